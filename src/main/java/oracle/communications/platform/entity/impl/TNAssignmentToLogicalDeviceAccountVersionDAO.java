/*
 * JPA entity for one version row of a TN-to-logical-device-account assignment, stored in the
 * TNAssignment table and tied to its master assignment through masterVersion and to a business
 * interaction. Each lifecycle callback except aboutToUpdate and aboutToInsert records a numeric
 * code in lifeCycleStatus before delegating to the base class. setMasterVersion keeps the master's
 * versions collection in step with the link. The interface's versioning accessors return null,
 * false or true, or do nothing. setIgnoreLifeCycleManaged(true) makes setActivity, setObjectState
 * and setValidFor ignore their arguments.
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
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "TNAssignmentToLogicalDeviceAccountVersion")
@Table(name = "TNAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "TNAssignmentToLogicalDeviceAccountVersionDAO")
public class TNAssignmentToLogicalDeviceAccountVersionDAO extends TNAssignmentToLogicalDeviceAccountBaseDAO implements TNAssignmentToLogicalDeviceAccountVersion {
    private static final long serialVersionUID = 1L;

    /**
     * Link to the master assignment through the masterVersion join column, loaded lazily. It is
     * changed only through setMasterVersion, so the master's versions set stays consistent with
     * it.
     */
    @ManyToOne(targetEntity = TNAssignmentToLogicalDeviceAccountBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private TNAssignmentToLogicalDeviceAccountDAO masterVersion;

    @OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * While true, setActivity, setObjectState and setValidFor return at once and leave state
     * unchanged. The transient keyword keeps it out of persistence and serialization.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    // Code of the lifecycle callback most recently entered
    protected transient int lifeCycleStatus =0;
    
    /**
     * Only links this object holds are copied; otherwise the target keeps its own. Setting the
     * master also adds the target to that master's versions.
     */
    protected void copyTo(TNAssignmentToLogicalDeviceAccountVersionDAO obj) {
        if(obj == null) {
            return;
        }
        // A null link on this object leaves the target's link unchanged. A non-null master goes
        // through setMasterVersion, so the target is also added to that master's versions.
        if(getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if(getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {    	
    	final int postLoading = 0;
    	lifeCycleStatus = postLoading;
        // Rows loaded with no entity class get this class name, so later code can rely on a
        // non-null value.
        if (getEntityClass() == null) {
            setEntityClass("TNAssignmentToLogicalDeviceAccountVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
    	final int preRemoval = 1;
    	lifeCycleStatus = preRemoval;
        // Clearing the master first removes this object from the old master's versions, unless
        // that master is deleted or has no collection.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }
    
    @Override
    public void prePersist() {
    	final int prePersisting = 2; 
    	lifeCycleStatus = prePersisting;	    	
        super.prePersist();
    }
    
    @Override
    public void preUpdate() {
    	final int preUpdating = 3;
    	lifeCycleStatus = preUpdating;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after super.aboutToInsert, so the inserted row always carries this class name,
        // whatever the base class assigned.
        entityClass = "TNAssignmentToLogicalDeviceAccountVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
    	final int postMerging = 6;
    	lifeCycleStatus = postMerging;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {    	
    	final int prePersisting = 4;
    	lifeCycleStatus = prePersisting;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
    	final int preUpdating = 5;
    	lifeCycleStatus = preUpdating;
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // The cast admits only BusinessInteractionDAO or null; any other Persistent type throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    public void copyToMasterObject(Versioned masterVersion) {
        // The argument must be a TNAssignmentToLogicalDeviceAccountBaseDAO, or the cast throws.
        // The master receives the primitive fields and then the logical device account consumer.
        TNAssignmentToLogicalDeviceAccountBaseDAO versoned = (TNAssignmentToLogicalDeviceAccountBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
        ((TNAssignmentToLogicalDeviceAccountBaseDAO)
 masterVersion).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
    }

    @Override
    public TNAssignmentToLogicalDeviceAccountDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Both public overloads pass updateCollection=true, so the master's versions set is always
        // updated from outside.
        setMasterVersion((TNAssignmentToLogicalDeviceAccount) masterVersion, true);
    }

    public void setMasterVersion(TNAssignmentToLogicalDeviceAccount masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    @SuppressWarnings("unchecked")
    public void setMasterVersion(TNAssignmentToLogicalDeviceAccount masterVersion, boolean updateCollection) {
        // Switching from master A to master B removes this from A's versions, stores B, and adds
        // this to B's versions, skipping any deleted master or null collection. When the same
        // master is set again, this is only re-added if missing, and that check does not look at
        // isDeleted. Passing false changes only the field.
        if(this.masterVersion != masterVersion) {
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // The cast requires a TNAssignmentToLogicalDeviceAccountDAO or null.
            this.masterVersion = (TNAssignmentToLogicalDeviceAccountDAO) masterVersion;
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else {
            if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    @Override
    public TNAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
        // The versioning accessors on this class return null, and the setters that follow ignore
        // their arguments.
        return null;
    }

    @Override
    public TNAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public TNAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public TNAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(TNAssignmentToLogicalDeviceAccountVersion version) {
    }

    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // This is always true, because setIgnoreVersion ignores its argument.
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
        // Skipped while ignoreLifeCycleManaged is set. The same guard appears in setObjectState
        // and setValidFor.
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }
    
    @Override
    public void setStartDate(Date startDate) {    	
       // Unlike setValidFor, start and end dates are passed on even when ignoreLifeCycleManaged is
       // set.
       super.setStartDate(startDate);     
    }

    @Override
    public void setEndDate(Date endDate) {    	
       super.setEndDate(endDate);
    }
        
    @Override
    public void setValidFor(TimePeriod validFor) {
        if(ignoreLifeCycleManaged) {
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
     * The codes are 0 for postLoad, 1 for preRemove, 2 for prePersist(), 3 for preUpdate(), 4 for
     * prePersist(event), 5 for preUpdate(event) and 6 for postMerge. A new instance also reads 0
     * because 0 is the initial value.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }
}
