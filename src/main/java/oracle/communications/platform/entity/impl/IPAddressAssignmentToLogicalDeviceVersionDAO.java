/*
 * JPA entity for one version record of an IP address assignment to a logical device, stored as a
 * row of the shared IPAddressAssignment table under its own discriminator value. It points to its
 * master assignment through masterVersion, and setMasterVersion keeps the master's versions set in
 * step with that pointer. Lifecycle callbacks store a numeric code in lifeCycleStatus before
 * delegating to the superclass, and getCurrentLifeCycleStatus reads it back. The version-object
 * lookups return null, the versioning setters do nothing, and isIgnoreVersion reports true. While
 * ignoreLifeCycleManaged is set, setActivity, setObjectState and setValidFor leave the object
 * unchanged.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToLogicalDeviceVersion")
// The @Table matches the table mapped to by the inheritance parent.
// This is required when the inheritance parent's mapping uses
// something other than @Inheritance(strategy = InheritanceType.JOINED).
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPAddressAssignmentToLogicalDeviceVersionDAO")
public class IPAddressAssignmentToLogicalDeviceVersionDAO
    extends IPAddressAssignmentToLogicalDeviceBaseDAO
    implements IPAddressAssignmentToLogicalDeviceVersion
{

  private static final long serialVersionUID = 1L;

  /**
   * The field is typed as the master DAO but mapped to the base DAO entity and loaded lazily from
   * the masterVersion column; the setters cast, so a master of any other implementation throws
   * ClassCastException.
   */
  @ManyToOne(targetEntity=IPAddressAssignmentToLogicalDeviceBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private IPAddressAssignmentToLogicalDeviceDAO masterVersion;

  /**
   * Merge and persist cascade to the business interaction; setBusinessInteraction casts its
   * Persistent argument, so other implementations throw ClassCastException.
   */
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * Transient and not stored; setStartDate and setEndDate are not guarded by this flag.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  
  /**
   * Codes set by the callbacks: 0 after load, 1 before remove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge; a new instance starts at 0.
   */
  protected transient int lifeCycleStatus = 0;
  
  /**
   * Copy the contents of this object to the provided object.  Note that this method does not copy
   * the key information, e.g. the oid or version fields.
   *
   * @param obj - object to copy into
   */
  protected void copyTo(IPAddressAssignmentToLogicalDeviceVersionDAO obj)
  {
    if (obj == null) return;

    // Relations are copied only when this object has them; otherwise the target keeps its own.
    if (this.getBusinessInteraction() != null)
      obj.setBusinessInteraction(this.getBusinessInteraction());
    if (this.getMasterVersion() != null)
      obj.setMasterVersion(this.getMasterVersion());
    // The superclass copy runs after the two relations have been copied.
    super.copyTo(obj);
  }

  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    if (getEntityClass() == null)
      setEntityClass("IPAddressAssignmentToLogicalDeviceVersionDAO");
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    // Clearing the master goes through the overload that updates collections, so this record is
    // removed from the old master's versions set unless that master is deleted.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }

  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;
    super.prePersist();
  }

  @Override
  public void preUpdate()
  {
    lifeCycleStatus = 3;
    super.preUpdate();
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // Assigned after the superclass call, so this value wins over anything the superclass set
    // during insert.
    entityClass = "IPAddressAssignmentToLogicalDeviceVersionDAO";
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);
  }

  @Override
  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  @Override
  public void preUpdate(DescriptorEvent event)
  {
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
    this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceDAO getMasterVersion()
  {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion)
  {
    // A Versioned that is not an IPAddressAssignmentToLogicalDevice throws ClassCastException
    // here.
    setMasterVersion((IPAddressAssignmentToLogicalDevice)masterVersion, true);
  }

  public void setMasterVersion(IPAddressAssignmentToLogicalDevice masterVersion)
  {
     setMasterVersion(masterVersion, true);
  }

  public void setMasterVersion(IPAddressAssignmentToLogicalDevice masterVersion,
                       boolean updateCollection)
  {
    // Reference comparison: a different master object moves this record from the old master's set
    // to the new one's.
    if (this.masterVersion != masterVersion)
    {
      // The old master's set is left alone when collection updates are off or that master is
      // deleted.
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())
      {
        Set versions = this.masterVersion.getVersions();
        if (versions != null) versions.remove(this);
      }
      this.masterVersion = (IPAddressAssignmentToLogicalDeviceDAO)masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())
      {
        Set versions = this.masterVersion.getVersions();
        if (versions != null) versions.add(this);
      }
    }
    else if (updateCollection && this.masterVersion != null)
    {
      Set versions = this.masterVersion.getVersions();
      if (versions != null)
      {
        if (!versions.contains(this)) versions.add(this);
      }
    }
  }

  /**
   * Copies primitive fields and then the logical device consumer onto the master; a master that is
   * not the base DAO type throws ClassCastException.
   */
  public void copyToMasterObject(Versioned masterVersion)
  {
    IPAddressAssignmentToLogicalDeviceBaseDAO versoned = (IPAddressAssignmentToLogicalDeviceBaseDAO)masterVersion;
    this.copyPrimitiveTypesTo(versoned);
    ((IPAddressAssignmentToLogicalDeviceBaseDAO)masterVersion).setLogicalDeviceConsumer(this.getLogicalDeviceConsumer()); 
  }

  /**
   * This object is itself the version record, so every version-object lookup below returns null.
   */
  @Override
  public IPAddressAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted)
  {
    return null;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject()
  {
    return null;
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceVersionDAO getVersionObject()
  {
    return null;
  }
  
  @Override
  public IPAddressAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject()
  {
    return null;
  }

  @Override
  public void setVersionObject(IPAddressAssignmentToLogicalDeviceVersion version)
  {
  }
  
  @Override
  public void copyToVersionObject(Version versionObject)
  {
  }

  @Override
  public void copyToVersionedObject(Versioned versioned)
  {
  }

  /**
   * Always true; setIgnoreVersion discards its argument.
   */
  @Override
  public boolean isIgnoreVersion()
  {
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion)
  {
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
  }
  
  /**
   * With ignoreLifeCycleManaged set, the activity keeps its current value.
   */
  @Override
  public void setActivity(Activity activity)
  {
    if (ignoreLifeCycleManaged) return;
    super.setActivity(activity);
  }

  @Override
  public void setObjectState(ObjectState objectState)
  {
    if (ignoreLifeCycleManaged) return;
    super.setObjectState(objectState);
  }

  @Override
  public void setStartDate(Date startDate)
  {
    super.setStartDate(startDate);
  }

  @Override
  public void setEndDate(Date endDate)
  {
    super.setEndDate(endDate);
  }

  @Override
  public void setValidFor(TimePeriod validFor)
  {
    if (ignoreLifeCycleManaged) return;
    super.setValidFor(validFor);
  }
  
  public boolean isIgnoreLifeCycleManaged()
  {
    return ignoreLifeCycleManaged;
  }

  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
  {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }
 
  /**
   * Always false, and setVersionRemoved does not store its argument.
   */
  public boolean isVersionRemoved()
  {
    return false;
  }
  
  public void setVersionRemoved(boolean versionRemoved)
  {
  }
  
  public int getCurrentLifeCycleStatus()
  {
    return lifeCycleStatus;
  }
}
