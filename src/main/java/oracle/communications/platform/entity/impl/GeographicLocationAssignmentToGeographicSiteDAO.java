/*
 * Keeps a geographic location assignment entity in step with per-business-interaction version
 * objects. Getters for the lifecycle attributes read from the cached biVersion when
 * BusinessInteractionUtils.hasVersion is true, and setters write both the entity and that version.
 * getVersionObject finds and caches biVersion by matching versions to the business interaction in
 * the current user environment. While a business interaction is active, setters record attribute
 * names in dirtyFields, which getDirtyAttributeNames merges into the inherited dirty set. JPA and
 * EclipseLink callbacks set a numeric lifeCycleStatus and flush queued version objects through the
 * entity manager after BusinessInteractionUtils.preStoreVersioned has run.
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
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion;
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
 * GeographicLocationAssignmentToGeographicSite DAO entity class.
 */
@InstantiationCopyPolicy
@Entity(name="GeographicLocationAssignmentToGeographicSite")
@Table(name="GeographicLocationAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicLocationAssignmentToGeographicSiteDAO")
public class GeographicLocationAssignmentToGeographicSiteDAO extends GeographicLocationAssignmentToGeographicSiteBaseDAO  {

    private static final long serialVersionUID = 1L;

    /* This object is used to hold the version object for this original Geographic Location Assignment */
    protected transient GeographicLocationAssignmentToGeographicSiteVersionDAO biVersion = null;
    /**
     * Set to true around the preRemove disassociation and around both copy methods, then reset to
     * false; it is read only through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set to true by prePersist() and by preUpdate(event) before its checks; preUpdate(event)
     * clears it when the entity is not dirty or is read-only, and again after it has flushed the
     * queued objects.
     */
    protected transient boolean updateVersion = false;
    protected transient boolean inPreUpdate = false;
    /**
     * When this is set and no versioning collection is queued, preUpdate(event) resets it to false
     * and runs only super.preUpdate, with no version flush.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * These three queues are filled through their setters and emptied by the persist and update
     * callbacks. A queue is reset to null only when it held at least one object, so an empty
     * collection stays in place.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    // dirty fields recorded while a business interaction is active
    protected transient HashSet<String> dirtyFields = new HashSet();
    /**
     * When false, setters stop recording names in dirtyFields; copyToVersionedObject turns it off
     * on the target while it copies.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Every new instance starts with HIDE visibility.
     */
    public GeographicLocationAssignmentToGeographicSiteDAO() {
        UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the names recorded by setters to the set from super. Example: super gives {"name"} and
     * dirtyFields holds {"adminState"}, so the result is {"name", "adminState"}.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Clears dirtyFields so an entity just read from the database reports no recorded changes
     * before super.postLoad runs.
     */
    public void postLoad() {
        this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion is on only while the business interaction is disassociated, then turned
        // off again before super.preRemove.
        setIgnoreVersion(true);

        // Only objects whose state is not ACTIVE are disassociated; getObjectState may return the
        // state of biVersion rather than the entity's own.
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);

        super.preRemove();
    }

    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // preStoreVersioned runs before the queues are drained, so anything it queues is flushed
        // in this same call.
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;
        // Created objects are persisted before updated ones are merged; each queue is set to null
        // after draining so it is not flushed twice.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for(Iterator it = createdObjectsForVersioning.iterator(); it.hasNext();) {
                jpaEM.persist(it.next());
            }
            createdObjectsForVersioning = null;
        }

        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for(Iterator it = updatedObjectsForVersioning.iterator(); it.hasNext();) {
                jpaEM.merge(it.next());
            }
            updatedObjectsForVersioning = null;

        }

        super.prePersist();
    }

    /**
     * inPreUpdate stays true while super.preUpdate runs, so any preUpdate(event) reached during
     * that time returns at its first check.
     */
    public void preUpdate() {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before super.postInsert, so the inherited insert handling already sees
        // it as true.
        useWrapper = true;
        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;

        super.postMerge(event);

        // Adds the cached biVersion back to the versions collection when it is missing there, so
        // the merged copy keeps its current version. The event's original object must be of this
        // class for the cast below, and its recorded names are added to this copy's dirtyFields as
        // a union.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        GeographicLocationAssignmentToGeographicSiteDAO originalObject = (GeographicLocationAssignmentToGeographicSiteDAO) event.getOriginalObject();

        // apply dirtyFields from original object
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Returns at once when reached from preUpdate() or when the entity is deleted; in both
        // cases super.preUpdate(event) is skipped.
        if (inPreUpdate || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any value stored under "recalculateChangeSet" on the unit of work causes an early return
        // with no version handling.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null) {
            return;
        }

        // The versioning path runs only when no queue is set; if any queue is set, even an empty
        // one, only super.preUpdate(event) runs.
        if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            if(versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            updateVersion = true;

            // A clean entity returns here without calling super.preUpdate(event) or
            // preStoreVersioned.
            if(!this.isDirty()) {
                updateVersion = false;
                return;
            }

            // A read-only entity is logged and updateVersion is cleared, but the flow still goes
            // on to super.preUpdate and preStoreVersioned below.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
        } else {
            super.preUpdate(event);
            return;
        }
        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        // All queues were null at the check above, so these loops act only on objects queued in
        // between, by super.preUpdate or preStoreVersioned. They run in a fixed order: removals
        // first, then merges, then persists.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
            for(Iterator it = deletedObjectsForVersioning.iterator(); it.hasNext();) {
                jpaEM.remove(it.next());
            }
            deletedObjectsForVersioning = null;
        }

        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for(Iterator it = updatedObjectsForVersioning.iterator(); it.hasNext();) {
                jpaEM.merge(it.next());
            }
            updatedObjectsForVersioning = null;
        }

        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for(Iterator it = createdObjectsForVersioning.iterator(); it.hasNext();) {
                jpaEM.persist(it.next());
            }
            createdObjectsForVersioning = null;
        }
        // Reset here so updateVersion is true only while this callback handles a dirty entity.
        updateVersion = false;
    }

    /**
     * Each getter in this group returns the version's value when hasVersion is true and otherwise
     * the entity's own field. Example: with a matching version whose state expiry differs from the
     * entity's, callers see the version's date.
     */
    public Date getStateExpiry() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

    /**
     * Each setter in this group always writes the entity's own field, writes biVersion as well
     * when hasVersion is true, and records its attribute name only when updateDirtyFields is on
     * and UserEnvironmentFactory reports a business interaction.
     */
    public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("stateExpiry");
        }
    }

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

    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getAdminState();
        }
        return super.getAdminState();
    }

    public void setAdminState(AssignmentState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }
    }

     public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

     public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }

    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getMaster();
        }
        return super.getMaster();
    }

    public void setMaster(boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("master");
        }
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

    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }

    /**
     * Returns the cached version without any lookup, so the result can be null or belong to an
     * earlier business interaction.
     */
    public GeographicLocationAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * When deleted versions are wanted and the cached one is deleted, it is returned as is.
     * Otherwise the call goes to getVersionObject() for false or to getVersionObjectWithDeleted
     * for true.
     */
    public GeographicLocationAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null) {
            if (isDeleted(biVersion)) {
                return biVersion;
            }
        }
        if (!returnDeleted)
            return getVersionObject();

        else
            return getVersionObjectWithDeleted(returnDeleted);
    }


    /**
     * Finds the version for the current business interaction, caches it in biVersion and returns
     * it, or returns null.
     */
    public GeographicLocationAssignmentToGeographicSiteVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        // With no user environment or no business interaction, the result is null and the cache is
        // left unchanged.
        if (bi == null) {
            return null;
        }
        // The cache is reused only if it is not deleted, its business interaction has the same oid
        // as the current one, and its entity id is positive. Example: a cached version with entity
        // id 0 is dropped and the versions are scanned again.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion= null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && !(biVersion.getEntityId() <= 0)) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        // A version matches when its business interaction has the current oid, or, when it has
        // none, when its validFor start date equals the end date of the current business
        // interaction's validFor. Deleted versions are skipped.
        Collection<GeographicLocationAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (GeographicLocationAssignmentToGeographicSiteVersion version : theVersions) {
                if(isDeleted(version)) {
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
                // The first match in the collection's iteration order is cached and returned.
                if (found) {
                    //we have a change to this record, return the version
                    biVersion = (GeographicLocationAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            } //END FOR
        } //END versions not empty
        return null;
    }


    /**
     * Same cache check and matching as getVersionObject, except the scan does not skip deleted
     * versions, so a deleted version can match and be cached.
     */
    private GeographicLocationAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion= null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && !(biVersion.getEntityId() <= 0)) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<GeographicLocationAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (GeographicLocationAssignmentToGeographicSiteVersion version : theVersions) {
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
                    //we have a change to this record, return the version
                    biVersion = (GeographicLocationAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            } //END FOR
        } //END versions not empty
        return null;
    }


    /**
     * Uses the same matching as getVersionObject and skips deleted versions, but never reads or
     * changes biVersion.
     */
    public GeographicLocationAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject()  {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        Collection<GeographicLocationAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (GeographicLocationAssignmentToGeographicSiteVersion version : theVersions) {
                if(isDeleted(version)) {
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
                    //we have a change to this record, return the version
                    return (GeographicLocationAssignmentToGeographicSiteVersionDAO) version;
                }
            } //END FOR
        } //END versions not empty
        return null;
    }


    /**
     * The argument must be of the DAO class, otherwise the cast throws ClassCastException; null
     * clears the cache.
     */
    public void setVersionObject(GeographicLocationAssignmentToGeographicSiteVersion version) {
        biVersion = (GeographicLocationAssignmentToGeographicSiteVersionDAO) version;
    }

    /**
     * Copies this entity into a version object with versioning and lifecycle handling turned off,
     * then restores both flags on every return path.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version object gets the full copyTo; an existing one gets the overload that takes
        // true.
        if(isNew(versionObject)) {
            this.copyTo((GeographicLocationAssignmentToGeographicSiteBaseDAO) versionObject);
        } else {
            this.copyTo((GeographicLocationAssignmentToGeographicSiteBaseDAO) versionObject, true);
        }

        if(!isNew(versionObject)) {
            // An existing version of a clean entity returns early, after the same two flags are
            // restored.
            if(!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                 dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

        }

         // Restored last so that neither object is left with versioning or lifecycle handling
         // turned off.
         versionObject.setIgnoreLifeCycleManaged(false);
         setIgnoreVersion(false);
    }

    /**
     * Copies only the primitive fields from this version back into the versioned entity, which
     * must be of this DAO class. Dirty tracking is off on the target during the copy, so setters
     * that run do not record names, and versioning is off on both objects until the copy ends.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((GeographicLocationAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);

        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        // copy only the primitive fields back to the versioned object
        this.copyPrimitiveTypesTo((GeographicLocationAssignmentToGeographicSiteBaseDAO) versioned);

        ((GeographicLocationAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);

        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * The queue setters store the given collection itself; prePersist() and preUpdate(event) drain
     * and then null it.
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }


    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    public void setDeletedObjectsForVersioning(Collection  deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last lifecycle callback that ran on this entity.
     */
    public int getCurrentLifeCycleStatus() {
        // Values run from 0 to 6, as listed on the lifeCycleStatus field.
        return this.lifeCycleStatus;
    }


    public void aboutToUpdate(DescriptorEvent event) {
       super.aboutToUpdate(event);
    }


    /**
     * The value is only stored here and returned by isForTransfer.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }
    public Boolean isForTransfer() {
        return isForTransfer;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * entityClass is set after super.aboutToInsert, so it replaces any value super left there.
     */
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        this.entityClass = "GeographicLocationAssignmentToGeographicSiteDAO";
    }

}
