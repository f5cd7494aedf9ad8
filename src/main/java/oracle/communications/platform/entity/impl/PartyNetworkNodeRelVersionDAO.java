/*
 * Persists one version of a party-to-network-node relationship in the same table as its base
 * class, linked to a master relationship and a business interaction. Each lifecycle and
 * descriptor-event hook stores a numeric code in the transient lifeCycleStatus field before
 * delegating to the superclass, and getCurrentLifeCycleStatus exposes that code. setMasterVersion
 * keeps the master's versions collection in step with the forward reference. The transient
 * ignoreLifeCycleManaged flag makes setActivity, setObjectState and setValidFor return without
 * changing anything. Cloning builds a fresh instance and fills it through copyTo.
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
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Class PartyNetworkNodeRelVersionDAO is an entity implementation of PartyNetworkNodeRelVersion interface.</p>
 * Used for representing versioned PartyNetworkNodeRel Object.
 */

@InstantiationCopyPolicy
@Entity(name = "PartyNetworkNodeRelVersion")
@Table(name = "Party_NetworkNodeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PartyNetworkNodeRelVersionDAO")
public class PartyNetworkNodeRelVersionDAO extends PartyNetworkNodeRelBaseDAO implements PartyNetworkNodeRelVersion {

  private static final long serialVersionUID = 1L;
  /**
   * The mapping targets the base entity class while the field holds the PartyNetworkNodeRelDAO
   * subclass, so setMasterVersion casts whatever it receives.
   */
  @ManyToOne(targetEntity = PartyNetworkNodeRelBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PartyNetworkNodeRelDAO masterVersion;

  /**
   * Merge and persist cascade from this version to its business interaction, so saving the version
   * also saves the interaction; remove does not cascade.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * These three fields are transient, so they are not persisted. ignoreLifeCycleManaged starts
   * false, so the guarded setters work until it is turned on.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  /**
   * Codes written by the hooks below: 0 after load, 1 before remove, 2 before persist, 3 before
   * update, 4 and 5 for the event forms of persist and update, 6 after merge.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * Creates a new value object PartyNetworkNodeRelVersionDAO, a copy of the object itself.
   *
   * @return a new PartyNetworkNodeRelVersionDAO, a clone of the calling object
   */

  @Override
  public Object clone() {
    // A fresh instance is built instead of calling Object.clone, so the clone's transient flags
    // start at their defaults (status 0, ignore flag false) rather than being copied.
    PartyNetworkNodeRelVersionDAO obj = new PartyNetworkNodeRelVersionDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * A null target is ignored. Null references on this object are skipped, so the target keeps its
   * own values. The master is set through the inverse-updating setter, so the clone is also added
   * to the master's versions collection unless that master is deleted or the collection is null.
   */
  protected void copyTo(PartyNetworkNodeRelVersionDAO obj) {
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
    this.lifeCycleStatus = 0;
    // entityClass is filled only when the loaded row has none, so a stored value is kept.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PartyNetworkNodeRelVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    this.lifeCycleStatus = 1;
    // Clearing the master through the inverse-updating setter first removes this version from the
    // master's versions collection, unless the master is deleted.
    this.setMasterVersion(null);
    this.setBusinessInteraction(null);
    super.preRemove();
  }

  @Override
  public void prePersist() {
    this.lifeCycleStatus = 2;
    super.prePersist();
  }

  @Override
  public void preUpdate() {
    this.lifeCycleStatus = 3;
    super.preUpdate();
  }

  //----------------------------------------------------------------------
  // DESCRIPTOR EVENTS
  //----------------------------------------------------------------------

  /**
   * Called before any type of Update operation
   *
   * @param event a DescriptorEvent
   */

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  /**
   * Called before any type of insert operation
   *
   * @param event a DescriptorEvent
   */

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // This is assigned after the superclass hook, so this value is the one left in place even if
    // that hook changed entityClass.
    this.entityClass = "PartyNetworkNodeRelVersionDAO";
  }

  /**
   * Called after a Merge operation
   *
   * @param event a DescriptorEvent
   */

  @Override
  public void postMerge(DescriptorEvent event) {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
  }

  /**
   * Called before a Persist operation
   *
   * @param event a DescriptorEvent
   */

  @Override
  public void prePersist(DescriptorEvent event) {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  /**
   * Called before an Update operation
   *
   * @param event a DescriptorEvent
   */

  @Override
  public void preUpdate(DescriptorEvent event) {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }

  // ---------------------------------------------------------------------
  // DOMAIN METHODS
  // ---------------------------------------------------------------------

  /**
   * Gets value of businessInteraction
   *
   * @return value of businessInteraction
   */

  @Override
  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  /**
   * Sets value for businessInteraction
   *
   * @param businessInteraction value of businessInteraction to set
   */

  @Override
  public void setBusinessInteraction(Persistent businessInteraction) {
    // An argument that is not a BusinessInteractionDAO throws ClassCastException; null is stored
    // as is.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  /**
   * Get the value of masterVersion.
   *
   * @return PartyNetworkNodeRelDAO object
   */

  @Override
  public PartyNetworkNodeRelDAO getMasterVersion() {
    return this.masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned versionObj) {
    // A Versioned that is not a PartyNetworkNodeRel throws ClassCastException.
    this.setMasterVersion((PartyNetworkNodeRel) versionObj, true);
  }

  /**
   * Sets value for masterVersion
   *
   * @param masterVersion value of masterVersion to set
   */
  public void setMasterVersion(PartyNetworkNodeRel masterVersion) {
    this.setMasterVersion(masterVersion, true);
  }

  /**
   * Sets value for masterVersion
   *
   * @param masterVersion value of masterVersion to set
   * @param updateInverse whether the versions collection of the master is kept in step
   */
  public void setMasterVersion(PartyNetworkNodeRel masterVersion, boolean updateInverse) {

    // Identity comparison. Example: moving from master A to master B removes this version from A's
    // versions, stores B, then adds this version to B's versions. A deleted master or a null
    // collection is skipped. With updateInverse false, only the field changes.
    if (this.masterVersion != masterVersion) {
      if (updateInverse && this.masterVersion != null) {
        if (!this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().remove(this);
        }
      }

      // A master that is not a PartyNetworkNodeRelDAO throws ClassCastException here, after it has
      // already been removed from the old master's collection.
      this.masterVersion = (PartyNetworkNodeRelDAO) masterVersion;

      if (updateInverse && this.masterVersion != null) {
        if (!this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
          this.masterVersion.getVersions().add(this);
        }
      }
    } else {
      // Same master: this version is added only if it is missing, so repeated calls add no
      // duplicates. Unlike the branch above, this one does not check isDeleted.
      if (updateInverse && (this.masterVersion != null) && (this.masterVersion.getVersions() != null)) {
        if (!this.masterVersion.getVersions().contains(this)) {
          this.masterVersion.getVersions().add(this);
        }
      }
    }
  }

  /**
   * Only what copyPrimitiveTypesTo copies reaches the master. The argument must be a
   * PartyNetworkNodeRelBaseDAO or the cast fails.
   */
  public void copyToMasterObject(Versioned versoned) {
    PartyNetworkNodeRelBaseDAO master = (PartyNetworkNodeRelBaseDAO) versoned;
    this.copyPrimitiveTypesTo(master);
  }

  @Override
  public PartyNetworkNodeRelVersionDAO getVersionObject(boolean ignoreDeletedObjects) {
    return null;
  }

  @Override
  public PartyNetworkNodeRelVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public PartyNetworkNodeRelVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public PartyNetworkNodeRelVersionDAO getCurrentVersionObject() {
    return null;
  }

  @Override
  public void setVersionObject(PartyNetworkNodeRelVersion partyNetworkNodeRelVersion) {
  }

  @Override
  public void copyToVersionObject(Version version) {
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
  }

  @Override
  public boolean isIgnoreVersion() {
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
    // While the flag is set, the call is dropped silently and the current activity stays.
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
    // The start and end date setters are not guarded by ignoreLifeCycleManaged, unlike
    // setValidFor.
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

  public boolean isIgnoreLifeCycleManaged() {
    return this.ignoreLifeCycleManaged;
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
   * Returns the code from the most recent hook; a freshly loaded instance reports 0.
   */
  public int getCurrentLifeCycleStatus() {
    return this.lifeCycleStatus;
  }
}
