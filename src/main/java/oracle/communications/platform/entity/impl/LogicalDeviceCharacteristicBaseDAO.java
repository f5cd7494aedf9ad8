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
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristicVersion;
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

@InstantiationCopyPolicy()
@Entity(name="LogicalDeviceCharacteristicBase")
@Table(name="LOGICALDEVICE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class LogicalDeviceCharacteristicBaseDAO extends PersistentImpl
  implements LogicalDeviceCharacteristic
{

  /**
   * Deprecated in favor of <code>isDirty(String)</code>
   * @param fieldName name of field to test
   * @return true if the field attribute is dirty and not persistent
   * @deprecated
   */
  @Deprecated
  public boolean isPopulated( String fieldName )
  {
    return isDirty(fieldName);
  }
  
  /**
   * Convenience method to test if an entity attribute is dirty.
   * 
   * 
   * @param fieldName name of field to test
   * @return true if the field attribute is dirty and not persistent
   */
  public boolean isDirty ( String fieldName ) 
  {
    // A detached instance never reports a dirty field, whatever its values.
    if (this.isDetached()) 
    {
      return false;
    }
    else
    {
      return super.isDirty(this, fieldName);
    }
  }
  
  /**
   * Deprecated in favor of equivalent method in the MASEntity interface.
   * @param fieldName
   * @deprecated
   */
  @Deprecated
  public void unpopulate( String fieldName )
  {
    //do nothing
  }

  public LogicalDeviceCharacteristicBaseDAO()
  {
    super();
    // The field initializers have already run, so a new instance leaves the constructor with
    // startDate and createdDate set to now, lastModifiedDate set to now and endDate set to the
    // maximum date.
    populateAttributes();
  }
  
  // <editor-fold defaultstate="collapsed" desc="Persistent interface">
  
  /**
   * Objects of this type are considered equal if and only if:
   *   a) for any set of objects all of the objects are an instance of this class
   *   b) all of the objects share the same classname and primary key
   *   OR 
   *   b1) if their primary keys are not set, the default equality test applies
   *   
   * @param obj the object to compare with
   * @return true if the rules for equality are met
   */
  public boolean equals( Object obj )
  {
    // Two instances with identifiers are equal when the identifier strings match, even when they
    // are separate copies. Without both identifiers the inherited test decides.
    if ( obj instanceof LogicalDeviceCharacteristicBaseDAO )
    {
      Persistent persistent = (Persistent )obj;
      if ( this.getOid() != null && persistent.getOid() != null )
      {
        return this.getOid().toString().equals( persistent.getOid().toString() );
      }
      return super.equals( obj );         // if keys aren't set then default equality test
    }
    return false;
  }

  public int hashCode()
  {
    // The hash is 0 until an entityId is assigned and then follows the identifier. The value an
    // instance reports therefore changes once it gets an id.
    if( this.getOid() == null )
    {
      return 0;
    }
    return this.getOid().hashCode();
  }
  
  // identifier definition for this type.
  private static final String[] keyFieldNames = { "name" };
  
  public Identifier makeIdentifier()
  {
    // The business key of this type is its name field alone.
    return new BusinessIdentifierImpl( this, keyFieldNames );
  }
  
  /**
   * Copy a persistent object in a mode suitable for independent modification
   * and persistence.
   * @return A clone of this object
   */
  public abstract Object clone();
  
  /**
   * Deep copy an object
   * @param obj the object to copy to.
   */
  public void copyTo( LogicalDeviceCharacteristicBaseDAO obj )
  {
    copyTo( obj, false );
  }
  
  /**
   * Deep copy an object
   * @param obj the object to copy to
   * @param dirtyFieldOnly boolean flag determining if only dirty field should be copied
   */
  public void copyTo( LogicalDeviceCharacteristicBaseDAO obj, boolean dirtyFieldOnly )
  {
    if ( obj == null )
    {
      return;
    }
    
    // no copy required if dirtyFieldOnly is set and nothing is dirty
    if( dirtyFieldOnly && !this.isDirty() ) return;
    
    // get dirty fields if only copying dirty fields
    Set<String> dirtySet = null;
    // The map holds each dirty name as both key and value, so the non-null lookup below means "is
    // dirty".
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if( dirtyFieldOnly )
    {
      dirtySet = getDirtyAttributeNames( this );
      for( String dirtyAttribute : dirtySet )
      {
        dirtyMap.put( dirtyAttribute, dirtyAttribute );
      }
    }

    // LogicalDeviceCharacteristicBaseDAO
    obj.setValidFor( getValidFor() != null ? (TimePeriod ) getValidFor().clone() : null );
    // setValidFor just above has already copied this object's period dates into the target through
    // synchronizeDates. In dirty-only mode the target start and end dates therefore follow this
    // object even when those fields are not dirty.
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "startDate" ) != null) ) obj.setStartDate( getStartDate() != null ? (Date ) getStartDate().clone() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "endDate" ) != null) ) obj.setEndDate( getEndDate() != null ? (Date ) getEndDate().clone() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "name" ) != null) ) obj.setName( getName() != null ? (String ) getName() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "value" ) != null) ) obj.setValue( getValue() != null ? (String ) getValue() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "label" ) != null) ) obj.setLabel( getLabel() != null ? (String ) getLabel() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "adminState" ) != null) ) obj.setAdminState( getAdminState() );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "objectState" ) != null) ) obj.setObjectState( getObjectState() );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "activity" ) != null) ) obj.setActivity( getActivity() );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "lastModifiedDate" ) != null) ) obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date ) getLastModifiedDate().clone() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "lastModifiedUser" ) != null) ) obj.setLastModifiedUser( getLastModifiedUser() != null ? (String ) getLastModifiedUser() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "createdDate" ) != null) ) obj.setCreatedDate( getCreatedDate() != null ? (Date ) getCreatedDate().clone() : null );
    if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "createdUser" ) != null) ) obj.setCreatedUser( getCreatedUser() != null ? (String ) getCreatedUser() : null );
        
    // this will need a deep clone to work correctly.
    obj.getExtendedAttributes().clear();
    // Clearing first drops target keys that this object lacks. The values themselves are shared
    // with this object, not copied.
    obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );
    
  }
  
  /**
   * Copies the fields identified as primitives on the types.
   * For objects, and containments, cloning required.
   * 
   * @param target the object to copy the values to.
   */
  public void copyPrimitiveTypesTo( LogicalDeviceCharacteristic target )
  {
    if ( target == null )
    {
      return;
    }
    // The target must be an instance of this class, or the cast throws. Unlike copyTo, this copies
    // neither the validity period nor the extended attributes.
    LogicalDeviceCharacteristicBaseDAO obj = (LogicalDeviceCharacteristicBaseDAO )target;
    
    obj.setStartDate( getStartDate() != null ? (Date ) getStartDate().clone() : null );
    obj.setEndDate( getEndDate() != null ? (Date ) getEndDate().clone() : null );
    obj.setName( getName() != null ? (String ) getName() : null );
    obj.setValue( getValue() != null ? (String ) getValue() : null );
    obj.setLabel( getLabel() != null ? (String ) getLabel() : null );
    obj.setAdminState( getAdminState() );
    obj.setObjectState( getObjectState() );
    obj.setActivity( getActivity() );
    obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date ) getLastModifiedDate().clone() : null );
    obj.setLastModifiedUser( getLastModifiedUser() != null ? (String ) getLastModifiedUser() : null );
    obj.setCreatedDate( getCreatedDate() != null ? (Date ) getCreatedDate().clone() : null );
    obj.setCreatedUser( getCreatedUser() != null ? (String ) getCreatedUser() : null );
  }
  
  /**
   * Copies relationships represented as non-containment fields.
   * This type has none to copy.
   * 
   * @param target the object to copy the values to.
   */
  public void copyFKRelationsTo( LogicalDeviceCharacteristic target )
  {
  }
  
  /**
   * Get the entity type identifier.
   * 
   * @return The class type
   */
  public Class getEntityType()
  {
    // This reports the interface, not the concrete class, so all subclasses report the same type.
    return LogicalDeviceCharacteristic.class;
  }
  
  protected String getFieldName( String fieldName )
  {
    // For example, "name" gives "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
    sb.append( fieldName );
    return sb.toString();
  }
  
  /**
   * Return the entityVersion for this object.
   *
   * @return the version value
   */
  public int getEntityVersion()
  {
    return this.entityVersion;
  }
  
  /**
   * Set the version value.
   *
   * @param entityVersion the version value
   */
  public void setEntityVersion( final int entityVersion )
  {
    this.entityVersion = entityVersion;
  }
  
  public void makeTransient() {
    
  }  
  
  // </editor-fold>
  
  // <editor-fold defaultstate="collapsed" desc="LogicalDeviceCharacteristicBase attributes and relationships">
  
    
  @Transient
  protected Map<String, Object> extendedAttributes;
  
  /**
   * Return the Map of extended attributes for the character.
   * The key for all extended attributes will be a non-empty String.
   *
   * @return key-value mapping of the character.
   */
  public Map getExtendedAttributes()
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String, Object>();
    }

    return extendedAttributes;
  }

  public <T> T getExtendedAttribute( String name )
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String, Object>();
    }

    // The cast is unchecked. A wrong type only fails where the caller assigns the result.
    return (T )extendedAttributes.get( name );
  }

  public Object setExtendedAttribute( String name, Object value )
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes.put( name, value );
  }
  
  @Id
  @GeneratedValue( strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen" )
  protected long entityId;                              // large object identifier
  protected String entityClass;
  
  @Version
  protected int entityVersion;
  
  /**
   * The date that the characteristic of a logical Device became valid.
   */
  @Temporal( TemporalType.TIMESTAMP )
  @Column( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
  private Date startDate = new Date();
  
  /**
   * The date that the characteristic of a logical Device stopped to be valid.
   */
  @Temporal( TemporalType.TIMESTAMP )
  @Column( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
  private Date endDate;
  
  /**
   * The name of the characteristic. For example: {ipAddress} {location}
   */
  private String name;
  
  /**
   * The value of the characteristic. For example: {123.456.789.012} {New Jersey}
   */
  private String value;
  
  /**
   * The dispaly label for the characteristic. For example: {IP Address} {Location}
   */
  private String label;
  
  /**
   * This indicates while getValue method should return the referenced entity value or the referenced entity Oid.
   */
  @Transient
  private boolean isReturnOID;
  
  @Enumerated( EnumType.STRING )
  @Column( length=50 )
  private InventoryState adminState;
  
  @Enumerated( EnumType.STRING )
  @Column( length=50 )
  private ObjectState objectState;

  @Enumerated( EnumType.STRING )
  @Column( length=50 )
  private Activity activity = Activity.CREATE;
  
  /**
   * The date the logical Device was last modified.
   */
  @Temporal( TemporalType.TIMESTAMP )
  @Column( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
  private Date lastModifiedDate;
  
  /**
   * The user who modified the logical Device last.
   */
  private String lastModifiedUser;
  
  /**
   * The date the logical Device was created.
   */
  @Temporal( TemporalType.TIMESTAMP )
  @Column( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
  private Date createdDate;
  
  /**
   * The user who created the logical Device.
   */
  private String createdUser;
  
  // These settings are static and shared by every instance and subclass.
  private static boolean keepHistory = true;
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
  
  /**
   * Returns the startDate value for this instance of {@link LogicalDeviceCharacteristic}.
   * @return the startDate value.
   */
  public Date getStartDate()
  {
    return startDate;
  }

  /**
   * Sets the startDate value for this instance of {@link LogicalDeviceCharacteristic}.
   * @param startDate the startDate value.
   */
  public void setStartDate( Date startDate )
  {
    // Dates outside the allowed range are logged as fatal but are still stored. No exception comes
    // from this setter.
    Date maxDate = Utils.getMaxDate();
    if (startDate != null && startDate.after(maxDate))
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
    Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
    }
    this.startDate = startDate;
  }

  /**
   * Returns the endDate value for this instance of {@link LogicalDeviceCharacteristic}.
   * @return the endDate value.
   */
  public Date getEndDate()
  {
    return endDate;
  }

  /**
   * Sets the endDate value for this instance of {@link LogicalDeviceCharacteristic}.
   * @param endDate the endDate value.
   */
  public void setEndDate( Date endDate )
  {
    Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate))
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
    Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
    }
    this.endDate = endDate;
  }

  /**
   * Returns the name value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The name of the characteristic. For example: {ipAddress} {location}
   * @return the name value.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Sets the name value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The name of the characteristic. For example: {ipAddress} {location}
   * @param name the name value.
   */
  public void setName( String name )
  {
    this.name = name;
  }

  /**
   * Returns the value value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The value of the characteristic. For example: {123.456.789.012} {New Jersey}
   * @return the value value.
   */
  public String getValue()
  {
    // The stored value is returned as is unless isReturnOID is off, the value is not blank, and
    // the characteristic specification marks it as an entity reference. In that case the value is
    // read as an object identifier and resolved to a readable name.
    if ( (this.isReturnOID == false) && (this.value != null) &&
         (this.value.trim().length() != 0) )
    {
      // Look at the CharcteristicSpecification in order to determine whether the value held by the
      // LogicalDeviceCharacteristic is a value or an entity reference key.
      CharacteristicSpecification charSpec = getCharacteristicSpecification();
      if ( charSpec != null && charSpec.getIsEntityReference() == true )
      {
        // An identifier such as "pkg.SomeDAO-42" splits into exactly two parts. Any other shape,
        // including a class name or id that holds another "-", makes this method return null
        // rather than the raw value.
        String[] separatedValues = this.value.split( "-" );
        if (separatedValues.length != 2 )
        {
          return null;
        }
        
        PersistenceManager manager = new PersistenceManagerBean();
        // Each call builds a new PersistenceManagerBean and looks the object up, so reading the
        // value of a reference characteristic costs a lookup every time.
        Persistent persistent = (Persistent )manager.getObjectById( this.value );
        // A reference to an object that cannot be found reads as null, not as the stored
        // identifier.
        if( persistent == null )
        {
          return null;
        }
        else if( persistent instanceof RootEntity )
        {
          RootEntity rootEntity = (RootEntity )persistent;
          // A blank or whitespace-only name falls back to the display info. A referenced object
          // that is not a RootEntity falls through and returns the raw identifier.
          if (rootEntity.getName() != null && !rootEntity.getName().trim().equals(""))
          {
            return rootEntity.getName();
          }
          else
          {
            return rootEntity.getDisplayInfo();
          }
        }
      }
    }
    
    return this.value;
  }

  /**
   * Sets the value value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The value of the characteristic. For example: {123.456.789.012} {New Jersey}
   * @param value the value value.
   */
  public void setValue( String value )
  {
    this.value = value;
  }

  /**
   * Returns the label value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The dispaly label for the characteristic. For example: {IP Address} {Location}
   * @return the label value.
   */
  public String getLabel()
  {
    return label;
  }

  /**
   * Sets the label value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The dispaly label for the characteristic. For example: {IP Address} {Location}
   * @param label the label value.
   */
  public void setLabel( String label )
  {
    this.label = label;
  }
  
  /**
   * Returns the isReturnOID value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This indicates while getValue method should return the referenced entity value or the referenced entity Oid.
   * @return the isReturnOID value.
   */
  public boolean getIsReturnOID()
  {
    return isReturnOID;
  }

  /**
   * Sets the isReturnOID value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This indicates while getValue method should return the referenced entity value or the referenced entity Oid.
   * @param isReturnOID the isReturnOID value.
   */
  public void setIsReturnOID( boolean isReturnOID )
  {
    this.isReturnOID = isReturnOID;
  }
  
  /**
   * Returns the adminState value for this instance of {@link LogicalDeviceCharacteristic}.
   * @return the adminState value.
   */
  public InventoryState getAdminState()
  {
    return adminState;
  }

  /**
   * Sets the adminState value for this instance of {@link LogicalDeviceCharacteristic}.
   * @param adminState the adminState value.
   */
  public void setAdminState( InventoryState adminState )
  {
    this.adminState = adminState;
  }

  /**
   * Returns the objectState value for this instance of {@link LogicalDeviceCharacteristic}.
   * @return the objectState value.
   */
  public ObjectState getObjectState()
  {
    return objectState;
  }

  /**
   * Sets the objectState value for this instance of {@link LogicalDeviceCharacteristic}.
   * @param objectState the objectState value.
   */
  public void setObjectState( ObjectState objectState )
  {
    this.objectState = objectState;
  }

  /**
   * Returns the activity value for this instance of {@link LogicalDeviceCharacteristic}.
   * @return the activity value.
   */
  public Activity getActivity()
  {
    return activity;
  }

  /**
   * Sets the activity value for this instance of {@link LogicalDeviceCharacteristic}.
   * @param activity the activity value.
   */
  public void setActivity( Activity activity )
  {
    this.activity = activity;
  }

  /**
   * Returns the lastModifiedDate value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The date the logical Device was last modified.
   * @return the lastModifiedDate value.
   */
  public Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  /**
   * Sets the lastModifiedDate value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The date the logical Device was last modified.
   * @param lastModifiedDate the lastModifiedDate value.
   */
  public void setLastModifiedDate( Date lastModifiedDate )
  {
    Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * Returns the lastModifiedUser value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The user who modified the logical Device last.
   * @return the lastModifiedUser value.
   */
  public String getLastModifiedUser()
  {
    return lastModifiedUser;
  }

  /**
   * Sets the lastModifiedUser value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The user who modified the logical Device last.
   * @param lastModifiedUser the lastModifiedUser value.
   */
  public void setLastModifiedUser( String lastModifiedUser )
  {
    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   * Returns the createdDate value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The date the logical Device was created.
   * @return the createdDate value.
   */
  public Date getCreatedDate()
  {
    return createdDate;
  }

  /**
   * Sets the createdDate value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The date the logical Device was created.
   * @param createdDate the createdDate value.
   */
  public void setCreatedDate( Date createdDate )
  {
    Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate))
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
    Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
    }
    this.createdDate = createdDate;
  }

  /**
   * Returns the createdUser value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The user who created the logical Device.
   * @return the createdUser value.
   */
  public String getCreatedUser()
  {
    return createdUser;
  }

  /**
   * Sets the createdUser value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * The user who created the logical Device.
   * @param createdUser the createdUser value.
   */
  public void setCreatedUser( String createdUser )
  {
    this.createdUser = createdUser;
  }
  
  @OneToMany(cascade={ CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE }, fetch=FetchType.LAZY, targetEntity=LogicalDeviceCharacteristicVersionDAO.class, mappedBy="masterVersion") @PrivateOwned
  protected Set<LogicalDeviceCharacteristicVersion> versions;
  
  @Transient
  private PomsHashSet<LogicalDeviceCharacteristicVersion> versionsWrapper = null;
  
  @Transient
  private TimePeriod validFor;

  @ManyToOne(targetEntity=LogicalDeviceDAO.class, fetch=FetchType.LAZY) @JoinColumn(name="CHAROWNER")
  private LogicalDeviceBaseDAO charOwner;
  
  @OneToOne(cascade={ CascadeType.MERGE,CascadeType.PERSIST }, fetch=FetchType.LAZY) @JoinColumn(name="CHARACTERISTICSPECIFICATION")
  private CharacteristicSpecificationDAO characteristicSpecification;
  
  /**
   * Returns the charOwner value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This represents an M:1 relationship with {@link LogicalDevice}.
   * @return the charOwner value.
   */
  public LogicalDevice getCharOwner() 
  {
    return this.charOwner;
  }

  /**
   * Sets the charOwner value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This represents an M:1 relationship with {@link LogicalDevice}.
   * @param charOwner the charOwner value.
   */
  public void setCharOwner( final LogicalDevice charOwner ) 
  {
    setCharOwner( charOwner, true );
  }

  /**
   * Sets the charOwner value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This represents an M:1 relationship with {@link LogicalDevice}.
   * @param newCharOwner the charOwner value.
   * @param updateCollection the boolean value.
   */
  public void setCharOwner(final LogicalDevice newCharOwner, final boolean updateCollection)
  {
    // The argument must be a LogicalDeviceBaseDAO or null. When the owner changes, this instance
    // leaves the old owner's characteristics and joins the new one's, except where that owner is
    // deleted or updateCollection is false.
    LogicalDeviceBaseDAO charOwner = (LogicalDeviceBaseDAO)newCharOwner;
    if ( charOwner != this.charOwner )
    {
      if ( updateCollection && (this.charOwner != null) && !this.charOwner.isDeleted() )
      {
        if (this.charOwner.getCharacteristics() != null) {
          this.charOwner.getCharacteristics().remove(this);
        }
      }
      this.charOwner = charOwner;            
      if ( updateCollection && (charOwner != null) && !charOwner.isDeleted() )
      {
        if (charOwner.getCharacteristics() != null) {
          charOwner.getCharacteristics().add(this);
        }
      }
      
    } 
    else if ( (charOwner != null) && updateCollection && (this.charOwner.getCharacteristics() != null) )
    {
      // The parent and child relationship has already been established through the other side in a prior set method.
      
      if ( !this.charOwner.getCharacteristics().contains(this) )
      {
        this.charOwner.getCharacteristics().add(this);
      }
    } 
  }
  /**
   * Returns the characteristicSpecification value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This represents an 1:1 relationship with {@link CharacteristicSpecification}.
   * @return the characteristicSpecification value.
   */
  public CharacteristicSpecification getCharacteristicSpecification()
  {
    return this.characteristicSpecification;
  }

  /**
   * Sets the characteristicSpecification value for this instance of {@link LogicalDeviceCharacteristic}.<BR>
   * This represents an 1:1 relationship with {@link CharacteristicSpecification}.
   * @param newCharacteristicSpecification the characteristicSpecification value.
   */
  public void setCharacteristicSpecification( final CharacteristicSpecification newCharacteristicSpecification )
  {
    CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)newCharacteristicSpecification;
    // A transient specification is persisted right away only when a transaction is active and this
    // object is already persistent. Otherwise only the reference is stored here.
    if( this.isTransactionActive() && (characteristicSpecification != null) &&
        !characteristicSpecification.isDeleted() && this.isPersistent() &&
        characteristicSpecification.isTransient() )
    {
      getPersistenceManager().persist(characteristicSpecification);
    }
    this.characteristicSpecification = characteristicSpecification;
  }
  
  @Transient
  protected boolean isTransient = true;
  @Transient
  protected boolean useWrapper = true;
  
  @Transient
  protected String oid = null;
  
  /**
   * Get the object identifier for this object in a string format.
   * 
   * @return The object identifier.
   */
  public String getOid()
  {
    // The identifier is cached on first use, so a later setEntityId does not change it. An
    // entityId of 0 means none has been assigned, and that result is not cached.
    if( oid != null )
    {
      return oid;
    }
    if( entityId == 0 )
    {
      return null;
    }
    // For example, a concrete class pkg.XDAO with entityId 42 gives "pkg.XDAO-42".
    oid = this.getClass().getName().concat( "-" ).concat( entityId + "" );
    return oid;
  }
  
  /**
   * Get the primary key for the persistent entity
   *
   * @return The entity identifier.
   */
  public long getEntityId()
  {
    return entityId;
  }
  
  /**
   * Set the primary key for the persistent entity
   *
   * @param entityId The entity identifier.
   */
  public void setEntityId( long entityId )
  {
    this.entityId = entityId;
  }
  
  /**
   * Get the primary key object for the persistent entity.
   * The returned object should be a serializable object.
   *
   * @return The entity identifier.
   */
  public Object getPrimaryKey()
  {
    return this.entityId;
  }
  
  /**
   * Set the primary key for the persistent entity
   *
   * @param pk The entity primary key.
   */
  public void setPrimaryKey( final Object pk )
  {
    // Anything other than a Long, including null, leaves the key unchanged without error.
    if( pk != null && pk instanceof Long )
    {
      this.entityId = ( Long )pk;
    }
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
  public void setEntityClass( String entityClass )
  {
    this.entityClass = entityClass;
  }
  
  /**
   * Returns true if the entityId attribute has been populated.
   * @return true if entityId is populated
   */
  public boolean isEntityIdValid()
  {
    // Generated ids are positive, so 0 or a negative value means the key has not been assigned.
    return (entityId > 0);
  }
  
  @PostLoad
  public void postLoad()
  {
    if( getEntityClass() == null )
    {
      // Rows loaded without a discriminator value get the same default that inserts write.
      setEntityClass( "LogicalDeviceCharacteristicDAO" );
    }
    
    useWrapper = true;
    isTransient = false;
  }
  
  @PreRemove
  public void preRemove()
  {
    isTransient = false;
    // Clearing the owner also takes this instance out of the owner's characteristics collection
    // before removal.
    setCharOwner( null );
    setCharacteristicSpecification( null );
  }
  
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
  
  /*
   * Contains logic common to both prePersist and preUpdate.
   */
  protected void populateAttributes()
  {
    populateTimeBound();
    populateTrackable();
  }
  
  /**
   * Indicates if the POM hasn't been persisted since an operation was invoked on it.  All entities have a transient
   * state from instantiation until the first commit or flush.  Detached entities are not considered transient.
   * @see #isPersistent() for a counter part
   * @return <code>true</code> if the entity is transient
   * @see #isPersistent()
   */
  public boolean isTransient()
  {
    // The flag starts true and is cleared by the load, persist, update, merge, build and refresh
    // callbacks. postDelete sets it again.
    if ( isTransient ) return true;
    
    // Objects that are detached and have not been assigned a persistent identifier are transient objects.
    // This happens when prePersist was not executed.
    if ( this.isDetached() && (entityVersion == 0) )
    {
      return true;
    }   
    return false;
  }
  
  /**
   * Indicates if the POM has been persisted since an operation was invoked on it.  All entities have a transient
   * state from instantiation until the first commit or flush.  Detached entities are not considered persistent.
   * @see #isTransient() for a counter part
   * @return <code>true</code> if the entity is persistent
   * @see #isTransient()
   */
  public boolean isPersistent()
  {
    if ( !isTransient() && !isDetached() ) return true;
    return false;
  }
  
  /**
   * Indicates if the POM was once persisted but needs to be merged
   * with the dataserver.
   * @return <code>true</code> if the entity is detached.
   */
  public boolean isDetached()
  {
    // If the object is transient, it is not considered detached.
    if (isTransient) return false;
    
    // The check above reads the field rather than calling isTransient(), because isTransient()
    // calls this method and calling it back would recurse without end.
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached( em, this);        
  }
  
  public void setUseWrapper( boolean useWrapper )
  {
    this.useWrapper = useWrapper;
  }
  
  /*
   * Get rid of the wrapper objects before persisting or updating the object.
   */
  public void prePersist( DescriptorEvent event )
  {
    // While this is false, getVersions returns the raw collection instead of the PomsHashSet
    // wrapper. The post callbacks switch it back on.
    useWrapper = false;
  }

  public void aboutToInsert( DescriptorEvent event )
  {
    if( getEntityClass() == null )
    {
      setEntityClass( "LogicalDeviceCharacteristicDAO" );
    }
    // Every insert writes this discriminator value, whatever the concrete subclass is.
    this.entityClass = "LogicalDeviceCharacteristicDAO";
    
    // An open-ended characteristic is stored with the maximum date rather than a null end date.
    if( this.getEndDate() == null )
    {
      this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
      event.updateAttributeWithObject("endDate", endDate);
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    // Without a user environment the user fields are left as they are. With one, the creator and
    // the created date are set only once, while the last modifier is overwritten on every insert.
    if ( env != null ) 
    {
      if (createdUser == null) {
        createdUser = env.getUserName();
        // only set created date if created user non-existent
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    
    Date newLastModifiedDate = new Date();
    // The timestamp is refreshed when none is set yet, or when the object is neither new nor
    // clean. A new object that already carries a date keeps it.
    if ( getLastModifiedDate() != null )
    {
      if ( isNew() ) newLastModifiedDate = null;
      else if ( !isDirty() ) newLastModifiedDate = null;
    }

    if ( newLastModifiedDate != null )
    {
      setLastModifiedDate(newLastModifiedDate);
    }

    // Values assigned during this callback are also put into the event so the row being inserted
    // carries them. Null values are left out.
    if ( lastModifiedDate != null ) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    if ( createdUser != null ) event.updateAttributeWithObject("createdUser", createdUser);
    if ( createdDate != null ) event.updateAttributeWithObject("createdDate", createdDate);
    if ( lastModifiedUser != null ) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

    // Only objects without a state go through the CREATE transition. Both state fields are written
    // into the row after it.
    if (objectState == null)
    {
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  public void postInsert( DescriptorEvent event )
  {
    useWrapper = true;
  }
  
  public void preUpdate( DescriptorEvent event )
  {
    // The update path applies the same end-date and audit rules as aboutToInsert, but writes
    // nothing into the event.
    if( this.getEndDate() == null )
    {
      this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
    }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) 
    {
      if (createdUser == null) {
        createdUser = env.getUserName();
        // only set created date if created user non-existent
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    Date newLastModifiedDate = new Date();
    if ( getLastModifiedDate() != null )
    {
      if ( isNew() ) newLastModifiedDate = null;
      else if ( !isDirty() ) newLastModifiedDate = null;
    }

    if ( newLastModifiedDate != null )
    {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
  
  public void aboutToUpdate( DescriptorEvent event )
  {
    // set the useWrapper value to false so the wrapper data is
    // persisted during the update and not the contents of the wrappers.
    useWrapper = false;
  }
  
  public void postUpdate( DescriptorEvent event )
  {
    useWrapper = true;
  }
  
  public void preDelete( DescriptorEvent event )
  {
    // set the useWrapper value to false so the wrapper data is
    // persisted during the update and not the contents of the wrappers.
    useWrapper = false;
  }
  
  public void postDelete( DescriptorEvent event )
  {
    // reset the useWrapper flag
    useWrapper = true;
    // set the transient flag
    isTransient = true;
  }
  
  public void postMerge( DescriptorEvent event )
  {
    useWrapper = true;
    isTransient = false;
  }
  
  public void postBuild( DescriptorEvent event )
  {
    useWrapper = true;
    isTransient = false;    
  }

  public void postRefresh( DescriptorEvent event )
  {
    // reset the useWrapper flag
    useWrapper = true;
    // set the transient flag
    isTransient = false;
  }

  // debug use
  @Transient
  private boolean inToString = false;
  public String toString()
  {   
    // The flag stops endless recursion when building the text reaches this object again through
    // its related objects.
    if( inToString == false )
    {
      inToString = true;
      // populate for flag display
      char t = (isPersistent() ? 'T' : 'F');
      char p = (isTransactional() ? 'T' : 'F');
      char d = (isDetached() ? 'T' : 'F');      
      char n = (isNew() ? 'T' : 'F');
      char x = (isDeleted() ? 'T' : 'F');
      
      StringBuilder builder = new StringBuilder();
      builder.append( "[" ).append( " " ).append( getClass().getSimpleName() );
      builder.append( " oid=" ).append( getOid() );
      // The five letters are, in order, persistent, transactional, detached, new and deleted, each
      // T or F.
      builder.append( " !PTDND!=" ).append( t ).append( p ).append( d ).append( n ).append( x );
      if ( this.isDeleted() )
      {
        inToString = false;
        return builder.append( " DELETED ]" ).toString();
      }
      
      builder.append( " entityVersion=" );
      builder.append( getEntityVersion() );
      
      getToString( builder );
      
      builder.append( " ]" );  
      inToString = false;
      return builder.toString();
    }
    else
    {
      //protect against recursive call of toString()
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";  
    }
  }
  
  protected String getToString( StringBuilder builder )
  {

    builder.append( " startDate=" );
    builder.append( getStartDate() );
    builder.append( " endDate=" );
    builder.append( getEndDate() );
    builder.append( " name=" );
    builder.append( getName() );
    builder.append( " value=" );
    // For entity references this goes through getValue, so printing can trigger a lookup of the
    // referenced object.
    builder.append( getValue() );
    builder.append( " label=" );
    builder.append( getLabel() );
    builder.append( " adminState=" );
    builder.append( getAdminState() );
    builder.append( " objectState=" );
    builder.append( getObjectState() );
    builder.append( " activity=" );
    builder.append( getActivity() );
    builder.append( " createdDate=" );
    builder.append( getCreatedDate() );
    builder.append( " createdUser=" );
    builder.append( getCreatedUser() );
    
    return builder.toString();
  }
  
  // </editor-fold>
  
  //////////////////////////////////////
  // LogicalDeviceCharacteristics Interface methods
  //////////////////////////////////////
  
  @Override
  public Persistent getReferencedEntity()
  {
    String oid = getReferencedEntityOID();
    
    if ( oid != null )
    {
      // The same two-part rule as in getValue applies. An identifier with more or fewer "-"
      // separated parts gives null without a lookup.
      String[] separatedValues = oid.split( "-" );
      if( separatedValues.length != 2 )
      {
        return null;
      }
      PersistenceManager manager = new PersistenceManagerBean();
      return (Persistent )manager.getObjectById( oid );
    }
    
    return null;
  }
  
   
  @Override
  public String getReferencedEntityOID()
  {
    // getValue returns the raw stored string only while isReturnOID is true. The previous setting
    // is put back afterwards so callers that turned it on keep their mode.
    boolean oldValue = getIsReturnOID();
    setIsReturnOID(true);
    String oid = getValue();
    setIsReturnOID(oldValue);
    return oid;
  }
   
  
  //////////////////////////////////////
  // AdminState Implementation
  //////////////////////////////////////
   
  /**
   * Returns the enumeration class used by the adminState property.
   * @return the enumeration class.
   */
  @SuppressWarnings("unchecked")
  public Class getAdminStateEnumType()
  {
    return InventoryState.class;
  }
  
  /**
   * Returns the boolean indicating whether the adminStateEnumType is a restricted list
   * or not.
   * @return the boolean indicating whether the adminStateEnumType is a restricted list
   * or not.
   */
  public boolean getAdminStateRestricted()
  {
    return true;
  }
  
  /**
   * Sets the adminState property with the Enumerated item associated with the
   * enumeration value.
   * 
   * @param adminState the admin state enumeration item.
   */
  public void setAdminState(AdminStateEnum adminState)
  {
    this.setAdminState( (InventoryState)adminState);
  }  
  
  //////////////////////////////////////
  // BusinessInteractionItemVisibility methods
  //////////////////////////////////////

  /**
   * @return the admin setting for the keepHistory flag.
   */
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  /**
   * @param flag the admin setting for the keepHistory flag.
   */
  public static void setKeepHistory( boolean flag )
  {
    keepHistory = flag;
  }

  /**
   * @return visibility the visibility flag.
   */
  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  /**
   * @param displayLevel the visibility flag.
   */
  public static void setVisibility(
      BusinessInteractionItemVisibility displayLevel )
  {
    LogicalDeviceCharacteristicBaseDAO.visibility = displayLevel;
  }
  
  //////////////////////////////////////
  // Versionable methods
  //////////////////////////////////////
  
  public Set<LogicalDeviceCharacteristicVersion> getVersions() 
  {
    if( versions == null )
    {
      // A missing collection is created as a PomsHashSet directly. Such a set is returned below
      // without a second wrapper.
      versions = new PomsHashSet<LogicalDeviceCharacteristicVersion>( null, this, "versions", LogicalDeviceCharacteristic.class, LogicalDeviceCharacteristicVersionDAO.class, "masterVersion", false, true );
    }
    
    // A plain set, such as one put in place by the persistence provider, is wrapped. The wrapper
    // is kept and pointed at the new set whenever the underlying set is replaced.
    if (useWrapper && !( versions instanceof PomsHashSet ))
    {
      if( versionsWrapper == null )
      {
        versionsWrapper = new PomsHashSet<LogicalDeviceCharacteristicVersion>( versions, this, "versions", LogicalDeviceCharacteristic.class, LogicalDeviceCharacteristicVersionDAO.class, "masterVersion", false, true );
      }
      else if ( ( versions != versionsWrapper.getProxy() ) )
      {
        versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
    }
    
    return versions;
  }

  public void setVersions( HashSet<LogicalDeviceCharacteristicVersion> versions ) 
  {
    
    Set<LogicalDeviceCharacteristicVersion> current = getVersions();
    
    // Passing the set already in use does nothing. Otherwise the current versions are cleared, and
    // each new element is handed to setMasterVersion rather than added here.
    if ( current != versions ) 
    {
      if ( current != null )
      {
        current.clear();
      }
      if ( versions != null )
      {
        for ( LogicalDeviceCharacteristicVersion element : new ArrayList<LogicalDeviceCharacteristicVersion>(versions) ) 
        {
          ( (LogicalDeviceCharacteristicVersionDAO)element ).setMasterVersion( this );
        }
      }
    }
  }    
  
  public LogicalDeviceCharacteristicVersionDAO makeVersionObject() 
  {
    return new LogicalDeviceCharacteristicVersionDAO();
  }

  public void clearRelationships()
  {
    clearRelationships( true );
  }
  
  // The flag is not used here. Both paths clear the owner and the specification.
  public void clearRelationships( boolean clearRelsForSuperClass )
  {
    setCharOwner( null );
    setCharacteristicSpecification(null);

  }

  //////////////////////////////////////
  // TimeBound methods
  //////////////////////////////////////
 
  public TimePeriod getValidFor()
  {
    if( validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate()) )
    {
      // The period is built lazily from the current dates. Every call registers this object as its
      // listener again, also on an existing period.
      validFor = new TimePeriod( this.getStartDate(), this.getEndDate(), this );
    }
    else
    {
      validFor.setListener( this );
    }
    
    return validFor;
  }

  public void setValidFor( TimePeriod validFor )
  {
    this.validFor = validFor;
    if( validFor != null ) validFor.setListener( this );
    synchronizeDates();
  }

  private void synchronizeDates()
  {
    final Date maxDate = Utils.getMaxDate();
    // No period means no start date and an end date of the maximum date. A period without an end
    // date is treated the same way for the end.
    if ( validFor == null )
    {
      if ( getStartDate() != null ) setStartDate( null );
      if ( getEndDate() != null && !getEndDate().equals( maxDate ) ) setEndDate( maxDate );
    }
    else
    {
      final Date validForStartDate = validFor.getStartDate();
      final Date validForEndDate = validFor.getEndDate();

      // Setters are called only when a value differs, so unchanged dates trigger no range check or
      // logging.
      if ( validForStartDate == null )
      {
        if ( getStartDate() != null ) setStartDate( null );
      }
      else if ( !validForStartDate.equals( getStartDate() ) )
      {
        setStartDate( validForStartDate );
      }

      if ( validForEndDate == null )
      {
        if ( getEndDate() != null && !getEndDate().equals( maxDate ) ) setEndDate( maxDate );
      }
      else if ( !validForEndDate.equals( getEndDate() ) )
      {
        setEndDate( validForEndDate );
      }
    }
  }

  protected void populateTimeBound()
  {
    // Null is never stored as an end date once attributes are populated. The maximum date stands
    // for "no end".
    if( getEndDate() == null )
    {
      setEndDate( Utils.getMaxDate() );
    }
  }
  
  public void resetTrackable()
  {
    // After this call the next populate or insert sets the creator, the created date and the
    // modified date again.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }
  
  //////////////////////////////////////
  // Trackable methods
  //////////////////////////////////////
  
  protected void populateTrackable()
  {
    if ( getCreatedDate() == null ) setCreatedDate( new Date() );
    
    // The same rule as in aboutToInsert applies: an existing timestamp on a new or clean object is
    // kept.
    Date newLastModifiedDate = new Date();
    if ( getLastModifiedDate() != null )
    {
      if ( isNew() ) newLastModifiedDate = null;
      else if ( !isDirty() ) newLastModifiedDate = null;
    }

    if ( newLastModifiedDate != null )
    {
      setLastModifiedDate( newLastModifiedDate );
    }
  }
  
}
