/*
 * JPA entity for one version row of an equipment-to-pipe-termination-point assignment, stored in
 * the shared EquipmentAssignment table and linked to its master assignment and to a business
 * interaction. setMasterVersion keeps the master's versions collection in step with the link, and
 * preRemove clears both links before the base removal runs. Each lifecycle callback records a
 * numeric code in lifeCycleStatus and then delegates to the base class; getCurrentLifeCycleStatus
 * exposes that code. The version-object hooks do nothing or return null, and isIgnoreVersion
 * returns true. While ignoreLifeCycleManaged is set, changes to activity, object state and
 * validFor are dropped.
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
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity( name="EquipmentAssignmentToPipeTerminationPointVersion" )
@Table( name="EquipmentAssignment" )
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue( value= "EquipmentAssignmentToPipeTerminationPointVersionDAO")
public class EquipmentAssignmentToPipeTerminationPointVersionDAO extends EquipmentAssignmentToPipeTerminationPointBaseDAO 
    implements EquipmentAssignmentToPipeTerminationPointVersion
{

	
	/** Serial version id */
	private static final long serialVersionUID = 1L;
	
    /**
     * The mapping targets the base DAO class, but the field is typed as the master DAO, and
     * setMasterVersion casts whatever it is given to that type, so any other Versioned
     * implementation fails with a ClassCastException.
     */
    @ManyToOne( targetEntity= oracle.communications.platform.entity.impl.EquipmentAssignmentToPipeTerminationPointBaseDAO.class, fetch=FetchType.LAZY )
    @JoinColumn( name="masterVersion" )
    private EquipmentAssignmentToPipeTerminationPointDAO masterVersion;
    

    /**
     * Merge and persist cascade from this version to its business interaction; the setter casts
     * any Persistent to BusinessInteractionDAO.
     */
    @OneToOne( cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY )
    @JoinColumn( name="businessInteraction" )
    protected BusinessInteractionDAO businessInteraction;
    

    /**
     * Business interaction and master version are copied only when this object holds a non-null
     * value for them; the base fields are then copied in every case. A null target is
     * ignored.
     */
    protected void copyTo( EquipmentAssignmentToPipeTerminationPointVersionDAO obj )
    {
        if ( obj == null )
            return;
        if ( getBusinessInteraction() != null ) //getter != null
            obj.setBusinessInteraction(  getBusinessInteraction() );
        if ( getMasterVersion() != null ) //getter != null
            obj.setMasterVersion(  getMasterVersion() );
        // The cast selects the base-class overload; without it overload resolution picks this
        // method again and the call recurses without end.
        copyTo( (EquipmentAssignmentToPipeTerminationPointBaseDAO)obj );
    }
    
    /**
     * When true, setActivity, setObjectState and setValidFor return without storing their
     * argument, while start and end dates are still passed through; being transient, the flag is
     * not persisted.
     */
    transient protected boolean ignoreLifeCycleManaged = false;
    
    protected transient boolean isInPreUpdate = false;
    
    /**
     * Codes written by the callbacks below: 0 after load, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; only the most recent
     * callback's code is kept.
     */
    protected transient int lifeCycleStatus = 0;

    // Lifecycle methods
    
    @Override
    public void postLoad()
    {
    	lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class name, so later code reading
        // getEntityClass never sees null.
        if ( getEntityClass() == null )
        {
        	setEntityClass(  "EquipmentAssignmentToPipeTerminationPointVersionDAO" );
        }
        
        super.postLoad(); 
    }
    
    @Override
    public void preRemove()
    {
    	lifeCycleStatus = 1;
        // Passing null through setMasterVersion also removes this version from the old master's
        // versions set, unless that master is already deleted.
        setMasterVersion( (EquipmentAssignmentToPipeTerminationPoint)null );
		setBusinessInteraction(  (BusinessInteractionDAO)null );
        super.preRemove();
        
    }
	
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
	public void aboutToInsert( DescriptorEvent event )
	{
		super.aboutToInsert(event);
        // Assigned after the superclass call so that this name wins over anything the base
        // aboutToInsert stored.
        entityClass =  "EquipmentAssignmentToPipeTerminationPointVersionDAO";
	}

	@Override
	public void postMerge( DescriptorEvent event )
	{ 
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	@Override
	public void prePersist( DescriptorEvent event )
	{
		lifeCycleStatus = 4;
		super.prePersist( event );
	}

	@Override
	public void preUpdate( DescriptorEvent event )
	{
		lifeCycleStatus = 5;
		super.preUpdate( event );
	}

	
	
    /**
     * Gets the businessInteraction attribute.
     *
     * @return     The businessInteraction of the Version.
     */
    @Override
    public Persistent getBusinessInteraction()
    {
        return businessInteraction;
    }
    
	/**
	 * Sets the businessInteraction attribute.
	 * @param     The businessInteraction to set.
	 */
    @Override
	public void setBusinessInteraction( Persistent businessInteraction )
	{
    	// Any argument that is not a BusinessInteractionDAO causes a ClassCastException; null is
    	// stored as is.
    	this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
    
	/**
	 * @return     The master version. 
	 */
    @Override
	public EquipmentAssignmentToPipeTerminationPointDAO getMasterVersion()
	{
		return this.masterVersion;
	}

    @Override
    public void setMasterVersion( Versioned masterVersion )
    {
    	this.setMasterVersion( (EquipmentAssignmentToPipeTerminationPoint)masterVersion, true );
    }
    
    public void setMasterVersion( EquipmentAssignmentToPipeTerminationPoint masterVersion )
    {
    	this.setMasterVersion( masterVersion, true );
    }
    
	/**
	 * With updateCollection true, changing master A to B removes this from A.getVersions() and
	 * adds it to B.getVersions(), skipping a deleted master or a null set; re-setting A when this
	 * is missing from A's set adds it back. With false, only the field changes.
	 */
	public void setMasterVersion( EquipmentAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection )
	{
        if ( this.masterVersion != masterVersion )
        {
            if ( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null )
            {
                this.masterVersion.getVersions().remove( this );
            }

            this.masterVersion = (EquipmentAssignmentToPipeTerminationPointDAO)masterVersion;

            if ( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null )
            {
            	this.masterVersion.getVersions().add( this );
            }
        }
        else if ( updateCollection && this.masterVersion != null && this.masterVersion.getVersions() !=null && !this.masterVersion.getVersions().contains( this ) )
        {
            this.masterVersion.getVersions().add( this );
        }
	}
	
	/**
	 * Pushes this version's primitive fields and its pipe termination point consumer onto the
	 * master; the argument must be an EquipmentAssignmentToPipeTerminationPointBaseDAO.
	 */
	public void copyToMasterObject( Versioned masterVersion )
	{
        EquipmentAssignmentToPipeTerminationPointBaseDAO versoned = (EquipmentAssignmentToPipeTerminationPointBaseDAO)masterVersion;
		copyPrimitiveTypesTo( versoned );
        ((EquipmentAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer( getPipeTerminationPointConsumer() );
	}


    /**
     * Method copyToVersionObject.
     * @param     The version object.
     */
    @Override
    public void copyToVersionObject( Version versionObject )
    {
    }

    /**
     * Method copyToVersionedObject.
     * @param     The Versioned object.
     */
    @Override
    public void copyToVersionedObject( Versioned versioned )
    {
    }

    /**
     * @return     The version object.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getVersionObject()
    {
        // A version row has no version object of its own, so all the getters of this kind return
        // null.
        return null;
    }

    /**
     * @return     The version object.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject()
    {
        return null;
    }

    /**
     * @param     The version object.
     */
    @Override
    public void setVersionObject( EquipmentAssignmentToPipeTerminationPointVersion version )
    {
    }

    /**
     *  Method getVersionObject.
     *  @param returnDeleted. 
     *  @return Always null.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getVersionObject( boolean returnDeleted )
    {
    	return null;
    }
    
    /**
     * @return Always null.
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject()
    {
        return null;
    }

    /**
     * Versioning bookkeeping is not kept on a version row; this setter and the collection setters
     * below discard their input.
     */
    @Override
    public void setIgnoreVersion( boolean ignoreVersion )
    {
    }
	
    @Override
    public void setCreatedObjectsForVersioning( Collection createdObjectsForVersioning )
    {
    }

    @Override
    public void setUpdatedObjectsForVersioning( Collection updatedObjectsForVersioning )
    {
    }

    @Override
    public void setDeletedObjectsForVersioning( Collection deletedObjectsForVersioning )
    {
    }
    
    /**
     * @param activity the activity to set
     */
    @Override
    public void setActivity(Activity activity) {
    	// Drops the new activity while the flag is set.
    	if(ignoreLifeCycleManaged) return;        			
		super.setActivity(activity);
    }
    
    /**
     * @param objectState the objectState to set
     */
    @Override
    public void setObjectState(ObjectState objectState) {
    	if(ignoreLifeCycleManaged) return;        			
		super.setObjectState(objectState);
    }
    
    /**
     * @param startDate the startDate to set
     */
    @Override
	public void setStartDate(Date startDate) {
		// Not gated by ignoreLifeCycleManaged, unlike activity, object state and validFor.
		super.setStartDate(startDate);
	}

	/**
	 * @param endDate the endDate to set
	 */
    @Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}
    
    /**
     * @param validFor the validFor time period to set
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
    	if(ignoreLifeCycleManaged) return;        			
		super.setValidFor(validFor);
    } 
    
    /**
	 * @return the ignoreLifeCycleManaged
	 */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/**
	 * @param ignoreLifeCycleManaged the ignoreLifeCycleManaged to set
	 */
    @Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	/**
	 * Always returns false.
	 */
    public boolean isVersionRemoved()
    {
    	return false;
    }

    public void setVersionRemoved( boolean versionRemoved )
    {
    }
    
    @Override
    public boolean isIgnoreVersion()
    {
        // Combined with the null version-object getters, tells callers that this row is not itself
        // versioned.
        return true;
    }
    
	public int getCurrentLifeCycleStatus() {
		// Reports the code of the last callback, or 0 for a new instance that has not gone through
		// any callback yet.
		return this.lifeCycleStatus;
	}
    
}
