/*
 * Maps a configuration reference onto a single-table JPA entity with audit, validity-period and
 * state columns. The reference links a flow identifier, which is the referenced side, to one
 * referencing configurable: a logical device, service, geographic site, network or logical device
 * account. JPA lifecycle callbacks and the descriptor-event methods fill defaults before writes: a
 * maximum end date, the created and last-modified users and dates, and initial object and admin
 * states through BusinessInteractionUtils. Transient, detached and persistent status comes from an
 * isTransient flag that these callbacks keep current, combined with JpaEntityHelper. The
 * useWrapper flag is switched off during insert, update and delete events and back on afterwards,
 * and it decides whether getVersions returns the raw versions set or a PomsHashSet wrapper.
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
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference;
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReferenceVersion;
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
 * All subclasses share one table, told apart by the ENTITYCLASS discriminator column, which
 * aboutToInsert always fills with a fixed value before the row is written.
 */
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierConfigurationReferenceBase")
@Table(name = "FlowIdentifierCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class FlowIdentifierConfigurationReferenceBaseDAO extends PersistentImpl implements FlowIdentifierConfigurationReference {

    // Cache for the object id that getOid builds from the runtime class name and entityId; once
    // set, it is returned unchanged.
    @Transient
    protected String oid = null;

    // Non-persistent name-value map, created on first use by any of the three extended-attribute
    // accessors; copyTo replaces the target's entries with this map's entries.
    @Transient
    protected Map<String,Object> extendedAttributes;

    //JPA
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long entityId;

    // Discriminator value; postLoad fills it when it is missing, and aboutToInsert overwrites it
    // on every insert.
    protected String entityClass;

    // Optimistic-lock counter managed by JPA; isTransient treats a detached object whose version
    // is still 0 as one that was never written.
    @Version
    protected int entityVersion;

    /**
     * The time instant at which this object becomes valid.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * The time instant at which this object becomes invalid.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * The administrative state of this configuration reference.
     */
    @Enumerated(EnumType.STRING) @Column(length=50)
    private ConfigurationReferenceState adminState;

    /**
     * The life cycle state of this object.
     */
    @Enumerated(EnumType.STRING) @Column(length=50)
    private ObjectState objectState;

    /**
     * The action currently being performed on this object.
     */
    @Enumerated(EnumType.STRING) @Column(length=50)
    private Activity activity = Activity.CREATE;

    /**
     * The time instant at which this object has been most recently modified.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * the last user to modify this object.
     */
    private String lastModifiedUser;

    /**
     * Creation instant of this object.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * creator of this object.
     */
    private String createdUser;

    /**
     * A partition is a contiguous data space allocated to an object.
     */
    private String partition;

    /**
     * The owner of this object.
     */
    private String owner;

    /**
     * Read and Write permissions on this object.
     */
    private String permissions;

    // Class-wide flag shared by every instance, read and changed only through the static accessors
    // near the end of the class.
    private static boolean keepHistory = true;

    // Class-wide display setting shared by every instance; setVisibility changes it for all of
    // them at once.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // mappedBy masterVersion makes the version's masterVersion field the owning side, so
    // setVersions links elements by setting that field. Removal cascades to the versions, and the
    // EclipseLink PrivateOwned annotation also deletes versions that are taken out of the set.
    @OneToMany(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
               fetch = FetchType.LAZY,
               targetEntity = FlowIdentifierConfigurationReferenceVersionDAO.class,
               mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<FlowIdentifierConfigurationReferenceVersion> versions;

    // Wrapper built lazily by getVersions when useWrapper is on and versions is not already a
    // PomsHashSet; it is re-pointed whenever the field holds a different Set instance.
    @Transient
    private PomsHashSet<FlowIdentifierConfigurationReferenceVersion> versionsWrapper = null;

    // Deprecated alias that only answers isDirty for the named field.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached object reports no dirty fields at all; otherwise the check is delegated to the
    // inherited two-argument isDirty.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    // Deprecated and empty, so calling it has no effect.
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // Calls populateAttributes at once. A new instance therefore already has endDate set to
    // Utils.getMaxDate, createdDate set to now and, because lastModifiedDate starts null,
    // lastModifiedDate set to now. The field initializers make startDate the construction time and
    // activity CREATE.
    public FlowIdentifierConfigurationReferenceBaseDAO(){
        super();
        populateAttributes();
    }

    // Cached period; getValidFor rebuilds it whenever its dates stop matching startDate and
    // endDate.
    @Transient
    private TimePeriod validFor;

    // Two instances are equal when both have an oid and the oid strings match. Because the oid
    // includes the runtime class name, two subclasses with the same entityId differ. If either oid
    // is still null, meaning entityId is 0, the inherited equals decides; objects outside this
    // hierarchy are never equal.
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof FlowIdentifierConfigurationReferenceBaseDAO) {
            final Persistent persistent = (Persistent)obj;
            if ((this.getOid() != null) && (persistent.getOid() != null)) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            } else return super.equals(obj);
        }
        return false;
    }

    // Every unsaved object hashes to 0. Once entityId is assigned, the hash becomes that of the
    // oid string, which matches what equals compares.
    @Override
    public int hashCode() {
        if(this.getOid() == null) {
            return 0;
        } else return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this,null);
    }

    // Full copy: every listed field is written whatever its dirty state.
    public void copyTo(FlowIdentifierConfigurationReferenceBaseDAO obj) {
        copyTo(obj, false);
    }

    // Copies this object's attribute values into obj. It returns without doing anything when obj
    // is null, or when dirtyFieldOnly is set and this object has no dirty fields at all.
    public void copyTo(FlowIdentifierConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
        if(obj == null) {
            return;
        }

        if(dirtyFieldOnly && !isDirty()) {
            return ;
        }

        java.util.Set<String> dirtySet = null;
        // In dirty-only mode the dirty field names become map keys, so each field below tests
        // membership by key. In full mode the map stays empty, and the !dirtyFieldOnly test lets
        // every field through.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if(dirtyFieldOnly) {
             dirtySet = getDirtyAttributeNames(this);
             for(String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute,dirtyAttribute);
             }
        }
        // validFor is copied in both modes and before the date fields. setValidFor aligns the
        // target's start and end dates with the copied period, so those dates follow this object
        // even when they are not dirty. getValidFor never returns null here, so a clone is always
        // passed.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        // Dates are cloned so that source and target never share a mutable Date; the strings and
        // enums below are assigned directly.
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null)))  obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null)))  obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) obj.setAdminState(getAdminState());
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) obj.setObjectState(getObjectState());
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) obj.setActivity(getActivity());
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))  obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser(): null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))  obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser(): null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) obj.setPartition(getPartition() != null ? getPartition(): null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) obj.setOwner(getOwner() != null ? getOwner(): null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) obj.setPermissions(getPermissions() != null ? getPermissions(): null);
        // Extended attributes are replaced wholesale in both modes: the target map is cleared and
        // then refilled with this object's entries, and the value objects are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies every scalar field without dirty checks and leaves validFor, extended attributes and
    // relationships untouched. A null target is ignored, and any target that is not a
    // FlowIdentifierConfigurationReferenceBaseDAO makes the cast throw ClassCastException.
    public void copyPrimitiveTypesTo(FlowIdentifierConfigurationReference target) {
        if(target == null) {
            return;
        }
        FlowIdentifierConfigurationReferenceBaseDAO obj = (FlowIdentifierConfigurationReferenceBaseDAO)target;
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser(): null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser(): null);
        obj.setPartition(getPartition() != null ? getPartition(): null);
        obj.setOwner(getOwner() != null ? getOwner(): null);
        obj.setPermissions(getPermissions() != null ? getPermissions(): null);
    }

    public void copyFKRelationsTo(FlowIdentifierConfigurationReference target) {
    }

    // Reports the API interface, not the concrete class, as the entity type.
    @Override
    public Class getEntityType() {
        return FlowIdentifierConfigurationReference.class;
    }

    // Adds a fixed prefix to the name; for example, "startDate" becomes "FIELD_NAME_startDate".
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

    // Callers always get a live map that they can modify, and it is the object's own map, not a
    // copy.
    public Map getExtendedAttributes() {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked, so a type mismatch appears as a ClassCastException where the caller
    // assigns the result. An unknown name gives null.
    @Override
    public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    @Override
    public Object setExtendedAttribute(String name, Object value){
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * Get the time instant at which this object becomes valid.
     * @return The time instant at which this object becomes valid.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Set the time instant at which this object becomes valid.
     * @param startDate the time instant at which this object becomes valid.
     */
    public void setStartDate(Date startDate) {
        // A null value skips both checks. The range checks only log at fatal level with the field
        // name and the bound, and this method then stores the value either way.
        Date maxDate = Utils.getMaxDate();
        if(startDate != null && startDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(startDate != null &&  startDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    /**
     * Get the time instant at which this object becomes invalid.
     * @return The time instant at which this object becomes invalid.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Set the time instant at which this object becomes invalid.
     * @param endDate the time instant at which this object becomes invalid.
     */
    public void setEndDate(Date endDate) {
        // Uses the same range logging as setStartDate. The insert and update paths,
        // populateTimeBound and synchronizeDates store a maximum date here in place of an open
        // end.
        Date maxDate = Utils.getMaxDate();
        if(endDate != null && endDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(endDate != null &&  endDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    /**
     * get the value of adminState
     */
    @Override
    public ConfigurationReferenceState getAdminState() {
        return adminState;
    }

    /**
     * set the value of adminState
     * @param adminState
     */
    @Override
    public void setAdminState(oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState) {
        this.adminState = adminState;
    }

    /**
     * get the value of objectState
     */
    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * set the value of objectState
     * @param objectState
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * get the value of activity
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * set the value of activity
     * @param activity
     */
    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Get the time instant at which this object has been most recently modified.
     * @return the time instant at which this object has been most recently modified.
     */
    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Set the time instant at which this object has been most recently modified.
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        // Uses the same range logging as the other date setters. populateTrackable and the two
        // descriptor-event methods decide when this date is refreshed.
        Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null &&  lastModifiedDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

    /**
     * Get the creation instant of this object.
     * @return the creation instant of this object.
     */

    public Date getCreatedDate()
    {
            return createdDate;
    }

    /**
     * Set the creation instant of this object.
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate)
    {
        // Uses the same range logging. populateTrackable sets this date when it is missing. The
        // descriptor-event methods set it only when a user environment exists and createdUser is
        // still null.
        Date maxDate = Utils.getMaxDate();
        if(createdDate != null && createdDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(createdDate != null &&  createdDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * @return Returns creator of this object
     */
    public String getCreatedUser()
    {
            return createdUser;
    }
    /**
     * @param createdUser
     */
    public void setCreatedUser(String createdUser)
    {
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

    //JPA 0..1

    @OneToOne(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST},
               fetch = FetchType.LAZY)
    @JoinColumn(name="REFERENCEDFLOWIDENTIFIER")
    private FlowIdentifierDAO referencedFlowIdentifier;

    //JPA 0..1

    @OneToOne(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST},
               fetch = FetchType.LAZY)
    @JoinColumn(name="LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    //JPA 0..1

    @OneToOne(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST},
               fetch = FetchType.LAZY)
    @JoinColumn(name="SERVICE")
    private ServiceDAO service;

    //JPA 0..1

    @OneToOne(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST},
               fetch = FetchType.LAZY)
    @JoinColumn(name="GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;

    //JPA 0..1

    @OneToOne(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST},
               fetch = FetchType.LAZY)
    @JoinColumn(name="NETWORK")
    private NetworkBaseDAO network;

    //JPA 0..1

    @OneToOne(
               cascade = {CascadeType.MERGE, CascadeType.PERSIST},
               fetch = FetchType.LAZY)
    @JoinColumn(name="LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

    @Override
    public FlowIdentifier getReferencedFlowIdentifier() {
        return this.referencedFlowIdentifier;
    }

    @Override
    public void setReferencedFlowIdentifier(FlowIdentifier referencedFlowIdentifierx) {
        FlowIdentifierDAO referencedFlowIdentifier = (FlowIdentifierDAO)referencedFlowIdentifierx;
        // Only inside an active transaction, and only for a non-null related object that is not
        // deleted, does a persistent reference persist a still-transient flow identifier first, so
        // that both end up managed. In every other case the field is simply assigned. The cast
        // throws ClassCastException for implementations other than FlowIdentifierDAO.
        if (this.isTransactionActive() && referencedFlowIdentifier != null && !referencedFlowIdentifier.isDeleted()) {
            if ( this.isPersistent() && referencedFlowIdentifier.isTransient() ) {
                this.getPersistenceManager().persist(referencedFlowIdentifier);
            }
        }
        this.referencedFlowIdentifier = referencedFlowIdentifier;
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        return this.logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevicex) {
        // Follows the same persist-if-transient rule as setReferencedFlowIdentifier; the argument
        // must be a LogicalDeviceBaseDAO.
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)logicalDevicex;
        if (this.isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted()) {
            if ( this.isPersistent() && logicalDevice.isTransient() ) {
                this.getPersistenceManager().persist(logicalDevice);
            }
        }
        this.logicalDevice = logicalDevice;
    }

    @Override
    public Service getService() {
        return this.service;
    }

    @Override
    public void setService(Service servicex) {
        // Follows the same persist-if-transient rule; the argument must be a ServiceDAO.
        ServiceDAO service = (ServiceDAO)servicex;
        if (this.isTransactionActive() && service != null && !service.isDeleted()) {
            if ( this.isPersistent() && service.isTransient() ) {
                this.getPersistenceManager().persist(service);
            }
        }
        this.service = service;
    }

    @Override
    public GeographicSite getGeographicSite() {
        return this.geographicSite;
    }

    @Override
    public void setGeographicSite(GeographicSite geographicSitex) {
        // Follows the same persist-if-transient rule; the argument must be a GeographicSiteDAO.
        GeographicSiteDAO geographicSite = (GeographicSiteDAO)geographicSitex;
        if (this.isTransactionActive() && geographicSite != null && !geographicSite.isDeleted()) {
            if ( this.isPersistent() && geographicSite.isTransient() ) {
                this.getPersistenceManager().persist(geographicSite);
            }
        }
        this.geographicSite = geographicSite;
    }

    @Override
    public Network getNetwork() {
        return this.network;
    }

    @Override
    public void setNetwork(Network networkx) {
        // Follows the same persist-if-transient rule; the argument must be a NetworkBaseDAO.
        NetworkBaseDAO network = (NetworkBaseDAO)networkx;
        if (this.isTransactionActive() && network != null && !network.isDeleted()) {
            if ( this.isPersistent() && network.isTransient() ) {
                this.getPersistenceManager().persist(network);
            }
        }
        this.network = network;
    }

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return this.logicalDeviceAccount;
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
        // Follows the same persist-if-transient rule; the argument must be a
        // LogicalDeviceAccountBaseDAO.
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO)logicalDeviceAccountx;
        if (this.isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted()) {
            if ( this.isPersistent() && logicalDeviceAccount.isTransient() ) {
                this.getPersistenceManager().persist(logicalDeviceAccount);
            }
        }
        this.logicalDeviceAccount = logicalDeviceAccount;

    }

    // Returns null until entityId is assigned. After that it builds and caches the runtime class
    // name, a hyphen and the id; for example, id 42 on class a.b.C gives "a.b.C-42".
    @Override
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        } else if (this.entityId == 0) {
            return null;
        } else {
            this.oid = this.getClass().getName() + '-' + this.entityId;
            return this.oid;
        }
    }

    @Override
    public long getEntityId(){
        return this.entityId;
    }


    // The cached oid is not cleared, so getOid keeps its earlier value once one has been built.
    public void setEntityId(long entityId){
        this.entityId = entityId;
    }

    // The primitive id is returned boxed as a Long.
    public Object getPrimaryKey(){
        return this.entityId;
    }

    // Only a Long is accepted; null or any other type leaves entityId unchanged.
    public void setPrimaryKey(Object pk){
        if ((pk != null) && (pk instanceof java.lang.Long)) {
            this.entityId = (java.lang.Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Starts true. Load, persist, update, remove, merge, build and refresh set it to false, and
    // postDelete sets it back to true. isTransient() and isDetached() both read it.
    @Transient
    protected boolean isTransient = true;

    // The initial value 0 and any negative id both count as invalid.
    public boolean isEntityIdValid(){
        return (this.entityId > 0);
    }

    // After a load the object counts as managed: a missing discriminator gets its default value,
    // and the versions wrapper is enabled.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierConfigurationReferenceDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    // Marks the object non-transient, then clears all six single-valued references. Because each
    // setter receives null, none of them persists anything.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setReferencedFlowIdentifier(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    // Runs before the first insert and fills the end date and the audit dates through
    // populateAttributes.
    @PrePersist
    public void prePersist(){
        isTransient = false;
        populateAttributes();
    }

    // Runs before an update; through populateTrackable, lastModifiedDate is refreshed when the
    // object is dirty and not new.
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    // The end date is filled first, then the created and last-modified dates.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // An object is transient when the flag is set, or when it is detached with entityVersion 0,
    // meaning it left a persistence context without ever being written.
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        } else if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    // An object is persistent only when it is neither transient nor detached.
    @Override
    public boolean isPersistent() {
        if (isTransient() || isDetached() ) {
            return false;
        } else {
            return true;
        }
    }

    // A transient object is never reported as detached; otherwise JpaEntityHelper decides, using
    // this object's persistence manager.
    public boolean isDetached() {
        if ( isTransient ) return false;

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em,this);
    }

    // While this is false, getVersions returns the raw versions set instead of the PomsHashSet
    // wrapper. The descriptor-event methods clear it for the duration of insert, update and
    // delete, and set it again afterwards.
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // This descriptor-event overload is separate from the JPA prePersist() and only disables the
    // wrapper.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Runs while the insert row is being built. Each default set here is also written into the
    // event with updateAttributeWithObject, so that it goes into the inserted row as well as the
    // field.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierConfigurationReferenceDAO");
        }
        // The discriminator always gets this fixed value, whatever the subclass. The missing end
        // date comes from oracle.communications.inventory.api.util.Utils, not from the imported
        // platform Utils.
        entityClass = "FlowIdentifierConfigurationReferenceDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // When a user environment is present, the creator is recorded once, together with
        // createdDate set to now, and the modifier is recorded on every insert. Without an
        // environment, both user fields keep their values.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if ( env != null ) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // This rule is shared with preUpdate and populateTrackable: an unset lastModifiedDate
        // always becomes now, and an existing one is refreshed only when the object is neither new
        // nor clean. For example, a new object that already carries a date keeps it.
        Date newLastModifiedDate = new Date();
        if ( getLastModifiedDate() != null ){
            if ( this.isNew() ) {
                newLastModifiedDate = null;
            } else if ( !this.isDirty() ) {
                newLastModifiedDate = null;
            }
        }
        if ( newLastModifiedDate != null ){
            setLastModifiedDate(newLastModifiedDate);
        }

        // Only audit values that are non-null are written into the row.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser",createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate",createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
        }

        // Initialize the object and admin states of a newly inserted reference
        if (this.objectState == null)  {
            // After the transition, both state fields are copied into the row as they now stand.
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    // Re-enables the versions wrapper once the insert has finished.
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same end-date, user and last-modified defaults as aboutToInsert, but changes
    // only the fields and writes nothing into the event.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if ( env != null ) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if ( getLastModifiedDate() != null ){
            if ( this.isNew() ) {
                newLastModifiedDate = null;
            } else if ( !this.isDirty() ) {
                newLastModifiedDate = null;
            }
        }
        if ( newLastModifiedDate != null ){
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    // Disables the wrapper while the update row is built; postUpdate restores it.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // Disables the wrapper during deletion; postDelete restores it.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After deletion the object is treated as transient again, so isPersistent and isDetached both
    // return false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // After a merge the object counts as managed with the wrapper enabled; postBuild and
    // postRefresh do the same.
    public void postMerge(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    // Re-entry guard for toString.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // A nested toString call made while this one is running takes the short branch and returns
        // only the class name and oid.
        if (!inToString) {
            inToString = true;
            // The five flags print as T or F in the order persistent, transactional, detached, new
            // and deleted; for example, "!PTDND!=TTFFF".
            char persistentFlag = this.isPersistent() ? 'T' : 'F';
            char transactionalFlag = this.isTransactional() ? 'T' : 'F';
            char detachedFlag = this.isDetached() ? 'T' : 'F';
            char newFlag = this.isNew() ? 'T' : 'F';
            char deletedFlag = this.isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=" );
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // For a deleted object only the header and flags are printed; the guard is cleared
            // before each return.
            if(this.isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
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
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }


     /**
     * Get the <code>toString</code> output of this entity.
     *
     * @param builder	buffer to append the <code>toString</code> output.
     * @return			the <code>toString</code> output.
     */

    protected String getToString(final StringBuilder builder)
    {
        // Appends the scalar fields except lastModifiedDate and lastModifiedUser. The return value
        // is the whole builder content, including whatever the caller appended before.
        builder.append(" startDate=");
        builder.append( getStartDate() );
        builder.append(" endDate=");
        builder.append( getEndDate() );
        builder.append(" adminState=");
        builder.append( getAdminState() );
        builder.append(" objectState=");
        builder.append( getObjectState() );
        builder.append(" activity=");
        builder.append( getActivity() );
        builder.append(" createdDate=");
        builder.append( getCreatedDate() );
        builder.append(" createdUser=");
        builder.append( getCreatedUser() );
        builder.append(" partition=");
        builder.append( getPartition() );
        builder.append(" owner=");
        builder.append( getOwner() );
        builder.append(" permissions=");
        builder.append( getPermissions() );
        return builder.toString();
    }

    @Override
    public Class getAdminStateEnumType() {
        return ConfigurationReferenceState.class;
    }

    @Override
    public boolean getAdminStateRestricted(){
        return true;
    }

    // The flow identifier is always the referenced side of this reference.
    @Override
    public ConfigurationReferenceEnabled getReferenced(){
        return this.referencedFlowIdentifier;
    }

    @Override
    public void setReferenced (ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
        // Null is accepted and clears the reference; any non-null object that is not a
        // FlowIdentifierDAO is rejected with IllegalArgumentException.
        if(entity != null && !(entity instanceof FlowIdentifierDAO)){
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        this.setReferencedFlowIdentifier((FlowIdentifierDAO)entity);
    }

    @Override
    public void setReferencedBy(Configurable obj){
        // The first matching type wins and only that reference is set, and the other references
        // keep their values. A null or unmatched object is ignored.
        if(obj instanceof LogicalDevice)
            this.setLogicalDevice((LogicalDevice)obj);
        else if(obj instanceof Service)
            this.setService((Service)obj);
        else if(obj instanceof GeographicSite)
            this.setGeographicSite((GeographicSite)obj);
        else if(obj instanceof Network)
            this.setNetwork((Network)obj);
        else if(obj instanceof  LogicalDeviceAccount)
            this.setLogicalDeviceAccount((LogicalDeviceAccount)obj);
    }

    @Override
    public Configurable getReferencedBy(){
        // Returns the first non-null reference in a fixed order: logical device, service,
        // geographic site, network, then logical device account. It returns null when none is set.
        if(logicalDevice != null)
            return logicalDevice;
        else if(service!= null)
            return service;
        else if(geographicSite!= null)
            return geographicSite;
        else if(network != null)
            return network;
        else if(logicalDeviceAccount != null)
            return logicalDeviceAccount;
        else
            return null;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState){
        // Narrows the generic admin state by a cast; a value that is not a
        // ConfigurationReferenceState throws ClassCastException.
        this.setAdminState((ConfigurationReferenceState)adminState);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * @param flag whether history is kept
     */
    public static void setKeepHistory(final boolean flag) {
        // Changes the flag for every instance at once.
        FlowIdentifierConfigurationReferenceBaseDAO.keepHistory = flag;
    }

    /**
     * @return the visibility
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * @param displayLevel the displayLevel to set
     */
    public static void setVisibility(final BusinessInteractionItemVisibility displayLevel) {
        // Changes the visibility for every instance at once.
        FlowIdentifierConfigurationReferenceBaseDAO.visibility = displayLevel;
    }

    @Override
    public Set<FlowIdentifierConfigurationReferenceVersion> getVersions() {
        // A missing set is replaced by a new, empty PomsHashSet. When useWrapper is on and the
        // field holds any other Set, a single cached wrapper is returned, re-pointed at the
        // current set if the field was replaced. With useWrapper off, the field itself is
        // returned.
        if ( this.versions == null ) {
            this.versions = new PomsHashSet<FlowIdentifierConfigurationReferenceVersion>(null,this,"versions",oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference.class,FlowIdentifierConfigurationReferenceVersionDAO.class,"masterVersion",false, true);
        }
        if ( this.useWrapper && !(this.versions instanceof PomsHashSet) ) {
            if ( this.versionsWrapper == null ) {
                this.versionsWrapper = new PomsHashSet<FlowIdentifierConfigurationReferenceVersion>(this.versions,this,"versions",oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference.class,FlowIdentifierConfigurationReferenceVersionDAO.class,"masterVersion",false, true);
            } else if ( this.versions != this.versionsWrapper.getProxy() ) {
                this.versionsWrapper.setProxy(this.versions);
            }
            return this.versionsWrapper;
        }
        return this.versions;
    }

    public void setVersions(HashSet<FlowIdentifierConfigurationReferenceVersion> versions) {
        // Does nothing when given the current set instance. Otherwise it clears the current set,
        // which may be the wrapper, and links each new element by setting its masterVersion to
        // this object, without adding the element here directly. The loop iterates a copy, so
        // changes that setMasterVersion makes to the argument set cannot disturb it. A null
        // argument leaves the set empty.
        Set<FlowIdentifierConfigurationReferenceVersion> currentVersions = getVersions();
        if(currentVersions != versions) {
            if(currentVersions != null) {
                currentVersions.clear();
            }
            if(versions != null) {
                for(FlowIdentifierConfigurationReferenceVersion nextVersions : new ArrayList<FlowIdentifierConfigurationReferenceVersion>(versions)) {
                    ((FlowIdentifierConfigurationReferenceVersionDAO)nextVersions).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public FlowIdentifierConfigurationReferenceVersionDAO makeVersionObject() {
        // Returns a new version that is not yet linked to this reference; the caller has to set
        // its masterVersion.
        FlowIdentifierConfigurationReferenceVersionDAO obj =
                new FlowIdentifierConfigurationReferenceVersionDAO();
            return obj;
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Clears all six single-valued references through their setters, so no persist step runs.
        this.setReferencedFlowIdentifier(null);
        this.setLogicalDevice(null);
        this.setService(null);
        this.setGeographicSite(null);
        this.setNetwork(null);
        this.setLogicalDeviceAccount(null);
    }

    // The cached period is built from the current dates, and built again when they have changed.
    @Override
    public TimePeriod getValidFor() {
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }
        else {
            // The dates still match, so the cached period is kept and this object is registered
            // again as its listener.
            this.validFor.setListener(this);
        }

        return this.validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        // Stores the period, registers this object as its listener, then copies the period's dates
        // into startDate and endDate.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Without a period, startDate becomes null and a non-null endDate becomes the maximum
        // date. With a period, its start is copied, null included, and its end is copied, with a
        // null end turned into the maximum date. For example, a period with start S and no end
        // gives startDate S and endDate max. A setter is called only when the value differs, and
        // an endDate that is null stays null when the period's end is missing.
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            }
            else {
                if (!validForStartDate.equals(this.getStartDate())) {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            }
            else {
                if (!validForEndDate.equals(this.getEndDate())) {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {
        // An open end is filled with the maximum date; an existing end date is kept.
        if (this.getEndDate() == null){
            this.setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Assigns the fields directly, which skips the setter range checks. The next
        // populateTrackable sets createdDate and lastModifiedDate to now again, while the user
        // fields are filled again only by the descriptor-event methods.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only when it is missing, so an existing creation instant is never
        // overwritten here.
        if (this.getCreatedDate() == null){
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if ( this.getLastModifiedDate() != null ){
            if ( this.isNew() ) {
                newLastModifiedDate = null;
            } else if ( !this.isDirty() ) {
                newLastModifiedDate = null;
            }
        }
        if ( newLastModifiedDate != null ){
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
