/*
 * A JPA entity, mapped to table NetNode_LogDevRel, that stores one version of a net-node to
 * logical-device relation and points back to its master relation. setMasterVersion keeps the
 * master's versions collection in step with the masterVersion field. Each lifecycle hook records a
 * numeric code in lifeCycleStatus and then hands off to the base class. The versioning methods
 * from the interface return null or do nothing, and isIgnoreVersion returns true. The
 * ignoreLifeCycleManaged flag makes the activity, state and validFor setters drop their calls.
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
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetNodeLogicalDeviceRelVersion")
@Table(name = "NetNode_LogDevRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetNodeLogicalDeviceRelVersionDAO")
public class NetNodeLogicalDeviceRelVersionDAO extends NetNodeLogicalDeviceRelBaseDAO implements NetNodeLogicalDeviceRelVersion {
    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded many-to-one over column masterVersion, so several version rows can share one
     * master; change it through setMasterVersion so the master's versions collection stays
     * consistent.
     */
    @ManyToOne(targetEntity = NetNodeLogicalDeviceRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private NetNodeLogicalDeviceRelDAO masterVersion;

    /**
     * Persist and merge cascade to the linked interaction, so saving or merging this version also
     * saves or merges it; removal does not cascade.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * When set, setActivity, setObjectState and setValidFor are ignored.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    
    protected transient boolean isInPreUpdate = false;
    
    /**
     * @see #postLoad(), #prePersist(DescriptorEvent event), #preUpdate(DescriptorEvent event), #postMerge(DescriptorEvent event)
     */
    protected transient int lifeCycleStatus = 0;
    
    
    @Override
    public Object clone() {
    	// Builds a fresh instance through the no-arg constructor and copyTo, so the copy holds the
    	// same referenced objects, not copies of them.
    	NetNodeLogicalDeviceRelVersionDAO obj = new NetNodeLogicalDeviceRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    protected void copyTo(NetNodeLogicalDeviceRelVersionDAO obj) {
        // A null target is ignored; null fields on this object are skipped, so the target keeps
        // its own values for them.
        if (obj == null) {
            return;
        }
        // BusinessInteraction
        if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }

        // MasterVersion
        if(this.getMasterVersion() != null) {
            // This goes through setMasterVersion with collection updating, so the copy is also
            // added to the master's versions collection.
            obj.setMasterVersion( this.getMasterVersion() );
        }
        
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
    	// Codes written by the hooks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
    	// prePersist(event), 5 preUpdate(event), 6 postMerge; getCurrentLifeCycleStatus returns
    	// the latest one.
    	lifeCycleStatus = 0;
        // A loaded row with no entity class is given this class's name before the base postLoad
        // runs.
        if (getEntityClass() == null)
          setEntityClass("NetNodeLogicalDeviceRelVersionDAO");
        super.postLoad();
    }
  
    @Override
    public void preRemove() {
    	lifeCycleStatus = 1;
        // With collection updating on, clearing the master removes this version from the master's
        // versions collection, unless the master is deleted or its collection is null.
        setMasterVersion((NetNodeLogicalDeviceRelDAO) null);
        setBusinessInteraction((BusinessInteractionDAO)null);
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
		// Set after the base call, so the inserted row always carries this class's name whatever
		// the base set.
		entityClass = "NetNodeLogicalDeviceRelVersionDAO";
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
    public void setBusinessInteraction(final Persistent businessInteraction) {
        // A null argument is accepted; any other Persistent that is not a BusinessInteractionDAO
        // throws ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }
    
    @Override
    public NetNodeLogicalDeviceRelDAO getMasterVersion() {
        return masterVersion;
    }

    
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((NetNodeLogicalDeviceRel) masterVersion, true);
    }
    
    public void setMasterVersion(NetNodeLogicalDeviceRel masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Compares references; when the master changes, this version leaves the old master's
     * collection and joins the new one. Example: version V under A, setMasterVersion(B, true)
     * removes V from A's versions and adds it to B's. With updateCollection false only the field
     * changes. Passing the same master again just adds V if it is missing, without checking
     * isDeleted.
     */
    public void setMasterVersion(NetNodeLogicalDeviceRel masterVersion, boolean updateCollection) {
        if(this.masterVersion != masterVersion) {
            if(updateCollection && this.masterVersion != null 
            		&& !this.masterVersion.isDeleted() 
            		&& this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (NetNodeLogicalDeviceRelDAO) masterVersion;
            
            if( updateCollection && this.masterVersion != null 
            		&& !this.masterVersion.isDeleted() 
            		&& this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && this.masterVersion != null 
        		&& (this.masterVersion.getVersions() != null
                && !this.masterVersion.getVersions().contains(this))) {
            this.masterVersion.getVersions().add(this);
        }
    }
    
    public void copyToMasterObject(final Versioned masterVersion) {
        // Only primitive fields are copied into the master; the masterVersion and
        // businessInteraction links are not.
        NetNodeLogicalDeviceRelBaseDAO versoned = (NetNodeLogicalDeviceRelBaseDAO) masterVersion;
        super.copyPrimitiveTypesTo(versoned);
    }
    
    @Override
    public NetNodeLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
        // Each version-object getter here returns null, and the version setters and copy methods
        // below do nothing.
        return null;
    }

    @Override
    public NetNodeLogicalDeviceRelVersionDAO getNonTransientVersionObject() {
        return null;
    }
    
    @Override
    public NetNodeLogicalDeviceRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public NetNodeLogicalDeviceRelVersionDAO getCurrentVersionObject() {
        return null;
    }
    
    @Override
    public void setVersionObject(NetNodeLogicalDeviceRelVersion version) {
    }
    
    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true; setIgnoreVersion does not change it.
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
    public void setActivity(final Activity activity) {
        // While the flag is set the call is dropped without any error, leaving the current value
        // in place.
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }
    
    @Override
    public void setObjectState(final ObjectState objectState) {
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }
    
    @Override
    public void setStartDate(final Date startDate) {
        // Not guarded by ignoreLifeCycleManaged, so start and end dates still change while
        // setValidFor calls are being dropped.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(final Date endDate) {
        super.setEndDate(endDate);
    } 

    @Override
    public void setValidFor(final TimePeriod validFor) {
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
    
    public boolean isVersionRemoved() {
    	// Always false; setVersionRemoved stores nothing.
    	return false;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {

    }

    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }
}
