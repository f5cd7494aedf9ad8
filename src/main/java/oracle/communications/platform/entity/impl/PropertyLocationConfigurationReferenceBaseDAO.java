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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReference;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReferenceVersion;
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

/**
 * This is the abstract base of configuration references to a property location. All subclasses
 * share one table, told apart by the ENTITYCLASS column, and each row can link to one referencing
 * entity of several kinds.
 */
@InstantiationCopyPolicy
@Entity(name = "PropertyLocationConfigurationReferenceBase")
@Table(name = "PropertyLocationCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PropertyLocationConfigurationReferenceBaseDAO
    extends PersistentImpl implements PropertyLocationConfigurationReference
{

  /**
   *  Checks if a field is dirty.
   *
   * @param   fieldName  the field name
   * @return  true/false
   * @deprecated use isDirty(String) instead
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  /**
   *  Checks if a field is dirty.
   *
   * @param   fieldName  the field name
   * @return  true/false
   */
  public boolean isDirty(String fieldName) {
    // A detached entity always reports its fields as clean.
    if (isDetached()) {
      return false;
    }

    return isDirty(this, fieldName);
  }

  /**
   * Sets a field not dirty.
   *
   * @param  fieldName  the field name
   * @deprecated use resetDirty instead
   */
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /**
   *  Constructor
   */
  public PropertyLocationConfigurationReferenceBaseDAO()
  {
    super();
    // This runs populateTimeBound and populateTrackable at construction, so a new object starts
    // with endDate at the max date and with createdDate and lastModifiedDate at the construction
    // time.
    populateAttributes();
  }

  /**
   *  Two PropertyLocationConfigurationReferences are equal if they have the same OID.
   *
   * @param   obj  the other object
   * @return  true/false
   */
  @Override
  public boolean equals(Object obj) {

    if (!(obj instanceof PropertyLocationConfigurationReferenceBaseDAO))
      return false;

    Persistent obj1 = (Persistent) obj;

    // Comparison goes through the oid string, which includes the concrete class name, so two
    // subclasses sharing an entityId are not equal. When either side has no oid, the superclass
    // decides.
    if (this.getOid() != null && obj1.getOid() != null)
      return this.getOid().toString().equals(obj1.getOid().toString());

    return super.equals(obj);
  }

  /**
   * @return the hash code
   */
  @Override
  public int hashCode() {
    // An entity without an id hashes to 0, and one with an id hashes by its oid, so the hash code
    // changes once the identity value is assigned.
    if (this.getOid() == null)
      return 0;
    return this.getOid().hashCode();
  }

  /**
   *  Create the BusinessIdentifier for the PropertyLocationConfigurationReferenceBase.
   *
   * @return  Identifier
   */
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * Copy all attributes from {@code this} to the other.
   * 
   * @param obj the other
   */
  public void copyTo(PropertyLocationConfigurationReferenceBaseDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copy attributes from {@code this} to the other according to {@code dirtyFieldOnly}.
   * 
   * @param obj the other
   * @param dirtyFieldOnly if true, copy the dirty attributes only.
   */
  public void copyTo(PropertyLocationConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }

    // In dirty-only mode a source with no dirty fields copies nothing, not even validFor or the
    // extended attributes.
    if (dirtyFieldOnly && !this.isDirty()) {
      return;
    }

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly) {
      // Fields are matched by attribute name, such as "startDate", so renaming a field means
      // changing the matching key below.
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // validFor is copied even in dirty-only mode. Setting it on the target syncs the target's
    // startDate and endDate from the source's period, and the explicit date copies below then
    // apply on top.
    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
      // Dates are cloned so that source and target never share a mutable Date.
      obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
      obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
      obj.setAdminState(getAdminState());
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
      obj.setObjectState(getObjectState());
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
      obj.setActivity(getActivity());
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }

    if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    // Extended attributes are replaced wholesale in both modes. putAll copies the references, so
    // both maps point at the same values.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copy the primitive attributes from {@code this} to the target.
   * 
   * @param target
   */
  public void copyPrimitiveTypesTo(PropertyLocationConfigurationReference target) {
    if (target == null) {
      return;
    }

    // target must be a PropertyLocationConfigurationReferenceBaseDAO, otherwise this cast throws
    // ClassCastException. Neither validFor nor the extended attributes are copied here.
    PropertyLocationConfigurationReferenceBaseDAO obj = (PropertyLocationConfigurationReferenceBaseDAO) target;

    obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    obj.setAdminState(getAdminState());
    obj.setObjectState(getObjectState());
    obj.setActivity(getActivity());
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    obj.setPartition(getPartition() != null ? getPartition() : null);
    obj.setOwner(getOwner() != null ? getOwner() : null);
    obj.setPermissions(getPermissions() != null ? getPermissions() : null);

  }

  /**
   * Copy the relations with other entities from {@code this} to the target.
   * 
   * @param target
   */
  public void copyFKRelationsTo(PropertyLocationConfigurationReference target) {
  }

  /**
   * @return the entity type
   */
  public Class getEntityType() {
    return PropertyLocationConfigurationReference.class;
  }

  /**
   *  Gets the field name.
   *
   * @param   fieldName  the field name
   * @return  the field name
   */
  protected String getFieldName(String fieldName)
  {
    // For example, "startDate" gives "FIELD_NAME_startDate".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  /**
   *  Gets the entity version.
   *
   * @return  the entity version
   */
  public int getEntityVersion()
  {
    return this.entityVersion;
  }

  /**
   *  Sets the entity version.
   *
   * @param  entityVersion  the entity version
   */
  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }

  /**
   * Make a persistent entity object transient; does nothing for this entity.
   */
  public void makeTransient()
  {
  }

  // PROPERTIES

  /**
   * Get the map of extended attributes.
   */
  public Map getExtendedAttributes() {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return this.extendedAttributes;
  }

  /**
   * Gets the object of the extended attribute.
   *
   * @param name name of the extended attribute.
   * @return attribute value.
   * @see oracle.communications.inventory.api.entity.common.Extensible#getExtendedAttribute(java.lang.String)
   */
  @Override
  public <T> T getExtendedAttribute(String name) {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return (T) this.extendedAttributes.get(name);
  }

  /**
   * Sets the extended attribute.
   *
   * @param name the extended attribute name.
   * @param value the value.
   * @return the value.
   * @see oracle.communications.inventory.api.entity.common.Extensible#setExtendedAttribute(java.lang.String, java.lang.Object)
   */
  @Override
  public Object setExtendedAttribute(String name, Object value) {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return this.extendedAttributes.put(name, value);
  }

  /**
   *  Gets the startDate.
   *
   * @return  the startDate
   */
  public Date getStartDate()
  {
    return startDate;
  }

  /**
   *  Sets the startDate.
   *
   * @param  startDate the startDate
   */
  public void setStartDate(Date startDate)
  {
    Date maxDate = Utils.getMaxDate();
    // Out-of-range dates are only logged as fatal; the value is still stored.
    if (startDate != null && startDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    }
    this.startDate = startDate;
  }

  /**
   *  Gets the endDate.
   *
   * @return  the endDate
   */
  public Date getEndDate()
  {
    return endDate;
  }

  /**
   *  Sets the endDate.
   *
   * @param  endDate the endDate
   */
  public void setEndDate(Date endDate)
  {
    Date maxDate = Utils.getMaxDate();
    // As with startDate, an out-of-range value is logged and then stored anyway.
    if (endDate != null && endDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    }
    this.endDate = endDate;
  }
		
  /**
   * Gets the adminState.
   *
   * @return  the adminState
   */
  public ConfigurationReferenceState getAdminState()
  {
    return adminState;
  }

  /**
   * Sets the adminState.
   *
   * @param  adminState the adminState
   */
  public void setAdminState(ConfigurationReferenceState adminState)
  {
    this.adminState = adminState;
  }

  /**
   * Gets the objectState.
   *
   * @return  the objectState
   */
  public ObjectState getObjectState()
  {
    return objectState;
  }

  /**
   * Sets the objectState.
   *
   * @param  objectState the objectState
   */
  public void setObjectState(ObjectState objectState)
  {
    this.objectState = objectState;
  }

  /**
   * Gets the activity.
   *
   * @return  the activity
   */
  public Activity getActivity()
  {
    return activity;
  }

  /**
   * Sets the activity.
   *
   * @param  activity the activity
   */
  public void setActivity(Activity activity)
  {
    this.activity = activity;
  }

  /**
   *  Gets the lastModifiedDate.
   *
   * @return  the lastModifiedDate
   */
  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  /**
   *  Sets the lastModifiedDate.
   *
   * @param  lastModifiedDate the lastModifiedDate
   */
  public void setLastModifiedDate(Date lastModifiedDate)
  {
    Date maxDate = Utils.getMaxDate();
    // As with startDate, an out-of-range value is logged and then stored anyway.
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   *  Gets the lastModifiedUser.
   *
   * @return  the lastModifiedUser
   */
  public String getLastModifiedUser()
  {
    return lastModifiedUser;
  }

  /**
   *  Sets the lastModifiedUser.
   *
   * @param  lastModifiedUser the lastModifiedUser
   */
  public void setLastModifiedUser(String lastModifiedUser)
  {
    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   *  Gets the createdDate.
   *
   * @return  the createdDate
   */
  public Date getCreatedDate()
  {
    return createdDate;
  }

  /**
   *  Sets the createdDate.
   *
   * @param  createdDate the createdDate
   */
  public void setCreatedDate(Date createdDate)
  {
    Date maxDate = Utils.getMaxDate();
    // As with startDate, an out-of-range value is logged and then stored anyway.
    if (createdDate != null && createdDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    }
    this.createdDate = createdDate;
  }

  /**
   *  Gets the createdUser.
   *
   * @return  the createdUser
   */
  public String getCreatedUser()
  {
    return createdUser;
  }

  /**
   *  Sets the createdUser.
   *
   * @param  createdUser the createdUser
   */
  public void setCreatedUser(String createdUser)
  {
    this.createdUser = createdUser;
  }

  /**
   * Gets the partition.
   *
   * @return  the partition
   */
  public String getPartition()
  {
    return partition;
  }

  /**
   * Sets the partition.
   *
   * @param  partition the partition
   */
  public void setPartition(String partition)
  {
    this.partition = partition;
  }

  /**
   * Gets the owner.
   *
   * @return  the owner
   */
  public String getOwner()
  {
    return owner;
  }

  /**
   * Sets the owner.
   *
   * @param  owner the owner
   */
  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  /**
   * Gets the permissions.
   *
   * @return  the permissions
   */
  public String getPermissions()
  {
    return permissions;
  }

  /**
   * Sets the permissions.
   *
   * @param  permissions the permissions
   */
  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }

  public PropertyLocation getReferencedPropertyLocation() {
    return this.referencedPropertyLocation;
  }
  public void setReferencedPropertyLocation(PropertyLocation value) {
    // The value must be a PropertyLocationDAO or null, otherwise this cast throws
    // ClassCastException.
    PropertyLocationDAO referencedPropertyLocation = (PropertyLocationDAO)value;

    // A transient target is persisted at once only when a transaction is active, this entity is
    // persistent and the target is not deleted. Otherwise the link is just stored.
    if (isTransactionActive() && referencedPropertyLocation != null && !referencedPropertyLocation.isDeleted() && isPersistent() && referencedPropertyLocation.isTransient() ) {
      getPersistenceManager().persist(referencedPropertyLocation);
    }		
    this.referencedPropertyLocation = referencedPropertyLocation;
  }

  public LogicalDevice getLogicalDevice() {
    return this.logicalDevice;
  }
  public void setLogicalDevice(LogicalDevice value) {
    // Same rule as setReferencedPropertyLocation: the value must be a LogicalDeviceBaseDAO or
    // null, and a transient target is persisted only under those same conditions.
    LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)value;

    if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && isPersistent() && logicalDevice.isTransient() ) {
      getPersistenceManager().persist(logicalDevice);
    }		
    this.logicalDevice = logicalDevice;
  }

  public Service getService() {
    return this.service;
  }
  public void setService(Service value) {
    // The value must be a ServiceDAO or null, and it is persisted under the same conditions as the
    // other links.
    ServiceDAO service = (ServiceDAO)value;

    if (isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient() ) {
      getPersistenceManager().persist(service);
    }		
    this.service = service;
  }

  public GeographicSite getGeographicSite() {
    return this.geographicSite;
  }
  public void setGeographicSite(GeographicSite value) {
    // The value must be a GeographicSiteDAO or null, and it is persisted under the same conditions
    // as the other links.
    GeographicSiteDAO geographicSite = (GeographicSiteDAO)value;

    if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && isPersistent() && geographicSite.isTransient() ) {
      getPersistenceManager().persist(geographicSite);
    }		
    this.geographicSite = geographicSite;
  }

  public Network getNetwork() {
    return this.network;
  }
  public void setNetwork(Network value) {
    // The value must be a NetworkBaseDAO or null, and it is persisted under the same conditions as
    // the other links.
    NetworkBaseDAO network = (NetworkBaseDAO)value;

    if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent() && network.isTransient() ) {
      getPersistenceManager().persist(network);
    }		
    this.network = network;
  }

  public LogicalDeviceAccount getLogicalDeviceAccount() {
    return this.logicalDeviceAccount;
  }
  public void setLogicalDeviceAccount(LogicalDeviceAccount value) {
    // The value must be a LogicalDeviceAccountBaseDAO or null, and it is persisted under the same
    // conditions as the other links.
    LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO)value;

    if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && isPersistent() && logicalDeviceAccount.isTransient() ) {
      getPersistenceManager().persist(logicalDeviceAccount);
    }		
    this.logicalDeviceAccount = logicalDeviceAccount;
  }

  /**
   * @return the object id
   */
  @Override
  public String getOid()
  {
    if (this.oid != null)
      return this.oid;

    // An entityId of 0 means no identity value has been assigned yet, so there is no oid and
    // callers get null.
    if (this.entityId == 0)
      return null;

    // The oid is built once from the runtime class name and entityId, for example a class named
    // pkg.Ref with id 42 gives "pkg.Ref-42". It is then cached, so a later change to entityId does
    // not change the oid.
    this.oid = this.getClass().getName() + "-" + entityId;

    return this.oid;
  }

  /**
   * @return the entity id
   */
  @Override
  public long getEntityId() {
    return entityId;
  }

  /**
   * Sets the entity id
   *
   * @param entityId
   */
  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }

  /** 
   * Returns the primary key of this entity.
   * @return the primary key of this entity
   */
  public Object getPrimaryKey()
  {
    return this.entityId;
  }

  /** 
   * Sets the primary key of this entity.
   * @param pk the primary key
   */
  public void setPrimaryKey(Object pk)
  {
    if (pk == null)
      return;
    // Keys of any type other than Long are ignored, leaving entityId unchanged.
    if (pk instanceof Long) 
      this.entityId = ((Long) pk).longValue();
  }

  /**
   * @return the entity class name
   */
  public String getEntityClass() {
    return entityClass;
  }

  /**
   * set the entity class name
   *
   * @param entityClass
   */
  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid() {
    // Only a positive id counts as valid; 0 is the value before an identity is assigned.
    return (entityId > 0);
  }

  //JPA lifecycle callbacks

  @PostLoad
  public void postLoad()
  {
    // Rows loaded without a class name get this concrete name. Loading also turns the wrapper on
    // and clears the transient flag.
    if (this.getEntityClass() == null)
      this.setEntityClass("PropertyLocationConfigurationReferenceDAO");		
    useWrapper = true;
    isTransient = false;
  }

  @PreRemove
  public void preRemove()
  {
    // The flag is cleared first so the state checks in the setters consult the entity manager.
    // Every link is then nulled before the row is removed.
    this.isTransient = false;
    setReferencedPropertyLocation((PropertyLocation) null);
    setLogicalDevice((LogicalDevice) null);
    setService((Service) null);
    setGeographicSite((GeographicSite) null);
    setNetwork((Network) null);
    setLogicalDeviceAccount((LogicalDeviceAccount) null);
  }

  @PrePersist
  public void prePersist()
  {
    this.isTransient = false;
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate()
  {
    this.isTransient = false;
    populateAttributes();
  }

  protected void populateAttributes()
  {
    populateTimeBound();
    populateTrackable();
  }

  @Override
  public boolean isTransient()
  {
    // The flag is true from construction. The JPA callbacks and the load, merge, build and refresh
    // events clear it, and postDelete sets it again.
    if(isTransient) {
      return true;
    }

    // A detached entity whose entityVersion is still 0 was never stored, so it counts as
    // transient.
    if (this.isDetached() && (entityVersion == 0)) {
      return true;
    }

    return false;
  }

  @Override
  public boolean isPersistent()
  {
    if (this.isTransient()) {
      return false;
    }

    if (this.isDetached()) {
      return false;
    }

    return true;
  }

  public boolean isDetached()
  {
    // While the transient flag is set, the entity manager is not consulted at all.
    if (isTransient) {
      return false;
    }

    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }


  @Transient
  protected boolean isTransient = true;
  @Transient
  protected boolean useWrapper = true;


  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  /**
   * useWrapper stays false from prePersist until postInsert, and likewise around update and
   * delete, so getVersions hands the raw collection to the persistence layer during the write.
   */
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {		
    useWrapper = false;
  } 

  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    if (getEntityClass() == null)
      setEntityClass("PropertyLocationConfigurationReferenceDAO");

    // entityClass is always overwritten with this literal before insert, whatever value was set
    // earlier.
    entityClass = "PropertyLocationConfigurationReferenceDAO";

    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    if (env != null) {
      // createdUser is filled only when it is still null. When that happens, createdDate is reset
      // to now, even if populateTrackable had already set it.
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    // lastModifiedDate is set to now when it is null. When it already has a value, it is kept for
    // a new object or one with no dirty fields, and replaced otherwise.
    Date newLastModifiedDate = new Date();
    //only update lastModifiedDate if there are changes that need to be persisted
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!this.isDirty()) {
        // No modifications detected - don't update lastModifiedDate
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);

    if (lastModifiedDate != null) {
      // updateAttributeWithObject sets the value on both the object and the row being written, so
      // the audit values assigned above reach the insert.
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

    // Ensure creation has proper states
    if (objectState == null)
    {
      // When no objectState is set yet, the CREATE transition assigns the initial states, and both
      // states are then pushed into the insert row.
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }		
  }

  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = true;
  } 

  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {		
    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    // Same rule as on insert: an existing lastModifiedDate only moves forward when the object is
    // not new and has dirty fields.
    Date newLastModifiedDate = new Date();
    //only update lastModifiedDate if there are changes that need to be persisted
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!this.isDirty()) { 
        // No modifications detected - don't update lastModifiedDate
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);	
  } 

  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = false;
  } 

  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = true;
  } 

  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = false;
  } 

  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = true;
    // After delete the object counts as transient again, so isPersistent returns false.
    isTransient = true;
  } 

  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = true;	
    // After merge, build or refresh the object is treated as stored and the wrapper is turned back
    // on.
    isTransient = false;
  } 

  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {	
    useWrapper = true;
    isTransient = false;
  } 

  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  } 




  @Transient
  private boolean inToString = false;  // To visualize loop references in @OneToOne 

  /**
   *  Convert this object to String.
   *
   * @return  a String representing this object
   */
  @Override
  public String toString()
  {
    // inToString stops endless recursion when a related entity prints this one back. A nested call
    // gets the short oid-only form and clears the flag.
    if (!inToString) {
      inToString = true;
      char p = (isPersistent()) ? 'T' : 'F';
      char t = (isTransactional()) ? 'T' : 'F';
      char d = (isDetached()) ? 'T' : 'F';
      char n = (isNew()) ? 'T' : 'F';
      char dd = (isDeleted()) ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      // The five flags follow PTDND order, for example "TTFFF" means persistent, transactional,
      // not detached, not new and not deleted.
      builder.append(" !PTDND!="); //PTDND=persistent, transactional, detached, new, deleted
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);
      // A deleted entity prints only its header and flags, without attribute values.
      if (this.isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      this.getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

  }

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
  /**
   * Get associated AdminStateEnum type.
   *
   * @return the corresponding AdminStateEnum type.
   * @see oracle.communications.platform.persistence.AdminStateType#getAdminStateEnumType()
   */
  public Class getAdminStateEnumType() {
    return ConfigurationReferenceState.class;
  }

  /**
   * Return whether the value of AdminState is limited.
   *
   * @see oracle.communications.platform.persistence.AdminStateType#getAdminStateRestricted()
   */
  public boolean getAdminStateRestricted() {
    //return false if AdminState is unlimited.
    return true;
  }

  /**
   * Get the related entity.
   *
   * @return the entity.
   * @see oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled#getReferenced()
   */
  public ConfigurationReferenceEnabled getReferenced() {
    return referencedPropertyLocation;
  }

  /**
   * Set the related entity.
   *
   * @param entity the related entity.
   * @throws IllegalArgumentException if wrong entity type.
   * @see oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled#setReferenced(oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled)
   */
  public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
    // Only a PropertyLocationDAO is accepted, and null clears the reference.
    if (entity != null && !(entity instanceof PropertyLocationDAO)) {
      throw new IllegalArgumentException("The entity type is incorrect.");
    }
    this.setReferencedPropertyLocation((PropertyLocationDAO) entity);
  }

  /**
   * Set the entity referencing this configuration reference.
   * @param obj the entity.
   * @see oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled#setReferencedBy(oracle.communications.inventory.api.entity.common.Configurable)
   */
  public void setReferencedBy(Configurable obj) {
    // Only the first matching type is set and the other links are untouched. A null argument or an
    // unlisted type changes nothing.
    if (obj instanceof LogicalDevice) { setLogicalDevice((LogicalDevice) obj);
    } else if (obj instanceof Service)  { setService((Service) obj);
    } else if (obj instanceof GeographicSite)  { setGeographicSite((GeographicSite) obj);
    } else if (obj instanceof Network)  { setNetwork((Network) obj);
    } else if (obj instanceof LogicalDeviceAccount)  { setLogicalDeviceAccount((LogicalDeviceAccount) obj);
    }
  }

  /**
   * Get the entity referencing this configuration reference.
   *
   * @return the entity.
   * @see oracle.communications.inventory.api.entity.common.Configurable#getReferencedBy()
   */
  public Configurable getReferencedBy()
  {
    // The links are checked in a fixed order, so if several are set the logical device wins, then
    // the service, site, network and account.
    if (logicalDevice != null) { return logicalDevice; }
    if (service != null) { return service; }
    if (geographicSite != null) { return geographicSite; }
    if (network != null) { return network; }
    if (logicalDeviceAccount != null) { return logicalDeviceAccount; }
    return null;
  }

  /**
   * Sets the adminState.
   *
   * @param adminState the adminState
   */
  public void setAdminState(AdminStateEnum adminState) {
    // The value must be a ConfigurationReferenceState, otherwise this cast throws
    // ClassCastException.
    setAdminState((ConfigurationReferenceState) adminState);
  }

  /**
   * This flag is static, so it applies to every instance of this class and its subclasses in the
   * same class loader.
   */
  private static boolean keepHistory = true;

  /**
   * Get the flag indicating whether the version history is kept.
   *
   * @return the flag
   */
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  /**
   * Set the flag to indicate whether the version history is kept.
   *
   * @param flag the flag
   */
  public static void setKeepHistory(boolean flag)
  {
    keepHistory = flag;
  }

  /**
   * This value is shared by this class and all its subclasses, so changing it affects every
   * instance.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
  /**
   * Get the visibility for the {@code PropertyLocationConfigurationReference}
   *
   * @return the visibility
   */
  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  /**
   * Set the visibility for this class and its subclasses.
   *
   * @param displayLevel the visibility
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }

  /**
   * The versions are private owned and cascade on remove, so deleting this entity deletes its
   * versions, and a version taken out of the set is deleted as well.
   */
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PropertyLocationConfigurationReferenceVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned
  protected Set<PropertyLocationConfigurationReferenceVersion> versions;
  @Transient private PomsHashSet<PropertyLocationConfigurationReferenceVersion> versionsWrapper = null;

  /**
   * Get the versions.
   *
   * @return the version set.
   * @see oracle.communications.inventory.api.entity.common.HistoryRecorded#getVersions()
   */
  public Set<PropertyLocationConfigurationReferenceVersion> getVersions() {
    if (this.versions == null) {
      // A missing set is replaced by a PomsHashSet directly, so later calls return that set itself
      // rather than a wrapper.
      this.versions = new PomsHashSet(null, this, "versions", PropertyLocationConfigurationReference.class, PropertyLocationConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
    }
    // While useWrapper is true, a plain collection in the field is wrapped in a PomsHashSet. The
    // wrapper is reused and repointed whenever the field holds a different collection instance.
    if (useWrapper && !(this.versions instanceof PomsHashSet)) {
      if (this.versionsWrapper == null) {
        this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", PropertyLocationConfigurationReference.class, PropertyLocationConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
      } else if (this.versions != this.versionsWrapper.getProxy()) {
        this.versionsWrapper.setProxy(this.versions);
      }
      return this.versionsWrapper;
    }
    return this.versions;
  }

  /**
   * Clears the current versions and makes {@code this} the master of the given versions.
   *
   * @param newVersions the new versions
   */
  public void setVersions(HashSet<PropertyLocationConfigurationReferenceVersion> versions)
  {
    // When the given set is the very instance getVersions returns, nothing changes. Otherwise the
    // current set is cleared and each new element gets this entity as its master.
    Set<PropertyLocationConfigurationReferenceVersion> current = this.getVersions();

    if (current != versions) {
      if (current != null)
        current.clear();
      if (versions != null)
        for (PropertyLocationConfigurationReferenceVersion element : new ArrayList<PropertyLocationConfigurationReferenceVersion>(versions))
        {
          ((PropertyLocationConfigurationReferenceVersionDAO) element).setMasterVersion(this);
        }
    }
  }

  /**
   * Creates a new version object.
   *
   * @return the version object.
   * @see oracle.communications.inventory.api.entity.common.HistoryRecorded#makeVersionObject()
   */
  public PropertyLocationConfigurationReferenceVersionDAO makeVersionObject() {
    return new PropertyLocationConfigurationReferenceVersionDAO();
  }

  /**
   * Clear relationships.
   */
  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Clear relationships.
   *
   * @param clearRelsForSuperClass the flag that indicates whether to clear the relationships to the super class.
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    // All six links are cleared whatever the value of clearRelsForSuperClass.
    this.setReferencedPropertyLocation((PropertyLocation) null);
    this.setLogicalDevice((LogicalDevice) null);
    this.setService((Service) null);
    this.setGeographicSite((GeographicSite) null);
    this.setNetwork((Network) null);
    this.setLogicalDeviceAccount((LogicalDeviceAccount) null);
  }

  /**
   * Only startDate and endDate are stored; the period object itself is not.
   */
  @Transient 
  private TimePeriod validFor;

  // RELATIONSHIPS

  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="REFERENCEDPROPERTYLOCATION")
  private PropertyLocationDAO referencedPropertyLocation;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="LOGICALDEVICE")
  private LogicalDeviceBaseDAO logicalDevice;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="SERVICE")
  private ServiceDAO service;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="GEOGRAPHICSITE")
  private GeographicSiteDAO geographicSite;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="NETWORK")
  private NetworkBaseDAO network;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="LOGICALDEVICEACCOUNT")
  private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

  // ATTRIBUTES

  // ID Attribute
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConfigRefSeqGen")
  protected long entityId;

  protected String entityClass;

  /**
   * The optimistic lock counter stays 0 until the first insert, and isTransient relies on that for
   * detached objects.
   */
  @Version
  protected int entityVersion;


  @Transient
  protected String oid = null;

  /**
   * Extended attributes are never persisted and live only on this instance.
   */
  @Transient
  protected Map<String, Object> extendedAttributes;
  // Time bound Attributes

  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  // Admin State
  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private ConfigurationReferenceState adminState;

  // Object State
  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private ObjectState objectState;

  // Activity

  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private Activity activity = Activity.CREATE;

  // Trackable Attributes

  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  private String lastModifiedUser;

  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  private String createdUser;

  // ResourceAccessible Attributes

  private String partition;

  private String owner;

  private String permissions;

  /**
   * create the time period.
   *
   * @return the time period
   */
  public TimePeriod getValidFor()
  {
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      // The period is created lazily from the current dates with this entity as its listener. An
      // existing period is re-bound to this entity on every call.
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * set the time period
   *
   * @param validFor
   */
  public void setValidFor(TimePeriod validFor)
  {
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    this.synchronizeDates();
  }

  /**
   * synchronize the time period with the start and end date.
   */
  private void synchronizeDates()
  {
    Date maxDate = Utils.getMaxDate();

    // With no period, startDate becomes null and a set endDate becomes the max date, which is the
    // stored form of an open end.
    if (validFor == null) {
      if (this.getStartDate() != null) {
        setStartDate(null);
      }
      if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();

      if (validForStartDate == null) {
        if (this.getStartDate() != null) {
          setStartDate(null);
        }
      } else if (!validForStartDate.equals(this.getStartDate())) {
        setStartDate(validForStartDate);
      }

      // A null period end turns a set endDate into the max date, while a null endDate stays null
      // until populateTimeBound or the write events fill it. Setters run only when a value
      // actually differs.
      if (validForEndDate == null) {
        if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      } else if (!validForEndDate.equals(this.getEndDate())) {
        setEndDate(validForEndDate);
      }
    }
  }

  /**
   * Populate the time bound properties like startDate and endDate
   */
  protected void populateTimeBound()
  {
    // A null endDate is stored as the max date, meaning open-ended.
    if (this.getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  /**
   * Reset the trackable property for objects.
   */
  public void resetTrackable()
  {
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  /**
   * Populate Trackable property for top level objects.
   */
  protected void populateTrackable()
  {
    if (this.getCreatedDate() == null) {
      setCreatedDate(new Date());
    }
    // Same rule as the insert and update events, so construction, prePersist and preUpdate all
    // treat lastModifiedDate alike.
    Date newLastModifiedDate = new Date();
    //only update lastModifiedDate if there are changes that need to be persisted
    if (this.getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!this.isDirty()) {
        // No modifications detected - don't update lastModifiedDate
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);
  }

}
