/*
 * Persists a configuration reference that ties one referenced geographic site to a single owner: a
 * logical device, service, geographic site, network or logical device account. Besides those links
 * it stores validity dates, admin and object state, activity, audit fields and a lazily built
 * collection of version rows. The validFor time period and the startDate and endDate fields are
 * kept in step through getValidFor, setValidFor and synchronizeDates. JPA callbacks and
 * persistence descriptor events mark the instance as no longer transient, fill defaults before
 * writes and switch useWrapper off while a row is written. Equality and hashing use the oid, which
 * is built from the runtime class name and the entity id.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReferenceVersion;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This JPA annotated entity class represents the base table for data associated with GeographicSiteConfigurationReference.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name = "GeographicSiteConfigurationReferenceBase")
@Table(name = "GeographicSiteCONFIGREF")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners (oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
public abstract class GeographicSiteConfigurationReferenceBaseDAO extends PersistentImpl
    implements GeographicSiteConfigurationReference {

	// Answers with the attribute's dirty state from isDirty(String), not with whether the
	// attribute holds a value.
	@Deprecated
	public boolean isPopulated(String attributeName) {
		return isDirty(attributeName);
	}

	// A detached instance always reports false without consulting change tracking; otherwise the
	// inherited per-attribute check decides.
	public boolean isDirty(String attributeName) {
		if (isDetached()) {
			return false;
		}

		return isDirty(this, attributeName);
	}

	// Does nothing, so no attribute value is cleared.
	@Deprecated
	public void unpopulate(String attributeName) {
	}

    // Field initializers run before populateAttributes, so a new instance starts with startDate
    // and createdDate at construction time, endDate at the maximum date and lastModifiedDate set,
    // because it is still null here.
    public GeographicSiteConfigurationReferenceBaseDAO() {
        super();
        populateAttributes();
    }

    // Two instances of this class or its subclasses with oids are equal only if the oid strings
    // match; since the oid embeds the runtime class name, ids alone are not enough. If either side
    // has no oid yet (entity id 0), the superclass equality decides.
    @Override
    public boolean equals(Object object) {
        if (object instanceof oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceBaseDAO) {
            Persistent comparison = (Persistent) object;

            if ((getOid()!=null) && (comparison.getOid()!=null)) {
                return getOid().toString().equals(comparison.getOid().toString());
            }
            else {
                return super.equals(object);
            }
        } else {
            return false;
        }
    }

    // All unsaved instances hash to 0; once an entity id exists the hash becomes the oid string's
    // hash, so the value changes when the id is first assigned.
    @Override
    public int hashCode() {
        if (getOid()==null) {
            return 0;
        }
        else {
            return getOid().hashCode();
        }
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // Full copy, the same as passing deltaOnly false.
    public void copyTo(GeographicSiteConfigurationReferenceBaseDAO obj) {
        this.copyTo(obj, false);
    }

    // Copies stored attributes, the validFor period and extended attributes onto another instance;
    // relationships and versions are not copied. Dates are cloned so the two objects never share a
    // Date, while strings and enum values are shared.
    public void copyTo(GeographicSiteConfigurationReferenceBaseDAO obj, boolean deltaOnly) {
        if (obj == null) {
            return;
        }

        // In delta mode a clean object copies nothing at all, not even validFor or the extended
        // attributes.
        if (deltaOnly) {
	        if (isDirty() == false) {
	            return;
	        }
        }

        // Dirty attribute names go into a map so each check below is a single lookup; in full mode
        // the map stays empty and the !deltaOnly half of each test applies.
        Set<String> dirtyAttrs = null;
        HashMap<String, String> dirtyAttrsMap = new HashMap<String, String>();
        if (deltaOnly) {
            dirtyAttrs = getDirtyAttributeNames(this);
            for (String oneDirtyAttr : dirtyAttrs) {
                dirtyAttrsMap.put(oneDirtyAttr, oneDirtyAttr);
            }
        }

        //set transient attributes first

        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);

        //set attributes
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("startDate") != null)) {
            // setValidFor on the target has already run its synchronizeDates, so the target's
            // start and end dates follow the cloned period even in delta mode. Each attribute
            // below is copied only when it is dirty or when deltaOnly is false; for example, if
            // only adminState changed, it is the only one of these setters that runs.
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!deltaOnly || (deltaOnly && dirtyAttrsMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }



        // The target's map is emptied and refilled, so its own keys are dropped; putAll copies
        // entry references, not the values themselves.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies every stored attribute regardless of dirty state, but not validFor, extended
    // attributes or links. A null target is ignored, and any target that is not a
    // GeographicSiteConfigurationReferenceBaseDAO makes the cast throw ClassCastException.
    public void copyPrimitiveTypesTo(GeographicSiteConfigurationReference target) {
        if (target==null) {
            return;
        }

        GeographicSiteConfigurationReferenceBaseDAO obj = (GeographicSiteConfigurationReferenceBaseDAO)target;



        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);

    }

    // No foreign-key links are copied; the body is empty.
    public void copyFKRelationsTo(GeographicSiteConfigurationReference target) {
    }

    // Reports the API interface, not the concrete class, as the entity type.
    @Override
    public Class getEntityType() {
        return GeographicSiteConfigurationReference.class;
    }

    // Prefixes the attribute name; for example, "startDate" gives "FIELD_NAME_startDate".
    protected String getFieldName(String attributeName) {
        StringBuilder fieldName = new StringBuilder("FIELD_NAME_");
        fieldName.append(attributeName);

        return fieldName.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    /*
     * Attributes
     */
    @javax.persistence.Id
    @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long entityId;

    // Value of the ENTITYCLASS discriminator column; postLoad and aboutToInsert fill it with
    // "GeographicSiteConfigurationReferenceDAO".
    protected String entityClass;

    // JPA optimistic-locking version. isTransient also reads it: a detached instance still at
    // version 0 counts as never stored.
    @javax.persistence.Version
    protected int entityVersion;

    // Set until a lifecycle callback such as postLoad, prePersist, preUpdate, preRemove,
    // postMerge, postBuild or postRefresh clears it; postDelete sets it again. While it is set,
    // isDetached answers false without asking the EntityManager.
    @javax.persistence.Transient
    protected boolean isTransient = true;

    // Cache for getOid. Once built it is kept, so a later setEntityId or setPrimaryKey does not
    // change it.
    @javax.persistence.Transient
    protected String oid = null;

    // Decides whether getVersions returns the PomsHashSet wrapper or the raw set. The insert,
    // update and delete descriptor events turn it off and their post events turn it back on.
    @javax.persistence.Transient
    protected boolean useWrapper = true;


    /**
     *
     * @return the extended attributes
     *
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Creates the map on first use, so the result is never null; it is the live field, so changes
    // made by callers, as copyTo does, apply directly. The map is transient and never stored.
    public java.util.Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes;
    }

    // The unchecked cast means a wrong expected type fails with ClassCastException at the caller's
    // assignment, not here; a missing name yields null.
    @SuppressWarnings ("unchecked")
    @Override
    public <T> T getExtendedAttribute (final String attributeName)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return (T) extendedAttributes.get (attributeName);
    }

    // Returns the previous value for the name, or null, as Map.put does.
    @Override
    public Object setExtendedAttribute (final String attributeName, final Object attributeValue)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes.put (attributeName, attributeValue);
    }

    // Defaults to the moment of construction and is stored as a timestamp with local time zone.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    public Date getStartDate() {
        return startDate;
    }

    // Out-of-range values are logged at fatal level with the violated bound but are still stored;
    // nothing is rejected. null skips both checks.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object [] { "startDate", maxDate } );
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object [] { "startDate", minDate } );
        }

        this.startDate = startDate;
    }


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    public Date getEndDate() {
        return endDate;
    }

    // Same range logging as setStartDate. A null end date is later replaced by the maximum date in
    // populateTimeBound and the insert and update events.
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object [] { "endDate", maxDate } );
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object [] { "endDate", minDate } );
        }

        this.endDate = endDate;
    }


    // Stored as the enum name in up to 50 characters; on insert it may be filled together with
    // objectState by the CREATE transition.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConfigurationReferenceState adminState;
    public ConfigurationReferenceState getAdminState() {
        return adminState;
    }

    public void setAdminState(ConfigurationReferenceState adminState) {
        this.adminState = adminState;
    }


    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;
    public ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }


    // New instances start with Activity.CREATE.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Same range logging as the other date setters; aboutToInsert, preUpdate and populateTrackable
    // call it to stamp the modification time.
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object [] { "lastModifiedDate", maxDate } );
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object [] { "lastModifiedDate", minDate } );
        }

        this.lastModifiedDate = lastModifiedDate;
    }


    private String lastModifiedUser;
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object [] { "createdDate", maxDate } );
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object [] { "createdDate", minDate } );
        }

        this.createdDate = createdDate;
    }


    private String createdUser;
    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }


    private String partition;
    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }


    private String owner;
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }


    private String permissions;
    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    // Static, so one value is shared by every instance of this class and its subclasses; only the
    // static accessors use it here.
    private static boolean keepHistory = true;

    // Static visibility shared by all instances, HIDE unless setVisibility changes it.
    protected static  oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;

    /*
     * One to many relationships
     */
    @javax.persistence.OneToMany (cascade= { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE }, fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<GeographicSiteConfigurationReferenceVersion> versions;

    // Reused across getVersions calls; its proxy is repointed whenever the underlying versions set
    // is replaced by another instance.
    @javax.persistence.Transient
    private oracle.communications.platform.persistence.impl.PomsHashSet<GeographicSiteConfigurationReferenceVersion> versionsWrapper = null;


    /**
     * The time period during which the object is in effect.
     * <p>
     * Built from the startDate and endDate attributes when getValidFor
     * is first called, unless it has been set with setValidFor.
     * </p>
     */
    @Transient
    private TimePeriod validFor;

    /*
     * Master Relationships
     */

    @javax.persistence.OneToOne (cascade=
        {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST
        }, fetch=FetchType.LAZY)
    @JoinColumn (name="REFERENCEDGEOGRAPHICSITE")
    private GeographicSiteDAO referencedGeographicSite;

    // Like the other owner links, a lazily fetched one-to-one that cascades merge and persist but
    // not remove, so removing this reference does not remove the owner.
    @javax.persistence.OneToOne (cascade=
        {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST
        }, fetch=FetchType.LAZY)
    @JoinColumn (name="LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    @javax.persistence.OneToOne (cascade=
        {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST
        }, fetch=FetchType.LAZY)
    @JoinColumn (name="SERVICE")
    private ServiceDAO service;

    @javax.persistence.OneToOne (cascade=
        {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST
        }, fetch=FetchType.LAZY)
    @JoinColumn (name="GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;

    @javax.persistence.OneToOne (cascade=
        {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST
        }, fetch=FetchType.LAZY)
    @JoinColumn (name="NETWORK")
    private NetworkBaseDAO network;

    @javax.persistence.OneToOne (cascade=
        {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST
        }, fetch=FetchType.LAZY)
    @JoinColumn (name="LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

    @Override
    public GeographicSite getReferencedGeographicSite() {
        return referencedGeographicSite;
    }

    // The argument must be null or a GeographicSiteDAO, or the cast throws ClassCastException. The
    // immediate persist happens only inside an active transaction, when this entity is managed and
    // the target is neither deleted nor already stored; otherwise only the field changes.
    @Override
    public void setReferencedGeographicSite(GeographicSite referencedGeographicSite) {
        GeographicSiteDAO toSet = (GeographicSiteDAO)referencedGeographicSite;
        // A transient related entity is persisted when this one is already managed.
        if (isTransactionActive() && toSet != null && !toSet.isDeleted() && isPersistent() && toSet.isTransient()) {
            getPersistenceManager().persist(toSet);
        }
        this.referencedGeographicSite = toSet;
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    // Same rule as setReferencedGeographicSite, with the argument cast to LogicalDeviceBaseDAO.
    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice) {
        LogicalDeviceBaseDAO toSet = (LogicalDeviceBaseDAO)logicalDevice;
        if (isTransactionActive() && toSet != null && !toSet.isDeleted() && isPersistent() && toSet.isTransient()) {
            getPersistenceManager().persist(toSet);
        }
        this.logicalDevice = toSet;
    }

    @Override
    public Service getService() {
        return service;
    }

    // Same rule, with the argument cast to ServiceDAO.
    @Override
    public void setService(Service service) {
        ServiceDAO toSet = (ServiceDAO)service;
        if (isTransactionActive() && toSet != null && !toSet.isDeleted() && isPersistent() && toSet.isTransient()) {
            getPersistenceManager().persist(toSet);
        }
        this.service = toSet;
    }

    @Override
    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    // Owner link for a site that holds this reference; it is separate from
    // referencedGeographicSite, the site being referenced.
    @Override
    public void setGeographicSite(GeographicSite geographicSite) {
        GeographicSiteDAO toSet = (GeographicSiteDAO)geographicSite;
        if (isTransactionActive() && toSet != null && !toSet.isDeleted() && isPersistent() && toSet.isTransient()) {
            getPersistenceManager().persist(toSet);
        }
        this.geographicSite = toSet;
    }

    @Override
    public Network getNetwork() {
        return network;
    }

    // Same rule, with the argument cast to NetworkBaseDAO.
    @Override
    public void setNetwork(Network network) {
        NetworkBaseDAO toSet = (NetworkBaseDAO)network;
        if (isTransactionActive() && toSet != null && !toSet.isDeleted() && isPersistent() && toSet.isTransient()) {
            getPersistenceManager().persist(toSet);
        }
        this.network = toSet;
    }

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    // Same rule, with the argument cast to LogicalDeviceAccountBaseDAO.
    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
        LogicalDeviceAccountBaseDAO toSet = (LogicalDeviceAccountBaseDAO)logicalDeviceAccount;
        if (isTransactionActive() && toSet != null && !toSet.isDeleted() && isPersistent() && toSet.isTransient()) {
            getPersistenceManager().persist(toSet);
        }
        this.logicalDeviceAccount = toSet;
    }

    // Builds the runtime class name, a dash and the entity id; for example, id 42 on class X gives
    // "X-42". While the id is 0 it returns null and caches nothing, so the oid appears once an id
    // is assigned.
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0L) {
            return null;
        }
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

    // The primary key is entityId boxed as a Long.
    public Object getPrimaryKey() {
        return entityId;
    }

    // Anything other than a non-null Long, such as an Integer, is ignored and the id stays
    // unchanged.
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Only a positive id counts as valid; 0, the default before insertion, does not.
    public boolean isEntityIdValid() {
        return entityId > 0L;
    }

    // A row loaded from the database is marked as not transient, gets the wrapper back and
    // receives the default discriminator if its column was empty.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("GeographicSiteConfigurationReferenceDAO");
        }

        useWrapper = true;
        isTransient = false;
    }

    // Nulls every link before removal. The setters never call persist with a null argument, so
    // this only clears fields.
    @PreRemove
    public void preRemove() {
        isTransient = false;

        // Clear the references to related entities.
        setReferencedGeographicSite(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    // JPA pre-persist: marks the instance as no longer transient and reapplies the end-date and
    // audit defaults.
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();

    }

    // JPA pre-update: the same defaults, so a null end date or createdDate is filled on every
    // update.
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();

    }

    /**
     * Fills in the time bound and trackable defaults.
     */
    protected void populateAttributes() {
        // Runs from the constructor, prePersist and preUpdate, so the defaults are applied again
        // at every save.
        populateTimeBound();
    	populateTrackable();

    }

    // True while the flag is set, or when detached with entityVersion still 0, meaning the
    // instance was never committed.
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

    // Persistent means managed: neither transient nor detached. Because isTransient may itself
    // call isDetached, the EntityManager can be consulted twice.
    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    // A still-transient instance is never reported detached; otherwise JpaEntityHelper decides
    // using this entity's EntityManager.
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean value) {
        useWrapper = value;
    }

    // Descriptor event before insert: turns the wrapper off so the persistence layer gets the raw
    // versions set; postInsert turns it back on.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Fills the discriminator, end date, audit fields and initial state just before the row is
    // inserted. Each value set here is also passed to event.updateAttributeWithObject so it is
    // written with the insert row and not only to the object.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("GeographicSiteConfigurationReferenceDAO");
        }
        // The discriminator is then forced to this fixed name whatever it held before.
        entityClass = "GeographicSiteConfigurationReferenceDAO";

        // A missing end date means open-ended and is stored as the maximum date.
        if (getEndDate() == null){
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment the user fields stay as they are. createdUser and createdDate
        // are set only when createdUser is still null, while lastModifiedUser is overwritten on
        // every insert.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser  = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // The modification time is stamped with now unless one is already set and the entity is
        // new or not dirty. A fresh instance already has lastModifiedDate from its constructor and
        // isNew() is true for it, so that timestamp is kept.
        java.util.Date newLastModifiedDate = new java.util.Date();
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

        // With no objectState yet, the CREATE transition from BusinessInteractionUtils is applied,
        // and then both objectState and adminState are pushed to the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same end-date and audit defaults as aboutToInsert, but passes nothing to the
    // event and sets neither the discriminator nor objectState.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null){
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser  = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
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

    // The wrapper stays off while the update is written; postUpdate restores it.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // The wrapper stays off while the delete runs.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After deletion the instance counts as transient again, so isDetached and isPersistent both
    // answer false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // Marks the merged instance as not transient, with the wrapper on.
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    // Marks an instance built from a row as not transient, with the wrapper on.
    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    // Marks a refreshed instance as not transient, with the wrapper on.
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }


    // Instance-level guard: a toString call made on the same instance while one is in progress
    // returns the short form.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The five letters after "!PTDND!=" are persistent, transactional, detached, new and
        // deleted as T or F; for example, TTFFF means persistent and transactional but not
        // detached, new or deleted.
        if (!inToString) {
            inToString = true;
            char p = isPersistent() == true ? 'T' : 'F';
            char t = isTransactional() == true ? 'T' : 'F';
            char d = isDetached() == true ? 'T' : 'F';
            char n = isNew() == true ? 'T' : 'F';
            char dd = isDeleted() == true ? 'T' : 'F';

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

            // A deleted instance stops after the flags and no field values are read.
            if (isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");

                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            // Subclasses extend this to append their own fields; the returned string is not used
            // here.
            this.getToString(builder);

            builder.append(" ");
	        builder.append("]");
            inToString = false;
            return builder.toString();
        }
        else {
            // Nested call: returns only the class name and oid and clears the flag.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // Appends the stored attributes except lastModifiedDate and lastModifiedUser, and returns the
    // whole builder text, including anything the caller appended first.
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



    // Admin state values for this entity come from ConfigurationReferenceState.
    @Override
    public Class  getAdminStateEnumType() {
        return ConfigurationReferenceState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }





    // The referenced entity is the referencedGeographicSite link, not the geographicSite owner
    // link.
    @Override
    public ConfigurationReferenceEnabled getReferenced() {
        return referencedGeographicSite;
    }

    // Accepts null or a GeographicSiteDAO; any other type throws IllegalArgumentException before
    // anything changes.
    @Override
    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
        if (entity != null && !(entity instanceof GeographicSiteDAO)) {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        setReferencedGeographicSite((GeographicSiteDAO)entity);
    }


    // Dispatches on the runtime type to one owner link, and the first matching check wins, so an
    // object implementing several of these interfaces goes to the earliest. null and unmatched
    // types are ignored, and the other links are never cleared.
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

    // Returns the first non-null link in the order logical device, service, geographic site,
    // network, logical device account, or null when none is set.
    @Override
    public Configurable getReferencedBy() {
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

    // Narrows the generic enum; any AdminStateEnum that is not a ConfigurationReferenceState
    // throws ClassCastException.
    @Override
	public void setAdminState(AdminStateEnum adminState) {
		this.setAdminState((ConfigurationReferenceState)adminState);
	}

    /**
     * @return the keepHistory
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * @param keepHistory the keepHistory to set
     */
    public static void setKeepHistory(boolean keepHistory) {
        // Static, so the change affects every instance.
        GeographicSiteConfigurationReferenceBaseDAO.keepHistory = keepHistory;
    }

    /**
     * @return the displayLevel
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * @param displayLevel the displayLevel to set
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Static, so the change affects every instance.
        GeographicSiteConfigurationReferenceBaseDAO.visibility = displayLevel;
    }

    // Creates an empty PomsHashSet with masterVersion as the back-reference when none exists. If
    // the set came from persistence as a plain collection and useWrapper is on, it returns a
    // reused wrapper pointed at that set; with useWrapper off it returns the raw set, which the
    // write events rely on.
    @Override
    public Set<GeographicSiteConfigurationReferenceVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet(null, this, "versions", GeographicSiteConfigurationReference.class, GeographicSiteConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }

        if (useWrapper && !(versions instanceof oracle.communications.platform.persistence.impl.PomsHashSet)) {
 	       if (versionsWrapper == null) {
 	           versionsWrapper = new PomsHashSet(versions, this, "versions", GeographicSiteConfigurationReference.class, GeographicSiteConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
 	       }
 	       else {
 	    	   if (versions != versionsWrapper.getProxy()) {
 	   	           versionsWrapper.setProxy(versions);
 	    	   }
 	       }

 	       return versionsWrapper;
 	   }
        return versions;
    }

    // Passing the current set does nothing. Otherwise the current collection is cleared, possibly
    // through the wrapper, and each element of the new set receives this object as its master
    // version. The loop runs over a copy so setMasterVersion can change the passed set without
    // disturbing the iteration.
    public void setVersions(HashSet<GeographicSiteConfigurationReferenceVersion> versions) {

        Set<GeographicSiteConfigurationReferenceVersion> current = getVersions();

        if (current != versions) {
            if (current != null) {
                current.clear();
            }

            if (versions != null) {
                for (GeographicSiteConfigurationReferenceVersion obj : new ArrayList<GeographicSiteConfigurationReferenceVersion>(versions)) {
                    ((GeographicSiteConfigurationReferenceVersionDAO)obj).setMasterVersion(this);
                }
            }
        }
    }

    // Creates a new version instance; no master is set on it here.
    @Override
    public GeographicSiteConfigurationReferenceVersionDAO makeVersionObject() {
        return new GeographicSiteConfigurationReferenceVersionDAO();
    }

    public void clearRelationships() {
    	clearRelationships(true);
    }

    // Nulls all six links through their setters; versions are left in place.
    public void clearRelationships(boolean clearRelsForSuperClass) {
    	setReferencedGeographicSite(null);
    	setLogicalDevice(null);
    	setService(null);
    	setGeographicSite(null);
    	setNetwork(null);
    	setLogicalDeviceAccount(null);
    }

    @Override
    public TimePeriod getValidFor() {
        // Built lazily from the stored dates, and built again when they have changed since. The
        // listener is re-attached on every call.
        if (validFor==null || !validFor.hasDates(getStartDate(), getEndDate())) {
            // A new period is created instead of updating the old one, so a TimePeriod obtained
            // earlier keeps the old dates.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // Stores the period, registers this object as its listener, then copies the period's dates
    // into startDate and endDate. null clears startDate and turns a non-null endDate into the
    // maximum date.
    @Override
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor!=null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    // Copies the period's dates into the fields, calling a setter only when a value actually
    // differs. A null period start clears startDate. A null period end counts as open-ended: a set
    // endDate becomes the maximum date, while a null endDate stays null.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (validFor==null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null) {
                if (!getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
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

            if (validForEndDate == null) {
                if (getEndDate() != null) {
                    if (!getEndDate().equals(maxDate)) {
                        setEndDate(maxDate);
                    }
                }
            }
            else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    // Only the end date gets a default, the maximum date; startDate may stay null.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Clears the four audit fields directly without the setters. populateTrackable refills the
    // dates, and the user names return at the next insert or update event when a user environment
    // exists.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // Unlike the insert and update events, this sets no user names. createdDate is filled only
    // when missing. lastModifiedDate becomes now unless it is already set and the entity is new or
    // unchanged, so a loaded entity with edits gets a fresh stamp while an unchanged one keeps its
    // old value.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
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
