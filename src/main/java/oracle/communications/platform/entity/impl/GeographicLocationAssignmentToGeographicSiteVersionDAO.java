/*
 * Maps one version row of a geographic-location-to-site assignment in the shared
 * GeographicLocationAssignment table, linked lazily to its master assignment and to a business
 * interaction. Each JPA or EclipseLink lifecycle callback records a number in the transient
 * lifeCycleStatus field, which getCurrentLifeCycleStatus returns. setMasterVersion keeps the
 * master's versions set in step with this back reference. When ignoreLifeCycleManaged is set,
 * setActivity, setObjectState and setValidFor return without changing anything.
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
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * GeographicLocationAssignmentToGeographicSiteVersionDAO - is a data access
 * object of the GeographicLocationAssignmentToGeographicSiteVersion.
 *
 */

@Entity(name = "GeographicLocationAssignmentToGeographicSiteVersion")
@Table(name = "GeographicLocationAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "GeographicLocationAssignmentToGeographicSiteVersionDAO")
@InstantiationCopyPolicy
public class GeographicLocationAssignmentToGeographicSiteVersionDAO extends
		GeographicLocationAssignmentToGeographicSiteBaseDAO implements
		GeographicLocationAssignmentToGeographicSiteVersion {
	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base entity, but the field holds the concrete master DAO, so every
	 * setMasterVersion overload casts its argument to
	 * GeographicLocationAssignmentToGeographicSiteDAO; callers must pass that type or null.
	 */
	@ManyToOne(targetEntity = GeographicLocationAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private GeographicLocationAssignmentToGeographicSiteDAO masterVersion;

	/**
	 * Merge and persist cascade, so saving this version also saves a new business interaction;
	 * removal does not cascade.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Copies this version's references onto obj, then the inherited fields. The business
	 * interaction and master are copied only when this object holds one; otherwise obj keeps its
	 * own. A null obj is ignored.
	 */
	protected void copyTo(GeographicLocationAssignmentToGeographicSiteVersionDAO obj) {
		if (obj == null) {
			return;
		}
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}
		copyTo((GeographicLocationAssignmentToGeographicSiteBaseDAO) obj);
	}

	/**
	 * Not persisted; while true, the lifecycle-managed setters below ignore their arguments.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override()
	public void postLoad() {
		lifeCycleStatus = 0;
		// Rows loaded without an entity class get this class name before the superclass post-load
		// logic runs.
		if (getEntityClass() == null) {
			setEntityClass("GeographicLocationAssignmentToGeographicSiteVersionDAO");
		}
		super.postLoad();
	}

	@Override()
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master with updateCollection true removes this version from a non-deleted
		// master's versions set before the superclass removal runs.
		setMasterVersion((GeographicLocationAssignmentToGeographicSite) null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	@Override()
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override()
	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	@Override()
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass call so the inserted row always records this concrete class
		// name, whatever the superclass stored.
		entityClass = "GeographicLocationAssignmentToGeographicSiteVersionDAO";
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
		// Any Persistent that is not a BusinessInteractionDAO throws ClassCastException; null
		// clears the link.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public GeographicLocationAssignmentToGeographicSiteDAO getMasterVersion() {

		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		this.setMasterVersion((GeographicLocationAssignmentToGeographicSite) masterVersion, true);
	}

	public void setMasterVersion(GeographicLocationAssignmentToGeographicSite masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

	public void setMasterVersion(GeographicLocationAssignmentToGeographicSite masterVersion,
			boolean updateCollection) {
		// Identity comparison. Example: moving from master A to master B with updateCollection
		// true removes this version from A's versions, stores B, then adds it to B's versions.
		// Deleted masters are skipped. With updateCollection false, only the field changes.
		if (this.masterVersion != (GeographicLocationAssignmentToGeographicSiteDAO) masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			this.masterVersion = (GeographicLocationAssignmentToGeographicSiteDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
				&& !this.masterVersion.getVersions().contains(this)) {
			// Same master assigned again: re-adds this version if the master's set lacks it. This
			// branch does not check isDeleted.
			this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * The argument must be a GeographicLocationAssignmentToGeographicSiteBaseDAO. Only
	 * copyPrimitiveTypesTo is applied, so this method copies no references onto the master.
	 */
	public void copyToMasterObject(Versioned versioned) {
		GeographicLocationAssignmentToGeographicSiteBaseDAO versoned = (GeographicLocationAssignmentToGeographicSiteBaseDAO) versioned;
		this.copyPrimitiveTypesTo(versoned);
	}

	@Override
	public GeographicLocationAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public GeographicLocationAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public GeographicLocationAssignmentToGeographicSiteVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public GeographicLocationAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(GeographicLocationAssignmentToGeographicSiteVersion version) {

	}

	@Override
	public void copyToVersionObject(Version versionObject) {

	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	/**
	 * Always true; setIgnoreVersion does not change it.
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
		// The same guard appears in setObjectState and setValidFor; setStartDate and setEndDate
		// are not guarded.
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

	/**
	 * Returns the code of the last callback run on this instance, or 0 if none has run since
	 * construction.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
}
