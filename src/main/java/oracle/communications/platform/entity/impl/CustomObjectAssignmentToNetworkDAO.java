/*
 * Persists an assignment of a custom object to a network as an EclipseLink entity and routes its
 * versioned attributes to a version object that belongs to the current business interaction.
 * Getters read from the cached biVersion when BusinessInteractionUtils.hasVersion reports one;
 * setters write the base field, mirror the value onto biVersion and, while a business interaction
 * is active, record the attribute name in dirtyFields. Lifecycle callbacks record a numeric
 * lifeCycleStatus and flush the queued created, updated and deleted versioning objects through the
 * JPA entity manager. getVersionObject finds and caches the matching version. The ignoreVersion
 * and updateDirtyFields flags are switched on for the length of copies and reset afterwards.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetworkVersion;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * EclipseLink Entity implementation class for Entity: CustomObjectAssignmentToNetworkDAO
 * 
 */

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToNetwork")
@Table(name = "CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectAssignmentToNetworkDAO")
public class CustomObjectAssignmentToNetworkDAO extends CustomObjectAssignmentToNetworkBaseDAO
{

   private static final long serialVersionUID = 1L;

   // Non-persistent data:
   
   protected transient CustomObjectAssignmentToNetworkVersionDAO biVersion = null;

   /**
    * Set true while preRemove disassociates the business interaction and while the copy methods
    * run; other code reads it through isIgnoreVersion.
    */
   protected transient boolean ignoreVersion = false;   
   
   /**
    * Raised by prePersist and by the tracked branch of preUpdate(event); that branch lowers it
    * again when nothing is dirty, when the object is read-only, or after the queues are flushed.
    */
   protected transient boolean updateVersion = false;
   
   /**
    * preUpdate(event) does no versioning work while this is set, so an event callback that arrives
    * during the no-argument preUpdate skips the dirty check and the flush.
    */
   protected transient boolean inPreUpdate = false;
   
   /**
    * When set, the next tracked preUpdate(event) clears it and only delegates to super, skipping
    * the dirty check and the flush for that one update.
    */
   protected transient boolean versionRemoved = false;

   // Transient fields ...keep track of current lifecycle status   
   protected transient int lifeCycleStatus = 0;
   /**
    * Queues of objects to be written with this entity: prePersist persists created ones and merges
    * updated ones. preUpdate(event) removes deleted ones, then merges updated ones, then persists
    * created ones. Each queue is set to null once it is flushed.
    */
   protected transient Collection createdObjectsForVersioning = null;
   protected transient Collection updatedObjectsForVersioning = null;
   protected transient Collection deletedObjectsForVersioning = null;
   protected transient Boolean isForTransfer =false;
   protected transient Boolean isForBICopyTo =false;
   /**
    * Names of attributes changed through the setters during a business interaction;
    * getDirtyAttributeNames adds them to the names the superclass reports, postLoad clears them
    * and postMerge copies them over from the merged original.
    */
   protected transient HashSet<String> dirtyFields = new HashSet<String>();
   protected transient boolean updateDirtyFields = true; // for avoiding dirtyFields update during copyTo
    
   public CustomObjectAssignmentToNetworkDAO()
   {
      UserEnvironment env = null;
      // business interaction items start out hidden
      visibility = BusinessInteractionItemVisibility.HIDE;
   }
   
   @Override
   public Set<String> getDirtyAttributeNames(Persistent entity) {
       // The set the superclass returns is extended in place, so a relationship such as
       // networkConsumer counts as dirty even if the superclass does not report it.
       Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
       //Add relationship to dirty field list
       dirtyAttributeList.addAll(dirtyFields);
       return dirtyAttributeList;
   }
   
   @Override
   public void postLoad()
   {
      // Starting at status 0 with no dirty names means a freshly loaded instance reports no
      // changes until a setter runs.
      lifeCycleStatus = 0;
      dirtyFields.clear();
      super.postLoad();
   }
           
   @Override
   public void preRemove(){
      // Status 1 marks a removal in progress; a read-only object is only logged here, and the
      // removal goes on.
      lifeCycleStatus = 1;      
      if(BusinessInteractionUtils.isReadOnly(this))
      {
         BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      // ignoreVersion stays true only for the disassociation call and is reset before
      // super.preRemove runs. getObjectState may read from biVersion, so the ACTIVE test uses the
      // versioned state.
      setIgnoreVersion(true);
      
      // skip disassociation of links for ACTIVE state
      if(!(ObjectState.ACTIVE.equals(getObjectState())))
      {
         BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
      }
      setIgnoreVersion(false);
      super.preRemove();
   }
   
   @Override
   public void prePersist()
   {
      // Status 2. The created queue is persisted before the updated queue is merged, and a pending
      // deleted queue is left untouched on insert.
      lifeCycleStatus = 2;
      if(BusinessInteractionUtils.isReadOnly(this))
      {
          BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      // Any queues present after preStoreVersioned are flushed in the loops below.
      BusinessInteractionUtils.preStoreVersioned(this);
      updateVersion = true;            
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(
            getPersistenceManager());
      if(this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
      {
         for(Object o : this.createdObjectsForVersioning)
         {
            jpaEM.persist(o);
         }
         // Nulling the queue means a later callback does not persist the same objects again.
         this.createdObjectsForVersioning = null;
      }
      if(this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
      {
         for(Object o : this.updatedObjectsForVersioning)
         {
            jpaEM.merge(o);
         }
         this.updatedObjectsForVersioning = null;
      }
      super.prePersist();
   }
   
   @Override
   public void preUpdate()
   {
      // Status 3; inPreUpdate brackets the super call so that preUpdate(event) ignores an event
      // delivered during it.
      lifeCycleStatus = 3;
         
      this.inPreUpdate = true;
      super.preUpdate();
      this.inPreUpdate = false;
   }
   
   @Override
   public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      // useWrapper is set before super.postInsert runs, so the superclass handling already sees
      // it.
      this.useWrapper =true;
      super.postInsert(event);
   }

   @Override
   public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      // Status 6. After the merge the cached biVersion is put back into the versions collection if
      // it is missing, and the dirty names from the original object are added to this copy.
      lifeCycleStatus = 6;
      super.postMerge(event);
      if(biVersion != null && getVersions() != null)
      {
         if(!getVersions().contains(biVersion))
         {
            getVersions().add(biVersion);
         }
      }      

      // The cast assumes the event's original object is also a CustomObjectAssignmentToNetworkDAO.
      CustomObjectAssignmentToNetworkDAO originalObject = (CustomObjectAssignmentToNetworkDAO) event.getOriginalObject();
      this.dirtyFields.addAll(originalObject.dirtyFields);

   }

   @Override
   public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      // Status 4 distinguishes the event-based persist callback from the no-argument one (status
      // 2).
      lifeCycleStatus = 4;
      super.prePersist(event);
      
  }
   
   @Override
   public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
       // Status 5. Nothing happens for a deleted object or during the no-argument preUpdate. When
       // the unit of work has a recalculateChangeSet property, the method returns without calling
       // super.
       lifeCycleStatus = 5;
       if(!this.inPreUpdate && !this.isDeleted())
       {
           org.eclipse.persistence.internal.sessions.UnitOfWorkImpl uow = (org.eclipse.persistence.internal.sessions.UnitOfWorkImpl)event.getSession();
           Object flag = uow.getProperties().get("recalculateChangeSet");
           // If any versioning queue is non-null on entry, only super.preUpdate runs (the call
           // after the block). Otherwise the tracked path runs and flushes whatever
           // super.preUpdate or preStoreVersioned queue.
           if(flag == null)
           {
               // only track versions when no versioning objects are pending
               if(this.deletedObjectsForVersioning == null &&
                 this.updatedObjectsForVersioning  == null &&
                 this.createdObjectsForVersioning == null)             
               {
                  if (versionRemoved)
                  {
                     versionRemoved = false;
                     super.preUpdate(event);
                     return;
                  }
               
                  updateVersion = true;
                  
                  // check if the version tracked attributes actually changed:
                  if (!isDirty())
                  {
                     updateVersion = false;
                     return;
                  }
                  
                  // A read-only object is logged and updateVersion is lowered, but the super call
                  // and the flush still run.
                  if(BusinessInteractionUtils.isReadOnly(this))
                  {
                     updateVersion = false;
                     BusinessInteractionUtils.logUpdateOnReadOnly(this);
                  }
                  super.preUpdate(event);
                  BusinessInteractionUtils.preStoreVersioned(this);
                  JpaEntityManager jpaEM = JpaHelper.getEntityManager(
                        getPersistenceManager());
                  // Flush order on update is deleted, then updated, then created, and each queue
                  // is nulled after use.
                  if(this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
                  {
                     for(Object o : this.deletedObjectsForVersioning)
                     {
                        jpaEM.remove(o);
                     }
                     this.deletedObjectsForVersioning = null;
                  }
                  if(this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
                  {
                     Iterator iter = this.updatedObjectsForVersioning.iterator();
                     while(iter.hasNext())
                     {
                        Object o = iter.next();
                        jpaEM.merge(o);
                     }
                     this.updatedObjectsForVersioning = null;
                  }
                  if(this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
                  {
                     Iterator iter = this.createdObjectsForVersioning.iterator();
                     while(iter.hasNext())
                     {
                        Object o = iter.next();
                        jpaEM.persist(o);
                     }
                     this.createdObjectsForVersioning = null;
                  }                  
                  updateVersion = false;
                  return;
               }
               super.preUpdate(event);
          } else return;
       } 
      
  }
   
   @Override
   public Network getNetworkConsumer()
   {
      // Each getter reads from biVersion when a version applies to the current business
      // interaction, and otherwise reads the entity's own field.
      if(BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getNetworkConsumer();
      }
      
      return super.getNetworkConsumer();
   }

   @Override
   public void setNetworkConsumer(Network networkConsumer)
   {
      // Each setter writes the entity field first, then mirrors the value onto biVersion, then
      // records the attribute name in dirtyFields. The name is recorded only when
      // updateDirtyFields is true and a business interaction is present.
      super.setNetworkConsumer(networkConsumer);
      
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setNetworkConsumer(networkConsumer);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("networkConsumer");
      }
   }

   @Override
   public java.util.Date getStateExpiry()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getStateExpiry();
      }
      
      return super.getStateExpiry();
   }

   @Override
   public void setStateExpiry(java.util.Date stateExpiry)
   {
      super.setStateExpiry(stateExpiry);
      
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setStateExpiry(stateExpiry);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("stateExpiry");
      }
   }

   @Override
   public java.util.Date getStartDate()
   {
      // getStartDate and getEndDate have no matching setter override here, so dates written
      // through the base setters are not mirrored onto biVersion.
      if(BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getStartDate();
      }
      
      return super.getStartDate();
   }

   @Override
   public java.util.Date getEndDate()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getEndDate();
      }
      
      return super.getEndDate();
   }

   @Override
   public AssignmentState getAdminState()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getAdminState();
      }
      
      return super.getAdminState();
   }

   @Override
   public void setAdminState(AssignmentState adminState)
   {
      super.setAdminState(adminState);
      
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setAdminState(adminState);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("adminState");
      }
   }

   @Override
   public ObjectState getObjectState()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getObjectState();
      }
      
      return super.getObjectState();
   }

   @Override
   public void setObjectState(ObjectState objectState)
   {
      super.setObjectState(objectState);
      
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setObjectState(objectState);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("objectState");
      }
   }
   
   @Override
   public oracle.communications.inventory.api.Activity getActivity()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
        return biVersion.getActivity();
      }
      return super.getActivity();
   }
   
   @Override
   public void setActivity(oracle.communications.inventory.api.Activity activity)
   {
      super.setActivity(activity);
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setActivity(activity);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("activity");
      }  
      
   }
   
   @Override
   public boolean getMaster()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
        return biVersion.getMaster();
      }
      return super.getMaster();
   }
   
   @Override
   public void setMaster(boolean master)
   {
      super.setMaster(master);
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setMaster(master);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("master");
      }
   }
   
   @Override
   public Date getCreatedDate()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
        return biVersion.getCreatedDate();
      }
      
      return super.getCreatedDate();
   }
   
   @Override
   public String getCreatedUser()
   {
      if(BusinessInteractionUtils.hasVersion(this))
      {
        return biVersion.getCreatedUser();
      }
      
      return super.getCreatedUser();
   }
   
   @Override
   public void setCreatedUser(String createdUser)
   {
      super.setCreatedUser(createdUser);
      if(BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setCreatedUser(createdUser);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
         this.dirtyFields.add("createdUser");
      }
   }
 
     
   @Override
   public CustomObjectAssignmentToNetworkVersionDAO getCurrentVersionObject()
   {
      // Unlike getVersionObject, this returns the cache as it stands without looking anything up.
      return biVersion; // this can be null, do not null check
   }
   

   @Override
   public CustomObjectAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted)
   {
      // With returnDeleted true, a cached version that is already deleted is returned as is;
      // otherwise the search below includes deleted versions.
      if(returnDeleted && this.biVersion != null  && isDeleted(biVersion))
      {
         return biVersion;                  
      }   
      // with returnDeleted, search through the BI's versions even if they are deleted
 
      return !returnDeleted ? getVersionObject() : getVersionObjectWithDeleted(returnDeleted);       
   }
   
   @Override
   public CustomObjectAssignmentToNetworkVersionDAO getVersionObject()
   {
      // Returns null when there is no user environment or it has no business interaction.
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if(env != null)
         bi = (BusinessInteraction)env.getBusinessInteraction();
      if(bi == null)
      {
         return null;
      }
      
      // The cached version is reused only if it is not deleted, belongs to a business interaction
      // with the same oid and has a positive entity id; otherwise the cache is cleared before the
      // scan.
      if(biVersion != null)
      {
         if (isDeleted(biVersion)){
            biVersion = null;
         }
         else
         {
            BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            if(previousBI != null && previousBI.getOid().equals(bi.getOid())
               && biVersion.getEntityId() > 0)
            {
               return biVersion;
            }
            else
            {
               biVersion = null;
            }
         }
      }
      
      // The scan skips deleted versions and takes the first version whose business interaction oid
      // matches. A version with no business interaction matches when its validFor start equals the
      // interaction's validFor end. For example, an interaction valid until date D matches an
      // interaction-less version starting at D.
      Collection<CustomObjectAssignmentToNetworkVersion> theVersions = this.getVersions();
      if(!Utils.isEmpty(this.getVersions())) 
    	  for(CustomObjectAssignmentToNetworkVersion version: theVersions)
          {
             if (isDeleted(version))
                continue;
             LifeCycleManaged lcm = (LifeCycleManaged)version;
             boolean found = false;
             BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
             TimePeriod tp = lcm.getValidFor();
             if(versionBI != null)
             {
                if(versionBI.getOid().equals(bi.getOid()))
                   found = true;             
             }
          
             else if( tp.getStartDate().equals(bi.getValidFor().getEndDate()))
             {
                found = true;
             }
             if(found)
             {
                // The match is cached in biVersion, so later calls in the same interaction return
                // it without scanning.
                biVersion = (CustomObjectAssignmentToNetworkVersionDAO)version;
                return biVersion;
             }
          }
      return null;
   }

   /**
    * 
    *  Description:   Looks up the version for the current business interaction,
    *                 including versions that are marked deleted.
    *
    * @param returnDeleted
    * @return the matching version, or null if none is found
    */
   private CustomObjectAssignmentToNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
   {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if(env != null)
         bi = (BusinessInteraction)env.getBusinessInteraction();
      if(bi == null)
         return null;
      if(biVersion != null)
      {
         // A deleted cached version is still discarded here; only the scan below includes deleted
         // versions.
         if (isDeleted(biVersion)){
            biVersion = null;
         }
         else
         {
            BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            if(previousBI != null && previousBI.getOid().equals(bi.getOid())
               && biVersion.getEntityId() > 0)
            {
               return biVersion;
            }
            else
            {
               biVersion = null;
            }
         }
      }
    
      Collection<CustomObjectAssignmentToNetworkVersion> theVersions = this.getVersions();
      // Same matching rules as getVersionObject, except deleted versions are not skipped, so the
      // first match may be a deleted one.
      if(!Utils.isEmpty(this.getVersions()))
    	  for(CustomObjectAssignmentToNetworkVersion version: theVersions)
           {
              LifeCycleManaged lcm = (LifeCycleManaged)version;
              boolean found = false;
              BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
              TimePeriod tp = lcm.getValidFor();              
              if(versionBI != null)
              {
                 if(versionBI.getOid().equals(bi.getOid()))
                    found = true;             
              }            
              else if( tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
                 found = true;
              
              if(found)
              {
                 biVersion = (CustomObjectAssignmentToNetworkVersionDAO)version;
                 return biVersion;
              }
           }      
      return null;
   } 
   
   @Override
   public CustomObjectAssignmentToNetworkVersionDAO getNonTransientVersionObject()
   {
      // Same scan as getVersionObject, but the biVersion cache is neither read nor updated.
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if(env != null)
         bi = (BusinessInteraction)env.getBusinessInteraction();
      if(bi == null)
         return null;
      Collection<CustomObjectAssignmentToNetworkVersion> theVersions = this.getVersions();
      if(!Utils.isEmpty(this.getVersions()))
    	  for(CustomObjectAssignmentToNetworkVersion version: theVersions)
           {
	          if (isDeleted(version))
	          {
	        	  continue;
	          }
              LifeCycleManaged lcm = (LifeCycleManaged)version;
              boolean found = false;
              BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
              TimePeriod tp = lcm.getValidFor();
              if(versionBI != null)
              {
                 if(versionBI.getOid().equals(bi.getOid()))
                    found = true;             
              }            
              else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
              {
                 found = true;
              }
              if(found)
              {
                 return (CustomObjectAssignmentToNetworkVersionDAO)version;
              }          
           }
      return null;
   }
   
   @Override
   public void setVersionObject(CustomObjectAssignmentToNetworkVersion version)
   {
      // The cast means only CustomObjectAssignmentToNetworkVersionDAO instances can be cached.
      this.biVersion = (CustomObjectAssignmentToNetworkVersionDAO)version;
   }
   
   @Override
   public void copyToVersionObject(Version versionObject)
   {
      // Both flags are set for the copy and must be reset on every exit, including the early
      // return below.
      setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);
      // A new version object receives the full copyTo; an existing one uses the two-argument
      // copyTo.
      if(isNew(versionObject))
      {
         this.copyTo((CustomObjectAssignmentToNetworkBaseDAO)versionObject);
      }
      else
      {
         this.copyTo((CustomObjectAssignmentToNetworkBaseDAO)versionObject, true);
      }
      
      
      // The network consumer is always copied to a new version; an existing version gets it only
      // when networkConsumer is among the dirty attribute names.
      if(isNew(versionObject))
      {
         ((CustomObjectAssignmentToNetworkBaseDAO)versionObject).setNetworkConsumer(getNetworkConsumer());
      }
      else
      {
         if(!isDirty())
         {
            versionObject.setIgnoreLifeCycleManaged(false);
            setIgnoreVersion(false);
            return;
         }
  
         java.util.Set<String> dirtySet = null;
         java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
         // The dirty names, including those recorded by the setters, are put into a map only to
         // look up networkConsumer.
         dirtySet = getDirtyAttributeNames(this);
         for (String dirtyAttribute : dirtySet) {
             dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
         if(dirtyMap.get("networkConsumer") != null)
            ((CustomObjectAssignmentToNetworkBaseDAO)versionObject).setNetworkConsumer(getNetworkConsumer());
      }
      versionObject.setIgnoreLifeCycleManaged(false);
      setIgnoreVersion(false);
   }

   @Override
   public void copyToVersionedObject(Versioned versioned) {
      ((CustomObjectAssignmentToNetworkDAO) versioned).setUpdateDirtyFields(false);
      this.setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);
      this.copyPrimitiveTypesTo((CustomObjectAssignmentToNetworkBaseDAO)versioned);
      
      // A non-null network consumer is passed through connect() before being set on the target; a
      // null one is copied as null.
      if (this.getNetworkConsumer() != null) {
         ((CustomObjectAssignmentToNetworkBaseDAO) versioned).setNetworkConsumer((Network) this.getNetworkConsumer().connect());
      } else {
         ((CustomObjectAssignmentToNetworkBaseDAO) versioned).setNetworkConsumer(getNetworkConsumer());
      }

      ((CustomObjectAssignmentToNetworkDAO) versioned).setUpdateDirtyFields(true);
      this.setIgnoreVersion(false);
      versioned.setIgnoreVersion(false);
  }

   @Override
   public boolean isIgnoreVersion()
   {
      return ignoreVersion;
   }

   @Override
   public void setIgnoreVersion(boolean ignoreVersion)
   {
      this.ignoreVersion = ignoreVersion;
   }

   public Collection getCreatedObjectsForVersioning() {
      return this.createdObjectsForVersioning;
   }

   @Override
   public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
      this.createdObjectsForVersioning = createdObjectsForVersioning;
   }

   public Collection getUpdatedObjectsForVersioning() {
      return this.updatedObjectsForVersioning;
   }

   @Override
   public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
      this.updatedObjectsForVersioning = updatedObjectsForVersioning;
   }

   public Collection getDeletedObjectsForVersioning() {
      return this.deletedObjectsForVersioning;
   }

   @Override
   public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
      this.deletedObjectsForVersioning = deletedObjectsForVersioning;
   }

   public boolean isVersionRemoved()
   {
      return versionRemoved;
   }

   public void setVersionRemoved(boolean versionRemoved)
   {
      this.versionRemoved = versionRemoved;
   }      

   /**
    * Codes set by the callbacks: 0 postLoad or not yet called, 1 preRemove, 2 prePersist(), 3
    * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
    */
   public int getCurrentLifeCycleStatus()
   {
      return lifeCycleStatus;
   }

   @Override
   public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      super.aboutToUpdate(event);
   }

   public void setIsForTransfer(Boolean isForTransfer)
   {
      this.isForTransfer = isForTransfer;
   }
   
   public Boolean isForTransfer()
   {
      return isForTransfer;
   }

   public void setUpdateDirtyFields(Boolean updateDirtyFields) {

      this.updateDirtyFields = updateDirtyFields;
   }

   @Override
   public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // Set after super.aboutToInsert so that this value replaces any value the superclass
      // assigned; it equals the discriminator value.
      this.entityClass = "CustomObjectAssignmentToNetworkDAO";
   }

   

}
