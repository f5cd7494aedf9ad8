package oracle.communications.platform.entity.impl;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ServiceRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * JPA entity for one lock row per locked entity. Joined inheritance with the ENTITYCLASS
 * discriminator lets subclasses add their own tables.
 */
@InstantiationCopyPolicy
@Entity(name="ServiceRowLock")
@Table(name="ServiceRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("ServiceRowLockDAO")
public class ServiceRowLockDAO extends PersistentImpl implements ServiceRowLock {

  private static final long serialVersionUID = 1L;

  
  /**
   * Transient field set to the value: {ClassName}-{EntityId}
   */
  @javax.persistence.Transient
  protected String oid = null;


  @javax.persistence.Transient
  protected java.util.Map<String, Object> extendedAttributes;

  @javax.persistence.Id
  @javax.persistence.GeneratedValue(strategy=javax.persistence.GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
  protected long entityId;

  protected String entityClass;

  // Optimistic-lock version kept by JPA. isTransient reads 0 as never persisted.
  @Version
  protected int entityVersion;

  // Unique, so the table holds at most one lock row per locked entity id, and a second insert for
  // the same id is rejected by the database.
  @Column(unique=true)
  private long lockedEntityId;
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  
  private String lastModifiedUser;
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  
  private String createdUser;
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;
  
  @Transient
  private TimePeriod validFor;

  @Transient
  protected boolean isTransient = true;

  @Transient
  protected boolean useWrapper = true;

  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  
  public boolean isDirty(String fieldName) {
    if (isDetached() == true) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName) {
  }
 /**
  * Default Constructor.
  */
  public ServiceRowLockDAO() {
    // A new instance already carries an end date of the max date, a created date and a last
    // modified date before any persist.
    this.populateAttributes();
  }
  /**
   * Override equals to provide a real meaning to two objects
   * being equal. This is done by comparing their OIDs.
   * If both OIDs are set, compare those, otherwise use
   * default equals.
   */

  public boolean equals(Object obj) {
    if (obj instanceof ServiceRowLockDAO) {
      Persistent persistent = (Persistent) obj;
      // Two unsaved instances have null OIDs and fall back to the inherited equals. Comparison by
      // OID applies only once both have ids.
      if ((this.getOid() != null) && (persistent.getOid() != null)) {
        return this.getOid().toString().equals(persistent.getOid().toString());
      } else {
        return super.equals(obj);
      }
    } else {
        return false;
    }
  }

  /**
   * Override the default hashCode since we overrode equals above.
   */
  public int hashCode() {
    // The hash is 0 until an entity id exists and the OID's hash afterwards, so an instance added
    // to a hashed collection before its id is assigned is filed under a different hash than it
    // later reports.
    if (this.getOid() == null) {
      return 0;
    }
    return this.getOid().hashCode();
  }

  /**
   * Make an identifier for this object.
   */
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this,null);
  }

  /**
   * Clones this object. calls copyTo
   *
   * @return cloned object
   */
  public Object clone() {
    ServiceRowLockDAO obj = new ServiceRowLockDAO();
    this.copyTo(obj);
    return obj;
  }

  /**
   * Copies all attributes of this object to the target
   */
  public void copyTo(ServiceRowLockDAO obj) {
    this.copyTo(obj,false);
  }

  
  public void copyTo(ServiceRowLockDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }

    // In dirty-only mode a clean source copies nothing at all, not even validFor or the extended
    // attributes.
    if ( (dirtyFieldOnly == true) && (this.isDirty() == false) ) {
      return;
    }

    java.util.Set<String> dirtySet = null;
    java.util.HashMap<String,String> dirtyMap = null;

    if ( dirtyFieldOnly == true ) {
      dirtyMap = new java.util.HashMap<String,String>();
      dirtySet = this.getDirtyAttributeNames(this);
      for ( String dirtyAttribute : dirtySet ) {
        dirtyMap.put(dirtyAttribute,dirtyAttribute);
      }
    }


    // This runs before the per-field copies because setValidFor also rewrites the target's start
    // and end dates from the period, and the startDate and endDate copies below then overwrite
    // them when they run. getValidFor never returns null, so the target always receives a cloned
    // period, even in dirty-only mode.
    obj.setValidFor( this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null );
    
    
    
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lockedEntityId") != null)) ) {
      obj.setLockedEntityId( this.getLockedEntityId() );
    }
     
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedDate") != null)) ) {
      obj.setLastModifiedDate( this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null );
    }
     
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedUser") != null)) ) {
      // Strings are immutable and shared as they are. Dates are mutable, so they are cloned and
      // the two objects never share one.
      obj.setLastModifiedUser( this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null );
    }
     
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdDate") != null)) ) {
      obj.setCreatedDate( this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null );
    }
     
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdUser") != null)) ) {
      obj.setCreatedUser( this.getCreatedUser() != null ? this.getCreatedUser() : null );
    }
     
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("startDate") != null)) ) {
      obj.setStartDate( this.getStartDate() != null ? (Date)this.getStartDate().clone() : null );
    }
     
    if ( (dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("endDate") != null)) ) {
      obj.setEndDate( this.getEndDate() != null ? (Date)this.getEndDate().clone() : null );
    }
    
    // The target's extended attributes are replaced, not merged, and the values themselves are
    // shared rather than copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copies the Persistent attributes of this object (that are
   * primitive types)
   */
  public void copyPrimitiveTypesTo(ServiceRowLock target) {
    if ( target == null ) {
      return;
    }
    // The target must be a ServiceRowLockDAO, and any other ServiceRowLock implementation fails
    // this cast. validFor, extended attributes, id and version are not copied.
    ServiceRowLockDAO obj = (ServiceRowLockDAO) target;
    obj.setLockedEntityId( this.getLockedEntityId() );
    obj.setLastModifiedDate( this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null );
    obj.setLastModifiedUser( this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null );
    obj.setCreatedDate( this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null );
    obj.setCreatedUser( this.getCreatedUser() != null ? this.getCreatedUser() : null );
    obj.setStartDate( this.getStartDate() != null ? (Date)this.getStartDate().clone() : null );
    obj.setEndDate( this.getEndDate() != null ? (Date)this.getEndDate().clone() : null );
  }

  /**
   * Copies the Persistent KEY FK attributes of this object (that refer to
   * other objects). This entity has none.
   */
  public void copyFKRelationsTo(ServiceRowLock target) {}
  
  public Class getEntityType() {
    return ServiceRowLock.class;
  }  
  
  /**
   * Returns the field name prefixed with "FIELD_NAME_".
   */
  protected String getFieldName(String fieldName) {
    // For "endDate" this returns "FIELD_NAME_endDate".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }


  public int getEntityVersion() {
    return this.entityVersion;
  }


  public void setEntityVersion(int inValue) {
    this.entityVersion = inValue;
  }
  
  
  public void makeTransient() {    
  }
  public java.util.Map getExtendedAttributes() {
    if (extendedAttributes == null) {
      extendedAttributes = new java.util.HashMap<String, Object>();
    }
    return extendedAttributes;    
  }
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new java.util.HashMap<String, Object>();
    }
    return (T) extendedAttributes.get(name);    
  }
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new java.util.HashMap<String, Object>();
    }
    return extendedAttributes.put(name, value);
  }
  public long getLockedEntityId()  {
    return this.lockedEntityId;
  }

  public void setLockedEntityId(long inValue)  {
    this.lockedEntityId = inValue;
  }  
  public java.util.Date getLastModifiedDate()  {
    return this.lastModifiedDate;
  }

  public void setLastModifiedDate(java.util.Date inValue)  {
    java.util.Date inDate = Utils.getMaxDate();
    // An out-of-range date is logged as fatal but still stored, and nothing is thrown. The same
    // holds for every date setter.
    if ((inValue != null) && inValue.after(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", inDate});
    }
    inDate = Utils.getMinDate();
    if ((inValue != null) && inValue.before(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", inDate});
    }
    this.lastModifiedDate = inValue;
  }  
  public String getLastModifiedUser()  {
    return this.lastModifiedUser;
  }

  public void setLastModifiedUser(String inValue)  {
    this.lastModifiedUser = inValue;
  }  
  public java.util.Date getCreatedDate()  {
    return this.createdDate;
  }

  public void setCreatedDate(java.util.Date inValue)  {
    java.util.Date inDate = Utils.getMaxDate();
    if ((inValue != null) && inValue.after(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", inDate});
    }
    inDate = Utils.getMinDate();
    if ((inValue != null) && inValue.before(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", inDate});
    }
    this.createdDate = inValue;
  }  
  public String getCreatedUser()  {
    return this.createdUser;
  }

  public void setCreatedUser(String inValue)  {
    this.createdUser = inValue;
  }  
  public java.util.Date getStartDate()  {
    return this.startDate;
  }

  public void setStartDate(java.util.Date inValue)  {
    java.util.Date inDate = Utils.getMaxDate();
    if ((inValue != null) && inValue.after(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", inDate});
    }
    inDate = Utils.getMinDate();
    if ((inValue != null) && inValue.before(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", inDate});
    }
    this.startDate = inValue;
  }  
  public java.util.Date getEndDate()  {
    return this.endDate;
  }

  public void setEndDate(java.util.Date inValue)  {
    java.util.Date inDate = Utils.getMaxDate();
    if ((inValue != null) && inValue.after(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", inDate});
    }
    inDate = Utils.getMinDate();
    if ((inValue != null) && inValue.before(inDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", inDate});
    }
    this.endDate = inValue;
  }  
  /**
   * Get the OID of this entity generated from {FullClassName}-{EntityId}
   *
   * You cannot set this because the identifier is generated from
   *  {FullClassName}-{EntityID}
   */
  public String getOid() {
    // The OID is cached the first time it is built, and a later setEntityId does not change it.
    // For entityId 42 it is "oracle.communications.platform.entity.impl.ServiceRowLockDAO-42". The
    // runtime class name is used, so a subclass yields its own name.
    if (this.oid != null) {
      return this.oid;
    }

    // An id of 0 means none has been assigned yet, so nothing is cached and callers get null.
    if (this.entityId == 0) {
      return null;
    }

    StringBuilder oidValue = new StringBuilder();
    oidValue.append(this.getClass().getName());
    oidValue.append("-");
    oidValue.append(this.entityId);

    this.oid = oidValue.toString();
    return this.oid;
  }
  public long getEntityId() {
    return this.entityId;
  }

  public void setEntityId(long id) {
    this.entityId = id;
  }
  public Object getPrimaryKey() {
    return this.entityId;
  }
  public void setPrimaryKey(Object pk) {
    // Only a Long is accepted. Null or any other type, such as an Integer, leaves entityId
    // unchanged.
    if ((pk != null) && (pk instanceof Long)) {
      this.entityId = ((Long)pk).longValue();
    }

  }
  public String getEntityClass() {
    return this.entityClass;
  }

  public void setEntityClass(String className)
  {
    this.entityClass = className;
  }
  public boolean isEntityIdValid() {
    // Zero and negative ids both count as invalid.
    if (this.entityId > 0) {
      return true;
    }
    return false;
  }


  @javax.persistence.PostLoad
  public void postLoad() {
    // A loaded row with no discriminator value gets the default one, so getEntityClass is never
    // null after a load.
    if (getEntityClass() == null) {
      setEntityClass("ServiceRowLockDAO");
    }    


    useWrapper = true;
    isTransient = false;
  }

  /**
   * A remove request was made involving this instance.
   * No additional changes may be made to the instance.
   */
  @javax.persistence.PreRemove
  public void preRemove() {
    isTransient = false;
  }

  /**
   * Called immediately before the entity manager invokes persist()
   * on this object.
   */
  @javax.persistence.PrePersist
  public void prePersist() {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Called immediately before committing the changes for the entity
   * manager transaction involving this object.
   */
  @javax.persistence.PreUpdate
  public void preUpdate() {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Fills in the time bound and trackable attributes.
   */
  protected void populateAttributes() {
    // Handle Time bounds
    populateTimeBound();

    // Handle Trackable
    populateTrackable();    
  }


  /**
   * Checks to see if the entity instance is transient. An entity is
   * transient upon instantiation within the application, after its
   * postDelete event, or when it is detached and was never persisted.
   *
   * @return boolean Returns true if the Entity Instance is transient.
   */
  public boolean isTransient() {
    // The flag is true from construction until a load, persist, update, remove, merge, build or
    // refresh callback clears it, and true again after postDelete.
    if (isTransient == true) {
      return true;
    } else if ( isDetached() && (entityVersion == 0) ) {
      // A detached entity with version 0 has never been persisted.
      return true;
    }
    return false;
  }

  /**
   * Checks to see if the entity instance is part of the persistent
   * context, i.e. it is neither transient nor detached.
   * @return boolean Returns true if the Entity Instance is neither
   * Transient nor Detached.
   */
  public boolean isPersistent() {
    if ( (!isTransient()) && (!isDetached()) ) {
      return true;
    }
    return false;
  }

  /**
   * Checks to see if the entity instance is detached from the current
   * entity manager. A transient instance is never reported as detached.
   * @return boolean Returns true if the Entity Instance is Object is detached.
   */
  public boolean isDetached() {
    // Checked first so a new instance never consults the entity manager. It also keeps isTransient
    // and isDetached from calling each other in a loop.
    if (isTransient == true) {
      return false;
    }
    EntityManager em = this.getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }


  public void setUseWrapper(boolean inValue) {
    this.useWrapper = inValue;
  }


  /**
   * Events to be trapped for in a JPA environment.
   */
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // useWrapper is false only between the start and end events of an insert, update or delete,
    // and every other callback sets it true.
    useWrapper = false;
  }

  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    if ( this.getEntityClass() == null ) {
      this.setEntityClass("ServiceRowLockDAO");
    }
    // On insert the discriminator is always written as "ServiceRowLockDAO", whatever entityClass
    // held before.
    this.entityClass = "ServiceRowLockDAO";
    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();

    if (userEnv != null) {
      // The created user and date are filled only by the first write that finds no created user.
      // Later writes change only the last modified user.
      if (this.createdUser == null) {
        this.createdUser = userEnv.getUserName();
        this.setCreatedDate(new Date());
      }
      this.setLastModifiedUser(userEnv.getUserName());
    }

    // The last modified date is set to now when none is set yet. When one is already set, it is
    // replaced only if the entity is not new and is dirty. So a loaded, changed entity gets now,
    // and a new entity keeps a date given by the caller.
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      // Keep an existing LastModifiedDate for new or unchanged entities
      if (this.isNew() == true) {
        newLastModifiedDate = null;
      } else {
        if (this.isDirty() == false) {
          newLastModifiedDate = null;
        }
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }

    // Set User Modifiable fields with POJO fields
    if (this.lastModifiedDate != null) {
      // In aboutToInsert the insert row is already built, so values set here reach it only through
      // updateAttributeWithObject. Null values are not pushed.
      event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
    }
    if (this.createdUser != null) {
      event.updateAttributeWithObject("createdUser", this.createdUser);
    }
    if (this.createdDate != null) {
      event.updateAttributeWithObject("createdDate", this.createdDate);
    }
    if (this.lastModifiedUser != null) {
      event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
    }
  }


  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
  }


  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    if (this.getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
    // For a merge, trap the modified user and date
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
    if (userEnv != null) {
      // A create done through merge may reach here without a created user
      if ( this.createdUser == null ) {
        this.createdUser = userEnv.getUserName();
        this.setCreatedDate( new Date() );
      }
      // set last modified user from the user environment
      this.setLastModifiedUser(userEnv.getUserName());
    }

    // Same last modified date rule as on insert.
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      // Keep an existing LastModifiedDate for new or unchanged entities
      if (this.isNew() == true) {
        newLastModifiedDate = null;
      } else {
        if (this.isDirty() == false) {
          newLastModifiedDate = null;
        }
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }


  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = false;
  }


  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
  }


  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = false;
  }


  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    useWrapper = true;
    // After a delete the instance counts as transient again. resetTrackable can then clear the
    // audit fields before it is persisted anew.
    isTransient = true;
  }


  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }


  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }


  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }
  @Transient
  private boolean inToString = false;


  /**
   * The main toString method.
   *
   * @return The string representation of the object
   */
  public String toString() {
    // Guards against a re-entrant call from the attribute appenders. A nested call gets only the
    // short form with class name and OID.
    if (!inToString) {
      inToString = true;
      char p, t, d, n, dd;
      p = this.isPersistent() ? 'T' : 'F';
      t = this.isTransactional() ? 'T' : 'F';
      d = this.isDetached() ? 'T' : 'F';
      n = this.isNew() ? 'T' : 'F';
      dd = this.isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      // Five T/F flags in the order of the label: persistent, transactional, detached, new and
      // deleted, for example "!PTDND!=TTFFF".
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);

      // A deleted instance prints no version or attributes.
      if (isDeleted()) {
        builder.append(" DELETED ");
        builder.append("]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      getToString(builder);

      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";

  }


  /**
   * Appends this entity's attributes to the builder.
   */
  protected String getToString(StringBuilder builder) {
    builder.append(" lockedEntityId=");
    builder.append(this.getLockedEntityId());
    builder.append(" createdDate=");
    builder.append(this.getCreatedDate());
    builder.append(" createdUser=");
    builder.append(this.getCreatedUser());
    builder.append(" startDate=");
    builder.append(this.getStartDate());
    builder.append(" endDate=");
    builder.append(this.getEndDate());
    return builder.toString();
  }
  public TimePeriod getValidFor() {
    // Do not ever return null, but still handle places where it is called and
    // transient
    if ( validFor == null || !validFor.hasDates(getStartDate(),getEndDate()) ) {
        // The period is built lazily from the current dates, and built again when they have
        // changed since.
        validFor = new TimePeriod(getStartDate(),getEndDate(),this);
    } else {
      // The listener is reset to this instance on every call, so a period attached elsewhere
      // reports to this one.
      validFor.setListener(this);
    }
    return validFor;
  }


  public void setValidFor(TimePeriod timePeriod) {
    validFor = timePeriod;
    if ( timePeriod != null ) {
      timePeriod.setListener(this);
    }
    // Pushes the period's dates into startDate and endDate so that the period and the fields agree
    // after every set.
    synchronizeDates();
  }


  private void synchronizeDates() {
    Date maxDate = Utils.getMaxDate();
    // No period means no start date and an open end at the max date. An end date that is already
    // null stays null.
    if ( validFor == null ) {
      if ( this.getStartDate() != null ) {
        this.setStartDate( null );
      }
      if ( this.getEndDate() != null ) {
        if ( !(this.getEndDate().equals(maxDate)) ) {
          this.setEndDate( maxDate );
        }
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();

      if ( validForStartDate == null ) {
        if ( this.getStartDate() != null ) {
          this.setStartDate( null );
        }
      } else {
        // The setters are called only when the value actually differs.
        if ( !(validForStartDate.equals(this.getStartDate())) ) {
          this.setStartDate( validForStartDate );
        }
      }

      // A period without an end maps to the max date rather than null, unless the field is already
      // null.
      if ( validForEndDate == null ) {
        if ( this.getEndDate() != null ) {
          if ( !(this.getEndDate().equals(maxDate)) ) {
            this.setEndDate( maxDate );
          }
        }
      } else {
        if ( !(validForEndDate.equals(this.getEndDate())) ) {
           this.setEndDate( validForEndDate );
        }
      }
    }
  }
  protected void populateTimeBound() {
    // A missing end date means open-ended, stored as the max date.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  /**
   * Resets the trackable attributes to be null.  So if you
   * wish to reuse the persistent anew (i.e. re-persist a
   * persistent you previously removed), then you can call
   * this to allow the prePersist time to work correctly.
   */
  public void resetTrackable() {
    // Clearing these lets the next persist fill the created and last modified values afresh.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  /**
   * Fills in the created date if missing and refreshes the
   * last modified date when needed.
   */
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    // Set a new last modified date only if none is set yet, or if the
    // entity is not new and is dirty
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      if (this.isNew() == true) {
        newLastModifiedDate = null;
      } else {
        if (this.isDirty() == false) {
          newLastModifiedDate = null;
        }
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }


}
