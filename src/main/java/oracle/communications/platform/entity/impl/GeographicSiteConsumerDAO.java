/*
 * Maps a JPA entity that links one consumer record to a GeographicSiteDAO and stores its dates,
 * assignment and object state, activity and audit fields in the GeographicSiteConsumer table. JPA
 * lifecycle callbacks and EclipseLink descriptor-event methods keep the transient and useWrapper
 * flags in step. They also fill the end date, audit users and audit dates before rows are written.
 * getValidFor, setValidFor and synchronizeDates keep the in-memory validFor period and the
 * startDate and endDate columns aligned. equals and hashCode use an oid built from the class name
 * and the generated entityId, so stable identity exists only once an id has been assigned.
 */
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
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subclass rows join to this table and are told apart by the ENTITYCLASS discriminator, which this
 * class writes as GeographicSiteConsumerDAO.
 */
@Entity(name = "GeographicSiteConsumer")
@Table(name = "GeographicSiteConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("GeographicSiteConsumerDAO")
@CompositeIndexList(compositeIndex = {
  @CompositeIndex(name="IDX_GSITEC_CLS_EID", unique="true", columnNames={"entityClass", "entityId"}),
  @CompositeIndex(name="IDX_GSITEC_AS_GS_EID", unique="true", columnNames={"adminState", "geographicSite", "entityId"})
})
@InstantiationCopyPolicy
public class GeographicSiteConsumerDAO extends PersistentImpl implements GeographicSiteConsumer
{
  private static final long serialVersionUID = 1L;

  // Cached identity string built lazily by getOid; it is not a column and stays null while
  // entityId is 0.
  @SuppressWarnings("unused")
  @Transient
  protected String oid = null;
  
  // In-memory values that are not persisted; any of the extended-attribute accessors creates the
  // map on first use.
  @Transient
  protected Map<String, Object> extendedAttributes;
  
  // Database-generated key; 0 means no id has been assigned yet, and getOid and isEntityIdValid
  // both treat it that way.
  @Id 
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen")
  protected long entityId;
  
  // Discriminator value; postLoad fills it when it is missing, and aboutToInsert always overwrites
  // it with this class's own value.
  protected String entityClass;
  
  // Optimistic-lock version kept by JPA; isTransient treats a detached instance whose version is
  // still 0 as never stored.
  @Version 
  protected int entityVersion;
  
  // Defaults to construction time; like the other date setters, setStartDate logs out-of-range
  // values but still stores them.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
  
  // Filled with the maximum date by populateTimeBound and by the insert and update events, so an
  // open-ended period is stored as that date rather than as null.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  @Enumerated(EnumType.STRING) 
  @Column(length=50)
  private AssignmentState adminState;

  @Enumerated(EnumType.STRING) 
  @Column(length=50)
  private ObjectState objectState;

  @Enumerated(EnumType.STRING) 
  @Column(length=50)
  private Activity activity = Activity.CREATE;

  private boolean master;
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  private String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  private String createdUser;
  private String partition;
  
  private String owner;
  
  private String permissions;
  
  // In-memory view of startDate and endDate; getValidFor rebuilds it whenever its dates no longer
  // match those columns.
  @Transient
  private TimePeriod validFor;

  // Link to the consumed site, which cascades persist and merge but not remove; preRemove clears
  // it before the row is deleted.
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="GEOGRAPHICSITE")
  private GeographicSiteDAO geographicSite;

  // True until the entity is loaded, persisted, updated, merged, built or refreshed, and set back
  // to true by postDelete; while it is true, isDetached answers without asking the entity manager.
  @Transient
  protected boolean isTransient = true;
  // Cleared for the insert, update and delete phases of the descriptor events and set again after
  // them and after load, merge, build and refresh.
  @Transient
  protected boolean useWrapper = true;
  
  
  // Kept only as an alias of isDirty.
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }
  
  // A detached instance always reports false here; otherwise the inherited isDirty(this,
  // fieldName) decides.
  public boolean isDirty(String fieldName)
  {
    if (isDetached())
    {
      return false;
    }
    
    return isDirty(this, fieldName);
  }

  // Does nothing; field state cannot be reset through this method.
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }

  // At construction lastModifiedDate is null, so populateTrackable sets both createdDate and
  // lastModifiedDate to now, and populateTimeBound sets endDate to the maximum date.
  public GeographicSiteConsumerDAO()
  {
    // Initialize;
    populateAttributes();
  }

  // When both sides have ids, they compare by oid string, so two instances that both give
  // ...GeographicSiteConsumerDAO-42 are equal; if either oid is null, the inherited equals
  // decides, and objects of any other type are never equal.
  public boolean equals(Object obj)
  {
    if (obj instanceof GeographicSiteConsumerDAO)
    {
      Persistent persistent = (Persistent) obj;

      if ((getOid() != null) && (persistent.getOid() != null))
      {
        return getOid().toString().equals(persistent.getOid().toString());
      }
      else
      {
        return super.equals(obj);
      }

    }

    return false;
  }
  
  // Every unsaved instance hashes to 0; once an id exists the oid string's hash is used, so the
  // hash of an instance changes when its id is generated.
  public int hashCode()
  {
    if (getOid() == null)
    {
      return 0;
    }
    
    return getOid().hashCode();
  }
  
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);

  }

  public void copyTo(GeographicSiteConsumerDAO obj)
  {
    copyTo(obj, false);
  }

  // With dirtyFieldOnly set, a clean source copies nothing at all, not even extended attributes;
  // otherwise each scalar column is copied when it is named in the inherited dirty-attribute set.
  // validFor and extended attributes are copied whenever the method gets past that check, dates
  // are cloned so the target holds its own Date instances, and the site link is never copied.
  public void copyTo(GeographicSiteConsumerDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
    {
      return;
    }

    if (dirtyFieldOnly && !isDirty())
    {
      return;
    }

    Set<String> dirtySet = null;
    // Used as a set: each dirty name maps to itself, so a non-null get means that attribute is
    // dirty.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);

      for (String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // setValidFor runs synchronizeDates on the target, so the target's start and end dates follow
    // the copied period even when the date blocks below are skipped; a null period clears the
    // target's start date and sets its end date to the maximum date.
    obj.setValidFor(getValidFor() != null? getValidFor().clone() : null);

    // Each block below runs for a full copy, or for a dirty-only copy when its attribute name is
    // in dirtyMap.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
    {
      obj.setStartDate(getStartDate() != null? (Date)getStartDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
    {
      obj.setEndDate(getEndDate() != null? (Date)getEndDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
    {
      obj.setAdminState(getAdminState());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
    {
      obj.setObjectState(getObjectState());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
    {
      obj.setActivity(getActivity());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null))
    {
      obj.setMaster(getMaster());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
    {
      obj.setLastModifiedDate(getLastModifiedDate() != null? (Date)getLastModifiedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
    {
      obj.setLastModifiedUser(getLastModifiedUser() != null? getLastModifiedUser(): null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
    {
      obj.setCreatedDate(getCreatedDate() != null? (Date)getCreatedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
    {
      obj.setCreatedUser(getCreatedUser() != null? getCreatedUser(): null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
    {
      obj.setPartition(getPartition() != null? getPartition(): null);
    }
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
    {
      obj.setOwner(getOwner() != null? getOwner(): null);
    }
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
    {
      obj.setPermissions(getPermissions() != null? getPermissions(): null);
    }
    
    // The target's map is emptied first, so keys that only the target held are dropped; values are
    // shared by reference, not cloned.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    
  }

  // Copies every scalar column unconditionally, but not validFor, extended attributes or the site
  // link; the cast throws ClassCastException if obj is some other GeographicSiteConsumer
  // implementation.
  public void copyPrimitiveTypesTo(GeographicSiteConsumer obj)
  {
    if (obj == null)
    {
      return;
    }

    GeographicSiteConsumerDAO target = (GeographicSiteConsumerDAO) obj;

    target.setStartDate(getStartDate() != null? (Date)getStartDate().clone() : null);
    target.setEndDate(getEndDate() != null? (Date)getEndDate().clone() : null);
    target.setAdminState(getAdminState());
    target.setObjectState(getObjectState());
    target.setActivity(getActivity());
    target.setMaster(getMaster());
    target.setLastModifiedDate(getLastModifiedDate() != null? (Date)getLastModifiedDate().clone() : null);
    target.setLastModifiedUser(getLastModifiedUser() != null? getLastModifiedUser(): null);
    target.setCreatedDate(getCreatedDate() != null? (Date)getCreatedDate().clone() : null);
    target.setCreatedUser(getCreatedUser() != null? getCreatedUser(): null);
    target.setPartition(getPartition() != null? getPartition(): null);
    target.setOwner(getOwner() != null? getOwner(): null);
    target.setPermissions(getPermissions() != null? getPermissions(): null);

  }

  // No relation is copied, so the target keeps its own geographic site link.
  public void copyFKRelationsTo(GeographicSiteConsumer obj)
  {
  }

  @SuppressWarnings("unchecked")
  public Class getEntityType()
  {
    return GeographicSiteConsumer.class;
  }

  // Prefixes the given name; for example, endDate becomes FIELD_NAME_endDate.
  protected String getFieldName(String fieldName)
  {
    // FIELD_NAME_nnnnn.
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

  public void makeTransient()
  {
  }

  public Map getExtendedAttributes()
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes;
  }
  
  // The cast is unchecked, so a type mismatch appears as a ClassCastException at the caller's
  // assignment; an unknown name gives null.
  @SuppressWarnings("unchecked")
  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    return (T) extendedAttributes.get(name);
  }

  // Returns the value previously stored under the name, or null if there was none.
  public Object setExtendedAttribute(String name, Object value)
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap<String, Object>();
    }

    return extendedAttributes.put(name, value);
  }

  public java.util.Date getStartDate()
  {
    return startDate;
  }

  // A date after Utils.getMaxDate or before Utils.getMinDate is logged at fatal level with the
  // field name and the bound, yet it is still stored; null skips both checks.
  public void setStartDate(java.util.Date startDate)
  {
    Date maxDate = Utils.getMaxDate();
    if (startDate != null && startDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    }
    this.startDate = startDate;
  }

  public java.util.Date getEndDate()
  {
    return endDate;
  }

  // Same range logging as setStartDate, reported under endDate.
  public void setEndDate(java.util.Date endDate)
  {
    Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    }
    this.endDate = endDate;
  }

  public AssignmentState getAdminState()
  {
    return adminState;
  }

  public void setAdminState(AssignmentState adminState)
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

  public boolean getMaster()
  {
    return master;
  }

  public void setMaster(boolean master)
  {
    this.master = master;    
  }

  public java.util.Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  // Same range logging as setStartDate, reported under lastModifiedDate.
  public void setLastModifiedDate(java.util.Date lastModifiedDate)
  {
    Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

  // Same range logging as setStartDate, reported under createdDate.
  public void setCreatedDate(java.util.Date createdDate)
  {
    Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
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
    return this.owner;
  }
  
  public void setOwner(String owner)
  {
    this.owner = owner;  
  }
  
  public String getPermissions()
  {
    return this.permissions;
  }
  
  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }

  public GeographicSite getGeographicSite()
  {
    return geographicSite;
  }

  // The site is persisted first only when a transaction is active, this consumer is persistent,
  // and the site is transient and not deleted, so the link refers to a managed row. In every other
  // case, including null, only the field is set; the cast throws ClassCastException for sites that
  // are not GeographicSiteDAO.
  public void setGeographicSite(GeographicSite site)
  {
    GeographicSiteDAO obj = (GeographicSiteDAO) site;
    if (isTransactionActive() && obj!= null && !obj.isDeleted())
    {
      if (isPersistent() && obj.isTransient())
      {
        getPersistenceManager().persist(obj);
      }
    }
    this.geographicSite = obj;
  }

  // Built once from the runtime class name and the id, then cached; for example, entityId 42 gives
  // oracle.communications.platform.entity.impl.GeographicSiteConsumerDAO-42. It stays null and
  // uncached while entityId is 0.
  public String getOid()
  {
    if (oid != null)
    {
      return oid;
    }
    if (entityId == 0L)
    {
      return null;
    }
    oid = this.getClass().getName() + "-"  + entityId;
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

  // Any value other than a non-null Long is ignored, and entityId keeps its previous value.
  public void setPrimaryKey(Object pk)
  {
    if (pk != null && pk instanceof Long)
    {
      this.entityId = ((Long)pk).longValue();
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
  

  // Only strictly positive ids count as valid; the default 0 does not.
  public boolean isEntityIdValid() 
  {
    return (entityId > 0L);
  }
  
  // A loaded row with no discriminator gets this class's value, and clearing isTransient lets
  // isDetached ask the entity manager from now on.
  @PostLoad
  public void postLoad()
  {
    if (getEntityClass() == null)
    {
      setEntityClass("GeographicSiteConsumerDAO");
    }
    useWrapper = true;
    isTransient = false;
    
  }
  
  // The site is cleared before removal; with a null argument, setGeographicSite only resets the
  // field.
  @PreRemove
  public void preRemove()
  {
    isTransient = false;
    setGeographicSite(null);
  }

  // This no-argument JPA callback is separate from the prePersist(DescriptorEvent) overload
  // further down, which only touches useWrapper.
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
  

  // Fills the end date and then the audit dates; existing values are kept, except that
  // lastModifiedDate is refreshed for entities that are neither new nor clean.
  protected void populateAttributes()
  {
    populateTimeBound();
    populateTrackable();
     
  }

  // The flag alone makes a new instance transient; once the flag is cleared, a detached copy whose
  // version is still 0 also counts as transient.
  public boolean isTransient()
  {
    if (isTransient)
    {
      return true;
    }
    if (isDetached() && entityVersion == 0)
    {
      return true;
    }
    return false;
  }
  
  // Persistent here means neither transient nor detached.
  public boolean isPersistent()
  {
    if (isTransient())
    {
      return false;
    }
    
    if (isDetached())
    {
      return false;
    }
    return true;
  }
  
  // A transient instance is never reported as detached; in every other case JpaEntityHelper
  // decides, using the inherited persistence manager.
  public boolean isDetached()
  {
    if (isTransient)
    {
      return false;
    }
    
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    
    return JpaEntityHelper.isDetached(em, this);
  }
  
  
  public void setUseWrapper(boolean b)
  {
    useWrapper = b;
  }
  
  // Clears useWrapper for the insert phase; postInsert sets it again.
  public void prePersist(DescriptorEvent event)
  {
    useWrapper = false;
  }

  // Each value changed here is also passed to event.updateAttributeWithObject so the pending row
  // carries it. The discriminator is always set to this class's value, whatever it held before.
  public void aboutToInsert(DescriptorEvent event)
  {
    if (getEntityClass() == null)
    {
      setEntityClass("GeographicSiteConsumerDAO");
    }
    entityClass = "GeographicSiteConsumerDAO";
    
      
    // The default comes from the inventory api Utils class, not the platform Utils class that the
    // setters and populateTimeBound use.
    if (getEndDate() == null)
    {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }
    
    // Without a user environment the user fields stay as they are; the creator and creation date
    // are set only while createdUser is null, but the modifier is replaced on every insert.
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

    // lastModifiedDate becomes now when it is null, or when isNew is false and isDirty is true; a
    // date already set by populateTrackable on a new entity is kept.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null)
    {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
    {
      setLastModifiedDate(newLastModifiedDate);
    }
    if (lastModifiedDate != null)
    {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if (createdUser != null)
    {
      event.updateAttributeWithObject("createdUser", createdUser);
    }
    if (createdDate != null)
    {
      event.updateAttributeWithObject("createdDate", createdDate);
    }
    if (lastModifiedUser != null)
    {
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
    
    // Only entities with no object state run the transition, so an entity inserted with its states
    // already set keeps them.
    if (this.objectState == null)
    {
      // no state yet: run the create transition and write the resulting states
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", this.objectState);
      event.updateAttributeWithObject("adminState", this.adminState);
      
    }
  }

  
  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
  }

  // Applies the same end-date and audit defaulting as aboutToInsert, but only on the fields;
  // nothing is pushed through the event, and neither the discriminator nor the states are touched.
  public void preUpdate(DescriptorEvent event)
  {
    if (getEndDate() == null)
    {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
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
    if (getLastModifiedDate() != null)
    {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null)
    {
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

  // After deletion the instance counts as transient again, so isPersistent and isDetached both
  // return false.
  public void postDelete(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = true;
  }

  // Merge, build and refresh all leave the instance marked as loaded and non-transient.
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
  
	// Admin-state values for this type are AssignmentState constants;
	// setAdminState(AdminStateEnum) casts to that type.
	public Class getAdminStateEnumType()
	{
		return AssignmentState.class;
	}
	
  public boolean getAdminStateRestricted() {
    return true;
  }
	
	public ConsumableResource getResource()
	{
		return this.geographicSite;
	}
	
	// Null clears the site; any resource other than GeographicSiteDAO is rejected before
	// setGeographicSite runs its persist logic.
	public void setResource(ConsumableResource resource)
			throws IllegalArgumentException
	{
		if (resource != null) {
			if (!(resource instanceof GeographicSiteDAO)) {
				throw new IllegalArgumentException("The resource type is incorrect.");
			}
		}
		this.setGeographicSite((GeographicSiteDAO)resource);
	}
	
	// The cast throws ClassCastException for any AdminStateEnum that is not an AssignmentState.
	@Override
	public void setAdminState(AdminStateEnum adminState)
	{
		setAdminState((AssignmentState)adminState);
		
	}
	
    // Builds a new period from the current columns when there is none or hasDates reports
    // different dates, for example after setEndDate was called directly; otherwise it re-registers
    // this entity as the listener of the cached period.
    public TimePeriod getValidFor()
    {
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
      
    // The period is stored as given, not copied.
    public void setValidFor(TimePeriod validFor)
    {
      this.validFor = validFor;
      if (validFor != null)
      {
        validFor.setListener(this);
      }
        
      // copy the period into the persisted start and end dates
      synchronizeDates();
    } 
    
    // A missing period or a null end date becomes the maximum date rather than null. For example,
    // setValidFor(null) on an entity with start and end dates sets startDate to null and endDate
    // to Utils.getMaxDate(). Each setter runs only when the value actually differs.
    private void synchronizeDates()
    {

      final Date maxDate = Utils.getMaxDate();
        
      if (validFor == null)
      {
        // no period: clear the start date and reset the end date to the max date
        if (getStartDate() != null)
          setStartDate(null);
        if (getEndDate() != null && !getEndDate().equals(maxDate))
          setEndDate(maxDate);
      }
      else
      {
        final Date validForStartDate = validFor.getStartDate();
        final Date validForEndDate = validFor.getEndDate();
        
        if (validForStartDate == null)
        {
          if (getStartDate() != null)
            setStartDate(null);
        }
        else if (!validForStartDate.equals(this.getStartDate()))
          setStartDate(validForStartDate);
      
        if (validForEndDate == null)
        {
          if (getEndDate() != null && !getEndDate().equals(maxDate))
            setEndDate(maxDate);
        }
        else if (!validForEndDate.equals(this.getEndDate()))
          setEndDate(validForEndDate);
      }    
    }
 
    // Only fills a missing end date; an existing end date is never changed.
    protected void populateTimeBound()
    {
      
      if (getEndDate() == null)
        setEndDate(Utils.getMaxDate());
    } 
  
    // Clears the four audit fields directly, bypassing the setters. populateTrackable refills both
    // dates, while the users come back only from the insert or update events when a user
    // environment exists.
    public void resetTrackable()
    {
      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
    }
  
    // createdDate is set only when it is missing. lastModifiedDate becomes now when it is null;
    // when it is set, it is refreshed only if isNew is false and isDirty is true, so a clean
    // stored entity keeps its old timestamp.
    protected void populateTrackable()
    {
      if(getCreatedDate()==null)
      {
        setCreatedDate(new Date());
      }

      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null)
      {
        if (isNew())
        {
          newLastModifiedDate = null;
        }
        else if (!isDirty())
        {
          newLastModifiedDate = null;
        }
      }
      if (newLastModifiedDate != null)
      {
        setLastModifiedDate(newLastModifiedDate);
      }
    }

    
    // Set while toString builds its full form, so a reentrant call gets the short form instead.
    @Transient
    private boolean inToString = false;
    
    // The five letters after !PTDND!= are T or F for persistent, transactional, detached, new and
    // deleted, in that order. A deleted entity stops after them with DELETED, and every other
    // entity goes on to the version and the getToString fields.
    public String toString()
    {
      if (!inToString)
      {
      
        inToString = true;
        
        char p = isPersistent()? 'T':'F';
        char t = isTransactional()? 'T':'F';
        char d = isDetached()? 'T':'F';
        char n = isNew()? 'T':'F';
        char dd = isDeleted()? 'T':'F';
        
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(" ");
        sb.append(getClass().getSimpleName());
        sb.append(" oid=");
        sb.append(getOid());
        sb.append(" !PTDND!=");
        sb.append(p);
        sb.append(t);
        sb.append(d);
        sb.append(n);
        sb.append(dd);
        
        if (isDeleted())
        {
          inToString = false;
          return sb.append(" DELETED ]").toString();
        }
        
        sb.append(" entityVersion=");
        sb.append(getEntityVersion());
        getToString(sb);
        sb.append(" ]");
        
        inToString = false;
        return sb.toString();
      }
      else
      {
        // to avoid infinite recursion, fake out
        inToString = false;
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
      }
    }
  
    // Leaves out lastModifiedDate, lastModifiedUser, the site link and validFor; its return value,
    // the builder's full text, is ignored by toString.
    protected String getToString(StringBuilder builder)
    {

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
}
