/*
 * Persists assignments of equipment to a pipe termination point, and sends field reads and writes
 * to a per-business-interaction version object when one applies. Getters return values from the
 * cached version in biVersion when BusinessInteractionUtils.hasVersion reports one. Setters write
 * to the base entity, mirror the value into that version, and record the field name in dirtyFields
 * while a business interaction is active. The getVersionObject family picks the matching version
 * from getVersions() and caches it in biVersion. Persistence callbacks record a lifecycle code,
 * call preStoreVersioned, and then persist, merge or remove the objects queued in the three
 * versioning collections through the JPA entity manager.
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
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
 * Entity mapped onto the EquipmentAssignment table, told apart from sibling assignment types by
 * its discriminator value and tuned by InventoryCustomizer. Every field below is transient, so
 * none of this versioning state is stored or survives serialization.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentAssignmentToPipeTerminationPoint")
@Table(name = "EquipmentAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("EquipmentAssignmentToPipeTerminationPointDAO")
public class EquipmentAssignmentToPipeTerminationPointDAO extends EquipmentAssignmentToPipeTerminationPointBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Cached version row for the current business interaction; getVersionObject refreshes it, and
     * every versioned getter and setter reads it directly once hasVersion reports true.
     */
    protected transient EquipmentAssignmentToPipeTerminationPointVersionDAO biVersion = null;

    /**
     * Raised around copies and removal-time disassociation, and read back through isIgnoreVersion,
     * so code outside this class can tell that a versioning copy is in progress.
     */
    protected transient boolean ignoreVersion = false;

    /**
     * Set to true while prePersist or a dirty preUpdate is storing a version; preUpdate(event)
     * clears it again on every path except the one where the versioning collections are already
     * populated.
     */
    protected transient boolean updateVersion = false;

    /**
     * True only while the no-argument preUpdate runs its superclass call, so the event-based
     * preUpdate can tell it is being re-entered from there and skip its work.
     */
    protected transient boolean inPreUpdate = false;

    /**
     * One-shot flag: when set, the next preUpdate(event) with no pending collections clears it and
     * runs only the superclass update, without storing a version.
     */
    protected transient boolean versionRemoved = false;

    /**
     * Last persistence callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; getCurrentLifeCycleStatus exposes it.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Objects queued to be persisted (created), merged (updated) or removed (deleted) alongside
     * this entity; the callbacks drain each list through the entity manager and then reset it to
     * null.
     */
    protected transient Collection createdObjectsForVersioning = null;

    protected transient Collection updatedObjectsForVersioning = null;

    protected transient Collection deletedObjectsForVersioning = null;

    protected transient Boolean isForTransfer = false;

    protected transient Boolean isForBICopyTo = false;

    /**
     * Names of the attributes set through this class's setters while a business interaction was
     * active; getDirtyAttributeNames adds them to the inherited dirty set, and postLoad clears
     * them.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();

    /**
     * When false, the setters skip recording into dirtyFields; copyToVersionedObject turns it off
     * on its target during the copy.
     */
    protected transient boolean updateDirtyFields = true;

    
    /**
     * New instances start with HIDE visibility for business interaction items.
     */
    public EquipmentAssignmentToPipeTerminationPointDAO() {
        UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    
    /**
     * Adds the fields set under a business interaction to the inherited dirty attributes.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Inherited dirty names come first, then the BI-recorded names. For example, if the
        // superclass reports {"name"} and setAdminState ran under a business interaction, the
        // result is {"name", "adminState"}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * A freshly loaded entity has no pending BI changes, so the recorded dirty names from any
     * earlier use of this instance are discarded before the superclass load handling runs.
     */
    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Logs the removal if the entity is read-only under the business interaction, but does not
     * stop it.
     */
    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is raised only around the disassociation call, then lowered before the
        // superclass removal runs.
        setIgnoreVersion(true);
        // Entities in the ACTIVE state keep their business-interaction association; any other
        // state is detached from it before removal.
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * The read-only check only logs; preStoreVersioned still runs and updateVersion is set
     * regardless.
     */
    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs before the queues are drained, so any objects it places in the
        // created or updated collections are persisted or merged in this same callback. The
        // deleted queue is not drained here.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        // Each queue is reset to null after draining, so a later callback does not persist or
        // merge the same objects a second time.
        if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
            for (final Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
            for (final Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    /**
     * inPreUpdate brackets the superclass call so that the event-based preUpdate, if reached
     * during it, returns without repeating the versioning work.
     */
    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    /**
     * useWrapper is set before the superclass post-insert handling runs.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    /**
     * Lets the merged copy pick up state from the object it was merged from.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        // Keeps the cached version present in the versions collection, adding it only if it is
        // missing so it is not listed twice.
        if ((biVersion != null) && (getVersions() != null)) {
            if (!getVersions().contains(biVersion)) {
                getVersions().add(biVersion);
            }
        }
        EquipmentAssignmentToPipeTerminationPointDAO originalObject;
        // The original object's BI-recorded field names are added to this copy's, so changes made
        // before the merge still count as dirty here and in copyToVersionObject.
        originalObject = (EquipmentAssignmentToPipeTerminationPointDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Does nothing when re-entered from the no-argument preUpdate or when the entity is deleted;
     * otherwise it picks one of several paths depending on the unit-of-work flag and the pending
     * queues.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        if ((!this.inPreUpdate) && (!isDeleted())) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // Any value stored under recalculateChangeSet in the unit of work's properties ends
            // the callback at once, before even the superclass update runs.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }
            // The full versioning path runs only when all three queues are null; if any of them is
            // set, control drops to the plain superclass update below.
            if ((this.deletedObjectsForVersioning == null) && (this.updatedObjectsForVersioning == null) && createdObjectsForVersioning == null) {
                // A pending version removal gets a plain superclass update, and the flag is
                // cleared so the next update versions normally.
                if (versionRemoved) {
                    this.versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                // A clean entity stops here with updateVersion cleared again, so neither the
                // superclass update nor preStoreVersioned runs.
                updateVersion = true;
                if (!isDirty()) {
                    this.updateVersion = false;
                    return;
                }
                // Read-only entities are logged and updateVersion is cleared, but the update and
                // preStoreVersioned still proceed below.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    this.updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                // All three queues were null on entry, so any entries drained below were queued
                // during the superclass update or preStoreVersioned. They are drained in the order
                // remove, merge, persist.
                super.preUpdate(event);
                BusinessInteractionUtils.preStoreVersioned(this);
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
                if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty())) {
                    for (final Object o : this.deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }
                    this.deletedObjectsForVersioning = null;
                }
                if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
                    for (final Object o : this.updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }
                    this.updatedObjectsForVersioning = null;
                }
                if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
                    for (final Object o : createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }
                    createdObjectsForVersioning = null;
                }
                this.updateVersion = false;
                return;
            }
            // Reached when some queue was already set on entry; only the superclass update runs,
            // and the queues are left in place for a later callback.
            super.preUpdate(event);
            return;
        }
    }

    /**
     * Each getter below follows the same rule: it reads from biVersion when hasVersion reports a
     * version for this entity, and otherwise from the base fields.
     */
    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPipeTerminationPointConsumer();
        } else {
            return super.getPipeTerminationPointConsumer();
        }
    }

    /**
     * Each setter below writes the base field first and mirrors the value into biVersion when
     * hasVersion is true, so both copies agree.
     */
    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer) {
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }

        // The field name is recorded only when recording is enabled and a business interaction is
        // active; outside a business interaction nothing is added.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("pipeTerminationPointConsumer");
        }
    }

    @Override
    public Date getStateExpiry() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStateExpiry();
        } else {
            return super.getStateExpiry();
        }
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setStateExpiry(stateExpiry);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("stateExpiry");
        }
    }

    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    @Override
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getAdminState();
        } else {
            return super.getAdminState();
        }
    }

    @Override
    public void setAdminState(AssignmentState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    @Override
    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getMaster();
        } else {
            return super.getMaster();
        }
    }

    @Override
    public void setMaster(boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setMaster(master);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("master");
        }
    }

    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    /**
     * Returns the cached version as it stands, without resolving it for the current business
     * interaction and without checking whether it has been deleted.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        // no isDeleted();
        return this.biVersion;
    }

    /**
     * true with a deleted cached version returns that version; false uses the normal lookup, which
     * skips deleted versions; any other true case searches without skipping deleted versions.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted == true && this.biVersion != null && isDeleted(this.biVersion)) {
            return biVersion;
        } else if (returnDeleted == false) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * Returns null when there is no user environment or no business interaction. Otherwise it
     * reuses or looks up the version that belongs to that business interaction, skipping deleted
     * ones.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null; // No version
        }
        boolean foundVersion = false;

        // The cache is reused only if it is not deleted, belongs to the same business interaction
        // by oid, and has an entityId above 0; in every other case it is dropped and the versions
        // are searched.
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();

                if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
                    return this.biVersion;
                } else {
                    this.biVersion = null;
                }
            }
        }
        // Scans the versions in iteration order and returns the first match, caching it in
        // biVersion.
        Collection<EquipmentAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentAssignmentToPipeTerminationPointVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                foundVersion = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // A version tied to a business interaction matches on oid. A version with none
                // matches when its validFor start equals the current business interaction's
                // validFor end; for example, a start of T equals an end of T, so that version is
                // chosen.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        foundVersion = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    foundVersion = true;
                }
                if (foundVersion) {
                    this.biVersion = (EquipmentAssignmentToPipeTerminationPointVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null; // No version
    }

    /**
     * Same lookup as getVersionObject, except that the scan does not skip deleted versions, so a
     * deleted version can be returned and cached. A deleted cached version is still dropped before
     * the scan.
     */
    private EquipmentAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null; // No version
        }
        boolean foundVersion = false;

        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();

                if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
                    return this.biVersion;
                } else {
                    this.biVersion = null;
                }
            }
        }
        Collection<EquipmentAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentAssignmentToPipeTerminationPointVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                foundVersion = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        foundVersion = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    foundVersion = true;
                }
                if (foundVersion) {
                    this.biVersion = (EquipmentAssignmentToPipeTerminationPointVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null; // No version
    }

    /**
     * Same matching rules as getVersionObject, but it never reads or writes biVersion, so the
     * result comes only from the stored versions collection.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null; // No version
        }
        boolean foundVersion = false;

        Collection<EquipmentAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentAssignmentToPipeTerminationPointVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                foundVersion = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        foundVersion = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    foundVersion = true;
                }
                if (foundVersion) {
                    return (EquipmentAssignmentToPipeTerminationPointVersionDAO) version;
                }
            }
        }
        return null; // No version
    }

    /**
     * Replaces the cache directly; the cast fails with ClassCastException for any other Version
     * implementation.
     */
    @Override
    public void setVersionObject(EquipmentAssignmentToPipeTerminationPointVersion version) {
        this.biVersion = (EquipmentAssignmentToPipeTerminationPointVersionDAO) version;
    }

    /**
     * Copies this entity into a version with ignoreVersion and the version's
     * ignoreLifeCycleManaged raised, and lowers both on every exit.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a full copy including the consumer. An existing version gets the
        // two-argument copy, and its consumer changes only if that attribute is dirty.
        if (isNew(versionObject)) {
            this.copyTo((EquipmentAssignmentToPipeTerminationPointBaseDAO) versionObject);
        } else {
            this.copyTo((EquipmentAssignmentToPipeTerminationPointBaseDAO) versionObject, true);
        }
        if (isNew(versionObject)) {
            ((EquipmentAssignmentToPipeTerminationPointBaseDAO) versionObject)
                    .setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
        } else {
            // Nothing dirty means nothing more needs copying into an existing version, so both
            // flags are reset and the method returns early.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            // The dirty names include the BI-recorded dirtyFields, so a consumer set under a
            // business interaction is copied even if the superclass does not report it.
            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
            if (dirtyMap2.get("pipeTerminationPointConsumer") != null) {
                ((EquipmentAssignmentToPipeTerminationPointBaseDAO) versionObject)
                        .setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((EquipmentAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(false);
        // Copies version data back onto the entity. Dirty recording is switched off on the target
        // so these setter calls are not recorded as user changes, and ignoreVersion is raised on
        // both objects during the copy.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((EquipmentAssignmentToPipeTerminationPointBaseDAO) versioned);
        // A non-null consumer is passed through connect() before it is assigned; a null consumer
        // is copied as null.
        if (this.getPipeTerminationPointConsumer() != null) {
            ((EquipmentAssignmentToPipeTerminationPointBaseDAO) versioned)
                    .setPipeTerminationPointConsumer((PipeTerminationPoint) this.getPipeTerminationPointConsumer().connect());
        } else {
            ((EquipmentAssignmentToPipeTerminationPointBaseDAO) versioned)
                    .setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
        }
        ((EquipmentAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(true);
        // Dirty recording on the target has already been turned back on, so later setter calls are
        // recorded again.
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Read by code that must behave differently while a versioning copy or disassociation is in
     * progress.
     */
    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * These getters return the live queues, which are null once a callback has drained them.
     */
    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Set by callers to make the next preUpdate(event) skip version storage once.
     */
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the lifecycle code of the most recent callback, or 0 before any has run since
     * construction.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    /**
     * Adds nothing beyond the superclass handling.
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * The flag is only stored and returned here; no code in this class reads it.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * Controls whether the setters record changed fields in the dirty field set.
     * 
     * @param updateDirtyFields
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // Passing a null Boolean throws NullPointerException on unboxing into the primitive field.
        this.updateDirtyFields = updateDirtyFields;
    }

    
    /**
     * Records the concrete entity class name before insert.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // Assigned after the superclass call, so this concrete class name is what gets inserted
        // even if the superclass set entityClass.
        super.aboutToInsert(event);
        this.entityClass = "EquipmentAssignmentToPipeTerminationPointDAO";
    }

}
