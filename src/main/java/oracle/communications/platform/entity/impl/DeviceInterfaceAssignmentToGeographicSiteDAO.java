/*
 * Persists an assignment of a device interface to a geographic site and layers
 * business-interaction versioning over the base row. The getters for state, dates, activity,
 * master and creator read from the cached version object biVersion when
 * BusinessInteractionUtils.hasVersion reports one, and from the base row otherwise. The setters
 * write to both places and record the attribute name in dirtyFields while a business interaction
 * is current. The persistence callbacks store a numeric lifeCycleStatus and flush the pending
 * created, updated and deleted versioning collections through the JPA entity manager. The version
 * lookups pick the version tied to the user environment's current business interaction and cache
 * it in biVersion.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion;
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
 * Rows share the DeviceInterfaceAssignment table and are told apart by the discriminator value.
 * InventoryCustomizer adjusts the EclipseLink descriptor, and the instantiation copy policy makes
 * working copies by creating new instances rather than by cloning.
 */
@InstantiationCopyPolicy
 @Entity(name="DeviceInterfaceAssignmentToGeographicSite")
@Table(name="DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToGeographicSiteDAO")
public class DeviceInterfaceAssignmentToGeographicSiteDAO extends DeviceInterfaceAssignmentToGeographicSiteBaseDAO {
    private static final long serialVersionUID = 1L;
    
    // >>> ---- Non Persistent Fields.----------------
    protected transient DeviceInterfaceAssignmentToGeographicSiteVersionDAO biVersion = null;
    /**
     * Reported by isIgnoreVersion; it is set true only around the disassociation in preRemove and
     * inside the two copy methods, and is reset to false afterwards.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist() and by the dirty branch of preUpdate(event), and cleared again at
     * the end of that branch; it is false when the object is read-only.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs super.preUpdate(), so that preUpdate(event) returns at once
     * instead of doing the versioning work again inside that call.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * A one-shot flag: when it is set and no versioning collection is pending, preUpdate(event)
     * clears it and only delegates to super.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Holds the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Objects queued for entity-manager persist, merge and remove by the callbacks. Null means
     * nothing is pending, and each collection is set back to null once it has been flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed flag kept only for setIsForTransfer and isForTransfer.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * Names of attributes changed through the overriding setters below while a business
     * interaction was current. It is cleared on load, copied from the original on merge, and added
     * to getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off on the target during copyToVersionedObject, so values copied from a version are
     * not recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;
    // <<< ---- End Non Persistent Fields-------------------------------------
    
    public DeviceInterfaceAssignmentToGeographicSiteDAO() {
        UserEnvironment env = null;
        // New instances start hidden from business interaction item views until something sets a
        // different visibility.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Gets the list of changed attributes.
     * @return  set of attribute names
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity){
        // Returns the base class's changed names plus the setter-recorded ones. For example, base
        // {name} with dirtyFields {adminState} yields {name, adminState}; a name found in both
        // appears once because the result is a set.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }
    
    @Override
    public void postLoad() {
        // Freshly loaded values are not changes, so the status resets and any recorded dirty names
        // from before the load are dropped.
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // A read-only object is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        // ignoreVersion is held true only while a non-ACTIVE object is detached from its business
        // interaction. getObjectState may be answered by the current version rather than the base
        // row.
        setIgnoreVersion(true);
        if (!(ObjectState.ACTIVE.equals(this.getObjectState()))) {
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
        // Runs before the pending collections are read, so whatever they hold after this call is
        // flushed in the same callback.
        BusinessInteractionUtils.preStoreVersioned(this);
        
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        // Created objects are persisted before updated ones are merged. Each collection is nulled
        // after its flush so a later callback does not flush it twice. Deleted objects are not
        // handled here, only in preUpdate(event).
        if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty())) {
            for(Object o: this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
            for(Object o: this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }
    
    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag stays set only for the duration of super.preUpdate(), which lets
        // preUpdate(event) detect that it is nested and skip its work.
        inPreUpdate = true;        
        super.preUpdate();
        inPreUpdate = false;
    }
    
    @Override
    public void postInsert(DescriptorEvent event) {
        // Sets the inherited useWrapper flag before the base post-insert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }
    
    @Override
    public void postMerge(DescriptorEvent event){
        this.lifeCycleStatus = 6;
        super.postMerge(event);

        // After a merge, the cached version object is added back to the versions collection if it
        // is missing, so later lookups through getVersions can find it.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
                
        // The event's original object carries the dirty names recorded before the merge; copying
        // them keeps them visible to getDirtyAttributeNames on the merged copy.
        DeviceInterfaceAssignmentToGeographicSiteDAO originalObject = (DeviceInterfaceAssignmentToGeographicSiteDAO)event.getOriginalObject();
         dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Returns without delegating when the call is nested in preUpdate() or when the object is
        // already deleted.
        if(inPreUpdate || isDeleted()){
            return;
        }    
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any non-null recalculateChangeSet property on the unit of work skips all processing,
        // including the call to super.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // The versioning work runs only when no collection is pending; if any of the three is
        // non-null, the method just delegates to super.
        if ((this.deletedObjectsForVersioning == null) && (this.updatedObjectsForVersioning == null) && (this.createdObjectsForVersioning == null)) {
            // A removed version needs no versioning step, so the flag is consumed and only the
            // base update runs.
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            
            this.updateVersion = true;
            // Read-only objects are logged and have updateVersion turned off, but they still go
            // through super.preUpdate and preStoreVersioned below.
            if (this.isDirty()) {
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    this.updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                
                super.preUpdate(event);
                
                // Called after super.preUpdate, so it sees the base update's effects before the
                // pending collections are flushed.
                BusinessInteractionUtils.preStoreVersioned(this);
                
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

                // The flush order here is remove, then merge, then persist; prePersist() persists
                // first and never removes.
                if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty())) {
                    for(Object o: this.deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }
                    this.deletedObjectsForVersioning = null;
                }
                
                if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
                    for(Object o: this.updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }
                    this.updatedObjectsForVersioning = null;
                }
                if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty())) {
                    for(Object o: this.createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }
                    this.createdObjectsForVersioning = null;
                }
                // Reset after the flush, so the flag is true only during the dirty-update
                // processing.
                this.updateVersion = false;
            } else {
                this.updateVersion = false;
            }    
        } else {
            super.preUpdate(event);
        }
    }

    @Override
    public Date getStateExpiry() {
        // The value comes from biVersion when BusinessInteractionUtils.hasVersion(this) is true,
        // and from the base row otherwise. The other overriding getters below follow the same
        // rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        // Writes the base row first, then mirrors the value to the version so that getStateExpiry
        // returns the same value either way.
        super.setStateExpiry(stateExpiry);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }
        
        // A name is recorded only when updateDirtyFields is on and a business interaction is
        // current. For example, setting stateExpiry with no current interaction updates the values
        // but leaves dirtyFields unchanged.
        if (this.updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("stateExpiry");
    }

    @Override
    public Date getStartDate() {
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
        // Same write-both pattern as setStateExpiry, so getAdminState agrees whichever source it
        // reads.
        super.setAdminState(adminState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        
        if (this.updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("adminState");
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
        // Same write-both pattern; preRemove reads this state through getObjectState to decide
        // whether to disassociate.
        super.setObjectState(objectState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        
        if (this.updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("objectState");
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
        // Like the other setters, this one writes to this row and, when a version exists, to
        // biVersion, which getActivity reads from.
        super.setActivity(activity);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        
        if (this.updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("activity");
    }

    @Override
    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getMaster();
        }
        return super.getMaster();
    }

    @Override
    public void setMaster(boolean master) {
        // Same write-both pattern, with the master flag recorded as "master" when tracking
        // applies.
        super.setMaster(master);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }
        
        if (this.updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("master");
    }


    @Override
    public Date getCreatedDate() {
        // There is no overriding setter for the created date here, so it is not mirrored to the
        // version or recorded as dirty.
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
        // Same write-both pattern, recorded as "createdUser".
        super.setCreatedUser(createdUser);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        
        if (this.updateDirtyFields)
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
                dirtyFields.add("createdUser");
    }


    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, without any lookup; it is null until a lookup or
        // setVersionObject fills it.
        return biVersion;
    }

    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
        // A cached version that is deleted is returned directly when deleted versions are wanted.
        // Otherwise the request goes to the lookup that skips deleted versions or to the one that
        // includes them.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        } else {
            if (!returnDeleted) {
                return this.getVersionObject();
            } else {
                return this.getVersionObjectWithDeleted(returnDeleted);
            }
        }
    }

    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getVersionObject() {
        // Without a user environment or a current business interaction there is no version to
        // match, so the result is null.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        
        if (biVersion != null ) {
            // The cache is kept only if it is not deleted, belongs to the same interaction oid,
            // and has a positive entity id; in every other case it is discarded and the list is
            // searched.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && biVersion.getEntityId() > 0){
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }
            
        Collection<DeviceInterfaceAssignmentToGeographicSiteVersion> theVersions = getVersions();
        // Deleted versions are skipped, and the first match is cached and returned.
        if (!Utils.isEmpty(getVersions())) {
            for (DeviceInterfaceAssignmentToGeographicSiteVersion version : theVersions) {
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
                    } else {
                        // A version bound to no interaction matches when its validFor start date
                        // equals the interaction's end date. For example, a version starting at
                        // 10:00 matches an interaction whose validFor ends at 10:00.
                        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                            found = true;
                        }
                    }
                    if (found) {
                        biVersion = (DeviceInterfaceAssignmentToGeographicSiteVersionDAO) version;
                        return biVersion;
                    }
                }
        }
        return null;
    }
    
    /**
     * Mirrors getVersionObject, except that the loop does not skip deleted versions. A deleted
     * cached version is still discarded first, but it can be found again by the loop.
     */
    private DeviceInterfaceAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        
        if (biVersion != null ) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && biVersion.getEntityId() > 0){
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }
            
        Collection<DeviceInterfaceAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (DeviceInterfaceAssignmentToGeographicSiteVersion version : theVersions) {
                    LifeCycleManaged lcm = (LifeCycleManaged) version;
                    boolean found = false;
                    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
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
                        biVersion = (DeviceInterfaceAssignmentToGeographicSiteVersionDAO) version;
                        return biVersion;
                    }
                }
        }
        return null;
    }
    
    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
        // Uses the same matching rules as getVersionObject, but neither reads nor writes the
        // biVersion cache and skips deleted versions.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        Collection<DeviceInterfaceAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (DeviceInterfaceAssignmentToGeographicSiteVersion version : theVersions) {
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
                    } else {
                        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                            found = true;
                        }
                    }
                    if (found) {
                        return (DeviceInterfaceAssignmentToGeographicSiteVersionDAO) version;
                    }
                }
        }
        return null;
    }

    @Override
    public void setVersionObject(DeviceInterfaceAssignmentToGeographicSiteVersion version) {
        // The argument must be a DeviceInterfaceAssignmentToGeographicSiteVersionDAO, or the cast
        // throws ClassCastException.
        this.biVersion = (DeviceInterfaceAssignmentToGeographicSiteVersionDAO) version;
    }
        
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are set so the copy runs without triggering versioning or life-cycle
        // handling. Every exit path resets them to false.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
            
        // A new version object gets the plain copy; an existing one uses the copyTo overload with
        // true.
        if (isNew(versionObject)) {
            copyTo((DeviceInterfaceAssignmentToGeographicSiteBaseDAO)versionObject);
        } else {
            copyTo((DeviceInterfaceAssignmentToGeographicSiteBaseDAO)versionObject, true);
        }
        
        if (!isNew(versionObject)) {
            // A clean object returns early, resetting both flags before it leaves.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((DeviceInterfaceAssignmentToGeographicSiteDAO) versioned).setUpdateDirtyFields(false);
        // Dirty recording on the target is off and ignoreVersion is set on both objects while the
        // primitive fields are copied. If that copy goes through the overriding setters, the
        // target records no dirty names; recording is turned back on afterwards.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);        
        // The target must be a DeviceInterfaceAssignmentToGeographicSiteDAO, because it is cast
        // here and when recording is turned off and back on.
        copyPrimitiveTypesTo((DeviceInterfaceAssignmentToGeographicSiteBaseDAO)versioned);
        ((DeviceInterfaceAssignmentToGeographicSiteDAO) versioned).setUpdateDirtyFields(true);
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
        return this.versionRemoved;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }
    
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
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
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the base handling, so entityClass holds this class's name when the insert
        // proceeds.
        this.entityClass = "DeviceInterfaceAssignmentToGeographicSiteDAO";    
    }
}
