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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipePipeTPRelType;
import oracle.communications.inventory.api.entity.PipePipeTPRelVersion;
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
 * Business Interaction versioning aware Data Access Objects.
 * 
 */
@InstantiationCopyPolicy
@Entity(
        name = "PipePipeTPRel"
)
@Table(
        name = "PipePipeTPRel"
)
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipePipeTPRelDAO")
public class PipePipeTPRelDAO extends PipePipeTPRelBaseDAO {
    /** Serial version UID. */
    private static final long serialVersionUID = 1L;
    /** The current version object this DAO object is mapped to */
    protected transient PipePipeTPRelVersionDAO biVersion = null;
    /** Ignore version objects. */
    protected transient boolean ignoreVersion = false;
    /**
     * Indicate that the DAO is mapped to another version object and should be
     * updated accordingly
     */
    protected transient boolean updateVersion = false;
    /** Indicate we are calling super lifecycle method */
    protected transient boolean inPreUpdate = false;
    /** Flag used to indicate that version object was removed */
    protected transient boolean versionRemoved = false;
    /** current lifecycle status */
    protected transient int lifeCycleStatus = 0;
    /** list of objects to be version copied during prepersist */
    protected transient Collection createdObjectsForVersioning = null;
    /** list of objects to be version copied during preupdate */
    protected transient Collection updatedObjectsForVersioning = null;
    /** list of objects to be version copied during preremove */
    protected transient Collection deletedObjectsForVersioning = null;
    /** used during a transfer */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    protected transient HashSet<String> dirtyFields = new HashSet<String>();;
    protected transient boolean updateDirtyFields = true;

    /**
     * Constructor
     */
    public PipePipeTPRelDAO() {
        UserEnvironment env = null;
        // Make the visibility property default to HIDE
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /* (non-Javadoc)
      * @see oracle.communications.inventory.api.framework.persistence.base.BaseDAO#clone()
      */
    @Override
    public Object clone() {
        // The clone is a new instance filled by copyTo. Transient versioning state such as
        // biVersion and the queues starts from the constructor defaults.
        PipePipeTPRelDAO copy = new PipePipeTPRelDAO();
        copyTo(copy);
        return copy;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

        // The names recorded by the setters are added to the set returned by super, so attributes
        // changed inside a business interaction count as dirty even if super does not report them.
        dirtyAttributeList.addAll(dirtyFields);

        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        /* reset lifeCycleStatus */
        lifeCycleStatus = 0;
        // A freshly loaded object has no pending changes, so any tracked dirty names are
        // discarded.
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        /* make sure we don't intervene in validation code */
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            /* when an object is not active, we remove it from the BusinessInteraction context */
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        /* reset ignore validation flag */
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        BusinessInteractionUtils.preStoreVersioned(this);

        // updateVersion is set before the queues are drained and is not reset in this method.
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created objects are persisted before updated ones are merged. The deleted queue is not
        // touched on insert.
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // inPreUpdate stays true only while the inherited preUpdate() runs, so
        // preUpdate(DescriptorEvent) ignores any call made inside it.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the inherited postInsert runs.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // This re-adds the cached version to the versions collection when the merge left it out.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        PipePipeTPRelDAO originalObject = (PipePipeTPRelDAO) event.getOriginalObject();
        // The dirty names recorded on the original object are carried into this merged copy, so
        // setter-tracked changes survive the merge.
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        // The event hook does nothing while the no-argument preUpdate() is running (inPreUpdate),
        // or once this object is deleted. This keeps the two update callbacks from both storing
        // into the version.
        lifeCycleStatus = 5;
        /*
                               * if this isn't a repeat of first pop, and the primary 
                               * object is not already in removal process
                               */
        if (!inPreUpdate && !isDeleted()) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            Object flag = uow.getProperties().get("recalculateChangeSet");
            /* if the change set is being recalculated */
            if (flag != null) {
                return;
            }
            /* with pending versioning collections, perform a normal preUpdate operation */
            if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null
                    || createdObjectsForVersioning != null) {
                super.preUpdate(event);
            } else {
                // versionRemoved is a one-shot flag. It is cleared here, so only the next update
                // takes this shortcut past the dirty check and version storing.
                if (versionRemoved) {
                    versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                updateVersion = true;
                // only objects with changed attributes are stored into their version
                if (isDirty()) {
                    // On a read-only object the update is logged and updateVersion is cleared, but
                    // the inherited update and version storing below still run.
                    if (BusinessInteractionUtils.isReadOnly(this)) {
                        updateVersion = false;
                        BusinessInteractionUtils.logUpdateOnReadOnly(this);
                    }
                    super.preUpdate(event);

                    // The queues are drained only after preStoreVersioned has run. Each queue is
                    // set to null once handled, so a repeat callback does not persist, merge or
                    // remove the same objects twice.
                    BusinessInteractionUtils.preStoreVersioned(this);
                    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                    // Order within preUpdate is remove, then merge, then persist. prePersist
                    // drains only the created and updated queues, persisting before merging, and
                    // leaves any deleted queue in place.
                    if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                        for (Object o : deletedObjectsForVersioning) {
                            jpaEM.remove(o);
                        }
                        deletedObjectsForVersioning = null;
                    }
                    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                        for (Object o : updatedObjectsForVersioning) {
                            jpaEM.merge(o);
                        }
                        updatedObjectsForVersioning = null;
                    }
                    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                        for (Object o : createdObjectsForVersioning) {
                            jpaEM.persist(o);
                        }
                        createdObjectsForVersioning = null;
                    }
                    updateVersion = false;
                } else {
                    updateVersion = false;
                }

            }
        }
    }

    /**
     * Getter for the PipePipeTPRelType attribute
     * @return <code>PipePipeTPRelType</code> value for the attribute.
     */
    @Override
    public PipePipeTPRelType getPipePipeTPRelType() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPipePipeTPRelType();
        }
        return super.getPipePipeTPRelType();
    }

    /**
     * Setter for the PipePipeTPRelType attribute.
     * @param pipePipeTPRelType - The <code>PipePipeTPRelType</code> value for the attribute.
     */
    @Override
    public void setPipePipeTPRelType(PipePipeTPRelType pipePipeTPRelType) {

        // The base attribute is always written. When a version exists it gets the same value, so
        // the getter, which reads the version, returns it.
        super.setPipePipeTPRelType(pipePipeTPRelType);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPipePipeTPRelType(pipePipeTPRelType);
        }
        // A name is recorded only inside a business interaction and while tracking is on.
        // copyToVersionedObject turns tracking off so restored values are not counted as changes.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("pipePipeTPRelType");
        }
    }

    /**
     * Getter for the StartDate attribute
     * @return <code>Date</code> value for the attribute.
     */
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }


    /**
     * Getter for the EndDate attribute
     * @return <code>Date</code> value for the attribute.
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }


    /**
     * Getter for the LastModifiedDate attribute.
     * @return <code>Date</code> - The value of the attribute.
     */
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }


    /**
     * Getter for the LastModifiedUser attribute.
     * @return <code>String</code> - The value of the attribute.
     */
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }


    /**
     * Getter for the CreatedDate attribute.
     * @return <code>Date</code> - The value of the attribute.
     */
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }


    /**
     * Getter for the CreatedUser attribute.
     * @return <code>String</code> - The value of the attribute.
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }


    /**
     * Setter for the CreatedUser attribute.
     * @param createdUser - The <code>String</code> value for the attribute.
     */
    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }


    /**
     * Getter for the Partition attribute. Partition information (if any) for this entity.
     * @return <code>String</code> - The value of the attribute.
     */
    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }
        return super.getPartition();
    }


    /**
     * Setter for the Partition attribute. Partition information (if any) for this entity.
     * @param partition - The <code>String</code> value for the attribute.
     */
    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("partition");
        }
    }


    /**
     * Getter for the Owner attribute. User or group ID that is the owner (if any) for this entity.
     * @return <code>String</code> - The value of the attribute.
     */
    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }
        return super.getOwner();
    }


    /**
     * Setter for the Owner attribute. User or group ID that is the owner (if any) for this entity.
     * @param owner - The <code>String</code> value for the attribute.
     */
    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("owner");
        }
    }


    /**
     * Getter for the Permissions attribute. Permissions (if any) associated with this entity.
     * @return <code>String</code> - The value of the attribute.
     */
    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }


    /**
     * Setter for the Permissions attribute. Permissions (if any) associated with this entity.
     * @param permissions - The <code>String</code> value for the attribute.
     */
    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("permissions");
        }
    }


    /**
     * Getter for the AdminState attribute. The administrative state of an entity.
     * @return <code>InventoryState</code> - The value of the attribute.
     */
    @Override
    public InventoryState getAdminState() {
        // The admin state is always read from this object, even when a version exists, although
        // the setter also writes it to the version.
        return super.getAdminState();
    }


    /**
     * Setter for the AdminState attribute. The administrative state of an entity.
     * @param adminState - The <code>InventoryState</code> value for the attribute.
     */
    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }


    /**
     * Getter for the ObjectState attribute.
     * @return <code>ObjectState</code> - The value of the attribute.
     */
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }


    /**
     * Setter for the ObjectState attribute.
     * @param objectState - The <code>ObjectState</code> value for the attribute.
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }


    /**
     * Getter for the Activity attribute. The current activity associated with the object (if
     * appropriate).
     * @return <code>Activity</code> - The value of the attribute.
     */
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }


    /**
     * Setter for the Activity attribute. The current activity associated with the object (if
     * appropriate).
     * @param activity - The <code>Activity</code> value for the attribute.
     */
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    @Override
    public PipePipeTPRelVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * Getter for associated version object
     * 
     * @return PipePipeTPRelVersionDAO
     */
    @Override
    public PipePipeTPRelVersionDAO getVersionObject(boolean returnDeleted) {
        // A deleted cached version is returned directly only when deleted ones are requested. With
        // false, the search skips deleted versions. With true and a live or missing cache, the
        // search includes them.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        if (!returnDeleted) {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
    public PipePipeTPRelVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        // Outside a business interaction there is no version, and the getters fall back to this
        // object's own values.
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
            //check if version was already deleted
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // The cached version is reused only if it belongs to the same business interaction
                // (same oid) and has a positive entity id. Otherwise the cache is dropped and the
                // versions are searched again.
                if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
                    biVersion = null; //new BI context
                } else {
                    return biVersion;
                }
            }
        }
        Collection<PipePipeTPRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (PipePipeTPRelVersion version : theVersions) {
                //if this version is deleted, ignore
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
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    // The first matching version wins and is cached in biVersion for later getters
                    // and setters.
                    biVersion = (PipePipeTPRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the version object for the current business interaction, including deleted ones.
     */
    private PipePipeTPRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
            //check if version was already deleted
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
                    biVersion = null; //new BI context
                } else {
                    return biVersion;
                }
            }
        }
        Collection<PipePipeTPRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            // Unlike getVersionObject(), deleted versions are not skipped here, so a deleted
            // version of the current interaction can be returned.
            for (PipePipeTPRelVersion version : theVersions) {

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (PipePipeTPRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    @Override
    public PipePipeTPRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<PipePipeTPRelVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (PipePipeTPRelVersion version : theVersions) {
                //if this version is deleted, ignore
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
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    return (PipePipeTPRelVersionDAO) version;
                }
            }
        }

        return null;
    }

    /**
     * Setter for associating a version object to ObjectDAO
     */
    @Override
    public void setVersionObject(PipePipeTPRelVersion version) {
        biVersion = (PipePipeTPRelVersionDAO) version;
    }

    /**
     * Copy Object State information up to the version.
     * 
     * @param versionObject The version object to which state should be copied
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = null;
        // Versioning is ignored on this object and lifecycle validation is ignored on the version
        // while attributes are copied across. Both are switched back on at the end.
        setIgnoreVersion(true);
        //This will prevent validation of LifeCycleManaged properties to occur on the Version objects
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a full copy. An existing one is copied with the extra flag set.
        if (isNew(versionObject)) {
            copyTo((PipePipeTPRelBaseDAO) versionObject);
        } else {
            copyTo((PipePipeTPRelBaseDAO) versionObject, true);
        }
        if (!isNew(versionObject)) {
            // For an existing version with no changes, nothing more is done after the copy.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            /* collect the dirty attribute names */
            dirtySet = null;
            dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
     * Copies primitive type attributes to the BI aware object to reset them
     * back to how they were prior to changes.
     * 
     * @param versioned Versioned object
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        PipePipeTPRelDAO versionedDAO = (PipePipeTPRelDAO) versioned;
        // Set the update dirty field flag to false as we do not want to track these fields in our dirtyFields list
        versionedDAO.setUpdateDirtyFields(false);

        // Both objects ignore versioning during the copy, so the primitive values go to the base
        // attributes and not into a version.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((PipePipeTPRelBaseDAO) versioned);
        // Set the update dirty field flag back to its original state.
        versionedDAO.setUpdateDirtyFields(true);

        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Flag used to ignore referential integrity checking
     * 
     * @return true if operation should not check validity of logic
     */
    @Override
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    /**
     * Flag used to ignore referential integrity checking
     * 
     * @param ignoreVersion true when referential integrity is ignore, false otherwise
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * Collection of objects to be created as part of prePersist, we use this list so we can first
     * persist objects in the proper order
     * 
     * @return Collection
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * Collection of objects to be created as part of prePersist, we use this list so we can first
     * persist objects in the proper order
     * 
     * @param createdObjectsForVersioning - objects to be created
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    /**
     * Collection of objects to be updated as part of prePersist, we use this list so we can first
     * persist objects in the proper order
     * 
     * @return Collection
     */
    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    /**
     * Collection of objects to be updated as part of prePersist, we use this list so we can first
     * persist objects in the proper order
     * 
     * @param updatedObjectsForVersioning - objects to be updated
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    /**
     * Collection of objects to be deleted as part of preUpdate, we use this list so we can first
     * persist objects in the proper order
     * 
     * @return Collection
     */
    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    /**
     * Collection of objects to be deleted as part of preUpdate, we use this list so we can first
     * persist objects in the proper order
     * 
     * @param deletedObjectsForVersioning objects to be deleted
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Flag set when a parent class has lost one of its child objects
     * 
     * @return boolean
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * Flag set when a parent class has lost one of its child objects
     * 
     * @param versionRemoved true when child objects removed
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Get current lifecycle status
     * 
     * @return int
     */
    public int getCurrentLifeCycleStatus() {
        // Codes set by the callbacks: 0 after postLoad, 1 preRemove, 2 prePersist(), 3
        // preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * @param isForTransfer
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return isForTransfer;
    }

    // Controls whether dirty fields should be recorded by the setters
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // The entity class is set after the inherited aboutToInsert, so this value is the one
        // written. It matches the discriminator value of this class.
        this.entityClass = "PipePipeTPRelDAO";
    }

}
