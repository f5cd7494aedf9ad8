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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * A concrete implementation for the CustNetAddrAssignmentToLogicalDeviceAccountVersion interface, that is in oracle.communications.inventory.api.entity
 * 
 */
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToLogicalDeviceAccountVersion")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO")
public class CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO extends CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO implements CustNetAddrAssignmentToLogicalDeviceAccountVersion
{
	private static final long serialVersionUID = 1L;
	
    /**
     * Lazily loaded link to the master this version belongs to, stored in the masterVersion
     * column. Change it through setMasterVersion so that the master's versions collection stays in
     * step.
     */
    @ManyToOne(targetEntity    = CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private CustNetAddrAssignmentToLogicalDeviceAccountDAO masterVersion;

    
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

	/**
	 * These transient flags are never persisted. When ignoreLifeCycleManaged is true, setActivity,
	 * setObjectState and setValidFor are suppressed; start and end dates are still set.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Records the last lifecycle callback run: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Only relationships this object holds are copied. A null business interaction or master here
	 * leaves the target's value as it is.
	 */
	protected void copyTo(CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO obj)
	{
	    if(obj == null)
	        return;
	    if ( getBusinessInteraction() != null ) 
            obj.setBusinessInteraction(getBusinessInteraction());
	    if ( getMasterVersion() != null ) 
            obj.setMasterVersion(getMasterVersion());
	    super.copyTo(obj);
	}
	

	@Override
	public void postLoad()
	{
		lifeCycleStatus = 0;
		// Rows loaded without an entity class get this subclass's name before the superclass
		// postLoad runs.
		if (this.getEntityClass() == null)
		{
			this.setEntityClass("CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO");
		}
		
		super.postLoad();

	} // postLoad
	
	
	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;

		// Detach from the master before removal. With updateCollection true, this also drops this
		// version from the master's versions set, unless the master is deleted.
		this.setMasterVersion( (CustNetAddrAssignmentToLogicalDeviceAccount)null );
		setBusinessInteraction((BusinessInteractionDAO)null);
		
		super.preRemove();

	} // preRemove
	
	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
		
		super.prePersist();
	}
	
	@Override
	public void preUpdate()
	{
		
		lifeCycleStatus = 3;
		
		super.preUpdate();
	}
	
	
	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);
		// Set after the superclass call so the stored entity class always names this subclass,
		// whatever the superclass wrote.
		this.entityClass = "CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO";
	}
	

	@Override
	public void postMerge(DescriptorEvent event)
	{
	
	    lifeCycleStatus = 6;
	  
		super.postMerge(event);
	}
	
	@Override
	public void prePersist(DescriptorEvent event)
	{
	
		lifeCycleStatus = 4;
	
		
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event)
	{
	
		lifeCycleStatus = 5;
	
		super.preUpdate(event);
	}
	

    /**
     * Return BusinessInteraction
     *
     * @return businessInteraction BusinessInteraction
     */
    @Override
    public Persistent getBusinessInteraction()
    {
        return this.businessInteraction;
    }

    /**
     * Set businessInteraction
     *
     * @param businessInteraction BusinessInteraction.
     */ 
    @Override
    public void setBusinessInteraction(Persistent businessInteraction)
    {
        // A non-null argument that is not a BusinessInteractionDAO throws ClassCastException; null
        // clears the link.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }
    
    
    /**
     * Return Master Version.
     */
    @Override
    public CustNetAddrAssignmentToLogicalDeviceAccountDAO getMasterVersion()
    {
        return masterVersion;
    }
    

    /**
     * Set the master version, updating the master's version collection.
     * @param masterVersion the master version
     */
    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        setMasterVersion( (CustNetAddrAssignmentToLogicalDeviceAccount) masterVersion, true);
    }
    

    /**
     * Set the master version, updating the master's version collection.
     * @param masterVersion the master version
     */
    public void setMasterVersion(CustNetAddrAssignmentToLogicalDeviceAccount masterVersion) 
    {
          setMasterVersion( masterVersion, true );
    }    
    
    /**
     * Set the master version.
     * @param masterVersion the master version
     * @param updateCollection true indicates collection should be updated
     * with adds.
     */
    public void setMasterVersion(CustNetAddrAssignmentToLogicalDeviceAccount masterVersion, boolean updateCollection) 
    {

        // Identity comparison. When the master changes, this version is removed from the old
        // master's set and added to the new one. Masters that are deleted or have a null set are
        // skipped.
        if( this.masterVersion != masterVersion )
        {        
            if (updateCollection)
            {
                if ( this.masterVersion != null && ! this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null )
                {  
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (CustNetAddrAssignmentToLogicalDeviceAccountDAO)masterVersion;
            if (updateCollection)
            { 
                if( this.masterVersion != null && ! this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null )
                {  
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
          else if (updateCollection)
        {
            // Same master: re-add only if missing, so repeated calls never duplicate the entry.
            // This branch does not check isDeleted.
            if ( this.masterVersion != null && null != this.masterVersion.getVersions() )
            {
                if( ! this.masterVersion.getVersions().contains( this ) )
                {
                    this.masterVersion.getVersions().add( this );
                }
            }
        }
    }
    
    


/**
 * Pushes this version's primitive fields and logical device account consumer back onto the master.
 * masterVersion must be a CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO, or a
 * ClassCastException is thrown.
 */
public void copyToMasterObject(Versioned masterVersion)
{
    CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO versoned = (CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO) masterVersion;

	copyPrimitiveTypesTo(versoned);
	(  (CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)masterVersion).setLogicalDeviceAccountConsumer( getLogicalDeviceAccountConsumer() );

}

 



// nullImpl version methods
    

    /**
     * A version object has no version object of its own.
     * @param returnDeleted not used
     * @return always null.
     */
    @Override
    public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted)
    {
        // These version getters return null, so callers can tell a version object from a master.
        return null;
    }
    
    /**
     * A version object has no version object of its own.
     * @return always null.
     */
    @Override
    public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject()
    {
    	return null;
    }
    
    /**
     * A version object has no version object of its own.
     * @return always null.
     */
    @Override
    public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getVersionObject()
    {
        return null;
    }
    
    /**
     * A version object has no version object of its own.
     * @return always null.
     */
    @Override
    public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject()
    {
    	return null;
    }

	@Override
	public void setVersionObject(CustNetAddrAssignmentToLogicalDeviceAccountVersion version) {
		// do nothing
	}


	@Override
	public void copyToVersionObject(Version versionObject) {
		// do nothing
		
	}

	
	@Override
	public void copyToVersionedObject(Versioned versionedObject) {
		// do nothing
		
	}


	/**
	 * Returns true indicating versioning is ignored.
	 * @return true indicating versioning is ignored.
	 */
	@Override
	public boolean isIgnoreVersion() {
		// A version object is never versioned again, so the matching setter and the setters for
		// the versioning collections ignore their input.
		return true;
	}


	/**
	 * Ignored, versioning is always ignored for a version object.
	 * @param ignoreVersion not used
	 */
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
    public void setActivity(Activity activity)
    {
    	// Lifecycle-managed fields are frozen while ignoreLifeCycleManaged is set.
    	if(ignoreLifeCycleManaged)
    		return;
        super.setActivity(activity);
    }
    
    @Override
    public void setObjectState(ObjectState objectState)
    {
    	if(ignoreLifeCycleManaged)
    		return;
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
    public void setValidFor(TimePeriod period)
    {
    	if(ignoreLifeCycleManaged)
    		return;
        super.setValidFor(period);
    }

	/**
	 * @return True if Initial creation or Life Cycle Managed changes is disabled
	 */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/**
	 * Control whether Life Cycle managed changes are disabled/enabled
	 * @param ignoreLifeCycleManaged
	 */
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
	 * Returns the code of the last callback run, as listed at the field; 0 after a fresh load.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
