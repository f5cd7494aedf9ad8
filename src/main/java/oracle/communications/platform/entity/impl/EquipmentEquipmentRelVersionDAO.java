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
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** Version of {@code EquipmentEquipmentRelDAO}.
 **/

@InstantiationCopyPolicy

@Entity(name = "EquipmentEquipmentRelVersion")
@Table(name = "Eq_EqRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "EquipmentEquipmentRelVersionDAO")
public class EquipmentEquipmentRelVersionDAO extends
		EquipmentEquipmentRelBaseDAO implements
		EquipmentEquipmentRelVersion {

	private static final long serialVersionUID = 1L;
	
	/** Association to 'masterVersion'. */
	@ManyToOne(targetEntity = EquipmentEquipmentRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private EquipmentEquipmentRelDAO masterVersion;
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
	
	public Object clone() {
		EquipmentEquipmentRelVersionDAO obj = new EquipmentEquipmentRelVersionDAO ();
        copyTo(obj);
        return obj;
	}

	protected void copyTo(EquipmentEquipmentRelVersionDAO obj) {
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
	 * Status resets to 0 on every load. The entity class is set only when the loaded row has none,
	 * before the superclass runs.
	 */
	public void postLoad() {
        lifeCycleStatus = 0;
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentEquipmentRelVersionDAO");
        }
        super.postLoad();
	}

    /**
     * Status 1 is set first. Clearing the master goes through the collection-updating setter,
     * which takes this version out of the master's versions unless that master is deleted.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        
        /** setMaster version */
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);

        super.preRemove();
    }

	/**
	 * The no-argument hook sets 2 and the DescriptorEvent hook sets 4, so the status shows which
	 * path ran last.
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
	 * Set after the superclass call, so this class name always wins on insert.
	 */
	public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "EquipmentEquipmentRelVersionDAO";

	}

	/**
	 * Status 6 is set before delegating, so merge handling in the superclass sees it.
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
		return businessInteraction;
	}
	/**  Sets the 'businessInteraction' reference. */
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Throws ClassCastException for any other Persistent type; null is accepted.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

		/** Getter for the 'masterVersion' reference. */
	public EquipmentEquipmentRelDAO getMasterVersion() {
		return masterVersion;
	}
	/** Setter for the 'masterVersion' reference. */
	public void setMasterVersion(Versioned masterVersion) {
		// Null passes the cast. Otherwise the value must be an EquipmentEquipmentRel.
		setMasterVersion((EquipmentEquipmentRel)masterVersion, true);
	}
	/**  Sets the 'masterVersion' reference. */
	public void setMasterVersion(EquipmentEquipmentRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	/**  Sets the 'masterVersion' reference and update the 'versions' collection. */
	public void setMasterVersion(EquipmentEquipmentRel masterVersion, boolean updateCollection) {
		// This is a reference comparison. Collection changes happen only when updateCollection is
		// true and the versions collection exists.
		if (this.masterVersion != masterVersion) {
			// An old master that is deleted keeps this version in its collection.
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			// Throws ClassCastException unless the value is an EquipmentEquipmentRelDAO; null
			// clears the link.
			this.masterVersion = (EquipmentEquipmentRelDAO)masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
			}
		}
		else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			// Setting the same master again restores this version to the collection if absent,
			// without checking whether the master is deleted.
			this.masterVersion.getVersions().add(this);
		}
	}
	/**  Copies primitive values to the master object. */
	public void copyToMasterObject(Versioned masterVersion) {
		// Only primitive values reach the master. References are not copied here.
		EquipmentEquipmentRelBaseDAO versoned =  (EquipmentEquipmentRelBaseDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}
	/** Always returns <code>null</code>. */
	public EquipmentEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	/** Always returns <code>null</code>. */
	public EquipmentEquipmentRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	/** Always returns <code>null</code>. */
	public EquipmentEquipmentRelVersionDAO getVersionObject() {
		return null;
	}

	/** Always returns <code>null</code>. */
	public EquipmentEquipmentRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	/** Does nothing. */
	public void setVersionObject(EquipmentEquipmentRelVersion version) {
	}

    /** Implementation of <tt>Versioned.copyToVersionObject</tt>; does nothing. */
    public void copyToVersionObject(Version versionObject) {
    }

    /** Implementation of <tt>Versioned.copyToVersionedObject</tt>; does nothing. */
    public void copyToVersionedObject(Versioned versioned) {
    }

	/** Returns <code>true</code> to ignore versions. */
    public boolean isIgnoreVersion() {
    	// Always true. setIgnoreVersion ignores its argument, so it cannot be turned off.
    	return true;
    }

    /** Does nothing; versions are always ignored. */
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

	/**
	 * The passed collections are dropped.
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
		// With the flag set, the call returns silently and the current activity is kept.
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
		// Not guarded by ignoreLifeCycleManaged, so dates still change while setValidFor is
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
