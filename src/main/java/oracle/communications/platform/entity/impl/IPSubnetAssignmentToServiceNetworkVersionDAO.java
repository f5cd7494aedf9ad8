/*
 * Keeps one version row of an IP subnet assignment to a service network. The row is stored in the
 * IPSubnetAssignment table under its own discriminator and is tied to a master assignment and to a
 * business interaction. setMasterVersion keeps the master's versions collection in step with the
 * masterVersion field, and preRemove uses it to detach the row before deletion. Each persistence
 * callback records a code in lifeCycleStatus before delegating to the base class, and
 * getCurrentLifeCycleStatus reports the last code written. While ignoreLifeCycleManaged is true,
 * writes of activity, object state and validity period are dropped.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "IPSubnetAssignmentToServiceNetworkVersion")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToServiceNetworkVersionDAO")
public class IPSubnetAssignmentToServiceNetworkVersionDAO extends
        IPSubnetAssignmentToServiceNetworkBaseDAO implements
        IPSubnetAssignmentToServiceNetworkVersion {
    private static final long serialVersionUID = 1L;
    /**
     * Mapped against the base DAO type but held as the concrete master DAO. setMasterVersion casts
     * its argument, so a master of any other class fails with a ClassCastException. The master is
     * loaded lazily.
     */
    @ManyToOne(targetEntity = IPSubnetAssignmentToServiceNetworkBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private IPSubnetAssignmentToServiceNetworkDAO masterVersion;
    /**
     * Cascades merge and persist only. Saving or merging this version also saves or merges the
     * business interaction, but deleting the version does not delete the interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * Not persisted. When true, setActivity, setObjectState and setValidFor return without
     * writing, while start and end dates are still written.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
 
    // 0=post_load;1=pre_remove;2=pre_persist;3=pre_update
    // 4,5,6 - EXT counterparts of 2,3 and postMerge() event
    protected transient int lifeCycleStatus = 0;
     
    /**
     * A null target does nothing. The relationships are written only when this object has them
     * set, and the base fields are then copied by super.
     */
    protected void copyTo(IPSubnetAssignmentToServiceNetworkVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // Set relationships
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            // Goes through the collection-updating setter, so the target is also added to the
            // master's versions collection.
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Fills in the class name only when the loaded row has none, so a stored value is kept.
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPSubnetAssignmentToServiceNetworkVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing the master through the setter also removes this version from the old master's
        // versions collection, unless that master is already deleted.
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
        // Set after the base callback, so this class name is the one inserted whatever the base
        // class left in entityClass.
        this.entityClass = "IPSubnetAssignmentToServiceNetworkVersionDAO";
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
        // The cast lets null through but throws ClassCastException for any Persistent that is not
        // a BusinessInteractionDAO.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public IPSubnetAssignmentToServiceNetworkDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Both one-argument setters update the master's collection; only the two-argument form can
        // skip that.
        setMasterVersion((IPSubnetAssignmentToServiceNetwork) masterVersion,true);
    }

    public void setMasterVersion(
            IPSubnetAssignmentToServiceNetwork masterVersion) {
        setMasterVersion(masterVersion,true);
    }

    public void setMasterVersion(
            IPSubnetAssignmentToServiceNetwork masterVersion, boolean updateCollection) {
        // Reference comparison. Worked case: version V moves from master A to master B. A's
        // versions loses V, the field becomes B, and B's versions gains V. With updateCollection
        // false, only the field changes.
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (IPSubnetAssignmentToServiceNetworkDAO) masterVersion;
            if (updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else {
            // Same master: V is added only when missing, so the collection never holds it twice.
            // Unlike the branch above, this path does not check whether the master is deleted.
            if (updateCollection && this.masterVersion != null && (this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this) ) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

	public void copyToMasterObject(final Versioned masterVersion) {
		// The cast fails with ClassCastException when the master is not an
		// IPSubnetAssignmentToServiceNetworkBaseDAO. Plain fields are copied first, then the
		// service network consumer reference is set.
		IPSubnetAssignmentToServiceNetworkBaseDAO versoned = (IPSubnetAssignmentToServiceNetworkBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	    ((IPSubnetAssignmentToServiceNetworkBaseDAO)masterVersion).setServiceNetworkConsumer(this.getServiceNetworkConsumer() );
	}

    @Override
    public IPSubnetAssignmentToServiceNetworkVersionDAO getVersionObject(
            boolean returnDeleted) {
        return null;
    }

    @Override
    public IPSubnetAssignmentToServiceNetworkVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public IPSubnetAssignmentToServiceNetworkVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public IPSubnetAssignmentToServiceNetworkVersionDAO getCurrentVersionObject() {
        return null;
    }

	
	@Override
    public void setVersionObject(IPSubnetAssignmentToServiceNetworkVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
	public void copyToVersionedObject(final Versioned versioned) {
	}

	@Override
    public boolean isIgnoreVersion() {
        // Fixed at true. setIgnoreVersion below stores nothing, so callers cannot change this
        // answer.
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
        // Skipped while ignoreLifeCycleManaged is set, which leaves the current activity in place.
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
        // Same guard as above; the start and end date setters, by contrast, always pass through.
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
		// Returns the code of the last callback run on this instance. It is 0 after a load or when
		// no callback has run yet.
		return lifeCycleStatus;
	}
}
