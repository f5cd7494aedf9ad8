/*
 * Maps a relationship row between a network node and a device interface as a JPA/EclipseLink
 * entity and adds business-interaction versioning on top of the base entity. When
 * BusinessInteractionUtils.hasVersion reports a version, the lifecycle and audit getters read from
 * the cached version object biVersion. Setters write to both the base and the version, and record
 * the attribute name in dirtyFields while a business interaction is active. getVersionObject finds
 * the version belonging to the current business interaction and caches it in biVersion. The
 * persist and update callbacks flush queued created, updated and deleted version objects through
 * the JPA entity manager, and lifeCycleStatus records which callback ran last.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRelVersion;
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
 * EclipseLink makes working copies of this entity by constructing a new instance and copying
 * attributes, not by calling clone(). InventoryCustomizer adjusts the descriptor, and the
 * discriminator value marks rows of this subclass in the shared inheritance table.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeDeviceInterfaceRel")
@Table(name = "NetNode_DevIntRel")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("NetNodeDeviceInterfaceRelDAO")
public class NetNodeDeviceInterfaceRelDAO extends NetNodeDeviceInterfaceRelBaseDAO {

    private static final long serialVersionUID = 1l;
    
    /**
     * Cached version for the current business interaction. getVersionObject and setVersionObject
     * set it; lookups clear it when it is deleted, belongs to another interaction or has an entity
     * id not above zero. Being transient, it is neither persisted nor serialized.
     */
    protected transient NetNodeDeviceInterfaceRelVersionDAO biVersion = null;
    /**
     * Raised only around the disassociation in preRemove and around the copy routines, then
     * lowered again; other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * True while prePersist or the event-based preUpdate is storing versioned state; the
     * event-based preUpdate clears it on its not-dirty and read-only paths and at its end.
     */
    protected transient boolean updateVersion = false;
    /**
     * Set while the JPA preUpdate runs super.preUpdate, so preUpdate(DescriptorEvent) returns at
     * once if it is called in the middle of that.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next event-based preUpdate resets it to false and hands off to the base
     * without running any versioning steps.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Holds one of the constants below for the callback that ran last; callers read it through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues of objects to flush. prePersist persists the created objects and merges the updated
     * ones. The event-based preUpdate removes the deleted objects, merges the updated ones and
     * persists the created ones. Each queue is set to null once flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed Boolean, so setIsForTransfer also accepts null; isForTransfer returns whatever was
     * stored.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Values for lifeCycleStatus. The first four mark the JPA callbacks with no argument;
     * PREPERSISTEVENT, PREUPDATEEVENT and POSTMERGE mark the EclipseLink DescriptorEvent
     * callbacks.
     */
    protected final transient static int POSTLOAD = 0;
    protected final transient static int PREREMOVE = 1;
    protected final transient static int PREPERSIST = 2;
    protected final transient static int PREUPDATE = 3;
    protected final transient static int PREPERSISTEVENT = 4;
    protected final transient static int PREUPDATEEVENT = 5;
    protected final transient static int POSTMERGE = 6;
    
    /**
     * Attribute names recorded by the overridden setters while a business interaction is active.
     * They are merged into getDirtyAttributeNames, cleared by postLoad and carried over from the
     * original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip recording names; copyToVersionedObject turns it off on the
     * target so that copied values are not marked dirty.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * <code>NetNodeDeviceInterfaceRelDAO</code> constructor.
     */
    public NetNodeDeviceInterfaceRelDAO() {
        UserEnvironment env = null;
        // New instances start hidden, including the fresh instances that clone builds.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Clone a new <code>NetNodeDeviceInterfaceRelDAO</code> object from existing <code>NetNodeDeviceInterfaceRelDAO</code> object.
     * @return Newly cloned <code>NetNodeDeviceInterfaceRelDAO</code> object
     */
    @Override
    public Object clone() {
        // Built through the constructor, so the copy starts with HIDE visibility and default
        // transient flags; copyTo then fills in whatever the base copy routine copies.
        NetNodeDeviceInterfaceRelDAO obj = new NetNodeDeviceInterfaceRelDAO();
        copyTo(obj);
        return obj;
    }
    
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds into the set the base returns rather than building a new one. For example, if the
        // base reports {"name"} and setOwner ran inside a business interaction, the result is
        // {"name", "owner"}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }
    
    /**
     * Executes automatically after this object is loaded from database. Person can add custom code to extend the framework provided @PostLoad method.
     * @see javax.persistence.PostLoad
     */
    @Override
    public void postLoad() {
        // Clearing on load means freshly read state starts with no recorded names, so only setters
        // called afterwards count as dirty.
        lifeCycleStatus = POSTLOAD;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Executes automatically before this object is to be removed from database. Person can add custom code to extend the framework provided @PreRemove method.
     * @see javax.persistence.PreRemove
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = PREREMOVE;
        // The read-only check only logs; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is held true only for the disassociation. Objects whose state, read
        // through the version when one is present, is not ACTIVE are detached from their business
        // interaction; ACTIVE ones keep the link.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Executes automatically before this object is to be inserted into database. Person can add custom code to extend the framework provided @PrePersist method.
     * @see javax.persistence.PrePersist
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = PREPERSIST;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs first, then whatever created and updated objects are queued at
        // that point are persisted and merged, created before updated.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if ((null != createdObjectsForVersioning) && !createdObjectsForVersioning.isEmpty()) {
            Iterator i = createdObjectsForVersioning.iterator();
            while (i.hasNext()) {
                jpaEM.persist(i.next());
            }
            // Nulling the queue after flushing stops a later callback from persisting the same
            // objects again.
            createdObjectsForVersioning = null;
        }
        if ((null != updatedObjectsForVersioning) && !updatedObjectsForVersioning.isEmpty()) {
            Iterator i = updatedObjectsForVersioning.iterator();
            while (i.hasNext()) {
                jpaEM.merge(i.next());
            }
            updatedObjectsForVersioning = null;
        }
        // The base prePersist runs only after the queues have been flushed.
        super.prePersist();
    }

    /**
     * Executes automatically before this object is to be updated in database. Person can add custom code to extend the framework provided @PreUpdate method.
     * @see javax.persistence.PreUpdate
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = PREUPDATE;
        // The flag brackets super.preUpdate so that the event-based preUpdate can detect the
        // nesting and skip its work.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }
    
    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper, a base field, is switched on before the base postInsert runs.
        useWrapper = true;
        super.postInsert(event);
    }
    

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = POSTMERGE;
        super.postMerge(event);
        // After a merge, the cached version is added back to the versions collection if it is
        // missing; the contains check keeps it from appearing twice.
        if ((this.biVersion != null) && (getVersions() != null) && (!getVersions().contains(this.biVersion))) {
            getVersions().add(this.biVersion);
        }
        // The event's original object is cast to this class. The names it recorded are copied
        // over, so getDirtyAttributeNames on the merged copy still reports them.
        NetNodeDeviceInterfaceRelDAO originalObject = (NetNodeDeviceInterfaceRelDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    @Override
    public void prePersist(DescriptorEvent event) {
        // Only records the event-based status before delegating.
        lifeCycleStatus = PREPERSISTEVENT;
        super.prePersist(event);
    }
    
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = PREUPDATEEVENT;
        // The whole method is skipped when it runs nested inside the JPA preUpdate or when the
        // entity is deleted.
        if ((this.inPreUpdate) || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any non-null value of the session property recalculateChangeSet makes the method return
        // without versioning.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // If any queue is non-null, even an empty one, only the base handler runs and nothing is
        // flushed here.
        if ((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null) || (createdObjectsForVersioning != null)) {
            super.preUpdate(event);
            return;
        }

        // The removal flag is consumed once: it is reset and the base handler runs without version
        // storage.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        // updateVersion is raised before the dirty check; a clean entity lowers it and returns
        // without calling the base handler.
        updateVersion = true;
        if (!isDirty()) {
            updateVersion = false;
            return;
        }

        // For read-only data, updateVersion is dropped and the update is logged, but processing
        // continues to the base handler and preStoreVersioned.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // All queues were null at the earlier check, so anything flushed below was queued by
        // super.preUpdate or preStoreVersioned. The order is: deletions removed, then updates
        // merged, then creations persisted.
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if ((null != deletedObjectsForVersioning) && !deletedObjectsForVersioning.isEmpty()) {
            Iterator i = deletedObjectsForVersioning.iterator();
            while (i.hasNext()) {
                jpaEM.remove(i.next());
            }
            deletedObjectsForVersioning = null;
        }
        if ((null != updatedObjectsForVersioning) && !updatedObjectsForVersioning.isEmpty()) {
            Iterator i = updatedObjectsForVersioning.iterator();
            while (i.hasNext()) {
                jpaEM.merge(i.next());
            }
            updatedObjectsForVersioning = null;
        }
        if ((null != createdObjectsForVersioning) && !createdObjectsForVersioning.isEmpty()) {
            Iterator i = createdObjectsForVersioning.iterator();
            while (i.hasNext()) {
                jpaEM.persist(i.next());
            }
            createdObjectsForVersioning = null;
        }

        // Lowered once the flush finishes.
        updateVersion = false;
    }

    @Override
    public Date getLastModifiedDate() {
        Date obj;
        // Each audit getter follows this pattern: read from biVersion when hasVersion reports
        // true, otherwise from the base. It relies on biVersion being set in that case.
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getLastModifiedDate();
        } else {
            obj = super.getLastModifiedDate();
        }
        return obj;
     }

    @Override
    public String getLastModifiedUser() {
        String obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getLastModifiedUser();
        } else {
            obj = super.getLastModifiedUser();
        }
        return obj;
     }

    @Override
    public Date getCreatedDate() {
        Date obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getCreatedDate();
        } else {
            obj = super.getCreatedDate();
        }
        return obj;
     }

    @Override
    public String getCreatedUser() {
        String obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getCreatedUser();
        } else {
            obj = super.getCreatedUser();
        }
        return obj;
     }

    @Override
    public void setCreatedUser(String createdUser) {
        // Each setter follows this pattern: the base is always written and the version too when
        // present. The name is recorded only if updateDirtyFields is on and a business interaction
        // exists, so setCreatedUser called with no interaction updates the base alone.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
     }

    @Override
    public String getPartition() {
        String obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            // The partition follows the version when there is one.
            obj = this.biVersion.getPartition();
        } else {
            obj = super.getPartition();
        }
        return obj;
     }

    @Override
    public void setPartition(String partition) {
        // The partition is recorded as "partition" in dirtyFields under the same conditions as the
        // other setters.
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPartition(partition);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("partition");
        }
     }

    @Override
    public String getOwner() {
        String obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getOwner();
        } else {
            obj = super.getOwner();
        }
        return obj;
     }

    @Override
    public void setOwner(String owner) {
        // Writing the owner updates both objects, so both getter paths see the new value.
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setOwner(owner);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("owner");
        }
     }

    @Override
    public String getPermissions() {
        String obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getPermissions();
        } else {
            obj = super.getPermissions();
        }
        return obj;
     }

    @Override
    public void setPermissions(String permissions) {
        // The permissions string is mirrored to the version and recorded as "permissions".
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPermissions(permissions);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("permissions");
        }
     }

    @Override
    public Date getStartDate() {
        Date obj;
        // The start and end dates have no setters here; they are only read, from the version or
        // the base.
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getStartDate();
        } else {
            obj = super.getStartDate();
        }
        return obj;
     }

    @Override
    public Date getEndDate() {
        Date obj;
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getEndDate();
        } else {
            obj = super.getEndDate();
        }
        return obj;
     }

    @Override
    public InventoryState getAdminState() {
        // Unlike the other getters, the admin state is always read from the base, although
        // setAdminState also writes it to the version.
        return super.getAdminState();
     }

    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
     }

    @Override
    public ObjectState getObjectState() {
        ObjectState obj;
        // The object state is read from the version when present; preRemove's ACTIVE check goes
        // through this getter.
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getObjectState();
        } else {
            obj = super.getObjectState();
        }
        return obj;
     }

    @Override
    public void setObjectState(ObjectState objectState) {
        // Writing the object state updates both objects and records "objectState".
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
     }

    @Override
    public Activity getActivity() {
        Activity obj;
        // The activity comes from the version when one exists.
        if (BusinessInteractionUtils.hasVersion(this)) {
            obj = this.biVersion.getActivity();
        } else {
            obj = super.getActivity();
        }
        return obj;
     }

    @Override
    public void setActivity(Activity activity) {
        // The activity is mirrored to the version and recorded as "activity".
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
     }
    
    @Override
    public NetNodeDeviceInterfaceRelVersionDAO getCurrentVersionObject() {
        // Returns the cache with no lookup, so the result may be null or may belong to an
        // interaction other than the current one.
        return biVersion;
    }
    
    @Override
    public NetNodeDeviceInterfaceRelVersionDAO getVersionObject(boolean returnDeleted) {
        // A deleted cached version is returned at once when deleted versions are wanted. Otherwise
        // a normal lookup runs, or else a lookup that also accepts deleted versions.
        if (returnDeleted && (biVersion != null) && this.isDeleted(biVersion)) {
            return biVersion;
        } else if (!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }
    
    @Override
    public NetNodeDeviceInterfaceRelVersionDAO getVersionObject() {
        // The lookup returns null when no business interaction is in the user environment.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cache is checked first. A deleted version is dropped. A version with the same
        // business interaction oid and an entity id above zero is returned. Anything else is
        // dropped and the versions are scanned.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if ((previousBI != null) && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0) {
                        return biVersion;
                    } else {
                        biVersion = null;
                    }
                } else {
                    biVersion = null;
                }
            }
        }
        // The scan skips deleted versions. A version matches when its business interaction oid
        // equals the current one, or when it has no interaction and its validFor start equals the
        // interaction's validFor end. For example, an interaction ending at time T matches an
        // unassigned version starting at T. The first match is cached and returned.
        Collection<NetNodeDeviceInterfaceRelVersion> theVersions = getVersions();
        NetNodeDeviceInterfaceRelVersion version;
        if (!Utils.isEmpty(getVersions())) {
            Iterator i = theVersions.iterator();
            while (i.hasNext()) {
                version = (NetNodeDeviceInterfaceRelVersion) i.next();
                if (isDeleted(version)) {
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
                    biVersion = (NetNodeDeviceInterfaceRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Same cache check and match rule as getVersionObject, except that deleted versions are not
     * skipped in the scan.
     */
    private NetNodeDeviceInterfaceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
	    return null;
        }

        if (biVersion != null) {
            if (this.isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if ((previousBI != null) && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0) {
                        return biVersion;
                    } else {
                        biVersion = null;
                    }
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<NetNodeDeviceInterfaceRelVersion> theVersions = getVersions();
        NetNodeDeviceInterfaceRelVersion version;
        if (!Utils.isEmpty(getVersions())) {
            Iterator i = theVersions.iterator();
            while (i.hasNext()) {
                version = (NetNodeDeviceInterfaceRelVersion) i.next();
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
                    biVersion = (NetNodeDeviceInterfaceRelVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }
    
    @Override
    public NetNodeDeviceInterfaceRelVersionDAO getNonTransientVersionObject() {
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	BusinessInteraction bi = null;
	if (env != null) {
	    bi = (BusinessInteraction) env.getBusinessInteraction();
	}
	if (bi == null) {
	    return null;
	}
	Collection<NetNodeDeviceInterfaceRelVersion> theVersions = getVersions();
	NetNodeDeviceInterfaceRelVersion version;
	if (!Utils.isEmpty(getVersions())) {
	    Iterator i = theVersions.iterator();
	    while (i.hasNext()) {
		version = (NetNodeDeviceInterfaceRelVersion) i.next();
                if (isDeleted(version)) {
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
                    return (NetNodeDeviceInterfaceRelVersionDAO) version;
                }
	    }
	}
	return null;
    }
    
    @Override
    public void setVersionObject(NetNodeDeviceInterfaceRelVersion version) {
	// The cast throws ClassCastException for a version that is not this DAO type; null clears the
	// cache.
	biVersion = (NetNodeDeviceInterfaceRelVersionDAO) version;
    }
    
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised for the copy and lowered on both exit paths. A new version gets
        // the full copyTo; an existing one gets the copyTo variant with the flag set to true.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            copyTo((NetNodeDeviceInterfaceRelBaseDAO) versionObject);
        } else {
            copyTo((NetNodeDeviceInterfaceRelBaseDAO) versionObject, true);
        }
        if (!isNew(versionObject)) {
            // When nothing is dirty, both flags are reset and the method returns early.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);
            for (Iterator<String> it2 = dirtySet2.iterator(); it2.hasNext();) {
                String dirtyAttribute2 = it2.next();
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }
    
    /**
     * Requires versioned to be this DAO class. Dirty recording is switched off on the target so
     * that the copied primitive values are not added to its dirtyFields, and ignoreVersion is
     * raised on both objects during the copy.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((NetNodeDeviceInterfaceRelDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetNodeDeviceInterfaceRelBaseDAO) versioned);
        ((NetNodeDeviceInterfaceRelDAO) versioned).setUpdateDirtyFields(true);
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
    
    /**
     * The queue getters return the fields themselves, so a caller's changes alter what the
     * callbacks flush.
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }
    
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        // A non-null queue, even an empty one, sends the event-based preUpdate down its early
        // base-only path.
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
     * The flag is read and written here and consumed by the next event-based preUpdate.
     */
    public boolean isVersionRemoved() {
	return versionRemoved;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {
	this.versionRemoved = versionRemoved;
    }

    /**
     * The value is one of the status constants and reflects the last callback that ran.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    /**
     * Only delegates to the base.
     */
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
     * The Boolean is auto-unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // After the base insert handling, entityClass is set to the same string used as the
        // discriminator value.
        super.aboutToInsert(event);
        entityClass = "NetNodeDeviceInterfaceRelDAO";
    }
    
}
