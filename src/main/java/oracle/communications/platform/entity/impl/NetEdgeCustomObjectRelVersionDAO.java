/*
 * Persists a version row of a network-edge custom-object relationship in the NetEdge_CustObjRel
 * table, linked to its master relationship and an optional business interaction. Each persistence
 * callback records a numeric code in lifeCycleStatus and then delegates to the base class. The
 * setMasterVersion overloads keep the master's versions collection in step with the link. The
 * versioning methods return null or do nothing, and isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <p>EclipseLink DAO entity representing {@link NetEdgeCustomObjectRelVersion}</p>
 */
@InstantiationCopyPolicy
@Entity(name = "NetEdgeCustomObjectRelVersion")
@Table(name = "NetEdge_CustObjRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetEdgeCustomObjectRelVersionDAO")
public class NetEdgeCustomObjectRelVersionDAO
		extends NetEdgeCustomObjectRelBaseDAO
		implements NetEdgeCustomObjectRelVersion {

	private static final long serialVersionUID = 1L;
	/**
	 * Lazily loaded through the masterVersion column; setMasterVersion casts its argument to
	 * NetEdgeCustomObjectRelDAO, so any other implementation throws ClassCastException.
	 */
	@ManyToOne(targetEntity = NetEdgeCustomObjectRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private NetEdgeCustomObjectRelDAO masterVersion;
	/**
	 * Persist and merge cascade to the interaction, so saving this version also saves a new
	 * interaction it refers to.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	/**
	 * When true, setActivity, setObjectState and setValidFor silently drop their input.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Lifecycle codes set by the callbacks below: 0 after load, 1 before remove, 2 and 4 before
	 * persist, 3 and 5 before update, 6 after merge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// A fresh instance filled by copyTo, rather than Object.clone, so subclass copy logic
		// runs.
		NetEdgeCustomObjectRelVersionDAO obj = new NetEdgeCustomObjectRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(NetEdgeCustomObjectRelVersionDAO obj) {
		if (obj == null) return;
		// Null links are skipped, so the target keeps its own; copying the master also adds the
		// target to that master's versions collection.
		if (getBusinessInteraction() != null) obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null) obj.setMasterVersion(getMasterVersion());
		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Rows loaded without a class marker get this class name before the base class handles the
		// load.
		if (this.getEntityClass() == null) this.setEntityClass("NetEdgeCustomObjectRelVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master first also removes this version from the old master's versions
		// collection, unless that master is already deleted.
		this.setMasterVersion((NetEdgeCustomObjectRel) (null));
		this.setBusinessInteraction((Persistent) (null));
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
		// Set after the base call so this class name overrides any value the base class assigns.
		entityClass = "NetEdgeCustomObjectRelVersionDAO";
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
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public NetEdgeCustomObjectRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		this.setMasterVersion((NetEdgeCustomObjectRel) masterVersion, true);
	}

	public void setMasterVersion(NetEdgeCustomObjectRel masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

	public void setMasterVersion(NetEdgeCustomObjectRel masterVersion, boolean updateCollection) {
		// Example: moving from master A to master B removes this from A's versions and adds it to
		// B's, skipping a master that is deleted or has a null collection.
		if (this.masterVersion != masterVersion) {
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			}
			// The field changes even when updateCollection is false, leaving both masters'
			// collections untouched.
			this.masterVersion = (NetEdgeCustomObjectRelDAO) masterVersion;
			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			}
		} else {
			// Same master again: the collection is repaired only if this version is missing, and
			// here a deleted master is not excluded.
			if (updateCollection) {
				if (this.masterVersion != null && this.masterVersion.getVersions() != null
				    && !this.masterVersion.getVersions().contains(this)) {
					this.masterVersion.getVersions().add(this);
				}
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Only primitive-typed fields go to the master; a master that is not a
		// NetEdgeCustomObjectRelBaseDAO throws ClassCastException.
		NetEdgeCustomObjectRelBaseDAO versoned = (NetEdgeCustomObjectRelBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	@Override
	public NetEdgeCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted) {
		// All version-object accessors return null, and the matching setters and copy methods do
		// nothing.
		return null;
	}


	@Override
	public NetEdgeCustomObjectRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public NetEdgeCustomObjectRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public NetEdgeCustomObjectRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(NetEdgeCustomObjectRelVersion version) {
	}


	@Override
	public void copyToVersionObject(Version versionObject) {

	}


	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, so callers treat this object as exempt from versioning.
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
		// Skipped while lifecycle management is ignored, leaving the current activity in place.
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
		// Start and end dates are not guarded by ignoreLifeCycleManaged, unlike setValidFor.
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

	public boolean isVersionRemoved() {
		// Always false; setVersionRemoved stores nothing.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}


}
