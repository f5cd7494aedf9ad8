/*
 * Persists one version row of a logical device assignment to a service, stored in the
 * LogicalDeviceAssignment table under its own discriminator value. Each row links to a master
 * assignment record and to a business interaction. Changing the master through setMasterVersion
 * keeps the master's versions collection in step. The persistence callbacks record a numeric code
 * in the transient lifeCycleStatus field, which getCurrentLifeCycleStatus returns. The versioning
 * accessors return null or do nothing, and isIgnoreVersion always returns true.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "LogicalDeviceAssignmentToServiceVersion")
@Table( name = "LogicalDeviceAssignment" )
@Customizer(InventoryCustomizer.class)
@InstantiationCopyPolicy
@DiscriminatorValue("LogicalDeviceAssignmentToServiceVersionDAO")
public class LogicalDeviceAssignmentToServiceVersionDAO extends oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceBaseDAO implements LogicalDeviceAssignmentToServiceVersion 
{
    private static final long serialVersionUID = 1L;

 
    /**
     * Lazily fetched through the masterVersion column. It is changed only through
     * setMasterVersion, so the master's versions collection stays consistent with it.
     */
    @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceDAO masterVersion;

    /**
     * Merge and persist cascade, so saving this row also persists or merges the linked business
     * interaction. Remove does not cascade, and preRemove clears the link instead.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
   
    /**
     * These transient flags are not persisted. While ignoreLifeCycleManaged is true, setActivity,
     * setObjectState and setValidFor drop their argument, but setStartDate and setEndDate still
     * apply.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Status codes: 0 after load, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event),
     * 5 preUpdate(event), 6 postMerge. aboutToInsert and aboutToUpdate leave the code unchanged.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * References are copied only when non-null, so a null value here never clears the target's
     * value. Setting the master on the target also adds the target to that master's versions
     * collection. The superclass then copies the base fields.
     */
    protected void copyTo( LogicalDeviceAssignmentToServiceVersionDAO obj) {
        if (obj == null)
            return;
        if (this.getBusinessInteraction() != null)
            obj.setBusinessInteraction(this.getBusinessInteraction());
        if (this.getMasterVersion() != null)
            obj.setMasterVersion(this.getMasterVersion());
        super.copyTo(obj);
    }

   
    
    @Override
    public void postLoad() {
        // Resets the status on every load and fills in entityClass only when it is missing.
        lifeCycleStatus = 0;
        if (getEntityClass() == null) {
            setEntityClass("LogicalDeviceAssignmentToServiceVersionDAO");
        }
        super.postLoad();
    }

    

    @Override
    public void preRemove() {
       lifeCycleStatus = 1;
       // Clearing through setMasterVersion removes this row from the old master's versions
       // collection before the superclass runs, unless that master is already deleted.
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
        // Assigned after the superclass call, so it overrides any value the superclass set.
        entityClass = "LogicalDeviceAssignmentToServiceVersionDAO";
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
        // A null value is accepted, but any Persistent that is not a BusinessInteractionDAO fails
        // the cast with ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }
    
    @Override
    public LogicalDeviceAssignmentToServiceDAO getMasterVersion() {
        return masterVersion;
    }
    
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Always updates the master's collection. The cast fails for a Versioned that is not a
        // LogicalDeviceAssignmentToService.
        setMasterVersion((LogicalDeviceAssignmentToService)masterVersion, true);
    }
    
    public void setMasterVersion(LogicalDeviceAssignmentToService masterVersion) {
        setMasterVersion(masterVersion, true);
    }
    
    /**
     * With updateCollection false, only the field changes and neither master's versions collection
     * is touched.
     */
    public void setMasterVersion(LogicalDeviceAssignmentToService masterVersion, boolean updateCollection) {
        
        // Compares references, not equals, so an equal but distinct master object counts as a
        // change.
        if(this.masterVersion != masterVersion) {
            // The old master keeps this row in its collection if it is deleted or its collection
            // is null.
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().remove(this);
            // Throws ClassCastException when the argument is not a
            // LogicalDeviceAssignmentToServiceDAO, after the old master has already dropped this
            // row.
            this.masterVersion = (LogicalDeviceAssignmentToServiceDAO)masterVersion;
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().add(this);
        } else {
            // When the master is unchanged, the row is re-added only if it is absent, so calling
            // setMasterVersion(m) twice leaves one entry.
            if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null  && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     *  Copy primitive attributes to the given master version object
     *  @param masterVersion - Master version object 
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // The master must be a LogicalDeviceAssignmentToServiceBaseDAO. Only primitive attributes
        // are copied, not the master or business interaction links.
        LogicalDeviceAssignmentToServiceBaseDAO versoned = (LogicalDeviceAssignmentToServiceBaseDAO) masterVersion;
        //all primitive types copied here
        copyPrimitiveTypesTo(versoned);
    }    

   

    /**
     * Each version-object accessor returns null, and each versioning setter below does nothing.
     */
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

  
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        return null;
    } 

    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getVersionObject() {
        return null;
    }

    
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(LogicalDeviceAssignmentToServiceVersion version) {
        //sub-types can implement this
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        //sub-types can implement this 
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        //sub-types can implement this
    }

    @Override
    public boolean isIgnoreVersion() {
        // Returns true regardless of any setIgnoreVersion call, because that setter stores
        // nothing.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        //sub-types can implement this
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        //sub-types can implement this
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        //sub-types can implement this
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        //sub-types can implement this
    }
  
    // Lifecycle-managed attributes are left unchanged while ignoreLifeCycleManaged is set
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
        // Unlike setValidFor, the date setters ignore the ignoreLifeCycleManaged flag.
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

    /**
     * return always false for version object
     */
    public boolean isVersionRemoved() {
        return false;
    }
    
    /**
     * Ignore removing the version object
     */
    public void setVersionRemoved(boolean versionRemoved) {
        // ignored
    }

    /**
     * Returns the code from the most recent callback, or 0 if no callback has run since
     * construction or load.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
