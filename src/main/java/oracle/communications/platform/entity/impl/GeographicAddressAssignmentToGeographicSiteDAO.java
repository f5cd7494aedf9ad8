/*
 * Persistence entity for one assignment of a geographic address to a geographic site, with the
 * lifecycle hooks that keep it in step with a per-business-interaction version object. When a
 * version applies, the state getters read from the cached version in biVersion, and the setters
 * write to both the entity and that version. While a business interaction is active, the setters
 * also record the changed attribute names in dirtyFields. The prePersist and preUpdate hooks flush
 * queued created, updated and deleted versioning objects through the JPA entity manager and null
 * each list once it has been flushed. lifeCycleStatus records the most recent hook that ran.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSiteVersion;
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
 * Rows share the GeographicAddressAssignment table and are told apart by the discriminator value;
 * the same string is written to entityClass in aboutToInsert.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicAddressAssignmentToGeographicSite")
@Table(name = "GeographicAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicAddressAssignmentToGeographicSiteDAO")
public class GeographicAddressAssignmentToGeographicSiteDAO extends GeographicAddressAssignmentToGeographicSiteBaseDAO
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Cached version for the current business interaction; getVersionObject and
     * getVersionObjectWithDeleted fill it, and they drop it when it is deleted or belongs to
     * another interaction. All transient fields here are per-instance runtime state and are not
     * persisted.
     */
    protected transient GeographicAddressAssignmentToGeographicSiteVersionDAO biVersion = null;
    /**
     * Set to true around copy operations and the business interaction disassociation in preRemove,
     * and set back to false afterwards, so both paths leave it false.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * True while a prePersist or preUpdate(event) pass does versioning work; preUpdate(event)
     * resets it to false on its normal exit and on the clean and read-only checks.
     */
    protected transient boolean updateVersion = false;
    /**
     * Re-entry guard: preUpdate() holds this true while calling its superclass, so any
     * preUpdate(event) reached during that call returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) clears it and runs only the superclass update, with
     * no versioning.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last hook seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event),
     * 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues set by the setters below. A non-empty queue is flushed and then nulled. An empty one
     * is left as it is, and in preUpdate(event) any non-null queue still sends the call down the
     * short path.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names changed through the overridden setters; cleared on load and copied from the
     * original object on merge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Switched off by copyToVersionedObject on the target, so values copied into it are not
     * recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;
    
    /**
     * New instances start hidden in business interaction item visibility.
     */
    public GeographicAddressAssignmentToGeographicSiteDAO()
    {
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    /**
     * Adds the names set through this class's setters to the set the superclass returns, and
     * returns that same set. A name already reported by the superclass therefore appears only
     * once.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }
    
    /**
     * A freshly loaded entity has no pending changes, so the tracked names are cleared before the
     * superclass load handling runs.
     */
    @Override
    public void postLoad()
    {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    /**
     * A read-only entity is only logged here; removal still goes ahead.
     */
    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;
        
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The object state check reads through the version when one applies. Version handling is
        // suppressed only for the disassociation and is restored before the superclass runs.
        this.setIgnoreVersion(true);
        if (! ObjectState.ACTIVE.equals(this.getObjectState())){
           //disassociate non-active object from the business interaction
           BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
        super.preRemove();
    }
    
    /**
     * Unlike preUpdate(event), this hook has no clean check or early exit. The versioning queues
     * prepared by preStoreVersioned(this) are flushed right away, created objects first and then
     * updated ones, and the deleted queue is not used here.
     */
    @Override
    public void prePersist()
    {
        lifeCycleStatus = 2;
        
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        // A single entity manager, obtained from this object's persistence manager, serves every
        // flush in this hook.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if(createdObjectsForVersioning != null) 
        {
            if ( !createdObjectsForVersioning.isEmpty()) 
            {
                for (Object o : createdObjectsForVersioning)
                {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
        }

        
        if(updatedObjectsForVersioning != null)
        {
            if ( !updatedObjectsForVersioning.isEmpty())
            {
                for (Object o : updatedObjectsForVersioning)
                {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }           
        }
        super.prePersist();
    }
    
    /**
     * The re-entry flag brackets the superclass call, so its own changes do not trigger the
     * event-based versioning pass.
     */
    @Override
    public void preUpdate()
    {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
    
    /**
     * Sets the inherited useWrapper flag before the superclass insert handling runs.
     */
    @Override
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
        super.postInsert(event);
    }
    
    /**
     * After a merge, the cached version may be missing from the merged versions collection, so it
     * is added back. The changed names are also copied from the original object, which must be of
     * this class for the cast to work.
     */
    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
        if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
        {
            getVersions().add(biVersion);
        }        
        GeographicAddressAssignmentToGeographicSiteDAO originalObject = (GeographicAddressAssignmentToGeographicSiteDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    
    @Override
    public void prePersist(DescriptorEvent event)
    {
        lifeCycleStatus = 4;
        super.prePersist(event);

    }
    
    /**
     * Event-driven update with versioning. The pass ends early on re-entry, on a deleted entity,
     * on the unit of work's recalculateChangeSet property, on pending queues, on a removed-version
     * flag, or on a clean entity. Only a dirty entity with none of these conditions reaches the
     * full path: superclass update, preStoreVersioned, then the flushes. For example, a clean
     * entity with all queues null returns at the isDirty check with updateVersion back to false.
     */
    @Override
    public void preUpdate(DescriptorEvent event)
    {
        lifeCycleStatus = 5;
       
        if (inPreUpdate || isDeleted()) return;
        
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        
        // Any non-null value stored under this unit of work property skips the whole pass,
        // whatever its type or content.
        Object flag = uow.getProperties().get("recalculateChangeSet");       
        if (flag != null) return;
        
        // Queues set before this hook mean the versioning objects are already prepared, so only
        // the superclass update runs. The queues stay in place for a later flush.
        if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
        {
            super.preUpdate(event);
            return;
        }
        
        if (versionRemoved)
        {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        
        // updateVersion is raised before isDirty runs and dropped again when nothing changed, so
        // the dirty check runs with the flag set.
        updateVersion = true;  
        if (!isDirty())
        {
            updateVersion = false;
            return;
        }
        
        // A read-only entity is logged but still updated and versioned; only updateVersion is
        // lowered here.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        super.preUpdate(event);
        
        BusinessInteractionUtils.preStoreVersioned(this);
        
        
        // The queues checked from here on can be non-null only if super.preUpdate(event) or
        // preStoreVersioned(this) set them, because any queue set earlier returned above.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        
        // Order here is removals, then merges, then new persists, with each non-empty queue nulled
        // after its loop.
        if(deletedObjectsForVersioning != null)
        {
            if ( !deletedObjectsForVersioning.isEmpty())
            {
                for (Object o : deletedObjectsForVersioning)
                {
                    jpaEM.remove(o);   
                }
                deletedObjectsForVersioning = null;
            }
        }
        if(updatedObjectsForVersioning != null)
        {
            if ( !updatedObjectsForVersioning.isEmpty())
            {
                for (Object o : updatedObjectsForVersioning)
                {
                    jpaEM.merge(o);   
                }
                updatedObjectsForVersioning = null;
            }
        }
        if(createdObjectsForVersioning != null)
        {
            if ( !createdObjectsForVersioning.isEmpty()) 
            {
                for (Object o : createdObjectsForVersioning)
                {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
        }
        updateVersion = false;        
    }
    
    /**
     * Every getter below follows this pattern: when a version applies, the value comes from the
     * cached version, otherwise from the entity's own field.
     */
    @Override
    public Date getStateExpiry()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getStateExpiry();
        }
        else
            return super.getStateExpiry();
    }
    
    /**
     * Every setter below follows this pattern: the entity field is always written, the version is
     * also written when one applies, and the name is recorded only while tracking is on and a
     * business interaction is active.
     */
    @Override
    public void setStateExpiry(Date stateExpiry)
    {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setStateExpiry(stateExpiry);
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("stateExpiry");
        }
    }
    
    /**
     * Start date, end date and created date have getters only in this class, so writes to them
     * reach just the superclass.
     */
    @Override
    public Date getStartDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getStartDate();
        }
        else
            return super.getStartDate();
    }
    
    @Override
    public Date getEndDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getEndDate();
        }
        else
            return super.getEndDate();
    }
    
    @Override
    public AssignmentState getAdminState()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getAdminState();
        }
        else
            return super.getAdminState();
    }
    
    @Override
    public void setAdminState(AssignmentState adminState)
    {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setAdminState(adminState);
        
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
        else
            return super.getObjectState();
    }
    
    @Override
    public void setObjectState(ObjectState objectState)
    {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);
        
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
        else
            return super.getActivity();
    }
    
    @Override
    public void setActivity(Activity activity)
    {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("activity");
        }
    }
    
    @Override
    public boolean getMaster()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getMaster();
        }
        else
            return super.getMaster();
    }
    
    @Override
    public void setMaster(boolean master)
    {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setMaster(master);
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("master");
        }
    }
    
    @Override
    public Date getCreatedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedDate();
        }
        else
            return super.getCreatedDate();
    }
    
    @Override
    public String getCreatedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedUser();
        }
        else
            return super.getCreatedUser();
    }
    
    @Override
    public void setCreatedUser(String createdUser)
    {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("createdUser");
        }
    }
    
    /**
     * Returns the cache as it stands, with no lookup, so it may be null or belong to an earlier
     * business interaction.
     */
    @Override
    public GeographicAddressAssignmentToGeographicSiteVersionDAO getCurrentVersionObject()
    {
        return biVersion;
    }
    
    /**
     * With returnDeleted true, a deleted cached version is returned directly; otherwise the lookup
     * that does not skip deleted versions runs. With returnDeleted false, the normal lookup runs.
     */
    @Override
    public GeographicAddressAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted)
    {
        if (returnDeleted && biVersion != null)
        {
            if(isDeleted(biVersion))
                return biVersion;
        }
        
        if (!returnDeleted)
            return getVersionObject();
        
        return getVersionObjectWithDeleted(returnDeleted);
    }

    /**
     * Finds the version for the current business interaction and returns null when there is none.
     * The cache is reused only if it is not deleted, belongs to the same interaction oid and has
     * an entity id above zero; otherwise it is cleared and the versions are scanned.
     */
    @Override
    public GeographicAddressAssignmentToGeographicSiteVersionDAO getVersionObject()
    {        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        if (bi == null )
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
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()))
                {
                    if (biVersion.getEntityId() > 0)
                    {
                        return biVersion;
                    }
                }

                biVersion = null;
            }
        }
        
        // A version matches if its own business interaction has the current oid. A version without
        // one matches if its validFor start equals the interaction's validFor end; for example, an
        // interaction ending 2024-06-30 matches an unlinked version starting 2024-06-30. The first
        // match in collection order is cached and returned.
        Collection<GeographicAddressAssignmentToGeographicSiteVersion> theVersions = getVersions();

        if ( !Utils.isEmpty(getVersions()))
        {
            for(GeographicAddressAssignmentToGeographicSiteVersion version : theVersions)
            {
                if(isDeleted(version))
                    continue;

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                boolean found = false;

                BusinessInteraction versionBI = version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }

                if (found)
                {
                    biVersion = (GeographicAddressAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    /**
     * Same cache check and matching rule as getVersionObject, but the scan also considers deleted
     * versions, and a match replaces the cache.
     */
    private GeographicAddressAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        if (bi == null )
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
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()))
                {
                    if (biVersion.getEntityId() > 0)
                    {
                        return biVersion;
                    }
                }

                biVersion = null;
            }
        }
        
        Collection<GeographicAddressAssignmentToGeographicSiteVersion> theVersions = getVersions();

        if ( !Utils.isEmpty(getVersions()))
        {
            for(GeographicAddressAssignmentToGeographicSiteVersion version : theVersions)
            {

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                boolean found = false;

                BusinessInteraction versionBI = version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }

                if (found)
                {
                    biVersion = (GeographicAddressAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Same matching rule over versions that are not deleted, but it neither reads nor changes the
     * cache, so an unsaved cached version cannot be returned from here.
     */
    @Override
    public GeographicAddressAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        if (bi == null )
        {
            return null; 
        }
        
        Collection<GeographicAddressAssignmentToGeographicSiteVersion> theVersions = getVersions();

        if ( !Utils.isEmpty(getVersions()))
        {
            for(GeographicAddressAssignmentToGeographicSiteVersion version : theVersions)
            {
                if(isDeleted(version))
                    continue;
                
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                
                boolean found = false;
                
                BusinessInteraction versionBI = version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
                
                if (found)
                {
                    return (GeographicAddressAssignmentToGeographicSiteVersionDAO) version;
                }
            }
        }
        
        return null;
    }

    @Override
    public void setVersionObject(GeographicAddressAssignmentToGeographicSiteVersion version)
    {
        this.biVersion = (GeographicAddressAssignmentToGeographicSiteVersionDAO) version;
    }
    
    /**
     * A new version object gets a full copyTo, and an existing one gets the copyTo overload with
     * true. Both ignore flags are set for the copy and reset on every exit path, including the
     * early return for a clean entity.
     */
    @Override
    public void copyToVersionObject(Version versionObject)
    {
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
                
        if (isNew(versionObject))
        {
            copyTo((GeographicAddressAssignmentToGeographicSiteBaseDAO)versionObject);
        }
        else
        {
            copyTo((GeographicAddressAssignmentToGeographicSiteBaseDAO)versionObject, true);
        }
        if (!isNew(versionObject))
        {
            if ( !isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return ;
            }
        
            Set<String> dirtySet = null;
            HashMap<String,String> dirtyMap = new HashMap<String,String>();
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        versionObject.setIgnoreLifeCycleManaged(false);     
        this.setIgnoreVersion(false);
    }
    
    /**
     * Copies only the primitive-type fields into the versioned object. Dirty tracking on the
     * target is off during the copy, so those values are not recorded as changes. The target must
     * be of this class for the casts to work.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        ((GeographicAddressAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        
        copyPrimitiveTypesTo((GeographicAddressAssignmentToGeographicSiteBaseDAO)versioned);
        
        ((GeographicAddressAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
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

    /**
     * The versioning queues are handed out directly; changes made through them affect what the
     * next flush sends.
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

    /**
     * Exposes the one-shot flag that preUpdate(event) consumes.
     */
    public boolean isVersionRemoved()
    {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved)
    {
        this.versionRemoved = versionRemoved;
    }
    
    /**
     * Returns the code of the last lifecycle hook, using the numbering listed on lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus()
    {
        return lifeCycleStatus;
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event) 
    {
        super.aboutToUpdate(event);
    }

    /**
     * Transfer marker, kept only for callers.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return isForTransfer;
    }
    
    
    /**
     * Toggled by copyToVersionedObject around its copy; while it is false, the setters record no
     * names.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        this.updateDirtyFields = updateDirtyFields;
    }
    
    
    /**
     * The assignment runs after the superclass, so this discriminator string is what ends up in
     * entityClass for each insert.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) 
    {
        super.aboutToInsert(event);
        entityClass = "GeographicAddressAssignmentToGeographicSiteDAO";
    }
}
