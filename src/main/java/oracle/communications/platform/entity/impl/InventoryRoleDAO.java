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

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.InvRoleCharacteristic;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This class is an implementation of an entity.
 */
@InstantiationCopyPolicy
@Entity(name = "InventoryRole")
@Table(name = "InventoryRole")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS",
	discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(compositeIndex = @CompositeIndex(name = 
	"i_irole_eclass_spec_eid", 
	unique = "true",
	columnNames = { "entityclass", "specification", "entityid" }))
public abstract class InventoryRoleDAO extends PersistentImpl
	implements InventoryRole {

	// Cached result of getOid; stays null until an entity id exists.
	@Transient
	protected String oid = null;

	@Transient
	protected Map<String, Object> extendedAttributes;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RoleSeqGen")
	protected long entityId;

	protected String entityClass;

	@Version
	protected int entityVersion;

	/**
	 * The date when this entity was created or activated.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	/**
	 * The date when this entity passed out of current use.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	/**
	 * The last time this entity was updated.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	/**
	 * The user who last updated this entity.
	 */
	private String lastModifiedUser;

	/**
	 * The date when this entity was created.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	/**
	 * The user who created this entity.
	 */
	private String createdUser;

	/**
	 * Optional attribute used to partition data.
	 */
	private String partition;

	/**
	 * An owner of this object.
	 */
	private String owner;

	/**
	 * A set of permission to indicate who can read/modify this object.
	 */
	private String permissions;

	/**
	 * A time indicating when this entity is in effect.
	 */
	@Transient
	private TimePeriod validFor;

	// Cache for getCharacteristicMap; cleared by resetCharacteristicMap.
	@Transient
	private transient Map<String, InvRoleCharacteristic> characteristicMap = null;

	/**
	 * The specification of this role.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch =
		FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private InvRoleSpecificationDAO specification;

	@OneToMany(cascade = { javax.persistence.CascadeType.MERGE,
		javax.persistence.CascadeType.PERSIST,
		javax.persistence.CascadeType.REMOVE }, fetch = FetchType.LAZY,
		targetEntity = InvRoleCharacteristicDAO.class, mappedBy =
		"charOwner")
	@PrivateOwned
	private Set<InvRoleCharacteristic> characteristics;

	// Wrapper built once around the raw set and re-pointed when the raw set changes.
	@Transient
	private InvHashSet<InvRoleCharacteristic> characteristicsWrapper = null;
	
	/*
	 * True until the entity is loaded, merged, built or about to be persisted;
	 * set again after it is deleted.
	 */
	@Transient
	protected boolean isTransient = true;

	// Turned off only during writes so the raw set is exposed; every post event turns it back on.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Returns whether an attribute has been changed.
	 * 
	 * @deprecated Use isDirty(String) instead
	 * 
	 * @param fieldName
	 *            Name of the attribute to be checked if it has been changed.
	 * @return Returns true if this attribute has been changed.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		
		return isDirty(fieldName);
	}

	/**
	 * Returns whether an attribute has been changed.
	 * 
	 * @param fieldName
	 *            Name of the attribute to be checked if it has been changed.
	 * @return Returns true if this attribute has been changed.
	 */
	public boolean isDirty(String fieldName) {
		
		// A detached entity always reports clean, without consulting change tracking.
		if (isDetached() ) {
			return false;
		}
		
		return isDirty(this, fieldName);
	}

	/**
	 * This method has no effect. Use setXXX(null) instead. Example:
	 * inventoryRole.setEndDate(null)
	 * 
	 * @deprecated Use setXXX(null) instead
	 * 
	 * @param fieldName
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public InventoryRoleDAO() {
		
		super();
		// Runs before subclass fields are initialised. It gives every new instance an end date of
		// max, plus created and last-modified dates of now.
		populateAttributes();
	}

	/**
	 * compare two objects of persistent class based on the oid
	 * 
	 * @param obj
	 */
	public boolean equals(Object obj) {
		
		// The oid check only applies when both sides are InventoryRoleDAO; any other type is
		// unequal.
		if (obj instanceof InventoryRoleDAO) {
			/*
			 * if the oid is not null and the input object oid is not null then
			 * compare the value
			 */
			Persistent persistent = (Persistent) obj;

			if (getOid() == null || persistent.getOid() == null)
				return super.equals(obj);

			// The oid includes the concrete class name, so two subclasses sharing an id are not
			// equal.
			return getOid().toString().equals(persistent.getOid().toString());
		} else {
			return false;
		}
	}

	/**
	 * the hashCode is the hashcode of oid
	 */
	public int hashCode() {
		
		// This returns 0 until an id exists, then the oid's hash. The hash of an instance changes
		// when it first gets an id.
		if (getOid() == null)
			return 0;
		return getOid().hashCode();
	}

	public Identifier makeIdentifier() {
		
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Make a copy of the current instance and return it.
	 */
	public abstract Object clone();

	/**
	 * Copy all attributes of InventoryRole into obj.
	 * 
	 * @param obj
	 *            Will be populated with attributes from this
	 *            InventoryRole.
	 */
	public void copyTo(InventoryRoleDAO obj) {
		
		copyTo(obj, false);
	}

	/**
	 * Optionally copy attributes of InventoryRole into obj.
	 * 
	 * @param obj
	 *            Will be populated with attributes from this
	 *            InventoryRole.
	 * @param dirtyFieldOnly
	 *            If true, only copies fields which have been modified.
	 */
	public void copyTo(final InventoryRoleDAO obj, final boolean dirtyFieldOnly) {
		
		if (obj == null)
			return;

		if (dirtyFieldOnly) {
			// Nothing is copied when the entity is clean, not even validFor or extended
			// attributes.
			if (isDirty() == false)
				return;
		}

		Set<String> dirtySet = null;
		// Used as a set: a key is present only for a dirty attribute name.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// validFor is copied even in dirty-only mode, and setValidFor syncs the target's start and
		// end dates from it before the per-field copies below. getValidFor never returns null
		// here.
		obj.setValidFor((getValidFor() != null)?getValidFor().clone():null);

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true && dirtyMap.get("startDate") != null)) {
			// Dates are cloned so source and target never share a mutable Date; strings are shared
			// as they are immutable.
			obj.setStartDate(this.getStartDate() != null?
				(Date)this.getStartDate().clone():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(this.getEndDate() != null?
				(Date)this.getEndDate().clone():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true &&
				dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(this.getLastModifiedDate() != null?
				(Date)this.getLastModifiedDate().clone():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true &&
				dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null?
				this.getLastModifiedUser():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true &&
				dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() != null?
				(Date)this.getCreatedDate().clone():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() != null?
				this.getCreatedUser():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true && dirtyMap.get("partition") != null)) {
			obj.setPartition(this.getPartition() != null?
				this.getPartition():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true && dirtyMap.get("owner") != null)) {
			obj.setOwner(this.getOwner() != null? this.getOwner():null);
		}

		if (!(dirtyFieldOnly == true) || 
			(dirtyFieldOnly == true && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(this.getPermissions() != null?
				this.getPermissions():null);
		}

		// Extended attributes are replaced wholesale rather than merged.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Copy the primitive attributes of InventoryRole into target.
	 * 
	 * @param target
	 *            Will be populated with attributes from this
	 *            InventoryRole.
	 */
	public void copyPrimitiveTypesTo(InventoryRole target) {
		
		if (target == null)
			return;
		// Throws ClassCastException for any InventoryRole that is not an InventoryRoleDAO.
		// validFor and extended attributes are not copied.
		InventoryRoleDAO obj = (InventoryRoleDAO) target;

		obj.setStartDate(this.getStartDate() != null?
			(Date)this.getStartDate().clone():null);

		obj.setEndDate(this.getEndDate() != null?
			(Date)this.getEndDate().clone():null);

		obj.setLastModifiedDate(this.getLastModifiedDate() != null?
			(Date)this.getLastModifiedDate().clone():null);

		obj.setLastModifiedUser(this.getLastModifiedUser() != null?
			this.getLastModifiedUser():null);

		obj.setCreatedDate(this.getCreatedDate() != null?
			(Date)this.getCreatedDate().clone():null);

		obj.setCreatedUser(this.getCreatedUser() != null?
			this.getCreatedUser():null);

		obj.setPartition(this.getPartition() != null?this.getPartition():null);

		obj.setOwner(this.getOwner() != null?this.getOwner():null);

		obj.setPermissions(this.getPermissions() != null?
			this.getPermissions():null);
	}

	/**
	 * Foreign key relations are not copied; this method does nothing.
	 * 
	 * @param target
	 *            Target entity.
	 */
	public void copyFKRelationsTo(InventoryRole target) {
	}

	/**
	 * Return the type of this entity.
	 */
	public Class getEntityType() {
		
		return InventoryRole.class;
	}

	protected String getFieldName(String fieldName) {
		
		// For example, "startDate" gives "FIELD_NAME_startDate".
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
	 * Get the extended attributes associated with this object.
	 * 
	 * @return A non-null value. If none defined, an empty map is returned.
	 */
	public Map getExtendedAttributes() {
		
		// Created lazily, so this never returns null. The map is transient and is not persisted.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * Get the value of an extended attribute as a specific value type.
	 * 
	 * @param name
	 *            Name of the attribute as defined in the specification data.
	 * @return A value. May be a primitive type's wrapper, or a complex type,
	 *         depending on the declared type.
	 * @param <T>
	 *            Either a primitive type's wrapper, or a complex type.
	 */
	public <T> T getExtendedAttribute(String name) {
		
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Unchecked cast: a mismatched type fails at the caller's assignment, not here.
		return (T)extendedAttributes.get(name);
	}

	/**
	 * Push an extended attribute to the model. Attribute is associated to this
	 * object.
	 * 
	 * @param name
	 *            A declared name
	 * @param value
	 *            The instance of the type defined in the specification.
	 * @return The value that was replaced, null if no replacement occurred.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate() {
		
		return startDate;
	}

	/**
	 * The startDate value must be from Utils.getMinDate()
	 * to Utils.getMaxDate() inclusive.
	 * 
	 * @param startDate
	 *            This is a date when the entity is created or activated.
	 */
	public void setStartDate(Date startDate) {

		Date maxDate = Utils.getMaxDate();
		// An out-of-range date is only logged as fatal; the value is still stored. A null value
		// skips both checks.
		if (startDate != null && startDate.after(maxDate))
			LogFactory.getLog((getClass())).fatal("poms.pastMaxDate",
				new Object[] { "startDate", maxDate });

		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate))
			LogFactory.getLog((getClass())).fatal("poms.beforeMinDate",
				new Object[] { "startDate", minDate });

		this.startDate = startDate;
	}

	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate() {
		
		return endDate;
	}

	/**
	 * The endDate value must be from Utils.getMinDate()
	 * to Utils.getMaxDate() inclusive.
	 * 
	 * @param endDate
	 *            This is an end of the TimePeriod.
	 */
	public void setEndDate(Date endDate) {

		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate))
			LogFactory.getLog((getClass())).fatal("poms.pastMaxDate",
				new Object[] { "endDate", maxDate });

		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate))
			LogFactory.getLog((getClass())).fatal("poms.beforeMinDate",
				new Object[] { "endDate", minDate });

		this.endDate = endDate;
	}

	/**
	 * @return Returns the lastModifiedDate.
	 */
	public Date getLastModifiedDate() {
		
		return lastModifiedDate;
	}

	/**
	 * The lastModifiedDate value must be from Utils.getMinDate()
	 * to Utils.getMaxDate() inclusive.
	 * 
	 * @param lastModifiedDate
	 *            This is the last time this entity was updated.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {

		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
			LogFactory.getLog((getClass())).fatal("poms.pastMaxDate",
				new Object[] { "lastModifiedDate", maxDate });

		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
			LogFactory.getLog((getClass())).fatal("poms.beforeMinDate",
				new Object[] { "lastModifiedDate", minDate });

		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * @return Returns the lastModifiedUser.
	 */
	public String getLastModifiedUser() {
		
		return lastModifiedUser;
	}

	/**
	 * @param lastModifiedUser
	 *            This is the user who last updated this entity.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * @return Returns the createdDate.
	 */
	public Date getCreatedDate() {
		
		return createdDate;
	}

	/**
	 * The createdDate value must be from Utils.getMinDate()
	 * to Utils.getMaxDate() inclusive.
	 * 
	 * @param createdDate
	 *            This is the date when this entity was created.
	 */
	public void setCreatedDate(Date createdDate) {

		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
			LogFactory.getLog((getClass())).fatal("poms.pastMaxDate",
				new Object[] { "createdDate", maxDate });

		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
			LogFactory.getLog((getClass())).fatal("poms.beforeMinDate",
				new Object[] { "createdDate", minDate });

		this.createdDate = createdDate;
	}

	/**
	 * @return Returns the createdUser.
	 */
	public String getCreatedUser() {
		
		return createdUser;
	}

	/**
	 * @param createdUser
	 *            This is the user who created this entity.
	 */
	public void setCreatedUser(String createdUser) {
		
		this.createdUser = createdUser;
	}

	/**
	 * @return Returns the partition.
	 */
	public String getPartition() {
		
		return partition;
	}

	/**
	 * Optional attribute used to partition data.
	 * 
	 * @param partition
	 */
	public void setPartition(String partition) {
		
		this.partition = partition;
	}

	/**
	 * @return Returns the owner.
	 */
	public String getOwner() {
		
		return owner;
	}

	/**
	 * @param owner
	 *            An owner of this object.
	 */
	public void setOwner(String owner) {
		
		this.owner = owner;
	}

	/**
	 * @return Returns the permissions.
	 */
	public String getPermissions() {
		
		return permissions;
	}

	/**
	 * @param permissions
	 *            A set of permission to indicate who can read/modify this
	 *            object.
	 */
	public void setPermissions(String permissions) {
		
		this.permissions = permissions;
	}

	/**
	 * @return Returns the specification.
	 */
	public InvRoleSpecification getSpecification() {
		
		return specification;
	}

	/**
	 * Sets the specification of this role, persisting it first when needed.
	 * 
	 * @param newSpecification
	 */
	public void setSpecification(InvRoleSpecification newSpecification) {

		InvRoleSpecificationDAO specification =
			(InvRoleSpecificationDAO) newSpecification;

		// A transient specification is persisted only inside an active transaction, when this role
		// is already persistent and the specification is not deleted. In every case the field is
		// then assigned.
		if (this.isTransactionActive()) {
			if (specification != null && !specification.isDeleted()) {
				if (this.isPersistent() && specification.isTransient()) {
					this.getPersistenceManager().persist(specification);
				}
			}
		}

		this.specification = specification;
	}

	/**
	 * @return Returns the characteristics.
	 */
	public Set<InvRoleCharacteristic> getCharacteristics() {
		
		// Lazily creates an empty owned set with no backing collection, so callers never get null.
		if (characteristics == null) {
			characteristics =
				new InvHashSet<InvRoleCharacteristic>(null, this,
					"characteristics", InventoryRole.class,
					InvRoleCharacteristicDAO.class, "charOwner", false, true);
		}

		// Wrap the underlying collection unless wrapping is disabled or it is
		// already wrapped.
		if (useWrapper == false) {
			return characteristics;
		}
		else if (characteristics instanceof InvHashSet) {
			return characteristics;
		}
		else if (characteristicsWrapper == null) {
			characteristicsWrapper =
				new InvHashSet<InvRoleCharacteristic>(
					characteristics, this, "characteristics", InventoryRole.class,
					InvRoleCharacteristicDAO.class, "charOwner", false, true);
		}
		else if (characteristics != characteristicsWrapper.getProxy()) {
			characteristicsWrapper.setProxy(characteristics);
		}
		
		return characteristicsWrapper;
	}

	/**
	 * @param characteristics
	 */
	public void setCharacteristics(Set<InvRoleCharacteristic>
		characteristics) {
		Set<InvRoleCharacteristic> current = this.getCharacteristics();
		// Passing the current set does nothing. Otherwise the current contents are cleared, and
		// new elements are only given this role as charOwner; the field itself is not assigned
		// here.
		if (current != characteristics) {
			if (current != null) {
				current.clear();
			}

			if (characteristics != null) {
				for (InvRoleCharacteristic element : new ArrayList<InvRoleCharacteristic>(characteristics)) {
					((InvRoleCharacteristicDAO)element).
						setCharOwner(this);
				}
			}
		}
	}

	/**
	 * The oid (Object ID) of the inventory entity for the Model. This is
	 * supposed to be used as a handle to the instantiated entity object.
	 */
	public String getOid() {
		/*
		 * Set up the oid, if not already set up. Returns null while the
		 * entity has no id yet.
		 */
		if (oid != null) {
			return oid;
		}
		// Zero means no identity has been assigned, so there is no oid yet. Once built, the oid is
		// cached. For example, id 42 yields "<class name>-42", and a later setEntityId does not
		// change it.
		if (entityId == 0) {
			return null;
		}
		/*
		 * Set up the oid.
		 */
		oid = getClass().getName() + "-" + entityId;
		return oid;
	}

	/**
	 * Return entity Id.
	 */
	public long getEntityId() {
		
		return entityId;
	}

	/**
	 * Set the entity id.
	 */
	public void setEntityId(long entityId) {
		
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		
		// Null and non-Long keys are ignored, leaving the id unchanged.
		if (pk != null && pk instanceof Long)
			entityId = ((Long) pk).longValue();
	}

	public String getEntityClass() {
		
		return entityClass;
	}

	/*
	 * Discriminator value of this entity.
	 */
	public void setEntityClass(String entityClass) {
		
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		
		// Zero before an identity is assigned; never negative for stored rows.
		return (entityId > 0);
	}

	@PostLoad
	public void postLoad() {
		
		// Rows with a null discriminator column load as InventoryRoleDAO.
		if (getEntityClass() == null) {
			this.setEntityClass("InventoryRoleDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		
		isTransient = false;
		// The specification link is cleared before removal, and the event handler is notified.
		this.setSpecification(null);
		InventoryJPAEventHandler.handleEvent(this, "3");
	}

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

	protected void populateAttributes() {
		
		populateTimeBound();
		populateTrackable();
	}

	public boolean isTransient() {
		
		if (isTransient)
			return true;
		
		// An entity that was never written still has version 0, so once detached it counts as
		// transient.
		if (isDetached() && entityVersion == 0)
			return true;

		return false;
	}

	public boolean isPersistent() {
		
		if ((isTransient() == false) && (isDetached() == false))
			return true;

		return false;
	}

	public boolean isDetached() {
		
		// While the flag is set, the entity is never detached, and no persistence manager is
		// looked up.
		if (isTransient) return false;
		
		EntityManager em =
			((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		
		// The raw characteristics set is handed out while the object is written; postInsert,
		// postUpdate and postDelete switch wrapping back on.
		useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	public void aboutToInsert(DescriptorEvent event) {

		// The discriminator is part of the unique index on entityclass, specification and
		// entityid, so it is filled before the row is written.
		if (this.getEntityClass() == null) {
			setEntityClass("InventoryRoleDAO");
		}
		entityClass = "InventoryRoleDAO";
		if (getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		UserEnvironment env = 
			UserEnvironmentFactory.getUserEnvironment();
		
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());

		}

		// A fresh timestamp is kept when no earlier one exists. When one exists, it is replaced
		// only for an entity that is not new and has dirty attributes.
		Date newLastModifiedDate = new Date();
		// if there was a previous last mod date...
		if (getLastModifiedDate() != null) {
			if (this.isNew()) newLastModifiedDate = null;
			else if (!isDirty()) newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			this.setLastModifiedDate(newLastModifiedDate);

		/*
		 * Push the audit columns to the insert row explicitly.
		 */
		if (lastModifiedDate != null) event.updateAttributeWithObject(
			"lastModifiedDate",lastModifiedDate);
		if (createdUser != null) event.updateAttributeWithObject(
			"createdUser",createdUser);
		if (createdDate != null) event.updateAttributeWithObject(
			"createdDate",createdDate);
		if (lastModifiedUser != null) event.updateAttributeWithObject(
			"lastModifiedUser",lastModifiedUser);
	}

	public void postInsert(DescriptorEvent event) {
		
		useWrapper = true;
	}

	// Unlike aboutToInsert, this pushes nothing into a row. Changes made here are meant to be
	// picked up when the object's changes are computed for the update.
	public void preUpdate(DescriptorEvent event) {
		
		InventoryJPAEventHandler.handleEvent(this, "2");
		if (getEndDate() == null)
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		UserEnvironment env = 
			UserEnvironmentFactory.getUserEnvironment();
		
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());

		}

		Date newLastModifiedDate = new Date();
		// if there was a previous last mod date...
		if (getLastModifiedDate() != null) {
			if (this.isNew()) newLastModifiedDate = null;
			else if (!isDirty()) newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			this.setLastModifiedDate(newLastModifiedDate);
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
	
	// Re-entry guard: if building the full text calls back into toString on this same object, the
	// nested call returns only the class name and oid and clears the flag. The deleted branch and
	// the normal end also clear it, so the next call prints in full again.
	public String toString() {
		if (inToString == false) {
			inToString = true;
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		char p = (this.isPersistent())?'T':'F';
		char t = (this.isTransactional())?'T':'F';
		char d = (this.isDetached())?'T':'F';
		char n = (this.isNew())?'T':'F';
		char dd = (this.isDeleted())?'T':'F';
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(this.getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(this.getOid());
		// The five flags follow the order of the label: persistent, transactional, detached, new,
		// deleted. For example, "TTFFF" is a persistent, transactional entity.
		builder.append(" !PTDND!=");
		builder.append(p); builder.append(t); builder.append(d);
		builder.append(n); builder.append(dd);
		if (this.isDeleted()) { 
			builder.append(" DELETED ]");
			inToString = false;
			return builder.toString(); 
		} 
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		
		getToString(builder);
		
		builder.append(" ]");
		
		inToString = false;
		return builder.toString();
	}
	
	protected String getToString(StringBuilder builder) { 
		builder.append(" startDate=");
		builder.append(getStartDate());
		builder.append(" endDate=");
		builder.append(getEndDate());
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		builder.append(" partition=");
		builder.append(getPartition());
		builder.append(" owner=");
		builder.append(getOwner());
		builder.append(" permissions=");
		builder.append(getPermissions());
		return builder.toString(); 
	}
	
	public TimePeriod getValidFor() 
	{
		// Never returns null: it builds a period from the current dates, and re-registers this
		// entity as listener on every call.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) 
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		else
			validFor.setListener(this);
		return validFor;
	}
	
	public void setValidFor(TimePeriod validFor) 
	{
		this.validFor = validFor;
		
		if (this.validFor != null) this.validFor.setListener(this);
		
		synchronizeDates();
	}

	/**
	 * Synchronize validFor start/end with the POMS startDate/endDate.
	 * With validFor null, startDate is cleared and endDate is set to the
	 * max date.
	 */
	private void synchronizeDates() {
		
		Date maxDate = Utils.getMaxDate();
		if (validFor == null)
		{
			// With no period, startDate is cleared, and endDate becomes the max date unless it is
			// already null.
			if (getStartDate() != null) setStartDate(null);
			if (getEndDate() != null && getEndDate().equals(maxDate) == false) setEndDate(maxDate);
		}
		else
		{
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			
			if (validForStartDate == null)
			{
				if (getStartDate() != null) setStartDate(null);
			}
			else if (validForStartDate.equals(getStartDate()) == false)
			{
				setStartDate(validForStartDate);	
			}
			
			// A null period end leaves a null endDate as null; any other endDate becomes the max
			// date.
			if (validForEndDate == null)
			{
				if (getEndDate() != null && getEndDate().equals(maxDate) == false) setEndDate(maxDate);
			}
			else if (validForEndDate.equals(getEndDate()) == false)
			{
				setEndDate(validForEndDate);	
			}
		}
	}
	
	protected void populateTimeBound() 
	{
		// A null endDate is read as open-ended and stored as the max date.
		if (getEndDate() == null) setEndDate(Utils.getMaxDate());
	}	
	
	/**
	 * Reset tracked values to null.  By calling the populateTrackable method, 
	 * the tracked dates are populated again.
	 */
	public void resetTrackable() {
		// Fields are written directly, so the date range checks in the setters are bypassed. Null
		// values are filled again by populateTrackable.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	protected void populateTrackable() 
	{
		// The constructor calls this before any last-modified date exists, so isNew and isDirty
		// are never called during construction.
		if (getCreatedDate() == null) setCreatedDate(new Date());
		
		Date newLastModifiedDate = new Date();
		// if there was a previous last mod date...
		if (getLastModifiedDate() != null) {
			if (this.isNew()) newLastModifiedDate = null;
			else if (!isDirty()) newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			this.setLastModifiedDate(newLastModifiedDate);
	}

	public InvRoleCharacteristic makeCharacteristicInstance() {
		
		// The concrete class comes from the type registry and needs an accessible no-argument
		// constructor. Failures surface as IllegalArgumentException.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().
			classFor(InvRoleCharacteristic.class);
		InvRoleCharacteristic entity = null;
		try {
			entity = (InvRoleCharacteristic)concrete.newInstance();
		}
		catch (IllegalAccessException iae) {
			throw new IllegalArgumentException("Error making an entity " +
				"from class oracle.communications.inventory.api.entity.InvRoleCharacteristic, the class or " +
				"its nullary constructor is not accessible: " + 
				iae.getMessage());
		}
		catch (InstantiationException ie) {
			throw new IllegalArgumentException("Error making an entity " +
				"from class oracle.communications.inventory.api.entity.InvRoleCharacteristic, the class or " +
				"its nullary constructor is not accessible: " + 
				ie.getMessage());
		}
		
		return entity;
	}
	
	public Map<String, InvRoleCharacteristic> getCharacteristicMap() {
		
		// Cached after the first call; call resetCharacteristicMap after replacing the
		// characteristics.
		if (characteristicMap != null)
			return characteristicMap;
		Set<InvRoleCharacteristic> set = getCharacteristics();
		// Built over whatever getCharacteristics returns at that moment, wrapped or raw depending
		// on useWrapper.
		characteristicMap = new PomsCharacteristicMap(InvRoleCharacteristic.class, set);
		return characteristicMap;
	}
	
	public void resetCharacteristicMap() {
		
		characteristicMap = null;
	}
}
