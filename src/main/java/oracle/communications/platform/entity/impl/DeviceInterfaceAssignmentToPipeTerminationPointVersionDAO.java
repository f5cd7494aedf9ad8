/*
 * JPA entity for one version record of a device-interface-to-pipe-termination-point assignment,
 * stored in the shared DeviceInterfaceAssignment table under its own discriminator value. Each
 * version points to its master object through masterVersion, and setMasterVersion keeps the
 * master's versions set in step with that pointer. Each lifecycle callback writes a numeric code
 * into the transient lifeCycleStatus before delegating to the superclass, so
 * getCurrentLifeCycleStatus reports the last callback seen. Because a version is not itself
 * versioned, its version-object accessors return null and its versioning setters do nothing. The
 * ignoreLifeCycleManaged flag makes the activity, object-state and validity setters skip their
 * updates.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <p>
 * Versioned object impl for class {@link DeviceInterfaceAssignmentToPipeTerminationPoint}.
 * </p>
*/
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToPipeTerminationPointVersion")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO")
public class DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO extends DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO implements DeviceInterfaceAssignmentToPipeTerminationPointVersion {

    private static final long serialVersionUID = 1L;

    /**
     * The mapping names the base DAO class as its target, while the field holds the concrete DAO.
     * setMasterVersion casts its argument to the concrete type, so passing any other
     * implementation throws ClassCastException.
     */
    @ManyToOne(targetEntity=DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private DeviceInterfaceAssignmentToPipeTerminationPointDAO masterVersion;

    /**
     * Merge and persist cascade from the version to its business interaction, but removal does
     * not. Deleting a version therefore never deletes the interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    
    /**
     * Constructor
     */
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO() { 
        super();
    }

    /**
     * Only non-null references are copied, so a null on this object leaves the target's existing
     * value alone. Setting the master goes through setMasterVersion with updateCollection true,
     * which also adds obj to that master's versions set. The superclass then copies the remaining
     * fields.
     */
    protected void copyTo(DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO obj) {
        if (obj == null) {
        	return;
        }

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
        // Codes used here: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
        // prePersist(event), 5 preUpdate(event), 6 postMerge. Each is set before the super call,
        // so the value is already current while the superclass handler runs.
        lifeCycleStatus = 0;
        // Rows loaded without an entity class name are given this class's name before the
        // superclass post-load runs.
        if (getEntityClass() == null) {
            setEntityClass("DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        //reset to prevent cascade removal.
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
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // This is assigned after the superclass runs, so the inserted row always carries this
        // class's name, whatever the superclass set.
        this.entityClass = "DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO"; //$NON-NLS$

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

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // A null argument is accepted. Any Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // This overload and the next one both keep the master's versions set in sync by passing
        // updateCollection true.
        setMasterVersion((DeviceInterfaceAssignmentToPipeTerminationPoint) masterVersion, true);
    }

    public void setMasterVersion(DeviceInterfaceAssignmentToPipeTerminationPoint masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Example: version V moves from master A to master B. V is removed from A's versions set, the
     * field becomes B, and V is added to B's set. Neither set is touched for a master that is
     * deleted or has a null set. If the master is unchanged but V is missing from its set, V is
     * re-added; this branch does not check isDeleted. Passing false changes only the field.
     */
    public void setMasterVersion(DeviceInterfaceAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (DeviceInterfaceAssignmentToPipeTerminationPointDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        }
        else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Copies primitive fields and the pipe termination point consumer from this version onto the
     * master. The argument must be a DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO, or
     * the cast fails.
     */
    public void copyToMasterObject(Versioned masterVersion) {

    	DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO versoned = (DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) masterVersion;
    	copyPrimitiveTypesTo(versoned);
        
        ((DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO) masterVersion).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        }

    /**
     * A version has no version object of its own, so this method and the three that follow return
     * null.
     */
    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(DeviceInterfaceAssignmentToPipeTerminationPointVersion version) {
        // No-op for Versions
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        // No-op for Versions
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        // No-op for Versions
    }

    /**
     * Always true for a version, and setIgnoreVersion cannot change it.
     */
    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        // No-op for Versions
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        // No-op for Versions
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        // No-op for Versions
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        // No-op for Versions
    }

    /**
     * Used for lifeCycle.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    /**
     * Skipped while ignoreLifeCycleManaged is true. setObjectState and setValidFor follow the same
     * rule, while setStartDate and setEndDate always pass through.
     */
    @Override
    public void setActivity(Activity activity) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) {
            return;
        }

        super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    protected transient boolean isInPreUpdate = false;

    /**
     * Always false, and setVersionRemoved does nothing, so the flag never changes on a version.
     */
    public boolean isVersionRemoved() {
        // not implemented by version
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        // not implemented by version
    }

    /**
     * Last life-cycle callback seen by this object.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Because the field is transient, this reads 0 on an instance restored by Java deserialization
     * until a callback runs.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
