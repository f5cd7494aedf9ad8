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
import oracle.communications.inventory.api.entity.TrailPath;
import oracle.communications.inventory.api.entity.TrailPathVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * EclipseLink makes copies of this entity by creating a new instance rather than by calling clone.
 */
@InstantiationCopyPolicy
@Entity(name="TrailPathVersion")
@Table(name="TrailPath")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailPathVersionDAO")
public class TrailPathVersionDAO extends TrailPathBaseDAO implements TrailPathVersion {

  private static final long serialVersionUID = 1L;

  /**
   * The master object of the versioned class.
   */
  @ManyToOne(targetEntity = TrailPathBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private TrailPathDAO masterVersion;

  /**
   * The BusinessInteraction that is associated with this version, may be null.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  
  /**
   * Flag to indicate lifeCycle management enabled/disabled.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  /**
   * Indicates if the entity is about to be updated or not.
   */
  protected transient boolean isInPreUpdate=false;

  /**
   * The current life cycle related operation.
   * 0 == loaded
   * 1 == removed
   * 2 == new
   * 3 == updated
   * 4 == about to be inserted
   * 5 == about to be updated
   * 6 == merged
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * Creates a new object and copies the state of this object to it.
   *
   * @return The new object
   */
  public Object clone() {
    TrailPathVersionDAO obj = new TrailPathVersionDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * Copies the state of this object to the specified object.
   *
   * @param obj The object to be copied.
   */
  protected void copyTo(TrailPathVersionDAO obj) {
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

  @Override
  public void postLoad() {
    // Status codes follow the lifeCycleStatus field: 0 loaded, 1 removed, 2 new, 3 updated, 4
    // about to insert, 5 about to update, 6 merged.
    lifeCycleStatus = 0;

    // Fills in the entity class only when the loaded row had none; a stored value is kept.
    if (getEntityClass() == null) {
      setEntityClass("TrailPathVersionDAO");
    }

    super.postLoad();
  }
  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // The one-argument setter passes updateCollection = true. This takes the version out of its
    // master's versions collection before removal, unless the master is already deleted.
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

    // Assigned after super.aboutToInsert, so every inserted row carries this value whatever the
    // superclass set.
    entityClass = "TrailPathVersionDAO";
  }
  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
  }
  @Override
  public void prePersist(DescriptorEvent event) {
    // The DescriptorEvent overload records 4, which keeps it apart from the no-argument prePersist
    // that records 2.
    lifeCycleStatus = 4;
    super.prePersist(event);
  }
  @Override
  public void preUpdate(DescriptorEvent event) {
    // The DescriptorEvent overload records 5, which keeps it apart from the no-argument preUpdate
    // that records 3.
    lifeCycleStatus = 5;
    super.preUpdate(event);
  }

  /**
   * Retrieves the BusinessInteraction that is associated with the EntityVersion.
   *
   * @return the BusinessInteraction.
   */
  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  /**
   * Specifies the BusinessInteraction that is associated with the EntityVersion.
   *
   * @param businessInteraction the BusinessInteraction.
   */
  public void setBusinessInteraction(Persistent businessInteraction) {
    // Null clears the association. Any other Persistent that is not a BusinessInteractionDAO
    // throws ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
  }

  /**
   * Retrieves the master object that this versioned object is associated with.
   *
   * @return the master object.
   */
  public TrailPathDAO getMasterVersion() {
    return masterVersion;
  }

  /**
   * Specifies the master object that this versioned object is associated with.
   *
   * @param masterVersion the master object.
   */
  public void setMasterVersion(Versioned masterVersion) {
    // A Versioned that is not a TrailPath throws ClassCastException. The master collection is
    // always updated.
    setMasterVersion((TrailPath)masterVersion, true);
  }

  /**
   * Specifies the master object that this versioned object is associated with.
   *
   * @param masterVersion the master object.
   */
  public void setMasterVersion(TrailPath masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Specifies the master object that this versioned object is associated with.
   *
   * @param masterVersion the master object.
   * @param updateCollection is true the master collection will be updated else it will be ignored.
   */
  public void setMasterVersion(TrailPath masterVersion, boolean updateCollection) {
	  
	// The master only changes on a different reference. The version is then detached from the old
	// master's versions and attached to the new one, so both sides of the link stay consistent.
	if (this.masterVersion != masterVersion) {
	  // The old master's collection is left untouched when updateCollection is false, when there
	  // is no old master, or when it is deleted or has no versions collection.
	  if (updateCollection &&
	      this.masterVersion != null &&
	      !this.masterVersion.isDeleted() &&
	      this.masterVersion.getVersions() != null) {
	    this.masterVersion.getVersions().remove(this);
	  }
	  
	  // Null clears the link. A TrailPath that is not a TrailPathDAO throws ClassCastException.
	  this.masterVersion = (TrailPathDAO)masterVersion;
      if (updateCollection &&
          this.masterVersion != null &&
          !this.masterVersion.isDeleted() &&
          this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      }
    } 
	else {
	  // Same master again: the version is re-added only if it is missing, so repeated calls never
	  // put a duplicate into the versions collection.
	  if (updateCollection &&
	      this.masterVersion != null &&
	      this.masterVersion.getVersions() != null && 
	      !this.masterVersion.getVersions().contains(this)) {
	    // Add this version even when the masterVersion is deleted.
	    this.masterVersion.getVersions().add(this);
      }
    }
  }

  /**
   * Copies the object to the master object.
   */
  public void copyToMasterObject(Versioned masterVersion) {
    // The argument must be a TrailPathBaseDAO or the cast throws. Only copyPrimitiveTypesTo is
    // applied.
    TrailPathBaseDAO versoned = (TrailPathBaseDAO)masterVersion;
    copyPrimitiveTypesTo(versoned);
  }

  /**
   * To be implemented if required by sub-class
   *
   * @return null
   */
  public TrailPathVersionDAO getVersionObject(boolean returnDeleted) {
    // Always null here, so callers must handle a missing version object.
    return null;
  }

  /**
   * gets the non transient version object.
   */
  public TrailPathVersionDAO getNonTransientVersionObject() {
    return null;
  }

  /**
   * To be implemented if required by sub-class
   *
   * @return null
   */
  public TrailPathVersionDAO getVersionObject() {
    return null;
  }

  /**
   * To be implemented if required by sub-class
   *
   * @return null
   */
  public TrailPathVersionDAO getCurrentVersionObject() {
    return null;
  }

  /**
   * To be implemented if required by sub-class
   *
   * @param version
   */
  public void setVersionObject(TrailPathVersion version) {
  }

  /**
   * To be implemented if required by sub-class
   *
   * @param versionObject
   */
  public void copyToVersionObject(Version versionObject) {
  }

  /**
   * To be implemented if required by sub-class
   *
   * @param versioned
   */
  public void copyToVersionedObject(Versioned versioned) {
  }

  /**
   * Not applicable, always returns true.
   */
  public boolean isIgnoreVersion() {
    return true;
  }

  /**
   * Not applicable.
   *
   * @param ignoreVersion
   */
  public void setIgnoreVersion(boolean ignoreVersion) {
  }

  /**
   * Empty function.
   *
   * @param createdObjectsForVersioning
   */
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
  }

  /**
   * Empty function.
   *
   * @param updatedObjectsForVersioning
   */
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
  }

  /**
   * Empty function.
   *
   * @param deletedObjectsForVersioning
   */
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
  }

  /**
   * Ignore setting the activity, return immediately when isIgnoreLifeCycleManaged = true.
   * @param activity activity
   */
  @Override
  public void setActivity(Activity activity) {
    // While ignoreLifeCycleManaged is set, activity, object state and validFor are left unchanged.
    // Start and end dates are still passed through.
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  /**
   * Ignore setting the object state return immediately when isIgnoreLifeCycleManaged = true.
   * @param objectState objectState
   */
  @Override
  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged) {
      return;
    }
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

  /**
   * Ignore setting the time period when isIgnoreLifeCycleManaged = true.
   * @param validFor validFor
   */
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

  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  /**
   * Not applicable, always returns false.
   *
   * @return false
   */
  public boolean isVersionRemoved() {
    return false;
  }

  /**
   * Not applicable.
   *
   * @param versionRemoved
   */
  public void setVersionRemoved(boolean versionRemoved) {
  }

  /**
   * Retrieves the current life cycle related operation.
   *
   * @return the life cycle status.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
