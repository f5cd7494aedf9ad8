/*
 * A JPA entity, mapped through EclipseLink to the QueryAdditionalInfo table with joined
 * inheritance, that stores one name/value pair plus audit fields recording who created and last
 * changed it and when. Lifecycle state lives in the isTransient flag, which the JPA callbacks and
 * the EclipseLink descriptor-event methods switch as the entity is built, loaded, merged,
 * refreshed, persisted or deleted. isTransient(), isPersistent() and isDetached() derive their
 * answers from that flag, the entity version and the persistence manager. The audit fields are
 * filled by the constructor and the pre-persist/pre-update callbacks through populateTrackable,
 * and by aboutToInsert and preUpdate(DescriptorEvent), which also take user names from the current
 * UserEnvironment. Identity for equals and hashCode comes from a lazily built oid string, and the
 * copy methods transfer field values to another instance.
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

import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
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
 * EclipseLink DAO implementation of
 * {@link oracle.communications.platform.persistence.entity.QueryAdditionalInfo}
 * .
 *
 */
@Entity(name = "QueryAdditionalInfo")
@Table(name = "QueryAdditionalInfo")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("QueryAdditionalInfoDAO")
@InstantiationCopyPolicy
public class QueryAdditionalInfoDAO extends PersistentImpl implements QueryAdditionalInfo {
	private static final long serialVersionUID = 1L;

	/**
	 * Cached identity string built by getOid once the entity has an id; transient, so it is never
	 * stored.
	 */
	@Transient
	protected String oid = null;

	/**
	 * A map with key value pairs representing extended attributes added to this
	 * entity.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Surrogate key assigned by the database identity column on insert; it stays 0 until then,
	 * which getOid and isEntityIdValid treat as not yet saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	/**
	 * Value of the ENTITYCLASS discriminator column; postLoad fills it when null and aboutToInsert
	 * forces it to this class's discriminator value.
	 */
	protected String entityClass;

	/**
	 * JPA optimistic-lock version; isTransient() also reads a value of 0 on a detached instance as
	 * never having been written.
	 */
	@Version
	protected int entityVersion;

	
	private String infoName;
	private String infoValue;

	/**
	 * The audit timestamps use a local-time-zone column type; both date setters log, but still
	 * accept, dates outside the Utils min/max range.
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
	 * This field keeps track of whether this entity has been detached from the
	 * persistence context, used in JPA. Default will be true and set to false
	 * when this entity is merged or loaded into the persistence context.
	 */
	@Transient
	protected boolean isTransient = true;

	/**
	 * Set to false by the EclipseLink pre-persist, about-to-update and pre-delete events and back
	 * to true after insert, update, delete, merge, build, refresh and load.
	 */
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Deprecated; delegates to {@link #isDirty(String)}.
	 **/
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Always false while the entity is detached, so a detached copy never reports changes;
	 * otherwise the answer comes from the inherited per-field check.
	 */
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Deprecated; does nothing.
	 *
	 * @param fieldName
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * In this class construction stamps both audit dates: createdDate is empty, and since
	 * lastModifiedDate also starts null, populateTrackable sets both to the current time.
	 */
	public QueryAdditionalInfoDAO() {
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only to another instance of this class; when both sides have an oid the oid
		// strings decide, otherwise the inherited comparison is used.
		if (obj instanceof QueryAdditionalInfoDAO) {
			Persistent persistent = (Persistent) obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Every unsaved instance hashes to 0, so the hash of an instance changes when it is first
		// saved and its oid becomes available.
		if (getOid() == null)
			return 0;
		return getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Copy all values of this object to the destination object.
	 */
	public void copyTo(QueryAdditionalInfoDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * copy the value of this object to the destination object.
	 * 
	 * @param obj
	 *            the destination object
	 * @param dirtyFieldOnly
	 *            copy dirty fields only
	 */
	public void copyTo(QueryAdditionalInfoDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// With dirtyFieldOnly and nothing dirty, the method returns before touching the target, so
		// the target's extended attributes are left as they were too.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		// The dirty names are put in a map only for lookup; a field is copied when dirtyFieldOnly
		// is false or its name is among the dirty attributes. For example, if only infoValue is
		// dirty, only setInfoValue runs before the extended attributes are replaced.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("infoName") != null) {
			obj.setInfoName(getInfoName() != null ? (getInfoName()) : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("infoValue") != null) {
			obj.setInfoValue(
					getInfoValue() != null ? (getInfoValue()) : null);
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
			// Dates are cloned so the target does not share a mutable Date with this instance;
			// strings are immutable and are passed by reference.
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) (getLastModifiedDate().clone()) : null);
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? (getLastModifiedUser()) : null);
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date) (getCreatedDate().clone()) : null);
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
			obj.setCreatedUser(getCreatedUser() != null ? (getCreatedUser()) : null);
		}
		// Extended attributes are replaced wholesale in every mode that reaches here, not filtered
		// by dirtiness; the map's values themselves are shared, not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copy all the primitive type attributes from current object to a target
	 * object.
	 * 
	 * @param target
	 */
	public void copyPrimitiveTypesTo(QueryAdditionalInfo target) {
		if (target == null) {
			return;
		}

		// The target must be a QueryAdditionalInfoDAO or this cast throws ClassCastException.
		// Unlike copyTo, all six fields are copied unconditionally and extended attributes are not
		// touched.
		QueryAdditionalInfoDAO obj = (QueryAdditionalInfoDAO) target;

		obj.setInfoName(getInfoName() != null ? (getInfoName()) : null);

		obj
				.setInfoValue(getInfoValue() != null ? (getInfoValue()) : null);
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) (getLastModifiedDate().clone()) : null);

		obj.setLastModifiedUser(getLastModifiedUser() != null ? (getLastModifiedUser()) : null);

		obj.setCreatedDate(getCreatedDate() != null ? (Date) (getCreatedDate().clone()) : null);

		obj.setCreatedUser(getCreatedUser() != null ? (getCreatedUser()) : null);
	}

	/**
	 * Copy all the foreign key one per relations from current object to a
	 * target object. This entity has none.
	 * 
	 * @param target
	 */
	public void copyFKRelationsTo(QueryAdditionalInfo target) {
	}

	/***
	 * Return entity type class of this object.
	 * 
	 * @return
	 */
	@Override
	public Class getEntityType() {
		// Reports the interface, not this implementation class, as the entity type.
		return QueryAdditionalInfo.class;
	}

	protected String getFieldName(String fieldName) {
		// Builds a prefixed key, for example infoName becomes FIELD_NAME_infoName.
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	/**
	 * Get the extended attributes.
	 * 
	 * @return extendedAttributes A map of extendedAttributes.
	 */
	public Map getExtendedAttributes() {
		// The map is created lazily and the live map is returned, so a caller's puts and removes
		// change this entity's extended attributes directly.
		if (null == extendedAttributes) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * get a extended attribute by a key. If not exists, return null.
	 * 
	 * @param name
	 *            the key to the attribute.
	 * @return the extended attributed.
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {
		if (null == extendedAttributes) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Unchecked cast: a stored value of another type surfaces as ClassCastException where the
		// caller assigns it; a missing key returns null.
		return (T) extendedAttributes.get(name);
	}

	/**
	 * set the extended attribute.
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (null == extendedAttributes) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the previous value for the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}

	@Override
	public String getInfoName() {
		return infoName;
	}

	@Override
	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}

	@Override
	public String getInfoValue() {
		return infoValue;
	}

	@Override
	public void setInfoValue(String infoValue) {
		this.infoValue = infoValue;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(final Date lastModifiedDate) {

		// Out-of-range dates are only logged as fatal; the value is still stored below.
		Date maxDate = Utils.getMaxDate();

		// If lastModifiedDate is after the maximum date, log a fatal error
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}

		Date minDate = Utils.getMinDate();

		// If lastModifiedDate is before the minimum date, log a fatal error
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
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

	/**
	 * Get the date the entity was created
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Set the date the entity was created
	 */
	public void setCreatedDate(final Date createdDate) {

		// Same range check as setLastModifiedDate; the date is stored even when it is logged.
		Date maxDate = Utils.getMaxDate();

		// If createdDate is after the maximum date, log a fatal error
		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}

		Date minDate = Utils.getMinDate();

		// If createdDate is before the minimum date, log a fatal error
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}

		this.createdDate = createdDate;
	}

	/**
	 * Get the user who created the entity.
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * Set the user who created the entity.
	 */
	public void setCreatedUser(final String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getOid() {
		// The oid is computed once and cached, so a later setEntityId does not change it.
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) {
			// entityId of 0 means this entity has not been persisted yet
			return null;
		}
		// Uses the runtime class name, so an instance with id 42 gets its class's full name
		// followed by -42, and subclasses get their own prefix.
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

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
		// Keys that are not a Long, such as an Integer, are ignored and leave entityId unchanged.
		if ((pk != null) && (pk instanceof Long)) {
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
		return (entityId > 0);
	}

	/**
	 * Post load event logic: sets the default entity class and marks the
	 * entity as loaded.
	 */
	@PostLoad
	public void postLoad() {
		// Rows loaded with a null discriminator are given this class's value before the entity is
		// marked as no longer transient.
		if (getEntityClass() == null) {
			setEntityClass("QueryAdditionalInfoDAO");
		}

		this.useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		// Clearing the flag lets isDetached consult the persistence manager while the removal is
		// in progress.
		isTransient = false;
	}

	@PrePersist
	public void prePersist() {
		this.isTransient = false;
		// Refreshes the audit dates just before insert through populateTrackable, which is also
		// run before update.
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		this.isTransient = false;
		populateAttributes();
	}

	/**
	 * Populate the trackable (created/modified) attributes.
	 */
	protected void populateAttributes() {
		populateTrackable();
	}

	@Override
	public boolean isTransient() {
		// An instance still flagged transient answers true; one that was attached counts as
		// transient again only if it is now detached and its version is still 0.
		if (isTransient) {
			return true;
		}
		if (isDetached() && (entityVersion == 0)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDetached() {
		// A transient-flagged instance is never reported detached, so isDirty goes on to the
		// inherited check instead of returning false early.
		if (isTransient) {
			return false;
		}
		
		// Detachment is judged by JpaEntityHelper against this entity's own persistence manager.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {

		// The discriminator ends up as this class's value on every insert, whatever was set
		// before.
		if (getEntityClass() == null) {
			setEntityClass("QueryAdditionalInfoDAO");
		}
		this.entityClass = "QueryAdditionalInfoDAO";

		// Without a UserEnvironment the user fields are left as they are; with one, a still-null
		// createdUser gets the current user and the creation time, and the last-modified user is
		// refreshed each time.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// The last-modified date becomes now when it is null, or when the entity is neither new
		// nor clean; a new or unchanged entity that already has a date keeps it. For example, a
		// dirty, previously saved entity with an old date gets the current time.
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {

				newLastModifiedDate = null;
			} else if (!isDirty()) {

				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// The values are also written into the event so the row being inserted carries the stamps
		// set above, not just the object.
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
	 * Same stamping as aboutToInsert, except the values are set only on the object and are not
	 * written into the event.
	 */
	public void preUpdate(DescriptorEvent event) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {

				newLastModifiedDate = null;
			} else if (!isDirty()) {

				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		this.useWrapper = true;
		// After deletion the entity counts as transient again, so isDetached and isPersistent both
		// report false.
		isTransient = true;
	}

	/**
	 * Merge, build and refresh all leave the entity attached and non-transient.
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

	
	/**
	 * Re-entry guard: toString calls status methods and getOid, and a nested toString during that
	 * work gets the short form instead of recursing.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
			// The five flags follow the !PTDND! label in this order: persistent, transactional,
			// detached, new, deleted; for example TFFFF means persistent and nothing else.
			char p = (this.isPersistent() ? 'T' : 'F');
			char t = (this.isTransactional() ? 'T' : 'F');
			char d = (this.isDetached() ? 'T' : 'F');
			char n = (this.isNew() ? 'T' : 'F');
			char x = (this.isDeleted() ? 'T' : 'F');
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
			builder.append(x);
			// Deleted entities stop after the flags and omit the version and field values.
			if (this.isDeleted()) {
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
		} else {
			// Short form with only the class name and oid, also used when the guard is already
			// set.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}

	}

	/**
	 * Appends infoName, infoValue, createdDate and createdUser but not the last-modified fields,
	 * then returns the whole builder contents, prefix included.
	 */
	protected String getToString(StringBuilder builder) {

		builder.append(" infoName=");
		builder.append(this.getInfoName());

		builder.append(" infoValue=");
		builder.append(this.getInfoValue());

		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());

		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());

		return builder.toString();
	}

	

	/**
	 * Clears all four audit fields; the next populateTrackable or insert event refills the dates,
	 * and the users only when a UserEnvironment is available.
	 */
	public void resetTrackable() {

		createdUser = null;

		createdDate = null;

		lastModifiedUser = null;

		lastModifiedDate = null;
	}

	protected void populateTrackable() {

		// createdDate is set only when it is empty, so an existing creation time is kept.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new java.util.Date());
		}

		// Same rule as aboutToInsert: a null date is always replaced, an existing one only when
		// the entity is neither new nor clean.
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {

				newLastModifiedDate = null;
			} else if (!isDirty()) {

				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}
}
