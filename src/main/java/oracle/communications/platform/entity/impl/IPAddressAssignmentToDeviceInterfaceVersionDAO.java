/*
 * A JPA entity for one version record of an IP address assignment to a device interface, stored in
 * the IPAddressAssignment table under its own discriminator value. It holds lazy links to its
 * master assignment and to a business interaction, and copyTo carries those links and the base
 * fields onto another version. Each lifecycle callback records a numeric stage in lifeCycleStatus
 * before delegating to the base class. The versioning hooks from the interface are inert here, and
 * ignoreLifeCycleManaged lets a caller freeze activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterfaceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToDeviceInterfaceVersion")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPAddressAssignmentToDeviceInterfaceVersionDAO")
public class IPAddressAssignmentToDeviceInterfaceVersionDAO extends IPAddressAssignmentToDeviceInterfaceBaseDAO implements IPAddressAssignmentToDeviceInterfaceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * targetEntity names the base class while the field is typed to the concrete master class, so
	 * every value stored here passes through the cast in setMasterVersion.
	 */
	@ManyToOne(targetEntity = IPAddressAssignmentToDeviceInterfaceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private IPAddressAssignmentToDeviceInterfaceDAO masterVersion;

	/**
	 * MERGE and PERSIST cascade, so saving this version also saves a business interaction that has
	 * not been stored yet.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Not persisted. While true, setActivity, setObjectState and setValidFor return without
	 * calling the base class.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	/**
	 * Only non-null links are copied, so a null link on this object leaves the target's existing
	 * link in place.
	 */
	protected void copyTo(IPAddressAssignmentToDeviceInterfaceVersionDAO obj) {
		if (obj == null) {
			return;
		}
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		// The cast selects the base overload. Without it, the call resolves to this same method
		// and recurses without end.
		copyTo((IPAddressAssignmentToDeviceInterfaceBaseDAO)obj);
	}

	transient protected boolean isInPreUpdate = false;

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Fills entityClass only when the loaded row carried none, so a stored value is kept.
		if(getEntityClass() == null) {
			setEntityClass("IPAddressAssignmentToDeviceInterfaceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Either single-argument overload ends in setMasterVersion(..., true), which removes this
		// version from the old master's versions set before the base removal runs.
		setMasterVersion( (IPAddressAssignmentToDeviceInterfaceDAO) null);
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
		// Set after the base call, so any value the base class wrote is overwritten with this
		// class's name.
		this.entityClass = "IPAddressAssignmentToDeviceInterfaceVersionDAO";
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
		// A null value passes the cast. Any object that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public IPAddressAssignmentToDeviceInterfaceDAO getMasterVersion() {
	 	return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((IPAddressAssignmentToDeviceInterface)masterVersion, true);
	}

	public void setMasterVersion(IPAddressAssignmentToDeviceInterface masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Keeps both sides of the master link in step. Take version V moving from master A to master
	 * B: V leaves A's versions and joins B's, but a deleted master or a null set is skipped. With
	 * updateCollection false, only the field changes.
	 */
	public void setMasterVersion(IPAddressAssignmentToDeviceInterface masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			// Throws ClassCastException unless the argument is an
			// IPAddressAssignmentToDeviceInterfaceDAO or null.
			this.masterVersion = (IPAddressAssignmentToDeviceInterfaceDAO)masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else {
			// Master is unchanged: this only restores membership when V is missing from the set.
			// Unlike the branch above, it does not check whether the master is deleted.
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	/**
	 * Copies primitive fields and the device interface consumer onto the master, but not
	 * masterVersion or businessInteraction. The argument must be an
	 * IPAddressAssignmentToDeviceInterfaceBaseDAO or the cast throws.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		IPAddressAssignmentToDeviceInterfaceBaseDAO versoned = (IPAddressAssignmentToDeviceInterfaceBaseDAO)masterVersion;
		copyPrimitiveTypesTo( versoned);
		((IPAddressAssignmentToDeviceInterfaceBaseDAO) masterVersion).setDeviceInterfaceConsumer(getDeviceInterfaceConsumer());
	}

	/**
	 * A version record returns null from each of these accessors, so it never exposes a nested
	 * version object.
	 */
	@Override
	public IPAddressAssignmentToDeviceInterfaceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public IPAddressAssignmentToDeviceInterfaceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public IPAddressAssignmentToDeviceInterfaceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public IPAddressAssignmentToDeviceInterfaceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(IPAddressAssignmentToDeviceInterfaceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	/**
	 * Always true, whatever was passed to setIgnoreVersion, since that setter discards its
	 * argument.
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

	// set to no effective in version live-cycle management.
	@Override
	public void setActivity(Activity activity) {
		if( this.ignoreLifeCycleManaged) return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if( this.ignoreLifeCycleManaged) return;
		super.setObjectState(objectState);
	}

    /**
     * Unlike setValidFor, the start and end date setters are not gated by ignoreLifeCycleManaged.
     */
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
		if( this.ignoreLifeCycleManaged) return;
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
	 * Always false; setVersionRemoved discards its argument.
	 */
	public boolean isVersionRemoved(){
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved){
	}

	// indicate what stage this instance in in its live cycle.
	protected transient int lifeCycleStatus = 0;
	/**
	 * Reflects the last callback run: 0 load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
