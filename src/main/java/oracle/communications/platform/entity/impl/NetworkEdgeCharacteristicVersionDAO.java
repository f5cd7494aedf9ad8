/*
 * Persists a versioned copy of a network edge characteristic, linked lazily to its master
 * characteristic and to an optional business interaction. setMasterVersion keeps the master's
 * versions collection in step with that link, and preRemove clears both links before deletion.
 * Each JPA and EclipseLink lifecycle callback records its own code in lifeCycleStatus before
 * delegating to the base class, and getCurrentLifeCycleStatus exposes that code. Unless the
 * return-OID flag is set, getValue turns an entity-reference value into the referenced entity's
 * name by looking it up through a PersistenceManagerBean. The versioning hooks return null, do
 * nothing, or report that versioning is ignored.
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
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * NetworkEdgeCharacteristicVersionDAO is the JPA persistence class for NetworkEdgeCharacteristic.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEdgeCharacteristicVersion")
@Table(name = "NETWORKEDGE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkEdgeCharacteristicVersionDAO")
public class NetworkEdgeCharacteristicVersionDAO extends NetworkEdgeCharacteristicBaseDAO implements NetworkEdgeCharacteristicVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Owning side of the link to the master. Assign it through setMasterVersion so the master's
	 * versions collection stays consistent.
	 */
	@ManyToOne(targetEntity=NetworkEdgeCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private NetworkEdgeCharacteristicDAO masterVersion;

    /**
     * Merging or persisting this version cascades to the business interaction. Removal does not
     * cascade; preRemove clears the link instead.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},
    		fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

	/**
	 * Flag to ignore life cycle properties
	 */
    protected transient boolean ignoreLifeCycleManaged = false;
    
    protected transient boolean isInPreUpdate = false;

    /**
     * Captures the current state of the lifecycle event.
     */
    protected transient int lifeCycleStatus = 0;
	/**
	 * Default constructor.
	 */
    public NetworkEdgeCharacteristicVersionDAO() {
        super();

    }

    /**
     * Builds a fresh instance with the default constructor and fills it through copyTo, so the
     * copy's transient flags and lifeCycleStatus start at their defaults.
     */
    public Object clone() { 
    	NetworkEdgeCharacteristicVersionDAO obj = new NetworkEdgeCharacteristicVersionDAO();
    	copyTo(obj);
        return obj; 
    }
    protected void copyTo(NetworkEdgeCharacteristicVersionDAO obj) {
    	if (obj == null) return;
    	// Only non-null links are copied, so a target that already has a business interaction or
    	// master keeps it when this object's link is null. Setting the master here also adds the
    	// target to that master's versions collection.
    	if (getBusinessInteraction() != null) obj.setBusinessInteraction(getBusinessInteraction());
    	if (getMasterVersion() != null) obj.setMasterVersion(getMasterVersion());
    	super.copyTo(obj);
    }
	
    /**
     * Called after the entity has been loaded.
     * Use for initialization of entity transient fields.
     */
    @Override
	public void postLoad() {
		// A loaded instance starts at status 0, and entityClass falls back to this class name when
		// it was not stored.
		lifeCycleStatus = 0;
		if (getEntityClass() == null)
			setEntityClass("NetworkEdgeCharacteristicVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		// Status 1 marks removal. Clearing the master through setMasterVersion also removes this
		// object from the master's versions collection, unless the master is deleted.
		this.lifeCycleStatus = 1;
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		// This callback records 2 while the event-based prePersist records 4, so the two persist
		// paths can be told apart; the update callbacks use 3 and 5 the same way.
		this.lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		this.lifeCycleStatus = 3;
        super.preUpdate();
	}
	
	@Override
	public void aboutToUpdate(
			org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
	}
	
	@Override
	public void aboutToInsert(
			org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
		// Assigned after the base-class call, so this class name is what gets inserted whatever
		// the base class set.
		entityClass = "NetworkEdgeCharacteristicVersionDAO";
	}

	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}

    /**
     * Returns the value of the field.
     *
     * @return a Persistent interface.
     */
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * Sets the field to the specified value.
     *
     * @param businessInteraction a Persistent interface.
     */
    public void setBusinessInteraction(Persistent businessInteraction) {

        // An argument that is neither a BusinessInteractionDAO nor null fails with
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;

    }

    /**
     * Returns the value of the field.
     *
     * @return NetworkEdgeCharacteristic
     */
    public NetworkEdgeCharacteristicDAO getMasterVersion() {
        return this.masterVersion;
    }

    /**
     * Sets the field to the specified value.
     *
     * @param masterVersion a Versioned interface.
     */
    public void setMasterVersion(Versioned masterVersion) {
    	// Both single-argument overloads keep the master's versions collection in sync. The
    	// argument must be a NetworkEdgeCharacteristicDAO or null.
    	setMasterVersion((NetworkEdgeCharacteristic)masterVersion,true);
    }
	
    public void setMasterVersion(NetworkEdgeCharacteristic masterVersion) {
    	setMasterVersion(masterVersion,true);
    }
    
    /**
     * Sets the field to the specified value. Flag can be set to indicate whether 
     * the passed object should be added to the master version collection.
     *
     * @param masterVersion a DAO object for Versioned interface.
     * @param updateCollection flag to indicate whether to add this object in original master version collection.
     */
	public void setMasterVersion(NetworkEdgeCharacteristic masterVersion, boolean updateCollection) {
		// The comparison is by reference. Switching masters moves this object from the old
		// master's collection to the new one, while passing the current master only re-adds this
		// object if it is missing. With updateCollection false, only the field changes.
		if (this.masterVersion != masterVersion) {
			// A deleted master, or one with a null collection, is left untouched. For example,
			// moving from deleted master A to live master B removes nothing from A and adds this
			// object to B.
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (NetworkEdgeCharacteristicDAO)masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			// Unlike the branch above, this re-add does not check isDeleted.
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && 
					!this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
		
	}
	/**
	 * The return-OID flag is forced on for the copy and then restored, so any getValue call made
	 * during the copy returns the stored value instead of resolving an entity name.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		NetworkEdgeCharacteristicBaseDAO versioned = (NetworkEdgeCharacteristicBaseDAO)masterVersion;
		boolean oldVal=getIsReturnOID();
		setIsReturnOID(true);
    	copyPrimitiveTypesTo(versioned);
    	setIsReturnOID(oldVal);
	}

	@Override
	public String getValue() {
		// With the flag on, the stored value is returned unchanged.
		if (getIsReturnOID()) {
			return super.getValue();
		}
		NetworkEdgeCharacteristicBaseDAO masterDAO = getMasterVersion();
		CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
		boolean oldValue = getIsReturnOID();
		// The stored value is treated as an object id only when the master's specification marks
		// the characteristic as an entity reference. Without a master or a specification, the
		// stored value is returned.
		if (charSpec != null && charSpec.getIsEntityReference()) {
			setIsReturnOID(true);
			String oid = super.getValue();
			setIsReturnOID(oldValue);
			if (oid == null) {
				return oid;
			}
			String[] separatedValues = oid.split("-");
			// The id must split on "-" into exactly two parts: "12-34" passes, while "1234" or
			// "1-2-3" throws.
			if (separatedValues.length != 2) {
				throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
			}
			// The referenced object is loaded by id. If it is missing, null is returned; if it is
			// not a RootEntity, the code falls through and returns the stored id.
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
		// The value is read with the flag temporarily on, and the flag is then restored to the
		// value captured before the branch.
		setIsReturnOID(true);
		String val = super.getValue();
		setIsReturnOID(oldValue);
		return val;
	}

	@Override
	public NetworkEdgeCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public NetworkEdgeCharacteristicVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public NetworkEdgeCharacteristicVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public NetworkEdgeCharacteristicVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(NetworkEdgeCharacteristicVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	/**
	 * Version rows always report that versioning is ignored. The version accessors above return
	 * null, and the versioning setters do nothing.
	 */
	@Override
	public boolean isIgnoreVersion() {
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
	
		/**
		 * While ignoreLifeCycleManaged is true, activity, object state and validity-period updates
		 * are dropped. Start and end dates are still passed to the base class.
		 */
		@Override
	public void setActivity(Activity activity) {
		if (ignoreLifeCycleManaged) return;
		super.setActivity(activity);
	}
	
	@Override
	public void setObjectState (ObjectState objState) {
		if (ignoreLifeCycleManaged) return;
		super.setObjectState(objState);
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
		if (ignoreLifeCycleManaged) return;
		super.setValidFor(validFor);
	}

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Returns the code of the last lifecycle callback run on this instance: 0 after load, 1 for
	 * remove, 2 or 4 for persist, 3 or 5 for update and 6 for merge. It is 0 if no callback has
	 * run.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
