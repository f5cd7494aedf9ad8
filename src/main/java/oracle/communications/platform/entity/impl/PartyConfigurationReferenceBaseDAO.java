/*
 * JPA entity base for a party configuration reference, stored in one table whose rows are told
 * apart by a string discriminator column. It holds validity dates, admin and object state, an
 * activity, audit fields, a privately owned set of version rows, the referenced party and one
 * referencing configurable object. The JPA callbacks and the methods taking an EclipseLink
 * DescriptorEvent fill defaults such as the far end date, audit users and dates, the entity class
 * and initial states. They also flip two shared flags: isTransient decides whether the
 * relationship setters persist new targets, and useWrapper decides whether getVersions returns the
 * raw set or a PomsHashSet wrapper. An oid is derived and cached only once the generated entityId
 * is non-zero.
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
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyConfigurationReference;
import oracle.communications.inventory.api.entity.PartyConfigurationReferenceVersion;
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
 * This class represents a PartyConfigurationReference.
 */

@InstantiationCopyPolicy
@Entity(name = "PartyConfigurationReferenceBase")
@Table(name = "PartyCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)

public abstract class PartyConfigurationReferenceBaseDAO extends PersistentImpl implements PartyConfigurationReference
{
	/**
	 * Kept only as an alias of isDirty, so it answers whether the field changed, not whether it
	 * holds a value.
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public boolean isPopulated(final String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * A detached object always reports false here, without asking the inherited two-argument
	 * isDirty that tracks changed fields.
	 */
	public boolean isDirty(final String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Does nothing, so callers that relied on it get no effect.
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public void unpopulate(final String fieldName) {
	}

	/**
	 * populateAttributes runs here, so a new object already has endDate set to Utils.getMaxDate(),
	 * and createdDate and lastModifiedDate set to now, before it is ever persisted.
	 */
	public PartyConfigurationReferenceBaseDAO() {
		super();
		populateAttributes();
	}

	/**
	 * Two instances are equal when both have an oid and the oid strings match, e.g. two copies of
	 * subclass pkg.Foo with entityId 42 both give "pkg.Foo-42". If either oid is null, the
	 * decision passes to the inherited equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof PartyConfigurationReferenceBaseDAO)
		{
			Persistent persistent = (Persistent) obj;
			if (getOid() == null || persistent.getOid() == null)
			{
				return super.equals(obj);
			}
			else
			{
				return getOid().toString().equals(persistent.getOid().toString());
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns 0 until entityId is set and then the oid's hash, so the hash changes once the id is
	 * first assigned.
	 */
	public int hashCode()
	{
		if (getOid() == null)
			return 0;

		return getOid().hashCode();
	}

	/**
	 * Builds a business identifier for this object, passing null as the second argument.
	 */
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Full copy: same as the two-argument form with dirtyFieldOnly false.
	 */
	public void copyTo(final PartyConfigurationReferenceBaseDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * Copies scalar fields and extended attributes to obj, skipping relationships. With
	 * dirtyFieldOnly, it returns early when nothing is dirty, and otherwise copies only fields
	 * whose names appear among the dirty attribute names. validFor is always copied, and the
	 * target's setValidFor rewrites the target's start and end dates from it first. Example: if
	 * only "endDate" is dirty, the target gets start and end from the cloned period, then endDate
	 * is copied once more. Dates are cloned, so neither object shares a mutable Date with the
	 * other.
	 */
	public void copyTo(final PartyConfigurationReferenceBaseDAO obj, final boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		Map<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
			obj.setAdminState(getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
			obj.setObjectState(getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
			obj.setActivity(getActivity());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? 
					 (String)getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? 
					 (String)getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(getPartition() != null ? 
					 (String)getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(getOwner() != null ? 
					 (String)getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(getPermissions() != null ? 
					 (String)getPermissions() : null);
		}
		// do nothing about the inherited relationships

		obj.getExtendedAttributes().clear();
		// With the clear above, the target ends with exactly this object's keys, but the value
		// objects are shared between both maps, not cloned.
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
        // do nothing about the self class' relationships
	}

	/**
	 * Copies every scalar field, ignoring dirtiness, validFor, extended attributes and
	 * relationships. target must be a PartyConfigurationReferenceBaseDAO or the cast throws
	 * ClassCastException.
	 */
	public void copyPrimitiveTypesTo(PartyConfigurationReference target) {
		if (target == null)
		{
			return;
		}
		PartyConfigurationReferenceBaseDAO obj = (PartyConfigurationReferenceBaseDAO) target;

		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? 
				(String) getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? 
				(String) getCreatedUser() : null);
		obj.setPartition(getPartition() != null ? 
				(String) getPartition() : null);
		obj.setOwner(getOwner() != null ? 
				(String) getOwner() : null);
		obj.setPermissions(getPermissions() != null ? 
				(String) getPermissions() : null);

	}

	/**
	 * No foreign-key relations are copied at this level.
	 */
	public void copyFKRelationsTo(PartyConfigurationReference target) {
	}

	/**
	 * Reports the API interface rather than the runtime subclass.
	 */
	public Class getEntityType()
	{
		return PartyConfigurationReference.class;
	}

	/**
	 * Prefixes the name, e.g. "startDate" becomes "FIELD_NAME_startDate".
	 */
	protected String getFieldName(String fieldName)
	{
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

	/**
	 * Does nothing; the transient state is held by the isTransient flag instead.
	 */
	public void makeTransient() {
	}

	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * The unchecked cast means a wrong T surfaces as ClassCastException at the caller; an absent
	 * name returns null.
	 */
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	/**
	 * Returns the previous value for name, or null if there was none.
	 */
	public Object setExtendedAttribute(String name,Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name,value);
	}

	/**
	 * Cache filled by getOid; it is not mapped to a column.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Free-form name-to-value map kept only in memory.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Generated by the database on insert; 0 means not yet assigned, which getOid and
	 * isEntityIdValid rely on.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
	protected long entityId;

	/**
	 * String written by postLoad when null and set to "PartyConfigurationReferenceDAO" by
	 * aboutToInsert.
	 */
	protected String entityClass;

	/**
	 * Incremented by the persistence provider on each update for optimistic locking.
	 */
	@Version
	protected int entityVersion;

	// ============== Attributes

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	/**
	 * Stays null until populateTimeBound, preUpdate or aboutToInsert fills in Utils.getMaxDate(),
	 * the open-ended marker.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	/**
	 * Stored by enum name in at most 50 characters; aboutToInsert may set it through
	 * BusinessInteractionUtils.transition when objectState is still null.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConfigurationReferenceState adminState;

	/**
	 * A null value at insert time triggers the CREATE transition in aboutToInsert.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;

	/**
	 * Starts as CREATE for every new object.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;

	/**
	 * Refreshed by populateTrackable, preUpdate and aboutToInsert unless the object is new or
	 * unchanged.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;

	/**
	 * Static, so one value is shared by every instance of this class and its subclasses.
	 */
	private static boolean keepHistory = true;

	/**
	 * Static default HIDE, shared by all instances and changed only through setVisibility.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// ============== Relationships (Composition)

	@OneToMany(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST,
			CascadeType.REMOVE
		}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PartyConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PartyConfigurationReferenceVersion> versions;

	/**
	 * Cached wrapper around the raw versions set, reused across getVersions calls and re-pointed
	 * when the raw set instance changes.
	 */
	@Transient
	private PomsHashSet<PartyConfigurationReferenceVersion> versionsWrapper = null;

	/**
	 * Period built from startDate and endDate; it is not mapped to a column.
	 */
	@Transient
	private TimePeriod validFor;

	// ============== Relationships (Association)

	@OneToOne(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCEDPARTY")
	private PartyDAO referencedParty;

	/**
	 * This and the following associations are the possible referencing owners; getReferencedBy
	 * checks them in a fixed order.
	 */
	@OneToOne(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;

	@OneToOne(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICE")
	private ServiceDAO service;

	@OneToOne(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICSITE")
	private GeographicSiteDAO geographicSite;

	@OneToOne(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORK")
	private NetworkBaseDAO network;

	@OneToOne(cascade = {
			CascadeType.MERGE,
			CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

	// ======== Attribute Methods

	public Date getStartDate()
	{
		// Initialised to the construction time unless changed.
		return startDate;
	}

	/**
	 * Dates outside Utils.getMinDate()..getMaxDate() are only logged at fatal level with the field
	 * name and bound; the value is still stored.
	 */
	public void setStartDate(Date startDate)
	{

		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
		}

		this.startDate = startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	/**
	 * Same bound check as setStartDate, logging under "endDate".
	 */
	public void setEndDate(Date endDate)
	{

		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
		}

		this.endDate = endDate;
	}

	public ConfigurationReferenceState getAdminState()
	{
		return adminState;
	}

	public void setAdminState(ConfigurationReferenceState adminState)
	{
		this.adminState = adminState;
	}

	public ObjectState getObjectState()
	{
		return objectState;
	}

	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	/**
	 * Same bound check as setStartDate, logging under "lastModifiedDate".
	 */
	public void setLastModifiedDate(Date lastModifiedDate)
	{

		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser()
	{
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate()
	{
		return createdDate;
	}

	/**
	 * Same bound check as setStartDate, logging under "createdDate".
	 */
	public void setCreatedDate(Date createdDate)
	{

		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}

		this.createdDate = createdDate;
	}

	public String getCreatedUser()
	{
		return createdUser;
	}

	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

	public String getPartition()
	{
		return partition;
	}

	public void setPartition(String partition)
	{
		this.partition = partition;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getPermissions()
	{
		return permissions;
	}

	public void setPermissions(String permissions)
	{
		this.permissions = permissions;
	}

	// ============== Relationship Methods

	public Party getReferencedParty()
	{
		return referencedParty;
	}

	/**
	 * A non-PartyDAO argument throws ClassCastException. A new, undeleted party is persisted at
	 * once only when a transaction is active and this object is already persistent. Otherwise the
	 * link is just stored and relies on the PERSIST cascade when this object is persisted.
	 */
	public void setReferencedParty(Party party)
	{
		PartyDAO referencedParty = (PartyDAO) party;
		if (isTransactionActive() && referencedParty != null && !referencedParty.isDeleted() && isPersistent() && referencedParty.isTransient())
		{
			getPersistenceManager().persist(referencedParty);
		}

	    this.referencedParty = referencedParty;
	}

	public LogicalDevice getLogicalDevice()
	{
		return logicalDevice;
	}

	/**
	 * Follows the same cast and persist rule as setReferencedParty.
	 */
	public void setLogicalDevice(LogicalDevice device)
	{
		LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) device;
		if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && isPersistent() && logicalDevice.isTransient())
		{
			getPersistenceManager().persist(logicalDevice);
		}

	    this.logicalDevice = logicalDevice;
	}

	public Service getService()
	{
		return service;
	}

	/**
	 * Follows the same cast and persist rule as setReferencedParty.
	 */
	public void setService(Service svc)
	{
		ServiceDAO service = (ServiceDAO) svc;
		if (isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient())
		{
			getPersistenceManager().persist(service);
		}

	    this.service = service;
	}

	public GeographicSite getGeographicSite()
	{
		return geographicSite;
	}

	/**
	 * Follows the same cast and persist rule as setReferencedParty.
	 */
	public void setGeographicSite(GeographicSite site)
	{
		GeographicSiteDAO geographicSite = (GeographicSiteDAO) site;
		if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && isPersistent() && geographicSite.isTransient())
		{
			getPersistenceManager().persist(geographicSite);
		}

	    this.geographicSite = geographicSite;
	}

	public Network getNetwork()
	{
		return network;
	}

	/**
	 * Follows the same cast and persist rule as setReferencedParty.
	 */
	public void setNetwork(Network net)
	{
		NetworkBaseDAO network = (NetworkBaseDAO) net;
		if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent() && network.isTransient())
		{
			getPersistenceManager().persist(network);
		}

	    this.network = network;
	}

	public LogicalDeviceAccount getLogicalDeviceAccount()
	{
		return logicalDeviceAccount;
	}

	/**
	 * Follows the same cast and persist rule as setReferencedParty.
	 */
	public void setLogicalDeviceAccount(LogicalDeviceAccount account)
	{
		LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) account;
		if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && isPersistent() && logicalDeviceAccount.isTransient())
		{
			getPersistenceManager().persist(logicalDeviceAccount);
		}

	    this.logicalDeviceAccount = logicalDeviceAccount;
	}

	public String getOid()
	{
		// cache oid instead of computing it every time getOid() is called.
		if (oid != null)
		{
			return oid;
		}

		// the entityId has not been set yet
		if (entityId == 0)
			return null;

		// Uses the runtime class name, e.g. subclass pkg.Foo with id 7 gives "pkg.Foo-7". A later
		// setEntityId does not change the cached value.
		oid = getClass().getName() + '-' + entityId;
		return oid;
	}

	public long getEntityId()
	{
		return entityId;
	}

	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}

	/**
	 * The long id is returned autoboxed as a Long.
	 */
	public Object getPrimaryKey() {
		return entityId;
	}

	/**
	 * Only a Long is accepted; null or any other type, including Integer, is ignored.
	 */
	public void setPrimaryKey(Object pk) {
		if (pk != null && pk instanceof Long) {
			entityId = ((Long) pk).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * True only after the database has assigned an id.
	 */
	public boolean isEntityIdValid()
	{
		return entityId > 0;
	}

	/**
	 * Loaded rows get a default entity class, use the versions wrapper, and count as
	 * non-transient.
	 */
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("PartyConfigurationReferenceDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Clears all six associations before the row is deleted; passing null skips the persist branch
	 * in each setter.
	 */
	@PreRemove
	public void preRemove() {
		isTransient = false;
		setReferencedParty(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	/**
	 * Marks the object non-transient, then refreshes the end date and audit dates before the
	 * insert.
	 */
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		// Marks the object non-transient, then refreshes the end date and audit dates before the
		// update.
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Fills the end date first, then the audit dates.
	 */
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	/**
	 * True for objects made with new; cleared by every load, persist, update, merge, build and
	 * refresh callback, and set again after postDelete.
	 */
	@Transient
	protected boolean isTransient = true;

	public boolean isTransient() {
		if (isTransient) return true;
		// A detached object that was never versioned also counts as transient.
		if (isDetached() && entityVersion == 0) return true;
		return false;
	}

	/**
	 * Managed means neither transient nor detached.
	 */
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) return true;
		return false;
    }

	/**
	 * A transient object is never detached; otherwise JpaEntityHelper decides using this object's
	 * EntityManager.
	 */
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * Set to false between the pre- and post-events of persist, update and delete, so getVersions
	 * hands back the raw set during those operations.
	 */
	@Transient
	protected boolean useWrapper = true;

	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	/**
	 * Whatever the earlier value, entityClass ends as the literal
	 * "PartyConfigurationReferenceDAO". Each defaulted value is pushed with
	 * updateAttributeWithObject so it reaches the row being inserted. lastModifiedDate becomes now
	 * unless it already exists and the object is new or unchanged. A null objectState runs the
	 * CREATE transition, and both states go into the row.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if(getEntityClass() == null) {
			setEntityClass("PartyConfigurationReferenceDAO");
		}
		entityClass = "PartyConfigurationReferenceDAO";
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// Without a user environment, createdUser and lastModifiedUser are left as they are.
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if(env1!= null) {
			if(createdUser == null ) {
				createdUser = env1.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env1.getUserName());
		}
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {	
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			} 
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		} 
		if (this.lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate); 
		}
		if (this.createdUser  != null) {
			event.updateAttributeWithObject("createdUser", this.createdUser); 
		}
		if (this.createdDate != null) {
			event.updateAttributeWithObject("createdDate", this.createdDate); 
		}
		if (this.lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser); 
		}
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, (ObjectState) null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState); 
			event.updateAttributeWithObject("adminState", this.adminState); 
		}
	}

	/**
	 * Turns the versions wrapper back on after the insert.
	 */
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	/**
	 * Fills the same defaults as aboutToInsert but does not write them through the event, and does
	 * not touch entityClass or the states.
	 */
	public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if(env1!= null) {
			if(createdUser == null ) {
				createdUser = env1.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env1.getUserName());
		}
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {	
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			} 
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		} 
	}

	/**
	 * Turns the versions wrapper off for the update.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	/**
	 * Turns the versions wrapper back on after the update.
	 */
	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	/**
	 * Turns the versions wrapper off for the delete.
	 */
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	/**
	 * Marking the object transient again makes isDetached and isPersistent both false for a
	 * deleted object.
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	/**
	 * A merged object uses the wrapper and counts as non-transient.
	 */
	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * A built object uses the wrapper and counts as non-transient.
	 */
	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * A refreshed object uses the wrapper and counts as non-transient.
	 */
	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Re-entry guard so a nested toString on this object returns a short form.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The five letters after !PTDND! are T or F for persistent, transactional, detached, new and
	 * deleted, e.g. "[ Foo oid=pkg.Foo-7 !PTDND!=TFFFF entityVersion=3 startDate=... ]". A deleted
	 * object ends with " DELETED ]" and lists no attributes.
	 */
	public String toString() {
		if (inToString) {
			inToString = false;
    		return "[ " + getClass().getSimpleName() +
    				" oid=" + getOid() + " ]";
		}
    	inToString = true;
    	char p = isPersistent() ? 'T' : 'F';
    	char t = isTransactional() ? 'T' : 'F';
    	char d = isDetached() ? 'T' : 'F';
    	char n = isNew() ? 'T' : 'F';
    	char dd = isDeleted() ? 'T' : 'F';
    	final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
		if (isDeleted()) {
			inToString = false;
			return builder.append(" DELETED ]").toString();
		} else {
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
	        builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
    }

	/**
	 * Appends scalar fields except the last-modified pair; toString uses the builder and ignores
	 * the returned string.
	 */
	protected String getToString(final StringBuilder builder) {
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

	// ============== From Inherited Interfaces and Classes
	public Class getAdminStateEnumType() {
		return ConfigurationReferenceState.class;
	}
	/**
	 * Always reports the admin state as restricted.
	 */
	public boolean getAdminStateRestricted() {
		return true;
	}
	/**
	 * The referenced side is always the party.
	 */
	public ConfigurationReferenceEnabled getReferenced() {
		return referencedParty;
	}
	/**
	 * null clears the party; any non-PartyDAO is rejected before the cast.
	 */
	public void setReferenced(final ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
		if (entity != null && !(entity instanceof PartyDAO)) {
			throw new IllegalArgumentException("The entity type is incorrect.");
		}
		setReferencedParty((PartyDAO) entity);
	}
	/**
	 * Sets the first matching association only; null or other types change nothing, and earlier
	 * owners are not cleared.
	 */
	public void setReferencedBy(final Configurable obj) {
		if (obj instanceof LogicalDevice) {
			setLogicalDevice((LogicalDevice) obj);
		} else if (obj instanceof Service) {
			setService((Service) obj);
		} else if (obj instanceof GeographicSite) {
			setGeographicSite((GeographicSite) obj);
		} else if (obj instanceof Network) {
			setNetwork((Network) obj);
		} else if (obj instanceof LogicalDeviceAccount) {
			setLogicalDeviceAccount((LogicalDeviceAccount) obj);
		}
	}
	/**
	 * Returns the first non-null owner in the order logical device, service, geographic site,
	 * network, then logical device account.
	 */
	public Configurable getReferencedBy() {
		if (logicalDevice != null) return logicalDevice;
		if (service != null) return service;
		if (geographicSite != null) return geographicSite;
		if (network != null) return network;
		if (logicalDeviceAccount != null) return logicalDeviceAccount;
		return null;
	}
	public void setAdminState(AdminStateEnum adminState) {
		// A non-ConfigurationReferenceState argument throws ClassCastException.
		setAdminState((ConfigurationReferenceState) adminState);
	}

	public static boolean isKeepHistory()
	{
		return keepHistory;
	}

	/**
	 * Changes the flag for every instance.
	 */
	public static void setKeepHistory(boolean flag)
	{
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility()
	{
		return visibility;
	}

	/**
	 * Changes the visibility for every instance.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
	{
		visibility = displayLevel;
	}

	/**
	 * Creates an empty PomsHashSet when there is no set yet. When useWrapper is on and the raw set
	 * is not a PomsHashSet, it returns a cached wrapper, re-pointed if the raw set was replaced.
	 * Otherwise it returns the raw set.
	 */
	public Set<PartyConfigurationReferenceVersion> getVersions() {
		if (versions == null) { 
            versions = new PomsHashSet<PartyConfigurationReferenceVersion>(null, this, "versions", PartyConfigurationReference.class, PartyConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<PartyConfigurationReferenceVersion>(versions, this, "versions", PartyConfigurationReference.class, PartyConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}

	/**
	 * If the argument is the current set, nothing happens, since clearing it would empty the
	 * argument. Otherwise it clears the current set and links each element with
	 * setMasterVersion(this). It iterates a copy so that changes to the argument during the loop
	 * do not disturb it.
	 */
	public void setVersions(HashSet<PartyConfigurationReferenceVersion> versions) {
        Set<PartyConfigurationReferenceVersion> current = getVersions();
        if (current != versions){
		if (current != null) {
			current.clear();
		}
		if (versions != null) {
			for (PartyConfigurationReferenceVersion element : new ArrayList<PartyConfigurationReferenceVersion>(versions)) {
				((PartyConfigurationReferenceVersionDAO) element).setMasterVersion(this);
			}
		}
	}
}

	/**
	 * Returns a new version object that is not yet linked to this master.
	 */
	public PartyConfigurationReferenceVersionDAO makeVersionObject() {
		return new PartyConfigurationReferenceVersionDAO();
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * The flag is ignored at this level; all six associations are cleared.
	 */
	public void clearRelationships(final boolean clearRelsForSuperClass) {
		setReferencedParty(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	public TimePeriod getValidFor() {
		// The period is built from the current dates, and again when they change. The listener is
		// attached again on every call so edits to the period reach this object.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
	 * The period's listener becomes this object, and startDate and endDate are then aligned to it.
	 */
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	/**
	 * Writes a date only when it differs. Example: a null period or a period with null dates
	 * clears startDate and sets endDate to the max date. An end date already equal to the max is
	 * left alone.
	 */
	private void synchronizeDates() {
		final Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		} else {
			final Date validForStartDate = validFor.getStartDate();
			final Date validForEndDate = validFor.getEndDate();

			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else if (!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}

			if (validForEndDate == null) {
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}

	/**
	 * A null end date means open-ended, so the max date is stored instead.
	 */
	protected void populateTimeBound() {
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	/**
	 * Assigns the fields directly, so no range logging occurs; the next populateTrackable or
	 * insert callback refills them.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/**
	 * createdDate is set once when missing. lastModifiedDate becomes now when it is null, or when
	 * the object is neither new nor clean; a new or unchanged object keeps its existing value.
	 */
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
	    }

		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {	
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

}
