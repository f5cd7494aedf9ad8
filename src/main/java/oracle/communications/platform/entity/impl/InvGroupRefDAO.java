package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Transient;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.ParticipationType;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

/**
 * Data Access Object for InvGroupRef entity.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name = "InvGroupRef")
@javax.persistence.Table(name = "InvGroupRef")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@javax.persistence.EntityListeners(JpaEntityLifeCycleEventListener.class)
@javax.persistence.DiscriminatorValue("InvGroupRefDAO")
public class InvGroupRefDAO
	extends PersistentImpl
	implements InvGroupRef {

	// Static serial version UID
	private static final long serialVersionUID = 1L;

	// Attribute shared by all classes (including subclasses) contributing to FQN of Oid
	@Transient
	protected String oid = null;

	// Attribute that holds all extended attributes for non-API attributes through customization
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Primary Key
	@javax.persistence.Id
	@javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	// The entity class name

	protected String entityClass;

	// The entity version (optimistic locking)
	@javax.persistence.Version
	protected int entityVersion;

	// ----------------------------------
	// InvGroupRef related

	private @Deprecated
	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length = 50)
	ParticipationType type;

	private @Deprecated
	String toEntityRoleKey;

	private @Deprecated
	String fromEntityRoleKey;

	private String participatingEntityId;

	private String participatingEntityName;

	private String participatingEntitySpecName;

	/**
	 * The last modified date.
	 */
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;

	/**
	 * The last modified user.
	 */
	private String lastModifiedUser;

	/**
	 * The created date.
	 */
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;

	/**
	 * The created user.
	 */
	private String createdUser;

	/**
	 * The start date.
	 */
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date();

	/**
	 * The end date.
	 */
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;

	/**
	 * The administrative state.
	 */
	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length = 50)
	private InventoryState adminState;

	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length = 50)
	private ObjectState objectState;

	/**
	 * New instances start in the CREATE activity.
	 */
	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@javax.persistence.Column(length = 50)
	private Activity activity = Activity.CREATE;

	/**
	 * Not stored. It is derived from startDate and endDate and kept in step with them.
	 */
	@javax.persistence.Transient
	private TimePeriod validFor;

	/**
	 * The only link that cascades merge and persist, and the only one left untouched by setEntity.
	 */
	@javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "INVGROUP")
	private InventoryGroupDAO invGroup;

	/**
	 * Each of the following links targets one entity kind. setEntity keeps at most one of them
	 * set, and getEntity reads them in this declared order.
	 */
	@javax.persistence.ManyToOne(targetEntity = SpecificationDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "SPECIFICATION")
	private SpecificationDAO specification;

	@javax.persistence.ManyToOne(targetEntity = CustomObjectDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "CUSTOMOBJECT")
	private CustomObjectDAO customObject;

	@javax.persistence.ManyToOne(targetEntity = IPAddressDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "IPADDRESS")
	private IPAddressDAO iPAddress;

	@javax.persistence.ManyToOne(targetEntity = PipeDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PIPE")
	private PipeDAO pipe;

	@javax.persistence.ManyToOne(targetEntity = EquipmentDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "EQUIPMENT")
	private EquipmentDAO equipment;

	@javax.persistence.ManyToOne(targetEntity = PhysicalDeviceDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PHYSICALDEVICE")
	private PhysicalDeviceDAO physicalDevice;

	@javax.persistence.ManyToOne(targetEntity = LogicalDeviceAccountDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountDAO logicalDeviceAccount;

	@javax.persistence.ManyToOne(targetEntity = FlowIdentifierDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "FLOWIDENTIFIER")
	private FlowIdentifierDAO flowIdentifier;

	@javax.persistence.ManyToOne(targetEntity = PartyDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PARTY")
	private PartyDAO party;

	@javax.persistence.ManyToOne(targetEntity = IPSubnetDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "IPSUBNET")
	private IPSubnetDAO iPSubnet;

	@javax.persistence.ManyToOne(targetEntity = TelephoneNumberDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "TELEPHONENUMBER")
	private TelephoneNumberDAO telephoneNumber;

	@javax.persistence.ManyToOne(targetEntity = PropertyLocationDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PROPERTYLOCATION")
	private PropertyLocationDAO propertyLocation;

	@javax.persistence.ManyToOne(targetEntity = ProductDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PRODUCT")
	private ProductDAO product;

	@javax.persistence.ManyToOne(targetEntity = LogicalDeviceDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "LOGICALDEVICE")
	private LogicalDeviceDAO logicalDevice;

	@javax.persistence.ManyToOne(targetEntity = CustomNetworkAddressDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "CUSTOMNETWORKADDRESS")
	private CustomNetworkAddressDAO customNetworkAddress;

	@javax.persistence.ManyToOne(targetEntity = PipeTerminationPointDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PIPETERMINATIONPOINT")
	private PipeTerminationPointDAO pipeTerminationPoint;

	/**
	 * True until the entity is persisted, loaded, built or merged, and true again after delete.
	 */
	@javax.persistence.Transient
	protected boolean isTransient = true;

	@javax.persistence.Transient
	protected boolean useWrapper = true;

	/**
	 * @deprecated Use {@link #isDirty(String) isDirty()} instead.
	 */
	public @Deprecated
	boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached instance reports every field as clean.
		if (isDetached()) {
			return false;
		} else {
			return isDirty(this, fieldName);
		}
	}

	/**
	 * @deprecated Has no effect.
	 */
	public @Deprecated
	void unpopulate(String fieldName) {
	}

	/**
	 * Constructor for InvGroupRef.
	 */
	public InvGroupRefDAO() {
		// Runs the same defaults used before insert and update, so a new instance already has
		// createdDate, lastModifiedDate and an end date equal to the maximum date. startDate is
		// set to the construction time by its initializer.
		populateAttributes();
	}

	/**
	 * Determine if objects should be considered equal.
	 */
	public boolean equals(Object obj) {
		// Subclass instances pass this check. When both OIDs exist, equality is by OID string,
		// which embeds the runtime class name, so instances of different classes with the same id
		// are not equal. If either OID is missing, the superclass rule decides.
		if (obj instanceof InvGroupRefDAO) {
			Persistent persistent = (Persistent)obj;
			if (getOid() != null && persistent.getOid() != null) {
				return (getOid().toString().equals(persistent.getOid().toString()));
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	/**
	 * Get the hash code for the object.
	 */
	public int hashCode() {
		// An instance without an id hashes to 0 and switches to the OID hash once the id is set.
		// The hash of one instance therefore changes when it first gets an id.
		if (this.getOid() == null) {
			return 0;
		} else {
			return this.getOid().hashCode();
		}
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public java.lang.Object clone() {
		InvGroupRefDAO obj = new InvGroupRefDAO();
		// The copy starts from a fresh instance with constructor defaults, then receives the
		// attributes. Entity id, version and the entity links are not copied.
		this.copyTo(obj);
		return obj;
	}

	/**
	 * Copies the attributes of this entity to the given instance.
	 * The entity id is not copied.
	 *
	 * @param obj Object which is the destination of the copy.
	 */
	public void copyTo(InvGroupRefDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * Copies the attributes of this entity to the given instance.
	 * The entity id is not copied.
	 *
	 * @param obj Object which is the destination of the copy.
	 * @param dirtyFieldOnly Flag if set only dirty changed fields are copied to the objects
	 */
	public void copyTo(InvGroupRefDAO obj,
					   boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		// With dirtyFieldOnly and no changes, nothing is copied at all, not even validFor or the
		// extended attributes.
		if (dirtyFieldOnly && !isDirty()) {
			// no changes and so no copy is needed
			return;
		}

		Set<String> dirtySet = null;
		// Keys are the Java field names, so renaming a field needs the matching string in the
		// checks below, or that field is silently skipped in dirty-only mode.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Copy the non-FK fields, except OID
		obj.setValidFor((this.getValidFor() != null) ? this.getValidFor().clone() : null);
		// validFor, set just above, is copied whatever the dirty state. setValidFor also pushes
		// its dates into the target's start and end dates, which the startDate and endDate steps
		// below may then overwrite.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
			obj.setType(this.getType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null)) {
			obj.setToEntityRoleKey((this.getToEntityRoleKey() != null) ? this.getToEntityRoleKey() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null)) {
			obj.setFromEntityRoleKey((this.getFromEntityRoleKey() != null) ? this.getFromEntityRoleKey() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("participatingEntityId") != null)) {
			obj.setParticipatingEntityId((this.getParticipatingEntityId() != null) ? this.getParticipatingEntityId() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("participatingEntityName") != null)) {
			obj.setParticipatingEntityName((this.getParticipatingEntityName() != null) ? this.getParticipatingEntityName() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("participatingEntitySpecName") != null)) {
			obj.setParticipatingEntitySpecName((this.getParticipatingEntitySpecName() != null) ? this.getParticipatingEntitySpecName() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned so source and target never share a mutable Date instance.
			obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (java.util.Date)this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate((this.getCreatedDate() != null) ? (java.util.Date)this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate((this.getStartDate() != null) ? (java.util.Date)this.getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate((this.getEndDate() != null) ? (java.util.Date)this.getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
			obj.setAdminState(this.getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
			obj.setObjectState(this.getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
			obj.setActivity(this.getActivity());
		}

		// Copy the extended attributes
		obj.getExtendedAttributes().clear();
		// Extended attributes are always replaced as a whole, even in dirty-only mode. putAll
		// copies references, so the value objects are shared between both maps.
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	public void copyPrimitiveTypesTo(InvGroupRef target) {
		if (target == null) {
			return;
		}
		// The cast fails for any InvGroupRef that is not an InvGroupRefDAO. Unlike copyTo,
		// validFor and the extended attributes are not copied.
		InvGroupRefDAO obj = (InvGroupRefDAO)target;

		// Copy the non-FK fields, except OID or version
		obj.setType(this.getType());
		obj.setToEntityRoleKey((this.getToEntityRoleKey() != null) ? this.getToEntityRoleKey() : null);
		obj.setFromEntityRoleKey((this.getFromEntityRoleKey() != null) ? this.getFromEntityRoleKey() : null);
		obj.setParticipatingEntityId((this.getParticipatingEntityId() != null) ? this.getParticipatingEntityId() : null);
		obj.setParticipatingEntityName((this.getParticipatingEntityName() != null) ? this.getParticipatingEntityName() : null);
		obj.setParticipatingEntitySpecName((this.getParticipatingEntitySpecName() != null) ? this.getParticipatingEntitySpecName() : null);
		obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (java.util.Date)this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		obj.setCreatedDate((this.getCreatedDate() != null) ? (java.util.Date)this.getCreatedDate().clone() : null);
		obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		obj.setStartDate((this.getStartDate() != null) ? (java.util.Date)this.getStartDate().clone() : null);
		obj.setEndDate((this.getEndDate() != null) ? (java.util.Date)this.getEndDate().clone() : null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
	}

	/**
	 * Copies the foreign key relations of the entity; this entity has none to copy.
	 *
	 * @param target Object which is the destination of the copy.
	 */
	public void copyFKRelationsTo(InvGroupRef target) {
	}

	public Class getEntityType() {
		return InvGroupRef.class;
	}

	protected String getFieldName(
		String fieldName) {
		// Example: "type" gives "FIELD_NAME_type".
		StringBuilder sb = new StringBuilder("FIELD_NAME_"); //$NON-NLS-1$
		sb.append(fieldName);
		return sb.toString();
	}

	/**
	 * Get the entity version for concurrent management
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
	 * Set the entity version.
	 *
	 * @param entityVersion The entity version.
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	/**
	 * Does nothing for this entity.
	 */
	public void makeTransient() {
	}

	/**
	 * Get the map of extended attributes.
	 * 
	 * @return a map of extended attributes.
	 */
	public Map getExtendedAttributes() {
		// Created on demand, so callers never get null and may modify the returned map directly.
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}

		return extendedAttributes;
	}

	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}
		return (T)extendedAttributes.get(name);
	}

	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}
		return extendedAttributes.put(name, value);
	}

	public ParticipationType getType() {
		return this.type;
	}

	public void setType(
		ParticipationType type) {
		this.type = type;
	}

	public String getToEntityRoleKey() {
		return this.toEntityRoleKey;
	}

	public void setToEntityRoleKey(
		String toEntityRoleKey) {
		this.toEntityRoleKey = toEntityRoleKey;
	}

	public String getFromEntityRoleKey() {
		return this.fromEntityRoleKey;
	}

	public void setFromEntityRoleKey(
		String fromEntityRoleKey) {
		this.fromEntityRoleKey = fromEntityRoleKey;
	}

	public String getParticipatingEntityId() {
		return this.participatingEntityId;
	}

	public void setParticipatingEntityId(
		String participatingEntityId) {
		this.participatingEntityId = participatingEntityId;
	}

	public String getParticipatingEntityName() {
		return this.participatingEntityName;
	}

	public void setParticipatingEntityName(
		String participatingEntityName) {
		this.participatingEntityName = participatingEntityName;
	}

	public String getParticipatingEntitySpecName() {
		return this.participatingEntitySpecName;
	}

	public void setParticipatingEntitySpecName(
		String participatingEntitySpecName) {
		this.participatingEntitySpecName = participatingEntitySpecName;
	}

	/**
	 * Get last modified date.
	 *
	 * @return A date representing the time at which the entity was last updated.
	 */
	public java.util.Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * Set last modified date.
	 *
	 * @param lastModifiedDate A date representing the time at which the entity was last updated.
	 */
	public void setLastModifiedDate(
		java.util.Date lastModifiedDate) {
		// Get the max date value from the system artifact
		java.util.Date maxDate = Utils.getMaxDate();

		// Validate the max date
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Get the min date value from the system artifact
		java.util.Date minDate = Utils.getMinDate();

		// Validate the min date
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// An out-of-range date is logged as fatal but still stored, and the caller gets no
		// exception.
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * Get the user name associated with the last modification to this entity.
	 *
	 * @return A string containing the user name of the user who last updated this entity.
	 */
	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	/**
	 * Set the user name associated with the last modification to this entity.
	 *
	 * @param lastModifiedUser A string containing the user name of the user who last updated this entity.
	 */
	public void setLastModifiedUser(
		String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * Get date when entity was created.
	 *
	 * @return A date representing the time at which this entity was created.
	 */
	public java.util.Date getCreatedDate() {
		return this.createdDate;
	}

	/**
	 * Set date when entity was created.
	 *
	 * @param createdDate A date representing the time at which this entity was created.
	 */
	public void setCreatedDate(
		java.util.Date createdDate) {

		// Get the max date value from the system artifact
		java.util.Date maxDate = Utils.getMaxDate();

		// Validate the max date
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Get the min date value from the system artifact
		java.util.Date minDate = Utils.getMinDate();

		// Validate the min date
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// As with lastModifiedDate, an out-of-range value is logged and still stored.
		this.createdDate = createdDate;
	}

	/**
	 * Get the user who created this entity.
	 *
	 * @return A string containing the user name of the user who initially created this entity.
	 */
	public String getCreatedUser() {
		return this.createdUser;
	}

	/**
	 * Set the user who initially created the entity.
	 *
	 * @param createdUser A string containing the user name of the user who initially created this entity.
	 */
	public void setCreatedUser(
		String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * Get the start date.
	 *
	 * @return The date/time when the element started or will start.
	 */
	public java.util.Date getStartDate() {
		return this.startDate;
	}

	/**
	 * Set the start date.
	 *
	 * @param startDate The date/time when the element started or will start.
	 */
	public void setStartDate(
		java.util.Date startDate) {
		// Get the max date value from the system artifact
		java.util.Date maxDate = Utils.getMaxDate();

		// Validate the max date
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Get the min date value from the system artifact
		java.util.Date minDate = Utils.getMinDate();

		// Validate the min date
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// An out-of-range value is logged and still stored.
		this.startDate = startDate;
	}

	/**
	 * Get the end date.
	 *
	 * @return The date/time when the element ended or will end.
	 */
	public java.util.Date getEndDate() {
		return this.endDate;
	}

	/**
	 * Set the end date.
	 *
	 * @param endDate The date/time when the element ended or will end.
	 */
	public void setEndDate(
		java.util.Date endDate) {
		// Get the max date value from the system artifact
		java.util.Date maxDate = Utils.getMaxDate();

		// Validate the max date
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Get the min date value from the system artifact
		java.util.Date minDate = Utils.getMinDate();

		// Validate the min date
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// An out-of-range value is logged and still stored. Null means open-ended until
		// populateTimeBound or a callback replaces it with the maximum date.
		this.endDate = endDate;
	}

	/**
	 * Gets the administrative state.
	 *
	 * @return The administrative state, if any.
	 */
	public InventoryState getAdminState() {
		return this.adminState;
	}

	/**
	 * Sets the administrative state.
	 *
	 * @param adminState The administrative state.
	 */
	public void setAdminState(
		InventoryState adminState) {
		this.adminState = adminState;
	}

	public ObjectState getObjectState() {
		return this.objectState;
	}

	public void setObjectState(
		ObjectState objectState) {
		this.objectState = objectState;
	}

	public Activity getActivity() {
		return this.activity;
	}

	public void setActivity(
		Activity activity) {
		this.activity = activity;
	}

	/**
	 * @see oracle.communications.inventory.api.entity.InvGroupRef#getInvGroup()
	 */
	public InventoryGroup getInvGroup() {
		return this.invGroup;
	}

	/**
	 * @see oracle.communications.inventory.api.entity.InvGroupRef#setInvGroup(oracle.communications.inventory.api.entity.InventoryGroup)
	 */
	public void setInvGroup(
		InventoryGroup value) {
		// A transient group is persisted here only when a transaction is active, this entity is
		// already persistent and the group is not deleted. In any other state the group is just
		// assigned, and the MERGE and PERSIST cascade on the field applies at flush. Unlike the
		// other links, no reverse collection is maintained.
		InventoryGroupDAO invGroup = (InventoryGroupDAO)value;

		// Persist the new group if it is still transient
		if (this.isTransactionActive() && invGroup != null && !invGroup.isDeleted() && this.isPersistent()
			&& invGroup.isTransient()) {
			this.getPersistenceManager().persist(invGroup);
		}

		// Set the new parent or unset a parent by _setting to null_
		this.invGroup = invGroup;
	}

	/**
	 * @return the related specification, if any
	 */
	public Specification getSpecification() {
		return this.specification;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSpecification(Specification specification) {
		// The one-argument setters always keep the target's groups collection in step. Use the
		// boolean overload to change only this side.
		this.setSpecification(specification, true);
	}

	/**
	 * Sets the related specification, optionally updating its group collection.
	 */
	public void setSpecification(
		Specification value,
		boolean updateCollection) {
		// The cast throws ClassCastException for a Specification that is not a SpecificationDAO,
		// while null passes. With updateCollection, the old target's groups collection loses this
		// reference and the new target's gains it. Deleted targets and null collections are
		// skipped. With false, only this side changes.
		SpecificationDAO specification = (SpecificationDAO)value;

		// New entity does not match existing entity
		if (specification != this.specification) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.specification != null && !this.specification.isDeleted() && this.specification.getGroups() != null) {
				this.specification.getGroups().remove(this);
			}
			this.specification = specification;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && specification != null && !specification.isDeleted() && specification.getGroups() != null) {
				specification.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (specification != null && updateCollection && this.specification.getGroups() != null && !this.specification.getGroups().contains(this)) {
			// Reached when the target is unchanged. The reference is re-added only if it is
			// absent, so repeated calls never add a duplicate.
			this.specification.getGroups().add(this);
		}
	}

	/**
	 * @return the related custom object, if any
	 */
	public CustomObject getCustomObject() {
		return this.customObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCustomObject(CustomObject customObject) {
		this.setCustomObject(customObject, true);
	}

	/**
	 * Sets the related custom object, optionally updating its group collection.
	 */
	public void setCustomObject(
		CustomObject value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast fails for a CustomObject that is not
		// a CustomObjectDAO.
		CustomObjectDAO customObject = (CustomObjectDAO)value;

		// New entity does not match existing entity
		if (customObject != this.customObject) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.customObject != null && !this.customObject.isDeleted() && this.customObject.getGroups() != null) {
				this.customObject.getGroups().remove(this);
			}
			this.customObject = customObject;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && customObject != null && !customObject.isDeleted() && customObject.getGroups() != null) {
				customObject.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (customObject != null && updateCollection && this.customObject.getGroups() != null && !this.customObject.getGroups().contains(this)) {
			this.customObject.getGroups().add(this);
		}
	}

	/**
	 * @return the related IP address, if any
	 */
	public IPAddress getIPAddress() {
		return this.iPAddress;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIPAddress(IPAddress iPAddress) {
		this.setIPAddress(iPAddress, true);
	}

	/**
	 * Sets the related IP address, optionally updating its group collection.
	 */
	public void setIPAddress(
		IPAddress value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires an IPAddressDAO.
		IPAddressDAO iPAddress = (IPAddressDAO)value;

		// New entity does not match existing entity
		if (iPAddress != this.iPAddress) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.iPAddress != null && !this.iPAddress.isDeleted() && this.iPAddress.getGroups() != null) {
				this.iPAddress.getGroups().remove(this);
			}
			this.iPAddress = iPAddress;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && iPAddress != null && !iPAddress.isDeleted() && iPAddress.getGroups() != null) {
				iPAddress.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (iPAddress != null && updateCollection && this.iPAddress.getGroups() != null && !this.iPAddress.getGroups().contains(this)) {
			this.iPAddress.getGroups().add(this);
		}
	}

	/**
	 * @return the related pipe, if any
	 */
	public Pipe getPipe() {
		return this.pipe;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPipe(Pipe pipe) {
		this.setPipe(pipe, true);
	}

	/**
	 * Sets the related pipe, optionally updating its group collection.
	 */
	public void setPipe(
		Pipe value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a PipeDAO.
		PipeDAO pipe = (PipeDAO)value;

		// New entity does not match existing entity
		if (pipe != this.pipe) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.pipe != null && !this.pipe.isDeleted() && this.pipe.getGroups() != null) {
				this.pipe.getGroups().remove(this);
			}
			this.pipe = pipe;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && pipe != null && !pipe.isDeleted() && pipe.getGroups() != null) {
				pipe.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (pipe != null && updateCollection && this.pipe.getGroups() != null && !this.pipe.getGroups().contains(this)) {
			this.pipe.getGroups().add(this);
		}
	}

	/**
	 * @return the related equipment, if any
	 */
	public Equipment getEquipment() {
		return this.equipment;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setEquipment(Equipment equipment) {
		this.setEquipment(equipment, true);
	}

	/**
	 * Sets the related equipment, optionally updating its group collection.
	 */
	public void setEquipment(
		Equipment value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires an EquipmentDAO.
		EquipmentDAO equipment = (EquipmentDAO)value;

		// New entity does not match existing entity
		if (equipment != this.equipment) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.equipment != null && !this.equipment.isDeleted() && this.equipment.getGroups() != null) {
				this.equipment.getGroups().remove(this);
			}
			this.equipment = equipment;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && equipment != null && !equipment.isDeleted() && equipment.getGroups() != null) {
				equipment.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (equipment != null && updateCollection && this.equipment.getGroups() != null && !this.equipment.getGroups().contains(this)) {
			this.equipment.getGroups().add(this);
		}
	}

	/**
	 * @return the related physical device, if any
	 */
	public PhysicalDevice getPhysicalDevice() {
		return this.physicalDevice;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPhysicalDevice(PhysicalDevice physicalDevice) {
		this.setPhysicalDevice(physicalDevice, true);
	}

	/**
	 * Sets the related physical device, optionally updating its group collection.
	 */
	public void setPhysicalDevice(
		PhysicalDevice value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a PhysicalDeviceDAO.
		PhysicalDeviceDAO physicalDevice = (PhysicalDeviceDAO)value;

		// New entity does not match existing entity
		if (physicalDevice != this.physicalDevice) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.physicalDevice != null && !this.physicalDevice.isDeleted() && this.physicalDevice.getGroups() != null) {
				this.physicalDevice.getGroups().remove(this);
			}
			this.physicalDevice = physicalDevice;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && physicalDevice != null && !physicalDevice.isDeleted() && physicalDevice.getGroups() != null) {
				physicalDevice.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (physicalDevice != null && updateCollection && this.physicalDevice.getGroups() != null && !this.physicalDevice.getGroups().contains(this)) {
			this.physicalDevice.getGroups().add(this);
		}
	}

	/**
	 * @return the related logical device account, if any
	 */
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		return this.logicalDeviceAccount;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
		this.setLogicalDeviceAccount(logicalDeviceAccount, true);
	}

	/**
	 * Sets the related logical device account, optionally updating its group collection.
	 */
	public void setLogicalDeviceAccount(
		LogicalDeviceAccount value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a LogicalDeviceAccountDAO.
		LogicalDeviceAccountDAO logicalDeviceAccount = (LogicalDeviceAccountDAO)value;

		// New entity does not match existing entity
		if (logicalDeviceAccount != this.logicalDeviceAccount) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.logicalDeviceAccount != null && !this.logicalDeviceAccount.isDeleted()
				&& this.logicalDeviceAccount.getGroups() != null) {
				this.logicalDeviceAccount.getGroups().remove(this);
			}
			this.logicalDeviceAccount = logicalDeviceAccount;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && logicalDeviceAccount.getGroups() != null) {
				logicalDeviceAccount.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (logicalDeviceAccount != null && updateCollection && this.logicalDeviceAccount.getGroups() != null && !this.logicalDeviceAccount.getGroups().contains(this)) {
			this.logicalDeviceAccount.getGroups().add(this);
		}
	}

	/**
	 * @return the related flow identifier, if any
	 */
	public FlowIdentifier getFlowIdentifier() {
		return this.flowIdentifier;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFlowIdentifier(FlowIdentifier flowIdentifier) {
		this.setFlowIdentifier(flowIdentifier, true);
	}

	/**
	 * Sets the related flow identifier, optionally updating its group collection.
	 */
	public void setFlowIdentifier(
		FlowIdentifier value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a FlowIdentifierDAO.
		FlowIdentifierDAO flowIdentifier = (FlowIdentifierDAO)value;

		// New entity does not match existing entity
		if (flowIdentifier != this.flowIdentifier) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.flowIdentifier != null && !this.flowIdentifier.isDeleted() && this.flowIdentifier.getGroups() != null) {
				this.flowIdentifier.getGroups().remove(this);
			}
			this.flowIdentifier = flowIdentifier;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && flowIdentifier != null && !flowIdentifier.isDeleted() && flowIdentifier.getGroups() != null) {
				flowIdentifier.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (flowIdentifier != null && updateCollection && this.flowIdentifier.getGroups() != null && !this.flowIdentifier.getGroups().contains(this)) {
			this.flowIdentifier.getGroups().add(this);
		}
	}

	/**
	 * @return the related party, if any
	 */
	public Party getParty() {
		return this.party;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setParty(Party party) {
		this.setParty(party, true);
	}

	/**
	 * Sets the related party, optionally updating its group collection.
	 */
	public void setParty(
		Party value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a PartyDAO.
		PartyDAO party = (PartyDAO)value;

		// New entity does not match existing entity
		if (party != this.party) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.party != null && !this.party.isDeleted() && this.party.getGroups() != null) {
				this.party.getGroups().remove(this);
			}
			this.party = party;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && party != null && !party.isDeleted() && party.getGroups() != null) {
				party.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (party != null && updateCollection && this.party.getGroups() != null && !this.party.getGroups().contains(this)) {
			this.party.getGroups().add(this);
		}
	}

	/**
	 * @return the related IP subnet, if any
	 */
	public IPSubnet getIPSubnet() {
		return this.iPSubnet;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIPSubnet(IPSubnet iPSubnet) {
		this.setIPSubnet(iPSubnet, true);
	}

	/**
	 * Sets the related IP subnet, optionally updating its group collection.
	 */
	public void setIPSubnet(
		IPSubnet value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires an IPSubnetDAO.
		IPSubnetDAO iPSubnet = (IPSubnetDAO)value;

		// New entity does not match existing entity
		if (iPSubnet != this.iPSubnet) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.iPSubnet != null && !this.iPSubnet.isDeleted() && this.iPSubnet.getGroups() != null) {
				this.iPSubnet.getGroups().remove(this);
			}
			this.iPSubnet = iPSubnet;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && iPSubnet != null && !iPSubnet.isDeleted() && iPSubnet.getGroups() != null) {
				iPSubnet.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (iPSubnet != null && updateCollection && this.iPSubnet.getGroups() != null && !this.iPSubnet.getGroups().contains(this)) {
			this.iPSubnet.getGroups().add(this);
		}
	}

	/**
	 * @return the related telephone number, if any
	 */
	public TelephoneNumber getTelephoneNumber() {
		return this.telephoneNumber;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTelephoneNumber(TelephoneNumber telephoneNumber) {
		this.setTelephoneNumber(telephoneNumber, true);
	}

	/**
	 * Sets the related telephone number, optionally updating its group collection.
	 */
	public void setTelephoneNumber(
		TelephoneNumber value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a TelephoneNumberDAO.
		TelephoneNumberDAO telephoneNumber = (TelephoneNumberDAO)value;

		// New entity does not match existing entity
		if (telephoneNumber != this.telephoneNumber) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.telephoneNumber != null && !this.telephoneNumber.isDeleted() && this.telephoneNumber.getGroups() != null) {
				this.telephoneNumber.getGroups().remove(this);
			}
			this.telephoneNumber = telephoneNumber;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && telephoneNumber != null && !telephoneNumber.isDeleted() && telephoneNumber.getGroups() != null) {
				telephoneNumber.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (telephoneNumber != null && updateCollection && this.telephoneNumber.getGroups() != null && !this.telephoneNumber.getGroups().contains(this)) {
			this.telephoneNumber.getGroups().add(this);
		}
	}

	/**
	 * @return the related property location, if any
	 */
	public PropertyLocation getPropertyLocation() {
		return this.propertyLocation;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPropertyLocation(PropertyLocation propertyLocation) {
		this.setPropertyLocation(propertyLocation, true);
	}

	/**
	 * Sets the related property location, optionally updating its group collection.
	 */
	public void setPropertyLocation(
		PropertyLocation value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a PropertyLocationDAO.
		PropertyLocationDAO propertyLocation = (PropertyLocationDAO)value;

		// New entity does not match existing entity
		if (propertyLocation != this.propertyLocation) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.propertyLocation != null && !this.propertyLocation.isDeleted() && this.propertyLocation.getGroups() != null) {
				this.propertyLocation.getGroups().remove(this);
			}
			this.propertyLocation = propertyLocation;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && propertyLocation != null && !propertyLocation.isDeleted() && propertyLocation.getGroups() != null) {
				propertyLocation.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (propertyLocation != null && updateCollection && this.propertyLocation.getGroups() != null && !this.propertyLocation.getGroups().contains(this)) {
			this.propertyLocation.getGroups().add(this);
		}
	}

	/**
	 * @return the related product, if any
	 */
	public Product getProduct() {
		return this.product;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setProduct(Product product) {
		this.setProduct(product, true);
	}

	/**
	 * Sets the related product, optionally updating its group collection.
	 */
	public void setProduct(
		Product value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a ProductDAO.
		ProductDAO product = (ProductDAO)value;

		// New entity does not match existing entity
		if (product != this.product) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.product != null && !this.product.isDeleted() && this.product.getGroups() != null) {
				this.product.getGroups().remove(this);
			}
			this.product = product;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && product != null && !product.isDeleted() && product.getGroups() != null) {
				product.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (product != null && updateCollection && this.product.getGroups() != null && !this.product.getGroups().contains(this)) {
			this.product.getGroups().add(this);
		}
	}

	/**
	 * @return the related logical device, if any
	 */
	public LogicalDevice getLogicalDevice() {
		return this.logicalDevice;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLogicalDevice(LogicalDevice logicalDevice) {
		this.setLogicalDevice(logicalDevice, true);
	}

	/**
	 * Sets the related logical device, optionally updating its group collection.
	 */
	public void setLogicalDevice(
		LogicalDevice value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a LogicalDeviceDAO.
		LogicalDeviceDAO logicalDevice = (LogicalDeviceDAO)value;

		// New entity does not match existing entity
		if (logicalDevice != this.logicalDevice) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.logicalDevice != null && !this.logicalDevice.isDeleted() && this.logicalDevice.getGroups() != null) {
				this.logicalDevice.getGroups().remove(this);
			}
			this.logicalDevice = logicalDevice;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && logicalDevice != null && !logicalDevice.isDeleted() && logicalDevice.getGroups() != null) {
				logicalDevice.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (logicalDevice != null && updateCollection && this.logicalDevice.getGroups() != null && !this.logicalDevice.getGroups().contains(this)) {
			this.logicalDevice.getGroups().add(this);
		}
	}

	/**
	 * @return the related custom network address, if any
	 */
	public CustomNetworkAddress getCustomNetworkAddress() {
		return this.customNetworkAddress;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress) {
		this.setCustomNetworkAddress(customNetworkAddress, true);
	}

	/**
	 * Sets the related custom network address, optionally updating its group collection.
	 */
	public void setCustomNetworkAddress(
		CustomNetworkAddress value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a CustomNetworkAddressDAO.
		CustomNetworkAddressDAO customNetworkAddress = (CustomNetworkAddressDAO)value;

		// New entity does not match existing entity
		if (customNetworkAddress != this.customNetworkAddress) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.customNetworkAddress != null && !this.customNetworkAddress.isDeleted()
				&& this.customNetworkAddress.getGroups() != null) {
				this.customNetworkAddress.getGroups().remove(this);
			}
			this.customNetworkAddress = customNetworkAddress;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && customNetworkAddress != null && !customNetworkAddress.isDeleted() && customNetworkAddress.getGroups() != null) {
				customNetworkAddress.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (customNetworkAddress != null && updateCollection && this.customNetworkAddress.getGroups() != null && !this.customNetworkAddress.getGroups().contains(this)) {
			this.customNetworkAddress.getGroups().add(this);
		}
	}

	/**
	 * @return the related pipe termination point, if any
	 */
	public PipeTerminationPoint getPipeTerminationPoint() {
		return this.pipeTerminationPoint;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint) {
		this.setPipeTerminationPoint(pipeTerminationPoint, true);
	}

	/**
	 * Sets the related pipe termination point, optionally updating its group collection.
	 */
	public void setPipeTerminationPoint(
		PipeTerminationPoint value,
		boolean updateCollection) {
		// Same collection rules as setSpecification. The cast requires a PipeTerminationPointDAO.
		PipeTerminationPointDAO pipeTerminationPoint = (PipeTerminationPointDAO)value;

		// New entity does not match existing entity
		if (pipeTerminationPoint != this.pipeTerminationPoint) {
			// Reset entityCollection is needed for the existing entity
			if (updateCollection && this.pipeTerminationPoint != null && !this.pipeTerminationPoint.isDeleted() && this.pipeTerminationPoint.getGroups() != null) {
				this.pipeTerminationPoint.getGroups().remove(this);
			}
			this.pipeTerminationPoint = pipeTerminationPoint;

			// Reset entityCollection is needed for the new entity
			if (updateCollection && pipeTerminationPoint != null && !pipeTerminationPoint.isDeleted() && pipeTerminationPoint.getGroups() != null) {
				pipeTerminationPoint.getGroups().add(this);
			}
		} else
		// New entity is the same
		if (pipeTerminationPoint != null && updateCollection && this.pipeTerminationPoint.getGroups() != null && !this.pipeTerminationPoint.getGroups().contains(this)) {
			this.pipeTerminationPoint.getGroups().add(this);
		}
	}

	/**
	 * Get the OID of this entity, built from the class name and the entity id.
	 *
	 * @return the OID, or null if the entity id is not set yet.
	 */
	public String getOid() {
		// The OID is cached on first use once an id exists and is never rebuilt, so a later
		// setEntityId does not change it. With entityId 0 nothing is cached and null is returned.
		if (oid != null) {
			return oid;
		} else if (entityId == 0) {
			// The entity id is not populated; do not cache anything yet.
			return null;
		} else {
			// getClass() gives the runtime class, so entityId 42 yields
			// "oracle.communications.platform.entity.impl.InvGroupRefDAO-42" here, while a
			// subclass instance with the same id gets its own class name in front.
			oid = this.getClass().getName() + "-" + entityId; //$NON-NLS-1$
			return oid;
		}
	}

	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(
		long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted. Null, an Integer or any other type is ignored without error.
		if (pk != null && pk instanceof Long) {
			this.entityId = ((Long)pk).longValue();
		}
	}

	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(
		String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// 0 means not yet assigned, and negative ids also count as invalid.
		return entityId > 0;
	}

	@javax.persistence.PostLoad
	public void postLoad() {
		// Rows loaded without a discriminator value get this class name.
		if (getEntityClass() == null) {
			setEntityClass("InvGroupRefDAO"); //$NON-NLS-1$
		}
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Remove any associations of this entity.
	 */
	@javax.persistence.PreRemove
	public void preRemove() {
		// Marked non-transient first, as every lifecycle callback here does. Each link is then
		// cleared through its collection-updating setter, so no groups collection still holds this
		// entity after removal.
		isTransient = false;
		setInvGroup(null);
		setSpecification(null);
		setCustomObject(null);
		setIPAddress(null);
		setPipe(null);
		setEquipment(null);
		setPhysicalDevice(null);
		setLogicalDeviceAccount(null);
		setFlowIdentifier(null);
		setParty(null);
		setIPSubnet(null);
		setTelephoneNumber(null);
		setPropertyLocation(null);
		setProduct(null);
		setLogicalDevice(null);
		setCustomNetworkAddress(null);
		setPipeTerminationPoint(null);
	}

	@javax.persistence.PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	@javax.persistence.PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	public boolean isTransient() {
		// A detached instance with version 0 has never been flushed, so it still counts as
		// transient.
		if (isTransient == true) {
			// Not yet persisted, or already deleted
			return true;
		} else if (this.isDetached() && entityVersion == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPersistent() {
		// Persistent means neither transient nor detached.
		if (!this.isTransient() && !this.isDetached()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDetached() {
		// The flag short-circuits before the persistence manager is consulted, so an unsaved or
		// deleted instance is never reported as detached.
		if (isTransient == true) {
			// Not yet persisted, or already deleted
			return false;
		}
		javax.persistence.EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
		return oracle.communications.platform.persistence.impl.JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(
		boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// useWrapper is false from prePersist until postInsert, and likewise around update and
		// delete. Every other callback sets it back to true.
		useWrapper = false;
	}

	public void aboutToInsert(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("InvGroupRefDAO"); //$NON-NLS-1$
		}
		// This always overwrites any earlier value, so the discriminator written for an insert
		// through this callback is always "InvGroupRefDAO".
		entityClass = "InvGroupRefDAO"; //Update discriminator value ($NON-NLS$)

		// An open end date is stored as the maximum date, not as null.
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Audit users are filled only when a user environment exists. Creator and creation date
		// are set together and only while createdUser is still null. The last modifier is
		// overwritten on every insert.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		// A fresh timestamp is applied unless a last-modified date already exists and the entity
		// is new or unchanged. An entity with no date always gets one.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// The entity has not been changed by user
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
		// Values set in this callback are also written into the event's row, because the row may
		// already have been built from the object. Without these calls the audit columns could be
		// inserted with their earlier values.
		if (lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate); //$NON-NLS-1$
		}
		if (createdUser != null) {
			event.updateAttributeWithObject("createdUser", createdUser); //$NON-NLS-1$
		}
		if (createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate); //$NON-NLS-1$
		}
		if (lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser); //$NON-NLS-1$
		}

		// Set the default object state if none is set yet
		if (objectState == null) {
			// The default transition runs only for an entity with no object state. Both states are
			// pushed into the row afterwards, whichever of them the transition changed.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState); //$NON-NLS-1$
			event.updateAttributeWithObject("adminState", adminState); //$NON-NLS-1$
		}
	}

	public void postInsert(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Same defaults as aboutToInsert, but the event row is not updated here.
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// The entity has not been changed by user
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = false;
	}

	public void postDelete(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		// After deletion the instance counts as transient again, so isDetached and isPersistent
		// both report false.
		isTransient = true;
	}

	public void postMerge(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		// A merged, built or refreshed instance comes from the persistence context, so it is no
		// longer transient.
		isTransient = false;
	}

	public void postBuild(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false; // built from the database, so not transient
	}

	public void postRefresh(
		org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false; // refreshed from the database, so not transient
	}

	/**
	 * Recursive flag to prevent infinite loop during toString.
	 */
	@javax.persistence.Transient
	private boolean inToString = false;

	/**
	 * Override the toString. Subclass can override its own version of toString to include more attributes.
	 */
	public String toString() {
		if (!this.inToString) {
			// The flag makes a re-entrant call return the short form instead of recursing.
			this.inToString = true;
			// Letters follow the !PTDND! label: persistent, transactional, detached, new, deleted.
			// Example: an instance that is persistent and transactional but not detached, new or
			// deleted prints TTFFF.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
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

			// Deleted instances print no field values, and the flag is reset before returning.
			if (this.isDeleted()) {
				this.inToString = false;
				return builder.append(" DELETED ]").toString(); //$NON-NLS-1$
			}

			builder.append(" entityVersion="); //$NON-NLS-1$
			builder.append(this.getEntityVersion());

			getToString(builder);

			builder.append(" ]"); //$NON-NLS-1$
			this.inToString = false;
			return builder.toString();
		} else {
			this.inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Append sub-classes properties for toString
	 *
	 * @param builder the builder to append to
	 * @return the builder's content
	 */
	protected String getToString(
		StringBuilder builder) {
		// The return value is the whole builder content, including what the caller appended
		// before.
		builder.append(" type="); //$NON-NLS-1$
		builder.append(this.getType());
		builder.append(" toEntityRoleKey="); //$NON-NLS-1$
		builder.append(this.getToEntityRoleKey());
		builder.append(" fromEntityRoleKey="); //$NON-NLS-1$
		builder.append(this.getFromEntityRoleKey());
		builder.append(" participatingEntityId="); //$NON-NLS-1$
		builder.append(this.getParticipatingEntityId());
		builder.append(" participatingEntityName="); //$NON-NLS-1$
		builder.append(this.getParticipatingEntityName());
		builder.append(" participatingEntitySpecName="); //$NON-NLS-1$
		builder.append(this.getParticipatingEntitySpecName());
		builder.append(" createdDate="); //$NON-NLS-1$
		builder.append(this.getCreatedDate());
		builder.append(" createdUser="); //$NON-NLS-1$
		builder.append(this.getCreatedUser());
		builder.append(" startDate="); //$NON-NLS-1$
		builder.append(this.getStartDate());
		builder.append(" endDate="); //$NON-NLS-1$
		builder.append(this.getEndDate());
		builder.append(" adminState="); //$NON-NLS-1$
		builder.append(this.getAdminState());
		builder.append(" objectState="); //$NON-NLS-1$
		builder.append(this.getObjectState());
		builder.append(" activity="); //$NON-NLS-1$
		builder.append(this.getActivity());
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// The cast fails for any AdminStateEnum that is not an InventoryState.
		this.setAdminState((InventoryState)adminState);
	}

	@Override
	public void setEntity(GroupEnabled entity) {
		// The current entity is captured before any link is cleared, so it can be restored if the
		// new argument turns out to be of no known type.
		GroupEnabled oldEntity = this.getEntity();

		// Every link is cleared through its collection-updating setter, so this reference leaves
		// the groups collection of the old entity before a new link is set. Afterwards at most one
		// of these links is non-null. The invGroup link is not part of this reset.
		this.setSpecification(null);
		this.setCustomObject(null);
		this.setIPAddress(null);
		this.setPipe(null);
		this.setEquipment(null);
		this.setPhysicalDevice(null);
		this.setLogicalDeviceAccount(null);
		this.setFlowIdentifier(null);
		this.setParty(null);
		this.setIPSubnet(null);
		this.setTelephoneNumber(null);
		this.setPropertyLocation(null);
		this.setProduct(null);
		this.setLogicalDevice(null);
		this.setCustomNetworkAddress(null);
		this.setPipeTerminationPoint(null);
		// A null argument leaves every link cleared and does not throw.
		if (entity != null) {
			// The first matching interface wins, in the same order getEntity reads the links back.
			// An entity implementing two of these interfaces is linked only through the earlier
			// one.
			if (entity instanceof Specification) {
				this.setSpecification((Specification)entity);
			} else
				if (entity instanceof CustomObject) {
					this.setCustomObject((CustomObject)entity);
				} else
					if (entity instanceof IPAddress) {
						this.setIPAddress((IPAddress)entity);
					} else
						if (entity instanceof Pipe) {
							this.setPipe((Pipe)entity);
						} else
							if (entity instanceof Equipment) {
								this.setEquipment((Equipment)entity);
							} else
								if (entity instanceof PhysicalDevice) {
									this.setPhysicalDevice((PhysicalDevice)entity);
								} else
									if (entity instanceof LogicalDeviceAccount) {
										this.setLogicalDeviceAccount((LogicalDeviceAccount)entity);
									} else
										if (entity instanceof FlowIdentifier) {
											this.setFlowIdentifier((FlowIdentifier)entity);
										} else
											if (entity instanceof Party) {
												this.setParty((Party)entity);
											} else
												if (entity instanceof IPSubnet) {
													this.setIPSubnet((IPSubnet)entity);
												} else
													if (entity instanceof TelephoneNumber) {
														this.setTelephoneNumber((TelephoneNumber)entity);
													} else
														if (entity instanceof PropertyLocation) {
															this.setPropertyLocation((PropertyLocation)entity);
														} else
															if (entity instanceof Product) {
																this.setProduct((Product)entity);
															} else
																if (entity instanceof LogicalDevice) {
																	this.setLogicalDevice((LogicalDevice)entity);
																} else
																	if (entity instanceof CustomNetworkAddress) {
																		this.setCustomNetworkAddress((CustomNetworkAddress)entity);
																	} else
																	if (entity instanceof PipeTerminationPoint) {
																		this.setPipeTerminationPoint((PipeTerminationPoint)entity);
																	} else {
																		// Restoring the previous entity recurses once and
																		// cannot loop, because the old entity was read from
																		// one of the known links. The exception is thrown
																		// after the restore, so the caller sees the old link
																		// still in place.
																		if (oldEntity != null) {
																			this.setEntity(oldEntity);
																		}
																		throw new IllegalArgumentException("Not GroupEnabled entity: "
																			+ entity.getClass().getSimpleName());
																	}
		}
	}

	@Override
	public GroupEnabled getEntity() {
		// Returns the first non-null link in the declared field order, or null when none is set.
		// Since setEntity keeps at most one link set, the order only matters for links assigned
		// directly through their own setters.
		if (this.getSpecification() != null) {
			return this.getSpecification();
		} else
			if (this.getCustomObject() != null) {
				return this.getCustomObject();
			} else
				if (this.getIPAddress() != null) {
					return this.getIPAddress();
				} else
					if (this.getPipe() != null) {
						return this.getPipe();
					} else
						if (this.getEquipment() != null) {
							return this.getEquipment();
						} else
							if (this.getPhysicalDevice() != null) {
								return this.getPhysicalDevice();
							} else
								if (this.getLogicalDeviceAccount() != null) {
									return this.getLogicalDeviceAccount();
								} else
									if (this.getFlowIdentifier() != null) {
										return this.getFlowIdentifier();
									} else
										if (this.getParty() != null) {
											return this.getParty();
										} else
											if (this.getIPSubnet() != null) {
												return this.getIPSubnet();
											} else
												if (this.getTelephoneNumber() != null) {
													return this.getTelephoneNumber();
												} else
													if (this.getPropertyLocation() != null) {
														return this.getPropertyLocation();
													} else
														if (this.getProduct() != null) {
															return this.getProduct();
														} else
															if (this.getLogicalDevice() != null) {
																return this.getLogicalDevice();
															} else
																if (this.getCustomNetworkAddress() != null) {
																	return this.getCustomNetworkAddress();
																} else
																if (this.getPipeTerminationPoint() != null) {
																	return this.getPipeTerminationPoint();
																}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TimePeriod getValidFor() {
		// Built lazily from the current start and end dates, and built again when they have changed
		// since. The listener is re-attached on every call.
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}

		return this.validFor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValidFor(TimePeriod validFor) {
		// The dates follow the new period at once. Null clears the start date and turns a non-null
		// end date into the maximum date.
		this.validFor = validFor;

		if (validFor != null) {
			validFor.setListener(this);
		}

		this.synchronizeDates();
	}

	/**
	 * Synchronizes start and end dates with the validFor time period if it is non-null;
	 * otherwise clears the start date and resets the end date to the max date.
	 */
	private void synchronizeDates() {
		// A null end on the period means open-ended and is stored as the maximum date, matching
		// populateTimeBound. An end date that is already null stays null here. Each setter runs
		// only when the value differs.
		java.util.Date maxDate = Utils.getMaxDate();

		if (this.validFor == null) {
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}

			if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
				this.setEndDate(maxDate);
			}
		} else {
			java.util.Date validForStartDate = this.validFor.getStartDate();
			java.util.Date validForEndDate = this.validFor.getEndDate();

			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}

			if (validForEndDate == null) {
				if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
					this.setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(this.getEndDate())) {
				this.setEndDate(validForEndDate);
			}
		}
	}

	/**
	 * An open end is stored as the maximum date.
	 */
	protected void populateTimeBound() {
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable() {
		// Fields are written directly, so the range checks in the setters are not applied.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	/**
	 * createdDate is set once. lastModifiedDate follows the same rule as aboutToInsert. Unlike the
	 * descriptor callbacks, no user is recorded here.
	 */
	protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new java.util.Date());
		}
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// The entity has not been changed by user
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
}
