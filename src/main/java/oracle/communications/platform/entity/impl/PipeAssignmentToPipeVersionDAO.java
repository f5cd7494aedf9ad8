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
import oracle.communications.inventory.api.entity.PipeAssignmentToPipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipeVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *
 * Model Object -
 * Business interaction level audit trail for changes that occur to a pipe-to-pipe assignment.
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "PipeAssignmentToPipeVersion")
@Table(name = "PipeAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeAssignmentToPipeVersionDAO")
public class PipeAssignmentToPipeVersionDAO extends PipeAssignmentToPipeBaseDAO implements PipeAssignmentToPipeVersion
{
	private static final long serialVersionUID = 1L;
	
    /**
     * Mapped against the base DAO class but held as PipeAssignmentToPipeDAO. setMasterVersion
     * performs the narrowing cast.
     */
    @ManyToOne(targetEntity = PipeAssignmentToPipeBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PipeAssignmentToPipeDAO masterVersion;

    /**
     * Merge and persist cascade to the business interaction; remove does not. preRemove clears
     * this link.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
	
    
    protected void copyTo(PipeAssignmentToPipeVersionDAO obj)
    {
        if (obj == null)
        {
            return;
        }
        
    	if (getBusinessInteraction() != null)
        {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        
        if (getMasterVersion() != null)
        {
            obj.setMasterVersion(getMasterVersion());
        }
        
        super.copyTo(obj);
    }

    @Override
    public void postLoad()
    {
    	this.lifeCycleStatus = 0;
        if (getEntityClass() == null)
        {
            setEntityClass("PipeAssignmentToPipeVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
    	this.lifeCycleStatus = 1;
        // This goes through the collection-updating path, so this object leaves the master's
        // versions set before super.preRemove runs.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist()
    {
    	this.lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
    	this.lifeCycleStatus = 3;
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
    	// Assigned after super.aboutToInsert, so this value replaces whatever the superclass hook
    	// left in entityClass for the inserted row.
    	entityClass = "PipeAssignmentToPipeVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
    	this.lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
    	this.lifeCycleStatus = 4;
    	super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event)
    {
    	this.lifeCycleStatus = 5;
    	super.preUpdate(event);
    }
    
    @Override
    public Persistent getBusinessInteraction()
    {
        return businessInteraction;
    }
    
    @Override
    public void setBusinessInteraction(Persistent businessInteraction)
    {
        // Null passes through the cast; any Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }
    
    @Override
    public PipeAssignmentToPipeDAO getMasterVersion()
    {
        return masterVersion;
    }
    
    /**
     * Delegates with updateCollection true, so the master's versions set is kept in step. The cast
     * throws if the argument is not a PipeAssignmentToPipe.
     */
    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        setMasterVersion((PipeAssignmentToPipe)masterVersion, true);
    }
    
    public void setMasterVersion(PipeAssignmentToPipe masterVersion)
    {
        setMasterVersion(masterVersion, true);
    }
    
    // changes masterVersion. If updateCollection=true, both old masterVersion's versions collection 
    // (so without updating of masterVersion this object will be NOT in old masterVersions versions) and 
    // new masterVersion's versions collection (so without updating of masterVersion this object will be in new masterVersions versions) 
    // are updated. Use with care. 
    public void setMasterVersion(PipeAssignmentToPipe masterVersion, boolean updateCollection)
    {    	
        // On a master change, the old master's versions set loses this object and the new master's
        // set gains it. Either step is skipped when that master is deleted or its set is null.
        if (this.masterVersion != masterVersion)
        {
            if (updateCollection
                    && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null)
            {
                this.masterVersion.getVersions().remove(this);
            }

            this.masterVersion = (PipeAssignmentToPipeDAO) masterVersion;

            if (updateCollection
                    && this.masterVersion != null
                    && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null)
            {
                this.masterVersion.getVersions().add(this);
            }
        }
        else
        {
            // Same master: this only restores membership, re-adding this object if the set lacks
            // it. Unlike the branch above, a deleted master is not skipped here.
            if (updateCollection
                    && this.masterVersion != null
                    && this.masterVersion.getVersions() != null
                    && !this.masterVersion.getVersions().contains(this))
            {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Copies primitive fields and the pipe consumer from this version onto the master. The
     * argument must be a PipeAssignmentToPipeBaseDAO or the cast throws ClassCastException.
     */
    public void copyToMasterObject(Versioned masterVersion)
    {
    	PipeAssignmentToPipeBaseDAO versoned = (PipeAssignmentToPipeBaseDAO)masterVersion;
    	copyPrimitiveTypesTo(versoned);
        ((PipeAssignmentToPipeBaseDAO)masterVersion).setPipeConsumer (getPipeConsumer());
    }
    
    @Override
    public PipeAssignmentToPipeVersionDAO getVersionObject(boolean returnDeleted)
    {
    	// calling this method on a Version Object obviously makes no sense
    	return null;
    }
    
    @Override
    public PipeAssignmentToPipeVersionDAO getNonTransientVersionObject()
    {
    	// Cannot call this method on a Version Object
    	return null;
    }
    
    @Override
    public PipeAssignmentToPipeVersionDAO getVersionObject()
    {
    	// calling this method on a Version Object obviously makes no sense
    	return null;
    }
    
    @Override
    public PipeAssignmentToPipeVersionDAO getCurrentVersionObject()
    {
    	// calling this method on a Version Object obviously makes no sense
    	return null;	
    }
    
    @Override
    public void setVersionObject(PipeAssignmentToPipeVersion version)
    {
    	// calling this method on a Version Object obviously makes no sense
    }
    
	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// calling this method on a Version Object obviously makes no sense
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		// calling this method on a Version Object obviously makes no sense
	}
	
	@Override
	public boolean isIgnoreVersion()
	{
		// calling this method on a Version Object obviously makes no sense
		return true;
	}
	
	
	@Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{
		// calling this method on a Version Object obviously makes no sense
	}
	
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
	{
		// calling this method on a Version Object obviously makes no sense			
	}
	
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
	{
		// calling this method on a Version Object obviously makes no sense			
	}
	
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
		// calling this method on a Version Object obviously makes no sense			
	}
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without effect. setStartDate
	 * and setEndDate still pass through.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	
	/**
	 * Each lifecycle hook stores its own code, read through getCurrentLifeCycleStatus: 0 after
	 * load, 1 remove, 2 and 4 the two persist hooks, 3 and 5 the two update hooks, 6 after merge.
	 * Being transient, it is also 0 after deserialization.
	 */
	protected transient int lifeCycleStatus = 0;
	
	@Override
	public void setActivity(Activity activity)
	{
		if(ignoreLifeCycleManaged)
		{
			return;
		}
		super.setActivity(activity);
	}
	
	@Override
	public void setObjectState(ObjectState objectState)
	{
		if(ignoreLifeCycleManaged)
		{
			return;
		}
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
	public void setValidFor(TimePeriod validFor)
	{
		if(ignoreLifeCycleManaged)
		{
			return;
		}
		super.setValidFor(validFor);
	}
	

	public boolean isIgnoreLifeCycleManaged()
	{
		return ignoreLifeCycleManaged;
	}

	
	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
	{
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;		
	}
	
	public boolean isVersionRemoved()
	{
		// calling this method on a Version Object obviously makes no sense
		return false;
	}
	
	public void setVersionRemoved(boolean versionRemoved)
	{
		// calling this method on a Version Object obviously makes no sense			
	}

	/**
	 * Code of the last lifecycle hook run on this instance, 0 until one runs.
	 */
	public int getCurrentLifeCycleStatus()
	{
		return this.lifeCycleStatus;
	}	
}
