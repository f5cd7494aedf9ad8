/*
 * Maps one persisted link between a geographic place (the "from" end) and an inventory group (the
 * "to" end), with validity dates, audit fields and ownership strings, as a JPA entity. The two
 * relation setters also keep the other ends' collections in step. The startDate and endDate fields
 * are mirrored by a transient TimePeriod: setValidFor pushes its dates into the fields, and
 * getValidFor rebuilds it when the fields change. The JPA callbacks and the methods taking an
 * EclipseLink DescriptorEvent toggle the isTransient and useWrapper flags and fill defaults (a
 * maximum end date, creation and modification stamps) before rows are written. The identity string
 * from getOid, made from the runtime class name and entityId, drives equals and hashCode.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance keyed on the ENTITYCLASS column; the value for this class is the same string
 * that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceInventoryGroupRel")
@Table(name = "Place_InventoryGroupRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "PlaceInventoryGroupRelDAO")
public class PlaceInventoryGroupRelDAO extends PersistentImpl implements PlaceInventoryGroupRel {

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	// Cache for getOid; once built it is never cleared, so a later setEntityId does not change an
	// oid already returned.
	@Transient
	protected String oid = null;
	// Not persisted; created on first use by any of the three extended-attribute accessors.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Stays 0 until the database assigns an identity on save; getOid and isEntityIdValid both
	// treat 0 as "no id yet".
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
	protected long entityId;
	protected String entityClass;
	// Optimistic-lock counter; isTransient reads 0 on a detached instance as "never stored".
	@Version
	protected int entityVersion;

	private String toEntityRoleKey;
	private String fromEntityRoleKey;
	// Defaults to the moment the object is constructed, not to when it is saved.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date();
	// Null on a fresh field, but the constructor, prePersist, preUpdate and both write hooks
	// replace null with Utils.getMaxDate(), meaning open-ended.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	// Derived view of startDate/endDate; see getValidFor and synchronizeDates for how the two stay
	// consistent.
	@Transient
	private TimePeriod validFor;
	// Loaded lazily through the GEOGRAPHICPLACE column; getFromEntity returns this end.
	@ManyToOne(targetEntity = oracle.communications.platform.entity.impl.GeographicPlaceDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICPLACE")
	private GeographicPlaceDAO geographicPlace;
	// Loaded lazily through the INVENTORYGROUP column; getToEntity returns this end.
	@ManyToOne(targetEntity = oracle.communications.platform.entity.impl.InventoryGroupDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name = "INVENTORYGROUP")
	private InventoryGroupDAO inventoryGroup;

    /**
     * @deprecated
     * @param fieldName the field name
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
    /**
     * Checks whether the field has been populated; always false for a detached instance.
     *
     * @param fieldName name of the field
     * @return true if field has been populated or assigned a value, otherwise false
     */
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		// Uses the inherited two-argument check on this instance; only reached for attached or
		// transient objects.
		return isDirty(this, fieldName);
	}
	
    /**
     * Does nothing.
     *
     * @deprecated
     * @param fieldName the field name
     */
	@Deprecated
	public void unpopulate(String fieldName) {

	}

	// populateAttributes runs here, so a new instance already has endDate set to the maximum date
	// and both createdDate and lastModifiedDate set to the construction time (lastModifiedDate
	// starts null, so the "keep old value" branches are skipped).
	public PlaceInventoryGroupRelDAO() {
		super();
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj) {
		// Subclasses pass the instanceof test, but oids embed the runtime class name, so a
		// subclass with the same entityId compares unequal; when either side has no oid yet the
		// inherited equality decides.
		if (obj instanceof PlaceInventoryGroupRelDAO) {
			Persistent persistent = (Persistent)obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Returns 0 until an entityId is assigned, then the oid's hash, so the value changes when
		// the object is first saved.
		if (getOid() == null) {
			return 0;
		}
		return getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	@Override
	public Object clone() {
		// Built through the constructor and then overwritten by a full copyTo; the place and group
		// ends are not carried over.
		PlaceInventoryGroupRelDAO obj = new PlaceInventoryGroupRelDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(PlaceInventoryGroupRelDAO obj){
		copyTo(obj, false);
	}

	// With dirtyFieldOnly false every simple field is copied; with it true, only attributes named
	// by getDirtyAttributeNames are, and a non-dirty source copies nothing at all.
	public void copyTo(PlaceInventoryGroupRelDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// Used only as a name lookup; it stays empty when all fields are copied, which the
		// !dirtyFieldOnly short-circuit makes harmless.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Runs even in dirty-only mode; the target's setValidFor then synchronizes its own start
		// and end dates to the clone's dates before the per-field branches below run.
		obj.setValidFor((getValidFor() != null ? (oracle.communications.inventory.api.TimePeriod)getValidFor().clone() : null));
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null)) {
			obj.setToEntityRoleKey((getToEntityRoleKey() != null ? getToEntityRoleKey() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null)) {
			obj.setFromEntityRoleKey((getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			// Dates are cloned so the target never shares a mutable Date with this object; strings
			// are immutable and are assigned directly.
			obj.setStartDate((getStartDate() != null ? (java.util.Date)getStartDate().clone() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate((getEndDate() != null ? (java.util.Date)getEndDate().clone() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate((getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate((getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition((getPartition() != null ? getPartition() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner((getOwner() != null ? getOwner() : null));
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions((getPermissions() != null ? getPermissions() : null));
		}
		// The target's map is emptied and refilled with the same value references, so the maps are
		// separate but their values are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(PlaceInventoryGroupRel target) {
		if (target == null) {
			return;
		}
		// The cast means any PlaceInventoryGroupRel that is not this DAO type fails with
		// ClassCastException; validFor, extended attributes and the two ends are not copied here.
		PlaceInventoryGroupRelDAO obj = (PlaceInventoryGroupRelDAO)target;

		obj.setToEntityRoleKey((getToEntityRoleKey() != null ? getToEntityRoleKey() : null));
		obj.setFromEntityRoleKey((getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null));
		obj.setStartDate((getStartDate() != null ? (java.util.Date)getStartDate().clone() : null));
		obj.setEndDate((getEndDate() != null ? (java.util.Date)getEndDate().clone() : null));
		obj.setLastModifiedDate((getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null));
		obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
		obj.setCreatedDate((getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null));
		obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
		obj.setPartition((getPartition() != null ? getPartition() : null));
		obj.setOwner((getOwner() != null ? getOwner() : null));
		obj.setPermissions((getPermissions() != null ? getPermissions() : null));
	}

	public void copyFKRelationsTo(PlaceInventoryGroupRel target) {
	}

	@Override
	public Class getEntityType() {
		// Reports the interface rather than the implementation class.
		return PlaceInventoryGroupRel.class;
	}

	protected String getFieldName(String fieldName) {
		// For example "owner" becomes "FIELD_NAME_owner".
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
	 * Return Map type!
	 * 
	 * @see oracle.communications.platform.persistence.Persistent#getExtendedAttributes()
	 */
	public Map getExtendedAttributes() {
		// Hands back the live map, so callers' changes write straight into this entity's
		// attributes.
		if (this.extendedAttributes == null) {
			this.extendedAttributes =  new HashMap<String, Object>();
		}
		return this.extendedAttributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getExtendedAttribute(String name) {
		// The cast is unchecked: a caller that asks for the wrong type gets a ClassCastException
		// at its own assignment, not here; a missing name yields null.
		if (this.extendedAttributes == null) {
			this.extendedAttributes =  new HashMap<String, Object>();
		}
		return (T) this.extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (this.extendedAttributes == null) {
			this.extendedAttributes =  new HashMap<String, Object>();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return this.extendedAttributes.put(name, value);
	}

	/**
	 * Method 'getToEntityRoleKey'
	 * 
	 * @return String
	 */
	@Override
	public String getToEntityRoleKey() {
		return toEntityRoleKey;
	}

	/**
	 * Method 'setToEntityRoleKey'
	 * 
	 * @param newToEntityRoleKey
	 *            java.lang.String
	 */
	@Override
	public void setToEntityRoleKey(String newToEntityRoleKey) {
		this.toEntityRoleKey = newToEntityRoleKey;
	}

	/**
	 * Method 'getFromEntityRoleKey'
	 * 
	 * @return String
	 */
	@Override
	public String getFromEntityRoleKey() {
		return this.fromEntityRoleKey;
	}

	/**
	 * Method 'setFromEntityRoleKey'
	 * 
	 * @param newFromEntityRoleKey
	 *            java.lang.String
	 */
	@Override
	public void setFromEntityRoleKey(String newFromEntityRoleKey) {
		this.fromEntityRoleKey = newFromEntityRoleKey;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}
	
	public void setStartDate(java.util.Date newStartDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		// An out-of-range value is only logged at fatal level with the field name and the bound;
		// it is still stored below, and null skips both checks. The other date setters follow the
		// same rule.
		if (newStartDate != null && newStartDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (newStartDate != null && newStartDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate });
		}
	
	
	
		this.startDate = newStartDate;
	}
	
	public java.util.Date getEndDate() {
		return endDate;
	}
	
	public void setEndDate(java.util.Date newEndDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if (newEndDate != null && newEndDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (newEndDate != null && newEndDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate });
		}
	
	
	
		this.endDate = newEndDate;
	}
	
	public java.util.Date getLastModifiedDate() {
		return lastModifiedDate;
	}
	
	public void setLastModifiedDate(java.util.Date newLastModifiedDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if (newLastModifiedDate != null && newLastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (newLastModifiedDate != null && newLastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate });
		}
	
	
	
		this.lastModifiedDate = newLastModifiedDate;
	}
	
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}
	
	public void setLastModifiedUser(String newLastModifiedUser) {
	
	
	
		this.lastModifiedUser = newLastModifiedUser;
	}
	
	public java.util.Date getCreatedDate() {
		return createdDate;
	}
	
	public void setCreatedDate(java.util.Date newCreatedDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if (newCreatedDate != null && newCreatedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (newCreatedDate != null && newCreatedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate });
		}
	
	
	
		this.createdDate = newCreatedDate;
	}
	
	public String getCreatedUser() {
		return createdUser;
	}
	
	public void setCreatedUser(String newCreatedUser) {
	
	
	
		this.createdUser = newCreatedUser;
	}
	
	@Override
	public String getPartition() {
		return partition;
	}
	
	@Override
	public void setPartition(String newPartition) {
	
	
	
		this.partition = newPartition;
	}
	
	@Override
	public String getOwner() {
		return owner;
	}
	
	@Override
	public void setOwner(String newOwner) {
	
	
	
		this.owner = newOwner;
	}
	
	@Override
	public String getPermissions() {
		return permissions;
	}
	
	@Override
	public void setPermissions(String newPermissions) {
	
	
	
		this.permissions = newPermissions;
	}
				
	/**
	 * Method 'getGeographicPlace'
	 * 
	 * @return GeographicPlace
	 */
	@Override
	public GeographicPlace getGeographicPlace() {
		return geographicPlace;
	}
	
	/**
	 * Method 'setGeographicPlace'
	 * 
	 * @param place
	 */
	@Override
	public void setGeographicPlace(GeographicPlace place) {
		setGeographicPlace(place, true);
	}
	
	/**
	 * Method 'setGeographicPlace'; when updateCollection is true the rel collections
	 * of the old and new place are kept in sync.
	 * 
	 * @param place
	 *            oracle.communications.platform.entity.impl.GeographicPlaceDAO
	 * @param updateCollection whether to update the place's rel collection
	 */
	public void setGeographicPlace(GeographicPlace place, boolean updateCollection) {
		// The cast rejects non-DAO implementations; null is allowed and clears the link. The
		// change test is by reference, not equals.
		GeographicPlaceDAO geographicPlaceDAO = (GeographicPlaceDAO) place;
		if (geographicPlaceDAO != geographicPlace) {
			// Moving from place A to place B removes this rel from A's collection and adds it to
			// B's; deleted places and null collections are left untouched, and updateCollection
			// false only swaps the field.
			if (updateCollection && this.geographicPlace != null && !this.geographicPlace.isDeleted() && this.geographicPlace.getPlaceInventoryGroupRels() != null) {
				this.geographicPlace.getPlaceInventoryGroupRels().remove(this);
			}
			this.geographicPlace = geographicPlaceDAO;
			if (updateCollection && geographicPlaceDAO != null && !geographicPlaceDAO.isDeleted() && geographicPlaceDAO.getPlaceInventoryGroupRels() != null) {
				geographicPlaceDAO.getPlaceInventoryGroupRels().add(this);
			}
		} else {
			// Same place as before: the place's collection is only repaired when it lacks this
			// rel, so repeated calls do not add it twice.
			if (geographicPlaceDAO != null && updateCollection && this.geographicPlace.getPlaceInventoryGroupRels() != null && !this.geographicPlace.getPlaceInventoryGroupRels().contains(this)) {
				this.geographicPlace.getPlaceInventoryGroupRels().add(this);
			}
		}
	}

	/**
	 * Method 'getInventoryGroup'
	 * 
	 * @return InventoryGroup
	 */
	@Override
	public InventoryGroup getInventoryGroup() {
		return inventoryGroup;
	}
	
	/**
	 * Method 'setInventoryGroup'
	 * 
	 * @param group
	 */
	@Override
	public void setInventoryGroup(InventoryGroup group) {
		setInventoryGroup(group, true);
	}
	
	/**
	 * Method 'setInventoryGroup'; when updateCollection is true the place collections
	 * of the old and new group are kept in sync.
	 * 
	 * @param group
	 *            oracle.communications.platform.entity.impl.InventoryGroupDAO
	 * @param updateCollection whether to update the group's place collection
	 */
	public void setInventoryGroup(InventoryGroup group, boolean updateCollection) {
		// Same scheme as setGeographicPlace, except the group's collection of rels is reached
		// through getPlace().
		InventoryGroupDAO inventoryGroupDAO = (InventoryGroupDAO) group;
		if (inventoryGroupDAO != inventoryGroup) {
			if (updateCollection && this.inventoryGroup != null && !this.inventoryGroup.isDeleted() && this.inventoryGroup.getPlace() != null) {
				this.inventoryGroup.getPlace().remove(this);
			}
			this.inventoryGroup = inventoryGroupDAO;
			if (updateCollection && inventoryGroupDAO != null && !inventoryGroupDAO.isDeleted() && inventoryGroupDAO.getPlace() != null) {
				inventoryGroupDAO.getPlace().add(this);
			}
		} else {
			if (inventoryGroupDAO != null && updateCollection && this.inventoryGroup.getPlace() != null && !this.inventoryGroup.getPlace().contains(this)) {
				this.inventoryGroup.getPlace().add(this);
			}
		}
	}
	// INTERFACE METHODS

	/**
	 * @return Returns a key for accessing this instance
	 */
	@Override
	public String getOid() {
		// For entityId 42 the result is the runtime class's fully qualified name followed by
		// "-42"; while the id is 0 nothing is cached and null is returned.
		if (oid != null) {
			return oid;
		}
		if (entityId == 0L) {
			return null;
		}

		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}
	
	/**
	 * @return Returns entityId unique for this type of entity
	 */
	@Override
	public long getEntityId() {
		return entityId;
	}
	
	/**
	 * Note: entity ID is generated when objects are saved
	 * 
	 * @param entityId
	 */
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}
	
	/**
	 * @see oracle.communications.platform.persistence.Persistent#getPrimaryKey()
	 * @return primary key field of the persistent instance
	 */
	public Object getPrimaryKey() {
		return entityId;
	}
	
	/**
	 * @see oracle.communications.platform.persistence.Persistent#setPrimaryKey
	 */
	public void setPrimaryKey(Object pk) {
		// Anything but a Long, such as an Integer 5, is silently ignored and the id stays
		// unchanged.
		if (pk == null || !(pk instanceof Long)) {
			return;
		}
	
		entityId = (Long) pk;
	}
	
	/**
	 * Return the obj implementation class name.
	 */
	public String getEntityClass() {
		return entityClass;
	}
	
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
	
	/**
	 * Provide a method for all the entityID check
	 */
	public boolean isEntityIdValid() {
		// Only positive ids count; 0 (unsaved) and negatives are invalid.
		return entityId > 0 ? true : false;
	}

	@PostLoad
	public void postLoad() {
		// Set entity class if null
		if (getEntityClass() == null) {
			// Rows without a discriminator still report this class; a loaded object is marked
			// non-transient.
			setEntityClass("PlaceInventoryGroupRelDAO");
		}
		useWrapper = true;
		isTransient = false;
	}
	
	// Unlinking with collection updates makes both the place and the group drop this rel from
	// their collections before the row goes.
	@PreRemove
	public void preRemove() {
		// clear transient state
		isTransient = false;
		// set related entities parents to null
		setGeographicPlace(null);
		setInventoryGroup(null);
	}
	
	@PrePersist
	public void prePersist() {
		// Clearing the flag first matters: populateAttributes may call isNew and isDirty, which
		// depend on the transient state.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		// End date first, then audit stamps; both only fill values that are missing or stale.
		populateTimeBound();
		populateTrackable();
	}
	
	@Override
	public boolean isTransient() {
		// The flag starts true and is cleared by the load, persist, update, remove, merge, build
		// and refresh callbacks; postDelete sets it again. A detached object with version 0 also
		// counts as transient.
		if (isTransient) {
			return true;
		}
		if (isDetached() && this.entityVersion == 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDetached() {
		// A transient object is never reported as detached; otherwise the entity manager held by
		// the base class decides.
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// transient state markers
	@Transient
	protected boolean isTransient = true;
	// Set false by the hooks that run before an insert, update or delete and back to true by the
	// matching post hooks, load, merge, build and refresh.
	@Transient
	protected boolean useWrapper = true;
	
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		// Set entity class if null
		if (getEntityClass() == null) {
			setEntityClass("PlaceInventoryGroupRelDAO");
		}
		// Overwrites unconditionally, so the discriminator written on insert is always this
		// class's value.
		this.entityClass = "PlaceInventoryGroupRelDAO";
	
	
		// Set default end date
		if (getEndDate() == null) {
			// The default goes into the event as well as the field, so the insert row carries it,
			// not only the object.
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
	
		// The creating user is recorded once; when it is still null, createdDate is reset to now,
		// replacing the construction-time stamp set by populateTrackable.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
	
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
	
			this.setLastModifiedUser(env.getUserName());
		}
	
		// A missing lastModifiedDate is set to now; an existing one is kept when the object is new
		// or has no dirty attributes, and otherwise replaced with now.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	
	// Only non-null audit values are pushed into the event, so a null user (no user environment)
	// leaves that column as the row already had it.
	if (lastModifiedDate != null) {
		event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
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
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// Applies the same defaults as aboutToInsert but neither pushes them into the event nor
	// rewrites entityClass.
	public void preUpdate(DescriptorEvent event) {
		// Set default end date
		if (getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
	
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
	
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
	
			this.setLastModifiedUser(env.getUserName());
		}
	
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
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
	// After a delete the object reports transient again, so isPersistent returns false.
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

	// guards against re-entrant toString calls
	@Transient
	private boolean inToString = false;
	@Override
	public String toString() {
		
		
		// The flag stops recursion: a nested call returns only the class name and oid. Both paths
		// reset it before returning.
		if (!inToString) {
			inToString = true;
			
			char isp = isPersistent() ? 'T' : 'F';
			char btx = isTransactional() ? 'T' : 'F';
			char isd = isDetached() ? 'T' : 'F';
			char isn = isNew() ? 'T' : 'F';
			char isdl = isDeleted() ? 'T' : 'F';
			
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			// The five letters follow the !PTDND! label: persistent, transactional, detached, new,
			// deleted, each T or F.
			builder.append(isp)
				.append(btx)
				.append(isd)
				.append(isn)
				.append(isdl);
			
			// Deleted objects stop after the status letters; version and fields are omitted.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]")
							  .toString();
			}
			
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			
			getToString(builder);

			builder.append(" ]");
			inToString = false;
			return builder.toString(); 
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}
	
	// Appends the simple fields except the last-modified pair; the returned string is the whole
	// builder, header included, and toString ignores it.
	protected String getToString(StringBuilder builder) {
		builder.append(" toEntityRoleKey=");
		builder.append(getToEntityRoleKey());

		builder.append(" fromEntityRoleKey=");
		builder.append(getFromEntityRoleKey());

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
	

	@Override
	public RelType getRelType() {
		// Relation type and specification are not supported: getters always return null and the
		// setters below ignore their argument.
		return null;
	}

	@Override
	public void setRelType(RelType relType) {
	}

	@Override
	public Specification getSpecification() {
		return null;
	}

	@Override
	public void setSpecification(Specification specification) {
	}

	@Override
	public Persistent getFromEntity() {
		// "From" is always the geographic place and "to" the inventory group; the setters cast, so
		// any other Persistent type throws ClassCastException.
		return getGeographicPlace();
	}

	@Override
	public void setFromEntity(Persistent fromEntity) {
		setGeographicPlace((GeographicPlaceDAO) fromEntity);
	}

	@Override
	public Persistent getToEntity() {
		return getInventoryGroup();
	}

	@Override
	public void setToEntity(Persistent toEntity) {
		setInventoryGroup((InventoryGroupDAO)toEntity);
	}
	@Override
	public void setToEntity(Persistent toEntity, boolean updateCollection) {
		setInventoryGroup((InventoryGroupDAO)toEntity, updateCollection);
	}
	
	// Built lazily from the current start and end dates, and built again when they have changed
	// since. The listener is reattached to this instance on every call.
	@Override
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	public void setValidFor(TimePeriod validFor) {
		// The given period is stored as is; synchronizeDates then copies its dates into startDate
		// and endDate.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this); // don't use getValidFor() cuz it caches and creates date if validFor is null and we don't want that
		}
		synchronizeDates();
	}
	
	private void synchronizeDates() {
		// A null period clears startDate and makes endDate the maximum date; a period with start S
		// and a null end gives startDate S and endDate the maximum, since null means open-ended.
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
			} else {
				// Setters are called only when the value differs, so unchanged dates are not
				// reassigned or range-checked again.
				if (!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			if (validForEndDate == null) {
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else {
				if (!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
	}

	protected void populateTimeBound() {
		// A null end date means open-ended and is stored as the maximum date.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable() {
		// Clears the fields directly, bypassing range checks; the next populateTrackable or write
		// hook fills them again.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only once; lastModifiedDate follows the same keep-or-refresh rule as
		// the write hooks.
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

}
