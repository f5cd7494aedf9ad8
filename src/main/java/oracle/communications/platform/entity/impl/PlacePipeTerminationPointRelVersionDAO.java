/*
 * JPA entity for one version row of a place-to-pipe-termination-point relation, stored in the
 * Place_PipeTerminationPointRel table and told apart by its discriminator value. It points back to
 * its master entity through masterVersion and keeps that master's versions collection in step
 * whenever the link changes. Each lifecycle callback records a numeric code in a transient field,
 * readable through getCurrentLifeCycleStatus, and then delegates to the base class. The
 * version-lookup methods return null and the versioning setters do nothing, because this object is
 * itself the version. While ignoreLifeCycleManaged is true, the activity, object-state and
 * valid-for setters are skipped.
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
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity (name="PlacePipeTerminationPointRelVersion")
@Table (name="Place_PipeTerminationPointRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PlacePipeTerminationPointRelVersionDAO")
public class PlacePipeTerminationPointRelVersionDAO extends PlacePipeTerminationPointRelBaseDAO implements PlacePipeTerminationPointRelVersion{

    private static final long serialVersionUID = 1L;

    // Mapped lazily through the masterVersion column with the base DAO as target entity, while the
    // field type is the concrete master DAO, so every setter casts its argument to that type.
    @ManyToOne(targetEntity=PlacePipeTerminationPointRelBaseDAO.class,fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")

    private PlacePipeTerminationPointRelDAO masterVersion;
    // Merge and persist cascade, so saving or merging this version also saves or merges the linked
    // business interaction.
    @OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;


    // Transient and not persisted; when true, setActivity, setObjectState and setValidFor return
    // without changing anything.
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    // Last lifecycle event seen: 0 loaded, 1 preRemove, 2 prePersist, 3 preUpdate, 4
    // prePersist(event), 5 preUpdate(event), 6 postMerge.
    protected transient int lifeCycleStatus = 0;
    @Override
    public Object clone() {
        // The clone shares the same business interaction and master references, and
        // setMasterVersion with collection updating adds the clone to the master's versions
        // collection as well.
        PlacePipeTerminationPointRelVersionDAO obj = new PlacePipeTerminationPointRelVersionDAO();
        this.copyTo(obj);
        return obj;
    }

    protected void copyTo(PlacePipeTerminationPointRelVersionDAO obj){
        // A null target is ignored rather than raising an error.
        if (obj == null) return;


        
        // Null values are skipped, so the target keeps whatever it already held instead of being
        // cleared.
        if ( this.getBusinessInteraction() != null ) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if ( this.getMasterVersion() != null ) {
            obj.setMasterVersion(this.getMasterVersion());
        }

        // Base-class fields are copied after the version-specific links.
        super.copyTo(obj);

    }


	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Rows loaded without a stored entity class get this class's discriminator name.
		if (getEntityClass() == null) {
            setEntityClass("PlacePipeTerminationPointRelVersionDAO");
		}
		super.postLoad();
	}


	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
        // Clearing the master first also removes this version from the master's versions
        // collection, unless the master is deleted or has no collection.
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
        // Set after the base call, so this name is what gets inserted whatever the base class
        // assigned.
        this.entityClass = "PlacePipeTerminationPointRelVersionDAO";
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
        // Any argument that is not a BusinessInteractionDAO fails with ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }
    // -- Baseclass methods

    @Override
    public PlacePipeTerminationPointRelDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Both single-argument overloads keep the master's versions collection in step.
        setMasterVersion((PlacePipeTerminationPointRel)masterVersion, true);
    }
    public void setMasterVersion(PlacePipeTerminationPointRel masterVersion) {
        setMasterVersion(masterVersion, true);
    }
    public void setMasterVersion(PlacePipeTerminationPointRel masterVersion, boolean updateCollection) {
        // Example: moving from master A to master B removes this from A's versions and adds it to
        // B's; passing false only swaps the field.
        if (this.masterVersion != masterVersion) {
            // remove this object from the masterVersion's versions collection
            if(updateCollection && this.masterVersion!= null &&
                    !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null) {
                        // Skipped when the old master is deleted or has no collection.
                        this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PlacePipeTerminationPointRelDAO) masterVersion;
            // add this object to master version's versions collection
            if(updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().add(this);
            }
        } else {
            // if the master object was not changed then just check the versions collection
            if( updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
                && !this.masterVersion.getVersions().contains(this)){
                 this.masterVersion.getVersions().add(this);
            }
        }
    }

    // Only primitive-type fields are copied onto the master, and relationships are left unchanged;
    // the argument must be a PlacePipeTerminationPointRelBaseDAO or the cast fails.
    public void copyToMasterObject(Versioned masterVersion) {
        PlacePipeTerminationPointRelBaseDAO versoned = (PlacePipeTerminationPointRelBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo(versoned);
    }

    @Override
    public PlacePipeTerminationPointRelVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public PlacePipeTerminationPointRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PlacePipeTerminationPointRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PlacePipeTerminationPointRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(PlacePipeTerminationPointRelVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // True because a version object is never versioned again.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        // we ARE a version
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
        // Lets callers freeze the lifecycle-managed state while copying or merging data into this
        // version.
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
        // Unlike setValidFor, start and end dates are passed through even when
        // ignoreLifeCycleManaged is set.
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
        return this.ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved() {
        return false;  // always return false for version
    }

    public void setVersionRemoved(boolean versionRemoved) {
        // no-op
    }

    public int getCurrentLifeCycleStatus() {
        // Returns the code of the last callback, or 0 after load or for a new instance that no
        // callback has reached.
        return lifeCycleStatus;
    }
}
