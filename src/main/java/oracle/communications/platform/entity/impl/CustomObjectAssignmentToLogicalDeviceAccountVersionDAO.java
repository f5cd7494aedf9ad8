/*
 * Maps a version record of a custom object assignment to a logical device account onto the shared
 * CustomObjectAssignment table, linking it to its master record and to a business interaction.
 * Each persistence callback stores its own code in lifeCycleStatus, which
 * getCurrentLifeCycleStatus exposes. setMasterVersion keeps the master's versions set in step with
 * the masterVersion field, and preRemove relies on it to detach the record before deletion. While
 * ignoreLifeCycleManaged is true, setActivity, setObjectState and setValidFor ignore their
 * arguments.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToLogicalDeviceAccountVersion")
@Table(name = "CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectAssignmentToLogicalDeviceAccountVersionDAO")
public class CustomObjectAssignmentToLogicalDeviceAccountVersionDAO extends CustomObjectAssignmentToLogicalDeviceAccountBaseDAO implements CustomObjectAssignmentToLogicalDeviceAccountVersion {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Link to the master record, stored in the masterVersion column and loaded lazily; change it
	 * through setMasterVersion so the master's versions set stays consistent.
	 */
	@ManyToOne(targetEntity = CustomObjectAssignmentToLogicalDeviceAccountBaseDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomObjectAssignmentToLogicalDeviceAccountDAO masterVersion;
	
	/**
	 * Persisting or merging this record cascades to the business interaction.
	 */
	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST} , fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without delegating, while
	 * setStartDate and setEndDate still pass through. Transient, so never stored with the row.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Copies only non-null links, so the target keeps its own business interaction or master when
	 * this record has none; setting the master on the target also adds the target to that master's
	 * versions set.
	 */
	protected void copyTo(CustomObjectAssignmentToLogicalDeviceAccountVersionDAO obj) {
		if(obj == null) {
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

	
	
	/**
	 * Fills entityClass with this class's name only when the loaded row left it null.
	 */
	public void postLoad() {
		lifeCycleStatus = 0;
		if(getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentToLogicalDeviceAccountVersionDAO");
		}
		super.postLoad();
	}
	
	/**
	 * Detaches from the master before the superclass removal: setMasterVersion(null) takes this
	 * record out of the old master's versions set unless that master is already deleted.
	 */
	public void preRemove() {
		lifeCycleStatus = 1;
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
	
	public void aboutToUpdate(DescriptorEvent event) {
	    super.aboutToUpdate(event);
	}
  
	/**
	 * The superclass runs first, then entityClass is overwritten so the inserted row carries this
	 * class's name whatever the superclass set.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		entityClass = "CustomObjectAssignmentToLogicalDeviceAccountVersionDAO";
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

	/**
	 * Null is accepted; any Persistent that is not a BusinessInteractionDAO throws
	 * ClassCastException.
	 */
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction  = (BusinessInteractionDAO) businessInteraction;
	}

	public CustomObjectAssignmentToLogicalDeviceAccountDAO getMasterVersion() {
		return masterVersion;
	}

	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((CustomObjectAssignmentToLogicalDeviceAccount)masterVersion, true);
	}
	
	public void setMasterVersion(CustomObjectAssignmentToLogicalDeviceAccount masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * With updateCollection true, both masters' versions sets are kept in step; with false only
	 * the field changes. Example: moving from master A to master B removes this record from A's
	 * set (if A is not deleted and the set exists), stores B, then adds it to B's set.
	 */
	public void setMasterVersion(CustomObjectAssignmentToLogicalDeviceAccount masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (CustomObjectAssignmentToLogicalDeviceAccountDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}
        
   /**
    * Pushes this version's plain attribute values and its consumer onto the master, which must be
    * a CustomObjectAssignmentToLogicalDeviceAccountBaseDAO or the cast fails.
    */
   public void copyToMasterObject(Versioned masterVersion) {
	 CustomObjectAssignmentToLogicalDeviceAccountBaseDAO versoned = (CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)masterVersion;
     copyPrimitiveTypesTo(versoned);
     ((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)masterVersion).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
   }
   
   public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
	return null;
   }
	
	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
		return null;
	}

	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
		return null;
	}

	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
		return null;
	}

	public void setVersionObject(CustomObjectAssignmentToLogicalDeviceAccountVersion version) {
	}
	
	public void copyToVersionObject(Version versionObject) {
	}

	public void copyToVersionedObject(Versioned versioned) {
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

	public void setActivity(Activity activity) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

	public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(objectState);
  }
  
  public void setStartDate(Date startDate) {
    super.setStartDate(startDate);
  }
  
  public void setEndDate(Date endDate) {
    super.setEndDate(endDate);
  }
  
  public void setValidFor(TimePeriod validFor) {
    if (ignoreLifeCycleManaged) {
      return;
    }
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
	 * 0 for a newly constructed or freshly loaded instance, otherwise the code set by the latest
	 * callback.
	 */
	public int getCurrentLifeCycleStatus() {
	    return lifeCycleStatus;
	}
}
