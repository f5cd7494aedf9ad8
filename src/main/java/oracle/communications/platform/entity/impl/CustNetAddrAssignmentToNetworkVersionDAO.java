/*
 * A JPA entity that stores one version row of a customer network address assignment to a network
 * in the CustNetAddrAssignment table, told apart by its discriminator value. Each version points
 * to its master through masterVersion, and setMasterVersion keeps the master's versions set in
 * step with that link. Every lifecycle callback records which one ran last in lifeCycleStatus.
 * While ignoreLifeCycleManaged is set, changes to activity, object state and validity period are
 * dropped. The version-object methods return null or do nothing, and isIgnoreVersion always
 * returns true, so this class never hands out a nested version of itself.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * DAO for the CustNetAddrAssignmentToNetworkVersion Entity bean.
 */

@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToNetworkVersion")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToNetworkVersionDAO")
public class CustNetAddrAssignmentToNetworkVersionDAO extends CustNetAddrAssignmentToNetworkBaseDAO implements CustNetAddrAssignmentToNetworkVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The owning side of the link to the master. Assign it through setMasterVersion so that the
	 * master's versions set stays consistent.
	 */
	@ManyToOne(targetEntity = CustNetAddrAssignmentToNetworkBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustNetAddrAssignmentToNetworkDAO masterVersion;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * These are transient, so every new or loaded instance starts with false.
	 * ignoreLifeCycleManaged gates setActivity, setObjectState and setValidFor.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;

	/**
	 * Holds the code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. Read it through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	
	protected void copyTo(CustNetAddrAssignmentToNetworkVersionDAO obj) {
		if (obj == null) {
			return;
		}

		// Links are copied only where this object has one. Otherwise the target keeps its own.
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction((BusinessInteractionDAO) this
					.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this
					.getMasterVersion());
		}
		// The cast makes the compiler pick the base-class overload, because this method does not
		// accept the base type. That overload copies the base fields after the links are set.
		copyTo((CustNetAddrAssignmentToNetworkBaseDAO) obj);
	}
	
	/**
	 * PostLoad callback method
	 */
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Fills in the concrete class name on rows loaded without one, before the base postLoad
		// runs.
		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToNetworkVersionDAO");
		}
		super.postLoad();
	}

	/**
	 * PreRemove callback method
	 */
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Passing null goes through setMasterVersion(master, true). This removes this version from
		// the old master's versions set unless that master is deleted.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}
	
	/**
	 * PrePersist callback method
	 */
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}
	
	/**
	 * PreUpdate callback method
	 */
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
		// Assigned after the super call, so this class's name is the value set last, whatever the
		// base class put there.
		entityClass = "CustNetAddrAssignmentToNetworkVersionDAO";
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

	//setters and getters
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public CustNetAddrAssignmentToNetworkDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// The argument must implement CustNetAddrAssignmentToNetwork, and the three-argument
		// overload further casts it to CustNetAddrAssignmentToNetworkDAO. Any other Versioned type
		// throws ClassCastException.
		setMasterVersion((CustNetAddrAssignmentToNetwork)masterVersion, true);
	}

	/**
	 * Default call back to the app server when people set asymmetric relationships. does a bidirectional relationship update. Don't
	 * call this explicitly.
	 * 
	 * @param masterVersion
	 */
	public void setMasterVersion(
			CustNetAddrAssignmentToNetwork masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Main call back to the app server when people set asymmetric relationships. does a bidirectional relationship update. Don't call
	 * this explicitly.
	 * 
	 * @param masterVersion
	 * @param updateCollection
	 */
	public void setMasterVersion(
			CustNetAddrAssignmentToNetwork masterVersion,
			boolean updateCollection) {
		// When the master changes from A to B, this version is removed from A's versions and added
		// to B's. A deleted master, or one with a null set, is left untouched. When the same
		// master is set again, the else branch re-adds this version if it is missing from the set,
		// with no deleted check. If updateCollection is false, only the field is assigned.
		if (this.masterVersion != masterVersion) {
			if (updateCollection
					&& this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			// A master that is not a CustNetAddrAssignmentToNetworkDAO fails here with
			// ClassCastException.
			this.masterVersion = (CustNetAddrAssignmentToNetworkDAO) masterVersion;
			if (updateCollection
					&& this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			if (updateCollection
					&& this.masterVersion != null
					&& this.masterVersion.getVersions() != null
					&& !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	/**
	 * Pushes this version's primitive fields and network consumer onto the master. The business
	 * interaction and other links are not copied. The argument must be a
	 * CustNetAddrAssignmentToNetworkBaseDAO.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		CustNetAddrAssignmentToNetworkBaseDAO versoned = (CustNetAddrAssignmentToNetworkBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
		((CustNetAddrAssignmentToNetworkBaseDAO)masterVersion).setNetworkConsumer(this.getNetworkConsumer());
	}

	@Override
	public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted) {
		// These accessors return null, and the setter and copy methods that follow have empty
		// bodies.
		return null;
	}

	@Override
	public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustNetAddrAssignmentToNetworkVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
     	// Returns true whatever was passed to setIgnoreVersion, whose body is empty.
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
		// While the flag is set, the new activity is ignored without any error.
		if (ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged)
			return;
		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate) {
		// Unlike setValidFor, start and end dates go through even when ignoreLifeCycleManaged is
		// set.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged)
			return;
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
		// Always false; setVersionRemoved keeps nothing.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

   	public int getCurrentLifeCycleStatus() {
   		return lifeCycleStatus;
   	}

 }
