/*
 * Maps a configuration reference that links one physical port to the entity that owns it: a
 * logical device, service, geographic site, network or logical device account. It is an abstract
 * JPA entity stored in a single table, with ENTITYCLASS naming the concrete type and a set of
 * version rows attached through their masterVersion side. The constructor and the JPA callbacks
 * default the end date and stamp the created and modified dates. The EclipseLink descriptor-event
 * methods also stamp user names and push those values into the row being written. Two in-memory
 * flags are shared by most methods and toggled by the lifecycle hooks: isTransient short-cuts the
 * state checks, and useWrapper decides whether getVersions hands out the change-tracking wrapper.
 * The transient validFor period is kept in step with startDate and endDate through
 * synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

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
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReferenceVersion;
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
 * Every subclass shares the PhysicalPortCONFIGREF table, told apart by the ENTITYCLASS
 * discriminator. Equality and hashing go through getOid, which is built from the runtime class
 * name and the generated entityId.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortConfigurationReferenceBase")
@Table(name = "PhysicalPortCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PhysicalPortConfigurationReferenceBaseDAO extends PersistentImpl implements PhysicalPortConfigurationReference {

    /**
     * Derived persistence id
     */
    @Transient
    protected String oid = null;

    /**
    * extended attribute(s)
    */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Stays 0 until the database assigns an identity value. getOid returns null while it is 0, and
     * isEntityIdValid accepts only values above 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
    protected long entityId;

    /**
     * Holds the discriminator value. postLoad fills it only when it is null, while aboutToInsert
     * always overwrites it with "PhysicalPortConfigurationReferenceDAO".
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter maintained by JPA. isTransient treats a detached instance whose
     * version is still 0 as one that was never stored.
     */
    @Version
    protected int entityVersion;

    /**
    * Start of validity of this entity
    */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
    * End of validity of this entity
    */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * Applied as part of the control plane to maintain the usability and observability of the networks and services to reflect appropriate administrative policy
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConfigurationReferenceState adminState;
    /**
     * Applied primarily by the management plane to reflect the operability of networks and services, such as their operational or functional condition
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * Represents the ongoing activity on the subject entity; activities drive the correct workflow to achieve the desired result.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    /**
     * Date of last modification to this entity
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    /**
     * Set from the current user environment by aboutToInsert and by preUpdate(DescriptorEvent) on
     * every write. createdUser is filled only while it is still null.
     */
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    private String createdUser;
    /**
     * partition
     */
    private String partition;
    /**
     * Owner is a string that can be used during billing and provisioning.  This value is application dependent.
     */
    private String owner;
    /**
     * Permissions contain the access control level information and has three independent rights: read, write, delete.
     */
    private String permissions;
    /**
     * Static, so one value is shared by every instance of this class and all its subclasses.
     */
    private static boolean keepHistory = true;
    /**
     * Static and shared like keepHistory. It starts as HIDE until setVisibility changes it.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, 
        fetch = FetchType.LAZY, 
        targetEntity = PhysicalPortConfigurationReferenceVersionDAO.class, 
        mappedBy = "masterVersion")
    @PrivateOwned
    protected java.util.Set<PhysicalPortConfigurationReferenceVersion> versions;
    /**
     * wrapper to the versions relationships provided by the application server, for change tracking purposes
     */
    @Transient
    private PomsHashSet<PhysicalPortConfigurationReferenceVersion> versionsWrapper = null;

    /**
     * Never stored. getValidFor rebuilds it from startDate and endDate, and setValidFor copies its
     * dates back into those fields.
     */
    @Transient
    private oracle.communications.inventory.api.TimePeriod validFor;

    /**
     * The port this reference points at. getReferenced and setReferenced expose it as the generic
     * ConfigurationReferenceEnabled side.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
              fetch  = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDPHYSICALPORT")
    private PhysicalPortBaseDAO referencedPhysicalPort;

    /**
     * This and the next four links are the possible owners. setReferencedBy fills one of them by
     * type, and getReferencedBy returns the first non-null one in this declaration order.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
              fetch  = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
              fetch  = FetchType.LAZY)
    @JoinColumn(name = "SERVICE")
    private ServiceDAO service;

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
              fetch  = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
              fetch  = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, 
              fetch  = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

    /**
     * Starts true for a new object. Load, persist, update, merge, build and refresh callbacks
     * clear it, and postDelete sets it again. isTransient and isDetached read it first, so an
     * unsaved object is judged without asking the entity manager.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * While true, getVersions returns the PomsHashSet wrapper rather than the raw collection. The
     * descriptor hooks that run during a write switch it off, and the post-write hooks switch it
     * back on.
     */
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
       // Same answer as isDirty, kept under the older name.
       return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
       // A detached instance always reports false; the inherited dirty check runs only on attached
       // or unsaved objects.
       if (isDetached())
          return false;
    
       return isDirty(this, fieldName);
    }
    
    // Not supported
    @Deprecated   
    public void unpopulate(String fieldName) {
    }
    
    public PhysicalPortConfigurationReferenceBaseDAO() {
        // The field initialisers run first, so startDate already holds the creation time.
        // populateAttributes then sets endDate to the maximum date and createdDate and
        // lastModifiedDate to now.
        populateAttributes();
    }

    /**
     * Both sides must be this class or a subclass. Once both have an oid, they are equal exactly
     * when the oid strings match, for example two instances of the same subclass with entityId 42.
     * If either side has no oid yet, the inherited equals decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PhysicalPortConfigurationReferenceBaseDAO) {
            Persistent persistent = (Persistent)obj;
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
     * Returns 0 until entityId is assigned and the oid hash afterwards. The value an instance
     * reports therefore changes when it is first saved.
     */
    @Override
    public int hashCode() {
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }


    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies every scalar field; the relationship links and versions are not copied.
     */
    public void copyTo(PhysicalPortConfigurationReferenceBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies scalars, validFor and extended attributes from this entity onto obj. With
     * dirtyFieldOnly set, a scalar is copied only if its name is among this entity's dirty
     * attribute names. validFor and the extended attributes are copied either way. For example, if
     * only "owner" is dirty, obj receives validFor, owner and the extended attributes. Dates are
     * cloned so the two objects never share a mutable Date. A null obj, or a clean source in
     * dirty-only mode, leaves obj untouched.
     */
    public void copyTo(PhysicalPortConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        
        //If only dirty fields are copied to the copy object and the original object is not dirty, no point to continue
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        //If only dirty fields are copied to the copy object, find out what attributes are dirty
        java.util.Set<String> dirtySet = null;
        // Each dirty name maps to itself, so a non-null get below means that attribute is dirty.
        // The map stays empty when every field is copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) 
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
        // setValidFor on obj runs synchronizeDates there. As a result, obj's startDate and endDate
        // follow this validFor even when the dirty-only checks below skip the date fields.
        obj.setValidFor(this.getValidFor() != null ? (oracle.communications.inventory.api.TimePeriod)getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate(this.getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate(this.getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            obj.setAdminState(this.getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            obj.setObjectState(this.getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            obj.setActivity(this.getActivity());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? getLastModifiedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(this.getCreatedUser() != null ? getCreatedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
            obj.setPartition(this.getPartition() != null ? getPartition() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
            obj.setOwner(this.getOwner() != null ? getOwner() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
            obj.setPermissions(this.getPermissions() != null ? getPermissions() : null);
        // Replaces obj's map contents wholesale. The values themselves are the same object
        // references, so mutable values end up shared between the two maps.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies the same scalars as copyTo, without conditions, and does not touch validFor or the
     * extended attributes. obj is cast to this base class, so any other
     * PhysicalPortConfigurationReference implementation causes a ClassCastException.
     */
    public void copyPrimitiveTypesTo(PhysicalPortConfigurationReference obj) {
        if (obj == null) {
            return;
        }
        PhysicalPortConfigurationReferenceBaseDAO entity = (PhysicalPortConfigurationReferenceBaseDAO)obj;
        entity.setStartDate(this.getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        entity.setEndDate(this.getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        entity.setAdminState(this.getAdminState());
        entity.setObjectState(this.getObjectState());
        entity.setActivity(this.getActivity());
        entity.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        entity.setLastModifiedUser(this.getLastModifiedUser() != null ? getLastModifiedUser() : null);
        entity.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        entity.setCreatedUser(this.getCreatedUser() != null ? getCreatedUser() : null);
        entity.setPartition(this.getPartition() != null ? getPartition() : null);
        entity.setOwner(this.getOwner() != null ? getOwner() : null);
        entity.setPermissions(this.getPermissions() != null ? getPermissions() : null);
    }

    public void copyFKRelationsTo(PhysicalPortConfigurationReference obj) {
    }

    @Override
    public Class getEntityType() {
        return PhysicalPortConfigurationReference.class;
    }


    /**
     * Prefixes the given name, so "owner" becomes "FIELD_NAME_owner".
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

    public void makeTransient() {
    }

    /**
     * Creates the map on first use and returns it live, so callers' edits change this entity
     * directly.
     */
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * The cast is unchecked. A stored value of a different type surfaces as a ClassCastException
     * where the caller assigns the result, not here.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    /**
     * Returns the value the name held before, or null if it had none.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }
    /**
     * Getter for startDate.
     *
     * @return java.util.Date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Setter for startDate.
     *
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        // Dates past the maximum or before the minimum are logged at fatal level but still stored;
        // nothing here rejects them.
        Date maxDate = Utils.getMaxDate();
        // log dates outside the supported range
        if (startDate != null && (startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }

        this.startDate = startDate;
    }

    /**
     * Getter for endDate.
     *
     * @return java.util.Date
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Setter for endDate.
     *
     * @param endDate
     */
    public void setEndDate(Date endDate) {
        // Same range logging as setStartDate; an out-of-range end date is still stored.
        Date maxDate = Utils.getMaxDate();
        // log dates outside the supported range
        if (endDate != null && (endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }

        this.endDate = endDate;
    }

    /**
     * Getter for adminState.
     *
     * @return ConfigurationReferenceState
     */
    public ConfigurationReferenceState getAdminState() {
        return adminState;
    }

    /**
     * Setter for adminState.
     *
     * @param adminState
     */
    public void setAdminState(ConfigurationReferenceState adminState) {
        this.adminState = adminState;
    }

    /**
     * Getter for objectState.
     *
     * @return ObjectState
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Setter for objectState.
     *
     * @param objectState
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * Getter for activity.
     *
     * @return Activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Setter for activity.
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Getter for lastModifiedDate.
     *
     * @return java.util.Date
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Setter for lastModifiedDate.
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Same range logging as setStartDate.
        Date maxDate = Utils.getMaxDate();
        // log dates outside the supported range
        if (lastModifiedDate != null && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Getter for lastModifiedUser.
     *
     * @return String
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Setter for lastModifiedUser.
     *
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Getter for createdDate.
     *
     * @return java.util.Date
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Setter for createdDate.
     *
     * @param createdDate
     */
    public void setCreatedDate(java.util.Date createdDate) {
        // Same range logging as setStartDate.
        Date maxDate = Utils.getMaxDate();
        // log dates outside the supported range
        if (createdDate != null && (createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && (createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }

        this.createdDate = createdDate;
    }

    /**
     * Getter for createdUser.
     *
     * @return String
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Setter for createdUser.
     *
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Getter for partition.
     *
     * @return String
     */
    public String getPartition() {
        return partition;
    }

    /**
     * Setter for partition.
     *
     * @param partition
     */
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Getter for owner.
     *
     * @return String
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Setter for owner.
     *
     * @param owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Getter for permissions.
     *
     * @return String
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * Setter for permissions.
     *
     * @param permissions
     */
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * Getter for referencedPhysicalPort.
     *
     * @return PhysicalPort
     */
    public PhysicalPort getReferencedPhysicalPort() {
        return referencedPhysicalPort;
    }

    /**
     * Setter for referencedPhysicalPort.
     *
     * @param referencedPhysicalPortx
     */
    public void setReferencedPhysicalPort(PhysicalPort referencedPhysicalPortx) {
        // The cast means any PhysicalPort that is not a PhysicalPortBaseDAO causes a
        // ClassCastException. When a transaction is active, this entity is already persistent and
        // the new port is unsaved and not deleted, the port is persisted first, so the stored link
        // never points at an unsaved object. Passing null just clears the link.
        PhysicalPortBaseDAO referencedPhysicalPort = (PhysicalPortBaseDAO)referencedPhysicalPortx;
        if (isTransactionActive() && referencedPhysicalPort != null && !referencedPhysicalPort.isDeleted() &&  (isPersistent()) && (referencedPhysicalPort.isTransient())) {
            getPersistenceManager().persist(referencedPhysicalPort);
        }

        this.referencedPhysicalPort = referencedPhysicalPort;
    }

    /**
     * Getter for logicalDevice.
     *
     * @return LogicalDevice
     */
    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    /**
     * Setter for logicalDevice.
     *
     * @param logicalDevicex
     */
    public void setLogicalDevice(LogicalDevice logicalDevicex) {

        // Same cast and persist-before-link rule as setReferencedPhysicalPort.
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)logicalDevicex;
        if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() &&  (isPersistent()) && (logicalDevice.isTransient())) {

            getPersistenceManager().persist(logicalDevice);
        }

        this.logicalDevice = logicalDevice;
    }

    /**
     * Getter for service.
     *
     * @return Service
     */
    public Service getService() {
        return service;
    }

    /**
     * Setter for service.
     *
     * @param servicex
     */
    public void setService(Service servicex) {

        // Same cast and persist-before-link rule as setReferencedPhysicalPort.
        ServiceDAO service = (ServiceDAO)servicex;
        if (isTransactionActive() && service != null && !service.isDeleted() &&  (isPersistent()) && (service.isTransient())) {

            getPersistenceManager().persist(service);
        }

        this.service = service;
    }

    /**
     * Getter for geographicSite.
     *
     * @return GeographicSite
     */
    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    /**
     * Setter for geographicSite.
     *
     * @param geographicSitex
     */
    public void setGeographicSite(GeographicSite geographicSitex) {

        // Same cast and persist-before-link rule as setReferencedPhysicalPort.
        GeographicSiteDAO geographicSite = (GeographicSiteDAO)geographicSitex;
        if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() &&  (isPersistent()) && (geographicSite.isTransient())) {

            getPersistenceManager().persist(geographicSite);
        }

        this.geographicSite = geographicSite;
    }

    /**
     * Getter for network.
     *
     * @return Network
     */
    public Network getNetwork() {
        return network;
    }

    /**
     * Setter for network.
     *
     * @param networkx
     */
    public void setNetwork(Network networkx) {

        // Same cast and persist-before-link rule as setReferencedPhysicalPort.
        NetworkBaseDAO network = (NetworkBaseDAO)networkx;
        if (isTransactionActive() && network != null && !network.isDeleted() &&  (isPersistent()) && (network.isTransient())) {

            getPersistenceManager().persist(network);
        }

        this.network = network;
    }

    /**
     * Getter for logicalDeviceAccount.
     *
     * @return LogicalDeviceAccount
     */
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    /**
     * Setter for logicalDeviceAccount.
     *
     * @param logicalDeviceAccountx
     */
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {

        // Same cast and persist-before-link rule as setReferencedPhysicalPort.
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO)logicalDeviceAccountx;
        if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() &&  (isPersistent()) && (logicalDeviceAccount.isTransient())) {

            getPersistenceManager().persist(logicalDeviceAccount);
        }

        this.logicalDeviceAccount = logicalDeviceAccount;
    }

    /**
     * Getter for persistence id.
     *
     * @return String
     */
    public String getOid() {
        // Built once and cached. For a subclass named a.b.Foo with entityId 42, the result is
        // "a.b.Foo-42". After caching, a later setEntityId does not change the returned value.
        if (oid != null)
            return oid;
        if (entityId == 0)
            return null;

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

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other key type, or null, leaves entityId unchanged without
        // an error.
        if (pk != null && pk instanceof Long)
            this.entityId = (Long)pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * A method that is used to check if the entityId
     * field is valid. The entityId is considered valid
     * if it is greater than 0. Otherwise it is considered
     * to be invalid.
     *
     * @return true if entityId is greater than 0
     * false otherwise
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }
    /**
     * A loaded row marks the object as stored and re-enables the versions wrapper.
     */
    @PostLoad
    public void postLoad() {
        if(getEntityClass() == null) {
            setEntityClass("PhysicalPortConfigurationReferenceDAO");
        }
        useWrapper  = true;
        this.isTransient = false;
    }

    /**
     * Clears the flag before nulling the six one-to-one links, so they are detached before the row
     * is removed. Because each value is null, none of the setters persists anything.
     */
    @PreRemove
    public void preRemove() {
        this.isTransient = false;
        setReferencedPhysicalPort(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    /**
     * Runs populateAttributes again, so endDate and the created and modified dates are filled in
     * just before insert.
     */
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

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * An object counts as transient while the in-memory flag is set, or when it is detached and
     * its version is still 0. For example, a freshly built object returns true, while a loaded and
     * attached one returns false.
     */
    @Override
    public boolean isTransient() {
        if (this.isTransient) {
            // Check in memory state
            return true;
        }

        if (isDetached() && entityVersion == 0) {
           return true;
        }
           
        return false;
    }

    /**
     * True only for an object that has been stored and is still attached to an entity manager.
     */
    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }

        return false;
    }

    /**
     * An object still flagged transient is never reported as detached, which also spares the
     * entity-manager lookup. isTransient calls this only after its own flag check has failed, so
     * the two methods do not loop.
     */
    public boolean isDetached() {
        // Check in memory state
        if (this.isTransient)
            return false;

        PersistentBaseImpl p = this;
        EntityManager em = p.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean flag) {
        useWrapper = flag;
    }

    /**
     * These DescriptorEvent overloads are EclipseLink write-phase hooks, separate from the JPA
     * callbacks above. The pre and about hooks switch useWrapper off so the raw versions
     * collection is used during the write.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Runs while the insert row is being built, so each value it sets is also pushed into the row
     * with updateAttributeWithObject; changing the field alone would not reach this insert. It
     * forces the discriminator, defaults endDate, stamps the users and refreshes the modified
     * date. If no object state is set yet, it derives the initial states before writing them.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if(getEntityClass() == null) {
            setEntityClass("PhysicalPortConfigurationReferenceDAO");
        }
        // Whatever value was present before, the inserted row always carries this discriminator.
        this.entityClass = "PhysicalPortConfigurationReferenceDAO";
        // Set default end date
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Update user name and date in system column:
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // With no user environment, the created and modified user stamps are left as they are.
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        
        // Refresh the last modified date unless the entity is new or unchanged
       java.util.Date newLastModifiedDate = new java.util.Date();
       // A null lastModifiedDate is always set to now. An existing value is kept when the entity
       // is new or unchanged. For example, a stored entity with a dirty field gets the current
       // time.
       if (getLastModifiedDate() != null) {
          if (isNew())
             newLastModifiedDate = null;
          else if (!isDirty())
             newLastModifiedDate = null;
       }
       if (newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);
       // Let's update the lastModifiedDate
       if (lastModifiedDate != null)
         event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
       // Update user name and date in system column:
       if (createdUser != null)
           event.updateAttributeWithObject("createdUser", createdUser);
   
       if (createdDate != null)
           event.updateAttributeWithObject("createdDate", createdDate);
   
       if (lastModifiedUser != null)
           event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

       // BusinessInteractionUtils.transition is asked to apply the CREATE activity. Whatever
       // objectState and adminState then hold is written to the row.
       if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
       }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Applies the same end-date default and user and date stamping as aboutToInsert. It does not
     * call updateAttributeWithObject, so these values are not pushed into the row here.
     */
    public void preUpdate(DescriptorEvent event) {
        // Set default end date
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        // Update user name and date in system column:
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        
        // Refresh the last modified date unless the entity is new or unchanged
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
           if (isNew())
                newLastModifiedDate = null;
           else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
           setLastModifiedDate(newLastModifiedDate);
    }


    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * A deleted object goes back to being treated as unsaved by isTransient and isPersistent.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = true;
    }

    /**
     * This and the next two hooks mark an object that has come back from the database as stored
     * and re-enable the versions wrapper.
     */
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    /**
     * Guards toString against re-entry when printing fields leads back to this same object.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Implements toString()
     */
    @Override
    public String toString() {
        // On first entry, five T/F flags are built in the order persistent, transactional,
        // detached, new, deleted; for example "TFFFF" means persistent only. On re-entry, only the
        // class name and oid are returned and the guard is reset.
        if (inToString == false) {
            String Ts = "F";
            String PTDND = "!PTDND!=";

            inToString = true;
            if (this.isPersistent())
                Ts = "T";
            if (this.isTransactional())
                Ts += "T";
            else
                Ts += "F";
            if (this.isDetached())
                Ts += "T";
            else
                Ts += "F";
            if (this.isNew())
                Ts += "T";
            else
                Ts += "F";
            if (this.isDeleted())
                Ts += "T";
            else
                Ts += "F";

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" ");
            builder.append(PTDND);
            builder.append(Ts);
            // A deleted entity is printed with its flags only, without its field values.
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());            
            // getToString appends the scalar fields, and subclasses can extend it to append their
            // own.
            this.getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    
    /**
     * Appends the scalar fields except the last-modified pair and the relationships, then returns
     * the whole builder contents.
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


   @Override
   public boolean getAdminStateRestricted() {
      return true;
   }



    /**
     * referencedPhysicalPort is declared as PhysicalPortBaseDAO. Any value that is not a
     * PhysicalPortDAO causes a ClassCastException here.
     */
    @Override
    public ConfigurationReferenceEnabled getReferenced() {
        return (PhysicalPortDAO)referencedPhysicalPort; 
    }

    @Override
    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException { 
        // null passes this check and clears the reference; any other type than PhysicalPortDAO is
        // rejected before anything changes.
        if (entity != null && !(entity instanceof PhysicalPortDAO))
            throw new IllegalArgumentException("The entity type is incorrect.");
        setReferencedPhysicalPort((PhysicalPortDAO)entity);
    }

    @Override
    public void setReferencedBy(Configurable obj) {
        // Only the first matching owner type is set; null or an unmatched type changes nothing.
        // The other owner links are not cleared. So setting a Service after a LogicalDevice leaves
        // both set, and getReferencedBy still returns the logical device.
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

    @Override
    public Configurable getReferencedBy() {
        // Checks in a fixed order and returns the first owner that is set, or null when none is.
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
        } else
            return null;
    }
    
    /**
     * Casts to ConfigurationReferenceState, so any other AdminStateEnum causes a
     * ClassCastException.
     */
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((ConfigurationReferenceState)adminState);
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


   /**
    * Creates an empty PomsHashSet on first use and returns it as is. When versions holds some
    * other collection and useWrapper is on, a cached wrapper is returned instead, re-pointed
    * whenever the underlying collection object has changed. With useWrapper off, the raw
    * collection is returned.
    */
   public java.util.Set<PhysicalPortConfigurationReferenceVersion>  getVersions() {
        if (versions == null) {
            versions = new PomsHashSet(
                null,
                this,
                "versions",
                PhysicalPortConfigurationReference.class,
                PhysicalPortConfigurationReferenceVersionDAO.class,
                "masterVersion",
                false, true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
               versionsWrapper = new PomsHashSet(
                versions,
                this,
                "versions",
                PhysicalPortConfigurationReference.class,
                PhysicalPortConfigurationReferenceVersionDAO.class,
                "masterVersion",
                false, true);
            }
            else if (versions != ((PomsHashSet)versionsWrapper).getProxy())
                versionsWrapper.setProxy(versions);
            return versionsWrapper;
        }
        return versions;
   }


   /**
    * Passing the set that getVersions already returns does nothing. Otherwise the current set is
    * cleared, and each new element is linked only through setMasterVersion(this), not added here
    * directly. Iterating over an ArrayList copy keeps the loop safe if those calls change the
    * passed set. Each element must be a PhysicalPortConfigurationReferenceVersionDAO.
    */
   public void setVersions(HashSet<PhysicalPortConfigurationReferenceVersion> versions ) {
        java.util.Set<PhysicalPortConfigurationReferenceVersion >current = getVersions();
        if (current == versions)
           return;
        if (current != null) 
            current.clear();
        if (versions != null) {
          for(java.util.Iterator i = new ArrayList(versions).iterator(); i.hasNext(); ) { 
            PhysicalPortConfigurationReferenceVersionDAO element = (PhysicalPortConfigurationReferenceVersionDAO)i.next();
            element.setMasterVersion(this);
            }
        }
    }

    public PhysicalPortConfigurationReferenceVersionDAO makeVersionObject() {
        return new PhysicalPortConfigurationReferenceVersionDAO();
    }
    public void clearRelationships() {
       clearRelationships(true);
    }


   /**
    * Nulls the port link and all five owner links through their setters; the versions collection
    * is left untouched.
    */
   public void clearRelationships(boolean clearRelsForSuperClass) {


      this.setReferencedPhysicalPort(null);
      this.setLogicalDevice(null);
      this.setService(null);
      this.setGeographicSite(null);
      this.setNetwork(null);
      this.setLogicalDeviceAccount(null);
    }

    /**
     * Rebuilds the period whenever it is missing or its dates no longer match startDate and
     * endDate, otherwise it re-registers this entity as listener. The result is never null.
     */
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * The listener is registered before synchronizeDates copies the period's dates into startDate
     * and endDate.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * With no period, startDate becomes null and a non-null endDate becomes the maximum date. With
     * a period, startDate follows its start, including null. A null period end turns a set endDate
     * into the maximum date, while an endDate that is null stays null. For example, a period (S,
     * null) over endDate E, where E is not the maximum, gives startDate S and endDate equal to the
     * maximum date.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    /**
     * A null end date becomes the maximum date, which is how an open-ended validity is stored.
     */
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * After this, the next populateTrackable or descriptor hook refills the created and modified
     * stamps as if the entity were new.
     */
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * createdDate is set only once. lastModifiedDate follows the same rule as in aboutToInsert:
     * set when null, kept for a new or unchanged entity, refreshed otherwise.
     */
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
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
