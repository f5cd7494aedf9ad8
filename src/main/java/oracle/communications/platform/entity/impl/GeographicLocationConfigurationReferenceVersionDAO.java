/*
 * JPA entity for one version row of a geographic location configuration reference, sharing the
 * base entity's table and told apart by its discriminator value. Each version points to a master
 * object and to a business interaction. When the master link changes, the version keeps the
 * master's versions collection in step. Each lifecycle callback writes a numeric code into a
 * transient status field, and the insert and load callbacks stamp the entity class name. Activity,
 * object state and validity setters can be suppressed through the ignoreLifeCycleManaged flag.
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
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version class for the {@link oracle.communications.inventory.api.entity.GeographicLocationConfigurationReference
 * GeographicLocationConfigurationReference} DAO
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicLocationConfigurationReferenceVersion")
@Table(name = "GeographicLocationCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue( value = "GeographicLocationConfigurationReferenceVersionDAO" )
public class GeographicLocationConfigurationReferenceVersionDAO extends GeographicLocationConfigurationReferenceBaseDAO
		implements GeographicLocationConfigurationReferenceVersion{

	private static final long serialVersionUID = 1L;

	/**
	 * The target entity is the base DAO class while the field is typed as the master DAO subclass;
	 * the link is loaded lazily and stored in the masterVersion column.
	 */
	@ManyToOne(
			targetEntity=GeographicLocationConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private GeographicLocationConfigurationReferenceDAO masterVersion;

	/**
	 * Merge and persist cascade, so saving or merging this version also saves or merges an unsaved
	 * business interaction.
	 */
	@OneToOne(
			cascade={CascadeType.MERGE, CascadeType.PERSIST},
			fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Only non-null links are copied, so a null interaction or master here leaves the target's
	 * existing value unchanged. The master goes through the target's setter, which also registers
	 * the target in the master's versions collection. Base fields are copied last by the
	 * superclass.
	 */
	protected void copyTo(GeographicLocationConfigurationReferenceVersionDAO obj){
		if(obj==null){
			return;
		}
		if(getBusinessInteraction() != null){
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if(getMasterVersion() != null){
			obj.setMasterVersion(getMasterVersion());
		}
super.copyTo(obj);
	}

	@Override
	public void postLoad(){
		// Status codes written by the callbacks: 0 after load, 1 before remove, 2 and 3 for the
		// no-argument prePersist and preUpdate, 4 and 5 for their DescriptorEvent forms, 6 after
		// merge.
		lifeCycleStatus = 0;
		if(getEntityClass() == null){
			setEntityClass("GeographicLocationConfigurationReferenceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove(){
		lifeCycleStatus = 1;
		// Clearing the master through the setter also removes this version from the old master's
		// versions collection, unless that master is deleted. This happens before the superclass
		// removal logic runs.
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
	public void aboutToUpdate( DescriptorEvent descriptorEvent )
	{
		super.aboutToUpdate( descriptorEvent );
	}

	@Override
	public void aboutToInsert( DescriptorEvent descriptorEvent )
	{
		super.aboutToInsert( descriptorEvent );
		// Assigned after the superclass call, so the stored class name is always this class
		// whatever the superclass set.
		this.entityClass ="GeographicLocationConfigurationReferenceVersionDAO";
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

	/**
	 * Get the value of the businessInteraction property
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return this.businessInteraction;
	}

	/**
	 * Set the value of the businessInteraction
	 */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is accepted. Any other Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

/**
 * Accessor used by modeler to get the master version of this version
 * @return the master object of which this is a version.
 */
@Override
public GeographicLocationConfigurationReferenceDAO	getMasterVersion() {
 return masterVersion;
}

/**
 * Sets the reference to this objects gold version for this version
 * @param masterVersion a master version object
 */
@Override
public void setMasterVersion(Versioned masterVersion){
	// The cast throws ClassCastException for a Versioned that is not a
	// GeographicLocationConfigurationReference. Both single-argument forms keep the master's
	// collection in step.
	setMasterVersion((GeographicLocationConfigurationReference) masterVersion, true);
}

/**
 * Sets the reference to this objects gold version for this version
 * @param masterVersion a master version object
 */
public void setMasterVersion(GeographicLocationConfigurationReference masterVersion){
	setMasterVersion(masterVersion, true);
}

/**
 * Sets the reference to this objects gold version for this version
 * @param masterVersion a master version object
 * @param updateCollection used by modeler for internal use
 */
public void setMasterVersion(
		GeographicLocationConfigurationReference masterVersion
		, boolean updateCollection)
{

	// Masters are compared by reference. Example: moving from master A to master B with
	// updateCollection true removes this version from A's versions and adds it to B's. With false,
	// only the field changes. Setting null removes the version from A and adds it nowhere.
	if (this.masterVersion != masterVersion) {
		if (updateCollection
		 && this.masterVersion != null
		 && this.masterVersion.isDeleted() == false
		 && this.masterVersion.getVersions() != null) {
		 this.masterVersion.getVersions().remove(this);
		}
		// A reference that is not a GeographicLocationConfigurationReferenceDAO throws
		// ClassCastException here, after the version has already been removed from the old
		// master's collection.
		this.masterVersion = (GeographicLocationConfigurationReferenceDAO)masterVersion;
		if (updateCollection
		 && this.masterVersion != null
		 && this.masterVersion.isDeleted() == false
		 && this.masterVersion.getVersions() != null) {
		 this.masterVersion.getVersions().add(this);
		}
	}
	else {
		// With the same master, this version is added only if missing, so repeated calls add no
		// duplicate entry. Unlike the branch above, this check does not skip deleted masters.
		if (updateCollection
		 && this.masterVersion != null
		 && this.masterVersion.getVersions() != null
		 && this.masterVersion.getVersions().contains(this) == false) {
		 this.masterVersion.getVersions().add(this);
		}
	}
}
/** Internal use by modeler framework
 *  copy all primitive (non-calculate), embedded objects, and simple FK attributes to Master
 */
public void copyToMasterObject(Versioned masterVersion){
    // The master must be a GeographicLocationConfigurationReferenceBaseDAO. Primitive attributes
    // are copied first, then the logical device, network and logical device account references are
    // set on the master from this version.
    GeographicLocationConfigurationReferenceBaseDAO versoned = (GeographicLocationConfigurationReferenceBaseDAO) masterVersion;
	copyPrimitiveTypesTo(versoned);
	((GeographicLocationConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());
	((GeographicLocationConfigurationReferenceBaseDAO)masterVersion).setNetwork(this.getNetwork());
	((GeographicLocationConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
}


	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(GeographicLocationConfigurationReferenceVersion version) {
		
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		
	}

	/**
	 * Returns true regardless of state, and setIgnoreVersion does not change it.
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

	@Override
	public void setActivity(Activity activity) {
		// While ignoreLifeCycleManaged is true, the call is dropped and the current activity is
		// kept. Object state and validFor follow the same rule, but start and end dates are always
		// passed through.
		if(ignoreLifeCycleManaged){
			return;
		}
	super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if(ignoreLifeCycleManaged){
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
		if(ignoreLifeCycleManaged){
			return;
		}
		super.setValidFor(validFor);
	}

	/**
	 * These fields are transient, so they are neither persisted nor serialized, and a freshly
	 * loaded or deserialized instance starts with false and 0.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	protected transient int lifeCycleStatus = 0;

	/**
	 * This method will return whether life cycle attributes should be part of the change being persisted.
	 * The methods that change these fields will check this attribute to determine their behavior.
	 * @return True if life cycle attributes won't be part of the change for this version.
	 */
	public boolean isIgnoreLifeCycleManaged(){
		return ignoreLifeCycleManaged;
	}

	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged){
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		
	}

public int getCurrentLifeCycleStatus(){
return  lifeCycleStatus;
}

}
