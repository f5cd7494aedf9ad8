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
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version row of a TrailPipeRel, stored in the TrailPipeRel table and identified by the
 * discriminator value. The masterVersion column points back to the master. The inherited
 * versioning accessors return null or true, or do nothing.
 */
@InstantiationCopyPolicy
@Entity(name="TrailPipeRelVersion")
@Table(name="TrailPipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailPipeRelVersionDAO")
public class TrailPipeRelVersionDAO
extends TrailPipeRelBaseDAO
implements TrailPipeRelVersion
{
  /**
   * Default constructor
   */
  public TrailPipeRelVersionDAO()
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
    TrailPipeRelVersionDAO obj = new TrailPipeRelVersionDAO();
    this.copyTo(obj);
    return obj;
  }
  
  /**
   * Copy the state of this object to the new object
   * @param obj
   */
  protected void copyTo(TrailPipeRelVersionDAO obj)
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
   * The mapping targets TrailPipeRelBaseDAO, while the field is typed as the master DAO.
   * setMasterVersion casts to that type, so any other Versioned implementation throws
   * ClassCastException.
   */
  @ManyToOne(targetEntity=TrailPipeRelBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private TrailPipeRelDAO masterVersion;

  /**
   * The business interaction is persisted and merged along with this version but never removed
   * with it; preRemove only nulls the reference.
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
    // Status codes: 0 loaded, 1 removing, 2 and 3 JPA pre-persist and pre-update, 4 and 5
    // event-based pre-persist and pre-update, 6 post-merge.
    lifeCycleStatus = 0;
    // Fills entityClass only when the row had none; a stored value is left as is.
    if(getEntityClass() == null) setEntityClass("TrailPipeRelVersionDAO");
    super.postLoad();
  }

  /**
   * Event which gets invoked just before the object (this) gets deleted
   */
  @Override
  public void preRemove() {
    // Set first so the detaching setters below already observe status 1.
    lifeCycleStatus = 1;

    // Unlinks from the master before super.preRemove. When the master is present, not deleted and
    // has a versions collection, this version is also removed from that collection.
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
        // Pure delegation; lifeCycleStatus is left at the value from the earlier callback.
        super.aboutToUpdate(event);
  }

  /**
   * Event which gets invoked just before any new object gets inserted into the database.
   * @param event
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
  	super.aboutToInsert(event);
  	// Runs after super.aboutToInsert, so this class name wins over anything assigned there.
  	entityClass = "TrailPipeRelVersionDAO";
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
    // Null clears the link; a non-BusinessInteractionDAO argument throws ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  /**
    * Get the pointer to the master object.
    * @return the master object
    */  
  @Override
  public TrailPipeRelDAO getMasterVersion() {
    return this.masterVersion;
  }

  /**
    * Set the pointer to the master object 
    * @param TrailPipeRel value 
    */  
  @Override
  public void setMasterVersion(Versioned masterVersion) {
  	// Null clears the master; a Versioned of another entity type throws ClassCastException.
  	this.setMasterVersion((TrailPipeRel)masterVersion, true);
  }

  /**
    * Set the pointer to the master object 
    * @param TrailPipeRel value 
    */  
  public void setMasterVersion(TrailPipeRel masterVersion) {
  	this.setMasterVersion(masterVersion, true);
  }

  /**
    * Set the pointer to the master object 
    * @param TrailPipeRel value, add this object to master collection
    */  
  public void setMasterVersion(final TrailPipeRel masterVersion, boolean updateCollection) {
    // References are compared by identity. A new master moves this version from the old master's
    // collection to the new one. The same master only gets this version re-added if its collection
    // lacks it. When updateCollection is false, only the field is written.
    if(this.masterVersion != masterVersion) {
      // previous master version should remove this version object
	  if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) this.masterVersion.getVersions().remove(this);
	  // Between the two collection updates, so the removal hits the old master and the addition
	  // the new one.
	  this.masterVersion = (TrailPipeRelDAO)masterVersion;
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
    // Copies primitive properties only; the master link and business interaction are not
    // transferred.
    TrailPipeRelBaseDAO versoned = (TrailPipeRelBaseDAO)masterVersion;
	this.copyPrimitiveTypesTo(versoned);
  }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @param returnDeleted
    * @return
    */
  @Override
  public TrailPipeRelVersionDAO getVersionObject(boolean returnDeleted) { return null; }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @return
    */
  @Override
  public TrailPipeRelVersionDAO getNonTransientVersionObject() { return null; }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @return
    */
  @Override
  public TrailPipeRelVersionDAO getVersionObject() { return null; }

  /**
    * Not used since entity is the version object; always returns null.
    *
    * @return
    */
  @Override
  public TrailPipeRelVersionDAO getCurrentVersionObject() { return null; }

  /**
    * Do no use since entity is the version object.
    */
  @Override
  public void setVersionObject(TrailPipeRelVersion version) {}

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
	// When ignoreLifeCycleManaged is true the new activity is discarded without notice; object
	// state and validFor behave the same way.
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
	  // Dates bypass the ignoreLifeCycleManaged check and always reach the superclass.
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
    // Constant false; setVersionRemoved stores nothing, so the value never changes.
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
