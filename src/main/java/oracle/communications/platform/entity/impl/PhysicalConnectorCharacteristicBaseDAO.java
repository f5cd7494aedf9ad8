/*
 * Maps a characteristic of a physical connector (name, value and label with validity dates, audit
 * fields and states) to the PHYSICALCONNECTOR_CHAR table, as the abstract root of a single-table
 * hierarchy told apart by ENTITYCLASS. The JPA callbacks and the EclipseLink DescriptorEvent
 * methods flip two transient flags: isTransient drives isTransient, isPersistent and isDetached,
 * and useWrapper decides whether getVersions hands out a wrapping set. Defaults for the end date
 * and audit fields are filled at construction and in prePersist and preUpdate, then again in
 * aboutToInsert, which also writes them into the insert row. setValidFor and getValidFor keep the
 * validFor period and the startDate/endDate fields in step, and getValue turns an entity-reference
 * value into the referenced entity's name unless isReturnOID is set.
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristicVersion;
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
 * PhysicalConnectorCharacteristic value object implementation class.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorCharacteristicBase")
@Table(name = "PHYSICALCONNECTOR_CHAR")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)

@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
public abstract class PhysicalConnectorCharacteristicBaseDAO extends PersistentImpl implements PhysicalConnectorCharacteristic { 

    // Cache for getOid, built on first call from the runtime class name and entityId; nothing in
    // this class clears it, so a later setEntityId or setPrimaryKey does not change an OID already
    // handed out.
    @Transient
	protected String oid = null;

    /**
     * @deprecated
     * 
     * Use isDirty(String) instead.
     */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Goes through isDirty(String), so a detached entity always reports false here too.
		return isDirty(fieldName);
	}

	public boolean isDirty(final String fieldName) {
		// A detached entity reports no dirty field without consulting the inherited change
		// tracking; only an attached or transient entity is checked.
		if (isDetached()) {
			return false;
		} else {
			return isDirty(this, fieldName);
		}

	}

	/**
	 * @deprecated
	 * No-op.
	 * @param fieldName
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
    }

	/** 
     * Extra attributes for custom entity logic.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /* For container */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
    protected long entityId;
    
    /* for single inheritance */
    protected String entityClass;
    
    /* for concurrency control */
    @Version 
    protected int entityVersion;

    /**
     * Constructor
     */
    public PhysicalConnectorCharacteristicBaseDAO() {
        // Field initializers have already run, so startDate is the creation time and activity is
        // CREATE; this call then sets endDate to the max date, createdDate to now and, because
        // lastModifiedDate starts null, lastModifiedDate to now.
        populateAttributes();
    }

    public boolean equals(Object obj) {
        // Any instance of this hierarchy qualifies; when both sides have an OID the comparison is
        // by OID text, so two separately loaded copies of row 42 of the same concrete class are
        // equal.
        if (obj instanceof PhysicalConnectorCharacteristicBaseDAO) {
            Persistent persistent = (Persistent) obj;
            // If either side has no OID yet, for example before an id is assigned, the inherited
            // equals decides.
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else { // no identifier, compare the reference.
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }
    
    // Matches equals: equal OIDs give equal hashes, and every instance without an OID hashes to 0,
    // so the hash changes once entityId is set and getOid starts returning a value.
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }
    
    // Business key fields handed to the identifier built by makeIdentifier; only the name field is
    // listed.
    private final static String[] keyFieldNames = new String[] {
        "name"};
    
    /**
     * Identify a unique object using the specified key fields
     * Note: this is used to check object uniqueness when you have two Java objects representing the same records in back store
     */
    public Identifier makeIdentifier() {
        // Passes this entity and the single key field "name" to the identifier.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Sub classes implement cloning to deep-copy the value object.
     * 
     * @return
     */
    public abstract Object clone();

    public void copyTo(PhysicalConnectorCharacteristicBaseDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly false every listed attribute is copied; with true a clean source copies
    // nothing, and otherwise each attribute is copied only if its name is in the dirty set, e.g. a
    // dirty set of {"label"} updates label but leaves name and value on the target as they were.
    // Dates are cloned so the two objects never share a mutable Date; strings and enums are
    // shared.
    public void copyTo(PhysicalConnectorCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        // A clean source returns before anything is touched, including validFor and the extended
        // attributes.
        if(dirtyFieldOnly && !isDirty())
			return;
		Set<String> dirtySet = null;
		// The map is filled from the dirty set so each later check is a single get; when
		// dirtyFieldOnly is false it stays empty and is never consulted.
		HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			// for the performance
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
        
		// Copied in both modes: setValidFor on the target pushes the clone's dates into the
		// target's startDate and endDate, so the target's dates follow the source's period even
		// when neither date is in the dirty set.
		obj.setValidFor(getValidFor()!=null?(TimePeriod)getValidFor().clone():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
        obj.setStartDate(getStartDate() != null?(Date)getStartDate().clone():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
        obj.setEndDate(getEndDate() != null?(Date)getEndDate().clone():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
        obj.setName(getName()!=null?getName():null);
        // getValue on an entity-reference characteristic returns the referenced entity's name or
        // display info, so the target receives that text rather than the stored OID unless the
        // source has isReturnOID set.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
        obj.setValue(getValue()!=null?getValue():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
        obj.setLabel(getLabel()!=null?getLabel():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
        obj.setAdminState(getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
        obj.setObjectState(getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
        obj.setActivity(getActivity());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        obj.setLastModifiedDate(getLastModifiedDate() != null?(Date)getLastModifiedDate().clone():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        obj.setLastModifiedUser(getLastModifiedUser()!=null?getLastModifiedUser():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        obj.setCreatedDate(getCreatedDate() != null?(Date)getCreatedDate().clone():null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
        obj.setCreatedUser(getCreatedUser()!=null?getCreatedUser():null);
        // In both modes the target's extended attributes are replaced by the source's entries;
        // putAll copies the map entries, but the values themselves are shared between the two
        // objects.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy all primitive attributes(except PK) to target 'PhysicalConnectorCharacteristicDAO' instance
     * @param target
     */
     public void copyPrimitiveTypesTo(PhysicalConnectorCharacteristic target) {
        // Copies the plain attributes unconditionally: no dirty filter, no validFor, no relations,
        // no id and no extended attributes.
        if (target == null)
            return;
        // A target that is not a subclass of this DAO fails here with a ClassCastException.
        PhysicalConnectorCharacteristicBaseDAO obj =  
               ((PhysicalConnectorCharacteristicBaseDAO) target);
        obj.setStartDate(getStartDate() != null?(Date)getStartDate().clone():
            null);
        obj.setEndDate(getEndDate() != null?(Date)getEndDate().clone():
            null);
        obj.setName(getName()!=null?getName():null);
        // As in copyTo, an entity-reference value arrives as the resolved name unless isReturnOID
        // is set on the source.
        obj.setValue(getValue()!=null?getValue():null);
        obj.setLabel(getLabel()!=null?getLabel():null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null?(Date)getLastModifiedDate().clone():
            null);
        obj.setLastModifiedUser(getLastModifiedUser()!=null?getLastModifiedUser():null);
        obj.setCreatedDate(getCreatedDate() != null?(Date)getCreatedDate().clone():
            null);
        obj.setCreatedUser(getCreatedUser()!=null?getCreatedUser():null);
    }
    
    public void copyFKRelationsTo(PhysicalConnectorCharacteristic target) {
    }
    
    /**
     * Get entity type of this object.
     */
    public Class getEntityType() {
       // Reports the API interface rather than the concrete runtime class.
       return PhysicalConnectorCharacteristic.class;
    }
    
    // Builds a constant-style key, e.g. "label" becomes "FIELD_NAME_label".
    protected String getFieldName(String fieldName) {
       StringBuilder sb = new StringBuilder("FIELD_NAME_");
       sb.append(fieldName);
       return sb.toString();
    }
    
    /**
     * @return current object version. 
     */
    public int getEntityVersion() {
        // Optimistic-lock counter maintained by JPA through @Version; isTransient also reads it,
        // treating a detached entity still at version 0 as never stored.
        return entityVersion;
    }
    
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
    
    public void makeTransient() {
    }
    
    public Map getExtendedAttributes() {
        // The three extended-attribute accessors all create the map lazily, so callers never see
        // null; the map is transient and is not stored with the row.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        
        return extendedAttributes;
    }
    
    public <T> T getExtendedAttribute(String name) { 
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        
        // Unchecked cast: a caller asking for the wrong type gets a ClassCastException where the
        // result is assigned, not here.
        return (T) extendedAttributes.get(name); 
    }
    
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        
        return extendedAttributes.put(name, value);
    }

    // Defaults to the instant the object is built, so a new characteristic is valid from its
    // creation unless a start date is set.
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")    
@Temporal(TemporalType.TIMESTAMP)
     private Date startDate = new Date();
    
	public Date getStartDate() {
		return startDate;
	}
    
	public void setStartDate(Date startDate ) { 
// A date outside the range from Utils is logged as fatal but still stored; the setter never
// rejects a value. The other date setters follow the same pattern.
Date maxDate = Utils.getMaxDate();
if (startDate != null && startDate.after(maxDate)) {
	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
}
Date minDate = Utils.getMinDate();
if (startDate != null && startDate.before(minDate)) {
	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
}
		this.startDate = startDate;
	}

    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")    
@Temporal(TemporalType.TIMESTAMP)
     private Date endDate;
    
	public Date getEndDate() {
		return endDate;
	}
    
	public void setEndDate(Date endDate ) { 
Date maxDate = Utils.getMaxDate();
if (endDate != null && endDate.after(maxDate)) {
	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
}
Date minDate = Utils.getMinDate();
if (endDate != null && endDate.before(minDate)) {
	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
}
		this.endDate = endDate;
	}

     private String name;
    
	public String getName() {
		return name;
	}
     
	public void setName(String name ) { 
		this.name = name;
	}

     private String value;
    
	public String getValue() {
    	 // The raw stored value is returned when the caller asked for the OID, or when there is
    	 // nothing to resolve (null or blank).
    	 if(isReturnOID || value == null || value.trim().length() == 0){
    	     return value;
         }
         
    	 // Only a specification marked as an entity reference makes the value be treated as an OID
    	 // in the form produced by getOid, class name, '-', entity id.
    	 CharacteristicSpecification charSpec = this.getCharacteristicSpecification();
         if (charSpec != null && charSpec.getIsEntityReference())
         {//value represent entity OID
             
             // For example, "pkg.SomeDAO-42" splits into two parts and is looked up; a value with
             // no '-' or with more than one gives null instead of the raw text.
             String[] separatedValues = value.split("-");
             if (separatedValues.length != 2) {
                 return null;
             }
             // A new persistence manager is created for every resolving call, so each getValue on
             // a reference characteristic triggers its own lookup.
             PersistenceManager manager = new PersistenceManagerBean();
             Persistent persistent = (Persistent)manager.getObjectById(value);
             if (persistent == null) {
                 return null;
             }
             
             // A found entity that is not a RootEntity falls through and the raw OID is returned;
             // a RootEntity yields its name, or its display info when the name is null or blank.
             if (persistent instanceof RootEntity)
             {//get entity's name property
            	 RootEntity rootEntity = (RootEntity) persistent;
            	 if (rootEntity.getName() != null && !rootEntity.getName().trim().equals(""))
            	 {
            		 return rootEntity.getName();
            	 }
            	 return rootEntity.getDisplayInfo();
             }
         }  
		return value;
	}
     
	// Stores the raw text; no resolution happens on write, so an entity reference must be set as
	// the OID.
	public void setValue(String value ) { 
		this.value = value;
	}

     private String label;
    
	public String getLabel() {
		return label;
	}
     
	public void setLabel(String label ) { 
		this.label = label;
	}
    
    // Not stored; when true, getValue skips entity-reference resolution and returns the stored
    // text. getReferencedEntityOID sets it only for the duration of its call.
    @Transient
    private boolean isReturnOID;
	/**
	* Get flag of "is return OID for EntityReference Characteristic"
	*/
	public boolean getIsReturnOID() {
		return isReturnOID;
	}
    
	/**
	* Set flag of "is return OID for EntityReference Characteristic"
	*/
	public void setIsReturnOID(boolean isReturnOID ) { 
		this.isReturnOID = isReturnOID;
	}
    
    // Stored as the enum constant's name in a column of at most 50 characters; objectState and
    // activity are stored the same way.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
     private InventoryState adminState;
    
	public InventoryState getAdminState() {
		return adminState;
	}
    
	public void setAdminState(InventoryState adminState ) { 
this.adminState = adminState;
	}
    
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
     private ObjectState objectState;
    
	public ObjectState getObjectState() {
		return objectState;
	}
    
	public void setObjectState(ObjectState objectState ) { 
this.objectState = objectState;
	}
    
    // activity starts as CREATE for every new instance.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
     private Activity activity = Activity.CREATE;
    
	public Activity getActivity() {
		return activity;
	}
    
	public void setActivity(Activity activity ) { 
this.activity = activity;
	}
    
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")    
@Temporal(TemporalType.TIMESTAMP)
     private Date lastModifiedDate;
    
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}
    
	public void setLastModifiedDate(Date lastModifiedDate ) { 
Date maxDate = Utils.getMaxDate();
if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
}
Date minDate = Utils.getMinDate();
if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
}
		this.lastModifiedDate = lastModifiedDate;
	}

     private String lastModifiedUser;
    
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}
     
	public void setLastModifiedUser(String lastModifiedUser ) { 
		this.lastModifiedUser = lastModifiedUser;
	}

    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")    
@Temporal(TemporalType.TIMESTAMP)
     private Date createdDate;
    
	public Date getCreatedDate() {
		return createdDate;
	}
    
	public void setCreatedDate(Date createdDate ) { 
Date maxDate = Utils.getMaxDate();
if (createdDate != null && createdDate.after(maxDate)) {
	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
}
Date minDate = Utils.getMinDate();
if (createdDate != null && createdDate.before(minDate)) {
	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
}
		this.createdDate = createdDate;
	}

     private String createdUser;
    
	public String getCreatedUser() {
		return createdUser;
	}
     
	public void setCreatedUser(String createdUser ) { 
		this.createdUser = createdUser;
	}

    // Loaded lazily through the CHAROWNER foreign key; the mapping targets the concrete connector
    // DAO while the field has the base type.
    @ManyToOne(targetEntity = PhysicalConnectorDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private PhysicalConnectorBaseDAO charOwner;

    public PhysicalConnector getCharOwner() {
        return charOwner;
    }

    // Always keeps the owners' characteristics collections in step.
    public void setCharOwner(PhysicalConnector charOwner) {
        setCharOwner(charOwner, true);
    }

    /**
     * Sets the owner, keeping the owner's characteristics collection in sync when updateCollection is true.
     */
    public void setCharOwner(PhysicalConnector newCharOwner, boolean updateCollection) {
        // A non-DAO owner fails this cast. Moving from owner A to owner B removes this from A's
        // collection and adds it to B's, skipping any owner that is deleted or has no collection;
        // with updateCollection false only the field changes and both collections stay as they
        // are.
        PhysicalConnectorBaseDAO charOwner = (PhysicalConnectorBaseDAO) newCharOwner;
        if (charOwner != this.charOwner) {
            if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted()
                    && this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }
            this.charOwner = charOwner;
            if (updateCollection && charOwner != null && !charOwner.isDeleted()
                    && charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        } else if (charOwner != null && updateCollection && this.charOwner.getCharacteristics() != null
                && !this.charOwner.getCharacteristics().contains(this)) {
            // Setting the same owner again re-adds this to its collection if it is missing from
            // it.
            this.charOwner.getCharacteristics().add(this);
        }
    }

    // Loaded lazily; merge and persist of this entity cascade to the specification, but removal
    // does not.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    public void setCharacteristicSpecification(CharacteristicSpecification newCharacteristicSpecification) {
        // A transient specification is persisted straight away only when a transaction is active
        // and this entity is already persistent; otherwise it is just assigned.
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) newCharacteristicSpecification;
        // persist a transient specification when this entity is already persistent
        if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted()
                && isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    // Returns null while entityId is 0, i.e. before an id is assigned, which is what makes equals
    // and hashCode fall back to their id-less paths.
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0L) {
            return null;
        }
        // For example, a PhysicalConnectorCharacteristicDAO in package pkg with entityId 42 gets
        // "pkg.PhysicalConnectorCharacteristicDAO-42"; getValue and getReferencedEntity split this
        // same format on '-'.
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    // Only a Long is accepted; any other object, or null, leaves entityId unchanged without an
    // error.
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // An id of 0 means none has been assigned; identity generation is expected to give positive
    // values.
    public boolean isEntityIdValid() {
        return entityId > 0L;
    }

// Static, so the flag is shared by every instance of this class and its subclasses; this class
// only stores and returns it.
private static boolean keepHistory = true;
public static boolean isKeepHistory() {
	return keepHistory;
}
public static void setKeepHistory(boolean flag) {
	keepHistory = flag;
}

// Static like keepHistory, starting at HIDE, and shared by all instances.
protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
public static BusinessInteractionItemVisibility getVisibility() {
	return visibility;
}
public static void setVisibility(
			BusinessInteractionItemVisibility displayLevel)
{
	visibility = displayLevel;
}

// Versions point back to this entity through masterVersion; with @PrivateOwned and cascaded REMOVE
// they are deleted with it, and a version dropped from the collection is deleted as well.
@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalConnectorCharacteristicVersionDAO.class, mappedBy = "masterVersion")
@PrivateOwned
protected Set<PhysicalConnectorCharacteristicVersion> versions; 

/*
 * Transient wrapper around the versions collection
 */
@Transient
private PomsHashSet<PhysicalConnectorCharacteristicVersion> versionsWrapper = null;

public Set<PhysicalConnectorCharacteristicVersion> getVersions() 
{
	// A never-initialised collection is replaced by a PomsHashSet with no backing set, so callers
	// never get null.
	if (versions == null) {
		versions = new PomsHashSet(null, this, "versions",
				PhysicalConnectorCharacteristic.class, PhysicalConnectorCharacteristicVersionDAO.class, "masterVersion",
	            false, true);
	}

	// Outside the insert, update and delete windows, a collection that is not already a
	// PomsHashSet, such as one installed by the persistence layer on load, is handed out through a
	// cached wrapper; during those windows the raw set is returned.
	if (useWrapper && !(versions instanceof PomsHashSet)) 
	{
	    if (versionsWrapper == null) 
	    {
	        versionsWrapper = new PomsHashSet(versions, this, "versions",
                    PhysicalConnectorCharacteristic.class, PhysicalConnectorCharacteristicVersionDAO.class, "masterVersion", false, true);
	    }
	    else if (versions != versionsWrapper.getProxy())
	    {
	        // The persistence layer may swap in a new collection instance; the cached wrapper is
	        // re-pointed at it instead of being rebuilt.
	        versionsWrapper.setProxy(versions);
	    }
	    
	    return versionsWrapper;
	}
	else
	{
	    return versions;
	}
}

// Passing the same set that getVersions returns is a no-op. Otherwise the current set is cleared
// and each element of the argument is attached through setMasterVersion; the argument set is never
// stored in the field.
public void setVersions(HashSet<PhysicalConnectorCharacteristicVersion> versions) 
{
	Set<PhysicalConnectorCharacteristicVersion> current = getVersions();
	
    if (current != versions)
    {
        if (current != null)
        {
            current.clear();
        }
        if (versions != null)
        {
            // Iterates a copy, so changes made to the argument set while elements are re-linked
            // cannot break the loop.
            for (PhysicalConnectorCharacteristicVersion element : new ArrayList<PhysicalConnectorCharacteristicVersion>(versions))
            {
                ((PhysicalConnectorCharacteristicVersionDAO) element).setMasterVersion(this);
            }
        }
    }
}

// Returns a new version with no master; the caller must link it, for example through
// setMasterVersion, before it belongs to this entity.
public PhysicalConnectorCharacteristicVersionDAO makeVersionObject()
{
    PhysicalConnectorCharacteristicVersionDAO obj = new PhysicalConnectorCharacteristicVersionDAO();
	
	return obj;
}

    public void clearRelationships() {
        clearRelationships(true);
    }

    // Clears the owner, which also removes this from the owner's collection, and then the
    // specification; a null specification never triggers the persist branch.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setCharOwner(null);
        setCharacteristicSpecification(null);
        
    }

    @Transient
    private TimePeriod validFor;

    // Rebuilt whenever the cached period is missing or hasDates rejects the current field dates,
    // so a direct setStartDate or setEndDate is reflected on the next call; otherwise the cached
    // period is re-bound to this entity as its listener.
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }

        return validFor;
    }

    // The period is stored first and its dates are then pushed into startDate and endDate.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;

        if (validFor != null) {
            validFor.setListener(this);
        }

        // Without this call the persisted date columns would keep their old values while validFor
        // reported new ones.
        synchronizeDates();

    }

    // Each setter is called only when the value actually differs. Example: a period of (1 Jan,
    // open) against fields (1 Feb, 1 Mar) leaves startDate at 1 Jan and endDate at the max date.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();

        // With no period, the start is cleared and a set end date becomes the max date; a null end
        // date stays null here.
        if (validFor == null){
            if ( this.getStartDate() != null) {
                setStartDate(null);
            }

            if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null){
                if (this.getStartDate() != null ){
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                setStartDate(validForStartDate);
            }

            // An open-ended period maps to the max date, not to null, but only when an end date is
            // already present.
            if (validForEndDate == null){
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    // A null end date is read as open-ended and stored as the max date.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }

    }

    // Writes the fields directly, bypassing the setters' range logging; the next populateTrackable
    // or aboutToInsert refills them.
    public void resetTrackable() {
        this.createdUser=null;
        this.createdDate=null;
        this.lastModifiedUser=null;
        this.lastModifiedDate=null;
    }

    // createdDate is set only once. lastModifiedDate is set to now when it is still null, or when
    // the entity is neither new nor clean; a new or unchanged entity that already has one keeps
    // it.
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

    // Rows with an empty discriminator get the concrete DAO name; a loaded entity is
    // non-transient, and its versions are wrapped again.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("PhysicalConnectorCharacteristicDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    // Detaching from the owner before removal also takes this out of the owner's in-memory
    // characteristics collection.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    // The transient flag is cleared before the defaults are filled, so lifecycle checks made while
    // populating see a non-transient entity.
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

    // The end date is defaulted before the audit fields; the two steps are independent of each
    // other.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }
    
    /**
     * Indicating whether this entity has been populated and persisted to DB or not 
     * Returns true - if it is transient entity, otherwise returns false.
     *
     * Transient Entity:
     *    an entity is said to be transient if it is newly instantiated using the new operator/method; 
     *    it therefore lacks a PK and currently has no persistence context. 
     * 
     * @return
     */
    public boolean isTransient()
    {
        // Either flagged as never stored, or detached while its version is still 0, i.e. not yet
        // written.
        if (isTransient ) {
        	return true;
        }  else if (isDetached() && entityVersion == 0) {
        	return true;
        } else {
        	return false;
        }
        
    }
    
    /**
     * Indicating whether this entity has been populated and persisted to DB or not.
     * Returns true - if it is persistent entity, otherwise returns false.
     * Persistent Entity:
     *    an entity is said to be persistent when it has an associated Persistence Context and a primary key.
     *    An entity remains in persistent state as long as it has an associated Persistence
     *    Context and as long as it has not been removed.
     * @return
     */
    public boolean isPersistent()
    {
        // isTransient may itself consult isDetached, so the entity manager can be queried twice
        // per call.
        if (isTransient() || isDetached()) {
        	return false;
        } else {
        	return true;
        }
    }
    
    /**
     * Indicating whether this entity is no longer attached to a PersistenceContext.
     * Returns true - if it is detached persistent entity, otherwise returns false.
     * The entity, although having a representation in the data store, is no longer associated with a persistence context.
     * To use the entity again, it has to be merged back to a persistence context 
     *
     * @return
     */
    public boolean isDetached()
    {
    	// A flagged transient entity is never reported as detached, and the entity manager is not
    	// asked.
    	if (isTransient) {
        	return false;
        } else { 
        	// detect the entity is still attached to a PersistenceContext or not
        	EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        	// Asks the helper whether this instance still belongs to the persistence manager's
        	// context.
        	return JpaEntityHelper.isDetached(em, this);
        }

    }
    
    // True from construction until a load, persist, update, merge, build or refresh callback
    // clears it; postDelete sets it again.
    @Transient
    protected boolean isTransient = true;
    
    // getVersions reads this to decide whether to wrap; the DescriptorEvent methods turn it off
    // from the start to the end of each insert, update and delete.
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    // Stays off until postInsert.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * @param event
     */
    public void aboutToInsert(DescriptorEvent event) {
        
        
        // The discriminator written on insert is always this literal, whatever entityClass held
        // before.
        if (getEntityClass() == null) {
                setEntityClass("PhysicalConnectorCharacteristicDAO");
        }
        
        this.entityClass = "PhysicalConnectorCharacteristicDAO";
        
        /**
         * sets a far future date if the endDate is null
         */
        if (getEndDate()==null) {
            // Uses the max date from the inventory Utils, while the setters check against the
            // platform Utils.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Field changes made this late are not seen by the insert statement on their own, so
            // each one is also written into the row through the event.
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        /**
     * get the current user to be able to save the user information
     */
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
    // With no user environment the user fields keep whatever they already hold.
    if(env != null){
        // The first save by a known user records that user as creator and resets createdDate to
        // now, replacing any earlier value.
        if(createdUser == null){
            this.createdUser = env.getUserName();
            this.setCreatedDate(new Date());
        }
        
        // Set on every insert where a user environment exists.
        this.setLastModifiedUser(env.getUserName());
    }
    
        // Same rule as populateTrackable: an existing date is kept for a new or clean entity.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate()!=null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate!=null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // Only non-null audit values are pushed into the row; null ones are left to the row as
        // already built.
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
        
        /**
         * if this is a new object, and we do not have any value for adminState/objectState
         * sets it to the initial state.
         */
        if (objectState==null) {
            // Moves a stateless entity to its initial state through a CREATE transition; whatever
            // that leaves in objectState and adminState is then written into the row.
            BusinessInteractionUtils.transition(this,null,Activity.CREATE);
            
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }
    
    // Ends the window opened in prePersist(DescriptorEvent).
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Repeats the end-date and audit defaults of aboutToInsert without the discriminator, the
    // state transition, or any event.updateAttributeWithObject call.
    public void preUpdate(DescriptorEvent event)
    {
        
        
        /**
         * sets a far future date if the endDate is null
         */
        if (getEndDate()==null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
        /**
     * get the current user to be able to save the user information
     */
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
    // As on insert, lastModifiedUser follows the current user, and a missing creator is filled in
    // with createdDate reset to now.
    if(env != null){
        if(createdUser == null){
            this.createdUser = env.getUserName();
            this.setCreatedDate(new Date());
        }
        
        this.setLastModifiedUser(env.getUserName());
    }
    
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate()!=null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate!=null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    
    // Stays off until postUpdate.
    public void aboutToUpdate(DescriptorEvent event)
    {
       useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After deletion the entity counts as transient again, so isDetached returns false without
    // asking the entity manager.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // After a merge, build or refresh the instance reflects a stored row, so it is marked
    // non-transient and its versions are wrapped again.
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

    
    
    // Re-entry guard: if toString is reached again while already building, for example through a
    // related entity printing this one, the nested call returns only the class name and OID.
    @Transient
    private boolean inToString = false;
    
    public String toString() {
        if(!inToString)
        {
            inToString = true;
            // The flags print in the order of the "!PTDND!" label: persistent, transactional,
            // detached, new, deleted; "TFFFF" means persistent and attached but not in a
            // transaction, not new and not deleted.
            char P = isPersistent() ? 'T' : 'F';
            char T = isTransactional() ? 'T' : 'F';
            char D = isDetached() ? 'T' : 'F';
            char N = isNew() ? 'T' : 'F';
            char DD = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(P);
            builder.append(T);
            builder.append(D);
            builder.append(N);
            builder.append(DD);
            
            // A deleted entity prints only its flags and OID, without its version or attributes.
            if (isDeleted()){
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            } else {
                builder.append(" entityVersion=");
                builder.append(getEntityVersion());

                // get any attributes that were overriden by subclasses
                getToString(builder);
                
                builder.append(" ]");
                inToString = false;
                return builder.toString();
            }
        }
        else
        {
            // Only reached when the guard is already set; the flag is cleared before returning the
            // short form.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // Subclasses can override this to add fields; lastModifiedDate and lastModifiedUser are not
    // printed.
    protected String getToString(StringBuilder builder)
    {
       builder.append(" startDate=");
       builder.append(getStartDate());
       
       builder.append(" endDate=");
       builder.append(getEndDate());
       
       builder.append(" name=");
       builder.append(getName());
       
       builder.append(" value=");
       // getValue may look up a referenced entity, so printing a reference characteristic can
       // query the persistence layer.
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

    
    /**
     * Get the entity reference by look up the value as OID.
     * return null if no entity exists for current OID.
     * 
     */
    public Persistent getReferencedEntity() {
        // Fetches the stored text with resolution turned off; null, or text that is not two '-'
        // separated parts, yields null.
        String oid = getReferencedEntityOID();
        if (oid != null) {
            // Because the OID is taken with isReturnOID set, this check applies to any
            // characteristic, not just entity references.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                return null;
            }
            
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent)manager.getObjectById(oid);
        }
        return null;
    }
    
    /**
     * Get the referenced entity OID, if it is an entity reference characteristic.
     * 
     */
    public String getReferencedEntityOID() {
        // Remembers the caller's flag so it can be put back once the raw value has been read.
        boolean oldValue = this.getIsReturnOID();
        this.setIsReturnOID(true);
        String oid = this.getValue();
        // Restoring the old flag keeps later getValue calls resolving as the caller had set up.
        this.setIsReturnOID(oldValue);
        
        return oid;
    }
    

    /**
     * Get type of Admin State enum
     * 
     */
    public Class getAdminStateEnumType() { return InventoryState.class; }
    
     /**
      * Admin State enum is restricted, so only those values defined in enum type can be set to AdminState attribute.
      * 
      * @return true, if only enum values are allowed for assignment, otherwise false.
      */
    public boolean getAdminStateRestricted() { return true; }
     
     
    /**
     * Set AdminState of entity, but only those values defined in enum type can be set to this attribute.
     * 
     * @param adminState
     */
    public void setAdminState(AdminStateEnum adminState) { 
        // adminState is restricted to InventoryState, so any other AdminStateEnum implementation
        // fails this cast with a ClassCastException.
        setAdminState((InventoryState) adminState); 
    }
    
}
