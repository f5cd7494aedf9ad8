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
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReference;
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * An implementation of the {@code BusinessInteractionConfigurationReferenceVersion} interface backed by JPA.
 */
@InstantiationCopyPolicy 
@Entity(name="BusinessInteractionConfigurationReferenceVersion")
@Table(name="BusinessInteractionCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("BusinessInteractionConfigurationReferenceVersionDAO")
public class BusinessInteractionConfigurationReferenceVersionDAO extends  BusinessInteractionConfigurationReferenceBaseDAO implements BusinessInteractionConfigurationReferenceVersion {
   private static final long serialVersionUID = 1L;
   
    
	/****
	 * The corresponding master entity of this entity
	*/
    
    @ManyToOne (targetEntity = BusinessInteractionConfigurationReferenceBaseDAO.class , fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private BusinessInteractionConfigurationReferenceDAO masterVersion;

   
	/**
	 * The business interaction to which this configuration reference is associated. 
	 */
    @OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST} , fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction; 
    

    
    /***
     * When set to true, the values passed to setActivity, setObjectState and setValidFor are ignored.
     * The default value is false.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    

    protected transient boolean isInPreUpdate = false; 
    
    

    /***
     * Records the last lifecycle callback that was invoked on this entity.
     */
    protected transient int lifeCycleStatus = 0; 

	
	/** 
	 * Copies the business interaction and master version of this object to obj where this object has them set.
	 * @param obj DAO instance to which the values will be copied.
	 */
	protected void copyTo(BusinessInteractionConfigurationReferenceVersionDAO obj)
	{
	    if ( obj == null )
	        return;

	    // Copy related objects
	    if ( this.getBusinessInteraction() != null )
	    	obj.setBusinessInteraction( this.getBusinessInteraction() );
	    
	    
	    
	    if ( this.getMasterVersion() != null )
	    	obj.setMasterVersion( this.getMasterVersion() );

	    super.copyTo(obj);
	}
	/**
	 * This method is called after this entity object is loaded. If no entity class is set, 
	 * this class name is assigned as the entity class.
	 */
	@Override
	public void postLoad()
	{	
		// Loading resets the lifecycle status to 0, even if the instance was used earlier.
		lifeCycleStatus = 0;
        // Only fills in a missing value; a stored entity class is kept as loaded.
        if ( this.getEntityClass() == null  )
            this.setEntityClass("BusinessInteractionConfigurationReferenceVersionDAO" ); 
		  super.postLoad();
        
	}
	/** 
	 * Records the lifecycle status, clears the master version and the business interaction, 
	 * then calls <b>super.preRemove()</b>.
	 */
	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// Runs with updateCollection true, so this object leaves a live master's versions
		// collection before removal. Both references are null by the time super.preRemove() runs.
		setMasterVersion( null ); 
		setBusinessInteraction( null ); 
		super.preRemove();
	}
	
	/** 
	 * Records the lifecycle status, then calls <b>super.prePersist()</b>.
	 */
	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
    	  
		  super.prePersist(); 
		
	}

	/** 
	 * Records the lifecycle status, then calls <b>super.preUpdate()</b>.
	 */
	@Override
	public void preUpdate()
	{
		lifeCycleStatus = 3;
		
		  super.preUpdate();
	
	}
	/**
	 * Just before update only
	 */
	@Override
    public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	/** 
	 * Sets the entity class after the base insert handling.
	 */
	@Override
    public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after super.aboutToInsert so that this name is what gets inserted, whatever the base
		// or an earlier setter left.
		this.entityClass = "BusinessInteractionConfigurationReferenceVersionDAO";
	}
    

	/**
	 * Records the lifecycle status, then calls <b>super.postMerge(event)</b>.
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}
	/***
	 * Used for setting lifeCycleStatus.
	 */
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	/**
	 * Used for setting lifeCycleStatus.
	 */
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}
	@Override
	public Persistent getBusinessInteraction() {
		return this.businessInteraction; 
	}
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// null passes the cast; any other Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction; 
	}
	
	
	/**
	 * Gets the master version of this database version entity. 
	 */
	@Override
	public BusinessInteractionConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * Sets the master version of this database version entity and updates its versions collection.
	 *  
	 * @param masterVersion The master version of the database version.
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion) {
	   // Throws ClassCastException if the Versioned object is not a
	   // BusinessInteractionConfigurationReference.
	   setMasterVersion((BusinessInteractionConfigurationReference)masterVersion,true); // update collection here
	}
	
	/**
	 * Sets the master version of this database version entity and updates its versions collection.
	 *  
	 * @param masterVersion The master version of the database version.
	 */
	public void setMasterVersion(BusinessInteractionConfigurationReference masterVersion) {
	   setMasterVersion(masterVersion,true);// update collection here
	}
 
	/**
	 * Sets the master version of this database version entity. 
	 *  
	 * @param masterVersion The master version of the database version.
	 * @param updateCollection if true, this object is removed from the previous master's versions collection
	 * and added to the new master's versions collection. Otherwise, the collections are not touched.
	 */
	public void setMasterVersion(BusinessInteractionConfigurationReference masterVersion, boolean updateCollection) {
		// Identity comparison: a different master instance with equal contents still counts as a
		// change.
		if(this.masterVersion != masterVersion){
			// Leaves this object in the old master's collection if that master is already deleted.
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){ 
				this.masterVersion.getVersions().remove(this);
			}
			// Throws ClassCastException for a BusinessInteractionConfigurationReference that is
			// not a BusinessInteractionConfigurationReferenceDAO. Passing null clears the link,
			// and only the removal above runs.
			this.masterVersion = (BusinessInteractionConfigurationReferenceDAO)masterVersion;
			// A deleted new master is linked, but its versions collection is not given this
			// object.
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
				this.masterVersion.getVersions().add(this);
			}	
		}
		else if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)){
				// Re-setting the same master repairs a collection that lost this object. This
				// branch does not check isDeleted.
				this.masterVersion.getVersions().add(this);
			
		}
		
	}

	
	/**
	 * Copies the primitive attributes and the logical device, network and logical device account 
	 * references of this object to the given master version.
	 */
	public void copyToMasterObject(Versioned masterVersion){
		// The target must be a BusinessInteractionConfigurationReferenceBaseDAO, or this cast
		// throws ClassCastException.
		BusinessInteractionConfigurationReferenceBaseDAO versoned = (BusinessInteractionConfigurationReferenceBaseDAO)masterVersion;
		
		// Copy primitive attributes
		copyPrimitiveTypesTo(versoned); 
		
		// Copy foreign key references
		((BusinessInteractionConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(getLogicalDevice());
		
		
		((BusinessInteractionConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
		
		
		((BusinessInteractionConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount()); 
  	} 
	


	/**
	 * Versioning is not supported by this entity; always returns null.
	 */
	@Override
	public BusinessInteractionConfigurationReferenceVersionDAO getVersionObject() {
	    // Callers must handle null from every getVersionObject variant.
	    return null;
	}
	/**
	 * @see #getVersionObject()
	 */
	@Override
	public BusinessInteractionConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
	    return null;
	}
	
	/**
	 * @see #getVersionObject()
	 */
	@Override
	public BusinessInteractionConfigurationReferenceVersionDAO getNonTransientVersionObject() {
	    return null;
	}
	
	

	/**
	 * @see #getVersionObject
	 */
	@Override
	public BusinessInteractionConfigurationReferenceVersionDAO getCurrentVersionObject() {
	  return null;
	}
	/**
	 * No-op.
	 */
	@Override
	public void setVersionObject(BusinessInteractionConfigurationReferenceVersion version) {
	}
	
	/**
	 * No-op.
	 */
	@Override
	public void copyToVersionObject(Version versionObject)
	{
	}

	/**
	* No-op.
	*/
	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
	}

	/**
	 * Versioning is always ignored for this entity.
	 * @return always true.
	 */
	@Override
	public boolean isIgnoreVersion() {
		// Fixed value, so setIgnoreVersion has no effect.
		return true;
	}

	/**
	 * No-op; versioning is always ignored.
	 */
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}


    /**
     * No-op.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
    }

    
    /**
     * No-op.
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
    }

   
    /**
     * No-op.
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
    }
    
    
    /**
     * Sets the activity. If ignoreLifeCycleManaged is true, the activity is not set.
     * @param activity - the activity value to set. 
     */
	@Override
	public void setActivity(Activity activity)
	{  
		// While ignoreLifeCycleManaged is set, the value is dropped without error.
		if(this.ignoreLifeCycleManaged){ return;}
		super.setActivity(activity);
	}
	/**
     * Sets the objectState. If ignoreLifeCycleManaged is true, the objectState is not set.
     * @param objectState - the objectState value to set. 
     */
	@Override
	public void setObjectState(ObjectState objectState)
	{  
		if(this.ignoreLifeCycleManaged){ return;}
		super.setObjectState(objectState);
	}
	
	/**
	 * Unlike setValidFor, start and end dates are written even while ignoreLifeCycleManaged is
	 * set.
	 */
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
		  // Same silent drop as setActivity and setObjectState.
		  if(this.ignoreLifeCycleManaged){ return;}
		  super.setValidFor(validFor);
		}
	/**
	 * Sets a boolean variable indicating that changes to the lifecycle managed 
	 *  attributes of the object (activity, objectState, validFor) are ignored.
	 * @param ignoreLifeCycleManaged
	 */
	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged){
		// The flag is transient: every new or loaded instance starts with false.
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}
	
	
	public boolean isIgnoreLifeCycleManaged() {
    	return this.ignoreLifeCycleManaged;
    }
  
	/**
	 * Always false; setVersionRemoved does not change it.
	 */
	public boolean isVersionRemoved() {
			return false;
		}
		
	public void setVersionRemoved(boolean versionRemoved) {	
		}

	/**
	 * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge. The value is transient and never stored.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
}
