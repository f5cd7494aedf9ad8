/*
 * Maps one version row of a physical connector assignment to a service, stored in the shared
 * PhysicalConnectorAssignment table and told apart by its discriminator value. Each row links to a
 * master record and a business interaction. The JPA and EclipseLink callbacks record in
 * lifeCycleStatus which persistence step ran last, and getCurrentLifeCycleStatus exposes it.
 * setMasterVersion keeps the master's versions collection in step with the link. The versioning
 * hooks required by the interface do nothing here, and while ignoreLifeCycleManaged is set,
 * activity, object state and validity changes are dropped.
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
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity (name="PhysicalConnectorAssignmentToServiceVersion")
@Table(name = "PhysicalConnectorAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalConnectorAssignmentToServiceVersionDAO")
public class PhysicalConnectorAssignmentToServiceVersionDAO extends PhysicalConnectorAssignmentToServiceBaseDAO implements PhysicalConnectorAssignmentToServiceVersion{

	private static final long serialVersionUID = 1L;

	// Lazily loaded through the masterVersion column; change it through setMasterVersion so the
	// master's versions collection stays consistent.
	@ManyToOne(targetEntity=PhysicalConnectorAssignmentToServiceBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PhysicalConnectorAssignmentToServiceDAO masterVersion;
	
	// Persist and merge cascade to the business interaction, so saving a version with a new
	// interaction saves the interaction too; removal does not cascade.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	// Transient fields are not stored, so every instance, loaded or new, starts with these
	// defaults.
	protected transient boolean ignoreLifeCycleManaged = false;
	
	protected transient boolean isInPreUpdate = false;
	// 0 = no state transition, 1 = remove, 2 = persist, 3 = update,
	// 4 = event persist, 5 = event update, 6 = merge
	protected transient int lifeCycleStatus = 0;

	public PhysicalConnectorAssignmentToServiceVersionDAO() {
		super();
	}
	
	// Copies only non-null links, so a null link here leaves the target's own value in place. The
	// target's setMasterVersion call also adds the target to that master's versions collection.
	protected void copyTo(PhysicalConnectorAssignmentToServiceVersionDAO obj) {
		if (obj != null) {
			if ( getBusinessInteraction() != null ) {
				obj.setBusinessInteraction(getBusinessInteraction());
		    }
			if ( getMasterVersion() != null ) {
				obj.setMasterVersion(getMasterVersion());
		    }
			super.copyTo(obj);
		}
	}
		
	
	/**
	 * Overridden @MappedSuperClass callback: Unsetting lifeCycleStatus: No state
	 */
	@Override
	public void postLoad() {
		// A freshly loaded instance reports no transition, and a row with no entity class gets
		// this class's name.
		lifeCycleStatus = 0;
		if ( getEntityClass() == null ) {
			setEntityClass("PhysicalConnectorAssignmentToServiceVersionDAO");
		}
		super.postLoad();
	}
	
	
	

	/**
	 * Overridden @MappedSuperClass callback: Setting lifeCycleStatus: Entity Removal
	 */
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Going through setMasterVersion removes this version from a non-deleted master's versions
		// collection before the row is deleted.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}
		


	/**
	 * Overridden @MappedSuperClass callback: Setting lifeCycleStatus: Entity Persist
	 */
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	/**
	 * Overridden @MappedSuperClass callback: Setting lifeCycleStatus: Entity Modified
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
	
	
	/**
	 * Overridden eclipseLink callback:  sets entityClass to 'PhysicalConnectorAssignmentToServiceVersionDAO' and calls aboutToInsert of @PhysicalConnectorAssignmentToServiceBaseDAO
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the base callback, so this value replaces any entity class that the base
		// call set.
		entityClass="PhysicalConnectorAssignmentToServiceVersionDAO";
	}
	
	/**
	 * Overridden eclipseLink callback: Setting lifeCycleStatus: Entity Merge
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}


	/**
	 * Overridden eclipseLink callback: Setting lifeCycleStatus: Entity Persist
	 */
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	/**
	 * Overridden eclipseLink callback: Setting lifeCycleStatus: Entity Modified
	 */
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
	public void setBusinessInteraction(final Persistent businessInteraction) {
		// Null clears the link; any Persistent that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public PhysicalConnectorAssignmentToServiceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// A Versioned that is not a PhysicalConnectorAssignmentToService throws ClassCastException
		// here.
		setMasterVersion((PhysicalConnectorAssignmentToService) masterVersion, true);	
	}
	
	public void setMasterVersion(PhysicalConnectorAssignmentToService masterVersion) {
		setMasterVersion(masterVersion, true);	
	}
	
	public void setMasterVersion(PhysicalConnectorAssignmentToService masterVersion,
			boolean updateCollection) {

		// Reference comparison. Moving from master A to B removes this from A's versions and adds
		// it to B's. Setting the same master again only re-adds this if it is missing. With
		// updateCollection false, only the field changes. A deleted master's collection is never
		// touched when the link changes.
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().remove(this);
			
			// Any implementation other than PhysicalConnectorAssignmentToServiceDAO throws
			// ClassCastException after the old master's collection has already been updated.
			this.masterVersion = (PhysicalConnectorAssignmentToServiceDAO) masterVersion;
			
			if (updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().add(this);
		} else if (updateCollection && this.masterVersion != null
				&& this.masterVersion.getVersions() != null
				&& !this.masterVersion.getVersions().contains(this))
			this.masterVersion.getVersions().add(this);
	}

	
	public void copyToMasterObject(Versioned masterVersion) {
		// Only primitive-typed fields reach the master; relationships such as the business
		// interaction are not copied.
		PhysicalConnectorAssignmentToServiceBaseDAO versoned = (PhysicalConnectorAssignmentToServiceBaseDAO) masterVersion;		
		copyPrimitiveTypesTo(versoned);
	}

	@Override
	public PhysicalConnectorAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// A version row has no version object of its own, so the lookups below return null and the
		// version setters and copy methods do nothing.
		return null;
	}

	@Override
	public PhysicalConnectorAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PhysicalConnectorAssignmentToServiceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalConnectorAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PhysicalConnectorAssignmentToServiceVersion version) {
	}
	
	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true; setIgnoreVersion cannot change it.
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}
	
	@Override
	public void setCreatedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection createdObjectsForVersioning){
	}

	@Override
	public void setUpdatedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection updatedObjectsForVersioning){
		
	}

	@Override
	public void setDeletedObjectsForVersioning(
			@SuppressWarnings("rawtypes") Collection deletedObjectsForVersioning){
		
	}

	@Override
	public void setActivity(Activity activity) {
		// While the flag is set, the caller's value is silently dropped and the current value
		// stays.
		if ( ignoreLifeCycleManaged ) return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if ( ignoreLifeCycleManaged ) return;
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
		if ( ignoreLifeCycleManaged ) return;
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
		// Always false, and setVersionRemoved has no effect.
		return false;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
	}
	
	public int getCurrentLifeCycleStatus() {
		// Returns the code of the last callback. For example, it is 6 after postMerge and 0 again
		// after the next postLoad.
		return lifeCycleStatus;
	}

	


}
