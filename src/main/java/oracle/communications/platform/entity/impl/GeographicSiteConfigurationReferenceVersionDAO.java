/*
 * Maps one version row of a geographic site configuration reference to the GeographicSiteCONFIGREF
 * table, with lazy links to its master reference and to a business interaction. The master link
 * works in both directions: setMasterVersion moves this object between the masters' versions
 * collections, and preRemove clears both links before the superclass removal logic runs. Each
 * lifecycle callback records a status code in lifeCycleStatus, which getCurrentLifeCycleStatus
 * exposes so callers can tell which hook ran last. While ignoreLifeCycleManaged is set, writes to
 * activity, object state and validity period are dropped, but start and end dates still pass
 * through.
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
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicSiteConfigurationReferenceVersion")
@Table(name = "GeographicSiteCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicSiteConfigurationReferenceVersionDAO")
public class GeographicSiteConfigurationReferenceVersionDAO extends GeographicSiteConfigurationReferenceBaseDAO implements GeographicSiteConfigurationReferenceVersion {
  private static final long serialVersionUID = 1L;
  /**
   * The mapping targets the base DAO class, but the field has the concrete master DAO type, so
   * setMasterVersion casts whatever it receives to that type.
   */
  @ManyToOne(targetEntity = GeographicSiteConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private GeographicSiteConfigurationReferenceDAO masterVersion;
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  /**
   * When true, setActivity, setObjectState and setValidFor return without changing anything. The
   * field is transient, so a newly built or loaded instance starts at false.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Records the last lifecycle callback that ran on this instance. It starts at POST_LOAD, so a
   * new object reports POST_LOAD before any callback has run.
   */
  protected transient int lifeCycleStatus = POST_LOAD;
  /**
   * These are the status codes stored in lifeCycleStatus. The plain and DescriptorEvent forms of
   * prePersist and preUpdate get separate codes, so a caller can tell which path ran.
   */
  static final int POST_LOAD = 0;
  static final int PRE_REMOVE = 1;
  static final int PRE_PERSIST = 2;
  static final int PRE_UPDATE = 3;
  static final int PRE_PERSIST_EVENT = 4;
  static final int PRE_UPDATE_EVENT = 5;
  static final int POST_MERGE = 6;

  public GeographicSiteConfigurationReferenceVersionDAO() {
  }

  /**
   * Copies each of the two links only when it is set here, so a null on this object never clears a
   * link already on the target. The superclass then copies the remaining state. A null target is
   * ignored.
   */
  protected void copyTo(GeographicSiteConfigurationReferenceVersionDAO obj) {
    if (obj == null) {
      return;
    }
    if (this.getBusinessInteraction() != null) {
      obj.setBusinessInteraction(this.getBusinessInteraction());
    }
    if (this.getMasterVersion() != null) {
      obj.setMasterVersion(this.getMasterVersion());
    }
    super.copyTo(obj);
  }

  @Override
  public void postLoad() {
    this.lifeCycleStatus = POST_LOAD;
    // A row loaded without a stored entity class gets this class's discriminator name.
    if (getEntityClass() == null) {
      setEntityClass("GeographicSiteConfigurationReferenceVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    this.lifeCycleStatus = PRE_REMOVE;
    // Detaching from the master before removal also takes this object out of the master's versions
    // collection, because the single-argument setter passes updateCollection as true.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }

  @Override
  public void prePersist() {
    this.lifeCycleStatus = PRE_PERSIST;
    super.prePersist();
  }

  @Override
  public void preUpdate() {
    this.lifeCycleStatus = PRE_UPDATE;
    super.preUpdate();
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // This runs after the superclass hook, so the inserted row carries this class name whatever
    // the superclass assigned.
    this.entityClass = "GeographicSiteConfigurationReferenceVersionDAO";
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    // The status is set before the superclass runs, so superclass logic already sees POST_MERGE.
    this.lifeCycleStatus = POST_MERGE;
    super.postMerge(event);
  }

  @Override
  public void prePersist(DescriptorEvent event) {
    this.lifeCycleStatus = PRE_PERSIST_EVENT;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
    this.lifeCycleStatus = PRE_UPDATE_EVENT;
    super.preUpdate(event);
  }

  @Override
  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent value) {
    // The cast accepts only a BusinessInteractionDAO or null; any other Persistent throws
    // ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO) value;
  }

  @Override
  public GeographicSiteConfigurationReferenceDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned value) {
    // Both single-argument overloads delegate with updateCollection true, so the master's versions
    // collection stays in step with this field.
    setMasterVersion((GeographicSiteConfigurationReference) value, true);
  }

  public void setMasterVersion(GeographicSiteConfigurationReference value) {
    setMasterVersion(value, true);
  }

  /**
   * With updateCollection true, moving from master A to master B removes this object from A's
   * versions and adds it to B's. Each collection is touched only when that master is non-null, not
   * deleted and has a non-null collection. Passing false changes only the field. Masters are
   * compared by reference, so an equal but distinct master counts as a change.
   */
  public void setMasterVersion(GeographicSiteConfigurationReference value, boolean updateCollection) {
    if (this.masterVersion != value) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (GeographicSiteConfigurationReferenceDAO) value;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      }
    } else {
      // same master: make sure this version is still registered in its collection
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
        this.masterVersion.getVersions().add(this);
      }
    }
  }

  /**
   * Copies the primitive fields plus the logical device, network and logical device account
   * references onto the given object. That object must be a
   * GeographicSiteConfigurationReferenceBaseDAO, or the cast throws.
   */
  public void copyToMasterObject(Versioned newVersionObject) {
    GeographicSiteConfigurationReferenceBaseDAO versoned = (GeographicSiteConfigurationReferenceBaseDAO) newVersionObject;
    copyPrimitiveTypesTo(versoned);
    ((GeographicSiteConfigurationReferenceBaseDAO) newVersionObject).setLogicalDevice(this.getLogicalDevice());
    ((GeographicSiteConfigurationReferenceBaseDAO) newVersionObject).setNetwork(this.getNetwork());
    ((GeographicSiteConfigurationReferenceBaseDAO) newVersionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
  }

  @Override
  public GeographicSiteConfigurationReferenceVersionDAO getVersionObject(boolean removed) {
    return null;
  }

  @Override
  public GeographicSiteConfigurationReferenceVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public GeographicSiteConfigurationReferenceVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public GeographicSiteConfigurationReferenceVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(GeographicSiteConfigurationReferenceVersion object) {
  }

  @Override
  public void copyToVersionObject(Version targetObject) {
  }

  @Override
  public void copyToVersionedObject(Versioned targetObject) {
  }

  /**
   * Always reports true; setIgnoreVersion leaves this unchanged.
   */
  @Override
  public boolean isIgnoreVersion() {
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean value) {
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection collection) {
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection collection) {
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection collection) {
  }

  @Override
  public void setActivity(Activity value) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(value);
  }

  @Override
  public void setObjectState(ObjectState value) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(value);
  }

  @Override
  public void setStartDate(Date value) {
    super.setStartDate(value);
  }

  @Override
  public void setEndDate(Date value) {
    super.setEndDate(value);
  }

  @Override
  public void setValidFor(TimePeriod value) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setValidFor(value);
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
   * Only the most recent hook is reflected. For example, prePersist(event) followed by postMerge
   * returns 6, not 4.
   */
  public int getCurrentLifeCycleStatus() {
    return this.lifeCycleStatus;
  }
}
