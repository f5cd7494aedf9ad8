package oracle.communications.platform.entity.impl;

import java.util.Map;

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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.PlaceConfigurationItem;
import oracle.communications.inventory.api.entity.PlaceConfigurationItemCharacteristic;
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
 * Persistent entity for the characteristics of a place configuration item.
 */
@InstantiationCopyPolicy
@Entity(name="PlaceConfigurationItemCharacteristic")
@Table(name="PlaceConfigItem_CHAR")
@Customizer( PomsCustomizer.class )
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PlaceConfigurationItemCharacteristicDAO")
public class PlaceConfigurationItemCharacteristicDAO extends PersistentImpl implements PlaceConfigurationItemCharacteristic
{
  private static final long serialVersionUID = 1L;

  @Transient
  protected String oid = null;
  @Transient
  protected Map<String,Object>       extendedAttributes;

  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
  protected long entityId;
  protected String entityClass;
  @Version
  protected int entityVersion;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date startDate = new java.util.Date();
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date endDate;
  private java.lang.String name;
  private java.lang.String value;
  private java.lang.String label;

  @Transient
  private boolean isReturnOID;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date lastModifiedDate;
  private java.lang.String lastModifiedUser;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date createdDate;
  private java.lang.String createdUser;

  @Transient
  private TimePeriod validFor;

  @ManyToOne(targetEntity=PlaceConfigurationItemDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="CHAROWNER")
  private PlaceConfigurationItemDAO charOwner;

  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="CHARACTERISTICSPECIFICATION")
  private CharacteristicSpecificationDAO characteristicSpecification;

  /**
   * Indicates whether the specified field is dirty.
   * @deprecated use isDirty
   */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty( fieldName );
  }

  /**
   * Indicates whether the specified field is dirty; a detached object reports false.
   */
  public boolean isDirty(String fieldName)
  {
    // Detached objects always report false.
    if (isDetached()) return false;
    return isDirty( this, fieldName );
  }

  /**
   * Has no effect.
   * @deprecated
   */
  @Deprecated
  public void unpopulate(String fieldName)
  {
    return;
  }

  /**
   * Constructs a PlaceConfigurationItemCharacteristicDAO.
   */
  public PlaceConfigurationItemCharacteristicDAO()
  {
    // Sets endDate to the maximum date and the created and last modified dates to now.
    // lastModifiedDate is still null here, so isNew and isDirty are not consulted.
    populateAttributes();
  }

  /**
   * Default object comparison algorithm. Works by comparing the oids.
   */
  @Override
  public boolean equals(Object obj)
  {
    if( obj instanceof PlaceConfigurationItemCharacteristicDAO)
    {
      Persistent persistent = (Persistent)obj;
      // Two instances that both have oids are equal when the oid strings match. If either has
      // none, the superclass decides.
      if( this.getOid() != null && persistent.getOid() != null )
      {
        return this.getOid().toString().equals(persistent.getOid().toString());
      }
      else
      {
        return super.equals(obj);
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * Get a hash code routine based on oid.
   */
  @Override
  public int hashCode()
  {
    // The hash is 0 until an id is assigned and the oid's hash afterwards, so it changes when the
    // entity first gets an id.
    if( this.getOid() == null )
    {
      return 0;
    }
    return this.getOid().hashCode();
  }

  /**
   * The business identifier is built from name alone.
   */
  private static final String[] keyFieldNames = {
     "name"
  };

  /**
   * Get a business identifier for this instance.
   */
  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl( this, keyFieldNames );
  }

  /**
   * Clone an instance by copying its fields into a new instance.
   */
  @Override
  public Object clone()
  {
    PlaceConfigurationItemCharacteristicDAO obj =
      new PlaceConfigurationItemCharacteristicDAO();
    this.copyTo(obj);
    return obj;
  }

  /**
   * Copies the content of this instance into the target instance
   * @param obj object the content will be copied to
   */
  public void copyTo(PlaceConfigurationItemCharacteristicDAO obj)
  {
    copyTo( obj, false );
  }

  /**
   * Copies the content of this instance into the target instance
   * @param obj object the content will be copied to
   * @param dirtyFieldOnly if true dirty fields are copied from the source object,
   * if false all fields are copied.
   */
  public void copyTo(PlaceConfigurationItemCharacteristicDAO obj, boolean dirtyFieldOnly)
  {
    if( obj == null ) {return;}
    // In dirty-only mode a clean source copies nothing, not even validFor or the extended
    // attributes.
    if( dirtyFieldOnly &&
        !this.isDirty() )
    {
      return;
    }
    java.util.Set<String> dirtySet = null;
    // Used only as a set of dirty attribute names. In dirty-only mode a field is copied when its
    // name is a key here.
    java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
    if( dirtyFieldOnly )
    {
      dirtySet =
        this.getDirtyAttributeNames( this );
      for( java.util.Iterator i = dirtySet.iterator(); i.hasNext(); )
      {
        String dirtyAttribute = (String)i.next();
        dirtyMap.put( dirtyAttribute, dirtyAttribute );
      }
    }
    // validFor is copied even when only dirty fields are requested, and setValidFor resets the
    // target's start and end dates from it. The date copies below must come after this line so
    // that explicitly copied dates win.
    obj.setValidFor( (getValidFor() != null) ? getValidFor().clone() : null );
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null) )
    {
      obj.setStartDate((getStartDate() != null) ? (java.util.Date)getStartDate().clone() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null) )
    {
      obj.setEndDate((getEndDate() != null) ? (java.util.Date)getEndDate().clone() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null) )
    {
      // Strings are shared rather than copied because they are immutable. Dates are cloned because
      // java.util.Date is mutable.
      obj.setName((getName() != null) ? (java.lang.String)getName() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null) )
    {
      obj.setValue(value);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null) )
    {
      obj.setLabel((getLabel() != null) ? (java.lang.String)getLabel() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) )
    {
      obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) )
    {
      obj.setLastModifiedUser((getLastModifiedUser() != null) ? (java.lang.String)getLastModifiedUser() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) )
    {
      obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) )
    {
      obj.setCreatedUser((getCreatedUser() != null) ? (java.lang.String)getCreatedUser() : null);
    }
    // Extended attributes are replaced in full in both modes. charOwner and
    // characteristicSpecification are never copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll( getExtendedAttributes() );
  }

  /**
   * Copies the primitive type values from this instance into the target object.
   * @param target object the values will be copied to
   */
  public void copyPrimitiveTypesTo(PlaceConfigurationItemCharacteristic target)
  {
    if( target == null ) {return;}
    // Any target other than this DAO class fails with ClassCastException. Only dates and strings
    // are copied; validFor, extended attributes and relations are not.
    PlaceConfigurationItemCharacteristicDAO obj = (PlaceConfigurationItemCharacteristicDAO)target;
    obj.setStartDate( (getStartDate() != null) ? (java.util.Date)getStartDate().clone() : null );
    obj.setEndDate( (getEndDate() != null) ? (java.util.Date)getEndDate().clone() : null );
    obj.setName( (getName() != null) ? (java.lang.String)getName() : null );
    obj.setValue(value);
    obj.setLabel( (getLabel() != null) ? (java.lang.String)getLabel() : null );
    obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null );
    obj.setLastModifiedUser( (getLastModifiedUser() != null) ? (java.lang.String)getLastModifiedUser() : null );
    obj.setCreatedDate( (getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null );
    obj.setCreatedUser( (getCreatedUser() != null) ? (java.lang.String)getCreatedUser() : null );
  }

  /**
   * Copies the foreign key values into the target object; does nothing for this entity.
   */
  public void copyFKRelationsTo(PlaceConfigurationItemCharacteristic target)
  {
  }

  /**
   * Gets the object type for the persistent entity
   */
  @Override
  public Class getEntityType()
  {
    return PlaceConfigurationItemCharacteristic.class;
  }

  /**
   * Builds a field name for the field mask based on the field.
   */
  protected String getFieldName(String fieldName)
  {
    // For example, "name" becomes "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append( fieldName );
    return sb.toString();
  }

  /**
   * Versioning controls.
   */
  public int getEntityVersion()
  {
    return entityVersion;
  }

  /**
   * Versioning controls.
   */
  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }

  /**
   * Has no effect for this entity.
   */
  public void makeTransient()
  {
  }

  /**
   * Get the extended attributes for this instance.
   */
  public Map getExtendedAttributes()
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new java.util.HashMap<String,Object>();
    }
    return extendedAttributes;
  }

  /**
   * Get an extended attribute for this instance with the given name.
   */
  @Override
  public <T> T getExtendedAttribute(String name)
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new java.util.HashMap<String,Object>();
    }
    return (T)extendedAttributes.get(name);
  }

  /**
   * Set an extended attribute for this instance. To delete an extended attribute
   * set the value to null or remove it from the
   * extended attributes collection using getExtendedAttributes().remove(name).
   */
  @Override
  public Object setExtendedAttribute(String name,  Object value)
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new java.util.HashMap<String,Object>();
    }
    // Returns the previous value. A null value keeps the key mapped to null rather than removing
    // it.
    return extendedAttributes.put(name, value);
  }

  /**
   * Gets the start date for this object.
   */
  public java.util.Date getStartDate()
  {
    return startDate;
  }

  /**
   * Sets the start date for this object.
   */
  public void setStartDate(java.util.Date startDate)
  {
    // An out-of-range date is logged as fatal but still stored, and no exception is thrown. The
    // other date setters behave the same way.
    java.util.Date maxDate = Utils.getMaxDate();
    if(startDate != null && startDate.after(maxDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if(startDate != null && startDate.before(minDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    }
    this.startDate = startDate;
  }

  /**
   * Gets the end date for this object.
   */
  public java.util.Date getEndDate()
  {
    return endDate;
  }

  /**
   * Sets the end date for this object.
   */
  public void setEndDate(java.util.Date endDate)
  {
    java.util.Date maxDate = Utils.getMaxDate();
    if(endDate != null && endDate.after(maxDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if(endDate != null && endDate.before(minDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    }
    this.endDate = endDate;
  }

  /**
   * Gets the name of the characteristic
   */
  @Override
  public java.lang.String getName()
  {
    return name;
  }

  /**
   * Sets the name of the characteristic
   */
  @Override
  public void setName(java.lang.String name)
  {
    this.name = name;
  }

  /**
   * Gets the value of the characteristic. For entity references the name or
   * display info of the referenced entity is returned unless the raw OID is requested.
   */
  @Override
  public java.lang.String getValue()
  {
    // The stored value comes back unchanged when isReturnOID is set or the value is null or blank.
    // Only a non-blank value on an entity-reference specification is turned into a display string.
    if(isReturnOID || value == null || value.trim().length() == 0)
    {
      return value;
    }
    //function to translate OID to display name
    CharacteristicSpecification charSpec = this.getCharacteristicSpecification();
    if(charSpec != null && charSpec.getIsEntityReference())
    {
      // An oid has the form "<class name>-<entityId>", as built by getOid. A value that does not
      // split into exactly two parts returns null, not the stored value; for example "x-12-3"
      // gives null.
      String[] separatedValues = value.split("-");
      if(separatedValues.length != 2)
      {
      	return null;
      }
      // Each call builds a new PersistenceManagerBean and looks the entity up, so reading the
      // value, including through toString, can reach the database.
      PersistenceManager manager = new PersistenceManagerBean();
      Persistent persistent = (Persistent)manager.getObjectById(value);
      if(persistent == null)
      {
        return null;
      }
      // A referenced object that is not a RootEntity falls through, and the raw oid is returned.
      if(persistent instanceof RootEntity)
      {
        RootEntity rootEntity = (RootEntity)persistent;
        if(rootEntity.getName() == null || rootEntity.getName().trim().equals(""))
        {
          return rootEntity.getDisplayInfo();
        }
        else
        {
          return rootEntity.getName();
        }
      }
    }
    return value;
  }

  /**
   * Sets the value of the characteristic
   */
  @Override
  public void setValue(java.lang.String value)
  {
    this.value = value;
  }

  /**
   * Gets the label of the characteristic
   */
  @Override
  public java.lang.String getLabel()
  {
    return label;
  }

  /**
   * Sets the label of the characteristic
   */
  @Override
  public void setLabel(java.lang.String label)
  {
    this.label = label;
  }
  @Override
  public boolean getIsReturnOID()
  {
    return isReturnOID;
  }
  @Override
  public void setIsReturnOID(boolean isReturnOID)
  {
    this.isReturnOID = isReturnOID;
  }
  
  /**
   * Gets the last modified date for this object.
   */
  public java.util.Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  /**
   * Sets the last modified date for this object.
   */
  public void setLastModifiedDate(java.util.Date lastModifiedDate)
  {
    java.util.Date maxDate = Utils.getMaxDate();
    if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if(lastModifiedDate != null && lastModifiedDate.before(minDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * Gets the last modified user for this object.
   */
  public java.lang.String getLastModifiedUser()
  {
    return lastModifiedUser;
  }

  /**
   * Sets the last modified user for this object.
   */
  public void setLastModifiedUser(java.lang.String lastModifiedUser)
  {
    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   * Gets the created date for this object.
   */
  public java.util.Date getCreatedDate()
  {
    return createdDate;
  }

  /**
   * Sets the created date for this object.
   */
  public void setCreatedDate(java.util.Date createdDate)
  {
    java.util.Date maxDate = Utils.getMaxDate();
    if(createdDate != null && createdDate.after(maxDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if(createdDate != null && createdDate.before(minDate))
    {
      LogFactory.getLog( getClass() ).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    }
    this.createdDate = createdDate;
  }

  /**
   * Gets the created user for this object.
   */
  public java.lang.String getCreatedUser()
  {
    return createdUser;
  }

  /**
   * Sets the created user for this object.
   */
  public void setCreatedUser(java.lang.String createdUser)
  {
    this.createdUser = createdUser;
  }


  /**
   * Get the charOwner for this instance
   */
  @Override
  public PlaceConfigurationItem getCharOwner()
  {
    return charOwner;
  }

  /**
   * Set the charOwner for this instance
   */
  @Override
  public void setCharOwner( PlaceConfigurationItem owner )
  {
    setCharOwner( owner, true );
  }

  /**
   * Keeps the owner's characteristics collection in step with this reference. Pass false when the
   * caller already maintains the collection, so the owner side does not add or remove twice.
   */
  public void setCharOwner( PlaceConfigurationItem owner, boolean updateCollection )
  {
    // Any owner other than a PlaceConfigurationItemDAO fails this cast with ClassCastException.
    PlaceConfigurationItemDAO charOwner =
      (PlaceConfigurationItemDAO)owner;
    if( charOwner != this.charOwner )
    {
      // The old owner's collection is left alone when that owner is deleted.
      if( updateCollection &&
          this.charOwner != null &&
          !this.charOwner.isDeleted() )
      {
        if( this.charOwner.getCharacteristics() != null )
        {
          this.charOwner.getCharacteristics().remove( this );
        }
      }
      this.charOwner = charOwner;

      if( updateCollection &&
          charOwner != null &&
          !charOwner.isDeleted() )
      {
        if( charOwner.getCharacteristics() != null )
        {
          charOwner.getCharacteristics().add( this );
        }
      }
    }
    else
    {
      // Setting the same owner again only makes sure this object is in its collection, without
      // adding a duplicate.
      if( charOwner != null &&
          updateCollection &&
          this.charOwner.getCharacteristics() != null )
      {
        if( !this.charOwner.getCharacteristics().contains(this) )
        {
          this.charOwner.getCharacteristics().add( this );
        }
      }
    }
  }

  /**
   * Gets the characteristicSpecification for this object.
   */
  @Override
  public CharacteristicSpecification getCharacteristicSpecification()
  {
    return characteristicSpecification;
  }

  /**
   * Sets the characteristicSpecification for this object.
   */
  @Override
  public void setCharacteristicSpecification(CharacteristicSpecification specification)
  {
    CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)specification;

    // A transient specification is persisted here only inside an active transaction, only when
    // this object is already persistent, and only when the specification is not deleted. Otherwise
    // the reference is just stored.
    if (isTransactionActive() &&
        (characteristicSpecification != null) &&
        !characteristicSpecification.isDeleted() &&
        isPersistent())
    {
      if( characteristicSpecification.isTransient() )
      {
        this.getPersistenceManager().persist( characteristicSpecification );
      }
    }
    this.characteristicSpecification = characteristicSpecification;
  }

  /**
   * Utility method to get the entity oid.
   * @return String the oid value of the entity if it is set,
   * otherwise null is returned.
   */
  @Override
  public String getOid( )
  {
    if( oid != null )
    {
      return oid;
    }
    // An entityId of 0 means no id has been assigned yet, and the oid is then null.
    if( entityId == 0 )
    {
      return null;
    }
    // The oid is cached on first use. For an entity with entityId 42 it is this class's fully
    // qualified name followed by "-42". Later changes to entityId leave the cached oid as it was.
    oid = this.getClass().getName() +
      "-" +
      entityId;
    return oid;
  }

  /**
   * Get the primary key for this object.
   * @return long
   */
  @Override
  public long getEntityId()
  {
    return entityId;
  }

  /**
   * Set the primary key for this object.
   * @param entityId the primary key
   */
  public void setEntityId(long entityId)
  {
    this.entityId = entityId;
  }

  /**
   * Get the primary key for this object as an object.
   * @return Object
   */
  public Object getPrimaryKey()
  {
    return entityId;
  }

  /**
   * Set the primary key for this object as an object.
   */
  public void setPrimaryKey( Object pk )
  {
    // Only a Long is accepted; null or any other type leaves entityId unchanged.
    if( pk != null &&
        (pk instanceof Long ) )
    {
      this.entityId =
        ((Long)pk).longValue();
      return;
    }
  }

  /**
   * Gets the object type stored in this table
   */
  public String getEntityClass()
  {
    return entityClass;
  }

  /**
   * Sets the object type stored in this table
   */
  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }

  /**
   * Tests the entityId field to determine if it has been set.
   * @return boolean true - if the id has been set, false - if unset.
   */
  public boolean isEntityIdValid()
  {
    // An id counts as set only when positive; 0 is the unset value.
    return (this.entityId > 0);
  }

  /**
   * Callback from JPA provider after an object is retrieved from the
   * persistent source.
   */
  @PostLoad
  public void postLoad()
  {
    // Rows loaded without a discriminator value get this class name.
    if( this.getEntityClass() == null )
    {
      this.setEntityClass( "PlaceConfigurationItemCharacteristicDAO" );
    }
    useWrapper = true;
    isTransient = false;
  }

  /**
   * Callback from JPA provider before an object is removed from the
   * persistent store.
   */
  @PreRemove
  public void preRemove()
  {
    // The flag is cleared first so that isDetached asks the entity manager instead of reporting
    // false. Clearing the owner then removes this object from the owner's characteristics
    // collection, and the null specification skips the persist branch.
    isTransient = false;
    setCharOwner(null);
    setCharacteristicSpecification(null);
  }

  /**
   * Callback from JPA provider before an object is persisted in the
   * persistent store.
   */
  @PrePersist
  public void prePersist()
  {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Callback from JPA provider before an entity is updated in the database.
   */
  @PreUpdate
  public void preUpdate()
  {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Populates the attributes (timebounds and trackables) of the object.
   */
  protected void populateAttributes()
  {
    populateTimeBound();
    populateTrackable();
  }

  /**
   * Indicates whether this object is transient: either flagged as such or
   * detached without ever having been versioned.
   */
  @Override
  public boolean isTransient()
  {
    // A new instance starts with the flag set. A detached object whose entityVersion is still 0
    // also counts as transient.
    if( this.isTransient )
    {
      return true;
    }
    if(this.isDetached() && this.entityVersion == 0 )
    {
      return true;
    }
    return false;
  }

  /**
   * Indicates whether this is a persistent object.
   * @return boolean
   */
  @Override
  public boolean isPersistent()
  {
    if( this.isTransient() ||
        this.isDetached() )
    {
      return false;
    }
    return true;
  }

  /**
   * Test to determine if this object is detached. A transient object is never
   * detached; otherwise the entity manager is queried.
   */
  public boolean isDetached()
  {
    // Returns false for a transient object without asking the entity manager. isTransient checks
    // the flag before calling this, so the two never loop.
    if(isTransient) return false;
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached( em, this );
  }

  /**
   * Controls whether the post load dynamic wrapper will be applied
   * to this object.
   */
  @Transient
  protected boolean useWrapper = true;
  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  /**
   * Indicates that the object is transient.
   */
  @Transient
  protected boolean isTransient = true;

  /**
   * EclipseLink pre persist callback; clears the use wrapper flag.
   */
  public void prePersist(DescriptorEvent event)
  {
    // useWrapper is false while a write is in progress, and the matching post callback sets it
    // back to true.
    useWrapper = false;
  }

  /**
   * EclipseLink callback before an insert. Sets the entity class, the default
   * end date and the trackable fields, and writes the trackable fields into the event.
   */
  public void aboutToInsert(DescriptorEvent event)
  {
    if( this.getEntityClass() == null )
    {
      this.setEntityClass( "PlaceConfigurationItemCharacteristicDAO" );
    }
    // The discriminator is always set to this class name before insert, whatever was assigned
    // earlier.
    entityClass = "PlaceConfigurationItemCharacteristicDAO";
    if( this.getEndDate() == null )
    {
      this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
      event.updateAttributeWithObject("endDate", this.endDate);
    }
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      // Created user and created date are filled together and only once: when no user is recorded
      // yet and a user environment exists. Without an environment neither is set here.
      if (this.createdUser == null)
      {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new java.util.Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }
    // Last modified date rule: an empty value is set to now. An existing value is kept if the
    // object is new or has no dirty fields, and is otherwise replaced with now.
    java.util.Date newLastModifiedDate = new java.util.Date();
    if( this.getLastModifiedDate() != null )
    {
      if( isNew() )
      {
        newLastModifiedDate = null;
      }
      else if( !isDirty() )
      {
        newLastModifiedDate = null;
      }
    }
    if( newLastModifiedDate != null )
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }
    if( this.lastModifiedDate != null )
    {
      // The insert row is already built when this callback runs, so the fields changed above reach
      // the database only through updateAttributeWithObject. Only non-null trackable values are
      // written into the row.
      event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate );
    }
    if( this.createdUser != null )
    {
      event.updateAttributeWithObject("createdUser", this.createdUser );
    }
    if( this.createdDate != null )
    {
      event.updateAttributeWithObject("createdDate", this.createdDate );
    }
    if( this.lastModifiedUser != null )
    {
      event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser );
    }
  }

  /**
   * EclipseLink callback after an insert; sets the use wrapper flag.
   */
  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
  }

  /**
   * EclipseLink pre update callback. Sets the default end date and the
   * trackable fields.
   */
  public void preUpdate(DescriptorEvent event)
  {
    if( this.getEndDate() == null )
    {
      this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
    }
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      if (this.createdUser == null)
      {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new java.util.Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }
    java.util.Date newLastModifiedDate = new java.util.Date();
    if( this.getLastModifiedDate() != null )
    {
      if( isNew() )
      {
        newLastModifiedDate = null;
      }
      else if( !isDirty() )
      {
        newLastModifiedDate = null;
      }
    }
    if( newLastModifiedDate != null )
    {
      this.setLastModifiedDate(newLastModifiedDate);
    }
  }

  /**
   * EclipseLink callback before an update; clears the use wrapper flag.
   */
  public void aboutToUpdate(DescriptorEvent event)
  {
    useWrapper = false;
  }

  /**
   * EclipseLink callback after an update; sets the use wrapper flag.
   */
  public void postUpdate(DescriptorEvent event)
  {
    useWrapper = true;
  }

  /**
   * EclipseLink callback before a delete; clears the use wrapper flag.
   */
  public void preDelete(DescriptorEvent event)
  {
    useWrapper = false;
  }

  /**
   * EclipseLink callback after a delete; sets the use wrapper flag and marks
   * the object as transient.
   */
  public void postDelete(DescriptorEvent event)
  {
    useWrapper = true;
    // After a delete the object counts as transient again.
    isTransient = true;
  }

  /**
   * EclipseLink callback after a merge; marks the object as not transient.
   */
  public void postMerge(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  /**
   * EclipseLink callback after an object is built; sets the use wrapper flag
   * and marks the object as not transient.
   */
  public void postBuild(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  /**
   * EclipseLink callback after a refresh; sets the use wrapper flag and marks
   * the object as not transient.
   */
  public void postRefresh(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  // private boolean to prevent recursion
  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    char p, t, d, n, dd;
    // Guards against re-entry when building the description leads back to this object's toString.
    // A nested call prints only the class and oid, and clears the flag.
    if(!inToString)
    {
      inToString = true;
      p = isPersistent() ? 'T' : 'F';
      t = isTransactional() ? 'T' : 'F';
      d = isDetached() ? 'T' : 'F';
      n = isNew() ? 'T' : 'F';
      dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append( " " );
      builder.append( this.getClass().getSimpleName() );
      builder.append( " oid=" );
      builder.append( this.getOid() );
      builder.append( " !PTDND!=" );
      builder.append( p );
      builder.append( t );
      builder.append( d );
      builder.append( n );
      builder.append( dd );
      // This branch clears inToString before returning, like the full form.
      if(isDeleted())
      {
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
    else
    {
      inToString = false;
      StringBuilder builder = new StringBuilder();
      builder.append("[ ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      builder.append(" ]");
      return builder.toString();
    }
  }

  protected String getToString(StringBuilder builder)
  {
    builder.append(" startDate=");
    builder.append(this.getStartDate());
    builder.append(" endDate=");
    builder.append(this.getEndDate());
    builder.append(" name=");
    builder.append(this.getName());
    builder.append(" value=");
    builder.append(this.getValue());
    builder.append(" label=");
    builder.append(this.getLabel());
    builder.append(" createdDate=");
    builder.append(this.getCreatedDate());
    builder.append(" createdUser=");
    builder.append(this.getCreatedUser());
    return builder.toString();
  }

  /**
   * Gets the referenced entity for this instance.  Note: only entity references are valid
   * for this method call.
   */
  @Override
  public Persistent getReferencedEntity()
  {
    String oid = getReferencedEntityOID();
    if(oid != null)
    {
      // Same oid shape check as getValue: a value that does not split into exactly two "-"
      // separated parts gives null.
      String[] separatedValues = oid.split("-");
      if(separatedValues.length != 2)
      {
      	return null;
      }
      PersistenceManager manager = new PersistenceManagerBean();
      return (Persistent)manager.getObjectById(oid);
    }
    return null;
  }

  /**
   * Gets the value for this instance as an OID.  Note: only entity references are valid
   * for this method call.
   */
  @Override
  public String getReferencedEntityOID()
  {
    // Forces getValue to return the stored oid, then puts back the caller's flag. In this mode
    // getValue returns before any lookup, so nothing can throw between the two setIsReturnOID
    // calls.
    boolean oldValue = this.getIsReturnOID();
    this.setIsReturnOID(true);
    String oid = this.getValue();
    this.setIsReturnOID(oldValue);
    return oid;
  }

  @Override
  public TimePeriod getValidFor()
  {
    // Built lazily from the dates current at that moment, with this object as listener, and built
    // again when they have changed since. Otherwise an existing period only gets its listener
    // re-attached.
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
    this.validFor = validFor;
    if (validFor != null)
    {
      validFor.setListener(this);
    }
    synchronizeDates();
  }

  // Keeps the start and end dates in line with the valid-for period
  private void synchronizeDates()
  {
    java.util.Date maxDate = Utils.getMaxDate();
    // With no period, the start date becomes null and the end date falls back to the maximum date,
    // the same open end that populateTimeBound uses.
    if(validFor == null)
    {
      if(getStartDate() != null)
      {
        setStartDate(null);
      }
      if(getEndDate() != null && !getEndDate().equals(maxDate))
      {
        setEndDate(maxDate);
      }
    }
    else
    {
      java.util.Date validForStartDate = validFor.getStartDate();
      java.util.Date validForEndDate = validFor.getEndDate();
      if(validForStartDate == null)
      {
        if(getStartDate() != null)
        {
          setStartDate(null);
        }
      }
      else
      {
        // Setters are called only when the value actually differs.
        if(!validForStartDate.equals(getStartDate()))
        {
          setStartDate(validForStartDate);
        }
      }
      if(validForEndDate == null)
      {
        // A null period end maps to the maximum date rather than to null.
        if(getEndDate() != null && !getEndDate().equals(maxDate))
        {
          setEndDate(maxDate);
        }
      }
      else
      {
        if(!validForEndDate.equals(getEndDate()))
        {
          setEndDate(validForEndDate);
        }
      }
    }
  }

  protected void populateTimeBound()
  {
    // An open end date is stored as the maximum date, never as null.
    if( getEndDate() == null )
    {
      setEndDate( Utils.getMaxDate() );
    }
  }

  public void resetTrackable() {
    // Writes the fields directly, bypassing the range logging in the setters. populateTrackable
    // and the insert and update callbacks fill them again.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  protected void populateTrackable()
  {
    if( getCreatedDate() == null )
    {
      setCreatedDate( new java.util.Date() );
    }
    java.util.Date newLastModifiedDate = new java.util.Date();
    if( getLastModifiedDate() != null )
    {
      if( isNew() )
      {
        newLastModifiedDate = null;
      }
      else if( !isDirty() )
      {
        newLastModifiedDate = null;
      }
    }
    if( newLastModifiedDate != null )
    {
      setLastModifiedDate( newLastModifiedDate );
    }
  }
}
