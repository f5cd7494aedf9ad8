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
import oracle.communications.inventory.api.entity.EquipmentAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <p>
 * Entity implementation for EquipmentAssignmentToServiceVersion
 * </p>
 */
@Entity(name = "EquipmentAssignmentToServiceVersion")
@Table(name = "EquipmentAssignment")
@DiscriminatorValue(value = "EquipmentAssignmentToServiceVersionDAO")
@Customizer(InventoryCustomizer.class)
@InstantiationCopyPolicy
public class EquipmentAssignmentToServiceVersionDAO extends
		EquipmentAssignmentToServiceBaseDAO implements
		EquipmentAssignmentToServiceVersion {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The master version for this EquipmentAssignmentToServiceVersion.
	 */
	@ManyToOne(fetch = FetchType.LAZY, targetEntity = EquipmentAssignmentToServiceBaseDAO.class)
	@JoinColumn(name = "masterVersion")
	private EquipmentAssignmentToServiceDAO masterVersion;

	/**
	 * Business Interaction for this {@link EquipmentAssignmentToServiceVersion}
	 * .
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Copy this object's property values to the passed in object's properties
	 *
	 * @param obj
	 *            the object to copy the property values to.
	 */
	protected void copyTo(EquipmentAssignmentToServiceVersionDAO obj) {
		if (obj == null) {
			return;
		}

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
		lifeCycleStatus = 0;
		// Rows loaded without an entity class get this class's discriminator name.
		if (this.getEntityClass() == null) {
			this.setEntityClass("EquipmentAssignmentToServiceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		// The status is set before detaching and before super.preRemove, so both already see 1.
		// Clearing the master also drops this object from the master's versions list.
		lifeCycleStatus = 1;
		// Detach from the master version and business interaction before removal.
		setMasterVersion((EquipmentAssignmentToServiceDAO) null);
		setBusinessInteraction((BusinessInteractionDAO) null);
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

	/**
	 * Override to set the entity class
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after super.aboutToInsert, so this name overrides any value the superclass sets
		// during that call.
		this.entityClass = "EquipmentAssignmentToServiceVersionDAO";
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
	 * @return the value for businessInteraction
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	/**
	 * Sets the value of businessInteraction
	 *
	 * @param businessInteraction
	 *            the value to set
	 */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is stored as is; any other type than BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	/**
	 * @return the value for masterVersion
	 */
	@Override
	public EquipmentAssignmentToServiceDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * Sets the value of masterVersion
	 *
	 * @param masterVersion
	 *            the value to set
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Always updates the master's versions list; the argument must be an
		// EquipmentAssignmentToService.
		this.setMasterVersion((EquipmentAssignmentToService) masterVersion, true);
	}

	/**
	 * Sets the value of masterVersion.
	 *
	 * @param masterVersion
	 *            the value to set
	 */
	public void setMasterVersion(EquipmentAssignmentToService masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

	/**
	 * Sets the value of masterVersion, and will update the bi-directional
	 * relationship on the master to include this object, if requested.
	 *
	 * @param masterVersion
	 *            the value to set
	 * @param updateCollection
	 *            if true, will add or remove from the masterVersion's list of
	 *            versions based on the value of masterVersion. If false, the
	 *            master's list of versions is left unchanged.
	 */
	public void setMasterVersion(EquipmentAssignmentToService masterVersion,
			boolean updateCollection) {

		// Identity comparison. When the master really changes, this version leaves the old
		// master's list and joins the new one; null detaches it. A deleted master, or one with a
		// null list, is left untouched.
		if (this.masterVersion != masterVersion) {

			if (updateCollection
					&& this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			// Throws ClassCastException for any implementation other than
			// EquipmentAssignmentToServiceDAO; null is accepted.
			this.masterVersion = (EquipmentAssignmentToServiceDAO) masterVersion;

			if (updateCollection
					&& this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}

		} else if (updateCollection && this.masterVersion != null
				&& this.masterVersion.getVersions() != null
				&& !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}

	}

	public void copyToMasterObject(Versioned masterVersion) {
		EquipmentAssignmentToServiceBaseDAO versoned = (EquipmentAssignmentToServiceBaseDAO) masterVersion;
		// Only primitive values are copied; the master version and business interaction
		// relationships are not. The argument must be an EquipmentAssignmentToServiceBaseDAO, or
		// the cast fails.
		this.copyPrimitiveTypesTo(versoned);
	}

	@Override
	public EquipmentAssignmentToServiceVersionDAO getVersionObject(
			boolean returnDeleted) {
		return null;
	}

	@Override
	public EquipmentAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public EquipmentAssignmentToServiceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public EquipmentAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(EquipmentAssignmentToServiceVersion version) {

	}

	@Override
	public void copyToVersionObject(Version versionObject) {

	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	@Override
	public boolean isIgnoreVersion() {
		// Versioning is always reported as ignored. This matches the version-object accessors
		// above returning null and the versioning setters doing nothing.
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
	 * Ignored while life cycle management is ignored.
	 */
	@Override
	public void setActivity(Activity activity) {
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}

	/**
	 * Ignored while life cycle management is ignored.
	 */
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

	/**
	 * Ignored while life cycle management is ignored.
	 */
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
	 * Transient: not persisted or serialized, so it is false again after deserialization. While
	 * true, activity, object state and validFor changes are dropped.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

	/**
	 * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. Transient, so it is not persisted and
	 * starts at 0 after deserialization.
	 */
	protected transient int lifeCycleStatus = 0;

	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;

	}
}
