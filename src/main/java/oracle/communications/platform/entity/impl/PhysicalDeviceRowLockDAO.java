/*
 * Maps one row of the PhysicalDeviceRowLock table, identified by a unique lockedEntityId and
 * carrying audit and validity dates, and tracks where the instance stands in its persistence life
 * cycle. The constructor and the JPA persist and update callbacks fill defaults through
 * populateAttributes, while the DescriptorEvent methods stamp audit values and toggle the
 * transient and wrapper flags around inserts, updates and deletes. Date setters log a fatal
 * message for values outside the Utils minimum and maximum but still store them. The transient
 * TimePeriod from getValidFor is rebuilt from startDate and endDate, and setValidFor writes a
 * period back into those columns through synchronizeDates.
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.PhysicalDeviceRowLock;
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
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Uses JOINED inheritance with an ENTITYCLASS discriminator column; rows of this class carry the
 * discriminator "PhysicalDeviceRowLockDAO", which postLoad and aboutToInsert also write into
 * entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="PhysicalDeviceRowLock")
@Table(name="PhysicalDeviceRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PhysicalDeviceRowLockDAO")
public class PhysicalDeviceRowLockDAO extends PersistentImpl implements PhysicalDeviceRowLock
{
  private static final long serialVersionUID = 1L;
  /**
   * Cached string identity built lazily by getOid; it stays null while entityId is 0.
   */
  @Transient
  protected String oid = null;
  /**
   * Not persisted; created on first use by the extended-attribute accessors and copied shallowly
   * by copyTo.
   */
  @Transient
  protected Map<String, Object> extendedAttributes;
  /**
   * Database-generated key; 0 means no key has been assigned yet, which getOid, hashCode and
   * isEntityIdValid rely on.
   */
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
  protected long entityId;
  protected String entityClass;
  /**
   * Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
   * never stored.
   */
  @Version
  protected int entityVersion;
  /**
   * Unique column, so the table holds at most one row for any locked entity id.
   */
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
  /**
   * Defaults to the moment of construction, so a new lock is valid from when it is created.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
  /**
   * A null end date is replaced with the maximum date by populateTimeBound, aboutToInsert and
   * preUpdate(DescriptorEvent).
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;
  /**
   * Cache of the period built from startDate and endDate; getValidFor rebuilds it whenever those
   * dates change.
   */
  @Transient
  private TimePeriod validFor;
  
  /**
   * True from construction until a persist, load, merge, build, refresh or remove callback clears
   * it; postDelete sets it again. isTransient() and isDetached() read it first.
   */
  @Transient
  protected boolean isTransient = true;
  
  /**
   * Whether the wrapper may be used. It is switched off during the insert,
   * update and delete callbacks and switched back on afterwards.
   */
  @Transient
  protected boolean useWrapper = true;

  /**
   * @deprecated Not for public use.
   */
  public boolean isPopulated(String fieldName)//NOPMD
  {
    // A field counts as populated only while the instance is attached and that field is dirty.
    return isDirty(fieldName);
  }
  
  public boolean isDirty(String fieldName) //NOPMD
  {
    // A detached instance reports no dirty fields without asking the superclass.
    if(isDetached())
    {
      return false;
    }
    else
    {
      return isDirty(this, fieldName);
    }        
  }


  /**
   * @deprecated Not for public use.
   */
  public void unpopulate(String fieldName)//NOPMD
  {
  }
  
  public PhysicalDeviceRowLockDAO()//NOPMD
  {
    // Gives a new instance an end date of Utils.getMaxDate() and sets createdDate and
    // lastModifiedDate to the current time, because both dates are still null at this point.
    populateAttributes();
  }
  
  /**
   * Two instances with oids compare by oid string; for example, two loaded copies with entityId 7
   * are equal. If either instance has no oid yet, the comparison falls back to the superclass.
   */
  public boolean equals(Object obj)//NOPMD
  {
    if (obj instanceof PhysicalDeviceRowLockDAO)
    {
      Persistent persistent = (Persistent)obj;
      if (getOid() == null ||
          persistent.getOid() == null)
      {
        return super.equals(obj);
      }

      return getOid().toString().equals(
          persistent.getOid().toString());
    }
    return false;
  }
  
  public int hashCode()
  {
    // Every unsaved instance hashes to 0, and the hash changes once an entityId is assigned, so an
    // instance added to a hash-based collection before it gets a key is looked up under the old
    // hash.
    if (getOid() == null)
    {
      return 0;
    }
    return getOid().hashCode();
  }
  
 @Override
public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }
 
public Object clone()
 {
   // The constructor supplies default dates, and copyTo then overwrites them; entityId,
   // entityVersion, entityClass and oid are not copied, so the clone has no oid and is transient.
   PhysicalDeviceRowLockDAO obj = new PhysicalDeviceRowLockDAO();
   copyTo(obj);
   return obj;
 }
 
  public void copyTo(PhysicalDeviceRowLockDAO obj)
  {
    copyTo(obj, false/*dirtyFieldOnly*/);
  }
  
  public void copyTo(PhysicalDeviceRowLockDAO obj, boolean dirtyFieldOnly)
  {

    // A null target is ignored, and in dirty-only mode a clean source copies nothing, not even the
    // validity period.
    if (obj == null)
    {
      return;
    }
    
    if (dirtyFieldOnly == true && isDirty() == false)
    {
      return;
    }
    
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly == true)
    {
      // Dirty attribute names go into a map only so that each field check below is a simple
      // lookup.
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    
    // Copied in every mode and before the date fields: the target's setValidFor synchronizes its
    // startDate and endDate from this period, so in dirty-only mode the target's dates follow the
    // source period even when those fields are not dirty.
    obj.setValidFor(getValidFor() != null ? (TimePeriod) (getValidFor().clone()) : null);
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("lockedEntityId") != null))
    {
      obj.setLockedEntityId(getLockedEntityId());
    }
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedDate") != null))
    {
      // Dates are cloned so the target does not share mutable Date objects with the source;
      // Strings are immutable and are assigned directly.
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) (getLastModifiedDate().clone()) : null);
    }
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedUser") != null))
    {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
    }
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("createdDate") != null))
    {
      obj.setCreatedDate(getCreatedDate() != null ? (Date) (getCreatedDate().clone()) : null);
    }
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("createdUser") != null))
    {
      obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
    }
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("startDate") != null))
    {
      obj.setStartDate(getStartDate() != null ? (Date) (getStartDate().clone()) : null);
    }
    
    if(dirtyFieldOnly == false
    || (dirtyFieldOnly == true && dirtyMap.get("endDate") != null))
    {
      obj.setEndDate(getEndDate() != null ? (Date) (getEndDate().clone()) : null);
    }
    
    // Shallow copy of the extended attributes.
    obj.getExtendedAttributes().clear();
    // Any keys the target held before are dropped, and the values themselves are shared with this
    // instance.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  public void copyPrimitiveTypesTo(PhysicalDeviceRowLock target)
  {
    if (target == null)
    {
      return;
    }
    // Copies every column field without checking dirtiness, and skips validFor and extended
    // attributes; a target that is not a PhysicalDeviceRowLockDAO fails this cast with a
    // ClassCastException.
    PhysicalDeviceRowLockDAO obj = (PhysicalDeviceRowLockDAO) target;

    
    obj.setLockedEntityId(getLockedEntityId());
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) (getLastModifiedDate().clone()) : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date) (getCreatedDate().clone()) : null);
    obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
    obj.setStartDate(getStartDate() != null ? (Date) (getStartDate().clone()) : null);
    obj.setEndDate(getEndDate() != null ? (Date) (getEndDate().clone()) : null);

  }

  public void copyFKRelationsTo(PhysicalDeviceRowLock target)
  {
  }
  
  public Class getEntityType()
  {
    return PhysicalDeviceRowLock.class;
  }

  protected String getFieldName(String fieldName) {
    // Prefixes the given name; for example "endDate" becomes "FIELD_NAME_endDate".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  public int getEntityVersion()
  {
    return entityVersion;
  }
    
  @SuppressWarnings("unused")
  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }
   
  public void makeTransient()
  {
  }
  
  /**
   * 
   * @see oracle.communications.inventory.api.ExtendedAttributesEntity#getExtendedAttributes
   */
  public Map getExtendedAttributes()
  {
    // Created lazily, so callers always get a map they can modify and that stays attached to this
    // instance.
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes;
  }
  
  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    // Unchecked cast: a stored value of another type only fails where the caller assigns the
    // result.
    return (T)extendedAttributes.get(name);
  }
  
  public Object setExtendedAttribute(String name, Object value)
  {
    if (extendedAttributes == null)
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    // Returns the value that was replaced, or null if the name was new.
    return extendedAttributes.put(name,value);
  }
  
  public long getLockedEntityId()
  {
    return lockedEntityId;
  }

  public void setLockedEntityId(long lockedEntityId)
  {
    this.lockedEntityId = lockedEntityId;
  }
  
  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate)
  {
    // An out-of-range date is logged as fatal but is still stored; a null date skips both checks.
    Date maxDate = Utils.getMaxDate();
    if(lastModifiedDate != null && (lastModifiedDate.after(maxDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if(lastModifiedDate != null && (lastModifiedDate.before(minDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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
    // Same range checks as setLastModifiedDate: log fatal outside the Utils bounds, then store
    // anyway.
    Date maxDate = Utils.getMaxDate();
    if(createdDate != null && (createdDate.after(maxDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if(createdDate != null && (createdDate.before(minDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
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

  public Date getStartDate()
  {
    return startDate;
  }

  public void setStartDate(Date startDate)
  {
    // Same range checks as setLastModifiedDate; null is allowed and clears the start of validity.
    Date maxDate = Utils.getMaxDate();
    if(startDate != null && (startDate.after(maxDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if(startDate != null && (startDate.before(minDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    }
    this.startDate = startDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }

  public void setEndDate(Date endDate)
  {
    // Same range checks as setLastModifiedDate; the callbacks store Utils.getMaxDate() here to
    // mean open-ended.
    Date maxDate = Utils.getMaxDate();
    if(endDate != null && (endDate.after(maxDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if(endDate != null && (endDate.before(minDate) == true))
    {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    }
    this.endDate = endDate;
  }

  /**
   * @see oracle.communications.platform.persistence.Persistent#getOid()
   */
  public String getOid()
  {
    // Once cached, the oid no longer follows entityId; later setEntityId calls do not change it.
    if(oid != null)
    {
      return this.oid;
    }
    if(this.entityId == 0)
    {
      return null;
    }
    // For example, entityId 42 yields
    // "oracle.communications.platform.entity.impl.PhysicalDeviceRowLockDAO-42"; a subclass
    // instance uses its own class name.
    this.oid = this.getClass().getName()+"-"+this.entityId;
    return this.oid;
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
    // The long key is autoboxed to a Long.
    return this.entityId;
  }

  public void setPrimaryKey(Object pk)
  {
    // A null key or a key of another type, such as an Integer, leaves entityId unchanged.
    if(pk == null || (pk instanceof Long == false))
    {
      return;
    }
    this.entityId = (Long)pk;
  }
  
  /**
   * @return the entityClass
   */
  public String getEntityClass()
  {
    return entityClass;
  }


  /**
   * @param entityClass the entityClass to set
   */
  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid()
  {
    // Only positive ids count as assigned.
    return (this.entityId > 0);
  }
  
  /**
   * Rows loaded without a discriminator get this class's value, and a loaded instance is by
   * definition stored, so it is no longer transient.
   */
  @PostLoad
  public void postLoad()
  {
    String entityClass = this.getEntityClass();
    if(entityClass == null)
    {
      this.setEntityClass("PhysicalDeviceRowLockDAO");
    }
    this.useWrapper = true;

    /**
     * Transient only false when new object exists in the datastore
     * (after prepersist, postinsert postmerge and postload)
     */
    this.isTransient = false;
  }
  
  @PreRemove
  public void preRemove()
  {
    // Marks the instance as stored so that isDetached stops short-circuiting on the flag during
    // removal.
    this.isTransient = false;
  }

@PrePersist
  public void prePersist()
  {
    /**
     * At this point the object is new and is transitioning from
     * transient to persistent.
     */
    this.isTransient = false;

    // Fills the end date and audit dates before the insert.
    populateAttributes();
  }
  
  @PreUpdate
  public void preUpdate()
  {
    /**
     * After and during preupdate the entity is always from the database
     */
    this.isTransient = false;

    // Refreshes lastModifiedDate if the entity is dirty, and fills any dates that are still null.
    populateAttributes();
  }
  
  protected void populateAttributes()
  {
      // The two steps are independent: one fills endDate, and the other fills createdDate and
      // lastModifiedDate.
      populateTimeBound();
      populateTrackable();
  }
  
  /**
   * Determine whether a entity is transient or not. 
   * It is transient if it was never stored, or if it is detached
   * and the version does not have a value.
   * @return if the entity is transient or not. 
   */
  @Override
  public boolean isTransient()
  {
    // The flag covers instances that were never stored; the version check catches detached copies
    // that were never written, whose version is still 0.
    if(true == this.isTransient)
    {
      return true;
    }
    
    if(true == isDetached() && this.entityVersion == 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  @Override
  public boolean isPersistent()
  {
    // Requires the instance to be both stored and attached to an entity manager.
    if(this.isTransient() == false && this.isDetached() == false)
    {
      return true;
    }
    return false;
  }
  
  public boolean isDetached()
  {
    // While the flag is set, the entity manager is not consulted, so a new object reads as not
    // detached.
    if(true == this.isTransient)
    {
      /**
       * During prepersist when we discover that jpaEntity.isDetached()==true thats fine
       * even though the object is actually transient and not detached.
       */
      return false;
    }
    EntityManager em = this.getPersistenceManager();
    // Otherwise JpaEntityHelper decides, using the entity manager returned by
    // getPersistenceManager.
    return JpaEntityHelper.isDetached(em, this);
  }
  
  public void setUseWrapper(boolean useWrapper)
  {
	  this.useWrapper = useWrapper;
  }

/**
   * @param event
   */
  @SuppressWarnings("unused")
public void prePersist(DescriptorEvent event)
  {
    // The wrapper stays off until the insert has been performed.
    this.useWrapper = false;
  }
  
  /**
   * @param event
   */
  @SuppressWarnings("unused")
public void aboutToInsert(DescriptorEvent event)
  {
	  // entityClass is forced to this class's discriminator whatever value it held before.
	  if(this.getEntityClass() == null)
		{
			this.setEntityClass("PhysicalDeviceRowLockDAO");
		}

	  this.entityClass = "PhysicalDeviceRowLockDAO";

	  // A null end date becomes the maximum date from the inventory Utils class;
	  // updateAttributeWithObject also writes it into the row being inserted, not just into this
	  // object.
	  if(this.getEndDate() == null)
	  {
	    this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	    event.updateAttributeWithObject("endDate", endDate);
	  }
    

	  // Without a user environment, neither user field is set here; createdUser and createdDate
	  // are set together only when no creator was recorded, and lastModifiedUser is overwritten on
	  // every insert.
	  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if(env != null)
    {
      if(this.createdUser == null)
      {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }
    
    // Refresh the last modified date unless it is set and the entity is new or unchanged.
    Date newLastModifiedDate = new Date();

    // An existing lastModifiedDate is kept when isNew() is true or nothing is dirty; for example,
    // an object built at 10:00 and inserted at 10:05 keeps 10:00 if isNew() holds.
    if(getLastModifiedDate() != null)
    {
      if(isNew())
      {
        newLastModifiedDate = null;
      }
      else
      {
        if(isDirty() == false)
        {
          newLastModifiedDate = null;
        }
      }
    }

    if(newLastModifiedDate != null)
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  
    // Push the audit values into the row being inserted.
    if(lastModifiedDate != null)
    {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if(createdUser != null)
    {
      event.updateAttributeWithObject("createdUser", createdUser);
    }
    if(createdDate != null)
    {
      event.updateAttributeWithObject("createdDate", createdDate);
    }
    if(lastModifiedUser != null)
    {
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
  }
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void postInsert(DescriptorEvent event)
  {
    /*
     * Turn the wrapper back on right after the insert;
     */
    this.useWrapper = true;
  }
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
public void preUpdate(DescriptorEvent event)
  {
    // Unlike aboutToInsert, these changes are made only on the object; no
    // updateAttributeWithObject calls follow.
    if(this.getEndDate() == null)
    {
      this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
    
    // Same user stamping as in aboutToInsert: the creator is recorded once, and the modifier on
    // every update.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if(env != null)
    {
      if(this.createdUser == null)
      {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }
    
    // Refresh the last modified date unless it is set and the entity is new or unchanged.
    Date newLastModifiedDate = new Date();

    // Same rule as in aboutToInsert: the date is refreshed only when it is null, or when the
    // entity is not new and is dirty.
    if(getLastModifiedDate() != null)
    {
      if(isNew())
      {
        newLastModifiedDate = null;
      }
      else
      {
        if(isDirty() == false)
        {
          newLastModifiedDate = null;
        }
      }
    }

    if(newLastModifiedDate != null)
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void aboutToUpdate(DescriptorEvent event)
  {
    // The wrapper stays off from here until postUpdate turns it back on.
    this.useWrapper = false;
  }
  
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void postUpdate(DescriptorEvent event)
  {
    /*
     * Turn the wrapper back on right after the update;
     */
    this.useWrapper = true;
  }
  
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void preDelete(DescriptorEvent event)
  {
    // The wrapper stays off from here until postDelete turns it back on.
    this.useWrapper = false;
  }

  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void postDelete(DescriptorEvent event)
  {
    /**
     * After the delete the object is no longer in the database
     * so its transient.
     */
    this.useWrapper = true;
    // The row is gone, so isTransient() returns true again and isDetached() returns false without
    // asking the entity manager.
    this.isTransient = true;
  }
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void postMerge(DescriptorEvent event)
  {
    // A merged instance corresponds to a stored row.
    this.useWrapper = true;
    this.isTransient = false;
  }
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void postBuild(DescriptorEvent event)
  {
    // An instance built from a row is stored and ready for use.
    this.useWrapper = true;
    this.isTransient = false;
  }
  /**
   * 
   * @param event 
   */
  @SuppressWarnings("unused")
  public void postRefresh(DescriptorEvent event)
  {
    // A refreshed instance has just been read from its stored row.
    this.useWrapper = true;
    this.isTransient = false;
  }  
/**
 * Set while toString builds its text, so a call that re-enters toString gets the short form; if
 * building throws, the flag stays set, and the next call returns the short form and clears it.
 */
@Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    if (inToString == false)
    {
      inToString = true;
      // We are creating a flag string that is the status of the entity in the following order:
      // Persistent, Transactional, Detached, New and Deleted.
      // there will be a letter 'T' or 'F' to indicate its state.
      String isPersistent = isPersistent() ? "T" : "F";
      String isTransactional = isTransactional() ? "T" : "F";
      String isDetached = isDetached() ? "T" : "F";
      String isNew = isNew() ? "T" : "F";
      String isDeleted = isDeleted() ? "T" : "F";
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      sb.append(" ");
      sb.append(this.getClass().getSimpleName());
      sb.append(" oid="); sb.append(getOid());
      // Five letters in the order persistent, transactional, detached, new, deleted; for example,
      // an attached stored row that is not deleted shows "TTFFF".
      sb.append(" !PTDND!="); sb.append(isPersistent); sb.append(isTransactional); sb.append(isDetached); sb.append(isNew);sb.append(isDeleted);
      // A deleted entity shows only its oid and flags, without the version or field values.
      if (isDeleted() == false)
      { 
        sb.append(" entityVersion="); sb.append(getEntityVersion());
        getToString(sb);
        sb.append(" ]");
      }
      else
      {
        sb.append(" DELETED ]");
      }
      inToString = false;
      return sb.toString();
    }
    else
    {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  /**
   * Appends the identifying and validity fields but not the last-modified ones; toString ignores
   * the returned string and uses the builder.
   */
  protected String getToString(StringBuilder sb)
  {
    sb.append(" lockedEntityId="); sb.append(getLockedEntityId());
    sb.append(" createdDate="); sb.append(getCreatedDate());
    sb.append(" createdUser="); sb.append(getCreatedUser());
    sb.append(" startDate="); sb.append(getStartDate());
    sb.append(" endDate="); sb.append(getEndDate());
    return sb.toString();
  }

  @Override
  public TimePeriod getValidFor()
  {
    // The period is built from the current dates, and rebuilt when they have changed.
    if (validFor == null || !validFor.hasDates(getStartDate(),getEndDate()))
    {
      // A new period is built when none is cached or when the entity's dates no longer match it;
      // in both cases this entity is registered as its listener.
      validFor = new TimePeriod(getStartDate(),getEndDate(),this);
    }
    else
    {
      validFor.setListener(this);
    }
    return validFor;
  }
  
  public void setValidFor(TimePeriod validFor)
  {
    // Storing the period alone is not enough: synchronizeDates copies its dates into the startDate
    // and endDate columns.
    this.validFor = validFor;
    if (validFor != null)
    {
      validFor.setListener(this);
    }
    synchronizeDates();
  }
  
  private void synchronizeDates()
  {
    // Each setter is called only when the value actually changes; an open end is stored as the
    // maximum date instead of null.
    Date maxDate = Utils.getMaxDate();
    if (validFor == null)
    {
      // Without a period the start is cleared and a set end date is reset to the maximum; for
      // example, start 1 Jan and end 30 Jun become null and the maximum date. A null end date
      // stays null.
      if (getStartDate() != null)
      {
        setStartDate(null);
      }
      if (getEndDate() != null && 
          getEndDate().equals(maxDate) == false)
      {
        setEndDate(maxDate);
      }
    }
    else
    {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      if (validForStartDate == null)
      {
        if (getStartDate() != null)
        {
          setStartDate(null);
        }
      }
      else
      {
        if (validForStartDate.equals(getStartDate()) != true)
        {
          setStartDate(validForStartDate);
        }
      }
      // A period with no end maps to the maximum date, but only when the entity already has an end
      // date; a null end date is left null.
      if (validForEndDate == null)
      {
        if (getEndDate() != null)
        {
          if (getEndDate().equals(maxDate) != true)
          {
            setEndDate(maxDate);
          }
        }
      }
      else
      {
        if (validForEndDate.equals(getEndDate()) != true)
        {
          setEndDate(validForEndDate);
        }
      }
    }
  }
  
  /**
   * Makes a lock with no end date open-ended by storing the maximum date.
   */
  protected void populateTimeBound() // NOPMD
  {
      if (this.getEndDate() == null)
      {
        Date maxDate = Utils.getMaxDate();
        this.setEndDate(maxDate);
      }
  }
  
  /**
   * Writes the fields directly and skips the setters' range logging; the next populateTrackable or
   * insert callback fills them again.
   */
  public void resetTrackable()
  {
      this.createdUser = null;
      this.createdDate = null;
      this.lastModifiedUser = null;
      this.lastModifiedDate = null;
  }
    
  protected void populateTrackable()
  {
      // The creation date is set only once; createdUser is not touched here and is filled by the
      // insert and update callbacks.
      if (this.getCreatedDate() == null)
      {
        this.setCreatedDate(new Date());
      }
      
      // Refresh the last modified date unless it is set and the entity is new or unchanged.
      Date newLastModifiedDate = new Date();

       // Same refresh rule as the callbacks: on the constructor's first call lastModifiedDate is
       // null, so it is set and isNew() is never consulted.
       if(getLastModifiedDate() != null)
       {
         if(isNew())
         {
           newLastModifiedDate = null;
         }
         else
         {
           if(isDirty() == false)
           {
             newLastModifiedDate = null;
           }
         }
       }

       if(newLastModifiedDate != null)
       {
         this.setLastModifiedDate(newLastModifiedDate);
       }

  }
 }
