/*
 * Maps a physical-device assignment to a pipe termination point as a JPA entity stored in the
 * PhysicalDeviceAssignment table under its own discriminator value. While a business interaction
 * is active, getters read from a per-interaction version object cached in biVersion, and setters
 * write both the entity and that version. That version is found by scanning getVersions() for one
 * whose business interaction oid matches the current one, or, if it has none, whose validity start
 * equals the interaction's end date. Setters record changed field names in dirtyFields, and
 * copyToVersionObject uses those names to decide what to push into an existing version. Lifecycle
 * callbacks record their stage in lifeCycleStatus and flush queued helper objects through the
 * EclipseLink JPA entity manager during persist and update.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPointVersion;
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
 * InstantiationCopyPolicy makes EclipseLink build copies by creating a new instance rather than
 * cloning, and InventoryCustomizer is applied to this entity's descriptor.
 */
@InstantiationCopyPolicy()
@Entity(name = "PhysicalDeviceAssignmentToPipeTerminationPoint")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceAssignmentToPipeTerminationPointDAO")
public class PhysicalDeviceAssignmentToPipeTerminationPointDAO
        extends PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction. It is set by the version lookups and
     * setVersionObject, and cleared when it is deleted, belongs to another interaction or has no
     * positive entity id.
     */
    protected transient PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO biVersion = null;
    /**
     * Raised around the business-interaction disassociation in preRemove and around both copy
     * methods, then lowered again; it is exposed through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist and left true there. The descriptor preUpdate path sets it true and
     * resets it to false when the entity is clean, read-only or fully processed.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the JPA preUpdate runs its superclass call, so a nested
     * preUpdate(DescriptorEvent) returns at once instead of doing versioning work twice.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next descriptor preUpdate that reaches the versioning branch clears it
     * and only calls the superclass, skipping the version store and the queue flush.
     */
    protected transient boolean versionRemoved = false;

    /*
     * Last lifecycle callback: 0 load, 1 remove, 2 persist, 3 update,
     * 4 before persist, 5 before update, 6 merge
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Holds objects to be created by an update operation.
     */
    protected transient Collection createdObjectsForVersioning = null;

    /**
     * Holds objects to be updated by an update operation.
     */
    protected transient Collection updatedObjectsForVersioning = null;

    /**
     * Holds objects to be deleted by an update operation.
     */
    protected transient Collection deletedObjectsForVersioning = null;

    /*
     * transient attribute to determine if the entity is being transferred for
     * inter-BI transfer
     */
    protected transient Boolean isForTransfer = false;

    /* transient attribute to determine if the entity is being copied to new BI */
    protected transient Boolean isForBICopyTo = false;

    /**
     * Holds values for dirty fields.
     */
    protected transient HashSet<String> dirtyFields = new HashSet();

    /**
     * This is used to track whether this entity should add field information to
     * the dirtyFields Field
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Constructs a new persistent class PhysicalDeviceAssignmentToPipeTerminationPointDAO.
     */
    public PhysicalDeviceAssignmentToPipeTerminationPointDAO() {
        UserEnvironment env = null;

        // New instances start hidden; visibility is an inherited field.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Override of the {@link Persistent#getDirtyAttributeNames} to include the
     * field names in {@link #dirtyFields}.
     *
     * @return a <code>Set</code> of unique attribute names.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds names recorded by the setters to the superclass result, so a field set during a
        // business interaction counts as dirty even if the superclass does not report it. This
        // relies on the superclass returning a modifiable set.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Clears recorded field names so freshly loaded state carries no changes left from before the
     * load.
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

        // A read-only entity is only logged here; removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        setIgnoreVersion(true);

        // Only entities whose state is not ACTIVE are detached from their business interaction.
        // getObjectState may answer from biVersion when a version is present.
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * JPA pre-persist: stores the versioned state, then persists every queued created object and
     * merges every queued updated object. Each queue is set to null after flushing so later
     * callbacks do not repeat it. The deleted queue is not touched here.
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;

        // Save cached objects created for versioning
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // A null or empty queue is skipped. The order is created objects first, then updated ones.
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

    /**
     * Wraps the superclass call in inPreUpdate, so preUpdate(DescriptorEvent) returns immediately
     * if it is reached during that call.
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;

        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Sets the inherited useWrapper before the superclass runs; lifeCycleStatus is left unchanged
     * by this callback.
     */
    @Override
    public void postInsert(DescriptorEvent event) {

        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        // After merging, the cached version is added back to the versions collection if it is
        // missing. Field names recorded on the source object are then added here, so its changes
        // still count after the merge.
        lifeCycleStatus = 6;

        super.postMerge(event);

        if ((biVersion != null) && (getVersions() != null)) {
            if (!(getVersions().contains(biVersion))) {
                getVersions().add(biVersion);

            }
        }

        // The source object of the merge must be this same entity class, or the cast fails.
        PhysicalDeviceAssignmentToPipeTerminationPointDAO originalObject = (PhysicalDeviceAssignmentToPipeTerminationPointDAO) event
                .getOriginalObject();

        dirtyFields.addAll(originalObject.dirtyFields);

    }

    @Override
    public void prePersist(DescriptorEvent event) {
        // Records only the descriptor-level pre-persist stage (4), as distinct from the JPA
        // prePersist stage (2).
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        // Descriptor pre-update does the versioning work. It is skipped during the JPA preUpdate,
        // for deleted entities and for change-set recalculation. If any queue is already set, it
        // only calls the superclass. Otherwise a clean entity returns without calling the
        // superclass, and a dirty one stores its version and flushes the queues.
        lifeCycleStatus = 5;

        if (inPreUpdate || isDeleted()) {
            return;
        }

        // Requires the event session to be an EclipseLink unit of work; its properties hold the
        // recalculation marker.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");

        if (flag != null) { // Don't process recalculation calls
            return;
        }

        // All three queues are null here, so the flush loops below run only if super.preUpdate or
        // preStoreVersioned fill them.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null
                && createdObjectsForVersioning == null) {

            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            updateVersion = true;

            // A clean entity returns without calling super.preUpdate at all.
            if (!isDirty()) {
                updateVersion = false;
                return;
            }

            // Read-only is logged, and processing continues with updateVersion already false.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);

            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // Flush order is deletions, then merges, then persists; each queue is set to null once
            // handled.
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
            // When queues are already pending, they are left in place for a later callback and
            // only the superclass runs.
            super.preUpdate(event);
        }

    }

    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        // Like the other getters here, this returns the version's value when
        // BusinessInteractionUtils.hasVersion reports one, and the entity's own field otherwise.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPipeTerminationPointConsumer();
        } else {
            return super.getPipeTerminationPointConsumer();
        }
    }

    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer) {
        // Like the other setters here, this always writes the entity's own field first, then
        // mirrors the value into the version if present. It records the field name only when
        // recording is enabled and a business interaction is current.
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            // This exact string is the one copyToVersionObject looks up to decide whether to copy
            // the consumer into an existing version.
            dirtyFields.add("pipeTerminationPointConsumer");
        }
    }

    @Override
    public Date getStateExpiry() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        } else {
            return super.getStateExpiry();
        }
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("stateExpiry");
        }
    }

    /**
     * The start date, end date and created date are routed for reads only; this class has no
     * setter override for them.
     */
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    @Override
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getAdminState();
        } else {
            return super.getAdminState();
        }
    }

    @Override
    public void setAdminState(AssignmentState adminState) {
        // Writes the entity and any version; the recorded name "adminState" feeds
        // getDirtyAttributeNames.
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        // As with the other setters, a null business interaction leaves dirtyFields unchanged even
        // though both objects are written.
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    @Override
    public boolean getMaster() {
        // Returns the version's primitive flag when a version is present.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getMaster();
        } else {
            return super.getMaster();
        }
    }

    @Override
    public void setMaster(boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("master");
        }
    }

    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    @Override
    public void setCreatedUser(String createdUser) {
        // Mirrored into the version and recorded as "createdUser", like the other setters.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    /**
     * Get the cached version object of the current transaction.
     */
    @Override
    public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        // Returns the cache as is, with no business-interaction check; it may be null or stale.
        return biVersion;
    }

    /**
     * Returns the appropriate version object given the mode.
     *
     * @param returnDeleted - if true, returns deleted version object
     * @return the corresponding version object
     */
    @Override
    public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        // A cached version that is deleted is returned directly when deleted versions are
        // requested, without checking its business interaction. Otherwise false delegates to the
        // lookup that skips deleted versions, and true delegates to the one that can match them.
        if (returnDeleted && (biVersion != null)) {
            if (isDeleted(biVersion)) {
                return biVersion;
            }
        }

        if (returnDeleted == false) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * Get the version object of the current business interaction, or null when
     * there is none.
     */
    @Override
    public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        // Finds the version for the current business interaction and caches it in biVersion. The
        // cache is kept only if it is not deleted, its interaction oid matches, and its entity id
        // is positive. Otherwise it is cleared and the versions are scanned, and the first match
        // is cached and returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        // With no user environment or no current interaction, the result is null and the cache is
        // left untouched.
        if (bi == null) {
            return null;
        } // own biversion exists
        else if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } // verify fresh Object during commits on new versions or raw entity
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();

                // A cached version whose entity id is 0 is dropped here even if its interaction
                // matches; the scan below can then find and cache the same object again.
                if (((previousBI != null) && previousBI.getOid().equals(bi.getOid()))
                        && (biVersion.getEntityId() > 0L)) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<PhysicalDeviceAssignmentToPipeTerminationPointVersion> theVersions = getVersions();

        // Returns null when Utils.isEmpty reports the versions empty.
        if (!Utils.isEmpty(this.getVersions())) {

            for (PhysicalDeviceAssignmentToPipeTerminationPointVersion version : theVersions) {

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
                } else {
                    // Fallback match for a version without an interaction. For example, if the
                    // interaction is valid until D and the version is valid from D, the version
                    // matches. getValidFor must return a period with a start date here.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }

                }

                if (found) {
                    biVersion = (PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;

                    return biVersion;
                }
            }
        }

        return null;
    }

    /*
     * Private Method to return version with deleted.
     */
    private PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        // Same cache check and scan as getVersionObject(), except the scan does not skip deleted
        // versions, so a deleted version can be matched and cached. A deleted cached version is
        // still cleared before the scan.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        } // own biversion exists
        else if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } // verify fresh Object during commits on new versions or raw entity
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();

                if (((previousBI != null) && previousBI.getOid().equals(bi.getOid()))
                        && (biVersion.getEntityId() > 0L)) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<PhysicalDeviceAssignmentToPipeTerminationPointVersion> theVersions = getVersions();

        if (!Utils.isEmpty(this.getVersions())) {

            for (PhysicalDeviceAssignmentToPipeTerminationPointVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }

                }

                if (found) {
                    biVersion = (PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;

                    return biVersion;
                }
            }
        }

        return null;
    }

    /**
     * Looks up the version object of the current business interaction without
     * caching it.
     */
    @Override
    public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
        // Applies the same matching rules as getVersionObject() but never reads or writes
        // biVersion, so the result is not cached.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<PhysicalDeviceAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceAssignmentToPipeTerminationPointVersion version : theVersions) {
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
                } else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    return (PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(PhysicalDeviceAssignmentToPipeTerminationPointVersion version) {

        // The argument must be this DAO's version class. A later getVersionObject() may still
        // discard it if its interaction differs or its entity id is not positive.
        biVersion = (PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        // Suspend versioning on this entity and on the version object while copying
        setIgnoreVersion(true);

        // Raised on both objects during the copy; every exit path lowers both flags again, even if
        // they were already raised on entry.
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version gets the full copy; an existing one gets the two-argument copyTo.
        if (isNew(versionObject)) {
            copyTo((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject);
        } else {
            copyTo((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject, true);
        }

        // Only a new version always receives the consumer. An existing version receives it only
        // when the entity is dirty and "pipeTerminationPointConsumer" is among its dirty attribute
        // names.
        if (isNew(versionObject)) {

            // PipeTerminationPointConsumer
            ((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject)
                    .setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());

        } else if (!isDirty()) {
            // An unchanged entity resets the two flags and returns here.
            versionObject.setIgnoreLifeCycleManaged(false);
            // Early exit for a clean entity, after lowering the same flags as the normal exit.
            setIgnoreVersion(false);
            return;
        } else {
            Set<String> dirtySet = null;
            // The map holds each dirty name as both key and value, so a non-null get means the
            // name is in the dirty set.
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);

            Iterator<String> iterator = dirtySet.iterator();
            String dirtyAttribute;

            while (iterator.hasNext()) {
                dirtyAttribute = iterator.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

            // PipeTerminationPointConsumer
            if (dirtyMap.get("pipeTerminationPointConsumer") != null) {
                ((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versionObject)
                        .setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
            }

        }

        // Lowering order is the version object first, then this entity.
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PhysicalDeviceAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        // Copies the primitive fields, then the consumer reference below.
        copyPrimitiveTypesTo((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versioned);
        // A non-null consumer is passed through connect() before being set on the target; null is
        // copied as null.
        if (getPipeTerminationPointConsumer() != null) {
            ((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versioned)
                    .setPipeTerminationPointConsumer((PipeTerminationPoint) getPipeTerminationPointConsumer().connect());
        } else {
            ((PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) versioned)
                    .setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        }

        ((PhysicalDeviceAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(true);
        // Both flags end false regardless of their values on entry.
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

    /**
     * The three queues are consumed and set to null by prePersist and the descriptor preUpdate.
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

    /**
     * Read and cleared by the descriptor preUpdate.
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last callback that set it, using the numbering listed on the field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        // Only delegates; no versioning work happens at this stage.
        super.aboutToUpdate(event);

    }

    /**
     * Setter for {@link #isForTransfer}
     *
     * @param isForTransfer
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        // Stored only; no logic in this class reads it.
        this.isForTransfer = isForTransfer;
    }

    /**
     * Getter for {@link #isForTransfer}
     */
    public Boolean isForTransfer() {
        return isForTransfer;
    }

    // Controls whether setters record field names in dirtyFields
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // The Boolean is unboxed into the primitive field, so passing null throws
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the superclass runs, so the value written matches this entity's
        // DiscriminatorValue.
        entityClass = "PhysicalDeviceAssignmentToPipeTerminationPointDAO";
    }
}
