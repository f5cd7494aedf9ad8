/*
 * JPA entity for one version row of a place-to-equipment relationship, stored in the
 * Place_EquipmentRel table under its own discriminator value. It holds a lazy link to its master
 * relationship and a lazy business interaction that cascades on merge and persist.
 * setMasterVersion keeps the master's versions collection in step with the master field. Each
 * lifecycle callback overridden here first stores its own code in lifeCycleStatus, read back by
 * getCurrentLifeCycleStatus. The versioning hooks from the interface return null or do nothing,
 * and isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.PlaceEquipmentRel;
import oracle.communications.inventory.api.entity.PlaceEquipmentRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlaceEquipmentRelVersion")
@Table(name = "Place_EquipmentRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceEquipmentRelVersionDAO")
public class PlaceEquipmentRelVersionDAO
        extends PlaceEquipmentRelBaseDAO
        implements PlaceEquipmentRelVersion {
    private static final long serialVersionUID = 1L;
    
    /**
     * The mapping targets the base class, but the field is typed PlaceEquipmentRelDAO, so
     * setMasterVersion casts, and any other PlaceEquipmentRel passed in throws ClassCastException.
     */
    @ManyToOne(targetEntity=PlaceEquipmentRelBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private PlaceEquipmentRelDAO masterVersion;

    @OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Transient, so neither flag is persisted. While ignoreLifeCycleManaged is true, setActivity,
     * setObjectState and setValidFor return without change, but setStartDate and setEndDate still
     * pass through.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. The aboutToInsert and aboutToUpdate
     * callbacks leave it unchanged.
     */
    protected transient int lifeCycleStatus = 0; 

    
    @Override
	public Object clone() {
	    // Builds a fresh instance and fills it through copyTo instead of calling Object.clone.
	    PlaceEquipmentRelVersionDAO obj =
	    		new PlaceEquipmentRelVersionDAO();
		copyTo(obj);
		return obj;
	}
	/**
	 * Null fields are skipped, so the target keeps its own values for them. The same references
	 * are handed over, and setMasterVersion with collection update also adds the copy to the
	 * master's versions collection.
	 */
	protected void copyTo(PlaceEquipmentRelVersionDAO obj) {
		if (obj == null) {
			return;
		}
        if (getBusinessInteraction() != null) {
        	obj.setBusinessInteraction(
        			getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
                (obj).setMasterVersion(getMasterVersion());
        }
		super.copyTo(obj);
	}


    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Fills a missing entityClass with the simple class name, "PlaceEquipmentRelVersionDAO",
        // before the base postLoad runs.
        if (getEntityClass() == null) {
            setEntityClass(PlaceEquipmentRelVersionDAO.class.getSimpleName());
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing the master through the setter removes this row from the master's versions
        // collection, unless the master is marked deleted.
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
        // Runs after the base aboutToInsert, so this simple class name overwrites whatever
        // entityClass the base set.
        entityClass = PlaceEquipmentRelVersionDAO.class.getSimpleName();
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
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}
	
    @Override
	public PlaceEquipmentRelDAO getMasterVersion() {
		return  masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((PlaceEquipmentRel) masterVersion, true);
    }

    public void setMasterVersion(PlaceEquipmentRel masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Example: moving from master A to master B removes this row from A's versions and adds it to
     * B's. Either step is skipped if that master is deleted or its collection is null. If the
     * master is unchanged, this row is added only when it is missing, which prevents duplicates.
     * With updateCollection false, only the field changes.
     */
    public void setMasterVersion(PlaceEquipmentRel masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection && (this.masterVersion!=null && !this.masterVersion.isDeleted())) {
                if(this.masterVersion.getVersions() != null)
                    this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PlaceEquipmentRelDAO)masterVersion;
            if (updateCollection && (this.masterVersion!=null && !this.masterVersion.isDeleted())) {
                if(this.masterVersion.getVersions() != null)
                    this.masterVersion.getVersions().add(this);
            }
        } else if(updateCollection && (this.masterVersion!=null && this.masterVersion.getVersions()!=null)){
            //keep both sides of the bi-directional association in sync
            if(!this.masterVersion.getVersions().contains(this))
                this.masterVersion.getVersions().add(this);
        }
    }

    public void copyToMasterObject(Versioned masterVersion)
    {
        // Only primitive-typed fields are copied, through copyPrimitiveTypesTo. A master that is
        // not a PlaceEquipmentRelBaseDAO throws ClassCastException.
        PlaceEquipmentRelBaseDAO versoned = (PlaceEquipmentRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    /**
     * Every version-object accessor here returns null, matching isIgnoreVersion returning true.
     */
    @Override
    public PlaceEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public PlaceEquipmentRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PlaceEquipmentRelVersionDAO getVersionObject() {
        return null;
    }
    
    @Override
    public PlaceEquipmentRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * Versioning setters and copy hooks are no-ops for this entity.
     */
    @Override
    public void setVersionObject(PlaceEquipmentRelVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        return true;                //there is no versionObject linked with it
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
        if(ignoreLifeCycleManaged)
            return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged)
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
        if(ignoreLifeCycleManaged)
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
     * Lets callers tell which persistence callback last touched this instance, using the codes
     * listed at the field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

   

}
