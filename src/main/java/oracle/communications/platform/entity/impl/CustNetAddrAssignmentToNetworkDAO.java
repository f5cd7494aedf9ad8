/*
 * Persistent customer network address assignment to a network that mirrors selected attributes
 * into a version object kept for each business interaction. Getters read from the cached version
 * object when BusinessInteractionUtils.hasVersion reports one, and otherwise fall back to the base
 * fields. Setters write the base field, also write the version when one exists, and record the
 * attribute name in dirtyFields while a business interaction is current. The JPA and EclipseLink
 * lifecycle callbacks record which callback ran last, call preStoreVersioned, and then push the
 * pending created, updated and deleted objects through the entity manager. Version lookup takes
 * the current business interaction from the UserEnvironment and matches versions by its oid, or by
 * date for versions that have no business interaction of their own.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetworkVersion;
import oracle.communications.inventory.api.entity.Network;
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
 * CustNetAddrAssignmentToNetworkDAO class
 */
@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToNetwork")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToNetworkDAO")
public class CustNetAddrAssignmentToNetworkDAO extends CustNetAddrAssignmentToNetworkBaseDAO {

    /**
     * Raised around the disassociation in preRemove and around both copy methods, then lowered
     * again right after; other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction. getVersionObject and setVersionObject
     * fill it, and lookups clear it when it is deleted or belongs to another business interaction;
     * the overridden accessors read and write through it.
     */
    protected transient CustNetAddrAssignmentToNetworkVersionDAO biVersion = null;
    /**
     * Set true in prePersist and during the versioning branch of preUpdate(event); that branch
     * resets it to false on every way out.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-arg preUpdate is running, so any preUpdate(event) call made meanwhile
     * returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) that finds no pending lists clears it and only
     * delegates to super.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending objects; null means nothing is pending. prePersist handles the created and updated
     * lists, and preUpdate(event) handles all three; each non-empty list is reset to null once it
     * has been processed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters while a business interaction was current.
     * They are merged into getDirtyAttributeNames, cleared in postLoad and carried over from the
     * original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, setters skip recording into dirtyFields; copyToVersionedObject turns it off on
     * the target for the length of its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Default constructor
     */
    @SuppressWarnings("rawtypes")
    public CustNetAddrAssignmentToNetworkDAO() {
        UserEnvironment env = null;
        // New instances start with the inherited visibility field set to HIDE.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the names recorded by the setters to the set returned by super, changing that set in
     * place. For example, after setAdminState is called under a business interaction, the result
     * contains "adminState" even if the persistence layer detected no change. copyToVersionObject
     * relies on this when it decides whether to copy networkConsumer.
     */
    @Override
    public Set<String> getDirtyAttributeNames(final Persistent entity) {
        final Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A freshly loaded instance has no pending changes, so both the status and the recorded
        // names are reset before super runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

        // getObjectState below may return the version's state when one exists; the ignore-version
        // flag is held only around the disassociation, which is skipped for ACTIVE objects.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState()))
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

        // preStoreVersioned runs before the pending lists are read, so anything it places in them
        // is pushed in this same callback. Only the created and updated lists are handled here.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        final JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning)
                jpaEM.persist(o);
            // Resetting to null stops a later callback from persisting the same objects a second
            // time.
            createdObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning)
                jpaEM.merge(o);
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // The flag brackets super.preUpdate() so that a nested preUpdate(event) short-circuits
        // instead of running the versioning work.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(final DescriptorEvent event) {
        // useWrapper is an inherited field and is set before super handles the insert.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(final DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Puts the cached version back into the versions collection if the merge left it out.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
            getVersions().add(biVersion);
        // The cast assumes the event's original object is of this class; its recorded names are
        // added so that changes recorded there are still reported after the merge.
        final CustNetAddrAssignmentToNetworkDAO originalObject = (CustNetAddrAssignmentToNetworkDAO) event
                .getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void preUpdate(final DescriptorEvent event) {
        lifeCycleStatus = 5;
        // The versioning work is skipped for deleted entities and when the call happens inside the
        // no-arg preUpdate.
        if (inPreUpdate || isDeleted())
            return;
        // The cast assumes the event session is an EclipseLink UnitOfWorkImpl.
        final UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();

        // Any non-null value for this unit-of-work property makes the callback return without
        // calling super.
        final Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // If any pending list is non-null, even an empty one, the versioning branch is skipped and
        // only super runs, at the end of the method.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null
                && createdObjectsForVersioning == null) {
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            updateVersion = true;
            // An entity with no changes gets no super.preUpdate(event) call at all.
            if (!isDirty()) {
                updateVersion = false;
                return;
            }

            // A read-only entity is only logged; the update still goes ahead, with updateVersion
            // dropped to false.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            // Example trace: loaded entity, setAdminState under a business interaction, no pending
            // lists, versionRemoved false. The method calls super, then preStoreVersioned, then
            // removes, merges and persists whatever the lists hold, and leaves updateVersion
            // false.
            super.preUpdate(event);

            BusinessInteractionUtils.preStoreVersioned(this);

            final JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
            // The lists are processed in the order deleted, updated, created, each reset to null
            // once it has been handled.
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o : deletedObjectsForVersioning)
                    jpaEM.remove(o);
                deletedObjectsForVersioning = null;
            }
            if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                for (Object o : updatedObjectsForVersioning)
                    jpaEM.merge(o);
                updatedObjectsForVersioning = null;
            }
            if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                for (Object o : createdObjectsForVersioning)
                    jpaEM.persist(o);
                createdObjectsForVersioning = null;
            }
            updateVersion = false;
            return;
        }
        super.preUpdate(event);
    }

    @Override
    public Network getNetworkConsumer() {
        // Each overridden getter follows this rule: with a version present the value comes from
        // biVersion, and otherwise from the base field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNetworkConsumer();
        }
        return super.getNetworkConsumer();
    }

    @Override
    public void setNetworkConsumer(Network networkConsumer) {
        // The base field is always written, and the version is also written when present, so the
        // two agree. The name is recorded only when updateDirtyFields is on and a business
        // interaction is current; a call made outside any business interaction leaves dirtyFields
        // unchanged.
        super.setNetworkConsumer(networkConsumer);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setNetworkConsumer(networkConsumer);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("networkConsumer");
    }

    @Override
    public Date getStateExpiry() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setStateExpiry(stateExpiry);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("stateExpiry");
    }

    @Override
    public Date getStartDate() {
        // Start and end dates have no setters in this class, but they are read under the same
        // version rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    @Override
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getAdminState();
        }
        return super.getAdminState();
    }

    @Override
    public void setAdminState(AssignmentState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setAdminState(adminState);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("adminState");
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("objectState");
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("activity");
    }

    @Override
    public boolean getMaster() {
        // Primitive result; with a version present it reflects the version's value, not the base
        // field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getMaster();
        }
        return super.getMaster();
    }

    @Override
    public void setMaster(boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setMaster(master);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("master");
    }

    @Override
    public Date getCreatedDate() {
        // The created date is read from the version when one exists, so it can differ from the
        // base row.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("createdUser");
    }

    /**
     * @return business interaction version object associated with this DAO or
     *         null
     */
    @Override
    public CustNetAddrAssignmentToNetworkVersionDAO getCurrentVersionObject() {
        // Returns the cache without any lookup or check, so the result can be null or belong to
        // another business interaction.
        return biVersion;
    }

    /**
     * @return business interaction version object associated with this DAO the
     *         version could be for delete if returnDeleted is true
     */

    @Override
    public CustNetAddrAssignmentToNetworkVersionDAO getVersionObject(final boolean returnDeleted) {
        // With returnDeleted set, a deleted cached version is returned as it stands. Otherwise the
        // lookup that also scans deleted versions runs; without the flag, the ordinary lookup
        // runs.
        if (returnDeleted && biVersion != null) {
            if (isDeleted(biVersion))
                return biVersion;
        }
        if (!returnDeleted)
            return getVersionObject();
        else
            return getVersionObjectWithDeleted(returnDeleted);

    }

    /**
     * @return business interaction version object associated with this DAO or
     *         null
     */
    @Override
    public CustNetAddrAssignmentToNetworkVersionDAO getVersionObject() {
        // With no current business interaction the result is null and the cache is left as it is.
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction) env.getBusinessInteraction();
        if (bi == null)
            return null;
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                final BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // The cache is reused only if its business interaction has the current oid and its
                // entityId is above zero. Otherwise it is dropped and the scan below runs; the
                // scan may find the same object again. Example: current oid 42 and cached version
                // for oid 17, so the cache is cleared and the scan picks the version whose
                // business interaction has oid 42.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else
                    biVersion = null;
            }
        }

        final Collection<CustNetAddrAssignmentToNetworkVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (final CustNetAddrAssignmentToNetworkVersion version : theVersions) {
                // Deleted versions are never chosen by this lookup.
                if (isDeleted(version))
                    continue;
                final LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                final BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                // A version with its own business interaction matches only by oid. A version
                // without one matches when its validFor start date equals the current business
                // interaction's validFor end date.
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if (found) {
                    // The first match in iteration order is cached and returned.
                    biVersion = (CustNetAddrAssignmentToNetworkVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same cache check as getVersionObject, but the scan does not skip deleted versions,
     * so a deleted version that matches can be cached and returned.
     */
    private CustNetAddrAssignmentToNetworkVersionDAO getVersionObjectWithDeleted(final boolean returnDeleted) {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction) env.getBusinessInteraction();
        if (bi == null)
            return null;
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                final BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                        && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else
                    biVersion = null;
            }
        }

        final Collection<CustNetAddrAssignmentToNetworkVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (final CustNetAddrAssignmentToNetworkVersion version : theVersions) {
                final LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                final BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if (found) {
                    biVersion = (CustNetAddrAssignmentToNetworkVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching rule as getVersionObject, skipping deleted versions, but neither
     * reads nor writes biVersion, so calling it does not change the cache.
     */
    @Override
    public CustNetAddrAssignmentToNetworkVersionDAO getNonTransientVersionObject() {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction) env.getBusinessInteraction();
        if (bi == null)
            return null;

        final Collection<CustNetAddrAssignmentToNetworkVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (final CustNetAddrAssignmentToNetworkVersion version : theVersions) {
                if (isDeleted(version))
                    continue;

                final LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                final BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }
                if (found)
                    return (CustNetAddrAssignmentToNetworkVersionDAO) version;

            }
        }
        return null;
    }

    @Override
    public void setVersionObject(final CustNetAddrAssignmentToNetworkVersion version) {
        // The cast requires this DAO class; passing null clears the cache.
        this.biVersion = (CustNetAddrAssignmentToNetworkVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(final Version versionObject) {
        // Both flags stay raised for the whole copy and are lowered on both exits below.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version gets a full copyTo; an existing one gets copyTo with the second argument
        // true.
        if (isNew(versionObject)) {
            copyTo((CustNetAddrAssignmentToNetworkBaseDAO) versionObject);
        } else {
            copyTo((CustNetAddrAssignmentToNetworkBaseDAO) versionObject, true);
        }

        if (isNew(versionObject)) {
            ((CustNetAddrAssignmentToNetworkBaseDAO) versionObject).setNetworkConsumer(this.getNetworkConsumer());
        } else {
            // An existing version of a clean entity gets nothing beyond the copy above.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            // The map only tests membership of the dirty names, including those recorded by the
            // setters.
            Set<String> dirtySet2 = null;
            final HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }

            // networkConsumer is copied to an existing version only when it was among the dirty
            // names; a new version always receives it.
            if (dirtyMap2.get("networkConsumer") != null)
                ((CustNetAddrAssignmentToNetworkBaseDAO) versionObject).setNetworkConsumer(this.getNetworkConsumer());
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(final Versioned versioned) {
        ((CustNetAddrAssignmentToNetworkDAO) versioned).setUpdateDirtyFields(false);
        // Dirty recording on the target was switched off just above, so its setNetworkConsumer
        // below leaves its dirtyFields unchanged. The ignore-version flags are raised on both
        // objects for the copy.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((CustNetAddrAssignmentToNetworkBaseDAO) versioned);
        // A non-null consumer is passed through connect() and cast to Network; a null consumer is
        // copied as null.
        if (this.getNetworkConsumer() != null)
            ((CustNetAddrAssignmentToNetworkBaseDAO) versioned).setNetworkConsumer((Network) this.getNetworkConsumer().connect());
        else
            ((CustNetAddrAssignmentToNetworkBaseDAO) versioned).setNetworkConsumer(this.getNetworkConsumer());
        ((CustNetAddrAssignmentToNetworkDAO) versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * See if we are ignoring the version
     * 
     * @return true if we are ignoring all versions; false otherwise
     */
    @Override
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    /**
     * Set the flag indicating whether to ignore all versions.
     * 
     * @param ignoreVersion
     *            true to ignore all versions; false to include all versions
     */
    @Override
    public void setIgnoreVersion(final boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
        // A non-null collection, even an empty one, makes preUpdate(event) skip its versioning
        // branch while the field stays non-null, because only non-empty lists are reset.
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

    /**
     * @return the versionRemoved
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * @param versionRemoved
     *            the versionRemoved to set
     */
    public void setVersionRemoved(final boolean versionRemoved) {
        // Setting true makes the next preUpdate(event) that finds no pending lists only delegate
        // to super and clear the flag.
        this.versionRemoved = versionRemoved;
    }

    /**
     * @return the lifeCycleStatus
     */
    public int getCurrentLifeCycleStatus() {
        // Returns the code of the last callback, as listed on the field.
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(final Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after super runs, so this value replaces anything super set in entityClass
        // before the insert.
        entityClass = "CustNetAddrAssignmentToNetworkDAO";
    }

}
