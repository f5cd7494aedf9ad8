/*
 * Represents a version row of a LogicalDeviceAccountConfigurationReference as a JPA entity. It
 * shares the LogicalDeviceAccountCONFIGREF table with its base type, told apart by discriminator
 * value. It holds a lazy link to its master and an optional business interaction, and
 * setMasterVersion keeps the master's versions collection consistent with that link. Its own
 * versioning hooks are no-ops or return null, and isIgnoreVersion returns true, so the object is
 * not versioned in turn. Lifecycle callbacks record which callback was reached last in
 * lifeCycleStatus. ignoreLifeCycleManaged, when set, makes the activity, object-state and validFor
 * setters ignore their input.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAccountConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "LogicalDeviceAccountConfigurationReferenceVersion")
@Table(name = "LogicalDeviceAccountCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAccountConfigurationReferenceVersionDAO")
public class LogicalDeviceAccountConfigurationReferenceVersionDAO extends LogicalDeviceAccountConfigurationReferenceBaseDAO implements LogicalDeviceAccountConfigurationReferenceVersion {

	private static final long serialVersionUID = 1L;
	/**
	 * The mapping targets the base DAO class while the field is typed as the concrete master DAO,
	 * whose class is used for the casts in setMasterVersion.
	 */
	@ManyToOne(targetEntity = LogicalDeviceAccountConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	 private LogicalDeviceAccountConfigurationReferenceDAO masterVersion;
	/**
	 * Merge and persist cascade, so saving this version also saves a new business interaction
	 * attached to it.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch = FetchType.LAZY )
	@JoinColumn(name = "businessInteraction")
	protected  BusinessInteractionDAO businessInteraction;


	/**
	 * Transient, so the flag is not persisted. When it is true, setActivity, setObjectState and
	 * setValidFor do nothing, while setStartDate and setEndDate still pass through.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	// last life cycle callback reached; 0 until another callback sets it
	protected transient int lifeCycleStatus = 0;
	/**
	 * Only relations that are non-null on this object are copied; otherwise the target keeps its own.
	 * Inherited fields are copied afterwards.
	 */
	protected void copyTo(LogicalDeviceAccountConfigurationReferenceVersionDAO obj) {
	
		if (obj == null) {
			return;
		}
		//default relations
		
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}
		// The superclass fields are copied after the relations.
		super.copyTo(obj);
	
	}

	@Override
	public void postLoad() {
		// Codes set by the callbacks are: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
		// 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
		lifeCycleStatus = 0;
		if (this.getEntityClass() == null) {
	   		this.setEntityClass("LogicalDeviceAccountConfigurationReferenceVersionDAO");
	   	}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master through the setter also removes this version from the old master's
		// versions collection before the superclass removal runs.
		setMasterVersion(null);
		setBusinessInteraction(null);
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
		// The discriminator name is forced after the superclass has handled the insert.
		this.entityClass="LogicalDeviceAccountConfigurationReferenceVersionDAO";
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
        return this.businessInteraction;
    }

    @Override
    public void setBusinessInteraction(final Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

	@Override
	public LogicalDeviceAccountConfigurationReferenceDAO getMasterVersion() {
		return this.masterVersion;
	}

	@Override
	public void setMasterVersion(final Versioned masterVersion) {
		// The argument must be a LogicalDeviceAccountConfigurationReference, or the cast throws
		// ClassCastException.
		setMasterVersion((LogicalDeviceAccountConfigurationReference) masterVersion,true);
	}

	public void setMasterVersion(LogicalDeviceAccountConfigurationReference masterVersion) {
		this.setMasterVersion(masterVersion,true);
	}

	public void setMasterVersion(LogicalDeviceAccountConfigurationReference masterVersion,boolean updateCollection) {
		// The masters are compared by reference identity, not with equals.
		if(this.masterVersion != masterVersion){
			//remove this from the old master's versions
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null ) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (LogicalDeviceAccountConfigurationReferenceDAO)masterVersion;
			//add this to the new master's versions
			if( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null ) {
				this.masterVersion.getVersions().add(this);
			}
		} // same master: re-add this if it is missing from the master's versions
		else if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions()!=null && !this.masterVersion.getVersions().contains(this)){
			this.masterVersion.getVersions().add(this);
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// The master must be a LogicalDeviceAccountConfigurationReferenceBaseDAO. Primitive fields
		// are copied first, then the four references are copied one by one.
		LogicalDeviceAccountConfigurationReferenceBaseDAO f=(LogicalDeviceAccountConfigurationReferenceBaseDAO)masterVersion;
		this.copyPrimitiveTypesTo(f);
		((LogicalDeviceAccountConfigurationReferenceBaseDAO) masterVersion).setReferencedLogicalDeviceAccount(this.getReferencedLogicalDeviceAccount());

		((LogicalDeviceAccountConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(this.getLogicalDevice());

		((LogicalDeviceAccountConfigurationReferenceBaseDAO) masterVersion).setNetwork(this.getNetwork());

		((LogicalDeviceAccountConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());

	}

	@Override
	public LogicalDeviceAccountConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		// All four version-object accessors return null, because this object is itself the
		// version.
		return null;
	}


	@Override
	public LogicalDeviceAccountConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}


	@Override
	public LogicalDeviceAccountConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public LogicalDeviceAccountConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(final LogicalDeviceAccountConfigurationReferenceVersion version) {

		//should not do anything.
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		//should not copy anything
	}

	@Override
	public void copyToVersionedObject(Versioned versoned) {

		//should not copy anything
	}
	@Override
	public boolean isIgnoreVersion() {
		// The method always returns true, and the setter below ignores its argument, so versioning
		// is always skipped for this object.
		return true;
	}

	@Override
	public void setIgnoreVersion(final boolean ignoreVersion) {
		//Nothing done, ignore version.
	}

	@Override
	public void setCreatedObjectsForVersioning(final java.util.Collection createdObjectsForVersioning) {
		//not versioned, nothing created
	}

	@Override
	public void setUpdatedObjectsForVersioning(final java.util.Collection updatedObjectsForVersioning) {
		//not versioned, nothing updated

	}

	@Override
	public void setDeletedObjectsForVersioning(final java.util.Collection deletedObjectsForVersioning) {
		//not versioned, nothing removed.
	}

	@Override
	public void setActivity(final Activity activity) {
		if(ignoreLifeCycleManaged){
			//nothing
		}
		else {
			super.setActivity(activity);
		}
	}
	@Override
	public void setObjectState(final ObjectState objectState) {
		if(ignoreLifeCycleManaged){
			//nothing
		}
		else {
			super.setObjectState(objectState);
		}
	}
	@Override
	public void setStartDate(final Date startDate) {
		// The start and end dates are not gated by ignoreLifeCycleManaged, unlike setValidFor.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(final Date endDate) {
		super.setEndDate(endDate);
	}
	@Override
	public void setValidFor(final TimePeriod validFor) {
		if(ignoreLifeCycleManaged){
			//nothing
		}
		else {
			super.setValidFor(validFor);
		}

	}

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	@Override
	public void setIgnoreLifeCycleManaged(final boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;

	}

	public boolean isVersionRemoved() {
		// The method always returns false, and setVersionRemoved discards its argument.
		return false;
	}

	public void setVersionRemoved(final boolean versionRemoved) {
		//nothing
	}

    public int getCurrentLifeCycleStatus(){
    	// The method returns the code of the last lifecycle callback reached, using the mapping
    	// set in postLoad. The value is reset to 0 on each load.
    	return lifeCycleStatus;
    }
}
