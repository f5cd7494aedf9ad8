package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeCapacityRequiredVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * This is the class representation of the PipeCapacityRequired model
 * object.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeCapacityRequired")
@Table(name = "PipeCapacityRequired")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeCapacityRequiredDAO")
public class PipeCapacityRequiredDAO extends PipeCapacityRequiredBaseDAO
{
  private static final long serialVersionUID = 1L;

  protected transient PipeCapacityRequiredVersionDAO biVersion = null;

  protected transient boolean ignoreVersion = false;
  /**
   * Flags that a version update is in progress.
   *
   */
  protected transient boolean updateVersion = false;
  protected transient boolean inPreUpdate = false;
  protected transient boolean versionRemoved = false;
  /**
   * Status codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
   * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. Other callbacks leave the code
   * unchanged.
   */
  protected transient int lifeCycleStatus = 0; 
  /**
   * Collection to hold related objects (entities or collections of entities) which need to be persisted as part of creation of a new version of the reference Object.
   *
   */
  protected transient Collection createdObjectsForVersioning = null;
  /**
   * Collection to hold related objects (entities or collections of entities) which need to be merged as part of update of a new version of the reference Object.
   *
   */
  protected transient Collection updatedObjectsForVersioning = null;
  /**
   * Collection to hold related objects (entities or collections of entities) which need to be deleted as part of update of a new version of the reference Object.
   *
   */
  protected transient Collection deletedObjectsForVersioning = null;
  
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  
  
  /**
   * Names of the fields changed within a business interaction.
   * 
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  
  protected transient boolean updateDirtyFields = true;
  /**
   * Creates an instance with HIDE visibility.
   */
  public PipeCapacityRequiredDAO() {
	  UserEnvironment env = null;
	  // always make sure the visibility of the instantiated child instance is set to HIDE.
	  visibility = BusinessInteractionItemVisibility.HIDE;
  }

  public Set<String> getDirtyAttributeNames(Persistent entity) {
    // The result is the super class's set with this class's tracked names added. Names reported by
    // both appear once.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    // add the fields tracked by this class to those reported by the super class
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  
  /**
   * Called by EclipseLink after an object is loaded from the database. Resets the life cycle status and clears the dirty fields.
   */
  public void postLoad() {
    // A freshly loaded object starts with no recorded field changes.
    this.lifeCycleStatus = 0;
    dirtyFields.clear();
    super.postLoad();
  }
  
  /**
   * Disassociates the object from its business interaction unless it is ACTIVE.
   */
  public void preRemove() {
    this.lifeCycleStatus = 1;  
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // ignoreVersion is held true only around the disassociation, and is reset before
    // super.preRemove() runs.
    setIgnoreVersion(true);
    // Only disassociate the object from the business interaction if it is not ACTIVE.
    if (!ObjectState.ACTIVE.equals(getObjectState())) {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }
  
  /**
   * Persists and merges the related objects pending for versioning before the object itself is persisted.
   */
  public void prePersist() {
    this.lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    BusinessInteractionUtils.preStoreVersioned(this);
    
    // prePersist sets updateVersion to true and never resets it within this method.
    this.updateVersion = true;
    
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Here created objects are persisted before updated objects are merged, which is the reverse
    // of the order in preUpdate(event). Both collections are processed before super.prePersist()
    // runs.
    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
      for (Iterator iter = this.createdObjectsForVersioning.iterator();iter.hasNext();){
        jpaEM.persist(iter.next());
        
      }
      this.createdObjectsForVersioning=null;
    }
    
    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
      for (Iterator iter = this.updatedObjectsForVersioning.iterator();iter.hasNext();){
        jpaEM.merge(iter.next());
      }
      this.updatedObjectsForVersioning=null;
    }
    
   
    super.prePersist();

  }
  
  /**
   * Marks that preUpdate is in progress while the super class handles it.
   */
  public void preUpdate() {
    this.lifeCycleStatus = 3;
    // inPreUpdate is true only for the span of super.preUpdate(), so preUpdate(event) reached in
    // that span returns at once.
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate=false;
  }
  
  
  /**
   * Sets the useWrapper flag to true if the instance is inserted.
   * @param event the EclipseLink DescriptorEvent passed when postInsert is called.
   */
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Set before super.postInsert(event), so the super class already sees the flag as true.
    this.useWrapper = true;
    super.postInsert(event);
  }
  
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
    // Puts the cached version back into the merged object's versions. The contains check keeps it
    // from being added twice.
    if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion)) {
      this.getVersions().add(this.biVersion);
    }
    
    // take over the dirty fields of the original object
    PipeCapacityRequiredDAO originalObject = (PipeCapacityRequiredDAO) event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    this.lifeCycleStatus = 5;
    // Returns at once while the no-argument preUpdate() is running its super call, and for deleted
    // objects, so none of the versioning steps below run in those cases.
    if(inPreUpdate || isDeleted()) {
      return;
    }
    UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
    
    // Any non-null value of this unit-of-work property skips all of the custom logic. Only the
    // status code 5 has been recorded at that point.
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      // just recalculating changeSet for "virtual update", skip the custom preUpdate logic
      return;
    }
    // If any pending collection is non-null, even an empty one, only the super class runs and the
    // collections are left as they are. A collection is reset to null only after a non-empty pass
    // below, so an empty non-null collection keeps sending later updates down this path.
    if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
        super.preUpdate(event);
        return;
    }
    // The versionRemoved flag is consumed once. It is cleared here, so only the next update after
    // the removal skips the version handling.
    if (this.versionRemoved) {
        // after the version is removed we should not create another version;
        this.versionRemoved = false;
        // reset this for other events 
        super.preUpdate(event);
        return;
      }
     
    // updateVersion stays true from this point until the update finishes or returns early below.
    this.updateVersion = true;
    
    
    if (!this.isDirty()) {
      this.updateVersion = false;
      return;
    }
    
    // A read-only object is only logged. The update still goes ahead, but with updateVersion
    // already false.
    if (BusinessInteractionUtils.isReadOnly(this)) {
      this.updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    
    super.preUpdate(event);
    
    // resolve new model objects if any
    BusinessInteractionUtils.preStoreVersioned(this);
    
    // The pending related objects are handled in this order: removes first, then merges, then
    // persists. Each collection is set to null after it is processed, so a later callback cannot
    // replay it.
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
      for (Iterator iter = this.deletedObjectsForVersioning.iterator();iter.hasNext();){
        jpaEM.remove(iter.next());
        
      }
      this.deletedObjectsForVersioning=null;
    }
    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
      for (Iterator iter = this.updatedObjectsForVersioning.iterator();iter.hasNext();){
        jpaEM.merge(iter.next());
      }
      this.updatedObjectsForVersioning=null;
    }
    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
      for (Iterator iter = this.createdObjectsForVersioning.iterator();iter.hasNext();){
        jpaEM.persist(iter.next());
        
      }
      this.createdObjectsForVersioning=null;
    }
    this.updateVersion = false;
    
  }

  
  /**
   * Get the start date of the object for which it is valid.
   * @return startDate  Date
   */
  public Date getStartDate(){
      // Getters read from the version object whenever BusinessInteractionUtils.hasVersion(this)
      // holds, and otherwise from the base fields.
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getStartDate();
      }
    return super.getStartDate();
  }
  
  /**
   * Get the end date of the object for which it is valid.
   * @return Date
   */
  public Date getEndDate(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getEndDate();
      }
    return super.getEndDate();
  }
  
  /**
   run-time capacity
   * @return BigDecimal amountRequired
   */
  public BigDecimal getAmountRequired(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getAmountRequired();
      }
    return super.getAmountRequired();
  }
  /**
   run-time capacity
   * @param amountRequired sets the amountRequired value
   */
  public void setAmountRequired( BigDecimal amountRequired) {
    // The base field is always written, and the version object is also updated when one is
    // present. The field name is recorded as dirty only when updateDirtyFields is true and a
    // business interaction is current.
    super.setAmountRequired(amountRequired);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setAmountRequired( amountRequired);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("amountRequired");
    }
    
  }
  /**
   The size of PipeCapacity
   * @return int capacityQuantity
   */
  public int getCapacityQuantity(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getCapacityQuantity();
      }
    return super.getCapacityQuantity();
  }
  /**
   The size of PipeCapacity
   * @param capacityQuantity sets the capacityQuantity value
   */
  public void setCapacityQuantity( int capacityQuantity) {
    super.setCapacityQuantity(capacityQuantity);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setCapacityQuantity( capacityQuantity);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("capacityQuantity");
    }
    
  }
  
  
  /**
  adminState

   * @return InventoryState adminState
   */
  public InventoryState getAdminState(){
      // This getter always returns the base value, even though setAdminState also writes to the
      // version object.
      return super.getAdminState();
  }
  
  /**
  adminState

   * @param adminState sets the adminState value
   */
  public void setAdminState( InventoryState adminState) {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setAdminState( adminState);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("adminState");
    }
    
  }
  
  
  
  /**
  objectState

   * @return ObjectState objectState
   */
  public ObjectState getObjectState(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getObjectState();
      }
    return super.getObjectState();
  }
  
  /**
  objectState

   * @param objectState sets the objectState value
   */
  public void setObjectState( ObjectState objectState) {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setObjectState( objectState);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("objectState");
    }
    
  }
  
  
  
  /**
  activity

   * @return Activity activity
   */
  public Activity getActivity(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getActivity();
      }
    return super.getActivity();
  }
  
  /**
  activity

   * @param activity sets the activity value
   */
  public void setActivity( Activity activity) {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setActivity( activity);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("activity");
    }
    
  }
  
  
  
  /**
  The date and time of the last modification of the object.
   * @return Date lastModifiedDate
   */
  public Date getLastModifiedDate(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getLastModifiedDate();
      }
    return super.getLastModifiedDate();
  }
  
  
  /**
  The name of the user who made the last modification of the object.
   * @return String lastModifiedUser
   */
  public String getLastModifiedUser(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getLastModifiedUser();
      }
    return super.getLastModifiedUser();
  }
  
  
  /**
  The date and time when the object was created.
   * @return Date createdDate
   */
  public Date getCreatedDate(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getCreatedDate();
      }
    return super.getCreatedDate();
  }
  
  
  /**
  The name of the user who created the object.
   * @return String createdUser
   */
  public String getCreatedUser(){
      if (BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getCreatedUser();
      }
    return super.getCreatedUser();
  }
  /**
  The name of the user who created the object.
   * @param createdUser sets the createdUser value
   */
  public void setCreatedUser( String createdUser) {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setCreatedUser( createdUser);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("createdUser");
    }
    
  }
  
  
  /**
   * Returns the cached version object of this base object.
   * @return cached version object
   */
  public PipeCapacityRequiredVersionDAO getCurrentVersionObject() {
    return this.biVersion;
  }
  
  /**
   * Returns the version object for the current business interaction. False means don't return deleted, which is the same as {@link #getVersionObject()}.
   * @param returnDeleted  whether a deleted version object may be returned.
   * @return the version object, deleted or not.
   */
  public PipeCapacityRequiredVersionDAO getVersionObject(boolean returnDeleted) {
    // With returnDeleted true, the cached version is returned only if it is deleted. Otherwise a
    // search that includes deleted versions is used.
    if (returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion)) {
      return this.biVersion;
    } else if (!returnDeleted) {
      // normal mode.
      return getVersionObject();   
    } else {
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }


  
  /**
   * Get the single specific corresponding version object of this base object within a business interaction.
   * 
   * 
   * @return version object
   */
  public PipeCapacityRequiredVersionDAO getVersionObject() {
    UserEnvironment env =UserEnvironmentFactory.getUserEnvironment();
    
    BusinessInteraction bi = null;
    if (env != null) {
      bi= (BusinessInteraction)env.getBusinessInteraction();
    }
    // With no user environment or no business interaction, the method returns null and leaves the
    // cache untouched.
    if (bi == null) {
      return null;
    }

    // A cached version is dropped when it is deleted, when it has no business interaction, when it
    // belongs to a business interaction with another oid, or when its entity id is zero or less.
    // In those cases the versions are searched again.
    if (this.biVersion != null) {
      if (isDeleted(this.biVersion)) {
        this.biVersion = null;
      } else { 
        // Validate the cached version.
        BusinessInteraction previousBI =  (BusinessInteraction)this.biVersion.getBusinessInteraction();
        // The oids are compared with equals on the cached version's business interaction. The
        // caller's business interaction is only read for its oid.
        if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || this.biVersion.getEntityId() <= 0){
          this.biVersion = null;
        } else {
          return this.biVersion;
        }
      }
    }


    Collection<PipeCapacityRequiredVersion> theVersions = getVersions();

    if (!Utils.isEmpty(getVersions())) {

      for (PipeCapacityRequiredVersion version: theVersions) {
      
       // exclude deleted version
        if (isDeleted(version)) {
          continue;
        }
      
       LifeCycleManaged lcm = (LifeCycleManaged) version;

        boolean found = false;
        BusinessInteraction versionBI =  (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        // A version tied to a business interaction matches when the oids are equal. A version with
        // no business interaction matches when its validFor start equals the validFor end of the
        // current business interaction. For example, a version starting at time T matches a
        // business interaction whose period ends at T.
        if ( versionBI != null) {
           // open BI case
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else {
          // closed BI case
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
        }
        
       // The first match in the iteration order of getVersions() wins and becomes the cached
       // version.
       if (found) {
       this.biVersion = (PipeCapacityRequiredVersionDAO)version;
       return this.biVersion;
       }
      }
    }
    return null;
  }

  /**
   * Same as {@link #getVersionObject()}, but deleted versions are included.
   * @param returnDeleted
   * @return version object
   */
  private PipeCapacityRequiredVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
    
    BusinessInteraction bi = null;
    if (env != null) {
      bi= (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }

    if (this.biVersion != null) {
      if (isDeleted(this.biVersion)) {
        this.biVersion = null;
      } else {
        // Validate the cached version.
        BusinessInteraction previousBI =  (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || this.biVersion.getEntityId() <= 0){
          this.biVersion = null;
        } else {
          return this.biVersion;
        }
      }
    }


    Collection<PipeCapacityRequiredVersion> theVersions = getVersions();

    if (!Utils.isEmpty(getVersions())) {

      // Unlike getVersionObject(), this loop does not skip deleted versions. A deleted cached
      // version cleared above can therefore be found and cached again.
      for (PipeCapacityRequiredVersion version: theVersions) {
      
       LifeCycleManaged lcm = (LifeCycleManaged) version;

        boolean found = false;
        BusinessInteraction versionBI =  (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if ( versionBI != null) {
           // open BI case
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else {
          // closed BI case
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
        }
        
       if (found) {
         this.biVersion = (PipeCapacityRequiredVersionDAO)version;
         return this.biVersion;
       }
      }
    }
    return null;
  }
  


  /**
   * Get the single specific corresponding version object of this base object within a business interaction, without using or updating the cached version.
   * 
   * 
   * @return version object
   */
  public PipeCapacityRequiredVersionDAO getNonTransientVersionObject() {
    // Neither reads nor writes biVersion, so calling it never changes what the other lookups
    // return.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }

    Collection<PipeCapacityRequiredVersion> theVersions = getVersions();

    if (!Utils.isEmpty(getVersions())) {

      for (PipeCapacityRequiredVersion version : theVersions) {
        // exclude deleted version
        if (isDeleted(version)) {
          continue;
        }

        LifeCycleManaged lcm = (LifeCycleManaged) version;

        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          // open BI case
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else {
          // closed BI case
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
        }

        if (found) {
          return (PipeCapacityRequiredVersionDAO) version;
        }
      }
    }
    return null;
  }

  
  
  /**
   * Set the single specific corresponding version object of this base object within a business interaction.
   * 
   * 
   * @param version object which represents for this object and the operating business interaction
   */
  public void setVersionObject(PipeCapacityRequiredVersion version) {
    // Overwrites the cache without the business interaction checks that getVersionObject()
    // applies.
    this.biVersion = (PipeCapacityRequiredVersionDAO)version;
  }



  /**
   * Copies the object fields into the version object.
   * @param versionObject version object
   */
  public void copyToVersionObject(Version versionObject) {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    // A new version object gets the copyTo overload without the flag, and an existing one gets the
    // overload with true.
    if (isNew(versionObject)) {
      copyTo((PipeCapacityRequiredBaseDAO)versionObject);
    } else {
      copyTo((PipeCapacityRequiredBaseDAO)versionObject, true);
    }
    
    if (!isNew(versionObject)) {
      if (!isDirty()){
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet = null;
      HashMap<String,String> dirtyMap = new HashMap<String,String>();
  
      dirtySet = getDirtyAttributeNames(this);
      Iterator<String> itor = dirtySet.iterator();
      while (itor.hasNext()) {
        String dirtyAttribute = itor.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }


  /**
   * Copies the primitive attributes into the versioned object.
   * @param versioned object
   */
  public void copyToVersionedObject(Versioned versioned) {
    ((PipeCapacityRequiredDAO)versioned).setUpdateDirtyFields(false);
    
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);

    
    // The target's updateDirtyFields is false during this copy, so any of its setters called here
    // add nothing to its dirtyFields. Both objects have ignoreVersion set for the same span.
    copyPrimitiveTypesTo( (PipeCapacityRequiredBaseDAO) versioned);

    
    ((PipeCapacityRequiredDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  public boolean isIgnoreVersion() {
    return ignoreVersion;
  }
  public void setIgnoreVersion(boolean ignoreVersion) {
    this.ignoreVersion = ignoreVersion;
  }
  
  /**
   * Accessor method to get the collection of related objects (entities or collections of entities) which need to be persisted as part of creation of a new version of the reference Object.
   * @return Collection of related objects (entities or collections of entities) which need to be persisted as part of creation of a new version of the reference Object.
   */
  public Collection getCreatedObjectsForVersioning() {
    return createdObjectsForVersioning;
  }
  
  /**
   * Accessor method which sets the collection of related objects (entities or collections of entities) which need to be persisted as part of creation of a new version of the reference Object.
   * @param createdObjectsForVersioning  collection of related objects (entities or collections of entities) which need to be persisted as part of creation of a new version of the reference Object.
   */
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }
  
  /**
   * Accessor method to get the collection of related objects (entities or collections of entities) which need to be merged as part of update of a new version of the reference Object.
   * @return Collection of related objects (entities or collections of entities) which need to be merged as part of update of a new version of the reference Object.
   */
  public Collection getUpdatedObjectsForVersioning() {
    return updatedObjectsForVersioning;
  }
  
  /**
   * Accessor method which sets the collection of related objects (entities or collections of entities) which need to be merged as part of update of a new version of the reference Object.
   * @param updatedObjectsForVersioning collection of related objects (entities or collections of entities) which need to be merged as part of update of a new version of the reference Object.
   */
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }
  
  /**
   * Accessor method to get the collection of related objects (entities or collections of entities) which need to be deleted as part of update of a new version of the reference Object.
   * @return Collection of related objects (entities or collections of entities) which need to be deleted as part of update of a new version of the reference Object.
   */
  public Collection getDeletedObjectsForVersioning() {
    return deletedObjectsForVersioning;
  }
  
  /**
   * Accessor method which sets the collection of related objects (entities or collections of entities) which need to be deleted as part of update of a new version of the reference Object.
   * @param deletedObjectsForVersioning collection of related objects (entities or collections of entities) which need to be deleted as part of update of a new version of the reference Object.
   */
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }

  public boolean isVersionRemoved() {
    return versionRemoved;
  }
  public void setVersionRemoved(boolean versionRemoved) {
    this.versionRemoved = versionRemoved;
  }



  /**
   * Returns the current life cycle status set by the last life cycle callback.
   * 
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }

  @Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);

	}

  /**
   * The Boolean argument is stored as given, so a null makes isForTransfer() return null.
   */
  public void setIsForTransfer(Boolean isForTransfer) {
	this.isForTransfer = isForTransfer;
  }
  
  public Boolean isForTransfer() {
	  return isForTransfer;
  }
  
  /**
   * The Boolean argument is unboxed into a primitive field, so passing null throws a
   * NullPointerException.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
	this.updateDirtyFields = updateDirtyFields;
  }
  
  
  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Assigned after super.aboutToInsert(event), so this value replaces anything the super class
    // set.
    entityClass = "PipeCapacityRequiredDAO";
  }
}
