/*
 * Maps one row of the TDMFacilityRowLock table, which keeps a unique lockedEntityId together with
 * audit fields (created/modified user and date) and a start/end validity window. JPA callbacks
 * (postLoad, prePersist, preUpdate, preRemove) and the EclipseLink descriptor-event methods switch
 * the isTransient and useWrapper flags and fill defaults: the end date becomes the maximum date
 * and the audit fields come from the current user environment. The transient validFor TimePeriod
 * and the startDate/endDate columns are kept in step through getValidFor, setValidFor and
 * synchronizeDates. Identity comes from an oid built from the class name and the generated
 * entityId, and the copy methods clone dates so that copies do not share Date instances.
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
import oracle.communications.inventory.api.entity.TDMFacilityRowLock;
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
 * Joined inheritance uses the ENTITYCLASS discriminator; the value "TDMFacilityRowLockDAO" is also
 * written into entityClass by postLoad and aboutToInsert.
 */
@InstantiationCopyPolicy
@Entity(name = "TDMFacilityRowLock")
@Table(name = "TDMFacilityRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "TDMFacilityRowLockDAO")
public class TDMFacilityRowLockDAO extends PersistentImpl
		implements oracle.communications.inventory.api.entity.TDMFacilityRowLock {

	private static final long serialVersionUID = 1L;

	/**
	 * Same answer as isDirty; the name is kept only for existing callers.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return this.isDirty(fieldName);
	}

	/**
	 * A detached instance always reports clean because it is no longer tracked; otherwise the
	 * inherited two-argument check decides.
	 */
	public boolean isDirty(String fieldName) {
		if (this.isDetached()) {
			return false;
		}
		return this.isDirty(this, fieldName);
	}

	/**
	 * Does nothing, so a field stays dirty after this call.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
		;
	}

	/**
	 * Cache filled lazily by getOid; not a column.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Not persisted, created on first use by the extended-attribute accessors, and copied
	 * wholesale by copyTo.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Assigned by the database on insert, so it is 0 before then; while it is 0, getOid returns
	 * null and isEntityIdValid returns false.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
	protected long entityId;

	/**
	 * Discriminator value, forced to the class name before insert.
	 */
	protected String entityClass;

	/**
	 * Optimistic-lock counter; a detached instance whose version is still 0 counts as transient in
	 * isTransient.
	 */
	@Version
	protected int entityVersion;

	/**
	 * Unique column, so two rows cannot hold the same value; being a primitive long, it is 0 when
	 * never set.
	 */
	@Column(unique = true)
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

	/**
	 * Cache that getValidFor rebuilds whenever its dates differ from startDate/endDate.
	 */
	@Transient
	private TimePeriod validFor;
	/**
	 * Cleared by the load, persist, update, remove, merge, build and refresh callbacks; set again
	 * only by postDelete.
	 */
	@Transient
	protected boolean isTransient = true; // New objects are transient by default.
	/**
	 * Set to false while an insert, update or delete is in progress, and back to true once it
	 * ends.
	 */
	@Transient
	protected boolean useWrapper = true; // Use wrapper

	/**
	 * populateAttributes runs at construction, so a new instance already has endDate set to the
	 * maximum date and both createdDate and lastModifiedDate set to now (lastModifiedDate is null
	 * at that point, so it is filled).
	 */
	public TDMFacilityRowLockDAO() {
		super();
		populateAttributes();
	}

	/**
	 * Two instances with oids are equal when the oid strings match; for example, both holding
	 * entityId 42 give the same oid. A subclass instance gives a different class name in its oid.
	 * Without both oids, the superclass check is used.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TDMFacilityRowLockDAO) {
			Persistent persistent = (Persistent) obj;
			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
		}
		return false;
	}

	/**
	 * Returns 0 until an entityId exists and then follows the oid, so the value changes once the
	 * row receives its generated id.
	 */
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	public Identifier makeIdentifier() {

		return new BusinessIdentifierImpl(this, null);

	}

	/**
	 * The constructor fills defaults, and copyTo then overwrites them; entityId and entityVersion
	 * are not copied, so the clone has no oid.
	 */
	public Object clone() {
		TDMFacilityRowLockDAO obj = new TDMFacilityRowLockDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(TDMFacilityRowLockDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * In dirty-only mode, the method returns at once when nothing is dirty and otherwise copies
	 * only the attributes named in the dirty set. validFor and the extended attributes are copied
	 * in both modes.
	 */
	public void copyTo(TDMFacilityRowLockDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && this.isDirty() == false) {
			return;
		}
		Set<String> dirtySet = null;
		// Mirrors the dirty set only for name lookups; it stays empty when every field is copied.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// setValidFor on the target runs its synchronizeDates, so the target's start and end dates
		// follow this period even when those fields are not dirty.
		obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null))
			obj.setLockedEntityId(this.getLockedEntityId());

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);

		// Replaces the target's entries with this map's entries; the values themselves are shared,
		// not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Casts to the DAO class, so another TDMFacilityRowLock implementation causes a
	 * ClassCastException. Every column is copied, but validFor and extended attributes are not.
	 */
	public void copyPrimitiveTypesTo(TDMFacilityRowLock target) {
		if (target == null) {
			return;
		}
		TDMFacilityRowLockDAO obj = (TDMFacilityRowLockDAO) target;
		obj.setLockedEntityId(this.getLockedEntityId());
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
	}

	/**
	 * The entity has no foreign-key relations to copy.
	 */
	public void copyFKRelationsTo(TDMFacilityRowLock target) {
	}

	public Class getEntityType() {
		return TDMFacilityRowLock.class;
	}

	/**
	 * For example, "endDate" becomes "FIELD_NAME_endDate".
	 */
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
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
	 * Empty: the isTransient flag is not changed here.
	 */
	public void makeTransient() {
	}

	/**
	 * Returns the live map, so changes made by callers act on this entity.
	 */
	public Map getExtendedAttributes() {

		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/** @return The extended attribute, null if the attribute does not exist. */
	public <T> T getExtendedAttribute(String name) {

		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	/** @return The previous value, null if not. */
	public Object setExtendedAttribute(String name, Object value) {

		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	public long getLockedEntityId() {
		return this.lockedEntityId;
	}

	public void setLockedEntityId(long lockedEntityId) {
		this.lockedEntityId = lockedEntityId;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * A date outside the Utils min/max range is logged as fatal but still stored; the same rule
	 * holds for the other date setters.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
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
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	/**
	 * The oid is cached once computed; for entityId 42 it is
	 * "oracle.communications.platform.entity.impl.TDMFacilityRowLockDAO-42". A later setEntityId
	 * does not refresh the cached oid.
	 */
	public String getOid() {
		if (this.oid != null)
			return this.oid;
		if (this.entityId == 0)
			return null;
		this.oid = this.getClass().getName() + '-' + this.entityId;
		return this.oid;
	}

	public long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return this.entityId;
	}

	/**
	 * Only a Long is accepted; an Integer 5 or a null leaves entityId unchanged.
	 */
	public void setPrimaryKey(Object pk) {
		if (pk != null && (pk instanceof Long)) {
			this.entityId = ((Long) pk).longValue();
		}
	}

	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * True only for positive ids, since 0 means not yet inserted.
	 */
	public boolean isEntityIdValid() {
		if (this.entityId > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Rows read from the database are marked non-transient, and a missing discriminator gets its
	 * default.
	 */
	@PostLoad
	public void postLoad() {
		if (this.getEntityClass() == null) {
			this.setEntityClass("TDMFacilityRowLockDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		this.isTransient = false;
	}

	/**
	 * The flag is cleared before populateAttributes, which calls isNew and isDirty through
	 * populateTrackable.
	 */
	@PrePersist
	public void prePersist() {
		this.isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		this.isTransient = false;
		populateAttributes();
	}

	/**
	 * Fills the end date first and then the audit dates; this also runs from the constructor.
	 */
	protected void populateAttributes() {

		populateTimeBound();
		populateTrackable();

	}

	/**
	 * An instance counts as transient when the flag is set, or when it is detached and was never
	 * versioned.
	 */
	public boolean isTransient() {
		if (this.isTransient) {
			return true;
		}
		if (this.isDetached() && this.entityVersion == 0) {
			return true;
		}
		return false;
	}

	public boolean isPersistent() {
		if (!this.isTransient() && !this.isDetached()) {
			return true;
		}
		return false;
	}

	/**
	 * A transient instance is never reported as detached; otherwise JpaEntityHelper decides using
	 * the inherited persistence manager.
	 */
	public boolean isDetached() {
		if (this.isTransient) {
			return false;
		}
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * Descriptor-event overload, separate from the parameterless JPA prePersist; it only switches
	 * off the wrapper.
	 */
	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * Values set on the object here are also written into the event's row with
	 * updateAttributeWithObject, so that they reach the INSERT statement being built.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("TDMFacilityRowLockDAO");
		}
		this.entityClass = "TDMFacilityRowLockDAO";

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// With no user environment, the user fields are left alone; createdDate is set here only
		// together with a missing createdUser.
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env1.getUserName());
		}
		// lastModifiedDate becomes now when it was null, or when it was set and the entity is
		// neither new nor clean; a new or clean entity keeps its existing value.
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (this.isDirty() == false) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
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
	}

	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
	}

	/**
	 * Same defaulting as aboutToInsert, but nothing is pushed into an event row and entityClass is
	 * not touched.
	 */
	public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env1.getUserName());
		}
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (this.isDirty() == false) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	/**
	 * Keeps the wrapper off from here until postUpdate.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * After a delete, the instance counts as transient again.
	 */
	public void postDelete(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	/**
	 * Guards against re-entering toString while a description is being built.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The flags print as T/F in the order persistent, transactional, detached, new, deleted, for
	 * example "!PTDND!=TFFFF". A deleted entity stops after the flags.
	 */
	public String toString() {
		if (inToString == false) {
			inToString = true;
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
			builder.append(p).append(t).append(d).append(n).append(dd);
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	/**
	 * lastModifiedDate and lastModifiedUser are not included.
	 */
	protected String getToString(StringBuilder builder) {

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
	 * When startDate or endDate have changed since the period was built, a new TimePeriod is
	 * created with this entity as its listener.
	 */
	@Override
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			// construct a TimePeriod using these dates
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}

		return validFor;
	}

	/**
	 * Registers this entity as the period's listener and then writes the period's dates into the
	 * columns.
	 */
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	/**
	 * Writes a column only when its value differs. A null period clears startDate and sets endDate
	 * to the maximum date; a period with no end also sets endDate to the maximum.
	 */
	private void synchronizeDates() {
		/**
		 * Update entity fields only if they differ from the validFor dates.
		 * This is to prevent an update on every commit
		 */

		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && !(getEndDate().equals(maxDate))) {
				setEndDate(maxDate);
			}
		} else {
			/**
			 * validFor is set, so synchronize
			 */
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else if (!(validForStartDate.equals(getStartDate()))) {
				setStartDate(validForStartDate);
			}

			if (validForEndDate == null) {
				if (getEndDate() != null && !(getEndDate().equals(maxDate))) {
					setEndDate(maxDate);
				}
			} else if (!(validForEndDate.equals(getEndDate()))) {
				setEndDate(validForEndDate);
			}

		}

	}

	/**
	 * Populates the time bound attributes.
	 */
	protected void populateTimeBound() {
		// A null endDate means open-ended and is stored as the maximum date.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}

	}

	/**
	 * Clears all four audit fields; the next populateTrackable, aboutToInsert or preUpdate fills
	 * them again.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/**
	 * Unlike the descriptor-event methods, this fills only dates and never sets createdUser or
	 * lastModifiedUser.
	 */
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			this.setCreatedDate(new java.util.Date());
		}
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (this.isDirty() == false) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}
}
