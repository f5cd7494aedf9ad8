/*
 * Maps one version row of a physical-device-to-service assignment onto the shared
 * PhysicalDeviceAssignment table, told apart from other rows by its discriminator value. Each
 * version links to its master assignment and to a business interaction, and changing the master
 * keeps the master's versions collection in step. Persistence callbacks record which one ran last
 * in a transient status code. The versioning hooks from the interface are inert here: lookups
 * return null, copy and collection setters do nothing, and isIgnoreVersion reports true. A
 * transient flag lets callers freeze activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * PhysicalDeviceAssignmentToServiceVersionDAO is the access object for PhysicalDeviceAssignmentToService entity stored 
 * in the database table PhysicalDeviceAssignment. 
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceAssignmentToServiceVersion")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceAssignmentToServiceVersionDAO")
public class PhysicalDeviceAssignmentToServiceVersionDAO extends oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToServiceBaseDAO implements PhysicalDeviceAssignmentToServiceVersion {

    @SuppressWarnings("compatibility:8534715536811234492")
    private static final long serialVersionUID = 1L;

    /**
     * Loaded lazily through the masterVersion column. The mapping targets the base DAO class, but
     * the field holds the concrete master DAO, so setMasterVersion casts before storing.
     */
    @ManyToOne(targetEntity = PhysicalDeviceAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private PhysicalDeviceAssignmentToServiceDAO masterVersion;

    /**
     * Merge and persist cascade, so saving this version also saves a new or detached business
     * interaction set on it.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * While true, setActivity, setObjectState and setValidFor return without changing anything.
     * Being transient, the flag is never written to the table.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Last callback code: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;


    /**
     * Default constructor.
     */
    public PhysicalDeviceAssignmentToServiceVersionDAO() {
    }


    /**
     * Copies only non-null references, so a null here leaves the target's existing link in place.
     * Setting the master through the one-argument setter also adds the target to that master's
     * versions collection.
     */
    protected void copyTo(PhysicalDeviceAssignmentToServiceVersionDAO obj) {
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
    public void postLoad() {
        lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class name, so later type checks on the
        // value see a consistent name.
        if (getEntityClass() == null) {
            setEntityClass("PhysicalDeviceAssignmentToServiceVersionDAO");
        }
        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        // The links are cleared before removal. setMasterVersion(null) takes this version out of
        // the old master's versions collection, unless that master is already deleted.
        lifeCycleStatus = 1;
        // setting it null in case still in versions collection
        setMasterVersion(null);
        setBusinessInteraction(null);
    	super.preRemove();
    }
    
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }
    
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the super call, so the name written on insert is this class name whatever
        // super set.
        this.entityClass = "PhysicalDeviceAssignmentToServiceVersionDAO";
    }
    
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }
    
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }
    
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }
    
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // A null value is stored as is. Any other object that is not a BusinessInteractionDAO
        // fails the cast with ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }
    
    @Override
    public PhysicalDeviceAssignmentToServiceDAO getMasterVersion() {
        return masterVersion;
    }
    /**
     * This method sets a Versioned object to the master version
     * of the invoking Versioned object. Note that if the given object
     * is not of the type PhysicalDeviceAssignmentToService an exception will be thrown,
     * it must be of the type PhysicalDeviceAssignmentToService.
     * 
     * @param   masterVersion      Versioned object of type PhysicalDeviceAssignmentToService to be set
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Casts first to the interface and then, inside the overload, to the DAO, so a Versioned
        // of another type throws ClassCastException.
        setMasterVersion((PhysicalDeviceAssignmentToService)masterVersion, true);
    }

    public void setMasterVersion(PhysicalDeviceAssignmentToService masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection true, moving version V from master A to master B takes V out of A's
     * versions (if A is not deleted), stores B, then adds V to B's versions (if B is not deleted).
     * With the same master, V is only added when the collection lacks it. With false, only the
     * field changes.
     */
    public void setMasterVersion(PhysicalDeviceAssignmentToService masterVersion, boolean updateCollection) {
    	if (this.masterVersion != masterVersion) {
    		if (updateCollection) {
    			if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
    				this.masterVersion.getVersions().remove(this);
    			}
    		}
    		
    		this.masterVersion = (PhysicalDeviceAssignmentToServiceDAO)masterVersion;
    		
    		if (updateCollection) {
    			if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
    				this.masterVersion.getVersions().add(this);
    			}
    		}
    	} else {
    		if (updateCollection) {
    			if (this.masterVersion != null && this.masterVersion.getVersions() != null) {
    				if (!this.masterVersion.getVersions().contains(this)) {
    					this.masterVersion.getVersions().add(this);
    				}
    			}
    		}
    	}
    }

    
    /**
     * copies attributes from the invoking Versioned object to the given master version
     * Note that if the given object
     * is not of the type PhysicalDeviceAssignmentToService an exception will be thrown,
     * it must be of the type PhysicalDeviceAssignmentToService.
     * 
     * @param   masterVersion      Versioned object of type PhysicalDeviceAssignmentToService to be set
     */
     public void copyToMasterObject(Versioned masterVersion) {
    	 // Only primitive-typed attributes are copied to the master; the reference fields are left
    	 // alone.
    	 PhysicalDeviceAssignmentToServiceBaseDAO versoned = (PhysicalDeviceAssignmentToServiceBaseDAO)masterVersion;
    	 copyPrimitiveTypesTo(versoned);
     }

     /**
      * This and the next three lookups always return null, so callers get no separate version
      * object for a version.
      */
     @Override
     public PhysicalDeviceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
       return null;
     }

     @Override
     public PhysicalDeviceAssignmentToServiceVersionDAO getNonTransientVersionObject() {
       return null;
     }

     @Override
     public PhysicalDeviceAssignmentToServiceVersionDAO getVersionObject() {
       return null;
     }

     @Override
     public PhysicalDeviceAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return null;
     }

     @Override
     public void setVersionObject(PhysicalDeviceAssignmentToServiceVersion version) {
     }

     @Override
     public void copyToVersionObject(Version versionObject) {
        //NOTPERFORMINGANYACTION
     }

     @Override
     public void copyToVersionedObject(Versioned versioned) {
       //NOTPERFORMINGANYACTION
     }

     /**
      * Always true, telling callers not to version this object again; the matching setter ignores
      * its argument.
      */
     @Override
     public boolean isIgnoreVersion() {
       return true;
     }
   
     @Override
     public void setIgnoreVersion(boolean ignoreVersion) {
       //NOTPERFORMINGANYACTION
     }
   
     /**
      * The three collection setters discard their argument, so nothing is tracked for versioning
      * here.
      */
     @Override
     public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
       //NOTPERFORMINGANYACTION
     }

     @Override
     public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
       //NOTPERFORMINGANYACTION
     }

     @Override
     public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
       //NOTPERFORMINGANYACTION
     }
     
     @Override
     public void setActivity(Activity activity) {
        // Skipped while the life-cycle flag is set, which keeps the current activity.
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

     /**
      * The start and end dates are not gated by the life-cycle flag, unlike setValidFor below.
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
        // Skipped while the life-cycle flag is set, so the validity period stays as it was.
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
    
    /**
     * Always false, and setVersionRemoved ignores its argument, so the removed state is never
     * kept.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
       //NOTPERFORMINGANYACTION
    }
    
    /**
     * Returns the code of the last callback that ran, or 0 if none ran on this instance.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
