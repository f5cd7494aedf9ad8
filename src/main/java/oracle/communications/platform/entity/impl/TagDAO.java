package oracle.communications.platform.entity.impl;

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

import oracle.communications.inventory.api.entity.Tag;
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

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

@Entity(name = "Tag")
@DiscriminatorValue("TagDAO")
@Table(name = "Tag")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)

@EntityListeners({JpaEntityLifeCycleEventListener.class})
@InstantiationCopyPolicy
public class TagDAO extends PersistentImpl implements Tag {
	private static final long serialVersionUID = 1L;
	@Transient
	protected String oid = null;
	@Transient
	protected Map<String,Object> extendedAttributes;
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;
	protected String entityClass;
	
	// Incremented by the persistence engine for optimistic locking.
	@Version
	protected int entityVersion;
	/** 
	 * The name for this tag.
	 */
	@javax.persistence.Column(length=25)
	private java.lang.String name;
	/** 
	 * A brief description of the tag.
	 */
	private java.lang.String description;
	// Loaded only when first read.
	@javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
	@Lob
	/** 
	 * Any other information pertaining to this tag.
	 */
	private java.lang.String otherInformation;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	/** 
	 * Date at which this entity was last modified.
	 */
	private java.util.Date lastModifiedDate;
	/** 
	 * User who last modified this entity.
	 */
	private java.lang.String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	/** 
	 * Date at which this entity was created.
	 */
	private java.util.Date createdDate;
	/** 
	 * User who created this entity.
	 */
	private java.lang.String createdUser;
	/** 
	 * The partition name in which this object is defined.
	 */
	private String partition;
	/** 
	 * Owner of this entity.
	 */
	private String owner;
	/** 
	 * Defines permissions on all attributes.
	 */
	private String permissions;
	@Transient
	protected boolean isTransient = true;
	@Transient
	protected boolean useWrapper = true;
	
	/** Indicates if the field is dirty in this object. 
	 *  
	 * @param fieldName The name of the field in question.
	 * @return true if the field is dirty.
	 * @deprecated Use isDirty instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	/** Indicates if the field is dirty in this object. 
	 * A detached entity never reports a dirty field.
	 *  
	 * @param fieldName The name of the field in question.
	 * @return true if the field is dirty.
	 */
	public boolean isDirty(String fieldName) {
		// Dirty tracking applies only to attached entities.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/** Sets the field to an unpopulated state. 
	 * 
	 * @deprecated This method is a no op; just remove the uses.
	 * @param fieldName The name of the field in question.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public TagDAO() {
		super();
		populateAttributes();
	}

	/** 
	 * Compares two persistent entities. If the oids of the two objects are not both
	 * <code>null</code> then the oids of the two objects are compared.
	 * Otherwise the superclass comparison is used.
	 * @param obj The data access object to compare with this entity.
	 * @return true if the data access objects are equal; false otherwise.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TagDAO) {
			TagDAO pBean = (TagDAO)obj;
			Persistent p = pBean;
			// Oid strings are compared only when both sides have one; otherwise the superclass
			// decides. A clone never has an oid, because copyTo does not copy the id.
			if (this.getOid() != null && p.getOid() != null) {
				return this.getOid().toString().equals(p.getOid().toString());
			}
			else {
				return super.equals(obj);
			}
		}
		else {
			return false;
		}
	}
	
	/**
	 * Returns the hash code for this persistent entity.
	 * @return the hash code for this entity.
	 * @see #equals(Object)
	 */
	public int hashCode() {
		// With no oid the hash is 0; once an id is assigned it becomes the oid's hash. This keeps
		// equal oids with equal hashes, but the hash of one object changes across its first
		// insert.
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}
	// The business key is the name alone.
	private static final String[] keyFieldNames = {"name",};

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
	
	/**
	 * Clones the properties of this persistent entity.
	 * @return the clone of this entity.
	 */
	public Object clone() {
		// The constructor stamps both dates with now. copyTo then overwrites them with this
		// object's values, including null.
		TagDAO obj = new TagDAO();
		copyTo(obj);
		return obj;
	}
	
	/**
	 * Copies the properties of this persistent entity to
	 * <code>obj</code>.
	 * @param obj the destination where the properties are to be copied to.
	 */
	public void copyTo(TagDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * Copies the properties of this persistent entity to
	 * <code>obj</code>.
	 * @param obj the destination where the properties are to be copied to.
	 * @param dirtyFieldOnly If true only copy the dirty fields to obj
	 */
	public void copyTo(TagDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) return;
		// In dirty-only mode a clean source leaves obj untouched, extended attributes included.
		if (dirtyFieldOnly && !isDirty()) return;
		Set<String> dirtySet = null;
		// Used only as a set of dirty attribute names; key and value are the same string.
		java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String s : dirtySet) {
				dirtyMap.put(s, s);
			}
		}
		//name
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
			obj.setName(getName() != null ? getName() : null);
		}
		//description
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
			obj.setDescription(getDescription() != null ? getDescription() : null);
		}
		//otherInformation
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("otherInformation") != null)) {
			obj.setOtherInformation(getOtherInformation() != null ? getOtherInformation() : null);
		}
		//lastModifiedDate
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are mutable, so they are cloned; strings are shared.
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
		}
		//lastModifiedUser
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		//createdDate
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
		}
		//createdUser
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}
		//partition
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(getPartition() != null ? getPartition() : null);
		}
		//owner
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(getOwner() != null ? getOwner() : null);
		}
		//permissions
		if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		}
		// Extended attributes are replaced as a whole in both modes. Only the map is new; its
		// values are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
	
	/**
	 * Copies the properties of this persistent entity to
	 * <code>obj</code>.
	 * @param obj the destination where the properties are to be copied to.
	 */
	public void copyPrimitiveTypesTo(Tag obj) {
		if (obj == null) return;
		// obj must be a TagDAO, or the cast fails. Extended attributes are not copied, and there
		// is no dirty filtering.
		TagDAO dobj = (TagDAO)obj;
		//name
		dobj.setName(getName() != null ? getName() : null);
		//description
		dobj.setDescription(getDescription() != null ? getDescription() : null);
		//otherInformation
		dobj.setOtherInformation(getOtherInformation() != null ? getOtherInformation() : null);
		//lastModifiedDate
		dobj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
		//lastModifiedUser
		dobj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		//createdDate
		dobj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
		//createdUser
		dobj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		//partition
		dobj.setPartition(getPartition() != null ? getPartition() : null);
		//owner
		dobj.setOwner(getOwner() != null ? getOwner() : null);
		//permissions
		dobj.setPermissions(getPermissions() != null ? getPermissions() : null);
	}

	/**
	 * Tag has no foreign key relations, so nothing is copied.
	 * @param obj the destination where the relations would be copied to.
	 */
	public void copyFKRelationsTo(Tag obj) {
	}
	
	/** Return the type of this abstraction.
	 * 
	 * @return The type of this persistent object.
	 */
	public Class getEntityType() {
		return Tag.class;
	}
	
	protected String getFieldName(String s) {
		// "name" gives "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(s);
		String fieldName = null;
		fieldName = sb.toString();
		return fieldName;
	}
	
	/** Returns the version attribute. The version attribute is used for
	 * optimistic concurrency control.
	 * @return Version count of this entity.
	 */
	public int getEntityVersion() {
		return entityVersion;
	}
	
	/** Sets the version attribute. This method should not be invoked by 
	 * application code. The persistence engine sets it. 
	 * @param ver The version count of this entity. 
	 */
	public void setEntityVersion(int ver) {
		entityVersion = ver;
	}

	public void makeTransient() {
	}

	// Created lazily, so it never returns null. The map is transient and is not stored.
	public java.util.Map getExtendedAttributes() {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new java.util.HashMap<String,Object>();
		}
		return this.extendedAttributes;
	}

	// The cast is unchecked; a stored value of another type fails where the caller uses the
	// result.
	public <T extends Object> T getExtendedAttribute(String name) {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new java.util.HashMap<String,Object>();
		}
		return (T) this.extendedAttributes.get(name);
	}

	public Object setExtendedAttribute(String name, Object value) {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new java.util.HashMap<String,Object>();
		}
		return this.extendedAttributes.put(name, value);
	}

	public java.lang.String getName() {
		return name;
	}
	
	public void setName(java.lang.String name) {
		this.name = name;
	}
	
	public java.lang.String getDescription() {
		return description;
	}
	
	public void setDescription(java.lang.String description) {
		this.description = description;
	}
	
	public java.lang.String getOtherInformation() {
		return otherInformation;
	}
	
	public void setOtherInformation(java.lang.String otherInformation) {
		this.otherInformation = otherInformation;
	}
	
	public java.util.Date getLastModifiedDate() {
		return lastModifiedDate;
	}
	
	public void setLastModifiedDate(java.util.Date lastModifiedDate) {
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		// An out-of-range date is logged as fatal but still stored; no exception is thrown here.
		if ((lastModifiedDate != null && lastModifiedDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((lastModifiedDate != null && lastModifiedDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}
	
	public java.lang.String getLastModifiedUser() {
		return lastModifiedUser;
	}
	
	public void setLastModifiedUser(java.lang.String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}
	
	public java.util.Date getCreatedDate() {
		return createdDate;
	}
	
	public void setCreatedDate(java.util.Date createdDate) {
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if ((createdDate != null && createdDate.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((createdDate != null && createdDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}
	
	public java.lang.String getCreatedUser() {
		return createdUser;
	}
	
	public void setCreatedUser(java.lang.String createdUser) {
		this.createdUser = createdUser;
	}
	
	public String getPartition() {
		return partition;
	}
	
	public void setPartition(String partition) {
		this.partition = partition;
	}
	
	public String getOwner() {
		return owner;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	public String getPermissions() {
		return permissions;
	}
	
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
	
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) {
			return null;
		}
		// The oid is built once from the runtime class name and the id and then kept. An entity
		// with id 42 gets "oidClass-42", where oidClass is the full name of its runtime class. A
		// later setEntityId does not change a cached oid. While entityId is still 0 (not yet
		// assigned by the database) null is returned and nothing is cached.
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
		return entityId;
	}
	
	public void setPrimaryKey(Object o) {
		// Only a Long is accepted; null, Integer or other types leave the id unchanged.
		if (o != null && o instanceof Long) {
			this.entityId = (Long)o;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String className) {
		entityClass = className;
	}
	
	public boolean isEntityIdValid() {
		// Ids start at 1; 0 means not yet assigned.
		return entityId > 0;
	}
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			// Rows loaded without a discriminator value get this class's simple name.
			setEntityClass(TagDAO.class.getSimpleName());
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
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		// If trackable entity then populate attributes.
		populateTrackable();
	}

	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		else if (isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}
	
	public boolean isPersistent() {
		if (isTransient() || isDetached()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Checks whether this entity is detached.
	 * @return
	 * true  if this entity is detached.
	 * <code>false</code> otherwise.
 	 */
	public boolean isDetached() {
		// While the flag is set the persistence manager is not consulted.
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean value) {
		useWrapper = value;
	}

	// useWrapper is cleared while an insert, update or delete is being written and set again in
	// the matching post event.
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

		if (getEntityClass() == null) {
			setEntityClass(TagDAO.class.getSimpleName());
		}
		// The discriminator is always reset to the simple class name, which must stay equal to the
		// DiscriminatorValue "TagDAO".
		entityClass = TagDAO.class.getSimpleName();
		//Set the createdUser etc.
		UserEnvironment user = UserEnvironmentFactory.getUserEnvironment();
		if (user != null ) {
			// The creator and created date are filled only once, when no creator is set. The last
			// modifier is replaced on every write that has a user environment.
			if (this.createdUser == null) {
				this.createdUser = user.getUserName();
				this.setCreatedDate(new java.util.Date());
			}			
			this.setLastModifiedUser(user.getUserName());
		}
	
		// A lastModifiedDate that is already set is kept on a new object and on an unchanged one.
		// It is replaced with now only when it is null or the entity is dirty.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			}
			else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

		
		// Fields changed at this stage are not in the row being inserted unless pushed through the
		// event, so each trackable value is written to the row here.
		if (this.lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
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

	}

	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		
		//Set the createdUser etc.
		UserEnvironment user = UserEnvironmentFactory.getUserEnvironment();
		if (user != null ) {
			if (this.createdUser == null) {
				this.createdUser = user.getUserName();
				this.setCreatedDate(new java.util.Date());
			}			
			this.setLastModifiedUser(user.getUserName());
		}
		
		// Same trackable rules as aboutToInsert, but these values are set on the object only and
		// not pushed into the event row.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			}
			else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		// After deletion the entity counts as transient again, so isPersistent is false.
		isTransient = true;
	}
	
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	
	@Transient
	private boolean inToString = false;
	
	public String toString() {
		// Guards against toString being re-entered while the state flags or fields are formatted;
		// a nested call gets the short form.
		if (!inToString) {
			StringBuilder builder;
			inToString = true;
			char isPersistent = isPersistent() ? 'T' : 'F';
			char isTransactional = isTransactional() ? 'T' : 'F';
			char isDetached = isDetached() ? 'T' : 'F';
			char isNew = isNew() ? 'T' : 'F';
			char isDeleted = isDeleted() ? 'T' : 'F';
			
			builder = new StringBuilder();
			// The five letters are persistent, transactional, detached, new and deleted, each T or
			// F.
			builder.append( "[ " ).append(this.getClass().getSimpleName()).append(" oid=").append(getOid()).append(" !PTDND!=").append(isPersistent).append(isTransactional).append(isDetached).append(isNew).append(isDeleted);
			// For a deleted entity the version and fields are left out.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=").append(getEntityVersion());
			getToString(builder);
			builder.append( " ]" );
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	protected String getToString(StringBuilder builder) {
		// The last-modified fields are not included.
		builder.append(" name=").append(getName());
		builder.append(" description=").append(getDescription());
		builder.append(" otherInformation=").append(getOtherInformation());
		builder.append(" createdDate=").append(getCreatedDate());
		builder.append(" createdUser=").append(getCreatedUser());
		builder.append(" partition=").append(getPartition());
		builder.append(" owner=").append(getOwner());
		builder.append(" permissions=").append(getPermissions());

		return builder.toString();
	}

	/**
	 * Reset the trackable attributes.
	 */
	public void resetTrackable() {
		
		// Clears the four trackable fields, so the next write fills them again.
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	// Runs at construction, before persist and before update. A null created date is set to now,
	// and the last-modified date follows the same rule as in aboutToInsert.
	protected void populateTrackable() {
		
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new java.util.Date());
		}
		
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			}
			else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
}
