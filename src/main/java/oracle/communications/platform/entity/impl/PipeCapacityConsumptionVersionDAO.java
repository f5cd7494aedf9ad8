/*
 * JPA entity for one version row of a pipe capacity consumption, stored in the
 * PipeCapacityConsumption table under its own discriminator value and linked to its master and to
 * a business interaction. Lifecycle callbacks record a numeric status in a transient field before
 * delegating to the base class. setMasterVersion keeps the master's versions collection in step
 * with the link. The versioning interface methods are inert: lookups return null, setters do
 * nothing, and isIgnoreVersion reports true. The ignoreLifeCycleManaged flag makes the activity,
 * object-state and validFor setters drop their input.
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
import oracle.communications.inventory.api.entity.PipeCapacityConsumption;
import oracle.communications.inventory.api.entity.PipeCapacityConsumptionVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Data Access Object version class for {@link oracle.communications.inventory.api.entity.PipeCapacityConsumptionVersion}.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "PipeCapacityConsumptionVersion")
@Table(name = "PipeCapacityConsumption")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PipeCapacityConsumptionVersionDAO")
public class PipeCapacityConsumptionVersionDAO extends PipeCapacityConsumptionBaseDAO implements PipeCapacityConsumptionVersion {
  /** Serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * The master for this version class.
   */
  @ManyToOne(targetEntity = PipeCapacityConsumptionBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PipeCapacityConsumptionDAO masterVersion;

  /**
   * The business interaction which this object belongs to.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * When true, the lifecycle-managed setters ignore the values passed to them.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;
  /**
   * Holds the code of the most recent callback: 0 after load, 1 preRemove, 2 prePersist, 3
   * preUpdate, 4 and 5 their DescriptorEvent variants, 6 postMerge; transient, so it is never
   * stored.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * Copies the relations of this object to the given object.
   *
   * @param obj
   */
  protected void copyTo(PipeCapacityConsumptionVersionDAO obj) {
    // A null target returns at once, so not even the base-class fields are copied.
    if (obj == null) {
      return;
    }

    // Null relations on this object are skipped, so the target keeps its own values instead of
    // being cleared.
    if (this.getBusinessInteraction() != null) {
      obj.setBusinessInteraction(this.getBusinessInteraction());
    }

    // The one-argument setter passes updateCollection as true, so the target is also added to the
    // master's versions collection.
    if (this.getMasterVersion() != null) {
      obj.setMasterVersion(this.getMasterVersion());
    }
    
    super.copyTo(obj);
  }

  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    // Rows loaded without an entity class get this type's discriminator name.
    if (getEntityClass() == null) {
      setEntityClass("PipeCapacityConsumptionVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // The cast picks the PipeCapacityConsumption overload for a null argument. Clearing the master
    // here also removes this object from the old master's versions collection, unless that master
    // is deleted.
    setMasterVersion((PipeCapacityConsumption) null);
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
  public void aboutToUpdate(final DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  @Override
  public void aboutToInsert(final DescriptorEvent event) {
    super.aboutToInsert(event);
    // Set after the super call, so this value is the one written regardless of what the base class
    // assigned.
    this.entityClass = "PipeCapacityConsumptionVersionDAO";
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

  /**
   *
   * @return businessInteraction
   */
  @Override
  public Persistent getBusinessInteraction() {
    return this.businessInteraction;
  }

  /**
   *
   * @param businessInteraction
   */
  @Override
  public void setBusinessInteraction(final Persistent businessInteraction) {
    // Any Persistent that is not a BusinessInteractionDAO fails here with a ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  @Override
  public PipeCapacityConsumptionDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(final Versioned masterVersion) {
    // The argument must be a PipeCapacityConsumption; the three-argument form further casts it to
    // PipeCapacityConsumptionDAO.
    setMasterVersion((PipeCapacityConsumption) masterVersion, true);
  }

  public void setMasterVersion(final PipeCapacityConsumption masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Sets the master version associated with this version and adds it to the master's version collection if updateCollection parameter is set to true.
   *
   * @param masterVersion The master version to associated with this version.
   * @param updateCollection Updates the master collection if set to true.
   */
  public void setMasterVersion(final PipeCapacityConsumption masterVersion, final boolean updateCollection) {
    // Compares by reference. Moving from master A to master B removes this from A's versions and
    // adds it to B's. Re-setting A only adds this if A's collection lacks it, so no duplicate
    // entry appears. A deleted master's collection is left untouched.
    if (this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (PipeCapacityConsumptionDAO) masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().add(this);
      }
    } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
      this.masterVersion.getVersions().add(this);
    }
  }

  public void copyToMasterObject(final Versioned masterVersion) {
    // Only primitive fields are copied; the master and business interaction links are not carried
    // over.
    PipeCapacityConsumptionBaseDAO versoned = (PipeCapacityConsumptionBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versoned);
  }

  @Override
  public PipeCapacityConsumptionVersionDAO getVersionObject(final boolean returnDeleted) {
    // Returns null for every value of returnDeleted; the other version lookups below also return
    // null.
    return null;
  }

  @Override
  public PipeCapacityConsumptionVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public PipeCapacityConsumptionVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public PipeCapacityConsumptionVersionDAO getCurrentVersionObject() {
    return null;
  }

  /**
   * This setter and the versioning setters and copy methods below accept their arguments and
   * change nothing.
   */
  @Override
  public void setVersionObject(final PipeCapacityConsumptionVersion versionObject) {
  }

  @Override
  public void copyToVersionObject(final Version versionObject) {
  }

  @Override
  public void copyToVersionedObject(final Versioned versioned) {
  }

  @Override
  public boolean isIgnoreVersion() {
    // Always true; setIgnoreVersion below does not change it.
    return true;
  }

  @Override
  public void setIgnoreVersion(final boolean ignoreVersion) {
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
    // While the flag is set, the call is dropped silently and the current activity is kept.
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(objectState);
  }

  @Override
  public void setStartDate(Date startDate) {
    // Start and end dates are not gated by ignoreLifeCycleManaged, unlike setValidFor.
    super.setStartDate(startDate);
  }

  @Override
  public void setEndDate(Date endDate) {
    super.setEndDate(endDate);
  }

  @Override
  public void setValidFor(TimePeriod validFor) {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setValidFor(validFor);
  }

  /**
   * @return the ignoreLifeCycleManaged
   */
  public boolean isIgnoreLifeCycleManaged() {
    return ignoreLifeCycleManaged;
  }

  /**
   * @param ignoreLifeCycleManaged the ignoreLifeCycleManaged to set
   */
  @Override
  public void setIgnoreLifeCycleManaged(final boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  public boolean isVersionRemoved() {
    // Always false; setVersionRemoved discards its argument.
    return false;
  }

  public void setVersionRemoved(boolean willBeRemoved) {
  }

  public int getCurrentLifeCycleStatus() {
    // Reports the code last written by a callback, or 0 if none has run since construction.
    return lifeCycleStatus;
  }
}
