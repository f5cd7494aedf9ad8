/*
 * Persists one saved version of a physical-device-to-pipe-termination-point assignment as a row in
 * the shared PhysicalDeviceAssignment table, linked to its master assignment and to a business
 * interaction. Assigning the master through setMasterVersion also keeps the master's versions
 * collection in step. Each persistence callback records a status code in lifeCycleStatus before
 * delegating to the base class, and getCurrentLifeCycleStatus reports the last one. While
 * ignoreLifeCycleManaged is set, activity, object state and validity period cannot be changed. The
 * methods for managing further versions return null, ignore their input or report that versioning
 * is ignored.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subtype for PhysicalDeviceAssignmentToPipeTerminationPointVersion implementation.
 */

@InstantiationCopyPolicy
@Entity (name = "PhysicalDeviceAssignmentToPipeTerminationPointVersion")
@Table (name = "PhysicalDeviceAssignment")
@Customizer (InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO")
public class PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO extends PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO implements PhysicalDeviceAssignmentToPipeTerminationPointVersion
{

	private static final long serialVersionUID = 1L;

	// Owning side of the link to the master assignment, held in the masterVersion column; it is
	// loaded lazily, so reading it may trigger a fetch.
	@ManyToOne (targetEntity = PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn (name = "masterVersion")
	private PhysicalDeviceAssignmentToPipeTerminationPointDAO masterVersion;

	// Merge and persist cascade to the business interaction, so saving this version also saves a
	// new or detached interaction.
	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn (name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	// These flags are Java-transient, so they are not stored and start again from their defaults
	// whenever an instance is created.
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	// Set by the callbacks below: postLoad 0, preRemove 1, prePersist() 2, preUpdate() 3,
	// prePersist(event) 4, preUpdate(event) 5, postMerge 6.
	protected transient int lifeCycleStatus = 0;

 	// A relation on the target is overwritten only when this object holds a non-null value there,
 	// so the target keeps its own where this object has none.
 	protected void copyTo(PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO obj) {
		if (obj == null)
			return;
		if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());

	    // Inherited fields are copied by the base class only after these two relations have been
	    // set.
	    super.copyTo(obj);
	}

	@Override
 	public void postLoad() {
		// Loading resets the status and fills in the discriminator string if the row had no entity
		// class.
		lifeCycleStatus = 0;
		if (getEntityClass() == null)
			setEntityClass("PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master with collection updating on removes this version from the old
		// master's versions set, unless that master is already deleted.
		setMasterVersion((PhysicalDeviceAssignmentToPipeTerminationPoint)null);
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
		// Set after the base insert handling, so the stored entity class is always this subtype's
		// discriminator, whatever the base class left there.
		entityClass = "PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO";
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
	public Persistent getBusinessInteraction () {
		return businessInteraction;
	}
	@Override
	public void setBusinessInteraction (Persistent businessInteraction) {
		// The cast means only BusinessInteractionDAO instances, or null, are accepted; any other
		// Persistent fails with ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	@Override
	public PhysicalDeviceAssignmentToPipeTerminationPointDAO getMasterVersion() {
		return masterVersion;
	}
	
	@Override
	public void setMasterVersion (Versioned masterVersion) {
		// Both single-argument setters update the collection; only the two-argument form can skip
		// it.
		setMasterVersion((PhysicalDeviceAssignmentToPipeTerminationPoint)masterVersion, true);
	}
	
	public void setMasterVersion(PhysicalDeviceAssignmentToPipeTerminationPoint masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/* Keeps the master's versions collection in sync when updateCollection is set */
	public void setMasterVersion (PhysicalDeviceAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection) {
		// When the master changes, for example from A to B, this version is removed from A's
		// versions and added to B's, skipping any master that is deleted or has a null set.
		if (this.masterVersion != masterVersion) {
			if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted()) {
				if (this.masterVersion.getVersions() != null)
					this.masterVersion.getVersions().remove(this);
			}
			// A master that is not a PhysicalDeviceAssignmentToPipeTerminationPointDAO fails here
			// with ClassCastException.
			this.masterVersion = (PhysicalDeviceAssignmentToPipeTerminationPointDAO)masterVersion;
			if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted()) {
				if (this.masterVersion.getVersions() != null)
					this.masterVersion.getVersions().add(this);
			}
		}
		else if (updateCollection && (this.masterVersion != null)) {
			// When the master is unchanged, this re-adds the version if it is missing from the
			// set, and here the master's deleted flag is not checked.
			if ((this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this))
				this.masterVersion.getVersions().add(this);
		}
	}
	
	public void copyToMasterObject(Versioned masterVersion) {
		// Copies the primitive fields and the pipe termination point consumer from this version
		// onto the master, which must be a base DAO.
		PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO versoned = (PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
		((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
	}
	
	// A version object does not version itself: these lookups return null, the setters and copy
	// methods do nothing, and isIgnoreVersion reports true.
	@Override
	public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}
	
	@Override
	public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
		return null;
	}
	
	@Override
 	public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
		return null;
	}
	
	@Override
	public void setVersionObject(PhysicalDeviceAssignmentToPipeTerminationPointVersion version) {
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
	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
	}

	@Override
	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
	}

	@Override
	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {
	}
	
	@Override
	public void setActivity(Activity activity) {
		// With ignoreLifeCycleManaged set, activity, object state and validity period keep their
		// current values, while start and end dates still pass through.
		if (ignoreLifeCycleManaged) return;
		super.setActivity(activity);
	}
	
	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) return;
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
		if (ignoreLifeCycleManaged) return;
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

	// Returns the code from the most recent callback, or 0 for a new instance that has not been
	// through any callback.
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
