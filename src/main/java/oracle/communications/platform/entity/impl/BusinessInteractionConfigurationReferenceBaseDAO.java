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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReference;
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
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
 * Base persistent entity for business interaction configuration references,
 * mapped to a single table with a discriminator column.
 */
@InstantiationCopyPolicy
@Entity(name = "BusinessInteractionConfigurationReferenceBase")
@Table(name = "BusinessInteractionCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
public abstract class BusinessInteractionConfigurationReferenceBaseDAO extends PersistentImpl  
  implements BusinessInteractionConfigurationReference {

  @Transient
  protected String oid = null;
  @Transient
  protected Map<String, Object> extendedAttributes;
  /**
   * 0 until the database assigns the identity on insert. getOid and isEntityIdValid depend on
   * this.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
  protected long entityId;
  protected String entityClass;
  /**
   * Maintained by the provider for optimistic locking. A value of 0 marks a row never written.
   */
  @Version
  protected int entityVersion;

  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  @Enumerated(value = EnumType.STRING)
  @Column(length = 50)
  private ConfigurationReferenceState adminState;

  @Enumerated(value = EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;

  /**
   * New references start as CREATE until changed.
   */
  @Enumerated(value = EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;

  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private String lastModifiedUser;
  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private String createdUser;
  private String partition;
  private String owner;
  private String permissions;
  // Flag to indicate that previous versions should be kept.
  private static boolean keepHistory = true;
  // User's visibility level to log entries.
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  // Set with versions
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, 
      fetch = FetchType.LAZY, 
      targetEntity = oracle.communications.platform.entity.impl.BusinessInteractionConfigurationReferenceVersionDAO.class,
      mappedBy = "masterVersion")
  @PrivateOwned  
  protected Set<BusinessInteractionConfigurationReferenceVersion> versions;
  // unmapped wrapper over set of versions
  @Transient
  private PomsHashSet<BusinessInteractionConfigurationReferenceVersion> versionsWrapper = null;
  /**
   * Derived from startDate and endDate and not stored.
   */
  @Transient
  private TimePeriod validFor;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST }, 
      fetch = FetchType.LAZY)
  @JoinColumn(name = "REFERENCEDBUSINESSINTERACTION")
  private BusinessInteractionDAO referencedBusinessInteraction;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST }, 
      fetch = FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICE")
  private LogicalDeviceBaseDAO logicalDevice;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST }, 
      fetch = FetchType.LAZY)
  @JoinColumn(name = "SERVICE")
  private ServiceDAO service;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST }, 
      fetch = FetchType.LAZY)
  @JoinColumn(name = "GEOGRAPHICSITE")
  private GeographicSiteDAO geographicSite;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST }, 
      fetch = FetchType.LAZY)
  @JoinColumn(name = "NETWORK")
  private NetworkBaseDAO network;

  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST }, 
      fetch = FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICEACCOUNT")
  private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

  // Flag indicates if Persistent Object is transient.
  @Transient
  protected boolean isTransient = true;
  // Flag indicates if having or creating wrapper object.
  @Transient
  protected boolean useWrapper = true;

  /**
   * @deprecated
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  /** @see Persistent#isDirty
   */
  public boolean isDirty(String fieldName) {
    // A detached instance always reports clean, without consulting change tracking.
    if (isDetached()) {
      return false;
    } else {
      return isDirty(this, fieldName);
    }
  }

  /**
   * @deprecated
   */
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /**
   * Default constructor.  Populates timebound and trackable attributes.
   */
  public BusinessInteractionConfigurationReferenceBaseDAO() {
    // New instances leave the constructor with endDate at the maximum date and createdDate and
    // lastModifiedDate at the current time. startDate already defaults to now through its field
    // initializer.
    populateAttributes();
  }

  /**
   * Checks for logical equality based upon the Oracle OID.
   *
   * @return boolean
   * @param obj 
   */
  public boolean equals(Object obj) {
    if (obj instanceof BusinessInteractionConfigurationReferenceBaseDAO ) {
      Persistent o = (Persistent)obj;
      // Equality compares OID strings, which embed the runtime class name. Two subclasses sharing
      // an entityId are therefore unequal. If either side has no OID yet, super.equals decides.
      if (getOid() != null &&
          o.getOid() != null) {
        return getOid().toString().equals(o.getOid().toString());

      }
      return super.equals(obj);
    }
    return false;
  }

  /**
   * Based upon the oracle OID.
   *
   * @return int
   */
  public int hashCode() {
    // Every instance without an OID hashes to 0. Once an entityId is assigned, the hash becomes
    // the OID's hash.
    if (getOid() == null) {
      return 0;
    } else {
      return getOid().hashCode();
    }
  }

  /**
   * Make a business identifier for this entity instance.
   *
   * @return Identifier
   */
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * Copy this object to other.
   *
   * @param obj BusinessInteractionConfigurationReferenceBaseDAO
   */
  public void copyTo(BusinessInteractionConfigurationReferenceBaseDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copy this object to other.
   *
   * @param obj BusinessInteractionConfigurationReferenceBaseDAO
   * @param dirtyFieldOnly boolean
   */
  public void copyTo(BusinessInteractionConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    // With dirtyFieldOnly and nothing dirty, nothing at all is copied, not even the validity
    // period or the extended attributes.
    if (dirtyFieldOnly && !this.isDirty()) {
      return;
    }

    Set<String> dirtySet = null;
    // Used as a set of dirty attribute names. A non-null lookup means the field is dirty.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // copy validity period
    obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);

    // copy primitive attributes
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
      // Dates are cloned so the target never shares a mutable Date with this object. Strings are
      // immutable and are passed through.
      obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null );
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
      obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null );
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
      obj.setAdminState(this.getAdminState());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
      obj.setObjectState(this.getObjectState());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
      obj.setActivity(this.getActivity());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
      obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null );
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
      obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
      obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null );
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
      obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
      obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
      obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
      obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }

    // copy extended attributes
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(BusinessInteractionConfigurationReference target) {
    if (target == null) {
      return;
    }
    // The target must be this DAO type, or the cast fails. The validity period, extended
    // attributes and relations are not copied.
    BusinessInteractionConfigurationReferenceBaseDAO obj = (BusinessInteractionConfigurationReferenceBaseDAO) target;


    // copy primitive attributes
    obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null );
    obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null );
    obj.setAdminState(this.getAdminState());
    obj.setObjectState(this.getObjectState());
    obj.setActivity(this.getActivity());
    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null );
    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null );
    obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
  }

  public void copyFKRelationsTo(BusinessInteractionConfigurationReference target) {
  }

  public Class getEntityType() {
    return BusinessInteractionConfigurationReference.class ;
  }

  protected String getFieldName(String fieldName) {
    // For example, "startDate" gives "FIELD_NAME_startDate".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  /**
   * Optimistic Locking
   */
  public int getEntityVersion() {
    return entityVersion;
  }

  /**
   * Optimistic Locking
   */
  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  /**
   * Does nothing at this level.
   */
  public void makeTransient() {
  }

  /**
   * Gets the extended attributes map.
   * Lazily builds the data structure on first access.
   */
  public Map getExtendedAttributes() {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes;
  }

  /**
   * Gets the extended attribute specified by name.
   * Lazily builds the data structure on first access.
   * 
   */
  @Override
  public <T extends Object> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    // The cast is unchecked, so a type mismatch surfaces as a ClassCastException where the caller
    // assigns the result.
    return (T)extendedAttributes.get(name);
  }

  @Override
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    // Returns the previous value for the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    Date maxDate = Utils.getMaxDate();
    // Out-of-range dates are logged as fatal but still assigned. No exception is thrown.
    if (startDate != null && startDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
    }
    this.startDate = startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(Date endDate) {
    Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
    }
    this.endDate = endDate;
  }

  /**
   * Returns the state of the object in the environment.
   * @return object state
   */
  public ConfigurationReferenceState getAdminState() {
    return this.adminState;
  }

  /**
   * Sets the state of the object in the environment.
   */
  public void setAdminState(ConfigurationReferenceState adminState) {
    this.adminState = adminState;
  }

  /**
   * Returns the state of the configuration data.
   * @return object state
   */
  public ObjectState getObjectState() {
    return this.objectState;
  }

  /**
   * Sets the state of the configuration data.
   * @param objectState
   */
  public void setObjectState(ObjectState objectState) {
    this.objectState = objectState;
  }

  /**
   * Returns the activity to be performed on this configuration reference.
   * @return activity
   */
  public Activity getActivity() {
    return this.activity;
  }

  /**
   * Sets the activity to be performed on this configuration reference.
   * @param activity
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
    Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  public String getLastModifiedUser() {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate) {
    Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
    }
    this.createdDate = createdDate;
  }

  public String getCreatedUser() {
    return createdUser;
  }

  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

  /**
   * Returns the partition associated with the configuration reference.
   * @return Returns the partition.
   */
  public String getPartition() {
    return this.partition;
  }

  /**
   * Sets the partition associated with the configuration reference.
   * @param partition The partition.
   */
  public void setPartition(String partition) {
    this.partition = partition;
  }

  /**
   * Returns the owner associated with the configuration reference.
   * @return owner The owner.
   */
  public String getOwner() {
    return this.owner;
  }

  /**
   * Sets the owner associated with the configuration reference.
   * @param owner The owner.
   */
  public void setOwner(String owner) {
    this.owner = owner;
  }

  /**
   * Returns the permissions granted to not-owner users/groups for the configuration reference.
   * @return permissions The permissions.
   */
  public String getPermissions() {
    return this.permissions;
  }

  /**
   * Sets the permissions granted to not-owner users/groups for the configuration reference.
   * @param permissions The permissions.
   */
  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }

  public BusinessInteraction getReferencedBusinessInteraction() {
    return referencedBusinessInteraction;
  }

  /**
   * Map to BusinessInteractionDAO.
   * Persists a transient referenced object when this object is persistent.
   */
  public void setReferencedBusinessInteraction(BusinessInteraction businessInteraction) {
    BusinessInteractionDAO referencedBusinessInteraction = (BusinessInteractionDAO) businessInteraction;
    // A transient referenced object is persisted only inside an active transaction, only while
    // this object is persistent, and only if the target is not deleted. Null skips this branch and
    // just clears the field. Any implementation other than the matching DAO class fails the cast.
    if (this.isTransactionActive() &&
        referencedBusinessInteraction != null &&
        !referencedBusinessInteraction.isDeleted() &&
        this.isPersistent() &&
        referencedBusinessInteraction.isTransient()) {
      this.getPersistenceManager().persist(referencedBusinessInteraction);
    }
    this.referencedBusinessInteraction = referencedBusinessInteraction;
  }

  public LogicalDevice getLogicalDevice() {
    return logicalDevice;
  }

  /**
   * Map to LogicalDeviceBaseDAO.
   * Persists a transient referenced object when this object is persistent.
   */
  public void setLogicalDevice(LogicalDevice logicalDeviceEntity) {
    LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDeviceEntity;
    if (this.isTransactionActive() &&
        logicalDevice != null &&
        !logicalDevice.isDeleted() &&
        this.isPersistent() &&
        logicalDevice.isTransient()) {
      this.getPersistenceManager().persist(logicalDevice);
    }
    this.logicalDevice = logicalDevice;
  }

  public Service getService() {
    return service;
  }

  /**
   * Map to ServiceDAO.
   * Persists a transient referenced object when this object is persistent.
   */
  public void setService(Service serviceEntity) {
    ServiceDAO service = (ServiceDAO) serviceEntity;
    if (this.isTransactionActive() &&
        service != null &&
        !service.isDeleted() &&
        this.isPersistent() &&
        service.isTransient()) {
      this.getPersistenceManager().persist(service);
    }
    this.service = service;
  }

  public GeographicSite getGeographicSite() {
    return geographicSite;
  }

  /**
   * Map to GeographicSiteDAO.
   * Persists a transient referenced object when this object is persistent.
   */
  public void setGeographicSite(GeographicSite geographicSiteEntity) {
    GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSiteEntity;
    if (this.isTransactionActive() &&
        geographicSite != null &&
        !geographicSite.isDeleted() &&
        this.isPersistent() &&
        geographicSite.isTransient()) {
      this.getPersistenceManager().persist(geographicSite);
    }
    this.geographicSite = geographicSite;
  }

  public Network getNetwork() {
    return network;
  }

  /**
   * Map to NetworkBaseDAO.
   * Persists a transient referenced object when this object is persistent.
   */
  public void setNetwork(Network networkEntity) {
    NetworkBaseDAO network = (NetworkBaseDAO) networkEntity;
    if (this.isTransactionActive() &&
        network != null &&
        !network.isDeleted() &&
        this.isPersistent() &&
        network.isTransient()) {
      this.getPersistenceManager().persist(network);
    }
    this.network = network;
  }

  public LogicalDeviceAccount getLogicalDeviceAccount() {
    return logicalDeviceAccount;
  }

  /**
   * Map to LogicalDeviceAccountBaseDAO.
   * Persists a transient referenced object when this object is persistent.
   */
  public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountEntity) {
    LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountEntity;
    if (this.isTransactionActive() &&
        logicalDeviceAccount != null &&
        !logicalDeviceAccount.isDeleted() &&
        this.isPersistent() &&
        logicalDeviceAccount.isTransient()) {
      this.getPersistenceManager().persist(logicalDeviceAccount);
    }
    this.logicalDeviceAccount = logicalDeviceAccount;
  }

  /*******************************************
   * Persistent interface methods.
   *******************************************/

  /**
   * Returns the Oracle OID for this DAO, built lazily and cached.
   * Used by the equals method.
   */
  public String getOid() {
    // The OID is cached on first build and never recomputed, even if entityId changes later. While
    // entityId is 0 no OID exists and null is returned.
    if (this.oid != null) {
      return oid;
    } else {
      if (this.entityId == 0) {
        return null;
      } else {
        // The OID uses the runtime subclass name. For example, entityId 42 gives "<fully qualified
        // class name>-42".
        oid = this.getClass().getName() + "-" + String.valueOf(this.entityId);
        return oid;
      }
    }
  }

  public long getEntityId() {
    return this.entityId;
  }

  public void setEntityId(long oracleId) {
    this.entityId = oracleId;
  }

  /**
   * TopLink Only
   */
  public Object getPrimaryKey() {
    return this.entityId;
  }

  /**
   * TopLink Only
   */
  public void setPrimaryKey(Object pk) {
    if (pk != null) {
      // Only a Long key is accepted. An Integer or any other type is ignored without error.
      if (pk instanceof Long) {
        this.entityId = ((Long)pk).longValue();
      }
    }
  }

  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  /** @see Persistent#isEntityIdValid */
  public boolean isEntityIdValid() {
    // The database assigns the identity on insert, so 0 means the row has not been written yet.
    return this.entityId > 0;
  }

  @PostLoad
  public void postLoad() {
    // Rows loaded without a discriminator value get the default entity class name.
    if (getEntityClass() == null) {
      setEntityClass("BusinessInteractionConfigurationReferenceDAO");
    }
    this.useWrapper = true;
    this.isTransient = false;
  }

  /**
   * JPA Method
   */
  @PreRemove
  public void preRemove() {
    // The references are cleared on the instance before removal. Each setter receives null, so
    // none of them persists anything.
    this.isTransient = false;
    setReferencedBusinessInteraction(null);
    setLogicalDevice(null);
    setService(null);
    setGeographicSite(null);
    setNetwork(null);
    setLogicalDeviceAccount(null);
  }

  /**
   * JPA Method
   * - Populate all attributes managed by POMS.
   */
  @PrePersist
  public void prePersist() {
    // The flag is cleared before populating, so the isNew and isDirty checks see a non-transient
    // instance.
    this.isTransient = false;
    populateAttributes();
  }

  /**
   * JPA Method
   * - Populate all attributes managed by POMS.
   *
   */
  @PreUpdate
  public void preUpdate() {
    this.isTransient = false;
    populateAttributes();
  }

  /**
   * Populate all attributes managed by POMS.
   */
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  /**
   * Determines if instance is transient based upon instance state.
   * - isTransient flag set, or isDetached = true AND entityVersion = 0
   * @return boolean
   */
  public boolean isTransient() {
    // Check if transient.
    if (this.isTransient) {
      return true;
    }
    // A detached object with an entityVersion of 0 was never persisted.
    if (this.isDetached()) {
      // entityVersion stays 0 until the provider has written the row, so a detached instance still
      // at 0 counts as transient.
      if (this.entityVersion == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Determines if instance is persistent based upon instance state.
   * - isTransient = false AND isDetached = false
   *
   * @return boolean
   */
  public boolean isPersistent() {
    if (!isTransient() && !isDetached()) {
      return true;
    }
    return false;
  }

  /**
   * Determines if instance is detached based upon instance state.
   * A transient instance is never reported as detached.
   *
   * @return boolean
   */
  public boolean isDetached() {
    // A transient instance is reported as not detached without asking the EntityManager. This also
    // keeps isTransient from recursing, since it calls isDetached only when the flag is false.
    if (this.isTransient) {
      return false;
    } else {
      // Check EntityManager to see if detached.
      EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }
  }

  /**
   * Set useWrapper flag.
   *
   * @param useWrapper boolean
   */
  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  /**
   * TopLink Descriptor Event.
   * Do no instantiate a wrapper because descriptor already exists.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void prePersist(DescriptorEvent event) {
    // The raw mapped set is used while the provider writes this object. postInsert turns the
    // wrapper back on.
    this.useWrapper = false;
  }

  /**
   * TopLink Descriptor Event.
   * Populates entity class, timebound and trackable attributes and pushes
   * them into the event.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void aboutToInsert(DescriptorEvent event) {
    if (this.getEntityClass() == null) {
      setEntityClass("BusinessInteractionConfigurationReferenceDAO");
    }
    this.entityClass = "BusinessInteractionConfigurationReferenceDAO" ;

    // populate endDate if not set
    if (this.getEndDate() == null) {
      this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    // set default values
    UserEnvironment env = null;
    env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      // createdUser and createdDate are set together and only once. lastModifiedUser is
      // overwritten on every insert while a user environment exists. Without one, the user fields
      // are left as they are.
      if (createdUser == null) {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }

    // Only update lastModifiedDate if it was never set or the object is dirty and not new.
    {
      boolean doUpdate = true;
      Date newLastModifiedDate = new Date();
      if (this.getLastModifiedDate() != null) {
        // Once lastModifiedDate is set, a new instance keeps it and an existing one refreshes it
        // only when dirty. On a first insert the date stamped at construction is kept.
        if (this.isNew()) {
          doUpdate = false;
        } else {
          if (!this.isDirty()) {
            doUpdate = false;
          }
        }
      }
      if (doUpdate) {
        this.setLastModifiedDate(newLastModifiedDate);
      }
    }

    // push populated values into the event
    if (this.lastModifiedDate != null) {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if (this.createdUser != null) {
      event.updateAttributeWithObject("createdUser", createdUser);
    }
    if (this.createdDate != null) {
      event.updateAttributeWithObject("createdDate", createdDate);
    }
    if (this.lastModifiedUser != null) {
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
    // A reference with no objectState is moved through the CREATE transition before insert. Both
    // states are then pushed, since the transition may have set either.
    if (this.objectState == null) {
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", this.objectState);
      event.updateAttributeWithObject("adminState", this.adminState);    
    }
  }

  /**
   * TopLink Descriptor Event.
   * Set useWrapper field so having wrapper available when interacting with collection attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void postInsert(DescriptorEvent event) {
    this.useWrapper = true;
  }

  /**
   * TopLink Descriptor Event.
   * Populates timebound and trackable attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void preUpdate(DescriptorEvent event) {
    // populate endDate if not set
    if (this.getEndDate() == null) {
      this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }

    // populate fields from request
    UserEnvironment env = null;
    env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }

    // Only update lastModifiedDate if it was never set or the object is dirty and not new.
    {
      boolean doUpdate = true;
      Date newLastModifiedDate = new Date();
      if (this.getLastModifiedDate() != null) {
        if (this.isNew()) {
          doUpdate = false;
        } else {
          if (!this.isDirty()) {
            doUpdate = false;
          }
        }
      }
      if (doUpdate) {
        this.setLastModifiedDate(newLastModifiedDate);
      }
    }

  }

  /**
   * TopLink Descriptor Event.
   * Do no instantiate a wrapper because descriptor already exists.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void aboutToUpdate(DescriptorEvent event) {
    this.useWrapper = false;
  }

  /**
   * TopLink Descriptor Event.
   * Set useWrapper field so having wrapper available when interacting with collection attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void postUpdate(DescriptorEvent event) {
    this.useWrapper = true;
  }

  /**
   * TopLink Descriptor Event.
   * Do no instantiate a wrapper because descriptor already exists.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void preDelete(DescriptorEvent event) {
    this.useWrapper = false;
  }

  /**
   * TopLink Descriptor Event.
   * Set useWrapper field so having wrapper available when interacting with collection attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void postDelete(DescriptorEvent event) {
    this.useWrapper = true;
    // After deletion the instance counts as transient again.
    this.isTransient = true;
  }

  /**
   * TopLink Descriptor Event.
   * Set useWrapper field so having wrapper available when interacting with collection attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void postMerge(DescriptorEvent event) {
    this.useWrapper = true;
    this.isTransient = false;
  }

  /**
   * TopLink Descriptor Event.
   * Set useWrapper field so having wrapper available when interacting with collection attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void postBuild(DescriptorEvent event) {
    this.useWrapper = true;
    this.isTransient = false;
  }

  /**
   * TopLink Descriptor Event.
   * Set useWrapper field so having wrapper available when interacting with collection attributes.
   *
   * @param event org.eclipse.persistence.descriptors.DescriptorEvent
   */
  public void postRefresh(DescriptorEvent event) {
    this.useWrapper = true;
    this.isTransient = false;
  }

  @Transient
  private boolean inToString = false;

  /**
   * Override toString so that accessor methods are used so that extended
   * version of the business object can override and change the extended class's toString method.
   * Lazy load proxies and circular relationships are possible so preventing
   * infinite recursion.
   * 
   * @return
   */
  public String toString() {
    final char truthValue = 'T';
    final char falseValue = 'F';
    // inToString stops re-entry through lazy proxies or circular references. A nested call gets
    // the short form with only the class and OID.
    if (!this.inToString) {
      this.inToString = true;
      char persistentFlag = isPersistent() ? truthValue : falseValue;
      char transactionalFlag = isTransactional() ? truthValue : falseValue;
      char detachedFlag = isDetached() ? truthValue : falseValue;
      char newFlag = isNew() ? truthValue : falseValue;
      char deletedFlag = isDeleted() ? truthValue : falseValue;
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      // Five flags follow, in order: persistent, transactional, detached, new and deleted. For
      // example, "TFFFF" is a persistent, non-transactional, attached, non-new, undeleted object.
      builder.append(" !PTDND!=");
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);
      // For a deleted object, entityVersion and the attributes are not printed, and the flag is
      // reset before returning.
      if (this.isDeleted()) {
        builder.append(" DELETED ]");
        this.inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      this.inToString = false;
      return builder.toString();
    } else {
      this.inToString = false;
      return "[" + " " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  /**
   * Gets the member variable attributes defined at this level of abstraction.
   * If a sub-class has been extended, then the sub-class's toString method should
   * be overridden, call the super toString method, and the override getToString.
   *
   * @param builder a String buffer to append attributes
   * @return a String buffer with attributes appended to it
   */
  protected String getToString(StringBuilder builder) {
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
    return builder.toString();
  }
  
  @Override
  public Class getAdminStateEnumType() {
    return ConfigurationReferenceState.class;
  }

  @Override
  public boolean getAdminStateRestricted() {
    return true;
  }

  @Override
  public ConfigurationReferenceEnabled getReferenced() {
    return this.referencedBusinessInteraction;
  }

  @Override
  public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
    // Null is accepted and clears the reference. Any other type than BusinessInteractionDAO is
    // rejected.
    if (entity != null && !(entity instanceof BusinessInteractionDAO))
      throw new IllegalArgumentException("The entity type is incorrect.");
    else
      setReferencedBusinessInteraction((BusinessInteractionDAO)entity);
  }

  @Override
  public void setReferencedBy(Configurable obj) {
    // The first matching type wins, in this order. Null and other types are ignored. The other
    // reference fields are not cleared.
    if (obj instanceof LogicalDevice)
      setLogicalDevice((LogicalDevice)obj);
    else if (obj instanceof Service)
      setService((Service)obj);
    else if (obj instanceof GeographicSite)
      setGeographicSite((GeographicSite)obj);
    else if (obj instanceof Network)
      setNetwork((Network)obj);
    else if (obj instanceof LogicalDeviceAccount)
      setLogicalDeviceAccount((LogicalDeviceAccount)obj);
  }

  @Override
  public Configurable getReferencedBy() {
    // The first non-null reference is returned, in this fixed order.
    if (this.logicalDevice != null)
      return this.logicalDevice;
    if (this.service != null)
      return this.service;
    if (this.geographicSite != null)
      return this.geographicSite;
    if (this.network != null)
      return this.network;
    if (this.logicalDeviceAccount != null)
      return this.logicalDeviceAccount;
    return null;
  }

  @Override
  public void setAdminState(AdminStateEnum adminState) {
    // Any other AdminStateEnum fails this cast. Null passes through.
    setAdminState((ConfigurationReferenceState)adminState);
  }

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  /**
   * Class-wide setting that affects every instance in the JVM.
   */
  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }

  /**
   * Gets the level of visibility for the resource's detailed logs. 
   *
   * @return visibility level
   */
  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  /**
   * Sets the level of visibility for the resource's detailed logs.
   *
   * @param displayLevel
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    // Class-wide setting that affects every instance in the JVM.
    visibility = displayLevel;
  }

  /**
   * Returns the versions, wrapped in a PomsHashSet when a wrapper is in use
   * and the collection is not already wrapped.
   *
   * @return  Collection of persistent object
   */

  public Set<BusinessInteractionConfigurationReferenceVersion> getVersions() {
    if (versions == null) {
      versions = new PomsHashSet(null, this, "versions", 
          BusinessInteractionConfigurationReference.class, BusinessInteractionConfigurationReferenceVersionDAO.class,
          "masterVersion", false, true);
    }
    // Wrap collection if needed and not already wrapped.
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet(versions, this, "versions",
            BusinessInteractionConfigurationReference.class, BusinessInteractionConfigurationReferenceVersionDAO.class, 
            "masterVersion", false, true);
      } else {
        // The wrapper outlives the mapped collection. When the provider swaps in a different set
        // instance, the wrapper is re-pointed at it rather than rebuilt, so callers holding the
        // wrapper see the current contents.
        if (versions != versionsWrapper.getProxy()) {
          versionsWrapper.setProxy(versions);
        }
      }
      // Return the unmapped wrapper.
      return versionsWrapper;
    }
    return versions;
  }

  public void setVersions(HashSet<BusinessInteractionConfigurationReferenceVersion> versions) {
    // Clear the current versions and point each given version at this master.
    Set<BusinessInteractionConfigurationReferenceVersion> current = this.getVersions();
    // Passing the same set instance as the current one changes nothing.
    if (current != versions) {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        for (BusinessInteractionConfigurationReferenceVersion element : new ArrayList<BusinessInteractionConfigurationReferenceVersion>(versions)) {
          ((BusinessInteractionConfigurationReferenceVersionDAO) element).setMasterVersion(this);
        }
      }
    }
  }
  
  public BusinessInteractionConfigurationReferenceVersionDAO makeVersionObject() {
    // The new version has no master set. The caller must attach it.
    return new BusinessInteractionConfigurationReferenceVersionDAO();
  }
  /**
   * Clears reference fields for the business interaction.
   */
  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Clears reference fields for the business interaction.
   *
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    // clear BI relation fields
    setReferencedBusinessInteraction(null);
    setLogicalDevice(null);
    setService(null);
    setGeographicSite(null);
    setNetwork(null);
    setLogicalDeviceAccount(null);
  }

  /**
   * Returns the TimePeriod associated with the time bound instance.
   * @return a date period instance
   */
  public TimePeriod getValidFor() {
    // The period is built from the current dates, and built again when they have changed. Each
    // call re-registers this object as its listener.
    if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
      this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(),this);
    } else {
      this.validFor.setListener(this);
    }
    return this.validFor;
  }

  /**
   * Sets the TimePeriod associated with the time bound instance.
   * @param validFor
   */
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    synchronizeDates();
  }

  /**
   *  Synchronizes date period and time bound instance dates.  If date period 
   * dates changes date period instance should update TimeBound instance.
   */
  private void synchronizeDates() {
    Date maxDate = Utils.getMaxDate();
    // A null period means unbounded: startDate becomes null and endDate the maximum date. A null
    // endDate is left null here.
    if (validFor == null) {
      // If date period is null then implies infinite
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      } else {
        // Setters run only when a value differs, so unchanged dates are not reassigned or
        // range-checked again.
        if (!validForStartDate.equals(getStartDate())) {
          setStartDate(validForStartDate);
        }
      }
      if (validForEndDate == null) {
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      } else {
        if (!validForEndDate.equals(getEndDate())) {
          setEndDate(validForEndDate);
        }
      }
    }
  }  

  /**
   * Populates timebound required timebound information
   */
  protected void populateTimeBound() {
    // Only a missing endDate is filled, with the maximum date. An existing one is left alone.
    if (this.getEndDate() == null) {
      this.setEndDate(Utils.getMaxDate());
    }
  }

  /**
   * Resets the trackable fields.
   */
  public void resetTrackable() {
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  /**
   * Populates trackable required trackable information
   */
  protected void populateTrackable() {    
    // createdDate is set only once and is never refreshed on update.
    if (this.getCreatedDate() == null) {
      this.setCreatedDate(new Date());
    }
    // Only update lastModifiedDate if it was never set or the object is dirty and not new.
    {
      boolean doUpdate = true;
      Date newLastModifiedDate = new Date();
      // On construction lastModifiedDate is still null, so isNew and isDirty are not consulted and
      // the date is simply stamped.
      if (this.getLastModifiedDate() != null) {
        if (this.isNew()) {
          doUpdate = false;
        } else {
          if (!this.isDirty()) {
            doUpdate = false;
          }
        }
      }
      if (doUpdate) {
        this.setLastModifiedDate(newLastModifiedDate);
      }
    }
  }
  
}
