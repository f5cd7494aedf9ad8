/*
 * Maps one version row of a network node characteristic to the NETWORKNODE_CHAR table as an
 * EclipseLink entity, linked lazily to its master characteristic and to a business interaction.
 * Each lifecycle and descriptor callback stores a numeric code in lifeCycleStatus before
 * delegating to the base class, and getCurrentLifeCycleStatus reports the latest one.
 * setMasterVersion keeps the master's versions collection in step with the link. getValue turns an
 * entity-reference OID into the referenced entity's name. The ignoreLifeCycleManaged flag blocks
 * activity, state and validity updates.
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
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Data Access Object for a version of a network node characteristic.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkNodeCharacteristicVersion")
@Table(name = "NETWORKNODE_CHAR")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue("NetworkNodeCharacteristicVersionDAO")
public class NetworkNodeCharacteristicVersionDAO extends NetworkNodeCharacteristicBaseDAO implements NetworkNodeCharacteristicVersion {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Declared against the base DAO class but held as the concrete master type, so every setter
	 * casts its argument and throws ClassCastException for any other implementation.
	 */
	@ManyToOne(targetEntity = NetworkNodeCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private NetworkNodeCharacteristicDAO masterVersion;
	


	/**
	 * Merge and persist cascade from this version to the interaction, so saving this row also
	 * saves a new or detached interaction.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	/**
	 * When true, setActivity, setObjectState and setValidFor return without calling the base
	 * class; being transient, it resets to false on every new instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	
	/**
	 * Builds a fresh instance and fills it through copyTo instead of Object.clone, so the copy
	 * shares the same interaction and master objects.
	 */
	@Override
	public Object clone() {
		NetworkNodeCharacteristicVersionDAO obj = new NetworkNodeCharacteristicVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * A null target is ignored, and null references here leave the target's own values in place.
	 */
	protected void copyTo(NetworkNodeCharacteristicVersionDAO obj) {
		if(obj == null)
			return;
		if(this.getBusinessInteraction() != null)
			obj.setBusinessInteraction(this.getBusinessInteraction());
		// Going through setMasterVersion with collection updates on, the copy is also added to the
		// master's versions collection.
		if(this.getMasterVersion() != null)
			obj.setMasterVersion(this.getMasterVersion());
		super.copyTo(obj);
	}

	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// The entity class is filled in only when missing and before the base postLoad runs.
		if( this.getEntityClass() == null ){
				setEntityClass("NetworkNodeCharacteristicVersionDAO");
		}
		super.postLoad();
	}
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Detaching first removes this row from the master's versions collection, unless the
		// master is deleted, before the base removal logic runs.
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
	    // Assigned after the base call so it replaces any value the base class set.
	    this.entityClass = "NetworkNodeCharacteristicVersionDAO";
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
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;		
	}

	@Override
	public NetworkNodeCharacteristicDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((NetworkNodeCharacteristic)masterVersion, true);
	}
	public void setMasterVersion(NetworkNodeCharacteristic masterVersion) {
		setMasterVersion(masterVersion, true);
	}	
	/**
	 * Example: a version on master A moved to master B is removed from A's versions, stored, then
	 * added to B's; a call with the same master only adds it when absent, which prevents
	 * duplicates. With updateCollection false, only the field changes, and null or deleted masters
	 * are never touched.
	 */
	public void setMasterVersion(NetworkNodeCharacteristic masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())
				if (this.masterVersion.getVersions() != null)
					this.masterVersion.getVersions().remove(this);
			this.masterVersion = (NetworkNodeCharacteristicDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())
				if (this.masterVersion.getVersions() != null)
					this.masterVersion.getVersions().add(this);
		} else if (updateCollection && this.masterVersion != null) {
			if (this.masterVersion.getVersions() != null)
				if (!this.masterVersion.getVersions().contains(this))
					this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * While the flag is true, getValue returns super.getValue() unchanged, and the old flag is
	 * restored afterwards.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		NetworkNodeCharacteristicBaseDAO versoned = (NetworkNodeCharacteristicBaseDAO)masterVersion;
		boolean oldVal = this.getIsReturnOID();
		this.setIsReturnOID(true);
		this.copyPrimitiveTypesTo(versoned);
		this.setIsReturnOID(oldVal);
	}
	@Override
	public String getValue() {

		if(getIsReturnOID()){
			return super.getValue();
		}
		NetworkNodeCharacteristicBaseDAO  masterDAO = getMasterVersion();
		CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
		boolean oldValue = getIsReturnOID();
		// For entity references the stored value is an OID; resolve it to the entity's name
		if(charSpec != null && charSpec.getIsEntityReference()) {
			this.setIsReturnOID(true);
			String oid = super.getValue();
			this.setIsReturnOID(oldValue);
			if (oid == null)return oid;
			// A stored value must split into exactly two parts on the hyphen: one with no hyphen,
			// or with two, gives one or three parts and throws.
			String[] separatedValues = oid.split("-"); //$NON-NLS-1$
			if(separatedValues.length != 2){
				throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic"); //$NON-NLS-1$
			}
			
			// A new manager is built on each call; an unknown OID gives null, and a result that is
			// not a RootEntity falls through to return the stored OID.
			PersistenceManager manager = new PersistenceManagerBean();
			
			Persistent persistent = (Persistent)manager.getObjectById(oid);
			if (persistent == null)return null;
			if(persistent instanceof RootEntity){
				
				RootEntity rootEntity = (RootEntity)persistent;
				return rootEntity.getName();
			}			
			
		}
		// The flag is forced true only for the base read, so the stored value comes back as is.
		this.setIsReturnOID(true);		
	    String val = super.getValue();
	    this.setIsReturnOID(oldValue);		
		return val;

	}

	/**
	 * The version-lookup methods here return null, and the versioning setters below ignore their
	 * arguments.
	 */
	@Override
	public NetworkNodeCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public NetworkNodeCharacteristicVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public NetworkNodeCharacteristicVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public NetworkNodeCharacteristicVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(NetworkNodeCharacteristicVersion version) {}

	@Override
	public void copyToVersionObject(Version versionObject) {}

	@Override
	public void copyToVersionedObject(Versioned versioned) {}

	/**
	 * Returns true no matter what setIgnoreVersion received.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}

	/**
	 * The same gate guards setObjectState and setValidFor, but setStartDate and setEndDate always
	 * pass through.
	 */
	@Override
	public void setActivity(Activity activity) {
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
	/**
	 * Always false; setVersionRemoved does not change it.
	 */
	public boolean isVersionRemoved() {
		return false;
	}
	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Gives the code of the most recent callback, or 0 on a new instance before any callback runs.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}	
}
