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
import oracle.communications.inventory.api.entity.EquipmentConfigurationReference;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** Version of {@code EquipmentConfigurationReferenceDAO}.
 **/

@InstantiationCopyPolicy

@Entity(name = "EquipmentConfigurationReferenceVersion")
@Table(name = "EquipmentCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "EquipmentConfigurationReferenceVersionDAO")
public class EquipmentConfigurationReferenceVersionDAO extends
		EquipmentConfigurationReferenceBaseDAO implements
		EquipmentConfigurationReferenceVersion {

	private static final long serialVersionUID = 1L;
	
	/** Association to 'masterVersion'. */
	@ManyToOne(targetEntity = EquipmentConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private EquipmentConfigurationReferenceDAO masterVersion;
    /** Unidirectional 1:1 association to BusinessInteraction. */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

	/** When set, the activity, object state and validity setters are ignored. */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;

	/** life cycle status during the in-memory life cycle:
		0 loaded, 1 removed, 2 persist, 3 update, 4 pre-persist event, 5 pre-update event, 6 post-merge. */
	protected transient int lifeCycleStatus = 0;
	
	protected void copyTo(EquipmentConfigurationReferenceVersionDAO obj) {
		if (obj == null)
			return;
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}
		super.copyTo(obj);
	}


	/**
	 * Status resets to 0 on every load. The entity class is filled in only when the loaded row has
	 * none, and this happens before the superclass runs so it sees a value.
	 */
	public void postLoad() {
        lifeCycleStatus = 0;
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentConfigurationReferenceVersionDAO");
        }
        super.postLoad();
	}

    /**
     * Status is set to 1 before anything else, so code run here sees the removal. The master link
     * goes through the collection-updating setter, so this version leaves the master's versions
     * unless that master is deleted.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        
        /** setMaster version */
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);

        super.preRemove();
    }

	/**
	 * Sets 2 in the no-argument hook. The DescriptorEvent overload sets 4 instead, so the status
	 * shows which path ran last.
	 */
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
	 * The class name is set after the superclass call, so it is always the value stored on insert.
	 */
	public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "EquipmentConfigurationReferenceVersionDAO";

	}

	/**
	 * Status 6 is set before delegating, so superclass merge handling already sees it.
	 */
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

		/**  Returns value of the 'businessInteraction' reference. */
	public Persistent getBusinessInteraction() {
		// Typed as Persistent for the interface, but the field only holds a
		// BusinessInteractionDAO.
		return businessInteraction;
	}
	/**  Sets the 'businessInteraction' reference. */
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Throws ClassCastException for any Persistent that is not a BusinessInteractionDAO; null
		// is allowed.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

		/** Getter for the 'masterVersion' reference. */
	public EquipmentConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}
	/** Setter for the 'masterVersion' reference. */
	public void setMasterVersion(Versioned masterVersion) {
		// Null passes the cast. Any other Versioned must be an EquipmentConfigurationReference.
		setMasterVersion((EquipmentConfigurationReference)masterVersion, true);
	}
	/**  Sets the 'masterVersion' reference. */
	public void setMasterVersion(EquipmentConfigurationReference masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	/**  Sets the 'masterVersion' reference and update the 'versions' collection. */
	public void setMasterVersion(EquipmentConfigurationReference masterVersion, boolean updateCollection) {
		// This is a reference comparison, not equals(). The versions collection is touched only
		// when updateCollection is true and it is non-null.
		if (this.masterVersion != masterVersion) {
			// A deleted old master keeps its collection untouched.
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			// Throws ClassCastException unless the value is an EquipmentConfigurationReferenceDAO;
			// null clears the link.
			this.masterVersion = (EquipmentConfigurationReferenceDAO)masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
			}
		}
		else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			// Re-setting the same master puts this version back into the master's collection if it
			// is missing. The deleted state is not checked on this path.
			this.masterVersion.getVersions().add(this);
		}
	}
	/**  Copies primitive values and references to the master object. */
	public void copyToMasterObject(Versioned masterVersion) {
		// Primitive values are copied first. Then four references are copied; masterVersion and
		// businessInteraction stay on the version.
		EquipmentConfigurationReferenceBaseDAO versoned =  (EquipmentConfigurationReferenceBaseDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
		((EquipmentConfigurationReferenceBaseDAO)masterVersion).setReferencedEquipment(this.getReferencedEquipment());
		((EquipmentConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());
		((EquipmentConfigurationReferenceBaseDAO)masterVersion).setNetwork(this.getNetwork());
		((EquipmentConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
	}
	/** Always returns <code>null</code>. */
	public EquipmentConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	/** Always returns <code>null</code>. */
	public EquipmentConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	/** Always returns <code>null</code>. */
	public EquipmentConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	/** Always returns <code>null</code>. */
	public EquipmentConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	/** Does nothing. */
	public void setVersionObject(EquipmentConfigurationReferenceVersion version) {
	}

    /** Implementation of <tt>Versioned.copyToVersionObject</tt>; does nothing. */
    public void copyToVersionObject(Version versionObject) {
    }

    /** Implementation of <tt>Versioned.copyToVersionedObject</tt>; does nothing. */
    public void copyToVersionedObject(Versioned versioned) {
    }

	/** Returns <code>true</code> to ignore versions. */
    public boolean isIgnoreVersion() {
    	// Fixed at true, and the setter ignores its argument, so versioning cannot be switched on
    	// for this object.
    	return true;
    }

    /** Does nothing; versions are always ignored. */
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

	/**
	 * The collections passed in are discarded.
	 */
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}





	/** Specifies the activity for this object, unless the life cycle is ignored.
	    	@param activity the Activity.
	**/
	@Override
	public void setActivity(Activity activity) {
		// When the flag is set the call returns silently, with no error, and the current activity
		// stays.
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}

	/** Specifies the objectState for this object, unless the life cycle is ignored.
	    	@param objectState the ObjectState.
	**/
	@Override
	public void setObjectState(ObjectState objectState) {
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setObjectState(objectState);
	}

	/** Specifies the start date.
			@param startDate Start date.
	**/
	public void setStartDate(Date startDate) {
		// Not guarded by ignoreLifeCycleManaged, so the dates change even while setValidFor is
		// ignored.
		super.setStartDate(startDate);
	}
	/** Specifies the end date.
			@param endDate End date.
	**/
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	/** Specifies the valid time period for this object, unless the life cycle is ignored.
		    @param validFor The valid time period for this object.
	**/
	@Override
	public void setValidFor(TimePeriod validFor) {
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setValidFor(validFor);
	}
	/** true if the life cycle setters are ignored. */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}
	/** Sets the isIgnoreLifeCycleManaged flag. */
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}
	/** Returns false. */
	public boolean isVersionRemoved() {
		return false;
	}
	/** Does nothing. */
	public void setVersionRemoved(boolean versionRemoved) {
	}
	/** Gets the life cycle status. */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

}
