/*
 * Maps an IP address characteristic (a name, value and label with start/end dates and audit
 * fields) to the IPADDRESS_CHAR table through JPA with EclipseLink extensions. JPA callbacks and
 * EclipseLink descriptor-event methods fill defaults before writes: an end date at the maximum
 * date, creation and modification users and dates, and the discriminator string. getValue can turn
 * a stored object id into the referenced entity's display name, while getReferencedEntityOID and
 * getReferencedEntity bypass that. The transient validFor period and the start/end dates are kept
 * in step. The owner link is kept in step with the owning IP address's characteristics collection.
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
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressCharacteristic;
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
 * Rows carry the ENTITYCLASS discriminator; postLoad and aboutToInsert write the same string as
 * the DiscriminatorValue into entityClass, so loaded and inserted instances agree with it.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressCharacteristic")
@Table(name = "IPADDRESS_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("IPAddressCharacteristicDAO")
public class IPAddressCharacteristicDAO extends PersistentImpl implements IPAddressCharacteristic {
	private static final long serialVersionUID = 1L;
	@Transient
    protected String oid = null;
    @Transient
    protected Map<String, Object> extendedAttributes;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;
    protected String entityClass;
    @Version
    protected int entityVersion;	
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	private String name;
	private String value;
	private String label;
	@Transient
	private boolean isReturnOID;
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	@Transient
	private TimePeriod validFor;
    @ManyToOne(targetEntity = IPAddressDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
	private IPAddressDAO charOwner;
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;
    @Transient
    protected boolean isTransient = true;
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
    /**
     * Returns true if the attribute has been dirty.
     */
    public boolean isDirty(String fieldName) {
        // A detached instance reports no dirty fields; otherwise the check is delegated to the
        // two-argument isDirty on the base class.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
    @Deprecated
    public void unpopulate(String fieldName) {
    }    
    
    public IPAddressCharacteristicDAO() {
        super();
        // Runs the same defaults as prePersist, so a new instance already has endDate at the
        // maximum date and createdDate and lastModifiedDate set to now.
        populateAttributes();

    }

	@Override
	public boolean equals(Object obj) {
        // Accepts any instance of this class or a subclass. When both sides have an oid, their
        // strings decide; for example, two separately loaded copies with entityId 42 are equal.
        // Otherwise the base-class equality applies.
        if (obj instanceof IPAddressCharacteristicDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 until an id is assigned and the oid's hash afterwards, so the hash code
        // changes once the row receives its identity.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * The business identifier built by makeIdentifier uses the name alone.
     */
    private static final String[] keyFieldNames = {"name"};

    @Override
    public Identifier makeIdentifier() {
            return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone() {
        // The copy comes from the constructor, so it starts with its own defaults. copyTo then
        // overwrites them but leaves entityId, the owner and the specification unset.
        IPAddressCharacteristicDAO obj = new IPAddressCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(IPAddressCharacteristicDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(IPAddressCharacteristicDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode, a clean source copies nothing at all, not even validFor or the
        // extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Holds the dirty attribute names as both key and value, so the checks below are plain
        // presence lookups.
        java.util.HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

		// Copied in both modes. The source's getValidFor never returns null, and the target's
		// setValidFor moves the target's start and end dates to match this period before the
		// per-field checks below run.
		obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
			// Dates are cloned so the two entities never share a mutable Date instance.
			obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
			obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("name") != null) {
			obj.setName(getName() != null ? (String) getName() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("value") != null) {
			// Reads the field directly rather than getValue, so the raw stored string (an object
			// id for entity references) is copied, not a resolved display name.
			obj.setValue(value);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("label") != null) {
			obj.setLabel(getLabel() != null ? (String) getLabel() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? (String) getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
			obj.setCreatedUser(getCreatedUser() != null ? (String) getCreatedUser() : null);
		}

		// The target loses its own extended attributes and receives this entity's entries; the map
		// values themselves are shared, not copied.
		obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());


    }

    /**
     * Copies every scalar column unconditionally. validFor, extended attributes and relations are
     * left alone, and a target of another implementation class fails at the cast.
     */
    public void copyPrimitiveTypesTo(IPAddressCharacteristic target) {
        if (target == null) {
            return;
        }

        IPAddressCharacteristicDAO obj = (IPAddressCharacteristicDAO) target;

		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		obj.setName(getName() != null ? (String) getName() : null);
		obj.setValue(value);
		obj.setLabel(getLabel() != null ? (String) getLabel() : null);
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? (String) getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? (String) getCreatedUser() : null);

    }

    public void copyFKRelationsTo(IPAddressCharacteristic target) {
    }        

    @Override
    public Class getEntityType() {
        return IPAddressCharacteristic.class;
    }

    /**
     * Builds the field name constant for an attribute.
     * For example, for createdUser the result is "FIELD_NAME_createdUser".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
    
    /**
     * @return the entity version
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * @param entityVersion set the entity version
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }	
    
    public void makeTransient() {
    }
    
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }    

    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }	
    
    
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Sets start date.
	 *
	 * @param startDate <code>Date</code> start date.
	 */
	public void setStartDate(Date startDate) {
		// Dates outside the range from Utils are only logged as fatal and are still stored; null
		// skips both checks and is stored as given.
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}

		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Sets end date.
	 *
	 * @param endDate <code>Date</code> end date.
	 */
	public void setEndDate(Date endDate) {
		// Same range logging as setStartDate; the date is stored whether or not it is in range.
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}

        this.endDate = endDate;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of this characteristic.
	 *
	 * @param name <code>String</code> the name of this characteristic
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getValue() {
		// Null, blank and raw-id requests return the field unchanged without consulting the
		// specification.
		if (isReturnOID || value == null || value.trim().length() == 0) {
			return value;
		}

		// For entity reference characteristic, display name of referenced entity 
		// by default. Object ID can be obtained by calling getReferencedEntityOID.
		CharacteristicSpecification charSpec = getCharacteristicSpecification();
		// An entity-reference value is expected in the form getOid produces, the class name and
		// entity id joined by "-"; for example "a.b.IPAddressDAO-42" splits into two parts. Any
		// other part count returns null, not the raw string.
		if (charSpec != null && charSpec.getIsEntityReference()) {
			String[] separatedValues = value.split("-");
			if (separatedValues.length != 2) {
				return null;
			}

			// Creates a new persistence manager on each call and loads the referenced object by
			// its id; a missing object yields null.
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent) manager.getObjectById(value);			
			if (persistent == null) {
				return null;
			}

			// Here, find display name of the referenced entity
			// If referenced entity extends RootEntity, then display name can be obtained
			// by using name attribute or by DisplayInfo object
			if (persistent instanceof RootEntity) {
				// A RootEntity shows its name when that is non-blank and its display info
				// otherwise; a referenced object of any other type falls through to the raw id.
				RootEntity rootEntity = (RootEntity) persistent;
				if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
					return rootEntity.getName();
				}
				
				return rootEntity.getDisplayInfo();
			}
		}
	
		return value;
	}

	/**
	 * Sets value of this characteristic.
	 *
	 * @param value <code>String</code> the value of this characteristic.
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
	 * Sets the label of this characteristic.
	 *
	 * @param label <code>String</code> the label to set
	 */
	@Override
	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public boolean getIsReturnOID() {
		return this.isReturnOID;
	}

	@Override
	public void setIsReturnOID(boolean isReturnOID) {
		this.isReturnOID = isReturnOID;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Sets date when this entity was last modified.
	 *
	 * @param lastModifiedDate <code>Date</code> date when this entity was last modified.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		// Same range logging as setStartDate, applied to the modification date.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});

		}

		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * Gets the last user who modified this entity.
	 *
	 * @return <code>String</code> the last user who modified this entity.
	 */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 * Sets the last user who modified this entity.
	 *
	 * @param lastModifiedUser <code>String</code> the last user who modified this entity.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Sets date when this entity was created.
	 *
	 * @param createdDate <code>Date</code> date when this entity was created.
	 */
	public void setCreatedDate(Date createdDate) {
		// Same range logging as setStartDate, applied to the creation date.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});

		}

		this.createdDate = createdDate;
	}

	/**
	 * Gets the user who created this entity.
	 *
	 * @return <code>String</code> the user who created this entity.
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * Sets the user who created this entity.
	 *
	 * @param createdUser <code>String</code> the user who created this entity.
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public IPAddress getCharOwner() {
		return charOwner;
	}

	/**
	 * Sets reference to the IPAddress to which this characteristic belongs.
	 *
	 * @param charOwner <code>IPAddress</code> the IPAddress to which this characteristic belongs.
	 */
	@Override
	public void setCharOwner(IPAddress charOwner) {
		// Always updates the owner's collection as well as this side of the relationship.
		setCharOwner(charOwner, true);
	}
	
    /**
     * With updateCollection false, only the field changes. With it true, this instance leaves the
     * previous owner's collection, unless that owner is deleted, and joins the new owner's. The
     * field is assigned before the add, so a re-entrant call from the collection sees the same
     * owner and only does the contains check.
     */
    public void setCharOwner(IPAddress charOwnerx, boolean updateCollection) {
    	IPAddressDAO charOwner = (IPAddressDAO) charOwnerx;
    	
        // Add to the many side of the bidirectional relationship but avoid adding this twice (infinite recursion).
        if (charOwner != this.charOwner) {
            // Remove self from the existing charOwner.
            if (updateCollection && this.charOwner!=null && !this.charOwner.isDeleted()) {
                if (this.charOwner.getCharacteristics() != null) {
                    this.charOwner.getCharacteristics().remove(this);
                }
            }
            this.charOwner = charOwner;

            // Add self to new parent.
            if (updateCollection && charOwner != null && !charOwner.isDeleted()) {
                if (charOwner.getCharacteristics() != null) {
                    charOwner.getCharacteristics().add(this);
                }
            }
        } else if (charOwner != null && updateCollection) {
            // Re-setting the same owner makes sure this instance is in its collection without
            // adding it twice.
            if (this.charOwner.getCharacteristics()!=null) {
                if (!this.charOwner.getCharacteristics().contains(this)) {
                    this.charOwner.getCharacteristics().add(this);
                }
            }
        }

    }	

	@Override
	public CharacteristicSpecification getCharacteristicSpecification() {
		return characteristicSpecification;
	}

    /**
     * Sets reference to the characteristic specification object associated with the characteristic .
     *
     * @param characteristicSpecification <code>CharacteristicSpecification</code> characteristic specification object containing
     * information about characteristic.
     */
	@Override
	public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
    	// The argument is cast to the DAO type. Inside an active transaction, with this entity
    	// already persistent, a transient specification is persisted at once; otherwise only the
    	// reference is stored and the cascade applies when the entity is written.
    	CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
    	
		// Make sure reference has been persisted.
        if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent()) {
            if (characteristicSpecification.isTransient()) {
                getPersistenceManager().persist(characteristicSpecification);
            }
        }
        this.characteristicSpecification = characteristicSpecification;
	}

    @Override
    public String getOid() {
	   // Built once and cached. For entityId 42 the result is this runtime class's fully qualified
	   // name followed by "-42", so a subclass instance gets its own class name in the id.
	   if (oid != null) {
              return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long updates the id; null and other numeric types such as Integer are silently
        // ignored.
        if ((pk != null) && (pk instanceof Long)) {
            entityId = (Long)pk;
        }
    }

    /**
     * @return the entity class
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Set the entity class.
     * @param entityClass
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Return true when the entity id is greater than 0.
     */
    public boolean isEntityIdValid() {
        return (entityId > 0);
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecyle callbacks
    //////////////////////////////////////////////////////////////////////////////////////////////
    @PostLoad
    public void postLoad() {
        // Older rows without a discriminator value get the default string, and a loaded instance
        // is no longer treated as transient.
        if (getEntityClass() == null) {
            setEntityClass("IPAddressCharacteristicDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
    
    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Detaches this instance from its owner's collection and clears the specification before
        // removal; passing null skips the persist branch of setCharacteristicSpecification.
        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);
    }    
    
	@PrePersist
	public void prePersist() {
        isTransient = false;
        // Fills the end date and audit dates before the first insert through JPA.
        populateAttributes();
	}
	
	@PreUpdate
	public void preUpdate() {
        isTransient = false;        
        populateAttributes();
	}

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }    
    
    /**
     * Returns true when the isTransient flag is set, or when the entity is detached
     * and has never been versioned.
     *
     * @return true if the entity is transient, false otherwise.
     */
    @Override
    public boolean isTransient() {
        // An instance counts as transient while the flag is set, or when it is detached and its
        // version was never incremented.
        if (this.isTransient) {            
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean isPersistent() {
        if (!this.isTransient() && !this.isDetached() ) {
            return true;
        }
        return false;
    }


    public boolean isDetached() {
        // A transient instance is never reported as detached; otherwise the helper checks this
        // object against its persistence manager.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }    
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
	/**
	 * EclipseLink descriptor-event counterpart of the JPA prePersist callback; it only clears
	 * useWrapper.
	 */
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}	
	
	/**
     * Populates timebound and audit attributes before insert and writes the
     * audit values to the event.
     * @param event DescriptorEvent receiving the audit attribute values.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("IPAddressCharacteristicDAO");
        }

        // Overwrites any value set earlier, so every inserted row of this class carries this exact
        // discriminator string.
        entityClass = "IPAddressCharacteristicDAO";

        // A missing end date becomes the maximum date, and the value is also pushed into the event
        // so that the pending insert includes it.
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // createdUser and createdDate are filled only once, together. The modifying user is
            // replaced with the current user on every insert when a user environment exists.
            if (createdUser == null) {
                createdUser = userEnv.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnv.getUserName());
        }

        // The modification date becomes now when none is set. An existing date is kept for a new
        // instance or when nothing is dirty, and is refreshed only for a dirty instance that is
        // not new.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (lastModifiedDate != null) {
            // Each audit value that is present is written into the event so the row being inserted
            // carries what the object now holds.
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
    }	
	
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }
    
    /**
     * Applies the same end-date and audit rules as aboutToInsert before an update, but only on the
     * object; nothing is written into the event here.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (createdUser == null) {
                createdUser = userEnv.getUserName();
                setCreatedDate(new Date());
            }

            setLastModifiedUser(userEnv.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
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
        // After deletion the instance counts as transient again, so isDetached and isPersistent
        // both report false.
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
    
    @Override
    public String toString() {
    if (!inToString) {
            inToString = true;
            // The five flags print in the order persistent, transactional, detached, new and
            // deleted; for example "TFFFF" means persistent and nothing else.
            char chPersistent = (isPersistent()) ? 'T' : 'F';
            char chTransient = (isTransactional()) ? 'T' : 'F';
            char chDeleted = (isDetached()) ? 'T' : 'F';

            char chNew = (isNew()) ? 'T' : 'F';
            char chMarkedForDelete = (isDeleted()) ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(
                            this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");                  
            builder.append(chPersistent);
            builder.append(chTransient);
            builder.append(chDeleted);                  
            builder.append(chNew);                  
            builder.append(chMarkedForDelete);
            // A deleted instance prints only its class, oid and flags, without the version or
            // attributes.
            if (isDeleted()) {
                 inToString = false;
                 return builder.append(" DELETED ]").toString();
            }                           
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            
				// Goes through getValue, so printing an entity-reference characteristic can load
				// the referenced entity.
				getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        // Reached only on a re-entrant call, which gets the short form with just the class name
        // and oid.
        inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

	protected String getToString(StringBuilder builder) {
		// Start dates info
		builder.append(" startDate=");
		builder.append(getStartDate());
		// End dates info
		builder.append(" endDate=");
		builder.append(getEndDate());
		// Normal attrs
		builder.append(" name=");
		builder.append(getName());
		builder.append(" value=");
		builder.append(getValue());
		builder.append(" label=");
		builder.append(getLabel());
		//Tracking info
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());	
		return builder.toString();
	}

	/**
     * Gets referenced entity of characteristic.
     */
    @Override
    public Persistent getReferencedEntity() {
		// The raw id is checked for exactly two "-" separated parts, as in getValue; a blank value
		// or a malformed id gives null.
		String oid = getReferencedEntityOID();
		if (oid != null) {
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2) {
				return null;
			}

			PersistenceManager manager = new PersistenceManagerBean();
			return (Persistent) manager.getObjectById(oid);
		}

		return null;
	}

    /**
     * Gets referenced entity id. 
     */
    @Override
    public String getReferencedEntityOID() {
		boolean oldValue = getIsReturnOID();
		// The previous flag value is restored afterwards, so callers that already asked for raw
		// ids keep that setting.
		setIsReturnOID(true); // To get referenced entity oid, set tempory flag of returning oid attribute
		String oid = getValue();
		setIsReturnOID(oldValue); // Reset flag to its old value
		return oid;
	}    

    @Override
    public TimePeriod getValidFor() {
        // lazy initialize
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Set validFor.
     * @param validFor
     */
    public void setValidFor(TimePeriod validFor) {
        // Registers this entity as the period's listener and then copies the period's dates into
        // startDate and endDate.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * A null period clears startDate and resets endDate to the maximum date. Within a period, a
     * null start clears startDate and a null end means the maximum date. For example, a period
     * with start S and no end leaves startDate S and endDate at the maximum date.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();

        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // Only fills a missing end date; an existing end date is never changed.
        if (getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }
 
    /**
     * Reset audit info.
     */
    public void resetTrackable() {
        // Afterwards, the next populateTrackable or write event fills these fields again from the
        // current time and user.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }    
 
	protected void populateTrackable() {
		// createdDate is set only when absent, and no user names are touched here. The
		// modification date follows the same keep-or-refresh rule as aboutToInsert.
		Date newCreatedDate = null;
		if (getCreatedDate() == null) {
			newCreatedDate = new Date();
			setCreatedDate(newCreatedDate);
		}

		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

}
