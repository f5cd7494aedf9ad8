/*
 * Maps one product configuration reference version row, linked to a master reference and a
 * business interaction, for JPA with EclipseLink descriptor events. Each lifecycle hook records a
 * stage code in lifeCycleStatus and then delegates to the base class, so getCurrentLifeCycleStatus
 * reports the last hook that ran. setMasterVersion keeps the master's versions collection in step
 * with this object's link. The version-object accessors of the Versioned contract do no work here:
 * they return null, true or false, or do nothing. Setting ignoreLifeCycleManaged turns the
 * activity, object state and validity setters into no-ops.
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
import oracle.communications.inventory.api.entity.ProductConfigurationReference;
import oracle.communications.inventory.api.entity.ProductConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * ProductConfigurationReferenceVersionDAO is the implementation of ProductConfigurationReferenceVersion interface.
 */
@Entity(name = "ProductConfigurationReferenceVersion")
@Table(name = "ProductCONFIGREF")
@Customizer(InventoryCustomizer.class)
@InstantiationCopyPolicy
@DiscriminatorValue(value = "ProductConfigurationReferenceVersionDAO")
public class ProductConfigurationReferenceVersionDAO 
	extends ProductConfigurationReferenceBaseDAO implements ProductConfigurationReferenceVersion {

	private static final long serialVersionUID = 1L;

	@ManyToOne(fetch=FetchType.LAZY, targetEntity=ProductConfigurationReferenceBaseDAO.class)
	@JoinColumn(name="masterVersion")
	private ProductConfigurationReferenceDAO masterVersion;

	@OneToOne(fetch=FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST})
	@JoinColumn (name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without delegating;
	 * setStartDate and setEndDate are not guarded by it.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false; 

	/**
	 * Transient field holding current LifeCycle status of the entity.
	 * 0 = initial/postLoad, 1 = preRemove, 2 = prePersist, 3 = preUpdate,
	 * 4 = prePersist event, 5 = preUpdate event, 6 = postMerge event.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * A null obj is a no-op. Each reference is copied only when this object holds a non-null
	 * value for it.
	 */
	protected void copyTo(ProductConfigurationReferenceVersionDAO obj) {
		if(obj == null) {
			return;
		}

		//handle inverseReferences
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		
		//handle references
		if(getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		// The base class copies its own fields after the two references here have been handled.
		super.copyTo(obj);
	}

	public void postLoad()
	{
		lifeCycleStatus= 0;
		if(getEntityClass() == null) {
			setEntityClass("ProductConfigurationReferenceVersionDAO");
		}
		super.postLoad();
	}
	
	public void preRemove()
	{
		// Clearing the master through setMasterVersion also removes this object from the old
		// master's versions collection, unless that master is deleted, before the base removal
		// logic runs.
		lifeCycleStatus= 1;
		//release Parent
		setMasterVersion(null);
				
		
		//release primary children
		setBusinessInteraction(null);
		
		// Both links are already null here, so the base preRemove sees this object detached from
		// its parent and child.
		super.preRemove();
	}
	
	public void prePersist()
	{
		lifeCycleStatus= 2;
		super.prePersist();
	}
	
	public void preUpdate()
	{
		lifeCycleStatus= 3;
		super.preUpdate();
	}
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);		
	}
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the base call, so this discriminator name is the value that remains for the
		// insert, whatever the base handling assigned.
		entityClass = "ProductConfigurationReferenceVersionDAO";
		
	}
	/**
	 * DescriptorEventManager on postMerge().
	 * Notifies registered listeners of the descriptor event.
	 * @param event describes an event in the life of a descriptor and its instances.
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus= 6;
		super.postMerge(event);
		
	}

	/** 
	 * DescriptorEventManager on prePersist()
	 * Notifies registered listeners of the descriptor event.
	 * @param event describes an event in the life of a descriptor and its instances.
	 */
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus= 4;
		super.prePersist(event);
	}
	
	/** 
	 * DescriptorEventManager on preUpdate().
	 * Notifies registered listeners of the descriptor event.
	 * @param event describes an event in the life of a descriptor and its instances.
	 */
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus= 5;
		super.preUpdate(event);
	}
	
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}
	
	public void setBusinessInteraction(Persistent businessInteraction) {
		// A null argument is stored as null; any non-null value that is not a
		// BusinessInteractionDAO throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}
	
	public ProductConfigurationReferenceDAO getMasterVersion() {
		return(masterVersion);
	}

	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((ProductConfigurationReference)masterVersion, /*updateCollection*/ true);
	}

	public void setMasterVersion(ProductConfigurationReference masterVersion) {
		setMasterVersion(masterVersion, /*updateCollection*/ true);
	}

	/**
	 * Masters are compared by reference. Example with updateCollection true: moving from master A
	 * to master B removes this from A's versions collection if A is not deleted, then adds it to
	 * B's versions collection if B is not deleted. Passing A again while already linked to A takes
	 * the else branch, which adds this only if it is missing, so the collection gets no duplicate
	 * entry. That branch does not check whether the master is deleted.
	 */
	public void setMasterVersion(ProductConfigurationReference masterVersion, boolean updateCollection) {
		if(this.masterVersion != masterVersion) {
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()){
				if (this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			}
			// A non-null master that is not a ProductConfigurationReferenceDAO throws
			// ClassCastException here, after the old master has already lost this entry.
			this.masterVersion = (ProductConfigurationReferenceDAO) masterVersion;
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()){
				if (this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			}
		}else{
			if(updateCollection && this.masterVersion != null) {
				if (this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
					this.masterVersion.getVersions().add(this);
				}
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		//handle properties
		ProductConfigurationReferenceBaseDAO versoned = (ProductConfigurationReferenceBaseDAO)masterVersion;
		// The argument must be a ProductConfigurationReferenceBaseDAO. Primitive fields are copied
		// first, and then the logical device, network and logical device account references are
		// set on the master.
		copyPrimitiveTypesTo(versoned);
		
		((ProductConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());
		((ProductConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
		((ProductConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
	}

	public ProductConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		// All version-object lookups in this class return null, so callers must handle a missing
		// version object.
		return null;
	}

	public ProductConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	 public ProductConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	public ProductConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	public void setVersionObject(ProductConfigurationReferenceVersion version) {
	}

	public void copyToVersionObject(Version versionObject) {
	}
	
	public void copyToVersionedObject(Versioned versioned) {
	}

	public boolean isIgnoreVersion() {
		// Always true, and setIgnoreVersion cannot change it.
		return true;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	/**
	 * Each of these setters discards its collection, so nothing is tracked for versioning on this
	 * object.
	 */
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}
	
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}

	public void setActivity(Activity activity) {
		if (ignoreLifeCycleManaged) return ;
		super.setActivity(activity);
	}
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) return ;
		super.setObjectState(objectState);
	}
	public void setStartDate(Date startDate) {
		super.setStartDate(startDate);
	}
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged) return ;
		super.setValidFor(validFor);
	}
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}
	public boolean isVersionRemoved() {
		// Always false; setVersionRemoved ignores its argument.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}
	
	/**
	 * Returns the current LifeCycle status of the entity.
	 * @return the lifeCycleStatus
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
