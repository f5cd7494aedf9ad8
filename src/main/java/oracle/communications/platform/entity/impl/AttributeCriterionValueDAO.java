/*
 * A JPA entity that stores one string value (up to 1000 characters) plus who and when it was
 * created and last modified, mapped with joined inheritance and an ENTITYCLASS discriminator. The
 * JPA callbacks and the methods taking a DescriptorEvent flip the isTransient and useWrapper flags
 * and stamp the audit fields, using the current UserEnvironment's user name when one is present.
 * getOid builds an identity string from entityId, and equals and hashCode both rely on it. The
 * copy methods push field values into another instance, either all of them or only the dirty ones.
 */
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

import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.AttributeCriterionValue;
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
@Entity(name = "AttributeCriterionValue")
@Table(name = "AttributeCriterionValue")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("AttributeCriterionValueDAO")
// Persistent AttributeCriterionValue entity
public class AttributeCriterionValueDAO extends PersistentImpl implements AttributeCriterionValue {
  private static final long serialVersionUID = 1L;
  
  /**
   * Cached result of getOid; it is not persisted and stays null until an entityId has been
   * assigned and getOid has been called.
   */
  @Transient
  protected String oid = null;
    
  /**
   * Free-form per-instance values that are not persisted; the accessors create the map lazily, so
   * it is never null once any of them has run.
   */
  @Transient
  protected Map<String,Object> extendedAttributes;
  
  /**
   * Zero means no id has been assigned yet, in which case getOid returns null and isEntityIdValid
   * returns false.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
  protected long entityId;
  
  /**
   * Discriminator value; postLoad fills it in when a loaded row lacks it, and aboutToInsert
   * overwrites it on every insert.
   */
  protected String entityClass;
  
  /**
   * Optimistic-lock counter; isTransient treats a detached instance still at version 0 as never
   * having been stored.
   */
  @Version
  protected int entityVersion;
  
  @Column(length = 1000)
  private String value;
  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private String lastModifiedUser;
  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private String createdUser;
 
  /**
   * Starts true for objects built in memory; the load, build, merge, refresh, persist, update and
   * remove callbacks clear it, and postDelete sets it back to true.
   */
  @Transient
  protected boolean isTransient = true;
  /**
   * Cleared by prePersist(DescriptorEvent), aboutToUpdate and preDelete, and set again by the
   * post-insert, update, delete, merge, build, refresh and load callbacks.
   */
  @Transient
  protected boolean useWrapper = true; 

  
  
  
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }
  
  /**
   * A detached instance always reports false; otherwise the answer comes from the inherited
   * isDirty(Persistent, String) check.
   */
  public boolean isDirty(String fieldName) {
    if (isDetached()) {
        return false;
    }
    return isDirty(this, fieldName);
  }
  
  @Deprecated
  public void unpopulate(String fieldName) {
	 
  }

  /**
   * Calling populateAttributes here stamps createdDate and lastModifiedDate with the construction
   * time, because both are still null.
   */
  public AttributeCriterionValueDAO() {
    this.populateAttributes();
  }

  /**
   * When both sides have an oid, equality is a string comparison of the oids, so two separate
   * instances with entityId 42 are equal. Because the oid includes the runtime class name, a
   * subclass instance with the same id is not equal. Otherwise the decision falls back to the
   * superclass.
   */
  public boolean equals(Object obj) {
    if (obj instanceof AttributeCriterionValueDAO) {
      Persistent persistent = (Persistent)obj;
      
      if ((getOid() != null) && (persistent.getOid() != null)) {
        return getOid().toString().equals(persistent.getOid().toString());
      }

      return super.equals(obj);
    } 
    return false;
  }

  /**
   * Returns 0 until an id exists, then the oid's hash, so the hash of an instance changes once it
   * receives an entityId.
   */
  public int hashCode() {
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }

  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(AttributeCriterionValueDAO obj) {
    copyTo(obj, false); // copies all fields
  }
  /**
   * Returns early for a null target, or in dirty mode when nothing is dirty. The dirty attribute
   * names go into a map that each field check then looks up. Dates are cloned so the target does
   * not share mutable Date objects; strings are immutable and are shared as they are.
   */
  public void copyTo(AttributeCriterionValueDAO obj, boolean dirtyFieldOnly) {
    if (obj == null)
      return; 
    if (dirtyFieldOnly && !this.isDirty()) {
      return; 
    }
    Set<String> dirtySet = null;
    HashMap<String,String> dirtyMap = new HashMap<String,String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute: dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
	    
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
      obj.setValue(getValue() != null ? getValue() : null);
    }
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    }
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    
    // Runs in both modes. Clearing first drops keys the target had that the source lacks; the
    // values themselves are shared, not copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
    
  }
  
  /**
   * The cast throws ClassCastException for any AttributeCriterionValue that is not this class or a
   * subclass. It copies all five fields unconditionally and leaves extended attributes alone.
   */
  public void copyPrimitiveTypesTo(AttributeCriterionValue target) {
    if (target == null)
      return; 
      
    AttributeCriterionValueDAO obj = (AttributeCriterionValueDAO)target;
    
    obj.setValue(getValue() != null ? getValue() : null);
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    
  }
  
  /**
   * The shown fields contain no relations to other entities, so there is nothing to copy.
   */
  public void copyFKRelationsTo(AttributeCriterionValue target) {}
  

  public Class getEntityType() {
    return AttributeCriterionValue.class;
  }

  /**
   * For example, "value" becomes "FIELD_NAME_value".
   */
  protected String getFieldName(String fieldName) {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  public int getEntityVersion() {
    return this.entityVersion;
  }

  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }
  
  public void makeTransient() {}
  
  
  /**
   * Returns the live map, so changes the caller makes to it change this entity's extended
   * attributes.
   */
  public Map getExtendedAttributes() {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return this.extendedAttributes;
  }
  
  /**
   * The cast is unchecked, so asking for the wrong T only fails with ClassCastException where the
   * caller assigns the result.
   */
  public <T> T getExtendedAttribute(String name) {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return (T)this.extendedAttributes.get(name);
  }

  /**
   * Returns the value previously stored under the name, or null if there was none.
   */
  public Object setExtendedAttribute(String name, Object value) {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return this.extendedAttributes.put(name, value);
  }
  
  
  public String getValue() {
    return this.value;
  }
  
  public void setValue(String value) {
    this.value = value;
  }
  
  
  public Date getLastModifiedDate() {
    return this.lastModifiedDate;
  }
  
  /**
   * A date outside the Utils min/max range is only logged as fatal; it is still stored.
   */
  public void setLastModifiedDate(Date lastModifiedDate) {
    Date maxDate = Utils.getMaxDate();
    if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
    }

    this.lastModifiedDate = lastModifiedDate;
  }
  public String getLastModifiedUser() {
    return this.lastModifiedUser;  
  }
  
  public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }
  
  public Date getCreatedDate() {
    return this.createdDate;
  }
  
  /**
   * Same range check as setLastModifiedDate: an out-of-range date is logged but still stored.
   */
  public void setCreatedDate(Date createdDate) {
    Date maxDate = Utils.getMaxDate();
    if ((createdDate != null) && createdDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    if ((createdDate != null) && createdDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
    }

    this.createdDate = createdDate;
  }
  public String getCreatedUser() {
    return this.createdUser;  
  }
  
  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }
  
  
  
  /**
   * The oid is cached after its first non-null computation, so a later setEntityId does not change
   * it. For example, entityId 42 gives the class's full name followed by "-42".
   */
  public String getOid() {
    if (this.oid != null) {
        return this.oid;
    }
    if (this.entityId == 0L) {
      return null;
    }
    this.oid = getClass().getName() + '-' + this.entityId;
    return this.oid;
  }

  public long getEntityId() {
    return this.entityId;
  }

  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }
  
  public Object getPrimaryKey() {
    return Long.valueOf(this.entityId);
  }

  /**
   * A key that is not a Long, such as an Integer 5 or null, leaves entityId unchanged.
   */
  public void setPrimaryKey(Object pk) {
    if ((pk != null) && (pk instanceof Long)) {
      this.entityId = ((Long)pk).longValue();
    }
  }
  
  public String getEntityClass() {
    return this.entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  
  public boolean isEntityIdValid() {
    // valid only once a positive id has been assigned
    return this.entityId > 0L;
  }
  
  
  /**
   * Rows loaded without a discriminator get this class's value; loaded instances count as not
   * transient.
   */
  @PostLoad
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("AttributeCriterionValueDAO");	
    }
    useWrapper = true;
    isTransient = false;
  }
   
  @PreRemove
  public void preRemove() {
    isTransient = false;
  }
  
  /**
   * Refreshes the audit timestamps through populateAttributes just before the insert.
   */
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
   * An override that does not call this version loses the timestamp stamping done by
   * populateTrackable.
   */
  protected void populateAttributes() { // can be reimplemented to handle new attributes
    populateTrackable();
  }
  
  
  /**
   * True while the in-memory flag is set, or when the instance is detached and its version is
   * still 0, meaning it left a context without ever having been stored.
   */
  public boolean isTransient() {
    if (isTransient) {
      return true;
    }
    else if (isDetached() && (this.entityVersion == 0)) {
      return true;
    }
    else {
      return false;
    }
  }
  
  public boolean isPersistent() {
    if (!isTransient() && !isDetached()) {
      return true;
    }
    else {
      return false;
    }
  }
    
  /**
   * An instance still flagged transient skips the entity-manager lookup and reports false;
   * otherwise JpaEntityHelper decides, using the manager obtained from PersistentBaseImpl.
   */
  public boolean isDetached() {
    if (isTransient) {
      return false;
    }
    else {
      EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }
  }

  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }
  
  public void prePersist(DescriptorEvent event) {
    useWrapper = false;
  }
  
  /**
   * Runs before the row is inserted, forcing the discriminator to this class's value. With a user
   * environment present, the created stamp is set only when createdUser is still null, while
   * lastModifiedUser is set every time. Each non-null audit value is then written through the
   * event, so the inserted row carries the values assigned here.
   */
  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null) {
      setEntityClass("AttributeCriterionValueDAO");	
    }
    entityClass = "AttributeCriterionValueDAO";
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    
    // If lastModifiedDate is null it becomes now. If it is already set, it is kept when the object
    // is new or not dirty, and replaced with now only for a dirty, non-new object.
    Date newLastModifiedDate = new Date();

    if (getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else if (!this.isDirty()) {
        newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
    
    if (lastModifiedDate != null) {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if(createdUser!=null){
    	event.updateAttributeWithObject("createdUser", createdUser);
    }
    if(createdDate!=null){
    	event.updateAttributeWithObject("createdDate", createdDate);
    }
    if(lastModifiedUser!=null){
    	event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
  }
  
  public void postInsert(DescriptorEvent event) {
    useWrapper = true;
  }

  /**
   * Applies the same user and timestamp stamping as aboutToInsert, but leaves the discriminator
   * alone and writes nothing through the event.
   */
  public void preUpdate(DescriptorEvent event) {
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    Date newLastModifiedDate = new Date();

    if (getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else if (!this.isDirty()) {
        newLastModifiedDate = null;
      }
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
  
  /**
   * A deleted instance goes back to transient, so isDetached again returns false without
   * consulting an entity manager.
   */
  public void postDelete(DescriptorEvent event) {
    useWrapper = true;
    isTransient = true;
  }
  
  /**
   * Merged, built and refreshed instances all count as loaded, not transient.
   */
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
   * Guards against recursion: a nested toString call made while one is running returns only the
   * short class-and-oid form, and that nested call also resets the flag.
   */
  @Transient
  private boolean inToString = false;
  public String toString() {
    if (inToString == false) {
      inToString = true;
      // The five letters follow the !PTDND! label: persistent, transactional, detached, new,
      // deleted, each shown as T or F.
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
  
      // if its been deleted, no need to specify any other attributes
      if (isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
  
      getToString(builder);
  
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  /**
   * Appends value and the creation fields but not the last-modified fields, and returns the whole
   * builder contents, including anything appended earlier.
   */
  protected String getToString(StringBuilder builder) {
    builder.append(" value=");
    builder.append(getValue());
    builder.append(" createdDate=");
    builder.append(getCreatedDate());
    builder.append(" createdUser=");
    builder.append(getCreatedUser());
    return builder.toString();
  }
  
  /**
   * Clears the fields directly without the setters' range logging; the next populateTrackable
   * stamps createdDate and lastModifiedDate again.
   */
  public void resetTrackable() {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }
  
  /**
   * createdDate is set only when missing. lastModifiedDate follows the same keep-or-replace rule
   * as the descriptor callbacks.
   */
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    Date newLastModifiedDate = new Date();

    if (getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else if (!this.isDirty()) {
        newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
}
