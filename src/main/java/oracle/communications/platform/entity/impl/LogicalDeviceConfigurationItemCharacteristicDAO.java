/*
 * Maps one characteristic row (name, value, label and validity dates) that belongs to a logical
 * device configuration item, with audit stamps, to the LogicalDeviceConfigItem_CHAR table through
 * JPA and EclipseLink. The setters store fields directly, apart from owner and specification
 * changes, which also keep the owner's characteristic collection and the specification's
 * persistence state in step. The startDate and endDate fields are mirrored by a transient
 * TimePeriod that getValidFor and setValidFor keep in sync. JPA callbacks and the DescriptorEvent
 * methods fill in defaults before writes: end date, created and modified user and date, and entity
 * class. The isTransient and useWrapper flags record the lifecycle state; these callbacks change
 * them and isTransient, isDetached and isPersistent read them.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItem;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItemCharacteristic;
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
 * Persistent LogicalDeviceConfigurationItemCharacteristicDAO
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceConfigurationItemCharacteristic")
@Table(name = "LogicalDeviceConfigItem_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(
    name = "ENTITYCLASS",
    discriminatorType = DiscriminatorType.STRING,
    length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("LogicalDeviceConfigurationItemCharacteristicDAO")
public class LogicalDeviceConfigurationItemCharacteristicDAO
    extends PersistentImpl
    implements LogicalDeviceConfigurationItemCharacteristic {
  private static final long serialVersionUID = 1L;

  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  // A detached instance always reports clean, so dirty-only copying and audit stamping skip it;
  // otherwise the inherited two-argument check decides for the named field.
  public boolean isDirty(String fieldName) {
    if (isDetached())
      return false;
    else
      return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /**
   * Default constructor for LogicalDeviceConfigurationItemCharacteristicDAO
   */
  public LogicalDeviceConfigurationItemCharacteristicDAO() {
    super();
    // Runs the same defaulting as prePersist, so a new instance already has endDate set to
    // Utils.getMaxDate() and has createdDate and lastModifiedDate stamped with the current time.
    populateAttributes();
  }

  /**
   * equals
   * @param obj
   * @return
   */
  public boolean equals(Object obj) {
    if (obj instanceof LogicalDeviceConfigurationItemCharacteristicDAO) {
      Persistent persistent = (Persistent) obj;
      // Two instances with oids are equal only when the oid strings match; while either side has
      // no oid, for example before an id is generated, the decision falls back to the inherited
      // equals.
      if (getOid() != null && persistent.getOid() != null)
        return getOid().toString().equals(persistent.getOid().toString());
      else
        return super.equals(obj);
    }
    else
      return false;
  }

  /**
   * hashCode
   * @return
   */
  public int hashCode() {
    // Stays consistent with equals on oid: an instance without an id hashes to 0, and once
    // entityId is set its hash changes, so an instance placed in a hash-based collection before it
    // has an id is filed under a different hash afterwards.
    if (getOid() == null)
      return 0;
    else
      return getOid().hashCode();
  }

  // The business key is the name field alone, so makeIdentifier builds identifiers from the name.
  private static final String[] keyFieldNames = { "name" };

  /**
   * Create and return the LogicalDeviceConfigurationItemCharacteristic Identifier
   * @return
   */
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl( this, keyFieldNames );
  }

  /**
   * clone this LogicalDeviceConfigurationItemCharacteristic
   * @return
   */
  public Object clone() {
    // Builds a fresh instance, which runs the constructor defaults, then overwrites them with a
    // full copy of this instance's fields.
    LogicalDeviceConfigurationItemCharacteristicDAO obj = new LogicalDeviceConfigurationItemCharacteristicDAO();
    copyTo( obj );
    return obj;
  }

  /**
   * Do a deep copy into the passed in LogicalDeviceConfigurationItemCharacteristic.
   * @param obj
   */
  public void copyTo( LogicalDeviceConfigurationItemCharacteristicDAO obj ) {
    copyTo( obj, false );
  }

  /**
   * Do a deep copy into the passed in LogicalDeviceConfigurationItemCharacteristic.
   * @param obj
   * @param dirtyFieldOnly only copy dirty fields if true
   */
  public void copyTo( LogicalDeviceConfigurationItemCharacteristicDAO obj, boolean dirtyFieldOnly ) {
    if( obj == null )
      return;

    // In dirty-only mode a clean source copies nothing, not even its extended attributes.
    if (dirtyFieldOnly && !isDirty())
      return;

    java.util.Set<String> dirtySet = null;
    // The map only serves as a membership test on the dirty attribute names; in full-copy mode it
    // stays empty and every guard passes through the !dirtyFieldOnly branch.
    java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for(String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    

    // The period is copied in both modes, and setValidFor on the target also runs its
    // synchronizeDates, which aligns the target's start and end dates with the period passed in,
    // even when those date fields are not dirty.
    obj.setValidFor( getValidFor() != null ? (TimePeriod)getValidFor().clone() : null );

    // Dates are cloned so source and target don't share one mutable Date; Strings below are
    // assigned directly because they are immutable.
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
      obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
      obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
      obj.setName( getName() != null ? (String)getName() : null );

    // Copies the raw field rather than getValue(), so an entity-reference value keeps its oid form
    // instead of being resolved to a display name.
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
      obj.setValue(value);

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
      obj.setLabel( getLabel() != null ? (String)getLabel() : null );

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
      obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
      obj.setLastModifiedUser( getLastModifiedUser() != null ? (String)getLastModifiedUser() : null );

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
      obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );

    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
      obj.setCreatedUser( getCreatedUser() != null ? (String)getCreatedUser() : null );

    

    // Replaces the target's extended attributes with this instance's entries; the map is new to
    // the target but the values themselves are shared, as with any HashMap putAll.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copy all the primitive type instance variables into the passed in instance
   * @param target
   */
  public void copyPrimitiveTypesTo( LogicalDeviceConfigurationItemCharacteristic target ) {

    if( target == null )
      return;

    // The cast throws ClassCastException if target is another implementation of the interface.
    // Unlike copyTo, this copies every simple field and leaves validFor and extended attributes
    // alone.
    LogicalDeviceConfigurationItemCharacteristicDAO obj = (LogicalDeviceConfigurationItemCharacteristicDAO) target;

    obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );

    obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );

    obj.setName( getName() != null ? (String)getName() : null );

    // Raw value again, for the same reason as in copyTo.
    obj.setValue(value);

    obj.setLabel( getLabel() != null ? (String)getLabel() : null );

    obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );

    obj.setLastModifiedUser( getLastModifiedUser() != null ? (String)getLastModifiedUser() : null );

    obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );

    obj.setCreatedUser( getCreatedUser() != null ? (String)getCreatedUser() : null );

  }
  /**
   * This entity has no foreign-key relations to copy
   * @param target
   */
  public void copyFKRelationsTo( LogicalDeviceConfigurationItemCharacteristic target ) {
  }

  /**
   * Entity Type
   * @return
   */
  public Class getEntityType() {
    return LogicalDeviceConfigurationItemCharacteristic.class;
  }

  /**
   * Return the field name column
   * @return
   */
  protected String getFieldName( String fieldName ) {
    // Prefixes the given name, so "name" becomes "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
    sb.append( fieldName );
    return sb.toString();
  }

  // JPA version column for optimistic locking; isTransient also reads it, treating a detached
  // instance whose version is still 0 as never stored.
  @javax.persistence.Version
  protected int entityVersion;

  public int getEntityVersion() {
    return entityVersion;
  }

  public void setEntityVersion( int entityVersion ) {
    this.entityVersion = entityVersion;
  }

  
  public void makeTransient() {
    
    
  }

  @javax.persistence.Transient
  protected Map<String, Object> extendedAttributes;

  // The map is created lazily on first access and, being @Transient, is never written to the
  // database.
  public Map getExtendedAttributes( ) {
    if( extendedAttributes == null )
      extendedAttributes = new HashMap( );
    return extendedAttributes;
  }

  // Unchecked cast to the caller's type; a wrong type only shows up as ClassCastException where
  // the result is used.
  public <T> T getExtendedAttribute( String name ) {
    if( extendedAttributes == null )
      extendedAttributes = new HashMap( );
    return (T) extendedAttributes.get( name );
  }

  // Returns the previous value under that name, or null if there was none.
  public Object setExtendedAttribute( String name, Object value ) {
    if( extendedAttributes == null )
      extendedAttributes = new HashMap( );
    return extendedAttributes.put( name, value );
  }

  /**
   * getStartDate
   * @return
   */
  
  @Temporal( TemporalType.TIMESTAMP )
  @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
// The startDate field is set to the creation time when the object is built, so it is non-null
// until set otherwise.
public Date getStartDate() {
      return startDate;
    }

  /**
   * setStartDate
   * @param startDate
   */
  public void setStartDate( Date  startDate ) {
    // Dates outside the Utils minimum and maximum are logged at fatal level but are still stored;
    // the setter never rejects a value. The end, last-modified and created date setters follow the
    // same pattern.
    Date maxDate = Utils.getMaxDate();
    if( startDate != null && startDate.after(maxDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if( startDate != null && startDate.before(minDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate", minDate});
    }
          
    this.startDate = startDate;
    
  }

  /**
   * getEndDate
   * @return
   */
  
  @Temporal( TemporalType.TIMESTAMP )
  @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;
public Date getEndDate() {
      return endDate;
    }

  /**
   * setEndDate
   * @param endDate
   */
  public void setEndDate( Date  endDate ) {
    Date maxDate = Utils.getMaxDate();
    if( endDate != null && endDate.after(maxDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if( endDate != null && endDate.before(minDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate", minDate});
    }
          
    this.endDate = endDate;
    
  }

  /**
   * getName
   * @return
   */
  
  
  private String name;
public String getName() {
      return name;
    }

  /**
   * setName
   * @param name
   */
  public void setName( String  name ) {
    
          
    this.name = name;
    
  }

  /**
   * getValue
   * @return
   */
  
  
  private String value;
// With isReturnOID set, or for a null or blank value, the stored text comes back unchanged;
// otherwise an entity-reference value is resolved to the referenced entity's name.
public String getValue() {
        if (isReturnOID)
            return value;
        
        if (value == null || value.trim().length() == 0) {
            return value;
        }        
        
        // Without a specification, or when the specification is not an entity reference, the raw
        // value is returned at the end.
        CharacteristicSpecification charSpec = getCharacteristicSpecification();
                
        if(null !=charSpec) {
            if(charSpec.getIsEntityReference()) {
                // A reference value must split into exactly two parts on "-": "SomeClass-42" gives
                // two parts and is looked up, whereas "abc" (one part) or "a-b-c" (three parts)
                // returns null.
                String[] separatedValues = this.value.split("-");
                if(separatedValues.length != 2) {
                    return null;
                }
                // Each call creates a new PersistenceManagerBean and does a lookup by id, so
                // reading the value of a reference characteristic, including from toString, costs
                // a fetch.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(this.value);
                if(null == persistent) {
                    return null;
                }
                else if(persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity)persistent;
                    if(rootEntity.getName() == null || rootEntity.getName().trim().equals("")) {
                        return rootEntity.getDisplayInfo();
                    }
                    else {
                        return rootEntity.getName();
                    }
                }
            }
        }
        
        return value;
    }

  /**
   * setValue
   * @param value
   */
  public void setValue( String  value ) {
    
          
    this.value = value;
    
  }

  /**
   * getLabel
   * @return
   */
  
  
  private String label;
public String getLabel() {
      return label;
    }

  /**
   * setLabel
   * @param label
   */
  public void setLabel( String  label ) {
    
          
    this.label = label;
    
  }

    @javax.persistence.Transient
    private boolean isReturnOID;
    
    // Transient switch read by getValue; getReferencedEntityOID sets it briefly to read the raw
    // oid and restores the previous setting afterwards.
    public boolean getIsReturnOID() {
        return isReturnOID;
    }
    
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

  /**
   * getLastModifiedDate
   * @return
   */
  
  @Temporal( TemporalType.TIMESTAMP )
  @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
public Date getLastModifiedDate() {
      return lastModifiedDate;
    }

  /**
   * setLastModifiedDate
   * @param lastModifiedDate
   */
  public void setLastModifiedDate( Date  lastModifiedDate ) {
    Date maxDate = Utils.getMaxDate();
    if( lastModifiedDate != null && lastModifiedDate.after(maxDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if( lastModifiedDate != null && lastModifiedDate.before(minDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate", minDate});
    }
          
    this.lastModifiedDate = lastModifiedDate;
    
  }

  /**
   * getLastModifiedUser
   * @return
   */
  
  
  private String lastModifiedUser;
public String getLastModifiedUser() {
      return lastModifiedUser;
    }

  /**
   * setLastModifiedUser
   * @param lastModifiedUser
   */
  public void setLastModifiedUser( String  lastModifiedUser ) {
    
          
    this.lastModifiedUser = lastModifiedUser;
    
  }

  /**
   * getCreatedDate
   * @return
   */
  
  @Temporal( TemporalType.TIMESTAMP )
  @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
public Date getCreatedDate() {
      return createdDate;
    }

  /**
   * setCreatedDate
   * @param createdDate
   */
  public void setCreatedDate( Date  createdDate ) {
    Date maxDate = Utils.getMaxDate();
    if( createdDate != null && createdDate.after(maxDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if( createdDate != null && createdDate.before(minDate) ) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate", minDate});
    }
          
    this.createdDate = createdDate;
    
  }

  /**
   * getCreatedUser
   * @return
   */
  
  
  private String createdUser;
public String getCreatedUser() {
      return createdUser;
    }

  /**
   * setCreatedUser
   * @param createdUser
   */
  public void setCreatedUser( String  createdUser ) {
    
          
    this.createdUser = createdUser;
    
  }

  // Not mapped; it is rebuilt from startDate and endDate in getValidFor, so only the two date
  // columns hold the period.
  @javax.persistence.Transient
  private TimePeriod validFor;

  /**
   * getCharOwner
   * @return
   */
  @javax.persistence.ManyToOne( targetEntity = LogicalDeviceConfigurationItemDAO.class, fetch=javax.persistence.FetchType.LAZY )
  @javax.persistence.JoinColumn( name = "CHAROWNER" )
  private LogicalDeviceConfigurationItemDAO charOwner;
  // The owner is mapped lazily through the CHAROWNER column.
  public LogicalDeviceConfigurationItem getCharOwner() {
    return charOwner;
  }

  /**
   * setCharOwner
   * @param owner
   */
  public void setCharOwner( LogicalDeviceConfigurationItem  owner ) {
    // The one-argument form always keeps the owner's characteristics collection in step.
    setCharOwner(owner, true);
  }

  /**
   * setCharOwner
   * @param owner
   * @param updateCollection - true to update cached collection in the owner entity
   */
  public void setCharOwner( LogicalDeviceConfigurationItem  owner, boolean updateCollection ) {
    // The cast throws ClassCastException for any owner that is not the DAO implementation.
    // Example: moving from owner A to owner B removes this from A's characteristics and adds it to
    // B's; this happens only when updateCollection is true, the owner is not deleted and its
    // collection is non-null.
    LogicalDeviceConfigurationItemDAO charOwner = (LogicalDeviceConfigurationItemDAO) owner;
    // Owner collections are only rewired when the owner actually changes
    if( charOwner != this.charOwner ) {
      // if update and charOwner Not Deleted and CharOwner's list is not null
      // then remove this from current charOwner/parent's char Collection
      if(updateCollection && this.charOwner != null)   {
        if(!this.charOwner.isDeleted())  {
          if(this.charOwner.getCharacteristics() != null) {
            this.charOwner.getCharacteristics().remove(this);
          }
        }
      }
      // The field changes even when updateCollection is false, in which case neither owner's
      // collection is touched.
      this.charOwner = charOwner;
      if(updateCollection && charOwner != null){
        if(!charOwner.isDeleted())  {
          if(charOwner.getCharacteristics() != null) {
            charOwner.getCharacteristics().add(this);
          }
        }
      }
        
    }
    else
    {
      // Same owner: make sure this characteristic is present in its collection
      if (charOwner != null && updateCollection) {
        // Same owner again: adds this only if it is missing, so repeated calls don't leave
        // duplicates in a list-backed collection.
        if(this.charOwner.getCharacteristics() != null) {
          if (!this.charOwner.getCharacteristics().contains(this)) {
            this.charOwner.getCharacteristics().add(this);
          }
        }
      }
    }
  
  }

  /**
   * getCharacteristicSpecification
   * @return
   */
  @javax.persistence.OneToOne( cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  @javax.persistence.JoinColumn( name = "CHARACTERISTICSPECIFICATION" )
  private CharacteristicSpecificationDAO characteristicSpecification;
  public CharacteristicSpecification getCharacteristicSpecification() {
    return characteristicSpecification;
  }

  /**
   * setCharacteristicSpecification
   * @param characteristicSpecification
   */
  public void setCharacteristicSpecification( CharacteristicSpecification  characteristicSpecification ) {
    CharacteristicSpecificationDAO specDAO = (CharacteristicSpecificationDAO) characteristicSpecification;
    
    // A transient specification is persisted immediately only when a transaction is active and
    // this characteristic is itself persistent; in any other case only the reference is stored and
    // the cascade settings on the mapping apply later.
    if( isTransactionActive()
        && specDAO != null
        && !specDAO.isDeleted()
        && isPersistent()
        && specDAO.isTransient() )
    {
      getPersistenceManager().persist( specDAO );
    }
    
    
    this.characteristicSpecification = specDAO;
  }

  /**
   * Cached object id
   */
  @javax.persistence.Transient
  protected String oid = null;

  /**
   * getOid
   * @return
   */
  public String getOid() {
      // The oid is cached on first success; while entityId is 0 the result is null and nothing is
      // cached, so it is computed once an id has been assigned.
      if( oid != null )
          return oid;
      if( entityId == 0 )
          return null;

      // Uses the runtime class name, so entityId 42 gives
      // "oracle.communications.platform.entity.impl.LogicalDeviceConfigurationItemCharacteristicDAO-42";
      // a later change of entityId does not change the cached oid.
      oid = getClass().getName() + "-" + entityId;
    return oid;
  }

  /**
   * entityId
   */
  @Id
  @GeneratedValue( strategy = GenerationType.IDENTITY, generator="CharacteristicSeqGen")
  protected long entityId;

  /**
   * getEntityId
   * @return entityId
   */
  public long getEntityId() {
    return entityId;
  }

  /**
   * setEntityId
   * @param entityId
   */
  public void setEntityId( long entityId ) {
    this.entityId = entityId;
  }

  /**
   * @see oracle.communications.platform.persistence.Persistent#getPrimaryKey
   */
  public Object getPrimaryKey() {
    return entityId;
  }

  /**
   * @see oracle.communications.platform.persistence.Persistent#setPrimaryKey
   */
  public void setPrimaryKey( Object pk ) {
    // Only a Long is accepted; null, an Integer or any other type leaves entityId unchanged
    // without an error.
    if( pk != null && pk instanceof Long )
      this.entityId = ((Long)pk).longValue();
  }

  /**
   * entityClass
   */
  protected String entityClass;

  /**
   * getEntityClass
   * @return entityClass
   */
  public String getEntityClass() {
    return entityClass;
  }

  /**
   * setEntityClass
   * @param entityClass
   */
  public void setEntityClass( String entityClass ) {
    this.entityClass = entityClass;
  }

  /**
   * Are the persistent id's valid
   * @return
   */
  public boolean isEntityIdValid() {
	    // Generated identity values are positive, so 0, the default of an unsaved instance, reads
	    // as invalid.
	    return entityId > 0;
  }

	@PostLoad
	public void postLoad() {
		// Rows loaded without a class value get the default name, and the instance is marked as no
		// longer transient.
		if (getEntityClass() == null)
			setEntityClass("LogicalDeviceConfigurationItemCharacteristicDAO");
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		// Clearing the owner removes this from the owner's characteristics collection before
		// deletion, and the specification reference is dropped at the same time.
		isTransient = false;
		setCharOwner(null);
		setCharacteristicSpecification(null);
	}

	@PrePersist
	public void prePersist() {
		isTransient = false;
		// Both the persist and the update callbacks default the end date and refresh the audit
		// stamps through populateAttributes.
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		// Time bounds are filled before audit stamps; the two steps touch different fields, so
		// either order gives the same result.
		populateTimeBound();
		populateTrackable();
	}
	
	@Transient
	protected boolean isTransient = true;

	@Transient
	protected boolean useWrapper = true;

	// The flag starts true and is cleared by the load, persist, update, merge, build and refresh
	// callbacks; postDelete sets it true again.
	public boolean isTransient() {
		// A detached entity without a version yet counts as transient
		if( isTransient )
			return true;
		if( isDetached() && entityVersion == 0 )
			return true;
    return false;
	}
	
	public boolean isPersistent() {
		// Persistent means neither transient nor detached.
		if (isTransient() || isDetached())
			return false;
		else
			return true;
	}

	public boolean isDetached() {
		if (isTransient)
			return false;
		// A transient instance is never detached, so the persistence-manager lookup is only done
		// once the instance has been through a persistence callback.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		// useWrapper is cleared for the duration of each EclipseLink insert, update or delete and
		// set true again by the matching post event.
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null)
			setEntityClass("LogicalDeviceConfigurationItemCharacteristicDAO");

		// Whatever was set before, the row is always written with this class's discriminator name.
		entityClass = "LogicalDeviceConfigurationItemCharacteristicDAO";

		// updateAttributeWithObject also puts the value into the row being written, since by this
		// event that row has already been built from the object.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Without a user environment, neither the user nor the created date is stamped here;
		// createdUser is set only once, the first time it is found null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (null != env) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();
		// Example: lastModifiedDate null gets now; non-null on a new object or a clean object is
		// kept; non-null on a dirty existing object is refreshed to now.
		if (getLastModifiedDate() != null) {
			if (isNew())
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

		// Each audit value reaches the insert row only when it is non-null.
		if (lastModifiedDate != null)
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);

		if (createdUser != null)
			event.updateAttributeWithObject("createdUser", createdUser);

		if (createdDate != null)
			event.updateAttributeWithObject("createdDate", createdDate);

		if (lastModifiedUser != null)
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {

		// Same defaulting as aboutToInsert, but the values are only set on the object; unlike
		// aboutToInsert, nothing is pushed into the event row.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (null != env) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew())
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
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

	public void postDelete(DescriptorEvent event) {
		// After a delete, the instance counts as transient again, so isDetached and isPersistent
		// report false.
		useWrapper = true;
		isTransient = true;
	}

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
		// inToString guards against re-entry: a nested call made while the full string is being
		// built, for example through a resolved reference, gets the short form below.
		if (!inToString) {
			inToString = true;
			char persistentFlag, transactionFlag, detachedFlag, newFlag, deletedFlag;
			persistentFlag = isPersistent() ? 'T' : 'F';
			transactionFlag = isTransactional() ? 'T' : 'F';
			detachedFlag = isDetached() ? 'T' : 'F';
			newFlag = isNew() ? 'T' : 'F';
			deletedFlag = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());		
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
			// Deleted instances stop after the flags and do not read their fields.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}

		inToString = false;
		// Short form with only the class name and oid.
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// Calls getValue(), so a reference characteristic is resolved through a database lookup while
	// being printed.
	protected String getToString(StringBuilder builder) {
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
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		return builder.toString();
	}
	
  public oracle.communications.platform.persistence.Persistent getReferencedEntity() {
    // Uses the raw oid; like getValue, it needs exactly two "-" separated parts and returns null
    // otherwise or when the value is null.
    String oid = getReferencedEntityOID();
    if (oid != null) {
      String[] separatedValues = oid.split("-");
      if (separatedValues.length != 2) {
        return null;
      }
      PersistenceManager manager = new PersistenceManagerBean();
      return (Persistent) manager.getObjectById(oid);
    } else {
      return null;
    }
  }
  
  public String getReferencedEntityOID() {
    // Temporarily sets isReturnOID so getValue skips resolution, then restores the caller's
    // setting rather than forcing false.
    boolean oldValue = getIsReturnOID();
    setIsReturnOID(true);
    String oid = getValue();
    setIsReturnOID(oldValue);
    return oid;
  }
  
	public oracle.communications.inventory.api.TimePeriod getValidFor() {
		// The cached period is reused only while it still holds the current start and end dates;
		// otherwise a new one is built from them, with this instance as listener in both cases.
		if( validFor == null || !validFor.hasDates(getStartDate(), getEndDate()) ) {
			validFor = new TimePeriod( getStartDate(), getEndDate(), this );
		} else {
			validFor.setListener( this );
		}
		return validFor;
	}

	public void setValidFor( TimePeriod validFor ) {
		
		// Storing a period pushes its dates into startDate and endDate, so the persisted columns
		// follow the period.
		this.validFor = validFor;
		if( validFor != null ) {
			validFor.setListener( this );
		} 
		synchronizeDates();
	}

	private void synchronizeDates() {
		// Despite its name, min holds the maximum date, which stands for an open end throughout
		// this class.
		Date min =  Utils.getMaxDate();
		
		if(validFor == null) {
			if( getStartDate() != null ) {
				setStartDate(null);
			}
			// A null period clears startDate and sets endDate to the maximum, but only when
			// endDate is already non-null and different from it.
			if ((getEndDate() != null) && (false == getEndDate().equals(min)) ) {
				setEndDate(min);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			
			if (validForStartDate == null) {
		    if (getStartDate() != null)
		    	setStartDate(null);
			} else if (false == validForStartDate.equals(getStartDate()) ) {
		    	setStartDate(validForStartDate);
			}

			if (validForEndDate == null) {
		    if ((getEndDate() != null) && (false == getEndDate().equals(min)) )
		    	setEndDate(min);
			} else if (false == validForEndDate.equals(getEndDate()) ) {
		    setEndDate(validForEndDate);
			}
		}
	}
	protected void populateTimeBound() {
		// An open end is stored as Utils.getMaxDate() rather than null.
		if(getEndDate()==null) {
			setEndDate( Utils.getMaxDate() );
		}
	}

	public void resetTrackable() {
		// Clears all four audit fields, so the next populateTrackable or insert stamps them
		// afresh.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	protected void populateTrackable() {
		if(getCreatedDate()==null) {
			setCreatedDate( new Date() );
		}
		
		// Same rule as in aboutToInsert: a missing lastModifiedDate is always set, and an existing
		// one is replaced only for an existing, dirty object.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null){
			if (isNew())
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null){
			setLastModifiedDate(newLastModifiedDate);
		}
	}

}
