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
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationItemCharacteristic;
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
 * Persistent characteristic of a service configuration item, stored in ServiceConfigItem_CHAR with
 * JOINED inheritance keyed by ENTITYCLASS. It tracks validity dates, creation and modification,
 * and may hold an oid that refers to another entity.
 */
@InstantiationCopyPolicy()
@Entity(name = "ServiceConfigurationItemCharacteristic")
@Table(name = "ServiceConfigItem_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class) 
@DiscriminatorValue("ServiceConfigurationItemCharacteristicDAO")
public  class ServiceConfigurationItemCharacteristicDAO extends PersistentImpl implements ServiceConfigurationItemCharacteristic {

    private static final long serialVersionUID = 1L;
    
    @Transient 
    protected String               oid               = null;

    @Transient 
    protected Map<String,Object>   extendedAttributes;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="CharacteristicSeqGen")
    protected long           entityId;
    
    
    protected String         entityClass;

    @Version
    protected int            entityVersion;




	@Deprecated
	public boolean isPopulated(String fieldName) {
			return isDirty(fieldName);
		
	}

	public boolean isDirty(String fieldName) {
		// A detached entity reports no dirty fields.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}
	
	@Deprecated
	public void unpopulate(String fieldName) {
		
	}

    
        
    public ServiceConfigurationItemCharacteristicDAO() {
        // A new instance gets an end date of the max date, plus created and last-modified dates of
        // now. startDate already defaults to now through its field initializer.
        populateAttributes();
    }

    
    /**
     * Returns true if parameter is the same entity, compared by oid.
     * 
     * @param obj The object to compare to.
     * 
     * @return true if parameter is the same entity.
     */
    public boolean equals(Object obj) {
        // Two instances with oids are equal when the oid strings match. If either oid is null,
        // comparison falls back to the inherited equals.
        if (obj instanceof ServiceConfigurationItemCharacteristicDAO) {
            Persistent persistent = (Persistent)obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().
                    toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }
    
    /**
     * Get the hash code for this object which is the hash code of the oid.
     * 
     * @return hash code for comparison purposes
     */
    public int hashCode() {
        // The hash is 0 until an entity id exists, then becomes the oid's hash. An instance put
        // into a hash-based collection before its id is assigned may not be found there
        // afterwards.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }
    
    private static final String[] keyFieldNames = {"name"};

    /**
     * Specifies that this entity uses business key.
     * @return Identifier ServiceConfigurationItemCharacteristic business key
     */
    public Identifier makeIdentifier() {
        // The business key is the name field alone.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Makes a copy of this object
     * 
     * @return A copy of this object as non-persistent object.
     */
    public Object clone() {
        ServiceConfigurationItemCharacteristicDAO obj = new ServiceConfigurationItemCharacteristicDAO();
        copyTo(obj);
        return obj;
    }
    
    
    public void copyTo(ServiceConfigurationItemCharacteristicDAO obj) {
        this.copyTo(obj, false);
    }
    
    public void copyTo(ServiceConfigurationItemCharacteristicDAO obj,
        boolean dirtyFieldOnly) {
        if (obj == null)
            return;

        // In dirty-only mode, a clean source leaves the target untouched, including validFor and
        // extended attributes.
        if (dirtyFieldOnly && !isDirty())
            return;

        Set<String> dirtySet = null;
        // Used only as a set of dirty attribute names; a non-null lookup means the field is dirty.
        HashMap<String, String> dirtyMap = new HashMap();

        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied even in dirty-only mode. Reading it from this object builds a
        // TimePeriod from the current dates if none exists yet. setValidFor then overwrites the
        // target's start and end dates from that period. The date copies below run afterwards, so
        // in full mode they win. In dirty-only mode, undirty dates keep the values taken from the
        // period.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() :
                             null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() :
                           null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("name") != null))
            obj.setName(this.getName() != null ? this.getName() : null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("value") != null))
            obj.setValue(this.value);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("label") != null))
            obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() :
                                    null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() :
                                    null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() :
                               null);
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() :
                               null);

        // Extended attributes are always replaced wholesale, even in dirty-only mode. The map is
        // copied, but its values are shared with this object.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(ServiceConfigurationItemCharacteristic target){
        if (target == null)
            return;
            
        ServiceConfigurationItemCharacteristicDAO obj;    
        // The target must be this DAO class; any other implementation fails the cast. Every scalar
        // field is copied unconditionally. validFor, the owner and the specification are not
        // copied.
        obj = (ServiceConfigurationItemCharacteristicDAO)target;
        
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        obj.setName(this.getName() != null ? this.getName() : null);
        obj.setValue(this.value);
        obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    
    public void copyFKRelationsTo(ServiceConfigurationItemCharacteristic target) {
    }


    /**
     * Get entity type
     * @return Class ServiceConfigurationItemCharacteristic
     */
    public Class getEntityType() {
        return ServiceConfigurationItemCharacteristic.class;
    }

    /**
     * Build the field name key for the given attribute name.
     * 
     * @return String the field name prefixed with "FIELD_NAME_"
     */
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

	/**
	 * Get extended attributes stored for this entity.
	 * @return Map of extended attributes
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap();
		return extendedAttributes;
	}


	/**
	 * Get an extended attribute for this entity by name.
	 * @param name of attribute to return
	 * @return attribute specified by name
	 */
     public<T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap();
		return (T)extendedAttributes.get(name);
	}

	/**
	 * Set extended attribute for this entity.
	 * @param name of attribute to set
	 * @param value to associate with named attribute
	 * @return previous value associated to named attribute
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap();
		return extendedAttributes.put(name, value);
	}




    /**
     * Date when this item becomes active.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date   startDate      = new Date();

    /**
     * Date when this item becomes inactive.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date   endDate;

    /**
     * Name of the characteristic associated with the element in the SCI.
     * The format is text.
     */
    private String name;

    /**
     * Value of the characteristic associated with the element in the SCI.
     * The format is text.
     */
    private String value;

    /**
     * Display label of the characteristic associated with the element in the SCI
     * The format is text.
     */
    private String label;

    /**
     * Flag to signal if the entity reference OID should be returned instead of being resolved
     */
    @Transient
    private boolean                 isReturnOID;
    
    /**
     * Date when the object was last modified.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date   lastModifiedDate;
    
    /**
     * Identifies the last user to modify the object.
     */
    private String lastModifiedUser;
    
    /**
     * Date when the object was created.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date   createdDate;
    
    /**
     * Identifies user that created the object.
     */
    private String createdUser;

    /**
     * Time period when characteristic is applicable.
     */
    @Transient 
    private TimePeriod validFor;

    /**
     * Service Configuration Item Characteristic belongs to this object
     */
    @ManyToOne(targetEntity = ServiceConfigurationItemDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private ServiceConfigurationItemDAO charOwner;

    /**
     * Service Configuration Item Characteristic relates to this entity in the representation layer
     */
    @OneToOne ( cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * Indicates that we do not know whether or not the entity is in database. 
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * This flag should be set to false if EclipseLink intercepter should be
     * blocked during life cycle call-outs (insert, update, delete event callbacks).
     */
    @Transient
    protected boolean useWrapper = true;
        
    
    /**
     * Get validFor
     * @return TimePeriod time period when this characteristic is applicable.
     */
    public TimePeriod getValidFor() {
        // Built lazily from the current start and end dates, and built again when they have
        // changed since. The listener is re-registered on every call, so a period assigned
        // elsewhere reports back to this entity.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else
        {
            validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Set validFor
     * @param validFor time period when this characteristic is applicable.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        // This entity becomes the period's listener. The dates are then resynchronised from the
        // new period, or reset when the period is null.
        if(validFor != null) {
            validFor.setListener(this);
        }
        
        // Need to synchronize other dates that may be based off this one
        synchronizeDates();
    }
    
    
    /**
     * Get startDate
     *
     * Date when this item becomes active.
     *
     * @return Date
     **/
    public Date getStartDate() {
      return startDate;
    }

    /**
     * Set startDate
     *
     * Date when this item becomes active.
     *
     * @param startDate
     **/
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        // Dates outside the min/max range are only logged as fatal; the value is still stored.
        if(startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if(startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }

    /**
     * Get endDate
     *
     * Date when this item becomes inactive.
     *
     * @return Date
     **/
    public Date getEndDate() {
      return endDate;
    }

    /**
     * Set endDate
     *
     * Date when this item becomes inactive.
     *
     * @param endDate
     **/
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if(endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if(endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    /**
     * Get name
     *
     * Name of the characteristic associated with the element in the SCI.
     * The format is text.
     *
     * @return String
     **/
    public String getName() {
      return name;
    }

    /**
     * Set name
     *
     * Name of the characteristic associated with the element in the SCI.
     * The format is text.
     *
     * @param name
     **/
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get value
     *
     * Value of the characteristic associated with the element in the SCI.
     * The format is text.
     *
     * @return String
     **/
    public String getValue() {
        // The raw value is returned as is when the caller asked for the oid, or when there is
        // nothing to resolve (null, empty or only whitespace).
        if(isReturnOID || value == null || value.trim().length() == 0)
        {
            return value;
        }
        // Reading the value of an entity-reference characteristic looks up the referenced entity.
        // Callers such as copyTo and getToString therefore receive the resolved name, not the
        // stored oid, unless isReturnOID is set.
        CharacteristicSpecification charSpec = getCharacteristicSpecification();
        if(charSpec != null && charSpec.getIsEntityReference())
        {
            // An entity-reference value is expected to be an oid of the form "className-entityId",
            // as built by getOid. For example, "a.b.Foo-42" splits into two parts. Any value that
            // does not split into exactly two parts yields null. This includes a value with extra
            // hyphens, and "a.b.Foo-" (String.split drops the trailing empty part).
            String[] separatedValues = value.split("-");
            if (separatedValues.length != 2) {
                return null;
            }
            
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent persistent = (Persistent)manager.getObjectById(value);
            
            if (persistent == null) {
                return null;
            }

            // A referenced entity that is not a RootEntity falls through, and the stored oid
            // string is returned. A RootEntity with a blank name is shown by its display info
            // instead.
            if(persistent instanceof oracle.communications.inventory.api.entity.common.RootEntity)
            {
                RootEntity rootEntity = (RootEntity)persistent;
                if(rootEntity.getName() == null || rootEntity.getName().trim().equals(""))
                {
                    return rootEntity.getDisplayInfo();
                }
                return rootEntity.getName();
            }
        }
        return value;
    }

    /**
     * Set value
     *
     * Value of the characteristic associated with the element in the SCI.
     * The format is text.
     *
     * @param value
     **/
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Get label
     *
     * Display label of the characteristic associated with the element in the SCI
     * The format is text.
     *
     * @return String
     **/
    public String getLabel() {
      return label;
    }

    /**
     * Set label
     *
     * Display label of the characteristic associated with the element in the SCI
     * The format is text.
     *
     * @param label
     **/
    public void setLabel(String label) {
        this.label = label;
    }
      
    /**
     * Get isReturnOID
     *
     * @return if we should return the entity OID instead of resolving to entity itself
     **/
    public boolean getIsReturnOID()
    {
        return this.isReturnOID;
    }
    
    /** Set if the value method should return the entity OID instead of the resolved entity
     */
    public void setIsReturnOID(boolean isReturnOID)
    {
        this.isReturnOID = isReturnOID;
    }
    
    /**
     * Get lastModifiedDate
     *
     * Date when the object was last modified.
     *
     * @return Date
     **/
    public Date getLastModifiedDate() {
      return lastModifiedDate;
    }

    /**
     * Set lastModifiedDate
     *
     * Date when the object was last modified.
     *
     * @param lastModifiedDate
     **/
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Get lastModifiedUser
     *
     * Identifies the last user to modify the object.
     *
     * @return String
     **/
    public String getLastModifiedUser() {
      return lastModifiedUser;
    }

    /**
     * Set lastModifiedUser
     *
     * Identifies the last user to modify the object.
     *
     * @param lastModifiedUser
     **/
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Get createdDate
     *
     * Date when the object was created.
     *
     * @return Date
     **/
    public Date getCreatedDate() {
      return createdDate;
    }

    /**
     * Set createdDate
     *
     * Date when the object was created.
     *
     * @param createdDate
     **/
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if(createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if(createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    /**
     * Get createdUser
     *
     * Identifies user that created the object.
     *
     * @return String
     **/
    public String getCreatedUser() {
      return createdUser;
    }

    /**
     * Set createdUser
     *
     * Identifies user that created the object.
     *
     * @param createdUser
     **/
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    /**
     * Get charOwner The owner object of this char
     *
     * Service Configuration Item Characteristic belongs to this object
     *
     * @return service.ServiceConfigurationItem
     * 
     **/
    public ServiceConfigurationItem getCharOwner() {
        return this.charOwner;
    }

    /** 
     * Set charOwner 
     * 
     * Service Configuration Item Characteristic belongs to this object 
     * 
     * @param charOwner 
     * 
     **/ 
    public void setCharOwner(ServiceConfigurationItem charOwnerx) {
        setCharOwner(charOwnerx, true);
    }

    public void setCharOwner(ServiceConfigurationItem charOwnerx, boolean updateCollection) {
        ServiceConfigurationItemDAO charOwner = (ServiceConfigurationItemDAO)charOwnerx;
        // Keeps both sides of the owner relationship in step. The old owner's collection is left
        // alone once that owner is deleted. Passing updateCollection false sets only this side and
        // leaves the collections to the caller.
        if (charOwner != this.charOwner) {
            // Disassociate with other ServiceConfigurationItemDAO object
            if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }
            
            // Associate with given ServiceConfigurationItemDAO object                
            this.charOwner = charOwner;
            if (updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }       
        } else if (charOwner != null && updateCollection) {
            // Ensure other side of relationship also set            
            if (this.charOwner.getCharacteristics() != null 
                    && !this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }
    /**
     * Get characteristicSpecification associated with this specific char
     *
     * Service Configuration Item Characteristic relates to this entity in the representation layer
     *
     * @return catalog.CharacteristicSpecification
     * 
     **/
    public CharacteristicSpecification getCharacteristicSpecification() {
        return this.characteristicSpecification;
    }

    /** 
     * Set characteristicSpecification 
     * 
     * Service Configuration Item Characteristic relates to this entity in the representation layer
     * 
     * @param characteristicSpecification
     * 
     **/ 
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;
        // Inside an active transaction, a specification that is still transient is persisted
        // explicitly, but only when this entity is already persistent. The PERSIST cascade on the
        // relation only runs when this entity itself is persisted. A deleted specification is
        // linked without being persisted.
        if (isTransactionActive()) { 
            // Note characteristicSpecificationx is set after this block of code finishes.
            if (characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent() && characteristicSpecification.isTransient()) {        
                getPersistenceManager().persist(characteristicSpecification); 
            }
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    /**
     * Get entity object id
     * The oid is built once from the class name and the entity id and then cached.
     * 
     * @return oid object id (class name - entity id), or null if the entity id is not set
     */
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0L) {
            return null;
        }
        // The oid is built once and cached. For example, entityId 42 gives "<full class name>-42".
        // An id of 0 means not yet assigned, so null is returned and nothing is cached. A later
        // setEntityId does not rebuild an oid that has already been cached.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Get the object's id
     * 
     * @return entityId
     */
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Get primary key of this entity
     * @return Object primary key
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Set primary key of this entity
     * @param pk object primary key
     */
    public void setPrimaryKey(Object pk) {
        // Only Long keys are accepted; null or any other type is silently ignored.
        if (pk == null || !(pk instanceof Long)) {
            return;
        }
        entityId = (Long)pk;
    }
    
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }


    /**
     * Returns true if the pk is valid
     * @return true if pk is valid (which means pk > 0)
     */
    public boolean isEntityIdValid() {
        // Ids start at 1; 0 means no id has been assigned, as getOid also assumes.
        return entityId > 0;
    }

    /**
     * Rows loaded without a discriminator get this class's value. A loaded entity is no longer
     * transient.
     */
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("ServiceConfigurationItemCharacteristicDAO");
        }
        
        useWrapper = true;        
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Unlinks from the owner, which also removes this characteristic from the owner's
        // collection. The specification is only unlinked, since the relation does not cascade
        // REMOVE.
        this.setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    /**
     * Rules :
     * - add the flag isTransient, default to true in the constructor
     * - in PostLoad set the flag to false
     * - in PrePersist and PreUpdate set the flag to false
     * - in PreRemove set the flag to false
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
     * Set some attributes 
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }
    
    /**
     * Use isTransient and isDetached to determine if the object is new or not.
     * @return boolean
     */
    public boolean isTransient() {
        // An entity counts as new while the flag is still set by the constructor, or when it is
        // detached with version 0, meaning it was never stored.
        if (isTransient == true) {
            return true;
        }

        if (isDetached() && entityVersion == 0) {
            return true; // new detached enitity
        }
        
        return false;
    }

    
    /**
     * Returns true if the item has a database instance
     * @return boolean
     */
    public boolean isPersistent() {
        // Persistent means known to the database and attached to the current persistence manager.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;       
    }
    
    public boolean isDetached() {
        // A transient-flagged entity is never reported as detached, so the entity manager is not
        // consulted.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * The wrapper is disabled while EclipseLink writes the row and re-enabled in postInsert.
     * aboutToUpdate/postUpdate and preDelete/postDelete use the same pairing.
     */
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("ServiceConfigurationItemCharacteristicDAO");
        }
        // The discriminator is always forced to this class's value before insert, whatever was set
        // earlier.
        this.entityClass = "ServiceConfigurationItemCharacteristicDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // Creation user and date are filled only the first time a user environment is
            // available with no creator recorded. The last-modified user is overwritten on every
            // insert.
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        // The timestamp is refreshed when none exists. An existing one is kept when the entity is
        // new or has no dirty fields.
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew())
                newLastModifiedDate = null;
            else if (!this.isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);
        // By this callback the row to insert has already been built. Values changed here are
        // therefore pushed into the event's row through updateAttributeWithObject; otherwise the
        // insert would carry the old values.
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
        this.useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // Same trackable rules as aboutToInsert, applied before an update.
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew())
                newLastModifiedDate = null;
            else if (!this.isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);
    }

    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }


    
    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    /**
     * After the row is deleted, the entity is treated as new again.
     */
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;       
    }

    /**
     * Merged, built and refreshed instances all come from the database, so they are not transient.
     */
    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    
    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }
    
    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;       
    }


    // toString
    @Transient
    private boolean inToString = false;
    public String toString() {
        // inToString guards against recursion through related entities. A nested call returns only
        // the class name and oid.
        if (inToString == false) {
            inToString = true;
            char persistentFlag = (isPersistent() ? 'T' : 'F');
            char transactionalFlag = (isTransactional() ? 'T' : 'F');
            char detachedFlag = (isDetached() ? 'T' : 'F');
            char newFlag = (isNew() ? 'T' : 'F');
            char deletedFlag = (isDeleted() ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // Flags in order: persistent, transactional, detached, new, deleted, each T or F.
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            if (isDeleted()) {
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
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }
    
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" value=");
        // getValue may load the referenced entity to show its name.
        builder.append(getValue());
        builder.append(" label=");
        builder.append(getLabel());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        return builder.toString();
    }
    
    public Persistent getReferencedEntity() {
        String oid = getReferencedEntityOID();
        if(oid != null)
        {
            // Unlike getValue, this does not check whether the specification marks the
            // characteristic as an entity reference. Any value of the form "className-entityId" is
            // looked up; other forms give null.
            String[] separatedValues = oid.split("-");
            if(separatedValues.length != 2)
                return null;
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent)manager.getObjectById(oid);
        }
        return null;
    }
    
    /**
     * Reads the raw stored value by switching isReturnOID on for the duration of the getValue
     * call, then restores the caller's setting. With the flag on, getValue returns before any
     * lookup, so the stored oid string comes back unchanged.
     */
    public String getReferencedEntityOID() {
        boolean oldValue = this.getIsReturnOID();
        this.setIsReturnOID(true);
        String oid = this.getValue();
        this.setIsReturnOID(oldValue);
        return oid; 
    }
    
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }


    private void synchronizeDates(){
        Date maxDate = Utils.getMaxDate();
        // Need to synchronize other dates that may be based off this one
        if(this.validFor == null) 
        {
            if(this.getStartDate() != null) this.setStartDate(null);
            if(this.getEndDate() != null && !this.getEndDate().equals(maxDate)) this.setEndDate(maxDate);
        }
        else
        {
            Date validForStartDate  = this.validFor.getStartDate();
            Date validForEndDate    = this.validFor.getEndDate();

            if(validForStartDate == null ) 
            {
                if(this.getStartDate() != null) this.setStartDate(null);
            }
            else if (!validForStartDate.equals(this.getStartDate()))
            {
                this.setStartDate(validForStartDate);
            }
            // A period with no end maps to the max date rather than null, matching
            // populateTimeBound.
            if(validForEndDate == null ) 
            {
                if(this.getEndDate() != null && !this.getEndDate().equals(maxDate)) this.setEndDate(maxDate);
            }
            else if (!validForEndDate.equals(this.getEndDate()))
            {
                this.setEndDate(validForEndDate);
            }
        }
    }

    /**
    * Reset createdUser, createdDate, lastModifiedUser, lastModifiedDate
    */
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // The first call sets lastModifiedDate. Later calls keep it while the entity is new or has
        // no dirty fields.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);
    }    

}
