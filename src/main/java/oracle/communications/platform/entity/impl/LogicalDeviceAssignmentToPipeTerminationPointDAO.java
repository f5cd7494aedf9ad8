/*
 * Maps a logical device assignment to a pipe termination point onto the shared
 * LogicalDeviceAssignment table, and keeps its state in step with per-business-interaction version
 * objects. When BusinessInteractionUtils.hasVersion reports a version, state getters read from the
 * cached biVersion, and setters write both the entity's own fields and that version. While a
 * business interaction is active, setters also record the changed attribute names in dirtyFields.
 * JPA and EclipseLink lifecycle callbacks record a status code and flush queued version objects
 * through the entity manager: created ones are persisted, updated ones merged and deleted ones
 * removed.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPointVersion;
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
 * Under EclipseLink's instantiation copy policy, copies are built by creating a fresh instance
 * through the no-argument constructor. Rows for this subtype are told apart in the shared table by
 * the discriminator value.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAssignmentToPipeTerminationPoint")
@Table(name = "LogicalDeviceAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAssignmentToPipeTerminationPointDAO")
public class LogicalDeviceAssignmentToPipeTerminationPointDAO
        extends LogicalDeviceAssignmentToPipeTerminationPointBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Caches the version object found for the current business interaction. It is marked
     * transient, so it is neither persisted nor serialized, and each lookup method checks it again
     * before reusing it.
     */
    protected transient LogicalDeviceAssignmentToPipeTerminationPointVersionDAO biVersion;
    /**
     * Raised around copies between entity and version and around disassociation in preRemove, then
     * lowered again; other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion;
    /**
     * True while prePersist runs and while preUpdate(event) does its versioning work; reset to
     * false when preUpdate(event) returns.
     */
    protected transient boolean updateVersion;
    /**
     * Set only while the no-argument preUpdate runs, so a preUpdate(event) triggered during that
     * call returns at once.
     */
    protected transient boolean inPreUpdate;
    /**
     * One-shot flag: the next preUpdate(event) that reaches its check clears it and calls only
     * super.preUpdate.
     */
    protected transient boolean versionRemoved;
    /**
     * Status codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus;
    /**
     * Version objects queued from outside. Callbacks persist, merge or remove them, then set the
     * queue back to null so it is not applied twice.
     */
    protected transient Collection createdObjectsForVersioning;
    protected transient Collection updatedObjectsForVersioning;
    protected transient Collection deletedObjectsForVersioning;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes set through the setters below while a business interaction is active.
     * They are added to the names reported by getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off by copyToVersionedObject while it copies, so that copying does not record
     * attribute names.
     */
    protected transient boolean updateDirtyFields = true;

    public LogicalDeviceAssignmentToPipeTerminationPointDAO() {
        this.biVersion = null;
        this.ignoreVersion = false;
        this.updateVersion = false;
        this.inPreUpdate = false;
        this.versionRemoved = false;
        this.lifeCycleStatus = 0;
        this.createdObjectsForVersioning = null;
        this.updatedObjectsForVersioning = null;
        this.deletedObjectsForVersioning = null;
        final UserEnvironment env = null;
        // New instances start hidden. The instance fields above already hold these defaults, so
        // the assignments here repeat them.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Set<String> getDirtyAttributeNames(final Persistent entity) {
        // Adds the tracked names to the set that super returns and returns that same set. For
        // example, super reports {"name"} and dirtyFields holds {"adminState"}, so {"name",
        // "adminState"} is returned.
        final Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A freshly loaded instance starts at status 0 with no tracked changes. Tracked names
        // therefore come only from setter calls made after loading.
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // A read-only object is only logged; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is raised just for the disassociation call and lowered before
        // super.preRemove runs.
        this.setIgnoreVersion(true);
        // Only objects that are not ACTIVE are disassociated. getObjectState may read the state
        // from the version object rather than from the entity itself.
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs first because the queues handled below may be filled by it. New
        // objects are persisted before updated ones are merged. The deleted queue is not touched
        // here.
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        final JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (final Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (final Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag brackets super.preUpdate so that preUpdate(event) can tell it was reached from
        // inside this call and skip its own work.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    @Override
    public void postInsert(final DescriptorEvent event) {
        // useWrapper is set before super.postInsert runs, so the base handling sees the value
        // true.
        this.useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(final DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        // After a merge, the cached version is put back into the versions collection if it is
        // missing there. If either side is null, nothing is done.
        if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion)) {
            this.getVersions().add(this.biVersion);
        }
        // The merge source is expected to be this same class. Its tracked names are copied over so
        // the merged copy still reports them.
        final LogicalDeviceAssignmentToPipeTerminationPointDAO originalObject =
                (LogicalDeviceAssignmentToPipeTerminationPointDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(final DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(final DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Returns early when reached from within the no-argument preUpdate, or when the entity is
        // already deleted.
        if (this.inPreUpdate || this.isDeleted()) {
            return;
        }
        final UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // If the unit of work has any value under "recalculateChangeSet", all versioning work is
        // skipped.
        final Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        // A queue that is non-null, even an empty one, means versioning is already under way. Only
        // super runs, and the queues are left to be handled later.
        if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null
                || this.createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }
        if (this.versionRemoved) {
            this.versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        // updateVersion is raised before the dirty check. When nothing is dirty it is lowered
        // again and the method returns without calling super.
        this.updateVersion = true;
        if (!this.isDirty()) {
            this.updateVersion = false;
            return;
        }
        // For a read-only object the flag is lowered and the update is logged, but processing
        // still continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            this.updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // In the full path, super runs first and then preStoreVersioned, which may fill the
        // queues. The queues are then flushed in this order: removes, then merges, then persists.
        // For example, a dirty entity with no queues and no removed version goes through every
        // step below and ends with updateVersion set back to false.
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        final JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
            for (final Object o : this.deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (final Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (final Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        this.updateVersion = false;
    }

    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        // While a version applies, the value comes from biVersion; otherwise it comes from the
        // entity's own field. The other state getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPipeTerminationPointConsumer();
        }
        return super.getPipeTerminationPointConsumer();
    }

    @Override
    public void setPipeTerminationPointConsumer(final PipeTerminationPoint pipeTerminationPointConsumer) {
        // The entity's own field is always written. The version is updated only when one applies.
        // The name is recorded only when tracking is on and a business interaction is present. For
        // example, setting it during an interaction adds "pipeTerminationPointConsumer" to
        // dirtyFields. The setters that follow work the same way.
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("pipeTerminationPointConsumer");
        }
    }

    @Override
    public Date getStateExpiry() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

    @Override
    public void setStateExpiry(final Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setStateExpiry(stateExpiry);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("stateExpiry");
        }
    }

    @Override
    public Date getStartDate() {
        // Start date, end date and created date can only be read through versions here, since no
        // setter for them is overridden in this class.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    @Override
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getAdminState();
        }
        return super.getAdminState();
    }

    @Override
    public void setAdminState(final AssignmentState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(final ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        }
        return super.getActivity();
    }

    @Override
    public void setActivity(final Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }

    @Override
    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getMaster();
        }
        return super.getMaster();
    }

    @Override
    public void setMaster(final boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setMaster(master);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("master");
        }
    }

    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(final String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }

    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }

    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject(final boolean returnDeleted) {
        // With returnDeleted set, a cached version that is already deleted is returned as it is.
        if (returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion)) {
            return this.biVersion;
        }
        if (!returnDeleted) {
            return this.getVersionObject();
        }
        // Only reached with returnDeleted true and a cache that is either empty or not deleted.
        // The lookup used here does not skip deleted versions.
        return this.getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        // Without a user environment or a business interaction there is no version to choose. The
        // method returns null and leaves the cache untouched.
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cache is reused only if it is not deleted, belongs to a business interaction with
        // the same oid, and has a positive entity id. In every other case it is dropped and the
        // versions are searched again.
        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                final BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                        && this.biVersion.getEntityId() > 0L) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        // The first version that is not deleted and matches is cached and returned. A version
        // matches if its business interaction has the same oid, or, when it has none, if its
        // validFor start equals the current interaction's validFor end. For example, an
        // interaction ending at time D matches a version with no interaction that starts at D.
        final Collection<LogicalDeviceAssignmentToPipeTerminationPointVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (final LogicalDeviceAssignmentToPipeTerminationPointVersion version : theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                final LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                final BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    this.biVersion = (LogicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Works the same way as getVersionObject(), except that the search loop also accepts deleted
     * versions.
     */
    private LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(
            final boolean returnDeleted) {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                final BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                        && this.biVersion.getEntityId() > 0L) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        final Collection<LogicalDeviceAssignmentToPipeTerminationPointVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (final LogicalDeviceAssignmentToPipeTerminationPointVersion version : theVersions) {
                final LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                final BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    this.biVersion = (LogicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching as getVersionObject(), but always searches the versions collection
     * and never reads or changes biVersion.
     */
    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        final Collection<LogicalDeviceAssignmentToPipeTerminationPointVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (final LogicalDeviceAssignmentToPipeTerminationPointVersion version : theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                final LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                final BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return (LogicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(final LogicalDeviceAssignmentToPipeTerminationPointVersion version) {
        // Replaces the cache directly, with no matching checks. The argument must be of this
        // class's version type, or the cast fails.
        this.biVersion = (LogicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(final Version versionObject) {
        // Both ignore flags are raised for the copy and lowered on every way out, including the
        // early return.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a full copy. An existing one is copied through the two-argument
        // copyTo.
        if (this.isNew(versionObject)) {
            this.copyTo((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject);
        } else {
            this.copyTo((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject, true);
        }
        if (this.isNew(versionObject)) {
            ((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject)
                    .setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
        } else {
            // An existing version is left as it is when the entity is not dirty.
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            // The map only mirrors the dirty-name set, so the lookup below works as a membership
            // test. It covers both super's dirty names and the names in dirtyFields.
            Set<String> dirtySet2 = null;
            final HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = this.getDirtyAttributeNames(this);
            for (final String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
            // The consumer is copied to an existing version only if its name is dirty. The value
            // copied is whatever the getter returns, which may come from the current version.
            if (dirtyMap2.get("pipeTerminationPointConsumer") != null) {
                ((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject)
                        .setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(final Versioned versioned) {
        ((LogicalDeviceAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versioned);
        // A non-null consumer is copied as the result of its connect() call, while null is copied
        // as it is.
        if (this.getPipeTerminationPointConsumer() != null) {
            ((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versioned)
                    .setPipeTerminationPointConsumer((PipeTerminationPoint) this.getPipeTerminationPointConsumer()
                            .connect());
        } else {
            ((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) versioned)
                    .setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
        }
        ((LogicalDeviceAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(final boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }

    /**
     * This queue and the two below are consumed by prePersist or preUpdate(event). Each is set
     * back to null once its objects have been applied.
     */
    @Override
    public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(final Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(final Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * The next preUpdate(event) that reaches the flag clears it.
     */
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    public void setVersionRemoved(final boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the last callback code, 0 to 6, as listed at the field.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Only stored and returned in this class.
     */
    public void setIsForTransfer(final Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so it must not be null.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        super.aboutToInsert(event);
        // entityClass is assigned after super.aboutToInsert runs, so this class name is the value
        // left in place.
        entityClass = "LogicalDeviceAssignmentToPipeTerminationPointDAO";
    }
}
