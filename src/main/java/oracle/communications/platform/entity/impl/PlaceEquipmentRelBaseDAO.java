/*
 * Maps one place-to-equipment relationship row as a JPA entity and keeps the object graph, the
 * audit columns and the validity dates consistent as the row moves through its lifecycle. The
 * relationship setters update the matching collection on the place or equipment side as well as
 * this row's own reference. The validFor TimePeriod and the startDate and endDate columns are kept
 * in step in both directions. JPA callbacks and EclipseLink descriptor events set the audit fields
 * and the isTransient flag, and toggle useWrapper so that getVersions hands out the raw collection
 * while EclipseLink is writing and a PomsHashSet wrapper otherwise. The copy methods copy scalar
 * columns onto another instance, either all of them or only the dirty ones.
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
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlaceEquipmentRel;
import oracle.communications.inventory.api.entity.PlaceEquipmentRelVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Abstract base whose subclasses supply clone(); every subclass shares one table, told apart by
 * the ENTITYCLASS column, which aboutToInsert always writes as "PlaceEquipmentRelDAO".
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceEquipmentRelBase")
@Table(name = "Place_EquipmentRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
public abstract class PlaceEquipmentRelBaseDAO extends PersistentImpl implements PlaceEquipmentRel {
	
	// Cached identity string built lazily by getOid once entityId is non-zero; it is not stored in
	// the table.
	@Transient
	protected String oid = null;

	// Free-form values that are not persisted; the accessors create the map on first use, so
	// callers never see null.
	@Transient
	protected Map<String, Object> extendedAttributes;

	/* Sequence id */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
	protected long entityId;

	// Discriminator value; postLoad fills it for rows that lack one and aboutToInsert overwrites
	// it.
	protected String entityClass;

	// Optimistic-lock counter maintained by JPA; isTransient treats a detached instance still at
	// version 0 as never stored.
	@Version
	protected int entityVersion;

	private String toEntityRoleKey;

	private String fromEntityRoleKey;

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

	// Defaults to construction time, but synchronizeDates sets it to null when validFor is null or
	// has no start.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	// A null value is replaced with the maximum date by populateTimeBound and by the insert and
	// update hooks, so an open-ended row is normally stored with the maximum date rather than
	// null.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	// New instances start with the CREATE activity.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;
	
	// Static, so one value is shared by every instance of every subclass in the JVM.
	private static boolean keepHistory = true;

	// Static default shared by all instances until setVisibility changes it.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Version rows owned by this record: persist, merge and remove cascade to them, and private
	// ownership means a version dropped from this set is deleted with it.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PlaceEquipmentRelVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PlaceEquipmentRelVersion> versions;

	// Reused wrapper around the raw versions collection; getVersions re-points its proxy whenever
	// JPA has replaced that collection.
	@Transient
	private PomsHashSet<PlaceEquipmentRelVersion> versionsWrapper = null;

	// Period view over startDate and endDate; getValidFor rebuilds it whenever its dates no longer
	// match the columns.
	@Transient
	private TimePeriod validFor;

	// The "from" end of the relationship; change it through setGeographicPlace so the place's
	// collection stays in step.
	@ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICPLACE")
	private GeographicPlaceDAO geographicPlace;

	// Declared as EquipmentBaseDAO while the mapping targets EquipmentDAO; this is the "to" end of
	// the relationship.
	@ManyToOne(targetEntity = EquipmentDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "EQUIPMENT")
	private EquipmentBaseDAO equipment;

	// True until a lifecycle callback marks the object as loaded or stored; while it is true,
	// isDetached never asks the entity manager.
	@Transient
	protected boolean isTransient = true;

	// Cleared during EclipseLink's insert, update and delete phases so getVersions returns the raw
	// collection and not the wrapper.
	@Transient
	protected boolean useWrapper = true;

	// Deprecated alias that gives the same answer as isDirty.
	@Deprecated
	public boolean isPopulated(final String fieldName) {
		return isDirty(fieldName);
	}

	// A detached instance always reports clean; otherwise the inherited per-field dirty check
	// decides.
	public boolean isDirty(final String fieldName) {
		if (this.isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}
	
	// Deprecated no-op kept only so the method still exists.
	@Deprecated
	public void unpopulate(final String fieldName) {
	}

	// populateAttributes runs here too, so a new instance already has createdDate and
	// lastModifiedDate set to now and endDate set to the maximum date.
	public PlaceEquipmentRelBaseDAO() {
		super();
		populateAttributes();
	}

	// Two relationship objects are equal when both have oids with equal string forms. If either
	// has no oid yet, the inherited equals decides. Any object that is not a
	// PlaceEquipmentRelBaseDAO is unequal.
	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof PlaceEquipmentRelBaseDAO) {
			final Persistent persistent = (Persistent) obj;
			if (getOid() == null || persistent.getOid() == null) {
				return super.equals(obj);
			}
			return getOid().toString().equals(persistent.getOid().toString());
		}
		return false;
	}

	// Returns 0 until an oid exists, after which it follows the oid string.
	@Override
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	// Builds a business identifier for this object with no second argument.
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	
	// Each concrete subclass provides its own copy.
	@Override
	public abstract Object clone();

	// Copies every scalar field, not only the dirty ones.
	public void copyTo(final PlaceEquipmentRelBaseDAO obj) {
		this.copyTo(obj, false);
	}

	// With dirtyFieldOnly, nothing is copied when the object is clean; otherwise only fields named
	// in the dirty set are copied. For example, a dirty set of {"owner"} copies owner alone, plus
	// validFor and the extended attributes, which are always copied. Dates are cloned so the
	// target does not share a mutable Date, while strings and enums are shared. The place,
	// equipment and version references are never copied.
	public void copyTo(final PlaceEquipmentRelBaseDAO obj, final boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (final String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// setValidFor on the target runs synchronizeDates, so in dirty-only mode the target's
		// start and end dates still follow this object's period even when neither date column is
		// dirty.
		obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("toEntityRoleKey") != null))) {
			obj.setToEntityRoleKey(this.getToEntityRoleKey() != null ? (String) this.getToEntityRoleKey() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("fromEntityRoleKey") != null))) {
			obj.setFromEntityRoleKey(this.getFromEntityRoleKey() != null ? (String) this.getFromEntityRoleKey() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (String) this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser(this.getCreatedUser() != null ? (String) this.getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
			obj.setPartition(this.getPartition() != null ? (String) this.getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
			obj.setOwner(this.getOwner() != null ? (String) this.getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
			obj.setPermissions(this.getPermissions() != null ? (String) this.getPermissions() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
			obj.setAdminState(this.getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
			obj.setObjectState(this.getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
			obj.setActivity(this.getActivity());
		}
		// The target's extended attributes are replaced as a whole; the value objects themselves
		// are shared, not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	// Unconditionally copies every scalar column, but not validFor or the extended attributes. The
	// cast means a target of any other PlaceEquipmentRel type throws ClassCastException.
	public void copyPrimitiveTypesTo(final PlaceEquipmentRel target) {
		if (target == null) {
			return;
		}
		final PlaceEquipmentRelBaseDAO obj = (PlaceEquipmentRelBaseDAO) target;
		obj.setToEntityRoleKey(this.getToEntityRoleKey() != null ? (String) this.getToEntityRoleKey() : null);
		obj.setFromEntityRoleKey(this.getFromEntityRoleKey() != null ? (String) this.getFromEntityRoleKey() : null);
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (String) this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? (String) this.getCreatedUser() : null);
		obj.setPartition(this.getPartition() != null ? (String) this.getPartition() : null);
		obj.setOwner(this.getOwner() != null ? (String) this.getOwner() : null);
		obj.setPermissions(this.getPermissions() != null ? (String) this.getPermissions() : null);
		obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
	}

	// Intentionally empty at this level; no foreign-key references are copied.
	public void copyFKRelationsTo(final PlaceEquipmentRel target) {
	}
	
	// Reports the interface type rather than the concrete subclass.
	@Override
	public Class getEntityType() {
		return PlaceEquipmentRel.class;
	}

	// Prefixes the given name, so "owner" becomes "FIELD_NAME_owner".
	protected String getFieldName(final String fieldName) {
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(final int entityVersion) {
		this.entityVersion = entityVersion;
	}

	// No-op at this level.
	public void makeTransient() {
	}

	// Creates the map on first access, so the result is never null and changes to it persist on
	// this object.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return extendedAttributes;
	}
	
	// The unchecked cast means a mismatched T only fails with ClassCastException where the caller
	// uses the value.
	@Override
	public <T> T getExtendedAttribute(final String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return (T)extendedAttributes.get(name);
	}

	// Returns the value previously stored under the name, or null if there was none.
	@Override
	public Object setExtendedAttribute(final String name, final Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return extendedAttributes.put(name, value);
	}
	@Override
	public String getToEntityRoleKey() {
		return toEntityRoleKey;
	}

	@Override
	public void setToEntityRoleKey(final String toEntityRoleKey) {
		this.toEntityRoleKey = toEntityRoleKey;
	}

	@Override
	public String getFromEntityRoleKey() {
		return fromEntityRoleKey;
	}

	@Override
	public void setFromEntityRoleKey(final String fromEntityRoleKey) {
		this.fromEntityRoleKey = fromEntityRoleKey;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	// A date after Utils.getMaxDate() or before Utils.getMinDate() is logged as fatal but is still
	// stored; null skips both checks. The other date setters apply the same bounds.
	public void setLastModifiedDate(final Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(final String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(final Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && (createdDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && (createdDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(final String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getPartition() {
		return partition;
	}

	@Override
	public void setPartition(final String partition) {
		this.partition = partition;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(final String owner) {
		this.owner = owner;
	}

	@Override
	public String getPermissions() {
		return permissions;
	}

	@Override
	public void setPermissions(final String permissions) {
		this.permissions = permissions;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(final Date startDate) {
		Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && (startDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((startDate != null) && (startDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	// The maximum date itself passes the check because it is not after itself, which is why
	// populateTimeBound can store it.
	public void setEndDate(final Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && (endDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((endDate != null) && (endDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	@Override
	public InventoryState getAdminState() {
		return adminState;
	}

	@Override
	public void setAdminState(final InventoryState adminState) {
		this.adminState = adminState;
	}

	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	@Override
	public void setObjectState(final ObjectState objectState) {
		this.objectState = objectState;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public GeographicPlace getGeographicPlace() {
		return geographicPlace;
	}

	// Also moves this row between the places' relationship collections.
	@Override
	public void setGeographicPlace(final GeographicPlace geographicPlacex) {
		setGeographicPlace(geographicPlacex, true);
	}

	// When the place changes, this row is removed from the old place's collection and added to the
	// new one. Deleted places and places whose collection is null are left alone. Pass
	// updateCollection false when the caller maintains the collection itself. A place that is not
	// a GeographicPlaceDAO throws ClassCastException.
	public void setGeographicPlace(final GeographicPlace geographicPlacex, final boolean updateCollection) {
		final GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO) geographicPlacex;
		if (geographicPlace != this.geographicPlace) {
			if (updateCollection && this.geographicPlace != null && !this.geographicPlace.isDeleted() && this.geographicPlace.getPlaceEquipmentRels() != null) {
				this.geographicPlace.getPlaceEquipmentRels().remove(this);
			}
			this.geographicPlace = geographicPlace;
			if (updateCollection && geographicPlace != null && !geographicPlace.isDeleted() && geographicPlace.getPlaceEquipmentRels() != null) {
				geographicPlace.getPlaceEquipmentRels().add(this);
			}
		} else if (geographicPlace != null && updateCollection && this.geographicPlace.getPlaceEquipmentRels() != null && !this.geographicPlace.getPlaceEquipmentRels().contains(this)) {
			this.geographicPlace.getPlaceEquipmentRels().add(this);
		}
	}

	@Override
	public Equipment getEquipment() {
		return equipment;
	}

	// Also moves this row between the equipment items' place collections.
	@Override
	public void setEquipment(final Equipment equipmentx) {
		setEquipment(equipmentx, true);
	}

	// Same synchronization as setGeographicPlace, applied to the equipment's getPlace()
	// collection; an argument that is not an EquipmentBaseDAO fails the cast.
	public void setEquipment(final Equipment equipmentx, final boolean updateCollection) {
		final EquipmentBaseDAO equipment = (EquipmentBaseDAO) equipmentx;
		if (equipment != this.equipment) {
			if (updateCollection && this.equipment != null && !this.equipment.isDeleted() && this.equipment.getPlace() != null) {
				this.equipment.getPlace().remove(this);
			}
			this.equipment = equipment;
			if (updateCollection && equipment != null && !equipment.isDeleted() && equipment.getPlace() != null) {
				equipment.getPlace().add(this);
			}
		} else if (equipment != null && updateCollection && this.equipment.getPlace() != null && !this.equipment.getPlace().contains(this)) {
			this.equipment.getPlace().add(this);
		}
	}

	// Returns null while entityId is 0. Otherwise it returns class name, hyphen and id; for
	// example, id 42 on a class named x gives "x-42". The result is cached, so a later setEntityId
	// does not change it.
	@Override
	public String getOid() {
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

	public void setEntityId(final long entityId) {
		this.entityId = entityId;
	}

	// The key is the entityId, boxed as a Long.
	public Object getPrimaryKey() {
		return entityId;
	}

	// Any key that is not a Long, an Integer included, is ignored without error.
	public void setPrimaryKey(final Object pk) {
		if ((pk == null) || (!(pk instanceof Long))) {
			return;
		}
		this.entityId = ((Long) pk).longValue();
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(final String entityClass) {
		this.entityClass = entityClass;
	}

	// Identity values are positive once assigned; 0 means none has been assigned yet.
	public boolean isEntityIdValid() {
		return entityId > 0;
	}

	// Rows stored without a discriminator get the default one, and a loaded object is no longer
	// transient.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("PlaceEquipmentRelDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	// Clears both ends before deletion so the place and equipment collections no longer hold this
	// row.
	@PreRemove
	public void preRemove() {
		isTransient = false;
		this.setGeographicPlace(null);
		this.setEquipment(null);
	}

	// Sets the end date and audit dates before the first insert.
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	// Runs the same date filling before each update.
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	// Fills the default end date first, then the created and last-modified dates.
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	// An object is transient while its flag is set, or when it is detached and was never committed
	// (entityVersion 0).
	@Override
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		if ((isDetached() && (entityVersion == 0))) {
			return true;
		}
		return false;
	}

	// Persistent means neither transient nor detached.
	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}
	
	// The flag check comes first, so a new object never touches the entity manager; otherwise
	// JpaEntityHelper decides, using this object's persistence manager.
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(final boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// EclipseLink descriptor event: turns the wrapper off while the insert is prepared.
	public void prePersist(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	// Runs while EclipseLink builds the insert row, so each value changed here is also written
	// into the event's row with updateAttributeWithObject; otherwise the insert would miss it. The
	// method sets the discriminator, fills a missing end date, sets the user fields from the
	// current UserEnvironment, and gives a row with no objectState its CREATE transition.
	public void aboutToInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("PlaceEquipmentRelDAO");
		}
		// Written unconditionally, so every subclass is stored under this discriminator value.
		entityClass = "PlaceEquipmentRelDAO";
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", this.endDate);
		}
		final UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			// createdUser is set only once, and createdDate is reset at that moment even if
			// populateTrackable already set it.
			if (createdUser == null) {
				createdUser = env1.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env1.getUserName());
		}

		// If no lastModifiedDate exists, it becomes now. If one exists, it is kept when the object
		// is new or clean and replaced with now only when the object is neither new nor clean.
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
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
		// The CREATE transition fills objectState and adminState, and both are pushed into the row
		// being inserted.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this,
					null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}
	}

	// The insert is finished, so getVersions hands out the wrapper again.
	public void postInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	// Sets the same dates and users as aboutToInsert, but changes no discriminator, no state and
	// no event row.
	public void preUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		final UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env1.getUserName());
		}

		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	// The wrapper stays off while the update row is written.
	public void aboutToUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	// The update is finished, so the wrapper is back on.
	public void postUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	// The wrapper stays off while the delete runs.
	public void preDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	// A deleted object counts as transient again.
	public void postDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	// After a merge, a build from a row or a refresh, the object is managed and uses the wrapper.
	public void postMerge(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	// Set while toString runs, so a nested call returns the short form.
	@Transient
	private boolean inToString = false;

	// The flag block lists persistent, transactional, detached, new and deleted in that order,
	// each as T or F. For example, "FFFTF" means only isNew is true. A deleted object stops after
	// the flags with "DELETED"; otherwise the entity version and the fields from getToString
	// follow.
	@Override
	public String toString() {
		if (inToString != true) {
			inToString = true;
			final char p = isPersistent() ? 'T' : 'F';
			final char t = this.isTransactional() ? 'T' : 'F';
			final char d = this.isDetached() ? 'T' : 'F';
			final char n = this.isNew() ? 'T' : 'F';
			final char dd = this.isDeleted() ? 'T' : 'F';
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
			if (this.isDeleted()) {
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
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// Appends the scalar fields except the last-modified pair and returns the builder's full text.
	protected String getToString(StringBuilder builder) {
		builder.append(" toEntityRoleKey=");
		builder.append(getToEntityRoleKey());
		builder.append(" fromEntityRoleKey=");
		builder.append(getFromEntityRoleKey());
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

	// This relationship has no type; setRelType ignores its argument.
	@Override
	public oracle.communications.inventory.api.entity.RelType getRelType() {
		return null;
	}

	@Override
	public void setRelType(final oracle.communications.inventory.api.entity.RelType relType) {
	}
		
	// No specification exists at this level, and setSpecification ignores its argument.
	@Override
	public Specification getSpecification() {
		return null;
	}

	
	@Override
	public void setSpecification(Specification specification) {
		
	}

	// The "from" entity is always the geographic place.
	@Override
	public Persistent getFromEntity() {
		return this.getGeographicPlace();
	}

	// Casts to GeographicPlaceDAO, so any other Persistent type throws ClassCastException; null
	// clears the place.
	@Override
	public void setFromEntity(Persistent fromEntity) {
		this.setGeographicPlace((GeographicPlaceDAO) fromEntity);
	}

	// The "to" entity is always the equipment.
	@Override
	public Persistent getToEntity() {
		return this.getEquipment();
	}

	// The cast targets EquipmentDAO specifically, so an equipment object of another
	// EquipmentBaseDAO subtype fails here.
	@Override
	public void setToEntity(Persistent toEntity) {
		this.setEquipment((EquipmentDAO) toEntity);
	}

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	// Reports that the admin state is restricted to InventoryState values.
	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}

	// Accepts only InventoryState values; any other AdminStateEnum throws ClassCastException.
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		this.setAdminState((InventoryState) adminState);	
	}

	// Reads the JVM-wide flag shared by all instances.
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	// Changes the JVM-wide visibility for all instances.
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}
	
	// When versions is null, an empty PomsHashSet is created and stored in it. With useWrapper on
	// and a raw collection that is not a PomsHashSet, such as one JPA has loaded, the cached
	// wrapper is returned with its proxy pointed at the current collection. Otherwise the field is
	// returned as is.
	@Override
	public Set<PlaceEquipmentRelVersion> getVersions() {
		if (this.versions == null) {
			this.versions = new PomsHashSet(null, this, "versions", PlaceEquipmentRel.class, PlaceEquipmentRelVersionDAO.class, "masterVersion", false, true);
		}
		if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
			if (this.versionsWrapper == null) {
				this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", PlaceEquipmentRel.class, PlaceEquipmentRelVersionDAO.class, "masterVersion", false, true);
			} else if (this.versions != this.versionsWrapper.getProxy()) {
				this.versionsWrapper.setProxy(this.versions);
			}
			return this.versionsWrapper;
		}
		return this.versions;
	}

	// Passing the current set does nothing. Otherwise the current set is cleared and each given
	// element is pointed at this master through setMasterVersion. The given set is never assigned
	// to the field, and iterating over a copy keeps the loop safe if that call alters it.
	public void setVersions(HashSet<PlaceEquipmentRelVersion> versions) {
		Set<PlaceEquipmentRelVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (PlaceEquipmentRelVersion element: new ArrayList<PlaceEquipmentRelVersion>(versions)) {
					((PlaceEquipmentRelVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}

	// Creates a blank version row for this relationship.
	@Override
	public PlaceEquipmentRelVersionDAO makeVersionObject() {
		return new PlaceEquipmentRelVersionDAO();
	}

	public void clearRelationships() {
		this.clearRelationships(true);
	}

	// Clears both ends through the setters, so the place and equipment collections drop this row.
	public void clearRelationships(boolean clearRelsForSuperClass) {
		this.setGeographicPlace(null);
		this.setEquipment(null);
	}


	// Rebuilt when absent or when its dates differ from the columns; the kept instance has its
	// listener reset to this object.
	@Override
	public TimePeriod getValidFor() {
		if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	// The new period's dates are copied into the columns right away; null clears startDate and
	// moves a non-maximum endDate to the maximum date.
	@Override
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if(validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	// Setters run only for values that actually change, which avoids needless dirtying and bounds
	// logging. For example, a period with start A and no end sets startDate to A and turns a
	// non-null end into the maximum date, but a null endDate stays null.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		if(validFor == null) {
			if(getStartDate() != null) {
				setStartDate(null);
			}
			if(getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if(validForStartDate == null) {
				if(getStartDate() != null) {
					setStartDate(null);
				}
			} else {
				if(!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			if(validForEndDate == null) {
				if(getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else {
				if(!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
	}

	// An open end is stored as the maximum date.
	protected void populateTimeBound() {
		if(getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	// Clears all four audit fields so the next populateTrackable or write hook sets them again.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	// createdDate is set only when missing; lastModifiedDate follows the same keep-or-replace rule
	// as aboutToInsert. No user fields are set here.
	protected void populateTrackable() {
		if(getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
