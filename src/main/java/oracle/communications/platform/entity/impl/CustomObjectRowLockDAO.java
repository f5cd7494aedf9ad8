package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
import oracle.communications.inventory.api.entity.CustomObjectRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectRowLock")
@Table(name = "CustomObjectRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS",
                     discriminatorType = DiscriminatorType.STRING,
                     length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "CustomObjectRowLockDAO")
public class CustomObjectRowLockDAO extends PersistentImpl
  implements CustomObjectRowLock {

  private static final long serialVersionUID = 1L;

  /**
   * Derived from the class name and entityId; it is not stored.
   */
  @Transient
  protected String oid = null;

  /**
   * Hook to store extended attributes. 
   * This is a transient attribute.
   */
  @Transient
  protected Map<String,Object> extendedAttributes;
  
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")

  protected long entityId;
  protected String entityClass;
  /**
   * Optimistic-lock counter. A value of 0 is read by isTransient as never stored.
   */
  @Version
  protected int entityVersion;

  /**
   * Indicates ID of the Entity which is being locked
   */
  @Column(unique = true)
  private long lockedEntityId;
  
  /**
   * Last modification date of the row 
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  /**
   * Name of the user who makes the last modification in the row
   */
  private String lastModifiedUser;
  
  /**
   * Creation date of the row
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  
  /**
   * Name of the user who created the row
   */
  private String createdUser;

  /**
   * Start date of the row under consideration
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  /**
   * End date of the row under consideration
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  @Transient
  private TimePeriod validFor;

  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  /**
   * Check if this field was modified.
   * @param fieldName to check
   * @return true if this field was modified, false otherwise
   */
  public boolean isDirty(String fieldName) {
    // A detached object reports no field as modified.
    if (isDetached())
      return false;
    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName) {
  }

  @Transient
  protected boolean isTransient = true;
  @Transient
  protected boolean useWrapper = true;

  /**
   * Sets createdDate and lastModifiedDate to construction time and endDate to the maximum date.
   * startDate already defaults to now.
   */
  public CustomObjectRowLockDAO() {
    //Initialize attributes with their defaults
    populateAttributes();
  }

  public boolean equals(Object obj) {
    if (obj instanceof CustomObjectRowLockDAO) {
      Persistent persistent = (Persistent) obj;
      // Two instances are equal by oid text only when both have one; otherwise the superclass
      // comparison decides.
      if (getOid() != null && persistent.getOid() != null)
        return getOid().toString().equals(persistent.getOid().toString());
      return super.equals(obj);
    }
    return false;
  }

  public int hashCode() {
    // Returns 0 until an id is assigned, so the hash changes once the row is stored. An instance
    // put into a hashed collection before that will not be found by lookup afterwards.
    if (getOid() == null)
      return 0;
    return getOid().hashCode();
  }

  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone() {
    CustomObjectRowLockDAO obj = new CustomObjectRowLockDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * Copies all fields to the given object.
   */
  public void copyTo(CustomObjectRowLockDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copies fields to the given object, optionally only the dirty ones.
   */
  public void copyTo(CustomObjectRowLockDAO obj, boolean dirtyFieldOnly) {

    if (obj == null)  return;

    // With dirtyFieldOnly and nothing changed, the target is left untouched, including its
    // extended attributes.
    if (dirtyFieldOnly && !isDirty()) return; 

    Set<String> dirtySet = null;
    // Used as a set of dirty attribute names; only key presence is checked.
    HashMap<String,String> dirtyMap = new HashMap<String,String>();

    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
     
    // Runs even in dirty-only mode and before the per-field copies. setValidFor re-syncs the
    // target's start and end dates from the cloned period, so those two dates follow the source
    // even when they are not dirty. getValidFor never returns null, so the null branch is not
    // taken.
    obj.setValidFor(getValidFor() != null ? (TimePeriod)(getValidFor().clone()) : null);

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
        obj.setLockedEntityId(getLockedEntityId());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)(getLastModifiedDate()).clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate(getCreatedDate() != null ? (Date)(getCreatedDate()).clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        obj.setStartDate(getStartDate() != null ? (Date)(getStartDate()).clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        obj.setEndDate(getEndDate() != null ? (Date)(getEndDate()).clone() : null);
    }


        // Extended attributes are always replaced wholesale, even in dirty-only mode. Only the map
        // is copied; the values are shared with the source.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

  }

  /**
   * Copies the primitive-typed fields to the target.
   */
  public void copyPrimitiveTypesTo(CustomObjectRowLock target) {
    if (target == null) return;

    // Throws ClassCastException for any other CustomObjectRowLock implementation. The period and
    // extended attributes are not copied.
    CustomObjectRowLockDAO obj = (CustomObjectRowLockDAO)target;
      obj.setLockedEntityId(getLockedEntityId());

      obj.setLastModifiedDate(getLastModifiedDate() !=null ? (Date)(getLastModifiedDate()).clone() : null);

      obj.setLastModifiedUser(getLastModifiedUser() !=null ? getLastModifiedUser() : null);

      obj.setCreatedDate(getCreatedDate() !=null ? (Date)(getCreatedDate()).clone() : null);

      obj.setCreatedUser(getCreatedUser() !=null ? getCreatedUser() : null);

      obj.setStartDate(getStartDate() !=null ? (Date)(getStartDate()).clone() : null);

      obj.setEndDate(getEndDate() !=null ? (Date)(getEndDate()).clone() : null);


  }

  /**
   * This entity has no foreign key relations to copy.
   */
  public void copyFKRelationsTo(CustomObjectRowLock target) {
  }

  /**
   * Return an entity class
   * @return entity class
   */
  public Class getEntityType() {
    return CustomObjectRowLock.class;
  }


  /**
   * Example: "lockedEntityId" gives "FIELD_NAME_lockedEntityId".
   */
  protected String getFieldName(String fieldName) {
      StringBuilder sb = new StringBuilder("FIELD_NAME_");
      sb.append(fieldName);
      return sb.toString();
  }

  /**
   * Return an entity version
   * @return entity version
   */
  public int getEntityVersion() {
    return entityVersion;
  }

  /**
   * Set an entity version
   * @param entityVersion
   */
  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

    public void makeTransient() {
    }

  /**
   * Return hook to store extended attributes
   * @return hook to store extended attributes
   */
  public Map getExtendedAttributes() {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String,Object>();
    }
    return extendedAttributes;
  }

  /**
   * Return extended attribute value
   * @param name of the attribute to return
   * @return extended attribute value
   */
  public <T>T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String,Object>();
    }
    return (T)extendedAttributes.get(name);
  }

  /**
   * Set extended attribute value
   * @param name of the attribute to set
   * @param value of the attribute to set
   * @return old extended attribute value
   */
  public Object setExtendedAttribute(String name,Object value) {
    if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String,Object>();
    }
    return extendedAttributes.put(name, value);
  }
  
  /**
   * Gets the value of the lockedEntityId property.
   */
  public  long  getLockedEntityId() {
    return lockedEntityId;
  }

  /**
   * Sets the value of the lockedEntityId property.
   */
  public  void  setLockedEntityId(long lockedEntityId) {
    this.lockedEntityId = lockedEntityId;
  }


  /**
   * Gets the value of the lastModifiedDate property.
   */
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  /**
   * Sets the value of the lastModifiedDate property.
   */
  public void setLastModifiedDate(Date lastModifiedDate) {

    // Out-of-range dates are only logged as fatal; the value is still stored.
    Date maxDate = Utils.getMaxDate();
      if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
      }
    Date minDate = Utils.getMinDate();
      if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
      }

    this.lastModifiedDate = lastModifiedDate;
  }


  /**
   * Gets the value of the lastModifiedUser property.
   */
  public String getLastModifiedUser() {
    return lastModifiedUser;
  }

  /**
   * Sets the value of the lastModifiedUser property.
   */
  public void setLastModifiedUser(String lastModifiedUser) {

    this.lastModifiedUser = lastModifiedUser;
  }


  /**
   * Gets the value of the createdDate property.
   */
  public Date getCreatedDate() {
    return createdDate;
  }

  /**
   * Sets the value of the createdDate property.
   */
  public void setCreatedDate(Date createdDate) {

    Date maxDate = Utils.getMaxDate();
      if (createdDate != null && createdDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
      }
    Date minDate = Utils.getMinDate();
      if (createdDate != null && createdDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
      }

    this.createdDate = createdDate;
  }


  /**
   * Gets the value of the createdUser property.
   */
  public String getCreatedUser() {
    return createdUser;
  }

  /**
   * Sets the value of the createdUser property.
   */
  public void setCreatedUser(String createdUser) {

    this.createdUser = createdUser;
  }


  /**
   * Gets the value of the startDate property.
   */
  public Date getStartDate() {
    return startDate;
  }

  /**
   * Sets the value of the startDate property.
   */
  public void setStartDate(Date startDate) {

    Date maxDate = Utils.getMaxDate();
      if (startDate != null && startDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
      }
    Date minDate = Utils.getMinDate();
      if (startDate != null && startDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
      }

    this.startDate = startDate;
  }


  /**
   * Gets the value of the endDate property.
   */
  public Date getEndDate() {
    return endDate;
  }

  /**
   * Sets the value of the endDate property.
   */
  public void setEndDate(Date endDate) {

    Date maxDate = Utils.getMaxDate();
      if (endDate != null && endDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
      }
    Date minDate = Utils.getMinDate();
      if (endDate != null && endDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
      }

    this.endDate = endDate;
  }

  /**
   * Return OID as String
   * @return OID as String
   */
  public String getOid() {
    // The oid is built once and cached. Later changes through setEntityId or setPrimaryKey do not
    // alter it. Example: entityId 42 gives the class name, "-", then "42". A subclass instance
    // uses its own class name.
    if (oid != null)
      return oid;

    if (entityId == 0)
      return null;

    oid = getClass().getName() + "-" + entityId;
    return oid;
  }

    /**
     * Gets the value of the entityId property.
     *
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the value of the entityId property.
     */
    public void setEntityId(long entityId) {
      this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
      // Values that are not a Long are ignored, and the cached oid is kept.
      if (pk != null && pk instanceof Long)
        this.entityId = (Long)pk;
    }

    /**
     * Gets the value of the entityClass property.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the value of the entityClass property.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Return whether entityId is assigned a valid value.
     * @return true if entityId>0, false otherwise
     */
    public boolean isEntityIdValid() {
        // Ids start at 1; 0 means no id has been assigned yet.
        return (entityId > 0);
    }

    /**
     * Lifecycle callbacks
     */
    @PostLoad
    public void postLoad() {

      if (getEntityClass() == null)
        setEntityClass("CustomObjectRowLockDAO");

      useWrapper = true;
      isTransient = false;
    }

    @PreRemove
    public void preRemove() {
      isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
      populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
      isTransient = false;
      populateAttributes();
    }

    /**
     * This method is intended to substitute for mapping framework
     * functionality of the domain model attribute population.
     * It is expected that all these fields will contain correct
     * values before entity is sent over to persistent manager
     * either for INSERT or UPDATE operations.
     */
    protected void populateAttributes() {
      populateTimeBound();
      populateTrackable();
    }

    public boolean isTransient() {
      if (isTransient)
        return true;

      // A detached object whose version is still 0 never had a row written, so it still counts as
      // transient.
      if (isDetached() && entityVersion == 0)
        return true;

      return false;
    }

    public boolean isPersistent() {
      if (isTransient() || isDetached())
        return false;
      return true;
    }

    public boolean isDetached() {
      // A never-stored object is reported as not detached without asking the entity manager.
      if (isTransient)
          return false;
      EntityManager em = getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
      this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink Descriptor Event Callbacks
     */

    public void prePersist(DescriptorEvent event) {
      // useWrapper is false from here until postInsert. The update and delete callbacks follow the
      // same pairing.
      useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {

      if (getEntityClass() == null)
        setEntityClass("CustomObjectRowLockDAO");
      // The discriminator is always written as "CustomObjectRowLockDAO", whatever value was set
      // before.
      entityClass = "CustomObjectRowLockDAO";

      // An open end date is stored as the maximum date rather than null.
      if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        event.updateAttributeWithObject("endDate", endDate);
      }

      /**
       * Populate trackable
       */
      UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
      if (env1 != null) {
        // The creating user is recorded only once. When it is, createdDate is reset to now,
        // replacing any earlier value. Nothing is filled in when there is no user environment.
        if (createdUser == null) {
          createdUser = env1.getUserName();
          setCreatedDate(new Date());
        }
        setLastModifiedUser(env1.getUserName());
      }
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null) {
        // lastModifiedDate is replaced with now when it is null, or when an existing object has
        // changes. A new object or an unchanged existing one keeps its current value.
        if (isNew()) { // newly created object
          newLastModifiedDate = null;
        } // otherwise keep value from now() to be persisted
        else
        if (!isDirty()) { // existing object and not yet changed
          newLastModifiedDate = null;
        }
        // otherwise keep value from now() to be persisted
      }

      if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
      }

      // Changes made to fields during aboutToInsert do not reach the row EclipseLink has already
      // built, so each audit value set above is pushed into the insert row explicitly; null values
      // are skipped and leave the row as built.
      if (lastModifiedDate != null)
        event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
      if (createdUser != null)
        event.updateAttributeWithObject("createdUser", createdUser);
      if (createdDate != null)
        event.updateAttributeWithObject("createdDate", createdDate);
      if (lastModifiedUser != null)
        event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }


    public void postInsert(DescriptorEvent event) {
      useWrapper = true;
    }

    /**
     * Fills the same defaults and audit values as aboutToInsert, but does not push them into an
     * event row.
     */
    public void preUpdate(DescriptorEvent event) {

      if (getEndDate() == null)
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());


      /**
       * Populate trackable
       */
      UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
      if (env1 != null) {
        if (createdUser == null) {
          createdUser = env1.getUserName();
          setCreatedDate(new Date());
        }
        setLastModifiedUser(env1.getUserName());
      }
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null) {
        if (isNew()) { // newly created object
          newLastModifiedDate = null;
        } // otherwise keep value from now() to be persisted
        else
        if (!isDirty()) { // existing object and not yet changed
          newLastModifiedDate = null;
        }
        // otherwise keep value from now() to be persisted
      }

      if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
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
      // After deletion the object counts as transient again, so isPersistent returns false.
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

    /**
     * Guards against recursive toString calls.
     */
    @Transient
    private boolean inToString = false;

    public String toString() {
      // The flag stops recursion. A nested call returns only the class name and oid, and clears
      // the flag.
      if (!inToString) {
        inToString = true;
        char p       = isPersistent() ? 'T' : 'F';
        char t       = isTransactional() ? 'T' : 'F';
        char d       = isDetached() ? 'T' : 'F';
        char n       = isNew() ? 'T' : 'F';
        char dd      = isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid="); builder.append(getOid());
        builder.append(" !PTDND!="); builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        // Deleted objects show only the header and state flags.
        if (isDeleted()) {
          builder.append(" DELETED ]");
          inToString = false;
          return builder.toString();
        }
        builder.append(" entityVersion="); builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
      } else {
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid="+getOid() + " ]";
      }
    }

    @SuppressWarnings("all")
    protected String getToString(StringBuilder builder) {
      builder.append(" lockedEntityId=");
      builder.append(getLockedEntityId());
      builder.append(" createdDate=");
      builder.append(getCreatedDate());
      builder.append(" createdUser=");
      builder.append(getCreatedUser());
      builder.append(" startDate=");
      builder.append(getStartDate());
      builder.append(" endDate=");
      builder.append(getEndDate());
      return builder.toString();
    }

  /**
   * Return validFor for the row
   * @return validFor for the row
   */
  public TimePeriod getValidFor() {
    // Built lazily from the current dates and then cached, and built again when they have
    // changed. The listener is re-registered on every call.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
        validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    }
    else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Set validFor for the row
   * @param validFor of the row period to set
   */
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null)
        validFor.setListener(this);
    synchronizeDates();
  }

  private void synchronizeDates() {

    // Only fields whose value differs are set. With no period, startDate becomes null and a
    // non-null endDate becomes the maximum date; a null endDate stays null.
    Date maxDate = Utils.getMaxDate();  // Max Date

    if (validFor == null) {
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    }
    else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();

      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      }
      else {
        if (!validForStartDate.equals(getStartDate())) {
          setStartDate(validForStartDate);
        }
      }

      // An open-ended period maps to the maximum date, not null. Example: a period with no end and
      // a stored end of any other date leaves the maximum date stored.
      if (validForEndDate == null) {
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      }
      else {
        if (!validForEndDate.equals(getEndDate())) {
          setEndDate(validForEndDate);
        }
      }
    }
  }

  /**
   * This method is intended to substitute for mapping framework
   * functionality of the domain model attribute population.
   * It is expected that all these fields will contain correct
   * values before entity is sent over to persistent manager
   * either for INSERT or UPDATE operations.
   */
  protected void populateTimeBound() {
    if (getEndDate() == null)
        setEndDate(Utils.getMaxDate());
  }

  /**
   * Resets the value of the trackable fields
   */
  public void resetTrackable() {
      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
  }

  /**
   * This method is intended to substitute for mapping framework
   * functionality of the domain model attribute population.
   * It is expected that all these fields will contain correct
   * values before entity is sent over to persistent manager
   * either for INSERT or UPDATE operations.
   * Only the created and last modified dates are populated here.
   */
  protected void populateTrackable() {
    // createdDate is filled only when missing and never overwritten here.
    if (getCreatedDate() == null)
        setCreatedDate(new Date());

    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if(isNew()) { // newly created object
        newLastModifiedDate = null;
      } // otherwise keep value from now() to be persisted
      else if (!isDirty()) { // existing object and not yet changed
        newLastModifiedDate = null;
      }
      // otherwise keep value from now() to be persisted
    }

    if (newLastModifiedDate != null)
        setLastModifiedDate(newLastModifiedDate);
  }
}
