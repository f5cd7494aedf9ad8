/*
 * Persists a telephone-number configuration reference: a row that links one referenced telephone
 * number to the configurable that owns it (a logical device, service, geographic site, network or
 * logical device account), along with its state, validity dates and audit fields. The JPA
 * callbacks and the methods that take a DescriptorEvent fill in the end date, the created and
 * modified user and date, and the object state, and switch the isTransient and useWrapper flags.
 * isTransient feeds isTransient, isPersistent and isDetached. useWrapper decides whether
 * getVersions returns the raw collection or a PomsHashSet wrapper. validFor is a TimePeriod that
 * is not stored and is kept in step with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReference;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReferenceVersion;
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
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Single-table inheritance: every subclass shares the TelephoneNumberCONFIGREF table, and rows are
 * told apart by the ENTITYCLASS discriminator column. With the instantiation copy policy,
 * EclipseLink makes copies through a new instance, so the constructor runs for each copy.
 */
@InstantiationCopyPolicy
@Entity(name = "TelephoneNumberConfigurationReferenceBase")
@Table(name = "TelephoneNumberCONFIGREF")
@Customizer(PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@javax.persistence.EntityListeners({oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})


public abstract class TelephoneNumberConfigurationReferenceBaseDAO extends PersistentImpl implements
        TelephoneNumberConfigurationReference
{
    // Cache for getOid, not persisted. It is filled on the first call after entityId becomes
    // non-zero and is never cleared, so a later change to entityId does not change the returned
    // oid.
    @Transient
    protected String oid = null;

    // Extra name/value pairs that are not persisted. The map is created on first access by each of
    // the three accessors, so callers never see null.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // primary key

    @javax.persistence.Id
    @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
    protected long entityId;

    // Discriminator value. postLoad fills it only when it is null, while aboutToInsert always
    // overwrites it with the same fixed string before the row is written.
    protected String entityClass;

    // Optimistic-lock version managed by JPA. isTransient reads a detached instance with version 0
    // as one that was never stored.
    @javax.persistence.Version
    protected int entityVersion;

    // state attributes
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // A null end date means open-ended. populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent) replace null with the maximum date from a Utils class before it
    // is written.
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Written by BusinessInteractionUtils.transition in aboutToInsert when objectState is still
    // null, and pushed into the insert row together with objectState.
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private ConfigurationReferenceState adminState;

    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private ObjectState objectState;

    // Starts as CREATE, so a new instance that no one changes carries CREATE into copies and into
    // toString.
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private Activity activity = Activity.CREATE;

    // access attributes
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Static, so one value is shared by every instance in the JVM. It is only read and written
    // through isKeepHistory and setKeepHistory.
    private static boolean keepHistory = true;

    // Static and shared by all instances, like keepHistory. It starts as HIDE until setVisibility
    // changes it.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;


    // Inverse side of the masterVersion field on the version entity. Persist, merge and remove
    // cascade to the versions, and because the collection is private-owned, a version taken out of
    // this set is deleted instead of being left without a master.
    @javax.persistence.OneToMany(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE }, fetch = javax.persistence.FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.TelephoneNumberConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @org.eclipse.persistence.annotations.PrivateOwned
    protected Set<TelephoneNumberConfigurationReferenceVersion> versions;

    // Wrapper around the lazy collection proxy that EclipseLink places in versions. getVersions
    // reuses it and swaps its proxy when EclipseLink replaces the collection.
    @Transient
    private PomsHashSet<TelephoneNumberConfigurationReferenceVersion> versionsWrapper = null;

    // Cached period built from startDate and endDate. getValidFor rebuilds it whenever the two
    // dates no longer match it.
    @Transient
    private TimePeriod validFor;




    // relationships
    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "REFERENCEDTELEPHONENUMBER")
    private TelephoneNumberBaseDAO referencedTelephoneNumber;


    // The five owner references below are alternatives. getReferencedBy returns the first non-null
    // one in the order logical device, service, geographic site, network, logical device account.
    // Each setter can cascade a persist, as in setReferencedTelephoneNumber.
    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;


    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "SERVICE")
    private ServiceDAO service;


    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;


    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;


    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;


    // True from construction until postLoad, prePersist, preUpdate, preRemove, postMerge,
    // postBuild or postRefresh sets it false. postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // Set false by prePersist(DescriptorEvent), aboutToUpdate and preDelete, and set true again by
    // the post-events and postLoad. While it is false, getVersions hands out the raw collection
    // instead of the PomsHashSet wrapper.
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        // Kept for older callers and gives the same answer as isDirty.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName)
    {
        // A detached instance has no change tracking in the current persistence context, so every
        // field reads as not dirty.
        if (isDetached())
        {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
        // Does nothing. Dirty state is tracked by the persistence layer and cannot be reset per
        // field here.
        ;
    }

    public TelephoneNumberConfigurationReferenceBaseDAO()
    {
        // Every new instance, including copies made through the instantiation copy policy, starts
        // with endDate set to the maximum date and createdDate and lastModifiedDate set to now.
        // lastModifiedDate is still null at this point, so populateTrackable skips its isNew and
        // isDirty checks.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any other object type, including null, gives false before any cast is made.
        if (obj instanceof TelephoneNumberConfigurationReferenceBaseDAO)
        {
            Persistent persistent = (Persistent) obj;
            // The oids are compared only when both are non-null. Because an oid contains the
            // runtime class name, two different subclasses with the same entityId are not equal.
            // If either id is unassigned, the base equality is used.
            if (this.getOid() != null && persistent.getOid() != null)
            {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Returns 0 while entityId is 0 and the oid's hash once an id exists, so the hash of an
        // instance changes when it is first given an id.
        if (this.getOid() == null)
        {
            return 0;
        }
        return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier()
    {
        // The identifier is built from this entity with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(TelephoneNumberConfigurationReferenceBaseDAO obj)
    {
        // Full copy: every audit and state field is copied, not only the dirty ones.
        this.copyTo(obj, false);
    }

    // Copies values onto another instance; relationships and versions are not copied. With
    // dirtyFieldOnly set and only endDate dirty, for example, only endDate is copied among the
    // guarded fields. validFor and the extended attributes are still copied in both modes.
    public void copyTo(TelephoneNumberConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly)

    {
        if (obj == null)
            return;

        // If nothing is dirty, the method returns before validFor or the extended attributes are
        // touched, so the target keeps all its values.
        if (dirtyFieldOnly && !this.isDirty())
            return;

        Set<String> dirtySet = null;
        // The map sends each dirty attribute name to itself, so a non-null lookup below means the
        // field is dirty. It stays empty in full-copy mode, where the lookups are never reached.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // setValidFor on the target runs its synchronizeDates. This sets the target's startDate
        // and endDate from the cloned period even in dirty-only mode, before the guarded date
        // copies below.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
        {
            // Dates are cloned so that source and target never share a mutable Date object.
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
        {
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
        {
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
        {
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
        {
            obj.setActivity(this.getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
        {
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
        {
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
        {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }

        // The target's map is cleared and then refilled with this map's entries. The value objects
        // themselves are shared between the two maps, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies the twelve plain fields with no dirty filter. A target that is not this base type
    // throws ClassCastException at the cast. validFor, versions, relationships and extended
    // attributes are left alone.
    public void copyPrimitiveTypesTo(TelephoneNumberConfigurationReference target)
    {
        if (target == null)
            return;

        TelephoneNumberConfigurationReferenceBaseDAO obj = (TelephoneNumberConfigurationReferenceBaseDAO) target;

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

    // Does nothing, because this entity has no fields of type copy.
    public void copyFKRelationsTo(TelephoneNumberConfigurationReference target)
    {
        // no fields of type copy
    }

    @Override
    public Class getEntityType()
    {
        return TelephoneNumberConfigurationReference.class;
    }

    // For example, "endDate" becomes "FIELD_NAME_endDate".
    protected String getFieldName(String fieldName)
    {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
        ;
    }

    // Creates the map on first use. Callers such as copyTo can clear it or add to it without a
    // null check.
    public Map getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked, so a stored value of the wrong type only fails with
    // ClassCastException where the caller assigns the result.
    @Override
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    // Returns the value the name held before, or null if it was absent.
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        // Dates past the maximum or before the minimum from Utils are only logged as fatal. The
        // value is still assigned at the end, so an out-of-range date is stored as given, and null
        // skips both checks.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }

        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        // Same range logging as setStartDate: an out-of-range end date is logged and then stored
        // anyway.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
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

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        // Same range logging as setStartDate, with lastModifiedDate as the field name in the log
        // message.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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

    public void setCreatedDate(Date createdDate)
    {
        // Same range logging as setStartDate, with createdDate as the field name in the log
        // message.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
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

    public TelephoneNumber getReferencedTelephoneNumber()
    {
        return referencedTelephoneNumber;
    }

    public void setReferencedTelephoneNumber(TelephoneNumber referencedTelephoneNumberx)
    {
        // The argument must be a TelephoneNumberBaseDAO, or the cast throws ClassCastException.
        TelephoneNumberBaseDAO referencedTelephoneNumber = (TelephoneNumberBaseDAO) referencedTelephoneNumberx;
        // The referenced number is persisted before it is linked only when a transaction is
        // active, it is non-null and not deleted, it is still transient, and this entity is
        // already persistent. In every other case the field is just assigned, and the cascade
        // settings handle it later.
        if (isTransactionActive() && (referencedTelephoneNumber != null) && (!referencedTelephoneNumber.isDeleted()) && isPersistent() && referencedTelephoneNumber.isTransient())
        {
            getPersistenceManager().persist(referencedTelephoneNumber);
        }
        this.referencedTelephoneNumber = referencedTelephoneNumber;
    }

    public LogicalDevice getLogicalDevice()
    {
        return logicalDevice;
    }

    public void setLogicalDevice(LogicalDevice logicalDevicex)
    {
        // Same cast and conditional persist as setReferencedTelephoneNumber, for the logical
        // device.
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
        if (isTransactionActive() && (logicalDevice != null) && (!logicalDevice.isDeleted()) && isPersistent() && logicalDevice.isTransient())
        {
            getPersistenceManager().persist(logicalDevice);
        }
        this.logicalDevice = logicalDevice;
    }

    public Service getService()
    {
        return service;
    }

    public void setService(Service servicex)
    {
        // Same cast and conditional persist as setReferencedTelephoneNumber, for the service.
        ServiceDAO service = (ServiceDAO) servicex;
        if (isTransactionActive() && (service != null) && (!service.isDeleted()) && isPersistent() && service.isTransient())
        {
            getPersistenceManager().persist(service);
        }
        this.service = service;
    }

    public GeographicSite getGeographicSite()
    {
        return geographicSite;
    }

    public void setGeographicSite(GeographicSite geographicSitex)
    {
        // Same cast and conditional persist as setReferencedTelephoneNumber, for the geographic
        // site.
        GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
        if (isTransactionActive() && (geographicSite != null) && (!geographicSite.isDeleted()) && isPersistent() && geographicSite.isTransient())
        {
            getPersistenceManager().persist(geographicSite);
        }
        this.geographicSite = geographicSite;
    }

    public Network getNetwork()
    {
        return network;
    }

    public void setNetwork(Network networkx)
    {
        // Same cast and conditional persist as setReferencedTelephoneNumber, for the network.
        NetworkBaseDAO network = (NetworkBaseDAO) networkx;
        if (isTransactionActive() && (network != null) && (!network.isDeleted()) && isPersistent() && network.isTransient())
        {
            getPersistenceManager().persist(network);
        }
        this.network = network;
    }

    public LogicalDeviceAccount getLogicalDeviceAccount()
    {
        return logicalDeviceAccount;
    }

    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx)
    {
        // Same cast and conditional persist as setReferencedTelephoneNumber, for the logical
        // device account.
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
        if (isTransactionActive() && (logicalDeviceAccount != null) && (!logicalDeviceAccount.isDeleted()) && isPersistent() && logicalDeviceAccount.isTransient())
        {
            getPersistenceManager().persist(logicalDeviceAccount);
        }
        this.logicalDeviceAccount = logicalDeviceAccount;
    }

    public String getOid()
    {
        if (oid != null)
        {
            return oid;
        }
        // An entityId of 0 means no id has been generated yet. In that case null is returned and
        // nothing is cached, so a later call can still build the oid.
        if (entityId == 0)
        {
            return null;
        }
        // For entityId 42 the result is the runtime class's full name followed by "-42".
        oid = this.getClass().getName() + "-" + entityId;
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

    // Returns the entityId boxed as a Long, which matches what setPrimaryKey accepts.
    public Object getPrimaryKey()
    {
        return entityId;
    }

    public void setPrimaryKey(Object pk)
    {
        // Anything other than a non-null Long is ignored without error. The cached oid is not
        // reset here.
        if (pk != null && pk instanceof Long)
        {
            entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // Generated identity values are positive, so 0, the unassigned default, is reported as
        // invalid.
        return entityId > 0;
    }

    @javax.persistence.PostLoad
    public void postLoad()
    {
        // Older rows may have no discriminator value, so after loading they are given the default
        // one.
        if (this.getEntityClass() == null)
        {
            this.setEntityClass("TelephoneNumberConfigurationReferenceDAO");
        }
        useWrapper = true;
        this.isTransient = false;
    }

    @javax.persistence.PreRemove
    public void preRemove()
    {
        // The flag is cleared so that the null assignments below run against a managed instance.
        // With null arguments, none of the setters reaches its persist branch.
        this.isTransient = false;

        setReferencedTelephoneNumber((TelephoneNumber) null);

        setLogicalDevice((LogicalDevice) null);

        setService((Service) null);

        setGeographicSite((GeographicSite) null);

        setNetwork((Network) null);

        setLogicalDeviceAccount((LogicalDeviceAccount) null);

    }

    @javax.persistence.PrePersist
    public void prePersist()
    {
        // The flag is cleared before populateAttributes so that the isNew and isDirty checks in
        // populateTrackable see a managed instance.
        this.isTransient = false;
        populateAttributes();
    }

    @javax.persistence.PreUpdate
    public void preUpdate()
    {
        // Same steps as prePersist, run again before each update so that a null end date or
        // missing created date is filled in.
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes()
    {
        // The end date is filled before the audit fields, and neither step depends on the other's
        // result.
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient()
    {
        // The flag alone answers true. Otherwise an instance counts as transient only when it is
        // detached and its version is still 0, which means it was never flushed.
        if (isTransient)
        {
            return true;
        }
        if (isDetached() && entityVersion == 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent()
    {
        // Persistent means neither transient nor detached. A detached instance with a non-zero
        // version is therefore neither transient nor persistent.
        if (!isTransient() && !isDetached())
        {
            return true;
        }
        return false;
    }

    public boolean isDetached()
    {
        // A flagged transient instance returns false without asking the entity manager. Because of
        // this, isTransient can call isDetached without looping back into itself.
        if (isTransient)
        {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event)
    {
        // The raw versions collection is handed out while EclipseLink writes the insert, and
        // postInsert turns the wrapper back on.
        useWrapper = false;
    }
    
    // Runs while the insert row is being built. Fields changed at this stage must also be pushed
    // through event.updateAttributeWithObject, or the row keeps the values it was built with.
    public void aboutToInsert(DescriptorEvent event)
    {
        if (this.getEntityClass() == null)
        {
            this.setEntityClass("TelephoneNumberConfigurationReferenceDAO");
        }
        // Always overwrites the discriminator on insert, whatever value was set before.
        entityClass = "TelephoneNumberConfigurationReferenceDAO";

        if (this.getEndDate() == null)
        {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // The max end date is written into the row as well as into the field.
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            // The creating user and created date are filled only once, when no user is recorded
            // yet. In that case setCreatedDate replaces any createdDate the constructor had
            // already set. Without a user environment, neither field changes here.
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        // Trace: a null lastModifiedDate becomes now. A non-null one is kept if the instance is
        // new or has no dirty fields, and is otherwise replaced by now.
        if (this.getLastModifiedDate() != null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);

        }

        // Each audit field that is now non-null is copied into the insert row, so values set above
        // reach the database.
        if (lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
        // A row with no object state yet is moved through the CREATE transition, and both of the
        // state fields that result go into the row.
        if (objectState == null)
        {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }

    // Applies the same end-date and audit rules as aboutToInsert, but writes nothing through the
    // event and performs no state transition.
    public void preUpdate(DescriptorEvent event)
    {
        if (this.getEndDate() == null)
        {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        if (this.getLastModifiedDate() != null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }

        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);

        }

    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        // The raw collection is handed out while the update is written, and postUpdate turns the
        // wrapper back on.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event)
    {
        // The raw collection is handed out during the delete, and postDelete turns the wrapper
        // back on.
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isPersistent and isDetached
        // both report false.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event)
    {
        // A merged instance is managed, so the wrapper is turned back on and the transient flag is
        // cleared.
        useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event)
    {
        // An instance that EclipseLink has just built from a row is managed, so the flag is
        // cleared here as it is in postLoad.
        useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        // A refreshed instance holds database values and is managed, so it is marked not
        // transient.
        useWrapper = true;
        this.isTransient = false;
    }

    // Guard against re-entry. If building the long form calls toString on this instance again,
    // that nested call returns the short oid-only form instead of recursing.
    @Transient
    private boolean inToString = false;

    public String toString()
    {
        if (!inToString)
        {
            inToString = true;

            // Five flags in the order persistent, transactional, detached, new, deleted, each
            // shown as T or F. For example, "TFFFF" means persistent and nothing else.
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

            // For a deleted instance, only the flags and the word DELETED are printed. The guard
            // is cleared before that early return.
            if (isDeleted())
            {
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

    // Appends the state and creation fields. The last-modified fields and the relationships are
    // left out, which keeps toString from walking into related entities. Returns the builder's
    // full content, including the prefix the caller has already written.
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

    public Class getAdminStateEnumType()
    {
        return ConfigurationReferenceState.class;
    }

    public boolean getAdminStateRestricted()
    {
        // Admin state is always restricted to the ConfigurationReferenceState values.
        return true;
    }

    public ConfigurationReferenceEnabled getReferenced()
    {
        // The cast throws ClassCastException if the stored number is a TelephoneNumberBaseDAO that
        // is not a TelephoneNumberDAO.
        return (TelephoneNumberDAO) referencedTelephoneNumber;
    }

    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException
    {
        // null is accepted and clears the reference. Any other type is rejected before
        // setReferencedTelephoneNumber is reached.
        if (entity != null && (!(entity instanceof TelephoneNumberDAO)))
        {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        setReferencedTelephoneNumber((TelephoneNumberDAO) entity);
    }

    public void setReferencedBy(Configurable obj)
    {
        // The first matching type wins, and the other owner fields are left as they are. A null or
        // unmatched argument is silently ignored, so this method never clears an owner.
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
        // The checks run in a fixed order, so if several owners are set, the logical device hides
        // the rest and the logical device account is returned only when the other four are null.
        if (logicalDevice != null)
        {
            return logicalDevice;
        }

        if (service != null)
        {
            return service;
        }

        if (geographicSite != null)
        {
            return geographicSite;
        }

        if (network != null)
        {
            return network;
        }

        if (logicalDeviceAccount != null)
        {
            return logicalDeviceAccount;
        }

        return null;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState)
    {
        // The cast throws ClassCastException for any AdminStateEnum that is not a
        // ConfigurationReferenceState.
        setAdminState((ConfigurationReferenceState) adminState);
    }

    public static boolean isKeepHistory()
    {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        visibility = displayLevel;
    }

    public Set<TelephoneNumberConfigurationReferenceVersion> getVersions()
    {
        // A new instance has no collection, so a PomsHashSet with no proxy is created and kept as
        // the field itself.
        if (versions == null)
        {
            versions = new PomsHashSet<TelephoneNumberConfigurationReferenceVersion>(null, this, "versions", TelephoneNumberConfigurationReference.class, TelephoneNumberConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }
        // When versions holds an EclipseLink collection proxy and the wrapper is on, callers get
        // the cached wrapper. It is pointed at the current proxy if EclipseLink has replaced the
        // collection. Otherwise the raw field is returned.
        if (useWrapper && !(versions instanceof PomsHashSet))
        {
            // It is a collection proxy
            if (versionsWrapper == null)
            {
                versionsWrapper = new PomsHashSet<TelephoneNumberConfigurationReferenceVersion>(versions, this, "versions", TelephoneNumberConfigurationReference.class, TelephoneNumberConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
            }
            else if (versions != versionsWrapper.getProxy())
            {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    public void setVersions(HashSet<TelephoneNumberConfigurationReferenceVersion> versions)
    {
        @SuppressWarnings("unchecked")
        Set<TelephoneNumberConfigurationReferenceVersion> current = getVersions();
        // Passing in the set that is already current does nothing, which avoids clearing it and
        // then iterating over an empty set.
        if (current == versions)
        {
            return;
        }

        if (current != null)
        {
            current.clear();
        }

        if (versions != null)
        {
            // The new elements are linked by calling setMasterVersion on each one, not added to
            // the set here. Iterating over a copy keeps the loop valid even if that call changes
            // the given set.
            for (TelephoneNumberConfigurationReferenceVersion element : new ArrayList<TelephoneNumberConfigurationReferenceVersion>(versions))
            {
                ((TelephoneNumberConfigurationReferenceVersionDAO) element).setMasterVersion(this);
            }
        }
    }

    public TelephoneNumberConfigurationReferenceVersionDAO makeVersionObject()
    {
        return new TelephoneNumberConfigurationReferenceVersionDAO();
    }

    public void clearRelationships()
    {
        // Clears the referenced number and all five owner references.
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        // Each null is assigned through its setter, so no persist branch runs.
        setReferencedTelephoneNumber((TelephoneNumber) null);

        setLogicalDevice((LogicalDevice) null);

        setService((Service) null);

        setGeographicSite((GeographicSite) null);

        setNetwork((Network) null);

        setLogicalDeviceAccount((LogicalDeviceAccount) null);

    }

    public TimePeriod getValidFor()
    {
        // The cached period is rebuilt when it is missing or its dates differ from startDate and
        // endDate. A cached period that still matches is reused, and its listener is set again to
        // this entity.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
            // The period is built from the stored dates, and built again when they have changed
            // since.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else
        {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor)
    {
        // The period is stored first and the dates are updated from it afterwards. Passing null
        // resets the dates as described in synchronizeDates.
        this.validFor = validFor;
        if (validFor != null)
        {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * See TimePeriod.setListener() This method is called when the setter setValidFor() is invoked for the Entity of POL time bound
     */
    private void synchronizeDates()
    {
        // Trace: a null period gives startDate null and, when endDate is non-null, endDate max. A
        // period from S with a null end gives startDate S and, when endDate is non-null, endDate
        // max. Each setter is called only when the value actually differs.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null)
        {
            if (this.getStartDate() != null)
            {
                setStartDate(null);
            }
            if (this.getEndDate() != null && (!(this.getEndDate().equals(maxDate))))
            {
                setEndDate(maxDate);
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
                    setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(this.getStartDate()))
            {
                setStartDate(validForStartDate);
            }

            if (validForEndDate == null)
            {
                if (this.getEndDate() != null && (!(this.getEndDate().equals(maxDate))))
                {
                    setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(this.getEndDate()))
            {
                setEndDate(validForEndDate);
            }

        }
    }

    protected void populateTimeBound()
    {

        // A null end date becomes the maximum date, so a stored row is never left without an end.
        if (this.getEndDate() == null)
        {
            this.setEndDate(Utils.getMaxDate());
        }

    }

    // Clears all four audit fields, so the next populateTrackable or insert treats them as unset
    // and fills them again.
    public void resetTrackable()
    {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable()
    {
        // An existing created date is never replaced, and only a missing one is set to now.
        if (this.getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();

        // Same rule as in aboutToInsert: a null lastModifiedDate becomes now. A non-null one is
        // kept when the instance is new or has no dirty fields, and is otherwise replaced by now.
        if (this.getLastModifiedDate() != null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }

        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }


}
