/*
 * Maps a consumer record to the LogicalDeviceConsumer table under joined inheritance, tying it to
 * one logical device through the LOGICALDEVICE column and carrying validity dates, admin and
 * object states, audit fields and non-persisted extended attributes. JPA callbacks (postLoad,
 * prePersist, preUpdate, preRemove) and the EclipseLink DescriptorEvent methods share two flags,
 * isTransient and useWrapper, which isTransient(), isDetached() and isPersistent() read to decide
 * the entity's state. Before writes, populateAttributes and the event hooks default endDate to the
 * maximum date and fill audit values; aboutToInsert also writes them into the event so the
 * inserted row carries them. Identity comes from getOid, built from the class name and entityId
 * and used by equals and hashCode. The transient validFor period and the startDate/endDate fields
 * are kept aligned through getValidFor, setValidFor and synchronizeDates.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceConsumer;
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
 * A LogicalDeviceConsumerDAO consumes exactly one LogicalDevice.
 *
 */


@InstantiationCopyPolicy
@Entity(name="LogicalDeviceConsumer")
@Table(name="LogicalDeviceConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value="LogicalDeviceConsumerDAO")
@CompositeIndexList(
	compositeIndex={
		@CompositeIndex(name="IDX_LDC_CLS_EID", unique="true", columnNames={"entityClass", "entityId"}),
			@CompositeIndex(name="IDX_LDC_AS_LD_EID", unique="true", columnNames={"adminState", "logicalDevice", "entityId"})
	})
public class LogicalDeviceConsumerDAO extends PersistentImpl implements LogicalDeviceConsumer {

	/**
	 * Used for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	// Cached by getOid once entityId is nonzero; later changes to entityId do not rebuild it.
	@Transient
	protected String oid = null;

	// Not persisted; created on first access by the extended-attribute getters and setter, and
	// copied whole by copyTo.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Assigned by a database identity column; 0 means no id yet, which getOid and isEntityIdValid
	// both treat as missing.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen")
    protected long entityId;

    // Value of the ENTITYCLASS discriminator column; defaulted to "LogicalDeviceConsumerDAO" in
    // postLoad and forced to it in aboutToInsert.
    protected String entityClass;

    // Optimistic-lock version; isTransient treats a detached object still at version 0 as never
    // stored.
    @Version
    protected int entityVersion;

    // Starts at construction time, so a new consumer is valid from the moment it is created unless
    // changed.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // A null end date is replaced with Utils.getMaxDate() by populateTimeBound and the insert and
    // update hooks, so stored rows carry the maximum date instead of null for an open-ended
    // period.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Stored as the enum name in a 50-character column; also part of the unique index with
    // logicalDevice and entityId.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private AssignmentState adminState;

    // When still null at insert, aboutToInsert runs a CREATE transition and writes the resulting
    // object and admin states into the insert.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

	// Primitive, so it is false until set and never null.
	private boolean master;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Not persisted; a period view over startDate and endDate that getValidFor rebuilds whenever
    // those dates no longer match it.
    @Transient
    private TimePeriod validFor;

    // Lazy one-to-one with persist and merge cascading; the foreign key column is part of the
    // unique index IDX_LDC_AS_LD_EID.
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

	// True for a new object; load, persist, update, merge, build and refresh callbacks clear it,
	// and postDelete sets it again.
	@Transient
	protected boolean isTransient = true;


	// Cleared by the prePersist, aboutToUpdate and preDelete events and set again after insert,
	// update, delete, merge, build, refresh and load.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * @deprecated Replaced by {@link #isDirty(String)}
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	// Detached entities report no dirty fields; otherwise the check goes to the inherited
	// per-field test.
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * @deprecated This method does nothing.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

    /**
     * Constructs a new LogicalDeviceConsumerDAO.
     */
    public LogicalDeviceConsumerDAO() {
        // Running this here gives a new object endDate equal to the maximum date and both
        // createdDate and lastModifiedDate set to now, since lastModifiedDate is still null.
        populateAttributes();
    }

	// Two consumers with oids compare by oid text; if either lacks an oid, the inherited equality
	// decides.
	public boolean equals(Object obj) {
		if (obj instanceof LogicalDeviceConsumerDAO) {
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

	// Returns 0 until an oid exists and the oid's hash afterwards, so the value changes when the
	// entity first receives an entityId.
	public int hashCode() {
		if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
   * Deep clone the properties of LogicalDeviceConsumerDAO object to another
   * LogicalDeviceConsumerDAO object.
   *
   * @param obj The object to which this object will deep clone its properties.
   */
    public void copyTo(LogicalDeviceConsumerDAO obj) {
    	// Copies every field, not just dirty ones.
    	copyTo(obj, false);
	}

    /**
     * Deep clone the properties of LogicalDeviceConsumerDAO object to another
     * LogicalDeviceConsumerDAO object.
     *
     * @param obj The object to which this object will deep clone its properties.
     * @param dirtyFieldOnly If true, only populated and updated fields are processed.
     */
      public void copyTo(LogicalDeviceConsumerDAO obj, boolean dirtyFieldOnly) {
    	if (obj == null) {
    		return;
    	}

    	// In dirty-only mode with nothing dirty, the method returns before touching anything,
    	// including validFor and the extended attributes.
    	if (dirtyFieldOnly && (!isDirty())) {
    		return;
      	}

      	Set<String> dirtySet = null;
      	// Mirrors the dirty attribute names so each field below is copied when its name is
      	// present; for example, dirty names {"endDate"} copy only endDate among the guarded
      	// fields.
      	HashMap<String, String> dirtyMap = new HashMap<String, String>();
      	if (dirtyFieldOnly) {
    		dirtySet = getDirtyAttributeNames(this);
    		for (String dirtyAttribute : dirtySet) {
    			dirtyMap.put(dirtyAttribute, dirtyAttribute);
    		}
    	}

        // getValidFor never returns null, so the target always receives a clone of a period built
        // from this entity's dates, and setValidFor then synchronizes the target's dates to that
        // clone before the guarded copies run, even in dirty-only mode.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

    	// Dates are cloned so the target does not share a mutable Date instance with this entity.
    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("startDate") != null)))
    		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("endDate") != null)))
    		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("adminState") != null)))
    		obj.setAdminState(getAdminState());

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("objectState") != null)))
    		obj.setObjectState(getObjectState());

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("activity") != null)))
    		obj.setActivity(getActivity());

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("master") != null)))
    		obj.setMaster(getMaster());

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null)))
    		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

    	// Strings are immutable, so the reference is handed over directly.
    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null)))
    		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null)))
    		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null)))
    		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("partition") != null)))
    		obj.setPartition(getPartition() != null ? getPartition() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("owner") != null)))
    		obj.setOwner(getOwner() != null ? getOwner() : null);

    	if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null)))
    		obj.setPermissions(getPermissions() != null ? getPermissions() : null);

    	// The target's map is replaced by this entity's entries; the values themselves are shared,
    	// not copied.
    	obj.getExtendedAttributes().clear();
    	obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

  	/**
   	* Copy the primitive attributes of LogicalDeviceConsumerDAO object to another
   	* LogicalDeviceConsumerDAO object.
	*
	* @param target The object to which this object will copy its primitive properties.
	**/
	public void copyPrimitiveTypesTo(LogicalDeviceConsumer target) {
		// A null target is ignored, and the cast that follows throws ClassCastException for any
		// other LogicalDeviceConsumer implementation.
		if (target == null) {
			return;
		}
		// Unlike copyTo, this ignores dirty state and leaves validFor, extended attributes and the
		// device link of the target alone.
		LogicalDeviceConsumerDAO obj = (LogicalDeviceConsumerDAO) target;

        // Each Date is cloned so the two entities can change their dates independently.
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

        obj.setAdminState(getAdminState());

        obj.setObjectState(getObjectState());

        obj.setActivity(getActivity());

        obj.setMaster(getMaster());

        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

        obj.setPartition(getPartition() != null ? getPartition() : null);

        obj.setOwner(getOwner() != null ? getOwner() : null);

        obj.setPermissions(getPermissions() != null ? getPermissions() : null);

	}


  	/**
   	* Copy the FK relationships of LogicalDeviceConsumerDAO object to another
   	* LogicalDeviceConsumerDAO object. This entity has none to copy.
	*
	* @param target The object to which this object will copy its FK relationship properties.
	**/
	public void copyFKRelationsTo(LogicalDeviceConsumer target) {
	}

	@Override
	public Class getEntityType() {
		// Reports the interface type rather than this implementation class.
		return LogicalDeviceConsumer.class;
	}

	// Prefixes the name, so "startDate" becomes "FIELD_NAME_startDate".
	protected String getFieldName(String fieldName) {
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

    /**
	 * Returns the entity version used for optimistic concurrency.
     *
	 * @return The version.
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

    public void setEntityVersion(int entityVersion) {
    	this.entityVersion = entityVersion;
    }

    /**
	 * Not implemented.
	 *
	 */
	public void makeTransient() {
	}


	/**
	 * Gets the map of the extended attributes of this object, creating it
	 * when absent. This method allows direct map manipulation.
	 *
	 * @return the map for management of the extended attributes of this row.
	 */
	public Map getExtendedAttributes() {
		// The returned map is the live one, so changes made through it change this entity and what
		// copyTo copies.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}
	
	// The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
	// caller uses the value; an unknown name yields null.
	public <T> T getExtendedAttribute(String name){
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	// Returns the value previously stored under the name, or null if there was none.
	public Object setExtendedAttribute(String name, Object value){
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

    /**
     * Gets startDate.
     *
     * @return The attribute startDate value.
     */
    public Date getStartDate() {
    	return startDate;
    }

    // Dates outside Utils.getMinDate() to Utils.getMaxDate() are logged as fatal but still stored;
    // null skips both checks and is stored as given.
    public void setStartDate(Date startDate) {
		final Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && startDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if ((startDate != null) && startDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
    	this.startDate = startDate;
    }

    /**
     * Gets endDate.
     *
     * @return The attribute endDate value.
     */
    public Date getEndDate() {
    	return endDate;
    }

    // Same range logging as setStartDate; the value is stored either way.
    public void setEndDate(Date endDate) {
		final Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && endDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if ((endDate != null) && endDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
    	this.endDate = endDate;
    }

    /**
     * Gets the AssignmentState of this entity.
     *
     * @return the AssignmentState of this entity.
     */
    public AssignmentState getAdminState() {
        return adminState;
    }

    /**
     * Sets the AssignmentState of this entity.
     *
     * @param adminState The AssignmentState.
     */
    public void setAdminState(AssignmentState adminState) {
        this.adminState = adminState;
    }

    /**
     * Gets the ObjectState of this entity.
     *
     * @return The ObjectState.
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets the ObjectState of this entity.
     *
     * @param objectState The ObjectState.
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * Gets the Activity of this entity.
     *
     * @return the Activity.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets the Activity of this entity.
     *
     * @param activity The Activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns whether this consumer is the master.
     *
     * @return whether this consumer is the master.
     */
    public boolean getMaster() {
        return master;
    }

    /**
     * Sets whether this consumer is the master.
     *
     * @param master <code>true</code> if this consumer is to be the master; <code>false</code> otherwise.
     */
    public void setMaster(boolean master) {
        this.master = master;
    }

    /**
     * Gets lastModifiedDate.
     *
     * @return The attribute lastModifiedDate value.
     */
    public Date getLastModifiedDate() {
    	return lastModifiedDate;
    }

    // Same range logging as setStartDate; the value is stored either way.
    public void setLastModifiedDate(Date lastModifiedDate) {
		final Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
    	this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets lastModifiedUser.
     *
     * @return The attribute lastModifiedUser value.
     */
    public String getLastModifiedUser() {
    	return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
    	this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Gets createdDate.
     *
     * @return The attribute createdDate value.
     */
    public Date getCreatedDate() {
    	return createdDate;
    }

    // Same range logging as setStartDate; the value is stored either way.
    public void setCreatedDate(Date createdDate) {
		final Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
    	this.createdDate = createdDate;
    }

    /**
     * Gets createdUser.
     *
     * @return The attribute createdUser value.
     */
    public String getCreatedUser() {
    	return createdUser;
    }

    public void setCreatedUser(String createdUser) {
    	this.createdUser = createdUser;
    }

    /**
     * Gets partition.
     *
     * @return The attribute partition value.
     */
    public String getPartition() {
    	return partition;
    }

    public void setPartition(String partition) {
    	this.partition = partition;
    }

    /**
     * Gets owner.
     *
     * @return The attribute owner value.
     */
    public String getOwner() {
    	return owner;
    }

    public void setOwner(String owner) {
    	this.owner = owner;
    }

    /**
     * Gets permissions.
     *
     * @return The attribute permissions value.
     */
    public String getPermissions() {
    	return permissions;
    }

    public void setPermissions(String permissions) {
    	this.permissions = permissions;
    }

    // Returns the base device type; getResource narrows the same reference to LogicalDeviceDAO.
    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    /** Persists a transient logical device first when this entity is persistent within an active transaction. **/
    public void setLogicalDevice(LogicalDevice logicalDevice) {
        // The cast throws ClassCastException for a LogicalDevice that is not a
        // LogicalDeviceBaseDAO.
        final LogicalDeviceBaseDAO logicalDeviceBase = (LogicalDeviceBaseDAO) logicalDevice;
		// The device is persisted here only when a transaction is active, this entity is
		// persistent, and the device is non-null, not deleted and still transient; in every other
		// case the reference is only assigned.
		if (isTransactionActive() && (logicalDeviceBase != null) && (logicalDeviceBase.isDeleted() == false) && isPersistent() && logicalDeviceBase.isTransient()) {
			getPersistenceManager().persist(logicalDeviceBase);
		}
		this.logicalDevice = logicalDeviceBase;

    }
	
    // For entityId 42 this yields the runtime class name followed by "-42"; getClass() means a
    // subclass instance gets its own class name in the oid.
    @Override
    public String getOid() {
    	if (oid != null) {
    		return oid;
    	}
    	// Nothing is cached while the id is 0, so a later call after the id is assigned builds the
    	// oid then.
    	if (entityId == 0) {
    		return null;
    	}

        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

	public long getEntityId() {
		return entityId;
	}

    public void setEntityId(long entityId) {
    	this.entityId = entityId;
    }

	/**
     * Gets the primary key.
     *
     * @return The entity id.
     */
    public Object getPrimaryKey() {
    	// The long is boxed to a Long, matching what setPrimaryKey accepts.
    	return entityId;
    }

    // Keys that are not a Long are ignored without error; an Integer 5, for example, leaves
    // entityId unchanged.
    public void setPrimaryKey(Object pk) {
    	if ((pk != null) && pk instanceof Long) {
        	this.entityId = (Long) pk;
        }
    }

    /**
     * Returns the String value used in the entity's discriminator column.
	 * It is set to "LogicalDeviceConsumerDAO" after loading or before inserting
	 * the entity when it is missing.
     */
	public String getEntityClass() {
		return entityClass;
	}

    public void setEntityClass(String entityClass) {
    	this.entityClass = entityClass;
    }

	// Only positive ids count; 0 and negative values are invalid.
	public boolean isEntityIdValid() {
		return (entityId > 0 ? true : false);
	}

    // A loaded entity is no longer transient and gets the default discriminator if the column came
    // back empty.
    @PostLoad
    public void postLoad() {
		// Default the discriminator value when it was not loaded.
		if (getEntityClass() == null) {
			setEntityClass("LogicalDeviceConsumerDAO");
		}
		useWrapper = true;
		isTransient = false;
    }

	// Clearing the device link takes setLogicalDevice's null path, so no persist is triggered
	// during removal.
	@PreRemove
	public void preRemove() {
		isTransient = false;
		
			setLogicalDevice(null);
	}

	// Refreshes endDate and the audit dates just before the entity is first stored.
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	// Same refresh as prePersist, applied before each update.
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	// Fills endDate before the audit dates; both are also run from the constructor.
	protected void populateAttributes() {
		populateTimeBound();
       	populateTrackable();
	}

	// For example, the flag is false but the object is detached with version 0, so it is still
	// reported as transient.
	public boolean isTransient() {
		if (isTransient) {
			return true;
		} else {
    		// isDetached returns false at once when the flag is true, so the two methods cannot
    		// call each other in a loop.
    		if (isDetached() && entityVersion == 0) {
				return true;
			}
			return false;
        }
	}

	// Persistent means neither transient nor detached; each test may consult the persistence
	// manager.
	public boolean isPersistent() {
		if ((!isTransient()) && (!isDetached())) {
			return true;
		}
		return false;
	}

	// An object never stored is never detached; otherwise JpaEntityHelper decides against the
	// current persistence manager.
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void prePersist(DescriptorEvent event) {

		useWrapper = false;
	}

    /**
	 * DescriptorEventListener.
	 */
	@SuppressWarnings("deprecation")
	public void aboutToInsert(DescriptorEvent event) {

		// The assignment after this check sets the discriminator to the same value whatever it
		// held before.
		if (getEntityClass() == null) {
			setEntityClass("LogicalDeviceConsumerDAO");
		}
		entityClass = "LogicalDeviceConsumerDAO";

		// updateAttributeWithObject sets the value in the row being inserted as well, which
		// changes made to the object this late would not otherwise reach.
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
        // With a user environment, createdUser and createdDate are set only when createdUser is
        // missing, while lastModifiedUser always becomes the current user; without one, user
        // fields stay as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
        	if (createdUser == null) {
        		this.createdUser = env.getUserName();
        		this.setCreatedDate(new Date());
        	}
        	this.setLastModifiedUser(env.getUserName());
       }                       
       // With no lastModifiedDate yet, it becomes now; with one, it is kept for new or clean
       // entities and set to now otherwise, for example an existing date on a dirty entity that is
       // not new.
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

	     // Only non-null audit values are written into the insert row.
	     if (lastModifiedDate != null)
	    	 event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);

	     if (createdUser != null)
	    	 event.updateAttributeWithObject("createdUser", createdUser);

	     if (createdDate != null)
	    	 event.updateAttributeWithObject("createdDate", createdDate);

	     if (lastModifiedUser != null)
	    	 event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

       	// When no object state exists yet, a CREATE transition sets the states and both are
       	// written into the insert row.
       	if (objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
       		event.updateAttributeWithObject("objectState", objectState);
       		event.updateAttributeWithObject("adminState", adminState);
       	}

	}

    /**
	 * DescriptorEventListener.
	 */
	public void postInsert(DescriptorEvent event) {

		// Restores the flag cleared by the prePersist event.
		useWrapper = true;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void preUpdate(DescriptorEvent event) {

		// Applies the same defaults as aboutToInsert, but writes nothing into the event, so these
		// values reach the row only through the object itself.
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
        	if (createdUser == null) {
        		this.createdUser = env.getUserName();
        		this.setCreatedDate(new Date());
        	}
        	this.setLastModifiedUser(env.getUserName());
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

    /**
	 * DescriptorEventListener.
	 */
	public void aboutToUpdate(DescriptorEvent event) {

		// Cleared for the update window and set again in postUpdate.
		useWrapper = false;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void postUpdate(DescriptorEvent event) {

		useWrapper = true;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void preDelete(DescriptorEvent event) {

		// Cleared for the delete window and set again in postDelete.
		useWrapper = false;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void postDelete(DescriptorEvent event) {

		useWrapper = true;
		// After deletion the object counts as transient again, so isPersistent is false and
		// setLogicalDevice no longer persists devices for it.
		isTransient = true;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void postMerge(DescriptorEvent event) {

		useWrapper = true;
		// A merged object is treated as managed, no longer transient.
		isTransient = false;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void postBuild(DescriptorEvent event) {

		useWrapper = true;
		// An object built from a database row is treated as managed, no longer transient.
		isTransient = false;
	}

    /**
	 * DescriptorEventListener.
	 */
	public void postRefresh(DescriptorEvent event) {

		useWrapper = true;
		// A refreshed object is treated as managed, no longer transient.
		isTransient = false;
	}

	// Guards against re-entry: a nested toString call made while the full form is being built gets
	// only the short form.
	@Transient
	private boolean inToString = false;
	public String toString() {
		if (!inToString) {
			inToString = true;
			final String yes = "T";
			final String no = "F";
			// Five letters, each T or F, for persistent, transactional, detached, new and deleted;
			// a managed, clean, stored entity in a transaction might show "TTFFF".
			final String flags = (isPersistent() ? yes : no) + (isTransactional() ? yes : no) + (isDetached() ? yes : no) + (isNew() ? yes : no) + (isDeleted() ? yes : no); // P=persistent T=transactional D=detached N=new D=deleted
			final StringBuilder builder = new StringBuilder().
				append("[").
				append(" ").
				append(this.getClass().getSimpleName()).
				append(" oid=").
				append(getOid()).
				append(" !PTDND!=").
				append(flags);
			// A deleted entity stops after the flags, without its version or fields.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.
				append(" entityVersion=").
				append(getEntityVersion());
			getToString(builder);
			builder.
				append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}
	// Appends the field values used by toString; the device link is not read, so this does not
	// load the lazy relation.
	protected String getToString(StringBuilder builder) {

		builder.
			append(" startDate=").
			append(getStartDate());

		builder.
			append(" endDate=").
			append(getEndDate());

		builder.
			append(" adminState=").
			append(getAdminState());

		builder.
			append(" objectState=").
			append(getObjectState());

		builder.
			append(" activity=").
			append(getActivity());

		builder.
			append(" master=").
			append(getMaster());


		builder.
			append(" createdDate=").
			append(getCreatedDate());

		builder.
			append(" createdUser=").
			append(getCreatedUser());

		builder.
			append(" partition=").
			append(getPartition());

		builder.
			append(" owner=").
			append(getOwner());

		builder.
			append(" permissions=").
			append(getPermissions());

		return builder.toString();
	}
	@Override
	public Class getAdminStateEnumType() {
		// Admin states for this entity come from the AssignmentState enum.
		return AssignmentState.class;
	}

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public ConsumableResource getResource() {
        // The cast throws ClassCastException if the linked device is a LogicalDeviceBaseDAO that
        // is not a LogicalDeviceDAO.
        return (LogicalDeviceDAO) logicalDevice;
    }

    @Override
    public void setResource(ConsumableResource resource) throws IllegalArgumentException {
        // Null is allowed and clears the link; any other type than LogicalDeviceDAO is rejected
        // before the link changes.
        if ((resource != null) && (!(resource instanceof LogicalDeviceDAO)))
            throw new IllegalArgumentException("The resource type is incorrect.");

        setLogicalDevice((LogicalDeviceDAO)resource);
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // The cast throws ClassCastException for an AdminStateEnum that is not an AssignmentState.
        setAdminState((AssignmentState) adminState);
    }

    // Never returns null; after setEndDate changes the end date, for example, the next call builds
    // a fresh period from the new dates.
    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates, and built again when they have changed since.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            // Re-register this entity as the listener.
            validFor.setListener(this);
        }
        return validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        // Passing null clears startDate and moves a non-null endDate to the maximum date, through
        // synchronizeDates.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Aligns the start and end dates with the <code>TimePeriod</code>. Without a
     * <code>TimePeriod</code>, the start date is cleared and the end date is set to the maximum date.
     *
     */
    private void synchronizeDates() {
        // Setters run only when a value actually differs; for example, a period with no end and a
        // current endDate other than the maximum moves endDate to the maximum, while a null
        // endDate stays null.
        final Date maxDate = Utils.getMaxDate();

        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null) {
                if (!getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            }
            return;
        }
        final Date validForStartDate = validFor.getStartDate();
        final Date validForEndDate = validFor.getEndDate();
        
        if (validForStartDate == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
        } else {
            if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
        }
        
        if (validForEndDate == null) {
            if (getEndDate() != null) {
                if (!getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            }
        } else {
            if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }        
        }
    }

    // Only a missing end date is filled; an existing one, even past the maximum, is kept.
    protected void populateTimeBound() {
    	if (getEndDate() == null) {
    		setEndDate(Utils.getMaxDate());
      	}
	}

	// After this, the next populateTrackable sets createdDate and lastModifiedDate to now, and the
	// insert or update hooks refill the users when a user environment exists.
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	// Sets dates only; created and last-modified users are filled by the DescriptorEvent hooks.
	protected void populateTrackable() {
        if (getCreatedDate() == null) {
        	this.setCreatedDate(new Date());
        }

        // Same rule as in aboutToInsert: now when no date exists, otherwise now only for an entity
        // that is not new and has dirty fields.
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
