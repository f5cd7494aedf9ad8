/*
 * A JPA entity stored in the LogicalDeviceAssignment table holds one version of a
 * pipe-termination-point assignment. It links back to its master assignment through masterVersion
 * and to a business interaction. Each lifecycle callback records a numeric code in lifeCycleStatus
 * before it delegates to the base class, and getCurrentLifeCycleStatus exposes that code.
 * setMasterVersion keeps the master's versions collection in step with the link. The versioning
 * methods return null, do nothing, or report isIgnoreVersion as true, so a version object is not
 * itself versioned.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * The persistent class for the LogicalDeviceAssignment database table.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAssignmentToPipeTerminationPointVersion")
@Table(name = "LogicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAssignmentToPipeTerminationPointVersionDAO")
public class LogicalDeviceAssignmentToPipeTerminationPointVersionDAO extends LogicalDeviceAssignmentToPipeTerminationPointBaseDAO implements LogicalDeviceAssignmentToPipeTerminationPointVersion {

    private static final long serialVersionUID = 1L;

    /**
     * The target entity is the base DAO class while the field is typed as the concrete master DAO.
     * The masterVersion column holds the master's key, and the link is fetched lazily.
     */
    @ManyToOne(targetEntity = LogicalDeviceAssignmentToPipeTerminationPointBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private LogicalDeviceAssignmentToPipeTerminationPointDAO masterVersion;

    /**
     * Merge and persist cascade to the business interaction, so saving a version also saves an
     * unsaved interaction. Remove does not cascade.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Transient and so not stored. While true, setActivity, setObjectState and setValidFor ignore
     * their calls.
     */
    protected transient boolean ignoreLifeCycleManaged;
    
    protected transient boolean isInPreUpdate;
    
    /**
     * Codes are 0 after load, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
     * preUpdate(event) and 6 postMerge. The value is transient, so postLoad resets it to 0.
     */
    protected transient int lifeCycleStatus;
    
    // Default constructor
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO() {
        super();
        
        ignoreLifeCycleManaged = false;
        
        isInPreUpdate = false;
        
        lifeCycleStatus = 0;
    }
    
    /**
     * Only non-null associations are copied, so a null on this object never clears a value already
     * on the target. A null target returns at once.
     */
    protected void copyTo(LogicalDeviceAssignmentToPipeTerminationPointVersionDAO obj) {
        if (obj == null) return;
        
        
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        
        // Copy base class
        super.copyTo(obj);
    }
    
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        
        // entityClass is set only when the loaded value is null, so a stored value is kept.
        if ( getEntityClass() == null) {
            setEntityClass("LogicalDeviceAssignmentToPipeTerminationPointVersionDAO");
        }

        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        
        // Clearing the master goes through the collection-updating path, which removes this
        // version from the old master's versions set unless that master is deleted or has no set.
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
        
        // The value is overwritten after the base callback, so an inserted row carries this class
        // name whatever was set before.
        entityClass = "LogicalDeviceAssignmentToPipeTerminationPointVersionDAO";
    }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 6;

        super.postMerge(event);
    }

    @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 5;

        super.preUpdate(event);
    }

    // Associations
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointDAO getMasterVersion() {
        return this.masterVersion;
    }
    
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Passing a Versioned that is not a LogicalDeviceAssignmentToPipeTerminationPoint throws
        // ClassCastException.
        setMasterVersion((LogicalDeviceAssignmentToPipeTerminationPoint) masterVersion, true);
    }

    public void setMasterVersion(LogicalDeviceAssignmentToPipeTerminationPoint masterVersion) {
        setMasterVersion(masterVersion, true);
    }
    
    /**
     * Example: moving from master A to master B with updateCollection true removes this version
     * from A's versions, stores B, then adds it to B's versions. With false, only the field
     * changes.
     */
    public void setMasterVersion(LogicalDeviceAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection) {
        // This is a reference comparison, so the same master takes the else branch.
        if (this.masterVersion != masterVersion) {
            // The version is not removed when the old master is deleted or has no versions set.
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null ) {
                this.masterVersion.getVersions().remove(this);
            }
                
            // A master that is not the DAO implementation throws ClassCastException here.
            this.masterVersion = (LogicalDeviceAssignmentToPipeTerminationPointDAO) masterVersion;
            
            
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null ) {
                this.masterVersion.getVersions().add(this);
            } 
        } else {
            // With the master unchanged, the version is added only if missing, which keeps the set
            // free of duplicates while restoring a dropped link.
            if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this) ) {
                this.masterVersion.getVersions().add(this);
            } 
        }
     }
    
    /**
     * Copies the primitive fields and the pipe termination point consumer onto the master. A
     * master that is not a base DAO throws ClassCastException.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        LogicalDeviceAssignmentToPipeTerminationPointBaseDAO versoned = (LogicalDeviceAssignmentToPipeTerminationPointBaseDAO) masterVersion;

        copyPrimitiveTypesTo(versoned);
        
        // Copy simple relationships
        ((LogicalDeviceAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        
    }
    
    /**
     * Each version-object accessor returns null, because a version has no version of its own.
     */
    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
        return null;
    }
    
    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        return null;
    }
    
    @Override
    public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        return null;
    }
    
    @Override
    public void setVersionObject(LogicalDeviceAssignmentToPipeTerminationPointVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    /**
     * Always true, so callers treat this object as one that does not track versions.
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
        // While ignoreLifeCycleManaged is set, the activity is left unchanged.
        if (ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }
    
    
    @Override
    public void setStartDate(Date startDate)
    {
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate)
    {
        super.setEndDate(endDate);
    }
    
    @Override
    public void setValidFor(TimePeriod validFor) {
            if (ignoreLifeCycleManaged) return;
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
     * Returns the code written by the most recent lifecycle callback, 0 if none has run since load
     * or construction.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
