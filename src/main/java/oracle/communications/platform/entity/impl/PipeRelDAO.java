/*
 * Models a persisted link between a parent pipe and a child pipe, with each attribute overlaid by
 * a version object tied to the current business interaction. Getters read from the cached version
 * in biVersion when BusinessInteractionUtils.hasVersion(this) holds and from the base fields
 * otherwise. Setters write both and, inside a business interaction, record the attribute name in
 * dirtyFields, which getDirtyAttributeNames merges into the base dirty set. Persistence callbacks
 * record a numeric status and flush the pending created, updated and deleted versioning
 * collections through the JPA entity manager. Version lookup matches versions by business
 * interaction oid, or by start date, and caches the match in biVersion.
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
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeRelVersion;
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
 * Stored in the PipeRel table under the discriminator "PipeRelDAO", with InventoryCustomizer
 * applied to its descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeRel")
@Table(name = "PipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeRelDAO")
public class PipeRelDAO extends PipeRelBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction. getVersionObject drops it when it is
     * deleted, belongs to another interaction or has an entity id of zero or less.
     */
    protected transient PipeRelVersionDAO biVersion = null;
    /**
     * Returned by isIgnoreVersion. It is raised around work that must see the base fields, such as
     * preRemove's disassociation and the two copy methods.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set to true while prePersist or preUpdate(event) store versioned data, and cleared again
     * when preUpdate(event) finds nothing to store or finishes.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-arg preUpdate runs, so a nested preUpdate(event) triggered from it
     * does nothing.
     */
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending objects for the version store. Created ones are persisted, updated ones merged and
     * deleted ones removed in the persist and update callbacks, and each collection is set back to
     * null once flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through this class's setters while a business interaction was
     * active, added to the base dirty set.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<>();
    /**
     * Turned off by copyToVersionedObject so that copying values into a master does not mark its
     * attributes dirty.
     */
    protected transient boolean updateDirtyFields = true;

    public PipeRelDAO() {

        UserEnvironment env = null;
        // A new relationship starts hidden from business interaction item views.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Builds a fresh instance through the no-arg constructor and lets copyTo fill it from this
     * one.
     */
    @Override
    public Object clone() {
        PipeRelDAO obj = new PipeRelDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Adds the names recorded by the setters here to the set returned by the base, then returns
     * that same set.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Clears the status code and the recorded names, so that names recorded before a reload are
     * not reported for the freshly loaded state.
     */
    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {

        // A read-only relationship is still removed; the attempt is only logged.
        this.lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is raised around the state check and the disassociation. Only a
        // relationship that is not ACTIVE is detached from its business interaction.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Prepares versioned data before flushing. The created objects are persisted before the
        // updated ones are merged, and each collection is nulled so a later callback does not
        // store it again. Deleted objects are not handled in this path.
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        if ((this.createdObjectsForVersioning != null) && !this.createdObjectsForVersioning.isEmpty()) {

            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }

        if ((this.updatedObjectsForVersioning != null) && !this.updatedObjectsForVersioning.isEmpty()) {

            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag is set for the duration of the base call so that preUpdate(event), if it fires
        // inside it, returns at once.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent dd) {

        // Sets the wrapper flag before the base handles the insert event.
        this.useWrapper = true;
        super.postInsert(dd);
    }

    @Override
    public void postMerge(DescriptorEvent dd) {

        this.lifeCycleStatus = 6;
        super.postMerge(dd);

        // keep the current BI version in the versions collection
        if ((this.biVersion != null) && (getVersions() != null) && !getVersions().contains(this.biVersion)) {

            // Merging can leave the versions collection without the cached version, so it is put
            // back to keep getVersions and biVersion consistent.
            getVersions().add(this.biVersion);
        }

        // The event's original object is the instance merged from. Its recorded names are carried
        // over so the merged copy still reports them as dirty.
        PipeRelDAO originalObject = (PipeRelDAO) dd.getOriginalObject();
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
        // Does nothing while the no-arg preUpdate is running or once the relationship is deleted.
        if (!this.inPreUpdate && !isDeleted()) {

            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            Object flag = uow.getProperties().get("recalculateChangeSet");

            // When the unit of work carries a "recalculateChangeSet" property, this call returns
            // without running the base handler.
            if (flag != null) {
                return;
            }

            // The version-storing path runs only when no versioning collection is pending on
            // entry. If any is pending, the else branch runs just the base handler.
            if ((this.deletedObjectsForVersioning == null) && (this.updatedObjectsForVersioning == null)
                    && (this.createdObjectsForVersioning == null)) {

                // One-shot flag: a removed version lets exactly one update go through the base
                // handler without versioning, and the flag is then reset.
                if (this.versionRemoved) {

                    this.versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }

                this.updateVersion = true;
                // With no changes there is nothing to version, so the flag is cleared and the base
                // handler is skipped.
                if (!isDirty()) {
                    this.updateVersion = false;
                    return;
                }

                // A read-only relationship stops version updating and logs the attempt, but the
                // base handler and the flushes below still run.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    this.updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }

                super.preUpdate(event);


                BusinessInteractionUtils.preStoreVersioned(this);

                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

                // All three collections were null on entry, so anything flushed here was filled
                // during this call. Deletes run first, then merges, then persists, and each
                // collection is nulled once done.
                if ((this.deletedObjectsForVersioning != null) && !this.deletedObjectsForVersioning.isEmpty()) {

                    for (Object o : this.deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }

                    this.deletedObjectsForVersioning = null;
                }

                if ((this.updatedObjectsForVersioning != null) && !this.updatedObjectsForVersioning.isEmpty()) {

                    for (Object o : this.updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }

                    this.updatedObjectsForVersioning = null;
                }

                if ((this.createdObjectsForVersioning != null) && !this.createdObjectsForVersioning.isEmpty()) {

                    for (Object o : this.createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }

                    this.createdObjectsForVersioning = null;
                }


                this.updateVersion = false;
            } else {

                super.preUpdate(event);
            }
        }
    }

    /**
     * Reads from the business interaction's version when one exists. The other attribute getters
     * below follow the same rule.
     */
    @Override
    public int getChildPipes_order() {

        int childPipesOrder;

        if (BusinessInteractionUtils.hasVersion(this)) {
            childPipesOrder = this.biVersion.getChildPipes_order();
            return childPipesOrder;
        }
        return super.getChildPipes_order();
    }

    @Override
    public void setChildPipes_order(int childPipes_order) {

        // Writes the base field and any current version. The name is recorded only while dirty
        // tracking is on and a business interaction is active. The other setters below follow the
        // same pattern.
        super.setChildPipes_order(childPipes_order);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setChildPipes_order(childPipes_order);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("childPipes_order");
        }
    }

    @Override
    public Date getStartDate() {

        Date startDate;

        if (BusinessInteractionUtils.hasVersion(this)) {
            startDate = this.biVersion.getStartDate();
            return startDate;
        }
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {

        Date endDate;

        if (BusinessInteractionUtils.hasVersion(this)) {
            endDate = this.biVersion.getEndDate();
            return endDate;
        }
        return super.getEndDate();
    }

    @Override
    public Date getLastModifiedDate() {

        Date lastModifiedDate;

        if (BusinessInteractionUtils.hasVersion(this)) {
            lastModifiedDate = this.biVersion.getLastModifiedDate();
            return lastModifiedDate;
        }
        return super.getLastModifiedDate();
    }

    @Override
    public String getLastModifiedUser() {

        String lastModifiedUser;

        if (BusinessInteractionUtils.hasVersion(this)) {
            lastModifiedUser = this.biVersion.getLastModifiedUser();
            return lastModifiedUser;
        }
        return super.getLastModifiedUser();
    }

    @Override
    public Date getCreatedDate() {

        Date createdDate;

        if (BusinessInteractionUtils.hasVersion(this)) {
            createdDate = this.biVersion.getCreatedDate();
            return createdDate;
        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser() {

        String createdUser;

        if (BusinessInteractionUtils.hasVersion(this)) {
            createdUser = this.biVersion.getCreatedUser();
            return createdUser;
        }
        return super.getCreatedUser();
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
    public String getPartition() {

        String partition;

        if (BusinessInteractionUtils.hasVersion(this)) {
            partition = this.biVersion.getPartition();
            return partition;
        }
        return super.getPartition();
    }

    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPartition(partition);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("partition");
        }
    }

    @Override
    public String getOwner() {

        String owner;

        if (BusinessInteractionUtils.hasVersion(this)) {
            owner = this.biVersion.getOwner();
            return owner;
        }
        return super.getOwner();
    }

    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setOwner(owner);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("owner");
        }
    }

    @Override
    public String getPermissions() {

        String permissions;

        if (BusinessInteractionUtils.hasVersion(this)) {
            permissions = this.biVersion.getPermissions();
            return permissions;
        }
        return super.getPermissions();
    }

    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPermissions(permissions);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("permissions");
        }
    }

    /**
     * Unlike the other attributes, admin state is always read from the base field, even when a
     * version exists; the setter still writes both.
     */
    @Override
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    @Override
    public void setAdminState(InventoryState adminState) {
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

        ObjectState objectState;

        if (BusinessInteractionUtils.hasVersion(this)) {
            objectState = this.biVersion.getObjectState();
            return objectState;
        }
        return super.getObjectState();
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

        Activity activity;

        if (BusinessInteractionUtils.hasVersion(this)) {
            activity = this.biVersion.getActivity();
            return activity;
        }
        return super.getActivity();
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
    public Pipe getParentPipe() {

        Pipe parentPipe;

        if (BusinessInteractionUtils.hasVersion(this)) {
            parentPipe = this.biVersion.getParentPipe();
            return parentPipe;
        }
        return super.getParentPipe();
    }

    @Override
    public void setParentPipe(Pipe parentPipe) {
        super.setParentPipe(parentPipe);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setParentPipe(parentPipe);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("parentPipe");
        }
    }

    @Override
    public Pipe getChildPipe() {

        // A relationship with no stored child always yields null, without a query.
        Pipe superChildPipe = super.getChildPipe();
        if (superChildPipe == null) {
            return null;
        }

        // For a new or transient relationship, a new child, or a child pipe already marked dirty,
        // the stored reference is returned as is and no query runs.
        boolean forTransfer = (this.isNew() || this.isTransient()
                || superChildPipe.isNew() || isDirty(this, "childPipe"));
        if (forTransfer) {
            return superChildPipe;
        } else {
            Finder f = null;
            try {
                f = new FinderBean();
                List<String> params = new ArrayList<>(4);
                List<Object> values = new ArrayList<>(4);
                f.setResultClass(Pipe.class);

                // Looks up pipes whose parent's entity id equals this relationship's entity id and
                // whose state is ACTIVE, INACTIVE or QUEUED. The ordering is by entity id,
                // descending, so the first match has the highest id.
                String filter = "o.parentPipe.entityId = :masterEntityIdParam AND ";
                params.add("masterEntityIdParam");
                values.add(getEntityId());

                BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();

                filter = filter + "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
                params.add("activeParam");
                values.add(ObjectState.ACTIVE);
                params.add("inactiveParam");
                values.add(ObjectState.INACTIVE);
                params.add("queuedParam");
                values.add(ObjectState.QUEUED);
                f.setJPQLFilter(filter);

                f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));

                f.addDescendingOrdering(new String[]{"entityId"});
                Collection<Pipe> objects = f.findMatches();

                Pipe target = null;
                if (objects.size() > 0) {
                    target = objects.iterator().next();
                }

                if (target == null) {
                    return null;
                }
                // Outside a business interaction, the base state is read with ignoreVersion
                // raised. A DELETED or PLANNED target does not return here and goes on to the oid
                // check below.
                if ((bi == null) && Versioned.class.isAssignableFrom(target.getClass())) {
                    target.setIgnoreVersion(true);
                    ObjectState objState = target.getObjectState();
                    target.setIgnoreVersion(false);
                    if (!ObjectState.DELETED.equals(objState)
                            && !ObjectState.PLANNED.equals(objState)) {

                        return target;
                    }
                } else {
                    if ((bi != null) && Versioned.class.isAssignableFrom(target.getClass())) {
                        // Inside a business interaction, a target whose version is QUEUED, PLANNED
                        // or DELETED with a DELETE activity counts as no child. A target without a
                        // version is checked on its base state, as above.
                        if (BusinessInteractionUtils.hasVersion(target)) {
                            Versioned theMaster = target;
                            Version theVersion = theMaster.getVersionObject();
                            ObjectState objState = ((LifeCycleManaged) theVersion).getObjectState();
                            if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState))
                                    && Activity.DELETE.equals(((LifeCycleManaged) theVersion).getActivity())) {
                                return null;
                            }
                        } else {
                            target.setIgnoreVersion(true);
                            ObjectState objState = target.getObjectState();
                            target.setIgnoreVersion(false);
                            if (!ObjectState.DELETED.equals(objState)
                                    && !ObjectState.PLANNED.equals(objState)) {

                                return target;
                            }
                        }

                        // When this relationship has a version and its stored child is itself a
                        // Version, the child's master version is returned instead of the query
                        // result.
                        if (BusinessInteractionUtils.hasVersion(this)) {
                            if (superChildPipe == null) {
                                return null;
                            } else if (Version.class.isAssignableFrom(superChildPipe.getClass())) {
                                return (Pipe) ((Version) superChildPipe).getMasterVersion();
                            }
                        }
                    }
                }

                // If the query found the same oid as the stored child, the stored instance is
                // returned, so callers keep the object they already hold.
                if ((superChildPipe != null) && target.getOid().equals(superChildPipe.getOid())) {
                    return superChildPipe;
                }

                return target;
            } finally {
                // The finder is closed on every path, including the early returns.
                if (f != null) {
                    f.close();
                }
            }
        }
    }

    @Override
    public void setChildPipe(Pipe childPipex) {

        // The argument must be a PipeBaseDAO, or the cast throws ClassCastException. Setting the
        // same instance again (identity check) is a no-op.
        PipeBaseDAO childPipe = (PipeBaseDAO) childPipex;
        getChildPipe();
        Pipe existingObj = super.getChildPipe();
        if (childPipe == existingObj) {
            return;
        }

        // Clears the stored child before the old child is unlinked. The old child's parent is
        // cleared only when there is no business interaction and it is neither QUEUED nor PLANNED,
        // or when there is an interaction and it is QUEUED with a version object.
        super.setChildPipeOnly(null);
        BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
        if (existingObj != null && !existingObj.isDeleted()) {
            if ((bi == null && existingObj.getObjectState() != ObjectState.QUEUED && existingObj.getObjectState() != ObjectState.PLANNED)
                    || (bi != null && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null)) {
                ((PipeBaseDAO) existingObj).setParentPipeOnly(null);
            }
        }

        // A transient new child is persisted first when this relationship is persistent and a
        // transaction is active.
        if (isTransactionActive() && (childPipe != null) && (!childPipe.isDeleted()) && this.isPersistent()
                && childPipe.isTransient()) {

            getPersistenceManager().persist(childPipe);
        }

        // Links both directions: the stored child, then the child's parent pointing back at this
        // relationship. Neither direction is set for a deleted child.
        super.setChildPipeOnly(childPipe);
        if (childPipe != null && !childPipe.isDeleted()) {
            childPipe.setParentPipe(this);
        }
    }

    @Override
    public PipeRelVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }

    /**
     * With returnDeleted, a cached version that is deleted is returned directly; otherwise the
     * lookup goes through the variant that also accepts deleted versions.
     */
    @Override
    public PipeRelVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && (this.biVersion != null) && isDeleted(this.biVersion)) {
            return this.biVersion;
        }
        if (returnDeleted) {
            return getVersionObjectWithDeleted(returnDeleted);
        } else {
            return getVersionObject();
        }
    }

    @Override
    public PipeRelVersionDAO getVersionObject() {

        // With no business interaction in the user environment, no version applies and null is
        // returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // The cached version is reused only when it is not deleted, belongs to the same
        // interaction by oid and has an entity id above zero. In every other case it is dropped
        // and the versions are scanned again.
        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if ((previousBI == null) || !previousBI.getOid().equals(bi.getOid()) || (this.biVersion.getEntityId() <= 0L)) {
                    this.biVersion = null;
                } else {
                    return this.biVersion;
                }
            }
        }

        Collection<PipeRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {

            // Deleted versions are skipped. A version matches when its interaction has the current
            // oid or, if it has none, when its validFor start equals the interaction's validFor
            // end. For example, an interaction ending at time T matches an unlinked version
            // starting at T. The first match is cached and returned.
            for (PipeRelVersion version : theVersions) {

                if (this.isDeleted(version)) {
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
                    //check the time period;
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {

                        found = true;
                    }
                }
                if (found) {

                    this.biVersion = (PipeRelVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getVersionObject, except that the scan does not skip deleted versions; a
     * deleted cached version is still dropped first.
     */
    private PipeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if ((previousBI == null) || !previousBI.getOid().equals(bi.getOid()) || (this.biVersion.getEntityId() <= 0L)) {
                    this.biVersion = null;
                } else {
                    return this.biVersion;
                }
            }
        }

        Collection<PipeRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {

            for (PipeRelVersion version : theVersions) {


                LifeCycleManaged lcm = (LifeCycleManaged) version;

                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    //check the time period;
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {

                        found = true;
                    }
                }
                if (found) {

                    this.biVersion = (PipeRelVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    @Override
    public PipeRelVersionDAO getNonTransientVersionObject() {

        // Uses the same matching as getVersionObject, but neither reads nor updates the cached
        // biVersion.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }
        Collection<PipeRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {

            for (PipeRelVersion version : theVersions) {

                if (this.isDeleted(version)) {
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
                    //check the time period;
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {

                        found = true;
                    }
                }
                if (found) {
                    return (PipeRelVersionDAO) version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(PipeRelVersion version) {
        // Replaces the cache directly; the argument must be a PipeRelVersionDAO or the cast
        // throws.
        this.biVersion = (PipeRelVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both ignore flags are raised during the copy and lowered afterwards in reverse order. A
        // new version gets a full copyTo, while an existing one uses the copyTo overload with the
        // extra true flag.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            copyTo((PipeRelBaseDAO) versionObject);
        } else {
            copyTo((PipeRelBaseDAO) versionObject, true);
        }

        // The parent pipe is copied to a new version every time, but to an existing version only
        // when "parentPipe" is among this relationship's dirty attribute names.
        if (isNew(versionObject)) {
            ((PipeRelBaseDAO) versionObject).setParentPipe(getParentPipe());
        } else if (isDirty()) {
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            if (dirtyMap.get("parentPipe") != null) {
                ((PipeRelBaseDAO) versionObject).setParentPipe(getParentPipe());
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PipeRelDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((PipeRelBaseDAO) versioned);
        // A non-null parent pipe is passed through connect() before being set on the target.
        if (getParentPipe() != null) {
            Pipe dupParentPipe_deprecated = ((Pipe) getParentPipe().connect());
            ((PipeRelBaseDAO) versioned).setParentPipe(dupParentPipe_deprecated);
        } else {
            ((PipeRelBaseDAO) versioned).setParentPipe(getParentPipe());
        }
        ((PipeRelDAO) versioned).setUpdateDirtyFields(true);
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
     * The pending versioning collections are read here and flushed by the persist and update
     * callbacks.
     */
    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createObjects) {
        this.createdObjectsForVersioning = createObjects;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjects) {
        this.updatedObjectsForVersioning = updatedObjects;
    }

    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjects) {
        this.deletedObjectsForVersioning = deletedObjects;
    }

    /**
     * Once set, this flag is consumed by the next preUpdate(event) that reaches the
     * version-storing path.
     */
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the status code set by the last callback; the codes are listed on the field.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent descriptorEvent) {

        super.aboutToUpdate(descriptorEvent);
    }

    public void setIsForTransfer(Boolean forTransfer) {
        this.isForTransfer = forTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * The Boolean argument is unboxed, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent en) {
        super.aboutToInsert(en);
        // Sets the entity class name after the base insert handling has run.
        this.entityClass = "PipeRelDAO";
    }
}
