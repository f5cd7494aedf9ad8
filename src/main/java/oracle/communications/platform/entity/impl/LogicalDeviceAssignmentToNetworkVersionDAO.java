/*
 * Persistent version record for an assignment of a logical device to a network, stored in the
 * shared LogicalDeviceAssignment table under its own discriminator. Each instance points at a
 * master assignment through masterVersion and keeps that master's versions set in step whenever
 * the link changes. copyToMasterObject pushes primitive fields and the network consumer back onto
 * a master. Lifecycle callbacks record a numeric code in lifeCycleStatus before handing over to
 * the base class. The versioning interface methods do nothing here: lookups return null, setters
 * ignore their input, and isIgnoreVersion reports true.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetwork;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The DAO class for the LogicalDeviceAssignmentToNetworkVersion POJO entity.  
 */
@InstantiationCopyPolicy
@Entity(name="LogicalDeviceAssignmentToNetworkVersion")
@Table(name="LogicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAssignmentToNetworkVersionDAO")
public class LogicalDeviceAssignmentToNetworkVersionDAO extends LogicalDeviceAssignmentToNetworkBaseDAO implements LogicalDeviceAssignmentToNetworkVersion
{
    private static final long serialVersionUID = 1L;

    /** The master version object for this object. */
    @ManyToOne(targetEntity=LogicalDeviceAssignmentToNetworkBaseDAO.class,
               fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private LogicalDeviceAssignmentToNetworkDAO masterVersion;
    
    /**
     * Merge and persist cascade, so saving or merging this version also saves or merges the linked
     * business interaction.
     */
    @OneToOne(
            cascade={CascadeType.MERGE, CascadeType.PERSIST},
            fetch=FetchType.LAZY
    )
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor return without changing anything;
     * being transient, it is not stored and starts false on every new or loaded instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /** Last lifecycle callback seen by this object. */
    protected transient int lifeCycleStatus = 0;

    
    /**
     * Both links are copied only when this object holds a non-null value; otherwise the target
     * keeps its own. A null target is ignored.
     */
    protected void copyTo(LogicalDeviceAssignmentToNetworkVersionDAO obj) {
    	// A null target returns at once, so not even the superclass fields are copied.
    	if(obj == null ) return;

        if(getBusinessInteraction() != null)
            obj.setBusinessInteraction(getBusinessInteraction());

        // Goes through setMasterVersion with updateCollection true, so the target is also added to
        // the master's versions set unless the master is deleted or its set is null.
        if(getMasterVersion() != null)
            obj.setMasterVersion(getMasterVersion());

    	
        // call super class(s)
        super.copyTo(obj);
    }
    
    /**
     * Codes written to lifeCycleStatus by this class: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    @Override
    public void postLoad() {
    	lifeCycleStatus = 0;
    	// Rows loaded without an entity class name get this class's name as a default.
    	if(this.getEntityClass() == null) this.setEntityClass("LogicalDeviceAssignmentToNetworkVersionDAO");
    	super.postLoad();
    }
    
    @Override
    public void preRemove() {	
    	lifeCycleStatus = 1;
    	            
        // Clearing the master through the setter also removes this object from the old master's
        // versions set when that master is not deleted, before the base removal logic runs.
        this.setMasterVersion((LogicalDeviceAssignmentToNetwork) null);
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
        // Set after the superclass callback, so the inserted row carries this class's name
        // whatever the superclass assigned.
        this.entityClass = "LogicalDeviceAssignmentToNetworkVersionDAO";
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
        return this.businessInteraction;
    }
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // The cast means any Persistent that is not a BusinessInteractionDAO fails with
        // ClassCastException; null passes through.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public LogicalDeviceAssignmentToNetworkDAO getMasterVersion() {
        return this.masterVersion;
    }

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// A Versioned that is not a LogicalDeviceAssignmentToNetwork fails here with
		// ClassCastException.
		setMasterVersion((LogicalDeviceAssignmentToNetwork)masterVersion, true);
	}
	
	public void setMasterVersion(LogicalDeviceAssignmentToNetwork masterVersion) {
		setMasterVersion(masterVersion, true);
	}

    /**
     * Keeps both ends of the link consistent. Example: moving version V from master A to master B
     * with updateCollection true removes V from A's versions, stores B, then adds V to B's
     * versions; with false only the field changes. Deleted masters and null sets are left
     * untouched.
     */
    public void setMasterVersion(LogicalDeviceAssignmentToNetwork masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
            	if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
                    if(this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().remove(this);
                    }
            	}
            }
            // The argument must be a LogicalDeviceAssignmentToNetworkDAO or the cast throws.
            this.masterVersion = (LogicalDeviceAssignmentToNetworkDAO)masterVersion;
            if (updateCollection) {
            	if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
                    if(this.masterVersion.getVersions() != null)
                        this.masterVersion.getVersions().add(this);
            	}
            }
        }
        else {
            // Same master again: V is re-added only if missing, which repairs a set that lost it
            // without adding twice.
            if ( updateCollection ) {
                if ( masterVersion != null ) {
                    if ( null != masterVersion.getVersions() ) {
                        if ( !masterVersion.getVersions().contains(this) ) {
                            masterVersion.getVersions().add(this);
                        }
                    }
                }
            }
        }
    }

	/**
	 * The target must be a LogicalDeviceAssignmentToNetworkBaseDAO; primitive fields are copied
	 * first, then the network consumer reference is shared with it.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		LogicalDeviceAssignmentToNetworkBaseDAO versoned = (LogicalDeviceAssignmentToNetworkBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
		((LogicalDeviceAssignmentToNetworkBaseDAO)masterVersion).setNetworkConsumer(this.getNetworkConsumer());
	}


	/**
	 * This and the following versioning accessors return null or ignore their input, so callers
	 * must not expect a version chain from this object.
	 */
	@Override
	public LogicalDeviceAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted) {
		return null;	// not a versioned class
	}
	
	@Override
	public LogicalDeviceAssignmentToNetworkVersionDAO getNonTransientVersionObject() {
		return null;	// not a versioned class
	}
	
	@Override
	public LogicalDeviceAssignmentToNetworkVersionDAO getVersionObject() {
		return null;	// not a versioned class
	}
	
	@Override
	public LogicalDeviceAssignmentToNetworkVersionDAO getCurrentVersionObject() {
		return null;	// not a versioned class
	}
	
	@Override
	public void setVersionObject(LogicalDeviceAssignmentToNetworkVersion version) {
		// not a versioned class
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// not a versioned class
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		// not a versioned class
	}


	/**
	 * Always true regardless of setIgnoreVersion, whose argument is discarded.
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
    
    /**
     * Activity, object state and validity period are frozen while ignoreLifeCycleManaged is set;
     * start and end dates below are not guarded and always reach the superclass.
     */
    @Override
    public void setActivity(Activity activity) {
        if(this.ignoreLifeCycleManaged) return;
        
        super.setActivity(activity);
    }
    
    @Override
    public void setObjectState(ObjectState objectState) {
        if(this.ignoreLifeCycleManaged) return;
        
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
        if(this.ignoreLifeCycleManaged) return;
        
        super.setValidFor(validFor);
    }

	/**
	 * Always false; setVersionRemoved does not change it.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		// not to be used
	}
	

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }
    

	/**
	 * Returns the code of the last callback seen, using the mapping listed at postLoad.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
