/*
 * JPA entity for an equipment-to-service assignment whose state attributes are redirected to a
 * version object tied to the current business interaction. Getters read from the cached version
 * (biVersion) when BusinessInteractionUtils.hasVersion says one applies and fall back to the base
 * fields otherwise. Setters always write the base field, also write the version, and record the
 * attribute name in dirtyFields while a business interaction is active. The JPA and EclipseLink
 * callbacks record which callback ran last in lifeCycleStatus and drain the pending created,
 * updated and deleted object queues through the entity manager. getVersionObject and its variants
 * find the version matching the current business interaction and cache it.
 */
package oracle.communications.platform.entity.impl;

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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToServiceVersion;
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
 * Extends {@link EquipmentAssignmentToServiceBaseDAO} with the life cycle handling and the
 * business interaction versioning of the entity.
 */
@InstantiationCopyPolicy
@Entity(name="EquipmentAssignmentToService")
@Table(name = "EquipmentAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentAssignmentToServiceDAO")
public class EquipmentAssignmentToServiceDAO extends EquipmentAssignmentToServiceBaseDAO
{

  private static final long serialVersionUID = 1L;

  /**
   * Cached version for the current business interaction; filled by getVersionObject,
   * getVersionObjectWithDeleted or setVersionObject, and cleared by the lookups when it is deleted
   * or belongs to another business interaction.
   */
  protected transient EquipmentAssignmentToServiceVersionDAO biVersion =null;
  
  /**
   * Raised only around copy operations and the disassociation in preRemove, then lowered again;
   * exposed through isIgnoreVersion.
   */
  protected transient boolean ignoreVersion = false;

  /**
   * Set true while prePersist and preUpdate(event) do versioning work; preUpdate(event) resets it
   * when the entity is clean, read-only, or after the queues are drained.
   */
  protected transient boolean updateVersion = false;

  /**
   * True only while the no-arg preUpdate runs its super call, so a preUpdate(event) fired in that
   * window returns at once.
   */
  protected transient  boolean inPreUpdate = false;

  /**
   * One-shot flag: the next preUpdate(event) that reaches it clears it and skips the versioning
   * steps.
   */
  protected transient boolean versionRemoved = false;

  /**
   * Code of the last callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it unchanged.
   */
  protected transient int lifeCycleStatus = 0; 

  /**
   * Objects passed to persist, merge or remove respectively when the queues are drained; each
   * queue is set to null once drained.
   */
  protected transient Collection createdObjectsForVersioning = null;

  protected transient Collection updatedObjectsForVersioning = null;

  protected transient Collection  deletedObjectsForVersioning = null;
  
  protected transient  Boolean  isForTransfer = false; // for transfer flow
  
  protected transient Boolean  isForBICopyTo = false;
  
  /**
   * Names of attributes changed through the overridden setters during a business interaction;
   * added to getDirtyAttributeNames and cleared on postLoad.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  
  //Cleared while values are copied back from a version, so the setters don't record dirty fields.
  protected transient boolean  updateDirtyFields = true; 
  
  /**
   * New instances start hidden from business interaction views.
   */
  public EquipmentAssignmentToServiceDAO() {
   UserEnvironment env = null;
    visibility = BusinessInteractionItemVisibility.HIDE;
  }
  
  /**
    * Get the dirty attributes name, this is added for dirty field persistence requirement
    */
   @Override
   public Set<String> getDirtyAttributeNames(Persistent entity)
   {
     // The set returned by super is extended in place with the names tracked here, so callers see
     // both.
     Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
     dirtyAttributeList.addAll(dirtyFields);
     return dirtyAttributeList;
   }   
   

  /**
   * Resets the status code and forgets dirty names, so a freshly loaded entity starts with nothing
   * tracked.
   */
  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
   //Clear previously added dirty states
    dirtyFields.clear();
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    
    // A read-only entity is only logged; the removal still proceeds.
    if (BusinessInteractionUtils.isReadOnly(this))
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
    
    // ignoreVersion is raised just for the disassociation and lowered before super.preRemove; only
    // objects whose state (possibly read from the version) is not ACTIVE are disassociated.
    setIgnoreVersion(true);
    if(!ObjectState.ACTIVE.equals(getObjectState()))
    {  
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this); 
    }
    setIgnoreVersion(false);
   
    super.preRemove();
  }

  @Override
  public void prePersist() {
    lifeCycleStatus = 2;
    
    if (BusinessInteractionUtils.isReadOnly(this))
        BusinessInteractionUtils.logUpdateOnReadOnly(this);

    // The queues are drained after preStoreVersioned, so objects queued by that call are handled
    // here too; deleted objects are not processed on insert.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;

    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
      Iterator iterator = createdObjectsForVersioning.iterator();
      while (iterator.hasNext()) {
        Object o = iterator.next();
        jpaEM.persist(o);
      }
      // Nulling the queue after draining keeps a later callback from persisting the same objects
      // again.
      createdObjectsForVersioning = null;
    }


    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
      Iterator iterator = updatedObjectsForVersioning.iterator();
      while (iterator.hasNext()) {
        Object o = iterator.next();
        jpaEM.merge(o);
      }
      updatedObjectsForVersioning = null;
    }

    super.prePersist();
  }

  @Override
  public void preUpdate() {
    lifeCycleStatus = 3;
    
    // Marks the window so the event-based preUpdate that super may trigger is skipped.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event) {
    // useWrapper is set before super.postInsert runs.
    useWrapper = true;
    
    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    
    super.postMerge(event);

    // Puts the cached version back into the versions collection after a merge, with the contains
    // check preventing a duplicate entry.
    if (biVersion != null && getVersions() != null && (!getVersions().contains( biVersion))){
      getVersions().add( biVersion);
    }

    // Carries dirty names recorded on the event's original object into this instance; the cast
    // assumes that object is of this class.
    EquipmentAssignmentToServiceDAO originalObject = (EquipmentAssignmentToServiceDAO)event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
  public void prePersist(DescriptorEvent event) {   
    lifeCycleStatus = 4;
    
      super.prePersist(event);
  }
  
  @Override
  public void preUpdate(DescriptorEvent event) {
    lifeCycleStatus = 5;
    
    // Skips everything while inside preUpdate() or for an entity already marked deleted.
    if (inPreUpdate || isDeleted()) {
      return;
    }

    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    // Any value under "recalculateChangeSet" on the unit of work suppresses this callback
    // entirely.
    Object flag = uow.getProperties().get("recalculateChangeSet");

    if (flag != null) {
      return;
    }

    // With queues already pending, only the base update runs and the queues are left untouched for
    // a later drain.
    if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
      super.preUpdate(event);
      return;
    }

    // Consumes the one-shot flag: cleared here, so only the first such update skips versioning.
    if (versionRemoved) {
      versionRemoved = false;
      super.preUpdate(event);
      return;
    }

    // updateVersion is raised before the dirty check and dropped again when nothing changed, so a
    // clean entity does no version work.
    updateVersion = true;
    if (!isDirty()) {
      updateVersion = false;
      return;
    }
    
    // A read-only entity is logged and stops version updates, but the base update and
    // preStoreVersioned still run.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    super.preUpdate(event);
    BusinessInteractionUtils.preStoreVersioned(this);
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

 
      // Drain order is remove, then merge, then persist. Because of the earlier early return,
      // these queues can only be non-null here if super.preUpdate or preStoreVersioned filled
      // them.
      if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
        Iterator iterator = deletedObjectsForVersioning.iterator();
        while (iterator.hasNext()) {
          Object o = iterator.next();
          jpaEM.remove(o);
        }
        deletedObjectsForVersioning = null;
      }

      if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
        Iterator iterator = updatedObjectsForVersioning.iterator();
        while (iterator.hasNext()) {
          Object o = iterator.next();
          jpaEM.merge(o);
        }
        updatedObjectsForVersioning = null;
      }

      if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
        Iterator iterator = createdObjectsForVersioning.iterator();
        while (iterator.hasNext()) {
          Object o = iterator.next();
          jpaEM.persist(o);
        }
        createdObjectsForVersioning = null;
      }
      // Reset at the end so later setters and callbacks see no version update in progress.
      updateVersion = false;
  }
  
  
  /**
   * Getter pattern used below: when a version applies its value wins; otherwise the base field is
   * returned.
   */
  @Override
  public Date getStateExpiry() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getStateExpiry();
    }
    return super.getStateExpiry();
  }

  @Override
  public void setStateExpiry(Date stateExpiry) {
    // Setter pattern used below: the base field is always set, the version too when one applies.
    // The name is tracked only if updateDirtyFields is on and a business interaction is present.
    // Example: setAdminState during a business interaction adds "adminState"; during
    // copyToVersionedObject the flag is off, so nothing is added.
    super.setStateExpiry(stateExpiry);

    if ( BusinessInteractionUtils.hasVersion(this) )
        this.biVersion.setStateExpiry(stateExpiry);
    
    if( this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("stateExpiry");
    }
  }

  @Override
  public Date getStartDate() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getStartDate();
    }
    
    return super.getStartDate();
  }

  @Override
  public Date getEndDate() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getEndDate();
    }
    
    return super.getEndDate();
  }

  @Override
  public AssignmentState getAdminState() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getAdminState();
    }
    
    return super.getAdminState();
  }

  @Override
  public void setAdminState(AssignmentState adminState) {
    super.setAdminState(adminState);

    if ( BusinessInteractionUtils.hasVersion(this) )
        this.biVersion.setAdminState(adminState);
    
    if( this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("adminState");
    }
  }

  @Override
  public ObjectState getObjectState() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getObjectState();
    }
    
    return super.getObjectState();
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    super.setObjectState(objectState);

    if ( BusinessInteractionUtils.hasVersion(this) )
        this.biVersion.setObjectState(objectState);
    
    if( this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("objectState");
    }
  }

  @Override
  public Activity getActivity() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getActivity();
    }
    
    return super.getActivity();
  }

  @Override
  public void setActivity(Activity activity) {
    super.setActivity(activity);
    
    if ( BusinessInteractionUtils.hasVersion(this) )
        this.biVersion.setActivity(activity);
    
    if( this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("activity");
    }
  }

  @Override
  public boolean getMaster() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getMaster();
    }
    
    return super.getMaster();
  }

  @Override
  public void setMaster(boolean master) {
    super.setMaster(master);

    if ( BusinessInteractionUtils.hasVersion(this) )
        this.biVersion.setMaster(master);
    
    if( this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("master");
    }
  }

  @Override
  public Date getCreatedDate() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getCreatedDate();
    }
    
    return super.getCreatedDate();
  }

  @Override
  public String getCreatedUser() {
    if ( BusinessInteractionUtils.hasVersion(this) ) {
        return this.biVersion.getCreatedUser();
    }
    
    return super.getCreatedUser();
  }

  @Override
  public void setCreatedUser(String createdUser) {
    super.setCreatedUser(createdUser);

    if ( BusinessInteractionUtils.hasVersion(this) )
        this.biVersion.setCreatedUser(createdUser);
    
    if( this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("createdUser");
    }
  }

  /**
   * Returns the cache as is, without a lookup; it may be null or belong to another business
   * interaction.
   */
  @Override
  public EquipmentAssignmentToServiceVersionDAO getCurrentVersionObject() {
    return this.biVersion;
  }

  /**
   * With returnDeleted true and a deleted cached version, that version is returned directly. With
   * false, the normal lookup skips deleted versions. With true and a cache that is empty or not
   * deleted, the lookup that includes deleted versions runs.
   */
  @Override	
  public EquipmentAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {    
     if(returnDeleted && (this.biVersion != null) && (isDeleted(this.biVersion)))
           return this.biVersion;
     else if (returnDeleted == false)
        return getVersionObject();
     else  
         return getVersionObjectWithDeleted(returnDeleted);
  }
  
  @Override
  public EquipmentAssignmentToServiceVersionDAO getVersionObject()   {
    // Without a user environment or business interaction the result is null and the cache is left
    // as it was.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;

    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();  
    }
    
    if (bi == null )
    {
      return null;
    }
    
    // The cache is reused only if it is not deleted, its business interaction has the same oid as
    // the current one, and its entityId is above zero; otherwise it is cleared before the scan.
    if ( this.biVersion != null ) {
      if ( isDeleted(this.biVersion) ) {
        this.biVersion = null;
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    
    // A version matches when its business interaction has the current oid. If it has none, it
    // matches when its validFor start equals the current interaction's validFor end. Example: an
    // interaction ending at date D matches an unowned version starting at D. The first match is
    // cached and returned.
    Collection<EquipmentAssignmentToServiceVersion> theVersions = getVersions();
      
      if ( !Utils.isEmpty(getVersions()) ) {
        for (EquipmentAssignmentToServiceVersion version : theVersions) {
          if (isDeleted(version)) {
            continue;
          }
          LifeCycleManaged lcm = (LifeCycleManaged) version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();
          if (versionBI != null) {
            if(versionBI.getOid().equals(bi.getOid())) {
              found = true;
            }
          } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
              found = true;
          }
          if (found) {
            this.biVersion = (EquipmentAssignmentToServiceVersionDAO)version;
            return this.biVersion;
          }
            
        }
      }
      
      return null;
  }
  

    
    /**
     * Same lookup as getVersionObject except that deleted versions in the collection can match; a
     * deleted cached version is still discarded first.
     */
    private EquipmentAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
          bi = (BusinessInteraction)env.getBusinessInteraction();  
        }
        if (bi == null )
            return null;
        if ( this.biVersion != null ) {
            if ( isDeleted(this.biVersion) ) {
              this.biVersion = null;
            } else {
              BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
              if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                return this.biVersion;
              }
              this.biVersion = null;
            }
          }
          
          Collection<EquipmentAssignmentToServiceVersion> theVersions = getVersions();
          if ( !Utils.isEmpty(getVersions()) ) {
            for (EquipmentAssignmentToServiceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                  if(versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                  }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                  this.biVersion = (EquipmentAssignmentToServiceVersionDAO)version;
                  return this.biVersion;
                }
                  
              }
          }
          
          return null;
    }
    
  /**
   * Uses the same match rules as getVersionObject but never reads or updates the cached version.
   */
  @Override
  public EquipmentAssignmentToServiceVersionDAO getNonTransientVersionObject() {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;

    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();  
    }
    if (bi == null )
      return null;
    Collection<EquipmentAssignmentToServiceVersion> theVersions = getVersions();
    if ( !Utils.isEmpty(getVersions()) ) {
      for (EquipmentAssignmentToServiceVersion version : theVersions) {
        if (isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if(versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
        }
        if (found) {
         return  (EquipmentAssignmentToServiceVersionDAO)version;
        }          
      }
    }
    return null;
  }

  /**
   * Stores the given version as the cache without checking its business interaction; it must be of
   * the DAO version type or the cast fails.
   */
  @Override
  public void setVersionObject(EquipmentAssignmentToServiceVersion version) {
    this.biVersion =(EquipmentAssignmentToServiceVersionDAO) version;
  }

  /**
   * Both ignore flags are raised for the copy and lowered on every exit path. A new version
   * receives all fields; an existing one receives the copy made with the true flag. An existing
   * version of a clean entity returns right after copying.
   */
  @Override
  public void copyToVersionObject(Version versionObject) {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);

    if (isNew(versionObject)) {
      // A new version receives all fields
      this.copyTo((EquipmentAssignmentToServiceBaseDAO)versionObject);
    } else {
        this.copyTo((EquipmentAssignmentToServiceBaseDAO)versionObject, true);
    }

    if (!isNew(versionObject)) {
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet2 = null;
      HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
      dirtySet2 = getDirtyAttributeNames(this);
      for (String dirtyAttribute2 : dirtySet2) {
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
      }
    }

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }
  
  /**
   * Dirty tracking on the target is turned off during the copy, so setters invoked by
   * copyPrimitiveTypesTo record no names, and it is turned back on afterwards; the target must be
   * of this class.
   */
  @Override
  public void copyToVersionedObject(Versioned versioned) {
     ((EquipmentAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);  
    versioned.setIgnoreVersion(true);

    copyPrimitiveTypesTo((EquipmentAssignmentToServiceBaseDAO)versioned);
    ((EquipmentAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);  
    versioned.setIgnoreVersion(false);
  }

  @Override
  public boolean isIgnoreVersion() {
      return ignoreVersion;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
      this.ignoreVersion = ignoreVersion;
  }
  
  /**
   * The queue accessors return and store the live collection reference; callbacks null it after
   * draining.
   */
  public Collection getCreatedObjectsForVersioning()
  {
      return createdObjectsForVersioning;
  }
  
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
      this.createdObjectsForVersioning = createdObjectsForVersioning;
  }
  
  public Collection getUpdatedObjectsForVersioning()
  {
      return updatedObjectsForVersioning;
  }
  
  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
      this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }
  
  public Collection getDeletedObjectsForVersioning()
  {
      return deletedObjectsForVersioning;
  }
  
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
      this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }
  
  public boolean isVersionRemoved() {
      return versionRemoved;
  }
  
  
  /**
   * Setting this true makes the next qualifying preUpdate(event) skip version work once.
   */
  public void setVersionRemoved(boolean versionRemoved)
  {
      this.versionRemoved = versionRemoved;
  }
  
  /**
   * Exposes the code of the most recent callback, as listed on lifeCycleStatus.
   */
  public int getCurrentLifeCycleStatus(){
      return lifeCycleStatus;
  } 
  
  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
  
  public void setIsForTransfer(Boolean  isForTransfer){
     this.isForTransfer=isForTransfer; 
  }
   
   public Boolean  isForTransfer(){
	  return this.isForTransfer;
   }

   public void setUpdateDirtyFields(Boolean updateDirtyFields)
   {
     this.updateDirtyFields = updateDirtyFields;
   }

   @Override
   public void aboutToInsert(DescriptorEvent event) {
     super.aboutToInsert(event);
     // Set after the super call, to the same string as the discriminator value above.
     entityClass = "EquipmentAssignmentToServiceDAO";
   }
}
