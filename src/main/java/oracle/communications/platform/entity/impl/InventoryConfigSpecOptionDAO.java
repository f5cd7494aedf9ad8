/*
 * Abstract JPA entity base for an option of an inventory configuration spec. It holds a sequence,
 * a default flag, audit fields, partition, owner and permissions, plus a lazy many-to-one link to
 * the owning spec; setConfigSpec keeps that link and the spec's options collection in step. JPA
 * callbacks (PostLoad, PrePersist, PreUpdate, PreRemove) and EclipseLink DescriptorEvent hooks
 * share two transient flags, isTransient and useWrapper, which track the object's lifecycle state
 * and mark write phases. Audit dates are filled by populateTrackable on construction, persist and
 * update, and aboutToInsert and preUpdate(DescriptorEvent) add the current user. Identity is an
 * oid string built lazily from the runtime class name and the generated entityId, and equals and
 * hashCode use it.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.InventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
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

/**
 * Joined inheritance with an ENTITYCLASS string discriminator: subclasses keep their own tables
 * joined to this one, and the listener class receives the JPA lifecycle events.
 */
@javax.persistence.Entity(name = "InventoryConfigSpecOption")
@Table(name = "InventoryConfigSpecOption")
@InstantiationCopyPolicy
@Customizer(PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS",discriminatorType = javax.persistence.DiscriminatorType.STRING,length = 255)
@javax.persistence.EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class InventoryConfigSpecOptionDAO
  extends PersistentImpl
  implements InventoryConfigSpecOption
{
  /**
   * Cached identity string that is never stored; getOid builds it once entityId is nonzero and
   * then keeps returning it.
   */
  @Transient
  protected String oid = null;
  /**
   * Database-generated key, 0 until the row is inserted; getOid, isEntityIdValid and hashCode all
   * treat 0 as "no identity yet".
   */
  @Id
  @GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY,generator = "PKGen")
  protected long entityId;
  /**
   * Discriminator value: aboutToInsert forces it to "InventoryConfigSpecOptionDAO", and postLoad
   * defaults it to the same value when the loaded row has none.
   */
  protected String entityClass;
  /**
   * Optimistic-lock version; isTransient treats a detached instance still at version 0 as never
   * stored.
   */
  @javax.persistence.Version
  protected int entityVersion;
  private int sequence;
  @Deprecated
  private boolean defaultOption;
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private String lastModifiedUser;
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private String createdUser;
  private String partition;
  private String owner;
  private String permissions;
  /**
   * Owning spec, loaded lazily; its options collection is the other side of this link and is kept
   * in step by setConfigSpec.
   */
  @ManyToOne(targetEntity = InventoryConfigurationSpecDAO.class,fetch = javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "CONFIGSPEC")
  private InventoryConfigurationSpecDAO configSpec;
  /**
   * True from construction until a load, persist, update, remove, merge, build or refresh callback
   * clears it; postDelete sets it again. While it is true, isDetached returns false without asking
   * the persistence manager.
   */
  @Transient
  protected boolean isTransient = true;
  /**
   * Cleared by the EclipseLink write hooks (prePersist, aboutToUpdate, preDelete) and set back to
   * true by the matching post hooks and by load callbacks.
   */
  @Transient
  protected boolean useWrapper = true;
  
  /**
   * @deprecated
   */
  public boolean isPopulated(String fieldName)
  {
    // Kept as an alias: it answers with dirty-field tracking, not with whether a value was ever
    // set.
    return isDirty(fieldName);
  }
  
  public boolean isDirty(String fieldName)
  {
    // A detached instance reports every field as clean, whatever was changed on it.
    if (isDetached()) {
      return false;
    }
    return isDirty(this,fieldName);
  }
  
  /**
   * @deprecated
   */
  public void unpopulate(String fieldName) {}
  
  public InventoryConfigSpecOptionDAO()
  {
    // Fills both audit dates at once. lastModifiedDate is still null at this point, so
    // populateTrackable does not consult isNew or isDirty and simply stamps both dates with the
    // current time.
    populateAttributes();
  }
  
  public boolean equals(Object obj)
  {
    // Compares oid strings when both sides have one. For example, two instances of the same class
    // with entityId 42 are equal even if they are different objects; if either has no id yet,
    // comparison falls back to super.equals.
    if ((obj instanceof InventoryConfigSpecOptionDAO))
    {
      Persistent persistent = (Persistent)obj;
      if ((getOid() == null) || (persistent.getOid() == null)) {
        return super.equals(obj);
      }
      return getOid().toString().equals(persistent.getOid().toString());
    }
    return false;
  }
  
  public int hashCode()
  {
    // Every instance without an id hashes to 0. Once an id is assigned, the hash becomes the oid's
    // hash.
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }
  
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this,null);
  }
  
  public void copyTo(InventoryConfigSpecOptionDAO obj)
  {
    copyTo(obj,false);
  }
  
  /**
   * With dirtyFieldOnly true and nothing dirty, returns before touching the target at all,
   * extended attributes included. Otherwise it copies every scalar field, or only those named in
   * the dirty set. Dates are cloned so the two objects never share a mutable Date; strings are
   * shared. Id, version, discriminator and configSpec are not copied.
   */
  public void copyTo(InventoryConfigSpecOptionDAO obj,boolean dirtyFieldOnly)
  {
    if (obj == null) {
      return;
    }
    if ((dirtyFieldOnly) && (!isDirty())) {
      return;
    }
    Set<String> dirtySet = null;
    // Used only as a lookup of dirty attribute names, each mapped to itself; a non-null get means
    // that field is copied.
    HashMap dirtyMap = new HashMap();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute,dirtyAttribute);
      }
    }
    if (!dirtyFieldOnly) {
      obj.setSequence(getSequence());
    } else if ((dirtyFieldOnly) && (dirtyMap.get("sequence") != null)) {
      obj.setSequence(getSequence());
    }
    if (!dirtyFieldOnly) {
      obj.setDefaultOption(getDefaultOption());
    } else if ((dirtyFieldOnly) && (dirtyMap.get("defaultOption") != null)) {
      obj.setDefaultOption(getDefaultOption());
    }
    if (!dirtyFieldOnly) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null)) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    }
    if (!dirtyFieldOnly) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null)) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null)) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }
    if (!dirtyFieldOnly) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null)) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    if (!dirtyFieldOnly) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("partition") != null)) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }
    if (!dirtyFieldOnly) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("owner") != null)) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }
    if (!dirtyFieldOnly) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    } else if ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null)) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }
    // Even in dirty-only mode the target's extended attributes are replaced wholesale. The values
    // themselves are shared by reference through putAll.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  public void copyPrimitiveTypesTo(InventoryConfigSpecOption target)
  {
    if (target == null) {
      return;
    }
    // The cast requires the target to be an InventoryConfigSpecOptionDAO; any other implementation
    // throws ClassCastException. Unlike copyTo, extended attributes are left alone.
    InventoryConfigSpecOptionDAO obj = (InventoryConfigSpecOptionDAO)target;
    obj.setSequence(getSequence());
    obj.setDefaultOption(getDefaultOption());
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    obj.setPartition(getPartition() != null ? getPartition() : null);
    obj.setOwner(getOwner() != null ? getOwner() : null);
    obj.setPermissions(getPermissions() != null ? getPermissions() : null);
  }
  
  /**
   * Copies no relations, so the target keeps its own configSpec.
   */
  public void copyFKRelationsTo(InventoryConfigSpecOption target) {}
  
  public Class getEntityType()
  {
    return InventoryConfigSpecOption.class;
  }
  
  /**
   * Builds a constant-style key, e.g. "sequence" becomes "FIELD_NAME_sequence".
   */
  protected String getFieldName(String fieldName)
  {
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
  
  public void makeTransient() {}
  
  /**
   * Not persisted; each accessor creates the map on first use, so getExtendedAttributes never
   * returns null.
   */
  @Transient
  protected Map<String, Object> extendedAttributes;
  
  public Map getExtendedAttributes()
  {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap();
    }
    return extendedAttributes;
  }
  
  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap();
    }
    // The cast is unchecked: a value of the wrong type fails at the caller's assignment, not here.
    return (T)extendedAttributes.get(name);
  }
  
  public Object setExtendedAttribute(String name,Object value)
  {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap();
    }
    // Returns the value previously stored under the name, or null if there was none.
    return extendedAttributes.put(name,value);
  }
  
  public int getSequence()
  {
    return sequence;
  }
  
  public void setSequence(int sequence)
  {
    this.sequence = sequence;
  }
  
  public boolean getDefaultOption()
  {
    return defaultOption;
  }
  
  public void setDefaultOption(boolean defaultOption)
  {
    this.defaultOption = defaultOption;
  }
  
  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }
  
  public void setLastModifiedDate(Date lastModifiedDate)
  {
    // A date beyond Utils' maximum or before its minimum is logged as fatal but still stored; no
    // exception is thrown.
    Date maxDate = Utils.getMaxDate();
    if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] {"lastModifiedDate",maxDate });
    }
    Date minDate = Utils.getMinDate();
    if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] {"lastModifiedDate",minDate });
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
    // Same range check as setLastModifiedDate: out-of-range values are logged as fatal and still
    // assigned.
    Date maxDate = Utils.getMaxDate();
    if ((createdDate != null) && (createdDate.after(maxDate))) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] {"createdDate",maxDate });
    }
    Date minDate = Utils.getMinDate();
    if ((createdDate != null) && (createdDate.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] {"createdDate",minDate });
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
  
  public InventoryConfigurationSpec getConfigSpec()
  {
    return configSpec;
  }
  
  public void setConfigSpec(InventoryConfigurationSpec configSpec)
  {
    setConfigSpec(configSpec,true);
  }
  
  public void setConfigSpec(InventoryConfigurationSpec configSpecx,boolean updateCollection)
  {
    // The cast requires an InventoryConfigurationSpecDAO or null. With updateCollection false only
    // this field changes, and the specs' options collections are left as they are.
    InventoryConfigurationSpecDAO configSpec = (InventoryConfigurationSpecDAO)configSpecx;
    if (configSpec != this.configSpec)
    {
      // Removes this option from the old owner's collection, but not when the old owner is deleted
      // or has no collection.
      if ((updateCollection) && (this.configSpec != null) && (!this.configSpec.isDeleted()) && (this.configSpec.getOptions() != null)) {
        this.configSpec.getOptions().remove(this);
      }
      this.configSpec = configSpec;
      // Adds this option to the new owner's collection under the same conditions as the removal
      // above.
      if ((updateCollection) && (configSpec != null) && (!configSpec.isDeleted()) && (configSpec.getOptions() != null)) {
        configSpec.getOptions().add(this);
      }
    }
    else if ((configSpec != null) && (updateCollection) && 
      (this.configSpec.getOptions() != null) && (!this.configSpec.getOptions().contains(this))) {
      // Same owner as before: re-adds this option only if it is missing from the owner's
      // collection, so repeated calls never add a duplicate.
      this.configSpec.getOptions().add(this);
    }
  }
  
  public String getOid()
  {
    if (oid != null) {
      return oid;
    }
    // Without a generated id there is no oid, and nothing is cached, so a later call can still
    // build one.
    if (entityId == 0L) {
      return null;
    }
    // Uses the runtime subclass name, e.g. a subclass instance with id 42 gets that subclass's
    // full name followed by "-42". Once built, it is not rebuilt if setEntityId changes the id.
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
    return Long.valueOf(entityId);
  }
  
  public void setPrimaryKey(Object pk)
  {
    // A null or non-Long key is ignored and entityId stays unchanged.
    if ((pk != null) && ((pk instanceof Long))) {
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
  
  public boolean isEntityIdValid()
  {
    return entityId > 0L;
  }
  
  @PostLoad
  public void postLoad()
  {
    // Rows loaded without a discriminator get this class's default value.
    if (getEntityClass() == null) {
      setEntityClass("InventoryConfigSpecOptionDAO");
    }
    useWrapper = true;
    isTransient = false;
  }
  
  @PreRemove
  public void preRemove()
  {
    isTransient = false;
    // Clearing the owner with updateCollection true also removes this option from the spec's
    // options collection before the row is deleted.
    setConfigSpec(null);
  }
  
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
  
  /**
   * Hook called from the constructor, prePersist and preUpdate; subclasses can override it to fill
   * more fields.
   */
  protected void populateAttributes()
  {
    populateTrackable();
  }
  
  public boolean isTransient()
  {
    if (isTransient) {
      return true;
    }
    // A detached instance still at version 0 has never been committed, so it counts as transient.
    if ((isDetached()) && (entityVersion == 0)) {
      return true;
    }
    return false;
  }
  
  public boolean isPersistent()
  {
    if ((isTransient()) || (isDetached())) {
      return false;
    }
    return true;
  }
  
  public boolean isDetached()
  {
    if (isTransient) {
      return false;
    }
    // Assumes the superclass chain includes PersistentBaseImpl, which supplies the entity manager
    // used for the detached check.
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em,this);
  }
  
  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }
  
  /**
   * EclipseLink descriptor-event overload, separate from the no-argument JPA prePersist above; it
   * only clears useWrapper.
   */
  public void prePersist(DescriptorEvent event)
  {
    useWrapper = false;
  }
  
  /**
   * Fixes the discriminator and sets createdUser and createdDate only when createdUser is still
   * null. When a user environment exists it always overwrites lastModifiedUser. Each audit value
   * that is not null is then pushed into the event so the insert writes it.
   */
  public void aboutToInsert(DescriptorEvent event)
  {
    if (getEntityClass() == null) {
      setEntityClass("InventoryConfigSpecOptionDAO");
    }
    entityClass = "InventoryConfigSpecOptionDAO";
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      if (createdUser == null)
      {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    // Keeps an existing lastModifiedDate when the object is new or clean; otherwise stamps now.
    // For example, a null date becomes now, and a set date on a dirty non-new object also becomes
    // now.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
    if (lastModifiedDate != null) {
      // Writes the value into the row being built, so values changed in this callback reach the
      // insert.
      event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
    }
    if (createdUser != null) {
      event.updateAttributeWithObject("createdUser",createdUser);
    }
    if (createdDate != null) {
      event.updateAttributeWithObject("createdDate",createdDate);
    }
    if (lastModifiedUser != null) {
      event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
    }
  }
  
  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
  }
  
  public void preUpdate(DescriptorEvent event)
  {
    // Same audit rules as aboutToInsert, but nothing is pushed into the event here.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      if (createdUser == null)
      {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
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
      setLastModifiedDate(newLastModifiedDate);
    }
  }
  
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
  
  public void postDelete(DescriptorEvent event)
  {
    // After a delete the object counts as transient again, so isPersistent returns false.
    useWrapper = true;
    isTransient = true;
  }
  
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
  
  @Transient
  private boolean inToString = false;
  
  public String toString()
  {
    if (!inToString)
    {
      inToString = true;
      
      // Flags are appended in the order persistent, transactional, detached, new, deleted,
      // matching the "!PTDND!" label.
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
      // Deleted objects stop after the flags, with no version or field values.
      if (isDeleted()) {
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
    // Resets the guard on the short path too, so that in the nested case the outer call finds it
    // already cleared.
    inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  
  /**
   * Subclasses extend this to append their own fields. The lastModified fields and configSpec are
   * not shown, and toString ignores the returned string.
   */
  protected String getToString(StringBuilder builder)
  {
    builder.append(" sequence=");
    builder.append(getSequence());
    builder.append(" defaultOption=");
    builder.append(getDefaultOption());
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
  
  public String getDisplayName()
  {
    // Always returns an empty string.
    return "";
  }
  
  /**
   * Clears all four audit fields; the next populateTrackable or write hook fills them again.
   */
  public void resetTrackable()
  {
    createdUser = null;
    createdDate = null;
    
    lastModifiedUser = null;
    lastModifiedDate = null;
  }
  
  /**
   * Sets createdDate only when it is missing. lastModifiedDate is refreshed to now unless it is
   * already set and the object is either new or clean.
   */
  protected void populateTrackable()
  {
    if (getCreatedDate() == null) {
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
      setLastModifiedDate(newLastModifiedDate);
    }
  }
}
