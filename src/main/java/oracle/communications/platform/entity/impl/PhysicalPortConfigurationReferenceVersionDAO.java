/*
 * Holds one version record of a physical port configuration reference. It adds a lazy link to its
 * master entity and a link to a business interaction on top of the shared base mapping, and a
 * transient code records which lifecycle callback ran last. setMasterVersion keeps the master's
 * versions collection in step with the link: it takes this record out of the old master's
 * collection and adds it to the new one unless that master is deleted. copyToMasterObject pushes
 * this record's scalar fields and four references back onto a master. While a transient flag is
 * set, setActivity, setObjectState and setValidFor ignore their input.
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
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalPortConfigurationReferenceVersion")
@Table(name = "PhysicalPortCONFIGREF")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "PhysicalPortConfigurationReferenceVersionDAO")
public class PhysicalPortConfigurationReferenceVersionDAO extends PhysicalPortConfigurationReferenceBaseDAO implements PhysicalPortConfigurationReferenceVersion {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Lazily loaded link to the master entity. Change it through setMasterVersion so that the
	 * master's versions collection stays consistent with it.
	 */
	@ManyToOne(
			targetEntity = PhysicalPortConfigurationReferenceBaseDAO.class,
			fetch = FetchType.LAZY
	)
	@JoinColumn(name = "masterVersion")
	private PhysicalPortConfigurationReferenceDAO masterVersion;
	
	/**
	 * The business interaction is merged and persisted along with this record. The setter casts
	 * its argument, so passing a Persistent that is not a BusinessInteractionDAO throws
	 * ClassCastException.
	 */
	@OneToOne(
			cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
			fetch = FetchType.LAZY
	)
	@JoinColumn(name= "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Transient, so it is never stored. While true, the activity, object state and validity
	 * setters return without calling the base.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Each callback overwrites this code, and getCurrentLifeCycleStatus exposes it. The
	 * no-argument prePersist and preUpdate set 2 and 3, while their DescriptorEvent forms set 4
	 * and 5.
	 */
	protected transient int lifeCycleStatus = 0; // 0-loaded,1-removed, 2-persisted, 3-updated 4-preperisted 5-PreUpdate 6-postmerge

	/**
	 * Only non-null links are copied, so a null link here leaves the target's existing value in
	 * place. The base class then copies the inherited fields.
	 */
	protected void copyTo(final PhysicalPortConfigurationReferenceVersionDAO obj) {

		if (obj == null)
			return;

		if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());
			
		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// The discriminator is filled only when the loaded row has none, so an existing value is
		// kept.
		if (getEntityClass() == null)
			setEntityClass("PhysicalPortConfigurationReferenceVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;

		// Clearing the master through setMasterVersion also removes this record from the old
		// master's versions collection before the base removal logic runs.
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
		// This runs after the base insert handling, so the stored discriminator is always this
		// class name, whatever the base set.
		entityClass = "PhysicalPortConfigurationReferenceVersionDAO";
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
	public void setBusinessInteraction(final Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	@Override
	public PhysicalPortConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(final Versioned masterVersion) {
		// A Versioned that is not a PhysicalPortConfigurationReference fails the cast with
		// ClassCastException.
		setMasterVersion((PhysicalPortConfigurationReference)masterVersion, true);
	}
	
	public void setMasterVersion(final PhysicalPortConfigurationReference masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * Masters are compared by reference. Example: moving from master A to master B with
	 * updateCollection true removes this record from A's versions and adds it to B's, but if B is
	 * deleted only the field changes. With the same master, the record is re-added if it is
	 * missing from the collection. With updateCollection false, only the field moves.
	 */
	public void setMasterVersion(final PhysicalPortConfigurationReference masterVersion, boolean updateCollection) {
		if(this.masterVersion != masterVersion) {
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().remove(this);
			this.masterVersion = (PhysicalPortConfigurationReferenceDAO)masterVersion;
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().add(this);
		} else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}

	public void copyToMasterObject(final Versioned masterVersion) {
		
		// The argument must be a base DAO instance, or the cast throws. Scalar fields are copied
		// first, then the port, device, network and account references; masterVersion and
		// businessInteraction are not copied.
		PhysicalPortConfigurationReferenceBaseDAO versoned = (PhysicalPortConfigurationReferenceBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
		
		((PhysicalPortConfigurationReferenceBaseDAO)masterVersion).setReferencedPhysicalPort(getReferencedPhysicalPort());
		((PhysicalPortConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(getLogicalDevice());

		((PhysicalPortConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
		((PhysicalPortConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
	}

	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PhysicalPortConfigurationReferenceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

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
		// Ignored while the lifecycle-managed flag is set, and the same guard applies to
		// setObjectState and setValidFor.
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

	/**
	 * Returns 0 after load, 1 after preRemove and 6 after postMerge, plus the persist and update
	 * codes noted on the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
