/*
 * Persists a physical device configuration reference and overlays a per-business-interaction
 * version object on it. Getters read from the cached version in biVersion when
 * BusinessInteractionUtils.hasVersion reports one and otherwise from the base entity. Setters
 * write the base, mirror the value into the version, and record the attribute name in dirtyFields
 * while a business interaction is active. The JPA and EclipseLink lifecycle callbacks record a
 * status code and flush the pending created, updated and deleted versioning collections through
 * the entity manager. Lookup methods find the version matching the current business interaction,
 * and two copy methods move state between entity and version with ignoreVersion raised.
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
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReferenceVersion;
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
 * Mapped as entity PhysicalDeviceConfigurationReference on table PhysicalDeviceCONFIGREF with this
 * class's discriminator value, and its descriptor is adjusted by InventoryCustomizer; the
 * instantiation copy policy makes EclipseLink build copies through the no-argument constructor.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceConfigurationReference")
@Table(name = "PhysicalDeviceCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceConfigurationReferenceDAO")
public class PhysicalDeviceConfigurationReferenceDAO
        extends PhysicalDeviceConfigurationReferenceBaseDAO {
    private static final long serialVersionUID = 1L;

    /**
     * Cached version object for the current business interaction; it is transient, so it is never
     * stored with the entity. It is filled by the lookup methods and setVersionObject, and the
     * lookups clear it when it is deleted or belongs to another interaction.
     */
    protected transient PhysicalDeviceConfigurationReferenceVersionDAO biVersion = null;
    /**
     * Raised around the disassociation in preRemove and around both copy methods, and exposed
     * through isIgnoreVersion for versioning code to check.
     */
    protected transient boolean ignoreVersion = false;
    /*
     * updateVersion is used by Versioned implementations to decide when it is
     * safe to perform versioning logic in preUpdate The flag is opened in
     * prePersist, and set false at the end of preUpdate (or earlier if
     * determined that no update is necessary)
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs super.preUpdate(); preUpdate(DescriptorEvent)
     * returns at once while it is set, so event-driven versioning does not run nested inside it.
     */
    protected transient boolean inPreUpdate = false;
    /*
     * flag to determine if the version has been removed from the database and
     * the the version framework should update this Versioned entity as if the
     * version did note exist.
     */
    protected transient boolean versionRemoved = false;
    /*
     * LifecycleStatus is used to determine at which event during the lifecycle
     * the current state exists.
     */
    protected transient int lifeCycleStatus = 0;
    /*
     * Objects created, updated and deleted for versioning; they are persisted,
     * merged or removed during the lifecycle callbacks of this entity.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    /**
     * Pending removals are applied only by preUpdate(DescriptorEvent); prePersist handles only the
     * created and updated collections.
     */
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed, so setIsForTransfer can store null and isForTransfer() will then return null.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes set while a business interaction was active. postLoad clears it,
     * postMerge adds the merged-from object's names, and getDirtyAttributeNames adds it to the
     * base set, which copyToVersionObject uses to choose which relations to copy.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip dirty tracking; copyToVersionedObject turns it off on the
     * target during the copy so copied values are not recorded as edits.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start with HIDE visibility.
     */
    public PhysicalDeviceConfigurationReferenceDAO() {
        super();
        UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Returns the base dirty names with the setter-recorded names added, e.g. base {"name"} plus
     * dirtyFields {"network"} gives {"name","network"}; a name present in both appears once
     * because the result is a Set.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // Status 0; clearing dirtyFields makes reloaded state start with no recorded edits, so
        // stale names cannot steer a later copyToVersionObject.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Status 1. A read-only entity is only logged here; removal still continues.
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion is raised for the disassociation and lowered right after. The ACTIVE test
        // uses getObjectState, which may read the version object, and only entities not in ACTIVE
        // state are disassociated.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        // Status 2. preStoreVersioned runs before updateVersion is opened and before the pending
        // collections are read.
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        // Created objects are persisted before updated objects are merged, and each collection is
        // nulled after use so a later callback does not apply it twice.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // apply the pending versioning objects now
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null; // expunge references
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null; // expunge references
        }

        super.prePersist();
    }

    @Override
    public void preUpdate() {
        // Status 3. Setting inPreUpdate around the super call makes a nested
        // preUpdate(DescriptorEvent) return early; the flag is reset afterwards.
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the inherited postInsert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        // Status 6. After the inherited merge handling, the cached version is added back to the
        // versions collection if it is not there, so later lookups over getVersions can find it.
        lifeCycleStatus = 6;
        super.postMerge(event);
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        // Names recorded on the merged-from object are carried into this copy so the edits are not
        // lost across the merge.
        PhysicalDeviceConfigurationReferenceDAO originalObject = (PhysicalDeviceConfigurationReferenceDAO) event
                .getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        // Status 4; only records the status and delegates.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        // Status 5. Returns without versioning when called inside the no-argument preUpdate or
        // when the entity is deleted.
        lifeCycleStatus = 5;
        if (inPreUpdate || isDeleted()) {
            return;
        }

        // A non-null "recalculateChangeSet" property on the unit of work means the change set is
        // being rebuilt, so nothing here runs.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // no-op while the change set is being recalculated
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // Versioning runs only when no pending collection is set; if any is set, only the
        // inherited update handling runs.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null
                && createdObjectsForVersioning == null) {
            // versionRemoved is consumed once: it is reset and the plain inherited update runs
            // with no version work.
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            // updateVersion is opened for the versioning below and closed at once if the entity
            // has no changes.
            updateVersion = true;
            if (!isDirty()) {
                updateVersion = false;
                return;
            }

            // A read-only entity has updateVersion closed and is logged, but the update handling
            // below still runs.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            // All three collections were null on entry, so any collection present afterwards was
            // set by super.preUpdate or preStoreVersioned. They are applied in the order remove,
            // merge, persist.
            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

            // apply the pending versioning objects now
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o : deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null; // expunge references
            }

            if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                for (Object o : updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null; // expunge references
            }

            if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                for (Object o : createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null; // expunge references
            }
            // Closes the flag opened above.
            updateVersion = false;
        } else {
            super.preUpdate(event);
        }
    }

    /**
     * Like the other version-aware getters here: hasVersion decides whether the value comes from
     * the cached biVersion or from the base entity.
     */
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    /**
     * Reads only the base value, with no version check, although setAdminState also writes the
     * version.
     */
    public ConfigurationReferenceState getAdminState() {
        return super.getAdminState();
    }

    @Override
    public void setAdminState(ConfigurationReferenceState adminState) {
        // Pattern shared by the setters here: write the base, mirror into the version if
        // hasVersion, then record the attribute name.
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        // A name is recorded only when tracking is on and UserEnvironmentFactory reports a
        // business interaction, so edits outside an interaction leave dirtyFields unchanged.
        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("adminState");
            }
        }
    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("objectState");
            }
        }
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("activity");
            }
        }
    }

    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }

    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("createdUser");
            }
        }
    }

    /**
     * Relation getters follow the same choice; copyToVersionObject calls them, so for an entity
     * with a version they return the version's values.
     */
    public PhysicalDevice getReferencedPhysicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getReferencedPhysicalDevice();
        } else {
            return super.getReferencedPhysicalDevice();
        }
    }

    /**
     * The recorded name matches the key copyToVersionObject checks before copying this relation to
     * an existing version.
     */
    @Override
    public void setReferencedPhysicalDevice(PhysicalDevice referencedPhysicalDevice) {
        super.setReferencedPhysicalDevice(referencedPhysicalDevice);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setReferencedPhysicalDevice(referencedPhysicalDevice);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("referencedPhysicalDevice");
            }
        }
    }

    public LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLogicalDevice();
        } else {
            return super.getLogicalDevice();
        }
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice) {
        super.setLogicalDevice(logicalDevice);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setLogicalDevice(logicalDevice);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("logicalDevice");
            }
        }
    }

    public Network getNetwork() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getNetwork();
        } else {
            return super.getNetwork();
        }
    }

    @Override
    public void setNetwork(Network network) {
        super.setNetwork(network);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setNetwork(network);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("network");
            }
        }
    }

    public LogicalDeviceAccount getLogicalDeviceAccount() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLogicalDeviceAccount();
        } else {
            return super.getLogicalDeviceAccount();
        }
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
        super.setLogicalDeviceAccount(logicalDeviceAccount);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("logicalDeviceAccount");
            }
        }
    }

    /**
     * Returns the cache as is, with no lookup; the result can be null or belong to another
     * interaction.
     */
    public PhysicalDeviceConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * Trace: returnDeleted true with a deleted cached version returns that cache; false runs the
     * normal lookup that skips deleted versions; true otherwise runs the lookup that includes
     * deleted versions.
     */
    public PhysicalDeviceConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }

        if (!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }

    public PhysicalDeviceConfigurationReferenceVersionDAO getVersionObject() {
        // Without a user environment or a business interaction in it, there is no version to find
        // and null is returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        // The cache is reused only if it is not deleted, its interaction has the current OID, and
        // its entityId is positive; otherwise it is cleared and the scan runs.
        if (biVersion != null) {
            if (this.isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion
                        .getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                        && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        // Scans the versions in iteration order and caches the first match; deleted versions are
        // skipped.
        Collection<PhysicalDeviceConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceConfigurationReferenceVersion version : theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // if the source version has a business interaction then
                // this is definitely the proper version object. Otherwise,
                // perform the timePeriod comparison.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    biVersion = (PhysicalDeviceConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        // No match leaves biVersion null, so the getters fall back to the base values if
        // hasVersion follows the cache.
        return null;
    }

    /**
     * Same as getVersionObject except that the scan does not skip deleted versions. A deleted
     * cached version is still discarded before the scan, but the scan can find it again.
     */
    private PhysicalDeviceConfigurationReferenceVersionDAO getVersionObjectWithDeleted(
            boolean returnDeleted) {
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
                BusinessInteraction previousBI = (BusinessInteraction) biVersion
                        .getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                        && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        // deleted versions are included in this search
        Collection<PhysicalDeviceConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceConfigurationReferenceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // if the source version has a business interaction then
                // this is definitely the proper version object. Otherwise,
                // perform the timePeriod comparison.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    biVersion = (PhysicalDeviceConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Same matching as getVersionObject, skipping deleted versions, but it neither reads nor
     * updates the biVersion cache.
     */
    public PhysicalDeviceConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        Collection<PhysicalDeviceConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceConfigurationReferenceVersion version : theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // if the source version has a business interaction then
                // this is definitely the proper version object. Otherwise,
                // perform the timePeriod comparison.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return (PhysicalDeviceConfigurationReferenceVersionDAO) version;
                }
            }
        }
        return null;
    }

    /**
     * The argument must be a PhysicalDeviceConfigurationReferenceVersionDAO, or the cast throws
     * ClassCastException.
     */
    public void setVersionObject(PhysicalDeviceConfigurationReferenceVersion version) {
        this.biVersion = (PhysicalDeviceConfigurationReferenceVersionDAO) version;
    }

    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised before copying and lowered on every normal exit, including the
        // early return below.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version gets the full copyTo; an existing one gets the two-argument form.
        if (isNew(versionObject)) {
            copyTo((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject);
        } else {
            copyTo((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject, true);
        }

        // A new version receives all four relations. An existing one receives only the relations
        // named in the dirty set.
        if (isNew(versionObject)) {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject)
                    .setReferencedPhysicalDevice(getReferencedPhysicalDevice());
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject)
                    .setLogicalDeviceAccount(getLogicalDeviceAccount());
        } else {
            // If nothing changed, the flags are restored and the method returns without touching
            // the relations.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            // Dirty names are keyed into a map. For example, a dirty set of {"network","name"}
            // copies only the network relation, because only the four relation keys are checked.
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

            if (dirtyMap.get("referencedPhysicalDevice") != null) {
                ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject)
                        .setReferencedPhysicalDevice(getReferencedPhysicalDevice());
            }
            if (dirtyMap.get("logicalDevice") != null) {
                ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
            }
            if (dirtyMap.get("network") != null) {
                ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
            }
            if (dirtyMap.get("logicalDeviceAccount") != null) {
                ((PhysicalDeviceConfigurationReferenceBaseDAO) versionObject)
                        .setLogicalDeviceAccount(getLogicalDeviceAccount());
            }

        }
        // Restores both flags, which are lowered only when the copy finishes.
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    public void copyToVersionedObject(Versioned versioned) {
        ((PhysicalDeviceConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        // Primitive fields are copied first, then the four relations.
        copyPrimitiveTypesTo((PhysicalDeviceConfigurationReferenceBaseDAO) versioned);

        // A non-null relation is replaced by the result of its connect() before assignment; a null
        // relation is passed through as null.
        if (this.getReferencedPhysicalDevice() != null) {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned)
                    .setReferencedPhysicalDevice((PhysicalDevice) this.getReferencedPhysicalDevice()
                            .connect());
        } else {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned)
                    .setReferencedPhysicalDevice(getReferencedPhysicalDevice());
        }

        if (this.getLogicalDevice() != null) {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned)
                    .setLogicalDevice((LogicalDevice) this.getLogicalDevice().connect());
        } else {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned).setLogicalDevice(getLogicalDevice());
        }

        if (this.getNetwork() != null) {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned)
                    .setNetwork((Network) this.getNetwork().connect());
        } else {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned).setNetwork(getNetwork());
        }

        if (this.getLogicalDeviceAccount() != null) {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned)
                    .setLogicalDeviceAccount((LogicalDeviceAccount) this.getLogicalDeviceAccount()
                            .connect());
        } else {
            ((PhysicalDeviceConfigurationReferenceBaseDAO) versioned)
                    .setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        ((PhysicalDeviceConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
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
     * The pending collections are set through these accessors and consumed by prePersist or
     * preUpdate(DescriptorEvent), which null each one after applying it.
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
     * The next preUpdate(DescriptorEvent) that finds no pending collections resets this flag and
     * runs a plain update.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Codes: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist(event), 5
     * preUpdate(event), 6 postMerge; other callbacks leave the last code in place.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer()
    {
        return isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into the primitive field.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the inherited handling, so this value replaces anything assigned to
        // entityClass there before the insert.
        this.entityClass = "PhysicalDeviceConfigurationReferenceDAO";
    }
}
