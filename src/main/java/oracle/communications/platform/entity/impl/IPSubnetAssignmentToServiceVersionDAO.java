/*
 * Keeps one version row of an IP subnet assignment to a service. The row shares the
 * IPSubnetAssignment table under its own discriminator and links to a master assignment and a
 * business interaction. The three-argument setMasterVersion keeps the master's versions collection
 * consistent with the masterVersion field, and preRemove relies on it to unlink the row before it
 * is deleted. Every persistence callback stores a numeric code in lifeCycleStatus and then calls
 * the base class. The ignoreLifeCycleManaged flag makes the activity, object state and validity
 * setters do nothing.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToService;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "IPSubnetAssignmentToServiceVersion")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToServiceVersionDAO")
public class IPSubnetAssignmentToServiceVersionDAO extends
        IPSubnetAssignmentToServiceBaseDAO implements
        IPSubnetAssignmentToServiceVersion {
    private static final long serialVersionUID = 1L;
    /**
     * The target entity is the base DAO, but the field and the setter cast use the concrete master
     * DAO, so passing another implementation throws ClassCastException. The master is fetched
     * lazily.
     */
    @ManyToOne(targetEntity = IPSubnetAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private IPSubnetAssignmentToServiceDAO masterVersion;
    /**
     * Persist and merge cascade to the interaction; removal does not, so the interaction outlives
     * this row.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * Transient switch read by setActivity, setObjectState and setValidFor; when true those calls
     * leave the inherited values untouched.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

 
    // 0=post_load;1=pre_remove;2=pre_persist;3=pre_update
    // 4,5,6 - EXT counterparts of 2,3 and postMerge() event
    protected transient int lifeCycleStatus = 0;
     
    /**
     * A null target does nothing. The relationships are written only when this object holds them,
     * and then the base fields are copied.
     */
    protected void copyTo(IPSubnetAssignmentToServiceVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // Set relationships
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            // Uses the updating setter, so the target also joins the master's versions collection.
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Only a missing class name is filled in; a value read from the row is left alone.
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPSubnetAssignmentToServiceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Unlinks this version through the setter, which also takes it out of the old master's
        // versions unless that master is deleted. The business interaction link is then cleared
        // before the base removal runs.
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
        // Assigned after the base callback, so the inserted class name is always this one.
        this.entityClass = "IPSubnetAssignmentToServiceVersionDAO";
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
        // A null argument clears the link; any Persistent that is not a BusinessInteractionDAO
        // causes a ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public IPSubnetAssignmentToServiceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Casts to the service assignment interface and always asks for the collection update.
        setMasterVersion((IPSubnetAssignmentToService) masterVersion,true);
    }

    public void setMasterVersion(IPSubnetAssignmentToService masterVersion) {
        setMasterVersion(masterVersion,true);
    }

    public void setMasterVersion(IPSubnetAssignmentToService masterVersion, boolean updateCollection) {
        // Compares references. Example: moving V from master A to master B takes V out of A's
        // versions, stores B, and puts V into B's versions. Deleted masters and null collections
        // are skipped on both sides. Passing false for updateCollection changes only the field.
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (IPSubnetAssignmentToServiceDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else {
            // Same master again: V is added only if absent, so repeated calls do not duplicate it.
            // This branch does not look at the master's deleted flag.
            if (updateCollection && this.masterVersion != null && (this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this) ) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

	public void copyToMasterObject(final Versioned masterVersion) {
		// Throws ClassCastException when the master is not an IPSubnetAssignmentToServiceBaseDAO.
		// Only copyPrimitiveTypesTo runs here; this method sets no relationship field.
		IPSubnetAssignmentToServiceBaseDAO versoned = (IPSubnetAssignmentToServiceBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

    @Override
    public IPSubnetAssignmentToServiceVersionDAO getVersionObject(
            boolean returnDeleted) {
        return null;
    }

    @Override
    public IPSubnetAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public IPSubnetAssignmentToServiceVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public IPSubnetAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return null;
    }

	
	@Override
    public void setVersionObject(IPSubnetAssignmentToServiceVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
	public void copyToVersionedObject(final Versioned versioned) {
	}

	@Override
    public boolean isIgnoreVersion() {
        // Always true, because setIgnoreVersion below discards its argument.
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
        // While ignoreLifeCycleManaged is true, the incoming activity is dropped.
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
        
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        // Same guard for object state.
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
        // Same guard for the validity period; setStartDate and setEndDate have no such guard.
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
    public boolean isVersionRemoved(){
    	return false;
    }
    public void setVersionRemoved(boolean versionRemoved){
    	
    }
	public int getCurrentLifeCycleStatus() {
		// Last code stored by a callback on this instance, 0 until a persist, update, remove or
		// merge callback runs.
		return lifeCycleStatus;
	}
}
