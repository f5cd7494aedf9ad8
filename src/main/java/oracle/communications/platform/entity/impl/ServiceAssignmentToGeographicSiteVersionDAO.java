/*
 * Maps a version row of a service assignment to a geographic site onto the shared
 * ServiceAssignment table, holding links to its master object and to the business interaction it
 * belongs to. Each JPA and EclipseLink lifecycle callback that records a status writes a code into
 * lifeCycleStatus before delegating to the base class, so getCurrentLifeCycleStatus reports the
 * last such callback. setMasterVersion keeps the master's versions collection in step with the
 * masterVersion field. The versioning hooks inherited from the API are inert here, and the
 * ignoreLifeCycleManaged flag makes three lifecycle-managed setters return without effect.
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
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows of this entity share the ServiceAssignment table with other subclasses and are told apart
 * by the discriminator value, with InventoryCustomizer applied to the descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceAssignmentToGeographicSiteVersion")
@Table(name = "ServiceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ServiceAssignmentToGeographicSiteVersionDAO")
public class ServiceAssignmentToGeographicSiteVersionDAO extends ServiceAssignmentToGeographicSiteBaseDAO implements ServiceAssignmentToGeographicSiteVersion
{
    private static final long serialVersionUID = 1L;

    // fields of active object version (master)
    @ManyToOne(targetEntity = ServiceAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private ServiceAssignmentToGeographicSiteDAO masterVersion;

    
    // business interaction this version belongs to
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * The field is transient and not read from the row, so every new or loaded instance starts
     * with it false until setIgnoreLifeCycleManaged changes it.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    // last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
    // 4 prePersist(event), 5 preUpdate(event), 6 postMerge(event)
    protected transient int lifeCycleStatus = 0;

    /**
     * Business interaction and master are copied only when set on the source, so a null on the
     * source leaves the target's value untouched. Setting the master on obj also adds obj to that
     * master's versions collection, because every public setMasterVersion overload passes
     * updateCollection as true.
     */
    protected void copyTo(ServiceAssignmentToGeographicSiteVersionDAO obj)
    {
	    if (obj == null)
	        return;

	    if (this.getBusinessInteraction() != null) 
	    	obj.setBusinessInteraction(this.getBusinessInteraction());
	    
	    if (this.getMasterVersion() != null)
	    	obj.setMasterVersion(this.getMasterVersion());	
	    super.copyTo(obj);
    }
        
    /**
     * Rows loaded without an entity class name are given this class's name before the base class
     * finishes loading.
     */
    public void postLoad()
    {
	    lifeCycleStatus = 0;
	    if (getEntityClass() == null) 
	    	setEntityClass("ServiceAssignmentToGeographicSiteVersionDAO");
		super.postLoad();
    }
    
    public void preRemove()
    {
    	// The status is set first, so it reads 1 while super.preRemove and the link clearing run.
    	lifeCycleStatus = 1;
	    // Clearing the master with collection updates also removes this version from the old
	    // master's versions set, unless that master is deleted or its set is null.
	    this.setMasterVersion(null);	
	    this.setBusinessInteraction(null);	
	    
	    super.preRemove();
    }

    public void prePersist()
    {
	    lifeCycleStatus = 2;
	    super.prePersist();
    }
    
    public void preUpdate()
    {
	    lifeCycleStatus = 3;
	    super.preUpdate();
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
    	super.aboutToUpdate(event);
    }

    public void aboutToInsert(DescriptorEvent event)
    {
    	super.aboutToInsert(event);
    	// Assigned after super returns, so the inserted row carries this class name whatever value
    	// super left in entityClass.
    	entityClass = "ServiceAssignmentToGeographicSiteVersionDAO";
    }
        
    public void postMerge(DescriptorEvent event)
    {
    	lifeCycleStatus = 6;
    	super.postMerge(event);
    }

    public void prePersist(DescriptorEvent event)
    {
    	lifeCycleStatus = 4;
    	super.prePersist(event);
    }
	    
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
		// A Persistent that is not a BusinessInteractionDAO fails this cast with
		// ClassCastException; null is stored as is.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

    @Override
    public ServiceAssignmentToGeographicSiteDAO getMasterVersion()
    {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        this.setMasterVersion((ServiceAssignmentToGeographicSite)masterVersion, true);
    }

    public void setMasterVersion(ServiceAssignmentToGeographicSite masterVersion)
    {
        this.setMasterVersion(masterVersion, true);
    }

    /**
     * Masters are compared by reference. Example: moving from master A to master B with
     * updateCollection true removes this from A's versions, sets the field to B, then adds this to
     * B's versions; each step is skipped when that master is null, deleted or has a null set. With
     * updateCollection false only the field changes.
     */
    public void setMasterVersion(ServiceAssignmentToGeographicSite masterVersion, boolean updateCollection)
    {
        if (this.masterVersion != masterVersion)
        {
            if (updateCollection)
            {
                if ((this.masterVersion != null) && !this.masterVersion.isDeleted() &&
                        (this.masterVersion.getVersions() != null))
                {
                    this.masterVersion.getVersions().remove(this);
                }
            }

            this.masterVersion = (ServiceAssignmentToGeographicSiteDAO)masterVersion;

            if (updateCollection)
            {
                if ((this.masterVersion != null) && !this.masterVersion.isDeleted() &&
                        (this.masterVersion.getVersions() != null))
                {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
        else
        {
            if (updateCollection)
            {
                // When the master is unchanged, the version is re-added only if missing, so
                // repeated calls do not depend on the set rejecting duplicates; this branch does
                // not check isDeleted.
                if ((this.masterVersion != null) && (this.masterVersion.getVersions() != null) &&
                        !this.masterVersion.getVersions().contains(this))
                {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
    }

    public void copyToMasterObject(Versioned masterVersion)
    {
	    // The argument must be a ServiceAssignmentToGeographicSiteBaseDAO or the cast throws; only
	    // what copyPrimitiveTypesTo copies reaches the master.
	    ServiceAssignmentToGeographicSiteBaseDAO versioned = (ServiceAssignmentToGeographicSiteBaseDAO) masterVersion;
	    copyPrimitiveTypesTo(versioned);
    }

    @Override
    public ServiceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted)
    {
    	return null;
    }

    @Override
    public ServiceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject()
    {
    	return null;
    }

    @Override
    public ServiceAssignmentToGeographicSiteVersionDAO getVersionObject()
    {
    	return null;
    }

    @Override
    public ServiceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject()
    {
    	return null;
    }

    @Override
    public void setVersionObject(ServiceAssignmentToGeographicSiteVersion version)
    {
    }
    
    @Override
    public void copyToVersionObject(Version versionObject)
    {
    }
    
    @Override
    public void copyToVersionedObject(Versioned version)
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
    
    @SuppressWarnings("unchecked")
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
    	
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  NOTE: Versioning is never managed on version objects, so the versioning setters are no-ops and the
    //  versioning getters return default values. Lifecycle managed attributes are skipped while
    //  ignoreLifeCycleManaged is set.
    // 
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////    
    
    @Override
    public boolean isIgnoreVersion()
    {    	
    	// Always true: versioning is never managed on these objects.
    	return true; 
    }
    
    @Override
    public void setIgnoreVersion(boolean ignoreVersion)
    {
    }    
    
    /**
     * While ignoreLifeCycleManaged is true the activity keeps its previous value.
     */
    @Override
    public void setActivity(Activity activity)
    {
    	if (ignoreLifeCycleManaged)
    		return;
    	
    	super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
    	if (ignoreLifeCycleManaged)
    		return;
    	
    	super.setObjectState(objectState);
    }
    
    /**
     * Unlike setValidFor, start and end dates are not gated by ignoreLifeCycleManaged and always
     * reach the base class.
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
    		return;
    	
    	super.setValidFor(validFor);
    }    

    /**
     * This is an internal field which is only managed through code
     */
	public boolean isIgnoreLifeCycleManaged() 
    {	
		return ignoreLifeCycleManaged;
	}

    /**
     * This is an internal field which is marked as transient which means it is only managed in memory but
     * the value is not persisted to the database.
     * 
     * While set, setActivity, setObjectState and setValidFor are ignored.
     * 
	 * @param ignoreLifeCycleManaged - true or false to ignoreLifeCycleManaged fields during an update
	 */
    @Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) 
    {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	public boolean isVersionRemoved()
	{
		// Always false, and setVersionRemoved discards its argument, so the value never changes.
		return false;
	}
	
	public void setVersionRemoved(boolean isVersionRemoved)
	{
	}
	
	/**
	 * Returns 0 both for a new instance and after postLoad, so 0 alone does not tell whether a
	 * load happened.
	 */
	public int getCurrentLifeCycleStatus()
	{
		return lifeCycleStatus;
	}
	
}
