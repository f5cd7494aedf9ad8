/*
 * Abstract JPA entity base for a geographic place, stored in one GeographicPlace table whose
 * ENTITYCLASS discriminator separates subclasses, with composite unique indexes on entityClass
 * plus id or name and an upper-case name index. It holds scalar attributes and audit fields, a
 * lazily loaded specification, and many one-to-many link collections that the place privately
 * owns, each returned through an InvHashSet or InvArrayList wrapper while useWrapper is true. Two
 * sets of hooks drive its state: the JPA callbacks (postLoad, prePersist, preUpdate, preRemove)
 * and the DescriptorEvent methods, which switch useWrapper off around writes, set isTransient,
 * default endDate to the max date and stamp created and modified users and dates. Identity for
 * equals and hashCode comes from getOid, the concrete class name joined to the generated entityId,
 * and the transient validFor period is kept in step with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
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

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.PlaceCharacteristic;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.PlaceEquipmentRel;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRel;
import oracle.communications.inventory.api.entity.PlaceNetworkRel;
import oracle.communications.inventory.api.entity.PlacePartyRel;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PlacePipeRel;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.PlaceRole;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent class for the GeographicPlace entity
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicPlace")
@Table(name = "GeographicPlace")
// Oracle Specific Features - Customizer
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@CompositeIndexList (compositeIndex={
         @CompositeIndex (name="IDX_GPL_CLS_ID_EID",  unique="true", columnNames={"entityClass","id","entityId"}),
         @CompositeIndex (name="IDX_GPL_CLS_NAME_EID",  unique="true", columnNames={"entityClass","name","entityId"})
         })
@FunctionIndexList(
 		functionIndex = {
 	          @FunctionIndex (name ="idx_geoplace_name_upper",  unique = "false", functions = {"UPPER(name)"})
 	       })
public abstract class GeographicPlaceDAO extends PersistentImpl implements oracle.communications.inventory.api.entity.GeographicPlace {

    // Cached object identifier built by getOid from the concrete class name and entityId; it is
    // not persisted, and once built it is returned as is, so a later setEntityId or setPrimaryKey
    // leaves it unchanged.
    @Transient
    protected String oid = null;
    // Free-form per-instance values that are never written to the table; created empty on first
    // use by any of the three extended-attribute accessors, so callers never see null, and
    // replaced wholesale on the target by copyTo.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Generated primary key; it stays 0 until the database assigns a row identity, and getOid and
    // isEntityIdValid both treat 0 as no identity yet.
    @Id
    // Oracle Specific Features - Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;
    
    // Holds the ENTITYCLASS discriminator value for this single-table hierarchy; postLoad fills it
    // when a loaded row has none, and aboutToInsert overwrites it with GeographicPlaceDAO before
    // every insert.
    protected String entityClass;

    // Optimistic-lock counter maintained by the persistence provider; isTransient also reads it,
    // treating a detached instance whose version is still 0 as one that was never stored.
    @Version
    protected int entityVersion;

    /*
     * [ 0 ] id: string - The key field for the entity - Base entity specific field
     */
    private String id; //NOPMD
    /*
     * [ 0 ] name: string - Contains the human readable name for this resource technology Base entity specific field
     */
    private String name; //NOPMD
    /*
     * [ 0 ] description: string - Optional. Provides additional descriptive information
     */
    private String description; //NOPMD
    /*
     * [ 0 ] formattedIdentifier: string - Optional. Provides additional descriptive information
     */
    private String formattedIdentifier; //NOPMD
    /*
     * [ 0 ] latitude: string - Optional. Provides additional descriptive information
     */
    private String latitude; //NOPMD
    /*
     * [ 0 ] longitude: string - Optional. Provides additional descriptive information
     */
    private String longitude; //NOPMD
    /*
     * [ 0 ] vertical: string - Optional. Provides additional descriptive information
     */
    private String vertical; //NOPMD
    /*
     * [ 0 ] horizontal: string - Optional. Provides additional descriptive information
     */
    private String horizontal; //NOPMD
    /*
     * [ 0 ] startDate: dateTime - The Starting date/time and ending date/time attributes are inherited from the TimePeriod structure and define the start date/time when the object is valid and the end date/time when the object expires
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date(); //NOPMD
    /*
     * [ 0 ] endDate: dateTime - The Starting date/time and ending date/time attributes are inherited from the TimePeriod structure and define the start date/time when the object is valid and the end date/time when the object expires
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate; //NOPMD
    /*
     * [ 0 ] lastModifiedDate: dateTime - Date this instance of the place was last modified.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate; //NOPMD
    /*
     * [ 0 ] lastModifiedUser: string - User who created or last modified this instance of the place.
     */
    private String lastModifiedUser; //NOPMD
    /*
     * [ 0 ] createdDate: dateTime - Date this instance of the place was created.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate; //NOPMD
    /*
     * [ 0 ] createdUser: string - User who created this instance of the place.
     */
    private String createdUser; //NOPMD

    // Partition, owner and permissions are plain strings with no checks here; copyTo,
    // copyPrimitiveTypesTo and toString carry them along with the other scalar fields.
    private String partition;

    private String owner;

    private String permissions;

    // Transient TimePeriod view of startDate and endDate; getValidFor rebuilds it whenever its
    // dates no longer match the fields, and setValidFor pushes its dates back into them.
    @Transient
    private TimePeriod validFor;

    // Cache filled on the first call to getCharacteristicMap from the characteristics set and
    // dropped only by resetCharacteristicMap; it is transient and never persisted.
    @Transient
    private transient Map<String, PlaceCharacteristic> characteristicMap = null;

    /*
     * [ 0..* ] placeservicerels: PlaceServiceRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceServiceRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceServiceRel> placeservicerels; //NOPMD

    // Wrapper reused by getPlaceservicerels when the field holds a collection that is not an
    // InvHashSet, such as one the provider installed on load; its proxy is re-pointed if the field
    // is later replaced.
    @Transient
    private InvHashSet<PlaceServiceRel> placeservicerelsWrapper = null;
    /*
     * [ 0..* ] deviceInterfaceRels: PlaceDeviceInterfaceRel - Contains the relation between the place and its device interfaces
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceDeviceInterfaceRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceDeviceInterfaceRel> deviceInterfaceRels; //NOPMD

    @Transient
    private InvHashSet<PlaceDeviceInterfaceRel> deviceInterfaceRelsWrapper = null;
    /*
     * [ 0..* ] pipeRels: PlacePipeRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlacePipeRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlacePipeRel> pipeRels; //NOPMD

    @Transient
    private InvHashSet<PlacePipeRel> pipeRelsWrapper = null;
    /*
     * [ 0..* ] customObjectRels: PlaceCustomObjectRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceCustomObjectRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceCustomObjectRel> customObjectRels; //NOPMD

    @Transient
    private InvHashSet<PlaceCustomObjectRel> customObjectRelsWrapper = null;
    /*
     * [ 0..* ] customNetworkAddressRels: PlaceCustomNetworkAddressRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceCustomNetworkAddressRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceCustomNetworkAddressRel> customNetworkAddressRels; //NOPMD

    @Transient
    private InvHashSet<PlaceCustomNetworkAddressRel> customNetworkAddressRelsWrapper = null;
    /*
     * [ 0..* ] networkRels: PlaceNetworkRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceNetworkRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned //reverse relationship
    private Set<PlaceNetworkRel> networkRels; //NOPMD

    @Transient
    private InvHashSet<PlaceNetworkRel> networkRelsWrapper = null;
    /*
     * [ 0..* ] partyRels: PlacePartyRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlacePartyRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlacePartyRel> partyRels; //NOPMD

    @Transient
    private InvHashSet<PlacePartyRel> partyRelsWrapper = null;
    /*
     * [ 0..* ] pipeTerminationPointRels: PlacePipeTerminationPointRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlacePipeTerminationPointRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlacePipeTerminationPointRel> pipeTerminationPointRels; //NOPMD

    @Transient
    private InvHashSet<PlacePipeTerminationPointRel> pipeTerminationPointRelsWrapper = null;
    /*
     * [ 0..* ] networkNodeRels: PlaceNetworkNodeRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceNetworkNodeRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceNetworkNodeRel> networkNodeRels;

    @Transient
    private InvHashSet<PlaceNetworkNodeRel> networkNodeRelsWrapper = null;//NOPMD

    // Logical-device links owned by this place: persist, merge and remove cascade to them, private
    // ownership means a link dropped from the set is deleted, and they load lazily on first
    // access.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceLogicalDeviceRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceLogicalDeviceRel> placeLogicalDeviceRels; //NOPMD

    @Transient
    private InvHashSet<PlaceLogicalDeviceRel> placeLogicalDeviceRelsWrapper = null;

    /**
     * [ 0 : *] placeLDAcctRels: PlaceLogicalDeviceAccountRel - The logical device account relations of this place.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
    		targetEntity = PlaceLogicalDeviceAccountRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceLogicalDeviceAccountRel> placeLDAcctRels;
    @Transient
    private InvHashSet<PlaceLogicalDeviceAccountRel> placeLDAcctRelsWrapper = null;//NOPMD

    // Equipment links mapped by their geographicPlace attribute; the accessors below cast elements
    // to PlaceEquipmentRelBaseDAO, so every element handed to the setter must be an instance of
    // that class.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceEquipmentRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceEquipmentRel> placeEquipmentRels; //NOPMD

    @Transient
    private InvHashSet<PlaceEquipmentRel> placeEquipmentRelsWrapper = null;
    /*
     * [ 0..* ] placePhysicalDeviceRels: PlacePhysicalDeviceRel -
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlacePhysicalDeviceRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlacePhysicalDeviceRel> placePhysicalDeviceRels; //NOPMD

    @Transient
    private InvHashSet<PlacePhysicalDeviceRel> placePhysicalDeviceRelsWrapper = null;

    // Inventory-group links; here both the mapping and the accessors use PlaceInventoryGroupRelDAO
    // as the element class.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceInventoryGroupRelDAO.class, mappedBy = "geographicPlace")
    @PrivateOwned
    private Set<PlaceInventoryGroupRel> placeInventoryGroupRels;

    @Transient
    private InvHashSet<PlaceInventoryGroupRel> placeInventoryGroupRelsWrapper = null;

    /*
     * [ 1 ] specification: PlaceSpecification - An entity class representing that property of
     * an environment entity defined from a marketing standpoint and shared by all entities based
     * on it. Provides a set of shared characteristics and attributes
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private PlaceSpecificationDAO specification; //NOPMD

    // PlaceRel rows whose parent attribute points here, so this set lists the place's children; a
    // single PlaceRel appears in its parent's childPlaces and in its child's parentPlaces.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceRelDAO.class, mappedBy = "parent")
    @PrivateOwned
    private Set<PlaceRel> childPlaces; //NOPMD

    @Transient
    private InvHashSet<PlaceRel> childPlacesWrapper = null;

    // Mirror of childPlaces: the PlaceRel rows that name this place as child. Removal cascades
    // here too, so deleting a place also deletes the links to its parents.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceRelDAO.class, mappedBy = "child")
    @PrivateOwned
    private Set<PlaceRel> parentPlaces; //NOPMD

    @Transient
    private InvHashSet<PlaceRel> parentPlacesWrapper = null;

    // Configuration versions kept as an ordered list whose positions are stored in
    // CONFIGURATIONS_ORDER; sortConfigurations rearranges it with the highest version first.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceConfigurationVersionDAO.class, mappedBy = "place")
    @PrivateOwned
    @OrderColumn(name = "CONFIGURATIONS_ORDER")
    private List<PlaceConfigurationVersion> configurations; //NOPMD

    @Transient
    private InvArrayList<PlaceConfigurationVersion> configurationsWrapper = null;
    /*
     * [ 0..* ] characteristics: Characteristic - A Characteristic describes the place. The Characteristic
     * attributes are specified in the Characteristic Specification.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceCharacteristicDAO.class, mappedBy = "charOwner")
    @PrivateOwned
    private Set<PlaceCharacteristic> characteristics; //NOPMD

    @Transient
    private InvHashSet<PlaceCharacteristic> characteristicsWrapper = null;

    // Roles attached to this place through their roleEnabled attribute; makeInvRoleInstance builds
    // new ones.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
            targetEntity = PlaceRoleDAO.class, mappedBy = "roleEnabled")
    @PrivateOwned
    private Set<PlaceRole> invRoles; //NOPMD

    @Transient
    private InvHashSet<PlaceRole> invRolesWrapper = null;

    // True from construction until a persist, update, remove, load, merge, build or refresh hook
    // clears it, and set back by postDelete; isTransient and isDetached read it, and through them
    // isPersistent.
    @Transient
    protected boolean isTransient = true;

    // Controls whether the collection getters wrap provider collections in InvHashSet or
    // InvArrayList; the DescriptorEvent prePersist, aboutToUpdate and preDelete clear it so the
    // raw fields are exposed during those writes, and the matching post hooks restore it.
    @Transient
    protected boolean useWrapper = true;

    // Kept for older callers; reports exactly what isDirty reports for the same field.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // For a detached instance the answer is always false, without consulting change tracking;
    // otherwise the inherited two-argument isDirty decides for this entity and field.
    public boolean isDirty(String fieldName) {
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    // Has no effect; the field is left as it is.
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // Running populateAttributes here gives every new instance an endDate of the max date, a
    // createdDate of now and, because lastModifiedDate starts null, a lastModifiedDate of now;
    // startDate is already now from its initializer.
    public GeographicPlaceDAO() {
        populateAttributes();
    }

    // Two instances are equal when both have an oid and the oid strings match, even if they are
    // distinct objects; for example two copies of the same concrete class with entityId 42 share
    // the oid ending in -42. If either oid is null, the inherited equals decides. Objects of any
    // other type are never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GeographicPlaceDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() == null || persistent.getOid() == null)
                return super.equals(obj);
            return getOid().toString().equals(persistent.getOid().toString());
        } else
            return false;
    }

    // Matches equals for saved instances because the hash comes from the oid. Every instance
    // without an entityId hashes to 0, and the hash changes once an id is assigned.
    @Override
    public int hashCode() {
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }
    // The business key is the id field alone; makeIdentifier passes these names to
    // BusinessIdentifierImpl.
    private static final String[] keyFieldNames = {"id"};

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // Concrete subclasses supply the copy; copyTo and copyPrimitiveTypesTo are helpers for the
    // fields declared here.
    @Override
    abstract public Object clone();

    // Full copy of every scalar field, the validFor period and the extended attributes onto obj.
    public void copyTo(GeographicPlaceDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly false every scalar field is copied; with it true, nothing is copied when
    // the instance has no changes, and otherwise only the fields named by getDirtyAttributeNames
    // are. Dates are cloned so the target never shares a mutable Date with this place; strings are
    // shared. Relationship collections and the specification are not copied, and a null target is
    // ignored.
    public void copyTo(GeographicPlaceDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        if (dirtyFieldOnly && !isDirty())
            return;
        // The dirty names go into a map keyed by name so each field test below is one lookup; with
        // dirtyFieldOnly false the map stays empty and the short-circuit never consults it.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The period is copied on every call, dirty or not. Because setValidFor then runs
        // synchronizeDates on the target, the target's startDate and endDate follow the cloned
        // period here, even when only, say, name is dirty and the later date copies are skipped.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        // Each guard reads: copy when copying everything, or when this field is among the dirty
        // ones. Example: a dirty set of name and endDate copies only those two among the scalar
        // fields.
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("id") != null)
            obj.setId((getId() != null) ? getId() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("name") != null)
            obj.setName((getName() != null) ? getName() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("description") != null)
            obj.setDescription((getDescription() != null) ? getDescription() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("formattedIdentifier") != null)
            obj.setFormattedIdentifier((getFormattedIdentifier() != null) ? getFormattedIdentifier() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("latitude") != null)
            obj.setLatitude((getLatitude() != null) ? getLatitude() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("longitude") != null)
            obj.setLongitude((getLongitude() != null) ? getLongitude() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("vertical") != null)
            obj.setVertical((getVertical() != null) ? getVertical() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("horizontal") != null)
            obj.setHorizontal((getHorizontal() != null) ? getHorizontal() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null)
            obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null)
            obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null)
            obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null)
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("partition") != null)
            obj.setPartition((getPartition() != null) ? getPartition() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("owner") != null)
            obj.setOwner((getOwner() != null) ? getOwner() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("permissions") != null)
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        // Extended attributes are replaced, not merged: the target's map is emptied and refilled
        // with this place's entries, and the values themselves are shared rather than cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Unconditional copy of the scalar fields only, with Dates cloned; unlike copyTo it leaves the
    // target's validFor and extended attributes alone. The target must be a GeographicPlaceDAO or
    // the cast throws ClassCastException; a null target is ignored.
    public void copyPrimitiveTypesTo(GeographicPlace target) {
        if (target == null)
            return;
        GeographicPlaceDAO obj = (GeographicPlaceDAO) target;
        obj.setId((getId() != null) ? getId() : null);
        obj.setName((getName() != null) ? getName() : null);
        obj.setDescription((getDescription() != null) ? getDescription() : null);
        obj.setFormattedIdentifier((getFormattedIdentifier() != null) ? getFormattedIdentifier() : null);
        obj.setLatitude((getLatitude() != null) ? getLatitude() : null);
        obj.setLongitude((getLongitude() != null) ? getLongitude() : null);
        obj.setVertical((getVertical() != null) ? getVertical() : null);
        obj.setHorizontal((getHorizontal() != null) ? getHorizontal() : null);
        obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        obj.setPartition((getPartition() != null) ? getPartition() : null);
        obj.setOwner((getOwner() != null) ? getOwner() : null);
        obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
    }

    // Has no effect at this level; no foreign-key relations are copied.
    public void copyFKRelationsTo(GeographicPlace target) {
    }

    // Reports the GeographicPlace interface rather than the concrete subclass, so all subclasses
    // share one entity type.
    @Override
    public Class getEntityType() {
        return GeographicPlace.class;
    }

    // Prefixes the given name; for example latitude becomes FIELD_NAME_latitude.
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

    // Has no effect on the isTransient flag or any other field.
    public void makeTransient() {
    }

    // Returns the live map, created on the first call; changes made through it change this
    // instance's extended attributes directly.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }

    // Unchecked generic cast: a missing name gives null, and a stored value of the wrong type
    // fails with ClassCastException only where the caller assigns it.
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return (T)extendedAttributes.get(name);
    }

    // Returns the value previously stored under name, or null if there was none.
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes.put(name, value);
    }

    public String getId() {
        return id;
    }

    // Rejects ids with leading or trailing whitespace by comparing the value with its trim(): a
    // leading space or a trailing tab throws IllegalArgumentException, while A1, A 1, the empty
    // string and null are all stored.
    public void setId(String id) {
        if (id != null && !id.equals(id.trim())) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFormattedIdentifier() {
        return formattedIdentifier;
    }

    public void setFormattedIdentifier(String formattedIdentifier) {
        this.formattedIdentifier = formattedIdentifier;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getVertical() {
        return vertical;
    }

    public void setVertical(String vertical) {
        this.vertical = vertical;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(String horizontal) {
        this.horizontal = horizontal;
    }

    public Date getStartDate() {
        return startDate;
    }

    // Values after Utils.getMaxDate or before Utils.getMinDate are logged as fatal but still
    // stored; nothing is thrown. A null start date is stored without any check, and
    // synchronizeDates sets null when the period has no start.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    // Bounds are logged as for the start date. A null end date is accepted here, but
    // populateTimeBound, aboutToInsert and the DescriptorEvent preUpdate replace it with the max
    // date before the row is written.
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        this.endDate = endDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Written by populateTrackable, aboutToInsert and the DescriptorEvent preUpdate, each of which
    // only sets a new value under the isNew and isDirty rule.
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

    public Date getCreatedDate() {
        return createdDate;
    }

    // Set to the current time when a new instance is constructed or persisted without one, and by
    // the insert and update hooks when createdUser is still null and a user environment exists.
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

    // Lazily creates an empty InvHashSet bound to this place, the field name, the interface type,
    // PlaceServiceRelDAO and the inverse attribute geographicPlace. While useWrapper is true and
    // the field holds some other Set, such as a provider collection installed on load, it returns
    // the cached wrapper around that set, creating it on first need and re-pointing its proxy when
    // the field was replaced. Otherwise the field itself is returned.
    public Set<PlaceServiceRel> getPlaceservicerels() {
        if (placeservicerels == null) {
            placeservicerels = new InvHashSet<PlaceServiceRel>(null, this, "placeservicerels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceServiceRelDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(placeservicerels instanceof InvHashSet)) {
            if (placeservicerelsWrapper == null)
                placeservicerelsWrapper = new InvHashSet(placeservicerels, this, "placeservicerels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceServiceRelDAO.class, "geographicPlace", false, true);
            else if (placeservicerels != placeservicerelsWrapper.getProxy())
                placeservicerelsWrapper.setProxy(placeservicerels);
            return placeservicerelsWrapper;
        } else
            return placeservicerels;
    }

    // Replaces membership by relinking rather than adding: the current wrapped set is cleared,
    // then each element of a snapshot of the argument has its geographicPlace set to this place.
    // Passing the set already held does nothing and passing null only clears. The snapshot lets
    // the loop finish if a relink changes the argument collection. Elements must be
    // PlaceServiceRelDAO instances or the cast throws.
    public void setPlaceservicerels(Set<PlaceServiceRel> placeservicerels) {
        Set<PlaceServiceRel> current = getPlaceservicerels();
        if (current != placeservicerels) {
            if (current != null) {
                current.clear();
            }
            if (placeservicerels != null) {
                for (PlaceServiceRel element : new ArrayList<PlaceServiceRel>(placeservicerels)) {
                    ((PlaceServiceRelDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Device-interface links use the same wrapping scheme, with PlaceDeviceInterfaceRelBaseDAO as
    // the element class given to the wrapper.
    public Set<PlaceDeviceInterfaceRel> getDeviceInterfaceRels() {
        if (deviceInterfaceRels == null) {
            deviceInterfaceRels = new InvHashSet<PlaceDeviceInterfaceRel>(null, this, "deviceInterfaceRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceDeviceInterfaceRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(deviceInterfaceRels instanceof InvHashSet)) {
            if (deviceInterfaceRelsWrapper == null)
                deviceInterfaceRelsWrapper = new InvHashSet(deviceInterfaceRels, this, "deviceInterfaceRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceDeviceInterfaceRelBaseDAO.class, "geographicPlace", false, true);
            else if (deviceInterfaceRels != deviceInterfaceRelsWrapper.getProxy())
                deviceInterfaceRelsWrapper.setProxy(deviceInterfaceRels);
            return deviceInterfaceRelsWrapper;
        } else
            return deviceInterfaceRels;
    }

    // Clears the current links and points each supplied PlaceDeviceInterfaceRelBaseDAO at this
    // place; an element of another type fails the cast partway through, after the clear and any
    // earlier relinks have already happened.
    public void setDeviceInterfaceRels(Set<PlaceDeviceInterfaceRel> deviceInterfaceRels) {
        Set<PlaceDeviceInterfaceRel> current = getDeviceInterfaceRels();
        if (current != deviceInterfaceRels) {
            if (current != null) {
                current.clear();
            }
            if (deviceInterfaceRels != null) {
                for (PlaceDeviceInterfaceRel element : new ArrayList<PlaceDeviceInterfaceRel>(deviceInterfaceRels)) {
                    ((PlaceDeviceInterfaceRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Pipe links, wrapped with PlacePipeRelBaseDAO as element class and geographicPlace as the
    // inverse attribute.
    public Set<PlacePipeRel> getPipeRels() {
        if (pipeRels == null) {
            pipeRels = new InvHashSet<PlacePipeRel>(null, this, "pipeRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePipeRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(pipeRels instanceof InvHashSet)) {
            if (pipeRelsWrapper == null)
                pipeRelsWrapper = new InvHashSet(pipeRels, this, "pipeRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePipeRelBaseDAO.class, "geographicPlace", false, true);
            else if (pipeRels != pipeRelsWrapper.getProxy())
                pipeRelsWrapper.setProxy(pipeRels);
            return pipeRelsWrapper;
        } else
            return pipeRels;
    }

    // Relinks each supplied pipe link to this place after emptying the current set.
    public void setPipeRels(Set<PlacePipeRel> pipeRels) {
        Set<PlacePipeRel> current = getPipeRels();
        if (current != pipeRels) {
            if (current != null) {
                current.clear();
            }
            if (pipeRels != null) {
                for (PlacePipeRel element : new ArrayList<PlacePipeRel>(pipeRels)) {
                    ((PlacePipeRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Custom-object links; the field is created on first call, so this never returns null.
    public Set<PlaceCustomObjectRel> getCustomObjectRels() {
        if (customObjectRels == null) {
            customObjectRels = new InvHashSet<PlaceCustomObjectRel>(null, this, "customObjectRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceCustomObjectRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(customObjectRels instanceof InvHashSet)) {
            if (customObjectRelsWrapper == null)
                customObjectRelsWrapper = new InvHashSet(customObjectRels, this, "customObjectRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceCustomObjectRelBaseDAO.class, "geographicPlace", false, true);
            else if (customObjectRels != customObjectRelsWrapper.getProxy())
                customObjectRelsWrapper.setProxy(customObjectRels);
            return customObjectRelsWrapper;
        } else
            return customObjectRels;
    }

    // An empty argument set leaves this place with no custom-object links, because the clear runs
    // before the relinking loop.
    public void setCustomObjectRels(Set<PlaceCustomObjectRel> customObjectRels) {
        Set<PlaceCustomObjectRel> current = getCustomObjectRels();
        if (current != customObjectRels) {
            if (current != null) {
                current.clear();
            }
            if (customObjectRels != null) {
                for (PlaceCustomObjectRel element : new ArrayList<PlaceCustomObjectRel>(customObjectRels)) {
                    ((PlaceCustomObjectRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Custom network-address links; repeated calls while useWrapper is true return the same
    // wrapper object as long as the field is unchanged.
    public Set<PlaceCustomNetworkAddressRel> getCustomNetworkAddressRels() {
        if (customNetworkAddressRels == null) {
            customNetworkAddressRels = new InvHashSet<PlaceCustomNetworkAddressRel>(null, this, "customNetworkAddressRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceCustomNetworkAddressRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(customNetworkAddressRels instanceof InvHashSet)) {
            if (customNetworkAddressRelsWrapper == null)
                customNetworkAddressRelsWrapper = new InvHashSet(customNetworkAddressRels, this, "customNetworkAddressRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceCustomNetworkAddressRelBaseDAO.class, "geographicPlace", false, true);
            else if (customNetworkAddressRels != customNetworkAddressRelsWrapper.getProxy())
                customNetworkAddressRelsWrapper.setProxy(customNetworkAddressRels);
            return customNetworkAddressRelsWrapper;
        } else
            return customNetworkAddressRels;
    }

    public void setCustomNetworkAddressRels(Set<PlaceCustomNetworkAddressRel> customNetworkAddressRels) {
        Set<PlaceCustomNetworkAddressRel> current = getCustomNetworkAddressRels();
        if (current != customNetworkAddressRels) {
            if (current != null) {
                current.clear();
            }
            if (customNetworkAddressRels != null) {
                for (PlaceCustomNetworkAddressRel element : new ArrayList<PlaceCustomNetworkAddressRel>(customNetworkAddressRels)) {
                    ((PlaceCustomNetworkAddressRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Network links; while the DescriptorEvent write hooks have useWrapper switched off, this
    // returns the raw field instead of the wrapper.
    public Set<PlaceNetworkRel> getNetworkRels() {
        if (networkRels == null) {
            networkRels = new InvHashSet<PlaceNetworkRel>(null, this, "networkRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceNetworkRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(networkRels instanceof InvHashSet)) {
            if (networkRelsWrapper == null)
                networkRelsWrapper = new InvHashSet(networkRels, this, "networkRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceNetworkRelBaseDAO.class, "geographicPlace", false, true);
            else if (networkRels != networkRelsWrapper.getProxy())
                networkRelsWrapper.setProxy(networkRels);
            return networkRelsWrapper;
        } else
            return networkRels;
    }

    public void setNetworkRels(Set<PlaceNetworkRel> networkRels) {
        Set<PlaceNetworkRel> current = getNetworkRels();
        if (current != networkRels) {
            if (current != null) {
                current.clear();
            }
            if (networkRels != null) {
                for (PlaceNetworkRel element : new ArrayList<PlaceNetworkRel>(networkRels)) {
                    ((PlaceNetworkRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Party links; the wrapper is given PlacePartyRelDAO, the same class the mapping targets.
    public Set<PlacePartyRel> getPartyRels() {
        if (partyRels == null) {
            partyRels = new InvHashSet<PlacePartyRel>(null, this, "partyRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePartyRelDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(partyRels instanceof InvHashSet)) {
            if (partyRelsWrapper == null)
                partyRelsWrapper = new InvHashSet(partyRels, this, "partyRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePartyRelDAO.class, "geographicPlace", false, true);
            else if (partyRels != partyRelsWrapper.getProxy())
                partyRelsWrapper.setProxy(partyRels);
            return partyRelsWrapper;
        } else
            return partyRels;
    }

    public void setPartyRels(Set<PlacePartyRel> partyRels) {
        Set<PlacePartyRel> current = getPartyRels();
        if (current != partyRels) {
            if (current != null) {
                current.clear();
            }
            if (partyRels != null) {
                for (PlacePartyRel element : new ArrayList<PlacePartyRel>(partyRels)) {
                    ((PlacePartyRelDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Pipe termination point links, wrapped with PlacePipeTerminationPointRelBaseDAO as element
    // class.
    public Set<PlacePipeTerminationPointRel> getPipeTerminationPointRels() {
        if (pipeTerminationPointRels == null) {
            pipeTerminationPointRels = new InvHashSet<PlacePipeTerminationPointRel>(null, this, "pipeTerminationPointRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePipeTerminationPointRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(pipeTerminationPointRels instanceof InvHashSet)) {
            if (pipeTerminationPointRelsWrapper == null)
                pipeTerminationPointRelsWrapper = new InvHashSet(pipeTerminationPointRels, this, "pipeTerminationPointRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePipeTerminationPointRelBaseDAO.class, "geographicPlace", false, true);
            else if (pipeTerminationPointRels != pipeTerminationPointRelsWrapper.getProxy())
                pipeTerminationPointRelsWrapper.setProxy(pipeTerminationPointRels);
            return pipeTerminationPointRelsWrapper;
        } else
            return pipeTerminationPointRels;
    }

    public void setPipeTerminationPointRels(Set<PlacePipeTerminationPointRel> pipeTerminationPointRels) {
        Set<PlacePipeTerminationPointRel> current = getPipeTerminationPointRels();
        if (current != pipeTerminationPointRels) {
            if (current != null) {
                current.clear();
            }
            if (pipeTerminationPointRels != null) {
                for (PlacePipeTerminationPointRel element : new ArrayList<PlacePipeTerminationPointRel>(pipeTerminationPointRels)) {
                    ((PlacePipeTerminationPointRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Network node links; getNetworkNodes returns this same collection.
    public Set<PlaceNetworkNodeRel> getNetworkNodeRels() {
        if (networkNodeRels == null) {
            networkNodeRels = new InvHashSet<PlaceNetworkNodeRel>(null, this, "networkNodeRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceNetworkNodeRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(networkNodeRels instanceof InvHashSet)) {
            if (networkNodeRelsWrapper == null)
                networkNodeRelsWrapper = new InvHashSet(networkNodeRels, this, "networkNodeRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceNetworkNodeRelBaseDAO.class, "geographicPlace", false, true);
            else if (networkNodeRels != networkNodeRelsWrapper.getProxy())
                networkNodeRelsWrapper.setProxy(networkNodeRels);
            return networkNodeRelsWrapper;
        } else
            return networkNodeRels;
    }

    public void setNetworkNodeRels(Set<PlaceNetworkNodeRel> networkNodeRels) {
        Set<PlaceNetworkNodeRel> current = getNetworkNodeRels();
        if (current != networkNodeRels) {
            if (current != null) {
                current.clear();
            }
            if (networkNodeRels != null) {
                for (PlaceNetworkNodeRel element : new ArrayList<PlaceNetworkNodeRel>(networkNodeRels)) {
                    ((PlaceNetworkNodeRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Logical-device links, wrapped with PlaceLogicalDeviceRelBaseDAO as element class.
    public Set<PlaceLogicalDeviceRel> getPlaceLogicalDeviceRels() {
        if (placeLogicalDeviceRels == null) {
            placeLogicalDeviceRels = new InvHashSet<PlaceLogicalDeviceRel>(null, this, "placeLogicalDeviceRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceLogicalDeviceRelBaseDAO.class, "geographicPlace", false, true);
        }

        if (useWrapper && !(placeLogicalDeviceRels instanceof InvHashSet)) {
            if (placeLogicalDeviceRelsWrapper == null)
                placeLogicalDeviceRelsWrapper = new InvHashSet(placeLogicalDeviceRels, this, "placeLogicalDeviceRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceLogicalDeviceRelBaseDAO.class, "geographicPlace", false, true);
            else if (placeLogicalDeviceRels != placeLogicalDeviceRelsWrapper.getProxy())
                placeLogicalDeviceRelsWrapper.setProxy(placeLogicalDeviceRels);
            return placeLogicalDeviceRelsWrapper;
        } else
            return placeLogicalDeviceRels;
    }

    public void setPlaceLogicalDeviceRels(Set<PlaceLogicalDeviceRel> placeLogicalDeviceRels) {
        Set<PlaceLogicalDeviceRel> current = getPlaceLogicalDeviceRels();
        if (current != placeLogicalDeviceRels) {
            if (current != null) {
                current.clear();
            }
            if (placeLogicalDeviceRels != null) {
                for (PlaceLogicalDeviceRel element : new ArrayList<PlaceLogicalDeviceRel>(placeLogicalDeviceRels)) {
                    ((PlaceLogicalDeviceRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

	// Logical device account links, served through the same wrapping scheme with
	// PlaceLogicalDeviceAccountRelBaseDAO as element class.
	@Override
	public Set<PlaceLogicalDeviceAccountRel> getPlaceLDAcctRels() {
        if (placeLDAcctRels == null) {
            placeLDAcctRels = new InvHashSet<PlaceLogicalDeviceAccountRel>(null, this, "placeLDAcctRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceLogicalDeviceAccountRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(placeLDAcctRels instanceof InvHashSet)) {
            if (placeLDAcctRelsWrapper == null)
                placeLDAcctRelsWrapper = new InvHashSet(placeLDAcctRels, this, "placeLDAcctRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceLogicalDeviceAccountRelBaseDAO.class, "geographicPlace", false, true);
            else if (placeLDAcctRels != placeLDAcctRelsWrapper.getProxy())
                placeLDAcctRelsWrapper.setProxy(placeLDAcctRels);
            return placeLDAcctRelsWrapper;
        } else
            return placeLDAcctRels;
	}

	@Override
	public void setPlaceLDAcctRels(Set<PlaceLogicalDeviceAccountRel> placeLDAcctRels) {
        Set<PlaceLogicalDeviceAccountRel> current = getPlaceLDAcctRels();
        if (current != placeLDAcctRels) {
            if (current != null) {
                current.clear();
            }
            if (placeLDAcctRels != null) {
                for (PlaceLogicalDeviceAccountRel element : new ArrayList<PlaceLogicalDeviceAccountRel>(placeLDAcctRels)) {
                    ((PlaceLogicalDeviceAccountRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
	}

    // Equipment links, wrapped with PlaceEquipmentRelBaseDAO and inverse attribute
    // geographicPlace.
    public Set<PlaceEquipmentRel> getPlaceEquipmentRels() {
        if (placeEquipmentRels == null) {
            placeEquipmentRels = new InvHashSet<PlaceEquipmentRel>(null, this, "placeEquipmentRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceEquipmentRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(placeEquipmentRels instanceof InvHashSet)) {
            if (placeEquipmentRelsWrapper == null)
                placeEquipmentRelsWrapper = new InvHashSet(placeEquipmentRels, this, "placeEquipmentRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceEquipmentRelBaseDAO.class, "geographicPlace", false, true);
            else if (placeEquipmentRels != placeEquipmentRelsWrapper.getProxy())
                placeEquipmentRelsWrapper.setProxy(placeEquipmentRels);
            return placeEquipmentRelsWrapper;
        } else
            return placeEquipmentRels;
    }

    public void setPlaceEquipmentRels(Set<PlaceEquipmentRel> placeEquipmentRels) {
        Set<PlaceEquipmentRel> current = getPlaceEquipmentRels();
        if (current != placeEquipmentRels) {
            if (current != null) {
                current.clear();
            }
            if (placeEquipmentRels != null) {
                for (PlaceEquipmentRel element : new ArrayList<PlaceEquipmentRel>(placeEquipmentRels)) {
                    ((PlaceEquipmentRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Physical-device links, wrapped with PlacePhysicalDeviceRelBaseDAO as element class.
    public Set<PlacePhysicalDeviceRel> getPlacePhysicalDeviceRels() {
        if (placePhysicalDeviceRels == null) {
            placePhysicalDeviceRels = new InvHashSet<PlacePhysicalDeviceRel>(null, this, "placePhysicalDeviceRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePhysicalDeviceRelBaseDAO.class, "geographicPlace", false, true);
        }
        if (useWrapper && !(placePhysicalDeviceRels instanceof InvHashSet)) {
            if (placePhysicalDeviceRelsWrapper == null)
                placePhysicalDeviceRelsWrapper = new InvHashSet(placePhysicalDeviceRels, this, "placePhysicalDeviceRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlacePhysicalDeviceRelBaseDAO.class, "geographicPlace", false, true);
            else if (placePhysicalDeviceRels != placePhysicalDeviceRelsWrapper.getProxy())
                placePhysicalDeviceRelsWrapper.setProxy(placePhysicalDeviceRels);
            return placePhysicalDeviceRelsWrapper;
        } else
            return placePhysicalDeviceRels;
    }

    public void setPlacePhysicalDeviceRels(Set<PlacePhysicalDeviceRel> placePhysicalDeviceRels) {
        Set<PlacePhysicalDeviceRel> current = getPlacePhysicalDeviceRels();
        if (current != placePhysicalDeviceRels) {
            if (current != null) {
                current.clear();
            }
            if (placePhysicalDeviceRels != null) {
                for (PlacePhysicalDeviceRel element : new ArrayList<PlacePhysicalDeviceRel>(placePhysicalDeviceRels)) {
                    ((PlacePhysicalDeviceRelBaseDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Inventory-group links, wrapped with PlaceInventoryGroupRelDAO as element class.
    public Set<PlaceInventoryGroupRel> getPlaceInventoryGroupRels() {
        if (placeInventoryGroupRels == null) {
            placeInventoryGroupRels = new InvHashSet<PlaceInventoryGroupRel>(null, this, "placeInventoryGroupRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceInventoryGroupRelDAO.class, "geographicPlace", false, true);
        }

        if (useWrapper && !(placeInventoryGroupRels instanceof InvHashSet)) {
            if (placeInventoryGroupRelsWrapper == null)
                placeInventoryGroupRelsWrapper = new InvHashSet(placeInventoryGroupRels, this, "placeInventoryGroupRels", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceInventoryGroupRelDAO.class, "geographicPlace", false, true);
            else if (placeInventoryGroupRels != placeInventoryGroupRelsWrapper.getProxy())
                placeInventoryGroupRelsWrapper.setProxy(placeInventoryGroupRels);
            return placeInventoryGroupRelsWrapper;
        } else
            return placeInventoryGroupRels;
    }

    public void setPlaceInventoryGroupRels(Set<PlaceInventoryGroupRel> placeInventoryGroupRels) {
        Set<PlaceInventoryGroupRel> current = getPlaceInventoryGroupRels();
        if (current != placeInventoryGroupRels) {
            if (current != null) {
                current.clear();
            }
            if (placeInventoryGroupRels != null) {
                for (PlaceInventoryGroupRel element : new ArrayList<PlaceInventoryGroupRel>(placeInventoryGroupRels)) {
                    ((PlaceInventoryGroupRelDAO) element).setGeographicPlace(this);
                }
            }
        }
    }

    // Returns the stored specification, or null when none is set.
    public PlaceSpecification getSpecification() {
        return specification;
    }

    // The argument is cast to PlaceSpecificationDAO, so another implementation throws
    // ClassCastException before anything changes. The explicit persist runs only inside an active
    // transaction, for a non-null specification that is not deleted and still transient, and only
    // when this place is itself persistent; the field is assigned afterwards, so a failing persist
    // leaves the old specification in place. Null skips the persist step and clears the reference.
    public void setSpecification(PlaceSpecification value) {
        PlaceSpecificationDAO specification = (PlaceSpecificationDAO) value;

        //
        // If there is transaction currently active (XA joined)
        // make sure the sub-entity is explicitly persisted for cases
        // where we have a non-cascaded persist on the 1:1 side of the
        // relationship.
        //
        if ((isTransactionActive() && specification != null)) {
            if (!specification.isDeleted() &&
                this.isPersistent() &&
                specification.isTransient()) {
                getPersistenceManager().persist(specification);
            }
        }
        this.specification = specification;
    }

    // Children of this place through PlaceRel rows whose parent is this place; the wrapper uses
    // parent as the inverse attribute.
    public Set<PlaceRel> getChildPlaces() {
        if (childPlaces == null) {
            childPlaces = new InvHashSet<PlaceRel>(null, this, "childPlaces", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceRelDAO.class, "parent", false, true);
        }
        if (useWrapper && !(childPlaces instanceof InvHashSet)) {
            if (childPlacesWrapper == null)
                childPlacesWrapper = new InvHashSet(childPlaces, this, "childPlaces", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceRelDAO.class, "parent", false, true);
            else if (childPlaces != childPlacesWrapper.getProxy())
                childPlacesWrapper.setProxy(childPlaces);
            return childPlacesWrapper;
        } else
            return childPlaces;
    }

    // Sets each supplied PlaceRel's parent to this place after clearing the current children, so
    // this place becomes the parent of every supplied link.
    public void setChildPlaces(Set<PlaceRel> childPlaces) {
        Set<PlaceRel> current = getChildPlaces();
        if (current != childPlaces) {
            if (current != null) {
                current.clear();
            }
            if (childPlaces != null) {
                for (PlaceRel element : new ArrayList<PlaceRel>(childPlaces)) {
                    ((PlaceRelDAO) element).setParent(this);
                }
            }
        }
    }

    // Parents of this place through PlaceRel rows whose child is this place; the wrapper uses
    // child as the inverse attribute.
    public Set<PlaceRel> getParentPlaces() {
        if (parentPlaces == null) {
            parentPlaces = new InvHashSet<PlaceRel>(null, this, "parentPlaces", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceRelDAO.class, "child", false, true);
        }
        if (useWrapper && !(parentPlaces instanceof InvHashSet)) {
            if (parentPlacesWrapper == null)
                parentPlacesWrapper = new InvHashSet(parentPlaces, this, "parentPlaces", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceRelDAO.class, "child", false, true);
            else if (parentPlaces != parentPlacesWrapper.getProxy())
                parentPlacesWrapper.setProxy(parentPlaces);
            return parentPlacesWrapper;
        } else
            return parentPlaces;
    }

    // Makes this place the child of every supplied PlaceRel after clearing the current parent
    // links.
    public void setParentPlaces(Set<PlaceRel> parentPlaces) {
        Set<PlaceRel> current = getParentPlaces();
        if (current != parentPlaces) {
            if (current != null) {
                current.clear();
            }
            if (parentPlaces != null) {
                for (PlaceRel element : new ArrayList<PlaceRel>(parentPlaces)) {
                    ((PlaceRelDAO) element).setChild(this);
                }
            }
        }
    }

    // Ordered configuration versions; the InvArrayList wrapper also receives the
    // CONFIGURATIONS_ORDER column name ahead of the field name, unlike the set wrappers.
    public List<PlaceConfigurationVersion> getConfigurations() {
        if (configurations == null) {
            configurations = new InvArrayList<PlaceConfigurationVersion>(null, this, "CONFIGURATIONS_ORDER", "configurations", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceConfigurationVersionDAO.class, "place", false, true);
        }
        if (useWrapper && !(configurations instanceof InvArrayList)) {
            if (configurationsWrapper == null)
                configurationsWrapper = new InvArrayList(configurations, this, "CONFIGURATIONS_ORDER", "configurations", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceConfigurationVersionDAO.class, "place", false, true);
            else if (configurations != configurationsWrapper.getProxy())
                configurationsWrapper.setProxy(configurations);
            return configurationsWrapper;
        } else
            return configurations;
    }

    // Relinks configuration versions to this place in the order the argument lists them, after
    // clearing the current list.
    public void setConfigurations(List<PlaceConfigurationVersion> configurations) {
        List<PlaceConfigurationVersion> current = getConfigurations();
        if (current != configurations) {
            if (current != null) {
                current.clear();
            }
            if (configurations != null) {
                for (PlaceConfigurationVersion element : new ArrayList<PlaceConfigurationVersion>(configurations)) {
                    ((PlaceConfigurationVersionDAO) element).setPlace(this);
                }
            }
        }
    }

    // Characteristics of this place, linked through charOwner; getCharacteristicMap builds its map
    // from whatever this returns at that time.
    public Set<PlaceCharacteristic> getCharacteristics() {
        if (characteristics == null) {
            characteristics = new InvHashSet<PlaceCharacteristic>(null, this, "characteristics", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceCharacteristicDAO.class, "charOwner", false, true);
        }
        if (useWrapper && !(characteristics instanceof InvHashSet)) {
            if (characteristicsWrapper == null)
                characteristicsWrapper = new InvHashSet(characteristics, this, "characteristics", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceCharacteristicDAO.class, "charOwner", false, true);
            else if (characteristics != characteristicsWrapper.getProxy())
                characteristicsWrapper.setProxy(characteristics);
            return characteristicsWrapper;
        } else
            return characteristics;
    }

    // Relinks each supplied PlaceCharacteristicDAO to this place through setCharOwner; the cached
    // characteristicMap is left as it is.
    public void setCharacteristics(Set<PlaceCharacteristic> characteristics) {
        Set<PlaceCharacteristic> current = getCharacteristics();
        if (current != characteristics) {
            if (current != null) {
                current.clear();
            }
            if (characteristics != null) {
                for (PlaceCharacteristic element : new ArrayList<PlaceCharacteristic>(characteristics)) {
                    ((PlaceCharacteristicDAO) element).setCharOwner(this);
                }
            }
        }
    }

    // Roles linked through roleEnabled, wrapped with PlaceRoleDAO as element class.
    public Set<PlaceRole> getInvRoles() {
        if (invRoles == null) {
            invRoles = new InvHashSet<PlaceRole>(null, this, "invRoles", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceRoleDAO.class, "roleEnabled", false, true);
        }
        if (useWrapper && !(invRoles instanceof InvHashSet)) {
            if (invRolesWrapper == null)
                invRolesWrapper = new InvHashSet(invRoles, this, "invRoles", oracle.communications.inventory.api.entity.GeographicPlace.class, PlaceRoleDAO.class, "roleEnabled", false, true);
            else if (invRoles != invRolesWrapper.getProxy())
                invRolesWrapper.setProxy(invRoles);
            return invRolesWrapper;
        } else
            return invRoles;
    }

    // Gives each supplied role this place as roleEnabled after clearing the current roles.
    public void setInvRoles(Set<PlaceRole> invRoles) {
        Set<PlaceRole> current = getInvRoles();
        if (current != invRoles) {
            if (current != null) {
                current.clear();
            }
            if (invRoles != null) {
                for (PlaceRole element : new ArrayList<PlaceRole>(invRoles)) {
                    ((PlaceRoleDAO) element).setRoleEnabled(this);
                }
            }
        }
    }

    // Builds the identifier once and caches it: concrete class name, a hyphen, then entityId. For
    // a subclass named pkg.PlaceX with entityId 1234 the oid is pkg.PlaceX-1234. While entityId is
    // 0 the method returns null and caches nothing, so the oid is built on the first call after an
    // id exists.
    public String getOid() {
        if (oid != null)
            return oid;
        if (entityId == 0)
            return null;
        // Adding a char to a String concatenates it, so this yields the name-id text rather than a
        // numeric sum.
        oid = this.getClass().getName() + '-' + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    // Returns entityId boxed as a Long, which is also the only type setPrimaryKey accepts.
    public Object getPrimaryKey() {
        return entityId;
    }

    // Only a Long is taken; null or any other type, such as an Integer 5, is ignored without
    // error. The cached oid is not reset.
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // True only for a positive id; 0 means none has been assigned.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    // After a row is loaded: supplies the discriminator value if the row had none, turns the
    // collection wrappers back on and marks the instance as no longer transient.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null)
            setEntityClass("GeographicPlaceDAO");
        useWrapper = true;
        isTransient = false;
    }

    // Before removal the instance is marked non-transient and its specification reference is
    // cleared; because the argument is null, setSpecification skips its persist step.
    // InventoryJPAEventHandler is then notified with this place.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setSpecification(null);
        InventoryJPAEventHandler.handleEvent(this, "3");
    }

    // Before the first insert the instance is marked non-transient and populateAttributes fills
    // endDate and the audit dates.
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    // Before an update the same defaults are reapplied, so an endDate cleared in between becomes
    // the max date again and lastModifiedDate follows the rule in populateTrackable.
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    // Fills the default endDate, then the created and last-modified dates; called from the
    // constructor and both JPA write callbacks.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // Transient means either the flag is still set, as it is before any persist or load hook, or
    // the instance is detached with entityVersion 0. Example: a new instance returns true, a
    // loaded one returns false, and a detached copy whose version is still 0 returns true.
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }

    // Persistent only when neither transient nor detached; a detached loaded instance with version
    // 3, for example, is not persistent.
    public boolean isPersistent() {
        return (isTransient() || isDetached()) ? false : true;
    }

    // A flagged-transient instance is reported as not detached without asking the EntityManager;
    // otherwise JpaEntityHelper decides using this entity's persistence manager.
    public boolean isDetached() {
        if (isTransient)
            return false;

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // First DescriptorEvent hook on insert: wrappers are switched off so the collection getters
    // hand out raw fields during the write, then InventoryJPAEventHandler is notified.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }

    // Prepares the row just before insert: the discriminator is forced to GeographicPlaceDAO, a
    // missing endDate becomes the inventory api max date, the audit users and dates are stamped,
    // and the defaulted or stamped values are also pushed into the row being written through
    // updateAttributeWithObject.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null)
            setEntityClass("GeographicPlaceDAO");
        // Update the entity class attribute WITHOUT marking the instance as dirty
        entityClass = "GeographicPlaceDAO";
        // endDate is pushed into the event only when it was null and has just been defaulted here.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With a user environment, createdUser and createdDate are set together only when
        // createdUser is still null, while lastModifiedUser becomes the current user on every
        // insert; without one the users stay as they are. createdUser is assigned directly, but
        // createdDate goes through its setter.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Update the LastModifiedDate.  But, only if this is a new insert
        // or if the instance has real changes.
        Date newLastModifiedDate = new Date();
        // lastModifiedDate becomes now when it is null, or when it is set and isNew() is false and
        // the instance has changes. Example: when isNew() is true an existing date is kept; a
        // changed, previously stored instance gets the current time.
        if (getLastModifiedDate() != null) {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
        // Need to tell the event to update each of the attributes of the
        // object on the insert to ensure the values on the object are
        // persisted to the table on this database operation with the
        // correct values.
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

    // Insert finished: the collection getters return wrappers again.
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Update counterpart of aboutToInsert: notifies the event handler first, then applies the same
    // endDate default and audit stamping, but pushes nothing into the event and leaves the
    // discriminator alone.
    public void preUpdate(DescriptorEvent event) {
        InventoryJPAEventHandler.handleEvent(this, "2");
        if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Update the LastModifiedDate.  But, only if this is a new insert
        // or if the instance has real changes.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }

    // Wrappers are off for the update write itself and restored by postUpdate.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // Wrappers are off while the delete is written and restored by postDelete.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After deletion the instance counts as transient again; its cached oid is kept, so equals and
    // hashCode stay unchanged.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // A merged instance is managed, so it is non-transient with wrappers on; postBuild and
    // postRefresh set the same state for built and refreshed instances.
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

    // Reentrancy guard for toString: set while a full description is being built so that a nested
    // toString on the same instance, reached through getToString or the state checks, returns the
    // short form.
    @Transient
    private boolean inToString = false;

    // Builds a full description with a five-letter state code for persistent, transactional,
    // detached, new and deleted, each T or F. A persistent-only place prints like [ PlaceX
    // oid=pkg.PlaceX-7 !PTDND!=TFFFF entityVersion=3 id=... ]. A deleted instance stops after the
    // code with DELETED.
    public String toString() {
        if (!inToString) {
            inToString = true;
            char persistentChar = isPersistent() ? 'T' : 'F';
            char transactionalChar = isTransactional() ? 'T' : 'F';
            char detachedChar = isDetached() ? 'T' : 'F';
            char newChar = isNew() ? 'T' : 'F';
            char deletedChar = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentChar);
            builder.append(transactionalChar);
            builder.append(detachedChar);
            builder.append(newChar);
            builder.append(deletedChar);

            // The guard is reset on this early return too, so later calls still produce the full
            // form.
            if (isDeleted()) {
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
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends the scalar fields and returns the whole builder content; lastModifiedDate and
    // lastModifiedUser are not included.
    protected String getToString(StringBuilder builder) {
        // Entity specific fields
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" formattedIdentifier=");
        builder.append(getFormattedIdentifier());
        builder.append(" latitude=");
        builder.append(getLatitude());
        builder.append(" longitude=");
        builder.append(getLongitude());
        builder.append(" vertical=");
        builder.append(getVertical());
        builder.append(" horizontal=");
        builder.append(getHorizontal());

        // Fields from Base
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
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

    // Alias for the network node link set; it returns the same collection object, not a copy.
    @Override
    public Set<PlaceNetworkNodeRel> getNetworkNodes() {
        return getNetworkNodeRels();
    }

    // Joins id and name with a hyphen: id P1 and name Main give P1 - Main; id P1 with an empty or
    // null name gives P1; a null id with name Main gives - Main with a leading space; both null
    // give an empty string.
    @Override
    public String getDisplayInfo() {
        String label = "";
        if (getId() != null)
            label += getId();
        if (getName() != null && !getName().isEmpty()) {
            label += " - ";
            label += getName();
        }
        return label;
    }

    // Sorts the raw configurations field in place, highest version number first; Collections.sort
    // is stable, so equal versions keep their relative order. Example: versions 1, 3, 2 end as 3,
    // 2, 1. If the field has not been created yet, nothing happens.
    @Override
    public void sortConfigurations() {
        if (configurations == null) {
            return;
        }
        Comparator<PlaceConfigurationVersion> comparator = new Comparator<PlaceConfigurationVersion>() {

            @Override
            public int compare(PlaceConfigurationVersion scv1, PlaceConfigurationVersion scv2) {
                if (scv1.getVersionNumber() > scv2.getVersionNumber()) {
                    return -1;
                } else if (scv1.getVersionNumber() < scv2.getVersionNumber()) {
                    return 1;
                } else {
                    return 0;
                }

            }
        };
        Collections.sort(configurations, comparator);
    }

    // Has no effect; getNoSpec always reports false.
    @Override
    public void setNoSpec(boolean noSpec) {
    }

    @Override
    public boolean getNoSpec() {
        return false;
    }

    // Delegates to the inherited makeEntity; the new role is not added to invRoles here.
    @Override
	public PlaceRole makeInvRoleInstance() {
		return makeEntity(PlaceRole.class);
	}

    /**
     * Gets the TimePeriod Structure for this instance.
     *
     * @return TimePeriod instance of this place.
     */
    public TimePeriod getValidFor() {
        // This is built lazily from the current dates, and built again when they have changed
        // since. This place is re-registered as its listener on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets the TimePeriod Structure for this instance.
     *
     * @param validFor TimePeriod instance of this place.
     */
    public void setValidFor(TimePeriod validFor) {
        // Stores the period, registers this place as its listener, then copies its dates into
        // startDate and endDate; a null period clears startDate and sets a non-null endDate to the
        // max date.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    // Brings startDate and endDate in line with validFor, calling a setter only when the value
    // actually differs. A missing period or missing start empties startDate; a missing end sets
    // endDate to the max date, but a null endDate stays null. Example: period start S, no end,
    // current endDate E before the max: startDate becomes S if different, and endDate becomes the
    // max date.
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();

        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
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

    /**
     * Make sure to set the end date to max date if it is null
     */
    protected void populateTimeBound() {
        // Only a null endDate is replaced; an explicit end date, even one outside the logged
        // bounds, is kept.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Clears all four audit fields by direct assignment, skipping the setters' bound logging; the
    // write hooks fill the dates in again, and the users when a user environment exists.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Make sure to set the createdDate to current date if it is null
     */
    protected void populateTrackable() {
        // createdDate is set once when missing; lastModifiedDate follows the insert hook's rule:
        // now when null, otherwise only when isNew() is false and the instance has changes.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * Makes an instance of PlaceCharacteristic
     *
     * @return PlaceCharacteristic
     */
    @Override
    public PlaceCharacteristic makeCharacteristicInstance() {
        // Resolves the concrete class registered for PlaceCharacteristic and calls its no-argument
        // constructor; both reflective failures become IllegalArgumentException with the same
        // message. The new characteristic is not linked to this place.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(oracle.communications.inventory.api.entity.PlaceCharacteristic.class);

        try {
            return (PlaceCharacteristic) concrete.newInstance();
        } catch (java.lang.IllegalAccessException iae) {
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PlaceCharacteristic, " +
                                                         "the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (java.lang.InstantiationException ie) {
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PlaceCharacteristic, " +
                                                         "the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    /**
     * Returns map of characteristics
     *
     * @return characteristicMap of type Map<String,PlaceCharacteristic>
     */
    @Override
    public Map<String, PlaceCharacteristic> getCharacteristicMap() {

        // The first call builds the map over the set returned by getCharacteristics; every later
        // call returns that same map object until resetCharacteristicMap clears it.
        if (characteristicMap != null) {
            return characteristicMap;
        }

        Set<PlaceCharacteristic> set = getCharacteristics();

        characteristicMap = new PomsCharacteristicMap(oracle.communications.inventory.api.entity.PlaceCharacteristic.class, set);
        return characteristicMap;
    }

    /**
     * Reset the characteristic map
     */
    @Override
    public void resetCharacteristicMap() {
        // The next getCharacteristicMap call then builds a fresh map.
        characteristicMap = null;
    }
}
