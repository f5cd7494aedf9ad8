/*
 * Version-row entity stored in the IPAddressAssignment table under its own discriminator value,
 * holding a link to its master flow-interface assignment and to a business interaction. Each
 * lifecycle callback records a numeric status in a transient field, which
 * getCurrentLifeCycleStatus exposes, and removal clears both references first. setMasterVersion
 * keeps the master's versions set in step with the reference by moving this row from the old
 * master's set to the new one. The versioning hooks required by the interface are inert: their
 * getters return null, their setters do nothing, and isIgnoreVersion reports true.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterfaceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This subclass is for Versioning purpose.
 */  

@InstantiationCopyPolicy
@Entity(name="IPAddressAssignmentToFlowInterfaceVersion")
@Table(name="IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToFlowInterfaceVersionDAO")
public class IPAddressAssignmentToFlowInterfaceVersionDAO extends IPAddressAssignmentToFlowInterfaceBaseDAO implements IPAddressAssignmentToFlowInterfaceVersion 
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Copies the business interaction and master reference, then the base attributes. Each of the
   * two references is written only when this object holds a non-null value for it.
   */
  protected void copyTo(IPAddressAssignmentToFlowInterfaceVersionDAO obj) 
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
    super.copyTo(obj);
  }
  
  /**
   * set entity class name
   */
  @Override
  public void postLoad() 
  {
    // Status codes written by the callbacks are 0 after load, 1 before remove, 2 and 4 before
    // persist, 3 and 5 before update, and 6 after merge.
    this.lifeCycleStatus = 0;
    // Only an empty class name is filled in, so a value read from the row is kept.
    if (getEntityClass() == null) {
      setEntityClass("IPAddressAssignmentToFlowInterfaceVersionDAO");
    }
    super.postLoad();
  }
  
  @Override
  public void preRemove() 
  {
    this.lifeCycleStatus = 1;
    // Going through setMasterVersion also removes this row from the old master's versions set,
    // unless that master is deleted or its set is null.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }
  
  @Override
  public void prePersist() 
  {
    this.lifeCycleStatus = 2;
    super.prePersist();
  }
  
  @Override
  public void preUpdate() 
  {
    this.lifeCycleStatus = 3;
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
    // This is assigned after the superclass callback, so this subclass name is what gets inserted
    // whatever the superclass wrote.
    entityClass = "IPAddressAssignmentToFlowInterfaceVersionDAO";
  }
  
  /**
   * Set lifeCycleStatus
   */
  @Override
  public void postMerge(DescriptorEvent event) 
  {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
  }

  /**
   * Set lifeCycleStatus
   */
  @Override
  public void prePersist(DescriptorEvent event) 
  {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  /**
   * Set lifeCycleStatus
   */
  @Override
  public void preUpdate(DescriptorEvent event) 
  {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }

  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  @Override
  public Persistent getBusinessInteraction() 
  {
    return businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent persistent)
  {
    // Null is accepted; any other Persistent that is not a BusinessInteractionDAO throws
    // ClassCastException.
    businessInteraction = (BusinessInteractionDAO)persistent;
  }

  @ManyToOne(targetEntity=IPAddressAssignmentToFlowInterfaceBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private IPAddressAssignmentToFlowInterfaceDAO masterVersion;

  @Override
  public IPAddressAssignmentToFlowInterfaceDAO getMasterVersion() 
  {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) 
  {
    setMasterVersion((IPAddressAssignmentToFlowInterface) masterVersion, true);
  }

  public void setMasterVersion(IPAddressAssignmentToFlowInterface masterVersion) {
    setMasterVersion(masterVersion, true);
  }
  
  public void setMasterVersion(IPAddressAssignmentToFlowInterface masterVersion, boolean updateCollection) 
  {
    // Reference identity decides the branch. A different master moves membership, while the same
    // master only makes sure this row is in its set.
    if (this.masterVersion != masterVersion) 
    {
      // For example, moving from master A to master B removes this row from A's set here and adds
      // it to B's set below. When updateCollection is false, only the reference changes.
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) 
      {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (IPAddressAssignmentToFlowInterfaceDAO)masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) 
      {
        this.masterVersion.getVersions().add(this);
      }
    }
    else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null) 
    {
      // This branch checks for null and membership but does not consult isDeleted.
      if (!this.masterVersion.getVersions().contains(this)) 
      {
        this.masterVersion.getVersions().add(this);
      }
    }
  }
  
  public void copyToMasterObject(Versioned masterVersion) 
  {
    // Only primitive-type attributes reach the master, not the business interaction or master
    // references. A master that is not a base DAO throws ClassCastException.
    IPAddressAssignmentToFlowInterfaceBaseDAO versoned = (IPAddressAssignmentToFlowInterfaceBaseDAO)masterVersion;
    copyPrimitiveTypesTo(versoned);
  }

  @Override
  public IPAddressAssignmentToFlowInterfaceVersionDAO getVersionObject(boolean returnDeleted) 
  {
    // With returnDeleted set or not, this and the three getters that follow return null.
    return null;
  }

  @Override
  public IPAddressAssignmentToFlowInterfaceVersionDAO getNonTransientVersionObject() 
  {
    return null;
  }
  
  @Override
  public IPAddressAssignmentToFlowInterfaceVersionDAO getVersionObject() 
  {
    return null;
  }

  @Override
  public IPAddressAssignmentToFlowInterfaceVersionDAO getCurrentVersionObject() 
  {
    return null;
  }
  
  @Override
  public void setVersionObject(IPAddressAssignmentToFlowInterfaceVersion version) 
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

  @Override
  public boolean isIgnoreVersion() 
  {
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) 
  {
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
  }
  
  /**
   * While this is true, setActivity, setObjectState and setValidFor return without changing
   * anything. setStartDate and setEndDate still pass through. The flag is transient and is not
   * stored.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;
  
  /**
   * Starts at 0 and is transient, so a freshly built object reports 0 until a callback runs.
   */
  protected transient int lifeCycleStatus = 0;
  
  @Override
  public void setActivity(Activity activity) 
  {
    if (ignoreLifeCycleManaged) {
      return; // ignore
    }
    super.setActivity(activity);
  }

  @Override
  public void setObjectState(ObjectState objectState) 
  {
    if (ignoreLifeCycleManaged) {
      return; // ignore
    }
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
    if (ignoreLifeCycleManaged) {
      return; // ignore
    }
    super.setValidFor(validFor);
  }
  
  public boolean isIgnoreLifeCycleManaged()
  {
    return this.ignoreLifeCycleManaged;
  }
  
  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) 
  {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  } 

  public boolean isVersionRemoved()
  {
    // Always false, and setVersionRemoved ignores its argument.
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved)
  {
  }
  
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }
    

}
