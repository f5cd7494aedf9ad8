/*
 * JPA entity for one version row of a place-to-logical-device relationship, stored in the
 * Place_LogicalDeviceRel table under its own discriminator and linked lazily to its master
 * relationship and to a business interaction. Each persistence callback records a numeric code in
 * a transient field, which getCurrentLifeCycleStatus exposes. setMasterVersion keeps the master's
 * versions collection in step with the reference held here. The versioning hooks required by the
 * interface return null, do nothing or report fixed values. A transient ignoreLifeCycleManaged
 * flag makes the activity, object-state and validity setters drop their calls.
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
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlaceLogicalDeviceRelVersion") @Table(name = "Place_LogicalDeviceRel")@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceLogicalDeviceRelVersionDAO")
public class PlaceLogicalDeviceRelVersionDAO extends PlaceLogicalDeviceRelBaseDAO implements
        PlaceLogicalDeviceRelVersion {
    private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class, but the field is typed as PlaceLogicalDeviceRelDAO,
	 * so the setters cast and any other subtype fails with ClassCastException.
	 */
	@ManyToOne(targetEntity=PlaceLogicalDeviceRelBaseDAO.class, fetch=FetchType.LAZY) @JoinColumn(name="masterVersion")
	private PlaceLogicalDeviceRelDAO masterVersion;

	/**
	 * Persist and merge cascade, so saving or merging this version also saves a new interaction.
	 * Remove does not cascade; preRemove clears the reference instead.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY) @JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without change; the start and
	 * end date setters are not guarded.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Code of the last callback: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4 and 5 the
	 * DescriptorEvent prePersist and preUpdate, 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

    @Override
    public Object clone() {
    	// A fresh instance is built rather than calling Object.clone, so the copy carries only
    	// what copyTo sets.
    	PlaceLogicalDeviceRelVersionDAO obj = new PlaceLogicalDeviceRelVersionDAO();
    	copyTo(obj);
    	return obj;
    }

    protected void copyTo(PlaceLogicalDeviceRelVersionDAO obj) {
        if (obj != null) {
            
            // Null values on the source are skipped, so the target keeps its own. Setting the
            // master also adds the copy to that master's versions collection.
            if(getBusinessInteraction() != null) 
                obj.setBusinessInteraction(getBusinessInteraction()); 
            if(getMasterVersion() != null)
                obj.setMasterVersion(getMasterVersion());
            super.copyTo(obj);
        }
    }

    @Override
    public void postLoad() {
    	lifeCycleStatus = 0;
    	// Rows loaded without an entity class name get this class's name filled in before the
    	// superclass runs.
    	if (getEntityClass() == null) {
    		setEntityClass("PlaceLogicalDeviceRelVersionDAO");
    	}
        super.postLoad();
    }

    @Override
    public void preRemove() {
    	lifeCycleStatus = 1;
    	// Clearing the master first removes this version from the old master's versions
    	// collection, unless that master is deleted.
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
        // Set after the superclass call, so any value the superclass assigned is overwritten on
        // insert.
        entityClass = "PlaceLogicalDeviceRelVersionDAO";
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
    	// Null passes the cast; any argument that is not a BusinessInteractionDAO throws
    	// ClassCastException.
    	this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public PlaceLogicalDeviceRelDAO getMasterVersion() {
        return masterVersion;
    }

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((PlaceLogicalDeviceRel) masterVersion, true);
	}

    public void setMasterVersion(PlaceLogicalDeviceRel masterVersion) {
    	setMasterVersion(masterVersion, true);
    }

    /**
     * Example: moving from master A to B with updateCollection true removes this from A's versions
     * and adds it to B's. Deleted masters or null collections are left alone. When the master is
     * unchanged, it adds this only if missing, so repeated calls do not duplicate it.
     */
    public void setMasterVersion(PlaceLogicalDeviceRel masterVersion, boolean updateCollection) {
    	if (this.masterVersion != masterVersion) {
	    	if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
	    		this.masterVersion.getVersions().remove(this);
	    	}
	        this.masterVersion = (PlaceLogicalDeviceRelDAO) masterVersion;
	    	if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
	    		this.masterVersion.getVersions().add(this);
	    	}
    	} else {
	    	if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
	    		this.masterVersion.getVersions().add(this);
	    	}
    	}
    }

    public void copyToMasterObject(Versioned masterVersion) {
    	// The argument must be a PlaceLogicalDeviceRelBaseDAO, or the cast throws; only the
    	// inherited copyPrimitiveTypesTo is applied.
    	PlaceLogicalDeviceRelBaseDAO versoned = (PlaceLogicalDeviceRelBaseDAO)masterVersion;
    	copyPrimitiveTypesTo(versoned);
    }
    @Override
    public PlaceLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
        // This version object has no version object of its own, so each of these getters returns
        // null.
        return null;
    }
    
    @Override
    public PlaceLogicalDeviceRelVersionDAO getNonTransientVersionObject() {
        return null;
    }
    
    @Override
    public PlaceLogicalDeviceRelVersionDAO getVersionObject() {
        return null;
    }
    @Override
    public PlaceLogicalDeviceRelVersionDAO getCurrentVersionObject() {
        return null;
    }
    
	@Override
	public void setVersionObject(PlaceLogicalDeviceRelVersion version) {
	}

    @Override
    public void copyToVersionObject(Version versionObject){
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }
    @Override
    public boolean isIgnoreVersion() {
        // Returns true whatever is passed to setIgnoreVersion, which discards its argument.
        return true;
    }
    
    @Override
    public void setIgnoreVersion(boolean ignoreVersion){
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
		// Lets callers apply changes without overwriting the activity kept on this row.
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
		// Delegates even when ignoreLifeCycleManaged is set, unlike the guarded setters around it.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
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
		// Returns false in every case; setVersionRemoved discards its argument.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	public int getCurrentLifeCycleStatus() {
		// Reads the code left by the most recent callback, or 0 on a new instance.
		return lifeCycleStatus;
	}
    
}
