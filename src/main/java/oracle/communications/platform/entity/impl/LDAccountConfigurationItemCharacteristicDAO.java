/*
 * JPA entity for one characteristic (a name, value and label with start/end dates and
 * created/modified audit fields), owned by an LDAccountConfigurationItemDAO and bound to a
 * CharacteristicSpecificationDAO. JPA callbacks (PostLoad, PrePersist, PreUpdate, PreRemove) and
 * EclipseLink DescriptorEvent methods keep the transient and useWrapper flags in step and fill the
 * default end date and audit fields before each write. startDate and endDate are mirrored by a
 * transient TimePeriod through getValidFor and setValidFor. getValue turns a stored
 * entity-reference OID into the referenced entity's name unless isReturnOID is set, and
 * getReferencedEntityOID sets that flag briefly to read the raw OID. Identity rests on an OID
 * built from the class name and the generated id.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.LDAccountConfigurationItem;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItemCharacteristic;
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
 * Mapped to table LDAccountConfigItem_CHAR with joined inheritance; the ENTITYCLASS discriminator
 * column holds the class tag that postLoad and aboutToInsert write as
 * "LDAccountConfigurationItemCharacteristicDAO".
 */
@InstantiationCopyPolicy
@Entity (name="LDAccountConfigurationItemCharacteristic")
@Table (name="LDAccountConfigItem_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("LDAccountConfigurationItemCharacteristicDAO")
public class LDAccountConfigurationItemCharacteristicDAO extends PersistentImpl
    implements LDAccountConfigurationItemCharacteristic
{
	private static final long serialVersionUID = 1L;

// Cache for getOid; it stays null while entityId is 0, and once built it is returned as is, even
// if setEntityId is called later.
protected  @Transient String oid = null;
// Extra attributes that are not persisted; each accessor creates the map on first use, and copyTo
// replaces the target's entries wholesale.
protected  @Transient Map<String, Object> extendedAttributes;



     // Database-generated identity; 0 means not yet assigned, which getOid turns into a null OID
     // and isEntityIdValid reports as false.
     @Id            
     @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
protected   long entityId;

protected   String entityClass;


// Optimistic-locking version; isTransient also counts a detached instance whose version is still 0
// as transient.
protected   @Version int entityVersion;


     @Temporal( TemporalType.TIMESTAMP)
     @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private  java.util.Date startDate = new java.util.Date();

     @Temporal( TemporalType.TIMESTAMP)
     @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private  java.util.Date endDate;

private  java.lang.String name;

private  java.lang.String value;

private  java.lang.String label;

// When true, getValue returns the stored string without resolving it; not persisted, so a freshly
// built instance starts with false.
private @Transient boolean isReturnOID;

     @Temporal( TemporalType.TIMESTAMP)
     @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private  java.util.Date lastModifiedDate;

private  java.lang.String lastModifiedUser;

     @Temporal( TemporalType.TIMESTAMP)
     @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private  java.util.Date createdDate;

private  java.lang.String createdUser;

// Cached TimePeriod view of startDate/endDate, rebuilt by getValidFor when its dates no longer
// match the fields.
private @Transient TimePeriod validFor;


     // Lazy owner link in column CHAROWNER; setCharOwner keeps the owner's characteristics
     // collection in step with it.
     @ManyToOne(targetEntity=LDAccountConfigurationItemDAO.class, fetch=FetchType.LAZY)
     @JoinColumn(name="CHAROWNER")
private LDAccountConfigurationItemDAO charOwner;


     // Persist and merge cascade to the specification; getValue reads its entity-reference flag to
     // decide whether to resolve the value.
     @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
     @JoinColumn(name="CHARACTERISTICSPECIFICATION")
private CharacteristicSpecificationDAO characteristicSpecification;


    
// Delegates to isDirty, so the result follows the same detached rule.
@Deprecated
public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
}

// A detached instance always reports clean, without consulting change tracking.
public boolean isDirty(String fieldName) {
    if( isDetached() ) {
    	return false;
    }
    
    return isDirty(this, fieldName);

}

@Deprecated
public void unpopulate(String fieldName) {
}


    /**
     * Creates an instance of the LDAccountConfigurationItemCharacteristicDAO class.
     */
    public LDAccountConfigurationItemCharacteristicDAO()
    {
     	// populateAttributes runs here, so a new instance already has endDate at the max date and
     	// createdDate and lastModifiedDate at construction time.
     	super();
    	populateAttributes();
    }

	// When both sides have an OID they compare by OID string alone; e.g. two instances with
	// entityId 42 are equal whatever their fields hold. Otherwise the superclass equality decides.
	public boolean equals(Object obj)
	{
		if (obj instanceof LDAccountConfigurationItemCharacteristicDAO)
		{
			Persistent persistent = (Persistent)obj;

			if ((getOid() != null) &&
				(persistent.getOid() != null))
				return getOid().toString().equals(persistent.getOid().toString());
			else
				return super.equals(obj);
		}

		return false;
	}

    // Every instance without an OID hashes to 0; the hash changes once entityId is assigned and
    // getOid first builds the OID.
    public int hashCode()
	{
		return (getOid() == null)? 0: getOid().hashCode();
	}


    // Business key used by makeIdentifier: the characteristic name only.
    private static final String[] keyFieldNames =
	{
		"name"
	};

    public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}    

   

    
    // The clone receives only what copyTo copies: no id, version, owner or specification.
    public Object clone()  {
    LDAccountConfigurationItemCharacteristicDAO obj = new LDAccountConfigurationItemCharacteristicDAO();
    copyTo(obj);
    return obj;
    }


public void copyTo(LDAccountConfigurationItemCharacteristicDAO obj) {
    copyTo(obj, false);
}
// With dirtyFieldOnly, only attributes reported dirty on this instance are copied, and nothing at
// all if it is clean; validFor and the extended attributes are copied in either mode once past
// that check.
public void copyTo(LDAccountConfigurationItemCharacteristicDAO obj, boolean dirtyFieldOnly) {

    if( obj == null ) {
        return;
    }

    if (dirtyFieldOnly && !isDirty()) {
        return;
    }
    
    // The dirty names are put in a map so each field test below is a lookup that is non-null only
    // for a dirty attribute.
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet) {
             dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    }

        

        
        // copy primitive attributes  
            
        obj.setValidFor( getValidFor() != null ? (TimePeriod) getValidFor().clone() : null );
        // The target's setValidFor call just above has already run synchronizeDates against the
        // period passed in, so the target's dates can change even in dirty-only mode; the date
        // copies below then overwrite them when they run.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned so the two instances never share a mutable Date object.
            obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
            // Copies the raw field, not getValue, so an entity-reference OID is copied as stored
            // rather than as the resolved name.
            obj.setValue(value);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
            obj.setLabel(getLabel() != null ? getLabel() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
    
        
            // The target map is cleared, then refilled with this instance's entries; the values
            // themselves are shared, not copied.
            obj.getExtendedAttributes().clear();
            obj.getExtendedAttributes().putAll(getExtendedAttributes());    
    
}



// The same field copies as a full copyTo, without validFor or extended attributes; a target that
// is not this DAO class makes the cast throw ClassCastException.
public void copyPrimitiveTypesTo(LDAccountConfigurationItemCharacteristic target) {
    if( target == null ) {
        return;
    }

    LDAccountConfigurationItemCharacteristicDAO obj = (LDAccountConfigurationItemCharacteristicDAO) target;
        

            
        // copy primitive attributes  
    
         
        obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
         
        obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
         
        obj.setName(getName() != null ? getName() : null);
         
        obj.setValue(value);
         
        obj.setLabel(getLabel() != null ? getLabel() : null);
         
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
         
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
         
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
         
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    

       
}

// Intentionally empty: owner and specification links are not copied.
public void copyFKRelationsTo(LDAccountConfigurationItemCharacteristic target) { 
}   

    public Class getEntityType() {
        return LDAccountConfigurationItemCharacteristic.class;
    }

    // Prefixes the given name, e.g. "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {

        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);

        return sb.toString();
    }
    
 public int getEntityVersion(){

	   return this.entityVersion;
}

public void setEntityVersion(int entityVersion){
	
	this.entityVersion = entityVersion;
}

	public void makeTransient() {
	}

	// Returns the live map, so changes by the caller go straight into this instance.
	public Map getExtendedAttributes() {

		if( extendedAttributes == null ){
			extendedAttributes = new HashMap();
		}

		return extendedAttributes;
	}

	// Unchecked cast to the caller's type; a mismatch surfaces as ClassCastException where the
	// result is used.
	public <T> T getExtendedAttribute(String name) {

		if( extendedAttributes == null ){
			extendedAttributes = new HashMap();
		}

		return (T) extendedAttributes.get(name);
	}

	// Returns the previous value for the name, or null, as Map.put does.
	public Object setExtendedAttribute(String name, Object value) {

		if( extendedAttributes == null ){
			extendedAttributes = new HashMap();
		}

		return extendedAttributes.put(name, value);
	}

  
    /**
     * This date returns the date the characteristic is populated.
     * @return java.util.Date
     */
    public java.util.Date getStartDate()  {
        return startDate;
    }


    /**
     * This is the date that the characteristic becomes unpopulated.
     * @return java.util.Date */
    public java.util.Date getEndDate()  {
        return endDate;
    }


    /**
     * The characteristic name populated on the entity.
     * @return String
     */
    public java.lang.String getName()  {
        return name;
    }


    /**
     * Returns the characteristic value. When the specification is an entity reference
     * and OIDs are not requested, the name (or display info) of the referenced entity
     * is returned instead of the stored OID.
     * @return String
     */
    public java.lang.String getValue()  {
		// A null or blank value, or any call with isReturnOID set, returns the stored string
		// unchanged.
		if (this.isReturnOID || this.value == null || this.value.trim().length() == 0) {

			return this.value;
		}

		CharacteristicSpecification charSpec = this.getCharacteristicSpecification();

		// For an entity-reference specification the stored value is taken as an OID shaped like
		// getOid's output, class name and id joined by one hyphen, e.g. "a.b.Cls-42" splits into
		// two parts; any other count of parts returns null.
		if (charSpec != null && charSpec.getIsEntityReference()) {

			String[] separatedValues = this.value.split("-");

			if (separatedValues.length != 2) {
				return null;
			}

			// Each call creates a new PersistenceManagerBean and looks the entity up, so toString
			// and copy paths that call getValue also do that lookup.
			PersistenceManager manager = new PersistenceManagerBean();

			Persistent persistent = (Persistent) manager.getObjectById(this.value);

			if (persistent == null) {
				return null;
			}

			// A found entity that is not a RootEntity falls through and the raw OID is returned.
			if (persistent instanceof RootEntity) {

				RootEntity rootEntity = (RootEntity) persistent;

				// The name wins when it is non-blank after trimming; otherwise the display info is
				// returned.
				if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {

					return rootEntity.getName();

				} else {
					return rootEntity.getDisplayInfo();
				}

			}

		}

		return this.value;

	}


    /**
     * Label shown for characteristic.
     * @return String
     */
    public java.lang.String getLabel()  {
        return label;
    }

     /**
     * Returns whether getValue returns the stored value without resolving entity references.
     * @return boolean
     */
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * Returns the modification date. This date is set to the current date/time whenever the entity is modified.
      * @return java.util.Date*/
    public java.util.Date getLastModifiedDate()  {
        return lastModifiedDate;
    }


    /**
     * Returns the last modified user.
     * @return String
     */
    public java.lang.String getLastModifiedUser()  {
        return lastModifiedUser;
    }


    /**
     * Returns the creation date. This date is set to the current date/time when the entity is created.
     * @return java.util.Date */
    public java.util.Date getCreatedDate()  {
        return createdDate;
    }


    /**
     * Returns the user that created the entity.
     * @return String
     */
    public java.lang.String getCreatedUser()  {
        return createdUser;
    }


    /**
     * This is the parent of the object that is modifiable
     * @return LDAccountConfigurationItem */
    public LDAccountConfigurationItem getCharOwner()  {
        return charOwner;
    }


    /**
     * This method holds the specification of the characteristic that is instantiated for the
     * parent entity.
     * @return CharacteristicSpecification */
    public CharacteristicSpecification getCharacteristicSpecification()  {
        return characteristicSpecification;
    }


  
    /**
     * This date returns the date the characteristic is populated.
     * @param startDate java.util.Date */
    public void setStartDate(java.util.Date startDate)  {
    	
    	// Dates past the max or before the min are only logged at fatal level; nothing is thrown
    	// and the value is still stored.
    	java.util.Date maxDate = Utils.getMaxDate();

        if(startDate!=null && startDate.after(maxDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.pastMaxDate",new Object[]{"startDate",
                                                   maxDate});
        }
        
         java.util.Date minDate = Utils.getMinDate();

         if(startDate!=null && startDate.before(minDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.beforeMinDate",new Object[]{"startDate",
                                                   minDate});
        }
    
        
        this.startDate = startDate;
    }


    /**
     * This is the date that the characteristic becomes unpopulated.
     * @param endDate */
    public void setEndDate(java.util.Date endDate)  {
         // Same range logging as setStartDate, keyed by "endDate".
         java.util.Date maxDate = Utils.getMaxDate();

        if(endDate!=null && endDate.after(maxDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.pastMaxDate",new Object[]{"endDate",
                                                   maxDate});
        }
        
         java.util.Date minDate = Utils.getMinDate();

         if(endDate!=null && endDate.before(minDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.beforeMinDate",new Object[]{"endDate",
                                                   minDate});
        }
    
        
        this.endDate = endDate;
    }


    /**
     * The characteristic name populated on the entity.
     * @param name java.lang.String
     */
    public void setName(java.lang.String name)  {
    	
        
        this.name = name;
    }


    /**
     * Sets the stored characteristic value; for entity references this is the OID.
     * @param value java.lang.String
     */
    public void setValue(java.lang.String value)  {
    	
        
        this.value = value;
    }


    /**
     * Label shown for characteristic.
     * @param label java.lang.String
     */
    public void setLabel(java.lang.String label)  {
    	
        
        this.label = label;
    }

     /**
     * @param isReturnOID
     */
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }
    
    /**
     * Sets the modification date.
     * @param lastModifiedDate java.util.Date*/
    public void setLastModifiedDate(java.util.Date lastModifiedDate)  {
         // Same range logging as setStartDate, keyed by "lastModifiedDate".
         java.util.Date maxDate = Utils.getMaxDate();

        if(lastModifiedDate!=null && lastModifiedDate.after(maxDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",
                                                   maxDate});
        }
        
         java.util.Date minDate = Utils.getMinDate();

         if(lastModifiedDate!=null && lastModifiedDate.before(minDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",
                                                   minDate});
        }
    
        
        this.lastModifiedDate = lastModifiedDate;
    }


    /**
     * Sets the last modified user.
     * @param lastModifiedUser java.lang.String
     */
    public void setLastModifiedUser(java.lang.String lastModifiedUser)  {
    	
        
        this.lastModifiedUser = lastModifiedUser;
    }


    /**
     * Sets the creation date.
     * @param createdDate java.util.Date */
    public void setCreatedDate(java.util.Date createdDate)  {
         // Same range logging as setStartDate, keyed by "createdDate".
         java.util.Date maxDate = Utils.getMaxDate();

        if(createdDate!=null && createdDate.after(maxDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.pastMaxDate",new Object[]{"createdDate",
                                                   maxDate});
        }
        
         java.util.Date minDate = Utils.getMinDate();

         if(createdDate!=null && createdDate.before(minDate)){
            
            LogFactory.getLog(this.getClass()).
               fatal("poms.beforeMinDate",new Object[]{"createdDate",
                                                   minDate});
        }
    
        
        this.createdDate = createdDate;
    }


    /**
     * Sets the user that created the entity.
     * @param createdUser java.lang.String
     */
    public void setCreatedUser(java.lang.String createdUser)  {
    	
        
        this.createdUser = createdUser;
    }


    /**
     * This is the parent of the object that is modifiable
     * @param charOwner LDAccountConfigurationItem */
    public void setCharOwner(LDAccountConfigurationItem charOwner) {
    	        // Keeps both sides of the owner relation consistent by updating the owners'
    	        // collections.
    	        this.setCharOwner(charOwner, true);
    }  
    
   
    // When the owner changes, this is removed from the old owner's collection and added to the new
    // one's, skipping an owner that is deleted or has a null collection; passing the same owner
    // again only re-adds this if it is missing. With updateCollection false only the field is set,
    // and the caller maintains the collection.
    public void setCharOwner(LDAccountConfigurationItem charOwner, boolean updateCollection) 
    {
    	LDAccountConfigurationItemDAO obj = (LDAccountConfigurationItemDAO) charOwner;
    
        if (obj != this.charOwner) {
            if (updateCollection) {
             
                if ((this.charOwner != null) && !(this.charOwner.isDeleted()) 
                                                  && (this.charOwner.getCharacteristics() != null)) {
                    this.charOwner.getCharacteristics().remove(this);
                }
            }

            this.charOwner = obj;

            if (updateCollection) {
                if ((obj != null) && !(obj.isDeleted()) && (obj.getCharacteristics() != null)) {
                    obj.getCharacteristics().add(this);
                 }
            }
                    
        } else {
            // Here obj and this.charOwner are the same object, so the obj null check also guards
            // the charOwner calls.
            if ((obj != null) && (updateCollection) && ((this.charOwner.getCharacteristics() != null) &&
                 !(this.charOwner.getCharacteristics().contains(this)))) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }    


    /**
     * This method holds the specification of the characteristic that is instantiated for the
     * parent entity.
     * @param specification CharacteristicSpecification */
    public void setCharacteristicSpecification(CharacteristicSpecification specification) {
                // A specification that is not a CharacteristicSpecificationDAO makes this cast
                // throw ClassCastException.
                CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) specification;
        
        // A transient specification is persisted at once only while a transaction is active and
        // this instance is already persistent; otherwise it is only linked, and the PERSIST
        // cascade covers it when this instance is persisted.
        if( isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent() && 
        		 characteristicSpecification.isTransient() )      {
           
         getPersistenceManager().persist(characteristicSpecification);
     
        }
           this.characteristicSpecification = characteristicSpecification;
    } 
    

 @Override
 public String getOid() {

  // Built as class name, "-", entityId, e.g.
  // "oracle.communications.platform.entity.impl.LDAccountConfigurationItemCharacteristicDAO-42";
  // getClass() means a subclass yields its own class name.
  if (oid != null) {
   return oid;
  } else if (entityId == 0) {
   return null;
  } else {
   oid = this.getClass().getName() + "-" + entityId;
   return oid;
  }

 }

    
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId( long entityId ) {
        this.entityId = entityId;
    }
    
    public Object getPrimaryKey() {
        return entityId;
    }

    // A null or non-Long key, an Integer included, is ignored and entityId keeps its value.
    public void setPrimaryKey( Object pk ) {

        if(pk != null && pk instanceof Long){
            entityId = (Long)pk;
        }
    }


    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass( String entityClass ) {
        this.entityClass = entityClass;
    }


// Generated ids are compared against 0, the unassigned default, so only positive ids count as
// valid.
public boolean isEntityIdValid() {
    return entityId > 0;
}


    // Restores the discriminator tag when none was loaded and marks the instance as no longer
    // transient.
    @PostLoad
    public void postLoad() {
    if (getEntityClass() == null) {
    setEntityClass("LDAccountConfigurationItemCharacteristicDAO");
    }
    

    useWrapper = true;
    isTransient = false;
    }

    // isTransient is cleared first so isDetached and isPersistent consult the entity manager while
    // the owner link (and this instance's entry in the owner's collection) and the specification
    // link are removed.
    @PreRemove
    public void preRemove() {
        
        isTransient = false;
        
        setCharOwner(null);
        setCharacteristicSpecification(null);


    }

    @PrePersist
    public void prePersist() {
    // Clearing isTransient before populateAttributes makes the state checks inside it consult the
    // entity manager.
    isTransient = false;
    populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
    
    isTransient = false;
    populateAttributes();
    
   }


    // Fills the default end date, then the audit dates; called from the constructor and from both
    // JPA pre-write callbacks.
    protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();}

    // True for a new instance; the load, persist, update, merge, build and refresh callbacks set
    // it false, and postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    // A detached instance with entityVersion 0 counts as transient as well.
    public boolean isTransient() {
	if( isTransient ) { return true; }
	
	if( isDetached() && (entityVersion==0) ) {
	  return true;
}
		
	return false;
    }

    // Set false by prePersist(DescriptorEvent), aboutToUpdate and preDelete, and back to true by
    // postInsert, postUpdate, postDelete, postMerge, postBuild, postRefresh and postLoad.
    @Transient
    protected boolean useWrapper = true;
	
    public boolean isPersistent() {
	if( isTransient() || isDetached() ) { return false; }
	
	return true;
    }

    // A transient instance is never reported as detached; otherwise JpaEntityHelper decides using
    // this instance's entity manager.
    public boolean isDetached() {

        if( isTransient ) { return false; }
        
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();

        return JpaEntityHelper.isDetached(em, this);
    }    


    public void setUseWrapper(boolean useWrapper){
        this.useWrapper = useWrapper;
    }

    // This DescriptorEvent overload is separate from the JPA @PrePersist method above and only
    // clears useWrapper.
    public void prePersist(DescriptorEvent event) {
    useWrapper = false;
    }

    // Fills the discriminator, default end date and audit fields just before insert;
    // updateAttributeWithObject writes each value into the row being inserted as well as into the
    // object.
    public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null) {
            setEntityClass("LDAccountConfigurationItemCharacteristicDAO");
    }
    
	// This unconditional assignment replaces any tag set earlier, including one a subclass might
	// have stored.
	entityClass = "LDAccountConfigurationItemCharacteristicDAO";
	
	
if(getEndDate() == null) {
	// Uses the max date from oracle.communications.inventory.api.util.Utils here, while the
	// setters check against oracle.communications.platform.util.Utils.
	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	event.updateAttributeWithObject("endDate", endDate);
}


//This code is to set lastModifiedUser and lastModifiedDate

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	  
    // Without a user environment the user fields are left unchanged.
    if(env != null){
        // The created user and date are set together only when createdUser is still null; the
        // last-modified user is refreshed on every write.
        if(createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new java.util.Date());
        }
        
        setLastModifiedUser(env.getUserName());
    }

    java.util.Date newLastModifiedDate= new java.util.Date();
    
    // An existing lastModifiedDate is kept for new or unchanged instances.
    if(getLastModifiedDate() != null) {
        // E.g. an instance that already has a lastModifiedDate keeps it when it is new or not
        // dirty; one with none always gets the current time.
        if (isNew()) {
            newLastModifiedDate= null;
        } else if(!isDirty()) {
	    newLastModifiedDate= null;
        }
    }
    
    if(newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }




// Each non-null audit value is pushed into the insert row as well.
if (lastModifiedDate != null) {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    
if (createdUser != null) {
      event.updateAttributeWithObject("createdUser", createdUser);
    }
    
    if (createdDate != null ) {
        event.updateAttributeWithObject("createdDate", createdDate);
      }
    
if (lastModifiedUser != null) {
          event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }
    

    
    public void postInsert(DescriptorEvent event) {
    useWrapper = true;
    }

    // Applies the same end date and audit rules as aboutToInsert, but writes only to the object,
    // not through the event.
    public void preUpdate(DescriptorEvent event) {
    
if(getEndDate() == null) {
	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
}


//This code is to set lastModifiedUser and lastModifiedDate

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	  
    if(env != null){
        if(createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new java.util.Date());
        }
        
        setLastModifiedUser(env.getUserName());
    }

    java.util.Date newLastModifiedDate= new java.util.Date();
    
    // An existing lastModifiedDate is kept for new or unchanged instances.
    if(getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate= null;
        } else if(!isDirty()) {
	    newLastModifiedDate= null;
        }
    }
    
    if(newLastModifiedDate != null) {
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

    // After delete the instance counts as transient again, so isPersistent returns false.
    public void postDelete(DescriptorEvent event) {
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

	// inToString stops re-entry: a nested call on the same instance while one is in progress gets
	// the short form. The five flag characters are, in order, persistent, transactional, detached,
	// new and deleted, e.g. "TTFFF".
	public String toString()
	{
            if(!inToString){
            inToString = true;
            char persistentFlag = isPersistent()?'T':'F';
	    char transactionalFlag = isTransactional()?'T':'F';
	    char detachedFlag = isDetached()?'T':'F';
	    char newFlag = isNew()?'T':'F';
	    char deletedFlag = isDeleted()?'T':'F';

	    StringBuilder builder = new StringBuilder();

	    builder.append("[");
	    builder.append(" ");
	    builder.append(this.getClass().getSimpleName());
	    builder.append(" oid=");
	    builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
        
            // A deleted instance stops after the flags, so its fields are not read.
            if(isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString(); 
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion() );

            getToString(builder);

            builder.append(" ]");
            
            inToString = false;
            return builder.toString();
            
            } else {
              inToString = false;
              return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
			}
	}

	// getValue here may look up a referenced entity; the returned string is not used by toString.
	protected String getToString(StringBuilder  builder) {
	    

       
    builder.append( " startDate=");
    builder.append(getStartDate());
    
    builder.append( " endDate=");
    builder.append(getEndDate());
    
    builder.append( " name=");
    builder.append(getName());
    
    builder.append( " value=");
    builder.append(getValue());
    
    builder.append( " label=");
    builder.append(getLabel());
                
    builder.append( " createdDate=");
    builder.append(getCreatedDate());
    
    builder.append( " createdUser=");
    builder.append(getCreatedUser());
   
	    return builder.toString();
    }
    

 // Looks the OID up through a new PersistenceManagerBean; returns null when there is no value or
 // the OID does not split into exactly two hyphen-separated parts.
 @Override
        public Persistent getReferencedEntity() 
      {
         String oid = getReferencedEntityOID();
         if (oid != null) {
             
             String[] separatedValues = oid.split("-");
             
             if (separatedValues.length != 2) {
                 return null;
             }
             
             PersistenceManager manager = new PersistenceManagerBean();
             
            Persistent persistent = (Persistent) manager.getObjectById(oid);
                 
                 return persistent;
         }
         return null;
      }
      
      // Sets isReturnOID so getValue returns the raw stored value, then restores the caller's
      // setting.
      @Override
      public String getReferencedEntityOID()  
      {
          boolean oldValue = getIsReturnOID(); 
          setIsReturnOID(true);
          String oid = getValue();
          setIsReturnOID(oldValue);
          return oid;
      }


// Keeps the cached period while hasDates reports the current start and end dates; otherwise builds
// a new one with this instance as listener.
public TimePeriod getValidFor() {
	if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
    	    validFor = new TimePeriod(getStartDate(), getEndDate(), this);
	} else {
	    validFor.setListener(this);
	}

        return validFor;
    }

    // The period's dates are then copied onto startDate and endDate by synchronizeDates.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;

        if (validFor != null) {
            validFor.setListener(this);
        }

        synchronizeDates();
    }


    // A null period clears startDate and resets endDate to the max date; e.g. a period with start
    // S and no end gives startDate S and endDate the max date. A setter runs only when the field
    // differs from its target.
    private void synchronizeDates() {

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

    // Only fills a missing end date; an existing one is never changed.
    protected void populateTimeBound() {

        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }

    }
    
    

    // Clears all four audit fields; populateTrackable or the write callbacks refill them.
    public void resetTrackable() {
       createdUser = null;
       createdDate = null;
       
       lastModifiedUser = null;
       lastModifiedDate = null;
    }    

    // createdDate is set only when missing; lastModifiedDate becomes the current time unless one
    // exists and the instance is new or not dirty.
    protected void populateTrackable() {

        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }

        java.util.Date newLastModifiedDate= new java.util.Date();
    
    // An existing lastModifiedDate is kept for new or unchanged instances.
    if(getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate= null;
        } else if(!isDirty()) {
	    newLastModifiedDate= null;
        }
    }
    
    if(newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }


    }


    
}
