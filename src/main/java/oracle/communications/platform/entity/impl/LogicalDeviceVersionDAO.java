/*
 * Maps one version of a logical device as a subtype row in the LogicalDevice table. Each version
 * links to a master LogicalDeviceDAO and to a BusinessInteractionDAO. The versioning methods
 * required by the interface are inert: they return null or true, or do nothing. Each lifecycle
 * callback records a code in lifeCycleStatus, which getCurrentLifeCycleStatus exposes. Setting
 * ignoreLifeCycleManaged turns setActivity, setObjectState and setValidFor into no-ops.
 * setMasterVersion keeps the master's versions collection in step with the reference.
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
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceVersion")
@Table(name = "LogicalDevice")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceVersionDAO")
public class LogicalDeviceVersionDAO extends LogicalDeviceBaseDAO implements LogicalDeviceVersion {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Loaded lazily and joined through the masterVersion column.
	 */
	@ManyToOne(targetEntity = LogicalDeviceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private LogicalDeviceDAO masterVersion;
	
	/**
	 * Persist and merge cascade to the business interaction, while removal does not.
	 */
	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn (name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * Transient, so it is never persisted and falls back to false on a fresh or deserialized
	 * instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	
	protected transient boolean isInPreUpdate = false;
	
	// last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
	// 4 record insert, 5 record update, 6 postMerge
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * This class and its related version accessors return null instead of another version object.
	 */
	@Override
	public LogicalDeviceVersionDAO getVersionObject() {
		return null;
	}
	
	@Override
	public LogicalDeviceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public LogicalDeviceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public LogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	/**
	 * Returns true unconditionally, and setIgnoreVersion ignores its argument, so the flag cannot
	 * be turned off.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setVersionObject(LogicalDeviceVersion version) {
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
	
	/**
	 * Only non-null links overwrite the target, so a null here leaves the target's existing links
	 * in place. The target's setMasterVersion also adds the target to that master's versions
	 * collection.
	 */
	protected void copyTo(LogicalDeviceVersionDAO obj) {
		if(obj==null)
			return;
		if(getBusinessInteraction()!=null)
			obj.setBusinessInteraction(getBusinessInteraction());
		if(getMasterVersion()!=null)
			obj.setMasterVersion(getMasterVersion());
		super.copyTo(obj);
	}
	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		if(getEntityClass() == null){
			setEntityClass("LogicalDeviceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master also removes this version from the master's versions collection,
		// unless that master is deleted.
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
		//set entity name
		super.aboutToInsert(event);
		// Overwrites whatever the superclass set during insert.
		entityClass = "LogicalDeviceVersionDAO";
	}
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}
	@Override
	public void prePersist(DescriptorEvent event) {
		// The EclipseLink descriptor-event overloads record 4 and 5, which keeps them distinct
		// from the JPA callbacks' 2 and 3.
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
	public void setBusinessInteraction(Persistent obj) {
		// Accepts null. Any non-null value that is not a BusinessInteractionDAO fails the cast.
		businessInteraction = (BusinessInteractionDAO) obj;
	}

	@Override
	public LogicalDeviceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned obj) {
		setMasterVersion((LogicalDevice) obj, true/*updateCollIfPresent*/);		
	}
	
	public void setMasterVersion(LogicalDevice obj) {
		setMasterVersion(obj, true/*updateCollIfPresent*/);		
	}

	/**
	 * When the master changes from A to B, this version is removed from A's versions and added to
	 * B's. Either step is skipped if that master is null or deleted, or if its collection is null.
	 * When the master is unchanged, this version is re-added only if missing, and deletion is not
	 * checked in that case. Passing false just reassigns the reference.
	 */
	public void setMasterVersion(LogicalDevice obj, boolean updateCollIfPresent) {
		if(masterVersion != obj) {
			if(updateCollIfPresent && masterVersion !=null) {
				if(!masterVersion.isDeleted() && masterVersion.getVersions() != null)
					masterVersion.getVersions().remove(this);
			}
			masterVersion = (LogicalDeviceDAO) obj;
			if(updateCollIfPresent && masterVersion !=null) {
				if(!masterVersion.isDeleted() && masterVersion.getVersions() != null)
					masterVersion.getVersions().add(this);
			}
		} else {
			if(updateCollIfPresent && masterVersion != null && masterVersion.getVersions() != null) {
				if(!masterVersion.getVersions().contains(this))
					masterVersion.getVersions().add(this);
			}
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// The cast requires the master to be a LogicalDeviceBaseDAO.
		LogicalDeviceBaseDAO versoned = (LogicalDeviceBaseDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	/**
	 * Always false, and the setter below stores nothing.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {		
	}

	@Override
	public void setActivity(Activity activity) {
		// While the ignore flag is set, activity, object state and validity period changes are
		// dropped silently. Start and end dates still pass through.
		if(ignoreLifeCycleManaged)
			return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if(ignoreLifeCycleManaged)
			return;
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
		if(ignoreLifeCycleManaged)
			return;
		super.setValidFor(validFor);
	}

	/**
	 * Returns the code of the last recorded callback, as listed beside the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
