/*
 * Maps a network node characteristic row as a JPA entity that keeps an optional version record for
 * the current business interaction alongside its base fields. Most getters read from the cached
 * version in biVersion when BusinessInteractionUtils.hasVersion reports one; setters write both
 * the base fields and that version. When a business interaction is active, setters also record
 * each changed field name in dirtyFields, which feeds isDirty and getDirtyAttributeNames. The
 * persistence callbacks set a lifeCycleStatus code and flush the pending created, updated and
 * deleted versioning collections through the JPA entity manager. The copy methods move state
 * between entity and version with ignoreVersion and isReturnOID switched on for the duration of
 * the copy.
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
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristicVersion;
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
 * EclipseLink entity stored in NETWORKNODE_CHAR under this discriminator value.
 * InstantiationCopyPolicy makes EclipseLink build working copies by instantiating a new object
 * rather than by calling clone, and InventoryCustomizer adjusts the descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkNodeCharacteristic")
@Table(name = "NETWORKNODE_CHAR")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "NetworkNodeCharacteristicDAO")
public class NetworkNodeCharacteristicDAO
        extends NetworkNodeCharacteristicBaseDAO {
    private static final long serialVersionUID = 1L;

    /**
     * Cache of the version belonging to the current business interaction. getVersionObject fills
     * it and clears it when it is deleted or belongs to another interaction; setVersionObject
     * replaces it unchecked. Being transient, it is neither persisted nor serialized.
     */
    protected transient NetworkNodeCharacteristicVersionDAO biVersion = null; /* The current version proxy.*/
    /**
     * Switched on around the copy methods and around the disassociation in preRemove, then
     * switched back off; other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false; /* Flag to indicate if we should ignore creation of a version object. */
    /**
     * Set during prePersist and preUpdate(DescriptorEvent). It is cleared when the entity is clean
     * or read-only and at the end of a full versioned update.
     */
    protected transient boolean updateVersion = false; /* State that indicates that the BICS Version object should be updated. */
    /**
     * Guards preUpdate(DescriptorEvent), which does nothing at all while this flag is true.
     */
    protected transient boolean inPreUpdate = false; /* State that indicates if we are in a preUpdate. */
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) clears it and runs only the superclass
     * update, skipping the versioning flush.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. getCurrentLifeCycleStatus exposes the
     * code.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * The three collections are queues filled through their setters and drained by the callbacks:
     * created objects are persisted, updated ones merged, deleted ones removed. Each collection is
     * reset to null once it has been drained.
     */
    protected transient Collection createdObjectsForVersioning = null; /* Objects created during event. Needed for versioning.*/
    protected transient Collection updatedObjectsForVersioning = null; /* Objects updated during event. Needed for versioning.*/
    protected transient Collection deletedObjectsForVersioning = null; /* Objects deleted during event. Needed for versioning.*/
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * Field names changed through the setters while a business interaction was active. postLoad
     * clears it, and postMerge copies it over from the merge source.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Setters add to dirtyFields only while this is true; copyToVersionedObject turns it off on
     * the target so that copied values do not count as user changes.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Both JPA instantiation and clone use this constructor, so every new instance starts with
     * HIDE visibility.
     */
    public NetworkNodeCharacteristicDAO() {
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Object clone() {
        // Builds a fresh instance and fills it through copyTo instead of using Object.clone, so
        // the transient versioning state starts out at its defaults.
        NetworkNodeCharacteristicDAO obj = new NetworkNodeCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds the setter-recorded names directly into the set returned by the superclass, so the
        // result is the union of both sources.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A freshly loaded entity starts with status 0 and no recorded field names, so isDirty
        // then reflects only changes made after the load.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // A read-only entity is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        // The entity is detached from its business interaction only when its object state is not
        // ACTIVE. That state may come from the version object, and ignoreVersion is held on while
        // the detach runs.
        setIgnoreVersion(true);
        if (!oracle.communications.inventory.api.ObjectState.ACTIVE.equals
        (getObjectState()))
            BusinessInteractionUtils.
                disassociateWithBusinessInteraction(this);
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
		// preStoreVersioned runs before the queues are drained, so any version objects it queues
		// are flushed in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        JpaEntityManager jpaEM =
            (JpaHelper.getEntityManager(getPersistenceManager()));
        // Created objects are persisted before updated ones are merged, and each queue is nulled
        // so a later callback cannot flush it again. The deleted queue is not drained here.
        if (createdObjectsForVersioning != null &&
            !createdObjectsForVersioning.isEmpty()) {
            Iterator iter = createdObjectsForVersioning.iterator();
            Object o = null;
            while (iter.hasNext()) {
                o = iter.next();
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null &&
            !updatedObjectsForVersioning.isEmpty()) {
            Iterator iter = updatedObjectsForVersioning.iterator();
            Object o = null;
            while (iter.hasNext()) {
                o = iter.next();
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        // The superclass prePersist runs last, after the versioning objects have been handed to
        // the entity manager.
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // inPreUpdate stays true for the whole superclass call, so any preUpdate(DescriptorEvent)
        // that runs during it returns at once.
        inPreUpdate = true;
        super.preUpdate();
        // Reset the inPreUpdate state.
        inPreUpdate = false;
    }

    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // The inherited useWrapper flag is turned on before the superclass handles the insert.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Status 6 marks a merge. The block below re-links biVersion into the versions collection
        // after the superclass merge.
        lifeCycleStatus = 6;
        super.postMerge(event);
        /*
         * Add the BI Version object into the parent's version collection
         * if it is not already there.
         */
        if (biVersion != null && getVersions() != null &&
            !getVersions().contains
            (biVersion))
            getVersions().add
                (biVersion);

        // The event's original object is the instance merged from, and it is cast to this class.
        // Its recorded field names are added here so the merged copy still reports the same dirty
        // fields.
        NetworkNodeCharacteristicDAO originalObject =
            (NetworkNodeCharacteristicDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist
            (event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Skipped entirely for a deleted entity or while the no-arg preUpdate is running.
        if (!inPreUpdate &&
            !this.isDeleted()) {
            UnitOfWorkImpl uow =
                (UnitOfWorkImpl)event.getSession();
            // The mere presence of a recalculateChangeSet property on the unit of work, whatever
            // its value, makes this callback return without calling the superclass.
            Object flag =
                uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }

            // When any queue is already non-null, only the superclass update runs and the queues
            // stay pending. As a result, the drain steps below only see queues filled by the
            // superclass call or by preStoreVersioned.
            if (deletedObjectsForVersioning != null ||
                updatedObjectsForVersioning != null ||
                createdObjectsForVersioning != null) {
                super.preUpdate
                    (event);
                return;
            }
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate
                    (event);
                return;
            }
            updateVersion = true;

            // A clean entity skips the superclass update and the versioning steps altogether,
            // leaving updateVersion false.
            if (!this.isDirty()) {
                updateVersion = false;
                return;
            }
            // A read-only entity is logged and updateVersion is cleared, but the superclass update
            // and the queue drain still run.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.
                    logUpdateOnReadOnly(this);
            }
            super.preUpdate
                (event);

            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM =
                JpaHelper.getEntityManager(getPersistenceManager());
            // Unlike prePersist, this order is remove deleted, then merge updated, then persist
            // created. Each queue is nulled after it is drained.
            if (deletedObjectsForVersioning != null &&
                !deletedObjectsForVersioning.isEmpty()) {
                Iterator iter = deletedObjectsForVersioning.iterator();
                Object o = null;
                while (iter.hasNext()) {
                    o = iter.next();
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }
            if (updatedObjectsForVersioning != null &&
                !updatedObjectsForVersioning.isEmpty()) {
                Iterator iter = updatedObjectsForVersioning.iterator();
                Object o = null;
                while (iter.hasNext()) {
                    o = iter.next();
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }
            if (createdObjectsForVersioning != null &&
                !createdObjectsForVersioning.isEmpty()) {
                Iterator iter = createdObjectsForVersioning.iterator();
                Object o = null;
                while (iter.hasNext()) {
                    o = iter.next();
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
            // Reset so that updateVersion is true only while a versioned update is in progress.
            updateVersion = false;
        }
    }

    @Override
    public boolean isDirty() {
        // Any name recorded by a setter makes the entity dirty, even when the superclass tracking
        // finds no change.
        if (!dirtyFields.isEmpty())
            return true;
        return super.isDirty();
    }

    @Override
    public Date getStartDate() {
        // When a version exists for this entity, the value comes from the cached biVersion instead
        // of the base field. The other versioned getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            Date obj =
                biVersion.getStartDate();
            return obj;
        }
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            Date obj =
                biVersion.getEndDate();
            return obj;
        }
        return super.getEndDate();
    }

    @Override
    public String getName() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            String obj =
                biVersion.getName();
            return obj;
        }
        return super.getName();
    }

    @Override
    public void setName(String name) {

        // Setter pattern shared by the setters below: base field first, then the version when one
        // exists, then the dirty mark. For example, setName("x") with a business interaction
        // active and updateDirtyFields true adds "name" to dirtyFields, so isDirty returns true.
        super.setName
            (name);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setName(name);
        }
        // Without an active business interaction from UserEnvironmentFactory, no name is recorded.
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("name");
    }

    @Override
    public String getValue() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            String obj =
                biVersion.getValue();
            return obj;
        }
        return super.getValue();
    }

    @Override
    public void setValue(String value) {

        super.setValue
            (value);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setValue(value);
        }
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("value");
    }

    @Override
    public String getLabel() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            String obj =
                biVersion.getLabel();
            return obj;
        }
        return super.getLabel();
    }

    @Override
    public void setLabel(String label) {

        super.setLabel
            (label);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setLabel(label);
        }
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("label");
    }

    @Override
    public boolean getIsReturnOID() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            boolean obj =
                biVersion.getIsReturnOID();
            return obj;
        }
        return super.getIsReturnOID();
    }

    @Override
    public void setIsReturnOID(boolean isReturnOID) {

        super.setIsReturnOID
            (isReturnOID);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setIsReturnOID(isReturnOID);
        }
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("isReturnOID");
    }
    
    @Override
    public InventoryState getAdminState() {
    	// Unlike the other getters, this one always reads the base field, even though
    	// setAdminState also writes the version.
    	return super.getAdminState();
    }
   
    @Override
    public void setAdminState(InventoryState adminState) {

        super.setAdminState
        (adminState);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("adminState");
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            ObjectState obj =
                biVersion.getObjectState();
            return obj;
        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState) {

        super.setObjectState
            (objectState);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("objectState");
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            Activity obj =
                biVersion.getActivity();
            return obj;
        }
        return super.getActivity();
    }

    @Override
    public void setActivity(Activity activity) {

        super.setActivity
            (activity);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setActivity(activity);
        }

        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("activity");
    }

    /**
     * The audit getters for modified and created values read from the version when one exists. Of
     * these, this class overrides only setCreatedUser.
     */
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            Date obj =
                biVersion.getLastModifiedDate();
            return obj;
        }
        return super.getLastModifiedDate();
    }

    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            String obj =
                biVersion.getLastModifiedUser();
            return obj;
        }
        return super.getLastModifiedUser();
    }

    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            Date obj =
                biVersion.getCreatedDate();
            return obj;
        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion
            (this)) {
            String obj =
                biVersion.getCreatedUser();
            return obj;
        }
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser) {

        super.setCreatedUser
            (createdUser);

        if (BusinessInteractionUtils.hasVersion
            (this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("createdUser");
    }
    
    @Override
    public NetworkNodeCharacteristicVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, which may be null, without looking anything up.
        return biVersion;
    }
    
    @Override
    public NetworkNodeCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted true, a cached version that is already deleted is returned as it is.
        // Otherwise false leads to the normal lookup and true to the lookup that keeps deleted
        // versions.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)){
            return biVersion;
        }
        if (!returnDeleted)
            return getVersionObject();
        else 
            return getVersionObjectWithDeleted(returnDeleted);
    }


    @Override
    public NetworkNodeCharacteristicVersionDAO getVersionObject() {
        // Without a business interaction in the current user environment, no version can match and
        // null is returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) {
            return null;
        }
        // The cache is reused only when it is not deleted, its business interaction has the same
        // OID as the current one and its entityId is above zero. In every other case the cache is
        // cleared and the versions collection is scanned again.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI =
                    (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null &&
                    previousBI.getOid().equals(bi.getOid()) &&
                    biVersion.getEntityId() > 0)
                    return biVersion;
                else
                    biVersion = null;
            }
        }

        Collection<NetworkNodeCharacteristicVersion> theVersions =
            getVersions();
        if (!Utils.isEmpty
            (getVersions())) {
            // A version matches when its business interaction has the current OID. A version with
            // no business interaction matches when its validFor start date equals the current
            // interaction's validFor end date. The first match found is cached and returned.
            for (NetworkNodeCharacteristicVersion version : theVersions) {
                // Filter deleted objects here
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals
                      (bi.getValidFor().getEndDate()))
                    found = true;
                if (found) {
                    biVersion =
                        (NetworkNodeCharacteristicVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Same lookup as getVersionObject, except that the scan also considers deleted versions. A
     * deleted cached version is still cleared first.
     */
    private NetworkNodeCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI =
                    (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null &&
                    previousBI.getOid().equals(bi.getOid()) &&
                    biVersion.getEntityId() > 0)
                    return biVersion;
                else
                    biVersion = null;
            }
        }

        Collection<NetworkNodeCharacteristicVersion> theVersions =
            getVersions();
        if (!Utils.isEmpty
            (getVersions())) {
            for (NetworkNodeCharacteristicVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals
                      (bi.getValidFor().getEndDate()))
                    found = true;
                if (found) {
                    biVersion =
                        (NetworkNodeCharacteristicVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    @Override
    public NetworkNodeCharacteristicVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) {
            return null;
        }
        Collection<NetworkNodeCharacteristicVersion> theVersions =
            getVersions();
        if (!Utils.isEmpty
            (getVersions())) {
            for (NetworkNodeCharacteristicVersion version : theVersions) {
                // Filter deleted objects here
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals
                      (bi.getValidFor().getEndDate()))
                    found = true;
                if (found) {
                    return (NetworkNodeCharacteristicVersionDAO)version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(NetworkNodeCharacteristicVersion version) {
        // The cast requires the NetworkNodeCharacteristicVersionDAO implementation.
        this.biVersion =
                (NetworkNodeCharacteristicVersionDAO)version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {

        // These flags stay on while the copy runs. A new version receives a full copyTo, while an
        // existing one uses the copyTo overload that takes true.
        setIgnoreVersion(true);
        setIsReturnOID(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject))
            copyTo
                ((NetworkNodeCharacteristicBaseDAO)versionObject);
        else
            copyTo
                ((NetworkNodeCharacteristicBaseDAO)versionObject,
                 true);
        // Both the early return for a clean entity and the normal exit restore the three flags, so
        // the flags are never left switched on after this method returns.
        if (!isNew(versionObject)) {
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIsReturnOID(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIsReturnOID(false);
        setIgnoreVersion
            (false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((NetworkNodeCharacteristicDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        setIsReturnOID(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo
            ((NetworkNodeCharacteristicBaseDAO)versioned);
        ((NetworkNodeCharacteristicDAO)versioned).setUpdateDirtyFields(true);

        // Restores the flags on both sides once the copy is done.
        setIgnoreVersion(false);
        setIsReturnOID(false);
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
        // Stores the given reference as is; prePersist or preUpdate(DescriptorEvent) drains it and
        // sets the field to null.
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
        // Setting this to true makes the next preUpdate(DescriptorEvent) skip versioning once.
        this.versionRemoved = versionRemoved;
    }

    public int getCurrentLifeCycleStatus() {
        // Returns the code written by the most recent callback, as listed at the lifeCycleStatus
        // field.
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
    
    public void setUpdateDirtyFields(Boolean updateDirtyFields){
    	this.updateDirtyFields = updateDirtyFields;
    }

	@Override
    public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
        // entityClass is set after the superclass insert handling, so this value is the one left
        // on the entity.
        entityClass = "NetworkNodeCharacteristicDAO";
     }
}
