/*
 * A JPA entity that links one specification to one media record with a media type, and keeps audit
 * fields for the created and last-modified user and date. Its identity string (oid) is built from
 * the runtime class name and the generated entityId, and equals, hashCode and toString all rely on
 * it. The JPA callbacks and the descriptor-event hooks switch the isTransient and useWrapper flags
 * and stamp the audit fields. aboutToInsert also writes those audit values into the insert row.
 * setSpecification keeps the specification's media collection in step with this entity, and the
 * copy methods copy scalar fields only.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

import oracle.communications.inventory.api.entity.Media;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.SpecificationMediaRel;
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
 * Uses joined inheritance with the ENTITYCLASS discriminator column; the value
 * "SpecificationMediaRelDAO" is the same string that postLoad and aboutToInsert write into
 * entityClass.
 */
@InstantiationCopyPolicy
@Entity(name ="SpecificationMediaRel")
@Table(name="SpecificationMediaRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(discriminatorType=DiscriminatorType.STRING, length=255, name="ENTITYCLASS")
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value="SpecificationMediaRelDAO")
public class SpecificationMediaRelDAO extends PersistentImpl implements SpecificationMediaRel {

  private static final long serialVersionUID =  1L;
  /**
   * Cached identity string, built lazily by getOid and not persisted; once built it is not
   * rebuilt, even if entityId changes later.
   */
  @Transient
  protected String oid = null;

  /**
   * Deprecated method.
   *
   * @param value - field name
   * @deprecated
   * @return whether the field is dirty
   */
  @Deprecated
  public boolean isPopulated(final String value) {
    // Delegates to isDirty, so it gives the same answer for every field name.
    return isDirty(value);
  }

  /**
   * Check whether a field is dirty.
   * @param value the field name
   * @return true or false
   */
  public boolean isDirty(final String value) {
    // A detached instance always reports false here. isDetached is false while the transient flag
    // is set, so a new instance still reaches the superclass dirty check.
    if (this.isDetached()) {
      return false;
    }
    return (isDirty(this, value));
  }

  /**
   * Unpopulate the field
   * @deprecated method
   * @param fieldName of the field
   */
  @Deprecated
  public void unpopulate(final String fieldName) { }
  /**
   * Held only in memory and created on first access; copyTo replaces the destination's contents
   * with this map's entries.
   */
  @Transient
  protected Map<String, Object> extendedAttributes;
  /**
   * Stays 0 until the database assigns it. While it is 0, getOid returns null and isEntityIdValid
   * returns false.
   */
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
  protected long entityId;
  /**
   * Optimistic-lock counter; isTransient treats a detached instance whose version is still 0 as
   * never flushed.
   */
  @Version
  protected int entityVersion;
  protected String entityClass;
  private String mediaType;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date lastModifiedDate;
  private String lastModifiedUser;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date createdDate;
  private String createdUser;
  @ManyToOne(targetEntity=SpecificationDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="SPECIFICATION")
  private SpecificationDAO specification;
  /**
   * Persist and merge cascade to the media, and setMedia also persists a transient media record by
   * itself when a transaction is active.
   */
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="MEDIA")
  private MediaDAO media;

  /**
   * True from construction until load, persist, update, merge, build or refresh clear it;
   * postDelete sets it back to true.
   */
  @Transient
  protected boolean isTransient = true;
  /**
   * Set false by the insert, update and delete descriptor hooks that run before the database
   * write, and set back to true by their post hooks, postMerge, postBuild, postRefresh and
   * postLoad.
   */
  @Transient
  protected boolean useWrapper = true;

  /**
   * Stamps the audit dates at construction. createdDate and lastModifiedDate are both null here,
   * so both are set to the current time.
   */
  public SpecificationMediaRelDAO() {
    super();
    populateAttributes();
  }
  @Override
  public boolean equals(Object obj)
  {
    // Two instances are equal by oid only when both have one; if either is unsaved, the superclass
    // comparison decides. For example, two loaded copies with entityId 42 have the same oid and
    // are equal.
    if (obj instanceof SpecificationMediaRelDAO) {
      Persistent obj2 = (Persistent)obj;
      if ((getOid() == null) || (obj2.getOid() == null))
      {
        return super.equals(obj);
      }
      return getOid().toString().equals(obj2.getOid().toString());
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // The hash is 0 until an entityId exists, then switches to the oid's hash, so it changes when
    // the id is first assigned.
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }
  /**
   * The business key is the specification, the media and the mediaType together; makeIdentifier
   * builds the identifier from these field names.
   */
  private static final String[] keyFieldNames = new String[]{"specification", "media", "mediaType"};

  /**
   * Makes a business identifier for the object.
   *
   * @return identifier
   */
  public Identifier makeIdentifier(){
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  /**
   * Clones an object using copyto.
   *
   * @return object
   */
  public Object clone()
  {
    // The copy comes from the constructor, which stamps fresh audit dates, and copyTo then
    // overwrites them. The ids, the version and both relations are not copied.
    SpecificationMediaRelDAO obj = new SpecificationMediaRelDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * Copies all the values of this SpecificationMediaRel to dest.
   * @param dest
   */
  public void copyTo(SpecificationMediaRelDAO dest)
  {
    copyTo(dest, false);
  }

  /**
   * Copy to dest either the dirty values only or all the values.
   *
   * @param dest object
   * @param dirtyFieldOnly - dirty field
   */
  public void copyTo(SpecificationMediaRelDAO dest, boolean dirtyFieldOnly)
  {
    if (dest == null) {
      return;
    }
    // In dirty-only mode, a clean source returns before anything is copied, including the extended
    // attributes.
    if ((dirtyFieldOnly) && (!isDirty())) {
      return;
    }
    java.util.Set dirtySet = null;
    // The map is used only as a set of dirty attribute names, so a lookup returns non-null exactly
    // when that attribute is dirty.
    java.util.HashMap dirtyMap = new java.util.HashMap();
    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (Iterator iter = dirtySet.iterator(); iter.hasNext(); ) {
        String attribute = (String)iter.next();
        dirtyMap.put(attribute, attribute);
      }
    }
    // Each scalar is copied on a full copy, or on a dirty-only copy when its name is in the dirty
    // set. The dates are cloned so that the destination does not share a mutable Date with the
    // source.
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("mediaType") != null))) {
      dest.setMediaType(this.getMediaType() != null ? this.getMediaType() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null))) {
      dest.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null))) {
      dest.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null))) {
      dest.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null))) {
      dest.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    // The extended attributes are replaced even in dirty-only mode; only the map is new, and its
    // values are shared with the source.
    dest.getExtendedAttributes().clear();
    dest.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copy the primitive values to target.
   *
   * @param target
   */
  public void copyPrimitiveTypesTo(SpecificationMediaRel target)
  {
    if (target == null) {
      return;
    }
    // The target must be a SpecificationMediaRelDAO, or the cast throws. All five scalars are
    // copied without any dirty filtering, and the extended attributes are left alone.
    SpecificationMediaRelDAO dest = (SpecificationMediaRelDAO)target;
     dest.setMediaType(this.getMediaType() != null ? this.getMediaType() : null);
     dest.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
     dest.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
     dest.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
     dest.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
  }

  /**
   * Copy FK relations to target; this entity has none to copy.
   *
   * @param target
   */
  public void copyFKRelationsTo(SpecificationMediaRel target)
  {
  }

  /**
   * Return the entity type.
   * @return entity type
   */
  public java.lang.Class getEntityType()
  {
    // Returns the interface type rather than this implementation class.
    return SpecificationMediaRel.class;
  }

  /**
   * Prefix the value.
   *
   * @param fieldName
   * @return value
   */
  protected String getFieldName(String fieldName)
  {
    // For example, "mediaType" becomes "FIELD_NAME_mediaType".
    StringBuilder buf = new StringBuilder("FIELD_NAME_");
    buf.append(fieldName);
    return buf.toString();
  }


  /**
   * Return the Entity version.
   * @return entity version
   */
  public int getEntityVersion()
  {
    return this.entityVersion;
  }

   /**
   * Sets the Entity version
   * @param entityVersion the version
   * 
   */
  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }

  public void makeTransient() {
  }

  /**
   * Get all the extended attributes, if not present returns
   * the new HashMap.
   * @return map values
   */
  public Map getExtendedAttributes()
  {
    // The live map is returned, so changes made by the caller change this entity's attributes
    // directly.
    if (extendedAttributes == null)
    {
      extendedAttributes = new java.util.HashMap();
    }
    return extendedAttributes;
  }
  public <T> T getExtendedAttribute(String param)
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap();
    }
    // The cast is unchecked, so a wrong type parameter only fails with a ClassCastException where
    // the caller assigns the result.
    return (T)this.extendedAttributes.get(param);
  }

  public Object setExtendedAttribute(String key, Object val)
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap();
    }
    // Returns the value previously stored under the key, or null if there was none.
    return this.extendedAttributes.put(key, val);
  }
  public String getMediaType() {
    return this.mediaType;
  }
  public void setMediaType(String mediaType) {
    this.mediaType = mediaType;
  }


  public java.util.Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }


  public void setLastModifiedDate(java.util.Date lastModifiedDate)
  {
    // A date after the maximum or before the minimum is logged as fatal but is still stored.
    Date maxDate = Utils.getMaxDate();
    if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
      LogFactory.getLog(super.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
      LogFactory.getLog(super.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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


  public java.util.Date getCreatedDate()
  {
    return createdDate;
  }


  public void setCreatedDate(java.util.Date createdDate)
  {
    // The same range check as setLastModifiedDate: an out-of-range date is logged and then kept.
    Date maxDate = Utils.getMaxDate();
    if ((createdDate != null) && (createdDate.after(maxDate))) {
      LogFactory.getLog(super.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if ((createdDate != null) && (createdDate.before(minDate))) {
      LogFactory.getLog(super.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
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

  public Specification getSpecification() {
    return this.specification;
  }
  public void setSpecification(Specification specification) {
    setSpecification(specification, true);
  }
  public void setSpecification(Specification specification, boolean bidirectional) {
    // The argument must be a SpecificationDAO or null, or the cast throws.
    SpecificationDAO obj = (SpecificationDAO)specification;
    // When the specification changes, this entity is removed from the old specification's media
    // collection and added to the new one's. A side is skipped if its specification is deleted or
    // its collection is null. With bidirectional false, only the field changes.
    if (obj != this.specification) {
      if ((bidirectional) && (this.specification != null) && (!this.specification.isDeleted()) && (this.specification.getMedia() != null)) {
        this.specification.getMedia().remove(this);
      }
      this.specification = obj;
      if ((bidirectional) && (obj != null) && (!obj.isDeleted()) && (obj.getMedia() != null)) {
        obj.getMedia().add(this);
      }
    }
    else if ((obj != null) && (bidirectional) && (this.specification.getMedia() != null) && (!this.specification.getMedia().contains(this))) {
      this.specification.getMedia().add(this);
    }
  }

  public Media getMedia() {
    return this.media;
  }
  public void setMedia(Media media) {
    MediaDAO obj = (MediaDAO)media;
    // The media record is persisted by itself only when a transaction is active, this entity is
    // persistent, and the media is neither deleted nor transient; in every case the field is
    // assigned afterwards.
    if ((super.isTransactionActive()) && (obj != null) && (!obj.isDeleted()) && (super.isPersistent()) && (obj.isTransient()))
    {
      getPersistenceManager().persist(obj);
    }
    this.media = obj;
  }

  public String getOid()
  {
    // Built once from the runtime class name and the id. For example, entityId 42 gives
    // "oracle.communications.platform.entity.impl.SpecificationMediaRelDAO-42", and a subclass
    // gets its own class name instead.
    if (this.oid != null) {
      return this.oid;
    }
    if (entityId == 0) {
      return null;
    }
    this.oid = (super.getClass().getName() + "-" + entityId);
    return this.oid;
  }
  public long getEntityId() {
    return this.entityId;
  }

  public void setEntityId(long id) {
    entityId = id;
  }

  public Object getPrimaryKey() {
    return Long.valueOf(this.entityId);
  }

  public void setPrimaryKey(Object id) {
    // A null or non-Long id is ignored without an error; a cached oid is not rebuilt after the id
    // changes.
    if ((id == null) || (!(id instanceof Long)))
      return;
    entityId = ((Long)id).longValue();
  }

  public String getEntityClass() {
    return this.entityClass;
  }

  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid() {
    return this.entityId > 0L;
  }

  @PostLoad
  public void postLoad()
  {
    // Rows loaded without a discriminator value get the default class name, and a loaded instance
    // is marked as not transient.
    if (getEntityClass() == null) {
      setEntityClass("SpecificationMediaRelDAO");
    }
    this.useWrapper = true;
    isTransient = false;
  }

  @PreRemove
  public void preRemove() {
    // The transient flag is cleared first so that isDetached asks the entity manager. Clearing the
    // specification removes this entity from that specification's media collection, and
    // setMedia(null) never persists anything.
    this.isTransient = false;
    setSpecification((Specification)null);
    setMedia((Media)null);
  }

  @PrePersist
  public void prePersist() {
    this.isTransient = false;
    // Re-stamps the audit dates through populateTrackable before the write.
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate() {
    this.isTransient = false;
    populateAttributes();
  }

  protected void populateAttributes() {
    populateTrackable();
  }
  public boolean isTransient()
  {
    // Transient means either the flag is still set, or the instance is detached and its version
    // shows it was never flushed.
    if (this.isTransient) {
      return true;
    }
    if ((isDetached()) && (entityVersion == 0)) {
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

  public boolean isDetached() {
    // A transient instance is never reported as detached. Because isTransient calls isDetached
    // only after this flag is false, the two methods do not call each other in a loop.
    if (this.isTransient) {
      return false;
    }
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }
  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }
  public void prePersist(DescriptorEvent event) {
    this.useWrapper = false;
  }

  public void aboutToInsert(DescriptorEvent event) {
    // The discriminator is forced to this class name before the insert.
    if (getEntityClass() == null) {
      setEntityClass("SpecificationMediaRelDAO");
    }
    this.entityClass = "SpecificationMediaRelDAO";
    // With a user environment present, createdUser and createdDate are filled only when
    // createdUser is still null, while lastModifiedUser is always overwritten with the current
    // user name.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (this.createdUser == null) {
        this.createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    // A null lastModifiedDate is stamped with the current time. An existing value is kept if the
    // entity is new or not dirty, and replaced only when the entity is not new and is dirty.
    java.util.Date newLastModifiedDate = new java.util.Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
    // Each non-null audit value is written into the event's row, so the insert carries the values
    // that were set in this hook.
    if (this.lastModifiedDate != null) {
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
  public void postInsert(DescriptorEvent event) {
    this.useWrapper = true;
  }
  public void preUpdate(DescriptorEvent event) {
    // Applies the same user and date stamping as aboutToInsert, but writes nothing into the
    // event's row.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (this.createdUser == null) {
        this.createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    java.util.Date newLastModifiedDate = new java.util.Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
  public void aboutToUpdate(DescriptorEvent event) {
    this.useWrapper = false;
  }
  public void postUpdate(DescriptorEvent event) {
    this.useWrapper = true;
  }

  public void preDelete(DescriptorEvent event) {
    this.useWrapper = false;
  }
  public void postDelete(DescriptorEvent event) {
    // After a delete, the instance counts as transient again.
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
  // Guards toString against re-entrant calls
  @Transient
  private boolean inToString = false;
  /**
   * 
   * Returns string of the value with base class details.
   *
   * @return string
   */
  @Override
  public String toString() {
    if (!inToString) {
      inToString = true;
      // The five flags print in the order persistent, transactional, detached, new and deleted.
      // For example, a loaded, unchanged entity outside a transaction might show "TFFFF".
      char persistentFlag = isPersistent() ? 'T' : 'F';
      char transactionalFlag = isTransactional() ? 'T' : 'F';
      char detachedFlag = isDetached() ? 'T' : 'F';
      char newFlag = isNew() ? 'T' : 'F';
      char deletedFlag = isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(super.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);
      // A deleted entity stops after the flags, and the version and field values are not printed.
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
    }
    else {
      // The nested branch also resets the guard, and the outer call clears it again when it
      // finishes.
      inToString = false;
      return "[ " + super.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }
  /**
   * Appends only mediaType, createdDate and createdUser, and returns the builder's whole text so
   * far.
   */
  protected String getToString(StringBuilder builder) {
      builder.append(" mediaType=");
      builder.append(getMediaType());
      builder.append(" createdDate=");
      builder.append(getCreatedDate());
      builder.append(" createdUser=");
      builder.append(getCreatedUser());
    return builder.toString();
  }

  /**
   * Clears all four audit fields directly, so the setters' date-range logging is skipped. The next
   * populateTrackable stamps both dates again.
   */
  public void resetTrackable()
  {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  protected void populateTrackable() {
    // Only the dates are stamped here; the user fields are filled only by the descriptor hooks
    // aboutToInsert and preUpdate(DescriptorEvent).
    if (getCreatedDate() == null) {
      setCreatedDate(new java.util.Date());
    }
    // The same rule as in aboutToInsert: lastModifiedDate is replaced only when it is null, or
    // when the entity is not new and is dirty.
    java.util.Date newLastModifiedDate = new java.util.Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }

}
