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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.Activity;
import oracle.communications.inventory.api.entity.ActivityCharacteristic;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined-inheritance JPA entity stored in ACTIVITY_CHAR. Its discriminator in ENTITYCLASS is
 * "ActivityCharacteristicDAO". Equality is by oid, and the business key is the name.
 */
@InstantiationCopyPolicy
@Entity(name = "ActivityCharacteristic")
@Table(name = "ACTIVITY_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("ActivityCharacteristicDAO")
/**
 * 
 * Characteristics are added to activities with values, which define a group of attributes.
 */
public class ActivityCharacteristicDAO extends PersistentImpl implements ActivityCharacteristic
{
  private static final long serialVersionUID = 1L;

  // Cached oid, built lazily by getOid and not persisted.
  @Transient
  protected String oid = null;

  // Not persisted. Created lazily on first access.
  @Transient
  protected Map<String, Object> extendedAttributes;

/**
 * Unique identifier of the entity.
 */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator= "PKGen")
  protected long entityId;
  
  /**
   * Value of the entity java class, used for type bases queries.
   */
  protected String entityClass;

  // Optimistic-lock version. A value of 0 on a detached object means it was never stored, as used
  // by isTransient.
  @Version
  protected int entityVersion;

@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  /**
   * Specifies the start date for which the entity is valid.
   */
  private Date startDate = new Date();


@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  /**
   * Specifies the end date for which the entity is valid. The end date cannot be earlier than the start date, which can
   * be specified. When no end date is specified, then the entity is valid until it is made invalid.
   */
  private Date endDate;


  /**
   * Specifies an individual characteristic of an entity such as product, device, location, account or party.
   */
  private String name;


  /**
   * Specifies an individual characteristic of an entity such as product, device, location, account or party.
   */
  private String value;


  /**
   * Specifies a human readable name or description that provides meaning to the value or name that is used internally to
   * the characteristic.
   */
  private String label;


  /**
   * Specifies the API ID field of reference entity and target entity when characteristics are referenced.
   */
  @Transient
  private boolean isReturnOID;


@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  /**
   * The last time that the instance of the entity was last modified.
   */
  private Date lastModifiedDate;


  /**
   * The id of the last user to update this entity.
   */
  private String lastModifiedUser;


@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  /**
   * The date that the instance of an entity was created.
   */
  private Date createdDate;


  /**
   * The id of the user that created the entity.
   */
  private String createdUser;


  @Transient
  private TimePeriod validFor;


@ManyToOne(targetEntity=ActivityDAO.class,fetch=FetchType.LAZY)
@JoinColumn(name="CHAROWNER")
  private ActivityDAO charOwner;

@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY)
@JoinColumn(name="CHARACTERISTICSPECIFICATION")
  private CharacteristicSpecificationDAO characteristicSpecification;


  @Transient
  protected boolean isTransient = true;

  @Transient
  protected boolean useWrapper = true;
  @Deprecated
  /**
   * This interceptor method is deprecated.
   * Use <CODE>isDirty</CODE> instead.
   */
	public boolean isPopulated(String fieldName) {
	return isDirty( fieldName);
}



  public boolean isDirty(String fieldName)
{
  // A detached object never reports dirty fields.
  if(isDetached())
    return false;
  return isDirty(this, fieldName);
}



  @Deprecated
  /**
   * This interceptor method is deprecated and does nothing.
   */
	public void unpopulate(String fieldName) {
}

  /**
   * Default constructor.
   */
  public ActivityCharacteristicDAO()
  {
    super();
    // populate create and last modified date
    populateAttributes();
  }

  /**
   * Returns <code>true</code> if <code>obj</code> represents same OID, <code>false</code> otherwise.
   * @param obj the object to be compared for equality with
   * this object.
   *
   * @return <code>true</code> if <code>obj</code> represents same OID, <code>false</code> otherwise.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof ActivityCharacteristicDAO)
    {
      Persistent persistent = (Persistent)obj;
      // Two instances are compared by oid only when both have one. If either is still unsaved,
      // this falls back to the superclass equality.
      if (this.getOid() == null || persistent.getOid() == null)
        return super.equals(obj);
      return (this.getOid().toString().equals(persistent.getOid().toString()));
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for this object.
   */
  public int hashCode()
  {
   // An entity without an id hashes to 0. Its hash changes to the oid's hash once an id is
   // assigned, so hash-based collections that hold it before and after that point see different
   // values.
   if (getOid() == null)
   {
     return 0;
   }
   return getOid().hashCode();
  }



  private static final String[] keyFieldNames = { "name" };

  public Identifier makeIdentifier()
  {
    // Characteristics are identified in business terms by name alone.
    final BusinessIdentifierImpl businessIdentifier = new BusinessIdentifierImpl(this, keyFieldNames);

    return businessIdentifier;
  }


  /**
   * Returns deep copy of object. this is a convenience cover for copyTo(new Object())
   * 
   * @return deep copy of object
   */
  public Object clone()
  {
    ActivityCharacteristicDAO obj = new ActivityCharacteristicDAO();
    copyTo(obj);
    return obj;
  }

  
  /**
   * Copies all persistent field values of "this" node into given object.
   * 
   * @param obj
   *          the object to be updated with copied content
   */
  public void copyTo(ActivityCharacteristicDAO obj)
  {
  copyTo(obj, false);
}


  /**
   * Copies persistent field values of "this" node into given object, only the dirty ones if
   * <code>dirtyFieldOnly</code> is true. The extended attributes are always replaced.
   * 
   * @param obj
   *          the object to be updated with copied content
   * @param dirtyFieldOnly
   *          copies fields with dirty status if true
   */
 @SuppressWarnings("unchecked")
 public void copyTo(ActivityCharacteristicDAO obj, boolean dirtyFieldOnly)
 {
    if (obj == null)
    {
      return;
    }
    
    // In dirty-only mode a clean source copies nothing at all. That includes the valid-for period
    // and the extended attributes.
    if (dirtyFieldOnly && !isDirty() )
    {
       return;
    }

    String dirtyAttribute;
    Set<String> dirtySet = null;
    // The dirty attribute names are held as map keys. Each field below is copied only when its
    // name is present.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    
    if (dirtyFieldOnly )
    {
      dirtySet = getDirtyAttributeNames(this);
      Iterator <String> itr = dirtySet.iterator();
      while (itr.hasNext())
      {
        dirtyAttribute = itr.next();
        dirtyMap.put( dirtyAttribute, dirtyAttribute);
      }
    }
    // The valid-for period is copied before the dates, and it is copied even in dirty-only mode.
    // setValidFor resynchronizes the target's start and end dates from it. In a full copy the
    // explicit date copies that follow then overwrite them. getValidFor never returns null, so a
    // period is always cloned.
    obj.setValidFor(this.getValidFor() != null? this.getValidFor().clone() : null);
    if (!dirtyFieldOnly)
    {
      obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
      obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
      obj.setName(this.getName() != null ? this.getName() : null);
      obj.setValue(this.value);
      obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
      obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
      obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
      obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
      obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    else
    {
      if (dirtyMap.get("startDate") != null)
      {
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
      }
      
      if (dirtyMap.get("endDate") != null)
      {
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
      }
      
      if (dirtyMap.get("name") != null)
      {
        obj.setName(this.getName() != null ? this.getName() : null);
      }
      
      if (dirtyMap.get("value") != null)
      {
        obj.setValue(this.value);
      }
      
      if (dirtyMap.get("label") != null)
      {
        obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
      }
      
      if (dirtyMap.get("lastModifiedDate") != null)
      {
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
      }
      
      if (dirtyMap.get("lastModifiedUser") != null)
      {
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
      }
      
      if (dirtyMap.get("createdDate") != null)
      {
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
      }
      
      if (dirtyMap.get("createdUser") != null)
      {
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
      }
    }
    // The target's extended attributes are replaced wholesale by this object's entries. The map is
    // new, but the values themselves are shared.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

 
  /**
   * Copies simple persistent field values of <code>this</code> node into given object.
   *
   * @param target
   *          the object to be updated with copied content
   */
  @SuppressWarnings("unchecked")
  public void copyPrimitiveTypesTo(ActivityCharacteristic target)
  {
    if (target == null)
    {
      return;
    }
    // Only this DAO type is accepted. Other ActivityCharacteristic implementations fail the cast.
    // The valid-for period, extended attributes and isReturnOID are not copied.
    ActivityCharacteristicDAO obj = (ActivityCharacteristicDAO)target;
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        obj.setName(this.getName() != null ? this.getName() : null);
        obj.setValue(this.value);
        obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
  }

  /**
   * Copies foreign key relations of <code>this</code> node into given object.
   *
   * @param target
   *          the object to be updated with copied content
   */
  public void copyFKRelationsTo(ActivityCharacteristic target)
  {
     // No foreign key relationship
  }

  
  /**
   * Returns the entity type for this base entity.
   * 
   * @return the entity type for this base entity
   */
  public Class getEntityType()
  {
    return ActivityCharacteristic.class;
  }

  /**
   * Returns the field name as a String for the given field.
   * 
   * @param fieldName the field name to look up.
   * 
   * @return the field name as a String for the given field.
   */
  protected String getFieldName(String fieldName)
  {
    // For example, "name" gives "FIELD_NAME_name".
    StringBuilder fName = new StringBuilder();
    fName.append("FIELD_NAME_");
    fName.append(fieldName);
    return fName.toString();
  }

  /**
   * Returns version id of this instance.
   * @return the version id of this instance.
   */
  public int getEntityVersion()
  {
    return entityVersion;
  }

  /**
   * Set the version id of this instance.
   * @param entityVersion the instance version id to set.
   */
  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }

  public void makeTransient()
  {
    //do nothing
  }

  /**
   * Get the extended attributes.
   * @return the extended attributes
   */
  public Map getExtendedAttributes()
  {
    if (this.extendedAttributes == null)
    {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return this.extendedAttributes;
  }
  /**
   * Returns the extended attribute with the specified name.
   *
   * @param name  the name of the extended attribute
   *
   * @return the extended attribute
   */
  public <T> T getExtendedAttribute(String name)
  {
    if (this.extendedAttributes == null)
    {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    // The cast is unchecked, so a type mismatch surfaces as a ClassCastException in the caller.
    return (T) this.extendedAttributes.get(name);
  }

  /**
   * Sets the extended attribute with the specified name, it will create the extended attributes map if one is not
   * already associated.
   *
   * @param name  the name of the extended attribute
   * @param value the value of the extended attribute
   * @return the existing extended attribute (or null)
   */
  public Object setExtendedAttribute(String name, Object value)
  {
    if (this.extendedAttributes == null)
    {
      this.extendedAttributes = new HashMap<String, Object>();
    }
    return this.extendedAttributes.put(name, value);
  }

  /**
   * 
   * @return Date                  Returns the start date for which the entity is valid.  Getter
   */
  public Date getStartDate()
  {
    return this.startDate;
  }
  /**
   * 
   * @param startDate                 Specifies the start date for which the entity is valid.  Setter
   */
  public void setStartDate(Date startDate)
  {
Date maxDate = Utils.getMaxDate( );
    // An out-of-range date is logged as fatal but is still stored. No exception is thrown.
    if (startDate != null && startDate.after(maxDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
    Date minDate = Utils.getMinDate( );
    if (startDate != null && startDate.before(minDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate", minDate});
    }
    this.startDate = startDate;
  }

  /**
   * 
   * @return Date                  Gets the end date for which the entity is valid.  When no end date is specified then the entity is 
   * valid until it is made invalid.  Getter
   */
  public Date getEndDate()
  {
    return this.endDate;
  }
  /**
   * 
   * @param endDate                 Specifies the end date for which the entity is valid.  The end date cannot be earlier than the
   * start date, which can be specified.  When no end date is specified, then the entity is valid until it is made invalid.
   * Setter
   */
  public void setEndDate(Date endDate)
  {
Date maxDate = Utils.getMaxDate( );
    if (endDate != null && endDate.after(maxDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
    Date minDate = Utils.getMinDate( );
    if (endDate != null && endDate.before(minDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate", minDate});
    }
    this.endDate = endDate;
  }


  /**
   * 
   * @return String                  Returns an individual characteristic of an entity such as product, device, location, account
   * or party.  Getter
   */
  public String getName()  {
    return this.name;
  }
  /**
   * 
   * @param name                 Specifies an individual characteristic of an entity such as product, device, location,
   * account or party.
   * Setter
   */
  public void setName(String name) {

    this.name = name;
  }


  /**
   * 
   * @return String                  Returns an individual characteristic of an entity such as product, device, location, account
   * or party.  Getter
   */
  public String getValue()  
  {
    // Unless isReturnOID is set, a non-blank value whose specification is an entity reference is
    // treated as an oid and resolved. The getter returns the referenced entity's name, or its
    // display info when the name is blank. A malformed oid or a missing entity yields null. A
    // referenced object that is not a RootEntity falls through to the raw stored value.
    if(!isReturnOID)
    {
      if(value!= null && (value.trim().length() != 0))
      {
        CharacteristicSpecification charSpec = getCharacteristicSpecification();
        if(charSpec != null && charSpec.getIsEntityReference())
        {     
          // A well-formed oid has exactly one hyphen, as built by getOid, so "pkg.ActivityDAO-42"
          // splits into two parts. Any other count returns null without a lookup.
          String separatedValues[] =value.split("-");
          if (separatedValues.length != 2)
          {            
            return null;
          }
          PersistenceManager manager = new PersistenceManagerBean();
          Persistent persistent = (Persistent)manager.getObjectById(value);
    	  if(persistent == null)
    	  {
    		  return null;
    	  }
          if (persistent instanceof RootEntity)
          {
            RootEntity rootEntity = (RootEntity)persistent;
            if(rootEntity.getName() != null && !rootEntity.getName().trim().equals(""))
            {
              return rootEntity.getName();
            }
            else
              return rootEntity.getDisplayInfo();
          }                
        }
      }
    }             
    return this.value;
  }
  /**
   * 
   * @param value                 Specifies an individual characteristic of an entity such as product, device, location,
   * account or party.
   * Setter
   */
  public void setValue(String value) {

    this.value = value;
  }


  /**
   * 
   * @return String                  Returns a human readable name or description that provides meaning to the value or name that
   * is used internally to the characteristic.  Getter
   */
  public String getLabel()  {
    return this.label;
  }
  /**
   * 
   * @param label                 Specifies a human readable name or description that provides meaning to the value or name that
   * is used internally to the characteristic.
   * Setter
   */
  public void setLabel(String label) {

    this.label = label;
  }


  /**
   * 
   * @return boolean                  flag determines that if entity reference should be
   * passed.  Getter
   */
  public boolean getIsReturnOID()
  {
    return this.isReturnOID;
  }
  /**
   * 
   * @param isReturnOID                 flag determines that if entity reference should be
   * passed.
   * Setter
   */
  public void setIsReturnOID(boolean isReturnOID)
  {
    this.isReturnOID = isReturnOID;
  }

  /**
   * 
   * @return Date                  Returns the last time that the instance of the entity was last modified.  Getter
   */
  public Date getLastModifiedDate()
  {
    return this.lastModifiedDate;
  }
  /**
   * 
   * @param lastModifiedDate                 The last time that the instance of the entity was last modified.
   * Setter
   */
  public void setLastModifiedDate(Date lastModifiedDate)
  {
Date maxDate = Utils.getMaxDate( );
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    Date minDate = Utils.getMinDate( );
    if (lastModifiedDate != null && lastModifiedDate.before(minDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate", minDate});
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * 
   * @return String                  Returns the ID of the last user to update this entity.  Getter
   */
  public String getLastModifiedUser()
  {
    return this.lastModifiedUser;
  }
  /**
   * 
   * @param lastModifiedUser                 The id of the last user to update this entity.
   * Setter
   */
  public void setLastModifiedUser(String lastModifiedUser)
  {

    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   * 
   * @return Date                  Returns the date that the instance of an entity was created.  Getter
   */
  public Date getCreatedDate()
  {
    return this.createdDate;
  }
  /**
   * 
   * @param createdDate                 The date that the instance of an entity was created.
   * Setter
   */
  public void setCreatedDate(Date createdDate)
  {
Date maxDate = Utils.getMaxDate( );
    if (createdDate != null && createdDate.after(maxDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    Date minDate = Utils.getMinDate( );
    if (createdDate != null && createdDate.before(minDate))
    {
      LogFactory.getLog(((Object)this).getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate", minDate});
    }
    this.createdDate = createdDate;
  }

  /**
   * 
   * @return String                  Returns the id of the user that created the entity.  Getter
   */
  public String getCreatedUser()
  {
    return this.createdUser;
  }
  /**
   * 
   * @param createdUser                 The id of the user that created the entity.
   * Setter
   */
  public void setCreatedUser(String createdUser)
  {

    this.createdUser = createdUser;
  }


  /**
   * 
   * @return Activity                  Returns the parent of the characteristic when target owner is an entity.  Getter
   */
  public Activity getCharOwner() {
    return this.charOwner;
  }

  // Updates the owner's characteristics collection as well as this side.
  public void setCharOwner(Activity charOwnerx) {

	    setCharOwner(charOwnerx, true);
	  }
  
  /**
   * 
   * @param charOwnerx                 Parent of the characteristic when target owner is an entity
   * @param updateCollection           whether the owners' characteristic collections are updated as well
   *
   */
  public void setCharOwner(Activity charOwnerx, boolean updateCollection) {
    ActivityDAO charOwner = (ActivityDAO) charOwnerx;
    
	  // Owners are compared by identity. On a change, this is removed from the old owner's
	  // collection and added to the new one's. A deleted owner or a null collection is skipped.
	  // Passing null only detaches. With updateCollection false, only the field changes.
	  if( charOwner != this.charOwner)
    {
      // remove ref from old
        
      if(updateCollection && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null)
      {
        this.charOwner.getCharacteristics().remove(this);
      }
      
      // add to new
      this.charOwner = charOwner;
      
      // add ref to new
        
      if(updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null)
      {
        charOwner.getCharacteristics().add(this);
      }
      
    }    
    else if(charOwner != null )
    {
      // Same owner again: this is re-added if the owner's collection has lost it, so repeated
      // calls never create duplicates.
      if(updateCollection && this.charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this))
      {
        this.charOwner.getCharacteristics().add(this);
      }
    }
  }
  
  public CharacteristicSpecification getCharacteristicSpecification() {
    return this.characteristicSpecification;
  }

  /**
   * 
   * @param characteristicSpecificationx                 Breaks out the specification of an activity characteristic
   *
   */
  public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
    CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
    
	  // A transient specification is persisted right away only inside an active transaction and
	  // when this entity is already persistent. Otherwise it is just assigned.
	  if(isTransactionActive()&& characteristicSpecification != null && ! characteristicSpecification.isDeleted() && isPersistent() && characteristicSpecification.isTransient() )
    {
      getPersistenceManager().persist( characteristicSpecification);
    }
    
    
    this.characteristicSpecification = characteristicSpecification;
    
    
  }
  /**
  * @return the object identifier corresponding to this
  * entity.
  *
  * @see Persistent#getOid()
  *
  */
  public String getOid()
  {
    if ( oid != null )
      return oid;

    if (entityId == 0)
    {
      return null;
    }

    // The oid is cached on first use as the runtime class name, a hyphen and the id. For example,
    // "oracle.communications.platform.entity.impl.ActivityCharacteristicDAO-42". It stays null
    // while entityId is 0, which means no id has been assigned yet. Once cached, it is not rebuilt
    // if entityId changes.
    oid = ((Object)this).getClass().getName()+ "-"+ entityId;

    return oid;
  }

  /**
   * Returns the entityId of this object.
   *
   * @return  the entity id of this object.
  */
  public long getEntityId()
  {
    return entityId;
  }

  /**
   * Set the entity id of this object.
   *
   * @param entityId the entity id of this object to be set.
  */
  public void setEntityId(long entityId)
  {
    this.entityId = entityId;
  }

  /**
   * Returns the primary key of this entity.
   *
   * @return  the primary key, i.e., EntityID of this entity.
   */
  public Object getPrimaryKey()
  {
    return entityId;
  }

  /**
   * Set the primary key of this entity.
   *
   * @param pk the primary key of this entity to be set, i.e., entity id
   */
  public void setPrimaryKey(Object pk)
  {
    // A null or non-Long key is ignored and leaves entityId unchanged.
    if (pk != null && pk instanceof Long)
      entityId = (Long) pk;
  }

  /**
   * Returns the entity class of this entity.
   * @return the entityClass.
   *
   */
  public String getEntityClass()
  {
    return entityClass;
  }

  /**
   * set the entity class of this entity.
   *
   * @param entityClass the entityClass to set
   */
  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }

/**
 * Returns <code>true</code> if <code>entityId</code> is valid, <code>false</code> otherwise.
 *
 * @return  <code>true</code> if <code>entityId</code> is valid, <code>false</code> otherwise.
 */
public boolean isEntityIdValid()
{
  return entityId > 0;
}

  /**
   * Post load method for all base entities.
   */
  @PostLoad
  public void postLoad()
  {
      if (getEntityClass() == null)
    {
      setEntityClass("ActivityCharacteristicDAO");
    }
    useWrapper = true;
    // A loaded object is never transient. A missing discriminator defaults to this class's value.
    isTransient  = false;
  }

  /**
   * Pre remove method for all base entities.
   */
  @PreRemove
  public void preRemove()
  {
    // The flag is cleared first so that the setters below check state through the entity manager.
    // Clearing the owner also removes this from the owner's characteristics collection.
    isTransient = false;
    
    setCharOwner(null);
    setCharacteristicSpecification(null);
  }

  /**
   * Pre persist method for all base entities.
   *
   */
  @PrePersist
  public void prePersist()
  {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Pre update method for all base entities.
   *
   */
  @PreUpdate
  public void preUpdate()
  {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Populate all needed attributes. TimeBound and Trackable.
   */
  protected void populateAttributes()
  {
    populateTimeBound();
    populateTrackable();
  }

  /**
   * isTransient method.
   *
   * @return <code>true</code> if this is a transient object.
   *
   * @see Persistent#isTransient()
   */
  public boolean isTransient()
  {
    // Simplest case of transient ... non-persistent object
    if (isTransient)
    {
      return true;
    }
    // else
     // A detached object with version = 0 will represent a transient object
    if (this.isDetached() && entityVersion==0)
    {
      return true;
    }
    // else
    return false;
  }

  /**
   * isPersistent method.
   *
   * @return <code>true</code> if this is a persistent object.
   *
   * @see Persistent#isPersistent()
   */
  public boolean isPersistent()
  {
    // Persistent means neither transient nor detached.
    if ( !this.isTransient() && this.isDetached() == false)
    {
      return true;
    }
    return false;
  }

  /**
   * isDetached method.
   *
   * @return <code>true</code> if this is a detached object.
   *
   * @see Persistent#isDetached()
   */
  public boolean isDetached()
  {
    if ( isTransient )
      return false; // Avoid attempt to get (potentially null) persistence manager

    // Check whether the JPA entity is registered with the entity manager.
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  /**
   * Sets flag to use or not use the Jpa wrapper instance.  This method
   * is not meant to be used by developers.
   *
   * @param useWrapper true to use jpa wrapper.
   */
  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  /**
   * Descriptor event handler called before persisting; disables the wrapper.
   *
   * @param event the descriptor event.
   */
  public void prePersist(DescriptorEvent event)
  {
    // useWrapper is false from the pre-event of each insert, update or delete until the matching
    // post-event sets it back to true.
    useWrapper = false;
  }


  // Insert-time hook that fixes the discriminator and defaults the end date before the row is
  // written. It also stamps the audit fields.
  public void aboutToInsert(DescriptorEvent event)
{
  if ( getEntityClass() == null )
  {
    this.setEntityClass( "ActivityCharacteristicDAO" );
  }
  // entityClass is always set to this literal, whatever the getter returned above.
  entityClass = "ActivityCharacteristicDAO";

    // A null end date is stored as the max date, meaning valid until made invalid.
    if(this.getEndDate() == null)
{
  this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
  event.updateAttributeWithObject("endDate", endDate);
}

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null)
        {
          // createdUser is set only once. When it is first set, createdDate is reset to now,
          // replacing the date stamped by the constructor. lastModifiedUser is overwritten on
          // every insert that has a user environment.
          if( createdUser==null)
          {
            createdUser = env.getUserName( );
            setCreatedDate(new java.util.Date());
          }
          setLastModifiedUser(env.getUserName( ));
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        // lastModifiedDate is refreshed to now unless it is already set and the object is either
        // new or not dirty. A first stamp is therefore always made.
        if (getLastModifiedDate( ) != null)
        {
          if(isNew( ))
          {
            newLastModifiedDate = null;
          }
          else if ( !isDirty() )  // if not a dirty merge
          {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate!= null)
        {
          setLastModifiedDate(newLastModifiedDate);
        }
              // The audit values are written into the event's row as well as the object, so that
              // the values set in this hook reach the insert statement. Null values are left out.
              if(lastModifiedDate != null)
        {
          event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if( createdUser != null)
        {
          event.updateAttributeWithObject("createdUser", createdUser);
        }
        if( createdDate != null)
        {
          event.updateAttributeWithObject("createdDate", createdDate);
        }
        if(lastModifiedUser != null)
        {
          event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
}

public void postInsert(DescriptorEvent event)
{
useWrapper = true;
}

// This applies the same end-date default and audit stamping as aboutToInsert, but nothing is
// written into the event's row here.
public void preUpdate(DescriptorEvent event)
{
  if( this.getEndDate( ) == null)
  {
    this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
  }

  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
  if(env != null)
  {
    if( createdUser==null)
    {
      createdUser = env.getUserName( );
      setCreatedDate(new java.util.Date());
    }
    setLastModifiedUser(env.getUserName( ));
  }
  java.util.Date newLastModifiedDate = new java.util.Date();
  if (getLastModifiedDate( ) != null)
  {
    if(isNew( ))
    {
      newLastModifiedDate = null;
    }
    else if ( !isDirty() )  // if not a dirty merge
    {
      newLastModifiedDate = null;
    }
  }
  if (newLastModifiedDate!= null)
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

/**
 * Post delete method; marks this object as transient again.
 *
 * @param event the descriptor event.
 */
public void postDelete(DescriptorEvent event)
{
    useWrapper = true;
    // After deletion the object counts as transient again, so isDetached no longer consults the
    // entity manager.
    isTransient = true;
}

/**
 * Post merge method for all base entities.
 *
 * @param event - Descriptor events from the PersistenceManager
 */
public void postMerge(DescriptorEvent event)
{
useWrapper = true;
isTransient = false;
}

/**
 * Post build method for all base entities.
 *
 * @param event the descriptor event.
 */
public void postBuild(DescriptorEvent event)
{
  useWrapper = true;
  isTransient = false;
}

/**
 * Post refresh method for all base entities.
 *
 * @param event the descriptor event.
 */
public void postRefresh(DescriptorEvent event)
{
  useWrapper = true;
  isTransient = false;
}

@Transient
private boolean inToString = false;
/**
 * Provide a string representation of this persistent object.
 * For each entity, appends the oid, the PTDND state flags, the version and the field values.
 *
 * @return string representation of this persistent object.
 *
 * @see Object#toString()
 */
public String toString( )
{
  // Re-entry guard. A nested toString on this object during the build returns only the class and
  // oid, which stops recursion through related entities.
  if (!inToString)
  {
    inToString = true;
    // The flag letters follow the order persistent, transactional, detached, new, deleted. Each is
    // T or F.
    char PState = isPersistent() ? 'T':'F';
    char TState = isTransactional() ? 'T':'F';
    char DState = isDetached() ? 'T':'F';
    char NState = isNew() ? 'T':'F';
    char EState = isDeleted() ? 'T':'F';
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ");
    builder.append(((Object)this).getClass().getSimpleName());
    builder.append(" oid=");
    builder.append(this.getOid());
    builder.append(" !PTDND!=");
    builder.append(PState);
    builder.append(TState);
    builder.append(DState);
    builder.append(NState);
    builder.append(EState);
    if( isDeleted() )
    {
      builder.append( " DELETED ]" );
      inToString = false;
    }
    else
    {
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    return builder.toString();
  }
  else
  {
    inToString = false;
    return "[ " + ((Object)this).getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
  }
}

  protected String getToString(StringBuilder builder)
  {
    builder.append(" startDate=");
    builder.append(getStartDate());
    builder.append(" endDate=");
    builder.append(getEndDate());
    builder.append(" name=");
    builder.append(getName());
    builder.append(" value=");
    // This goes through getValue, so an entity-reference value may be resolved, and its entity
    // loaded, while building the string.
    builder.append(getValue());
    builder.append(" label=");
    builder.append(getLabel());
	builder.append(" createdDate=");
	builder.append(getCreatedDate());
	builder.append(" createdUser=");
	builder.append(getCreatedUser());
    return builder.toString();
  }



  /**
   * 
   * If the characteristic specification is an entity reference, returns the entity whose oid is stored in the value.
   * 
   * @return Persistent                Returns the referenced entity identified by the oid entered into this field
   */
        public Persistent getReferencedEntity()
        {
            String oid = getReferencedEntityOID();
            if ( oid != null )
            {
                // This applies the same two-part oid check as getValue. A value with no hyphen, or
                // with more than one, returns null without querying the persistence manager.
                String[] separatedValues = oid.split( "-" );    
              if( separatedValues.length != 2)
                return null;
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent)manager.getObjectById(oid);

                return persistent;
            }
            return null;
        }
      
      /**
         * 
         * Returns the raw value of this characteristic, which is the oid of the referenced entity when the
         * characteristic specification is an entity reference.
         * 
         * @return String                  Returns the oid of the referenced entity identified by the oid entered into this field
         */
        public String getReferencedEntityOID()
        {
          // This temporarily forces the raw branch of getValue so the stored oid is returned
          // instead of the resolved name. The old flag is restored afterwards, and with the flag
          // set getValue only returns the field, so nothing can skip the restore.
          boolean oldValue = getIsReturnOID();
          setIsReturnOID(true);      
          String oid = getValue();
          setIsReturnOID(oldValue); 
            return oid;
        }

        /**
         * Returns the time period, creating it from the start and end dates if needed.
         * 
         * @return the time period object
         */
        public oracle.communications.inventory.api.TimePeriod getValidFor()
        {
          // Built from the current dates, and built again when they have changed. The listener is
          // reattached to this object on every call.
          if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
          {
        	validFor = new oracle.communications.inventory.api.TimePeriod(getStartDate(), getEndDate(),this);
          }
          else
          {
        	validFor.setListener(this);
          }
          return validFor;
        }

        /**
         * Sets the TimePeriod object and synchronizes with start and end date.
         * 
         * @param validFor the time period
         */
        public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor)
        {
          this.validFor = validFor;
          if (validFor != null)
          {
            validFor.setListener(this);
          }
          synchronizeDates();
        }

        
        /**
         * Synchronizes the start and end dates with the TimePeriod instance. Missing values
         * reset the start date to null and the end date to the maximum date.
         * 
         */
        private void synchronizeDates()
        {
          // With no period, the start date becomes null and the end date becomes the max date.
          // Setters run only when the value actually differs. For example, a null period end with
          // a current end of any other date sets the end to the max date.
          Date maxDate = Utils.getMaxDate();
          if (validFor == null)
          {
            if(getStartDate() != null)
              setStartDate(null);
            if(getEndDate() != null && !getEndDate().equals(maxDate))
              setEndDate(maxDate);
          }   
          else
          {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            
            if(validForStartDate == null)
            {
              if(getStartDate() != null)
                setStartDate(null);
            }
            else if(!validForStartDate.equals(getStartDate()))
              setStartDate(validForStartDate);
            
            if(validForEndDate == null)
            { 
              if(getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
            }
            else if(!validForEndDate.equals(getEndDate()))
              setEndDate(validForEndDate);  
          }
        }
        
        
          protected void populateTimeBound()
          {
            if( getEndDate( ) == null)
            {
              setEndDate(Utils.getMaxDate());
            }
       
        } 
              
          
          /**
           * Resets the trackable fields.
           */
          public void resetTrackable()
          {
        	  // The fields are assigned directly, so the range logging in the date setters is
        	  // bypassed.
        	  createdUser = null;
        	  createdDate = null;
        	  lastModifiedUser = null;
        	  lastModifiedDate = null;
          }
          
          protected void populateTrackable( )
          {
            // createdDate is filled only when absent. lastModifiedDate follows the same rule as in
            // aboutToInsert: now, unless it is already set and the object is new or not dirty.
            if( getCreatedDate() == null)
            {
              setCreatedDate(new Date());
            }
            Date newLastModifiedDate = new Date();
             if (getLastModifiedDate( ) != null)
            {
              if(isNew( ))
              {
                newLastModifiedDate = null;
              }
              else if ( !isDirty() )  // if not a dirty merge
              {
                newLastModifiedDate = null;
              }
            }
            if (newLastModifiedDate!= null)
            {
              setLastModifiedDate(newLastModifiedDate);
            }
          }
        
}
