/*
 * Maps one activity row of the ACTIVITY table, which subclasses share through single-table
 * inheritance with ENTITYCLASS as discriminator, and links it to a project, an activity type, a
 * checklist, a specification and a set of characteristics. JPA callbacks and EclipseLink
 * DescriptorEvent methods fill defaults before writes: a max end date, creating and modifying
 * user, timestamps and an initial state. The same callbacks flip the shared isTransient and
 * useWrapper flags. isTransient drives isTransient, isPersistent and isDetached, and useWrapper
 * decides whether getCharacteristics hands out a wrapping set or the raw collection. Identity
 * comes from getOid, built from the runtime class name and entityId, and validFor is kept in step
 * with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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

import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.Activity;
import oracle.communications.inventory.api.entity.ActivityCharacteristic;
import oracle.communications.inventory.api.entity.ActivitySpecification;
import oracle.communications.inventory.api.entity.ActivityState;
import oracle.communications.inventory.api.entity.ActivityType;
import oracle.communications.inventory.api.entity.CheckList;
import oracle.communications.inventory.api.entity.Project;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows of this class carry "ActivityDAO" in ENTITYCLASS. aboutToInsert also writes that value into
 * the entityClass field, so the field and the discriminator column agree on insert.
 */
@Customizer(PomsCustomizer.class)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@InstantiationCopyPolicy
@Entity(name = "Activity")
@Table(name = "ACTIVITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@DiscriminatorValue("ActivityDAO")
public class ActivityDAO extends PersistentImpl implements Activity {

	private static final long serialVersionUID = 1L;
	// Cache for getOid; it stays null until an entityId exists and is not stored in the database.
	@Transient
	protected String oid = null;
	// Per-instance values that are not persisted. The accessors below create the map on first use,
	// and copyTo replaces the target's map contents with these.
	@Transient
	protected Map<String, Object> extendedAttributes;
	// Zero means no key has been assigned yet; getOid returns null and isEntityIdValid returns
	// false in that state.
	@Id
	@GeneratedValue(generator = "ProjectSeqGen", strategy = GenerationType.IDENTITY)
	protected long entityId;
	// Mirrors the ENTITYCLASS discriminator. postLoad and aboutToInsert put "ActivityDAO" here
	// when it is missing.
	protected String entityClass;

	// Optimistic-lock counter. isTransient also treats a detached instance whose version is still
	// 0 as transient.
	@Version
	protected int entityVersion;

	// Kept for the older API; it only forwards to isDirty.
	@Deprecated
	public boolean isPopulated(String attributeName) {

		return isDirty(attributeName);
	}

	// A detached instance reports false for every attribute; otherwise the inherited two-argument
	// isDirty decides for this object.
	public boolean isDirty(String attributeName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, attributeName);
	}

	// Does nothing and leaves dirty tracking as it was.
	@Deprecated
	public void unpopulate(String attributeName) {
	}

	// Together with project, this forms the business key used by makeIdentifier.
	@Column(length = 50)
	private String name;

	
	private String description;

	// The column allows three digits, and setPercentComplete does no range check.
	@Column(columnDefinition = "NUMBER(3)")
	private int percentComplete;

	@Column(length = 255)
	private String failedReason;

	// All date columns use TIMESTAMP WITH LOCAL TIME ZONE. Their setters log out-of-range values
	// but still store them.
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date activityStartDate;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date activityEndDate;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date actualStartDate;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date actualEndDate;

	
	private String assignedTo;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date assignedDate;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	
	private String lastModifiedUser;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	
	private String createdUser;

	
	private String partition;

	
	private String owner;

	
	private String permissions;

	// Defaults to the moment the object is constructed, so a new activity is valid from creation
	// unless changed.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	// Null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) replaces it with
	// the max date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	// Stored as the enum constant name, up to 50 characters.
	@Enumerated(value=EnumType.STRING)
	@Column(length = 50)
		private ActivityState adminState;

	@Enumerated(value=EnumType.STRING)
	@Column(length = 50)
		private ObjectState objectState;

	
	// This is the api.Activity enum, not the entity interface of the same simple name, hence the
	// full qualification. New instances start at CREATE.
	@Enumerated(value=EnumType.STRING)
	@Column(length = 50)
	private oracle.communications.inventory.api.Activity activity = oracle.communications.inventory.api.Activity.CREATE;

	// Cached TimePeriod rebuilt by getValidFor whenever its dates no longer match startDate and
	// endDate.
	@Transient
	private TimePeriod validFor;
	// Lazily built view over getCharacteristics. It is cleared only by resetCharacteristicMap.
	@Transient
	private transient Map<String, ActivityCharacteristic> characteristicMap = null;

	// Lazy link to the owning project. setProject keeps the project's activities collection in
	// step with it.
	@ManyToOne(targetEntity = ProjectDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT")
	private ProjectDAO project;

	// Persist and merge cascade to the type, but removing the activity leaves the type row alone.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ACTIVITYTYPE")
	private ActivityTypeDAO activityType;

	// Private ownership plus REMOVE cascade: the checklist is deleted with the activity and when
	// it is dereferenced.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY)
	@JoinColumn(name = "CHECKLIST")
	@PrivateOwned
	private CheckListDAO checkList;

	// Persist and merge cascade as for the type; removal does not cascade.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private ActivitySpecificationDAO specification;

	// The inverse side of the charOwner reference on ActivityCharacteristicDAO; characteristics
	// are owned privately and removed with the activity.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ActivityCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<ActivityCharacteristic> characteristics;

	// Reused wrapper around a raw characteristics collection. getCharacteristics repoints it when
	// the underlying collection is replaced.
	@Transient
	private InvHashSet<ActivityCharacteristic> characteristicsWrapper = null;

	// Trace for a fresh instance: endDate null becomes the max date, createdDate null becomes now,
	// and lastModifiedDate null becomes now.
	public ActivityDAO() {
		populateAttributes();
	}

	// Instances of ActivityDAO or a subclass are compared by oid string, for example
	// "…ActivityDAO-42" against "…ActivityDAO-42". If either side has no oid yet, the inherited
	// equals decides.
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ActivityDAO) {
			Persistent persistent = (Persistent) obj;
			if (this.getOid() == null || (persistent.getOid() == null)) {
				return super.equals(obj);
			} else {
				return this.getOid().toString().equals(persistent.getOid().toString());
			}
		} else {
			return false;
		}
	}

	// Every unsaved instance hashes to 0. Once entityId is assigned the hash becomes the oid's
	// hash, so the value changes across the first insert.
	@Override
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		} else {
			return this.getOid().hashCode();
		}
	}

	// Field names handed to BusinessIdentifierImpl. An activity is identified by its project
	// together with its name.
	private static final String[] keyFieldNames = { "project", "name" };

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	// Copies every attribute, not just the dirty ones.
	public void copyTo(ActivityDAO obj) {
		this.copyTo(obj, false);
	}

	// With dirtyFieldOnly, it returns at once when nothing is dirty; otherwise it copies only
	// attributes named by getDirtyAttributeNames. Dates are cloned so the two objects never share
	// a mutable Date, while strings and enums are shared. Relations such as project and
	// characteristics are never copied here.
	public void copyTo(ActivityDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		// Used only as a membership lookup of dirty attribute names; the values equal the keys.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
	
		// Runs whatever dirtyFieldOnly says. The target's setValidFor then rewrites its startDate
		// and endDate from this period, even if only other fields were dirty.
		obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
		obj.setName(getName() != null ? getName() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
		obj.setDescription(getDescription() != null ? getDescription() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("percentComplete") != null))) {
		obj.setPercentComplete(getPercentComplete());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("failedReason") != null))) {
		obj.setFailedReason(getFailedReason() != null ? getFailedReason() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activityStartDate") != null))) {
		obj.setActivityStartDate(getActivityStartDate() != null ? (Date) getActivityStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activityEndDate") != null))) {
		obj.setActivityEndDate(getActivityEndDate() != null ? (Date) getActivityEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("actualStartDate") != null))) {
		obj.setActualStartDate(getActualStartDate() != null ? (Date) getActualStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("actualEndDate") != null))) {
		obj.setActualEndDate(getActualEndDate() != null ? (Date) getActualEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("assignedTo") != null))) {
		obj.setAssignedTo(getAssignedTo() != null ? getAssignedTo() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("assignedDate") != null))) {
		obj.setAssignedDate(getAssignedDate() != null ? (Date) getAssignedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
		obj.setPartition(getPartition() != null ? getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
		obj.setOwner(getOwner() != null ? getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
		obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
		obj.setAdminState(getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
		obj.setObjectState(getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
		obj.setActivity(getActivity());
		}

		// Extended attributes are replaced as a whole in both modes, including the full-copy mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	// Same field copy as a full copyTo, but it leaves validFor and extended attributes alone. A
	// target that is not an ActivityDAO fails the cast with ClassCastException.
	public void copyPrimitiveTypesTo(Activity target) {
		if (target == null) {
			return;
		}
		ActivityDAO obj = (ActivityDAO) target;
		obj.setName(getName() != null ? getName() : null);
		obj.setDescription(getDescription() != null ? getDescription() : null);
		obj.setPercentComplete(getPercentComplete());
		obj.setFailedReason(getFailedReason() != null ? getFailedReason() : null);
		obj.setActivityStartDate(getActivityStartDate() != null ? (Date) getActivityStartDate().clone() : null);
		obj.setActivityEndDate(getActivityEndDate() != null ? (Date) getActivityEndDate().clone() : null);
		obj.setActualStartDate(getActualStartDate() != null ? (Date) getActualStartDate().clone() : null);
		obj.setActualEndDate(getActualEndDate() != null ? (Date) getActualEndDate().clone() : null);
		obj.setAssignedTo(getAssignedTo() != null ? getAssignedTo() : null);
		obj.setAssignedDate(getAssignedDate() != null ? (Date) getAssignedDate().clone() : null);
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		obj.setPartition(getPartition() != null ? getPartition() : null);
		obj.setOwner(getOwner() != null ? getOwner() : null);
		obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
	}

	public void copyFKRelationsTo(Activity target) {
	}

	public Class getEntityType() {
		return Activity.class;
	}

	// Prefixes the given name, for example "name" gives "FIELD_NAME_name".
	protected String getFieldName(String field) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(field);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	// Returns the live map, so callers' changes go straight into this instance.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	// The cast is unchecked, so a type mismatch surfaces as ClassCastException at the caller's
	// assignment; a missing key yields null.
	public <T> T getExtendedAttribute(String attribute) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(attribute);
	}

	// Returns the value previously stored under the key, or null if there was none.
	public Object setExtendedAttribute(String attribute, Object obj) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(attribute, obj);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPercentComplete() {
		return this.percentComplete;
	}

	public void setPercentComplete(int percentComplete) {
		this.percentComplete = percentComplete;
	}

	public String getFailedReason() {
		return this.failedReason;
	}

	public void setFailedReason(String failedReason) {
		this.failedReason = failedReason;
	}

	public Date getActivityStartDate() {
		return this.activityStartDate;
	}

	// Dates after Utils.getMaxDate or before Utils.getMinDate are logged at fatal level but still
	// assigned. Null skips both checks. Every date setter below follows this pattern.
	public void setActivityStartDate(Date activityStartDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((activityStartDate != null) && (activityStartDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "activityStartDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((activityStartDate != null) && (activityStartDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "activityStartDate", minDate });
		}
		this.activityStartDate = activityStartDate;
	}

	public Date getActivityEndDate() {
		return this.activityEndDate;
	}

	// Same bounds logging as setActivityStartDate; the value is stored regardless.
	public void setActivityEndDate(Date activityEndDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((activityEndDate != null) && (activityEndDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "activityEndDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((activityEndDate != null) && (activityEndDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "activityEndDate", minDate });
		}
		this.activityEndDate = activityEndDate;
	}

	public Date getActualStartDate() {
		return this.actualStartDate;
	}

	// Same bounds logging; out-of-range values are kept.
	public void setActualStartDate(Date actualStartDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((actualStartDate != null) && (actualStartDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "actualStartDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((actualStartDate != null) && (actualStartDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "actualStartDate", minDate });
		}
		this.actualStartDate = actualStartDate;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	// Same bounds logging; out-of-range values are kept.
	public void setActualEndDate(Date actualEndDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((actualEndDate != null) && (actualEndDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "actualEndDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((actualEndDate != null) && (actualEndDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "actualEndDate", minDate });
		}
		this.actualEndDate = actualEndDate;
	}

	public String getAssignedTo() {
		return this.assignedTo;
	}

	public void setAssignedTo(String assignedTo) {
		this.assignedTo = assignedTo;
	}

	public Date getAssignedDate() {
		return this.assignedDate;
	}

	// Same bounds logging; out-of-range values are kept.
	public void setAssignedDate(Date assignedDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((assignedDate != null) && (assignedDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "assignedDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((assignedDate != null) && (assignedDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "assignedDate", minDate });
		}
		this.assignedDate = assignedDate;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	// Same bounds logging. populateTrackable, aboutToInsert and preUpdate(DescriptorEvent) call
	// this with the current time.
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return this.createdDate;
	}

	// Same bounds logging. The insert and update hooks set this when they first fill createdUser.
	public void setCreatedDate(Date createdDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((createdDate != null) && (createdDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((createdDate != null) && (createdDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public String getPartition() {
		return this.partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPermissions() {
		return this.permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	// Same bounds logging. synchronizeDates calls this when validFor's start differs.
	public void setStartDate(Date startDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((startDate != null) && (startDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((startDate != null) && (startDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	// Same bounds logging. The default max date always passes the upper check because the
	// comparison is strictly after.
	public void setEndDate(Date endDate) {
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((endDate != null) && (endDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((endDate != null) && (endDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	public ActivityState getAdminState() {
		return this.adminState;
	}

	public void setAdminState(ActivityState adminState) {
		this.adminState = adminState;
	}

	public ObjectState getObjectState() {
		return this.objectState;
	}

	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	public oracle.communications.inventory.api.Activity getActivity() {
		return this.activity;
	}

	public void setActivity(oracle.communications.inventory.api.Activity activity) {
		this.activity = activity;
	}

	public Project getProject() {
		return this.project;
	}

	// Always keeps the project's activities collection in step.
	public void setProject(Project projectx) {
		setProject(projectx, true);
	}

	// When the project changes, this activity is removed from the old project's activities unless
	// that project is deleted, then added to the new one's. When the same project is passed again,
	// it is only added if missing. With updateCollection false only this side's reference changes.
	// The cast fails with ClassCastException for Project implementations other than ProjectDAO.
	public void setProject(Project projectx, boolean updateCollection) {
		ProjectDAO project = (ProjectDAO) projectx;
		// Reference comparison: an equal but distinct ProjectDAO instance counts as a change.
		if (project != this.project) {
			if (updateCollection && (this.project != null) && (!this.project.isDeleted())) {
				if (this.project.getActivities() != null) {
					this.project.getActivities().remove(this);
				}
			}
			this.project = project;
			if (updateCollection && (project != null) && (!project.isDeleted())) {
				if (project.getActivities() != null) {
					project.getActivities().add(this);
				}
			}
		} else if (project != null && updateCollection) {
			if (this.project.getActivities() != null && !this.project.getActivities().contains(this)) {
				this.project.getActivities().add(this);
			}
		}
	}

	public ActivityType getActivityType() {
		return this.activityType;
	}

	// If this activity is already persistent inside an active transaction, a transient,
	// non-deleted type is persisted first so the link never points at an unmanaged object. In
	// every other case the reference is just assigned.
	public void setActivityType(ActivityType activityTypex) {
		ActivityTypeDAO activityType = (ActivityTypeDAO) activityTypex;
		if (isTransactionActive() && (activityType != null) && (!activityType.isDeleted()) && isPersistent()) {
			if (activityType.isTransient()) {
				getPersistenceManager().persist(activityType);
			}
		}
		this.activityType = activityType;
	}

	public CheckList getCheckList() {
		return this.checkList;
	}

	// Same persist-before-link rule as setActivityType. Because the checklist is privately owned,
	// replacing it leaves the old one to orphan removal.
	public void setCheckList(CheckList checkListx) {
		CheckListDAO checkList = (CheckListDAO) checkListx;
		if (isTransactionActive() && (checkList != null) && (!checkList.isDeleted()) && isPersistent()) {
			if (checkList.isTransient()) {
				getPersistenceManager().persist(checkList);
			}
		}
		this.checkList = checkList;
	}

	public ActivitySpecification getSpecification() {
		return this.specification;
	}

	// Same persist-before-link rule as setActivityType.
	public void setSpecification(ActivitySpecification specificationx) {
		ActivitySpecificationDAO specification = (ActivitySpecificationDAO) specificationx;
		if (isTransactionActive() && (specification != null) && (!specification.isDeleted()) && isPersistent()) {
			if (specification.isTransient()) {
				getPersistenceManager().persist(specification);
			}
		}
		this.specification = specification;
	}

	// Creates an empty InvHashSet on first use. While useWrapper is true and the stored collection
	// is not an InvHashSet, for example one the persistence layer loaded, it returns the wrapper
	// instead. The EclipseLink write hooks switch useWrapper off so the persistence layer sees the
	// raw collection during insert, update and delete.
	public Set<ActivityCharacteristic> getCharacteristics() {
		if (this.characteristics == null) {
			this.characteristics = new InvHashSet<ActivityCharacteristic>(null, this, "characteristics",
					Activity.class, ActivityCharacteristicDAO.class, "charOwner", false, true);
		}
		if ((useWrapper) && (!(this.characteristics instanceof InvHashSet))) {
			if (this.characteristicsWrapper == null) {
				this.characteristicsWrapper = new InvHashSet<ActivityCharacteristic>(this.characteristics, this,
						"characteristics", Activity.class, ActivityCharacteristicDAO.class, "charOwner", false, true);
			} else {
				if (this.characteristics != this.characteristicsWrapper.getProxy()) {
					this.characteristicsWrapper.setProxy(this.characteristics);
				}
			}
			return this.characteristicsWrapper;
		}
		return this.characteristics;
	}

	// Clears the current set through getCharacteristics, which may be the wrapper, then gives each
	// new characteristic this activity as charOwner. Elements are never added here directly, and
	// passing the current set itself does nothing. A null argument only clears.
	public void setCharacteristics(Set<ActivityCharacteristic> characteristics) {
		Set<ActivityCharacteristic> current = this.getCharacteristics();
		if (current != characteristics) {
			if (current != null) {
				current.clear();
			}
			if (characteristics != null) {
				// Iterating over an ArrayList copy lets setCharOwner change the source set without
				// disturbing the loop.
				Iterator<ActivityCharacteristic> iter = new ArrayList<ActivityCharacteristic>(characteristics).iterator();
				while (iter.hasNext()) {
					((ActivityCharacteristicDAO) iter.next()).setCharOwner(this);
				}
			}
		}
	}

	// Example: entityId 42 gives "oracle.communications.platform.entity.impl.ActivityDAO-42", or
	// the subclass's name for a subclass. The result is cached after the first build, so a later
	// setEntityId does not change it; with entityId 0 it returns null and caches nothing.
	public String getOid() {
		if (oid != null) {
			return oid;
		} else {
			if (this.entityId == 0) {
				return null;
			}
			oid = this.getClass().getName() + "-" + this.entityId;
		}
		return oid;
	}

	public long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	// Only Long keys are accepted; an Integer 5, for instance, is ignored and entityId keeps its
	// value.
	public void setPrimaryKey(Object pk) {
		if (pk != null && pk instanceof Long) {
			entityId = (Long) pk;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Negative values count as invalid as well as 0.
	public boolean isEntityIdValid() {
		return (entityId > 0);
	}

	// Rows without a discriminator value get the default class name. A loaded instance is marked
	// as not transient and the wrapper is re-enabled.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("ActivityDAO");
		}

		useWrapper = true;
		isTransient = false;
	}

	// Clears the four relations before removal. setProject(null) also drops this activity from the
	// project's activities. With a null argument the other setters only assign, because their
	// persist branch needs a non-null value. The handler then receives code "3".
	@PreRemove
	public void preRemove() {
		isTransient = false;
		setProject(null);
		setActivityType(null);
		setCheckList(null);
		setSpecification(null);

		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	// JPA pre-persist: clears the transient flag, then refills the time-bound and audit defaults.
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	// Same steps as prePersist for JPA updates.
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	// Order matters only in that the end date is defaulted before the audit fields; subclasses may
	// extend this.
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	// True from construction until a load, persist, update, merge, build or refresh callback
	// clears it; postDelete sets it back.
	@Transient
	protected boolean isTransient = true;
	// Cleared by the EclipseLink pre-write hooks and set again by their post hooks; setUseWrapper
	// lets callers override it.
	@Transient
	protected boolean useWrapper = true;

	// Trace: flag set returns true. Flag cleared, detached and entityVersion 0 returns true. Flag
	// cleared and attached returns false, as does flag cleared, detached and version 3.
	public boolean isTransient() {
		if (isTransient) {
			return true;
		} else {
			if (isDetached()) {
				if (this.entityVersion == 0) {
					return true;
				}
			}
			return false;
		}
	}

	// Persistent means neither transient by the rule above nor detached from the current
	// persistence manager.
	public boolean isPersistent() {
		if (isTransient() || isDetached()) {
			return false;
		} else {
			return true;
		}
	}

	// An instance still flagged transient is never reported as detached. Otherwise JpaEntityHelper
	// checks it against this object's EntityManager.
	public boolean isDetached() {
		if (this.isTransient) {
			return false;
		} else {
			EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
			return JpaEntityHelper.isDetached(em, this);
		}
	}

	public void setUseWrapper(boolean value) {
		this.useWrapper = value;
	}

	// EclipseLink pre-insert hook: switches the wrapper off for the write and notifies
	// InventoryJPAEventHandler with code "1"; postInsert turns the wrapper back on.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	// Runs after the insert row is built, so each default set here is also pushed into the row
	// with updateAttributeWithObject; assigning the field alone would leave the row unchanged.
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("ActivityDAO");
		}
		this.entityClass = "ActivityDAO";

		if (getEndDate() == null) {
			// This uses the inventory api Utils for the max date, not the platform Utils used by
			// populateTimeBound.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Without a user environment the user fields keep their values. createdDate is only set
		// together with a newly filled createdUser.
		UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
		if (userEnvironment != null) {
			if (this.createdUser == null) {
				this.createdUser = userEnvironment.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(userEnvironment.getUserName());
		}

		// lastModifiedDate becomes now when it is empty, or when it is set and the instance is
		// neither new nor clean. A new instance that already has a date keeps it, and so does an
		// unchanged existing one.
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
		
		// The first insert of an activity with no object state runs the CREATE transition. Both
		// states it produces are then written into the row.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// EclipseLink pre-update hook: notifies the handler with code "2" and fills the same defaults
	// as aboutToInsert. The values go onto the object only, with no updateAttributeWithObject
	// calls.
	public void preUpdate(DescriptorEvent event) {
		InventoryJPAEventHandler.handleEvent(this, "2");
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
		if (userEnvironment != null) {
			if (this.createdUser == null) {
				this.createdUser = userEnvironment.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(userEnvironment.getUserName());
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

	// The wrapper stays off from here until postUpdate.
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	// The wrapper stays off during the delete until postDelete.
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	// A deleted instance is flagged transient again, so isPersistent reports false afterwards.
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	// Merge, build and refresh each yield a managed instance, so each clears the transient flag
	// and re-enables the wrapper.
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

	// Re-entrancy guard: a nested toString on this same instance while the long form is being
	// built gets the short form.
	@Transient
	private boolean inToString = false;

	// The five letters after !PTDND! are T or F for persistent, transactional, detached, new and
	// deleted. For example "TFFFF" is a persistent instance outside a transaction. A deleted
	// instance stops after the flags with " DELETED ]".
	public String toString() {
		if (!inToString) {
			inToString = true;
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
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// Appends attribute pairs to the shared builder; lastModifiedDate and lastModifiedUser are not
	// included. Subclasses can override this to add their own fields.
	protected String getToString(StringBuilder builder) {
		builder.append(" name=");
		builder.append(getName());
		builder.append(" description=");
		builder.append(getDescription());
		builder.append(" percentComplete=");
		builder.append(getPercentComplete());
		builder.append(" failedReason=");
		builder.append(getFailedReason());
		builder.append(" activityStartDate=");
		builder.append(getActivityStartDate());
		builder.append(" activityEndDate=");
		builder.append(getActivityEndDate());
		builder.append(" actualStartDate=");
		builder.append(getActualStartDate());
		builder.append(" actualEndDate=");
		builder.append(getActualEndDate());
		builder.append(" assignedTo=");
		builder.append(getAssignedTo());
		builder.append(" assignedDate=");
		builder.append(getAssignedDate());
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

	// Milliseconds. READY gives 0. IN_PROGRESS gives now minus the activity start. Any other state
	// gives end minus start, for example 10:00 to 10:30 gives 1,800,000. A missing date or a null
	// state leaves 0. States are matched by getValue, not by enum identity.
	@Override
	public long getDuration() {
		long duration = 0;
		ActivityState activityState = getAdminState();
		if (activityState != null) {
			if (ActivityState.READY.getValue().equals(activityState.getValue())) {
				duration = 0;

			} else if (ActivityState.IN_PROGRESS.getValue().equals(activityState.getValue())) {
				if (getActivityStartDate() != null) {
					duration = System.currentTimeMillis() - getActivityStartDate().getTime();
				}

			} else {
				if (getActivityEndDate() != null && getActivityStartDate() != null) {
					duration = getActivityEndDate().getTime() - getActivityStartDate().getTime();
				}
			}
		}

		return duration;
	}

	public Class getAdminStateEnumType() {
		return ActivityState.class;
	}

	public boolean getAdminStateRestricted() {
		return true;
	}

	// Narrows the generic admin-state enum; anything but an ActivityState fails the cast with
	// ClassCastException.
	public void setAdminState(AdminStateEnum state) {
		this.setAdminState((ActivityState) state);
	}

	// Rebuilt whenever the cached period no longer has the current start and end dates. Otherwise
	// the same period is returned with this activity registered again as its listener.
	@Override
	public TimePeriod getValidFor() {
		if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
			this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}
		return this.validFor;
	}

	// The passed period becomes the cache and gets this activity as listener, then startDate and
	// endDate are aligned with it.
	@Override
	public void setValidFor(TimePeriod temporal) {
		this.validFor = temporal;
		if (temporal != null) {
			temporal.setListener(this);
		}
		synchronizeDates();
	}

	// A null period clears startDate and sets endDate to the max date. Within a period, a null
	// start clears startDate and a null end maps to the max date. Setters run only when a value
	// actually differs.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		if (this.validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && !(getEndDate().equals(maxDate))) {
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
				if (getEndDate() != null && !(getEndDate().equals(maxDate))) {
					setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}

	// Gives an open-ended activity the max date as its end, as insert and update do.
	protected void populateTimeBound() {
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	// Assigns the four audit fields directly, bypassing the date setters' bounds logging. The next
	// populateTrackable or insert hook fills them again.
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	// createdDate is filled only when empty. lastModifiedDate follows the same rule as in
	// aboutToInsert: now when empty, or when set, not new and dirty.
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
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

	// The type registry decides which concrete class implements ActivityCharacteristic. Reflection
	// failures of access or instantiation are both rethrown as IllegalArgumentException.
	@Override
	public ActivityCharacteristic makeCharacteristicInstance() {
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(ActivityCharacteristic.class);
		try {
			return (ActivityCharacteristic) concrete.newInstance();
		} catch (IllegalAccessException iae) {
			throw new IllegalArgumentException(
					"Error making an entity from class " + "oracle.communications.inventory.api.entity.ActivityCharacteristic, the class or its nullary constructor "
					+ "is not accessible: " + iae.getMessage());
		} catch (InstantiationException ie) {
			throw new IllegalArgumentException(
					"Error making an entity from class " + "oracle.communications.inventory.api.entity.ActivityCharacteristic, the class or its nullary constructor "
					+ "is not accessible: " + ie.getMessage());
		}
	}

	// Built once over the current characteristics set and then cached. setCharacteristics does not
	// clear it, so call resetCharacteristicMap to rebuild it.
	@Override
	public Map<String, ActivityCharacteristic> getCharacteristicMap() {
		if (this.characteristicMap != null) {
			return this.characteristicMap;
		}
		Set<ActivityCharacteristic> set = this.getCharacteristics();
		this.characteristicMap = new PomsCharacteristicMap(ActivityCharacteristic.class, set);
		return this.characteristicMap;
	}

	@Override
	public void resetCharacteristicMap() {
		this.characteristicMap = null;
	}
}
