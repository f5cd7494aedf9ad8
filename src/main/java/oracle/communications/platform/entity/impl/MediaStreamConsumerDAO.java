/*
 * A JPA entity, mapped to the MediaStreamConsumer table with joined inheritance, that records a
 * consumer of one media stream resource along with its admin and object state, activity, validity
 * dates and audit fields. Standard JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and
 * EclipseLink descriptor event methods (aboutToInsert, preUpdate with an event, and the post*
 * methods) fill default end dates, audit users and dates and the initial state, and toggle the
 * shared isTransient and useWrapper flags. The persisted startDate and endDate are kept in step
 * with a non-persisted TimePeriod through getValidFor, setValidFor and synchronizeDates. Identity
 * comes from an oid string built from the runtime class name and the generated entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.MediaStreamConsumer;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * The first unique index covers the discriminator and id; the second makes the same stream, admin
 * state and id combination unique.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaStreamConsumer")
@Table(name = "MediaStreamConsumer")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "MediaStreamConsumerDAO")
@CompositeIndexList(compositeIndex = {@CompositeIndex(name = "IDX_MSC_CLS_EID", unique = "true", columnNames = {
        "entityClass", "entityId"}),
    @CompositeIndex(name = "IDX_MSC_AS_MS_EID", unique = "true", columnNames = {"adminState", "mediaStream", "entityId"})})
public class MediaStreamConsumerDAO extends PersistentImpl implements MediaStreamConsumer {

  private static final long serialVersionUID = 1L;

  // Cache for getOid; it is not persisted and is filled on the first call after entityId becomes
  // non-zero.
  @Transient
  protected String oid = null;

  // Free-form attributes held only in memory; each accessor below creates the map on first use, so
  // callers never see null.
  @Transient
  protected java.util.Map<String, Object> extendedAttributes;

  // Generated by the database on insert; 0 means not yet assigned, in which case getOid returns
  // null and isEntityIdValid returns false.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConsumerSeqGen")
  protected long entityId;

  // Discriminator value for the ENTITYCLASS column; postLoad and aboutToInsert force it to
  // "MediaStreamConsumerDAO" when it is missing.
  protected String entityClass;

  // Optimistic-lock version; isTransient treats a detached object whose version is still 0 as
  // never stored.
  @Version
  protected int entityVersion;

  // Defaults to the moment the object is constructed.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  // Null only briefly, because populateTimeBound (run from the constructor and the JPA callbacks)
  // and both insert and update hooks replace null with Utils.getMaxDate().
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  // Stored as the enum name in up to 50 characters; aboutToInsert sets it through a CREATE
  // transition when objectState is still null.
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private AssignmentState adminState;

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;

  // New objects start with the CREATE activity.
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;

  private boolean master;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  private String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  private String createdUser;

  private String partition;

  private String owner;

  private String permissions;

  // In-memory period view over startDate and endDate; getValidFor rebuilds it when the dates no
  // longer match.
  @Transient
  private TimePeriod validFor;

  // Lazily fetched link to the consumed stream, stored in MEDIASTREAM; merge and persist cascade
  // to it, and it is also part of the second unique index.
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "MEDIASTREAM")
  private MediaResourceBaseDAO mediaStream;

  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Kept for older callers; it now just reports whether the field is dirty.
    return isDirty(fieldName);
  }

  public boolean isDirty(String fieldName) {
    // A detached object always reports clean without consulting change tracking.
    if (isDetached()) return false;
    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /** Default constructor. */
  public MediaStreamConsumerDAO() {
    super();
    // Fills the end date (max date), createdDate and lastModifiedDate at construction, so a new
    // object has them before it is ever persisted.
    populateAttributes();
  }

  @Override
  public boolean equals(Object obj) {
    // Two consumers are equal when both have an oid and the oid strings match; if either has no id
    // yet, the decision falls to the superclass.
    if (obj instanceof MediaStreamConsumerDAO) {
      Persistent persistent = (Persistent) obj;
      if (this.getOid() != null && persistent.getOid() != null) return this.getOid()
          .toString().equals(persistent.getOid().toString());
      else return super.equals(obj);
    } else return false;
  }

  @Override
  public int hashCode() {
    // Returns 0 until entityId is set and the oid's hash after that, so the hash changes when the
    // id is assigned.
    if (getOid() == null) return 0;
    else return getOid().hashCode();
  }

  @Override
  public Identifier makeIdentifier() {
    return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this,
        null);
  }

  public void copyTo(MediaStreamConsumerDAO obj) {
    copyTo(obj, false);
  }

  // When dirtyFieldOnly is true, only fields named by getDirtyAttributeNames are copied; Dates are
  // cloned so the target never shares a mutable Date, while enums and strings are copied by
  // reference, and the mediaStream link is never copied.
  public void copyTo(MediaStreamConsumerDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) return;

    // A clean source with dirtyFieldOnly set copies nothing, extended attributes included.
    if (dirtyFieldOnly && !isDirty()) return;

    Set<String> dirtySet = null;

    // Used only as a membership test; a field is copied when its name maps to a non-null value.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
    }

    // Copied in both modes; setValidFor on the target runs synchronizeDates there, so the target's
    // dates follow the passed period even before the dirty checks below.
    obj.setValidFor((this.getValidFor() != null ? this.getValidFor().clone() : null));

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate")) != null))
      obj.setStartDate((this.getStartDate() != null ? (Date) this.getStartDate().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate")) != null))
      obj.setEndDate((this.getEndDate() != null ? (Date) this.getEndDate().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState")) != null))
      obj.setAdminState((this.getAdminState()));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState")) != null))
      obj.setObjectState((this.getObjectState()));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity")) != null))
      obj.setActivity((this.getActivity()));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("master")) != null))
      obj.setMaster((this.getMaster()));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate")) != null))
      obj.setLastModifiedDate(
          (this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone()
              : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser")) != null))
      obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser()
          : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate")) != null))
      obj.setCreatedDate((this.getCreatedDate() != null ? (Date) this.getCreatedDate()
          .clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser")) != null))
      obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition")) != null))
      obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner")) != null))
      obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions")) != null))
      obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));

    // Extended attributes are replaced wholesale on every copy, whatever dirtyFieldOnly says.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copies Primitive Types from this instance of Persistent to another one.
   *
   * @param target the incoming Persistent object
   */
  public void copyPrimitiveTypesTo(MediaStreamConsumer target) {
    if (target == null) return;

    // The cast throws ClassCastException when the target is not a MediaStreamConsumerDAO.
    final MediaStreamConsumerDAO obj = (MediaStreamConsumerDAO) target;

    // The same fields as a full copyTo, but without validFor, extended attributes or the stream
    // relation.
    obj.setStartDate((this.getStartDate() != null ? (Date) this.getStartDate().clone() : null));
    obj.setEndDate((this.getEndDate() != null ? (Date) this.getEndDate().clone() : null));
    obj.setAdminState((this.getAdminState()));
    obj.setObjectState((this.getObjectState()));
    obj.setActivity((this.getActivity()));
    obj.setMaster((this.getMaster()));
    obj.setLastModifiedDate(
        (this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone()
            : null));
    obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser()
        : null));
    obj.setCreatedDate((this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone()
        : null));
    obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
    obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
    obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
    obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
  }

  /**
   * Copies foreign key Relationships from this instance of Persistent to another one.
   *
   * @param target the incoming Persistent object
   */
  public void copyFKRelationsTo(MediaStreamConsumer target) {
  }

  @Override
  public Class getEntityType() {
    // Reports the API interface type rather than this implementation class.
    return oracle.communications.inventory.api.entity.MediaStreamConsumer.class;
  }

  protected String getFieldName(String fieldName) {
    // For example "startDate" becomes "FIELD_NAME_startDate".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  public int getEntityVersion() {
    return entityVersion;
  }

  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  public void makeTransient() {
  }

  public java.util.Map getExtendedAttributes() {
    // Returns the live map, so callers' changes affect this object directly.
    if (extendedAttributes == null) extendedAttributes = new HashMap();
    return extendedAttributes;
  }

  @Override
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) extendedAttributes = new HashMap();
    // The cast is unchecked, so asking for the wrong T fails with ClassCastException where the
    // caller assigns the result.
    return (T) extendedAttributes.get(name);
  }

  @Override
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) extendedAttributes = new HashMap();
    // Returns the previous value for the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    Date t;
    // Dates outside the Utils min and max range are logged as fatal but still stored; null skips
    // both checks. The other date setters follow the same pattern.
    t = Utils.getMaxDate();
    if ((startDate != null) && (startDate.after(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.pastMaxDate",
            new Object[] { "startDate", t });
    t = Utils.getMinDate();
    if ((startDate != null) && (startDate.before(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.beforeMinDate",
            new Object[] { "startDate", t });
    this.startDate = startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(Date endDate) {
    Date t;
    t = Utils.getMaxDate();
    // Same range logging as setStartDate; the value is stored regardless.
    if ((endDate != null) && (endDate.after(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.pastMaxDate",
            new Object[] { "endDate", t });
    t = Utils.getMinDate();
    if ((endDate != null) && (endDate.before(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.beforeMinDate",
            new Object[] { "endDate", t });
    this.endDate = endDate;
  }

  @Override
  public AssignmentState getAdminState() {
    return this.adminState;
  }

  @Override
  public void setAdminState(AssignmentState adminState) {
    this.adminState = adminState;
  }

  @Override
  public ObjectState getObjectState() {
    return this.objectState;
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    this.objectState = objectState;
  }

  @Override
  public Activity getActivity() {
    return this.activity;
  }

  @Override
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean getMaster() {
    return this.master;
  }

  @Override
  public void setMaster(boolean master) {
    this.master = master;
  }

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
    Date t;
    t = Utils.getMaxDate();
    // Same range logging as setStartDate; the value is stored regardless.
    if ((lastModifiedDate != null) && (lastModifiedDate.after(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.pastMaxDate",
            new Object[] { "lastModifiedDate", t });
    t = Utils.getMinDate();
    if ((lastModifiedDate != null) && (lastModifiedDate.before(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.beforeMinDate",
            new Object[] { "lastModifiedDate", t });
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
    Date t;
    t = Utils.getMaxDate();
    // Same range logging as setStartDate; the value is stored regardless.
    if ((createdDate != null) && (createdDate.after(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.pastMaxDate",
            new Object[] { "createdDate", t });
    t = Utils.getMinDate();
    if ((createdDate != null) && (createdDate.before(t))) LogFactory.getLog(this.getClass())
        .fatal("poms.beforeMinDate",
            new Object[] { "createdDate", t });
    this.createdDate = createdDate;
  }

  public String getCreatedUser() {
    return createdUser;
  }

  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

  @Override
  public String getPartition() {
    return this.partition;
  }

  @Override
  public void setPartition(String partition) {
    this.partition = partition;
  }

  @Override
  public String getOwner() {
    return this.owner;
  }

  @Override
  public void setOwner(String owner) {
    this.owner = owner;
  }

  @Override
  public String getPermissions() {
    return this.permissions;
  }

  @Override
  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }

  @Override
  public oracle.communications.inventory.api.entity.MediaResource getMediaStream() {
    return mediaStream;
  }

  @Override
  public void setMediaStream(oracle.communications.inventory.api.entity.MediaResource mediaStreamx) {
    // A MediaResource that is not a MediaResourceBaseDAO fails here with ClassCastException.
    MediaResourceBaseDAO mediaStream = (MediaResourceBaseDAO) mediaStreamx;
    // The new stream is persisted explicitly only when a transaction is active, this consumer is
    // already persistent, and the stream is non-null, not deleted and still transient; in every
    // other case the field is just assigned.
    if (isTransactionActive() && (mediaStream != null) && !((Persistent) mediaStream)
        .isDeleted() && isPersistent() && ((Persistent) mediaStream).isTransient()) this.getPersistenceManager()
            .persist(
                mediaStream);

    this.mediaStream = mediaStream;
  }

  @Override
  public String getOid() {
    // Once built, the oid is kept even if setEntityId later changes the id.
    if (oid != null) return oid;
    if (entityId == 0) return null;
    // For example, entityId 42 gives
    // "oracle.communications.platform.entity.impl.MediaStreamConsumerDAO-42".
    oid = this.getClass().getName() + "-" + entityId;
    return oid;
  }

  @Override
  public long getEntityId() {
    return entityId;
  }

  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }

  public Object getPrimaryKey() {
    return entityId;
  }

  public void setPrimaryKey(Object pk) {
    // Only a Long is accepted; an Integer 5 or any other type is silently ignored.
    if (pk != null && pk instanceof Long) entityId = (Long) pk;
  }

  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid() {
    return entityId > 0;
  }

  @PostLoad
  public void postLoad() {
    // Rows read without a discriminator get the default one, and a loaded object is marked as no
    // longer transient.
    if (this.getEntityClass() == null) this.setEntityClass("MediaStreamConsumerDAO");
    useWrapper = true;
    isTransient = false;
  }

  @PreRemove
  public void preRemove() {
    isTransient = false;
    // Clears the link before removal; with null, setMediaStream only assigns and never persists
    // anything.
    setMediaStream(null);
  }

  @PrePersist
  public void prePersist() {
    isTransient = false;
    // The defaults are applied again just before insert and update in case fields were cleared
    // since construction.
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate() {
    isTransient = false;
    populateAttributes();
  }

  /** Populates any attributes that do not have a value and are needed for persistence. */
  protected void populateAttributes() {
    // End date first, then the audit dates.
    populateTimeBound();
    populateTrackable();
  }

  @Transient
  protected boolean isTransient = true;

  @Override
  public boolean isTransient() {
    // The flag starts true and is cleared by the load, persist, update, merge, build and refresh
    // hooks, then set again by postDelete.
    if (isTransient) {
      return true;
    }

    if (isDetached() && (entityVersion == 0)) {
      // a detached object that was never versioned counts as transient
      return true;
    }
    return false;
  }

  @Override
  public boolean isPersistent() {
    // Requires both conditions; isTransient itself may consult isDetached, which asks the entity
    // manager.
    if (!isTransient() && !isDetached()) {
      return true;
    }
    return false;
  }

  public boolean isDetached() {
    // An object still flagged transient is never counted as detached, so the entity manager is not
    // consulted.
    if (isTransient) {
      return false;
    }
    // Works only because this class extends the PersistentBaseImpl hierarchy; JpaEntityHelper
    // decides detachment against that manager.
    javax.persistence.EntityManager em = ((oracle.communications.platform.persistence.impl.PersistentBaseImpl) this)
        .getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  // Set false by the EclipseLink prePersist, aboutToUpdate and preDelete events and back to true
  // by postInsert, postUpdate, postDelete, postMerge, postBuild, postRefresh and postLoad.
  @Transient
  protected boolean useWrapper = true;

  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = false;
  }

  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Updating the entityClass
    if (this.getEntityClass() == null) this.setEntityClass("MediaStreamConsumerDAO");
    // Forced unconditionally, so a subclass value set earlier is overwritten on insert.
    entityClass = "MediaStreamConsumerDAO";
    // Updating the endDate
    if (this.getEndDate() == null) {
      this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      // Updating the event as well as the field makes the defaulted end date part of the row being
      // inserted.
      event.updateAttributeWithObject("endDate", endDate);
    }
    oracle.communications.inventory.api.framework.security.UserEnvironment env1 = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory
        .getUserEnvironment();
    // Without a user environment, the user fields are left as they are and only the dates below
    // are handled.
    if (env1 != null) {
      // The creating user and date are set only once; later inserts or updates keep them.
      if (createdUser == null) {
        // CreatedUser is not set, so set it
        createdUser = env1.getUserName();
        // When createdUser is set, createdDate needs to be set as well
        this.setCreatedDate(new Date());
      }
      // The modifying user is overwritten on every insert.
      this.setLastModifiedUser(env1.getUserName());
    }
    // Updating the lastModifiedDate
    Date newLastModifiedDate = new Date();
    // A null lastModifiedDate is always stamped with now; an existing one is replaced only when
    // the object is neither new nor clean.
    if (this.getLastModifiedDate() != null) {
      if (isNew()) newLastModifiedDate = null;
      else if (!isDirty()) newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
    // Each audit value that is set is pushed into the row so the insert writes the values computed
    // above.
    if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate",
        lastModifiedDate);
    if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
    if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
    if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser",
        lastModifiedUser);
    // An object with no state gets its initial states from a CREATE transition from null, and both
    // states are written into the row.
    if (this.objectState == null) {
      oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(
          this, null, oracle.communications.inventory.api.Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
  }

  // Repeats the insert defaults for updates, but only on the fields; nothing is pushed into the
  // event row here.
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Updating the endDate
    if (this.getEndDate() == null) this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    oracle.communications.inventory.api.framework.security.UserEnvironment env1 = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory
        .getUserEnvironment();
    if (env1 != null) {
      if (createdUser == null) {
        // CreatedUser is not set, so set it
        createdUser = env1.getUserName();
        // When createdUser is set, createdDate needs to be set as well
        this.setCreatedDate(new Date());
      }
      // The modifying user is overwritten on every update when a user environment is present.
      this.setLastModifiedUser(env1.getUserName());
    }
    // Updating the lastModifiedDate
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      // Same rule as in aboutToInsert: an existing date changes only for an object that is neither
      // new nor clean.
      if (isNew()) newLastModifiedDate = null;
      else if (!isDirty()) newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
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

  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    // After deletion the object counts as transient again.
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

  @Override
  public String toString() {
    // The flag guards against recursion when one of the calls below ends up calling toString on
    // this object again.
    if (inToString == false) {
      inToString = true;
      char p, t, d, n, dd;
      // The five letters after "!PTDND!" stand for persistent, transactional, detached, new and
      // deleted, in that order; for example "TTFFF" is persistent and transactional only.
      p = (this.isPersistent() ? 'T' : 'F');
      t = (this.isTransactional() ? 'T' : 'F');
      d = (this.isDetached() ? 'T' : 'F');
      n = (this.isNew() ? 'T' : 'F');
      dd = (this.isDeleted() ? 'T' : 'F');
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
      // A deleted object prints only its oid and flags and skips the field dump.
      if (this.isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=").append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    } else {
      // A nested call returns the short form with just the class name and oid, and resets the
      // flag.
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  // Appends the field values (not lastModifiedDate or lastModifiedUser) to the caller's builder
  // and returns its whole content.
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
    builder.append(" master=");
    builder.append(getMaster());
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
    return oracle.communications.inventory.api.entity.AssignmentState.class;
  }

  @Override
  public boolean getAdminStateRestricted() {
    // Always true for this entity.
    return true;
  }

  @Override
  public oracle.communications.inventory.api.entity.common.ConsumableResource getResource() {
    // Assumes the stream is a MediaResourceDAO; any other MediaResourceBaseDAO subclass fails with
    // ClassCastException here.
    return (MediaResourceDAO) this.mediaStream;
  }

  @Override
  public void setResource(
      oracle.communications.inventory.api.entity.common.ConsumableResource resource) throws IllegalArgumentException {
    // Null passes the check and clears the stream through setMediaStream.
    if (resource != null && !(resource instanceof MediaResourceDAO)) throw new IllegalArgumentException(
        "The resource type is incorrect.");
    setMediaStream((MediaResourceDAO) resource);
  }

  @Override
  public void setAdminState(AdminStateEnum adminState) {
    // Any AdminStateEnum that is not an AssignmentState fails with ClassCastException.
    setAdminState((oracle.communications.inventory.api.entity.AssignmentState) adminState);
  }

  // The period is built lazily from the current dates, and built again when they have changed
  // since. The listener is re-attached on every call.
  @Override
  public oracle.communications.inventory.api.TimePeriod getValidFor() {
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) validFor = new oracle.communications.inventory.api.TimePeriod(
        getStartDate(), getEndDate(), this);
    else validFor.setListener(this);
    return validFor;
  }

  @Override
  public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor) {
    // The period is stored before the dates are synchronized from it, so this object becomes the
    // period's listener and its fields follow the new period.
    this.validFor = validFor;
    if (validFor != null) validFor.setListener(this);
    synchronizeDates();
  }

  private void synchronizeDates() {
    final Date maxDate = Utils.getMaxDate();

    // With no period, startDate is cleared and a non-null endDate is reset to the max date; a null
    // endDate stays null.
    if (validFor == null) {
      if (this.getStartDate() != null) this.setStartDate(null);
      if ((this.getEndDate() != null) && !this.getEndDate()
          .equals(maxDate)) this.setEndDate(maxDate);
    } else {
      final Date validForStartDate = validFor.getStartDate();
      final Date validForEndDate = validFor.getEndDate();
      // Each date is written only when it differs, so setters and their range logging run only on
      // a real change.
      if (validForStartDate == null) {
        if (this.getStartDate() != null) this.setStartDate(null);
      } else if (!validForStartDate.equals(this.getStartDate())) this.setStartDate(
          validForStartDate);
      // An open-ended period maps to the max date rather than null, unless endDate is already
      // null.
      if (validForEndDate == null) {
        if ((this.getEndDate() != null) && !this.getEndDate()
            .equals(maxDate)) this.setEndDate(maxDate);
      } else if (!validForEndDate.equals(this.getEndDate())) this.setEndDate(validForEndDate);
    }
  }

  protected void populateTimeBound() {
    // A missing end date means open-ended and is stored as the max date.
    if (this.getEndDate() == null) this.setEndDate(Utils.getMaxDate());
  }

  public void resetTrackable() {
    // Writes the fields directly and skips the setters' range checks; populateTrackable or the
    // update hooks refill the dates afterwards.
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  protected void populateTrackable() {
    // The created date is filled only when missing; the last-modified date uses the same
    // keep-or-stamp rule as the insert and update hooks.
    if (this.getCreatedDate() == null) this.setCreatedDate(new Date());
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      if (isNew()) newLastModifiedDate = null;
      else if (!isDirty()) newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
  }

}
