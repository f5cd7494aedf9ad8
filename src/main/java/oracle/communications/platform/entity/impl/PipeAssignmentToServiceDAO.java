/*
 * A versioned JPA entity for the assignment of a pipe to a service, which keeps its base columns
 * plus a separate version object for each business interaction. Reads of the stateful attributes
 * go to the cached version object `biVersion` whenever `BusinessInteractionUtils.hasVersion`
 * reports one. Setters write to both the base fields and that version, and record the attribute
 * name in `dirtyFields` while a business interaction is in scope. JPA callbacks and EclipseLink
 * descriptor events store the current phase in `lifeCycleStatus`, and the pre-persist and
 * pre-update paths flush queued version objects through the entity manager. The lookup methods
 * find the version for the thread's business interaction from `UserEnvironmentFactory` and cache
 * it for later calls.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.PipeAssignmentToServiceVersion;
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
 * Rows are stored in the `PipeAssignment` table and told apart by the discriminator value.
 * `InventoryCustomizer` adjusts the EclipseLink descriptor. The instantiation copy policy makes
 * EclipseLink build working copies by creating new instances rather than by cloning.
 */
@Entity(name="PipeAssignmentToService")
@Table(name="PipeAssignment")
@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeAssignmentToServiceDAO")

/**
 * The class <code>PipeAssignmentToServiceDAO</code> is the versioned entity for the assignment of a pipe to a service.
 *
 */
 public class PipeAssignmentToServiceDAO extends PipeAssignmentToServiceBaseDAO   {
/** Constant <code>serialVersionUID</code> */
private static final long serialVersionUID = 1L;
  /**
   * The version for the current business interaction. It is filled by the lookup methods or by
   * `setVersionObject`, and dropped when it is deleted or belongs to another interaction. Every
   * overridden getter reads from it when a version is reported.
   */
  protected transient PipeAssignmentToServiceVersionDAO biVersion = null;
  /**
   * Set to true only for the length of a copy between base and version, and around the
   * disassociation in `preRemove`. It is cleared again at the end of each of those.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set to true in `prePersist`, and for the duration of version work in
   * `preUpdate(DescriptorEvent)`. It is reset to false at every exit of that work path.
   */
  protected transient boolean updateVersion = false;
  /**
   * Set to true only while the JPA `preUpdate` runs its superclass call, so that a nested
   * `preUpdate(DescriptorEvent)` returns at once.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * A one-shot flag: the next `preUpdate(DescriptorEvent)` that finds no queued objects consumes
   * it, runs only the superclass update and skips version work.
   */
  protected transient boolean versionRemoved = false;
  /**
   * The last callback seen: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate, 4 event
   * prePersist, 5 event preUpdate, 6 postMerge. It is exposed through `getCurrentLifeCycleStatus`.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Queues of objects to persist, merge and remove in turn. They are drained by the next
   * pre-persist or pre-update pass and then set back to null, so each queue runs once.
   */
  protected transient java.util.Collection createdObjectsForVersioning = null;
  protected transient java.util.Collection updatedObjectsForVersioning = null;
  protected transient java.util.Collection deletedObjectsForVersioning = null;
  /**
   * Only stored and returned by the accessors below.
   */
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Attribute names written through the overridden setters while a business interaction was
   * active. They are added to `getDirtyAttributeNames`, cleared on load and carried over on merge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
   /**
    * Switched off on the target in `copyToVersionedObject`, so that copied values are not recorded
    * as changed attributes.
    */
   protected transient boolean updateDirtyFields = true;
  /**
   * <p>Constructor for PipeAssignmentToServiceDAO.</p>
   */
 
   
  public PipeAssignmentToServiceDAO() {


      UserEnvironment env=null;
     

        // New instances start with hidden business-interaction visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
      
  }
   @Override
     public Set<String> getDirtyAttributeNames(final Persistent entity) {
       // The names recorded by the setters are added into the set the superclass returns. Changes
       // made under a business interaction are therefore reported alongside those the superclass
       // detects.
       Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }
      
     
  
 
  /** {@inheritDoc} */
  @Override
  public void postLoad() {
     
     
    // Freshly loaded state starts with status 0 and no recorded names, so dirty tracking covers
    // only changes made after the load.
    lifeCycleStatus = 0;

    dirtyFields.clear();

    super.postLoad();

  }
  /** {@inheritDoc} */
  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    
    // A read-only object is only logged here; the removal still goes ahead.
    if ( BusinessInteractionUtils.isReadOnly(this) ) {
		BusinessInteractionUtils.logUpdateOnReadOnly(this);
	}
    
    // `ignoreVersion` is raised around the disassociation, which is done only when the object
    // state (read from the version when one exists) is not ACTIVE.
    this.setIgnoreVersion(true);

     if ( !ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

    this.setIgnoreVersion(false);
    
    super.preRemove();  
  }
 /** {@inheritDoc} */
  @Override
  public void prePersist() {
    // The same read-only logging happens here, then `preStoreVersioned` runs before the queues are
    // drained.
    lifeCycleStatus = 2;
    if ( BusinessInteractionUtils.isReadOnly(this) ) {
	      BusinessInteractionUtils.logUpdateOnReadOnly(this);
	    }
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;
    
	        // Queued new objects are persisted first and queued updates merged second. Each queue
	        // is nulled once drained, and the superclass hook runs last.
	        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
    if ( createdObjectsForVersioning != null && ! createdObjectsForVersioning.isEmpty() ) {
    	
    	for (Object o : createdObjectsForVersioning) {
    		jpaEM.persist(o);
    	}
    	
    	createdObjectsForVersioning = null;
    }
    if ( updatedObjectsForVersioning != null && ! updatedObjectsForVersioning.isEmpty() ) {
    	
    	for (Object o : updatedObjectsForVersioning) {
    		jpaEM.merge(o);
    	}
    	
    	updatedObjectsForVersioning = null;
    }


    super.prePersist();
 
  }

  /** {@inheritDoc} */
  @Override
  public void preUpdate() {

    lifeCycleStatus = 3;
    // The flag brackets the superclass call, so that `preUpdate(DescriptorEvent)` sees it and
    // skips its own version handling during this call.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;    
  }
  /** {@inheritDoc} */
  @Override
  public void postInsert(DescriptorEvent event) {
    // The flag is set before the superclass handles the insert event.
    useWrapper = true;
    super.postInsert(event);

  }

  /** {@inheritDoc} */
  @Override
  public void postMerge(DescriptorEvent event) {
    // A merge can drop the cached version from the versions collection, so it is added back.
    // `contains` prevents a duplicate entry.
    lifeCycleStatus = 6;
    super.postMerge(event);
    //
    // Put the current version back into the versions relationship
    // if it was removed at merge time.
    if( (biVersion != null) &&
        (this.getVersions() != null) &&
        ( ! this.getVersions().contains(biVersion)) ) {
      (this.getVersions()).add(biVersion);
    }
    
    // The original object is assumed to be this class. Its recorded names are added here, so
    // attributes set on it before the merge are still reported as dirty.
    PipeAssignmentToServiceDAO originalObject = (PipeAssignmentToServiceDAO)event.getOriginalObject();
    
     this.dirtyFields.addAll(originalObject.dirtyFields);
  
  }
  /** {@inheritDoc} */
  @Override
  public void prePersist(DescriptorEvent event) {

    // Only records the phase and delegates.
    lifeCycleStatus = 4;
      super.prePersist(event);
      
  }
   /**
    * <p>preUpdate.</p>
    *
    * @param event a {@link org.eclipse.persistence.descriptors.DescriptorEvent} object.
    */
   @Override
  public void preUpdate(DescriptorEvent event) {
      lifeCycleStatus = 5;
      // This path returns without calling the superclass: during the JPA `preUpdate`, for deleted
      // objects, or when the unit of work carries a "recalculateChangeSet" property.
      if ( inPreUpdate || isDeleted() ) {
          return;
      }     
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
       Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null){
            return;
        }
        // Version work happens only when no queue was set on entry. Any queue that is non-null
        // after `super.preUpdate` or `preStoreVersioned` was therefore filled by those calls.
        if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null){
        // A pending version-removal flag is consumed and only the plain superclass update runs.
        if ( versionRemoved == true ){
            versionRemoved = false;          
            super.preUpdate(event);
            return;
        }
        updateVersion = true;
        // A clean object returns here without calling the superclass at all.
        if ( !this.isDirty() ) {
            updateVersion = false;
            return;
        }
        // Read-only objects are logged and `updateVersion` is cleared, but the update itself still
        // proceeds.
        if ( BusinessInteractionUtils.isReadOnly(this) ) {
            updateVersion  = false;
	        BusinessInteractionUtils.logUpdateOnReadOnly(this);
	    }

         super.preUpdate(event); 
                BusinessInteractionUtils.preStoreVersioned(this);
                // The queues are drained in the order remove, merge, persist; `prePersist` uses
                // the order persist, merge. Each queue is nulled afterwards, then `updateVersion`
                // is reset.
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
             
                if (deletedObjectsForVersioning != null && ! deletedObjectsForVersioning.isEmpty()) {
                    for (Object o : deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }

                    deletedObjectsForVersioning = null;
                }

                if (updatedObjectsForVersioning != null && ! updatedObjectsForVersioning.isEmpty()) {
                    for (Object o : updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }

                    updatedObjectsForVersioning = null;
                }

                if (createdObjectsForVersioning != null && ! createdObjectsForVersioning.isEmpty()) {
                    for (Object o : createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }

                    createdObjectsForVersioning = null;
                }

                updateVersion = false;
        return;
        }
        // When a queue was already set on entry, only the superclass update runs and the queued
        // objects stay in place for a later pass.
        super.preUpdate(event);

  }
 
    /** {@inheritDoc} */
    @Override
    public Date getStateExpiry() {
        // When a version is reported, the value comes from `biVersion` even if it is null there.
        // Otherwise the base field is returned. The other overridden getters follow the same rule.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         Date obj = null;

  
         obj =   biVersion.getStateExpiry();

  
        return obj;
  
        }
        return super.getStateExpiry();
    }

    /** {@inheritDoc} */
    @Override
    public void setStateExpiry(Date stateExpiry) {
        // The base field is always written. The version is written too when one is reported, so
        // the two stay equal.
        super.setStateExpiry(stateExpiry);

      if( BusinessInteractionUtils.hasVersion(this) ) {
         	biVersion.setStateExpiry(stateExpiry);
      }

      // A name is recorded only while recording is enabled and the thread has a business
      // interaction. For example, setting `stateExpiry` outside an interaction leaves
      // `dirtyFields` unchanged.
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("stateExpiry");
      }
    
      
    }

    /** {@inheritDoc} */
    @Override
    public Date getStartDate() {
        // There is no setter override for the start date here, so writes do not reach the version
        // through this class.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         Date obj = null;

  
         obj =   biVersion.getStartDate();

  
        return obj;
  
        }
        return super.getStartDate();
    }

    /** {@inheritDoc} */
    @Override
    public Date getEndDate() {
        // The end date is read the same way as the start date.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         Date obj = null;

  
         obj =   biVersion.getEndDate();

  
        return obj;
  
        }
        return super.getEndDate();
    }

    /** {@inheritDoc} */
    @Override
    public AssignmentState getAdminState() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         AssignmentState obj = null;

  
         obj =   biVersion.getAdminState();

  
        return obj;
  
        }
        return super.getAdminState();
    }

    /** {@inheritDoc} */
    @Override
    public void setAdminState(AssignmentState adminState) {
        // Same dual write and name recording as for state expiry, under the name "adminState".
        super.setAdminState(adminState);

      if( BusinessInteractionUtils.hasVersion(this) ) {
         	biVersion.setAdminState(adminState);
      }

      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("adminState");
      }
    
      
    }

    /** {@inheritDoc} */
    @Override
    public ObjectState getObjectState() {
        // `preRemove` relies on this getter, so the ACTIVE check there uses the version's object
        // state when one exists.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         ObjectState obj = null;

  
         obj =   biVersion.getObjectState();

  
        return obj;
  
        }
        return super.getObjectState();
    }

    /** {@inheritDoc} */
    @Override
    public void setObjectState(ObjectState objectState) {
        // Writes both copies and records "objectState" under the same conditions as the other
        // setters.
        super.setObjectState(objectState);

      if( BusinessInteractionUtils.hasVersion(this) ) {
         	biVersion.setObjectState(objectState);
      }

      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("objectState");
      }
    
      
    }

    /** {@inheritDoc} */
    @Override
    public Activity getActivity() {
        // Reads the activity from the version when one is reported, else from the base field.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         Activity obj = null;

  
         obj =   biVersion.getActivity();

  
        return obj;
  
        }
        return super.getActivity();
    }

    /** {@inheritDoc} */
    @Override
    public void setActivity(Activity activity) {
        // Writes both copies and records "activity" under the same conditions.
        super.setActivity(activity);

        if( BusinessInteractionUtils.hasVersion(this) ) {
           	biVersion.setActivity(activity);
        }

     if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("activity");
      }
      
      
    }

    /** {@inheritDoc} */
    @Override
    public boolean getMaster() {
        // A primitive result, so when a version is reported its value is returned even if it
        // differs from the base field.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         boolean obj = false;

  
         obj =   biVersion.getMaster();

  
        return obj;
  
        }
        return super.getMaster();
    }

    /** {@inheritDoc} */
    @Override
    public void setMaster(boolean master) {
        // Writes both copies and records "master" under the same conditions.
        super.setMaster(master);

      if( BusinessInteractionUtils.hasVersion(this) ) {
         	biVersion.setMaster(master);
      }

      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("master");
      }
    
      
    }

    /** {@inheritDoc} */
    @Override
    public Date getCreatedDate() {
        // The created date has no setter override, so only reads are redirected.
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         Date obj = null;

  
         obj =   biVersion.getCreatedDate();

  
        return obj;
  
        }
        return super.getCreatedDate();
    }

    /** {@inheritDoc} */
    @Override
    public String getCreatedUser() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
         String obj = null;

  
         obj =   biVersion.getCreatedUser();

  
        return obj;
  
        }
        return super.getCreatedUser();
    }

    /** {@inheritDoc} */
    @Override
    public void setCreatedUser(String createdUser) {
        // Writes both copies and records "createdUser" under the same conditions.
        super.setCreatedUser(createdUser);

      if( BusinessInteractionUtils.hasVersion(this) ) {
         	biVersion.setCreatedUser(createdUser);
      }

      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("createdUser");
      }
    
      
    }

  
     /** {@inheritDoc} */
     @Override
     public PipeAssignmentToServiceVersionDAO getCurrentVersionObject() {
      
    // Returns the cache without a lookup, so the result may be null or belong to an earlier
    // interaction.
    return biVersion;
  }
  
  
  /** {@inheritDoc} */
  @Override
  public PipeAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    
    // A cached deleted version is returned at once when deleted ones are wanted. Otherwise,
    // `false` uses the normal lookup, which skips deleted versions, and `true` uses the variant
    // that may match them.
    if ( returnDeleted && biVersion != null && isDeleted(biVersion) ) {
          return biVersion;
      }

      if (!returnDeleted)
      {
          return getVersionObject();
      } else
      {
          return getVersionObjectWithDeleted(returnDeleted);
      }
    
  }
  
   /** {@inheritDoc} */
  @Override
  public PipeAssignmentToServiceVersionDAO getVersionObject() {
    // Without a business interaction in the user environment there is no version, so the result is
    // null.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (null == bi) {
      return null;
    }

    // The version is cached in a transient variable;
    // reuse it if it belongs to the same business interaction.
   if( biVersion != null ) {
        // A cached version is reused only if it is not deleted, its interaction has the same oid,
        // and its entity id is positive. In every other case the cache is dropped and the versions
        // are searched again.
        if ( isDeleted(biVersion) ) {
            biVersion = null;
        } else {
            
        	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                return biVersion;
            } 
          biVersion = null;
        }
    }
    java.util.Collection<PipeAssignmentToServiceVersion> theVersions = getVersions();
    // With no versions there is nothing to match, and the result is null.
    if (Utils.isEmpty(getVersions())) {
      return null;
    }

      // Go looking for it
      for (PipeAssignmentToServiceVersion version : theVersions) {
          if ( isDeleted(version) ) {
              continue;
          }
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
      TimePeriod tp = lcm.getValidFor();
      // if BI is not null it MUST be the same, else....
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid())) {
          found = true;
        }
      }
      else {
        // versions without a BI are matched on their start date
        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
      }

      if (found) {
        // cache the found version
        biVersion = (PipeAssignmentToServiceVersionDAO) version;
        return biVersion;
      }
    } // end for

    //cant find one
    return null;
  }
 
 
   /**
    * Same cache check and search as `getVersionObject`, except the loop does not skip deleted
    * versions. A deleted version of the interaction can therefore be returned and cached.
    */
   private PipeAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (null == bi) {
      return null;
    }


    if( biVersion != null ) {
        if ( isDeleted(biVersion) ) {
            biVersion = null;
        } else {
            
        	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                return biVersion;
            } 
          biVersion = null;
        }
    }
    java.util.Collection<PipeAssignmentToServiceVersion> theVersions = getVersions();
    if (Utils.isEmpty(getVersions())) {
      return null;
    }

      for (PipeAssignmentToServiceVersion version : theVersions) {
          
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
      TimePeriod tp = lcm.getValidFor();
      // if BI is not null it MUST be the same, else....
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid())) {
          found = true;
        }
      }
      else {
        // versions without a BI are matched on their start date
        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
      }

      if (found) {

        biVersion = (PipeAssignmentToServiceVersionDAO) version;
        
        return biVersion;
      }
    } // end for
    return null;
  }
  
  
  /** {@inheritDoc} */
  @Override
  public PipeAssignmentToServiceVersionDAO getNonTransientVersionObject() {

    // Runs the same match as `getVersionObject` and skips deleted versions. It always scans
    // `getVersions()`, never reads the cache and leaves `biVersion` unchanged.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (null == bi) {
      return null;
    }
    java.util.Collection<PipeAssignmentToServiceVersion> theVersions = getVersions();
    if (Utils.isEmpty(getVersions())) {
      return null;
    }

   
    for (PipeAssignmentToServiceVersion version : theVersions) {
        if ( isDeleted(version) ) {
            continue;
        }
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
      TimePeriod tp = lcm.getValidFor();
     
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid())) {
          found = true;
        }
      }
      else {
        
        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
      }

      if (found) {
      
        return (PipeAssignmentToServiceVersionDAO) version;
      }
    } // end for

    //cant find one
    return null;
  }

   /** {@inheritDoc} */
   @Override
   public void setVersionObject(PipeAssignmentToServiceVersion version) {
      
      // Replaces the cache directly. A version of any other implementation class fails the cast
      // with a `ClassCastException`.
      biVersion = (PipeAssignmentToServiceVersionDAO) version;
  }
 
   // copies from the non-versioned object to the version object
 /** {@inheritDoc} */
 @Override
 public void copyToVersionObject(Version versionObject) {
    // Both flags are raised for the copy. A new version receives a plain `copyTo`, and an existing
    // one receives `copyTo` with the extra `true` argument.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    
    if (isNew(versionObject)) {
      
     copyTo( (PipeAssignmentToServiceBaseDAO) versionObject);
         
    }
    else {
       
      copyTo( (PipeAssignmentToServiceBaseDAO) versionObject,true);   
            
    }

      if (!isNew(versionObject)) {

          boolean dirty = isDirty();
          // For an existing version with no changes, both flags are cleared here before returning
          // early.
          if (!dirty) {
              versionObject.setIgnoreLifeCycleManaged(false);
              setIgnoreVersion(false);
              return;
          }

          Set<String> dirtySet = null;
          HashMap<String, String> dirtyMap = new HashMap<String, String>();

          dirtySet = getDirtyAttributeNames(this);
          for (String dirtyAttribute : dirtySet) {
              dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
      }
    // Both flags are cleared again on this path too, so later setters see the normal version
    // routing.
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  
  /**
   * Recording of dirty fields on the target is turned off, and `ignoreVersion` is raised on both
   * objects, while the primitive fields are copied into the target, which must be this class. All
   * of these are switched back afterwards.
   */
  @Override
  public void copyToVersionedObject(Versioned versioned) {
          ((PipeAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false);
          this.setIgnoreVersion(true);
          versioned.setIgnoreVersion(true);

          this.copyPrimitiveTypesTo( (PipeAssignmentToServiceBaseDAO) versioned);

          ((PipeAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);
          this.setIgnoreVersion(false);
          versioned.setIgnoreVersion(false);
      }
      
   /** {@inheritDoc} */
   @Override
  public boolean isIgnoreVersion() {
      // Reports the flag that the copy methods and `preRemove` raise.
      return ignoreVersion;
  }

  /** {@inheritDoc} */
  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
      this.ignoreVersion = ignoreVersion;
  }

  
  @SuppressWarnings("rawtypes")
  public java.util.Collection getCreatedObjectsForVersioning() {
    // Returns the queue by reference; it is null once the queue has been drained.
    return createdObjectsForVersioning;
  }
  
   /** {@inheritDoc} */
   @Override
  @SuppressWarnings("rawtypes")
  public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
    // The collection is kept by reference and drained by the next `prePersist` or qualifying
    // `preUpdate(DescriptorEvent)`, which then sets the field to null.
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }

  @SuppressWarnings("rawtypes")
  public java.util.Collection getUpdatedObjectsForVersioning() {
    return updatedObjectsForVersioning;
  }
  
  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("rawtypes")
  public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
    // Merged object by object on the next drain, then set to null.
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

  @SuppressWarnings("rawtypes")
  public java.util.Collection getDeletedObjectsForVersioning() {
    return deletedObjectsForVersioning;
  }
  
  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("rawtypes")
  public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
    // Drained only by `preUpdate(DescriptorEvent)`, where each entry is removed through the entity
    // manager.
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }
 public boolean isVersionRemoved() {
      return versionRemoved;
  }
  
  /**
   * Setting true makes the next update that finds no queued objects skip version work once.
   */
  public void setVersionRemoved(boolean versionRemoved) {
      this.versionRemoved = versionRemoved;
  }

  public int getCurrentLifeCycleStatus() {
    // Returns the numeric phase code described at the field.
    return lifeCycleStatus;
  }
  
       /** {@inheritDoc} */
       @Override
    public void aboutToUpdate(DescriptorEvent event) {
        // Only delegates to the superclass.
        super.aboutToUpdate(event); 
       }
  
      
   /**
         * Sets whether this assignment is being transferred.
         * @param isForTransfer
         */
            public void setIsForTransfer(Boolean isForTransfer) {
                // The flag is only stored here; no shown method reads it apart from its getter.
                this.isForTransfer = isForTransfer;
            }

            public Boolean isForTransfer() {
                return isForTransfer;
            }
         
        public void setUpdateDirtyFields(Boolean updateDirtyFields) {
            // Called with false and then true around `copyToVersionedObject` on the target.
            this.updateDirtyFields = updateDirtyFields;
        }

        @Override
        public void aboutToInsert(DescriptorEvent event) {
            super.aboutToInsert(event);
            // The entity class name is set after the superclass handles the insert event, and
            // equals this class's discriminator value.
            entityClass = "PipeAssignmentToServiceDAO";
        }

}
