/*
 * Persists a property-location configuration reference entity through EclipseLink and keeps a
 * per-business-interaction version object in step with it. The state and relationship setters
 * write the base field, copy the value into the cached version object when
 * BusinessInteractionUtils.hasVersion reports one, and record the attribute name in dirtyFields
 * while a business interaction is active; most getters read from the version object in that case.
 * Lifecycle callbacks set lifeCycleStatus, ask BusinessInteractionUtils to prepare versioned
 * storage, and then flush the pending created, updated and deleted objects through the JPA entity
 * manager. Version lookup ties the cached object to the business interaction found in the current
 * UserEnvironment. The copy methods move values between this entity and its version object in
 * either direction while the ignore flags are raised.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * PropertyLocationConfigurationReference implementation class.
 */
@InstantiationCopyPolicy
@Entity(name = "PropertyLocationConfigurationReference")
@Table(name = "PropertyLocationCONFIGREF")
@Customizer( InventoryCustomizer.class )
@DiscriminatorValue("PropertyLocationConfigurationReferenceDAO")
public class PropertyLocationConfigurationReferenceDAO 
                 extends PropertyLocationConfigurationReferenceBaseDAO
                
{

	/**
	 * New instances start with business-interaction visibility HIDE.
	 */
	public 		PropertyLocationConfigurationReferenceDAO()
	{
		UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
	}

	
   private static final long serialVersionUID =  1L;
   
    /**
     * Version object cached for the business interaction last resolved by the lookup methods or
     * given to setVersionObject; getters and setters route through it when a version exists, and
     * as a transient field it is never stored with the entity.
     */
    protected transient PropertyLocationConfigurationReferenceVersionDAO biVersion = null;

    /**
     * Raised and lowered in pairs within single methods here (preRemove and both copy methods) and
     * exposed through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;

    /**
     * Set true by prePersist and by preUpdate(event) while versioned storage is prepared;
     * preUpdate(event) lowers it again on every path after raising it, while prePersist leaves it
     * true.
     */
    protected transient boolean updateVersion = false;
    
    /**
     * Guards re-entry: preUpdate() raises it while its base call runs, so any preUpdate(event)
     * reached during that call returns at once.
     */
    protected transient boolean inPreUpdate = false;
    
    /**
     * When set, the next full pass of preUpdate(event) clears it and only runs the base handler,
     * skipping the dirty check and all version flushing.
     */
    protected transient boolean versionRemoved = false;
    
    /**
     * Code of the last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert, aboutToInsert
     * and aboutToUpdate leave it unchanged.
     */
    protected transient int     lifeCycleStatus = 0;
    
    /**
     * Objects to persist at the next prePersist or preUpdate(event); null or empty means nothing
     * pending, and the field is set back to null once flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    
    /**
     * Objects to merge at the next prePersist or preUpdate(event), nulled after flushing.
     */
    protected transient Collection updatedObjectsForVersioning = null;
    
    /**
     * Objects to remove; only preUpdate(event) flushes this list, prePersist ignores it.
     */
    protected transient Collection deletedObjectsForVersioning = null;
    
    // use for transfer
    protected transient Boolean isForTransfer = false;
    
 // use for business interaction copy to 
    protected transient Boolean isForBICopyTo = false;
   
    /**
     * Attribute names changed through this class's setters while a business interaction is active;
     * merged into getDirtyAttributeNames, which copyToVersionObject reads to choose which
     * relationships to copy. Being a set, repeated changes to one attribute keep a single entry.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * Lowered by copyToVersionedObject on the target entity so that values copied from a version
     * are not recorded as changes.
     */
    protected transient boolean  updateDirtyFields = true;
    
    /**
     * Adds the recorded names into the set returned by the base class and returns that same set;
     * the argument is used only for the base call.
     */
    @Override
    public Set<String> getDirtyAttributeNames( Persistent entity ) 
    {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames( entity );
        dirtyAttributeList.addAll( dirtyFields );
        return dirtyAttributeList;
    }

    /**
     * After a load, resets to status 0 with no recorded names, so only changes made after loading
     * count as dirty.
     */
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Before removal, logs any attempt on a read-only entity and, unless the object state is
     * ACTIVE, detaches the entity from its business interaction with ignoreVersion raised around
     * that call.
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        
        if (BusinessInteractionUtils.isReadOnly(this) )
        {
            BusinessInteractionUtils.logUpdateOnReadOnly ( this );
        }

        setIgnoreVersion(true);
        // getObjectState reads the version object when one exists, so this check uses the
        // business-interaction view of the state.
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Before first insert, logs read-only use, prepares versioned storage, then persists pending
     * created objects before merging pending updated ones.
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        
        if (BusinessInteractionUtils.isReadOnly(this) )
        {
            BusinessInteractionUtils.logUpdateOnReadOnly ( this );
        }

        BusinessInteractionUtils.preStoreVersioned( this );
        updateVersion = true;
        
        // The entity manager is obtained from this entity's persistence manager, so the flushed
        // objects join the same persistence context.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(
                this.getPersistenceManager());

        if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
            for (final Object o : createdObjectsForVersioning)
            {
                jpaEM.persist(o);
            }
            // Nulling the list after flushing keeps a later callback from persisting the same
            // objects again.
            createdObjectsForVersioning = null;
        }

        if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
            for (final Object o : updatedObjectsForVersioning)
            {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }
    
    /**
     * inPreUpdate is lowered only after the base call returns; if that call throws, the flag stays
     * true.
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        inPreUpdate=true;
        super.preUpdate();
        inPreUpdate=false;
    }
		
    /**
     * Turns on the inherited useWrapper flag before the base insert handler runs.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }
    
    /**
     * After a merge, makes sure the cached version object is a member of the versions collection
     * and carries over the names recorded on the event's original object.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        /***
         * If this entity has a current version object that is not yet in getVersions(),
         * add it to the list.
         */
        if (biVersion != null) {
            // Nothing is added when getVersions() returns null or already holds the cached object.
            if (getVersions() != null) { 
                if (!getVersions().contains(biVersion)) {
                    getVersions().add(biVersion);
                }
            }
        }
        
        // The cast requires the event's original object to be of this class; names are only added
        // here, never removed.
        PropertyLocationConfigurationReferenceDAO originalObject =
            (PropertyLocationConfigurationReferenceDAO) event.getOriginalObject();
        dirtyFields.addAll( originalObject.dirtyFields );
    }
    
    /**
     * Records status 4 and delegates; the pending lists are flushed by the no-argument prePersist,
     * not here.
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    /**
     * Main update hook: skips nested or deleted calls and change-set recalculation, then either
     * runs the full versioning pass or, when lists are already pending, only the base handler.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        // ignore this when called from within preUpdate() or for a deleted entity
        if ( inPreUpdate || isDeleted() )
        {
            return;
        }
        
        // skip while the change set is being recalculated
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any value under the unit-of-work property recalculateChangeSet skips all work, including
        // the base handler.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) 
        {
          return;
        }
        
        // Version work runs only when no list is pending at entry; if any list is already set, the
        // else branch just runs the base handler.
        if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null) )
        {
            // A removed version short-circuits: the flag is consumed and only the base handler
            // runs.
            if ( versionRemoved )
            {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            updateVersion = true;        
            
            // An entity with no changes returns without calling the base handler.
            if (this.isDirty() == false )
            {
                // nothing changed, ignore this update
                updateVersion = false;
                return;
            }
            
            // A read-only entity still goes through the update, but updateVersion is lowered
            // before the base call and the attempt is logged.
            if ( BusinessInteractionUtils.isReadOnly( this ) )
            {                
                updateVersion = false;        
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            BusinessInteractionUtils.preStoreVersioned( this );
            // All three lists were null at the check above, so any entries flushed below were set
            // during the base handler or preStoreVersioned; each list is nulled after its flush.
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(
                    this.getPersistenceManager());
            
            // make sure we process in order: deleted, updated, created
            if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
                for (final Object o : deletedObjectsForVersioning)
                {
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }
            if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
                for (final Object o : updatedObjectsForVersioning)
                {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }
            if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
                for (final Object o : createdObjectsForVersioning)
                {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
            
            // Lowered on every path that reaches the end of the versioning pass.
            updateVersion = false;
        }
        else
        {
            super.preUpdate(event);            
        }
    }


    /**
     * When BusinessInteractionUtils.hasVersion(this) is true the value comes from the cached
     * version object, otherwise from the base entity; most getters below follow this pattern.
     */
    public java.util.Date getStartDate()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }

    	return(super.getStartDate());
    }

    public java.util.Date getEndDate()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }

    	return(super.getEndDate());
    }

    /**
     * Unlike the other state getters, admin state is always read from the base entity, even though
     * setAdminState also writes it to the version object.
     */
    public ConfigurationReferenceState getAdminState()  { 
    	return(super.getAdminState());
    }


  
    /**
     * The state and relationship setters share this order: base field first, then the version
     * object when one exists, then name recording.
     */
    public void setAdminState(ConfigurationReferenceState adminState) { 
    	super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }

        // Recording needs both updateDirtyFields and a business interaction from
        // UserEnvironmentFactory; outside an interaction nothing is recorded.
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "adminState" );
        }
    }


    public ObjectState getObjectState()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
    	return(super.getObjectState());
    }

    /**
     * The value written here is what preRemove later compares with ACTIVE.
     */
    public void setObjectState(ObjectState objectState) { 
    	super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }

        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "objectState" );
        }
    }


    public Activity getActivity()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
    	return(super.getActivity());
    }


  
    public void setActivity(Activity activity) { 
    	super.setActivity(activity);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    	    biVersion.setActivity(activity);
    	}
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "activity" );
        }
    }


    /**
     * Audit values other than createdUser have no setter here; they come from the version object
     * when one exists.
     */
    public java.util.Date getLastModifiedDate()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
    	return(super.getLastModifiedDate());
    }

    public java.lang.String getLastModifiedUser()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
    	return(super.getLastModifiedUser());
    }

    public java.util.Date getCreatedDate()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
    	return(super.getCreatedDate());
    }

    public java.lang.String getCreatedUser()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
    	return(super.getCreatedUser());
    }

    /**
     * Example: inside a business interaction, setCreatedUser("x") updates base and version and
     * adds "createdUser" to dirtyFields.
     */
    public void setCreatedUser(java.lang.String createdUser) { 
    	super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }

        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "createdUser" );
        }
    }


    public LogicalDevice getLogicalDevice()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDevice();
        }
    	return(super.getLogicalDevice());
    }


  
    /**
     * Relationship setters record the names that copyToVersionObject checks when it copies only
     * changed relationships to an existing version.
     */
    public void setLogicalDevice(LogicalDevice logicalDevice) { 
    	super.setLogicalDevice(logicalDevice);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDevice(logicalDevice);
        }

        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "logicalDevice" );
        }
    }


    public Network getNetwork()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNetwork();
        }
    	return(super.getNetwork());
    }


  
    public void setNetwork(Network network) { 
    	super.setNetwork(network);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNetwork(network);
        }

        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "network" );
        }
    }


    public LogicalDeviceAccount getLogicalDeviceAccount()  { 
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDeviceAccount();
        }
    	return(super.getLogicalDeviceAccount());
    }


  
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) { 
    	super.setLogicalDeviceAccount(logicalDeviceAccount);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }

        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        {
            dirtyFields.add( "logicalDeviceAccount" );
        }
    }


    /**
     * Returns the cache with no business-interaction check; the result may be null, deleted, or
     * tied to another interaction.
     */
    public PropertyLocationConfigurationReferenceVersionDAO getCurrentVersionObject() {
        // return the cached version object without any lookup
        return biVersion;
    }
    
    /**
     * A deleted cached object is returned directly only when deleted ones are wanted; otherwise
     * the lookup either excludes or includes deleted versions.
     */
    public PropertyLocationConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        /***
         * If we are not going to return removed version, then we want to go through the logic with checking the instance variable for validity
         */
        if (returnDeleted && (biVersion != null) && isDeleted(biVersion))
        {
            return biVersion;
        }

        if (!returnDeleted) {
            // Without deleted versions the normal lookup runs, which may replace or clear the
            // cache.
            return (getVersionObject());
        }
        
        return (getVersionObjectWithDeleted(returnDeleted));
    }
    
    /**
     * Resolves the version for the current business interaction: reuse the cache if it still fits,
     * else search the versions collection and cache the first match; returns null outside an
     * interaction.
     */
    public PropertyLocationConfigurationReferenceVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        // need to find a version that is valid for this bi.
        if (bi == null) {
            // we are not in a BI, so there is no version object
            return null;
        }

        // The cache is reused only if not deleted, its interaction has the same oid as the current
        // one, and its entityId is above 0.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                /**
                 * setting it to null, because it will be re-populated below
                 * if a version that hasn't been removed is found
                 */
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    // An entityId of 0 or less is not reused and forces a search of the
                    // collection.
                    if ((previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0)) {
                        return biVersion; // we have the one!
                    }

                    // not the same, set to null.
                    biVersion =  null;
                }
                // Any cached object not returned above is dropped, including one with no business
                // interaction.
                biVersion = null;
            }
        }

        // so we did not have the last obj we created, search our versions and check..
        Collection<PropertyLocationConfigurationReferenceVersion> theVersions = getVersions();
        // A null or empty versions collection skips the search, leaving the cache cleared and
        // returning null.
        if (!oracle.communications.platform.util.Utils.isEmpty(getVersions())) {
            for (final PropertyLocationConfigurationReferenceVersion version : theVersions) {
                // Deleted versions in the collection are never candidates here.
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // A version with its own interaction matches only by oid; one without matches when
                // its validity starts at the current interaction's validity end, e.g. an
                // interaction valid until D matches a version starting at D.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                    
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    // The first match in the collection's iteration order wins and becomes the new
                    // cache.
                    biVersion = (PropertyLocationConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getVersionObject except that deleted versions in the collection are also
     * candidates; only a deleted cache is cleared before the search.
     */
    private PropertyLocationConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        // need to find a version that is valid for this bi.
        if (bi == null) {
            // we are not in a BI, so there is no version object
            return null;
        }

        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                /**
                 * setting it to null, because it will be re-populated below
                 */
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if ((previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0)) {
                        return biVersion; // we have the one!
                    }

                    // not the same, set to null.
                    biVersion =  null;
                }
                biVersion = null;
            }
        }

        // so we did not have the last obj we created, search our versions and check..
        Collection<PropertyLocationConfigurationReferenceVersion> theVersions = getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(getVersions())) {
            // No deleted check here, so a deleted version that matches can be cached and returned.
            for (final PropertyLocationConfigurationReferenceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }

                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (PropertyLocationConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Same matching rules as getVersionObject over non-deleted versions, but it neither reads nor
     * updates biVersion, so any non-null result is a member of getVersions().
     */
    public PropertyLocationConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        /**
         * Do not get the version from instance variable like we do above because that has the transient version object.
         */
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        // need to find a version that is valid for this bi.
        if (bi == null) {
            return null;
        }

        Collection<PropertyLocationConfigurationReferenceVersion> theVersions = getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(getVersions())) {
            for (final PropertyLocationConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
                
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }                    
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    return (PropertyLocationConfigurationReferenceVersionDAO) version;
                }
            }
        }
        return null;
    }
    
    /**
     * Replaces the cache without checks; the cast fails for a version not of the DAO class.
     */
    public void setVersionObject(PropertyLocationConfigurationReferenceVersion version) {
        biVersion = (PropertyLocationConfigurationReferenceVersionDAO) version;
    }

    /**
     * Copies this entity's values into its version object with both ignore flags raised and
     * lowered again on every return.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        
        // A new version gets a full copyTo; an existing one gets the copyTo variant with the extra
        // true argument.
        if (isNew(versionObject)) {
            copyTo((PropertyLocationConfigurationReferenceBaseDAO)versionObject);
        }
        else {
            copyTo((PropertyLocationConfigurationReferenceBaseDAO)versionObject, true);
        }
        

        // A new version always receives all three relationships.
        if (isNew(versionObject)) {
            ((PropertyLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
            ((PropertyLocationConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
            ((PropertyLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        } 
        else  {
            // An existing version is left with only the copyTo result when this entity has no
            // changes; the flags are lowered before the early return.
            if ( !isDirty() )
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            
            // copy only dirty relationships
            Set<String> dirtySet = null;
            //	   save dirty attributes.
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            Iterator<String> attrIterator = null;

                // Names come from getDirtyAttributeNames, so both base-tracked names and names
                // recorded by the setters count.
                dirtySet = getDirtyAttributeNames(this);
                attrIterator = dirtySet.iterator();

            // Each name is stored as its own value, so a non-null get below means that name was
            // dirty.
            while (attrIterator.hasNext()) {
                String dirtyAttribute = attrIterator.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            
            // Relationships that are not named keep their current values on the version.
            if (dirtyMap.get("logicalDevice") != null) {
                ((PropertyLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
            }

            if (dirtyMap.get("network") != null) {
                ((PropertyLocationConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
            }

            if (dirtyMap.get("logicalDeviceAccount") != null) {
                ((PropertyLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
            }

        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
     * Reverse copy, from this version into the versioned entity, which must be of this DAO class;
     * its name recording is switched off for the copy so nothing lands in its dirtyFields, and
     * switched back on afterwards.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((PropertyLocationConfigurationReferenceDAO)versioned).setUpdateDirtyFields( false );
        
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        // Plain values first, then each relationship; a non-null relationship is set through its
        // connect() result, a null one is set as null.
        copyPrimitiveTypesTo((PropertyLocationConfigurationReferenceBaseDAO)versioned);

        if (getLogicalDevice() != null) {
            ((PropertyLocationConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
        } else {
            ((PropertyLocationConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
        }
        if (getNetwork() != null) {
            ((PropertyLocationConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
        } else {
            ((PropertyLocationConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
        }
        if (getLogicalDeviceAccount() != null) {
            ((PropertyLocationConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
        } else {
            ((PropertyLocationConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }

       ((PropertyLocationConfigurationReferenceDAO)versioned).setUpdateDirtyFields( true );
      
        // Both flags are lowered only after the relationships are set.
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
     }

    /**
     * Returns the value of ignoreVersion instance variable
     *
     * @return The value of ignoreVersion instance variable
     */
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }
    
    /**
     * @return the createdObjectsForVersioning
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }
    
    
    /**
     * Stores the caller's collection itself, so changes the caller makes to it later show up in
     * the next flush.
     */
    public void setCreatedObjectsForVersioning( Collection createdObjectsForVersioning  )
    {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    /**
     * @return the updatedObjectsForVersioning
     */
    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }
    
    
    public void setUpdatedObjectsForVersioning( Collection updatedObjectsForVersioning  )
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    /**
     * @return the deletedObjectsForVersioning
     */
    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }
    
    
    /**
     * Only preUpdate(event) flushes this list.
     */
    public void setDeletedObjectsForVersioning( Collection deletedObjectsForVersioning  )
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    
    /**
     * @return the versionRemoved
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * @param versionRemoved the versionRemoved to set
     */
    public void setVersionRemoved(boolean versionRemoved) {
        // Consumed by the next full preUpdate(event), which clears it.
        this.versionRemoved = versionRemoved;
    }
    
    public int getCurrentLifeCycleStatus()
    {
        // Returns the code from the most recent lifecycle callback, following the mapping on
        // lifeCycleStatus.
        return lifeCycleStatus;
    }


    /**
     * Called by the persistence manager immediately before an object is
     * updated in the database.
     * <p>
     * @param event The <code>DescriptorEvent</code> whose type indicates
     * it is an <code>AboutToUpdate</code> event.
     */
    public void aboutToUpdate( DescriptorEvent event )
    {
        // Delegates unchanged and sets no status code.
        super.aboutToUpdate ( event );
    }
    
    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer  = isForTransfer;
    }
    
    public Boolean isForTransfer()
    {
        return isForTransfer;
    }
   
    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
   {
       this.updateDirtyFields  = updateDirtyFields;
   }
    /**
     * Sets entityClass to this class's discriminator value after the base handler runs,
     * overwriting whatever the base handler left there.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert ( event );
        entityClass = "PropertyLocationConfigurationReferenceDAO";
    }

}
