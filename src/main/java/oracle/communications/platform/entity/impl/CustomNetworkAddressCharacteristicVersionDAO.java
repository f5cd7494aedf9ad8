/*
 * Maps one version row of a custom network address characteristic to table
 * CUSTOMNETWORKADDRESS_CHAR under its own discriminator value. Each version points at a master
 * characteristic, and the setters keep the master's versions collection in step with that link. A
 * transient code records which persistence callback ran last, and a flag can switch off the
 * activity, object-state and valid-for setters. getValue and copyToMasterObject both set the
 * inherited isReturnOID flag for a moment so that the raw stored value is read rather than a
 * resolved entity name. The version-side operations return null or do nothing, and isIgnoreVersion
 * reports true.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressCharacteristicVersion")
@Table(name = "CUSTOMNETWORKADDRESS_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomNetworkAddressCharacteristicVersionDAO")
public class CustomNetworkAddressCharacteristicVersionDAO
extends CustomNetworkAddressCharacteristicBaseDAO
implements CustomNetworkAddressCharacteristicVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazy link to the owning master characteristic through column masterVersion. Change it only
	 * through setMasterVersion, so that the master's versions collection stays in step.
	 */
	@ManyToOne(targetEntity = CustomNetworkAddressCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomNetworkAddressCharacteristicDAO masterVersion;

	/**
	 * Persisting or merging this version cascades to the business interaction. Removal is not
	 * cascaded; preRemove clears the link instead.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
    /**
     * When true, setActivity, setObjectState and setValidFor ignore their arguments. Being
     * transient, it is not stored, so it is false again on every newly built or loaded instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    
    protected transient boolean isInPreUpdate = false;

    /**
     * Holds the code of the latest callback: 0 load or none, 1 remove, 2 and 3 the no-argument
     * prePersist and preUpdate, 4 and 5 their DescriptorEvent forms, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0; // none

	/**
	 * Creates a copy of this object and returns a reference to that object. 
	 */
	@Override
	public Object clone() {
		// Builds a new instance and fills it through copyTo. Because of that, the copy is also
		// added to the master's versions collection.
		final CustomNetworkAddressCharacteristicVersionDAO obj = new CustomNetworkAddressCharacteristicVersionDAO(); 
		copyTo(obj);
		return obj;
	}

	/**
	 * Copy the state of this object to the supplied object.
	  * @param obj	Set to copy the state of this object.
	 */
	protected void copyTo(CustomNetworkAddressCharacteristicVersionDAO obj) {
	    
	    // A null target makes the copy a no-op.
	    if (obj == null) {
	    	return;
	    }
	    
    	// Only non-null references are copied, so a null on this side leaves whatever the target
    	// already holds.
    	if (this.getBusinessInteraction() != null) {
    		obj.setBusinessInteraction(this.getBusinessInteraction());
    	}
    	
    	// This goes through setMasterVersion with collection updating on, so the target joins the
    	// master's versions collection as well.
    	if (this.getMasterVersion() != null) {
    		obj.setMasterVersion(this.getMasterVersion());
    	}

		// Inherited state is copied after the two references.
		super.copyTo(obj);
	}

    @Override
    public void postLoad() {
    	lifeCycleStatus = 0; // none.
    	// for ease of queries
		if (getEntityClass() == null) {
			// Fills in the discriminator-like name only when the loaded row has none.
			setEntityClass("CustomNetworkAddressCharacteristicVersionDAO");
		}
    	super.postLoad();
    }

    @Override
    public void preRemove() {
    	lifeCycleStatus = 1; // remove.
    	
    	// Set the refs we have to null so that the rows are removed.
    	setMasterVersion(null);
		setBusinessInteraction(null);

    	// Calling setMasterVersion(null) also takes this object out of the old master's versions
    	// collection, unless that master is deleted. The superclass removal logic runs only after
    	// both links are cleared.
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
    	// Assigned after the super call, so this name replaces any value the superclass set during
    	// insert.
    	entityClass = "CustomNetworkAddressCharacteristicVersionDAO";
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
		// A null is stored as null. Any Persistent that is not a BusinessInteractionDAO fails the
		// cast with ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	/**
	 * @return Returns masterVersion.
	 */
	@Override
	public CustomNetworkAddressCharacteristicDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * @param masterVersion Sets masterVersion.
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Both public overloads delegate with updateCollection set to true.
		setMasterVersion((CustomNetworkAddressCharacteristic)masterVersion, true);
	}

	/**
	 * @param masterVersion Sets masterVersion.
	 */
	public void setMasterVersion(CustomNetworkAddressCharacteristic masterVersion) {
		setMasterVersion(masterVersion, true);
	}


    public void setMasterVersion(CustomNetworkAddressCharacteristic masterVersion, 
    		boolean updateCollection) {
	
    	// The masters are compared by identity, not with equals.
    	if (this.masterVersion != masterVersion) {
			// The old master keeps this version in its collection when it is deleted or has a null
			// collection.
			if (updateCollection && 
					this.masterVersion != null && !this.masterVersion.isDeleted() &&
					this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (CustomNetworkAddressCharacteristicDAO)masterVersion;
			if (updateCollection && 
					this.masterVersion != null && !this.masterVersion.isDeleted() &&
					this.masterVersion.getVersions() != null) {
				// Example: moving a version from master A to master B removes it from A's versions
				// and adds it to B's. Passing null removes it from A and adds it nowhere.
				this.masterVersion.getVersions().add(this);
			}
		} else {
    		// Re-setting the same master only adds this version when it is missing. This repairs a
    		// collection without creating duplicates.
    		if (updateCollection &&
    				this.masterVersion != null &&
    				this.masterVersion.getVersions() != null &&
    				!this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
    		}
    	}
	
	}
    
    public void copyToMasterObject(Versioned masterVersion) {

    	CustomNetworkAddressCharacteristicBaseDAO versoned = 
    			(CustomNetworkAddressCharacteristicBaseDAO)masterVersion;
    	// The previous flag is kept so the caller's setting comes back once the copy is done.
    	boolean oldVal = getIsReturnOID();

    	// While the flag is set, getValue returns the stored value unchanged. Any read of it
    	// during the copy therefore sees the raw OID rather than a resolved name.
    	setIsReturnOID(true); 

    	copyPrimitiveTypesTo(versoned);
    	
    	setIsReturnOID(oldVal);
    }
	
    /**
     * With isReturnOID set, the stored value is returned as is. Otherwise, if the master's
     * specification is an entity reference, the stored value is taken as an OID and resolved to
     * that entity's name. A null OID or an unknown object yields null, and an entity that is not a
     * RootEntity falls through to the stored value. Without a master the stored value is returned.
     */
    @Override
    public String getValue() {
    	
    	if (getIsReturnOID()) {
    		return super.getValue();
    	}
    	
    	/*
    	 * Check if this characteristic specification have the 'Entity Link'
    	 * as "Is entity reference" is set to "Yes".
    	 */
    	CustomNetworkAddressCharacteristicBaseDAO masterDAO = getMasterVersion();
    	// With no master there is no specification, so the value is returned raw.
    	CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
    	
    	// This is always false here, because a true flag already returned above.
    	boolean oldValue  = getIsReturnOID();
    	
    	if (charSpec != null && charSpec.getIsEntityReference()) {

    		setIsReturnOID(true);
    		String oid = super.getValue();
    		setIsReturnOID(oldValue);
    		
    		if (oid == null) {
    			return oid;
    		}
    		
    		// The OID must split on hyphens into exactly two parts. Example: "100-200" passes,
    		// while "100" or "1-2-3" throws IllegalArgumentException.
    		String[] separatedValues = oid.split("-");
    		if (separatedValues.length != 2) {
    			throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
    		}

    		// A new PersistenceManagerBean is built on every call that resolves a reference.
    		PersistenceManager manager = new PersistenceManagerBean();
    		Persistent persistent = (Persistent)manager.getObjectById(oid);
    		
    		if (persistent == null) {
    			return null;
    		}
    		
    		if (persistent instanceof RootEntity) {
    			RootEntity rootEntity = (RootEntity)persistent;
    			return rootEntity.getName();
    		}
    	}
    	
    	// Values that are not entity references are read raw, and the flag is then restored.
    	setIsReturnOID(true);
		String val = super.getValue();
		setIsReturnOID(oldValue);

    	return val;  	
    }

	@Override
	public CustomNetworkAddressCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		// The version-lookup methods in this class return null, and the version setters and copy
		// methods ignore their arguments.
		return null;
	}

	@Override
	public CustomNetworkAddressCharacteristicVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public CustomNetworkAddressCharacteristicVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public CustomNetworkAddressCharacteristicVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustomNetworkAddressCharacteristicVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Reports that versioning is ignored for this object, whatever setIgnoreVersion was given.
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
		// This guard is shared by setActivity, setObjectState and setValidFor.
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
		// The start and end date setters have no ignoreLifeCycleManaged guard, so they always
		// delegate.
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
		// Always false, and setVersionRemoved discards its argument.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		return;
	}

	public int getCurrentLifeCycleStatus() {
		// Returns the code from the most recent callback; see the lifeCycleStatus field for the
		// meaning of each value.
		return this.lifeCycleStatus;
	}

	
}
