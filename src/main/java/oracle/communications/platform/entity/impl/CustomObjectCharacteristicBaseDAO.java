/*
 * JPA entity base for a characteristic (name, value and label) that belongs to a custom object,
 * stored in one table whose ENTITYCLASS column tells subclasses apart. It keeps validity dates
 * (startDate and endDate, also exposed as a TimePeriod), audit fields, admin and object state, a
 * link to its owner, a link to its specification, and a privately owned set of version rows. JPA
 * callbacks (@PrePersist and the like) and EclipseLink DescriptorEvent callbacks fill in defaults
 * such as the max end date, audit users and dates, and the initial object state. These callbacks
 * also flip the isTransient and useWrapper flags that the state checks and getVersions read.
 * Identity comes from an oid built from the runtime class name and the database id, and getValue
 * turns entity-reference values into the referenced entity's name.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristic;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract base: each concrete subclass must supply clone(). The discriminator column holds the
 * subclass name, and every subclass's fields share the CUSTOMOBJECT_CHAR table.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name = "CustomObjectCharacteristicBase")
@Table(name = "CUSTOMOBJECT_CHAR")
@Customizer(value = oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
public abstract class CustomObjectCharacteristicBaseDAO
    extends oracle.communications.platform.persistence.impl.PersistentImpl implements CustomObjectCharacteristic
{  
  
  /**
   * @deprecated
   */
  public boolean isPopulated(String fieldName)
  {
    // "Populated" now just means dirty. The answer comes from the inherited dirty tracking,
    // through isDirty(String).
    return isDirty(fieldName);
  }

  public boolean isDirty(String fieldName)
  {
    // A detached entity always reports a field as clean, even if it changed after detachment,
    // because the inherited tracker is never asked.
    if (isDetached())
      return false;

    return isDirty(this, fieldName);
  }
  
  /**
   * @deprecated
   */
  public void unpopulate(String fieldName)
  {
      // no longer supported;
  }

  // Cache for getOid(). It is built once an entityId exists and is not persisted.
  @Transient
  protected String oid = null;	  
	  
  public CustomObjectCharacteristicBaseDAO() {
    // Defaults are filled at construction. endDate becomes the max date, and createdDate and
    // lastModifiedDate become now. isNew/isDirty are not reached here because lastModifiedDate is
    // still null.
    populateAttributes();
  }
	  
  public boolean equals(Object obj)
  {
    // Only instances of this class hierarchy can be equal. If either side has no oid yet, the
    // inherited equality decides; otherwise the oid strings are compared.
    if (obj instanceof CustomObjectCharacteristicBaseDAO)
    {
      Persistent persistent = (Persistent)obj;
      if (getOid() == null || persistent.getOid() == null)
      {
        return super.equals(obj);
      }
      else
      {
        // The oid includes the runtime class name. Two loaded copies of subclass FooDAO with id 15
        // both give "pkg.FooDAO-15" and are equal, but different subclasses with the same id are
        // not.
        return getOid().toString().equals(persistent.getOid().toString());
      }
    }
    else
    {
       return false;
    }
  }
  
  // The hash is 0 until an entityId is assigned and then becomes the oid's hash. The value
  // therefore changes at that point.
  public int hashCode()
  {
    if (getOid() == null)
      return 0;
    else
      return getOid().hashCode();
  }
  
  // The business identifier is built from the name field alone.
  private static final String[] keyFieldNames = { "name" };

  public oracle.communications.platform.persistence.Identifier makeIdentifier()
  {
     return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
  }


  
  public abstract Object clone();

  public void copyTo(CustomObjectCharacteristicBaseDAO obj)
  {
    // A full copy: every field is copied, regardless of dirty state.
    copyTo(obj, false);
  }

  // Copies this object's attributes onto obj. A null target is ignored. In dirty-only mode,
  // nothing is copied when this object is clean, and otherwise only fields named by the dirty
  // tracker are copied.
  public void copyTo(CustomObjectCharacteristicBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
      return;

    if (dirtyFieldOnly && !isDirty())
      return;
    
    java.util.Set dirtySet = null;
     // The dirty names go into a map so the checks below are simple lookups. In full-copy mode the
     // map stays empty and is never read.
     java.util.HashMap dirtyMap = new java.util.HashMap();
    if (dirtyFieldOnly)
      dirtySet = getDirtyAttributeNames(this);
    if (dirtyFieldOnly)
    {
        java.util.Iterator iter = dirtySet.iterator();
        while (iter.hasNext())
        {
            String name = (String)iter.next();
            dirtyMap.put(name, name);
        }
    }    
                // validFor is copied even in dirty-only mode. setValidFor on the target syncs its
                // startDate and endDate from the cloned period, so the target's dates always
                // follow this object's. For example, a null source endDate leaves the target's
                // endDate at the max date.
                obj.setValidFor( getValidFor() != null
                      ? (TimePeriod)getValidFor().clone()
                      : null);
                
    // Dates are cloned so the two objects never share a mutable Date. Strings and enums below are
    // assigned directly because they are immutable.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
      obj.setStartDate( getStartDate() != null
                      ? (java.util.Date)getStartDate().clone()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
      obj.setEndDate( getEndDate() != null
                      ? (java.util.Date)getEndDate().clone()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
      obj.setName( getName() != null
                      ? (String)getName()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
      obj.setValue( getValue() != null
                      ? (String)getValue()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
      obj.setLabel( getLabel() != null
                      ? (String)getLabel()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
      obj.setAdminState(getAdminState());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
      obj.setObjectState(getObjectState());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
      obj.setActivity(getActivity());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
      obj.setLastModifiedDate( getLastModifiedDate() != null
                      ? (java.util.Date)getLastModifiedDate().clone()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
      obj.setLastModifiedUser( getLastModifiedUser() != null
                      ? (String)getLastModifiedUser()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
      obj.setCreatedDate( getCreatedDate() != null
                      ? (java.util.Date)getCreatedDate().clone()
                      : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
      obj.setCreatedUser( getCreatedUser() != null
                      ? (String)getCreatedUser()
                      : null);
    // Extended attributes are replaced wholesale in both modes. The map is new on the target, but
    // the values inside it are the same object references.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  // Same field set as a full copyTo, minus validFor and the extended attributes. The target must
  // be a CustomObjectCharacteristicBaseDAO, or the cast throws ClassCastException.
  public void copyPrimitiveTypesTo(CustomObjectCharacteristic target)
  {
    if (target == null)
      return;
     CustomObjectCharacteristicBaseDAO obj = (CustomObjectCharacteristicBaseDAO) target;
  obj.setStartDate( getStartDate() != null
                  ? (java.util.Date)getStartDate().clone()
                  : null);
  obj.setEndDate( getEndDate() != null
                  ? (java.util.Date)getEndDate().clone()
                  : null);
  obj.setName( getName() != null
                  ? (String)getName()
                  : null);
  obj.setValue( getValue() != null
                  ? (String)getValue()
                  : null);
  obj.setLabel( getLabel() != null
                  ? (String)getLabel()
                  : null);
  obj.setAdminState(getAdminState());
  obj.setObjectState(getObjectState());
  obj.setActivity(getActivity());
  obj.setLastModifiedDate( getLastModifiedDate() != null
                  ? (java.util.Date)getLastModifiedDate().clone()
                  : null);
  obj.setLastModifiedUser( getLastModifiedUser() != null
                  ? (String)getLastModifiedUser()
                  : null);
  obj.setCreatedDate( getCreatedDate() != null
                  ? (java.util.Date)getCreatedDate().clone()
                  : null);
  obj.setCreatedUser( getCreatedUser() != null
                  ? (String)getCreatedUser()
                  : null);

  }

  public void copyFKRelationsTo(CustomObjectCharacteristic target)
  {
     // no relationships at this level
  }

  public Class getEntityType()
  {
     return CustomObjectCharacteristic.class;
  }

  // Builds a prefixed key, for example "name" becomes "FIELD_NAME_name".
  protected String getFieldName(final String fieldName)
  {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }
  	  
  // entityVersion is the @Version optimistic-lock counter. A value of 0 on a detached object makes
  // isTransient() report true.
  public int getEntityVersion()
  {
    return entityVersion;
  }

  public void setEntityVersion(int entityVersion)
  {
    this.entityVersion = entityVersion;
  }

  public void makeTransient()
  {
   }  
  
  // Not persisted and created lazily by the three accessors below, so none of them ever sees a
  // null map.
  @Transient
  protected Map<String, Object> extendedAttributes;
  
  public Map getExtendedAttributes() {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes;
  }
  
  // Unchecked cast to whatever type the caller expects, so a wrong type fails at the call site. A
  // missing name yields null.
  public <T> T getExtendedAttribute(final String name) {
    if (extendedAttributes == null) {
         extendedAttributes = new HashMap<String, Object>();
    }
    return (T) extendedAttributes.get(name);
  }
  
  public Object setExtendedAttribute(final String name, final Object value) {
    if (extendedAttributes == null) {
         extendedAttributes = new HashMap<String, Object>();
    }
    // Returns the previous value for the name, or null, as Map.put does.
    return extendedAttributes.put(name, value);
  }
 
  // IDENTITY generation means the database assigns the id on insert. Until then it is 0, which
  // getOid and isEntityIdValid treat as no id.
  @Id  
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
  protected long entityId;	  
	  
  // The insert callback always writes "CustomObjectCharacteristicDAO" here, whatever the subclass.
  protected String entityClass;

  @Version
  protected int entityVersion;
	  	  
  /**
  * fields for TimeBound
  */

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date startDate = new java.util.Date();


  // May be null in memory. populateTimeBound and the insert and update callbacks replace null with
  // the max date.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date endDate;



  private String name;

  private String value;

  private String label;

  // Switch read by getValue. When true, getValue returns the stored string as-is instead of
  // resolving an entity reference.
  @Transient
  private boolean isReturnOID;

  // The three enums below are stored by constant name, up to 50 characters.
  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private InventoryState adminState;

  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private ObjectState objectState;

  @Enumerated(value=EnumType.STRING)
  @Column(length=50)
  private Activity activity = Activity.CREATE;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date lastModifiedDate;

  private String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date createdDate;

  private String createdUser;


  // Static, so one flag is shared by every instance of every subclass in the class loader.
  private static boolean keepHistory = true;

  // Static and shared like keepHistory. It starts as HIDE.
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  // The version rows hold the foreign key (masterVersion). @PrivateOwned and the REMOVE cascade
  // tie their lifetime to this entity.
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=CustomObjectCharacteristicVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned  
  protected java.util.Set<CustomObjectCharacteristicVersion> versions;
  
  // Reusable wrapper that getVersions puts around a versions set that is not already a
  // PomsHashSet. It is re-pointed when that set is replaced.
  @Transient
  private PomsHashSet<CustomObjectCharacteristicVersion> versionsWrapper = null;

  // Cached period view of startDate and endDate. getValidFor rebuilds it when the dates no longer
  // match.
  @Transient
  private TimePeriod validFor;


  // Relation Roles
  @ManyToOne(targetEntity=CustomObjectDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name = "CHAROWNER")  
  private CustomObjectBaseDAO charOwner;

  // The specification link cascades merge and persist but not remove, so removing a characteristic
  // leaves its specification in place.
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
  private CharacteristicSpecificationDAO characteristicSpecification;
  
  // Starts true for new objects. Load, persist, update, merge, build and refresh callbacks clear
  // it, and postDelete sets it again.
  @Transient
  protected boolean isTransient = true;  
    
  // When false, getVersions returns the raw set. The EclipseLink insert, update and delete
  // callbacks set it false before the write and true again afterwards.
  @Transient
  protected boolean useWrapper = true;
  

  public java.util.Date getStartDate() 
  {
    return startDate;
  }

  public void setStartDate(java.util.Date arg)
  {
    // A date outside the min/max range is only logged at fatal level. It is still stored, so
    // callers get no exception.
    java.util.Date argMax = Utils.getMaxDate();
    if (arg != null && arg.after(argMax))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate", argMax});
    }
    java.util.Date argMin = Utils.getMinDate();
    if (arg != null && arg.before(argMin))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate", argMin});
    }
    this.startDate = arg;
  }

  public java.util.Date getEndDate() 
  {
    return endDate;
  }

  public void setEndDate(java.util.Date arg)
  {
    java.util.Date argMax = Utils.getMaxDate();
    if (arg != null && arg.after(argMax))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate", argMax});
    }
    java.util.Date argMin = Utils.getMinDate();
    if (arg != null && arg.before(argMin))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate", argMin});
    }
    this.endDate = arg;
  }

  public String getName() 
  {
    return name;
  }

  public void setName(String arg)
  {
    this.name = arg;
  }

  /**
   * Returns the value; for entity references (unless the OID is requested) the
   * referenced entity's name or display info is returned instead.
   */
  public String getValue() 
  {
    // For a non-blank value whose specification is an entity reference, the value is taken to be
    // an OID of the form "ClassName-id" and resolved to the referenced entity's name. Setting
    // isReturnOID bypasses this.
    if (!isReturnOID && value != null && value.trim().length() != 0)
    {
      CharacteristicSpecification charSpec = getCharacteristicSpecification();
      if (charSpec != null && charSpec.getIsEntityReference())
      {
        String[] separatedValues = value.split("-");
        // The OID must split on "-" into exactly two parts. For example "pkg.FooDAO-15" passes,
        // while a value with no dash, or with more than one dash, returns null.
        if (separatedValues.length != 2)
        {
          return null;
        }
        // A new PersistenceManagerBean is created on each call. getValue may therefore run a
        // lookup, and so may toString, which calls it.
        PersistenceManager manager = new PersistenceManagerBean();
        Persistent persistent = (Persistent)manager.getObjectById(value);
        if (persistent == null)
        {
          return null;
        }
        if (persistent instanceof RootEntity)
        {
          RootEntity rootEntity = (RootEntity)persistent;
          // A non-blank name wins. A null or whitespace-only name falls back to the display info.
          if (rootEntity.getName() != null && !rootEntity.getName().trim().equals(""))
          {
            return rootEntity.getName();
          }
          return rootEntity.getDisplayInfo();
        }
      }
      // Reached when there is no specification, the specification is not an entity reference, or
      // the referenced object is not a RootEntity. The raw stored value is returned.
      return value;
    }
    return value;
  }

  public void setValue(String arg)
  {
    this.value = arg;
  }

  public String getLabel() 
  {
    return label;
  }

  public void setLabel(String arg)
  {
    this.label = arg;
  }

  public boolean getIsReturnOID() 
  {
    return isReturnOID;
  }

  public void setIsReturnOID(boolean arg)
  {
    this.isReturnOID = arg;
  }

  public InventoryState getAdminState() 
  {
    return adminState;
  }

  public void setAdminState(InventoryState arg)
  {
    this.adminState = arg;
  }

  public ObjectState getObjectState() 
  {
    return objectState;
  }

  public void setObjectState(ObjectState arg)
  {
    this.objectState = arg;
  }

  public Activity getActivity() 
  {
    return activity;
  }

  public void setActivity(Activity arg)
  {
    this.activity = arg;
  }

  public java.util.Date getLastModifiedDate() 
  {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(java.util.Date arg)
  {
    java.util.Date argMax = Utils.getMaxDate();
    if (arg != null && arg.after(argMax))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate", argMax});
    }
    java.util.Date argMin = Utils.getMinDate();
    if (arg != null && arg.before(argMin))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate", argMin});
    }
    this.lastModifiedDate = arg;
  }

  public String getLastModifiedUser() 
  {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(String arg)
  {
    this.lastModifiedUser = arg;
  }

  public java.util.Date getCreatedDate() 
  {
    return createdDate;
  }

  public void setCreatedDate(java.util.Date arg)
  {
    java.util.Date argMax = Utils.getMaxDate();
    if (arg != null && arg.after(argMax))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate", argMax});
    }
    java.util.Date argMin = Utils.getMinDate();
    if (arg != null && arg.before(argMin))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate", argMin});
    }
    this.createdDate = arg;
  }

  public String getCreatedUser() 
  {
    return createdUser;
  }

  public void setCreatedUser(String arg)
  {
    this.createdUser = arg;
  }

  public CustomObject getCharOwner() 
  {
    return charOwner;
  }

  public void setCharOwner(CustomObject arg)
  {
    setCharOwner(arg, true);
  }

  // Keeps both sides of the owner link in step when updateCollection is true. This is removed from
  // the old owner's characteristics and added to the new owner's, and deleted owners or null
  // collections are skipped. With false, only this side's field changes. A non-CustomObjectBaseDAO
  // argument throws ClassCastException.
  public void setCharOwner(CustomObject arg, boolean updateCollection)
  {
    CustomObjectBaseDAO charOwner = (CustomObjectBaseDAO)arg;
    if (charOwner != this.charOwner)
    {
      if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted()
          && this.charOwner.getCharacteristics() != null)
      {
        this.charOwner.getCharacteristics().remove(this);
      }
      this.charOwner = charOwner;
      if (updateCollection && charOwner != null && !charOwner.isDeleted()
          && charOwner.getCharacteristics() != null)
      {
        charOwner.getCharacteristics().add(this);
      }
    }
    else if (charOwner != null && updateCollection && this.charOwner.getCharacteristics() != null
        && !this.charOwner.getCharacteristics().contains(this))
    {
      // Setting the same owner again re-adds this to the owner's collection if it is missing,
      // repairing one-sided links.
      this.charOwner.getCharacteristics().add(this);
    }
  }

  public CharacteristicSpecification getCharacteristicSpecification() 
  {
    return characteristicSpecification;
  }

  public void setCharacteristicSpecification(CharacteristicSpecification arg)
  {
    CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)arg;
    // A new, unsaved specification is persisted at once only if this entity is already persistent
    // inside an active transaction. Otherwise it is only assigned, and the PERSIST cascade on the
    // field handles it when this entity is persisted.
    if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted()
        && isPersistent() && characteristicSpecification.isTransient())
    {
      getPersistenceManager().persist(characteristicSpecification);
    }
    this.characteristicSpecification = characteristicSpecification;
  }
  
  /** Getter methods **/
  public String getOid()
  {
  	// The oid is cached once built, so a later setEntityId does not change it. It stays null while
  	// entityId is 0. Example: subclass pkg.FooDAO with id 15 gives "pkg.FooDAO-15".
  	if (oid != null)
  		return oid;
  	
  	if (entityId == 0)
  		return null;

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

  public Object getPrimaryKey()
  {
    return Long.valueOf(entityId);
  }

  // Anything other than a non-null Long is ignored silently, leaving entityId as it was.
  public void setPrimaryKey(Object pk)
  {
    if (pk != null && pk instanceof Long)
    {
      entityId = ((Long)pk).longValue();
    }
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
    // Only positive ids count. 0 means the database has not yet assigned one.
    return (entityId > 0);
  }
  

  @PostLoad
  public void postLoad()
  {
    // Rows loaded without a discriminator value get the default entity class name.
    if (getEntityClass() == null)
      setEntityClass("CustomObjectCharacteristicDAO");
    useWrapper = true;
    isTransient = false;
  }

  // The owner is cleared through setCharOwner, which also removes this from the owner's
  // characteristics collection. The specification reference is only set to null.
  @PreRemove
  public void preRemove() {
    isTransient = false;
    // clear the relations explicitly before removal
    setCharOwner(null);
    setCharacteristicSpecification(null);
  }

  @PrePersist
  public void prePersist() {
    isTransient = false;
    // Defaults are refilled right before the JPA persist. The DescriptorEvent overload of the same
    // name is a separate EclipseLink callback.
    populateAttributes();
  } 

  @PreUpdate
  public void preUpdate() {
    isTransient = false;
    populateAttributes();
  }  

  // Order is time bounds first, then audit dates. Neither step overwrites a value that is already
  // set, except that lastModifiedDate can advance.
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }  

  /**
   * Returns true if this entity is transient.
   * @return Returns true if this entity is transient.
   */
  public boolean isTransient()
  {
    if (isTransient)
      return true;

    // A detached object that never reached a saved version (entityVersion 0) is still treated as
    // transient.
    if (isDetached() && entityVersion == 0)
      return true;

    return false;
  }

  /**
   * An entity is persistent when it is neither transient nor detached.
   */
  public boolean isPersistent()
  {
    if (isTransient() || isDetached())
      return false;
    else
      return true;
  }

  /**
   * A detached entity is one that is associated with a transaction scoped persistence manager
   * that has since been closed.
   */
  public boolean isDetached()
  {
    // Checking the flag first means transient objects never query the entity manager. It also
    // stops isTransient() and isDetached() from calling each other in a loop.
    if (isTransient)
      return false;

    javax.persistence.EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }

  /**
   * Callback methods
   */
  public void prePersist(DescriptorEvent event)
  {
    // EclipseLink descriptor callback. Turning the wrapper off makes getVersions return the raw
    // set while the row is being written.
    useWrapper = false;

  }

  public void aboutToInsert(DescriptorEvent event)
  {
    // After this step entityClass is always "CustomObjectCharacteristicDAO" on insert.
    if (getEntityClass() == null)
      setEntityClass("CustomObjectCharacteristicDAO");
        
    entityClass = "CustomObjectCharacteristicDAO";

    // Values changed this late are written into the insert row through updateAttributeWithObject.
    // Setting only the field would not place them in the statement.
    if (getEndDate() == null)
    {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }

    // trackable 
    oracle.communications.inventory.api.framework.security.UserEnvironment env = 
      oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
    // createdUser and createdDate are set only once, when no createdUser exists yet.
    // lastModifiedUser is refreshed on every insert. If there is no user environment, no user
    // fields are touched.
    if (env != null)
    {
      if (createdUser == null)
      {
        createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    // lastModifiedDate becomes now unless it is already set and the object is new or clean. For
    // example, a new object whose constructor already stamped the date keeps that date, while a
    // loaded, modified object gets the current time.
    java.util.Date newLastModifiedDate = new java.util.Date();
    if (getLastModifiedDate() != null)
    {
        if (isNew())
        {
            newLastModifiedDate = null;
        }
        else if (!isDirty())
        {
            newLastModifiedDate = null;
        }
    }

    if (newLastModifiedDate != null)
    {
        setLastModifiedDate(newLastModifiedDate);
    }
    // update changeable attributes
    if(lastModifiedDate != null) {
        // Each audit value is pushed into the insert row only when it is non-null.
        event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if(createdUser != null) {
        event.updateAttributeWithObject("createdUser", createdUser);
    }
    if(createdDate != null) {
        event.updateAttributeWithObject("createdDate", createdDate);
    }
    if(lastModifiedUser != null) {
        event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

    /**
     * If object state is not set, the entity is being inserted: define objectState
     * through the CREATE transition.
     */

    if(objectState==null) {
        // A missing objectState means this is the first insert. The CREATE transition from no
        // prior activity is applied, and then both the object and admin states are written into
        // the row.
        oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
        event.updateAttributeWithObject("objectState", objectState);
        event.updateAttributeWithObject("adminState", adminState);

    }
  }

  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
  }

  // Applies the same endDate and audit defaults as aboutToInsert, but does not push values into
  // the event row and does not set entityClass or objectState.
  public void preUpdate(DescriptorEvent event)
  {
    if (getEndDate() == null)
    {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
        
    // trackable 
    oracle.communications.inventory.api.framework.security.UserEnvironment env = 
      oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      if (createdUser == null)
      {
        createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    java.util.Date newLastModifiedDate = new java.util.Date();
    if (getLastModifiedDate() != null)
    {
        if (isNew())
        {
            newLastModifiedDate = null;
        }
        else if (!isDirty())
        {
            newLastModifiedDate = null;
        }
    }

    if (newLastModifiedDate != null)
    {
        setLastModifiedDate(newLastModifiedDate);
    }

  }

  public void aboutToUpdate(DescriptorEvent event)
  {
    // The wrapper stays off from this point until postUpdate turns it back on.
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

  public void postDelete(DescriptorEvent event)
  {
    useWrapper = true;
    // A deleted object counts as transient again, so isDetached stops asking the entity manager.
    isTransient = true;
  }

  public void postMerge(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(DescriptorEvent event)
  {
    useWrapper = true;
    isTransient = false;
  }  

  // Re-entry guard. If toString is reached again while already building (for example through
  // getToString), the short form is returned instead.
  @Transient
  private boolean inToString = false;

  public String toString()
  {
    if (inToString == false)
    {
       inToString = true;

       // The flags are printed in the order persistent, transactional, detached, new, deleted,
       // matching the "PTDND" label.
       char p = isPersistent() ? 'T' : 'F';
       char t = isTransactional() ? 'T' : 'F';
       char d = isDetached() ? 'T' : 'F';
       char n = isNew() ? 'T' : 'F';
       char dd = isDeleted() ? 'T' : 'F';
       StringBuilder builder = new java.lang.StringBuilder();
       builder.append("[");
       builder.append(" ");
       builder.append(getClass().getSimpleName());
       builder.append(" oid=");
       builder.append(getOid());
       builder.append(" !PTDND!=");
       builder.append(p);
       builder.append(t);
       builder.append(d);
       builder.append(n);
       builder.append(dd);
       // Deleted entities show only the oid and flags, not their fields.
       if (isDeleted()) 
       {
         builder.append(" DELETED ]");
         inToString = false;
         return builder.toString();
       }

       builder.append(" entityVersion=");
       builder.append(getEntityVersion());
       // Subclasses extend getToString to add fields. getValue here may resolve a reference
       // through the persistence manager.
       getToString(builder);
       builder.append(" ]");
       inToString = false;
       return builder.toString();
    }
    else
    {
       // The short branch also resets the guard, so the next outer call prints in full again.
       inToString = false;
       return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  // Appends to the shared builder and returns its entire contents, not just this part. The
  // lastModified fields are not included.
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

  public Persistent getReferencedEntity()
  {
    // The raw stored value is used as the OID. It returns null when the value is null or does not
    // split into exactly two parts; otherwise it returns whatever the persistence manager finds.
    String oid = getReferencedEntityOID();
    if (oid != null)
    {
      String[] separatedValues = oid.split("-");

      if (separatedValues.length != 2)
      {
        return null;
      }

      PersistenceManager manager = new oracle.communications.platform.persistence.impl.PersistenceManagerBean();

      return (Persistent)manager.getObjectById(oid);
    }
    else
      return null;
  }

  public String getReferencedEntityOID()
  {
    // The flag is switched on only to read the raw value and then restored, so the caller's
    // isReturnOID setting is unchanged.
    boolean oldValue = getIsReturnOID();
    setIsReturnOID(true);
    String oid = getValue();
    setIsReturnOID(oldValue);

    return oid;
  }

  public Class getAdminStateEnumType()
  {
    return InventoryState.class;
  }

  public boolean getAdminStateRestricted()
  {
    return true;
  }

  public void setAdminState(AdminStateEnum adminState)
  {
    // The argument must be an InventoryState, or the cast throws ClassCastException.
    setAdminState((InventoryState)adminState);
  }

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }
	
  public java.util.Set<CustomObjectCharacteristicVersion> getVersions()
  {
    // Created lazily as a PomsHashSet with no backing set. It then satisfies the instanceof test
    // below and is returned directly.
    if (versions == null) {
      versions = new oracle.communications.platform.persistence.impl.PomsHashSet(null, this, "versions", CustomObjectCharacteristic.class, CustomObjectCharacteristicVersionDAO.class, "masterVersion", false, true);
    }
   
    
    // With the wrapper off, or when the set already is a PomsHashSet, the raw set is returned. Any
    // other set, such as one put in place by loading, is wrapped.
    if (!useWrapper || versions instanceof PomsHashSet) {
      return versions;
    } 
    else {
      if (versionsWrapper == null) {
        versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet(versions, this, "versions", CustomObjectCharacteristic.class, CustomObjectCharacteristicVersionDAO.class, "masterVersion", false, true);
      } else if (versions != versionsWrapper.getProxy()) {
          // If the underlying set was replaced since the wrapper was built, the wrapper is
          // re-pointed rather than rebuilt.
          versionsWrapper.setProxy(versions);
      }
  
      return versionsWrapper;
    }
  }

  public void setVersions(HashSet<CustomObjectCharacteristicVersion> versions)
  {
    
    // Changes go through getVersions, so clearing uses the wrapper when it is active.
    Set<CustomObjectCharacteristicVersion> current = getVersions();
    if (current != versions)
    {
      if (current != null)
        current.clear();
      if (versions != null) {
        // A copy is iterated so that setMasterVersion can change the passed set without breaking
        // the loop.
        for (CustomObjectCharacteristicVersion element : new ArrayList<CustomObjectCharacteristicVersion>(versions)) {
          ((CustomObjectCharacteristicVersionDAO)element).setMasterVersion(this);
        }
      }     
       
    }
  }

  public CustomObjectCharacteristicVersionDAO makeVersionObject()
  {
    // Returns a fresh version object that is not linked to this entity. The caller must attach it.
    CustomObjectCharacteristicVersionDAO obj = new CustomObjectCharacteristicVersionDAO();
     
    return obj;
  }

  public void clearRelationships()
  {
    clearRelationships(true);
  }

  public void clearRelationships(boolean clearRelsForSuperClass)
  {
      
    // Clears both relations the same way regardless of the flag. Removing the owner also drops
    // this from the owner's characteristics collection.
    setCharOwner(null);
      
    setCharacteristicSpecification(null);
  }
	  
  public TimePeriod getValidFor() 
  {
    // A cached period is reused only while it still holds the current startDate and endDate.
    // Otherwise a new one is built with this entity as its listener.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } 
    else {
      validFor.setListener(this);
    }
    
    return validFor;
  }


  public void setValidFor(TimePeriod arg)
  {
    this.validFor = arg;
    
    if (arg != null) {
      arg.setListener(this);
    }
    
    // Writes the period's dates back into startDate and endDate, so the two views agree after
    // every call.
    synchronizeDates();//syncing validFor with startDate and endDate on each call of setValidFor
  }
  
  //this method associates changes from validFor and writes them down to appropriate dates
  private void synchronizeDates() {
    // A null period clears startDate and sets endDate to the max date. A period with start S and
    // no end gives startDate S and endDate max. Setters run only when the value actually differs.
    java.util.Date maxDate = Utils.getMaxDate();
    
    if (validFor == null) {
      if (getStartDate() != null) {
        setStartDate(null);
      }

      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    }
    else {
      java.util.Date validForStartDate = validFor.getStartDate();
      java.util.Date validForEndDate = validFor.getEndDate();

      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      }
      else {
        if (!validForStartDate.equals(getStartDate())) {
          setStartDate(validForStartDate);
        }
      }

      if (validForEndDate == null) {
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      }
      else {
        if (!validForEndDate.equals(getEndDate())) {
          setEndDate(validForEndDate);
        }
      }
    }
  }

  protected void populateTimeBound() {
    // A null endDate means open-ended and is stored as the max date.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }    
  }
  
  // Clears all four audit fields. The next populateTrackable or insert callback stamps
  // createdDate, and the insert callback stamps the users again.
  public void resetTrackable() {
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }  
  
  protected void populateTrackable() {
    // Only dates are set here, never users. The users come from the insert and update callbacks.
    if (getCreatedDate()==null) {
      setCreatedDate(new java.util.Date());
    }

    java.util.Date newLastModifiedDate = new java.util.Date();
    // Same rule as in the callbacks: an existing lastModifiedDate is kept for new or clean objects
    // and advanced to now otherwise.
    if (getLastModifiedDate()!=null) {
      if (isNew()) {
        newLastModifiedDate=null;
      }
      else if (!isDirty()) {
          newLastModifiedDate=null;            
      }
    }         
    if (newLastModifiedDate!= null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
  
  
}
