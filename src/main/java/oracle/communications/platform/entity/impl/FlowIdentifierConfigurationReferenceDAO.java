/*
 * Persists a flow identifier configuration reference whose state can also live in a version object
 * tied to the current business interaction, cached in biVersion. Getters read from that version
 * when BusinessInteractionUtils.hasVersion reports one, and setters write both the base fields and
 * the version. While a business interaction is present, setters also record the changed field
 * names in dirtyFields. JPA lifecycle callbacks and EclipseLink descriptor events set
 * lifeCycleStatus, and the persist and update paths flush queued created, updated and deleted
 * versioning objects through the JpaEntityManager. Version lookup matches a version by business
 * interaction oid, or by its start date equalling the interaction's end date.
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
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReferenceVersion;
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
 * EclipseLink's InstantiationCopyPolicy builds copies by instantiating the class through its
 * no-argument constructor, so the constructor below runs for those copies as well as for new
 * entities.
 */
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierConfigurationReference")
@Table(name = "FlowIdentifierCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierConfigurationReferenceDAO")
public class FlowIdentifierConfigurationReferenceDAO extends FlowIdentifierConfigurationReferenceBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction, set by the lookup methods and
     * setVersionObject. Lookups clear it when it is deleted or belongs to another interaction, and
     * the overriding getters and setters delegate to it.
     */
    protected transient FlowIdentifierConfigurationReferenceVersionDAO biVersion = null;
    /**
     * Raised only for the span of preRemove's disassociation call and the two copy methods, then
     * lowered again before they return.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist and left true. In preUpdate(DescriptorEvent) it is true while the
     * versioned store runs and is reset to false on every exit after it was raised: not dirty,
     * read-only, or finished.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while super.preUpdate() runs, so that any preUpdate(DescriptorEvent) fired during
     * that call takes the early return.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set, the next preUpdate descriptor event consumes it and runs only the superclass
     * handler, skipping the versioned store and the flush.
     */
    protected transient boolean versionRemoved = false;
    /*
    0 = Postload
    1 = PreRemove
    2 = PrePersist
    3 = PreUpdate
    4 = PrePersist Descriptor Event
    5 = PreUpdate Descriptor Event
    6 = PostMerge Descriptor Event
    */
    protected transient int lifeCycleStatus = 0; // Postload
    /**
     * Queues of objects to persist, merge or remove alongside this entity. Each queue is nulled
     * once flushed. While any queue is non-null, preUpdate(DescriptorEvent) delegates to the
     * superclass without flushing.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;

    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the overriding setters while a business interaction was
     * present. The set is cleared on postLoad, extended from the original object on postMerge and
     * added to getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    // When true, the setters add the updated fields to the dirtyFields set
    protected transient boolean updateDirtyFields = true;

    /**
     * Every instance, including copies made under the instantiation copy policy, starts with
     * visibility HIDE.
     */
    public FlowIdentifierConfigurationReferenceDAO() {
        UserEnvironment env = null;


        visibility = BusinessInteractionItemVisibility.HIDE;

    }

    /**
     * Adds the fields recorded by this entity's setters to the dirty attribute names of the superclass.
     * @param entity the entity whose dirty attribute names are requested
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Unions the superclass result with the setter-recorded names. For example, if the
        // superclass reports {name} and setNetwork ran inside an interaction, the result is {name,
        // network}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Resets the life cycle status and clears the recorded dirty fields.
     */
    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Clearing here makes a freshly loaded instance start with no setter-recorded changes.
        this.dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Status 1 follows the code table above. A read-only entity is only logged; the removal
        // still proceeds.
        this.lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        this.setIgnoreVersion(true);
        // Disassociation from the business interaction happens only when the object state is not
        // ACTIVE. The state is read while ignoreVersion is raised, and the flag is lowered before
        // super.preRemove runs.
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        // Status 2. As in preRemove, the read-only check only logs. preStoreVersioned runs before
        // the queues are flushed, so anything it queues is persisted or merged in this same call.
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        // Resolves the EclipseLink JpaEntityManager for this entity's persistence manager. The
        // queued objects go through it, created ones by persist and updated ones by merge, in that
        // order.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            // Nulling each queue after flushing keeps a later callback on this entity from
            // persisting or merging the same objects again.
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
        this.lifeCycleStatus = 3;
        // The flag brackets only the superclass call. Descriptor preUpdate events raised inside it
        // see inPreUpdate true and return at once.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        // Status 6. After the superclass merge, the cached version is added back to the versions
        // collection when it is missing, so the collection and biVersion stay consistent.
        this.lifeCycleStatus = 6;
        super.postMerge(event);

        if (biVersion != null) {
            if (this.getVersions() != null && !this.getVersions().contains(biVersion))

            {
                this.getVersions().add(biVersion);
            }
        }
        FlowIdentifierConfigurationReferenceDAO originalObject = (FlowIdentifierConfigurationReferenceDAO) event.getOriginalObject();
        // Carries over the names recorded on the event's original object, so setter-recorded
        // changes survive the merge and reach getDirtyAttributeNames.
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        // Status 4; the rest is left to the superclass.
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        // Status 5 is set even when the event is ignored. The body runs only when not inside
        // preUpdate() and not deleted; otherwise the else branch returns with no work.
        this.lifeCycleStatus = 5;
        if (!inPreUpdate &&
            !this.isDeleted()) {
            // Ignore automatic change set recalculation calls
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // A "recalculateChangeSet" property on the unit of work marks an automatic change set
            // recalculation. Those calls return before any versioning work and before the
            // superclass handler.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }

            // Any queue already present means versioning work is pending from elsewhere, so only
            // the superclass runs and the queues stay as they are.
            if (deletedObjectsForVersioning != null ||
                updatedObjectsForVersioning != null ||
                createdObjectsForVersioning != null) {
                super.preUpdate(event);
                return;
            }

            // The flag is consumed once: the first event after setVersionRemoved(true) resets it
            // and skips the versioned store.
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }
        
            updateVersion = true;

            // Check if it should be persisted.
            if (!this.isDirty()) {
                updateVersion = false;
                return;
            }

            // Read-only entities are logged and have updateVersion cleared, but execution
            // continues into the superclass handler and preStoreVersioned.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            // All three queues were null when the check above passed. Any queue reaching the flush
            // below was therefore filled during super.preUpdate or preStoreVersioned in this call.
            BusinessInteractionUtils.preStoreVersioned(this);
            
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

            // The flush order is removes first, then merges, then persists, and each queue is
            // nulled after its pass.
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
            return;
        }
    }



    /*
     ***************
     *  Overrides  *
     */
    @Override
    public Date getStartDate() {
        // Getter pattern used below: when hasVersion reports a version, the value comes from
        // biVersion and the base field is not consulted. Otherwise the superclass field is
        // returned.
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

    @Override
    public ConfigurationReferenceState getAdminState() {
        // Reads the base field only; setAdminState still mirrors the value into biVersion.
        return super.getAdminState();
    }

    @Override
    public void setAdminState(ConfigurationReferenceState adminState) {
        // Setter pattern used below: write the base field, mirror it into biVersion when a version
        // exists, then record the name. For example, setObjectState called outside a business
        // interaction updates the fields but leaves dirtyFields unchanged. With updateDirtyFields
        // false, nothing is recorded either.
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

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
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDevice();
        } else {
            return super.getLogicalDevice();
        }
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
        } else {
            return super.getNetwork();
        }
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
        } else {
            return super.getLogicalDeviceAccount();
        }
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
     * Returns current transient version object.
     */
    @Override
    public FlowIdentifierConfigurationReferenceVersionDAO getCurrentVersionObject() {
        // Returns the cached field with no lookup and no environment check. The result can be
        // null, or a version from an earlier interaction, until a lookup refreshes it.
        return this.biVersion;
    }


    /**
     * Returns version object and is inclusive of deleted versions
     * @param flag whether deleted versions may be returned
     */
    @Override
    public FlowIdentifierConfigurationReferenceVersionDAO getVersionObject(boolean flag) {
        // With flag true, a cached deleted version is returned directly. With flag false, the
        // lookup skips deleted versions. With flag true and a cached version that is absent or not
        // deleted, the lookup includes deleted versions.
        if (flag && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        if (!flag) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(flag);
        }
    }


    @Override
    public FlowIdentifierConfigurationReferenceVersionDAO getVersionObject() {
        // Without a user environment or a business interaction in it, there is nothing to match
        // against, so the result is null and the cache is left untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;

        }


        // The cached version is reused only when it is not deleted, its business interaction has
        // the current oid, and its entity id is positive. In every other case the cache is cleared
        // before the scan, so a cached version from another interaction is never returned.
        if (biVersion != null) {
            //Return transient object if not deleted in the current BI.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }

        }

        // The scan skips deleted versions. A version matches when its interaction oid equals the
        // current one or, when it has no interaction, when its valid-for start equals the current
        // interaction's valid-for end. For example, an interaction whose end is T matches an
        // unassigned version starting at T. The first match is cached and returned.
        Collection<FlowIdentifierConfigurationReferenceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (FlowIdentifierConfigurationReferenceVersion version : theVersions) {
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
                    biVersion = (FlowIdentifierConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }

        }

        // No match was found. biVersion is null at this point, because any earlier cached value
        // was either returned or cleared above.
        return null;

    }
    

    /**
     * Same lookup as getVersionObject, except the scan does not skip deleted versions. Its only
     * caller returns a cached deleted version first, so a biVersion reaching this check is never
     * deleted.
     */
    private FlowIdentifierConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean flag) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }


        if (biVersion != null) {
            //Return transient object if not deleted in the current BI.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }

        }

        Collection<FlowIdentifierConfigurationReferenceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (FlowIdentifierConfigurationReferenceVersion version : theVersions) {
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
                    biVersion = (FlowIdentifierConfigurationReferenceVersionDAO) version;
                    return biVersion;
                }
            }

        }

        return null;

    }

    /**
     * Returns version object that is not marked as deleted and is
     * associated with the current business interaction.
     */
    @Override
    public FlowIdentifierConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        // Always scans the persisted versions collection using the same matching rules, skipping
        // deleted ones. It neither reads nor updates biVersion.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;

        }

        Collection<FlowIdentifierConfigurationReferenceVersion> theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (FlowIdentifierConfigurationReferenceVersion version : theVersions) {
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
                    return (FlowIdentifierConfigurationReferenceVersionDAO) version;
                }
            }

        }

        return null;
    }

    @Override
    public void setVersionObject(FlowIdentifierConfigurationReferenceVersion version) {
        // The argument must be a FlowIdentifierConfigurationReferenceVersionDAO; any other
        // implementation fails the cast with a ClassCastException.
        this.biVersion = (FlowIdentifierConfigurationReferenceVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {

        // Both ignore flags are raised for the whole copy. Attribute copying happens before the
        // dirty check, so even the early-return branch has already copied into the version.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            // A new version gets the plain copyTo and then all three relationships. An existing
            // version gets copyTo with the extra argument and then only the relationships named in
            // the dirty attribute names.
            this.copyTo((FlowIdentifierConfigurationReferenceBaseDAO) versionObject);
        } else {
            this.copyTo((FlowIdentifierConfigurationReferenceBaseDAO) versionObject, true);
        }
        //Update pure relationships on the version instance if the underlying instance updates them 
        if (isNew(versionObject)) {
            // new instance: set all pure relations
            ((FlowIdentifierConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(this.getLogicalDevice());
            ((FlowIdentifierConfigurationReferenceBaseDAO) versionObject).setNetwork(this.getNetwork());
            ((FlowIdentifierConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());

        } else if (this.isDirty()) {
            //existing instance already copied above, just update the PR modified in this transaction.
            Set<String> dirtySet2 = null;
            // The map mirrors the dirty name set for lookup by name. For example, the names
            // {network, objectState} cause only setNetwork to run on the version.
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

            dirtySet2 = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute2: dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
            if (dirtyMap2.get("logicalDevice") != null ) {
                ((FlowIdentifierConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(this.getLogicalDevice());
            }
            if (dirtyMap2.get("network") != null ) {
                ((FlowIdentifierConfigurationReferenceBaseDAO) versionObject).setNetwork(this.getNetwork());
            }
            if (dirtyMap2.get("logicalDeviceAccount") != null ) {
                ((FlowIdentifierConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
            }
        } else {
            // nothing to do; resets the ignore flags and returns
            versionObject.setIgnoreLifeCycleManaged(false);
            // Both flags are reset here as well, because this branch returns before the shared
            // reset at the end.
            this.setIgnoreVersion(false);
            return;
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }


    @Override
    public void copyToVersionedObject(Versioned versioned) {
        // keep the setters from recording dirty fields while copying
        ((FlowIdentifierConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
        // Copies in the opposite direction, from this entity to the versioned entity. Turning off
        // dirty recording on the target keeps the copy from marking its fields as dirty, and the
        // cast requires the target to be this DAO class.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((FlowIdentifierConfigurationReferenceBaseDAO) versioned);
        // Non-null relationships are passed through connect() before being set on the target. A
        // null relationship is copied as null.
        if (this.getLogicalDevice() != null) {
            ((FlowIdentifierConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) this.getLogicalDevice().connect());
        } else {
            ((FlowIdentifierConfigurationReferenceBaseDAO) versioned).setLogicalDevice(this.getLogicalDevice());
        }
        if (this.getNetwork() != null) {
            ((FlowIdentifierConfigurationReferenceBaseDAO) versioned).setNetwork((Network) this.getNetwork().connect());
        } else {
            ((FlowIdentifierConfigurationReferenceBaseDAO) versioned).setNetwork(this.getNetwork());
        }
        if (this.getLogicalDeviceAccount() != null) {
            ((FlowIdentifierConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) this.getLogicalDeviceAccount().connect());
        } else {
            ((FlowIdentifierConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
        }
        ((FlowIdentifierConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
        // Both flags are lowered only after dirty recording is turned back on, so the target ends
        // the copy in its normal state.
        this.setIgnoreVersion(false);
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
     * Returns the last lifecycle code set, from 0 to 6 per the table on the field. It starts at 0
     * and is reset to 0 on postLoad.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {

        super.aboutToUpdate(event);
    }

    //Sets whether this entity is part of a transfer
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    /**
     * Returns a Boolean, which is false unless setIsForTransfer assigned another value.
     */
    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // The Boolean argument is unboxed into a primitive field, so passing null throws a
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {

        super.aboutToInsert(event);
                
        // Assigned after the superclass handler runs, so any entityClass value set during
        // super.aboutToInsert is replaced before the insert proceeds.
        entityClass = "FlowIdentifierConfigurationReferenceDAO";

    }
}
