/*
 * Maps a version row of a service configuration reference onto the ServiceCONFIGREF table, linked
 * to a master reference and a business interaction. Each persistence callback records a numeric
 * code for the hook that ran in a transient field and then delegates to the base class.
 * setMasterVersion keeps the master's versions collection in step with the link it sets. The
 * versioning methods return null or do nothing, and isIgnoreVersion returns true, so this object
 * tracks no versions of its own. While ignoreLifeCycleManaged is set, the activity, object-state
 * and validity setters ignore their calls.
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
import oracle.communications.inventory.api.entity.ServiceConfigurationReference;
import oracle.communications.inventory.api.entity.ServiceConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "ServiceConfigurationReferenceVersion")
@Table(name = "ServiceCONFIGREF")
@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ServiceConfigurationReferenceVersionDAO")
public class ServiceConfigurationReferenceVersionDAO extends ServiceConfigurationReferenceBaseDAO implements
        ServiceConfigurationReferenceVersion {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Declared with the base class as target entity but typed as the concrete DAO, so
	 * setMasterVersion casts whatever it receives to ServiceConfigurationReferenceDAO.
	 */
	@ManyToOne (targetEntity = ServiceConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private ServiceConfigurationReferenceDAO masterVersion;
	
	@OneToOne(cascade=  {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
    
    /**
     * Not persisted; when true, setActivity, setObjectState and setValidFor return without
     * delegating, while setStartDate and setEndDate still delegate.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Codes by hook: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event),
     * 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;

    
    /**
     * Copies only non-null links, so a null business interaction or master on this object leaves
     * the target's existing value in place; the base copy runs last.
     */
    protected void copyTo(ServiceConfigurationReferenceVersionDAO obj) {
        if (obj == null) {
            return;
        }
        if (getBusinessInteraction() != null) {
        	obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion()!=null){
        	obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }


    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class name filled in.
        if (getEntityClass() == null) {
            setEntityClass("ServiceConfigurationReferenceVersionDAO");
        }
        super.postLoad();
    }
    
    @Override
    public void preRemove() {
    	lifeCycleStatus = 1;
    	// Goes through the two-argument setter with maintenance on, so this version is removed
    	// from the old master's versions collection unless that master is deleted.
    	setMasterVersion(null);
    	setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist()  {
        lifeCycleStatus = 2;
    	super.prePersist();
    }

    @Override
    public void preUpdate()  {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
        // Runs after the base hook, so any entity class the base wrote is overwritten with this
        // class name before insert.
        super.entityClass = "ServiceConfigurationReferenceVersionDAO";
    }
    
    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }
    
    @Override
    public void prePersist(DescriptorEvent event)  {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    @Override
    public void preUpdate(DescriptorEvent event)  {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

	@Override
	public Persistent getBusinessInteraction() {
        return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
        // A Persistent that is not a BusinessInteractionDAO throws ClassCastException; null is
        // accepted and clears the link.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public ServiceConfigurationReferenceDAO getMasterVersion() {
	        return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned versionObject) {
		// Always keeps the master's versions collection in step; a Versioned that is not a
		// ServiceConfigurationReference fails the cast.
		setMasterVersion((ServiceConfigurationReference) versionObject,true);		
	}
    
	public void setMasterVersion(ServiceConfigurationReference versionObject) {
		setMasterVersion(versionObject,true);		
	}
	
	/**
	 * Example with the flag true: moving from master A to B removes this from A's versions and
	 * adds it to B's, skipping either step if that master is null, deleted or has a null
	 * collection. With the flag false only the field changes.
	 */
	public void setMasterVersion(ServiceConfigurationReference versionObject, boolean addThisToNewMasterVersionsCollection) {
		if (masterVersion !=versionObject) {
			if (addThisToNewMasterVersionsCollection  && masterVersion !=null && !masterVersion.isDeleted() && masterVersion.getVersions() !=null) {
				masterVersion.getVersions().remove(this);
			}
			masterVersion = (ServiceConfigurationReferenceDAO) versionObject;
			if (addThisToNewMasterVersionsCollection  && masterVersion !=null && !masterVersion.isDeleted() && masterVersion.getVersions() !=null) {
					masterVersion.getVersions().add(this);
			}
	        
		} else {
			//They are the same but maybe need to add this to the collection  ... make sure we don't dup
			if (addThisToNewMasterVersionsCollection  && masterVersion !=null && masterVersion.getVersions() !=null && !masterVersion.getVersions().contains(this)) {
				// This branch does not check isDeleted, unlike the reassignment branch.
				masterVersion.getVersions().add(this);
			}
		}
	}


	/**
	 * Pushes this version's primitive fields plus logical device, network and logical device
	 * account onto the given master; the argument must be a ServiceConfigurationReferenceBaseDAO.
	 */
	public void copyToMasterObject(Versioned versionObjectCopyFrom) {
        ServiceConfigurationReferenceBaseDAO versoned = (ServiceConfigurationReferenceBaseDAO) versionObjectCopyFrom;
        copyPrimitiveTypesTo( versoned);
        ((ServiceConfigurationReferenceBaseDAO) versionObjectCopyFrom).setLogicalDevice(getLogicalDevice());
        ((ServiceConfigurationReferenceBaseDAO) versionObjectCopyFrom).setNetwork(getNetwork());
        ((ServiceConfigurationReferenceBaseDAO) versionObjectCopyFrom).setLogicalDeviceAccount(getLogicalDeviceAccount());
	}


	/**
	 * Like the other version-object getters here, returns null regardless of the flag.
	 */
	@Override
	public ServiceConfigurationReferenceVersionDAO getVersionObject(boolean includeDeleted) {
		return null;
	}

	@Override
	public ServiceConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}


	@Override
	public ServiceConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}
	
	@Override
	public ServiceConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}


	@Override
	public void setVersionObject(ServiceConfigurationReferenceVersion versionObject) {
		//Do nothing
	}

	@Override
	public void copyToVersionObject(Version versionObjectCopyFrom) {
		//Do nothing
	}

	@Override
	public void copyToVersionedObject(Versioned versionObjectCopyFrom) {
		//Do nothing
	}

	/**
	 * Returns true whatever setIgnoreVersion was given, since that setter stores nothing.
	 */
	@Override
	public boolean isIgnoreVersion() {
    	return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		//Do nothing
	}


	@Override
	public void setCreatedObjectsForVersioning(Collection vos) {
		//Do nothing
	}


	@Override
	public void setUpdatedObjectsForVersioning(Collection vos) {
		//Do nothing
	}


	@Override
	public void setDeletedObjectsForVersioning(Collection vos) {
		//Do nothing
	}

	
    /**
     * Skipped while ignoreLifeCycleManaged is true, as are setObjectState and setValidFor below.
     */
    @Override
    public void setActivity(Activity activity) {
    	if (ignoreLifeCycleManaged){
    		return;
    	}else {
    		super.setActivity(activity);
    	}
    }

    @Override
    public void setObjectState(ObjectState objectState) {
    	if (ignoreLifeCycleManaged){
    		return;
    	}else {
    		super.setObjectState(objectState);
    	}
    }

    @Override
    public void setStartDate(java.util.Date startDate) {
    	super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(java.util.Date endDate) {
    	super.setEndDate(endDate);

    }

    @Override
    public void setValidFor(TimePeriod validFor) {
    	if (ignoreLifeCycleManaged){
    		return;
    	}else {
    		super.setValidFor(validFor);
    	}
    }


    public boolean isIgnoreLifeCycleManaged() {
    	return ignoreLifeCycleManaged;
    }
    
    /**
     * Always false; setVersionRemoved stores nothing.
     */
    public boolean isVersionRemoved() { 
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    	this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }
    
	public int getCurrentLifeCycleStatus()  {
		return lifeCycleStatus;
	}
}
