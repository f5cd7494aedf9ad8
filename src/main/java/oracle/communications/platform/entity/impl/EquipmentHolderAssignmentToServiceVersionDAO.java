/*
 * Persists one version record of an equipment holder assignment to a service in the shared
 * EquipmentHolderAssignment table, told apart by its discriminator value. Each version points at a
 * master assignment and a business interaction. Changing the master also keeps the master's
 * versions collection in step. Each persistence callback stores a numeric status code and then
 * delegates to the base class, and getCurrentLifeCycleStatus reads that code back. A transient
 * flag lets callers turn the activity, object-state and validity-period setters into no-ops.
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
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderAssignmentToServiceVersion")
@Table(name = "EquipmentHolderAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "EquipmentHolderAssignmentToServiceVersionDAO")
public class EquipmentHolderAssignmentToServiceVersionDAO extends EquipmentHolderAssignmentToServiceBaseDAO implements EquipmentHolderAssignmentToServiceVersion {

	private static final long serialVersionUID = 1L;
	/**
	 * The mapping targets the base DAO class, while the field holds the concrete master DAO. The
	 * masterVersion join column stores the master's key, and the master is loaded lazily.
	 */
	@ManyToOne(targetEntity = EquipmentHolderAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private EquipmentHolderAssignmentToServiceDAO masterVersion;
	/**
	 * Merge and persist cascade from this version to the business interaction, so a new
	 * interaction set here is saved with the version. Removal does not cascade.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
  /**
   * Transient, so it is not stored and every new or loaded instance starts with the setters
   * active.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Codes written by the callbacks below: 0 after load, 1 before remove, 2 prePersist(), 3
   * preUpdate(), 4 prePersist(event), 5 preUpdate(event) and 6 postMerge. Being transient, it does
   * not survive persistence.
   */
  protected transient int lifeCycleStatus = 0;
	
             
	/**
	 * Only non-null references are copied, so a null here never clears the target's values. The
	 * base class then copies the remaining state. A null target makes the call a no-op.
	 */
	protected void copyTo(EquipmentHolderAssignmentToServiceVersionDAO obj) {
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
  
  public void postLoad() {
     lifeCycleStatus = 0; 
     // The entity class is set only when it is absent, so a stored value is kept.
     if(getEntityClass() == null) setEntityClass("EquipmentHolderAssignmentToServiceVersionDAO");
     super.postLoad();
  }
  public void preRemove() {
     lifeCycleStatus = 1;
     // The one-argument setter updates the collection. Clearing the master therefore also removes
     // this version from the old master's versions, unless that master is deleted, before base
     // removal runs.
     setMasterVersion(null);
    
     setBusinessInteraction(null);
     super.preRemove();
  }
  public void prePersist() {
     lifeCycleStatus = 2;
     super.prePersist();
  }
  public void preUpdate() {
     lifeCycleStatus = 3;
     super.preUpdate();
  }
  

  public void aboutToUpdate(DescriptorEvent descriptorEvent) {
     super.aboutToUpdate(descriptorEvent);
  }
  public void aboutToInsert(DescriptorEvent descriptorEvent) {
     super.aboutToInsert(descriptorEvent);
     // The assignment comes after the base call, so this name is the value in place when the
     // insert proceeds.
     entityClass = "EquipmentHolderAssignmentToServiceVersionDAO";
  }

  public void postMerge(DescriptorEvent event) {
     lifeCycleStatus = 6;
     super.postMerge(event);
  }
 
  public void prePersist(DescriptorEvent event) {
     lifeCycleStatus = 4;
     super.prePersist(event);
  }
  public void preUpdate(DescriptorEvent event) {
     lifeCycleStatus = 5;
     super.preUpdate(event);
  }
  
 
 
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	public void setBusinessInteraction(Persistent businessInteraction) {
		// The argument must be a BusinessInteractionDAO or null, otherwise the cast throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

  
  
  public EquipmentHolderAssignmentToServiceDAO getMasterVersion() {
    return masterVersion;
  }

  public void setMasterVersion(Versioned masterVersion) {

    // The argument must be an EquipmentHolderAssignmentToService, or the cast fails, and the
    // collection is always updated.
    setMasterVersion((EquipmentHolderAssignmentToService)masterVersion, true);
    
  }
  public void setMasterVersion(EquipmentHolderAssignmentToService masterVersion) {
    setMasterVersion(masterVersion, true);
  }
  
  /**
   * Example moving from master A to B: this version is removed from A's versions, the field
   * becomes B, then it is added to B's versions. Either side is skipped when that master is null
   * or deleted, or when its collection is null.
   */
  public void setMasterVersion(EquipmentHolderAssignmentToService masterVersion, boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
        if (this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().remove(this);
        };
      }
      this.masterVersion = (EquipmentHolderAssignmentToServiceDAO)masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
        if (this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().add(this);
        };
      }
    } else {
      // For the same master, the version is added only if missing, so repeated calls do not
      // duplicate it. Unlike the branch above, a deleted master is not excluded here.
      if (updateCollection && this.masterVersion != null) {
        if (this.masterVersion.getVersions() != null) {
          if (!this.masterVersion.getVersions().contains(this)) {
            this.masterVersion.getVersions().add(this);
          }
        };
      }
    }
  }

  /**
   * Only primitive-type fields go to the master, and the argument must be a base DAO or the cast
   * throws.
   */
  public void copyToMasterObject(Versioned masterVersion) {
    EquipmentHolderAssignmentToServiceBaseDAO versoned = (EquipmentHolderAssignmentToServiceBaseDAO)masterVersion; 
     copyPrimitiveTypesTo(versoned);
  }

   public EquipmentHolderAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
       return null;
  }
    
  public EquipmentHolderAssignmentToServiceVersionDAO getNonTransientVersionObject() {
    return null;
  }
  
   public EquipmentHolderAssignmentToServiceVersionDAO getVersionObject() {
       return null;
   }

   public EquipmentHolderAssignmentToServiceVersionDAO getCurrentVersionObject() {
       return null;
   }
  
   public void setVersionObject(EquipmentHolderAssignmentToServiceVersion version) {
     
  }

  public void copyToVersionObject(Version versionObject) {
     
  }
  
  public boolean isIgnoreVersion() {
    return true;
  }
  
  public void setIgnoreVersion(boolean ignoreVersion) {
        
  }

  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
  }

  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
  }

  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
  }

  public void copyToVersionedObject(Versioned versioned) {
  }

  public void setActivity(Activity activity) {
    // While ignoreLifeCycleManaged is true, the call is dropped silently and the previous value
    // stays.
    if (ignoreLifeCycleManaged) return ;
    super.setActivity(activity);
  }

  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged) return ;
    super.setObjectState(objectState);
  }

  /**
   * Start and end dates bypass the ignoreLifeCycleManaged check that guards setValidFor.
   */
  public void setStartDate(Date startDate) {
    super.setStartDate(startDate);       
  }

  public void setEndDate(Date endDate) {
    super.setEndDate(endDate);            
  }

  public void setValidFor(TimePeriod validFor) {
    if (ignoreLifeCycleManaged) return ;
    super.setValidFor(validFor);    
  }

  public boolean isIgnoreLifeCycleManaged() {
    return ignoreLifeCycleManaged;
  }

  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
     
  }

  /**
   * Returns the code of the most recent callback on this instance, or 0 if none ran since load or
   * creation.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
