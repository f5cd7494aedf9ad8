package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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

import oracle.communications.inventory.api.entity.CapacityType;
import oracle.communications.inventory.api.entity.TypeOfMeasurement;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.InvHashSet;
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
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * TypeOfMeasurement entity implementation class.
 */
@InstantiationCopyPolicy
@Entity(name="TypeOfMeasurement")
@Table(name="TypeOfMeasurement")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners (JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue ("TypeOfMeasurementDAO")
public class TypeOfMeasurementDAO extends PersistentImpl implements TypeOfMeasurement
{
  private static final long serialVersionUID = 1L;

  // Cache for getOid. It is not persisted.
  @Transient protected String oid = null;

  // Extended attributes are not persisted by JPA. The map is created lazily on first access.
  @Transient
  protected Map<String,Object> extendedAttributes;

      /*
       * Entity Fields 
       */
// Entity ID
      @Id 
      @GeneratedValue(strategy= GenerationType.IDENTITY,generator= "PKGen")
      protected long entityId;

// Entity Class
      protected String entityClass;

// Entity Version
      @Version 
      protected int entityVersion;

      private String id;
      private String name;
      private String description;
      @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
      private Date lastModifiedDate;
      private String lastModifiedUser;
      @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
      private Date createdDate;
      private String createdUser;
      @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity= UnitOfMeasureDAO.class, mappedBy="typeOfMeasurement")
      @PrivateOwned
      private Set<UnitOfMeasure> unitOfMeasure;
      // The wrapper is kept so repeated getter calls return the same InvHashSet over the mapped
      // set.
      @Transient private InvHashSet<UnitOfMeasure> unitOfMeasureWrapper=null;
      @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity= CapacityTypeDAO.class, mappedBy="typeOfMeasurement")
      @PrivateOwned
      private Set<CapacityType> capacityType;
      @Transient private InvHashSet<CapacityType> capacityTypeWrapper=null;

      // Entity life cycle state
      @Transient protected boolean isTransient=true;

      // Populate or use wrapper
      @Transient protected boolean useWrapper=true;
      
      @Deprecated
      public boolean isPopulated(String fieldname)
      {
          return isDirty( fieldname);
      }

      public boolean isDirty( String fieldname)
      {
          // A detached object is consider not-dirty since
          // it won't flush.
          if (isDetached())
          {
            // A detached entity cannot be flushed, so no field is reported dirty.
            return false;
          }
          // Check only loaded object for dirty.
          return isDirty(this, fieldname);
      }

      @Deprecated
      public void unpopulate( String fieldname)
      {      
      }
    
    
     // Running the audit population here means a new instance starts with createdDate and
     // lastModifiedDate both at construction time. lastModifiedDate is null at this point, so
     // isNew is not consulted.
     public TypeOfMeasurementDAO()
     {
         populateAttributes();        
     }

     /**
      * Checks equality. Compares OIDs when both are available; otherwise
      * relies on the superclass equals.
      * @return TRUE - equal; FALSE - not equal.
      * @param obj - the object to compare.
      */
     @Override
     public boolean equals(Object obj)
     {
        // Subclass instances pass this check too. Their OIDs carry a different class name, so the
        // same entityId in two classes compares unequal. If either side has no OID, the superclass
        // equals decides.
        if (obj instanceof TypeOfMeasurementDAO)
        {
            Persistent entity2 = (Persistent)obj;
                // Use OID if available; otherwise revert to superclass impl of equals..
            if (getOid() != null && entity2.getOid() != null)
            {
                return getOid().toString().equals(entity2.getOid().toString());
            }
            else
            {
                 return super.equals(obj);
            }
        }

            return false;

     }

     @Override
     public int hashCode()
     {
         // Consistent with equals: every entity without an OID hashes to 0. The hash code changes
         // from 0 to the OID hash once entityId is assigned.
         if (getOid() == null) return 0;
         return getOid().hashCode();
     }
     
    /**
     * List of Persistent attribute Names which uniquely identify 
     * an object if it is not enforced by a single Identity Field.
     *
     * If entity has a single Identity Field, such BusinessId List
     * must be empty or null.
     */
    private static final String[] keyFieldNames = { "id"
                                                  };
    /**
     * Creates a Identifier of the current insance
     *
     * @return Identifier currently associated with
     * Persistent instance.
     */
    @Override
    public Identifier makeIdentifier()
    {
        // The business identifier is built from the id field alone.
        return new BusinessIdentifierImpl( this, keyFieldNames);
    }
    
    /**
     * Returns a clone of this entity copied
     * field-by-field. Relationship collections are not copied.
     *
     * @return  a copy of the current object.
     */
    @Override
    public Object clone()
    {
        // clone builds a fresh instance rather than calling super.clone. The constructor's audit
        // dates are then overwritten by copyTo, including with nulls. Entity id, version, OID and
        // relationship sets are not copied.
        TypeOfMeasurementDAO obj = new TypeOfMeasurementDAO();
        copyTo( obj);
        return obj;
    }

    /**
     * Copies  this entity to target object.
     *
     * Does not copy the "oid" property.
     * 
     * @param target - the object to copy this object to.
     */
    public void copyTo( TypeOfMeasurementDAO target)
    {
        copyTo( target, false);//copy all fields
    }

    
    /**
     * Copies  this entity to target object.
     *
     * Does not copy the "oid" property.
     * 
     * @param target - the object to copy this object to.
     * @param dirtyFieldOnly TRUE - copy only dirty field False - copy all fields.
     */
    public void copyTo( TypeOfMeasurementDAO target
                                   , boolean dirtyFieldOnly)
    {
        if (target == null) return;
        
        // With dirtyFieldOnly and nothing dirty, the method returns before the extended attributes
        // are copied. In every other case they are replaced.
        if (dirtyFieldOnly && !isDirty())
        {
            return ;//nothing copy since no dirt     
        }
        
        // Dirty attribute names are keyed by field name, e.g. "name". A field is copied only when
        // its name is present.
        Set dirtyAttributes = null;

        // Build Hash of Dirty Attributes if Required
        java.util.HashMap dirtyHash = new  java.util.HashMap();
        if (dirtyFieldOnly)
        {
            dirtyAttributes = getDirtyAttributeNames(this);
            Iterator nameIter = dirtyAttributes.iterator();
            while (nameIter.hasNext())
            {
                String name = (String)nameIter.next();
                dirtyHash.put(name, name);
            }
        }
        // Copy Primitive Types
         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("id") !=null))
         {
            target.setId(getId() != null ? getId() : null);
         }

         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("name") !=null))
         {
            target.setName(getName() != null ? getName() : null);
         }

         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("description") !=null))
         {
            target.setDescription(getDescription() != null ? getDescription() : null);
         }

         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("lastModifiedDate") !=null))
         {
            // Dates are cloned so the source and target never share a mutable Date. Strings are
            // shared, being immutable.
            target.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
         }

         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("lastModifiedUser") !=null))
         {
            target.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
         }

         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("createdDate") !=null))
         {
            target.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
         }

         if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyHash.get("createdUser") !=null))
         {
            target.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
         }


        // Copy map content. This doesn't allow dirty-tracking.
        target.getExtendedAttributes().clear();
        // The target's map is emptied and refilled. The values themselves are shared, not copied.
        target.getExtendedAttributes().putAll( this.getExtendedAttributes());

    }

    // Copies all Primitive Types owned by this entity to target
    // no composites
    public  void copyPrimitiveTypesTo( TypeOfMeasurement to)
    {
        if (to == null) return;
        
        // The argument must be a TypeOfMeasurementDAO, or a ClassCastException is thrown.
        TypeOfMeasurementDAO target = (TypeOfMeasurementDAO)to;
            target.setId(getId() !=null? getId():null);
            target.setName(getName() !=null? getName():null);
            target.setDescription(getDescription() !=null? getDescription():null);
            target.setLastModifiedDate(getLastModifiedDate() !=null? (java.util.Date)getLastModifiedDate().clone():null);
            target.setLastModifiedUser(getLastModifiedUser() !=null? getLastModifiedUser():null);
            target.setCreatedDate(getCreatedDate() !=null? (java.util.Date)getCreatedDate().clone():null);
            target.setCreatedUser(getCreatedUser() !=null? getCreatedUser():null);
    }
        
    // Adds the specified FK relation entity to target
    public  void copyFKRelationsTo(TypeOfMeasurement target)
    {
}


    /**
     * Gets the specific interface type that this entity extends.
     *
     * @return
     * Class - The class of the interface specific to this entity.
     */
    @Override
    public Class getEntityType()
    {
        // The interface type is returned, not the implementation class.
        return TypeOfMeasurement.class;
    }
  
        /**
       * Gets the static constant name for an attribute.
       *
       * @param fieldName - field name.
       * @return constant name for the field.
       */
       protected String getFieldName( String fieldName)
       {
          // The field name is appended as given, with no case change. For example, "name" becomes
          // "FIELD_NAME_name".
          StringBuilder sb = new StringBuilder( "FIELD_NAME_");
          sb.append( fieldName);
          return sb.toString();
       }

      // Get current entity version
     public int getEntityVersion()
     {
          return entityVersion;
     }

      // Set entity version
     public void setEntityVersion(int version)
     {
          // entityVersion is the optimistic-lock version that the provider checks and increments
          // on update. Setting it by hand changes what that check compares against.
          this.entityVersion = version;
     }

    public void makeTransient()
    {
        //no FKs, do nothing.
    } 
    
         /**
   * Gets a Map of Extended Attributes.
   * @return Map of (String AttributeName, Object AttributeValue).
   */
     public Map getExtendedAttributes()
     {
     if (extendedAttributes == null)
     {
         extendedAttributes = new HashMap();
     }

     return extendedAttributes;
     }
     
          /**
   * Gets the value of the extended attribute.
   *
   * @param attributeName - Name of the attribute.
   * @param <T> the expected return type
   * @return Value of the extended attribute.
   */
     @Override
     public <T> T getExtendedAttribute(String attributeName)
     {
          if (extendedAttributes == null)
          {
              extendedAttributes = new HashMap();
          }
          // The cast is unchecked. A type mismatch surfaces as a ClassCastException at the
          // caller's assignment, not here.
          return (T)extendedAttributes.get(attributeName);
     }     
     
     /**
   * Sets the Value of the extended attribute.
   * @param attributeName - Name of the attribute.
   * @param attributeValue - Value to set the attribute to.
   * @return Current value associated with the key. If null then no attribute OR
   *         use getExtendedAttributes and iterate to distinguish
   */
    @Override
    public Object setExtendedAttribute(String attributeName, Object attributeValue)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
            // The previous value is returned. Null means either no prior entry or a stored null.
            return extendedAttributes.put(attributeName, attributeValue);
    }    
     
      /*
       * Getters and setters for primitive types and fields
       */

     /* <ul><li> id </li></ul> */
     @Override
     public String getId()
     {
        return id;
     }

     /* <ul><li> id </li></ul> */
     @Override
     public void setId( String v)
     {
          if (v != null)
          {
            // The id is the business key (see keyFieldNames), so leading or trailing characters
            // removed by trim are rejected. For example, " A1" or "A1\t" throws, while null is
            // accepted.
            if (!v.equals(v.trim()))
            {
                String error = "The id field cannot begin or end with a space";
                throw new IllegalArgumentException(error);
            }
          }
          this.id = v;
     }

     /* <ul><li> name </li></ul> */
     @Override
     public String getName()
     {
        return name;
     }

     /* <ul><li> name </li></ul> */
     @Override
     public void setName( String v)
     {
          this.name = v;
     }

     /* <ul><li> description </li></ul> */
     @Override
     public String getDescription()
     {
        return description;
     }

     /* <ul><li> description </li></ul> */
     @Override
     public void setDescription( String v)
     {
          this.description = v;
     }

     /* <ul><li> lastModifiedDate </li></ul> */
     public java.util.Date getLastModifiedDate()
     {
        return lastModifiedDate;
     }

     /* <ul><li> lastModifiedDate </li></ul> */
     public void setLastModifiedDate( java.util.Date v)
     {
          java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
          // A date outside the Utils min and max range is only logged as fatal. It is still
          // stored.
          if (v != null && v.after(maxDate))
          {
              LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
          }
          java.util.Date minDate = Utils.getMinDate();
          if (v != null && v.before(minDate))
          {
              LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
          }

          this.lastModifiedDate = v;
     }

     /* <ul><li> lastModifiedUser </li></ul> */
     public String getLastModifiedUser()
     {
        return lastModifiedUser;
     }

     /* <ul><li> lastModifiedUser </li></ul> */
     public void setLastModifiedUser( String v)
     {
          this.lastModifiedUser = v;
     }

     /* <ul><li> createdDate </li></ul> */
     public java.util.Date getCreatedDate()
     {
        return createdDate;
     }

     /* <ul><li> createdDate </li></ul> */
     public void setCreatedDate( java.util.Date v)
     {
          java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
          if (v != null && v.after(maxDate))
          {
              LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
          }
          java.util.Date minDate = Utils.getMinDate();
          if (v != null && v.before(minDate))
          {
              LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
          }

          this.createdDate = v;
     }

     /* <ul><li> createdUser </li></ul> */
     public String getCreatedUser()
     {
        return createdUser;
     }

     /* <ul><li> createdUser </li></ul> */
     public void setCreatedUser( String v)
     {
          this.createdUser = v;
     }

    /* Entity Relationship Fields specified in TypeOfMeasurement
    */ 
     /**
      * Gets unitofmeasure field value.
      * Creates new one if does not exists.
      *
       * @return the unitOfMeasure.
      */
     @Override
     public Set<UnitOfMeasure> getUnitOfMeasure()
     {
        if (unitOfMeasure == null)
        {
           unitOfMeasure = new oracle.communications.inventory.api.entity.common.InvHashSet(
                                                null
                                                , this
                                                , "unitOfMeasure"
                                                , TypeOfMeasurement.class
                                                , UnitOfMeasureDAO.class
                                                , "typeOfMeasurement"
                                                , false
                                                , true);
        }
        // A set that is not already an InvHashSet, such as one placed in the field by the
        // persistence provider, is wrapped. The same wrapper is reused and repointed when the
        // field holds a new set. While useWrapper is false, during the descriptor write events,
        // the raw field is returned unwrapped.
        if (useWrapper && !(unitOfMeasure instanceof InvHashSet))
        {
            if (unitOfMeasureWrapper == null)
            {
                unitOfMeasureWrapper = new InvHashSet(unitOfMeasure
                                                     , this
                                                     , "unitOfMeasure"
                                                     , TypeOfMeasurement.class
                                                     , UnitOfMeasureDAO.class
                                                     , "typeOfMeasurement"
                                                     , false
                                                     , true);
            }
            else if (unitOfMeasure != unitOfMeasureWrapper.getProxy())
            {
                unitOfMeasureWrapper.setProxy(unitOfMeasure);
            }
            return unitOfMeasureWrapper;
        }
        else
        {
            return unitOfMeasure;
        }
     }

     /**
      *  Updates unitofmeasure field value.
      *  Clears the current set and sets the typeofmeasurement
      *  field to "this" one for each new associated entity.
      *
       * @param units  the unitOfMeasure to set.
      */
     @Override
     public void setUnitOfMeasure(final Set<UnitOfMeasure> units)
     {
          Set current = getUnitOfMeasure();
          // Passing the set already returned by the getter does nothing. Otherwise the current set
          // is cleared first. Because the relation is @PrivateOwned, removed children are deleted
          // when the change is written.
          if ( current != units)
          {
              if (current != null)
              {
                  current.clear();
              }
              if (units != null)
              {
                  // Elements are never added to the set here. The only link made is each element's
                  // back-reference to this entity. Every element must be a UnitOfMeasureDAO, or a
                  // ClassCastException is thrown part way through, after the current set was
                  // already cleared.
                  for ( Object unitOfMeasureElement : new ArrayList<Object>(units))         
                  {           
                      ((UnitOfMeasureDAO)unitOfMeasureElement).setTypeOfMeasurement(this);
                  }
              }
          }
     }

     /**
      * Gets capacitytype field value.
      * Creates new one if does not exists.
      *
       * @return the capacityType.
      */
     @Override
     public Set<CapacityType> getCapacityType()
     {
        if (capacityType == null)
        {
           capacityType = new oracle.communications.inventory.api.entity.common.InvHashSet(
                                                null
                                                , this
                                                , "capacityType"
                                                , TypeOfMeasurement.class
                                                , CapacityTypeDAO.class
                                                , "typeOfMeasurement"
                                                , false
                                                , true);
        }
        if (useWrapper && !(capacityType instanceof InvHashSet))
        {
            if (capacityTypeWrapper == null)
            {
                capacityTypeWrapper = new InvHashSet(capacityType
                                                     , this
                                                     , "capacityType"
                                                     , TypeOfMeasurement.class
                                                     , CapacityTypeDAO.class
                                                     , "typeOfMeasurement"
                                                     , false
                                                     , true);
            }
            else if (capacityType != capacityTypeWrapper.getProxy())
            {
                capacityTypeWrapper.setProxy(capacityType);
            }
            return  capacityTypeWrapper;
        }
        else
        {
            return capacityType;
        }
     }

     /**
      *  Updates capacitytype field value.
      *  Clears the current set and sets the typeofmeasurement
      *  field to "this" one for each new associated entity.
      *
       * @param types  the capacityType to set.
      */
     @Override
     public void setCapacityType(final Set<CapacityType> types)
     {
          Set current = getCapacityType();
          // Same rules as setUnitOfMeasure. The same set instance is a no-op, the old contents are
          // cleared, and each element must be a CapacityTypeDAO.
          if ( current != types)
          {
              if (current != null)
              {
                  current.clear();
              }
              if (types != null)
              {
                  for ( Object capacityTypeElement : new ArrayList<Object>(types))         
                  {           
                      ((CapacityTypeDAO)capacityTypeElement).setTypeOfMeasurement(this);
                  }
              }
          }
     }




     /**
      * Gets the business Object Identifier (OID) used to uniquely identify 
      * this object based on the format "ENTITYCLASS-ENTITYID".
      *
      * @return string representation of the OID; null otherwise.
      */
      @Override
      public String getOid()

      {
          // The OID is cached once built, e.g.
          // "oracle.communications.platform.entity.impl.TypeOfMeasurementDAO-42" for entityId 42.
          // The runtime class name is used, so subclasses produce their own prefix. Null is
          // returned and not cached while entityId is still 0, so the OID appears once the
          // generated id is assigned. A cached OID is never rebuilt if entityId changes later.
          if (oid != null) return oid;
          if (entityId == 0) return null;

          Class entityClass = this.getClass();
          StringBuilder sb = new StringBuilder();
          sb.append(entityClass.getName());
          sb.append('-');
          sb.append(entityId);
          
          oid = sb.toString();
          return oid;
      }

       /**
       * Gets the JPA Persistence provider unique Entity ID.
       *
       * @return JPA Identities Field.
       */
       @Override
       public long getEntityId()
       {
         return this.entityId;
       }

       /**
        * [JPA] set the primary key.
        * It should not be used by application programmers
        * 
        * @param primaryKey
        */
       public void setEntityId(long primaryKey)
       {
         this.entityId = primaryKey;
       }

      /**
       * [JPA] get the primary key.
       *
       * @return primary key object.
       */
       public Object getPrimaryKey()
       {
          return this.entityId;
       }
       
       /**
       * Sets the primary key when given a Long.
       * 
       * @param primaryKey
       */
       public void setPrimaryKey(Object primaryKey)
       {
         // Only a Long is accepted. An Integer or a String is ignored without error, leaving
         // entityId unchanged.
         if (primaryKey != null && primaryKey instanceof Long)
         {
           this.entityId = ((Long)primaryKey).longValue();
         }
       }

       /**
       * Sets the entity class identifier (TypeOfMeasurementDAO).
       * 
       * @param entityClass
       */
       public void setEntityClass(String entityClass)
       {
         this.entityClass = entityClass;
       }
       
       /**
       * Gets the Entity Class Name Stored in database when persisted.
       * 
       * @return entity class stored when persisted.
       */
       public String getEntityClass()
       {
         return entityClass;
       }

       /**
       * Is Primary Key Valid?
       *
       * return true if entityId is valid.
       */
       public boolean isEntityIdValid()
       {
         // Zero means the identity-generated key has not been assigned yet. getOid treats that
         // case as null.
         return entityId > 0;
       }

       /**
       * Callback received after the entity is loaded from the database.
       * Sets the default entity class, re-enables the wrapper set and
       * marks the entity as not transient.
       */
      @PostLoad
      public void postLoad()
      {
      if (getEntityClass() == null)
      {
        // Rows stored without an ENTITYCLASS value get this class's discriminator on load.
        setEntityClass( "TypeOfMeasurementDAO");
      }
            
      //Load complete entity must reset
      //wrapper
      useWrapper=true;
      isTransient = false;//loaded from db.
      }
       
     /**
      * Callback event when the associated entity is removed.
      * Marks the entity as not transient.
      */
     @PreRemove
     public void preRemove()
     {
       isTransient = false;
     }
     
     /**
      * Callback event when the associated entity is saved.
      * Marks the entity as not transient and populates its attributes.
      */
     @PrePersist
     public void prePersist()
     {
       isTransient = false;
       // Fills the audit dates before the first insert. A missing created date is set to now.
       populateAttributes();
     }
     
    /**
     * Callback event called before the associated entity is flushed to an
     * existing entity in the database.
     * Marks the entity as not transient and populates its attributes.
     */
    @PreUpdate
    public void preUpdate()
    {
        isTransient =  false;
        populateAttributes();
    }
    
    /**
     * Populates the audit (trackable) attributes.
     */
        protected void populateAttributes()
        {
                populateTrackable();
          }
    
      /*
       * Returns TRUE if the entity is considered transient. It is transient
       * if explicitly marked as transient (non-persisted), or if it is
       * detached and its version is 0.
       * 
       * Implementing Persitent interface
       */
        @Override
        public boolean isTransient()
        {
           // The flag starts true and is cleared by load, build, refresh, merge, persist and
           // remove callbacks. postDelete sets it again. A detached entity with version 0 was
           // never flushed, so it also counts as transient.
           if (isTransient) return isTransient;

           if (isDetached() && entityVersion == 0)
           {
           return true;
           }

           return false;
        }

      // TRUE - means persisted in database using JPA; FALSE not persistent.
      //Implementing Persitent interface
        @Override
        public boolean isPersistent()
        {

           // Persistent means neither transient nor detached.
           if (isTransient() || isDetached())
           {
           return false;
           }

           return true;
        }

        public boolean isDetached()
        {
          // A transient entity is never reported as detached, whatever the entity manager says.
          if (isTransient)
          {
            return false;//transient objects are not detached.
          }
          EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
          return JpaEntityHelper.isDetached(em, this);
        }

     /**
       * Enable/disable the use of wrapper set.
       */
     public void setUseWrapper(boolean v)
     {
        useWrapper=v;
     }

       /**
     * Descriptor-level prePersist event; disables the wrapper set.
     */
    public void prePersist(DescriptorEvent event)
    {
        // The wrapper stays off from the descriptor prePersist until postInsert. During that
        // window the collection getters hand out the raw provider set.
        useWrapper=false;
    }

     /**
     * Callback event when entity is about to be inserted.
     * Sets the entity class and the audit fields and writes them
     * into the insert.
     */
    public void aboutToInsert(DescriptorEvent event)
    {
        if (getEntityClass() == null)
        {
            setEntityClass( "TypeOfMeasurementDAO");
        }
        // The discriminator is always stored as "TypeOfMeasurementDAO" on insert, whatever value
        // was set before.
        entityClass = "TypeOfMeasurementDAO";
        
        //Update Audit fields
        UserEnvironment env =  UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            // The created user and created date are filled only when no created user exists yet.
            // When that happens, any created date already present is overwritten with the current
            // time.
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                java.util.Date now = new java.util.Date();
                setCreatedDate(now);
            }
            setLastModifiedUser(env.getUserName());
        }
        
        java.util.Date thisDate = new java.util.Date();
        // The last-modified date is set to now unless it already has a value and the entity is
        // either new or not dirty. A new entity keeps a date already assigned to it. A loaded
        // entity with a changed field gets the current time.
        if (getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                 thisDate = null;
            }
            else if (!this.isDirty())
            {
                thisDate = null;
            }
        }
        if (thisDate != null) 
        {
            setLastModifiedDate(thisDate);
        }
        
        //Ensure key audit fields are in update execution 
        // as well as key dates
        if (lastModifiedDate != null)
        {
            // The insert row is built before this event, so audit values assigned during the event
            // reach the INSERT only by writing them into the event's row. Null values are left
            // out.
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

     /**
     * Callback event after the entity is inserted; re-enables the wrapper set.
     */
    public void postInsert(DescriptorEvent event)
    {
        useWrapper=true;
    }

     /**
     * Descriptor-level preUpdate event; updates the audit fields.
     */
     public void preUpdate(DescriptorEvent event)
     {
         //Update Audit fields
         UserEnvironment env =  UserEnvironmentFactory.getUserEnvironment();
         
         if (env != null)
         {
             if (createdUser == null)
             {
                 createdUser = env.getUserName();
                 java.util.Date now = new java.util.Date();
                 setCreatedDate(now);
             }
             setLastModifiedUser(env.getUserName());
         }
         
         java.util.Date thisDate = new java.util.Date();
         
         if (getLastModifiedDate() != null)
         {
             if (this.isNew())
             {    
                 thisDate = null;
             }
             else if (!this.isDirty())
             {
                 thisDate = null;
             }
         }
        
         if (thisDate != null) 
         {
             setLastModifiedDate(thisDate);
         }
     }

     /**
     * Callback event just before the entity is updated; disables the wrapper set.
     */
     public void aboutToUpdate(DescriptorEvent event)
     {
         // The wrapper stays off from here until postUpdate.
         useWrapper=false;
     }

     /**
     * Callback event after the entity is updated; re-enables the wrapper set.
     */
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper=true;
    }

       /**
     * Callback event just before the entity is deleted; disables the wrapper set.
     */
    public void preDelete(DescriptorEvent event)
    {
        useWrapper=false;
    }

     /**
     * Callback event called just after the delete operation executed
     * in the database.
     * The entity state is considered transient. 
     */
     public void postDelete(DescriptorEvent event)
     {
         useWrapper=true;
         // After the delete the entity is again treated as transient, and the wrappers are
         // restored.
         isTransient = true;
     }

      /**
     * Callback event called just after the associated entity is merged.
     * Entity state is not considered transient.
     */
     public void postMerge(DescriptorEvent event)
     {
         this.useWrapper=true;
         isTransient = false;
     }

      /**
     * Callback event called just after the associated entity is constructed
     * by JPA implementation.
     */
     public void postBuild(DescriptorEvent event)
     {
         useWrapper=true;
         isTransient= false;
     }

     /**
     * Callback event called just after the associated entity is 
     * refreshed with latest DB values.
     */
    public void postRefresh(DescriptorEvent event)
    {
        useWrapper=true;
        isTransient = false;
    }
    
      /*
       * Return a representation of this object as a String.
       */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        // Recursion guard for toString. The outer call sets the flag and builds the full text. A
        // nested call made while it runs gets only "[ ClassName oid=... ]", and that nested call
        // clears the flag itself.
        if (!inToString)
        {
            inToString = true;
        }
        else
        {
            inToString = false;
            StringBuilder sb = new StringBuilder( "[ ");
            sb.append( this.getClass().getSimpleName());
            sb.append( " oid=");
            sb.append( getOid());
            sb.append( " ]");
            return sb.toString();
         
        }
        
       //Use ! character to flag for P - Persistent, T- Transactional;
       // D - Detached; N - New; D - Deleted
       char isPersistent_Flag =  this.isPersistent()? 'T':'F';
       char isTransactional_Flag = this.isTransactional()? 'T':'F';
       char isDettached_Flag = this.isDetached()? 'T':'F';
       char isNew_Flag = this.isNew()? 'T':'F';
       char isDeleted_Flag = this.isDeleted()? 'T':'F';
       //Begin toString
       StringBuilder sb = new StringBuilder();
       sb.append( "[");
       sb.append( " ");
       sb.append( this.getClass().getSimpleName());
       sb.append( " oid=");
       sb.append( getOid());
       // Five T or F characters follow, in the order persistent, transactional, detached, new,
       // deleted. For example, "FFFTF" is a new, unflushed entity.
       sb.append( " !PTDND!=");
       sb.append( isPersistent_Flag);
       sb.append( isTransactional_Flag);
       sb.append( isDettached_Flag);
       sb.append( isNew_Flag);
       sb.append( isDeleted_Flag);
       // A deleted entity prints no version or field values.
       if (isDeleted())
       {
         sb.append( " DELETED ]");
         inToString = false;
       }
       else
       {
         sb.append( " entityVersion=");
         sb.append( getEntityVersion());
         
         //get the attributes toString
         this.getToString(sb);
         
         sb.append( " ]");
         inToString = false;
       
       }
       
       return sb.toString();
    }

    protected String getToString(StringBuilder sb)
    {
        // The last-modified fields are not included. The returned string is the whole builder
        // content, including any prefix the caller already added.
        sb.append(" id=");
        sb.append(getId());
        sb.append(" name=");
        sb.append(getName());
        sb.append(" description=");
        sb.append(getDescription());
        sb.append(" createdDate=");
        sb.append(getCreatedDate());
        sb.append(" createdUser=");
        sb.append(getCreatedUser());
        return sb.toString();
    }

    /*
     * Clears createdUser, createdDate,
     * lastModifiedUser and lastModifiedDate
     */
    public void resetTrackable()
    {
        //clear Audit fields if already set
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    protected void populateTrackable()
    {

        // The created date is set only when absent, so repeated persist and update callbacks keep
        // the first value. The last-modified date follows the same rule as in aboutToInsert.
        if (getCreatedDate() == null)
        {
            java.util.Date now = new java.util.Date();
            setCreatedDate(now);
        }
        java.util.Date thisDate = new java.util.Date();
        
        if (getLastModifiedDate() != null)
        {
            if (this.isNew())
            {    
                thisDate = null;
            }
            else if (!this.isDirty())
            {
                thisDate = null;
            }
        }
        if (thisDate != null) 
        {
            setLastModifiedDate(thisDate);
        }
    }
}
