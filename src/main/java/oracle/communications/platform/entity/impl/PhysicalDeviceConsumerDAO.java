package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceConsumer;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows use JOINED inheritance. ENTITYCLASS holds "PhysicalDeviceConsumerDAO" for this class, and
 * subclasses join their own tables.
 */
@InstantiationCopyPolicy 
@Entity(name="PhysicalDeviceConsumer")
@Table(name="PhysicalDeviceConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue( value="PhysicalDeviceConsumerDAO" )
@CompositeIndexList(compositeIndex= {
		@CompositeIndex(name="IDX_PDC_CLS_EID", unique = "true", columnNames={"entityClass" , "entityId"}) ,
		@CompositeIndex(name="IDX_PDC_AS_PD_EID", unique = "true", columnNames={"adminState" , "physicalDevice" , "entityId" })
} )
public class PhysicalDeviceConsumerDAO 
  extends PersistentImpl 
  implements PhysicalDeviceConsumer 
{ 
  /** serial version id */
  private static final long serialVersionUID = 1L; 
  
  // This is the oid of this instance, the actual value is the entityClass name concatenated with the
  // entityId (which is the primaryKey of the instance)
  @Transient 
  protected String oid = null;
  
  
  /** Storage for this entities item type attributes */
  @Transient
  protected Map<String, Object> extendedAttributes;
  
  // The id is assigned by the database on insert and is 0 until then.
  @Id 
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen") 
  protected long entityId;
  
  
  protected String entityClass;
  
  
  // The version is used for optimistic locking by JPA.
  @Version 
  protected int entityVersion;
  
  // Class specific Properties
  /** The Property field (or attribute) "start_date". */
  
  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  /** The Property field (or attribute) "end_date". */
  
  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  /** The Property field (or attribute) "admin_state". */
  
  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private AssignmentState adminState;

  /** The Property field (or attribute) "object_state". */
  
  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private ObjectState objectState;

  /** The Property field (or attribute) "activity". */
  
  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private Activity activity = Activity.CREATE;

  /** The Property field (or attribute) "master". */
  
  private boolean master;
  
  
  /** The "last_modified_date" field (or attribute). */
  
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  @Temporal(value=javax.persistence.TemporalType.TIMESTAMP)
  private Date lastModifiedDate;

  /** The "last_modified_user" field (or attribute). */
  private String lastModifiedUser;

  /** The "created_date" field (or attribute). */
  
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  @Temporal(value=javax.persistence.TemporalType.TIMESTAMP)
  private Date createdDate;

  /** The "created_user" field (or attribute). */
  
  private String createdUser;

  /*** Stores the partition tag associated with each entity */
  private String partition;
  
  /*** Stores the owner  associated with each entity */
  private String owner;

  /*** Stores the permissions  associated with each entity */
  private String permissions;
  
  /*** Validity period of this entity, kept in sync with startDate and endDate */
  @Transient
  private TimePeriod validFor;
  
  
  // Merge and persist cascade to the device, but remove does not, so deleting a consumer keeps its
  // device.
  @OneToOne(cascade={  CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY )
  @JoinColumn(name="PHYSICALDEVICE")
  private PhysicalDeviceBaseDAO physicalDevice;


  /** 
   *	Returns whether the given field is dirty, same as isDirty(fieldName).
   *	
   *  @deprecated Instead use the isDirty() method.
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
  	return isDirty(fieldName);
  }
  
  
  public boolean isDirty(String fieldName) {
  	// A detached instance always reports its fields as clean.
  	if(this.isDetached()) {
  		return false;
  	} else {
  		return this.isDirty(this, fieldName);
  	}
  }
  
  @Deprecated
  public void unpopulate(String fieldName)  {
	  
  } 
  
  // A new instance already has endDate set to the maximum date and createdDate and
  // lastModifiedDate set to now.
  public PhysicalDeviceConsumerDAO() {
    
	  populateAttributes();
	  
  } 
  
  /** Implements Object.equals, comparing the oids when both are set. */ 
  public boolean equals(Object obj)  {
	  if(obj instanceof PhysicalDeviceConsumerDAO) {
		  Persistent persistent = (Persistent)obj;
		  // Oids are compared only when both sides have one. Because the oid holds the class name,
		  // equal ids on different subclasses are not equal. Before an id is assigned, equality
		  // falls back to PersistentImpl.
		  if(getOid() != null && persistent.getOid() != null) {
			  return getOid().toString().equals(persistent.getOid().toString());
		  } else {
			  return super.equals(obj);
		  }
	  } else {
		  return false;
	  }
  } 

  /** Implements Object.hashCode, based on the oid. */ 
  public int hashCode()  {
	  // The hash is 0 until an id is assigned and then becomes the oid's hash, so it changes when
	  // the entity is first stored.
	  if(getOid() == null) {
		  return 0;
	  } else {
		  return getOid().hashCode();
	  }
  } 

  /** Make the identifier for this entity BUID.
   *  @return identifier, the identifier for this entity.
   */
  public Identifier makeIdentifier() {
  	return new BusinessIdentifierImpl(this, null);
  } 
  
  /** Copies all of this entities ivars into another entity.
   *  @param obj, the entity to copy this entity's ivars into.
   */
  public void copyTo(PhysicalDeviceConsumerDAO obj) {
  	copyTo(obj, false); 
  }
  
  /** Copies all of this entities ivars into another entity.
   *  @param obj, the entity to copy this entity's ivars into.
   *  @param dirtyFieldOnly, if set to true, it only copies over the dirty fields, otherwise copy all fields.
   */
  public void copyTo(PhysicalDeviceConsumerDAO obj, boolean dirtyFieldOnly) {
  	
	
  	  Set<String> dirtySet = null;
  	  HashMap<String, String> dirtyMap = new HashMap<String, String>();
  	  
  	  if(obj == null) return;
  	  
  	  // In dirty-only mode, a clean source copies nothing, not even extended attributes.
  	  if(dirtyFieldOnly) {
  	  	// If the entity is not dirty, then return.
  	  	if(!isDirty()) {
  	  		return;
  	  	}
  	  	// dirtyMap serves as a name set. A field is copied when its name appears here.
  	  	dirtySet = getDirtyAttributeNames(this);
  	  	for(Iterator<String> iter = dirtySet.iterator(); iter.hasNext();) {
  	  	  String dirtyAttribute = iter.next();
  	  	  dirtyMap.put(dirtyAttribute, dirtyAttribute);
  	  	}
  	  }
  	
  	
  	
	// validFor is copied in both modes. Because setValidFor synchronizes dates, the target's start
	// and end dates follow the source's period even when copying dirty fields only.
	obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null );
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
  		// Dates are cloned so that source and target never share one mutable Date.
  		obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
  		obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
  		obj.setAdminState(getAdminState());
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
  		obj.setObjectState(getObjectState());
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
  		obj.setActivity(getActivity());
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null)) {
  		obj.setMaster(getMaster());
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
  		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
  		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
  		obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
  		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
  		obj.setPartition(getPartition() != null ? getPartition() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
  		obj.setOwner(getOwner() != null ? getOwner() : null );
  	}
  	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
  		obj.setPermissions(getPermissions() != null ? getPermissions() : null );
  	}
  	
  	// This is the extendedAttributes specific stuff
  	obj.getExtendedAttributes().clear();
  	obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  	
  }

  /** Copy the primitive types from the source to the target.
   *  @param target, this is the target entity.
   */
   public void copyPrimitiveTypesTo(PhysicalDeviceConsumer target) {
	   
	// Copy the objects from this instance to the target instance
	if(target == null) return;
	// The target must be this class, or the cast throws ClassCastException. The id, version,
	// validFor, extended attributes and physicalDevice are not copied.
	PhysicalDeviceConsumerDAO obj = (PhysicalDeviceConsumerDAO)target;
  	

  	obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null );

  	obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null );

  	obj.setAdminState(getAdminState());

  	obj.setObjectState(getObjectState());

  	obj.setActivity(getActivity());

  	obj.setMaster(getMaster());

  	obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );

  	obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null );

  	obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );

  	obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null );

  	obj.setPartition(getPartition() != null ? getPartition() : null );

  	obj.setOwner(getOwner() != null ? getOwner() : null );

  	obj.setPermissions(getPermissions() != null ? getPermissions() : null );
  	

  }
  
  public void copyFKRelationsTo(PhysicalDeviceConsumer target) {

  }

  @Override 
  public Class getEntityType()  {
  	return PhysicalDeviceConsumer.class;
  }

	/** Get the field name.
	 *  @param fieldName, given the field name to be used for certain field lookups like dirty field markers, return
	 *  based on the following ""FIELD_NAME_"+fieldName
	 */
	protected  String getFieldName(String fieldName)  {
		// For example, "startDate" gives "FIELD_NAME_startDate".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

  public int getEntityVersion()  {
  	return this.entityVersion;
  }

  public void setEntityVersion(int entityVersion)  {
  	this.entityVersion = entityVersion;
  }

  public void makeTransient() {

  }
  
  /** Get the map of extended attributes.
   *  @operation Map
   *  @method getExtendedAttributes
   *  @return Map
   */
  public Map getExtendedAttributes() {
	  
	  	// The live map is returned, so caller changes alter the entity. Being transient, it is
	  	// never written to the database.
	  	if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	  
  } 
  
  @Override
  public <T> T getExtendedAttribute(String name) {
	  	if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return (T)this.extendedAttributes.get(name);
  } 

  
  /** Set an extended attribute into the map.
   Returns the previous value associated with name, or null if there was no mapping for key.
   (A null return can also indicate that the map previously associated null with name.)
   *  @operation Object
   *  @method setExtendedAttribute
   *  @return Object
   *  @param String
   *  @param Object
   */
  @Override
  public Object setExtendedAttribute(String name, Object value) {

    	if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
    	
    	return extendedAttributes.put(name, value);

  } 
  
  /** Get the Property "startDate". */
  
  public Date getStartDate()  {
   	return startDate;
  }

  /** Set the Property "startDate". */
  public void setStartDate(Date startDate)  {
   	// A date outside the min to max range is logged as fatal but still stored. No exception is
   	// thrown.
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

  /** Get the Property "endDate". */
  
  public Date getEndDate()  {
   	return endDate;
  }

  /** Set the Property "endDate". */
  public void setEndDate(Date endDate)  {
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

  /** Get the Property "adminState". */
  
  public AssignmentState getAdminState()  {
   	return adminState;
  }

  /** Set the Property "adminState". */
  public void setAdminState(AssignmentState adminState)  {
  	this.adminState = adminState;
  }

  /** Get the Property "objectState". */
  
  public ObjectState getObjectState()  {
   	return objectState;
  }

  /** Set the Property "objectState". */
  public void setObjectState(ObjectState objectState)  {
  	this.objectState = objectState;
  }

  /** Get the Property "activity". */
  
  public Activity getActivity()  {
   	return activity;
  }

  /** Set the Property "activity". */
  public void setActivity(Activity activity)  {
  	this.activity = activity;
  }

  /** Get the Property "master". */
  
  public boolean getMaster()  {
   	return master;
  }

  /** Set the Property "master". */
  public void setMaster(boolean master)  {
  	this.master = master;
  }
  
  /** Get the "last_modified_date" attribute. */
  public Date getLastModifiedDate() {
  	return this.lastModifiedDate;
  }

  /** Set the "last_modified_date" attribute. */
  public void setLastModifiedDate(Date lastModifiedDate) {
   	Date maxDate = Utils.getMaxDate();
   	if(lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
   		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
   	} 
	Date minDate = Utils.getMinDate();
	if(lastModifiedDate != null && lastModifiedDate.before(minDate)) {
		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
	}
  
  	this.lastModifiedDate = lastModifiedDate;
  }

  /** Get the "last_modified_user" attribute. */
  public String getLastModifiedUser() {
  	return this.lastModifiedUser;
  }

  /** Set the "last_modified_user" attribute. */
  public void setLastModifiedUser(String lastModifiedUser) {
  	this.lastModifiedUser = lastModifiedUser;
  }

  /** Get the "created_date" attribute. */
  public Date getCreatedDate() {
  	return this.createdDate;
  }

  /** Set the "created_date" attribute. */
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

  /** Get the "created_user" attribute. */
  public String getCreatedUser() {
  	return this.createdUser;
  }

  /** Set the "created_user" attribute. */
  public void setCreatedUser(String createdUser) {
  	this.createdUser = createdUser;
  }


  //------------------------------------------------------------------- 
  /** 
   *  Partition this element belongs to.
   */ 
  public String getPartition() { 
  	return this.partition; 
  } 

  //------------------------------------------------------------------- 
  /** 
   *  Partition this element belongs to.
   *  If null this element is in no partition.
   *  
   */ 
  public void setPartition(String val) { 
	 this.partition = val;
  } 
  //------------------------------------------------------------------- 
  /** 
   *  User who owns this entity.	
   *
   */
  public String getOwner() { 
	return this.owner; 
 } 
 //------------------------------------------------------------------- 
 /** 
   *  Set the owner. User who owns this entity.
   *  
   */ 
 public void setOwner(String val) { 
  	this.owner = val;
 } 

 //------------------------------------------------------------------- 
 /** 
   *  Permissions on this entity.
   */
 public String getPermissions() { 
	return this.permissions; 
 } 
 //------------------------------------------------------------------- 
 /** 
   *  Set the permissions for this entity.
   */ 
 public void setPermissions(String val) { 
	  this.permissions = val;
 } 
  

  // Implement relationships
  
  public PhysicalDevice getPhysicalDevice() {
	  return physicalDevice;
  }
  
  public void setPhysicalDevice(PhysicalDevice device) {
	  PhysicalDeviceBaseDAO physicalDevice = (PhysicalDeviceBaseDAO)device;
	  // A new device is persisted at once only when this consumer is already stored, a transaction
	  // is active, and the device is transient and not deleted. Otherwise only the reference is
	  // set, and the PERSIST cascade covers it at flush.
	  if(isTransactionActive( ) && physicalDevice != null && !physicalDevice.isDeleted() && isPersistent() && physicalDevice.isTransient()) {
	    	getPersistenceManager().persist( physicalDevice);
	  }   
	  this.physicalDevice = physicalDevice;
  }
  
  @Override
public String getOid() {
	  
  	if ( oid != null ) {
  		return oid;
  	}
	// An entityId of 0 means the database has not yet assigned an id. Null is returned without
	// caching, so the oid is built on the first call after an id exists.
	if ( entityId == 0 ) {
		return  null;
	}
  	
  	// The oid is the runtime class name, a dash and the entityId. For example, entityId 42 gives
  	// "oracle.communications.platform.entity.impl.PhysicalDeviceConsumerDAO-42", and a subclass
  	// gives its own name. Once built it is cached, so a later setEntityId or setPrimaryKey does
  	// not change it.
  	oid = this.getClass().getName() + "-" + entityId;
  	return oid;
  }
  
  public long getEntityId() {
  	  return entityId;
    }
    
    public void setEntityId ( long id ) {
  	  
	  entityId = id;   
    }
    
    public Object getPrimaryKey ( ) {
  	  
  	  return entityId;
    }

	public void setPrimaryKey ( Object pk ) {
	  
	  // A null or non-Long key is ignored. For example, Integer 5 leaves entityId unchanged.
	  if ( pk != null && pk instanceof Long ) {
		entityId = (Long) pk;
	  }
	}

  /**
   * @return the entityClassId
   */
  public String getEntityClass() {
	return entityClass;
  }

  /**
   * Set the entityClasssId for the Entity record (if can instantiate
   *  class objects, this is used to cast to the object)
   */
  public void setEntityClass(String entityClass) {
	this.entityClass = entityClass;
  }

  public boolean isEntityIdValid() {
		// Database-assigned ids are positive, and 0 means unassigned.
		return (entityId > 0);
  }
  
  // Rows with a null ENTITYCLASS column get the discriminator value on load.
  @PostLoad
  public void postLoad() {
	if(getEntityClass() == null) {
		setEntityClass("PhysicalDeviceConsumerDAO");
	} 
  	useWrapper = true;  
  	isTransient = false;
  }
  
  @PreRemove
  public void preRemove() {
  	// The flag is cleared before the device link is dropped so that state checks treat the
  	// instance as stored during removal.
  	isTransient = false;
  	
  	// Check for and clean up non virtual foreign objects
  	setPhysicalDevice(null);
	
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

  protected void populateAttributes() {
	populateTimeBound();
	populateTrackable();
  }
  
  public boolean isTransient() {
  	if(isTransient) {
  		return true;
  	} else {
  		// A detached instance with version 0 has never been written and is therefore treated as
  		// new.
  		if(isDetached() && entityVersion == 0) return true;
  		return false;
  	}
  }

  public boolean isPersistent() {
   	if(!this.isTransient() && !this.isDetached()) {
  		return true;
   	} 
   	return false;
   }

   @Transient
   protected boolean isTransient = true;
   
   @Transient
   protected boolean useWrapper = true;

   
   
	public boolean isDetached() {
		// The transient flag short-circuits the check, so no EntityManager is consulted for an
		// instance that was never stored.
		if(isTransient) {
			return false;
		} else {
			EntityManager em = this.getPersistenceManager();
			return JpaEntityHelper.isDetached(em, this);
		}
	}
   
   public void setUseWrapper(boolean update) {
   	this.useWrapper = update;
   }


  // useWrapper is false only between the start and the end of an insert, update or delete.
  public void prePersist(DescriptorEvent event) { 
    useWrapper = false;    
  }

  public void aboutToInsert(DescriptorEvent event) { 
	
	if((getEntityClass() == null)) {
			setEntityClass("PhysicalDeviceConsumerDAO");
	} 
	// entityClass always ends up as the discriminator value before insert, whatever it held
	// before.
	this.entityClass = "PhysicalDeviceConsumerDAO";
	
	// An open-ended record is stored with the maximum date as its end, never with a null end.
	if(endDate == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		event.updateAttributeWithObject("endDate", endDate);
	}
	
	// Set up the created and last modified user and date
	
    
    {
		// There may be no user environment. Then the user fields keep their values, but the dates
		// are still handled below. createdUser is filled only once, and createdDate is reset to
		// now together with it.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			if(createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		// Set the lastModifiedDate
		Date newLastModifiedDate = new Date();
		// The lastModifiedDate rule: it is always set to now when it is null. An existing value is
		// refreshed only for an entity that is neither new nor clean.
		if(lastModifiedDate != null) {
			if( isNew() ) {
				newLastModifiedDate = null;
			} else if(!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

		// Fields set inside aboutToInsert are also pushed into the event so that they become part
		// of the row being inserted, not only of the object.
		if(lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}

		if(createdUser != null ) {
			event.updateAttributeWithObject("createdUser", createdUser);
		}
		if(createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate);
		}

		if(lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}
		
	}   

	// A null objectState means the lifecycle was never started. The CREATE transition sets
	// objectState and adminState, and both are pushed into the insert row.
	if ( (objectState == null) ) { 
		BusinessInteractionUtils.transition(this, null, Activity.CREATE);

		event.updateAttributeWithObject("objectState", objectState);
		event.updateAttributeWithObject("adminState", adminState);
	} 
	  
  }

  public void postInsert(DescriptorEvent event) {
    useWrapper = true;    
  }

  public void preUpdate(DescriptorEvent event) {
  	
	
	if(endDate == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	}
	
	// Set up the created and last modified user and date
	
    
    {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			if(createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		// Set the lastModifiedDate
		Date newLastModifiedDate = new Date();
		if(lastModifiedDate != null) {
			if( isNew() ) {
				newLastModifiedDate = null;
			} else if(!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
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

  // After delete, the instance counts as transient again.
  public void postDelete(DescriptorEvent event) {
    useWrapper = true;
	isTransient = true;
  }
  
  // Merge, build and refresh all mark the instance as stored.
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
  
  
  @Transient
  private boolean inToString = false;
  
  
  public String toString() {
  
	// The flag guards against recursion through related objects. A nested call gets the short
	// form.
	if(!inToString) {
  	
		inToString = true;;
 		// The flags follow the order in "PTDND": persistent, transactional, detached, new,
 		// deleted. For example, "TTFFF" means persistent, transactional, attached, not new and not
 		// deleted.
 		char c1 = isPersistent() ? 'T' : 'F';
 		char c2 = isTransactional() ? 'T' : 'F';
 		char c3 = isDetached() ? 'T': 'F';
 		char c4 = isNew() ? 'T': 'F';
 		char c5 = isDeleted() ? 'T': 'F';
 		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(this.getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(this.getOid());
		builder.append(" !PTDND!=");
 		builder.append(c1);
 		builder.append(c2);
 		builder.append(c3);
 		builder.append(c4);
 		builder.append(c5);
		if(this.isDeleted()) {
			builder.append(" DELETED ]");
    		inToString = false;
    		return builder.toString();
		}
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		getToString(builder);
		builder.append(" ]");
		inToString = false;
		return builder.toString();
		  
	}
	inToString = false;
	return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";  
  }
  
 
	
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

  
  /**
   * Returns the AssignmentState enum class.
   * @return the AssignmentState enum class.
   */
  public Class getAdminStateEnumType() {
	  return AssignmentState.class;
  }
  
  public boolean getAdminStateRestricted() {
	  return true;
  }
  
  /**
	 * @method getResource
	 * @return 
	 */
	public ConsumableResource getResource() {
		// The cast throws ClassCastException when the device is a PhysicalDeviceBaseDAO that is
		// not a PhysicalDeviceDAO.
		return (PhysicalDeviceDAO)this.physicalDevice;
	}

	/**
	 * @method setResource
	 * @param resource
	 */
	public void setResource(ConsumableResource resource) throws IllegalArgumentException {
       // null clears the device. Any type other than PhysicalDeviceDAO is rejected.
       if(resource != null && !(resource instanceof PhysicalDeviceDAO)) 
    	   throw new IllegalArgumentException("The resource type is incorrect.");
       
       this.setPhysicalDevice((PhysicalDeviceDAO)resource);
	}
	
	@Override
	public void setAdminState(AdminStateEnum adminState)
	{
		// The cast throws ClassCastException for any AdminStateEnum that is not an
		// AssignmentState.
		setAdminState( (oracle.communications.inventory.api.entity.AssignmentState)adminState);
	}
	
	/**
	 * 
	 * @return Returns the time period object.
	 */
	public TimePeriod getValidFor() {
		
		if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			
			// The period is built lazily from the current dates, and rebuilt when they change.
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
			
		} else {
			
			// Registering this entity as listener on every read also covers a period that was
			// built for another entity.
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
	 * 
	 * @param validFor Set the time period object.
	 */
	public void setValidFor(TimePeriod validFor) {
		
		this.validFor = validFor;		
		if(validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
		
	}
	 
	// Dates follow validFor with these rules. A null period or null start gives a null startDate,
	// and a null period or null end gives the maximum endDate. A setter is called only when the
	// value differs.
	private void synchronizeDates() { 
		Date maxDate = Utils.getMaxDate();
		
		if(validFor == null) {
			
			if(getStartDate() != null) {
				setStartDate(null);
			}
			if(getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		} else {
			
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			
			if(validForStartDate == null) {
				if(getStartDate() != null) {
					setStartDate(null);
				}
			} else {
				if(!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			
			if(validForEndDate == null) {
				if(getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else {
				if(!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
    }

	/** Populate the endDate if it was not set */
	protected void populateTimeBound() {
		if(getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	/** Resets the created and last modified user and date. */
	public void resetTrackable() {
		createdUser=null;
		createdDate=null;
		lastModifiedUser=null;
		lastModifiedDate=null;
	}
	
	/** Populate the createdDate if it was not set */
	protected void populateTrackable() {
		if(getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

	    // Set the lastModifiedDate
	    Date newLastModifiedDate = new Date();
	    if(getLastModifiedDate() != null) {
	    	if( isNew() ) {
	    		newLastModifiedDate = null;
	    	} else if(!isDirty()) {
	    		newLastModifiedDate = null;
	    	}
	    }
	    if(newLastModifiedDate != null) {
	    	setLastModifiedDate(newLastModifiedDate);
	    }
	}
  
}
