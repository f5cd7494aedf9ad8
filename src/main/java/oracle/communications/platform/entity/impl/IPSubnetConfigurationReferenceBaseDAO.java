/*
 * Maps an abstract single-table JPA entity that links one IP subnet to whichever entity configures
 * it: a logical device, service, geographic site, network or logical device account. It also
 * carries validity dates, state fields, audit fields and a privately owned set of version rows.
 * Relationship setters may persist a related entity that is still transient, and copyTo and
 * copyPrimitiveTypesTo copy values onto another instance. The JPA callbacks and the methods taking
 * a DescriptorEvent share two transient flags: isTransient, which drives isTransient, isPersistent
 * and isDetached, and useWrapper, which decides whether getVersions returns the raw version set or
 * a tracking wrapper.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReference;
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subclasses share the IPSubnetCONFIGREF table and are told apart by the ENTITYCLASS string
 * column. aboutToInsert and postLoad fill that column with a fixed class name when it is empty.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetConfigurationReferenceBase")
@Table(name = "IPSubnetCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class IPSubnetConfigurationReferenceBaseDAO extends PersistentImpl implements
		IPSubnetConfigurationReference {

// <editor-fold desc=" Private fields" defaultstate="collapsed">
	@Transient
	protected String oid = null;
	// Free-form per-instance values that are never written to the table. All three accessors
	// create the map lazily, so callers never see null.
	@Transient
	protected Map<String, Object> extendedAttributes;
	//database and persistence fields
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
	protected long entityId;
	// Holds the ENTITYCLASS discriminator value. It is forced to a fixed name on insert and
	// defaulted on load when null.
	protected String entityClass;
	// Optimistic-lock counter kept by the persistence provider. isTransient also treats a detached
	// instance whose version is still 0 as never stored.
	@Version
	protected int entityVersion;

//TimeBound fields
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	// All three state enums are stored by name in columns of up to 50 characters, so renaming an
	// enum constant changes what the column reads back.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationReferenceState adminState;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;
	// A new instance starts as CREATE. aboutToInsert only runs the CREATE transition when
	// objectState is still null, so this default does not stand in for that step.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE; //Initial default
	//Trackable fields
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	//partition fields
	private String partition;
	//ownership fields
	private String owner;
	private String permissions;

// Static fields
	private static boolean keepHistory = true;
	// Static, so the value is shared by every instance of every subclass in the JVM. setVisibility
	// changes it for all of them at once.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Version rows are owned through their masterVersion field. Because of @PrivateOwned and the
	// REMOVE cascade, a version removed from this set or belonging to a removed parent is deleted
	// along with it.
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = IPSubnetConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<IPSubnetConfigurationReferenceVersion> versions;
	// Cached wrapper that getVersions reuses across calls. It is re-pointed at the underlying set
	// when the provider replaces that set.
	@Transient
	private PomsHashSet<IPSubnetConfigurationReferenceVersion> versionsWrapper = null;
//TimeBound transients
	@Transient
	private TimePeriod validFor;

	// Each of the six single-valued relationships is lazily fetched and cascades merge and persist
	// but not remove. Removing this entity therefore leaves the related rows in place; preRemove
	// only nulls the references.
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCEDIPSUBNET")
	private IPSubnetDAO referencedIPSubnet;

	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;

	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICE")
	private ServiceDAO service;

	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICSITE")
	private GeographicSiteDAO geographicSite;

	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORK")
	private NetworkBaseDAO network;

	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

	// Starts true for a fresh object. The load, persist, update, merge, build and refresh
	// callbacks set it false, and postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;
	// Set false while the persistence provider is writing (prePersist with an event,
	// aboutToUpdate, preDelete) so that getVersions hands the raw set to the provider. The
	// matching post-callbacks set it back to true.
	@Transient
	protected boolean useWrapper = true;
// </editor-fold>

// <editor-fold desc="isRelationshipInitialized methods">
	/**
	 * @deprecated Use isDirty method instead
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only as an alias: the answer is whatever isDirty(fieldName) returns.
		return isDirty(fieldName);
	}

	/**
	 * Returns true if this entity field has been modified.
	 *
	 * @param fieldName the property name.
	 * @return true if modified.
	 */
	public boolean isDirty(String fieldName) {
		// A detached instance has no tracked change state, so every field reads as unmodified.
		if (isDetached()) {
			return false;
		}

		// Delegates to the inherited two-argument isDirty, passing this entity as the object to
		// check.
		return isDirty(this, fieldName);
	}

	/**
	 * Not used.
	 *
	 * @param fieldName
	 * @deprecated
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

// </editor-fold>


	public IPSubnetConfigurationReferenceBaseDAO() {

		// Fills defaults at construction: endDate becomes the max date and createdDate the current
		// time. lastModifiedDate is also set to now, because it is still null and so the isNew and
		// isDirty checks are skipped.
		populateAttributes();
	}

// <editor-fold desc="java.lang.Object overrides">
	@Override
	public boolean equals(Object obj) {
		// Equality needs another instance of this class hierarchy. Any other type, including null,
		// is unequal.
		if (obj instanceof IPSubnetConfigurationReferenceBaseDAO) {
			Persistent persistent = (Persistent) obj;

			// Two entities with OIDs are equal when the text of those OIDs matches. Since the OID
			// embeds the runtime class name and the id, the same id under different subclasses
			// still differs.
			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			} else {
				// Before an id has been assigned, comparison falls back to the inherited equals.
				return super.equals(obj);
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// All unsaved instances (entityId 0, so no OID) hash to 0. After the id is assigned the
		// hash changes, so such objects should not stay in hash-based collections across a
		// persist.
		if (getOid() == null) {
			return 0;
		}
		return getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		// The identifier is built from this entity, with null passed as the second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	// Full copy: every field is transferred regardless of dirty state.
	public void copyTo(IPSubnetConfigurationReferenceBaseDAO obj) {
		copyTo(obj, false);
	}

	// Copies scalar, date and extended-attribute state onto obj; relationships and versions are
	// not touched. Date values are cloned so the two entities never share a mutable Date. With
	// dirtyFieldOnly, a clean entity copies nothing, and a dirty one copies only the fields named
	// as dirty.
	public void copyTo(IPSubnetConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		// Returns before anything is copied, so a clean source leaves obj unchanged, extended
		// attributes included.
		if (dirtyFieldOnly) {
			if (!isDirty()) {
				return;
			}
		}

		HashMap<String, String> dirtyMap = null;
		Set<String> dirtySet = null;
		dirtyMap = new HashMap<>();

		if (dirtyFieldOnly) {
			// The dirty names are moved into a map, and each field below is looked up by its
			// property name. For example, if only "owner" is dirty, owner is the only guarded
			// field copied.
			dirtySet = getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}


		// The period is copied even in dirty-only mode. setValidFor then runs synchronizeDates,
		// which moves obj's start and end dates to match this period before the guarded date
		// copies below.
		obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone()
				: null);

		// Each guarded block has the same shape: copy when not in dirty-only mode, or when the
		// field's name is in dirtyMap.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone()
					: null);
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

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(this.getPartition() != null ? this.getPartition()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(this.getOwner() != null ? this.getOwner()
					: null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(this.getPermissions() != null ? this.getPermissions()
					: null);
		}

		// Extended attributes always replace obj's map wholesale. The entries are copied, but the
		// values themselves are shared between both maps.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// Copies every scalar and date field without any dirty filtering, cloning each Date. The
	// target must be an IPSubnetConfigurationReferenceBaseDAO, otherwise the cast throws
	// ClassCastException.
	public void copyPrimitiveTypesTo(IPSubnetConfigurationReference target) {

		if (target == null) {
			return;
		}

		// A null target returns above, so this cast is reached only with a real object.
		IPSubnetConfigurationReferenceBaseDAO obj = (IPSubnetConfigurationReferenceBaseDAO) target;

		obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone()
				: null);

		obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone()
				: null);

		obj.setAdminState(this.getAdminState());

		obj.setObjectState(this.getObjectState());

		obj.setActivity(this.getActivity());

		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone()
				: null);

		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser()
				: null);

		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone()
				: null);

		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
				: null);

		obj.setPartition(this.getPartition() != null ? this.getPartition()
				: null);

		obj.setOwner(this.getOwner() != null ? this.getOwner()
				: null);

		obj.setPermissions(this.getPermissions() != null ? this.getPermissions()
				: null);
	}

	// No foreign-key relationships are copied by this class.
	public void copyFKRelationsTo(IPSubnetConfigurationReference target) {
	}
// </editor-fold>

// <editor-fold desc="ConfigurationReferenceState and ObjectTracking Methods">
	@Override
	public Class getEntityType() {
		return IPSubnetConfigurationReference.class;
	}

	// Builds a prefixed key, for example "startDate" becomes "FIELD_NAME_startDate".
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
	}

	// The returned map is the live field, so changes made by the caller are seen by this entity
	// and by copyTo.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return extendedAttributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getExtendedAttribute(String name) {
		// Creating the map here means a lookup on an entity with no attributes yet returns null
		// rather than failing.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		// Returns the value that name held before, or null if it had none.
		return extendedAttributes.put(name, value);
	}
// </editor-fold>

// <editor-fold desc="TimeBound Interface Methods">
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		// Dates outside the range from Utils.getMinDate to Utils.getMaxDate are logged as fatal
		// but still stored. The same pattern repeats in setEndDate, setLastModifiedDate and
		// setCreatedDate; null passes without a check.
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[]{"startDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[]{"startDate", minDate});
		}

		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[]{"endDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[]{"endDate", minDate});
		}

		this.endDate = endDate;
	}

	@Override
	public ConfigurationReferenceState getAdminState() {
		return adminState;
	}

	@Override
	public void setAdminState(ConfigurationReferenceState adminState) {
		this.adminState = adminState;
	}

	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[]{"lastModifiedDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[]{"lastModifiedDate", minDate});
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[]{"createdDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[]{"createdDate", minDate});
		}

		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getPartition() {
		return partition;
	}

	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String getPermissions() {
		return permissions;
	}

	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
// </editor-fold>

// <editor-fold desc="Setters and Getters for Relationship and Plural Fields"
	@Override
	public IPSubnet getReferencedIPSubnet() {
		return referencedIPSubnet;
	}

	@Override
	public void setReferencedIPSubnet(IPSubnet ipSubnet) {
		// Passing an IPSubnet that is not an IPSubnetDAO throws ClassCastException here. Null is
		// allowed and clears the reference.
		IPSubnetDAO referencedIPSubnet = (IPSubnetDAO) ipSubnet;

		// The related subnet is persisted first only when all of these hold: a transaction is
		// running, this entity is already persistent, and the subnet is still transient and not
		// deleted. Otherwise only the field is assigned and cascades handle it later. The other
		// five relationship setters follow the same rule.
		if (isTransactionActive()
				&& referencedIPSubnet != null
				&& !referencedIPSubnet.isDeleted()
				&& this.isPersistent()
				&& referencedIPSubnet.isTransient()) {
			this.getPersistenceManager().persist(referencedIPSubnet);
		}
		// Assignment happens whether or not a persist was done, so null clears the link.
		this.referencedIPSubnet = referencedIPSubnet;
	}

	@Override
	public LogicalDevice getLogicalDevice() {
		return logicalDevice;
	}

	@Override
	public void setLogicalDevice(LogicalDevice logicalDeviceParam) {
		LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDeviceParam;

		if (isTransactionActive()
				&& logicalDevice != null
				&& !logicalDevice.isDeleted()
				&& this.isPersistent()
				&& logicalDevice.isTransient()) {
			this.getPersistenceManager().persist(logicalDevice);
		}
		this.logicalDevice = logicalDevice;
	}

	@Override
	public Service getService() {
		return service;
	}

	@Override
	public void setService(Service serviceParam) {
		ServiceDAO service = (ServiceDAO) serviceParam;

		if (isTransactionActive()
				&& service != null
				&& !service.isDeleted()
				&& this.isPersistent()
				&& service.isTransient()) {
			this.getPersistenceManager().persist(service);
		}
		this.service = service;
	}

	@Override
	public GeographicSite getGeographicSite() {
		return geographicSite;
	}

	@Override
	public void setGeographicSite(GeographicSite geographicSiteParam) {
		GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSiteParam;


		if (isTransactionActive()
				&& geographicSite != null
				&& !geographicSite.isDeleted()
				&& this.isPersistent()
				&& geographicSite.isTransient()) {
			this.getPersistenceManager().persist(geographicSite);
		}
		this.geographicSite = geographicSite;
	}

	@Override
	public Network getNetwork() {
		return network;
	}

	@Override
	public void setNetwork(Network networkParam) {
		NetworkBaseDAO network = (NetworkBaseDAO) networkParam;

		if (isTransactionActive()
				&& network != null
				&& !network.isDeleted()
				&& this.isPersistent()
				&& network.isTransient()) {
			this.getPersistenceManager().persist(network);
		}
		this.network = network;
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		return logicalDeviceAccount;
	}

	@Override
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountParam) {
		LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountParam;
		if (isTransactionActive()
				&& logicalDeviceAccount != null
				&& !logicalDeviceAccount.isDeleted()
				&& this.isPersistent()
				&& logicalDeviceAccount.isTransient()) {
			this.getPersistenceManager().persist(logicalDeviceAccount);
		}
		this.logicalDeviceAccount = logicalDeviceAccount;
	}
// </editor-fold>

// <editor-fold desc="Entity persistence methods">
	@Override
	public String getOid() {
		// The OID is cached once built. Changing entityId afterwards through setEntityId or
		// setPrimaryKey does not change the cached value.
		if (oid != null) {
			return oid;
		}

		// An id of 0 means none has been assigned yet, so there is no OID. getOid returns null,
		// which is also what makes hashCode return 0.
		if (entityId == 0) {
			return null;
		}

		// Built from the runtime class name, so an entity with id 42 gets its concrete class's
		// fully qualified name followed by "-42".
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
		// Only a Long is accepted; any other type or null leaves entityId unchanged.
		if (pk != null && pk instanceof Long) {
			entityId = ((Long) pk).longValue();
		}
	}

	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Generated identity ids are positive, so 0 or a negative id counts as not assigned.
	public boolean isEntityIdValid() {
		return this.entityId > 0;
	}
// </editor-fold>

// <editor-fold desc="JPA life callbacks">
	@PostLoad
	public void postLoad() {
		// Rows loaded without a discriminator value get the fixed class name, so code that reads
		// getEntityClass never sees null.
		if (this.getEntityClass() == null) {
			this.setEntityClass("IPSubnetConfigurationReferenceDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		// Clears the local new-object flag before the setters run. Each setter receives null, so
		// none of them tries to persist anything.
		isTransient = false;
		//Relationship cleanup
		setReferencedIPSubnet(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	@PrePersist
	public void prePersist() {
		// The flag is cleared before the defaults are populated, so isTransient and isDetached
		// reflect a managed entity while populateTrackable asks isNew and isDirty.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}
// </editor-fold>

// <editor-fold desc="EclipseLink callbacks">
	@Override
	public boolean isTransient() {
		// While the local flag is set, the entity is new and isDetached is not consulted.
		if (isTransient) {
			return true;//local view is 'new', only accessible in tx.
		}
		// A detached copy whose version is still 0 has never been written, so it also counts as
		// transient.
		if ((isDetached()) && (entityVersion == 0)) {
			return true;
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

	public boolean isDetached() {
		// A new local object is never reported as detached, which also keeps isTransient from
		// recursing through isDetached.
		if (isTransient) {
			return false;
		}
		// Detachment is decided by JpaEntityHelper against this entity's persistence manager.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * PrePersist Callback Method.
	 */
	public void prePersist(DescriptorEvent event) {
		// Turns the version wrapper off during insert; postInsert turns it back on.
		useWrapper = false;
	}

	// Fills insert-time defaults on this object. Each value changed here is also pushed through
	// event.updateAttributeWithObject, because in this EclipseLink callback a plain field change
	// is not guaranteed to reach the row being written.
	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("IPSubnetConfigurationReferenceDAO");
		}
		// The discriminator is set to this fixed name whatever it held before, including for
		// subclasses.
		this.entityClass = "IPSubnetConfigurationReferenceDAO";
// </editor-fold>

// <editor-fold desc="TimeBound JPA Life Callbacks">
		if (getEndDate() == null) {
			// A null end date is stored as the max date, so an open-ended reference never writes a
			// null endDate.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
// </editor-fold>

// <editor-fold desc="Trackable JPA Life Callbacks">
		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		// With no user environment, the user fields are left alone and only the dates below are
		// computed.
		if (userEnv != null) {
			if (this.createdUser == null) {
				this.createdUser = userEnv.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnv.getUserName());
		}

		// The time is refreshed when the last-modified date is still empty, or when the entity is
		// neither new nor clean. For example, a loaded entity with only owner changed gets a new
		// time, while an unchanged one keeps its old date.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {

			//Change only if dirty.
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

		// Each audit value is pushed into the row only when it is non-null, so nulls are never
		// written over existing row values here.
		if (this.lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}

		if (this.createdUser != null) {
			event.updateAttributeWithObject("createdUser", createdUser);
		}

		if (this.createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate);
		}

		if (this.lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}

// </editor-fold>

// <editor-fold desc="ConfigurationReferenceState JPA Life Callbacks">
		if (objectState == null) {
			// Only an entity with no object state runs the CREATE transition. Both state fields
			// are then pushed into the row, since the transition may have set either of them.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
// </editor-fold>
	}

	/**
	 * PostInsert Callback Method.
	 */
	public void postInsert(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = true;
// </editor-fold>
	}

	/**
	 * PreUpdate Callback Method.
	 */
	public void preUpdate(DescriptorEvent event) {
// <editor-fold desc="TimeBound JPA Life Callbacks">
		if (getEndDate() == null) {
			// On update, defaults are set only on the object; unlike aboutToInsert, this method
			// does not call event.updateAttributeWithObject.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
// </editor-fold>

// <editor-fold desc="Trackable JPA Life Callbacks">
		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		if (userEnv != null) {
			if (this.createdUser == null) {
				this.createdUser = userEnv.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnv.getUserName());
		}

		// Same rule as on insert: a null last-modified date is always filled, and an existing one
		// is refreshed only when the entity is not new and is dirty.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {

			//Change only if dirty.
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

// </editor-fold>

	}

	/**
	 * AboutToUpdate Callback Method.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = false;
// </editor-fold>

	}

	/**
	 * PostUpdate Callback Method.
	 */
	public void postUpdate(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = true;
// </editor-fold>
	}

	/**
	 * PreDelete Callback Method.
	 */
	public void preDelete(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = false;
// </editor-fold>


	}

	/***
	 * PostDelete Callback Method.
	 */
	public void postDelete(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = true;
// </editor-fold>
		isTransient = true;

	}

	/***
	 * PostMerge Callback Method.
	 */
	public void postMerge(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = true;
// </editor-fold>
		isTransient = false;

	}

	/***
	 * PostBuild Callback Method.
	 */
	public void postBuild(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = true;
// </editor-fold>
		isTransient = false;

	}

	/***
	 * PostRefresh Callback Method.
	 */
	public void postRefresh(DescriptorEvent event) {
// <editor-fold desc="Trackable JPA Life Callbacks">
		useWrapper = true;
// </editor-fold>
		isTransient = false;

	}
// </editor-fold>

// <editor-fold desc="ToString methods">

	@Transient
	private boolean inToString = false;

	// The inToString guard stops the text from recursing through related entities that print this
	// one back. A nested call returns a short form holding only the class name and OID.
	@Override
	public String toString() {
		// Prevent recursive calls for managed relationship field
		// display.
		if (!inToString) {
			inToString = true;
		} else {
			// Resetting the flag here lets the next top-level call print the full form again.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}

		// The five flags print in order persistent, transactional, detached, new, deleted. A
		// managed, unchanged entity outside a transaction prints "TFFFF".
		char p = isPersistent() ? 'T' : 'F';
		char t = isTransactional() ? 'T' : 'F';
		char d = isDetached() ? 'T' : 'F';
		char n = isNew() ? 'T' : 'F';
		char dd = isDeleted() ? 'T' : 'F';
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
		builder.append(dd);
		// Deleted entities stop after the flags and print DELETED instead of their field values.
		if (isDeleted()) {
			builder.append(" DELETED ]");
			inToString = false;
			return builder.toString();
		}
		builder.append(" entityVersion=");
		builder.append(getEntityVersion());

		// Subclasses can override getToString to append their own fields. Its return value is
		// ignored here; only what it appends to builder is used.
		getToString(builder);
		builder.append(" ]");

		inToString = false;
		return builder.toString();
	}

	// Appends the scalar fields to the caller's builder and returns the builder's whole text so
	// far, not just the part appended here.
	protected String getToString(StringBuilder builder) {
		builder.append(" startDate=");
		builder.append(getStartDate());
		builder.append(" endDate=");
		builder.append(getEndDate());
		builder.append(" adminState=");
		builder.append(getAdminState());
		builder.append(" objectState=");
		builder.append(getObjectState());
		builder.append(" activity=");
		builder.append(getActivity());
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		builder.append(" partition=");
		builder.append(getPartition());
		builder.append(" owner=");
		builder.append(getOwner());
		builder.append(" permissions=");
		builder.append(getPermissions());

		return builder.toString();
	}
// </editor-fold>

// <editor-fold desc="ConfigurationReferenceStateBase Methods">
	@Override
	public Class getAdminStateEnumType() {
		return ConfigurationReferenceState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		// Admin state is always restricted for this entity.
		return true;
	}

	@Override
	public ConfigurationReferenceEnabled getReferenced() {
		return referencedIPSubnet;
	}

	@Override
	public void setReferenced(ConfigurationReferenceEnabled entity)
			throws IllegalArgumentException {

		// Only an IPSubnetDAO, or null, is accepted. null reaches setReferencedIPSubnet and clears
		// the link.
		if (entity != null && !(entity instanceof IPSubnetDAO)) {
			throw new IllegalArgumentException("The entity type is incorrect.");
		}

		this.setReferencedIPSubnet((IPSubnetDAO) entity);
	}

	@Override
	public void setReferencedBy(Configurable obj) {
		// The first matching type wins, and a null object or one of any other type is silently
		// ignored. This setter never clears the existing links.
		if (obj instanceof LogicalDevice) {
			this.setLogicalDevice((LogicalDevice) obj);
		} else if (obj instanceof Service) {
			this.setService((Service) obj);
		} else if (obj instanceof GeographicSite) {
			this.setGeographicSite((GeographicSite) obj);
		} else if (obj instanceof Network) {
			this.setNetwork((Network) obj);
		} else if (obj instanceof LogicalDeviceAccount) {
			this.setLogicalDeviceAccount((LogicalDeviceAccount) obj);
		}
	}

	@Override
	public Configurable getReferencedBy() {
		// When several links are set, the first non-null one in this order is returned: logical
		// device, service, geographic site, network, then logical device account.
		if (logicalDevice != null) {
			return this.logicalDevice;
		}
		if (service != null) {
			return this.service;
		}
		if (geographicSite != null) {
			return this.geographicSite;
		}
		if (network != null) {
			return this.network;
		}
		if (logicalDeviceAccount != null) {
			return this.logicalDeviceAccount;
		}

		return null;
	}

	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// Throws ClassCastException when the value is not a ConfigurationReferenceState.
		setAdminState((ConfigurationReferenceState) adminState);
	}
// </editor-fold>

// <editor-fold desc="History methods">
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	// Changes the shared static flag for every instance.
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	@Override
	public Set<IPSubnetConfigurationReferenceVersion> getVersions() {
		// A new entity gets a wrapping set straight away, which is a PomsHashSet, so the wrapper
		// branch below is skipped for it.
		if (versions == null) {
			versions = new PomsHashSet<>(null, this, "versions", IPSubnetConfigurationReference.class, IPSubnetConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		// A set supplied by the persistence provider is not a PomsHashSet. While useWrapper is
		// true it is handed out inside versionsWrapper. While useWrapper is false, for example
		// during insert or update, the raw set is returned.
		if (this.useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				// The wrapper is created once and reused for later calls.
				versionsWrapper = new PomsHashSet<>(versions, this, "versions", IPSubnetConfigurationReference.class, IPSubnetConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				// If the provider has swapped in a different underlying set, the cached wrapper is
				// re-pointed at it rather than rebuilt.
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
	}

	public void setVersions(HashSet<IPSubnetConfigurationReferenceVersion> versions) {
		// Passing the current collection itself does nothing.
		Set<IPSubnetConfigurationReferenceVersion> current = getVersions();
		// When versions differs from the current set, the current set is emptied and each given
		// version has this entity set as its master.
		if (current != versions) {

			if (current != null) {
				current.clear();
			}


			if (versions != null) {
				// The loop runs over a copy, so setMasterVersion can change versions without
				// disturbing the iteration.
				for (IPSubnetConfigurationReferenceVersion element : new ArrayList<IPSubnetConfigurationReferenceVersion>(versions)) {
					((IPSubnetConfigurationReferenceVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	@Override
	public IPSubnetConfigurationReferenceVersionDAO makeVersionObject() {
		// Each call returns a new, unsaved version object; it is not added to versions here.
		return new IPSubnetConfigurationReferenceVersionDAO();
	}
// </editor-fold>

// <editor-fold desc="Convenience methods">
	public void clearRelationships() {
		clearRelationships(true);
	}

	// The parameter is not read; all six relationships are nulled either way. Because null is
	// passed, none of the setters persists anything.
	public void clearRelationships(boolean clearRelsForSuperClass) {

		// All relationships are nulled.
		this.setReferencedIPSubnet(null);
		this.setLogicalDevice(null);
		this.setService(null);
		this.setGeographicSite(null);
		this.setNetwork(null);
		this.setLogicalDeviceAccount(null);
	}
// </editor-fold>

// <editor-fold desc="Custom Methods">
// -------- TimeBound Methods ---------
	@Override
	public TimePeriod getValidFor() {
		// The period is built from the current dates, and built again when they have changed since.
		// The listener is re-attached on every call.
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}
		return this.validFor;
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			this.validFor.setListener(this);
		}
		// Storing the period alone does not move the stored dates; synchronizeDates copies the
		// period's start and end into startDate and endDate.
		synchronizeDates();
	}

	private void synchronizeDates() {
		Date validForStartDate;
		Date validForEndDate;
		Date maxDate = Utils.getMaxDate();

		// With no period, startDate is cleared and a non-null endDate is reset to the max date. A
		// null endDate stays null.
		if (this.validFor == null) {
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}

			if (this.getEndDate() != null) {

				// Comparing first avoids calling setEndDate when the end date is already the max
				// date.
				if (!this.getEndDate().equals(maxDate)) {
					this.setEndDate(maxDate);
				}
			}
		} else {
			validForStartDate = validFor.getStartDate();
			validForEndDate = validFor.getEndDate();

			// A null start in the period clears startDate, and a different non-null start replaces
			// it.
			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}

			// A null end in the period means open-ended: an existing endDate becomes the max date
			// rather than null. For example, an end of 2030 with a null period end becomes the max
			// date.
			if (validForEndDate == null) {
				if (this.getEndDate() != null) {
					if (!this.getEndDate().equals(maxDate)) {
						this.setEndDate(maxDate);
					}
				}
			} else if (!validForEndDate.equals(this.getEndDate())) {
				this.setEndDate(validForEndDate);
			}
		}

	}
// -------- End TimeBound Methods ---------

	protected void populateAttributes() {
		// Runs at construction and in the JPA prePersist and preUpdate callbacks. The end date
		// default is applied before the audit fields.
		populateTimeBound();
		populateTrackable();
	}

	protected void populateTimeBound() {
		// Only a missing end date is filled; an explicit one is never overwritten.
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	/**
	 * Clearing entity's createdUser, createdDate, lastModifiedUser and
	 * lastModifiedDate. This will force the trackable attribute default logic to
	 * update those attributes.
	 */
	public void resetTrackable() {
		// Fields are written directly, skipping the setters' range logging. The next insert or
		// update callback then treats the entity as never stamped and fills all four again.
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// The creation time is set once and kept afterwards. Unlike aboutToInsert, this method
		// does not set createdUser.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}


		Date newLastModifiedDate = new Date();
		// isNew and isDirty are only consulted when a last-modified date already exists, so a
		// fresh object is stamped without asking about its state.
		if (getLastModifiedDate() != null) {

			//Change only if dirty.
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		// A null here means the existing date is kept, because the entity is new or unchanged.
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

	}
// </editor-fold>
}
