/*
 * Persists one version record of a physical device equipment relationship, stored in the base
 * entity's table and told apart by its discriminator value. Each record points lazily to its
 * master object and to a business interaction, and the persist and merge of that interaction
 * cascade from it. setMasterVersion keeps the master's versions collection in step with the
 * back-reference, and clone and copyTo rely on it. copyToMasterObject pushes only primitive
 * attributes onto the master. Callbacks record a numeric code in a transient field,
 * ignoreLifeCycleManaged blocks some setters, and the Version-interface methods are stubs.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent class for PhysicalDeviceEquipmentRelVersion entities,
 * stored in the PhysDevice_EqRel table.
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceEquipmentRelVersion")
@Table(name="PhysDevice_EqRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceEquipmentRelVersionDAO")
public class PhysicalDeviceEquipmentRelVersionDAO extends PhysicalDeviceEquipmentRelBaseDAO implements
PhysicalDeviceEquipmentRelVersion {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Lazily loaded back-reference through the masterVersion column, kept in step with the
	 * master's versions collection by setMasterVersion.
	 */
	@ManyToOne(targetEntity = PhysicalDeviceEquipmentRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private PhysicalDeviceEquipmentRelDAO masterVersion;

	/**
	 * Persist and merge cascade to the interaction, but removal does not, so preRemove clears the
	 * link.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * When true, setActivity, setObjectState and setValidFor discard their argument. It is never
	 * stored and starts at false.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

	/**
	 * Last callback code: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * clone the Version 
	 */
	@Override
	public Object clone() {
		// The copy is built with the constructor, so its transient fields keep their defaults.
		// Because copyTo sets the master, the clone is also added to the master's versions
		// collection.
		PhysicalDeviceEquipmentRelVersionDAO obj = new PhysicalDeviceEquipmentRelVersionDAO();
		copyTo(obj);
		return obj;
	}
	
	/**
	 * copy the Version to the target instance
	 * 
	 * @param obj
	 *            PhysicalDeviceEquipmentRelVersionDAO
	 */
	protected void copyTo(PhysicalDeviceEquipmentRelVersionDAO obj) {
		if (obj == null) return;
		
		// Only non-null links are copied, and the master is set with collection updating on.
		if (getBusinessInteraction() != null) obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null) obj.setMasterVersion(getMasterVersion());
		super.copyTo(obj);
	}
	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A row loaded without a stored entity class gets this class's name.
		if (getEntityClass() == null) setEntityClass("PhysicalDeviceEquipmentRelVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Removes this record from the master's versions collection before the superclass handles
		// removal, unless the master is deleted.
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
		// Set after the superclass, so it replaces any value the superclass assigned for the
		// insert.
		entityClass = "PhysicalDeviceEquipmentRelVersionDAO";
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
		// Null is stored as is, and any other type that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public PhysicalDeviceEquipmentRelDAO getMasterVersion() {
		return this.masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// A Versioned that is not a PhysicalDeviceEquipmentRel throws ClassCastException, while
		// null passes.
		setMasterVersion((PhysicalDeviceEquipmentRel)masterVersion,true);
	}
	
	public void setMasterVersion(PhysicalDeviceEquipmentRel masterVersion) {
		setMasterVersion(masterVersion,true);
	}
	/**
	 * When the master changes and updateCollection is true, this record leaves the old master's
	 * collection and joins the new one, except where a master is null, deleted or has no
	 * collection. The same master only re-adds a missing entry, without checking its deleted
	 * state. With updateCollection false, only the field is assigned.
	 */
	public void setMasterVersion(PhysicalDeviceEquipmentRel masterVersion, boolean updateCollection) {
		// This is reference equality, so a distinct but equal master is treated as a new one.
		if(!(this.masterVersion==masterVersion)) {
			if((updateCollection)&&(this.masterVersion !=null)&&(!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions()!=null)) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (PhysicalDeviceEquipmentRelDAO) masterVersion;
			if((updateCollection)&&(this.masterVersion!=null)&&(!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions()!=null)) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			if((updateCollection)&&(this.masterVersion !=null)&&(this.masterVersion.getVersions()!=null) && (!this.masterVersion.getVersions().contains(this))) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}
	
	/**
	 * 
	 * @param masterVersion - the master object to which the values will be copied
	 *  
	 * It will call copyPrimitiveTypesTo to copy all that value to the master VO
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		// A master of another type throws ClassCastException.
		PhysicalDeviceEquipmentRelBaseDAO versoned=(PhysicalDeviceEquipmentRelBaseDAO) masterVersion;
	  	// Unlike some sibling version classes, no relationships are copied here, so the master
	  	// keeps its own links.
	  	copyPrimitiveTypesTo(versoned);//copy the primitive attributes to the master object
	}
	
	/**
	 * The below methods are of Version interface, no use in EntityDAO, 
	 * therefore added the below stub methods to make this class concrete and instantiable
	 */
	
	@Override
	public PhysicalDeviceEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {		
		// Each version lookup below returns null, whatever its arguments.
		return null;
	}

	@Override
	public PhysicalDeviceEquipmentRelVersionDAO getNonTransientVersionObject() {		
		return null;
	}

	@Override
	public PhysicalDeviceEquipmentRelVersionDAO getVersionObject() {	
		return null;
	}

	@Override
	public PhysicalDeviceEquipmentRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PhysicalDeviceEquipmentRelVersion version) {
		
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		
	}

	@Override
	public boolean isIgnoreVersion() {
		// Fixed at true, because setIgnoreVersion has no effect.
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
		if (ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged)
			return;
		super.setObjectState(objectState);
	}
	
	@Override
	public void setStartDate(Date startDate) {
		// Start and end dates are set even when ignoreLifeCycleManaged is true.
		super.setStartDate(startDate);
	}
	
	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged)
			return;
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
		// Always false, because setVersionRemoved discards its argument.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		
	}

	public int getCurrentLifeCycleStatus() {
		// Returns 0 until some callback has run on this instance.
		return lifeCycleStatus;
	}
}
