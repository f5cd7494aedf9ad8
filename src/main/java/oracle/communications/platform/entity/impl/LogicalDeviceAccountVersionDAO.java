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
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version entity of a LogicalDeviceAccount.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAccountVersion")
@Table(name = "LogicalDeviceAccount")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAccountVersionDAO")
public class LogicalDeviceAccountVersionDAO extends LogicalDeviceAccountBaseDAO
implements LogicalDeviceAccountVersion {

	/**
	 * Serialization version; change it only when the serialized form of this entity should stop
	 * being compatible.
	 */
	private static final long serialVersionUID = 1L;

	@ManyToOne(targetEntity=LogicalDeviceAccountBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private LogicalDeviceAccountDAO masterVersion;

	/**
	 * BusinessInteractionDAO
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

    /**
     * While this flag is set, setActivity, setObjectState and setValidFor leave the current values
     * unchanged.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;

	/*
	 * 0 set in postLoad
	 * 1 set in preRemove
	 * 2 set in prePersist()
	 * 3 set in preUpdate()
	 * 4 set in prePersist(DescriptorEvent)
	 * 5 set in preUpdate(DescriptorEvent)
	 * 6 set in postMerge
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Each reference is copied only when this object holds a non-null value; otherwise the target
	 * keeps its own.
	 */
	protected void copyTo(LogicalDeviceAccountVersionDAO obj) {
		if(obj == null) return;

		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}

		// Inherited fields are copied after the two references.
		super.copyTo(obj);

	}

	@Override
	public void postLoad() {
		// The status is reset on every load, before the superclass runs, so an earlier callback's
		// value does not carry over.
		lifeCycleStatus = 0; //unknown
		if (this.getEntityClass() == null) {
			this.setEntityClass("LogicalDeviceAccountVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove()  {
		lifeCycleStatus = 1;
		// Detaching through the collection-updating setter also removes this version from the
		// master's version collection, unless the master is deleted.
		setMasterVersion((LogicalDeviceAccount)null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist()  {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate()  {
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	/**
	 * The aboutToUpdate callback is invoked before the EclipseLink runtime updates an object in the database as a result 
	 * of internally calling the UnitOfWork.commit method.
	 * @param event - the event that triggered the aboutToUpdate
	 * 
	 */
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	/**
	 * Sets the entity class before the object is inserted into the database.
	 * @param event the descriptor event
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		entityClass = "LogicalDeviceAccountVersionDAO";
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

	/**
	 * The preUpdate callback is invoked before the EclipseLink runtime updates an object 
	 * in the database as a result of internally calling the UnitOfWork.commit method.
	 * @param event the descriptor event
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
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

/**
 * This version entity does not track version objects of its own, so all the version-object getters
 * here return null.
 */
@Override
public LogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
return null;
}

@Override
public LogicalDeviceAccountDAO getMasterVersion() {
	return masterVersion;
}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// The argument must be a LogicalDeviceAccount, and in practice a LogicalDeviceAccountDAO,
		// or the casts throw ClassCastException.
		setMasterVersion((LogicalDeviceAccount)masterVersion, true);
	}

	public void setMasterVersion(LogicalDeviceAccount masterVersion) {	
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Keeps both sides of the master/version link consistent: when updateCollection is true, this
	 * version is moved between the masters' version collections.
	 */
	public void setMasterVersion(LogicalDeviceAccount masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			// A deleted master or one with a null collection is left untouched.
			if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null)) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (LogicalDeviceAccountDAO)masterVersion;
			if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null)) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			// Setting the same master again re-adds this version if its collection no longer holds
			// it.
			if (updateCollection && this.masterVersion != null && (this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}


@Override
public LogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
return null;
}

@Override
public LogicalDeviceAccountVersionDAO getVersionObject() {
return null;
}

@Override
public void setVersionObject(LogicalDeviceAccountVersion version) {
}

@Override
public void copyToVersionObject(Version versionObject) {
}

/**
 * Pushes primitive values and the logical device into the master; the master must be a
 * LogicalDeviceAccountBaseDAO.
 */
public void copyToMasterObject(Versioned masterVersion) {
	LogicalDeviceAccountBaseDAO versoned = (LogicalDeviceAccountBaseDAO) masterVersion;
	copyPrimitiveTypesTo(versoned);
	((LogicalDeviceAccountBaseDAO) masterVersion).setLogicalDevice(getLogicalDevice());
}

@Override
public void copyToVersionedObject(Versioned versioned)  {
}

@Override
public LogicalDeviceAccountVersionDAO getCurrentVersionObject() {
	return null;
}

/**
 * Always true, and setIgnoreVersion has no effect.
 */
@Override
public boolean isIgnoreVersion() {
	return true;
}

@Override
public void setIgnoreVersion(boolean ignoreVersion) {
	return;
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
 * The activity is left unchanged while lifecycle management is ignored.
 */
@Override
public void setActivity(Activity activity) {
	if (ignoreLifeCycleManaged)
		return;

	super.setActivity(activity);
}

/**
 * The object state is left unchanged while lifecycle management is ignored.
 */
@Override
public void setObjectState(ObjectState objectState) {
	if (ignoreLifeCycleManaged)
		return;

	super.setObjectState(objectState);
}

/**
 * @see oracle.communications.inventory.api.entity.LogicalDeviceAccountVersion#setStartDate
 */
@Override
public void setStartDate(Date startDate) {
	// Unlike setValidFor, the start and end dates are not blocked by ignoreLifeCycleManaged.
	super.setStartDate(startDate);
}

/**
 * @see oracle.communications.inventory.api.entity.LogicalDeviceAccountVersion#setEndDate
 */
@Override
public void setEndDate(Date endDate) {
	super.setEndDate(endDate);
}

/**
 * The time period is left unchanged while lifecycle management is ignored.
 */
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
	return false;
}

public void setVersionRemoved(boolean versionRemoved) {
	return;
}

/**
 * Returns the code of the last lifecycle callback seen, using the numbering in the field comment;
 * 0 after load or when no callback has run.
 */
public int getCurrentLifeCycleStatus() {
	return lifeCycleStatus;
}
}
