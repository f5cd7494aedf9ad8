/*
 * Persisted equipment configuration reference whose attribute reads and writes are routed to a
 * per-business-interaction version object when one applies, and to its own base fields otherwise.
 * Setters write the base field, mirror the value into the cached version in biVersion, and record
 * the attribute name in dirtyFields while a business interaction is current. EclipseLink and JPA
 * lifecycle callbacks update lifeCycleStatus, call BusinessInteractionUtils.preStoreVersioned, and
 * drain the created, updated and deleted versioning queues through the entity manager. The version
 * lookups and the two copy methods move values between this object and its version, raising
 * ignoreVersion for the duration of each copy.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReferenceVersion;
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
 * Entity mapped to the EquipmentCONFIGREF table, with InventoryCustomizer applied and a
 * discriminator value that aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="EquipmentConfigurationReference")
@Table(name="EquipmentCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="EquipmentConfigurationReferenceDAO")
public class EquipmentConfigurationReferenceDAO extends EquipmentConfigurationReferenceBaseDAO {
    private static final long serialVersionUID=1;

    /**
     * transient object, which is the reference to the Version object.
     */

    protected transient EquipmentConfigurationReferenceVersionDAO biVersion=null;

    /**
     * Raised in preRemove, copyToVersionObject and copyToVersionedObject, and lowered again before
     * each of them returns, including the early return in copyToVersionObject.
     */
    protected transient boolean  ignoreVersion=false;

    /**
     * Set true by prePersist() and preUpdate(DescriptorEvent). Only the event-based preUpdate
     * resets it, either on one of its early exits, on the read-only path, or at its end.
     */
    protected transient boolean updateVersion=false;
    /**
     * True only while the no-argument preUpdate runs super.preUpdate(), so a
     * preUpdate(DescriptorEvent) triggered during that call returns at once.
     */
    protected transient boolean inPreUpdate=false;

    /**
     * When set, the next preUpdate(DescriptorEvent) clears it and calls only
     * super.preUpdate(event), skipping the dirty check and the draining of the versioning queues.
     */
    protected transient boolean versionRemoved=false;

    /**
     * Records the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus=0;
    /**
     * The three queues hold objects to persist, merge or remove through the entity manager, and
     * each is set back to null once it has been drained.
     */
    protected transient Collection createdObjectsForVersioning =null;
    protected transient Collection updatedObjectsForVersioning =null;
    protected transient Collection deletedObjectsForVersioning =null;
    /**
     * Stored and returned through setIsForTransfer and isForTransfer only.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names recorded by the setters inside a business interaction. They are cleared in
     * postLoad, added to getDirtyAttributeNames, and copied from the original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<>();
    /**
     * Switched off on the target by copyToVersionedObject, so values copied from a version are not
     * recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start hidden from business interaction item views.
     */
    public EquipmentConfigurationReferenceDAO() {
        UserEnvironment env = null;

        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        setIgnoreVersion(true);

        if (!oracle.communications.inventory.api.ObjectState.ACTIVE.equals(getObjectState())) {
            // Not yet active, so detach it from the business interaction.
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly (this);
        }

        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion=true;
        // The JPA entity manager is obtained from this object's persistence manager, so the queued
        // objects join the same persistence context.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if(createdObjectsForVersioning!= null && !createdObjectsForVersioning.isEmpty())
        {
            Iterator iterator= createdObjectsForVersioning.iterator();
            while(iterator.hasNext())
            {
                Object o=iterator.next();
                jpaEM.persist(o);
            }
            // Nulling the queue after draining matters: preUpdate(DescriptorEvent) takes a short
            // path whenever any queue is non-null, and a drained queue left in place would send
            // every later update down that path.
            createdObjectsForVersioning=null;
        }
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            Iterator iterator= updatedObjectsForVersioning.iterator();
            while(iterator.hasNext())
            {
                Object o=iterator.next();
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning=null;
        }
        super.prePersist();

    }

    @Override
    public void preUpdate() {

        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event){

        useWrapper=true;
        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        // Re-adds the cached version to the merged object's versions if it is missing. It also
        // copies the dirty names recorded on the original object being merged, so names recorded
        // before the merge still reach copyToVersionObject.
        lifeCycleStatus = 6;
        super.postMerge(event);

        if (biVersion!=null && getVersions()!=null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        // The cast assumes the event's original object is of this class.
        EquipmentConfigurationReferenceDAO originalObject = (EquipmentConfigurationReferenceDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {
        // Only records status 4 before delegating.
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        if (inPreUpdate || isDeleted()) {
            return;
        }

        // The cast assumes the event's session is an EclipseLink unit of work, whose properties
        // carry the recalculateChangeSet marker.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");

        // nothing to do while the change set is being recalculated
        if (flag != null) {
            return;
        }

        // Any queue already set on entry leads to this return. The drains further down can
        // therefore only find work queued during this call by super.preUpdate(event) or
        // preStoreVersioned.
        if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null ||
                this.createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        if (this.versionRemoved) {
            this.versionRemoved = false; // reset
            super.preUpdate(event);
            return;
        }

        updateVersion = true;

        if (!isDirty()) {
            updateVersion = false; // reset
            return;
        }

        // A read-only object is logged and updateVersion is cleared, but the method does not
        // return: super.preUpdate and preStoreVersioned still run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false; // reset
            BusinessInteractionUtils.logUpdateOnReadOnly (this);
        }

        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned (this);

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // Here the queues are drained in the order deleted, updated, created, each through the
        // same entity manager and each nulled afterwards.
        if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
            Iterator iterator= deletedObjectsForVersioning.iterator();
            while(iterator.hasNext()) {
                Object o=iterator.next();
                jpaEM.remove(o);
            }
            deletedObjectsForVersioning=null;
        }

        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            Iterator iterator= updatedObjectsForVersioning.iterator();
            while(iterator.hasNext()) {
                Object o=iterator.next();
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning=null;
        }

        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            Iterator iterator= createdObjectsForVersioning.iterator();
            while(iterator.hasNext()) {
                Object o=iterator.next();
                jpaEM.persist(o);
            }
            createdObjectsForVersioning=null;
        }
        updateVersion = false;
    }

    /**
     * Each versioned getter reads from biVersion when BusinessInteractionUtils.hasVersion(this) is
     * true, and from the base field otherwise.
     */
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    /**
     * Unlike the other getters, this one always reads the base field, even though setAdminState
     * also writes the value into the version.
     */
    public ConfigurationReferenceState getAdminState() {

        return super.getAdminState();
    }

    /**
     * Each versioned setter writes the base field first, then the version when one applies. It
     * records the attribute name only if updateDirtyFields is on and a business interaction is
     * current. For example, a call made outside any business interaction updates both objects but
     * records nothing.
     */
    public void setAdminState(ConfigurationReferenceState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity"); // activity is tracked as dirty within a business interaction.
        }
    }

    /**
     * The audit getters below follow the same routing, so inside a business interaction they
     * report the version's audit values.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }

    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    /**
     * The association getters and setters below use the same routing and recording, and
     * copyToVersionObject looks up their recorded names by these exact strings.
     */
    public Equipment getReferencedEquipment() {

        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getReferencedEquipment();
        } else {
            return super.getReferencedEquipment();
        }
    }

    public void setReferencedEquipment(Equipment referencedEquipment) {
        super.setReferencedEquipment(referencedEquipment);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setReferencedEquipment(referencedEquipment);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("referencedEquipment");
        }
    }

    public LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDevice();
        } else {
            return super.getLogicalDevice();
        }
    }

    public void setLogicalDevice(LogicalDevice logicalDevice) {
        super.setLogicalDevice(logicalDevice);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDevice(logicalDevice);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("logicalDevice");
        }
    }

    public Network getNetwork() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNetwork();
        } else {
            return super.getNetwork();
        }
    }

    public void setNetwork(Network network) {
        super.setNetwork(network);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNetwork(network);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("network");
        }
    }

    public LogicalDeviceAccount getLogicalDeviceAccount() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDeviceAccount();
        } else {
            return super.getLogicalDeviceAccount();
        }
    }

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
     *   return the Version Object
     */
    public EquipmentConfigurationReferenceVersionDAO getCurrentVersionObject(){
        return this.biVersion;
    }

    /**
     * return Version Object with deleted condition.
     * @param returnDeleted
     */
    public EquipmentConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && this.biVersion != null && isDeleted (this.biVersion)) {
            return this.biVersion;
        } else if (!returnDeleted) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    /**
     * return Version Object identified by the BusinessInteraction context.
     */
    public EquipmentConfigurationReferenceVersionDAO getVersionObject(){
        UserEnvironment env= UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                // A cached version with an entity id of zero or below is discarded here and looked
                // up again from the versions collection.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }

        Collection<EquipmentConfigurationReferenceVersion>  theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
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
                    this.biVersion = (EquipmentConfigurationReferenceVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Return the EquipmentConfigurationReferenceVersion object of the current business interaction,
     * also considering versions that are deleted.
     */
    private EquipmentConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env= UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }

        Collection<EquipmentConfigurationReferenceVersion>  theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentConfigurationReferenceVersion version : theVersions) {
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
                    this.biVersion = (EquipmentConfigurationReferenceVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Return the non-deleted EquipmentConfigurationReferenceVersion object of the current
     * business interaction, looked up in the versions without using the cached version object.
     */
    public EquipmentConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        UserEnvironment env= UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        Collection<EquipmentConfigurationReferenceVersion>  theVersions = getVersions();

        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentConfigurationReferenceVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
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
                    return (EquipmentConfigurationReferenceVersionDAO)version;
                }
            }
        }
        return null;
    }

    /**
     * Set the version object.
     * @param version
     */
    public void setVersionObject (EquipmentConfigurationReferenceVersion version) {
        this.biVersion = (EquipmentConfigurationReferenceVersionDAO)version;
    }

    /**
     * A new target receives the full copyTo and all four associations. An existing target receives
     * copyTo with the extra true argument, then only the associations whose names are in
     * getDirtyAttributeNames, or nothing further at all when this object is not dirty. For
     * example, dirty names {"network", "adminState"} copy only the network association. Both
     * ignore flags are restored on every exit.
     */
    public void copyToVersionObject(Version toObject) {
        setIgnoreVersion(true);

        toObject.setIgnoreLifeCycleManaged (true);
        if (isNew (toObject)) {
            copyTo((EquipmentConfigurationReferenceBaseDAO)toObject);
        } else {
            copyTo((EquipmentConfigurationReferenceBaseDAO)toObject,true);
        }

        if (isNew (toObject)) {
            ((EquipmentConfigurationReferenceBaseDAO)toObject).setReferencedEquipment(getReferencedEquipment());
            ((EquipmentConfigurationReferenceBaseDAO)toObject).setLogicalDevice(getLogicalDevice());
            ((EquipmentConfigurationReferenceBaseDAO)toObject).setNetwork(getNetwork());
            ((EquipmentConfigurationReferenceBaseDAO)toObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        } else {
            if (!isDirty ()) {
                toObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            // only copy the associations that have changed
            Set<String> dirtySet = null;
            // The map holds each dirty name as both key and value, so a non-null lookup simply
            // tests membership.
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for ( final String dirtyAttribute : dirtySet ) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            if (dirtyMap.get("referencedEquipment") != null) {
                ((EquipmentConfigurationReferenceBaseDAO)toObject).setReferencedEquipment(getReferencedEquipment());
            }
            if (dirtyMap.get("logicalDevice") != null) {
                ((EquipmentConfigurationReferenceBaseDAO)toObject).setLogicalDevice(getLogicalDevice());
            }
            if (dirtyMap.get("network") != null) {
                ((EquipmentConfigurationReferenceBaseDAO)toObject).setNetwork(getNetwork());
            }
            if (dirtyMap.get("logicalDeviceAccount") != null) {
                ((EquipmentConfigurationReferenceBaseDAO)toObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
            }
        }

        toObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned onBehalfOf) {
        // the copied values must not be recorded as dirty fields on the target
        ((EquipmentConfigurationReferenceDAO)onBehalfOf).setUpdateDirtyFields (false);
        setIgnoreVersion(true);
        onBehalfOf.setIgnoreVersion(true);

        copyPrimitiveTypesTo( (EquipmentConfigurationReferenceBaseDAO)onBehalfOf);

        // A non-null association is copied as the result of its connect() call, while a null
        // association is copied as null.
        if (getReferencedEquipment() != null) {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setReferencedEquipment( (Equipment)getReferencedEquipment().connect());
        } else {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setReferencedEquipment(getReferencedEquipment());
        }
        if (getLogicalDevice() != null) {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setLogicalDevice( (LogicalDevice)getLogicalDevice().connect());
        } else {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setLogicalDevice(getLogicalDevice());
        }
        if (getNetwork() != null) {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setNetwork( (Network)getNetwork().connect());
        } else {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setNetwork(getNetwork());
        }
        if (getLogicalDeviceAccount() != null) {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setLogicalDeviceAccount( (LogicalDeviceAccount)getLogicalDeviceAccount().connect());
        } else {
            ((EquipmentConfigurationReferenceBaseDAO)onBehalfOf).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        ((EquipmentConfigurationReferenceDAO)onBehalfOf).setUpdateDirtyFields (true);

        setIgnoreVersion(false);
        onBehalfOf.setIgnoreVersion(false);
    }

    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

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

    /**
     * Read and cleared by preUpdate(DescriptorEvent).
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last lifecycle callback, using the numbering listed at
     * lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    public void aboutToUpdate(DescriptorEvent event) {

        super.aboutToUpdate (event);

    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * entityClass is set after the superclass has handled the insert event, to the same string as
     * the discriminator value.
     */
    public void aboutToInsert(DescriptorEvent event) {

        super.aboutToInsert (event);
        this.entityClass = "EquipmentConfigurationReferenceDAO";    }
}
