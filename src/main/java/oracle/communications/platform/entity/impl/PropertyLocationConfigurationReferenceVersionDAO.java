/*
 * A JPA entity, stored in the PropertyLocationCONFIGREF table under its own discriminator value,
 * that acts as a version of a property location configuration reference. It links to a master
 * reference and to a business interaction. When the master is set, it keeps the master's versions
 * collection in step. copyToMasterObject pushes its own field values onto the master. Each
 * lifecycle callback records a transient status code before it delegates to the superclass. The
 * versioning hooks return null, return true or do nothing, and a transient flag can block the
 * activity, object state and validFor setters.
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
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReference;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PropertyLocationConfigurationReferenceVersion")
@Table(name = "PropertyLocationCONFIGREF")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("PropertyLocationConfigurationReferenceVersionDAO")
public class PropertyLocationConfigurationReferenceVersionDAO extends PropertyLocationConfigurationReferenceBaseDAO
		implements PropertyLocationConfigurationReferenceVersion {

  private static final long serialVersionUID = 1L;

  /**
   * Mapped with the base DAO as target entity but held as the concrete DAO type; the setters cast
   * their argument, so any other Persistent or Versioned implementation fails with
   * ClassCastException.
   */
  @ManyToOne(targetEntity = PropertyLocationConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PropertyLocationConfigurationReferenceDAO masterVersion;

  /**
   * Merging or persisting this version cascades to the linked business interaction.
   */
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST },
      fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * Transient and never stored; while true, setActivity, setObjectState and setValidFor return
   * without changing anything.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;

  /**
   * Last lifecycle step seen: 0 after load, 1 pre-remove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge; exposed through getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * A null target is ignored; otherwise this class's links are copied first, then the superclass
   * copies the rest.
   */
  protected void copyTo(PropertyLocationConfigurationReferenceVersionDAO obj) {
    if (obj == null) {
      return;
    }

    // The business interaction and master version are copied only where this object holds a
    // non-null value; otherwise the target keeps its own.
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

    // A loaded entity class value is kept; the name is only filled in when the column came back
    // null.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PropertyLocationConfigurationReferenceVersionDAO");
    }

    super.postLoad();
  }

  @Override
  public void preRemove() {
    // Clearing the master goes through the collection-updating overload, so this version leaves
    // the old master's versions collection unless that master is deleted or its collection is
    // null.
    lifeCycleStatus = 1;

    // setting relation to null
    setMasterVersion((PropertyLocationConfigurationReferenceDAO) null);
    setBusinessInteraction((BusinessInteractionDAO) null);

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
    // Set after the superclass hook, so this name overrides any value the superclass wrote before
    // insert.
    entityClass = "PropertyLocationConfigurationReferenceVersionDAO";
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
  public PropertyLocationConfigurationReferenceDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // Always updates the master's versions collection; a Versioned that is not a
    // PropertyLocationConfigurationReference fails the cast.
    setMasterVersion((PropertyLocationConfigurationReference) masterVersion, true);
  }

  public void setMasterVersion(PropertyLocationConfigurationReference masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Keeps both sides of the link consistent; for example, moving from master A to master B removes
   * this from A's versions (skipped if A is deleted or has no collection), stores B, then adds
   * this to B's versions; with updateCollection false only the field changes.
   */
  public void setMasterVersion(PropertyLocationConfigurationReference masterVersion,
      boolean updateCollection) {
    if (this.masterVersion != masterVersion) { // Different object reference
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
          && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (PropertyLocationConfigurationReferenceDAO) masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
          && (this.masterVersion.getVersions() != null)) {
        this.masterVersion.getVersions().add(this);
      }
    } else if (updateCollection && this.masterVersion != null
        && (this.masterVersion.getVersions() != null)
        && !this.masterVersion.getVersions().contains(this)) { // Same object reference
      // Same master as before: this is added again only if missing, which avoids duplicate
      // entries; unlike the branch above, the deleted state is not checked here.
      this.masterVersion.getVersions().add(this);
    }
  }

  /**
   * Copies primitive fields plus logical device, network and logical device account onto the
   * master; the business interaction and master link are not copied, and a non-base-DAO argument
   * fails the cast.
   */
  public void copyToMasterObject(Versioned masterVersion) {
    PropertyLocationConfigurationReferenceBaseDAO versoned =
        (PropertyLocationConfigurationReferenceBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versoned);
    ((PropertyLocationConfigurationReferenceBaseDAO) masterVersion)
        .setLogicalDevice(getLogicalDevice());
    ((PropertyLocationConfigurationReferenceBaseDAO) masterVersion).setNetwork(getNetwork());
    ((PropertyLocationConfigurationReferenceBaseDAO) masterVersion)
        .setLogicalDeviceAccount(getLogicalDeviceAccount());
  }

  /**
   * Each of the four version-object getters returns null, because this object is itself the
   * version and keeps no separate version object.
   */
  @Override
  public PropertyLocationConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
    return null;
  }

  @Override
  public PropertyLocationConfigurationReferenceVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public PropertyLocationConfigurationReferenceVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public PropertyLocationConfigurationReferenceVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(PropertyLocationConfigurationReferenceVersion version) {

  }

  @Override
  public void copyToVersionObject(Version versionObject) {
    // nothing to do here...
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
    // nothing to do here...
  }

  /**
   * Fixed at true; setIgnoreVersion below leaves it unchanged.
   */
  @Override
  public boolean isIgnoreVersion() {
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    // nothing to do here...
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    // nothing to do here...
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    // nothing to do here...
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    // nothing to do here...
  }

  @Override
  public void setActivity(Activity activity) {
    // Skipped while lifecycle management is ignored, leaving the current activity in place.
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
    // Start and end dates are passed through even when lifecycle management is ignored, whereas
    // setValidFor is blocked.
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
   * Always false; setVersionRemoved stores nothing.
   */
  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
    // nothing to do here...
  }

  /**
   * Returns the code written by the most recent lifecycle callback, or 0 after load.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }


}
