/*
 * Persists one version row of a device interface assignment to a packet virtual network in the
 * shared DeviceInterfaceAssignment table, linked to its master assignment and optionally to a
 * business interaction. setMasterVersion keeps the master's versions set in step with the
 * masterVersion field, and copyToMasterObject writes this version's primitive fields and consumer
 * back onto the master. Each persistence callback records in lifeCycleStatus which hook ran last,
 * then delegates to the superclass. ignoreLifeCycleManaged turns the activity, object-state and
 * valid-for setters into no-ops. The version-object accessors return null or do nothing, and
 * isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToPacketVirtualNetworkVersion")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO")
public class DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO
  extends DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO
  implements DeviceInterfaceAssignmentToPacketVirtualNetworkVersion
{
  private static final long serialVersionUID = 1L;
  
  /**
   * The mapping is declared against the base DAO class, but the field holds the concrete master
   * type. setMasterVersion casts to that type, so a master of another class fails with a
   * ClassCastException.
   */
  @ManyToOne(targetEntity=DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private DeviceInterfaceAssignmentToPacketVirtualNetworkDAO masterVersion;
  
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  /**
   * When true, setActivity, setObjectState and setValidFor return without delegating, while
   * setStartDate and setEndDate still pass through. It is transient, so it is not serialized with
   * the entity.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Holds the code of the last lifecycle hook that ran: 0 after postLoad, 1 preRemove, 2
   * prePersist(), 3 preUpdate(), 4 prePersist(event), 5 preUpdate(event) and 6 postMerge. It is
   * read through getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;
  
  /**
   * Only non-null references are copied, so a null business interaction or master here leaves
   * obj's existing values in place. Setting the master on obj goes through the updating overload,
   * which also adds obj to that master's versions set.
   */
  protected void copyTo(DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO obj)
  {
    if (obj == null) {
      return;
    }
    if (getBusinessInteraction() != null) {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    if (getMasterVersion() != null) {
      obj.setMasterVersion(getMasterVersion());
    }
    // Superclass fields are copied after the references defined in this class.
    super.copyTo(obj);
  }
  
  public void postLoad()
  {
    // A freshly loaded object starts from status 0, whatever hooks ran on it before.
    this.lifeCycleStatus = 0;
    // Fills in the discriminator name only when none was loaded, and does so before the superclass
    // postLoad runs.
    if (getEntityClass() == null) {
      setEntityClass("DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO");
    }
    super.postLoad();
  }
  
  public void preRemove()
  {
    this.lifeCycleStatus = 1;
    // Detaching from the master first removes this version from the master's versions set, unless
    // the master is already deleted, so the removed row does not stay in that collection.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }
  
  public void prePersist()
  {
    this.lifeCycleStatus = 2;
    super.prePersist();
  }
  
  public void preUpdate()
  {
    this.lifeCycleStatus = 3;
    super.preUpdate();
  }
  
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // Assigned after super.aboutToInsert, so this class name is what the field holds once the hook
    // returns.
    entityClass = "DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO";
  }
  
  public void postMerge(DescriptorEvent event)
  {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
  }
  
  public void prePersist(DescriptorEvent event)
  {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  public void preUpdate(DescriptorEvent event)
  {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }
  
  public Persistent getBusinessInteraction()
  {
    return this.businessInteraction;
  }
  
  public void setBusinessInteraction(Persistent businessInteraction)
  {
    this.businessInteraction = ((BusinessInteractionDAO)businessInteraction);
  }
  
  public DeviceInterfaceAssignmentToPacketVirtualNetworkDAO getMasterVersion()
  {
    return this.masterVersion;
  }
  
  /**
   * Casts to the assignment interface, so passing another Versioned type throws a
   * ClassCastException.
   */
  public void setMasterVersion(Versioned masterVersion)
  {
    setMasterVersion((DeviceInterfaceAssignmentToPacketVirtualNetwork)masterVersion, true);
  }
  
  public void setMasterVersion(DeviceInterfaceAssignmentToPacketVirtualNetwork masterVersion)
  {
    setMasterVersion(masterVersion, true);
  }
  
  /**
   * With updateCollection true, this keeps the two-way link consistent. On a change, this version
   * leaves the old master's versions set and joins the new one's, skipping masters that are
   * deleted or have a null set. For example, moving from master A to B removes this version from
   * A.getVersions() and adds it to B.getVersions(). Calling again with B then only re-adds this
   * version if it is missing from B's set. With false, only the field changes.
   */
  public void setMasterVersion(DeviceInterfaceAssignmentToPacketVirtualNetwork masterVersion, boolean updateCollection)
  {
    if (this.masterVersion != masterVersion)
    {
      if ((updateCollection) && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = ((DeviceInterfaceAssignmentToPacketVirtualNetworkDAO)masterVersion);
      if ((updateCollection) && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().add(this);
      }
    }
    else if ((updateCollection) && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) && (!this.masterVersion.getVersions().contains(this)))
    {
      this.masterVersion.getVersions().add(this);
    }
  }
  
  /**
   * Writes this version's primitive fields and its packet virtual network consumer onto the
   * master. masterVersion must be the base DAO type or the cast throws, and the business
   * interaction is not copied.
   */
  public void copyToMasterObject(Versioned masterVersion)
  {
    DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO versoned = (DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)masterVersion;
    
    copyPrimitiveTypesTo(versoned);
    
    ((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)masterVersion).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
  }
  
  /**
   * A version row has no version object of its own, so these accessors return null and the
   * matching setters and copy methods ignore their arguments.
   */
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getVersionObject(boolean returnDeleted)
  {
    return null;
  }
  
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getNonTransientVersionObject()
  {
    return null;
  }
  
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getVersionObject()
  {
    return null;
  }
  
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getCurrentVersionObject()
  {
    return null;
  }
  
  public void setVersionObject(DeviceInterfaceAssignmentToPacketVirtualNetworkVersion version) {}
  
  public void copyToVersionObject(Version versionObject) {}
  
  public void copyToVersionedObject(Versioned versioned) {}
  
  public boolean isIgnoreVersion()
  {
    return true;
  }
  
  public void setIgnoreVersion(boolean ignoreVersion) {}
  
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}
  
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}
  
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}
  
  /**
   * Skipped while ignoreLifeCycleManaged is set, which leaves the current activity untouched.
   */
  public void setActivity(Activity activity)
  {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }
  
  public void setObjectState(ObjectState objectState)
  {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(objectState);
  }
  
  /**
   * The date setters delegate even while ignoreLifeCycleManaged is set.
   */
  public void setStartDate(Date startDate)
  {
    super.setStartDate(startDate);
  }
  
  public void setEndDate(Date endDate)
  {
    super.setEndDate(endDate);
  }
  
  public void setValidFor(TimePeriod validFor)
  {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setValidFor(validFor);
  }
  
  public boolean isIgnoreLifeCycleManaged()
  {
    return this.ignoreLifeCycleManaged;
  }
  
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
  {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }
  
  /**
   * Always returns false, and setVersionRemoved ignores its argument.
   */
  public boolean isVersionRemoved()
  {
    return false;
  }
  
  public void setVersionRemoved(boolean versionRemoved) {}
  
  /**
   * Returns the code stored by the most recent hook. The value is 0 from construction and after a
   * load, until another hook runs.
   */
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }
}
