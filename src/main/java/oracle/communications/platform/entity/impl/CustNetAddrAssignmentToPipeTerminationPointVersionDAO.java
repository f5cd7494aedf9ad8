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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version entity for CustNetAddrAssignmentToPipeTerminationPoint.
 * <p>
 * A version object belongs to its master object and is never versioned itself.
 */
@Entity(name = "CustNetAddrAssignmentToPipeTerminationPointVersion")
@Table(name = "CustNetAddrAssignment")
@DiscriminatorValue("CustNetAddrAssignmentToPipeTerminationPointVersionDAO")
@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
public class CustNetAddrAssignmentToPipeTerminationPointVersionDAO extends CustNetAddrAssignmentToPipeTerminationPointBaseDAO
		implements CustNetAddrAssignmentToPipeTerminationPointVersion {
	/**
	 * Only the class's own serial version is fixed here. Java serialization also depends on the
	 * superclass hierarchy.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Many version rows point at one master through the masterVersion column. The master is loaded
	 * lazily, on first access.
	 */
	@ManyToOne(targetEntity = CustNetAddrAssignmentToPipeTerminationPointBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustNetAddrAssignmentToPipeTerminationPointDAO masterVersion;

	/**
	 * We can still have a BI as well in one of our Versioned objects
	 */
	@OneToOne(fetch = javax.persistence.FetchType.LAZY, cascade = { javax.persistence.CascadeType.MERGE,
			javax.persistence.CascadeType.PERSIST })
	@JoinColumn(name = "businessInteraction")
	@SuppressWarnings("hiding")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Copies the business interaction and master links into obj.
	 */
	protected void copyTo(final CustNetAddrAssignmentToPipeTerminationPointVersionDAO obj) {
		// A null target is a no-op.
		if (obj == null) {
			return;
		}

		// A link is copied only when this object has a non-null value for it. Otherwise obj keeps
		// its own.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}

		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		// Reset to 0 before the superclass callback runs. See the lifeCycleStatus field for the
		// value each callback sets.
		lifeCycleStatus = 0;
		// Fills in a missing entityClass only. A value that was loaded is kept.
		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToPipeTerminationPointVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// The cast picks the single-argument overload, which passes updateCollection=true. The old
		// master's versions set therefore drops this object before removal.
		setMasterVersion((CustNetAddrAssignmentToPipeTerminationPoint) null);

		// Detach the business interaction before this version is removed.
		setBusinessInteraction(null);
		// Both links are cleared before the superclass callback runs.
		super.preRemove();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see InventoryBaseDAO#prePersist()
	 */
	@Override
	public void prePersist() {
		// The no-argument prePersist sets 2. The DescriptorEvent variant sets 4.
		lifeCycleStatus = 2;
		super.prePersist();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see InventoryBaseDAO#preUpdate()
	 */
	@Override
	public void preUpdate() {
		// The no-argument preUpdate sets 3. The DescriptorEvent variant sets 5.
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// entityClass is assigned after the superclass callback, so whatever super set is
		// overwritten.
		super.aboutToInsert(event);
		// Always set the entityClass column when inserting records
		entityClass = "CustNetAddrAssignmentToPipeTerminationPointVersionDAO";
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
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#getBusinessInteraction()
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setBusinessInteraction(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public void setBusinessInteraction(final Persistent businessInteraction) {
		// Any Persistent that is not a BusinessInteractionDAO throws ClassCastException. Null is
		// accepted.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#getMasterVersion()
	 */
	@Override
	public CustNetAddrAssignmentToPipeTerminationPointDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setMasterVersion(oracle.communications.inventory.api.Versioned)
	 */
	@Override
	public void setMasterVersion(final Versioned masterVersion) {
		// A Versioned that is not a CustNetAddrAssignmentToPipeTerminationPoint throws
		// ClassCastException.
		setMasterVersion((CustNetAddrAssignmentToPipeTerminationPoint) masterVersion, true);
	}

	/**
	 * Assign a one-to-many-mapped version object its master.
	 * 
	 * @param masterVersion the master version object
	 */
	public void setMasterVersion(final CustNetAddrAssignmentToPipeTerminationPoint masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Keeps this.masterVersion and the master's versions set consistent. updateCollection=false
	 * changes only the field.
	 */
	public void setMasterVersion(final CustNetAddrAssignmentToPipeTerminationPoint masterVersion, final boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			// Leaves the old master's set alone when that master is deleted or its set is null.
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			// A master that is not a CustNetAddrAssignmentToPipeTerminationPointDAO throws
			// ClassCastException.
			this.masterVersion = (CustNetAddrAssignmentToPipeTerminationPointDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			// Same master as before: re-adds this object only if the set is missing it. Unlike the
			// branches above, this one does not check isDeleted.
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	/**
	 * Copies the primitive attributes and the pipe termination point consumer to the master object.
	 */
	public void copyToMasterObject(final Versioned masterVersion) {
		// Primitive attributes are copied first, then the pipe termination point consumer. Any
		// other relation is not copied.
		final CustNetAddrAssignmentToPipeTerminationPointBaseDAO versoned = (CustNetAddrAssignmentToPipeTerminationPointBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
		((CustNetAddrAssignmentToPipeTerminationPointBaseDAO) masterVersion).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#getVersionObject()
	 */
	@Override
	public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getVersionObject(final boolean returnDeleted) {
		// This behavior should never be exercised since this object is not the current version of an object.
		return null;
	}

	@Override
	public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
		// This behavior should never be exercised since this object is not the current version of an object.
		return null;
	}

	/**
	 * This is the non-version object. So always return null. Normally the JPA framework should call getVersionObject (boolean returnDeleted). This method is in this object just
	 * to make sure it returns null. Otherwise an endless loop may occur.
	 *
	 * @return
	 */
	@Override
	public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
		// This behavior should never be exercised since this object is not the current version of an object.
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#getCurrentVersionObject()
	 */
	@Override
	public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
		// This behavior should never be exercised since this object is not the current version of an object.
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setVersionObject(oracle.communications.inventory.api.Version)
	 */
	@Override
	public void setVersionObject(final CustNetAddrAssignmentToPipeTerminationPointVersion version) {
		// Let's leave this backpointer out.
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.impl.InventoryBaseDAO#copyToVersionObject(oracle.communications.inventory.api.Version)
	 */
	@Override
	public void copyToVersionObject(final Version versionObject) {
		// Version objects are not versioned themselves.
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#copyToVersionedObject(oracle.communications.inventory.api.Versioned)
	 */
	@Override
	public void copyToVersionedObject(final Versioned versioned) {
		// Nothing to copy from a version object.
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#isIgnoreVersion()
	 */
	@Override
	public boolean isIgnoreVersion() {
		// Don't version anything on a version object.
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setIgnoreVersion(boolean)
	 */
	@Override
	public void setIgnoreVersion(final boolean ignoreVersion) {
		// ignores this call as we always stay in ignored version mode as a version object
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setCreatedObjectsForVersioning(java.util.Collection)
	 */
	@Override
	public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
		/**
		 * As a Version object it won't do anything with a set of created objects
		 */
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setUpdatedObjectsForVersioning(java.util.Collection)
	 */
	@Override
	public void setUpdatedObjectsForVersioning(final Collection updatedObjectsForVersioning) {
		/**
		 * As a Version object it won't do anything with a set of updated objects
		 */
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setDeletedObjectsForVersioning(java.util.Collection)
	 */
	@Override
	public void setDeletedObjectsForVersioning(final Collection deletedObjectsForVersioning) {
		/**
		 * As a Version object it won't do anything with a set of deleted objects
		 */
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.impl.InventoryBaseDAO#setActivity(oracle.communications.inventory.api.Activity)
	 */
	@Override
	public void setActivity(final Activity activity) {
		// Ignored while ignoreLifeCycleManaged is set
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.impl.InventoryBaseDAO#setObjectState(oracle.communications.inventory.api.ObjectState)
	 */
	@Override
	public void setObjectState(final ObjectState objectState) {
		// Ignored while ignoreLifeCycleManaged is set
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setObjectState(objectState);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.impl.InventoryBaseDAO#setStartDate(java.util.Date)
	 */
	@Override
	public void setStartDate(final Date startDate) {
		// Start dates are not suppressed by ignoreLifeCycleManaged, unlike setValidFor.
		super.setStartDate(startDate);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.impl.InventoryBaseDAO#setEndDate(java.util.Date)
	 */
	@Override
	public void setEndDate(final Date endDate) {
		// End dates are not suppressed by ignoreLifeCycleManaged, unlike setValidFor.
		super.setEndDate(endDate);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.impl.InventoryBaseDAO#setValidFor(oracle.communications.inventory.api.TimePeriod)
	 */
	@Override
	public void setValidFor(final TimePeriod validFor) {
		// Like setActivity and setObjectState, this is dropped while ignoreLifeCycleManaged is
		// true.
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setValidFor(validFor);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#isIgnoreLifeCycleManaged()
	 */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see oracle.communications.inventory.api.Versioned#setIgnoreLifeCycleManaged(boolean)
	 */
	@Override
	public void setIgnoreLifeCycleManaged(final boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	/**
	 * A version object is never reported as removed.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	/**
	 * No-op for version objects.
	 */
	public void setVersionRemoved(final boolean versionRemoved) {
	}

	/**
	 * Entity manager durable lifeCycleStatus. See {@link LifeCycleStatus}
	 * 
	 * @return int see {@link LifeCycleStatus}
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	/**
	 * Set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. It is transient, so it is never stored
	 * and starts at 0 on every new instance.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * "ignoreLifeCycleManaged" flag. While true, calls to setActivity, setObjectState and setValidFor are ignored.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	/**
	 * indicates to POM whether the object is in preUpdate callback. Only used by POM implementation
	 */
	protected transient boolean isInPreUpdate = false;
}
