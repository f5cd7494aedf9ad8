/*
 * Persists an IP subnet configuration reference and, while a business interaction is active in the
 * user environment, routes its state through a version object for that interaction, cached in
 * biVersion. Getters read from that version when BusinessInteractionUtils.hasVersion reports one.
 * Setters write the base fields, mirror the value into the version and record the attribute name
 * in dirtyFields. JPA and EclipseLink lifecycle callbacks record a status code, let
 * BusinessInteractionUtils prepare versioning, then persist, merge or remove the objects queued in
 * the three ForVersioning collections. The copy methods move values and relationships between this
 * entity and its version object in either direction.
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
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReferenceVersion;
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

/**
 * IPSubnetConfigurationReference implementation class
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetConfigurationReference")
@Table(name = "IPSubnetCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetConfigurationReferenceDAO")
public class IPSubnetConfigurationReferenceDAO extends IPSubnetConfigurationReferenceBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Version object for the current business interaction; the getters and setters below delegate
     * to it, and getVersionObject drops it and searches again when it is deleted or belongs to
     * another interaction.
     */
    protected transient IPSubnetConfigurationReferenceVersionDAO biVersion = null;
    /**
     * Raised to true around the disassociation in preRemove and for the whole of both copy
     * methods, and lowered again at their end; read by others through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set to true by prePersist and during the versioning path of preUpdate(DescriptorEvent),
     * which resets it to false on every exit from that path.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs its super call, so that preUpdate(DescriptorEvent) returns
     * at once if it is reached in that window.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: preUpdate(DescriptorEvent) clears it and skips creating a new version the
     * next time it finds all three queues null.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge; readable through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues of related objects to persist, merge or remove during this entity's next persist or
     * update; each is set to null once its contents are flushed, and null or empty means nothing
     * to do.
     */
    protected transient java.util.Collection createdObjectsForVersioning = null;
    protected transient java.util.Collection updatedObjectsForVersioning = null;
    protected transient java.util.Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters while a business interaction was active;
     * cleared on load, carried over on merge and added to the dirty attribute names.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters stop recording names in dirtyFields; copyToVersionedObject turns it
     * off on its target while copying and turns it back on at the end.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * IPSubnetConfigurationReferenceDAO constructor.
     */
    public IPSubnetConfigurationReferenceDAO() {
        UserEnvironment env = null;
        // Every new instance starts with HIDE visibility; the field is inherited from the base
        // class.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the recorded setter names into the set the superclass returns, so callers see both
     * kinds of change; for example {"name"} from the superclass plus dirtyFields {"network"} gives
     * {"name", "network"}.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Clearing the set after a load means only setter calls made after the load are reported as
     * dirty.
     */
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * A read-only entity is only logged, and removal still goes ahead. Only a non-ACTIVE object is
     * detached from its business interaction, with ignoreVersion raised just for that step.
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        setIgnoreVersion(true);

        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            // Work in BusinessInteraction
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);

        super.preRemove();
    }

    /**
     * Versioning is prepared before the queued objects are flushed, so the created and updated
     * queues filled by then are persisted or merged with this insert. The deleted queue is not
     * flushed here, and updateVersion is left true afterwards.
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Initialize
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;

        // Persist any objects we needed to version updates for
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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

    /**
     * The inPreUpdate flag brackets the super call so that preUpdate(DescriptorEvent) is skipped
     * while that call runs, and it is lowered again afterwards.
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Turns on the inherited useWrapper flag once the row has been inserted.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    /**
     * Adds the cached version back to the versions collection if the merge left it out. The dirty
     * attribute names recorded on the object being merged are copied in, so they are not lost in
     * the merged copy; the event's original object must be of this class or the cast fails.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        if ((biVersion != null) && (getVersions() != null) && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        Object originalObject = event.getOriginalObject();
        IPSubnetConfigurationReferenceDAO original = (IPSubnetConfigurationReferenceDAO) originalObject;

        dirtyFields.addAll(original.dirtyFields);
    }

    /**
     * Records status 4 and otherwise leaves the work to the superclass.
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Returns early for three cases: a call made from inside preUpdate(), a deleted object, or a
     * unit of work that has a recalculateChangeSet property. A new version is built only when all
     * three queues are null at entry; if any queue is already set, only the superclass runs.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        if (inPreUpdate || isDeleted()) {
            // Called from preUpdate() or for a deleted object: nothing to do
            return;
        }

        // Changes picked up while EclipseLink recalculates the change set are ignored
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any non-null value of this session property makes the method return, so changes found
        // while the change set is recalculated create no version.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            // A pending version removal is consumed here: the flag is cleared and only the
            // superclass update runs, without a new version.
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            // Otherwise we need to create a new version
            updateVersion = true;
            // With no dirty attributes there is nothing to version, so updateVersion is reset and
            // the update proceeds without one.
            if (!isDirty()) { // Nothing was actually modified, just return
                updateVersion = false;
                return;
            }
            // A read-only entity is logged and has updateVersion turned off, but the superclass
            // update and versioning preparation below still run.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            // Initialize
            BusinessInteractionUtils.preStoreVersioned(this);

            // Persist any objects we needed to version updates for
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // Queues filled since entry, after preStoreVersioned and the super call, are flushed
            // in this order: removals, then merges, then persists, each queue being nulled after
            // use.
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

    /**
     * The getters follow one pattern: when BusinessInteractionUtils.hasVersion reports a version,
     * the value comes from biVersion; otherwise it comes from the base fields.
     */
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

    /**
     * Reads only the base value, even when a version exists, while setAdminState also writes the
     * value into the version.
     */
    @Override
    public ConfigurationReferenceState getAdminState() {
        return super.getAdminState();
    }

    /**
     * The setters follow one pattern: the base field is written first, then mirrored into
     * biVersion when a version exists, and the name is recorded if tracking is on and a business
     * interaction is set. For example, setNetwork(n) during an interaction leaves n on both
     * objects and adds "network" to dirtyFields.
     */
    @Override
    public void setAdminState(ConfigurationReferenceState adminState) {
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    /**
     * Creation and modification data have getters only here; they follow the same version-first
     * rule.
     */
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("logicalDeviceAccount");
        }
    }

    /**
     * Returns the cached version as it stands, without checking the current business interaction.
     */
    @Override
    public IPSubnetConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * With returnDeleted true, a deleted cached version is returned at once, and otherwise the
     * search also accepts deleted versions. With returnDeleted false, the normal lookup runs and
     * skips deleted versions.
     */
    @Override
    public IPSubnetConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        } else if (!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }

    /**
     * Returns null when there is no user environment or business interaction. The cache is reused
     * only when it is not deleted, belongs to the same interaction by oid and has a positive
     * entity id; otherwise it is dropped and the versions collection is scanned, and the first
     * match is cached and returned.
     */
    @Override
    public IPSubnetConfigurationReferenceVersionDAO getVersionObject() {
        // Get BusinessInteraction context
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
                // Try to find another version to cache
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                    // A cached version whose entity id is not positive is not reused, so it is
                    // dropped and the scan below runs; for example, id 0 with a matching oid still
                    // falls through.
                    if (biVersion.getEntityId() > 0) {
                        // Found a version for this bi, return it
                        return biVersion;
                    }
                }
                // Cached version does not belong to the current BI context
                biVersion = null;
            }
        }

        Collection<IPSubnetConfigurationReferenceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (IPSubnetConfigurationReferenceVersion version : theVersions) {
                // Skip deleted version objects
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // A version tied to an interaction matches by oid. A version with no interaction
                // matches when its validFor start date equals the interaction's validFor end date.
                // For example, a start of 1 June matches an interaction that ends on 1 June.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    // Version has no BI set, match it on the start date instead
                    found = true;
                }

                if (found) {
                    // Return the version for this Business Interaction
                    biVersion = (IPSubnetConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        // Found no version
        return null;
    }

    /**
     * Same steps as getVersionObject, but the scan does not skip deleted versions, so a deleted
     * version can be found and cached; the returnDeleted argument is not read.
     */
    private IPSubnetConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        // Get BusinessInteraction context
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
                // Try to find another version to cache
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0) {
                        // Found a version for this bi, return it
                        return biVersion;
                    }
                }
                // Cached version does not belong to the current BI context
                biVersion = null;
            }
        }

        Collection<IPSubnetConfigurationReferenceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (IPSubnetConfigurationReferenceVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    // Version has no BI set, match it on the start date instead
                    found = true;
                }

                if (found) {
                    // Return the version for this Business Interaction
                    biVersion = (IPSubnetConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }
        }
        // Found no version
        return null;
    }

    /**
     * Scans the versions for the current interaction like getVersionObject but never reads or
     * updates the biVersion cache, so the result always comes from the collection itself.
     */
    @Override
    public IPSubnetConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        // Get BusinessInteraction context
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<IPSubnetConfigurationReferenceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (IPSubnetConfigurationReferenceVersion version : theVersions) {
                // Skip deleted version objects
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
                    // Version has no BI set, match it on the start date instead
                    found = true;
                }

                if (found) {
                    // Return the version for this Business Interaction
                    return (IPSubnetConfigurationReferenceVersionDAO) version;
                }
            }
        }
        // Found no version
        return null;
    }

    /**
     * The cast requires the version to be an IPSubnetConfigurationReferenceVersionDAO, or a
     * ClassCastException follows.
     */
    @Override
    public void setVersionObject(IPSubnetConfigurationReferenceVersion version) {
        this.biVersion = (IPSubnetConfigurationReferenceVersionDAO) version;
    }

    /**
     * A new version object receives a full copy plus all three relationships. An existing one
     * receives the update form of copyTo and then only the relationships whose names are dirty.
     * Both flags are raised for the copy and lowered on every return path.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        if (isNew(versionObject)) {
            copyTo((IPSubnetConfigurationReferenceBaseDAO) versionObject);
        } else {
            copyTo((IPSubnetConfigurationReferenceBaseDAO) versionObject, true);
        }

        if (isNew(versionObject)) {
            // Now set the required relationships
            ((IPSubnetConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
            ((IPSubnetConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
            ((IPSubnetConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        } else {
            // Returns early when nothing is dirty, but the copyTo call above has already run, and
            // both flags are lowered first so neither stays set.
            if (!isDirty()) { // Nothing was actually modified, just return
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            // The dirty names, including those from dirtyFields, are keyed by themselves so each
            // relationship check is a lookup that is non-null only when that name is dirty.
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            // Check for Dirty attributes again
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

            if (dirtyMap.get("logicalDevice") != null) {
                ((IPSubnetConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
            }

            if (dirtyMap.get("network") != null) {
                ((IPSubnetConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
            }

            if (dirtyMap.get("logicalDeviceAccount") != null) {
                ((IPSubnetConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
     * Copies in the opposite direction, from the version to the versioned entity: primitive fields
     * first, then each relationship, connected through connect() when it is not null and set to
     * null otherwise. The target must be this class for the casts to work, and dirty tracking on
     * it is off during the copy so these writes record no names.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((IPSubnetConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((IPSubnetConfigurationReferenceBaseDAO) versioned);
        // Now set relationships in versioned
        if (getLogicalDevice() != null) {
            ((IPSubnetConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) getLogicalDevice().connect());
        } else {
            ((IPSubnetConfigurationReferenceBaseDAO) versioned).setLogicalDevice(getLogicalDevice());
        }
        if (getNetwork() != null) {
            ((IPSubnetConfigurationReferenceBaseDAO) versioned).setNetwork((Network) getNetwork().connect());
        } else {
            ((IPSubnetConfigurationReferenceBaseDAO) versioned).setNetwork(getNetwork());
        }
        if (getLogicalDeviceAccount() != null) {
            ((IPSubnetConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) getLogicalDeviceAccount().connect());
        } else {
            ((IPSubnetConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        ((IPSubnetConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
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
     * Exposes the pending-create queue that prePersist and preUpdate(DescriptorEvent) flush and
     * then clear.
     */
    public java.util.Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public java.util.Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public java.util.Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Reports the one-shot removal flag that preUpdate(DescriptorEvent) reads and clears.
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last lifecycle callback, from 0 to 6 as listed on the field.
     */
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
        return this.isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * The superclass runs first, then entityClass is set to this class's discriminator text just
     * before the insert.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "IPSubnetConfigurationReferenceDAO";
    }
}
