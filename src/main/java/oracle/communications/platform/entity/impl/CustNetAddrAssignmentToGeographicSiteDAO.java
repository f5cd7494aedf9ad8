/*
 * A persistent entity whose state attributes (state expiry, start and end dates, admin and object
 * state, activity, master flag, created date and user) are read from and mirrored into a
 * per-business-interaction version object whenever BusinessInteractionUtils.hasVersion reports
 * one. The version lookups find the version tied to the business interaction in the current user
 * environment and cache it in biVersion, which the getters and setters then use. Lifecycle
 * callbacks record a numeric status, write out queued created, updated and deleted version objects
 * through the JPA entity manager during persist and update, and skip version handling in several
 * guarded cases. Setters called under an active business interaction record attribute names that
 * are then reported as dirty. Copy methods raise ignore flags on both objects for the length of a
 * copy and lower them afterward.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSiteVersion;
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
 * Rows share the CustNetAddrAssignment table with other types and are told apart by the
 * discriminator value. The instantiation copy policy makes EclipseLink build working copies by
 * creating a new instance rather than cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToGeographicSite")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToGeographicSiteDAO")
public class CustNetAddrAssignmentToGeographicSiteDAO extends CustNetAddrAssignmentToGeographicSiteBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction. It is filled by the lookups and
     * setVersionObject, and cleared when it is deleted or belongs to another interaction. Being
     * transient, it is not mapped by JPA.
     */
    protected transient CustNetAddrAssignmentToGeographicSiteVersionDAO biVersion = null;
    /**
     * Raised around the disassociation in preRemove and around both copy methods, then lowered
     * again.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set to true while prePersist or preUpdate(event) handle versioning. preUpdate(event) lowers
     * it on every path that reaches the dirty check; prePersist leaves it set.
     */
    protected transient boolean updateVersion = false;
    /**
     * Guard so that a preUpdate(event) reached while the no-argument preUpdate is running returns
     * at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set, the next preUpdate(event) clears it and only delegates to the base class.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues of version-related objects. prePersist persists the created queue and merges the
     * updated one. preUpdate(event) removes, merges and persists from all three. Each queue is set
     * to null once it is drained.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes set under an active business interaction. They are added to
     * getDirtyAttributeNames, cleared in postLoad and carried over in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off on the target during copyToVersionedObject, so copied values are not recorded as
     * dirty names.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start hidden with respect to business interaction item visibility.
     */
    public CustNetAddrAssignmentToGeographicSiteDAO() {
        UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the tracked names to the set from the base class and returns that same set. For
     * example, if the base reports {name} and setAdminState ran under a business interaction, the
     * result is {name, adminState}.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }


    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // clear the dirty fields. Once instance is loaded mark not dirty
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Removal goes on even when the object is read-only; that case is only logged.
        this.lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The ignore flag is held only around the disassociation. Objects whose state is not
        // ACTIVE are detached from their business interaction, and that state may itself come from
        // biVersion.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            // object is not yet active.
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        // The queues are drained after preStoreVersioned, so anything queued by then is persisted
        // or merged in this same call. The deleted queue is not handled here.
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (final Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            // Nulling the queue keeps a later callback from persisting the same objects again.
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (final Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag brackets the base call, so a nested preUpdate(event) triggered from it takes
        // the early return.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        // After the base merge, the cached version is re-added to the versions collection if it is
        // missing. Dirty names from the event's original object are then copied, so they carry
        // over to this instance.
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        CustNetAddrAssignmentToGeographicSiteDAO originalObject = (CustNetAddrAssignmentToGeographicSiteDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        // Only records the status before delegating.
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Nested calls and deleted objects skip all version handling. The status is still recorded
        // first.
        if (inPreUpdate || this.isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any value under this session property, not only true, causes the skip.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            // change set is being recalculated; skip version handling
            return;
        }
        // If any queue is non-null, even an empty one, only the base update runs and the queues
        // are left for a later pass.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null ) {
                super.preUpdate(event);
                return;
        }

        if (versionRemoved) {
            // nothing changed. But versionRemoved flag was updated
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        // An object with no changes returns without calling the base preUpdate and with
        // updateVersion lowered.
        updateVersion = true;
        if ( !isDirty()) {
            updateVersion = false;
            return;
        }

        // Now check if Updates are allowed on this entity
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);
        // Because the check above returned whenever a queue was set, these queues can only hold
        // what was queued from preStoreVersioned onward. They are drained in the order remove,
        // merge, persist.
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
            for (final Object o : deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            deletedObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (final Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (final Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        updateVersion = false;
    }

    @Override
    public Date getStateExpiry() {
        // With a version present the value comes from biVersion, otherwise from the base field;
        // the other versioned getters follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        } else {
            return super.getStateExpiry();
        }
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        // The base field is always written, and the version copy is written only when one exists.
        // The name is recorded only while dirty tracking is on and a business interaction is
        // active; the other versioned setters follow the same pattern.
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
           biVersion.setStateExpiry(stateExpiry);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("stateExpiry");
        }
    }

    @Override
    public Date getStartDate() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    @Override
    public Date getEndDate() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    @Override
    public AssignmentState getAdminState() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getAdminState();
        } else {
            return super.getAdminState();
        }
    }

    @Override
    public void setAdminState(AssignmentState adminState) {
        super.setAdminState(adminState);
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            biVersion.setAdminState( adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            biVersion.setObjectState( objectState );
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    @Override
    public void setActivity(Activity activity) {
        // The value is written to the base field and mirrored into biVersion when a version
        // exists.
        super.setActivity(activity);
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            biVersion.setActivity( activity );
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
           dirtyFields.add("activity");
        }
    }

    @Override
    public boolean getMaster() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getMaster();
        } else {
            return super.getMaster();
        }
    }

    @Override
    public void setMaster(boolean master) {
        super.setMaster(master);
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            biVersion.setMaster( master );
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("master");
        }
    }

    @Override
    public Date getCreatedDate() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    @Override
    public String getCreatedUser() {
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            biVersion.setCreatedUser( createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }


    @Override
    public CustNetAddrAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    @Override
    public CustNetAddrAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
        // A cached version that is deleted is returned only when deleted ones are asked for.
        // Otherwise the call goes to the lookup that skips deleted versions (false) or the one
        // that includes them (true).
        if ( returnDeleted && biVersion != null && isDeleted(biVersion))
            return biVersion;

        if ( !returnDeleted) {
                return getVersionObject();
        } else {
                return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    @Override
    public CustNetAddrAssignmentToGeographicSiteVersionDAO getVersionObject() {
        // With no user environment or no business interaction the result is null and the cache is
        // left as it was.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if ( env != null ) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if ( bi == null)
            return null;

        // IF version was there but got deleted
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                // The cache is reused only when it belongs to the same interaction (same oid) and
                // already has a positive entity id; otherwise it is dropped and the versions are
                // searched.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0L ) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }
        // try to find the version created for this BI in case it was not loaded already
        Collection<CustNetAddrAssignmentToGeographicSiteVersion> theVersions = getVersions();
        // The first matching version that is not deleted wins and is cached in biVersion.
        if ( !Utils.isEmpty(getVersions())) {
            for ( CustNetAddrAssignmentToGeographicSiteVersion version : theVersions ) {
                if (isDeleted(version))
                    continue;

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                       found = true;
                    }
                } else {
                    // without a BI, match the version starting where the BI ends
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    biVersion = (CustNetAddrAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            }
        } // versions not empty
        return null;

    }

    /**
     * Same steps as getVersionObject, except that the search loop does not skip deleted versions.
     * A deleted cached version is still dropped first.
     */
    private CustNetAddrAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if ( env != null ) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if ( bi == null)
            return null;

        // IF version was there but got deleted
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0L ) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }
        // try to find the version created for this BI in case it was not loaded already, deleted ones included
        Collection<CustNetAddrAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if ( !Utils.isEmpty(getVersions())) {
            for ( CustNetAddrAssignmentToGeographicSiteVersion version : theVersions ) {

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // without a BI, match the version starting where the BI ends
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    biVersion = (CustNetAddrAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            }
        } // versions not empty
        return null;

    }

    @Override
    public CustNetAddrAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if ( env != null ) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if ( bi == null)
            return null;

        // look up the version for this BI without caching it
        Collection<CustNetAddrAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if ( !Utils.isEmpty(getVersions())) {
            for ( CustNetAddrAssignmentToGeographicSiteVersion version : theVersions ) {
                if (isDeleted(version))
                    continue;

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // without a BI, match the version starting where the BI ends
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    return (CustNetAddrAssignmentToGeographicSiteVersionDAO)version;
                }
            }
        } // versions not empty
        return null;
    }

   @Override
   public void setVersionObject(oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSiteVersion version) {
        // The cast requires this DAO type; any other implementation fails with ClassCastException.
        this.biVersion = (CustNetAddrAssignmentToGeographicSiteVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            this.copyTo((CustNetAddrAssignmentToGeographicSiteBaseDAO)versionObject);
        } else {
            this.copyTo((CustNetAddrAssignmentToGeographicSiteBaseDAO)versionObject, true);
        }
        // The flags are lowered before returning on both the early-return path and the normal
        // path.
        if ( ! isNew(versionObject) ) {
            // An existing version whose source is not dirty returns here, after both flags are
            // lowered.
            if (this.isDirty()) {
                Set<String> dirtySet = null;
                HashMap<String, String> dirtyMap = new HashMap<String, String>();
                dirtySet = this.getDirtyAttributeNames(this);
                for (String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
            } else {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);

    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((CustNetAddrAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((CustNetAddrAssignmentToGeographicSiteBaseDAO)versioned);
        ((CustNetAddrAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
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

    /**
     * Read and written by code outside this class; only preUpdate(event) consumes and resets the
     * flag here.
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code recorded by the most recent lifecycle callback; see the lifeCycleStatus
     * field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }


    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer ( Boolean isForTransfer ) {
        this.isForTransfer = isForTransfer;
    }

    /**
     * Returns the boxed flag as set, false by default.
     */
    public Boolean isForTransfer (  ) {
        return this.isForTransfer;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields ( Boolean updateDirtyFields ) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the base call, so this class name is the value stored for entityClass on
        // insert.
        this.entityClass = "CustNetAddrAssignmentToGeographicSiteDAO";
    }
}
