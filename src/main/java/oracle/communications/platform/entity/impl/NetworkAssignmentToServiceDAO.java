/*
 * Stores an inventory assignment of a network to a service; while a business interaction is active
 * in the user environment, it reads and writes its life-cycle attributes through a per-interaction
 * version object as well as its own fields. That version is found by scanning getVersions() for
 * one tied to the current interaction's oid, or for one with no interaction whose start date
 * equals the interaction's end date, and is cached in biVersion. The overridden setters write both
 * places and record the changed attribute names in dirtyFields, which getDirtyAttributeNames
 * merges into the base result. The persistence callbacks record a lifeCycleStatus code, and the
 * prePersist and preUpdate(DescriptorEvent) paths flush queued created, updated and deleted
 * versioning objects through the JPA entity manager.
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
import oracle.communications.inventory.api.entity.NetworkAssignmentToServiceVersion;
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
 * Mapped as entity NetworkAssignmentToService in the NetworkAssignment table under its own
 * discriminator value, with descriptor setup by InventoryCustomizer; every field added here is
 * transient, so none of it is written to that table.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkAssignmentToService")
@Table(name = "NetworkAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkAssignmentToServiceDAO")
public class NetworkAssignmentToServiceDAO extends NetworkAssignmentToServiceBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction, set by the version lookups or
     * setVersionObject and cleared by the lookups when it is deleted or belongs to another
     * interaction; the overridden getters read it directly whenever
     * BusinessInteractionUtils.hasVersion(this) is true.
     */
    protected transient NetworkAssignmentToServiceVersionDAO biVersion = null;
    /**
     * Raised only for the duration of the preRemove disassociation and of the two copy methods,
     * then lowered again; read back through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;

    /**
     * Set true by prePersist, which never clears it, and by preUpdate(DescriptorEvent), which
     * clears it when the entity is clean, when it is read-only, or at the end of the flush.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-arg preUpdate runs super.preUpdate, so any preUpdate(DescriptorEvent)
     * reached in that window records status 5 and returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) that gets past the earlier checks resets
     * it and calls only super, skipping the versioning flush.
     */
    protected transient boolean versionRemoved = false;

    // Life cycle status, set by the last life cycle callback:
    // 0 : postLoad
    // 1 : preRemove
    // 2 : prePersist
    // 3 : preUpdate
    // 4 : prePersist(DescriptorEvent)
    // 5 : preUpdate(DescriptorEvent)
    // 6 : postMerge
    protected transient int lifeCycleStatus = 0;

    /**
     * Queues drained by the entity manager in the next prePersist or preUpdate(DescriptorEvent)
     * and set to null once flushed; prePersist drains only the created and updated queues.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = Boolean.FALSE;
    protected transient Boolean isForBICopyTo = Boolean.FALSE;

    //Hashset to store the dirty attributes names (transient, wont be persisted)
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the overridden setters record nothing in dirtyFields; copyToVersionedObject
     * clears it on the target for the length of the copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start with visibility HIDE.
     */
    public NetworkAssignmentToServiceDAO() {
        final UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent object) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(object);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Freshly loaded state begins with no recorded attribute edits.
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;

        // A read-only entity is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Disassociation from the business interaction happens only when the object state, read
        // through the version if one applies, is not ACTIVE; ignoreVersion is lowered again before
        // super.preRemove runs.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist()
    {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // preStoreVersioned runs before the queues are drained, so anything it places in them is
        // flushed in this same call.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // New objects are persisted before updated ones are merged; the deleted queue is not
        // touched on insert and stays pending.
        if (this.createdObjectsForVersioning != null
                && !this.createdObjectsForVersioning.isEmpty())
        {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null
                && !this.updatedObjectsForVersioning.isEmpty())
        {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
        lifeCycleStatus = 3;

        // Brackets the base handling so that a nested event-based preUpdate returns early instead
        // of running the versioning logic twice.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) 
    {
        // useWrapper is set before the base post-insert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Puts the cached version back into the versions collection when it is missing, so the
        // merged copy still sees it in getVersions().
        if (biVersion != null && getVersions() != null
                && !getVersions().contains(biVersion))
        {
            getVersions().add(biVersion);
        }
        // Carries the attribute names recorded on the source object into this merged copy; the
        // cast requires the original object to be of this class.
        NetworkAssignmentToServiceDAO originalObject = (NetworkAssignmentToServiceDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) 
    {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) 
    {
        lifeCycleStatus = 5;
        // Does nothing beyond recording the status during the no-arg preUpdate or for a deleted
        // entity.
        if (inPreUpdate
                || isDeleted()) {
            return;
        }
        // Any value stored under the unit-of-work property recalculateChangeSet causes an early
        // return; the cast requires the event session to be a UnitOfWorkImpl.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        // A non-null queue, even an empty one, means only super runs; the queues are neither
        // flushed nor cleared on this path, so they stay pending.
        if (this.deletedObjectsForVersioning != null ||
                this.updatedObjectsForVersioning != null ||
                this.createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        // Clears the one-shot flag so that only this single update skips the versioning work.
        if (this.versionRemoved)
        {
            this.versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        // Example: a clean entity with no queues sets this true, finds isDirty false, resets it
        // and returns without calling super at all.
        updateVersion = true;

        if (!isDirty())
        {
            updateVersion = false;
            return;
        }

        // A read-only entity only has updateVersion turned off and the attempt logged; super,
        // preStoreVersioned and the flush below still run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);

        // Here removals run first, then merges, then persists, which is the reverse of the order
        // used in prePersist; each queue is nulled once drained.
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (this.deletedObjectsForVersioning != null
                && !this.deletedObjectsForVersioning.isEmpty())
        {
            for (Object o : this.deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null
                && !this.updatedObjectsForVersioning.isEmpty())
        {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        if (this.createdObjectsForVersioning != null
                && !this.createdObjectsForVersioning.isEmpty())
        {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }

        updateVersion = false;
    }

    @Override
    public Date getStateExpiry() {
        // Redirects the read to the cached version whenever hasVersion is true and otherwise falls
        // back to the base field; the other overridden getters follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

    @Override
    public void setStateExpiry(Date stateExpiry)
    {
        // putting in super.
        super.setStateExpiry(stateExpiry);
        // The base field is always written first and the version only when one applies. The name
        // is recorded only when updateDirtyFields is on and UserEnvironmentFactory has a business
        // interaction, so outside any interaction only the base field changes and nothing is
        // recorded.
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setStateExpiry(stateExpiry);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null))
        {
            this.dirtyFields.add("stateExpiry");
        }
    }

    @Override
    public Date getStartDate() {
        // Start and end dates are redirected only for reading; no setter for them is overridden
        // here.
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
    public void setAdminState(AssignmentState adminState)
    {
        // Same dual write and name recording as setStateExpiry, under the name adminState.
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null))
        {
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
    public void setObjectState(ObjectState objectState)
    {
        // Because getObjectState reads through the version, a state set here is what preRemove
        // later checks against ACTIVE.
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null))
        {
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
    public void setActivity(Activity activity)
    {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null))
        {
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
    public void setMaster(boolean master)
    {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setMaster(master);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null))
        {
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
    public void setCreatedUser(String createdUser)
    {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null))
        {
            this.dirtyFields.add("createdUser");
        }
    }


    /**
     * Returns the cached field without any lookup, so it is null or stale until a version lookup
     * has run for the current interaction.
     */
    @Override
    public NetworkAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    @Override
    public NetworkAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        // With true, a cached deleted version is returned at once; otherwise true goes to the
        // lookup that also accepts deleted entries and false to the plain lookup, which drops a
        // deleted cache.
        if (returnDeleted)
        {
            if (biVersion != null && isDeleted(biVersion)) {
                return biVersion;
            }
        }
        if (returnDeleted == false)
        {
            return getVersionObject();
        }
        else
        {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    @Override
    public NetworkAssignmentToServiceVersionDAO getVersionObject() 
    {
        // Without a user environment or business interaction the result is null and biVersion is
        // left as it is.
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // The cache is reused only when it is not deleted, belongs to the same interaction oid and
        // has an entity id above 0, so a version whose id is still 0 is looked up again; in every
        // other case it is cleared before the scan.
        if (biVersion != null)
        {
            if (isDeleted(biVersion))
            {
                biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI =  (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null
                        && previousBI.getOid().equals(bi.getOid())
                        && biVersion.getEntityId() > 0L)
                {
                    return biVersion;
                }
                biVersion = null;
            }
        }
        Collection<NetworkAssignmentToServiceVersion> theVersions = this.getVersions();

        // Returns the first non-deleted version that matches: one with an interaction must share
        // its oid, and one without an interaction must start exactly when the current
        // interaction's validity ends. Example: for an interaction valid until date D, an
        // interaction-less version starting at D is picked and cached.
        if (!(Utils.isEmpty(getVersions())))
        {
            for (NetworkAssignmentToServiceVersion version : theVersions) 
            {
                if (isDeleted(version)) {
                    // found the version but because it is marked as deleted
                    // we did not set it as the biVersion
                } 
                else 
                { 
                    final LifeCycleManaged lcm  = (LifeCycleManaged) version;
                    boolean found = false;
                    BusinessInteraction versionBI =  (BusinessInteraction)version.getBusinessInteraction();
                    final TimePeriod tp = lcm.getValidFor();

                    if (versionBI != null) 
                    {
                        if (versionBI.getOid().equals(bi.getOid())) 
                        {
                            found = true;
                        }
                    } 
                    else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                    if (found) {
                        // found the Version we want to use for this BI
                        this.biVersion = (NetworkAssignmentToServiceVersionDAO) version;
                        return this.biVersion;
                    }
                }
            }
        }
        // When nothing matches, null is returned and any previous cache has already been cleared.
        return null;
    }

    /**
     * Behaves like getVersionObject except that the scan also accepts versions marked deleted; a
     * deleted cached version is still cleared before the scan.
     */
    private NetworkAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) 
    {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (biVersion != null)
        {
            if (isDeleted(biVersion))
            {
                biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI =  (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null
                        && previousBI.getOid().equals(bi.getOid())
                        && biVersion.getEntityId() > 0L)
                {
                    return biVersion;
                }
                biVersion = null;
            }
        }
        Collection<NetworkAssignmentToServiceVersion> theVersions = this.getVersions();

        if (!(Utils.isEmpty(getVersions())))
        {
            for (NetworkAssignmentToServiceVersion version : theVersions) 
            {
                final LifeCycleManaged lcm  = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI =  (BusinessInteraction)version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) 
                {
                    if (versionBI.getOid().equals(bi.getOid())) 
                    {
                        found = true;
                    }
                } 
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
                if (found) {
                    // found the Version we want to use for this BI
                    this.biVersion = (NetworkAssignmentToServiceVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching as getVersionObject but neither reads nor writes biVersion, so it
     * always scans the collection.
     */
    @Override
    public NetworkAssignmentToServiceVersionDAO getNonTransientVersionObject() 
    {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<NetworkAssignmentToServiceVersion> theVersions = this.getVersions();

        if (!(Utils.isEmpty(getVersions())))
        {
            for (NetworkAssignmentToServiceVersion version : theVersions) 
            {
                if (isDeleted(version)) {
                    // found the version but because it is marked as deleted
                    // we did not set it as the biVersion
                } 
                else 
                { 
                    final LifeCycleManaged lcm  = (LifeCycleManaged) version;
                    boolean found = false;
                    BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                    final TimePeriod tp = lcm.getValidFor();

                    if (versionBI != null) 
                    {
                        if (versionBI.getOid().equals(bi.getOid())) 
                        {
                            found = true;
                        }
                    } 
                    else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                    if (found) {
                        // found the Version we want to use for this BI
                        return (NetworkAssignmentToServiceVersionDAO) version;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces the cache without checking its interaction; the argument must be a
     * NetworkAssignmentToServiceVersionDAO, or the cast throws ClassCastException.
     */
    @Override
    public void setVersionObject(NetworkAssignmentToServiceVersion version) {
        biVersion = (NetworkAssignmentToServiceVersionDAO) version;
    }


    @Override
    public void copyToVersionObject(Version versionObject) 
    {
        // Both flags are raised while copying; a new version receives the full copyTo, an existing
        // one the two-argument copyTo with true.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            copyTo((NetworkAssignmentToServiceBaseDAO) versionObject);
        } else {
            copyTo((NetworkAssignmentToServiceBaseDAO) versionObject, true);
        }

        if (!(isNew(versionObject)))
        {
            // A clean entity leaves at this point, after lowering both flags just as the normal
            // exit below does.
            if (!isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String,String> dirtyMap = new HashMap<String,String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((NetworkAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetworkAssignmentToServiceBaseDAO) versioned);
        ((NetworkAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);

    }

    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * The queue getters return the live references, which the callbacks set to null after
     * flushing.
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

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code from the last callback, per the table above; a new instance also reports 0,
     * so 0 alone does not show that a load happened.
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
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields){
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after super.aboutToInsert, so this value replaces whatever the base class may
        // have set before the insert.
        this.entityClass = "NetworkAssignmentToServiceDAO";
    }
}
