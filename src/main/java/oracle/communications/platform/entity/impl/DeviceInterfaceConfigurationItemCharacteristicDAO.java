package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorType;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GenerationType;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItem;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItemCharacteristic;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JOINED inheritance: ENTITYCLASS holds "DeviceInterfaceConfigurationItemCharacteristicDAO" for
 * this class, which the insert and load callbacks enforce.
 */
@javax.persistence.Entity(name ="DeviceInterfaceConfigurationItemCharacteristic")
@org.eclipse.persistence.annotations.Customizer(value  =  PomsCustomizer.class)
@javax.persistence.Table(name = "DeviceInterfaceConfigItem_CHAR")
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@javax.persistence.DiscriminatorColumn(discriminatorType = DiscriminatorType.STRING, name = "ENTITYCLASS", length = 255)
@javax.persistence.DiscriminatorValue("DeviceInterfaceConfigurationItemCharacteristicDAO")
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
public class DeviceInterfaceConfigurationItemCharacteristicDAO extends PersistentImpl implements DeviceInterfaceConfigurationItemCharacteristic {

	private static final long serialVersionUID = 1;

	/**
	 * Local, transient cache of the object identifier, built from the class name and entity id.
	 */
	@javax.persistence.Transient
	protected String oid = null;

	/**
	 * Extended attributes kept in memory only.
	 */
	@javax.persistence.Transient
	protected Map<String, Object> extendedAttributes;
 	
	//DAO properties
	@javax.persistence.Id
	@javax.persistence.GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
	protected  long entityId;
	  
	protected String entityClass;
	
	@javax.persistence.Version
	protected int entityVersion;


	//DAO - rdbms fields
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate=new Date();
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	private String name;
	private String value;
	private String label;
	@javax.persistence.Transient
	private boolean isReturnOID;
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;

	//DAO - transient property
	@javax.persistence.Transient
	private TimePeriod validFor;
	
	//DAO - relationships for this entity

	@javax.persistence.ManyToOne(targetEntity = DeviceInterfaceConfigurationItemDAO.class, fetch =  FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "CHAROWNER")
	private DeviceInterfaceConfigurationItemDAO charOwner;
	
		
	@javax.persistence.OneToOne(fetch =  FetchType.LAZY,
			cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }
	)
	@javax.persistence.JoinColumn(name = "CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;

	/**
	 * isTransient - tracks locally whether the entity has not yet been persisted.  It is cleared by the
	 * JPA lifecycle callbacks and set again once the entity has been deleted.
	 */
	@javax.persistence.Transient
	protected boolean isTransient=true;

	/**
	 * Flag toggled by the descriptor events: false while an insert, update or delete is in progress,
	 * true otherwise.
	 */
	@javax.persistence.Transient
	protected boolean useWrapper = true;
	

	
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	/**
	 * @param fieldName - field name (or property) that we would like to check to see if it is
	 * in a dirty state or not.
	 * @return boolean - the results of the validation
	 */
	public boolean isDirty(String fieldName) {
		//A detached entity is never reported as dirty.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}


	@Deprecated
	public void unpopulate(String fieldName) {
	}
	
    /**
	 * Constructor
	 */
	public DeviceInterfaceConfigurationItemCharacteristicDAO() {

		//call populate attributes on constructor
		populateAttributes();

	}

	//implementation of equals - compares by oid when both oids are set, otherwise falls back to the superclass
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DeviceInterfaceConfigurationItemCharacteristicDAO) {
			Persistent persistent = (Persistent) obj;
			// Two saved instances are equal when their oid strings match, even if they are
			// different objects. If either lacks an oid, the superclass decides.
			if (getOid()!=null && persistent.getOid()!=null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	//implementation of hashcode
	@Override
	public int hashCode() {
		// Entities without an oid all hash to 0. The hash changes once the id is assigned, so an
		// instance placed in a hash collection before that keeps its old bucket.
		if (getOid()==null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
	}

	/**
	 * The business Key(s)
	 */
	private static final String[] keyFieldNames = new String[] { "name" };

    /**
     * Builds the business key identifier
     *
     * @return - the calculated identifier
     */
    @Override
    public Identifier makeIdentifier() {
          // The business key is the name alone.
          return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
	 * Creates and returns a copy of this object, with the copy data populated directly from this object.
	 * 
	 * @return a copy of this object
	 * 
	 * @see #copyTo(DeviceInterfaceConfigurationItemCharacteristicDAO)
	 */
	@Override
	public Object clone() {

		DeviceInterfaceConfigurationItemCharacteristicDAO obj = new DeviceInterfaceConfigurationItemCharacteristicDAO();

		copyTo(obj);

		return obj;
		

	}
        
        /**
	* populate supplied parameter with data from this instance equivalent to clone but without
	* creating the new instance and returning it from the method itself
	*
	* @param obj the object to receive the data
	*/
	public void copyTo(DeviceInterfaceConfigurationItemCharacteristicDAO obj) {
		copyTo(obj, false);	
	}
	     
	
	/**
	 * populate supplied parameter with data from this instance. equivalent to clone but without
	 * creating the new instance and returning it from the method itself
	 * This method allows you to specify if you want to copy only the fields that have been changed
	 * or all the fields.
	 *
	 *@param obj the object to receive the data
	 *@param dirtyFieldOnly is used to selectively choose to only copy fields which are "dirty/changed"
	 */
	public void copyTo(DeviceInterfaceConfigurationItemCharacteristicDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		//#1 If we are choosing to copy only changed fields check to see if we are dirty otherwise we can save time and quit now
		if (dirtyFieldOnly == true) {
			//If we are not dirty, then copy no properties
			if (isDirty() == false) {
				return;
			}
		}

		Set<String> dirtySet = null;

		//Setup if need to do Dirty Map type of work
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly == true) {
			//Setup Dirty Set, used for a quick lookup if an attribute if dirty or not
			dirtySet = getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

        		// Copy attributes of TimeBoundImpl
			obj.setValidFor((getValidFor()  != null ? (TimePeriod)getValidFor().clone() : null));

        		// START FIELD startDate	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("startDate") != null)) {
				// Dates are cloned so source and copy never share a mutable Date. Strings are
				// shared because they are immutable.
				obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
			}	
			// END FIELD startDate 	
			  	
			  
			// START FIELD endDate	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("endDate") != null)) {
				obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
			}	
			// END FIELD endDate 	
			  	
			  
			// START FIELD name	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("name") != null)) {
				obj.setName(getName() != null ? getName() : null);
			}	
			// END FIELD name 	
			  	
			  
			// START FIELD value	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("value") != null)) {
				obj.setValue(value);
			}	
			// END FIELD value 	
			  	
			  
			// START FIELD label	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("label") != null)) {
				obj.setLabel(getLabel() != null ? getLabel() : null);
			}	
			// END FIELD label 	
			  	
       
			// START FIELD lastModifiedDate	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("lastModifiedDate") != null)) {
				obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
			}	
			// END FIELD lastModifiedDate 	
			  	
			  
			// START FIELD lastModifiedUser	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("lastModifiedUser") != null)) {
				obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
			}	
			// END FIELD lastModifiedUser 	
			  	
			  
			// START FIELD createdDate	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("createdDate") != null)) {
				obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
			}	
			// END FIELD createdDate 	
			  	
			  
			// START FIELD createdUser	
			if ((dirtyFieldOnly == false) || (dirtyFieldOnly == true
				  && dirtyMap.get("createdUser") != null)) {
				obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
			}	
			// END FIELD createdUser 	

			//Replace the extended attributes of obj with the ones of this instance
			obj.getExtendedAttributes().clear();
			obj.getExtendedAttributes().putAll(getExtendedAttributes());

	}
        
        /**
     * populate supplied parameter with data from this instance
     *
     * @param target populate the fields of target
     */
	public void copyPrimitiveTypesTo(DeviceInterfaceConfigurationItemCharacteristic target) {
		if (target == null) {
			return;
		}
		// The cast fails with a ClassCastException for any other implementation of the interface.
		// validFor and the extended attributes are not copied here.
		DeviceInterfaceConfigurationItemCharacteristicDAO obj = (DeviceInterfaceConfigurationItemCharacteristicDAO) target;

        		// Copy attributes from DeviceInterfaceConfigurationItemCharacteristic
			obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
			  	
			obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
			  	
			obj.setName((getName() != null ? getName() : null));
			  	
			obj.setValue(value);
			  	
			obj.setLabel((getLabel() != null ? getLabel() : null));
			  
			obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
			  	
			obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
			  	
			obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
			  	
			obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
	}
        
        /**
     * Copies FK references to the supplied parameter.  This entity has no FK references to copy.
    *
    * @param target the object that would receive the FK properties
    */
	public void copyFKRelationsTo(DeviceInterfaceConfigurationItemCharacteristic target) {
	}
	
	/**
	 * getEntityType returns the entity type, used for entity identification in 
	 * the persistence (JPA) world
	 * 
	 * @return Class of persistent type
	 */
	@Override
	public Class getEntityType() {
		return DeviceInterfaceConfigurationItemCharacteristic.class;
	}

	protected String getFieldName(String fieldName) {
		// For example, "name" gives "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

 
   public void makeTransient() {
   }

	

	public Map getExtendedAttributes() {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}

		return extendedAttributes;
	}
	
@Override
public <T>T getExtendedAttribute(String name){
	T ret = null;
	//Lazily create the underlying map
	if(extendedAttributes==null) {
		extendedAttributes = new HashMap<String, Object>();
	}
	// The cast is unchecked. A type mismatch surfaces as a ClassCastException where the caller
	// assigns the result.
	ret =  (T)extendedAttributes.get(name);
	return ret;
}
@Override
/**
* Stores a key/value pair in the extended attributes map and returns the previous value.
*/
public Object setExtendedAttribute(String name, Object value){

	if(extendedAttributes == null) {
		extendedAttributes = new HashMap<String, Object>();
	}

	// The previous value is returned, or null if the name was absent.
	return extendedAttributes.put(name, value);

}

	
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Setter for property START_DATE
	 *
	 * @param startDate
	 */
	public void setStartDate(Date startDate) {
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are only logged as fatal. The value is still stored.
		if ((startDate != null) && (startDate.after(maxDate))) {
			LogFactory.getLog(this.getClass())
			.fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((startDate != null) && (startDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate",
					new Object[] { "startDate", minDate });

		}
		this.startDate = startDate;
	}
        
    public Date getEndDate() {
		return endDate;
	}

	/**
	 * Setter for property END_DATE
	 *
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && (endDate.after(maxDate))) {
			LogFactory.getLog(this.getClass())
			.fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((endDate != null) && (endDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate",
					new Object[] { "endDate", minDate });

		}
		this.endDate = endDate;
	}
        
        
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Setter for property NAME
	 *
	 * @param name
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String getValue() {
		
		// A raw value is returned as stored when the caller asked for the oid, or when it is null
		// or blank. Only the entity-reference case below resolves it.
		if (isReturnOID == true || value==null || value.trim().length() == 0) {
			return value;
		}
		
		CharacteristicSpecification charSpec = getCharacteristicSpecification();
		if (charSpec!=null && charSpec.getIsEntityReference()) {
			
			// An entity-reference value is an oid of the form "<class name>-<entity id>", as built
			// by getOid. It must split into exactly two parts, e.g. "a.b.FooDAO-42" gives
			// ["a.b.FooDAO", "42"]. Any other shape returns null rather than the raw text.
			String[] separatedValues = value.split("-");
			if (separatedValues.length != 2)
				return null;

			//Now get the referenced object
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent) manager.getObjectById(value);

			
			if (persistent == null) {
				return null;
			} 
			
			// The name is preferred and the display info is used when the name is null or blank. A
			// referenced object that is not a RootEntity falls through and the raw oid is
			// returned.
			if (persistent instanceof RootEntity) {
				RootEntity rootEntity= (RootEntity)persistent;
				if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
					return rootEntity.getName();
				} 
				return rootEntity.getDisplayInfo();

			}

		}
		
		return value;
	}

	/**
	 * Setter for property VALUE
	 *
	 * @param value
	 */
	@Override
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * Setter for property LABEL
	 *
	 * @param label
	 */
	@Override
	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public boolean getIsReturnOID() {
		return isReturnOID;
	}

	//isReturnOID
	@Override
	public void setIsReturnOID(boolean isReturnOID) {
		this.isReturnOID = isReturnOID;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Setter for property LAST_MODIFIED_DATE
	 *
	 * @param lastModifiedDate
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}
        
    public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 * Setter for property LAST_MODIFIED_USER
	 *
	 * @param lastModifiedUser
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}
        
    public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Setter for property CREATED_DATE
	 *
	 * @param createdDate
	 */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && (createdDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && (createdDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}
        
    public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * Setter for property CREATED_USER
	 *
	 * @param createdUser
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}


	@Override
	public DeviceInterfaceConfigurationItem getCharOwner() {
		return charOwner;

	}
	@Override
	public void setCharOwner(DeviceInterfaceConfigurationItem charOwner) {
		// START SETTERS FOR CHAROWNER
		setCharOwner((charOwner),true);
	}

	// Sets the owner and, if requested, keeps the owners' characteristics collections in sync
	public void setCharOwner(DeviceInterfaceConfigurationItem owner, boolean updateCollection) {
		DeviceInterfaceConfigurationItemDAO charOwner = (DeviceInterfaceConfigurationItemDAO )owner;

		// Owners are compared by reference. On a change, this object leaves the old owner's
		// collection and joins the new one. Owners that are deleted or have no collection are left
		// alone.
		if (charOwner != this.charOwner) {
			//Owner changed: remove from the old owner's collection and add to the new one
			if (updateCollection &&
			    (this.charOwner != null ) && 
			    (this.charOwner.isDeleted() == false) &&
			    this.charOwner.getCharacteristics()!= null) {
				this.charOwner.getCharacteristics().remove(this);
			}
			this.charOwner = charOwner;
			if (updateCollection &&
				(charOwner != null) && 
				(charOwner.isDeleted()== false) && 
				charOwner.getCharacteristics()!= null) {
				charOwner.getCharacteristics().add(this);

			}
		} else {
			//Owner unchanged: make sure this object is actually in the owner's collection
			if (charOwner != null && updateCollection && this.charOwner.getCharacteristics()!= null) {
				if (this.charOwner.getCharacteristics().contains(this) == false) {
					this.charOwner.getCharacteristics().add(this);
				}
			}
		}

	}


	@Override
	public CharacteristicSpecification getCharacteristicSpecification() {
		return characteristicSpecification;

	}
	@Override
	/**
	 * Sets the specification, persisting it first if this entity is persistent and the specification
	 * is still transient.
	 */
	public void setCharacteristicSpecification(CharacteristicSpecification spec) {
		// START SETTERS FOR CHARACTERISTICSPECIFICATION
		CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO )spec;
		//Persistence manager only exists when there is an active transaction.
		if(isTransactionActive() && (characteristicSpecification != null) && (characteristicSpecification.isDeleted()== false) && isPersistent()) {
			if (characteristicSpecification.isTransient()) {
				//This specification has never been persisted
				getPersistenceManager().persist(characteristicSpecification);
			}
		}//end if are persistent
		this.characteristicSpecification = characteristicSpecification;
	}


	/**
	 * Override getOid in the Base class
	 */
	@Override
	public String getOid() {
		// Once built, the oid is cached and returned as is. Before the IDENTITY id is assigned,
		// entityId is 0 and there is no oid. Example: an id of 42 gives "<this class name>-42".
		if (oid != null) {
			return oid;
		}
		//Make sure the entityId is not 0.
		if (entityId == 0) {
			return null;
		}
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	//
	// The database primary key
	//
	@Override
	public long getEntityId() {
		return entityId;
	}

	/**
	 * Setter for property entityId field
	 *
	 * @param entityId
	 *            - The new primary key (db ID)
	 */
	public void setEntityId(long entityId) {
		this.entityId = entityId;	  
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Null or non-Long keys are ignored and the current id is kept.
		if ((pk != null) && (pk instanceof Long)) {
			entityId = (Long) pk;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	/**
	 * Setter entityClass
	 *
	 * @param entityClass
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// 0 means no id has been assigned yet, and negative ids are also invalid.
		return entityId>0L;
	}

	//JPA Specific lifecycle methods
	@javax.persistence.PostLoad
	public void postLoad() {
	
		// Rows loaded without a discriminator value get this class's value.
		if(getEntityClass()==null) {
			setEntityClass("DeviceInterfaceConfigurationItemCharacteristicDAO");
		}

		useWrapper = true;
		isTransient = false;
	}
 
	@javax.persistence.PreRemove
	public void preRemove() {
		// The owner's collection and the specification are detached before removal. The owner is
		// skipped if it is already deleted.
		isTransient = false;
		setCharOwner(null);
		setCharacteristicSpecification(null);
	}

        
	@javax.persistence.PrePersist
	public void prePersist() {

		isTransient = false;
		populateAttributes();
	}  

	@javax.persistence.PreUpdate
	public void preUpdate() {

		isTransient = false;
		populateAttributes();

	}

	//Fills in default time bound and trackable values
	protected void populateAttributes() {

		populateTimeBound();
		populateTrackable();

	}
	@Override
	public boolean isTransient() {
		// A detached entity that was never versioned (entityVersion 0) counts as transient, as
		// well as one flagged transient.
		if(isTransient == true) {
			return true;
		}

		//A detached entity that was never versioned is treated as transient
		if(isDetached() && entityVersion==0) {
			return true;
		}
	 	
		return false;
	}
	@Override
	public boolean isPersistent() {
		//Persistent when neither transient nor detached
		if(isTransient()==false && isDetached()==false) {
			return true;
		}else {
			return false;
		}

	}
	public boolean isDetached() {
		//A transient entity cannot be detached, as detached states are
		//only for already persisted versions.
		if(isTransient) {
			return false;
		}

		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);

	}

	
	/**
	 * Sets the useWrapper flag
	 */
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	

/**
 * EclipseLink descriptor event fired before persist.
 * @param event
 */
public void prePersist(DescriptorEvent event) {
	useWrapper = false;
}

/**
 * Just before the row is inserted in the database; fills in defaults and tracking fields
 * and pushes them into the insert.
 */
public void aboutToInsert(DescriptorEvent event) {

		// ENTITYCLASS holds the discriminator value, so it is forced to this class's value before
		// the row is written, whatever it held before.
		if(getEntityClass()==null) {
			setEntityClass("DeviceInterfaceConfigurationItemCharacteristicDAO");
		}

		entityClass="DeviceInterfaceConfigurationItemCharacteristicDAO";

		
	if (getEndDate() == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		event.updateAttributeWithObject("endDate", endDate);
	}
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		// The creator and creation date are filled only once. The last-modified user is replaced
		// on every insert that has a user environment.
		if (createdUser == null) {
			createdUser = env.getUserName();
			setCreatedDate(new Date());	    		
		}
		setLastModifiedUser(env.getUserName());
	}
	Date newLastModifiedDate = new Date(); 
	 
	// An existing last-modified date is kept for a new entity or one with no changes. Otherwise it
	// becomes now. A null date is always set to now.
	if (getLastModifiedDate() != null) {
		if(this.isNew())
		{
			newLastModifiedDate= null;
		}
		else if(!this.isDirty())
		{
			newLastModifiedDate= null;
		}
	}
	 		 
	if(newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}

	//Push the tracking attributes into the insert
	if (lastModifiedDate != null) 
		event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);

	
	if (createdUser != null) 
		event.updateAttributeWithObject("createdUser", createdUser);

	
	if (createdDate != null) 
		event.updateAttributeWithObject("createdDate", createdDate);

	
	if (lastModifiedUser != null) 
		event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

}  

// Fired off after the base data is inserted
public void postInsert(DescriptorEvent event) {
	useWrapper = true;
}

//fired off before an update; fills in defaults and tracking fields
public void preUpdate(DescriptorEvent event) {
	// This mirrors aboutToInsert, including the open-ended end date and the tracking fields. It
	// does not push values into the row.
	if (getEndDate() == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	}

	 
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		if (createdUser == null) {
    		createdUser = env.getUserName();
    		setCreatedDate(new Date());	    		
    	}
    	setLastModifiedUser(env.getUserName());
	}
	Date newLastModifiedDate = new Date(); 
	 
	if (getLastModifiedDate() != null) {
		if(this.isNew())
		{
			newLastModifiedDate= null;
		}
		else if(!this.isDirty())
		{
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

public void postDelete(DescriptorEvent event) {
	useWrapper = true;
	// After deletion the instance counts as transient again, so isPersistent and isDetached report
	// false.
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


@javax.persistence.Transient
private boolean inToString = false;

@Override
public String toString() {
	// Guards against re-entry: a nested call made while this one is building the text gets only
	// the short form with the oid. Every exit path below clears the flag again.
	if(!inToString) {
		inToString = true;
	}else{
		inToString = false;
		return "[ "+ this.getClass().getSimpleName() + " oid="+getOid()+" ]";

	}
	char p = (isPersistent())?'T':'F';
	char t = (isTransactional())?'T':'F';
	char d = (isDetached())?'T':'F';
	char n = (isNew())?'T':'F';
	char dd = (isDeleted())?'T':'F';

	StringBuilder builder = new StringBuilder();
	builder.append("[");
	builder.append(" ");
	builder.append(this.getClass().getSimpleName());
	builder.append(" oid=");
	builder.append(getOid());
	builder.append(" !PTDND!=");
	builder.append(p);
	builder.append(t);
	builder.append(d);
	builder.append(n);
	builder.append(dd);
	if(isDeleted()) {
		builder.append(" DELETED ]");
		inToString = false;
		return builder.toString();
	}
	builder.append(" entityVersion=");
	builder.append(getEntityVersion());

	getToString(builder);
	builder.append(" ]");
	inToString = false;
	return builder.toString();

}
//The fields entityId and oid are not added here, the oid is already part of toString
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


@Override
public Persistent getReferencedEntity() {
	String oid = getReferencedEntityOID();
	if (oid != null) {
		// The same two-part oid check as getValue: malformed values give null instead of a lookup.
		String[] separatedValues = oid.split("-");
		if (separatedValues.length != 2)
			return null;

		//Now get the referenced object
		PersistenceManager manager = new PersistenceManagerBean();
		Persistent persistent = (Persistent) manager.getObjectById(oid);

		return persistent;
	} else {
		return null;
	}
}

@Override
public String getReferencedEntityOID() {

	// This temporarily forces getValue to skip resolving the reference, so the stored oid comes
	// back instead of the referenced entity's name. The caller's previous flag is put back
	// afterwards.
	boolean oldValue = getIsReturnOID();
	setIsReturnOID(true);
	String oid = getValue();
	setIsReturnOID(oldValue);
	return oid;
}

@Override
public TimePeriod getValidFor() {
	// The period is built lazily from the current dates. The listener is re-attached on every
	// call, so changes to the period come back to this entity.
	if(validFor==null || !validFor.hasDates(getStartDate(), getEndDate())) {
		validFor = new TimePeriod(getStartDate(), getEndDate(), this);

	} else{
		validFor.setListener(this);
	}

	return validFor;
}


public void setValidFor(TimePeriod validFor) {
	this.validFor = validFor;
	if(validFor!=null) {
		validFor.setListener(this);
	}
	// The entity's dates follow the new period, or are reset when it is null.
	synchronizeDates();

}

/**
 * With no validFor, startDate is cleared and a non-null endDate is reset to the max date. A null
 * endDate stays null. A period with a null end also maps to the max date, not to null.
 */
private void synchronizeDates() {
	Date maxDate=Utils.getMaxDate();
	if(validFor==null) {

		if(this.getStartDate()!=null) {
			this.setStartDate(null);
		}
		if(this.getEndDate()!=null && this.getEndDate().equals(maxDate)==false) {
			this.setEndDate(maxDate);
		}
	}else

	{
		Date validForStartDate = validFor.getStartDate();
		Date validForEndDate = validFor.getEndDate();
		if (validForStartDate==null) {
			if(this.getStartDate()!=null) {
				this.setStartDate(null);
			}
		}
		else if(!validForStartDate.equals(this.getStartDate()))
		{
			this.setStartDate(validForStartDate);

		}
		if (validForEndDate==null) {
			if(this.getEndDate()!=null && this.getEndDate().equals(maxDate)==false) {
				this.setEndDate(maxDate);
			}
		}
		else if(!validForEndDate.equals(this.getEndDate()))
		{
			this.setEndDate(validForEndDate);

		}
	}
}

/**
 * An open end date is stored as the max date, never as null, once attributes are populated.
 */
protected void populateTimeBound() {
    if ((getEndDate() == null)
		 ) {
		setEndDate(Utils.getMaxDate());
	}
}
public void resetTrackable() {
	this.createdUser = null;
	this.createdDate = null;
	this.lastModifiedUser = null;
	this.lastModifiedDate = null;
}
protected void populateTrackable() {

	// The creation date is set only once. The last-modified rule is the same as in aboutToInsert:
	// a new instance gets now, because its date is still null.
	if (getCreatedDate() == null) {
		// no creation date yet, so set it now
		setCreatedDate(new Date());

	}
	Date newLastModifiedDate = new Date(); 
 
	if (getLastModifiedDate() != null) {
		if(this.isNew())
		{
			newLastModifiedDate= null;
		}
		else if(!this.isDirty())
		{
			newLastModifiedDate= null;
		}
	}
		 		 
	if(newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}

}

}
