/*
 * Maps a version record of a physical port assignment to a pipe termination point onto the shared
 * PhysicalPortAssignment table, with a lazy link back to its master assignment and to a business
 * interaction. setMasterVersion keeps that link and the master's versions set in step with each
 * other. The JPA and descriptor-event callbacks record which phase last ran in lifeCycleStatus and
 * then defer to the superclass. The versioning hooks inherited from the base type do nothing here,
 * and the ignoreLifeCycleManaged flag can freeze activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalPortAssignmentToPipeTerminationPointVersion")
@Table(name = "PhysicalPortAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortAssignmentToPipeTerminationPointVersionDAO")
public class PhysicalPortAssignmentToPipeTerminationPointVersionDAO extends PhysicalPortAssignmentToPipeTerminationPointBaseDAO
	implements PhysicalPortAssignmentToPipeTerminationPointVersion 
{
	private static final long serialVersionUID = 1L;

	@ManyToOne(targetEntity = PhysicalPortAssignmentToPipeTerminationPointBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PhysicalPortAssignmentToPipeTerminationPointDAO masterVersion;
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * While true, setActivity, setObjectState and setValidFor return without effect; setStartDate
	 * and setEndDate do not check it. It is transient, so it is never persisted.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	
	// life cycle phase last seen by the persistence callbacks
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Copies only non-null references, so a target keeps its own business interaction or master
	 * when this object has none. Setting the master here also adds the target to that master's
	 * versions set.
	 */
	protected void copyTo(PhysicalPortAssignmentToPipeTerminationPointVersionDAO obj)
	{
		if (obj == null)
			return;
		
		if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());
		
		// copy super-class attributes
		super.copyTo(obj);
	}
	
	@Override
	public void postLoad() {
		// Phase codes are 0 for load, 1 for remove, 2 and 4 for persist, 3 and 5 for update, and 6
		// for merge. The event-driven variants use the higher codes, so a persist seen through
		// prePersist(event) reads 4, not 2.
		lifeCycleStatus = 0;
		// default the entity class when none was loaded
		if(this.getEntityClass() == null)
			this.setEntityClass("PhysicalPortAssignmentToPipeTerminationPointVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		// Clearing the master goes through the collection-updating overload, so this version
		// leaves the master's versions set before deletion.
		lifeCycleStatus = 1;
		// clear all relationships before deletion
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
		// Runs after the superclass, so the stored entity class is always this class's name
		// whatever the superclass set.
		entityClass = "PhysicalPortAssignmentToPipeTerminationPointVersionDAO";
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
	public Persistent getBusinessInteraction()
	{
		return businessInteraction;
	}		
	@Override
	public void setBusinessInteraction(Persistent businessInteraction)
	{
		// The cast means any Persistent that is not a BusinessInteractionDAO fails with
		// ClassCastException, and null clears the link.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}
	
	@Override
	public PhysicalPortAssignmentToPipeTerminationPointDAO getMasterVersion() {
		return masterVersion;
	}
	
	@Override
	public void setMasterVersion(Versioned masterVersion) {		
		// Delegates with updateCollection true, so the master's versions set is kept in sync.
		setMasterVersion((PhysicalPortAssignmentToPipeTerminationPoint)masterVersion, true);
	}
	
	public void setMasterVersion(PhysicalPortAssignmentToPipeTerminationPoint masterVersion) {		
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * Passing false only replaces the field and leaves both masters' versions sets untouched.
	 * Example: moving from master A to master B with true removes this from A's versions and adds
	 * it to B's, and a deleted master's set is skipped.
	 */
	public void setMasterVersion(PhysicalPortAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection) {
		if(this.masterVersion != masterVersion) {

			// Remove from old master 
			if(updateCollection && this.masterVersion != null 
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			
			this.masterVersion = (PhysicalPortAssignmentToPipeTerminationPointDAO)masterVersion;
			
			// Add to new master versions collection			
			if(updateCollection && this.masterVersion != null 
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}			
		} else {
			// Make sure this object is in the master's versions
			if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}
	
	/**
	 * Pushes this version's primitive fields and its pipe termination point consumer onto the
	 * master. The argument must be a PhysicalPortAssignmentToPipeTerminationPointBaseDAO or the
	 * cast fails.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		PhysicalPortAssignmentToPipeTerminationPointBaseDAO versoned = (PhysicalPortAssignmentToPipeTerminationPointBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
		((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());	
	}
	
	@Override
	public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
		// A version object has no version object of its own, so each of these lookups returns null
		// and the matching setters and copy hooks do nothing.
		return null;
	}

	@Override
	public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
		return null;
	}
	
	@Override
	public void setVersionObject(PhysicalPortAssignmentToPipeTerminationPointVersion version) {	
	}
	
	@Override
	public void copyToVersionObject(Version versionObject)
	{
	}

	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
	}
	
	@Override
	public boolean isIgnoreVersion() {
		// Always true, so versioning treats this object as exempt from further versioning.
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
		if(ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if(ignoreLifeCycleManaged)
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
		if(ignoreLifeCycleManaged)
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
	
	public void setVersionRemoved(boolean versionRemoved) {
	}
		
	/**
	 * Returns the code of the last callback that ran, or 0 after construction or load.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
