/*
 * Maps one version row of an IP subnet assignment to a logical device account onto the
 * IPSubnetAssignment table, linked to its master assignment and to a business interaction. Each
 * lifecycle callback, whether the no-argument kind or the EclipseLink DescriptorEvent kind,
 * records a numeric lifeCycleStatus before delegating to the base class. preRemove also detaches
 * the master and the business interaction. setMasterVersion keeps the master's versions set in
 * step with the back-reference. The versioning hooks are overridden to be inert: they return null,
 * do nothing, or report isIgnoreVersion as true. The ignoreLifeCycleManaged flag blocks changes to
 * activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version DAO Class for the IPSubnetAssignmentToLogicalDeviceAccount
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToLogicalDeviceAccountVersion")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue("IPSubnetAssignmentToLogicalDeviceAccountVersionDAO")
public class IPSubnetAssignmentToLogicalDeviceAccountVersionDAO extends IPSubnetAssignmentToLogicalDeviceAccountBaseDAO implements IPSubnetAssignmentToLogicalDeviceAccountVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded back-reference stored in the masterVersion column; change it through
     * setMasterVersion so the master's versions set stays consistent.
     */
    @ManyToOne(targetEntity = IPSubnetAssignmentToLogicalDeviceAccountBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private IPSubnetAssignmentToLogicalDeviceAccountDAO masterVersion;
    /**
     * Merge and persist cascade from this version to the business interaction, so a new
     * interaction set here is saved with the version.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * When true, setActivity, setObjectState and setValidFor return without changing anything; it
     * is transient and so never stored.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

    /**
     * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Business interaction and master are copied only when this object holds a non-null value for
     * them; otherwise the target keeps its own. A null target is ignored.
     */
    protected void copyTo(IPSubnetAssignmentToLogicalDeviceAccountVersionDAO obj) {
        if (obj == null) {
            return;
        }
        
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        
        // The base-class copy runs only after the two references have been handled.
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // A loaded row without an entity class name gets this class's discriminator name before
        // base post-load processing runs.
        if (getEntityClass() == null) {
            this.setEntityClass("IPSubnetAssignmentToLogicalDeviceAccountVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        //handle version relationship
        lifeCycleStatus = 1;
        // Clearing the master with the collection update on takes this version out of the old
        // master's versions set, unless that master is deleted; this happens before base removal
        // runs.
        setMasterVersion((IPSubnetAssignmentToLogicalDeviceAccountDAO) null);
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
        // Set after the base call, so an inserted row always carries this class's name whatever
        // the base class wrote.
        entityClass = "IPSubnetAssignmentToLogicalDeviceAccountVersionDAO";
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
        // A null argument is stored as null; any object that is not a BusinessInteractionDAO
        // throws ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public IPSubnetAssignmentToLogicalDeviceAccountDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((IPSubnetAssignmentToLogicalDeviceAccount) masterVersion, true);
    }

    public void setMasterVersion(IPSubnetAssignmentToLogicalDeviceAccount masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection false, only the back-reference changes and neither master's versions
     * set is touched.
     */
    public void setMasterVersion(IPSubnetAssignmentToLogicalDeviceAccount masterVersion, boolean updateCollection) {
        // Identity comparison: a different master object decides the branch even if it represents
        // the same row.
        if (this.masterVersion != masterVersion) {
            // The old master's set is left alone when that master is deleted or has no set.
            if (updateCollection && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            //could be null
            this.masterVersion = (IPSubnetAssignmentToLogicalDeviceAccountDAO) masterVersion;

            // The new master gets this version added only when it is not deleted and its set
            // exists.
            if (updateCollection && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                //only add when not deleted
                this.masterVersion.getVersions().add(this);
            }

        } else {
            // Same master again: this version is added if the set lacks it, for example after the
            // set was replaced. Unlike the branch above, this branch does not check isDeleted. A
            // second identical call finds the element and adds nothing.
            if (updateCollection && this.masterVersion != null
                    && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {                
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Copies primitive fields and the logical device account consumer from this version onto the
     * master. The master must be an IPSubnetAssignmentToLogicalDeviceAccountBaseDAO or the cast
     * throws.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        IPSubnetAssignmentToLogicalDeviceAccountBaseDAO versoned = (IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) masterVersion;

        this.copyPrimitiveTypesTo(versoned);
        ((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) masterVersion).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());

    }
    /**
     * Every version-object getter here returns null, and the version setters and copy methods
     * below do nothing.
     */
    @Override
    public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(IPSubnetAssignmentToLogicalDeviceAccountVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    /**
     * Always true, because setIgnoreVersion discards its argument.
     */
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
        // Suppressed while ignoreLifeCycleManaged is set, as are setObjectState and setValidFor.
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
        // Unlike setValidFor, start and end dates pass straight through even while
        // ignoreLifeCycleManaged is set.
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

    public boolean isVersionRemoved() {
        // Always false; setVersionRemoved ignores its argument.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    public int getCurrentLifeCycleStatus() {
        // Returns the code stored by the most recent callback, as listed on the lifeCycleStatus
        // field.
        return lifeCycleStatus;
    }

}
