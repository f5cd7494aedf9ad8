/*
 * Maps a consumer of an equipment resource to the EquipmentConsumer table: validity dates, enum
 * states, audit columns and a lazy one-to-one link to an EquipmentBaseDAO. The constructor, the
 * JPA callbacks (PostLoad, PrePersist, PreUpdate, PreRemove) and the methods taking a
 * DescriptorEvent fill default values as the object moves through its lifecycle. Those defaults
 * are an open end date from Utils.getMaxDate(), creation and modification user and time,
 * entityClass and an initial state transition. The same methods flip the transient flags
 * isTransient and useWrapper. A TimePeriod view, validFor, is kept in step with startDate and
 * endDate. Identity rests on an oid string built from the runtime class name and the generated
 * entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance keyed by the ENTITYCLASS discriminator. The composite indexes make
 * (entityClass, entityId) and (adminState, equipment, entityId) unique.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentConsumer")
@javax.persistence.Table(name = "EquipmentConsumer")
@Customizer(value = PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS",discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@javax.persistence.DiscriminatorValue(value = "EquipmentConsumerDAO")
@CompositeIndexList(compositeIndex = {
	@CompositeIndex(name="IDX_EQPC_CLS_EID", unique="true", columnNames={"entityClass", "entityId"}),
	@CompositeIndex(name="IDX_EQC_AS_EQ_EID", unique="true", columnNames={"adminState", "equipment", "entityId"})
})
public class EquipmentConsumerDAO extends PersistentImpl implements EquipmentConsumer{
	private static final long serialVersionUID = 1L;
	
	// Cache for getOid. It stays null until getOid is called while entityId is non-zero.
	@Transient
	protected String oid = null;
	// Not persisted. Each extended-attribute accessor creates the map on first use, so callers
	// going through them never see null.
	@Transient
	protected Map<String, Object> extendedAttributes;
	// Assigned by the database identity column. Zero means no id yet, which getOid,
	// isEntityIdValid and equals rely on.
	@Id
	@javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "ConsumerSeqGen")
	protected long entityId;
	
	// Set to "EquipmentConsumerDAO" by postLoad when it is null, and by aboutToInsert on every
	// insert.
	protected String entityClass;
	
	// Optimistic-lock version. isTransient also treats a detached object still at version 0 as
	// transient.
	@Version
	protected int entityVersion;
	
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept for old callers and answers exactly as isDirty does.
		return isDirty(fieldName);
	}
	
	public boolean isDirty(String fieldName) {
		// A detached object always reports clean, whatever its fields hold. Only attached objects
		// reach the inherited dirty check.
		if(isDetached()) {
			return false;
		}
		
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public EquipmentConsumerDAO() {
		// Field initializers have already run by this point, so startDate is now and activity is
		// CREATE. populateAttributes then sets endDate to the max date and sets createdDate and
		// lastModifiedDate to now, because lastModifiedDate starts out null.
		this.populateAttributes();
	}

	
	@Override
	public boolean equals(Object obj) {
		// Subclasses of this DAO can compare equal to it. When either side has no oid yet, for
		// example an unsaved object whose entityId is 0, the inherited equals decides.
		if(obj instanceof EquipmentConsumerDAO) {
			Persistent persistent = (Persistent) obj;
			if(this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			}			
			return super.equals(obj);
		} 
		return false;
	}

	@Override
	public int hashCode() {
		// Unsaved objects all hash to 0. The hash changes once an id is assigned, so an object put
		// in a hash-based collection before it is saved cannot be found there afterwards.
		if(this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(EquipmentConsumerDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly false, every scalar attribute is copied. With it true, only attributes
	// named in the dirty set are copied, and nothing at all happens if the object is clean. Dates
	// are cloned; the equipment link is never copied. Example: if only "owner" is dirty, the
	// target receives validFor (and through it both dates), owner and the extended attributes.
	public void copyTo(EquipmentConsumerDAO obj, boolean dirtyFieldOnly) {
		
		if (obj == null)
		{
			return;
		}
		
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtySet = null;
		// Mirrors the dirty set so that a non-null lookup means the attribute is dirty. It stays
		// empty when dirtyFieldOnly is false.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
				
			// Runs whatever dirtyFieldOnly says. setValidFor on the target calls synchronizeDates,
			// which rewrites the target's startDate and endDate from this period before the date
			// checks below.
			obj.setValidFor(this.getValidFor()!=null?(TimePeriod)this.getValidFor().clone():null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
			obj.setStartDate(this.getStartDate()!=null?(Date)this.getStartDate().clone():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
			obj.setEndDate(this.getEndDate()!=null?(Date)this.getEndDate().clone():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
			obj.setAdminState(this.getAdminState()!=null?this.getAdminState():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
			obj.setObjectState(this.getObjectState()!=null?this.getObjectState():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
			obj.setActivity(this.getActivity()!=null?this.getActivity():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null))
			obj.setMaster(this.getMaster());

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(Date)this.getLastModifiedDate().clone():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser(this.getLastModifiedUser()!=null?this.getLastModifiedUser():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate(this.getCreatedDate()!=null?(Date)this.getCreatedDate().clone():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser(this.getCreatedUser()!=null?this.getCreatedUser():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
			obj.setPartition(this.getPartition()!=null?this.getPartition():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
			obj.setOwner(this.getOwner()!=null?this.getOwner():null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
			obj.setPermissions(this.getPermissions()!=null?this.getPermissions():null);

		// The target's map is replaced by a shallow copy, so both objects then share the same
		// value objects.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	// Copies every scalar attribute whether or not it is dirty, leaving out validFor, the
	// equipment link and extended attributes. The cast throws ClassCastException when the target
	// is not an EquipmentConsumerDAO.
	public void copyPrimitiveTypesTo(EquipmentConsumer target) {
		
		if (target == null)
		{
			return;
		}
		
		EquipmentConsumerDAO obj = (EquipmentConsumerDAO)target;
			obj.setStartDate(this.getStartDate()!=null?(Date)this.getStartDate().clone():null);

			obj.setEndDate(this.getEndDate()!=null?(Date)this.getEndDate().clone():null);

			obj.setAdminState(this.getAdminState()!=null?this.getAdminState():null);

			obj.setObjectState(this.getObjectState()!=null?this.getObjectState():null);

			obj.setActivity(this.getActivity()!=null?this.getActivity():null);

			obj.setMaster(this.getMaster());

			obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(Date)this.getLastModifiedDate().clone():null);

			obj.setLastModifiedUser(this.getLastModifiedUser()!=null?this.getLastModifiedUser():null);

			obj.setCreatedDate(this.getCreatedDate()!=null?(Date)this.getCreatedDate().clone():null);

			obj.setCreatedUser(this.getCreatedUser()!=null?this.getCreatedUser():null);

			obj.setPartition(this.getPartition()!=null?this.getPartition():null);

			obj.setOwner(this.getOwner()!=null?this.getOwner():null);

			obj.setPermissions(this.getPermissions()!=null?this.getPermissions():null);

	}
	
	public void copyFKRelationsTo(EquipmentConsumer target) {
	}

	public Class getEntityType() {
		return EquipmentConsumer.class;
	}

	// Field names
	protected String getFieldName(String fieldName){
		// For example, "owner" becomes "FIELD_NAME_owner".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	

// entity version
	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}
	
	public void makeTransient(){
	}

	// Returns the live map, so changes made by the caller change this entity's extended
	// attributes.
	public Map getExtendedAttributes() {
		
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		
		return extendedAttributes;
	}
	
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		
		// The cast is unchecked; a value of the wrong type fails with ClassCastException where the
		// caller assigns the result.
		return (T) extendedAttributes.get(name);
		
	}
	
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		
		// Returns the value previously stored under the name, or null when there was none.
		return extendedAttributes.put(name, value);
	}
	
	//// Attributes ////
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	// Null until populateTimeBound, aboutToInsert, preUpdate(DescriptorEvent) or synchronizeDates
	// fills in Utils.getMaxDate().
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	// Stored as the enum constant name in a column of at most 50 characters, as are objectState
	// and activity.
	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length=50)
	private AssignmentState adminState;

	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length=50)
	private ObjectState objectState;

	// New consumers start with activity CREATE.
	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length=50)
	private Activity activity = Activity.CREATE;

	private boolean master;

	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;

	// Not persisted. getValidFor rebuilds it whenever its dates no longer match startDate and
	// endDate.
	@javax.persistence.Transient
	private TimePeriod validFor;

// ATTRIBUTES
	public Date getStartDate(){
		return startDate;
	}
	
	public void setStartDate(Date startDate) {
		// A date past the max date or before the min date is only logged at fatal level; no
		// exception is thrown and the value is still stored. setEndDate, setLastModifiedDate and
		// setCreatedDate apply the same check.
		Date maxDate = Utils.getMaxDate();
		if(startDate !=null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(startDate !=null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}
		this.startDate=startDate;
	}
	
	public Date getEndDate(){
		return endDate;
	}
	
	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if(endDate !=null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(endDate !=null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}
		this.endDate=endDate;
	}
	
		
	public AssignmentState getAdminState() {
		return this.adminState;
	}
	
	public void setAdminState(AssignmentState adminState) {
		this.adminState=adminState;
	}
		
	public ObjectState getObjectState() {
		return this.objectState;
	}
	
	public void setObjectState(ObjectState objectState) {
		this.objectState=objectState;
	}
		
	public Activity getActivity() {
		return this.activity;
	}
	
	public void setActivity(Activity activity) {
		this.activity=activity;
	}
		
	public boolean getMaster() {
		return this.master;
	}
	
	public void setMaster(boolean master) {
		this.master=master;
	}
	
	public Date getLastModifiedDate(){
		return lastModifiedDate;
	}
	
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if(lastModifiedDate !=null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(lastModifiedDate !=null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
		this.lastModifiedDate=lastModifiedDate;
	}
	
	public String getLastModifiedUser(){
		return this.lastModifiedUser;
	}
	
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser=lastModifiedUser;
	}
	
	public Date getCreatedDate(){
		return createdDate;
	}
	
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if(createdDate !=null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(createdDate !=null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
		this.createdDate=createdDate;
	}
	
	public String getCreatedUser(){
		return this.createdUser;
	}
	
	public void setCreatedUser(String createdUser) {
		this.createdUser=createdUser;
	}
	
	public String getPartition(){
		return this.partition;
	}
	
	public void setPartition(String partition) {
		this.partition=partition;
	}
	
	public String getOwner(){
		return this.owner;
	}
	
	public void setOwner(String owner) {
		this.owner=owner;
	}
	
	public String getPermissions(){
		return this.permissions;
	}
	
	public void setPermissions(String permissions) {
		this.permissions=permissions;
	}
	
	
	// Lazy one-to-one link written to the EQUIPMENT column. Persist and merge of this entity
	// cascade to the equipment.
	@javax.persistence.OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "EQUIPMENT")
	private EquipmentBaseDAO equipment;
		
	public Equipment getEquipment(){
		return this.equipment;
	}
	
	public void setEquipment(Equipment equipment) {
		// Throws ClassCastException for an Equipment that is not an EquipmentBaseDAO. A null
		// argument simply clears the link.
		EquipmentBaseDAO equipmentBase = (EquipmentBaseDAO) equipment;
		// Only inside an active transaction, and only when this consumer is already persistent, is
		// a transient, non-deleted equipment persisted first, so the link points at a managed
		// entity. In every other case the reference is just stored.
		if (isTransactionActive() && equipmentBase != null &&
			!equipmentBase.isDeleted() && this.isPersistent()) {
			if (equipmentBase.isTransient()) {
				getPersistenceManager().persist(equipmentBase);
			}
		}
		this.equipment = equipmentBase;
	}
	

// id
	public String getOid() {
		
		// Returns the cached value first. The oid is otherwise the runtime class name plus "-"
		// plus entityId; for entityId 42 on this class it is
		// "oracle.communications.platform.entity.impl.EquipmentConsumerDAO-42". A subclass
		// instance uses its own class name.
		if(oid != null) {
			return oid;
		}
		
		if(this.entityId == 0) {
			return null;
		}
		
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}


	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}
	
	public Object getPrimaryKey() {
		return this.entityId;
	}
	
	public void setPrimaryKey(Object pk) {
		// Any key that is not a Long is ignored without an error, and entityId keeps its old
		// value.
		if(pk !=null && pk instanceof java.lang.Long) {
			this.entityId = (Long) pk;
		}
	}
	
	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
	public boolean isEntityIdValid() {
		// True only for ids above zero; zero means not yet assigned.
		return this.entityId>0;
	}
	

	/////// AUDITING //////////
	
	@javax.persistence.PostLoad
	public void postLoad() {
		// A loaded row is treated as persistent. entityClass gets its default when the column was
		// empty.
		if (this.getEntityClass() == null) {
		    this.setEntityClass("EquipmentConsumerDAO");
		}
		
		useWrapper=true;
		isTransient = false;
	}
	
	@javax.persistence.PreRemove
	public void preRemove() {
		// Clearing the link with null skips the persist branch of setEquipment, so removing the
		// consumer never persists the equipment.
		isTransient = false;
		this.setEquipment((EquipmentBaseDAO) null);
	}
	
	@javax.persistence.PrePersist
	public void prePersist() {
		isTransient = false;
		// Re-runs the constructor's defaults, so endDate and the audit dates are filled again if
		// they were cleared since construction.
		populateAttributes();
	}
	
	@javax.persistence.PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();		
	}
	
	protected void populateAttributes(){
		// Order does not matter here: populateTimeBound touches only endDate, and
		// populateTrackable touches only createdDate and lastModifiedDate.
		populateTimeBound();
		populateTrackable();
	}
	
	// True for objects built with new. Cleared by postLoad, prePersist, preUpdate, preRemove,
	// postMerge, postBuild and postRefresh; set again by postDelete.
	@javax.persistence.Transient
	protected boolean isTransient = true;
	
	public boolean isTransient() {
		if (isTransient)
		{
			return true;
		}
		
		// A detached object whose version is still 0 was never written, so it also counts as
		// transient.
		if (this.isDetached() && entityVersion == 0)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean isPersistent() {
		return (!this.isTransient() && !this.isDetached());
	}
	
	
	
	public boolean isDetached() {
		
		// Objects flagged transient return before any entity manager lookup; only the others are
		// checked through JpaEntityHelper.
		if(isTransient) {
			return false;
		}
		
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	@javax.persistence.Transient
	protected boolean useWrapper = true;
	
	public void setUseWrapper(boolean flag) {
		useWrapper = flag;
	}
	
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		// The assignment below overwrites any value just tested, so every inserted row is written
		// with "EquipmentConsumerDAO".
		if (this.getEntityClass() == null) {
		    this.setEntityClass("EquipmentConsumerDAO");
		}
			this.entityClass = "EquipmentConsumerDAO";
	 
	
		// Each value changed in this method is passed to event.updateAttributeWithObject, so that
		// it also reaches the row being inserted.
		if(this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// When no user environment is available, no user fields are filled, and lastModifiedDate
		// is still handled below.
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();

		if(env1 != null) {
			// createdUser and createdDate are filled only once, while no creator is recorded.
			// lastModifiedUser is overwritten on every insert.
			if (createdUser == null) {
				this.createdUser = env1.getUserName();
							Date newCreatedDate = null; 
			newCreatedDate = new Date(); 
			this.setCreatedDate(newCreatedDate);

			}

			this.setLastModifiedUser(env1.getUserName());
		}

			Date newLastModifiedDate= new Date();

			// An existing lastModifiedDate is kept when the object is new or clean; otherwise it
			// becomes now. Example: a new object still carries the time set by its constructor and
			// keeps it, while a loaded, dirty object gets the current time.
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

		// The CREATE transition is applied only when no state has been set. Both states are then
		// pushed to the row because the transition may have changed either.
		if(objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}
	
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}
	
	public void preUpdate(DescriptorEvent event) {
	
		// Mirrors aboutToInsert's date and audit rules, but leaves entityClass and the states
		// alone and does not push values through the event.
		if(this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		UserEnvironment env2 = UserEnvironmentFactory.getUserEnvironment();

		if(env2 != null) {
			if (createdUser == null) {
				this.createdUser = env2.getUserName();
							Date newCreatedDate2 = null; 
			newCreatedDate2 = new Date(); 
			this.setCreatedDate(newCreatedDate2);

			}

			this.setLastModifiedUser(env2.getUserName());
		}
 
		Date newLastModifiedDate2 = new Date();
			if (this.getLastModifiedDate() != null) {
				if (this.isNew()) {
					newLastModifiedDate2 = null;
				} else if (!this.isDirty()) {
					newLastModifiedDate2 = null;
				}
			}
 
			if (newLastModifiedDate2 != null) {
			this.setLastModifiedDate(newLastModifiedDate2);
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
	
	// Guards toString against re-entry while related entities print this object.
	@javax.persistence.Transient
	private boolean inToString = false;
	
	public String toString(){
		// Guards against endless recursion through related entities
		if(!inToString) {
			inToString = true;
		}else {
			// A re-entrant call returns only class and oid and resets the flag; the outer call
			// resets it again when it finishes.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		
		// Five flags follow "!PTDND!=" in the order persistent, transactional, detached, new,
		// deleted; a managed, unchanged object would show something like "TTFFF".
		char persistentFlag = this.isPersistent() ? 'T' : 'F';
		char transactionalFlag = this.isTransactional() ? 'T' : 'F';
		char detachedFlag = this.isDetached() ? 'T' : 'F';
		char newFlag = this.isNew() ? 'T' : 'F';
		char deletedFlag = this.isDeleted() ? 'T' : 'F';
		
		
		StringBuilder builder = new StringBuilder();
		builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
		// A deleted object prints only its header, without version or attributes.
		if(this.isDeleted()) {
			inToString = false;
			return builder.append(" DELETED ]").toString();
		}
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		getToString(builder);
		builder.append(" ]");
		
		inToString = false;
		return builder.toString();
	}
	
	// Appends the scalar attributes to the caller's builder, leaving out the last-modified fields
	// and the equipment, and also returns the whole text built so far.
	protected String getToString(StringBuilder builder){
	
		builder.append(" startDate=");
		builder.append(this.getStartDate());
		builder.append(" endDate=");
		builder.append(this.getEndDate());
		builder.append(" adminState=");
		builder.append(this.getAdminState());
		builder.append(" objectState=");
		builder.append(this.getObjectState());
		builder.append(" activity=");
		builder.append(this.getActivity());
		builder.append(" master=");
		builder.append(this.getMaster());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		builder.append(" partition=");
		builder.append(this.getPartition());
		builder.append(" owner=");
		builder.append(this.getOwner());
		builder.append(" permissions=");
		builder.append(this.getPermissions());

		return builder.toString();
	}

	public Class getAdminStateEnumType(){
		return oracle.communications.inventory.api.entity.AssignmentState.class;
	}
	public boolean getAdminStateRestricted(){
		// Always reports that adminState is restricted to AssignmentState values.
		return true;
	}



	public ConsumableResource getResource() {
		// Returns null when no equipment is linked. Throws ClassCastException when the linked
		// EquipmentBaseDAO is not an EquipmentDAO.
		return (EquipmentDAO) equipment;
	}


	public void setResource(ConsumableResource resource)
	throws IllegalArgumentException {
		// Null is accepted and clears the link through setEquipment; any other type than
		// EquipmentDAO is rejected before the link is touched.
		if (resource != null && !(resource instanceof EquipmentDAO))
		{
			throw new IllegalArgumentException("The resource type is incorrect.");
		}

		this.setEquipment((EquipmentDAO) resource);
	}


	public void setAdminState(AdminStateEnum adminState) {
		// Any AdminStateEnum that is not an AssignmentState throws ClassCastException.
		this.setAdminState((AssignmentState) adminState);
	}


	public TimePeriod getValidFor() {
		// The cached period is reused only while its dates match the fields. In both branches this
		// entity is registered as the period's listener.
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}

		return this.validFor;
	}


	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;

		if (this.validFor != null) {
			this.validFor.setListener(this);
		}

		// The dates follow the new period, so setting null clears startDate and sets endDate to
		// the max date.
		this.synchronizeDates();
	}


	/**
	 * Copies the valid-for period into the start and end dates.
	 */
	private void synchronizeDates() {
		// A missing period or a missing period end maps to an open end (the max date); a missing
		// period start clears startDate. Setters run only when the value would change, for example
		// when a period has start S and no end while the fields hold T and E, startDate becomes S
		// and endDate the max date.
		Date maxDate = Utils.getMaxDate();

		if (this.validFor == null) {
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}

			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
				this.setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = this.validFor.getStartDate();
			Date validForEndDate = this.validFor.getEndDate();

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
		// Only fills a missing end date; an existing one is never replaced.
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

		public void resetTrackable() {
			// After this, the next populateTrackable or insert treats the object as never audited
			// and fills these fields again.
			createdUser = null;
			createdDate = null;
			lastModifiedUser = null;
			lastModifiedDate = null;
		}

		protected void populateTrackable() {
			// createdDate is set only when missing. lastModifiedDate follows the same
			// keep-or-refresh rule as aboutToInsert, so the first call on a new object always
			// stamps the current time.
			Date newLastModifiedDate = new Date();

			if (this.getCreatedDate() == null) {
				this.setCreatedDate(new Date());
			}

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


}
