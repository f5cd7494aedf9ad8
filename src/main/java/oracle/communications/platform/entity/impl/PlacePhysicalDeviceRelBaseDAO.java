/*
 * Maps one relationship row between a geographic place and a physical device, stored in the single
 * table Place_PhysicalDeviceRel, where the ENTITYCLASS column tells subclasses apart. Besides the
 * two ends, it carries audit fields, validity dates, admin and object states, in-memory extended
 * attributes and a private-owned set of version rows. JPA callbacks and the EclipseLink
 * DescriptorEvent methods switch the isTransient and useWrapper flags and fill defaults before
 * rows are written: end date set to the max date, creating and modifying user, timestamps and
 * initial states. The setters for each end keep the other side's collection in step, and
 * getValidFor and setValidFor keep a TimePeriod in line with startDate and endDate.
 */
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlacePhysicalDeviceRelBase")
@Table(name = "Place_PhysicalDeviceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name = "ENTITYCLASS",
  discriminatorType = DiscriminatorType.STRING,
  length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class) 
public abstract class PlacePhysicalDeviceRelBaseDAO extends PersistentImpl implements PlacePhysicalDeviceRel 
{
  /**
   * Cached string identity built by getOid from the concrete class name and entityId; it is not
   * stored in the database.
   */
  @Transient
  protected String oid = null;

  /**
   * Not persisted; each accessor creates the map on first use, and copyTo replaces the target's
   * entries with these.
   */
  @Transient
  protected Map<String, Object> extendedAttributes;

  /**
   * Identity assigned by the database; 0 means not yet assigned, so getOid returns null and
   * isEntityIdValid returns false.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
  protected long entityId;

  /**
   * Holds the ENTITYCLASS discriminator value; postLoad and aboutToInsert set it to
   * "PlacePhysicalDeviceRelDAO" when it is null.
   */
  protected String entityClass;

  /**
   * Optimistic-lock version; isTransient treats a detached object still at version 0 as never
   * stored.
   */
  @Version
  protected int entityVersion;

  private String toEntityRoleKey;

  private String fromEntityRoleKey;

  /**
   * Audit and validity dates are all stored as TIMESTAMP WITH LOCAL TIME ZONE columns.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  private String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  private String createdUser;

  private String partition;

  private String owner;

  private String permissions;

  /**
   * Defaults to the moment of construction.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  /**
   * Starts null and is filled with the max date by populateTimeBound, aboutToInsert, preUpdate or
   * synchronizeDates.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private InventoryState adminState;

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;

  /**
   * A new relationship starts with the CREATE activity.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;

  /**
   * Static, so one value is shared by every instance of this class and its subclasses.
   */
  private static boolean keepHistory = true;

  /**
   * Static like keepHistory; setVisibility changes it for all instances at once.
   */
  protected static BusinessInteractionItemVisibility visibility = 
    BusinessInteractionItemVisibility.HIDE;

  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },
    fetch = FetchType.LAZY,
    targetEntity = PlacePhysicalDeviceRelVersionDAO.class,
    mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<PlacePhysicalDeviceRelVersion> versions;

  /**
   * Reused wrapper that getVersions returns while useWrapper is true and the raw set is not
   * already a PomsHashSet.
   */
  @Transient
  private PomsHashSet<PlacePhysicalDeviceRelVersion> versionsWrapper = null;

  /**
   * Cached period; getValidFor rebuilds it whenever its dates no longer match startDate and
   * endDate.
   */
  @Transient
  private TimePeriod validFor;

  /**
   * Loaded lazily; its collection from getPlacePhysicalDeviceRels is kept in step by
   * setGeographicPlace.
   */
  @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "GEOGRAPHICPLACE")
  private GeographicPlaceDAO geographicPlace;

  /**
   * The field type is PhysicalDeviceBaseDAO while the mapping targets PhysicalDeviceDAO;
   * setPhysicalDevice keeps the device's getPlace collection in step.
   */
  @ManyToOne(targetEntity = PhysicalDeviceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PHYSICALDEVICE")
  private PhysicalDeviceBaseDAO physicalDevice;

  /**
   * True for a newly built object until a load, persist, update, merge, build or refresh callback
   * clears it; postDelete sets it again.
   */
  @Transient
  protected boolean isTransient = true;

  /**
   * Turned off by the descriptor events around insert, update and delete, so during those steps
   * getVersions hands back the raw set instead of the wrapper.
   */
  @Transient
  protected boolean useWrapper = true;

  @SuppressWarnings("unchecked")
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    // Kept for older callers; its answer is exactly that of isDirty.
    return isDirty(fieldName);
  }

  @SuppressWarnings("unchecked")
  public boolean isDirty(String fieldName)
  {
    // A detached object always reports clean; otherwise the inherited isDirty(Object, String)
    // decides.
    if (isDetached())
      return false;

    return isDirty(this, fieldName);
  }

  /**
   * Does nothing; the field name is ignored.
   */
  @SuppressWarnings("unchecked")
  @Deprecated
  public void unpopulate(String filedName)
  {
  }

  public PlacePhysicalDeviceRelBaseDAO()
  {
    // A new object therefore starts with endDate at the max date, and createdDate and
    // lastModifiedDate at the current time, because lastModifiedDate is still null when
    // populateTrackable runs.
    populateAttributes();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object obj)
  {
    // Only objects of this class hierarchy can be equal. When both oids are known, the oid strings
    // decide; otherwise the superclass equals decides.
    if (obj instanceof PlacePhysicalDeviceRelBaseDAO)
    {
      Persistent persistent = (Persistent)obj;
      if (getOid() != null && (persistent.getOid() != null))
        return getOid().toString().equals(persistent.getOid().toString());
      else
        return super.equals(obj);
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode()
  {
    // The hash is 0 until entityId is assigned and then follows the oid string, so it changes once
    // the row gets its identity.
    return getOid() == null ? 0 : getOid().hashCode();
  }

  @SuppressWarnings("unchecked")
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }

  @SuppressWarnings("unchecked")
  public abstract java.lang.Object clone();

  public void copyTo(PlacePhysicalDeviceRelBaseDAO obj)
  {
    // Full copy: every scalar field is written, not just the dirty ones.
    copyTo(obj, false);
  }

  /**
   * Copies validity, scalar fields and extended attributes, but not the place, the device or the
   * versions. Dates are cloned so the two objects never share a mutable Date. In dirty-only mode
   * nothing happens at all if this object is clean.
   */
  public void copyTo(PlacePhysicalDeviceRelBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
      return;
    
    if (dirtyFieldOnly && !isDirty())
    {
      return;
    }
    
    Set<String> dirtySet = null;
    // Maps each dirty attribute name to itself, so a non-null get means dirty; for example, with
    // dirty names {"owner","endDate"} only owner and endDate are copied below, along with validFor
    // and the extended attributes.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly) 
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) 
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // Copied in every mode, and first: getValidFor never returns null, and the target's
    // setValidFor overwrites its startDate and endDate from this period before the per-field
    // copies run.
    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null )) {
      obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null )) {
      obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null )) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null )) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null )) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null )) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null )) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null )) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null )) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null )) {
      obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null )) {
      obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null )) {
      obj.setAdminState(getAdminState());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null )) {
      obj.setObjectState(getObjectState());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null )) {
      obj.setActivity(getActivity());
    }

    //Copy ExtendedAttributes
    obj.getExtendedAttributes().clear();
    // Together with the clear above, the target's existing map ends up holding exactly this
    // object's keys and values.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copies every scalar field unconditionally, with no dirty check, no validFor and no extended
   * attributes. The cast means a target that is not a PlacePhysicalDeviceRelBaseDAO raises
   * ClassCastException.
   */
  public void copyPrimitiveTypesTo(PlacePhysicalDeviceRel target)
  {
    if (target == null)
      return;

    PlacePhysicalDeviceRelBaseDAO obj = (PlacePhysicalDeviceRelBaseDAO)target;
    obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
    obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    obj.setPartition(getPartition() != null ? getPartition() : null);
    obj.setOwner(getOwner() != null ? getOwner() : null);
    obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    obj.setAdminState(getAdminState());
    obj.setObjectState(getObjectState());
    obj.setActivity(getActivity());
  }

  /**
   * Empty, so the place and device links are never copied to the target.
   */
  public void copyFKRelationsTo(PlacePhysicalDeviceRel target)
  {
  }

  @SuppressWarnings("unchecked")
  public Class getEntityType()
  {
    // Reports the interface type, not the concrete subclass.
    return PlacePhysicalDeviceRel.class;
  }

  /**
   * Adds a fixed prefix, so "owner" becomes "FIELD_NAME_owner".
   */
  protected String getFieldName(String fieldName)
  {
    StringBuilder sb = new StringBuilder();

    sb.append("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  public int getEntityVersion()
  {
    return entityVersion;
  }

  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }

  @SuppressWarnings("unchecked")
  public void makeTransient()
  {
  }

  /**
   * Returns the live map, so changes the caller makes to it change this object.
   */
  @SuppressWarnings("unchecked")
  public java.util.Map getExtendedAttributes()
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    return extendedAttributes;
  }

  @SuppressWarnings("unchecked")
  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    // The unchecked cast is not checked at this point; a caller that expects the wrong type gets a
    // ClassCastException where it uses the result.
    return (T)extendedAttributes.get(name);
  }

  @SuppressWarnings("unchecked")
  public Object setExtendedAttribute(String name, Object value)
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    // Returns the previous value for the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  public String getToEntityRoleKey()
  {
    return toEntityRoleKey;
  }

  @SuppressWarnings("unchecked")
  public void setToEntityRoleKey(String toEntityRoleKey)
  {
    this.toEntityRoleKey = toEntityRoleKey;
  }

  public String getFromEntityRoleKey()
  {
    return fromEntityRoleKey;
  }

  @SuppressWarnings("unchecked")
  public void setFromEntityRoleKey(String fromEntityRoleKey)
  {
    this.fromEntityRoleKey = fromEntityRoleKey;
  }

  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  /**
   * Values after Utils.getMaxDate or before Utils.getMinDate are logged as fatal under a message
   * key, but they are still stored; null skips both checks.
   */
  public void setLastModifiedDate(Date lastModifiedDate)
  {
    Date tmpDate;

    tmpDate = oracle.communications.platform.util.Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", tmpDate});
    }

    tmpDate = oracle.communications.platform.util.Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", tmpDate});
    }

    this.lastModifiedDate = lastModifiedDate;
  }

  public String getLastModifiedUser()
  {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(String lastModifiedUser)
  {
    this.lastModifiedUser = lastModifiedUser;
  }

  public Date getCreatedDate()
  {
    return createdDate;
  }

  /**
   * Same bounds logging as setLastModifiedDate; an out-of-range date is reported but kept.
   */
  public void setCreatedDate(Date createdDate)
  {
    Date tmpDate;

    tmpDate = oracle.communications.platform.util.Utils.getMaxDate();
    if (createdDate != null && createdDate.after(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", tmpDate});
    }

    tmpDate = oracle.communications.platform.util.Utils.getMinDate();
    if (createdDate != null && createdDate.before(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", tmpDate});
    }

    this.createdDate = createdDate;
  }

  public String getCreatedUser()
  {
    return createdUser;
  }

  public void setCreatedUser(String createdUser)
  {
    this.createdUser = createdUser;
  }

  public String getPartition()
  {
    return partition;
  }

  @SuppressWarnings("unchecked")
  public void setPartition(String partition)
  {
    this.partition = partition;
  }

  public String getOwner()
  {
    return owner;
  }

  @SuppressWarnings("unchecked")
  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public String getPermissions()
  {
    return permissions;
  }

  @SuppressWarnings("unchecked")
  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }

  public Date getStartDate()
  {
    return startDate;
  }

  /**
   * Same bounds logging as the other date setters; null is accepted and clears the start.
   */
  public void setStartDate(Date startDate)
  {
    Date tmpDate;

    tmpDate = oracle.communications.platform.util.Utils.getMaxDate();
    if (startDate != null && startDate.after(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", tmpDate});
    }

    tmpDate = oracle.communications.platform.util.Utils.getMinDate();
    if (startDate != null && startDate.before(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", tmpDate});
    }

    this.startDate = startDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }

  /**
   * Same bounds logging; a null end is later replaced by the max date in populateTimeBound,
   * aboutToInsert or preUpdate.
   */
  public void setEndDate(Date endDate)
  {
    Date tmpDate;

    tmpDate = oracle.communications.platform.util.Utils.getMaxDate();
    if (endDate != null && endDate.after(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", tmpDate});
    }

    tmpDate = oracle.communications.platform.util.Utils.getMinDate();
    if (endDate != null && endDate.before(tmpDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", tmpDate});
    }

    
    this.endDate = endDate;
  }

  public InventoryState getAdminState()
  {
    return adminState;
  }

  @SuppressWarnings("unchecked")
  public void setAdminState(InventoryState adminState)
  {
    this.adminState = adminState;
  }

  public ObjectState getObjectState()
  {
    return objectState;
  }

  @SuppressWarnings("unchecked")
  public void setObjectState(ObjectState objectState)
  {
    this.objectState = objectState;
  }

  public Activity getActivity()
  {
    return activity;
  }

  @SuppressWarnings("unchecked")
  public void setActivity(Activity activity)
  {
    this.activity = activity;
  }

  public GeographicPlace getGeographicPlace()
  {
    return geographicPlace;
  }

  public void setGeographicPlace(GeographicPlace geographicPlace)
  {
    // Always keeps the place's collection in step.
    setGeographicPlace(geographicPlace, true);
  }

  /**
   * The argument must be a GeographicPlaceDAO or null, or the cast throws. With updateCollection
   * false, only the field changes and no collection is touched.
   */
  public void setGeographicPlace(GeographicPlace geographicPlace, boolean updateCollection)
  {

    GeographicPlaceDAO geographicPlaceDAO = (GeographicPlaceDAO)geographicPlace;
    // Reference comparison, so a different object for the same row counts as a change.
    if (geographicPlaceDAO != this.geographicPlace)
    {
      if (updateCollection)
      {
        // Unlinks from the old place first, skipping it when that place is deleted or has no
        // collection.
        if(this.geographicPlace != null && !this.geographicPlace.isDeleted() 
          && this.geographicPlace.getPlacePhysicalDeviceRels() != null)
        {
          this.geographicPlace.getPlacePhysicalDeviceRels().remove(this);
        }
      }
      this.geographicPlace = geographicPlaceDAO;
      if (updateCollection && geographicPlaceDAO != null && !geographicPlaceDAO.isDeleted()
      && geographicPlaceDAO.getPlacePhysicalDeviceRels() != null)
      {    
        geographicPlaceDAO.getPlacePhysicalDeviceRels().add(this);

      }
    }
    else if (geographicPlaceDAO != null && updateCollection)
    {
      // Reached only when the same non-null place is passed again; it re-adds this relationship if
      // the place's collection has lost it, so the two sides agree.
      if(this.geographicPlace.getPlacePhysicalDeviceRels() != null && !this.geographicPlace.getPlacePhysicalDeviceRels().contains(this))
       {
          this.geographicPlace.getPlacePhysicalDeviceRels().add(this);
       }
    }
  }

  public PhysicalDevice getPhysicalDevice()
  {
    return physicalDevice;
  }

  public void setPhysicalDevice(PhysicalDevice physicalDevice)
  {
    // Always keeps the device's collection in step.
    setPhysicalDevice(physicalDevice, true);
  }

  /**
   * Same pattern as setGeographicPlace, using the device's getPlace collection; the argument must
   * be a PhysicalDeviceBaseDAO or null.
   */
  public void setPhysicalDevice(PhysicalDevice physicalDevice, boolean updateCollection)
  {

    PhysicalDeviceBaseDAO physicalDeviceBaseDAO = (PhysicalDeviceBaseDAO)physicalDevice;
    if (physicalDeviceBaseDAO != this.physicalDevice)
    {
      if (updateCollection)
      {
        if(this.physicalDevice != null && !this.physicalDevice.isDeleted() 
          && this.physicalDevice.getPlace() != null)
        {
          this.physicalDevice.getPlace().remove(this);
        }
      }
      this.physicalDevice = physicalDeviceBaseDAO;
      if (updateCollection && physicalDeviceBaseDAO != null && !physicalDeviceBaseDAO.isDeleted()
      && physicalDeviceBaseDAO.getPlace() != null)
      {
        physicalDeviceBaseDAO.getPlace().add(this);

      }
    }
    else if (physicalDeviceBaseDAO != null && updateCollection)
    {
      // Same place-of-device passed again: re-adds this relationship if the device's collection
      // lacks it.
      if(this.physicalDevice.getPlace() != null && !this.physicalDevice.getPlace().contains(this))
       {
          this.physicalDevice.getPlace().add(this);
       }
    }
  }

  /**
   * Uses the runtime subclass name, so for a subclass a.b.RelDAO with entityId 42 the oid is
   * "a.b.RelDAO-42". The value is cached once built and stays null while entityId is 0.
   */
  public String getOid()
  {
    if(oid != null) 
    {
      return oid;
    }

    if(entityId == 0) 
    {
      return null;
    }

    oid = getClass().getName() + "-" + entityId;
    return oid;
  }

  public long getEntityId()
  {
    return entityId;
  }

  public void setEntityId(long entityId)
  {
    this.entityId = entityId;
  }

  public Object getPrimaryKey()
  {
    // The long is boxed into a Long.
    return entityId;
  }

  public void setPrimaryKey(Object pk)
  {
    // Only a Long is accepted; null, an Integer or any other type leaves entityId unchanged.
    if (pk != null && pk instanceof Long)
      entityId = (Long)pk;
  }

  public String getEntityClass()
  {
    return entityClass;
  }

  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid()
  {
    return entityId > 0;
  }

  @PostLoad
  public void postLoad()
  {
    // Rows read with an empty discriminator get the default class name in memory.
    String entityClassName = getEntityClass();

    if (entityClassName == null)
    {
      setEntityClass("PlacePhysicalDeviceRelDAO");
    }

    // called by jpa after loading the object
    useWrapper = true;
    // Loaded objects are no longer transient, and getVersions goes back to wrapping.
    isTransient = false;
  }

  @PreRemove
  public void preRemove()
  {
    // The object is marked non-transient before the setters run. Clearing both ends removes this
    // relationship from the place's and the device's collections before the row is deleted.
    isTransient = false;
    
    // remove relationships for host entity
    setGeographicPlace(null);
    setPhysicalDevice(null);
  }

  @PrePersist
  public void prePersist()
  {
    isTransient = false;
    // Refreshes defaults through populateAttributes just before the object is first stored.
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate()
  {
    isTransient = false;
    // Same refresh of defaults before an update is written.
    populateAttributes();
  }

  protected void populateAttributes()
  {
    // The end date is filled first, then the audit fields.
    populateTimeBound();
    populateTrackable();
  }

  @SuppressWarnings("unchecked")
  public boolean isTransient()
  {
    // Example: an object that was loaded, detached and still has entityVersion 0 counts as
    // transient; a loaded object with version 3 that is detached does not.
    if (isTransient)
      return true;

    if (isDetached() && entityVersion == 0)
    {
      return true;
    }

    return false;
  }

  @SuppressWarnings("unchecked")
  public boolean isPersistent()
  {
    // True only for an object that is both stored and still attached to an entity manager.
    if (!isTransient() && !isDetached())
      return true;

    return false;
  }

  public boolean isDetached()
  {
    // A transient object is reported as not detached without consulting any entity manager;
    // otherwise JpaEntityHelper checks against getPersistenceManager.
    if (isTransient)
    {
      return false;
    }
    else
    {
      EntityManager em = getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }
  }

  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  /**
   * EclipseLink descriptor event, separate from the no-argument JPA prePersist; it turns wrapping
   * off until postInsert turns it back on.
   */
  @SuppressWarnings("unchecked")
  public void prePersist(DescriptorEvent event)
  {
    useWrapper = false;
  }

  /**
   * Fills defaults before the insert and copies each one into the row being written through
   * event.updateAttributeWithObject, so the inserted row holds them as well as the fields.
   */
  @SuppressWarnings("unchecked")
  public void aboutToInsert(DescriptorEvent event)
  {
    // default EntityClass
    String entityClassName = getEntityClass();

    if (entityClassName == null)
    {
      setEntityClass("PlacePhysicalDeviceRelDAO");
    }

    // Whatever value it held before, the discriminator is written as "PlacePhysicalDeviceRelDAO".
    entityClass = "PlacePhysicalDeviceRelDAO";

    // This max date comes from the inventory api Utils, not the platform Utils used elsewhere in
    // this class.
    Date maxDate =  oracle.communications.inventory.api.util.Utils.getMaxDate();

    if (endDate == null)
    {
      setEndDate(maxDate);
      event.updateAttributeWithObject("endDate", endDate);
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    // With no user environment, the user fields are left as they are; createdDate is reset only
    // together with a missing createdUser.
    if (env != null)
    {      
      if (createdUser == null)
      {
        createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    // Decision trace: lastModifiedDate null gives now; set and isNew keeps it; set, not new and
    // clean keeps it; set, not new and dirty gives now.
    Date newLastModifiedDate = new Date();

    if(getLastModifiedDate() != null)
    {
      if(isNew())
      {
        newLastModifiedDate = null;
      }
      else
      {
        if(!isDirty())
        { 
          newLastModifiedDate = null;
        }
      }      
    }

    if(newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }

    if (lastModifiedDate != null)
    {
      // Only non-null audit values are pushed into the row.
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }

    if (createdUser != null)
    {
      event.updateAttributeWithObject("createdUser", createdUser);
    }

    if (createdDate != null)
    {
      event.updateAttributeWithObject("createdDate", createdDate);
    }

    if (lastModifiedUser != null)
    {
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
    // set object and admin states
    if(objectState == null)
    {
      // A missing object state gets the initial CREATE transition, which may set both objectState
      // and adminState, and both are then written to the row.
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  @SuppressWarnings("unchecked")
  public void postInsert(DescriptorEvent event)
  {
    // Insert finished; getVersions wraps again.
    useWrapper = true;
  }

  @SuppressWarnings("unchecked")
  public void preUpdate(DescriptorEvent event)
  {
    // Applies the same defaults as aboutToInsert to the fields themselves: end date, users and
    // last-modified date. The discriminator and the states are left unchanged.
    Date maxDate =  oracle.communications.inventory.api.util.Utils.getMaxDate();

    if (endDate == null)
    {
      setEndDate(maxDate);
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {      
      if (createdUser == null)
      {
        createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    Date newLastModifiedDate = new Date();

    if(getLastModifiedDate() != null)
    {
      if(isNew())
      {
        newLastModifiedDate = null;
      }
      else
      {
        if(!isDirty())
        { 
          newLastModifiedDate = null;
        }
      }      
    }

    if(newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }
  }

  @SuppressWarnings("unchecked")
  public void aboutToUpdate(DescriptorEvent event)
  {
    // Wrapping stays off until postUpdate.
    useWrapper = false;
  }

  @SuppressWarnings("unchecked")
  public void postUpdate(DescriptorEvent event)
  {
    useWrapper = true;
  }

  @SuppressWarnings("unchecked")
  public void preDelete(DescriptorEvent event)
  {
    // Wrapping stays off until postDelete.
    useWrapper = false;
  }

  @SuppressWarnings("unchecked")
  public void postDelete(DescriptorEvent event)
  {
    useWrapper = true;
    // A deleted object is transient again, and isDetached then answers false without an entity
    // manager.
    isTransient = true;
  }

  @SuppressWarnings("unchecked")
  public void postMerge(DescriptorEvent event)
  {
    useWrapper = true;
    // Merge, build and refresh all leave the object managed and wrapping on.
    isTransient = false;
  }

  @SuppressWarnings("unchecked")
  public void postBuild(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  @SuppressWarnings("unchecked")
  public void postRefresh(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  /**
   * Guards toString against re-entry from the state methods and getters it calls.
   */
  @Transient
  private boolean inToString = false;

  @SuppressWarnings("unchecked")
  @Override
  public String toString()
  {
    if (!inToString)
    {
      inToString = true;
      // Flag letters follow the label: persistent, transactional, detached, new, deleted, so
      // "!PTDND!=TFFFF" is a persistent, non-transactional, attached, not new, not deleted object.
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);
      // A deleted object prints only its class, oid and flags.
      if (isDeleted())
      {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());

      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }

    // Reached only on re-entry, which yields the short form.
    inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }

  /**
   * Appends the fields in a fixed order, without the last-modified date and user, and returns the
   * whole builder content.
   */
  protected String getToString(StringBuilder builder)
  {
    builder.append(" toEntityRoleKey=");
    builder.append(getToEntityRoleKey());
    builder.append(" fromEntityRoleKey=");
    builder.append(getFromEntityRoleKey());
    builder.append(" createdDate=");
    builder.append(getCreatedDate());
    builder.append(" createdUser=");
    builder.append(getCreatedUser());
    builder.append(" partition=");
    builder.append(getPartition());
    builder.append(" owner=");
    builder.append(getOwner());
    builder.append(" permissions=");
    builder.append(getPermissions());
    builder.append(" startDate=");
    builder.append(getStartDate());
    builder.append(" endDate=");
    builder.append(getEndDate());
    builder.append(" adminState=");
    builder.append(getAdminState());
    builder.append(" objectState=");
    builder.append(getObjectState());
    builder.append(" activity=");
    builder.append(getActivity());

    return builder.toString();
  }
  
  public RelType getRelType()  
  {
    // This relationship has no relationship type; setRelType ignores its argument.
    return null;
  }

  public void setRelType(RelType relType)  
  {
  } 

  public Specification getSpecification()  
  {
    // No specification is kept; setSpecification ignores its argument.
    return null;
  }

  public void setSpecification(Specification specification)  
  {
  } 

  public Persistent getFromEntity() 
  {
    // The "from" end is the place and the "to" end is the device.
    return getGeographicPlace();
  }

  public void setFromEntity(Persistent fromEntity) 
  {
    // Non-place arguments fail the cast.
    setGeographicPlace((GeographicPlaceDAO)fromEntity);
  }

  public Persistent getToEntity() 
  {
    return getPhysicalDevice();
  }

  public void setToEntity(Persistent toEntity) 
  {
    // The cast here is to PhysicalDeviceDAO, narrower than the field type, so other
    // PhysicalDeviceBaseDAO subclasses are rejected with ClassCastException.
    setPhysicalDevice((PhysicalDeviceDAO)toEntity);
  }  

  public java.lang.Class getAdminStateEnumType() 
  {
    return InventoryState.class;
  }
  
  /**
   * Always true: admin state is restricted to the InventoryState values given by
   * getAdminStateEnumType.
   */
  public boolean getAdminStateRestricted() 
  {
    return true;
  }
  
  @SuppressWarnings("unchecked")
  public void setAdminState(AdminStateEnum adminState) 
  {  
    // Any AdminStateEnum that is not an InventoryState fails the cast.
    setAdminState((InventoryState)adminState);
  }
  
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  @SuppressWarnings("unchecked")
  public static void setKeepHistory(boolean flag)
  {
    keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  @SuppressWarnings("unchecked")
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }

  @SuppressWarnings("unchecked")
  public Set<PlacePhysicalDeviceRelVersion> getVersions()
  {
    // When versions is null, a new empty PomsHashSet is stored and is itself the set, so no
    // wrapper is needed.
    if (versions == null)
      versions = new PomsHashSet<PlacePhysicalDeviceRelVersion>(null, this, "versions", PlacePhysicalDeviceRel.class, PlacePhysicalDeviceRelVersionDAO.class, "masterVersion",
        false,
        true);


    // A raw set such as one installed by the persistence layer is wrapped; if the raw set object
    // was replaced, the cached wrapper is pointed at the new one instead of being rebuilt.
    if (useWrapper && !(versions instanceof PomsHashSet))
    {
      if (versionsWrapper == null)
        versionsWrapper = new PomsHashSet<PlacePhysicalDeviceRelVersion>(versions, this, "versions", PlacePhysicalDeviceRel.class, PlacePhysicalDeviceRelVersionDAO.class, "masterVersion",
          false,
          true);
      else
      {
        if (versions != versionsWrapper.getProxy())
        {
          versionsWrapper.setProxy(versions);
        }
      }

      return versionsWrapper;
    }
    return versions;
  }

  @SuppressWarnings("unchecked")
  public void setVersions(HashSet<PlacePhysicalDeviceRelVersion> versions)
  {
    // May be the wrapper, so clearing it goes through PomsHashSet rather than the raw set.
    Set<PlacePhysicalDeviceRelVersion> current = getVersions();

    // Passing the set already held changes nothing.
    if (current != versions)
    {
      if (current != null)
        current.clear();

      if (versions != null)
      {
        // Iterates over a copy, so setMasterVersion may alter the passed set without breaking the
        // loop.
        for (PlacePhysicalDeviceRelVersion element : new ArrayList<PlacePhysicalDeviceRelVersion>(versions))
          ((PlacePhysicalDeviceRelVersionDAO)element).setMasterVersion(this);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public PlacePhysicalDeviceRelVersionDAO makeVersionObject()
  {
    PlacePhysicalDeviceRelVersionDAO obj;

    // Returns a fresh version object with no master set; the caller must link it.
    obj = new PlacePhysicalDeviceRelVersionDAO();

    return obj;
  }

  public void clearRelationships()
  {
    clearRelationships(true);
  }
  
  public void clearRelationships(boolean clearRelsForSuperClass)
  {
    // The flag is ignored; both ends are cleared with their collections updated.
    setGeographicPlace(null);
    setPhysicalDevice(null);
  }

  @SuppressWarnings("unchecked")
  public TimePeriod getValidFor()
  {
    // validFor is built from the current dates, and built again when they have changed since;
    // otherwise only the listener is re-registered.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
    {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    }
    else
    {
      validFor.setListener(this);
    }
    return validFor;
  }

  @SuppressWarnings("unchecked")
  public void setValidFor(TimePeriod validFor)
  {
    // A null period is allowed; synchronizeDates then clears startDate and sets endDate to the max
    // date.
    this.validFor = validFor;
    if (validFor != null)
      validFor.setListener(this);
    synchronizeDates();
  }

  /**
   * Copies the period's dates into the fields, calling a setter only when the value differs.
   * Example: a period from S with no end sets startDate to S and endDate to the max date, since a
   * null end never stays null.
   */
  @SuppressWarnings("unchecked")
  private void synchronizeDates()
  {
    Date maxDate = Utils.getMaxDate();
    if (validFor == null)
    {
      if (getStartDate() != null)
        setStartDate(null);
      if (getEndDate() != null && !getEndDate().equals(maxDate))
        setEndDate(maxDate);
    }
    else
    {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();

      if (validForStartDate == null)
      {
        if (getStartDate() != null)
          setStartDate(null);
      }
      else if (!validForStartDate.equals(getStartDate()))
      {
        setStartDate(validForStartDate);
      }

      if (validForEndDate == null)
      {
        if (getEndDate() != null && !getEndDate().equals(maxDate))
          setEndDate(maxDate);
      }
      else if (!validForEndDate.equals(getEndDate()))
      {
        setEndDate(validForEndDate);
      }
    }
  }

  @SuppressWarnings("unchecked")
  protected void populateTimeBound()
  {
    if (getEndDate() == null)
    {
      // This max date comes from the platform Utils.
      setEndDate(Utils.getMaxDate());
    }
  }

  @SuppressWarnings("unchecked")
  public void resetTrackable()
  {
    // Writes the fields directly and skips the setters' bound logging; the next populateTrackable,
    // aboutToInsert or preUpdate fills them again.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }
  
  @SuppressWarnings("unchecked")
  protected void populateTrackable()
  {
    // set createdDate if none
    if (getCreatedDate() == null)
    {
      // Only fills createdDate; createdUser is set only in aboutToInsert and preUpdate, from the
      // user environment.
      setCreatedDate(new Date());
    }

    Date newLastModifiedDate = new Date();

    // Same rule as in aboutToInsert: a clean or new object keeps an existing lastModifiedDate, a
    // dirty stored one gets now.
    if(getLastModifiedDate() != null)
    {
      if(isNew())
      {
        newLastModifiedDate = null;
      }
      else
      {
        if(!isDirty())
        { 
          newLastModifiedDate = null;
        }
      }
    }

    if(newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
}
