package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceCharacteristic;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * ServiceCharacteristic implementation for persistence based on JPA.
 */

@InstantiationCopyPolicy
@Entity(name = "ServiceCharacteristic")
@Table(name = "SERVICE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("ServiceCharacteristicDAO")
public class ServiceCharacteristicDAO extends PersistentImpl implements ServiceCharacteristic {

  /** serialVersion UID for Serializable */
  private static final long serialVersionUID = 1L;

  /** oid is not persisted */
  @Transient
  protected String oid = null;

  /** Extended attributes not persisted */
  @Transient
  protected Map<String, Object> extendedAttributes;

  /** entityId */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
  protected long entityId;

  /** entityClass - Concrete class of this instance */
  protected String entityClass;

  /** Version attribute for Optimistic Lock support */
    @Version
  	protected int entityVersion;

  /** attributes */
  /**
   * A start date indicating when the alias or service characteristic becomes valid.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  /**
   * An end date indicating when the alias or service characteristic becomes invalid.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  /**
   * The unique name for the service characteristic.
   */
  private String name;

  /**
   * The value of the service characteristic.
   */
  private String value;

  /**
   * The user friendly name for the alias or service characteristic.
   */
  private String label;

  /**
   * A Boolean that indicates whether the value is retrieved as an OID or as a display name for an associated entity reference. This attribute is only supported if the characteristicSpecification referenced by ServiceCharacteristic is an entity reference.
   */
  @Transient
  private boolean isReturnOID;

  /**
   * A date time property identifying the date the object was last modified.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  /**
   * A string property identifying who the object was last modified by.
   */
  private String lastModifiedUser;

  /**
   * A date time property identifying the date the object was created.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  /**
   * A string property identifying who created the object.
   */
  private String createdUser;

  /**
   * A field that uses the timePeriod complex type to specify attributes that denote when a ServiceCharacteristic or PartyRole is relevant such that startDate and endDate have the same semantics as those attributes in a ServiceCharacteristic or PartyRole, respectively. This field is used when updating a ServiceCharacteristic or PartyRole.
   */
  @Transient
  private TimePeriod validFor;

  /** Combination association mapping */
   /** A reference to the entity containing the characteristic. */
  @ManyToOne(targetEntity = ServiceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "CHAROWNER")
  private ServiceDAO charOwner;

  /** Main association mapping */
  /**
   * A CharacteristicSpecification defines the common characteristics for alias or service characteristic.
   */
  @OneToOne(cascade = {
      CascadeType.MERGE, CascadeType.PERSIST
  }, fetch = FetchType.LAZY)
  @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
  private CharacteristicSpecificationDAO characteristicSpecification;

  /** transient fields */
  @Transient
  protected boolean isTransient = true;

  @Transient
  protected boolean useWrapper = true;

  /** 
   * Delegates to isDirty.
   * @deprecated Use the isDirty method.
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }
    
  /**
   * Returns true if the provided field name is dirty. 
   * 
   * @param fieldName
   * @return
   */
  public boolean isDirty(String fieldName) {
    if (isDetached())
    {
        // A detached object has no tracked state, so every field reports not dirty.
        return false;  //fields are not available so cannot determine dirty
    }
    
    return isDirty(this, fieldName);
  }
  
  /** 
   * This method has no effect.
   * @deprecated 
   */
  @Deprecated
  public void unpopulate(String fieldName) {
      //no-op
  }
    
  /** public constructor */
  public ServiceCharacteristicDAO() {
    // A new instance already has startDate and createdDate set to now, endDate set to the max
    // date, and, because lastModifiedDate starts null, lastModifiedDate set to now.
    populateAttributes();
  }

  /**
   * Equals use the oid by value to do the evaluation.
   * 
   * @param obj
   * 
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ServiceCharacteristicDAO) {
      Persistent persistent = (Persistent) obj;
      // Objects are compared by oid string only when both have one. The oid includes the concrete
      // class name, so a subclass instance with the same entityId does not compare equal.
      if ((getOid() != null) && (persistent.getOid() != null)) {
        return getOid().toString().equals(persistent.getOid().toString());
      }

      return super.equals(obj); // fall through and do normal equality check
        // for transient objects
    }
    return false;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Every unpersisted instance hashes to 0. Once an id is assigned, the hash becomes the oid's
    // hash.
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }

  /**
   * The business identifier is built from the name alone.
   */
  private final static String[] keyFieldNames = { "name" }; //$NON-NLS-1$

  /**
   * Creates a business identifier out of the key fields identified for this
   * object.
   */ 
 @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  /**
   * @see java.lang.Object#clone()
   */
  @Override
  public Object clone() {
    // Copies only the attributes. The id, version and both relations are not carried over.
    ServiceCharacteristicDAO obj = new ServiceCharacteristicDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * This shallow clone method copies fields from this object to the newly
   * created object.
   * 
   */
  public void copyTo(ServiceCharacteristicDAO obj) {
    copyTo(obj, false);
  }

  public void copyTo(ServiceCharacteristicDAO obj, boolean dirtyFieldOnly) {
    if (obj == null)
    {
        return;
    }
      
    // In dirty-only mode, an object with no dirty fields copies nothing at all, not even validFor
    // or the extended attributes.
    if (dirtyFieldOnly && !isDirty())
    {
        return;
    }

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap();
      
    if (dirtyFieldOnly)
    {
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet)
        {
            dirtyMap.put (dirtyAttribute, dirtyAttribute);
        }
    }
      
    // getValidFor never returns null, because it builds the period on first use. setValidFor
    // rebinds the clone's listener to obj and then overwrites obj's start and end dates from it.
    // The date copies below must therefore run after this line to win. In dirty-only mode, dates
    // that are not dirty end up taken from validFor.
    obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
    {
        // Dates are cloned because Date is mutable. Strings are immutable, so they are shared by
        // reference.
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
    {
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
    {
        obj.setName(getName() != null ? (String) getName() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
    {
        obj.setValue(value);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
    {
        obj.setLabel(getLabel() != null ? (String) getLabel() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
    {
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
    {
        obj.setLastModifiedUser(getLastModifiedUser() != null ? (String) getLastModifiedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
    {
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
    {
        obj.setCreatedUser(getCreatedUser() != null ? (String) getCreatedUser() : null);
    }

    // The extended attributes are always copied, whatever dirtyFieldOnly says. The target's map is
    // emptied first, and the values themselves are shared, not copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());

  }

  /**
   * Copy all primitive attribute values only to specified target instance. Relationships values are ignored.
   * 
   * @param target
   *            - The target instance to copy the primitive attributes to.
   * @see ServiceCharacteristic#copyPrimitiveTypesTo(ServiceCharacteristic)
   */
  public void copyPrimitiveTypesTo(ServiceCharacteristic target) {
    if (target == null)
    {
        return;
    }

    // Throws ClassCastException for any target that is not a ServiceCharacteristicDAO. Neither
    // validFor nor the extended attributes are copied here.
    ServiceCharacteristicDAO obj = (ServiceCharacteristicDAO) target;
    obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    obj.setName(getName() != null ? (String) getName() : null);
    obj.setValue(value);
    obj.setLabel(getLabel() != null ? (String) getLabel() : null);
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? (String) getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? (String) getCreatedUser() : null);
  }

  /**
   * Copy all relationship attribute values only to specified target instance. This entity copies none.
   * 
   * @param target
   *            - The target instance to copy the relationship attributes to.
   * @see ServiceCharacteristic#copyFKRelationsTo(ServiceCharacteristic)
   */
  public void copyFKRelationsTo(ServiceCharacteristic target) {
  }

  /**
   * Return the Interface Type of this instance. Interfaces do not extend PersistentAPIObject. Note return the Class
   * literal for this Interface.
   */
  @Override
  public Class getEntityType() {
    // Returns the interface, not this class, so callers see the API type.
    return ServiceCharacteristic.class;
  }

  /** Return the fieldNames */

  protected String getFieldName(String fieldName) {
    // For example, "name" gives "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  /**
   * Returns the version field for optimistic locking.
   * 
   */
  public int getEntityVersion() {
    return entityVersion;
  }

  /**
   * Sets the version field for optimistic locking.
   * 
   */
  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  public void makeTransient() {
  }

  /**
   * Returns the extended attributes, creating the map on first use.
   */
  public Map getExtendedAttributes() {
    // The map is created on first use and the live map is returned, so changes made by the caller
    // affect this object.
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }

    return extendedAttributes;
  }

  /**
   * Returns the extended attribute stored under the given name.
   */
  @Override
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }

    return (T) extendedAttributes.get(name);
  }

  /**
   * Stores an extended attribute and returns the previous value.
   */
  @Override
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }

    return extendedAttributes.put(name, value);
  }

  /**
   * A start date indicating when the alias or service characteristic becomes
   * valid.
   * 
   */
  public Date getStartDate() {
    return startDate;
  }

  /**
   * Sets the startDate attribute. Attribute can have NULL value.
   * 
   */
  public void setStartDate(Date startDate) {
    // warn when startDate is set to past maxDate, beyond maxDate
    Date maxDate = Utils.getMaxDate();
    // Values outside the range from Utils.getMinDate to Utils.getMaxDate are only logged at fatal
    // level. They are still stored.
    if (startDate != null && startDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", // $NON-NLS-1$
          new Object[] { "startDate", maxDate }); // $NON-NLS-1$
    }

    // warn when startDate is set before minDate, beyond minDate
    Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", // $NON-NLS-1$
          new Object[] { "startDate", minDate }); // $NON-NLS-1$
    }

    this.startDate = startDate;
  }

  /**
   * An end date indicating when the alias or service characteristic becomes
   * invalid.
   * 
   */
  public Date getEndDate() {
    return endDate;
  }

  /**
   * Sets the endDate attribute. Attribute can have NULL value.
   * 
   */
  public void setEndDate(Date endDate) {
    // warn when endDate is set to past maxDate, beyond maxDate
    Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", // $NON-NLS-1$
          new Object[] { "endDate", maxDate }); // $NON-NLS-1$
    }

    // warn when endDate is set before minDate, beyond minDate
    Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", // $NON-NLS-1$
          new Object[] { "endDate", minDate }); // $NON-NLS-1$
    }

    this.endDate = endDate;
  }

  /**
   * The unique name for the service characteristic.
   * 
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * Sets the name attribute. Attribute can have NULL value.
   * 
   */
  @Override
  public void setName(String name) {
    this.name = name;
  }

  /**
   * The value of the service characteristic.
   * 
   */
  @Override
  public String getValue() {
    // If the characteristic specification is an entity reference we need to get the OID and then parse it to get the
    // entity's name in order to display that instead of the OID.
    if (isReturnOID || (value == null) || (value.trim().length() == 0)) {
      return value;
    }
        
    CharacteristicSpecification charSpec = getCharacteristicSpecification();
    if ((charSpec != null) && charSpec.getIsEntityReference()) {

      // the '-' is a reserved character within the OID string and if there is ever a
      // case where we want to support a '-' within an OID that is not the separator being used
      // this code will break
      String[] separatedValues = value.split("-");
      // An OID built by getOid has the form "<class name>-<entityId>", for example
      // "a.b.ServiceDAO-42", which splits into exactly two parts. Anything else gives null rather
      // than the raw string.
      if (separatedValues.length != 2) {
        return null;
      }
          
      // Each call looks the entity up by OID. Because getToString prints getValue, logging this
      // object can also trigger that lookup.
      PersistenceManager manager = new PersistenceManagerBean();
      Persistent persistent = (Persistent) manager.getObjectById(value);
      if (persistent == null) {
        return null;
      }
          
      if (persistent instanceof RootEntity) {
        RootEntity rootEntity = (RootEntity) persistent;
        if ((rootEntity.getName() != null) && !rootEntity.getName().trim().equals("")) {
          return rootEntity.getName();
        } 
        else {
          // A blank or null name falls back to the display info. A referenced object that is not a
          // RootEntity falls through and the raw OID is returned.
          return rootEntity.getDisplayInfo();
        }
      }
    }
    
    return value;
  }

  /**
   * Sets the value attribute. Attribute can have NULL value.
   * 
   */
  @Override
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * The user friendly name for the alias or service characteristic.
   * 
   */
  @Override
  public String getLabel() {
    return label;
  }

  /**
   * Sets the label attribute. Attribute can have NULL value.
   * 
   */
  @Override
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * A Boolean that indicates whether the value is retrieved as an OID or as a display name for an associated entity reference. This attribute is only supported if the characteristicSpecification referenced by ServiceCharacteristic is an entity reference.
   * 
   */
  @Override
  public boolean getIsReturnOID() {
    return isReturnOID;
  }

  /**
   * Sets the isReturnOID attribute.
   * 
   */
  @Override
  public void setIsReturnOID(boolean isReturnOID) {
    this.isReturnOID = isReturnOID;
  }

  /**
   * A date time property identifying the date the object was last modified.
   * 
   */
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  /**
   * Sets the lastModifiedDate attribute. Attribute can have NULL value.
   * 
   */
  public void setLastModifiedDate(Date lastModifiedDate) {
    // warn when lastModifiedDate is set to past maxDate, beyond maxDate
    Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", // $NON-NLS-1$
          new Object[] { "lastModifiedDate", maxDate }); // $NON-NLS-1$
    }

    // warn when lastModifiedDate is set before minDate, beyond minDate
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", // $NON-NLS-1$
          new Object[] { "lastModifiedDate", minDate }); // $NON-NLS-1$
    }

    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * A string property identifying who the object was last modified by.
   * 
   */
  public String getLastModifiedUser() {
    return lastModifiedUser;
  }

  /**
   * Sets the lastModifiedUser attribute. Attribute can have NULL value.
   * 
   */
  public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   * A date time property identifying the date the object was created.
   * 
   */
  public Date getCreatedDate() {
    return createdDate;
  }

  /**
   * Sets the createdDate attribute. Attribute can have NULL value.
   * 
   */
  public void setCreatedDate(Date createdDate) {
    // warn when createdDate is set to past maxDate, beyond maxDate
    Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", // $NON-NLS-1$
          new Object[] { "createdDate", maxDate }); // $NON-NLS-1$
    }

    // warn when createdDate is set before minDate, beyond minDate
    Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", // $NON-NLS-1$
          new Object[] { "createdDate", minDate }); // $NON-NLS-1$
    }

    this.createdDate = createdDate;
  }

  /**
   * A string property identifying who created the object.
   * 
   */
  public String getCreatedUser() {
    return createdUser;
  }

  /**
   * Sets the createdUser attribute. Attribute can have NULL value.
   * 
   */
  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

  /**
   * A reference to the entity containing the characteristic.
   * 
   */
  @Override
  public Service getCharOwner() {
    return charOwner;
  }

  /**
   * Sets the basic relation to charOwner. This version of this
   * set method causes the collection to get updated.
   * <p>
   * The opposite side of the relationship is obtained by using
   * the method <code>getCharacteristics</code>.
   * 
   */
  @Override
  public void setCharOwner(Service service) {
    setCharOwner(service, true);
  }

  /**
   * Sets the basic relation to charOwner. Updates the collection if passed
   * flag is true.
   * 
   */
  public void setCharOwner(Service service, boolean updateCollection) {
    // A non-null service that is not a ServiceDAO throws ClassCastException.
    ServiceDAO charOwner = (ServiceDAO) service;
    // if new relation then attempt to update collection if updateCollection is
    // true.
    if (charOwner != this.charOwner) {
      if (updateCollection && this.charOwner != null && this.charOwner.isDeleted())
      {
          // noop
      }
      else if (updateCollection && this.charOwner != null && this.charOwner.getCharacteristics() != null) {
        this.charOwner.getCharacteristics().remove(this);
      }

      this.charOwner = charOwner;

      if (updateCollection && charOwner != null && charOwner.isDeleted())
      {
          // noop
      }
      else if (updateCollection && charOwner != null && charOwner.getCharacteristics() != null) {
        charOwner.getCharacteristics().add(this);
      }
    } else {
      // relation did not need set but make sure collection contains opposite also.
      if ((charOwner != null) && updateCollection && this.charOwner.getCharacteristics() != null
          && !this.charOwner.getCharacteristics().contains(this)) {
        this.charOwner.getCharacteristics().add(this);
      }
    }
  }

  /**
   * A CharacteristicSpecification defines the common characteristics for alias or service characteristic.
   * 
   */
  @Override
  public CharacteristicSpecification getCharacteristicSpecification() {
    return characteristicSpecification;
  }

  /**
   * Sets the basic relation to characteristicSpecification.
   * <p>
   */
  @Override
  public void setCharacteristicSpecification(CharacteristicSpecification spec) {
    CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) spec;
    // A still-transient specification is persisted at once, but only when a transaction is active,
    // it is not deleted, and this characteristic is already persistent. Otherwise it is just
    // assigned.
    if (isTransactionActive() && characteristicSpecification != null && characteristicSpecification.isDeleted() == false && isPersistent()
        && characteristicSpecification.isTransient()) {
      getPersistenceManager().persist(characteristicSpecification);
    }
    this.characteristicSpecification = characteristicSpecification;
  }

  /** Interface implementation */
  /**
   * oid is an Object Identifier for this entity.
   * Used as a facade for the primary key
   */
  @Override
  public String getOid() {
    if (oid != null) {
      return oid;
    }

    // An entityId of 0 means the identity column has not been assigned yet. Once built, the oid is
    // cached and is not rebuilt if entityId changes later.
    if (entityId == 0) {
      return null;	// need to persist to get oid
    }

    oid = this.getClass().getName() + "-" + entityId; //$NON-NLS-1$
    return oid;
  }

  /**
   * Return identity attribute
   * 
   */
  @Override
  public long getEntityId() {
    return entityId;
  }

  /**
   * Set identity attribute
   * 
   */
  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }

  public Object getPrimaryKey() {
    return entityId;
  }

  public void setPrimaryKey(Object pk) {
    // Anything other than a Long, such as an Integer, is ignored and leaves entityId unchanged.
    if ((pk != null) && pk instanceof Long) {
      entityId = (Long) pk;
    }
  }

  /**
   * Return entity class attribute
   * 
   */
  public String getEntityClass() {
    return entityClass;
  }

  /**
   * Sets entity class attribute
   * 
   */
  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  /**
   * Returns true if this instance has been persisted.
   */
  public boolean isEntityIdValid() {
    // A positive entityId means the identity column has been assigned.
    return (entityId > 0);
  }

  @PostLoad
  public void postLoad() {
    // Rows loaded with no discriminator get this class's value.
    if (getEntityClass() == null) {
      setEntityClass("ServiceCharacteristicDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  @PreRemove
  public void preRemove() {
    this.isTransient = false;
    // remove relationships
    setCharOwner(null);
    setCharacteristicSpecification(null);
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

  /**
   * Populate intrinsic attributes
   */
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  /**
   * predicate isTransient
   */
  @Override
  public boolean isTransient() {

    // The flag starts true and is cleared by the load, persist, update, merge, build and refresh
    // callbacks. postDelete sets it again. A detached copy whose version is still 0 also counts as
    // transient.
    if (isTransient) {
      return true;
    }
    if (isDetached() && entityVersion == 0) {
      return true;
    }

    return false;
  }

  @Override
  public boolean isPersistent() {
    if (!isTransient() && !isDetached()) {
      return true;
    }

    return false;
  }

  public boolean isDetached() {
    // While the transient flag is set, no entity manager check is made.
    if (isTransient) {
      return false;
    }
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  /**
   * useWrapper is false from the start of an insert, update or delete until the matching post
   * event sets it back to true.
   */
  public void prePersist(DescriptorEvent event) {
    useWrapper = false;
  }

  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null) {
      setEntityClass("ServiceCharacteristicDAO");
    }

    // The discriminator value is always forced on insert, whatever was set before.
    entityClass = "ServiceCharacteristicDAO";

    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    // The creator and created date are filled only on the first write that finds createdUser null.
    // The last-modified user is refreshed on every insert while a user environment exists.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    // Set last modified date but not when the entity is new or has non dirty state.
    // Dummy persist call instantiations should happen without getting a dirty state
    // and this check will prevent false optimistic lock exceptions     

    Date newLastModifiedDate = new Date();
    // If lastModifiedDate is null it is always set to now. A date that is already set is kept when
    // the entity is new or not dirty.
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }
 
    // Pushing the values through the event puts them into the row being written, not only into
    // this object's fields. Nulls are not pushed.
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

  }

  public void postInsert(DescriptorEvent event) {
    useWrapper = true;
  }

  public void preUpdate(DescriptorEvent event) {
    // An update follows the same auditing rules as an insert, but does not push the values into
    // the event row.
    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }

    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    // Set last modified date but not when the entity is new or has non dirty state.
    // Dummy persist call instantiations should happen without getting a dirty state
    // and this check will prevent false optimistic lock exceptions
    
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }
   
  }

  public void aboutToUpdate(DescriptorEvent event) {
    useWrapper = false;
  }

  public void postUpdate(DescriptorEvent event) {
    useWrapper = true;
  }

  public void preDelete(DescriptorEvent event) {
    useWrapper = false;
  }

  public void postDelete(DescriptorEvent event) {
    useWrapper = true;
    isTransient = true;
  }

  public void postMerge(DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  @Transient
  private boolean inToString = false;

  /**
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // This guard stops a nested toString on the same object from recursing. The nested call
    // returns only the class name and oid, and it resets the guard.
    if (!inToString) {
      inToString = true;

      final char persistentFlag = isPersistent() ? 'T' : 'F';
      final char transactionalFlag = isTransactional() ? 'T' : 'F';
      final char detachedFlag = isDetached() ? 'T' : 'F';
      final char newFlag = isNew() ? 'T' : 'F';
      final char deletedFlag = isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("["); //$NON-NLS-1$
      builder.append(" "); //$NON-NLS-1$
      builder.append(getClass().getSimpleName());

      builder.append(" oid="); //$NON-NLS-1$
      builder.append(getOid());
      // The flags appear in the order persistent, transactional, detached, new and deleted. For
      // example, "TFFFF" means persistent only.
      builder.append(" !PTDND!="); //$NON-NLS-1$
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);

      // A deleted object prints no attributes and no version.
      if (isDeleted()) {
        inToString = false;
        return builder.append(" DELETED ]").toString(); //$NON-NLS-1$
      }

      builder.append(" entityVersion="); //$NON-NLS-1$
      builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]"); //$NON-NLS-1$

      inToString = false;

      return builder.toString();

    } else {
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  /**
   * Derived classes must override this method to provide the toString info.
   */
  protected String getToString(StringBuilder builder) {
      builder.append(" startDate="); //$NON-NLS-1$
      builder.append(getStartDate());
      builder.append(" endDate="); //$NON-NLS-1$
      builder.append(getEndDate());
      builder.append(" name="); //$NON-NLS-1$
      builder.append(getName());
      builder.append(" value="); //$NON-NLS-1$
      builder.append(getValue());
      builder.append(" label="); //$NON-NLS-1$
      builder.append(getLabel());
      builder.append(" createdDate="); //$NON-NLS-1$
      builder.append(getCreatedDate());
      builder.append(" createdUser="); //$NON-NLS-1$
      builder.append(getCreatedUser());
    return builder.toString();
  }
  
  @Override
  public Persistent getReferencedEntity()
  {
        String oid = getReferencedEntityOID();
        if (oid != null) 
        {
            // Only an OID that splits into exactly two parts is looked up. Even then the lookup
            // may return null.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) 
            {
                return null;
            }
          
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent persistent = (Persistent) manager.getObjectById(oid);
            
            return persistent;
        }
        else
        {
        	return null;
        }
  }
  
  @Override
  public String getReferencedEntityOID()
  {
	 boolean oldValue = getIsReturnOID();
	 setIsReturnOID(true);
	 // With isReturnOID set to true, getValue returns the stored string at once, with no lookup,
	 // so the flag is always put back to its earlier value before this method returns.
	 String oid = getValue();
	 setIsReturnOID(oldValue);
	 
	 return oid;
  }

  /**
   * A field that uses the timePeriod complex type to specify attributes that
   * denote when a ServiceCharacteristic or PartyRole is relevant such that
   * startDate and endDate have the same semantics as those attributes in a
   * ServiceCharacteristic or PartyRole, respectively.
   * This field is used when updating a ServiceCharacteristic or PartyRole.
   * 
   */
  @Override
  public TimePeriod getValidFor() {
    // Built from the current dates, and built again when they have changed since. An existing
    // period is rebound to this object as its listener on every call.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Sets the validFor attribute. Attribute can have NULL value.
   * 
   */
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    
    synchronizeDates();
  }

  private void synchronizeDates() {
    // Sync date attributes and represents them as the client desired or
    // default is the validFor dates are null.
    Date maxDate = Utils.getMaxDate();
    // A null validFor clears startDate and resets endDate to the max date. An endDate that is
    // already null stays null. Setters run only when the value actually changes.
    if (validFor == null) {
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
      } else if (!validForStartDate.equals(getStartDate())) {
        setStartDate(validForStartDate);
      }

      // A null end in validFor means open-ended and is stored as Utils.getMaxDate. A null start
      // clears startDate.
      if (validForEndDate == null) {
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      } else if (!validForEndDate.equals(getEndDate())) {
        setEndDate(validForEndDate);
      }
    }    
  }

  /** Populate properties and related objects managed by this class */
  protected void populateTimeBound() {
    // A null endDate means no end and is stored as the max date.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
    
  }

  /**
   * reset the created and last modified dates and people
   */
  public void resetTrackable() {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  /**
   * Allows for making sure these attributes are populated before going
   * to the DB since we have an event listener being called before events that
   * will require these attributes when they're in not null columns
   */
  protected void populateTrackable() {
    // Only the dates are filled here. The user fields are set by the descriptor events.
    if(getCreatedDate() == null) {
      setCreatedDate(new Date());
    }
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }


  }
}
