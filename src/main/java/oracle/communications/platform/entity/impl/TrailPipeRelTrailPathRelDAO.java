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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRelVersion;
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

@InstantiationCopyPolicy
@Entity(name = "TrailPipeRelTrailPathRel")
@Table(name = "TrailPipeRelTrailPathRel")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "TrailPipeRelTrailPathRelDAO")
public class TrailPipeRelTrailPathRelDAO extends TrailPipeRelTrailPathRelBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Transient cache of the version object for the current business interaction. The getters and
     * setters go through it when BusinessInteractionUtils.hasVersion is true.
     */
    protected transient TrailPipeRelTrailPathRelVersionDAO biVersion = null;


    /*
     * Suppresses version processing while data is copied between the version and the versioned object.
     */
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    // 0 = none, 1 = preRemove, 2 = prePersist, 3 = preUpdate, 4 = prePersist(event), 5 = preUpdate(event),
    // 6 = postMerge
    protected transient int lifeCycleStatus = 0;
    /**
     * A non-null collection means work is still pending. prePersist and preUpdate(event) flush a
     * non-empty collection through the entity manager and then set it to null.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /*
     * Names of attributes changed while a business interaction is active.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<>();
    /* Flag which controls updates on dirty fields during copyTo operation */
    protected transient boolean updateDirtyFields = true;

    // *****************************************************************************************************************
    // Constructor methods
    // *****************************************************************************************************************

    public TrailPipeRelTrailPathRelDAO() {
        super();
        UserEnvironment env = null;

        // New instances start hidden from business-interaction item visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    // *****************************************************************************************************************
    // Utility methods
    // *****************************************************************************************************************

    /**
     * @return obj
     */
    @Override
    public Object clone() {
        // The clone is a new instance filled by copyTo; super.clone() is never called, so
        // transient state on the clone starts from its field defaults.
        TrailPipeRelTrailPathRelDAO obj = new TrailPipeRelTrailPathRelDAO();
        copyTo(obj);

        return obj;
    }

    /**
     * @param entity
     * @return names
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The names recorded by the setters are added to the set the superclass returned. The
        // entity argument is passed only to the superclass.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);

        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // The status and dirty names are reset before the superclass runs, because a freshly
        // loaded object has no pending changes.
        lifeCycleStatus = 0;
        // whenever the object is postLoad, reset the dirty fields as we have
        // loaded the object from the database.
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion is held on while detaching from the business interaction, so version
        // handling stays off during that step. It is switched off again before the superclass
        // preRemove runs.
        this.setIgnoreVersion(true);
        // Only objects whose state is not ACTIVE are detached from the business interaction.
        // getObjectState reads the version object when one exists.
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Unlike preUpdate, this path has no dirty or read-only gate: the version is prepared and
        // updateVersion is set for every persist. The flag is not reset in this method.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true; // PREPERSIST always updates the version objects

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created objects are persisted before updated objects are merged. There are no removals
        // on insert. Each collection is set to null after it is flushed.
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            Iterator itCreatedObjects = createdObjectsForVersioning.iterator();
            while (itCreatedObjects.hasNext()) {
                jpaEM.persist(itCreatedObjects.next());
            }
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            Iterator itUpdatedObjects = updatedObjectsForVersioning.iterator();
            while (itUpdatedObjects.hasNext()) {
                jpaEM.merge(itUpdatedObjects.next());
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // inPreUpdate stays true only for the duration of the superclass call; preUpdate(event)
        // checks it to skip its own processing.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * @param event
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the superclass postInsert runs.
        this.useWrapper = true;
        super.postInsert(event);
    }

    /**
     * @param event
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        /*
         * If the version object is not a part of the versions collection, add it to the versions collection.
         */
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        // The original object from the merge event is assumed to be this class. Its recorded dirty
        // names are added to this copy so changes made under a business interaction survive the
        // merge.
        TrailPipeRelTrailPathRelDAO originalObject = (TrailPipeRelTrailPathRelDAO) event
                .getOriginalObject();
        // carry over the dirty fields from the original object.
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * @param event
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * @param event
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        // Does nothing while the no-argument preUpdate is running (inPreUpdate is set only around
        // its super call) or when the object is deleted, so versioning is not applied twice and is
        // never applied to a removed object.
        if (inPreUpdate || isDeleted() ) {
            return;
        }

        UnitOfWorkImpl uow = ((UnitOfWorkImpl) event.getSession());
        // Any non-null "recalculateChangeSet" property on the unit of work skips version
        // processing for this pass, whatever its value.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // Any non-null pending collection, even an empty one, sends this call straight to the
        // superclass; the pending objects are not flushed here and the collections keep their
        // contents.
        if (((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null)
                || (createdObjectsForVersioning != null))) {
            super.preUpdate(event);
            return;
        }

        // versionRemoved is a one-shot flag: the next event-level preUpdate clears it and runs
        // only the superclass logic.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        // updateVersion is true only while this method does its versioning work; every exit path
        // below sets it back to false.
        updateVersion = true;
        // nothing to version if the object is not dirty
        if (!this.isDirty()) {
            updateVersion = false;
            return;
        }

        // A read-only object is logged but still goes through the steps below, with updateVersion
        // false, so the superclass and preStoreVersioned see it as not updating the version.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);

        // Pending objects are flushed in a fixed order: removals, then merges, then persists. Each
        // collection is set to null once flushed so it is not applied again on a later update; an
        // empty collection is left as it is.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
            Iterator itDeletedObjects = deletedObjectsForVersioning.iterator();
            while (itDeletedObjects.hasNext()) {
                jpaEM.remove(itDeletedObjects.next());
            }
            deletedObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            Iterator itUpdatedObjects = updatedObjectsForVersioning.iterator();
            while (itUpdatedObjects.hasNext()) {
                jpaEM.merge(itUpdatedObjects.next());
            }
            updatedObjectsForVersioning = null;
        }

        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            Iterator itCreatedObjects = createdObjectsForVersioning.iterator();
            while (itCreatedObjects.hasNext()) {
                jpaEM.persist(itCreatedObjects.next());
            }
            createdObjectsForVersioning = null;
        }

        updateVersion = false;
    }

    // *****************************************************************************************************************
    // OVERRIDDEN FOR VERSIONING
    // *****************************************************************************************************************

    /**
     * @return attrValue
     */
    @Override
    public Date getStartDate() {
        // While a version exists for the current business interaction, these getters read the
        // version object instead of the base fields.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    /**
     * @return attrValue
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    /**
     * @return attrValue
     */
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    /**
     * @return attrValue
     */
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    /**
     * @return attrValue
     */
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    /**
     * @return attrValue
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    /**
     * @param  createdUser
     */
    @Override
    public void setCreatedUser(String createdUser) {
        // The base field is always written. The version object is also written when one exists.
        // The attribute name is recorded only when dirty tracking is enabled and a business
        // interaction is active. The recorded name must match the attribute name reported by
        // getDirtyAttributeNames.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("createdUser");
            }
        }
    }

    /**
     * @return attrValue
     */
    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }
        return super.getPartition();
    }

    /**
     * @param  partition
     */
    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("partition");
            }
        }
    }

    /**
     * @return attrValue
     */
    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }
        return super.getOwner();
    }

    /**
     * @param  owner
     */
    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("owner");
            }
        }
    }

    /**
     * @return attrValue
     */
    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }

    /**
     * @param  permissions
     */
    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("permissions");
            }
        }
    }

    /**
     * @return attrValue
     */
    @Override
    public InventoryState getAdminState() {
        // Always reads the base field, even though setAdminState also writes the version object.
        return super.getAdminState();
    }

    /**
     * @param  adminState
     */
    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("adminState");
            }
        }
    }

    /**
     * @return attrValue
     */
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    /**
     * @param  objectState
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("objectState");
            }
        }
    }

    /**
     * @return attrValue
     */
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    /**
     * @param  activity
     */
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        // Update dirty field if it is not tenancy attribute being copied to version but a real update along with BI.
        if (updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("activity");
            }
        }
    }

    // *****************************************************************************************************************
    // GET/SET SUBCLASS VERSION OBJECT METHODS
    // *****************************************************************************************************************

    /**
     * The difference between getCurrentVersionObject and getVersionObject is that getCurrentVersionObject will return
     * biVersion, even if there is no version assigned to the current business interaction.
     *
     * @return the cached version object
     */
    @Override
    public TrailPipeRelTrailPathRelVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * Retrieve the version object for the current business interaction, if any. This method first tries to get the
     * version object from the explicitly cached version. If it does not find that in the explicitly cached version, it
     * retrieves the version object from the versions collection. If no version is found which is related to the
     * business interaction, then the method returns null.
     *
     * If returnDeleted is true, deleted version objects are returned as well.
     *
     * @return the version object for the current business interaction or null
     */
    @Override
    public TrailPipeRelTrailPathRelVersionDAO getVersionObject(boolean returnDeleted) {
        // A deleted cached version is returned at once when returnDeleted is true, without
        // checking which business interaction it belongs to.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }

        if (!returnDeleted) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * Retrieve the version object for the current business interaction, if any. This method first tries to get the
     * version object from the explicitly cached version. If it does not find that in the explicitly cached version, it
     * retrieves the version object from the versions collection. If no version is found which is related to the
     * business interaction, then the method returns null.
     *
     * @return the version object for the current business interaction or null
     */
    @Override
    public TrailPipeRelTrailPathRelVersionDAO getVersionObject() {

        // Retrieve the user environment, so that you can retrieve
        // the user's current business interaction
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        // With no user environment or no active business interaction there is no version. The
        // cached biVersion is left untouched in that case.
        if (env != null){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null){
            return null;
        }

        if (biVersion != null) {
            // the cached version is only reused if it belongs to the current business interaction
            // and has already been stored
            if (isDeleted(biVersion)) {
                // A deleted cached version is dropped, and the versions collection is searched
                // instead.
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                }

                biVersion = null;
            }
        }

        // Retrieve versions (see if any match this user's business interaction)
        Collection<TrailPipeRelTrailPathRelVersion> theVersions = this.getVersions();
        // A version that has a business interaction matches on the interaction's oid. A version
        // with no business interaction matches when its validFor start equals the interaction's
        // validFor end. For example, if the interaction's validFor ends at T, a version starting
        // at T matches. The first match in iteration order wins and is cached in biVersion.
        if (!Utils.isEmpty(this.getVersions())) {

            for (TrailPipeRelTrailPathRelVersion version : theVersions) {

                if (isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged)version;

                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

                TimePeriod tp = lcm.getValidFor();

                // does versionBI match busInv?
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true; // match
                    }
                }else{

                    // starts at 'end of busInv'? if so, consider a match
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    // cache the version object so that you don't have to
                    // look for it again
                    biVersion = (TrailPipeRelTrailPathRelVersionDAO)version;
                    return biVersion;
                }
            }
        }

        // There is no version for the user's business interaction
        return null;
    }

    /**
     * Follows the same lookup as getVersionObject, except that deleted versions in the collection
     * are not skipped.
     */
    private TrailPipeRelTrailPathRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        // Retrieve the user environment, so that you can retrieve
        // the user's current business interaction
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null){
            return null;
        }

        if (biVersion != null) {
            // the cached version is only reused if it belongs to the current business interaction
            // and has already been stored
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                }

                biVersion = null;
            }
        }

        // Retrieve versions (see if any match this user's business interaction), deleted ones included
        Collection<TrailPipeRelTrailPathRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {

            for (TrailPipeRelTrailPathRelVersion version : theVersions) {

                LifeCycleManaged lcm = (LifeCycleManaged)version;

                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

                TimePeriod tp = lcm.getValidFor();

                // does versionBI match busInv?
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true; // match
                    }
                }else{

                    // starts at 'end of busInv'? if so, consider a match
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    // cache the version object so that you don't have to
                    // look for it again
                    biVersion = (TrailPipeRelTrailPathRelVersionDAO)version;
                    return biVersion;
                }
            }
        }

        // There is no version for the user's business interaction
        return null;
    }

    /**
     * Retrieve the version object for the current business interaction, if any. This method does not get the version
     * object from the explicitly cached version. Retrieves the version object from the versions collection. If no
     * version is found which is related to the business interaction, then the method returns null.
     *
     * @return the version object for the current business interaction or null
     */
    @Override
    public TrailPipeRelTrailPathRelVersionDAO getNonTransientVersionObject() {

        // Retrieve the user environment, so that you can retrieve
        // the user's current business interaction
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null){
            return null;
        }

        // Retrieve versions (see if any match this user's business interaction)
        Collection<TrailPipeRelTrailPathRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {

            for (TrailPipeRelTrailPathRelVersion version : theVersions) {

                if (isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged)version;

                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

                TimePeriod tp = lcm.getValidFor();

                // does versionBI match busInv?
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true; // match
                    }
                }else{

                    // starts at 'end of busInv'? if so, consider a match
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    return (TrailPipeRelTrailPathRelVersionDAO)version;
                }
            }
        }

        // There is no version for the user's business interaction
        return null;
    }

    /**
     * @param  version
     */
    @Override
    public void setVersionObject(TrailPipeRelTrailPathRelVersion version) {

        // The argument must be a TrailPipeRelTrailPathRelVersionDAO; any other implementation
        // causes a ClassCastException. Passing null clears the cache.
        biVersion = (TrailPipeRelTrailPathRelVersionDAO)version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {

        // Both flags are set so that the setters called by copyTo do not route values back into a
        // version object or trigger life-cycle handling on the target.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version object receives a full copyTo. An existing version object uses the
        // two-argument copyTo.
        if (this.isNew(versionObject)) {
            copyTo((TrailPipeRelTrailPathRelBaseDAO) versionObject);
        } else {
            copyTo((TrailPipeRelTrailPathRelBaseDAO) versionObject, true);
        }

        if (!this.isNew(versionObject)) {
            if(!(this.isDirty())){
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

            dirtySet2 = getDirtyAttributeNames(this);
            Iterator<String> dirtyIt2 = dirtySet2.iterator();

            while (dirtyIt2.hasNext()) {
                String dirtyAttribute2 = dirtyIt2.next();
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((TrailPipeRelTrailPathRelDAO) versioned).setUpdateDirtyFields(false);

        // ignoreVersion is set on both objects so the setters on the versioned object write only
        // its own fields and not the version. Only primitive-typed attributes are copied.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((TrailPipeRelTrailPathRelBaseDAO) versioned);

    	((TrailPipeRelTrailPathRelDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    // *****************************************************************************************************************
    // GETTER METHODS
    // *****************************************************************************************************************

    /**
     * Returns whether version processing is on or not
     *
     * @return true if an update is to be ignored in the version table
     */
    @Override
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    // *****************************************************************************************************************
    // SETTER METHODS
    // *****************************************************************************************************************

    /**
     * Turn off version-based processing
     *
     * @param ignoreVersion
     *            the flag value determining whether to ignore version logic for all updates
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * @return objectCollection
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * @param createdObjectsForVersioning
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    /**
     * @return objectCollection
     */
    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    /**
     * @param updatedObjectsForVersioning
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    /**
     * @return objectCollection
     */
    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    /**
     * @param deletedObjectsForVersioning
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * @return versionRemoved
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     *
     * @param versionRemoved
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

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
        return isForTransfer;
    }

    /**
     * If updateDirtyFields is set to false, then the dirty fields must not
     * be updated in this object
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    	this.updateDirtyFields = updateDirtyFields;
    }


    @Override
    public void aboutToInsert(DescriptorEvent event) {

        super.aboutToInsert(event);

        // entityClass is set after the superclass aboutToInsert has run, so this value is the one
        // in effect afterwards.
        entityClass = "TrailPipeRelTrailPathRelDAO";
    }
}
