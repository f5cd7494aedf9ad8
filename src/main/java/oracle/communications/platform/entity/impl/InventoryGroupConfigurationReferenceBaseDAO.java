/*
 * Abstract JPA base entity for a configuration reference that links one owning configurable object
 * (a logical device, service, geographic site, network or logical device account) to a referenced
 * inventory group. Every subclass is stored in one table and told apart by the ENTITYCLASS column.
 * Record dates, admin and object state, activity, and audit user and date fields are kept here.
 * Lifecycle hooks fill a default end date, audit values and the discriminator, and move two
 * transient flags: isTransient, which drives isTransient/isPersistent/isDetached, and useWrapper,
 * which picks whether getVersions returns a PomsHashSet wrapper or the raw history set. The
 * transient validFor period is kept in step with startDate and endDate through synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.Enumerated;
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
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReference;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.Configurable;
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
 * Single-table inheritance puts every subclass row in InventoryGroupCONFIGREF, and the ENTITYCLASS
 * discriminator (up to 255 characters) tells the rows apart; the instantiation copy policy makes
 * EclipseLink build copies from a new instance rather than by cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "InventoryGroupConfigurationReferenceBase")
@Table(name = "InventoryGroupCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)

public abstract class InventoryGroupConfigurationReferenceBaseDAO 
    extends PersistentImpl
    implements InventoryGroupConfigurationReference
{
    /**
     * Cached object id, built on first use by getOid from the runtime class name and entityId and
     * then kept, even if entityId changes later.
     */
    @Transient
    protected String oid = null;

    /**
     * Not persisted; created lazily by each extended-attribute accessor, so callers never get null
     * from getExtendedAttributes.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Database identity value; it stays 0 until the row is inserted, and while it is 0 getOid
     * returns null and isEntityIdValid is false.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long  entityId;

    /**
     * Discriminator value: postLoad fills it when it is null, and aboutToInsert always overwrites
     * it before a row is written.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter; isTransient also reads it, counting a detached instance with
     * version 0 as never saved.
     */
    @Version
    protected int   entityVersion;

    /**
     * Defaults to the moment the object is constructed; like the other date setters, setStartDate
     * logs out-of-range values but still stores them.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate  = new Date();

    /**
     * Stays null only until populateAttributes runs (the constructor calls it), which sets it to
     * Utils.getMaxDate() to mean open-ended.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * Stored as the enum constant's name in a 50-character column; the same holds for objectState
     * and activity.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length=50)
    private ConfigurationReferenceState adminState;

    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    /**
     * New instances start with CREATE; copy methods and setActivity can replace it, and null is
     * accepted.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length=50)
    private Activity activity  = Activity.CREATE;

	/**
	 * Set to the current time when it is null; after that it moves only when the entity is neither
	 * new nor clean (see populateTrackable and the insert and update hooks).
	 */
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date    lastModifiedDate;

    /**
     * Overwritten with the environment user name on every insert or update hook that finds a
     * UserEnvironment.
     */
    private String  lastModifiedUser;

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date    createdDate;

    private String  createdUser;

    private String  partition;

    private String  owner;

    private String  permissions;

  /**
   * Static, so one value is shared by every instance of every subclass, and changing it affects
   * all of them at once.
   */
  private static boolean keepHistory = true;

  /*
   * By default the objects are hidden from view in Business Interactions.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  @OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=javax.persistence.FetchType.LAZY, targetEntity=InventoryGroupConfigurationReferenceVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned
  protected Set<InventoryGroupConfigurationReferenceVersion> versions;

  /**
   * Reused wrapper around a raw versions set that getVersions has not yet wrapped; its proxy is
   * repointed when the raw set is replaced.
   */
  @Transient
  private PomsHashSet<InventoryGroupConfigurationReferenceVersion> versionsWrapper                  = null;


  /**
   * Not persisted; a view of startDate and endDate that getValidFor rebuilds whenever the two fall
   * out of line.
   */
  @Transient
  private TimePeriod validFor;

  /**
   * Target of the reference, returned by getReferenced; set only through
   * setReferencedInventoryGroup or setReferenced.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "REFERENCEDINVENTORYGROUP")
  private InventoryGroupDAO                                referencedInventoryGroup;

  /**
   * The five owner links below (logical device, service, geographic site, network, account) are
   * read by getReferencedBy in a fixed order, and the first non-null one wins.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICE")
  private LogicalDeviceBaseDAO                                logicalDevice;

  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "SERVICE")
  private ServiceDAO                                service;

  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "GEOGRAPHICSITE")
  private GeographicSiteDAO                                geographicSite;

  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "NETWORK")
  private NetworkBaseDAO                                network;

  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICEACCOUNT")
  private LogicalDeviceAccountBaseDAO                                logicalDeviceAccount;

  /**
   * Kept only as an alias that forwards to isDirty(fieldName).
   */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
	return isDirty(fieldName);
  }

  public boolean isDirty(String fieldName)
  {
    // A detached instance reports every field as clean without consulting the inherited dirty
    // check.
    if (isDetached()) {
      return false;
    }

    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName)
  {
	;
  }


//Default constructor
    public InventoryGroupConfigurationReferenceBaseDAO() 
    {
        // Fills endDate with the max date, createdDate with now and lastModifiedDate with now;
        // isNew and isDirty are not reached because lastModifiedDate is still null at this point.
        populateAttributes();
    }

  /**
   * Two instances of this base class that both have an oid are equal when the oid strings match,
   * for example two loaded copies of the same subclass row with entityId 42; if either lacks an
   * oid, the superclass decides, and any object that is not this base class is unequal.
   */
  @Override
  public boolean equals(Object obj)
  {
    boolean isEqual = false;

    if (obj instanceof InventoryGroupConfigurationReferenceBaseDAO) {
      Persistent persistent = (Persistent) obj;
      if ((getOid() != null) && (persistent.getOid() != null)) {

        isEqual = getOid().toString().equals(persistent.getOid().toString());

      } else {

        isEqual = super.equals(obj);
      }
    }
    return isEqual;
  }

  /**
   * Unsaved instances all hash to 0, and the hash becomes the oid's hash once an id is assigned,
   * so an instance placed in a hash set before insert sits in a different bucket afterwards.
   */
  @Override
  public int hashCode()
  {
    if (getOid() == null) {
      return 0;
    }

    return getOid().hashCode();
  }


  /*
   * Method to get the business key for an object.
   */
  @Override
  public Identifier makeIdentifier()
  {
    // The business key is built from this entity, with null as the second constructor argument.
    return new BusinessIdentifierImpl(this, null);
  }

  /*
   * Copy method with an option for copying a partial set of fields
   */

  public void copyTo(InventoryGroupConfigurationReferenceBaseDAO obj)
  {
	// Copies every record field; equivalent to copyTo(obj, false).
	copyTo(obj, false);
  }

  /**
   * With dirtyFieldOnly the method returns at once for a clean entity, and otherwise copies only
   * the record fields whose names are in the dirty set; validFor and the extended attributes are
   * copied in both modes, and relations, ids and the version are never copied.
   */
  public void copyTo(InventoryGroupConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null) return;
    if (dirtyFieldOnly && !isDirty()) return;

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      // The dirty names are kept in a map so each field check below is a single get; a field
      // missing from the map is skipped in dirty-only mode.
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    //copy TimeBound:
    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);     //copies both start/end dates

    //copy record:
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
      // obj.setValidFor has already rewritten obj's start and end dates through synchronizeDates,
      // using a period built from this entity's own dates; the lines below copy the record fields
      // again, cloning each Date so the two objects never share a mutable instance.
      obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
      obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null)))
        obj.setAdminState(getAdminState());

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null)))
        obj.setObjectState(getObjectState());

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null)))
        obj.setActivity(getActivity());

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null );
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null );
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    // obj's extended attributes are replaced entirely, but the copy is shallow: the value objects
    // are shared between the two maps.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copies all record fields unconditionally, without validFor, extended attributes, relations or
   * ids; target must be this base class or the cast below throws ClassCastException, while null is
   * ignored.
   */
  public void copyPrimitiveTypesTo(InventoryGroupConfigurationReference target)
  {
    if (target == null) return;

    InventoryGroupConfigurationReferenceBaseDAO obj = (InventoryGroupConfigurationReferenceBaseDAO) target;

    //copy record:
    obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

    obj.setAdminState(getAdminState() != null ? getAdminState() : null);
    obj.setObjectState(getObjectState() != null ? getObjectState() : null);
    obj.setActivity(getActivity() != null ? getActivity() : null);

    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null );
    obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null );
    obj.setPartition(getPartition() != null ? getPartition() : null);
    obj.setOwner(getOwner() != null ? getOwner() : null);
    obj.setPermissions(getPermissions() != null ? getPermissions() : null);
  }

  public void copyFKRelationsTo(InventoryGroupConfigurationReference target)
    {}

    @Override
    public Class getEntityType()
    {
        return InventoryGroupConfigurationReference.class;
    }

  /**
   * Adds a fixed prefix, so "owner" becomes "FIELD_NAME_owner".
   */
  protected String getFieldName(String fieldName)  {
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

    /**
     * Returns the live map, so puts and removes made by the caller change this entity directly.
     */
    public Map getExtendedAttributes()
    {
      if (extendedAttributes == null)
        extendedAttributes = new HashMap<String, Object>();

      return extendedAttributes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
      // The cast is unchecked: a wrong T fails only where the caller uses the result, and a name
      // that is missing gives null.
      if (extendedAttributes == null)
        extendedAttributes = new HashMap<String, Object>();

      return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name,Object value) {
      if (extendedAttributes == null)
        extendedAttributes = new HashMap<String, Object>();

      // Returns the value previously stored under the name, or null if there was none.
      return extendedAttributes.put(name, value);
    }

    public Date getStartDate()
    {
        return startDate;
    }

    /**
     * Out-of-range dates are only logged at fatal level with the field name and the bound; nothing
     * is thrown, the value is stored anyway, and null skips both checks.
     */
    public void setStartDate(Date startDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null)
        {
            if (startDate.after(maxDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
            }
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null)
        {
            if (startDate.before(minDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
            }
        }
        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    /**
     * Same range logging as setStartDate; populateTimeBound and the hooks call this with the max
     * date, which passes both checks only if it is no later than Utils.getMaxDate().
     */
    public void setEndDate(Date endDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null)
        {
            if (endDate.after(maxDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
            }
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null)
        {
            if (endDate.before(minDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
            }
        }
        this.endDate = endDate;
    }

    @Override
    public ConfigurationReferenceState getAdminState()
    {
        return adminState;
    }

    @Override
    public void setAdminState(ConfigurationReferenceState adminState)
    {
        this.adminState = adminState;
    }

    @Override
    public ObjectState getObjectState()
    {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
    }

    @Override
    public Activity getActivity()
    {
        return activity;
    }

    @Override
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Same range logging as setStartDate; populateTrackable and the audit hooks pass the current
     * time here.
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null)
        {
            if (lastModifiedDate.after(maxDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
            }
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null)
        {
            if (lastModifiedDate.before(minDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
            }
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
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null)
        {
            if (createdDate.after(maxDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
            }
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null)
        {
            if (createdDate.before(minDate))
            {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
            }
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

    @Override
    public String getPartition()
    {
        return partition;
    }

	@Override
	public void setPartition(String partition)
   {
		this.partition = partition;
   }

   @Override
   public String getOwner()
   {
		return owner;
   }

   @Override
   public void setOwner(String owner)
   {
		this.owner = owner;
   }

   @Override
   public String getPermissions()
   {
		return permissions;
   }

   @Override
   public void setPermissions(String permissions)
   {
		this.permissions = permissions;
   }

    @Override
    public InventoryGroup getReferencedInventoryGroup()
    {
      return referencedInventoryGroup;
    }

    /**
     * The cast requires an InventoryGroupDAO. Inside an active transaction, when this entity is
     * already persistent and the new target is neither deleted nor yet saved, the target is
     * persisted before the link is stored; null simply clears the link.
     */
    @Override
    public void setReferencedInventoryGroup(InventoryGroup inventoryGroup)
    {
      InventoryGroupDAO inventoryGroupDAO = (InventoryGroupDAO) inventoryGroup;
      // All five owner setters below follow the same guard, so linking a new owner to a managed
      // reference persists that owner right away, while a transient reference leaves that to
      // cascade PERSIST.
      if (isTransactionActive()) {
        if (inventoryGroupDAO != null) {
          if (!inventoryGroupDAO.isDeleted()) {
            if (isPersistent() && inventoryGroupDAO.isTransient()) {
              getPersistenceManager().persist(inventoryGroupDAO);
            }
          }
        }
      }
      
      this.referencedInventoryGroup = inventoryGroupDAO;
    }

    @Override
    public LogicalDevice getLogicalDevice()
    {
      return logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice)
    {
      LogicalDeviceBaseDAO logicalDeviceDAO = (LogicalDeviceBaseDAO) logicalDevice;
      if (isTransactionActive()) {
        if (logicalDeviceDAO != null) {
          if (!logicalDeviceDAO.isDeleted()) {
            if (isPersistent() && logicalDeviceDAO.isTransient()) {
              getPersistenceManager().persist(logicalDeviceDAO);
            }
          }
        }
      }
      
      this.logicalDevice = logicalDeviceDAO;
    }

    @Override
    public Service getService()
    {
      return service;
    }

    @Override
    public void setService(Service service)
    {
      ServiceDAO serviceDAO = (ServiceDAO) service;
      if (isTransactionActive()) {
        if (serviceDAO != null) {
          if (!serviceDAO.isDeleted()) {
            if (isPersistent() && serviceDAO.isTransient()) {
              getPersistenceManager().persist(serviceDAO);
            }
          }
        }
      }
      
      this.service = serviceDAO;
    }

    @Override
    public GeographicSite getGeographicSite()
    {
      return geographicSite;
    }

    @Override
    public void setGeographicSite(GeographicSite geographicSite)
    {
      GeographicSiteDAO geographicSiteDAO = (GeographicSiteDAO) geographicSite;
      if (isTransactionActive()) {
        if (geographicSiteDAO != null) {
          if (!geographicSiteDAO.isDeleted()) {
            if (isPersistent() && geographicSiteDAO.isTransient()) {
              getPersistenceManager().persist(geographicSiteDAO);
            }
          }
        }
      }
      
      this.geographicSite = geographicSiteDAO;
    }

    @Override
    public Network getNetwork()
    {
      return network;
    }

    @Override
    public void setNetwork(Network network)
    {
      NetworkBaseDAO networkDAO = (NetworkBaseDAO) network;
      if (isTransactionActive()) {
        if (networkDAO != null) {
          if (!networkDAO.isDeleted()) {
            if (isPersistent() && networkDAO.isTransient()) {
              getPersistenceManager().persist(networkDAO);
            }
          }
        }
      }
      
      this.network = networkDAO;
    }

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount()
    {
      return logicalDeviceAccount;
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount)
    {
      LogicalDeviceAccountBaseDAO logicalDeviceAccountDAO = (LogicalDeviceAccountBaseDAO) logicalDeviceAccount;
      if (isTransactionActive()) {
        if (logicalDeviceAccountDAO != null) {
          if (!logicalDeviceAccountDAO.isDeleted()) {
            if (isPersistent() && logicalDeviceAccountDAO.isTransient()) {
              getPersistenceManager().persist(logicalDeviceAccountDAO);
            }
          }
        }
      }
      
      this.logicalDeviceAccount = logicalDeviceAccountDAO;
    }

    /**
     * Builds and caches the class name plus "-" plus the id, for example a subclass row with
     * entityId 42 gives its fully qualified class name followed by "-42".
     */
    @Override
    public String getOid()
    {
        if (oid != null)
        {
            return oid;
        }
        // Nothing is cached while the id is 0, so a call after insert still computes the real oid.
        if (entityId == 0) return null;

        oid = getClass().getName() + "-"+ entityId;

        return oid;
    }

    @Override
    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long id)
    {
        this.entityId = id;
    }

  public Object getPrimaryKey()
  {
    return entityId;
  }

  /**
   * Only a Long is accepted; null, an Integer or any other type is ignored silently and entityId
   * keeps its value.
   */
  public void setPrimaryKey(Object pk)
  {
    if (pk != null && pk instanceof Long) {
      entityId = ((Long)pk).longValue();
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

    /**
     * Strictly positive, so 0 (unsaved) and negative ids both count as invalid.
     */
    public boolean isEntityIdValid()
    {
        return (entityId > 0);
    }

    /**
     * A row just loaded is marked as not transient and goes back to the wrapped versions view, and
     * an old row with no discriminator gets the default class name.
     */
    @PostLoad
    public void postLoad() 
    {
      if (getEntityClass() == null)
          setEntityClass("InventoryGroupConfigurationReferenceDAO");
      useWrapper = true;
      isTransient = false;
    }

  /**
   * Marks the entity as not transient, then clears all six links; the setters skip their persist
   * branch for null, so nothing new is persisted during removal.
   */
  @PreRemove
  public void preRemove()
  {
    isTransient = false;

    setReferencedInventoryGroup(null);
    setLogicalDevice(null);
    setService(null);
    setGeographicSite(null);
    setNetwork(null);
    setLogicalDeviceAccount(null);
  }

    /**
     * Each JPA persist or update callback marks the entity as not transient and reapplies the
     * end-date and audit defaults.
     */
    @PrePersist
    public void prePersist()
    {
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {
        isTransient = false;
        populateAttributes();
    }

    /*
     * Populate any framework fields
     */
    protected void populateAttributes()
    {
        // Time bounds come first so endDate is filled before the tracking fields are refreshed.
        populateTimeBound();
        populateTrackable();
    }


  // Flag indicates a new object (i.e. has not been persisted); see also
	// isPersistent() and isDetached()

  @Transient
  protected boolean isTransient  = true;

  /**
   * The flag decides first; otherwise a detached copy whose entityVersion is still 0 has never
   * been written and counts as transient, while version 3, for example, would count as not
   * transient.
   */
  @Override
  public boolean isTransient() {
    if (isTransient) {
      return true;
    } else if (isDetached() && (entityVersion == 0)) { //if entity version is larger than 0, then it's either persistent or has been persisted before
      return true;
    }

    return false;
  }

  /*
   * An entity that is neither transient nor detached is persistent
   */
  @Override
  public boolean isPersistent() {
    if ((!isTransient()) && (!isDetached())) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Never detached while the flag says transient; otherwise JpaEntityHelper checks this entity
   * against its own EntityManager.
   */
  public boolean isDetached() {
    if (isTransient) {
      return false;
    }
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }


  /**
   * When true, getVersions hands out a PomsHashSet wrapper; the descriptor event hooks turn it off
   * for the write phases (insert from prePersist, update and delete) so the raw collection is
   * seen, and turn it back on afterwards.
   */
  @Transient
  protected boolean useWrapper = true;
  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  /**
   * The overloads that take a DescriptorEvent follow EclipseLink's descriptor-event names and only
   * toggle flags or fill row values, separate from the JPA callbacks above.
   */
  public void prePersist(DescriptorEvent event)
  {
    useWrapper = false;
  }

  /**
   * Runs just before the INSERT row is written: it fixes the discriminator, fills the end date,
   * the audit user and date fields and the initial state, and pushes each value into the row
   * through the event, because field changes made at this stage are otherwise missing from the
   * row.
   */
  public void aboutToInsert(DescriptorEvent event)
  {
      if (getEntityClass() == null)
      {
          setEntityClass("InventoryGroupConfigurationReferenceDAO");
      }
      // Whatever value was there before, rows inserted through this hook always store this
      // discriminator.
      entityClass = "InventoryGroupConfigurationReferenceDAO";

    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    // createdUser and createdDate are set only once, while createdUser is null; lastModifiedUser
    // takes the current user name on every pass that has an environment.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    // IF an environment exists
    if (env != null) {
      // and value for createUser is null
      if (createdUser == null) {
        // SET created user and created date
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      // SET Last Modified user
      setLastModifiedUser(env.getUserName());
    }
    // lastModifiedDate becomes now when it was null; an existing value is kept for a new entity or
    // a clean one, so only a dirty entity that is not new gets a fresh timestamp.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        // new entity, so the existing lastModifiedDate is kept
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        // lastModifiedDate should not be changed if the entity is not dirty
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);

    // Only non-null audit values are written into the row, so null fields keep whatever the row
    // already holds.
    if (lastModifiedDate != null)
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    if (createdUser != null)
      event.updateAttributeWithObject("createdUser", createdUser);
    if (createdDate != null)
      event.updateAttributeWithObject("createdDate", createdDate);
    if (lastModifiedUser != null)
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    // With no object state yet, the CREATE transition sets the states, and both objectState and
    // adminState are written into the row.
    if (objectState == null) {
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
  }

  /**
   * Same end-date and audit logic as aboutToInsert, but the values are set only on the object:
   * nothing is pushed through the event, the discriminator is not touched and no state transition
   * runs.
   */
  public void preUpdate(DescriptorEvent event)
  {

    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    // IF an environment exists
    if (env != null) {
      // and value for createUser is null
      if (createdUser == null) {
        // SET created user and created date
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      // SET Last Modified user
      setLastModifiedUser(env.getUserName());
    }

    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        // new entity, so the existing lastModifiedDate is kept
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        // lastModifiedDate should not be changed if the entity is not dirty
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);

  }

  /**
   * The wrapper stays off from aboutToUpdate until postUpdate, and likewise from preDelete until
   * postDelete.
   */
  public void aboutToUpdate(DescriptorEvent event)
  {
    useWrapper = false;
  }

  public void postUpdate(DescriptorEvent event)
  {
    useWrapper = true;
  }

  public void preDelete(DescriptorEvent event)
  {
    useWrapper = false;
  }

  /**
   * After a delete the instance counts as new again: isTransient is true, and isDetached and
   * isPersistent therefore return false.
   */
  public void postDelete(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = true;
  }

  /**
   * Merge, build and refresh all yield a managed instance, so each one marks it as not transient
   * and restores the wrapper.
   */
  public void postMerge(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }


  /**
   * Guards against re-entry: a toString call nested inside another on this same instance gets the
   * short form instead of recursing.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    // The first call sets the guard, builds the full text and clears the guard; a nested call
    // falls through to the short form.
    if (!inToString)
    {
      inToString = true;
      char persistentFlag = (isPersistent()) ? 'T' : 'F';
      char transactionalFlag = (isTransactional()) ? 'T' : 'F';
      char detachedFlag = (isDetached()) ? 'T' : 'F';
      char newFlag = (isNew()) ? 'T' : 'F';
      char deletedFlag = (isDeleted()) ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ").append(this.getClass().getSimpleName());
      builder.append(" oid=").append(this.getOid());
      // The five flags are, in order, persistent, transactional, detached, new and deleted, so a
      // managed, saved entity with no pending change would print something like TTFFF.
      builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag); 
      if (isDeleted()) {
        builder.append(" DELETED ");
      } else {          
        builder.append(" entityVersion=").append(this.getEntityVersion());
        this.getToString(builder);
      }
      builder.append(" ]");
      inToString = false;
    
      return builder.toString();
    }
    else {
      // Clearing the flag here has no lasting effect, because the outer call clears it again after
      // it finishes building.
      inToString = false;
      return "[ "+ this.getClass().getSimpleName() + " oid=" + this.getOid() +" ]";
    }
  }

    /**
     * Appends the record fields to the caller's builder, without the last-modified pair, and
     * returns the builder's whole text so far rather than just the appended part.
     */
    protected String getToString(StringBuilder sb) {
    sb = sb.append(" startDate=").append(getStartDate());
        sb = sb.append(" endDate=").append(getEndDate());
    sb = sb.append(" adminState=").append(getAdminState());
        sb = sb.append(" objectState=").append(getObjectState());
    sb = sb.append(" activity=").append(getActivity());
    sb = sb.append(" createdDate=").append(getCreatedDate());
    sb = sb.append(" createdUser=").append(getCreatedUser());
    sb = sb.append(" partition=").append(getPartition());
    sb = sb.append(" owner=").append(getOwner());
    sb = sb.append(" permissions=").append(getPermissions());

    return sb.toString();
  }

  ////
  ////  Context Interface Methods
  ////

    @Override
    public Class getAdminStateEnumType()
    {
        // Tells callers that admin-state values for this entity are ConfigurationReferenceState
        // constants.
        return ConfigurationReferenceState.class;
    }

    @Override
    public boolean getAdminStateRestricted()
    {
        return true;
    }

  /**
   * The referenced side is always the inventory group.
   */
  @Override
  public oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled getReferenced() {
    return referencedInventoryGroup;
  }

  @Override
  public void setReferenced(oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled entity) throws IllegalArgumentException{
    // Accepts null, which clears the link, or an InventoryGroupDAO; any other type is rejected
    // with IllegalArgumentException before anything changes.
    if (entity == null || entity instanceof InventoryGroupDAO) {
      setReferencedInventoryGroup((InventoryGroupDAO)entity);
    } else {
      throw new IllegalArgumentException("The entity type is incorrect.");
    }
  }

  /**
   * Sets only the link that matches the runtime type and leaves the other links as they are; null
   * or an unmatched type is ignored without an error.
   */
  @Override
  public void setReferencedBy(Configurable obj) {
    if (obj instanceof LogicalDevice) {
      setLogicalDevice((LogicalDevice)obj);
    } else if (obj instanceof Service) {
      setService((Service)obj);
    } else if (obj instanceof GeographicSite) {
      setGeographicSite((GeographicSite)obj);
    } else if (obj instanceof Network) {
      setNetwork((Network)obj);
    } else if (obj instanceof LogicalDeviceAccount) {
      setLogicalDeviceAccount((LogicalDeviceAccount)obj);
    }
  }

  /**
   * Checks the links in a fixed order, so if both logicalDevice and service are set, logicalDevice
   * is returned.
   */
  @Override
  public Configurable getReferencedBy() {
    if (logicalDevice != null) {
      return logicalDevice;
    } else if (service != null) {
      return service;
    } else if (geographicSite != null) {
      return geographicSite;
    } else if (network != null) {
      return network;
    } else if (logicalDeviceAccount != null) {
      return logicalDeviceAccount;
    }
    return null;
  }

  /**
   * The cast throws ClassCastException for any AdminStateEnum that is not a
   * ConfigurationReferenceState.
   */
  @Override
  public void setAdminState(AdminStateEnum state) {
    setAdminState((ConfigurationReferenceState)state);
  }

  /**
       * Getter for the flag controlling if this entity keeps an historical versions of the object
   */
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  /**
       * Setter for the flag controlling if this entity keeps an historical versions of the object
   */
  public static void setKeepHistory(boolean flag)
  {
    // Static: the new value applies to every instance at once.
    keepHistory = flag;
  }


  /**
       * Getter for the flag controlling if this entity objects are viewable when navigating Business Interactions.
   */
  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  /**
       * Setter for the flag controlling if this entity objects are viewable when navigating Business Interactions.
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    // Static like keepHistory, so the visibility applies to every instance at once; the default is
    // HIDE.
    visibility = displayLevel;
  }

  /**
   * Construct a version history set object
   */
  @Override
  public Set<oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion> getVersions() {

    // A null set is replaced by an empty PomsHashSet that is stored in the field itself, so the
    // wrapped branch below returns it unchanged.
    if (versions == null) {
      //Associate this belongs to InventoryGroupConfigurationReference.versions field with target InventoryGroupConfigurationReferenceVersion.masterVersion field
      //inverseFieldName=masterVersion is target entity reference
    	versions = new PomsHashSet(null, this, "versions", InventoryGroupConfigurationReference.class ,InventoryGroupConfigurationReferenceVersionDAO.class, "masterVersion", false, true); //Pass null as base set to create an empty collection
    	}


    //If the wrapper is in use
    if (useWrapper)
    {
    	// A set that is already a PomsHashSet is handed out as is and never wrapped twice.
    	if ((versions instanceof PomsHashSet))
    	{
    		//Already wrapped. Return the set as is.
    		return versions;
    	}

    	//Wrap the raw set, reusing the existing wrapper when present.
    	if (versionsWrapper == null)
    	{
				// Created once, around the raw set that the persistence layer loaded.
				versionsWrapper = new PomsHashSet(versions, this, "versions", InventoryGroupConfigurationReference.class ,InventoryGroupConfigurationReferenceVersionDAO.class, "masterVersion", false, true); //baseset param is versions
			}
			else
			{
				// When the raw set has been replaced, for example by a reload, the existing
				// wrapper is repointed instead of building a new one.
				if (versions != versionsWrapper.getProxy())
				{
					versionsWrapper.setProxy(versions);
				}
			}
    	// While useWrapper is false (during writes) the raw set is returned, so the persistence
    	// layer works on its own collection.
    	return versionsWrapper;

    }
    else
    {
			//Wrapper is not in use. Return the raw set.
    	return versions;
    }
  }

  public void setVersions(HashSet<oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion> versions)
  {

  	// Goes through getVersions, so current may be the wrapper; passing the very same set object
  	// does nothing.
  	Set<oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion> current = getVersions();

  	// The current set is cleared, and each new element is then linked by setting its masterVersion
  	// to this entity; the elements are not added to the set by this method.
  	if (current != versions)
  	{
    	if (current != null)
    	{
    		current.clear();
    	}

    	if (versions != null)
    	{
			// Iterates over a snapshot, so changes made to versions while linking do not disturb
			// the loop.
			for (oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion element: new ArrayList<oracle.communications.inventory.api.entity.InventoryGroupConfigurationReferenceVersion>(versions))
    		{
    			((InventoryGroupConfigurationReferenceVersionDAO)element).setMasterVersion(this);
    		}
    	}
  	}
  }

  /**
   * Creates a new, empty historical version object.
   */
  @Override
  public InventoryGroupConfigurationReferenceVersionDAO makeVersionObject() {

    // Returns a new, empty version object, not yet linked to this entity or added to versions.
    InventoryGroupConfigurationReferenceVersionDAO obj = new InventoryGroupConfigurationReferenceVersionDAO();

    return obj;
  }

  /**
   * Clear any relationships to other entities.
   */
  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Clear any relationships to other entities.
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {

    // Clears all six links through their setters; the boolean argument is not consulted here.
    setReferencedInventoryGroup(null);
    setLogicalDevice(null);
    setService(null);
    setGeographicSite(null);
    setNetwork(null);
    setLogicalDeviceAccount(null);
  }

  /*
   * TimeBound Interface Implementation
   */
  @Override
  public TimePeriod getValidFor() {
    // Rebuilt with this entity as listener whenever it is missing or no longer holds the current
    // start and end dates; otherwise the listener is reattached and the same instance is returned.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Stores the period and listens to it, then copies its dates into the persistent fields.
   */
  @Override
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null)
      validFor.setListener(this);

    // After this call startDate and endDate reflect the period, so the persisted columns follow
    // validFor.
    synchronizeDates();
  }

  private void synchronizeDates() {
    Date maxDate = Utils.getMaxDate();
    // A null period means no start and an open end: startDate becomes null and endDate the max
    // date.
    if (validFor == null) { // (startDate IS NULL AND endDate IS MAX_DATE)
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      // A null start in the period clears startDate; any other start is copied only when it
      // differs.
      if (validForStartDate == null) { //validForStartDate is null
        if (getStartDate() != null) {
          setStartDate(null);
        }
      } else if (!validForStartDate.equals(getStartDate())) {
        setStartDate(validForStartDate);
      }
      // A null end in the period maps to the max date, so, for example, a period from the first of
      // a month with no end leaves endDate at Utils.getMaxDate().
      if (validForEndDate == null) { // validForEndDate is null
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      } else if (!validForEndDate.equals(getEndDate())) { //validForEndDate is not null
        setEndDate(validForEndDate);
      }
    }
  }

  /**
   * Makes a null endDate open-ended by setting the max date, and leaves any existing value alone.
   */
  protected void populateTimeBound() {
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  /*
   * Trackable Interface Implementation
   */

  /*
   * Clear the tracking fields
   */
  public void resetTrackable()
  {
      // Writes the fields directly, bypassing the setters' range logging; the next
      // populateTrackable call fills createdDate and lastModifiedDate again.
      createdUser        =  null;
      createdDate        =  null;
      lastModifiedUser   =  null;
      lastModifiedDate   =  null;
  }

  /**
   * createdDate is filled only when it is missing; lastModifiedDate follows the rule shared with
   * the insert and update hooks, and the user fields are not touched here.
   */
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    // Example: a loaded entity that already has a lastModifiedDate and is dirty gets the current
    // time, while a clean one keeps its old value.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        // new entity, so the existing lastModifiedDate is kept
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        // lastModifiedDate should not be changed if the entity is not dirty
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);
  }

}
