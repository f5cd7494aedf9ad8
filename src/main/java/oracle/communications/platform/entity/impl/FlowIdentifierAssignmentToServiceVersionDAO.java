/*
 * Persistent JPA entity for one version row of a flow identifier assignment to a service, stored
 * in the shared FlowIdentifierAssignment table under its own discriminator value and linked to its
 * master entity through the lazy masterVersion column. Every setMasterVersion overload ends in the
 * two-argument form, which keeps the master's versions collection in step with this back
 * reference. The lifecycle and descriptor-event callbacks record which callback last ran in
 * lifeCycleStatus, set the entityClass name and clear both relations before removal, then pass on
 * to the base class. The versioning hooks here do nothing or return fixed values. The
 * ignoreLifeCycleManaged flag makes the activity, state and validity setters skip their update.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToService;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToServiceVersion")
@Table(name = "FlowIdentifierAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierAssignmentToServiceVersionDAO")
public class FlowIdentifierAssignmentToServiceVersionDAO extends FlowIdentifierAssignmentToServiceBaseDAO implements FlowIdentifierAssignmentToServiceVersion {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Typed as the concrete master DAO, while the mapping targets the base DAO class. This class
	 * assigns the field only inside setMasterVersion, so the master's versions collection can be
	 * kept consistent with it.
	 */
	@ManyToOne(targetEntity = FlowIdentifierAssignmentToServiceBaseDAO.class,fetch = FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private FlowIdentifierAssignmentToServiceDAO masterVersion;


	    /**
	     * Merge and persist cascade along this link, so persisting or merging this version also
	     * persists or merges the attached business interaction. Removal does not cascade;
	     * preRemove clears the link instead.
	     */
	    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},fetch = FetchType.LAZY)
	    @JoinColumn(name="businessInteraction")
	    protected BusinessInteractionDAO businessInteraction;
	    
	    /**
	     * When true, setActivity, setObjectState and setValidFor return without calling the base
	     * setter. Being transient, the flag is not persisted and starts false on every new or
	     * deserialized instance.
	     */
	    protected transient boolean ignoreLifeCycleManaged = false;
	    
	    protected transient boolean isInPreUpdate = false;
	    
	    /**
	     * This is a life cycle phase integer set with the various "life cycle" callback
	     * methods on the entity object.
	     */
	    protected transient int lifeCycleStatus = 0;


    /**
     * Copies the two relations onto obj, then runs the inherited copy. A null relation on this
     * object is skipped, so obj keeps what it already had. The master is set through the
     * collection-updating setter, so obj is also registered in that master's versions collection.
     */
    protected void copyTo(FlowIdentifierAssignmentToServiceVersionDAO obj) {
        if (obj == null) {
            return;
        }

        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }

        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }

        super.copyTo(obj);
        
    }
    
        @Override
    public  void postLoad()  {
    	// Resets the status to 0 and fills entityClass only when the loaded value is null, so a
    	// stored name is kept.
    	lifeCycleStatus = 0;
        
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierAssignmentToServiceVersionDAO");
        }
        super.postLoad();
        
       
    }

    
    @Override
    public  void preRemove() {
    	lifeCycleStatus = 1;
        
           
            // Clearing the master first takes this version out of the old master's versions
            // collection, a step skipped if that master is already deleted. The business
            // interaction link is cleared next, and only then does the inherited removal run.
            setMasterVersion((FlowIdentifierAssignmentToService) null);
      
      setBusinessInteraction(null);
      
      	super.preRemove();

    }
    
    @Override
    public  void prePersist()  {
    	lifeCycleStatus = 2;
               	super.prePersist();
        
    }
    
    @Override
    public  void preUpdate()  {
    	lifeCycleStatus = 3;
               	super.preUpdate();
        
    }
    
    
    @Override
    @SuppressWarnings("unchecked")
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
       	super.aboutToUpdate(event);
    }
    
    
    
    @Override
    @SuppressWarnings("unchecked")
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after super.aboutToInsert, so the inserted row always carries this class's
        // name, whatever the base class set.
        entityClass = "FlowIdentifierAssignmentToServiceVersionDAO";
    
    }
    
    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    	lifeCycleStatus = 6;
           super.postMerge(event);  
       
    }
    
    @Override 
    public  void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)  {
    	lifeCycleStatus = 4;
               	super.prePersist(event);
            
    }
    
    @Override
    public  void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)  {
    	lifeCycleStatus = 5;
               	super.preUpdate(event);
        
      
    }

	
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public FlowIdentifierAssignmentToServiceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Casts to the master interface, so a Versioned object of any other type raises
		// ClassCastException. Collection upkeep is always switched on here.
		setMasterVersion((FlowIdentifierAssignmentToService)masterVersion, true);
	}
		/**
	 * Sets the relationship to its master object, which is a FlowIdentifierAssignmentToService.
	 * @param masterVersion - The parent master
	 */
	
	public void setMasterVersion(FlowIdentifierAssignmentToService masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * Set the master version for this object. Setting this will add this object to the child collection of the master version if it is not already there.
	 */
	public void setMasterVersion(FlowIdentifierAssignmentToService masterVersion, boolean updateCollection) {
		// Compares references. A different master means leaving the old master's versions
		// collection and joining the new one's, and each step is skipped when that master is null,
		// deleted or has a null collection. Example: moving from master A to master B removes this
		// from A's versions and adds it to B's; passing null only removes it from A's.
		if (this.masterVersion != masterVersion) {
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			}
			this.masterVersion = (FlowIdentifierAssignmentToServiceDAO) masterVersion;
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			}
		} else {
			// Same master again: with upkeep on, this is added only if the collection lacks it,
			// and this branch does not check whether the master is deleted. With upkeep off,
			// nothing changes.
			if (updateCollection) {
				if (this.masterVersion != null && this.masterVersion.getVersions() != null) {
					if (!this.masterVersion.getVersions().contains(this)) {
						this.masterVersion.getVersions().add(this);
					}
				}
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Hands the copy to copyPrimitiveTypesTo, so neither masterVersion nor businessInteraction
		// is copied. A master that is not a FlowIdentifierAssignmentToServiceBaseDAO raises
		// ClassCastException.
		FlowIdentifierAssignmentToServiceBaseDAO versoned = (FlowIdentifierAssignmentToServiceBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}
    

	// The following are methods that are not meaningful on this object.

	@Override
	public FlowIdentifierAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// No Op
		return null;
	
	}

	@Override
	public FlowIdentifierAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		// No Op
		return null;
	}

	@Override
	public FlowIdentifierAssignmentToServiceVersionDAO getVersionObject() {
		// No Op
		return null;
	}
	
	
	@Override
	public FlowIdentifierAssignmentToServiceVersionDAO getCurrentVersionObject() {
		// No Op
		return null;
	
	}

	@Override
	  public void setVersionObject(FlowIdentifierAssignmentToServiceVersion version) {
	
	}

    
	@Override
	public void copyToVersionObject(Version versionObject) {
		// No Op
		
	}

    

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		// No Op
	}
	

	/**
	 * Always true; setIgnoreVersion does not store its argument.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}
	
	
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		// No Op
		
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		// No Op
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		// No Op
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		// No Op
	}


    
   
    @Override
    public void setActivity(Activity activity) {
    	// While the flag is set the call is dropped and the inherited activity stays unchanged.
    	// setObjectState and setValidFor follow the same rule, but setStartDate and setEndDate
    	// always pass through.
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

    
   public boolean isVersionRemoved() {
	   return false;
   }
   
   public void setVersionRemoved(boolean versionRemoved) {
	   
   }
   
   /**
    * Shows which callback last set the code: 0 postLoad, 1 preRemove, 2 prePersist(), 3
    * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. aboutToInsert and
    * aboutToUpdate leave it unchanged, and the initial value is 0.
    */
   public int getCurrentLifeCycleStatus() {
	   return lifeCycleStatus;
   }
   
}
