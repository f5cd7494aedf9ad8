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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.EquipmentCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent version row for an equipment characteristic, stored in EQUIPMENT_CHAR and linked to
 * its master through masterVersion. The versioning contract is inert here: the version-object
 * getters return null, the version setters and copies do nothing, and isIgnoreVersion is always
 * true.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentCharacteristicVersion")
@Table(name = "EQUIPMENT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="EquipmentCharacteristicVersionDAO")
public class EquipmentCharacteristicVersionDAO extends EquipmentCharacteristicBaseDAO implements EquipmentCharacteristicVersion {
  private static final long serialVersionUID = 1L;
  /**
   * The foreign-key reference to an {@link EquipmentCharacteristic}
   */
  @ManyToOne(targetEntity = EquipmentCharacteristicBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private EquipmentCharacteristicDAO masterVersion;

  /**
   * The Business Interaction for this Entity Version.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * When true, setActivity, setObjectState and setValidFor return without changing anything.
   * setStartDate and setEndDate are not guarded by it.
   */
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;

  /**
   * Holds a code for the last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
   * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is transient, so it is
   * never stored and restarts at 0 on load.
   */
  protected transient int lifeCycleStatus = 0; // last state here

  /**
   * Used to create a new copy of this entity.
   *
   * @return the newly created object
   */
  @Override
  public Object clone(){
    // Builds a fresh instance and fills it through copyTo instead of Object.clone.
    EquipmentCharacteristicVersionDAO obj = new EquipmentCharacteristicVersionDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * Copy to field values from this object to the provided {@link EquipmentCharacteristicVersionDAO} object.
   *
   * @param obj the object to copy to
   */
  protected void copyTo(EquipmentCharacteristicVersionDAO obj) {
    if (obj == null) {
      return;
    }
    if (this.getBusinessInteraction() != null) {
      obj.setBusinessInteraction(this.getBusinessInteraction());
    }
    if (this.getMasterVersion() != null) {
      obj.setMasterVersion(this.getMasterVersion());
    }
    super.copyTo(obj);// Executing super class copyTo
  }

  @Override
  public void postLoad() {
    // Set last state as loaded
    this.lifeCycleStatus = 0;
    // A value that is already loaded is kept. Only a missing one is filled in.
    if (getEntityClass() == null) {
      setEntityClass("EquipmentCharacteristicVersionDAO");
    }

    super.postLoad();
  }

  @Override
  public void preRemove() {
    this.lifeCycleStatus = 1;
    // Clearing the master here takes this row out of that master's versions collection, unless the
    // master is already deleted, before the superclass removal logic runs.
    setMasterVersion(null);
    setBusinessInteraction(null);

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

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Set after the superclass call, so the inserted row always carries this class's name whatever
    // the superclass left in the field.
    entityClass = "EquipmentCharacteristicVersionDAO";
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
  }

  @Override
  public void prePersist(DescriptorEvent event) {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }

  /**
   * Get the {@link BusinessInteraction} associated with this Entity Version.
   *
   * @return the associated {@link BusinessInteraction}.
   */
  @Override
  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  /**
   * Set the associated {@link BusinessInteraction}.
   *
   * @param businessInteraction an associated {@link BusinessInteraction}.
   */
  @Override
  public void setBusinessInteraction(Persistent businessInteraction) {
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  /**
   * Get the master version/entity for this version of the {@link EquipmentCharacteristic}.
   *
   * @return the associate {@link EquipmentCharacteristic master version entity}.
   */
  @Override
  public EquipmentCharacteristicDAO getMasterVersion() {
    return masterVersion;
  }

  /**
   * Set the associate master/version, {@link EquipmentCharacteristic} for the object.
   *
   * @param masterVersion the {@link EquipmentCharacteristic}
   */
  @Override
  public void setMasterVersion(Versioned masterVersion) {

    // The Versioned overload always updates the master's collection.
    setMasterVersion((EquipmentCharacteristic) masterVersion, true);
  }

  /**
   * Set the associate master/version, {@link EquipmentCharacteristic} for the object.
   *
   * @param masterVersion the {@link EquipmentCharacteristic}
   */
  public void setMasterVersion(EquipmentCharacteristic masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Set the associate master/version for the object.
   *
   * @param masterVersion    the {@link EquipmentCharacteristic}
   * @param updateCollection whether the master's versions collection is updated as well
   */
  public void setMasterVersion(EquipmentCharacteristic masterVersion, boolean updateCollection) {
    // Keeps the master's versions collection in step with this link. On a change, this row leaves
    // the old master's collection and joins the new one, but a deleted master or a null collection
    // is left untouched.
    if (this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (EquipmentCharacteristicDAO) masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      }
    } else {
      // Same master as before: this row is added only if it is missing, so repeated calls never
      // add it twice.
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
        this.masterVersion.getVersions().add(this);
      }
    }
  }

  public void copyToMasterObject(Versioned masterVersion) {
    EquipmentCharacteristicBaseDAO versoned = (EquipmentCharacteristicBaseDAO) masterVersion;
    // While the flag is set, this class's getValue returns the stored value instead of looking up
    // an entity name. The caller's setting is put back after the copy.
    boolean oldVal = getIsReturnOID();
    setIsReturnOID(true);
    copyPrimitiveTypesTo(versoned);
    setIsReturnOID(oldVal);
  }

  /*
  * Override to return Entity name when Entity Reference is used.
  *
  * */
  @Override
  public String getValue() {
    // The caller has asked for the stored value, so no entity lookup is done.
    if (getIsReturnOID()) {
      return super.getValue();
    }
    EquipmentCharacteristicBaseDAO masterDAO = getMasterVersion();
    CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
    boolean oldValue = getIsReturnOID();
    // For an entity-reference characteristic the stored value is an OID. It must split on "-" into
    // exactly two parts, so "abc-123" passes and "abc" or "a-b-c" throws. An OID that finds no
    // object yields null, and a RootEntity yields its name.
    if ((charSpec != null) && (charSpec.getIsEntityReference())) {
      setIsReturnOID(true);
      String oid = super.getValue();
      setIsReturnOID(oldValue);
      if (oid == null) {
        return oid;
      }
      String[] separatedValues = oid.split("-");
      if (separatedValues.length != 2) {
        throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
      }
      PersistenceManager manager = new PersistenceManagerBean();
      Persistent persistent = (Persistent) manager.getObjectById(oid);
      if (persistent == null) {
        return null;
      }
      if (persistent instanceof RootEntity) {
        RootEntity rootEntity = (RootEntity) persistent;
        return rootEntity.getName();
      }
    }
    // This path covers plain characteristics and referenced objects that are not a RootEntity.
    // Both return the stored value, and the flag ends as it was on entry.
    setIsReturnOID(true);
    String val = super.getValue();
    setIsReturnOID(oldValue);
    return val;
  }

  /**
   * Returns null.
   *
   * @return null
   */
  @Override
  public EquipmentCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {

    return null;
  }

  /**
   * Returns null.
   *
   * @return null
   */
  @Override
  public EquipmentCharacteristicVersionDAO getNonTransientVersionObject() {
    return null;
  }

  /**
   * Returns null.
   *
   * @return null
   */
  @Override
  public EquipmentCharacteristicVersionDAO getVersionObject() {
    return null;
  }

  /**
   * Returns null.
   *
   * @return null
   */
  @Override
  public EquipmentCharacteristicVersionDAO getCurrentVersionObject() {
    return null;
  }

  /**
   * Sets the version object for this versioned object.
   * Does nothing.
   *
   * @param version the version object
   */
  @Override
  public void setVersionObject(EquipmentCharacteristicVersion version) {
    // Does nothing.
  }

  /**
   * Copy to the values from this Versioned object to the provided version object.
   * Does nothing.
   *
   * @param versionObject the place holder for the version object field values.
   */
  @Override
  public void copyToVersionObject(Version versionObject) {
    // Does nothing.
  }

  /**
   * Copy to the values from this object to the provided Versioned object.
   * Does nothing.
   *
   * @param versioned the object to copy the field values to
   */
  @Override
  public void copyToVersionedObject(Versioned versioned) {
    // Does nothing.
  }

  /**
   * Returns a true value
   *
   * @return true
   */
  @Override
  public boolean isIgnoreVersion() {

    return true;
  }

  /**
   * Sets the value of the ignore version flag.
   * Does nothing.
   *
   * @param ignoreVersion a boolean value indicating whether versioning should be ignored.
   */
  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    // Does nothing.
  }

  /**
   * Sets the list of created objects. Does nothing.
   *
   * @param createdObjectsForVersioning the list of created objects.
   */
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {

  }

  /**
   * Sets the list of updated objects. Does nothing.
   *
   * @param updatedObjectsForVersioning the list of updated objects.
   */
  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {

  }

  /**
   * Sets the list of deleted objects. Does nothing.
   *
   * @param deletedObjectsForVersioning the list of deleted objects.
   */
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setActivity(Activity activity) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(objectState);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setStartDate(Date startDate) {
    super.setStartDate(startDate);
  }

  /**
   * {@inheritDoc}
   */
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

  /**
   * When set, the life cycle managed fields (activity, object state and valid for) are not changed
   * by their setters.
   * @param ignoreLifeCycleManaged
   */
  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  /**
   * Always false. setVersionRemoved ignores its argument.
   */
  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
  }

  /**
   * Returns one of the codes listed on lifeCycleStatus.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
