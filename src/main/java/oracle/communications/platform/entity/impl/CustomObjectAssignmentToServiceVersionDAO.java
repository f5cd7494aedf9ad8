/*
 * JPA entity for one version row of a custom object assignment to a service. It lives in the
 * CustomObjectAssignment table and is told apart from other rows by its discriminator value. It
 * links to a master assignment and to a business interaction, and setMasterVersion keeps the
 * master's versions collection in step with that link. Its lifecycle callbacks record a numeric
 * status code, which getCurrentLifeCycleStatus returns, and then pass on to the superclass.
 * Several versioning methods return null or do nothing. The ignoreLifeCycleManaged flag turns the
 * activity, object state and validity setters into no-ops.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToService;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Data Access Object (DAO) for CustomObjectAssignmentToServiceVersion.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToServiceVersion")
@Table(name = "CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToServiceVersionDAO")
public class CustomObjectAssignmentToServiceVersionDAO extends CustomObjectAssignmentToServiceBaseDAO implements CustomObjectAssignmentToServiceVersion {
	private static final long serialVersionUID = 1L;

	/**
	 * Back-reference to the master assignment, loaded lazily through the masterVersion column; the
	 * master's versions collection holds the other side, and setMasterVersion maintains both.
	 */
	@ManyToOne(targetEntity = CustomObjectAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomObjectAssignmentToServiceDAO masterVersion;
	
	/**
	 * Merge and persist cascade to the interaction, so saving this version also saves a new
	 * interaction or merges a detached one; removal does not cascade.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * These transient flags are not stored, so a freshly loaded object starts with the defaults
	 * shown here.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Codes set here: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event),
     * 5 preUpdate(event), 6 postMerge; aboutToInsert and aboutToUpdate leave it unchanged.
     */
    protected transient int lifeCycleStatus = 0;


	/**
	 * Copy object's associations to the given object.
	 * 
	 * @param obj - the target object.
	 */
	protected void copyTo(CustomObjectAssignmentToServiceVersionDAO obj) {

		// A null target makes the whole copy a no-op, including the superclass part.
		if (obj == null)
			return;
		
		// Null associations are skipped, so the target keeps its own values instead of having them
		// cleared.
		if (getBusinessInteraction() != null) {			
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if(getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}

        // The superclass copy runs after this class's associations have been set on the target.
        super.copyTo(obj);
	}

	/**
	 * EclipseLink lifecycle method
	 */
	public void postLoad() {

        lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class's name before the superclass postLoad
        // runs.
        if(getEntityClass()==null)
            setEntityClass("CustomObjectAssignmentToServiceVersionDAO");
        super.postLoad();
    }

	/**
	 * EclipseLink lifecycle method
	 */
	public void preRemove() {
        // The status is recorded before both associations are detached.
        lifeCycleStatus = 1;
    	//Cut Bidirectional relationship
		setMasterVersion(null);
		// Cut the bidirectional relations
		setBusinessInteraction(null);
		// The superclass runs only after this object has been taken out of the master's versions
		// collection.
		super.preRemove();
	}

	/**
	 * EclipseLink lifecycle method
	 */
	public void prePersist() {
        lifeCycleStatus = 2;
	    super.prePersist();
	}

	/**
	 * EclipseLink lifecycle method
	 */
	public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
	}

	/**
	 * EclipseLink lifecycle method
	 *
	 * @param event the descriptor event
	 */
	public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

	/**
	 * EclipseLink lifecycle method
	 *
	 * @param event the descriptor event
	 */
	public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the superclass call, so this value replaces anything the superclass wrote
        // during the insert.
        entityClass = "CustomObjectAssignmentToServiceVersionDAO";
    }

	/**
     * EclipseLink lifecycle method
     *
     * @param event the descriptor event
     */
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

	/**
	 * EclipseLink lifecycle method
	 *
	 * @param event the descriptor event
	 */
	public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

	/**
	 * EclipseLink lifecycle method
	 * 
	 * @param event the descriptor event
	 */
	public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

	public Persistent getBusinessInteraction() { 
		return businessInteraction;
	}

	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null passes the cast, but any Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	public CustomObjectAssignmentToServiceDAO getMasterVersion() {
		return this.masterVersion;
	}

	public void setMasterVersion(Versioned masterVersion) {
		// Delegates with updateCollection true, so the master's versions collection is kept in
		// step.
		setMasterVersion((CustomObjectAssignmentToService) masterVersion, true);
	}

	public void setMasterVersion(CustomObjectAssignmentToService masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	public void setMasterVersion(CustomObjectAssignmentToService masterVersion, 
			boolean updateCollection) {
		// Reference comparison. Moving from master A to master B removes this object from A's
		// versions and adds it to B's, but a side that is deleted or has a null collection is left
		// untouched.
		if (this.masterVersion != masterVersion) {
			if (updateCollection && 
				this.masterVersion != null && 
				!this.masterVersion.isDeleted() &&
				this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			this.masterVersion = (CustomObjectAssignmentToServiceDAO) masterVersion;
			if (updateCollection && 
				this.masterVersion != null && 
				!this.masterVersion.isDeleted() &&
				this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			// Same master: the object is added only if it is missing, so repeated calls create no
			// duplicates; this branch does not check isDeleted.
			if (updateCollection && 
				this.masterVersion != null && 
				this.masterVersion.getVersions() != null &&
				!this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			} 
		}
	}

	/**
	 * Copies the primitive properties of this object on to the given
	 * Versioned object. This copy does not include any associations that
	 * this version object may have.
	 *
	 * @param masterVersion the Versioned object to copy this object's properties to.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		// A target that is not a CustomObjectAssignmentToServiceBaseDAO throws ClassCastException.
		CustomObjectAssignmentToServiceBaseDAO versoned = (CustomObjectAssignmentToServiceBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	/**
	 * Versioning methods
	 */
	public CustomObjectAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        // These versioning accessors return null, so no separate version object is exposed from a
        // version.
        return null;
    }
    public CustomObjectAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        return null;
    }
    public CustomObjectAssignmentToServiceVersionDAO getVersionObject() {
        return null;
    }
    public CustomObjectAssignmentToServiceVersionDAO getCurrentVersionObject() { return null; }
    public void setVersionObject(CustomObjectAssignmentToServiceVersion version) {}

	public void copyToVersionObject(Version versionObject) { }

	public void copyToVersionedObject(Versioned versioned) { }

	/**
	 * Always reports true, and the setter discards its argument.
	 */
	public boolean isIgnoreVersion() { return true; }
	public void setIgnoreVersion(boolean ignoreVersion) { }

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) { }
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) { }
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) { }

	/**
	 * Don't allow updating lifecycle attributes when ignoreLifeCycleManaged is set to true
	 */
    public void setActivity(Activity activity) {
        // While the flag is set, the new activity is dropped without any error; the same holds for
        // object state and validFor.
        if(ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }
    /**
     * The start and end dates are not guarded by ignoreLifeCycleManaged, so they update even while
     * the flag is set.
     */
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }
    public void setValidFor(TimePeriod validFor) {
        if(ignoreLifeCycleManaged) return;
        super.setValidFor(validFor);
    }

    /**
     * Return ignoreLifeCycleManaged flag value
     * @return true if lifecycle setters are bypassed
     */
    public boolean isIgnoreLifeCycleManaged() { return ignoreLifeCycleManaged; }

    /**
     * Set this to true to bypass lifecycle setters
     * @param ignoreLifeCycleManaged true to bypass lifecycle setters
     */
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

		/**
		 * Always false; the setter below discards its argument.
		 */
		public boolean isVersionRemoved() {
			return false;
		}

		public void setVersionRemoved(boolean versionRemoved) {		
		}

		/**
		 * Returns the code left by the most recent callback listed on lifeCycleStatus, or 0 after
		 * a load.
		 */
		public int getCurrentLifeCycleStatus() { return lifeCycleStatus; }
	}
