/*
 * Maps a persistent configuration reference that ties a physical connector to the object that
 * configures it, which is a logical device, service, geographic site, network or logical device
 * account. All subclasses share one table and are told apart by a string discriminator column.
 * Plain date, state and audit columns sit beside lazy one-to-one links and a private-owned set of
 * version rows. JPA lifecycle callbacks and the DescriptorEvent methods fill in the end date,
 * audit users and dates, and the object state before rows are written. Those callbacks flip the
 * shared isTransient and useWrapper flags: isTransient steers isTransient, isDetached and
 * isPersistent, and useWrapper decides whether getVersions returns a PomsHashSet wrapper or the
 * raw collection. The start and end dates and the cached TimePeriod are kept in step through
 * getValidFor, setValidFor and synchronizeDates.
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
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReferenceVersion;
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

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorConfigurationReferenceBase")
@Table(name = "PhysicalConnectorCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
public abstract class PhysicalConnectorConfigurationReferenceBaseDAO extends PersistentImpl
implements PhysicalConnectorConfigurationReference {

    // Cached result of getOid. It is filled on the first call that finds a nonzero entityId and is
    // never persisted.
    @Transient
    protected String oid = null;

    // Free-form attributes, not persisted, created lazily by each accessor, so callers never get a
    // null map.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Database-generated key. It stays 0 until the row is inserted, and getOid, hashCode and
    // isEntityIdValid all treat 0 as having no identity yet.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
    protected long entityId;

    // Holds the discriminator value. postLoad and aboutToInsert default it to the concrete DAO
    // name when it is missing.
    protected String entityClass;

    // Optimistic-lock counter managed by JPA. isTransient also reads a detached entity with
    // version 0 as never saved.
    @Version
    protected int entityVersion;
    // Defaults to the construction time, so a new reference is valid from the moment it is built
    // unless changed.
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConfigurationReferenceState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // New references start with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;
    // Static, so the flag is shared by every instance of this class and its subclasses in the JVM.
    private static boolean keepHistory = true;
    // Also static and shared class-wide, starting at HIDE, and changed only through setVisibility.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Version rows point back through their masterVersion field. PrivateOwned plus REMOVE cascade
    // ties their lifetime to this reference, so a version dropped from the set or a deleted owner
    // takes its rows with it.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalConnectorConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PhysicalConnectorConfigurationReferenceVersion> versions;

    // Lazily built wrapper that getVersions hands out over the mapped collection while useWrapper
    // is true.
    @Transient
    private PomsHashSet<PhysicalConnectorConfigurationReferenceVersion> versionsWrapper = null;

    // Cached period built from startDate and endDate. It is not persisted; the two date columns
    // are the stored values.
    @Transient
    private TimePeriod validFor;

    // Lazy link to the referenced connector. Each of the owner links below uses the same cascade,
    // fetch and join-column pattern.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDPHYSICALCONNECTOR")

    private PhysicalConnectorBaseDAO referencedPhysicalConnector;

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

    // Starts true for objects built in memory. Load, persist, update, merge, build and refresh
    // callbacks set it false, and postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // Turned off by the DescriptorEvent callbacks while a row is being inserted, updated or
    // deleted, and turned back on afterwards, so getVersions returns the raw collection during
    // those writes.
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated Instead, use isDirty(String)
     */
    @Deprecated

    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached entity always reports false; otherwise the check goes to the inherited
    // isDirty(Object, String).
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated Not supported.
     */
    @Deprecated

    public void unpopulate(String fieldName) {
    }

    // populateAttributes runs at construction, so a new object already has an end date and a
    // created date before any setter is called.
    public PhysicalConnectorConfigurationReferenceBaseDAO() {
        populateAttributes();
    }

    // Any object in this class hierarchy is compared by its oid string when both sides have one.
    // If either oid is null, for example before insert, the comparison falls back to the
    // superclass equals.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PhysicalConnectorConfigurationReferenceBaseDAO) {
            Persistent p = (Persistent)obj;
            if ((getOid() != null) && (p.getOid() != null)) {
                return getOid().toString().equals(p.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    // Entities without an oid all hash to 0, which agrees with equals because an oid is never set
    // to null once it has been built.
    @Override
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // Shortcut for a full copy of all fields.
    public void copyTo(PhysicalConnectorConfigurationReferenceBaseDAO obj) {
        copyTo(obj, false);
    }

    // Copies the plain fields onto obj, cloning dates so the two objects never share a mutable
    // Date. In dirty-only mode only the attributes named by getDirtyAttributeNames are copied, and
    // an entity that is not dirty copies nothing at all.
    public void copyTo(PhysicalConnectorConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        // The dirty names are put into a map so each field test below is a single lookup.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // This runs in both modes. Because setValidFor synchronizes the target's dates from the
        // period, the target's start and end dates follow this object's dates even when only dirty
        // fields are requested.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        // Each guard reads as "copy everything, or this name is in the dirty set". For example,
        // with dirtyFieldOnly true and only owner dirty, only the owner block runs among the
        // guarded ones.
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
            obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("adminState") != null) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("objectState") != null) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("activity") != null) {
            obj.setActivity(getActivity());
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? (java.lang.String)getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? (java.lang.String)getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("partition") != null) {
            obj.setPartition(getPartition() != null ? (java.lang.String)getPartition() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("owner") != null) {
            obj.setOwner(getOwner() != null ? (java.lang.String)getOwner() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("permissions") != null) {
            obj.setPermissions(getPermissions() != null ? (java.lang.String)getPermissions() : null);
        }
        // Extended attributes are replaced wholesale in both modes, by clearing the target map and
        // then copying every entry from this map.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    // Copies all twelve plain columns without the dirty check, validFor or extended attributes. A
    // null target is ignored.
    public void copyPrimitiveTypesTo(PhysicalConnectorConfigurationReference target) {
        if (target == null) {
            return;
        }
        // The cast assumes target is one of these DAOs; any other implementation of the interface
        // throws ClassCastException.
        PhysicalConnectorConfigurationReferenceBaseDAO obj = (PhysicalConnectorConfigurationReferenceBaseDAO)target;
        obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? (java.lang.String)getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? (java.lang.String)getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? (java.lang.String)getPartition() : null);
        obj.setOwner(getOwner() != null ? (java.lang.String)getOwner() : null);
        obj.setPermissions(getPermissions() != null ? (java.lang.String)getPermissions() : null);
    }

    public void copyFKRelationsTo(PhysicalConnectorConfigurationReference target) {
    }

    @Override

    public Class getEntityType() {
        return PhysicalConnectorConfigurationReference.class;
    }

    // Prefixes the name, so "owner" becomes "FIELD_NAME_owner".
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

    // Returns the live map, not a copy, so edits by the caller change this entity's attributes.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked, so a wrong expected type fails only where the caller uses the result.
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    // Returns the previous value for the name, or null if there was none.
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }




    public java.util.Date getStartDate() {
        return startDate;
    }

    // Dates outside the range from Utils.getMinDate to Utils.getMaxDate are only logged as fatal
    // and are still stored. The same check guards endDate, lastModifiedDate and createdDate.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});


        // Assigning the field directly does not refresh validFor; getValidFor rebuilds the period
        // on its next call when the dates differ.
        this.startDate = startDate;

    }




    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});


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

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});


        this.lastModifiedDate = lastModifiedDate;

    }




    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {

        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});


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



    @Override
    public PhysicalConnector getReferencedPhysicalConnector() {
        return referencedPhysicalConnector;
    }

    // Casts to the DAO type, so a foreign PhysicalConnector implementation throws
    // ClassCastException.
    @Override
    public void setReferencedPhysicalConnector(PhysicalConnector referencedPhysicalConnector) {

        PhysicalConnectorBaseDAO physicalConnectorDAO = (PhysicalConnectorBaseDAO) referencedPhysicalConnector;
        // The connector is persisted eagerly only when all hold: a transaction is active, the
        // connector is non-null and not deleted, this reference is already persistent, and the
        // connector is still transient. The other five relation setters use the same rule.
        if ((isTransactionActive() && (physicalConnectorDAO != null) && !physicalConnectorDAO.isDeleted()) && isPersistent() && physicalConnectorDAO.isTransient()) {
            getPersistenceManager().persist(physicalConnectorDAO);
        }
        this.referencedPhysicalConnector = physicalConnectorDAO;

    }



    @Override
    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice) {

        LogicalDeviceBaseDAO logicalDeviceDAO = (LogicalDeviceBaseDAO) logicalDevice;
        if ((isTransactionActive() && (logicalDeviceDAO != null) && !logicalDeviceDAO.isDeleted()) && isPersistent() && logicalDeviceDAO.isTransient()) {
            getPersistenceManager().persist(logicalDeviceDAO);
        }
        this.logicalDevice = logicalDeviceDAO;

    }



    @Override
    public Service getService() {
        return service;
    }

    @Override
    public void setService(Service service) {

        ServiceDAO serviceDAO = (ServiceDAO) service;
        if ((isTransactionActive() && (serviceDAO != null) && !serviceDAO.isDeleted()) && isPersistent() && serviceDAO.isTransient()) {
            getPersistenceManager().persist(serviceDAO);
        }
        this.service = serviceDAO;

    }



    @Override
    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    @Override
    public void setGeographicSite(GeographicSite geographicSite) {

        GeographicSiteDAO geographicSiteDAO = (GeographicSiteDAO) geographicSite;
        if ((isTransactionActive() && (geographicSiteDAO != null) && !geographicSiteDAO.isDeleted()) && isPersistent() && geographicSiteDAO.isTransient()) {
            getPersistenceManager().persist(geographicSiteDAO);
        }
        this.geographicSite = geographicSiteDAO;

    }



    @Override
    public Network getNetwork() {
        return network;
    }

    @Override
    public void setNetwork(Network network) {

        NetworkBaseDAO networkDAO = (NetworkBaseDAO) network;
        if ((isTransactionActive() && (networkDAO != null) && !networkDAO.isDeleted()) && isPersistent() && networkDAO.isTransient()) {
            getPersistenceManager().persist(networkDAO);
        }
        this.network = networkDAO;

    }



    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {

        LogicalDeviceAccountBaseDAO logicalDeviceAccountDAO = (LogicalDeviceAccountBaseDAO) logicalDeviceAccount;
        if ((isTransactionActive() && (logicalDeviceAccountDAO != null) && !logicalDeviceAccountDAO.isDeleted()) && isPersistent() && logicalDeviceAccountDAO.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccountDAO);
        }
        this.logicalDeviceAccount = logicalDeviceAccountDAO;

    }

    // Built from the runtime class name and the key, for example a key of 42 gives the class name
    // followed by "-42". It is cached after the first build.
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        // A key of 0 means not yet inserted. Null is returned and nothing is cached, so a later
        // call picks up the generated key.
        if (entityId == 0) {
            return null;
        }
        oid = getClass().getName() + "-" + entityId;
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

    // Only Long keys are accepted; any other type, or null, leaves entityId unchanged.
    public void setPrimaryKey(Object pk) {
        if ((pk != null) && (pk instanceof Long)) {
            entityId = ((Long)pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // True only for keys assigned by the database, which are positive.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    // Marks a loaded row as managed and defaults the discriminator value for rows that lack one.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("PhysicalConnectorConfigurationReferenceDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    // Unlinks the connector and every possible owner before removal. Null arguments never meet the
    // persist condition in the setters, so no cascading persist is triggered here.
    @PreRemove
    public void preRemove() {
        // Clearing the flag first makes isDetached and isPersistent consult the persistence
        // manager during the unlinking.
        this.isTransient = false;
        setReferencedPhysicalConnector(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    // Both JPA write callbacks fill the defaulted columns again, because setters or resetTrackable
    // may have cleared them since construction.
    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }

    // Order is end date first, then audit dates.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // The flag alone decides when set. Otherwise a detached entity whose entityVersion is still 0
    // also counts as transient, since it was never saved.
    @Override
    public boolean isTransient() {
        
        if (isTransient) {
            
            return true;
        }
        if (isDetached() && (entityVersion == 0)) {
            
            return true;
        }
        
        return false;
    }

    // Persistent means neither transient nor detached, so a deleted-but-managed entity can still
    // report true here.
    @Override
    public boolean isPersistent() {
        
        if (!isTransient() && !isDetached()) {
            
            return true;
        }
        
        return false;
    }

    // A transient object is never reported as detached. Otherwise JpaEntityHelper decides, using
    // the entity manager returned by getPersistenceManager.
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

    // These DescriptorEvent methods bracket each row write. The wrapper is off from prePersist,
    // aboutToUpdate or preDelete until the matching post method.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }


    // Fills the columns of the row about to be inserted. updateAttributeWithObject pushes each
    // value into the row being written, not only the Java field, because plain field changes at
    // this stage would otherwise be missed.
    public void aboutToInsert(DescriptorEvent event) {

        if (getEntityClass() == null) {
            setEntityClass("PhysicalConnectorConfigurationReferenceDAO");
        }
        // Overwrites the name just defaulted above, so every insert from this class stores this
        // discriminator value whatever entityClass held.
        entityClass = "PhysicalConnectorConfigurationReferenceDAO";

        // A null end date becomes Utils.getMaxDate from the inventory API package, meaning the
        // reference is open-ended.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment the audit users are left unchanged.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null) {
            // The creator and the created date are set only once, when no creator is recorded yet;
            // the last modifier is set on every write.
            if (createdUser == null) {
              createdUser = env.getUserName();
              setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // Rule: stamp now, except keep an existing stamp when the entity is new or not dirty. For
        // example, an object built by the constructor already has a stamp and is new, so that
        // stamp survives the insert.
        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null)
        {
           if (isNew()) {
               newLastModifiedDate = null;
           } else if (!this.isDirty()) {
               newLastModifiedDate = null;
           }
        }
        if (newLastModifiedDate != null)
        {
          this.setLastModifiedDate(newLastModifiedDate);
        }
        
        // Only non-null values are pushed, so null columns are left as computed by the write.
        if(lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if(createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if(createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if(lastModifiedUser != null)    
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        // A missing object state is assigned through BusinessInteractionUtils.transition with the
        // CREATE activity, and both the object and admin state columns are then forced into the
        // row.
        if(objectState == null){
          BusinessInteractionUtils.transition(this, null, Activity.CREATE);
          event.updateAttributeWithObject("objectState", objectState);
          event.updateAttributeWithObject("adminState", adminState);
        }
    }

    // Restores the versions wrapper after the insert.
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }


    // Same defaults as aboutToInsert, but the values are not pushed through the event, so they
    // reach only the Java fields.
    public void preUpdate(DescriptorEvent event) {

        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null) {
            if (createdUser == null) {
              createdUser = env.getUserName();
              setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        
        if (getLastModifiedDate() != null)
        {
           if (isNew()) {
           	newLastModifiedDate = null;
           } else if (!this.isDirty()) {
               newLastModifiedDate = null;
           }
        }
        if (newLastModifiedDate != null)
        {
           this.setLastModifiedDate(newLastModifiedDate);
        }
    }


    // The wrapper stays off until postUpdate.
    public void aboutToUpdate(DescriptorEvent event) {
        
            useWrapper = false;
    }




    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }


    // The wrapper stays off until postDelete.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;

    }




    // A deleted row leaves the object transient again, so isTransient reports true afterwards.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }




    // merge, build and refresh all yield a managed instance, so the wrapper is re-enabled and the
    // transient flag cleared.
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

    // Re-entry guard for toString, set while a description is being built.
    @Transient
    private boolean inToString = false;

    // Prints the class name, oid and five state flags, then the fields unless the entity is
    // deleted. A nested call made while building returns a short form instead of recursing.
    @Override
      public String toString()
      {
        if (!inToString)
        {
          // guard against infinite recursion
          inToString = true;
          char p = isPersistent()       ? 'T' : 'F';
          char t = isTransactional()    ? 'T' : 'F';
          char d = isDetached()         ? 'T' : 'F';
          char n = isNew()              ? 'T' : 'F';
          char dd = isDeleted()         ? 'T' : 'F';

          StringBuilder builder = new StringBuilder();
          builder.append("[");
          builder.append(" ");
          builder.append(this.getClass().getSimpleName());
          builder.append(" oid=");
          builder.append(getOid());
          // The five letters after this label are T or F for persistent, transactional, detached,
          // new and deleted, in that order.
          builder.append(" !PTDND!=");
          builder.append(p);
          builder.append(t);
          builder.append(d);
          builder.append(n);
          builder.append(dd);
          // if deleted, stop here
          if (isDeleted())
          {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
          }
          builder.append(" entityVersion=");
          builder.append(getEntityVersion());
          getToString(builder);
          builder.append(" ]");
          inToString = false;
          return builder.toString();
        }
        else
        {
          // The nested call also clears the guard, so the outer call may run its remaining steps
          // unguarded.
          inToString = false;
          return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
      }

      // Appends the field values to builder and also returns the whole text. The last-modified
      // fields are not printed.
      protected String getToString(StringBuilder builder)
      {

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

    // The admin state of this reference uses the ConfigurationReferenceState enum, not a general
    // admin enum.
    @Override
    public Class getAdminStateEnumType() {
        return ConfigurationReferenceState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    // The cast needs the concrete PhysicalConnectorDAO; a referenced connector of another subclass
    // of the base DAO throws ClassCastException.
    @Override
    public ConfigurationReferenceEnabled getReferenced() {
        return (PhysicalConnectorDAO)referencedPhysicalConnector;
    }

    // Null clears the reference; any other type is rejected.
    @Override
    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {

        if (entity != null && !(entity instanceof PhysicalConnectorDAO))
            throw new IllegalArgumentException("The entity type is incorrect.");
        setReferencedPhysicalConnector((PhysicalConnectorDAO)entity);
    }

    // Sets only the first matching owner link, in the order shown, and leaves the other links
    // unchanged. An object of none of these types is ignored.
    @Override
    public void setReferencedBy(Configurable obj) {
        if (obj instanceof LogicalDevice) {
            setLogicalDevice((LogicalDevice)obj);
        } else if (obj instanceof Service) {
            setService((Service)obj);
        } else if (obj instanceof GeographicSite) {
            setGeographicSite((GeographicSite)obj);
        } else if (obj instanceof Network) {
            setNetwork((Network)obj);
        } else if (obj instanceof LogicalDeviceAccount) {
            setLogicalDeviceAccount((LogicalDeviceAccount)obj);
        }
    }

    // Returns the first non-null owner in the fixed order logical device, service, geographic
    // site, network, logical device account, or null when none is set.
    @Override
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

    // The cast throws ClassCastException for any AdminStateEnum that is not a
    // ConfigurationReferenceState.
    @Override
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((ConfigurationReferenceState)adminState);

    }

    // Class-wide setting, read and written without synchronization.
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

    // A null collection is replaced by a PomsHashSet with no backing set. A collection of another
    // type, such as one from the persistence layer, is wrapped while useWrapper is true.
    @Override
    public Set<PhysicalConnectorConfigurationReferenceVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet<PhysicalConnectorConfigurationReferenceVersion>(null, this, "versions", PhysicalConnectorConfigurationReference.class, PhysicalConnectorConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }
        // The wrapper is reused across calls. If the mapped collection has been replaced, for
        // example after a refresh, the wrapper is pointed at the new one.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<PhysicalConnectorConfigurationReferenceVersion>(versions, this, "versions",
                    PhysicalConnectorConfigurationReference.class, PhysicalConnectorConfigurationReferenceVersionDAO.class,
                    "masterVersion", false, true);
            } else {
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        }
        return versions;
    }

    // Clears the current set, which may be the wrapper, unless the caller passed that same
    // instance, then makes this reference the master of every passed element.
    public void setVersions(HashSet<PhysicalConnectorConfigurationReferenceVersion> versions) {

        Set<PhysicalConnectorConfigurationReferenceVersion> current = this.getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Loops over a copy, so the loop is unaffected if setMasterVersion changes the
                // passed set.
                for (PhysicalConnectorConfigurationReferenceVersion element : new ArrayList<PhysicalConnectorConfigurationReferenceVersion>(versions)) {
                    ((PhysicalConnectorConfigurationReferenceVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    // Returns a fresh version object with no link to this reference; the caller attaches it.
    @Override
    public PhysicalConnectorConfigurationReferenceVersionDAO makeVersionObject() {
        PhysicalConnectorConfigurationReferenceVersionDAO obj = new PhysicalConnectorConfigurationReferenceVersionDAO();

        return obj;
    }


    public void clearRelationships() {
        clearRelationships(true);
    }

    // Drops the connector and every owner link through the normal setters.
    public void clearRelationships(boolean clearRelsForSuperClass) {

        setReferencedPhysicalConnector((PhysicalConnector)null);
        setLogicalDevice((LogicalDevice)null);
        setService((Service)null);
        setGeographicSite((GeographicSite)null);
        setNetwork((Network)null);
        setLogicalDeviceAccount((LogicalDeviceAccount)null);
    }

    // Never returns null. It is built from the current dates, rebuilt when they change, and the
    // listener is reattached on every call.
    @Override
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // The period gets this entity as its listener, and the stored dates are rewritten to match it
    // right away.
    @Override
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    // With no period, startDate becomes null and endDate becomes the max date. With a period, each
    // date is copied from it, except that a null period end maps to the max date rather than null.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // Writes only when a value actually differs, so unchanged dates are not assigned
            // again.
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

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

    // Open-ended references store the max date rather than null.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

        // Nulls the four audit fields directly, bypassing the setters and their range logging. The
        // next write callback fills them again.
        public void resetTrackable() {
            createdUser = null;
            createdDate = null;
            lastModifiedUser = null;
            lastModifiedDate = null;
        }

    // Always sets a created date if missing. lastModifiedDate uses the same rule as the
    // DescriptorEvent callbacks: stamp now unless a stamp exists and the entity is new or not
    // dirty.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate =  new Date();

        if (getLastModifiedDate() != null) {
           if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
               newLastModifiedDate = null;
           }
        }
        if (newLastModifiedDate != null)
        {
           this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
