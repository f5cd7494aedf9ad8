/*
 * Maps characteristics (name, value, label, validity dates, states and audit fields) attached to a
 * pipe termination point onto the PIPETERMINATIONPOINT_CHAR table, as an abstract single-table JPA
 * entity whose subclasses share one discriminator column. The isTransient and useWrapper flags
 * track the instance's life cycle and are switched by the JPA callbacks and the EclipseLink
 * descriptor events (prePersist, aboutToInsert, postInsert, preUpdate, postDelete and others) as
 * rows are read, written and removed. Before each insert or update the end date, audit fields and
 * initial states are filled in, and aboutToInsert also pushes them into the row being written. The
 * owner link is kept two-way through the owner's characteristics collection, and getValue can turn
 * an entity-reference value of the form "class-id" into the referenced entity's name. The validFor
 * period and the startDate/endDate columns are kept in step by getValidFor, setValidFor and
 * synchronizeDates.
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
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristicVersion;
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
 * Generated JPA DAO class for entity PipeTerminationPointCharacteristic.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeTerminationPointCharacteristicBase")
@Table(name = "PIPETERMINATIONPOINT_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners( { JpaEntityLifeCycleEventListener.class })
public abstract class PipeTerminationPointCharacteristicBaseDAO extends
		PersistentImpl implements PipeTerminationPointCharacteristic {

	// Object id cached by getOid; it is not persisted, and once built it is returned as is even if
	// entityId changes later.
	@Transient
	protected String oid = null;
	
	/**
     * A Map of extended attributes.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

	// Primary key
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
	protected long entityId;



	// SINGLE_TABLE discriminator
	protected String entityClass;

	// Generated for Optimistic Locking
	@Version
	protected int entityVersion;
	/**
	 * jpa file property -startDate
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	/**
	 * jpa file property -endDate
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	// Only business key: makeIdentifier builds the identifier from this field alone through
	// keyFieldNames.
	private String name;

	// Raw stored value; for an entity-reference specification it holds the referenced entity's
	// oid, which getValue translates unless isReturnOID is set.
	private String value;

	private String label;
	
	// When true, getValue returns the raw stored value with no lookup; getReferencedEntityOID
	// turns it on only for the length of its own call.
	@Transient
	private boolean isReturnOID;

	// Stored by enum name in a column of at most 50 characters; aboutToInsert writes it into the
	// row after the create transition when objectState was still null.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

    @Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	// New instances start with the CREATE activity; copyTo and copyPrimitiveTypesTo copy it
	// unchanged.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;
	
	/**
	 * History related data members
	 * 
	 */
	private static boolean keepHistory = true;

	// Static, so it is shared by every instance of this class and its subclasses; setVisibility
	// changes it for all of them at once.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	/**
	 * versions field containing Set<PipeTerminationPointCharacteristicVersion>.
	 */
	@OneToMany(
			cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE },
			fetch = javax.persistence.FetchType.LAZY,
			targetEntity = PipeTerminationPointCharacteristicVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PipeTerminationPointCharacteristicVersion> versions;

	/**
	 * jpaImplFile rel_wrapper_declare - versions
	 */
	@Transient
	private PomsHashSet<PipeTerminationPointCharacteristicVersion> versionsWrapper = null;

	// Not persisted; getValidFor derives it from startDate and endDate and rebuilds it whenever
	// those dates no longer match it.
	@Transient
	private TimePeriod validFor;

	/**
	 * charOwner field
	 */
	@ManyToOne(targetEntity = PipeTerminationPointDAO.class,
			fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CHAROWNER")
	private PipeTerminationPointBaseDAO charOwner;

	/**
	 * characteristicSpecification field
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST },
			fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;



	// Gives the same answer as isDirty for the named field.
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// Detached instances always report false; only attached ones are checked through the
		// inherited isDirty(Object, String).
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}




	// Each new instance keeps the start date of now from the field initializer and, through
	// populateAttributes, gets an end date of the maximum date plus created and last-modified
	// dates of now.
	public PipeTerminationPointCharacteristicBaseDAO() {
        populateAttributes();
	}


	 @Override
	    public boolean equals(Object obj) {
	        // Two characteristics that both have oids are equal when the oid strings match, for
	        // example both "pkg.PipeTerminationPointCharacteristicDAO-42"; if either has no oid
	        // yet, the inherited equality decides.
	        if (obj instanceof PipeTerminationPointCharacteristicBaseDAO) {
	            Persistent ent = (Persistent) obj;
	            if (getOid() != null && ent.getOid() != null) {
	                return getOid().toString().equals(ent.getOid().toString());
	            } else {
	                return super.equals(obj);
	            }
	        }

	        return false;
	    }

	    @Override
	    public int hashCode() {
	        // Agrees with equals for saved entities, since equal oids give equal hashes; every
	        // instance without an id hashes to 0, and its hash becomes the oid's hash once an id
	        // is assigned.
	        if (getOid() == null) {
	            return 0;
	        } else {
	            return getOid().hashCode();
	        }

	    }
	    
	    // Single business key field handed to BusinessIdentifierImpl by makeIdentifier.
	    private static final String keyFieldNames[] = {"name"};
	    
	    
	    @Override
	    public Identifier makeIdentifier() {
	        return new BusinessIdentifierImpl(this, keyFieldNames);
	    }
	    
		    

	    
	    @Override
		public abstract Object clone();
        
	    
		// Full copy of every field, the same as copyTo(obj, false).
		public void copyTo(PipeTerminationPointCharacteristicBaseDAO obj) {
			copyTo(obj, false);
		}

		public void copyTo(PipeTerminationPointCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
			// A null target is ignored; with dirtyFieldOnly and nothing dirty, nothing is copied
			// at all, not even validFor or the extended attributes.
			if (obj == null) {
				return;
			}
			if (dirtyFieldOnly && !isDirty()) {
				return;
			}

			Set<String> dirtySet = null;
			// The map mirrors the dirty attribute names so each field test below is a lookup; for
			// a full copy it stays empty and is never consulted.
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			if (dirtyFieldOnly) {
				dirtySet = getDirtyAttributeNames(this);
				for (String dirtyAttribute : dirtySet) {
					dirtyMap.put(dirtyAttribute, dirtyAttribute);
				}
			}



			// validFor is copied whatever dirtyFieldOnly says, and setValidFor on the target
			// resynchronizes the target's startDate and endDate from it, so even a dirty-only copy
			// can change the target's dates.
			obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor()
					.clone() : null);

			
			// Each field is copied on a full copy or when its name is among the dirty attributes;
			// for example with dirty names {"name"} only the name block runs. Dates are cloned so
			// the target does not share these Date objects with this instance.
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
				obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
				obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
				obj.setName(getName() != null ? getName(): null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
				obj.setValue(getValue() != null ? getValue(): null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
				obj.setLabel(getLabel() != null ? getLabel(): null);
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
				obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
				obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser(): null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
				obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
			}
			if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
				obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser(): null);
			}


			
			// The target's extended attributes are replaced completely on every copy, dirty-only
			// or not; putAll copies the map shallowly, so the values themselves are shared.
			obj.getExtendedAttributes().clear();
			obj.getExtendedAttributes().putAll(getExtendedAttributes());

		}

		public void copyPrimitiveTypesTo(PipeTerminationPointCharacteristic target) {
			if (target == null) {
				return;
			}

			// The target must be a PipeTerminationPointCharacteristicBaseDAO; any other
			// implementation fails here with a ClassCastException.
			PipeTerminationPointCharacteristicBaseDAO obj = (PipeTerminationPointCharacteristicBaseDAO) target;

			

			// Copies every scalar column unconditionally with cloned dates; unlike copyTo it
			// leaves the target's validFor, extended attributes and relationships untouched.
			obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

			obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

			obj.setName(getName() != null ? getName() : null);

			obj.setValue(getValue() != null ? getValue() : null);

			obj.setLabel(getLabel() != null ? getLabel() : null);

			obj.setAdminState(getAdminState());

			obj.setObjectState(getObjectState());

			obj.setActivity(getActivity());

			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

		}

		/**
		 * Copy access only for the Foreign Key Relation in a one to one, one to Many or Many to Many Relation.
		 * @param target target.
		 */
		public void copyFKRelationsTo(PipeTerminationPointCharacteristic target) {
			if (target == null) {
				return;
			}



		}

	@Override
	public Class getEntityType() {
		return PipeTerminationPointCharacteristic.class;
	}

	// Prefixes the given name, so "name" becomes "FIELD_NAME_name".
	protected String getFieldName(String fieldName) {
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

    // Created on first access so callers always get a live map they can modify; the field is
    // transient, so nothing in it reaches the table.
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
        
        // Unchecked cast: the caller's expected type is not verified, so a mismatch surfaces as a
        // ClassCastException where the result is used.
        return (T) extendedAttributes.get(name);        
	}

	@Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);      
    }


	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		// A date beyond the maximum or before the minimum from Utils is only logged as fatal and
		// is still stored; the other date setters follow the same rule.
		final Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "startDate", maxDate });
		}

		final Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass())
					.fatal("poms.beforeMinDate",
							new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		final Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "endDate", maxDate });
		}

		final Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		// The raw value is returned when the caller asked for it or when it is null or blank, so
		// blank values never trigger a lookup.
		if(isReturnOID || this.value == null || this.value.trim().length() == 0) {
			return this.value;
		}

		CharacteristicSpecification charSpec = getCharacteristicSpecification();
		// For an entity-reference specification the value is an oid such as
		// "pkg.SomeEntityDAO-42", which splits on '-' into exactly two parts; any other shape,
		// such as "abc" or "a-b-c", gives null.
		if(charSpec != null && charSpec.getIsEntityReference()){
			String []separatedValues = this.value.split("-"); 
			if(separatedValues.length == 2){
				// A new PersistenceManagerBean performs the lookup by oid on every call; nothing
				// is cached between reads.
				PersistenceManager manager = new PersistenceManagerBean();
				Persistent persistent = (Persistent) manager.getObjectById(this.value);
				if(persistent != null) {
					// A root entity is shown by its name, or by its display info when the name is
					// blank; a found entity of any other type falls through to the raw oid.
					if(persistent instanceof RootEntity){
						RootEntity rootEntity = (RootEntity)persistent;
						if(rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
							return rootEntity.getName();
						} else {
							return rootEntity.getDisplayInfo();
						}
					}
				} else {
					// When no entity is found for the oid the result is null rather than the oid
					// itself.
					return null;
				}
			}else {
				return null;
			}
		}
	
	return this.value;
    }

	public void setValue(String value) {
		this.value = value;
	}


    public String getLabel() {
    	return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	
	@Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    @Override
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

	public InventoryState getAdminState() {
		return adminState;
	}

	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}


	public ObjectState getObjectState() {
		return objectState;
	}

	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}


	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		final Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}

		final Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass())
					.fatal("poms.beforeMinDate",
							new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		final Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "createdDate", maxDate });
		}

		final Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass())
					.fatal("poms.beforeMinDate",
							new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}


	public PipeTerminationPoint getCharOwner() {
		return charOwner;
		}

		
	public void setCharOwner(PipeTerminationPoint charOwner) {
        setCharOwner(charOwner, true);
    }

                
    public void setCharOwner(PipeTerminationPoint charOwnerValue, boolean updateCollection) {
    	// The argument must be a PipeTerminationPointBaseDAO or null, or the cast fails.
    	PipeTerminationPointBaseDAO charOwner = (PipeTerminationPointBaseDAO)charOwnerValue;
    	/** new val doesn't equal current val */
        if (charOwner != this.charOwner) {
            if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }

            this.charOwner = charOwner;

            if (updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        } else if (charOwner != null && updateCollection && this.charOwner.getCharacteristics() != null &&
                   !this.charOwner.getCharacteristics().contains(this)) {
            // Setting the same owner again repairs the link by re-adding this characteristic when
            // the owner's collection is missing it.
            this.charOwner.getCharacteristics().add(this);
        }
    }


	
	/**
	 * jpaImplFile associateRel_1to1 - characteristicSpecification
	 */
	public CharacteristicSpecification getCharacteristicSpecification() {
	return characteristicSpecification;
	}

	
	public void setCharacteristicSpecification(
	CharacteristicSpecification characteristicSpecificationValue) {
	// The argument must be a CharacteristicSpecificationDAO or null, or the cast fails.
	CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationValue;

		
				
		// This following code enforces the persistence of the new relationship object if this entity is persistent.
		if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent()) {
			    // Inside an active transaction, a still-transient specification is persisted at
			    // once when this characteristic is already persistent; for a transient
			    // characteristic the PERSIST cascade on the relationship takes effect when it is
			    // itself persisted.
			    if (characteristicSpecification.isTransient()) {
					getPersistenceManager().persist(characteristicSpecification);
				}
		}
		
		
		this.characteristicSpecification = characteristicSpecification;
	}
		
	public String getOid() {
		// Built once from the runtime class name and entityId, e.g. a subclass saved with id 42
		// gives "pkg.ClassName-42"; it stays null while the id is 0, so unsaved instances have no
		// oid.
		if (oid != null) {
			return oid;
		}

		if (entityId == 0) {
			return null;
		} else {
			oid = this.getClass().getName() + "-" + (entityId);
		}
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

	public void setPrimaryKey(Object pk) {
		// Any value other than a non-null Long is ignored and the key keeps its current value.
		if (pk != null && pk instanceof Long) {
			entityId = ((Long) pk).longValue();
		}

	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// Only a positive id counts as valid; the default 0 and any negative value do not.
		if (entityId > 0) {
			return true;
		}
		return false;

	}

	@PostLoad
	public void postLoad() {
		// Rows loaded without a discriminator get the default class name; loading also marks the
		// instance non-transient and turns the collection wrapper back on.
		if (getEntityClass() == null) {
			setEntityClass("PipeTerminationPointCharacteristicDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	

    @PreRemove
    public void preRemove() {
        // isTransient is cleared before the links are dropped; setCharOwner(null) also removes
        // this characteristic from the owner's collection, and the specification link is cleared
        // as well.
        isTransient = false;

		setCharOwner(null);
		setCharacteristicSpecification(null);
    }


	// Off while EclipseLink writes the row (from prePersist, aboutToUpdate or preDelete until the
	// matching post event) so getVersions hands the raw set to the persistence layer; on otherwise
	// so callers get the PomsHashSet wrapper.
	@Transient
	protected boolean useWrapper = true;

	@PrePersist
	public void prePersist() {
		isTransient = false;
        populateAttributes();
	}

	@PreUpdate
    public void preUpdate() {
		// Same refill before each update, so lastModifiedDate moves to now when the instance is
		// dirty and not new.
		isTransient = false;
        populateAttributes();
    }

    /**
     * Populate the time bound and trackable mixin attributes.
     */
    protected void populateAttributes() {
        //  populate the time bound attributes
		populateTimeBound();
		
        // populate the trackable attributes
        populateTrackable();
    }

	// True from construction until the entity is persisted, loaded, merged, built or refreshed;
	// postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;

	public boolean isTransient() {
		if (isTransient) {
			return true;
		} else {
			// A detached instance whose entityVersion is still 0 also counts as transient.
			if (isDetached() && entityVersion == 0) {
				return true;
			}
			return false;
		}
	}

	public boolean isPersistent() {
		// Persistent means neither transient nor detached; isTransient() runs first and may itself
		// call isDetached.
		if ((!isTransient()) && (!isDetached())) {
			return true;
		}
		return false;
	}



	public boolean isDetached() {

		// The transient flag short-circuits the check, so new instances never reach the entity
		// manager lookup.
		if (isTransient) {
			return false;
		}
		
		// Relies on the instance being a PersistentBaseImpl; JpaEntityHelper decides detachment
		// against the persistence manager it returns.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// EclipseLink descriptor event; the write-phase events turn the wrapper off and the matching
	// post events turn it back on.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {

		// The discriminator ends up as PipeTerminationPointCharacteristicDAO on every insert,
		// whatever it held, because it is overwritten right after this null check.
		if (getEntityClass() == null) {
			setEntityClass("PipeTerminationPointCharacteristicDAO");
		}
		// To make sure that abstract class entityclass is ALWAYS
		// PipeTerminationPointCharacteristicDAO
		this.entityClass ="PipeTerminationPointCharacteristicDAO";

		// An open end date is stored as the maximum date; updateAttributeWithObject puts it into
		// the insert row as well as the object, because the row has already been built by this
		// event.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils
					.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}


		
		// Without a user environment the user fields are left as they are; with one, the first
		// save records the creator and creation time, and every save records the current user as
		// last modifier.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		
		if (env != null){
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}
		// lastModifiedDate becomes now unless one is already set and isNew() is true or nothing is
		// dirty; for example a fresh instance whose constructor already stamped the date keeps
		// that stamp on insert.
		Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
		    if (isNew()) {
		        newLastModifiedDate = null;
            } else if (!isDirty()) {
                // don't update lastModifiedDate
            	newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null)
        	setLastModifiedDate(newLastModifiedDate);

		// Each audit value that is set is copied into the insert row, for the same reason as the
		// end date.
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

		// A first save with no object state runs the CREATE transition with a null second argument
		// and then writes both the object and admin states into the row.
		if (objectState == null) {
			BusinessInteractionUtils.transition(this, null,
					Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// Applies the same defaults as aboutToInsert (open end date, audit users, last-modified stamp)
	// but only on the object; nothing is written into the event row here.
	public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils
					.getMaxDate());
		}
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		
		if(env != null){
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}

		
		
		Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
		    if (isNew()) {
		        newLastModifiedDate = null;
            } else if (!isDirty()) {
                // don't update lastModifiedDate
            	newLastModifiedDate = null;
            }
        }
        
    	if (newLastModifiedDate != null)
        	setLastModifiedDate(newLastModifiedDate);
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
		// After a delete the instance counts as transient again, so isPersistent and isDetached
		// both report false for it.
		useWrapper = true;
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		// Merge, build and refresh each leave a non-transient instance with the wrapper back on.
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

	// Re-entrancy guard: a nested toString call on this instance, for example from a related
	// object printing it back, gets only the short "[ Class oid=... ]" form.
	@Transient
	private boolean inToString = false;

	public String toString() {
		if (inToString) {
			inToString = false;
			StringBuilder builder = new StringBuilder();
			builder.append("[").append(" ").append(this.getClass()
					.getSimpleName()).append(" oid=").append(getOid())
					.append(" ]");
			return builder.toString();
		}
		inToString = true;

		// Flags print in the order of the "!PTDND!" label: persistent, transactional, detached,
		// new, deleted; for example "TTFFF" is a persistent, transactional, attached instance that
		// is neither new nor deleted.
		char p = isPersistent() ? 'T' : 'F'; // persistent
		char t = isTransactional() ? 'T' : 'F'; // transactional
		char d = isDetached() ? 'T' : 'F'; // detached
		char n = isNew() ? 'T' : 'F'; // new
		char x = isDeleted() ? 'T' : 'F'; // deleted

		StringBuilder builder = new StringBuilder();
		builder.append("[").append(" ").append(this.getClass()
				.getSimpleName()).append(" oid=").append(getOid()).append(
				" !PTDND!=").append(p).append(t).append(d).append(n)
				.append(x);

		// Deleted instances end here without listing their fields.
		if (isDeleted()) {
			builder.append(" DELETED ]");
			inToString = false;
			return builder.toString();
		}

		builder.append(" entityVersion=").append(getEntityVersion());

		// The field list comes from getToString, which subclasses can override; it calls getValue,
		// so printing an entity-reference characteristic performs the oid lookup.
		getToString(builder);
		builder.append(" ]");

		inToString = false;
		return builder.toString();
	}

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

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic#
	 * getReferencedEntity()
	 */
	@Override
	public Persistent getReferencedEntity() {
		// Resolves the raw stored oid to the entity itself; a null value, or one that does not
		// split on '-' into exactly two parts, gives null, and otherwise the persistence manager's
		// lookup result is returned as is.
		String oid = null;
		oid = getReferencedEntityOID();
		if(oid != null){
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2) {
				return null;
			}
			PersistenceManager manager = new PersistenceManagerBean();
			return (Persistent) manager.getObjectById(oid);
		}
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic#
	 * getReferencedEntityOID()
	 */
	@Override
	public String getReferencedEntityOID() {
		// Turns isReturnOID on only for the getValue call so the stored oid comes back
		// untranslated, then restores the caller's setting.
		boolean oldValue = getIsReturnOID();
		setIsReturnOID(true);
		String oid = getValue();
		setIsReturnOID(oldValue);
		return oid;
	}
	
	@Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

	/**
	 * Flag to indicate whether the AdminState restricted to the enum type defined.
	 *
	 */
	@Override
    public boolean getAdminStateRestricted() {
        return true;
    }

	@Override
	public
	void setAdminState(AdminStateEnum adminState) {
		// Only InventoryState values are accepted, matching getAdminStateEnumType and
		// getAdminStateRestricted; any other AdminStateEnum type fails the cast.
		setAdminState((InventoryState) adminState);
	}
	/**
	 * Returns the "track Item History" flag.
	 * 
	 * @return true if item history is kept.
	 * 
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * This method sets the "track Item History" to be true or false.
	 * 
	 * 
	 * @param flag please pass true/false.
	 * 
	 */
	public static void setKeepHistory(boolean flag) {
		// The flag is static, so the change applies to every instance at once.
		keepHistory = flag;
	}
	
	/**
     * Returns the user visibility level of this element. The valid levels are defined in the
     * BusinessInteractionItemVisibility enumeration.
     *
     * @return The user visibility parameter. The default value is BusinessInteractionItemVisibility.HIDE
     */
	public static BusinessInteractionItemVisibility getVisibility() {
	    return visibility;
	}
	
	/**
	 * Sets the visibility parameter of this part. The valid levels are defined in the
	 * BusinessInteractionItemVisibility enumeration.
	 *
	 * @param displayLevel Visibility property of the user. Valid values are
	 *                     BusinessInteractionItemVisibility.HIDE,
	 *                     BusinessInteractionItemVisibility.NORMAL,
	 *                     BusinessInteractionItemVisibility.SUMMARY or
	 *                     BusinessInteractionItemVisibility.ALL
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
	    visibility = displayLevel;
	}

	/**
	 * jpaImplFile versionRel - versions
	 */
	public Set<PipeTerminationPointCharacteristicVersion> getVersions() {
		// On first access an empty PomsHashSet bound to this entity under "versions", with the
		// version class and its "masterVersion" back-reference, becomes the field value.
		if (versions == null) {
			@SuppressWarnings("unchecked")
			PomsHashSet<PipeTerminationPointCharacteristicVersion> versionsVh = new PomsHashSet<PipeTerminationPointCharacteristicVersion>(
					null, this, "versions", PipeTerminationPointCharacteristic.class,
					PipeTerminationPointCharacteristicVersionDAO.class, "masterVersion", false, true);
			versions = versionsVh;
		}

		// A PomsHashSet, or any set while the wrapper is off during a write, is returned directly;
		// any other set type, such as one installed by the persistence layer, is wrapped.
		if (!useWrapper || versions instanceof PomsHashSet) {
			return versions;
		}

		// One wrapper is kept per instance and is only re-pointed when the underlying set object
		// changes.
		if (versionsWrapper == null) {
			versionsWrapper = new PomsHashSet<PipeTerminationPointCharacteristicVersion>(
					versions, this, "versions", PipeTerminationPointCharacteristic.class,
					PipeTerminationPointCharacteristicVersionDAO.class, "masterVersion", false, true);
		} else if (versions != versionsWrapper.getProxy()) {
			versionsWrapper.setProxy(versions);
		}

		return versionsWrapper;

	}

	public void setVersions(HashSet<PipeTerminationPointCharacteristicVersion> versions) {
		// Passing the set already held changes nothing; otherwise the current versions are cleared
		// and each given version is pointed at this entity through setMasterVersion, iterating
		// over a snapshot copy of the given set.
		@SuppressWarnings("unchecked")

		Set<PipeTerminationPointCharacteristicVersion> current = getVersions();
		if (current != versions) {
			if (current != null)
				current.clear();
			if (versions != null) {
				for (PipeTerminationPointCharacteristicVersion element : new ArrayList<PipeTerminationPointCharacteristicVersion>(versions)) {
					((PipeTerminationPointCharacteristicVersionDAO)element).setMasterVersion(this);
				}
			}
		}

	}

	@Override
	public PipeTerminationPointCharacteristicVersionDAO makeVersionObject() {
		// Returns an empty version object with no link to this entity; the caller has to attach
		// it.
		PipeTerminationPointCharacteristicVersionDAO obj = new PipeTerminationPointCharacteristicVersionDAO();

		return obj;
	}
	
	public void clearRelationships() {
		clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {

		// Drops both links; setCharOwner(null) also removes this characteristic from the current
		// owner's collection.
		setCharOwner(null);
		setCharacteristicSpecification(null);


	}
	
	
	public TimePeriod getValidFor() {
		// The cached period is replaced whenever its dates no longer match startDate and endDate,
		// for example after setEndDate was called directly; otherwise this entity is registered
		// again as its listener before it is returned.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			// never been set or the dates have changed, so get them from the
			// start and end date
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			// validFor already set, then set the listener to itself to get
			// the
			// property changes done to validFor or any of its properties
			validFor.setListener(this);
		}
		return validFor;
	}
	
	public void setValidFor(TimePeriod validFor) {
		// This entity becomes the period's listener, and synchronizeDates then copies the period's
		// dates into the startDate and endDate columns.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	
	private void synchronizeDates() {
		final Date maxDate = Utils.getMaxDate();

		// With no period, startDate is cleared and a set endDate becomes the maximum date, which
		// stands for an open end; an endDate that is already null stays null.
		if (validFor == null) {
			// startDate null ,endDate null
			// no values are there, so update the dates to null or max
			if (getStartDate() != null) {
				setStartDate(null);
			}

			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		} else {
			// validFor already set, so update the properties in it
			final Date validForStartDate = validFor.getStartDate();
			final Date validForEndDate = validFor.getEndDate();

			// Each date goes through its setter only when it differs; a null period end maps to
			// the maximum date, so a period from some start to null leaves endDate at the maximum
			// date, or null if it was null.
			if (validForStartDate == null) {
				// startDate is null
				// update to null if the values of startdate is not null
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else {
				// startDate != null
				// Update only it is not equal
				if (!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}

			if (validForEndDate == null) {
				// endDate is null
				// Properties to be updated only if current values are not
				// equals to maxDate
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else {
				// endDate != null
				// Update only it is not equal
				if (!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
	}
	
	 /**
     * Populate the time bound mixin attributes.
     */
    protected void populateTimeBound() {
        // populate endDate if not already populated
        if (getEndDate() == null) {
            // An open end date is stored as the maximum date.
            setEndDate(Utils.getMaxDate());
        }
    }

	/**
	 * Reset the trackable mixin attributes.
	 */
	public void resetTrackable() {
	    // Clears all four audit fields directly, without the range checks; populateTrackable,
	    // which runs before persist and update, refills the two dates.
	    this.createdUser = null;
	    this.createdDate = null;
	    this.lastModifiedUser = null;
	    this.lastModifiedDate = null;
	}

	
    /**
     * Populate the trackable mixin attributes.
     */
    protected void populateTrackable() {
        // populate created date if not already populated
        if (getCreatedDate() == null) {
            // createdDate is set only when missing, so the first stamp is kept afterwards.
            setCreatedDate(new Date());
        }

        // Same last-modified rule as the insert and update events: now, unless a stamp already
        // exists and the instance is new or not dirty.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // don't update lastModifiedDate
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }
    


}
