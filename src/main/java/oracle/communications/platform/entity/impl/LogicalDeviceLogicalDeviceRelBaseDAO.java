/*
 * Abstract JPA entity base for a relationship row that links a parent logical device to a child
 * logical device, stored in one table with a string discriminator column. Each row carries audit
 * fields, a validity window of start and end dates mirrored by a transient TimePeriod, inventory
 * and object states, an activity, and a lazily wrapped set of version objects. The parent and
 * child setters keep both ends of the link in step. JPA callbacks and EclipseLink descriptor
 * events fill in defaults such as the end date and audit fields before writes. The transient and
 * wrapper flags follow the object through its persistence life cycle.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRelVersion;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Representation of a relationship between two logical devices.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceLogicalDeviceRelBase")
@Table(name = "LogicalDevice_LogicalDeviceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class LogicalDeviceLogicalDeviceRelBaseDAO extends PersistentImpl implements
		LogicalDeviceLogicalDeviceRel {

	/**
	 * Cached identifier built by getOid from the runtime class name and entityId; it stays null
	 * while entityId is still zero.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Not persisted; getExtendedAttributes, getExtendedAttribute and setExtendedAttribute each
	 * create it on first use, so none of them sees null.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Database-generated identity key. Zero means no id has been assigned yet, and getOid and
	 * isEntityIdValid both depend on that.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "LogicalDeviceSeqGen")
	protected long entityId;

	// for single table inheritance discriminator
	protected String entityClass;

	/**
	 * Optimistic-lock counter. isTransient treats a detached object whose version is still 0 as
	 * new.
	 */
	@Version
	protected int entityVersion;

	/**
	 * Set by populateTrackable and the descriptor events, which replace it only for an existing
	 * object that is dirty.
	 */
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

    /**
     * Defaults to the time of construction, so a new relationship is valid from the moment it is
     * built unless a caller changes it.
     */
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

    /**
     * Starts as null; populateTimeBound, aboutToInsert and preUpdate(DescriptorEvent) replace null
     * with a maximum date, so an unbounded end is stored as that date rather than as null.
     */
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	/**
	 * A new relationship starts with the CREATE activity; copyTo and copyPrimitiveTypesTo carry
	 * the value over unchanged.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	/**
	 * Static, so one value is shared by every instance of this class hierarchy; it is read and
	 * written only through the static accessors below.
	 */
	private static boolean keepHistory = true;

	/**
	 * Static default shared by all instances, starting at HIDE; setVisibility changes it for every
	 * relationship at once.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Returns versions.
     */
    public Set<LogicalDeviceLogicalDeviceRelVersion> getVersions() {
        // A null field is replaced by a new PomsHashSet with no backing set, bound to this owner
        // through the masterVersion property of the version class.
        if (versions == null) {
            versions =
                    new PomsHashSet(null, this, "versions",
                            LogicalDeviceLogicalDeviceRel.class,
                            LogicalDeviceLogicalDeviceRelVersionDAO.class,
                            "masterVersion", false, true);
        }
        // With wrapping on and a plain set in the field, callers get the cached PomsHashSet
        // wrapper instead of the raw set.
        if ((useWrapper) &&
            !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper =
                        new PomsHashSet(versions, this, "versions",
                                LogicalDeviceLogicalDeviceRel.class,
                                LogicalDeviceLogicalDeviceRelVersionDAO.class,
                                "masterVersion", false, true);
            } else if (versions !=
                       versionsWrapper.getProxy()) {
                // The field was replaced after the wrapper was built, so the wrapper is pointed at
                // the current set instead of being rebuilt.
                versionsWrapper.setProxy(versions);
            } else {
                // versionsWrapper exists and its proxy is not stale. Use that
            }
            return versionsWrapper;
        }
        // With wrapping off, for example while the descriptor write events have cleared
        // useWrapper, the raw field is returned.
        return versions;
    }

    /**
     * Sets versions
     */
    public void setVersions(HashSet<LogicalDeviceLogicalDeviceRelVersion> versions) {
        // Goes through getVersions so that clearing acts on the wrapped collection. Passing the
        // current set itself changes nothing.
        Set<LogicalDeviceLogicalDeviceRelVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Membership is set from the element side: each version gets this object as its
                // master, and the argument set is never assigned to the field. The loop runs over
                // a snapshot copy of the argument.
                for (LogicalDeviceLogicalDeviceRelVersion element : new ArrayList<LogicalDeviceLogicalDeviceRelVersion>(versions)) {
                    ((LogicalDeviceLogicalDeviceRelVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = LogicalDeviceLogicalDeviceRelVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<LogicalDeviceLogicalDeviceRelVersion> versions;

	/**
	 * Transient cache for the wrapper that getVersions returns when useWrapper is on; it is
	 * rebuilt only if still null.
	 */
	@Transient
	private PomsHashSet<LogicalDeviceLogicalDeviceRelVersion> versionsWrapper = null;

	@Override
	public LogicalDeviceLogicalDeviceRelVersionDAO makeVersionObject() {
		// The new version object is not linked to this relationship; the caller must set its
		// master before it is part of the versions set.
		LogicalDeviceLogicalDeviceRelVersionDAO obj = new LogicalDeviceLogicalDeviceRelVersionDAO();

		return obj;
	}

    /**
     * Clears the parent and child logical device relationships.
     */
    public void clearRelationships() {
        // Delegates with the flag set to true.
        clearRelationships(true);
    }

    /**
     * Clears the parent and child logical device relationships.
     * @param clearRelsForSuperClass indicates if the clearing of relations for super class applies.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
		// Both links are cleared through the full setters. This relationship leaves the old
		// parent's child collection, and the old child's parent pointer is dropped.
		setParentLogicalDevice(null);
		setChildLogicalDevice(null);
	}

	// --------------------------------
	// Fields for AdminState and ObjectState handling

	/**
	 * @return Returns class of AdminState.
	 */
	public Class getAdminStateEnumType() {
		// Admin state values for this entity are always of the InventoryState enum type.
		return InventoryState.class;
	}

	/**
	 * @return Returns restricted status of AdminState
	 */
	public boolean getAdminStateRestricted() {
		return true;
	}

	/**
	 * @return whether to keep the history of revisions.
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * Sets whether to keep history of revisions.
	 * 
	 * @param flag
	 *            states whether to keep history of revisions.
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	/**
	 * @return visibility level.
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * Sets visibility level.
	 * 
	 * @param displayLevel
	 *            visibility level.
	 */
	public static void setVisibility(
			BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	/**
	 * @return Returns the start date/time.
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Sets the start date/time.
	 * 
	 */
	public void setStartDate(Date startDate) {
        // An out-of-range date is only logged as fatal. The value is still stored below, so the
        // caller gets no exception. The same pattern appears in the other date setters.
        final Date rtDate = Utils.getMaxDate();
        if(startDate != null && startDate.after(rtDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                      { "startDate",
                      rtDate });
        }
        final Date rtDate1 = Utils.getMinDate();
        if(startDate != null && startDate.before(rtDate1))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                      { "startDate",
                      rtDate1 });
        }
        
		this.startDate = startDate;
	}

	/**
	 * @return Returns the end date/time.
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Sets the end date/time.
	 */
	public void setEndDate(Date endDate) {
        // Same range check as setStartDate: it only logs and then stores the end date anyway.
        final Date rtDate = Utils.getMaxDate();
        if(endDate != null && endDate.after(rtDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                      { "endDate",
                      rtDate });
        }
        final Date rtDate1 = Utils.getMinDate();
        if(endDate != null && endDate.before(rtDate1))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", rtDate1 });
        }
        
		this.endDate = endDate;
	}

	/**
	 * @return the administration state of this relationship.
	 */
	public InventoryState getAdminState() {
		return adminState;
	}

	/**
	 * Sets the AdminState.
	 * 
	 */
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}

	/**
	 * Sets the AdminState.
	 * 
	 */
	public void setAdminState(AdminStateEnum adminState) {
		// Casts to InventoryState, so passing any other AdminStateEnum implementation throws
		// ClassCastException.
		this.setAdminState((InventoryState) adminState);
	}

	/**
	 * Returns the object state.
	 */
	public ObjectState getObjectState() {
		return objectState;
	}

	/**
	 * Sets the object state.
	 * 
	 */
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	/**
	 * Returns the activity.
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * Sets the activity.
	 * 
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The parent logical device.
	 */
	@ManyToOne(targetEntity = LogicalDeviceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="PARENTLOGICALDEVICE")
	private LogicalDeviceBaseDAO parentLogicalDevice;

	/**
	 * @return Returns the parent logical device.
	 */
	public LogicalDevice getParentLogicalDevice() {
		// Returns the field as is; the mapping is lazy, so the device may be loaded only when it
		// is first used.
		return parentLogicalDevice;
	}

	/**
	 * Sets the parent logical device.
	 * 
	 * @param parentLogicalDevice
	 *            parent logical device.
	 */
	public void setParentLogicalDevice(LogicalDevice parentLogicalDevice) {
		// Delegates with updateCollection true, so the parent's child collection is kept in step.
		setParentLogicalDevice(parentLogicalDevice, true);
	}

	/**
	 * Sets the parent logical device.
	 * 
	 * @param parentLogicalDevice
	 *            parent logical device.
	 * @param updateCollection
	 *            whether to updateCollection the parent logical device collection
	 */
	public void setParentLogicalDevice(LogicalDevice parentLogicalDevice,
			boolean updateCollection) {
		// The argument must be a LogicalDeviceBaseDAO or null; any other LogicalDevice
		// implementation throws ClassCastException.
		LogicalDeviceBaseDAO parent = (LogicalDeviceBaseDAO) parentLogicalDevice;
		// Reference comparison: a different instance of the same device still counts as a change.
		if (parent != this.parentLogicalDevice) {
			// The old parent loses this relationship only when it is set and not deleted. A
			// deleted parent's collection is left alone.
			if (updateCollection && this.parentLogicalDevice != null && !this.parentLogicalDevice.isDeleted()) {
				// A null child collection is left untouched rather than created here.
				if (this.parentLogicalDevice.getChildLogicalDevices() != null) {
					this.parentLogicalDevice.getChildLogicalDevices().remove(this);
				}
			}
			// now reset our pointer
			this.parentLogicalDevice = parent;
			// now set the other end if needed
			if (updateCollection && parent != null && !parent.isDeleted()) {
				// The new parent gains this relationship only when the parent is not deleted and
				// its collection is non-null.
				if (parent.getChildLogicalDevices() != null) {
					parent.getChildLogicalDevices().add(this);
				}
			}
		} else {
			// so we are already set .. but lets ensure its in the right list
			if (parent!=null && updateCollection) {
				//if loaded
				if (this.parentLogicalDevice.getChildLogicalDevices() != null 
						&& !this.parentLogicalDevice.getChildLogicalDevices().contains(this)) {
					// Same parent again: a missing entry is added back, and the contains check
					// keeps the collection free of duplicates. For example, two calls with the
					// same parent leave exactly one entry.
					this.parentLogicalDevice.getChildLogicalDevices().add(this);
				}
			}
			
		}
	}

	/**
	 * The child logical device.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name="CHILDLOGICALDEVICE")
	private LogicalDeviceBaseDAO childLogicalDevice;

	/**
	 * @return Returns the child logical device.
	 */
	public LogicalDevice getChildLogicalDevice() {
		return childLogicalDevice;
	}

	/**
	 * Sets the child logical device.
	 * 
	 */
	public void setChildLogicalDeviceOnly(LogicalDevice conn) {
		// Raw assignment of this side only. Unlike setChildLogicalDevice, it neither updates the
		// child's parent link nor persists the child.
		this.childLogicalDevice = (LogicalDeviceBaseDAO) conn;
	}

	/**
	 * Sets the child logical device.
	 * 
	 */
	public void setChildLogicalDevice(LogicalDevice conn) {
		// The argument must be a LogicalDeviceBaseDAO or null; any other implementation throws
		// ClassCastException.
		LogicalDeviceBaseDAO dbConn = (LogicalDeviceBaseDAO) conn;
		LogicalDevice existingObj;
		existingObj = this.getChildLogicalDevice();
		if (dbConn != existingObj) {
			// Nulled first, so this relationship no longer refers to the old child while the old
			// child's link is being cleared.
			this.childLogicalDevice = null;

			// The old child's side is cleared with the one-sided setter, so the call does not come
			// back into this relationship.
			if (existingObj != null && !existingObj.isDeleted()) {
				((LogicalDeviceBaseDAO) existingObj).setParentLogicalDeviceOnly(null);
			}

			// Only inside an active transaction, and only when this relationship is already
			// persistent, is a still-transient new child persisted explicitly through the
			// persistence manager.
			if (this.isTransactionActive()) {
    			if (dbConn != null && !dbConn.isDeleted()) {
    				if (this.isPersistent() && dbConn.isTransient()) {
    					this.getPersistenceManager().persist(dbConn);
    				}
    			}
    		}

			this.childLogicalDevice = dbConn;
			if (dbConn != null && !dbConn.isDeleted()) {
				// The child's parent link is set to this relationship object, so the child points
				// back to the relationship rather than straight to the parent device.
				dbConn.setParentLogicalDevice(this);
			}
		}
	}

	// -------------------------
	// Methods

	/**
	 * @deprecated use {@link #isDirty(String)}.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept as an alias of isDirty, with the same result.
		return isDirty(fieldName);
	}

	/**
	 * Returns whether the named field is dirty; a detached object has no dirty fields.
	 */
	public boolean isDirty(String fieldName) {
		// Detached objects report every field as clean without consulting the persistence layer.
		if (isDetached()) {
			return false;
		}
		// Delegates to the inherited two-argument check on this instance.
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public LogicalDeviceLogicalDeviceRelBaseDAO() {
		// A new object already has its end date set to the maximum date, and its created and
		// last-modified dates set to now. populateTrackable finds lastModifiedDate null, so it
		// never calls isNew or isDirty here.
		populateAttributes();
	}

	/**
	 * Two relationships with oids are equal when their oid strings match, which means the same
	 * runtime class and the same entityId. If either side has no oid yet, the inherited equals
	 * decides.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof LogicalDeviceLogicalDeviceRelBaseDAO) {
			Persistent persistent = (Persistent) obj;

			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(
						persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	/**
	 * Objects without an oid share hash 0; once entityId is set, the hash is that of the oid
	 * string.
	 */
	public int hashCode() {
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
	}

	/**
	 * @return Returns the object Oid.
	 */
	public String getOid() {
		// Once built, the oid is cached and never rebuilt, so a later setEntityId does not change
		// it.
		if (this.oid != null) {
			return oid;
		}
		if (this.entityId == 0) {
			return null;
		}
		// Example: with entityId 57, the oid is the runtime class's fully qualified name followed
		// by "-57".
		this.oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		// The long id is autoboxed to a Long, the same type setPrimaryKey accepts.
		return entityId;
	}

	/**
	 * Sets the primary key; values that are not a Long are ignored.
	 */
	public void setPrimaryKey(Object pk) {
		// Any type other than Long, including Integer, is ignored and entityId stays as it was.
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

	public boolean isEntityIdValid() {
		// Only positive ids are valid; 0 marks an object that has not been saved.
		return entityId > 0;
	}

	@Override
	public Identifier makeIdentifier() {
		// Builds a business identifier for this object with a null second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Clones the object and returns the copy.
	 * 
	 * @return Returns the copy.
	 */
	public abstract Object clone();

	/**
	 * Copies the content of this model instance to the target one.
	 * 
	 */
	public void copyTo(LogicalDeviceLogicalDeviceRelBaseDAO obj) {
		// Full copy: every attribute is copied whether or not it is dirty.
		this.copyTo(obj, false);
	}

	/**
	 * Copies the state of this object into the target object. If
	 * dirtyFieldOnly is set, only the dirty attributes are copied, and nothing
	 * is copied when this object is not dirty.
	 * 
	 */
	public void copyTo(LogicalDeviceLogicalDeviceRelBaseDAO obj, boolean dirtyFieldOnly) {
		// A null target is ignored.
		if (obj == null) {
			return;
		}

		// In dirty-only mode, an object with no dirty attributes copies nothing at all, including
		// its extended attributes.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// Used only to look up dirty attribute names by key; in a full copy it stays empty and is
		// never read.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}


        // copy validity period
        obj.setValidFor(this.getValidFor() == null? null : (TimePeriod)this.getValidFor().clone());
        
		// copy attribute lastModifiedDate
		if ((!dirtyFieldOnly)
			|| (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// The validity period above is copied even in dirty-only mode, and setValidFor already
			// aligns the target's start and end dates with it. Dates are cloned so the two objects
			// never share a mutable Date, while strings and enums are shared.
			obj.setLastModifiedDate(this.getLastModifiedDate() == null ? null : (Date) this
					.getLastModifiedDate().clone());
		}

		// copy attribute lastModifiedUser
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() == null ? null : this
					.getLastModifiedUser());
		}

		// copy attribute createdDate
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() == null ? null : (Date) this
					.getCreatedDate().clone());
		}

		// copy attribute createdUser
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() == null ? null : this
					.getCreatedUser());
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(this.getPartition() == null ? null : this.getPartition());
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(this.getOwner() == null ? null : this.getOwner());
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(this.getPermissions() == null ? null : this
					.getPermissions());
		}
		// copy attribute startDate
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			// Start and end dates are set again after the validity copy, through the setters that
			// log out-of-range values.
			obj.setStartDate(this.getStartDate() == null ? null : (Date) this
					.getStartDate().clone());
		}

		// copy attribute endDate
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(this.getEndDate() == null ? null : (Date) this
					.getEndDate().clone());
		}

		// copy attribute adminState
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
			// Enum states are copied by reference.
			obj.setAdminState(this.getAdminState());
		}

		// copy attribute objectState
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
			obj.setObjectState(this.getObjectState());
		}

		// copy attribute activity
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
			obj.setActivity(this.getActivity());
		}



		// clears the existing extended attributes of obj.
        obj.getExtendedAttributes().clear();
        // add the extended attributes of this object to obj.
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copies the primitive type attributes of this model instance to the target
	 * one.
	 */
	public void copyPrimitiveTypesTo(LogicalDeviceLogicalDeviceRel target) {
		// A null target is ignored. Otherwise the target is cast to this base class, so another
		// implementation of the interface throws ClassCastException.
		if (target == null) {
			return;
		}
		LogicalDeviceLogicalDeviceRelBaseDAO obj = (LogicalDeviceLogicalDeviceRelBaseDAO) target;

		// The same attribute copy as a full copyTo, but without the validity period and the
		// extended attributes, and the dates are still cloned.
		obj.setLastModifiedDate(this.getLastModifiedDate() == null ? null : (Date) this
				.getLastModifiedDate().clone());
		obj.setLastModifiedUser(this.getLastModifiedUser() == null ? null : this
				.getLastModifiedUser());
		obj.setCreatedDate(this.getCreatedDate() == null ? null : (Date) this
				.getCreatedDate().clone());
		obj.setCreatedUser(this.getCreatedUser() == null ? null : this
				.getCreatedUser());
		obj.setPartition(this.getPartition() == null ? null : this.getPartition());
		obj.setOwner(this.getOwner() == null ? null : this.getOwner());
		obj.setPermissions(this.getPermissions() == null ? null : this.getPermissions());
		obj.setStartDate(this.getStartDate() == null ? null : (Date) this
				.getStartDate().clone());
		obj.setEndDate(this.getEndDate() == null ? null : (Date) this.getEndDate()
				.clone());
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
	}

	/**
	 * Foreign key relationships are not copied; this does nothing.
	 */
	public void copyFKRelationsTo(LogicalDeviceLogicalDeviceRel target) {
	}

	/**
	 * Returns the class which defined the entity.
	 */
	public Class getEntityType() {
		// Returns the public interface rather than the runtime DAO class.
		return LogicalDeviceLogicalDeviceRel.class;
	}

	protected String getFieldName(String fieldName) {
		// Example: the field name "owner" gives "FIELD_NAME_owner".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	/**
	 * Returns the database persistence version .
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
	 * Sets the database persistence version
	 */
	public void setEntityVersion(int v) {
		this.entityVersion = v;
	}

	public void makeTransient() {
    }

	/**
	 * Returns the live map, not a copy, so changes made by callers act directly on this object's
	 * extended attributes.
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		return extendedAttributes;
	}

	/**
	 * Returns the value of extended attribute with specified name.
	 *
	 * @param name the name of the extended attribute whose value to be retrieved.
	 * @return mapped value corresponding to the name.
	 */
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		// Unchecked cast to whatever type the caller expects; a mismatch shows up as
		// ClassCastException at the caller's assignment, not here.
		return (T)extendedAttributes.get(name);
	}

	/**
	 * Sets the value of extended attribute.
	 *
	 * @param name the name of the extended attribute whose value is to be set.
	 * @param value the value to set to the extended attribute.
	 * @return the previous value associated to the extension attribute.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		// Returns the previous value, or null when the name was not yet mapped.
		return extendedAttributes.put(name, value);
	}

	/**
	 * @return Returns the datetime when the object was last modified by user.
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Sets the datetime when the object was last modified by the user.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
        // Same range check as the other date setters: it logs only, then stores the value.
        final Date rtDate = Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(rtDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                      { "lastModifiedDate",
                      rtDate });
        }
        final Date rtDate1 = Utils.getMinDate();
        if(lastModifiedDate != null && lastModifiedDate.before(rtDate1))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                      { "lastModifiedDate",
                      rtDate1 });
        }
        
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * Returns the user who last modified the object.
	 */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 * Sets the user who last modified the object.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * @return Returns the datetime when the object is created..
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Sets the datetime when the object is created.
	 */
	public void setCreatedDate(Date createdDate) {
        // Same logging range check; the created date is stored even when it is out of range.
        final Date rtDate = Utils.getMaxDate();
        if(createdDate != null && createdDate.after(rtDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                      { "createdDate",
                      rtDate });
        }
        final Date rtDate1 = Utils.getMinDate();
        if(createdDate != null && createdDate.before(rtDate1))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                      { "createdDate",
                      rtDate1 });
        }

        this.createdDate = createdDate;
	}

	/**
	 * Returns the user who created the object.
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * Sets the user who created the object.
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * @return Returns the partition of the object.
	 */
	public String getPartition() {
		return partition;
	}

	/**
	 * Sets the partition of the object.
	 * 
	 */
	public void setPartition(String partition) {
		this.partition = partition;
	}

	/**
	 * @return Returns the owner of the object.
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * Sets the owner of the object.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * @return Returns the permissions of the object.
	 */
	public String getPermissions() {
		return permissions;
	}

	/**
	 * Sets the permission of the object.
	 */
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	/**
	 * Rows loaded without a discriminator value get the default subclass name. A loaded object is
	 * no longer transient, and wrapping is turned back on.
	 */
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("LogicalDeviceLogicalDeviceRelDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		// Marked non-transient first, so the setters below treat the object as known to the
		// persistence layer. Both ends are then unlinked before the delete.
		isTransient = false;
		setParentLogicalDevice(null);
		setChildLogicalDevice(null);
	}

	@PrePersist
	public void prePersist() {
		// Marks the object as known to the persistence layer, then fills in the end date and audit
		// dates before the insert.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		// Same defaults as prePersist, applied before every update.
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		// The end-date default is applied first, then the audit timestamps.
		populateTimeBound();
		populateTrackable();
	}

	/**
	 * True from construction until a load, persist, merge, build or refresh callback clears it;
	 * postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;

	/**
	 * @return Returns whether the object is new.
	 */
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		// A detached object whose version is still 0 counts as new as well.
		if (this.isDetached() && this.entityVersion == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return Returns whether the object is persistent.
	 */
	public boolean isPersistent() {
		// Persistent means neither transient nor detached.
		if (isTransient() || isDetached()) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Cleared by the descriptor write events and restored after them, so getVersions returns the
	 * raw set during insert, update and delete processing.
	 */
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Indicates this persistent is detached or not from a persistent context.
	 * 
	 * @return Returns whether this persistent is detached or not.
	 */
	public boolean isDetached() {
		// A transient object is never detached, and the entity manager is not consulted for it.
		if (isTransient) {
			return false;
		} else {
			EntityManager em = getPersistenceManager();
			return JpaEntityHelper.isDetached(em, this);
		}
	}

	public void setUseWrapper(boolean u) {
		this.useWrapper = u;

	}

	public void prePersist(DescriptorEvent event) {
		// EclipseLink descriptor-event counterpart of the JPA prePersist; it only turns wrapping
		// off for the write.
		useWrapper = false;
	}

	/**
	 * Runs just before the insert row is built. Every value changed here is also written into the
	 * event row with updateAttributeWithObject, because a plain field change at this point would
	 * not reach the insert.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("LogicalDeviceLogicalDeviceRelDAO");
		}
		// The discriminator is forced to the default subclass name for every insert, whatever it
		// held before.
		this.entityClass = "LogicalDeviceLogicalDeviceRelDAO";

		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils
					.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// When a user environment is available, the creator is stamped only if none is set, and
		// the modifier is stamped every time. Without one, both stay as they are.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// Example: with no lastModifiedDate, the object gets now. With a date already set, a new
		// object or a clean existing object keeps it, and only an existing dirty object gets now.
		Date newLastModifiedDate = new java.util.Date();

		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
				this.setLastModifiedDate(newLastModifiedDate);
		}

		// Each audit value that is not null is pushed into the insert row.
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

		if (this.objectState == null) {
			// An object that never got an object state is taken through the CREATE transition.
			// Both state fields are then written into the row.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
		// Turns wrapping back on once the insert is done.
		useWrapper = true;

	}

	/**
	 * Same defaults and audit stamping as aboutToInsert, applied to the object only; nothing is
	 * written into the event row here.
	 */
	public void preUpdate(DescriptorEvent event) {

		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils
					.getMaxDate());
		}


		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event) {
		// Turns wrapping off for the update; postUpdate turns it back on.
		useWrapper = false;

	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		// Turns wrapping off for the delete; postDelete turns it back on.
		useWrapper = false;

	}

	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// After deletion the object counts as transient again, so isDetached and isPersistent both
		// report false.
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		// Objects produced by merge, build or refresh are treated as managed with wrapping on.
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

	/**
	 * Recursion guard: a toString call on the same object while the full form is being built gets
	 * the short form instead.
	 */
	@Transient
	private boolean inToString = false;

	public String toString() {
		if (!inToString) {
			inToString = true;

			// Five T/F flags in the order persistent, transactional, detached, new, deleted; for
			// example, TFFFF means persistent only.
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' : 'F';
			char dd = this.isDeleted() ? 'T' : 'F';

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

			// A deleted object stops after the flags and shows DELETED instead of its fields.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			
			// Appends the field list into the same builder; the returned string is not used here.
			getToString(builder);
			
			builder.append(" ]");

			inToString = false;
			return builder.toString();
		} else {
			// Nested call: clears the guard and returns only the class name and the oid.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Appends the creation, ownership, date and state fields, but not the last-modified ones.
	 * Subclasses can append more by overriding.
	 */
	protected String getToString(StringBuilder builder) {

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

    /**
     * Transient view of startDate and endDate; the two dates remain the stored values.
     */
    @Transient
    private TimePeriod validFor;

    public TimePeriod getValidFor() {
        // Rebuilt whenever the cached period's dates no longer match the entity's dates, so direct
        // setStartDate and setEndDate calls show up. Otherwise the cached period is reused with
        // this object registered again as its listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else  {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // This object is registered as the period's listener, then the period's dates are pushed
        // into the stored fields.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Example: a null period clears startDate and turns an end date other than the maximum into
     * the maximum. A period from A with no end sets startDate to A and endDate to the maximum.
     * Setters run only when a value actually differs.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null  && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            }  else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            }  else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // A null end date becomes the maximum date; an existing end date is kept.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears the audit fields directly, without the logging setters; the next populateTrackable or
     * write event fills the dates in again.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // The created date is set only once and kept after that.
        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }

        // Same rule as the descriptor events: a present lastModifiedDate is replaced only for an
        // existing object that is dirty.
        java.util.Date newLastModifiedDate = new java.util.Date();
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
