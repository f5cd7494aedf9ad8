package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * LogicalDeviceAccountRowLockDAO is used to store LogicalDeviceAccountRowLock
 * entities in persistent storage.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAccountRowLock")
@Table(name = "LogicalDeviceAccountRowLock")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "LogicalDeviceAccountRowLockDAO")
public class LogicalDeviceAccountRowLockDAO extends PersistentImpl implements
		LogicalDeviceAccountRowLock {

	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only as an alias of isDirty.
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// Detached instances always report clean. Otherwise the check goes to the per-field dirty
		// tracking.
		if (isDetached()) {
			return false;			
		} else {
			return isDirty(this, fieldName);
		}
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}
		
	private static final long serialVersionUID = 1L;
		
	@Transient
	protected String oid = null;
	
	@Transient
	protected java.util.Map<String, Object> extendedAttributes;

	// holds entity primary key value
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
	protected long entityId;
	
	// holds entity class name
	protected String entityClass;
	
	// holds entity version
	@Version
	protected int entityVersion;
		
	// At most one lock row may exist per locked entity id.
	@Column(unique = true)
	private long lockedEntityId;
	@Temporal(value = javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(value = javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;
	private String createdUser;
	@Temporal(value = javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date();
	@Temporal(value = javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;
	@Transient
	private TimePeriod validFor;
	
	
	@Transient
	protected boolean isTransient = true;

	@Transient
	protected boolean useWrapper = true;
	
/**
	* Default constructor. Does nothing except to populate default values for
	* entity attributes.
	*/
	public LogicalDeviceAccountRowLockDAO() {
		// A new instance gets endDate set to the max date and createdDate and lastModifiedDate set
		// to now.
		populateAttributes();
	}
	
	/**
	* Checks if an object is equal to this object by comparing their OIDs.
	*
	* @param obj
	*            the object to check
	* @return true if the other object is of this class and its OID is equal to 
	* 		 this instance's; if either OID is null, the result of the
	* 		 superclass comparison
	*/
	@Override
	public boolean equals(Object obj) {
		// Subclass instances pass this check too. When either OID is null the superclass decides.
		if (obj instanceof LogicalDeviceAccountRowLockDAO) {
			Persistent persistent = (Persistent) obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	/**
	* Returns hash code of this object's OID.
	* 
	* @return this object's hash code
	*/
	@Override
	public int hashCode() {
		// The hash is 0 until an entity id exists, then becomes the OID's hash, so it changes once
		// the id is assigned.
		if (getOid() == null)
			return 0;
		return getOid().hashCode();
	}
	
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Creates and returns a copy of this instance with all of the same values
	 * except for the OID which will be zeroed.
	 * 
	 * @return copy of this object
	 */
	@Override
	public Object clone() {
		// create new object of this class
		LogicalDeviceAccountRowLockDAO obj = new LogicalDeviceAccountRowLockDAO();

		// The copy is built through the constructor, so its entityId is 0 and its OID is null.
		// Version and entityClass are not copied.
		copyTo(obj);

		// return a copy with the OID zeroed
		return obj;
	}

	/**
	 * Copies the values of this object to another object. A "deep" copy is 
	 * created on all complex types.
	 * 
	 * @param obj
	 *            the object to copy to
	 */
	public void copyTo(LogicalDeviceAccountRowLockDAO obj) {
		copyTo(obj, false);
	}	
	
	/**
	 * Copies the values of this object to another object. A "deep" copy is 
	 * created on all complex types. Only values changed are copied if the flag is true.
	 * 
	 * @param obj
	 *            the object to copy to
	 * @param dirtyFieldOnly
	 *            copies the dirty fields only if true
	 */
	public void copyTo(LogicalDeviceAccountRowLockDAO obj, boolean dirtyFieldOnly) {
		
		if (obj == null) {
			return;
		}
		
		// With dirtyFieldOnly and a clean source nothing is copied, not even validFor or the
		// extended attributes.
		if (dirtyFieldOnly && (!isDirty())) {
			return;
		}
		
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			// The map serves only as a membership test for the attribute names below.
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
		
		// getValidFor builds a period from this instance's dates when none exists, so the target
		// always receives one. setValidFor on the target then overwrites its start and end dates.
		// The start and end copies below run afterwards and win only when they are copied.
		obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("lockedEntityId") != null))
			obj.setLockedEntityId(this.getLockedEntityId());
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser(): null);
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("createdDate") != null))
			obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("createdUser") != null))
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser(): null);
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("startDate") != null))
			obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("endDate") != null))
			obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
		
		
		// The extended attributes are replaced as a whole whatever dirtyFieldOnly says. The values
		// are shared references, not copies.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		
	}

	/**
	* copyPrimitiveTypesTo - This method is used to copy primitive types from this 
	* object to another object.
	* @param target - the target object
	*/	
	public void copyPrimitiveTypesTo(LogicalDeviceAccountRowLock target) {			
		if (target == null)
			return;

		// Throws ClassCastException when target is another implementation of the interface. Unlike
		// copyTo, this copies every field and leaves validFor and extended attributes alone.
		LogicalDeviceAccountRowLockDAO obj =  (LogicalDeviceAccountRowLockDAO) target;
	
		// Copy primitive types

		obj.setLockedEntityId(this.getLockedEntityId());
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser(): null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser(): null);
		obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
	}
	
	/**
	* copyFKRelationsTo - This method is used to copy foreign-key relationships from this object 
	* to another object. This entity has no foreign-key relationships.
	* @param target - the target object
	*/		
	public void copyFKRelationsTo(LogicalDeviceAccountRowLock target) {		
	}

	/**
	 * Return the entity (interface) which this class implements. 
	 * The entity might have a number of other abstract or unimplemented 
	 * super-types but this method should always return the class of the most 
	 * specific type in the entity model.
	 *
	 * @return the class of the entity type
	 */
	@Override
	public Class getEntityType() {
		return LogicalDeviceAccountRowLock.class;
	}
		
	// For example, "lockedEntityId" becomes "FIELD_NAME_lockedEntityId".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();	
	}


	/**
	 * get version - returns the entity version.
	 */	
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
	 * set version - sets the entity version.
	 */			
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}
		

	/**
	 * make transient - does nothing for this entity.
	 */
	public void makeTransient() {		
	} 
			
	/**
		* Returns the current value of the extended attributes.
		*
		* @return the current value of the extendedAttributes
		*/
	public java.util.Map getExtendedAttributes() {
		if (extendedAttributes == null)
			extendedAttributes = new java.util.HashMap<String, Object>();
		return extendedAttributes;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null)
			extendedAttributes = new java.util.HashMap<String, Object>();

		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null)
			extendedAttributes = new java.util.HashMap<String, Object>();

		return extendedAttributes.put(name, value);
	}

//Begin accessor methods for lockedEntityId
		
	@Override
	public long getLockedEntityId() {
		return lockedEntityId;
	}
		
	@Override
	public void setLockedEntityId(long lockedEntityId) {
		this.lockedEntityId = lockedEntityId;
		}
	//End accessor methods for lockedEntityId
//Begin accessor methods for lastModifiedDate
		
	
	public java.util.Date getLastModifiedDate() {
		return lastModifiedDate;
	}
		
	
	public void setLastModifiedDate(java.util.Date lastModifiedDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		// An out-of-range date is only logged; the value is still assigned. Null skips both
		// checks.
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});

		java.util.Date minDate = Utils.getMinDate();		
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});

		this.lastModifiedDate = lastModifiedDate;
		}
	//End accessor methods for lastModifiedDate
//Begin accessor methods for lastModifiedUser
		
	
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}
		
	
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
		}
	//End accessor methods for lastModifiedUser
//Begin accessor methods for createdDate
		
	
	public java.util.Date getCreatedDate() {
		return createdDate;
	}
		
	
	public void setCreatedDate(java.util.Date createdDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});

		java.util.Date minDate = Utils.getMinDate();		
		if (createdDate != null && createdDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});

		this.createdDate = createdDate;
		}
	//End accessor methods for createdDate
//Begin accessor methods for createdUser
		
	
	public String getCreatedUser() {
		return createdUser;
	}
		
	
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
		}
	//End accessor methods for createdUser
//Begin accessor methods for startDate
		
	
	public java.util.Date getStartDate() {
		return startDate;
	}
		
	
	public void setStartDate(java.util.Date startDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});

		java.util.Date minDate = Utils.getMinDate();		
		if (startDate != null && startDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});

		this.startDate = startDate;
		}
	//End accessor methods for startDate
//Begin accessor methods for endDate
		
	
	public java.util.Date getEndDate() {
		return endDate;
	}
		
	
	public void setEndDate(java.util.Date endDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});

		java.util.Date minDate = Utils.getMinDate();		
		if (endDate != null && endDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});

		this.endDate = endDate;
		}
	//End accessor methods for endDate

	/**
	 * The OID is the implementation class name plus the entity ID.
	 * 
	 * @return The OID, or null if the entity ID is not set.
	 */
	@Override
	public String getOid() {

		// The OID is cached on the first call that finds a non-zero entityId. For example, id 42
		// gives the runtime class name followed by "-42". Later changes to entityId do not alter
		// the cached OID.
		if (oid != null) {
			return oid;
		} else if (entityId == 0) {
			// Zero means no identity value has been assigned yet. Nothing is cached, so a later
			// call can still build the OID.
			return null;
		} else {
			oid = this.getClass().getName() + "-" + entityId;
			return oid;
		}
	}
	
	/**
	 * get entityId - returns the entity primary key value
	 * This is also called the "internal id" and isn't 
	 * exposed by the API. It should only be used for internal
	 * purposes.
	 */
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
		// Non-Long keys are ignored; for example, Integer 5 leaves entityId unchanged. The
		// instanceof test already excludes null.
		if (pk != null && pk instanceof Long)
			entityId = ((Long) pk).longValue();
	}
	
	/**
	 * get entityClass - returns the entity class
	 */	
	public String getEntityClass() {
		return entityClass;
	}
	
	/**
	 * set entityClass - sets the entity class (internal use only)
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
	
	/**
	 * isEntityIdValid - returns a boolean indicating whether or not the 
	 * entity has a valid id, i.e. a positive primary key value.
	 */
	public boolean isEntityIdValid() {		
		// 0 is the unassigned value; negatives are also rejected.
		return (entityId > 0);
	}

	@PostLoad	
	public void postLoad() {
		// Fills the discriminator for loaded rows whose ENTITYCLASS is null.
		if (getEntityClass() == null)
			setEntityClass("LogicalDeviceAccountRowLockDAO");

		useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove	
	public void preRemove() {
		this.isTransient = false;
	}
	
	@PrePersist
	public void prePersist() {
		// The flag is cleared first; populateAttributes then fills only missing dates.
		this.isTransient = false;
		populateAttributes();
	}
	
	@PreUpdate
	public void preUpdate() {	
		this.isTransient = false;
		populateAttributes();
	}
	
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();			
	}
	
	/**
	 * Return the transient state
	 */
	@Override
	public boolean isTransient() {
		if (this.isTransient) {	
			return true;
		} else {
			// A detached instance whose version is still 0 counts as transient.
			if (this.isDetached() && this.entityVersion == 0) {
				return true;	
			}
		}
	
		return false;
	}
	
	/**
	 * Return the persistent state
	 */
	@Override
	public boolean isPersistent() {
		
		if (!this.isTransient() && !this.isDetached()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return whether we're detached.
	 * 
	 * @return true if we're detached
	 */
	public boolean isDetached() {
			
		// While the transient flag is set, the persistence manager is never consulted. This also
		// keeps isTransient and isDetached from calling each other in a loop.
		if (this.isTransient) {
			return false;			
		}
		
		EntityManager em = getPersistenceManager();	
		return JpaEntityHelper.isDetached(em, this);
	}
		
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	
	// useWrapper is false from the pre or about-to callback of an insert, update or delete until
	// the matching post callback.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		
	if (this.getEntityClass() == null)
		this.setEntityClass("LogicalDeviceAccountRowLockDAO");
		this.entityClass = "LogicalDeviceAccountRowLockDAO";
		
	if (this.getEndDate() == null) { 
		// An open end is stored as the max date rather than null.
		this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		event.updateAttributeWithObject("endDate", endDate);
	}
	

			// trackable attributes
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
	
			// The creator is recorded only once. createdDate is reset to now together with it,
			// even if populateTrackable had already set it. Without a user environment no user
			// fields change.
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());									
			}

			// last modified fields...			
			this.setLastModifiedUser(env.getUserName());

		}
	
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	// Inside aboutToInsert the row being written has already been built from the object, so
	// changes made above reach the database only when pushed through the event. Only non-null
	// values are pushed.
	if(lastModifiedDate != null) {
		event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
	}
	if(createdUser != null) {
		event.updateAttributeWithObject("createdUser", createdUser);
	}
	
	if(createdDate != null) {
		event.updateAttributeWithObject("createdDate", createdDate);
	}
	if(lastModifiedUser != null) {
		event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
	}
	

	}

	
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;		
	}
	
	public void preUpdate(DescriptorEvent event) {
			
	
	java.util.Date tempEndDate = this.getEndDate();
	
	// Same defaulting as on insert, applied before the trackable fields are refreshed.
	if (tempEndDate == null ) { // instance where endDate is null
		this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	}

		// trackable attributes
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
	
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());									
			}

			// last modified fields...			
			this.setLastModifiedUser(env.getUserName());

		}
	
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}}
	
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
		// After deletion the instance reports transient again and isDetached returns false.
		this.isTransient = true;
	}
	
	public void postMerge(DescriptorEvent event) {
	
		useWrapper = true;
		this.isTransient = false;
	}
	
	public void postBuild(DescriptorEvent event) {
	
		useWrapper = true;		
		this.isTransient = false;
	}
	
	public void postRefresh(DescriptorEvent event) {
	
		useWrapper = true;		
		this.isTransient = false;
	}
	
	/* Guards against re-entrant toString calls */
	@Transient
	private boolean inToString = false; 

	@Override	
	public String toString() {		
		// Guards against toString being re-entered through the state queries below. A nested call
		// gets only the class name and OID.
		if (!inToString) {
			inToString = true;
			// The five flags print in the order of the "!PTDND!" label: persistent, transactional,
			// detached, new, deleted. For example, "TFFFF" is persistent only.
			char pers = (isPersistent()) ? 'T' : 'F';
			char tran = (isTransactional()) ? 'T' : 'F';
			char deta = (isDetached()) ? 'T' : 'F';
			char neww = (isNew()) ? 'T' : 'F';
			char dele = (isDeleted()) ? 'T' : 'F';		
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(pers);
			builder.append(tran);
			builder.append(deta);
			builder.append(neww);
			builder.append(dele);
			// Deleted entities print only the header, without version or attributes.
			if (isDeleted()) {
				builder.append(" DELETED");
				builder.append(" ]");
				inToString = false;
				return builder.toString();			
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			
			getToString(builder);
	
			builder.append(" ]");
			inToString = false;
			return builder.toString();
	
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() +	" oid=" + this.getOid() + " ]";
			}
	}
	
	protected String getToString(StringBuilder builder)
	{			
		builder.append(" lockedEntityId=");
		builder.append(this.getLockedEntityId());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());	
		builder.append(" startDate=");
		builder.append(this.getStartDate());
		builder.append(" endDate=");
		builder.append(this.getEndDate());
		
		return builder.toString();
	}
	
/**
* Returns the current value of the validFor.
*
* @return the current value of the validFor
*/
@Override
	public TimePeriod getValidFor() {
		// The period is built from the current dates, and built again when they have changed since.
		// An existing period gets this instance re-attached as its listener.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
*  Sets the value of validFor.
*
* @param validFor the new value of validFor
*/
public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
	if (validFor != null) validFor.setListener(this);
		synchronizeDates();
	}

// A null period clears startDate and turns any other endDate into the max date. A null period end
// likewise becomes the max date, but an endDate that is already null stays null. For example,
// period (t1, null) yields startDate t1 and endDate max.
private void synchronizeDates() {

	java.util.Date maxDate = Utils.getMaxDate();

	if (validFor == null) {
		if (getStartDate() != null) setStartDate(null);

		if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);

	} else {

		java.util.Date startDate = validFor.getStartDate();
		java.util.Date endDate = validFor.getEndDate();

		if (startDate == null) {
			if (getStartDate() != null) setStartDate(null);
		} else if (!startDate.equals(getStartDate())) {
			setStartDate(startDate);
		}

		if (endDate == null) {
			if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
		} else if (!endDate.equals(getEndDate())) {
			setEndDate(endDate);
		}
	}
}

	/**
	 * Set the endDate to Maxdate if it is not already populated.
	 */
	protected void populateTimeBound() {
		// time bound attributes
			if (this.getEndDate() == null) {
				this.setEndDate(Utils.getMaxDate());
			}
	}
	
	// Clears directly, bypassing the range checks. The next populateTrackable or insert callback
	// fills these again.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	/**
	 * Set the trackable attributes 
	 */
	protected void populateTrackable() {
		
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new java.util.Date());  
		}				

		// lastModifiedDate is stamped when it is still null, or when the entity is neither new nor
		// clean. A new entity keeps its first stamp on later calls.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
}
