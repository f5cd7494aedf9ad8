/*
 * Maps one version row of a flow identifier assignment to a pipe, stored in the
 * FlowIdentifierAssignment table under its own discriminator value. Each version points to its
 * master and to a business interaction. setMasterVersion keeps the master's versions collection in
 * step with that link, and preRemove uses it to detach the version. Each lifecycle callback
 * records a numeric code in the transient lifeCycleStatus, which getCurrentLifeCycleStatus
 * exposes. The ignoreLifeCycleManaged flag makes the activity, object-state and valid-for setters
 * ignore their calls.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipe;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipeVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToPipeVersion")
@Table(name = "FlowIdentifierAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierAssignmentToPipeVersionDAO")
public class FlowIdentifierAssignmentToPipeVersionDAO extends FlowIdentifierAssignmentToPipeBaseDAO implements FlowIdentifierAssignmentToPipeVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping's target entity is the base DAO class, but the field is typed as
	 * FlowIdentifierAssignmentToPipeDAO, and setMasterVersion casts to that type, so a master of
	 * another implementation fails with ClassCastException.
	 */
	@ManyToOne(targetEntity=FlowIdentifierAssignmentToPipeBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private FlowIdentifierAssignmentToPipeDAO masterVersion;


	/**
	 * Merge and persist of this version cascade to the business interaction, but remove does not.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;


	/**
	 * A null target copies nothing. Only non-null references are copied, so a reference that is
	 * null here leaves the target's value unchanged; the superclass then copies the inherited
	 * fields.
	 */
	protected void copyTo(FlowIdentifierAssignmentToPipeVersionDAO obj) {
		if( obj == null ) return;
		if( null != getBusinessInteraction()) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if( null != getMasterVersion()) {
			obj.setMasterVersion(getMasterVersion());
		}

		super.copyTo(obj);

	}

	/**
	 * Load resets the status code to 0; the entity class name is set only when none was loaded.
	 */
	@Override
    public void postLoad() {
		lifeCycleStatus = 0;

		if( getEntityClass() == null ) {
			setEntityClass("FlowIdentifierAssignmentToPipeVersionDAO");
		}
	    super.postLoad();
	}

	/**
	 * Code 1. Passing null with collection update removes this version from its current master's
	 * versions, unless that master is deleted, before the superclass removal runs.
	 */
	@Override
    public void preRemove() {
	    lifeCycleStatus = 1;
	    setMasterVersion((FlowIdentifierAssignmentToPipe) null);
	    setBusinessInteraction((Persistent) null);
		super.preRemove();
	}

	/**
	 * Status codes: 2 and 3 come from the no-argument prePersist and preUpdate, 4 and 5 from the
	 * event forms, and 6 from postMerge; aboutToUpdate leaves the code unchanged.
	 */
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
		// The name is assigned after the superclass call, so it overrides any value the superclass
		// set during insert.
		super.aboutToInsert(event);
		entityClass =  "FlowIdentifierAssignmentToPipeVersionDAO";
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


	/*
	 * (non-Javadoc)
	 * @see oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipeVersion#getBusinessInteraction()
	 */
	@Override
	public Persistent getBusinessInteraction() {
	    return this.businessInteraction;
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipeVersion#setBusinessInteraction(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
	    // Any Persistent that is not a BusinessInteractionDAO throws ClassCastException; null is
	    // accepted and clears the link.
	    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	/*
	 * Overrides of commented abstract entity version methods are (if overriden at all) performed to enfore RI between master and version
	 */

	/**
	 * Returns the master version of this version
	 * @return
	 */
	@Override
	public FlowIdentifierAssignmentToPipeDAO getMasterVersion() {
		return (this.masterVersion);
	}

	/**
	 * Method is overriden to ensure RI between versions and their masters
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// The argument is cast to FlowIdentifierAssignmentToPipe, so another Versioned type fails
		// here.
		setMasterVersion((FlowIdentifierAssignmentToPipe) masterVersion, true);
	}


	/**
	 * Sets the master version and keeps the master's version collection in sync
	 */
	public void setMasterVersion(FlowIdentifierAssignmentToPipe masterVersion) {
		setMasterVersion(masterVersion, true);
	}


	/**
	 * The masters are compared by reference. Moving from master A to master B removes this version
	 * from A's versions and adds it to B's; a deleted master's collection is left alone. If the
	 * master is unchanged, the version is only added when it is missing. With updateCollection
	 * false, only the field changes.
	 */
	public void setMasterVersion(FlowIdentifierAssignmentToPipe masterVersion,
			boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (FlowIdentifierAssignmentToPipeDAO) masterVersion;
			if( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null ) {
				this.masterVersion.getVersions().add(this);
			}
		}else if(updateCollection && masterVersion != null && masterVersion.getVersions() != null){
			if( !masterVersion.getVersions().contains(this)){
				masterVersion.getVersions().add(this);
			}
		}
	}

	/*
	 * Copies the primitive attributes and the pipe consumer into the master object.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		// The argument must be a FlowIdentifierAssignmentToPipeBaseDAO or the cast fails.
		// Primitive attributes are copied first, and then the master gets this version's pipe
		// consumer reference.
		FlowIdentifierAssignmentToPipeBaseDAO versoned = (FlowIdentifierAssignmentToPipeBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
		((FlowIdentifierAssignmentToPipeBaseDAO)masterVersion).setPipeConsumer( getPipeConsumer() );
	}
	

	@Override
	public FlowIdentifierAssignmentToPipeVersionDAO getVersionObject(
            boolean returnDeleted) {

	    return null;
	}

	@Override
	public FlowIdentifierAssignmentToPipeVersionDAO getNonTransientVersionObject() {
		 
	    return null;
	}

	@Override
	public FlowIdentifierAssignmentToPipeVersionDAO getVersionObject() {
	    
	    return null;
	}

	@Override
	public FlowIdentifierAssignmentToPipeVersionDAO getCurrentVersionObject() {
	   
	    return null;
	}

	@Override
    public void setVersionObject(FlowIdentifierAssignmentToPipeVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	    }


	/*
	 * (non-Javadoc)
	 * @see oracle.communications.inventory.api.Versioned#copyToVersionedObject(oracle.communications.inventory.api.Versioned)
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
	    }

	/**
	 * Returns true unconditionally.
	 */
	@Override
    public boolean isIgnoreVersion() {
	    return (true);
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	    }

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	       // do nothing
	    }

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	       // do nothing
	    }

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	       // do nothing
	    }

	/**
	 * Transient, so it resets to false on every new or loaded instance. setStartDate and
	 * setEndDate are not guarded by it.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	@Override
	public void setActivity(Activity activity) {
	    if (ignoreLifeCycleManaged) return;
	    super.setActivity(activity);
	}


	@Override
	public void setObjectState(ObjectState objectState) {
	    if (ignoreLifeCycleManaged) return;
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
	    if (ignoreLifeCycleManaged) return;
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
	
	protected transient boolean isInPreUpdate = false;
	/**
	 * Transient; holds the code of the last callback and starts at 0.
	 */
	protected transient int lifeCycleStatus = 0;

	public int getCurrentLifeCycleStatus() {
	    return lifeCycleStatus;
	}


}
