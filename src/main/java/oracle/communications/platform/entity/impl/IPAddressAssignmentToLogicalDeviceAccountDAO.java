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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
 * A Logical IPAddress Assignment to a Logical Device Account.
 * <BR>
 * IPAddressAssignmentToLogicalDeviceAccount keeps its corresponding version of
 * IPAddressAssignmentToLogicalDeviceAccountVersion for the active business interaction. This version is cached
 * in biVersion variable.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToLogicalDeviceAccount")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToLogicalDeviceAccountDAO")
public class IPAddressAssignmentToLogicalDeviceAccountDAO extends IPAddressAssignmentToLogicalDeviceAccountBaseDAO {

    private static final long serialVersionUID = 1L;

    // --- Constructors
    public IPAddressAssignmentToLogicalDeviceAccountDAO() {
        UserEnvironment env = null;

        // New instances start hidden.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    // --- Do Not Version attributes
    // --- Cached version copy of this object
    protected transient IPAddressAssignmentToLogicalDeviceAccountVersionDAO biVersion = null;
    // --- To ignore versioning during creation of version object
    protected transient boolean ignoreVersion = false;
    // --- If true, this is the update on the BIItem
    protected transient boolean updateVersion = false;
    // --- To proactively avoid recursive calls to pre-update
    protected transient boolean inPreUpdate = false;
    // --- If true, version has been removed.
    protected transient boolean versionRemoved = false;
    // --- Last lifecycle step that this object performed. Default is 0 i.e the one when object is freshly created.
    protected transient int lifeCycleStatus = 0;
    // --- Created, Updated & Deleted objects
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    // --- is update for  transferredCMLAssignedPhoneNumber
    protected transient Boolean isForTransfer = false;
    // --- is called from BI Item deep copy ?
    protected transient  Boolean isForBICopyTo = false;

    // --- List of all the attributes that is changed since the object was read from persistent store.
    protected transient HashSet<String> dirtyFields = new HashSet<String>();

    // --- in case we need to avoid updating dirty fields, like in case of addiing to a BI, we prevent updating
    // --- dirty fields.
    protected transient boolean updateDirtyFields = true;

    // ---------------------------------------------------------------------------------------------
    // --- Lifecycle for Logical Device
    // --- Load
    // --- Pre-remove
    // --- Remove
    // --- Post-remove
    // --- Pre-persist
    // --- Persist
    // --- Post-persist
    // --- Pre-update
    // --- Update
    // --- Post-update
    // --- Pre-remove-version-object
    // --- Remove-version-object
    // --- Post-remove-version-object
    // --- Pre-update-version-object
    // --- Update-version-object
    // --- Post-update-version-object
    // ---------------------------------------------------------------------------------------------
    // --- Dirty attributes include the fields tracked by the setters of this class
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The tracked setter fields are added straight into the set returned by super, and the
        // combined set is returned.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    // --- JPA Callback
    @Override
    public void postLoad() {
        // A freshly loaded object starts with no tracked changes, and lifeCycleStatus goes back to
        // 0.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    // --- At pre-remove, we avoid further updates in any of the collections.
    // --- If the object state is not ACTIVE, we forcefully break the link between BI & object, so
    // --- 1. We are no more lead to think that object needs to be removed
    // --- 2. As our policy, we should never remove object in that state. If we do remove, the object is removed and
    // ---    we lose referential integrity.
    // --- JPA Callback
    @Override
    public void preRemove() {
        // lifeCycleStatus records the last callback reached: 0 load, 1 preRemove, 2 JPA
        // prePersist, 3 JPA preUpdate, 4 descriptor prePersist, 5 descriptor preUpdate, 6
        // postMerge.
        lifeCycleStatus = 1;

        // --- Trying to update Read Only Object
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

        // ignoreVersion is held true around the disassociation so that breaking the BI link does
        // not itself produce a version.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();
    }

    // --- JPA Callback
    // --- We do two things:
    // --- 1. Update this as a new version of persisted BIItem object
    // --- 2. For all collection to be flushed now, do entity manager persist or merge on each of them
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        // --- Trying to update Read Only Object
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

        // The version is prepared before the pending collections are flushed. updateVersion is set
        // true here and is not reset in this method.
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // --- Persist all newly added objects
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    // --- JPA Callback
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;

        // The flag is true only for the duration of super.preUpdate; the descriptor preUpdate
        // checks it to skip its own work.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    // --- EPA Callback
    // --- Post-insert
    @Override
    public void postInsert(DescriptorEvent event) {

        // Set before super.postInsert so that the base insert handling sees it.
        useWrapper = true;
        super.postInsert(event);
    }

    // --- EPA Callback
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        // --- Add biVersion back to the collection of versions if it is missing there.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
            getVersions().add(biVersion);
        
        // --- Carry the dirty fields forward from the original object
        IPAddressAssignmentToLogicalDeviceAccountDAO originalObject = (IPAddressAssignmentToLogicalDeviceAccountDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    // --- EPA Callback
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    // --- EPA Callback
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        // Returns early while the JPA preUpdate callback is still running (inPreUpdate), so this
        // descriptor callback does nothing during that call and cannot recurse. Deleted objects
        // are never versioned here.
        if (inPreUpdate || isDeleted())
            return;

        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();

        // --- avoid NPE while using AttributeChangeListener
        Object flag = uow.getProperties().get("recalculateChangeSet");

        if (flag != null)
            return;

        // --- Without pending versioning collections, version this update and flush the collections collected
        // --- on the way to the entity manager.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            // versionRemoved is a one-shot flag: it is cleared here, so only this one update skips
            // versioning and the next update versions normally.
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            // updateVersion stays true only while this update is being versioned; every path out
            // of this block sets it back to false.
            updateVersion = true;

            if (!isDirty()) {
                updateVersion = false;
                return;
            }

            // --- Trying to update Read Only Object
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            // Runs after super.preUpdate, so versioning sees the state the base callback left.
            BusinessInteractionUtils.preStoreVersioned(this);

            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

            // --- First remove deleted objects
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o : deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }

            if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                for (Object o : updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }

            // --- Persist all newly added objects
            if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                for (Object o : createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }

            updateVersion = false;
        } else {
            super.preUpdate(event);
        }
    }

    // --------------------------------------------------------------------------------------------
    // --- Methods introduced for versioning
    // --- Return methods corresponding to version object if there is an active version object
    // --------------------------------------------------------------------------------------------

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccountConsumer() {
        // Inside a BI that has a version, getters read from biVersion rather than the base fields,
        // so callers see the BI's view.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDeviceAccountConsumer();
        }

        return super.getLogicalDeviceAccountConsumer();
    }

    @Override
    public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer) {
        // The base field is written first and then mirrored into biVersion when a version exists.
        // The field name is recorded as dirty only when updateDirtyFields is true and a BI is
        // active.
        super.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("logicalDeviceAccountConsumer");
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
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("master");
    }

    @Override
    public Date getCreatedDate() {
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
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            dirtyFields.add("createdUser");
    }

    // --- Get the version object in case it has been cached.
    @Override
    public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    // --- Get the version object for the active business interaction.
    // --- Boolean parameter indicates if we want to return deleted record as well.
    @Override
    public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
        // A deleted cached version is returned only when returnDeleted is true. Without
        // returnDeleted, deleted versions are skipped.
        if ((returnDeleted) && (biVersion != null) && (isDeleted(biVersion))) {
            return biVersion;
        }

        if (!returnDeleted) {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    // --- Get the version object for the active business interaction.
    // --- DO NOT INCLUDE LINE ITEMS LINKED TO THE BI THAT ARE MARKED DELETED.
    @Override
    public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction) env.getBusinessInteraction();

        // Without a business interaction in the user environment there is never a version object.
        if (bi == null)
            return null;

        if (biVersion != null) {
            if (isDeleted(biVersion))
                biVersion = null;
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // --- If linked to same BI, work with this reference.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0l))
                    return biVersion;

                // --- Otherwise, reset and look the version up in the collection.
                else
                    biVersion = null;
            }
        }

        Collection<IPAddressAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (IPAddressAssignmentToLogicalDeviceAccountVersion version : theVersions) {
                if (isDeleted(version))
                    continue;

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                // --- Get version part of the version object
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    // --- If BI is set, compare that against bi in environment, else apply default policy
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    // --- Match the version whose start date is the end date of the bi in environment
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }

                // The first match wins and is cached in biVersion, so the order of getVersions()
                // decides which version is used when several match.
                if (found) {
                    biVersion = (IPAddressAssignmentToLogicalDeviceAccountVersionDAO) version;
                    return biVersion;
                }

            }
        }

        return null;
    }

    // --- Do not call it directly. Returns the version object including deleted ones.
    private IPAddressAssignmentToLogicalDeviceAccountVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction) env.getBusinessInteraction();

        if (bi == null)
            return null;

        if (biVersion != null) {
            if (isDeleted(biVersion))
                biVersion = null;
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // --- If linked to same BI, work with this reference.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0l))
                    return biVersion;

                // --- Otherwise, reset and look the version up in the collection.
                else
                    biVersion = null;
            }
        }

        Collection<IPAddressAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (IPAddressAssignmentToLogicalDeviceAccountVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                // --- Get version part of the version object
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    // --- If BI is set, compare that against bi in environment, else apply default policy
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    // --- Match the version whose start date is the end date of the bi in environment
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }

                if (found) {
                    biVersion = (IPAddressAssignmentToLogicalDeviceAccountVersionDAO) version;
                    return biVersion;
                }

            }
        }

        return null;
    }

    @Override
    public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction) env.getBusinessInteraction();

        if (bi == null)
            return null;

        Collection<IPAddressAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (IPAddressAssignmentToLogicalDeviceAccountVersion version : theVersions) {
                if (isDeleted(version))
                    continue;

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                // --- Get version part of the version object
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    // --- If BI is set, compare that against bi in environment, else apply default policy
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    // --- Match the version whose start date is the end date of the bi in environment
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }

                if (found) {
                    return (IPAddressAssignmentToLogicalDeviceAccountVersionDAO) version;
                }

            }
        }

        return null;

    }

    @Override
    public void setVersionObject(IPAddressAssignmentToLogicalDeviceAccountVersion version) {
        biVersion = (IPAddressAssignmentToLogicalDeviceAccountVersionDAO) version;
    }

    // --------------------------------------------------------------------------------
    // --- Copy methods to copy object from this object to underlying version dao
    // --------------------------------------------------------------------------------

    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags stay true during the copy, so the setters below do not trigger versioning or
        // lifecycle handling on either object.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // --- Copy all primitive & enum data types
        if (isNew(versionObject))
            copyTo((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versionObject);
        else
            copyTo((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versionObject, true);

        // --- Now go down in attributes which are again data but are declared as classes
        // --- All code in this block will get executed during first time versioning only
        if (isNew(versionObject)) {
            ((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());


        } // --- We have an existing version. Update only if there are dirty fields to be updated
        else {
            // When an existing version has no tracked changes, nothing more is copied.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            // --- Now set data values if they have changed
            Set<String> dirtySet2 = null;
            // The map is only used as a membership test on the dirty attribute names.
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);

            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }

            // --- Update if this field is touched during transaction
            if (dirtyMap2.get("logicalDeviceAccountConsumer") != null) {
                ((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
            }



        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    // --- Copy current object to given versioned object
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((IPAddressAssignmentToLogicalDeviceAccountDAO) versioned).setUpdateDirtyFields(false);

        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        // --- Copy all primitive & enum data types
        copyPrimitiveTypesTo((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versioned);
        // A non-null consumer is passed through connect() before being set on the target; a null
        // consumer is copied as null.
        if (getLogicalDeviceAccountConsumer() != null)
            ((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versioned).setLogicalDeviceAccountConsumer((LogicalDeviceAccount) getLogicalDeviceAccountConsumer()
                .connect());
        else
            ((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) versioned).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());


        ((IPAddressAssignmentToLogicalDeviceAccountDAO) versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    // --- Getter / Setter to do not version flag
    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    // --- Created / updated / deleted objects for versioning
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

    // --- If version is removed, we do not create one again
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the last lifecycle step reached, using the codes listed in preRemove.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    // --- We do not call versioning logic directly
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    // --- used for transferredCMLAssignedPhoneNumber
    public void setIsForTransfer(final Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;

    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }
    
    /**
     * Unboxing into the boolean field throws NullPointerException if null is passed.
     */
    public void setUpdateDirtyFields(final Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after super.aboutToInsert and matches the discriminator value of this entity.
        entityClass = "IPAddressAssignmentToLogicalDeviceAccountDAO";
    }
}
