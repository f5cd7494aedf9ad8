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
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA Data Access Object class for PartyCustomObjectRelVersion Entity.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyCustomObjectRelVersion")
@Table(name = "Party_CustomObjectRel")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "PartyCustomObjectRelVersionDAO")
public class PartyCustomObjectRelVersionDAO extends PartyCustomObjectRelBaseDAO
    implements PartyCustomObjectRelVersion {

  private static final long serialVersionUID = 1L;

  /**
   * The masterVersion property.
   */
  @ManyToOne(targetEntity = PartyCustomObjectRelBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PartyCustomObjectRelDAO masterVersion;

  /**
   * Only merge and persist cascade, so removing this version never removes the business
   * interaction.
   */
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * When true, setActivity, setObjectState and setValidFor silently keep their current values.
   * Start and end dates are not affected.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;

  // Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
  // 4 prePersist(event), 5 preUpdate(event), 6 postMerge(event)
  protected transient int lifeCycleStatus = 0;

  /**
   * @return the copy of the DAO object.
   */
  @Override
  public Object clone() {
    PartyCustomObjectRelVersionDAO obj = new PartyCustomObjectRelVersionDAO();
    copyTo(obj);
    return obj;
  }

 
  protected void copyTo(PartyCustomObjectRelVersionDAO obj) {

    if (obj == null) {
      return;
    } 
    if (this.getBusinessInteraction() != null) {
      obj.setBusinessInteraction(this.getBusinessInteraction());
    }

    if (this.getMasterVersion() != null) {
      obj.setMasterVersion(this.getMasterVersion());
    }

    super.copyTo(obj);
  }
 

  /**
   * Indicates that the object has been loaded. Implements entity class selection policy.
   */
  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    // Only fills a missing entity class; a value already loaded from the row is kept.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PartyCustomObjectRelVersionDAO");
    }

    super.postLoad();
  }
  
  /**
   * Indicates that the object is about to be removed. Clears the master version and business interaction.
   */
  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // Goes through the collection-updating setter, so this version is taken out of its master's
    // versions before the row is removed.
    this.setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }
 

  /**
   * Indicates that the object is about to be inserted.
   */
  @Override
  public void prePersist() {
    lifeCycleStatus = 2;
    super.prePersist();
  }

  /**
   * Indicates that the object is about to be updated.
   */
  @Override
  public void preUpdate() {
    lifeCycleStatus = 3;
    super.preUpdate();
  }

  /**
   * Indicates that the entity is about to be updated.
   *
   * @param event -- The EclipseLink descriptor event.
   */
  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  /**
   * Indicates that the entity is about to be inserted.
   *
   * @param event -- The EclipseLink descriptor event.
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Set after super.aboutToInsert, so this value wins over anything the superclass wrote during
    // the insert.
    this.entityClass = "PartyCustomObjectRelVersionDAO"; // set entity class to version DAO
  }

  /**
   * Indicates that the object has been merged.
   *
   * @param event -- The EclipseLink descriptor event.
   */
  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
  }

  /**
   * Indicates that the object is about to be persisted.
   *
   * @param event -- The EclipseLink descriptor event.
   */
  @Override
  public void prePersist(DescriptorEvent event) {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }
 

  /**
   * Indicates that the object is about to be updated.
   *
   * @param event -- The EclipseLink descriptor event.
   */
  @Override
  public void preUpdate(DescriptorEvent event) {
    lifeCycleStatus = 5;
    super.preUpdate(event);
  }
 

  /**
   * @return the businessInteraction property.
   */
  @Override
  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  /**
   * @param businessInteraction -- The value of businessInteraction property.
   */
  @Override
  public void setBusinessInteraction(Persistent businessInteraction) { 
    // Any Persistent that is not a BusinessInteractionDAO throws ClassCastException; null is
    // accepted.
    this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
  }
 
  /**
   * @return the masterVersion property.
   */
  @Override
  public PartyCustomObjectRelDAO getMasterVersion() {
    return masterVersion;
  }

  /**
   * Sets the master version and updates the collection at the master object.
   *
   * @param masterVersion -- The value of masterVersion property.
   */
  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // Always updates the master's collection; use the two-argument overload to skip that.
    this.setMasterVersion((PartyCustomObjectRel)masterVersion, true);
  }

  /**
   * Sets the master version and updates the collection at the master object.
   *
   * @param masterVersion -- The value to set as the masterVersion property.
   */
  public void setMasterVersion(PartyCustomObjectRel masterVersion) {
    this.setMasterVersion(masterVersion, true);
  }

  /**
   * Setter for masterVersion.
   *
   * @param masterVersion The value to set as the masterVersion property.
   * @param updateCollection defines whether master objects collection should be updated too.
   */
  public void setMasterVersion(PartyCustomObjectRel masterVersion, boolean updateCollection ){
    // Masters are compared by identity. The same master takes the else branch, which only re-adds
    // this version if it is missing, so repeating the call with the same master is harmless and
    // restores a dropped entry.
    if (this.masterVersion != masterVersion){
      // Unlinks this version from the old master's versions first, so one version never sits in
      // two masters' collections. A deleted old master, or one with no collection, is left as it
      // is.
      if (updateCollection == true && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
          this.masterVersion.getVersions().remove(this);
      }
      // A non-null argument that is not a PartyCustomObjectRelDAO throws ClassCastException here,
      // after the old master has already lost this entry. Null clears the link.
      this.masterVersion = (PartyCustomObjectRelDAO)masterVersion;

      // The new master's collection is only touched when that master exists, is not deleted and
      // has a collection.
      if (updateCollection == true && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
    	  this.masterVersion.getVersions().add(this);
      }      
    }else{
      // Unlike the branch above, this one does not check isDeleted, so a deleted master still gets
      // this version re-added if it is missing.
      if (updateCollection == true && this.masterVersion != null) {
        if (this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
          this.masterVersion.getVersions().add(this);
        }
      }
    }
  }

  /**
   * Copies the primitive attributes of this version object to the master object.
   *
   * @param versioned -- The master object into which the version object's attributes are copied to.
   */
  public void copyToMasterObject(Versioned versioned) {
    // Throws ClassCastException for anything that is not a PartyCustomObjectRelBaseDAO. Only
    // primitive attributes move; masterVersion and businessInteraction stay on this object.
    PartyCustomObjectRelBaseDAO versoned = (PartyCustomObjectRelBaseDAO)versioned;

    this.copyPrimitiveTypesTo(versoned);
    
  }
 
  /**
   * Always returns null in this implementation.
   *
   * @param logicalDeletion -- A flag determining if deleted version objects need to be returned.
   *
   * @return null.
   */
  @Override
  public PartyCustomObjectRelVersionDAO getVersionObject(boolean logicalDeletion) {
	 return null;
  }

  /**
   * Always returns null in this implementation.
   *
   * @return null.
   */
  @Override
  public PartyCustomObjectRelVersionDAO getNonTransientVersionObject() {
	  return null;
  }

  /**
   * Always returns null in this implementation.
   *
   * @return null.
   */
  
  @Override
  public PartyCustomObjectRelVersionDAO getVersionObject() {
    return null;
  }

  /**
   * Always returns null in this implementation.
   *
   * @return null.
   */
  @Override
  public PartyCustomObjectRelVersionDAO getCurrentVersionObject() {
    return null;
  }
  /**
   * Does nothing in this implementation.
   *
   * @param versionObject -- The version object that contains the change attributes.
   */
  @Override
  public void setVersionObject(PartyCustomObjectRelVersion versionObject) {
  }

  /**
   * Does nothing in this implementation.
   *
   * @param versionObject -- The version object that contains the change attributes.
   */
  @Override
  public void copyToVersionObject(Version versionObject) {
  }

  /**
   * Does nothing in this implementation.
   *
   * @param versioned -- The master or version object that contains the change attributes.
   */
  @Override
  public void copyToVersionedObject(Versioned versioned) {
  }

  /**
   * A version object has no version of its own, which fits the version-object getters all
   * returning null.
   */
  @Override
  public boolean isIgnoreVersion() {
    return true;
  }

  /**
   * Does nothing in this implementation.
   */
  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
  }

  /**
   * Does nothing in this implementation.
   *
   * @param collection --  The value to set as the createdObjectsForVersioning  property.
   */
  @Override
  public void setCreatedObjectsForVersioning(Collection collection) {
  }
  
  /**
   * Does nothing in this implementation.
   *
   * @param collection --  The value to set as the updatedObjectsForVersioning  property.
   */
  @Override
  public void setUpdatedObjectsForVersioning(Collection collection) {
  }
 
  /**
   * Does nothing in this implementation.
   *
   * @param collection --  The value to set as the deletedObjectsForVersioning  property.
   */
  @Override
  public void setDeletedObjectsForVersioning(Collection collection) {
  }
  
  /**
   * Sets the activity unless the lifecycle is ignored.
   *
   * @param activity --  The value to set as the Activity  property.
   */
  @Override
  public void setActivity(Activity activity) {
    // Returns without touching the stored activity while the lifecycle flag is set.
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  /**
   * Sets the object state unless the lifecycle is ignored.
   *
   * @param objectState --  The value to set as the ObjectState  property.
   */
  @Override
  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(objectState);
  }
  
  /**
   * @param startDate --  The value to set as the StartDate  property.
   */
  @Override
  public void setStartDate(Date startDate) {
    // No lifecycle check here, so dates change even while setValidFor is being ignored.
    super.setStartDate(startDate);
  }
  
  /**
   * @param endDate --  The value to set as the EndDate  property.
   */
  @Override
  public void setEndDate(Date endDate) {
    super.setEndDate(endDate);
  }
  
  /**
   * Sets the validity period unless the lifecycle is ignored.
   *
   * @param validFor --  The value to set as the ValidFor  property.
   */
  @Override
  public void setValidFor(TimePeriod validFor) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setValidFor(validFor);
  }
  
  /**
   * Returns whether lifecycle-managed setters are ignored for this DAO.
   */
  public boolean isIgnoreLifeCycleManaged() {
    return ignoreLifeCycleManaged;
  }
  
  /**
   * Sets whether lifecycle-managed setters are ignored for this DAO.
   * @param ignoreLifeCycleManaged --  The value of ignoreLifeCycleManaged  property.
   */
  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }
 

 /**
  * Always false; the matching setter discards its argument.
  */
 public boolean isVersionRemoved() {
   return false;
 }

 public void setVersionRemoved(boolean versionRemoved) { 
 }
 
 
  /**
   * Returns the code of the last callback per the table on lifeCycleStatus. A new object also
   * reports 0, the same as after postLoad.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
