/*
 * Persistent entity for an inventory group configuration reference that, while a business
 * interaction is in the user environment, mirrors its attribute reads and writes onto a
 * per-interaction version object cached in biVersion. Each setter writes the base field, then the
 * version when BusinessInteractionUtils.hasVersion reports one, then records the field name in
 * dirtyFields; getDirtyAttributeNames merges those names in, and copyToVersionObject uses them to
 * copy only changed references. Lifecycle callbacks record a status code and flush the queued
 * created, updated and deleted versioning objects through the JPA entity manager. The version
 * lookups find the version whose business interaction OID matches the current one, or a version
 * with no interaction whose start date equals the interaction's end date.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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

@InstantiationCopyPolicy
@Entity(name = "InventoryGroupConfigurationReference")
@Table(name = "InventoryGroupCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("InventoryGroupConfigurationReferenceDAO")
public class InventoryGroupConfigurationReferenceDAO extends InventoryGroupConfigurationReferenceBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction, filled by setVersionObject or the
     * version lookups and read directly by the getters once hasVersion reports a version.
     */
    protected transient InventoryGroupConfigurationReferenceVersionDAO biVersion = null; //lazy loaded cache
    /**
     * Set around copies and around disassociation in preRemove, and cleared again afterwards.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Raised while prePersist and preUpdate(DescriptorEvent) store versioned data;
     * preUpdate(DescriptorEvent) lowers it again on each of its exit paths after raising it.
     */
    protected transient boolean updateVersion = false;
    /**
     * Guard so that preUpdate(DescriptorEvent) does nothing while the no-argument preUpdate is
     * running its superclass call.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) clears it and runs only the superclass
     * update, without versioning work.
     */
    protected transient boolean versionRemoved = false;
    //remember the current life cycle status
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues of objects waiting to be persisted, merged or removed; each is flushed and set to
     * null by a lifecycle callback, so null and empty both mean nothing is pending.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters of this class while a business interaction
     * was present; cleared on load and carried across merges.
     */
    protected transient HashSet <String> dirtyFields = new HashSet <String> ();
    /**
     * When false, the setters stop recording names in dirtyFields; copyToVersionedObject turns it
     * off on the target during a bulk copy.
     */
    protected transient boolean updateDirtyFields = true;

    public InventoryGroupConfigurationReferenceDAO() {
        UserEnvironment env = null;
        // New instances start hidden from business interaction item views.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the setter-tracked names to the set returned by the superclass, so a reference changed
     * only through this class still counts as dirty.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String>dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A freshly loaded entity has no pending changes, so the tracked names from any earlier
        // use are dropped before the superclass runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Status codes set by the callbacks: 0 load, 1 remove, 2 prePersist(), 3 preUpdate(), 4
        // prePersist(event), 5 preUpdate(event), 6 postMerge.
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Version handling is suspended only while the entity is detached from its business
        // interaction, and that happens only when the object state is not ACTIVE.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Versioned data is prepared before the queues are flushed, and the queues are cleared to
        // null afterwards so a second callback does not persist or merge the same objects again.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        // Persist and merge the objects queued for versioning
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning){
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

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // The flag is raised around the superclass call so a nested preUpdate(DescriptorEvent)
        // reached from it returns at once instead of versioning twice.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // After an insert the superclass is told to use its wrapper, set before delegating so the
        // superclass sees it.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        //re-add the current version if the merged versions collection no longer contains it
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        // The event's original object is the instance that was merged, so its recorded dirty names
        // are copied into this one and still reach getDirtyAttributeNames after the merge.
        InventoryGroupConfigurationReferenceDAO originalObject = (InventoryGroupConfigurationReferenceDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        //deleted objects and nested calls from preUpdate() are not updated here
        if (inPreUpdate || this.isDeleted()) {
         return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // When the unit of work has a recalculateChangeSet property of any value, the change set
        // is being rebuilt, so no versioning or superclass update runs here.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if ( flag != null ) {
            return;
        }
        else if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            updateVersion = true;
            // A clean entity returns without calling the superclass, after putting updateVersion
            // back to false.
            if (!isDirty()) {
                updateVersion = false;
                return;
            }
            // A read-only entity is logged and its updateVersion flag dropped, but the superclass
            // update and versioning below still run.
            if(BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // Flush order here is removals, then merges, then new objects; each queue is set to
            // null so later callbacks do not repeat it.
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o : deletedObjectsForVersioning){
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
            if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                for (Object o : createdObjectsForVersioning){
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
            updateVersion = false;
        }
        else {
            super.preUpdate(event);
        }
    }

    @Override
    public Date getStartDate() {
        // Getters below read the version only when hasVersion reports one; otherwise they fall
        // back to the base entity field.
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
    public ConfigurationReferenceState getAdminState() {
        return super.getAdminState();

    }
    @Override
    public void setAdminState(ConfigurationReferenceState adminState) {
        // Each setter writes the base field first, then the version if present, then records the
        // attribute name when tracking is on and a business interaction is set, so
        // copyToVersionObject later sees it as dirty.
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        // The same guard in each setter: with no business interaction or with tracking off, the
        // change is not added to dirtyFields.
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("adminState");
        }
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("objectState");
        }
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
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("activity");
        }
    }

 @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("createdUser");
        }
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDevice();
        }
        return super.getLogicalDevice();
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice) {
        super.setLogicalDevice(logicalDevice);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDevice(logicalDevice);
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("logicalDevice");
        }
    }
 @Override
    public Network getNetwork() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNetwork();
        }
        return super.getNetwork();
    }

    @Override
    public void setNetwork(Network network) {
        super.setNetwork(network);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNetwork(network);
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("network");
        }
    }
 @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDeviceAccount();
        }
        return super.getLogicalDeviceAccount();
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
        super.setLogicalDeviceAccount(logicalDeviceAccount);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
            dirtyFields.add("logicalDeviceAccount");
        }
    }
 @Override
    public InventoryGroupConfigurationReferenceVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, with no lookup; it may be null or stale.
        return biVersion;
    }

    @Override
    public InventoryGroupConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted true a deleted cached version is returned directly; with false the
        // normal lookup skips deleted versions; otherwise the search also scans deleted versions.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        else if (!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
    public InventoryGroupConfigurationReferenceVersionDAO getVersionObject() {
        // With no user environment or no business interaction there is no version to pick, so the
        // result is null and the cache is left as it is.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            //reuse the cached version if it is not deleted and belongs to the current business interaction
            if (isDeleted(biVersion)) {
                biVersion = null;
            }
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                }
                biVersion = null;
            }
        }
        // Example: current interaction OID X with versions v1 deleted, v2 under OID Y and v3 with
        // no interaction whose start date equals X's end date; v1 is skipped, v2 fails the OID
        // test and v3 is chosen and cached.
        Collection<InventoryGroupConfigurationReferenceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (InventoryGroupConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                   if (versionBI.getOid().equals(bi.getOid())) {
                       found = true;
                   }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
                    found = true;
                }
                if ( found ) {
                    biVersion = (InventoryGroupConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    /**
     * Same as getVersionObject except that deleted versions are not skipped in the scan, so a
     * deleted match can be returned and cached.
     */
    private InventoryGroupConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            //reuse the cached version if it is not deleted and belongs to the current business interaction
            if (isDeleted(biVersion)) {
                biVersion = null;
            }
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                }
                biVersion = null;
            }
        }
        //deleted versions are also considered here
        Collection<InventoryGroupConfigurationReferenceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (InventoryGroupConfigurationReferenceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                   if (versionBI.getOid().equals(bi.getOid())) {
                       found = true;
                   }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
                    found = true;
                }
                if ( found ) {
                    biVersion = (InventoryGroupConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    @Override
    public InventoryGroupConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }


        Collection<InventoryGroupConfigurationReferenceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (InventoryGroupConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                   if (versionBI.getOid().equals(bi.getOid())) {
                       found = true;
                   }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
                    found = true;
                }
                if ( found ) {
                    return (InventoryGroupConfigurationReferenceVersionDAO) version;
                }
            }
        }
        return null;
    }
    @Override
    public void setVersionObject(InventoryGroupConfigurationReferenceVersion version) {
        // The version is cast to the DAO type, so a version of another implementation fails here
        // with a ClassCastException.
        biVersion = (InventoryGroupConfigurationReferenceVersionDAO) version;
    }
    /**
     * Copies the attribute fields of this object into versionObject. For a version object that is
     * not new, only the dirty references are copied.
     * @param versionObject the version object which will be populated in the object copy.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised for the copy and lowered on each return path, including the early
        // return for a clean entity.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a full copy plus all three references; an existing one receives
        // the copy with the extra flag and then only the references whose names are dirty.
        if (isNew(versionObject)) {
            copyTo((InventoryGroupConfigurationReferenceBaseDAO) versionObject);
        }
        else {
            copyTo((InventoryGroupConfigurationReferenceBaseDAO) versionObject,true);
        }
        if (isNew(versionObject)) {
            ((InventoryGroupConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
            ((InventoryGroupConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
            ((InventoryGroupConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        else {
            // A clean entity leaves an existing version's references unchanged.
            if ( !isDirty() ) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String>dirtySet = null;
            HashMap<String,String>dirtyMap = new HashMap<String,String>();
            // The map holds each dirty name keyed by itself, so a non-null get is the same as set
            // membership; for example dirty {network} copies only the network.
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }

            if (dirtyMap.get("logicalDevice") != null) {
                ((InventoryGroupConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
            }
            if (dirtyMap.get("network") != null) {
                ((InventoryGroupConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
            }
            if (dirtyMap.get("logicalDeviceAccount") != null) {
                ((InventoryGroupConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
     * Copy all persistent type fields from this into the Versioned
     * @param versioned a Versioned type from the same entity
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
       	((InventoryGroupConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        // Primitive fields are copied by the helper; the three references are set one by one, each
        // non-null reference passed through connect() first and a null one copied as null.
        copyPrimitiveTypesTo((InventoryGroupConfigurationReferenceBaseDAO)versioned);
        if (getLogicalDevice() != null) {
            ((InventoryGroupConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) getLogicalDevice().connect());
        }
		else {
            ((InventoryGroupConfigurationReferenceBaseDAO) versioned).setLogicalDevice(getLogicalDevice());
        }

        if (getNetwork() != null) {
            ((InventoryGroupConfigurationReferenceBaseDAO) versioned).setNetwork((Network) getNetwork().connect());
        }
		else {
            ((InventoryGroupConfigurationReferenceBaseDAO) versioned).setNetwork(getNetwork());
        }

        if (getLogicalDeviceAccount() != null) {
            ((InventoryGroupConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) getLogicalDeviceAccount().connect());
        }
		else {
            ((InventoryGroupConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }

       //Resume tracking of dirty attributes
       ((InventoryGroupConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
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

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Exposes the last code written by a lifecycle callback, 0 to 6, or 0 for an object that has
     * not been through one.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Only stored and returned by the accessors shown here.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * Records the concrete entity class name so that the class of this entity
     * can be determined at runtime.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass call, so this name is the value the field holds when the
        // method returns.
        this.entityClass = "InventoryGroupConfigurationReferenceDAO";
    }
}
