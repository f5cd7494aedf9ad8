/*
 * JPA entity for one version row of a network characteristic in NETWORK_CHAR, tied to a master
 * NetworkCharacteristicDAO and to a business interaction. Each lifecycle callback records a
 * numeric code, readable through getCurrentLifeCycleStatus, before it delegates to the base class.
 * setMasterVersion keeps the master's versions collection in step with the masterVersion field.
 * getValue turns the stored OID of an entity-reference characteristic into the referenced entity's
 * name through a PersistenceManagerBean lookup. The version-object hooks do nothing or return
 * null, and ignoreLifeCycleManaged makes the activity, object-state and validFor setters ignore
 * their input.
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
import oracle.communications.inventory.api.entity.NetworkCharacteristic;
import oracle.communications.inventory.api.entity.NetworkCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkCharacteristicVersion")
@Table(name = "NETWORK_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkCharacteristicVersionDAO")
public class NetworkCharacteristicVersionDAO extends NetworkCharacteristicBaseDAO implements
			NetworkCharacteristicVersion {

	private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded master characteristic that owns this version. Change it through
     * setMasterVersion so that the master's versions collection is updated along with the field.
     */
    @ManyToOne(targetEntity=NetworkCharacteristicBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
	private NetworkCharacteristicDAO masterVersion;

	/**
	 * Persisting or merging this version cascades the same operation to the business interaction.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without changing anything. As
	 * a transient field it is not stored.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Code of the most recent lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. Each callback sets the
	 * code before it calls super.
	 */
	protected transient int lifeCycleStatus = 0;
	
	@Override
	public Object clone() {
		// The copy is built with the no-arg constructor and copyTo rather than Object.clone, so it
		// refers to the same master and business interaction objects.
		NetworkCharacteristicVersionDAO obj = new NetworkCharacteristicVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * A null target is ignored. A null master or interaction on this object leaves the target's
	 * value unchanged instead of clearing it. Because the master is set through setMasterVersion,
	 * the copy is also added to the master's versions collection.
	 */
	protected void copyTo(NetworkCharacteristicVersionDAO obj) {
		if (obj == null) {
			return;
		}
		
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}
		
		super.copyTo(obj);
	}
	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {		
			setEntityClass("NetworkCharacteristicVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Setting a null master removes this version from the old master's versions collection,
		// unless that master is deleted, before the base removal runs.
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
		// Runs after super, so it overrides any entityClass value the base set during insert.
		entityClass = "NetworkCharacteristicVersionDAO";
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
		// A null argument is accepted. Any other argument that is not a BusinessInteractionDAO
		// throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public NetworkCharacteristicDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((NetworkCharacteristic)masterVersion, true);
	}

    public void setMasterVersion(NetworkCharacteristic masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Example: version V moves from master A to master B. V is removed from A's versions, the
     * field becomes B, and V is added to B's versions. Deleted masters and null collections are
     * skipped. With updateCollection false only the field changes. When the same master is passed
     * again, V is added to that master's versions if it is missing, and this branch does not check
     * isDeleted.
     */
    public void setMasterVersion(NetworkCharacteristic masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() !=null) {
    			this.masterVersion.getVersions().remove(this);
	    	}
    	
    		// A NetworkCharacteristic that is not a NetworkCharacteristicDAO throws
    		// ClassCastException here.
    		this.masterVersion = (NetworkCharacteristicDAO) masterVersion;

    		if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
    			this.masterVersion.getVersions().add(this);
    		}
    	} else if (updateCollection && this.masterVersion != null &&  this.masterVersion.getVersions() != null) {
			// same master: make sure this version is registered in its collection
			if (!this.masterVersion.getVersions().contains(this) ) {
				this.masterVersion.getVersions().add(this);
        	}
    	}   	
	}

	/**
	 * isReturnOID is forced on while the primitive fields are copied into the master, so any
	 * getValue call during the copy returns the stored value and not a resolved name. The previous
	 * flag is then restored.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		NetworkCharacteristicBaseDAO versoned = (NetworkCharacteristicBaseDAO)masterVersion;
		boolean oldVal = this.getIsReturnOID();
		this.setIsReturnOID(true);
		copyPrimitiveTypesTo(versoned);
		this.setIsReturnOID(oldVal);
	}
	
	@Override
	public String getValue()
	{
		// With the flag already set, the raw stored value is returned with no lookup.
		if (this.getIsReturnOID())
		{
			return super.getValue();
		}
		
		NetworkCharacteristicBaseDAO masterDAO = this.getMasterVersion();
		CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
		
		boolean oldValue = this.getIsReturnOID();
		if (charSpec != null &&  charSpec.getIsEntityReference())
		{
			this.setIsReturnOID(true);
			String oid = super.getValue();
			this.setIsReturnOID(oldValue);
			if (oid == null)
				return oid;
			// An entity-reference value must split on '-' into exactly two parts. For example
			// "X-Y" passes, while "X-Y-Z" or "X" throws IllegalArgumentException.
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2)
			{
				throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
			}
			// A new PersistenceManagerBean is created on each call. A missing object gives null,
			// and a RootEntity gives its name. Any other object falls through to return the raw
			// OID.
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent)manager.getObjectById(oid);
			if (persistent == null)
				return null;
			if (persistent instanceof RootEntity)
			{
				RootEntity rootEntity = (RootEntity)persistent;
				return rootEntity.getName();
			}
		}
		// Reached for non-reference specifications, a null master or specification, or a
		// referenced object that is not a RootEntity. The stored value is read with the flag on,
		// and the caller's flag is then restored.
		this.setIsReturnOID(true);
		String val = super.getValue();
		this.setIsReturnOID(oldValue);
		
		return val;
	}

	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	/**
	 * This hook and the other version-object hooks below are empty or return null for this type.
	 */
	@Override
	public void setVersionObject(NetworkCharacteristicVersion version) {
		
	}

	@Override
	public NetworkCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public NetworkCharacteristicVersionDAO getNonTransientVersionObject() {
		return null;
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
	public void copyToVersionObject(Version versionObject) {
		
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	@Override
	public void setActivity(Activity activity) {
		if (ignoreLifeCycleManaged) {
			return ;
		}
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) {
			return ;
		}
		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate) {
		// Unlike setValidFor, the start and end dates are set even when ignoreLifeCycleManaged is
		// true.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}
	
	@Override
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged) {
			return ;
		}
		super.setValidFor(validFor);
	}

	@Override
	public NetworkCharacteristicVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public NetworkCharacteristicVersionDAO getCurrentVersionObject() {
		return null;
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

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
}
