/*
 * Stores one version row of an IP subnet assignment to a logical device in the shared
 * IPSubnetAssignment table, linked to a master object and a business interaction. Each lifecycle
 * callback records a numeric code in lifeCycleStatus and then delegates to the base class, and
 * getCurrentLifeCycleStatus reads that code back. setMasterVersion keeps the master's versions set
 * in step with this object's masterVersion field. The per-object versioning hooks return null,
 * report ignoreVersion as true, or do nothing, and the ignoreLifeCycleManaged flag makes the
 * activity, state and validity setters skip their updates.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToLogicalDeviceVersion")
@Table(name = "IPSubnetAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToLogicalDeviceVersionDAO")
public class IPSubnetAssignmentToLogicalDeviceVersionDAO extends
		IPSubnetAssignmentToLogicalDeviceBaseDAO implements
		IPSubnetAssignmentToLogicalDeviceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Copies the business interaction and master only when they are non-null, so null values here
	 * never clear values already on the target, then lets the base class copy its own members. A
	 * null target is ignored.
	 */
	protected void copyTo(IPSubnetAssignmentToLogicalDeviceVersionDAO obj) {
		if (obj == null) {
			return;
		}

		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}

		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}
		// Copy the parent members to the target
		super.copyTo(obj);
		return;
	}

	/** {@inheritDoc} */
	@Override
	public void postLoad() {
		// Status codes set by the callbacks: 0 load, 1 remove, 2 persist, 3 update, 4 persist with
		// event, 5 update with event, 6 merge.
		lifeCycleStatus = 0;

		// Rows loaded with no entity class get this class's discriminator name.
		if (this.getEntityClass() == null) {
			this.setEntityClass("IPSubnetAssignmentToLogicalDeviceVersionDAO");
		}
		super.postLoad();
	}

	/** {@inheritDoc} */
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Detaching goes through setMasterVersion with collection sync, so this version also
		// leaves the master's versions set unless the master is already deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
		super.preRemove();
	}

	/** {@inheritDoc} */
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	/** {@inheritDoc} */
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	/** {@inheritDoc} */
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	/** {@inheritDoc} */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass call, so this value replaces whatever the base class assigned
		// during insert.
		this.entityClass = "IPSubnetAssignmentToLogicalDeviceVersionDAO";
	}

	/** {@inheritDoc} */
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	/** {@inheritDoc} */
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	/** {@inheritDoc} */
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}

	/**
	 * The business interaction of this version.
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	/** {@inheritDoc} */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// The argument must be a BusinessInteractionDAO or null; any other Persistent throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public IPSubnetAssignmentToLogicalDeviceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Both one-argument overloads sync the master's versions collection.
		setMasterVersion((IPSubnetAssignmentToLogicalDevice) masterVersion, true);
	}

	public void setMasterVersion(IPSubnetAssignmentToLogicalDevice masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Sets the master version that this version object represents, optionally keeping the master's versions collection in sync.
	 */
	public void setMasterVersion(IPSubnetAssignmentToLogicalDevice masterVersion, boolean updateCollection) {
		// When the master changes, this version is removed from the old master's set and added to
		// the new one, each step skipped if that master is null or deleted; moving from A to B
		// leaves A without it and B with it. When the master is unchanged, it is re-added only if
		// absent, with no deleted check. With updateCollection false only the field is reassigned.
		if (this.masterVersion != masterVersion) {
			if (updateCollection) {
				if (this.masterVersion != null && this.masterVersion.isDeleted() == false) {
					if (this.masterVersion.getVersions() != null)
						this.masterVersion.getVersions().remove(this);
				}
			}
			this.masterVersion = (IPSubnetAssignmentToLogicalDeviceDAO) masterVersion;
			if (updateCollection) {
				if (this.masterVersion != null && this.masterVersion.isDeleted() == false) {
					if (this.masterVersion.getVersions() != null)
						this.masterVersion.getVersions().add(this);
				}
			}
		} else {
			if (updateCollection) {
				if (this.masterVersion != null) {
					if (this.masterVersion.getVersions() != null) {
						if (this.masterVersion.getVersions().contains(this) == false)
							this.masterVersion.getVersions().add(this);
					}
				}
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// The master must be an IPSubnetAssignmentToLogicalDeviceBaseDAO; primitive fields and the
		// logical device consumer are copied onto it.
		IPSubnetAssignmentToLogicalDeviceBaseDAO versoned = (IPSubnetAssignmentToLogicalDeviceBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
		((IPSubnetAssignmentToLogicalDeviceBaseDAO) masterVersion).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
		return;
	}

	/**
	 * This and the following version accessors always return null, and the version setters and
	 * copy methods do nothing.
	 */
	@Override
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
		// versioning is turned off
		return null;
	}

	@Override
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
		// versioning is turned off
		return null;
	}

	@Override
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getVersionObject() {
		// versioning is turned off
		return null;
	}

	@Override
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
		// versioning is turned off
		return null;
	}

	@Override
	public void setVersionObject(IPSubnetAssignmentToLogicalDeviceVersion version) {
		// versioning is turned off
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// versioning is turned off
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		// versioning is turned off
	}

	@Override
	public boolean isIgnoreVersion() {

		// Always true; setIgnoreVersion discards its argument.
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		// versioning is turned off always ignore the version
	}

	/**
	 * Does nothing; entity versioning is not supported.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {

	}

	/**
	 * Does nothing; entity versioning is not supported.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {

	}

	/**
	 * Does nothing; entity versioning is not supported.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {

	}

	@Override
	public void setActivity(Activity activity) {
		// While ignoreLifeCycleManaged is set, the call returns before the superclass setter runs,
		// leaving the activity unchanged; setObjectState and setValidFor behave the same way.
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
	public void setStartDate(Date startDate) {
		// Unlike the activity, state and validity setters, the start and end date setters ignore
		// ignoreLifeCycleManaged.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged) {
			return;
		}

		super.setValidFor(validFor);
	}

	/**
	 * Transient, so it is not persisted and starts false on every new instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/** {@inheritDoc} */
	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;

	}

	/**
	 * Always false; setVersionRemoved discards its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	protected transient boolean isInPreUpdate = false;

	/** The life cycle callback status, set by the callback methods */
	protected transient int lifeCycleStatus = 0;

	/** The business interaction */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/** The master version that this object represents */
	@ManyToOne(targetEntity = IPSubnetAssignmentToLogicalDeviceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private IPSubnetAssignmentToLogicalDeviceDAO masterVersion;

	/**
	 * Returns the code from the most recent callback, or 0 if none has run since construction.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
