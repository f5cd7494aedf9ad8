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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.Tag;
import oracle.communications.inventory.api.entity.TagSpecificationRel;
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

@InstantiationCopyPolicy
@Entity(name = "TagSpecificationRel")
@Table(name = "TagSpecificationRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("TagSpecificationRelDAO")

public class TagSpecificationRelDAO extends PersistentImpl implements TagSpecificationRel {
	private static final long serialVersionUID = 1L;

	@Transient
	protected String oid = null;
	@Transient
	protected Map<String, Object> extendedAttributes;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")

	protected long entityId;

	protected String entityClass;

	/**
	 * Optimistic locking column; 0 until the first commit, which isTransient relies on.
	 */
	@Version

	protected int entityVersion;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	@ManyToOne(targetEntity = SpecificationDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")

	private SpecificationDAO specification;

	/**
	 * Merge and persist cascade to the tag, but removal does not.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "TAG")

	private TagDAO tag;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Returns dirty status of a particular field. A detached object never
	 * reports a field as dirty.
	 */
	public boolean isDirty(String fieldName) {
		// A detached object never reports a dirty field.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Deprecated; does nothing.
	 *
	 * @param fieldName
	 *            <String> the name of the field
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * Default constructor.
	 */
	public TagSpecificationRelDAO() {
		// Runs populateTrackable, so a new instance already has createdDate and lastModifiedDate
		// set to now.
		populateAttributes();
	}

	/**
	 * Returns whether the given object equals this object. For two
	 * TagSpecificationRelDAO instances with OIDs, only the OID values are
	 * compared; otherwise the superclass comparison is used.
	 *
	 * @param obj
	 *            <Object> instance of (@link Persistent) class to compare.
	 * @return <boolean> true if OIDs are equal
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TagSpecificationRelDAO) {
			Persistent persistent = (Persistent) obj;
			// OIDs carry the runtime class name, so instances of different subclasses with the
			// same entityId are unequal.
			if ((this.getOid() != null) && (persistent.getOid() != null)) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The hash is 0 until entityId is nonzero, then it becomes the OID's hash. An instance put
		// in a hash collection before it gets an id therefore changes its hash.
		if (getOid() == null) {
			return 0;
		}
		return getOid().hashCode();
	}

	/**
	 * The business key is the pair of tag and specification.
	 */
	private final static String[] keyFieldNames = new String[] { "tag", "specification" };

	/**
	 * Construct a business identifier for this object
	 */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Returns a new instance populated with the simple attributes of this
	 * entity.
	 *
	 * @return the copy
	 */
	@Override
	public Object clone() {
		// Perform shallow copy
		TagSpecificationRelDAO obj = new TagSpecificationRelDAO();
		// The fresh instance's own audit dates are overwritten by the copy. Specification and tag
		// stay unset.
		this.copyTo(obj);
		return obj;
	}

	/**
	 * Copy all the simple or primitive attributes from this object to newly created
	 * object which is provided as argument.
	 *
	 * @param obj
	 *            object to be created(and copied to)
	 */
	public void copyTo(TagSpecificationRelDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * Copies a part or all of the simple attributes of this persistent object,
	 * with dirty fields as the option to selectively copy. Relationships to other
	 * entity objects are not copied. The extended attributes are always copied.
	 *
	 * @param obj
	 *            <TagSpecificationRelDAO> object to be populated with the attributes of
	 *            this object
	 * @param dirtyFieldOnly
	 *            <boolean> if true, only copy the fields that are dirty; If false,
	 *            copy all the attributes of this entity.
	 */
	public void copyTo(TagSpecificationRelDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// With dirtyFieldOnly and nothing dirty, this returns before anything is copied, extended
		// attributes included.
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
			// Dates are cloned because Date is mutable. Strings are shared because they are
			// immutable.
			obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate()
					.clone() : null);
		}

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? (String) this.getLastModifiedUser()
					: null);
		}

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone()
					: null);
		}

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser((this.getCreatedUser() != null) ? (String) this.getCreatedUser()
					: null);
		}

		// The target's map is replaced entry by entry, and the values themselves are shared with
		// this object.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * This method copies simple type attributes only to the target.
	 *
	 * @param target
	 *            <TagSpecificationRelDAO>
	 */
	public void copyPrimitiveTypesTo(TagSpecificationRel target) {
		if (target == null) {
			return;
		}
		// Throws ClassCastException for any implementation other than TagSpecificationRelDAO.
		// Extended attributes are not copied.
		TagSpecificationRelDAO obj = (TagSpecificationRelDAO) target;

		obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date) this
				.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? (String) this
				.getLastModifiedUser() : null);
		obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate()
				.clone() : null);
		obj.setCreatedUser((this.getCreatedUser() != null) ? (String) this.getCreatedUser()
				: null);
	}

	/**
	 * This entity has no foreign key relations to copy; does nothing.
	 *
	 * @param target
	 *            - target object
	 */
	public void copyFKRelationsTo(TagSpecificationRel target) {
	}

	@Override
	public Class getEntityType() {
		return TagSpecificationRel.class;
	}

	/**
	 * Example: "tag" gives "FIELD_NAME_tag".
	 */
	protected String getFieldName(String fieldName) {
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
		// not applicable
	}

	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// The cast is unchecked, so a wrong type fails with ClassCastException at the caller's
		// assignment.
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	/**
	 * Returns the value of the lastModifiedDate attribute.
	 *
	 * @return {@link java.util.Date}
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Sets the value of the lastModifiedDate attribute.
	 *
	 * @param lastModifiedDate
	 *            lastModifiedDate value.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are logged as fatal but still stored.
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal(
					"poms.pastMaxDate", new Object[] { "lastModifiedDate",
					maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal(
					"poms.beforeMinDate", new Object[] { "lastModifiedDate",
					minDate });
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * Returns the value of the lastModifiedUser attribute.
	 *
	 * @return String
	 */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 * Sets the value of the lastModifiedUser attribute.
	 *
	 * @param lastModifiedUser
	 *            lastModifiedUser value.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {

		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * Returns the value of the createdDate attribute.
	 *
	 * @return Date
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Sets the value of the createdDate attribute.
	 *
	 * @param createdDate
	 *            Date value.
	 */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are logged as fatal but still stored.
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal(
					"poms.pastMaxDate", new Object[] { "createdDate",
					maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal(
					"poms.beforeMinDate", new Object[] { "createdDate",
					minDate });
		}
		this.createdDate = createdDate;
	}

	/**
	 * Returns the value of the createdUser attribute.
	 *
	 * @return String
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {

		this.createdUser = createdUser;

	}

	@Override
	public Specification getSpecification() {
		return specification;
	}

	@Override
	public void setSpecification(Specification specification) {
		setSpecification(specification, true);
	}

	/**
	 * Keeps the specification's getTags() collection in step with this link: the old specification
	 * loses this object and the new one gains it. Deleted specifications are left untouched. Pass
	 * false when the caller is already maintaining that collection, so the two sides do not update
	 * each other in a loop.
	 */
	public void setSpecification(Specification specificationValue, boolean updateCollection) {
		SpecificationDAO specification = (SpecificationDAO) specificationValue;
		if (specification != this.specification) {
			if (updateCollection && this.specification != null
					&& !this.specification.isDeleted()
					&& this.specification.getTags() != null) {
				this.specification.getTags().remove(this);
			}
			this.specification = specification;
			if (updateCollection && specification != null
					&& !specification.isDeleted()
					&& specification.getTags() != null) {
				specification.getTags().add(this);
			}
		} else {
			// Same specification set again: re-adds this object if the collection no longer holds
			// it.
			if (specification != null && updateCollection
					&& this.specification.getTags() != null
					&& !this.specification.getTags().contains(this)) {
				this.specification.getTags().add(this);
			}
		}
	}

	@Override
	public Tag getTag() {
		return tag;
	}

	@Override
	public void setTag(Tag tagValue) {
		TagDAO tag = (TagDAO) tagValue;
		// A transient tag is persisted here only when this link is already managed inside an
		// active transaction. Otherwise it is persisted through the PERSIST cascade when this
		// entity is.
		if (isTransactionActive() && tag != null && !tag.isDeleted() && isPersistent() && tag.isTransient()) {
			getPersistenceManager().persist(tag);
		}
		this.tag = tag;
	}

	/**
	 * Builds OID with fully qualified class name adding '-' and primary key's value.
	 * Format :
	 * ${fully.qualified.class.Name}-${entityId.toString()}. Example of a oid thus
	 * formed is oracle.communications.platform.entity.impl.TagSpecificationRelDAO-1000
	 *
	 * @return A string representing the oid and null if the primary key is zero
	 */
	@Override
	public String getOid() {
		// Once built, the OID is cached, and later changes to entityId do not alter it.
		if (oid != null) {
			return oid;
		}
		// Zero means no primary key has been assigned yet.
		if (this.entityId == 0) {
			return null;
		}
		oid = this.getClass().getName() + '-' + entityId;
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
		// Any key that is not a Long, such as an Integer, is ignored and leaves entityId
		// unchanged.
		if (pk != null && pk instanceof Long) {
			this.entityId = ((Long) pk).longValue();
		}
	}

	/**
	 * @return Returns the entityClass.
	 */
	public String getEntityClass() {
		return this.entityClass;
	}

	/**
	 * @param entityClass
	 *            The entityClass to set.
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// Zero and negative ids are invalid.
		return (this.entityId > 0) ? true : false;
	}

	@PostLoad
	public void postLoad() {
		if (this.getEntityClass() == null) {
			// Rows loaded without a discriminator get this class's name.
			this.setEntityClass("TagSpecificationRelDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		isTransient = false;

		// Detaching from the specification also removes this object from its tag collection.
		this.setSpecification(null);

		this.setTag(null);

	}

	@PrePersist
	public void prePersist() {
		isTransient = false;
		this.populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		this.populateAttributes();
	}

	protected void populateAttributes() {
		populateTrackable();
	}

	/**
	 * True until the object is loaded, persisted, merged, built or refreshed;
	 * set again after deletion.
	 */
	@Transient
	protected boolean isTransient = true;

	@Override
	public boolean isTransient() {
		// A detached object whose entityVersion is still 0 has never been committed, so it also
		// counts as transient.
		if (isTransient) {
			return true;
		} else if (isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// A transient object is never reported as detached, and the entity manager is not
		// consulted for it.
		if (isTransient) {
			return false;
		}
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * Avoid wrapper recursion by setting a flag that is inspected by subsequent
	 * eclipselink wrapper operations
	 */
	public void prePersist(DescriptorEvent event) {
		// Cleared from the pre-event until the matching post-event, so wrapper operations in
		// between do not recurse.
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {

		if (this.getEntityClass() == null) {
			this.setEntityClass("TagSpecificationRelDAO");
		}
		// The stored discriminator is always this literal, overwriting any value set earlier,
		// including on subclasses.
		this.entityClass = "TagSpecificationRelDAO";

		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();

		if (userEnv != null) {

			// createdDate is reset to now only together with a missing createdUser. An existing
			// createdDate is overwritten in that case.
			if (this.createdUser == null) {
				this.createdUser = userEnv.getUserName();

				this.setCreatedDate(new Date());
			}

			this.setLastModifiedUser(userEnv.getUserName());
		}

		Date newLastModifiedDate = new Date();

		// lastModifiedDate becomes now when it is null, or when the object is neither new nor
		// clean. Example: a new object that already carries a date keeps it.
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		// update the lastModifieDate
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// Values changed during aboutToInsert reach the inserted row only when written into the
		// event, so each non-null audit field is pushed here.
		if (lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate",
					lastModifiedDate);
		}

		if (createdUser != null) {
			event.updateAttributeWithObject("createdUser", createdUser);
		}

		if (createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate);
		}

		if (lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser",
					lastModifiedUser);
		}

	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {

		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		if (userEnv != null) {

			if (this.createdUser == null) {
				this.createdUser = userEnv.getUserName();

				this.setCreatedDate(new Date());
			}

			this.setLastModifiedUser(userEnv.getUserName());
		}

		// Same lastModifiedDate rule as on insert, but the values are not written into the event.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		// update the lastModifieDate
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

	/**
	 * Re-enable the useWrapper flag and set isTransient to true
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// A deleted object is transient again and reports no OID-based state change.
		isTransient = true;
	}

	/**
	 * Re-enable the useWrapper flag and set isTransient to false
	 */
	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Re-enable the useWrapper flag and set isTransient to false
	 */
	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Re-enable the useWrapper flag and set isTransient to false
	 */
	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	@Transient
	protected boolean useWrapper = true;

	@Transient
	private boolean inToString = false;

	/**
	 * Builds a debug string to display the values of the attributes of this bean.
	 *
	 * @return String
	 */
	@Override
	public String toString() {
		// Guards against recursion when a referenced object prints this one back.
		if (!inToString) {
			inToString = true;
			// Flags are appended in the order persistent, transactional, detached, new, deleted,
			// each as T or F.
			char persistentFlag = isPersistent() ? 'T' : 'F';
			char transactionalFlag = isTransactional() ? 'T' : 'F';
			char detachedFlag = isDetached() ? 'T' : 'F';
			char newFlag = isNew() ? 'T' : 'F';
			char deletedFlag = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ").append(this.getClass().getSimpleName());

			builder.append(" oid=").append(getOid());

			// PTDND= persistent, transactional, detached, new, deleted
			builder.append(" !PTDND!=").append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);

			// don't fault all the attributes in if the obj is already marked as
			// remove via JPA life cycle callback
			if (isDeleted()) {
				// This path clears inToString before returning, like the full form.
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=").append(getEntityVersion());

			getToString(builder);

			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			// Short form used on re-entry, without attributes.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	protected String getToString(StringBuilder builder) {
		builder.append(" createdDate=").append(getCreatedDate());
		builder.append(" createdUser=").append(getCreatedUser());
		return builder.toString();
	}

	public void resetTrackable() {
		// Fields are cleared directly, bypassing the setters and their date range logging.
		this.createdUser = null;

		this.createdDate = null;

		this.lastModifiedUser = null;

		this.lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only once, while it is still null.
		if (getCreatedDate() == null) {

			this.setCreatedDate(new Date());

		}

		Date newLastModifiedDate = new Date();

		// lastModifiedDate becomes now when it is null. Otherwise it changes only for an object
		// that is not new and is dirty.
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		// update the lastModifieDate
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}

}
