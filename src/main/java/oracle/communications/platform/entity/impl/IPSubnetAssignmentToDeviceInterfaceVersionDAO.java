/*
 * Persists one version record of an IP subnet assignment to a device interface in the shared
 * IPSubnetAssignment table, linked lazily to its master assignment and to a business interaction.
 * setMasterVersion keeps the master's versions set in step with the masterVersion reference, and
 * preRemove uses it to detach the record before deletion. Each persistence callback stores a code
 * in lifeCycleStatus before delegating to the superclass, so getCurrentLifeCycleStatus reports the
 * last one reached. While ignoreLifeCycleManaged is set, activity, object state and validity
 * writes are dropped.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterfaceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="IPSubnetAssignmentToDeviceInterfaceVersion")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetAssignmentToDeviceInterfaceVersionDAO")
public class IPSubnetAssignmentToDeviceInterfaceVersionDAO extends IPSubnetAssignmentToDeviceInterfaceBaseDAO implements IPSubnetAssignmentToDeviceInterfaceVersion {
  private static final long serialVersionUID = 1L;
  
  /** IPSubnetAssignmentToDeviceInterface */
  @ManyToOne(
      targetEntity = IPSubnetAssignmentToDeviceInterfaceBaseDAO.class,
      fetch = FetchType.LAZY)
  @JoinColumn (name = "masterVersion")
  private IPSubnetAssignmentToDeviceInterfaceDAO masterVersion;
  
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  
  /**
   * While true, setActivity, setObjectState and setValidFor silently do nothing; setStartDate and
   * setEndDate still go through.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Code of the last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge; being transient it is never stored and
   * starts at 0 on each new instance.
   */
  protected transient int lifeCycleStatus = 0;
  
  /**
   * Relations are copied only when this object's business interaction or master is non-null.
   * Otherwise the target keeps its own.
   */
  protected void copyTo(IPSubnetAssignmentToDeviceInterfaceVersionDAO obj) {
    if (obj == null) {
      return;
    }
    if (getBusinessInteraction() != null) {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    if (getMasterVersion() != null) {
      obj.setMasterVersion(getMasterVersion());
    }
    // The inherited fields are copied by the superclass after the two links above have been
    // handled.
    super.copyTo(obj);
  }
  
  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    // Only fills entityClass when the loaded row left it null; an existing value is kept.
    if (this.getEntityClass() == null) {
      this.setEntityClass("IPSubnetAssignmentToDeviceInterfaceVersionDAO");
    }
    super.postLoad();
    
  }
  
  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // Going through the Versioned overload means updateCollection is true, so this record is also
    // removed from the old master's versions set unless that master is already deleted; both links
    // are cleared before the superclass removal work runs.
    this.setMasterVersion(null);
    
    this.setBusinessInteraction(null);
    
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
    // Set after the superclass call, so whatever it wrote, the inserted row carries this class's
    // discriminator string.
    entityClass = "IPSubnetAssignmentToDeviceInterfaceVersionDAO";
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
  public Persistent getBusinessInteraction()
  {
    return businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent businessInteraction)
  {
    // The cast throws ClassCastException for any Persistent that is not a BusinessInteractionDAO;
    // null is stored as is.
    this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
  }
  
  @Override
  public IPSubnetAssignmentToDeviceInterfaceDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // Casts to IPSubnetAssignmentToDeviceInterface and always maintains the master's collection.
    this.setMasterVersion((IPSubnetAssignmentToDeviceInterface) masterVersion, true);
  }

  public void setMasterVersion(IPSubnetAssignmentToDeviceInterface masterVersion) {
    this.setMasterVersion(masterVersion, true);
  }

  /**
   * Keeps both sides consistent: moving version V from master A to B removes V from A's versions
   * and adds it to B's, while passing null just detaches V from A. A deleted master, or one whose
   * set is null, is left untouched. With updateCollection false only the reference changes.
   */
  public void setMasterVersion(IPSubnetAssignmentToDeviceInterface masterVersion, boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if ( updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) { // Remove from the old version
        this.masterVersion.getVersions().remove(this);
      }
      // Any non-null master must be an IPSubnetAssignmentToDeviceInterfaceDAO or this cast throws.
      this.masterVersion = (IPSubnetAssignmentToDeviceInterfaceDAO) masterVersion;
      if (updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) { // Add to the new version
        this.masterVersion.getVersions().add(this);
      }
    }
    else {  // See if we need to maintain the other side.
      // Same master again: this record is re-added if the set has lost it, and unlike the branch
      // above this path does not check whether the master is deleted.
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))  {
        this.masterVersion.getVersions().add(this);
      }
    }  
  }

  /* copy data of this object to the master versioned object */
  public void copyToMasterObject(Versioned masterVersion) {

    // Copies the plain fields, then the device interface consumer; the business interaction and
    // master links stay on this version only.
    IPSubnetAssignmentToDeviceInterfaceBaseDAO versoned = (IPSubnetAssignmentToDeviceInterfaceBaseDAO)  masterVersion;
    this.copyPrimitiveTypesTo(versoned);
    ((IPSubnetAssignmentToDeviceInterfaceBaseDAO)masterVersion).setDeviceInterfaceConsumer(this.getDeviceInterfaceConsumer());
  }
  
  @Override
  public IPSubnetAssignmentToDeviceInterfaceVersionDAO getVersionObject(boolean returnDeleted) {
    return null;
  }
  
  @Override
  public IPSubnetAssignmentToDeviceInterfaceVersionDAO getNonTransientVersionObject() {
    return null;
  }
  
  @Override
  public IPSubnetAssignmentToDeviceInterfaceVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public IPSubnetAssignmentToDeviceInterfaceVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(IPSubnetAssignmentToDeviceInterfaceVersion version) {
    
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
  public void setCreatedObjectsForVersioning(
      Collection createdObjectsForVersioning) {
  }

  @Override
  public void setUpdatedObjectsForVersioning(
      Collection updatedObjectsForVersioning) {
    
  }

  @Override
  public void setDeletedObjectsForVersioning(
      Collection deletedObjectsForVersioning) {
    
  }
  
  @Override
  public void setActivity(Activity activity) {
    if (this.ignoreLifeCycleManaged) { // do not set into version
      return;
    }
    else {
      super.setActivity(activity);
    }
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    if (this.ignoreLifeCycleManaged) { // do not set into version
      return;
    }
    else {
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
    if (this.ignoreLifeCycleManaged) { // do not set into version
      return;
    }
    else {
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
  

  public boolean isVersionRemoved()
  {
    return false;
  }
  
  public void setVersionRemoved(boolean versionRemoved)
  {
    
  }
  
  /**
   * Returns the code left by the last callback; see lifeCycleStatus for which callback sets which
   * value.
   */
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }
}
