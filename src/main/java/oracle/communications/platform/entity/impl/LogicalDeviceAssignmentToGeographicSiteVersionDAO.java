/*
 * A JPA entity, customized for EclipseLink, for one version row of a
 * logical-device-to-geographic-site assignment, stored in the shared LogicalDeviceAssignment table
 * under its own discriminator value. Each version holds a lazily loaded business interaction and a
 * link to its master assignment, and setMasterVersion keeps the master's versions set in step with
 * that link. The lifecycle callbacks record in a transient code which callback ran last, and
 * getCurrentLifeCycleStatus exposes it. The versioning hooks are inert here: isIgnoreVersion is
 * fixed at true and every version-object getter returns null.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The Entity Class for LogicalDeviceAssignmentToGeographicSiteVersion
*
 */
@InstantiationCopyPolicy
@Entity (name = "LogicalDeviceAssignmentToGeographicSiteVersion")
@Table (name = "LogicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAssignmentToGeographicSiteVersionDAO")
//begin-extension
public class LogicalDeviceAssignmentToGeographicSiteVersionDAO extends LogicalDeviceAssignmentToGeographicSiteBaseDAO implements LogicalDeviceAssignmentToGeographicSiteVersion
//end-extension
{
	private static final long serialVersionUID = 1L;
	
	// Copies the business interaction and master version onto the target only when they are
	// non-null here, so a null on this object leaves the target's value untouched; the base class
	// then copies the remaining fields.
	protected void copyTo(LogicalDeviceAssignmentToGeographicSiteVersionDAO obj) {
		if (obj == null)
			return;
	
		//begin-extension
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        //end-extension
        super.copyTo(obj);
    }

	//begin-extension
    @Override
    public void postLoad() {
        // Each callback stores its own code before delegating, so the status reflects the most
        // recent hook even if the base class throws.
        lifeCycleStatus = 0;
        // Rows loaded without a discriminator value get this class's name, so later code can rely
        // on entityClass being set.
        if (getEntityClass() == null) {setEntityClass("LogicalDeviceAssignmentToGeographicSiteVersionDAO");}
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Detaching through setMasterVersion(null) also removes this version from the old master's
        // versions set, unless that master is deleted or its set is null.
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
		// Assigned after the base call, so the discriminator written for inserts is always this
		// class name, whatever the base class set.
		entityClass = "LogicalDeviceAssignmentToGeographicSiteVersionDAO";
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

	//end-extension
	
	//begin-extension
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    //end-extension

	@Override
	//begin-extension
    public Persistent getBusinessInteraction() {
    	return businessInteraction;
    	//end-extension
    }

    @Override
	//begin-extension	
    public void setBusinessInteraction(Persistent businessInteraction) {
    	// Only BusinessInteractionDAO instances or null are accepted; any other Persistent fails
    	// the cast with a ClassCastException.
    	this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    	//end-extension
    }

    // The mapping targets the base DAO, while the field is typed as the concrete master DAO, which
    // the setter enforces by casting.
    @ManyToOne(targetEntity=LogicalDeviceAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
    //begin-extension    
    @JoinColumn(name="masterVersion")
    private LogicalDeviceAssignmentToGeographicSiteDAO masterVersion;
    //end-extension
    
    @Override
    public LogicalDeviceAssignmentToGeographicSiteDAO getMasterVersion() {
    	//begin-extension
    	return masterVersion;
    	//end-extension
    }

    // Casts the Versioned to the site assignment type and always keeps the master's versions set
    // in step.
    @Override
    public void setMasterVersion(Versioned masterVersion) {
    	//begin-extension
    	setMasterVersion((LogicalDeviceAssignmentToGeographicSite)masterVersion, true);
    	//end-extension
    }
    
    public void setMasterVersion(LogicalDeviceAssignmentToGeographicSite masterVersion) {
    	//begin-extension
    	setMasterVersion(masterVersion, true);
    	//end-extension
    }

    public void setMasterVersion(LogicalDeviceAssignmentToGeographicSite masterVersion, boolean updateCollection) {
    	//begin-extension
    	if (this.masterVersion != masterVersion) {
    		// When the master changes and updateCollection is true, the version leaves the old
    		// master's set before the field moves. For example, moving from master A to B removes
    		// it from A's versions and adds it to B's, skipping any master that is deleted or has
    		// a null set.
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
    			this.masterVersion.getVersions().remove(this);
    		this.masterVersion = (LogicalDeviceAssignmentToGeographicSiteDAO)masterVersion;
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
    			this.masterVersion.getVersions().add(this);
    	}
    	else {
    		// Setting the same master again still re-adds this version if the master's set lacks
    		// it, which repairs a set that was replaced or cleared; this branch does not check
    		// isDeleted.
    		if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
    			this.masterVersion.getVersions().add(this);
    	}
    	//end-extension
    }

	public void copyToMasterObject(Versioned masterVersion) {
		// Only primitive-typed fields reach the master through copyPrimitiveTypesTo; relations
		// such as the business interaction are not copied, and a master that is not a base DAO
		// fails the cast.
		LogicalDeviceAssignmentToGeographicSiteBaseDAO versoned = (LogicalDeviceAssignmentToGeographicSiteBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	// A version does not have a version object of its own, so each of these getters returns null.
	@Override
	public LogicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
    	return null;
    }

	@Override
	public LogicalDeviceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
    	return null;
    }

    @Override
    public LogicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject(){
    	return null;
    }

    @Override
    public LogicalDeviceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject(){
    	return null;
    }

	@Override
    public void setVersionObject(LogicalDeviceAssignmentToGeographicSiteVersion version){
	};


	//VariableType Extension start
	@Override
	public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }
    //VariableType Extension end

	@Override
	public boolean isIgnoreVersion() {
    	// Fixed at true because setIgnoreVersion below does nothing.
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

	// When true, setActivity, setObjectState and setValidFor drop their value silently; start and
	// end dates are not guarded.
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	
	//begin-extension
	protected transient int lifeCycleStatus = 0;
	//end-extension
	
	@Override
	public void setActivity(Activity activity) {
        //begin-extension
        if(ignoreLifeCycleManaged)
            return;
        //end-extension

        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        //begin-extension
        if(ignoreLifeCycleManaged)
            return;                
        //end-extension
        super.setObjectState(objectState);
    }

    // Passes straight to the base class even when ignoreLifeCycleManaged is set.
    @Override
    public void setStartDate(Date startDate) {
        //begin-extension
        super.setStartDate(startDate);
        //end-extension
    }
    
    @Override
    public void setEndDate(Date endDate) {
        //begin-extension
        super.setEndDate(endDate);
        //end-extension
    }
    
	@Override
	public void setValidFor(TimePeriod validFor) {
        //begin-extension
        if(ignoreLifeCycleManaged)
            return;
        //end-extension
        super.setValidFor(validFor);
    }
	
	public boolean isIgnoreLifeCycleManaged() {
    	return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    	this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}
    
    //begin-extension
    public boolean isVersionRemoved() {
        // Always false, and setVersionRemoved does not store anything.
        return false;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {
    }
    
    // Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
    // preUpdate(event), 6 postMerge. The value is transient, so it is 0 again after serialization.
    public int getCurrentLifeCycleStatus() {
    	return this.lifeCycleStatus;
    }
    //end-extension    
}
