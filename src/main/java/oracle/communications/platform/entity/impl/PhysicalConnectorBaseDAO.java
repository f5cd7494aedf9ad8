/*
 * Maps a physical connector to one table shared with its subclasses, keyed by a database-generated
 * entityId and told apart by the entityClass discriminator. It holds scalar and audit fields,
 * lazily fetched links to a specification, equipment, physical device, mapped device interface and
 * current assignment, and owned sets of characteristics, roles and versions. The single-valued
 * setters keep the parent's back-collection in step, and the set getters return InvHashSet or
 * PomsHashSet wrappers while useWrapper is true. JPA callbacks and a second group of
 * DescriptorEvent hooks turn useWrapper off and on around writes, stamp audit users and dates,
 * default the end date, and set the first object state. The isTransient flag, together with the
 * entity manager's detached check, drives isTransient, isPersistent and isDetached, and these
 * decide when a related specification or assignment is persisted on assignment.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignment;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalConnectorRole;
import oracle.communications.inventory.api.entity.PhysicalConnectorSpecification;
import oracle.communications.inventory.api.entity.PhysicalConnectorVersion;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The DAO class for the JPA entity PhysicalConnector.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorBase")
@Table(name = "PhysicalConnector")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_PC_CLS_OS_EID", unique = "true", columnNames = {
		"entityClass", "objectState", "entityId" }) })
public abstract class PhysicalConnectorBaseDAO extends PersistentImpl implements PhysicalConnector {

	/**
	 * Deprecated.
	 *
	 * @deprecated returns the same result as {@link #isDirty(String)}.
	 * @param fieldName - intended for persistent field that doesn't have persistent Collection, or persistent relationship.
	 * @return true if the specified field is dirty.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// The result is exactly isDirty(fieldName), so a detached entity also reports false here.
		return isDirty(fieldName);
	}

	// A detached entity reports false without consulting the inherited isDirty(Object, String)
	// check; otherwise that check decides. Because isDetached returns false while the isTransient
	// flag is set, a new, unsaved connector always goes to the inherited check.
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}

	/**
	 * deprecated.
	 *
	 * @deprecated set default value is not needed with persistent implementation.
	 * @param fieldName field name to unpopulate ...
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
		// do nothing.
	}

	// Cache for getOid. It stays null while entityId is 0. Once built it is returned as is, and
	// setEntityId does not clear it.
	@Transient
	protected String oid = null;

	// Name-to-value map that is not persisted. Each accessor creates it on first use, and copyTo
	// replaces the target's entries wholesale.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Generated key. It is 0 until the row is inserted, and getOid, hashCode and isEntityIdValid
	// all read 0 as "no identity yet".
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "EquipmentSeqGen")
	protected long entityId;

	// Discriminator value for the single-table hierarchy. postLoad fills it when it is missing,
	// and aboutToInsert sets it to "PhysicalConnectorDAO".
	protected String entityClass;

	// Optimistic-lock version. Besides its JPA role, isTransient treats a detached instance whose
	// version is still 0 as never stored.
	@Version
	protected int entityVersion;

	// Runs populateAttributes right away, so a fresh connector already has endDate at the max date
	// and createdDate and lastModifiedDate at the current time. lastModifiedDate is null at this
	// point, so isNew and isDirty are not consulted. A subclass override of populateAttributes
	// runs before that subclass's own field initializers.
	public PhysicalConnectorBaseDAO() {
		populateAttributes();
	}

	/**
	 * Return true if given object is equal with this object, by comparing the oids of both objects.
	 *
	 * @param obj
	 *            the object to test for equality
	 * @return true if the oid of this object is equal to that of the supplied object
	 */
	@Override
	public boolean equals(Object obj) {
		// Any PhysicalConnectorBaseDAO instance qualifies for comparison, but the oid embeds the
		// runtime class name. Two instances of different subclasses with the same entityId are
		// therefore unequal.
		if ((obj instanceof PhysicalConnectorBaseDAO)) {
			Persistent dbObj = (Persistent) obj;
			if ((this.getOid() != null) && (dbObj.getOid() != null)) {
				return this.getOid().toString().equals(dbObj.getOid().toString());
			} else {
				// Used when either side has no oid yet, which is the case whenever its entityId is
				// 0. The inherited equals then decides.
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	/**
	 * Return the hashcode for an entity object. The returned value is computed from the entity's oid.
	 *
	 * @return the computed hashcode
	 */
	@Override
	public int hashCode() {
		// Every unsaved connector hashes to 0. Once entityId is set, the hash follows the oid
		// string. The value therefore changes at that moment, so a hash-based collection filled
		// before insert holds the entity under the old hash.
		return getOid() == null ? 0 : getOid().hashCode();
	}

	/**
	 * Key fields used to make a business identifier for this object.
	 */
	private static final String[] keyFieldNames = new String[] {
			"id",
	};

	// The business identifier is built from the "id" field alone, as listed in keyFieldNames.
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Clone this object.
	 */
	@Override
	public abstract Object clone();

	// Full copy: each scalar attribute is copied whatever its dirty state.
	public void copyTo(PhysicalConnectorBaseDAO obj) {
		copyTo(obj, false);
	}

	// Copies scalars, the validity period and the extended attributes onto obj. Relationships and
	// the owned sets are not copied. With dirtyFieldOnly, only attributes named in
	// getDirtyAttributeNames are copied, but the validity period and the extended attributes are
	// always copied. For example, if only "name" is dirty, the target gets the name, a clone of
	// validFor (which also syncs its start and end dates) and the extended attributes.
	public void copyTo(PhysicalConnectorBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			// A null target makes the whole copy a no-op.
			return;
		}

		// A dirty-only copy of an unchanged entity copies nothing, not even the extended
		// attributes.
		if ((dirtyFieldOnly == true) && (isDirty() == false)) {
			return;
		}

		Set<String> dirtySet = null;
		// The map serves only as a set: a non-null get means the attribute name was reported
		// dirty.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// copy base class attributes.
		obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
		// Each guard below reads: copy the attribute on a full copy, or when its name is among the
		// dirty names.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
			obj.setId(this.getId() != null ? this.getId() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
			obj.setName(this.getName() != null ? this.getName() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
			obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null)) {
			obj.setNoSpec(this.getNoSpec());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSName") != null)) {
			obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalLocation") != null)) {
			obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("serialNumber") != null)) {
			obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned because Date is mutable; strings and enums are shared because they
			// are immutable.
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
			obj.setAdminState(this.getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
			obj.setObjectState(this.getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
			obj.setActivity(this.getActivity());
		}

		// The target's extended attributes are cleared and then refilled. This is a shallow copy,
		// so both entities then hold the same value objects.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copy simple attributes of this object to that object.
	 *
	 * @param target - the entity to copy simple attribute values to.
	 */
	public void copyPrimitiveTypesTo(PhysicalConnector target) {
		// A null target is ignored.
		if (target == null) {
			return;
		}

		// The cast throws ClassCastException when target is not a PhysicalConnectorBaseDAO. Unlike
		// copyTo, this copies neither validFor nor the extended attributes, and it has no dirty
		// filter.
		PhysicalConnectorBaseDAO obj = (PhysicalConnectorBaseDAO) target;

		// copy base class attributes.
		obj.setId(this.getId() != null ? this.getId() : null);
		obj.setName(this.getName() != null ? this.getName() : null);
		obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
		obj.setNoSpec(this.getNoSpec());
		obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
		obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
		obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());

	}

	/**
	 * Copy foreign key associations of this object to that object.
	 *
	 * @param target - the entity that foreign key associations are copied to.
	 */
	public void copyFKRelationsTo(PhysicalConnector target) {
	}

	// Reports the PhysicalConnector interface, not the runtime DAO class.
	@Override
	public Class getEntityType() {
		return PhysicalConnector.class;
	}

	// Prefixes the argument, for example "name" becomes "FIELD_NAME_name".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);

		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	// Changing this value changes what the optimistic-lock check compares against, and whether
	// isTransient treats a detached instance as never stored.
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	/**
	 * Hook for making persistent collection attributes of this object transient; does nothing here.
	 */
	public void makeTransient() {
	}

	// Returns the live map, not a copy, so callers' puts and removes change this entity directly.
	@SuppressWarnings("rawtypes")
	public Map getExtendedAttributes() {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes;
	}

	/**
	 * Get an extended attribute.
	 *
	 * @param name
	 *            the name of the extended attribute.
	 * @return an object that could be a String, Integer. etc...
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {
		// The unchecked cast means a wrong type fails with ClassCastException at the caller's
		// assignment, not here. A missing name yields null.
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return (T) this.extendedAttributes.get(name);
	}

	/**
	 * Set an extended attribute.
	 *
	 * @param name
	 *            the name of the extended attribute.
	 * @param value
	 *            an object that could be a String, Integer. etc...
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		// Returns the value previously stored under name, or null if there was none, following
		// Map.put.
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes.put(name, value);
	}

	// Business key used by makeIdentifier. setId rejects values with leading or trailing
	// whitespace.
	private String id;

	private String name;

	private String description;

	// Copied and printed like the other scalars, but no logic in this class reads it.
	@Deprecated
	private boolean noSpec;

	private String nativeEMSName;

	private String physicalLocation;

	// Column limited to 35 characters.
	@Column(length = 35)
	private String serialNumber;

	// All four Date fields share this mapping: a timestamp column with local time zone.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;

	// Defaults to the construction time. synchronizeDates may set it to null when the validity
	// period has no start.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	// The enum is stored by its constant name in a column of up to 50 characters.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	// Starts as CREATE. A later copy or setActivity call overrides it.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	// Versioning related member variables.

	private static boolean keepHistory = true;

	// Static, so a single value is shared by every connector and every subclass. setVisibility
	// changes it for all of them.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * Get id.
	 *
	 * @return String id
	 */
	@Override
	public String getId() {
		return this.id;
	}

	/**
	 * Set id.
	 *
	 * @param id
	 *            the value to set.
	 */
	@Override
	public void setId(String id) {

		// trim strips characters up to U+0020 at both ends. " C1" becomes "C1", which differs from
		// the input, so IllegalArgumentException is thrown. Null and "" both pass.
		if ((id != null) && !(id.equals(id.trim()))) {
			String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}

		this.id = id;
	}

	/**
	 * get name.
	 *
	 * @return string name
	 */
	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * set name.
	 *
	 * @param name
	 *            the value to set.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * get description.
	 *
	 * @return String description
	 */
	@Override
	public String getDescription() {
		return this.description;
	}

	/**
	 * set description.
	 *
	 * @param description
	 *            description string.
	 */
	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * get no specification.
	 *
	 * @return boolean
	 */
	@Override
	public boolean getNoSpec() {
		return this.noSpec;
	}

	/**
	 * set no specification.
	 *
	 * @param noSpec
	 *            boolean flag.
	 */
	@Override
	public void setNoSpec(boolean noSpec) {
		this.noSpec = noSpec;
	}

	/**
	 * get native EMS name.
	 *
	 * @return String
	 */
	@Override
	public String getNativeEMSName() {
		return this.nativeEMSName;
	}

	/**
	 * set native EMS name.
	 *
	 * @param nativeEMSName
	 *            nativeEMSName to set for this object.
	 */
	@Override
	public void setNativeEMSName(String nativeEMSName) {
		this.nativeEMSName = nativeEMSName;
	}

	/**
	 * get physical location.
	 *
	 * @return String.
	 */
	@Override
	public String getPhysicalLocation() {
		return this.physicalLocation;
	}

	/**
	 * set physical location.
	 *
	 * @param physicalLocation
	 *            string to set
	 */
	@Override
	public void setPhysicalLocation(String physicalLocation) {
		this.physicalLocation = physicalLocation;
	}

	/**
	 * get serial number.
	 *
	 * @return String
	 */
	@Override
	public String getSerialNumber() {
		return this.serialNumber;
	}

	/**
	 * set serial number.
	 *
	 * @param serialNumber
	 *            string serial number to set
	 */
	@Override
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * get last modified date.
	 *
	 * @return Date
	 */
	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * set last modified date.
	 *
	 * @param lastModifiedDate
	 *            lastModified date to set.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		// Out-of-range dates are only logged at fatal level, with a message key, the field name
		// and the bound. The value is stored anyway. The same pattern is used for createdDate,
		// startDate and endDate.
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] {
							"lastModifiedDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] {
							"lastModifiedDate", minDate });
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * get last modified user.
	 *
	 * @return String which is last modified user.
	 */
	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	/**
	 * set lastModifieduser.
	 *
	 * @param lastModifiedUser
	 *            lastModifiedUser to set
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * get createdDate.
	 *
	 * @return Date
	 */
	public Date getCreatedDate() {
		return this.createdDate;
	}

	/**
	 * set createdDate.
	 *
	 * @param createdDate
	 *            createdDate to set.
	 */
	public void setCreatedDate(Date createdDate) {
		// Same bound check as setLastModifiedDate: a value outside Utils' min and max dates is
		// logged, not rejected.
		Date maxDate = Utils.getMaxDate();

		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] {
					"createdDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] {
					"createdDate", minDate });
		}

		this.createdDate = createdDate;
	}

	/**
	 * get created user.
	 *
	 * @return String which is created user.
	 */
	public String getCreatedUser() {
		return this.createdUser;
	}

	/**
	 * set created user.
	 *
	 * @param createdUser
	 *            createduser string to set.
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * get partition
	 *
	 * @return String value of partition for this object.
	 */
	@Override
	public String getPartition() {
		return this.partition;
	}

	/**
	 * set partition.
	 *
	 * @param partition
	 *            string to set.
	 */
	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	/**
	 * get owner.
	 *
	 * @return String owner of this object
	 */
	@Override
	public String getOwner() {
		return this.owner;
	}

	/**
	 * set owner for this object.
	 *
	 * @param owner
	 *            string to set.
	 */
	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Get permissions.
	 *
	 * @return String value of permissions.
	 */
	@Override
	public String getPermissions() {
		return this.permissions;
	}

	/**
	 * Set permissions.
	 *
	 * @param permissions
	 *            the value to set.
	 */
	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	/**
	 * get start date for this object.
	 *
	 * @return Date value of start date.
	 */
	public Date getStartDate() {
		return this.startDate;
	}

	/**
	 * set start date for this object.
	 *
	 * @param startDate
	 *            date object to set as startdate.
	 */
	public void setStartDate(Date startDate) {
		// Bound-checked like the other dates. Null passes without logging, which synchronizeDates
		// relies on when a period has no start.
		Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] {
					"startDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((startDate != null) && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] {
					"startDate", minDate });
		}

		this.startDate = startDate;
	}

	/**
	 * get endDate.
	 *
	 * @return Date - the endDate for this object.
	 */
	public Date getEndDate() {
		return this.endDate;
	}

	/**
	 * set end date.
	 *
	 * @param endDate
	 *            date to set as end date for this object.
	 */
	public void setEndDate(Date endDate) {
		// Bound-checked like the other dates. The max date itself passes, since only dates after
		// it are logged.
		Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] {
					"endDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((endDate != null) && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] {
					"endDate", minDate });
		}

		this.endDate = endDate;
	}

	/**
	 * get adminstate for this object.
	 *
	 * @return enum value of admin state.
	 */
	@Override
	public InventoryState getAdminState() {
		return this.adminState;
	}

	/**
	 * set adminstate for this object.
	 *
	 * @param adminState
	 *            enum value to set.
	 */
	@Override
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}

	/**
	 * get object State for this object.
	 *
	 * @return enum type ObjectState for the object.
	 */
	@Override
	public ObjectState getObjectState() {
		return this.objectState;
	}

	/**
	 * set object state for this object.
	 *
	 * @param objectState
	 *            enum value of objectState.
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	/**
	 * get activity for this object.
	 *
	 * @return Activity enum value for this object.
	 */
	@Override
	public Activity getActivity() {
		return this.activity;
	}

	/**
	 * Set activity.
	 *
	 * @param activity
	 *            enum type Activity.
	 */
	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	// Lazily fetched one-to-one through the SPECIFICATION column. Merge and persist cascade to it;
	// remove does not.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private PhysicalConnectorSpecificationDAO specification;

	/**
	 * get specification for the object.
	 *
	 * @return PhysicalConnectorSpecification.
	 */
	@Override
	public PhysicalConnectorSpecification getSpecification() {
		return this.specification;
	}

	/**
	 * Set specification.
	 *
	 * @param newSpecification
	 *            specification to set.
	 */
	@Override
	public void setSpecification(PhysicalConnectorSpecification newSpecification) {
		// The cast throws ClassCastException for a specification that is not a
		// PhysicalConnectorSpecificationDAO. Beyond the condition named below, persist also
		// requires an active transaction and this connector being persistent. Passing null only
		// clears the link.
		PhysicalConnectorSpecificationDAO specification = (PhysicalConnectorSpecificationDAO) newSpecification;

		// Lazily persist the specification if it is not yet saved and not deleted.
		if (isTransactionActive() && specification != null && !specification.isDeleted() && isPersistent() && specification.isTransient()) {
			this.getPersistenceManager().persist(specification);
		}

		this.specification = specification;
	}

	// Lazily fetched many-to-one through the EQUIPMENT column. The stored value is always an
	// EquipmentBaseDAO.
	@ManyToOne(targetEntity = EquipmentDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "EQUIPMENT")
	private EquipmentBaseDAO equipment;

	@Override
	public Equipment getEquipment() {
		return this.equipment;
	}

	@Override
	public void setEquipment(Equipment newEquipment) {
		// The public setter always keeps the equipment's physicalConnectors collection in step.
		setEquipment(newEquipment, true);
	}

	// With updateCollection false, only the field changes. Otherwise the connector leaves the old
	// equipment's collection before the field is reassigned, while the old parent is still
	// reachable through this.equipment, and then joins the new one. Parents that are deleted or
	// return a null collection are skipped. Setting the same equipment again re-adds the connector
	// if it is missing, and setting null twice does nothing.
	public void setEquipment(Equipment newEquipment, boolean updateCollection) {
		EquipmentBaseDAO equipment = (EquipmentBaseDAO) newEquipment;

		if (equipment != this.equipment) {
			if (updateCollection && (this.equipment != null) && !this.equipment.isDeleted()
					&& (this.equipment.getPhysicalConnectors() != null)) {
				this.equipment.getPhysicalConnectors().remove(this);
			}
			this.equipment = equipment;
			if (updateCollection && (equipment != null) && !equipment.isDeleted()
					&& (equipment.getPhysicalConnectors() != null)) {
				equipment.getPhysicalConnectors().add(this);
			}
		} else {
			if ((equipment != null) && updateCollection && (this.equipment.getPhysicalConnectors() != null)
					&& !this.equipment.getPhysicalConnectors().contains(this)) {
				this.equipment.getPhysicalConnectors().add(this);
			}
		}
	}

	// Lazily fetched many-to-one through the PHYSICALDEVICE column.
	@ManyToOne(targetEntity = PhysicalDeviceDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "PHYSICALDEVICE")
	private PhysicalDeviceBaseDAO physicalDevice;

	@Override
	public PhysicalDevice getPhysicalDevice() {
		return this.physicalDevice;
	}

	@Override
	public void setPhysicalDevice(PhysicalDevice newPhysicalDevice) {
		setPhysicalDevice(newPhysicalDevice, true);
	}

	// Same steps as setEquipment(Equipment, boolean), acting on the physical device's
	// physicalConnectors collection.
	public void setPhysicalDevice(PhysicalDevice newPhysicalDevice, boolean updateCollection) {
		PhysicalDeviceBaseDAO physicalDevice = (PhysicalDeviceBaseDAO) newPhysicalDevice;

		if (physicalDevice != this.physicalDevice) {
			if (updateCollection && (this.physicalDevice != null) && !this.physicalDevice.isDeleted()
					&& (this.physicalDevice.getPhysicalConnectors() != null)) {
				this.physicalDevice.getPhysicalConnectors().remove(this);
			}
			this.physicalDevice = physicalDevice;
			if (updateCollection && (physicalDevice != null) && !physicalDevice.isDeleted()
					&& (physicalDevice.getPhysicalConnectors() != null)) {
				physicalDevice.getPhysicalConnectors().add(this);
			}
		} else {
			if ((physicalDevice != null) && updateCollection && (this.physicalDevice.getPhysicalConnectors() != null)
					&& !this.physicalDevice.getPhysicalConnectors().contains(this)) {
				this.physicalDevice.getPhysicalConnectors().add(this);
			}
		}
	}

	// Lazily fetched many-to-one through the MAPPEDDEVICEINTERFACE column. getMappedResources
	// reports it.
	@ManyToOne(targetEntity = DeviceInterfaceDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "MAPPEDDEVICEINTERFACE")
	private DeviceInterfaceBaseDAO mappedDeviceInterface;

	@Override
	public DeviceInterface getMappedDeviceInterface() {
		return this.mappedDeviceInterface;
	}

	@Override
	public void setMappedDeviceInterface(DeviceInterface newMappedDeviceInterface) {
		setMappedDeviceInterface(newMappedDeviceInterface, true);
	}

	// Same steps as setEquipment(Equipment, boolean), but the back-collection is the interface's
	// mappedPhysicalConnectors.
	public void setMappedDeviceInterface(DeviceInterface newMappedDeviceInterface, boolean updateCollection) {
		DeviceInterfaceBaseDAO mappedDeviceInterface = (DeviceInterfaceBaseDAO) newMappedDeviceInterface;

		if (mappedDeviceInterface != this.mappedDeviceInterface) {
			if (updateCollection && (this.mappedDeviceInterface != null) && !this.mappedDeviceInterface.isDeleted()
					&& (this.mappedDeviceInterface.getMappedPhysicalConnectors() != null)) {
				this.mappedDeviceInterface.getMappedPhysicalConnectors().remove(this);
			}
			this.mappedDeviceInterface = mappedDeviceInterface;
			if (updateCollection && (mappedDeviceInterface != null) && !mappedDeviceInterface.isDeleted()
					&& (mappedDeviceInterface.getMappedPhysicalConnectors() != null)) {
				mappedDeviceInterface.getMappedPhysicalConnectors().add(this);
			}
		} else {
			if ((mappedDeviceInterface != null) && updateCollection
					&& (this.mappedDeviceInterface.getMappedPhysicalConnectors() != null)
					&& !this.mappedDeviceInterface.getMappedPhysicalConnectors().contains(this)) {
				this.mappedDeviceInterface.getMappedPhysicalConnectors().add(this);
			}
		}
	}

	// Lazily fetched one-to-one through the CURRENTASSIGNMENT column, with merge and persist
	// cascading.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENTASSIGNMENT")
	private PhysicalConnectorAssignmentDAO currentAssignment;

	@Override
	public PhysicalConnectorAssignment getCurrentAssignment() {
		return this.currentAssignment;
	}

	/**
	 * Set current assignment.
	 *
	 * @param newCurrentAssignment a current Assignment entity.
	 */
	@Override
	public void setCurrentAssignment(PhysicalConnectorAssignment newCurrentAssignment) {
		// Same conditions as setSpecification: persist happens only inside an active transaction,
		// on a persistent connector, for a transient, non-deleted assignment. The cast throws for
		// a non-DAO assignment.
		PhysicalConnectorAssignmentDAO currentAssignment = (PhysicalConnectorAssignmentDAO) newCurrentAssignment;

		// Lazily persist the assignment if it is not yet saved and not deleted.
		if (isTransactionActive() && currentAssignment != null && !currentAssignment.isDeleted() && isPersistent() && currentAssignment.isTransient()) {
			this.getPersistenceManager().persist(currentAssignment);
		}

		this.currentAssignment = currentAssignment;
	}

	// The inverse side is each characteristic's charOwner. Through @PrivateOwned and the REMOVE
	// cascade, the characteristics live and die with this connector.
	@OneToMany(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PhysicalConnectorCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<PhysicalConnectorCharacteristic> characteristics;

	@Transient
	private InvHashSet<PhysicalConnectorCharacteristic> characteristicsWrapper = null;

	@Override
	public Set<PhysicalConnectorCharacteristic> getCharacteristics() {
		// A missing set is replaced by a new InvHashSet. When useWrapper is true and the stored
		// set is some other Set (for example, one loaded by the persistence provider), a cached
		// InvHashSet around it is returned instead, re-pointed if the provider swapped the
		// collection. While a write hook has set useWrapper false, the raw set is returned.
		if (this.characteristics == null) {
			this.characteristics = new InvHashSet<PhysicalConnectorCharacteristic>(null, this,
					"characteristics", PhysicalConnector.class, PhysicalConnectorCharacteristicBaseDAO.class, "charOwner", false, true);
		}
		if (this.useWrapper && !(this.characteristics instanceof InvHashSet)) {
			if (this.characteristicsWrapper == null) {
				this.characteristicsWrapper = new InvHashSet<PhysicalConnectorCharacteristic>(this.characteristics,
						this, "characteristics", PhysicalConnector.class, PhysicalConnectorCharacteristicBaseDAO.class, "charOwner", false, true);
			} else if (this.characteristics != this.characteristicsWrapper.getProxy()) {
				this.characteristicsWrapper.setProxy(this.characteristics);
			}
			return this.characteristicsWrapper;
		}
		return this.characteristics;
	}

	@Override
	public void setCharacteristics(Set<PhysicalConnectorCharacteristic> characteristics) {
		// Passing the set returned by getCharacteristics is a no-op. Otherwise the current set is
		// cleared, and each given element is reattached only through setCharOwner(this); nothing
		// is added here directly. Iterating over a copy keeps the loop valid even if setCharOwner
		// alters the passed set. An empty or null argument leaves no characteristics.
		Set<PhysicalConnectorCharacteristic> current = getCharacteristics();

		if (current != characteristics) {
			if (current != null) {
				current.clear();
			}

			if (characteristics != null) {
				for (PhysicalConnectorCharacteristic element : new ArrayList<PhysicalConnectorCharacteristic>(characteristics)) {
					((PhysicalConnectorCharacteristicBaseDAO)element).setCharOwner(this);
				}
			}
		}
	}

	// The inverse side is each role's roleEnabled. Roles are private-owned and removed with this
	// connector.
	@OneToMany(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PhysicalConnectorRoleDAO.class, mappedBy =
	"roleEnabled")
	@PrivateOwned
	private Set<PhysicalConnectorRole> invRoles;

	@Transient
	private InvHashSet<PhysicalConnectorRole> invRolesWrapper = null;

	@Override
	public Set<PhysicalConnectorRole> getInvRoles() {
		// Same wrapping rules as getCharacteristics, using InvHashSet and the "roleEnabled"
		// back-reference.
		if (this.invRoles == null) {
			this.invRoles = new InvHashSet<PhysicalConnectorRole>(null, this, "invRoles", PhysicalConnector.class,
					PhysicalConnectorRoleDAO.class, "roleEnabled", false, true);
		}
		if (this.useWrapper && !(this.invRoles instanceof InvHashSet)) {
			if (this.invRolesWrapper == null) {
				this.invRolesWrapper = new InvHashSet<PhysicalConnectorRole>(this.invRoles, this,
						"invRoles", PhysicalConnector.class, PhysicalConnectorRoleDAO.class, "roleEnabled", false, true);
			} else if (this.invRoles != this.invRolesWrapper.getProxy()) {
				this.invRolesWrapper.setProxy(this.invRoles);
			}
			return this.invRolesWrapper;
		}
		return this.invRoles;
	}

	@Override
	public void setInvRoles(Set<PhysicalConnectorRole> invRoles) {
		// Same steps as setCharacteristics: clear the current roles, then attach each given role
		// through setRoleEnabled(this).
		Set<PhysicalConnectorRole> current = getInvRoles();

		if (current != invRoles) {
			if (current != null) {
				current.clear();
			}

			if (invRoles != null) {
				for (PhysicalConnectorRole element : new ArrayList<PhysicalConnectorRole>(invRoles)) {
					((PhysicalConnectorRoleDAO)element).setRoleEnabled(this);
				}
			}
		}
	}

	/**
	 * Reutrn the object id of this Entity.
	 *
	 * @return the object id of this entity.
	 */
	@Override
	public String getOid() {
		// Built as runtime class name, a hyphen and entityId. For a class a.b.X with entityId 42,
		// that gives "a.b.X-42". Null is returned while entityId is 0, and the result is cached in
		// oid.
		if (this.oid != null) {
			return (this.oid);
		}
		if (entityId == 0) {
			return null;
		}
		this.oid = this.getClass().getName() + "-" + entityId;
		return (this.oid);
	}

	@Override
	public long getEntityId() {
		return entityId;
	}

	// Does not reset the cached oid, so getOid keeps returning the string built from any earlier
	// nonzero id.
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	// Returns entityId boxed as a Long.
	public Object getPrimaryKey() {
		return entityId;
	}

	/**
	 * Set the JPA identity.
	 *
	 * @param pk
	 *            the instance of or compatible with the JPA identity; ignored unless it is a Long
	 */
	public void setPrimaryKey(Object pk) {
		// Null and non-Long keys are ignored silently. For example, Integer 5 leaves entityId
		// unchanged.
		if (pk == null) {
			return;
		}
		if (pk instanceof Long) {
			entityId = ((Long) pk).longValue();
		}
	}

	/**
	 * Get value of entityClass field. entityClass is a JPA mapped field and used to map a class heirarchy to a single
	 * table. Getter/Setter methods are required for this purpose.
	 *
	 * @return String represents the type of a class in the class heirarchy.
	 */
	public String getEntityClass() {
		return entityClass;
	}

	/**
	 * Set the entityClass discriminator value.
	 *
	 * @param entityClass
	 *            the entityClass to set
	 */
	public void setEntityClass(String entityClass) {

		this.entityClass = entityClass;

	}

	// True only for positive keys: 0 (unsaved) and negative values are rejected.
	public boolean isEntityIdValid() {
		return (this.entityId > 0);
	}

	// Loaded rows without a discriminator get the base value. A loaded entity is never transient
	// and hands out wrapped sets.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("PhysicalConnectorDAO");
		}

		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		// Clears the flag first, so the entity counts as non-transient during the teardown below.
		isTransient = false;
		// Each single-valued link is cleared through its setter. For equipment, physical device
		// and mapped interface, this also removes the connector from those parents' collections.
		// The event handler then runs with its removal code.
		setSpecification(null);

		setEquipment(null);

		setPhysicalDevice(null);

		setMappedDeviceInterface(null);

		setCurrentAssignment(null);

		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	/**
	 * Lifecycle event.
	 */
	@PrePersist
	public void prePersist() {
		// Marks the entity non-transient, then defaults the end date and audit dates before the
		// insert.
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Lifecycle event.
	 */
	@PreUpdate
	public void preUpdate() {
		// Same steps as prePersist(), run before an update.
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Populate time period and trackable values.
	 */
	protected void populateAttributes() {
		// The time bound is filled before the trackable fields. The two steps do not read each
		// other's fields.
		populateTimeBound();

		populateTrackable();
	}

	// True from construction until a load, persist, update, merge, build, refresh or remove hook
	// clears it. postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;

	// Chooses between wrapped and raw sets in the collection getters. The DescriptorEvent write
	// hooks set it false, and the post hooks restore it.
	@Transient
	protected boolean useWrapper = true;

	@Override
	public boolean isTransient() {
		// The flag alone makes a new instance transient, without any entity manager lookup.
		if (isTransient == true) {
			return true;
		}

		// A detached instance whose version is still 0 is also reported as never stored.
		if (isDetached() && (this.entityVersion == 0)) {
			return true;
		}

		return false;
	}

	@Override
	public boolean isPersistent() {
		// Persistent means neither transient nor detached. So setSpecification and
		// setCurrentAssignment never persist anything for a new or detached connector.
		if (isTransient() || isDetached()) {
			return false;
		}
		return true;
	}

	public boolean isDetached() {
		// Skips the entity manager while the flag is set, so a new instance never reports
		// detached.
		if (isTransient == true) {
			return false;
		}

		// JpaEntityHelper decides detachment against this entity's own persistence manager.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean newUseWrapper) {
		this.useWrapper = newUseWrapper;
	}

	// Sets useWrapper to false so the collection getters return raw sets during the write, then
	// calls the event handler with its persist code.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;

		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	public void aboutToInsert(DescriptorEvent event) {

		if (getEntityClass() == null) {
			setEntityClass("PhysicalConnectorDAO");
		}
		// Whatever the earlier check found, the discriminator is written as "PhysicalConnectorDAO"
		// for every insert that goes through this method.
		entityClass = "PhysicalConnectorDAO";

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			// updateAttributeWithObject writes the defaulted value into the pending insert as well
			// as onto the object.
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Only fill in user information when a user environment is available.

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// Without a user environment, no user fields are touched. With one, createdUser is filled
		// only once, and createdDate is reset to now at that same moment, even if it was already
		// set.
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}

		// A missing lastModifiedDate is always set to now. An existing one is kept when isNew() is
		// true or nothing is dirty. For example, a loaded, dirty connector gets the current time.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

		// save back the lastModifedDate
		if (lastModifiedDate != null) {
			// Each audit value is pushed into the insert row only when non-null, so no null ever
			// overwrites a column value here.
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

		// Only the first insert sets the state. Both objectState and adminState are pushed after
		// the transition, so whatever values it leaves reach the insert row.
		if (objectState == null) {
			/* setting the object state once at time of creation */
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}

	// Collection getters return wrapped sets again once the insert has run.
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {

		// The event handler, called with its update code, runs before the defaults below. Unlike
		// aboutToInsert, nothing here is pushed through updateAttributeWithObject.
		InventoryJPAEventHandler.handleEvent(this, "2");

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		// Only fill in user information when a user environment is available.

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}

		// Same lastModifiedDate rule as aboutToInsert and populateTrackable: refresh when missing,
		// or when the entity is not new and is dirty.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event) {
		// Raw sets again for the duration of the update.
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	// Raw sets for the duration of the delete.
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// After deletion, the entity counts as transient again, so isPersistent and isDetached
		// both return false.
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		// The merge, build and refresh hooks all leave the entity non-transient, with wrapped
		// sets.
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

	// Re-entry guard for toString, for when printing fields leads back to this same object.
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// The first entry builds the full text. A re-entrant call takes the short form at the end
		// and returns only the class and oid.
		if (inToString == false) {
			inToString = true;

			// The five flags print in the order of the !PTDND! label: persistent, transactional,
			// detached, new, deleted. A saved, unchanged connector prints TFFFF when no
			// transaction is active.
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

			// Deleted entities stop after the flags. The guard is reset before this early return.
			if (isDeleted()) {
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
		// The re-entrant path clears the guard. The outer call then finishes and clears it again.
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// protected for subclass to call. return a string builder.
	protected String getToString(StringBuilder builder) {

		// Appends the scalar fields after the caller's prefix; lastModifiedDate and
		// lastModifiedUser are not printed. The returned string is the whole builder content,
		// including that prefix.
		builder.append(" id=");
		builder.append(getId());

		builder.append(" name=");
		builder.append(getName());

		builder.append(" description=");
		builder.append(getDescription());

		builder.append(" noSpec=");
		builder.append(getNoSpec());

		builder.append(" nativeEMSName=");
		builder.append(getNativeEMSName());

		builder.append(" physicalLocation=");
		builder.append(getPhysicalLocation());

		builder.append(" serialNumber=");
		builder.append(getSerialNumber());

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

		builder.append(" startDate=");
		builder.append(getStartDate());

		builder.append(" endDate=");
		builder.append(getEndDate());

		builder.append(" adminState=");
		builder.append(getAdminState());

		builder.append(" objectState=");
		builder.append(getObjectState());

		builder.append(" activity=");
		builder.append(getActivity());

		return builder.toString();
	}

	@Override
	public String getDisplayInfo() {
		// The label joins whichever parts exist. id "C1" and name "Port" give "C1 - Port"; only
		// the name gives " - Port"; neither gives "".
		String label = "";
		if (getId() != null) {
			label += getId();
		}
		if (getName() != null) {
			label += " - ";
			label += getName();
		}
		return (label);
	}

	@Override
	public List<ConsumableResource> getMappedResources() {
		// A new list on each call, holding the mapped device interface or nothing.
		List<ConsumableResource> resList = new ArrayList<ConsumableResource>();
		if (getMappedDeviceInterface() != null) {
			resList.add(getMappedDeviceInterface());
		}
		return resList;
	}

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		// Always reports the admin state as restricted, whatever the instance holds.
		return true;
	}

	@Override
	public boolean isConsumableEntitySharable() {
		// False when there is no specification, or when it is not a ConsumableEntitySpecification.
		// Otherwise the specification's own sharing flag decides.
		Specification mySpec = this.getSpecification();
		if ((mySpec != null) && (mySpec instanceof ConsumableEntitySpecification)) {
			return (((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared());
		}
		return false;
	}

	@Override
	public Collection<NetworkTarget> getNetworkTargets() {
		// Delegates entirely to the shared resolver instance, passing this connector.
		return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
	}

	/**
	 * set adminstate for this object, delegating to the method that takes an InventoryState.
	 */
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// The cast throws ClassCastException for any AdminStateEnum that is not an InventoryState.
		setAdminState(((InventoryState) adminState));
	}

	// Static, so one flag governs every connector instance. The accessors add no synchronization.
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		PhysicalConnectorBaseDAO.keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	// Changes the visibility for every instance at once.
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	// The inverse side is each version's masterVersion. Versions are private-owned, and persist,
	// merge and remove cascade to them.
	@OneToMany(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PhysicalConnectorVersionDAO.class, mappedBy =
			"masterVersion")
	@PrivateOwned
	protected Set<PhysicalConnectorVersion> versions;

	@Transient
	private PomsHashSet<PhysicalConnectorVersion> versionsWrapper = null;

	@Override
	public Set<PhysicalConnectorVersion> getVersions() {
		// Same wrapping rules as getCharacteristics, but with a raw PomsHashSet keyed on
		// "masterVersion".
		if (this.versions == null) {
			this.versions = new PomsHashSet(null, this,
					"versions", PhysicalConnector.class, PhysicalConnectorVersionDAO.class, "masterVersion",
					false, true);
		}
		if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
			if (this.versionsWrapper == null) {
				this.versionsWrapper = new PomsHashSet(this.versions, this,
						"versions", PhysicalConnector.class, PhysicalConnectorVersionDAO.class, "masterVersion",
						false, true);
			} else if (this.versions != this.versionsWrapper.getProxy()) {
				this.versionsWrapper.setProxy(this.versions);
			}
			return this.versionsWrapper;
		}
		return this.versions;
	}

	// Same steps as setCharacteristics, linking each version through setMasterVersion(this).
	// Unlike the other setters, it takes a HashSet.
	public void setVersions(HashSet<PhysicalConnectorVersion> versions) {
		Set<PhysicalConnectorVersion> current = getVersions();

		if (current != versions) {
			if (current != null) {
				current.clear();
			}

			if (versions != null) {
				for (PhysicalConnectorVersion element : new ArrayList<PhysicalConnectorVersion>(versions)) {
					((PhysicalConnectorVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}

	@Override
	public PhysicalConnectorVersionDAO makeVersionObject() {
		// Each call returns a new, unlinked version object. The caller must attach it.
		return new PhysicalConnectorVersionDAO();
	}

	public void clearRelationships() {
		this.clearRelationships(true);
	}

	// cuts the foreign key relationships of this entity.
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Clears the five single-valued links through their setters, so the parents' collections
		// drop this connector. The characteristic, role and version sets are left as they are.
		setSpecification(null);
		setEquipment(null);
		setPhysicalDevice(null);
		setMappedDeviceInterface(null);
		setCurrentAssignment(null);
	}

	@Override
	public PhysicalConnectorRole makeInvRoleInstance() {
		// Delegates to the inherited makeEntity, which receives the role interface.
		return makeEntity(PhysicalConnectorRole.class);
	}

	// Not persisted. It is derived from startDate and endDate and rebuilt by getValidFor whenever
	// they no longer match.
	@Transient
	private TimePeriod validFor;

	@Override
	public TimePeriod getValidFor() {
		// The period is rebuilt whenever hasDates does not match it to the current start and end
		// dates. So after setEndDate(d), the next call returns a new TimePeriod.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			// The period is built lazily from the current start and end dates and rebuilt when they
			// have changed. The listener is re-registered on every call.
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	@Override
	public void setValidFor(TimePeriod timePeriod) {
		// Null is accepted, and synchronizeDates then clears the start date and opens the end
		// date.
		this.validFor = timePeriod;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	private void synchronizeDates() {
		// The end date never becomes null here: an absent end means the max date. Setters run only
		// when the value differs. A null period gives startDate null and endDate max; a period (S,
		// null) gives startDate S and endDate max; a period (S, E) copies both.
		Date maxDate = Utils.getMaxDate();

		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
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
				if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}

	protected void populateTimeBound() {
		// Only a missing end date is filled, with the max date. Other values are left alone.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable() {
		// Writes the fields directly, skipping the setters' bound logging. The next
		// populateTrackable or aboutToInsert refills them.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only when missing. lastModifiedDate then follows the same rule as in
		// aboutToInsert.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	@Override
	public void setCurrentAssignment(Assignment currentAssignment) {
		// Narrowing cast to the connector-specific overload. Another Assignment type throws
		// ClassCastException.
		setCurrentAssignment((PhysicalConnectorAssignment) currentAssignment);
	}

	@Override
	public PhysicalConnectorCharacteristic makeCharacteristicInstance() {
		// The concrete class comes from the type registry, not from a fixed DAO name. The new
		// characteristic is not attached to this connector.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(PhysicalConnectorCharacteristic.class);
		try {
			return (PhysicalConnectorCharacteristic) concrete.newInstance();
		} catch (IllegalAccessException iae) {
			// Reflective access and instantiation failures are rethrown as
			// IllegalArgumentException carrying the cause's message.
			throw new IllegalArgumentException("Error making an entity from class "
					+ "oracle.communications.inventory.api.entity."
					+ "PhysicalConnectorCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
		} catch (InstantiationException ie) {
			throw new IllegalArgumentException("Error making an entity from class "
					+ "oracle.communications.inventory.api.entity."
					+ "PhysicalConnectorCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
		}
	}

	// Cache for getCharacteristicMap, marked transient for both JPA and Java serialization.
	@Transient
	private transient Map<String, PhysicalConnectorCharacteristic> characteristicMap = null;

	/**
	 * Return a map built from the characteristics of this physical connector.
	 *
	 * @return Map<String, PhysicalConnectorCharacteristic>
	 */
	@Override
	public Map<String, PhysicalConnectorCharacteristic> getCharacteristicMap() {
		// Built once from the characteristics set. The same map object is returned until
		// resetCharacteristicMap clears the cache.
		if (this.characteristicMap != null) {
			return this.characteristicMap;
		}
		// get characteristics.
		Set<PhysicalConnectorCharacteristic> set = this.getCharacteristics();
		// make them map.
		this.characteristicMap = new PomsCharacteristicMap(PhysicalConnectorCharacteristic.class, set);
		return this.characteristicMap;
	}

	@Override
	public void resetCharacteristicMap() {
		// The next getCharacteristicMap call builds a fresh map from the current set.
		this.characteristicMap = null;
	}
}
