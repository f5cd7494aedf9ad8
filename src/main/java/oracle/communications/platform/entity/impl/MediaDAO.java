/*
 * Persists one named media item (name, content type and a binary LOB) together with created and
 * last-modified audit fields, as a JPA entity mapped with EclipseLink extensions. Identity comes
 * from a database-generated entityId, from which getOid lazily builds a cached string that equals
 * and hashCode rely on. Lifecycle state is kept in two non-persisted flags: isTransient, which the
 * load, persist, merge, build and delete callbacks move, and useWrapper, which is false only
 * between the pre and post steps of insert, update and delete. The audit stamping runs from the
 * constructor, the JPA persist and update callbacks and the DescriptorEvent handlers, and
 * aboutToInsert also writes the stamped values into the insert row.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import javax.persistence.Lob;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.Media;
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
 * Joined inheritance: each subclass gets its own table joined to Media by key, and the ENTITYCLASS
 * string column holds "MediaDAO" for rows of this class.
 */
@InstantiationCopyPolicy
@Entity(name = "Media")
@Table(name = "Media")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("MediaDAO")
public class MediaDAO extends PersistentImpl
  implements Media
{
  private static final long serialVersionUID = 1L;

  // Cache filled by getOid once entityId is non-zero; not mapped to a column.
  @Transient
  protected String oid = null;

  // Extra per-object values that are not persisted; each accessor below creates the map on first
  // use, so after any of them it is never null.
  @Transient
  protected Map<String, Object> extendedAttributes;

  // Zero means no id has been assigned yet: getOid then returns null and isEntityIdValid returns
  // false.
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
  protected long entityId;
  protected String entityClass;

  // Optimistic-lock counter; isTransient treats a detached object whose version is still 0 as
  // never stored.
  @Version
  protected int entityVersion;
  private String name;
  private String contentType;

  // setContent keeps the array it is given and getContent returns that same array; only the copy
  // methods clone it.
  @Lob
  private byte[] content;

  // Stored as a timestamp with local time zone; the setter logs out-of-range values but still
  // stores them.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private String createdUser;

  // Starts true, so a new object counts as transient until a load, persist, build, merge or
  // refresh callback clears it; postDelete sets it back.
  @Transient
  protected boolean isTransient = true;

  @Transient
  protected boolean useWrapper = true;

  // Kept only as an alias for isDirty.
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }

  // A detached object always reports clean; otherwise the answer comes from the inherited dirty
  // tracking.
  public boolean isDirty(String fieldName) {
    if (isDetached()) {
      return false;
    }

    return isDirty(this, fieldName);
  }

  // Intentionally does nothing.
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }

  // populateAttributes runs populateTrackable, so a new object already carries createdDate and
  // lastModifiedDate set to the current time.
  public MediaDAO()
  {
    populateAttributes(); }

  // Two objects that both have an oid are equal when their oid strings match; if either lacks one,
  // the inherited equals decides.
  public boolean equals(Object obj) {
    if ((obj instanceof MediaDAO)) {
      Persistent pobj = (Persistent)obj;

      if ((getOid() == null) || (pobj.getOid() == null))
      {
        return super.equals(obj);
      }

      return getOid().toString().equals(pobj.getOid().toString());
    }
    return false;
  }

  // Returns 0 until an entityId exists, then the oid hash, so the value changes once the id is
  // assigned.
  public int hashCode() {
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }

  // The name is the only field passed to BusinessIdentifierImpl as the business key.
  private static final String[] keyFieldNames = { "name" };

  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, keyFieldNames); }

  // The no-arg constructor stamps fresh audit dates, but the full copyTo then overwrites them with
  // this object's values.
  public Object clone() {
    MediaDAO obj = new MediaDAO();
    copyTo(obj);
    return obj; } 
  public void copyTo(MediaDAO obj) {
    copyTo(obj, false);
  }
  // With dirtyFieldOnly, the method returns early if nothing is dirty and otherwise copies only
  // fields named in the dirty set; for example, if only "content" is dirty, only the byte array is
  // cloned across. entityId, entityVersion and entityClass are never copied.
  public void copyTo(MediaDAO obj, boolean dirtyFieldOnly) { if (obj == null) {
      return;
    }

    if ((dirtyFieldOnly == true) && (!isDirty()))
    {
      return;
    }

    Set dirtySet = null;
    // Used as a set of dirty attribute names for the lookups below.
    HashMap dirtyMap = new HashMap();

    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);

      Iterator iter = dirtySet.iterator();
      while (iter.hasNext()) {
        String dirtyName = (String)iter.next();
        dirtyMap.put(dirtyName, dirtyName);
      }

    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("name") != null)))
    {
      obj.setName(getName() != null ? getName() : null);
    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("contentType") != null)))
    {
      obj.setContentType(getContentType() != null ? getContentType() : null);
    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("content") != null)))
    {
      // Arrays and Dates are cloned so the target never shares mutable state with this object;
      // Strings are immutable and shared.
      obj.setContent(getContent() != null ? (byte[])getContent().clone() : null);
    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedDate") != null)))
    {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedUser") != null)))
    {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdDate") != null)))
    {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }

    if ((dirtyFieldOnly != true) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdUser") != null)))
    {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    // Runs on every call that gets past the early returns: the target's map is replaced by a
    // shallow copy of this one.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  // Copies all seven fields unconditionally and skips extended attributes; the cast means a Media
  // that is not a MediaDAO throws ClassCastException.
  public void copyPrimitiveTypesTo(Media target) {
    if (target == null) {
      return;
    }
    MediaDAO obj = (MediaDAO)target;
    obj.setName(getName() != null ? getName() : null);
    obj.setContentType(getContentType() != null ? getContentType() : null);
    obj.setContent(getContent() != null ? (byte[])getContent().clone() : null);
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
  }

  // This entity has no foreign-key relations to copy.
  public void copyFKRelationsTo(Media target)
  {
  }

  public Class getEntityType() {
    return Media.class; }

  // For example, "name" becomes "FIELD_NAME_name".
  protected String getFieldName(String fieldName)
  {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);

    return sb.toString();
  }

  public int getEntityVersion()
  {
    return this.entityVersion;
  }

  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  public void makeTransient()
  {
  }

  public Map getExtendedAttributes() {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap();
    }

    return this.extendedAttributes;
  }

  // Unchecked cast: a mismatched T only fails with ClassCastException where the caller assigns the
  // result.
  public <T> T getExtendedAttribute(String name)
  {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap();
    }

    Object obj = this.extendedAttributes.get(name);

    return (T)obj;
  }

  // Returns the value previously stored under the name, or null.
  public Object setExtendedAttribute(String name, Object value)
  {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap();
    }

    Object obj = this.extendedAttributes.put(name, value);

    return obj;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getContentType() {
    return this.contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public byte[] getContent() {
    return this.content;
  }

  public void setContent(byte[] content) {
    this.content = content;
  }

  public Date getLastModifiedDate()
  {
    return this.lastModifiedDate;
  }

  // Bounds come from Utils; a value outside them is logged as fatal with the field name and the
  // bound, and is still assigned, since no exception is thrown.
  public void setLastModifiedDate(Date lastModifiedDate) {
    Date maxDate = Utils.getMaxDate();

    if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { 
        "lastModifiedDate", maxDate });
    }

    Date minDate = Utils.getMinDate();

    if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { 
        "lastModifiedDate", minDate });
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

  public void setCreatedDate(Date createdDate) {
    Date maxDate = Utils.getMaxDate();

    if ((createdDate != null) && (createdDate.after(maxDate))) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { 
        "createdDate", maxDate });
    }

    Date minDate = Utils.getMinDate();

    if ((createdDate != null) && (createdDate.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { 
        "createdDate", minDate });
    }

    this.createdDate = createdDate;
  }

  public String getCreatedUser() {
    return this.createdUser;
  }

  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

  // Format is the runtime class name, "-" and the id, e.g. "...MediaDAO-42"; a subclass gets its
  // own class name. Once built, the value is not recomputed if entityId changes.
  public String getOid()
  {
    if (this.oid != null) {
      return this.oid;
    }

    if (this.entityId == 0L) {
      return null;
    }

    this.oid = (getClass().getName() + "-" + this.entityId);
    return this.oid;
  }

  public long getEntityId()
  {
    return this.entityId;
  }

  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }

  public Object getPrimaryKey() {
    return Long.valueOf(this.entityId);
  }

  // Null and non-Long keys are ignored without error.
  public void setPrimaryKey(Object pk) {
    if ((pk != null) && ((pk instanceof Long))) {
      this.entityId = ((Long)pk).longValue();
    }
  }

  public String getEntityClass() {
    return this.entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  // Only positive ids count; the unassigned 0 does not.
  public boolean isEntityIdValid() {
    return this.entityId > 0L;
  }

  // Rows loaded without a discriminator value default to "MediaDAO"; loaded objects are no longer
  // transient.
  @PostLoad
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("MediaDAO");
    }

    this.useWrapper = true;
    this.isTransient = false;
  }

  @PreRemove
  public void preRemove() {
    this.isTransient = false;
  }

  // Clears the transient flag, then refreshes the audit dates before the row is written.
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

  protected void populateAttributes()
  {
    populateTrackable();
  }

  // Transient if the flag is still set, or if the entity manager reports it detached while the
  // version is still 0.
  public boolean isTransient() {
    if (this.isTransient == true) {
      return true;
    }

    if ((isDetached()) && (this.entityVersion == 0)) {
      return true;
    }

    return false;
  }

  public boolean isPersistent() {
    if ((!isTransient()) && (!isDetached())) {
      return true;
    }

    return false;
  }

  // While the flag is set, the entity manager is not consulted; otherwise JpaEntityHelper decides
  // from the persistence manager.
  public boolean isDetached()
  {
    if (this.isTransient == true) {
      return false;
    }

    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();

    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  // Overload taking a DescriptorEvent, separate from the no-arg JPA prePersist; it only clears
  // useWrapper.
  public void prePersist(DescriptorEvent event) {
    this.useWrapper = false;
  }

  // The first check is overridden by the unconditional assignment, so entityClass is always
  // "MediaDAO" at insert.
  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null) {
      setEntityClass("MediaDAO");
    }

    this.entityClass = "MediaDAO";

    // With a user environment, createdUser and createdDate are set once, only while createdUser is
    // null, and lastModifiedUser is set on every call; createdUser bypasses the setter.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    if (env != null) {
      if (this.createdUser == null) {
        this.createdUser = env.getUserName();

        setCreatedDate(new Date());
      }

      setLastModifiedUser(env.getUserName());
    }

    // The date is kept when one already exists and the object is new or clean; e.g. a new object
    // whose constructor set lastModifiedDate keeps it, and a dirty existing one gets now.
    Date newLastModifiedDate = new Date();

    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }

    }

    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }

    // The values were changed inside the callback, so each non-null audit field is also pushed
    // into the event's row to be written with the insert.
    if (this.lastModifiedDate != null) {
      event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
    }
    if (this.createdUser != null) {
      event.updateAttributeWithObject("createdUser", this.createdUser);
    }
    if (this.createdDate != null) {
      event.updateAttributeWithObject("createdDate", this.createdDate);
    }
    if (this.lastModifiedUser != null)
      event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
  }

  public void postInsert(DescriptorEvent event)
  {
    this.useWrapper = true;
  }

  // Same stamping as aboutToInsert, without writing the values into an event row.
  public void preUpdate(DescriptorEvent event) {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    if (env != null) {
      if (this.createdUser == null) {
        this.createdUser = env.getUserName();

        setCreatedDate(new Date());
      }

      setLastModifiedUser(env.getUserName());
    }

    Date newLastModifiedDate = new Date();

    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }

    }

    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);
  }

  public void aboutToUpdate(DescriptorEvent event)
  {
    this.useWrapper = false;
  }

  public void postUpdate(DescriptorEvent event) {
    this.useWrapper = true;
  }

  public void preDelete(DescriptorEvent event)
  {
    this.useWrapper = false;
  }

  // After deletion the object counts as transient again.
  public void postDelete(DescriptorEvent event) {
    this.useWrapper = true;

    this.isTransient = true;
  }

  public void postMerge(DescriptorEvent event) {
    this.useWrapper = true;

    this.isTransient = false;
  }

  public void postBuild(DescriptorEvent event) {
    this.useWrapper = true;

    this.isTransient = false;
  }

  public void postRefresh(DescriptorEvent event) {
    this.useWrapper = true;

    this.isTransient = false;
  }

  // Re-entry guard: toString calls state checks and getToString, and a nested call during that
  // returns only the short form.
  @Transient
  private boolean inToString = false;

  public String toString()
  {
    if (!this.inToString) {
      this.inToString = true;

      // Flag letters follow the label order P, T, D, N, D: persistent, transactional, detached,
      // new, deleted.
      char persistentFlag = isPersistent() ? 'T' : 'F';
      char transactionalFlag = isTransactional() ? 'T' : 'F';
      char detachedFlag = isDetached() ? 'T' : 'F';
      char newFlag = isNew() ? 'T' : 'F';
      char deletedFlag = isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);

      // Deleted objects print only class, oid and flags.
      if (isDeleted()) {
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
    }

    // Reached only on a re-entrant call while the outer call is still building its text.
    this.inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }

  // The content array prints through the default array toString, not as bytes; the last-modified
  // fields are not listed.
  protected String getToString(StringBuilder builder)
  {
    builder.append(" name=");
    builder.append(getName());
    builder.append(" contentType=");
    builder.append(getContentType());
    builder.append(" content=");
    builder.append(getContent());
    builder.append(" createdDate=");
    builder.append(getCreatedDate());
    builder.append(" createdUser=");
    builder.append(getCreatedUser());

    return builder.toString();
  }

  // Clears all four audit fields; populateTrackable and the insert and update handlers fill them
  // again.
  public void resetTrackable()
  {
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  // createdDate is set only when missing; lastModifiedDate follows the same rule as in
  // aboutToInsert.
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    Date newLastModifiedDate = new Date();

    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }

    }

    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);
  }
}
