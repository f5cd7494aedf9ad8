/*
 * Persists one version record of a geographic location assignment to a service. It is stored in
 * the shared GeographicLocationAssignment table and told apart by its discriminator value. Each
 * version points lazily to its master assignment and to a business interaction, and
 * setMasterVersion keeps the master's versions collection in step with that pointer. JPA and
 * EclipseLink callbacks record which lifecycle event ran last in lifeCycleStatus, which
 * getCurrentLifeCycleStatus returns. The version-object hooks do nothing or return null,
 * isIgnoreVersion always reports true, and ignoreLifeCycleManaged lets callers freeze activity,
 * object state and validity.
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
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicLocationAssignmentToServiceVersion")
@Table(name = "GeographicLocationAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicLocationAssignmentToServiceVersionDAO")
public class GeographicLocationAssignmentToServiceVersionDAO extends GeographicLocationAssignmentToServiceBaseDAO
    implements GeographicLocationAssignmentToServiceVersion {

  private static final long serialVersionUID = 1L;

  /**
   * Mapped with the base DAO as target entity but held as the concrete DAO type. It is lazy, so
   * loading a version does not load its master until first use.
   */
  @ManyToOne(targetEntity = GeographicLocationAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private GeographicLocationAssignmentToServiceDAO masterVersion;

  /**
   * Merge and persist cascade from the version to its business interaction, so saving a new
   * version also saves an unsaved interaction. Removal does not cascade.
   */
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  /**
   * Java-transient, so it is neither stored nor serialized. While true, setActivity,
   * setObjectState and setValidFor return without change, but setStartDate and setEndDate still
   * pass through.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge. aboutToInsert and aboutToUpdate leave it
   * unchanged.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * A null target is ignored. A relation is copied only when this object has a non-null value
   * for it.
   */
  protected void copyTo(GeographicLocationAssignmentToServiceVersionDAO obj) {
    if (obj == null) {
      return;
    }

    // A null interaction or master on this side leaves the target's existing value in place rather
    // than clearing it.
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
    // Fills in the entity class only when the loaded value is null, so a stored value is kept.
    if ((this.getEntityClass() == null)) {
      setEntityClass("GeographicLocationAssignmentToServiceVersionDAO");// NOSONAR
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // Clearing the master through the collection-updating setter also removes this version from
    // the old master's versions collection, unless that master is deleted or has no collection.
    // This happens before the superclass removal logic runs.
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
    // Set after the superclass runs, so whatever super.aboutToInsert left in entityClass is
    // overwritten with this class name for the insert.
    this.entityClass = "GeographicLocationAssignmentToServiceVersionDAO";// NOSONAR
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
  public GeographicLocationAssignmentToServiceDAO getMasterVersion() {
    return this.masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // The cast throws ClassCastException for a Versioned that is not a
    // GeographicLocationAssignmentToService. Null passes through and clears the master.
    setMasterVersion((GeographicLocationAssignmentToService) masterVersion, true);
  }

  public void setMasterVersion(GeographicLocationAssignmentToService masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * With updateCollection true, both sides stay in step: the old master loses this version and the
   * new one gains it. With false, only the pointer moves.
   */
  public void setMasterVersion(GeographicLocationAssignmentToService masterVersion, boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if (updateCollection) {
        if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().remove(this);
        }
      }
      // Throws ClassCastException when the master is another GeographicLocationAssignmentToService
      // implementation.
      this.masterVersion = (GeographicLocationAssignmentToServiceDAO) masterVersion;
      if (updateCollection) {
        if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().add(this);
        }
      }
    } else {
      // When the same master is set again, the collection is repaired by adding this version only
      // if it is missing. Calling setMasterVersion(m) twice therefore leaves one entry, not two.
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
          && !this.masterVersion.getVersions().contains(this)) {
        this.masterVersion.getVersions().add(this);
      }
    }

  }

  public void copyToMasterObject(Versioned masterVersion) {
    // The cast requires a GeographicLocationAssignmentToServiceBaseDAO; only what
    // copyPrimitiveTypesTo copies reaches the master.
    GeographicLocationAssignmentToServiceBaseDAO versoned = (GeographicLocationAssignmentToServiceBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versoned);
  }

  @Override
  public void copyToVersionObject(Version versionObject) {
    return;
  }

  @Override
  public void copyToVersionedObject(Versioned versionedObject) {
    return;
  }

  /**
   * Every version lookup here returns null and the version setters below do nothing, so a version
   * record never yields a nested version.
   */
  @Override
  public GeographicLocationAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    return null;
  }

  @Override
  public GeographicLocationAssignmentToServiceVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public GeographicLocationAssignmentToServiceVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public GeographicLocationAssignmentToServiceVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(GeographicLocationAssignmentToServiceVersion version) {
    return;
  }

  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
    return;
  }

  @Override
  public boolean isIgnoreVersion() {
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    return;
  };

  /**
   * The created, updated and deleted versioning collections are all ignored.
   */
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    return;
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    return;
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    return;
  }

  @Override
  public void setActivity(Activity activity) {
    // The same guard in setObjectState and setValidFor makes these three calls no-ops while
    // lifecycle management is ignored.
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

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
   * Returns the lifeCycleStatus code. For example, it returns 5 when preUpdate(event) was the last
   * callback.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
