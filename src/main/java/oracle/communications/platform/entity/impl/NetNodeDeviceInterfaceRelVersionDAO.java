/*
 * Maps a JPA/EclipseLink entity for one version of a net node to device interface relationship,
 * kept in the base class's table and told apart by its discriminator value. It points back to a
 * master relationship through masterVersion, and changing that link keeps the master's versions
 * collection in step. Each JPA or EclipseLink lifecycle callback records a code in lifeCycleStatus
 * before handing off to the base class. The methods that would return or take a separate version
 * object return null or do nothing, and isIgnoreVersion always reports true.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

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
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetNodeDeviceInterfaceRelVersion")
@Table(name = "NetNode_DevIntRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetNodeDeviceInterfaceRelVersionDAO")
public class NetNodeDeviceInterfaceRelVersionDAO extends
		NetNodeDeviceInterfaceRelBaseDAO implements
		NetNodeDeviceInterfaceRelVersion {

	private static final long serialVersionUID = 1L;
	/**
	 * The mapping targets the base class while the field holds the concrete DAO, so the setters
	 * cast whatever they receive to NetNodeDeviceInterfaceRelDAO.
	 */
	@ManyToOne(targetEntity = NetNodeDeviceInterfaceRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private NetNodeDeviceInterfaceRelDAO masterVersion;
	/**
	 * Persist and merge cascade from this version to its business interaction, which is loaded
	 * lazily.
	 */
	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
			javax.persistence.CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	/**
	 * Transient, so never stored; while true, setActivity, setObjectState and setValidFor discard
	 * their argument.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;

	// 0 : PM POST_LOAD
	// 1 : PM PRE_REMOVE
	// 2 : PM PRE_PERSIST
	// 3 : PM PRE_UPDATE
	// 4 : awt prePersist
	// 5 : awt preUpdate
	// 6 : awt postMerge
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// Builds a fresh instance and fills it through copyTo rather than relying on Object.clone.
		NetNodeDeviceInterfaceRelVersionDAO obj = new NetNodeDeviceInterfaceRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * References are copied, not the objects behind them; a null business interaction or master is
	 * skipped, so the target keeps its own value. Setting the master on the target also adds the
	 * target to that master's versions. Does nothing for a null target.
	 */
	protected void copyTo(NetNodeDeviceInterfaceRelVersionDAO obj) {
		if (obj == null)
			return;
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
		// Code 0 marks a freshly loaded object; entityClass is filled in only when the stored row
		// lacked it.
		lifeCycleStatus = 0;
		if (this.getEntityClass() == null)
			this.setEntityClass("NetNodeDeviceInterfaceRelVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		// Going through the setter rather than the field also removes this version from the old
		// master's versions, unless that master is deleted.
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
		// Assigned after the base call, so this value replaces whatever the base class set.
		this.entityClass = "NetNodeDeviceInterfaceRelVersionDAO";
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

	// versioning related methods
	@Override
	public NetNodeDeviceInterfaceRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// Any Versioned that is not a NetNodeDeviceInterfaceRel throws ClassCastException here.
		setMasterVersion((NetNodeDeviceInterfaceRel) masterVersion, true);
	}

	public void setMasterVersion(NetNodeDeviceInterfaceRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * With updateCollection false only the field changes and no versions collection is touched.
	 */
	public void setMasterVersion(NetNodeDeviceInterfaceRel masterVersion,
			boolean updateCollection) {
		// Compares references, not equality.
		if (this.masterVersion != masterVersion) {
			// remove this from the old master's versions
			if (updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				// Skipped when the old master is deleted or has no versions collection.
				this.masterVersion.getVersions().remove(this);
			}
			// set the new master instance
			this.masterVersion = (NetNodeDeviceInterfaceRelDAO) masterVersion;
			// add this to the new master instance
			if (updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		// master is unchanged; add this to its versions if it is missing there
		else if (updateCollection
				&& this.masterVersion != null
				&& this.masterVersion.getVersions() != null
				&& !this.masterVersion.getVersions().contains(this)) {
			// Repairs a missing back-link without duplicating it: calling setMasterVersion(m)
			// twice adds this once, then the second call finds it already contained and adds
			// nothing.
			this.masterVersion.getVersions().add(this);
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Only the primitive-typed state is copied onto the master; the master and business
		// interaction links are not.
		NetNodeDeviceInterfaceRelBaseDAO versoned = (NetNodeDeviceInterfaceRelBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);

	}

	@Override
	public NetNodeDeviceInterfaceRelVersionDAO getVersionObject(
			boolean returnDeleted) {
		// Always null, whatever returnDeleted is.
		return null;
	}

	@Override
	public NetNodeDeviceInterfaceRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public NetNodeDeviceInterfaceRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public NetNodeDeviceInterfaceRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(NetNodeDeviceInterfaceRelVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Fixed at true; setIgnoreVersion below cannot change it.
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
		// While the flag is set the call is silently dropped and the current activity stays.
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
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Returns the code of the lifecycle callback that ran last, 0 to 6 as listed on the field; it
	 * is not persisted and resets to 0 on load.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

}
