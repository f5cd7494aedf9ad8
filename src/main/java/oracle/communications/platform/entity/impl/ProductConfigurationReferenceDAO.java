/*
 * Persists a product configuration reference and routes its reads and writes through a
 * per-business-interaction version object when one applies. Getters for dates, users, state,
 * activity and the three references answer from the cached version biVersion when
 * BusinessInteractionUtils.hasVersion(this) holds. Setters write both the entity and that version,
 * and record attribute names in dirtyFields while a business interaction is active. Versions are
 * found by matching the current business interaction from UserEnvironmentFactory, and
 * copyToVersionObject and copyToVersionedObject move data between the entity and a version.
 * EclipseLink lifecycle callbacks stamp lifeCycleStatus, run
 * BusinessInteractionUtils.preStoreVersioned and flush queued created, updated and deleted objects
 * through the JPA entity manager.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.ProductConfigurationReferenceVersion;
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
 * With the instantiation copy policy, EclipseLink builds copies by creating a new instance and
 * copying mapped attributes, so transient fields such as dirtyFields start at their initializer
 * values in each copy; postMerge carries dirtyFields over for that reason.
 */
@InstantiationCopyPolicy
@Entity(name = "ProductConfigurationReference")
@Table(name = "ProductCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="ProductConfigurationReferenceDAO")
public class ProductConfigurationReferenceDAO extends ProductConfigurationReferenceBaseDAO
{
   private static final long serialVersionUID = 1L;

   /**
    * Cached version for the active business interaction. getVersionObject revalidates it against
    * the current interaction before reuse, while getCurrentVersionObject returns it as is. Being
    * transient, it is neither serialized nor mapped, so a newly built instance starts with it
    * null.
    */
   protected transient oracle.communications.platform.entity.impl.ProductConfigurationReferenceVersionDAO biVersion = null;
   /**
    * Set true around copies and disassociation so that versioning skips this object. Each place in
    * this class that sets it resets it to false afterwards, so the flag does not nest.
    */
   protected transient boolean ignoreVersion = false;
   /**
    * True while a save of this entity should update its version. It is set in prePersist and left
    * set there, and in preUpdate(DescriptorEvent) it is held only for the body of the versioning
    * path.
    */
   protected transient boolean updateVersion = false;
   protected transient boolean inPreUpdate = false;
   /**
    * One-shot flag. The next preUpdate(DescriptorEvent) that reaches its check clears it and runs
    * only the superclass callback, skipping preStoreVersioned and the queue flushes.
    */
   transient protected boolean versionRemoved = false;
   /**
    * Code of the last lifecycle callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3
    * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
    * getCurrentLifeCycleStatus.
    */
   protected transient int lifeCycleStatus = 0;
   /**
    * Objects queued for the version save. prePersist persists the created queue and merges the
    * updated queue, while preUpdate(DescriptorEvent) also removes the deleted queue. A flushed
    * queue is set to null, but an empty queue is left non-null, and any non-null queue makes
    * preUpdate(DescriptorEvent) skip its versioning path.
    */
   protected transient Collection createdObjectsForVersioning = null;
   protected transient Collection updatedObjectsForVersioning = null;
   protected transient Collection deletedObjectsForVersioning = null;
   protected transient Boolean isForTransfer = Boolean.FALSE;
   protected transient Boolean isForBICopyTo = Boolean.FALSE;

   /** Names of attributes changed through the setters while a business interaction is active */
   protected transient HashSet<String> dirtyFields = new HashSet<String>();

   /**
    * When false, the versioned setters stop adding names to dirtyFields. copyToVersionedObject
    * turns it off on the target during its copy so that copied values are not recorded as changes.
    */
   protected transient boolean updateDirtyFields = true;

   public ProductConfigurationReferenceDAO()
   {
       UserEnvironment env = null;
       // Each newly constructed instance starts with HIDE visibility.
       visibility = BusinessInteractionItemVisibility.HIDE;
   }

   /**
    * Adds the names recorded by the versioned setters to those the superclass reports, so
    * copyToVersionObject sees changes made during a business interaction. The union is built by
    * adding into the set returned by the superclass call.
    */
   @Override
   public Set<String> getDirtyAttributeNames(Persistent entity)
   {
      Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
      dirtyAttributeList.addAll(dirtyFields);
      return dirtyAttributeList;
   }

    @Override
    public void postLoad()
    {
        // A loaded instance starts with status 0 and no recorded setter changes, so names recorded
        // before the load do not reach the next version copy.
        lifeCycleStatus = 0;
        dirtyFields.clear();
    	super.postLoad();
    }

    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;
       if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Versioning is suppressed while the object is detached from its business interaction.
        // Only objects not in ACTIVE state are detached, and getObjectState may answer from the
        // version object rather than the entity.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }
    
    @Override
    public void prePersist()
    {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs before the queues are flushed, so objects queued before or during
        // it are persisted or merged in this same call. The deleted queue is not flushed here.
        BusinessInteractionUtils.preStoreVersioned(this); 
        updateVersion = true;
        // Queued objects go through the JPA entity manager wrapped around this entity's
        // persistence manager.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
            for (Object o : createdObjectsForVersioning)
            {
                jpaEM.persist(o);
            }
            // Nulling the queue after the flush keeps a later callback from persisting the same
            // objects again.
            createdObjectsForVersioning = null;
        }
        
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            for (Object o : updatedObjectsForVersioning)
            {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }             
        super.prePersist();
    }
    
    /**
     * Marks the call as in progress so that preUpdate(DescriptorEvent) skips
     * the versioning logic while the superclass callback runs.
     */
    @Override
    public void preUpdate()
    {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        // Reset after the superclass returns, so a preUpdate(DescriptorEvent) fired later in the
        // flush does run its versioning.
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        // The flag is set before the superclass callback runs, so that callback already sees it.
        this.useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6; 
        super.postMerge(event);
        // Adds the cached version back to the versions collection when it is missing, so scans
        // over getVersions find the same object biVersion points to. Nothing is added if either of
        // them is null.
        if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
        {
            getVersions().add(biVersion);
        }
        // The merge source must be this same class, or the cast throws ClassCastException. Its
        // recorded setter names are carried into this copy so the next copyToVersionObject still
        // sees them.
        ProductConfigurationReferenceDAO originalObject = (ProductConfigurationReferenceDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
        lifeCycleStatus = 4; 
    	super.prePersist(event);
    }
    
    @Override
    public void preUpdate(DescriptorEvent event)
    {
        lifeCycleStatus = 5;
    	// The body is skipped while preUpdate() is on the stack and for deleted objects.
    	if (!inPreUpdate && !isDeleted())
    	{	
    	    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            // Any non-null value under the unit of work's recalculateChangeSet property returns at
            // once, without even the superclass callback.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null)
            {
                return;
            }
    	    // Queues already set, even empty ones, mean only the superclass callback runs. The
    	    // flushes further down handle only objects queued later in this call.
    	    if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
    	    {
    	        super.preUpdate(event);
    	        return;
    	    }
            if(versionRemoved)
            {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
    		// updateVersion is true only for the rest of this call. An unchanged object returns
    		// just below with the flag cleared and without the superclass callback.
    		updateVersion = true;
                if(isDirty() == false)
                {
                    updateVersion = false;
                    return;
                }
    		// A read-only object is logged but still goes through the superclass callback and
    		// preStoreVersioned. updateVersion is cleared first, so preStoreVersioned runs with it
    		// false.
    		if (BusinessInteractionUtils.isReadOnly(this))
    		{
                    updateVersion = false;
    			BusinessInteractionUtils.logUpdateOnReadOnly(this);
    		}
    		// Every queue was null at the check above, so anything flushed below was queued after
    		// that check, for example during the superclass callback or preStoreVersioned.
    		super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);      
    		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());     
            // The order is removals, then merges, then persists. Each queue is nulled once
            // flushed, so a repeat callback does not flush it twice.
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
    		{
    		    for (Object o : deletedObjectsForVersioning)
    		    {
    		       jpaEM.remove(o);
    		    }
    		    deletedObjectsForVersioning = null;
    		}
    		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
    		{
    		    for (Object o : updatedObjectsForVersioning)
    		    {
    		        jpaEM.merge(o);
    		    }
    		    updatedObjectsForVersioning = null;
    		}
    		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
    		{
    		    for (Object o : createdObjectsForVersioning)
    		    {
    		        jpaEM.persist(o);
    		    }
    		    createdObjectsForVersioning = null;
    		}
                updateVersion = false;
    	}
    }

    @Override
    public Date getStartDate() 
    {
        // Getters of this kind answer from the cached version rather than the entity's own fields
        // whenever hasVersion holds. They rely on biVersion being non-null whenever hasVersion
        // returns true, since it is dereferenced directly.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() 
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    @Override
    public ConfigurationReferenceState getAdminState()
    {
        // Unlike the other getters here, admin state always comes from the entity itself, even
        // though setAdminState writes it to both the entity and the version.
        return super.getAdminState();
    }

    @Override
    public void setAdminState(ConfigurationReferenceState adminState)
    {
        // The entity is written first and then the cached version, so both hold the value. The
        // name is recorded only when tracking is on and UserEnvironmentFactory reports a business
        // interaction.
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

    @Override
    public ObjectState getObjectState()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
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

    @Override
    public Activity getActivity()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    @Override
    public void setActivity(Activity activity)
    {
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

    @Override
    public Date getLastModifiedDate()
    {
        // Audit values are read from the version when one applies. Among them, this class
        // overrides only setCreatedUser.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    @Override
    public String getLastModifiedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    @Override
    public Date getCreatedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser)
    {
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

    @Override
    public LogicalDevice getLogicalDevice()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLogicalDevice();
        }
        return super.getLogicalDevice();
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice)
    {
        super.setLogicalDevice(logicalDevice);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setLogicalDevice(logicalDevice);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            // The names recorded for the three references are the ones copyToVersionObject checks
            // before copying a reference to an existing version.
            dirtyFields.add("logicalDevice");
        }
    }

    @Override
    public Network getNetwork()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getNetwork();
        }
        return super.getNetwork();
    }

    @Override
    public void setNetwork(Network network)
    {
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

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLogicalDeviceAccount();
        }
        return super.getLogicalDeviceAccount();
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount)
    {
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

    @Override
    public ProductConfigurationReferenceVersionDAO getCurrentVersionObject() {
       // Returns the cache without checking it against the current business interaction or its
       // deleted state. getVersionObject is the checked lookup.
       return biVersion;
    }

    @Override
    public ProductConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted, a cached version that is deleted is returned as is. Otherwise the
        // lookup goes to getVersionObject, which skips deleted versions, or to
        // getVersionObjectWithDeleted, which scans them too.
        if(returnDeleted && biVersion != null && isDeleted(biVersion))
        {
            return biVersion;
        }
        if(!returnDeleted)
        {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }    
    
    @Override
    public ProductConfigurationReferenceVersionDAO getVersionObject()
    {
        // Without a user environment or business interaction there is no version to pick, and the
        // cache is left untouched.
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
        // The cache is reused only when it is not deleted, belongs to the same business
        // interaction by oid and has a positive entity id. Otherwise it is dropped, so a lookup
        // that finds nothing leaves biVersion null.
        if (biVersion != null)
        {
            if(isDeleted(biVersion))
            {
                biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                {
                    return biVersion;
                }
                else
                {
                    biVersion = null;
                }
            }
        }
        Collection<ProductConfigurationReferenceVersion> theVersions = getVersions();
        if(Utils.isEmpty(getVersions()))
        {
            return null;
        }
        for (ProductConfigurationReferenceVersion version : theVersions)
        {
            if(isDeleted(version))
            {
                continue;
            }
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();

            // A version tied to a business interaction matches by oid. A version with no
            // interaction matches when its valid-for start equals the end of the interaction's
            // valid-for period, for example a version starting at time T for an interaction valid
            // until T. The first match in iteration order wins and becomes the cache.
            if(versionBI != null)
            {
                if (versionBI.getOid().equals(bi.getOid()))
                {
                    found = true;
                }
            }
            else
            {
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
            }
            if (found)
            {
                biVersion = (ProductConfigurationReferenceVersionDAO)version;
                return biVersion;
            }
        }

        return null;
    }


     /**
      * Same lookup as getVersionObject except that deleted versions take part in the scan. A
      * deleted cache is still discarded at the top rather than returned.
      */
     private ProductConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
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
         if (biVersion != null)
         {
             if(isDeleted(biVersion))
             {
                 biVersion = null;
             }
             else
             {
                 BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                 if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                 {
                     return biVersion;
                 }
                 else
                 {
                    biVersion = null;
                 }
             }
         }
         Collection<ProductConfigurationReferenceVersion> theVersions = getVersions();
         if(Utils.isEmpty(getVersions()))
         {
              return null;
         }
         // deleted versions are included here
         for (ProductConfigurationReferenceVersion version : theVersions)
         {
             LifeCycleManaged lcm = (LifeCycleManaged)version;
             boolean found = false;
             BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

             TimePeriod tp = lcm.getValidFor();

             if(versionBI != null)
             {
                 if (versionBI.getOid().equals(bi.getOid()))
                 {
                    found = true;
                 }
             }
             else
             {
                 if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                 {
                      found = true;
                 }
             }
             if (found)
             {
                 biVersion = (ProductConfigurationReferenceVersionDAO)version;
                 return biVersion;
             }
         }
         return null;
     }

    @Override
    public ProductConfigurationReferenceVersionDAO getNonTransientVersionObject()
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
        Collection<ProductConfigurationReferenceVersion> theVersions = getVersions();
        if(Utils.isEmpty(getVersions()))
        {
            return null;
        }
        for (ProductConfigurationReferenceVersion version : theVersions)
        {
            if(isDeleted(version))
            {
                continue;
            }
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();
            if(versionBI != null)
            {
                if (versionBI.getOid().equals(bi.getOid()))
                {
                    found = true;
                }
            }
            else
            {
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
            }
            if (found)
            {
                return (ProductConfigurationReferenceVersionDAO)version;
            }
        }

        return null;
    }
    
    @Override
    public void setVersionObject(ProductConfigurationReferenceVersion version)
    {
        // Replaces the cache with no check. The cast requires a
        // ProductConfigurationReferenceVersionDAO, while null is accepted.
        biVersion = (ProductConfigurationReferenceVersionDAO)version;
    }
    
    @Override
    public void copyToVersionObject(Version versionObject)
    {
	    // Versioning on this entity and lifecycle handling on the target are switched off during
	    // the copy. Both flags are restored on each normal exit, including the early return below.
	    setIgnoreVersion(true);
	    versionObject.setIgnoreLifeCycleManaged(true);
    	// A new version gets a full copyTo plus all three references. An existing one gets copyTo
    	// with true and then only the references whose names are dirty.
    	if(isNew(versionObject))
    	{
    		copyTo((ProductConfigurationReferenceBaseDAO)versionObject);
    	}
    	else
    	{
    		copyTo((ProductConfigurationReferenceBaseDAO)versionObject, true);
    	}
	if(isNew(versionObject))
    	{
	    ((ProductConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
        ((ProductConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
        ((ProductConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        else
        {
           // An unchanged entity copies no references to an existing version and returns after
           // restoring the flags; without that restore, both flags would stay true.
           if(!isDirty())
           { 
               versionObject.setIgnoreLifeCycleManaged(false);
               setIgnoreVersion(false);
               return;
           }
           Set<String> dirtySet2 = null;    
           HashMap<String,String> dirtyMap2 = new HashMap<String, String>();
           // Dirty names come from getDirtyAttributeNames, which includes dirtyFields, and are put
           // into a map keyed and valued by name, so a lookup is non-null exactly when the name is
           // dirty. For example, if setNetwork ran under a business interaction and network is the
           // only dirty reference, only network is copied.
           dirtySet2 = this.getDirtyAttributeNames(this);
           for (String dirtyAttribute2 : dirtySet2)
           {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
           }
        // only the changed references are copied to an existing version
        if(dirtyMap2.get("logicalDevice") != null)
        {
           ((ProductConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
        }
        if(dirtyMap2.get("network") != null)
        {
           ((ProductConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
        }
        if(dirtyMap2.get("logicalDeviceAccount") != null)
        {
          ((ProductConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        }
	    versionObject.setIgnoreLifeCycleManaged(false);
	    setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        ((ProductConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);   
        // The target's dirty tracking is off for the copy, so values taken from this version are
        // not recorded as changes on the entity. Versioning is ignored on both sides until the
        // end, and the cast above requires the target to be this class.
        setIgnoreVersion(true);
	    versioned.setIgnoreVersion(true);
		// Plain attributes go through copyPrimitiveTypesTo. Each non-null reference is passed
		// through connect() before being set, and a null one is set as null.
		copyPrimitiveTypesTo((ProductConfigurationReferenceBaseDAO)versioned);
        if(getLogicalDevice() != null)
        {
        ((ProductConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
        }
        else
        {
            ((ProductConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
        }
        if(getNetwork() != null)
        {
           ((ProductConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
        }
        else
        {
           ((ProductConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
        }
        if(getLogicalDeviceAccount() != null)
        {
            ((ProductConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
        }
        else
        {
            ((ProductConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        ((ProductConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
	    versioned.setIgnoreVersion(false);
    }		

    @Override
    public boolean isIgnoreVersion(){
        return ignoreVersion;
    }
	
    @Override
    public void setIgnoreVersion (boolean ignoreVersion){
        this.ignoreVersion = ignoreVersion;
    }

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
    
    public boolean isVersionRemoved() 
    {
        return versionRemoved;
    }
    
    /**
     * Raised from outside this class to make the next preUpdate(DescriptorEvent) skip versioning
     * once.
     */
    public void setVersionRemoved(boolean versionRemoved) 
    {
        this.versionRemoved = versionRemoved;
    }
    
    /**
     * Returns the code stamped by the most recent lifecycle callback on this instance, or 0 after
     * a load or before any callback.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event) 
    {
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

    /** Control setting of dirty field per instance (this)
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    { this.updateDirtyFields = updateDirtyFields; }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // Assigned after the superclass callback returns, so entityClass ends up holding this
        // fixed name whatever that callback left in it.
        entityClass = "ProductConfigurationReferenceDAO";
    }
}
