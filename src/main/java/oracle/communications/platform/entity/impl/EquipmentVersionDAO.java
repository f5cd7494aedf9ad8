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
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version-side row of the Equipment table, told apart by the discriminator "EquipmentVersionDAO".
 * Because this object is itself the version, the versioning hooks below either return null or do
 * nothing.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentVersion")
@Table(name = "Equipment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentVersionDAO")
public class EquipmentVersionDAO
        extends EquipmentBaseDAO
        implements EquipmentVersion
{
    private static final long serialVersionUID = 1L;

    /** Makes a clone of this object. */
    @Override
    public Object clone() {
        EquipmentVersionDAO obj = new EquipmentVersionDAO();
        this.copyTo(obj);

        return obj;
    }

    protected void copyTo(EquipmentVersionDAO obj) {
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

    /**
     * Allows us to set the instanceClass we need when the
     * object is loaded from the database.
     */
    @Override
    public void postLoad() {
        // Stage codes used by this class: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
        // prePersist(event), 5 preUpdate(event), 6 postMerge. Each is set before the super call,
        // so code reached from super already sees the new stage.
        lifeCycleStatus = 0;
        // Fills in the entity class only when the loaded row has none, so an existing value is
        // kept.
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // With updateCollection true, this also takes the version out of the old master's versions
        // collection, unless that master is deleted or its collection is null. The master then no
        // longer lists a removed version.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);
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
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);

    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Written after super on purpose, so whatever super set is replaced and the inserted row
        // always carries this class name.
        this.entityClass = "EquipmentVersionDAO";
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
     * Declared against the base entity and fetched lazily; the link is stored in the masterVersion
     * column.
     */
    @ManyToOne(targetEntity = EquipmentBaseDAO.class,
            fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private EquipmentDAO masterVersion;

    /**
     * Merge and persist cascade, so a new interaction attached here is saved with this version.
     * Remove does not cascade.
     */
    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST },
            fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Null is accepted; any Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public EquipmentDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void
            setMasterVersion(oracle.communications.inventory.api.Versioned masterVersion)
    {
        // A Versioned that is not an Equipment throws ClassCastException here.
        this.setMasterVersion((Equipment) masterVersion,
                true);
    }

    public void setMasterVersion(Equipment masterVersion) {
        this.setMasterVersion(masterVersion,
                true);
    }

    /**
     * Keeps both sides of the link in step. The old master drops this version and the new master
     * gains it; masters that are deleted or have a null collection are skipped. With
     * updateCollection false, only the field changes.
     */
    public void setMasterVersion(Equipment masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() &&
                        this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }

            // An Equipment that is not an EquipmentDAO throws ClassCastException.
            this.masterVersion = (EquipmentDAO) masterVersion;

            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() &&
                        this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            if (updateCollection) {
                // Same master as before: re-adds this version only if it is missing, so the
                // collection never gets a duplicate. Unlike the branch above, there is no deleted
                // check here.
                if (this.masterVersion != null && this.masterVersion.getVersions() != null &&
                        !this.masterVersion.getVersions().contains(this)) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
    }

    /**
     * Copies the primitive type attribute values to its master object
     *
     * @param masterVersion
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // Only primitive attributes reach the master; relationships are left untouched. Throws
        // ClassCastException unless the argument is an EquipmentBaseDAO.
        EquipmentBaseDAO versoned = (EquipmentBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo(versoned);
    }

    /**
     * Overriding interface method, since this class is a version
     * object. Always return NULL.
     */
    @Override
    public EquipmentVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    /**
     * Overriding interface method, since this class is a version
     * object. Always returns NULL
     *
     * @return
     */
    @Override
    public EquipmentVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * Overriding interface method, since this class is a version
     * object. Always return NULL.
     */
    @Override
    public EquipmentVersionDAO getVersionObject() {
        return null;
    }

    /**
     * Since we are already a version of this class NULL is returned.
     */
    @Override
    public EquipmentVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * Overriding interface method, since this class is a version
     * object. This has no effect on the version object.
     */
    @Override
    public void setVersionObject(EquipmentVersion version) {}

    /**
     * This has no effect on the version object.
     * 
     * @param versionObject ignored
     */
    @Override
    public void copyToVersionObject(Version versionObject) {}

    /**
     * This has no effect on the version object.
     * @param versioned ignored
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {}

    /**
     * This has no effect on the version object. The method always
     * returns TRUE.
     *
     * @return boolean TRUE always
     */
    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    /**
     * This has no effect on the version object.
     *
     * @param ignoreVersion boolean
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {}

    /**
     * This has no effect on the version object.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}

    /**
     * This has no effect on the version object.
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}

    /**
     * This has no effect on the version object.
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}

    /**
     * Ignored while ignoreLifeCycleManaged is set.
     * @param activity the activity controlling this version instance
     */
    @Override
    public void setActivity(Activity activity) {
        // While the flag is set, activity, object state and validity period are not overwritten.
        // This lets a copy into this version run without changing them.
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    /**
     * Ignored while ignoreLifeCycleManaged is set.
     * @param objectState the ObjectState controlling this version instance
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * @param startDate
     */
    @Override
    public void setStartDate(Date startDate) {
        // Unlike setValidFor, start and end dates are always applied, even while
        // ignoreLifeCycleManaged is set.
        super.setStartDate(startDate);
    }

    /**
     * @param endDate
     */
    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    /**
     * Ignored while ignoreLifeCycleManaged is set.
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }

    /**
     * Returns the ignoreLifeCycleManaged flag.
     * @return boolean
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * Sets the ignoreLifeCycleManaged flag.
     * @param ignoreLifeCycleManaged The flag to set
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Always returns false.
     * @return boolean
     */
    public boolean isVersionRemoved() {
        return false;
    }
    public void setVersionRemoved(boolean versionRemoved) {}

    /**
     * When set, life cycle managed setters are ignored.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;
    
    /** The entity life cycle stage last entered. */
    protected transient int lifeCycleStatus = 0;
    /**
     * Returns the stage code last set by a life cycle hook, 0 until one runs.
     */
    public int getCurrentLifeCycleStatus(){return lifeCycleStatus;}
}
