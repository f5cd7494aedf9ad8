/*
 * Maps one version of a device-to-device relationship onto the PhysDevice_PhysDeviceRel table and
 * ties it to its master relationship through masterVersion. The master setters keep the master's
 * versions collection in step with the field, and clone copies the master and business interaction
 * before the base fields. Each persistence callback records a numeric code in lifeCycleStatus
 * before delegating to the superclass. The versioning hooks return null or do nothing and
 * isIgnoreVersion returns true, so this object never produces versions of its own. While
 * ignoreLifeCycleManaged is true, writes to activity, object state and validity period are
 * dropped.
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

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRelVersion;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalDevicePhysicalDeviceRelVersion")
@Table(name = "PhysDevice_PhysDeviceRel")
@Customizer(oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDevicePhysicalDeviceRelVersionDAO")
public class PhysicalDevicePhysicalDeviceRelVersionDAO extends PhysicalDevicePhysicalDeviceRelBaseDAO implements PhysicalDevicePhysicalDeviceRelVersion {

	private static final long serialVersionUID = 1L;

  	/**
  	 * The mapping targets the base DAO class, but the field and the setter cast require a
  	 * PhysicalDevicePhysicalDeviceRelDAO, so any other base subtype passed in throws
  	 * ClassCastException.
  	 */
  	@ManyToOne(targetEntity=PhysicalDevicePhysicalDeviceRelBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private PhysicalDevicePhysicalDeviceRelDAO masterVersion;

	/**
	 * Merge and persist cascade from this version to the business interaction. The setter casts
	 * any Persistent to BusinessInteractionDAO.
	 */
	@OneToOne (cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn (name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * When true, setActivity, setObjectState and setValidFor return without calling the
	 * superclass. Being transient, it is neither stored nor serialized.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Holds the code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. Each code is set before
	 * the super call, so the superclass already sees the new value.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// Builds a fresh instance instead of calling Object.clone, so copyTo decides which fields
		// are carried over.
		PhysicalDevicePhysicalDeviceRelVersionDAO obj = new PhysicalDevicePhysicalDeviceRelVersionDAO();
		this.copyTo(obj);
		return obj;
	}

	protected void copyTo(PhysicalDevicePhysicalDeviceRelVersionDAO obj) {
		if (obj == null) {
			return;
		}
		// Null references are skipped, so the target keeps its own. A non-null master goes through
		// setMasterVersion with collection update, which also adds the copy to that master's
		// versions.
		if (this.getBusinessInteraction() != null) { // copying only if references are set
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) { // copying only if references are set
			obj.setMasterVersion(this.getMasterVersion());
		}
		super.copyTo(obj);
	}


  	@Override
  	public void postLoad() {
  		this.lifeCycleStatus = 0; // postLoad
  		// Only a null entityClass is filled in; a loaded value is kept.
  		if (this.getEntityClass() == null) {
  			this.setEntityClass("PhysicalDevicePhysicalDeviceRelVersionDAO");
  		}
  		super.postLoad();
  	}

  	@Override
  	public void preRemove() {
  		this.lifeCycleStatus = 1; // preRemove
		// Goes through the collection-updating setter, so this version leaves the master's
		// versions unless the master is already deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
  		super.preRemove();
  	}

  	@Override
  	public void prePersist() {
  		this.lifeCycleStatus = 2; // prePersist
  		super.prePersist();
  	}

  	@Override
  	public void preUpdate() {
  		this.lifeCycleStatus = 3; // preUpdate
  		super.preUpdate();
  	}

  	@Override
  	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
  		super.aboutToUpdate(event);
  	}

  	@Override
  	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
  		super.aboutToInsert(event);
  		// Runs after super.aboutToInsert, so it overrides any entityClass the superclass set.
  		entityClass = "PhysicalDevicePhysicalDeviceRelVersionDAO";
  	}

	@Override
  	public void postMerge(DescriptorEvent event) {
  		this.lifeCycleStatus = 6; // postMerge
  		super.postMerge(event);
  	}

  	@Override
  	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
  		this.lifeCycleStatus = 4; // prePersist
  		super.prePersist(event);
  	}

  	@Override
  	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
  		this.lifeCycleStatus = 5; // preUpdate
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
	public PhysicalDevicePhysicalDeviceRelDAO getMasterVersion() {
		return masterVersion;
	}
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		this.setMasterVersion((PhysicalDevicePhysicalDeviceRel)masterVersion, true);
	}

	public void setMasterVersion(PhysicalDevicePhysicalDeviceRel masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

	/**
	 * Example: version V on master A moved to B removes V from A's versions, sets the field to B,
	 * and adds V to B's versions. Re-setting A only re-adds V when it is missing. Deleted masters'
	 * collections are left alone, and updateCollection false changes just the field.
	 */
	public void setMasterVersion(PhysicalDevicePhysicalDeviceRel masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) { // begin test for no change
			if (updateCollection) {
				// removing from old
				if (this.masterVersion != null && ! this.masterVersion.isDeleted()) {
					if (this.masterVersion.getVersions() != null) {
						this.masterVersion.getVersions().remove(this);
					}
				}
			}
			// setting member variable
			this.masterVersion = (PhysicalDevicePhysicalDeviceRelDAO)masterVersion;
			if (updateCollection) {
				// adding to new
				if (this.masterVersion != null && ! this.masterVersion.isDeleted()) {
					if (this.masterVersion.getVersions() != null) {
						this.masterVersion.getVersions().add(this);
					}
				}
			}
		} // end test for no change
		else {
			// making sure that this version is in the master's collection
			if (updateCollection && this.masterVersion != null) {
				if (this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
					this.masterVersion.getVersions().add(this);
				}
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion)
	{
		// Copies only primitive fields into the master. The cast fails for a Versioned that is not
		// a PhysicalDevicePhysicalDeviceRelBaseDAO.
		PhysicalDevicePhysicalDeviceRelBaseDAO versoned = (PhysicalDevicePhysicalDeviceRelBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	@Override
    public PhysicalDevicePhysicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
		// A version has no version object of its own, so each of these lookups yields null.
		return null;
	}

	@Override
    public PhysicalDevicePhysicalDeviceRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
    public PhysicalDevicePhysicalDeviceRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
    public PhysicalDevicePhysicalDeviceRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
    public void setVersionObject(oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRelVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}


	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}


	/**
	 * Always true, and the setter ignores its argument.
	 */
	@Override
	public boolean isIgnoreVersion() { return true; }
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) { }

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) { }

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) { }

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) { }


		/**
		 * With the flag set, the activity is left unchanged.
		 */
		@Override
		public void setActivity(oracle.communications.inventory.api.Activity activity) {

			if (ignoreLifeCycleManaged) {
				return;
			}

			super.setActivity(activity);
		}


		@Override
		public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {

			if (ignoreLifeCycleManaged) {
				return;
			}

			super.setObjectState(objectState);
		}


		/**
		 * Start and end dates pass to the superclass whatever ignoreLifeCycleManaged holds.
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
		public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor) {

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
		 * Returns the code last written by a callback, or 0 if no callback has run on this
		 * instance.
		 */
		public int getCurrentLifeCycleStatus() {
			return lifeCycleStatus;
		}


}
