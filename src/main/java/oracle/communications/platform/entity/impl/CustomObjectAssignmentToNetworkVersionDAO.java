/*
 * Maps one version row of a custom-object-to-network assignment, stored in the shared
 * CustomObjectAssignment table under its own discriminator value. It links to a master assignment
 * and an optional business interaction. setMasterVersion keeps the master's versions set in step
 * with that link. Each persistence callback records a numeric code in lifeCycleStatus, which
 * getCurrentLifeCycleStatus reports. While ignoreLifeCycleManaged is true, changes to activity,
 * object state and validity period are dropped. copyToMasterObject pushes this version's primitive
 * fields and network consumer onto a master.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToNetworkVersion")
@Table(name = "CustomObjectAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectAssignmentToNetworkVersionDAO")
public class CustomObjectAssignmentToNetworkVersionDAO extends CustomObjectAssignmentToNetworkBaseDAO implements
		CustomObjectAssignmentToNetworkVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Mapped with the base class as target entity but held as the concrete master DAO, so
	 * setMasterVersion casts its argument and throws ClassCastException for any other
	 * implementation.
	 */
	@ManyToOne(targetEntity = CustomObjectAssignmentToNetworkBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomObjectAssignmentToNetworkDAO masterVersion;

	@OneToOne(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Transient, so it is not stored and starts as false on every new or loaded instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;

	/**
	 * Copies the business interaction and master only when they are non-null here, so a null on
	 * this object leaves the target's existing values in place; the superclass then copies the
	 * remaining fields.
	 */
	protected void copyTo(CustomObjectAssignmentToNetworkVersionDAO obj) {
		if (obj == null) {
			return;
		}

		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}

		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}

		super.copyTo(obj);
	}

	/**
	 * Codes written by the callbacks: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; aboutToUpdate and aboutToInsert leave it
	 * unchanged.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public void postLoad() {

		lifeCycleStatus = 0;

		// Rows loaded without a stored entity class get this class's discriminator name before the
		// superclass load logic runs.
		if (getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentToNetworkVersionDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;

		// Going through setMasterVersion also removes this version from the old master's versions
		// set, unless that master is already deleted.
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

	//JPA 2 ListerMethods start
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass call, so it overwrites any entity class the superclass set
		// during insert.
		this.entityClass = "CustomObjectAssignmentToNetworkVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;

		super.postMerge(event);
	}

	@Override
	@SuppressWarnings({
			"unused"
	})
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;

		super.prePersist(event);
	}

	@Override
	@SuppressWarnings({
			"unused"
	})
	public void preUpdate(DescriptorEvent event) {

		lifeCycleStatus = 5;

		super.preUpdate(event);
	}

	//JPA 2 ListerMethods end

	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is accepted; any non-null value that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public CustomObjectAssignmentToNetworkDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((CustomObjectAssignmentToNetwork) masterVersion, true);
	}

	public void setMasterVersion(CustomObjectAssignmentToNetwork masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Keeps both sides of the master link consistent. Example: moving from master A to master B
	 * with updateCollection true removes this from A's versions and adds it to B's. Deleted
	 * masters and null sets are skipped. If the master is unchanged, this is re-added only when
	 * missing. With updateCollection false, only the field changes.
	 */
	public void setMasterVersion(CustomObjectAssignmentToNetwork masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (CustomObjectAssignmentToNetworkDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else if (updateCollection) {
			if (this.masterVersion != null && this.masterVersion.getVersions() != null
					&& !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {

		// The master must be a CustomObjectAssignmentToNetworkBaseDAO, or the cast throws; only
		// primitive fields and the network consumer are copied, not the master or business
		// interaction links.
		CustomObjectAssignmentToNetworkBaseDAO masterDao = (CustomObjectAssignmentToNetworkBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(masterDao);

		((CustomObjectAssignmentToNetworkBaseDAO) masterVersion).setNetworkConsumer(this.getNetworkConsumer());

	}

	/**
	 * This and the other version-lookup getters return null for any argument, and the
	 * version-related setters below ignore their arguments.
	 */
	@Override
	public CustomObjectAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public CustomObjectAssignmentToNetworkVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public CustomObjectAssignmentToNetworkVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public CustomObjectAssignmentToNetworkVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustomObjectAssignmentToNetworkVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true for a version row.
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
		// Returns without touching the superclass while lifecycle management is being ignored;
		// setObjectState and setValidFor follow the same rule, but the start and end date setters
		// always delegate.
		if (ignoreLifeCycleManaged) {
			return;
		}

		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {

		if (ignoreLifeCycleManaged) {
			return;
		}

		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(java.util.Date startDate) {
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(java.util.Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {

		if (ignoreLifeCycleManaged) {
			return;
		}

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

	public void setVersionRemoved(boolean versionRemoved) {
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

}
