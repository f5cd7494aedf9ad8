/*
 * Maps a single-table JPA entity that links one owning configurable (a logical device, service,
 * geographic site, network or logical device account) to a referenced logical device. It also
 * carries validity dates, admin and object state, audit fields and a lazily loaded set of version
 * rows. JPA callbacks and EclipseLink DescriptorEvent hooks keep two transient flags current:
 * isTransient drives the persistence-state queries, and useWrapper decides what getVersions
 * returns. Before a row is written, these hooks also default the end date, fill in audit users and
 * dates, and set the initial state. The relation setters persist a still-transient target at once
 * when this entity is already persistent inside an active transaction. The cached validFor period
 * and the start/end date fields are kept in step through synchronizeDates.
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
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReferenceVersion;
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
 * Every subclass shares the LogicalDeviceCONFIGREF table, and rows are told apart by the
 * ENTITYCLASS string column; aboutToInsert always writes a fixed value into entityClass before
 * insert.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceConfigurationReferenceBase")
@Table(name = "LogicalDeviceCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class LogicalDeviceConfigurationReferenceBaseDAO extends PersistentImpl
		implements LogicalDeviceConfigurationReference {

	/**
	 * Cached by getOid the first time a nonzero entityId exists, and not stored in the table.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Not persisted; the accessor methods create it on first use, and copyTo replaces the target's
	 * whole map with this one's entries.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Zero means no id has been assigned yet: getOid then returns null, hashCode returns 0 and
	 * isEntityIdValid returns false.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
	protected long entityId;

	protected String entityClass;

	/**
	 * Optimistic-lock counter; isTransient treats a detached entity whose version is still 0 as
	 * one that was never stored.
	 */
	@Version
	protected int entityVersion;

	/**
	 * Defaults to the construction time, so a new reference is valid from the moment it is
	 * created.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationReferenceState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	/**
	 * Starts as CREATE; aboutToInsert calls BusinessInteractionUtils.transition with CREATE only
	 * when objectState is still null.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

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
	 * Static, so the value is shared by every instance of this class and all of its subclasses.
	 */
	private static boolean keepHistory = true;

	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	@OneToMany(
		cascade = { 
				CascadeType.MERGE, 
				CascadeType.PERSIST,
				CascadeType.REMOVE, 
				},
		fetch = FetchType.LAZY,
		targetEntity = LogicalDeviceConfigurationReferenceVersionDAO.class, 
		mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<LogicalDeviceConfigurationReferenceVersion> versions;
	
	/**
	 * Reused across getVersions calls; when versions is replaced, the wrapper is pointed at the
	 * new set rather than rebuilt.
	 */
	@Transient
	private PomsHashSet<LogicalDeviceConfigurationReferenceVersion> versionsWrapper = null;

	/**
	 * Cache of the period built from startDate/endDate; getValidFor rebuilds it whenever the dates
	 * no longer match.
	 */
	@Transient
	private TimePeriod validFor;

	/**
	 * The device this reference points at, exposed through getReferenced/setReferenced. Saves and
	 * merges cascade to it, but deletes do not.
	 */
	@OneToOne(cascade = { 
			CascadeType.MERGE, 
			CascadeType.PERSIST,
			}, 
			fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCEDLOGICALDEVICE")
	private LogicalDeviceBaseDAO referencedLogicalDevice;

	/**
	 * The first of five possible owner links; getReferencedBy checks them in the fixed order
	 * logicalDevice, service, geographicSite, network, logicalDeviceAccount.
	 */
	@OneToOne(cascade = { 
			CascadeType.MERGE, 
			CascadeType.PERSIST,
			}, 
			fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;

	@OneToOne(cascade = { 
			CascadeType.MERGE, 
			CascadeType.PERSIST,
			}, 
			fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICE")
	private ServiceDAO service;

	@OneToOne(cascade = { 
			CascadeType.MERGE, 
			CascadeType.PERSIST,
			}, 
			fetch = FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICSITE")
	private GeographicSiteDAO geographicSite;

	@OneToOne(cascade = { 
			CascadeType.MERGE, 
			CascadeType.PERSIST,
			}, 
			fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORK")
	private NetworkBaseDAO network;

	@OneToOne(cascade = { 
			CascadeType.MERGE, 
			CascadeType.PERSIST,
			}, 
			fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

	/**
	 * Checks if the specified field has been populated on not
	 * 
	 * @param fieldName
	 * @return true, the field has been populated; otherwise, false
	 * @deprecated
	 */
	@Deprecated
	public boolean isPopulated(final String fieldName) {
		// Kept as an alias; its result is exactly isDirty(fieldName).
		return isDirty(fieldName);
	}

	/**
	 * Checks if the specified field has been populated on not
	 * 
	 * @param fieldName
	 * @return true, the field has been populated; otherwise, false
	 */
	public boolean isDirty(final String fieldName) {
		// A detached entity always reports its fields as not dirty, without consulting change
		// tracking.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(final String fieldName) {
	}

	/**
	 * True from construction until postLoad, prePersist, preUpdate, preRemove, postMerge,
	 * postBuild or postRefresh clears it; postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;

	/**
	 * While true, getVersions hands out the PomsHashSet wrapper; the DescriptorEvent hooks switch
	 * it off around insert, update and delete and back on afterwards.
	 */
	@Transient
	protected boolean useWrapper = true;

	public LogicalDeviceConfigurationReferenceBaseDAO() {
		super();
		// Runs populateTimeBound and populateTrackable on construction. Because endDate and
		// lastModifiedDate are still null here, a new object gets the max end date and a
		// createdDate and lastModifiedDate of now.
		populateAttributes();
	}

	/**
	 * Two references with assigned ids are equal when their oid strings match, which compares
	 * class name plus id; if either side has no oid, the decision falls to the superclass.
	 */
	public boolean equals(final Object obj) {
		if (obj instanceof LogicalDeviceConfigurationReferenceBaseDAO) {
			final Persistent persistent = (Persistent) obj;
			if ((getOid() != null) && (persistent.getOid() != null)) {
				return getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
		}
		return false;
	}

	/**
	 * Returns 0 for every object without an id; once entityId is assigned, the value comes from
	 * the oid string, so it changes at that point.
	 */
	public int hashCode() {
		if (getOid() == null) {
			return 0;
		}
		return getOid().hashCode();
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);

	}

	public void copyTo(final LogicalDeviceConfigurationReferenceBaseDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, nothing is copied if this entity is clean; otherwise each field is
	 * copied only when its name is in the dirty set. For example, if only "owner" is dirty, owner
	 * is the only listed field copied. validFor and the extended attributes are always copied, and
	 * Dates are cloned so the two objects share no mutable instance.
	 */
	public void copyTo(final LogicalDeviceConfigurationReferenceBaseDAO obj, final boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly && !isDirty()) {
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

		// Applied whatever the flag is. setValidFor makes the target resynchronize its own
		// startDate/endDate from the copied period, so even in dirty-only mode the target's dates
		// follow this entity's dates.
		obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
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

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {

			// String are immutable, so no need to use clone.
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {

			// String are immutable, so no need to use clone.
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {

			// String are immutable, so no need to use clone.
			obj.setPartition(getPartition() != null ? getPartition() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {

			// String are immutable, so no need to use clone.
			obj.setOwner(getOwner() != null ? getOwner() : null);
		}

		if (!dirtyFieldOnly
				|| (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {

			// String are immutable, so no need to use clone.
			obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		}
		// The target's map is emptied first, so keys it had that this entity lacks are lost.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	/**
	 * Copies every scalar field with no dirty filtering, and leaves validFor, extended attributes
	 * and all relations untouched. A null target is ignored; a target that is not this DAO type
	 * fails the cast.
	 */
	public void copyPrimitiveTypesTo(final LogicalDeviceConfigurationReference target) {
		if(target == null) {
			return;
		}

		final LogicalDeviceConfigurationReferenceBaseDAO obj = (LogicalDeviceConfigurationReferenceBaseDAO) target;

		obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
		
		obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		
		// String are immutable, so no need to use clone.
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

		obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
		
		// String are immutable, so no need to use clone.
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		
		// String are immutable, so no need to use clone.
		obj.setPartition(getPartition() != null ? getPartition() : null);
		
		// String are immutable, so no need to use clone.
		obj.setOwner(getOwner() != null ? getOwner() : null);
		
		// String are immutable, so no need to use clone.
		obj.setPermissions(getPermissions() != null ? getPermissions() : null);
}

	/**
	 * Does nothing, so no relation fields are copied by this call.
	 */
	public void copyFKRelationsTo(final LogicalDeviceConfigurationReference target) {
		return;
	}

	public Class getEntityType() {
		return LogicalDeviceConfigurationReference.class;
	}

	/**
	 * Prefixes the name; for example, "owner" becomes "FIELD_NAME_owner".
	 */
	@SuppressWarnings("unused")
	protected String getFieldName(final String fieldName) {
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(final int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {

	}

	@SuppressWarnings("all")
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * The unchecked cast means a wrong T fails only where the caller uses the value; an unknown
	 * name gives null.
	 */
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	/**
	 * Returns the value previously stored under the name, or null if there was none.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	/**
	 * @return startDate
	 **/
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Values after Utils.getMaxDate or before Utils.getMinDate are logged as fatal but still
	 * stored; null skips both checks.
	 */
	public void setStartDate(final Date startDate) {
		final Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
	}

	/**
	 * @return endDate
	 **/
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Same range logging as setStartDate; an out-of-range end date is still assigned.
	 */
	public void setEndDate(final Date endDate) {
		final Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	/**
	 * @return adminState
	 **/
	public ConfigurationReferenceState getAdminState() {
		return adminState;
	}

	public void setAdminState(final ConfigurationReferenceState adminState) {
		this.adminState = adminState;
	}

	/**
	 * @return objectState
	 **/
	public ObjectState getObjectState() {
		return objectState;
	}

	public void setObjectState(final ObjectState objectState) {
		this.objectState = objectState;
	}

	/**
	 * @return activity
	 **/
	public Activity getActivity() {
		return activity;
	}

	public void setActivity(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * @return lastModifiedDate
	 **/
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Same range logging as setStartDate; the value is stored even when it is out of range.
	 */
	public void setLastModifiedDate(final Date lastModifiedDate) {
		final Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * @return lastModifiedUser
	 **/
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(final String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * @return createdDate
	 **/
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Same range logging as setStartDate; the value is stored even when it is out of range.
	 */
	public void setCreatedDate(final Date createdDate) {
		final Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	/**
	 * @return createdUser
	 **/
	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(final String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * @return partition
	 **/
	public String getPartition() {
		return partition;
	}

	public void setPartition(final String partition) {
		this.partition = partition;
	}

	/**
	 * @return owner
	 **/
	public String getOwner() {
		return owner;
	}

	public void setOwner(final String owner) {
		this.owner = owner;
	}

	/**
	 * @return permissions
	 **/
	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(final String permissions) {
		this.permissions = permissions;
	}

	public LogicalDevice getReferencedLogicalDevice() {
		return referencedLogicalDevice;
	}

	/**
	 * The argument must be a LogicalDeviceBaseDAO or the cast throws. A transient, undeleted
	 * device is persisted right away only when this entity is persistent and a transaction is
	 * active; otherwise it is just assigned, and the PERSIST/MERGE cascade saves it when this
	 * entity is saved. Passing null clears the link and persists nothing.
	 */
	public void setReferencedLogicalDevice(LogicalDevice referencedLogicalDevicex) {
		LogicalDeviceBaseDAO referencedLogicalDevice = (LogicalDeviceBaseDAO) referencedLogicalDevicex;
	
		if ((this.isTransactionActive()) && (referencedLogicalDevice != null) &&
				(!referencedLogicalDevice.isDeleted()) && (this.isPersistent()) &&
				(referencedLogicalDevice.isTransient())) {
			this.getPersistenceManager().persist(referencedLogicalDevice);
		}
		this.referencedLogicalDevice = referencedLogicalDevice;
	}

	public LogicalDevice getLogicalDevice() {
		return logicalDevice;
	}

	/**
	 * Same conditional immediate persist as setReferencedLogicalDevice, applied to the owning
	 * logical device.
	 */
	public void setLogicalDevice(LogicalDevice logicalDevicex) {
		LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
	
		if ((this.isTransactionActive()) && (logicalDevice != null) &&
				(!logicalDevice.isDeleted()) && (this.isPersistent()) &&
				(logicalDevice.isTransient())) {
			this.getPersistenceManager().persist(logicalDevice);
		}
		this.logicalDevice = logicalDevice;
	}

	public Service getService() {
		return service;
	}

	/**
	 * Same conditional immediate persist as setReferencedLogicalDevice; the argument must be a
	 * ServiceDAO.
	 */
	public void setService(Service servicex) {
		ServiceDAO service = (ServiceDAO) servicex;
	
		if ((this.isTransactionActive()) && (service != null) &&
				(!service.isDeleted()) && (this.isPersistent()) &&
				(service.isTransient())) {
			this.getPersistenceManager().persist(service);
		}
		this.service = service;
	}

	public GeographicSite getGeographicSite() {
		return geographicSite;
	}

	/**
	 * Same conditional immediate persist as setReferencedLogicalDevice; the argument must be a
	 * GeographicSiteDAO.
	 */
	public void setGeographicSite(GeographicSite geographicSitex) {
		GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
	
		if ((this.isTransactionActive()) && (geographicSite != null) &&
				(!geographicSite.isDeleted()) && (this.isPersistent()) &&
				(geographicSite.isTransient())) {
			this.getPersistenceManager().persist(geographicSite);
		}
		this.geographicSite = geographicSite;
	}

	public Network getNetwork() {
		return network;
	}

	/**
	 * Same conditional immediate persist as setReferencedLogicalDevice; the argument must be a
	 * NetworkBaseDAO.
	 */
	public void setNetwork(Network networkx) {
		NetworkBaseDAO network = (NetworkBaseDAO) networkx;
	
		if ((this.isTransactionActive()) && (network != null) &&
				(!network.isDeleted()) && (this.isPersistent()) &&
				(network.isTransient())) {
			this.getPersistenceManager().persist(network);
		}
		this.network = network;
	}

	public LogicalDeviceAccount getLogicalDeviceAccount() {
		return logicalDeviceAccount;
	}

	/**
	 * Same conditional immediate persist as setReferencedLogicalDevice; the argument must be a
	 * LogicalDeviceAccountBaseDAO.
	 */
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
		LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
	
		if ((this.isTransactionActive()) && (logicalDeviceAccount != null) &&
				(!logicalDeviceAccount.isDeleted()) && (this.isPersistent()) &&
				(logicalDeviceAccount.isTransient())) {
			this.getPersistenceManager().persist(logicalDeviceAccount);
		}
		this.logicalDeviceAccount = logicalDeviceAccount;
	}

	/**
	 * Built once and cached from the runtime class name and the id; for example, entityId 42
	 * yields "<runtime class name>-42". It stays null while entityId is 0.
	 */
	public String getOid() {
		if (oid != null) {
			return oid;
		} else if (entityId == 0) {
			return null;
		}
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

	/**
	 * Only a Long is accepted; null or any other type, such as an Integer, leaves entityId
	 * unchanged.
	 */
	public void setPrimaryKey(Object pk) {
		if (pk != null && (pk instanceof Long)) {
			entityId = (Long) pk;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return entityId > 0L;
	}

	/**
	 * Rows stored without an entity class get the default name. A loaded entity is marked
	 * non-transient, so the state queries then consult the entity manager.
	 */
	@PostLoad
	public void postLoad() {
		if (this.getEntityClass() == null) {
			this.setEntityClass("LogicalDeviceConfigurationReferenceDAO");
		}

		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Clearing isTransient first makes isPersistent and isDetached consult the entity manager.
	 * Nulling all six relations drops the foreign keys before the delete; because each setter gets
	 * null, nothing is persisted.
	 */
	@PreRemove
	public void preRemove() {
		isTransient = false;
		
		this.setReferencedLogicalDevice(null);
			
		this.setLogicalDevice(null);
			
		this.setService(null);
			
		this.setGeographicSite(null);
			
		this.setNetwork(null);
			
		this.setLogicalDeviceAccount(null);
	}

	/**
	 * Marks the entity as managed and refreshes the end-date default and the audit dates before
	 * the insert.
	 */
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Same as prePersist, run before an update.
	 */
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Order of steps: the end date is defaulted first, then the created and last-modified dates.
	 */
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	/**
	 * Reports transient when the flag is set, or when the entity is detached and was never written
	 * (entityVersion 0).
	 */
	@Override
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		if (isDetached() && entityVersion == 0) {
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

	/**
	 * The transient flag short-circuits to false, so a new object is never reported detached;
	 * otherwise JpaEntityHelper decides using this entity's persistence manager.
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
	 * Turns the wrapper off for the insert, so getVersions returns the raw set; postInsert turns
	 * it back on.
	 */
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;

	}

	/**
	 * Fills in the row just before insert: entityClass always ends up as the fixed name, a null
	 * endDate becomes the max date, and createdUser/createdDate are set on the first save when a
	 * user environment exists. Each value is then written into the pending row through
	 * updateAttributeWithObject, which is how changes made at this stage reach the inserted row.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("LogicalDeviceConfigurationReferenceDAO");
		}

		entityClass = "LogicalDeviceConfigurationReferenceDAO";

		// Ensure that a valid end date is populated
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		Date newLastModifiedDate;

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}

		newLastModifiedDate = new Date();

		// lastModifiedDate is set to now when it is null. An existing value is kept when the
		// entity is new or not dirty, and replaced with now only when the entity is not new and
		// dirty.
		if (getLastModifiedDate() != null) {

			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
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

		// A reference inserted with no object state is moved through the CREATE transition, and
		// both resulting states are pushed into the row.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}

	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;

	}

	/**
	 * Applies the same end-date and audit defaults as aboutToInsert, but only on the object; it
	 * does not call updateAttributeWithObject and does not touch entityClass or the states.
	 */
	public void preUpdate(DescriptorEvent event) {
		// Ensure that a valid end date is populated
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		Date newLastModifiedDate;

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}

		newLastModifiedDate = new Date();

		if (getLastModifiedDate() != null) {

			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

	}

	/**
	 * Turns the wrapper off while the update is written; postUpdate restores it.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;

	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;

	}

	/**
	 * Turns the wrapper off during the delete; postDelete restores it.
	 */
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;

	}

	/**
	 * Returns the entity to transient, so isDetached reports false and isPersistent reports false
	 * afterwards.
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	/**
	 * A merged, built or refreshed copy is treated as managed and wrapped.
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
	 * Guards against re-entry: a toString reached while one is already running gets the short
	 * class-and-oid form.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The flag letters follow the order persistent, transactional, detached, new, deleted. A
	 * deleted entity stops after the flags, and other entities go on to the version and the fields
	 * from getToString.
	 */
	public String toString() {
		if (!inToString) {
			inToString = true;
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();

			builder.append("[").append(" ").append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!="); // isPersistent()/isTransactional()/isDetached()/isNew()/isDeleted()
			builder.append(p).append(t).append(d).append(n).append(dd);

			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());

			getToString(builder);

			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	/**
	 * Appends the scalar fields (lastModified fields are not included) and returns the builder's
	 * whole text; subclasses can add fields by extending it.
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

	/**
	 * @return Class - Class object of enum extending AdminStateEnum
	 */
	public Class getAdminStateEnumType() {
		// Tells callers which enum the admin state uses.
		return ConfigurationReferenceState.class;
	}

	/**
	 * @return boolean - is the administrative state enum able to be extended
	 */
	public boolean getAdminStateRestricted() {
		// Always reports the admin state enum as restricted.
		return true;
	}

	public ConfigurationReferenceEnabled getReferenced() {
		// Returns the referenced device cast to LogicalDeviceDAO.
		return (LogicalDeviceDAO) referencedLogicalDevice;
	}

	/**
	 * Accepts null, which clears the link, or a LogicalDeviceDAO; any other type throws before
	 * anything changes.
	 */
	public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
		if (entity != null && !(entity instanceof LogicalDeviceDAO)) {
			throw new IllegalArgumentException("The entity type is incorrect.");
		}

		setReferencedLogicalDevice((LogicalDeviceDAO) entity);
	}

	/**
	 * Dispatches on the runtime type, and the first matching check wins. Null or any other type is
	 * ignored, and the other owner links are never cleared, so several can be set at once.
	 */
	public void setReferencedBy(Configurable obj) {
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
	 * Returns the first non-null owner in fixed order. If both a logical device and a service are
	 * set, for example, the logical device is returned.
	 */
	public Configurable getReferencedBy() {
		if (logicalDevice != null) {
			return logicalDevice;
		}
		if (service != null) {
			return service;
		}
		if (geographicSite != null) {
			return geographicSite;
		}
		if (network != null) {
			return network;
		}
		if (logicalDeviceAccount != null) {
			return logicalDeviceAccount;
		}
		return null;
	}

	public void setAdminState(AdminStateEnum adminState) {
		// Only a ConfigurationReferenceState passes the cast; any other AdminStateEnum throws.
		setAdminState((ConfigurationReferenceState) adminState);
	}

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		// Set keepHistory flag
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	/**
	 * Creates an empty PomsHashSet when versions is null. When wrapping is on and versions is a
	 * plain set (as after a load), the cached wrapper is returned with its proxy pointing at that
	 * set. If versions is already a PomsHashSet, or wrapping is off, the field is returned as is.
	 */
	public Set<LogicalDeviceConfigurationReferenceVersion> getVersions() {
		if (this.versions == null)
			this.versions = new PomsHashSet<LogicalDeviceConfigurationReferenceVersion>(null, this, "versions", LogicalDeviceConfigurationReference.class,
					LogicalDeviceConfigurationReferenceVersionDAO.class, "masterVersion", false, true);

		if ((this.useWrapper) && (!(this.versions instanceof PomsHashSet))) {
			if (this.versionsWrapper == null)
				this.versionsWrapper = new PomsHashSet<LogicalDeviceConfigurationReferenceVersion>(this.versions, this, "versions", LogicalDeviceConfigurationReference.class,
						LogicalDeviceConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			else if (this.versions != this.versionsWrapper.getProxy()) {
				this.versionsWrapper.setProxy(this.versions);
			}
			return this.versionsWrapper;
		}
		return this.versions;
	}

	/**
	 * Passing the set already held returns at once. Otherwise the current set is cleared and each
	 * new element is tied to this entity through setMasterVersion, iterating a snapshot of the
	 * argument. The argument itself is never stored, and each element must be a
	 * LogicalDeviceConfigurationReferenceVersionDAO.
	 */
	public void setVersions(HashSet<LogicalDeviceConfigurationReferenceVersion> versions) {

		Set<LogicalDeviceConfigurationReferenceVersion> current = getVersions();

		if (current == versions)
			return;
		if (current != null) {
			current.clear();
		}
		if (versions != null)
			for (LogicalDeviceConfigurationReferenceVersion element : new ArrayList<LogicalDeviceConfigurationReferenceVersion>(versions))
				((LogicalDeviceConfigurationReferenceVersionDAO) element).setMasterVersion(this);
	}

	public LogicalDeviceConfigurationReferenceVersionDAO makeVersionObject() {
		return new LogicalDeviceConfigurationReferenceVersionDAO();
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	@SuppressWarnings("unused")
	public void clearRelationships(boolean clearRelsForSuperClass) {
		this.setReferencedLogicalDevice(null);
			
		this.setLogicalDevice(null);
			
		this.setService(null);
			
		this.setGeographicSite(null);
			
		this.setNetwork(null);
			
		this.setLogicalDeviceAccount(null);
	}
	/**
	 * The period is built from the current dates, and built again when they have changed since.
	 */
	public TimePeriod getValidFor() {
		// A cached period is reused when its dates still match, and this entity is reattached as
		// its listener.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}

		return validFor;
	}

	/**
	 * After the new period is stored, synchronizeDates copies its dates onto the fields; null sets
	 * startDate to null and endDate to the max date.
	 */
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}

		synchronizeDates();
	}

	/**
	 * Each setter runs only when the value actually differs. For example, a period with a start
	 * and no end sets startDate to that start and endDate to Utils.getMaxDate.
	 */
	private void synchronizeDates() {
		final Date maxDate = Utils.getMaxDate();

		if (validFor == null) {
			// validFor is null so set startDate to null and endDate to the max date.
			if (getStartDate() != null) {
				this.setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				this.setEndDate(maxDate);
			}
		} else {
			final Date validForStartDate = validFor.getStartDate();
			final Date validForEndDate = validFor.getEndDate();

			if (validForStartDate == null) {
				// validFor has null startDate, so null out the startDate field
				if (getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(getStartDate())) {
				// validFor startDate is not null and not equal to the current startDate value,
				// so set the startDate to the validFor value
				this.setStartDate(validForStartDate);
			}

			if (validForEndDate == null) {
				// validFor has null endDate, so set the endDate value to the max date unless it
				// already has that value
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					this.setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(getEndDate())) {
				// validFor endDate is not null, so set the endDate value to the validFor one.
				this.setEndDate(validForEndDate);
			}
		}
	}

	// Defaults a missing end date to the max date
	protected void populateTimeBound() {
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	/**
	 * Clears the audit fields directly, bypassing the setters, so the next populateTrackable or
	 * aboutToInsert fills them in again.
	 */
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	/**
	 * Sets createdDate only when it is missing and never touches the user fields; those are set in
	 * aboutToInsert and preUpdate.
	 */
	protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}

		// Keep an existing last modified date when the entity is new or unchanged,
		// else set it to the current date.
		Date newLastModifiedDate;
		newLastModifiedDate = new Date();

		if (getLastModifiedDate() != null) {

			if (this.isNew()) {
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
