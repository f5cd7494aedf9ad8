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
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRel;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version row of a TrailPipeRelTrailPathRel, mapped to the same table as its master and told apart
 * by the discriminator value. It links back to the master through the masterVersion column. The
 * versioning accessors inherited from Versioned are inert here: they return null or true, or do
 * nothing.
 */
@InstantiationCopyPolicy
@Entity(name="TrailPipeRelTrailPathRelVersion")
@Table(name="TrailPipeRelTrailPathRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailPipeRelTrailPathRelVersionDAO")
public class TrailPipeRelTrailPathRelVersionDAO
extends TrailPipeRelTrailPathRelBaseDAO
implements TrailPipeRelTrailPathRelVersion
{
  /**
   * Default constructor
   */
  public TrailPipeRelTrailPathRelVersionDAO()
  {
    //default constructor
  }/**
   * Override of the clone method
   * 
   * @return Object
   */
  @Override
  public Object clone()
  {
    TrailPipeRelTrailPathRelVersionDAO obj = new TrailPipeRelTrailPathRelVersionDAO();
    this.copyTo(obj);
    return obj;
  }
  
  /**
   * Copy the state of this object to the new object
   * @param obj
   */
  protected void copyTo(TrailPipeRelTrailPathRelVersionDAO obj)
  {
    // check if the new object to copy to is null
    if (obj == null)
      return;
    
    //copy association b_i
    if (getBusinessInteraction() != null) {
    	obj.setBusinessInteraction(getBusinessInteraction());
    }
    
    //copy association master version
    if (getMasterVersion() != null) {
    	// add myself by updating the version collection
    	obj.setMasterVersion(getMasterVersion());
    }
    
    super.copyTo(obj);
  }
    
  /**
   * The serial version UID for this class
   */
  private static final long serialVersionUID = 1L;

  /**
   * The mapping targets the base DAO class, but the field holds the master DAO type.
   * setMasterVersion casts to that type, so any other Versioned implementation fails with
   * ClassCastException.
   */
  @ManyToOne(targetEntity=TrailPipeRelTrailPathRelBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private TrailPipeRelTrailPathRelDAO masterVersion;

  /**
   * Persisting or merging this version also persists or merges its business interaction. Removal
   * is not cascaded, so preRemove only clears the reference.
   */
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

 /**
   * transient variable to signal to ACTIVITY STATE and VALID FOR listener not to take action
   * if set to true.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;

  /**
   * Current life cycle status, set by the persistence callbacks below.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * Event which gets invoked just after the object (this) has been loaded
   */
  @Override
  public void postLoad() {
    // Code 0 means loaded. The other callbacks set 1 for removing, 2 and 3 for JPA pre-persist and
    // pre-update, 4 and 5 for the event-based variants, and 6 for post-merge.
    lifeCycleStatus = 0;
    // Only a missing entityClass is filled in on load; an existing value is kept as read.
    if(getEntityClass() == null) setEntityClass("TrailPipeRelTrailPathRelVersionDAO");
    super.postLoad();
  }

  /**
   * Event which gets invoked just before the object (this) gets deleted
   */
  @Override
  public void preRemove() {
    // Set before the detaching below, so code running inside those setters already sees status 1.
    lifeCycleStatus = 1;

    // Detach before the superclass callback runs. This also removes this version from the master's
    // versions collection, unless that master is deleted or has no collection.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }

  /**
   * Event which gets invoked just before any new object (this) gets inserted into the database.
   */
  @Override
  public void prePersist() {
    lifeCycleStatus = 2;
    super.prePersist();
  }

  /**
   * Event which gets invoked just before any modified object gets updated into the database.
   */
  @Override
  public void preUpdate() {
    lifeCycleStatus = 3;
    super.preUpdate();
  }

  /**
   * Event which gets invoked just before any modified object gets updated into the database.
   * @param event
   */
  @Override
  public void aboutToUpdate(DescriptorEvent event) {	
        // Only delegates; lifeCycleStatus keeps whatever value the previous callback set.
        super.aboutToUpdate(event);
  }

  /**
   * Event which gets invoked just before any new object gets inserted into the database.
   * @param event
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
  	super.aboutToInsert(event);
  	// Assigned after the super call, so this class name replaces any value set during
  	// super.aboutToInsert.
  	entityClass = "TrailPipeRelTrailPathRelVersionDAO";
  }

  /**
   * Event which gets invoked right after any new and/or modified object gets updated/inserted into the database by 
   * Eclipselink using the JPA merge function.
   * @param event
   */
  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
  }

  /**
   * Event which gets invoked just before any new object gets inserted into the database. However this method gets called after the
   * AboutToInsert Callback method.
   * @param event
   */
  @Override
  public void prePersist(DescriptorEvent event) {
    lifeCycleStatus = 4;
	super.prePersist(event);
  }

  /**
   * Event which gets invoked just before any modified object gets updated into the database. However, this method gets called after the
   * AboutToUpdate(DescriptoreEvent) method
   * @param event
   */
  @Override
  public void preUpdate(DescriptorEvent event) {
    lifeCycleStatus = 5;
	super.preUpdate(event);
  }

  /**
   * @return the persistent element
   */
  @Override
  public Persistent getBusinessInteraction() {
    return this.businessInteraction;
  }

  /**
   * @param businessInteraction
   */
  @Override
  public void setBusinessInteraction(Persistent businessInteraction) {
    // Null clears the link. A Persistent that is not a BusinessInteractionDAO throws
    // ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  /**
    * Get the pointer to the master object.
    * @return the master object
    */  
  @Override
  public TrailPipeRelTrailPathRelDAO getMasterVersion() {
    return this.masterVersion;
  }

  /**
    * Set the pointer to the master object 
    * @param TrailPipeRelTrailPathRel value 
    */  
  @Override
  public void setMasterVersion(Versioned masterVersion) {
  	// Null passes the cast and clears the master. A Versioned of another entity type throws
  	// ClassCastException.
  	this.setMasterVersion((TrailPipeRelTrailPathRel)masterVersion, true);
  }

  /**
    * Set the pointer to the master object 
    * @param TrailPipeRelTrailPathRel value 
    */  
  public void setMasterVersion(TrailPipeRelTrailPathRel masterVersion) {
  	this.setMasterVersion(masterVersion, true);
  }

  /**
    * Set the pointer to the master object 
    * @param TrailPipeRelTrailPathRel value, add this object to master collection
    */  
  public void setMasterVersion(final TrailPipeRelTrailPathRel masterVersion, boolean updateCollection) {
    // Identity comparison. When the master changes, the version leaves the old master's collection
    // and joins the new one. Re-setting the same master only re-adds this version if the
    // collection lacks it. With updateCollection false, only the field changes.
    if(this.masterVersion != masterVersion) {
      // previous master version should remove this version object
	  if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) this.masterVersion.getVersions().remove(this);
	  // Assigned between the remove and the add, so the removal acts on the old master and the
	  // addition on the new one.
	  this.masterVersion = (TrailPipeRelTrailPathRelDAO)masterVersion;
	  // add this version object to new master collection
	  if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) this.masterVersion.getVersions().add(this);
	} else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
	  this.masterVersion.getVersions().add(this);
	}
  }

  /**
   * Copy primitive, unowned, property values from this object to specified object specific to Versioning
   * @param Versioned
   */
  public void copyToMasterObject(Versioned masterVersion) {
    // Only primitive properties are copied; associations such as the master and the business
    // interaction stay on this version.
    TrailPipeRelTrailPathRelBaseDAO versoned = (TrailPipeRelTrailPathRelBaseDAO)masterVersion;
	this.copyPrimitiveTypesTo(versoned);
  }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @param returnDeleted
    * @return
    */
  @Override
  public TrailPipeRelTrailPathRelVersionDAO getVersionObject(boolean returnDeleted) { return null; }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @return
    */
  @Override
  public TrailPipeRelTrailPathRelVersionDAO getNonTransientVersionObject() { return null; }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @return
    */
  @Override
  public TrailPipeRelTrailPathRelVersionDAO getVersionObject() { return null; }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @return
    */
  @Override
  public TrailPipeRelTrailPathRelVersionDAO getCurrentVersionObject() { return null; }

  /**
    * Do no use since entity is the version object.
    */
  @Override
  public void setVersionObject(TrailPipeRelTrailPathRelVersion version) {}

  /**
    * Do not use since entity is the version object.
    *
    * @param obj
    */
  @Override
  public void copyToVersionObject(Version obj) {}

  /**
   * Do not use, use getMasterVersion/setMasterVersion since entity is the version object.
	*
    * @param versioned
    */
  @Override
  public void copyToVersionedObject(Versioned versioned) {}

  /**
    * Versioning is always ignored for a version object.
    *
    * @return boolean
    */
  @Override
  public boolean isIgnoreVersion() { return true; }
  
  /**
   * Do NOT use, has no effect.
   *
   * @param ignoreVersion
   */
  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
  }

  /**
    * Do not use.  object is a version object.
    *
    * @param createdObjects
    */
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjects) {}

  /**
    * Do not use.  object is a version object.
	*
    * @param updatedObjects
    */
  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjects) {}

  /**
    * Do not use.  object is a version object.
	*
    * @param deletedObjects
    */
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjects) {}

  /** 
   * Overwrite of super to manage state changing for Activity property
   */
  @Override
  public void setActivity(Activity activity) {
	// While ignoreLifeCycleManaged is true the call is dropped and the current activity stays
	// unchanged. The same holds for object state and validFor.
	if (ignoreLifeCycleManaged) return;
    super.setActivity(activity);
  }

  /**
   * Overwrite of super to manage state changing for ObjectState property
   */
  @Override
  public void setObjectState(ObjectState objectState) {
	if (ignoreLifeCycleManaged) return;
    super.setObjectState(objectState);
  }

  /**
   * Overwrite of super for the start date.
   */
  @Override
  public void setStartDate(Date startDate) {
	  // Start and end dates are not guarded by ignoreLifeCycleManaged and are always passed to the
	  // superclass.
	  super.setStartDate(startDate);
  }

  /**
   * Overwrite of super for the end date.
   */
  @Override
  public void setEndDate(Date endDate) {
	  super.setEndDate(endDate);
  }

  /** 
   * Overwrite of super to manage state changing for ValidFor property
   */
  @Override
  public void setValidFor(TimePeriod validFor) {
	if (ignoreLifeCycleManaged) return;
    super.setValidFor(validFor);
  }

  /** 
    * @return returns the value of the property 'ignoreLifeCycleManaged'.
    */
  public boolean isIgnoreLifeCycleManaged() {
    return this.ignoreLifeCycleManaged;
  }

  /**
   * @param ignoreLifeCycleManaged
   */
  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }  

  
  /**
   * Has no effect.
   *  
   * @param versionRemoved
   */
  public void setVersionRemoved(boolean versionRemoved) {
  }

  /**
   * Returns whether the version has been removed.
   *  
   * @return boolean
   */
  public boolean isVersionRemoved() {
    // Always false; setVersionRemoved ignores its argument, so setting true and then reading still
    // gives false.
    return false;
  }

  /**
   * Returns the current life cycle status of this instance.
   * 
   * @return current int value
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
