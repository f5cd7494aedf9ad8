/*
 * Abstract JPA entity base, stored in one inheritance table, that links a geographic place on the
 * from side to a logical device account on the to side, and carries audit, time-bound, state and
 * extended-attribute data plus a set of version rows. The no-argument JPA callbacks call
 * populateAttributes to fill the end date and audit dates. The methods taking an EclipseLink
 * DescriptorEvent toggle useWrapper around database writes and fill the audit, discriminator and
 * state values during insert. Two transient flags, isTransient and useWrapper, are shared by the
 * lifecycle callbacks, isTransient/isDetached/isPersistent and getVersions. The two relationship
 * setters keep each related object's inverse collection in step with the field.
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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

@Entity(name="PlaceLogicalDeviceAccountRelBase")
@Table(name="Place_LogicalDeviceAccountRel")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class PlaceLogicalDeviceAccountRelBaseDAO extends PersistentImpl implements PlaceLogicalDeviceAccountRel 
{
  
	
	/**
	 * @deprecated use {@link #isDirty(String)}
	 */  
    @Deprecated
    public boolean isPopulated(String fieldName) 
    { 
          // Kept for old callers; it gives the same answer as isDirty(String), including false for
          // a detached instance.
          return this.isDirty( fieldName ) ;
    }  
    // A detached instance always reports false; otherwise the answer comes from the inherited
    // two-argument isDirty check applied to this instance.
    public boolean isDirty(String fieldName)
    {
    	if ( isDetached() )
    		return false ;
    	return this.isDirty( this, fieldName);
    }   
  
    // Intentionally empty, so callers of this method see no change in dirty tracking.
    @Deprecated
    public void unpopulate(String fieldName) 
    { 
          // do nothing
    }
    
  // Prefix that getFieldName puts in front of an attribute name.
  protected static final String FIELD_NAME_PREFIX = "FIELD_NAME_";
  
  // Database-generated key; it stays 0 until the row is inserted, and getOid, isEntityIdValid and
  // getPrimaryKey all read it.
  @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PlaceSeqGen")
  protected long entityId;
  // Discriminator value for the ENTITYCLASS column; postLoad fills it when missing, and
  // aboutToInsert always forces it to "PlaceLogicalDeviceAccountRelDAO".
  protected String entityClass;
  
  // Optimistic-lock version; a detached instance whose version is still 0 is reported as transient
  // by isTransient.
  @Version
  protected int entityVersion;

  // Field initializers have already run here, so populateAttributes sees startDate set to now and
  // then sets endDate to the max date and createdDate and lastModifiedDate to the current time.
  public PlaceLogicalDeviceAccountRelBaseDAO()
  {
	  populateAttributes();
  }
  
  // Only instances of this class can be equal. When both sides have an oid the string forms are
  // compared, so two instances of the same runtime class with entityId 42 are equal; otherwise the
  // superclass decides.
  @Override
  public boolean equals(Object obj)
  {
	  if ( obj instanceof PlaceLogicalDeviceAccountRelBaseDAO )
	  {
		  Persistent persistent = (Persistent) obj ;
		  if ( getOid() != null && persistent.getOid() != null )
			  return getOid().toString().equals( persistent.getOid().toString() ) ;
		  return super.equals( obj ) ;
	  }
	  return false ;
  }
  
  // Every instance without an oid hashes to 0, and the hash changes once an entityId is assigned
  // and getOid can build an oid.
  @Override
  public int hashCode()
  {
	  if ( getOid() == null )
		  return 0 ;
	  return getOid().hashCode() ;
  }
  
  @Override
  public Identifier makeIdentifier()
  {
	  // The identifier is built from this entity with a null second argument.
	  return new BusinessIdentifierImpl( this, null ) ;
  }
  
  // Copies every field, not only the dirty ones.
  public void copyTo(PlaceLogicalDeviceAccountRelBaseDAO obj) {
	  copyTo (obj, false);	  
  }
  
  // Not persisted; the accessors below create the map on first use.
  @Transient
  protected Map<String, Object> extendedAttributes;
 
  // Returns without copying when obj is null, or when only dirty fields are wanted and nothing is
  // dirty. Each scalar field is copied when dirtyFieldOnly is false or when its attribute name
  // appears among the dirty names. Dates are cloned so the two objects never share a mutable Date,
  // while strings and enums are shared. Relationships and the version set are not copied.
  public void copyTo(PlaceLogicalDeviceAccountRelBaseDAO obj, boolean dirtyFieldOnly) 
  {
	 if ( obj == null )
		 return ;
	 if ( dirtyFieldOnly && !isDirty() )
		 return ;
    
    Set<String> dirtySet = null;
    // Used only as a lookup of dirty attribute names; a name maps to itself.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // Copied whatever dirtyFieldOnly says. getValidFor never returns null, and the target's
    // setValidFor runs synchronizeDates, so the target's start and end dates follow the source
    // even when neither date is dirty.
    obj.setValidFor((getValidFor() != null) ? (TimePeriod) getValidFor().clone() : null);
    if (!dirtyFieldOnly || dirtyMap.get("toEntityRoleKey") != null)
      obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
    if (!dirtyFieldOnly || dirtyMap.get("fromEntityRoleKey") != null)
      obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
    if (!dirtyFieldOnly || dirtyMap.get("lastModifiedDate") != null)
      obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
    if (!dirtyFieldOnly || dirtyMap.get("lastModifiedUser") != null)
      obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
    if (!dirtyFieldOnly || dirtyMap.get("createdDate") != null)
      obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
    if (!dirtyFieldOnly || dirtyMap.get("createdUser") != null)
      obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
    if (!dirtyFieldOnly || dirtyMap.get("partition") != null)
      obj.setPartition((getPartition() != null) ? getPartition() : null);
    if (!dirtyFieldOnly || dirtyMap.get("owner") != null)
      obj.setOwner((getOwner() != null) ? getOwner() : null);
    if (!dirtyFieldOnly || dirtyMap.get("permissions") != null)
      obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
    if (!dirtyFieldOnly || dirtyMap.get("startDate") != null)
      obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
    if (!dirtyFieldOnly || dirtyMap.get("endDate") != null)
      obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
    if (!dirtyFieldOnly || dirtyMap.get("adminState") != null)
      obj.setAdminState(getAdminState());
    if (!dirtyFieldOnly || dirtyMap.get("objectState") != null)
      obj.setObjectState(getObjectState());
    if (!dirtyFieldOnly || dirtyMap.get("activity") != null)
      obj.setActivity(getActivity());
    // Extended attributes are always replaced as a whole; the values themselves are shared, not
    // copied.
    obj.getExtendedAttributes().clear() ;
    obj.getExtendedAttributes().putAll( getExtendedAttributes());
  }
  
  // The target must be an instance of this class or the cast throws ClassCastException. The same
  // scalar fields as copyTo are copied with no dirty filtering, while validFor, extended
  // attributes and relationships are left alone.
  public void copyPrimitiveTypesTo(PlaceLogicalDeviceAccountRel target) 
  {
     if ( target == null )
        return ;    
    
    PlaceLogicalDeviceAccountRelBaseDAO obj = (PlaceLogicalDeviceAccountRelBaseDAO) target;

    obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
    obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
    obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
    obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
    obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
    obj.setPartition((getPartition() != null) ? getPartition() : null);
    obj.setOwner((getOwner() != null) ? getOwner() : null);
    obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
    obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
    obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
    obj.setAdminState(getAdminState());
    obj.setObjectState(getObjectState());
    obj.setActivity(getActivity());
  }
  
  // Empty, so neither the place nor the account is carried over to the target.
  public void copyFKRelationsTo(PlaceLogicalDeviceAccountRel target) 
  {
  }

  public abstract Object clone();

  // Returns the interface type, not the runtime subclass.
  public Class getEntityType() {
	  return PlaceLogicalDeviceAccountRel.class;
  }

  // For example "startDate" becomes "FIELD_NAME_startDate".
  protected String getFieldName(String fieldName) {
    StringBuilder sb = new StringBuilder(FIELD_NAME_PREFIX);
    sb.append(fieldName);
    return sb.toString();
  }

  public int getEntityVersion() {
    return entityVersion;
  }

  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  // Does nothing; transient status is governed by the isTransient flag and the lifecycle
  // callbacks.
  public void makeTransient()
  {
  }
  
  // Creates the map on first access, so callers never get null and can write into the returned map
  // directly.
  public Map getExtendedAttributes()
  {
	  if ( extendedAttributes == null )
		  extendedAttributes = new HashMap<String,Object>() ;
	  return extendedAttributes ;
  }
  
  // The cast is unchecked: a missing name yields null, and a value of another type fails only when
  // the caller uses the result as T.
  public <T> T getExtendedAttribute(String name)
  {
	  if ( extendedAttributes == null )
		  extendedAttributes = new HashMap<String,Object>() ;
	  return (T) extendedAttributes.get(name) ;
  }
  
  // Returns the previous value stored under name, or null when there was none.
  public Object setExtendedAttribute(String name, Object value)
  {
	  if ( extendedAttributes == null )
		  extendedAttributes = new HashMap<String,Object>() ;
	  return extendedAttributes.put(name , value) ;
  }
  
  // Defaults to the moment the instance was built.
  @Temporal(TemporalType.TIMESTAMP)
  @Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  // Stays null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) sets it to the
  // max date.
  @Temporal(TemporalType.TIMESTAMP)
  @Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  // aboutToInsert writes this value into the insert row after calling the business-interaction
  // transition when objectState is null.
  @Enumerated( EnumType.STRING)
  @Column( length=50)
  private InventoryState adminState;

  @Enumerated( EnumType.STRING)
  @Column( length=50)
  private ObjectState objectState;

  // New instances start with Activity.CREATE.
  @Enumerated( EnumType.STRING)
  @Column( length=50)
  private Activity activity = Activity.CREATE;

  @Override
  public String getToEntityRoleKey() {
    return toEntityRoleKey;
  }

  @Override
  public void setToEntityRoleKey(String toEntityRoleKey) {
    this.toEntityRoleKey = toEntityRoleKey;
  }

  @Override
  public String getFromEntityRoleKey() {
    return fromEntityRoleKey;
  }

  @Override
  public void setFromEntityRoleKey(String fromEntityRoleKey) {
    this.fromEntityRoleKey = fromEntityRoleKey;
  }

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  // A value after Utils.getMaxDate() or before Utils.getMinDate() is logged at fatal level with
  // the field name and bound, but it is still stored. createdDate, startDate and endDate follow
  // the same rule.
  public void setLastModifiedDate(Date lastModifiedDate) 
  {
    Date maxDate = Utils.getMaxDate() ;
    if ( lastModifiedDate != null && lastModifiedDate.after( maxDate )) 
    {
        LogFactory.getLog( this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",maxDate} );
    }
    Date minDate = Utils.getMinDate() ;
    if ( lastModifiedDate != null && lastModifiedDate.before( minDate )) 
    {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",minDate} );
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

  // Out-of-range values are logged and still stored, as in setLastModifiedDate.
  public void setCreatedDate(Date createdDate) {
    Date maxDate = Utils.getMaxDate() ;
    if ( createdDate != null && createdDate.after( maxDate)) 
     {
        LogFactory.getLog( this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate",maxDate} );
     }
     Date minDate = Utils.getMinDate() ;
     if ( createdDate != null && createdDate.before( minDate )) 
     {
        LogFactory.getLog( this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate",minDate} );
     }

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

  public Date getStartDate() {
    return startDate;
  }

  // Out-of-range values are logged and still stored; getValidFor rebuilds its TimePeriod on the
  // next call when this date changes.
  public void setStartDate(Date startDate) 
  {
     Date maxDate = Utils.getMaxDate() ;
     if ( startDate != null && startDate.after( maxDate)) 
     {
        LogFactory.getLog( this.getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate",maxDate} );
     }
     Date minDate = Utils.getMinDate() ;
     if ( startDate != null && startDate.before( minDate )) 
     {
        LogFactory.getLog( this.getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate",minDate} );
     }

    this.startDate = startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  // Out-of-range values are logged and still stored; synchronizeDates and populateTimeBound use
  // this setter to put in the max date.
  public void setEndDate(Date endDate) 
  {
     Date maxDate = Utils.getMaxDate() ;
     if ( endDate != null && endDate.after( maxDate)) 
      {
         LogFactory.getLog( this.getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate",maxDate} );
      }
      Date minDate = Utils.getMinDate() ;
      if ( endDate != null && endDate.before( minDate )) 
      {
         LogFactory.getLog( this.getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate",minDate} );
      }

    this.endDate = endDate;
  }

  @Override
  public InventoryState getAdminState() {
    return adminState;
  }

  @Override
  public void setAdminState(InventoryState adminState) {
    this.adminState = adminState;
  }

  @Override
  public ObjectState getObjectState() {
    return objectState;
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    this.objectState = objectState;
  }

  @Override
  public Activity getActivity() {
    return activity;
  }

  @Override
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  private String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  private String createdUser;

  private String partition;

  private String owner;

  private String permissions;

  private String toEntityRoleKey;

  private String fromEntityRoleKey;

  // From side of the relation, loaded lazily; setGeographicPlace casts any GeographicPlace to this
  // concrete type.
  @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "GEOGRAPHICPLACE")
  private GeographicPlaceDAO geographicPlace;

  // To side of the relation, loaded lazily; the mapped target is LogicalDeviceAccountDAO, while
  // the field holds the base type.
  @ManyToOne(targetEntity = LogicalDeviceAccountDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICEACCOUNT")
  private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

  // Built once and cached from the runtime class name and entityId, so class "X" with id 42 gives
  // "X-42". While entityId is 0 it returns null, and a cached oid is not rebuilt if setEntityId
  // later changes the id.
  @Override
  public String getOid() 
  {
     if ( oid != null )
        return oid;
     else if (  entityId != 0 ) 
     {
        oid = this.getClass().getName() + "-" + entityId ;
        return oid;
     }
     else
        return null;
  }

  @Override
  public GeographicPlace getGeographicPlace() 
  { 
	  return geographicPlace; 
  }

  // Always keeps the place's inverse collection in step.
  @Override
  public void setGeographicPlace(GeographicPlace geographicPlace) 
  {
	  setGeographicPlace( geographicPlace , true ) ;
  }
  
  // When the place changes and updateCollection is true, this is removed from the old place's
  // collection before the field changes, because the removal reads the old field, and then added
  // to the new place's. Deleted places and null collections are skipped. Passing the same non-null
  // place again re-adds this only if it is missing. With updateCollection false only the field
  // changes. Any GeographicPlace that is not a GeographicPlaceDAO fails the cast.
  public void setGeographicPlace(GeographicPlace newGeographicPlace , boolean updateCollection) 
  {
	  	GeographicPlaceDAO geographicPlace = ( GeographicPlaceDAO ) newGeographicPlace ;
	   	if ( geographicPlace != this.geographicPlace )
	   	{
	   		if ( updateCollection ) 
	   		{
	   			if ( this.geographicPlace != null  && !this.geographicPlace.isDeleted() && this.geographicPlace.getPlaceLDAcctRels() != null )
		   			this.geographicPlace.getPlaceLDAcctRels().remove( this ) ;
	   		}	   		

   			this.geographicPlace = geographicPlace ;
	   		if ( updateCollection  ) 
	   		{
	   			if ( geographicPlace != null  && !geographicPlace.isDeleted() && geographicPlace.getPlaceLDAcctRels() != null )
		   			geographicPlace.getPlaceLDAcctRels().add( this ) ;
	   		}	     

	   	}
	   	else if ( geographicPlace != null && updateCollection  )
	   	{
	   		if ( this.geographicPlace.getPlaceLDAcctRels() != null && !this.geographicPlace.getPlaceLDAcctRels().contains( this ) )
	   			this.geographicPlace.getPlaceLDAcctRels().add( this ) ;	      	
	   	}
  }

  @Override
  public LogicalDeviceAccount getLogicalDeviceAccount() 
  { 
	  return logicalDeviceAccount; 
  }

  // Always keeps the account's inverse collection in step.
  @Override
  public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) 
  {
	  setLogicalDeviceAccount( logicalDeviceAccount , true ) ;
  }
  
  // Same steps as the place setter, but the inverse collection is the account's getPlace() set.
  // For example, moving from account A to account B removes this from A's set and adds it to B's.
  // Deleted accounts and null collections are skipped, and re-passing the same account re-adds
  // this only when it is missing.
  public void setLogicalDeviceAccount(LogicalDeviceAccount newLogicalDeviceAccount , boolean updateCollection) 
  {
	  	LogicalDeviceAccountBaseDAO logicalDeviceAccount = ( LogicalDeviceAccountBaseDAO ) newLogicalDeviceAccount ;
	   	if ( logicalDeviceAccount != this.logicalDeviceAccount )
	   	{
	   		if ( updateCollection ) 
	   		{
	   			if ( this.logicalDeviceAccount != null  && !this.logicalDeviceAccount.isDeleted() && this.logicalDeviceAccount.getPlace() != null )
		   			this.logicalDeviceAccount.getPlace().remove( this ) ;
	   		}	   		

   			this.logicalDeviceAccount = logicalDeviceAccount ;
	   		if ( updateCollection  ) 
	   		{
	   			if ( logicalDeviceAccount != null  && !logicalDeviceAccount.isDeleted() && logicalDeviceAccount.getPlace() != null )
		   			logicalDeviceAccount.getPlace().add( this ) ;
	   		}	     

	   	}
	   	else if ( logicalDeviceAccount != null && updateCollection  )
	   	{
	   		if ( this.logicalDeviceAccount.getPlace() != null && !this.logicalDeviceAccount.getPlace().contains( this ) )
	   			this.logicalDeviceAccount.getPlace().add( this ) ;	      	
	   	}
  }

  // Cache filled lazily by getOid; not persisted.
  @Transient
  protected String oid = null;
  
  public long getEntityId() {
	  return entityId;
  }
  public void setEntityId(long entityId) {
	  this.entityId = entityId;
  }
      
  // The long key is returned boxed as a Long.
  public Object getPrimaryKey() {
    return entityId;
  }

  // Only a Long is accepted; null or any other type, such as an Integer, leaves entityId
  // unchanged.
  public void setPrimaryKey(Object pk) {
    if (pk != null) {
      if (pk instanceof Long) {
        this.entityId = ((Long)pk).longValue();
      }
    }
  }

  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  // Only a strictly positive id counts, so 0 (not yet inserted) and negative values are invalid.
  public boolean isEntityIdValid() {
    if (entityId > 0) {
      return true;
    }
    return false;
  }
  
  // A row read from the database without a discriminator gets the default one; wrapping is
  // switched on and the instance stops counting as transient.
  @PostLoad
  public void postLoad()
  {
	  if ( this.getEntityClass() == null )
		  this.setEntityClass("PlaceLogicalDeviceAccountRelDAO" ) ;
	  this.useWrapper = true ;
	  this.isTransient = false ;
  }  
  
  // Clearing both ends removes this from the place's and the account's inverse collections, unless
  // those objects are already deleted.
  @PreRemove
  public void preRemove()
  {
	  this.isTransient = false ;	
	  		  
	  setGeographicPlace( null  ) ;
	  setLogicalDeviceAccount( null  ) ;
  }
  // Runs the same defaulting as the constructor and preUpdate, so an end date and audit dates
  // exist before the insert.
  @PrePersist
  public void prePersist()
  {
	  this.isTransient = false ;
      populateAttributes();
  }  
  @PreUpdate
  public void preUpdate()
  {
	  this.isTransient = false ;	  
	  populateAttributes();
  }  
  // Sets the end date first and then the audit dates.
  protected void populateAttributes()
  {
	  populateTimeBound() ;
	  populateTrackable();
  }  
  // The second test is reached only when the flag is false, since isDetached returns false while
  // the flag is set. A detached instance that was never versioned therefore counts as transient.
  @Override
  public boolean isTransient()
  {
	  if ( isTransient )
		  return true ;
	  if ( isDetached() && entityVersion == 0 )
		  return true ;
	  return false ;
  }
  
  // True for a new instance. The JPA callbacks and the post-load, merge, build and refresh events
  // clear it, and postDelete sets it again.
  @Transient
  protected boolean isTransient = true ;
  
  // An instance is persistent only when it is neither transient nor detached.
  @Override
  public boolean isPersistent()
  {
	  if ( isTransient() || isDetached()   )
		  return false ;
	  return true ;
  }
  
  // A transient instance is never reported as detached. Otherwise the helper decides using this
  // instance's persistence manager, which requires the instance to be a PersistentBaseImpl.
  public boolean isDetached()
  {
	  if ( isTransient )
		  return false ;
	  EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
	  return JpaEntityHelper.isDetached(em, this) ;
  }  
  
  // When true, getVersions hands out the PomsHashSet wrapper. The descriptor events turn it off
  // from before an insert, update or delete until after it, so the raw set is used during the
  // write.
  @Transient
  protected boolean useWrapper = true;
  public void setUseWrapper( boolean useWrapper )
  {
	  this.useWrapper = useWrapper ;
  }
    
  // Separate from the no-argument JPA prePersist; this one only switches the version-set wrapper
  // off.
  public void prePersist(DescriptorEvent event)
  {
	  useWrapper = false ;
  }
  
  // The discriminator always ends up as "PlaceLogicalDeviceAccountRelDAO", whatever value was
  // there before. A null end date becomes the max date and is also recorded in the event, so the
  // insert carries it.
  public void aboutToInsert(DescriptorEvent event) 
  {
    if ( this.getEntityClass() == null )
      this.setEntityClass("PlaceLogicalDeviceAccountRelDAO" ) ;
    entityClass = "PlaceLogicalDeviceAccountRelDAO" ;
    			
	if ( this.getEndDate() == null ) {
		this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() ) ;
		event.updateAttributeWithObject("endDate", endDate);
	}
	
	
	// With a user environment, createdUser and createdDate are set only once, the first time,
	// while lastModifiedUser is set on every insert. createdUser is assigned directly, bypassing
	// its setter.
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		if (createdUser == null) {
			createdUser = env.getUserName();
			this.setCreatedDate(new java.util.Date());
		}

		this.setLastModifiedUser(env.getUserName());
	}

	// lastModifiedDate becomes now only when it was null or the entity is neither new nor clean.
	// For example, a new entity that already has a lastModifiedDate keeps it.
	Date newLastModifiedDate = new java.util.Date();
	
	if (getLastModifiedDate() != null) {
		if (this.isNew()) {
			newLastModifiedDate = null;
		} else {
			if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
	}

	if (newLastModifiedDate != null) {
		this.setLastModifiedDate(newLastModifiedDate);
	}
	
	// Each non-null audit value is recorded in the event so that it is part of the inserted row.
	if (lastModifiedDate != null)
		event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
	if (createdUser != null)
		event.updateAttributeWithObject("createdUser", createdUser);
	if (createdDate != null)
		event.updateAttributeWithObject("createdDate", createdDate);
	if (lastModifiedUser != null)
		event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

	
	// An entity inserted without an object state is moved through the CREATE transition, and both
	// resulting states are recorded in the event.
	if ( objectState == null )
	{
	    BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);	    
	    event.updateAttributeWithObject("objectState", objectState);
	    event.updateAttributeWithObject("adminState", adminState);
	}
  }
  
  // Switches wrapping back on after the insert.
  public void postInsert(DescriptorEvent event)
  {
	  useWrapper = true ;
  }
  
	// Uses the same end-date and audit rules as aboutToInsert, but only on the object's fields:
	// nothing is recorded in the event, and the discriminator and states are left as they are.
	public void preUpdate(DescriptorEvent event) {
		if (this.getEndDate() == null)
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}

			this.setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new java.util.Date();

		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
    
	
  // Wrapping stays off from here until postUpdate.
  public void aboutToUpdate(DescriptorEvent event)
  {
	  useWrapper = false ;
  } 
  
  public void postUpdate(DescriptorEvent event)
  {
	  useWrapper = true ;
  }
  
  // Wrapping stays off from here until postDelete.
  public void preDelete(DescriptorEvent event)
  {
	  useWrapper = false ;
  }

  // A deleted instance counts as transient again, so isTransient returns true and isDetached
  // returns false.
  public void postDelete(DescriptorEvent event)
  {
	  useWrapper = true ;
	  isTransient = true ;
  }
  
  // After a merge, build or refresh the instance is managed, so wrapping is on and it is no longer
  // transient.
  public void postMerge(DescriptorEvent event)
  {
	  useWrapper = true ;
	  isTransient = false ;
  }
  public void postBuild(DescriptorEvent event)
  {
	  useWrapper = true ;
	  isTransient = false ;
  }  
  public void postRefresh(DescriptorEvent event)
  {
	  useWrapper = true ;
	  isTransient = false ;
  }  

  // Guards against endless recursion when printing this object leads back to printing it again.
  @Transient private boolean inToString = false;

  // The five flags show persistent, transactional, detached, new and deleted as T or F; for
  // example "!PTDND!=TFFFF" means persistent only. A deleted instance prints only its class, oid
  // and flags followed by " DELETED ]". A nested call made while printing is in progress gives the
  // short form with class and oid only.
  @Override
  public String toString() 
  {
    if (!this.inToString) 
    {
      this.inToString = true;
      
      char p = (this.isPersistent() == true) ?  'T' : 'F';
      char t = (this.isTransactional() ==  true ) ?'T' : 'F';
      char d = (this.isDetached()== true) ? 'T':'F';
      char n = (this.isNew() == true ) ?  'T': 'F';
      char dd = (this.isDeleted() == true) ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("["); //$NON-NLS-1$
      builder.append(" "); //$NON-NLS-1$
      builder.append(this.getClass().getSimpleName());
      builder.append( " oid=" ) ;
      builder.append( this.getOid() ) ;
      builder.append( " !PTDND!=") ;
      builder.append ( p ) ;
      builder.append ( t ) ;
      builder.append ( d ) ;
      builder.append ( n ) ;
      builder.append ( dd ) ;
      if ( this.isDeleted() ) 
      {	  
	  		builder.append( " DELETED " ) ;
	  		builder.append("]"); //$NON-NLS-1$      
	  		this.inToString = false;
	  		return builder.toString();
      }
	  		
      builder.append( " entityVersion=" ) ;
      builder.append( getEntityVersion() ) ;

      this.getToString(builder);

      builder.append(" ]"); //$NON-NLS-1$
      this.inToString = false;

      return builder.toString();
    } else {
      this.inToString = false;
      StringBuilder builder = new StringBuilder();
      builder.append("["); //$NON-NLS-1$
      builder.append(" "); //$NON-NLS-1$
      builder.append(this.getClass().getSimpleName());
      builder.append( " oid=" ) ;
      builder.append( this.getOid() ) ;
      builder.append(" ]"); //$NON-NLS-1$

      return builder.toString();
    }
  }

  // Appends the role keys, creation audit fields, partition, owner, permissions, dates and states.
  // The last-modified fields and the related objects are not included. Returns the builder's full
  // contents.
  protected String getToString(StringBuilder builder) 
  {
      builder.append(" toEntityRoleKey="); //$NON-NLS-1$
      builder.append(this.getToEntityRoleKey());
      builder.append(" fromEntityRoleKey="); //$NON-NLS-1$
      builder.append(this.getFromEntityRoleKey());

      builder.append(" createdDate="); //$NON-NLS-1$
      builder.append(this.getCreatedDate());
      builder.append(" createdUser="); //$NON-NLS-1$
      builder.append(this.getCreatedUser());
      
      builder.append(" partition="); //$NON-NLS-1$
      builder.append(this.getPartition());
      builder.append(" owner="); //$NON-NLS-1$
      builder.append(this.getOwner());
      builder.append(" permissions="); //$NON-NLS-1$
      builder.append(this.getPermissions());

      builder.append(" startDate="); //$NON-NLS-1$
      builder.append(this.getStartDate());
      builder.append(" endDate="); //$NON-NLS-1$
      builder.append(this.getEndDate());

      builder.append(" adminState="); //$NON-NLS-1$
      builder.append(this.getAdminState());
      builder.append(" objectState="); //$NON-NLS-1$
      builder.append(this.getObjectState());
      builder.append(" activity="); //$NON-NLS-1$
      builder.append(this.getActivity());

    return builder.toString();
  }

  // This relation has no rel type: the getter always returns null and the setter ignores its
  // argument.
  @Override
  public RelType getRelType() {
    return null;
  }

  @Override
  public void setRelType(RelType relType) {
  }

  // Likewise has no specification: the getter always returns null and the setter ignores its
  // argument.
  @Override
  public Specification getSpecification() {
    return null;
  }

  @Override
  public void setSpecification(Specification specification) {
  }

  // The from side of the generic relation is the geographic place.
  @Override
  public Persistent getFromEntity() {
    return this.getGeographicPlace();
  }

  @Override
  public void setFromEntity(Persistent fromEntity) {
    // Any Persistent that is not a GeographicPlaceDAO fails the cast; null is accepted and clears
    // the place.
    this.setGeographicPlace((GeographicPlaceDAO) fromEntity);
  }

  @Override
  public Persistent getToEntity() {
    return this.getLogicalDeviceAccount();
  }

  @Override
  public void setToEntity(Persistent toEntity) {
    // The cast is to the concrete LogicalDeviceAccountDAO, so other account implementations fail
    // here; null clears the account.
    this.setLogicalDeviceAccount((LogicalDeviceAccountDAO) toEntity);
  }

  @Override
  public Class getAdminStateEnumType() {
    return InventoryState.class;
  }

  // Always true; admin states for this entity are limited to InventoryState, as
  // getAdminStateEnumType reports.
  @Override
  public boolean getAdminStateRestricted() {
    return true;
  }

  /**
   * Sets the administration state of the entity.
   * @param adminState AdminState
   */
  @Override
  public void setAdminState( AdminStateEnum adminState)
  {
     // A value that is not an InventoryState fails the cast.
     this.setAdminState( (InventoryState ) adminState ) ;
  }
  // A single static value shared by all instances of this class; it is only read and written
  // through the two accessors below.
  private static boolean keepHistory = true;

  /**
   * Specifies whether to keep history (i.e. change to non current time period version) when updating the entity.  Default value is true.
   *
   * @return isKeepHistory boolean
   */
  public static boolean isKeepHistory() {
    return keepHistory;
  }

  /**
   * Sets whether to keep history (i.e. change to non current time period version) when updating the entity.  Default value is true.
   *
   * @param flag boolean value <code>true</code> history to be kept <code>false</code> history should not be kept
   */
  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }

  // Static and shared by all instances; starts as HIDE.
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /**
   * Returns the business interaction item visibility of PlaceLogicalDeviceAccountRelDAO values.
   *
   * @return <code>BusinessInteractionItemVisibility</code> object
   * @see BusinessInteractionItemVisibility
   */
  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  /**
   * Sets the business interaction item visibility of PlaceLogicalDeviceAccountRelDAO values.
   *
   * @param displayLevel <code>BusinessInteractionItemVisibility</code> object
   * @see BusinessInteractionItemVisibility
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

  //////////////////////////////////////////////////////////////////////////////
  /////////////// Representation of Master/Versions Model ////////////////////
  //////////////////////////////////////////////////////////////////////////////

  @OneToMany(targetEntity = PlaceLogicalDeviceAccountRelVersionDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE} , fetch = FetchType.LAZY , mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<PlaceLogicalDeviceAccountRelVersion> versions ;
  
  // Cached wrapper around the versions field. It is reused across calls and repointed when the
  // underlying set is replaced.
  @Transient
  private PomsHashSet<PlaceLogicalDeviceAccountRelVersion> versionsWrapper = null ;
  
  /**
   * Returns the version collection associated with PlaceLogicalDeviceAccountRel, wrapped in a
   * <code>PomsHashSet</code> while wrapping is enabled.
   *
   * @return <code>Set</code> of <code>PlaceLogicalDeviceAccountRelVersion</code> objects
   */
  public Set<PlaceLogicalDeviceAccountRelVersion> getVersions() 
  {
     // A missing set is created as a PomsHashSet. While wrapping is on and the set is not already
     // a PomsHashSet, the same cached wrapper is returned, with its proxy switched whenever the
     // field now holds a different set. While wrapping is off during a write, the raw set is
     // returned.
     if ( versions == null )
     {
         versions = new PomsHashSet( null , this, "versions" , PlaceLogicalDeviceAccountRel.class , PlaceLogicalDeviceAccountRelVersionDAO.class , "masterVersion" , false , true ) ;
     }
  
     if  ( useWrapper && !( versions instanceof PomsHashSet  ) )
     {
        if ( versionsWrapper == null ) 
        {
          versionsWrapper = new PomsHashSet( versions , this , "versions" ,PlaceLogicalDeviceAccountRel.class , PlaceLogicalDeviceAccountRelVersionDAO.class , "masterVersion" , false , true  ) ;
        }
        else 
        {
          if ( versions != versionsWrapper.getProxy() ) 
          { 
            versionsWrapper.setProxy(versions);
          }
        }
        return versionsWrapper ;			
     }
     else 
     {
       return versions ;
     }		
  }

  // Does nothing when the same set is passed back. Otherwise the current set, which is never null,
  // is cleared, and each element of the new set gets this entity as its master version. Iterating
  // over a copy keeps the loop valid even if setMasterVersion changes the passed set.
  public void setVersions(HashSet<PlaceLogicalDeviceAccountRelVersion> versions)
  {
   
     Set<PlaceLogicalDeviceAccountRelVersion> current = this.getVersions() ;
 	    
     if ( (Set) current != versions )
     {
                if ( current != null )
                   current.clear();
      
      if ( versions != null )
      {
        for ( PlaceLogicalDeviceAccountRelVersion element : new ArrayList<PlaceLogicalDeviceAccountRelVersion>(versions) )
        {
          ((PlaceLogicalDeviceAccountRelVersionDAO) element).setMasterVersion( this ) ;
        }
      }
     }
  }
  
  // Always builds a new, unattached version object; the caller has to link it to this entity.
  public PlaceLogicalDeviceAccountRelVersionDAO makeVersionObject() 
  {
    return new PlaceLogicalDeviceAccountRelVersionDAO();
  }
  
  //////////////////////////////////////////////////////////////////////////////
  ///////////// End:  Representation of Master/Versions Model //////////////////
  //////////////////////////////////////////////////////////////////////////////
 public void clearRelationships()
 {
	 // Clears both ends, with inverse collections kept in step.
	 clearRelationships( true ) ;
 }
 public void clearRelationships( boolean clearRelsForSuperClass )
 {
	 
	 // The argument is ignored; both ends are cleared through the collection-maintaining setters.
	 setGeographicPlace( null  ) ;
	 setLogicalDeviceAccount( null  ) ;
 }
  
  // Not persisted; getValidFor derives it from startDate and endDate.
  @Transient private TimePeriod validFor;
  
  // validFor is built lazily from the current dates, and built again when they have changed since.
  // The listener is re-registered on every call.
  public TimePeriod getValidFor() {
    if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
      this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
    } else {
      this.validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Takes ValidFor argument value. If null, the start date is cleared and the end date is reset to the max date;
   * otherwise start and end dates are set to <code>validFor.getStartDate() validFor.getEndDate()</code>.
   * 
   * @param validFor TimePeriod
   */
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    synchronizeDates();
  }
  
  // A setter is called only when the stored date differs, so unchanged fields are not touched. A
  // null validFor clears startDate and moves a non-null endDate to the max date, while a null
  // endDate stays null. A null end in validFor is treated the same way, and a non-null end is
  // copied.
  private void synchronizeDates() 
  {
	  Date maxDate = Utils.getMaxDate();		  	  		 
	  
	  if (validFor == null) 
	  {
		  if (this.getStartDate() != null)
			  this.setStartDate(null);

		  if (this.getEndDate() != null)
			  if (!this.getEndDate().equals(maxDate))// reset it to max date.
					this.setEndDate( maxDate );
	  } 
	  else 
	  {
		  Date validForStartDate = validFor.getStartDate();
		  Date validForEndDate = validFor.getEndDate();

		  if (validForStartDate == null) 
		  {
			  if (this.getStartDate() != null)
				  this.setStartDate(null);
		  } 
		  else if (!validForStartDate.equals(this.getStartDate())) 		  
			  this.setStartDate(validForStartDate);

		  if (validForEndDate == null) 
		  {
			  if (this.getEndDate() != null) 
			  {
				  if (!this.getEndDate().equals(maxDate))// reset it to max date.
					this.setEndDate( maxDate );
			  }
		  } 
		  else if (!validForEndDate.equals(this.getEndDate()))
			  this.setEndDate( validForEndDate );
	  }  	  
  }  
  
  // A null end date means open-ended and is stored as the max date.
  protected void populateTimeBound()
  {
      if ( this.getEndDate() == null )
          setEndDate( Utils.getMaxDate() ) ; 
  }
  
  // Fields are cleared directly, bypassing the setters; populateTrackable, aboutToInsert or
  // preUpdate fill them again on the next write.
  public void resetTrackable() 
  {
	  createdUser = null ;
	  createdDate = null;
	  lastModifiedUser = null;
	  lastModifiedDate = null;
  }
  
  // createdDate is set only when null, and no user names are filled here. lastModifiedDate becomes
  // now when it was null, or when the entity is neither new nor clean; otherwise the existing
  // value is kept.
  protected void populateTrackable()
  {
      if ( this.getCreatedDate() == null )
          setCreatedDate( new Date() ) ; 
  
      Date newLastModifiedDate = new java.util.Date (); 
      if ( getLastModifiedDate() != null )
      {
          if ( isNew() )
              newLastModifiedDate = null ;
          else
          {
              if ( !isDirty() )
                  newLastModifiedDate = null ;
      
          }
      }
      if ( newLastModifiedDate != null ) 
        setLastModifiedDate( newLastModifiedDate ) ;    
  }
  
}
