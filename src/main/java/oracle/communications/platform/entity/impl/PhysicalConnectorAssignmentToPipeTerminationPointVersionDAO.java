/*
 * Persists one version record of a physical connector to pipe termination point assignment, stored
 * in the shared assignment table and linked to its master assignment and to a business
 * interaction. setMasterVersion keeps the master's versions set in step with the masterVersion
 * field. copyToMasterObject pushes this version's primitive fields and pipe termination point
 * consumer back onto a master. Each persistence callback stores a numeric code in lifeCycleStatus
 * before delegating to the superclass, so getCurrentLifeCycleStatus reports which callback ran
 * last on this instance. Version lookups and setters meant for masters return null or false, or do
 * nothing here, and isIgnoreVersion always returns true.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPointVersion;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** This class implements a Terminating object to Connector Association Version and all of its methods.
 */

@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name="PhysicalConnectorAssignmentToPipeTerminationPointVersion")
@Table(name="PhysicalConnectorAssignment")

@Customizer(oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)

@DiscriminatorValue("PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO")
public class PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO extends PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO implements PhysicalConnectorAssignmentToPipeTerminationPointVersion {

	/** serialVersionUID		The version (compiler representation) of this Serializable class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Many versions may point at one master; the link is fetched lazily and written through the
	 * masterVersion column.
	 */
	@ManyToOne(targetEntity=PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO.class, fetch=javax.persistence.FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private PhysicalConnectorAssignmentToPipeTerminationPointDAO masterVersion;
	/**
	 * Saving or merging this version cascades to its business interaction, so a new interaction is
	 * stored along with it.
	 */
	@OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * When true, setActivity, setObjectState and setValidFor drop their argument and leave those
	 * values as they were; start and end dates still pass through.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Code of the last persistence callback: 0 after load, 1 before remove, 2 and 4 for the two
	 * prePersist forms, 3 and 5 for the two preUpdate forms, 6 after merge. Transient, so it is
	 * never stored.
	 */
	protected transient int lifeCycleStatus = 0;

	// Copy the fields of an existing version to another existing version.
	protected void copyTo(PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO obj) {
		// A null target is ignored rather than failing.
		if (obj == null) {
			return;
		}

		// Links are copied only when this object has one; otherwise the target keeps its own.
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());			
		}
		
		// The superclass copy runs last, after the two links of this level have been handled.
		super.copyTo(obj);
	}

        public void postLoad() {
                lifeCycleStatus = 0;
		// Rows read without an entity class get this class's name before the superclass load logic
		// runs.
		if (this.getEntityClass() == null) {
            setEntityClass("PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO");
        }
		super.postLoad();
        }
        
	public void preRemove() {
		lifeCycleStatus = 1;
        // Detaching from the master with collection update on removes this version from a live
        // master's versions set before the row is removed.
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

	public void aboutToInsert(DescriptorEvent event) {
                super.aboutToInsert(event);
		// Assigned after the superclass call, so the stored entity class is always this class's
		// name, whatever the superclass left there.
		this.entityClass = "PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO";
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

	/**
	* Method: Get Business Interaction
	*
	* @return the business interaction
	*/
	public oracle.communications.platform.persistence.Persistent getBusinessInteraction() {
        return this.businessInteraction;
	}

	/**
	* Method: Set Business Interaction
	*
	* @param businessInteraction the business interaction
	*/
	public void setBusinessInteraction(oracle.communications.platform.persistence.Persistent businessInteraction) {
        // Any Persistent that is not a BusinessInteractionDAO throws ClassCastException here; null
        // clears the link.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}



	/**
	 * Method : getMasterVersion - get the original version object.
	 * @return PhysicalConnectorAssignmentToPipeTerminationPointDAO
	 */	 	
	public PhysicalConnectorAssignmentToPipeTerminationPointDAO getMasterVersion() {
		return this.masterVersion;
	}

	  /**
	   * @param masterVersion the masterVersion to set
	   */
	  public void setMasterVersion(Versioned masterVersion) {
		  // Both single-argument setters pass true, so the master's versions set is always kept
		  // updated.
		  setMasterVersion((PhysicalConnectorAssignmentToPipeTerminationPoint)masterVersion, true);
	  }

	  /**
	   * @param masterVersion the masterVersion to set
	   */
	  public void setMasterVersion(PhysicalConnectorAssignmentToPipeTerminationPoint masterVersion) {
		  setMasterVersion(masterVersion, true);
	  }

	  /**
	   * @param masterVersion the masterVersion to set
	   * @param updateCollection
	   */	  
	  public void setMasterVersion(PhysicalConnectorAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection) {
			// Example: moving from master A to master B removes this version from A's versions and
			// adds it to B's, but a deleted master's set is left alone. With updateCollection
			// false, only the field changes.
			if (this.masterVersion != masterVersion) {
				if (updateCollection && 
					this.masterVersion != null && 
					!this.masterVersion.isDeleted() && 
					this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
				
				// Masters that are not PhysicalConnectorAssignmentToPipeTerminationPointDAO make
				// this cast throw; null is accepted.
				this.masterVersion = (PhysicalConnectorAssignmentToPipeTerminationPointDAO)masterVersion;
				
				if (updateCollection && 
					this.masterVersion != null && 
					!this.masterVersion.isDeleted() && 
					this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			} else if (updateCollection && 
						this.masterVersion != null && 
						this.masterVersion.getVersions() != null &&
						!this.masterVersion.getVersions().contains(this)) {
				// Setting the same master again re-adds this version only if the master's set
				// lacks it, so repeated calls repair a missing link without adding it twice.
				this.masterVersion.getVersions().add(this);
			}	  
	  }
	  
	  public void copyToMasterObject(Versioned masterVersion) {
		PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO versoned =
			(PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)masterVersion;
		// Only primitive fields and the pipe termination point consumer go to the master; the
		// business interaction and masterVersion links stay on this version.
		copyPrimitiveTypesTo(versoned);
		((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
	} 

	/**
	 * Method : getVersionObject - not supported on a version object.
	 * @return always null
	 */
	public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
		// A version has no version object of its own, so every version lookup in this class
		// returns null.
		return null;
	}
	
	public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
		return null;
	}


	/**
	 * Method : getVersionObject - not supported on a version object.
	 * @return always null
	 */
	public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
		return null;
	}

	/**
	 * Method : getCurrentVersionObject - not supported on a version object.
	 * @return always null
	 */ 
	public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
		return null;
	} 

	public void setVersionObject(PhysicalConnectorAssignmentToPipeTerminationPointVersion version) {
	}

	public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject) {
		
	}

	public void copyToVersionedObject(Versioned versioned) {
		
	}

	/**
	 * Fixed at true; setIgnoreVersion does not change it.
	 */
	public boolean isIgnoreVersion() {
		return true;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		// Nothing - Defaults to true		
	}

	/**
	 * These setters discard their argument, so this object keeps no versioning collections.
	 */
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}

	public void setActivity(Activity activity) {
		// Skipped while ignoreLifeCycleManaged is set, as in setObjectState and setValidFor.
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

	/**
	 * @return the ignoreLifeCycleManaged
	 */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/**
	 * @param ignoreLifeCycleManaged the ignoreLifeCycleManaged to set
	 */
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	/**
	 * Always false; setVersionRemoved stores nothing.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		// Not Used		
	}

	/**
	 * Returns the code written by the most recent callback, or 0 if none has run since
	 * construction or load.
	 */
	public int getCurrentLifeCycleStatus() {
	    return this.lifeCycleStatus;
	}

}
