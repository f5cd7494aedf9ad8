/*
 * Abstract JPA entity, stored in a single table with a string discriminator column, that records
 * one configuration reference. It holds validity dates, state enums, audit fields, owner and
 * permission strings, a lazily loaded set of version rows, a link to the referenced custom object,
 * and one link for each kind of entity that can refer to it. The link setters persist a transient
 * target right away when this entity is already persistent inside an active transaction. The JPA
 * callbacks and the methods taking an EclipseLink DescriptorEvent fill in audit fields, default
 * the end date to the maximum date, and flip the shared useWrapper and isTransient flags. Those
 * flags decide whether getVersions hands out a PomsHashSet wrapper and how isTransient,
 * isPersistent and isDetached answer. The TimePeriod from getValidFor is kept in step with
 * startDate and endDate in both directions.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReference;
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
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
 * Database access object for CustomObjectConfigurationReference
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectConfigurationReferenceBase")
@Table(name = "CustomObjectCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class CustomObjectConfigurationReferenceBaseDAO extends PersistentImpl
        implements CustomObjectConfigurationReference {

    /**
     * Answers with the dirty check, so a field counts as populated only when it has changed on an
     * attached entity.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    /**
     * A detached entity always reports clean; otherwise the check goes to the inherited
     * two-argument isDirty.
     */
    public boolean isDirty(String fieldName) {
        if (this.isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    /**
     * Has no effect: the field keeps both its value and its dirty state.
     */
    @Deprecated
    public void unpopulate(String fieldName) {}

    /**
     * Cache for getOid, built on first call once entityId is non-zero; it is not stored in the
     * table.
     */
    @Transient protected String oid = null;
    /**
     * Created on first use by any of the three extended-attribute accessors and never persisted.
     */
    @Transient protected Map<String, Object> extendedAttributes;

    /**
     * Zero means no id has been assigned yet; getOid and isEntityIdValid both rely on that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long entityId;

    /**
     * Set to a fixed class name by postLoad when it is null, and overwritten with that name on
     * every insert by aboutToInsert.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter; isTransient also treats a detached entity whose version is still 0
     * as never saved.
     */
    @Version
    protected int entityVersion;

    /**
     * Defaults to the moment the object is constructed, not the moment it is saved.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();
    /**
     * Stays null only until populateTimeBound or aboutToInsert replaces it with the maximum date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConfigurationReferenceState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * New objects start in CREATE, matching the transition aboutToInsert applies when objectState
     * is null.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    /**
     * Static, so a change through setKeepHistory affects every instance of this class in the JVM.
     */
    private static boolean keepHistory = true;

    /**
     * Static default shared by all instances; only the static getter and setter touch it.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The version entity owns the foreign key through its masterVersion field. Cascade REMOVE
     * deletes versions along with this entity, and EclipseLink's PrivateOwned deletes a version
     * once it is removed from this set.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = CustomObjectConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<CustomObjectConfigurationReferenceVersion> versions;
    /**
     * Wrapper built once around the provider-loaded collection and reused; getVersions re-points
     * it when the provider swaps in a new collection.
     */
    @Transient
    private PomsHashSet<CustomObjectConfigurationReferenceVersion> versionsWrapper = null;

    /**
     * Cached period view of startDate and endDate; getValidFor rebuilds it whenever the dates no
     * longer match.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Target of this reference. getReferenced casts it to CustomObjectDAO, so it must hold that
     * subtype when that method is used.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDCUSTOMOBJECT")
    private CustomObjectBaseDAO referencedCustomObject;

    /**
     * This and the next four links are the possible referrers. getReferencedBy checks them in this
     * order: logical device, service, geographic site, network, logical device account.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;
    
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICE")
    private ServiceDAO service;
    
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;
    
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;
    
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;



    /**
     * True for a freshly constructed object. Load, persist, update, remove, merge, build and
     * refresh callbacks set it to false, and postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient=true;

    /**
     * Set to false between the pre and post descriptor events of an insert, update or delete, so
     * that getVersions returns the raw collection while the provider writes the row.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * populateAttributes runs at once, so a new object already has endDate at the maximum date and
     * createdDate and lastModifiedDate at the current time.
     */
    public CustomObjectConfigurationReferenceBaseDAO() {
        populateAttributes();
    }

    /**
     * Two entities with oids compare by oid text. For example, two instances of the same class
     * that both have entityId 42 get the same oid and are equal. If either oid is null because no
     * id has been assigned, the inherited equality decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CustomObjectConfigurationReferenceBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if (this.getOid() != null && persistent.getOid() != null)
                return this.getOid().toString().equals(persistent.getOid().toString());
            else
                return super.equals(obj);
        } else
            return false;
    }

    /**
     * Every entity without an id hashes to 0. The value changes once entityId is assigned, because
     * the oid is then built from the class name and id.
     */
    @Override
    public int hashCode() {
        if (this.getOid() == null)
            return 0;
        else
            return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Full copy: every scalar field, the validity period and the extended attributes.
     */
    public void copyTo(CustomObjectConfigurationReferenceBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly set, an entity that is not dirty copies nothing, and a dirty one copies
     * only the fields named in getDirtyAttributeNames. Dates are cloned so the two objects do not
     * share mutable Date instances, while strings and enums are shared. Links to other entities
     * and versions are never copied.
     */
    public void copyTo(CustomObjectConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        if (dirtyFieldOnly && !this.isDirty())
            return;

        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Copied whatever the flag says. setValidFor on the target then re-syncs the target's
        // start and end dates from this period. For example, with only owner dirty, the target
        // still receives this entity's dates by that route, along with owner and the extended
        // attributes.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate(this.getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate(this.getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            obj.setAdminState(this.getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            obj.setObjectState(this.getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            obj.setActivity(this.getActivity());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);

        // The target's map is emptied and refilled even in dirty-only mode; the values themselves
        // are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies every scalar field regardless of dirty state, but not validFor, extended attributes
     * or links. A target that is not this DAO type fails with ClassCastException, and a null
     * target is ignored.
     */
    public void copyPrimitiveTypesTo(CustomObjectConfigurationReference target) {
        if (target == null)
            return;

        CustomObjectConfigurationReferenceBaseDAO obj = (CustomObjectConfigurationReferenceBaseDAO)target;
        obj.setStartDate(this.getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }

    /**
     * Intentionally empty: the one-to-one links are not carried over by this copy.
     */
    public void copyFKRelationsTo(CustomObjectConfigurationReference target) { }

    @Override
    public java.lang.Class getEntityType() {
        return oracle.communications.inventory.api.entity.CustomObjectConfigurationReference.class;
    }

    /**
     * For example, "owner" becomes "FIELD_NAME_owner".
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

    /**
     * Does nothing; the isTransient flag and persistence state are left as they are.
     */
    public void makeTransient() { }

    /**
     * Returns the live map, so callers' puts and removes change this entity's attributes directly.
     */
    public java.util.Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * The cast is unchecked, so a wrong expected type surfaces as ClassCastException in the
     * caller's assignment, not here.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Returns the previous value for the name, or null if there was none.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * Out-of-range dates are only logged as fatal; the value is stored anyway. The comparisons are
     * strict, so a date exactly equal to the maximum or minimum passes without a log entry, and
     * null skips both checks.
     */
    public void setStartDate(java.util.Date startDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate } );
        }
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Same logging-only range check as setStartDate.
     */
    public void setEndDate(java.util.Date endDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate } );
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

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Same logging-only range check as setStartDate.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate } );
        }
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

    /**
     * Same logging-only range check as setStartDate.
     */
    public void setCreatedDate(java.util.Date createdDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate } );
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

    @Override
    public oracle.communications.inventory.api.entity.CustomObject getReferencedCustomObject() {
        return referencedCustomObject;
    }

    /**
     * The argument must be a CustomObjectBaseDAO, or the cast throws. The target is persisted at
     * once only when a transaction is active, this entity is persistent, and the target is
     * transient and not deleted. In every other case the link is just assigned, and the
     * MERGE/PERSIST cascade acts at flush. Null clears the link.
     */
    @Override
    public void setReferencedCustomObject(oracle.communications.inventory.api.entity.CustomObject referencedCustomObjectValue) {
        CustomObjectBaseDAO referencedCustomObject = (CustomObjectBaseDAO) referencedCustomObjectValue;
        if (isTransactionActive() && referencedCustomObject != null && !referencedCustomObject.isDeleted() && isPersistent() && referencedCustomObject.isTransient()) {
            getPersistenceManager().persist(referencedCustomObject);
        }
        this.referencedCustomObject = referencedCustomObject;
    }

    @Override
    public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    /**
     * Follows the same cast, persist-then-assign rule as setReferencedCustomObject, for the
     * logical device link.
     */
    @Override
    public void setLogicalDevice(oracle.communications.inventory.api.entity.LogicalDevice logicalDeviceValue) {
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDeviceValue;
        if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && isPersistent() && logicalDevice.isTransient()) {
            getPersistenceManager().persist(logicalDevice);
        }
        this.logicalDevice = logicalDevice;
    }

    @Override
    public Service getService() {
        return service;
    }

    /**
     * Follows the same cast, persist-then-assign rule as setReferencedCustomObject, for the
     * service link.
     */
    @Override
    public void setService(Service serviceValue) {
        ServiceDAO service = (ServiceDAO)serviceValue;
        if (isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient()) {
            getPersistenceManager().persist(service);
        }
        this.service = service;
    }
    @Override
    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    /**
     * Follows the same cast, persist-then-assign rule as setReferencedCustomObject, for the
     * geographic site link.
     */
    @Override
    public void setGeographicSite(GeographicSite geographicSiteValue) {
        GeographicSiteDAO geographicSite = (GeographicSiteDAO)geographicSiteValue;
        if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && isPersistent() && geographicSite.isTransient()) {
            getPersistenceManager().persist(geographicSite);
        }
        this.geographicSite = geographicSite;
    }
    @Override
    public Network getNetwork() {
        return network;
    }

    /**
     * Follows the same cast, persist-then-assign rule as setReferencedCustomObject, for the
     * network link.
     */
    @Override
    public void setNetwork(Network networkValue) {
        NetworkBaseDAO network = (NetworkBaseDAO)networkValue;
        if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent() && network.isTransient()) {
            getPersistenceManager().persist(network);
        }
        this.network = network;
    }
    
    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    /**
     * Follows the same cast, persist-then-assign rule as setReferencedCustomObject, for the
     * logical device account link.
     */
    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountValue) {
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO)logicalDeviceAccountValue;
        if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && isPersistent() && logicalDeviceAccount.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccount);
        }
        this.logicalDeviceAccount = logicalDeviceAccount;
    }

    /**
     * Uses the runtime class name, so an entity of a subclass with entityId 42 gets "<subclass
     * name>-42". The result is cached, so a later setEntityId does not change an oid that has
     * already been built.
     */
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + '-' + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Does not clear the cached oid.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Only a Long is accepted. Null, or any other type such as Integer, leaves entityId unchanged
     * without error.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Return <code>true</code> if the entity id is greater than 0, <code>false</code> otherwise.
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    /**
     * Rows loaded without a discriminator value get the default class name. Marking the entity
     * non-transient here makes isTransient and isPersistent reflect that it came from the
     * database.
     */
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null)
            this.setEntityClass("CustomObjectConfigurationReferenceDAO");
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Clears all six links through their setters before removal. Those links cascade only MERGE
     * and PERSIST, so the related entities themselves are left in place.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setReferencedCustomObject(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    /**
     * Marks the entity non-transient, then refreshes the end date and audit dates before the
     * insert.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Marks the entity non-transient and refreshes the end date and audit dates before the update.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Fills the end date first, then the created and last-modified dates; neither step overwrites
     * a non-null end or created date.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * True while the flag is set, or when the entity is detached and its version is still 0,
     * meaning it was never written. isDetached returns false when the flag is set, so the two
     * methods do not call each other in a loop.
     */
    @Override
    public boolean isTransient() {
        if (isTransient)
            return true;
        else if (isDetached() && entityVersion == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Persistent means neither transient nor detached, which requires the persistence manager's
     * detachment check to succeed.
     */
    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached())
            return true;
        else
            return false;
    }

    /**
     * A transient entity is never reported as detached. Otherwise the answer comes from
     * JpaEntityHelper, using this entity's own persistence manager.
     */
    public boolean isDetached() {
        if (isTransient)
            return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Lets callers switch getVersions between the wrapped and the raw collection outside the event
     * cycle.
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }


    /**
     * Starts the insert window in which getVersions hands the provider the raw collection;
     * postInsert closes it.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Audit and default values are written both on the object and into the pending row with
     * updateAttributeWithObject, since at this stage changing only the object would not reach the
     * insert. entityClass always ends as the fixed name, whatever it held before.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("CustomObjectConfigurationReferenceDAO");
        }

        entityClass = "CustomObjectConfigurationReferenceDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // get the user name from user environment and set it to the last modified user field
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // createdUser and createdDate are set only once, when no creator is recorded, while
        // lastModifiedUser is replaced on every insert. Without a user environment none of the
        // three changes.
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // The timestamp moves to now unless one already exists and the entity is either new or not
        // dirty. For example, an object built by the constructor already carries a
        // lastModifiedDate and is new, so it keeps that time.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
              if (this.isNew())
                  newLastModifiedDate = null;
              else if (!this.isDirty())
                  newLastModifiedDate = null;
          }
          if (newLastModifiedDate != null)
              this.setLastModifiedDate(newLastModifiedDate);
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

        // A row inserted without an object state gets the CREATE transition, and the resulting
        // objectState and adminState are written into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }

    }

    /**
     * Ends the insert window, so getVersions returns the wrapper again.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Applies the same end-date and audit rules as aboutToInsert, but only to the object. Nothing
     * is pushed into the event row here.
     */
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        // get the user name from user environment and set it to the last modified user field
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
              if (this.isNew())
                  newLastModifiedDate = null;
              else if (!this.isDirty())
                  newLastModifiedDate = null;
          }
          if (newLastModifiedDate != null)
              this.setLastModifiedDate(newLastModifiedDate);
    }

    /**
     * Starts the update window in which getVersions returns the raw collection.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Ends the update window, so getVersions returns the wrapper again.
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Starts the delete window in which getVersions returns the raw collection.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * After deletion the object counts as transient again, so the link setters and isPersistent
     * treat it as unsaved.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    /**
     * Merge, build and refresh all leave the entity in the same state: wrapper on and no longer
     * transient.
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
     * Re-entry guard: a nested toString on the same instance during printing gets the short form
     * instead of recursing.
     */
    @Transient private boolean inToString = false;

    /**
     * The five flag letters give, in order, persistent, transactional, detached, new and deleted,
     * each as T or F. For example, "TFFFF" is a persistent entity outside a transaction. A deleted
     * entity stops after the flags, and the guard is reset on every return path.
     */
    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            char persistentFlag = (isPersistent() ? 'T':'F');
            char transactionalFlag = (isTransactional() ? 'T':'F');
            char detachedFlag = (isDetached() ? 'T':'F');
            char newFlag = (isNew() ? 'T':'F');
            char deletedFlag = (isDeleted() ? 'T':'F');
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
            if (isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());           
            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " +this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    /**
     * Appends the scalar fields except the last-modified pair, and returns the whole builder
     * contents, including anything appended before the call.
     */
    protected String getToString(StringBuilder builder) {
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

    @Override
    public Class getAdminStateEnumType() {
        return oracle.communications.inventory.api.entity.ConfigurationReferenceState.class;
    }

    /**
     * Always true for this entity.
     */
    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }


    /**
     * Returns the referenced custom object as a CustomObjectDAO, so a referenced object of any
     * other CustomObjectBaseDAO subtype throws ClassCastException here.
     */
    @Override
    public ConfigurationReferenceEnabled getReferenced() {
        return (CustomObjectDAO) this.referencedCustomObject;
    }

    /**
     * Null is allowed and clears the link; any other non-CustomObjectDAO argument is rejected
     * before the link changes.
     */
    @Override
    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException{
        if(entity != null && !(entity instanceof CustomObjectDAO))
            throw new IllegalArgumentException("The entity type is incorrect.");
        this.setReferencedCustomObject((CustomObjectDAO) entity);
    }

    /**
     * Only the first matching type is set, and the other links are not cleared, so more than one
     * referrer can end up set. Null or an object of any other type is ignored without error.
     */
    @Override
    public void setReferencedBy(Configurable obj) {
        if(obj instanceof LogicalDevice)
        	this.setLogicalDevice((LogicalDevice)obj);
        else if (obj instanceof Service)
            this.setService((Service)obj);
        else if (obj instanceof GeographicSite)
            this.setGeographicSite((GeographicSite)obj);
        else if (obj instanceof Network)
            this.setNetwork((Network)obj);
        else if (obj instanceof LogicalDeviceAccount)
            this.setLogicalDeviceAccount((LogicalDeviceAccount)obj);
    }

    /**
     * If several links are set, the first non-null one in this fixed order wins.
     */
    @Override
    public Configurable getReferencedBy() {
    	if(this.logicalDevice != null)
    		return this.logicalDevice;
        else if (this.service != null)
            return this.service;
        else if (this.geographicSite != null)
            return this.geographicSite;
        else if (this.network != null)
            return this.network;
        else if (this.logicalDeviceAccount != null)
            return this.logicalDeviceAccount;
    	else
    		return null;
    }

    /**
     * An AdminStateEnum value that is not a ConfigurationReferenceState throws ClassCastException.
     */
    @Override
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((ConfigurationReferenceState)adminState);
    }

    /**
     * Class-wide flag read and written through these static accessors; instances do not hold their
     * own copy.
     */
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

    /**
     * A null set is replaced with an empty PomsHashSet. When the wrapper is enabled and the field
     * holds a plain collection, the cached wrapper is returned, re-pointed at the new collection
     * if one has been swapped in. While useWrapper is false, during the descriptor-event windows,
     * the raw field is returned.
     */
    @Override
    public Set<CustomObjectConfigurationReferenceVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet<CustomObjectConfigurationReferenceVersion>(null, this, "versions", CustomObjectConfigurationReference.class, CustomObjectConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                // wrap the loaded versions collection
                versionsWrapper = new PomsHashSet<CustomObjectConfigurationReferenceVersion>(versions, this, "versions", CustomObjectConfigurationReference.class, CustomObjectConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    /**
     * Passing the set getVersions already returns is a no-op. Otherwise the current set is
     * cleared, through the wrapper when it is active, and each new element only receives
     * setMasterVersion(this). Iterating over an ArrayList copy keeps the loop safe if those calls
     * change newVersions.
     */
    public void setVersions(HashSet<CustomObjectConfigurationReferenceVersion> newVersions) {
         Set<CustomObjectConfigurationReferenceVersion> current = getVersions();
         if (current == newVersions) {
             return;
         }
         if (current != null) {
             // clear first, then point the new elements at this master
             current.clear();
         }
         if (newVersions != null) {
             for (CustomObjectConfigurationReferenceVersion element: new ArrayList<CustomObjectConfigurationReferenceVersion>(newVersions)) {
                 ((CustomObjectConfigurationReferenceVersionDAO) element).setMasterVersion(this);
             }
         }
    }

    /**
     * Returns a new version that is not linked to this entity; the caller must attach it, for
     * example through setMasterVersion or getVersions.
     */
    @Override
    public CustomObjectConfigurationReferenceVersionDAO makeVersionObject() {
        CustomObjectConfigurationReferenceVersionDAO obj = new CustomObjectConfigurationReferenceVersionDAO();
                
        return obj;
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Clears the same six links as preRemove, whatever value the flag has.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setReferencedCustomObject(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    /**
     * Rebuilt when the cached period's dates differ from startDate and endDate; otherwise the same
     * object is returned with this entity registered again as its listener.
     */
    @Override
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Dates follow the new period right away, and a null period resets them as synchronizeDates
     * describes.
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * With no period, startDate becomes null and endDate becomes the maximum date. With a period,
     * each date is copied from it, and a missing period start or end maps to null or to the
     * maximum date. The equality checks avoid setter calls, and their range logging, when nothing
     * changes.
     */
    private void synchronizeDates() {
        java.util.Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null)
                setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null)
                    setStartDate(null);
            } else {
                if (!validForStartDate.equals(getStartDate()))
                    setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            } else {
                if (!validForEndDate.equals(getEndDate()))
                    setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Treats a null end date as open-ended by storing the maximum date.
     */
    protected void populateTimeBound()
    {
        if(getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

    /**
     * Clears all four audit fields, so the next populateTrackable or insert event fills them
     * afresh.
     */
    public void resetTrackable()
    {
        createdUser = null;
        createdDate = null;
        lastModifiedUser= null;
        lastModifiedDate = null;
    }

    /**
     * createdDate is filled only when missing. lastModifiedDate follows the same rule as in
     * aboutToInsert: an existing timestamp is kept for new or clean entities. The user fields are
     * left untouched.
     */
    protected void populateTrackable()
    {
        if(getCreatedDate() == null)
            setCreatedDate(new Date());

        Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null)
        {
            if(isNew())
                newLastModifiedDate = null;
            else if(!isDirty())
                newLastModifiedDate = null;
        }
        if(newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }
}
