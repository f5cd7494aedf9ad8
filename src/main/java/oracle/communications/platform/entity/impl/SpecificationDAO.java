/*
 * Maps a specification to a JPA entity with joined inheritance, keyed by a generated entityId and
 * told apart by the ENTITYCLASS discriminator, holding plain attributes, validity and audit dates,
 * and owned child collections. Collection getters lazily create InvHashSet or InvArrayList
 * instances and, while useWrapper is true and the stored collection is some other type, return a
 * cached wrapper around it. The DescriptorEvent handlers turn useWrapper off around inserts,
 * updates and deletes and back on afterward. Those handlers, the JPA callbacks and
 * populateAttributes fill in the end date and the created and modified stamps before writes. The
 * isTransient flag starts true, is cleared by load, persist, update, remove, merge, build and
 * refresh handling, and drives isTransient, isDetached and isPersistent, while getValidFor,
 * setValidFor and synchronizeDates keep the validFor period and the start and end dates in step.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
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
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.ExtensionPointRuleSet;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.SpecificationMediaRel;
import oracle.communications.inventory.api.entity.SpecificationRel;
import oracle.communications.inventory.api.entity.SpecificationType;
import oracle.communications.inventory.api.entity.TagSpecificationRel;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.BasicCollection;
import org.eclipse.persistence.annotations.CollectionTable;
import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Data Access Object that represents Specification entities.
 */

@InstantiationCopyPolicy
@Entity(name = "Specification")
@Table(name = "Specification")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(compositeIndex = {
		@CompositeIndex(name = "IDX_SPC_CLS_NAME_EID", unique = "true", columnNames = { "entityClass", "name",
				"entityId" }),
		@CompositeIndex(name = "IDX_SPC_IP_NAME_EID", unique = "true", columnNames = { "entityClass", "instanceType",
				"entityId" }) })

public abstract class SpecificationDAO extends PersistentImpl implements Specification {
	///////////////////////////////////////////////////////////////////////////
	// TRANSIENT ATTRIBUTES
	///////////////////////////////////////////////////////////////////////////

	@Transient
	protected String oid = null;

	// Stored as a lazily fetched basic collection of strings in the Specification_transitions
	// table, one transition per row; copyTo gives the target its own HashSet rather than sharing
	// this one.
	@BasicCollection(fetch = FetchType.LAZY, valueColumn = @Column(name = "transition"))
	@CollectionTable(name = "Specification_transitions")
	private Set<String> transitions = new HashSet();

	// Gives the same answer as isDirty for the named attribute.
	@Deprecated
	public boolean isPopulated(String att) {
		return isDirty(att);
	}

	public boolean isDirty(String att) {
		// A detached instance always reports false here; because isDetached returns false while
		// the isTransient flag is set, a new object still reaches the inherited per-attribute
		// dirty check.
		return (isDetached()) ? false : isDirty(this, att);
	}

	// Does nothing and returns at once.
	@Deprecated
	public void unpopulate(String att) {
		return;
	}

	///////////////////////////////////////////////////////////////////////////
	// ATTRIBUTES AND SUBTYPE IDENTITY STUFF GO HERE
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor
	 */

	public SpecificationDAO() {
		// Running populateAttributes here means a fresh instance already has an end date of
		// Utils.getMaxDate, a created date and a last modified date, while the start date comes
		// from its field initialiser.
		super();
		// initializes various attributes
		populateAttributes();
	}

	/**
	 * Compares by oid when both oids are known, otherwise falls back to the inherited equality.
	 */
	public boolean equals(Object obj) {

		// Anything that is not a SpecificationDAO, including null, is unequal, since instanceof is
		// false for null.
		if (obj instanceof SpecificationDAO) {

			Persistent p = (Persistent) obj;

			// An unsaved entity has no oid until it gets an entityId, so whenever either side
			// lacks one the inherited equality check decides.
			if (this.getOid() == null || p.getOid() == null) {
				return super.equals(obj);
			} else {
				// Oids built by getOid are the concrete class name, a hyphen and entityId, so two
				// instances of different subclasses with the same entityId compare unequal.
				return ((this.getOid().toString()).equals(p.getOid().toString()));
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Consistent with equals when both oids are known, since equal oid strings give equal
		// hashes; every instance without an oid hashes to 0.
		return (getOid() == null) ? 0 : getOid().hashCode();
	}

	// Only the name attribute forms the business key handed to BusinessIdentifierImpl.
	private static final String[] keyFieldNames = { "name" };

	// A new identifier is built on every call from this entity and the key field names.
	public Identifier makeIdentifier() {
		// use only the key field names
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	// Each concrete subclass supplies its own copy; the copy helpers in this class only fill an
	// existing target and never create one.
	public abstract Object clone();

	///////////////////////////////////////////////////////////////////////////
	// AUTOCOPY
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Used to copy field values between instances of Specification. Notice that persistent identity values, attributes
	 * inherent from Persistent and any entity collections/foreign keys/references are not copied.
	 * 
	 * @param obj The instance of Specification copy values to.
	 * @see #copyTo(SpecificationDAO, boolean)
	 */
	public void copyTo(SpecificationDAO obj) {
		// Copies every listed field regardless of dirty state.
		copyTo(obj, false);
	}

	/**
	 * Used to copy field values between instances of Specification. Notice that persistent identity values, attributes
	 * inherent from Persistent and any entity collections/foreign keys/references are not copied.
	 * 
	 * @param obj The instance of Specification copy values to.
	 * @param dirtyCheck true or false. if true then only the fields that are marked as being dirty will be copied from
	 *        the source
	 */
	public void copyTo(SpecificationDAO obj, boolean dirtyCheck) {

		// if we've been passed a null then just exit
		if (obj == null) {
			return;
		}

		// if the caller is requesting dirtyCheck copies an the source is clean then just exit
		if (dirtyCheck && isDirty() == false) {
			return;
		}

		// Copies all the values from this into obj. This is all the presentation attributes,
		// not those related to Persistent.

		Set<String> dirtyFieldSet = null;
		// if we are checking dirty then extract the names of the dirty fields and put them in a map to
		// make them fast to lookup at time of copying.

		HashMap<String, String> dirtyFieldMap = new HashMap();
		if (dirtyCheck) {
			// The inherited getDirtyAttributeNames result is iterated directly, so it must not be
			// null whenever dirtyCheck is true.
			dirtyFieldSet = this.getDirtyAttributeNames(this);

			Iterator<String> itr = dirtyFieldSet.iterator();
			while (itr.hasNext()) {
				String fieldName = itr.next();
				// Each dirty name is stored as both key and value, so a non-null get below means
				// the field is dirty.
				dirtyFieldMap.put(fieldName, fieldName);
			}
		}

		// validFor is copied even when dirtyCheck is true; getValidFor never returns null because
		// it builds a period when none matches, and the target's setValidFor then aligns the
		// target's own start and end dates with that cloned period through synchronizeDates.
		obj.setValidFor((this.getValidFor() != null) ? this.getValidFor().clone() : null);

		// Every guarded block copies when dirtyCheck is false, or when the quoted name is in the
		// dirty set, so these strings must match the names getDirtyAttributeNames reports.
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("name") != null)) {
			obj.setName((this.getName() != null) ? this.getName() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("description") != null)) {
			obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("instanceType") != null)) {
			obj.setInstanceType((this.getInstanceType() != null) ? this.getInstanceType() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("enterIdManually") != null)) {
			// Booleans are copied by value; there is no null case to handle.
			obj.setEnterIdManually(this.getEnterIdManually());
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("isSystemProvided") != null)) {
			obj.setIsSystemProvided(this.getIsSystemProvided());
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("startDate") != null)) {
			// Dates are cloned because java.util.Date is mutable, so later changes to the target's
			// date object do not reach this entity.
			obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("endDate") != null)) {
			obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(
					(this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("createdDate") != null)) {
			obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("createdUser") != null)) {
			obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("partition") != null)) {
			obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("owner") != null)) {
			obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("permissions") != null)) {
			obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
		}
		if (dirtyCheck == false || (dirtyCheck == true && dirtyFieldMap.get("transitions") != null)) {
			// A null source set still leaves the target with an empty HashSet, so this copy never
			// leaves the target's transitions null.
			if (this.getTransitions() != null) {
				obj.setTransitions(new HashSet(this.getTransitions()));
			} else {
				obj.setTransitions(new HashSet());
			}
		}

		// Extended attributes are replaced wholesale on every call, even with dirtyCheck true;
		// getExtendedAttributes creates either map if missing, and putAll copies only the entries,
		// so the values themselves are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		return;
	}

	// Copies the same scalar fields as copyTo without dirty filtering, validFor, transitions or
	// extended attributes.
	public void copyPrimitiveTypesTo(Specification impl) {
		if (impl == null) {
			return;
		}
		// A Specification that is not a SpecificationDAO fails here with ClassCastException; null
		// returned earlier.
		SpecificationDAO obj = (SpecificationDAO) impl;

		obj.setName((this.getName() != null) ? this.getName() : null);

		obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);

		obj.setInstanceType((this.getInstanceType() != null) ? this.getInstanceType() : null);

		obj.setEnterIdManually(this.getEnterIdManually());

		obj.setIsSystemProvided(this.getIsSystemProvided());

		obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);

		obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);

		obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);

		obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);

		obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);

		obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);

		obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);

		obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);

		obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);

		return;
	}

	public void copyFKRelationsTo(Specification impl) {
		// No foreign-key references are copied at this level.
		return;
	}

	public Class getEntityType() {
		// Reports the Specification interface rather than the concrete class, for every subclass
		// that does not override it.
		return Specification.class;
	}

	public Set<String> getTransitions() {
		return this.transitions;
	}

	public void setTransitions(Set<String> transitions) {
		// Stores the caller's set itself, so later changes made through either reference are seen
		// by both.
		this.transitions = transitions;
	}

	// Prefixes the attribute name, for example name becomes FIELD_NAME_name.
	protected String getFieldName(String attName) {
		StringBuilder fieldNameField = new StringBuilder();
		fieldNameField.append("FIELD_NAME_");
		fieldNameField.append(attName);
		return fieldNameField.toString();
	}

	// ======== Base Entity Persistent Attributes ========

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	// Set by postLoad and aboutToInsert; its default column name matches the ENTITYCLASS
	// discriminator column, and it leads both unique composite indexes.
	protected String entityClass;

	// JPA uses this counter for optimistic locking; isTransient also treats a detached instance
	// whose version is still 0 as never saved.
	@Version
	protected int entityVersion;

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	/**
	 * Does nothing here; subclasses may override it.
	 */
	public void makeTransient() {

		return;
	}

	// Not persisted; each of the three accessors below creates the map on first use, so callers
	// going through them never see null.
	@Transient
	protected Map<String, Object> extendedAttributes;

	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}

	// The cast to T is unchecked, so a stored value of another type fails with ClassCastException
	// only where the caller uses it as T.
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return (T) extendedAttributes.get(name);
	}

	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		// Returns the previous value for that name, or null when there was none, as HashMap.put
		// does.
		return extendedAttributes.put(name, value);
	}

	// Business key for makeIdentifier and part of the unique index with entityClass and entityId.
	private String name;

	public String getName() {
		return this.name;
	}

	public void setName(String n) {
		this.name = n;
	}

	private String description;

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String d) {
		this.description = d;
	}

	// Part of the second unique composite index together with entityClass and entityId.
	private String instanceType;

	public String getInstanceType() {
		return this.instanceType;
	}

	public void setInstanceType(String it) {
		this.instanceType = it;
	}

	private boolean enterIdManually;

	public boolean getEnterIdManually() {
		return this.enterIdManually;
	}

	public void setEnterIdManually(boolean cp) {
		this.enterIdManually = cp;
	}

	private boolean isSystemProvided;

	public boolean getIsSystemProvided() {
		return this.isSystemProvided;
	}

	public void setIsSystemProvided(boolean isp) {
		this.isSystemProvided = isp;
	}

	// Defaults to the moment the instance is created.
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	public Date getStartDate() {
		return this.startDate;
	}

	// Values outside Utils.getMinDate to Utils.getMaxDate are logged at fatal level with the field
	// name and the limit but still stored; for example a date one day past the maximum logs
	// poms.pastMaxDate and is assigned anyway, and null skips both checks.
	public void setStartDate(Date d) {

		Date maxd = Utils.getMaxDate();
		if (d != null && d.after(maxd)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxd });
		}
		Date mind = Utils.getMinDate();
		if (d != null && d.before(mind)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", mind });
		}
		startDate = d;

	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	public Date getEndDate() {
		return this.endDate;
	}

	// Same range logging as setStartDate; a null end date is accepted here and later replaced with
	// the maximum date by populateTimeBound, aboutToInsert or preUpdate.
	public void setEndDate(Date d) {

		Date maxd = Utils.getMaxDate();
		if (d != null && d.after(maxd)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxd });
		}
		Date mind = Utils.getMinDate();
		if (d != null && d.before(mind)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", mind });
		}
		endDate = d;

	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	// Same range logging as the other date setters, naming lastModifiedDate in the message.
	public void setLastModifiedDate(Date d) {

		Date maxd = Utils.getMaxDate();
		if (d != null && d.after(maxd)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxd });
		}
		Date mind = Utils.getMinDate();
		if (d != null && d.before(mind)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", mind });
		}
		lastModifiedDate = d;

	}

	// Set from the user environment by each insert and update handler whenever one is available.
	private String lastModifiedUser;

	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lmu) {
		this.lastModifiedUser = lmu;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	public Date getCreatedDate() {
		return this.createdDate;
	}

	// Same range logging as the other date setters, naming createdDate in the message.
	public void setCreatedDate(Date d) {

		Date maxd = Utils.getMaxDate();
		if (d != null && d.after(maxd)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxd });
		}
		Date mind = Utils.getMinDate();
		if (d != null && d.before(mind)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", mind });
		}
		createdDate = d;

	}

	// Filled only while still null, from the user environment in aboutToInsert or
	// preUpdate(DescriptorEvent), so a later update keeps the first user.
	private String createdUser;

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String cu) {
		this.createdUser = cu;
	}

	private String partition;

	public String getPartition() {
		return this.partition;
	}

	public void setPartition(String p) {
		this.partition = p;
	}

	private String owner;

	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String o) {
		this.owner = o;
	}

	private String permissions;

	public String getPermissions() {
		return this.permissions;
	}

	public void setPermissions(String p) {
		this.permissions = p;
	}

	// Not persisted; a TimePeriod over startDate and endDate that getValidFor rebuilds whenever
	// its dates no longer match and registers this entity as its listener.
	@Transient
	private TimePeriod validFor;

	// ======== Many Associated Entities Attributes ========

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = SpecificationRelDAO.class, mappedBy = "parent")
	@PrivateOwned
	private Set<SpecificationRel> relatedSpecs;

	// Cached wrapper returned by getRelatedSpecs while the stored set is not itself an InvHashSet;
	// it is reused across calls and re-pointed when the stored set changes.
	@Transient
	private InvHashSet<SpecificationRel> relatedSpecsWrapper = null;

	public Set<SpecificationRel> getRelatedSpecs() {
		if (this.relatedSpecs == null) {
			// A null field is replaced by an InvHashSet with no backing set, given this owner, the
			// attribute name, both entity classes and parent as the inverse attribute.
			this.relatedSpecs = new InvHashSet(null, this, "relatedSpecs", Specification.class, SpecificationRelDAO.class,
					"parent", false, true);
		}
		// When the field holds some other set, callers get the wrapper as long as useWrapper is
		// on; with it off, as between the write handlers, the raw field is returned.
		if (useWrapper && !(this.relatedSpecs instanceof InvHashSet)) {
			if (relatedSpecsWrapper == null) {
				relatedSpecsWrapper = new InvHashSet(relatedSpecs, this, "relatedSpecs", Specification.class,
						SpecificationRelDAO.class, "parent", false, true);
			} else if (this.relatedSpecs != relatedSpecsWrapper.getProxy()) {
				// Re-points the existing wrapper when the field now holds a different set object
				// from the one it wrapped last.
				relatedSpecsWrapper.setProxy(relatedSpecs);
			}
			return relatedSpecsWrapper;
		} else {
			return this.relatedSpecs;
		}
	}

	public void setRelatedSpecs(Set<SpecificationRel> relatedSpecs) {

		// The argument is never stored in the field: the current collection is cleared and each
		// new element then has its parent set to this; passing the very same object as the current
		// collection does nothing, null only clears, and each element must be a
		// SpecificationRelDAO or the cast fails.
		Set<SpecificationRel> current = getRelatedSpecs();
		if (current != relatedSpecs) {
			if (current != null) {
				current.clear();
			}
			if ((Set<SpecificationRel>) relatedSpecs != null) {
				Iterator iterator = relatedSpecs.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((SpecificationRelDAO) current1).setParent(this);
				}
			}
		}
	}

	// Relations in which this specification is the child; @PrivateOwned makes EclipseLink delete a
	// row removed from the set, and cascade REMOVE deletes all of them with the specification.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = SpecificationRelDAO.class, mappedBy = "child")
	@PrivateOwned
	private Set<SpecificationRel> fromSpecs;

	@Transient
	private InvHashSet<SpecificationRel> fromSpecsWrapper = null;

	public Set<SpecificationRel> getFromSpecs() {
		if (this.fromSpecs == null) {
			// Same lazy creation and wrapping as getRelatedSpecs, with child as the inverse
			// attribute.
			this.fromSpecs = new InvHashSet(null, this, "fromSpecs", Specification.class, SpecificationRelDAO.class,
					"child", false, true);
		}
		if (useWrapper && !(this.fromSpecs instanceof InvHashSet)) {
			if (fromSpecsWrapper == null) {
				fromSpecsWrapper = new InvHashSet(fromSpecs, this, "fromSpecs", Specification.class,
						SpecificationRelDAO.class, "child", false, true);
			} else if (this.fromSpecs != fromSpecsWrapper.getProxy()) {
				fromSpecsWrapper.setProxy(fromSpecs);
			}
			return fromSpecsWrapper;
		} else {
			return this.fromSpecs;
		}
	}

	public void setFromSpecs(Set<SpecificationRel> fromSpecs) {

		// Same clear-then-relink steps as setRelatedSpecs, relinking each element through
		// setChild.
		Set<SpecificationRel> current = getFromSpecs();
		if (current != fromSpecs) {
			if (current != null) {
				current.clear();
			}
			if ((Set<SpecificationRel>) fromSpecs != null) {
				Iterator iterator = fromSpecs.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((SpecificationRelDAO) current1).setChild(this);
				}
			}
		}
	}

	// Usage rows owned by this specification through their specification attribute, with the same
	// cascade and private ownership as the relation sets.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = CharacteristicSpecUsageDAO.class, mappedBy = "specification")
	@PrivateOwned
	private Set<CharacteristicSpecUsage> characteristicSpecUsages;

	@Transient
	private InvHashSet<CharacteristicSpecUsage> characteristicSpecUsagesWrapper = null;

	public Set<CharacteristicSpecUsage> getCharacteristicSpecUsages() {
		if (this.characteristicSpecUsages == null) {
			// Same lazy creation and wrapping pattern, with specification as the inverse
			// attribute.
			this.characteristicSpecUsages = new InvHashSet(null, this, "characteristicSpecUsages", Specification.class,
					CharacteristicSpecUsageDAO.class, "specification", false, true);
		}
		if (useWrapper && !(this.characteristicSpecUsages instanceof InvHashSet)) {
			if (characteristicSpecUsagesWrapper == null) {
				characteristicSpecUsagesWrapper = new InvHashSet(characteristicSpecUsages, this,
						"characteristicSpecUsages", Specification.class, CharacteristicSpecUsageDAO.class,
						"specification", false, true);
			} else if (this.characteristicSpecUsages != characteristicSpecUsagesWrapper.getProxy()) {
				characteristicSpecUsagesWrapper.setProxy(characteristicSpecUsages);
			}
			return characteristicSpecUsagesWrapper;
		} else {
			return this.characteristicSpecUsages;
		}
	}

	public void setCharacteristicSpecUsages(Set<CharacteristicSpecUsage> characteristicSpecUsages) {

		// Clears the current usages and points each new one at this through setSpecification;
		// elements must be CharacteristicSpecUsageDAO.
		Set<CharacteristicSpecUsage> current = getCharacteristicSpecUsages();
		if (current != characteristicSpecUsages) {
			if (current != null) {
				current.clear();
			}
			if ((Set<CharacteristicSpecUsage>) characteristicSpecUsages != null) {
				Iterator iterator = characteristicSpecUsages.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((CharacteristicSpecUsageDAO) current1).setSpecification(this);
				}
			}
		}
	}

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = SpecificationMediaRelDAO.class, mappedBy = "specification")
	@PrivateOwned
	private Set<SpecificationMediaRel> media;

	@Transient
	private InvHashSet<SpecificationMediaRel> mediaWrapper = null;

	// Same lazy creation and wrapping pattern for the media relations.
	public Set<SpecificationMediaRel> getMedia() {
		if (this.media == null) {
			this.media = new InvHashSet(null, this, "media", Specification.class, SpecificationMediaRelDAO.class,
					"specification", false, true);
		}
		if (useWrapper && !(this.media instanceof InvHashSet)) {
			if (mediaWrapper == null) {
				mediaWrapper = new InvHashSet(media, this, "media", Specification.class, SpecificationMediaRelDAO.class,
						"specification", false, true);
			} else if (this.media != mediaWrapper.getProxy()) {
				mediaWrapper.setProxy(media);
			}
			return mediaWrapper;
		} else {
			return this.media;
		}
	}

	public void setMedia(Set<SpecificationMediaRel> media) {

		// Same clear-then-relink steps; each element must be a SpecificationMediaRelDAO.
		Set<SpecificationMediaRel> current = getMedia();
		if (current != media) {
			if (current != null) {
				current.clear();
			}
			if ((Set<SpecificationMediaRel>) media != null) {
				Iterator iterator = media.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((SpecificationMediaRelDAO) current1).setSpecification(this);
				}
			}
		}
	}

	// Ordered list whose positions are kept in the S_TAGS_ORDER column; the InvArrayList instances
	// below receive the same column name.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TagSpecificationRelDAO.class, mappedBy = "specification")
	@PrivateOwned
	@OrderColumn(name = "S_TAGS_ORDER")
	private List<TagSpecificationRel> tags;

	@Transient
	private InvArrayList<TagSpecificationRel> tagsWrapper = null;

	public List<TagSpecificationRel> getTags() {
		if (this.tags == null) {
			// Same lazy creation and wrapping as the sets, but using InvArrayList and the order
			// column.
			this.tags = new InvArrayList(null, this, "S_TAGS_ORDER", "tags", Specification.class,
					TagSpecificationRelDAO.class, "specification", false, true);
		}
		if (useWrapper && !(this.tags instanceof InvArrayList)) {
			if (tagsWrapper == null) {
				tagsWrapper = new InvArrayList(tags, this, "S_TAGS_ORDER", "tags", Specification.class,
						TagSpecificationRelDAO.class, "specification", false, true);
			} else if (this.tags != tagsWrapper.getProxy()) {
				tagsWrapper.setProxy(tags);
			}
			return tagsWrapper;
		} else {
			return this.tags;
		}
	}

	public void setTags(List<TagSpecificationRel> tags) {

		// Same clear-then-relink steps for tags; the new list's order is only carried over if
		// setSpecification appends in iteration order.
		List<TagSpecificationRel> current = getTags();
		if (current != tags) {
			if (current != null) {
				current.clear();
			}
			if ((List<TagSpecificationRel>) tags != null) {
				Iterator iterator = tags.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((TagSpecificationRelDAO) current1).setSpecification(this);
				}
			}
		}
	}

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ExtensionPointRuleSetDAO.class, mappedBy = "specification")
	@PrivateOwned
	private Set<ExtensionPointRuleSet> extensionPointRuleSets;

	@Transient
	private InvHashSet<ExtensionPointRuleSet> extensionPointRuleSetsWrapper = null;

	// Same lazy creation and wrapping pattern for the rule sets.
	public Set<ExtensionPointRuleSet> getExtensionPointRuleSets() {
		if (this.extensionPointRuleSets == null) {
			this.extensionPointRuleSets = new InvHashSet(null, this, "extensionPointRuleSets", Specification.class,
					ExtensionPointRuleSetDAO.class, "specification", false, true);
		}
		if (useWrapper && !(this.extensionPointRuleSets instanceof InvHashSet)) {
			if (extensionPointRuleSetsWrapper == null) {
				extensionPointRuleSetsWrapper = new InvHashSet(extensionPointRuleSets, this, "extensionPointRuleSets",
						Specification.class, ExtensionPointRuleSetDAO.class, "specification", false, true);
			} else if (this.extensionPointRuleSets != extensionPointRuleSetsWrapper.getProxy()) {
				extensionPointRuleSetsWrapper.setProxy(extensionPointRuleSets);
			}
			return extensionPointRuleSetsWrapper;
		} else {
			return this.extensionPointRuleSets;
		}
	}

	public void setExtensionPointRuleSets(Set<ExtensionPointRuleSet> extensionPointRuleSets) {

		// Same clear-then-relink steps; each element must be an ExtensionPointRuleSetDAO.
		Set<ExtensionPointRuleSet> current = getExtensionPointRuleSets();
		if (current != extensionPointRuleSets) {
			if (current != null) {
				current.clear();
			}
			if ((Set<ExtensionPointRuleSet>) extensionPointRuleSets != null) {
				Iterator iterator = extensionPointRuleSets.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((ExtensionPointRuleSetDAO) current1).setSpecification(this);
				}
			}
		}
	}

	// ======== One Associated Entities Attributes ========

	@Deprecated
	@ManyToOne(targetEntity = SpecificationTypeDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "TYPE")
	private SpecificationTypeDAO type;

	public SpecificationType getType() {
		return type;
	}

	public void setType(SpecificationType type) {
		// Keeps both sides of the link in step by default.
		setType(type, true);
	}

	/**
	 * @param type
	 * @param setInvRef set bidirectional reference if true
	 */
	public void setType(SpecificationType type, boolean setInvRef) {
		// The cast requires a SpecificationTypeDAO; null passes through it.
		SpecificationTypeDAO newType = (SpecificationTypeDAO) type;
		if (newType != this.type) {
			// When the type changes, this entity leaves the old type's specifications collection
			// unless that type is deleted, then joins the new type's collection unless it is
			// deleted.
			if (setInvRef) {
				// clear old type
				if (this.type != null && !this.type.isDeleted()) {
					if (this.type.getSpecifications() != null) {
						this.type.getSpecifications().remove(this);
					}
				}

				this.type = newType;

				// set new type
				if (newType != null && !newType.isDeleted()) {
					if (newType.getSpecifications() != null) {
						newType.getSpecifications().add(this);
					}
				}
			} else {
				// With setInvRef false only this side changes, and neither type's collection is
				// touched.
				this.type = newType;
			}
		} else if (newType != null && setInvRef) {
			if (this.type.getSpecifications() != null) {
				if (!this.type.getSpecifications().contains(this)) {
					this.type.getSpecifications().add(this);
				}
			}
		}
	}

	// ======== Other Associated Entities Attributes ========

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = InvGroupRefDAO.class, mappedBy = "specification")
	@PrivateOwned
	private Set<InvGroupRef> groups;

	// Cached wrapper for groups, handled like the other wrapper fields.
	@Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;

	public Set<InvGroupRef> getGroups() {
		if (this.groups == null) {
			// Same lazy creation and wrapping pattern, with specification as the inverse
			// attribute.
			this.groups = new InvHashSet(null, this, "groups", Specification.class, InvGroupRefDAO.class,
					"specification", false, true);
		}
		if (useWrapper && !(this.groups instanceof InvHashSet)) {
			if (groupsWrapper == null) {
				groupsWrapper = new InvHashSet(groups, this, "groups", Specification.class, InvGroupRefDAO.class,
						"specification", false, true);
			} else if (this.groups != groupsWrapper.getProxy()) {
				groupsWrapper.setProxy(groups);
			}
			return groupsWrapper;
		} else {
			return this.groups;
		}
	}

	public void setGroups(Set<InvGroupRef> groups) {

		// Same clear-then-relink steps; each element must be an InvGroupRefDAO.
		Set<InvGroupRef> current = getGroups();
		if (current != groups) {
			if (current != null) {
				current.clear();
			}
			if ((Set<InvGroupRef>) groups != null) {
				Iterator iterator = groups.iterator();
				while (iterator.hasNext()) {
					Object current1 = iterator.next();
					((InvGroupRefDAO) current1).setSpecification(this);
				}
			}
		}
	}

	// The first non-null result is cached; for example a subclass a.b.SomeSpecDAO with entityId 42
	// yields a.b.SomeSpecDAO-42.
	public String getOid() {

		if (oid != null) {
			return oid;
		}
		if (entityId == 0) { // Object not persisted yet. There is no OID.
			return null;
		}
		// The cache is never cleared here, so a later change to entityId does not change the oid
		// already built.
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long id) {
		// Does not reset the cached oid.
		entityId = id;
	}

	public Object getPrimaryKey() {
		// Returns entityId boxed as a Long.
		return entityId;
	}

	public void setPrimaryKey(Object primaryKey) {
		// Anything that is not a Long, including an Integer or null, is ignored without error.
		if (primaryKey != null && primaryKey instanceof Long) {
			entityId = ((Long) primaryKey).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String t) {
		entityClass = t;
	}

	public boolean isEntityIdValid() {
		// Zero means no id has been assigned, the same test getOid uses; negative values also
		// count as invalid.
		return entityId > 0L;
	}

	// True for objects built in memory; the JPA callbacks and the merge, build and refresh
	// handlers clear it, and postDelete sets it again.
	@Transient
	protected boolean isTransient = true;

	// While false, every collection getter returns the raw field instead of a wrapper; the insert,
	// update and delete handlers turn it off and their post handlers turn it back on.
	@Transient
	protected boolean useWrapper = true;

	@PostLoad
	public void postLoad() {
		// A loaded row with no class name gets the default string, and the loaded instance then
		// counts as non-transient with wrappers on.
		if (this.getEntityClass() == null) {
			this.setEntityClass("SpecificationDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		isTransient = false;
		// setType(null) takes this specification out of its type's collection before the removal
		// goes ahead.
		setType(null);
	}

	@PrePersist
	public void prePersist() {
		// The flag is cleared before populateAttributes runs, so isTransient and isDetached
		// already treat the entity as no longer new while the end date and audit dates are filled.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {

		// Called from the constructor and from the JPA prePersist and preUpdate callbacks, so the
		// end date default and the audit dates are refreshed before each write.
		populateTimeBound();
		populateTrackable();

	}

	public boolean isTransient() {
		// Worked cases: a new object returns true from the flag, a detached object with
		// entityVersion 0 also counts as transient, and a detached object with version 3 does not.
		if (isTransient) {
			return true;
		}
		if ((isDetached()) && (entityVersion == 0)) {
			return true;
		}
		return false;
	}

	public boolean isPersistent() {
		// True only for objects that are neither transient nor detached.
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// Transient objects skip the persistence manager lookup; otherwise JpaEntityHelper decides
		// using the manager from getPersistenceManager.
		if (isTransient) {
			return false;
		} else {
			EntityManager em = this.getPersistenceManager();
			return JpaEntityHelper.isDetached(em, this);
		}
	}

	/**
	 * Turns use of the collection wrappers on or off.
	 * 
	 * @param useWrapper
	 */

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// These DescriptorEvent handlers pair up: this one, aboutToUpdate and preDelete turn the
	// wrappers off, while postInsert, postUpdate, postDelete, postMerge, postBuild and postRefresh
	// turn them back on.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {

		if (this.getEntityClass() == null) {
			this.setEntityClass("SpecificationDAO");
		}
		// entityClass is forced to SpecificationDAO on every insert that goes through this method,
		// overriding any value set earlier.
		entityClass = "SpecificationDAO";

		// Set end date to max date if not specified

		if (this.getEndDate() == null) {
			// Uses the inventory API Utils rather than the platform Utils;
			// updateAttributeWithObject also writes the value into the row EclipseLink is
			// inserting, which changing the field alone would not reach.
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Set last modified info
		// createdUser
		// createdDate
		// lastModifiedUser
		// lastModifiedDate

		Date newLastModifiedDate = new Date();

		// Without a user environment neither user field is set and createdDate keeps whatever
		// value it had.
		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		if (userEnv != null) {
			// createdUser and createdDate are set together, only the first time a user is seen.
			if (createdUser == null) {
				createdUser = userEnv.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnv.getUserName());
		}

		// A fresh timestamp is skipped when a date already exists and the entity is new or clean;
		// with no date yet it is always set, so a new instance keeps the date its constructor gave
		// it whenever isNew reports true.
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) { // if new do not update
				newLastModifiedDate = null;
			} else if (this.isDirty() == false) { // if not dirty do not update
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// Each non-null audit value is written into the insert row in the same way as endDate.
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

	// Applies the same end date and audit defaults as aboutToInsert but changes only the object's
	// fields, makes no updateAttributeWithObject calls and leaves entityClass alone.
	public void preUpdate(DescriptorEvent event) {

		// Set end date to max date if not specified

		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		// Set last modified info
		// createdUser
		// createdDate
		// lastModifiedUser
		// lastModifiedDate

		Date newLastModifiedDate = new Date();

		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		if (userEnv != null) {
			if (createdUser == null) {
				createdUser = userEnv.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnv.getUserName());
		}

		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) { // if new do not update
				newLastModifiedDate = null;
			} else if (this.isDirty() == false) { // if not dirty do not update
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}

	public void aboutToUpdate(DescriptorEvent event) {
		// Wrappers stay off from here until postUpdate.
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
		// Marks the object transient again, so afterward isTransient returns true and isDetached
		// returns false.
		this.isTransient = true;
	}

	// notify of merge.
	public void postMerge(DescriptorEvent event) {
		// A merged copy is treated as managed, with wrappers on.
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		// Instances built from rows are treated as managed, with wrappers on.
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	// Re-entry guard: a nested toString call on the same instance while one is running gets the
	// short form instead of recursing.
	@Transient
	private boolean inToString = false;

	/**
	 * TOString Override
	 */
	public String toString() {
		boolean wasInToString = inToString;
		String ret = null;
		if (!wasInToString) {
			inToString = true;
			StringBuilder sb = new StringBuilder();
			// These state queries may consult the persistence manager through isDetached, so
			// building the string is not purely local.
			boolean isPersistent = this.isPersistent() ? true : false;
			boolean isTransactional = this.isTransactional() ? true : false;
			boolean isDetached = this.isDetached() ? true : false;
			boolean isNew = this.isNew() ? true : false;
			boolean isDeleted = this.isDeleted() ? true : false;
			char isPersistentC = isPersistent ? 'T' : 'F';
			char isTransactionalC = isTransactional ? 'T' : 'F';
			char isDetachedC = isDetached ? 'T' : 'F';
			char isNewC = isNew ? 'T' : 'F';
			char isDeletedC = isDeleted ? 'T' : 'F';
			sb.append("[");
			sb.append(" ");
			sb.append(this.getClass().getSimpleName());
			sb.append(" oid=");
			sb.append(this.getOid());
			// The five letters are T or F for persistent, transactional, detached, new and
			// deleted, in that order.
			sb.append(" !PTDND!=");
			sb.append(isPersistentC);
			sb.append(isTransactionalC);
			sb.append(isDetachedC);
			sb.append(isNewC);
			sb.append(isDeletedC);
			// Deleted entities stop after the flags, without version or attributes.
			if (this.isDeleted()) {
				sb.append(" DELETED ]");
				ret = sb.toString();
			} else {
				sb.append(" entityVersion=");
				sb.append(this.getEntityVersion());
				getToString(sb);
				sb.append(" ]");
				ret = sb.toString();
			}
			inToString = false;
		} else {
			// A nested call also clears the flag; the outer call then finishes normally and clears
			// it again.
			inToString = false;
			ret = "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		return ret;
	}

	// Appends to the caller's builder and returns its whole content; lastModifiedDate and
	// lastModifiedUser are not printed.
	protected String getToString(StringBuilder sb) {
		sb.append(" name=");
		sb.append(this.getName());
		sb.append(" description=");
		sb.append(this.getDescription());
		sb.append(" instanceType=");
		sb.append(this.getInstanceType());
		sb.append(" enterIdManually=");
		sb.append(this.getEnterIdManually());
		sb.append(" isSystemProvided=");
		sb.append(this.getIsSystemProvided());
		sb.append(" startDate=");
		sb.append(this.getStartDate());
		sb.append(" endDate=");
		sb.append(this.getEndDate());
		sb.append(" createdDate=");
		sb.append(this.getCreatedDate());
		sb.append(" createdUser=");
		sb.append(this.getCreatedUser());
		sb.append(" partition=");
		sb.append(this.getPartition());
		sb.append(" owner=");
		sb.append(this.getOwner());
		sb.append(" permissions=");
		sb.append(this.getPermissions());
		return sb.toString();
	}

	// @return TimePeriod the validFor
	public TimePeriod getValidFor() {
		// A cached period is reused only while hasDates matches the current start and end dates,
		// otherwise a new one is built with this entity as listener; the result is never null.
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}
		return this.validFor;
	}

	// @param TimePeriod the validFor to set
	public void setValidFor(TimePeriod period) {
		// null is allowed, in which case synchronizeDates clears startDate and moves a non-null
		// endDate to the maximum date.
		this.validFor = period;
		if (this.validFor != null) {
			this.validFor.setListener(this);
		}
		this.synchronizeDates();
	}

	// Each date is written only when it differs, so the setters' range logging runs only on real
	// changes; for example a period with both dates null leaves startDate null and turns an
	// existing end date D into Utils.getMaxDate.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();

		// Set to null and max date respectively.
		if (this.validFor == null) {
			// Set start date to null if not already unset.
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}
			// Set end date to max date if not already set.
			if (this.getEndDate() != null) {
				// An end date that is already null stays null here; populateTimeBound or the write
				// handlers fill it in later.
				if (!(this.getEndDate().equals(maxDate))) {
					this.setEndDate(maxDate);
				}
			}
		} else {
			Date validForStartDate = this.validFor.getStartDate();
			Date validForEndDate = this.validFor.getEndDate();
			// Set startdate to null if necessary or use the given value.
			if (validForStartDate == null) {
				// Set start date to null if not already unset.
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else {
				// Date.equals returns false for a null argument, so a null entity start date is
				// replaced by the period's date.
				if (!(validForStartDate.equals(this.getStartDate()))) {
					this.setStartDate(validForStartDate);
				}
			}

			// Set enddate to maxdate if necessary or use the given value.
			if (validForEndDate == null) {
				if (this.getEndDate() != null) {
					if (!(this.getEndDate().equals(maxDate))) {
						this.setEndDate(maxDate);
					}
				}
			} else {
				// Same rule for the end date when the period gives one.
				if (!(validForEndDate.equals(this.getEndDate()))) {
					this.setEndDate(validForEndDate);
				}
			}
		}
	}

	/**
	 * Ensure the end Date is set.
	 */
	protected void populateTimeBound() {
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable() {
		// Clears all four audit fields directly, bypassing the setters' range logging; the next
		// populateTrackable sets createdDate and lastModifiedDate again, and the handlers restore
		// the users when a user environment is present.
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/**
	 * Ensure timestamps for when this entity was created and last modified.
	 */
	protected void populateTrackable() {

		// Only the first save sets the created date; later calls keep it.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}

		// Same rule as the insert and update handlers: an existing lastModifiedDate is replaced
		// with the current time only when the entity is neither new nor clean.
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) { // if new do not update
				newLastModifiedDate = null;
			} else if (this.isDirty() == false) { // if not dirty do not update
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

}
