/*
 * Persists one version row of a customer network address assignment to a logical device, stored in
 * the CustNetAddrAssignment table and told apart there by its discriminator value. Each version
 * points lazily at its master assignment and at a business interaction, and setMasterVersion keeps
 * the master's versions collection in step with that pointer. The persistence callbacks record
 * which hook ran last in lifeCycleStatus and make the entityClass column carry this class's
 * discriminator string. A version is not itself versioned: the version lookups return null, the
 * versioning setters and copies do nothing, and isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToLogicalDeviceVersion")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToLogicalDeviceVersionDAO")
public class CustNetAddrAssignmentToLogicalDeviceVersionDAO extends CustNetAddrAssignmentToLogicalDeviceBaseDAO
		implements CustNetAddrAssignmentToLogicalDeviceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class while the field holds the concrete master DAO; writes
	 * should go through setMasterVersion so the master's versions set stays consistent.
	 */
	@ManyToOne(targetEntity = CustNetAddrAssignmentToLogicalDeviceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustNetAddrAssignmentToLogicalDeviceDAO masterVersion;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * When true, setActivity, setObjectState and setValidFor return without changing anything;
	 * setStartDate and setEndDate are not guarded by it.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Holds the last hook that ran: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist with an event, 5 preUpdate with an event, 6 postMerge; read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Only non-null references are copied, so a null here leaves the target's value as it was;
	 * setting the master also adds the target to that master's versions set.
	 */
	protected void copyTo(CustNetAddrAssignmentToLogicalDeviceVersionDAO obj) {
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
		// Rows loaded with no entityClass value get this class's discriminator string before the
		// inherited load handling runs.
		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToLogicalDeviceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Detaching first removes this version from the master's versions set, unless the master
		// is deleted, so the master stops holding a version that is being removed.
		setMasterVersion(null);
		setBusinessInteraction(null);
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
		// Assigned after super.aboutToInsert, so the inserted row carries this class's
		// discriminator string whatever the inherited code set.
		entityClass = "CustNetAddrAssignmentToLogicalDeviceVersionDAO";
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
		return this.businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public CustNetAddrAssignmentToLogicalDeviceDAO getMasterVersion() {
		return this.masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		CustNetAddrAssignmentToLogicalDevice mvo = (CustNetAddrAssignmentToLogicalDevice) masterVersion;
		setMasterVersion(mvo, true);
	}

	public void setMasterVersion(CustNetAddrAssignmentToLogicalDevice masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Masters are compared by reference. Moving from master A to master B removes this from A's
	 * versions and adds it to B's, skipping a side that is null, deleted or has no set; with
	 * updateCollection false only the field changes. If the master is unchanged, this is added
	 * back only when missing from its set.
	 */
	public void setMasterVersion(CustNetAddrAssignmentToLogicalDevice masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted()
						&& this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			}
			this.masterVersion = (CustNetAddrAssignmentToLogicalDeviceDAO) masterVersion;
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted()
						&& this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			}
		} else {
			if (updateCollection && masterVersion != null && masterVersion.getVersions() != null
					&& !masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	/**
	 * Pushes this version's primitive fields and its logical device consumer onto the master,
	 * which must be a CustNetAddrAssignmentToLogicalDeviceBaseDAO or the cast throws.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		CustNetAddrAssignmentToLogicalDeviceBaseDAO versoned = (CustNetAddrAssignmentToLogicalDeviceBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
		((CustNetAddrAssignmentToLogicalDeviceBaseDAO) masterVersion).setLogicalDeviceConsumer(this
				.getLogicalDeviceConsumer());

	}

	/**
	 * A version holds no version of its own, so each lookup from here returns null and the version
	 * copy methods and setters do nothing.
	 */
	@Override
	public CustNetAddrAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public CustNetAddrAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public CustNetAddrAssignmentToLogicalDeviceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public CustNetAddrAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustNetAddrAssignmentToLogicalDeviceVersion version) {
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
		if (this.ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (this.ignoreLifeCycleManaged)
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
		if (this.ignoreLifeCycleManaged)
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

	/**
	 * Always false, and the setter stores nothing, so removal is not tracked on this object.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {

	}

	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
}
