package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import javax.persistence.OrderColumn;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustNetAddrAssignment;
import oracle.communications.inventory.api.entity.CustNetAddrSpecification;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.CustomNetworkAddressVersion;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Every composite unique index ends with the entityId column, and the two function indexes are
 * non-unique and match queries that compare UPPER(id) or UPPER(name); all subclasses share the
 * CustomNetworkAddress table under single-table inheritance.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressBase")
@Table(name = "CustomNetworkAddress")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name = "IDX_CNA_CLS_ID_EID", unique = "true", columnNames =
        {"entityClass","id","entityId"})
    ,
    @CompositeIndex(name = "IDX_CNA_CLS_NAME_EID", unique = "true", columnNames =
        {"entityClass","name","entityId"})
    ,
    @CompositeIndex(name = "IDX_CNA_CLS_AS_EID", unique = "true", columnNames =
        {"entityClass","adminState","entityId"})
    ,
    @CompositeIndex(name = "IDX_CNA_CLS_AS_ID_EID", unique = "true", columnNames =
        {"entityClass","adminState","id","entityId"})
    ,
    @CompositeIndex(name = "IDX_CNA_CLS_OS_EID", unique = "true", columnNames =
        {"entityClass","objectState","entityId"})})
@FunctionIndexList(functionIndex = {
    @FunctionIndex(name = "IDX_CNA_UPPER_ID", unique = "false", functions =
        "UPPER(id)")
    ,
    @FunctionIndex(name = "IDX_CNA_UPPER_NAME", unique = "false", functions =
        "UPPER(name)")})
public abstract class CustomNetworkAddressBaseDAO extends PersistentImpl implements CustomNetworkAddress {

    // Cache for getOid; not persisted. It stays null while entityId is 0, is filled on the first
    // getOid call after an id exists, and is reset only by unsetTemporaryEntityId.
    @Transient
    protected String oid = null;
    // Identity
    @javax.persistence.Transient
    protected Map<String, Object> extendedAttributes;
    // Primary key generated by the database identity strategy. The value 0 means no id yet: getOid
    // returns null, isEntityIdValid is false, and setExternal may then assign a temporary id to a
    // federated address.
    @javax.persistence.Id
    @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "CustNetAddrSeqGen")
    protected long entityId;
    // postLoad sets this to "CustomNetworkAddressDAO" when it is null, and aboutToInsert sets it
    // to that string on every insert.
    protected String entityClass;
    // Optimistic lock version managed by JPA. isTransient also reads it: a detached instance whose
    // version is still 0 is reported as transient.
    @javax.persistence.Version
    protected int entityVersion;
    /**
     * Identifier
     */
    private String id;
    /**
     * Display Name
     */
    private String name;
    /**
     * Description
     */
    private String description;
    /**
     * Is this configuration setup by using a specification?
     */
    @Deprecated
    private boolean noSpec;
    /**
     * External EMS Name
     */
    @Deprecated
    private String nativeEMSName;
    /**
     * EMS Service State
     */
    @Deprecated
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private EMSServiceState nativeEMSServiceState;
    /**
     * EMS Administrative Service State
     */
    @Deprecated
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private EMSServiceState nativeEMSAdminServiceState;
    /**
     * Physical Location
     */
    @Deprecated
    private String physicalLocation;
    /**
     * The date and time that the custom network address was last modified.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    /**
     * The user who last modified the custom network address.
     */
    private String lastModifiedUser;
    /**
     * The date and time that the custom network address was created.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    /**
     * The user who created the custom network address.
     */
    private String createdUser;
    /**
     * Partitioning Security Parameters
     */
    private String partition;
    /**
     * Owner
     */
    private String owner;
    /**
     * Permissions
     */
    private String permissions;
    /**
     * The date at which the custom network address is expected to be active.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * The date at which the custom network address is expected to be deactivated.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * Administrative state.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    /**
     * Business interaction object state.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * Business interaction activity that this entity is especially active in.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    /**
     * The external object id of a federated object
     */
    private String externalObjectId;
    /**
     * The external name of a federated object
     */
    private String externalName;
    /**
     * The external management domain of a federated object
     */
    private String externalManagementDomain;
    /**
     * The external arrangement type of a federated object
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ExternalArrangementType externalArrangement;
    // Cached result of isExternal, recomputed on each isExternal call; setExternal writes it
    // directly, but the getters below do not return the stored value.
    @Transient
    private boolean external = false;
    // Flag to write history objects
    private static boolean keepHistory = true;
    // Flag to show business interaction items
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;
    /**
     * <i> Versions of this custom network address, mapped by their master version. </i>
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomNetworkAddressVersionDAO.class, mappedBy =
        "masterVersion")
    @PrivateOwned
    protected Set<CustomNetworkAddressVersion> versions;
    // Wrapper handed out by getVersions when the versions field holds a collection that is not a
    // PomsHashSet; it is created once and re-pointed when the field changes.
    @Transient
    private PomsHashSet<CustomNetworkAddressVersion> versionsWrapper = null;
    // Period rebuilt by getValidFor whenever its dates no longer match startDate and endDate;
    // setValidFor copies its dates back into those two fields.
    @Transient
    private TimePeriod validFor;
    /**
     * Characteristic map for name value access.<br/><b>Transient</b> <br/>The Characteristic are stored in HashMap where
     * CharacteristicSpecification#Name is Key and CustomNetworkAddressCharacteristic is Value.
     */
    @javax.persistence.Transient
    private transient Map<String, CustomNetworkAddressCharacteristic> characteristicMap = null;
    // Joined through the SPECIFICATION column with merge and persist cascade only, so removing the
    // address does not cascade to the specification; preRemove and clearRelationships set it to
    // null.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private CustNetAddrSpecificationDAO specification;
    /**
     * <i> Custom network addresses can be ordered. To cover different types of ordering, many-to-many relationships are
     * implemented between CustomNetworkAddresses.
     * <p>
     * Cardinality: 0..*
     * </i>
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomNetworkAddressCustomNetworkAddressRelDAO.class, mappedBy =
        "fromCustomNetworkAddress")
    @PrivateOwned
    @OrderColumn(name = "CNA_TOCUSTNETADDRESSES_ORDER")
    private List<CustomNetworkAddressCustomNetworkAddressRel> toCustomNetworkAddresses;
    // Ordered wrapper for toCustomNetworkAddresses; it carries the same order column name as the
    // mapping so list positions are kept when the raw list is wrapped.
    @javax.persistence.Transient
    private InvArrayList<CustomNetworkAddressCustomNetworkAddressRel> toCustomNetworkAddressesWrapper = null;
    /**
     * <i> Custom network addresses can be ordered. To cover different types of ordering, many-to-many relationships are
     * implemented between CustomNetworkAddresses.
     * <p>
     * Cardinality: 0..*
     * </i>
     */
    @OneToMany(cascade = {
        CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomNetworkAddressCustomNetworkAddressRelDAO.class, mappedBy =
        "toCustomNetworkAddress")
    @PrivateOwned
    private Set<CustomNetworkAddressCustomNetworkAddressRel> fromCustomNetworkAddresses;
    // Wrapper around the raw fromCustomNetworkAddresses set, built and re-pointed by
    // getFromCustomNetworkAddresses.
    @javax.persistence.Transient
    private InvHashSet<CustomNetworkAddressCustomNetworkAddressRel> fromCustomNetworkAddressesWrapper = null;
    /**
     * <i>
     * Cardinality:
     * <ul>
     * <li>From the perspective of the Custom Network Address, 0..*
     * <li>From the perspective of the Place, 0..*
     * <ul>
     * </i>
     */
    @OneToMany(cascade = {
        CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PlaceCustomNetworkAddressRelDAO.class, mappedBy =
        "customNetworkAddress")
    @PrivateOwned
    private Set<PlaceCustomNetworkAddressRel> place;
    // Wrapper around the raw place set, built and re-pointed by getPlace.
    @javax.persistence.Transient
    private InvHashSet<PlaceCustomNetworkAddressRel> placeWrapper = null;
    /**
     * <i>
     * A custom network address could have a many-to-many relationship to network devices.
     * Cardinality:  0..*
     * </i>
     */
    @OneToMany(cascade = {
        CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetNodeCustomNetworkAddressRelDAO.class, mappedBy =
        "customNetworkAddress")
    @PrivateOwned
    private Set<NetNodeCustomNetworkAddressRel> networkNodes;
    // Wrapper around the raw networkNodes set, built and re-pointed by getNetworkNodes.
    @javax.persistence.Transient
    private InvHashSet<NetNodeCustomNetworkAddressRel> networkNodesWrapper = null;
    /**
     * <i>
     * Cardinality:
     * <ul>
     * <li>From the perspective of the Custom Network Address, 0..*
     * <li>From the perspective of the Party, 0..*
     * <ul>
     * </i>
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY, targetEntity = PartyCustomNetworkAddressRelDAO.class, mappedBy =
        "customNetworkAddress")
    private Set<PartyCustomNetworkAddressRel> party;
    // Wrapper around the raw party set. Unlike the other relationship sets, the party mapping has
    // no REMOVE cascade and no private ownership, and its InvHashSet is built with false as the
    // last argument.
    @javax.persistence.Transient
    private InvHashSet<PartyCustomNetworkAddressRel> partyWrapper = null;
    /**
     * <i> Assignments are used to track relationships between configuration entities.
     * </i>
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CURRENTASSIGNMENT")
    private CustNetAddrAssignmentDAO currentAssignment;
    /**
     * <i> Characteristics are the relevant values associated with a given custom network address.
     * </i>
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity =
        CustomNetworkAddressCharacteristicDAO.class, mappedBy = "charOwner")
    @PrivateOwned
    private Set<CustomNetworkAddressCharacteristic> characteristics;
    // Wrapper around the raw characteristics set, built and re-pointed by getCharacteristics;
    // getCharacteristicMap reads through the getter and so may see this wrapper.
    @javax.persistence.Transient
    private InvHashSet<CustomNetworkAddressCharacteristic> characteristicsWrapper = null;
    /**
     * <i> A custom network address can be associated with one or more groups.
     * <p>
     * Cardinality: 0..*
     * </i>
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = InvGroupRefDAO.class, mappedBy =
        "customNetworkAddress")
    @PrivateOwned
    private Set<InvGroupRef> groups;
    // Wrapper around the raw groups set, built and re-pointed by getGroups.
    @javax.persistence.Transient
    private InvHashSet<InvGroupRef> groupsWrapper = null;
    // While this flag is true, isTransient returns true and isDetached returns false without
    // consulting the entity manager.
    @Transient
    protected boolean isTransient = true; // cleared once the entity is loaded, persisted, merged or built; set again after delete
    // When false, every collection getter returns its raw field instead of a wrapper. The
    // descriptor events set it to false for the duration of each insert, update and delete.
    @Transient
    protected boolean useWrapper = true;

    // Kept for callers of the old API; it only delegates to isDirty.
    @Deprecated

    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance always answers false; otherwise the check is delegated to the inherited
    // two-argument isDirty on this entity.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false; // detached instance is considered unmodified
        }
        return isDirty(this, fieldName);
    }

    // Does nothing; field state is not reset here.
    @Deprecated

    public void unpopulate(String fieldName) {
    }

    // populateAttributes runs at construction, so a new instance starts with endDate at the
    // maximum date and createdDate and lastModifiedDate both at the current time; lastModifiedDate
    // is null at that point, so isNew and isDirty are not consulted.
    public CustomNetworkAddressBaseDAO() {
        super();
        populateAttributes();
    }

    // Objects of other classes are never equal. When both sides have an oid, the oid strings are
    // compared, so two instances of the same concrete class with entityId 42 are equal, while
    // instances of different subclasses with the same id are not, because the oid includes the
    // class name. When either oid is null, the superclass equals decides.
    @Override

    public boolean equals(Object obj) {
        if (obj instanceof CustomNetworkAddressBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if (this.getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            }
            return this.getOid().toString().equals(persistent.getOid().toString());
        }
        return false;
    }

    // Returns 0 while no entityId is assigned and the oid hash afterwards, so the value changes at
    // the moment an id is assigned.
    @Override

    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        } else {
            return this.getOid().hashCode();
        }
    }

    // The business key consists of the id attribute alone.
    private static final String[] keyFieldNames = {"id"};

    // The identifier is built from the id attribute listed in keyFieldNames, not from entityId.
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this,keyFieldNames);
    }
    // Each concrete subclass supplies its own copy.
    @Override

    abstract public Object clone();

    /**
     * Copies all primitive and dependent attribute types to the specified object.
     * Does not copy identity attributes: entityID, entityClass.
     *
     * @param obj - the destination CustomNetworkAddress subclass
     */
    public void copyTo(CustomNetworkAddressBaseDAO obj) {
        copyTo(obj, false);
    }

    // Returns early on a null target, or when only dirty fields are wanted and nothing is dirty.
    // validFor is always copied as a clone, whatever the flag says, and the target's setValidFor
    // then syncs its start and end dates from it. Each scalar is copied only when it is in the
    // dirty set or when the flag is false. Dates are cloned; strings and enums are shared. For
    // example, with the flag on and only "name" dirty, the target receives the validFor clone, the
    // name and the extended attributes, and nothing else.
    public void copyTo(CustomNetworkAddressBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        if (dirtyFieldOnly && !isDirty())
            return;
        Set<String> dirtySet = null;
        // Used only as a set of dirty attribute names; a present name is detected by get returning
        // a non-null value.
        HashMap<String,String> dirtyMap = new HashMap();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet){
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // copy all primitive attributes
        obj.setValidFor((this.getValidFor() != null) ? this.getValidFor().clone(): null);
        // The condition reduces to "not dirty-only mode, or this attribute is dirty"; each
        // attribute below uses the same test with its own field name.
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null))){
            obj.setId((this.getId() != null) ? this.getId(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))){
            obj.setName((this.getName() != null) ? this.getName(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))){
            obj.setDescription((this.getDescription() != null) ? this.getDescription(): null);
        }            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("noSpec") != null))){
            obj.setNoSpec(this.getNoSpec());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSName") != null))){
            obj.setNativeEMSName((this.getNativeEMSName() != null) ? this.getNativeEMSName(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSServiceState") != null))){
            obj.setNativeEMSServiceState(this.getNativeEMSServiceState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSAdminServiceState") != null))){
            obj.setNativeEMSAdminServiceState(this.getNativeEMSAdminServiceState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("physicalLocation") != null))){
            obj.setPhysicalLocation((this.getPhysicalLocation() != null) ? this.getPhysicalLocation(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))){
            // Date values are cloned so that the target never shares a mutable Date with this
            // instance; the same is done for the other three dates.
            obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))){
            obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))){
            obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))){
            obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))){
            obj.setPartition((this.getPartition() != null) ? this.getPartition(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))){
            obj.setOwner((this.getOwner() != null) ? this.getOwner(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))){
            obj.setPermissions((this.getPermissions() != null) ? this.getPermissions(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))){
            obj.setStartDate((this.getStartDate() != null) ? (Date)this.getStartDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))){
            obj.setEndDate((this.getEndDate() != null) ? (Date)this.getEndDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))){
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))){
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))){
            obj.setActivity(this.getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalObjectId") != null))){
            obj.setExternalObjectId((this.getExternalObjectId() != null) ? this.getExternalObjectId(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalName") != null))){
            obj.setExternalName((this.getExternalName() != null) ? this.getExternalName(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalManagementDomain") != null))){
            obj.setExternalManagementDomain((this.getExternalManagementDomain() != null) ? this.getExternalManagementDomain(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalArrangement") != null))){
            obj.setExternalArrangement(this.getExternalArrangement());
        }
        // The target's extended attribute map is emptied and then refilled with this map's
        // entries. Both maps are created on demand by getExtendedAttributes, and the values
        // themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies every scalar attribute without checking dirtiness, but neither validFor nor the
    // extended attributes. The cast fails with ClassCastException for any target that is not a
    // CustomNetworkAddressBaseDAO.
    public void copyPrimitiveTypesTo(CustomNetworkAddress target) {
        if (target == null)
            return;

        CustomNetworkAddressBaseDAO obj = (CustomNetworkAddressBaseDAO)target;

        obj.setId((this.getId() != null) ? this.getId(): null);
        obj.setName((this.getName() != null) ? this.getName(): null);
        obj.setDescription((this.getDescription() != null) ? this.getDescription(): null);
        obj.setNoSpec(this.getNoSpec());
        obj.setNativeEMSName((this.getNativeEMSName() != null) ? this.getNativeEMSName(): null);
        obj.setNativeEMSServiceState(this.getNativeEMSServiceState());
        obj.setNativeEMSAdminServiceState(this.getNativeEMSAdminServiceState());
        obj.setPhysicalLocation((this.getPhysicalLocation() != null) ? this.getPhysicalLocation(): null);
        obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone(): null);
        obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser(): null);
        obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone(): null);
        obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser(): null);
        obj.setPartition((this.getPartition() != null) ? this.getPartition(): null);
        obj.setOwner((this.getOwner() != null) ? this.getOwner(): null);
        obj.setPermissions((this.getPermissions() != null) ? this.getPermissions(): null);
        obj.setStartDate((this.getStartDate() != null) ? (Date)this.getStartDate().clone(): null);
        obj.setEndDate((this.getEndDate() != null) ? (Date)this.getEndDate().clone(): null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
        obj.setExternalObjectId((this.getExternalObjectId() != null) ? this.getExternalObjectId(): null);
        obj.setExternalName((this.getExternalName() != null) ? this.getExternalName(): null);
        obj.setExternalManagementDomain((this.getExternalManagementDomain() != null) ? this.getExternalManagementDomain(): null);
        obj.setExternalArrangement(this.getExternalArrangement());
    }

    // At this level the method performs only the null check and copies nothing.
    public void copyFKRelationsTo(CustomNetworkAddress target) {
        if (target == null)
            return;

    }

    // Returns the API interface rather than the concrete class, so type lookups resolve to
    // CustomNetworkAddress for every subclass.
    @Override

    public Class getEntityType() {
        return CustomNetworkAddress.class;
    }


    /**
     * @param fieldName the field name of attribute/relationship
     * @return the field name with prefix "FIELD_NAME_"
     */
    protected String getFieldName(String fieldName) {
        // Example: "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * The entityVersion of this CNA, used as the optimistic lock version of the entity.
     *
     * @return the entityVersion
     */

    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the entityVersion of this CNA instance.
     *
     * @param entityVersion - the entityVersion to set
     */

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
         }
    

    // The raw map is created on first use and returned live, so callers that change it change this
    // entity's extended attributes directly.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }
    /**
     * Gets one of the attributes that have been added to the entity runtime added attribute list at deployment time
     *
     * @param name of the attribute
     * @return the attribute value
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        // The cast is unchecked, so a wrong T surfaces as ClassCastException at the caller; a
        // missing name yields null.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T)this.extendedAttributes.get(name);
    }
    /**
     * Sets one of the attributes that have been added to the entity runtime added attribute list at deployment time
     *
     * @param name of the attribute
     * @param value of the attribute
     * @return the previous attribute value
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return this.extendedAttributes.put(name, value);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        // Null is allowed. A value that differs from its trimmed form is rejected, so " A1" and
        // "A1\t" throw while "A 1" is accepted; the field keeps its old value when the call
        // throws.
        if (( id != null ) && (!id.equals( id.trim() ))) {
            final String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException( error );
        }
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean getNoSpec() {
        return noSpec;
    }

    @Override
    public void setNoSpec(boolean noSpec) {
        this.noSpec = noSpec;
    }

    @Override
    public String getNativeEMSName() {
        return nativeEMSName;
    }

    @Override
    public void setNativeEMSName(String nativeEMSName) {
        this.nativeEMSName = nativeEMSName;
    }

    @Override
    public EMSServiceState getNativeEMSServiceState() {
        return nativeEMSServiceState;
    }

    @Override
    public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
        this.nativeEMSServiceState = nativeEMSServiceState;
    }

    @Override
    public EMSServiceState getNativeEMSAdminServiceState() {
        return nativeEMSAdminServiceState;
    }

    @Override
    public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
        this.nativeEMSAdminServiceState = nativeEMSAdminServiceState;
    }

    @Override
    public String getPhysicalLocation() {
        return physicalLocation;
    }

    @Override
    public void setPhysicalLocation(String physicalLocation) {
        this.physicalLocation = physicalLocation;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // Values outside the range given by the platform Utils min and max dates are only logged
        // at fatal level; the value is still stored.
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
        // The same log-but-store range check as setLastModifiedDate applies to the created date.
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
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

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
         // The same log-but-store range check applies; null is accepted and skips both checks.
         Date maxDate = Utils.getMaxDate();
         if ((startDate != null) && (startDate.after(maxDate))) {
             LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
         }
         Date minDate = Utils.getMinDate();
         if ((startDate != null) && (startDate.before(minDate)))
             LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        // The same log-but-store range check applies; synchronizeDates and populateTimeBound pass
        // the maximum date here.
        Date maxDate = Utils.getMaxDate();
 	if ((endDate != null) && (endDate.after(maxDate))) {
             LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        this.endDate = endDate;
    }

    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState adminState){
        this.adminState = adminState;
    }

    @Override
    public ObjectState getObjectState(){
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState){
        this.objectState = objectState;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity){
        this.activity = activity;
    }

    @Override
    public String getExternalObjectId(){
        return externalObjectId;
    }

    @Override
    public void setExternalObjectId(String externalObjectId) {
        this.externalObjectId = externalObjectId;
    }

    @Override
    public String getExternalName() {
        return externalName;
    }

    @Override
    public void setExternalName(String externalName){
        this.externalName = externalName;
    }

    @Override
    public String getExternalManagementDomain() {
        return externalManagementDomain;
    }

    @Override
    public void setExternalManagementDomain(String externalManagementDomain){
        this.externalManagementDomain = externalManagementDomain;
    }

    @Override
    public ExternalArrangementType getExternalArrangement() {
        return externalArrangement;
    }

    @Override
    public void setExternalArrangement(ExternalArrangementType externalArrangement){
        this.externalArrangement = externalArrangement;
    }

    @Override
    public CustNetAddrSpecification getSpecification() {
        return this.specification;
    }

    @Override
    public void setSpecification(CustNetAddrSpecification newSpecification) {

        // Only CustNetAddrSpecificationDAO instances are accepted; any other implementation fails
        // the cast. A transient, non-deleted specification is persisted at once, but only inside
        // an active transaction and only when this address is already persistent. Passing null
        // clears the link without touching the persistence manager.
        CustNetAddrSpecificationDAO specification = (CustNetAddrSpecificationDAO)newSpecification;

        if (isTransactionActive()
            && specification != null
            && ! specification.isDeleted()
            && this.isPersistent()
            && specification.isTransient()) {
            getPersistenceManager().persist(specification);
        }
        this.specification = specification;
    }


    @Override
    public List<CustomNetworkAddressCustomNetworkAddressRel> getToCustomNetworkAddresses() {
        // The first call creates an empty InvArrayList, given the order column, the element class
        // and the back-reference property fromCustomNetworkAddress. When the field later holds a
        // list that is not an InvArrayList and useWrapper is true, a single cached wrapper is
        // returned instead, and it is kept pointing at whatever list the field currently holds.
        if (this.toCustomNetworkAddresses == null)
        {
            this.toCustomNetworkAddresses =
                new InvArrayList(null, this,
                                 "CNA_TOCUSTNETADDRESSES_ORDER", "toCustomNetworkAddresses",
                                 CustomNetworkAddress.class,
                                 CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class,
                                 "fromCustomNetworkAddress", false, true);
        }
        // An InvArrayList in the field is returned as is; a raw list is wrapped only while
        // wrapping is on, so during writes the persistence layer sees the raw list.
        if (useWrapper && !(this.toCustomNetworkAddresses instanceof InvArrayList)) {
            if (this.toCustomNetworkAddressesWrapper == null)
            {
                this.toCustomNetworkAddressesWrapper =
                    new InvArrayList(this.toCustomNetworkAddresses, this,
                                     "CNA_TOCUSTNETADDRESSES_ORDER", "toCustomNetworkAddresses",
                                     CustomNetworkAddress.class,
                                     CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class,
                                     "fromCustomNetworkAddress", false, true);
            } else if (this.toCustomNetworkAddresses != this.toCustomNetworkAddressesWrapper.getProxy()) {
                this.toCustomNetworkAddressesWrapper.setProxy(this.toCustomNetworkAddresses);
            }
            return this.toCustomNetworkAddressesWrapper;
        } else {
            return this.toCustomNetworkAddresses;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setToCustomNetworkAddresses(List<CustomNetworkAddressCustomNetworkAddressRel> toCustomNetworkAddresses) {
        // current comes from the getter, so it may be the wrapper. When the argument is that same
        // object, nothing happens. Otherwise the current contents are cleared, and each element of
        // a snapshot copy of the argument is attached by setting its fromCustomNetworkAddress to
        // this address rather than by adding it here.
        List<CustomNetworkAddressCustomNetworkAddressRel> current = getToCustomNetworkAddresses();
        if (current != toCustomNetworkAddresses) {
            if (current != null) {
                current.clear();
            }
            // A null argument leaves the collection cleared and attaches nothing.
            if (toCustomNetworkAddresses != null)
                for(CustomNetworkAddressCustomNetworkAddressRel element : new ArrayList<CustomNetworkAddressCustomNetworkAddressRel>(toCustomNetworkAddresses)) {
                    ((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)element).setFromCustomNetworkAddress(this);
            }
        }
    }

    @Override
    public Set<CustomNetworkAddressCustomNetworkAddressRel> getFromCustomNetworkAddresses() {
        // Same lazy-create and wrap pattern as getToCustomNetworkAddresses, but unordered, with
        // toCustomNetworkAddress as the back-reference property.
        if (this.fromCustomNetworkAddresses == null)
        {
            this.fromCustomNetworkAddresses =
                new InvHashSet(null, this, "fromCustomNetworkAddresses",
                               CustomNetworkAddress.class,
                               CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class,
                               "toCustomNetworkAddress", false, true);
        }
        if (useWrapper && !(this.fromCustomNetworkAddresses instanceof InvHashSet)) {
            if (this.fromCustomNetworkAddressesWrapper == null)
            {
                this.fromCustomNetworkAddressesWrapper =
                    new InvHashSet(this.fromCustomNetworkAddresses, this, "fromCustomNetworkAddresses",
                                   CustomNetworkAddress.class,
                                   CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class,
                                   "toCustomNetworkAddress", false, true);
            } else if (this.fromCustomNetworkAddresses != this.fromCustomNetworkAddressesWrapper.getProxy()) {
                this.fromCustomNetworkAddressesWrapper.setProxy(this.fromCustomNetworkAddresses);
            }
            return this.fromCustomNetworkAddressesWrapper;
        } else {
            return this.fromCustomNetworkAddresses;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setFromCustomNetworkAddresses(Set<CustomNetworkAddressCustomNetworkAddressRel> fromCustomNetworkAddresses) {
        // Clears the current set unless the same object is passed back, then attaches each element
        // of a snapshot of the argument by setting its toCustomNetworkAddress to this address.
        Set<CustomNetworkAddressCustomNetworkAddressRel> current = getFromCustomNetworkAddresses();
        if (current != fromCustomNetworkAddresses) {
            if (current != null) {
                current.clear();
            }
            if (fromCustomNetworkAddresses != null)
                for(CustomNetworkAddressCustomNetworkAddressRel element : new ArrayList<CustomNetworkAddressCustomNetworkAddressRel>(fromCustomNetworkAddresses)) {
                    ((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)element).setToCustomNetworkAddress(this);
            }
        }
    }

    @Override
    public Set<PlaceCustomNetworkAddressRel> getPlace() {
        // Created empty on first use, with customNetworkAddress as the back-reference property;
        // wrapped only while useWrapper is true and the field is not already an InvHashSet.
        if (this.place == null) {
            this.place =
                new InvHashSet(null, this, "place",
                               CustomNetworkAddress.class,
                               PlaceCustomNetworkAddressRelBaseDAO.class,
                               "customNetworkAddress", false, true);
        }
        if (useWrapper && !(this.place instanceof InvHashSet)) {
            if (this.placeWrapper == null) {
                this.placeWrapper =
                    new InvHashSet(this.place, this, "place",
                                   CustomNetworkAddress.class,
                                   PlaceCustomNetworkAddressRelBaseDAO.class,
                                   "customNetworkAddress", false, true);
            } else if (this.place != this.placeWrapper.getProxy()) {
                this.placeWrapper.setProxy(this.place);
            }
            return this.placeWrapper;
        } else {
            return this.place;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setPlace(Set<PlaceCustomNetworkAddressRel> place) {
        // Passing the set returned by getPlace changes nothing; any other set replaces the
        // contents by clearing them and pointing each given relation at this address.
        Set<PlaceCustomNetworkAddressRel> current = getPlace();
        if (current != place) {
            if (current != null) {
                current.clear();
            }
            if (place != null)
                for(PlaceCustomNetworkAddressRel element : new ArrayList<PlaceCustomNetworkAddressRel>(place)) {
                    ((PlaceCustomNetworkAddressRelBaseDAO)element).setCustomNetworkAddress(this);
            }
        }
    }

    @Override
    public Set<NetNodeCustomNetworkAddressRel> getNetworkNodes() {
        // Same pattern as getPlace, for network node relations.
        if (this.networkNodes == null) {
            this.networkNodes =
                new InvHashSet(null, this, "networkNodes",
                               CustomNetworkAddress.class,
                               NetNodeCustomNetworkAddressRelBaseDAO.class,
                               "customNetworkAddress", false, true);
        }
        if (useWrapper && !(this.networkNodes instanceof InvHashSet)) {
            if (this.networkNodesWrapper == null) {
                this.networkNodesWrapper =
                    new InvHashSet(this.networkNodes, this, "networkNodes",
                                   CustomNetworkAddress.class,
                                   NetNodeCustomNetworkAddressRelBaseDAO.class,
                                   "customNetworkAddress", false, true);
            } else if (this.networkNodes != this.networkNodesWrapper.getProxy()) {
                this.networkNodesWrapper.setProxy(this.networkNodes);
            }
            return this.networkNodesWrapper;
        } else {
            return this.networkNodes;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setNetworkNodes(Set<NetNodeCustomNetworkAddressRel> networkNodes) {
        // Clears the current set and then attaches each given relation through
        // setCustomNetworkAddress; a null argument only clears.
        Set<NetNodeCustomNetworkAddressRel> current = getNetworkNodes();
        if (current != networkNodes) {
            if (current != null) {
                current.clear();
            }
            if (networkNodes != null)
                for(NetNodeCustomNetworkAddressRel element : new ArrayList<NetNodeCustomNetworkAddressRel>(networkNodes)) {
                    ((NetNodeCustomNetworkAddressRelBaseDAO)element).setCustomNetworkAddress(this);
            }
        }
    }

    @Override
    public Set<PartyCustomNetworkAddressRel> getParty() {
        // Same pattern as the other set getters, except that both InvHashSet constructions pass
        // false as the last argument.
        if (this.party == null) {
            this.party =
                new InvHashSet(null, this, "party",
                               CustomNetworkAddress.class,
                               PartyCustomNetworkAddressRelBaseDAO.class,
                               "customNetworkAddress", false, false);
        }
        if (useWrapper && !(this.party instanceof InvHashSet)) {
            if (this.partyWrapper == null) {
                this.partyWrapper =
                    new InvHashSet(this.party, this, "party",
                                   CustomNetworkAddress.class,
                                   PartyCustomNetworkAddressRelBaseDAO.class,
                                   "customNetworkAddress", false, false);
            } else if (this.party != this.partyWrapper.getProxy()) {
                this.partyWrapper.setProxy(this.party);
            }
            return this.partyWrapper;
        } else {
            return this.party;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setParty(Set<PartyCustomNetworkAddressRel> party) {
        // Clears the current set and then attaches each given party relation through
        // setCustomNetworkAddress.
        Set<PartyCustomNetworkAddressRel> current = getParty();
        if (current != party) {
            if (current != null) {
                current.clear();
            }
            if (party != null)
                for(PartyCustomNetworkAddressRel element : new ArrayList<PartyCustomNetworkAddressRel>(party)) {
                    ((PartyCustomNetworkAddressRelBaseDAO)element).setCustomNetworkAddress(this);
            }
        }
    }

    @Override
    public CustNetAddrAssignment getCurrentAssignment() {
        return this.currentAssignment;
    }

    @Override
    public void setCurrentAssignment(CustNetAddrAssignment newCurrentAssignment) {

        // Only CustNetAddrAssignmentDAO instances are accepted.
        CustNetAddrAssignmentDAO currentAssignment = (CustNetAddrAssignmentDAO)newCurrentAssignment;

        // Same persist rule as setSpecification: a transient, non-deleted assignment is persisted
        // only when a transaction is active and this address is persistent.
        if (isTransactionActive()
            && currentAssignment != null
            && ! currentAssignment.isDeleted()
            && this.isPersistent()
            && currentAssignment.isTransient()) {
            getPersistenceManager().persist(currentAssignment);
        }
        this.currentAssignment = currentAssignment;
    }

    @Override
    public Set<CustomNetworkAddressCharacteristic> getCharacteristics() {
        // The back-reference property here is charOwner. A set that is rebuilt does not refresh a
        // cached characteristic map; resetCharacteristicMap does that.
        if (this.characteristics == null) {
            this.characteristics =
                new InvHashSet(null, this, "characteristics",
                               CustomNetworkAddress.class,
                               CustomNetworkAddressCharacteristicBaseDAO.class,
                               "charOwner", false, true);
        }
        if (useWrapper && !(this.characteristics instanceof InvHashSet)) {
            if (this.characteristicsWrapper == null) {
                this.characteristicsWrapper =
                    new InvHashSet(this.characteristics, this, "characteristics",
                                   CustomNetworkAddress.class,
                                   CustomNetworkAddressCharacteristicBaseDAO.class,
                                   "charOwner", false, true);
            } else if (this.characteristics != this.characteristicsWrapper.getProxy()) {
                this.characteristicsWrapper.setProxy(this.characteristics);
            }
            return this.characteristicsWrapper;
        } else {
            return this.characteristics;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setCharacteristics(Set<CustomNetworkAddressCharacteristic> characteristics) {
        // Clears the current set and then attaches each given characteristic by setting its
        // charOwner to this address.
        Set<CustomNetworkAddressCharacteristic> current = getCharacteristics();
        if (current != characteristics) {
            if (current != null) {
                current.clear();
            }
            if (characteristics != null)
                for(CustomNetworkAddressCharacteristic element : new ArrayList<CustomNetworkAddressCharacteristic>(characteristics)) {
                    ((CustomNetworkAddressCharacteristicBaseDAO)element).setCharOwner(this);
            }
        }
    }

    @Override
    public Set<InvGroupRef> getGroups() {
        // Same pattern as the other set getters, with InvGroupRefDAO elements and
        // customNetworkAddress as the back-reference property.
        if (this.groups == null) {
            this.groups =
                new InvHashSet(null, this, "groups",
                               CustomNetworkAddress.class,
                               InvGroupRefDAO.class,
                               "customNetworkAddress", false, true);
        }
        if (useWrapper && !(this.groups instanceof InvHashSet)) {
            if (this.groupsWrapper == null) {
                this.groupsWrapper =
                    new InvHashSet(this.groups, this, "groups",
                                   CustomNetworkAddress.class,
                                   InvGroupRefDAO.class,
                                   "customNetworkAddress", false, true);
            } else if (this.groups != this.groupsWrapper.getProxy()) {
                this.groupsWrapper.setProxy(this.groups);
            }
            return this.groupsWrapper;
        } else {
            return this.groups;
        }
    }
    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address.<p/>
     */
    @Override
    public void setGroups(Set<InvGroupRef> groups) {
        // Clears the current set and then attaches each given group reference through
        // setCustomNetworkAddress.
        Set<InvGroupRef> current = getGroups();
        if (current != groups) {
            if (current != null) {
                current.clear();
            }
            if (groups != null)
                for(InvGroupRef element : new ArrayList<InvGroupRef>(groups)) {
                    ((InvGroupRefDAO)element).setCustomNetworkAddress(this);
            }
        }
    }

    @Override

    public String getOid() {
        // Once cached, the oid is not recomputed even if entityId changes later. For a concrete
        // class p.X with entityId 17, the oid is "p.X-17".
        if(this.oid != null) {
            return this.oid;
        }
        // With no id yet there is no oid, and nothing is cached, so a later call computes it once
        // an id exists.
        if(this.entityId == 0) {
            return null;
        }
        this.oid = this.getClass().getName() + "-" + this.entityId;
        return this.oid;
    }
    /**
     * Returns the entity id associated with this custom network address.
     *
     * @return the entityId
     */

    public long getEntityId() {
        return entityId;
    }
    /**
     * Sets the id (used as the primary key) of this custom network address.
     *
     * @param entityId the entityId to set
     */

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }


    // The long key is returned autoboxed as a Long.
    public Object getPrimaryKey(){
        return this.entityId;
    }

    public void setPrimaryKey(Object pk){
        // Only a Long is accepted; null or an Integer such as 5 leaves entityId unchanged.
        if (pk != null && pk instanceof Long)
            this.entityId = (Long)pk;
    }
    /**
     * This method is used by type registry to construct the class.
     *
     * @return  the entityClass
     */

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Only strictly positive ids count as valid; 0 means not yet assigned.
    public boolean isEntityIdValid(){
        return (this.entityId > 0)? true: false;
    }
    
    
    // A loaded row always comes from the database, so the flag is cleared here; a missing
    // discriminator string is defaulted.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null)
            setEntityClass("CustomNetworkAddressDAO");
        this.useWrapper = true;
        isTransient = false; // if a CNA instance is loaded, definitely it is not transient; EntityManger will decide whether it is detached or not
    }

    // The specification and the assignment are detached before removal, and because both are set
    // to null the setters never persist anything. The event handler then receives the code "3".
    @PreRemove
    public void preRemove() {
        isTransient = false; // EntityManger will decide whether it is detached or not
        setSpecification(null);
        setCurrentAssignment(null);
        InventoryJPAEventHandler.handleEvent(this, "3");
    }

    // Clearing the flag first makes isNew and isDirty inside populateAttributes see the entity as
    // managed rather than transient.
    @PrePersist
    public void prePersist() {
         isTransient = false;  // EntityManger will decide whether it is detached or not
         populateAttributes();
    }
    // Runs the same population as prePersist, so a dirty, non-new entity receives a fresh
    // lastModifiedDate before it is updated.
    @PreUpdate
    public void preUpdate() {
        isTransient = false;  // EntityManger will decide whether it is detached or not
        populateAttributes();
    }

    /**
     * Populates the end date, created date and last modified date of the entity.
     */
    protected void populateAttributes() {
        // The end date is filled first, then the created and modified dates.
        populateTimeBound();
        populateTrackable();
    }


    // Beyond the explicit flag, an instance that the entity manager reports as detached and whose
    // version is still 0, meaning it has never been written, is also treated as transient.
    @Override
    public boolean isTransient() {
        if(isTransient) return true;
        
        if (isDetached() && this.entityVersion == 0)
            return true;
        return false;
    }

    // True only when the instance is neither transient nor detached.
    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached())
            return true;
        return false;
    }

    // Returning false early while the flag is set keeps isTransient from recursing and avoids
    // asking the entity manager about an entity it has never seen; otherwise JpaEntityHelper
    // decides using this entity's persistence manager.
    public boolean isDetached(){
        if(isTransient) return false;  
       
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    

    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * ORM events are handled when appropriate to meet runtime needs
     *
     * @param descriptorEvent
     */
    public void prePersist(DescriptorEvent descriptorEvent) {
        // EclipseLink descriptor event rather than the JPA callback of the same name. Wrapping
        // stays off until postInsert, and the event handler receives the code "1".
        this.useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }
    // The insert row already exists at this point, so each value filled here is also written into
    // it through updateAttributeWithObject; setting the field alone would not reach the row.
    public void aboutToInsert(DescriptorEvent descriptorEvent) {
        if (getEntityClass() == null)
            setEntityClass("CustomNetworkAddressDAO");
        // Overwrites any existing value, so every inserted row carries this exact discriminator
        // string; the null check above therefore has no further effect.
        this.entityClass = "CustomNetworkAddressDAO";
        // The maximum date here comes from the inventory API Utils, while the setters and
        // populateTimeBound use the platform Utils.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            descriptorEvent.updateAttributeWithObject("endDate", endDate);
        }
        // populating lastModifiedUser and createdUser
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, no user fields are filled. With user "u1" and no
        // createdUser, the code sets createdUser to "u1" and createdDate to now, and
        // lastModifiedUser to "u1" in either case.
        if (env != null) {
            // populate createdUser
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // populating lastModifiedDate
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if(!isDirty()){
            	newLastModifiedDate = null;	
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // write the populated values into the insert row
        if (this.lastModifiedDate != null) {
            descriptorEvent.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            descriptorEvent.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            descriptorEvent.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            descriptorEvent.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // objectState has not been populated
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            descriptorEvent.updateAttributeWithObject("objectState", this.objectState);
            descriptorEvent.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    // Restores collection wrapping after the row has been written.
    public void postInsert(DescriptorEvent descriptorEvent) {
        this.useWrapper = true;
    }

    // The event handler receives the code "2" before any field is touched. The same end date and
    // audit fill as on insert follows, but nothing is written through updateAttributeWithObject,
    // and neither entityClass nor objectState is set.
    public void preUpdate(DescriptorEvent descriptorEvent) {
        InventoryJPAEventHandler.handleEvent(this, "2");
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        // populate lastModifiedUser and createdUser
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // populate createdUser
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // populating lastModifiedDate
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if(!isDirty()){
            	newLastModifiedDate = null;	
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    // Wrapping stays off until postUpdate runs.
    public void aboutToUpdate(DescriptorEvent descriptorEvent) {
        this.useWrapper = false;
    }
    public void postUpdate(DescriptorEvent descriptorEvent) {
          this.useWrapper = true;
    }

   // Wrapping stays off until postDelete runs.
   public void preDelete(DescriptorEvent descriptorEvent) {
        this.useWrapper = false;
    }
    // After deletion the instance reports itself as transient again, and isDetached returns false
    // without a lookup.
    public void postDelete(DescriptorEvent descriptorEvent) {
        this.useWrapper = true;
        this.isTransient = true;
    }
    // Merged, built and refreshed instances are all treated as managed rows from here on.
    public void postMerge(DescriptorEvent descriptorEvent) {
        this.useWrapper = true;
        this.isTransient = false;
    }
    
    public void postBuild(DescriptorEvent descriptorEvent) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent descriptorEvent) {
        this.useWrapper = true;
        this.isTransient = false;
    }


    // Re-entry guard: while this instance is building its full string, a nested toString call on
    // the same instance returns the short form instead of recursing.
    @Transient
    private boolean inToString = false;
    /**
     * utility method for debugging
     */
    public String toString() {
        // Example output: "[ X oid=p.X-5 !PTDND!=TFFFF entityVersion=3 id=... ]", where the five
        // letters report, in order, persistent, transactional, detached, new and deleted.
        if(inToString == false) {
            inToString = true;

	    // print out persistent/transactional/detached/new/deleted flags
	    char c1 = this.isPersistent() ? 'T': 'F';
	    char c2 = this.isTransactional() ? 'T': 'F';
	    char c3 = this.isDetached() ? 'T': 'F';
	    char c4 = this.isNew() ? 'T': 'F';
	    char c5 = this.isDeleted() ? 'T': 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
	    builder.append(" oid=");
	    builder.append(this.getOid());
	    builder.append(" !PTDND!=");
	    builder.append(c1);
	    builder.append(c2);
	    builder.append(c3);
	    builder.append(c4);
	    builder.append(c5);

	    // check if deleted
	    if (this.isDeleted()) {
        	builder.append(" DELETED ");
            	inToString = false;
            	builder.append("]");
            	return builder.toString();
	    }

            builder.append(" " + "entityVersion=");
            builder.append(this.getEntityVersion());
            // The returned string is ignored; only the appends to builder matter.
            this.getToString(builder);
            builder.append(" ");
            builder.append("]");
            inToString = false;
            return builder.toString();
        } else {
            // This branch resets the guard as well, and the outer call resets it again when it
            // finishes.
            inToString = false;
            return "[ "+this.getClass().getSimpleName()+" oid="+this.getOid()+" ]";
        }
    }

    /*
     * can be overridden by subclasses to add additional ToString
     */
    protected String getToString(StringBuilder builder) {
            // Subclasses override this method to add their own fields. The last-modified user and
            // date are not printed here.
            builder.append(" " + "id=");
            builder.append(this.getId());
            builder.append(" " + "name=");
            builder.append(this.getName());
            builder.append(" " + "description=");
            builder.append(this.getDescription());
            builder.append(" " + "noSpec=");
            builder.append(this.getNoSpec());
            builder.append(" " + "nativeEMSName=");
            builder.append(this.getNativeEMSName());
            builder.append(" " + "nativeEMSServiceState=");
            builder.append(this.getNativeEMSServiceState());
            builder.append(" " + "nativeEMSAdminServiceState=");
            builder.append(this.getNativeEMSAdminServiceState());
            builder.append(" " + "physicalLocation=");
            builder.append(this.getPhysicalLocation());
            builder.append(" " + "createdDate=");
            builder.append(this.getCreatedDate());
            builder.append(" " + "createdUser=");
            builder.append(this.getCreatedUser());
            builder.append(" " + "partition=");
            builder.append(this.getPartition());
            builder.append(" " + "owner=");
            builder.append(this.getOwner());
            builder.append(" " + "permissions=");
            builder.append(this.getPermissions());
            builder.append(" " + "startDate=");
            builder.append(this.getStartDate());
            builder.append(" " + "endDate=");
            builder.append(this.getEndDate());
            builder.append(" " + "adminState=");
            builder.append(this.getAdminState());
            builder.append(" " + "objectState=");
            builder.append(this.getObjectState());
            builder.append(" " + "activity=");
            builder.append(this.getActivity());
            builder.append(" " + "externalObjectId=");
            builder.append(this.getExternalObjectId());
            builder.append(" " + "externalName=");
            builder.append(this.getExternalName());
            builder.append(" " + "externalManagementDomain=");
            builder.append(this.getExternalManagementDomain());
            builder.append(" " + "externalArrangement=");
            builder.append(this.getExternalArrangement());
            return builder.toString();
    }
/** Returns a label made of the id and the name of this custom network address.*/

    public String getDisplayInfo() {
        // With id "A1" and name "Main", the result is "A1 - Main"; with no id it is " - Main";
        // with neither it is the empty string.
        String label = "";
        if (getId() != null) {
            label += getId();
        }
        if (getName() != null) {
            label += " - ";
            label += getName();
        }
        return label;
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        // Admin states are restricted to the InventoryState values named by getAdminStateEnumType.
        return true;
    }

    @Override
    public boolean isConsumableEntitySharable() {
        // A null specification, or one that is not a ConsumableEntitySpecification, fails the
        // instanceof test, so the result is false.
        final Specification mySpec = getSpecification();
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
            return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        } else {
            return false;
        }
    }

    @Override
    public boolean isFederated() {
        // A null arrangement yields false.
        return ExternalArrangementType.FEDERATED.equals(getExternalArrangement());
    }


    @Override
    public void setTemporaryEntityId() {
        // Non-federated addresses never receive a temporary id.
        if (!isFederated()) {
            return;
        }
        
        String extid = getExternalObjectId();
        if (extid == null) {
            // Without an external id, the current time in milliseconds, as a string, is hashed
            // instead.
            extid = ""+new Date().getTime();
        }
        // The int hash plus a random long between 0 and 999999 is computed in long arithmetic, and
        // the absolute value is taken. A hash of -1000 plus 500 gives 500. The cached oid is not
        // cleared here.
        entityId = Math.abs(extid.hashCode()+Math.round(Math.random()*999999));
    }

    @Override
    public void unsetTemporaryEntityId() {
        if (!isFederated()) {
            return;
        }
        // Clearing the oid as well makes the next getOid return null instead of the oid built from
        // the temporary id.
        entityId = 0;
        oid = null;
    }



    @Override
    public boolean getIsExternal() {
        // Recomputed from the federation fields on each call; the value given to setExternal is
        // not returned here.
        return isExternal();
    }


    @Override
    public boolean isExternal() {
        // Checked in order: any arrangement makes the address external, then a non-blank
        // management domain, then a non-blank external object id. Whitespace-only strings count as
        // absent, so a domain of "  " with no object id gives false.
        if (getExternalArrangement() != null) {
            external = true;
            return external;
        } else if (getExternalManagementDomain() != null &&
                   getExternalManagementDomain().trim().length() > 0) {
            external = true;
            return external;
        } else if (getExternalObjectId() != null &&
                   getExternalObjectId().trim().length() > 0) {
            external = true;
            return external;
        } else {
            external = false;
            return external;
        }
    }


    @Override
    public boolean getExternal() {
        // Same computation as isExternal.
        return isExternal();
    }


    @Override
    public void setExternal(boolean external) {
        this.external = external;
        // A temporary id is assigned only when the flag is true, no entityId exists yet and the
        // arrangement is FEDERATED.
        if (this.external && entityId == 0 && isFederated()) {
            setTemporaryEntityId();
        }
    }

    
    @Override
    public Collection<NetworkTarget> getNetworkTargets() {
        // Delegates to the shared resolver instance.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }



    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum that is not an InventoryState fails the cast.
        setAdminState((InventoryState)adminState);
    }

    // Static, so one value is shared by every instance loaded by this class; within this class
    // only the accessors touch it.
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    // Also static and shared by every instance; the default is SHOW.
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(
        BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }


    @Override
    public Set<CustomNetworkAddressVersion> getVersions() {

        // Same lazy-create and wrap pattern as the relationship sets, but with PomsHashSet and
        // masterVersion as the back-reference property.
        if (versions == null)
        {
            this.versions =
                new PomsHashSet(null, this, "versions",
                               CustomNetworkAddress.class,
                               CustomNetworkAddressVersionDAO.class,
                               "masterVersion", false, true);
        }
        
        if (useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (this.versionsWrapper == null)
            {
                this.versionsWrapper =
                    new PomsHashSet(this.versions, this, "versions",
                                   CustomNetworkAddress.class,
                                   CustomNetworkAddressVersionDAO.class,
                                   "masterVersion", false, true);
            } else if (this.versions != this.versionsWrapper.getProxy()) {
                this.versionsWrapper.setProxy(this.versions);
            }
            return this.versionsWrapper;
        } else {
            return this.versions;
        }
    }

    /**<p/>Clears the current collection and points each element of the given collection
     * back to this custom network address as its master version.<p/>
     */
    public void setVersions(HashSet<CustomNetworkAddressVersion> newVersions) {
        // Accepts a HashSet rather than any Set. It clears the current versions unless the same
        // object is passed, then attaches each given version by setting its masterVersion to this
        // address.
        Set<CustomNetworkAddressVersion> versions = newVersions;
        Set<CustomNetworkAddressVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null)
                for(CustomNetworkAddressVersion element : new ArrayList<CustomNetworkAddressVersion>(versions)) {
                    ((CustomNetworkAddressVersionDAO)element).setMasterVersion(this);
            }
        }
    }


    @Override
    public CustomNetworkAddressVersionDAO makeVersionObject() {
        // Returns a new version object that is not linked to this address; callers attach it
        // themselves.
        return new CustomNetworkAddressVersionDAO();
    }


    public void clearRelationships() {
        // Calls the two-argument form with true.
        this.clearRelationships(true);
    }
    /**
     * clears the specification and the current assignment
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Both setters receive null, so neither persists anything; only the two links are cleared.
        setSpecification(null);
        setCurrentAssignment(null);
        
    }

    @Override
    public TimePeriod getValidFor() {
            // Built from the current start and end dates, and built again when they have changed.
            // This object is registered again as its listener on every call.
            if (validFor == null || !validFor.hasDates(getStartDate(),getEndDate())) {
                validFor = new TimePeriod(getStartDate(),getEndDate(),this);
            } else {
                validFor.setListener(this);
            }
            return validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }
    /**
     * synchronize validFor with start and end dates
     * Synchronize individual data members of this class with timeBound
     */
    private void synchronizeDates() {
        // Null dates on the period map to a null start date and the maximum end date, and each
        // setter is called only when the value actually differs. For example, a period running
        // from S with no end, over a current end date E that is not the maximum, leaves startDate
        // at S and endDate at the maximum date.
        Date maxDate = Utils.getMaxDate();
         if (validFor == null) {
             if (getStartDate() != null) {
                 setStartDate(null);
             }
             if ((getEndDate() != null) && !(getEndDate().equals(maxDate))) {
                 setEndDate(maxDate);
             }
         } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if(validForStartDate == null) { 
                if (getStartDate() != null) {
                     setStartDate(null);
                }
            }else {
                if(!(validForStartDate.equals(getStartDate()))){
                    setStartDate(validForStartDate);
                }
            }
            if(validForEndDate == null) {
                if ((getEndDate() != null) && !(getEndDate().equals(maxDate))) {
                     setEndDate(maxDate);
                }
            }else {
                if(!(validForEndDate.equals(getEndDate()))) {
                    setEndDate(validForEndDate);
                }
            }
         }

    }
    /**     Populates attributes such as endDate.     */
    protected void populateTimeBound() {
        // Fills only a missing end date, using the platform Utils maximum date; an existing end
        // date is kept.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Nulls all four audit fields directly, bypassing the setters' range logging; the next
    // populateTrackable or aboutToInsert fills them again.
    public void resetTrackable(){
    	createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    /**    Populates attributes such as lastModifiedDate and createdDate.
     */
    protected void populateTrackable() {
        // createdDate is set once and kept afterwards. lastModifiedDate follows the same rule as
        // in aboutToInsert: null becomes now, and an existing value is refreshed only for a dirty,
        // non-new entity.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // populating lastModifiedDate
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if(!isDirty()){
            	newLastModifiedDate = null;	
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }


    @Override
    public void setCurrentAssignment(Assignment currentAssignment) {
        // Any Assignment that is not a CustNetAddrAssignment fails the cast before the typed
        // setter runs.
        setCurrentAssignment((CustNetAddrAssignment)currentAssignment);
    }


    @Override
    public CustomNetworkAddressCharacteristic makeCharacteristicInstance() {
        // lookup the class to construct using the typeRegistry
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(CustomNetworkAddressCharacteristic.class);
        try {
            return (CustomNetworkAddressCharacteristic)concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic, " +
                                               "the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic, " +
                                               "the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }


    @Override
    public Map<String,CustomNetworkAddressCharacteristic> getCharacteristicMap() {
        // The map is built once from the current characteristics and cached; it is rebuilt only
        // after resetCharacteristicMap.
        if (characteristicMap != null) {
            return characteristicMap;
        }
        final Set<CustomNetworkAddressCharacteristic> set = getCharacteristics();
        characteristicMap = new PomsCharacteristicMap(CustomNetworkAddressCharacteristic.class, set);
        return characteristicMap;
    }

    @Override
    public void resetCharacteristicMap() {
        // Drops the cached map so that the next getCharacteristicMap call rebuilds it from
        // getCharacteristics.
        characteristicMap = null;
    }
}
