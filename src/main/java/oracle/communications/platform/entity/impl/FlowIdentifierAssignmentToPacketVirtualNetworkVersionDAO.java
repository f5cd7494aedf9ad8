/*
 * Persists one version row of a flow identifier assignment to a packet virtual network in the
 * FlowIdentifierAssignment table, linked to its master assignment and to a business interaction.
 * Setting the master keeps the master's versions set in step with this row's masterVersion field.
 * preRemove detaches both links before the superclass removal logic runs. Each lifecycle hook
 * stores a numeric code in lifeCycleStatus before delegating, and postLoad and aboutToInsert fill
 * the entityClass discriminator. While ignoreLifeCycleManaged is set, the activity, object state
 * and validFor setters do nothing.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/******************************************************************************
 * An implementation class for FlowIdentifierAssignmentToPacketVirtualNetworkVersion
 *
 ******************************************************************************/
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToPacketVirtualNetworkVersion")
@Table(name = "FlowIdentifierAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO")
public class FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO extends FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO implements FlowIdentifierAssignmentToPacketVirtualNetworkVersion
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Many versions point to one master through the masterVersion column, loaded lazily; the
	 * mapping names the base DAO type as target while the field holds the concrete master DAO.
	 */
	@ManyToOne(targetEntity = FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name="masterVersion")	
	private FlowIdentifierAssignmentToPacketVirtualNetworkDAO masterVersion;

    /**
     * Merge and persist cascade to the business interaction, so saving this version also saves a
     * new interaction it references; removal does not cascade.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    
	/**
	 * Copies this class's relations first and then lets the superclass copy its own state; a null
	 * target is ignored.
	 */
	protected void copyTo(FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO obj)
    {
      if (obj == null) 
        return;

      // Only relations this object holds are copied. Otherwise the target keeps its own.
      if (getBusinessInteraction() != null)     obj.setBusinessInteraction(getBusinessInteraction());

      if (getMasterVersion() != null)           obj.setMasterVersion(getMasterVersion());

      super.copyTo(obj);
    }

	/**
	 * These flags are transient, so none is stored and each loaded instance starts with the
	 * defaults; when ignoreLifeCycleManaged is true, setActivity, setObjectState and setValidFor
	 * return without change.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Holds the code of the last hook run: 0 after load, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; aboutToInsert and
	 * aboutToUpdate leave it unchanged.
	 */
	protected transient int lifeCycleStatus = 0;

    @Override
    public void postLoad()
    {
      lifeCycleStatus = 0;

      // A row loaded without a discriminator value gets this class's name before superclass load
      // logic runs.
      if (getEntityClass() == null) {
        setEntityClass("FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO");
      }

      super.postLoad();
    }

    @Override
    public void preRemove()
    {
      lifeCycleStatus = 1;

      // Clearing the master goes through the collection-updating overload, so this version is also
      // taken out of the old master's versions set unless that master is already deleted.
      setMasterVersion(null);
      setBusinessInteraction(null);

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
    public void aboutToInsert(DescriptorEvent event)
    {
      super.aboutToInsert(event);           
	  // Set after the superclass insert logic, so the inserted row carries this class's
	  // discriminator text whatever the superclass assigned.
	  entityClass = "FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO";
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
     * @return businessInteraction.
     */
    @Override
    public Persistent getBusinessInteraction()
    {
      return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction)
    {
      // The cast makes any Persistent other than a BusinessInteractionDAO fail with
      // ClassCastException; null is stored as is.
      this.businessInteraction = (BusinessInteractionDAO)businessInteraction;     
    }

  	@Override
  	public FlowIdentifierAssignmentToPacketVirtualNetworkDAO getMasterVersion()
  	{
  		return this.masterVersion;
  	}
  	
    @Override
  	public void setMasterVersion(Versioned masterVersion)
  	{
  		setMasterVersion((FlowIdentifierAssignmentToPacketVirtualNetwork)masterVersion, true);
  	}
    
    public void setMasterVersion(FlowIdentifierAssignmentToPacketVirtualNetwork masterVersion)
    {    
          setMasterVersion(masterVersion, true);
    }
        
    /**
     * On a change, this version leaves the old master's versions set (skipped if that master is
     * deleted or its set is null), the new master is stored, and this is added to its set unless
     * it is deleted. With updateCollection false only the field changes. Example:
     * v.setMasterVersion(m) on a fresh v adds v to m's set; a second identical call finds v
     * already there and adds nothing. Any non-DAO master fails the cast.
     */
    public void setMasterVersion(FlowIdentifierAssignmentToPacketVirtualNetwork masterVersion, boolean updateCollection)
    {    	
    	if (this.masterVersion != masterVersion)
    	{
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())    	
    		{	
    			if (this.masterVersion.getVersions() != null)
    			{
    				this.masterVersion.getVersions().remove(this);
    			}
    		}
    		    		
    		this.masterVersion = (FlowIdentifierAssignmentToPacketVirtualNetworkDAO) masterVersion;
    		         
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())    	
    		{	
    			if(this.masterVersion.getVersions() != null)
				{
					this.masterVersion.getVersions().add(this);    			
				}
    		}
    	}
    	else
    	{
    		// Same master set again: the back-reference is restored only if missing, and here a
    		// deleted master is not excluded.
    		if (updateCollection && this.masterVersion != null)
    		{
    			if (this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
    			{
    				this.masterVersion.getVersions().add(this);
    			}
    		}
    	}
    }
    
    /**
     * Pushes this version's primitive fields and its packet virtual network consumer onto the
     * master; the master must be a FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO or the
     * casts throw ClassCastException.
     */
    public void copyToMasterObject(Versioned masterVersion)
    {
      	FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO versoned = (FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);

        ((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO)masterVersion).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
    }
        
  	@Override
	public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getVersionObject(boolean returnDeleted)
	{
		return null;
	}

  	
  	@Override
	public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getNonTransientVersionObject()
	{
		return null;
	}
  	
    @Override
	public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getVersionObject()
	{
		return null;
	}
    
    @Override
	public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getCurrentVersionObject()
	{
		return null;
	}
        
  	@Override
	public void setVersionObject(FlowIdentifierAssignmentToPacketVirtualNetworkVersion version)
	{
		
	}
    
  	@Override
	public void copyToVersionObject(Version versionObject)
	{
		
	}
    
  	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		
	}
  	
  	/**
  	 * Always true for this class; setIgnoreVersion leaves it unchanged.
  	 */
  	@Override
	public boolean isIgnoreVersion()
	{
		return true;
	}
  	
    @Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{	
		
	}
    
  	@Override
	public void setCreatedObjectsForVersioning(Collection objs)
  	{
  		
  	}
  	
  	@Override
	public void setUpdatedObjectsForVersioning(Collection objs)
  	{
  		
  	}
  	
  	@Override
  	public void setDeletedObjectsForVersioning(Collection objs)
  	{
  		
  	}
  	
    @Override
	public void setActivity(Activity activity)
	{
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		
		super.setActivity(activity);
	}
    
    @Override
	public void setObjectState(ObjectState objectState)
	{
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		
		super.setObjectState(objectState);
	}
    
    /**
     * Start and end dates pass straight through; unlike validFor they are not suppressed by
     * ignoreLifeCycleManaged.
     */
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
		if (ignoreLifeCycleManaged)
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
      return false;
    }
    
    public void setVersionRemoved(boolean versionRemoved) 
    {
    }  
    
    /**
     * Returns the code of the last recorded hook, 0 for a new instance or right after load.
     */
    public int getCurrentLifeCycleStatus()
    {
      return this.lifeCycleStatus;
    }
    
}
