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
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.common.Attachment;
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
 * All subclasses share the CUSTOMINVOLVEMENT_CHAR table, and ENTITYCLASS holds the discriminator
 * written in aboutToInsert.
 */
@InstantiationCopyPolicy 
@Entity(name="CustomInvolvementCharacteristicBase")
@Table(name="CUSTOMINVOLVEMENT_CHAR") 
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class CustomInvolvementCharacteristicBaseDAO extends PersistentImpl implements CustomInvolvementCharacteristic  
{
   @Transient protected String                                                            oid = null;
   @Transient protected Map<String, Object>             extendedAttributes;
   
	  @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
	  protected long                                      entityId;
	  protected String                                    entityClass;
	
   @Version protected int                               entityVersion;
   
@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE") private Date startDate = new Date();
@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE") private Date endDate;
private String name;
private String value;
private String label;
@Transient private boolean isReturnOID;
@Enumerated(EnumType.STRING) @Column(length = 50) private InventoryState adminState;
@Enumerated(EnumType.STRING) @Column(length = 50) private ObjectState objectState;
@Enumerated(EnumType.STRING) @Column(length = 50) private Activity activity = Activity.CREATE;
   @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private Date lastModifiedDate;
   private String lastModifiedUser;
   @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private Date createdDate;
private String createdUser;
/**
 * Both static settings are shared by every instance of this class.
 */
private static boolean keepHistory = true;
protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
   @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=CustomInvolvementCharacteristicVersionDAO.class,mappedBy="masterVersion")
protected @PrivateOwned Set<CustomInvolvementCharacteristicVersion> versions;
@Transient private PomsHashSet<CustomInvolvementCharacteristicVersion> versionsWrapper = null;
/**
 * validFor is derived from startDate and endDate, and only those two dates are stored.
 */
@Transient private TimePeriod validFor;   @ManyToOne(targetEntity=AttachmentDAO.class,fetch=FetchType.LAZY)
@JoinColumn(name="CHAROWNER")
private AttachmentBaseDAO charOwner;
@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
@JoinColumn(name="CHARACTERISTICSPECIFICATION")
private CharacteristicSpecificationDAO characteristicSpecification;
   
   @Transient protected boolean                         isTransient = true;
   @Transient protected boolean                         useWrapper = true;

/**
 * @deprecated
 */
@Deprecated public boolean isPopulated(String fieldName)
{
   // This is kept for old callers and is the same as isDirty.
   return isDirty(fieldName);
}   
   
   public boolean isDirty(String fieldName)
   {
   	// Detached objects always report no dirty fields.
   	if (isDetached())
   	{
   		return false;
   	}
      return isDirty(this, fieldName);
   }

/**
 * @deprecated
 */
@Deprecated public void unpopulate(String fieldName)
{
   // This is deliberately a no-op for callers of the deprecated API.
   return; // must do nothing
}   
   
   public CustomInvolvementCharacteristicBaseDAO()
   {
      // This gives a new object an end date at the max date, and created and last-modified dates
      // of now.
      populateAttributes();
   }
   
   public boolean equals(Object obj)
	{
		// Two instances with oids are equal when their oid strings match. If either oid is still
		// null, the decision falls to the superclass.
		if (obj instanceof CustomInvolvementCharacteristicBaseDAO)
		{
			Persistent persistent = (Persistent)obj; 
			if ((getOid() != null) && (persistent.getOid() != null))
			{
			   return (getOid().toString().equals(persistent.getOid().toString()));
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

   public int hashCode()
   {
   	// The hash is 0 until an oid exists and is the oid's hash afterwards. An instance stored in a
   	// hash-based collection before its id is assigned therefore changes bucket once the id
   	// appears.
   	if (getOid() == null)
   	{
   	   return 0;
   	}
   	return getOid().hashCode();
   }
   
   /**
    * The business identifier is built from the name alone.
    */
   private static final String[] keyFieldNames = 
   {
      "name"
   };
   public Identifier makeIdentifier()
   {
     return new BusinessIdentifierImpl(this, keyFieldNames);
   }


public abstract Object clone();

public void copyTo( CustomInvolvementCharacteristicBaseDAO obj )
{
   copyTo(obj, false);
}

public void copyTo( CustomInvolvementCharacteristicBaseDAO obj, boolean dirtyFieldOnly )
{
   if( obj == null ) {
      return;
   }

   // In dirty-only mode an object with no dirty fields copies nothing, not even validFor or the
   // extended attributes.
   if ( dirtyFieldOnly && !isDirty() ) {
      return;
   }

   Set<String> dirtySet = null;
   HashMap<String,String> dirtyMap = new HashMap<String,String>();
   if ( dirtyFieldOnly )
   {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
      {
         dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
   }

   // validFor and the extended attributes are copied in both modes. Setting validFor on the target
   // also re-synchronizes the target's start and end dates, which the following lines may then
   // overwrite from this object.
   obj.setValidFor((getValidFor()!= null)? (TimePeriod )getValidFor().clone(): null);
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        // Dates are cloned because java.util.Date is mutable. Strings and enums are shared as they
        // are.
        obj.setStartDate((getStartDate() != null)? (Date )getStartDate().clone(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        obj.setEndDate((getEndDate() != null)? (Date )getEndDate().clone(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
        obj.setName((getName() != null)? getName(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
        obj.setValue((getValue() != null)? getValue(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
        obj.setLabel((getLabel() != null)? getLabel(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
        obj.setAdminState(getAdminState());
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
        obj.setObjectState(getObjectState());
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
        obj.setActivity(getActivity());
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        obj.setLastModifiedDate((getLastModifiedDate() != null)? (Date )getLastModifiedDate().clone(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser((getLastModifiedUser() != null)? getLastModifiedUser(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate((getCreatedDate() != null)? (Date )getCreatedDate().clone(): null);
   }
   if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser((getCreatedUser() != null)? getCreatedUser(): null);
   }
   // The target's extended attributes are replaced, not merged. The map values are shared
   // references, not copies.
   obj.getExtendedAttributes().clear();
   obj.getExtendedAttributes().putAll(getExtendedAttributes());
}

public void copyPrimitiveTypesTo( CustomInvolvementCharacteristic target )
{
   if( target == null ) {
      return;
   }
   // Any target that is not a CustomInvolvementCharacteristicBaseDAO fails here with a
   // ClassCastException. Neither validFor nor extended attributes are copied.
   CustomInvolvementCharacteristicBaseDAO obj = (CustomInvolvementCharacteristicBaseDAO)target;
   obj.setStartDate((getStartDate() != null)? (Date )getStartDate().clone(): null);
   obj.setEndDate((getEndDate() != null)? (Date )getEndDate().clone(): null);
   obj.setName((getName() != null)? getName(): null);
   obj.setValue((getValue() != null)? getValue(): null);
   obj.setLabel((getLabel() != null)? getLabel(): null);
   obj.setAdminState(getAdminState());
   obj.setObjectState(getObjectState());
   obj.setActivity(getActivity());
   obj.setLastModifiedDate((getLastModifiedDate() != null)? (Date )getLastModifiedDate().clone(): null);
   obj.setLastModifiedUser((getLastModifiedUser() != null)? getLastModifiedUser(): null);
   obj.setCreatedDate((getCreatedDate() != null)? (Date )getCreatedDate().clone(): null);
   obj.setCreatedUser((getCreatedUser() != null)? getCreatedUser(): null);
}

public void copyFKRelationsTo( CustomInvolvementCharacteristic target )
{
}


   /**
    * @return Class
    */
   public Class getEntityType()
   {
      return CustomInvolvementCharacteristic.class;
   }

   protected String getFieldName(String fieldName)
   {
       // For example, "name" gives "FIELD_NAME_name".
       StringBuilder sb = new StringBuilder("FIELD_NAME_");
       sb.append(fieldName);
       return sb.toString();
   }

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

   public Map getExtendedAttributes()
   {
      // The map is created on first access, so these accessors never see it null.
      if (extendedAttributes == null)
      {
         extendedAttributes = new HashMap<String,Object>();
      }
      return extendedAttributes;
   }

   public <T> T getExtendedAttribute(String name)
   {
      if (extendedAttributes == null)
      {
         extendedAttributes = new HashMap<String,Object>();
      }
      // This is an unchecked cast. A value of another type fails with a ClassCastException at the
      // caller's assignment.
      return (T)extendedAttributes.get(name);
   }

   public Object setExtendedAttribute(String name, Object value)
   {
      if (extendedAttributes == null)
      {
         extendedAttributes = new HashMap<String,Object>();
      }
      return extendedAttributes.put(name, value);
   }

public Date getStartDate() 
{
return startDate;
}
public void setStartDate(Date startDate) 
{
      Date maxDate = Utils.getMaxDate();
      // An out-of-range date is logged as fatal but is still stored.
      if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate} );
      }

      Date minDate = Utils.getMinDate();
      if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate} );
      }
this.startDate = startDate;

}
public Date getEndDate() 
{
return endDate;
}
public void setEndDate(Date endDate) 
{
      Date maxDate = Utils.getMaxDate();
      if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate} );
      }

      Date minDate = Utils.getMinDate();
      if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate} );
      }
this.endDate = endDate;

}
public String getName() 
{
return name;
}
public void setName(String name) 
{
this.name = name;

}
public String getValue() 
{
  // An entity-reference characteristic stores an oid of the form "<class name>-<entityId>" (see
  // getOid), for example "a.b.FooDAO-42". Unless isReturnOID is set, this getter resolves that oid
  // and returns the referenced entity's name, or its display info when the name is blank. It
  // returns null when the oid does not split into exactly two parts or the lookup finds nothing. A
  // resolved object that is not a RootEntity falls through to the raw stored string.
  if(isReturnOID == false && value != null && value.trim().length() != 0)
  {
     CharacteristicSpecification charSpec = getCharacteristicSpecification();
     if( charSpec != null && charSpec.getIsEntityReference() )
     {
        String [] separatedValues = value.split( "-" );
        if( separatedValues.length != 2 )
        {
           return null;
        }

        PersistenceManager manager = new PersistenceManagerBean();
        Persistent persistent = (Persistent) manager.getObjectById( value );
        if( persistent == null )
           return null;
        
        if( persistent instanceof RootEntity )
        {
  		    	RootEntity rootEntity = (RootEntity)persistent;
  		    	if (rootEntity.getName() != null && ! rootEntity.getName().trim().equals("") )
  			    	return rootEntity.getName();
  			    else
  			    	return rootEntity.getDisplayInfo();
        }
     }
  }
return value;
}
public void setValue(String value) 
{
this.value = value;

}
public String getLabel() 
{
return label;
}
public void setLabel(String label) 
{
this.label = label;

}
public boolean getIsReturnOID() 
{
return isReturnOID;
}
public void setIsReturnOID(boolean isReturnOID) 
{
this.isReturnOID = isReturnOID;

}
public InventoryState getAdminState() 
{
return adminState;
}
public void setAdminState(InventoryState adminState) 
{
this.adminState = adminState;

}
public ObjectState getObjectState() 
{
return objectState;
}
public void setObjectState(ObjectState objectState) 
{
this.objectState = objectState;

}
public Activity getActivity() 
{
return activity;
}
public void setActivity(Activity activity) 
{
this.activity = activity;

}
public Date getLastModifiedDate() 
{
return lastModifiedDate;
}
public void setLastModifiedDate(Date lastModifiedDate) 
{
      Date maxDate = Utils.getMaxDate();
      if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate} );
      }

      Date minDate = Utils.getMinDate();
      if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate} );
      }
this.lastModifiedDate = lastModifiedDate;

}
public String getLastModifiedUser() 
{
return lastModifiedUser;
}
public void setLastModifiedUser(String lastModifiedUser) 
{
this.lastModifiedUser = lastModifiedUser;

}
public Date getCreatedDate() 
{
return createdDate;
}
public void setCreatedDate(Date createdDate) 
{
      Date maxDate = Utils.getMaxDate();
      if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate} );
      }

      Date minDate = Utils.getMinDate();
      if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate} );
      }
this.createdDate = createdDate;

}
public String getCreatedUser() 
{
return createdUser;
}
public void setCreatedUser(String createdUser) 
{
this.createdUser = createdUser;

}
/**
 * Returns the CustomInvolvementCharacteristic character Owner.
 * <p>This is a relationship to the Attachment.</p>
 *
 * 
 * @return Attachment
 */
public Attachment getCharOwner()
{
return charOwner;
}
/**
 * Sets the CustomInvolvementCharacteristic character Owner.
 * <p>This is a relationship to the Attachment.</p>
 *
 * 
 * @param charOwner
 */
public void setCharOwner(Attachment charOwner)
{
      setCharOwner(charOwner, true);
}
/**
 * Sets the CustomInvolvementCharacteristic character Owner.
 * <p>This is a relationship to the Attachment.</p>
 *
 * 
 * @param charOwner
 * @param updateCollection whether to also update the owner's characteristics collection
 */
public void setCharOwner(Attachment charOwnerx, boolean updateCollection)
{
   AttachmentBaseDAO charOwner = (AttachmentBaseDAO)charOwnerx;
   // The relationship is kept two-sided. With updateCollection true, this characteristic is
   // removed from the old owner's characteristics and added to the new owner's, skipping owners
   // that are deleted or have no collection. With updateCollection false, only this side changes.
   if (charOwner != this.charOwner)
   {
      if (updateCollection)
      {
         if (this.charOwner != null && !this.charOwner.isDeleted() &&
             this.charOwner.getCharacteristics() != null)
         {
            this.charOwner.getCharacteristics().remove(this);
         }
      }
      this.charOwner = charOwner;
      if (updateCollection && charOwner != null &&
            !charOwner.isDeleted() &&
            charOwner.getCharacteristics() != null)
      {
         charOwner.getCharacteristics().add(this);
      }
   }
   else if (charOwner != null && updateCollection && this.charOwner.getCharacteristics() != null)
   {
      if (!this.charOwner.getCharacteristics().contains(this))
         this.charOwner.getCharacteristics().add(this);
   }
}
/**
 * Returns the CustomInvolvementCharacteristic characteristic specification.
 * <p>This is a relationship to the CharacteristicSpecification.</p>
 *
 * 
 * @return CharacteristicSpecification
 */
public CharacteristicSpecification getCharacteristicSpecification()
{
return characteristicSpecification;
}
/**
 * Sets the CustomInvolvementCharacteristic characteristic specification.
 * <p>This is a relationship to the CharacteristicSpecification.</p>
 *
 * 
 * @param characteristicSpecification
 */
public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx)
{
   CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;
   // Inside an active transaction, a new specification linked from an already persistent
   // characteristic is persisted first. This keeps the one-to-one from referring to an unmanaged
   // object. Outside a transaction, the field is only assigned.
   if (isTransactionActive() &&
       characteristicSpecification != null && !characteristicSpecification.isDeleted())
     if (isPersistent() && characteristicSpecification.isTransient())
       getPersistenceManager().persist(characteristicSpecification);
   this.characteristicSpecification = characteristicSpecification;
}

   public String getOid()
   {
   	// The oid is built once from the runtime class name and the entity id, then cached. While the
   	// identity column has not yet been assigned (entityId 0) it stays null and nothing is cached.
   	// For example, id 42 on a subclass named a.b.FooDAO gives "a.b.FooDAO-42".
   	if (oid != null)
   	   return oid;
   	
   	if (entityId == 0)
   		return null;
   	
   	oid = this.getClass().getName() + "-" + entityId;
   	return oid;
   }
   
   public long getEntityId()
   {
   	return entityId;
   }
   
   public void setEntityId( long pk)
   {
      	entityId = pk;
   }
   
   public Object getPrimaryKey()
   {
   	return entityId;
   }

   public void setPrimaryKey(Object pk)
   {
     	// Keys that are null or not Long are ignored, and the id is left unchanged.
     	if ((pk != null) && (pk instanceof Long))
      	{
   		entityId = (Long)pk;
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
      // Only a positive id counts as assigned. The default 0 means the identity column has not yet
      // been filled.
      return (entityId > 0 ? true : false);
   }
   
   
   @PostLoad
   public void postLoad()
   {
           // Rows loaded without a discriminator value are treated as
           // CustomInvolvementCharacteristicDAO.
           if( getEntityClass() == null )
           {
                   setEntityClass( "CustomInvolvementCharacteristicDAO" );
           }

           this.useWrapper = true;
           this.isTransient = false;
   }
   

    /*********************
     *    Lifecycle callback methods to synchronize in-memory object state with persistent state
     *********************/
    @PreRemove
    public void preRemove()
    {
        // The characteristic is unlinked from its owner's collection and its specification before
        // removal.
        isTransient = false;
        setCharOwner(null);
        setCharacteristicSpecification(null);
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


protected void populateAttributes()
{
populateTimeBound();
populateTrackable();
}

   public boolean isTransient()
   {
      if (isTransient)
      {
         return true;
      }
      // A detached object whose version is still 0 was never committed, so it counts as transient.
      if (isDetached() && (entityVersion == 0))
      {
         return true;
      }
      return false;
   }

   public boolean isPersistent()
   {
      if (!isTransient() && !isDetached())
      {
         return true;
      }
      return false;
   }
   

   public boolean isDetached()
   {
      // A transient object is never detached, and the entity manager is not consulted for it.
      if (isTransient)
      {
         return false;
      }
      EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
   }
   
   /**
    * The default value for useWrapper attribute is true.
    * When true, collection getters return a PomsHashSet wrapper around the underlying collection.
    * 
    * @param useWrapper
    */
   public void setUseWrapper(boolean useWrapper)
   {
      this.useWrapper = useWrapper;
   }
   
   /**
    * This method is called on the source object immediately before the persist operation. If a new object is being 
    * persisted and it references a new object through a relationship, prePersist on the source will be invoked before 
    * prePersist on the target. If there are bidirectional relationships involving new objects, the order of prePersist 
    * being invoked cannot be determined.

    * @param event a DescriptorEvent instance. 
    */
   public void prePersist(DescriptorEvent event)
   {
           // During persist, update and delete the raw collection is exposed instead of the
           // PomsHashSet wrapper. The matching post* callbacks switch the wrapper back on.
           useWrapper = false;
   }
   /**
    * This method is called on the source object immediately before the insert operation and after prePersist. If a new 
    * object is being inserted and it references a new object through a relationship, aboutToInsert on the target will be 
    * invoked before aboutToInsert on the source. If there are bidirectional relationships involving new objects, the 
    * order of aboutToInsert being invoked cannot be determined.

    * @param event a DescriptorEvent instance. 
    */
   public void aboutToInsert(DescriptorEvent event)
   {
      if( getEntityClass() == null )
      {
         setEntityClass( "CustomInvolvementCharacteristicDAO" );
      }

      // The discriminator is forced to this value on every insert, whatever was set before.
      this.entityClass = "CustomInvolvementCharacteristicDAO"; //always set the entity class correctly for insert
   
      if( getEndDate() == null )
      {
         setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
         event.updateAttributeWithObject("endDate", endDate);
      }

      // Get the User Environment
      UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
      if (env1 != null)
      {
         // The creator is recorded only once. When it is first filled, the created date is reset
         // to now, even if the constructor had already set one.
         if (createdUser == null)
         {
            createdUser = env1.getUserName();
            setCreatedDate(new Date());
         }
         setLastModifiedUser(env1.getUserName());
      }
      Date newLastModifiedDate = new Date();
      // An existing last-modified date is kept for new objects and for objects with no dirty
      // fields. Otherwise it is refreshed to now.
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

      // EclipseLink has already built the insert row at aboutToInsert, so values changed here are
      // also pushed through the event to reach the INSERT statement.
      if( lastModifiedDate != null )
      {
         event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
      }
      if( createdUser != null )
      {
         event.updateAttributeWithObject("createdUser", createdUser);
      }
      if( createdDate != null )
      {
         event.updateAttributeWithObject("createdDate", createdDate);
      }
      if( lastModifiedUser != null )
      {
         event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
      }


      // Only rows without an object state are run through the CREATE transition. Whatever object
      // and admin states it leaves are written into the insert row.
      if(objectState == null){
         BusinessInteractionUtils.transition(this, null, Activity.CREATE);
         event.updateAttributeWithObject("objectState", objectState);
         event.updateAttributeWithObject("adminState", adminState);
      }

   }
   /**
    * This method is called on the source object immediately after the insert operation. If a new object is being 
    * inserted and it references a new object through a relationship, postInsert on the target will be invoked before 
    * postInsert on the source. If there are bidirectional relationships involving new objects, the order of 
    * postInsert being invoked cannot be determined.

    * @param event a DescriptorEvent instance. 
    */
   public void postInsert(DescriptorEvent event)
   {
           useWrapper = true;
   }
   /**
    * This method is called on the source object immediately before the update operation, but not if the update is 
    * being invoked by another update. If a new object being updated references another new object through a 
    * relationship, preInsert on the target will be invoked before preUpdate on the source. If bidirectional 
    * relationships exist between two objects that reference each other, the order of preUpdate being invoked cannot be 
    * determined.

    * @param event a DescriptorEvent instance. 
    */
   public void preUpdate(DescriptorEvent event)
   {
           // The same end-date default and audit-field rules as on insert apply here, set through
           // the setters before the update is built.
           if( getEndDate() == null )
           {
                   setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
           }

           // Get the User Environment
           UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
           if( env1 != null )
           {
                   if( createdUser == null )
                   {
                           createdUser = env1.getUserName();
                           setCreatedDate( new Date() );
                   }
                   setLastModifiedUser( env1.getUserName() );
           }
           Date newLastModifiedDate = new Date();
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
   /**
    * This method is called on the source object immediately before the update operation, and after the preUpdate 
    * method has been called on the source object. It provides the last chance to modify or set a primitive value on the 
    * object or to alter the contents of a query. You can use DescriptorEvent methods updateAttributeWithObject(Object 
    * value, DatabaseField field) or updateAttributeWithValue(Object value, String attributeName) to set new attribute 
    * values. For primitive types, you should pass in the wrapper object type to make use of one of these methods (for 
    * example, Integer instead of Int). Calling setAttribute or set<Attribute Name> is not supported and its behavior is 
    * not defined.

    * @param event a DescriptorEvent instance. 
    */
   public void aboutToUpdate(DescriptorEvent event)
   {
           useWrapper = false;
   }
   /**
    * This method is called on the source object immediately after the update operation. 
    *
    * @param event a DescriptorEvent instance. 
    */
   public void postUpdate(DescriptorEvent event)
   {
           useWrapper = true;
   }
   /**
    * This method is called from within the delete operation of the source object before it is deleted.
    *
    * @param event a DescriptorEvent instance. 
    */
   public void preDelete(DescriptorEvent event)
   {
           useWrapper = false;
   }
   /**
    * This method is called on the source object immediately after the delete operation.
    *
    * @param event a DescriptorEvent instance. 
    */
   public void postDelete(DescriptorEvent event)
   {
           useWrapper = true;
           // After deletion the object is treated as transient again.
           isTransient = true;
   }
   /**
    * This method is called from within the merge operation of the source object after it is merged into the cache and 
    * before it is flushed to the database. In this method you can update the source object or other objects in the same 
    * transaction.

    * @param event a DescriptorEvent instance. 
    */
   public void postMerge(DescriptorEvent event)
   {
           useWrapper = true;
           // A merged object is managed, so it is no longer transient.
           isTransient = false;
   }
   /**
    * This method is called on the source object immediately after its state has been completely built from the 
    * database. This method is not called until all source object attributes have been built and all relationships 
    * instantiated. Note that fetch groups and relations always access the field directly.
    *
    * @param event a DescriptorEvent instance. 
    */
   public void postBuild(DescriptorEvent event)
   {
           useWrapper = true;
           isTransient = false;
   }
   /**
    * This method is called on the source object immediately after its state has been refreshed from values in the 
    * database.

    * @param event a DescriptorEvent instance. 
    */
   public void postRefresh(DescriptorEvent event)
   {
           useWrapper = true;
           isTransient = false;
   }

   @Transient private boolean inToString = false;
   
   /**
    * Guards against recursion: a nested call returns a short form.
    */
   public String toString() 
   {
     // A nested call, for example through a related object's toString, returns the short form and
     // clears the flag.
     if (inToString)
     {
        inToString = false;
     	return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
     }         
     inToString = true;
     char p = isPersistent() ? 'T' : 'F';
     char t = isTransactional() ? 'T' : 'F';
     char d = isDetached() ? 'T' : 'F';
     char n = isNew() ? 'T' : 'F';
     char dd = isDeleted() ? 'T' : 'F';

     StringBuilder builder = new StringBuilder();
     builder.append("[");
     builder.append(" ");
     builder.append(getClass().getSimpleName());
     builder.append(" oid=");
     builder.append(getOid());
     // This adds five T/F flags in the order persistent, transactional, detached, new, deleted;
     // for example "!PTDND!=TFFFF".
     builder.append(" !PTDND!=");
     builder.append(p);
     builder.append(t);
     builder.append(d);
     builder.append(n);
     builder.append(dd);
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
   
   
   protected String getToString(StringBuilder builder) {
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
     builder.append(" adminState=");
     builder.append(this.getAdminState());
     builder.append(" objectState=");
     builder.append(this.getObjectState());
     builder.append(" activity=");
     builder.append(this.getActivity());
     builder.append(" createdDate=");
     builder.append(this.getCreatedDate());
     builder.append(" createdUser=");
     builder.append(this.getCreatedUser());
     return builder.toString();
   }


/**
 * Returns referenced entity.
 *
 * @return Persistent
 */
public Persistent getReferencedEntity()
{
   // This follows the same "<class>-<id>" two-part rule as getValue, but returns the looked-up
   // object itself, of any Persistent type, instead of its name.
   String oid = getReferencedEntityOID();
   if( oid != null )
   {
      String [] separatedValues = oid.split( "-" );
      if( separatedValues.length != 2 )
      {
         return null;
      }

      PersistenceManager manager = new PersistenceManagerBean();
      return (Persistent) manager.getObjectById( oid );
   }
   else
   {
      return null;
   }
}

/**
 * Returns referenced entity OID.
 *
 * @return String
 */
public String getReferencedEntityOID()
{
   // The flag is switched on only for the duration of the getValue call, so getValue returns the
   // stored oid text instead of the resolved name. The caller's previous setting is then restored.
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

@Override
public void setAdminState( AdminStateEnum adminState )
{
   // Only InventoryState values are accepted here. Any other AdminStateEnum causes a
   // ClassCastException.
   setAdminState( (InventoryState)adminState );
}

   public static boolean isKeepHistory()
   {
   	return keepHistory;
   }

   public static void setKeepHistory(boolean flag)
   {
      keepHistory = flag;
   }

   public static BusinessInteractionItemVisibility getVisibility()
   {
   	return visibility;
   }

	public static void setVisibility(
			BusinessInteractionItemVisibility displayLevel)
	{
		visibility = displayLevel;
	}

   public Set<CustomInvolvementCharacteristicVersion> getVersions()
   {
      // An empty PomsHashSet is created lazily, so this getter never returns null.
      if (versions == null)
      {
          versions = new PomsHashSet(null,this,"versions",CustomInvolvementCharacteristic.class,CustomInvolvementCharacteristicVersionDAO.class,"masterVersion",false, true);
      }
      // The raw set from JPA is wrapped once and the wrapper is reused. If JPA has since replaced
      // the underlying set, the wrapper is re-pointed at the new one.
      if (useWrapper && !(versions instanceof PomsHashSet))
      {
          if (versionsWrapper == null)
          {
              versionsWrapper = new PomsHashSet(versions,this,"versions",CustomInvolvementCharacteristic.class,CustomInvolvementCharacteristicVersionDAO.class,"masterVersion",false, true);
          }
          else if (versions != versionsWrapper.getProxy())
          {
              versionsWrapper.setProxy(versions);
          }
          return versionsWrapper;
      }
      return versions;
   }

   public void setVersions(HashSet<CustomInvolvementCharacteristicVersion> versions)
   {
      // The current contents are cleared through getVersions, and each new element is linked by
      // setting its masterVersion to this. The passed set object itself is never stored. Passing
      // the same instance that getVersions returns does nothing.
      Set<CustomInvolvementCharacteristicVersion> current = getVersions();
      if (current != versions)
      {
         if (current != null)	
         {
            current.clear();
         }
         if (versions != null)
         {
            for (CustomInvolvementCharacteristicVersion element : new ArrayList<CustomInvolvementCharacteristicVersion>(versions))
            {
               ((CustomInvolvementCharacteristicVersionDAO)element).setMasterVersion(this);
            }
         }
      }
   }


public CustomInvolvementCharacteristicVersionDAO makeVersionObject()
{
    // The version object is returned unlinked. The caller must set its masterVersion.
    CustomInvolvementCharacteristicVersionDAO obj = new CustomInvolvementCharacteristicVersionDAO();


    return obj;
}

public void clearRelationships()
{
   clearRelationships( true );
}

public void clearRelationships( boolean clearRelsForSuperClass )
{
   
    
    // Both relations are cleared through their setters, so the owner's collection is updated as
    // well.
    setCharOwner(null);
    setCharacteristicSpecification(null);

}

   /**
    * Returns the characteristic usage time period.
    *
    * @return TimePeriod
    */
   public TimePeriod getValidFor()
   {
      // The period is built from the current dates, and built again when they have changed. The
      // listener is re-attached on every call.
      if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
      {
         validFor = new TimePeriod( getStartDate(), getEndDate(), this );
      }
      else
      {
         validFor.setListener(this);
      }
      return validFor;
   }

   /**
    * Sets the characteristic usage time period.
    *
    * @param validFor a TimePeriod instance.
    */
   public void setValidFor( TimePeriod validFor )
   {
      // The period is stored first, because synchronizeDates reads the field.
      this.validFor = validFor;
      if (validFor != null)
      {
         validFor.setListener(this);
      }

      synchronizeDates();
   }

	private void synchronizeDates()
	{
      Date maxDate = Utils.getMaxDate();
      // Without a period, the start date becomes null and the end date becomes the max date.
      if (validFor == null)
      {
         if (getStartDate() != null)
         {
            setStartDate( null );
         }
         if (getEndDate() != null && !getEndDate().equals(maxDate))
         {
            setEndDate( maxDate );
         }
      }
      else
      {
         Date validForStartDate = validFor.getStartDate(); 
         Date validForEndDate = validFor.getEndDate(); 
         // A null bound on the period clears the start date or sets the end date to the max date.
         // Otherwise the period's bound is copied when it differs.
         if (validForStartDate == null)
         {
            if (getStartDate() != null)
               setStartDate( null );
         }
         else if (!validForStartDate.equals(getStartDate()))
         {
            setStartDate( validForStartDate );
         }
         if (validForEndDate == null)
         {
            if (getEndDate() != null && !getEndDate().equals(maxDate))
               setEndDate( maxDate );
         }
         else if (!validForEndDate.equals(getEndDate()))
         {
            setEndDate( validForEndDate );
         }
      }
	}
   protected void populateTimeBound()
   {
      // An open-ended characteristic is stored with the max date as its end, never with a null
      // end.
      if (getEndDate() == null)
      {
         setEndDate( Utils.getMaxDate() );
      }

   }

public void resetTrackable()
{
   // The fields are cleared directly, so the range checks in the setters are not applied.
   createdUser = null;
   createdDate = null;
   lastModifiedUser = null;
   lastModifiedDate = null;
}
           
   protected void populateTrackable()
   {
      // The last-modified date is refreshed under the same rules as in aboutToInsert: when none
      // exists yet, or when an existing object has dirty fields.
      if (getCreatedDate() == null)
      {
         setCreatedDate(new Date());
      }
      Date newLastModifiedDate = new Date();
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

}
