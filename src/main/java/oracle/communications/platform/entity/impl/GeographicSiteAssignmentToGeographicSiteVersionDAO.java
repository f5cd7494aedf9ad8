/*
 * Maps one version row of a geographic-site-to-site assignment onto the shared
 * GeographicSiteAssignment table, linking it to its master assignment and to a business
 * interaction. Each lifecycle callback stores a numeric code in a transient field before
 * delegating to the superclass, and getCurrentLifeCycleStatus reports that code. setMasterVersion
 * keeps the master's versions set in step with this object's reference. The other versioning
 * methods return null, true or false, or ignore their argument, without touching state. While
 * ignoreLifeCycleManaged is true, setActivity, setObjectState and setValidFor drop their calls.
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
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicSiteAssignmentToGeographicSiteVersion")
@Table(name = "GeographicSiteAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicSiteAssignmentToGeographicSiteVersionDAO")
public class GeographicSiteAssignmentToGeographicSiteVersionDAO
  extends GeographicSiteAssignmentToGeographicSiteBaseDAO
  implements GeographicSiteAssignmentToGeographicSiteVersion
{
  private static final long serialVersionUID = 1L;
  /**
   * Lazily loaded master this version belongs to, joined on the masterVersion column; change it
   * through setMasterVersion so the master's versions set is updated too.
   */
  @ManyToOne(targetEntity=GeographicSiteAssignmentToGeographicSiteBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private GeographicSiteAssignmentToGeographicSiteDAO masterVersion;
  /**
   * Persist and merge cascade from this version to the business interaction, but removal does not.
   */
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  /**
   * Transient, so it is never stored and starts false on every instance.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Code of the last callback seen: 0 after load, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  
  /**
   * Copies only non-null references, so a null here leaves the target's value as it was; setting
   * the master on the target also adds the target to that master's versions set.
   */
  protected void copyTo(GeographicSiteAssignmentToGeographicSiteVersionDAO obj)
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
  
  @Override
  public void postLoad()
  {
    // Resets the code so a status recorded before a reload is not reported afterwards.
    lifeCycleStatus = 0;
    if (getEntityClass() == null) {
      setEntityClass("GeographicSiteAssignmentToGeographicSiteVersionDAO");
    }
    super.postLoad();
  }
  
  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    // Clearing the master with collection updating removes this version from the master's versions
    // set, unless the master is deleted, before removal continues.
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
  
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    
    // Overwrites whatever the superclass left in entityClass, so inserted rows always carry this
    // name.
    entityClass = "GeographicSiteAssignmentToGeographicSiteVersionDAO";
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
    // Any object that is not a BusinessInteractionDAO fails with ClassCastException; null is
    // stored as is.
    this.businessInteraction = ((BusinessInteractionDAO)businessInteraction);
  }
  
  public GeographicSiteAssignmentToGeographicSiteDAO getMasterVersion()
  {
    return masterVersion;
  }
  
  public void setMasterVersion(Versioned masterVersion)
  {
    setMasterVersion((GeographicSiteAssignmentToGeographicSite)masterVersion, true);
  }
  
  public void setMasterVersion(GeographicSiteAssignmentToGeographicSite masterVersion)
  {
    setMasterVersion(masterVersion, true);
  }
  
  /**
   * Compares by identity. For a new master, this version leaves the old master's versions set and
   * joins the new one, skipping a master that is deleted or has a null set. For the same master,
   * it is re-added only if missing. With updateCollection false, only the reference changes.
   */
  public void setMasterVersion(GeographicSiteAssignmentToGeographicSite masterVersion, boolean updateCollection)
  {
    if (this.masterVersion != masterVersion)
    {
      if ((updateCollection) && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().remove(this);
      }
      // Throws ClassCastException for implementations other than the DAO.
      this.masterVersion = ((GeographicSiteAssignmentToGeographicSiteDAO)masterVersion);
      if ((updateCollection) && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().add(this);
      }
    }
    else if ((updateCollection) && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) && (!this.masterVersion.getVersions().contains(this)))
    {
      this.masterVersion.getVersions().add(this);
    }
  }
  
  public void copyToMasterObject(Versioned masterVersion)
  {
    // Only primitive-typed fields reach the master; relationships are not copied.
    GeographicSiteAssignmentToGeographicSiteBaseDAO versoned = (GeographicSiteAssignmentToGeographicSiteBaseDAO)masterVersion;
    copyPrimitiveTypesTo(versoned);
  }
  
  public boolean isIgnoreVersion()
  {
    // Always true for this version class.
    return true;
  }
  
  public GeographicSiteAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted)
  {
    // These version lookups always return null.
    return null;
  }
  
  public GeographicSiteAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject()
  {
    return null;
  }
  
  public GeographicSiteAssignmentToGeographicSiteVersionDAO getVersionObject()
  {
    return null;
  }
  
  public GeographicSiteAssignmentToGeographicSiteVersionDAO getCurrentVersionObject()
  {
    return null;
  }
  
  /**
   * These versioning setters and copy methods ignore their arguments.
   */
  public void setVersionObject(GeographicSiteAssignmentToGeographicSiteVersion version) {}
  
  public void copyToVersionObject(Version versionObject) {}
  
  public void copyToVersionedObject(Versioned versioned) {}
  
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
    // Start and end dates are set even when ignoreLifeCycleManaged is true, unlike validFor below.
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
    // Always false; setVersionRemoved ignores its argument.
    return false;
  }
  
  public void setVersionRemoved(boolean versionRemoved) {}
  
  public int getCurrentLifeCycleStatus()
  {
    return lifeCycleStatus;
  }
}
