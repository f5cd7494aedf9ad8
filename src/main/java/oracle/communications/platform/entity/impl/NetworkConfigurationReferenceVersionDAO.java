/*
 * JPA entity for one version row of a network configuration reference, stored in the
 * NetworkCONFIGREF table under its own discriminator value. Each version points lazily to its
 * master reference and to a business interaction. The master-version setters keep the master's
 * versions collection in step with that link, and copyToMasterObject pushes this version's
 * primitive values and four references onto a master. Lifecycle and descriptor callbacks record
 * which callback ran last in lifeCycleStatus, and the ignoreLifeCycleManaged flag makes the
 * activity, object-state and valid-for setters do nothing. The interface's versioning hooks here
 * return null, true or false, or do nothing.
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
import oracle.communications.inventory.api.entity.NetworkConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The JPA representation of an NetworkConfigurationReferenceVersionDAO object.
 */
@InstantiationCopyPolicy
@Entity(name="NetworkConfigurationReferenceVersion")
@Table(name="NetworkCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkConfigurationReferenceVersionDAO")
public class NetworkConfigurationReferenceVersionDAO extends NetworkConfigurationReferenceBaseDAO implements NetworkConfigurationReferenceVersion
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Mapped against the base DAO class but typed as the concrete reference DAO, so every setter
	 * casts its argument to NetworkConfigurationReferenceDAO.
	 */
	@ManyToOne(targetEntity=NetworkConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)@JoinColumn(name="masterVersion")
    private NetworkConfigurationReferenceDAO masterVersion;
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * Java transient, so these three flags are not persisted and start at false, false and 0 on
	 * each new instance.
	 */
	protected transient boolean ignoreLifeCycleManaged=false;
	protected transient boolean isInPreUpdate=false;
	/**
	 * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus=0;
	
	
    /**
     * Copies a link only when this object's value is non-null, so a null link here never clears
     * one already set on the target.
     */
    protected void copyTo(NetworkConfigurationReferenceVersionDAO obj)
	{
		if (obj == null) return;
		
		if (getBusinessInteraction() != null) { obj.setBusinessInteraction(getBusinessInteraction()); }
		if (getMasterVersion() != null) { obj.setMasterVersion(getMasterVersion()); }
		super.copyTo(obj);
	}
    
    @Override
	public void postLoad()
	{
    	lifeCycleStatus=0;		
        // Fills a default entity class for rows loaded without one, before the parent's postLoad
        // runs.
        if (this.getEntityClass() == null)
        {
            this.setEntityClass("NetworkConfigurationReferenceVersionDAO");
        }
        super.postLoad();
	}
    
    @Override
	public void preRemove()
	{
    	lifeCycleStatus=1;
		// Goes through the collection-updating setter, so this version is also taken out of its
		// old master's versions collection before removal.
		setMasterVersion((NetworkConfigurationReference)null);	
	   	setBusinessInteraction((Persistent)null);
    	super.preRemove();
	}
    
    @Override
	public void prePersist()
	{
    	lifeCycleStatus=2;      	
        super.prePersist();
	}
    
    @Override
	public void preUpdate()
	{
    	lifeCycleStatus=3;    	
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
        	// Assigned after the parent call, so the stored entity class is this name whatever the
        	// parent set.
        	this.entityClass = "NetworkConfigurationReferenceVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus=6;
		super.postMerge(event);
	}

	@Override
	public void prePersist(DescriptorEvent event)
	{
		lifeCycleStatus=4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus=5;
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
		// A null argument is stored as null; any other object that is not a BusinessInteractionDAO
		// throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	@Override
	public NetworkConfigurationReferenceDAO getMasterVersion()
	{
		return this.masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion)
	{
		setMasterVersion((NetworkConfigurationReference)masterVersion, true);
	}

	public void setMasterVersion(NetworkConfigurationReference masterVersion)
	{
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Keeps both sides of the master link consistent. Moving from master A to B removes this from
	 * A's versions and adds it to B's; passing null only removes it from A. A deleted master, or
	 * one whose versions collection is null, is left untouched. With updateCollection false only
	 * the field changes.
	 */
	public void setMasterVersion(NetworkConfigurationReference masterVersion, boolean updateCollection)
	{
    	if (this.masterVersion != masterVersion)
    	{
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
    			this.masterVersion.getVersions().remove(this);
    		
    		this.masterVersion = (NetworkConfigurationReferenceDAO)masterVersion;
    		
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
    			this.masterVersion.getVersions().add(this);
    	}
    	else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
    	{
    		this.masterVersion.getVersions().add(this);
    	}
	}

	/**
	 * Copies primitive fields first, then overwrites the master's referenced network, logical
	 * device, network and logical device account with this version's values, nulls included. A
	 * master that is not a NetworkConfigurationReferenceBaseDAO throws ClassCastException.
	 */
	public void copyToMasterObject(Versioned masterVersion)
	{
        NetworkConfigurationReferenceBaseDAO versoned = (NetworkConfigurationReferenceBaseDAO)masterVersion;
   
        copyPrimitiveTypesTo(versoned);
   
        ((NetworkConfigurationReferenceBaseDAO)masterVersion).setReferencedNetwork(this.getReferencedNetwork());
        ((NetworkConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());
        ((NetworkConfigurationReferenceBaseDAO)masterVersion).setNetwork(this.getNetwork());
        ((NetworkConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());   
	}
	
	@Override
	public NetworkConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
	{
		return null;
	}

	@Override
	public NetworkConfigurationReferenceVersionDAO getNonTransientVersionObject()
	{
		return null;
	}
	
	@Override
	public NetworkConfigurationReferenceVersionDAO getVersionObject()
	{
		return null;
	}

	@Override
	public NetworkConfigurationReferenceVersionDAO getCurrentVersionObject()
	{
		return null;
	}

	@Override
	public void setVersionObject(NetworkConfigurationReferenceVersion version)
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
	
	@Override
	public boolean isIgnoreVersion()
	{
		// Always true for this class, and setIgnoreVersion below does not change it.
		return true;
	}
	
	@Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
	{
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
	{
	}
	
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
	}

	@Override	
	public void setActivity(Activity activity)
	{
		// When the flag is set, activity, object state and valid-for are left as they are. Start
		// and end dates are still passed through.
		if(this.ignoreLifeCycleManaged){
			return;
		}
		super.setActivity(activity);
	}
	
	@Override	
	public void setObjectState(ObjectState objectState)
	{
		if(this.ignoreLifeCycleManaged){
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
		if(this.ignoreLifeCycleManaged){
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
	 * Reports the code of the most recent callback, as listed at the lifeCycleStatus field.
	 */
	public int getCurrentLifeCycleStatus()
	{
		return lifeCycleStatus;
	}
	
    
}
