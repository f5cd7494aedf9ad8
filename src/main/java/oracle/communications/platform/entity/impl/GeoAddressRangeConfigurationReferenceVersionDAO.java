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
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReference;
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <p>GeoAddressRangeConfigurationReferenceVersionDAO
 * entity implementation class.</p>
 * <p>Version entity of a geo address range configuration reference. Versioning itself is
 * not used by this entity.</p>
 */
@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeConfigurationReferenceVersion")
@Table(name = "GeoAddressRangeCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeoAddressRangeConfigurationReferenceVersionDAO")
public class GeoAddressRangeConfigurationReferenceVersionDAO
        extends GeoAddressRangeConfigurationReferenceBaseDAO
        implements GeoAddressRangeConfigurationReferenceVersion {

    /**
     * The version entity shares the configuration reference base class and carries its own master
     * version and business interaction links.
     */
    private static final long serialVersionUID = 1L;

    @ManyToOne(targetEntity = GeoAddressRangeConfigurationReferenceBaseDAO.class,
            fetch = FetchType.LAZY
    )
    @JoinColumn(name = "masterVersion")
    private GeoAddressRangeConfigurationReferenceDAO masterVersion;

    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},
            fetch = FetchType.LAZY
    )
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When <code>true</code>, {@link #setActivity(Activity)}, {@link #setObjectState(ObjectState)}
     * and {@link #setValidFor(TimePeriod)} leave the current values unchanged.
     *
     * @see #isIgnoreLifeCycleManaged()
     * @see #setIgnoreLifeCycleManaged(boolean)
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    // Code of the last life cycle callback, returned by getCurrentLifeCycleStatus
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies the business interaction and master version into the given object
     * where this object has them set.
     *
     * @param obj The object loaded with values.
     */
    protected void copyTo(GeoAddressRangeConfigurationReferenceVersionDAO obj) {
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
        // Callbacks record a code before calling super, so super sees it: 0 postLoad, 1 preRemove,
        // 2 prePersist, 3 preUpdate, 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
        lifeCycleStatus = 0;
        // Set the entity class before super.postLoad so the parent callback never sees null.
        if (getEntityClass() == null) {
            setEntityClass("GeoAddressRangeConfigurationReferenceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing through the collection-aware setter also takes this object out of the master's
        // versions collection, unless the master is deleted or has no collection.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        // Leaves lifeCycleStatus unchanged.
        super.aboutToUpdate(event);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after super, so this class name is what is written on insert whatever super
        // set.
        this.entityClass = "GeoAddressRangeConfigurationReferenceVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }



    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GeoAddressRangeConfigurationReferenceDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Throws ClassCastException if the argument is not a
        // GeoAddressRangeConfigurationReference.
        setMasterVersion((GeoAddressRangeConfigurationReference) masterVersion, true);
    }

    public void setMasterVersion(GeoAddressRangeConfigurationReference masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Sets the master version and, if <code>updateCollection</code> is set, keeps the
     * versions collection of the old and new master in step.
     */
    public void setMasterVersion(GeoAddressRangeConfigurationReference masterVersion, boolean updateCollection) {
        // Identity comparison, so setting the same master again takes the else branch.
        if (this.masterVersion != masterVersion) {
            // Leave the old master's collection alone when there is no old master, it is deleted,
            // or its collection is null.
            if (updateCollection
                    && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // Throws ClassCastException unless the argument is null or a
            // GeoAddressRangeConfigurationReferenceDAO.
            this.masterVersion = (GeoAddressRangeConfigurationReferenceDAO) masterVersion;
            if (updateCollection
                    && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection
                && this.masterVersion != null
                && this.masterVersion.getVersions() != null
                && !this.masterVersion.getVersions().contains(this)) {
            // Same master: add only when missing, so the collection never holds this object twice.
            // Unlike the branches above, this one does not check isDeleted.
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Copies the primitive attributes and the logical device, network and logical device
     * account references of this object to the master object.
     *
     * @param masterVersion The master version of the object that will hold the data from the current object.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // masterVersion must be a GeoAddressRangeConfigurationReferenceBaseDAO; a null argument
        // fails at the setters below.
        GeoAddressRangeConfigurationReferenceBaseDAO versoned = (GeoAddressRangeConfigurationReferenceBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo(versoned);
        ((GeoAddressRangeConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(this.getLogicalDevice());
        ((GeoAddressRangeConfigurationReferenceBaseDAO) masterVersion).setNetwork(this.getNetwork());
        ((GeoAddressRangeConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());


    }

    /**
     * Versioning is not used for this entity.
     *
     * @param returnDeleted Not used.
     * @return Always null.
     */
    @Override
    public GeoAddressRangeConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        // All version-object accessors return null and the version setters do nothing, matching
        // isIgnoreVersion returning true.
        return null;
    }

    /**
     * Versioning is not used for this entity.
     *
     * @return Always null.
     */
    @Override
    public GeoAddressRangeConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        return null;
    }


    /**
     * Versioning is not used for this entity.
     *
     * @return Always null.
     * @see #getVersionObject(boolean)
     */
    @Override
    public GeoAddressRangeConfigurationReferenceVersionDAO getVersionObject() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GeoAddressRangeConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setVersionObject(GeoAddressRangeConfigurationReferenceVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true, whatever setIgnoreVersion was given.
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

    /**
     * {@inheritDoc}
     */
    @Override
    public void setActivity(Activity activity) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setStartDate(Date startDate) {
        // Not blocked by ignoreLifeCycleManaged, unlike setValidFor, so the dates can still change
        // while the flag is set.
        super.setStartDate(startDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }


    /**
     * Returns <code>true</code> when the <code>activity</code>, <code>objectState</code>
     * and <code>validFor</code> fields must not be altered.
     *
     * @return the <code>ignoreLifeCycleManaged</code> flag.
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * Sets the <code>ignoreLifeCycleManaged</code> flag.
     *
     * @param ignoreLifeCycleManaged Send <b>true</b> to keep the <code>activity</code>,
     *                               <code>objectState</code> and <code>validFor</code> fields unchanged.
     * @see #isIgnoreLifeCycleManaged()
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }


    /**
     * @return Always false.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    /**
     * Has no effect.
     *
     * @param versionRemoved Not used.
     */
    public void setVersionRemoved(boolean versionRemoved) {

    }

    /**
     * Returns the code of the last callback that ran, as listed in postLoad; 0 also covers a new
     * object that no callback has reached.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }


}
