/*
 * Maps one version row of a jumper-to-port relationship, stored in
 * "physicaljumper_physicalportrel" under its own discriminator and linked to its master
 * relationship and to a business interaction. Each lifecycle callback records a numeric code in
 * lifeCycleStatus before delegating, and getCurrentLifeCycleStatus reads it back. setMasterVersion
 * keeps the master's versions collection in step with the link. Because this object is itself a
 * version, its version lookups return null, its versioning setters do nothing and isIgnoreVersion
 * is always true. While ignoreLifeCycleManaged is set, the activity, object state and valid-for
 * setters are skipped.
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
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version object for physical jumper and physical port relationship.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalJumperPhysicalPortRelVersion")
@Table(name = "physicaljumper_physicalportrel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PhysicalJumperPhysicalPortRelVersionDAO")
public class PhysicalJumperPhysicalPortRelVersionDAO
  extends PhysicalJumperPhysicalPortRelBaseDAO
  implements PhysicalJumperPhysicalPortRelVersion
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Lazily loaded link to the master relationship through the "masterVersion" column.
   */
  @ManyToOne(targetEntity = PhysicalJumperPhysicalPortRelBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PhysicalJumperPhysicalPortRelDAO masterVersion;
  
  
  /**
   * Cascades merge and persist only, so removing this version leaves the business interaction row
   * in place.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  
  /**
   * When true, setActivity, setObjectState and setValidFor return without changing anything; the
   * start and end date setters are not guarded.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  
  protected transient boolean isInPreUpdate = false;
  

  /**
   * Codes of the last callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  




  public Object clone()
  {
    PhysicalJumperPhysicalPortRelVersionDAO obj = new PhysicalJumperPhysicalPortRelVersionDAO();
    
    copyTo(obj);
    
    return obj;
  }
  
  /**
   * The business interaction and master version are copied only when this object holds a
   * non-null value for them.
   */
  protected void copyTo(PhysicalJumperPhysicalPortRelVersionDAO obj) {
    if (obj == null)
    {
      return;
    }
    if (getBusinessInteraction() != null) {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    
    // Goes through setMasterVersion with collection updating, so the copy is also added to the
    // master's versions collection when the master is not deleted and has one.
    if (getMasterVersion() != null) {
      obj.setMasterVersion(getMasterVersion());
    }
    


    super.copyTo(obj);
  }
  

  public void postLoad()
  {
    lifeCycleStatus = 0;
    
    if (getEntityClass() == null) {
      setEntityClass("PhysicalJumperPhysicalPortRelVersionDAO");
    }
    
    super.postLoad();
  }
  

  public void preRemove()
  {
    lifeCycleStatus = 1;
    
    // Detaching first removes this version from the master's versions collection and drops the
    // business interaction link before the superclass hook runs.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }
  

  public void prePersist()
  {
    lifeCycleStatus = 2;
    super.prePersist();
  }
  
  public void preUpdate() {
    lifeCycleStatus = 3;
    super.preUpdate();
  }
  

  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  

  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // Written after the superclass hook so the inserted row always carries this subclass's name.
    entityClass = "PhysicalJumperPhysicalPortRelVersionDAO";
  }
  
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);
  }
  


  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }
  

  public void preUpdate(DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    super.preUpdate(event);
  }
  



  public Persistent getBusinessInteraction()
  {
    return businessInteraction;
  }
  
  public void setBusinessInteraction(Persistent businessInteraction)
  {
    // A null value clears the link; any value that is not a BusinessInteractionDAO causes a
    // ClassCastException.
    this.businessInteraction = ((BusinessInteractionDAO)businessInteraction);
  }
  
  public PhysicalJumperPhysicalPortRelDAO getMasterVersion()
  {
    return masterVersion;
  }
  
  public void setMasterVersion(Versioned masterVersion) {
    setMasterVersion((PhysicalJumperPhysicalPortRel)masterVersion, true);
  }
  
  public void setMasterVersion(PhysicalJumperPhysicalPortRel masterVersion) {
    setMasterVersion(masterVersion, true);
  }
  
  public void setMasterVersion(PhysicalJumperPhysicalPortRel masterVersion, boolean updateCollection) {
    // Moving from master A to B removes this object from A's versions and adds it to B's, skipping
    // any master that is deleted or has no collection. With updateCollection false only the field
    // changes.
    if (this.masterVersion != masterVersion) {
      if ((updateCollection) && 
        (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().remove(this);
      }
      
      this.masterVersion = ((PhysicalJumperPhysicalPortRelDAO)masterVersion);
      if ((updateCollection) && 
        (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().add(this);
      }
    }
    else if ((updateCollection) && 
      (this.masterVersion != null) && (this.masterVersion.getVersions() != null) && (!this.masterVersion.getVersions().contains(this))) {
      this.masterVersion.getVersions().add(this);
    }
  }
  
  public void copyToMasterObject(Versioned masterVersion)
  {
    // Only primitive fields are copied to the master; relationships are left untouched.
    PhysicalJumperPhysicalPortRelBaseDAO versoned = (PhysicalJumperPhysicalPortRelBaseDAO)masterVersion;
    copyPrimitiveTypesTo(versoned);
  }
  
  public PhysicalJumperPhysicalPortRelVersionDAO getVersionObject(boolean returnDeleted)
  {
    // A version object has no versions of its own, so this lookup and the three after it return
    // null.
    return null;
  }
  
  public PhysicalJumperPhysicalPortRelVersionDAO getNonTransientVersionObject()
  {
    return null;
  }
  
  public PhysicalJumperPhysicalPortRelVersionDAO getVersionObject()
  {
    return null;
  }
  
  public PhysicalJumperPhysicalPortRelVersionDAO getCurrentVersionObject()
  {
    return null;
  }
  
  public void setVersionObject(PhysicalJumperPhysicalPortRelVersion version) {}
  
  public void copyToVersionObject(Version versionObject) {}
  
  public void copyToVersionedObject(Versioned versioned) {}
  
  public boolean isIgnoreVersion()
  {
    // Always true, since setIgnoreVersion ignores its argument.
    return true;
  }
  
  public void setIgnoreVersion(boolean ignoreVersion) {}
  



  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}
  



  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}
  



  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}
  



  public void setActivity(Activity activity)
  {
    if (ignoreLifeCycleManaged) {
      return;
    }
    
    super.setActivity(activity);
  }
  

  public void setObjectState(ObjectState objectState)
  {
    if (ignoreLifeCycleManaged) {
      return;
    }
    
    super.setObjectState(objectState);
  }
  

  public void setStartDate(Date startDate)
  {
    // Unlike setValidFor, the date setters apply even while ignoreLifeCycleManaged is set.
    super.setStartDate(startDate);
  }
  

  public void setEndDate(Date endDate)
  {
    super.setEndDate(endDate);
  }
  

  public void setValidFor(TimePeriod validFor)
  {
    if (ignoreLifeCycleManaged) {
      return;
    }
    
    super.setValidFor(validFor);
  }
  

  public boolean isIgnoreLifeCycleManaged()
  {
    return ignoreLifeCycleManaged;
  }
  

  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
  {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }
  

  public boolean isVersionRemoved()
  {
    // Always false, since setVersionRemoved ignores its argument.
    return false;
  }
  
  public void setVersionRemoved(boolean versionRemoved) {}
  
  public int getCurrentLifeCycleStatus() {
    // Returns the code from the most recent callback, or 0 if none has run yet.
    return lifeCycleStatus;
  }
}
