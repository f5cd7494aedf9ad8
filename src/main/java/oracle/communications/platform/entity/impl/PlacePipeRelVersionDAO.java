/*
 * A versioned copy of a place–pipe relationship, stored in the Place_PipeRel table under its own
 * discriminator value. It links to one master PlacePipeRelDAO and one business interaction, and it
 * keeps the master's versions collection in step whenever the master is changed. Each persistence
 * callback records an int code in lifeCycleStatus, which getCurrentLifeCycleStatus returns.
 * Versioning is switched off on this object: the version-object getters return null, the
 * versioning setters do nothing, and isIgnoreVersion reports true.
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
import oracle.communications.inventory.api.entity.PlacePipeRel;
import oracle.communications.inventory.api.entity.PlacePipeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlacePipeRelVersion")
@Table(name = "Place_PipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlacePipeRelVersionDAO")
public class PlacePipeRelVersionDAO extends PlacePipeRelBaseDAO
		implements PlacePipeRelVersion {
	private static final long											serialVersionUID	= 1L;
	/**
	 * The mapping names the base DAO as its target, but the field and setMasterVersion cast to
	 * PlacePipeRelDAO, so any other master type throws ClassCastException.
	 */
	@ManyToOne(targetEntity = PlacePipeRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PlacePipeRelDAO		masterVersion;
	/**
	 * Merge and persist cascade from this version to its business interaction, so a new
	 * interaction is saved together with it.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO	businessInteraction;
	/**
	 * Transient, so it is not stored. While it is true, setActivity, setObjectState and
	 * setValidFor return without change, but setStartDate and setEndDate still pass through.
	 */
	protected transient boolean	ignoreLifeCycleManaged = false;
	protected transient boolean	isInPreUpdate = false;
	/**
	 * Last callback code: postLoad sets 0, preRemove 1, prePersist() 2, preUpdate() 3,
	 * prePersist(event) 4, preUpdate(event) 5, and postMerge 6.
	 */
	protected transient int		lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// Builds a fresh instance and fills it through copyTo rather than Object.clone, so the
		// transient flags start at their defaults.
		PlacePipeRelVersionDAO obj = new PlacePipeRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(PlacePipeRelVersionDAO obj) {
		if (obj == null)
			return;
		// Null links are skipped, so the target keeps any links it already has. Setting the master
		// goes through the syncing setter, so the copy is also added to that master's versions
		// collection.
		if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());

		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Loaded rows with no entity class get this class's name before the superclass load logic
		// runs.
		if (getEntityClass() == null) {
			this.setEntityClass("PlacePipeRelVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master through the syncing setter takes this version out of the master's
		// versions collection before removal, unless the master is deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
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
		// Set after the superclass call, so the inserted row carries this discriminator whatever
		// the superclass assigned.
		this.entityClass = "PlacePipeRelVersionDAO";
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
		// A null value is stored as is; an object that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}
	
	@Override
	public PlacePipeRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((PlacePipeRel)masterVersion,true);
	}

	public void setMasterVersion(PlacePipeRel masterVersion) {
		setMasterVersion(masterVersion,true);
	}
	
	/**
	 * Sets the master object; when updateCollection is true, the master's
	 * versions collection is kept in sync with this version.
	 */
	public void setMasterVersion(PlacePipeRel masterVersion, boolean updateCollection) {
		// For example, moving from master A to master B removes this version from A's versions and
		// adds it to B's. A side is skipped when that master is deleted or its collection is null.
		if(this.masterVersion != masterVersion){
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (PlacePipeRelDAO)masterVersion;
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
				this.masterVersion.getVersions().add(this);
			}
		}else{
			// With the same master, this version is only added if it is missing. This branch does
			// not check isDeleted.
			if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)){
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Only the primitive fields go to the master; the master and business interaction links
		// are not copied.
		PlacePipeRelBaseDAO versoned = (PlacePipeRelBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	// A version object has no version objects of its own.
	@Override
	public PlacePipeRelVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public PlacePipeRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PlacePipeRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PlacePipeRelVersionDAO getCurrentVersionObject() {
		return null;
	}	
	
	@Override
	public void setVersionObject(PlacePipeRelVersion version) {
  }

	@Override
	public void copyToVersionObject(Version versionObject) {
  }
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
  }
	
	/**
	 * True marks this version as outside versioning, which matches the no-op versioning setters
	 * around it.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
  }

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
  }

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
  }

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}
	
	@Override
	public void setActivity(Activity activity) {
		// Ignored while lifecycle management is suppressed, as are setObjectState and setValidFor
		// below.
		if (ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged)
			return;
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
		if (ignoreLifeCycleManaged)
			return;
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
	 * Returns 0 after a load or if no callback has run; otherwise it returns the code of the most
	 * recent callback.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
