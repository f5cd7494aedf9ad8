/*
 * Maps a device-interface-to-pipe-termination-point assignment as a JPA entity whose attribute
 * reads and writes follow a per-business-interaction version object when one applies. Each
 * overridden getter returns the cached version's value when BusinessInteractionUtils.hasVersion
 * reports a version, else the base value. Each overridden setter writes the base value, mirrors it
 * into the version, and records the attribute name in dirtyFields while a business interaction is
 * active. getVersionObject finds the matching version and caches it in biVersion. The persistence
 * callbacks record a lifecycle code, and prePersist and preUpdate(event) run preStoreVersioned and
 * hand pending created, updated and deleted objects to the entity manager.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPointVersion;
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
 * Rows share the DeviceInterfaceAssignment table and are told apart by the discriminator value;
 * InstantiationCopyPolicy makes EclipseLink build copies by instantiating a new object rather than
 * cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToPipeTerminationPoint")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "DeviceInterfaceAssignmentToPipeTerminationPointDAO")
public class DeviceInterfaceAssignmentToPipeTerminationPointDAO extends DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO {

    private static final long serialVersionUID = 1L;



    /**
     * Cached version for the current business interaction, filled by getVersionObject,
     * getVersionObjectWithDeleted and setVersionObject. It is dropped when deleted or tied to
     * another interaction, and being transient it is never stored with the row.
     */
    protected transient DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO biVersion = null;
    /**
     * Raised around the copies in copyToVersionObject and copyToVersionedObject and around the
     * disassociation in preRemove, then lowered again; exposed through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true during version processing in prePersist and preUpdate(event). preUpdate(event)
     * clears it on every exit that gets past its early guards, but prePersist leaves it true.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs its base call, so any preUpdate(event)
     * arriving in that span returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) clears it and runs only the base update, skipping
     * version storage.
     */
    protected transient boolean versionRemoved = false;
    // last lifecycle callback executed on this object
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending objects for the entity manager, one collection each for created, updated and
     * deleted. Null means nothing is pending, and each is reset to null once handed over. While
     * any of them is non-null, preUpdate(event) runs only the base update.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient java.lang.Boolean isForTransfer = false;
    protected transient java.lang.Boolean isForBICopyTo = false;
    /**
     * Attribute names changed through the overridden setters during a business interaction; merged
     * into getDirtyAttributeNames, cleared on load and carried across merges.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, setters stop recording dirty names; copyToVersionedObject turns it off on the
     * target for the length of its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start with HIDE business-interaction item visibility.
     */
    public DeviceInterfaceAssignmentToPipeTerminationPointDAO() {
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the setter-recorded names into the set returned by the superclass, so a name tracked in
     * both places appears once. The returned set is the superclass's set, now enlarged.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A freshly loaded object has no pending changes, so dirty names left from any earlier
        // state are dropped before the base callback runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Lifecycle codes: 0 load, 1 remove, 2 prePersist, 3 preUpdate, 4 prePersist(event), 5
        // preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
        lifeCycleStatus = 1;
        // Determine if object is part of a read-only BI.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            // Only logs; the removal still goes ahead.
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The ignore flag covers both the state check and the disassociation and is lowered before
        // the base preRemove. ACTIVE objects keep their business-interaction association.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();

    }


    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        // Determine if object is part of a read-only BI.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs before the base prePersist, the reverse of preUpdate(event).
        // updateVersion is then left true when this method ends.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        //persist or merge, through the entity manager, the objects collected during the preStoreVersioned call
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        // Created objects are persisted before updated ones are merged, and there is no delete
        // step here, unlike preUpdate(event). Nulling each collection afterwards keeps a later
        // callback from handing the same objects over again and lets preUpdate(event) pass its
        // pending check.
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
        // Brackets the base call so that preUpdate(event) reached in the meantime does no work.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // Set before the base callback so that its post-insert handling sees the flag.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Re-adds the cached version to the versions collection of the merged object when it is
        // absent. The contains check keeps it from appearing twice, and the step is skipped when
        // either the cache or the collection is null.
        if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
            this.getVersions().add(biVersion);
        }
        //carry over the dirty attributes of the original object
        DeviceInterfaceAssignmentToPipeTerminationPointDAO originalObject = (DeviceInterfaceAssignmentToPipeTerminationPointDAO) event.getOriginalObject();
        // Names are added, not replaced, so dirty fields already recorded on this object survive
        // the merge.
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        // Make sure we can't get here twice
        if (inPreUpdate || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any non-null value under this session property, whatever it is, ends the callback with
        // nothing done and updateVersion untouched.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        //skip the update while the change set is being recalculated
        if (flag != null) {
            return;
        }
        //objects for versioning are already pending: only run the base update
        if (createdObjectsForVersioning != null || updatedObjectsForVersioning != null || deletedObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        // Consumes the one-shot flag, so only this single update skips version storage.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        updateVersion = true;

        // Determine if we need any update processing.
        if (!this.isDirty()) {
            // A clean object leaves updateVersion false and gets no base or version work.
            updateVersion = false;
            return;
        }

        // Determine if object is part of read-only BI.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            // Unlike preRemove and prePersist, a read-only object here also has updateVersion
            // cleared, yet the base update and version storage below still run.
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The base update runs before preStoreVersioned, the reverse of prePersist.
        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        //remove, merge or persist, through the entity manager, the objects collected during the preStoreVersioned call
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        // Each collection is nulled right after use so that a later callback does not replay it.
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
        // Cleared at the end, so on this path updateVersion is true only while this method runs.
        updateVersion = false;
    }

    @Override
    public boolean getIsVirtualTermination() {
        // Each overridden getter reads biVersion directly when hasVersion is true, so it relies on
        // biVersion being non-null in that case; otherwise it reads the base field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getIsVirtualTermination();
        } else {
            return super.getIsVirtualTermination();
        }
    }

    @Override
    public void setIsVirtualTermination(boolean isVirtualTermination) {
        // Example: setting true during an interaction that has a version updates both copies and
        // adds "isVirtualTermination" to dirtyFields. With no business interaction only the two
        // values change and nothing is recorded.
        super.setIsVirtualTermination(isVirtualTermination);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setIsVirtualTermination(isVirtualTermination);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("isVirtualTermination");
        }
    }

    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPipeTerminationPointConsumer();
        } else {
            return super.getPipeTerminationPointConsumer();
        }
    }

    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer) {
        // Recording "pipeTerminationPointConsumer" here is what makes copyToVersionObject copy the
        // consumer onto an existing version.
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("pipeTerminationPointConsumer");
        }
    }

    @Override
    public java.util.Date getStateExpiry() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        } else {
            return super.getStateExpiry();
        }
    }

    @Override
    public void setStateExpiry(java.util.Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("stateExpiry");
        }
    }

    @Override
    public java.util.Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    /**
     * Start, end and created dates are read through the version, but their setters are not
     * overridden here, so writes reach only the base fields.
     */
    @Override
    public java.util.Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    @Override
    public oracle.communications.inventory.api.entity.AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getAdminState();
        } else {
            return super.getAdminState();
        }
    }

    @Override
    public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public oracle.communications.inventory.api.ObjectState getObjectState() {
        // preRemove reads the state through this getter, so when a version applies, the version's
        // state decides whether to disassociate.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        // The activity is written to this object and also to the version when one exists, since
        // getActivity reads the version.
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    @Override
    public boolean getMaster() {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("master");
        }
    }

    @Override
    public java.util.Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    @Override
    public java.lang.String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    @Override
    public void setCreatedUser(java.lang.String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        // Returns the cache as it is, with no check against the current business interaction, so
        // the result may be stale or null.
        return biVersion;
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        // A cached version that is already deleted is returned only when deleted versions are
        // asked for; getVersionObject would drop it.
        if (returnDeleted && biVersion != null && this.isDeleted(biVersion)) {
            return biVersion;
        }
        if (!returnDeleted) {
            return this.getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        // With no user environment, or no interaction in it, no version lookup happens and the
        // cache is left unchanged.
        if (bi == null) {
            //no business interaction in the environment, so there is no version
            return null;
        }
        if (biVersion != null) { //check if the cached version matches the environment
            if (this.isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // The cache is reused only when it belongs to the same interaction and has a
                // positive entity id. Example: a cached version with id 0 under the right
                // interaction is discarded and the scan below runs.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion; //cached version still valid, return it
                } else {
                    biVersion = null; //cached version invalid, recalculate below
                }
            }
        }
        Collection theVersions = this.getVersions();
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }
        for (Object v : theVersions) {
            DeviceInterfaceAssignmentToPipeTerminationPointVersion version = (DeviceInterfaceAssignmentToPipeTerminationPointVersion) v;
            if (this.isDeleted(version)) {
                continue; //don't return deleted versions but keep looking for a not-deleted version
            }
            LifeCycleManaged lcm = (LifeCycleManaged) v;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            // A version with its own interaction matches by oid. One without an interaction
            // matches when its validFor start equals the interaction's validFor end. Example: if
            // the interaction ends at time T, an interaction-less version starting at T is picked.
            // The first match in collection order wins and is cached.
            if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }
            if (found) {
                biVersion = (DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO) v;
                return (DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO) v;
            }

        }
        return null;
    }

    /**
     * Same lookup as getVersionObject, except that the scan also accepts deleted versions. A
     * deleted cached version is still dropped first, and the scan may then find it again and cache
     * it anew.
     */
    private DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            //no business interaction in the environment, so there is no version
            return null;
        }
        if (biVersion != null) { //check if the cached version matches the environment
            if (this.isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion; //cached version still valid, return it
                } else {
                    biVersion = null; //cached version invalid, recalculate below
                }
            }
        }
        Collection theVersions = this.getVersions();
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }
        for (Object v : theVersions) {
            DeviceInterfaceAssignmentToPipeTerminationPointVersion version = (DeviceInterfaceAssignmentToPipeTerminationPointVersion) v;
            LifeCycleManaged lcm = (LifeCycleManaged) v;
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
                biVersion = (DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO) v;
                return (DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO) v;
            }

        }
        return null;
    }

    /**
     * Same matching rules and deleted-version skipping as getVersionObject, but it neither reads
     * nor writes biVersion, so a stale cache is neither used nor changed.
     */
    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            //no business interaction in the environment, so there is no version
            return null;
        }

        Collection theVersions = this.getVersions();
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }
        for (Object v : theVersions) {
            DeviceInterfaceAssignmentToPipeTerminationPointVersion version = (DeviceInterfaceAssignmentToPipeTerminationPointVersion) v;
            if (this.isDeleted(version)) {
                continue; //don't return deleted versions but keep looking for a not-deleted version
            }
            LifeCycleManaged lcm = (LifeCycleManaged) v;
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
                return (DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO) v;
            }

        }
        return null;
    }

    @Override
    public void setVersionObject(oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPointVersion version) {
        // Casts without a check, so a version of another implementation class throws
        // ClassCastException. No match against the current interaction is made.
        biVersion = (DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised for the copy and must be lowered on every exit, including the
        // early return for a clean object below.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version gets the one-argument copyTo; an existing one gets the two-argument form
        // with true.
        if (this.isNew(versionObject)) {
            this.copyTo((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versionObject);
        } else {
            this.copyTo((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versionObject, true);
        }
        // A new version always takes the consumer reference; an existing version takes it only
        // when that name is among the dirty attributes.
        if (this.isNew(versionObject)) {
            ((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versionObject).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
        } else {
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            java.util.Set<java.lang.String> dirtySet2 = null;
            // The map holds each dirty name as both key and value, so a non-null lookup means that
            // attribute is dirty.
            java.util.HashMap<java.lang.String, java.lang.String> dirtyMap2 = new java.util.HashMap<java.lang.String, java.lang.String>();
            dirtySet2 = this.getDirtyAttributeNames(this);
            for (java.lang.String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
            if (dirtyMap2.get("pipeTerminationPointConsumer") != null) {
                ((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versionObject).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    /**
     * Copies version values back onto a versioned object. Dirty-name recording on the target is
     * switched off first so these writes are not counted as changes, and both ignore flags bracket
     * the copy. The consumer is passed through connect() when present, otherwise null is set. The
     * target must be this class, or the cast throws.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((DeviceInterfaceAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versioned);
        if (this.getPipeTerminationPointConsumer() != null) {
            ((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versioned).setPipeTerminationPointConsumer((oracle.communications.inventory.api.entity.PipeTerminationPoint) this.getPipeTerminationPointConsumer().connect());
        } else {
            ((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) versioned).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
        }
        ((DeviceInterfaceAssignmentToPipeTerminationPointDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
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
     * Accessors for the pending collections; prePersist and preUpdate(event) hand their contents
     * to the entity manager and then null them.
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

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * Setting true makes the next preUpdate(event) skip version storage once.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code written by the last callback, 0 to 6; it is also 0 for an object no
     * callback has touched yet.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);

    }

    public void setIsForTransfer(java.lang.Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public java.lang.Boolean isForTransfer() {
        return isForTransfer;
    }

    /**
     * The Boolean argument unboxes into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(java.lang.Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the base callback, so this simple class name replaces any value the base
        // set.
        entityClass = DeviceInterfaceAssignmentToPipeTerminationPointDAO.class.getSimpleName();

    }
}
