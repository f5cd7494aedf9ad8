package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecRel;
import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecValue;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.ControlType;
import oracle.communications.inventory.api.entity.TextCase;
import oracle.communications.inventory.api.entity.ValueType;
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
 * This is the entity for a characteristic specification, stored in the CharacteristicSpecification
 * table with joined inheritance. Subclasses add their own tables and are told apart by the
 * ENTITYCLASS string. The OID, extended attributes, period and wrapper sets are transient and are
 * rebuilt in memory.
 */
@InstantiationCopyPolicy
@Entity(name = "CharacteristicSpecification")
@Table(name = "CharacteristicSpecification")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "CharacteristicSpecificationDAO")

public class CharacteristicSpecificationDAO 
extends PersistentImpl
implements CharacteristicSpecification {

    /**
     * Defined for class serialization
     */
    private static final long serialVersionUID = 1L;

    /**
     * A cached String representation of the object key. The value is not persisted.
     * It is populated by the getOid() method.
     */
    @Transient
	protected String oid = null;

    /**
     * Extended attributes of this entity. The map is not persisted.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * The generated primary key identifier.
     */    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    
    // This holds the ENTITYCLASS discriminator value. postLoad and aboutToInsert fill it in with
    // this class's simple name.
    protected String entityClass;
    
    // This is the optimistic-lock version maintained by the persistence provider. A value of 0 on
    // a detached object makes isTransient return true.
    @Version
    protected int entityVersion;


    @Deprecated
    private String id;
    private String name;
	private String displayLabel;
    private String description;
    /** The minQty attribute is marked as deprecated */
    @Deprecated
    private int minQty;
    /** The maxQty attribute is marked as deprecated */
    @Deprecated
    private int maxQty;
    /** The derivationFormula attribute is marked as deprecated */
    @Deprecated
    private String derivationFormula;
    /** The restrictedAssociationToSpec attribute is marked as deprecated */
    @Deprecated
    private boolean restrictedAssociationToSpec;
    /** The multiValued attribute is marked as deprecated */
    @Deprecated
    private boolean multiValued;
    private boolean passwordType;
    private String editMask;
    private String displayMask;
    @Enumerated(value = EnumType.STRING)
	@Column(length = 50)
    private ValueType valueType;
    private int minLength;
    private int maxLength;
    /** The persisted attribute is marked as deprecated */
    @Deprecated
    private boolean persisted;
    @Enumerated(value = EnumType.STRING)
	@Column(length = 50)
    private TextCase textCase;
    @Enumerated(value = EnumType.STRING)
	@Column(length = 50)
    private ControlType controlType;
    private String entityLinkClass;
    private String entityLinkSpec;
    private boolean isEntityReference;

    /**
     * Start of the validity period of this entity.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new java.util.Date();

    /**
     * End of the validity period of this entity.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * The last modified date column for this entity table.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * The last modified user column for this entity table.
     */
    private String lastModifiedUser;

    /**
     * The create date column for this entity table.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * The create user column for this entity table.
     */
    private String createdUser;
        
    // The period is derived from startDate and endDate and is not stored.
    @Transient
    private TimePeriod validFor;
    // Usages are loaded lazily, and the usage's characteristicSpecification attribute owns the
    // foreign key. Because of private ownership, usages removed from this collection are deleted
    // by the persistence provider on commit. The REMOVE cascade deletes them together with the
    // specification.
    @OneToMany(
        cascade = {
                CascadeType.MERGE,
                CascadeType.PERSIST,
                CascadeType.REMOVE
        }, 
        fetch = FetchType.LAZY, 
        targetEntity = CharacteristicSpecUsageDAO.class,
        mappedBy = "characteristicSpecification")
    @PrivateOwned

    private Set<CharacteristicSpecUsage> characteristicSpecUsages;
    @Transient
    private InvHashSet<CharacteristicSpecUsage> characteristicSpecUsagesWrapper = null;
    // There is no mappedBy here. The CHARACTERISTICSPECIFICATION column of the value table, which
    // references ENTITYID, is written from this side, so values carry no back-reference. Values
    // removed from the set are deleted, as for the other private-owned sets.
    @OneToMany(
        cascade = {
                CascadeType.MERGE,
                CascadeType.PERSIST,
                CascadeType.REMOVE
        }, 
        fetch = FetchType.LAZY, 
        targetEntity = CharacteristicSpecValueDAO.class)
    @JoinColumn(
        name = "CHARACTERISTICSPECIFICATION", 
        referencedColumnName = "ENTITYID")
    @PrivateOwned
    private Set<CharacteristicSpecValue> values;
    @Transient
    private InvHashSet<CharacteristicSpecValue> valuesWrapper = null;
    // These are relations in which this specification is the parent.
    @OneToMany(
        cascade = {
                CascadeType.MERGE,
                CascadeType.PERSIST,
                CascadeType.REMOVE
        }, 
        fetch = FetchType.LAZY, 
        targetEntity = CharacteristicSpecRelDAO.class,
        mappedBy = "parent")
    @PrivateOwned

    private Set<CharacteristicSpecRel> childCharSpecRels;
    @Transient
    private InvHashSet<CharacteristicSpecRel> childCharSpecRelsWrapper = null;
    // These are relations in which this specification is the child. Both relation sets hold the
    // same entity type and differ only in which end points here.
    @OneToMany(
        cascade = {
                CascadeType.MERGE,
                CascadeType.PERSIST,
                CascadeType.REMOVE
        }, 
        fetch = FetchType.LAZY, 
        targetEntity = CharacteristicSpecRelDAO.class,
        mappedBy = "child")
    @PrivateOwned

    private Set<CharacteristicSpecRel> parentCharSpecRels;
    @Transient
    private InvHashSet<CharacteristicSpecRel> parentCharSpecRelsWrapper = null;



    /**
     * True while the object is not known to be persisted.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * True if we are to use a "wrapper" when accessing collection properties.
     * When not using the wrapper the underlying JPA collection is directly used.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Determines if a attribute is 'populated'. Same as isDirty.
     * 
     * @param fieldName the name of the attribute
     * @return true if the attribute is 'populated', otherwise false.
     * 
     * @deprecated Use isDirty(String) instead.
     */
    @Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
    
    /**
     * Determines if a attribute is 'dirty'. Detached objects have no dirty attributes.
     * 
     * @param fieldName the name of the attribute
     * @return true if the attribute is 'dirty', otherwise false.
     */
	public boolean isDirty(String fieldName) {
    	// Detached objects never report dirty attributes, whatever was changed on them.
    	if (this.isDetached()) {
    		return false;
    	}
    	return isDirty(this, fieldName);
	}
    
    @Deprecated
	public void unpopulate(String fieldName) {
		// For backwards compatibility of API only.
	}

    /**
     * Constructs an empty instance of CharacteristicSpecification.
     */
    public CharacteristicSpecificationDAO() { 
        // super runs first, then the defaults. A new instance gets endDate set to the maximum date
        // and createdDate and lastModifiedDate set to now, while startDate already defaults to now
        // at its declaration. isNew and isDirty are not consulted here, because lastModifiedDate
        // is still null.
        super();
        populateAttributes();
	}
    
    /**
     * If both objects have a non-null <code>getOid()</code> value, equality
     * is established by comparing the string value of each OID; otherwise
     * the parent's equality check is used.
     *
     * @param obj Another Object that could be a Persistent.
     * @return true if both objects are equal
     * @see oracle.communications.platform.persistence.Persistent#getOid()
     */
    @Override
    public boolean equals(Object obj) {
        // Only instances of this class or a subclass can be equal. Because the OID embeds the
        // runtime class name, a subclass instance with the same entityId is not equal by OID. When
        // either side has no OID, the base class decides.
        if (obj instanceof CharacteristicSpecificationDAO) {
            Persistent other = (Persistent) obj;

            if ((this.getOid() != null) && (other.getOid() != null)) {
                String thisOid = this.getOid().toString();
                String otherOid = other.getOid().toString();

                return (thisOid.equals(otherOid));
            } else {
                return super.equals(obj);
            }
        }

        return false;
    }
    
    /**
     * This method returns a hashcode. If the OID method returns
     * null for this object the hashcode return value is zero. Otherwise
     * a hashcode of the object's OID string is returned as the hashcode.
     *
     * @return int a hashcode value for this object
     */
    @Override
    public int hashCode() {
        // Every object without an OID hashes to 0. Once a key is assigned, the value changes to
        // the OID's hash, so a hash-based set filled before the insert still holds the object
        // under the old hash.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    // The name is the only key field passed to the business identifier.
    private final static String[] keyFieldNames = { "name" };

	/**
	 * Creates a business identifier for this object based on its key fields.
	 * 
	 * @return an identifier for this object
	 */
	@Override
	public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

	/**
	 * Creates a new instance and copies this object's attributes into it.
	 * Associations are not copied.
	 * 
	 * @return Object A copy of this object's attributes.
	 */
	@Override
	public Object clone() {
        // The constructor fills default dates, and copyTo then overwrites all attributes.
        // entityId, version and OID are not copied, so the clone has no OID and hashes to 0 until
        // it is saved.
        CharacteristicSpecificationDAO obj = new CharacteristicSpecificationDAO();
        copyTo(obj);
        return obj;
    }

	/**
	 * Copy to a another object of same type. Fields ID/OID/version will not be
	 * copied.
	 */
    public void copyTo(CharacteristicSpecificationDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * Copy to a another object of same type. Fields OID/version will not be
     * copied. If 'dirtyFieldOnly' is true, only dirty fields will be copied.
     */
    public void copyTo(CharacteristicSpecificationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        
        // In dirty-only mode, an object without dirty attributes copies nothing at all, not even
        // the period or the extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
    
		Set<String> dirtySet = null;
		// The map serves only as a name lookup: a key that is present means that attribute is
		// dirty.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute); 
			}
		}
        // getValidFor never returns null, since it builds a period from the dates when none is
        // held, so the target always receives a cloned period, even in dirty-only mode. Setting it
        // runs the target's date synchronization. That is why it comes before the startDate and
        // endDate copies: those later copies win when they run. When they are skipped in
        // dirty-only mode, the target's dates still follow this object's period.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
		
		// Each attribute is copied when everything is being copied, or when its name is among the
		// dirty attribute names.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
			obj.setId(getId() != null ? getId() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
			obj.setName(getName() != null ? getName() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("displayLabel") != null)) {
			obj.setDisplayLabel(getDisplayLabel() != null ? getDisplayLabel() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
			obj.setDescription(getDescription() != null ? getDescription() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("minQty") != null)) {
			obj.setMinQty(getMinQty());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("maxQty") != null)) {
			obj.setMaxQty(getMaxQty());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("derivationFormula") != null)) {
			obj.setDerivationFormula(getDerivationFormula() != null ? getDerivationFormula() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("restrictedAssociationToSpec") != null)) {
			obj.setRestrictedAssociationToSpec(getRestrictedAssociationToSpec());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("multiValued") != null)) {
			obj.setMultiValued(getMultiValued());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("passwordType") != null)) {
			obj.setPasswordType(getPasswordType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("editMask") != null)) {
			obj.setEditMask(getEditMask() != null ? getEditMask() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("displayMask") != null)) {
			obj.setDisplayMask(getDisplayMask() != null ? getDisplayMask() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("valueType") != null)) {
			obj.setValueType(getValueType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("minLength") != null)) {
			obj.setMinLength(getMinLength());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("maxLength") != null)) {
			obj.setMaxLength(getMaxLength());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("persisted") != null)) {
			obj.setPersisted(getPersisted());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("textCase") != null)) {
			obj.setTextCase(getTextCase());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("controlType") != null)) {
			obj.setControlType(getControlType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("entityLinkClass") != null)) {
			obj.setEntityLinkClass(getEntityLinkClass() != null ? getEntityLinkClass() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("entityLinkSpec") != null)) {
			obj.setEntityLinkSpec(getEntityLinkSpec() != null ? getEntityLinkSpec() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isEntityReference") != null)) {
			obj.setIsEntityReference(getIsEntityReference());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			// Dates are cloned so the two objects never share a mutable Date. Strings and enums
			// are passed on as they are.
			obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}
		
		// Extended attributes are always replaced wholesale, also in dirty-only mode. The target
		// keeps its own map, but its values are the same objects as here.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

    /**
     * Copies all primitive types (including String and Date) from this object to the target
     * object. Associations are not copied.
     *
     * @param target A CharacteristicSpecification object to be used as the target of the values
     */
    public void copyPrimitiveTypesTo(CharacteristicSpecification target) {        
        if (target == null)
            return;        
	
    	// The cast requires this implementation class, and any other CharacteristicSpecification
    	// throws ClassCastException. Unlike copyTo, this copies neither the period nor the
    	// extended attributes.
    	CharacteristicSpecificationDAO obj = (CharacteristicSpecificationDAO) target;

		obj.setId(getId() != null ? getId() : null);
		obj.setName(getName() != null ? getName() : null);
		obj.setDisplayLabel(getDisplayLabel() != null ? getDisplayLabel() : null);
		obj.setDescription(getDescription() != null ? getDescription() : null);
		obj.setMinQty(getMinQty());
		obj.setMaxQty(getMaxQty());
		obj.setDerivationFormula(getDerivationFormula() != null ? getDerivationFormula() : null);
		obj.setRestrictedAssociationToSpec(getRestrictedAssociationToSpec());
		obj.setMultiValued(getMultiValued());
		obj.setPasswordType(getPasswordType());
		obj.setEditMask(getEditMask() != null ? getEditMask() : null);
		obj.setDisplayMask(getDisplayMask() != null ? getDisplayMask() : null);
		obj.setValueType(getValueType());
		obj.setMinLength(getMinLength());
		obj.setMaxLength(getMaxLength());
		obj.setPersisted(getPersisted());
		obj.setTextCase(getTextCase());
		obj.setControlType(getControlType());
		obj.setEntityLinkClass(getEntityLinkClass() != null ? getEntityLinkClass() : null);
		obj.setEntityLinkSpec(getEntityLinkSpec() != null ? getEntityLinkSpec() : null);
		obj.setIsEntityReference(getIsEntityReference());
		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
	}

    /**
     * Copies all FK relations to the target object. This entity has none.
     *
     * @param target A CharacteristicSpecification object to be used as the target of the values
     */
    public void copyFKRelationsTo(CharacteristicSpecification target) {        
	}

    /**
     * Returns the interface that this class represents.
     * @return The oracle.communications.inventory.api.entity.CharacteristicSpecification interface's class object.
     */
    @Override
    public Class getEntityType() {
        return CharacteristicSpecification.class;
    }

	/**
	 * Resolves the property name used for a field.
	 *
	 * @param fieldName
	 *            field name to be prefixed
	 * @return String the field name prefixed with "FIELD_NAME_"
	 */
	protected String getFieldName(String fieldName) {
		// Example: "name" gives "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing for this entity; subclasses may override.
     */
    public void makeTransient() {
    }

    /**
     * Returns the Map object whose keys and values are the names and values of extended
     * attributes of this business entity.
  	 * @return  Map The Map of extendedAttributes.
     * @see #getExtendedAttribute(String)
     * @see #setExtendedAttribute(String, Object)
     */
    public Map getExtendedAttributes() {
        // The map is created on first use, so this never returns null. It is not persisted, so it
        // is empty after a reload.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Returns the value associated with the extended attribute.
     * If the extended attribute has not been previously set,
     * the value is null.
     *
     * @param  name The name of the extended attribute
     * @return The value associated with the extended attribute
     * @see #getExtendedAttributes()
     * @see #setExtendedAttribute(String, Object)
     */
    @Override
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked. A caller expecting the wrong type gets a ClassCastException where
        // the result is used, and a name that was never set gives null.
        return  (T) extendedAttributes.get(name);
    }

    /**
     * Sets the value associated with the extended attribute.
     * Overrides any existing value for the given extended attribute.
     *
     * @param name The name of the attribute.
     * @param value The value of the attribute.
     *
     * @return The value of the attribute that was replaced.
     * @see #getExtendedAttributes()
     * @see #getExtendedAttribute(String)
     */
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // This returns the previous value, or null when there was none.
        return extendedAttributes.put(name, value);
    }
	/**
	 * The identifier for the business entity. The underlying attribute is
	 * deprecated and kept for backward compatibility.
	 */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Setter
     * @param id The id to set; must not begin or end with a space
     */
    @Override
    public void setId(String id) {        
		// trim strips every leading and trailing character up to U+0020. So " abc", "abc " and
		// "abc\t" are rejected, while "a b", "" and null are accepted.
		if (id != null && !id.equals(id.trim())) {
			String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}
		this.id = id;
    }

    /**
     * @return String The name attribute as persisted in the database
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Setter
     * @param name The name to set
     */
    @Override
    public void setName(String name) {        
        this.name = name;
    }

    /**
     * @return String The displayLabel attribute as persisted in the database
     */
    @Override
    public String getDisplayLabel() {
        return this.displayLabel;
    }

    /**
     * Setter
     * @param displayLabel The displayLabel to set
     */
    @Override
    public void setDisplayLabel(String displayLabel) {        
        this.displayLabel = displayLabel;
    }

    /**
     * @return String The description attribute as persisted in the database
     */
    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * Setter
     * @param description The description to set
     */
    @Override
    public void setDescription(String description) {        
        this.description = description;
    }

    /**
     * The underlying attribute is deprecated and kept for backward compatibility.
     * @return int The minQty attribute
	 */
    @Override
    public int getMinQty() {
        return this.minQty;
    }

    /**
     * Setter
     * @param minQty The minQty to set
     */
    @Override
    public void setMinQty(int minQty) {        
        this.minQty = minQty;
    }

    /**
     * The underlying attribute is deprecated and kept for backward compatibility.
     * @return int The maxQty attribute
     */
    @Override
    public int getMaxQty() {
        return this.maxQty;
    }

    /**
     * Setter
     * @param maxQty The maxQty to set
     */
    @Override
    public void setMaxQty(int maxQty) {        
        this.maxQty = maxQty;
    }

    /**
     * The underlying attribute is deprecated and kept for backward compatibility.
     * @return String The derivationFormula attribute
     */
    @Override
    public String getDerivationFormula() {
        return this.derivationFormula;
    }

    /**
     * Setter
     * 
     * @param derivationFormula The derivationFormula to set
     */
    @Override
    public void setDerivationFormula(String derivationFormula) {        
        this.derivationFormula = derivationFormula;
    }

    /**
     * The underlying attribute is deprecated and kept for backward compatibility.
     * @return boolean The restrictedAssociationToSpec attribute
     */
    @Override
    public boolean getRestrictedAssociationToSpec() {
        return this.restrictedAssociationToSpec;
    }

    /**
     * Setter
     * 
     * @param restrictedAssociationToSpec The restrictedAssociationToSpec to set
     */
    @Override
	public void setRestrictedAssociationToSpec(boolean restrictedAssociationToSpec) {
        this.restrictedAssociationToSpec = restrictedAssociationToSpec;
    }

    /**
     * The underlying attribute is deprecated and kept for backward compatibility.
     * @return boolean The multiValued attribute
     */
    @Override
    public boolean getMultiValued() {
        return this.multiValued;
    }

    /**
     * Setter
     * @param multiValued The multiValued to set
     */
    @Override
    public void setMultiValued(boolean multiValued) {
        this.multiValued = multiValued;
    }

    /**
     * @return boolean The passwordType attribute as persisted in the database
     */
    @Override
    public boolean getPasswordType() {
        return this.passwordType;
    }

    /**
     * Setter
     * @param passwordType The passwordType to set
     */
    @Override
    public void setPasswordType(boolean passwordType) {        
        this.passwordType = passwordType;
    }

    /**
     * @return String The editMask attribute as persisted in the database
     */
    @Override
    public String getEditMask() {
        return this.editMask;
    }

    /**
     * Setter
     * @param editMask The editMask to set
     */
    @Override
    public void setEditMask(String editMask) {        
        this.editMask = editMask;
    }

    /**
     * @return String The displayMask attribute as persisted in the database
     */
    @Override
    public String getDisplayMask() {
        return this.displayMask;
    }

    /**
     * Setter
     * @param displayMask The displayMask to set
     */
    @Override
    public void setDisplayMask(String displayMask) {        
        this.displayMask = displayMask;
    }

    /**
     * @return ValueType The valueType attribute as persisted in the database
     */
    @Override
    public ValueType getValueType() {
        return this.valueType;
    }

    /**
     * Setter
     * @param valueType The valueType to set
     */
    @Override
    public void setValueType(ValueType valueType) {        
        this.valueType = valueType;
    }

    /**
     * @return int The minLength attribute as persisted in the database
     */
    @Override
    public int getMinLength() {
        return this.minLength;
    }

    /**
     * Setter
     * @param minLength The minLength to set
     */
    @Override
    public void setMinLength(int minLength) {        
        this.minLength = minLength;
    }

    /**
     * @return int The maxLength attribute as persisted in the database
     */
    @Override
    public int getMaxLength() {
        return this.maxLength;
    }

    /**
     * Setter
     * @param maxLength The maxLength to set
     */
    @Override
    public void setMaxLength(int maxLength) {        
        this.maxLength = maxLength;
    }

    /**
     * The underlying attribute is deprecated and kept for backward compatibility.
     * @return boolean The persisted attribute
     */
    @Override
    public boolean getPersisted() {
        return this.persisted;
    }

    /**
     * Setter
     * @param persisted The persisted to set
     */
    @Override
    public void setPersisted(boolean persisted) {
		this.persisted = persisted;
	}

	/**
	 * @return TextCase The textCase attribute as persisted in the database
     */
	@Override
	public TextCase getTextCase() {
        return this.textCase;
    }

    /**
     * Setter
     * @param textCase The textCase to set
     */
    @Override
    public void setTextCase(TextCase textCase) {        
        this.textCase = textCase;
    }

    /**
     * @return ControlType The controlType attribute as persisted in the database
     */
    @Override
    public ControlType getControlType() {
        return this.controlType;
    }

    /**
     * Setter
     * @param controlType The controlType to set
     */
    @Override
    public void setControlType(ControlType controlType) {        
        this.controlType = controlType;
    }

    /**
     * @return String The entityLinkClass attribute as persisted in the database
     */
    @Override
    public String getEntityLinkClass() {
        return this.entityLinkClass;
    }

    /**
     * Setter
     * @param entityLinkClass The entityLinkClass to set
     */
    @Override
    public void setEntityLinkClass(String entityLinkClass) {        
        this.entityLinkClass = entityLinkClass;
    }

    /**
     * @return String The entityLinkSpec attribute as persisted in the database
     */
    @Override
    public String getEntityLinkSpec() {
		return this.entityLinkSpec;
	}

	/**
	 * Setter for {@link #entityLinkSpec}.
	 * @param entityLinkSpec The entityLinkSpec to set
	 */
	@Override
	public void setEntityLinkSpec(String entityLinkSpec) {
		this.entityLinkSpec = entityLinkSpec;
	}
    /**
     * @return boolean The isEntityReference attribute as persisted in the database
     */
    @Override
    public boolean getIsEntityReference() {
        return this.isEntityReference;
    }

    /**
     * Setter
     * @param isEntityReference The isEntityReference to set
     */
    @Override
    public void setIsEntityReference(boolean isEntityReference) {
        this.isEntityReference = isEntityReference;
    }

    /**
     * Start of the validity period of this entity.
     */
    public Date getStartDate() {
        return startDate;
    }
    /**
     * Setter
     * @param startDate The startDate to set
     */
    public void setStartDate(Date startDate) {
		// The bounds come from the platform Utils. Both comparisons are strict, so a date equal to
		// either bound is not logged, and null skips both checks.
		Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && (startDate.after(maxDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "startDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((startDate != null) && (startDate.before(minDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "startDate", minDate });
		}

		this.startDate = startDate;

	}

	/**
	 * End of the validity period of this entity.
	 */
    public Date getEndDate() {
        return endDate;
    }
    /**
     * Setter
     * @param endDate The endDate to set
     */
    public void setEndDate(Date endDate) {
		// This uses the same bounds and strict comparisons as setStartDate.
		Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && (endDate.after(maxDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((endDate != null) && (endDate.before(minDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	/**
	 * The last modified date column for this entity table.
	 */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    /**
     * Setter
     * @param lastModifiedDate The lastModifiedDate to set
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
		// This uses the same bounds and strict comparisons as setStartDate.
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null)
				&& (lastModifiedDate.after(maxDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null)
				&& (lastModifiedDate.before(minDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * The last modified user column for this entity table.
	 */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }
    /**
     * Setter
     * @param lastModifiedUser The lastModifiedUser to set
     */
    public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * The create date column for this entity table.
	 */
    public Date getCreatedDate() {
        return createdDate;
    }
    /**
     * Setter
     * @param createdDate The createdDate to set
     */
    public void setCreatedDate(Date createdDate) {
		// This uses the same bounds and strict comparisons as setStartDate.
		Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && (createdDate.after(maxDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && (createdDate.before(minDate))) {
			// the value is still accepted; it is only logged
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}
	/**
	 * The create user column for this entity table.
	 */
    public String getCreatedUser() {
        return createdUser;
    }
    /**
     * Setter
     * @param createdUser The createdUser to set
     */
    public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

    /**
     * The usages of this specification. The set is created on first access.
     * @return Set A Set of CharacteristicSpecUsage entities
     */
    @Override
    public Set<CharacteristicSpecUsage> getCharacteristicSpecUsages() {
        if (characteristicSpecUsages == null) {
            // A missing set is replaced by an InvHashSet with no backing set. The check below then
            // returns it directly, because it is already an InvHashSet.
            characteristicSpecUsages = new InvHashSet<CharacteristicSpecUsage>(null, 
                this, 
                "characteristicSpecUsages", CharacteristicSpecification.class, 
                CharacteristicSpecUsageDAO.class, "characteristicSpecification", false, true);
    }
        // When the wrapper is on and the field holds a set supplied by the persistence provider,
        // callers get one cached InvHashSet around it. If the provider has replaced the field, the
        // wrapper is re-pointed at the new set. When useWrapper is false, as between the write
        // callbacks below, the raw mapped set is returned.
        if (useWrapper && !(this.characteristicSpecUsages instanceof InvHashSet)) {
            if (characteristicSpecUsagesWrapper == null) {
                characteristicSpecUsagesWrapper = new InvHashSet<CharacteristicSpecUsage>(this.characteristicSpecUsages, this, "characteristicSpecUsages", CharacteristicSpecification.class, CharacteristicSpecUsageDAO.class, "characteristicSpecification", false, true);
            } else if (this.characteristicSpecUsages != this.characteristicSpecUsagesWrapper.getProxy()) {
                characteristicSpecUsagesWrapper.setProxy(this.characteristicSpecUsages);
            }
            return characteristicSpecUsagesWrapper;
        }
        return this.characteristicSpecUsages;
}

    /**
     * Setter
     * @param characteristicSpecUsages The characteristicSpecUsages to set
     */
    @Override
    public void setCharacteristicSpecUsages(Set<CharacteristicSpecUsage> characteristicSpecUsages) {
        // Passing the very set the getter returns is a no-op. Otherwise the current set is
        // cleared, and each new element has its characteristicSpecification pointed at this
        // object. Elements are not added to the set here directly.
        Set<CharacteristicSpecUsage> current = getCharacteristicSpecUsages();
        if (current != characteristicSpecUsages) {
            if (current != null) {
                current.clear();
            }
            if (characteristicSpecUsages != null) {
                for (CharacteristicSpecUsage element : new ArrayList<CharacteristicSpecUsage>(characteristicSpecUsages)) {
                    ((CharacteristicSpecUsageDAO) element).setCharacteristicSpecification(this);
                }
            }
        }
	}

    /**
     * The value definitions of this specification. The set is created on first access.
     * @return Set A Set of CharacteristicSpecValue entities
     */
    @Override
    public Set<CharacteristicSpecValue> getValues() {
        if (values == null) {
            // No inverse attribute name is passed, since the values mapping has no mappedBy and
            // its join column is maintained from this side.
            values = new InvHashSet<CharacteristicSpecValue>(null, 
                this, 
                "values", CharacteristicSpecification.class, 
                CharacteristicSpecValueDAO.class, null, false, true);
    }
        if (useWrapper && !(this.values instanceof InvHashSet)) {
            if (valuesWrapper == null) {
                valuesWrapper = new InvHashSet<CharacteristicSpecValue>(this.values, this, "values", CharacteristicSpecification.class, CharacteristicSpecValueDAO.class, null, false, true);
            } else if (this.values != this.valuesWrapper.getProxy()) {
                valuesWrapper.setProxy(this.values);
            }
            return valuesWrapper;
        }
        return this.values;
}

    /**
     * Setter
     * @param values The values to set
     */
    @Override
    public void setValues(Set<CharacteristicSpecValue> values) {
        if (this.values == null) {
            getValues();
        }

		// Unlike the other collection setters, this one fills the set itself. It clears the
		// field's set and copies the argument in, bypassing the wrapper. The argument is copied
		// before the clear, so passing the set held here keeps its elements.
		ArrayList<CharacteristicSpecValue> snapshot = values != null ? new ArrayList<CharacteristicSpecValue>(values) : null;
		this.values.clear();
		if (snapshot != null) {
            this.values.addAll(snapshot);
		}
	}

    /**
     * The relations to child specifications. The set is created on first access.
     * @return Set A Set of CharacteristicSpecRel entities
     */
    @Override
    public Set<CharacteristicSpecRel> getChildCharSpecRels() {
        if (childCharSpecRels == null) {
            childCharSpecRels = new InvHashSet<CharacteristicSpecRel>(null, 
                this, 
                "childCharSpecRels", CharacteristicSpecification.class, 
                CharacteristicSpecRelDAO.class, "parent", false, true);
    }
        if (useWrapper && !(this.childCharSpecRels instanceof InvHashSet)) {
            if (childCharSpecRelsWrapper == null) {
                childCharSpecRelsWrapper = new InvHashSet<CharacteristicSpecRel>(this.childCharSpecRels, this, "childCharSpecRels", CharacteristicSpecification.class, CharacteristicSpecRelDAO.class, "parent", false, true);
            } else if (this.childCharSpecRels != this.childCharSpecRelsWrapper.getProxy()) {
                childCharSpecRelsWrapper.setProxy(this.childCharSpecRels);
            }
            return childCharSpecRelsWrapper;
        }
        return this.childCharSpecRels;
}

    /**
     * Setter
     * @param childCharSpecRels The childCharSpecRels to set
     */
    @Override
    public void setChildCharSpecRels(Set<CharacteristicSpecRel> childCharSpecRels) {
        // The wrapping and clearing rules match setCharacteristicSpecUsages. Each new relation
        // gets this object as its parent.
        Set<CharacteristicSpecRel> current = getChildCharSpecRels();
        if (current != childCharSpecRels) {
            if (current != null) {
                current.clear();
            }
            if (childCharSpecRels != null) {
                for (CharacteristicSpecRel element : new ArrayList<CharacteristicSpecRel>(childCharSpecRels)) {
                    ((CharacteristicSpecRelDAO) element).setParent(this);
                }
            }
        }
	}

    /**
     * The relations to parent specifications. The set is created on first access.
     * @return Set A Set of CharacteristicSpecRel entities
     */
    @Override
    public Set<CharacteristicSpecRel> getParentCharSpecRels() {
        if (parentCharSpecRels == null) {
            parentCharSpecRels = new InvHashSet<CharacteristicSpecRel>(null, 
                this, 
                "parentCharSpecRels", CharacteristicSpecification.class, 
                CharacteristicSpecRelDAO.class, "child", false, true);
    }
        if (useWrapper && !(this.parentCharSpecRels instanceof InvHashSet)) {
            if (parentCharSpecRelsWrapper == null) {
                parentCharSpecRelsWrapper = new InvHashSet<CharacteristicSpecRel>(this.parentCharSpecRels, this, "parentCharSpecRels", CharacteristicSpecification.class, CharacteristicSpecRelDAO.class, "child", false, true);
            } else if (this.parentCharSpecRels != this.parentCharSpecRelsWrapper.getProxy()) {
                parentCharSpecRelsWrapper.setProxy(this.parentCharSpecRels);
            }
            return parentCharSpecRelsWrapper;
        }
        return this.parentCharSpecRels;
}

    /**
     * Setter
     * @param parentCharSpecRels The parentCharSpecRels to set
     */
    @Override
    public void setParentCharSpecRels(Set<CharacteristicSpecRel> parentCharSpecRels) {
        // The wrapping and clearing rules match setCharacteristicSpecUsages. Each new relation
        // gets this object as its child.
        Set<CharacteristicSpecRel> current = getParentCharSpecRels();
        if (current != parentCharSpecRels) {
            if (current != null) {
                current.clear();
            }
            if (parentCharSpecRels != null) {
                for (CharacteristicSpecRel element : new ArrayList<CharacteristicSpecRel>(parentCharSpecRels)) {
                    ((CharacteristicSpecRelDAO) element).setChild(this);
                }
            }
        }
	}

    /**
     * Returns a unique object identifier with the object class name followed by
     * "-" and primary key. If the primary key is not set then null is returned.
     * The value is cached once computed.
     * 
     * @return String OID of the form (<object's class>-<object's primary key>)
     */
    @Override
    public String getOid() {
        // The OID is cached on the first non-null result and never cleared afterwards. Example:
        // entityId 42 gives
        // "oracle.communications.platform.entity.impl.CharacteristicSpecificationDAO-42". A
        // subclass instance uses its own class name instead.
        if (this.oid != null) {
            return this.oid;
        }
        // Zero means no key yet. With IDENTITY generation the key arrives on insert, so before
        // that there is no OID.
        if (this.entityId == 0) {
            return null;
        }
        this.oid = this.getClass().getName() + "-" + this.entityId;

        return this.oid;
    }

    @Override
    public long getEntityId() {
        return this.entityId;
    }

    // Changing the key after getOid has run leaves the cached OID as it was.
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return this.entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other type, such as an Integer, and null leave the key
        // unchanged.
        if (null != pk && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * @return String The discriminator value of this entity
     */
    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Zero and negative keys count as not assigned.
        return entityId > 0;
    }

    /**
     * Called after the entity is loaded from the database.
     */
    @PostLoad
    public void postLoad() {
        // A loaded row without a discriminator gets this class's simple name.
        if (this.getEntityClass() == null) {
            this.setEntityClass(CharacteristicSpecificationDAO.class.getSimpleName());
        }

        // Wrapping is turned back on for a loaded object, whose sets are supplied by the
        // persistence provider.
        useWrapper = true;

        // a loaded entity is known to the database
        isTransient = false;
    }

	/**
	 * Called before the entity is removed.
	 */
    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    /**
     * Called before the entity is persisted.
     */
    @PrePersist
    public void prePersist() {
        // The defaults run again here, so an object whose end date or created date was cleared
        // still gets them before the insert.
        isTransient = false;
        populateAttributes();
    }

    /**
     * Called before the entity is updated.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // The modification stamp is refreshed here when the object is dirty.
        populateAttributes();
    }

    /**
     * Fills in default values for the time bound and tracking attributes.
     */
    protected void populateAttributes() {
        populateTimeBound();
		populateTrackable();
    }

    /**
     * Returns true if this object is currently transient, or if it is
     * detached and has never been versioned.
     *
     * @return boolean true if this object is transient
     * @see #isPersistent()
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }

		// A detached object with entityVersion 0 has never been written with a version, so it
		// still counts as transient.
		if ((isDetached()) && (entityVersion == 0)) {
            return true;
        }

        return false;
    }

	/**
	 * Returns true if this object is neither transient nor detached.
	 * 
	 * @return boolean true if this object is persistent, otherwise false.
	 * @see #isTransient()
	 */
	@Override
	public boolean isPersistent() {
		// An object is persistent only when it is neither transient nor detached.
		if (isTransient() || isDetached()) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true if this object is currently detached from its entity
	 * manager. A transient object is never considered detached.
	 * 
	 * @return boolean true if this object is detached
	 * @see #isTransient()
	 */
	public boolean isDetached() {
		// A transient object never reaches the entity manager check, so the flag alone cannot make
		// an object both transient and detached.
		if (isTransient == true) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
    /**
     * Force this property to false or true.
     * @see #postInsert
     * @see #postLoad
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /*
     * Called before the save to the database.
     */
    public void prePersist(DescriptorEvent event) {
        // The DescriptorEvent callbacks switch the collection getters to the raw mapped sets while
        // a write runs. An insert runs from here to postInsert, an update from aboutToUpdate to
        // postUpdate, and a delete from preDelete to postDelete.
        useWrapper = false;
    }

    /**
     * Called before this object is inserted into the database. Sets the
     * discriminator, the default end date and the tracking attributes.
     *
     * @param event Event from persist process
     */
	public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass(CharacteristicSpecificationDAO.class.getSimpleName());
        }

        // This overwrites any earlier value, so the discriminator written on insert is always this
        // class's simple name. It uses the class literal rather than getClass(), so this holds for
        // subclass instances too.
        entityClass = CharacteristicSpecificationDAO.class.getSimpleName();

        if (getEndDate() == null) {
            // This default comes from the inventory Utils class, while the date setters and
            // populateTimeBound use the platform Utils imported at the top.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // record the current user as creator and last modifier
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment the creator and modifier names stay as they are, but the
        // modification date below is still handled.
        if (env != null) {
            // The creator name and created date are set together, and only while no creator is
            // recorded. In that case an existing createdDate is overwritten with now.
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        // Rule for the modification stamp: a null date always becomes now. An existing date is
        // kept for a new object or for one with no dirty attributes, and is replaced by now
        // otherwise.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                // keep the existing date for a new object
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // nothing changed
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Values set inside this insert callback are pushed into the event with
        // updateAttributeWithObject so that they reach the row being written. Only non-null values
        // are pushed.
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
    }

    /**
     * Called after this object has been inserted into the database.
     *
     * @param event Event from persist process
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /*
     * Called before the update to the database. Sets the default end date
     * and the tracking attributes.
     */
    public void preUpdate(DescriptorEvent event) {
        // default end-date
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        // record the current user as creator and last modifier
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        // This is the same stamp rule as in aboutToInsert, but here nothing is pushed into the
        // event.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                // keep the existing date for a new object
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // nothing changed
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * Called before this object is updated in the database.
     *
     * @param event Event from persist process
     */
	public void aboutToUpdate(DescriptorEvent event) {
        // From here to postUpdate, the getters return the raw mapped sets.
        useWrapper = false;
    }
    
    /*
     * Called after the update to the database.
     */
	public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // From here to postDelete, the getters return the raw mapped sets.
        useWrapper = false;
    }

	public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the object counts as transient again, but it keeps its cached OID.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // After a merge, build or refresh, the object is known to the database and the getters
        // wrap again.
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

    // This guards against re-entry: a nested toString on the same object returns the short form
    // instead of recursing.
    @Transient private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five letters after "!PTDND!=" stand for persistent, transactional, detached, new
            // and deleted, each T or F.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // attributes of a deleted object are not printed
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
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]"; 
    }

    /**
     * Appends a human-readable description of this object's attributes.
     */
    protected String getToString(StringBuilder builder) {
        // The sets are left out, so printing never loads the lazy associations. The last-modified
        // date and user are not printed either.
        builder.append(" id=");
        builder.append(this.getId());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" displayLabel=");
        builder.append(this.getDisplayLabel());
        builder.append(" description=");
        builder.append(this.getDescription());
        builder.append(" minQty=");
        builder.append(this.getMinQty());
        builder.append(" maxQty=");
        builder.append(this.getMaxQty());
        builder.append(" derivationFormula=");
        builder.append(this.getDerivationFormula());
        builder.append(" restrictedAssociationToSpec=");
        builder.append(this.getRestrictedAssociationToSpec());
        builder.append(" multiValued=");
        builder.append(this.getMultiValued());
        builder.append(" passwordType=");
        builder.append(this.getPasswordType());
        builder.append(" editMask=");
        builder.append(this.getEditMask());
        builder.append(" displayMask=");
        builder.append(this.getDisplayMask());
        builder.append(" valueType=");
        builder.append(this.getValueType());
        builder.append(" minLength=");
        builder.append(this.getMinLength());
        builder.append(" maxLength=");
        builder.append(this.getMaxLength());
        builder.append(" persisted=");
        builder.append(this.getPersisted());
        builder.append(" textCase=");
        builder.append(this.getTextCase());
        builder.append(" controlType=");
        builder.append(this.getControlType());
        builder.append(" entityLinkClass=");
        builder.append(this.getEntityLinkClass());
        builder.append(" entityLinkSpec=");
        builder.append(this.getEntityLinkSpec());
        builder.append(" isEntityReference=");
        builder.append(this.getIsEntityReference());
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());

        return builder.toString();
    }
	/**
	 * The effective dates of this object. If the time period is null, a new
	 * one is created from the start and end dates and attached to this object.
	 * 
	 * @return TimePeriod A time period instance attached to this object.
	 */
	@Override
	public TimePeriod getValidFor() {
		// The period is built from the current dates, and built again when they have changed.
		// Each call registers this object as the period's listener again.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
	 * Sets the effective dates of this object. If the time period is null
	 * the start date is reset to null and the end date to the maximum date.
	 * 
	 * @param validFor
	 */
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		// A null period leaves the dates to the synchronization: the start date is cleared, and a
		// non-null end date is moved to the maximum date. An end date that is null stays null.
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

    // Dates are set only when they differ, so unchanged values do not pass through the setters and
    // their range logging again. Example: for a period with start S and no end, and an entity end
    // E that is not the maximum, the start becomes S and the end becomes the maximum date.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null
            && (getEndDate().equals(maxDate) == false)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null
                && (getEndDate().equals(maxDate) == false)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Set default end date to max date.
     */
    protected void populateTimeBound() {
        // Only a missing end date is filled. The start date is never defaulted here.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears the creation and modification user and date.
     */
    public void resetTrackable() {
        // The fields are cleared directly, bypassing the setters and their range logging.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Populates the created date if missing and updates the last modified date
     * unless the object is new or not dirty.
     */
    protected void populateTrackable() {
        // Only the dates are filled here. The user names are set in the insert and update
        // callbacks.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                // keep the existing date for a new object
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // nothing changed
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
