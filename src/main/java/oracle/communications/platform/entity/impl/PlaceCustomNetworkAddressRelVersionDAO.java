/*
 * JPA entity for one version row of a place-to-custom-network-address relationship, stored in
 * Place_CustomNetworkAddressRel and distinguished by its discriminator value. Each row points
 * lazily to its master relationship and to a business interaction, and setMasterVersion keeps the
 * master's versions collection in step with that pointer. Lifecycle callbacks record a status code
 * and then delegate to the base DAO. While ignoreLifeCycleManaged is set, activity, object state
 * and validity period are left untouched. The version-object hooks return null or do nothing, and
 * isIgnoreVersion is fixed at true.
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
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * 
 *        This class implement PlaceCustomNetworkAddressRelVersion entity class.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceCustomNetworkAddressRelVersion")
@Table(name = "Place_CustomNetworkAddressRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceCustomNetworkAddressRelVersionDAO")
public class PlaceCustomNetworkAddressRelVersionDAO extends
		PlaceCustomNetworkAddressRelBaseDAO implements
		PlaceCustomNetworkAddressRelVersion {

	/**
	 * serial Version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy many-to-one link to the master relationship, joined through the masterVersion column.
	 */
	@ManyToOne(targetEntity = PlaceCustomNetworkAddressRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PlaceCustomNetworkAddressRelDAO masterVersion;

	/**
	 * Merge and persist cascade to the business interaction, so saving this row also saves or
	 * merges that interaction.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Transient, so it resets to false on load. While true, setActivity, setObjectState and
	 * setValidFor ignore their arguments.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;
	
	/**
	 * Code of the last lifecycle callback that ran on this object.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		PlaceCustomNetworkAddressRelVersionDAO obj = new PlaceCustomNetworkAddressRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Only non-null references are copied, so a target keeps its own business interaction or
	 * master where this object has none. The base class then copies the remaining state.
	 */
	protected void copyTo(PlaceCustomNetworkAddressRelVersionDAO obj) {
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
		lifeCycleStatus = 0;
		
		// The entity class is filled in only when the loaded row lacks one, and before the base
		// postLoad runs.
		if (this.getEntityClass() == null) {
			this.setEntityClass("PlaceCustomNetworkAddressRelVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;

		// This goes through the collection-updating path, so the row also leaves its old master's
		// versions collection unless that master is deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);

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
		// Set after the base insert hook so this value overrides anything the base class assigned.
		this.entityClass = "PlaceCustomNetworkAddressRelVersionDAO";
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
		// The cast throws ClassCastException for any Persistent that is not a
		// BusinessInteractionDAO.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public PlaceCustomNetworkAddressRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((PlaceCustomNetworkAddressRel) masterVersion, true);
	}

	public void setMasterVersion(PlaceCustomNetworkAddressRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Worked case: moving from master A to master B with updateCollection true removes this row
	 * from A's versions, then adds it to B's. A deleted or null-collection master is skipped on
	 * either side. With updateCollection false only the field changes. When the master is
	 * unchanged, the row is re-added only if it is missing. That branch does not check isDeleted.
	 */
	public void setMasterVersion(PlaceCustomNetworkAddressRel masterVersion,
			boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if ((updateCollection == true) && (this.masterVersion != null)
					&& !this.masterVersion.isDeleted()
					&& (this.masterVersion.getVersions() != null)) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (PlaceCustomNetworkAddressRelDAO) masterVersion;
			if ((updateCollection == true) && (this.masterVersion != null)
					&& !this.masterVersion.isDeleted()
					&& (this.masterVersion.getVersions() != null)) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else if ((updateCollection == true)
				&& (this.masterVersion != null)
				&& (this.masterVersion.getVersions() != null)
				&& !this.masterVersion.getVersions().contains(this)) {

			this.masterVersion.getVersions().add(this);

		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// The cast fails with ClassCastException unless the master is a
		// PlaceCustomNetworkAddressRelBaseDAO. Only copyPrimitiveTypesTo runs, so this method sets
		// no references itself.
		PlaceCustomNetworkAddressRelBaseDAO versoned = (PlaceCustomNetworkAddressRelBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	@Override
	public PlaceCustomNetworkAddressRelVersionDAO getVersionObject(
			boolean returnDeleted) {
		// Always null, whatever returnDeleted is.
		return null;
	}

	@Override
	public PlaceCustomNetworkAddressRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PlaceCustomNetworkAddressRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PlaceCustomNetworkAddressRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setVersionObject(PlaceCustomNetworkAddressRelVersion version) {
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, and setIgnoreVersion does not change it.
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	@Override
	@SuppressWarnings("rawtypes")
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
		// Unlike setValidFor, the start and end date setters are not blocked by
		// ignoreLifeCycleManaged.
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

		// Always false; setVersionRemoved stores nothing.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {

	}

	/**
	 * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge. aboutToInsert and aboutToUpdate leave the previous code in
	 * place.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
}
