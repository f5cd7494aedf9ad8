/*
 * A JPA entity, mapped with EclipseLink, for one version of a relation between a network node and
 * a physical port. It is stored in the same table as its base class and told apart by a
 * discriminator value. It links the version to its master relation and to a business interaction,
 * and keeps the master's versions collection in step whenever the master changes. A transient code
 * records which lifecycle callback ran last. The versioning hooks it implements return null, false
 * or true, or do nothing, so a version never leads to a further version object.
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
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="NetNodePhysicalPortRelVersion")
@Table(name = "NetNode_PhyPortRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodePhysicalPortRelVersionDAO")
public class NetNodePhysicalPortRelVersionDAO extends NetNodePhysicalPortRelBaseDAO implements NetNodePhysicalPortRelVersion {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Loaded lazily through the masterVersion column; change it only through setMasterVersion so
	 * the master's versions collection stays in step.
	 */
	@ManyToOne(targetEntity=NetNodePhysicalPortRelBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private NetNodePhysicalPortRelDAO masterVersion;
	
	/**
	 * Persisting or merging this version also persists or merges the linked interaction; removal
	 * is not cascaded.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * Transient flags and codes are never stored in the table.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge; aboutToInsert and aboutToUpdate leave it unchanged.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Builds a fresh instance and fills it through copyTo rather than Object.clone.
	 */
	public Object clone() {
		NetNodePhysicalPortRelVersionDAO obj = new NetNodePhysicalPortRelVersionDAO();
		copyTo(obj);
		return obj;
	}
	
	/**
	 * References are shared, not deep-copied, and null sources are skipped so the target keeps its
	 * own values; since setMasterVersion updates the collection, the copy also joins the master's
	 * versions.
	 */
	protected void copyTo(NetNodePhysicalPortRelVersionDAO obj) {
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
	
	public void postLoad() {
		lifeCycleStatus = 0;
		// Restores the discriminator-like entityClass for rows loaded without one.
		if (getEntityClass() == null) {
			setEntityClass("NetNodePhysicalPortRelVersionDAO");
		}
		super.postLoad();
	}
	
	public void preRemove() {
		lifeCycleStatus = 1;
		// Detaching first removes this version from the master's versions collection, unless the
		// master is already deleted, before the base class runs its removal.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}
	
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}
	
	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}
	
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the base call so the inserted row always carries this class's name, whatever
		// the base set.
		entityClass="NetNodePhysicalPortRelVersionDAO";
	}
	
	public void postMerge(DescriptorEvent event) {
		 lifeCycleStatus = 6;
		 super.postMerge(event);
	}
	
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}
	 
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}
	
	public void setBusinessInteraction(Persistent p) {
		businessInteraction = (BusinessInteractionDAO)p;
	}
	
	public NetNodePhysicalPortRelDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * Throws ClassCastException if the argument is not a NetNodePhysicalPortRel.
	 */
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((NetNodePhysicalPortRel) masterVersion, true);
	}

	public void setMasterVersion(NetNodePhysicalPortRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * With updateCollection true, moving from master A to B removes this from A's versions and
	 * adds it to B's, skipping deleted masters or null collections; passing the same master
	 * re-adds it only if missing; with false only the field changes.
	 */
	public void setMasterVersion(NetNodePhysicalPortRel masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			// Any implementation other than NetNodePhysicalPortRelDAO fails here with
			// ClassCastException.
			this.masterVersion = (NetNodePhysicalPortRelDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}
	
	public void copyToMasterObject(Versioned masterVersion) {
		NetNodePhysicalPortRelBaseDAO versoned = (NetNodePhysicalPortRelBaseDAO)masterVersion;
		// Only primitive fields reach the master; the master and interaction links are not copied.
		copyPrimitiveTypesTo(versoned);
		
	}

	public NetNodePhysicalPortRelVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}
	
	public NetNodePhysicalPortRelVersionDAO getNonTransientVersionObject() {
		return null;
	}
	
	public NetNodePhysicalPortRelVersionDAO getVersionObject() {
		return null;
	}
	
	public NetNodePhysicalPortRelVersionDAO getCurrentVersionObject() {
		return null;
	}
	
	public void setVersionObject(NetNodePhysicalPortRelVersion version) {
	}

	public void copyToVersionObject(Version versionObject) {
	}
	
	public void copyToVersionedObject(Versioned versioned) {
	}
	
	/**
	 * Always true, and the setter ignores its argument.
	 */
	public boolean isIgnoreVersion() {
		return true;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		
	}
	
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}
	
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}
	
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}

	
	// Methods to deal with managed lifecycle objects
	public void setActivity(Activity activity) {
		// A skipped call leaves the base value as it was; setStartDate and setEndDate are not
		// guarded by this flag.
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}
	
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setObjectState(objectState);
	}
	
	public void setStartDate(Date startDate) {
		super.setStartDate(startDate);
	}
	
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setValidFor(validFor);
	}
	
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}
	
	/**
	 * Always false; setVersionRemoved stores nothing.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}
	

	/**
	 * Returns the code of the last callback listed at lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
