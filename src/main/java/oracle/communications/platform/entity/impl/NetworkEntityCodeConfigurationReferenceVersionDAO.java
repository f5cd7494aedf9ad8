/*
 * Maps one version row of a network entity code configuration reference as a JPA entity, sharing
 * its table with other rows through a discriminator value. Each persistence callback records a
 * numeric code in a transient field, which getCurrentLifeCycleStatus reports. The link to the
 * master object is kept in step with the master's versions collection, and copyToMasterObject
 * pushes this version's values onto the master. The versioning hooks inherited from the base
 * contract return null or do nothing here, and a transient flag can make the lifecycle setters
 * ignore their input.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * This class is used as the version object for versioned NetworkEntityCodeConfigurationReference.
 *
 * @see NetworkEntityCodeConfigurationReferenceDAO
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEntityCodeConfigurationReferenceVersion")
@Table(name = "NetworkEntityCodeCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkEntityCodeConfigurationReferenceVersionDAO")
public class NetworkEntityCodeConfigurationReferenceVersionDAO extends NetworkEntityCodeConfigurationReferenceBaseDAO implements NetworkEntityCodeConfigurationReferenceVersion {
    private static final long serialVersionUID = 1L;
    /**
     * The mapping targets the base DAO class, while the field holds the concrete master DAO, and
     * it loads only when first accessed.
     */
    @ManyToOne(targetEntity = NetworkEntityCodeConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")

    private NetworkEntityCodeConfigurationReferenceDAO masterVersion;

    /**
     * Merge and persist cascade, so saving this version also saves a business interaction that has
     * not been stored yet.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor drop their argument; setStartDate and
     * setEndDate are not affected.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

    /**
     * Codes set by the callbacks below: 0 after load, 1 before remove, 2 and 3 for the no-argument
     * prePersist and preUpdate, 4 and 5 for their event forms, and 6 after merge; being transient,
     * the value is never stored.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Only non-null references are copied, so a null on this object leaves the target's existing
     * value; inherited fields are copied by the superclass.
     */
    protected void copyTo(NetworkEntityCodeConfigurationReferenceVersionDAO obj) {
        if (obj == null) return;
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Rows loaded with no entity class get this class's name, matching what aboutToInsert
        // writes on insert.
        if (getEntityClass() == null) {
            setEntityClass("NetworkEntityCodeConfigurationReferenceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing the master goes through the collection-updating setter, so this version leaves
        // the master's versions collection before the row is deleted, unless the master is already
        // marked deleted.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }
    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
        // set so we are always DAO, also for get
        entityClass = "NetworkEntityCodeConfigurationReferenceVersionDAO";
    }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    public NetworkEntityCodeConfigurationReferenceDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * The cast throws ClassCastException if the argument is not a
     * NetworkEntityCodeConfigurationReference.
     */
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((NetworkEntityCodeConfigurationReference) masterVersion, true);
    }

    public void setMasterVersion(NetworkEntityCodeConfigurationReference masterVersion) {
        setMasterVersion(masterVersion, true);
    }
    /**
     * With updateCollection false only the field changes; with true the version is moved between
     * masters' collections, e.g. switching from master A to B removes it from A's versions and
     * adds it to B's.
     */
    public void setMasterVersion(NetworkEntityCodeConfigurationReference masterVersion, boolean updateCollection) {

        // set MasterVersion
        if (this.masterVersion != masterVersion) {
            // Deleted masters and masters with no collection are left alone, so their versions
            // collection is never touched.
            if (updateCollection
                    && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // A master that is not the concrete DAO class fails this cast.
            this.masterVersion = (NetworkEntityCodeConfigurationReferenceDAO) masterVersion;
            if (updateCollection
                    && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection) {
            // Setting the same master again re-adds this version only when it is missing, so
            // repeated calls never create duplicates.
            if (this.masterVersion != null && this.masterVersion.getVersions() != null) {
                // add to collection if needed
                if (!this.masterVersion.getVersions().contains(this)) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
    }

    /**
     * Inherited simple-typed fields go across through copyPrimitiveTypesTo, then the logical
     * device, network and logical device account references are set on the master by hand.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        NetworkEntityCodeConfigurationReferenceBaseDAO versoned = (NetworkEntityCodeConfigurationReferenceBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);

        ((NetworkEntityCodeConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(getLogicalDevice());
        ((NetworkEntityCodeConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
        ((NetworkEntityCodeConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
    }

    /**
     * A version object has no version of its own, so this and the related lookups below return
     * null.
     */
    @Override
    public NetworkEntityCodeConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public NetworkEntityCodeConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public NetworkEntityCodeConfigurationReferenceVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public NetworkEntityCodeConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * As this object is already the version, the version-copying and version-tracking hooks that
     * follow are left empty.
     */
    public void setVersionObject(NetworkEntityCodeConfigurationReferenceVersion version) {

    }
    public void copyToVersionObject(Version versionObject) {

    }
    public void copyToVersionedObject(Versioned versioned) {

    }

    /**
     * Always true, which tells callers not to create versions of this object.
     */
    public boolean isIgnoreVersion() {
        return true;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {

    }

    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {

    }
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {

    }
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {

    }

    /**
     * The argument is ignored while lifecycle management is switched off.
     */
    public void setActivity(Activity activity) {
        if (ignoreLifeCycleManaged) return;

        super.setActivity(activity);
    }

    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }

    /**
     * Not guarded by ignoreLifeCycleManaged, unlike setValidFor, so the date is always passed to
     * the superclass.
     */
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    /**
     * Like setActivity, skipped while ignoreLifeCycleManaged is true.
     */
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) return;
        super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Always false, and setVersionRemoved ignores its argument, so the removed state cannot be
     * set.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {

    }

    /**
     * Returns the code of the most recent callback, or 0 for an object created in memory that has
     * not been through any callback yet.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
