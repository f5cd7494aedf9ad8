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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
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
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * EclipseLink creates copies through a new instance instead of calling clone(), so the constructor
 * runs for each copy.
 */
@InstantiationCopyPolicy

@Entity(name ="PhysicalPortCharacteristicBase" )
@Table(name ="PHYSICALPORT_CHAR" )
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy =InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name ="ENTITYCLASS" ,discriminatorType =DiscriminatorType.STRING,length =255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PhysicalPortCharacteristicBaseDAO   extends PersistentImpl implements PhysicalPortCharacteristic
{
	/**
	 * Object ID of this entity. Set up as a transient field which gets populated whenever the entity is
	 * loaded back from a PersistenceManager.
	 */
	@Transient
	protected  String oid  = null;

 /**
  * User defined attributes of the instance; not persisted.
  */
	@Transient
	protected  Map<String,Object> extendedAttributes;
	/**
	 * The unique identifier of the instance.
	 */
	@Id 
	@GeneratedValue(strategy =GenerationType.IDENTITY,generator ="CharacteristicSeqGen" )
	protected  long  entityId ;
	/**
	 * The entity class name used to identify the object type when it is loaded from persistence storage.
	 */
	
	protected  String  entityClass ;
	/**
	 * The column used to implement optimistic locking at the database level.
	 */
	@Version
	protected  int  entityVersion =0 ;

	/**
	 * Defaults to the time of construction, not the time of the first save.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition ="TIMESTAMP WITH LOCAL TIME ZONE")
  private  Date startDate = new Date() ;  

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition ="TIMESTAMP WITH LOCAL TIME ZONE")
  private  Date endDate ;  

  private  String name ;  

  private  String value ;  

  private  String label ;  

	@Transient
  private  boolean isReturnOID ;  

  @Enumerated(EnumType.STRING)
  @Column( length =50)
  private  InventoryState adminState ;  

  @Enumerated(EnumType.STRING)
  @Column( length =50)
  private  ObjectState objectState ;  

  @Enumerated(EnumType.STRING)
  @Column( length =50)
  private  Activity activity   =  Activity.CREATE   ;  

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition ="TIMESTAMP WITH LOCAL TIME ZONE")
  private  Date lastModifiedDate ;  

  private  String lastModifiedUser ;  

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition ="TIMESTAMP WITH LOCAL TIME ZONE")
  private  Date createdDate ;  

  private  String createdUser ;  

  /**
   * true : keep history for activated instances
   * false : do not keep history for any instances
   */
  private static boolean keepHistory   =  true   ;

  /**
   * This level of this entity when it is accessed as business interaction item.
   */
  protected static BusinessInteractionItemVisibility visibility   =         BusinessInteractionItemVisibility.HIDE   ;

	/**
	 * With PrivateOwned, versions removed from this set are deleted, not just detached from the
	 * master.
	 */
	@OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE} ,fetch =FetchType.LAZY,targetEntity =PhysicalPortCharacteristicVersionDAO.class ,mappedBy ="masterVersion" )
	@PrivateOwned
  protected  Set<PhysicalPortCharacteristicVersion> versions ;  

  // wrapper for master side
  @Transient
  private  PomsHashSet<PhysicalPortCharacteristicVersion> versionsWrapper = null ; 

 /**
  * transient field, maybe use by business logic
  */
	@Transient
  private  TimePeriod validFor ;  

	/**
	 * The owning side of relationship.
	 */
	@ManyToOne(targetEntity=PhysicalPortDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name="CHAROWNER")
  private  PhysicalPortBaseDAO charOwner ; 

	/**
	 * Merge and persist cascade to the specification, but removal does not.
	 */
	@OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST} ,fetch =FetchType.LAZY)
	@JoinColumn(name ="CHARACTERISTICSPECIFICATION" )
  private  CharacteristicSpecificationDAO characteristicSpecification ; 

  /**
   * Use this flag to see if the instance has been persisted or not.
   * Persist operations and post load, merge, build and refresh set it to false;
   * post delete sets it back to true.
   */
	@Transient
  protected  boolean isTransient = true   ;  

  /**
   * Flag used to toggle the collection fields to use the dynamic wrapper.
   * It is set to false during insert, update and delete operations and
   * back to true afterwards.
   */
	@Transient
  protected  boolean useWrapper = true   ;  

  /**
   * Same as {@link #isDirty(String)}.
   */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }

  /**
   * Checks whether the field is dirty. A detached instance is never dirty.
   *
   * @param fieldName field name to check for dirty
   * @return true if the field is dirty, otherwise false
   */
  public boolean isDirty(String fieldName)
  {
    // Detached instances always report clean, which also makes isPopulated return false for them.
    if ( isDetached() )
    {
        return false;
    }
    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName){}

  public PhysicalPortCharacteristicBaseDAO()
  {
      // Every new instance, including ones built by the copy policy, gets the max end date and a
      // created date at construction.
      populateAttributes();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj instanceof PhysicalPortCharacteristicBaseDAO)
    {
      // Without an OID on either side, equality falls back to the superclass comparison.
      Persistent persistent = (Persistent)obj;
  
      // make sure the entities have a valid oid
      if ( getOid() == null || persistent.getOid() == null )
      {
        // uninitialized, must compare in memory
        return super.equals(obj);
      }
  
      // Equality uses the OID strings, so two instances of different subclasses never match even
      // with the same entityId.
      return getOid().toString().equals( persistent.getOid().toString() );
    }
    else
    {
      return false;
    }
  }

  @Override
  public int hashCode()
  {
    // The hash is 0 until an id exists and then becomes the OID hash, so an instance stored in a
    // hash set before its id is generated is filed under a different hash afterwards.
    if (getOid() == null)
    {
      return 0;
    }
    else
    {
      return getOid().hashCode();
    }
  }

  private static final String[] keyFieldNames = { "name", };
  /**
   * Make a {@link oracle.communications.platform.persistence.Identifier} instance
   * that can be used to uniquely identify an entity instance inside a transaction.
   */
  @Override
  public Identifier makeIdentifier()
  {
    // Within a transaction the business key is the name alone.
    return new BusinessIdentifierImpl(this,keyFieldNames);
  }

  /**
   * Clone this object.
   */
  @Override
  public abstract Object clone();

  /**
   * Copy the values from this object to another PhysicalPortCharacteristicBaseDAO object.
   * @param obj Object to which the values are copied
   **/
  public void copyTo(PhysicalPortCharacteristicBaseDAO obj)
  {
    // by default, do not copy dirty field only
    copyTo(obj,false);
  }
  
  /**
   * Copy the values from this object to another PhysicalPortCharacteristicBaseDAO object.
   * @param obj Object to which the values are copied
   * @param dirtyFieldOnly indicate if only dirty field should be copied to target object
   **/
  public void copyTo(PhysicalPortCharacteristicBaseDAO obj, boolean dirtyFieldOnly)
  {
    if ( obj == null )
    {
      return;
    }
  
    // If copy dirty field only flag is true and object is not dirty, do nothing
    if (dirtyFieldOnly && !isDirty())
    {
      // With dirtyFieldOnly and nothing dirty, nothing is copied at all, not even extended
      // attributes.
      return;
    }
    
    // If copy dirty field only flag is true, set up dirty field map
    Set<String> dirtySet = null;
    // The map only serves as a lookup by attribute name; it stays empty when all fields are
    // copied.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      // then copy dirty field only
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
  
    // copy validFor
    obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
  
    // copy startDate
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
    {
      // validFor is copied first, and setValidFor pushes its dates onto the target. The date
      // copies that follow then overwrite those dates when startDate or endDate is copied. The
      // source getValidFor never returns null, so validFor is copied even when only dirty fields
      // are requested.
      obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
    }
  
    // copy endDate
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
    {
      obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    }
  
    // copy name
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
    {
      // Strings and enums are immutable and shared; Dates are mutable and are cloned so source and
      // target never share one.
      obj.setName(getName() != null ? getName() : null);
    }
  
    // copy value
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
    {
      obj.setValue(getValue() != null ? getValue() : null);
    }
  
    // copy label
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
    {
      obj.setLabel(getLabel() != null ? getLabel() : null);
    }
  
    // copy adminState
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
    {
      obj.setAdminState(getAdminState());
    }
  
    // copy objectState
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
    {
      obj.setObjectState(getObjectState());
    }
  
    // copy activity
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
    {
      obj.setActivity(getActivity());
    }
  
    // copy lastModifiedDate
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
    {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    }
  
    // copy lastModifiedUser
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
    {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
  
    // copy createdDate
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
    {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }
  
    // copy createdUser
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
    {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    // copy extended attributes
    obj.getExtendedAttributes().clear();
    // Together with the clear above, this makes the target's extended attributes a copy of this
    // map's entries, whatever dirtyFieldOnly says.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copy the primitive and composite attributes from this instance to destination instance.
   *
   * @param   target  destination instance
   **/
  public void copyPrimitiveTypesTo(PhysicalPortCharacteristic target)
  {
    if (target == null)
    {
      return;
    }
    // The target must be a PhysicalPortCharacteristicBaseDAO, or this cast throws. validFor and
    // extended attributes are not copied here.
    PhysicalPortCharacteristicBaseDAO obj = (PhysicalPortCharacteristicBaseDAO) target;

    obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    obj.setName(getName() != null ? getName() : null);
    obj.setValue(getValue() != null ? getValue() : null);
    obj.setLabel(getLabel() != null ? getLabel() : null);
    obj.setAdminState(getAdminState());
    obj.setObjectState(getObjectState());
    obj.setActivity(getActivity());
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
  }

  /**
   * Copy the relationships to the target object. This entity has none to copy.
   *
   * @param target the target object
   **/
  public void copyFKRelationsTo(PhysicalPortCharacteristic target)
  {
  }

  /**
   * Return the entity type.
   * @return the Entity's interface type of this Entity.
   */
  @Override
  public Class getEntityType()
  {
  	return PhysicalPortCharacteristic.class;
  }

  /**
   * Returns the field name key for the given field.
   */
  protected String getFieldName( String fieldName)
  {
  	// For example, "startDate" gives "FIELD_NAME_startDate".
  	StringBuilder sb = new StringBuilder("FIELD_NAME_");
  	sb.append(fieldName);
  	return sb.toString();
  }

  /**
   * Version number of this entity.
   * @return the version number of this instance
   */
  public int getEntityVersion()
  {
  	return entityVersion;
  }

  /**
   * Set the version number of this entity.
   * @param entityVersion an int
   */
  public void setEntityVersion( int entityVersion)
  {
  	this.entityVersion=entityVersion;
  }

  /**
   * Does nothing for this entity.
   */
  public void makeTransient()
  {
  }

  /**
   * Get all the extended attributes of the instance.
   * @return the map of extended attributes
   */
  public Map getExtendedAttributes( )
	{
		if (extendedAttributes == null )
	 	{
			extendedAttributes = new HashMap<String,Object>();
    }
		return extendedAttributes;
  }

  /**
   * Get a user defined attribute from the extended attributes map.
   * @param name the name of the attribute
   * @return the value of the attribute or null if does not exist
   */
	@Override
  public  <T> T getExtendedAttribute( String name)
	{
		if (extendedAttributes == null )
	 	{
		  extendedAttributes = new HashMap<String,Object>();
    }
		// The cast is unchecked, so a type mismatch surfaces as a ClassCastException where the
		// caller assigns the result.
		return (T)extendedAttributes.get(name);
  }

  /**
   * Set a user defined attribute.
   * @param name the name of the attribute
   * @param value the value of the attribute
   * @return The previous value of the specified attribute
   */
	@Override
  public  Object setExtendedAttribute( String name, Object value)
	{
		if (extendedAttributes == null )
	 	{
		  extendedAttributes = new HashMap<String,Object>();
    }
    return extendedAttributes.put(name, value);
  }

  public  java.util.Date getStartDate( ) 
  {
    return startDate;
  }

  /**
   * Set the attribute value startDate for this instance.
   * @param startDate the attribute's value
   */
  public  void setStartDate( java.util.Date startDate) 
  {
  	Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
  	// Out-of-range dates are only logged as fatal; the value is still stored.
  	if(startDate != null && startDate.after(maxDate))
  	{
  	   LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
  	
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if(startDate != null && startDate.before(minDate))
    {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    }
    
    this.startDate = startDate;
  }

  public  java.util.Date getEndDate( ) 
  {
    return endDate;
  }

  /**
   * Set the attribute value endDate for this instance.
   * @param endDate the attribute's value
   */
  public  void setEndDate( java.util.Date endDate) 
  {
  	Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
  	if(endDate != null && endDate.after(maxDate))
  	{
  	   LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
  	
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if(endDate != null && endDate.before(minDate))
    {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    }
    
    this.endDate = endDate;
  }

	@Override
  public  java.lang.String getName( ) 
  {
    return name;
  }

  /**
   * Set the attribute value name for this instance.
   * @param name the attribute's value
   */
	@Override
  public  void setName( java.lang.String name) 
  {
    this.name = name;
  }

  /**
   * Returns the value. If the characteristic references an entity and no OID is
   * requested, the name (or display info) of the referenced entity is returned.
   */
	@Override
  public  java.lang.String getValue( ) 
  {
  	// return the raw value when an OID is requested or there is nothing to resolve
  	if (isReturnOID || this.value == null || this.value.trim().length() == 0) 
  	{
  		return value;
  	}
  	
		// Get specification
	  CharacteristicSpecification charSpec = getCharacteristicSpecification();
	  // Only characteristics whose specification marks them as entity references are resolved;
	  // without a specification the raw string is returned as is.
	  if (charSpec == null || !charSpec.getIsEntityReference()) 
	  {
		  return value;
	  }
	  
	  // Get referenced entity
	  String[] separatedValues = this.value.split("-");
	  if (separatedValues.length != 2 )
	  {
	    return null;
	  }
	  // Resolving a reference loads the referenced entity on every call, so getValue, getToString
	  // and copyTo can all reach the database when the value is an entity reference.
	  PersistenceManager manager = new PersistenceManagerBean();
	  Persistent persistent = (Persistent)manager.getObjectById(this.value);
	  if (persistent == null)
	  {
	    return null;
	  }
	  
	  // Get referenced entity name
	  if (persistent instanceof RootEntity)
	  {
	    RootEntity rootEntity = (RootEntity) persistent;
	    if (rootEntity.getName() == null || rootEntity.getName().trim().equals("")) 
	    {
	      // Return display info for name
	      return rootEntity.getDisplayInfo();
	    }
	    // Return name
	    return rootEntity.getName();
	  }
	  
    return value;
  }

  /**
   * Set the attribute value value for this instance.
   * @param value the attribute's value
   */
	@Override
  public  void setValue( java.lang.String value) 
  {
    this.value = value;
  }

	@Override
  public  java.lang.String getLabel( ) 
  {
    return label;
  }

  /**
   * Set the attribute value label for this instance.
   * @param label the attribute's value
   */
	@Override
  public  void setLabel( java.lang.String label) 
  {
    this.label = label;
  }

	@Override
  public  boolean getIsReturnOID( ) 
  {
    return isReturnOID;
  }

  /**
   * Set the attribute value isReturnOID for this instance.
   * @param isReturnOID the attribute's value
   */
	@Override
  public  void setIsReturnOID( boolean isReturnOID) 
  {
    this.isReturnOID = isReturnOID;
  }

	@Override
  public  InventoryState getAdminState( ) 
  {
    return adminState;
  }

  /**
   * Set the attribute value adminState for this instance.
   * @param adminState the attribute's value
   */
	@Override
  public  void setAdminState( InventoryState adminState) 
  {
    this.adminState = adminState;
  }

	@Override
  public  ObjectState getObjectState( ) 
  {
    return objectState;
  }

  /**
   * Set the attribute value objectState for this instance.
   * @param objectState the attribute's value
   */
	@Override
  public  void setObjectState( ObjectState objectState) 
  {
    this.objectState = objectState;
  }

	@Override
  public  oracle.communications.inventory.api.Activity getActivity( ) 
  {
    return activity;
  }

  /**
   * Set the attribute value activity for this instance.
   * @param activity the attribute's value
   */
	@Override
  public  void setActivity( oracle.communications.inventory.api.Activity activity) 
  {
    this.activity = activity;
  }

  public  Date getLastModifiedDate( ) 
  {
    return lastModifiedDate;
  }

  /**
   * Set the attribute value lastModifiedDate for this instance.
   * @param lastModifiedDate the attribute's value
   */
  public  void setLastModifiedDate( Date lastModifiedDate) 
  {
  	Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
  	if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
  	{
  	   LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
  	
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if(lastModifiedDate != null && lastModifiedDate.before(minDate))
    {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
    }
    
    this.lastModifiedDate = lastModifiedDate;
  }

  public  String getLastModifiedUser( ) 
  {
    return lastModifiedUser;
  }

  /**
   * Set the attribute value lastModifiedUser for this instance.
   * @param lastModifiedUser the attribute's value
   */
  public  void setLastModifiedUser( String lastModifiedUser) 
  {
    this.lastModifiedUser = lastModifiedUser;
  }

  public  Date getCreatedDate( ) 
  {
    return createdDate;
  }

  /**
   * Set the attribute value createdDate for this instance.
   * @param createdDate the attribute's value
   */
  public  void setCreatedDate( Date createdDate) 
  {
  	Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
  	if(createdDate != null && createdDate.after(maxDate))
  	{
  	   LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
  	
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if(createdDate != null && createdDate.before(minDate))
    {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    }
    
    this.createdDate = createdDate;
  }

  public  String getCreatedUser( ) 
  {
    return createdUser;
  }

  /**
   * Set the attribute value createdUser for this instance.
   * @param createdUser the attribute's value
   */
  public  void setCreatedUser( String createdUser) 
  {
    this.createdUser = createdUser;
  }

  // CharOwner 
	@Override
  public  PhysicalPort getCharOwner( ) 
  {
    return charOwner;
  }

  /**
   * Set the attribute value charOwner for this instance.
   * @param owner the attribute's value
   */
	@Override
  public  void setCharOwner( PhysicalPort owner) 
  {
    setCharOwner(owner, true);
  }

  public void setCharOwner( PhysicalPort owner, boolean updateCollection) 
  {
  	// Any PhysicalPort that is not a PhysicalPortBaseDAO fails this cast with a
  	// ClassCastException.
  	PhysicalPortBaseDAO charOwner = (PhysicalPortBaseDAO) owner;
    // Both sides of the owner relationship are kept in step. When the owner is unchanged, the else
    // branch only re-adds this instance to the owner's collection if it is missing from it.
    if (charOwner != this.charOwner)
    {
      if (updateCollection)
      {
        // The old owner must be read before the field is overwritten below. Deleted owners and
        // owners without a collection are left untouched.
        if (this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null)
          this.charOwner.getCharacteristics().remove(this);
      }

      this.charOwner = charOwner;

      if (updateCollection)
      {
        if (charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null)
            charOwner.getCharacteristics().add(this);
      }
    }

    //  populate
    else if (charOwner != null && updateCollection && this.charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this))
      this.charOwner.getCharacteristics().add(this);
  }

  // CharacteristicSpecification
	@Override
  public  CharacteristicSpecification getCharacteristicSpecification( ) 
  {
    return characteristicSpecification;
  }

  /**
   * Set the attribute value characteristicSpecification for this instance.
   * @param spec the attribute's value
   */
	@Override
  public  void setCharacteristicSpecification( CharacteristicSpecification spec) 
  {
  	CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)spec;
    // A new specification attached to an already persistent characteristic inside an active
    // transaction is persisted right away. Otherwise it is left to the PERSIST cascade on the
    // mapping.
    if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent() && characteristicSpecification.isTransient())
    {
        getPersistenceManager().persist(characteristicSpecification);
    }
  
    this.characteristicSpecification = characteristicSpecification;
  }

  /**
   * Returns object id, the unique identifier of this instance. The
   * format of Object ID is className-entityId. Examples:
   *     com.example.persistence.SampleDAO-65534
   * Where 65534 is the entity ID of the instance.
   *
   * @return a String
   */
   @Override
   public String getOid()
   {
     // The OID is cached once built, so a later setEntityId does not change it.
     if (oid != null) return oid;

     // An id of 0 means no id has been generated yet. Nothing is cached then, so the OID appears
     // once the id is assigned.
     if (entityId == 0) return null;

     // Uses the runtime class name. For example, a PhysicalPortCharacteristicDAO with id 42 yields
     // its fully qualified class name followed by "-42".
     oid = getClass().getName() + "-" + entityId;
     return oid;
   }

	/**
   * The entity ID of the instance.
   */
   @Override
   public  long getEntityId()
   {
     return entityId;
   }

  /**
   * Set the entity ID of this instance.
   * @param entityId new Entity ID.
   */
  public  void setEntityId( long entityId)
  {
    this.entityId = entityId;
  }

  public Object getPrimaryKey()
  {
  	return Long.valueOf(entityId);
  }

  public void setPrimaryKey(Object pk)
  {
  	// Anything other than a non-null Long is ignored and the id is left unchanged.
  	if (pk != null && pk instanceof Long)
  	{
	  	entityId = ((Long)pk).longValue();
  	}
  }

  /**
   * Get the entity class field.
   * @return the user defined entity class
   */
  public String getEntityClass()
  {
    return entityClass;
  }

  /**
   * Set the entity class name for this instance.
   * @param entityClass Client defined entity class data.
   */
  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }

  /**
   * Use this function for the application quickly check if this Java object
   * is a brand new object created by user (not retrieved from DB.)
   */
  public boolean isEntityIdValid()
  {
  	// The id stays at 0 until the identity column assigns one.
  	return entityId > 0;
  }

  /**
   * Post load operation to set the internal state flags after an instance
   * has been loaded or refreshed.
   */
  @PostLoad
  public void postLoad()
  {
    // Rows loaded without an ENTITYCLASS value get the same default that aboutToInsert writes.
    if ( getEntityClass() == null )
    {
      setEntityClass("PhysicalPortCharacteristicDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  /**
   * When the entity is removed we will clear the relationships that maintained with other entities.
   */
  @PreRemove
  public void preRemove()
  {
    isTransient = false;
    // Clearing the owner also removes this instance from the port's characteristics collection
    // unless the port is deleted.
    setCharOwner(null);
    setCharacteristicSpecification(null);
  }

  /**
   * JPA pre-persist callback.
   */
  @PrePersist
  public void prePersist()
  {
    isTransient = false;
    populateAttributes();
  }

  /**
   * JPA pre-update callback.
   */
  @PreUpdate
  public void preUpdate()
  {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Populate the default end date and the tracking attributes before
   * writing to the database.
   */
  protected void populateAttributes()
  {
      // set default end date if its null
      populateTimeBound();
      // set default trackable attributes
      populateTrackable();
  }

  /**
   * Return true if the instance of this class has never been persisted to
   * the Database.
   * @return true if the instance is to be persisted as new
   * @see #isPersistent
   */
  @Override
  public boolean isTransient()
  {
    if ( isTransient )
    {
        return true;
    }

    // a detached instance without a version has never been committed
    if ( isDetached() )
    {
        // A detached instance with version 0 has never been committed and counts as transient.
        if ( entityVersion == 0 )
        {
            return true;
        }
    }

    return false;
  }

  /**
   * Return true if the instance of this class can be assumed to be persisted to the Database.
   *
   * @return true if the instance is neither transient nor detached
   * @see #isTransient
   */
  @Override
  public boolean isPersistent()
  {
    if ( !isTransient() && !isDetached() )
    {
        return true;
    }

    return false;
  }

  /**
   * Determine whether the current instance is in detached state, that is, it is
   * no longer tracked by the entity manager.
   *
   * @return boolean
   */
  public boolean isDetached()
  {
      // Only an instance that has been persisted, loaded or merged can be detached.
      if ( isTransient )
      {
          // object hasn't been persisted yet, so it is never detached
          return false;
      }

      EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();

      return JpaEntityHelper.isDetached(em,this);
  }

  /**
   * Enable or disable the collection wrapper.
	 *
	 * @param useWrapper
	 */
  public void setUseWrapper( boolean useWrapper)
  {
  	this.useWrapper = useWrapper;
  }

	/**
	 * Pre persist operation for objects. Disables the collection wrapper.
	 * @param event JPA callback event.
	 */
  public void prePersist( DescriptorEvent event)
  {
		// The wrapper stays off from here until postInsert, so getVersions hands the raw
		// collection to the persistence layer while the row is written.
		this.useWrapper = false;
	}

	/**
	 * Pre insert operation for objects. Set the entity class, the default end date,
	 * the audit attributes and the initial object state.
	 * @param event JPA callback event.
	 */
	public void aboutToInsert( DescriptorEvent event)
	{
		if (this.getEntityClass() == null )
    {
		  setEntityClass("PhysicalPortCharacteristicDAO");
    }
		// The value is forced on every insert, whatever was set before, so all rows written
		// through this class carry the same ENTITYCLASS value.
		this.entityClass = "PhysicalPortCharacteristicDAO";
		if (getEndDate() == null )
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// populate created values based on logged in user for audit
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    // Without a user environment no user fields are set, although the dates below are still
    // handled.
    if (env != null)
		{
			// created user and date will only be populated on first save
			if ( createdUser == null )
			{
				// createdUser and createdDate are filled only while createdUser is null, so an
				// existing creator is never overwritten; lastModifiedUser is replaced on every
				// save with a user environment.
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			// last modified user is always updated on save
			setLastModifiedUser(env.getUserName());
		}

		// by default set last modification date to now
		Date newLastModifiedDate = new Date();

		// A new timestamp is applied unless a date already exists and the object is either new or
		// unchanged. For example, a new object with no lastModifiedDate gets the current time,
		// while an unchanged saved object keeps its old date.
		if (this.getLastModifiedDate() != null)
		{
			if (this.isNew())
			{
				// keep the existing last modification date for new objects
				newLastModifiedDate = null;
			}
			else
			{
				// only update the last modification date if something changed
				if (!this.isDirty())
				{
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null)
		{
			setLastModifiedDate(newLastModifiedDate);
		}

		// write the audit values directly into the insert row
		if (this.lastModifiedDate != null)
		{
		  // Fields assigned inside aboutToInsert are written to the insert row through the event,
		  // so each audit value set above is pushed explicitly.
		  event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
		if (this.createdUser != null)
		{
      event.updateAttributeWithObject("createdUser", createdUser);
    }
		if (this.createdDate != null)
		{
      event.updateAttributeWithObject("createdDate", createdDate);
    }
		if (this.lastModifiedUser != null)
		{
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

		// Set object state as object is marked to be created. Ensure that state is
		// only automatically set if object state is not already set
		if (this.objectState == null )
		{
			// The state transition runs only when no objectState has been set yet. It may also set
			// adminState, so both are written to the row.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);

		  event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
		}
	}

	/**
	 * Post insert operation for objects. Re-enables the collection wrapper.
	 * @param event JPA callback event.
	 */
	public void postInsert( DescriptorEvent event)
	{
		this.useWrapper = true;
	}

	/**
	 * Pre update operation for objects. Set the default end date and the audit attributes.
	 * @param event JPA callback event.
	 */
	public void preUpdate( DescriptorEvent event)
	{
		// set default end date if its null
		if (getEndDate() == null )
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		// get the user to populate the audit info
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			// created user and date will only be populated on first save
			if ( createdUser == null )
			{
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			// last modified user is always updated on save
			setLastModifiedUser(env.getUserName());
		}

		// by default set last modification date to now
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null)
		{
			if (this.isNew())
			{
				// keep the existing last modification date for new objects
				newLastModifiedDate = null;
			}
			else
			{
				// only update the last modification date if something changed
				if (!this.isDirty())
				{
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null)
		{
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	/**
	 * About to update operation for objects. Disables the collection wrapper.
	 * @param event JPA callback event.
	 */
	public void aboutToUpdate( DescriptorEvent event)
	{
		this.useWrapper = false;
	}

	/**
	 * Post update operation for objects. Re-enables the collection wrapper.
	 * @param event JPA callback event.
	 */
	public void postUpdate( DescriptorEvent event)
	{
		this.useWrapper = true;
	}

	/**
	 * Pre delete operation for objects. Disables the collection wrapper
	 * while the delete operation runs.
	 * @param event JPA callback event.
	 */
	public void preDelete( DescriptorEvent event)
	{
		this.useWrapper = false;
	}

	/**
	 * Post delete operation for objects. Re-enables the collection wrapper
	 * and marks the instance as transient.
	 * @param event JPA callback event.
	 */
	public void postDelete( DescriptorEvent event)
	{
		this.useWrapper = true;
    // After a delete the instance counts as never persisted again.
    isTransient     = true;
	}

	/**
	 * Post merge operation for objects.
	 * @param event JPA callback event.
	 */
	public void postMerge( DescriptorEvent event)
	{
		this.useWrapper  = true;
    this.isTransient = false;
	}

	/**
	 * Post build operation for objects.
	 * @param event JPA callback event.
	 */
	public void postBuild( DescriptorEvent event)
	{
		this.useWrapper  = true;
    this.isTransient = false;
	}

	/**
	 * Post refresh operation for objects.
	 * @param event JPA callback event.
	 */
	public void postRefresh( DescriptorEvent event)
	{
		this.useWrapper  = true;
    this.isTransient = false;
	}

  @Transient
	private boolean inToString=false;

	@Override
	public String toString()
	{
    // Guards against re-entry: a nested toString call while building the full text gets the short
    // form, and that call clears the flag.
    if ( !inToString )
	  {
      inToString=true;

	    char p = (isPersistent() ?'T':'F');
	    char t = (isTransactional()?'T':'F');
	    char d = (isDetached()?'T':'F');
	    char n = (isNew()?'T':'F');
	    char dd = (isDeleted()?'T':'F');

	    StringBuilder builder = new StringBuilder();
	    builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      // Flags in order Persistent, Transactional, Detached, New, Deleted; for example "TFFFF" is
      // persistent only.
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);
	    if ( isDeleted() )
	    {
        inToString=false;
        return builder.append(" DELETED ]").toString();
      }
	    builder.append(" entityVersion=");
	    builder.append(getEntityVersion());

      getToString(builder);

  	  builder.append(" ]");
  	  inToString=false;

		  return builder.toString();
	  }
    else
    {
      inToString=false;
      return ("[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]");
    }
	}

	/**
	 * Useful function for business object to display their values in strings.
	 * @return String
	 */
	protected String getToString(StringBuilder builder)
	{
    builder.append(" startDate=");
    builder.append(getStartDate());
    builder.append(" endDate=");
    builder.append(getEndDate());
    builder.append(" name=");
    builder.append(getName());
    builder.append(" value=");
    builder.append(getValue());
    builder.append(" label=");
    builder.append(getLabel());
    builder.append(" adminState=");
    builder.append(getAdminState());
    builder.append(" objectState=");
    builder.append(getObjectState());
    builder.append(" activity=");
    builder.append(getActivity());
    builder.append(" createdDate=");
    builder.append(getCreatedDate());
    builder.append(" createdUser=");
    builder.append(getCreatedUser());

    return builder.toString();
	}

  // custom getter/setter methods
  @Override
  public Persistent getReferencedEntity()
  {
    String oid = getReferencedEntityOID();
    if ( oid != null )
    {
        // Get referenced entity
        String[] separatedValues = oid.split("-");
        // Same two-part OID check as in getValue; a malformed OID yields null instead of a lookup.
        if (separatedValues.length != 2 )
        {
            return null;
        }
        PersistenceManager manager = new PersistenceManagerBean();
        return (Persistent)manager.getObjectById(oid);
    }
    return null;
  }

  @Override
  public String getReferencedEntityOID()
  {
    // getValue returns the raw stored string as soon as isReturnOID is true, before any lookup, so
    // this call cannot throw and the previous flag value is always restored.
    boolean oldValue = getIsReturnOID();
    setIsReturnOID(true);
    String oid = getValue();
    setIsReturnOID(oldValue);
    return oid;
  }

  // Implementation of Extended.getAdminStateEnumType method
  @Override
  public Class getAdminStateEnumType()
  {
    return InventoryState.class;
  }

  // Implementation of Extended.getAdminStateRestricted method
  /**
   * Gets the value indicating whether the adminstate field is restricted to
   * the state values for the inventory module.
   * @return the value indicating whether state is restricted.
   */
  @Override
  public boolean getAdminStateRestricted()
  {
    return true;
  }

  // Implementation of Extended.setAdminState method
  /**
   * Sets the restricted value for administration state. The specified value
   * must be of an enum type InventoryState.
   * @param adminState of type AdminStateEnum.
   */
  @Override
  public void setAdminState(AdminStateEnum adminState)
  {
    // Only InventoryState values are accepted, in line with getAdminStateRestricted returning
    // true; any other AdminStateEnum throws ClassCastException.
    setAdminState((InventoryState) adminState);
  }

  /**
   * Returns the keepHistory flag
   * @return boolean - keepHistory flag
   */
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  /**
   * Sets the keepHistory flag
   * @param flag - keepHistory flag
   */
  public static void setKeepHistory(boolean flag)
  {
    // Static, so the flag applies to all instances of this class at once.
    keepHistory = flag;
  }

  /**
   * Returns this object visibility level. <br>
   *
   *  @return level  this visibility level
   */
  public static BusinessInteractionItemVisibility getVisibility()
  {
      return visibility;
  }

  /**
   * Set the visibility of this object.
   *
   * @param displayLevel
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }

  // add version to entity
	@Override
	public Set<PhysicalPortCharacteristicVersion> getVersions()
	{
		if (this.versions == null)
		{
		  // A missing collection is replaced by a PomsHashSet with no backing set, bound to the
		  // masterVersion side.
		  this.versions  = new PomsHashSet<PhysicalPortCharacteristicVersion>(null, this,"versions",PhysicalPortCharacteristic.class, PhysicalPortCharacteristicVersionDAO.class,"masterVersion",false,true);
    }
    else if ( useWrapper && ( this.versions instanceof PomsHashSet == false ))
    {
      // A collection loaded by the persistence layer is not a PomsHashSet, so it is wrapped once
      // and the wrapper is reused. The proxy is re-pointed whenever the underlying set has been
      // replaced.
      if (versionsWrapper == null)
      {
          versionsWrapper = new PomsHashSet<PhysicalPortCharacteristicVersion>(this.versions, this,"versions",PhysicalPortCharacteristic.class, PhysicalPortCharacteristicVersionDAO.class, "masterVersion",false,true);
      }
      else if ( this.versions != versionsWrapper.getProxy() )
      {
          versionsWrapper.setProxy(this.versions);
      }
      return versionsWrapper;
    }

    // With the wrapper off, as between the pre and post write events, the raw set is returned.
    return this.versions;
	}

	/**
	  * Set the attribute value versions for this instance.
	  * <p>
	  * @param newVersions the attribute's new value.
	  */
	public void setVersions( HashSet<PhysicalPortCharacteristicVersion> newVersions)
	{

	  Set<PhysicalPortCharacteristicVersion> oldVersions = this.getVersions();
	  // Passing the set that getVersions currently returns changes nothing. Otherwise the current
	  // versions are cleared and each new element is pointed at this instance through
	  // setMasterVersion; the field itself is not reassigned here.
	  if (oldVersions != newVersions)
	  {
			if (oldVersions != null)
		  {
			  oldVersions.clear();
      }
      if (newVersions != null)
      {
                for(PhysicalPortCharacteristicVersion obj: new ArrayList<PhysicalPortCharacteristicVersion>(newVersions))
	        {
            ((PhysicalPortCharacteristicVersionDAO)obj).setMasterVersion(this);
                }
      }
	  }
  }

	/**
	 * Make an instance of a version type.
	 */
	@Override
	public PhysicalPortCharacteristicVersionDAO makeVersionObject(){
		return new PhysicalPortCharacteristicVersionDAO();
  }

	/**
	 * Clear the relationships of this object.
	 */
	public void clearRelationships()
	{
    clearRelationships(true);
  }

	public void clearRelationships(boolean clearRelsForSuperClass)
	{
    setCharOwner(null);
    setCharacteristicSpecification(null);
  }

  // getter/setter for Timestamp
  @Override
  public TimePeriod getValidFor()
  {
    // If timeperiod not yet set or out of date, instantiate it
    if ( validFor == null || !validFor.hasDates(getStartDate(), getEndDate()) )
    {
        // Built lazily from the current start and end dates, with this instance as listener. Later
        // calls rebind the listener to this instance.
        validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    }
    else
    {
        // otherwise, make sure the listener is right
        validFor.setListener(this);
    }
    return validFor;
  }

  @Override
  public void setValidFor(TimePeriod validFor)
  {
    this.validFor = validFor;
    if ( validFor != null )
    {
        validFor.setListener(this);
    }

    // Setting validFor to null also resets the dates: startDate to null and endDate to the max
    // date.
    synchronizeDates();
  }

  /**
   * Synchronize dates between validFor and its own start/end dates
   *
   */
  private void synchronizeDates()
  {
    Date maxDate = Utils.getMaxDate();
    // Without validFor the start date is cleared and the end date becomes the max date. The guards
    // skip setter calls that would not change anything.
    if (validFor == null)
    {
        if (getStartDate() != null)
        {
            setStartDate(null);
        }
        if (getEndDate() != null && !getEndDate().equals(maxDate) )
        {
            setEndDate(maxDate);
        }
    }
    else
    {
        Date validForStartDate = validFor.getStartDate();
        Date validForEndDate = validFor.getEndDate();

        // A null start in validFor clears startDate, and a null end maps to the max date, never to
        // null.
        if ( validForStartDate == null )
        {
            if (getStartDate() != null)
            {
                setStartDate(null);
            }
        }
        else if ( !validForStartDate.equals(getStartDate()) )
        {
            setStartDate(validForStartDate);
        }

        if ( validForEndDate == null )
        {
            if (getEndDate() != null && !getEndDate().equals(maxDate))
            {
                setEndDate(maxDate);
            }
        }
        else if ( !validForEndDate.equals(getEndDate()) )
        {
            setEndDate(validForEndDate);
        }
    }
  }

  protected void populateTimeBound()
  {
    // use the max date as the default end date
    if ( getEndDate() ==null)
    {
      // The max date stands for an open-ended period, so endDate is never null once this has run.
      setEndDate(Utils.getMaxDate());
    }
  }

  /**
   * Reset the tracking field including: createdUser, createdDate, lastModifiedUser, lastModifiedDate
   */
  public void resetTrackable()
  {
    // The fields are cleared directly, bypassing the range logging. The next save fills them in
    // again.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  protected void populateTrackable()
  {
    // a missing created date means the object has never been saved
    if (getCreatedDate() == null) setCreatedDate(new Date());

    // by default set last modification date to now
    Date newLastModifiedDate = new Date();

    // Same rule as in aboutToInsert: the timestamp moves only for a saved object that is dirty, or
    // when no date exists yet.
    if (getLastModifiedDate() != null)
    {
      if (this.isNew())
      {
        // keep the existing last modification date for new objects
        newLastModifiedDate = null;
      }
      else
      {
        // only update the last modification date if something changed
        if (!this.isDirty())
        {
          newLastModifiedDate = null;
        }
      }
    }
    if (newLastModifiedDate != null)
    {
        setLastModifiedDate(newLastModifiedDate);
    }
  }
}
