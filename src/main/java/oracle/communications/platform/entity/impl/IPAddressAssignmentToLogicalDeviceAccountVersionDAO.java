/*
 * A JPA entity for one version row of an IP address assignment to a logical device account, stored
 * in the IPAddressAssignment table under its own discriminator value. It points to its master
 * assignment through masterVersion and to the business interaction that created or updated it.
 * setMasterVersion keeps the master's versions set in step with that link, and copyToMasterObject
 * pushes this version's primitive fields and consumer onto the master. Each lifecycle callback
 * records which callback ran last in lifeCycleStatus before delegating to the base class. While
 * ignoreLifeCycleManaged is set, the activity, object-state and valid-for setters do nothing.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * IPAddressAssignmentToLogicalDeviceAccountVersion entity class.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToLogicalDeviceAccountVersion")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToLogicalDeviceAccountVersionDAO")
public class IPAddressAssignmentToLogicalDeviceAccountVersionDAO extends IPAddressAssignmentToLogicalDeviceAccountBaseDAO
    implements IPAddressAssignmentToLogicalDeviceAccountVersion {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * The master version associated with this version.
   */
  @ManyToOne(targetEntity = IPAddressAssignmentToLogicalDeviceAccountBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private IPAddressAssignmentToLogicalDeviceAccountDAO masterVersion;
  /**
   * The consumer business interaction which created or updated the version.
   */
  @OneToOne(cascade = { 
        CascadeType.MERGE, 
        CascadeType.PERSIST 
  }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * When true, setActivity, setObjectState and setValidFor return without changing anything;
   * setStartDate and setEndDate are not affected by this flag.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  // Last lifecycle callback: 0 load, 1 remove, 2 persist, 3 update, 4 event persist, 5 event update, 6 merge.
  protected transient int lifeCycleStatus = 0;
  
  /**
   * The business interaction and master are copied only when non-null, so a null on this object
   * never clears a value already on the target; the base class then copies the remaining fields.
   */
  @SuppressWarnings("unused")
  protected void copyTo(IPAddressAssignmentToLogicalDeviceAccountVersionDAO obj) {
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
    lifeCycleStatus = 0;
    // A loaded row with no entity class gets this class's name, so later code reading
    // getEntityClass sees a value.
    if (getEntityClass() == null) {
      setEntityClass("IPAddressAssignmentToLogicalDeviceAccountVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    // Status 1 is recorded before the relationships are cleared; setMasterVersion(null) goes
    // through the collection-updating overload, so this version also leaves the old master's
    // versions set unless that master is already deleted.
    lifeCycleStatus = 1;
    //clear relationships here
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }

  @Override
  public void prePersist() {
    // The no-argument JPA callback records 2, while the DescriptorEvent overload further down
    // records 4, so the two persist paths can be told apart.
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
    // Set after the base insert handling, so this class's name overwrites whatever entity class
    // the base code wrote.
    entityClass = "IPAddressAssignmentToLogicalDeviceAccountVersionDAO";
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
  public void setBusinessInteraction(Persistent obj) {
    // A Persistent that is not a BusinessInteractionDAO throws ClassCastException here; null is
    // stored as null.
    this.businessInteraction = (BusinessInteractionDAO) obj;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceAccountDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned obj) {
    // Delegates with updateCollection true, so the master's versions set is updated as well.
    setMasterVersion((IPAddressAssignmentToLogicalDeviceAccount) obj, true);
  }

  public void setMasterVersion(IPAddressAssignmentToLogicalDeviceAccount master) {
    setMasterVersion(master, true);
  }

  /**
   * When the master changes and updateCollection is true, this version is removed from the old
   * master's set and added to the new master's set; a master that is deleted or has a null set is
   * skipped. With false, only the field changes. Passing the current master again re-adds this
   * version only if it is missing from the set, so repeated calls add no duplicate. Example: a
   * version moved from master A to master B leaves A.getVersions() and joins B.getVersions().
   */
  public void setMasterVersion(IPAddressAssignmentToLogicalDeviceAccount master, boolean updateCollection) {
    if (this.masterVersion != master) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
            && this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().remove(this);
        }
      // The argument must be an IPAddressAssignmentToLogicalDeviceAccountDAO, or this cast throws
      // ClassCastException.
      this.masterVersion = (IPAddressAssignmentToLogicalDeviceAccountDAO) master;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
            && this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().add(this);
        }
    } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
          && !this.masterVersion.getVersions().contains(this)) {
      this.masterVersion.getVersions().add(this);
    }
  }

  /**
   * Copies the primitive fields and the logical device account consumer of this version to the master object.
   */
  public void copyToMasterObject(Versioned master) {
    // The master must be an IPAddressAssignmentToLogicalDeviceAccountBaseDAO, or the cast throws;
    // the consumer is assigned by reference, so master and version then point at the same consumer
    // object.
    IPAddressAssignmentToLogicalDeviceAccountBaseDAO versioned = (IPAddressAssignmentToLogicalDeviceAccountBaseDAO) master;
    
    copyPrimitiveTypesTo(versioned);
    ((IPAddressAssignmentToLogicalDeviceAccountBaseDAO) master).setLogicalDeviceAccountConsumer(
          getLogicalDeviceAccountConsumer());
    
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
    // Each of the version-object accessors on this class returns null.
    return null;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(IPAddressAssignmentToLogicalDeviceAccountVersion obj) {
    
  }

  @Override
  public void copyToVersionObject(Version v) {
    
  }

  @Override
  public void copyToVersionedObject(Versioned v) {
    
  }

  @Override
  public boolean isIgnoreVersion() {
    // Always true; setIgnoreVersion stores nothing, so this value cannot be changed.
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    
  }
  
  @Override
  public void setActivity(Activity activity) {
    // Skipped while ignoreLifeCycleManaged is set, which leaves the current activity in place.
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  @Override
  public void setObjectState(ObjectState state) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(state);
  }

  /**
   * Unlike setValidFor, the start and end date setters are not gated by ignoreLifeCycleManaged and
   * always reach the base class.
   */
  @Override
  public void setStartDate(Date date) {
    super.setStartDate(date);
  }

  @Override
  public void setEndDate(Date date) {
    super.setEndDate(date);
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
  public void setIgnoreLifeCycleManaged(boolean flag) {
    ignoreLifeCycleManaged = flag;
  }

  /**
   * Returns whether this version is removed; always false here.
   * @return boolean.
   */
  public boolean isVersionRemoved() {
    return false;
  }

  /**
   * Sets whether this version is removed; ignored here.
   * @param flag boolean.
   */
  public void setVersionRemoved(boolean flag) {
    
  }

  /**
   * Returns the code of the last lifecycle callback as listed on lifeCycleStatus; 0 also covers a
   * new object on which no callback has run.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
  
}
