/*
 * JPA entity for a version row of a place, logical device and account relationship, stored in the
 * Place_LogicalDeviceAccountRel table. It links to its master record and to a business
 * interaction. It records in a transient numeric status which lifecycle callback last ran, and a
 * flag can stop activity, state and validity changes. The setMasterVersion overloads keep the
 * master's versions collection in step with the link. The version-object getters return null and
 * the versioning setters do nothing, so this row does not produce versions of its own.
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
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlaceLogicalDeviceAccountRelVersion")
@Table(name = "Place_LogicalDeviceAccountRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceLogicalDeviceAccountRelVersionDAO")
public class PlaceLogicalDeviceAccountRelVersionDAO extends PlaceLogicalDeviceAccountRelBaseDAO implements PlaceLogicalDeviceAccountRelVersion {
    private static final long serialVersionUID = 1L;
	/**
	 * Lazily loaded master record, joined on the masterVersion column; the setters cast any value
	 * to PlaceLogicalDeviceAccountRelDAO.
	 */
	@ManyToOne(targetEntity = PlaceLogicalDeviceAccountRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PlaceLogicalDeviceAccountRelDAO masterVersion;

	/**
	 * Persisting or merging this version cascades to the interaction, so an unsaved interaction is
	 * saved along with it.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Not persisted; while true, setActivity, setObjectState and setValidFor return without
	 * change, though the start and end date setters still apply.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Codes set by the callbacks: 0 after load, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	@Override

	public Object clone() {
		// The clone shares the referenced objects, and copying the master through setMasterVersion
		// also adds the clone to that master's versions collection.
		PlaceLogicalDeviceAccountRelVersionDAO obj = new PlaceLogicalDeviceAccountRelVersionDAO();
		copyTo(obj);
		return obj;
	}
	
	protected void copyTo(PlaceLogicalDeviceAccountRelVersionDAO obj) {
		if (obj == null) return;
		// Null source fields are skipped, so the target keeps whatever it already held for them.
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
		// Rows loaded without a discriminator value get this class name so later type checks have
		// a value.
		if (getEntityClass() == null) {
			setEntityClass("PlaceLogicalDeviceAccountRelVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;

		// Clearing the master through the setter also removes this row from the master's versions
		// collection, unless that master is already deleted.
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
        // Assigned after the superclass call so this class name wins over anything the superclass
        // set.
        this.entityClass = "PlaceLogicalDeviceAccountRelVersionDAO";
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
		// Null passes through; any other Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public PlaceLogicalDeviceAccountRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((PlaceLogicalDeviceAccountRel) masterVersion, true);
	}

	public void setMasterVersion(PlaceLogicalDeviceAccountRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * Example: moving from master A to master B with updateCollection true removes this row from
	 * A's versions, sets the field to B, then adds it to B's versions. A deleted master or a null
	 * collection is skipped. Passing the same master again only adds the row if it is missing, so
	 * repeated calls do not duplicate it. With false, only the field changes.
	 */
	public void setMasterVersion(PlaceLogicalDeviceAccountRel masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (PlaceLogicalDeviceAccountRelDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * Copies only primitive-typed fields onto the master; the argument must be a
	 * PlaceLogicalDeviceAccountRelBaseDAO or the cast fails.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		PlaceLogicalDeviceAccountRelBaseDAO versoned = (PlaceLogicalDeviceAccountRelBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}

	@Override
	public PlaceLogicalDeviceAccountRelVersionDAO getVersionObject(boolean returnDeleted) {
		// This row has no version object of its own, so this and the other version getters return
		// null.
		return null;
	}

	@Override
	public PlaceLogicalDeviceAccountRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PlaceLogicalDeviceAccountRelVersionDAO getVersionObject() {
		return null;
	}
	
	@Override
	public PlaceLogicalDeviceAccountRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PlaceLogicalDeviceAccountRelVersion version) {
	}


	@Override
	public void copyToVersionObject(Version versionObject) {
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}
	
	/**
	 * Returns true whatever is passed to setIgnoreVersion, which stores nothing.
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
		// The guard lets lifecycle-managed code block activity changes while the flag is set.
		if (ignoreLifeCycleManaged) return;
	    super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) return;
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
		if (ignoreLifeCycleManaged) return;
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
	 * Returns false; setVersionRemoved ignores its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Exposes the code of the last callback that ran, for example 3 after preUpdate().
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
