/*
 * Maps one version row of a trail TP capacity record, stored in the shared TrailTPCapacityProvided
 * table under its own discriminator and linked to a master record and a business interaction. Each
 * JPA and EclipseLink lifecycle callback stores a numeric stage in lifeCycleStatus before
 * delegating to the base class, so getCurrentLifeCycleStatus reports the last one that ran.
 * setMasterVersion keeps the master's versions collection in step with the masterVersion field.
 * The transient ignoreLifeCycleManaged flag turns the activity, object-state and validity setters
 * into no-ops.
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
import oracle.communications.inventory.api.entity.TrailTPCapacityProvided;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvidedVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity( name = "TrailTPCapacityProvidedVersion")
@Table(name = "TrailTPCapacityProvided")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue( value = "TrailTPCapacityProvidedVersionDAO")
public class TrailTPCapacityProvidedVersionDAO extends TrailTPCapacityProvidedBaseDAO implements TrailTPCapacityProvidedVersion {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The mapping targets the base entity type, but the field is typed as the master DAO, so every
	 * setter casts its argument to TrailTPCapacityProvidedDAO.
	 */
	@ManyToOne(targetEntity = TrailTPCapacityProvidedBaseDAO.class, fetch = FetchType.LAZY )
	@JoinColumn(name = "masterVersion")
	private TrailTPCapacityProvidedDAO masterVersion;
	
	/**
	 * Merge and persist cascade, so saving this version also saves a new or detached business
	 * interaction attached to it.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction; 
	/**
	 * Transient, so it is not stored and is false again on every newly built or loaded instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	
	/**
     * lifeCycle stages
     * 0 - postLoad
     * 1 - preRemove
     * 2 - prePersist
     * 3 - preUpdate
     * 4 - eclipselink prePersist
     * 5 - eclipselink preUpdate
     * 6 - eclipseLink postMerge
     *
     */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * A null target is ignored. Links are copied only when set here, so a null link on this object
	 * leaves the target's existing link in place. Base-class fields are copied afterwards.
	 */
	protected void copyTo(TrailTPCapacityProvidedVersionDAO obj) {
		if(obj == null) return;
		
		if(this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction() ); 
		}
		if(this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion() ); 
		}
		 	super.copyTo(obj);
	}
	 @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Supplies this class name as entityClass only when the loaded row has none, before the
        // base postLoad runs.
        if (this.getEntityClass() == null) {
            this.setEntityClass("TrailTPCapacityProvidedVersionDAO");
        }
        super.postLoad();
    }
	 
	 @Override
	    public void preRemove() {
	        lifeCycleStatus = 1;
	        // Going through setMasterVersion with updateCollection true removes this version from
	        // the master's versions collection, unless the master is deleted, so the master does
	        // not keep a reference to a removed row.
	        setMasterVersion(null);
	        setBusinessInteraction(null);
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
	        // Set after the base call, so the inserted row always carries this class name whatever
	        // the base method assigned.
	        this.entityClass = "TrailTPCapacityProvidedVersionDAO";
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
	public  Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public  void setBusinessInteraction(Persistent businessInterection) {
		// A null argument is stored as null; any object that is not a BusinessInteractionDAO
		// raises ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInterection;
	}

	@Override
	public TrailTPCapacityProvidedDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Both single-argument forms update the master's collection; use the three-argument form
		// with false to change only the field.
		this.setMasterVersion((TrailTPCapacityProvided) masterVersion, true);
	}

	public void setMasterVersion(TrailTPCapacityProvided masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

	/**
	 * Example: moving from master A to master B removes this version from A's versions and adds it
	 * to B's. If either master is deleted or has a null collection, that side is skipped. With
	 * updateCollection false only the field changes and the caller must keep the collections
	 * consistent.
	 */
	public void setMasterVersion(TrailTPCapacityProvided masterVersion, boolean updateCollection) {

	        if (this.masterVersion != masterVersion) {
	            if (updateCollection && (this.masterVersion != null) && !(this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
	                this.masterVersion.getVersions().remove(this);
	            }
	            this.masterVersion = (TrailTPCapacityProvidedDAO) masterVersion;
	            if (updateCollection && (this.masterVersion != null) && !(this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
	                this.masterVersion.getVersions().add(this);
	            }
	        } else {
	            // When the master is unchanged, this version is added back only if the master's
	            // collection lacks it, so repeated calls create no duplicate entry.
	            if (updateCollection && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) && !(this.masterVersion.getVersions().contains(this))) {
	                this.masterVersion.getVersions().add(this);
	            }
	        }
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Only primitive fields reach the master; the master and business-interaction links are
		// not copied. An argument that is not a TrailTPCapacityProvidedBaseDAO raises
		// ClassCastException.
		TrailTPCapacityProvidedBaseDAO versoned = (TrailTPCapacityProvidedBaseDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
		
	}

	@Override
	public TrailTPCapacityProvidedVersionDAO getVersionObject(boolean returnDeleted) {
		
		return null;
		
	}

	@Override
	public TrailTPCapacityProvidedVersionDAO getNonTransientVersionObject() {
		return null;
		
	}

	@Override
	public TrailTPCapacityProvidedVersionDAO getVersionObject() {
		
		return null;
	}

	@Override
	public TrailTPCapacityProvidedVersionDAO getCurrentVersionObject() {
		
		return null;
		
	}

	@Override
	public void setVersionObject(TrailTPCapacityProvidedVersion version) {
		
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
	public void setActivity(Activity activity) {
		 // While the flag is set, the activity stays as it is.
		 if (ignoreLifeCycleManaged) {
	            return;
	        }
		 super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		 if (ignoreLifeCycleManaged) {
	            return;
	        }
		 super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate) {
        // Unlike setValidFor, the start and end date setters ignore ignoreLifeCycleManaged and
        // always delegate.
        super.setStartDate(startDate);

	}

	@Override
	public void setEndDate(Date endDate) {
        super.setEndDate(endDate);

	}

	@Override
	public void setValidFor(TimePeriod timePeriod) {
		 // While the flag is set, the validity period stays as it is.
		 if (ignoreLifeCycleManaged) {
	            return;
	        }
		 super.setValidFor(timePeriod);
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
	 * Returns the code of the last callback that ran, for example 5 after the EclipseLink
	 * preUpdate event, or 0 for an instance that has passed no callback.
	 */
	public int getCurrentLifeCycleStatus() {
		 return lifeCycleStatus;
	}
}
