/*
 * A JPA entity that records how a characteristic specification is used within a specification. It
 * holds display and edit masks, flags, validity dates, audit user and date fields, and a privately
 * owned set of value usages. The setters for the two many-to-one references also update the usage
 * collection on the referenced side. JPA callbacks and the DescriptorEvent methods switch the
 * useWrapper and isTransient flags, default the end date to Utils.getMaxDate() and fill the audit
 * fields before a write. The cached validFor period and the start and end date fields are kept in
 * step through setValidFor and synchronizeDates. Equality and hashing use an oid string built from
 * the class name and the generated id.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecValueUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.Specification;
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
 * This class is an implementation of a {@link
 * oracle.communications.inventory.api.entity.CharacteristicSpecUsage}
 */
@InstantiationCopyPolicy
@Entity(name = ("CharacteristicSpecUsage"))
@Table(name = ("CharacteristicSpecUsage"))
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("CharacteristicSpecUsageDAO")
public class CharacteristicSpecUsageDAO extends PersistentImpl implements CharacteristicSpecUsage
{
	/**
	 * The version of this class for serialization
	 */
	private static final long serialVersionUID = 1L;

	// Cached identity string, built lazily by getOid once entityId is nonzero; once set it is
	// never rebuilt, even if entityId later changes.
	@Transient
	protected String oid = null;
	// Not mapped to a column; the getters create the map lazily, and copyTo replaces the target's
	// whole map with this one's entries.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Database-generated key; 0 means no id has been assigned yet, which getOid and
	// isEntityIdValid both test for.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;

    // Holds the discriminator value; postLoad fills it only when it is empty, while aboutToInsert
    // always overwrites it with "CharacteristicSpecUsageDAO".
    protected String entityClass;

    // Optimistic-lock version; isTransient treats a detached instance with version 0 as never
    // stored.
    @Version
	protected int entityVersion;

	private String editMask;
	private String displayMask;
	@Deprecated
	private String valueValidationSource;
	@Deprecated
	private String storeAbbreviation;
	private boolean required;
	private boolean isReadOnly;
	@Deprecated
	private int displayOrder;
	@Deprecated
	private boolean isRangeable;
	// Set to the construction time by default; synchronizeDates sets it to null when the assigned
	// period has no start.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	// Null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) default it to
	// Utils.getMaxDate().
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	// Not mapped; getValidFor rebuilds it from startDate and endDate, and setValidFor pushes its
	// dates back into those fields.
	@Transient
	private TimePeriod validFor;
		
	// Lazily fetched owner, stored in the SPECIFICATION column; change it through setSpecification
	// so that the owner's usage collection stays in step.
	@ManyToOne(targetEntity = SpecificationDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private SpecificationDAO specification;
	
	@ManyToOne(targetEntity = CharacteristicSpecificationDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;
	
	// Value usages joined by the CHARACTERISTICSPECUSAGE column that points at this row's
	// ENTITYID. Merge, persist and remove cascade to them, and with private ownership a value
	// removed from this set is deleted as well.
	@OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CharacteristicSpecValueUsageDAO.class)
	@JoinColumn(name = "CHARACTERISTICSPECUSAGE", referencedColumnName = "ENTITYID")
	@PrivateOwned
	private Set<CharacteristicSpecValueUsage> values;
	// Cached InvHashSet that getValues returns over a raw set that is not already an InvHashSet;
	// it is re-pointed whenever the raw set object changes.
	@Transient
	private InvHashSet<CharacteristicSpecValueUsage> valuesWrapper = null;
		
    /**
     * Collections are wrapped with an InvHashSet, which is used
     * for managing extended attributes and other data. The
     * wrapper is skipped while the persistence layer inserts,
     * updates or deletes this entity.
     *
     * This flag is set to false in prePersist, aboutToUpdate and
     * preDelete, and set back to true in postInsert, postUpdate,
     * postDelete, postMerge, postBuild, postRefresh and postLoad.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * A flag to indicate whether this entity is transient.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Returns whether the given field of this entity has
     * been changed.
     *
     * @param fieldName name of the field
     *
     * @return the result of isDirty(String)
     *
     * @deprecated Use isDirty(String) instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * Returns whether the given field of this entity has
     * been changed. If this entity is detached, false
     * will be returned.
     *
     * @param fieldName name of the field
     *
     * @return true if the field has been modified.
     */
    public boolean isDirty(String fieldName)
    {
        // A detached instance is reported clean without running the two-argument dirty check.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Has no effect.
     *
     * @param fieldName name of type String
     *
     * @deprecated this method does nothing
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // intentionally empty
    }

    // Running populateAttributes here gives a new instance an end date of Utils.getMaxDate(), and
    // a createdDate and lastModifiedDate of the current time. Both audit dates are set because
    // lastModifiedDate is still null at this point.
    public CharacteristicSpecUsageDAO()
	{
		populateAttributes();
	}

	// Two instances of this class or a subclass compare by oid string when both have one;
	// otherwise the check falls back to the superclass. Because the oid contains the runtime class
	// name, instances of different subclasses with the same entityId are not equal.
	public boolean equals(Object obj)
	{
		if (obj instanceof CharacteristicSpecUsageDAO)
		{
    		Persistent persistent = (Persistent) obj;
    		if (getOid() != null &&
    				persistent.getOid() != null)
    		{
    			return getOid().toString().equals(persistent.getOid().toString());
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

	// Every instance without an id hashes to 0. The hash changes when an id is assigned and getOid
	// first builds the oid.
	public int hashCode()
	{
		if (getOid() == null)
		{
			return 0;
		}
		return getOid().hashCode();
	}

	// The business identity is the pair of referenced specification and characteristic
	// specification, which makeIdentifier passes to BusinessIdentifierImpl.
	private static final String[] keyFieldNames = {"specification", "characteristicSpecification"};

	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	// The copy starts from a freshly constructed instance, so it is transient. It receives
	// attribute values, the validity period and extended attributes, but not the two references or
	// the value set.
	public Object clone()
	{
		CharacteristicSpecUsageDAO obj = new CharacteristicSpecUsageDAO();
		copyTo(obj);
		return obj;
	}
	public void copyTo(CharacteristicSpecUsageDAO obj)
	{
		copyTo(obj, false);
	}

    // With dirtyFieldOnly, nothing happens unless the entity is dirty, and then only attributes
    // named by getDirtyAttributeNames are copied. The validity period and extended attributes are
    // copied in every case. For example, if only "displayMask" is dirty, the target receives
    // displayMask, a clone of validFor (whose dates synchronizeDates writes into the target's
    // start and end), and this entity's extended attributes, while editMask stays unchanged. A
    // null target returns at once.
    public void copyTo(CharacteristicSpecUsageDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        if(dirtyFieldOnly && !isDirty())
        {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // This runs first because the target's setValidFor resets its start and end dates; the
        // explicit date copies below, when selected, then write the same source values again.
        obj.setValidFor((getValidFor() != null) ? (TimePeriod) getValidFor().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("editMask") != null)))
		{
	        obj.setEditMask( (getEditMask() != null) ? getEditMask() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("displayMask") != null)))
		{
	        obj.setDisplayMask( (getDisplayMask() != null) ? getDisplayMask() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("valueValidationSource") != null)))
		{
	        obj.setValueValidationSource( (getValueValidationSource() != null) ? getValueValidationSource() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("storeAbbreviation") != null)))
		{
	        obj.setStoreAbbreviation( (getStoreAbbreviation() != null) ? getStoreAbbreviation() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly &&  (dirtyMap.get("required") != null)))
		{
	        obj.setRequired(getRequired());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isReadOnly") != null)))
		{
	        obj.setIsReadOnly(getIsReadOnly());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly &&  (dirtyMap.get("displayOrder") != null)))
		{
	        obj.setDisplayOrder(getDisplayOrder());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly &&  (dirtyMap.get("isRangeable") != null)))
		{
	        obj.setIsRangeable(getIsRangeable());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly &&  (dirtyMap.get("startDate") != null)))
		{
	        // Dates are cloned because Date is mutable, so the target never shares a Date instance
	        // with this entity.
	        obj.setStartDate( (getStartDate() != null) ? (Date) (getStartDate().clone()) : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null)))
		{
	        obj.setEndDate( (getEndDate() != null) ? (Date) (getEndDate().clone()) : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))
		{
	        obj.setLastModifiedDate(	(getLastModifiedDate() != null) ? (Date) (getLastModifiedDate().clone()) : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)))
		{
	        obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))
		{
	        obj.setCreatedDate(	(getCreatedDate() != null) ? (Date) (getCreatedDate().clone()) : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)))
		{
	        obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null);
		}

		// The target's map is emptied first, so it ends with exactly this entity's keys; the
		// values are the same object references, not copies.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	// Copies every scalar attribute with no dirty check, cloning the dates. Unlike copyTo, it
	// leaves the target's validFor and extended attributes untouched. The cast throws
	// ClassCastException for any other CharacteristicSpecUsage implementation.
	public void copyPrimitiveTypesTo(CharacteristicSpecUsage target)
	{
		if (target == null)
		{
			return;
		}
		CharacteristicSpecUsageDAO obj = (CharacteristicSpecUsageDAO) target;

		obj.setEditMask( (getEditMask() != null) ? getEditMask() : null);
		obj.setDisplayMask( (getDisplayMask() != null) ? getDisplayMask() : null);
		obj.setValueValidationSource( (getValueValidationSource() != null) ? getValueValidationSource() : null);
		obj.setStoreAbbreviation( (getStoreAbbreviation() != null) ? getStoreAbbreviation() : null);
                obj.setRequired(getRequired());
		obj.setIsReadOnly(getIsReadOnly());
		obj.setDisplayOrder(getDisplayOrder());
		obj.setIsRangeable(getIsRangeable());
		obj.setStartDate( (getStartDate() != null) ? (Date) (getStartDate().clone()) : null);
		obj.setEndDate( (getEndDate() != null) ? (Date) (getEndDate().clone()) : null);
		obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date) (getLastModifiedDate().clone()) : null);
		obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		obj.setCreatedDate( (getCreatedDate() != null) ? (Date) (getCreatedDate().clone()) : null);
		obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null);
	}
	public void copyFKRelationsTo(CharacteristicSpecUsage target)
	{
	}
	public Class getEntityType()
	{
		return CharacteristicSpecUsage.class;
	}
	// Adds a fixed prefix to the name, so "editMask" becomes "FIELD_NAME_editMask".
	protected String getFieldName(String fieldName)
	{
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

// Never returns null, and the map returned is the live one, so changes made by callers are seen by
// copyTo and the other accessors.
public Map getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked; if T does not match the stored value, the ClassCastException is
    // raised at the caller's assignment, not here.
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    public String getEditMask()
	{
		return editMask;
	}
	public void setEditMask(String editMask)
	{
		this.editMask = editMask;
	}
	public String getDisplayMask()
	{
		return displayMask;
	}
	public void setDisplayMask(String displayMask)
	{
		this.displayMask = displayMask;
	}
	public String getValueValidationSource()
	{
		return valueValidationSource;
	}
	public void setValueValidationSource(String valueValidationSource)
	{
		this.valueValidationSource = valueValidationSource;
	}
	public String getStoreAbbreviation()
	{
		return storeAbbreviation;
	}
	public void setStoreAbbreviation(String storeAbbreviation)
	{
		this.storeAbbreviation = storeAbbreviation;
	}
	public boolean getRequired()
	{
		return required;
	}
	public void setRequired(boolean required)
	{
		this.required = required;
	}
	public boolean getIsReadOnly()
	{
		return isReadOnly;
	}
	public void setIsReadOnly(boolean isReadOnly)
	{
		this.isReadOnly = isReadOnly;
	}
	public int getDisplayOrder()
	{
		return displayOrder;
	}
	public void setDisplayOrder(int displayOrder)
	{
		this.displayOrder = displayOrder;
	}
	public boolean getIsRangeable()
	{
		return isRangeable;
	}
	public void setIsRangeable(boolean isRangeable)
	{
		this.isRangeable = isRangeable;
	}
	public Date getStartDate()
	{
		return startDate;
	}
	// Values outside the range from Utils.getMinDate() to Utils.getMaxDate() are logged as fatal
	// but are still stored; a null value skips both checks. The other date setters below follow
	// the same rule.
	public void setStartDate(Date startDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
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
		if (endDate != null && endDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}
	public Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}
	public void setLastModifiedDate(Date lastModifiedDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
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

	///////// References Section Begin

    public Specification getSpecification()
	{
		return specification;
	}
	public void setSpecification(Specification specificationx)
	{
		setSpecification(specificationx, true);
	}
	// Keeps both sides of the link consistent. When the specification changes from A to B, this
	// usage is removed from A's usage collection, unless A is deleted or the collection is null,
	// and added to B's. Passing the current specification again only re-adds this usage if it is
	// missing. Passing null removes it from the old owner. With updateCollection false only the
	// field changes, and the caller is left to maintain the other side.
	public void setSpecification(Specification specificationx, boolean updateCollection)
	{
		SpecificationDAO specification = (SpecificationDAO) specificationx;
		if (specification != this.specification)
		{
			//  Remove this usage from the old specification's collection
			if (updateCollection && this.specification != null && !this.specification.isDeleted() && this.specification.getCharacteristicSpecUsages() != null)
			{
				this.specification.getCharacteristicSpecUsages().remove(this);
			}
			//  Set the new specification
			this.specification = specification;
			//  Add this usage to the new specification's collection
			if (updateCollection && specification != null && !specification.isDeleted() && specification.getCharacteristicSpecUsages() != null)
			{
				specification.getCharacteristicSpecUsages().add(this);
			}
		}
		else if (specification != null && updateCollection)
		{
			if (this.specification.getCharacteristicSpecUsages() != null && !this.specification.getCharacteristicSpecUsages().contains(this))
			{
				this.specification.getCharacteristicSpecUsages().add(this);
			}
		}
	}
    public CharacteristicSpecification getCharacteristicSpecification()
	{
		return characteristicSpecification;
	}
	public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx)
	{
		setCharacteristicSpecification(characteristicSpecificationx, true);
	}
	// Uses the same three cases as setSpecification: a changed value moves this usage between the
	// two characteristic specifications' collections, and the same value only re-adds it if it is
	// missing. Deleted targets and null collections are skipped.
	public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx, boolean updateCollection)
	{
		CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
		if (characteristicSpecification != this.characteristicSpecification)
		{
			//  Remove this usage from the old characteristic specification's collection
			if (updateCollection && this.characteristicSpecification != null && !this.characteristicSpecification.isDeleted() && this.characteristicSpecification.getCharacteristicSpecUsages() != null)
			{
				this.characteristicSpecification.getCharacteristicSpecUsages().remove(this);
			}
			//  Set the new characteristic specification
			this.characteristicSpecification = characteristicSpecification;
			//  Add this usage to the new characteristic specification's collection
			if (updateCollection && characteristicSpecification != null && !characteristicSpecification.isDeleted() && characteristicSpecification.getCharacteristicSpecUsages() != null)
			{
				characteristicSpecification.getCharacteristicSpecUsages().add(this);
			}
		}
		else if (characteristicSpecification != null && updateCollection)
		{
			if (this.characteristicSpecification.getCharacteristicSpecUsages() != null && !this.characteristicSpecification.getCharacteristicSpecUsages().contains(this))
			{
				this.characteristicSpecification.getCharacteristicSpecUsages().add(this);
			}
		}
	}
    // A null set is replaced by an empty InvHashSet. While useWrapper is true and the raw set is
    // not an InvHashSet, callers get the shared wrapper, which is re-pointed if the raw set was
    // swapped. While useWrapper is false, during insert, update and delete, the raw set is
    // returned directly.
    public Set<CharacteristicSpecValueUsage> getValues()
	{
		if (values == null)
		{
			values = new InvHashSet(null, this, "values", CharacteristicSpecUsage.class, CharacteristicSpecValueUsageDAO.class, null, false, true);
		}
		if (useWrapper && !(values instanceof InvHashSet))
		{
			if (valuesWrapper == null)
			{
				valuesWrapper = new InvHashSet(values, this, "values", CharacteristicSpecUsage.class, CharacteristicSpecValueUsageDAO.class, null, false, true);
			}
			else if (values != valuesWrapper.getProxy())
			{
				valuesWrapper.setProxy(values);
			}
			return valuesWrapper;
		}
		else
		{
			return values;
		}
	}

	public void setValues(Set<CharacteristicSpecValueUsage> valuesx)
	{
		// The input is copied first because it may be the set that getValues returned; clearing
		// this.values would otherwise empty the very collection about to be added back. A null
		// input leaves the set empty.
		Set<CharacteristicSpecValueUsage> values = valuesx == null ? null : new HashSet<CharacteristicSpecValueUsage>(valuesx);
		if (this.values == null)
		{
			getValues();
		}
		// Both clear and addAll act on the stored field itself, not on the wrapper that getValues
		// may return.
		this.values.clear();
		if (values != null)
		{
			this.values.addAll(values);
		}
	}

	///////// References Section End

	public String getOid()
	{
		// Returns the cached oid if there is one; otherwise it is null while entityId is 0. For
		// example, id 42 gives
		// "oracle.communications.platform.entity.impl.CharacteristicSpecUsageDAO-42", and a
		// subclass puts its own class name in front instead.
		if (oid != null)
		{
			return oid;
		}
		if (entityId == 0)
		{
			return null;
		}
		oid = this.getClass().getName() + "-" + entityId;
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
        return entityId;
    }

    // Only a Long is accepted; any other key type, such as an Integer, is ignored and leaves
    // entityId unchanged.
    public void setPrimaryKey(Object pk)
    {
        if (pk != null && pk instanceof java.lang.Long)
        {
            this.entityId = ((java.lang.Long) pk).longValue();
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
        return (entityId > 0);
    }

	// After loading, the instance counts as not transient and collections are wrapped again. A row
	// with no discriminator value gets the default class name.
	@PostLoad
    public void postLoad()
    {
        if (getEntityClass() == null) setEntityClass("CharacteristicSpecUsageDAO");
        useWrapper = true;
        isTransient = false;
    }
    // Before removal, both references are cleared with collection updates, so the two owners'
    // usage collections no longer hold this instance.
    @PreRemove
    public void preRemove()
    {
        isTransient = false;
        setSpecification((Specification) null);
        setCharacteristicSpecification((CharacteristicSpecification) null);
    }
    // The end date and audit dates are defaulted again just before the entity is first written.
    @PrePersist
    public void prePersist()
    {
        isTransient = false;
        
        populateAttributes();               
    }
    // Reruns the same defaulting as prePersist before an update is written.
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
    
    // A new object stays transient until a lifecycle callback clears the flag. After that, only a
    // detached instance whose version is still 0 counts as transient. isDetached returns false
    // while the flag is set, so the two methods do not call each other endlessly.
    public boolean isTransient()
    {
        if (isTransient)
        {
            return true;
        }
        if (isDetached() && entityVersion == 0)
        {
            return true;
        }
        return false;
    }
    // True only when the instance is neither transient nor detached.
    public boolean isPersistent()
    {
        if (!isTransient() && !isDetached())
        {
            return true;
        }
        return false;
    }
    // A transient instance is never counted as detached; otherwise JpaEntityHelper decides using
    // the entity manager that getPersistenceManager returns.
    public boolean isDetached()
    {
        if (isTransient)
        {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return (JpaEntityHelper.isDetached(em, this));
    }
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }
    // This overload takes a DescriptorEvent and is separate from the no-argument JPA prePersist;
    // it only turns the collection wrapper off.
    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }

    // Before an insert, the discriminator is set, a missing end date gets the maximum date, and
    // the audit fields are filled. Each changed value is also put into the event's row with
    // updateAttributeWithObject, so the insert carries the defaults as well as the object.
    public void aboutToInsert(DescriptorEvent event)
    {
        if (getEntityClass() == null) setEntityClass("CharacteristicSpecUsageDAO");
        entityClass = "CharacteristicSpecUsageDAO";
        
        // Set default values for entity attributes
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        // default audit values start
        UserEnvironment env;
        // If a user environment exists, the created user and date are set only the first time,
        // while the last-modified user is replaced on every insert.
        env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
          if (this.createdUser == null)
          {
            this.createdUser = env.getUserName();
            this.setCreatedDate(new Date());
          }
          this.setLastModifiedUser(env.getUserName());
        }
        // The current time is used unless a last-modified date already exists and the entity is
        // either new or not dirty. For an instance whose constructor already set lastModifiedDate,
        // isNew() returning true keeps that earlier time.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null)
        {
          if (isNew())
          {
            newLastModifiedDate = null;
          }
          else if (this.isDirty() == false)
          {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate != null)
        {
          this.setLastModifiedDate(newLastModifiedDate);
        }
        // default audit values end
        if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        // Only non-null audit values are written to the event's row; null ones are left as they
        // are.
        if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }
    // Applies the same end-date and audit defaults as aboutToInsert, but changes only the object's
    // fields and writes nothing to the event's row.
    public void preUpdate(DescriptorEvent event)
    {
        // Set default values for entity attributes
        if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        
        // default audit values start
        UserEnvironment env;
        env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
          if (this.createdUser == null)
          {
            this.createdUser = env.getUserName();
            this.setCreatedDate(new Date());
          }
          this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null)
        {
          if (isNew())
          {
            newLastModifiedDate = null;
          }
          else if (this.isDirty() == false)
          {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate != null)
        {
          this.setLastModifiedDate(newLastModifiedDate);
        }
        // default audit values end
    }
    // The wrapper is turned off while the update is written, so getValues returns the raw
    // collection.
    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }
    // The wrapper is turned off while the delete is carried out.
    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }
    // After deletion the instance is marked transient again, so isTransient is true and
    // isPersistent is false.
    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = true;
    }
    public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }
	// An instance built from a database row is marked not transient, and its collections are
	// wrapped again.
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
	// Guards toString against re-entry; a nested call made while the full text is being built
	// returns the short form.
	@Transient
	private boolean inToString = false;
	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		if (!inToString)
		{
			inToString = true;

			// Each status flag becomes T or F, appended in the order of the "!PTDND!" label:
			// persistent, transactional, detached, new, deleted.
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
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// A deleted entity stops at the status letters and shows no version or field values.
			if (isDeleted())
			{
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
		else
		{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}
	// Appends the attribute fields, leaving out the last-modified pair, and returns everything the
	// builder holds so far, including the prefix added by toString.
	protected String getToString(StringBuilder builder)
	{
		builder.append(" editMask=");
		builder.append(getEditMask());
		builder.append(" displayMask=");
		builder.append(getDisplayMask());
		builder.append(" valueValidationSource=");
		builder.append(getValueValidationSource());
		builder.append(" storeAbbreviation=");
		builder.append(getStoreAbbreviation());
		builder.append(" required=");
		builder.append(getRequired());
		builder.append(" isReadOnly=");
		builder.append(getIsReadOnly());
		builder.append(" displayOrder=");
		builder.append(getDisplayOrder());
		builder.append(" isRangeable=");
		builder.append(getIsRangeable());
		builder.append(" startDate=");
		builder.append(getStartDate());
		builder.append(" endDate=");
		builder.append(getEndDate());
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		return builder.toString();
	}

	public TimePeriod getValidFor()
	{
		// The period is built from the current dates, and built again when they have changed.
		// Otherwise later calls only re-register this entity as its listener.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
		{
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else
		{
			validFor.setListener(this);
		}

		return validFor;
	}
	// Stores the period, registers this entity as its listener, and copies its dates into the
	// fields. A null period clears startDate and resets any end date other than the maximum to
	// Utils.getMaxDate().
	public void setValidFor(TimePeriod validFor)
	{
		this.validFor = validFor;
		if (validFor != null)
		{
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	// Each date field is set only when it differs from the target value, which avoids repeated
	// setter calls and range logging. For a period with start S and no end, startDate becomes S. A
	// null endDate stays null, while any other endDate that is not the maximum date is changed to
	// it.
	private void synchronizeDates()
	{
		Date maxDate = Utils.getMaxDate();
		if (validFor == null)
		{
			if (getStartDate() != null)
			{
				setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate))
			{
				setEndDate(maxDate);
			}
		}
		else
		{
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null)
			{
				if (getStartDate() != null)
				{
					setStartDate(null);
				}
			}
			else if (!validForStartDate.equals(getStartDate()))
			{
				setStartDate(validForStartDate);
			}
			if (validForEndDate == null)
			{
				if (getEndDate() != null && !getEndDate().equals(maxDate))
				{
					setEndDate(maxDate);
				}
			}
			else if (!validForEndDate.equals(getEndDate()))
			{
				setEndDate(validForEndDate);
			}
		}
	}
	// Only a missing end date is filled in, with Utils.getMaxDate(); an existing end date is never
	// changed.
	protected void populateTimeBound()
    {
		if (getEndDate() == null)
		{
	        setEndDate(Utils.getMaxDate());
		}
    }
	// Clears the four audit fields directly, without the setters. The next populateTrackable fills
	// createdDate and lastModifiedDate again, while createdUser is filled again only by the
	// DescriptorEvent methods when a user environment exists.
	public void resetTrackable()
	{
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}
	// A missing createdDate is set to now. lastModifiedDate is set to now when it is null, or when
	// the entity is neither new nor clean. For example, an existing, already stamped entity with
	// no changes keeps its old lastModifiedDate.
	protected void populateTrackable()
    {
		if (getCreatedDate() == null)
		{
	        setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
		{
			if (isNew())
			{
				newLastModifiedDate = null;
			}
			else if (this.isDirty() == false)
			{
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null)
		{
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
}
