/*
 * Maps a JPA entity that links one logical device to a child logical device. Several audit and
 * state attributes can also be held on a per-business-interaction version object. Getters and
 * setters use the cached version in biVersion when BusinessInteractionUtils.hasVersion reports
 * one; setters also write the entity's own field and record the attribute name in dirtyFields
 * while a business interaction is in context. The JPA and EclipseLink lifecycle callbacks set
 * lifeCycleStatus and skip or run versioning work. They also push queued created, updated and
 * deleted versioning objects into the entity manager and then clear those queues.
 * getChildLogicalDevice can replace the stored child with one found by query and filtered by
 * object state, activity and version.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Entity stored in the LogicalDevice_LogicalDeviceRel table under discriminator value
 * LogicalDeviceLogicalDeviceRelDAO and customized by InventoryCustomizer; every field declared
 * below is transient, so none of this per-instance versioning and lifecycle state reaches the
 * database.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceLogicalDeviceRel")
@Table(name = "LogicalDevice_LogicalDeviceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceLogicalDeviceRelDAO")
public class LogicalDeviceLogicalDeviceRelDAO extends LogicalDeviceLogicalDeviceRelBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the business interaction in context; getVersionObject and
     * getVersionObjectWithDeleted fill and reset it, setVersionObject sets it directly, and
     * postMerge re-adds it to the versions collection.
     */
    protected transient LogicalDeviceLogicalDeviceRelVersionDAO biVersion = null;
    /**
     * Raised around the work in preRemove, copyToVersionObject and copyToVersionedObject and
     * lowered again afterwards; read by isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist and while preUpdate(DescriptorEvent) stores a dirty object; that
     * method sets it back to false on each path that reaches the dirty check.
     */
    protected transient boolean updateVersion = false;
    /**
     * Guard set only while preUpdate() runs super.preUpdate(), so a preUpdate(DescriptorEvent)
     * reached meanwhile returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When true, the next preUpdate(DescriptorEvent) that gets past the earlier checks resets it,
     * calls only super.preUpdate(event) and skips all versioning steps.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; exposed through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queued versioning objects: prePersist persists the created ones and merges the updated ones,
     * and preUpdate(DescriptorEvent) removes, merges and persists in that order; each queue is set
     * to null once flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;

    //we keep this variables to know when the jpa is copying the records during version
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * Attribute names recorded by setters while a business interaction is in context; cleared in
     * postLoad, merged from the original object in postMerge and added to getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * Switched off on the target by copyToVersionedObject so that copying values in does not
     * record them as dirty.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Creates a LogicalDeviceLogicalDeviceRelDAO object.
     */
    public LogicalDeviceLogicalDeviceRelDAO() {
        UserEnvironment env = null;
        // New instances start hidden under business interaction visibility rules.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Builds a fresh instance and fills it through copyTo; transient fields on the copy begin at
     * their declared defaults unless copyTo sets them.
     */
    public Object clone() {
        LogicalDeviceLogicalDeviceRelDAO obj = new LogicalDeviceLogicalDeviceRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Adds every name in dirtyFields to the set returned by the superclass, so attributes changed
     * through the tracked setters are reported even if the superclass did not see them change.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Freshly loaded data has nothing pending, so the status and the recorded dirty names are
     * reset before the superclass hook runs.
     */
    public void postLoad() {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Marks status 1 and logs if the object is read-only, but the removal still goes on.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Kept raised only for the object-state check and the disassociation, and lowered before
        // super.preRemove.
        setIgnoreVersion(true);

        // An object whose state is not ACTIVE is detached from its business interaction before
        // removal; an ACTIVE one keeps the link.
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Logs a read-only update, stores versioning data, then flushes the created and updated queues
     * into the entity manager before the superclass hook runs; updateVersion is left true here.
     */
    public void prePersist() {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Runs before the queues are read, so anything this call queues is flushed in the same
        // pass.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        //At this time we can have a list with versions to persist in the entity manager
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        //We need to have in the entity manager all the objects that must be persisted as part of the business interaction
        //versioning support
        if ((createdObjectsForVersioning != null) && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            // Nulled so the same objects are not persisted again on a later callback.
            createdObjectsForVersioning = null;
        }

        if ((updatedObjectsForVersioning != null) && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    /**
     * Raises inPreUpdate only for the superclass call, which lets the event-based preUpdate skip
     * its work if the superclass triggers it.
     */
    public void preUpdate() {

        lifeCycleStatus = 3;

        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Sets the inherited useWrapper flag before the superclass handles the insert.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    /**
     * After a merge, makes sure the cached version is in the versions collection and carries over
     * dirty names recorded on the object that was merged in.
     */
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        // Added only when both exist and it is not already present, so repeated merges do not add
        // it twice.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        // Assumes the original object of the event is this same class; another type would throw
        // ClassCastException.
        LogicalDeviceLogicalDeviceRelDAO originalObject = (LogicalDeviceLogicalDeviceRelDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Exits early, in order, when preUpdate() is running, the object is deleted, or the unit of
     * work holds a recalculateChangeSet property; none of these exits calls the superclass.
     */
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        if (inPreUpdate) {
            return;
        }

        if (isDeleted()) {
            return;
        }

        // Casts the event session to UnitOfWorkImpl to read its properties map; any non-null value
        // under the key is enough to skip.
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");

        if (flag != null) {
            return;
        }

        //At this time we can have a list with versions to persist or remove in the entity manager
        if ((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null) || (createdObjectsForVersioning != null)) {
            super.preUpdate(event);
            return;
        }

        // Consumes the flag so only this one update skips versioning.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        updateVersion = true;

        // A clean object needs no version update, so the flag is reset and neither the superclass
        // nor versioning runs.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }

        // Read-only objects are logged and updateVersion is cleared, but the superclass call and
        // preStoreVersioned below still run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);

        // Reaching this point means all three queues were null at the earlier check, so the loops
        // below act only on queues filled by super.preUpdate or preStoreVersioned.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        //We need to have in the entity manager all the objects that must be persisted or removed as part of the business
        //interaction versioning support
        if ((deletedObjectsForVersioning != null) && !deletedObjectsForVersioning.isEmpty()) {
            for (Object o : deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            deletedObjectsForVersioning = null;
        }

        if ((updatedObjectsForVersioning != null) && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        if ((createdObjectsForVersioning != null) && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        // Cleared on the normal exit, so updateVersion stays true only while the storing steps
        // above run.
        updateVersion = false;
    }


    /**
     * Each overridden getter follows the same rule: when hasVersion reports a version it reads
     * from biVersion, otherwise from the entity's own field; this relies on biVersion being
     * non-null whenever hasVersion is true.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {

            return biVersion.getLastModifiedDate();
        }

        return super.getLastModifiedDate();
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {

            return biVersion.getLastModifiedUser();
        }

        return super.getLastModifiedUser();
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

    /**
     * Each tracked setter writes the entity's field, mirrors the value into biVersion when a
     * version is reported, and records the attribute name only if updateDirtyFields is on and a
     * business interaction is in context.
     */
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            this.dirtyFields.add("createdUser");
        }
    }

    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {

            return biVersion.getPartition();
        }

        return super.getPartition();
    }

    public void setPartition(String partition) {
        super.setPartition(partition);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            this.dirtyFields.add("partition");
        }
    }

    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }

        return super.getOwner();
    }

    public void setOwner(String owner) {
        super.setOwner(owner);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            this.dirtyFields.add("owner");
        }
    }

    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }

        return super.getPermissions();
    }

    public void setPermissions(String permissions) {
        super.setPermissions(permissions);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            this.dirtyFields.add("permissions");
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

    /**
     * Unlike the other getters, admin state is always read from the entity's own field, even
     * though setAdminState also writes it into the version.
     */
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            this.dirtyFields.add("adminState");
        }
    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {

            ObjectState objectState = biVersion.getObjectState();

            return objectState;
        }

        return super.getObjectState();
    }

    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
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

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            this.dirtyFields.add("activity");
        }
    }

    /**
     * Returns the stored child unchanged when it is null, when this relation or the child is new,
     * when this relation is transient, or when childLogicalDevice is marked dirty. Otherwise it
     * queries logical devices whose parent entityId equals this relation's entityId and whose
     * state is ACTIVE, INACTIVE or QUEUED, takes the one with the highest entityId as target, and
     * returns null if none is found.
     */
    public LogicalDevice getChildLogicalDevice() {
        LogicalDevice child = super.getChildLogicalDevice();

        if (child == null || this.isNew() || this.isTransient() || child.isNew() || isDirty(this, "childLogicalDevice")) {
            return child;
        }

        LogicalDevice target = null;
        Finder f = null;
        try {
            f = new FinderBean();
            List<String> params = new ArrayList<String>(4);
            List<Object> values = new ArrayList<Object>(4);
            f.setResultClass(LogicalDevice.class);
            // Ends with AND because the object-state clause is appended next; the parameter names
            // and values lists are kept in matching order.
            String filter = "o.parentLogicalDevice.entityId = :masterEntityIdParam AND ";
            params.add("masterEntityIdParam");
            values.add(Long.valueOf(getEntityId()));

            BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
            filter +=
                "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
            params.add("activeParam");
            values.add(ObjectState.ACTIVE);
            params.add("inactiveParam");
            values.add(ObjectState.INACTIVE);
            params.add("queuedParam");
            values.add(ObjectState.QUEUED);

            f.setJPQLFilter(filter);

            f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
            // Descending on entityId, so the first result is the newest match; for example, if ids
            // 12 and 40 match, 40 is used.
            f.addDescendingOrdering(new String[]{"entityId" });

            Collection<LogicalDevice> objects = f.findMatches();

            if (objects.size() > 0) {
                target = objects.iterator().next();
            }

            if (target == null) {
                return null;
            }

            // With no business interaction, the target's own state is read with versioning
            // ignored; a DELETED or PLANNED target is not returned here and falls through to the
            // oid comparison at the end.
            if (bi == null && Versioned.class.isAssignableFrom(target.getClass())){
                target.setIgnoreVersion(true);
                ObjectState objState = target.getObjectState();
                target.setIgnoreVersion(false);

                if(ObjectState.DELETED.equals(objState) || (ObjectState.PLANNED.equals(objState))){
                    //A deleted or planned child is not returned here
                }else{
                    return target;
                }
            }else if (bi != null && Versioned.class.isAssignableFrom(target.getClass())) {

                // With a business interaction and a target version, a version in QUEUED, PLANNED
                // or DELETED state whose activity is DELETE means the child is being deleted, so
                // null is returned; any other versioned target falls through.
                if(BusinessInteractionUtils.hasVersion(target)){
                    Versioned theMaster = target;
                    Version theVersion = theMaster.getVersionObject();
                    ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();

                    if((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState))
                        && Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity())){
                        //The child's version is being deleted, so no child is returned.
                        return null;
                    }
                }else{
                    // Target has no version for this interaction, so its base state decides:
                    // returned unless DELETED or PLANNED.
                    target.setIgnoreVersion(true);
                    ObjectState objState = target.getObjectState();
                    target.setIgnoreVersion(false);

                    if(ObjectState.DELETED.equals(objState) || (ObjectState.PLANNED.equals(objState))){
                        //A deleted or planned child is not returned here
                    }else{
                        return target;
                    }
                }

                //when this relation has a version, return the master of the child version
                if(BusinessInteractionUtils.hasVersion(this)){
                    if(child == null){
                        return null;
                    }
                    if(Version.class.isAssignableFrom(child.getClass())){
                        return (LogicalDevice) ((Version)child).getMasterVersion();
                    }
                }
            }

            // Target is non-null here; the stored child is replaced by it only when their oids
            // differ, so a child with the same oid is returned as stored.
            if (child == null || !target.getOid().equals(child.getOid())) {
                child = target;
            }
        } finally {
            // Closes the finder on every exit path, including the early returns inside the try
            // block.
            if (f != null) {
                f.close();
            }
        }
        return child;
    }

    /**
     * Does nothing when the given device is the same reference as the stored child; otherwise
     * unlinks the old child, persists a transient new child if needed, stores it and points it
     * back at this relation.
     */
    public void setChildLogicalDevice(LogicalDevice childLogicalDevice) {
        // Cast requires a LogicalDeviceBaseDAO; null passes the cast and clears the child.
        LogicalDeviceBaseDAO childLogicalDeviceDAO = (LogicalDeviceBaseDAO) childLogicalDevice;

        getChildLogicalDevice();
        LogicalDevice existingObj = super.getChildLogicalDevice();
        if (childLogicalDeviceDAO != existingObj) {
            super.setChildLogicalDeviceOnly(null);
            BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
            // The old child's parent link is cleared only if it is not deleted and either there is
            // no business interaction and its state is neither QUEUED nor PLANNED, or there is
            // one, its state is QUEUED and it has a version.
            if ((existingObj != null) && !existingObj.isDeleted() && ((bi == null && existingObj.getObjectState() != ObjectState.QUEUED && existingObj.getObjectState() != ObjectState.PLANNED) || (bi != null && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null))) {
                    ((LogicalDeviceBaseDAO) existingObj).setParentLogicalDeviceOnly(null);
            }

            // Persists the new child only inside an active transaction, when this relation is
            // already persistent and the child is transient and not deleted.
            if (isTransactionActive() && childLogicalDeviceDAO != null && !childLogicalDeviceDAO.isDeleted() &&
                this.isPersistent() && childLogicalDeviceDAO.isTransient()) {
                getPersistenceManager().persist(childLogicalDeviceDAO);
            }
            super.setChildLogicalDeviceOnly(childLogicalDeviceDAO);

            // The back-link is set last, after the child is stored, and is skipped for a deleted
            // child.
            if (childLogicalDeviceDAO != null && !childLogicalDeviceDAO.isDeleted()) {
                 childLogicalDeviceDAO.setParentLogicalDevice(this);
            }
        }
    }

    //getVersionObject methods needed to support Business Interaction versioning
    public LogicalDeviceLogicalDeviceRelVersionDAO getCurrentVersionObject() {
        // Returns the cache as is, without checking the business interaction in context.
        return biVersion;
    }

    /* Retrieves the version, optionally including deleted versions
    */
    public LogicalDeviceLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted, a deleted cached version is returned at once; without it, the call
        // goes to getVersionObject, which skips deleted versions; otherwise the deleted-inclusive
        // lookup runs.
        if(returnDeleted && biVersion !=null && isDeleted(biVersion)){
            return biVersion;
        }

        if(!returnDeleted){
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }


    //getVersionObject methods needed to support Business Interaction versioning
    public LogicalDeviceLogicalDeviceRelVersionDAO getVersionObject() {
        // Returns null when there is no user environment or business interaction. A cached version
        // is reused only if it is not deleted, belongs to the same interaction by oid and has a
        // positive entityId; otherwise the cache is dropped and versions are scanned.
        UserEnvironment env = null;
        env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        //first look to see if our cache contains a version for the context business interaction
        Collection<LogicalDeviceLogicalDeviceRelVersion> theVersions;
        if (biVersion != null) {            
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else{
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                // A cached version without a positive entityId is rescanned even when its
                // interaction matches.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                    && biVersion.getEntityId() > 0) {
                    // We have a match, return the cached object
                    return biVersion;
                }
                biVersion = null;
            }
        }
        theVersions = getVersions();
        // Skips deleted versions; a version matches when its interaction oid equals the current
        // one or, if it has no interaction, when its validFor start date equals the current
        // interaction's validFor end date. The first match is cached and returned.
        if (!Utils.isEmpty(getVersions())) {
            for (LogicalDeviceLogicalDeviceRelVersion version : theVersions) {
                if (isDeleted(version)) {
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
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (LogicalDeviceLogicalDeviceRelVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /* Retrieves the version including deleted versions
     */
    private LogicalDeviceLogicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = null;
        env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        //first look to see if our cache contains a version for the context business interaction
        Collection<LogicalDeviceLogicalDeviceRelVersion> theVersions;
        if (biVersion != null) {
            // A deleted cached version is still dropped here, but the scan below does not skip
            // deleted versions, so one can be found and cached again.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                    && biVersion.getEntityId() > 0) {
                    // We have a match, return the cached object
                    return biVersion;
                }
                biVersion = null;
            }
        }
        theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (LogicalDeviceLogicalDeviceRelVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;

                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (LogicalDeviceLogicalDeviceRelVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }


    /**
     * Uses the same matching rules as getVersionObject but neither reads nor updates biVersion.
     */
    public LogicalDeviceLogicalDeviceRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = null;
        env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }
        Collection<LogicalDeviceLogicalDeviceRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (LogicalDeviceLogicalDeviceRelVersion version : theVersions) {
                if (isDeleted(version)) {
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
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    return (LogicalDeviceLogicalDeviceRelVersionDAO)version;
                }
            }
        }
        return null;
    }

    public void setVersionObject(LogicalDeviceLogicalDeviceRelVersion version) {
        // Cast requires the DAO type; null clears the cache.
        biVersion = (LogicalDeviceLogicalDeviceRelVersionDAO)version;
    }

    /**
     * A new version gets a full copyTo; an existing one gets the copyTo overload with true. An
     * existing version of a clean entity returns early, and both ignore flags are reset on that
     * path and on the normal exit.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            copyTo((LogicalDeviceLogicalDeviceRelBaseDAO)versionObject);
        } else {
            copyTo((LogicalDeviceLogicalDeviceRelBaseDAO)versionObject,true);
        }
        if(!isNew(versionObject)){
            if(!isDirty()){
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            
            // The dirty names are gathered into dirtyMap, which is not read later in this method.
            dirtySet= getDirtyAttributeNames(this);

            for(String dirtyAttribute : dirtySet){
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
     * Copies only primitive-typed attributes back into the versioned object, with dirty-name
     * recording switched off on it and both objects ignoring versions during the copy; the target
     * must be this DAO class.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((LogicalDeviceLogicalDeviceRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((LogicalDeviceLogicalDeviceRelBaseDAO)versioned);
        ((LogicalDeviceLogicalDeviceRelDAO)versioned).setUpdateDirtyFields(true);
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
     * These queues are read and nulled by prePersist and preUpdate(DescriptorEvent); setting a
     * non-null one also makes the next preUpdate(DescriptorEvent) skip its own versioning steps.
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
     * Returns the code of the last lifecycle callback recorded in lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus(){
        return lifeCycleStatus;
    }

     public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer){
        this.isForTransfer = isForTransfer;
    }

    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    public Boolean isForTransfer(){
        return this.isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields){
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
         // Assigned after the superclass hook runs, so this value is the one left on the field
         // once the hook returns.
         entityClass = "LogicalDeviceLogicalDeviceRelDAO";
    }
}
