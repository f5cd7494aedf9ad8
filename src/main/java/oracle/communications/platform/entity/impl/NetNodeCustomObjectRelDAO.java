/*
 * Persistence entity for the NetNode_CustObjRel table whose attribute reads and writes can be
 * routed to a version object tied to the current business interaction. The lookup methods find
 * that version in getVersions() and cache it in biVersion, and the overridden getters and setters
 * then read from and mirror into that cached object. The setters also record changed attribute
 * names in dirtyFields, which getDirtyAttributeNames merges with the base dirty set. The
 * EclipseLink lifecycle callbacks record a status code and, in prePersist and preUpdate(event),
 * drain queued created, updated and deleted objects through the JPA entity manager. The transient
 * flags ignoreVersion, updateDirtyFields and inPreUpdate are raised around copying and nested
 * update calls and lowered afterwards.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRelVersion;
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
 * EclipseLink's instantiation copy policy makes working copies by building a new instance rather
 * than calling clone(). Rows share a table with other types and are told apart by the
 * discriminator value, which aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeCustomObjectRel")
@Table(name = "NetNode_CustObjRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodeCustomObjectRelDAO")
public class NetNodeCustomObjectRelDAO extends NetNodeCustomObjectRelBaseDAO {
    private static final long serialVersionUID = 1L;
    /**
     * Version row for the current business interaction. It is filled by the lookup methods or
     * setVersionObject, and it is transient, so every loaded or deserialized instance starts with
     * none.
     */
    protected transient NetNodeCustomObjectRelVersionDAO biVersion = null;
    /**
     * Raised only for the duration of a disassociation or copy and lowered again before the method
     * returns.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * True from prePersist onwards and during the versioning pass of preUpdate(event);
     * preUpdate(event) resets it on each of its own exits.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs the superclass hook, so a nested preUpdate(event) call
     * returns at once instead of versioning twice.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set and nothing is queued, the next preUpdate(event) clears it and delegates to the
     * superclass without the versioning pass.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * The three queues below are null when nothing is pending; each is set back to null once its
     * objects have been handed to the entity manager.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names recorded by the setters in this class. The set is cleared on postLoad and carried from
     * the original object to the merged copy in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters still write values but stop adding names to dirtyFields.
     */
    protected transient boolean updateDirtyFields = true;

    public NetNodeCustomObjectRelDAO() {
        UserEnvironment env = null;
        // New instances start hidden from business interaction views; copyTo may overwrite this on
        // clones.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * This method can be overridden to customize the cloning process.
     *
     * @return raw clone of this entity
     */
    @Override
    public Object clone() {
        // A fresh instance starts from the field initializers and the constructor's default
        // visibility before copyTo transfers state onto it.
        NetNodeCustomObjectRelDAO obj = new NetNodeCustomObjectRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Provide a merged list of dirty attributes both at the base dirty set and this implementation level dirtyFields attributes list.
     *
     * @param entity the entity instance.
     * @return Set<String> a merged list of dirty attributes names
     */
    @Override
    public Set<String> getDirtyAttributeNames(final Persistent entity) {
        // The set returned by the superclass is extended in place. For example, base names {name}
        // plus dirtyFields {owner, partition} give {name, owner, partition}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

        // merge dirty attributes from the base set and from this implementation level
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Names recorded before the load would otherwise make a freshly read row look modified.
        this.dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() {
        this.lifeCycleStatus = 1;

        // A read-only object is only logged; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The flag is held up only while disassociating and dropped before the superclass hook
        // runs.
        setIgnoreVersion(true);

        // getObjectState may come from biVersion, so the state checked here is the versioned state
        // when a version is attached.
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The version work for a new row runs before the queued objects are drained, so anything
        // queued by then is persisted or merged in the same flush.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper
                .getEntityManager(this.getPersistenceManager());

        // Created objects are persisted before updated ones are merged. Deleted objects are not
        // handled on insert, and updateVersion stays true after this method.
        if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    public void preUpdate() {
        this.lifeCycleStatus = 3;

        // The flag brackets only the superclass call, which may lead back into preUpdate(event)
        // when versioning changes the object.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event) {
        // Always use wrapper
        this.useWrapper = true;

        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        if (biVersion != null) {
            // Puts the cached version back into the versions collection after a merge, but only
            // when that collection exists and lacks it, so it is never added twice.
            if ((getVersions() != null) && !getVersions().contains(biVersion)) {
                getVersions().add(biVersion);
            }
        }

        // The original object is cast to this class; names it recorded are carried into this
        // merged copy so getDirtyAttributeNames still reports them.
        NetNodeCustomObjectRelDAO originalObject = (NetNodeCustomObjectRelDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);

    }

    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        /*
         * Have to do following check because versioning modifies object during preStore and it will get here again.
         */
        if (this.inPreUpdate || this.isDeleted()) {
            // Deleted objects skip versioning entirely, without even calling the superclass.
            return;
        }

        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any value for this session property, even an empty one, means the change set is being
        // recalculated, so versioning is skipped.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // The versioning pass runs only when none of the three queues is set; if any is non-null,
        // for example an empty list, the else branch just delegates.
        if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
            if (versionRemoved == true) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            this.updateVersion = true;

            // An unchanged object returns without calling the superclass hook at all.
            if (!isDirty()) {
                updateVersion = false;
                return;
            }

            // Read-only objects are logged and lose the updateVersion flag, but the update itself
            // continues.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            // Queues filled by the time this call returns are drained below in the order remove,
            // merge, persist. For example, one queued created version is persisted and
            // createdObjectsForVersioning becomes null.
            BusinessInteractionUtils.preStoreVersioned(this);

            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

            if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
                for (Object o : deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }
            if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
                for (Object o : updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }
            if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
                for (Object o : createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
            updateVersion = false;
            return;
        } else {
            super.preUpdate(event);
            return;
        }
    }

    /**
     * Each getter below returns the value from biVersion when BusinessInteractionUtils.hasVersion
     * reports a version for this object, and otherwise returns the value stored on this entity.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    public void setCreatedUser(final String createdUser) {
        // Each setter below writes this entity's own value first and mirrors it into biVersion
        // when a version exists. It records the attribute name only when updateDirtyFields is on
        // and a business interaction is active; setCreatedUser("x") inside an interaction, for
        // example, adds "createdUser".
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }

    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }
        return super.getPartition();
    }

    public void setPartition(final String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("partition");
        }
    }

    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }
        return super.getOwner();
    }

    public void setOwner(final String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("owner");
        }
    }

    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }

    public void setPermissions(final String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("permissions");
        }
    }

    /**
     * Start and end dates have no setters in this class, so they change only through the version
     * object or the superclass.
     */
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    public InventoryState getAdminState() {
        // Unlike the other attributes, the admin state is always read from this entity, even
        // though setAdminState mirrors it into biVersion.
        return super.getAdminState();
    }

    public void setAdminState(final InventoryState adminState) {
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }

    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    public void setObjectState(final ObjectState objectState) {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }

    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    public void setActivity(final Activity activity) {
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }

    /**
     * This method will always return the current version object, it won't check if the Version is deleted or not
     */
    @Override
    public NetNodeCustomObjectRelVersionDAO getCurrentVersionObject() {
        // May be null or a deleted version; use getVersionObject for a checked lookup.
        return biVersion;
    }

    /**
     * This method will check if the versionObject is provided but deleted, then it returns this; otherwise if this value will get the version Object according to the
     * returnDeleted parameter
     *
     * @param returnDeleted
     *            if true then the deleted versions could be returned otherwise the getVersionObject is called
     */
    @Override
    public NetNodeCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted) {
        // Three cases: a cached deleted version is returned only when deleted ones are allowed;
        // without that permission the normal lookup runs; otherwise the lookup that includes
        // deleted versions runs.
        if (returnDeleted && (biVersion != null) && isDeleted(biVersion)) {
            return biVersion;
        }

        if (!returnDeleted) {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    /**
     * This method will not return deleted version
     */
    @Override
    public NetNodeCustomObjectRelVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        oracle.communications.inventory.api.entity.BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        // With no active business interaction there is no version context, so null is returned and
        // the cache is left untouched.
        if (bi == null) {
            return null;
        }
        // The cache is reused only when it is not deleted, belongs to the same interaction by oid
        // and has an entity id above zero; otherwise it is dropped and the versions are searched
        // again.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                oracle.communications.inventory.api.entity.BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

                if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0)) {
                    return biVersion;
                }
                biVersion = null;
            }
        }
        LifeCycleManaged lcm = null;
        Collection<NetNodeCustomObjectRelVersion> theVersions = getVersions();
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }

        // First non-deleted match wins and becomes the new cache. A version matches when its
        // interaction has the current oid, or when it has no interaction and its validFor start
        // equals the current interaction's validFor end; for example, an interaction ending at
        // date D matches an unowned version starting at D.
        for (NetNodeCustomObjectRelVersion version2 : theVersions) {
            if (isDeleted(version2)) {
                continue;
            }
            lcm = (LifeCycleManaged)version2;
            boolean found = false;
            oracle.communications.inventory.api.entity.BusinessInteraction versionBI = (BusinessInteraction)version2.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }

            if (found) {
                biVersion = (NetNodeCustomObjectRelVersionDAO)version2;
                return biVersion;
            }

        }
        // No match leaves biVersion null, since any earlier cached value was cleared above.
        return null;
    }

    /**
     * Same lookup as getVersionObject(), but deleted versions in the versions collection may be returned.
     */
    private NetNodeCustomObjectRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        oracle.communications.inventory.api.entity.BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                oracle.communications.inventory.api.entity.BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

                if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0)) {
                    return biVersion;
                }

                biVersion = null;
            }
        }
        LifeCycleManaged lcm = null;
        Collection<NetNodeCustomObjectRelVersion> theVersions = getVersions();
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }

        // The only difference from getVersionObject: deleted versions in the collection are not
        // skipped, so one can be matched and cached. A deleted cached value is still cleared
        // first.
        for (NetNodeCustomObjectRelVersion version2 : theVersions) {
            lcm = (LifeCycleManaged)version2;
            boolean found = false;
            oracle.communications.inventory.api.entity.BusinessInteraction versionBI = (BusinessInteraction)version2.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }

            if (found) {
                biVersion = (NetNodeCustomObjectRelVersionDAO)version2;
                return biVersion;
            }

        }
        return null;
    }

    /**
     * Looks up the non-deleted version for the current business interaction in the versions collection only, without using or caching biVersion.
     */
    @Override
    public NetNodeCustomObjectRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        oracle.communications.inventory.api.entity.BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        // Same matching rule as getVersionObject, but biVersion is never read or written, so the
        // result reflects only the persistent versions collection.
        LifeCycleManaged lcm = null;
        Collection<NetNodeCustomObjectRelVersion> theVersions = getVersions();
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }

        for (NetNodeCustomObjectRelVersion version2 : theVersions) {
            if (isDeleted(version2)) {
                continue;
            }

            lcm = (LifeCycleManaged)version2;
            boolean found = false;
            oracle.communications.inventory.api.entity.BusinessInteraction versionBI = (BusinessInteraction)version2.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }

            if (found) {
                return (NetNodeCustomObjectRelVersionDAO)version2;
            }

        }
        return null;
    }

    @Override
    public void setVersionObject(oracle.communications.inventory.api.entity.NetNodeCustomObjectRelVersion version) {
        // A version of any other implementation class fails this cast with a ClassCastException.
        biVersion = (NetNodeCustomObjectRelVersionDAO)version;
    }

    @Override
    public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject) {
        // Both flags are raised for the copy and lowered again on both exit paths below.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives the one-argument copy; an existing one receives the two-argument
        // form with true.
        if (isNew(versionObject)) {
            copyTo((NetNodeCustomObjectRelBaseDAO)versionObject);
        } else {
            copyTo((NetNodeCustomObjectRelBaseDAO)versionObject, true);
        }
        // Now copy over the Dirty set
        if (!isNew(versionObject)) {
            // An existing version whose source has no changes returns early, after restoring both
            // flags.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            // Copy dirty set from the class to the instance
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /*
     * Copies the primitive attributes to the versioned object without marking its fields dirty.
     */
    @Override
    public void copyToVersionedObject(oracle.communications.inventory.api.Versioned object) {
        ((NetNodeCustomObjectRelDAO)object).setUpdateDirtyFields(false);

        // The target's name recording is switched off so that any of its setters invoked by the
        // copy leave its dirtyFields unchanged; it is switched back on afterwards.
        setIgnoreVersion(true);
        object.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetNodeCustomObjectRelBaseDAO)object);
        ((NetNodeCustomObjectRelDAO)object).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        object.setIgnoreVersion(false);
    }

    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * The queue accessors hand out and store the collection reference itself, and a null value
     * means nothing is queued.
     */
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

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code from the most recent lifecycle callback, as listed on the field.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    /**
     * Returns the stored Boolean, which is null if null was set.
     */
    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /*
     * This method can be used to temporarily set a flag to turn on or off "dirty" setting on fields.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // The Boolean argument is unboxed into the primitive field, so passing null throws a
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Written after the superclass hook runs, so the stored class name is always this
        // discriminator string.
        this.entityClass = "NetNodeCustomObjectRelDAO";

    }

}
