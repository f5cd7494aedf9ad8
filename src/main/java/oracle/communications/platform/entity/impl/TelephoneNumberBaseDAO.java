/*
 * Maps telephone number rows of a single-table entity hierarchy, holding scalar attributes plus
 * links to a specification, a current assignment, and owned sets of characteristics, group
 * references and versions. Two flags drive behaviour: isTransient, which JPA callbacks and
 * EclipseLink descriptor events clear once the entity is managed, and useWrapper, which those
 * events turn off while rows are written so the collection getters hand EclipseLink the raw sets
 * instead of InvHashSet or PomsHashSet wrappers. Audit fields, the end date and the object state
 * are filled at construction, in the persist and update callbacks, and again in aboutToInsert,
 * where the values are also pushed into the row. startDate and endDate stay in step with a cached
 * TimePeriod through getValidFor, setValidFor and synchronizeDates. Identity comes from an oid
 * string built from the concrete class name and entityId, which equals and hashCode share.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TNAssignment;
import oracle.communications.inventory.api.entity.TNCharacteristic;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberSpecification;
import oracle.communications.inventory.api.entity.TelephoneNumberVersion;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Base data access class for TelephoneNumber.
 */
@InstantiationCopyPolicy
@Entity(name = "TelephoneNumberBase")
@Table(name = "TelephoneNumber")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name="IDX_TN_CLS_AS_EID",unique="true",columnNames={"entityClass","adminState","entityId"}),
    @CompositeIndex(name="IDX_TN_CLS_NAME_EID",unique="true",columnNames={"entityClass","name","entityId"}),
    @CompositeIndex(name="IDX_TN_CLS_OS_EID",unique="true",columnNames={"entityClass","objectState","entityId"}),
    @CompositeIndex(name="TN_ISAVAILABLE_IDX",unique="false",columnNames={"entityId","entityClass","isAvailable"})
})
@FunctionIndexList(functionIndex = {
    @FunctionIndex(name="idx_tn_idasnumber",unique="false",functions="to_number(id)")
})
public abstract class TelephoneNumberBaseDAO
       extends PersistentImpl
       implements TelephoneNumber
{
  // Cache for getOid; filled the first time entityId is non-zero and returned unchanged after
  // that, even if entityId later changes.
  @Transient
  protected String oid = null;

  // Name/value bag that is never persisted; each accessor creates it on first use, and copyTo
  // replaces the target's contents with this map.
  @Transient
  protected Map<String, Object> extendedAttributes;

  // Primary key is entityId.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "TelephoneNumberSeqGen")
  protected long entityId;

  // The entityclass is the (jpa subclass) alias
  protected String entityClass;

  // Optimistic locking (JPA).
  @Version
  protected int entityVersion;
  // The single business key field used by makeIdentifier; setId rejects values with surrounding
  // whitespace.
  @ColumnIndex(unique=false)
  private String id;
  @ColumnIndex(unique=false)
  private String name;
  private String description;
  @Deprecated
  private boolean noSpec;
  @Deprecated
  private String nativeEMSName;
  @Deprecated
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private EMSServiceState nativeEMSServiceState;
  @Deprecated
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private EMSServiceState nativeEMSAdminServiceState;
  @Deprecated
  private String physicalLocation;
  // Int flag that starts at 1 for a new instance and is part of the non-unique TN_ISAVAILABLE_IDX
  // index together with entityId and entityClass.
  private int isAvailable = 1;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private String lastModifiedUser;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private String createdUser;
  private String partition;
  private String owner;
  private String permissions;
  // Set to construction time, but synchronizeDates may overwrite it with a period's start or with
  // null.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
  // Stays null until populateTimeBound, aboutToInsert or the descriptor preUpdate replaces a null
  // with the maximum date.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private InventoryState adminState;
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;
  // New instances start in CREATE; copyTo and copyPrimitiveTypesTo carry it over unchanged.
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;
  /**
   * Field to control whether history is kept.
   */
  private static boolean keepHistory = true;
  /**
   * Field to control whether the item should be visible in
   * Business Interactions.
   */
  protected static  BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;

  // Private-owned, so versions removed from this set are deleted as orphans, and cascade REMOVE
  // deletes every version along with this row.
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = TelephoneNumberVersionDAO.class, mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<TelephoneNumberVersion> versions;
  // Cached wrapper that getVersions builds around a raw versions collection and re-points with
  // setProxy when the field is replaced.
  @Transient
  private PomsHashSet<TelephoneNumberVersion> versionsWrapper = null;
  // Cached period over startDate and endDate; getValidFor builds it again whenever its dates no
  // longer match the fields.
  @Transient
  private TimePeriod validFor;
  // Built on the first getCharacteristicMap call and kept until resetCharacteristicMap clears it.
  @Transient
  private transient Map<String,TNCharacteristic> characteristicMap = null;

  // Lazily loaded link stored in the SPECIFICATION column; setSpecification may persist a
  // transient specification before linking it.
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "SPECIFICATION")
  private TelephoneNumberSpecificationDAO specification;
  // Lazily loaded link stored in the CURRENTASSIGNMENT column, guarded by the same persist rule as
  // the specification.
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "CURRENTASSIGNMENT")
  private TNAssignmentDAO currentAssignment;

  // Owned by this entity through each characteristic's charOwner field; removing an element
  // deletes it, and removing this entity cascades to all of them.
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=TNCharacteristicDAO.class, mappedBy="charOwner")
  @PrivateOwned
  private Set<TNCharacteristic> characteristics;
  @Transient
  private InvHashSet<TNCharacteristic> characteristicsWrapper = null;
  // Owned through each InvGroupRef's telephoneNumber field, with the same orphan and cascade
  // removal as characteristics.
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=InvGroupRefDAO.class, mappedBy="telephoneNumber")
  @PrivateOwned
  private Set<InvGroupRef> groups;
  @Transient
  private InvHashSet<InvGroupRef> groupsWrapper = null;

  // Starts true; postLoad, the JPA persist, update and remove callbacks and the postMerge,
  // postBuild and postRefresh events set it false, and postDelete sets it back to true.
  @Transient
  protected boolean isTransient = true;

  // While true the collection getters return wrappers; the descriptor events turn it off from
  // prePersist to postInsert, from aboutToUpdate to postUpdate and from preDelete to postDelete.
  @Transient
  protected boolean useWrapper = true;

  /** Same as isDirty(fieldName). */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    // Kept for older callers; the answer comes only from dirty tracking.
    return isDirty(fieldName);
  }

  /** Whether the field is dirty; always false when detached. */
  public boolean isDirty(String fieldName)
  {
    // Detached instances report false without consulting dirty tracking, because no entity manager
    // is tracking their changes.
    if (isDetached())
    {
      return false;
    }
    // Delegates to the inherited helper, which looks up the named field for this entity.
    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName)
  {
    // no impl, use EntityManger.refresh or clear if needed
  }

  // ***************************************************************************
  // Constructor methods
  // ***************************************************************************
  /**
   * Constructor
   */
  public TelephoneNumberBaseDAO()
  {
    // New instances leave the constructor with endDate set to the maximum date and with
    // createdDate and lastModifiedDate both set to now, since lastModifiedDate is still null here.
    populateAttributes();
  }

  // Default implementation returns true if the OIDs of the objects are equal.
  // You must override this method if you want semantic equality.  A key example
  // of when this is true is when two instances of this class actually represent
  // the same underlying persistent object.
  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    // Only other TelephoneNumberBaseDAO instances can match; if either side has no oid yet
    // (entityId 0), comparison falls back to the inherited equals.
    if (obj instanceof TelephoneNumberBaseDAO)
    {
      Persistent persistent = (Persistent)obj;
      if (getOid() == null || persistent.getOid() == null)
      {
        return super.equals(obj);
      }
      // The oid includes the concrete class name, so "a.TelephoneNumberDAO-42" and "b.OtherDAO-42"
      // differ even though both have entityId 42.
      return getOid().toString().equals(persistent.getOid().toString());
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // Every instance without an oid hashes to 0, which stays consistent with equals falling back
    // to the inherited comparison in that case.
    if (getOid() == null)
    {
      return 0;
    }
    // Hashes the same oid string that equals compares, so equal entities get equal hashes.
    return getOid().hashCode();
  }

  // ***************************************************************************
  // Business key methods
  // ***************************************************************************
  private static final String[] keyFieldNames = { "id"
 };
  /**
   * Make identifier instance for this entity.
   */
  public Identifier makeIdentifier()
  {
     // The identifier is built only from the id field named in keyFieldNames.
     return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  // ***************************************************************************
  // Copy methods
  // ***************************************************************************
  public void copyTo(TelephoneNumberBaseDAO obj)
  {
    // Copies every attribute, not just the dirty ones.
    copyTo(obj, false);
  }

  // A null target is ignored, and in dirty-only mode a clean source returns before the target is
  // touched.
  public void copyTo(TelephoneNumberBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
    {
      return;
    }
    if (dirtyFieldOnly && !isDirty())
    {
      return;
    }

    Set<String> dirtySet = null;
    // Filled only in dirty-only mode, so each guarded copy below can test membership by attribute
    // name; in full mode it stays empty and is never consulted.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // Runs even in dirty-only mode; the target's setValidFor then calls synchronizeDates, which
    // rewrites the target's startDate and endDate from this period before the guarded date copies
    // below run.
    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null)))
    {
      obj.setId(getId() != null ? getId() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null)))
    {
      obj.setName(getName() != null ? getName() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null)))
    {
      obj.setDescription(getDescription() != null ? getDescription() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("noSpec") != null)))
    {
      obj.setNoSpec(getNoSpec());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSName") != null)))
    {
      obj.setNativeEMSName(getNativeEMSName() != null ? getNativeEMSName() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSServiceState") != null)))
    {
      obj.setNativeEMSServiceState(getNativeEMSServiceState());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSAdminServiceState") != null)))
    {
      obj.setNativeEMSAdminServiceState(getNativeEMSAdminServiceState());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("physicalLocation") != null)))
    {
      obj.setPhysicalLocation(getPhysicalLocation() != null ? getPhysicalLocation() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isAvailable") != null)))
    {
      obj.setIsAvailable(getIsAvailable());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))
    {
      // Dates are cloned so the target never shares a mutable Date with the source, while strings
      // and enums are shared as is.
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)))
    {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))
    {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)))
    {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null)))
    {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null)))
    {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null)))
    {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null)))
    {
      obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null)))
    {
      obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null)))
    {
      obj.setAdminState(getAdminState());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null)))
    {
      obj.setObjectState(getObjectState());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null)))
    {
      obj.setActivity(getActivity());
    }

    // Runs in both modes: the target's map is emptied and refilled from this one, so a source with
    // no extended attributes clears the target's.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }


  // Copies the same attributes as copyTo in full mode, but leaves out validFor and extended
  // attributes; the target must be a TelephoneNumberBaseDAO or the cast throws ClassCastException.
  public void copyPrimitiveTypesTo(TelephoneNumber target)
  {
    if (target == null)
    {
      return;
    }

    TelephoneNumberBaseDAO obj = (TelephoneNumberBaseDAO)target;

    obj.setId(getId() != null ? getId() : null);
    obj.setName(getName() != null ? getName() : null);
    obj.setDescription(getDescription() != null ? getDescription() : null);
    obj.setNoSpec(getNoSpec());
    obj.setNativeEMSName(getNativeEMSName() != null ? getNativeEMSName() : null);
    obj.setNativeEMSServiceState(getNativeEMSServiceState());
    obj.setNativeEMSAdminServiceState(getNativeEMSAdminServiceState());
    obj.setPhysicalLocation(getPhysicalLocation() != null ? getPhysicalLocation() : null);
    obj.setIsAvailable(getIsAvailable());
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

  // Copies no associations at this level.
  public void copyFKRelationsTo(TelephoneNumber target)
  {
  }

  @Override
  public Class getEntityType()
  {
    // Reports the API interface rather than the concrete DAO class.
    return TelephoneNumber.class;
  }

  /**
   * Get field mapping constant
   */
  protected String getFieldName(String fieldName)
  {
    // Builds the constant name by prefixing the field name, so "name" becomes "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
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

  public void makeTransient()
  {
  }

  // Returns the live map, so callers such as copyTo change this entity's attributes in place.
  public Map getExtendedAttributes()
  {
    if (extendedAttributes == null) extendedAttributes = new HashMap<String, Object>();
    return extendedAttributes;
  }

  @SuppressWarnings("unchecked")
  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null) extendedAttributes = new HashMap<String, Object>();
    // The unchecked cast only fails at the caller's assignment if the stored value has a different
    // type; a missing name returns null.
    return (T)extendedAttributes.get(name);
  }

  public Object setExtendedAttribute(String name, Object value)
  {
    if (extendedAttributes == null) extendedAttributes = new HashMap<String, Object>();
    // Returns the value previously stored under the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  /* === Attributes: Begin === */

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    // A value such as " 555" or "555 " throws IllegalArgumentException, while null is accepted and
    // clears the key.
    if (id != null && !id.equals(id.trim())) {
       String error = "The id field cannot begin or end with a space";
       
         throw new IllegalArgumentException(error);
      }
    
      
      
      
      
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public boolean getNoSpec()
  {
    return noSpec;
  }

  public void setNoSpec(boolean noSpec)
  {
    this.noSpec = noSpec;
  }

  public String getNativeEMSName()
  {
    return nativeEMSName;
  }

  public void setNativeEMSName(String nativeEMSName)
  {
    this.nativeEMSName = nativeEMSName;
  }

  public EMSServiceState getNativeEMSServiceState()
  {
    return nativeEMSServiceState;
  }

  public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState)
  {
    this.nativeEMSServiceState = nativeEMSServiceState;
  }

  public EMSServiceState getNativeEMSAdminServiceState()
  {
    return nativeEMSAdminServiceState;
  }

  public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState)
  {
    this.nativeEMSAdminServiceState = nativeEMSAdminServiceState;
  }

  public String getPhysicalLocation()
  {
    return physicalLocation;
  }

  public void setPhysicalLocation(String physicalLocation)
  {
    this.physicalLocation = physicalLocation;
  }

  public int getIsAvailable()
  {
    return isAvailable;
  }

  public void setIsAvailable(int isAvailable)
  {
    this.isAvailable = isAvailable;
  }

  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate)
  {
    // Dates outside the range given by Utils.getMinDate and getMaxDate are logged at fatal level
    // but still stored; no exception is thrown.
    Date maxDate = Utils.getMaxDate();
    if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate",maxDate});
    }
    Date minDate = Utils.getMinDate();
    if ((lastModifiedDate != null) && lastModifiedDate.before(minDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate",minDate});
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

  public void setCreatedDate(Date createdDate)
  {
    // Same range logging as setLastModifiedDate; an out-of-range date is kept.
    Date maxDate = Utils.getMaxDate();
    if ((createdDate != null) && createdDate.after(maxDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate",maxDate});
    }
    Date minDate = Utils.getMinDate();
    if ((createdDate != null) && createdDate.before(minDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate",minDate});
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

  public void setPartition(String partition)
  {
    this.partition = partition;
  }

  public String getOwner()
  {
    return owner;
  }

  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public String getPermissions()
  {
    return permissions;
  }

  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }

  public Date getStartDate()
  {
    return startDate;
  }

  public void setStartDate(Date startDate)
  {
    // Same range logging as the other date setters; the value is stored in every case.
    Date maxDate = Utils.getMaxDate();
    if ((startDate != null) && startDate.after(maxDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate",maxDate});
    }
    Date minDate = Utils.getMinDate();
    if ((startDate != null) && startDate.before(minDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate",minDate});
    }
    this.startDate = startDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }

  public void setEndDate(Date endDate)
  {
    // Same range logging; the maximum date itself passes, since only dates after it are reported.
    Date maxDate = Utils.getMaxDate();
    if ((endDate != null) && endDate.after(maxDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate",maxDate});
    }
    Date minDate = Utils.getMinDate();
    if ((endDate != null) && endDate.before(minDate))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate",minDate});
    }
    this.endDate = endDate;
  }

  public InventoryState getAdminState()
  {
    return adminState;
  }

  public void setAdminState(InventoryState adminState)
  {
    this.adminState = adminState;
  }

  public ObjectState getObjectState()
  {
    return objectState;
  }

  public void setObjectState(ObjectState objectState)
  {
    this.objectState = objectState;
  }

  public Activity getActivity()
  {
    return activity;
  }

  public void setActivity(Activity activity)
  {
    this.activity = activity;
  }

  /* === Attributes: End === */

  /* === Associations: Begin === */

  public TelephoneNumberSpecification getSpecification()
  {
    return specification;
  }

  public void setSpecification(TelephoneNumberSpecification specificationx)
  {
    // Any argument that is not a TelephoneNumberSpecificationDAO makes this cast throw
    // ClassCastException.
    TelephoneNumberSpecificationDAO specification = (TelephoneNumberSpecificationDAO)specificationx;
    // Null and deleted specifications are just stored; a transient one is persisted first only
    // when this entity is already persistent and a transaction is active.
    if (specification == null) {
    } else if (specification.isDeleted()) {
        // Do not insure persistent state
    } else if (this.isPersistent() && specification.isTransient())
    {
      // Ensure that transient objects are persisted before referenced
      if (this.isTransactionActive())
    {
        // Outside an active transaction the branch does nothing, and the transient specification
        // is still stored below.
        this.getPersistenceManager().persist(specification);
      }
  }
    this.specification = specification;
  }

  public TNAssignment getCurrentAssignment()
  {
    return currentAssignment;
  }

  public void setCurrentAssignment(TNAssignment currentAssignmentx)
  {
    // Any argument that is not a TNAssignmentDAO makes this cast throw ClassCastException.
    TNAssignmentDAO currentAssignment = (TNAssignmentDAO)currentAssignmentx;
    if (currentAssignment == null) {
    } else if (currentAssignment.isDeleted()) {
        // Do not insure persistent state
    } else if (this.isPersistent() && currentAssignment.isTransient())
    {
      // Ensure that transient objects are persisted before referenced
      if (this.isTransactionActive())
    {
        // Follows the same rule as setSpecification: the explicit persist runs only for a
        // persistent owner inside an active transaction.
        this.getPersistenceManager().persist(currentAssignment);
      }
  }
    this.currentAssignment = currentAssignment;
  }

  public Set<TNCharacteristic> getCharacteristics()
  {
    // A missing set is replaced by a new empty InvHashSet whose first argument is null; since it
    // is already an InvHashSet, it is returned directly.
    if (characteristics == null)
    {
      characteristics = new InvHashSet<TNCharacteristic>(null, this, "characteristics", TelephoneNumber.class, TNCharacteristicBaseDAO.class, "charOwner", false, true);
    }
    // A raw collection, such as one EclipseLink injected on load, is wrapped only while useWrapper
    // is true; with the flag off the raw set is returned so the persistence layer works on its own
    // collection.
    if (useWrapper && !(characteristics instanceof InvHashSet))
    {
      if (characteristicsWrapper == null)
      {
        characteristicsWrapper = new InvHashSet<TNCharacteristic>(characteristics, this, "characteristics", TelephoneNumber.class, TNCharacteristicBaseDAO.class, "charOwner", false, true);
  }
      else if (characteristics != characteristicsWrapper.getProxy())
      {
        // The field was replaced since the wrapper was built, so the wrapper is re-pointed rather
        // than rebuilt.
        characteristicsWrapper.setProxy(characteristics);
      }
      return characteristicsWrapper;
    }
    return characteristics;
  }

  public void setCharacteristics(Set<TNCharacteristic> characteristics)
  {
    // Passing the set that getCharacteristics already returns does nothing; otherwise the current
    // contents are cleared first.
    Set<TNCharacteristic> current = getCharacteristics();
    if (current != characteristics)
    {
      if (current != null)
      {
        // Clear will cause a remove which will null the associated FKeys
        current.clear();
  }
      if (characteristics != null)
      {
        // Elements are not added to the set here; each one is linked only by setting its charOwner
        // to this entity, and a null argument just leaves the set empty.
        Set<TNCharacteristic> values = characteristics;
        // Iterates over a snapshot copy, so setCharOwner can change the passed set during the loop
        // without breaking it.
        for (TNCharacteristic element : new ArrayList<TNCharacteristic>(values))
      {
          // Set FKey to associate back to this class
          ((TNCharacteristicBaseDAO)element).setCharOwner(this);
      }
    }
    // Note, that the collection is cleared before, so they are set to this instance.
  }
  }

  public Set<InvGroupRef> getGroups()
  {
    if (groups == null)
    {
      // Same lazy creation as getCharacteristics, keyed on the telephoneNumber field of
      // InvGroupRefDAO.
      groups = new InvHashSet<InvGroupRef>(null, this, "groups", TelephoneNumber.class, InvGroupRefDAO.class, "telephoneNumber", false, true);
    }
    // Raw collections are wrapped and the wrapper cached or re-pointed, following the same
    // useWrapper rule as characteristics.
    if (useWrapper && !(groups instanceof InvHashSet))
    {
      if (groupsWrapper == null)
      {
        groupsWrapper = new InvHashSet<InvGroupRef>(groups, this, "groups", TelephoneNumber.class, InvGroupRefDAO.class, "telephoneNumber", false, true);
  }
      else if (groups != groupsWrapper.getProxy())
      {
        groupsWrapper.setProxy(groups);
      }
      return groupsWrapper;
    }
    return groups;
  }

  public void setGroups(Set<InvGroupRef> groups)
  {
    // Same replace pattern as setCharacteristics: clear the current set, then link each new
    // element through setTelephoneNumber.
    Set<InvGroupRef> current = getGroups();
    if (current != groups)
    {
      if (current != null)
      {
        // Clear will cause a remove which will null the associated FKeys
        current.clear();
  }
      if (groups != null)
      {
        Set<InvGroupRef> values = groups;
        // The snapshot copy keeps the loop stable if setTelephoneNumber changes the passed set.
        for (InvGroupRef element : new ArrayList<InvGroupRef>(values))
      {
          // Set FKey to associate back to this class
          ((InvGroupRefDAO)element).setTelephoneNumber(this);
      }
      }
      // Note, that the collection is cleared before, so they are set to this instance.
    }
  }

  /* === Associations: End === */

  public String getOid()
  {
    // Returns null while entityId is 0; with entityId 42 the result is the concrete class name
    // followed by "-42", and that string is then cached.
    if (oid != null) return oid;
    if (entityId == 0) return null;
    oid = this.getClass().getName() + "-" + entityId;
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
    // Boxed into a Long, so callers get 0L before the identity is generated.
    return entityId; // may be 0 here
  }

  public void setPrimaryKey(Object pk)
  {
    // Only Long keys are taken; a null key, an Integer or any other type is ignored without error.
    if (pk != null && pk instanceof Long)
    {
      entityId = (Long)pk;
    }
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
    // Only positive ids count as valid, so the unsaved value 0 fails this check.
    return (entityId > 0L);
  }

  // ***************************************************************************
  // Persistence methods

  @PostLoad
  public void postLoad()
  {
    // Rows without a discriminator value get the default alias; the entity is then marked managed,
    // with wrapped collections.
    if (getEntityClass() == null)
    {
      setEntityClass("TelephoneNumberDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  @PreRemove
  public void preRemove()
  {
    // The flag is cleared before unlinking, so the setters below see a managed entity; with null
    // arguments they only drop the links.
    isTransient = false;
    setSpecification(null);
    setCurrentAssignment(null);
    // Passes event code "3" to the shared handler after both links are cleared.
    InventoryJPAEventHandler.handleEvent(this, "3");
  }

  @PrePersist
  public void prePersist()
  {
    // Applies the same defaults as the constructor: endDate if null, createdDate if null, and a
    // fresh lastModifiedDate when the rules in populateTrackable allow it.
    isTransient = false;
    populateAttributes();
  }


  @PreUpdate
  public void preUpdate()
  {
    isTransient = false;
    // Same defaults as prePersist, applied before each update is written.
    populateAttributes();
  }


  protected void populateAttributes()
  {
    // The end date is defaulted before the audit dates are stamped.
    populateTimeBound();
    populateTrackable();
  }

  /**
   * Flag to indicate is this is transient, ie not called persist yet.
   * @return
   */
  public boolean isTransient()
  {
    // The flag alone decides while it is true; once it is false, a detached copy whose
    // optimistic-lock version is still 0 also counts as transient.
    if (isTransient) return true;
    if (isDetached())
    {
      if (entityVersion == 0)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Flag to indicate is this is persistent, ie called persist or was flushed.
   * @return
   */
  public boolean isPersistent()
  {
    // An entity counts as persistent only if it is neither transient nor detached.
    if (!isTransient() && !isDetached()) return true;
    return false;
  }

  public boolean isDetached()
  {
    // Transient instances are never treated as detached, which also keeps isTransient and
    // isDetached from calling each other in a loop.
    if (isTransient) return false;
    // The entity manager comes from the inherited getPersistenceManager, and JpaEntityHelper
    // decides whether this instance is still attached to it.
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }


  // Lets callers override the wrapper flag, which the descriptor events will set again on their
  // next firing.
  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  // ***************************************************************************
  // Descriptor methods, eclipselink event core and cache listeners

  // The prePersist is a core event, called before inserting the new object into the cache,
  // but before setting the attributes.
  public void prePersist(DescriptorEvent event)
  {
    // Disable the wrapper class while the object is new.
    useWrapper = false;
    // Passes event code "1" to the shared handler after the wrapper has been turned off.
    InventoryJPAEventHandler.handleEvent(this, "1");
  }


  // The aboutToInsert is called directly before writing row.
  public void aboutToInsert(DescriptorEvent event)
  {
    // The null check only supplies a default; the next statement writes the alias in every case,
    // so each inserted row carries TelephoneNumberDAO whatever the subclass.
    if (getEntityClass() == null)
    {
      setEntityClass("TelephoneNumberDAO");
    }
    // Override the DiscriminatorColumn value
    entityClass = "TelephoneNumberDAO";
    if (getEndDate() == null)
    {
      // Uses the inventory API's Utils.getMaxDate, and updateAttributeWithObject puts the value
      // into the row being inserted as well as into the object.
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    // Without a user environment, none of the user fields are changed; createdUser is filled only
    // once, and that same step overwrites createdDate with the current time.
    UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
    if (env1 != null)
    {
      if (createdUser == null)
      {
        createdUser = env1.getUserName();
        setCreatedDate(new Date());
      }

      setLastModifiedUser(env1.getUserName());
    }
    // Starts from now; an existing lastModifiedDate is kept when the object is new or not dirty,
    // so only a dirty, non-new object with an existing date gets a fresh one.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null)
    {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }
    // Each audit value that is set is pushed into the insert row, so changes made this late are
    // actually written.
    if (lastModifiedDate != null)
    {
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

    // Only entities that reach insert without an object state get the CREATE transition;
    // afterwards both objectState and adminState are pushed into the row.
    if (objectState == null)
    {
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
}

  // The postInsert is called directly after writing row.
  public void postInsert(DescriptorEvent event)
  {
    // Enable the wrapper class again.
    useWrapper = true;
  }

  // The preUpdate is called directly after the update event is received by EntityManager,
  // but before writing to the database.
  public void preUpdate(DescriptorEvent event)
  {
    // Passes event code "2" to the handler before any defaults are applied; unlike aboutToInsert,
    // this method pushes no values into the row.
    InventoryJPAEventHandler.handleEvent(this, "2");
    if (getEndDate() == null)
    {
      // A null end date becomes the inventory API's maximum date before the update is written.
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }


    UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
    if (env1 != null)
    {
      if (createdUser == null)
      {
        createdUser = env1.getUserName();
        setCreatedDate(new Date());
      }

      setLastModifiedUser(env1.getUserName());
    }
    // Uses the same lastModifiedDate rule as aboutToInsert: refresh only when an existing date
    // belongs to a dirty object that is not new.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null)
    {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }
  }


  // The aboutToUpdate is called directly before updating row.
  public void aboutToUpdate(DescriptorEvent event)
  {
    // Disable the wrapper class when preparing to update fields in the database.
    useWrapper = false;
  }

  // The postupdate is called directly after updating row.
  public void postUpdate(DescriptorEvent event)
  {
    // Enable the wrapper class after update has been done.
    useWrapper = true;
  }

  // The preDelete event is called before record has been deleted.
  public void preDelete(DescriptorEvent event)
  {
    // Disable the wrapper class when preparing to delete fields in the database.
    useWrapper = false;
  }

  // The postDelete is called directly after deleting row.
  public void postDelete(DescriptorEvent event)
  {
    // Enable the wrapper class after delete has been done.
    useWrapper = true;
    // Also set the isTransient flag to true so that lifecycle rules work.
    isTransient = true;
  }

  // The postMerge event is called directly after transient object has been merged in cache.
  public void postMerge(DescriptorEvent event)
  {
    // After a merge the cached instance is managed, so wrappers are turned back on and the entity
    // is no longer transient.
    useWrapper = true;
    isTransient = false;
  }

  // The postBuild event is called directly after the object has been built.
  public void postBuild(DescriptorEvent event)
  {
    // Instances built from a row are managed from the start.
    useWrapper = true;
    isTransient = false;
  }

  // The postRefresh event is called directly after the JPA layer reloads the object into the cache.
  public void postRefresh(DescriptorEvent event)
  {
    // A refresh reloads managed state, so both flags are reset the same way as after a build.
    useWrapper = true;
    isTransient = false;
  }

  // ***************************************************************************
  // toString implementation
  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    // Guards against toString re-entering itself through related entities printed by getToString;
    // a nested call returns the short form and clears the flag.
    if (!inToString)
    {
      inToString = true;
      // The five flags are printed as T or F in the order persistent, transactional, detached,
      // new, deleted, matching the "!PTDND!" label; for example "TFFFF".
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);

      // Deleted entities stop after the flags and show neither the version nor the attributes.
      if (isDeleted())
      {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }

      builder.append(" entityVersion=");
      builder.append(getEntityVersion());

      // Call getToString.
      getToString(builder);

      builder.append(" ]");

      inToString = false;
      return builder.toString();
    }
    else
    {
      inToString = false;
      // Simplified when in recursive loop.
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  // Each level of persistence must call the super class and append its own attributes.
  protected String getToString(StringBuilder builder)
  {
    // Subclasses call this first and then append their own fields; lastModifiedDate and
    // lastModifiedUser are not printed.
    builder.append(" id=");
    builder.append(getId());
    builder.append(" name=");
    builder.append(getName());
    builder.append(" description=");
    builder.append(getDescription());
    builder.append(" noSpec=");
    builder.append(getNoSpec());
    builder.append(" nativeEMSName=");
    builder.append(getNativeEMSName());
    builder.append(" nativeEMSServiceState=");
    builder.append(getNativeEMSServiceState());
    builder.append(" nativeEMSAdminServiceState=");
    builder.append(getNativeEMSAdminServiceState());
    builder.append(" physicalLocation=");
    builder.append(getPhysicalLocation());
    builder.append(" isAvailable=");
    builder.append(getIsAvailable());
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


  // ***************************************************************************
  //  additional public methods
  //
  public String getDisplayInfo()
  {
    // Shows the name alone, which may be null.
    return getName();
  }


  /* === Ignore: Begin === */

  public Class getAdminStateEnumType()
  {
    // Admin state values for this entity come from the InventoryState enum.
    return InventoryState.class;
  }

  
  public boolean getAdminStateRestricted()
  {
    // Admin states are reported as restricted for every telephone number.
    return true;
  }
    
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isConsumableEntitySharable()
  {
    // Sharing is allowed only when the specification is a ConsumableEntitySpecification that
    // permits it; without a specification the answer is false.
    Specification mySpec = getSpecification();

    if (mySpec != null && (mySpec instanceof ConsumableEntitySpecification))
    {
      return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
    }

    return false;
  }

  /**
   * {@inheritDoc}
   */
  public Collection<NetworkTarget> getNetworkTargets()
  {
    // Delegates to the resolver singleton, passing this entity.
    return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
  }

  /* === Ignore: End === */


  public void setAdminState(AdminStateEnum adminState)
  {
    // Any AdminStateEnum that is not an InventoryState makes this cast throw ClassCastException.
    setAdminState((InventoryState)adminState);
  }

  /**
   * Getter for the field controlling whether this class needs to have history recorded for its
   * instances.
   * @return true if history must be recorded, false otherwise.
   */
  public static boolean isKeepHistory()
  {
    // Static, so one setting covers every instance of this class and its subclasses.
    return keepHistory;
  }

  /**
   * Setter for the field controlling whether this class needs to have history recorded for its
   * instances.
   */
  public static void setKeepHistory(boolean flag)
  {
    // Changing the flag affects all instances at once, including those already loaded.
    keepHistory = flag;
  }

  /**
   * Getter for the field controlling the visibility of business object.
   */
  public static BusinessInteractionItemVisibility getVisibility()
  {
    // Static and shared by every instance, like keepHistory.
    return visibility;
  }

  /**
   * Setter for the field controlling the visibility of business object.
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    // Replaces the shared visibility for every instance at once.
    visibility = displayLevel;
  }


  public Set<TelephoneNumberVersion> getVersions()
  {
    if (versions == null)
    {
      // A missing set becomes an empty PomsHashSet mapped by masterVersion, returned directly
      // because it needs no wrapper.
      versions = new PomsHashSet<TelephoneNumberVersion>(null, this, "versions", TelephoneNumber.class, TelephoneNumberVersionDAO.class, "masterVersion", false, true);
    }
    // Wraps a raw versions collection only while useWrapper is on, reusing the cached wrapper and
    // re-pointing it when the field has changed.
    if (useWrapper && !(versions instanceof PomsHashSet))
    {
      if (versionsWrapper == null)
      {
        versionsWrapper = new PomsHashSet<TelephoneNumberVersion>(versions, this, "versions", TelephoneNumber.class, TelephoneNumberVersionDAO.class, "masterVersion", false, true);
  }
      else if (versions != versionsWrapper.getProxy())
      {
        versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
    }
    return versions;
  }

  public void setVersions(HashSet<TelephoneNumberVersion> versions)
  {
    // Same replace pattern as setCharacteristics, but the argument is a HashSet; the old versions
    // are cleared and each new one is linked through setMasterVersion.
    Set<TelephoneNumberVersion> current = getVersions();
    if (current != versions)
    {
      if (current != null)
      {
        // Clear will cause a remove which will null the associated FKeys
        current.clear();
  }
      if (versions != null)
      {
        Set<TelephoneNumberVersion> values = versions;
        // Loops over a snapshot so setMasterVersion cannot disturb the iteration.
        for (TelephoneNumberVersion element : new ArrayList<TelephoneNumberVersion>(values))
      {
          // Set FKey to associate back to this class
          ((TelephoneNumberVersionDAO)element).setMasterVersion(this);
      }
      }
      // Note, that the collection is cleared before, so they are set to this instance.
    }
  }


  public TelephoneNumberVersionDAO makeVersionObject()
  {
    // Returns a new, unsaved version that is not yet linked to this entity.
    return new TelephoneNumberVersionDAO();
  }


  public void clearRelationships()
  {
    // Delegates with the flag set to true.
    clearRelationships(true);
  }

  public void clearRelationships(boolean clearRelsForSuperClass)
  {
    {
      // Goes through the setter, so the null branch applies and the link is dropped without any
      // persist call.
      setSpecification(null);
    }
    {
      setCurrentAssignment(null);
    }
  }


  public TimePeriod getValidFor()
  {
    // The period is built from the current dates, and built again when they have changed since.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
    {
      // Each rebuild registers this entity as the period's listener; for example, after
      // setStartDate changes the start, the next call returns a new TimePeriod.
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    }
    else
    {
      // The cached period is kept, and its listener is pointed at this entity on every call.
      validFor.setListener(this);
    }

    return validFor;
  }


  public void setValidFor(TimePeriod validFor)
  {
    // The period is stored before the dates are synchronized, so synchronizeDates reads the new
    // period.
    this.validFor = validFor;
    if (validFor != null)
    {
      validFor.setListener(this);
  }

    // Writes the period's dates into startDate and endDate, so the persisted columns follow the
    // period.
    synchronizeDates();
  }

  private void synchronizeDates()
  {
    // Uses the platform Utils maximum date to represent an open end.
    Date maxDate = Utils.getMaxDate();
    // Without a period, startDate is cleared and a non-null endDate becomes the maximum date; a
    // null endDate stays null until populateTimeBound runs.
    if (validFor == null)
    {
      if (getStartDate() != null)
      {
        setStartDate(null);
  }

      // Compares with equals so an end already at the maximum date is not set again.
      if ((getEndDate() != null) && !getEndDate().equals(maxDate))
      {
        setEndDate(maxDate);
      }
    }
    else
    {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      // A period with no start clears startDate; a period with a start copies it only if it
      // differs from the current value.
      if (validForStartDate == null)
      {
        if (getStartDate() != null)
        {
          setStartDate(null);
        }
      }
      else
      {
        if (!validForStartDate.equals(getStartDate()))
        {
          setStartDate(validForStartDate);
        }
      }

      // A period with no end maps a non-null endDate to the maximum date; for example, an end of
      // T1 becomes the maximum date, while a null end is left as it is.
      if (validForEndDate == null)
      {
        if ((getEndDate() != null) && !getEndDate().equals(maxDate))
        {
          setEndDate(maxDate);
        }
      }
      else
      {
        // A different end date is copied; an equal one is left alone, which skips the setter and
        // its range logging.
        if (!validForEndDate.equals(getEndDate()))
        {
          setEndDate(validForEndDate);
        }
      }
    }
  }

  /**
   * This will set the previously null endDate value to Utils.getMaxDate().
   */
  protected void populateTimeBound()
  {
    if (getEndDate() == null)
    {
      // Uses the platform Utils maximum date as the open end.
      setEndDate(Utils.getMaxDate());
    }
  }

// Clears all four audit fields directly, bypassing the setters, so the next populateTrackable or
// aboutToInsert stamps them again from scratch.
public void resetTrackable()
{
  createdUser = null;
  createdDate = null;
  lastModifiedUser = null;
  lastModifiedDate = null;

}

  /**
   * This will set the initial value of createDate and lastModifiedDate.
   */
  protected void populateTrackable()
  {



    // createdDate is set only once; a value that already exists is never overwritten here.
    if (getCreatedDate() == null)
    {
      setCreatedDate(new Date());
    }
    // Sets now when no lastModifiedDate exists; otherwise the old date is kept for new or clean
    // objects and replaced only for dirty, non-new ones.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null)
    {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }


}

public void setCurrentAssignment(Assignment currentAssignment)
{
  // Casts to TNAssignment and then hands off to the typed setter, which casts again to
  // TNAssignmentDAO.
  setCurrentAssignment((TNAssignment)currentAssignment);
}



  /**
   * {@inheritDoc}
   */
  public TNCharacteristic makeCharacteristicInstance() {
    // The type registry picks the concrete class registered for TNCharacteristic, so a subclass
    // can be swapped in without changing this code.
    Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(TNCharacteristic.class);
    try {
      // Both reflection failures are reported as IllegalArgumentException carrying the underlying
      // message.
      return (TNCharacteristic) concrete.newInstance();
    } catch (IllegalAccessException iae) {
      throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.TNCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
    } catch (InstantiationException ie) {
      throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.TNCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
    }
  }

  /**
   * {@inheritDoc}
   */
  public Map<String,TNCharacteristic> getCharacteristicMap() {
    // Returns the cached map; it is built from getCharacteristics only when missing.
    if (characteristicMap != null) return characteristicMap;
    Set<TNCharacteristic> set = getCharacteristics();
    characteristicMap = new PomsCharacteristicMap(TNCharacteristic.class, set);
    return characteristicMap;
  }


  /**
   * {@inheritDoc}
   */
  public void resetCharacteristicMap() {
    // Clears the cache, so the next getCharacteristicMap builds the map again from the current
    // characteristics.
    characteristicMap = null;
  }
}
