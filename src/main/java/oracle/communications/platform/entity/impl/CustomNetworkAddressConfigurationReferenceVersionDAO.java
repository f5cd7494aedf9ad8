/*
 * Maps one version row of a custom network address configuration reference to table
 * CustomNetworkAddressCONFIGREF under its own discriminator value. A version is linked to a master
 * reference, and the setters keep the master's versions collection in step with that link.
 * copyToMasterObject pushes the plain fields and four entity links onto the master. A transient
 * code records which persistence callback ran last, and a flag can switch off the activity,
 * object-state and valid-for setters. The version-side operations return null or do nothing.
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
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReference;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressConfigurationReferenceVersion")
@Table(name = "CustomNetworkAddressCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomNetworkAddressConfigurationReferenceVersionDAO")
public class CustomNetworkAddressConfigurationReferenceVersionDAO
extends CustomNetworkAddressConfigurationReferenceBaseDAO 
implements CustomNetworkAddressConfigurationReferenceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazy many-to-one link to the master through column masterVersion. It is only kept consistent
	 * with the master's collection when set through setMasterVersion.
	 */
	@ManyToOne(targetEntity = CustomNetworkAddressConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomNetworkAddressConfigurationReferenceDAO masterVersion;
	
	/**
	 * Persist and merge cascade to the business interaction, but removal does not.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
    /**
     * Transient switch checked by setActivity, setObjectState and setValidFor. It is false on
     * every newly built or loaded instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    
    protected transient boolean isInPreUpdate = false;

    /**
     * Holds the last callback code: 0 load or none, 1 remove, 2 and 3 the plain prePersist and
     * preUpdate, 4 and 5 the DescriptorEvent forms, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0; // none

	/**
	 * Copy the state of this object to the supplied object.
	  * @param obj	Set to copy the state of this object.
	 */
	protected void copyTo(CustomNetworkAddressConfigurationReferenceVersionDAO obj) {
	    
	    // Copying into null does nothing.
	    if (obj == null) {
	    	return;
	    }
	    
    	// Null references here are skipped, so they never overwrite the target's values.
    	if (this.getBusinessInteraction() != null) {
    		obj.setBusinessInteraction(this.getBusinessInteraction());
    	}
    	
    	if (this.getMasterVersion() != null) {
    		// With collection updating on, the target also lands in the master's versions
    		// collection.
    		obj.setMasterVersion(this.getMasterVersion());
    	}

		super.copyTo(obj);
	}

    @Override
    public void postLoad() {
    	lifeCycleStatus = 0; // none.
    	// for ease of queries
		if (getEntityClass() == null) {
			// A row loaded without a name gets this class's name.
			setEntityClass("CustomNetworkAddressConfigurationReferenceVersionDAO");
		}
    	super.postLoad();
    }

    @Override
    public void preRemove() {
    	lifeCycleStatus = 1; // remove.
    	
    	// Set the refs we have to null so that the rows are removed.
    	setMasterVersion(null);
		setBusinessInteraction(null);

    	// Clearing the master first takes this object out of the master's versions collection,
    	// unless that master is deleted. Only then does the superclass removal run.
    	super.preRemove();
    }

    @Override
    public void prePersist() {
    	lifeCycleStatus = 2; // persist.
    	super.prePersist();
    }

    @Override
    public void preUpdate() {
    	lifeCycleStatus = 3; // update;
    	super.preUpdate();
    }

    @Override
	public void aboutToUpdate(DescriptorEvent event) {
    	super.aboutToUpdate(event);
    }

    @Override
	public void aboutToInsert(DescriptorEvent event) {
    	super.aboutToInsert(event);
    	// Set after super.aboutToInsert so that this value is the one inserted.
    	entityClass = "CustomNetworkAddressConfigurationReferenceVersionDAO";
    }
    
    @Override
	public void postMerge(DescriptorEvent event) {
    	lifeCycleStatus = 6; // post merge.
    	super.postMerge(event);
    }

    @Override
	public void prePersist(DescriptorEvent event) {
    	lifeCycleStatus = 4; // pre persist
    	super.prePersist(event);
    }

    @Override
	public void preUpdate(DescriptorEvent event) {
    	lifeCycleStatus = 5; // pre update
    	super.preUpdate(event);
    	
	}


    /**
	 * @return the businessInteraction
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}
	/**
	 * @param businessInteraction the businessInteraction to set
	 */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is kept as null. Any other non-BusinessInteractionDAO value makes the cast throw
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	/**
	 * @return Returns masterVersion.
	 */
	@Override
	public CustomNetworkAddressConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * @param masterVersion Sets masterVersion.
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Both public overloads keep the master's collection in step by passing true.
		setMasterVersion((CustomNetworkAddressConfigurationReference)masterVersion, true);
	}

	/**
	 * @param masterVersion Sets masterVersion.
	 */
	public void setMasterVersion(CustomNetworkAddressConfigurationReference masterVersion) {
		setMasterVersion(masterVersion, true);
	}


    public void setMasterVersion(CustomNetworkAddressConfigurationReference masterVersion, 
    		boolean updateCollection) {
	
    	// The identity comparison decides between moving to a new master and re-checking the
    	// current one.
    	if (this.masterVersion != masterVersion) {
			if (updateCollection && 
					this.masterVersion != null && !this.masterVersion.isDeleted() &&
					this.masterVersion.getVersions() != null) {
				// A deleted old master or a null collection is left untouched.
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (CustomNetworkAddressConfigurationReferenceDAO)masterVersion;
			if (updateCollection && 
					this.masterVersion != null && !this.masterVersion.isDeleted() &&
					this.masterVersion.getVersions() != null) {
				// Example: switching from master A to B drops this from A's versions and adds it
				// to B's. Switching to null only drops it from A.
				this.masterVersion.getVersions().add(this);
			}
		} else {
    		// With an unchanged master, this version is added only when absent, so the collection
    		// gains no duplicate.
    		if (updateCollection &&
    				this.masterVersion != null &&
    				this.masterVersion.getVersions() != null &&
    				!this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
    		}
    	}
	
	}
    
    public void copyToMasterObject(Versioned masterVersion) {

    	CustomNetworkAddressConfigurationReferenceBaseDAO versoned = 
    			(CustomNetworkAddressConfigurationReferenceBaseDAO)masterVersion;
    	
    	// Plain fields are copied first, then the four entity links follow. The cast throws
    	// ClassCastException unless the master is a
    	// CustomNetworkAddressConfigurationReferenceBaseDAO.
    	copyPrimitiveTypesTo(versoned);

    	((CustomNetworkAddressConfigurationReferenceBaseDAO) masterVersion).setReferencedCustomNetworkAddress(this.getReferencedCustomNetworkAddress());

    	((CustomNetworkAddressConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(this.getLogicalDevice());

    	((CustomNetworkAddressConfigurationReferenceBaseDAO) masterVersion).setNetwork(this.getNetwork());

    	((CustomNetworkAddressConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());


     }
	
	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		// The version lookups here return null, and the version copy methods and setters do
		// nothing.
		return null;
	}

	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustomNetworkAddressConfigurationReferenceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Versioning is reported as ignored whatever setIgnoreVersion receives.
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
		// When ignoreLifeCycleManaged is set, this setter and setObjectState and setValidFor drop
		// their input.
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}
	
	@Override
	public void setObjectState(ObjectState objectState) {
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate) {
		// The date setters have no guard and always delegate.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		if (this.ignoreLifeCycleManaged) {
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
		// Always false, and setVersionRemoved ignores its argument.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		return;
	}


	public int getCurrentLifeCycleStatus() {
		// The value reflects only callbacks run since this instance was built or loaded.
		return this.lifeCycleStatus;
	}


}
