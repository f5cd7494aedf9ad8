/*
 * Represents one version row of a long-distance account assignment, stored in the
 * LDAccountAssignment table under its own discriminator value. Each version links to its master
 * assignment and to a business interaction. The persistence callbacks record which lifecycle event
 * last ran in a transient status code that getCurrentLifeCycleStatus returns. setMasterVersion
 * keeps the master's versions collection in step with the back reference. Most versioning hooks do
 * nothing or return null. The ignoreLifeCycleManaged flag turns the activity, object-state and
 * validity setters into no-ops.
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
import oracle.communications.inventory.api.entity.LDAccountAssignmentToService;
import oracle.communications.inventory.api.entity.LDAccountAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name="LDAccountAssignmentToServiceVersion")
@Table(name="LDAccountAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LDAccountAssignmentToServiceVersionDAO")
@InstantiationCopyPolicy
public class LDAccountAssignmentToServiceVersionDAO extends LDAccountAssignmentToServiceBaseDAO implements
																				LDAccountAssignmentToServiceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class, but the field holds the concrete master type, so the
	 * setters cast their argument to LDAccountAssignmentToServiceDAO and throw ClassCastException
	 * for any other type.
	 */
	@ManyToOne(targetEntity = LDAccountAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private LDAccountAssignmentToServiceDAO masterVersion;

	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Not persisted. While true, setActivity, setObjectState and setValidFor return without
	 * delegating to the superclass.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

	/**
	 * Codes set by the callbacks are 0 after load, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event) and 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Only non-null references are copied, so a null here leaves the target's existing business
	 * interaction or master in place. Inherited fields are copied last by the superclass.
	 */
	protected void copyTo(LDAccountAssignmentToServiceVersionDAO obj) {
		if (obj == null) {
			return;
		}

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
		// Fills in the discriminator name when the loaded row carried none, before the base
		// postLoad runs.
		if (this.getEntityClass() == null) {
			setEntityClass("LDAccountAssignmentToServiceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		// Going through setMasterVersion(null) also removes this version from the old master's
		// versions collection, unless that master is deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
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
		// Assigned after the superclass call, so any value the base set is replaced with this
		// class's discriminator name.
		entityClass = "LDAccountAssignmentToServiceVersionDAO";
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
		// A null is stored as is. Any non-null value that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public LDAccountAssignmentToServiceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		this.setMasterVersion((LDAccountAssignmentToService) masterVersion, true);
	}

	public void setMasterVersion(LDAccountAssignmentToService masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

	/**
	 * If the master changes, this version is removed from the old master's versions collection and
	 * added to the new one's, skipping a master that is null, deleted or has a null collection.
	 * For example, moving from master A to master B removes this from A.getVersions() and adds it
	 * to B.getVersions(). With updateCollection false, only the field changes.
	 */
	public void setMasterVersion(LDAccountAssignmentToService masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (LDAccountAssignmentToServiceDAO) masterVersion;
			if (updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			// For the same master, this version is added only when it is missing, which stops
			// duplicates. Unlike the branches above, this check does not test isDeleted.
			if (updateCollection && this.masterVersion != null
					&& this.masterVersion.getVersions() != null
					&& !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	/**
	 * Copies this version's primitive fields onto the master. The argument must be a
	 * LDAccountAssignmentToServiceBaseDAO or the cast fails.
	 */
	public void copyToMasterObject(Versioned masterVersion) {

		LDAccountAssignmentToServiceBaseDAO versoned =
				(LDAccountAssignmentToServiceBaseDAO) masterVersion;

		copyPrimitiveTypesTo(versoned);
	}

	/**
	 * This lookup and the three below it always return null here, so callers must handle null.
	 */
	@Override
	public LDAccountAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public LDAccountAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public LDAccountAssignmentToServiceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public LDAccountAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(LDAccountAssignmentToServiceVersion version) {

	}

	@Override
	public void copyToVersionObject(Version versionObject) {

	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	/**
	 * Always true. setIgnoreVersion discards its argument, so this cannot be changed.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {

	}

	/**
	 * The collections passed to this setter and the two below are discarded.
	 */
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

	/**
	 * The date setters are not guarded by ignoreLifeCycleManaged, unlike setValidFor.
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

	/**
	 * Always false. setVersionRemoved discards its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {

	}

	/**
	 * Returns the last callback code, using the numbering listed on the lifeCycleStatus field.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

}
