/*
 * Represents one version row of a network node, stored in the NetworkNode table with the
 * discriminator value NetworkNodeVersionDAO and customized by InventoryCustomizer. Each version
 * points to its master NetworkNodeDAO, and setMasterVersion keeps the master's getVersions
 * collection in step with that pointer; a business interaction is also held, with merge and
 * persist cascaded to it. The versioning hooks inherited through the interface return null or
 * ignore their input, and isIgnoreVersion is always true. Lifecycle callbacks record a numeric
 * lifeCycleStatus that getCurrentLifeCycleStatus exposes. The ignoreLifeCycleManaged flag lets
 * callers block changes to activity, object state and validFor, and copyToMasterObject pushes
 * primitive attributes back onto the master.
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
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkNodeVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkNodeVersion")
@Table(name="NetworkNode")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value="NetworkNodeVersionDAO")
public class NetworkNodeVersionDAO 
    extends NetworkNodeBaseDAO 
    implements NetworkNodeVersion
{

    /** 
     *   Persistent vendor ext: defaultSerialVersionUID on NetworkNodeVersionDAO object 
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Lazy link to the master node through the masterVersion column; setMasterVersion keeps it in
	 * step with the master's versions collection.
	 */
	@ManyToOne(targetEntity=NetworkNodeBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private NetworkNodeDAO masterVersion;

    /**
     * Persisting or merging this version also persists or merges the interaction; removal does not
     * cascade to it.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

	/*
	 * If true, setActivity, setObjectState and setValidFor are ignored.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

    /**
     * The current lifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;


	/**
	 * To cloning an instance of the persitent entity.
	 */
	@Override
	public Object clone()
	{
		// clone delegates to copyTo, so the copy takes the same non-null interaction and master
		// references and, through setMasterVersion, joins the master's versions collection.
		NetworkNodeVersionDAO obj = new NetworkNodeVersionDAO();
		copyTo(obj);
		return obj;
	}
	
	protected void copyTo(NetworkNodeVersionDAO obj)
	{
		if (obj == null)
			return;
		// Only non-null references are copied, so a null here keeps the target's existing value
		// instead of clearing it.
		if (getBusinessInteraction() != null) 
			{ obj.setBusinessInteraction(getBusinessInteraction()); }
		if (getMasterVersion() != null) 
			{ obj.setMasterVersion(getMasterVersion()); }
		super.copyTo(obj);
	}
	
    /**
     * Updates entityClass with specific subclass name. 
     */
    @Override
    public void postLoad() 
    {
        // Status codes set in this class: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
        // prePersist(event), 5 preUpdate(event), 6 postMerge. The field is transient, so every
        // load resets it to 0.
        lifeCycleStatus = 0;
        if (getEntityClass() == null)
        {
            setEntityClass("NetworkNodeVersionDAO");
        }
        super.postLoad();
    }

    /**
     * Called prior to an entity be removed by an EntityManager.
     */
    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;

        // Clearing the master removes this version from the master's versions collection, unless
        // the master is deleted or that collection is null, before the superclass removal runs.
        setMasterVersion(null);
        setBusinessInteraction(null);

        super.preRemove();
    } // End preRemove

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
        // Forces the stored entityClass to this subclass name after the superclass insert
        // handling.
        entityClass = "NetworkNodeVersionDAO";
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


    @Override
	public Persistent getBusinessInteraction()
	{
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction)
	{
		// Null is accepted, but any Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}
	
	
    @Override
	public NetworkNodeDAO getMasterVersion()
	{
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion)
	{
		setMasterVersion((NetworkNode)masterVersion, true);
	}

	public void setMasterVersion(NetworkNode masterVersion)
	{
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Example: moving from master A to master B removes this version from A's versions and adds it
	 * to B's; this happens only when updateCollection is true and that master is not deleted and
	 * has a non-null collection.
	 */
	public void setMasterVersion(NetworkNode masterVersion, boolean updateCollection)
	{
		if (this.masterVersion != masterVersion)
		{
			if (updateCollection == true && this.masterVersion != null && !this.masterVersion.isDeleted() &&
			    this.masterVersion.getVersions() != null)
			{
					this.masterVersion.getVersions().remove(this);
			}
			
			this.masterVersion = (NetworkNodeDAO) masterVersion;
			
			if (updateCollection == true && this.masterVersion != null && !this.masterVersion.isDeleted() &&
			    this.masterVersion.getVersions() != null)
			{
					this.masterVersion.getVersions().add(this);
			}
		}
		else
		{
			// When the master is unchanged, the version is re-added only if missing; this branch
			// does not look at isDeleted.
			if (updateCollection == true && this.masterVersion != null && 
			    this.masterVersion.getVersions() != null)
			{
				if (!this.masterVersion.getVersions().contains(this))
					this.masterVersion.getVersions().add(this);
			}
		}
	}
	
	public void copyToMasterObject(Versioned masterVersion) 
	{
	    // need to copy all attributes from the versioned object 
	    NetworkNodeBaseDAO versoned = (NetworkNodeBaseDAO) masterVersion;
	    // Copies through the inherited copyPrimitiveTypesTo, so the argument must be a
	    // NetworkNodeBaseDAO or the cast throws.
	    copyPrimitiveTypesTo(versoned);
	};

	/**
	 * A version object never carries versions of its own: these getters return null, the setters
	 * and copy hooks ignore their input, and isIgnoreVersion is always true.
	 */
	@Override
	public NetworkNodeVersionDAO getVersionObject(boolean returnDeleted) { return null; }
	@Override
	public NetworkNodeVersionDAO getNonTransientVersionObject() { return null; }
	@Override
	public NetworkNodeVersionDAO getVersionObject() { return null; }
	@Override
	public NetworkNodeVersionDAO getCurrentVersionObject() { return null; }
	@Override
	public void setVersionObject(NetworkNodeVersion version) { };
	@Override
	public void copyToVersionObject(Version versionObject) { };
	@Override
	public void copyToVersionedObject(Versioned versioned) {};
	@Override
	public boolean isIgnoreVersion() { return true; };
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) { };
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) 
		{ };
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) 
		{ };
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) 
		{ };

	@Override
	public void setActivity(Activity activity) 
	{ 
		// While ignoreLifeCycleManaged is set, the call is dropped silently; setStartDate and
		// setEndDate have no such check, so the dates can still change.
		if (ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	};
	@Override
	public void setObjectState(ObjectState objectState) 
	{ 
		if (ignoreLifeCycleManaged)
			return;
		super.setObjectState(objectState);
	};
	@Override
	public void setStartDate(Date startDate) 
	{
		super.setStartDate(startDate);
	};
	@Override
	public void setEndDate(Date endDate) 
	{
		super.setEndDate(endDate);
	};
	@Override
	public void setValidFor(TimePeriod validFor) 
	{
		if (ignoreLifeCycleManaged)
			return;
		super.setValidFor(validFor);
	};

	public boolean isIgnoreLifeCycleManaged() { return ignoreLifeCycleManaged; }
	public void setIgnoreLifeCycleManaged(boolean value) { ignoreLifeCycleManaged = value; };
	
	/**
	 * Always reports false, and setVersionRemoved keeps nothing.
	 */
	public boolean isVersionRemoved()
	{
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
	}

    /**
     * @return current lifeCycleStatus
     */
    public int getCurrentLifeCycleStatus()
    {
        // Returns the code of the most recent lifecycle callback that ran on this instance, or 0
        // if none has run since construction or load.
        return(lifeCycleStatus);
    }

}
