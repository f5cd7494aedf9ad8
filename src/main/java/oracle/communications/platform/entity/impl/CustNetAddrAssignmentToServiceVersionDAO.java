/*
 * Maps one version row of a customer network address assignment to a service. The row is stored in
 * the CustNetAddrAssignment table under its own discriminator value and links to a master
 * assignment and a business interaction. setMasterVersion keeps the master's versions collection
 * in step with this side of the link, and preRemove clears both links before removal. Each
 * persistence callback records a code in lifeCycleStatus, readable through
 * getCurrentLifeCycleStatus. ignoreLifeCycleManaged makes the activity, object-state and valid-for
 * setters do nothing, and the version-object accessors return null while isIgnoreVersion returns
 * true.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToService;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToServiceVersion")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToServiceVersionDAO")
public class CustNetAddrAssignmentToServiceVersionDAO extends CustNetAddrAssignmentToServiceBaseDAO
		implements
			CustNetAddrAssignmentToServiceVersion {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Declared against the base DAO class but held as CustNetAddrAssignmentToServiceDAO; the
	 * setters cast to that type, so passing another implementation fails with ClassCastException.
	 */
	@ManyToOne(targetEntity = CustNetAddrAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustNetAddrAssignmentToServiceDAO masterVersion;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;


	/**
	 * These three fields are Java transient, so they are neither persisted nor serialized.
	 */
	transient protected boolean ignoreLifeCycleManaged = false;
	transient protected boolean isInPreUpdate = false;
	transient protected int lifeCycleStatus = 0;
	
	/**
	 * Copies each link only when it is set on this object, so a null here leaves the target's link
	 * as it was. Setting the master on the target with updateCollection true also adds the target
	 * to that master's versions.
	 */
	protected void copyTo(CustNetAddrAssignmentToServiceVersionDAO obj) {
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
		if (this.getEntityClass() == null) {
			this.setEntityClass("CustNetAddrAssignmentToServiceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		// Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
		// 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
		lifeCycleStatus = 1;
		// Going through setMasterVersion with updateCollection true takes this version out of the
		// master's versions collection before removal.
		this.setMasterVersion((CustNetAddrAssignmentToServiceDAO) null);
		this.setBusinessInteraction((BusinessInteractionDAO) null);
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
		
		// Set after super.aboutToInsert so the stored entity class equals this class's
		// discriminator value whatever the superclass wrote.
		this.entityClass = "CustNetAddrAssignmentToServiceVersionDAO";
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
	public CustNetAddrAssignmentToServiceDAO getMasterVersion() {
		return masterVersion;

	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		this.setMasterVersion((CustNetAddrAssignmentToService) masterVersion, true);
		
	}

	public void setMasterVersion(CustNetAddrAssignmentToService masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}
	
	/**
	 * With a different master, this version is removed from the old master's collection and added
	 * to the new one; a master that is deleted or has a null collection is skipped. For example,
	 * moving from A to B removes it from A.getVersions() and adds it to B.getVersions(). With the
	 * same master, it is only re-added if missing. When updateCollection is false, only the field
	 * changes.
	 */
	public void setMasterVersion( CustNetAddrAssignmentToService masterVersion, boolean updateCollection) {
				if (this.masterVersion != masterVersion) {

			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted()
						&& this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			}

			this.masterVersion = (CustNetAddrAssignmentToServiceDAO) masterVersion;

			if (updateCollection) {
				if (this.masterVersion != null && !this.masterVersion.isDeleted()
						&& this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			}
			
			
		} else if (updateCollection) {
			if (this.masterVersion != null && this.masterVersion.getVersions() != null
					&& !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}

	}

	/**
	 * Only attributes handled by copyPrimitiveTypesTo reach the master; the business interaction
	 * and master links are not copied.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		CustNetAddrAssignmentToServiceBaseDAO versoned = (CustNetAddrAssignmentToServiceBaseDAO )masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}
	 
	

	@Override
	public CustNetAddrAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// The version-object accessors in this class return null, and the versioning setters below
		// have no effect.
		return null;
	}

	@Override
	public CustNetAddrAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public CustNetAddrAssignmentToServiceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public CustNetAddrAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustNetAddrAssignmentToServiceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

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
		// While ignoreLifeCycleManaged is true, the activity, object-state and valid-for setters
		// return without change; setStartDate and setEndDate are not guarded and always delegate.
		if (ignoreLifeCycleManaged) {
			return;
		} else {
			super.setActivity(activity);
		}
	}
	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) {
			return;
		} else {
			super.setObjectState(objectState);
		}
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
		} else {
			super.setValidFor(validFor);
		}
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
	 * Reports the code from the last callback that ran (see preRemove); it stays 0 until a
	 * callback sets it.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
}
