/*
 * Abstract JPA entity base for a configuration reference. It is stored in one table shared by all
 * subclasses and holds validity dates, states, audit fields and extended attributes. It holds a
 * lazy link to one product and links to the configurable that references it, plus a private-owned
 * set of version rows. JPA callbacks and DescriptorEvent methods keep two in-memory flags,
 * isTransient and useWrapper, and fill in the end date, audit fields and object state before rows
 * are written. getVersions wraps the raw versions set in a PomsHashSet only while useWrapper is
 * true. equals and hashCode both rest on an oid string built from the runtime class name and
 * entityId.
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
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.ProductConfigurationReference;
import oracle.communications.inventory.api.entity.ProductConfigurationReferenceVersion;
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
 * Single-table inheritance: every subclass shares the ProductCONFIGREF table, and rows are told
 * apart by the ENTITYCLASS string column of up to 255 characters.
 */
@InstantiationCopyPolicy
@Entity (name="ProductConfigurationReferenceBase")
@Table(name = "ProductCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length=255)
@EntityListeners( JpaEntityLifeCycleEventListener.class)
public abstract class ProductConfigurationReferenceBaseDAO extends PersistentImpl implements ProductConfigurationReference {

    //------------------------- implement transient attribution -------------------------
    @Transient
    protected String oid = null;

    // Not persisted and created lazily by the accessors below; copyTo replaces the target's
    // contents with this map's entries, sharing the value objects.
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * @deprecated Use {@link #isDirty(String)} instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias; it has the same detached short-circuit as isDirty.
        return isDirty(fieldName);
    }

    /**
     * Check if a specific field of this object is different from the value in database.
     */
    public boolean isDirty(String fieldName) {
        // A detached instance always reports clean without consulting change tracking; isDetached
        // itself is false while the isTransient flag is set, so new objects still reach the check
        // below.
        if (isDetached()) {
            return false;
        }
        // Delegates to the two-argument isDirty, passing this entity and the attribute name.
        return isDirty(this, fieldName);
    }

    // Empty body: calling it changes no state on this entity.
    @SuppressWarnings("javadoc")
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Default Constructor
     */
    public ProductConfigurationReferenceBaseDAO() {
        // Field initialisers have already set startDate to now and activity to CREATE;
        // populateAttributes then sets endDate to the max date and createdDate and
        // lastModifiedDate to now. isNew and isDirty are not reached here because lastModifiedDate
        // is still null.
        populateAttributes();
    }

    /**
     * Compares two of these objects' oids to see if they are the same object.
     *
     * @param obj
     *            the other object to compare to this one
     */
    @Override
    public boolean equals(Object obj) {
        // Any instance of this base, including a different subclass, is compared by oid string;
        // because the oid embeds the runtime class name, two subclasses with the same entityId are
        // not equal.
        if (obj instanceof ProductConfigurationReferenceBaseDAO) {
            Persistent persistent = (Persistent) obj;
            // If either side has no oid yet (entityId 0), the decision falls back to the inherited
            // equals.
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        } else {
            return false;
        }
    }

    /**
     * Returns the hash code
     */

    @Override
    public int hashCode() {
        // Unsaved entities all hash to 0; once an id exists the hash is the oid string's hash, so
        // objects equal by oid also hash equally.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * Returns an Identifier
     *
     * @return an identifier object for this entity
     */
    @Override
    public Identifier makeIdentifier() {
        // The identifier is built from this entity with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copy this entity to the argument.  It will take the value of the dirty attribute if the dirtyFieldsOnly flag is set to true.
     *
     * @param obj
     *   a product configuration reference entity object to which this product configuration reference entity object is copy
     */
    @SuppressWarnings("deprecation")
    public void copyTo(ProductConfigurationReferenceBaseDAO obj) {
        // Full copy: every listed attribute is copied, whatever its dirty state.
        copyTo(obj, false);
    }

    /**
     * Copy this entity to the argument.  It will take the value of the dirty attribute if the dirtyFieldsOnly flag is set to true.
     *
     * @param obj
     *   a product configuration reference entity object to which this product configuration reference entity object is copy
     * @param dirtyFieldsOnly
     *   if true, only those fields that have changed will be updated.
     */
    @SuppressWarnings("deprecation")
    public void copyTo(ProductConfigurationReferenceBaseDAO obj, boolean dirtyFieldsOnly) {
        // A null target is ignored. In dirty-only mode a clean source returns before anything is
        // copied, extended attributes included.
        if (obj == null) {
            return;
        }
        if (dirtyFieldsOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // The map is used only as a lookup of dirty attribute names, with each key mapped to
        // itself; in full-copy mode it stays empty and is never read.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldsOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Copied in both modes. setValidFor on the target runs synchronizeDates, which sets the
        // target's startDate and endDate from the cloned period's dates, so those two fields
        // follow this entity even in dirty-only mode.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
        // Each block copies its field on a full copy, or only when its name is in the dirty set.
        // Dates are cloned so the two entities never share a mutable Date; Strings and enums are
        // passed by reference.
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (String) this.getLastModifiedUser() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? (String) this.getCreatedUser() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(this.getPartition() != null ? (String) this.getPartition() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(this.getOwner() != null ? (String) this.getOwner() : null);
        }
        if ((!dirtyFieldsOnly) || (dirtyFieldsOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(this.getPermissions() != null ? (String) this.getPermissions() : null);
        }

        // Extended attributes are replaced wholesale in both modes: the target's map is emptied
        // and refilled, and the values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies all primitive type attributes to the ProductConfigurationReference instance.
     *
     * @param obj ProductConfigurationReference
     *      the instance we have to set 
     */
    @SuppressWarnings("deprecation")
    public void copyPrimitiveTypesTo(ProductConfigurationReference obj) {
        if (obj == null) {
            return;
        }
        // The cast throws ClassCastException for any ProductConfigurationReference that is not
        // this DAO type. Unlike copyTo, this copies no validFor period and no extended attributes,
        // and it has no dirty filter.
        ProductConfigurationReferenceBaseDAO productConfigurationReferenceBaseDAO = (ProductConfigurationReferenceBaseDAO)obj;
        productConfigurationReferenceBaseDAO.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
        productConfigurationReferenceBaseDAO.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
        productConfigurationReferenceBaseDAO.setAdminState(this.getAdminState());
        productConfigurationReferenceBaseDAO.setObjectState(this.getObjectState());
        productConfigurationReferenceBaseDAO.setActivity(this.getActivity());
        productConfigurationReferenceBaseDAO.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
        productConfigurationReferenceBaseDAO.setLastModifiedUser(this.getLastModifiedUser() != null ? (String) this.getLastModifiedUser() : null);
        productConfigurationReferenceBaseDAO.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
        productConfigurationReferenceBaseDAO.setCreatedUser(this.getCreatedUser() != null ? (String) this.getCreatedUser() : null);
        productConfigurationReferenceBaseDAO.setPartition(this.getPartition() != null ? (String) this.getPartition() : null);
        productConfigurationReferenceBaseDAO.setOwner(this.getOwner() != null ? (String) this.getOwner() : null);
        productConfigurationReferenceBaseDAO.setPermissions(this.getPermissions() != null ? (String) this.getPermissions() : null);
    }

    /**
     * Copies all FK relation attributes to the ProductConfigurationReference instance.
     *
     * @param obj ProductConfigurationReference
     *     the instance we have to set 
     */
    public void copyFKRelationsTo(ProductConfigurationReference obj) {
    }

    /**
     * Get the entity type.
     *
     * @return the entity type
     */
    public Class getEntityType() {
        // Reports the API interface, not the concrete subclass.
        return ProductConfigurationReference.class;
    }

    /**
     * Get the field name prefixed with "FIELD_NAME_".
     *
     * @param fieldName the field name
     * @return the prefixed field name
     */
    protected String getFieldName(String fieldName) {
        // For example, getFieldName("owner") returns "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    // JPA optimistic-lock version. isTransient also treats a detached instance whose version is
    // still 0 as never written.
    @Version
    protected int entityVersion;

    /*
     * Get entity version.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /*
     * Set entity version.
     *
     * @param entityVersion the entity version
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    // Has no effect; in this class the transient flag changes only through the lifecycle callbacks
    // and event methods.
    public void makeTransient() {
    }

    /*
     * Get extended attributes.
     *
     * @return the extended attributes
     */
    public Map getExtendedAttributes() {
        // Returns the live map, so entries a caller adds or removes change this entity directly.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /*
     * Get extended attribute by name.
     *
     * @param name the attribute name
     * @return the attribute value
     */
    @SuppressWarnings({ "unchecked", "unused" })
    public <T> T getExtendedAttribute(String name) {
        // Even a read creates the map. The cast is unchecked, so a wrong T shows up as a
        // ClassCastException at the caller's assignment, not here.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    /*
     * Set extended attributes by name and it value.
     * @return the extended attributes object
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    //------------------------- implement 'ProductConfigurationReference' -------------------------
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
    protected long entityId;
    // Forced to "ProductConfigurationReferenceDAO" on every insert, and defaulted to the same
    // value after load when null.
    protected String entityClass;

    //------------------ attributes -------------------------
    /**
     * The start date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * The end date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * The admin state.
     */
     @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConfigurationReferenceState adminState;

    /**
     * The object state.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    /**
     * The activity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    // Refreshed by populateTrackable, aboutToInsert and preUpdate(DescriptorEvent) under the rule
    // described in populateTrackable.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    // Overwritten with the current user name from UserEnvironment whenever one is available at
    // insert or update.
    private String lastModifiedUser;
    // Set to now when null at persist or update, and also reset to now whenever createdUser is
    // filled for the first time.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    // Filled from UserEnvironment only while null, so the first writer with a user environment
    // stays recorded.
    private String createdUser;
    // partition, owner and permissions are plain strings with no defaults, copied as-is by the
    // copy methods.
    private String partition;
    private String owner;
    private String permissions;
    // true - when record inserted/updated, the previous version(s) record of the current activity will be keep in database
    private static boolean keepHistory = true;
    /**Manage visibility of BusinessInteractionItem when an object is created.*/
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The versions of this configuration reference.
     */
    @OneToMany (cascade = { CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},  fetch = FetchType.LAZY,  targetEntity = ProductConfigurationReferenceVersionDAO.class,  mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<ProductConfigurationReferenceVersion> versions;
    // Cached wrapper reused across getVersions calls; it is re-pointed with setProxy when the
    // underlying versions set is replaced.
    @Transient
    private PomsHashSet<ProductConfigurationReferenceVersion> versionsWrapper = null;

    /**Contains the set of properties which define a period of time when an entity
     * version is valid.
     */
     @Transient
     private TimePeriod validFor;
    /* ------------------------- implement 'ProductConfigurationReference' ------------------------- */

     /**
     * The referenced product.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST},  fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDPRODUCT")
    private ProductDAO referencedProduct;


     /**
     * The logical device.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST},  fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;


     /**
     * The service.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST},  fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICE")
    private ServiceDAO service;


     /**
     * The geographic site.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST},  fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;


     /**
     * The network.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST},  fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;


     /**
     * The logical device account.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST},  fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

    /**
     * True until the entity has been persisted or loaded.
     */
    @Transient
    protected boolean isTransient = true;

    // While true, getVersions returns the PomsHashSet wrapper. The insert, update and delete event
    // methods turn it off for the duration of the write, and the post-events turn it back on.
    @Transient
    protected boolean useWrapper = true;

    // Returns the stored Date itself, not a copy; the copy methods clone it explicitly.
    public Date getStartDate() {
        return startDate;
    }

    // Out-of-range dates are logged as fatal but still assigned; nothing is thrown. A null date
    // skips both checks.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    // Same bounds check as setStartDate; a null end date is allowed here and later replaced by the
    // max date before writes.
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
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

    // Same bounds logging as the other date setters: the value is stored even when it lies outside
    // the min to max range.
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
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

    // Same bounds logging as the other date setters.
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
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
    public Product getReferencedProduct() {
        return referencedProduct;
    }

    /**
     * Sets the referenced product; a transient product is persisted first when this entity is persistent
     * and a transaction is active.
     */
    @Override
    public void setReferencedProduct(Product referencedProductx) {
        // The cast throws ClassCastException for a non-ProductDAO. The product is persisted
        // immediately only when a transaction is active, it is not deleted, this entity is
        // persistent and the product is transient. Otherwise it is just assigned, and the PERSIST
        // and MERGE cascade on the field applies when this entity is written.
        ProductDAO referencedProduct = (ProductDAO) referencedProductx;
        if (isTransactionActive() && referencedProduct != null && !referencedProduct.isDeleted() && isPersistent()
                && referencedProduct.isTransient()) {
            getPersistenceManager().persist(referencedProduct);
        }
        this.referencedProduct = referencedProduct;
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevicex) {
        // Same immediate-persist rule as setReferencedProduct, for a LogicalDeviceBaseDAO.
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
        if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && isPersistent()
                && logicalDevice.isTransient()) {
            getPersistenceManager().persist(logicalDevice);
        }
        this.logicalDevice = logicalDevice;
    }

    @Override
    public Service getService() {
        return service;
    }

    @Override
    public void setService(Service servicex) {
        // Same immediate-persist rule, for a ServiceDAO; other Service implementations fail the
        // cast.
        ServiceDAO service = (ServiceDAO) servicex;
        if (isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient()) {
            getPersistenceManager().persist(service);
        }
        this.service = service;
    }

    @Override
    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    @Override
    public void setGeographicSite(GeographicSite geographicSitex) {
        // Same immediate-persist rule, for a GeographicSiteDAO.
        GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
        if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && isPersistent()
                && geographicSite.isTransient()) {
            getPersistenceManager().persist(geographicSite);
        }
        this.geographicSite = geographicSite;
    }

    @Override
    public Network getNetwork() {
        return network;
    }

    @Override
    public void setNetwork(Network networkx) {
        // Same immediate-persist rule, for a NetworkBaseDAO.
        NetworkBaseDAO network = (NetworkBaseDAO) networkx;
        if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent() && network.isTransient()) {
            getPersistenceManager().persist(network);
        }
        this.network = network;
    }

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
        // Same immediate-persist rule, for a LogicalDeviceAccountBaseDAO.
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
        if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && isPersistent()
                && logicalDeviceAccount.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccount);
        }
        this.logicalDeviceAccount = logicalDeviceAccount;
    }

    @Override
    public String getOid() {
        // Once built, the oid is cached, so a later setEntityId does not change it.
        if(oid != null) {
            return oid;
        }
        // An id of 0 means no id has been assigned yet. null is returned without caching, so the
        // oid appears as soon as an id exists.
        if(entityId == 0) {
            return null;
        }
        // For example, a subclass a.b.SomeDAO with entityId 42 gets the oid "a.b.SomeDAO-42".
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }


    /**
     * @see ProductConfigurationReference#getEntityId()
     */
     public long getEntityId() {
        return entityId;
     }

    /**
     * Set the entity id.
     */
     public void setEntityId(long entityId) {
         this.entityId = entityId;
     }

     public Object getPrimaryKey() {
         // The long id is autoboxed to a Long.
         return entityId;
     }

     public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; a null or any other type, such as an Integer, leaves entityId
        // unchanged without error.
        if ((pk != null) && (pk instanceof Long) ) {
            this.entityId = ((Long)pk).longValue();
        }
     }

     /**
     * Get the entity class discriminator.
     */
     public String getEntityClass() {
         return entityClass;
     }

    /**
     * Set the entity class discriminator.
     */
     public void setEntityClass(String entityClass) {
         this.entityClass = entityClass;
     }

     /**
     * True if the entity id has been assigned.
     */
     public boolean isEntityIdValid() {
         // Zero and negative ids both count as unassigned.
         return (this.entityId > 0);
     }

     /**
     * Sets the default entity class when missing and marks the object as loaded.
     *
     */
     @PostLoad
     public void postLoad() {
         // Rows loaded with no ENTITYCLASS value get the same default that aboutToInsert writes.
         if (getEntityClass() == null) {
            setEntityClass("ProductConfigurationReferenceDAO");
         }
         // A loaded entity is no longer transient and exposes versions through the wrapper again.
         useWrapper = true;
         this.isTransient = false;
     }

     /**
     * Method called when the ProductConfigurationReferenceBaseDAO object is being removed from the database.
     * Clears all references held by this object.
     *
     */
     @PreRemove
     public void preRemove() {
         // Each setter below receives null, so the persist branch inside never runs; only the six
         // reference fields are cleared.
         this.isTransient = false;

         this.setReferencedProduct(null);
         this.setLogicalDevice(null);
         this.setService(null);
         this.setGeographicSite(null);
         this.setNetwork(null);
         this.setLogicalDeviceAccount(null);
     }

          
     @PrePersist
     public void prePersist() {
        // The flag is cleared before populateAttributes, so isTransient and isPersistent reflect
        // the managed state during the attribute refresh.
        this.isTransient = false;
        populateAttributes();
     }


     @PreUpdate
     public void preUpdate() {
        this.isTransient = false;
        // Re-applies the end-date default and the audit-date rule before every update.
        populateAttributes();
     }
     
     protected void populateAttributes() {
        // The end date is defaulted first, then the created and last-modified dates are filled.
        populateTimeBound();
        populateTrackable();
     }

    @Override
    public boolean isTransient() {
        // The explicit flag wins. Otherwise a detached instance whose version is still 0 was never
        // written, so it is treated as transient.
        if (isTransient) {
            return true;
        }
        if (isDetached() && this.entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached; for example, a freshly loaded managed
        // instance gives true, and a new object gives false.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A transient instance is never detached, so the entity manager is not consulted for it.
        if (isTransient) {
            return false;
        }

        EntityManager em = getPersistenceManager();
        // Otherwise the detached test is delegated to JpaEntityHelper using the current
        // persistence manager.
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

     // Overload taking a DescriptorEvent, separate from the no-arg @PrePersist callback; it only
     // turns the versions wrapper off until postInsert.
     public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;             
     }

     public void aboutToInsert(DescriptorEvent event) {
        // Whatever entityClass held before, every insert writes
        // "ProductConfigurationReferenceDAO".
        if (getEntityClass() == null) {
            setEntityClass("ProductConfigurationReferenceDAO");
        }
        this.entityClass = "ProductConfigurationReferenceDAO";

        // A missing end date becomes the inventory Utils max date. The change is also pushed into
        // the event so the row being inserted carries it, not only the object.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }


        // Without a user environment the audit user fields are left as they are. With one,
        // createdUser and createdDate are filled only on the first write, while lastModifiedUser
        // is always overwritten.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if(createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());

        }

        // Last-modified rule: with no previous value it becomes now. With a previous value it is
        // kept when the entity is new or has no dirty attributes. For example, a loaded entity
        // last changed yesterday with one dirty field gets now, and an unchanged one keeps
        // yesterday.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (! this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        // Only non-null audit values are pushed into the insert row.
        if(this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        } 
        if(this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        } 
        if(this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        } 
        if(this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        } 

        // For a first insert with no object state, transition is run with Activity.CREATE, and
        // whatever objectState and adminState then hold is written to the row.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
     }

     // Re-enables the versions wrapper once the insert is done.
     public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;     
     }
     
    // Applies the same end-date and audit defaults as aboutToInsert, but only on the object. It
    // does not call updateAttributeWithObject, and it neither touches entityClass nor runs the
    // state transition.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }


        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if(createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());

        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (! this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }
    // The wrapper stays off from aboutToUpdate until postUpdate, so getVersions returns the raw
    // set during the update.
    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }
    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }
    // Same wrapper switch around delete; postDelete also marks the instance transient again, so
    // isPersistent returns false afterwards.
    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    //merge
    public void postMerge(DescriptorEvent event) {
        // After a merge, build or refresh, the instance is treated as loaded and the wrapper is
        // active again.
        this.useWrapper = true;
        this.isTransient = false;        
    }


    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;

    }
    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }


    // Re-entry guard for toString. A nested call returns a short form and clears the flag, so only
    // the first nested level is shortened.
    @Transient
    private boolean inToString = false;


    /**
     * Returns the object as a string. oid is set to "DELETED" if the object has been deleted,
     * along with the name of the Java class that was persisted.
     */
    @Override
    public String toString()
    {

        // On re-entry, for example a related entity printing this one while it is mid-toString,
        // only the class name and oid are returned.
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() +" oid="+getOid()+" ]";
        } else {
            inToString = true;
        }

        // Flag letters printed in the order persistent, transactional, detached, new, deleted; for
        // example, a managed loaded entity outside a transaction prints "!PTDND!=TFFFF".
        char P = (this.isPersistent()?'T':'F');
        char T = (this.isTransactional()?'T':'F');
        char D = (this.isDetached()?'T':'F');
        char N = ((this.isNew())?'T':'F');
        char DEL = (this.isDeleted()?'T':'F');

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(P);
        builder.append(T);
        builder.append(D);
        builder.append(N);
        builder.append(DEL);
        // Deleted entities stop after the flags: no version and no attributes, and the guard is
        // reset before returning.
        if (this.isDeleted())
        {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        // Subclasses may override getToString to append more attributes; its return value is
        // ignored here because the builder is shared.
        this.getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    /**
     * Appends the attribute values of this instance to the builder.
     *
     * @return     the builder content as a string
     */
    protected String getToString(StringBuilder builder)
    {
        // The last-modified date and user are not included in this listing.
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

    public Class getAdminStateEnumType() {
        return ConfigurationReferenceState.class;
    }

    // Always true for this entity type.
    public boolean getAdminStateRestricted() {
        return true;
    }

    /** Returns the referenced product.
     *  @return
     *      the referenced product
     */
    public ConfigurationReferenceEnabled getReferenced() {
         // Returns the product field directly, typed as ConfigurationReferenceEnabled.
         return this.referencedProduct;
    }


 /** Sets the referenced product.
     *
     * @param entity         - the product to set to this instance.
     * @throws IllegalArgumentException - the entity type is incorrect.
     */
    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException
    {
        // null is allowed and clears the product reference; any other type that is not a
        // ProductDAO is rejected before anything changes.
        if (entity != null && !(entity instanceof ProductDAO))
        {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        this.setReferencedProduct((ProductDAO)entity);
    }

    /** Sets the configurable that references this instance, according to its type.
     *
     * @param obj         - the Configurable object that references this instance.
     */
    public void setReferencedBy(Configurable obj)
    {
        // Types are checked in this order and only the first match is set. A null or unmatched
        // object changes nothing, and the other references are never cleared here.
        if (obj instanceof LogicalDevice)
        {
            setLogicalDevice((LogicalDevice) obj);
        }
        else if (obj instanceof Service)
        {
            setService((Service) obj);
        }
        else if (obj instanceof GeographicSite)
        {
            setGeographicSite((GeographicSite) obj);
        }
        else if (obj instanceof Network)
        {
            setNetwork((Network) obj);
        }
        else if (obj instanceof LogicalDeviceAccount)
        {
            setLogicalDeviceAccount((LogicalDeviceAccount) obj);
        }
    }

    public Configurable getReferencedBy()
    {
        // If several references are set, the first non-null one in this order wins: logical
        // device, service, geographic site, network, logical device account. null is returned when
        // none is set.
        if (this.logicalDevice != null)
        {
            return this.logicalDevice;
        }
        else if (service != null)
        {
            return this.service;
        }
        else if (this.geographicSite != null)
        {
            return this.geographicSite;
        }
        else if (this.network != null)
        {
            return this.network;
        }
        else if (this.logicalDeviceAccount != null)
        {
            return this.logicalDeviceAccount;
        }
        return null;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // The cast throws ClassCastException for any AdminStateEnum that is not a
        // ConfigurationReferenceState.
        setAdminState((ConfigurationReferenceState) adminState);
    }

    /**
     * Whether the version history of all entity instances should be retained, the default value is
     * true, that is, by default the history should be retained.
     * @return
     *     true to retain history, otherwise, false. 
     */
    
    public static boolean isKeepHistory() {
        // Static, so one value is shared by every instance of this class and its subclasses.
        return ProductConfigurationReferenceBaseDAO.keepHistory;
    }

    /**
     * Whether the version history of all entity instances should be retained, the default value is
     * true, that is, by default the history should be retained.
     * @param flag
     *     true to retain history, otherwise, false.
     */
    public static void setKeepHistory(boolean flag) {
        ProductConfigurationReferenceBaseDAO.keepHistory = flag;
    }

    /**
     * Returns the visibility level.
     * @return
     *     visibility
     */
    static public BusinessInteractionItemVisibility getVisibility() {
        // Static and shared by all instances; HIDE until setVisibility changes it.
        return visibility;
    }

    /**
     * This is the property value (mode) that identifies what this visibility level is.
     * By default, it is HIDE.
     * @param displayLevel
     *     visibility level (mode) that identifies what this visibility level is.
     */
    static public void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        ProductConfigurationReferenceBaseDAO.visibility = displayLevel;
    }

    public Set<ProductConfigurationReferenceVersion> getVersions() {
        // A null set is replaced by an empty PomsHashSet with no backing set, which passes the
        // instanceof test below and is returned as is.
        if(versions == null) {
           versions = new PomsHashSet<ProductConfigurationReferenceVersion>(null, this, "versions",ProductConfigurationReference.class,ProductConfigurationReferenceVersionDAO.class, "masterVersion",false,true);
        }

        // A plain set, such as the one the persistence layer loads, is wrapped while useWrapper is
        // on. The wrapper is created once and re-pointed if the field now holds a different set;
        // with the wrapper off the raw set is returned.
        if(useWrapper && !(versions instanceof PomsHashSet)) {
            if(versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<ProductConfigurationReferenceVersion>(versions, this, "versions",ProductConfigurationReference.class,ProductConfigurationReferenceVersionDAO.class, "masterVersion",false,true);
            }  else if(versions != versionsWrapper.getProxy()){
                versionsWrapper.setProxy(versions);
            } 
            return versionsWrapper;
        }
        return versions;
    }

    public void setVersions(HashSet<ProductConfigurationReferenceVersion> versions) {
        // Passing the same set object returned by getVersions is a no-op. Otherwise the current
        // set is cleared, and each new element is linked to this entity through setMasterVersion,
        // which decides membership from the element side.
        Set<ProductConfigurationReferenceVersion> current = getVersions();
        if (current == versions) {
            return;
        }
        if(current != null) {
            current.clear();
        }
        if(versions != null) {
            // The loop runs over a copy, so changes to the passed set made during setMasterVersion
            // do not disturb the iteration.
            for(ProductConfigurationReferenceVersion element : new ArrayList<ProductConfigurationReferenceVersion>(versions)) {
                ((ProductConfigurationReferenceVersionDAO)element).setMasterVersion(this);
            }
        }
    }

    public ProductConfigurationReferenceVersionDAO makeVersionObject() {
        // The new version object is not linked to this entity here; the caller must set its
        // master.
        return new ProductConfigurationReferenceVersionDAO();
    }

    public void clearRelationships()
    {
        clearRelationships(true);
    }
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        // Nulls all six references through their setters; the versions set is left untouched.
        this.setReferencedProduct(null);
        this.setLogicalDevice(null);
        this.setService(null);
        this.setGeographicSite(null);
        this.setNetwork(null);
        this.setLogicalDeviceAccount(null);
    }

    /**Implementation of the ability to get and return valid times.*/
    public TimePeriod getValidFor() {
        // The cached period is reused only while hasDates matches the current start and end dates;
        // otherwise it is rebuilt from those dates with this entity passed in.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }
        else {
            // A reused period gets this entity set as its listener again.
            validFor.setListener(this);
        }

        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // The stored dates are then brought in line with the new period, or reset when it is null.
        this.validFor = validFor;
        if(validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**Copies the validFor dates to the start and end dates; a missing end date becomes the max date.*/
    private void synchronizeDates()
    {
        // Rules: a null period clears startDate and sets any non-max endDate to the max date. A
        // period's start is copied as is, and a null period end means max. Setters run only when
        // the value actually differs, so unchanged dates trigger no setter calls.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null)
        {
            if (this.getStartDate() != null)
            {
                this.setStartDate(null);
            }
            // An end date already at the max date, or null, is left alone.
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
            {
                this.setEndDate(maxDate);
            }
        }
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null)
            {
                if (this.getStartDate() != null)
                {
                    this.setStartDate(null);
                }
            }
            else
            {
                // Only a differing start date is written; equals also treats a null current start
                // as different.
                if (!validForStartDate.equals(this.getStartDate()))
                {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null)
            {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                {
                    this.setEndDate(maxDate);
                }
            }
            else
            {
                // Likewise, only a differing end date is written.
                if (!validForEndDate.equals(this.getEndDate()))
                {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound()
    {
        // An open-ended entity gets the max date as its end, matching the default written at
        // insert.
        if (this.getEndDate() == null)
        {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
    * Reset the trackable.
    */
    public void resetTrackable() {
        // After a reset, the next populateTrackable or aboutToInsert fills the dates again.
        // createdUser is refilled only when a user environment is available.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    protected void populateTrackable() {
        // Fills the dates only, never the user fields. createdDate is set once, and
        // lastModifiedDate follows the same new-or-clean rule as aboutToInsert, so a first call
        // with no previous value always stamps now.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (! this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }


}
