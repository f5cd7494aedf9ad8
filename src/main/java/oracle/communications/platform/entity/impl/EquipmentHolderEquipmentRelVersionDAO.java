/*
 * JPA entity for one version row of an equipment-holder-to-equipment relationship, stored in the
 * EqHolder_EqRel table and linked lazily to a master relationship and a business interaction. Each
 * lifecycle callback records a numeric code in the transient lifeCycleStatus before delegating to
 * the superclass, and getCurrentLifeCycleStatus exposes the latest code. setMasterVersion keeps
 * the master's versions collection in step with the link, and preRemove goes through it so a
 * removed version leaves that collection. While ignoreLifeCycleManaged is true, the activity,
 * object-state and validity setters drop their input.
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
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderEquipmentRelVersionDAO")
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderEquipmentRelVersion")
@Table(name = "EqHolder_EqRel")
public class EquipmentHolderEquipmentRelVersionDAO extends EquipmentHolderEquipmentRelBaseDAO
		implements EquipmentHolderEquipmentRelVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared with the base DAO as target entity but typed as EquipmentHolderEquipmentRelDAO, so
	 * every assignment goes through the cast in setMasterVersion.
	 */
	@ManyToOne(targetEntity = EquipmentHolderEquipmentRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private EquipmentHolderEquipmentRelDAO masterVersion;

	/**
	 * Merge and persist cascade, so saving this version also saves a new or detached business
	 * interaction attached to it.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Guards setActivity, setObjectState and setValidFor only; setStartDate and setEndDate still
	 * reach the superclass.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

	@Override
	public Object clone() {
		EquipmentHolderEquipmentRelVersionDAO obj = new EquipmentHolderEquipmentRelVersionDAO();
		// clone copies the two links and then the base fields through copyTo, so the copy shares
		// the same master and business interaction objects.
		copyTo(obj);
		return obj;
	}

	protected void copyTo(EquipmentHolderEquipmentRelVersionDAO obj) {
		if (obj == null) {
			return;
		}
		// A null link is skipped rather than copied, so the target keeps whatever value it already
		// had.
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
		// Reset to 0 on every load, and the entity class name is filled in only when the loaded
		// value is null.
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {
			setEntityClass("EquipmentHolderEquipmentRelVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Goes through the collection-updating overload, so this version is taken out of the old
		// master's versions unless that master is already deleted.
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

	/**
	 * Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; aboutToInsert and aboutToUpdate leave it
	 * unchanged.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after super.aboutToInsert, so this value wins over anything the superclass wrote.
		entityClass = "EquipmentHolderEquipmentRelVersionDAO";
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
		// A value that is not a BusinessInteractionDAO throws ClassCastException; null passes
		// through and clears the link.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public EquipmentHolderEquipmentRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((EquipmentHolderEquipmentRel) masterVersion, true);
	}

	public void setMasterVersion(EquipmentHolderEquipmentRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * With updateCollection true, moving from master A to master B removes this version from A's
	 * versions and adds it to B's, each step skipped when that master is null, deleted or has a
	 * null collection; with false, only the field changes.
	 */
	public void setMasterVersion(EquipmentHolderEquipmentRel masterVersion, boolean updateCollection) {
		EquipmentHolderEquipmentRelVersionDAO version = this;
		// Reference comparison; for the same master, the else branch only re-adds this version if
		// it is missing, so no duplicate is added.
		if (this.masterVersion != masterVersion) {
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
					if (this.masterVersion.getVersions() != null) {
						this.masterVersion.getVersions().remove(version);
					}
				}
			}
			this.masterVersion = (EquipmentHolderEquipmentRelDAO) masterVersion;
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
					if (this.masterVersion.getVersions() != null) {
						this.masterVersion.getVersions().add(version);
					}
				}
			}
		} else {
			if (updateCollection) {
				if (this.masterVersion != null && this.masterVersion.getVersions() != null) {
					if (!this.masterVersion.getVersions().contains(version)) {
						this.masterVersion.getVersions().add(version);
					}
				}
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Only the fields handled by copyPrimitiveTypesTo reach the master; relationships are not
		// copied, and a master that is not a base DAO throws ClassCastException.
		EquipmentHolderEquipmentRelBaseDAO versoned = (EquipmentHolderEquipmentRelBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	@Override
	public EquipmentHolderEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public EquipmentHolderEquipmentRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public EquipmentHolderEquipmentRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public EquipmentHolderEquipmentRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(EquipmentHolderEquipmentRelVersion version) {

	}

	@Override
	public void copyToVersionObject(Version versionObject) {

	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, and setIgnoreVersion discards its argument, so callers always see this
		// object as ignoring versioning.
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
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}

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

	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {

	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

}
