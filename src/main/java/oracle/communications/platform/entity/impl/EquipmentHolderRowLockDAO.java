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
import oracle.communications.inventory.api.entity.EquipmentHolderRowLock;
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
 * This is a JPA entity using joined inheritance with a string discriminator. It also receives
 * EclipseLink descriptor callbacks such as aboutToInsert and postBuild.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderRowLock")
@Table(name = "EquipmentHolderRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class}) 
@DiscriminatorValue(value = "EquipmentHolderRowLockDAO")
public class EquipmentHolderRowLockDAO extends PersistentImpl implements EquipmentHolderRowLock {
  private static final long serialVersionUID = 1L;
  
  // Caches the derived oid and is not persisted.
  @Transient
  protected String oid = null;
  
  // Extended attributes are kept only in memory and created lazily by the accessors.
  @Transient
  protected Map<String, Object> extendedAttributes;
  
  @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;
    protected String entityClass;


  /**
    * Optimistic locking version of this entity.
    */
  @Version
  protected int entityVersion;
  
	// At most one row may exist per locked entity id. A second insert for the same id is rejected
	// by the unique constraint.
	@Column(unique = true)
	private long lockedEntityId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
  @Transient
  private TimePeriod validFor;
	
  /**
    * Flag to indicate whether this entity is transient(new to the
    * database) or not.
    */
  @Transient
  protected boolean isTransient = true;

  /**
    * Flag to indicate whether or not this entity is using the 
    * transactional wrapper attached to it.
    */
  @Transient
  protected boolean useWrapper = true;

   /**
     * Same as {@link #isDirty(String)}.
     * 
     * @param fieldName a field to check
     * @return TRUE if not unpopulated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
      // Kept for compatibility; this simply delegates to isDirty.
      return isDirty(fieldName);
    }

    /**
     * @param fieldName a field to check
     * @return TRUE if the field is dirty; always FALSE for a detached entity
     * 
     */
    public boolean isDirty(String fieldName) {
      // Dirty tracking is unavailable for a detached entity, so every field reads as clean.
      if (isDetached()) {
        return false;
      }
      return isDirty(this, fieldName);
        }

    /**
     * Does nothing.
     * 
     * @param fieldName a field to set for removal from PTD
     * 
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Creates a new instance of EquipmentHolderRowLockDAO
     * 
     * 
     */
    public EquipmentHolderRowLockDAO() {
      super();
      // A new instance already has an end date, a created date and a last-modified date before it
      // is ever persisted.
      populateAttributes();
    }

    /**
     * Compares another object against this object for equality
     * 
     * @param obj the object to compare
     * @return the result of the test
     */
    public boolean equals(Object obj) {
      if (obj instanceof EquipmentHolderRowLockDAO) {
        Persistent castObj = (Persistent) obj;
        // Two instances compare by oid text only when both have an oid; otherwise superclass
        // equality decides.
        if ((getOid() != null) &&
            (castObj.getOid() != null)) {
          return getOid().toString().equals(castObj.getOid().toString());
        } else {
          return super.equals(obj);
        }
      } else {
        return false;
      }
    }
  
    /**
     * Provide the hash code (oid) for this instance. If there is no oid
     * set in the entity bean then zero is returned (0).
     * 
     * @return int hashcode value
     */
    public int hashCode() {
      // The hash code is 0 until an oid exists and the oid's hash afterwards. It therefore changes
      // once the entity gets its id.
      if (getOid() == null) {
        return 0;
      }
      else {
        return getOid().hashCode();
      }
    }
    
    /**
     * Creates a business identifier that can be used to
     * deployment independent remote and local identification.
     * 
     * 
     * @return Identifier an identifier the represents this bean
     */
    public Identifier makeIdentifier()  {
      // No extra qualifier is passed with this entity to the identifier.
      return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Create a new EquipmentHolderRowLockDAO instance that is a clone of this
     * instance. To do this we allocate a new instance and then pass it to
     * the CopyTo(Entity) method, which copies properties from this object
     * to the new object.
     * 
     * @return Object the cloned Entity
     */
    public Object clone() {
      // The new instance already has defaults from its constructor, and copyTo then overwrites
      // them. The id and version are not copied.
      EquipmentHolderRowLockDAO obj = new EquipmentHolderRowLockDAO();
      copyTo(obj);
      return obj;
    }

    /**
     * Copies properties from this EquipmentHolderRowLockDAO
     * object to the targetEntity object.
     * 
     * @param targetEntity the destination to copy this entity
     */
    public void copyTo(EquipmentHolderRowLockDAO targetEntity) {
      this.copyTo(targetEntity, false);
    }
  
    /**
     * Copies properties from this EquipmentHolderRowLockDAO
     * object to the obj object, optionally only the dirty fields.
     * 
     * @param targetEntity the destination to copy this entity
     * @param dirtyFieldOnly true means copy dirty field only
     */
    public void copyTo(EquipmentHolderRowLockDAO targetEntity, boolean dirtyFieldOnly) {
    
      if (targetEntity==null) {
        return;
      }
      // With dirtyFieldOnly set on a clean entity nothing is copied at all, not even the extended
      // attributes.
      if (dirtyFieldOnly && ! this.isDirty()) {
        return; // no copy
      }        
      Set dirtySet = null;   
      // we make the dirtySet be a much simpler map
      HashMap<String,String> dirtyMap = new HashMap<String,String>();
      if (dirtyFieldOnly) {
        dirtySet = this.getDirtyAttributeNames(this);
        for(Iterator<String> iter = dirtySet.iterator(); iter.hasNext();) {
          String dirtyAttribute = iter.next();
          dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
      }

      // attributes; the id and version are not copied
      targetEntity.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
        targetEntity.setLockedEntityId(getLockedEntityId());
      }
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        // Dates are cloned because Date is mutable; Strings are immutable and are shared as they
        // are.
        targetEntity.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
      }
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        targetEntity.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      }
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        targetEntity.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
      }
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        targetEntity.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      }
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        targetEntity.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
      }
      if ((!dirtyFieldOnly ) || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        targetEntity.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
      }

        // clear map
      targetEntity.getExtendedAttributes().clear();
      // now add the content to empty map
      targetEntity.getExtendedAttributes().putAll(getExtendedAttributes());


    }

    /**
     * Copies primitive types from this EquipmentHolderRowLockDAO
     * object to the target Entity object.
     * 
     * @param targetEntity the destination to copy primitive types
     */
    public void copyPrimitiveTypesTo(EquipmentHolderRowLock targetEntity) {
      if (targetEntity==null) {
        return;
      }
      // A target that is not an EquipmentHolderRowLockDAO causes a ClassCastException. A null
      // target is ignored.
      EquipmentHolderRowLockDAO castEntity = (EquipmentHolderRowLockDAO) targetEntity;
      castEntity.setLockedEntityId(getLockedEntityId());
      castEntity.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
      castEntity.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      castEntity.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
      castEntity.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      castEntity.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
      castEntity.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);

    }

    /**
     * Copies Foreign Key attributes from this EquipmentHolderRowLockDAO
     * object to the target Entity object.
     * 
     * @param targetEntity the destination to copy foreign key attributes
     */
    public void copyFKRelationsTo(EquipmentHolderRowLock targetEntity) {
      if (targetEntity==null) {
        return;
      }

      // FKs not in object model

    }

    /*
     * The entity type can be used in queries when needed.
     */

    /**
     * Get the most concrete interface that this entity 
     * bean implements. This is used as part of the dynamic
     * query interface to ensure that a query returns 
     * objects of at least this type.
     *
     * @return Class the most concrete interface for this bean
     */
    public Class getEntityType() {
      return EquipmentHolderRowLock.class;
    }

    /**
     * @return int the value of the entity version
     */
    public int getEntityVersion() { 
      return entityVersion; 
    } 

    /**
     * @param entityVersion the set value of the entity version
     */
    public void setEntityVersion(int entityVersion) { 
      this.entityVersion = entityVersion; 
    } 
  

    /**
     * Does nothing.
     */
    public void makeTransient() {

    }
  

    // Never returns null; an empty map is created on first access.
    public Map getExtendedAttributes() {
      if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String, Object>();
      }
      return extendedAttributes;
    }

    /**
     * Returns an extended attribute.
     * 
     * @param name the name of the attribute
     * @return value
     */
    public <T> T getExtendedAttribute(String name) {
      if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String, Object>();
      }
      // The value is cast unchecked to the caller's type. A mismatch surfaces only where the
      // result is used.
      return (T)extendedAttributes.get(name);
    }

    /**
     * Sets an extended attribute.
     * 
     * @param name the name of the extended attribute
     * @param value the value of the extended attribute
     * @return Object the previous value
     *
     * 
     */
    public Object setExtendedAttribute(String name, Object value) {
      if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String, Object>();
      }
      return extendedAttributes.put(name, value);
    }
  
/**
   * getLockedEntityId
   * @return long
   */
 @Override
public long getLockedEntityId() {
    return lockedEntityId;
}

/**
   * setLockedEntityId
   * @param lockedEntityId long
   */
 @Override
public void setLockedEntityId(long lockedEntityId) {
    this.lockedEntityId = lockedEntityId;
}
	 
	public Date getLastModifiedDate() {
	    return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
	    Date maxDate = Utils.getMaxDate();
	    // An out-of-range date is only logged as fatal; the value is still stored.
	    if(lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
	    }
	    Date minDate = Utils.getMinDate();
	    if(lastModifiedDate != null && lastModifiedDate.before(minDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
	    }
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
	    Date maxDate = Utils.getMaxDate();
	    if(createdDate != null && createdDate.after(maxDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
	    }
	    Date minDate = Utils.getMinDate();
	    if(createdDate != null && createdDate.before(minDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
	    }
	    this.createdDate = createdDate;
	}

	public String getCreatedUser() {
	    return createdUser;
	}

	public void setCreatedUser(String createdUser) {
	    this.createdUser = createdUser;
	}

	public Date getStartDate() {
	    return startDate;
	}

	public void setStartDate(Date startDate) {
	    Date maxDate = Utils.getMaxDate();
	    if(startDate != null && startDate.after(maxDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
	    }
	    Date minDate = Utils.getMinDate();
	    if(startDate != null && startDate.before(minDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
	    }
	    this.startDate = startDate;
	}

	public Date getEndDate() {
	    return endDate;
	}

	public void setEndDate(Date endDate) {
	    Date maxDate = Utils.getMaxDate();
	    if(endDate != null && endDate.after(maxDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
	    }
	    Date minDate = Utils.getMinDate();
	    if(endDate != null && endDate.before(minDate)) {
	    	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
	    }
	    this.endDate = endDate;
	}
    /*
     * Identifier access
     */
    
    /**
     * Get object identifer. This is comprised of 
     * 'the class name' plus the '-' plus 'entity id'
     * 
     * @return String the OID this entity
     */
    public String getOid() {
      // return from cache
      if (oid!=null) {
        return oid;
      }
      // we can't generate yet
      if (entityId==0) {
        return null;
      }
      // The oid is computed once and cached. With entityId 42 it is this class's full name
      // followed by "-42". Later changes to entityId do not alter the cached value.
      oid=getClass().getName()+"-"+entityId;
      return oid;
    }
    
    /*
     * Primary key methods
     */

    public long getEntityId() {
      return entityId;
    }
    
    /**
     * This setter should only be used for system tasks and not by the user; the id
     * will be populated at entity's persist time.
     * 
     * @param entityId a unique id
     */
    public void setEntityId(long entityId) {
      this.entityId = entityId;
    }

    public Object getPrimaryKey() {
      return entityId;
    }
    
    /**
     * This setter should only be used for system tasks and not by the user; the id
     * will be populated at entity's persist time.
     * 
     * @param pk a unique value
     */
    public void setPrimaryKey(Object pk) {
      // Only a Long key is accepted. An Integer, a String or null leaves entityId unchanged.
      if (pk!=null && pk instanceof Long) {
        this.entityId = (Long)pk;
      }
    }

    public String getEntityClass() {
      return entityClass;
    }
    
    /**
     * The entity class is set to the base class name at entity's insert time.
     * 
     * @param entityClass set 
     */
    public void setEntityClass(String entityClass) {
      this.entityClass = entityClass;
    }

    // Ids from IDENTITY generation are positive, so 0 or less means no id has been assigned yet.
    public boolean isEntityIdValid() {
      return (entityId > 0);
    }


    /*
     * JPA Callback methods
     * === BEGIN ===
     */

    /**
     * Set up the JPA entityClass information and the wrapper and transient flags.
     *
     * 
     */
    @PostLoad
    public void postLoad() {
      // A loaded row without a class value gets the base discriminator name.
      if (getEntityClass()==null) {
        setEntityClass("EquipmentHolderRowLockDAO");
      }
      useWrapper = true;
      isTransient = false;
    }

    /**
     * Set isTransient to false
     *
     * 
     */
    @PreRemove
    public void preRemove() {
      isTransient = false;
    }

    /**
     * Set isTransient to false and populate the entity fields
     *
     * 
     */
    @PrePersist
    public void prePersist() {
      // This runs for JPA persist; EclipseLink writes then go through the DescriptorEvent
      // callbacks below.
      isTransient = false;
      populateAttributes();
    }

    /**
     * Set isTransient to false and populate the entity fields
     *
     * 
     */
    @PreUpdate
    public void preUpdate() {
      isTransient = false;
      populateAttributes();
    }

    /**
     * This method is called from EntityListener pre update/persist to populate Entity fields.
     * 
     */
    protected void populateAttributes() { 
      populateTimeBound();
      populateTrackable();
    }
    /*
     * JPA Callback methods
     * === END ===
     */
  
    /**
     * Flag to notify caller that this object is transient.
     * 
     * @return a flag to indicate if the entity bean is transient
     */
    public boolean isTransient() { 
      if (isTransient) {
        return true;
      }
      // A detached entity whose version is still 0 has never been written, so it counts as
      // transient.
      if (isDetached() && entityVersion==0) {
        return true;
      }
      return false;
    }
  
    /**
     * Flag to notify caller that this object is <i>not</i> transient.
     * Relative to the database this in NOT transient.
     * The state may not be transactional.
     * 
     * @return a flag to indicate if the entity bean is persistent
     */
    public boolean isPersistent() { 
      // This is persistent only when stored and still attached to an entity manager.
      if (!isTransient() && !isDetached()) {
        return true;
      }
      return false;
    }
    
    /**
     * Method for figuring out when we are in a transaction
     * @return true if there's no transaction
     */
    public boolean isDetached() {
      // A transient entity is never reported as detached, and the entity manager is not consulted
      // for it.
      if (isTransient) {
        return false;
      }
      EntityManager em = this.getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }
  
    /**
     * Set the flag to indicate we are using the transactional wrapper.
     * @param useWrapper a flag to set
     */
    public void setUseWrapper(boolean useWrapper) {
      this.useWrapper = useWrapper;
    }
  

    /*
     * EclipseLink Callback methods
     * === BEGIN ===
     */
    
    /**
     * Called before an object is written to the database to perform an INSERT.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * 
     * @param event EclipseLink Callback event
     */
    public void prePersist(DescriptorEvent event) {
      // The transactional wrapper is switched off while a write is in progress and switched back
      // on in the matching post callback.
      useWrapper = false;
    }
    
    /**
     * Called before an object is written to the database to perform an INSERT.
     * This method is called on the original object within the user's object model
     * that is being persisted.
     * <p>
     * Sets the entity class and trackable fields and writes them to the event row.
     * 
     * @param event EclipseLink Callback event
     */
    public void aboutToInsert(DescriptorEvent event) {


      // Whatever value was present, entityClass ends up as the base name
      // "EquipmentHolderRowLockDAO", which is also this class's discriminator value.
      if (getEntityClass()==null) {
        setEntityClass("EquipmentHolderRowLockDAO");
      }
      // set entity class
      entityClass = "EquipmentHolderRowLockDAO";
      
      //trackable events
      if (getEndDate() == null) {
        // An open-ended period is stored as the maximum date from the inventory API Utils.
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        event.updateAttributeWithObject("endDate", endDate);
      }
      UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
      if (userEnvironment != null) {
        // The created user and date are filled only when no created user exists yet. The created
        // user is assigned directly without its setter, while the created date goes through
        // setCreatedDate and its range logging.
        if (createdUser == null) {
          createdUser = userEnvironment.getUserName();
          setCreatedDate(new Date());
        }
        setLastModifiedUser(userEnvironment.getUserName());
      }
      // The last-modified date is stamped with the current time unless it is already set and the
      // entity is either new or not dirty. In that case the existing value is kept.
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate()!=null) {
        if (isNew()) {
          newLastModifiedDate = null;
        }
        else if (! this.isDirty()) {
          // not dirty, so no update
          newLastModifiedDate = null;
        }
      }
      if (newLastModifiedDate!=null) {
        setLastModifiedDate(newLastModifiedDate);
      }

      // write the trackable values into the event row
      if (lastModifiedDate != null) {
        event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
      }
     if (createdUser != null) {
        event.updateAttributeWithObject("createdUser", createdUser);
      }
      if (createdDate != null) {
        event.updateAttributeWithObject("createdDate", createdDate);
      }      
      if (lastModifiedUser != null) {
        event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
      }

    }

    /**
     * Called after an object is written to the database to perform an INSERT.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * 
     * @param event EclipseLink Callback event
     */
    public void postInsert(DescriptorEvent event) {
      useWrapper = true;
    }

    /**
     * Called before an object is written to the database to perform an UPDATE.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * <p>
     * Sets the end date and trackable fields.
     *  
     * @param event EclipseLink Callback event
     */
    public void preUpdate(DescriptorEvent event) {

      //trackable events
      if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      }
      // This follows the same trackable rules as aboutToInsert, but nothing is written into the
      // event row here.
      UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
      if (userEnvironment != null) {
        if (createdUser == null) {
          createdUser = userEnvironment.getUserName();
          setCreatedDate(new Date());
        }
        setLastModifiedUser(userEnvironment.getUserName());
      }
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate()!=null) {
        if (isNew()) {
          newLastModifiedDate = null;
        }
        else if (! this.isDirty()) {
          // not dirty, so no update
          newLastModifiedDate = null;
        }
      }
      if (newLastModifiedDate!=null) {
        setLastModifiedDate(newLastModifiedDate);
      }

    }
    /**
     * Called before an object is written to the database to perform an UPDATE.
     * This method is called on the original object within the user's object model
     * that is being persisted.
     *  
     * @param event EclipseLink Callback event
     */
    public void aboutToUpdate(DescriptorEvent event) {
      useWrapper = false;
    }

    /**
     * Called after an object is written to the database to perform an UPDATE.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * 
     * @param event EclipseLink Callback event
     */
    public void postUpdate(DescriptorEvent event) {
      useWrapper = true;
    }

    /**
     * Called before an object is written to the database to perform a DELETE.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * 
     * @param event EclipseLink Callback event
     */
    public void preDelete(DescriptorEvent event) {
      useWrapper = false;
    }

    /**
     * Called after an object is written to the database to perform a DELETE.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * 
     * @param event EclipseLink Callback event
     */
    public void postDelete(DescriptorEvent event) {
      // After a delete the entity is transient again. isTransient then reports true and isDetached
      // reports false.
      useWrapper = true;
      isTransient = true;
    }  

    /**
     * Called after an object is written to the database to perform a merge.
     * This method is called on the clone of the original object that is being
     * persisted. 
     * 
     * @param event EclipseLink Callback event
     */
    public void postMerge(DescriptorEvent event) {
      useWrapper = true;
      isTransient = false;
    }

    /**
     * Called after an object is built.
     * 
     * @param event EclipseLink Callback event
     */
    public void postBuild(DescriptorEvent event) {
      useWrapper = true;
      isTransient = false;
    }

    /**
     * Called after an object is refreshed.
     * 
     * @param event EclipseLink Callback event
     */
    public void postRefresh(DescriptorEvent event) {
      useWrapper = true;
      isTransient = false;
    }
  
    /*
     * EclipseLink Callback methods
     * === END ===
     */

    @Transient
    private boolean inToString = false;
    
    /**
     * ToString is overridden so that the object state is displayed in a 
     * human-readable form.
     * 
     * @return a string representation for this object
     */
    public String toString() {
      // The flag stops recursion when a nested toString reaches this entity again; a nested call
      // prints only the class name and oid.
      if (!inToString) {
        inToString = true;
        
        // flags: persistent, transactional, detached, new, deleted
        char p=this.isPersistent()?'T':'F';
        char t=this.isTransactional()?'T':'F';
        char d=this.isDetached()?'T':'F';
        char n=this.isNew()?'T':'F';
        char dd=this.isDeleted()?'T':'F';
        StringBuilder builder = new StringBuilder();
        
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        // The five flags follow the order persistent, transactional, detached, new, deleted, each
        // printed as T or F.
        builder.append(" !PTDND!=");
        
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
  

        // A deleted entity prints only its header and flags, not its fields.
        if (isDeleted()) {
          builder.append(" DELETED ");
          builder.append("]");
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
        StringBuilder builder = new StringBuilder();
        builder.append("[ ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" ]");
        return builder.toString();
      }
    }
    
    protected String getToString(StringBuilder builder)
    {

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

  /** Returns the time period based on the start and end date fields
     * 
     * @return A period of time
     */
  @Override
public TimePeriod getValidFor() {
    // The period is built lazily from the current dates and cached, and built again when they
    // have changed. The listener is registered again on every call.
    if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
        this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
        this.validFor.setListener(this);
    }
    return this.validFor;
}

/** Sets the time period and synchronizes the start and end date fields
   *
   * @param period A period of time
   */
public void setValidFor(TimePeriod period) {
    this.validFor = period;
    if(this.validFor != null) {
        this.validFor.setListener(this);
    }
    synchronizeDates();
}

/**
   * Synchronizes the start and end date fields with the time period
   */
  private void synchronizeDates() {
    // Keeps the stored start and end dates in line with validFor. A null period clears the start
    // date and moves any non-null end date to the maximum date, but a null end date stays null. A
    // null period end likewise leaves a null end date null and moves any other value to the
    // maximum date. A setter is called only when the value actually differs.
    Date defaultEndDate;
    if(validFor == null) {
        if(getStartDate() != null) {
            setStartDate(null);
        }
        defaultEndDate = Utils.getMaxDate();
        if(getEndDate() != null && !getEndDate().equals(defaultEndDate)) {
            setEndDate(defaultEndDate);
        }
    } else {
        // The maximum date is fetched fresh and compared with equals, so an end date already at
        // the maximum is not set again.
        defaultEndDate = Utils.getMaxDate();
        Date validForStartDate = validFor.getStartDate();
        Date validForEndDate = validFor.getEndDate();
        if(validForStartDate == null) {
            if(getStartDate() != null) {
                setStartDate(null);
            }
        } else if(!validForStartDate.equals(getStartDate())) {
            setStartDate(validForStartDate);
        }
        if(validForEndDate == null) {
            // A null stored end date is left null here; only other values are moved to the maximum
            // date.
            if(getEndDate() != null && !getEndDate().equals(defaultEndDate)) {
                setEndDate(defaultEndDate);
            }
        } else if(!validForEndDate.equals(getEndDate())) {
            setEndDate(validForEndDate);
        }
    }
}

  /**
   * Entity fields are prepared for persistence
   */
   
  protected void populateTimeBound() {
    // A null end date means open-ended and is stored as the platform maximum date.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  /*
   * Clears the trackable fields
   */

public void resetTrackable() {
		// After a reset, the next insert or update refills the created user and date from the
		// current user environment.
		createdUser = null;
		createdDate = null;
	    lastModifiedUser = null;
	    lastModifiedDate = null;
  }
  // Only the dates are filled here. The created and last-modified users are set only by the
  // EclipseLink callbacks.
  protected void populateTrackable() {
	if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate()!=null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else if (! this.isDirty()) {
        // not dirty, so no update
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate!=null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
	 
}
