/*
 * Persists one version row of a geographic address configuration reference in the
 * GeographicAddressCONFIGREF table, lazily linked to its master record and to a business
 * interaction. setMasterVersion keeps the master's versions collection in step with that link, and
 * copyTo and copyToMasterObject push this row's references and fields onto another instance or
 * onto the master. Each persistence callback records a code in lifeCycleStatus before delegating
 * to the superclass, so getCurrentLifeCycleStatus reports which hook ran last. While
 * ignoreLifeCycleManaged is set, the activity, object state and validity-period setters leave
 * their values unchanged.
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
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicAddressConfigurationReferenceVersion")
@Table(name = "GeographicAddressCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicAddressConfigurationReferenceVersionDAO")
public class GeographicAddressConfigurationReferenceVersionDAO extends GeographicAddressConfigurationReferenceBaseDAO implements GeographicAddressConfigurationReferenceVersion {

    private static final long serialVersionUID = 1L;

    /**
     * The column masterVersion points at the master record; the mapping targets the base DAO class
     * while the field holds the concrete reference DAO, and it is fetched only when first read.
     */
    @ManyToOne(targetEntity = GeographicAddressConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private GeographicAddressConfigurationReferenceDAO masterVersion;

    /**
     * Because merge and persist cascade, persisting or merging this version also persists or
     * merges the linked business interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * These three flags are Java-transient, so JPA does not store them and they are not
     * serialized; a freshly loaded instance starts with status 0 and the lifecycle setters
     * enabled.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies only references that are set here: a null business interaction or master on this
     * object leaves the target's value as it was. The target's master is set through the
     * collection-updating setter, so the target also joins the master's versions collection.
     */
    protected void copyTo(GeographicAddressConfigurationReferenceVersionDAO obj) {
        if (obj == null) {
            return;
        }
        if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if (this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }

        super.copyTo(obj);

    }

    @Override
    public void postLoad() {
        // Status codes by hook: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 and 5 the
        // DescriptorEvent persist and update hooks, 6 postMerge.
        this.lifeCycleStatus = 0;
        if (super.getEntityClass() == null) {
            super.setEntityClass("GeographicAddressConfigurationReferenceVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Clearing the master through the collection-updating setter removes this version from the
        // master's versions, unless the master is already deleted, before the superclass removal
        // runs.
        this.lifeCycleStatus = 1;
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;

        super.prePersist();
    }

    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;

        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass call, so any entityClass value the superclass wrote during
        // insert is replaced by this class name.
        this.entityClass = "GeographicAddressConfigurationReferenceVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;

        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;

        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;

        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return this.businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Any Persistent that is not a BusinessInteractionDAO causes a ClassCastException here;
        // null is stored as is.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public GeographicAddressConfigurationReferenceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Casts to the reference interface, so a Versioned of another kind throws
        // ClassCastException, and always keeps the master's collection updated.
        this.setMasterVersion((GeographicAddressConfigurationReference) masterVersion, true);
    }

    public void setMasterVersion(GeographicAddressConfigurationReference masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    /**
     * Moves this version between masters, keeping both sides consistent when updateCollection is
     * true. Example: moving from master A to B removes this from A's versions and adds it to B's,
     * skipping either master that is null, deleted or has a null collection. With updateCollection
     * false only the field changes.
     */
    public void setMasterVersion(GeographicAddressConfigurationReference masterVersion, boolean updateCollection) {
        // Reference comparison: an equal but distinct master object takes the move path.
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (GeographicAddressConfigurationReferenceDAO) masterVersion;
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            // Same master again: re-adds this version if the collection lost it; this branch does
            // not check whether the master is deleted.
            if (updateCollection) {
                if (this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }

    }

    /**
     * Writes this version's state onto the master: primitive fields through the superclass copy,
     * then the logical device, network and logical device account references. The argument must be
     * a GeographicAddressConfigurationReferenceBaseDAO or the cast throws.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        GeographicAddressConfigurationReferenceBaseDAO versoned = (GeographicAddressConfigurationReferenceBaseDAO) masterVersion;
        super.copyPrimitiveTypesTo(versoned);

        ((GeographicAddressConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(this.getLogicalDevice());
        ((GeographicAddressConfigurationReferenceBaseDAO) masterVersion).setNetwork(this.getNetwork());
        ((GeographicAddressConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());

    }

    @Override
    public GeographicAddressConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public GeographicAddressConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public GeographicAddressConfigurationReferenceVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public GeographicAddressConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(GeographicAddressConfigurationReferenceVersion version) {

    }

    @Override
    public void copyToVersionObject(Version versionObject) {

    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {

    }

    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {

    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {

    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {

    }

    @Override
    public void setActivity(Activity activity) {
        // With ignoreLifeCycleManaged set, the call is dropped silently and the current activity
        // stays; the object-state and valid-for setters below follow the same rule.
        if (ignoreLifeCycleManaged)
            return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged)
            return;
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        // Unlike setValidFor, start and end dates are always passed through, even when
        // ignoreLifeCycleManaged is set.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged)
            return;
        super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {

    }

    /**
     * Returns the current lifeCycle status
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

}
