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
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceVersion")
@Table(name = "PhysicalDevice")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceVersionDAO")
public class PhysicalDeviceVersionDAO extends PhysicalDeviceBaseDAO
    implements PhysicalDeviceVersion {

  private static final long serialVersionUID = 1L;

  /**
   * The master associated to this {@link PhysicalDeviceVersionDAO}
   */
  @ManyToOne(targetEntity = PhysicalDeviceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PhysicalDeviceDAO masterVersion;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * The PhysicalDeviceVersionDAO is a version object. Do not allow the life cycle
   * status of the class to managed at the version level.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;

  /**
   * Last persistence callback seen: 0 loaded, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist
   * with event, 5 preUpdate with event, 6 postMerge. Each callback sets it before calling super.
   */
  protected transient int lifeCycleStatus = 0;

  public Object clone() {
    PhysicalDeviceVersionDAO obj = new PhysicalDeviceVersionDAO();
    copyTo(obj);
    return obj;
  }

  //copy the payload/fields of self over to obj.
  protected void copyTo(PhysicalDeviceVersionDAO obj) {

    if (obj == null) {
      return;
    }

    // copy reference relations
    if (this.getBusinessInteraction() != null) obj.setBusinessInteraction(this.getBusinessInteraction());
    if (this.getMasterVersion() != null) obj.setMasterVersion(this.getMasterVersion());

    // copy other attributes
    super.copyTo(obj);

  }

  public void postLoad() {
    // Reset on every load so a status left by earlier callbacks does not survive a reload.
    lifeCycleStatus = 0;
    if (this.getEntityClass() == null) {
      this.setEntityClass("PhysicalDeviceVersionDAO");
    }
    super.postLoad();
  }

  // Persistent Lifecycle Callback Methods //

  public void preRemove() {
    lifeCycleStatus = 1;
    // Clearing the master before super.preRemove takes this version out of the master's versions
    // collection, so the master no longer holds the removed version.
    this.setMasterVersion(null);
    this.setBusinessInteraction(null);
    super.preRemove();
  }

  public void prePersist() {
    lifeCycleStatus = 2;
    super.prePersist();
  }

  public void preUpdate() {
    lifeCycleStatus = 3;
    super.preUpdate();
  }

  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Forced after super.aboutToInsert so the row is written with this class's discriminator name,
    // regardless of what the superclass set.
    this.entityClass = "PhysicalDeviceVersionDAO";
  }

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

  public Persistent getBusinessInteraction() {
    return this.businessInteraction;
  }

  public void setBusinessInteraction(Persistent object) {
    // Anything other than null or a BusinessInteractionDAO throws ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO) object;
  }

  public PhysicalDeviceDAO getMasterVersion() {
    return this.masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // The argument must be a PhysicalDevice, otherwise the cast throws ClassCastException.
    setMasterVersion((PhysicalDevice) masterVersion, true);
  }

  public void setMasterVersion(PhysicalDevice masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Keeps the master's versions collection in step with this reference, and with updateCollection
   * false only this side changes. On a change of master, a deleted master or a null collection is
   * left untouched. Passing the same master again only re-adds this version if the collection
   * lacks it. A master that is not a PhysicalDeviceDAO throws ClassCastException.
   */
  public void setMasterVersion(PhysicalDevice masterVersion, boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null
          && !this.masterVersion.isDeleted()
          && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().remove(this);
      }

      this.masterVersion = (PhysicalDeviceDAO) masterVersion;

      if (updateCollection && this.masterVersion != null
          && !this.masterVersion.isDeleted()
          && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      }
    } else
    if (updateCollection && this.masterVersion != null
        && this.masterVersion.getVersions() != null
        && !this.masterVersion.getVersions().contains(this)) {
      this.masterVersion.getVersions().add(this);
    }
  }

  public void copyToMasterObject(Versioned masterVersion) {
    // Copies only primitive-type attributes to the master. The master must be a
    // PhysicalDeviceBaseDAO or the cast throws ClassCastException.
    PhysicalDeviceBaseDAO versoned = (oracle.communications.platform.entity.impl.PhysicalDeviceBaseDAO) masterVersion;
    this.copyPrimitiveTypesTo(versoned);
  }

  /**
   * A version object has no version object of its own. These overrides return null or do nothing,
   * so callers must handle the null.
   */
  @Override
  public PhysicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
    // this method should never be called for the Version Object that is not a master object
    return null;
  }

  @Override
  public PhysicalDeviceVersionDAO getNonTransientVersionObject() {
    // this method should never be called for the Version Object that is not a master object
    return null;
  }

  @Override
  public PhysicalDeviceVersionDAO getVersionObject() {
    // this method should never be called for the Version Object that is not a master object
    return null;
  }

  @Override
  public PhysicalDeviceVersionDAO getCurrentVersionObject() {
    // this method should never be called for the Version Object that is not a master object
    return null;
  }

  @Override
  public void setVersionObject(PhysicalDeviceVersion version) {
    // this method should never be called for the Version Object that is not a master object
  }

  @Override
  public void copyToVersionObject(Version versionObject) {
    // no-op for a version object
  }

  @Override
  public void copyToVersionedObject(Versioned masterVersionedObject) {
    // this method should never be called for the Version Object that is not a master object
  }

  @Override
  public boolean isIgnoreVersion() {
    // Always reports true, and setIgnoreVersion below cannot change it.
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    // this method should never be called for the Version Object that is not a master object
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    // this method should never be called for the Version Object that is not
    // a master object
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    // this method should never be called for the Version Object that is not
    // a master object
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    // this method should never be called for the Version Object that is not
    // a master object
  }

  /**
   * Ignored while the life cycle is not managed at the version level.
   */
  @Override
  public void setActivity(Activity activity) {
    // While the flag is set, activity, object state and valid-for changes are silently dropped.
    // The start and end date setters below are not gated by it.
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  /**
   * Ignored while the life cycle is not managed at the version level.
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
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  /**
   * Always false, and the setter ignores its argument, so removal is never recorded on this
   * object.
   */
  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean isRemoved) {}

  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
