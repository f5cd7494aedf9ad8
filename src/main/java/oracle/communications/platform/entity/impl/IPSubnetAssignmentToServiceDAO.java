/*
 * Maps an IP subnet assignment to a service as a JPA entity whose lifecycle and state fields can
 * be redirected to a per-business-interaction version object. Getters and setters for state,
 * dates, activity, master flag and creator read from and write through to the cached version in
 * biVersion when BusinessInteractionUtils.hasVersion holds, and setters record changed field names
 * in dirtyFields while a business interaction is active. The getVersionObject methods choose and
 * cache the version that belongs to the current user environment's business interaction. The
 * EclipseLink lifecycle callbacks call BusinessInteractionUtils.preStoreVersioned and then flush
 * the version objects queued in the created, updated and deleted collections through the JPA
 * entity manager.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceVersion;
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
 * Stored in table IPSubnetAssignment under this class's discriminator value; the instantiation
 * copy policy makes EclipseLink build copies through the no-argument constructor, so transient
 * fields start at their declared defaults in each copy, and postMerge carries dirtyFields back
 * over from the original.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToService")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetAssignmentToServiceDAO")
public class IPSubnetAssignmentToServiceDAO extends IPSubnetAssignmentToServiceBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction; set by setVersionObject and by the
     * lookups, and cleared when it is deleted or belongs to another interaction.
     */
    protected transient IPSubnetAssignmentToServiceVersionDAO biVersion = null;
    protected transient boolean ignoreVersion = false;
    /**
     * Raised by prePersist and by preUpdate(DescriptorEvent) around version storing; the event
     * form lowers it again before returning.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs its superclass call, so a preUpdate(DescriptorEvent)
     * reached during that call returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set, the next preUpdate(DescriptorEvent) with no queued objects clears it and runs only
     * the superclass update, skipping dirty checks and version storing.
     */
    protected transient boolean versionRemoved = false;
    // code of the last lifecycle callback that ran on this entity
    protected transient int lifeCycleStatus = 0;
    /**
     * Version objects waiting to be persisted (created), merged (updated) or removed (deleted) by
     * the entity manager in the next prePersist or preUpdate callback; each is set to null once
     * flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the overriding setters; merged into
     * getDirtyAttributeNames, cleared on postLoad and copied over in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Lowered only by copyToVersionedObject while it copies values back, so those writes are not
     * recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;
    /**
     * constructor.
     */
    public IPSubnetAssignmentToServiceDAO() {
        UserEnvironment env = null;
        // New assignments start hidden from business interaction item views.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The superclass result is extended in place with the names recorded by the setters; for
        // example a call to setAdminState under an active interaction adds "adminState" even if
        // the superclass does not report it.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A fresh load resets the callback code and forgets any recorded field changes.
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {

        this.lifeCycleStatus = 1;

        // A write to a read-only entity is only logged here; the remove goes on.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The interaction link is dropped only for objects not in the ACTIVE state, with
        // ignoreVersion raised just for that call and lowered before the superclass callback.
        this.setIgnoreVersion(true);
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
        // Version bookkeeping runs before the queued objects are flushed, so anything it queues in
        // the created or updated collections is persisted or merged in this same callback;
        // updateVersion is left true afterwards.
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        // Sets the callback code before the superclass call so that code observing
        // getCurrentLifeCycleStatus during the call sees 3.
        this.lifeCycleStatus = 3;
        this.inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is an inherited field; it is switched on before the superclass insert
        // handling runs.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        // The merged copy may lack the cached version in its versions collection, so it is added
        // once, and only when the collection exists and does not already hold it.
        if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
            this.getVersions().add(biVersion);
        }
        // The original object is the entity that was merged in; its recorded field names are added
        // to this copy's set, not replacing it.
        IPSubnetAssignmentToServiceDAO originalObject = (IPSubnetAssignmentToServiceDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);

    }

    @Override
    public void prePersist(DescriptorEvent event) {

        this.lifeCycleStatus = 4;

        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;

        // Returns early during a preUpdate() already in progress and for deleted entities, so
        // neither runs versioning twice or on a removed row.
        if (inPreUpdate || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any value under recalculateChangeSet in the unit of work properties makes this callback
        // skip all versioning work, including the superclass call.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // Full version handling runs only when no queued collections are pending; if any is
        // non-null, only the superclass callback runs and the queued objects stay for a later
        // flush.
        if (this.deletedObjectsForVersioning == null && this.updatedObjectsForVersioning == null && this.createdObjectsForVersioning == null) {
            if (this.versionRemoved) {
                this.versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            this.updateVersion = true;
            // An entity that is not dirty needs no new version data, so updateVersion is lowered
            // and nothing else runs.
            if (!this.isDirty()) {
                this.updateVersion = false;
                return;
            }
            if (BusinessInteractionUtils.isReadOnly(this)) {
                // updateVersion was set true just above, so this turns it false for a read-only
                // entity, and the update is logged but still goes on.
                this.updateVersion = !this.updateVersion;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            // After the superclass update and preStoreVersioned, queued objects are flushed in a
            // fixed order: removals, then merges, then new persists; each collection is nulled so
            // a later callback does not flush it again.
            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
            if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
                for (Object o : this.deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                this.deletedObjectsForVersioning = null;
            }
            if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
                for (Object o : this.updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                this.updatedObjectsForVersioning = null;
            }
            if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
                for (Object o : this.createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                this.createdObjectsForVersioning = null;
            }
            this.updateVersion = false;
            return;
        }
        super.preUpdate(event);
    }

    @Override
    public Date getStateExpiry() {
        // Like the other state getters below, this reads from the cached version when one applies
        // and otherwise from the entity's own field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStateExpiry();
        } else {
            return super.getStateExpiry();
        }
    }

    

    @Override
    public void setStateExpiry(Date stateExpiry) {
        // Like each setter below, this writes the entity's own field first, then the applicable
        // version, and records the field name only while dirty tracking is on and a business
        // interaction is set in UserEnvironmentFactory.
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
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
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
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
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
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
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
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("master");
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
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }

    

    @Override
    public IPSubnetAssignmentToServiceVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, with no lookup; it can be null or belong to another
        // interaction.
        return this.biVersion;
    }

    @Override
    public IPSubnetAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted true, a deleted cached version is returned as is; with false, deleted
        // versions are skipped by getVersionObject; otherwise the lookup that also accepts deleted
        // versions runs.
        if (returnDeleted && biVersion != null && this.isDeleted(biVersion)) {
            return biVersion;
        } else if (!returnDeleted) {
            return this.getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * Get the correct version object based on the user environment.
     * @return the active version
     */
    @Override
    public IPSubnetAssignmentToServiceVersionDAO getVersionObject() {

        // Without a user environment or a business interaction in it, there is no version to
        // choose and null is returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // The cache is reused only if it is not deleted, its interaction has the same oid as the
        // current one, and its entity id is above zero; any other cached value is discarded before
        // the scan.
        if (biVersion != null) {
            if (this.isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        // Scans versions in collection order and returns the first non-deleted match, caching it;
        // a version with an interaction matches on oid, one without matches when its validFor
        // start equals the interaction's validFor end, so a version starting at time T matches an
        // interaction valid until T.
        Collection<IPSubnetAssignmentToServiceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (IPSubnetAssignmentToServiceVersion version: theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
                    biVersion = (IPSubnetAssignmentToServiceVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Same cache check and scan as getVersionObject, except the scan does not skip deleted
     * versions, so a deleted version of the current interaction can be returned and cached.
     */
    private IPSubnetAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            if (this.isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<IPSubnetAssignmentToServiceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (IPSubnetAssignmentToServiceVersion version: theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
                    biVersion = (IPSubnetAssignmentToServiceVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;

    }

    /**
     * This method is same as getVersionObject() but will return non-transient non-deleted version from the collection of versions.
     */
    @Override
    public IPSubnetAssignmentToServiceVersionDAO getNonTransientVersionObject() {

        // Same matching as getVersionObject, but the biVersion cache is neither read nor updated,
        // so the result always comes from the versions collection itself.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<IPSubnetAssignmentToServiceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (IPSubnetAssignmentToServiceVersion version: theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
                    return (IPSubnetAssignmentToServiceVersionDAO)version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(IPSubnetAssignmentToServiceVersion version) {
        // The cast means only IPSubnetAssignmentToServiceVersionDAO instances are accepted; any
        // other implementation raises a ClassCastException.
        this.biVersion = (IPSubnetAssignmentToServiceVersionDAO)version;
    }

    /**
     * Updates current values to version object.
     * @param versionObject the version object to update.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised for the copy and lowered on each exit path; a version not yet
        // stored gets a full copyTo, while a stored one gets the copyTo variant taking true.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        if (this.isNew(versionObject)) {
            copyTo((IPSubnetAssignmentToServiceBaseDAO) versionObject);
        } else {
            copyTo((IPSubnetAssignmentToServiceBaseDAO) versionObject, true);
        }

        if (!this.isNew(versionObject)) {
            // A stored version of an entity that is not dirty returns early after restoring both
            // flags.
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
              dirtySet2 = getDirtyAttributeNames(this);
              for (String dirtyAttribute2: dirtySet2) {
                  dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
              }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);

    }

    /**
     * Updates version object into current .
     * @param versioned the versioned object to copy into.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((IPSubnetAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
        // Dirty tracking on the target is switched off and ignoreVersion raised on both objects
        // while primitive values are copied back, then all three are restored, so the copy is not
        // recorded in the target's dirtyFields.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((IPSubnetAssignmentToServiceBaseDAO) versioned);
        ((IPSubnetAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);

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

    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(final Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(final Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(final boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Codes used here: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(DescriptorEvent), 5 preUpdate(DescriptorEvent), 6 postMerge; postInsert and the
     * about-to callbacks leave it unchanged.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
            super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer= isForTransfer;
    }

    public Boolean isForTransfer() {
        return isForTransfer;
    }
    
    /**
     * A null argument would fail on unboxing into the primitive field.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields= updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the superclass call, so the inserted row's entityClass is this class's
        // discriminator value whatever the superclass assigned.
        this.entityClass = "IPSubnetAssignmentToServiceDAO";
    }
}
