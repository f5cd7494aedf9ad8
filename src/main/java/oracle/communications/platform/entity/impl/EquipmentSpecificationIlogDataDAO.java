/*
 * A JPA entity, customized for EclipseLink, that stores one XML text column together with
 * created/last-modified user and date audit fields, a generated numeric key and an optimistic-lock
 * version. It also carries a transient map of extended attributes. JPA lifecycle callbacks and the
 * methods taking a DescriptorEvent flip the transient isTransient and useWrapper flags and stamp
 * the audit fields. isTransient(), isDetached() and isPersistent() derive the entity's state from
 * that flag, the version and the entity manager. Identity comes from an oid built from the class
 * name and entityId, and the copy methods move field values into another instance, cloning Dates.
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
import javax.persistence.Lob;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.EquipmentSpecificationIlogData;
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
 * Joined inheritance keyed by the ENTITYCLASS discriminator; rows of this class carry
 * "EquipmentSpecificationIlogDataDAO", the same string that postLoad and aboutToInsert write into
 * entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentSpecificationIlogData")
@Table(name = "EquipmentSpecificationIlogData")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "EquipmentSpecificationIlogDataDAO")
public class EquipmentSpecificationIlogDataDAO extends PersistentImpl implements EquipmentSpecificationIlogData {

	private static final long serialVersionUID = 1L;

	/**
	 * An object ID (OID). This field is not stored in the database. It is generated based on the entity ID.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Map of extended attributes. Use these fields to dynamically allocate more attributes for this entity.
	 * 
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Surrogate Key
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	/**
	 * Entity class
	 */
	protected String entityClass;

	/**
	 * Optimistic-lock version; isTransient() also treats a detached instance whose version is
	 * still 0 as never stored.
	 */
	@Version
	protected int entityVersion;

	/**
	 * Stored as a LOB; the copy methods hand the same String reference to the target.
	 */
	@Lob
	private String xml;

	/**
	 * The setter logs a fatal message when the value falls outside Utils' min/max dates but still
	 * stores it.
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
	 * Starts true for a freshly constructed instance; the load, persist, update, remove, merge,
	 * build and refresh hooks set it false, and postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;

	/**
	 * Set false by prePersist, aboutToUpdate and preDelete (DescriptorEvent forms) and back to
	 * true by the matching post hooks and by load/merge/build/refresh.
	 */
	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Detached instances always report clean; otherwise the check is delegated to the inherited
	 * two-argument isDirty.
	 */
	public boolean isDirty(String fieldName) {

		//
		// Dirty Flags are not applicable to detached objects.
		//
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) { 
	}

	/**
	 * Runs populateTrackable at construction, so a new instance already has createdDate and
	 * lastModifiedDate set to the current time, because both start null.
	 */
	public EquipmentSpecificationIlogDataDAO() {
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj) {

		// Two instances with oids compare by oid string; because the oid includes the runtime
		// class name, subclasses with equal ids are unequal. Without both oids the decision falls
		// to the superclass.
		if (obj instanceof EquipmentSpecificationIlogDataDAO) {

			Persistent persistent = (Persistent) obj;

			if ((getOid() != null) && (persistent.getOid() != null)) {

				return getOid().toString().equals(persistent.getOid().toString());
			}

			return super.equals(obj);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Hash is 0 until entityId is non-zero, then becomes the oid's hash, so it changes once a
		// key is assigned.
		if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(EquipmentSpecificationIlogDataDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, nothing is copied when the entity is clean, and only fields whose names
	 * appear in getDirtyAttributeNames are copied; for example a dirty set of {"xml"} copies xml
	 * and the extended attributes only.
	 */
	public void copyTo(EquipmentSpecificationIlogDataDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly) {
			if (!isDirty()) {
				return;
			}
		}

		Set<String> dirtySet = null;
		// Maps each dirty name to itself; it serves only as a lookup set, and stays empty when
		// copying everything.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		//
		// Primitive Types
		//
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("xml") != null)) {
			obj.setXml((getXml() != null) ? getXml() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned so source and target never share one mutable Date object.
			obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
		}
		// The target's extended attributes are replaced wholesale, so entries that exist only on
		// the target are dropped.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copies all five audit/xml fields without any dirty check and leaves extended attributes
	 * alone; a target that is not this DAO type fails the cast with ClassCastException.
	 */
	public void copyPrimitiveTypesTo(EquipmentSpecificationIlogData target) {

		if (target == null) {
			return;
		}

		EquipmentSpecificationIlogDataDAO obj = (EquipmentSpecificationIlogDataDAO) target;

		//
		// Primitive Types
		//
		obj.setXml((getXml() != null) ? getXml() : null);
		obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
	}

	public void copyFKRelationsTo(EquipmentSpecificationIlogData target) {
	}

	@Override
	public Class getEntityType() {
		return EquipmentSpecificationIlogData.class;
	}

	protected String getFieldName(String fieldName) {

		// Prefixes the given name, so "xml" becomes "FIELD_NAME_xml".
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
	 * Creates the map lazily; the returned map is live, so callers' changes go straight into this
	 * entity.
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		return extendedAttributes.put(name, value);
	}

	@Override
	public String getXml() {
		return this.xml;
	}

	@Override
	public void setXml(final String xml) {
		this.xml = xml;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * A null value skips both range checks and simply clears the field.
	 */
	public void setLastModifiedDate(final Date lastModifiedDate) {
		final Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
					"lastModifiedDate", maxDate
			});
		}
		final Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
					"lastModifiedDate", minDate
			});
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(final String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return this.createdDate;
	}

	public void setCreatedDate(final Date createdDate) {
		final Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
					"createdDate", maxDate
			});
		}
		final Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
					"createdDate", minDate
			});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(final String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * Computed once and cached; while entityId is 0 it returns null and caches nothing. With
	 * entityId 42 it becomes the runtime class name followed by "-42". A later setEntityId does
	 * not refresh a cached value.
	 */
	@Override
	public String getOid() {

		if (this.oid != null) {
			return this.oid;
		}

		if (this.entityId == 0) {
			return null;
		} else {
			this.oid = getClass().getName() + "-" + this.entityId;
		}

		return this.oid;
	}

	/**
	 * @return the entityId
	 */
	@Override
	public long getEntityId() {
		return this.entityId;
	}

	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return this.entityId;
	}

	/**
	 * Only a Long is accepted; null or any other type, such as an Integer, leaves entityId
	 * unchanged.
	 */
	public void setPrimaryKey(Object pk) {

		if (pk != null) {
			if (pk instanceof Long) {
				this.entityId = ((Long) pk).longValue();
			}
		}
	}

	/**
	 * @return the entityClass
	 */
	public String getEntityClass() {
		return this.entityClass;
	}

	/**
	 * @param entityClass the entityClass to set
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * @return whether the entity ID is a valid (positive) value
	 */
	public boolean isEntityIdValid() {
		// Zero, the unset default, and negative ids count as invalid.
		return entityId > 0;
	}

	@PostLoad
	public void postLoad() {

		// Rows read with no discriminator value get this class's name so getEntityClass never
		// returns null after a load.
		if (getEntityClass() == null) {
			setEntityClass("EquipmentSpecificationIlogDataDAO");
		}

		this.useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		this.isTransient = false;
	}

	/**
	 * Marks the instance as no longer new and re-stamps the audit dates before the insert is
	 * written.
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

	protected void populateAttributes() {
		populateTrackable();
	}

	/**
	 * The flag wins first; otherwise only a detached instance with version 0 counts as transient.
	 */
	@Override
	public boolean isTransient() {

		if (this.isTransient) {
			return true;
		}

		if (isDetached()) {
			if (this.entityVersion == 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean isPersistent() {

		if (isTransient() || isDetached()) {
			return false;
		}

		return true;
	}

	/**
	 * A transient-flagged instance is never detached, which avoids asking the entity manager about
	 * an object it has never seen.
	 */
	public boolean isDetached() {

		if (this.isTransient == true) {
			return false;
		}

		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();

		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * Overload of the no-argument JPA prePersist; this one only toggles useWrapper.
	 */
	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * Forces the discriminator, fills createdUser and createdDate only when createdUser is still
	 * null, and always overwrites lastModifiedUser when a user environment exists. It then writes
	 * each non-null audit value into the DescriptorEvent so values set here reach the row being
	 * inserted.
	 */
	public void aboutToInsert(DescriptorEvent event) {

		if (getEntityClass() == null) {
			setEntityClass("EquipmentSpecificationIlogDataDAO");
		}
		this.entityClass = "EquipmentSpecificationIlogDataDAO";

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		// lastModifiedDate is set to now when it is null, or when it is set and the entity is
		// neither new nor clean; for example, a clean, already stored entity keeps its old
		// timestamp.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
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
	 * Same audit stamping as aboutToInsert, but without forcing entityClass and without writing
	 * values back into the event.
	 */
	public void preUpdate(DescriptorEvent event) {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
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

	/**
	 * Marks the instance transient again, so isTransient() reports true and isDetached() false
	 * after a delete.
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
	 * Guards toString against re-entry when a called method prints this entity again; a nested
	 * call returns the short form.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The flag letters after !PTDND! are persistent, transactional, detached, new and deleted,
	 * each 'T' or 'F'. A deleted entity stops after the flags with a DELETED marker and omits
	 * version and fields.
	 */
	@Override
	public String toString() {
		if (!this.inToString) {
			this.inToString = true;

			final char persistentFlag = isPersistent() ? 'T' : 'F';
			final char transactionalFlag = isTransactional() ? 'T' : 'F';
			final char detachedFlag = isDetached() ? 'T' : 'F';
			final char newFlag = isNew() ? 'T' : 'F';
			final char deletedFlag = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[").append(" ").append(this.getClass().getSimpleName());
			builder.append(" oid=").append(getOid());
			builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);
			if (isDeleted()) {
				this.inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=").append(getEntityVersion());

			getToString(builder);

			builder.append(" ]");
			this.inToString = false;
			return builder.toString();
		}
		this.inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	/**
	 * Appends xml, createdDate and createdUser only; the last-modified fields are not printed. It
	 * is protected so subclasses can add their own fields.
	 */
	protected String getToString(StringBuilder builder) {
		builder.append(" xml=").append(getXml());
		builder.append(" createdDate=").append(getCreatedDate());
		builder.append(" createdUser=").append(getCreatedUser());
		return builder.toString();
	}

	/**
	 * Clears all four audit fields; the next populateTrackable or insert hook then stamps them
	 * again.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/**
	 * createdDate is filled only when missing. lastModifiedDate follows the same rule as the
	 * insert and update hooks: now when null or when a stored entity is dirty, unchanged
	 * otherwise.
	 */
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
			
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
