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
import oracle.communications.inventory.api.entity.MediaStreamRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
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
 * Implementation of the MediaStreamRowLock interface for the POMS repository.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaStreamRowLock")
@Table(name = "MediaStreamRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("MediaStreamRowLockDAO")
public class MediaStreamRowLockDAO extends PersistentImpl implements MediaStreamRowLock
{
	private static final long serialVersionUID = 1;

	@Transient
	protected String oid = null;

	/**
	 * Extended attributes of this entity, kept at runtime only.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
	protected long entityId;

	protected String entityClass; // used to enable the inheritance
	/**
	 * This is the optimistic-locking version. Zero means the row was never written, which
	 * isTransient relies on.
	 */
	@Version
	protected int entityVersion;

	/**
	 * The unique column allows at most one lock row per locked entity. A second insert for the
	 * same id fails in the database.
	 */
	@Column(unique=true)
	private long lockedEntityId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Transient
	private TimePeriod validFor;
	@Transient
	protected boolean isTransient = true;
	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Returns whether the given field is dirty. A detached entity is never dirty.
	 *
	 * @return true if the field is dirty
	 */
	public boolean isDirty(String fieldName) {
		// A detached instance reports no dirty fields without consulting the tracker.
		if (this.isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/** used by the Java Persistence Infrastructure (JPA) */
	public MediaStreamRowLockDAO() {
		// Field initializers run first. A new instance therefore starts with startDate,
		// createdDate and lastModifiedDate set to now and endDate set to the max date.
		// lastModifiedDate is still null at this point, so isNew is not consulted.
		this.populateAttributes();
	}

	/*
	 * Override Object.equals.
	 * Returns true if the entity matches the specified entity based on persistent id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MediaStreamRowLockDAO)) {
			return false;
		} else {
			final Persistent per = (Persistent) obj;
			// When both sides have an oid, they are compared by oid text. If either side has no
			// oid, identity falls back to super.equals.
			if (this.getOid() != null && per.getOid() != null) {
				return this.getOid().toString().equals(per.getOid().toString());
			} else {
				return super.equals(obj);
			}
		}
	}

	/*
	 * Override Object.hashCode.
	 * Returns the HashCode using the persistent id
	 */
	@Override
	public int hashCode() {
		// Every unsaved instance hashes to 0, and the hash changes once an id is assigned. An
		// instance added to a hash-based collection before insert will not be found under its new
		// hash.
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	/**
	 * Return the entity's business identifier.
	 * 
	 * @return business identifier
	 */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Used to clone the custom entity based on this entity.
	 *
	 * @return Object
	 */
	@Override
	public Object clone() {
		// The clone gets content only. It has no entityId, version or oid, so it is unsaved and
		// compares by super.equals.
		final MediaStreamRowLockDAO obj = new MediaStreamRowLockDAO();
		this.copyTo(obj);
		return obj;
	}

	/**
	 * Used to do content based copy of the entity
	 * @param obj -- object to copy to
	 */
	public void copyTo(MediaStreamRowLockDAO obj) {
    	// call with false -- this looses the dirty track info
		this.copyTo(obj, false);
	}

	/**
	 * Used to do the content based copy of the entity with option to set dirty track info
	 * @param obj -- object to copy to
	 * @param dirtyFieldOnly -- if the dirty field needs to be copied.
	 */
	public void copyTo(MediaStreamRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source copies nothing, not even validFor or extended
        // attributes.
        if (dirtyFieldOnly && !this.isDirty()) return;

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
       }
	// validFor is copied in every mode, even when only dirty fields are copied. Setting it on the
	// target resyncs the target's start and end dates, and the explicit date copies below then
	// overwrite them when selected.
	obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
	obj.setLockedEntityId(this.getLockedEntityId());
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
	// Dates are cloned so that the source and target never share a mutable Date. Strings are
	// immutable and are shared.
	obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null);
	} 
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
	obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
	} 
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
	obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null);
	} 
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
	obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
	} 
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
	obj.setStartDate((this.getStartDate() != null) ? (Date)this.getStartDate().clone() : null);
	} 
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
	obj.setEndDate((this.getEndDate() != null) ? (Date)this.getEndDate().clone() : null);
	} 
	// The target's extended attributes are replaced by a shallow copy of the source's entries.
	obj.getExtendedAttributes().clear();
	obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
	/**
	 * Copy primitive types to target
	 * 
	 * @param target
	 */
	public void copyPrimitiveTypesTo(MediaStreamRowLock target)	{
		if (target == null) {
			return;
		}
		// This throws ClassCastException for any implementation other than this class. validFor
		// and extended attributes are not copied.
		MediaStreamRowLockDAO obj = (MediaStreamRowLockDAO) target;
		obj.setLockedEntityId(this.getLockedEntityId());
		obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null);
		obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		obj.setStartDate((this.getStartDate() != null) ? (Date)this.getStartDate().clone() : null);
		obj.setEndDate((this.getEndDate() != null) ? (Date)this.getEndDate().clone() : null);
		}


	/**
	 * Copy FK relations to target
	 * 
	 * @param target
	 */
	public void copyFKRelationsTo(MediaStreamRowLock target) {}
	/**
	 * returns the entity type
	 *
	 * @return the entity type
	 */
	@Override
	public Class getEntityType() {
		return MediaStreamRowLock.class;
	}

	/**
	 * returns the field name prefixed with <code>FIELD_NAME_</code>.
	 *
	 * @param fieldName the java field name
	 * @return the prefixed field name
	 */

	protected String getFieldName(String fieldName) {
		// For example, "startDate" becomes "FIELD_NAME_startDate".
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion) {

		this.entityVersion = entityVersion;
	}

	/**
	 * Does nothing for this entity.
	 */
	public void makeTransient() {
	}

	/**
	 * return the <code>extendedAttributes</code>
	 *
	 * @return extendedAttributes
	 */
	public Map getExtendedAttributes() {
		// The map is created lazily, so this never returns null. The live map is returned, not a
		// copy.
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes;
	}

	/**
	 * Get an extended attribute by name
	 *
	 * @param name key
	 * @return extended attribute value
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		// The cast is unchecked, so a wrong type surfaces as ClassCastException where the caller
		// assigns the result.
		return (T) this.extendedAttributes.get(name);
	}

	/**
	 * Set an extended attribute
	 *
	 * @param name key
	 * @param value value
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes.put(name, value);
	}

	@Override
	public long getLockedEntityId() {
		return lockedEntityId;
	}

	@Override
	public void setLockedEntityId(long lockedEntityId) {
		this.lockedEntityId = lockedEntityId;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		// A date outside the allowed range is only logged as fatal. The value is still stored.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null) {
			if (lastModifiedDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
				}
			}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null) {
			if (lastModifiedDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
				}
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
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null) {
			if (createdDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
				}
			}
		Date minDate = Utils.getMinDate();
		if (createdDate != null) {
			if (createdDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
				}
			}

		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		Date maxDate = Utils.getMaxDate();
		if (startDate != null) {
			if (startDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
				}
			}
		Date minDate = Utils.getMinDate();
		if (startDate != null) {
			if (startDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
				}
			}

		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if (endDate != null) {
			if (endDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
				}
			}
		Date minDate = Utils.getMinDate();
		if (endDate != null) {
			if (endDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
				}
			}

		this.endDate = endDate;
	}

	/**
	 * returns the persistent entity id used as part of the business identity
	 *
	 * @return the business identity
	 */
	@Override
	public String getOid() {
		if (oid != null) { // was created before
			return oid;
		}
		// An entityId of 0 means no identity has been assigned yet, so there is no oid.
		if (entityId == 0) {
			return null;
		}
		// The oid is cached after the first call and is never rebuilt, so a later setEntityId or
		// setPrimaryKey does not change it. Example: entityId 42 gives
		// "oracle.communications.platform.entity.impl.MediaStreamRowLockDAO-42", and a subclass
		// gives its own class name.
		oid = this.getClass().getName() + '-' + entityId;
		return oid;
	}

	/**
	 * Returns the entity Id.
	 *
	 * @return entityId field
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
		// Keys that are null or not a Long are ignored, and the current id is kept.
		if (pk != null && pk instanceof Long) {
			this.entityId = (Long) pk;
		}
	}

	/**
	 * Returns the entity class.
	 *
	 * @return entityClass.
	 */
	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * Determines if the entity id is valid.
	 *
	 * @return true if the id is valid, false if 0
	 */
	public boolean isEntityIdValid() {
		// Zero and negative ids are both invalid.
		if (entityId > 0) {
			return true;
		}
		return false;
	}

	@PostLoad
	public void postLoad() {

		// used to enable the inheritance
		if (getEntityClass() == null) {
			setEntityClass("MediaStreamRowLockDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {

		this.isTransient = false;
	}

	@PrePersist
	public void prePersist() {

		this.isTransient = false;
		// The defaults are reapplied before every persist and update, so endDate and createdDate
		// are never left null when the row is written.
		this.populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		this.isTransient = false;
		this.populateAttributes();
	}

	
	protected void populateAttributes() {
	populateTimeBound();
	populateTrackable();
	}

	@Override
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		// A detached instance whose version was never incremented is treated as never written.
		if (this.isDetached() && this.entityVersion == 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isPersistent() {
		if (!this.isTransient() && !this.isDetached()) {
			return true;
		}
		return false;
	}

	/**
	 * Included for consistency with Persistent and use within wrappers
	 */
	public boolean isDetached() {
		// A transient instance is never detached, so no entity manager lookup is made for it.
		if (this.isTransient) {
			return false;
		}

		final EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);

	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * From prePersist to the matching post event the wrapper is switched off. postInsert,
	 * postUpdate and postDelete switch it back on.
	 */
	public void prePersist(DescriptorEvent event) {
		// do not execute the wrapper if we're in the middle of persisting
		this.useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {

		// used to enable the inheritance
		if (getEntityClass() == null) {
			setEntityClass("MediaStreamRowLockDAO");
		}
		// The discriminator is always forced to this class's value on insert, whatever was set
		// before.
		this.entityClass = "MediaStreamRowLockDAO";
	// default the endDate when it is not set
	if (getEndDate() == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		event.updateAttributeWithObject("endDate", endDate);
	}
	// Without a user environment, no user fields are filled. The last-modified date is still
	// handled below.
	UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
	if (userEnvironment != null) {
		// The created user and created date are written only once, the first time a user
		// environment is present and no creator is recorded yet. The last-modified user is
		// overwritten on every insert.
		if (this.createdUser == null) {
			this.createdUser = userEnvironment.getUserName();
			this.setCreatedDate(new Date());
		}
		this.setLastModifiedUser(userEnvironment.getUserName());
	}
	// The last-modified time becomes now when it is empty or when an existing row is dirty. An
	// existing value is kept for a new entity or for a clean one, so an untouched row is not
	// marked changed just by this callback.
	Date newLastModifiedDate = new Date();
	if (this.getLastModifiedDate() != null) {
		if (this.isNew()) {
			newLastModifiedDate = null;
		} else if (!this.isDirty()) {
			// Dirty Tracking: Keep the original value for the field so it is not dirty.
			newLastModifiedDate = null;
		}
	}
	
	if (newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}
	
		// Values assigned to the object inside aboutToInsert do not reach the row being inserted
		// on their own, so each audit value is pushed into the insert row through the event. Only
		// these four are pushed, and a null value is left out.
		if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
		if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
		if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
	}

	public void postInsert(DescriptorEvent event) {
		// turn on the wrapper
		this.useWrapper = true;
	}

	/**
	 * This does the same audit defaulting as aboutToInsert but pushes nothing into the event.
	 */
	public void preUpdate(DescriptorEvent event) {

	// default the endDate when it is not set
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
	
		UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
		if (userEnvironment != null) {
			if (this.createdUser == null) {
				this.createdUser = userEnvironment.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnvironment.getUserName());
		}
	
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// Dirty Tracking: Keep the original value for the field so it is not dirty.
				newLastModifiedDate = null;
			}
		}
		
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event) {
		// turn off the wrapper while updating
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		// turn on the wrapper
		this.useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		// do not execute the wrapper if we're in the middle of deleting
		this.useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		// turn on the wrapper
		this.useWrapper = true;
		// After deletion the instance counts as unsaved again.
		this.isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		// turn on the wrapper
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	// guards against recursive toString calls
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// The flag stops a reentrant call from recursing. A nested call returns the short form
		// with only the class and oid.
		if (!inToString) {
			inToString = true;
			char persistent, trans, det, neu, del;
			persistent = (isPersistent()) ? 'T' : 'F';
			trans = (isTransactional()) ? 'T' : 'F';
			det = (isDetached()) ? 'T' : 'F';
			neu = (isNew()) ? 'T' : 'F';
			del = (isDeleted()) ? 'T' : 'F';
			final StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=").append(this.getOid());
			// The flags are in the order persistent, transactional, detached, new, deleted, each
			// shown as T or F.
			builder.append(" !PTDND!=").append(persistent).append(trans).append(det).append(neu).append(del);
			// For a deleted entity, the version and attributes are not read.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=").append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}

	/**
	 * Appends the attributes of this entity to the builder.
	 */
	protected String getToString(StringBuilder builder) {
		builder.append(" lockedEntityId=").append(this.getLockedEntityId());
		builder.append(" createdDate=").append(this.getCreatedDate());
		builder.append(" createdUser=").append(this.getCreatedUser());
		builder.append(" startDate=").append(this.getStartDate());
		builder.append(" endDate=").append(this.getEndDate());

		return builder.toString();
	}

	/**
	 * The following methods are for the TimeBound interface implementation.
	 * Note: The getValidFor method never returns null.  The date attributes should be used instead
	 * when looking for null.
	 */
	@Override
	public TimePeriod getValidFor() {
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			// The period is built lazily from the current dates, so this never returns null. The
			// listener is rebound to this entity on every call, which also covers a period that
			// was copied from another entity.
			this.validFor =	new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}
		return this.validFor;
	}

	public void setValidFor(TimePeriod value) {
		this.validFor = value;
		if (this.validFor != null) {
			this.validFor.setListener(this);
		}
		synchronizeDates();
	}

	private void synchronizeDates() {
		/* keep the start and end dates in sync with validFor. */
		Date max = Utils.getMaxDate();
		// With no period, the start date is cleared and the end date returns to the max date. A
		// setter is called only when the value actually differs.
		if (this.validFor == null) {
			// sync value => time bounds
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}
			if (this.getEndDate() != null && !this.getEndDate().equals(max) ) {
				this.setEndDate(max);
			}
		} else {
			// sync value <=> time bounds
			Date validForStart = this.validFor.getStartDate();
			Date validForEnd = this.validFor.getEndDate();
			if (validForStart == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStart.equals(this.getStartDate())) {
					this.setStartDate(validForStart);
			}
			if (validForEnd == null) {
				if (this.getEndDate() != null && !this.getEndDate().equals(max) ) {
					this.setEndDate(max);
				}
			} else if (!validForEnd.equals(this.getEndDate())) {
				this.setEndDate(validForEnd);
			}
		}
	}

	/** Begin Trackable
	 * poms - All trackable entities should define the following methods.
	 *
	 * Trackable entities have the following attributes
	 * createdDate
	 * createdUser
	 * lastModifiedDate
	 * lastModifiedUser
	 */

	/**
	 * Populate the time bound of the Entity
	 * 
	 */
	protected void populateTimeBound() {
		// A missing end date means open-ended and is stored as the max date.
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	/**
	 * Clear the trackable attributes.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/**
	 * Populate the "Trackable attributes" of the entity
	 */
	protected void populateTrackable() {
		// Only the created date is set here. The created user is filled only by the descriptor
		// callbacks.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// Dirty Tracking: Keep the original value for the field so it is not dirty.
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
	/** END Trackable */

}
