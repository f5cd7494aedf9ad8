/*
 * An abstract JPA entity for the single-table row that links one media resource to one logical
 * device. The row stores a relationship type, a handle, audit fields, a start/end validity window
 * and state enums. Bidirectional setters keep each parent's collection in step with the link
 * fields. JPA callbacks and EclipseLink DescriptorEvent hooks switch the transient and wrapper
 * flags and fill in default dates and audit values before writes. Identity comes from an oid
 * string built from the runtime class name and the generated id, and is cached once built. Child
 * version rows are privately owned and handed out through a wrapper set while useWrapper is on.
 */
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.MediaDeviceRelType;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRelVersion;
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
 * Every subclass shares the MediaResourceLogicalDeviceRel table and is told apart by ENTITYCLASS;
 * postLoad and aboutToInsert write "MediaResourceLogicalDeviceRelDAO" into that column's field.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaResourceLogicalDeviceRelBase")
@Table(name = "MediaResourceLogicalDeviceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name = "ENTITYCLASS",
  discriminatorType = DiscriminatorType.STRING,
  length = 255)
@EntityListeners({
  JpaEntityLifeCycleEventListener.class })
public abstract class MediaResourceLogicalDeviceRelBaseDAO extends
        PersistentImpl implements MediaResourceLogicalDeviceRel
{
  // Deprecated alias that gives the same answer as isDirty for the named attribute.
  @Deprecated
  public boolean isPopulated(String dameAttrName)
  {
    return isDirty(dameAttrName);
  }

  public boolean isDirty(String dameAttrName)
  {
    // A detached instance always reports clean for any attribute, even after local edits;
    // otherwise the answer comes from the inherited two-argument isDirty.
    if (isDetached())
    {
      return false;
    }
    return isDirty(this, dameAttrName);
  }

  // Does nothing; calling it leaves the attribute and its dirty state as they were.
  @Deprecated
  public void unpopulate(String dameAttrName)
  {
  }

  // Filled lazily by getOid and returned as is afterwards, so a later setEntityId call does not
  // change an oid that was already built.
  @Transient
  protected String oid = null;
  // Not persisted; each extended-attribute accessor creates the map on first use, so callers never
  // see null.
  @Transient
  protected Map<String,Object> extendedAttributes;
  // Assigned by an identity column on insert; 0 means no id yet, which getOid treats as "no oid"
  // and isEntityIdValid treats as invalid.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "MediaResourceSeqGen")
  protected long entityId;
  protected String entityClass;
  // Optimistic-lock counter; isTransient reads a value of 0 on a detached instance as "never
  // persisted".
  @Version
  protected int entityVersion;
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private MediaDeviceRelType type;
  @Column(length = 50)
  private String mediaHandle;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private java.lang.String lastModifiedUser;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private java.lang.String createdUser;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private InventoryState adminState;
  @Enumerated(EnumType.STRING)
  @Column(length = 50)

  private ObjectState objectState;
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;
  // Static, so one flag is shared by every instance of this class and its subclasses.
  private static boolean keepHistory = true;
  protected static BusinessInteractionItemVisibility visibility =
          BusinessInteractionItemVisibility.HIDE;
  // Version rows cascade on merge, persist and remove and load lazily; @PrivateOwned makes
  // EclipseLink delete a version once it is removed from this set.
  @OneToMany(
    cascade =
    { CascadeType.MERGE,
      CascadeType.PERSIST,
      CascadeType.REMOVE },
    fetch = FetchType.LAZY,
    targetEntity = MediaResourceLogicalDeviceRelVersionDAO.class,
    mappedBy = "masterVersion")
  @PrivateOwned()
  protected Set<MediaResourceLogicalDeviceRelVersion> versions;
  // Caches the wrapper built around a raw versions set, so repeated getVersions calls return the
  // same wrapper object.
  @Transient
  private PomsHashSet<MediaResourceLogicalDeviceRelVersion> versionsWrapper =
          null;
  // Not persisted; rebuilt from startDate and endDate by getValidFor whenever it no longer matches
  // them.
  @Transient
  private TimePeriod validFor;
  // Lazy link to the media resource through the MEDIARESOURCE foreign key; setMediaResource keeps
  // that side's logical-device set in step.
  @ManyToOne(targetEntity = MediaResourceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "MEDIARESOURCE")
  private MediaResourceBaseDAO mediaResource;
  // Lazy link to the logical device through the LOGICALDEVICE foreign key; setLogicalDevice keeps
  // that side's media-resource set in step.
  @ManyToOne(targetEntity = LogicalDeviceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICE")
  private LogicalDeviceBaseDAO logicalDevice;

  // Running populateAttributes here gives a brand-new object a maximum endDate, plus a createdDate
  // and lastModifiedDate of now, because both audit dates start out null.
  public MediaResourceLogicalDeviceRelBaseDAO()
  {
    populateAttributes();
  }

  // Two objects are equal when both have oids whose strings match. Because the oid holds the
  // runtime class name, same-id objects of different subclasses are not equal. If either oid is
  // null, super.equals decides. Objects outside this hierarchy are never equal.
  public boolean equals(Object obj)
  {
    if (obj instanceof MediaResourceLogicalDeviceRelBaseDAO)
    {
      Persistent p = (Persistent) obj;
      Object _objOid = getOid();
      if ((_objOid != null) && (p.getOid() != null))
      {
        return _objOid.toString().equals(p.getOid().toString());
      }
      else
      {
        return super.equals(obj);
      }
    }
    return false;
  }

  // Returns 0 while getOid is null and the oid's hash after that, which agrees with equals for
  // objects whose oids match.
  public int hashCode()
  {
    Object _objOid = getOid();
    if (_objOid == null)
    {
      return 0;
    }
    return _objOid.hashCode();
  }

  public Identifier makeIdentifier()
  {
    // Builds a business identifier from this entity with a null second argument.
    return new BusinessIdentifierImpl(this, null);
  }

  public abstract Object clone();

  public void copyTo(MediaResourceLogicalDeviceRelBaseDAO obj)
  {
    copyTo(obj, false);
  }

  // When dirtyFieldOnly is true, a clean source copies nothing; a dirty source copies only the
  // columns named in getDirtyAttributeNames. Dates are cloned so the target never shares a mutable
  // Date. The validity period and the extended attributes are copied in both modes.
  public void copyTo(MediaResourceLogicalDeviceRelBaseDAO obj,
                     boolean dirtyFieldOnly)
  {
    if (obj == null)
      return;
    if (dirtyFieldOnly)
    {
      if (!this.isDirty())
        return;
    }
    // Get list of the dirty attributes if dirtyFieldOnly is true
    Set<String> dirtyFields = null;
    // Used only as a lookup: a non-null get means the attribute is dirty and must be copied.
    HashMap<String,String> dirtyFieldsMap = new HashMap<String,String>();
    if (dirtyFieldOnly)
    {
      dirtyFields = getDirtyAttributeNames(this);
      for (String tmp : dirtyFields)
      {
        dirtyFieldsMap.put(tmp, tmp);
      }
    }
    // getValidFor always returns a period, so the target always receives a clone. Its setValidFor
    // then syncs the target's start and end dates even in dirty-only mode. Copying startDate or
    // endDate afterwards can overwrite them again.
    obj
            .setValidFor(this.getValidFor() != null ? this.getValidFor()
                    .clone() : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("type") != null))
      obj.setType(this.getType());
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("mediaHandle") != null))
      obj
              .setMediaHandle(this.getMediaHandle() != null ? this
                      .getMediaHandle()
                      : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("lastModifiedDate") != null))
      obj
              .setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this
                      .getLastModifiedDate()
                      .clone()
                      : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("lastModifiedUser") != null))
      obj
              .setLastModifiedUser(this.getLastModifiedUser() != null ? this
                      .getLastModifiedUser()
                      : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("createdDate") != null))
      obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this
              .getCreatedDate().clone() : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("createdUser") != null))
      obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
              : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("startDate") != null))
      obj.setStartDate(this.getStartDate() != null ? (Date) this
              .getStartDate().clone() : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("endDate") != null))
      obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate()
              .clone() : null);
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("adminState") != null))
      obj.setAdminState(this.getAdminState());
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("objectState") != null))
      obj.setObjectState(this.getObjectState());
    if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyFieldsMap.get("activity") != null))
      obj.setActivity(this.getActivity());
    // Replaces the target's map contents with this map's entries; the value objects themselves are
    // shared, not copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  // Copies every scalar column unconditionally. Relations, id, validFor and extended attributes
  // are not touched. A target that is not a MediaResourceLogicalDeviceRelBaseDAO fails the cast
  // with ClassCastException.
  public void copyPrimitiveTypesTo(MediaResourceLogicalDeviceRel target)
  {
    if (target == null)
      return;
    MediaResourceLogicalDeviceRelBaseDAO obj =
            (MediaResourceLogicalDeviceRelBaseDAO) target;
    obj.setType(this.getType());
    obj
            .setMediaHandle(this.getMediaHandle() != null ? this
                    .getMediaHandle()
                    : null);
    obj
            .setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this
                    .getLastModifiedDate()
                    .clone()
                    : null);
    obj
            .setLastModifiedUser(this.getLastModifiedUser() != null ? this
                    .getLastModifiedUser()
                    : null);
    obj
            .setCreatedDate(this.getCreatedDate() != null ? (Date) this
                    .getCreatedDate().clone() : null);
    obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
            : null);
    obj
            .setStartDate(this.getStartDate() != null ? (Date) this
                    .getStartDate().clone() : null);
    obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate()
            .clone() : null);
    obj.setAdminState(this.getAdminState());
    obj.setObjectState(this.getObjectState());

    obj.setActivity(this.getActivity());
  }

  public void copyFKRelationsTo(MediaResourceLogicalDeviceRel obj)
  {
  }

  public Class getEntityType()
  {
    return MediaResourceLogicalDeviceRel.class;
  }

  // Prefixes the attribute name, so "type" becomes "FIELD_NAME_type".
  protected String getFieldName(String attrName)
  {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(attrName);
    return sb.toString();
  }

  public int getEntityVersion()
  {
    return entityVersion;
  }

  public void setEntityVersion(int i)
  {
    entityVersion = i;
  }

  public void makeTransient()
  {
  }

  // Returns the live map, so changes made by callers change this entity's extended attributes.
  public Map getExtendedAttributes()
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String,Object>();
    return extendedAttributes;
  }

  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String,Object>();

    // An unchecked cast: a stored value that does not match T only fails with ClassCastException
    // at the caller's assignment.
    return (T) extendedAttributes.get(name);
  }

  public Object setExtendedAttribute(String name, Object value)
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String,Object>();

    // Returns the previous value for the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  public MediaDeviceRelType getType()
  {
    return type;
  }

  public void setType(MediaDeviceRelType type)
  {
    this.type = type;
  }

  public String getMediaHandle()
  {
    return mediaHandle;
  }

  public void setMediaHandle(String mediaHandle)
  {
    this.mediaHandle = mediaHandle;
  }

  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate)
  {
    // An out-of-range date is logged at fatal level with the field name and the bound it broke,
    // but it is still stored; null skips both checks.
    java.util.Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal(
                                          "poms.pastMaxDate",
                                          new Object[] { "lastModifiedDate",
                                            maxDate });
    }
    java.util.Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal(
                                          "poms.beforeMinDate",
                                          new Object[] { "lastModifiedDate",
                                            minDate });
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  public java.lang.String getLastModifiedUser()
  {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(java.lang.String lastModifiedUser)
  {
    this.lastModifiedUser = lastModifiedUser;
  }

  public Date getCreatedDate()
  {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate)
  {
    // Same bound logging as setLastModifiedDate: the value is reported when outside the min/max
    // dates and stored anyway.
    java.util.Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal(
                                          "poms.pastMaxDate",
                                          new Object[] { "createdDate",
                                            maxDate });
    }
    java.util.Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal(
                                          "poms.beforeMinDate",
                                          new Object[] { "createdDate",
                                            minDate });
    }
    this.createdDate = createdDate;
  }

  public java.lang.String getCreatedUser()
  {
    return createdUser;
  }

  public void setCreatedUser(java.lang.String createdUser)
  {
    this.createdUser = createdUser;
  }

  public Date getStartDate()
  {
    return startDate;
  }

  public void setStartDate(Date startDate)
  {
    // Same log-but-store rule for out-of-range dates.
    java.util.Date maxDate = Utils.getMaxDate();
    if (startDate != null && startDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal(
                                          "poms.pastMaxDate",
                                          new Object[] { "startDate", maxDate });
    }
    java.util.Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal(
                                          "poms.beforeMinDate",
                                          new Object[] { "startDate", minDate });
    }
    this.startDate = startDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }

  public void setEndDate(Date endDate)
  {
    // Same log-but-store rule; synchronizeDates and populateTimeBound pass the max date through
    // here.
    java.util.Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                          new Object[] { "endDate", maxDate });
    }
    java.util.Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                          new Object[] { "endDate", minDate });
    }
    this.endDate = endDate;
  }

  public InventoryState getAdminState()
  {
    return adminState;
  }

  public void setAdminState(InventoryState adminState)
  {
    this.adminState = adminState;
  }

  public ObjectState getObjectState()
  {
    return objectState;
  }

  public void setObjectState(ObjectState objectState)
  {
    this.objectState = objectState;
  }

  public Activity getActivity()
  {
    return activity;
  }

  public void setActivity(Activity activity)
  {
    this.activity = activity;
  }

  public MediaResource getMediaResource()
  {
    return mediaResource;
  }

  public void setMediaResource(MediaResource mediaResource)
  {
    setMediaResource(mediaResource, true);
  }

  // With doInverse, changing the resource removes this link from the old resource's logical-device
  // set and adds it to the new one's. A deleted side, or a side with a null set, is skipped. For
  // example, moving from A to B drops this from A's set and adds it to B's. Passing false only
  // changes the field. A value that is not a MediaResourceBaseDAO throws ClassCastException.
  public void setMediaResource(MediaResource inValue, boolean doInverse)
  {
    MediaResourceBaseDAO newMediaResource = (MediaResourceBaseDAO) inValue;
    if (newMediaResource != mediaResource)
    {
      if (doInverse && mediaResource != null && !mediaResource.isDeleted()
              && mediaResource.getLogicalDevices() != null)
      {
        {
          mediaResource.getLogicalDevices().remove(this);
        }
      }
      mediaResource = newMediaResource;
      if (doInverse && newMediaResource != null
              && !newMediaResource.isDeleted()
              && newMediaResource.getLogicalDevices() != null)
      {
        {
          newMediaResource.getLogicalDevices().add(this);
        }
      }
    }
    else if (newMediaResource != null && doInverse
            && mediaResource.getLogicalDevices() != null
            && !mediaResource.getLogicalDevices().contains(this))
    {
      {
        // Setting the same non-null resource again re-adds this link only if the inverse set lacks
        // it; the deleted check is not applied on this path.
        mediaResource.getLogicalDevices().add(this);
      }
    }
  }

  public LogicalDevice getLogicalDevice()
  {
    return logicalDevice;
  }

  public void setLogicalDevice(LogicalDevice logicalDevice)
  {
    setLogicalDevice(logicalDevice, true);
  }

  // Mirrors setMediaResource: the old device's media-resource set loses this link, the new
  // device's set gains it, and re-setting the same device only restores a missing entry.
  public void setLogicalDevice(LogicalDevice inValue, boolean doInverse)
  {
    LogicalDeviceBaseDAO newLogicalDevice = (LogicalDeviceBaseDAO) inValue;
    if (newLogicalDevice != logicalDevice)
    {
      if (doInverse && logicalDevice != null && !logicalDevice.isDeleted()
              && logicalDevice.getMediaResources() != null)
      {
        {
          logicalDevice.getMediaResources().remove(this);
        }
      }
      logicalDevice = newLogicalDevice;
      if (doInverse && newLogicalDevice != null
              && !newLogicalDevice.isDeleted()
              && newLogicalDevice.getMediaResources() != null)
      {
        {
          newLogicalDevice.getMediaResources().add(this);
        }
      }
    }
    else if (newLogicalDevice != null && doInverse
            && logicalDevice.getMediaResources() != null
            && !logicalDevice.getMediaResources().contains(this))
    {
      {
        logicalDevice.getMediaResources().add(this);
      }
    }
  }

  @Override
  public String getOid()
  {
    // The oid is built once from a non-zero id and cached. An id of 0 returns null without
    // caching, so a later call after insert builds it. For example, class p.Foo with entityId 42
    // gives "p.Foo-42".
    if (oid != null)
      return oid;

    // With JPA, if id == 0 then consider it as transient object
    if (entityId == 0)
    {
      return null;
    }
    StringBuilder sbuf = new StringBuilder();
    sbuf.append(getClass().getName());
    sbuf.append("-");
    sbuf.append(entityId);
    this.oid = sbuf.toString();
    return (this.oid);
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
    // Boxes the numeric id; a transient entity returns 0.
    return Long.valueOf(entityId);
  }

  public void setPrimaryKey(Object objId)
  {
    // Silently ignores null and anything not a Long; an Integer key of 5, for example, leaves
    // entityId unchanged.
    if ((objId != null) && (objId instanceof Long))
    {
      entityId = ((Long) objId).longValue();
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
    // True only for positive ids, so the transient value 0 is invalid.
    return entityId > 0l;
  }

  @PostLoad
  public void postLoad()
  {
    // Rows loaded with a null discriminator get the default class name; loading also marks the
    // object persisted and turns the wrapper back on.
    if (getEntityClass() == null)
      setEntityClass("MediaResourceLogicalDeviceRelDAO");
    useWrapper = true;
    isTransient = false;
  }

  @PreRemove
  public void preRemove()
  {
    // Clearing both links with inverse updates removes this link from the parents' collections
    // before the row is deleted.
    isTransient = false;
    this.setMediaResource(null);
    this.setLogicalDevice(null);
  }

  @PrePersist
  public void prePersist()
  {
    // Refills the default endDate and audit dates before the first insert.
    isTransient = false;
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate()
  {
    isTransient = false;
    // Refreshes lastModifiedDate when the entity is dirty, and fills any missing endDate or
    // createdDate before the update.
    populateAttributes();
  }

  // The time bound is filled before the audit dates; the two steps touch separate fields.
  protected void populateAttributes()
  {
    populateTimeBound();
    populateTrackable();
  }

  // True from construction until a load, persist, update, remove, merge, build or refresh callback
  // clears it; postDelete sets it back to true.
  @Transient
  protected boolean isTransient = true;

  // The flag wins first. Otherwise a detached instance with entityVersion 0 still counts as
  // transient: for example, an object copied out before its first commit.
  public boolean isTransient()
  {
    if (isTransient)
      return true;

    // If the object is detached but not been persisted.
    if (this.isDetached() && entityVersion == 0)
      return true;
    return false;
  }

  public boolean isPersistent()
  {
    // Non-transient and non-detached entities are persisted
    if (!isTransient() && !isDetached())
      return true;

    return false;
  }

  public boolean isDetached()
  {
    // A transient object is never detached; otherwise JpaEntityHelper decides, using the
    // persistence manager obtained through PersistentBaseImpl.
    if (isTransient)
      return false;
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  // Turned off between EclipseLink's pre- and post-write events, so getVersions returns the raw
  // set during insert, update and delete and the wrapper at all other times.
  @Transient
  protected boolean useWrapper = true;

  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  // EclipseLink's DescriptorEvent overload, separate from the JPA prePersist(); it turns the
  // wrapper off until postInsert.
  public void prePersist(DescriptorEvent event)
  {
    useWrapper = false;
  }

  // Changes made this late in the insert are pushed into the row with updateAttributeWithObject so
  // that they reach the database as well as the object.
  public void aboutToInsert(DescriptorEvent event)
  {
    if (getEntityClass() == null)
      setEntityClass("MediaResourceLogicalDeviceRelDAO");
    // The discriminator is always written as this value, whatever it held before.
    this.entityClass = "MediaResourceLogicalDeviceRelDAO";
    if (this.getEndDate() == null)
    {
      // Uses the inventory API's Utils.getMaxDate, a different Utils class from the imported
      // platform one that the setters and populateTimeBound use.
      this
              .setEndDate(oracle.communications.inventory.api.util.Utils
                      .getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }
    java.lang.String currentUser = null;
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    // Without a user environment, no audit user is written. createdDate is set here only together
    // with a missing createdUser, so it marks the first writer.
    if (env != null)
    {
      currentUser = env.getUserName();
      if (createdUser == null)
      {
        createdUser = currentUser;
        this.setCreatedDate(new Date());
      }
      setLastModifiedUser(currentUser);
    }
    // lastModifiedDate becomes now when it is null. Otherwise the existing value is kept when the
    // object is new or clean. For example, a new object that already has a date from its
    // constructor keeps it, while a changed existing row gets now.
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null)
    {
      if (isNew())
        newLastModifiedDate = null;
      else if (!this.isDirty()) newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null)
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }

    // Each non-null audit value is copied into the insert row.
    if (lastModifiedDate != null)
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    if (createdUser != null)
      event.updateAttributeWithObject("createdUser", createdUser);
    if (createdDate != null)
      event.updateAttributeWithObject("createdDate", createdDate);
    if (lastModifiedUser != null)
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

    // A missing objectState triggers a CREATE transition; whatever objectState and adminState then
    // hold are written into the row.
    if (objectState == null)
    {
      BusinessInteractionUtils
              .transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
  }

  // Repeats aboutToInsert's endDate and audit defaults, but without pushing values into the row
  // through the event and without the state transition. The local lastModifiedUser shadows the
  // field, and setLastModifiedUser writes the field.
  public void preUpdate(DescriptorEvent event)
  {
    if (this.getEndDate() == null)
      this
              .setEndDate(oracle.communications.inventory.api.util.Utils
                      .getMaxDate());
    java.lang.String lastModifiedUser = null;
    java.lang.String currentUser = null;
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      currentUser = env.getUserName();
      lastModifiedUser = currentUser;
      if (createdUser == null)
      {
        createdUser = currentUser;
        this.setCreatedDate(new Date());
      }
      setLastModifiedUser(lastModifiedUser);
    }
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null)
    {
      if (isNew())
        newLastModifiedDate = null;
      else if (!this.isDirty()) newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null)
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }

  // Turns the wrapper off for the duration of the update, until postUpdate turns it back on.
  public void aboutToUpdate(DescriptorEvent event)
  {
    useWrapper = false;
  }

  public void postUpdate(DescriptorEvent event)
  {
    useWrapper = true;
  }

  // Turns the wrapper off for the delete; postDelete turns it back on and marks the object
  // transient again.
  public void preDelete(DescriptorEvent event)
  {
    useWrapper = false;
  }

  public void postDelete(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = true;
  }

  // A merged copy counts as persisted and uses the wrapper.
  public void postMerge(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(DescriptorEvent event)
  {
    // Objects built from a row count as persisted and use the wrapper.
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(DescriptorEvent event)
  {
    // Refreshed objects count as persisted and use the wrapper.
    useWrapper = true;
    isTransient = false;
  }

  /**
   * Guards toString against recursion; toString gives a representation of
   * a persistent object including its key and access status.
   */
  @Transient
  private boolean inToString = false;

  // A call nested inside another toString on the same object returns the short "[ Class oid=... ]"
  // form instead of recursing. The five flags are, in order, persistent, transactional, detached,
  // new and deleted, so a saved object inside a transaction prints "TTFFF".
  public String toString()
  {
    if (!inToString)
    {
      inToString = true;
      // Include additional information about the persistence of the
      // object.
      char persistentChar = isPersistent() ? 'T' : 'F';
      char transactionalChar = isTransactional() ? 'T' : 'F';
      char detachedChar = isDetached() ? 'T' : 'F';
      char newChar = isNew() ? 'T' : 'F';
      char deletedChar = isDeleted() ? 'T' : 'F';
      StringBuilder builder =
              new StringBuilder()
                      .append("[")
                      .append(" ")
                      .append(getClass().getSimpleName())
                      .append(" oid=")
                      .append(this.getOid())
                      .append(" !PTDND!=")
                      .append(persistentChar)
                      .append(transactionalChar)
                      .append(detachedChar)
                      .append(newChar)
                      .append(deletedChar);
      // Deleted objects print only their identity, the flags and DELETED; the version and
      // attributes are skipped.
      if (this.isDeleted())
      {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      else
        builder.append(" entityVersion=").append(this.getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    else
    {
      // The nested call resets the guard; the outer call resets it again after building its own
      // text.
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + this.getOid()
              + " ]";
    }
  }

  // Appends the descriptive columns, leaving out the last-modified fields, and returns the whole
  // builder text; subclasses can override this to add their own fields.
  protected String getToString(StringBuilder builder)
  {
    builder.append(" type=").append(this.getType()).append(" mediaHandle=")
            .append(this.getMediaHandle()).append(" createdDate=")
            .append(this.getCreatedDate()).append(" createdUser=")
            .append(this.getCreatedUser()).append(" startDate=").append(
                                                                        this
                                                                                .getStartDate())
            .append(" endDate=").append(this.getEndDate()).append(" adminState=")
            .append(this.getAdminState()).append(" objectState=").append(
                                                                         this
                                                                                 .getObjectState())
            .append(" activity=").append(this.getActivity());
    return builder.toString();
  }

  public Class getAdminStateEnumType()
  {
    return InventoryState.class;
  }

  // Always reports that admin state is restricted to the InventoryState enum.
  public boolean getAdminStateRestricted()
  {
    return true;
  }

  public void setAdminState(AdminStateEnum adminState)
  {
    // Any AdminStateEnum that is not an InventoryState throws ClassCastException.
    this.setAdminState((InventoryState) adminState);
  }

  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  // Changes history keeping for every instance, since the flag is static.
  public static void setKeepHistory(boolean keepHistory)
  {
    MediaResourceLogicalDeviceRelBaseDAO.keepHistory = keepHistory;
  }

  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility visibility)
  {
    // Static, so the visibility setting applies to every instance at once.
    MediaResourceLogicalDeviceRelBaseDAO.visibility = visibility;
  }

  public Set<MediaResourceLogicalDeviceRelVersion> getVersions()
  {
    // A null set is replaced by a new PomsHashSet stored straight into the field. When the wrapper
    // is on and the field holds any other Set, the cached wrapper is reused and pointed at the
    // current set if that set changed. With the wrapper off, the raw field is returned.
    if (versions == null)
      versions =
              new PomsHashSet<MediaResourceLogicalDeviceRelVersion>(null, this,
                                                                    "versions",
                                                                    MediaResourceLogicalDeviceRel.class,
                                                                    MediaResourceLogicalDeviceRelVersionDAO.class,
                                                                    "masterVersion",
                                                                    false, true);
    if (useWrapper && !(versions instanceof PomsHashSet))
    {
      if (versionsWrapper == null)
        versionsWrapper =
                new PomsHashSet<MediaResourceLogicalDeviceRelVersion>(
                                                                      versions,
                                                                      this,
                                                                      "versions",
                                                                      MediaResourceLogicalDeviceRel.class,
                                                                      MediaResourceLogicalDeviceRelVersionDAO.class,
                                                                      "masterVersion",
                                                                      false,
                                                                      true);
      else
        if (versions != versionsWrapper.getProxy())
        versionsWrapper.setProxy(versions);
      return versionsWrapper;
    }
    else
      return versions;
  }

  public void setVersions(HashSet<MediaResourceLogicalDeviceRelVersion> newVersions)
  {
    // The current set is cleared through getVersions, which may be the wrapper. Each new version
    // is then linked through setMasterVersion(this); newVersions itself is never stored. Iterating
    // a copy keeps the loop stable if linking alters newVersions. Elements must be
    // MediaResourceLogicalDeviceRelVersionDAO instances.
    Set<MediaResourceLogicalDeviceRelVersion> oldSet = getVersions();

    if (oldSet != newVersions)
    {
      if (oldSet != null)
        oldSet.clear();
      if (newVersions != null)
        for (MediaResourceLogicalDeviceRelVersion aNew : new ArrayList<MediaResourceLogicalDeviceRelVersion>(newVersions))
        {
          ((MediaResourceLogicalDeviceRelVersionDAO) aNew)
                  .setMasterVersion(this);
        }
    }
  }

  // Returns a fresh version object that is not yet linked to this entity.
  public MediaResourceLogicalDeviceRelVersionDAO makeVersionObject()
  {
    MediaResourceLogicalDeviceRelVersionDAO version =
            new MediaResourceLogicalDeviceRelVersionDAO();
    return version;
  }

  public void clearRelationships()
  {
    clearRelationships(true);
  }

  // Detaches the link from both parents, with inverse updates on each side.
  public void clearRelationships(boolean superclass)
  {
    this.setMediaResource((oracle.communications.inventory.api.entity.MediaResource) null);
    this.setLogicalDevice((oracle.communications.inventory.api.entity.LogicalDevice) null);
  }

  public TimePeriod getValidFor()
  {
    // The cached period is reused only while it still holds the current start and end dates;
    // either way this entity is set as its listener.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
    {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    }
    else
    {
      validFor.setListener(this);
    }
    return validFor;
  }

  public void setValidFor(TimePeriod validFor)
  {
    // A null period clears startDate and resets endDate to the max date through synchronizeDates.
    this.validFor = validFor;
    if (validFor != null)
    {
      validFor.setListener(this);
    }
    synchronizeDates();
  }

  private void synchronizeDates()
  {
    // Each setter is called only when the value actually differs. A null end maps to the max date,
    // not to null. For example, a period (S, null) over a row with end E, where E is not the max
    // date, sets the start to S and the end to the max date.
    java.util.Date maxDate = Utils.getMaxDate();
    if (validFor == null)
    {
      if (getStartDate() != null)
      {
        setStartDate(null);
      }
      if (getEndDate() != null && !getEndDate().equals(maxDate))
      {
        setEndDate(maxDate);
      }
    }
    else
    {
      java.util.Date start = validFor.getStartDate();
      java.util.Date end = validFor.getEndDate();
      if (start == null)
      {
        if (getStartDate() != null)
        {
          setStartDate(null);
        }
      }
      else
        if (!start.equals(getStartDate()))
      {
        setStartDate(start);
      }

      if (end == null)
      {
        if (getEndDate() != null && !getEndDate().equals(maxDate))
        {
          setEndDate(maxDate);
        }
      }
      else
        if (!end.equals(getEndDate()))
      {
        setEndDate(end);
      }
    }
  }

  protected void populateTimeBound()
  {
    // A null endDate becomes the max date, so a link with no end stays open-ended.
    if (this.getEndDate() == null)
      this.setEndDate(Utils.getMaxDate());
  }

  public void resetTrackable()
  {
    // Clears all four audit fields, so the next populateTrackable or aboutToInsert fills them
    // again.
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  protected void populateTrackable()
  {
    // createdDate is filled only when missing. lastModifiedDate follows the same rule as in
    // aboutToInsert: now when null, otherwise kept for new or clean objects.
    if (this.getCreatedDate() == null)
      this.setCreatedDate(new Date());
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null)
    {
      if (isNew())
        newLastModifiedDate = null;
      else if (!this.isDirty()) newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null)
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }
}
