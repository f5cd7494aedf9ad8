package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This is the abstract base Data Access Object class of the PhysicalDeviceEquipmentRel entity.
 **/
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceEquipmentRelBase")
@Table(name = "PhysDevice_EqRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PhysicalDeviceEquipmentRelBaseDAO extends PersistentImpl implements PhysicalDeviceEquipmentRel {
  /**
   * OID used in run time
   */
  @Transient
  protected String oid = null;

  /**
   * Attributes extension
   */
  @Transient
  protected Map<String, Object> extendedAttributes;

  /**
   * Stays 0 until the database assigns an id, and no oid exists until then.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PhyDeviceSeqGen")
  protected long entityId;

  /**
   * Holds the value of the ENTITYCLASS discriminator column.
   */
  protected String entityClass;

  /**
   * Optimistic locking version of this object.
   **/
  @Version
  protected int entityVersion;

  /**
   * @deprecated
   */
  @Deprecated
  private int orderInGroup;

  /**
   * Persistence property
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  /**
   * Persistence property
   */
  private String lastModifiedUser;

  /**
   * Persistence property
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  /**
   * Persistence property
   */
  private String createdUser;

  /**
   * Persistence property
   */
  private String partition;

  /**
   * Persistence property
   */
  private String owner;

  /**
   * Persistence property
   */
  private String permissions;

  /**
   * Persistence property
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  /**
   * Persistence property
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  /**
   * Persistence property
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private InventoryState adminState;

  /**
   * Persistence property
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;

  /**
   * Last activity performed on this object. Persistence property
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;
  // BIO data
  private static boolean keepHistory = true;
  /**
   * Shared by all instances of the class; it changes only through setVisibility.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /**
   * One to many relationship to the version objects.
   */
  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PhysicalDeviceEquipmentRelVersionDAO.class, mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<PhysicalDeviceEquipmentRelVersion> versions;
  /**
   * Versions collection wrapper (used to process adds/removes from the versions collection)
   */
  @Transient
  private PomsHashSet<PhysicalDeviceEquipmentRelVersion> versionsWrapper = null;

  /**
   * valid time range
   */
  @Transient
  private TimePeriod validFor;

  /**
   * FK relationship PhysicalDeviceEquipmentRel.PHYSICALDEVICE.
   */
  @ManyToOne(targetEntity = PhysicalDeviceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PHYSICALDEVICE")
  private PhysicalDeviceBaseDAO physicalDevice;

  /**
   * FK relationship PhysicalDeviceEquipmentRel.EQUIPMENT.
   */
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "EQUIPMENT")
  private EquipmentBaseDAO equipment;

  /**
   * In transient state flag
   */
  @Transient
  protected boolean isTransient = true;
  /**
   * Cleared by the persistence events while a row is written, so that getVersions returns the raw
   * collection during that time.
   */
  @Transient
  protected boolean useWrapper = true;

  /**
   * @deprecated use {@link #isDirty(String)}
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  public boolean isDirty(String fieldName) {
    // A detached object always reports fields as not dirty.
    if (isDetached()) {
      return false;
    }

    return isDirty(this, fieldName);
  }

  /**
   * @deprecated this method does nothing
   */
  @Deprecated
  public void unpopulate(String fieldName) {

  }

  /**
   * Constructor which populates the time bound and trackable fields.
   */
  public PhysicalDeviceEquipmentRelBaseDAO() {
    // Together with the startDate initializer, a new instance starts with startDate now, endDate
    // the max date and both trackable dates set.
    populateAttributes();
  }

  /***
   *
   * This method is used in runtime to check equality between 2 entities of same type
   */
  @Override
  public boolean equals(Object obj) {
    // Oids are compared as strings only when both sides have one. Otherwise, for example while
    // either is still unsaved, this falls back to the superclass comparison.
    if (obj instanceof PhysicalDeviceEquipmentRelBaseDAO) {
      Persistent persistent = (Persistent) obj;
      if ((getOid() != null) && (persistent.getOid() != null)) {
        return getOid().toString().equals(persistent.getOid().toString());
      }
      return super.equals(obj);
    }
    return false;
  }

  /**
   * This method is used in runtime for hashCode on the nested entities
   */
  @Override
  public int hashCode() {
    // Every instance without an oid hashes to 0. Once an id is assigned, the hash becomes that of
    // the oid string.
    if (getOid() == null) {
      return 0;
    }
    return (getOid()).hashCode();
  }

  /***
   *
   * This method create an identifier object from this object
   */
  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * This method creates a clone of this object and returns it.
   *
   * @return Clone of this Object
   */
  @Override
  public abstract Object clone();

  /**
   * Copy attributes of this object into the passed-in object.
   *
   * @param obj the target object to copy the attributes of this object to.
   */
  public void copyTo(PhysicalDeviceEquipmentRelBaseDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copy attributes of this object into the passed-in object.
   *
   * @param obj the target object to copy the attributes of this object to.
   * @param dirtyFieldOnly the flag to determine if copying only dirty values or not
   */
  public void copyTo(PhysicalDeviceEquipmentRelBaseDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    // When only dirty fields are wanted and nothing is dirty, the target is left untouched,
    // including its extended attributes.
    if (dirtyFieldOnly && (!this.isDirty())) {
      return;
    }

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // date
    obj.setValidFor((getValidFor() != null) ? getValidFor().clone() : null);

    // Primitive type. Just copy its value.
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("orderInGroup") != null))) {
      obj.setOrderInGroup(getOrderInGroup());
    }

    // Wrapper type. Just copy its referenced value.
    // persistence object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null))) {
      // Dates are cloned so source and target never share a mutable Date; strings and enums are
      // shared.
      obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
    }

    // persistence object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null))) {
      obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
    }

    // persistence object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null))) {
      obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
    }

    // persistence object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null))) {
      obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("partition") != null))) {
      obj.setPartition((getPartition() != null) ? getPartition() : null);
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("owner") != null))) {
      obj.setOwner((getOwner() != null) ? getOwner() : null);
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null))) {
      obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("startDate") != null))) {
      obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("endDate") != null))) {
      obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("adminState") != null))) {
      obj.setAdminState(getAdminState());
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("objectState") != null))) {
      obj.setObjectState(getObjectState());
    }

    // inventory object
    if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("activity") != null))) {
      obj.setActivity(getActivity());
    }

    // The target's extended attributes are replaced by this map's entries. The entry values
    // themselves are shared, not copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(PhysicalDeviceEquipmentRel target) {
    if (target == null) {
      return;
    }
    // The target must be a PhysicalDeviceEquipmentRelBaseDAO. Unlike copyTo, the valid period and
    // extended attributes are not copied.
    PhysicalDeviceEquipmentRelBaseDAO obj = (PhysicalDeviceEquipmentRelBaseDAO) target;
    // Primitive type. Just copy its value.
    obj.setOrderInGroup(getOrderInGroup());

    // Wrapper type. Just copy its referenced value.
    // persistence object
    obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
    // persistence object
    obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
    // persistence object
    obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
    // persistence object
    obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
    // inventory object
    obj.setPartition((getPartition() != null) ? getPartition() : null);
    // inventory object
    obj.setOwner((getOwner() != null) ? getOwner() : null);
    // inventory object
    obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
    // inventory object
    obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
    // inventory object
    obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
    // inventory object
    obj.setAdminState(getAdminState());
    // inventory object
    obj.setObjectState(getObjectState());
    // inventory object
    obj.setActivity(getActivity());
  }

  public void copyFKRelationsTo(PhysicalDeviceEquipmentRel target) {
  }

  @Override
  public Class getEntityType() {
    return PhysicalDeviceEquipmentRel.class;
  }

  /**
   * For example "owner" gives "FIELD_NAME_owner".
   */
  protected String getFieldName(String fieldName) {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  /**
   * Returns the entity version.
   *
   * @return entity version.
   */
  public int getEntityVersion() {
    return entityVersion;
  }

  /**
   * Sets the entity version.
   *
   * @param entityVersion Version number from the DB
   */
  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  /***
   * Does nothing.
   */
  public void makeTransient() {
  }

  /**
   * Get extended attributes map.
   *
   * @return Map of extended attributes.
   */
  public Map getExtendedAttributes() {
    // Created on first access, so callers never get null.
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }

    return extendedAttributes;
  }

  /**
   * @param name id of extended attribute.
   * @return an instance of specified value type.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    return (T) extendedAttributes.get(name);
  }

  /**
   * @param name id of extended attribute.
   * @param value the extended attribute.
   * @return previous value.
   */
  @Override
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes.put(name, value);
  }

  @Override
  public int getOrderInGroup() {
    return orderInGroup;
  }

  @Override
  public void setOrderInGroup(int orderInGroup) {
    this.orderInGroup = orderInGroup;
  }

  /**
   * Returns the last modified date.
   *
   * @return Date when last modified.
   */
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  /**
   * Sets the last modified date.
   *
   * @param lastModifiedDate last time this object was modified.
   */
  public void setLastModifiedDate(Date lastModifiedDate) {
    Date maxDate = Utils.getMaxDate();
    // If date is passed in is beyond max date, and the log the fatal message.
    if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    // If date is passed in is before min date, then log the fatal message.
    if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * Returns the last modified user.
   *
   * @return String that holds the user that last modified the object.
   */
  public String getLastModifiedUser() {
    return lastModifiedUser;
  }

  /**
   * Sets the last modified user.
   *
   * @param lastModifiedUser user who last modified this object.
   */
  public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   * Returns the Date when this object was created.
   *
   * @return Date when object was created.
   */
  public Date getCreatedDate() {
    return createdDate;
  }

  /**
   * Sets the created date.
   *
   * @param createdDate Date when this object was created.
   */
  public void setCreatedDate(Date createdDate) {
    Date maxDate = Utils.getMaxDate();
    // If date is passed in is beyond max date, and the log the fatal message.
    if ((createdDate != null) && createdDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    // If date is passed in is before min date, then log the fatal message.
    if ((createdDate != null) && createdDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
    }
    this.createdDate = createdDate;
  }

  /**
   * Returns the user that created this object.
   *
   * @return String that holds the user that created this object.
   */
  public String getCreatedUser() {
    return createdUser;
  }

  /**
   * Sets the user that created the object.
   *
   * @param createdUser user that created this object.
   */
  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

  @Override
  public String getPartition() {
    return partition;
  }

  @Override
  public void setPartition(String partition) {
    this.partition = partition;
  }

  @Override
  public String getOwner() {
    return owner;
  }

  @Override
  public void setOwner(String owner) {
    this.owner = owner;
  }

  @Override
  public String getPermissions() {
    return permissions;
  }

  @Override
  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }

  /**
   * The start date of the object.
   *
   * @return start date
   */
  public Date getStartDate() {
    return startDate;
  }

  /**
   * Sets the start date.
   *
   * @param startDate the start date of the object.
   */
  public void setStartDate(Date startDate) {
    Date maxDate = Utils.getMaxDate();
    // If date is passed in is beyond max date, and the log the fatal message.
    if ((startDate != null) && startDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    // If date is passed in is before min date, then log the fatal message.
    if ((startDate != null) && startDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
    }
    this.startDate = startDate;
  }

  /**
   * The end date of the object
   *
   * @return end date
   */
  public Date getEndDate() {
    return endDate;
  }

  /**
   * Sets the end date of the object
   *
   * @param endDate the end date of the object
   */
  public void setEndDate(Date endDate) {
    Date maxDate = Utils.getMaxDate();
    // If date is passed in is beyond max date, and the log the fatal message.
    if ((endDate != null) && endDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    // If date is passed in is before min date, then log the fatal message.
    if ((endDate != null) && endDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
    }
    this.endDate = endDate;
  }

  @Override
  public InventoryState getAdminState() {
    return adminState;
  }

  @Override
  public void setAdminState(InventoryState adminState) {
    this.adminState = adminState;
  }

  @Override
  public ObjectState getObjectState() {
    return objectState;
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    this.objectState = objectState;
  }

  @Override
  public Activity getActivity() {
    return activity;
  }

  @Override
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * This is the getter method for FK: PHYSICALDEVICE.
   *
   * @return PhysicalDevice
   */
  @Override
  public PhysicalDevice getPhysicalDevice() {
    return physicalDevice;
  }

  /**
   * This is the setter method for FK: PHYSICALDEVICE. It will add itself to the other side if not done already and
   * remove itself from the replaced object's side.
   *
   * @param physicalDevice of type PhysicalDevice.
   */
  @Override
  public void setPhysicalDevice(PhysicalDevice physicalDevice) {
    setPhysicalDevice(physicalDevice, true);
  }

  /**
   * This is the setter method for FK: PHYSICALDEVICE. It will add itself to the other side if not done already and
   * remove itself from the replaced object's side.
   *
   * @param physicalDevice of type PhysicalDevice.
   * @param updateCollection of type boolean.
   */
  public void setPhysicalDevice(PhysicalDevice physicalDevice, boolean updateCollection) {
    PhysicalDeviceBaseDAO physicalDeviceDAO = (PhysicalDeviceBaseDAO) physicalDevice;
    // Compares references, not equals. Every non-null device must be a PhysicalDeviceBaseDAO, or
    // the cast above throws ClassCastException.
    if (physicalDeviceDAO != this.physicalDevice) {
      if (updateCollection) {
        // A deleted old device is left as it is; only a live one loses this relation from its
        // equipment collection.
        if (this.physicalDevice != null && !this.physicalDevice.isDeleted() && (this.physicalDevice.getEquipment() != null)) {
          this.physicalDevice.getEquipment().remove(this);
        }
      }
      this.physicalDevice = physicalDeviceDAO;

      if (updateCollection) {
        if ((physicalDeviceDAO != null) && !physicalDeviceDAO.isDeleted()
            && (physicalDeviceDAO.getEquipment() != null)) {
          physicalDeviceDAO.getEquipment().add(this);
        }
      }
    } else if ((physicalDeviceDAO != null) && (updateCollection && (this.physicalDevice.getEquipment() != null))
        && (!this.physicalDevice.getEquipment().contains(this))) {
      this.physicalDevice.getEquipment().add(this);
    }
  }

  /**
   * This is the getter method for OtO: EQUIPMENT.
   *
   * @return Equipment
   */
  @Override
  public Equipment getEquipment() {
    return equipment;
  }

  /**
   * Sets the equipment without updating the other side.
   *
   * @param equipment of type Equipment.
   */
  public void setEquipmentOnly(Equipment equipment) {
    this.equipment = (EquipmentBaseDAO) equipment;
  }

  /**
   * This is the setter method for OtO: EQUIPMENT. It will update itself on the other side.
   *
   * @param equipment of type Equipment.
   */
  @Override
  public void setEquipment(Equipment equipment) {

    // get the target object's DAO
    EquipmentBaseDAO equipmentDAO = (EquipmentBaseDAO) equipment;

    // get the existing object
    getEquipment();
    Equipment existingObj = this.equipment;

    // set the target object only if it differs from the existing one
    if (equipmentDAO != existingObj) {
      // null out target object first
      this.equipment = null;

      // remove itself from the other side
      if ((existingObj != null) && !existingObj.isDeleted()) {
        ((EquipmentBaseDAO) existingObj).setPhysicalDeviceOnly(null);
      }

      // persist a new target object while a transaction is active
      if (isTransactionActive() && (equipmentDAO != null) && !(equipmentDAO.isDeleted()) && isPersistent()) {
        // A new equipment is persisted here only inside an active transaction, when it is not
        // deleted and this relation is already persistent. Otherwise it is just linked and saved
        // later through the cascade.
        if (equipmentDAO.isTransient()) {
          getPersistenceManager().persist(equipmentDAO);
        }
      }

      // set the new object
      this.equipment = equipmentDAO;

      // set ourself on the other side.
      if ((equipmentDAO != null) && !equipmentDAO.isDeleted()) {
        // The back-pointer is set after the field is assigned. If the other side calls
        // setEquipment again with the same object, it sees no change and returns at once.
        equipmentDAO.setPhysicalDevice(this);
      }
    }
  }

  @Override
  public String getOid() {
    // The oid is cached on first use, so a later setEntityId or setPrimaryKey does not change it.
    if (oid != null) {
      return oid;
    }

    // An id of 0 means no id has been assigned yet, so there is no oid.
    if (entityId == 0) {
      return null;
    }

    // Built from the runtime class name and the id, for example
    // "...PhysicalDeviceEquipmentRelDAO-42" for entityId 42.
    oid = this.getClass().getName() + "-" + entityId;
    return oid;
  }

  @Override
  public long getEntityId() {
    return entityId;
  }

  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }

  /**
   * Get PK instance
   *
   * @return PK
   */
  public Object getPrimaryKey() {
    return entityId;
  }

  /**
   * @param pk
   */
  public void setPrimaryKey(Object pk) {
    // Anything that is not a Long, for example an Integer 5, is ignored and the id stays as it
    // was.
    if ((pk != null) && (pk instanceof Long)) {
      this.entityId = (Long) pk;
    }
  }

  public String getEntityClass() {
    return entityClass;
  }

  /**
   * @param entityClass
   */
  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  /**
   * Check if entityId is larger than zero
   *
   * @return
   */
  public boolean isEntityIdValid() {
    // False for 0, the value before an id is assigned.
    return entityId > 0;
  }

  @PostLoad
  public void postLoad() {
    // Rows loaded without a discriminator value get the default class name.
    if (getEntityClass() == null) {
      setEntityClass("PhysicalDeviceEquipmentRelDAO");
    }

    this.useWrapper = true;
    this.isTransient = false;
  }

  @PreRemove
  public void preRemove() {
    this.isTransient = false;
    setPhysicalDevice(null);
    setEquipment(null);
  }

  @PrePersist
  public void prePersist() {
    this.isTransient = false;
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate() {
    this.isTransient = false;
    populateAttributes();
  }

  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  @Override
  public boolean isTransient() {
    // The flag is enough on its own. A detached object with version 0 was never written either, so
    // it also counts as transient.
    if (this.isTransient) {
      return true;
    } else if (this.isDetached() && (this.entityVersion == 0)) {
      return true;
    }

    return false;
  }

  @Override
  public boolean isPersistent() {
    if (isTransient() == false && this.isDetached() == false) {
      return true;
    }
    return false;
  }

  public boolean isDetached() {
    // Transient objects are never reported as detached, and the entity manager is then not
    // consulted.
    if (this.isTransient) {
      return false;
    }

    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  /**
   * @param useWrapper
   */
  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  /*
   * Members of TopLink descriptor event interface
   */

  public void prePersist(DescriptorEvent event) {
    // The wrapper is switched off from here until postInsert; aboutToUpdate, postUpdate, preDelete
    // and postDelete do the same for the other operations.
    this.useWrapper = false;
  }

  public void aboutToInsert(DescriptorEvent event) {
    if (this.getEntityClass() == null) {
      this.setEntityClass("PhysicalDeviceEquipmentRelDAO");
    }

    // This overwrites whatever was set above or earlier, so as this method stands every inserted
    // row carries PhysicalDeviceEquipmentRelDAO in ENTITYCLASS.
    this.entityClass = "PhysicalDeviceEquipmentRelDAO";

    if (this.getEndDate() == null) {
      this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      // The creator is recorded only once. The created date is reset together with it, so both
      // describe the same moment.
      if (createdUser == null) {
        createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }

      this.setLastModifiedUser(env.getUserName());
    }

    // Rule: use now if no date is set yet. Keep the existing date if the entity is new or has no
    // dirty fields. For a loaded entity with one changed field, the date becomes now.
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else if (this.isDirty() == false) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }

    // These values were changed inside the insert event, so they are also written into the row
    // being inserted. Setting the fields alone would leave the row with the old values.
    if (lastModifiedDate != null) {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if (createdUser != null) {
      event.updateAttributeWithObject("createdUser", createdUser);
    }
    if (createdDate != null) {
      event.updateAttributeWithObject("createdDate", createdDate);
    }
    if (lastModifiedUser != null) {
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

    // if there is no objectState, this entity was never initialized with transition. Do it now.
    if (objectState == null) {
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  public void postInsert(DescriptorEvent event) {
    this.useWrapper = true;
  }

  /**
   * Same stamping as aboutToInsert, but the values are only set on the object and not pushed into
   * an event row.
   */
  public void preUpdate(DescriptorEvent event) {
    if (this.getEndDate() == null) {
      this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }

      this.setLastModifiedUser(env.getUserName());
    }

    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else if (this.isDirty() == false) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }

  public void aboutToUpdate(DescriptorEvent event) {
    this.useWrapper = false;
  }

  public void postUpdate(DescriptorEvent event) {
    this.useWrapper = true;
  }

  public void preDelete(DescriptorEvent event) {
    this.useWrapper = false;
  }

  public void postDelete(DescriptorEvent event) {
    this.useWrapper = true;
    // After a delete the object counts as transient again.
    this.isTransient = true;
  }

  public void postMerge(DescriptorEvent event) {
    this.useWrapper = true;
    this.isTransient = false;
  }

  public void postBuild(DescriptorEvent event) {
    this.useWrapper = true;
    this.isTransient = false;
  }

  public void postRefresh(DescriptorEvent event) {
    this.useWrapper = true;
    this.isTransient = false;
  }

  /*
   * ************ End of TopLink descriptor event interface ******************
   */

  /**
   * Additional flag to control/toggle recursive toString calls if dealing with nested entities
   */
  @Transient
  private boolean inToString = false;

  /**
   * Overwritten toString method, for debugging purpose
   *
   * @return
   */
  @Override
  public String toString() {
    // A nested call made while this one is still running gets only the short form, which stops
    // endless recursion between related entities.
    if (inToString == false) {
      inToString = true;
      char p = this.isPersistent() ? 'T' : 'F';
      char t = this.isTransactional() ? 'T' : 'F';
      char d = this.isDetached() ? 'T' : 'F';
      char n = this.isNew() ? 'T' : 'F';
      char dd = this.isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ").append(this.getClass().getSimpleName());
      builder.append(" oid=").append(getOid());
      // The five letters are persistent, transactional, detached, new and deleted, in that order;
      // "TTFFF", for example, is persistent and transactional only.
      builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
      // Deleted objects print only their class, oid and flags.
      if (this.isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=").append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }

  protected String getToString(StringBuilder builder) {
    builder.append(" orderInGroup=").append(getOrderInGroup());
    builder.append(" createdDate=").append(getCreatedDate());
    builder.append(" createdUser=").append(getCreatedUser());
    builder.append(" partition=").append(getPartition());
    builder.append(" owner=").append(getOwner());
    builder.append(" permissions=").append(getPermissions());
    builder.append(" startDate=").append(getStartDate());
    builder.append(" endDate=").append(getEndDate());
    builder.append(" adminState=").append(getAdminState());
    builder.append(" objectState=").append(getObjectState());
    builder.append(" activity=").append(getActivity());
    return builder.toString();
  }

  /**
   * Returns of type of AdminStateEnum.
   *
   * @return AdminStateEnum type.
   */
  @Override
  public Class getAdminStateEnumType() {
    return InventoryState.class;
  }

  /**
   * @return Indicates whether this class has an adminState enum property.
   */
  @Override
  public boolean getAdminStateRestricted() {
    return true;
  }

  /**
   * @param adminState the admin state.
   */
  @Override
  public void setAdminState(AdminStateEnum adminState) {
    // Only InventoryState values are accepted. Any other AdminStateEnum throws ClassCastException.
    this.setAdminState((InventoryState) adminState);
  }

  /**
   * Returns whether the object has had history enabled
   *
   * @return boolean indicating object has history
   */
  public static boolean isKeepHistory() {
    return keepHistory;
  }

  /**
   * Set the history flag to true or false
   *
   * @param flag boolean
   */
  public static void setKeepHistory(boolean flag) {
    // A static flag, so it applies to every instance of the class at once.
    keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  /**
   * A static value, so changing it affects every instance of the class.
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

  /**
   * Get the "many" side of the versions relation.
   *
   * @return Set of the version objects
   */
  @Override
  public Set<PhysicalDeviceEquipmentRelVersion> getVersions() {
    if (versions == null) {
      versions = new PomsHashSet<PhysicalDeviceEquipmentRelVersion>(null, this, "versions",
          PhysicalDeviceEquipmentRel.class, PhysicalDeviceEquipmentRelVersionDAO.class, "masterVersion", false, true);
    }
    // The wrapper is used only when the stored set is not a PomsHashSet already. One example is a
    // set the persistence layer has put in place.
    if (useWrapper && !(versions instanceof PomsHashSet<?>)) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet<PhysicalDeviceEquipmentRelVersion>(versions, this, "versions",
            PhysicalDeviceEquipmentRel.class, PhysicalDeviceEquipmentRelVersionDAO.class, "masterVersion", false, true);
      } else {
        // The persistence layer may replace the raw set. The wrapper is then re-pointed at it
        // instead of being rebuilt, so callers keep the same wrapper object.
        if (versions != versionsWrapper.getProxy()) {
          versionsWrapper.setProxy(versions);
        }
      }

      return versionsWrapper;
    }
    // While useWrapper is false (during insert, update or delete), the raw set is returned, so the
    // persistence layer sees the stored collection directly.
    return versions;
  }

  /**
   * Set the versions collection for this entity.
   *
   * @param versions versions collection for this entity
   */
  public void setVersions(HashSet<PhysicalDeviceEquipmentRelVersion> versions) {
    Set<PhysicalDeviceEquipmentRelVersion> current = getVersions();
    // Passing the current collection itself does nothing. Otherwise the current set, possibly the
    // wrapper, is emptied first.
    if (current != versions) {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        // Elements are not added to the set here; each is only pointed at this entity through
        // setMasterVersion. Every element must be a PhysicalDeviceEquipmentRelVersionDAO.
        for (PhysicalDeviceEquipmentRelVersion element : new ArrayList<PhysicalDeviceEquipmentRelVersion>(versions)) {
          ((PhysicalDeviceEquipmentRelVersionDAO) element).setMasterVersion(this);
        }
      }
    }
  }

  /**
   * Get an instance of the version object with all the fields having the default values.
   *
   * @return - version object with default values
   */
  @Override
  public PhysicalDeviceEquipmentRelVersionDAO makeVersionObject() {
    return new PhysicalDeviceEquipmentRelVersionDAO();
  }

  public void clearRelationships() {
    clearRelationships(true);

  }

  /**
   * clear all the relationships of this entity
   *
   * @param clearRelsForSuperClass
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    setPhysicalDevice(null);
    setEquipment(null);
  }

  /**
   * Returns the valid time period of this object (that is, the start and end times when the object is valid).
   *
   * @return the TimePeriod object that represents the valid time period
   */
  @Override
  public TimePeriod getValidFor() {
    // Built from the current dates. Until they change, later calls reuse the cached period and
    // only register this entity as its listener again.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Sets the valid for time period of this object
   *
   * @param validFor Object the represents valid time period of this object
   */
  @Override
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    synchronizeDates();
  }

  /**
   * This method synchronizes both start/end dates with what is saved in validFor object. It is called from
   * setValidFor.
   */
  private void synchronizeDates() {
    Date maxDate = Utils.getMaxDate();

    // Without a period the start date is unknown and becomes null, while the end date is forced to
    // the max date.
    if (validFor == null) {
      // No time period, so start date is not known but ensure that
      // end date is set to the max possible
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
        setEndDate(maxDate);
      }
    } else {
      // The dates of the validFor object are copied to start/endDate.
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();

      // Setters are called only when a value really differs.
      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      } else if (!validForStartDate.equals(getStartDate())) {
        // Sync up the start date and now the validFor's start date is used.
        setStartDate(validForStartDate);
      }

      // A period with no end is stored as ending at the max date, never as null.
      if (validForEndDate == null) {
        // No end date, i.e. future date is not known, so set it to the max
        if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
          setEndDate(maxDate);
        }
      } else if (!validForEndDate.equals(getEndDate())) {
        // Sync up the end date and now the validFor's end date is used.
        setEndDate(validForEndDate);
      }

    }
  }

  /**
   * Sets the end date to the max date if it is not set; called from populateAttributes.
   */
  protected void populateTimeBound() {
    // A missing end date means open-ended and is stored as the max date.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  /**
   * set to null, so on next transaction know it was a new insert
   */
  public void resetTrackable() {
    // The fields are cleared directly, without the setters. The next insert or update event then
    // fills in the creator and dates again.
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  /**
   * Populates the created and last modified dates; called from populateAttributes.
   */
  protected void populateTrackable() {
    // Runs from the constructor and before persist or update. A fresh instance therefore has
    // created and last-modified dates before it is ever saved.
    if (this.getCreatedDate() == null) {
      this.setCreatedDate(new Date());
    }

    // The last modified date is only updated if it is not set yet,
    // or if the entity is not new and was modified.
    Date newLastModifiedDate = new Date();
    // Same rule as in aboutToInsert: an existing last-modified date is kept for new or unchanged
    // entities and replaced by now only when a saved entity has changed.
    if (this.getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else if (this.isDirty() == false) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }
}
