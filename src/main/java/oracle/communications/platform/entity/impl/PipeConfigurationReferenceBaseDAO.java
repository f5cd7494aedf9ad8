/*
 * Maps a pipe configuration reference as a JPA entity in a single-table hierarchy, linking one
 * referenced pipe to the object that holds it (a logical device, service, geographic site, network
 * or logical device account), with audit fields, validity dates and a privately owned set of
 * version rows. The constructor and the JPA and EclipseLink callbacks fill defaults: an end date
 * at the maximum date, created and modified users and dates, and the initial state transition. The
 * isTransient and useWrapper flags are shared state that those callbacks flip. getVersions and the
 * identity checks read them. The TimePeriod view from getValidFor is kept in step with startDate
 * and endDate, and the copy methods move the plain attributes onto another instance.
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
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationReference;
import oracle.communications.inventory.api.entity.PipeConfigurationReferenceVersion;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeConfigurationReferenceBase")
@Table(name = "PipeCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PipeConfigurationReferenceBaseDAO
		extends PersistentImpl
		implements PipeConfigurationReference {
	/**
	 * Cached object id built by getOid from the class name and entityId; once built it is not
	 * rebuilt, even if entityId later changes.
	 */
	@Transient
	protected String oid = null;
	/**
	 * Created lazily by each accessor, so callers never see null; not persisted.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Assigned by the database on insert; 0 means no id yet, which getOid treats as having no oid.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
	protected long entityId;
	/**
	 * Holds the value of the ENTITYCLASS discriminator column; postLoad and aboutToInsert default
	 * it to "PipeConfigurationReferenceDAO".
	 */
	protected String entityClass;
	/**
	 * Optimistic-lock counter managed by JPA; isTransient also treats a detached instance whose
	 * version is still 0 as never saved.
	 */
	@Version
	protected int entityVersion;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationReferenceState adminState;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	/**
	 * Static, so the value is shared by every instance in the JVM.
	 */
	private static boolean keepHistory = true;
	/**
	 * Static and shared by every instance; starts as HIDE.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * Because the set is private-owned under EclipseLink, a version removed from it is deleted
	 * rather than just unlinked; remove cascades to all versions.
	 */
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PipeConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PipeConfigurationReferenceVersion> versions;
	/**
	 * Reused wrapper around a raw versions collection, handed out by getVersions while useWrapper
	 * is true.
	 */
	@Transient
	private PomsHashSet<PipeConfigurationReferenceVersion> versionsWrapper = null;
	/**
	 * Derived view over startDate and endDate; not persisted and rebuilt by getValidFor when the
	 * dates differ.
	 */
	@Transient
	private TimePeriod validFor;
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCEDPIPE")
	private PipeBaseDAO referencedPipe;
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

	/**
	 * True until a persistence callback (load, persist, update, merge, build, refresh) marks the
	 * object as managed; postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;
	/**
	 * False while EclipseLink is writing the row, so getVersions hands out the raw collection
	 * then; the post-event callbacks set it back to true.
	 */
	@Transient
	protected boolean useWrapper = true;

	/**
	 * This method has been deprecated.
	 *
	 * @deprecated  Use
	 * {@link PipeConfigurationReferenceBaseDAO#isDirty(String)}
	 * instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Determines if a field is dirty.
	 * 
	 * @param fieldName the field name.
	 * 
	 * @return {@code true} if the given field is dirty; {@code false} otherwise.
	 */
	public boolean isDirty(String fieldName) {
		// A detached instance is never reported dirty, whatever its field values.
		if (this.isDetached()) {
			return false;
		}
		// Delegates to the inherited per-field dirty check on this instance.
		return isDirty(this, fieldName);
	}

	/**
	 * This method has been deprecated and does nothing.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public PipeConfigurationReferenceBaseDAO() {
		// Gives a new object an end date at the maximum date, a created date and a last-modified
		// date of now before any field is set.
		populateAttributes();
	}

	/**
	 * Indicates object is equal to another PipeConfigurationReference
	 * dao only
	 *
	 * @param obj other persistent object
	 *
	 * @return boolean indicating whether equal or not
	 */
	@Override
	public boolean equals(Object obj) {
		// Only this hierarchy can be equal; any other type, including null, gives false.
		if (obj instanceof PipeConfigurationReferenceBaseDAO) {
			final Persistent persistent = (Persistent) obj;
			// Two saved entities compare by oid text, for example
			// "…PipeConfigurationReferenceDAO-42" on both sides; if either oid is null the
			// inherited equality decides.
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
		} else {
			return false;
		}
	}

	/**
	 * Returns hash code of this PipeConfigurationReference.
	 * Contract: will equal any other entity with same entity type, Entity ID, and class.
	 *
	 * @return integer.
	 */
	@Override
	public int hashCode() {
		// Unsaved entities all hash to 0, which stays consistent with equals falling back when an
		// oid is missing.
		if (getOid() == null) {
			return 0;
		}
		return getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(final PipeConfigurationReferenceBaseDAO obj) {
		// Copies every attribute, not just the dirty ones.
		copyTo(obj, false);
	}

	public void copyTo(final PipeConfigurationReferenceBaseDAO obj,
	                   final boolean dirtyFieldOnly) {
		// A null target is ignored without error.
		if (obj == null) {
			return;
		}
		// With dirtyFieldOnly set and nothing dirty, the target is left untouched, extended
		// attributes included.
		if (dirtyFieldOnly && (!isDirty())) {
			return;
		}

		Set<String> dirtySet = null;
		// Used as a set of dirty attribute names; for example if only "owner" is dirty, then only
		// the owner branch below copies a value.
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Runs regardless of the dirty filter; getValidFor never returns null here, and the
		// target's setValidFor then syncs its start and end dates to the cloned period.
		obj.setValidFor((getValidFor() != null) ? getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
			// Dates are cloned so the two objects do not share a mutable Date.
			obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
			obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
			obj.setAdminState(getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
			obj.setObjectState(getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
			obj.setActivity(getActivity());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
			obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
			obj.setPartition((getPartition() != null) ? getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
			obj.setOwner((getOwner() != null) ? getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
			obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
		}
		// The target's map is cleared and then refilled with this object's entries; the value
		// objects themselves are shared, not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Unlike copyTo this skips validFor and extended attributes and applies no dirty filter.
	 */
	public void copyPrimitiveTypesTo(final PipeConfigurationReference target) {
		if (target == null) {
			return;
		}
		// The target must be a PipeConfigurationReferenceBaseDAO, or this cast throws
		// ClassCastException.
		final PipeConfigurationReferenceBaseDAO obj = (PipeConfigurationReferenceBaseDAO) target;
		obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
		obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
		obj.setPartition((getPartition() != null) ? getPartition() : null);
		obj.setOwner((getOwner() != null) ? getOwner() : null);
		obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
	}

	public void copyFKRelationsTo(final PipeConfigurationReference target) {
	}

	@Override
	public Class getEntityType() {
		return PipeConfigurationReference.class;
	}

	protected String getFieldName(final String fieldName) {
		// For example "startDate" becomes "FIELD_NAME_startDate".
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(final int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	/**
	 * Lazily creates the map, so the result is never null and changes to it change this entity.
	 */
	public Map getExtendedAttributes() {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		// The cast is unchecked, so a wrong type T shows up only where the caller uses the result.
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return (T) this.extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return this.extendedAttributes.put(name, value);
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(final Date startDate) {
		// An out-of-range date is logged as fatal, yet it is still stored; the same pattern guards
		// the other date setters.
		final Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }

        this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(final Date endDate) {
		final Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }

        this.endDate = endDate;
	}

	@Override
	public ConfigurationReferenceState getAdminState() {
		return this.adminState;
	}

	@Override
	public void setAdminState(final ConfigurationReferenceState adminState) {
		this.adminState = adminState;
	}

	@Override
	public ObjectState getObjectState() {
		return this.objectState;
	}

	@Override
	public void setObjectState(final ObjectState objectState) {
		this.objectState = objectState;
	}

	@Override
	public Activity getActivity() {
		return this.activity;
	}

	@Override
	public void setActivity(final Activity activity) {
		this.activity = activity;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(final Date lastModifiedDate) {
		final Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }

        this.createdDate = createdDate;	
    }

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(final String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getPartition() {
		return this.partition;
	}

	@Override
	public void setPartition(final String partition) {
		this.partition = partition;
	}

	@Override
	public String getOwner() {
		return this.owner;
	}

	@Override
	public void setOwner(final String owner) {
		this.owner = owner;
	}

	@Override
	public String getPermissions() {
		return this.permissions;
	}

	@Override
	public void setPermissions(final String permissions) {
		this.permissions = permissions;
	}

	@Override
	public Pipe getReferencedPipe() {
		return this.referencedPipe;
	}

	@Override
	public void setReferencedPipe(final Pipe pipeRef) {
		// The argument must be a PipeBaseDAO, or the cast throws ClassCastException.
		final PipeBaseDAO referencedPipe = (PipeBaseDAO) pipeRef;
		// A transient pipe is persisted first only when this reference is itself managed inside an
		// active transaction and the pipe is not deleted; in every other case the pipe is just
		// assigned.
		if (isTransactionActive()
				&& (referencedPipe != null)
				&& !referencedPipe.isDeleted()
				&& isPersistent()
				&& referencedPipe.isTransient()) {
			getPersistenceManager().persist(referencedPipe);
		}
		this.referencedPipe = referencedPipe;
	}

	@Override
	public LogicalDevice getLogicalDevice() {
		return this.logicalDevice;
	}

	@Override
	public void setLogicalDevice(final LogicalDevice logicalDeviceRef) {
		// Same guarded persist-then-assign pattern as setReferencedPipe, applied to a logical
		// device.
		final LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDeviceRef;
		if (isTransactionActive()
				&& (logicalDevice != null)
				&& !logicalDevice.isDeleted()
				&& isPersistent()
				&& logicalDevice.isTransient()) {
			getPersistenceManager().persist(logicalDevice);
		}
		this.logicalDevice = logicalDevice;
	}

	@Override
	public Service getService() {
		return this.service;
	}

	@Override
	public void setService(final Service serviceRef) {
		// Same guarded persist-then-assign pattern, applied to a service.
		final ServiceDAO service = (ServiceDAO) serviceRef;
		if (isTransactionActive()
				&& (service != null)
				&& !service.isDeleted()
				&& isPersistent()
				&& service.isTransient()) {
			getPersistenceManager().persist(service);
		}
		this.service = service;
	}

	@Override
	public GeographicSite getGeographicSite() {
		return this.geographicSite;
	}

	@Override
	public void setGeographicSite(final GeographicSite geographicSiteRef) {
		// Same guarded persist-then-assign pattern, applied to a geographic site.
		final GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSiteRef;
		if (isTransactionActive()
				&& (geographicSite != null)
				&& !geographicSite.isDeleted()
				&& isPersistent()
				&& geographicSite.isTransient()) {
			getPersistenceManager().persist(geographicSite);
		}
		this.geographicSite = geographicSite;
	}

	@Override
	public Network getNetwork() {
		return this.network;
	}

	@Override
	public void setNetwork(final Network networkRef) {
		// Same guarded persist-then-assign pattern, applied to a network.
		final NetworkBaseDAO network = (NetworkBaseDAO) networkRef;
		if (isTransactionActive()
				&& (network != null)
				&& !network.isDeleted()
				&& isPersistent()
				&& network.isTransient()) {
			getPersistenceManager().persist(network);
		}
		this.network = network;
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		return this.logicalDeviceAccount;
	}

	@Override
	public void setLogicalDeviceAccount(final LogicalDeviceAccount logicalDeviceAccountRef) {
		// Same guarded persist-then-assign pattern, applied to a logical device account.
		final LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountRef;
		if (isTransactionActive()
				&& (logicalDeviceAccount != null)
				&& !logicalDeviceAccount.isDeleted()
				&& isPersistent()
				&& logicalDeviceAccount.isTransient()) {
			getPersistenceManager().persist(logicalDeviceAccount);
		}
		this.logicalDeviceAccount = logicalDeviceAccount;
	}

	@Override
	public String getOid() {
		if (this.oid != null) {
			return this.oid;
		}

		// Until the database assigns an id there is no oid, and nothing is cached, so a later call
		// can still build one.
		if (this.entityId == 0L) {
			return null;
		}

		// For example entityId 42 gives the fully qualified class name followed by "-42".
		this.oid = this.getClass().getName() + "-" + this.entityId;
		return this.oid;
	}

	@Override
	public long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(final long entityId) {
		this.entityId = entityId;
	}

	/**
	 * Returns entityId boxed as a Long.
	 */
	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted; any other type, such as an Integer 5, or null leaves entityId
		// unchanged.
		if (pk != null && pk instanceof Long) {
			this.entityId = (Long) pk;
		}
	}

	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(final String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// True only for ids the database has assigned, which are positive.
		return this.entityId > 0L;
	}

	@PostLoad
	public void postLoad() {
		// Rows loaded with no discriminator value get the default class name.
		if (getEntityClass() == null) {
			setEntityClass("PipeConfigurationReferenceDAO");
		}
		this.useWrapper = true;
		// A loaded object is managed, so it is no longer transient.
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		// Marks the object as managed before unlinking; the six setters run with null, so none of
		// them persists anything.
		this.isTransient = false;
		setReferencedPipe(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	@PrePersist
	public void prePersist() {
		this.isTransient = false;
		// Fills the end-date and audit defaults again just before the insert.
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		this.isTransient = false;
		// Refreshes the default end date and the last-modified stamp just before the update.
		populateAttributes();
	}

	protected void populateAttributes() {
		// Order does not matter: populateTimeBound touches only endDate, and populateTrackable
		// touches only the created and modified dates.
		populateTimeBound();
		populateTrackable();
	}

	@Override
	public boolean isTransient() {
		// The flag wins; otherwise a detached object whose version is still 0 counts as never
		// saved.
		if (isTransient) {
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
		// Managed means neither transient nor detached.
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// A transient object is never detached, so the entity manager is not consulted.
		if (isTransient) {
			return false;
		}
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(final DescriptorEvent event) {
		// EclipseLink write event: the versions collection is handed out unwrapped until
		// postInsert turns the wrapper back on.
		this.useWrapper = false;
	}

	public void aboutToInsert(final DescriptorEvent event) {
		// The discriminator is always stored as "PipeConfigurationReferenceDAO", whatever value
		// was set before.
		if (getEntityClass() == null) {
			setEntityClass("PipeConfigurationReferenceDAO");
		}
		this.entityClass = "PipeConfigurationReferenceDAO";
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			// Changing the field alone is too late at this stage, so the default end date is also
			// written into the pending row.
			event.updateAttributeWithObject("endDate", endDate);
		}
		final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			// The creator and created date are stamped only once, when no creator is known yet;
			// the modifier is stamped on every write that has a user environment.
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		Date newLastModifiedDate = new Date();
		// A new timestamp is used when none exists; an existing one is kept when the object is new
		// or not dirty, and is replaced otherwise.
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

		// push the audit values into the row being inserted
		if (this.lastModifiedDate != null)
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);

		if (this.createdUser != null)
			event.updateAttributeWithObject("createdUser", this.createdUser);

		if (this.createdDate != null)
			event.updateAttributeWithObject("createdDate", this.createdDate);

		if (this.lastModifiedUser != null)
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

		// With no object state yet, the CREATE transition is applied to this object, and both
		// state fields, as they stand after that call, are written into the row.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}

	}

	public void postInsert(final DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preUpdate(final DescriptorEvent event) {
		// Same end-date and audit stamping as aboutToInsert, but here only the object fields
		// change; nothing is pushed into a row.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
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
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(final DescriptorEvent event) {
		// Unwraps the versions collection while the update is written; postUpdate turns the
		// wrapper back on.
		this.useWrapper = false;
	}

	public void postUpdate(final DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(final DescriptorEvent event) {
		// Unwraps the versions collection while the delete is written; postDelete turns the
		// wrapper back on.
		this.useWrapper = false;
	}

	public void postDelete(final DescriptorEvent event) {
		this.useWrapper = true;
		// After deletion the object counts as transient again.
		this.isTransient = true;
	}

	public void postMerge(final DescriptorEvent event) {
		this.useWrapper = true;
		// A merged object is managed, so it is no longer transient.
		this.isTransient = false;
	}

	public void postBuild(final DescriptorEvent event) {
		this.useWrapper = true;
		// A newly built object is managed, so it is no longer transient.
		this.isTransient = false;
	}

	public void postRefresh(final DescriptorEvent event) {
		this.useWrapper = true;
		// A refreshed object is managed, so it is no longer transient.
		this.isTransient = false;
	}

	/**
	 * Guards toString against recursing into itself; it is reset on every exit path.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * Returns the string-representation of this entity.
	 *
	 * @return The string representation of the entity.
	 */
	@Override
	public String toString() {
		// a nested call returns the short form to avoid endless recursion
		if (!inToString) {
			inToString = true;
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}

		// The five flags print in order as persistent, transactional, detached, new and deleted,
		// for example "!PTDND!=TFFFF" for a managed object.
		final char p = isPersistent() ? 'T' : 'F';
		final char t = isTransactional() ? 'T' : 'F';
		final char d = isDetached() ? 'T' : 'F';
		final char n = isNew() ? 'T' : 'F';
		final char dd = isDeleted() ? 'T' : 'F';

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

		// Deleted entities print only the oid and flags, followed by " DELETED ]".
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

	/**
	 * Appends to the caller's builder and also returns the builder's whole text.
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


	@Override
	public Class getAdminStateEnumType() {
		return ConfigurationReferenceState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}

	@Override
	public ConfigurationReferenceEnabled getReferenced() {
		// The stored pipe must be a PipeDAO for this cast to succeed; null is returned as null.
		return (PipeDAO) referencedPipe;
	}

	@Override
	public void setReferenced(final ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
		// Null is allowed and clears the reference; any non-null value that is not a PipeDAO is
		// rejected.
		if (entity != null && !((entity instanceof PipeDAO))) {
			throw new IllegalArgumentException(
					"The entity type is incorrect.");
		}
		setReferencedPipe((PipeDAO) entity);
	}

	@Override
	public void setReferencedBy(final Configurable obj) {
		// The first matching type wins, and the other references are left as they are; null or an
		// unmatched type changes nothing.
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

	@Override
	public Configurable getReferencedBy() {
		// When more than one reference is set, the priority is logical device, then service,
		// geographic site, network and logical device account.
		if (logicalDevice != null) {
			return logicalDevice;
		} else if (service != null) {
			return service;
		} else if (geographicSite != null) {
			return geographicSite;
		} else if (network != null) {
			return network;
		} else if (logicalDeviceAccount != null) {
			return logicalDeviceAccount;
		} else {
			return null;
		}
	}

	@Override
	public void setAdminState(final AdminStateEnum adminState) {
		// Any other AdminStateEnum type throws ClassCastException.
		setAdminState((ConfigurationReferenceState) adminState);
	}

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(final boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	@Override
	public Set<PipeConfigurationReferenceVersion> getVersions() {
		// Gives the entity an empty version set the first time it is read.
		if (this.versions == null) {
			this.versions = new PomsHashSet<PipeConfigurationReferenceVersion>(null, this,
					"versions", PipeConfigurationReference.class,
					PipeConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		// A raw collection, such as one put in by the persistence provider, is wrapped; the same
		// wrapper is reused and re-pointed whenever the underlying collection has been replaced.
		if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
			if (this.versionsWrapper == null) {
				this.versionsWrapper = new PomsHashSet<PipeConfigurationReferenceVersion>(this.versions, this,
						"versions", PipeConfigurationReference.class,
						PipeConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			} else if (this.versions != versionsWrapper.getProxy()) {
				this.versionsWrapper.setProxy(this.versions);
			}
			return this.versionsWrapper;
		} else {
			return this.versions;
		}
	}

	public void setVersions(final HashSet<PipeConfigurationReferenceVersion> versions) {
		final Set<PipeConfigurationReferenceVersion> current = getVersions();
		// Passing the set already in use does nothing; otherwise the current set is cleared before
		// the new elements are linked.
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				// The loop runs over an ArrayList snapshot, so it is not affected if
				// setMasterVersion changes the passed set; each element must be a
				// PipeConfigurationReferenceVersionDAO.
				for (PipeConfigurationReferenceVersion element : new ArrayList<PipeConfigurationReferenceVersion>(versions)) {
					((PipeConfigurationReferenceVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	@Override
	public PipeConfigurationReferenceVersionDAO makeVersionObject() {
		return new PipeConfigurationReferenceVersionDAO();
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	@SuppressWarnings("unused")
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Goes through the setters, so each reference is cleared the same way a caller would clear
		// it.
		setReferencedPipe(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	/**
	 * This is built lazily from the current dates, and rebuilt when they have changed. The
	 * listener is re-attached on every call.
	 */
	@Override
	public TimePeriod getValidFor() {
		// The period is rebuilt only when the dates differ from the ones it holds, so callers keep
		// the same TimePeriod while the dates stay the same.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else {
			validFor.setListener(this);
		}
		return validFor;
	}

	@Override
	public void setValidFor(final TimePeriod validFor) {
		// The listener is attached before the dates are synced, so the new period reports back to
		// this entity.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		// Copies the period's dates into startDate and endDate.
		synchronizeDates();
	}

	private void synchronizeDates() {
		final Date maxDate = Utils.getMaxDate();
		// A null period clears startDate and resets endDate to the maximum date, so for example 1
		// Jan to 31 Mar becomes null to the maximum date.
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		}
		else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			// A null start clears startDate and a null end resets endDate to the maximum date;
			// otherwise each setter runs only when the value actually differs.
			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			}
			else {
				if (!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			if (validForEndDate == null) {
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			}
			else {
				if (!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
	}

	protected void populateTimeBound() {
		// An open end date is stored as the maximum date.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable() {
		// Sets the fields directly, so the date range checks in the setters are not run.
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// The created date is set once and is not overwritten by later calls.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();

		// Trace: a null last-modified date is set to now; an existing one is kept if the object is
		// new or not dirty, and is replaced with now otherwise.
		if (getLastModifiedDate() != null) {
		    if (isNew()) {
		        newLastModifiedDate = null;
		    }
		    else if (!isDirty()) {
				newLastModifiedDate = null;
		    }
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
