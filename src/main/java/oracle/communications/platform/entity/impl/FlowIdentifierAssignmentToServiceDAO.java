/*
 * Keeps a flow identifier assignment entity in step with a per-business-interaction version object
 * cached in biVersion. When BusinessInteractionUtils.hasVersion reports a version, lifecycle
 * attribute getters read from that version and setters write to both the entity and the version.
 * While a business interaction is active, setters also record the changed attribute names in
 * dirtyFields. Persistence callbacks store a numeric stage in lifeCycleStatus. prePersist and
 * preUpdate(DescriptorEvent) run BusinessInteractionUtils.preStoreVersioned and then flush the
 * queued created, updated and deleted objects through the JPA entity manager. Version lookup scans
 * getVersions() for the entry tied to the current business interaction.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToServiceVersion;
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
 * Rows are stored in the FlowIdentifierAssignment table and this subtype is told apart by its
 * discriminator value. Descriptor setup is delegated to InventoryCustomizer.
 */
@InstantiationCopyPolicy
@Entity(name="FlowIdentifierAssignmentToService")
@Table(name = "FlowIdentifierAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierAssignmentToServiceDAO")
public class FlowIdentifierAssignmentToServiceDAO extends FlowIdentifierAssignmentToServiceBaseDAO {

    /**
     * Every field declared below is transient, so none of them are serialized or mapped to
     * columns. Their state lasts only for this in-memory instance and must be rebuilt after
     * loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * transient variable to store the version object.
     */
    protected transient FlowIdentifierAssignmentToServiceVersionDAO biVersion = null;
    /**
     * transient variable to ignore version functionality.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * transient variable to update full version object
     */
    protected transient boolean updateVersion = false;
    /**
     * transient variable flag preUpdate
     */
    protected transient boolean inPreUpdate = false;
    /**
     * transient variable for set version as removed
     */
    protected transient boolean versionRemoved = false;

    /**
     * transient variable to store the current life cycle status
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * transient collection to store create objects done in preUpdate
     */
    protected transient Collection createdObjectsForVersioning = null;
    /**
     * transient collection to store update objects done in preUpdate
     */
    protected transient Collection updatedObjectsForVersioning = null;
    /**
     * transient collection to store delete objects done in preUpdate
     */
    protected transient Collection deletedObjectsForVersioning = null;

    /**
     * transient variable done for BITransfer usage
     */
    protected transient Boolean isForTransfer = false;
    /**
     * transient variable done for BICopyTo usage
     */
    protected transient Boolean isForBICopyTo = false;
    /**
     * transient variable to store the attribute in dirty state
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();

    /**
     * transient variable flag to update the dirty fields
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Default constructor
     */
    public FlowIdentifierAssignmentToServiceDAO() {
        UserEnvironment env = null;

        // New instances start hidden from business interaction visibility until other code changes
        // the setting.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Returns a list of dirty fields
     *
     * @param entity the persistent entity dirty check against.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {

    	// The names recorded by the setters are added to the set the superclass computes, so
    	// callers see the union of both. For example, if super reports {name} and setAdminState
    	// ran under a business interaction, the result holds name and adminState.
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

    	dirtyAttributeList.addAll(this.dirtyFields);

    	return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
       // A freshly loaded instance matches the database, so the status goes back to 0 and any
       // names recorded before the load are dropped.
       this.lifeCycleStatus = 0;
       this.dirtyFields.clear();
       super.postLoad();
    }

    @Override
    public void preRemove() {
        // Status 1 marks removal.
        this.lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Versioning is switched off only around the disassociation call and turned back on before
        // the superclass callback runs.
        setIgnoreVersion(true);
        // Only instances whose object state is not ACTIVE are detached from their business
        // interaction. The state may come from biVersion when a version exists.
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {

        // Status 2 marks the no-argument persist callback.
        this.lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // preStoreVersioned runs before the queues are drained. updateVersion is set to true here
        // and, unlike in preUpdate(DescriptorEvent), is not reset afterwards.
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // Queued new objects are persisted in iteration order. The queue is then nulled so a later
        // callback cannot persist them a second time.
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            Iterator iterator = this.createdObjectsForVersioning.iterator();
            while (iterator.hasNext()) {
                jpaEM.persist(iterator.next());
            }
            this.createdObjectsForVersioning = null;
        }

        // Queued changed objects are merged and the queue is nulled. The deleted queue is not
        // touched in this callback.
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            Iterator iterator = this.updatedObjectsForVersioning.iterator();
            while (iterator.hasNext()) {
                jpaEM.merge(iterator.next());
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();

    }

    @Override
    public void preUpdate() {
        // Status 3 marks the no-argument update callback.
        this.lifeCycleStatus = 3;
        // inPreUpdate stays true only while super.preUpdate() runs. Any call to
        // preUpdate(DescriptorEvent) made during that time returns at once without versioning
        // work.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {

        // The inherited useWrapper flag is set before the superclass handles the insert event.
        useWrapper = true;
        super.postInsert(event);

    }

    @Override
    public void postMerge(DescriptorEvent event) {

       // Status 6 marks a merge.
       this.lifeCycleStatus = 6;

       super.postMerge(event);

      // After the superclass merge, the cached version is added back to this copy's versions
      // collection if it is missing. The contains check stops it from being added twice.
      if(this.biVersion != null && getVersions() != null
                && !getVersions().contains(this.biVersion)) {
           getVersions().add(this.biVersion);
       }

        //get the ref from the original object
      FlowIdentifierAssignmentToServiceDAO originalObject =
             (FlowIdentifierAssignmentToServiceDAO) event.getOriginalObject();
        //merge the original object's dirty fields into this object.
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {

        // Status 4 marks the event-based persist. This callback does no work beyond the superclass
        // call.
        this.lifeCycleStatus = 4;

        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        // Status 5 is recorded even when the method returns early below.
        this.lifeCycleStatus = 5;

        // The method skips everything, including the superclass call, when it runs inside
        // preUpdate() or when the entity is deleted.
        if(this.inPreUpdate || this.isDeleted()){
            return;
        }

    	// If the unit of work holds a recalculateChangeSet property with any non-null value, the
    	// method returns without versioning and without calling the superclass.
    	UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        
         if(flag != null) {
            return;
        }
        
        // Versioning work happens only when all three queues are null. If any queue was set
        // beforehand, only the superclass callback runs and those queued objects are not flushed
        // here.
        if (this.deletedObjectsForVersioning == null && this.updatedObjectsForVersioning == null
                && this.createdObjectsForVersioning == null) {
            // Versions marked as removed only get the plain preUpdate
            if(this.versionRemoved){
                // A removed-version mark is used up once: the flag is cleared and only the plain
                // superclass update runs.
                this.versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            this.updateVersion = true;
            // A clean entity returns with updateVersion cleared, without calling the superclass or
            // preStoreVersioned.
            if(!this.isDirty()){
                this.updateVersion = false;
                return;
            }

            // A read-only entity is logged but still goes through the update. updateVersion is
            // cleared before the remaining steps run.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            // preStoreVersioned runs after the superclass update. Any queues it fills are drained
            // in this order: removals first, then merges, then persists. Each queue is nulled
            // after it is drained.
            BusinessInteractionUtils.preStoreVersioned(this);

            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

            if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
                Iterator iterator = this.deletedObjectsForVersioning.iterator();
                while (iterator.hasNext()) {
                    jpaEM.remove(iterator.next());
                }
                this.deletedObjectsForVersioning = null;
            }

            if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
                Iterator iterator = this.updatedObjectsForVersioning.iterator();
                while (iterator.hasNext()) {
                    jpaEM.merge(iterator.next());
                }
                this.updatedObjectsForVersioning = null;
            }

            if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
                Iterator iterator = this.createdObjectsForVersioning.iterator();
                while (iterator.hasNext()) {
                    jpaEM.persist(iterator.next());
                }
                this.createdObjectsForVersioning = null;
            }
            // updateVersion is only true for the length of this versioning pass.
            this.updateVersion = false;
        } else {
            super.preUpdate(event);
        }
    }

    /**
     * Default Getter
     *
     * @return stateExpiry
     */
    @Override
    public Date getStateExpiry() {
        // Every getter in this group follows the same pattern: it returns the version's value when
        // hasVersion reports one, and otherwise the entity's own field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

    /**
     * Default Setter
     *
     * @param stateExpiry
     */
    @Override
    public void setStateExpiry(Date stateExpiry) {
        // The entity field is always written first. The version copy is written only when a
        // version exists.
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setStateExpiry(stateExpiry);
        }
        // The name is recorded only when recording is enabled and a business interaction is
        // active. copyToVersionedObject turns recording off on its target so that copying does not
        // mark fields dirty.
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("stateExpiry");
        }
    }

    /**
     * Default Getter
     *
     * @return startDate
     */
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    /**
     * Default Getter
     *
     * @return endDate
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    /**
     * Default Getter
     *
     * @return adminState
     */
    @Override
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getAdminState();
        }
        return super.getAdminState();
    }

    /**
     * Default Setter
     *
     * @param adminState
     */
    @Override
    public void setAdminState(AssignmentState adminState) {
        // Writes both copies like the other setters, and records adminState under the same
        // conditions.
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }
    }

    /**
     * Default Getter
     *
     * @return objectState
     */
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    /**
     * Default Setter
     *
     * @param objectState
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        // The new state is also what preRemove checks against ACTIVE when it decides whether to
        // disassociate.
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);

        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }
    }

    /**
     * Default Getter
     *
     * @return activity
     */
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        }
        return super.getActivity();
    }

    /**
     * Default Setter
     *
     * @param activity
     */
    @Override
    public void setActivity(Activity activity) {
        // Writes both copies and records activity under the same conditions as the other setters.
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }

    /**
     * Default Getter
     *
     * @return master
     */
    @Override
    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getMaster();
        }
        return super.getMaster();
    }

    /**
     * Default Setter
     *
     * @param master
     */
    @Override
    public void setMaster(boolean master) {
        // Writes both copies and records master under the same conditions as the other setters.
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setMaster(master);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("master");
        }
    }

    /**
     * Default Getter
     *
     * @return createdDate
     */
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    /**
     * Default Getter
     *
     * @return createdUser
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    /**
     * Default Setter
     *
     * @param createdUser
     */
    @Override
    public void setCreatedUser(String createdUser) {
        // Writes both copies and records createdUser under the same conditions as the other
        // setters.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }

    /**
     * @return returns the current biVersion
     */
    @Override
    public FlowIdentifierAssignmentToServiceVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, with no lookup or check. The result may be null or
        // belong to another business interaction.
        return this.biVersion;
    }

    /**
     * Returns the version for the current BI, optionally including a deleted one.
     *
     * @return
     */
    @Override
    public FlowIdentifierAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {

    	if (returnDeleted) {
        	// When deleted versions are requested and the cache holds a deleted one, that cached
        	// version is returned directly.
        	if (this.biVersion != null && isDeleted(this.biVersion)) {
                return this.biVersion;
            }
        }

        // Without returnDeleted, the lookup skips deleted versions. With it, the lookup accepts
        // them.
        if (!returnDeleted) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

     /**
     * Returns the non-deleted version for the current BI, caching it.
     *
     * @return
     */
    @Override
    public FlowIdentifierAssignmentToServiceVersionDAO getVersionObject() {

        // verify if the BI exists.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // The business interaction comes from the current user environment. A missing environment
        // or interaction yields null and leaves the cache unchanged.
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            // if no BI no version object
            return null;
        }

        // The cache is reused only if it is not deleted, belongs to the same business interaction
        // oid, and has an entity id above zero. Otherwise it is cleared and a full search follows.
        if (this.biVersion != null) {
        	if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                // reuse the cached version if it belongs to the current BI.
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                   return this.biVersion;
                } else {
                    //reset to null
                    this.biVersion = null;
                }
            }
        }

        Collection<FlowIdentifierAssignmentToServiceVersion> theVersions = this.getVersions();

        // When Utils.isEmpty reports the versions empty, the method returns null and the cache
        // stays cleared.
        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }

        // The first non-deleted version that matches wins. A version matches if its business
        // interaction has the same oid. If it has no business interaction, it matches when its
        // valid-for start equals the current interaction's valid-for end; for example, an
        // interaction ending at date D matches an unlinked version starting at D.
        for (FlowIdentifierAssignmentToServiceVersion version : theVersions) {
        	if (isDeleted(version)) {
        	    continue;
            }
            // Check the valid for date or the pendingBI and current BI are the same.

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
                // The match is cached, so the next call can return it through the reuse check
                // above.
                this.biVersion = (FlowIdentifierAssignmentToServiceVersionDAO) version;
                return this.biVersion;
            }
        }
        return null;
    }

    /**
     * Returns the first version matching the current BI, including deleted versions.
     *
     * @param returnDeleted whether deleted versions are requested
     * @return
     */
    private FlowIdentifierAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

        // verify if the BI exists.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            // if no BI no version object
            return null;
        }

        // The cache check is the same as in getVersionObject, so a deleted cached version is
        // cleared here rather than returned.
        if (this.biVersion != null) {
        	if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                // reuse the cached version if it belongs to the current BI.
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                   return this.biVersion;
                } else {
                    //reset to null
                    this.biVersion = null;
                }
            }
        }

        Collection<FlowIdentifierAssignmentToServiceVersion> theVersions = this.getVersions();

        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }

        // Unlike getVersionObject, this loop does not skip deleted versions. A deleted match can
        // be returned and cached, and the next getVersionObject call will then clear it.
        for (FlowIdentifierAssignmentToServiceVersion version : theVersions) {
            // Check the valid for date or the pendingBI and current BI are the same.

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
                // The returned version becomes the cache whether or not it is deleted.
                this.biVersion = (FlowIdentifierAssignmentToServiceVersionDAO) version;
                return this.biVersion;
            }
        }
        return null;
    }

     /**
     * Returns the non-deleted version for the current BI without using or updating the cache.
     *
     * @return
     */
    @Override
    public FlowIdentifierAssignmentToServiceVersionDAO getNonTransientVersionObject() {


        // verify if the BI exists.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            // if no BI no version object
            return null;
        }

        // Uses the same matching rules as getVersionObject but never reads or writes biVersion, so
        // calling it leaves the cache untouched.
        Collection<FlowIdentifierAssignmentToServiceVersion> theVersions = this.getVersions();

        if (Utils.isEmpty(this.getVersions())) {
            return null;
        }

        for (FlowIdentifierAssignmentToServiceVersion version : theVersions) {

        	if (isDeleted(version)) {
        	    continue;
            }

            // Check the valid for date or the pendingBI and current BI are the same.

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
                // The match is returned without caching.
                return (FlowIdentifierAssignmentToServiceVersionDAO) version;
            }
        }
        return null;
    }

    /**
     * caller method to set the version object.
     */
    @Override
    public void setVersionObject(FlowIdentifierAssignmentToServiceVersion version) {
        // The argument replaces the cache without any check. A null clears it, and a version of
        // another class throws ClassCastException.
        this.biVersion = (FlowIdentifierAssignmentToServiceVersionDAO) version;
    }

    /**
     * Copies this object's state into the given version object.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Preset the versioning for the copy.
        setIgnoreVersion(true);
        // Both suppression flags are set for the copy and reset on each exit path.
        versionObject.setIgnoreLifeCycleManaged(true);

         // A new version receives a full copy. An existing one is copied through the two-argument
         // overload with true.
         if (isNew(versionObject)) {
            copyTo((FlowIdentifierAssignmentToServiceBaseDAO) versionObject);
        } else {
            copyTo((FlowIdentifierAssignmentToServiceBaseDAO) versionObject, true);
            // When the entity is clean, nothing more is done after the copy and the flags are
            // restored before returning.
            if (!isDirty()) {
                //nothing changed
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

             Set<String> dirtySet = null;
             HashMap <String,String> dirtyMap = new HashMap<String,String>();
             // The dirty names include those recorded by the setters, through the
             // getDirtyAttributeNames override.
             dirtySet = getDirtyAttributeNames(this);

             for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
             }

        }

        versionObject.setIgnoreLifeCycleManaged(false);
        // Turn off versioning for the copy.
        setIgnoreVersion(false);
    }

     @Override
    public void copyToVersionedObject(Versioned versioned) {

        ((FlowIdentifierAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false);
        
        // Versioning is suppressed on both objects during the copy and re-enabled on both
        // afterwards.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((FlowIdentifierAssignmentToServiceBaseDAO) versioned);

        ((FlowIdentifierAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);

        // Turn off versioning for the copy.
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * @return the ignoreVersion
     */
    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    /**
     * @param ignoreVersion the ignoreVersion to set
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        // While this flag is true, preRemove and both copy methods are inside a section where
        // versioning is switched off.
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * @return the createdObjectsForVersioning
     */
    public Collection getCreatedObjectsForVersioning() {
        // A queue of objects to persist. It is drained and nulled by prePersist and by the
        // versioning branch of preUpdate(DescriptorEvent).
        return this.createdObjectsForVersioning;
    }

    /**
     * @param createdObjectsForVersioning the createdObjectsForVersioning to set
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        // Setting any of the three queues to a non-null value makes preUpdate(DescriptorEvent)
        // skip its versioning branch.
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    /**
     * @return the updatedObjectsForVersioning
     */
    public Collection getUpdatedObjectsForVersioning() {
        // A queue of objects to merge. It is drained and nulled by the same callbacks as the
        // created queue.
        return this.updatedObjectsForVersioning;
    }

    /**
     * @param updatedObjectsForVersioning the updatedObjectsForVersioning to set
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    /**
     * @return the deletedObjectsForVersioning
     */
    public Collection getDeletedObjectsForVersioning() {
        // A queue of objects to remove. Only preUpdate(DescriptorEvent) drains it.
        return this.deletedObjectsForVersioning;
    }

    /**
     * @param deletedObjectsForVersioning the deletedObjectsForVersioning to set
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * @return the versionRemoved
     */
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }
    /**
     * @param versionRemoved
     */
    public void setVersionRemoved(boolean versionRemoved) {
        // preUpdate(DescriptorEvent) reads this mark once and clears it.
        this.versionRemoved = versionRemoved;
    }

    public int getCurrentLifeCycleStatus(){
        // Returns the code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3
        // preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert leaves the
        // value unchanged.
        return this.lifeCycleStatus;
    }

    /**
     * Invoked immediately before the object is updated.
     *
     * @param event
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

     /**
     * @param isForTransfer the isForTransfer to set
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        // This flag is only stored and returned in this class.
        this.isForTransfer = isForTransfer;
    }

     /**
     * @return the isForTransfer
     */
    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * @param updateDirtyFields
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // The Boolean argument is unboxed into a boolean field, so passing null throws
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        
        // This assignment comes after super.aboutToInsert, so it overrides any entityClass value
        // the superclass set during the same call.
        entityClass = "FlowIdentifierAssignmentToServiceDAO";
    }
}
