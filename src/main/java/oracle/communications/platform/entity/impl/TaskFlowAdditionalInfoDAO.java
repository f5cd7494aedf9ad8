/*
 * JPA entity holding one name/value pair of additional task flow information, plus audit fields
 * (created and last-modified user and date), a generated numeric id and an optimistic-lock
 * version. JPA lifecycle callbacks and the DescriptorEvent callbacks flip the transient
 * isTransient and useWrapper flags and fill the audit fields, either through populateTrackable or
 * through the user environment. The oid string is derived lazily from the class name and entityId,
 * and equals and hashCode are built on it. copyTo and copyPrimitiveTypesTo push field values into
 * another instance, cloning dates so the two never share a Date.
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
import oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo;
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
 * Joined inheritance uses the ENTITYCLASS discriminator column, and this class's value
 * "TaskFlowAdditionalInfoDAO" is the same literal that postLoad and aboutToInsert write into
 * entityClass.
 */
@Entity(name = "TaskFlowAdditionalInfo")
@Table(name = "TaskFlowAdditionalInfo")
@DiscriminatorValue(value = "TaskFlowAdditionalInfoDAO")
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@InstantiationCopyPolicy
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
public class TaskFlowAdditionalInfoDAO extends PersistentImpl implements TaskFlowAdditionalInfo {
	private static final long	serialVersionUID	= 1L;

  /**
   * Cached by getOid on first non-zero entityId and never cleared afterwards, so later changes to
   * entityId do not change it.
   */
  @Transient
  protected String                oid                 = null;

	/**
	 * Not persisted; created lazily by each extended-attribute accessor, so those accessors never
	 * return or use a null map.
	 */
	@Transient
	protected Map<String, Object>	extendedAttributes;

	/**
	 * Zero means no id yet: getOid returns null and isEntityIdValid returns false while it stays
	 * 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long                entityId;

	protected String              entityClass;

	/**
	 * Besides optimistic locking, isTransient treats a detached instance whose version is still 0
	 * as transient.
	 */
	@Version
	protected int                 entityVersion;

	private String                infoName;

	private String                infoValue;

	@Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date                  lastModifiedDate;

	private String                lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date                  createdDate;

	private String                createdUser;

	/**
	 * True from construction until a load, persist, update, remove, merge, build or refresh
	 * callback clears it; postDelete sets it back to true.
	 */
	@Transient
  protected boolean               isTransient         = true;

	/**
	 * Set false by the prePersist, aboutToUpdate and preDelete descriptor callbacks and back to
	 * true by the post-event callbacks and postLoad.
	 */
	@Transient
  protected boolean               useWrapper          = true;

	/**
	 * Deprecated, use {@link #isDirty(String fieldName)}
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached instance reports no dirty fields without consulting the inherited change
		// tracking.
		if (this.isDetached()) {
			return false;
		}

		return this.isDirty(this, fieldName);
	}

	/**
	 * Deprecated, does nothing. Use {@link #isDirty} to tell if a field has been changed.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * populateAttributes runs populateTrackable here; with lastModifiedDate still null it never
	 * calls isNew or isDirty and simply stamps both createdDate and lastModifiedDate with the
	 * current time.
	 */
	public TaskFlowAdditionalInfoDAO() {
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj) {
		// Non-instances, including null, are unequal; the oid embeds the runtime class name, so
		// equal ids of different subclasses do not match.
		if (obj instanceof TaskFlowAdditionalInfoDAO) {
			Persistent persistent = (Persistent)obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				
				return super.equals(obj);
			}
		}
		return false;
	}



	@Override
	public int hashCode() {
		// The hash moves from 0 to the oid's hash once an entityId is assigned, so an instance
		// added to a hash-based collection before that is found in the wrong bucket afterwards.
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	//This method will copy this TaskFlowAdditionalInfo instance content to the given TaskFlowAdditionalInfo object.
	public void copyTo (TaskFlowAdditionalInfoDAO obj) {
		copyTo(obj, false);
	}

	/**
	* Copies this instance to the given object. If dirtyFieldOnly is true, only the dirty fields are copied.
	* The extended attributes are always replaced.
	*/
	@SuppressWarnings("unchecked")
	public void copyTo (TaskFlowAdditionalInfoDAO obj, boolean dirtyFieldOnly) {
		// A null target is ignored silently.
		if (obj == null) return;

		// When only dirty fields are wanted and nothing is dirty, this returns before the extended
		// attributes are replaced.
		if (dirtyFieldOnly && !isDirty()) return;

		Set<String> dirtySet = null;
		// Keys are attribute names, so each field check below is a lookup; e.g. if only infoValue
		// changed, only infoValue is copied, then the extended attributes are replaced.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Only the six data and audit fields are copied; entityId, entityVersion, entityClass and
		// the cached oid of the target stay as they were.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("infoName") != null)) {
			obj.setInfoName(this.getInfoName() != null ? this.getInfoName() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("infoValue") != null)) {
			obj.setInfoValue(this.getInfoValue() != null ? this.getInfoValue() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// The Date is cloned so the target gets its own mutable copy, and going through the
			// setter applies its range logging.
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}

		// Clearing first makes the target map mirror this map exactly; entries are copied, but the
		// values are shared references.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}
	
	

	public void copyPrimitiveTypesTo(TaskFlowAdditionalInfo target) {
		if (target == null) return;
		// A target implementing the interface by another class fails with ClassCastException here.
		TaskFlowAdditionalInfoDAO obj = (TaskFlowAdditionalInfoDAO)target;
		// Unlike copyTo, all six fields are copied unconditionally and extended attributes are
		// left alone.
		obj.setInfoName(this.getInfoName() != null ? this.getInfoName() : null);
		obj.setInfoValue(this.getInfoValue() != null ? this.getInfoValue() : null);
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
}

	public void copyFKRelationsTo(TaskFlowAdditionalInfo target) {
			}

	@Override
	public Class getEntityType() {
		return TaskFlowAdditionalInfo.class;
	}

	protected String getFieldName(String fieldName) {
		// For example "infoName" becomes "FIELD_NAME_infoName".
		StringBuilder sb = new StringBuilder("FIELD_NAME_"); //$NON-NLS-1$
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

	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the previous value for the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}

	@Override
	public String getInfoName() {
		return this.infoName;
	}

	@Override
	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}

	@Override
	public String getInfoValue() {
		return this.infoValue;
	}

	@Override
	public void setInfoValue(String infoValue) {
		this.infoValue = infoValue;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		// Out-of-range dates are only logged as fatal; the value is still stored below.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{ "lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{ "lastModifiedDate", minDate});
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
		// Same range logging as setLastModifiedDate, applied to createdDate.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{ "createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{ "createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getOid() {
		// For entityId 42 this yields the runtime class name, then "-42"; a zero id returns null
		// and caches nothing, so the next call retries.
		if(oid != null) {
      return oid;
    }
    if(entityId == 0) {
      return null;
    }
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
		// Only a Long is accepted; any other key type, or null, leaves entityId unchanged.
		if (pk != null && pk instanceof Long) entityId = (Long)pk;
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return entityId > 0;
	}

	@PostLoad
	public void postLoad() {
		// Rows loaded with no class name get the default discriminator literal.
		if (this.getEntityClass() == null) {
			this.setEntityClass("TaskFlowAdditionalInfoDAO");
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
		// Also refreshes the audit dates through populateAttributes before the row is written.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
      // Overridable hook; here it only fills the audit timestamps.
      populateTrackable();
	}

	@Override
	public boolean isTransient() {
		// The flag is checked first because isDetached returns false for flagged instances and
		// would otherwise query the EntityManager for nothing.
		if (isTransient) {
			return true;
		} else if (this.isDetached() && entityVersion == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		if (isTransient) return false;
		// Assumes this is a PersistentBaseImpl so its EntityManager can be passed to
		// JpaEntityHelper.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// ==========================================================================================
	// Descriptor event callbacks
	//
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("TaskFlowAdditionalInfoDAO");
		}
		// entityClass always ends as this literal, whatever the null check above set.
		this.entityClass = "TaskFlowAdditionalInfoDAO";

		// With a user environment present, creator and creation date are filled only once, but the
		// last-modified user is overwritten on every insert.
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env1.getUserName());
		}

		Date newLastModifiedDate = new Date();
		// A new object already stamped by the constructor keeps that timestamp; a non-new but
		// clean one also keeps its date, and any other case is stamped now.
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

		// Values changed during this callback are also written into the event through
		// updateAttributeWithObject, so the insert carries them.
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
		// Same audit rules as aboutToInsert, but nothing is pushed into the event here.
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env1.getUserName());
		}

		Date newLastModifiedDate = new Date();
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

	// End of descriptor event callbacks
	// ==========================================================================================




	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// Guards against re-entry: if building the text calls toString again on this object, the
		// inner call returns the short form.
		if (!inToString) {
			inToString = true;
			// The five flags follow the !PTDND! label order: persistent, transactional, detached,
			// new, deleted; e.g. "TFFFF" for a persistent object that is neither transactional,
			// detached, new nor deleted.
			final char p = isPersistent() ? 'T' : 'F';
			final char t = this.isTransactional() ? 'T' : 'F';
			final char d = this.isDetached() ? 'T' : 'F';
			final char n = this.isNew() ? 'T' : 'F';
			final char dd = this.isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("["); //$NON-NLS-1$
			builder.append(" "); //$NON-NLS-1$
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid="); //$NON-NLS-1$
			builder.append(this.getOid());
			builder.append(" !PTDND!="); //$NON-NLS-1$
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
                // A deleted object stops after the flags and resets the guard before returning.
                if (isDeleted()) {
                   inToString = false;
                   return builder.append(" DELETED ]").toString();
                }
			builder.append(" entityVersion="); //$NON-NLS-1$
			builder.append(this.getEntityVersion());
			getToString(builder);
			builder.append(" ]"); //$NON-NLS-1$
			inToString = false;
			return builder.toString();
		}
		// The short form also clears the guard, so the outer call still ends with the flag reset.
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}

	protected String getToString(StringBuilder builder) {
		// Last-modified fields are left out of the text; only name, value and creation details are
		// appended.
		builder.append(" infoName="); //$NON-NLS-1$
		builder.append(this.getInfoName());
		builder.append(" infoValue="); //$NON-NLS-1$
		builder.append(this.getInfoValue());
		builder.append(" createdDate="); //$NON-NLS-1$
		builder.append(this.getCreatedDate());
		builder.append(" createdUser="); //$NON-NLS-1$
		builder.append(this.getCreatedUser());
		return builder.toString();
	}

	public void resetTrackable() {
		// Cleared fields are refilled by the next populateTrackable, aboutToInsert or preUpdate
		// callback.
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only when missing, so an existing creation time survives persist and
		// update.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();
		// E.g. a loaded entity with a changed infoValue is not new and is dirty, so it is stamped
		// now; an unchanged one keeps its old date.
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
