/*
 * Adds business-interaction versioning to the party configuration reference entity built on
 * PartyConfigurationReferenceBaseDAO. When BusinessInteractionUtils.hasVersion reports a version,
 * most getters read from the cached version object in biVersion, and setters write to both the
 * entity and that version while recording the changed attribute name in dirtyFields. The
 * persistence callbacks prePersist() and preUpdate(DescriptorEvent) run
 * BusinessInteractionUtils.preStoreVersioned and then drain the queues of created, updated and
 * deleted version objects through the JPA entity manager, setting each queue back to null. The
 * version lookups find the version for the business interaction in the current user environment,
 * matching by its oid or, for versions without one, by dates, and cache the match in biVersion.
 * copyToVersionObject and copyToVersionedObject move values between the entity and a version while
 * ignoreVersion is held true.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PartyConfigurationReferenceVersion;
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
     * Represents key and attribute information regarding a group of related network elements.
     */
    @InstantiationCopyPolicy
    @Entity(name="PartyConfigurationReference")
    @Table(name="PartyCONFIGREF")
    @Customizer(InventoryCustomizer.class)
    @DiscriminatorValue(value="PartyConfigurationReferenceDAO")
    public class PartyConfigurationReferenceDAO extends PartyConfigurationReferenceBaseDAO {

    	private static final long serialVersionUID = 1L;
    
        /**
        * Transient reference to BI Version object
        */
        protected transient PartyConfigurationReferenceVersionDAO biVersion = null;
        /**
         * Held true by preRemove, copyToVersionObject and copyToVersionedObject while they work,
         * and reported through isIgnoreVersion.
         */
        protected transient boolean ignoreVersion = false;
        /**
         * Set true in prePersist() and in the dirty path of preUpdate(DescriptorEvent); that path
         * clears it again when the entity is not dirty, when it is read-only, and after the queues
         * are drained.
         */
        protected transient boolean updateVersion = false;
        /**
         * True only while the no-arg preUpdate runs the base preUpdate; preUpdate(DescriptorEvent)
         * does nothing while it is set.
         */
        protected transient boolean inPreUpdate = false;
        /**
         * One-shot flag: when it is set and all three queues are null, preUpdate(DescriptorEvent)
         * clears it and runs only the base update logic, skipping preStoreVersioned.
         */
        protected transient boolean versionRemoved = false;
        /**
         * Records the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3
         * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; read through
         * getCurrentLifeCycleStatus.
         */
        protected transient int lifeCycleStatus = 0;
        /**
         * Queues of objects waiting to be written; null means nothing is queued. Created objects
         * are persisted, updated ones merged and deleted ones removed, and each queue is reset to
         * null once drained.
         */
        protected transient Collection createdObjectsForVersioning = null;
        protected transient Collection updatedObjectsForVersioning = null;
        protected transient Collection deletedObjectsForVersioning = null;
        /**
         * Boolean wrapper, so setIsForTransfer can store null and isForTransfer then returns null.
         */
        protected transient Boolean isForTransfer = false;
        protected transient Boolean isForBICopyTo = false;
        /**
         * Names of attributes changed through the versioned setters while a business interaction
         * is active; added into getDirtyAttributeNames, cleared by postLoad and carried over from
         * the original object by postMerge.
         */
        protected transient java.util.HashSet<String> dirtyFields = 
                    new java.util.HashSet<String>();
        /**
         * When false, the versioned setters record no names; copyToVersionedObject turns it off on
         * the target for the length of its copy.
         */
        protected transient boolean updateDirtyFields = true;
        
    	/**
    	 * New instances start hidden from business-interaction views; biVersion stays null until a
    	 * lookup or setVersionObject fills it.
    	 */
    	public PartyConfigurationReferenceDAO ()
    	{
    		UserEnvironment env = null;
                visibility = BusinessInteractionItemVisibility.HIDE;
    	}

        /**
         * 
         * @return Set of names of all dirty attributes
        */
        @Override
        public Set<String> getDirtyAttributeNames(Persistent entity) {
            // Result is the base names plus the setter-recorded names, added into whatever set the
            // base returns; for example base {name} with dirtyFields {network} gives {name,
            // network}.
            Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
            dirtyAttributeList.addAll(dirtyFields);
            return dirtyAttributeList;
        }
         
        /**
         * Perform generic postLoad behavior and BI specific work.
         *
         */
        @Override
        public void postLoad()
        {
             // Cleared before the base postLoad runs, so a freshly loaded entity carries no
             // recorded setter changes into the next update.
             lifeCycleStatus =  0;
            dirtyFields.clear();
            super.postLoad();
        }

        @Override
        public void preRemove()
        {
            // A read-only entity is only logged here; the removal still goes ahead.
            lifeCycleStatus = 1;
            if(BusinessInteractionUtils.isReadOnly(this))
            {
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            
            // ignoreVersion is held true only around the disassociation and is reset before the
            // base preRemove runs.
            setIgnoreVersion(true);
            // Only objects whose state is not ACTIVE are detached from their business interaction;
            // getObjectState may read the version object here.
            if (!ObjectState.ACTIVE.equals(getObjectState())) 
            {    
                BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
            }
            setIgnoreVersion(false);
            super.preRemove();
        }
        
        /**
         * Perform generic prePersist behavior and BI specific work.
         *
         */
        @Override
        public void prePersist()
        {
             // A read-only entity is logged but still persisted.
             lifeCycleStatus =  2;
             if(BusinessInteractionUtils.isReadOnly(this))
             {
                 BusinessInteractionUtils.logUpdateOnReadOnly(this);
             }
            // Runs before the queues are drained. updateVersion is set after it and, unlike in
            // preUpdate(DescriptorEvent), is not reset by this method.
            BusinessInteractionUtils.preStoreVersioned(this);
            updateVersion = true;
            JpaEntityManager jpaEM = 
                    JpaHelper.getEntityManager(getPersistenceManager());
   
            
             // Created objects are persisted and updated ones merged, and each queue is set to
             // null so a later callback does not write them again; the deleted queue is left for
             // preUpdate(DescriptorEvent).
             if (createdObjectsForVersioning!= null && !createdObjectsForVersioning.isEmpty())
            {
                for (Object o : createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }            
            if (updatedObjectsForVersioning!= null && !updatedObjectsForVersioning.isEmpty())
            {
                for (Object o : updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }                    
            // The base prePersist runs after the queued version objects have been handed to the
            // entity manager.
            super.prePersist();
         }

        /**
         * Perform generic preUpdate behavior and BI specific work.
         *
         */
        @Override
        public void preUpdate()
        {
              lifeCycleStatus =  3;
              // Guards the base preUpdate so that preUpdate(DescriptorEvent), if it is reached
              // during that call, returns at once instead of storing versions twice.
              inPreUpdate = true;
              super.preUpdate();
              inPreUpdate = false;

        }
        
        @Override
        public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
                // useWrapper is set before the base postInsert runs, so the base sees the new
                // value.
                useWrapper = true;
                super.postInsert(event);
        }
        
        @Override
        public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        	lifeCycleStatus = 6;
                super.postMerge(event);
                // After the base merge, the cached version is added to the versions collection if
                // it is missing; nothing is added when either is null.
                if ( biVersion != null && getVersions() != null && !getVersions().contains(biVersion)){
                    getVersions().add(biVersion);
                }
                // preserve dirty fields from the original object.
                PartyConfigurationReferenceDAO originalObject = (PartyConfigurationReferenceDAO) event.getOriginalObject();
                // Names recorded by the setters on the object that was merged are copied onto this
                // instance, so they still reach getDirtyAttributeNames and copyToVersionObject
                // after the merge.
                dirtyFields.addAll(originalObject.dirtyFields);
        }
        
        @Override
        public void prePersist(DescriptorEvent event)
        {        
        	// Only records the status; all other work is left to the base prePersist(event).
        	lifeCycleStatus = 4;
                super.prePersist(event);
        }
        
        @Override
        public void preUpdate (DescriptorEvent event)
        {        
           lifeCycleStatus = 5;
           // Skipped entirely while the no-arg preUpdate is running or when the entity is deleted,
           // and then the base preUpdate(event) is not called either.
           if (!inPreUpdate && !isDeleted()) {
                /*
                 * Try to detect recalculateChangeSet event and if this is so,
                 * ignore it in preUpdate.
                 */
                org.eclipse.persistence.internal.sessions.UnitOfWorkImpl uow =
                    (org.eclipse.persistence.internal.sessions.UnitOfWorkImpl) event
                    .getSession();
                // Any non-null value under this session property ends the callback here without
                // calling the base preUpdate(event).
                Object flag = uow.getProperties().get("recalculateChangeSet");
                if (flag !=null) {
                    return;
                }
                // Version storage runs only when no queue is pending on entry; otherwise the else
                // branch runs just the base update logic.
                if ((null == deletedObjectsForVersioning) &&
                    (null == updatedObjectsForVersioning) &&
                    (null == createdObjectsForVersioning)) {
                    if (versionRemoved) {
                        versionRemoved = false;
                        super.preUpdate(event);
                        return;
                    } else {
                        // Provisionally true; an entity with no changes resets it and returns
                        // before the base preUpdate(event) and version storage.
                        updateVersion = true;
                        if (!isDirty()) {
                            updateVersion = false;
                            return;
                        }
                    }
                    // A read-only entity gets updateVersion cleared and a log entry, but its
                    // update and version storage still go ahead.
                    if(BusinessInteractionUtils.isReadOnly(this))
                    {
                        updateVersion = false;
                        BusinessInteractionUtils.logUpdateOnReadOnly(this);
                    }

                    super.preUpdate(event);
                    // preStoreVersioned runs after the base update logic. Because every queue was
                    // null on entry, anything drained below was queued during these two calls.
                    BusinessInteractionUtils.preStoreVersioned(this);
                    JpaEntityManager jpaEM = 
                            JpaHelper.getEntityManager(getPersistenceManager());
                    // Removals are drained first, then merges, then persists; each queue is set
                    // back to null after its loop.
                    if (deletedObjectsForVersioning!= null && !deletedObjectsForVersioning.isEmpty())
                    {
                        for (Object o : deletedObjectsForVersioning) {
                            jpaEM.remove(o);
                        }
                        deletedObjectsForVersioning = null;
                    }
                    if (updatedObjectsForVersioning!= null && !updatedObjectsForVersioning.isEmpty())
                    {
                        for (Object o : updatedObjectsForVersioning) {
                            jpaEM.merge(o);
                        }
                        updatedObjectsForVersioning = null;
                    }
                    if (createdObjectsForVersioning!= null && !createdObjectsForVersioning.isEmpty())
                    {
                        for (Object o : createdObjectsForVersioning) {
                            jpaEM.persist(o);
                        }
                        createdObjectsForVersioning = null;
                    }

                    // Reset once the queues are drained, so updateVersion is false after every
                    // path through this branch.
                    updateVersion = false;


                } else {
                    // Pending queues on entry mean the base update logic runs alone and the queues
                    // are left for prePersist() or a later update.
                    super.preUpdate(event);                    
                }
            }
        }        

 		/**
 		* Returns attribute startDate
 		*/
		@Override
		public java.util.Date getStartDate()
		{
		    // The getters below share one pattern: when a version exists, the value comes from the
		    // cached version object instead of the entity's own field.
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getStartDate();
		    }
                    return super.getStartDate();
		}

		/**
		* Returns attribute endDate
		*/
		@Override
		public java.util.Date getEndDate()
		{
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getEndDate();
		    }
                    return super.getEndDate();
		}

		/**
		* Returns attribute adminState
		*/
		@Override
		public ConfigurationReferenceState getAdminState()
		{
                    // Unlike the other getters, adminState is always read from the entity itself,
                    // even though setAdminState also writes it to the version.
                    return super.getAdminState();
		}

		/**
		* Update attribute adminState
		*/
		@Override
		public void setAdminState(ConfigurationReferenceState adminState)
		{
                        // Each setter writes the base field first, mirrors the value onto the
                        // version when one exists, and records the attribute name only if
                        // updateDirtyFields is on and a business interaction is active. For
                        // example, with a business interaction set, setAdminState(x) leaves
                        // "adminState" in dirtyFields.
                        super.setAdminState(adminState);
 		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setAdminState(adminState);
		    }
		    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		    {
                        dirtyFields.add("adminState");
		    }
		}

		/**
		* Returns attribute objectState
		*/
		@Override
		public ObjectState getObjectState()
		{
                    // preRemove reads this to decide whether to detach the entity from its
                    // business interaction, so the version's state takes precedence there.
                    if (BusinessInteractionUtils.hasVersion(this))
                    {
                        return biVersion.getObjectState();
                    }
                    return super.getObjectState();
		}

		/**
		* Update attribute objectState
		*/
		@Override
		public void setObjectState(ObjectState objectState)
		{
                        // The version copy is updated after the base field, so a version that
                        // exists ends up with the same state as the entity.
                        super.setObjectState(objectState);
    		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setObjectState(objectState);
		    }
                    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
                    {
                        dirtyFields.add("objectState");
                     }
		}

                /**
		* Returns attribute activity
		*/
		@Override
		public Activity getActivity()
		{
                    // Reads the version's activity when a version exists, otherwise the entity's
                    // own.
                    if (BusinessInteractionUtils.hasVersion(this))
                    {
                        return biVersion.getActivity();
                    }
                    return super.getActivity();
		}
		
		/**
		* Update attribute activity
		*/
		@Override
		public void setActivity(Activity activity)
		{
	            // Same pattern as setAdminState: base field, then the version, then the name
	            // "activity" is recorded.
	            super.setActivity(activity);
	            if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setActivity(activity);
		    }
	            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
	            {
	                dirtyFields.add("activity");
	            }
		}
 		/**
 		* Returns attribute lastModifiedDate
 		*/
		@Override
		public java.util.Date getLastModifiedDate()
		{
		    // The audit fields lastModifiedDate, lastModifiedUser, createdDate and createdUser all
		    // come from the version when one exists.
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getLastModifiedDate();
		    }
                    return super.getLastModifiedDate();
		}

		/**
		* Returns attribute lastModifiedUser
		*/
		@Override
		public String getLastModifiedUser()
		{
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getLastModifiedUser();
		    }
                    return super.getLastModifiedUser();
		}

		/**
		* Returns attribute createdDate
		*/
		@Override
		public java.util.Date getCreatedDate()
		{
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getCreatedDate();
		    }
                    return super.getCreatedDate();
		}

		/**
		* Returns attribute createdUser
		*/
		@Override
		public String getCreatedUser()
		{
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getCreatedUser();
		    }
                    return super.getCreatedUser();
		}

		/**
		* Update attribute createdUser
		*/
		@Override
		public void setCreatedUser(String createdUser)
		{
                  // Only createdUser among the audit fields has a versioned setter here; it
                  // follows the same three-step pattern.
                  super.setCreatedUser(createdUser);
 		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setCreatedUser(createdUser);
		    }
		    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		    {
		        dirtyFields.add("createdUser");
		    }
		}

		
		/**
		* Returns attribute logicalDevice
		*/
		@Override
		public LogicalDevice getLogicalDevice()
		{
		    // References are also read from the version when one exists, so a caller may see a
		    // different device than the entity's own field holds.
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getLogicalDevice();
		    }
                    return super.getLogicalDevice();
		}

		/**
		* Update attribute logicalDevice
		*/
		@Override
		public void setLogicalDevice(LogicalDevice logicalDevice)
		{
    		    // The name "logicalDevice" recorded here is what lets copyToVersionObject copy
    		    // this reference to an existing version.
    		    super.setLogicalDevice(logicalDevice);
    		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setLogicalDevice(logicalDevice);
		    }
		    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		    {
		        dirtyFields.add("logicalDevice");
		    }
		}

		
		/**
		* Returns attribute network
		*/
		@Override
		public Network getNetwork()
		{
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getNetwork();
		    }
                    return super.getNetwork();
		}

		/**
		* Update attribute network
		*/
		@Override
		public void setNetwork(Network network)
		{
		      // The name "network" is recorded for copyToVersionObject in the same way.
		      super.setNetwork(network);
    		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setNetwork(network);
		    }
		    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		    {
		        dirtyFields.add("network");
		    }
		}

		
		/**
		* Returns attribute logicalDeviceAccount
		*/
		@Override
		public LogicalDeviceAccount getLogicalDeviceAccount()
		{
		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        return biVersion.getLogicalDeviceAccount();
		    }
                    return super.getLogicalDeviceAccount();
		}

		/**
		* Update attribute logicalDeviceAccount
		*/
		@Override
		public void setLogicalDeviceAccount(
                    LogicalDeviceAccount logicalDeviceAccount)
		{
    		      // The name "logicalDeviceAccount" is recorded for copyToVersionObject in the
    		      // same way.
    		      super.setLogicalDeviceAccount(logicalDeviceAccount);
 		    if (BusinessInteractionUtils.hasVersion(this))
		    {
		        biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		    }
		    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		    {
		        dirtyFields.add("logicalDeviceAccount");
		    }
		}

		
        /**
         * returns version object directly associated to this object
         */
        @Override
        public PartyConfigurationReferenceVersionDAO getCurrentVersionObject() 
        {
            // Returns the cached version as it stands, with no lookup; it is null until a lookup
            // or setVersionObject fills it.
            return biVersion;
        }
        /*
        * make sure to use the version object if this a business interaction based instance.
        */
       @Override
       public PartyConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
       {
             // When deleted versions are requested and the cached version is itself deleted, it is
             // returned without any lookup.
             if (returnDeleted && biVersion != null && isDeleted(biVersion))
            {
                return biVersion;
            }
                
           // Without deleted versions the normal lookup runs, which skips deleted versions while
           // scanning.
           if (!returnDeleted)
           {
               return getVersionObject();
           }
           // Otherwise the lookup runs with deleted versions allowed to match during the scan.
           return getVersionObjectWithDeleted(returnDeleted);
       }
    /*
    * make sure to use the version object if this a business interaction based instance.
    */
       @Override
       public PartyConfigurationReferenceVersionDAO getVersionObject()
       {
          // Returns null when there is no user environment or no business interaction in it,
          // leaving biVersion untouched.
          UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
          BusinessInteraction bi = null;
          if (env != null)
          {
            bi = (BusinessInteraction)env.getBusinessInteraction();
            
          }
          if (bi == null)
          {
             return null;
          }
           // The cached version is reused only if it is not deleted, belongs to the same business
           // interaction by oid and has a positive entity id; in every other case the cache is
           // cleared.
           if (biVersion != null)
           {
               if  (isDeleted(biVersion))
               {
                   biVersion = null;
               }
               else
               {
                    BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                    if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                            && biVersion.getEntityId() > 0)
                    {
                        return biVersion;
                    }
                        biVersion = null;
                }

        }
        // Scans the versions, skipping deleted ones, and caches and returns the first match.
        Collection<PartyConfigurationReferenceVersion> theVersions = getVersions();
          if (!Utils.isEmpty(getVersions()))
            {
            for (PartyConfigurationReferenceVersion version : theVersions) 
            {
                if(isDeleted(version))
                {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version with a business interaction matches on equal oid. One without a
                // business interaction matches when its validFor start equals the current
                // interaction's validFor end: an interaction ending at T matches a version
                // starting at T.
                if (versionBI != null)
                {
                     if (versionBI.getOid().equals(bi.getOid()))
                     {
                        found = true;
                     }
                }
                //a version without a business interaction is matched by its start date
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
                
                if (found)
                {
                     biVersion = (PartyConfigurationReferenceVersionDAO)version;
                     return biVersion;
                }

            }
          
            
        }
        // Reached when no version matches; the cache may already have been cleared above, so
        // getCurrentVersionObject then also returns null.
        return null;
            
       }
      /**
       * Follows the same steps as getVersionObject, but the scan does not skip deleted versions; a
       * deleted cached version is still discarded before the scan.
       */
      private PartyConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
       {
          UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
          BusinessInteraction bi = null;
          if (env != null)
          {
            bi = (BusinessInteraction)env.getBusinessInteraction();
            
          }
          if (bi == null)
          {
             return null;
          }
           // The same cache check as getVersionObject: reuse only for the same business
           // interaction oid and a positive entity id.
           if (biVersion != null)
           {
               if  (isDeleted(biVersion))
               {
                   biVersion = null;
               }
               else
               {
                    BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                    if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                            && biVersion.getEntityId() > 0)
                    {
                        return biVersion;
                    }
                        biVersion = null;
                }

        }
        // Any version, deleted or not, can match here on oid or on dates, and the match is cached
        // in biVersion.
        Collection<PartyConfigurationReferenceVersion> theVersions = getVersions();
          if (!Utils.isEmpty(getVersions()))
            {
            for (PartyConfigurationReferenceVersion version : theVersions) 
            {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                     if (versionBI.getOid().equals(bi.getOid()))
                     {
                        found = true;
                     }
                }
                //a version without a business interaction is matched by its start date
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
                
                if (found)
                {
                     biVersion = (PartyConfigurationReferenceVersionDAO)version;
                     return biVersion;
                }

            }
          
            
        }
        return null;
            
       }

        @Override 
       /*
        Get Version that could be non-Transient(has an Entity ID)
       */
       public  PartyConfigurationReferenceVersionDAO getNonTransientVersionObject()
        {
           // Uses the same environment check and matching rules as getVersionObject, but never
           // reads or writes biVersion and does not require a positive entity id.
           UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
           BusinessInteraction bi = null;
           if (env != null)
           {

             bi = (BusinessInteraction)env.getBusinessInteraction();

           }
           if (bi == null)
           {
              return null;
           }

         // Deleted versions are skipped; the first match is returned directly. An empty or null
         // versions collection returns null.
         Collection<PartyConfigurationReferenceVersion> theVersions = getVersions();
           if (!Utils.isEmpty(getVersions()))
             {
             for (PartyConfigurationReferenceVersion version : theVersions) 
             {
                if(isDeleted(version))
                {
                    continue;
                }
                 LifeCycleManaged lcm = (LifeCycleManaged)version;
                 boolean found = false;
                 BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                 TimePeriod tp = lcm.getValidFor();
                 if (versionBI != null)
                 {
                      if (versionBI.getOid().equals(bi.getOid()))
                      {
                         found = true;
                      }
                 }
                 //a version without a business interaction is matched by its start date
                 else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                 {
                     found = true;
                 }

                 if (found)
                 {
                      return  (PartyConfigurationReferenceVersionDAO)version;
                 }

             }
           }
           else
           {
               return null;
           }
         return null;
       }

    @Override
    /**
     * @param version object
     */
    public void setVersionObject(PartyConfigurationReferenceVersion version)
    {
        // The cast means any implementation other than PartyConfigurationReferenceVersionDAO fails
        // with a ClassCastException.
        biVersion = (PartyConfigurationReferenceVersionDAO) version;
    }

        /**
         * copies values from specific instance to version object.
         *
         * @param versionObject 
         */
        @Override
        public void copyToVersionObject(Version versionObject)
        {
            // Both flags are held true for the whole copy and are restored on both exit paths
            // below.
            setIgnoreVersion(true);
            versionObject.setIgnoreLifeCycleManaged(true);

            // A new version gets the full copyTo; an existing one gets copyTo with the extra true
            // argument.
            if (isNew(versionObject))
            {
                copyTo((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject);
            }
            else
            {
                copyTo((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject, true);
            }
            
            // A new version receives all three references no matter which of them are dirty.
            if (isNew(versionObject))
            {
                // Copy the reference attributes.
				((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
				((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
				((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
				
            }
            else
            {
            	//Nothing more to copy when no attribute of this entity is dirty.
            	if (isDirty() == false)
            	{
            		// The flags are restored before this early return, so neither stays set when
            		// an existing version is left unchanged.
            		versionObject.setIgnoreLifeCycleManaged(false);
            		setIgnoreVersion(false);
            		return;
            	}
            	
            	Set<String> dirtySet = null;
                // Dirty names are keyed by themselves, so a lookup by name tests membership.
                HashMap<String, String> dirtyMap = new HashMap<String, String>();
                dirtySet = getDirtyAttributeNames(this);
             
                for (String dirtyAttribute  : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }

            	// Copy the dirty reference attributes.
  				if (dirtyMap.get("logicalDevice") != null) ((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
				if (dirtyMap.get("network") != null) ((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
				if (dirtyMap.get("logicalDeviceAccount") != null) ((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
            }
            versionObject.setIgnoreLifeCycleManaged(false);
            setIgnoreVersion(false);
        }


        @Override
        public void copyToVersionedObject( Versioned versioned)
        {
                ((PartyConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
            setIgnoreVersion(true);                
                versioned.setIgnoreVersion(true);

                //Copy the simple types; references are connected.

                copyPrimitiveTypesTo((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned);
                                
				// Each reference is copied as the object returned by connect(); a null reference
				// is copied as null.
				if (getLogicalDevice() != null)
                    ((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
				else
					((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
				
				if (getNetwork() != null)
                    ((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
				else
					((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
				
				if (getLogicalDeviceAccount() != null)
                    ((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
				else
					((oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
				

                ((PartyConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);                
                // Both objects leave ignoreVersion false; if a copy step throws, the flags stay as
                // set above.
                setIgnoreVersion(false);                
                versioned.setIgnoreVersion(false);
        }
         
        /*
         @see
         oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO#isIgnoreVersion()
       */
            @Override
            public boolean isIgnoreVersion() {
                // True only while one of the methods above holds it.
                return ignoreVersion;
            }

        /*
            @see
            oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO#setIgnoreVersion(boolean)
        */
        @Override
        public void setIgnoreVersion(boolean ignoreVersion) {
                this.ignoreVersion = ignoreVersion;
            }
        /**
         * Returns the live queue field, not a copy, and null once the queue has been drained.
         */
        public Collection getCreatedObjectsForVersioning() {
            return createdObjectsForVersioning;
        }

        /*
           @see
           oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO#setCreatedObjectsForVersioning(Collection)
        */
        @Override
        public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
            // prePersist() and preUpdate(DescriptorEvent) drain this queue and set it back to
            // null.
            this.createdObjectsForVersioning = createdObjectsForVersioning;
           
        }
        public Collection getUpdatedObjectsForVersioning() {
            return updatedObjectsForVersioning;
        }

        /*
           @see
           oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO#setUpdatedObjectsForVersioning(Collection)
        */
        @Override
        public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
            // Drained by both prePersist() and preUpdate(DescriptorEvent).
            this.updatedObjectsForVersioning = updatedObjectsForVersioning;
           
        }

        public Collection getDeletedObjectsForVersioning() {
            return deletedObjectsForVersioning;
        }

        /*
           @see
           oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO#setDeletedObjectsForVersioning(Collection)
        */
        @Override
        public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
            // Drained only by preUpdate(DescriptorEvent), where removals run before merges and
            // persists.
            this.deletedObjectsForVersioning = deletedObjectsForVersioning;
           
        }

        /**
         * Cleared by preUpdate(DescriptorEvent) the first time it runs with all queues null.
         */
        public boolean isVersionRemoved() {
            return versionRemoved;
        }

        public void setVersionRemoved(boolean versionRemoved) {
            this.versionRemoved = versionRemoved;
        }
        /**
         * Returns the code of the last callback run, as listed on the lifeCycleStatus field.
         */
        public int getCurrentLifeCycleStatus() {
            return lifeCycleStatus;
        }

         @Override
         public void aboutToUpdate(DescriptorEvent event) {
            // Adds nothing to the base behaviour.
            super.aboutToUpdate(event);          
         }
        public void setIsForTransfer(Boolean isForTransfer) {
            this.isForTransfer = isForTransfer;
        }
        
        public Boolean isForTransfer() {
            return this.isForTransfer;
        }
         
        /**
         * The value is unboxed into the primitive field that the versioned setters check.
         */
        public void setUpdateDirtyFields(Boolean updateDirtyFields) {
            this.updateDirtyFields = updateDirtyFields;
        }

        @Override
        public void aboutToInsert(DescriptorEvent event)
        {
            super.aboutToInsert(event);
            // Set after the base aboutToInsert, so it replaces any value the base assigned during
            // that call.
            entityClass = "PartyConfigurationReferenceDAO";
        }
}
