/*
 * Maps the version rows of device-interface-to-logical-device assignments, stored in the
 * DeviceInterfaceAssignment table under their own discriminator value, and links each one to a
 * master assignment and an optional business interaction. setMasterVersion keeps the master's
 * versions set in step with the masterVersion field. copyToMasterObject pushes this version's
 * primitive values and logical device consumer back onto a master. Each persistence callback
 * records which hook ran in lifeCycleStatus before delegating to the base class, and preRemove
 * unlinks both relations first. The versioning hooks are inert here, and a transient flag can mute
 * the activity, state and validity setters.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows share the DeviceInterfaceAssignment table with other assignment kinds; the discriminator
 * value below is the same string written to entityClass on load and on insert.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToLogicalDeviceVersion")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToLogicalDeviceVersionDAO")
public class DeviceInterfaceAssignmentToLogicalDeviceVersionDAO extends
        oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToLogicalDeviceBaseDAO implements
        oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDeviceVersion {

    private static final long serialVersionUID = 1L;

    // Relationship(s).
    @ManyToOne(targetEntity = DeviceInterfaceAssignmentToLogicalDeviceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private DeviceInterfaceAssignmentToLogicalDeviceDAO masterVersion;

    /**
     * Merge and persist cascade to the business interaction, so saving a version also saves a new
     * interaction, but removal does not cascade.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    // When this flag is set, setActivity, setObjectState,
    // setValidFor methods will not be executed.
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last lifecycle hook: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; aboutToInsert and aboutToUpdate leave it
     * unchanged. Being transient, it is neither stored nor serialized.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies all relations.
     * 
     * @param obj version object.
     */
    protected void copyTo(DeviceInterfaceAssignmentToLogicalDeviceVersionDAO obj) {
        if (obj == null) {
            return;
        }

        // Null relations on this object are skipped rather than copied, so the target keeps
        // whatever business interaction it already had.
        if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }

        // The target's setMasterVersion runs with updateCollection true, so the target is also
        // added to that master's versions set.
        if (this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }

        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;

        // A row loaded without an entityClass gets this class's name; an existing value is left
        // untouched.
        if (this.getEntityClass() == null) {
            this.setEntityClass("DeviceInterfaceAssignmentToLogicalDeviceVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;

        // Unlinking the master with updateCollection true also removes this version from the
        // master's versions set unless the master is deleted; both links are cleared before the
        // base class's own removal steps.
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
        // Set after the superclass hook, so this class's name replaces any value the base classes
        // wrote during insert.
        this.entityClass = "DeviceInterfaceAssignmentToLogicalDeviceVersionDAO";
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
        // Only a BusinessInteractionDAO or null is accepted; any other Persistent type throws
        // ClassCastException at the cast.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public DeviceInterfaceAssignmentToLogicalDeviceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(
            Versioned masterVersion) {
        // Both single-argument forms delegate with updateCollection true; a Versioned that is not
        // a DeviceInterfaceAssignmentToLogicalDevice throws ClassCastException here.
        this.setMasterVersion(
                (DeviceInterfaceAssignmentToLogicalDevice) masterVersion, true);
    }

    public void setMasterVersion(
            DeviceInterfaceAssignmentToLogicalDevice masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(
            DeviceInterfaceAssignmentToLogicalDevice masterVersion,
            boolean updateCollection) {

        // Reference comparison: only a different object counts as a change. Example: moving from
        // master A to master B removes this from A's versions and adds it to B's; passing null
        // removes it from A and leaves the field null.
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
                if (this.masterVersion != null
                        && !this.masterVersion.isDeleted()
                        && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (DeviceInterfaceAssignmentToLogicalDeviceDAO) masterVersion;

            if (updateCollection) {
                if (this.masterVersion != null
                        && !this.masterVersion.isDeleted()
                        && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            // Same master again: the link is only repaired, adding this to the versions set when
            // it is missing, so repeated calls never add it twice.
            if (updateCollection) {
                if (this.masterVersion != null
                        && this.masterVersion.getVersions() != null
                        && !this.masterVersion.getVersions().contains(this)) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
    }

    // Copies the primitive attributes and the logical device consumer
    // to the master object.
    public void copyToMasterObject(
            Versioned masterVersion) {
        // masterVersion must be a non-null DeviceInterfaceAssignmentToLogicalDeviceBaseDAO, since
        // the cast result is dereferenced to set the consumer. Only primitive values and the
        // logical device consumer are copied, not the business interaction or the master link.
        DeviceInterfaceAssignmentToLogicalDeviceBaseDAO versoned = (DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);

        ((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) masterVersion).setLogicalDeviceConsumer(this.getLogicalDeviceConsumer());
    }

    /**
     * This method does nothing and always returns null.
     */
    @Override
    public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getVersionObject(
            boolean returnDeleted) {
        // Like the three getters below, this gives callers null instead of a version object, so
        // any caller must handle null.
        return null;
    }

    /**
     * This method does nothing and always returns null.
     */
    @Override
    public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * This method does nothing and always returns null.
     */
    @Override
    public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getVersionObject() {
        return null;
    }

    /**
     * This method does nothing and always returns null.
     */
    @Override
    public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * This method does nothing.
     */
    @Override
    public void setVersionObject(
            DeviceInterfaceAssignmentToLogicalDeviceVersion version) {
    }

    /**
     * This method does nothing.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    /**
     * This method does nothing.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {

    }

    // Always returns true.
    @Override
    public boolean isIgnoreVersion() {
        // setIgnoreVersion cannot change this result, because it discards its argument.
        return true;
    }

    // The method does nothing.
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {

    }

    // The method does nothing.
    @Override
    public void setCreatedObjectsForVersioning(
            Collection createdObjectsForVersioning) {
    }

    // The method does nothing.
    @Override
    public void setUpdatedObjectsForVersioning(
            Collection updatedObjectsForVersioning) {

    }

    // The method does nothing.
    @Override
    public void setDeletedObjectsForVersioning(
            Collection deletedObjectsForVersioning) {
    }

    @Override
    public void setActivity(Activity activity) {
        // With the flag set, the call returns before the superclass sees it, so the current
        // activity stays as it was.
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
        // Start and end dates are not guarded by ignoreLifeCycleManaged and always reach the
        // superclass, unlike setValidFor.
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

    /**
     * Returns whether the lifecycle managed setters (setActivity,
     * setObjectState, setValidFor) are ignored.
     * 
     * @return status
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * Sets whether the lifecycle managed setters (setActivity,
     * setObjectState, setValidFor) are ignored.
     * 
     * @param ignoreLifeCycleManaged
     *            status flag
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        // The flag is transient, so a deserialized or newly built instance starts with false and
        // must be set again.
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * @return boolean will always be false
     */
    public boolean isVersionRemoved() {
        // Always false; setVersionRemoved discards its argument, so this value never changes.
        return false;
    }

    /**
     * This method does nothing.
     */
    public void setVersionRemoved(boolean versionRemoved) {

    }

    /**
     * @return the status code set by the last lifecycle callback
     */
    public int getCurrentLifeCycleStatus() {
        // See lifeCycleStatus for the codes; for example, it reads 2 after prePersist() and then 4
        // if prePersist(event) follows.
        return lifeCycleStatus;
    }
}
