/*
 * Persists a configuration reference tied to business interactions, and keeps its base fields and
 * a per-interaction version object in step. Getters for dates, users, states, activity and the
 * device, network and account references read from the cached biVersion when
 * BusinessInteractionUtils.hasVersion reports a version, and otherwise from the base entity.
 * Setters write to both, and record the attribute name in dirtyFields while a business interaction
 * is active. The persistence callbacks store a numeric lifecycle status, flush the queued created,
 * updated and deleted objects through the JPA entity manager, and feed dirtyFields into the
 * dirty-attribute set. copyToVersionObject reads that set when it copies changed references into
 * an existing version.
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
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

@Customizer (InventoryCustomizer.class)
@Entity (name="BusinessInteractionConfigurationReference")
@Table (name="BusinessInteractionCONFIGREF")
@DiscriminatorValue ("BusinessInteractionConfigurationReferenceDAO")
@InstantiationCopyPolicy
public class BusinessInteractionConfigurationReferenceDAO extends BusinessInteractionConfigurationReferenceBaseDAO
{
	private static final long serialVersionUID = 1L;
	
	// Version object that matched the current business interaction. getVersionObject and
	// getVersionObjectWithDeleted fill it, and they clear it when it is deleted or belongs to
	// another interaction. setVersionObject also sets it. The versioned getters and setters read
	// it directly once hasVersion succeeds.
	protected transient BusinessInteractionConfigurationReferenceVersionDAO biVersion = null;
	// Set true only for the length of a copy or of the disassociation in preRemove, then set back
	// to false.
	protected transient boolean ignoreVersion = false;
	// Set true by prePersist() and by the versioning path of preUpdate(event), and reset there on
	// the early exits and after the flush.
	protected transient boolean updateVersion = false;
	// True only while preUpdate() is inside super.preUpdate(), so preUpdate(event) returns at once
	// if it is reached during that call.
	protected transient boolean inPreUpdate = false;
	// One-shot flag: the next preUpdate(event) that gets past its early exits clears it, runs only
	// super.preUpdate(event) and skips the versioning work.
	protected transient boolean versionRemoved = false;
	
	// Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;
	
	// Queued objects that the callbacks hand to the entity manager (persist, merge, remove) and
	// then set to null. preUpdate(event) treats any non-null collection, even an empty one, as
	// pending and skips its own version update.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	
	// Names of attributes changed through the versioned setters while a business interaction was
	// active. They are added to getDirtyAttributeNames, cleared on postLoad and carried over in
	// postMerge.
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	// copyToVersionedObject turns this off on the target so that copied values are not recorded as
	// user changes.
	protected transient boolean updateDirtyFields = true;

    public BusinessInteractionConfigurationReferenceDAO()
    {
	    UserEnvironment env = null;
	    
    	// New instances start hidden.
    	this.visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    // Returns the names reported by super with dirtyFields added into that same set. Being a Set,
    // a name reported by both sources appears once.
    @Override
   public Set<String> getDirtyAttributeNames (Persistent entity)
   {
	   Set<String> dirtyAttributeList;
	   
	   dirtyAttributeList = super.getDirtyAttributeNames (entity);
	   dirtyAttributeList.addAll (dirtyFields);
	   
	   return dirtyAttributeList;
   }
   
		   
	@Override
	public void postLoad ()
	{
		// Resetting the status and clearing the recorded names before super runs means a freshly
		// loaded object reports no changes made through this class.
		this.lifeCycleStatus = 0;
		
		this.dirtyFields.clear ();
		
		super.postLoad ();
	}
	
	// A read-only object is only logged and is still removed. Disassociation from the business
	// interaction happens only when the object state, which may come from the version, is not
	// ACTIVE.
	@Override
	public void preRemove ()
	{						
		this.lifeCycleStatus = 1;
		
		if (BusinessInteractionUtils.isReadOnly (this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly (this);
		}
				
		// ignoreVersion stays true only for the length of the disassociation call.
		this.setIgnoreVersion (true);
		
		if (!ObjectState.ACTIVE.equals (this.getObjectState ()))
		{
			BusinessInteractionUtils.disassociateWithBusinessInteraction (this);
		}
		
		this.setIgnoreVersion (false);
		
		super.preRemove ();
	}
	
    // Order matters: preStoreVersioned runs first and may queue objects. Queued creations are then
    // persisted and queued updates merged, and each collection is set to null only if it was
    // non-empty. Queued deletions are not processed here. updateVersion stays true after this
    // method.
    @Override
   public void prePersist ()
   {
       this.lifeCycleStatus = 2;
       
       if (BusinessInteractionUtils.isReadOnly (this))
       {
           BusinessInteractionUtils.logUpdateOnReadOnly (this);
       }
       
       BusinessInteractionUtils.preStoreVersioned (this);
       
       this.updateVersion = true;
       
       JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
 	    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
 	    	for (Object o : createdObjectsForVersioning) {
 	    		jpaEM.persist(o);
 	    	}
 	    	this.createdObjectsForVersioning = null;
 	    }
	 	    
 	    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
 	    	for (Object o : this.updatedObjectsForVersioning) {
 	    		jpaEM.merge(o);
 	    	}
 	    	this.updatedObjectsForVersioning = null;
 	    }
       
       super.prePersist ();
       
   }

   @Override
  public void preUpdate ()
  {    
	  this.lifeCycleStatus = 3;
      
      // The flag brackets the super call so that preUpdate(event), if triggered inside it, exits
      // at its first check.
      this.inPreUpdate = true;
      
      super.preUpdate ();
	   
      this.inPreUpdate = false;
  }
   
   @Override
   public void postInsert (DescriptorEvent event)
   {
       // useWrapper is switched on before the superclass handles the insert.
       this.useWrapper = true;

       super.postInsert (event);

   }
   
   // After the merge, biVersion is put back into the versions collection if that collection exists
   // and lacks it. dirtyFields from the original object are then copied in, so the merged copy
   // still reports the same changed attributes. The cast requires the event's original object to
   // be of this class.
   @Override
   public void postMerge (DescriptorEvent event)
   {
	  this.lifeCycleStatus = 6;
	  
      super.postMerge (event);
      
      if (this.biVersion != null && this.getVersions () != null && !this.getVersions ().contains (this.biVersion))
      {
    	 this.getVersions ().add (this.biVersion);
      }
      
      // Carry over the dirty fields recorded on the original object
      BusinessInteractionConfigurationReferenceDAO originalObject = (BusinessInteractionConfigurationReferenceDAO) event.getOriginalObject ();
      dirtyFields.addAll (originalObject.dirtyFields);
   }
   
   @Override
   public void prePersist (DescriptorEvent event)
   {
	  this.lifeCycleStatus = 4;
	  
      super.prePersist (event);
   }
   
   
   // Early exits, in order: inside preUpdate(), already deleted, or any non-null
   // "recalculateChangeSet" property on the unit of work. If no objects are queued, a pending
   // versionRemoved is cleared and super runs alone. A clean object returns without calling super.
   // Otherwise super runs and then the versioning work follows. If anything is already queued,
   // only super runs and nothing is flushed.
   @Override
   public void preUpdate (DescriptorEvent event)
   {
	  this.lifeCycleStatus = 5;
	  
      if (this.inPreUpdate || this.isDeleted ())
    	  return;

       // Nothing to do while the change set is being recalculated
       UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
       Object flag = uow.getProperties().get("recalculateChangeSet");
       if(flag != null) return;
       
       // Example: if updatedObjectsForVersioning is an empty list, this is false, the else branch
       // runs, and the list is left in place.
       boolean canUpdateVersion = (this.deletedObjectsForVersioning == null &&
    		   this.updatedObjectsForVersioning == null && this.createdObjectsForVersioning == null);
       
       if (canUpdateVersion)
       {
    	   if (this.versionRemoved)
    	   {
    		   this.versionRemoved = false;
    		   super.preUpdate (event);
    		   return;
    	   }
    	   
    	   this.updateVersion = true;
    	   
    	   // A clean object returns here without calling super.preUpdate(event).
    	   if (!this.isDirty ())
    	   {
    		   this.updateVersion = false;
    		   return;
    	   }
    	   
           // A read-only object is logged and updateVersion is turned off, but the update and the
           // version store still go ahead.
           if (BusinessInteractionUtils.isReadOnly (this))
           {
        	   this.updateVersion = false;
               BusinessInteractionUtils.logUpdateOnReadOnly (this);
           }
           
           // updating the original object
           super.preUpdate(event);
       }
       else 
       {
    	   super.preUpdate (event);
    	   return;
       }
       
      
		// On this path all three queues were null at the check, so the loops below find work only
		// if a call made after the check, such as this one, has filled them. Deletions are removed
		// first, then updates are merged and creations persisted, which differs from the order in
		// prePersist().
		BusinessInteractionUtils.preStoreVersioned (this);
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		 if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
		    	for (Object o : this.deletedObjectsForVersioning) {
		    		jpaEM.remove(o);
		    	}
		    	this.deletedObjectsForVersioning = null;
		 }
		   
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
		    	for (Object o : this.updatedObjectsForVersioning) {
		    		jpaEM.merge(o);
		    	}
		    	this.updatedObjectsForVersioning = null;
		 }
		    
		 if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
		    	for (Object o : createdObjectsForVersioning) {
		    		 jpaEM.persist(o);
		    	}
		    	this.createdObjectsForVersioning = null;
		  }
		  
		 this.updateVersion = false;
   }

    // This and the getters below read biVersion directly rather than calling getVersionObject, so
    // they rely on hasVersion having set or confirmed the cache.
    @Override
    public Date getStartDate ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getStartDate ();
        }
        
        return super.getStartDate ();
    }
    
    
    @Override
    public Date getEndDate ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getEndDate ();
        }
        
        return super.getEndDate ();
    }
    
  
    
    // Unlike the other versioned getters, this always returns the base value, even when a version
    // exists. setAdminState writes both.
    @Override
    public ConfigurationReferenceState getAdminState ()
    {
        return super.getAdminState ();
    }

    
    // Writes the base value first, then the version's value. "adminState" is recorded only when
    // dirty tracking is on and UserEnvironmentFactory returns a business interaction.
    @Override
    public void setAdminState (ConfigurationReferenceState adminState)
    {
        super.setAdminState (adminState);
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setAdminState (adminState);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("adminState");
        }
    }
    
    
    @Override
    public ObjectState getObjectState ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getObjectState ();
        }
        
        return super.getObjectState ();
    }
    
 
    @Override
    public void setObjectState (ObjectState objectState)
    {
        // Same pattern as setAdminState: base value, then the version if one exists, then the
        // dirty name.
        super.setObjectState (objectState);
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setObjectState (objectState);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("objectState");
        }
    }
    
    @Override
    public Activity getActivity ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getActivity ();
        }
        
        return super.getActivity ();
    }
    
    
    @Override
    public void setActivity (Activity activity)
    {
    	// The base value is always set. The version is updated too when one exists.
    	super.setActivity (activity);
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setActivity (activity);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("activity");
        }
    }
    
    
    @Override
    public Date getLastModifiedDate ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getLastModifiedDate ();
        }
        
        return super.getLastModifiedDate ();
    }
    
    
    @Override
    public String getLastModifiedUser ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getLastModifiedUser ();
        }
        
        return super.getLastModifiedUser ();
    }

    @Override
    public Date getCreatedDate ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getCreatedDate ();
        }
        
        return super.getCreatedDate ();
    }

    
    @Override
    public String getCreatedUser ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getCreatedUser ();
        }
        
        return super.getCreatedUser ();
    }
    
    // The recorded "createdUser" name only adds to the dirty set, since copyToVersionObject checks
    // just the three reference names.
    @Override
    public void setCreatedUser (String createdUser)
    {
        super.setCreatedUser (createdUser);
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setCreatedUser (createdUser);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("createdUser");
        }
    }

    
    @Override
    public LogicalDevice getLogicalDevice ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getLogicalDevice ();
        }
        
        return super.getLogicalDevice ();
    }
    
    // The "logicalDevice" name recorded here makes copyToVersionObject copy the device into an
    // existing version.
    @Override
    public void setLogicalDevice (LogicalDevice logicalDevice)
    {    	
        super.setLogicalDevice (logicalDevice);
        
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setLogicalDevice (logicalDevice);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("logicalDevice");
        }
    }

    
    @Override
    public Network getNetwork ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getNetwork ();
        }
        
        return super.getNetwork ();
    }
    

    // The "network" name recorded here makes copyToVersionObject copy the network into an existing
    // version.
    @Override
    public void setNetwork (Network network)
    {
    	
        super.setNetwork (network);
        
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setNetwork (network);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("network");
        }
    }

    
    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount ()
    {
        if (BusinessInteractionUtils.hasVersion (this))
        {
            return this.biVersion.getLogicalDeviceAccount ();
        }
        
        return super.getLogicalDeviceAccount ();
    }
    

    // The "logicalDeviceAccount" name recorded here makes copyToVersionObject copy the account
    // into an existing version.
    @Override
    public void setLogicalDeviceAccount (LogicalDeviceAccount logicalDeviceAccount)
    {       
        super.setLogicalDeviceAccount (logicalDeviceAccount);
        
        if (BusinessInteractionUtils.hasVersion (this))
        {
            this.biVersion.setLogicalDeviceAccount (logicalDeviceAccount);
        }
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction () != null)
        {
            this.dirtyFields.add ("logicalDeviceAccount");
        }
    }

    
    // Returns the cache without any lookup, so the result may be null or belong to an earlier
    // business interaction.
    @Override
    public BusinessInteractionConfigurationReferenceVersionDAO getCurrentVersionObject()
    {
        return this.biVersion;
    }
    
    
    // Three cases: with returnDeleted, a cached version that is deleted is returned as is; without
    // returnDeleted, the lookup skips deleted versions; otherwise the lookup also accepts deleted
    // entries from the collection.
    @Override
    public BusinessInteractionConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
    {
    	if (returnDeleted && this.biVersion != null && isDeleted (this.biVersion))
    		return this.biVersion;
    	
    	if (!returnDeleted)
    		return this.getVersionObject ();
    	
        return this.getVersionObjectWithDeleted (returnDeleted);
    }
    
    // Needs a business interaction in the user environment, or returns null. The cache is reused
    // only if its interaction has the same oid and its entityId is positive. Otherwise the cache
    // is cleared and the first non-deleted version that matches is cached and returned. Example:
    // cached version for interaction oid A, current oid B, so the cache is cleared and the
    // collection is searched for B.
    @Override
    public BusinessInteractionConfigurationReferenceVersionDAO getVersionObject()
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
        
        if (this.biVersion != null)
        {
            if (isDeleted(this.biVersion))
            {
            	this.biVersion = null;
            }
            else
            {
            	BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction ();
            	if (previousBI != null && previousBI.getOid ().equals (bi.getOid ()) && this.biVersion.getEntityId () > 0)
            	{
            		return this.biVersion;
            	}
            	this.biVersion = null;
            }
        }
        
        Collection<BusinessInteractionConfigurationReferenceVersion> theVersions = this.getVersions();
        if (Utils.isEmpty(this.getVersions()))
        {
            return null;
        }
        
        for (BusinessInteractionConfigurationReferenceVersion version : theVersions)
        {
            if (isDeleted(version))
                continue;
            
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false; 
            
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();

            // A version tied to an interaction matches on oid. A version with no interaction
            // matches when its validFor start equals the current interaction's validFor end date.
            if (versionBI != null)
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
                this.biVersion=(BusinessInteractionConfigurationReferenceVersionDAO)version;
                return this.biVersion;
            }
        }
        
        return null;
    }
    
    
    // Same lookup and caching as getVersionObject, except that the loop does not skip deleted
    // versions. A deleted cached version is still dropped before the search, and the argument is
    // not read.
    private BusinessInteractionConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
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
        
        if (this.biVersion != null)
        {
            if (isDeleted(this.biVersion))
            {
            	this.biVersion = null;
            }
            else
            {
            	BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction ();
            	if (previousBI != null && previousBI.getOid ().equals (bi.getOid ()) && this.biVersion.getEntityId () > 0)
            	{
            		return this.biVersion;
            	}
            	this.biVersion = null;
            }
        }
        
        Collection<BusinessInteractionConfigurationReferenceVersion> theVersions = this.getVersions();
        if (Utils.isEmpty(this.getVersions()))
        {
            return null;
        }
        
        for (BusinessInteractionConfigurationReferenceVersion version : theVersions)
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
            else
            {
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
            }
            
            if (found)
            {
                this.biVersion=(BusinessInteractionConfigurationReferenceVersionDAO)version;
                return this.biVersion;
            }
        }
        
        return null;
    }
    
    
    // Same matching as getVersionObject, skipping deleted versions, but it neither reads nor
    // updates biVersion, so a cached version that is not yet persisted cannot be returned from the
    // cache.
    @Override
    public BusinessInteractionConfigurationReferenceVersionDAO getNonTransientVersionObject()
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
        
        Collection<BusinessInteractionConfigurationReferenceVersion> theVersions = this.getVersions();
        if (Utils.isEmpty(this.getVersions()))
        {
            return null;
        }
        
        for (BusinessInteractionConfigurationReferenceVersion version : theVersions)
        {
            if (isDeleted(version))
                continue;
            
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
            else
            {
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
            }
            
            if (found)
            {
            	return (BusinessInteractionConfigurationReferenceVersionDAO)version;
            }
        }
        
        return null;
    }

    
    // The argument must be a BusinessInteractionConfigurationReferenceVersionDAO, or the cast
    // throws ClassCastException.
    @Override
    public void setVersionObject (BusinessInteractionConfigurationReferenceVersion version)
    {
        this.biVersion=(BusinessInteractionConfigurationReferenceVersionDAO) version;
    }

    
	// ignoreVersion and ignoreLifeCycleManaged are held true for the whole copy and reset on both
	// exits. A new version gets a full copy plus all three references. An existing one gets copyTo
	// with the extra true argument and, if this object is dirty, only the references whose names
	// appear in getDirtyAttributeNames. The source getters read from biVersion when hasVersion
	// holds.
	@Override
	public void copyToVersionObject(Version versionObject)
	{						
		this.setIgnoreVersion (true);
		versionObject.setIgnoreLifeCycleManaged (true);
				        
		if (isNew(versionObject))
		{
			this.copyTo((BusinessInteractionConfigurationReferenceBaseDAO)versionObject);
		}
		else
		{
			this.copyTo((BusinessInteractionConfigurationReferenceBaseDAO)versionObject, true);
		}
				
		if (isNew(versionObject))
		{
			((BusinessInteractionConfigurationReferenceBaseDAO)versionObject).setLogicalDevice (this.getLogicalDevice ());
			((BusinessInteractionConfigurationReferenceBaseDAO)versionObject).setNetwork (this.getNetwork ());
			((BusinessInteractionConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount (this.getLogicalDeviceAccount ());			
		}
		else
		{
			// Nothing more to copy when clean, so the flags are restored here before the early
			// return.
			if (!this.isDirty ())
			{
				versionObject.setIgnoreLifeCycleManaged (false);
				this.setIgnoreVersion (false);
				return;
			}
			
			Set<String> dirtySet2 = null;
			
			// The map only mirrors the set, so a non-null get is the same test as the name being
			// in the set.
			HashMap<String, String> dirtyMap2 = new HashMap<String, String> ();
			dirtySet2 = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2)
			{
				dirtyMap2.put (dirtyAttribute2, dirtyAttribute2);
			}
			
			if (dirtyMap2.get ("logicalDevice") != null)
			{
				((BusinessInteractionConfigurationReferenceBaseDAO)versionObject).setLogicalDevice (this.getLogicalDevice ());
			}
			
			if (dirtyMap2.get ("network") != null)
			{
				((BusinessInteractionConfigurationReferenceBaseDAO)versionObject).setNetwork (this.getNetwork ());
			}
			
			if (dirtyMap2.get ("logicalDeviceAccount") != null)
			{
				((BusinessInteractionConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount (this.getLogicalDeviceAccount ());
			}
			
		}
		
		versionObject.setIgnoreLifeCycleManaged (false);
		
		this.setIgnoreVersion (false);
		
	}
	
	// Dirty tracking is switched off on the target so that its setters record no names.
	// ignoreVersion is held true on both objects during the copy. Primitive fields are copied
	// first, then each non-null reference is passed through connect() and null ones are passed
	// unchanged. The target must be of this class, or the first cast throws.
	@Override
	public void copyToVersionedObject (Versioned versioned)
	{
	
		((BusinessInteractionConfigurationReferenceDAO)versioned).setUpdateDirtyFields (false);
		
		this.setIgnoreVersion (true);
		versioned.setIgnoreVersion (true);
		
		this.copyPrimitiveTypesTo((BusinessInteractionConfigurationReferenceBaseDAO)versioned);
		
		if (this.getLogicalDevice () != null)
		{
			((BusinessInteractionConfigurationReferenceBaseDAO)versioned).setLogicalDevice ((LogicalDevice)this.getLogicalDevice ().connect ());
		}
		else
		{
			((BusinessInteractionConfigurationReferenceBaseDAO)versioned).setLogicalDevice (this.getLogicalDevice ());
		}
		
		if (this.getNetwork () != null)
		{
			((BusinessInteractionConfigurationReferenceBaseDAO)versioned).setNetwork ((Network)this.getNetwork ().connect ());
		}
		else
		{				
			((BusinessInteractionConfigurationReferenceBaseDAO)versioned).setNetwork (this.getNetwork ());
		}
		
		if (this.getLogicalDeviceAccount () != null)
		{
			((BusinessInteractionConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount ((LogicalDeviceAccount)this.getLogicalDeviceAccount ().connect ());
		}
		else
		{
			((BusinessInteractionConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount (this.getLogicalDeviceAccount ());			
		}
		
		((BusinessInteractionConfigurationReferenceDAO)versioned).setUpdateDirtyFields (true);

		this.setIgnoreVersion (false);
		versioned.setIgnoreVersion (false);
		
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
	
	// Returns the live queue, or null once a callback has flushed it.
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

	// Setting this true makes the next preUpdate(event) that gets past its early exits skip the
	// version work once.
	public boolean isVersionRemoved ()
	{
		return versionRemoved;
	}

	public void setVersionRemoved (boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}	
	
	// Reports the number of the last callback, as listed for lifeCycleStatus.
	public int getCurrentLifeCycleStatus ()
	{
		return this.lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate (DescriptorEvent event)
	{
		super.aboutToUpdate (event);
	}

	// Only stored and returned in this class.
	public void setIsForTransfer (Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer () {
		return this.isForTransfer;
	}
	
	// The Boolean is unboxed into a boolean field, so null cannot be passed.
	public void setUpdateDirtyFields (Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert (DescriptorEvent event)
	{
		super.aboutToInsert (event);

		// The entity class name is assigned after the superclass's aboutToInsert has run.
		this.entityClass = "BusinessInteractionConfigurationReferenceDAO";
	}

    
}
