/*
 * Maps one version row of a custom-object assignment to a logical device into the shared
 * CustomObjectAssignment table, with its own discriminator value. Each row links to a master
 * assignment and a business interaction. setMasterVersion keeps the master's versions collection
 * in step with the masterVersion field. The lifecycle callbacks record a numeric stage in
 * lifeCycleStatus before delegating to the base class, and they stamp entityClass. When
 * ignoreLifeCycleManaged is set, setActivity, setObjectState and setValidFor do nothing.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToLogicalDeviceVersion")
@Table(name = "CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToLogicalDeviceVersionDAO")
public class CustomObjectAssignmentToLogicalDeviceVersionDAO extends
    CustomObjectAssignmentToLogicalDeviceBaseDAO implements
    CustomObjectAssignmentToLogicalDeviceVersion {

  private static final long serialVersionUID = 1L;
  /**
   * Link to the master assignment this row is a version of. Change it through setMasterVersion so
   * that the master's versions set is updated too.
   */
  @ManyToOne(targetEntity = CustomObjectAssignmentToLogicalDeviceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private CustomObjectAssignmentToLogicalDeviceDAO masterVersion;
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * The business interaction and master are copied only where this object holds a non-null
   * value. Otherwise the target keeps its own.
   */
  protected void copyTo(CustomObjectAssignmentToLogicalDeviceVersionDAO obj) {
    // With a null target nothing is copied, not even the base-class fields.
    if (obj == null) {
      return;
    }
    if (getBusinessInteraction() != null) {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    if (getMasterVersion() != null) {
      obj.setMasterVersion(getMasterVersion());
    }
    // The base-class fields are copied only after the two relations above have been handled.
    super.copyTo(obj);

  }

  @Override
  public void postLoad() {
    // lifeCycleStatus codes set by these callbacks: 0 after load, 1 before remove, 2 and 3 for the
    // no-argument prePersist and preUpdate, 4 and 5 for their DescriptorEvent forms, and 6 after
    // merge. getCurrentLifeCycleStatus reports the latest one.
    lifeCycleStatus = 0;
    if (getEntityClass() == null)
      setEntityClass("CustomObjectAssignmentToLogicalDeviceVersionDAO");
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // Runs before super.preRemove. Passing null through setMasterVersion also removes this row
    // from the old master's versions set, unless that master is deleted or its set is null.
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
    // Assigned after super.aboutToInsert, so this value replaces anything the base class stored in
    // entityClass.
    entityClass = "CustomObjectAssignmentToLogicalDeviceVersionDAO";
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
  public CustomObjectAssignmentToLogicalDeviceDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // Throws ClassCastException if the argument is not a CustomObjectAssignmentToLogicalDevice.
    // Otherwise the master's collection is always updated.
    setMasterVersion((CustomObjectAssignmentToLogicalDevice) masterVersion,
        true);
  }

  public void setMasterVersion(
      CustomObjectAssignmentToLogicalDevice masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Example: a version under master A is moved to master B. It is removed from A's versions, the
   * field is set to B, and it is added to B's versions. With updateCollection false only the field
   * changes, and the caller must keep both collections right itself.
   */
  public void setMasterVersion(
      CustomObjectAssignmentToLogicalDevice masterVersion,
      boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null
          && !this.masterVersion.isDeleted()
          && this.masterVersion.getVersions() != null)
        this.masterVersion.getVersions().remove(this);
      // Cast to the concrete DAO type. Any other CustomObjectAssignmentToLogicalDevice
      // implementation causes a ClassCastException.
      this.masterVersion = (CustomObjectAssignmentToLogicalDeviceDAO) masterVersion;
      if (updateCollection && this.masterVersion != null
          && !this.masterVersion.isDeleted()
          && this.masterVersion.getVersions() != null)
        this.masterVersion.getVersions().add(this);
    } else if (updateCollection && this.masterVersion != null
        && this.masterVersion.getVersions() != null
        && !this.masterVersion.getVersions().contains(this)) {
      // Same master already set, but this version is missing from the
      // master's collection; add it.
      this.masterVersion.getVersions().add(this);
    }

  }

  /**
   * Pushes this version's primitive fields and its logical-device consumer onto the master. The
   * argument must be a CustomObjectAssignmentToLogicalDeviceBaseDAO or the cast fails.
   */
  public void copyToMasterObject(Versioned masterVersion) {
    CustomObjectAssignmentToLogicalDeviceBaseDAO versioned = (CustomObjectAssignmentToLogicalDeviceBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versioned);
    ((CustomObjectAssignmentToLogicalDeviceBaseDAO) masterVersion)
        .setLogicalDeviceConsumer(getLogicalDeviceConsumer());
    
  }

  @Override
  public CustomObjectAssignmentToLogicalDeviceVersionDAO getVersionObject(
      boolean returnDeleted) {
    return null;
  }

  @Override
  public CustomObjectAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public CustomObjectAssignmentToLogicalDeviceVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public CustomObjectAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(
      CustomObjectAssignmentToLogicalDeviceVersion version) {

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
    // While the flag is set, the call is dropped silently and the current activity stays as it
    // was.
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

  /**
   * Java-transient, so none of these three flags is saved or serialized. lifeCycleStatus therefore
   * only reflects callbacks seen by this in-memory instance.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  protected transient int lifeCycleStatus = 0;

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
  
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
 
}
