/*
 * A persistence entity for one version of an inventory group configuration reference, stored in
 * the same table as its base type and told apart by a discriminator value. It holds lazy links to
 * its master object and to a business interaction. setMasterVersion keeps the master's versions
 * collection in step with that link, and copyToMasterObject pushes this version's values onto the
 * master. Each persistence callback records a numeric code in a transient field, readable through
 * getCurrentLifeCycleStatus. A transient flag, when set, makes the activity, object-state and
 * validity-period setters do nothing.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReference;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version class for InventoryGroupConfigurationReferenceDAO entity.
 */
@InstantiationCopyPolicy
@Entity(name = "InventoryGroupConfigurationReferenceVersion")
@Table(name = "InventoryGroupCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("InventoryGroupConfigurationReferenceVersionDAO")
public class InventoryGroupConfigurationReferenceVersionDAO extends InventoryGroupConfigurationReferenceBaseDAO implements InventoryGroupConfigurationReferenceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Loaded lazily through the masterVersion column. The mapping's declared target is the base
	 * DAO class while the field holds the reference DAO subtype. Change it through
	 * setMasterVersion so that the master's versions collection stays consistent.
	 */
	@ManyToOne(targetEntity = InventoryGroupConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private InventoryGroupConfigurationReferenceDAO masterVersion;

	/**
	 * Merge and persist cascade to the interaction, so saving this version also saves or merges
	 * it. Removal does not cascade.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * None of these three flags is persisted. While ignoreLifeCycleManaged is true, setActivity,
	 * setObjectState and setValidFor return without changing anything.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Holds the code of the last callback run: 0 after load, 1 before remove, 2 and 4 before
	 * persist, 3 and 5 before update, and 6 after merge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * A null target is a no-op. Only non-null links are copied, so a null link here leaves the
	 * target's value untouched. Setting the master on the target also adds the target to that
	 * master's versions collection.
	 */
	protected void copyTo(InventoryGroupConfigurationReferenceVersionDAO obj) {
		if (obj == null)
			return;
		if (this.getBusinessInteraction() != null)
			obj.setBusinessInteraction(this.getBusinessInteraction());

		if (this.getMasterVersion() != null)
			obj.setMasterVersion(this.getMasterVersion());
			
		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Gives rows loaded with no entity class the simple name of this class.
		if (getEntityClass() == null) {
			setEntityClass(InventoryGroupConfigurationReferenceVersionDAO.class.getSimpleName());
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Detaching the master goes through the collection-updating path, so this version leaves
		// the master's versions collection before the superclass removal logic runs, unless the
		// master is already deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass call, so this class name wins over any value the
		// superclass set during insert.
		entityClass = InventoryGroupConfigurationReferenceVersionDAO.class.getSimpleName();
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}

	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// A Persistent that is not a BusinessInteractionDAO throws ClassCastException here. A null
		// argument simply clears the link.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public InventoryGroupConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((InventoryGroupConfigurationReference) masterVersion, true);
	}

	public void setMasterVersion(InventoryGroupConfigurationReference masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Masters are compared by identity. For example, if version V belongs to master A and is moved
	 * to master B, V is removed from A's versions, the field is set to B, and V is added to B's
	 * versions. If updateCollection is false, only the field changes. Collections that are null,
	 * or that belong to deleted masters, are never touched.
	 */
	public void setMasterVersion(InventoryGroupConfigurationReference masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (InventoryGroupConfigurationReferenceDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * The master must be an InventoryGroupConfigurationReferenceBaseDAO, or the cast throws. The
	 * primitive fields are copied first, then the logical device, network and logical device
	 * account references.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		InventoryGroupConfigurationReferenceBaseDAO t = (InventoryGroupConfigurationReferenceBaseDAO) masterVersion;
		copyPrimitiveTypesTo(t);
		((InventoryGroupConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(getLogicalDevice());
		((InventoryGroupConfigurationReferenceBaseDAO) masterVersion).setNetwork(getNetwork());
		((InventoryGroupConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
	}

	@Override
	public InventoryGroupConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public InventoryGroupConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public InventoryGroupConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public InventoryGroupConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(InventoryGroupConfigurationReferenceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}

	@Override
	public void setActivity(Activity activity) {
		// While the flag is set, calls from lifecycle processing leave the current activity as it
		// is. setObjectState and setValidFor apply the same guard.
		if (ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged)
			return;
		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate) {
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged)
			return;
		super.setValidFor(validFor);
	}

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean setAsDelete) {
	}

	/**
	 * Returns the code written by the most recent callback. It resets to 0 on every load, because
	 * the field is transient.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
