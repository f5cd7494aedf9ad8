/*
 * Persists a pipe termination point whose attributes can also live in a version object tied to the
 * current business interaction. Each overridden getter reads from the cached version in biVersion
 * when BusinessInteractionUtils.hasVersion(this) is true, and reads the inherited field otherwise.
 * Most overridden setters write the inherited field, copy the value to biVersion when a version
 * exists, and add the field name to dirtyFields while a business interaction is active. The JPA
 * and EclipseLink lifecycle callbacks record which callback ran in lifeCycleStatus. They also
 * flush the queued created, updated and deleted versioning objects through the JPA entity manager
 * and then clear those queues. getVersionObject finds and caches the version whose business
 * interaction matches the user's current one.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeTerminationPointVersion;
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
 * EclipseLink builds working copies of this entity by instantiating a new object instead of
 * calling clone, so the transient fields below are not mapped and start from their declared
 * initial values on each copy.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeTerminationPoint")
@Table(name = "PipeTerminationPoint")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeTerminationPointDAO")
public class PipeTerminationPointDAO extends PipeTerminationPointBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version object for the current business interaction, filled by the getVersionObject
     * lookups or by setVersionObject; the overridden accessors read and write through it when
     * hasVersion(this) holds.
     */
    protected transient PipeTerminationPointVersionDAO biVersion = null;
    /**
     * Raised while preRemove disassociates the object and while either copy method runs, then
     * lowered again.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Raised by prePersist and during the versioning path of preUpdate(DescriptorEvent), and
     * lowered again on each exit of that path.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate is inside super.preUpdate(); while it is true,
     * preUpdate(DescriptorEvent) does no work at all.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set and no versioning queue is pending, the next preUpdate(DescriptorEvent) clears it
     * and only runs the base update callback, skipping the versioning work.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * The three queues below hold objects that the callbacks persist, merge or remove through the
     * entity manager. A queue is set back to null once drained, and preUpdate(DescriptorEvent)
     * only takes its full versioning path when all three are null.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Stored and returned by setIsForTransfer and isForTransfer.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters while a business interaction was active.
     * postLoad clears it, postMerge adds the names recorded on the event's original object, and
     * getDirtyAttributeNames reports it together with the inherited dirty set.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters stop recording names in dirtyFields; copyToVersionedObject lowers it
     * on the target for the duration of its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start with HIDE visibility; clone also goes through this constructor, so a
     * clone begins as HIDE until copyTo overwrites it.
     */
    public PipeTerminationPointDAO() {
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
        return;
    }

    /**
     * Builds a fresh instance and fills it through copyTo instead of using Object.clone.
     */
    public Object clone() {
        PipeTerminationPointDAO obj = new PipeTerminationPointDAO();

        copyTo(obj);
        return obj;
    }

    /**
     * Adds dirtyFields to the set returned by the base call. For example, a base set {name} with
     * dirtyFields {owner, id} gives {name, owner, id}; names already present are not duplicated
     * because the result is a Set.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Clearing here means an object just read from the database reports no setter-recorded
        // changes.
        dirtyFields.clear();
        super.postLoad();

        return;
    }

    public void preRemove() {
        this.lifeCycleStatus = 1;
        // A read-only object only gets a log entry here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is raised only around the disassociation call, which runs only when the
        // object state is not ACTIVE; getObjectState may read that state from the version object.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();

        return;
    }

    /**
     * preStoreVersioned runs first, and the created and updated queues are drained after it, so
     * anything they hold at that point is persisted or merged in the same callback. The deleted
     * queue is not drained here; only preUpdate(DescriptorEvent) removes its contents.
     * updateVersion is left true on return.
     */
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        if (createdObjectsForVersioning != null &&
            !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            // Setting the queue to null rather than clearing it matters, because
            // preUpdate(DescriptorEvent) tests each queue for null before choosing its full
            // versioning path.
            createdObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null &&
            !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();

        return;
    }

    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag brackets the base call so that preUpdate(DescriptorEvent) does nothing while
        // the base call is running.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
        return;
    }

    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the base callback runs, so the base postInsert already sees it
        // as true.
        useWrapper = true;
        super.postInsert(event);
        return;
    }

    /**
     * Puts the cached version back into the versions collection if the merge left it out. It then
     * carries over the dirty field names recorded on the event's original object, so changes
     * tracked there are not lost on this copy.
     */
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        if (biVersion != null && getVersions() != null &&
            !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        PipeTerminationPointDAO originalObject =
            (PipeTerminationPointDAO) event.getOriginalObject();

        dirtyFields.addAll(originalObject.dirtyFields);

        return;
    }

    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;

        super.prePersist(event);

        return;
    }

    /**
     * Does nothing when called inside the no-argument preUpdate or when the object is deleted, and
     * in those cases even the base callback is skipped. Otherwise there are three paths. If any
     * versioning queue is non-null, it only delegates. If versionRemoved is set, it clears the
     * flag and only delegates. Otherwise, when the object is dirty, it delegates, runs
     * preStoreVersioned and drains the queues; an object that is not dirty returns without calling
     * the base callback.
     */
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        if (!inPreUpdate && !isDeleted()) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // A recalculateChangeSet property in the unit of work's properties makes the callback
            // return at once, without running the base callback.
            Object flag = uow.getProperties().get("recalculateChangeSet");

            // This check limits the preUpdate checks when getting a new
            // change set
            if (flag != null) {
                return;
            }
            if (deletedObjectsForVersioning == null &&
                updatedObjectsForVersioning == null &&
                createdObjectsForVersioning == null) {

                // Clean up versionRemoved which is no longer needed
                if (versionRemoved) {
                    versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }

                updateVersion = true;
                // updateVersion is raised first and then dropped again when there is nothing to
                // store.
                if (!this.isDirty()) {
                    updateVersion = false;
                    return;
                }

                // A read-only object is logged and has updateVersion lowered, but the update and
                // versioning steps below still run.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }

                super.preUpdate(event);

                BusinessInteractionUtils.preStoreVersioned(this);

                JpaEntityManager jpaEM =
                    JpaHelper.getEntityManager(this.getPersistenceManager());

                // Queues are drained in a fixed order: removals first, then merges, then persists,
                // and each queue is nulled once it has been processed. Example: with all three
                // queues null on entry and the object dirty, the path reaches this point and each
                // queue is handled only if preStoreVersioned has filled it.
                if (deletedObjectsForVersioning != null &&
                    !deletedObjectsForVersioning.isEmpty()) {
                    for (Object o : deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }
                    deletedObjectsForVersioning = null;
                }

                if (updatedObjectsForVersioning != null &&
                    !updatedObjectsForVersioning.isEmpty()) {
                    for (Object o : updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }
                    updatedObjectsForVersioning = null;
                }

                if (createdObjectsForVersioning != null &&
                    !createdObjectsForVersioning.isEmpty()) {
                    for (Object o : createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }
                    createdObjectsForVersioning = null;
                }

                updateVersion = false;
                return;
            } else {
                super.preUpdate(event);
                return;
            }
        }
    }

    /**
     * The getters that follow share one pattern: when hasVersion(this) is true they read from
     * biVersion, and otherwise they read the inherited field.
     */
    @Override
    public String getId() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getId();
        } else {
            return super.getId();
        }
    }

    /**
     * The setters that follow share one pattern: they always write the inherited field, mirror the
     * value to biVersion when a version exists, and record the attribute name when
     * updateDirtyFields is on and a business interaction is active.
     */
    @Override
    public void setId(String id) {
        super.setId(id);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setId(id);
        }
        // Both conditions are needed to record the name. Example: with updateDirtyFields false, as
        // during copyToVersionedObject, setId("x") changes the id but does not add "id" to
        // dirtyFields.
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("id");
        }
    }

    @Override
    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getName();
        } else {
            return super.getName();
        }
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setName(name);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("name");
        }
    }

    @Override
    public String getDescription() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getDescription();
        } else {
            return super.getDescription();
        }
    }

    @Override
    public void setDescription(String description) {
        super.setDescription(description);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setDescription(description);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("description");
        }
    }

    @Override
    public boolean getNoSpec() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNoSpec();
        } else {
            return super.getNoSpec();
        }
    }

    @Override
    public void setNoSpec(boolean noSpec) {
        super.setNoSpec(noSpec);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNoSpec(noSpec);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("noSpec");
        }
    }

    @Override
    public String getNativeEMSName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNativeEMSName();
        } else {
            return super.getNativeEMSName();
        }
    }

    @Override
    public void setNativeEMSName(String nativeEMSName) {
        super.setNativeEMSName(nativeEMSName);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNativeEMSName(nativeEMSName);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("nativeEMSName");
        }
    }

    /**
     * The getters for EMS state read the version's value into a local before returning it, but
     * otherwise follow the same rule as the other getters.
     */
    @Override
    public EMSServiceState getNativeEMSServiceState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            EMSServiceState nativeEMSServiceState =
                biVersion.getNativeEMSServiceState();
            return nativeEMSServiceState;
        } else {
            return super.getNativeEMSServiceState();
        }
    }

    @Override
    public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
        super.setNativeEMSServiceState(nativeEMSServiceState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNativeEMSServiceState(nativeEMSServiceState);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("nativeEMSServiceState");
        }
    }

    @Override
    public EMSServiceState getNativeEMSAdminServiceState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            EMSServiceState nativeEMSAdminServiceState =
                biVersion.getNativeEMSAdminServiceState();
            return nativeEMSAdminServiceState;
        } else {
            return super.getNativeEMSAdminServiceState();
        }
    }

    @Override
    public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
        super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("nativeEMSAdminServiceState");
        }
    }

    @Override
    public String getPhysicalLocation() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPhysicalLocation();
        } else {
            return super.getPhysicalLocation();
        }
    }

    @Override
    public void setPhysicalLocation(String physicalLocation) {
        super.setPhysicalLocation(physicalLocation);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPhysicalLocation(physicalLocation);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("physicalLocation");
        }
    }

    /**
     * Only getters are overridden for the modified, created, start and end values (createdUser
     * aside), so writes through the inherited setters for these are not mirrored to biVersion by
     * this class.
     */
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }

    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }

    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        } else {
            return super.getPartition();
        }
    }

    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("partition");
        }
    }

    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        } else {
            return super.getOwner();
        }
    }

    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("owner");
        }
    }

    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        } else {
            return super.getPermissions();
        }
    }

    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("permissions");
        }
    }

    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    /**
     * Unlike the other getters, this one always returns the inherited field, even though
     * setAdminState also writes the value to biVersion.
     */
    @Override
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields &&
            UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    /**
     * Returns the cached version as it stands, without checking it against the current business
     * interaction; the result may be null.
     */
    public PipeTerminationPointVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * With returnDeleted true, a cached version marked deleted is returned as it is, and otherwise
     * the lookup that also accepts deleted versions runs. With returnDeleted false, the normal
     * lookup runs and skips deleted versions.
     */
    public PipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        if (!returnDeleted) {
            return this.getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * Returns null when there is no user environment or no current business interaction, and
     * leaves the cache untouched in that case. A cached version is reused only when it is not
     * deleted, its business interaction has the same oid as the current one, and its entity id is
     * positive; otherwise the cache is dropped. The method then scans the versions collection and
     * caches the first match it finds.
     */
    public PipeTerminationPointVersionDAO getVersionObject() {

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
                biVersion = null;
            } else {
                BusinessInteraction previousBI =
                    (BusinessInteraction) biVersion.getBusinessInteraction();

                if ((previousBI != null) &&
                    previousBI.getOid().equals(bi.getOid()) &&
                    biVersion.getEntityId() > 0) {
                    return biVersion;
                }
                biVersion = null;
            }
        }

        // A version matches when its business interaction has the current oid. A version with no
        // business interaction matches when its validFor start date equals the current business
        // interaction's validFor end date. Example: a cached version for interaction A while B is
        // current is dropped here, and the version carrying B is found and cached. If nothing
        // matches, null is returned and biVersion stays null.
        boolean found;
        Collection<PipeTerminationPointVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (PipeTerminationPointVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    biVersion =
                            (PipeTerminationPointVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Follows the same steps as getVersionObject(), except that the scan does not skip deleted
     * versions. A deleted cached version is still dropped first, but the scan can select it again.
     */
    private PipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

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
                biVersion = null;
            } else {
                BusinessInteraction previousBI =
                    (BusinessInteraction) biVersion.getBusinessInteraction();
                if ((previousBI != null) &&
                    previousBI.getOid().equals(bi.getOid()) &&
                    biVersion.getEntityId() > 0) {
                    return biVersion;
                }
                biVersion = null;
            }
        }

        boolean found;
        Collection<PipeTerminationPointVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (PipeTerminationPointVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    biVersion =
                            (PipeTerminationPointVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getVersionObject(), skipping deleted versions, but never reads or
     * writes biVersion, so the result always comes from the versions collection itself.
     */
    public PipeTerminationPointVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        boolean found;
        Collection<PipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (PipeTerminationPointVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return (PipeTerminationPointVersionDAO) version;
                }
            }
        }
        return null;
    }

    /**
     * A version that is not a PipeTerminationPointVersionDAO fails the cast with a
     * ClassCastException; passing null clears the cache.
     */
    public void setVersionObject(PipeTerminationPointVersion version) {
        biVersion = (PipeTerminationPointVersionDAO) version;
    }

    /**
     * A new version object receives a full copyTo, while an existing one receives the two-argument
     * copyTo overload with true. ignoreVersion on this object and ignoreLifeCycleManaged on the
     * target stay raised only for the copy and are lowered again on each return path.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (this.isNew(versionObject)) {
            this.copyTo((PipeTerminationPointBaseDAO) versionObject);
        } else {
            this.copyTo((PipeTerminationPointBaseDAO) versionObject, true);
        }

        if (!this.isNew(versionObject)) {
            if (this.isDirty()) {
                Set<String> dirtySet = null;
                HashMap<String, String> dirtyMap =
                    new HashMap<String, String>();
                dirtySet = getDirtyAttributeNames(this);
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

    /**
     * The target must be a PipeTerminationPointDAO. Its updateDirtyFields is switched off so that
     * any of its setters reached during the primitive copy add nothing to its dirtyFields.
     * ignoreVersion is raised on both objects only while the copy runs.
     */
    public void copyToVersionedObject(Versioned versioned) {

        ((PipeTerminationPointDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((PipeTerminationPointBaseDAO) versioned);
        ((PipeTerminationPointDAO) versioned).setUpdateDirtyFields(true);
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
     * The queue accessors hand out and store the collection reference itself; the persist and
     * update callbacks drain whatever collection is stored here.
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

    /**
     * Setting this makes the next preUpdate(DescriptorEvent) that finds all queues empty skip the
     * versioning work once.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last lifecycle callback; see the mapping on lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
        return;
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * The assignment comes after the base call, so it replaces whatever value the base
     * aboutToInsert leaves in entityClass.
     */
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set entityClass back to this class
        entityClass = "PipeTerminationPointDAO";
    }
}
