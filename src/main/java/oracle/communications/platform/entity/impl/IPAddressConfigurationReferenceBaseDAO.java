/*
 * Maps an abstract JPA entity, kept with its subclasses in the single IPAddressCONFIGREF table,
 * that links an IP address to the object referring to it (a logical device, service, geographic
 * site, network or logical device account) and carries validity dates, states and audit fields.
 * Plain setters store values, while the six link setters also persist a transient target when this
 * entity is persistent inside an active transaction. Defaults come from two routes: the
 * constructor and the JPA @PrePersist/@PreUpdate methods run populateAttributes, and the methods
 * taking a DescriptorEvent stamp users, dates, the discriminator and the initial state, pushing
 * them into the row being written. Those event methods also flip useWrapper and isTransient, which
 * decide whether getVersions returns a wrapping set and how isTransient, isDetached and
 * isPersistent answer.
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
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressConfigurationReference;
import oracle.communications.inventory.api.entity.IPAddressConfigurationReferenceVersion;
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

@InstantiationCopyPolicy
@Entity(name = "IPAddressConfigurationReferenceBase")
@Table(name = "IPAddressCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
public abstract class IPAddressConfigurationReferenceBaseDAO extends PersistentImpl implements IPAddressConfigurationReference {

    /**
     * *********************************************************************************
     * Persistent Attributes
     * ***********************************************************************************
     */

    @Deprecated
    public boolean isPopulated(String n) {
        // Gives the same answer as isDirty(n); there is no separate populated state.
        return isDirty(n);
    }

    public boolean isDirty(String n) {
        // A detached instance always answers false here, before the inherited two-argument dirty
        // check is reached.
        if (isDetached()) return false;
        return isDirty(this, n);
    }

    @Deprecated
    public void unpopulate(String n) {
    }

    // Cached string id, built lazily by getOid from the class name and entityId; never written to
    // the table.
    @Transient
    protected String oid = null;

    // Name/value map held only in memory; each accessor below creates it on first use, so callers
    // never see null.
    @Transient
    protected Map<String, Object> extendedAttributes = null;

    // Filled by the database identity column; it stays 0 until then, which getOid and
    // isEntityIdValid treat as having no id.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
    protected long entityId;

    // Discriminator value for the ENTITYCLASS column; postLoad defaults it when null and
    // aboutToInsert always overwrites it.
    protected String entityClass;

    // Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
    // never written.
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

    // Static, so one value is shared by every instance; only the static accessors below read or
    // change it.
    private static boolean keepHistory = true;


    // Child version rows point back through masterVersion; persist, merge and remove cascade to
    // them, and PrivateOwned makes children dropped from this set be deleted as well.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = IPAddressConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<IPAddressConfigurationReferenceVersion> versions;

    @Transient
    private PomsHashSet<IPAddressConfigurationReferenceVersion> versionsWrapper = null;

    @Transient
    private TimePeriod validFor;

    /**
     * *********************************************************************************
     * FKs
     * ***********************************************************************************
     */

    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDIPADDRESS")
    private IPAddressDAO referencedIPAddress;

    // The link fields here are checked by getReferencedBy in declaration order; they cascade
    // persist and merge but not remove, so deleting this row does not delete the linked objects.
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

    // True for an object built in memory; the load, persist, update, merge, build and refresh
    // paths set it false, and postDelete sets it true again.
    @Transient
    protected boolean isTransient = true;

    // When false, getVersions returns the raw versions set instead of the wrapper; the write
    // events turn it off and back on around each insert, update and delete.
    @Transient
    protected boolean useWrapper = true;

    /**
     * *********************************************************************************
     * Constructors
     * ***********************************************************************************
     */


    public IPAddressConfigurationReferenceBaseDAO() {
        super();
        // Runs the same defaults as prePersist, so a fresh object already has endDate at the max
        // date and createdDate and lastModifiedDate at construction time.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {


        // Only instances of this class hierarchy can be equal; anything else, null included, gives
        // false.
        if (obj instanceof IPAddressConfigurationReferenceBaseDAO) {
            Persistent inst = (Persistent) obj;
            // specific case for entity with generated ID
            if (this.getOid() == null || inst.getOid() == null) {
                return super.equals(obj);
            }
            // The oid contains the runtime class name, so two objects of different subclasses with
            // the same entityId are not equal.
            return (this.getOid().toString().equals(inst.getOid().toString()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 0 until an id exists and the oid's hash afterwards, so it changes when the
        // database assigns entityId.
        if (getOid() == null) return 0;
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(IPAddressConfigurationReferenceBaseDAO obj) {
        copyTo(obj, false);
    }

    // Copies this object's values into obj; with dirtyFieldOnly set, only attributes named in this
    // object's dirty set are copied, while validFor and the extended attributes are copied either
    // way.
    public void copyTo(IPAddressConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (obj == null) {
            return;
        }

        // In dirty-only mode with nothing dirty, obj is left completely untouched, validFor and
        // extended attributes included.
        if (dirtyFieldOnly && !isDirty()) return;

        if (dirtyFieldOnly) {
            // The dirty names go into a map purely for lookup; for example, if only "owner" and
            // "endDate" are dirty, only those two blocks below run.
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The period is cloned so the two objects do not share it; obj.setValidFor then runs
        // synchronizeDates on obj, which copies the period's dates into obj's startDate and
        // endDate whenever they differ, regardless of the dirty filter.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned because Date is mutable; strings and enums below are assigned as
            // they are, since they cannot be changed in place.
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
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }


        // The target map is emptied and refilled from this object's map, so obj ends with exactly
        // these keys; the values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(IPAddressConfigurationReference tRef) {
        if (tRef == null) return;
        // The cast throws ClassCastException if tRef is some other implementation of the
        // interface.
        IPAddressConfigurationReferenceBaseDAO obj = (IPAddressConfigurationReferenceBaseDAO) tRef;


        // Unlike copyTo, this copies every plain attribute with no dirty filter and leaves
        // validFor and the extended attributes alone.
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

        obj.setPartition(getPartition() != null ? getPartition() : null);

        obj.setOwner(getOwner() != null ? getOwner() : null);

        obj.setPermissions(getPermissions() != null ? getPermissions() : null);

    }


    public void copyFKRelationsTo(IPAddressConfigurationReference obj) {
    }

    @Override
    public Class getEntityType() {
        return IPAddressConfigurationReference.class;
    }

    protected String getFieldName(final String fieldName) {
        // Prefixes the given name, e.g. "startDate" becomes "FIELD_NAME_startDate".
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

    // Returns the live map, so a caller's puts and removes change this entity's extended
    // attributes directly.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked: a value of the wrong type only fails with ClassCastException
        // where the caller assigns the result.
        return (T) this.extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return this.extendedAttributes.put(name, value);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();

        // Out-of-range dates are only logged as fatal; the value is still stored below, so callers
        // cannot rely on this setter to reject it.
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }


    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();

        // Same bounds handling as setStartDate: a date past the max or before the min is logged
        // and then stored anyway.
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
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
        Date maxDate = Utils.getMaxDate();

        // Checked against the same platform min and max dates as the other date setters, with the
        // same log-then-store behaviour.
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

        // Same range check; the event methods call this setter with the current time when they
        // first stamp the creator.
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((createdDate != null) && (createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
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

    public IPAddress getReferencedIPAddress() {
        return referencedIPAddress;
    }

    public void setReferencedIPAddress(IPAddress referencedIPAddress2) {
        // The cast requires the DAO implementation; another IPAddress implementation makes it
        // throw ClassCastException.
        IPAddressDAO referencedIPAddress1 = (IPAddressDAO) referencedIPAddress2;
        // A transient target is persisted here only when this entity is already persistent in an
        // active transaction and the target is not deleted, so the link never points at an unsaved
        // object once this one is managed; otherwise the field is just assigned.
        if (this.isTransactionActive() && (referencedIPAddress1 != null) && !referencedIPAddress1.isDeleted() && this.isPersistent()) {
            if (referencedIPAddress1.isTransient()) {
                this.getPersistenceManager().persist(referencedIPAddress1);
            }
        }

        // Assigned in every case, so passing null clears the link without touching the persistence
        // manager.
        this.referencedIPAddress = referencedIPAddress1;

    }

    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    // Follows the same cast, persist-if-transient and assign steps as setReferencedIPAddress; the
    // service, site, network and account setters below do the same.
    public void setLogicalDevice(LogicalDevice logicalDevice2) {
        LogicalDeviceBaseDAO logicalDevice1 = (LogicalDeviceBaseDAO) logicalDevice2;
        if (this.isTransactionActive() && (logicalDevice1 != null) && !logicalDevice1.isDeleted() && this.isPersistent()) {
            if (logicalDevice1.isTransient()) {
                this.getPersistenceManager().persist(logicalDevice1);
            }
        }

        this.logicalDevice = logicalDevice1;

    }

    public Service getService() {
        return service;
    }

    public void setService(Service service2) {
        ServiceDAO service1 = (ServiceDAO) service2;
        if (this.isTransactionActive() && (service1 != null) && !service1.isDeleted() && this.isPersistent()) {
            if (service1.isTransient()) {
                this.getPersistenceManager().persist(service1);
            }
        }

        this.service = service1;

    }

    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    public void setGeographicSite(GeographicSite geographicSite2) {
        GeographicSiteDAO geographicSite1 = (GeographicSiteDAO) geographicSite2;
        if (this.isTransactionActive() && (geographicSite1 != null) && !geographicSite1.isDeleted() && this.isPersistent()) {
            if (geographicSite1.isTransient()) {
                this.getPersistenceManager().persist(geographicSite1);
            }
        }

        this.geographicSite = geographicSite1;

    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network2) {
        NetworkBaseDAO network1 = (NetworkBaseDAO) network2;
        if (this.isTransactionActive() && (network1 != null) && !network1.isDeleted() && this.isPersistent()) {
            if (network1.isTransient()) {
                this.getPersistenceManager().persist(network1);
            }
        }

        this.network = network1;

    }

    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount2) {
        LogicalDeviceAccountBaseDAO logicalDeviceAccount1 = (LogicalDeviceAccountBaseDAO) logicalDeviceAccount2;
        if (this.isTransactionActive() && (logicalDeviceAccount1 != null) && !logicalDeviceAccount1.isDeleted() && this.isPersistent()) {
            if (logicalDeviceAccount1.isTransient()) {
                this.getPersistenceManager().persist(logicalDeviceAccount1);
            }
        }

        this.logicalDeviceAccount = logicalDeviceAccount1;

    }


    /**
     * *********************************************************************************
     * Persistent Methods Implementation
     * ***********************************************************************************
     */

    public String getOid() {
        // Once built, the cached oid is returned even if entityId is changed afterwards.
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        // For example, a subclass named x.FooDAO with entityId 42 gets the oid "x.FooDAO-42".
        oid = this.getClass().getName() + "-" + this.entityId;
        return oid;
    }

    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long pk) {
        this.entityId = pk;
    }

    public Object getPrimaryKey() {
        return this.entityId;
    }


    public void setPrimaryKey(Object pk) {
        // Non-Long keys are silently ignored, e.g. an Integer 5 leaves entityId unchanged.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {

        // Only a positive id counts as assigned; 0 means the identity column has not filled it
        // yet.
        if (this.entityId > 0) {
            return true;
        }

        return false;
    }


    /**
     * *********************************************************************************
     * JPA Listener Method Implementation
     * ***********************************************************************************
     */

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator get the default value, and a loaded object is never
        // transient and goes back to handing out the wrapped versions set.
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPAddressConfigurationReferenceDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }


    @PreRemove
    public void preRemove() {
        // The flag is cleared first so the link setters see a managed object; each then runs with
        // null, which skips their persist step and simply empties all six link fields before the
        // row is removed.
        this.isTransient = false;

        this.setReferencedIPAddress(null);
        this.setLogicalDevice(null);
        this.setService(null);
        this.setGeographicSite(null);
        this.setNetwork(null);
        this.setLogicalDeviceAccount(null);

    }

    @PrePersist
    public void prePersist() {
        // Marks the object as no longer in memory only, then refills endDate and the audit dates
        // before JPA writes it.
        this.isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        // endDate is defaulted before the audit stamps; neither step depends on the other's
        // result.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * *********************************************************************************
     * Business Methods
     * ***********************************************************************************
     */

    public boolean isTransient() {
        // An in-memory object is transient; so is a detached copy whose version is still 0, since
        // no write has yet bumped that version.
        if (isTransient) {
            return true;
        }

        if (this.isDetached() && (entityVersion == 0)) {
            return true;
        }

        return false;
    }

    public boolean isPersistent() {
        // Persistent means neither transient nor detached, so a new object reports false until a
        // callback clears isTransient.
        if (!isTransient() && !isDetached()) {
            return true;
        }

        return false;
    }

    public boolean isDetached() {
        // A transient object answers false without consulting the persistence manager; otherwise
        // JpaEntityHelper decides against the current EntityManager.
        if (isTransient) {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean flag) {
        this.useWrapper = flag;
    }

    public void prePersist(DescriptorEvent e) {
        // Switches getVersions to the raw set for the duration of the write; postInsert switches
        // it back.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent e) {

        if (this.getEntityClass() == null) {
            this.setEntityClass("IPAddressConfigurationReferenceDAO");
        }

        // The discriminator is always forced to this value on insert, whatever the null check
        // above produced.
        this.entityClass = "IPAddressConfigurationReferenceDAO";

        // Here the max date comes from the inventory API Utils, while the setters validate against
        // the platform Utils; updateAttributeWithObject writes the changed value into the row
        // being inserted as well as into the object.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            e.updateAttributeWithObject("endDate", this.endDate);
        }

        //
        // Update the user and date information.
        //
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment no user names are stamped; when present, createdUser and
        // createdDate are set only once, and lastModifiedUser is set on every write.
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // The modification date becomes now unless one already exists and the object is new or
        // unchanged; e.g. the constructor stamp on a new object is kept, while a dirty loaded
        // object gets the current time.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Each non-null audit value is pushed into the row, since changes made to the object at
        // this point would otherwise not be part of the insert.
        if (this.lastModifiedDate != null) // Update attribute with new value
            e.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        if (this.createdUser != null) // Update attribute with new value
            e.updateAttributeWithObject("createdUser", this.createdUser);
        if (this.createdDate != null) // Update attribute with new value
            e.updateAttributeWithObject("createdDate", this.createdDate);
        if (this.lastModifiedUser != null) // Update attribute with new value
            e.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

        // An object inserted without a state is moved through the CREATE transition, and the
        // resulting object and admin states are copied into the row.
        if (objectState == null) {
            //initial state
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);

            e.updateAttributeWithObject("objectState", this.objectState);
            e.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    public void postInsert(DescriptorEvent e) {
        // Restores the wrapped versions set after the insert has finished.
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent e) {

        // Same defaulting of endDate and the user and date stamps as aboutToInsert, but nothing
        // here is pushed into the row through the event, and the discriminator and states are not
        // touched.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }

    public void aboutToUpdate(DescriptorEvent e) {
        // The update, delete and post-write events below bracket each write: raw set during it,
        // wrapper after it.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent e) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent e) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent e) {
        useWrapper = true;
        // After a delete the object counts as in memory only again, so isTransient reports true
        // and isDetached no longer queries the manager.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent e) {
        useWrapper = true;
        // Merged, built and refreshed objects are managed: wrapper on, transient flag off.
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent e) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent e) {
        useWrapper = true;
        this.isTransient = false;
    }


    @Transient
    private boolean inToString = false;


    @Override
    public String toString() {
        // The first call sets the flag and prints in full; a nested call made while it is set
        // resets the flag and returns only the class name and oid.
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }

        // The five flags print in the order of the label: persistent, transactional, detached,
        // new, deleted; e.g. a managed, unchanged row inside a transaction prints "TTFFF".
        char persistentFlag = this.isPersistent() ? 'T' : 'F';
        char transactionalFlag = this.isTransactional() ? 'T' : 'F';
        char detachedFlag = this.isDetached() ? 'T' : 'F';
        char newFlag = this.isNew() ? 'T' : 'F';
        char deletedFlag = this.isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(persistentFlag);
        builder.append(transactionalFlag);
        builder.append(detachedFlag);
        builder.append(newFlag);
        builder.append(deletedFlag);

        // Deleted objects stop after the flags, and the guard is reset on this path too.
        if (this.isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }

        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());

        // Subclasses override getToString to append their own fields after the entity version.
        getToString(builder);

        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {

        // Appends into the caller's builder and returns the whole text built so far, not just
        // these fields.
        builder.append(" startDate=");
        builder.append(this.getStartDate());

        builder.append(" endDate=");
        builder.append(this.getEndDate());

        builder.append(" adminState=");
        builder.append(this.getAdminState());

        builder.append(" objectState=");
        builder.append(this.getObjectState());

        builder.append(" activity=");
        builder.append(this.getActivity());

        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());

        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());

        builder.append(" partition=");
        builder.append(this.getPartition());

        builder.append(" owner=");
        builder.append(this.getOwner());

        builder.append(" permissions=");
        builder.append(this.getPermissions());

        return builder.toString();
    }

    /**
     * This method gives the actual enum class of adminState returned in the call to
     * {@link #getAdminState()}
     * <p>
     * Subclasses can override this method to provide their own enum class.
     *
     * @return The enum Class of the adminState object
     */
    public Class getAdminStateEnumType() {
        return ConfigurationReferenceState.class;
    }

    /**
     * This method gives the value of the adminStateRestricted flag.
     *
     * @return The adminStateRestricted flag
     */
    public boolean getAdminStateRestricted() {
        // Always true for this class.
        return true;
    }

    public ConfigurationReferenceEnabled getReferenced() {
        // The referenced side is always the IP address link.
        return referencedIPAddress;
    }

    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
        // Null clears the link; any entity that is not an IPAddressDAO is rejected with an
        // exception rather than being stored.
        if (entity == null || entity instanceof IPAddressDAO) {
            this.setReferencedIPAddress((IPAddressDAO) entity);
        } else {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
    }

    public void setReferencedBy(Configurable entity) {
        // Sets only the first matching link and clears none of the others; null or any other type
        // matches nothing and changes nothing.
        if (entity instanceof LogicalDevice) {
            this.setLogicalDevice((LogicalDevice) entity);
        } else if (entity instanceof Service) {
            this.setService((Service) entity);
        } else if (entity instanceof GeographicSite) {
            this.setGeographicSite((GeographicSite) entity);
        } else if (entity instanceof Network) {
            this.setNetwork((Network) entity);
        } else if (entity instanceof LogicalDeviceAccount) {
            this.setLogicalDeviceAccount((LogicalDeviceAccount) entity);
        }
    }

    public Configurable getReferencedBy() {
        // Returns the first non-null link in this order, e.g. with both a logical device and a
        // service set, the logical device is returned; null when none is set.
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
        }
        return null;
    }

    public void setAdminState(AdminStateEnum state) {
        // The cast throws ClassCastException for any admin-state enum other than
        // ConfigurationReferenceState.
        setAdminState((ConfigurationReferenceState) state);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    // Static default of HIDE, shared by all instances and changed only through setVisibility.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }


    /**
     * *********************************************************************************
     * Tracking Relationships
     * ***********************************************************************************
     */

    public Set<IPAddressConfigurationReferenceVersion> getVersions() {
        // With no set yet, a new empty PomsHashSet is created and stored directly, tied to the
        // "versions" field and the "masterVersion" back-reference.
        if (this.versions == null) {
            this.versions = new PomsHashSet<IPAddressConfigurationReferenceVersion>(
                    null, this, "versions", IPAddressConfigurationReference.class, IPAddressConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }
        // A set that is not already a PomsHashSet, such as one filled in when the row is loaded,
        // is wrapped while useWrapper is true.
        if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (this.versionsWrapper == null) {
                this.versionsWrapper = new PomsHashSet<IPAddressConfigurationReferenceVersion>(
                        this.versions, this, "versions", IPAddressConfigurationReference.class, IPAddressConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
            } else {
                // If the underlying set was replaced since the wrapper was made, the existing
                // wrapper is pointed at the new one instead of building another.
                if (this.versions != this.versionsWrapper.getProxy()) {
                    this.versionsWrapper.setProxy(this.versions);
                }
            }
            return this.versionsWrapper;
        }
        // Reached when the stored set is already a PomsHashSet or useWrapper is false during a
        // write event.
        return this.versions;
    }

    public void setVersions(HashSet<IPAddressConfigurationReferenceVersion> VersionsLocal) {
        Set<IPAddressConfigurationReferenceVersion> tempVersions = VersionsLocal;
        // Goes through getVersions, so the set cleared below is the wrapper whenever useWrapper is
        // on.
        Set<IPAddressConfigurationReferenceVersion> obj = this.getVersions();
        // Passing the very set already held does nothing; otherwise the current children are
        // cleared before the new ones are attached.
        if (obj != tempVersions) {
            if (obj != null) obj.clear();
            if (tempVersions != null) {
                // Iterates over a copy so the loop is not affected if reassigning a child's master
                // changes the passed set; children are attached by setting their master, not by
                // adding them here.
                for (IPAddressConfigurationReferenceVersion childOb : new ArrayList<IPAddressConfigurationReferenceVersion>(tempVersions)) {
                    ((IPAddressConfigurationReferenceVersionDAO) childOb).setMasterVersion(this);
                }
            }
        }
    }

    public IPAddressConfigurationReferenceVersionDAO makeVersionObject() {
        // Each call returns a new, unattached version object.
        return new IPAddressConfigurationReferenceVersionDAO();
    }


    public void clearRelationships() {
        // Clears the same six links as preRemove, with null passed to every setter so no persist
        // step runs.
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {

        this.setReferencedIPAddress(null);
        this.setLogicalDevice(null);
        this.setService(null);
        this.setGeographicSite(null);
        this.setNetwork(null);
        this.setLogicalDeviceAccount(null);
    }

    /**
     * *********************************************************************************
     * DateBounded Methods
     * ***********************************************************************************
     */

    /**
     * Returns the validFor TimePeriod of this object, creating it from the startDate and endDate attributes
     * if it does not exist yet or they have changed since. This object is registered as the listener of the
     * returned TimePeriod.
     *
     * @return validFor
     */
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            // A cached period whose dates no longer match, e.g. after setEndDate was called
            // directly, is replaced by a new one built from the current fields.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // Null is accepted: synchronizeDates then clears startDate and moves a non-null endDate to
        // the max date.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);

        }
        synchronizeDates();
    }

    /**
     * Copies the validFor startDate and endDate into the startDate and endDate attributes when they differ.
     * A missing validFor or a missing validFor startDate clears startDate; a missing validFor or a missing
     * validFor endDate sets endDate to the maximum date.
     */
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // A null endDate stays null here rather than becoming the max date; only a non-null
            // value that differs from it is moved.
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
                // For example, a period starting on a different day than startDate replaces
                // startDate, going through setStartDate and its range check.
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

    protected void populateTimeBound() {
        // Only a missing endDate is filled; an existing one, even far in the past, is left as it
        // is.
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Clears all four audit fields directly, bypassing the setters; populateTrackable and the
        // event methods fill them again on the next write.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only once, when missing; e.g. after resetTrackable it becomes the
        // time of the next persist or update.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // As in aboutToInsert, an existing modification date is kept for new or unchanged objects;
        // a loaded, dirty object gets the current time.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

}
