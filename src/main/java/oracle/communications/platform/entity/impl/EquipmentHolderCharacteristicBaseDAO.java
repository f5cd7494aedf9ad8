/*
 * Maps one characteristic of an equipment holder to a JPA entity base class. The characteristic is
 * a named string value with a label, states, effective dates and audit fields, and it links to an
 * owning holder, a characteristic specification and a lazily built set of versions. JPA callbacks
 * and EclipseLink descriptor events share two transient flags, isTransient and useWrapper. These
 * flags decide whether getVersions hands out the raw collection or a PomsHashSet wrapper, and
 * whether the entity counts as transient or detached. Before writes, a default end date and audit
 * fields are filled in, and aboutToInsert pushes them into the row being written. The value can
 * hold an OID, which getValue and getReferencedEntity resolve only when it splits on "-" into two
 * parts, the shape getOid builds.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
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

/**
 * Abstract base for the rows of EQUIPMENTHOLDER_CHAR. Subclasses share the table and are told
 * apart by the ENTITYCLASS discriminator, which aboutToInsert overwrites with
 * "EquipmentHolderCharacteristicDAO" on insert; clone is left to subclasses.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderCharacteristicBase")
@Table(name = "EQUIPMENTHOLDER_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class EquipmentHolderCharacteristicBaseDAO extends PersistentImpl implements EquipmentHolderCharacteristic {

/** 
 * Property for populated check
 */
   @Deprecated
   public boolean  isPopulated(String fieldName)  {
    // Deprecated alias for isDirty, so a detached instance reports no field as populated.
    return isDirty(fieldName);
  }

  /**
   * Does nothing; kept for compatibility.
   * @param fieldName
   */
  @Deprecated
  public void unpopulate(String fieldName)  {

  }
  
  /**
   * Detached instances return false for every field without consulting the inherited two-argument
   * check.
   */
  public boolean  isDirty(String fieldName)  {
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }


/**
 * Constructor for entity
 */
 public EquipmentHolderCharacteristicBaseDAO  () {
   // populate default dates and tracking data
    populateAttributes();
  }


/**
 * Two instances of this hierarchy are equal when their oids match as strings. If either oid is
 * still null (entityId 0, see getOid), the inherited equals decides, and any object outside this
 * hierarchy is unequal.
 */
@Override
public boolean equals(Object obj) {
  if(obj instanceof EquipmentHolderCharacteristicBaseDAO)  {
    oracle.communications.platform.persistence.Persistent parent = (oracle.communications.platform.persistence.Persistent)obj;
    if (getOid() == null || parent.getOid() == null)
    	return super.equals(obj);
    return getOid().toString().equals(parent.getOid().toString());
  }
  return false;
}

/**
 * Every unsaved instance hashes to 0. Once an entityId is assigned, the hash becomes that of the
 * oid string, so the hash of one instance changes when its id is generated.
 */
@Override
public int hashCode() {
  if(getOid() == null)
  	return 0;

  return getOid().hashCode();
}

/**
 * Business key column
 */
  private static final String[] keyFieldNames = {			"name",
		};

/**
 * The business identifier is built from the name field alone, as listed in keyFieldNames.
 */
@Override
public oracle.communications.platform.persistence.Identifier makeIdentifier() {
  return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
}


public abstract Object clone();

/**
 * Full copy, the same as copyTo(obj, false), so every listed field on the target is overwritten.
 */
public void copyTo(EquipmentHolderCharacteristicBaseDAO obj) {
  copyTo(obj, false);
}


/**
 * Copies this instance's fields onto obj, and a null obj is ignored. With dirtyFieldOnly set,
 * nothing happens unless this instance is dirty, and then only attributes reported dirty are
 * copied. validFor and the extended-attribute map are copied in either mode. Dates and the period
 * are cloned so the two objects do not share a Date, while strings and enums are passed by
 * reference.
 */
public void copyTo(EquipmentHolderCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {

if(obj == null)
  return;

if(dirtyFieldOnly && !isDirty())
  return;

Set<String> dirtySet = null;
// Used only as a set of dirty attribute names, where a lookup returns null for a clean attribute.
// It stays empty in full-copy mode, where the short-circuit on !dirtyFieldOnly means it is never
// read.
HashMap<String, String> dirtyMap = new HashMap<String, String>();

if(dirtyFieldOnly) {
  dirtySet = getDirtyAttributeNames(this);
  for (String dirtyAttribute : dirtySet) {
    dirtyMap.put(dirtyAttribute, dirtyAttribute);
  }
}



// Copied before the individual dates, because setValidFor on the target synchronises its startDate
// and endDate from the period, and the lines below may then overwrite them. Example: with only
// "name" dirty, the target gets this instance's dates through setValidFor, plus the name and the
// extended attributes.
obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
 
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
  obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
  obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
  obj.setName(getName() != null ? (String)getName() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
  obj.setValue(getValue() != null ? (String)getValue() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
  obj.setLabel(getLabel() != null ? (String)getLabel() : null);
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
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
  obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
  obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
  obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
}
if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
  obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
}

// Copy member map.
obj.getExtendedAttributes().clear();
// The target's map was cleared first, so any attribute the target held that this instance lacks is
// dropped. The values themselves are shared, not copied.
obj.getExtendedAttributes().putAll(getExtendedAttributes());

}

/**
 * Copies the scalar fields unconditionally, with no dirty check, no validFor, no extended
 * attributes and no relations. A null target is ignored, and a target that is not an
 * EquipmentHolderCharacteristicBaseDAO makes the cast throw ClassCastException.
 */
public void copyPrimitiveTypesTo(EquipmentHolderCharacteristic target) {
  if (target == null) {
    return;
  }
  EquipmentHolderCharacteristicBaseDAO obj = (EquipmentHolderCharacteristicBaseDAO)target;
    obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
    obj.setName(getName() != null ? (String)getName() : null);
    obj.setValue(getValue() != null ? (String)getValue() : null);
    obj.setLabel(getLabel() != null ? (String)getLabel() : null);
    obj.setAdminState(getAdminState());
    obj.setObjectState(getObjectState());
    obj.setActivity(getActivity());
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
  
}

/**
 * No relations are copied at this level, so charOwner and characteristicSpecification stay
 * untouched on the target.
 */
public void copyFKRelationsTo(EquipmentHolderCharacteristic target) {
}

/**
 * Reports the API interface rather than this DAO class.
 */
public Class getEntityType() {
    return EquipmentHolderCharacteristic.class;
}


/**
 * Only prefixes the argument, so "startDate" becomes "FIELD_NAME_startDate"; the name is not
 * checked against real fields.
 */
protected String getFieldName(String fieldName) {
  StringBuilder sb = new StringBuilder("FIELD_NAME_");
  sb.append(fieldName);
  return sb.toString();
}

/**
 * getter for entityVersion
 */
public int getEntityVersion() {
  return entityVersion;
}
/**
 * setter for entityVersion
 */
public void setEntityVersion(int entityVersion) {
  this.entityVersion = entityVersion;
}
/**
 * This Method will transform a persistent object to a transient object if
 * some Business rule defined in subclass decides to do so.
 */
public void makeTransient() {
}

   @Transient
   protected Map<String, Object> extendedAttributes;

   public java.util.Map getExtendedAttributes() {
     if(extendedAttributes == null) {
       extendedAttributes = new HashMap();
     }
     return extendedAttributes;
   }
   
   /**
    * The cast to T is unchecked, so a wrong T surfaces as a ClassCastException at the caller's
    * assignment, not here. A missing name returns null.
    */
   public <T extends Object>  T  getExtendedAttribute(String name) {
     if(extendedAttributes == null) {
       extendedAttributes = new HashMap();
     }
     return (T)extendedAttributes.get(name);
   }
   /**
    * Returns the previous value stored under the name, or null if there was none, as Map.put does.
    */
   public Object setExtendedAttribute(String name, Object value) {
     if(extendedAttributes == null) {
       extendedAttributes = new HashMap();
     }
     return extendedAttributes.put(name, value);
   }
    
  /**
   * Primary key
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY,
    generator = "CharacteristicSeqGen")
  protected long entityId;

  /**
   * Holds 0 until the database generates the IDENTITY value. getOid and isEntityIdValid both treat
   * 0 as not yet assigned.
   */
  public long getEntityId() {
    return entityId;
  }
  /**
   * setter for entityId
   */
  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }
  
/**
 * getter for primaryKey
 */
  public Object getPrimaryKey() {
    // Boxed to Long, the only type setPrimaryKey accepts back.
    return entityId;
  }
  
/**
 * setter for primaryKey
 */
  public void setPrimaryKey(Object pk) {
    // Anything but a Long is ignored and the current entityId kept, such as an Integer, a String
    // or null.
    if(pk != null && pk instanceof java.lang.Long)  {
      entityId = ((java.lang.Long)pk).longValue();
    }
  }
  
/**
 * entityClass for subclass
 */
  protected String entityClass;
  public String getEntityClass() {
    return entityClass;
  }
  public void setEntityClass(String str) { 
    entityClass = str; 
  }

  /**
   * Zero and negative ids count as invalid; 0 is the value before the IDENTITY column is
   * generated.
   */
  public boolean isEntityIdValid() {
    return entityId > 0L;
  }

  /**
   * Optimistic-lock counter maintained by the JPA provider. It is 0 on a new instance, which
   * isTransient relies on to recognise a detached instance that was never written.
   */
  @Version
  protected int entityVersion;


  // Start Time boundary related properties
      /**
      *  Effective start date for the entity.
      */
      @javax.persistence.Temporal(TemporalType.TIMESTAMP)
      @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") 
      private Date startDate = new Date();
   
  
        /**
        * @return The effective start date of the entity. 
        * getter for startDate
        */
        public Date getStartDate() {
          return startDate;
        }

        /**
        * Set the effective start date of the entity. 
        * setter for startDate
        */
        public void setStartDate(Date date) {
          // A date outside the Utils bounds is only logged as fatal, with the field name and the
          // bound crossed, and the value is still stored. Null is stored without any check.
          java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
          if (date != null && date.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
          }
          java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
          if (date != null && date.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
          }
          this.startDate =  date ;
          
        }
      /**
       *  The end date of the entity. 
       */
      @Temporal(TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") 
      private Date endDate;
  
        public Date getEndDate() {
          return endDate;
        }
            
  
        /**
         * Same range logging as setStartDate. A null end is stored as given, and populateTimeBound
         * or the write events later replace it with the max date.
         */
        public void setEndDate(Date date) {
          java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
          if (date != null && date.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
          }
          java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
          if (date != null && date.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
          }
          this.endDate = date;
        }
      // End Time boundary related properties

      private String name;

        public String getName() {
          return name;
        }

        public void setName(String name) {
          this.name = name;
        }
  
      /**
       * Raw stored value; for an entity-reference characteristic it holds the referenced entity's
       * OID.
       */
      private String value;

        /**
        * Returns the stored value, or for an entity reference the name
        * (or display info) of the referenced entity unless the OID is requested.
        */
        public String getValue() {
          // The raw value comes back unchanged in these cases: isReturnOID is set, the value is
          // null or blank, or the specification is missing or not an entity reference. Otherwise
          // the OID is resolved. A found RootEntity yields its non-blank name, or else its display
          // info. Any other found entity yields the raw OID.
          if (!isReturnOID && value != null && value.trim().length() != 0) {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            if (charSpec != null && charSpec.getIsEntityReference()) {
              // the value holds the OID of the referenced entity
              String[] separatedValues = value.split("-");
              // Example: "pkg.SomeDAO-42" splits into two parts and is looked up, while a value
              // with no dash or with two dashes returns null at once.
              if (separatedValues.length != 2) return null;
              // A new PersistenceManagerBean is created on every call, and a null lookup result
              // returns null. getToString and copyTo go through this getter too, so they also
              // trigger the lookup.
              PersistenceManager manager = new PersistenceManagerBean();
              Persistent persistent = (Persistent) manager.getObjectById(value);
              if (persistent == null) return null;
              if (persistent instanceof RootEntity) {
                RootEntity rootEntity = (RootEntity) persistent;
                if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                  return rootEntity.getName();
                }
                return rootEntity.getDisplayInfo();
              }
            }
            return value;
          }
          return value;
        }

        public void setValue(String value) {
          this.value = value;
        }
  
      private String label;

        public String getLabel() {
          return label;
        }

        public void setLabel(String label) {
          this.label = label;
        }
  
      /**
       * A transient property used to indicate whether to return value or object in value attribute. 
       */
      @Transient
      private boolean isReturnOID;

        /**
         * Transient, so it is neither stored nor copied by copyTo. getReferencedEntityOID flips it
         * only for one getValue call.
         */
        public boolean getIsReturnOID() {
          return isReturnOID;
        }

        public void setIsReturnOID(boolean isReturnOID) {
          this.isReturnOID = isReturnOID;
        }
  
      /**
       * Stored by enum constant name in a 50-character column, so renaming an InventoryState
       * constant stops existing rows from reading back.
       */
      @Enumerated(EnumType.STRING)
      @Column(length=50)
      private InventoryState adminState;

        public InventoryState getAdminState() {
          return adminState;
        }

        public void setAdminState(InventoryState adminState) {
          this.adminState = adminState;
        }
  
      /**
       * Left null on a new instance. aboutToInsert treats null as the trigger for the CREATE
       * transition.
       */
      @Enumerated(EnumType.STRING)
      @Column(length=50)
      private ObjectState objectState;

        public ObjectState getObjectState() {
          return objectState;
        }

        public void setObjectState(ObjectState objectState) {
          this.objectState = objectState;
        }
  
      /**
       * New instances start with Activity.CREATE.
       */
      @Enumerated(EnumType.STRING)
      @Column(length=50)
      private Activity activity = Activity.CREATE;

        public Activity getActivity() {
          return activity;
        }

        public void setActivity(Activity activity) {
          this.activity = activity;
        }
  
      @Temporal(TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") 
      private Date lastModifiedDate;

        public Date getLastModifiedDate() {
          return lastModifiedDate;
        }

        public void setLastModifiedDate(Date date) {
          java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
          if (date != null && date.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
          }
          java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
          if (date != null && date.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
          }
          this.lastModifiedDate = date;
        }
  
      private String lastModifiedUser;

        public String getLastModifiedUser() {
          return lastModifiedUser;
        }

        public void setLastModifiedUser(String lastModifiedUser) {
          this.lastModifiedUser = lastModifiedUser;
        }
  
      @Temporal(TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") 
      private Date createdDate;

        public Date getCreatedDate() {
          return createdDate;
        }

        public void setCreatedDate(Date date) {
          java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
          if (date != null && date.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
          }
          java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
          if (date != null && date.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
          }
          this.createdDate = date;
        }
  
      private String createdUser;

        public String getCreatedUser() {
          return createdUser;
        }

        public void setCreatedUser(String createdUser) {
          this.createdUser = createdUser;
        }

      /**
       * Flag indicating whether event history is kept
       */
      private static boolean keepHistory = true;

      /**
       * Flag indicating if items should be visible in business interactions
       */
      protected static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;

  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE} ,
                    fetch = FetchType.LAZY,
                    targetEntity = EquipmentHolderCharacteristicVersionDAO.class,
                    mappedBy = "masterVersion")
  @PrivateOwned
  protected  Set<EquipmentHolderCharacteristicVersion>  versions;
  /**
   * Wrapper reused across calls and handed out while useWrapper is set. Its proxy is re-pointed
   * whenever the underlying versions instance changes.
   */
  @Transient
  private PomsHashSet<EquipmentHolderCharacteristicVersion> versionsWrapper = null;



  /**
   * Not stored, because startDate and endDate are the persisted form; getValidFor rebuilds this
   * object whenever it no longer holds them.
   */
  @javax.persistence.Transient
  private TimePeriod validFor;

  /**
   * Returns a period holding the current start and end dates. It builds a new one only when none
   * exists or hasDates rejects the current pair, and in both branches it registers this entity as
   * the period's listener.
   */
  public TimePeriod getValidFor() {
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Stores the given period itself, not a copy, registers this entity as its listener, and then
   * rewrites startDate and endDate from it.
   */
  public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    synchronizeDates();
  }

  // keep startDate/endDate in line with validFor; a missing end date means the max date
  private void synchronizeDates() {
    // A null period, or one without a start, clears startDate. A null period, or one without an
    // end, sets endDate to the max date unless it already equals that. Otherwise each date is set
    // only when it differs, so the range-logging setters run only on real changes. Example: a
    // period with start S and no end gives startDate S and endDate Utils.getMaxDate().
    Date maxDate = Utils.getMaxDate();
    if (validFor == null) {
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      } else if (!validForStartDate.equals(getStartDate())) {
        setStartDate(validForStartDate);
      }
      if (validForEndDate == null) {
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      } else if (!validForEndDate.equals(getEndDate())) {
        setEndDate(validForEndDate);
      }
    }
  }

   /**
    * EquipmentHolderCharacteristic To EquipmentHolder
    */
    @ManyToOne(targetEntity = EquipmentHolderDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private EquipmentHolderBaseDAO charOwner;

   /**
    *  EquipmentHolderCharacteristic To CharacteristicSpecification
    */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

   /**
    * True from construction until a load, persist, update, remove, merge, build or refresh
    * callback clears it; postDelete sets it again.
    */
   @Transient
   protected boolean isTransient = true;

   /**
    * When false, getVersions returns the raw versions collection instead of the wrapper. The
    * descriptor events prePersist, aboutToUpdate and preDelete clear it until the matching post
    * event sets it back.
    */
   @Transient
   protected boolean useWrapper = true;

  /**
   * A row read without an entity class gets the default "EquipmentHolderCharacteristicDAO". The
   * instance is then marked managed and wrapping resumes.
   */
  @PostLoad
  public void postLoad() {
    if (getEntityClass() == null) {
      this.setEntityClass("EquipmentHolderCharacteristicDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  /**
   * setCharOwner(null) also removes this instance from the old owner's characteristics unless that
   * owner is deleted. The specification link is simply dropped.
   */
  @PreRemove
  public void preRemove() {
    isTransient = false;
    // break relationship
    setCharOwner(null); 

    setCharacteristicSpecification(null); 

  }

  /**
   * Defaults are applied again here because setters or resetTrackable may have cleared the end
   * date or audit dates since construction.
   */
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

  /**
   * Also called from the constructor, so an override runs before subclass field initialisers.
   * Overrides must not depend on subclass state.
   */
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  /**
   * Only a missing end date is defaulted, to Utils.getMaxDate(); a missing start date stays null.
   */
  protected void populateTimeBound() {
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  /**
   * Clears the four audit fields directly, bypassing the setters, so populateTrackable and the
   * descriptor write events can fill them again.
   */
  public void resetTrackable() {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  /**
   * createdDate is set only when missing. lastModifiedDate becomes now when it is missing, or when
   * the instance is neither new nor clean; otherwise a new or unchanged instance keeps its
   * existing stamp. Example: a loaded, edited instance gets a fresh stamp at preUpdate, while an
   * untouched one keeps the old value.
   */
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }


  /**
   * True while the flag is set, or for a detached instance whose entityVersion is still 0. Every
   * other instance counts as non-transient.
   */
  @Override
  public boolean isTransient() {
    if (isTransient) {
      return true;
    }
    if (isDetached()) {
      if (entityVersion == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Persistent means neither transient nor detached, so isDetached can be evaluated twice on this
   * path.
   */
  @Override
  public boolean isPersistent() {
    if (!isTransient() && !isDetached()) {
      return true;
    }
    return false;
  }
  
  
  /**
   * A flagged transient instance is never reported detached, and for it the persistence manager is
   * not consulted at all. The cast requires the runtime class to be a PersistentBaseImpl.
   */
  public boolean isDetached() {
    if (isTransient) {
      return false;
    }
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }
  
    public void setUseWrapper(boolean flag) {
      useWrapper = flag;
    }

    /**
     * EclipseLink descriptor event. Unlike the JPA prePersist() above, it only switches the
     * versions wrapper off until postInsert.
     */
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = false;
    }

    /**
     * Runs as the insert row is built, so values changed here are pushed into the row with
     * event.updateAttributeWithObject; a field change alone would not reach this insert. The
     * discriminator is forced to "EquipmentHolderCharacteristicDAO" whatever it held before.
     */
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      if (getEntityClass() == null) this.setEntityClass("EquipmentHolderCharacteristicDAO");
      this.entityClass = "EquipmentHolderCharacteristicDAO";
      if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        event.updateAttributeWithObject("endDate", endDate);
      }
      // Without a user environment, both user fields are left as they are. With one, createdUser
      // and createdDate are filled only if createdUser is still null, while lastModifiedUser is
      // set to the current user each time.
      oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
      if (env != null) {
        if (this.createdUser == null) {
          createdUser = env.getUserName();
          setCreatedDate(new java.util.Date());
        }
        setLastModifiedUser(env.getUserName());
      }
      // Same lastModifiedDate rule as populateTrackable: stamp when missing, or when not new and
      // dirty.
      Date newLastModifiedDate = new java.util.Date();
      if (this.getLastModifiedDate() != null) {
        if(this.isNew()) {
        newLastModifiedDate = null;
        } else {
        if (!isDirty()) {
        newLastModifiedDate = null;
        }
        }
      }
      if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
      }
      // Only non-null audit values are pushed into the row being built.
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

      // A null objectState starts the CREATE transition through BusinessInteractionUtils. Both
      // objectState and adminState, as they stand after that call, are then written into the row.
      if (objectState == null) {
         oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
         event.updateAttributeWithObject("objectState", objectState);
         event.updateAttributeWithObject("adminState", adminState);
      }
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = true;
    }

    /**
     * Applies the same end-date and audit defaults as aboutToInsert but, unlike it, does not push
     * them into the event row.
     */
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      }
      oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
      if (env != null) {
        if (this.createdUser == null) {
          createdUser = env.getUserName();
          setCreatedDate(new java.util.Date());
        }
        setLastModifiedUser(env.getUserName());
      }
      Date newLastModifiedDate = new java.util.Date();
      if (this.getLastModifiedDate() != null) {
        if(this.isNew()) {
          newLastModifiedDate = null;
        } else {
          if (!isDirty()) {
            newLastModifiedDate = null;
          }
        }
      }
      if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
      }
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = false;
    }

    /**
     * After deletion the instance is flagged transient again, so isTransient returns true and
     * isDetached returns false, as for a new object.
     */
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = true;
      isTransient = true;
    }

    /**
     * After a merge, build or refresh (this and the next two events), wrapping resumes and the
     * instance is no longer treated as transient.
     */
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = true;
      isTransient = false;
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = true;
      isTransient = false;
    }    
    
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      useWrapper = true;
      isTransient = false;
    }  
    

    /**
     * Guards against nested calls to toString.
     */
    @Transient
    private boolean inToString = false;
    
    /**
     * "!PTDND!=" is followed by five T/F letters in the order persistent, transactional, detached,
     * new, deleted. For example, TTFFF means persistent, transactional, attached, not new, not
     * deleted. A deleted instance stops after the letters with " DELETED ]". A call that arrives
     * while inToString is already set returns only the class name and oid.
     */
    @Override
    public String toString() {
      if(!inToString) {
          inToString = true;
    char p = (this.isPersistent() ? 'T' : 'F');
    char t = (this.isTransactional() ? 'T' : 'F');
    char d = (this.isDetached() ? 'T' : 'F');
    char n = (this.isNew() ? 'T' : 'F');
    char dd = (this.isDeleted() ? 'T' : 'F');
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ").append(this.getClass().getSimpleName());
    builder.append(" oid=").append(getOid());
    builder.append(" !PTDND!=");
    builder.append(p).append(t).append(d)
    .append(n)
    .append(dd);
     
    if(isDeleted()) {
      inToString = false;
      return builder.append(" DELETED ]").toString();
    }
    builder.append(" entityVersion=").append(getEntityVersion());
    this.getToString(builder);
    builder.append(" ]");
    inToString = false;
      return builder.toString();
    } else {
    inToString = false;
      return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
    }
  }
  
  /**
   * value goes through getValue, so an entity-reference characteristic prints the referenced
   * entity's name and may trigger a lookup. The last-modified fields are not printed.
   */
  protected String getToString(StringBuilder builder) {
     builder.append(" startDate=").append(getStartDate());
    builder.append(" endDate=").append(getEndDate());
    builder.append(" name=").append(getName());
    builder.append(" value=").append(getValue());
    builder.append(" label=").append(getLabel());
    builder.append(" adminState=").append(getAdminState());
    builder.append(" objectState=").append(getObjectState());
    builder.append(" activity=").append(getActivity());
    builder.append(" createdDate=").append(getCreatedDate());
    builder.append(" createdUser=").append(getCreatedUser());
    return builder.toString();
  }
      /**
       * Reads the raw value through getReferencedEntityOID, so no specification check applies. A
       * null value, or one that does not split on "-" into two parts, gives null; otherwise the
       * getObjectById result from a new PersistenceManagerBean is returned.
       */
      public oracle.communications.platform.persistence.Persistent getReferencedEntity() {
  String oid =  getReferencedEntityOID();
  if (oid != null) {
    String[] separatedValues = oid.split("-");
    if (separatedValues.length != 2) return null;
    oracle.communications.platform.persistence.PersistenceManager manager = new oracle.communications.platform.persistence.impl.PersistenceManagerBean();
	  return (oracle.communications.platform.persistence.Persistent) manager.getObjectById(oid);
    }
    return null;
  }
  /**
   * Sets isReturnOID only around the getValue call, so the raw stored value comes back, and then
   * restores the caller's previous setting.
   */
  public String getReferencedEntityOID() {
  boolean oldValue = getIsReturnOID();
  setIsReturnOID(true);
    String oid =  getValue();
  setIsReturnOID(oldValue);
    return oid;
  }


    public Class getAdminStateEnumType() {
        return oracle.communications.inventory.api.entity.InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
      return true;
    }
	
    /**
     * Only InventoryState values are accepted; any other AdminStateEnum fails the cast with
     * ClassCastException.
     */
    public void setAdminState(oracle.communications.platform.persistence.AdminStateEnum flag) {
    this.setAdminState((InventoryState)flag);
    }
    
    /**
     *  Method used to check whether event history is being kept
     */
    public static boolean isKeepHistory() {
        // The flag is static, so one setting is shared by every instance of this class and its
        // subclasses.
        return keepHistory;
    }

    /**
     *  Use this method to force the event history to be kept for all objects
     *  or turn off the event history feature
     */
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    /**
     * Method used to check visibility
     */
    public static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Use this method to set the visibility for all objects
     */
    public static void setVisibility(oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility displayLevel) {
        // Static like keepHistory, so this changes the visibility reported for every instance at
        // once. The default is HIDE.
        visibility = displayLevel;
    }

/**
 * getter for versions
 */
    public Set<EquipmentHolderCharacteristicVersion> getVersions() {
    // A null collection is replaced by a PomsHashSet with no underlying set. When useWrapper is on
    // and versions is some other Set, the caller gets versionsWrapper, created once around
    // versions and re-pointed with setProxy if versions has since been replaced. Otherwise
    // versions itself is returned, whether or not it is a PomsHashSet.
    if(versions == null) {
      versions = new PomsHashSet(null, this, "versions", EquipmentHolderCharacteristic.class, EquipmentHolderCharacteristicVersionDAO.class, "masterVersion", false, true);
    }
    if(useWrapper && (!(versions instanceof PomsHashSet))) {
      if (versionsWrapper == null) {
      versionsWrapper = new PomsHashSet(versions, this, "versions", EquipmentHolderCharacteristic.class, EquipmentHolderCharacteristicVersionDAO.class, "masterVersion", false, true);
      }
      else {
        if (versions != versionsWrapper.getProxy()) {
        versionsWrapper.setProxy(versions);
        }
      }
      return versionsWrapper;
    }
      return versions;
    }

/**
 * setter for versions
 */
    public void setVersions(HashSet<EquipmentHolderCharacteristicVersion> versions) {
      // current comes from getVersions, so clearing it goes through the wrapper when wrapping is
      // on. Passing the instance already held changes nothing, and passing null only clears.
      Set<EquipmentHolderCharacteristicVersion> current = getVersions();
      if(current != versions) {
        if (current != null) {
          current.clear();
        }

        if(versions != null) {
          // The loop runs over a list copy rather than over the passed set itself. Each element
          // must be an EquipmentHolderCharacteristicVersionDAO, and it is linked only through
          // setMasterVersion(this), not added here directly.
          for(EquipmentHolderCharacteristicVersion element: new ArrayList<EquipmentHolderCharacteristicVersion>(versions)) {
          EquipmentHolderCharacteristicVersionDAO dao = 
            (EquipmentHolderCharacteristicVersionDAO) element;
          dao.setMasterVersion(this);
          }
        }
      }
    }

/**
 * return version object of this type.
 */
    public EquipmentHolderCharacteristicVersionDAO  makeVersionObject() {
      // The new version is neither added to versions nor linked to this entity.
      return new EquipmentHolderCharacteristicVersionDAO();
    }

    public void clearRelationships() {
      clearRelationships(true);
    }
    
    /**
     * The flag is not used here. Both relations are cleared through their setters, so the old
     * owner's characteristics lose this instance.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
       setCharOwner(null); 
setCharacteristicSpecification(null); 
    }

/**
 * getter for charOwner
 */
  public EquipmentHolder getCharOwner() {
    return charOwner;
  }

/**
 * setter for charOwner
 */
  public void setCharOwner(EquipmentHolder targetEntity) {
    setCharOwner(targetEntity, true); 
  }

/**
 * setter for charOwner
 */
  public void setCharOwner(EquipmentHolder charOwnerx, boolean updateCollection) {
  
    // With updateCollection true, both ends are kept in step. On a change of owner, this instance
    // leaves the old owner's characteristics and joins the new one's, skipping an owner that is
    // deleted or has a null collection. Example: moving from holder A to B removes it from
    // A.getCharacteristics() and adds it to B's. With the same non-null owner, it is re-added only
    // if missing. With updateCollection false, only the field changes. A holder that is not an
    // EquipmentHolderBaseDAO fails the cast.
    EquipmentHolderBaseDAO charOwner = (EquipmentHolderBaseDAO)charOwnerx;
    if(charOwner != this.charOwner) {
      if(updateCollection && this.charOwner != null && !this.charOwner.isDeleted()) {
        //clear bidirectional relationship for group 'charOwner.characteristics'
        if(this.charOwner.getCharacteristics() != null) {
        this.charOwner.getCharacteristics().remove(this);
      }
      }
      this.charOwner = charOwner;

      if(updateCollection && charOwner != null && !charOwner.isDeleted()) {
        //add cmr instance to 'charOwner.characteristics' cmr collection
        if(charOwner.getCharacteristics() != null) {
        charOwner.getCharacteristics().add(this);
        }
      }
    } else if(charOwner != null) {
      if(updateCollection && this.charOwner.getCharacteristics() != null
        && !this.charOwner.getCharacteristics().contains(this)) {
        this.charOwner.getCharacteristics().add(this);
      }
    }
  }

/**
 * getter for characteristicSpecification
 */
  public CharacteristicSpecification getCharacteristicSpecification() {
    return characteristicSpecification;
  }

/**
 * setter for characteristicSpecification
 */
  public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
      CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;
      // The specification is persisted before being linked only inside an active transaction, and
      // only when this entity is persistent while the non-deleted specification is still
      // transient. Otherwise the field is just assigned, and null clears it.
      if(this.isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted()) {
        if (this.isPersistent() && characteristicSpecification.isTransient()) {
        // lazy loaded 
        this.getPersistenceManager().persist(characteristicSpecification);
        }
      }
      this.characteristicSpecification = characteristicSpecification;
  }

@Override
	public String getOid() {
	// Cached after the first non-null result, so a later setEntityId does not change it. While
	// entityId is 0, null is returned and nothing is cached. Example: entityId 42 gives the fully
	// qualified runtime class name, then "-", then "42", the two-part shape getValue and
	// getReferencedEntity accept.
	if(oid != null) {
		return oid;
	}

	if(getEntityId() == 0) {
		return null;
	}
	oid = this.getClass().getName()+ "-" +getEntityId();
	return oid;
	}

	/**
	 * Transient cache for getOid, never stored in the table.
	 */
	@Transient
	protected String oid = null;
}
