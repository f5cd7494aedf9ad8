/*
 * A JPA entity for a version row of a physical port. It lives in the PhysicalPort table under its
 * own discriminator and links to a master PhysicalPortDAO and a business interaction.
 * setMasterVersion keeps the master's versions collection in step with that link. The Version and
 * Versioned methods return null, false or true, or do nothing, and isIgnoreVersion is always true.
 * Each lifecycle callback records a code in the transient lifeCycleStatus before delegating. When
 * ignoreLifeCycleManaged is set, the activity, object-state and validFor setters return without
 * acting.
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
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Shares the PhysicalPort table with the master entity; the discriminator value is what tells
 * version rows apart.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortVersion")
@Table(name = "PhysicalPort")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "PhysicalPortVersionDAO")

public class PhysicalPortVersionDAO extends PhysicalPortBaseDAO implements
		PhysicalPortVersion {

	private static final long serialVersionUID = 1L;



	/**
	 * A lazily fetched link to the master through column masterVersion; the reverse side, the
	 * master's versions collection, is maintained by setMasterVersion, not by this mapping.
	 */
	@ManyToOne(targetEntity = PhysicalPortBaseDAO.class,  fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PhysicalPortDAO masterVersion;

	/** The business interaction. */
	@OneToOne( cascade = {CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/** The ignore life cycle managed. */
	protected transient boolean ignoreLifeCycleManaged;

	/** The is in pre update. */
	protected transient boolean isInPreUpdate;

	/** The life cycle status. */
	protected transient int lifeCycleStatus;


	/**
	 * Instantiates a new physical port version DAO.
	 */
	public PhysicalPortVersionDAO() {
		// These fields are Java transient, so neither JPA nor serialization keeps them; a loaded
		// or deserialized instance starts from defaults such as these.
		ignoreLifeCycleManaged = false;
		isInPreUpdate = false;
		lifeCycleStatus = 0;

	}

	
	@Override
	public Object clone() {
		// Clone copies both links and then the inherited fields into a fresh instance; see copyTo
		// for how the master link is set.
		PhysicalPortVersionDAO obj = new PhysicalPortVersionDAO();
		this.copyTo(obj);
		return obj;
	}

	/**
	 * Copy to.
	 *
	 * @param obj the obj
	 */
	protected void copyTo(PhysicalPortVersionDAO obj) {
		// Links are copied only when present, so a null in the source never clears a link the
		// target already holds.
		if (obj == null)
			return;

		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) {
			// Goes through setMasterVersion with collection updating on, so the copy is also added
			// to the master's versions collection.
			obj.setMasterVersion(this.getMasterVersion());
		}
		super.copyTo(obj);

	}

	

	@Override
	public void postLoad() {
		
		// Status 0 marks a freshly loaded instance, the same value the constructor sets.
		lifeCycleStatus = 0;
		
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalPortVersionDAO");
		}
		super.postLoad();
	}

	

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		
		// Detaching the master first also removes this version from the master's versions
		// collection, unless that master is already deleted.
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
		// Overwrites entityClass after the superclass insert handling, so inserted rows always
		// carry this class's discriminator string.
		this.entityClass = "PhysicalPortVersionDAO";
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
		// The argument must be a BusinessInteractionDAO or null; any other Persistent throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	@Override
	 public PhysicalPortDAO getMasterVersion() {
		 return masterVersion;
	 }

	@Override
	 public void setMasterVersion(Versioned masterVersion) {
		// Keeps the collection on the master in step, by calling the three-argument form with
		// updateCollection set to true.
		setMasterVersion((PhysicalPort)masterVersion, true);
	 }
	
	 /**
 	 * Sets the master version.
 	 *
 	 * @param masterVersion the master version
 	 */
 	public void setMasterVersion(PhysicalPort masterVersion) {
		setMasterVersion(masterVersion, true);
	 }
	
	 /**
 	 * Sets the master version.
 	 *
 	 * @param masterVersion the master version
 	 * @param updateCollection the update collection
 	 */
 	public void setMasterVersion(PhysicalPort masterVersion, boolean updateCollection) {
		 // Compares by reference. Moving from master A to master B removes this version from A's
		 // versions, stores B and adds it to B's versions; passing null only removes it from A. A
		 // deleted master's collection is never touched.
		 if (this.masterVersion != masterVersion) {
			 if (updateCollection && this.masterVersion != null
						&& !this.masterVersion.isDeleted()
						&& this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			 // A PhysicalPort that is not a PhysicalPortDAO throws ClassCastException here, after
			 // it has already been removed from the old master's collection.
			 this.masterVersion = (PhysicalPortDAO)masterVersion;
			 if (updateCollection && this.masterVersion != null
						&& !this.masterVersion.isDeleted()
						&& this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
		 } else {
			 // When the same master is set again, this branch re-adds the version if the
			 // collection lacks it; unlike the branches above, it does not check isDeleted.
			 if (updateCollection && this.masterVersion != null
						&& this.masterVersion.getVersions() != null
						&& !this.masterVersion.getVersions().contains(this)) {
					this.masterVersion.getVersions().add(this);
				
			 }
	
		 }
	 }

	public void copyToMasterObject(Versioned masterVersion) {
		// Only primitive fields reach the master; links such as the business interaction are not
		// copied. The master must be a PhysicalPortBaseDAO.
		PhysicalPortBaseDAO versoned = (PhysicalPortBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo( versoned);
	}

	@Override
	public PhysicalPortVersionDAO getVersionObject(boolean returnDeleted) {
		// Returns null whatever returnDeleted is; the other version-object getters below also
		// return null.
		return null;
	}

	@Override
	public PhysicalPortVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PhysicalPortVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalPortVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PhysicalPortVersion versionObject) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, and setIgnoreVersion does not change it.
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

	/**
	 * Sets the activity.
	 *
	 * @param activity the new activity
	 */
	@Override
	public void setActivity(Activity activity){
		// While ignoreLifeCycleManaged is set, the activity is left unchanged; setObjectState and
		// setValidFor behave the same way.
		if (ignoreLifeCycleManaged) {
			return;
		}			
		super.setActivity(activity);
	}
	
	/**
	 * Sets the object state.
	 *
	 * @param objectState the new object state
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) {
			return;
		}			
		super.setObjectState(objectState);
	}
	
	/**
	 * Sets the start date.
	 *
	 * @param startDate the new start date
	 */
	@Override
	public void setStartDate(Date startDate){
		// Start and end dates are not guarded by ignoreLifeCycleManaged, unlike validFor, so they
		// always reach the superclass.
		super.setStartDate(startDate);
	}
	
	/**
	 * Sets the end date.
	 *
	 * @param endDate the new end date
	 */
	@Override
	public void setEndDate(Date endDate){
		super.setEndDate(endDate);
	}
	
	/**
	 * Sets the valid for.
	 *
	 * @param validFor the new valid for
	 */
	@Override
	public void setValidFor(TimePeriod validFor){
		if (ignoreLifeCycleManaged) {
			return;
		}			
		super.setValidFor(validFor);
	}
	
	/**
	 * Checks if is ignore life cycle managed.
	 *
	 * @return the ignoreLifeCycleManaged
	 */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/**
	 * Sets the ignore life cycle managed.
	 *
	 * @param ignoreLifeCycleManaged the ignoreLifeCycleManaged to set
	 */
	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}
	
	
public boolean isVersionRemoved() {
		
		// Always false; setVersionRemoved below ignores its argument.
		return false;
	}

public void setVersionRemoved(boolean versionRemoved) {
	
}

/**
 * The codes are: 0 on construction or load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
 * prePersist(event), 5 preUpdate(event), 6 postMerge. Callbacks without a code leave the last
 * value in place.
 */
public int getCurrentLifeCycleStatus() {
	return lifeCycleStatus;
}



}
