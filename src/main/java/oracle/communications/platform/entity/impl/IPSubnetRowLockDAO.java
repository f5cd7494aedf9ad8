/*
 * Maps one row-lock record for IP subnets to a JPA table: a unique lockedEntityId, audit fields
 * for who created and last modified the row and when, and a start and end date of validity that is
 * also exposed as a TimePeriod. Setting validFor pushes its dates into the date fields, and
 * getValidFor rebuilds the period when those dates change. The JPA callbacks and the methods
 * taking a DescriptorEvent fill in the end date and the audit fields before a row is written.
 * Along the way they switch the isTransient and useWrapper flags, and isTransient, isPersistent
 * and isDetached read those flags. Identity comes from an oid built from the class name and the
 * generated entityId, and equals and hashCode use it.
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
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.IPSubnetRowLock;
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
 * Persistent row lock entity for IP subnets.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetRowLock")
@Table(name = "IPSubnetRowLock")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "IPSubnetRowLockDAO")
public class IPSubnetRowLockDAO extends PersistentImpl implements IPSubnetRowLock {
    private static final long serialVersionUID = 1L;

    @Transient
    protected String oid = null;

    /**
     * Not persisted; created as an empty HashMap on first use by any of the three
     * extended-attribute accessors.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * Assigned by the database on insert; zero until then, which getOid and isEntityIdValid treat
     * as no id yet.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;

    /**
     * Discriminator value; postLoad fills it in when it is missing, and aboutToInsert always sets
     * it to "IPSubnetRowLockDAO".
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter; isTransient treats a detached instance still at version 0 as never
     * saved.
     */
    @Version
    protected int entityVersion;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return this.isDirty(fieldName);
	}

	/**
	 * A detached instance always reports not dirty; otherwise the inherited two-argument check
	 * decides.
	 */
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		} else {
			return isDirty(this,fieldName);
		}
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

/**
 * Unique column, so two rows can never hold the same locked entity id.
 */
@Column(unique = true)
			private long lockedEntityId;

	/**
	 * Each date column here goes through a setter that logs a fatal message for a value outside
	 * Utils' min and max dates but still stores it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	/**
	 * Defaults to the moment of construction, so a new lock is valid from the time it was created.
	 */
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	/**
	 * Cache for getValidFor; replaced whenever the start or end date no longer matches it.
	 */
	@Transient
	private TimePeriod validFor;
	
	/**
	 * Starts true and is cleared by the load, persist, update, remove, merge, build and refresh
	 * callbacks; postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;
    
	/**
	 * Set to false by the descriptor callbacks before an insert, update or delete, and back to
	 * true after it.
	 */
	@Transient 
	protected boolean useWrapper = true;

	public IPSubnetRowLockDAO() {
		super();
		// A fresh instance already has an end date of Utils' max date, a created date of now, and
		// a last-modified date of now, because lastModifiedDate starts null.
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj) {
		// Compares the string forms of both oids; two instances loaded with entityId 42 both yield
		// "<class name>-42" and are equal, and if either oid is null the inherited comparison
		// decides.
		if (obj instanceof IPSubnetRowLockDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null) {
    		    return this.getOid().toString().equals(persistent.getOid().toString());
            }
            else {
                // fall back to the superclass comparison if either oid is null
                return super.equals(obj);
            }
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Every instance without an oid hashes to 0; once an oid exists the hash is the hash of
		// that string.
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
    public Object clone()
    {
       // Built through the no-arg constructor, so default dates are filled in first and copyTo
       // then overwrites them; entityId, entityVersion and entityClass are not copied, so the
       // clone's getOid returns null.
       IPSubnetRowLockDAO obj = new IPSubnetRowLockDAO();
       copyTo(obj);
       return obj;
    }
    
    public void copyTo(IPSubnetRowLockDAO obj)
    {
		copyTo(obj, false);
    }
    
    /**
     * In full mode every copied field is taken; in dirty-only mode a field is taken only if its
     * name is among getDirtyAttributeNames, while validFor and the extended attributes are copied
     * in both modes.
     */
    public void copyTo(IPSubnetRowLockDAO obj, boolean dirtyFieldOnly)
    {
        // obj == null is treated as a no-op
        if (obj == null) {
            return;
        }
        // if we are copying only dirty fields and there aren't any dirty fields then nothing copied
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

		Set<String> dirtySet = null;
		// Holds the dirty names as keys so that each field block below can test for its name with
		// a single lookup.
		final HashMap<String,String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}

		}


		// getValidFor never returns null, so the target always gets the period's clone. Its
		// setValidFor then runs synchronizeDates, which moves the target's start and end dates to
		// that period's dates before the field copies below.
		obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);

		// Example: with the dirty set {"endDate"}, only the endDate block below runs, along with
		// the validFor and extended-attribute copies.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
			// primitive type
			obj.setLockedEntityId(this.getLockedEntityId());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
	        // must check is not null.
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
	        // must check is not null.
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
	        // must check is not null.
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
	        // must check is not null.
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
	        // must check is not null.
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
	        // must check is not null.
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		}

		// The target's map is emptied and refilled, so the values are shared references rather
		// than copies of the values.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    
    /**
     * Copy the simple attributes of this instance to the target IPSubnetRowLock entity instance.
     *
     * @param target - IPSubnetRowLock instance
     */
    public void copyPrimitiveTypesTo(IPSubnetRowLock target) {
        if (target == null) {
            return; 
        }
        // Throws ClassCastException for any IPSubnetRowLock that is not this DAO type.
        IPSubnetRowLockDAO obj = (IPSubnetRowLockDAO) target;

        // All seven columns are copied whatever their dirty state; validFor, the extended
        // attributes and the id fields are not copied.
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
    }

    /**
     * This entity has no foreign key relations to copy.
     *
     * @param target - IPSubnetRowLock instance
     */
    public void copyFKRelationsTo(IPSubnetRowLock target) {

    }
	
	@Override
	public Class getEntityType() {
		return IPSubnetRowLock.class;
	}

	protected String getFieldName(String fieldName) {
		// Example: "endDate" becomes "FIELD_NAME_endDate".
		final StringBuilder sb = new StringBuilder("FIELD_NAME_"); sb.append(fieldName); return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	/**
	 * Does nothing; the isTransient flag is left as it is.
	 */
	public void makeTransient() { }
	/**
	 * Get the map for extended attributes
	 * @return The map of the extended attributes
	 */
	public Map getExtendedAttributes() {
		// Returns the live map, so a caller that changes it changes this entity's attributes
		// directly.
		if (extendedAttributes == null) {
		    extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}

	/**
	 * Get the attribute by name.
	 *
	 * @param <T> The expected value type
	 * @param name The attribute name
	 * @return The attribute value
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
		    extendedAttributes = new HashMap();
		}
		// The cast is unchecked; a wrong T only fails, with ClassCastException, where the caller
		// assigns the result.
		return (T) extendedAttributes.get(name);
	}

	/**
	 * Set the object as the extended attribute
	 *
	 * @param name The name of the attribute
	 * @param value The value of the attribute
	 * @return The previous value
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
		    extendedAttributes = new HashMap();
		}
		return extendedAttributes.put(name, value);
	}

	@Override
	public long getLockedEntityId() {
		return this.lockedEntityId;
	}

	@Override
	public void setLockedEntityId(long lockedEntityId) {
		this.lockedEntityId = lockedEntityId;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
        // check if set date is past the max date
        Date maxDate = Utils.getMaxDate();
        // A null argument skips both range checks and clears the field.
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }

        // check if set date is before the min date
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

	public void setCreatedDate(Date createdDate) {
        // check if set date is past the max date
        Date maxDate = Utils.getMaxDate();
        // Same range logging as setLastModifiedDate: an out-of-range date is logged and then
        // stored anyway.
        if (createdDate != null && createdDate.after(maxDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }

        // check if set date is before the min date
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }

		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}


	/**
	 * Start date of record's validity
	 * @return Start date.
	 */
	public Date getStartDate() {
		return this.startDate;
	}


	/**
	 *
	 * @param startDate - Start date.
	 */
	public void setStartDate(Date startDate) {
        // check if set date is past the max date
        Date maxDate = Utils.getMaxDate();
        // Same pattern as the other date setters; synchronizeDates and copyTo both go through this
        // setter.
        if (startDate != null && startDate.after(maxDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }

        // check if set date is before the min date
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }

		this.startDate = startDate;
	}


	/**
	 * End date of records's validity
	 * @return  End date.
	 */
	public Date getEndDate() {
		return this.endDate;
	}

	/**
	 *
	 * @param endDate End date.
	 */
	public void setEndDate(Date endDate) {
        // check if set date is past the max date
        Date maxDate = Utils.getMaxDate();
        // Same pattern; populateTimeBound, aboutToInsert and synchronizeDates pass a max date
        // through here.
        if (endDate != null && endDate.after(maxDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }

        // check if set date is before the min date
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
           	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }

		this.endDate = endDate;
	}



	/**
	 * @return the oid
	 */
	@Override
	public String getOid() {
		// return the oid if already not null
		if (oid != null) {
			return oid;
		}
		// return null if the entityId is zero ie. we will not make up an internal oid
		if (entityId == 0) {
			// Nothing is cached here, so an id assigned later is picked up on the next call.
			return null;
		}
		// formulate the oid
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	/**
	 * The primary key id of the entity.
	 */
	@Override
	public long getEntityId() { return entityId; }

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted; a value of any other type is ignored without error.
		if (pk != null  && pk instanceof Long) {
			this.entityId = ((Long)pk).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// Only positive ids count; the unassigned value 0 is not valid.
		return entityId > 0;
	}

	@PostLoad
	public void postLoad() {
		// Rows read without a discriminator value are given this class's value.
		if (this.getEntityClass() == null) {
			this.setEntityClass("IPSubnetRowLockDAO");
		}
		useWrapper = true;

		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		isTransient = false;
	}

	@PrePersist
	public void prePersist() {
		// Clears the transient flag and fills the end date and the audit dates before the first
		// insert.
		isTransient = false;

		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;

		populateAttributes();
	}
	
	protected void populateAttributes() {
		// Time bound first, then trackable; both only fill gaps, except that lastModifiedDate may
		// be refreshed.
		populateTimeBound();

		populateTrackable();
	}

	@Override
	public boolean isTransient() {

		// If the POJO has been set to transient - return true
		if (isTransient) {
			return true;
		}

		// If the POJO is detached and has not been persisted (entityVersion = 0)
		// It must also be transient aka not persistent.
		if(this.isDetached() && entityVersion == 0) {
			return true;
		}
		return false;			
	}

	@Override
	public boolean isPersistent() {
		// not transient and not detached ==> persistent object
		if((!isTransient() && !this.isDetached())) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// A transient instance is never reported as detached, so isTransient's detached check only
		// asks the entity manager about non-transient instances.
		if (isTransient) {
			return false;
		}
		// see if we are detached
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}


	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	/**
	 * Fills the end date and the audit fields and then writes them into the event, so the inserted
	 * row carries the values set here.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("IPSubnetRowLockDAO");
		}
		entityClass = "IPSubnetRowLockDAO";

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// createdUser and createdDate are set only while createdUser is null, whereas
		// lastModifiedUser is set to the current user on every insert where a user environment
		// exists.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// Rule: a null lastModifiedDate is always set to now; one that is already set is kept when
		// the instance is new or not dirty, and refreshed otherwise.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if(isNew()){
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if(newLastModifiedDate != null){
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// Only non-null audit values are written into the event.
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
	}
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}
	/**
	 * Uses the same defaulting and audit rules as aboutToInsert, but sets only the fields and
	 * writes nothing into the event.
	 */
	public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// lastModifiedDate is refreshed unless it is already set and the POJO is new or not dirty.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if(isNew()){
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if(newLastModifiedDate != null){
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
	/**
	 * Deletion returns the instance to transient, so isPersistent and isDetached both report false
	 * afterwards.
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;

		isTransient = true;
	}
	/**
	 * Merge, build and refresh all leave the instance non-transient with useWrapper back on.
	 */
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

	// guards against recursive toString calls
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// The flags are printed as five letters in the order persistent, transactional, detached,
		// new, deleted, e.g. "!PTDND!=TFFFF" for a loaded, unchanged row.
		if (!inToString) {
			inToString = true;
			final char persistentFlag = isPersistent() ? 'T' : 'F';
			final char transactionalFlag = isTransactional() ? 'T' : 'F';
			final char detachedFlag = isDetached() ? 'T' : 'F';
			final char newFlag = isNew() ? 'T' : 'F';
			final char deletedFlag = isDeleted() ? 'T' : 'F';
			final StringBuilder builder = new StringBuilder();
			builder.append("[");builder.append(" ");builder.append(this.getClass().getSimpleName()).
				append(" oid=").append(getOid());
			builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);
			// Deleted instances stop after the flags; the flag is reset first so a later call
			// prints in full again.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=").append(getEntityVersion());
			getToString(builder);
			builder.append(" ]"); inToString = false; return builder.toString();
		} else {
			// A re-entrant call prints only the class name and oid; it also clears the flag.
			inToString = false; return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Appends the lock id, created fields and validity dates, but not the last-modified fields,
	 * and returns the builder's whole contents.
	 */
	protected String getToString(StringBuilder builder) {
		builder.append(" lockedEntityId=").append(getLockedEntityId());
		builder.append(" createdDate=").append(getCreatedDate());
		builder.append(" createdUser=").append(getCreatedUser());
		builder.append(" startDate=").append(getStartDate());
		builder.append(" endDate=").append(getEndDate());

		return builder.toString();
	}

   @Override
   public TimePeriod getValidFor() {
		// Built lazily from the current dates, and built again when they have changed since. The
		// listener is reattached on every call.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
	 * Stores the period, makes this entity its listener, and then makes the start and end fields
	 * follow it.
	 */
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}


	/**
	 * Setters are called only when a value actually differs, so unchanged dates do not run the
	 * setters' range checks again.
	 */
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		// With no period, the start date becomes null and the end date becomes Utils' max date,
		// e.g. after setValidFor(null).
		if (validFor == null) {
			// Clear the start date and set the end date to the max date
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && (!getEndDate().equals(maxDate))) {
				setEndDate(maxDate);
			}
		}
		else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate   = validFor.getEndDate();

			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else {
				if (! validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			// An open period end maps to the max date rather than to null, matching the default
			// from populateTimeBound.
			if (validForEndDate == null) {
				if (getEndDate() != null && (!getEndDate().equals(maxDate))) {
					setEndDate(maxDate);
				}
			} else {
				if (! validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
	}

	/**
	 * Only a null end date is replaced, with Utils' max date; an end date that is already set is
	 * kept.
	 */
	protected void populateTimeBound(){
       // Start date is set at field initialization; only the end date is defaulted here.
       if(this.getEndDate() == null){
    	       this.setEndDate(Utils.getMaxDate());
       }
    }

	/**
	 * Clears the fields directly, so no setter runs; the next populateTrackable or aboutToInsert
	 * fills them in again.
	 */
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	/**
	 * Example: with createdDate null and lastModifiedDate set on a dirty, non-new instance,
	 * createdDate becomes now and lastModifiedDate is refreshed to now.
	 */
	protected void populateTrackable(){
		if (this.getCreatedDate() == null) {
        	this.setCreatedDate(new Date());
		}
        
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if(isNew()){
				newLastModifiedDate = null;
			} else if(!isDirty()){
				newLastModifiedDate = null;
			}
		}
		
		if(newLastModifiedDate != null){
			this.setLastModifiedDate(newLastModifiedDate);
		}
    }
}
