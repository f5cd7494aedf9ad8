/*
 * A JPA entity, mapped with EclipseLink annotations to the NetNode_CustObjRel table under its own
 * discriminator value, that holds one version row of a net node custom object relationship. It
 * links back to its master object and to a business interaction, and setMasterVersion keeps the
 * master's versions collection in step with that back-reference. Each lifecycle callback stores a
 * numeric code in lifeCycleStatus before delegating to the superclass. The version-lookup and
 * version-tracking methods of the interface return null or do nothing, and isIgnoreVersion always
 * returns true.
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
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="NetNodeCustomObjectRelVersion")
@Table(name="NetNode_CustObjRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodeCustomObjectRelVersionDAO")
public class NetNodeCustomObjectRelVersionDAO 
	extends NetNodeCustomObjectRelBaseDAO implements NetNodeCustomObjectRelVersion { 
	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class while the field is typed as
	 * NetNodeCustomObjectRelDAO; it is loaded lazily through the masterVersion join column.
	 */
	@ManyToOne(targetEntity=NetNodeCustomObjectRelBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private NetNodeCustomObjectRelDAO masterVersion;

	/**
	 * Only MERGE and PERSIST cascade, so persisting a version also persists a new business
	 * interaction, but removing the version does not remove it.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	public NetNodeCustomObjectRelVersionDAO() {
		super();
	}

	/**
	 * Builds a fresh instance and fills it through copyTo instead of calling Object.clone.
	 */
	public Object clone() {
		NetNodeCustomObjectRelVersionDAO obj = new NetNodeCustomObjectRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Both references are copied only when non-null, so a null here leaves the target's existing
	 * value in place; the same referenced objects are set on the target before the inherited state
	 * is copied.
	 */
	protected void copyTo(NetNodeCustomObjectRelVersionDAO obj) {
		if(obj == null)
			return ;

		if(this.getBusinessInteraction() != null)
			obj.setBusinessInteraction(this.getBusinessInteraction());

		if(this.getMasterVersion() != null)
			obj.setMasterVersion(this.getMasterVersion());

		super.copyTo(obj);
	}

	/**
	 * Resets the status code to 0 and fills in the discriminator string when a loaded row has
	 * none.
	 */
	public void postLoad() {
		lifeCycleStatus = 0;
		if(this.getEntityClass() == null)
			this.setEntityClass("NetNodeCustomObjectRelVersionDAO");
		super.postLoad();
	}

	/**
	 * Clearing the master with updateCollection true first removes this row from a non-deleted
	 * master's versions collection.
	 */
	public void preRemove() {
		lifeCycleStatus = 1;
		setMasterVersion((NetNodeCustomObjectRelDAO) null);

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

	/**
	 * Set after the superclass call, so the stored discriminator is always this class's name,
	 * whatever the superclass assigned.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		this.entityClass = "NetNodeCustomObjectRelVersionDAO";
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

	/**
	 * Any Persistent that is not a BusinessInteractionDAO fails the cast with ClassCastException;
	 * null passes through.
	 */
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	public NetNodeCustomObjectRelDAO getMasterVersion() {
		return masterVersion;
	}

	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((NetNodeCustomObjectRel)masterVersion, true);
	}

	public void setMasterVersion(NetNodeCustomObjectRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Moving from master A to master B removes this row from A's versions, assigns B, then adds it
	 * to B's, each step only if that master is non-null, not deleted and has a collection. Passing
	 * the current master again adds the row only if it is missing, so no duplicate is added. With
	 * updateCollection false, only the field changes.
	 */
	public void setMasterVersion(NetNodeCustomObjectRel masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() 
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			this.masterVersion = (NetNodeCustomObjectRelDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null 
				&& !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * Only primitive-typed fields reach the master; references such as the business interaction
	 * are not copied.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		NetNodeCustomObjectRelBaseDAO versoned = (NetNodeCustomObjectRelBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	public NetNodeCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	public NetNodeCustomObjectRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	public NetNodeCustomObjectRelVersionDAO getVersionObject() {
		return null;
	}

	public NetNodeCustomObjectRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	public void setVersionObject(NetNodeCustomObjectRelVersion version) {
	}

	public void copyToVersionObject(Version versionObject) {
	}

	public void copyToVersionedObject(Versioned versioned) {
	}

	public boolean isIgnoreVersion() {
		return true;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}

	/**
	 * When ignoreLifeCycleManaged is true, the activity, object state and validity period setters
	 * do nothing, but start and end dates are still set.
	 */
	public void setActivity(Activity activity) {
		if (ignoreLifeCycleManaged) {
			return;
		} else {
			super.setActivity(activity);
		}
	}

	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) {
			return;
		} else {
			super.setObjectState(objectState);
		}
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
		else {
			super.setValidFor(validFor);
		}
	}

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Codes set by the callbacks: 0 load, 1 remove, 2 and 4 persist, 3 and 5 update, 6 merge; the
	 * event forms use 4 and 5.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	/**
	 * Transient, so neither flag nor the status code is stored, and each defaults again on every
	 * new instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	// Last lifecycle callback seen by this entity
	protected transient int lifeCycleStatus = 0;
}
