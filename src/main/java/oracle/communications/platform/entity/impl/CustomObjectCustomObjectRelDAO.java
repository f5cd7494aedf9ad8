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
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRelVersion;
import oracle.communications.inventory.api.entity.InventoryState;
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
 * <b>BI DAO</b>: This class will be used to store the data of the
 * <code>CustomObjectCustomObjectRel</code> or its descendant entity as well as
 * to work with it, including its business interaction versions.
 *
 */
@Entity(name = "CustomObjectCustomObjectRel")
@Table(name = "CustObject_CustObjectRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectCustomObjectRelDAO")
@InstantiationCopyPolicy
public class CustomObjectCustomObjectRelDAO
        extends CustomObjectCustomObjectRelBaseDAO
{
    private static final long serialVersionUID = 1L;

    /**
     * Default state of BI item visibility set to HIDE.
     */
    // Default state of BI item visibility set to HIDE
    {
        UserEnvironment env = null;

        // The instance initializer runs before the constructor body, so every new instance starts
        // hidden until something sets another visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    protected transient CustomObjectCustomObjectRelVersionDAO biVersion = null;
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    // true while preUpdate() is running, so that preUpdate(DescriptorEvent)
    // called from it skips the versioning work
    protected transient boolean inPreUpdate = false;

    protected transient boolean versionRemoved = false;

    protected transient int lifeCycleStatus = 0;

    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;

    /**
     * Indicates whether this entity is being transferred
     */
    protected transient Boolean isForTransfer = Boolean.FALSE;

    /**
     * Indicates whether current entity is involved in a BI copy
     */
    protected transient Boolean isForBICopyTo = Boolean.FALSE;

    /**
     * Set of dirty fields
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    protected transient boolean updateDirtyFields = true;

    // default constructor
    public CustomObjectCustomObjectRelDAO()
    {
        super();
    }
   
    /**
     * Cloning of this DAO should return the appropriate copy
     */
    @Override
    public Object clone()
    {
        // The copy is built with the no-arg constructor plus copyTo rather than super.clone(), so
        // the instance initializer and field defaults apply to it first.
        CustomObjectCustomObjectRelDAO obj = new CustomObjectCustomObjectRelDAO();
        copyTo(obj);
        return obj;
    }
    
    /**
     * Returns the names of the dirty attributes, including the manually tracked ones.
     * 
     * @return names of the dirty attributes
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        // get the dirty attributes from super
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

        // get the manually filled dirty
        dirtyAttributeList.addAll(dirtyFields);

        // The returned set is the one built by super with the manual names added to it. A name
        // tracked both ways appears once because the result is a Set.
        return dirtyAttributeList;
    }

    /**
     * postLoad callBack
     */
    @Override
    public void postLoad()
    {
        // A freshly loaded entity starts with no manually tracked dirty names, so only names
        // recorded after the load are reported.
        lifeCycleStatus = 0;

        dirtyFields.clear();

        super.postLoad();
    }

    /**
     * preRemove callBack
     */
    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;

        // A read-only entity is only logged here; the removal still proceeds.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            // read_only
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion is held true only around the disassociation and is set back to false
        // before super.preRemove().
        setIgnoreVersion(true);

        // disassociate with BI
        if(!ObjectState.ACTIVE.equals(this.getObjectState()))
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        // done with work
        setIgnoreVersion(false);
        // call super
        super.preRemove();
    }

    /**
     * prePersist callBack
     */
    @Override
    public void prePersist()
    {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this))
        {
            // read_only
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        BusinessInteractionUtils.preStoreVersioned(this);

        // Unlike preUpdate(DescriptorEvent), this method never resets updateVersion to false.
        updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // On insert there are no deleted objects to handle, and created objects are persisted
        // before updated ones are merged. This is the reverse of the order used in
        // preUpdate(DescriptorEvent).
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
            // persist created objects
            Iterator it = createdObjectsForVersioning.iterator();
            while (it.hasNext())
            {
                // Every pending object goes through the entity manager tied to this entity's
                // persistence manager, before super.prePersist() runs.
                jpaEM.persist(it.next());
            }
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            // merge updated objects
            Iterator it = updatedObjectsForVersioning.iterator();
            while (it.hasNext())
            {
                jpaEM.merge(it.next());
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    /**
     * preUpdate callBack
     */
    @Override
    public void preUpdate()
    {
        lifeCycleStatus = 3;

        // preUpdate(DescriptorEvent) checks this flag and does no versioning while
        // super.preUpdate() runs.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * postInsert callBack
     */
    @Override
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;

        super.postInsert(event);
    }

    /**
     * postMerge callBack
     */
    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;

        super.postMerge(event);

        // make sure the current version is in the versions collection
        if (biVersion != null)
        {
            // If getVersions() is null, the cached version is not added. The contains check keeps
            // it from being added twice.
            if (getVersions() != null && !getVersions().contains(biVersion))
            {
                getVersions().add(biVersion);
            }
        }
        
        // carry over the dirty fields of the original object
        CustomObjectCustomObjectRelDAO originalObject = (CustomObjectCustomObjectRelDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * onBeforeInsert callBack
     */
    @Override
    public void prePersist(DescriptorEvent event)
    {
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    /**
     * preUpdate callBack
     */
    @Override
    public void preUpdate(DescriptorEvent event)
    {
        lifeCycleStatus = 5;

        // The status is already recorded as 5 when this returns, so getCurrentLifeCycleStatus
        // reports 5 even though no versioning work ran.
        if (inPreUpdate)
        {
            // work is done
            return;
        }

        if (isDeleted())
        {
            // entity is in DELETE state - not need to do any thing for versioning
            return;
        }

        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any non-null value under this key in the unit of work properties, including
        // Boolean.FALSE, skips all versioning and the super update.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
        {
            return;
        }

        // A non-null collection counts here even when empty. In this branch only the super update
        // runs, and the pending collections are neither flushed nor cleared by this method.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
        {
            // objects for versioning should trigger update inside UnitOfWorkImpl
            super.preUpdate(event);
            return;
        }
        
        // versionRemoved is a one-shot flag: it is cleared here, so only the next update skips
        // versioning and later updates version again.
        if (versionRemoved) 
        {
            versionRemoved = false;
            // version was removed already, don't start versioning
            super.preUpdate(event);
            return;        
        }

        // updateVersion stays true through the versioning steps below and is cleared at the end of
        // the method, or right away when nothing is dirty.
        updateVersion = true;

        if (!isDirty())
        {
            updateVersion = false;
            return;
        }

        // A read-only entity is only logged here; the update and preStoreVersioned still run, but
        // with updateVersion already false.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            // read_only
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // before versioning, update object's fields first
        super.preUpdate(event);
        
        BusinessInteractionUtils.preStoreVersioned(this);

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // Flush order on update is: remove deleted objects, then merge updated ones, then persist
        // created ones. Each processed collection is set to null, so it is flushed at most once.
        // An empty collection is left non-null, and later updates then take the early branch
        // above.
        if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
        {
            // remove deleted objects
            Iterator it = deletedObjectsForVersioning.iterator();
            while (it.hasNext())
            {
                jpaEM.remove(it.next());
            }
            deletedObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            // merge updated objects
            Iterator it = updatedObjectsForVersioning.iterator();
            while (it.hasNext())
            {
                jpaEM.merge(it.next());
            }
            updatedObjectsForVersioning = null;
        }

        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
            // persist created objects
            Iterator it = createdObjectsForVersioning.iterator();
            while (it.hasNext())
            {
                jpaEM.persist(it.next());
            }
            createdObjectsForVersioning = null;
        }

        updateVersion = false;
    }

    /**
     * aboutInsert callBack
     */
    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // This is set after the super call so that the value written on insert matches this
        // class's discriminator value.
        this.entityClass = "CustomObjectCustomObjectRelDAO";
    }

    /**
     * aboutUpdate callBack
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    /**
     * Returns the last modified date of the entity or of its version based on
     * the BI context.
     * 
     * @return Last modified date of this BI entity
     */
    // LastModifiedDate
    @Override
    public Date getLastModifiedDate()
    {
        // When a version exists for the current BI context, the version's value is returned even
        // if it is null, and the entity's own value is ignored.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getLastModifiedDate();

            return obj;
        }

        return super.getLastModifiedDate();
    }

    /**
     * Returns the last modified user of the entity or of its version based on
     * the BI context.
     * 
     * @return Last modified user of this BI entity
     */
    // LastUpdateUser
    @Override
    public String getLastModifiedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getLastModifiedUser();

            return obj;
        }

        return super.getLastModifiedUser();
    }

    /**
     * Returns the creation date of the entity or of its version based on the
     * BI context.
     * 
     * @return Creation Date of this BI entity
     */
    // CreationDate
    @Override
    public Date getCreatedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getCreatedDate();

            return obj;
        }

        return super.getCreatedDate();
    }

    /**
     * Returns the creation user of the entity or of its version based on the
     * BI context.
     * 
     * @return Creation user of this BI entity
     */
    // CreationUser
    @Override
    public String getCreatedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getCreatedUser();

            return obj;
        }

        return super.getCreatedUser();
    }

    /**
     * Sets the creation user for this entity
     */
    @Override
    public void setCreatedUser(String createdUser)
    {
        // Setters write the entity field and, when a version exists, the version field. The
        // attribute name is recorded as dirty only while updateDirtyFields is true and a business
        // interaction is present in the user environment.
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
     * Returns the Partition.
     * 
     * @return The Partition
     */
    @Override
    public String getPartition()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getPartition();

            return obj;
        }

        return super.getPartition();
    }

    /**
     * This method sets the actual partition name to which this BI entity
     * belongs
     * 
     * @param partition entity partition name
     */
    @Override
    public void setPartition(String partition)
    {
        super.setPartition(partition);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setPartition(partition);
        }

        // update dirty
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("partition");
        }
    }

    /**
     * This method gets the actual owner name to which this BI entity belongs
     * to.
     * 
     * @return The actual owner name to which this BI entity belongs to
     */
    @Override
    public String getOwner()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getOwner();

            return obj;
        }

        return super.getOwner();
    }

    /**
     * This method sets the actual owner name to which this BI entity belongs
     * to.
     * 
     * @param owner The actual owner name to which this BI entity belongs to
     */
    @Override
    public void setOwner(String owner)
    {
        super.setOwner(owner);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setOwner(owner);
        }

        // update dirty
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("owner");
        }
    }

    /**
     * This method gets the permission associated to this BI entity
     * 
     * @return The permission associated to this BI entity
     */
    @Override
    public String getPermissions()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getPermissions();

            return obj;
        }

        return super.getPermissions();
    }

    /**
     * This method sets the permission associated to this BI entity
     * 
     * @param permissions The permission associated to this BI entity
     */
    @Override
    public void setPermissions(String permissions)
    {
        super.setPermissions(permissions);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setPermissions(permissions);
        }

        // update dirty
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("permissions");
        }
    }

    /**
     * This method gets the startDate of this BI entity
     * 
     * @return startDate of the BI entity
     */
    @Override
    public Date getStartDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getStartDate();

            return obj;
        }

        return super.getStartDate();
    }

    /**
     * This method gets the endDate of this BI entity
     * 
     * @return The End Date of the BI entity
     */
    @Override
    public Date getEndDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getEndDate();

            return obj;
        }

        return super.getEndDate();
    }

    /**
     * This method gets the BI entity administrative state
     * 
     * @return The admin state of the BI entity
     */
    // -------------------------------------------------------
    // AdminState
    @Override
    public InventoryState getAdminState()
    {
        // Unlike most getters here, the admin state is always read from the entity, even though
        // setAdminState also writes it to the version.
        return super.getAdminState();
    }

    /**
     * This method sets the BI entity administrative state
     * 
     * @param adminState The Admin state that should be changed
     */
    @Override
    public void setAdminState(InventoryState adminState)
    {
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setAdminState(adminState);
        }

        // update dirty
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("adminState");
        }
    }

    /**
     * This method gets the object lifecycle state
     * 
     * @return The BI lifecycle state
     */
    // -------------------------------------------------------
    // ObjectState
    @Override
    public ObjectState getObjectState()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            ObjectState obj = biVersion.getObjectState();

            return obj;
        }

        return super.getObjectState();
    }

    /**
     * This method sets the object lifecycle state
     * 
     * @param objectState The BI lifecycle state that should be changed
     */
    @Override
    public void setObjectState(ObjectState objectState)
    {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setObjectState(objectState);
        }

        // update dirty
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("objectState");
        }
    }

    /**
     * This will return the activity of this BI entity
     * 
     * @return the activity
     */
    @Override
    public Activity getActivity()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Activity obj = biVersion.getActivity();

            return obj;
        }

        return super.getActivity();
    }

    /**
     * This will set the activity for this BI entity
     * 
     * @param activity
     */
    // Activity
    @Override
    public void setActivity(Activity activity)
    {
        // The entity field is written, and the version's activity too when a version exists.
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setActivity(activity);
        }

        // update dirty
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("activity");
        }
    }

    /**
     * Retrieve the current version of this entity
     * @return the cached BI version of this entity
     */
    // BusinessInteractionVersion
    @Override
    public CustomObjectCustomObjectRelVersionDAO getCurrentVersionObject()
    {
        return biVersion;
    }

    @Override
    public CustomObjectCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted)
    {
        // A cached deleted version is returned directly only when returnDeleted is true. With
        // false, the lookup skips deleted versions. Otherwise the versions collection is searched
        // including deleted ones.
        if (returnDeleted && biVersion != null && isDeleted(biVersion))
        {
            // special case if returnDeleted == true - we will return deleted version
            return biVersion;
        }
        else if (!returnDeleted)
        {
            return getVersionObject();
        }
        else
        {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * Retrieve the version of this entity associated with the {@code BusinessInteraction} in the current {@code UserEnvironment}.
     * The deleted versions are ignored here.
     * @return version associated with the current {@code BusinessInteraction}
     */
    @Override
    public CustomObjectCustomObjectRelVersionDAO getVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null)
        {
            // business interaction not available
            return null;
        }

        // A cached version is reused only when it is not deleted, belongs to a BI with the same
        // oid as the current one, and has a positive entity id. Otherwise the cache is cleared. If
        // the search below finds nothing, null is returned and the cache stays empty.
        if (biVersion != null)
        {
            if (isDeleted(biVersion))
            {
                biVersion = null;
            }
            else
            {
                // business interaction and version are available
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if ( !(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) )
                {
                    biVersion = null;
                }
                else
                {
                    return biVersion;
                }
            }
        }

        Collection<CustomObjectCustomObjectRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (CustomObjectCustomObjectRelVersion version : theVersions)
            {
                if (isDeleted(version))
                {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // Matching rule: a version tied to a BI matches on equal BI oid. A version with no
                // BI matches when the start of its validFor equals the end of the current BI's
                // validFor, e.g. both are the same timestamp. The first match in getVersions()
                // iteration order wins and is cached.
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
                    // caller should handle not null biversion
                    biVersion = (CustomObjectCustomObjectRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    private CustomObjectCustomObjectRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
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

        Collection<CustomObjectCustomObjectRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            // Unlike getVersionObject(), deleted versions are not skipped here, so a deleted
            // version of the current BI can be returned and cached.
            for (CustomObjectCustomObjectRelVersion version : theVersions)
            {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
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
                    biVersion = (CustomObjectCustomObjectRelVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;

    }

    /**
     * This method will return the associated version which was not deleted,
     * without caching it
     * 
     * @return the version associated with the current BI, or null
     */
    @Override
    public CustomObjectCustomObjectRelVersionDAO getNonTransientVersionObject()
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

        // This uses the same matching rule as getVersionObject(), but it never reads or writes the
        // cached biVersion.
        Collection<CustomObjectCustomObjectRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (CustomObjectCustomObjectRelVersion version : theVersions)
            {
                // if this version was deleted then skip it
                if (isDeleted(version))
                {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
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
                    return (CustomObjectCustomObjectRelVersionDAO) version;
                }
            }
        }

        return null;
    }

    /**
     * Sets the current version object
     * 
     * @param version
     */
    @Override
    public void setVersionObject(CustomObjectCustomObjectRelVersion version)
    {
        // The argument is cast to this DAO type, and null clears the cached version.
        biVersion = (CustomObjectCustomObjectRelVersionDAO) version;
    }

    /**
     * Below method will copy the entity data to the version Object.
     */
    @Override
    public void copyToVersionObject(Version versionObject)
    {
        // setIgnoreVersion(true) - prevents copyTo from working on the
        // current version
        setIgnoreVersion(true);

        // setIgnoreLifeCycleManaged(true) - disables lifecycle handling
        // on the version object while copying
        versionObject.setIgnoreLifeCycleManaged(true);

        // copy all attr for CREATION case
        if (isNew(versionObject))
        {
            // A new version object receives every attribute. An existing one goes through copyTo
            // with the extra true argument.
            copyTo( (CustomObjectCustomObjectRelBaseDAO) versionObject);
        }
        else
        {
            copyTo( (CustomObjectCustomObjectRelBaseDAO) versionObject, true);
        }

        if (!isNew(versionObject))
        {
            if (!isDirty())
            {
                // An existing version whose entity has no dirty attributes gets no further
                // processing after the copy.
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            // what changed is in dirty
            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

            dirtySet2 = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2)
            {
                // create dirtyMap from getDirtyAttributeNames of the Entity itself
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }

        }

        // restore setIgnoreLifeCycleManaged(false) - for version object
        versionObject.setIgnoreLifeCycleManaged(false);

        // restore setIgnoreVersion(false) - for current version
        setIgnoreVersion(false);
    }

    /**
     * Copies the primitive attributes of this entity to the versioned entity
     */
    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        // disable dirty tracking and versioning on both entities while copying
        ((CustomObjectCustomObjectRelDAO) versioned).setUpdateDirtyFields(false);
        // The target is cast to this class, so any other Versioned type throws ClassCastException.
        // Turning off dirty tracking on the target keeps the copy's setter calls out of its
        // dirtyFields.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo( (CustomObjectCustomObjectRelBaseDAO) versioned);

        // restore setIgnoreVersion(false) - for entity1
        ((CustomObjectCustomObjectRelDAO) versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);

        // restore setIgnoreVersion(false) - for entity2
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

    /**
     * Sets the objects to be persisted for versioning.
     * 
     * @param createdObjectsForVersioning
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {

        // The collection is stored as given. It is flushed and then nulled by the next prePersist
        // or preUpdate(DescriptorEvent) that processes it.
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
        return updatedObjectsForVersioning;
    }

    /**    
     * Sets the objects to be merged for versioning.
     * 
     * @param updatedObjectsForVersioning
     */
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
        this.versionRemoved = versionRemoved;
    }

    // return the status of the last lifecycle callback
    public int getCurrentLifeCycleStatus()
    {
        // Values: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
        // preUpdate(event), 6 postMerge. postInsert does not change it.
        return lifeCycleStatus;
    }

    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer()
    {
        return isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        // The Boolean argument is unboxed into a primitive, so passing null throws
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }
}
