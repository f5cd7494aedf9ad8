/*
 * Maps one stored version row of an IP subnet assignment to a flow interface, kept in the same
 * IPSubnetAssignment table as its master and told apart by its discriminator value. Each version
 * points to its master through masterVersion, and setMasterVersion keeps the master's versions set
 * in step with that pointer. The lifecycle callbacks record the last event seen in lifeCycleStatus
 * before handing on to the superclass, and getCurrentLifeCycleStatus exposes that value. The
 * versioning hooks from the interface do nothing or return null here, and isIgnoreVersion always
 * reports true. While ignoreLifeCycleManaged is set, changes to activity, object state and
 * validity are dropped.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToFlowInterfaceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToFlowInterfaceVersion")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetAssignmentToFlowInterfaceVersionDAO")
public class IPSubnetAssignmentToFlowInterfaceVersionDAO extends IPSubnetAssignmentToFlowInterfaceBaseDAO implements IPSubnetAssignmentToFlowInterfaceVersion {
    
    private static final long serialVersionUID = 1;
    
    /**
     * Lazy many-to-one back pointer to the master, stored in the masterVersion column; change it
     * through setMasterVersion so that the master's versions set stays consistent with it.
     */
    @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.IPSubnetAssignmentToFlowInterfaceBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private IPSubnetAssignmentToFlowInterfaceDAO masterVersion;

    /**
     * Persisting or merging this version cascades to its business interaction; removing it does
     * not, because REMOVE is not in the cascade list.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * These three fields are Java transient, so they are not serialized and start as false, false
     * and 0 on a fresh instance. When ignoreLifeCycleManaged is true, the activity, object state
     * and validFor setters below return without effect.
     */
    protected transient boolean	ignoreLifeCycleManaged = false;
    protected transient boolean	isInPreUpdate = false;
    /**
     * Records the last callback that ran: 0 after load, 1 pre-remove, 2 pre-persist, 3 pre-update,
     * 4 and 5 for the descriptor-event pre-persist and pre-update, and 6 after merge.
     */
    protected transient int		lifeCycleStatus = 0;


    /**
     * Copies only the relationships that are set on this object; otherwise obj keeps its own. The
     * superclass copy runs last.
     */
    protected void copyTo(IPSubnetAssignmentToFlowInterfaceVersionDAO obj) {
        
        // A null target is a no-op.
        if (obj == null) return;

        if (getBusinessInteraction() != null) obj.setBusinessInteraction(getBusinessInteraction());
        if (getMasterVersion() != null) obj.setMasterVersion(getMasterVersion());
        
        super.copyTo(obj);
    }

	@Override
    public void postLoad() {
        // The status is reset on every load, so a reloaded object no longer reports an earlier
        // event.
        lifeCycleStatus = 0;
        // A row read without an entity class gets this class name filled in before the superclass
        // load handling runs.
        if (getEntityClass() == null) {
            setEntityClass("IPSubnetAssignmentToFlowInterfaceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Going through setMasterVersion(null) also takes this version out of the master's
        // versions set, unless the master is already deleted. Both references are cleared before
        // the superclass removal logic runs.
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
    	// This runs after the superclass call, so whatever the superclass left in entityClass is
    	// overwritten with this class's discriminator name for the row being inserted.
    	entityClass = "IPSubnetAssignmentToFlowInterfaceVersionDAO";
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
        // Any Persistent that is not a BusinessInteractionDAO fails here with ClassCastException;
        // null is accepted.
        this.businessInteraction = (oracle.communications.platform.entity.impl.BusinessInteractionDAO)businessInteraction;
	}

	@Override
    public IPSubnetAssignmentToFlowInterfaceDAO getMasterVersion() {
        return this.masterVersion;
    }
    
    @Override
    public void setMasterVersion(Versioned masterVersion) {
    	// Both public single-argument overloads pass updateCollection as true, so these callers
    	// always keep the master's set in sync.
    	setMasterVersion((IPSubnetAssignmentToFlowInterface)masterVersion, true);
	}
    
    public void setMasterVersion(IPSubnetAssignmentToFlowInterface masterVersion) {
    	setMasterVersion(masterVersion, true);
    }
    
    /**
     * Example: moving version V from master A to master B with updateCollection true removes V
     * from A's versions, points V at B and adds V to B's versions. A deleted master's set is left
     * untouched on either side. With updateCollection false, only the pointer changes.
     */
    public void setMasterVersion(IPSubnetAssignmentToFlowInterface masterVersion, boolean updateCollection) {       
        if (this.masterVersion != masterVersion) {
	        if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
	        	if ( this.masterVersion.getVersions() != null ) {
	        		this.masterVersion.getVersions().remove(this);
	    		}
	        }
	        this.masterVersion = (IPSubnetAssignmentToFlowInterfaceDAO)masterVersion; // set the back pointer in the opposite side of the relationship
	        if ( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) { 
	        	if ( this.masterVersion.getVersions() != null ) {
	        		this.masterVersion.getVersions().add(this); // add THIS object to the collection on the opposite side of the relationship
	        	}
	        }
        }
        else if ( updateCollection && this.masterVersion != null &&  this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
    		this.masterVersion.getVersions().add(this);
        }
    }

    public void copyToMasterObject(Versioned masterVersion) {

        // A master that is not an IPSubnetAssignmentToFlowInterfaceBaseDAO throws
        // ClassCastException here. Only copyPrimitiveTypesTo runs on it.
        IPSubnetAssignmentToFlowInterfaceBaseDAO versoned = (IPSubnetAssignmentToFlowInterfaceBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }
    
	@Override
	public IPSubnetAssignmentToFlowInterfaceVersionDAO getVersionObject( boolean returnDeleted) {
        return null;
    }
	
    @Override
    public IPSubnetAssignmentToFlowInterfaceVersionDAO getNonTransientVersionObject() {
        return null;
    }
    
    @Override
    public IPSubnetAssignmentToFlowInterfaceVersionDAO getVersionObject() { return null; }
    @Override
    public IPSubnetAssignmentToFlowInterfaceVersionDAO getCurrentVersionObject() { return null; }
    @Override
    public void setVersionObject(IPSubnetAssignmentToFlowInterfaceVersion version) {  }
    @Override
    public void copyToVersionObject(Version versionObject) { }
    @Override
    public void copyToVersionedObject(Versioned versioned) { }
    @Override
    public boolean isIgnoreVersion() { return true; }
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) { }
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}
	
	
    @Override
    public void setActivity(Activity activity) {
    	if ( ignoreLifeCycleManaged ) {
            return;
    	}
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
    	if ( ignoreLifeCycleManaged ) {
            return;
    	}
        super.setObjectState(objectState);
    }

    /**
     * Start and end dates pass straight to the superclass and are not blocked by
     * ignoreLifeCycleManaged, unlike setValidFor.
     */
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
    	if ( ignoreLifeCycleManaged ) {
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

    /**
     * A version is never reported as removed, and the flag cannot be set.
     */
    public boolean isVersionRemoved() { return false; }
    public void    setVersionRemoved(boolean versionRemoved) {  }

    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
