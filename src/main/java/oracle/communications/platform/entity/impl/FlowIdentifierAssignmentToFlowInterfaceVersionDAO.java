/*
 * Persistent version row of a flow-identifier-to-flow-interface assignment, stored in the
 * FlowIdentifierAssignment table beside its master. It links back to the master through
 * masterVersion and keeps the master's versions set in step whenever that link changes; it also
 * holds a business interaction. Each JPA or descriptor callback records a code in lifeCycleStatus
 * and then defers to the base class. The versioning methods inherited for versioned objects do
 * nothing or return null, and isIgnoreVersion reports true. While ignoreLifeCycleManaged is set,
 * the activity, object state and validFor setters drop their input.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterfaceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * 
 * This class represents an version object of FlowIdentifierAssignmentToFlowInterface.
 * 
 */

@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToFlowInterfaceVersion")
@Table(name = "FlowIdentifierAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "FlowIdentifierAssignmentToFlowInterfaceVersionDAO")
public class FlowIdentifierAssignmentToFlowInterfaceVersionDAO extends FlowIdentifierAssignmentToFlowInterfaceBaseDAO
        implements FlowIdentifierAssignmentToFlowInterfaceVersion {

  private static final long serialVersionUID = 1L;

  /**
   * Lazy many-to-one to the master row through the masterVersion column. Every setter casts its
   * argument to FlowIdentifierAssignmentToFlowInterfaceDAO, so any other implementation fails with
   * a ClassCastException.
   */
  @ManyToOne(targetEntity = FlowIdentifierAssignmentToFlowInterfaceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private FlowIdentifierAssignmentToFlowInterfaceDAO masterVersion;

  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * A flag to indicate if the object's life cycle stage modified attributes
   * (activity, objectState and validFor) should be left unchanged when set.
   * This flag takes effect only for version object. So a database table will
   * not be generated for this flag.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  /**
   * A flag to indicate if the preUpdate() method is called. This flag takes
   * effect only for version object. So a database table will not be generated
   * for this flag.
   */
  protected transient boolean isInPreUpdate = false;

  /**
   * A flag to indicate what JPA life cycle method is being or has been called.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * A null target is ignored. Each relation is copied only where this object holds a non-null
   * value; otherwise the target keeps its own. The relations
   * are set before super.copyTo runs.
   */
  protected void copyTo(FlowIdentifierAssignmentToFlowInterfaceVersionDAO obj) {
    if (obj == null) {
      return;
    }

    // Copy foreign key relations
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
    // A load resets the status to 0. It fills entityClass before super.postLoad so the base class
    // never sees a null entity class on a freshly read row.
    lifeCycleStatus = 0;
    if (getEntityClass() == null) {
      setEntityClass("FlowIdentifierAssignmentToFlowInterfaceVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;

    // Clear relationships.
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
    // Set after super.aboutToInsert, so this value wins over whatever the base class stored during
    // the insert.
    entityClass = "FlowIdentifierAssignmentToFlowInterfaceVersionDAO";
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
    // The Persistent argument must be a BusinessInteractionDAO or null; null clears the relation.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  @Override
  public FlowIdentifierAssignmentToFlowInterfaceDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // Routes every public variant through the two-argument form with updateCollection true. Only a
    // direct call with false leaves the master's set untouched.
    setMasterVersion((FlowIdentifierAssignmentToFlowInterface) masterVersion, true);
  }

  public void setMasterVersion(FlowIdentifierAssignmentToFlowInterface masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  public void setMasterVersion(FlowIdentifierAssignmentToFlowInterface masterVersion, boolean updateCollection) {
    // Compares by identity. Moving from master A to master B removes this from A's versions (if A
    // is not deleted), stores B, then adds this to B's versions. Re-setting the same master only
    // re-adds this when the set is missing it.
    if (this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
          && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().remove(this);
      }

      this.masterVersion = (FlowIdentifierAssignmentToFlowInterfaceDAO) masterVersion;

      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
          && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      }
    } else {
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
          && !this.masterVersion.getVersions().contains(this)) {
        this.masterVersion.getVersions().add(this);
      }
    }

  }

  public void copyToMasterObject(Versioned masterVersion) {
    // Only primitive fields reach the master; relations such as businessInteraction are not
    // copied. The argument must be a FlowIdentifierAssignmentToFlowInterfaceBaseDAO.
    FlowIdentifierAssignmentToFlowInterfaceBaseDAO versoned = (FlowIdentifierAssignmentToFlowInterfaceBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versoned);
  }

  @Override
  public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getVersionObject(boolean returnDeleted) {
    // A version object has no version object of its own, so all four lookups return null.
    return null;
  }

  @Override
  public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(FlowIdentifierAssignmentToFlowInterfaceVersion version) {
  }

  @Override
  public void copyToVersionObject(Version versionObject) {
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
  }

  @Override
  public boolean isIgnoreVersion() {
    // Always skip versioning in a version class.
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
    // While the flag is set, the incoming activity is discarded and the stored value stays as it
    // was.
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
    // Start and end dates pass straight through; only setValidFor is guarded by
    // ignoreLifeCycleManaged.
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

  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
  }

  /**
   * Codes are 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
   * preUpdate(event) and 6 postMerge. aboutToInsert and aboutToUpdate leave the code unchanged.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }

}
