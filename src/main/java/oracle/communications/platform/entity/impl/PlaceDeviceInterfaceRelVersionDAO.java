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
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Place_deviceInterfaceRel Version class.
 */
@Entity(name = "PlaceDeviceInterfaceRelVersion")
@Table(name = "Place_deviceInterfaceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceDeviceInterfaceRelVersionDAO")
@InstantiationCopyPolicy
public class PlaceDeviceInterfaceRelVersionDAO
    extends PlaceDeviceInterfaceRelBaseDAO
    implements PlaceDeviceInterfaceRelVersion
{

    private static final long serialVersionUID = 1L;

    /**
     * The mapping targets the base class, but the field and setter require
     * PlaceDeviceInterfaceRelDAO.
     */
    @ManyToOne(targetEntity = PlaceDeviceInterfaceRelBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private PlaceDeviceInterfaceRelDAO masterVersion;

    /**
     * Persisting or merging this version also persists or merges a new or detached business
     * interaction. Removal does not cascade.
     */
    @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * These flags are transient, so they are not stored and are false on every freshly loaded
     * instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Marks the last life cycle callback invoked; read through getCurrentLifeCycleStatus().
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Constructor.
     */
    public PlaceDeviceInterfaceRelVersionDAO() {
    }

    public Object clone() {
        PlaceDeviceInterfaceRelVersionDAO obj =
            new PlaceDeviceInterfaceRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies all of the properties to another object.
     * @param obj Object to copy properties to
     */
    protected void copyTo(PlaceDeviceInterfaceRelVersionDAO obj) {
        if (obj == null) {
            return;
        }
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if( getMasterVersion() != null ) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    public void postLoad() 
    {
        // Each load resets the status, so a value from an earlier callback never survives a
        // reload.
        lifeCycleStatus = 0;
        
        // This only fills a missing value. Rows loaded with a class name keep it.
        if (this.getEntityClass() == null) {
            this.setEntityClass("PlaceDeviceInterfaceRelVersionDAO");
        }
        
        super.postLoad();
    }

    public void preRemove() 
    {
        lifeCycleStatus = 1;
        
        // The master is cleared before super.preRemove() runs. Because setMasterVersion(null)
        // updates the collection, this object also leaves the old master's versions unless that
        // master is deleted.
        this.setMasterVersion(null);
        // Remove is not cascaded on businessInteraction, so clearing the reference leaves the
        // interaction row in place.
        this.setBusinessInteraction(null);
        
        super.preRemove();
    }

    public void prePersist() {
        lifeCycleStatus = 2;
        
        super.prePersist();
    }

    public void preUpdate() 
    {
        lifeCycleStatus = 3;
        
        super.preUpdate();
    }

    /**
     * Callback method invoked on an instance of the class before persist is being called during the execution of persist operation.
	 *
     * @param  event descriptor event
     */
    public void aboutToInsert(DescriptorEvent event) 
    {
        // Keeps this pre{X} behavior simpler. Defaults to original implementation.
        super.aboutToInsert(event); 
        
    	// This is assigned after the superclass call, so it is the value left on the instance,
    	// whatever the superclass set.
    	entityClass = "PlaceDeviceInterfaceRelVersionDAO"; 
    }
    
    /**
     * Callback method invoked on an instance of the class before update is being called during the execution of update operation.
	 *
     * @param  event descriptor event
     */
    public void aboutToUpdate(DescriptorEvent event) {
        // Keeps this pre{X} behavior simpler. Defaults to original implementation.
        super.aboutToUpdate(event);
    }
    
    /**
     * Callback method invoked on an instance of the class after merge operation.  An object is merged
     * when database synchronization of its data occurs in a UoW.
	 *
     * @param  event descriptor event
     */
    public void postMerge(DescriptorEvent event) 
    { 
    	lifeCycleStatus = 6;
    	
        // Keeps this pre{X} behavior simpler. Defaults to original implementation.
        super.postMerge(event);
    }
    
    /**
     * Callback method invoked on an instance of the class before persist is being called during the execution of persist operation.
	 *
     * @param  event descriptor event
     */
    public void prePersist(DescriptorEvent event) 
    { 
    	lifeCycleStatus = 4;
    	
        // Keeps this pre{X} behavior simpler. Defaults to original implementation.
        super.prePersist(event);
    }
    
    /**
     * Callback method invoked on an instance of the class before update is being called during the execution of update operation.
	 *
     * @param  event descriptor event
     */
    public void preUpdate(DescriptorEvent event) 
    { 
    	lifeCycleStatus = 5;
    	
        // Keeps this pre{X} behavior simpler. Defaults to original implementation.
        super.preUpdate(event);
    }
    

    /**
     * Returns the related business interaction.
     *
     * @return the businessInteraction
     */
    @Override
	public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * @param businessInteraction the businessInteraction to set
     */
    @Override
	public void setBusinessInteraction(Persistent businessInteraction) {
        // A Persistent that is not a BusinessInteractionDAO throws ClassCastException. Null clears
        // the link.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#getMasterVersion()
     */
    @Override
    public PlaceDeviceInterfaceRelDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#setMasterVersion(PlaceDeviceInterfaceRel)
     */
    @Override
    public void setMasterVersion( Versioned masterVersion ) {
        // Calls from the interface always keep the master's versions collection in step.
        setMasterVersion((PlaceDeviceInterfaceRel)masterVersion, true);
    }

    /**
     * @see #setMasterVersion(PlaceDeviceInterfaceRel,boolean)
     */
    public void setMasterVersion(PlaceDeviceInterfaceRel masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#setMasterVersion(PlaceDeviceInterfaceRel,boolean)
     */
    public void setMasterVersion(
        PlaceDeviceInterfaceRel masterVersion,
        boolean updateCollection )
    {
        // Establish the bidirectional relationship
        if(this.masterVersion != masterVersion) {
            // Removal from the old master's versions is skipped when that master is deleted or its
            // collection is null, so a deleted or unloaded master is never touched.
            if(updateCollection && this.masterVersion != null
                && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // A PlaceDeviceInterfaceRel that is not a PlaceDeviceInterfaceRelDAO throws
            // ClassCastException here. Null is accepted and detaches this version.
            this.masterVersion = (PlaceDeviceInterfaceRelDAO)masterVersion;
            if(updateCollection && this.masterVersion != null
                && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
            {
                this.masterVersion.getVersions().add(this);
            }
        } else { // the master version objects are the same.
            // With the same master, this object is added only when absent, so repeated calls never
            // put it in the collection twice.
            if(updateCollection && this.masterVersion != null
                 && this.masterVersion.getVersions() != null
                 && !this.masterVersion.getVersions().contains(this) )
            {
                    this.masterVersion.getVersions().add(this);
            }
        }
    }

    public void copyToMasterObject( Versioned masterVersion ) {
        // Only primitive-typed properties are copied. Relationships on the master are left as they
        // are.
        PlaceDeviceInterfaceRelBaseDAO versoned = (PlaceDeviceInterfaceRelBaseDAO)masterVersion;

        copyPrimitiveTypesTo(versoned);
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#getVersionObject()
     */
    @Override
    public PlaceDeviceInterfaceRelVersionDAO getVersionObject( boolean returnDeleted ) {
        // This class answers null from every version lookup, so callers must handle null.
        return null;
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#getVersionObject()
     */
    @Override
    public PlaceDeviceInterfaceRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#getVersionObject()
     */
    @Override
    public PlaceDeviceInterfaceRelVersionDAO getVersionObject() {
        return null;
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#getCurrentVersionObject()
     */
    @Override
    public PlaceDeviceInterfaceRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#setVersionObject(PlaceDeviceInterfaceRelVersion)
     */
    @Override
    public void setVersionObject( PlaceDeviceInterfaceRelVersion version ) {
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#copyToVersionObject(Version)
     */
    @Override
    public void copyToVersionObject( Version versionObject ) {
    }

    /**
     * @see PlaceDeviceInterfaceRelVersion#copyToVersionedObject(Versioned versioned)
     */
    @Override
    public void copyToVersionedObject( Versioned versioned ) {
    }

    /**
     * Specifies whether to ignore the version logic, if not requested, otherwise all updates will be applied directly on the object.
     * @return true, if version object should be ignored;
     */
    @Override
    public boolean isIgnoreVersion() {
        // This is always true, and setIgnoreVersion does nothing, so it cannot be switched off.
        return true;
    }

    /**
     * Specifies whether to ignore the version logic, if not requested, otherwise all updates will be applied directly on the object.
     * @param ignoreVersion true, if version object should be ignored;
     */
    @Override
    public void setIgnoreVersion( boolean ignoreVersion ) {
        // no-op
    }

    /**
     * Helper method to set the created objects for versions.
     * @param createdObjectsForVersioning Collection objects
     */
    @Override
    public void setCreatedObjectsForVersioning( Collection createdObjectsForVersioning ) {
    }

    /**
     * Helper method to set the Updated objects for versioning.
     * @param updatedObjectsForVersioning Collection objects
     */
    @Override
    public void setUpdatedObjectsForVersioning( Collection updatedObjectsForVersioning ) {
    }
    /**
     * Helper method to set the deleted objects for versioning.
     * @param deletedObjectsForVersioning Collection objects
     */
    @Override
    public void setDeletedObjectsForVersioning( Collection deletedObjectsForVersioning ) {
    }

    /**
     * 
     * Specifies the related activity
     * 
     * @param activity
     */
    public void setActivity(Activity activity)
    {
        // While ignoreLifeCycleManaged is true, activity, objectState and validFor changes are
        // silently dropped. Start and end dates are always passed through.
        if ( ignoreLifeCycleManaged )
        {
            return;
        }
        
        super.setActivity(activity);
    }

    /**
     * 
     * Specifies the related objectState
     * 
     * @param objectState
     */
    public void setObjectState(ObjectState objectState)
    {
        if ( ignoreLifeCycleManaged )
        {
            return;
        }
        
        super.setObjectState(objectState);
    }

    /**
     * 
     * Specifies the start date
     * 
     * @param startDate
     */
    public void setStartDate(Date startDate)
    {
        // Dates are not checked against ignoreLifeCycleManaged.
        super.setStartDate(startDate);
    }

    /**
     * 
     * Specifies the end date
     * 
     * @param endDate
     */
    public void setEndDate(Date endDate)
    {
        super.setEndDate(endDate);
    }

    /**
     * 
     * Set the timePeriod object
     * 
     * @param validFor
     */
    public void setValidFor( TimePeriod validFor )
    {
        if ( ignoreLifeCycleManaged )
        {
            return;
        }
        
        super.setValidFor(validFor);
    }
    
    /**
     * To check whether this persistent entity should ignore life cycle management
     */
    public boolean isIgnoreLifeCycleManaged()
    {
        return ignoreLifeCycleManaged;
    }

    /**
     * To set whether this persistent entity should ignore life cycle management
     */
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
    {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Check if this is a version object and has been removed due to version merge
     * @return true if this is a version object and has been removed due to version merge
     */
    public boolean isVersionRemoved()
    {
        // This is always false, because setVersionRemoved ignores its argument.
        return false;
    }

    /** Does nothing.
     */
    public void setVersionRemoved( boolean versionRemoved ) {
    }

    /**
     * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
     * preUpdate(event), 6 postMerge(event). aboutToInsert and aboutToUpdate leave the value
     * unchanged. Callers comparing against these numbers must be updated if a callback's code
     * changes.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

}
