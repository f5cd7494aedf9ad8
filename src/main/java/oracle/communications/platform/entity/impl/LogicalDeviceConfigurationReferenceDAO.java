/*
 * Maps a configuration reference that ties a logical device to a referenced logical device, a
 * network and a logical device account, and mirrors its state into a version object for the
 * current business interaction. Getters read from the cached version `biVersion` when
 * `BusinessInteractionUtils.hasVersion` reports one, and otherwise from the base class. Setters
 * write to the base, then to the version, and record the attribute name in `dirtyFields` while a
 * business interaction is active. The persistence callbacks set `lifeCycleStatus`, call
 * `preStoreVersioned` and flush the pending created, updated and deleted version objects through
 * the JPA entity manager, then null those collections. The lookup methods find the version of the
 * current interaction and cache it, and the two copy methods move values between entity and
 * version with `ignoreVersion` held true.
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
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReferenceVersion;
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

/**
 * Mapped as entity `LogicalDeviceConfigurationReference` on table `LogicalDeviceCONFIGREF`; the
 * discriminator value matches the string that `aboutToInsert` writes into `entityClass`.
 */
@InstantiationCopyPolicy
@Entity(name ="LogicalDeviceConfigurationReference")
@Table(name = "LogicalDeviceCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceConfigurationReferenceDAO")
public class LogicalDeviceConfigurationReferenceDAO extends LogicalDeviceConfigurationReferenceBaseDAO {

	private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction. `setVersionObject` and the lookup
     * methods set it; the lookups clear it when it is deleted or belongs to another interaction.
     */
    protected transient LogicalDeviceConfigurationReferenceVersionDAO biVersion = null;
    /**
     * Set true around the disassociation in `preRemove` and around both copy methods, then set
     * back to false at the end of each.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by `prePersist()` and `preUpdate(event)`. Only `preUpdate(event)` sets it back to
     * false: at its end, when nothing is dirty, or when the entity is read-only.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument `preUpdate` is inside its `super` call, so a
     * `preUpdate(event)` reached during that window returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next `preUpdate(event)` that gets past its early exits clears it and only
     * delegates to `super`, skipping versioning.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Version objects waiting to be persisted. `prePersist()` or `preUpdate(event)` consumes them
     * and then sets the field to null.
     */
    protected transient Collection createdObjectsForVersioning = null;
    /**
     * Version objects waiting to be merged; flushed and nulled by the same callbacks as the
     * created list.
     */
    protected transient Collection updatedObjectsForVersioning = null;
    /**
     * Version objects waiting to be removed; only `preUpdate(event)` flushes this list, and
     * `prePersist()` leaves it alone.
     */
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the overriding setters while a business interaction is
     * active. `getDirtyAttributeNames` adds them to the reported set, `postMerge` carries them
     * over from the original object, and `postLoad` empties them.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip adding to `dirtyFields`; `copyToVersionedObject` turns this off
     * on its target for the length of the copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start with visibility `HIDE`.
     */
    public LogicalDeviceConfigurationReferenceDAO() { 
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    /**
     * Adds the setter-recorded names to whatever set `super` returns, changing that set in place.
     * For example, if `super` reports one changed column and `setNetwork` ran during an
     * interaction, the result also holds "network". `copyToVersionObject` uses this set to pick
     * which references to copy.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * A freshly loaded instance starts with status 0 and no recorded changes, so names left over
     * from before the load cannot leak into the next version copy.
     */
    @Override
    public void postLoad() {
         lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        
        lifeCycleStatus = 1; 

        // A read-only entity is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        // `ignoreVersion` stays true only for the disassociation call.
        setIgnoreVersion(true);
        // `getObjectState` may come from `biVersion`, so the state of the version decides whether
        // the link to the business interaction is dropped.
        if(!ObjectState.ACTIVE.equals(getObjectState())){
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        
        super.preRemove();
    }
    
    
    /**
     * prePersist - prepares versioning and persists or merges pending version objects.
     **/
    @Override
    public void prePersist() {
        // Runs when a new entity is persisted; any pending version objects that
        // `preStoreVersioned` leaves in the collections are flushed in this same call.
        lifeCycleStatus = 2;

		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

         BusinessInteractionUtils.preStoreVersioned(this);
         updateVersion = true;
         // The entity manager comes from this entity's persistence manager, so version objects
         // join the same persistence context.
         JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
         if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {     
             for (Object o : createdObjectsForVersioning) {
                 jpaEM.persist(o); 
             }
             // Nulled after the flush so a later callback does not persist the same objects a
             // second time.
             createdObjectsForVersioning = null;
         }
         
         if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
             for (Object o : updatedObjectsForVersioning) {
                 jpaEM.merge(o);
             }
             updatedObjectsForVersioning = null;
         }

         super.prePersist();
    }

    @Override
    public void preUpdate() {
        // Sets `inPreUpdate` around the `super` call so any `preUpdate(event)` reached from inside
        // it returns at once.
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
     }

    /**
     * postInsert - callback event.
     **/
    @Override
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    /**
     * postMerge - keeps the current version in the versions and carries over dirty fields
     **/
    @Override
    public void postMerge(DescriptorEvent event) {
        // After `super`, puts the cached version back into `versions` if the merged copy lacks it,
        // and copies the original's `dirtyFields`. The merged copy then still knows which
        // references changed.
        lifeCycleStatus = 6;

        super.postMerge(event);

        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        LogicalDeviceConfigurationReferenceDAO originalObject =
            (LogicalDeviceConfigurationReferenceDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * prePersist - callback event.
     **/
	@Override
    public void prePersist(DescriptorEvent event) {
        // Only records status 4 before delegating; the versioning work happens in the no-argument
        // `prePersist`.
        lifeCycleStatus = 4;
        super.prePersist( event );
	}

    /**
     * preUpdate - callback event.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        
		// Status 5 is recorded before any early return, so it shows the callback was entered even
		// when it did nothing else.
		lifeCycleStatus = 5;
        // Skipped during the no-argument `preUpdate` and for deleted entities.
        if( inPreUpdate  || isDeleted()){
            return;
        }
        
        // skip while the change set is being recalculated
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();		
        // Any non-null value stored under "recalculateChangeSet" in the unit of work's properties
        // skips versioning for this pass.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if( flag != null ) {
            return;
        }

        // If any pending collection is non-null, even an empty one, this pass only delegates to
        // `super` and flushes nothing.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || 
                createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        } else if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        updateVersion = true;
        
        // Nothing dirty means no version work, and `updateVersion` goes back to false.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }

		// For a read-only entity `updateVersion` is cleared and the entity is logged, but `super`
		// and `preStoreVersioned` below still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

        super.preUpdate(event);

        // The flush order here is remove, then merge, then persist; `prePersist()` does persist,
        // then merge.
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {     
            for (Object o : deletedObjectsForVersioning) {
                jpaEM.remove(o); 
            }
            deletedObjectsForVersioning = null;
        }
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {  
                jpaEM.merge(o); 
            }   
            updatedObjectsForVersioning = null;
        }
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o); 
            }
            createdObjectsForVersioning = null;
        }
        
		// Ends the window in which `updateVersion` is true for this update.
		updateVersion = false;
    }

    /**
     * Like each getter below except `getAdminState`, this reads from `biVersion` when `hasVersion`
     * reports a version, and from the base value otherwise.
     */
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getStartDate();
        }
        else
        {
            return super.getStartDate();
        }
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getEndDate();
        }
        else
        {
            return super.getEndDate();
        }
    }


    /**
     * Unlike the other getters, this one always reads the base value, even though `setAdminState`
     * also writes to the version.
     */
    @Override
    public ConfigurationReferenceState getAdminState() {
        return super.getAdminState();
    }
    
    /**
     * Write-through pattern used by each setter here: base value first, then the version when one
     * exists, then the name in `dirtyFields`. The name is recorded only if `updateDirtyFields` is
     * true and an interaction is active; with no interaction, for example, nothing is recorded.
     */
    @Override
    public void setAdminState(ConfigurationReferenceState adminState) {
                
        super.setAdminState(adminState);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setAdminState(adminState);
        }   
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("adminState");
        }        
    }
    

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getObjectState();
        }
        else
        {
            return super.getObjectState();
        }
    }


    /**
     * The stored state decides, through `getObjectState`, whether `preRemove` disassociates the
     * entity from its business interaction.
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        
        super.setObjectState(objectState);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setObjectState(objectState);
        } 
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("objectState");
        }           
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getActivity();
        }
        else
        {
            return super.getActivity();
        }
    }


    @Override
    public void setActivity(Activity activity) {

        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setActivity(activity);
        }
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("activity");
        }           
    }

    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLastModifiedDate();
        }
        else
        {
            return super.getLastModifiedDate();
        }
    }
    
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLastModifiedUser();
        }
        else
        {
            return super.getLastModifiedUser();
        }
    }
    
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedDate();
        }
        else
        {
            return super.getCreatedDate();
        }
    }
    
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedUser();
        }
        else
        {
            return super.getCreatedUser();
        }
    }

    /**
     * "createdUser" is recorded, but `copyToVersionObject` checks only the four reference names,
     * so the recorded name does not by itself copy this field.
     */
    @Override
    public void setCreatedUser(String createdUser) {
                
        super.setCreatedUser(createdUser);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setCreatedUser(createdUser);
        }
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("createdUser");
        }           
    }
    
    @Override
    public LogicalDevice getReferencedLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getReferencedLogicalDevice();
        }
        else
        {
            return super.getReferencedLogicalDevice();
        }
    }

    /**
     * The four reference setters record names that exactly match the keys `copyToVersionObject`
     * checks, so a rename must change both places.
     */
    @Override
    public void setReferencedLogicalDevice(LogicalDevice referencedLogicalDevice) {
                
        super.setReferencedLogicalDevice(referencedLogicalDevice);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setReferencedLogicalDevice(referencedLogicalDevice);
        }   
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("referencedLogicalDevice");
        }           
    }
    
    @Override
    public LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLogicalDevice();
        }
        else
        {
            return super.getLogicalDevice();
        }
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice) {
                
        super.setLogicalDevice(logicalDevice);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setLogicalDevice(logicalDevice);
        }   
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("logicalDevice");
        }           
    }
    
    @Override
    public Network getNetwork() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getNetwork();
        }
        else
        {
            return super.getNetwork();
        }
    }

    @Override
    public void setNetwork(Network network) {
                
        super.setNetwork(network);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setNetwork(network);
        }   
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("network");
        }           
    }
    
    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLogicalDeviceAccount();
        }
        else
        {
            return super.getLogicalDeviceAccount();
        }
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
                
        super.setLogicalDeviceAccount(logicalDeviceAccount);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }   
        if(updateDirtyFields &&
           UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("logicalDeviceAccount");
        }           
    }
    

	//Returns the cached version object as is; it may have been deleted in the current BI.
    @Override
    public LogicalDeviceConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }
    
    /**
     * Returns the cached version when deleted versions are wanted and the cache holds a deleted
     * one. If deleted versions are not wanted it uses the normal lookup; otherwise it uses the
     * lookup that also accepts deleted versions.
     */
    @Override
    public LogicalDeviceConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        else {
            if (!returnDeleted) {
                return getVersionObject();
            }
           return getVersionObjectWithDeleted(returnDeleted);
        }
    }
    
    /**
     * Resolves the non-deleted version of the current business interaction, reusing the cache when
     * it is still valid and otherwise scanning `versions` and caching the first match.
     */
    @Override
    public LogicalDeviceConfigurationReferenceVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        // With no user environment or no interaction the result is null, and the cache is left as
        // it was.
        if (bi == null) {
            return null;
        }
        
        // The cache is reused only if it is not deleted, belongs to an interaction with the
        // current OID, and has an entity id above 0. For example, a cached version from
        // interaction A is dropped while B is current, and the scan runs.
        if (biVersion != null) {
            if (isDeleted(biVersion))
            {
                biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                {
                    return biVersion;
                }          
                else
                {
                    biVersion = null;
                }
            }

        }
        
        // The first match in the iteration order of `versions` wins, and deleted versions are
        // passed over.
        Collection<LogicalDeviceConfigurationReferenceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for(LogicalDeviceConfigurationReferenceVersion version: theVersions) {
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
                else {
                    // A version with no interaction matches when its valid-for start equals the
                    // current interaction's valid-for end.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        // version was for old, completed BI
                        found = true;
                    }
				}
				
				if (found) {
					biVersion = (LogicalDeviceConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
            }
        }	
        
        // No match means null, and the cache stays null if it was cleared above.
        return null;
    }
    
    /**
     * Same rules as `getVersionObject()` except the scan does not pass over deleted versions, so a
     * deleted version of the current interaction can be returned and cached.
     */
    private LogicalDeviceConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
         UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
         BusinessInteraction bi = null;
         if (env != null) {
             bi = (BusinessInteraction) env.getBusinessInteraction();
         }
         if (bi == null) {
             return null;
         }
         
            if (biVersion != null) {
                if (isDeleted(biVersion))
                {
                    biVersion = null;
                }
                else
                {
                    BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                    if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                    {
                        return biVersion;
                    }          
                    else
                    {
                        biVersion = null;
                    }
                }
            }
            
            Collection<LogicalDeviceConfigurationReferenceVersion> theVersions = getVersions();
            if (!Utils.isEmpty(getVersions())) {
                for(LogicalDeviceConfigurationReferenceVersion version: theVersions) {
                    boolean found = false;
                    LifeCycleManaged lcm = (LifeCycleManaged) version;
                    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    if (versionBI != null) {
                        if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
                        }
                    }
                    else {
                        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                            // version was for old, completed BI
                            found = true;
                        }
					}
					
					if (found) {
						biVersion = (LogicalDeviceConfigurationReferenceVersionDAO) version;
						return biVersion;
					}
                }
            }	
            
           return null;
    }
    
	/**
	 * Applies the scan rules of `getVersionObject()` but never reads or writes `biVersion`, and
	 * has no entity-id test, so a match without an assigned id can also be returned.
	 */
	@Override
    public LogicalDeviceConfigurationReferenceVersionDAO getNonTransientVersionObject() {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if (env != null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
    	if (bi == null) {
    		return null;
    	}
    	
        Collection<LogicalDeviceConfigurationReferenceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for(LogicalDeviceConfigurationReferenceVersion version: theVersions) {
				if (isDeleted(version)) {
					continue;
				}
                boolean found = false;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        // version was for old, completed BI
                        found = true;
                    }
                }
                if (found) {
                    return (LogicalDeviceConfigurationReferenceVersionDAO) version;
                }
            }
        }	
        
        return null;
    }
    
	/**
	 * The cast throws `ClassCastException` for any implementation other than
	 * `LogicalDeviceConfigurationReferenceVersionDAO`.
	 */
	@Override
    public void setVersionObject(LogicalDeviceConfigurationReferenceVersion version) {
        biVersion = (LogicalDeviceConfigurationReferenceVersionDAO) version;
    }

	/**
	 * Copies entity values into a version. A new version gets the full `copyTo` and all four
	 * references; an existing one gets `copyTo(..., true)` and only the references named as dirty.
	 */
	@Override
    public void copyToVersionObject( Version versionObject ) {
        // Copy all base fields
        setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged( true );
		if (isNew(versionObject)) {
			copyTo((LogicalDeviceConfigurationReferenceBaseDAO)versionObject);
		}
		else {
			copyTo((LogicalDeviceConfigurationReferenceBaseDAO)versionObject, true);
		}
        
        // copy references
        if (isNew(versionObject)) {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setReferencedLogicalDevice(
                getReferencedLogicalDevice() );
            
            ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(
                getLogicalDevice() );
            
            ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setNetwork(
                getNetwork() );
            
            ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(
                getLogicalDeviceAccount() );
        }
        else {
            // When nothing is dirty both flags are restored before returning, since the common
            // reset at the end is skipped.
            if(!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged( false );
                setIgnoreVersion(false);
                return;
            }
            
            Set<String> dirtySet = null;
            // The map holds each dirty name as both key and value, so a non-null lookup means the
            // name is dirty. For example, the set {"network"} copies only the network.
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            
            if(dirtyMap.get("referencedLogicalDevice") != null) {
                ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setReferencedLogicalDevice( getReferencedLogicalDevice() );
            }
            if(dirtyMap.get("logicalDevice") != null) {
                ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setLogicalDevice( getLogicalDevice() );
            }
            if(dirtyMap.get("network") != null) {
                ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setNetwork( getNetwork() );
            }
            if(dirtyMap.get("logicalDeviceAccount") != null) {
                ((LogicalDeviceConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount( getLogicalDeviceAccount() );
            }
        }

        versionObject.setIgnoreLifeCycleManaged( false );
        setIgnoreVersion(false);
    }

	/**
	 * Copies version values back into the entity, with dirty recording off on the target so the
	 * copy does not mark fields as changed. Each non-null reference is passed through `connect()`
	 * first, and a null is copied as null.
	 */
	@Override
    public void copyToVersionedObject(Versioned versioned ) {
        ((LogicalDeviceConfigurationReferenceDAO)versioned).setUpdateDirtyFields( false );
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        // Copy all base fields
        copyPrimitiveTypesTo((LogicalDeviceConfigurationReferenceBaseDAO) versioned);

        if (getReferencedLogicalDevice() != null) {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setReferencedLogicalDevice((LogicalDevice) getReferencedLogicalDevice().connect());
        }
        else {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setReferencedLogicalDevice(getReferencedLogicalDevice());
        }
        if (getLogicalDevice() != null) {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice) getLogicalDevice().connect());
        }
        else {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
        }
        if (getNetwork() != null) {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setNetwork((Network) getNetwork().connect());
        }
        else {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
        }
        if (getLogicalDeviceAccount() != null) {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount) getLogicalDeviceAccount().connect());
        }
        else {
            ((LogicalDeviceConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }

        ((LogicalDeviceConfigurationReferenceDAO)versioned).setUpdateDirtyFields( true );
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

    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * `preUpdate(event)` reads and clears this flag.
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * The codes are those listed at the `lifeCycleStatus` field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return isForTransfer;
    }

    /**
     * The argument is unboxed into a primitive, so passing null throws `NullPointerException`.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }
    
    /**
     * Writes `entityClass` after `super` returns, so this value is the one that remains for the
     * insert.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
          super.aboutToInsert(event);
          entityClass = "LogicalDeviceConfigurationReferenceDAO";
    }

}
