/*
 * A JPA entity, stored in the PhysicalPortAssignment table under its own discriminator value, that
 * represents one version of a physical port assignment to a service. It holds a lazy reference to
 * its master assignment and to a business interaction. Each lifecycle callback records a numeric
 * status code and then delegates to the base class. setMasterVersion keeps the master's versions
 * collection in step with this back reference. The ignoreLifeCycleManaged flag blocks changes to
 * activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalPortAssignmentToServiceVersion")
@Table(name = "PhysicalPortAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortAssignmentToServiceVersionDAO")
public class PhysicalPortAssignmentToServiceVersionDAO extends PhysicalPortAssignmentToServiceBaseDAO implements PhysicalPortAssignmentToServiceVersion{

private static final long serialVersionUID = 1L;
/**
 * The mapping targets the base DAO class, while the field is typed as the master DAO. Loading is
 * lazy, so the master is fetched only on first access.
 */
@ManyToOne(targetEntity=PhysicalPortAssignmentToServiceBaseDAO.class, fetch=FetchType.LAZY)
@JoinColumn(name="masterVersion")
private PhysicalPortAssignmentToServiceDAO masterVersion;
/**
 * Merge and persist cascade, so persisting or merging this version also persists or merges the
 * linked business interaction. Removal does not cascade.
 */
@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
@JoinColumn(name="businessInteraction")
protected BusinessInteractionDAO businessInteraction ;


/**
 * Transient and never stored. When true, setActivity, setObjectState and setValidFor return
 * without change, but setStartDate and setEndDate still pass through.
 */
protected transient boolean ignoreLifeCycleManaged = false;
protected transient boolean isInPreUpdate = false;
/**
 * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
 * prePersist(event), 5 preUpdate(event), 6 postMerge. It is transient, so it resets to 0 on every
 * load.
 */
protected transient int lifeCycleStatus =0 ;

/**
 * Copies each reference only when it is non-null, so a null here leaves the target's existing
 * value. Base-class fields are copied afterwards by super.copyTo.
 */
protected void copyTo(PhysicalPortAssignmentToServiceVersionDAO obj){
	if(obj == null){
		return;
	}
	if(this.getBusinessInteraction() != null){
				obj.setBusinessInteraction(this.getBusinessInteraction());
	}
	
	if(this.getMasterVersion() != null){
				obj.setMasterVersion(this.getMasterVersion());
	}
	super.copyTo(obj);
}

	@Override
	public void postLoad() {
			lifeCycleStatus = 0;
			// Rows loaded without an entity class get this class's discriminator name before base
			// post-load logic runs.
			if(this.getEntityClass() == null){
				super.setEntityClass("PhysicalPortAssignmentToServiceVersionDAO");
			}
			super.postLoad();


	
	}


	@Override
	public void preRemove() {
			lifeCycleStatus =1;			
			// The cast selects the single-argument overload, which calls the collection-updating
			// form. Before deletion, this removes the version from the old master's versions
			// unless that master is already deleted.
			this.setMasterVersion((PhysicalPortAssignmentToService)null);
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
			// Assigned after super.aboutToInsert, so it replaces any value the base class set for
			// the row being inserted.
			entityClass = "PhysicalPortAssignmentToServiceVersionDAO";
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



	/** 
	 * Get the businessInteraction.
	 * 
	 * @return Persistent
	 */
	@Override
	public Persistent getBusinessInteraction(){
		return businessInteraction;
	}



	/** 
	 * Set the businessInteraction.
	 * 
	 * @param 	businessInteraction a BusinessInteractionDAO
	 */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is accepted. Any other Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}


	/** 
	 * Get the masterVersion.
	 * 
	 * @return PhysicalPortAssignmentToServiceDAO
	 */
	@Override
	public PhysicalPortAssignmentToServiceDAO getMasterVersion(){
		return masterVersion;
	}


	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// A Versioned that is not a PhysicalPortAssignmentToService fails the cast with
		// ClassCastException.
		this.setMasterVersion((PhysicalPortAssignmentToService) masterVersion, true);
	}


	/** 
	 * Set the masterVersion.
	 * 
	 * @param 	masterVersion a PhysicalPortAssignmentToServiceDAO
	 */
	public void setMasterVersion(PhysicalPortAssignmentToService masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}


	/** 
	 * Set the masterVersion, optionally keeping the master's versions collection in sync.
	 * 
	 * @param 	masterVersion a PhysicalPortAssignmentToServiceDAO
	 * @param 	updateCollection whether to update the master's versions collection
	 */
	public void setMasterVersion(PhysicalPortAssignmentToService masterVersion, boolean updateCollection) {
		// This compares references, not equals. Passing the same master again skips the move and
		// falls into the re-add branch below.
		if (this.masterVersion != masterVersion) {
			// The old master's collection is touched only if it is loaded (non-null) and that
			// master is not deleted.
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			// Null passes the cast, which detaches the version from any master.
			this.masterVersion = (PhysicalPortAssignmentToServiceDAO) masterVersion;

			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * Copies only primitive fields onto the master, through the base class. A master that is not a
	 * PhysicalPortAssignmentToServiceBaseDAO throws ClassCastException.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		PhysicalPortAssignmentToServiceBaseDAO versoned = (PhysicalPortAssignmentToServiceBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}
	


	@Override
	public PhysicalPortAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

@Override
	public PhysicalPortAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		return null;
	}



	@Override
	public PhysicalPortAssignmentToServiceVersionDAO getVersionObject() {
            return null;
    }


@Override
		public PhysicalPortAssignmentToServiceVersionDAO getCurrentVersionObject() {
				return null;
		}


@Override
		public void setVersionObject(PhysicalPortAssignmentToServiceVersion version) {
		}

@Override
	public void copyToVersionObject(Version versionObject) {
}

@Override
	public void copyToVersionedObject(Versioned versioned) {
}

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
	public void setActivity(Activity activity){
		if(ignoreLifeCycleManaged){
			return;
		}
		super.setActivity(activity);
	}


	@Override
	public void setObjectState(ObjectState objectState){
		if(ignoreLifeCycleManaged){
			return;
		}
		super.setObjectState(objectState);
	}


	@Override
	public void setStartDate(Date startDate){
		super.setStartDate(startDate);
	}


	@Override
	public void setEndDate(Date endDate){
		super.setEndDate(endDate);
	}


	@Override
	public void setValidFor(TimePeriod validFor){
		if(ignoreLifeCycleManaged){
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
	 * Exposes the lifeCycleStatus code, so callers can tell which callback last ran on this
	 * instance.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}
}
