/*
 * A JPA entity for a unit of measure: a business key id, name, description, unit text, a
 * BigDecimal conversion factor, audit fields (created and last-modified user and date) and a lazy
 * many-to-one link to a TypeOfMeasurementDAO. Its identity is an oid string built from the class
 * name and the database-generated entityId, and equals and hashCode rely on that oid. JPA
 * callbacks and a set of methods taking an EclipseLink DescriptorEvent toggle the isTransient and
 * useWrapper flags and stamp the audit fields; the insert hook also writes them into the outgoing
 * row. copyTo and copyPrimitiveTypesTo copy simple fields, with dates cloned, while
 * setTypeOfMeasurement keeps the type's unitOfMeasure collection in step with this side.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.TypeOfMeasurement;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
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

/**
 * Rows use JOINED inheritance, so a subclass keeps its own table joined to UnitOfMeasure, and the
 * ENTITYCLASS string column records which class a row belongs to; this class writes
 * "UnitOfMeasureDAO" there. InstantiationCopyPolicy makes EclipseLink build copies through the
 * no-arg constructor, so each copy first runs populateAttributes before its attributes are filled
 * in.
 */
@InstantiationCopyPolicy
@Entity(name = "UnitOfMeasure")
@Table(name = "UnitOfMeasure")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "UnitOfMeasureDAO")

/**
 * UnitOfMeasure Entity.
 */
public class UnitOfMeasureDAO extends PersistentImpl implements UnitOfMeasure
{ 
  
  private static final long serialVersionUID = 1L;
  
  /*
   * Standard Fields across all Entities.  
   * DO NOT CHANGE THE FOLLOWING !   
   */
  @Transient
  protected String oid = null;  

  // Not persisted; created lazily by the three extended-attribute accessors below, so callers
  // never see null through them.
  @Transient
  protected Map<String, Object> extendedAttributes;

  // Generated by a database identity column when the row is inserted; it stays 0 until then, which
  // getOid and isEntityIdValid read as "no key yet".
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")   
  protected long entityId;
    
  // Discriminator value; postLoad fills it when a loaded row has none, and aboutToInsert always
  // sets it before an insert.
  protected String entityClass;

  // Optimistic-locking counter maintained by JPA; isTransient treats a detached object whose
  // version is still 0 as never stored.
  @Version
  protected int entityVersion;
  /*
   * End of standard Fields.
   */
        

  /*
   * Entity Specific Attributes
   */
  
  // Business key.
  private String id; 
      
  
  private String name; 
      
  
  private String description; 
      
  
  private String unit; 
      
  // Stored with 30 significant digits, 8 of them after the decimal point, so 0.00000001 is the
  // smallest step the column keeps.
  @Column(columnDefinition = "NUMBER(30,8)")
  private BigDecimal conversionFactor; 
      
  
  private String conversionFactorDescription; 
      
  
  // this attribute is deprecated
  @Deprecated
  private boolean isDisplayDefault; 
      

      
  // Stamped by populateTrackable, aboutToInsert and preUpdate(event); the setter only logs, and
  // does not reject, dates outside the Utils min/max range.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
           

      
  private String lastModifiedUser;
           

      
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
           

      
  private String createdUser;
           

  /****
   *  Relationships
   ****/
  
  
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=TypeOfMeasurementDAO.class)
  @JoinColumn(name="TYPEOFMEASUREMENT")
  private TypeOfMeasurementDAO typeOfMeasurement;
    

  // True from construction until a load, persist, update, remove, merge, build or refresh callback
  // clears it; postDelete sets it back to true. isTransient and isDetached read it first.
  @Transient
  protected boolean isTransient = true;
 
  // Set false by prePersist(event), aboutToUpdate and preDelete, and back to true after load,
  // insert, update, delete, merge, build and refresh.
  @Transient
  protected boolean useWrapper = true;
 
  @Deprecated
  public boolean isPopulated(String fieldName) {
        // Kept as an alias, so it returns exactly what isDirty(fieldName) returns.
        return isDirty(fieldName);
  }
 
  public boolean isDirty(String fieldName) {
        // A detached object is always reported clean; otherwise the check goes to the inherited
        // two-argument isDirty.
        if (isDetached()) {
                return false;
        }
        return isDirty(this, fieldName);
  }
 
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }
 
  // default constructor
  public UnitOfMeasureDAO()
  { 
    // Runs populateTrackable, so a fresh object already has createdDate and lastModifiedDate set
    // to the construction time (lastModifiedDate is null at that point, so the new date is kept).
    populateAttributes();
  }


  /*
   * Uniquely identifies an entity irrespective of transient
   * or persistent state.
   */
  @Override
  public boolean equals(Object obj)
  {
    // Two objects match by oid string when both have one; for example, two copies loaded with
    // entityId 42 both give "...UnitOfMeasureDAO-42" and are equal. If either oid is still null,
    // the superclass decides.
    if (obj instanceof UnitOfMeasureDAO)
    {
          Persistent impl = (Persistent)obj;
          
      if ((getOid() != null) && (impl.getOid() != null))
        return getOid().toString().equals(impl.getOid().toString());

      return super.equals(obj);
    }

    return false;
  }

  /**
   * Get a non-volatile hash code.
   * Use the objects primary key.
   **/  
  public int hashCode()
  {
    // Returns 0 while entityId is 0 (no oid yet), and otherwise the hash of the oid string, in
    // line with equals.
    if (getOid() == null)
      return 0;
    else
      return getOid().hashCode();
  }
  
  
  // Names of the business key fields
  private static final String[] keyFieldNames = { "id" };

  

  // The business identifier is built from the single key field "id".
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }
  
  // The constructor stamps fresh dates, but copyTo then overwrites every simple field, the dates
  // included, and the extended attributes. entityId, entityVersion and typeOfMeasurement are not
  // copied, so the clone has no oid.
  public Object clone()
  {
    UnitOfMeasureDAO obj = new UnitOfMeasureDAO();
    //// simple attributes
    this.copyTo(obj);   
    
    return obj;
  }



  public void copyTo(UnitOfMeasureDAO obj)
  {
        // Full copy: every simple field is written, whether dirty or not.
        copyTo(obj, false);
  }

  // With dirtyFieldOnly, only attributes reported by getDirtyAttributeNames are copied; otherwise
  // all simple fields are. The relationship and key fields are never touched.
  public void copyTo(UnitOfMeasureDAO obj, boolean dirtyFieldOnly)
  {
        if (obj == null)  return;
        
    // An object with no dirty attributes copies nothing at all, not even the extended attributes
    // below.
    if (dirtyFieldOnly && !isDirty()) { return; };
        
        Set<String> dirtySet = null;
        // Used as a set of dirty names; each block below checks for its own field name as a key.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
          
    if (dirtyFieldOnly) {
      
      dirtySet = this.getDirtyAttributeNames(this);
      
          for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
    }
    
    
    // Each field block follows this pattern: copy it when doing a full copy, or when its name is
    // in dirtyMap.
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null)))
    {
      obj.setId( (this.getId() != null) ? this.getId() : null );
    }
                      
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null)))
    {
      obj.setName( (this.getName() != null) ? this.getName() : null );
    }
                      
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null)))
    {
      obj.setDescription( (this.getDescription() != null) ? this.getDescription() : null );
    }
                      
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("unit") != null)))
    {
      obj.setUnit( (this.getUnit() != null) ? this.getUnit() : null );
    }
        
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("conversionFactor") != null)))
    {
    // BigDecimal is immutable, so sharing the reference keeps the two objects independent.
    obj.setConversionFactor(this.getConversionFactor());
    }
                      
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("conversionFactorDescription") != null)))
    {
      obj.setConversionFactorDescription( (this.getConversionFactorDescription() != null) ? this.getConversionFactorDescription() : null );
    }
                      
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isDisplayDefault") != null)))
    {
    obj.setIsDisplayDefault(this.getIsDisplayDefault());
    }
        
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))
    {
      // Date is mutable, so a clone is stored; changing the target's date later leaves this object
      // unchanged.
      obj.setLastModifiedDate( (this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null ); 
    }
                  
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)))
    {
      obj.setLastModifiedUser( (this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null );
    }
                      
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))
    {
      obj.setCreatedDate( (this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null ); 
    }
                  
    
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)))
    {
      obj.setCreatedUser( (this.getCreatedUser() != null) ? this.getCreatedUser() : null );
    }
                      
// populate Extended Attributes.
  obj.getExtendedAttributes().clear();
  // Replaces the target's extended attributes with this object's entries. Only the map is new; the
  // values inside are the same references.
  obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
        
  }
 
  // Copies every simple field without checking dirtiness, and leaves extended attributes and the
  // relationship alone. The target must be a UnitOfMeasureDAO, or the cast throws
  // ClassCastException.
  public void copyPrimitiveTypesTo(UnitOfMeasure target)
  {
        if (target == null) return;
           
        UnitOfMeasureDAO obj = (UnitOfMeasureDAO)target;
    
    
    obj.setId( (this.getId() != null) ? this.getId() : null );
    
      
    obj.setName( (this.getName() != null) ? this.getName() : null );
    
      
    obj.setDescription( (this.getDescription() != null) ? this.getDescription() : null );
    
      
    obj.setUnit( (this.getUnit() != null) ? this.getUnit() : null );
    

        
    obj.setConversionFactor(this.getConversionFactor());
    
      
    obj.setConversionFactorDescription( (this.getConversionFactorDescription() != null) ? this.getConversionFactorDescription() : null );
    

        
    obj.setIsDisplayDefault(this.getIsDisplayDefault());
        
    
        
      obj.setLastModifiedDate( (this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null ); 
                 

        
    obj.setLastModifiedUser( (this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null );
    

        
      obj.setCreatedDate( (this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null ); 
                 

        
    obj.setCreatedUser( (this.getCreatedUser() != null) ? this.getCreatedUser() : null );
    
  
  }
    

  public void copyFKRelationsTo(UnitOfMeasure target)
  {
  }
  

  public Class getEntityType()
  {
    // Reports the interface type, not this implementation class.
    return UnitOfMeasure.class;
  }

  protected String getFieldName(String fieldName)
  {
    // For example, fieldName "name" gives "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }
    
  ///////////////////////////////CODEGEN:BEGIN ANY CUSTOM BEHAVIOR///////////////////////////////////

  public int getEntityVersion() {
    return entityVersion;
  }

  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }


  public void makeTransient()
  {
  }
  
  //////////////////////////////CODEGEN:END CUSTOM BEHAVIOR//////////////////////////////
  
  public Map getExtendedAttributes()
  {
    // Lazy creation means this never returns null; a caller may add entries to the returned map
    // directly.
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();

    return extendedAttributes;
  }

  public <T> T getExtendedAttribute(String name)
  {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();

    // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
    // assigns the result; a missing name gives null.
    return (T) extendedAttributes.get(name);
  }

  public Object setExtendedAttribute(String name, Object value)
  {
    // initialize the extendedAttributes map if not previously initialized
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();

    // perform the requested action
    return extendedAttributes.put(name, value);
  }

  //// start of id
  /**
  * Get the Id value
  *
  * @return the Id value
  */
  @Override
  public String getId() {
    return this.id;
  }
      
  
  /**
  * Set the Id value
  *
  * @param value the new Id value
  */
  @Override
  public void setId(String value)
  {
        // null means "not set"
        if (value != null) 
        {
          // Validate that the target value does not
          // begin or end with any space chars.
          if (!value.equals(value.trim()))
          {
        // Rejects leading or trailing whitespace, e.g. " kg" throws while "kg" is stored; null
        // passes through as "not set".
        String error = "The id field cannot begin or end with a space";
        throw new IllegalArgumentException(error);
          }
        }

        this.id = value;
  }


  //// end of id
  //// start of name
  /**
  * Get the Name value
  *
  * @return the Name value
  */
  @Override
  public String getName() {
    return this.name;
  }
      
  
  /**
  * Set the Name value
  *
  * @param value the new Name value
  */
  @Override
  public void setName(String value)
  {
        this.name = value;
  }


  //// end of name
  //// start of description
  /**
  * Get the Description value
  *
  * @return the Description value
  */
  @Override
  public String getDescription() {
    return this.description;
  }
      
  
  /**
  * Set the Description value
  *
  * @param value the new Description value
  */
  @Override
  public void setDescription(String value)
  {
        this.description = value;
  }


  //// end of description
  //// start of unit
  /**
  * Get the Unit value
  *
  * @return the Unit value
  */
  @Override
  public String getUnit() {
    return this.unit;
  }
      
  
  /**
  * Set the Unit value
  *
  * @param value the new Unit value
  */
  @Override
  public void setUnit(String value)
  {
        this.unit = value;
  }


  //// end of unit
  //// start of conversionFactor
  /**
  * Get the ConversionFactor value
  *
  * @return the ConversionFactor value
  */
  @Override
  public BigDecimal getConversionFactor() {
    return this.conversionFactor;
  }
      
  
  /**
  * Set the ConversionFactor value
  *
  * @param value the new ConversionFactor value
  */
  @Override
  public void setConversionFactor(BigDecimal value)
  {
        this.conversionFactor = value;
  }


  //// end of conversionFactor
  //// start of conversionFactorDescription
  /**
  * Get the ConversionFactorDescription value
  *
  * @return the ConversionFactorDescription value
  */
  @Override
  public String getConversionFactorDescription() {
    return this.conversionFactorDescription;
  }
      
  
  /**
  * Set the ConversionFactorDescription value
  *
  * @param value the new ConversionFactorDescription value
  */
  @Override
  public void setConversionFactorDescription(String value)
  {
        this.conversionFactorDescription = value;
  }


  //// end of conversionFactorDescription
  //// start of isDisplayDefault
  /**
  * Get the IsDisplayDefault value
  *
  * @return the IsDisplayDefault value
  */
  @Override
  public boolean getIsDisplayDefault() {
    return this.isDisplayDefault;
  }
      
  
  /**
  * Set the IsDisplayDefault value
  *
  * @param value the new IsDisplayDefault value
  */
  @Override
  public void setIsDisplayDefault(boolean value)
  {
        this.isDisplayDefault = value;
  }


  //// end of isDisplayDefault
  //// start of lastModifiedDate
  /**
  * Get the LastModifiedDate value
  *
  * @return the LastModifiedDate value
  */
  
  public Date getLastModifiedDate() {
    return this.lastModifiedDate;
  }
      
  
  /**
  * Set the LastModifiedDate value
  *
  * @param value the new LastModifiedDate value
  */
  
  public void setLastModifiedDate(Date value)
  {
        // An out-of-range date is only logged at fatal level; the value is still assigned below.
        Date max = Utils.getMaxDate();
        if (value != null && value.after(max)) {
          LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",max});
        }
        Date min = Utils.getMinDate();
        if (value != null && value.before(min)) {
          LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",min});
        }
        this.lastModifiedDate = value;
  }


  //// end of lastModifiedDate
  //// start of lastModifiedUser
  /**
  * Get the LastModifiedUser value
  *
  * @return the LastModifiedUser value
  */
  
  public String getLastModifiedUser() {
    return this.lastModifiedUser;
  }
      
  
  /**
  * Set the LastModifiedUser value
  *
  * @param value the new LastModifiedUser value
  */
  
  public void setLastModifiedUser(String value)
  {
        this.lastModifiedUser = value;
  }


  //// end of lastModifiedUser
  //// start of createdDate
  /**
  * Get the CreatedDate value
  *
  * @return the CreatedDate value
  */
  
  public Date getCreatedDate() {
    return this.createdDate;
  }
      
  
  /**
  * Set the CreatedDate value
  *
  * @param value the new CreatedDate value
  */
  
  public void setCreatedDate(Date value)
  {
        // Same range check as setLastModifiedDate: it logs and then stores the value anyway.
        Date max = Utils.getMaxDate();
        if (value != null && value.after(max)) {
          LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate",max});
        }
        Date min = Utils.getMinDate();
        if (value != null && value.before(min)) {
          LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate",min});
        }
        this.createdDate = value;
  }


  //// end of createdDate
  //// start of createdUser
  /**
  * Get the CreatedUser value
  *
  * @return the CreatedUser value
  */
  
  public String getCreatedUser() {
    return this.createdUser;
  }
      
  
  /**
  * Set the CreatedUser value
  *
  * @param value the new CreatedUser value
  */
  
  public void setCreatedUser(String value)
  {
        this.createdUser = value;
  }


  //// end of createdUser

  //////  //// start of typeOfMeasurement
  /**
  * Get the TypeOfMeasurement entity.
  */

  @Override
  public TypeOfMeasurement getTypeOfMeasurement() {
    return this.typeOfMeasurement;
  }
      
  
  /**
  * Set the TypeOfMeasurement entity.
  */

  @Override
  public void setTypeOfMeasurement(TypeOfMeasurement value)
  {
        // The public setter always keeps the other side's collection in step.
        setTypeOfMeasurement(value, true);
  }


  public void setTypeOfMeasurement( TypeOfMeasurement value, boolean updateCollection) 
  {
    // The value must be a TypeOfMeasurementDAO or null; any other implementation throws
    // ClassCastException here.
    TypeOfMeasurementDAO valueDAO = 
  
    (TypeOfMeasurementDAO) value;

    // Reference comparison: the same object reaches the else branch, which only repairs the
    // reverse collection.
    if (valueDAO != this.typeOfMeasurement)
    {

      if (updateCollection)
      {
        // The old type drops this entity from its collection, unless the type is deleted or has no
        // collection.
        if ((this.typeOfMeasurement != null) && (!this.typeOfMeasurement.isDeleted()))
        {
          if (this.typeOfMeasurement.getUnitOfMeasure() != null)
            this.typeOfMeasurement.getUnitOfMeasure().remove(this);
        }
      }

      // The field is assigned between the two collection updates, so the old side is cleaned up
      // before the new side is linked.
      this.typeOfMeasurement = valueDAO;

      if (updateCollection)
      {
        // The new type gets this entity added, unless it is null, deleted or has no collection.
        if ((valueDAO != null) && (!valueDAO.isDeleted()))
        {
              if (valueDAO.getUnitOfMeasure() != null)
            valueDAO.getUnitOfMeasure().add(this);
        }
      }
    }
    // Check for a reverse relationship even though we have already set it.
    else
    {
          // Same type set again: adds this entity to the type's collection only if it is missing,
          // so no duplicate is added.
          if (valueDAO != null)
      {
            if (updateCollection)
        {
              if (this.typeOfMeasurement.getUnitOfMeasure() != null)
                if (!this.typeOfMeasurement.getUnitOfMeasure().contains(this))
                  this.typeOfMeasurement.getUnitOfMeasure().add(this);
        }
      }
    }
  }
  //// end of typeOfMeasurement
  
  
  // Start of primary key attribute
  //
  public String getOid()
  {
    // Once built, the oid is cached, and later setEntityId calls do not change what this returns.
    if (oid != null)
          return oid;
   
    // No key yet means no oid. The null result is not cached, so the oid appears once the database
    // assigns entityId.
    if (entityId == 0)
          return null;
  
    // For example, entityId 42 gives
    // "oracle.communications.platform.entity.impl.UnitOfMeasureDAO-42"; a subclass instance would
    // carry its own class name.
    oid = getClass().getName() + "-" + entityId;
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

  // End of primary key attribute
  public Object getPrimaryKey()
  {
    // The long is autoboxed to a Long.
    return entityId;
  }
  public void setPrimaryKey(Object pk)
  {
    // Only a Long is accepted; null or any other type, an Integer included, is silently ignored.
    if(pk!=null && pk instanceof java.lang.Long)
      entityId = (Long)pk;
  }

  public String getEntityClass()
  {
          return entityClass;
  }

  public void setEntityClass(String entityClass)
  {
          this.entityClass = entityClass;
  }
  
  public boolean isEntityIdValid() 
  { 
    // Only positive ids count as valid, so the unset value 0 fails.
    return (entityId > 0L);
  }
  
  @PostLoad
        public void postLoad() {
          // A row loaded without a discriminator is labelled as this class; the object is then
          // marked stored.
          if (getEntityClass() == null)
            setEntityClass("UnitOfMeasureDAO");
          useWrapper = true;
          isTransient = false;
  }
  
  @PreRemove
  public void preRemove() {
        // Detaching from the type before removal takes this entity out of that type's
        // unitOfMeasure collection.
        isTransient = false;
             
        setTypeOfMeasurement(  null );
  }
  
  @PrePersist
  public void prePersist() {
        isTransient = false;
        // Restamps the audit dates just before JPA writes a new row.
        populateAttributes();
  }
  
  @PreUpdate
  public void preUpdate() {
        isTransient = false;
        // Restamps the audit dates before an update, following the same rules as
        // populateTrackable.
        populateAttributes();
  }
  
  protected void populateAttributes() {
      // Hook for subclasses to fill more fields; here it only stamps the audit dates.
      populateTrackable();
  }

  @Override
  public boolean isTransient()
  {
    // The flag wins. Otherwise a detached object still at version 0 was never stored, so it also
    // counts as transient.
    if (isTransient)
      return true;
          
    if (this.isDetached() && (entityVersion == 0))
      return true;
          
    return false;
  }
          
  @Override
  public boolean isPersistent()
  {
    // Persistent means neither transient nor detached.
    if (!isTransient() && !isDetached())
      return true;
          
    return false;
  }
  
  public boolean isDetached()
  {
    // A transient object is never reported as detached, so the entity-manager lookup is skipped.
    if (isTransient)
      return false;

    // The entity manager comes from the inherited PersistentBaseImpl state, and JpaEntityHelper
    // decides detachment against it.
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(boolean useWrapper) { this.useWrapper = useWrapper; }

  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Overload of the JPA prePersist that takes an EclipseLink DescriptorEvent; it only clears
    // useWrapper.
    useWrapper = false;
  }

  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    if (getEntityClass() == null)
      setEntityClass("UnitOfMeasureDAO");

    // Overwrites the discriminator unconditionally, so the line above has no lasting effect on the
    // value written.
    entityClass = "UnitOfMeasureDAO"; // Entity class for Query to Retrieve
    
    /*
     * Injection of Created Fields and Last Modified Fields.
     */
    
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, the user fields stay as they are and only the date logic
        // below runs.
        if (env != null)
        {
          // Created user and date are filled only once: when createdUser is still null, both are
          // set together.
          if (createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
          }
        setLastModifiedUser(env.getUserName());
        }
    
        // Trace: if lastModifiedDate is null it becomes now; if it is set and the object is new,
        // or not new but clean, it is kept; if it is set, not new and dirty, it becomes now.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
          if (isNew()) {
            newLastModifiedDate = null;
          }
          else if (!isDirty()) {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);
    
        // These calls put each stamped value into the event's row as well as the object, so the
        // insert carries fields changed this late. Null values are not pushed.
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
    /*
     * Injection of Created Fields and Last Modified fields completed.
     */
    
  }
  
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Insert finished; the wrapper flag is restored.
    useWrapper = true;
  }

  // Applies the same user and date stamping as aboutToInsert, but only sets the object's fields
  // and does not touch the event row.
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    /*
     * Injection of Created Fields and Last Modified Fields.
     */
    
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, neither user field changes.
        if (env != null)
        {
          if (createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
          }
        setLastModifiedUser(env.getUserName());
        }
    
        // Same lastModifiedDate decision as the insert hook: replaced with now unless it is
        // already set and the object is new or clean.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
          if (isNew()) {
            newLastModifiedDate = null;
          }
          else if (!isDirty()) {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);
    
    /*
     * Injection of Created Fields and Last Modified fields completed.
     */
    
  }
  
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Cleared while the update is being written; postUpdate sets it back.
    useWrapper = false;
  }
  
  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Update finished; the wrapper flag is restored.
    useWrapper = true;
  }

  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Cleared for the delete; postDelete restores it.
    useWrapper = false;
  }

  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // After a delete the object counts as transient again, so isTransient returns true and
    // isDetached returns false.
    useWrapper = true;
    isTransient = true;
  }

  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // A merged copy is marked as stored.
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // An object EclipseLink built from a row is marked as stored.
    useWrapper = true;
    isTransient = false;
  }

  // A refreshed object is marked as stored.
  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  // Guards toString against re-entry while the object is already being printed.
  @Transient private boolean inToString = false;
  
  @Override
  public String toString()
  {
    if (inToString == false)
    {
      // Set before the flags and fields are read, so a nested call to toString during this build
      // takes the short branch.
      inToString = true;

      StringBuilder sb = new StringBuilder();
// Each flag becomes 'T' or 'F' in the order persistent, transactional, detached, new, deleted.
char persistentFlag=isPersistent() ?'T':'F';
char transactionalFlag=isTransactional() ?'T':'F';
char detachedFlag=isDetached() ?'T':'F';
char newFlag=isNew() ?'T':'F';
char deletedFlag=isDeleted() ?'T':'F';

      sb.append("[");
      sb.append(" ").append(this.getClass().getSimpleName());
      // For example, a stored, attached, clean object prints "!PTDND!=TTFFF" if it is also
      // transactional.
      sb.append(" oid=").append(getOid()).append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);

      // A deleted object prints only its class, oid, flags and DELETED, and clears the guard
      // before returning.
      if (this.isDeleted()) { sb.append(" DELETED "); sb.append("]"); inToString = false; return sb.toString(); }
      
      sb.append(" entityVersion=").append(getEntityVersion());
            
      // Appends the simple field values; the relationship is not printed.
      this.getToString(sb);

      sb.append(" ]");

      // The guard is cleared before returning, so the next top-level call prints the full form.
      inToString = false;
      return sb.toString();
    }
    else
    {
      inToString = false;
      // Short form used for a nested call: class name and oid only.
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  // Appends field information for toString.
  protected String getToString(StringBuilder sb)
  {
    // Prints every simple field except lastModifiedDate and lastModifiedUser.
    sb.append(" id=");
    sb.append(getId());
    sb.append(" name=");
    sb.append(getName());
    sb.append(" description=");
    sb.append(getDescription());
    sb.append(" unit=");
    sb.append(getUnit());
    sb.append(" conversionFactor=");
    sb.append(getConversionFactor());
    sb.append(" conversionFactorDescription=");
    sb.append(getConversionFactorDescription());
    sb.append(" isDisplayDefault=");
    sb.append(getIsDisplayDefault());
    sb.append(" createdDate=");
    sb.append(getCreatedDate());
    sb.append(" createdUser=");
    sb.append(getCreatedUser());

    // Returns the whole builder contents, including text appended before this call.
    return sb.toString();
  }
  
  public void resetTrackable() {
    // Clears all four audit fields; the next populateTrackable or aboutToInsert fills them again.
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }
  
  protected void populateTrackable() {
        // createdDate is set only once; an existing value is never replaced here.
        if (getCreatedDate() == null)
          setCreatedDate(new Date());

        // Trace: a null lastModifiedDate becomes now; a set value on a new object or a clean one
        // is kept; a set value on a stored, dirty object becomes now.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
          if (isNew()) {
            newLastModifiedDate = null;
          }
          else if (!isDirty()) {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);
  }

}
