/*
 * Maps a service configuration reference entity and lets it be viewed and edited through a
 * per-business-interaction version object (biVersion). Most attribute getters and setters go
 * through that version object whenever BusinessInteractionUtils.hasVersion(this) is true. Setters
 * also record the attribute name in dirtyFields while a business interaction is active, and
 * getDirtyAttributeNames adds those names to the base class's dirty set. In the persistence
 * callbacks, queued created, updated and deleted helper objects are passed to the JPA entity
 * manager and each queue is set to null afterwards. The ignoreVersion and updateDirtyFields flags
 * are switched off again at the end of each copy method.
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
import oracle.communications.inventory.api.entity.ServiceConfigurationReferenceVersion;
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
 * The discriminator string is the same text that aboutToInsert writes into entityClass, so both
 * stay in step if either one is renamed.
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceConfigurationReference")
@Table(name = "ServiceCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ServiceConfigurationReferenceDAO")

public class ServiceConfigurationReferenceDAO extends ServiceConfigurationReferenceBaseDAO 
{

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction. getVersionObject fills it and clears it
     * when it is deleted, belongs to another interaction, or has an entityId of zero or less.
     */
    protected transient ServiceConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Set to true only for the length of a copy or a disassociation call, then set back to false;
	 * other code reads it through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist, and set true then false around the versioning work in
     * preUpdate(DescriptorEvent).
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs its super call; preUpdate(DescriptorEvent)
     * returns at once when it sees this set.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) that reaches the queue check clears it
     * and only delegates to super.
     */
    protected transient boolean versionRemoved = false;

    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Work queues filled by callers. The callbacks pass their items to the entity manager
     * (persist, merge, remove) and then set the queue to null, so each item is handled once.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Only stored and returned here; the boxed type means it can also hold null.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * Names of attributes set through this class's setters while a business interaction is active.
     * Cleared on postLoad and carried over from the original object on postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * copyToVersionedObject sets this to false on its target, so that values copied from a version
     * are not recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;

    public ServiceConfigurationReferenceDAO() 
    {
        super();
        UserEnvironment env = null;
        // Each new instance starts hidden; any other visibility has to be set after construction.
        visibility = BusinessInteractionItemVisibility.HIDE;
	}

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) 
    {
        // The result is the base class's dirty names plus the tracked setter names. A name in both
        // appears only once because the result is a Set.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
          dirtyAttributeList.addAll(dirtyFields);
          return dirtyAttributeList;
    }


    public void postLoad() 
	{   
        // Resets the status and drops tracked names before the base load logic runs, so a freshly
        // read row reports no pending changes.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() 
    {
 
        lifeCycleStatus = 1;
        // A read-only object is only logged here; the removal still goes ahead.
        if( BusinessInteractionUtils.isReadOnly(this) )
            BusinessInteractionUtils.logUpdateOnReadOnly(this);            
        // ignoreVersion is true only around the disassociation. getObjectState may be answered by
        // biVersion, so a version in a non-ACTIVE state also triggers the disassociation.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) 
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
}

    @Override
    public void prePersist()
	{

        lifeCycleStatus = 2;
        if( BusinessInteractionUtils.isReadOnly(this) )
                BusinessInteractionUtils.logUpdateOnReadOnly(this);

        // Runs before the queues are drained, so anything it places in the created or updated
        // queues is handled in this same callback.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager() );

                // Created objects are persisted before updated ones are merged. The deleted queue
                // is not drained on insert.
                if((createdObjectsForVersioning != null) && ! createdObjectsForVersioning.isEmpty()){

                        for( Object o : createdObjectsForVersioning){
                                jpaEM.persist(o);
                        }
                         createdObjectsForVersioning = null;
                }
                if(( updatedObjectsForVersioning != null) && ! updatedObjectsForVersioning.isEmpty()){
                        for( Object o : updatedObjectsForVersioning){
                                jpaEM.merge(o);
                        }
                        updatedObjectsForVersioning = null;
                }
        super.prePersist();
	}

	@Override
	public void preUpdate() 
	{

        lifeCycleStatus = 3;

        // Marks the window in which preUpdate(DescriptorEvent) must do nothing, so the versioning
        // work is not repeated while the base preUpdate runs.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate=false;
	}

	@Override
	public void postInsert(DescriptorEvent event) 
	{
		// Set before the base postInsert runs, so the base logic already sees the new value.
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event)
	{

                        lifeCycleStatus = 6;
                super.postMerge(event);
                // After a merge, the cached version is added back into the versions collection if
                // the collection exists and lacks it, so both stay consistent.
                if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
                {
                        getVersions().add(biVersion);
                }
                ServiceConfigurationReferenceDAO originalObject = (ServiceConfigurationReferenceDAO) event.getOriginalObject();
                // The merged copy keeps the names tracked on the object it was merged from; this
                // cast requires the original to be of this class.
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

                // Returns at once, without calling super, while the no-argument preUpdate is
                // running or when the entity is deleted.
                if(inPreUpdate || isDeleted())
                        return;

                UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();

        // Any non-null value for this unit-of-work property skips the whole callback, including
        // the super call.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null)
            return;

                // The versioning path runs only when all three queues are null; if any queue is
                // set, the method just delegates to super.
                if((deletedObjectsForVersioning == null) &&  (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
                        if(versionRemoved){

                                // The flag is consumed here, so only one update after a version
                                // removal skips the versioning work.
                                versionRemoved = false;
                                super.preUpdate(event);
                                return;

                        }
                        updateVersion = true;
                        // A clean entity returns without calling super, and updateVersion goes
                        // back to false.
                        if( !isDirty() ) {
                                updateVersion = false;
                                return;

                        }
                        // A read-only object is logged and updateVersion is turned off, but super
                        // and preStoreVersioned still run.
                        if( BusinessInteractionUtils.isReadOnly(this) ) {
                                updateVersion = false;
                                BusinessInteractionUtils.logUpdateOnReadOnly(this);
                        }
                        super.preUpdate(event);

			BusinessInteractionUtils.preStoreVersioned(this);

                                // All three queues were null when this branch was entered, so
                                // anything drained below was queued by super.preUpdate or
                                // preStoreVersioned. The order is remove, then merge, then
                                // persist, unlike prePersist.
                                JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );

                                if(( deletedObjectsForVersioning != null) && ! deletedObjectsForVersioning.isEmpty()){
                                        for( Object o : deletedObjectsForVersioning){
                                                jpaEM.remove(o);
                                        }
                                        deletedObjectsForVersioning = null;
                                }
                                if(( updatedObjectsForVersioning != null) && ! updatedObjectsForVersioning.isEmpty()){
                                        for( Object o : updatedObjectsForVersioning){
                                                jpaEM.merge(o);
                                        }
                                        updatedObjectsForVersioning = null;
                                }
                                if((createdObjectsForVersioning != null) && ! createdObjectsForVersioning.isEmpty()){

                                        for( Object o : createdObjectsForVersioning){
                                                jpaEM.persist(o);
                                        }
                                         createdObjectsForVersioning = null;
                                }
                        // Example: a dirty, writable entity with empty queues goes through
                        // updateVersion true, super, preStoreVersioned, queue draining, and then
                        // updateVersion false.
                        updateVersion = false;
                } else
                        super.preUpdate(event);

        }


    @Override
    public Date getStartDate( ) 
     {
       // When a version applies, the date comes from biVersion; otherwise the base field is
       // returned.
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getStartDate( );
        }
        return super.getStartDate( );
      }

    @Override
    public Date getEndDate( ) 
     {
       // Same routing as getStartDate: biVersion when a version applies, otherwise the base field.
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getEndDate( );
        }
        return super.getEndDate( );
      }


    @Override
    public ConfigurationReferenceState getAdminState() 
    {
        // Reads only the base field, even though setAdminState also writes to biVersion.
        return super.getAdminState();
    }

    @Override
	public void setAdminState( ConfigurationReferenceState adminState) 
	{
        // Writes the base field first and then copies the value to biVersion if one applies. The
        // name is recorded only when tracking is on and a business interaction is present.
        super.setAdminState(adminState);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setAdminState(adminState);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("adminState");
	}

    @Override
    public ObjectState getObjectState( ) 
     {
       // The object state comes from biVersion when a version applies; preRemove relies on this
       // result.
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getObjectState( );
        }
        return super.getObjectState( );
      }

    @Override
	public void setObjectState( ObjectState objectState) 
	{
        // Same write-through as the other setters: base field, then biVersion, then "objectState"
        // into dirtyFields when tracking is on and a business interaction is active.
        super.setObjectState(objectState);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setObjectState(objectState);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
             dirtyFields.add("objectState");
	}

    @Override
    public Activity getActivity( ) 
     {
       // The activity comes from biVersion when one applies, otherwise from the base field.
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getActivity( );
        }
        return super.getActivity( );
      }

    @Override
	public void setActivity( Activity activity) 
	{
        // Mirrors the activity into biVersion and records "activity" under the same two conditions
        // as the other setters.
        super.setActivity(activity);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setActivity(activity);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
             dirtyFields.add("activity");
	}
    @Override
    public Date getLastModifiedDate( ) 
     {
       // Audit values are read from the version when one applies, so they describe the version row
       // rather than the base row.
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getLastModifiedDate( );
        }
        return super.getLastModifiedDate( );
      }

    @Override
    public String getLastModifiedUser( ) 
     {
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getLastModifiedUser( );
        }
        return super.getLastModifiedUser( );
      }

    @Override
    public Date getCreatedDate( ) 
     {
       // The creation audit fields follow the same version-first rule as the modification fields.
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getCreatedDate( );
        }
        return super.getCreatedDate( );
      }

    @Override
    public String getCreatedUser( ) 
     {
       if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getCreatedUser( );
        }
        return super.getCreatedUser( );
      }
    @Override
	public void setCreatedUser( String createdUser) 
	{
        // Records "createdUser" only when updateDirtyFields is true and UserEnvironmentFactory
        // reports a business interaction.
        super.setCreatedUser(createdUser);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setCreatedUser(createdUser);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
             dirtyFields.add("createdUser");
	}
    @Override
    public LogicalDevice getLogicalDevice( ) 
     {
      // Reference getters route through biVersion like the scalar getters. copyToVersionObject and
      // copyToVersionedObject read these references through these getters.
      if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getLogicalDevice( );
        }
          return super.getLogicalDevice( );
      }

    @Override
	public void setLogicalDevice( LogicalDevice logicalDevice) 
	{
        // copyToVersionObject checks for the tracked "logicalDevice" name to decide whether to
        // copy this reference into an existing version.
        super.setLogicalDevice(logicalDevice);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setLogicalDevice(logicalDevice);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
             dirtyFields.add("logicalDevice");
	}
    @Override
    public Network getNetwork( ) 
     {
      // The network comes from biVersion when a version applies, otherwise from the base field.
      if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getNetwork( );
        }
          return super.getNetwork( );
      }

    @Override
	public void setNetwork( Network network) 
	{
        // A recorded "network" name makes copyToVersionObject copy this reference into an existing
        // version.
        super.setNetwork(network);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setNetwork(network);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
             dirtyFields.add("network");
	}
    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount( ) 
     {
      // The account comes from biVersion when a version applies, otherwise from the base field.
      if( BusinessInteractionUtils.hasVersion(this) )
        {
            return biVersion.getLogicalDeviceAccount( );
        }
          return super.getLogicalDeviceAccount( );
      }

    @Override
	public void setLogicalDeviceAccount( LogicalDeviceAccount logicalDeviceAccount) 
	{
        // A recorded "logicalDeviceAccount" name makes copyToVersionObject copy this reference
        // into an existing version.
        super.setLogicalDeviceAccount(logicalDeviceAccount);
        if( BusinessInteractionUtils.hasVersion(this) )
            biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
       if(updateDirtyFields)
           if(UserEnvironmentFactory.getBusinessInteraction() != null)
             dirtyFields.add("logicalDeviceAccount");
	}
  
    /**
     * Returns the cache as it stands, without any lookup or check, so it may be null or belong to
     * another business interaction.
     */
    public ServiceConfigurationReferenceVersionDAO getCurrentVersionObject()
        {
                return  biVersion;
        }

    public ServiceConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted true, a deleted cached version is returned as is. With false, the
        // normal lookup is used. Otherwise the lookup that includes deleted entries is used.
        if (returnDeleted && (null != biVersion) && isDeleted(biVersion))
            return biVersion;
        if (!returnDeleted)
            return getVersionObject();
        
        return (getVersionObjectWithDeleted(returnDeleted));
    }
    @Override
    public ServiceConfigurationReferenceVersionDAO getVersionObject() {
    	// With no user environment or no active business interaction there is no version, and the
    	// cache is left untouched.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	
    	BusinessInteraction bi = null;
    	
    	if (env!=null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
        if (bi == null) {
        	return null;
        }

        // The cache is reused only if it is not deleted, its interaction's oid equals the current
        // one, and its entityId is above zero. In every other case it is cleared and the versions
        // are searched.
        if (null != biVersion) {
            if (isDeleted(biVersion))
                biVersion = null;
            else {
                //check this bi version belongs to current business interaction
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())){
                    if(biVersion.getEntityId() > 0){//its not a temporary version       
                        return biVersion;  
                    }
                }
                biVersion = null;            	
            }
        }

		// The first non-deleted version that matches is cached and returned. A version matches if
		// its interaction's oid is the current one, or, when it has no interaction, if its
		// validFor start equals the current interaction's validFor end.
		Collection <ServiceConfigurationReferenceVersion> theVersions = getVersions();
		if (! Utils.isEmpty(getVersions())) {
			for (ServiceConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;

				if (found) {
                    biVersion = (ServiceConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
			}
		}

        return null;
    }

	/**
	 * Same lookup as getVersionObject, except that the search loop does not skip deleted versions,
	 * so a deleted match can be cached and returned.
	 */
	private ServiceConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        
        BusinessInteraction bi = null;
        
        if (env!=null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
        if (bi == null) {
        	return null;
        }

        if (null != biVersion) {
            if (isDeleted(biVersion))
                biVersion = null;
            else {
                //check this bi version belongs to current business interaction
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())){
                    if(biVersion.getEntityId() > 0){//its not a temporary version       
                        return biVersion;  
                    }
                }
                biVersion = null;            	
            }
        }

		Collection <ServiceConfigurationReferenceVersion> theVersions = getVersions();
		if (! Utils.isEmpty(getVersions())) {
			for (ServiceConfigurationReferenceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                
				if (found) {
                    biVersion = (ServiceConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
			}
		}

        return null;
    }

    /**
     * Uses the same matching rules and skips deleted versions, but neither reads nor writes
     * biVersion, so calling it does not change the cache.
     */
    public ServiceConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env!=null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
        if (bi == null) {
        	return null;
        }
        
		Collection <ServiceConfigurationReferenceVersion> theVersions = getVersions();
		if (! Utils.isEmpty(getVersions())) {
			for (ServiceConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;

				if (found) {
                    return (ServiceConfigurationReferenceVersionDAO) version;
                }
			}
		}

        return null;
    }

    public void setVersionObject(ServiceConfigurationReferenceVersion version) {
            // The cast requires the DAO implementation; passing null clears the cache.
            this.biVersion = (ServiceConfigurationReferenceVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject){
        // Both flags stay set for the whole copy, so setters on either side do not trigger
        // versioning or lifecycle handling.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version receives the full copy and all three references. An existing one receives
        // the copy variant with the extra flag, and then only the references whose names are
        // dirty.
        if(isNew( versionObject)){
            copyTo((ServiceConfigurationReferenceBaseDAO) versionObject); 
        }else{
            copyTo((ServiceConfigurationReferenceBaseDAO) versionObject, true); 
        }

        if(isNew( versionObject)){
            ((ServiceConfigurationReferenceBaseDAO) versionObject).setLogicalDevice( getLogicalDevice() );
            ((ServiceConfigurationReferenceBaseDAO) versionObject).setNetwork( getNetwork() );
            ((ServiceConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount( getLogicalDeviceAccount() );
        }else if(isDirty()){
          Set<String> dirtySet2 = null;
          // The map only mirrors the dirty set for lookups. Example: a dirty set of {"network",
          // "activity"} copies the network but not the device or account.
          HashMap <String,String> dirtyMap2 = new HashMap<String ,String>();
          dirtySet2 = this.getDirtyAttributeNames(this);
          for (String dirtyAttribute2: dirtySet2) {
              dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
          }
          if(dirtyMap2.get("logicalDevice") !=null)
             ((ServiceConfigurationReferenceBaseDAO) versionObject).setLogicalDevice( getLogicalDevice() );
          if(dirtyMap2.get("network") !=null)
             ((ServiceConfigurationReferenceBaseDAO) versionObject).setNetwork( getNetwork() );
          if(dirtyMap2.get("logicalDeviceAccount") !=null)
             ((ServiceConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount( getLogicalDeviceAccount() );
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned){
       ((ServiceConfigurationReferenceDAO) versioned ).setUpdateDirtyFields(false); 
       setIgnoreVersion(true);
       versioned.setIgnoreVersion(true);

       copyPrimitiveTypesTo((ServiceConfigurationReferenceBaseDAO)versioned);

        // Non-null references are passed through connect() before they are set on the target; a
        // null reference is copied as null.
        if( getLogicalDevice() != null){
            ((ServiceConfigurationReferenceBaseDAO)versioned).setLogicalDevice( (LogicalDevice) getLogicalDevice().connect() );
        }else{
            ((ServiceConfigurationReferenceBaseDAO)versioned).setLogicalDevice( getLogicalDevice() );
            }
         if( getNetwork() != null){
            ((ServiceConfigurationReferenceBaseDAO)versioned).setNetwork( (Network) getNetwork().connect() );
        }else{
            ((ServiceConfigurationReferenceBaseDAO)versioned).setNetwork( getNetwork() );
            }
         if( getLogicalDeviceAccount() != null){
            ((ServiceConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount( (LogicalDeviceAccount) getLogicalDeviceAccount().connect() );
        }else{
            ((ServiceConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount( getLogicalDeviceAccount() );
            }
        ((ServiceConfigurationReferenceDAO) versioned ).setUpdateDirtyFields(true); 
       setIgnoreVersion(false);
       versioned.setIgnoreVersion(false);
    }


    public boolean isIgnoreVersion()
	{
		return ignoreVersion;
	}
	
	public void setIgnoreVersion(boolean ignoreVersion)
	{
		this.ignoreVersion = ignoreVersion;
	}
    /**
     * The queue accessors store and return the caller's collection reference as it is. The
     * callbacks drain it and then set it to null.
     */
    public Collection getCreatedObjectsForVersioning()
    {
            return createdObjectsForVersioning;
    }

    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
            this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
            return updatedObjectsForVersioning;
    }

    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
            this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning()
    {
            return deletedObjectsForVersioning;
    }

    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
            this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    /**
     * Read by callers; preUpdate(DescriptorEvent) resets it to false once it has acted on it.
     */
    public boolean isVersionRemoved()
    {

            return  versionRemoved;
    }
    
    public void setVersionRemoved(boolean versionRemoved)
    {
            this.versionRemoved= versionRemoved;
    }

    /**
     * Returns the code of the last callback, as listed for lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
            return lifeCycleStatus;
    }
    @Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	  	// Adds nothing to the base behaviour.
	  	super.aboutToUpdate(event);

	}

    public void setIsForTransfer(Boolean isForTransfer){
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer(){
        return this.isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into the boolean field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields){
        this.updateDirtyFields = updateDirtyFields;
    }

   @Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	  	super.aboutToInsert(event);
		// Set after the base aboutToInsert, so this value overrides whatever the base class
		// assigned.
		entityClass = "ServiceConfigurationReferenceDAO";
	}
}
