/*
 * Maps a version row of a trail pipe relationship as a JPA entity with EclipseLink descriptor
 * events, stored in the TrailPipeRelPipeRel table and marked by its discriminator value. Each
 * version points to a master entity and to a business interaction. setMasterVersion keeps the
 * master's versions collection in step with that link. Each lifecycle callback records its code in
 * lifeCycleStatus before delegating to the base class. When ignoreLifeCycleManaged is set,
 * activity, object state and validity changes are dropped, and most versioning accessors return
 * null, true or false or do nothing.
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
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="TrailPipeRelPipeRelVersion")
@Table(name="TrailPipeRelPipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailPipeRelPipeRelVersionDAO")
public class TrailPipeRelPipeRelVersionDAO
         extends TrailPipeRelPipeRelBaseDAO
        implements TrailPipeRelPipeRelVersion
{

	private static final long serialVersionUID = 1L;
	/**
	 * Loaded lazily; change it only through setMasterVersion so the master's versions collection
	 * stays consistent.
	 */
	@ManyToOne(targetEntity=TrailPipeRelPipeRelBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private TrailPipeRelPipeRelDAO masterVersion;
    
    /**
     * Persist and merge cascade, so saving this version also persists or merges a new interaction;
     * removal does not cascade.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    
    /**
     * Transient, so it is never stored and starts false on each new or loaded instance; while
     * true, setActivity, setObjectState and setValidFor return without change, but the start and
     * end date setters still apply.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
    /**
     * 0 : PostLoad
     * 1 : preRemove
     * 2 : PrePersist
     * 3 : PreUpdate
     * 4 : PrePersistEvent
     * 5 : PreUpdateEvent
     * 6 : PostMergeEvent
     */
    protected transient int lifeCycleStatus=0;  
    /**
     * Clones the object and its non-transient state
     */
    @Override
    public Object clone() {
        // The copy shares the same business interaction and master references rather than copying
        // them.
        TrailPipeRelPipeRelVersionDAO obj = new TrailPipeRelPipeRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    protected void copyTo(TrailPipeRelPipeRelVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // Null references are skipped, so the target keeps whatever it already held for that
        // field.
        if(getBusinessInteraction() != null){
			obj.setBusinessInteraction(getBusinessInteraction());
			}
        if (getMasterVersion() != null) {
            // This goes through the collection-updating setter, so the copy is also added to the
            // master's versions collection.
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }
		/** JPA Callback method */
    @Override
	public void postLoad() {
    	lifeCycleStatus = 0;
        // Only fills entityClass when the loaded row left it null; an existing value is kept.
        if (getEntityClass() == null) {
            setEntityClass("TrailPipeRelPipeRelVersionDAO");
        }
		super.postLoad();
    }

    @Override
	public void preRemove() {
    	lifeCycleStatus = 1;
        // Clearing the master through the setter first removes this version from the old master's
        // versions collection, unless that master is deleted.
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
			// Unlike the other callbacks, this one leaves lifeCycleStatus unchanged, as
			// aboutToInsert also does.
			super.aboutToUpdate(event);
	}
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the base call, so this class name overrides any value the base set before
		// insert.
		entityClass = "TrailPipeRelPipeRelVersionDAO";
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
			// Accepts null; any other non-BusinessInteractionDAO argument throws
			// ClassCastException.
			this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}                            
	@Override
	public TrailPipeRelPipeRelDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // A Versioned that is not a TrailPipeRelPipeRel throws ClassCastException here.
        setMasterVersion((TrailPipeRelPipeRel)masterVersion, true);
    }

    public void setMasterVersion(TrailPipeRelPipeRel masterVersion) {
    	setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection false, only the field changes and neither master's collection is
     * touched.
     */
    public void setMasterVersion(TrailPipeRelPipeRel masterVersion, boolean updateCollection) {
        // Identity comparison: passing the current master skips to the repair branch below.
        if (this.masterVersion != masterVersion) {
             if (updateCollection) {
                // The old master's collection is left alone when that master is deleted or its
                // collection is null.
                if (this.masterVersion != null && !this.masterVersion.isDeleted()  && this.masterVersion.getVersions() != null) {
                	this.masterVersion.getVersions().remove(this);
                 }
            }
            // Requires a TrailPipeRelPipeRelDAO or null; another implementation of the interface
            // throws ClassCastException.
            this.masterVersion = (TrailPipeRelPipeRelDAO)masterVersion;
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                	this.masterVersion.getVersions().add(this);
                }
            }
        } else if (updateCollection && this.masterVersion != null &&
        		this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
        	// Same master passed again: this version is added only if the collection lacks it, so
        	// repeated calls add no duplicates.
        	this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Copies the primitive state of this version object to the master version object passed
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // The argument must be a TrailPipeRelPipeRelBaseDAO; only what copyPrimitiveTypesTo copies
        // is transferred, not the relations.
        TrailPipeRelPipeRelBaseDAO versoned = (TrailPipeRelPipeRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }
    
    //no-op methods
    @Override
    public TrailPipeRelPipeRelVersionDAO getVersionObject(boolean returnDeleted) {
		 return null;
	}
	@Override
	 public TrailPipeRelPipeRelVersionDAO getNonTransientVersionObject() {
		 return null;
	}
	   //no-op
    @Override
    public TrailPipeRelPipeRelVersionDAO getVersionObject() {
            return null;
    }
    //no-op
    @Override
    public TrailPipeRelPipeRelVersionDAO getCurrentVersionObject() {
            return null;
    }

    @Override
	 public void setVersionObject(TrailPipeRelPipeRelVersion version) {
	}
    @Override
	 public void copyToVersionObject(Version versionObject) {
	}
    @Override
	 public void copyToVersionedObject(Versioned versioned) {
	}
    @Override
	 public boolean isIgnoreVersion() {
		 // Always true, and setIgnoreVersion ignores its argument, so the flag cannot be changed
		 // on this type.
		 return true;
	}
    @Override
	 public void setIgnoreVersion(boolean ignoreVersion) {
	}
    @Override
	 public void setCreatedObjectsForVersioning(
	                Collection createdObjectsForVersioning) {
	}
    @Override
	 public void setUpdatedObjectsForVersioning(
	                Collection updatedObjectsForVersioning) {
	}
    @Override
	 public void setDeletedObjectsForVersioning(
	                Collection deletedObjectsForVersioning) {
	}
	@Override
	public void setActivity(Activity activity) {
	    // While lifecycle management is ignored, the activity passed in is discarded.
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
		 return false;
	 }
	
	public void setVersionRemoved(boolean versionRemoved) {
	}

    /**
     * Holds the code of the last callback that ran, per the field's Javadoc; for example, after
     * postMerge it is 6 until another coded callback runs.
     */
    public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
}
