/*
 * Persistent JPA entity for an IP address assignment to a logical device that adds
 * business-interaction versioning on top of the base assignment fields. When
 * BusinessInteractionUtils.hasVersion reports a version, the overridden getters read from the
 * cached version object in biVersion. In that case the setters write to both this entity and
 * biVersion, and they record changed field names in dirtyFields so that getDirtyAttributeNames
 * reports them. The lifecycle callbacks record a lifeCycleStatus code and write queued created,
 * updated and deleted version objects through the JPA entity manager. Version lookup matches
 * stored versions against the business interaction of the current user environment and caches the
 * match in biVersion.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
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
 * Mapped to the shared IPAddressAssignment table, with this discriminator value telling its rows
 * apart. The EclipseLink InstantiationCopyPolicy makes copies by creating a new instance rather
 * than by cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToLogicalDevice")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToLogicalDeviceDAO")
public class IPAddressAssignmentToLogicalDeviceDAO extends IPAddressAssignmentToLogicalDeviceBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version object for the current business interaction. It is filled by the version
     * lookups and setVersionObject, and the delegating getters and setters use it directly once
     * hasVersion returns true.
     */
    transient protected IPAddressAssignmentToLogicalDeviceVersionDAO biVersion = null;
    /**
     * Raised around the copy methods and around preRemove's disassociation step. Outside code
     * reads it through isIgnoreVersion.
     */
    transient protected boolean ignoreVersion = false;
    /**
     * Set to true by prePersist and during preUpdate(event)'s version work. preUpdate(event)
     * clears it when it finishes or when it finds the object clean; prePersist leaves it true.
     */
    transient protected boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs. preUpdate(event) returns at once whenever
     * this flag is true.
     */
    transient protected boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) that gets past its earlier checks clears it and
     * only delegates to super, with no version flushing.
     */
    transient protected boolean versionRemoved = false;
    /**
     * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
     * getCurrentLifeCycleStatus.
     */
    transient protected int lifeCycleStatus = 0;
    /**
     * Version objects queued by callers to be persisted, merged or removed. prePersist and
     * preUpdate(event) write out each non-empty queue and then set it to null.
     */
    transient protected Collection createdObjectsForVersioning = null;
    transient protected Collection updatedObjectsForVersioning = null;
    transient protected Collection deletedObjectsForVersioning = null;
    transient protected Boolean isForTransfer = false;
    transient protected Boolean isForBICopyTo = false;
    /**
     * Names of versioned fields changed through this class's setters while a business interaction
     * is active. They are added into getDirtyAttributeNames, cleared on postLoad and copied from
     * the original object onto the merged one in postMerge.
     */
    transient protected HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip dirty-field tracking. copyToVersionedObject turns it off on the
     * target for the length of the copy.
     */
    transient protected boolean updateDirtyFields = true;

    /*
     * Default constructor.
     */
    public IPAddressAssignmentToLogicalDeviceDAO() {
        UserEnvironment env = null;
        // New instances start with HIDE visibility for business interactions.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /*
     * Get the inherited dirty attributes set, union it with the locally
     * tracked dirty fields, and return.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds the locally tracked names to the set returned by super. As a result, a field
        // changed through one of these setters is reported whether or not super tracks it.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

        dirtyAttributeList.addAll(this.dirtyFields);

        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // A freshly loaded object has no dirty fields.
        this.dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Removing a read-only object is only logged; the removal goes on.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion stays true only for the disassociation step and is lowered again before
        // super.preRemove runs.
        setIgnoreVersion(true);

        // The state is read through the versioned getter, so when a version exists its state
        // decides. Only objects whose state is not ACTIVE are detached from their business
        // interaction.
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        // As in preRemove, a read-only object is logged and the persist continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // preStoreVersioned runs before any queued version object is written.
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;

        // Queued version objects are written through the entity manager obtained from this
        // object's persistence manager.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // Created versions are persisted before updated ones are merged. Each queue is set to null
        // after it is written so that a later callback does not write it again. The deleted queue
        // is only handled in preUpdate(event).
        if (this.createdObjectsForVersioning != null && !(this.createdObjectsForVersioning.isEmpty())) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }

        if (this.updatedObjectsForVersioning != null && !(this.updatedObjectsForVersioning.isEmpty())) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;

        inPreUpdate = true;

        // While super.preUpdate() runs, inPreUpdate is true, so any preUpdate(event) reached in
        // that time does nothing.
        super.preUpdate();

        inPreUpdate = false;
    }

    /**
     * Once inserted, clones of this object are made through a wrapper.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before super.postInsert, so the parent already sees the new value
        // during that call.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        // Keep the current version object in the versions collection.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        // The event's original object must be of this class or the cast throws ClassCastException.
        // Its dirty names are added to this object's, so changes tracked before the merge are
        // kept.
        IPAddressAssignmentToLogicalDeviceDAO originalObject = (IPAddressAssignmentToLogicalDeviceDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        
        super.prePersist(event);
    }

    /**
     * Stores the version data and flushes the pending deleted, updated and
     * created version objects, unless such objects were already queued.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        // Does nothing when reached from inside preUpdate() or when this object is deleted.
        if (inPreUpdate || this.isDeleted()) {
            return;
        }
        // The event session is cast to EclipseLink's UnitOfWorkImpl. Any non-null
        // recalculateChangeSet property makes the method return with no version work and no call
        // to super.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // If any queue is non-null, even an empty one, only super runs and the queues are not
        // written. For example, an empty created queue still causes this early return.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        // Clearing the flag here means only the first update after setVersionRemoved(true) skips
        // the version work.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        updateVersion = true;

        // A clean object leaves with updateVersion false and without calling
        // super.preUpdate(event).
        if (!this.isDirty()) {
            // Nothing changed, so there is no version work to do
            updateVersion = false;
            return;
        }

        // A read-only object is logged and updateVersion is lowered, yet the method still goes on
        // to super, preStoreVersioned and the queue writes.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // The order here is remove, merge, persist, unlike prePersist, which persists before it
        // merges. Each queue is set to null after it is written.
        if (this.deletedObjectsForVersioning != null && !(this.deletedObjectsForVersioning.isEmpty())) {
            for (Object o : this.deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }

        if (this.updatedObjectsForVersioning != null && !(this.updatedObjectsForVersioning.isEmpty())) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        if (this.createdObjectsForVersioning != null && !(this.createdObjectsForVersioning.isEmpty())) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        
        // Clears the flag that was raised before the dirty check, now that flushing is done.
        updateVersion = false;
    }

    @Override
    public LogicalDevice getLogicalDeviceConsumer() {
        LogicalDevice obj;

        // Every versioned getter in this class follows this pattern: when hasVersion reports a
        // version for this object, the value comes from biVersion; otherwise it comes from the
        // base fields.
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getLogicalDeviceConsumer();
        } else {
            obj = super.getLogicalDeviceConsumer();
        }

        return obj;
    }

    @Override
    public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumer) {
        // The setters write the base field first and then copy the value into biVersion when a
        // version exists.
        super.setLogicalDeviceConsumer(logicalDeviceConsumer);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDeviceConsumer(logicalDeviceConsumer);
        }

        // The name is recorded only when tracking is on and a business interaction is active. For
        // example, with both true, setting the consumer adds logicalDeviceConsumer, which
        // getDirtyAttributeNames then reports and copyToVersionObject checks before copying the
        // consumer.
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("logicalDeviceConsumer");
        }
    }

    @Override
    public Date getStateExpiry() {
        Date obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getStateExpiry();
        } else {
            obj = super.getStateExpiry();
        }

        return obj;
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("stateExpiry");
        }
    }

    @Override
    public Date getStartDate() {
        Date obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getStartDate();
        } else {
            obj = super.getStartDate();
        }

        return obj;
    }

    @Override
    public Date getEndDate() {
        Date obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getEndDate();
        } else {
            obj = super.getEndDate();
        }

        return obj;
    }

    @Override
    public AssignmentState getAdminState() {
        AssignmentState obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getAdminState();
        } else {
            obj = super.getAdminState();
        }

        return obj;
    }

    @Override
    public void setAdminState(AssignmentState adminState) {
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        ObjectState obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getObjectState();
        } else {
            obj = super.getObjectState();
        }

        return obj;
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity() {
        Activity obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getActivity();
        } else {
            obj = super.getActivity();
        }

        return obj;
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }

    @Override
    public boolean getMaster() {
        boolean obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getMaster();
        } else {
            obj = super.getMaster();
        }
        return obj;
    }

    @Override
    public void setMaster(boolean master) {
        super.setMaster(master);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("master");
        }
    }

    @Override
    public Date getCreatedDate() {
        Date obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getCreatedDate();
        } else {
            obj = super.getCreatedDate();
        }

        return obj;
    }

    @Override
    public String getCreatedUser() {
        String obj;

        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = biVersion.getCreatedUser();
        } else {
            obj = super.getCreatedUser();
        }

        return obj;
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }

    @Override
    public IPAddressAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
        // Returns the cached field with no lookup. It may therefore be null, or belong to an
        // earlier business interaction, until getVersionObject refreshes it.
        return biVersion;
    }

    @Override
    public IPAddressAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted true, a cached version that is already marked deleted is returned at
        // once; otherwise the search that includes deleted versions is used.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        } else if (!returnDeleted) {
            // With returnDeleted false, deleted versions are skipped.
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /*
     * Returns the version object of the current business interaction,
     * skipping deleted versions.
     */
    @Override
    public IPAddressAssignmentToLogicalDeviceVersionDAO getVersionObject() {
        // The business interaction comes from the current user environment; with no environment or
        // no interaction, null is returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // The cache is kept only if it is not deleted, belongs to a business interaction with the
        // same oid and has a positive entity id. Any other cached value is cleared before the
        // scan.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid())) {
                        // The cached version belongs to this BI and is stored
                        if (biVersion.getEntityId() > 0) {
                            return biVersion;
                        }
                    }
                }

                // Clear out the cached version and look it up again
                biVersion = null;
            }
        }

        // Returns the first non-deleted version whose business interaction oid matches. For a
        // version with no business interaction, it matches when its validity start equals the
        // interaction's validity end; for example, an interaction valid until date D matches an
        // unattached version starting at D. The match is cached in biVersion.
        Collection<IPAddressAssignmentToLogicalDeviceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {

            for (IPAddressAssignmentToLogicalDeviceVersion version : theVersions) {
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
                    // Without a BI, match the version whose start date is the BI's end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    biVersion = (IPAddressAssignmentToLogicalDeviceVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }

    /**
     * Like getVersionObject(), but versions marked as deleted are also
     * considered.
     * 
     * @return the version object of the current business interaction, or null
     */
    private IPAddressAssignmentToLogicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // A deleted cached version is cleared here, but the scan below can still return that same
        // version if it is in getVersions and matches.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid())) {
                        // The cached version belongs to this BI and is stored
                        if (biVersion.getEntityId() > 0) {
                            return biVersion;
                        }
                    }
                }

                // Clear out the cached version and look it up again
                biVersion = null;
            }
        }

        Collection<IPAddressAssignmentToLogicalDeviceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {

            // Unlike getVersionObject, no version is skipped for being deleted. The first match by
            // oid or by start date is cached and returned.
            for (IPAddressAssignmentToLogicalDeviceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // Without a BI, match the version whose start date is the BI's end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    biVersion = (IPAddressAssignmentToLogicalDeviceVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }

    @Override
    public IPAddressAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
        // Uses the same interaction lookup and scan as getVersionObject but neither reads nor
        // updates biVersion. A cached version that is not in getVersions is therefore never
        // returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<IPAddressAssignmentToLogicalDeviceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {

            for (IPAddressAssignmentToLogicalDeviceVersion version : theVersions) {

                // Skip deleted versions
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
                    // Without a BI, match the version whose start date is the BI's end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    return (IPAddressAssignmentToLogicalDeviceVersionDAO) version;
                }
            }
        }

        return null;
    }

    @Override
    public void setVersionObject(IPAddressAssignmentToLogicalDeviceVersion version) {
        // Replaces the cache with no checks. The argument must be an
        // IPAddressAssignmentToLogicalDeviceVersionDAO or null, or the cast throws.
        biVersion = (IPAddressAssignmentToLogicalDeviceVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised for the copy and lowered again on every exit path, including the
        // early return for a clean object.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version object gets the plain copyTo; an existing one gets the copyTo overload
        // with true.
        if (isNew(versionObject)) {
            copyTo((IPAddressAssignmentToLogicalDeviceBaseDAO) versionObject);
        } else {
            copyTo((IPAddressAssignmentToLogicalDeviceBaseDAO) versionObject, true);
        }

        // A new version always receives the consumer. An existing one receives it only when this
        // object is dirty and logicalDeviceConsumer is among its dirty names.
        if (isNew(versionObject)) {
            ((IPAddressAssignmentToLogicalDeviceBaseDAO) versionObject).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
        } else {
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet2 = null;
            // The dirty names are put into a map keyed by name so the check below is a lookup. For
            // example, the dirty set {adminState, logicalDeviceConsumer} gives a non-null entry
            // for logicalDeviceConsumer, so the consumer is copied.
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }

            // Copy the consumer only when it has changed
            if (dirtyMap2.get("logicalDeviceConsumer") != null) {
                ((IPAddressAssignmentToLogicalDeviceBaseDAO) versionObject).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((IPAddressAssignmentToLogicalDeviceDAO) versioned).setUpdateDirtyFields(false);
        // The target must be of this class. Dirty tracking on the target is turned off just before
        // this, so its setters add no names to its dirtyFields while the copy runs.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((IPAddressAssignmentToLogicalDeviceBaseDAO) versioned);

        // A non-null consumer is passed through connect() before it is set on the target; a null
        // consumer is set as null.
        if (getLogicalDeviceConsumer() != null) {
            ((IPAddressAssignmentToLogicalDeviceBaseDAO) versioned).setLogicalDeviceConsumer((LogicalDevice) getLogicalDeviceConsumer().connect());
        } else {
            ((IPAddressAssignmentToLogicalDeviceBaseDAO) versioned).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
        }

        ((IPAddressAssignmentToLogicalDeviceDAO) versioned).setUpdateDirtyFields(true);
        // Tracking on the target was restored just above, and both ignoreVersion flags are lowered
        // once the copy is done.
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

    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the most recent lifecycle callback, using the numbering described on
     * lifeCycleStatus.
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
        return this.isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after super.aboutToInsert runs, so this name replaces any entityClass value set
        // during that call.
        this.entityClass = "IPAddressAssignmentToLogicalDeviceDAO";
    }

}
