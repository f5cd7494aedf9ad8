/*
 * A JPA entity for a versioned relationship record, persisted through EclipseLink, that keeps a
 * per-business-interaction version object beside its own fields. Most attribute getters read from
 * the cached version object (biVersion) when BusinessInteractionUtils.hasVersion(this) is true and
 * from the inherited fields otherwise, and the setters write to both. The lifecycle callbacks
 * flush the pending created, updated and deleted companion objects through the JPA entity manager
 * and record the last callback reached in lifeCycleStatus. Setter-changed names collect in
 * dirtyFields and are reported by getDirtyAttributeNames. Callers must fill the pending
 * collections before prePersist or preUpdate(event) runs for them to be flushed, and ignoreVersion
 * is raised only for the span of each copy operation.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRelVersion;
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

@InstantiationCopyPolicy
@Entity(name = "NetEdgeCustomObjectRel")
@Table(name = "NetEdge_CustObjRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetEdgeCustomObjectRelDAO")
public class NetEdgeCustomObjectRelDAO extends NetEdgeCustomObjectRelBaseDAO
{
    private static final long serialVersionUID = 1L;

    public NetEdgeCustomObjectRelDAO()
    {
        UserEnvironment env = null;
        // clone builds its copy through this constructor, so the copy starts from HIDE before
        // copyTo runs on it.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Cached version for the current business interaction. getVersionObject keeps it only while it
     * is not deleted, has a positive entityId and belongs to a business interaction with the
     * current one's oid; otherwise it is cleared and looked up again from getVersions().
     */
    protected transient NetEdgeCustomObjectRelVersionDAO biVersion = null;
    /**
     * Raised by preRemove, copyToVersionObject and copyToVersionedObject around their work and
     * lowered again before they return.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist and on entry to the versioned path of preUpdate(event); that path
     * sets it back to false on each of its exits.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate is inside super.preUpdate(), so a preUpdate(event)
     * reached during that span does nothing.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag read by preUpdate(event): when set, it is cleared and only
     * super.preUpdate(event) runs, with no version work.
     */
    protected transient boolean versionRemoved = false;
    // last lifecycle callback reached (0 = postLoad ... 6 = postMerge)
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending companion objects, where null means nothing is pending. prePersist persists the
     * created ones and merges the updated ones; preUpdate(event) removes, merges and persists them
     * in the order deleted, updated, created. Each field is set to null once flushed, so nothing
     * is flushed twice.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names added by the setters only while updateDirtyFields is true and a business interaction
     * is present; postLoad clears it and postMerge copies in the original's names.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * copyToVersionedObject turns this off on its target for the length of the copy, so copied
     * values are not recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;


    @Override
    public Object clone()
    {
        // A fresh instance is filled through copyTo instead of Object.clone, so the transient
        // fields of the copy keep the values set at construction.
        NetEdgeCustomObjectRelDAO obj = new NetEdgeCustomObjectRelDAO();
        copyTo(obj);
        return obj;
    }

    // includes the fields marked dirty by the setters
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        // The setter-marked names are added to the inherited set, so copyToVersionObject, which
        // reads this method, also sees fields changed only through the versioned setters.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }
    
    @Override
    public void postLoad()
    {
        lifeCycleStatus = 0;
        // A freshly loaded row matches the database, so no field counts as changed.
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;
        // A read-only object is only logged; the removal still proceeds.
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        // ignoreVersion is raised only while a non-active object is detached from its business
        // interaction, and is lowered again before super.preRemove runs.
        setIgnoreVersion(true);
        // objects that are not active are disassociated from their business interaction
        if(!ObjectState.ACTIVE.equals(getObjectState())){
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
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        // Runs before the pending collections are read, so anything placed there by this call is
        // flushed below in the same callback.
        BusinessInteractionUtils.preStoreVersioned(this);

        // Nothing in this method resets it to false.
        updateVersion = true;
        JpaEntityManager jpaEM =
            JpaHelper.getEntityManager(getPersistenceManager());

        // Created objects are persisted before updated ones are merged. Deleted objects are not
        // handled on insert; only preUpdate(event) removes them.
        if (createdObjectsForVersioning != null
            && !createdObjectsForVersioning.isEmpty())
        {
            for (Object object : createdObjectsForVersioning)
            {
                jpaEM.persist(object);
            }
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null
            && !updatedObjectsForVersioning.isEmpty())
        {
            for (Object object : updatedObjectsForVersioning)
            {
                jpaEM.merge(object);
            }
            updatedObjectsForVersioning = null;
        } 
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        super.useWrapper = true;
        super.postInsert(event);
        
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // After the merge the cached version is put back into the versions collection if it is
        // missing, so later scans of getVersions() can find it again.
        if (biVersion != null && getVersions() != null
            && getVersions().contains(biVersion) == false)
            getVersions().add(biVersion);
        
        // carry over the dirty fields of the merged original
        NetEdgeCustomObjectRelDAO originalObject = (NetEdgeCustomObjectRelDAO) event.getOriginalObject();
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
        // The whole body is skipped when called from inside the no-argument preUpdate or when the
        // object is deleted.
        if (!inPreUpdate && !isDeleted())
        {
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // Any non-null value under this unit-of-work property means the change set is being
            // recalculated, and the method returns without calling the superclass hook.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null)
            {
                // recalculating so return now
                return;
            }

            // The versioned path runs only when nothing is already pending. Example: if
            // deletedObjectsForVersioning holds one object on entry, control drops to the final
            // super.preUpdate(event) and all three collections are left as they are.
            if (deletedObjectsForVersioning == null
                && updatedObjectsForVersioning == null
                && createdObjectsForVersioning == null)
            {
                if (versionRemoved)
                {
                    // this object is removed so dont claim a version
                    versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                updateVersion = true;
                // A clean object claims no version and returns without calling
                // super.preUpdate(event).
                if (!isDirty())
                {
                    updateVersion = false;
                    return;
                }

                // A read-only object is logged and updateVersion is dropped, but the superclass
                // hook and the version preparation below still run.
                if (BusinessInteractionUtils.isReadOnly(this))
                {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                super.preUpdate(event);
                // Any collections that preStoreVersioned fills are flushed by the three blocks
                // that follow.
                BusinessInteractionUtils.preStoreVersioned(this);

                JpaEntityManager jpaEM =
                    JpaHelper.getEntityManager(getPersistenceManager());

                // Removals go first, then merges, then persists; each collection is set to null
                // once its loop finishes.
                if (deletedObjectsForVersioning != null
                    && !deletedObjectsForVersioning.isEmpty())
                {
                    for (Object object : deletedObjectsForVersioning)
                    {
                        jpaEM.remove(object);
                    }
                    deletedObjectsForVersioning = null;
                }

                if (updatedObjectsForVersioning != null
                    && !updatedObjectsForVersioning.isEmpty())
                {
                    for (Object object : updatedObjectsForVersioning)
                    {
                        jpaEM.merge(object);
                    }
                    updatedObjectsForVersioning = null;
                }

                if (createdObjectsForVersioning != null
                    && !createdObjectsForVersioning.isEmpty())
                {
                    for (Object object : createdObjectsForVersioning)
                    {
                        jpaEM.persist(object);
                    }
                    createdObjectsForVersioning = null;
                }

                updateVersion = false;
                return;
            }
            // Something was already pending on entry, so only the superclass hook runs and the
            // pending collections stay as they are.
            super.preUpdate(event);
            return;
        }
    }

    @Override
    public Date getLastModifiedDate()
    {
        // When hasVersion(this) is true the value comes from the cached version, otherwise from
        // the inherited field; the getters below follow the same pattern, except getAdminState.
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getLastModifiedDate();
        }
        return biVersion.getLastModifiedDate();
    }

    @Override
    public String getLastModifiedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getLastModifiedUser();
        }
        return biVersion.getLastModifiedUser();
    }

    @Override
    public Date getCreatedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getCreatedDate();
        }
        return biVersion.getCreatedDate();
    }

    @Override
    public String getCreatedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getCreatedUser();
        }
        return biVersion.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser)
    {
        // Each setter writes the inherited field, mirrors the value into the cached version when
        // one exists, and records the field name. Example: setOwner("x") inside a business
        // interaction with updateDirtyFields true adds "owner" to dirtyFields, and
        // getDirtyAttributeNames then reports it.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("createdUser");
    }

    @Override
    public String getPartition()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getPartition();
        }
        return biVersion.getPartition();
    }

    @Override
    public void setPartition(String partition)
    {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setPartition(partition);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("partition");
    }

    @Override
    public String getOwner()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getOwner();
        }
        return biVersion.getOwner();
    }

    @Override
    public void setOwner(String owner)
    {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setOwner(owner);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("owner");
    }

    @Override
    public String getPermissions()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getPermissions();
        }
        return biVersion.getPermissions();
    }

    @Override
    public void setPermissions(String permissions)
    {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setPermissions(permissions);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("permissions");
    }

    @Override
    public Date getStartDate()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getStartDate();
        }
        return biVersion.getStartDate();
    }

    @Override
    public Date getEndDate()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getEndDate();
        }
        return biVersion.getEndDate();
    }

    @Override
    public InventoryState getAdminState()
    {
        // Always reads the inherited field, even though setAdminState also writes the value into
        // the version object.
        return super.getAdminState();
    }

    @Override
    public void setAdminState(InventoryState adminState)
    {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setAdminState(adminState);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("adminState");        

    }

    @Override
    public ObjectState getObjectState()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getObjectState();
        }
        return biVersion.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("objectState");        

    }

    @Override
    public Activity getActivity()
    {
        if (BusinessInteractionUtils.hasVersion(this) == false)
        {
            return super.getActivity();
        }
        return biVersion.getActivity();

    }

    @Override
    public void setActivity(Activity activity)
    {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("activity");        
    }

    @Override
    public NetEdgeCustomObjectRelVersionDAO getCurrentVersionObject()
    {
        return biVersion;
    }

    @Override
    public NetEdgeCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted)
    {
        // With returnDeleted true, a deleted cached version is returned as is; if none is cached,
        // the search that also takes deleted versions runs. With returnDeleted false, the normal
        // lookup runs.
        if (returnDeleted && biVersion != null && isDeleted(biVersion))
            return biVersion;
        
        if (!returnDeleted)
            return getVersionObject();
        return getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
    public NetEdgeCustomObjectRelVersionDAO getVersionObject()
    {
        // Without a user environment or a current business interaction there is no version to
        // return, and the cache is left untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null)
        {
            return null;
        }

        if (biVersion != null)
        {
            if (isDeleted(biVersion))
                biVersion = null;
            else
            {
                BusinessInteraction previousBI =
                    (BusinessInteraction) biVersion.getBusinessInteraction();
                // The cache is dropped when its business interaction is missing or has a different
                // oid, or when its entityId is not positive, so a version that was never stored is
                // looked up again.
                if (previousBI == null
                    || !previousBI.getOid().equals(bi.getOid())
                    || biVersion.getEntityId() <= 0)
                    biVersion = null;
                else
                    return biVersion;
            }
        }

        boolean found;
        BusinessInteraction versionBI;
        TimePeriod tp;

        // Find the version in current  BI
        Collection<NetEdgeCustomObjectRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (Iterator<NetEdgeCustomObjectRelVersion> it =
                theVersions.iterator(); it.hasNext();)
            {
                NetEdgeCustomObjectRelVersion version = it.next();
                // Deleted versions are never returned or cached by this lookup.
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                found = false;
                versionBI =
                    (BusinessInteraction) version.getBusinessInteraction();
                tp = lcm.getValidFor();
                // A version tied to a business interaction matches on equal oid. A version with
                // none matches when its validFor start date equals the current business
                // interaction's validFor end date. For example, a version starting on the day the
                // current interaction's period ends is picked.
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(
                        bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                if (found)
                {
                    // The first match in collection order is cached and returned.
                    biVersion = (NetEdgeCustomObjectRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        // No match gives null, and biVersion is then null as well because it was cleared or never
        // set above.
        return null;
    }

    private NetEdgeCustomObjectRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null)
        {
            return null;
        }

        if (biVersion != null)
        {
            // A deleted cached version is cleared here too, but the loop below does not skip
            // deleted versions, so the same object can be found and cached again.
            if (isDeleted(biVersion))
                biVersion = null;
            else
            {
                BusinessInteraction previousBI =
                    (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI == null
                    || !previousBI.getOid().equals(bi.getOid())
                    || biVersion.getEntityId() <= 0)
                    biVersion = null;
                else
                    return biVersion;
            }
        }

        boolean found;
        BusinessInteraction versionBI;
        TimePeriod tp;

        // Find the version in current  BI
        Collection<NetEdgeCustomObjectRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (Iterator<NetEdgeCustomObjectRelVersion> it =
                theVersions.iterator(); it.hasNext();)
            {
                NetEdgeCustomObjectRelVersion version = it.next();
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                found = false;
                versionBI =
                    (BusinessInteraction) version.getBusinessInteraction();
                tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(
                        bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                if (found)
                {
                    biVersion = (NetEdgeCustomObjectRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }



    @Override
    public NetEdgeCustomObjectRelVersionDAO getNonTransientVersionObject()
    {
        // Uses the same matching as getVersionObject but never reads or writes biVersion, so the
        // answer comes only from the versions collection.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null)
        {
            return null;
        }
        boolean found;
        BusinessInteraction versionBI;
        TimePeriod tp;

        // Find the version in current  BI
        Collection<NetEdgeCustomObjectRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (Iterator<NetEdgeCustomObjectRelVersion> it =
                theVersions.iterator(); it.hasNext();)
            {
                NetEdgeCustomObjectRelVersion version = it.next();
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                found = false;
                versionBI =
                    (BusinessInteraction) version.getBusinessInteraction();
                tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(
                        bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                if (found)
                {
                    return (NetEdgeCustomObjectRelVersionDAO) version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(NetEdgeCustomObjectRelVersion version)
    {
        // Stored without any checks; the next getVersionObject call applies its own checks and may
        // discard it.
        biVersion = (NetEdgeCustomObjectRelVersionDAO) version;
    }
    
    @Override
    public void copyToVersionObject(Version versionObject)
    {
        // Both this object's ignoreVersion and the target's ignoreLifeCycleManaged flag stay
        // raised while the copy runs.
        setIgnoreVersion(true);
        //set ignoreLifeCycleManaged on versionObject
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version object gets the full copyTo; an existing one gets the two-argument form
        // with true.
        if (isNew(versionObject))
        {
            copyTo((NetEdgeCustomObjectRelBaseDAO) versionObject);
        }
        else
        {
            copyTo((NetEdgeCustomObjectRelBaseDAO) versionObject, true);
        }

        if (!isNew(versionObject))
        {
            // For an existing version, a clean source restores both flags and returns early.
            if (isDirty() == false)
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet = null;
            HashMap dirtyMap = new HashMap();
            dirtySet = getDirtyAttributeNames(this);
            Iterator iter = dirtySet.iterator();
            while (iter.hasNext())
            {
                String dirtyAttribute = (String) iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }            
        }
        // Both flags are lowered again on this path as well as on the early return above.
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        ((NetEdgeCustomObjectRelDAO)versioned).setUpdateDirtyFields(false);
        // The target must be of this class for the casts to succeed. Its dirty-field tracking is
        // off and both ignoreVersion flags are up while only primitive fields are copied, and all
        // three are restored afterwards.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetEdgeCustomObjectRelBaseDAO) versioned);
        ((NetEdgeCustomObjectRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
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

    public Collection getCreatedObjectsForVersioning()
    {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        // The caller's collection is kept as given; prePersist or preUpdate(event) iterates it and
        // then sets this field back to null.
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

    public void setVersionRemoved(boolean versionRemoved)
    {
        // Read and cleared by the next preUpdate(event) that reaches the versioned path.
        this.versionRemoved = versionRemoved;
    }

    public int getCurrentLifeCycleStatus()
    {
        // Returns the code set by the latest callback, using the scale given in the field's
        // comment.
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer)
    {
        // Boxed value; isForTransfer returns whatever is stored, null included.
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer()
    {
        return isForTransfer;
    }
    
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        // The argument is unboxed into a primitive field, so passing null throws
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // Assigned after the superclass hook, so this class name is the value entityClass holds
        // once the hook returns.
        entityClass = "NetEdgeCustomObjectRelDAO";
    }

}
