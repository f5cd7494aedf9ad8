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
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReference;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReferenceVersion;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Base entity for media stream configuration references. Subclasses share one table and are told
 * apart by ENTITYCLASS. It keeps a validity period in sync with startDate and endDate, creation
 * and modification stamps, one referenced media stream, and owner references of five types.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaStreamConfigurationReferenceBase")
@Table(name = "MediaStreamCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class MediaStreamConfigurationReferenceBaseDAO extends PersistentImpl implements
        MediaStreamConfigurationReference {

    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Stays 0 until the database assigns the identity value. getOid and isEntityIdValid rely on
     * that.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long entityId;

    protected String entityClass;

    /**
     * isTransient treats a detached object still at version 0 as never saved.
     */
    @Version
    protected int entityVersion;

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
     * Static, so one value is shared by every instance rather than kept per object.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = MediaStreamConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<MediaStreamConfigurationReferenceVersion> versions;

    @Transient
    private PomsHashSet<MediaStreamConfigurationReferenceVersion> versionsWrapper = null;

    @Transient
    private TimePeriod validFor;

    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDMEDIASTREAM")
    private MediaResourceBaseDAO referencedMediaStream;

    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICE")
    private ServiceDAO service;

    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;

    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;

    @OneToOne(cascade = { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    /**
     * Returns true if the <code>Persistent</code> object has been modified for
     * the given property name.
     * 
     * @param fieldName
     * @return boolean
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);

    }

    /**
     * Returns true if the <code>Persistent</code> object has been modified from the
     * persisted state
     * 
     * @param fieldName
     * @return boolean
     */
    public boolean isDirty(String fieldName) {
        // A detached object always reports clean.
        if (isDetached()) {
            return false;
        }
        return ((isDirty(this, fieldName)));

    }

    /**
     * Does nothing.
     * 
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName) {

    }

    /**
     * Creates a new instance of MediaStreamConfigurationReferenceBaseDAO.
     */
    public MediaStreamConfigurationReferenceBaseDAO() {

        // A new instance gets an end date at the maximum date and created and last-modified dates
        // of now. lastModifiedDate is still null here, so isNew() is not consulted.
        populateAttributes();

    }

    /**
     * When both sides have OIDs, equality is string equality of the OIDs. Because the OID embeds
     * the concrete class name, equal keys on different subclasses are unequal. If either side
     * lacks an OID, the superclass decides. An argument of another type, or null, is never equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MediaStreamConfigurationReferenceBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());

            }
            else {
                return super.equals(obj);
            }
        }

        return false;
    }

    /**
     * Hashcode of 0 for transient objects.
     */
    public int hashCode() {

        // Return 0 for transient objects
        if (getOid() == null)
            return 0;
        // Hashes the same OID that equals compares.
        return getOid().hashCode();

    }

    public Identifier makeIdentifier() {

        return (new BusinessIdentifierImpl(this, null));

    }

    /*------------------------------------------------------------------------
     * Entity Accessors and Modifiers
     *------------------------------------------------------------------------*/

    public void copyTo(MediaStreamConfigurationReferenceBaseDAO obj) {

        copyTo(obj, false);

    }

    public void copyTo(MediaStreamConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {

        // Nothing to do.
        if (obj == null)
            return;

        // Nothing modified, nothing to copy
        if (dirtyFieldOnly && !isDirty())
            return;

        // Names of the modified fields
        Set<String> dirtySet = null;

        // Local map containing the modified field names
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        // Set current dirty attributes in the map
        if (dirtyFieldOnly) {
            // dirtyMap only records membership: each name maps to itself, and a non-null lookup
            // means that field changed.
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

        }

        // validFor is copied even when only dirty fields are wanted, and getValidFor never returns
        // null here. setValidFor on the target also syncs the target's start and end dates from
        // the copy, so those dates can change even when the date branches below are skipped as
        // clean.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned so the two objects never share a mutable Date. Strings are
            // immutable and are passed as they are.
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone()
                    : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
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
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }

        // We always copy the entire map.
        obj.getExtendedAttributes().clear();
        // Extended attributes are replaced whole in both modes. The values themselves are shared
        // between the two maps, not cloned.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(MediaStreamConfigurationReference target) {

        // Nothing to do.
        if (target == null)
            return;

        // Throws ClassCastException for an implementation that is not a
        // MediaStreamConfigurationReferenceBaseDAO. Unlike copyTo, this copies neither validFor
        // nor extended attributes.
        MediaStreamConfigurationReferenceBaseDAO obj = (MediaStreamConfigurationReferenceBaseDAO) target;

        obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }

    public void copyFKRelationsTo(MediaStreamConfigurationReference target) {

    }

    public Class getEntityType() {
        return MediaStreamConfigurationReference.class;
    }

    /**
     * Builds a String representing a field reference for scoped access
     * (populated, dirty}
     * 
     * @param fieldName
     * @return String
     */
    protected String getFieldName(String fieldName) {

        // For example, "startDate" gives "FIELD_NAME_startDate".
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

        // Does nothing; the OID is derived from the primary key.

    }

    /**
     * Never returns null; the map is created on first access.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Unchecked cast: a mismatched T fails with ClassCastException at the caller's assignment, not
     * here.
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    public Date getStartDate() {

        return startDate;
    }

    public void setStartDate(Date startDate) {

        // Get the max date allowed for this persistent object
        Date maxDate = Utils.getMaxDate();
        // Test if we are over the max date
        if (startDate != null && startDate.after(maxDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "startDate", maxDate });
        }

        // Get the min date allowed for this persistent object
        Date minDate = Utils.getMinDate();
        // Test if we are before the min date
        if (startDate != null && startDate.before(minDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "startDate", minDate });
        }

        // An out-of-range date is only logged. The value is stored anyway, and the other date
        // setters behave the same.
        this.startDate = startDate;

    }

    public Date getEndDate() {

        return endDate;
    }

    public void setEndDate(Date endDate) {

        // Get the max date allowed for this persistent object
        Date maxDate = Utils.getMaxDate();
        // Test if we are over the max date
        if (endDate != null && endDate.after(maxDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "endDate", maxDate });
        }

        // Get the min date allowed for this persistent object
        Date minDate = Utils.getMinDate();
        // Test if we are before the min date
        if (endDate != null && endDate.before(minDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "endDate", minDate });
        }

        this.endDate = endDate;

    }

    public ConfigurationReferenceState getAdminState() {
        return adminState;
    }

    public void setAdminState(ConfigurationReferenceState adminState) {
        this.adminState = adminState;
    }

    public ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Date getLastModifiedDate() {

        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {

        // Get the max date allowed for this persistent object
        Date maxDate = Utils.getMaxDate();
        // Test if we are over the max date
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "lastModifiedDate", maxDate });
        }

        // Get the min date allowed for this persistent object
        Date minDate = Utils.getMinDate();
        // Test if we are before the min date
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "lastModifiedDate", minDate });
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

        // Get the max date allowed for this persistent object
        Date maxDate = Utils.getMaxDate();
        // Test if we are over the max date
        if (createdDate != null && createdDate.after(maxDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "createdDate", maxDate });
        }

        // Get the min date allowed for this persistent object
        Date minDate = Utils.getMinDate();
        // Test if we are before the min date
        if (createdDate != null && createdDate.before(minDate)) {
            // Logging code
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "createdDate", minDate });
        }

        this.createdDate = createdDate;

    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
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

    public MediaResource getReferencedMediaStream() {

        return referencedMediaStream;
    }

    public void setReferencedMediaStream(MediaResource value) {

        // A MediaResource that is not a MediaResourceBaseDAO fails this cast. A transient related
        // object is persisted at once only when a transaction is active, this object is already
        // persistent, and the related one is not deleted. Otherwise it is left to the PERSIST
        // cascade on flush. Null clears the link without persisting anything. The other
        // relationship setters follow the same rule.
        MediaResourceBaseDAO referencedMediaStream = (MediaResourceBaseDAO) value;

        // Transient related objects are only persisted during an active transaction.
        if (isTransactionActive() && referencedMediaStream != null && !referencedMediaStream.isDeleted() && this.isPersistent()
                && referencedMediaStream.isTransient()) {
            getPersistenceManager().persist(referencedMediaStream);
        }
        this.referencedMediaStream = referencedMediaStream;

    }

    public LogicalDevice getLogicalDevice() {

        return logicalDevice;
    }

    public void setLogicalDevice(LogicalDevice value) {

        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) value;

        // Transient related objects are only persisted during an active transaction.
        if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && this.isPersistent()
                && logicalDevice.isTransient()) {
            getPersistenceManager().persist(logicalDevice);
        }
        this.logicalDevice = logicalDevice;

    }

    public Service getService() {

        return service;
    }

    public void setService(Service value) {

        ServiceDAO service = (ServiceDAO) value;

        // Transient related objects are only persisted during an active transaction.
        if (isTransactionActive() && service != null && !service.isDeleted() && this.isPersistent() && service.isTransient()) {
            getPersistenceManager().persist(service);
        }
        this.service = service;

    }

    public GeographicSite getGeographicSite() {

        return geographicSite;
    }

    public void setGeographicSite(GeographicSite value) {

        GeographicSiteDAO geographicSite = (GeographicSiteDAO) value;

        // Transient related objects are only persisted during an active transaction.
        if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && this.isPersistent()
                && geographicSite.isTransient()) {
            getPersistenceManager().persist(geographicSite);
        }
        this.geographicSite = geographicSite;

    }

    public Network getNetwork() {

        return network;
    }

    public void setNetwork(Network value) {

        NetworkBaseDAO network = (NetworkBaseDAO) value;

        // Transient related objects are only persisted during an active transaction.
        if (isTransactionActive() && network != null && !network.isDeleted() && this.isPersistent() && network.isTransient()) {
            getPersistenceManager().persist(network);
        }
        this.network = network;

    }

    public LogicalDeviceAccount getLogicalDeviceAccount() {

        return logicalDeviceAccount;
    }

    public void setLogicalDeviceAccount(LogicalDeviceAccount value) {

        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) value;

        // Transient related objects are only persisted during an active transaction.
        if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted()
                && this.isPersistent() && logicalDeviceAccount.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccount);
        }
        this.logicalDeviceAccount = logicalDeviceAccount;

    }

    /*--------------------------------------------------------------------------
     * Persistent
     *--------------------------------------------------------------------------*/

    /**
     * Returns the OID for the object, or null if the primary key has not been
     * assigned.
     * 
     * @return String
     */
    public String getOid() {

        // The OID is cached on first use and not recomputed, so a later setEntityId leaves it
        // unchanged. A key of 0 means unassigned and yields null without caching. For example,
        // entityId 42 gives the package-qualified class name followed by "-42".
        if (oid != null)
            return oid;

        // No oid for a non-persitent object
        if (entityId == 0L) {

            return null;

        }

        // Set the oid
        oid = this.getClass().getName() + "-" + entityId;

        // return the oid
        return oid;

    }

    /**
     * Gets the primary key for this object. Primarily used by JPA.
     * 
     * @return long
     */
    public long getEntityId() {

        return entityId;
    }

    /**
     * Sets the primary key for this object. Primarily used by JPA or detached
     * object support to be modified... so use this sparingly...
     * 
     * @param entityId
     */
    public void setEntityId(long entityId) {

        this.entityId = entityId;
    }

    /**
     * The generic primary key for this object.
     * 
     * @return Object
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the generic primary key for this object.
     * 
     * @param pk
     */
    public void setPrimaryKey(Object pk) {

        // Only a Long is accepted. An Integer 5 or any other type is ignored silently.
        if (pk != null && pk instanceof Long)
            this.entityId = (Long) pk;

    }

    /**
     * Gets the entity class name without the package
     * 
     * @return String
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the entity class. This should not be modified so use this sparingly.
     * 
     * @param entityClass
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns true if the primary key has been assigned
     * 
     * @return boolean
     */
    public boolean isEntityIdValid() {

        // Only positive keys count as valid, while getOid treats only 0 as unassigned, so a
        // negative key still yields an OID.
        return (entityId > 0L);
    }

    /**
     * Callback method for entity post load.
     */
    @PostLoad
    public void postLoad() {

        // Set the entity class
        if (getEntityClass() == null)
            setEntityClass("MediaStreamConfigurationReferenceDAO");

        // Use the collection wrapper again
        useWrapper = true;

        // Set the flag
        isTransient = false;

    }

    /**
     * Callback method for entity pre-remove.
     */
    @PreRemove
    public void preRemove() {

        // Set the flag
        isTransient = false;

        // Clear the references before removal
        setReferencedMediaStream(null);
        // Null never reaches the persist branch of these setters, so removal persists no related
        // object.
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);

    }

    /**
     * Callback method for entity pre-persist.
     */
    @PrePersist
    public void prePersist() {

        // Set the flag
        isTransient = false;

        // Populate the entity attributes
        populateAttributes();

    }

    /**
     * Callback method for entity pre-update.
     */
    @PreUpdate
    public void preUpdate() {

        // Set the flag
        isTransient = false;

        // Populate the entity attributes
        populateAttributes();

    }

    /**
     * Sets default values for the time bound and trackable attributes.
     */
    protected void populateAttributes() {

        // Populate the time bounds
        populateTimeBound();

        // Populate trackable attributes
        populateTrackable();

    }

    /**
     * Returns true if the object is transient, or detached and never
     * versioned.
     * 
     * @return boolean
     */
    public boolean isTransient() {

        // Besides the flag, a detached object whose version is still 0 counts as transient.
        if (isTransient)
            return true;

        if (isDetached() && entityVersion == 0) {
            // Its transient
            return true;
        }

        // Not transient
        return false;

    }

    /**
     * Returns true if the object is in a persistent state
     * 
     * @return boolean
     */
    public boolean isPersistent() {

        if (!isTransient() && !isDetached()) {
            // Neither transient nor detached
            return true;
        }

        return false;

    }

    /**
     * Returns true if the object is detached with cached object data.
     * 
     * @return boolean
     */
    public boolean isDetached() {

        // The flag short-circuits before the entity manager is consulted.
        if (isTransient) {
            // Cant be detached and transient at the same time.
            return false;
        }

        EntityManager em = getPersistenceManager();
        return (JpaEntityHelper.isDetached(em, this));

    }

    /**
     * Sets whether the versions collection is returned through the wrapper.
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Disables the collection wrapper before insert.
     */
    public void prePersist(DescriptorEvent event) {
        // The wrapper stays off from each pre event until the matching post event, so the
        // persistence layer works on the raw versions collection.
        useWrapper = false;
    }

    /**
     * Sets the discriminator, default dates, trackable fields and initial
     * state before insert.
     */
    public void aboutToInsert(DescriptorEvent event) {

        if (getEntityClass() == null) {
            setEntityClass("MediaStreamConfigurationReferenceDAO");

        }

        // Populate the discriminator value
        this.entityClass = "MediaStreamConfigurationReferenceDAO";

        // An open end date is written as the maximum date rather than null.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Set last modified user
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        // Without a user environment neither user field changes. createdDate is stamped only
        // together with a first createdUser, so an existing creator keeps its creation date.
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                // Set created date
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());

        }

        // Get the last modified date
        Date newLastModifiedDate = new Date();

        // The timestamp is refreshed when none exists yet, or when the object is neither new nor
        // clean. For example, null becomes now. A set value is kept when isNew() is true, or when
        // the object is not new and isDirty() is false. A set value on a dirty, non-new object
        // becomes now.
        if (this.getLastModifiedDate() != null) {

            if (isNew()) {

                // Transient object, dont need to continue
                newLastModifiedDate = null;

            }
            else if (!isDirty()) {
                // Nothing has changed, not even the relationships
                newLastModifiedDate = null;

            }

        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Same rule for the trackable fields. Null values are not pushed into the row.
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

        // A row inserted without an object state gets its initial CREATE transition here. Values
        // changed in aboutToInsert must be written into the event row with
        // updateAttributeWithObject, or the insert keeps the values it was built with.
        if (this.objectState == null) {
            // Initial state transition
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);

            event.updateAttributeWithObject("adminState", adminState);

        }

    }

    /**
     * Re-enables the collection wrapper after insert.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Sets the default end date and the trackable fields before update.
     */
    public void preUpdate(DescriptorEvent event) {

        // Same defaults as aboutToInsert, but nothing is written into the event row and no initial
        // state transition is made.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        // Set last modified user
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                // Set created date
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());

        }

        // Get the last modified date
        Date newLastModifiedDate = new Date();

        if (this.getLastModifiedDate() != null) {

            if (isNew()) {

                // Transient object, dont need to continue
                newLastModifiedDate = null;

            }
            else if (!isDirty()) {
                // Nothing has changed, not even the relationships
                newLastModifiedDate = null;

            }

        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }

    /**
     * Disables the collection wrapper during update.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Re-enables the collection wrapper after update.
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Disables the collection wrapper before delete.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Re-enables the collection wrapper and marks the object transient after
     * delete.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After delete the object reports transient. isDetached() then returns false without the
        // entity manager, and the relationship setters no longer persist related objects from it.
        isTransient = true; // deleted

    }

    /**
     * Re-enables the collection wrapper after merge.
     */
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;

        // No longer transient
        isTransient = false;
    }

    /**
     * Re-enables the collection wrapper after build.
     */
    public void postBuild(DescriptorEvent event) {
        useWrapper = true;

        // No longer transient
        isTransient = false;
    }

    /**
     * Re-enables the collection wrapper after refresh.
     */
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        // No longer transient
        isTransient = false;
    }

    /**
     * For stack protection.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Basic ToString that provides table PK number and Name plus basic info
     * 
     * @return String
     */
    public String toString() {

        // inToString stops recursion when printing reaches this object again, and a reentrant call
        // gets the short form below. The flags after !PTDND! are persistent, transactional,
        // detached, new and deleted; "TFFFF" reads persistent only.
        if (!inToString) {
            inToString = true;

            // Short cut
            char persistentFlag = (isPersistent() ? 'T' : 'F');
            char transactionalFlag = (this.isTransactional() ? 'T' : 'F');
            char detachedFlag = (this.isDetached() ? 'T' : 'F');
            char newFlag = (this.isNew() ? 'T' : 'F');
            char deletedFlag = (this.isDeleted() ? 'T' : 'F');

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);

            // if we are deleted, let someone know and no sense rebuilding text from base classes.
            if (this.isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");

                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            // subclasses may override this to append their own fields
            this.getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false; // just in case we take wrong path
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";

    }

    /**
     * returns a toString represenation of fields in this class. This method is
     * here so subclasses can overwrite and add and append their own fields.
     * 
     * @return String
     */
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

    /**
     * Returns the enum class that supports the admin state type.
     */
    public Class getAdminStateEnumType() {
        return oracle.communications.inventory.api.entity.ConfigurationReferenceState.class;
    }

    /**
     * Returns true; the admin state is restricted.
     */
    public boolean getAdminStateRestricted() {
        return true;
    }

    public ConfigurationReferenceEnabled getReferenced() {
        // Assumes the stored stream is a MediaResourceDAO, as setReferenced guarantees. A stream
        // set through setReferencedMediaStream with another MediaResourceBaseDAO type would fail
        // this cast.
        return (MediaResourceDAO) referencedMediaStream;
    }

    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
        // Null passes the check and clears the reference.
        if (entity != null && !(entity instanceof MediaResourceDAO)) {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        setReferencedMediaStream((MediaResourceDAO) entity);
    }

    public void setReferencedBy(Configurable obj) {
        // Only the first matching type is applied, in this order. Null or any other type changes
        // nothing, and owners set earlier are not cleared.
        if (obj instanceof LogicalDevice) {
            setLogicalDevice((LogicalDevice) obj);
        }

        else if (obj instanceof Service) {
            setService((Service) obj);
        }

        else if (obj instanceof GeographicSite) {
            setGeographicSite((GeographicSite) obj);
        }

        else if (obj instanceof Network) {
            setNetwork((Network) obj);
        }

        else if (obj instanceof LogicalDeviceAccount) {
            setLogicalDeviceAccount((LogicalDeviceAccount) obj);
        }

    }

    public Configurable getReferencedBy() {
        // When several owners are set, the first non-null one wins: logical device, then service,
        // geographic site, network and logical device account.
        if (logicalDevice != null)
            return (logicalDevice);
        if (service != null)
            return (service);
        if (geographicSite != null)
            return (geographicSite);
        if (network != null)
            return (network);
        if (logicalDeviceAccount != null)
            return (logicalDeviceAccount);

        return null;
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum that is not a ConfigurationReferenceState fails this cast.
        setAdminState((ConfigurationReferenceState) adminState);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    public Set<MediaStreamConfigurationReferenceVersion> getVersions() {
        // Never returns null. A missing collection becomes an empty PomsHashSet bound to this
        // owner and to the masterVersion back reference.
        if (versions == null) {
            // initialize
            versions = new PomsHashSet<MediaStreamConfigurationReferenceVersion>(null, this, "versions", MediaStreamConfigurationReference.class, MediaStreamConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }

        // With the wrapper on, a plain collection is exposed through a PomsHashSet that proxies
        // it, and the proxy is re-pointed whenever versions has been replaced. With it off, as
        // between the pre and post descriptor events below, the raw collection is returned.
        if (useWrapper) {

            if (!(versions instanceof PomsHashSet)) {
                if (versionsWrapper == null) {
                    // initialize
                    versionsWrapper = new PomsHashSet<MediaStreamConfigurationReferenceVersion>(versions, this, "versions", MediaStreamConfigurationReference.class, MediaStreamConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
                }
                else if (versions != versionsWrapper.getProxy()) {
                    // if proxy needs to be reset
                    versionsWrapper.setProxy(versions);
                }

                return versionsWrapper;
            }

        }

        return versions;
    }

    public void setVersions(HashSet<MediaStreamConfigurationReferenceVersion> versions) {

        // A set identical to the current one is left alone. Otherwise the current contents are
        // cleared and each new element is pointed at this object through setMasterVersion, because
        // the relationship is mapped by masterVersion on the version side. A null argument only
        // empties the current set, since getVersions never returns null.
        Set<MediaStreamConfigurationReferenceVersion> current = getVersions();

        if (current != versions) {
            if (current != null) {
                current.clear();
            }

            if (versions != null) {
                for (MediaStreamConfigurationReferenceVersion element : new ArrayList<MediaStreamConfigurationReferenceVersion>(versions)) {
                    ((MediaStreamConfigurationReferenceVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    public MediaStreamConfigurationReferenceVersionDAO makeVersionObject() {
        // The new version is neither linked to this object nor added to versions.
        return new MediaStreamConfigurationReferenceVersionDAO();
    }

    public void clearRelationships() {
        this.clearRelationships(true);

    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        setReferencedMediaStream(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    public TimePeriod getValidFor() {
        // Built from the current dates, and built again when they have changed since. The listener
        // is re-attached on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }

        // synchronize other derived fields
        synchronizeDates();
    }

    /**
     * Synchronize date fields with validFor time period.
     */
    @SuppressWarnings("deprecation")
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();
        // No period means an open interval, so start is cleared and end is reset to the maximum
        // date. Setters run only when the value differs, so equal dates are not reassigned.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }

            if (getEndDate() != null && !(getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }

            // A null period end maps to the maximum date, not to null.
            if (validForEndDate == null) {
                if (getEndDate() != null && !(getEndDate().equals(maxDate))) {
                    setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }

        }

    }

    /**
     * Will set default values as necessary for time bound entity.
     */
    protected void populateTimeBound() {

        // If the entity has no end date, set default end date
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears the created and last modified fields.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Will set default values as necessary for new trackable entity.
     */
    protected void populateTrackable() {

        // createdDate is stamped once and never overwritten here.
        if (this.getCreatedDate() == null) {
            // set creation time
            this.setCreatedDate(new Date());
        }

        // Set last modified date time
        Date newLastModifiedDate = new Date();

        // Same rule as in aboutToInsert: a missing timestamp is set to now, and an existing one is
        // refreshed only for a dirty object that is not new.
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {

                // Transient object, dont need to continue
                newLastModifiedDate = null;

            }
            else if (!isDirty()) {
                // Nothing has changed, not even the relationships
                newLastModifiedDate = null;

            }

        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }

}
