/*
 * A JPA entity for one version row of an IP address assignment to a service, stored in the
 * IPAddressAssignment table under its own discriminator value. Each version points to its master
 * through masterVersion, and setMasterVersion keeps the master's versions collection in step when
 * that link changes. Each lifecycle callback writes a code into lifeCycleStatus, which
 * getCurrentLifeCycleStatus exposes, so callers can tell which callback ran last. The version
 * lookup overrides return null and the versioning setters do nothing. Setting
 * ignoreLifeCycleManaged makes setActivity, setObjectState and setValidFor ignore their arguments.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToService;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToServiceVersion")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToServiceVersionDAO")
public class IPAddressAssignmentToServiceVersionDAO extends IPAddressAssignmentToServiceBaseDAO implements
		IPAddressAssignmentToServiceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO type, but the field holds the concrete master type, and
	 * setMasterVersion casts to it, so passing any other implementation throws ClassCastException.
	 */
	@ManyToOne(targetEntity = IPAddressAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private IPAddressAssignmentToServiceDAO masterVersion;

	/**
	 * Merge and persist cascade, so persisting or merging this version also persists or merges its
	 * business interaction.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Transient, so it is neither mapped nor serialized and resets to false on every new instance;
	 * setStartDate and setEndDate ignore it.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;
	/**
	 * Codes set by the callbacks below: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	protected void copyTo(IPAddressAssignmentToServiceVersionDAO obj) {

		if (obj == null) {
			return;
		}
		// Only non-null references are copied, so a null here leaves obj's value in place, and
		// setting the master also adds obj to that master's versions collection.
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

		this.lifeCycleStatus = 0;

		// Fills entityClass only when the loaded row left it null, so a stored value is kept.
		if (getEntityClass() == null) {
			setEntityClass(IPAddressAssignmentToServiceVersionDAO.class.getSimpleName());
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {

		this.lifeCycleStatus = 1;

		// Clear the references to the master version and business interaction
		//
		setMasterVersion(null);
		setBusinessInteraction(null);

		super.preRemove();
	}

	@Override
	public void prePersist() {

		this.lifeCycleStatus = 2;

		super.prePersist();
	}

	@Override
	public void preUpdate() {

		this.lifeCycleStatus = 3;

		super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {

		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {

		super.aboutToInsert(event);

		// Assigned after the super call so the subclass name wins over anything the base hook
		// stored.
		entityClass = IPAddressAssignmentToServiceVersionDAO.class.getSimpleName();
	}

	@Override
	public void postMerge(DescriptorEvent event) {

		this.lifeCycleStatus = 6;

		super.postMerge(event);
	}

	@Override
	public void prePersist(DescriptorEvent event) {

		this.lifeCycleStatus = 4;

		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {

		this.lifeCycleStatus = 5;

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
	public IPAddressAssignmentToServiceDAO getMasterVersion() {

		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {

		// A Versioned that is not an IPAddressAssignmentToService fails the cast with
		// ClassCastException.
		setMasterVersion((IPAddressAssignmentToService) masterVersion, true);
	}

	public void setMasterVersion(IPAddressAssignmentToService masterVersion) {

		setMasterVersion(masterVersion, true);
	}

	public void setMasterVersion(IPAddressAssignmentToService masterVersion, boolean updateCollection) {

		// Compares references. Example: moving from master A to master B removes this from A's
		// versions and adds it to B's. Re-setting the same master only adds this if it is missing.
		// That branch does not check whether the master is deleted.
		if (this.masterVersion != masterVersion) {

			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {

				this.masterVersion.getVersions().remove(this);
			}

			this.masterVersion = (IPAddressAssignmentToServiceDAO) masterVersion;

			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {

				this.masterVersion.getVersions().add(this);
			}
		} else {

			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
					&& !this.masterVersion.getVersions().contains(this)) {

				this.masterVersion.getVersions().add(this);
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {

		// Only primitive fields reach the master; the business interaction and master links are
		// not copied.
		IPAddressAssignmentToServiceBaseDAO versoned = (IPAddressAssignmentToServiceBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	@Override
	public IPAddressAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {

		// Returns null whatever returnDeleted is, as the other version lookups below do.
		return null;
	}

	@Override
	public IPAddressAssignmentToServiceVersionDAO getNonTransientVersionObject() {

		return null;
	}

	@Override
	public IPAddressAssignmentToServiceVersionDAO getVersionObject() {

		return null;
	}

	@Override
	public IPAddressAssignmentToServiceVersionDAO getCurrentVersionObject() {

		return null;
	}

	@Override
	public void setVersionObject(IPAddressAssignmentToServiceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true; setIgnoreVersion does not change it.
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

	}

	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
}
