/*
 * Persists a device interface as the root of a single-table JPA hierarchy, holding its scalar
 * attributes, audit stamps, a validity period and its links to devices, ports, connectors,
 * equipment, characteristics, roles, configurations and versions. Relationship setters keep the
 * peer's collection or back-reference in step. Collection getters hand out lazily built
 * InvArrayList, InvHashSet or PomsHashSet wrappers around the mapped collections while useWrapper
 * is true. JPA callbacks and EclipseLink descriptor-event methods share the isTransient and
 * useWrapper flags: prePersist(DescriptorEvent), aboutToUpdate and preDelete turn wrappers off,
 * and postInsert, postUpdate, postDelete, postMerge, postBuild and postRefresh turn them back on.
 * The end date and audit fields are filled by populateAttributes and again by aboutToInsert and
 * preUpdate(DescriptorEvent), while startDate and endDate are kept in step with the validFor
 * period.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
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
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignment;
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.DeviceInterfaceRole;
import oracle.communications.inventory.api.entity.DeviceInterfaceSpecification;
import oracle.communications.inventory.api.entity.DeviceInterfaceVersion;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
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
 * Abstract root entity for every row of the DeviceInterface table; subclasses share the table and
 * are told apart by the ENTITYCLASS discriminator string of up to 255 characters. Each of the six
 * composite indexes contains both entityClass and entityId, and entityId is the primary key, so
 * each index is unique per row by construction. Lifecycle events also reach
 * JpaEntityLifeCycleEventListener, and PomsCustomizer is applied to the EclipseLink descriptor for
 * this class.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceBase")
@Table(name = "DeviceInterface")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name = "IDX_DI_CLS_AS_ID_EID", unique = "true", columnNames = {"entityClass", "adminState", "id", "entityId" }),
    @CompositeIndex(name = "IDX_DI_CLS_AS_EID", unique = "true", columnNames = {"entityClass", "adminState", "entityId" }),
    @CompositeIndex(name = "IDX_DI_CLS_ID_EID", unique = "true", columnNames = {"entityClass", "id", "entityId" }),
    @CompositeIndex(name = "IDX_DI_CLS_OS_EID", unique = "true", columnNames = {"entityClass", "objectState", "entityId" }),
    @CompositeIndex(name = "IDX_DI_EID_RC_CLS", unique = "true", columnNames = {"entityId", "rateCode", "entityClass" }),
    @CompositeIndex(name = "IDX_DI_CLS_RCNBR_EID", unique = "true", columnNames = {"entityClass", "rateCodeNominalBitRate", "entityId" })
})
public abstract class DeviceInterfaceBaseDAO extends PersistentImpl implements DeviceInterface{

	// Cached object identifier built by getOid as the fully qualified class name, a hyphen and
	// entityId, so entityId 42 gives a value ending in "-42". It stays null while entityId is 0;
	// once set, nothing in this class recomputes it.
	@Transient
    protected String oid = null;
    // Extra name-to-value pairs that are not mapped to columns. Each of the three accessors
    // creates the map on first use, so reading through them never yields a null map.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Database-generated key. Zero means no key yet: getOid then returns null, hashCode returns 0
    // and isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "LogicalDeviceSeqGen")
    protected long entityId;
    // Discriminator value. postLoad fills it with "DeviceInterfaceDAO" when a loaded row has none,
    // and aboutToInsert sets that same value on every insert.
    protected String entityClass;
    // Optimistic-lock counter kept by JPA. isTransient also reads it: a detached instance whose
    // version is still 0 counts as transient.
    @Version
    protected int entityVersion;
    // Business key. makeIdentifier builds the identifier from this field alone, and setId rejects
    // values with leading or trailing whitespace.
    private String id;
    private String name;
    private String description;
    // Still copied by copyTo and copyPrimitiveTypesTo and printed by getToString despite the
    // deprecation.
    @Deprecated
    private boolean noSpec;
    private String interfaceNumber;
    private String vendorInterfaceNumber;
    private String customerInterfaceNumber;
    private String ifType;
    // NUMBER(30,8) allows 30 significant digits with 8 after the decimal point, leaving at most 22
    // before it. minSpeed, nominalSpeed and rateCodeNominalBitRate use the same column type.
    @Column(columnDefinition = "NUMBER(30,8)")
    private java.math.BigDecimal maxSpeed;
    @Column(columnDefinition = "NUMBER(30,8)")
    private java.math.BigDecimal minSpeed;
    @Column(columnDefinition = "NUMBER(30,8)")
    private java.math.BigDecimal nominalSpeed;
    private String nativeEMSName;
    // Stored as the enum constant's name in a column of at most 50 characters, so a renamed
    // constant no longer matches rows already written.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private EMSServiceState nativeEMSServiceState;
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private EMSServiceState nativeEMSAdminServiceState;
    private String physicalLocation;
    // Indexed together with entityClass and entityId by IDX_DI_CLS_RCNBR_EID.
    @Column(columnDefinition = "NUMBER(30,8)")
    private java.math.BigDecimal rateCodeNominalBitRate;
    // Every timestamp column here is TIMESTAMP WITH LOCAL TIME ZONE. Each date setter logs a fatal
    // message when the value lies outside Utils' minimum and maximum dates, but it stores the
    // value anyway.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    // Set to the current user name by aboutToInsert and preUpdate(DescriptorEvent), but only when
    // a UserEnvironment is available.
    private String lastModifiedUser;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    // Stamped only while null, so once set it stays until resetTrackable clears it.
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    // Defaults to the moment of construction, so a new instance's validity period starts then
    // unless setStartDate or setValidFor changes it.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();
    // A null value becomes Utils.getMaxDate() in populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent), and synchronizeDates maps an open-ended validFor to that same
    // maximum.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
    // When objectState is still null at insert, aboutToInsert runs the CREATE transition and then
    // writes this field into the row along with objectState.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // New instances start with the CREATE activity; both copy methods carry the value over
    // unchanged.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    // Static, so one value is shared by every instance in the class loader; only the static
    // accessors near the end of this class read or change it here.
    private static boolean keepHistory = true;
    // Static like keepHistory, so getVisibility and setVisibility act on one value shared by all
    // instances.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Version rows whose masterVersion points here. REMOVE cascade means deleting this interface
    // deletes them, and PrivateOwned means a version dropped from the set is deleted as well.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.DeviceInterfaceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<DeviceInterfaceVersion> versions;
    // Wrapper returned by getVersions when the mapped set is not already a PomsHashSet. It is
    // created only when null and re-pointed whenever the field holds a different set object.
    @Transient
    private PomsHashSet<DeviceInterfaceVersion> versionsWrapper = null;
    // Period built from startDate and endDate by getValidFor and never written to a column; the
    // dates themselves are what get persisted.
    @Transient
    private TimePeriod validFor;
    // Lazy cache for getCharacteristicMap. Only resetCharacteristicMap clears it.
    @Transient
    private transient Map<String, DeviceInterfaceCharacteristic> characteristicMap = null;
    // Lazy one-to-one through the SPECIFICATION column. setSpecification persists a transient
    // specification when a transaction is active.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private DeviceInterfaceSpecificationDAO specification;
    // Many interfaces may share one point. The point's getDeviceInterfaces collection is the other
    // side that setSignalTerminationPoint keeps in step.
    @ManyToOne(fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.SignalTerminationPointDAO.class)
    @JoinColumn(name = "SIGNALTERMINATIONPOINT")
    private SignalTerminationPointDAO signalTerminationPoint;
    // The device's getDeviceInterfaces collection is the other side that setLogicalDevice keeps in
    // step.
    @ManyToOne(fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.LogicalDeviceDAO.class)
    @JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;
    // Uses the same LOGICALDEVICE entity type as logicalDevice but its own column, and pairs with
    // the device's getAllDeviceInterfaces collection rather than getDeviceInterfaces.
    @ManyToOne(fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.LogicalDeviceDAO.class)
    @JoinColumn(name = "PARENTLOGICALDEVICE")
    private LogicalDeviceBaseDAO parentLogicalDevice;
    // Children point here through parentInterface, and their list position is stored in
    // DI_SUBINTERFACES_ORDER. Removing this interface, or dropping a child from the list, deletes
    // that child.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.DeviceInterfaceDAO.class, mappedBy = "parentInterface")
    @PrivateOwned
    @OrderColumn(name = "DI_SUBINTERFACES_ORDER")
    private List<DeviceInterface> subInterfaces;
    /** Collection wrapper */
    @Transient
    private InvArrayList<DeviceInterface> subInterfacesWrapper = null;
    // Self-reference that makes interfaces a tree. setParentInterface removes this from the old
    // parent's subInterfaces and adds it to the new parent's.
    @ManyToOne(fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.DeviceInterfaceDAO.class)
    @JoinColumn(name = "PARENTINTERFACE")
    private DeviceInterfaceBaseDAO parentInterface;
    // Relation rows whose deviceInterface is this interface. They are cascaded on remove and
    // private-owned, so they go when this interface goes.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.NetNodeDeviceInterfaceRelDAO.class, mappedBy = "deviceInterface")
    @PrivateOwned
    private Set<NetNodeDeviceInterfaceRel> networkNodes;
    @Transient
    private InvHashSet<NetNodeDeviceInterfaceRel> networkNodesWrapper = null;
    // Relation rows owned in the same way as networkNodes, linked back through deviceInterface.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PlaceDeviceInterfaceRelDAO.class, mappedBy = "deviceInterface")
    @PrivateOwned
    private Set<PlaceDeviceInterfaceRel> place;
    @Transient
    private InvHashSet<PlaceDeviceInterfaceRel> placeWrapper = null;
    // Ports whose mappedDeviceInterface is this interface, ordered by DI_MAPPED_PP_ORDER. There is
    // no REMOVE cascade or PrivateOwned here, so deleting this interface leaves the ports in
    // place.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PhysicalPortDAO.class, mappedBy = "mappedDeviceInterface")
    @OrderColumn(name = "DI_MAPPED_PP_ORDER")
    private List<PhysicalPort> mappedPhysicalPorts;
    @Transient
    private InvArrayList<PhysicalPort> mappedPhysicalPortsWrapper = null;
    // Connectors mapped the same way as mappedPhysicalPorts, ordered by DI_MAPPED_PC_ORDER and not
    // deleted with this interface.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PhysicalConnectorDAO.class, mappedBy = "mappedDeviceInterface")
    @OrderColumn(name = "DI_MAPPED_PC_ORDER")
    private List<PhysicalConnector> mappedPhysicalConnectors;
    @Transient
    private InvArrayList<PhysicalConnector> mappedPhysicalConnectorsWrapper = null;
    // The device's getMappedDeviceInterfaces collection is the other side that
    // setMappedPhysicalDevice keeps in step.
    @ManyToOne(fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PhysicalDeviceDAO.class)
    @JoinColumn(name = "MAPPEDPHYSICALDEVICE")
    private PhysicalDeviceBaseDAO mappedPhysicalDevice;
    // Owned from this side through the EQUIPMENT_DEVICEINTERFACE join table. No inverse field name
    // is given to the wrapper, and setSupportingEquipment changes only this side.
    @ManyToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.EquipmentDAO.class)
    @JoinTable(name = "EQUIPMENT_DEVICEINTERFACE", joinColumns = @JoinColumn(name = "DEVICEINTERFACE"), inverseJoinColumns = @JoinColumn(name = "EQUIPMENT"))
    private Set<Equipment> supportingEquipment;
    @Transient
    private InvHashSet<Equipment> supportingEquipmentWrapper = null;
    // Lazy one-to-one through RATECODE. setRateCode persists a transient rate code under the same
    // conditions as setSpecification.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "RATECODE")
    private RateCodeDAO rateCode;
    // Lazy one-to-one through RATECODENOMINALBITRATEUOM, persisted by its setter under the same
    // conditions as setSpecification.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "RATECODENOMINALBITRATEUOM")
    private UnitOfMeasureDAO rateCodeNominalBitRateUoM;
    // Owned from this side through INTERFACE_INTERCONNECTION. setInterConnections keeps each
    // peer's deviceInterfaces collection in step.
    @ManyToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.InterConnectionDAO.class)
    @JoinTable(name = "INTERFACE_INTERCONNECTION", joinColumns = @JoinColumn(name = "DEVICEINTERFACE"), inverseJoinColumns = @JoinColumn(name = "INTERCONNECTION"))
    private Set<InterConnection> interConnections;
    @Transient
    private InvHashSet<InterConnection> interConnectionsWrapper = null;
    // Lazy one-to-one through CURRENTASSIGNMENT. Its setter persists a transient assignment under
    // the same conditions as setSpecification.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CURRENTASSIGNMENT")
    private DeviceInterfaceAssignmentDAO currentAssignment;
    // Characteristics whose charOwner is this interface. They are private-owned and cascaded on
    // remove, and getCharacteristicMap indexes them.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicDAO.class, mappedBy = "charOwner")
    @PrivateOwned
    private Set<DeviceInterfaceCharacteristic> characteristics;
    @Transient
    private InvHashSet<DeviceInterfaceCharacteristic> characteristicsWrapper = null;
    // Configuration versions ordered by CONFIGURATIONS_ORDER. sortConfigurations reorders them by
    // descending version number.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationVersionDAO.class, mappedBy = "deviceInterface")
    @PrivateOwned
    @OrderColumn(name = "CONFIGURATIONS_ORDER")
    private List<DeviceInterfaceConfigurationVersion> configurations;
    @Transient
    private InvArrayList<DeviceInterfaceConfigurationVersion> configurationsWrapper = null;
    // Roles whose roleEnabled is this interface. They are private-owned and removed with it.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.DeviceInterfaceRoleDAO.class, mappedBy = "roleEnabled")
    @PrivateOwned
    private Set<DeviceInterfaceRole> invRoles;
    @Transient
    private InvHashSet<DeviceInterfaceRole> invRolesWrapper = null;
    // True from construction until a JPA callback or a descriptor event marks the instance
    // managed; postDelete sets it back to true. isTransient() and isDetached() consult it before
    // asking the entity manager.
    @Transient
    protected boolean isTransient = true;

   
    // While true, collection getters wrap a mapped collection of a plain type. The before-write
    // descriptor events set it false, so the getters return the raw mapped collections during a
    // write, and the matching after-events set it true again.
    @Transient
    protected boolean useWrapper = true;

 

  

    // Deprecated alias; it returns exactly what isDirty(fieldName) returns.
    @Deprecated
    public boolean isPopulated( String fieldName ){
        return isDirty( fieldName );
    }

    

    // Detached instances always report false. Otherwise the inherited two-argument isDirty decides
    // for this instance.
    public boolean isDirty( String fieldName ){
        if(isDetached()) return false;
        return this.isDirty( this, fieldName );
    }

    @Deprecated
    public void unpopulate( String fieldName ){
        
    }

    // Runs populateAttributes at construction. A fresh instance therefore already has endDate at
    // the max date, and createdDate and lastModifiedDate at the current time, because
    // lastModifiedDate starts out null.
    public DeviceInterfaceBaseDAO() {
        populateAttributes();
    }
    
    // Two instances of this hierarchy that both have oids compare by oid text. That text includes
    // the class name, so two instances of different subclasses with the same entityId are unequal.
    // When either oid is null, the inherited equals decides, and objects outside this hierarchy
    // are never equal.
    @Override
    public boolean equals( Object obj ){
        if( obj instanceof DeviceInterfaceBaseDAO ){
            Persistent persistent = (Persistent) obj;
            if( ( this.getOid() != null ) && ( persistent.getOid() != null ) ){
                return this.getOid().toString().equals( persistent.getOid().toString() );
            }
            else{
                return super.equals( obj );
            }
        }else{
            return false;
        }
    }
    
    // Returns 0 until entityId is assigned and the oid's hash afterwards, so an instance's hash
    // changes at that moment. Equal instances that have oids share a hash, because both equals and
    // this method use the same oid string.
    @Override
    public int hashCode(){
        if( this.getOid() == null ){
            return 0;
        }
        else{
            return getOid().hashCode();
        }
    }


    // Names the single field, id, that BusinessIdentifierImpl reads when makeIdentifier builds the
    // business identifier.
    private static final String[] keyFieldNames = {"id"};

    @Override
    public Identifier makeIdentifier(){
        return new BusinessIdentifierImpl( this, keyFieldNames );
    }


    // Copies every scalar field, the validity period and the extended attributes, but no
    // relationships.
    public void copyTo( DeviceInterfaceBaseDAO obj ){
        copyTo( obj, false );
    }
    
    // With dirtyFieldOnly true, only fields named by getDirtyAttributeNames(this) are copied,
    // while the validity period and extended attributes are copied regardless. For example, with
    // only "name" dirty, the target receives name, validFor and the extended attributes, and keeps
    // its own values for everything else.
    public void copyTo( DeviceInterfaceBaseDAO obj, boolean dirtyFieldOnly ){

        if( obj == null )
            return;
        // A clean source leaves the target entirely untouched, including its validity period and
        // extended attributes.
        if( dirtyFieldOnly && !isDirty()){
            return;
        }
        Set<String> dirtySet = null;
        // The map serves only as a name lookup: each key maps to itself, and a missing key yields
        // null, which skips that field.
        Map<String, String> dirtyMap = new HashMap<String, String>();
        if( dirtyFieldOnly ){
            dirtySet = getDirtyAttributeNames( this );
            for( String dirtyAttribute : dirtySet ){
                dirtyMap.put( dirtyAttribute, dirtyAttribute );
            }
        }
        // Setting the cloned period also runs the target's synchronizeDates. The target's
        // startDate and endDate therefore follow this period even when those fields are not dirty,
        // and a null end date arrives as the max date.
        obj.setValidFor( getValidFor() != null ? getValidFor().clone() : null);
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "id" ) != null) )
            obj.setId( getId() != null ? getId() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "name" ) != null) )
            obj.setName( getName() != null ? getName() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "description" ) != null) )
            obj.setDescription( getDescription() != null ? getDescription() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "noSpec" ) != null) )
            obj.setNoSpec( getNoSpec() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "interfaceNumber" ) != null) )
            obj.setInterfaceNumber( getInterfaceNumber() != null ? getInterfaceNumber() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "vendorInterfaceNumber" ) != null) )
            obj.setVendorInterfaceNumber( getVendorInterfaceNumber() != null ? getVendorInterfaceNumber() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "customerInterfaceNumber" ) != null) )
            obj.setCustomerInterfaceNumber( getCustomerInterfaceNumber() != null ? getCustomerInterfaceNumber() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "ifType" ) != null) )
            obj.setIfType( getIfType() != null ? getIfType() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "maxSpeed" ) != null) )
            obj.setMaxSpeed( getMaxSpeed() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "minSpeed" ) != null) )
            obj.setMinSpeed( getMinSpeed() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "nominalSpeed" ) != null) )
            obj.setNominalSpeed( getNominalSpeed() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "nativeEMSName" ) != null) )
            obj.setNativeEMSName( getNativeEMSName() != null ? getNativeEMSName() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "nativeEMSServiceState" ) != null) )
            obj.setNativeEMSServiceState( getNativeEMSServiceState() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "nativeEMSAdminServiceState" ) != null) )
            obj.setNativeEMSAdminServiceState( getNativeEMSAdminServiceState() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "physicalLocation" ) != null) )
            obj.setPhysicalLocation( getPhysicalLocation() != null ? getPhysicalLocation() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "rateCodeNominalBitRate" ) != null) )
            obj.setRateCodeNominalBitRate( getRateCodeNominalBitRate() );
        // Dates are cloned so that source and target never share a mutable Date object.
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "lastModifiedDate" ) != null) )
            obj.setLastModifiedDate( getLastModifiedDate() != null ? ( java.util.Date ) getLastModifiedDate().clone() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "lastModifiedUser" ) != null) )
            obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "createdDate" ) != null) )
            obj.setCreatedDate( getCreatedDate() != null ? ( java.util.Date ) getCreatedDate().clone() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "createdUser" ) != null) )
            obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "partition" ) != null) )
            obj.setPartition( getPartition() != null ? getPartition() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "owner" ) != null) )
            obj.setOwner( getOwner() != null ? getOwner() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "permissions" ) != null) )
            obj.setPermissions( getPermissions() != null ? getPermissions() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "startDate" ) != null) )
            obj.setStartDate( getStartDate() != null ? ( java.util.Date ) getStartDate().clone() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "endDate" ) != null) )
            obj.setEndDate( getEndDate() != null ? ( java.util.Date ) getEndDate().clone() : null );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "adminState" ) != null) )
            obj.setAdminState( getAdminState() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "objectState" ) != null) )
            obj.setObjectState( getObjectState() );
        if( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "activity" ) != null) )
            obj.setActivity( getActivity() );

        // The target's map is emptied and refilled rather than replaced. The two instances keep
        // separate maps that hold the same value objects.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );
        


    }

    /**
     * Copies all primitive fields of this object to the input target.
     * @param target Instance of DeviceInterface. Nothing is copied if null.
     */
    public void copyPrimitiveTypesTo( DeviceInterface target ){
    	// Unlike copyTo, this copies no validity period and no extended attributes. The target
    	// must be a DeviceInterfaceBaseDAO, or the cast below throws ClassCastException.
    	if( target == null )
    		return;
    	DeviceInterfaceBaseDAO obj = (DeviceInterfaceBaseDAO)target;

        obj.setId( getId() != null ? getId() : null );
        obj.setName( getName() != null ? getName() : null );
        obj.setDescription( getDescription() != null ? getDescription() : null );
        obj.setNoSpec( getNoSpec() );
        obj.setInterfaceNumber( getInterfaceNumber() != null ? getInterfaceNumber() : null );
        obj.setVendorInterfaceNumber( getVendorInterfaceNumber() != null ? getVendorInterfaceNumber() : null );
        obj.setCustomerInterfaceNumber( getCustomerInterfaceNumber() != null ? getCustomerInterfaceNumber() : null );
        obj.setIfType( getIfType() != null ? getIfType() : null );
        obj.setMaxSpeed( getMaxSpeed() );
        obj.setMinSpeed( getMinSpeed() );
        obj.setNominalSpeed( getNominalSpeed() );
        obj.setNativeEMSName( getNativeEMSName() != null ? getNativeEMSName() : null );
        obj.setNativeEMSServiceState( getNativeEMSServiceState() );
        obj.setNativeEMSAdminServiceState( getNativeEMSAdminServiceState() );
        obj.setPhysicalLocation( getPhysicalLocation() != null ? getPhysicalLocation() : null );
        obj.setRateCodeNominalBitRate( getRateCodeNominalBitRate() );
        // Dates are cloned as in copyTo. Strings, BigDecimals and enums are passed by reference,
        // and those types are immutable.
        obj.setLastModifiedDate( getLastModifiedDate() != null ? ( java.util.Date ) getLastModifiedDate().clone() : null );
        obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        obj.setCreatedDate( getCreatedDate() != null ? ( java.util.Date ) getCreatedDate().clone() : null );
        obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        obj.setPartition( getPartition() != null ? getPartition() : null );
        obj.setOwner( getOwner() != null ? getOwner() : null );
        obj.setPermissions( getPermissions() != null ? getPermissions() : null );
        obj.setStartDate( getStartDate() != null ? ( java.util.Date ) getStartDate().clone() : null );
        obj.setEndDate( getEndDate() != null ? ( java.util.Date ) getEndDate().clone() : null );
        obj.setAdminState( getAdminState() );
        obj.setObjectState( getObjectState() );
        obj.setActivity( getActivity() );

        
    }

    public void copyFKRelationsTo( DeviceInterface target ){
    	
    }

    // Reports the interface type rather than the concrete subclass, so every subclass answers
    // DeviceInterface.class unless it overrides this.
    public Class getEntityType(){
        return DeviceInterface.class;
    }

    // Adds a fixed prefix, so "name" becomes "FIELD_NAME_name".
    protected String getFieldName( String fieldName ){
        StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
        sb.append( fieldName );
        return sb.toString();
    }

    public int getEntityVersion(){
        return entityVersion;
    }

    public void setEntityVersion( int entityVersion ){
        this.entityVersion = entityVersion;
    }

    public void makeTransient(){
        
    }

    // Returns the live map, so a caller's changes alter this entity's extended attributes
    // directly.
    public Map getExtendedAttributes(){
        if( extendedAttributes == null )
        	extendedAttributes = new HashMap<>();
        return extendedAttributes;
    }

    // The cast is unchecked. The caller chooses the type, and a mismatch surfaces as
    // ClassCastException at the caller's assignment rather than here. A missing name yields null.
    public <T> T getExtendedAttribute( String name ){
        if( extendedAttributes == null )
        	extendedAttributes = new HashMap<>();
        return (T) extendedAttributes.get( name );
    }

    // Returns the previous value stored under the name, or null when there was none.
    @Override
    public Object setExtendedAttribute( String name, Object value ){
        if( extendedAttributes == null ){
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put( name, value );
    }


    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId( String id ) {
        // Only the ends are checked, and trim strips every character up to and including the space
        // character. So " eth1" and "eth1\t" are rejected, while "eth 1" and null are accepted.
        if (id != null && !id.equals(id.trim())) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id;
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName( String name ) {
        this.name = name;
    }


    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription( String description ) {
        this.description = description;
    }


    @Override
    public boolean getNoSpec() {
        return noSpec;
    }

    @Override
    public void setNoSpec( boolean noSpec ) {
        this.noSpec = noSpec;
    }


    @Override
    public String getInterfaceNumber() {
        return interfaceNumber;
    }

    @Override
    public void setInterfaceNumber( String interfaceNumber ) {
        this.interfaceNumber = interfaceNumber;
    }


    @Override
    public String getVendorInterfaceNumber() {
        return vendorInterfaceNumber;
    }

    @Override
    public void setVendorInterfaceNumber( String vendorInterfaceNumber ) {
        this.vendorInterfaceNumber = vendorInterfaceNumber;
    }


    @Override
    public String getCustomerInterfaceNumber() {
        return customerInterfaceNumber;
    }

    @Override
    public void setCustomerInterfaceNumber( String customerInterfaceNumber ) {
        this.customerInterfaceNumber = customerInterfaceNumber;
    }


    @Override
    public String getIfType() {
        return ifType;
    }

    @Override
    public void setIfType( String ifType ) {
        this.ifType = ifType;
    }


    @Override
    public java.math.BigDecimal getMaxSpeed() {
        return maxSpeed;
    }

    @Override
    public void setMaxSpeed( java.math.BigDecimal maxSpeed ) {
        this.maxSpeed = maxSpeed;
    }


    @Override
    public java.math.BigDecimal getMinSpeed() {
        return minSpeed;
    }

    @Override
    public void setMinSpeed( java.math.BigDecimal minSpeed ) {
        this.minSpeed = minSpeed;
    }


    @Override
    public java.math.BigDecimal getNominalSpeed() {
        return nominalSpeed;
    }

    @Override
    public void setNominalSpeed( java.math.BigDecimal nominalSpeed ) {
        this.nominalSpeed = nominalSpeed;
    }


    @Override
    public String getNativeEMSName() {
        return nativeEMSName;
    }

    @Override
    public void setNativeEMSName( String nativeEMSName ) {
        this.nativeEMSName = nativeEMSName;
    }


    @Override
    public EMSServiceState getNativeEMSServiceState() {
        return nativeEMSServiceState;
    }

    @Override
    public void setNativeEMSServiceState( EMSServiceState nativeEMSServiceState ) {
        this.nativeEMSServiceState = nativeEMSServiceState;
    }


    @Override
    public EMSServiceState getNativeEMSAdminServiceState() {
        return nativeEMSAdminServiceState;
    }

    @Override
    public void setNativeEMSAdminServiceState( EMSServiceState nativeEMSAdminServiceState ) {
        this.nativeEMSAdminServiceState = nativeEMSAdminServiceState;
    }


    @Override
    public String getPhysicalLocation() {
        return physicalLocation;
    }

    @Override
    public void setPhysicalLocation( String physicalLocation ) {
        this.physicalLocation = physicalLocation;
    }


    @Override
    public java.math.BigDecimal getRateCodeNominalBitRate() {
        return rateCodeNominalBitRate;
    }

    @Override
    public void setRateCodeNominalBitRate( java.math.BigDecimal rateCodeNominalBitRate ) {
        this.rateCodeNominalBitRate = rateCodeNominalBitRate;
    }


    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    // A value before Utils.getMinDate or after Utils.getMaxDate is logged at fatal level with the
    // field name and the bound it crossed, but it is still stored. Null skips both checks.
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if( lastModifiedDate != null && lastModifiedDate.after( maxDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "lastModifiedDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if( lastModifiedDate != null && lastModifiedDate.before( minDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "lastModifiedDate", minDate } );
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }

    // Same range logging as setLastModifiedDate; the value is stored either way.
    public void setCreatedDate(java.util.Date createdDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if( createdDate != null && createdDate.after( maxDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "createdDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if( createdDate != null && createdDate.before( minDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "createdDate", minDate } );
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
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


    public java.util.Date getStartDate() {
        return this.startDate;
    }

    // Same range logging as setLastModifiedDate. Null is stored as given, and nothing here
    // replaces it with a default.
    public void setStartDate(java.util.Date startDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if( startDate != null && startDate.after( maxDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "startDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if( startDate != null && startDate.before( minDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "startDate", minDate } );
        }
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return this.endDate;
    }

    // Same range logging as setLastModifiedDate. A null stored here is later turned into the max
    // date by populateTimeBound or the descriptor events.
    public void setEndDate(java.util.Date endDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if( endDate != null && endDate.after( maxDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "endDate", maxDate } );
        }
        java.util.Date minDate = Utils.getMinDate();
        if( endDate != null && endDate.before( minDate ) ){
            LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "endDate", minDate } );
        }
        this.endDate = endDate;
    }


    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState( InventoryState adminState ) {
        this.adminState = adminState;
    }


    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    @Override
    public void setObjectState( ObjectState objectState ) {
        this.objectState = objectState;
    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity( Activity activity ) {
        this.activity = activity;
    }


    @Override
    public DeviceInterfaceSpecification getSpecification() {
        return specification;
    } 

    // The specification is persisted first only when a transaction is active, it is non-null, not
    // deleted and still transient, and this interface is already persistent; the new reference
    // then points to a managed instance. Null just clears the reference, and the old specification
    // is neither removed nor changed.
    @Override
    public void setSpecification( DeviceInterfaceSpecification newSpecification ) {

        DeviceInterfaceSpecificationDAO specification = ( DeviceInterfaceSpecificationDAO ) newSpecification;
        if( isTransactionActive() && ( specification != null && !specification.isDeleted() ) && isPersistent() && specification.isTransient()){
            getPersistenceManager().persist( specification );
        }

        this.specification = specification;
    }


    @Override
    public SignalTerminationPoint getSignalTerminationPoint(){
        return signalTerminationPoint;
    }

    @Override
    public void setSignalTerminationPoint( SignalTerminationPoint signalTerminationPoint ){
        setSignalTerminationPoint( signalTerminationPoint, true );
    }

    
    /**
     * Sets the related SignalTerminationPoint, optionally keeping the other side of the relationship in step.
     * @param newSignalTerminationPoint The instance of SignalTerminationPoint to be related. null means we want to remove the related SignalTerminationPoint if any.
     * @param updateCollection If set to true, the collection on the SignalTerminationPoint side will be updated. If you don't know what to choose, set this to true.
     */
    public void setSignalTerminationPoint( SignalTerminationPoint newSignalTerminationPoint, boolean updateCollection ){
        // With updateCollection true, moving from point A to point B removes this from
        // A.getDeviceInterfaces() and adds it to B's. Passing the current point again only re-adds
        // this when that collection lacks it. A deleted point, or one whose collection is null, is
        // skipped. With updateCollection false, only the field changes.
        SignalTerminationPointDAO signalTerminationPoint = ( SignalTerminationPointDAO ) newSignalTerminationPoint;
        if( signalTerminationPoint != this.signalTerminationPoint ){
            if( updateCollection && this.signalTerminationPoint != null && !this.signalTerminationPoint.isDeleted() && this.signalTerminationPoint.getDeviceInterfaces() != null ){
                this.signalTerminationPoint.getDeviceInterfaces().remove( this );
            }
            this.signalTerminationPoint = signalTerminationPoint;
            if( updateCollection && signalTerminationPoint != null && !signalTerminationPoint.isDeleted() && signalTerminationPoint.getDeviceInterfaces() != null ){
                signalTerminationPoint.getDeviceInterfaces().add( this );
            }
        }else{
            if( signalTerminationPoint != null && updateCollection && this.signalTerminationPoint.getDeviceInterfaces() != null && !this.signalTerminationPoint.getDeviceInterfaces().contains( this ) ){
                this.signalTerminationPoint.getDeviceInterfaces().add( this );
            }
        } 
    }


    @Override
    public LogicalDevice getLogicalDevice(){
        return logicalDevice;
    }

    @Override
    public void setLogicalDevice( LogicalDevice logicalDevice ){
        setLogicalDevice( logicalDevice, true );
    }

    
    /**
     * Sets the related LogicalDevice, optionally keeping the other side of the relationship in step.
     * @param newLogicalDevice The instance of LogicalDevice to be related. null means we want to remove the related LogicalDevice if any.
     * @param updateCollection If set to true, the collection on the LogicalDevice side will be updated. If you don't know what to choose, set this to true.
     */
    public void setLogicalDevice( LogicalDevice newLogicalDevice, boolean updateCollection ){
        // Same steps as setSignalTerminationPoint, run against the logical device's
        // getDeviceInterfaces collection.
        LogicalDeviceBaseDAO logicalDevice = ( LogicalDeviceBaseDAO ) newLogicalDevice;
        if( logicalDevice != this.logicalDevice ){
            if( updateCollection && this.logicalDevice != null && !this.logicalDevice.isDeleted() && this.logicalDevice.getDeviceInterfaces() != null ){
                this.logicalDevice.getDeviceInterfaces().remove( this );
            }
            this.logicalDevice = logicalDevice;
            if( updateCollection && logicalDevice != null && !logicalDevice.isDeleted() && logicalDevice.getDeviceInterfaces() != null ){
                logicalDevice.getDeviceInterfaces().add( this );
            }
        }else{
            if( logicalDevice != null && updateCollection && this.logicalDevice.getDeviceInterfaces() != null && !this.logicalDevice.getDeviceInterfaces().contains( this ) ){
                this.logicalDevice.getDeviceInterfaces().add( this );
            }
        } 
    }


    @Override
    public LogicalDevice getParentLogicalDevice(){
        return parentLogicalDevice;
    }

    @Override
    public void setParentLogicalDevice( LogicalDevice parentLogicalDevice ){
        setParentLogicalDevice( parentLogicalDevice, true );
    }

    
    /**
     * Sets the parent LogicalDevice, optionally keeping the other side of the relationship in step.
     * @param newParentLogicalDevice The instance of LogicalDevice to be related. null means we want to remove the related LogicalDevice if any.
     * @param updateCollection If set to true, the collection on the LogicalDevice side will be updated. If you don't know what to choose, set this to true.
     */
    public void setParentLogicalDevice( LogicalDevice newParentLogicalDevice, boolean updateCollection ){
        // Same steps, but against getAllDeviceInterfaces rather than getDeviceInterfaces, so this
        // link and logicalDevice are tracked in separate collections on the device.
        LogicalDeviceBaseDAO parentLogicalDevice = ( LogicalDeviceBaseDAO ) newParentLogicalDevice;
        if( parentLogicalDevice != this.parentLogicalDevice ){
            if( updateCollection && this.parentLogicalDevice != null && !this.parentLogicalDevice.isDeleted() && this.parentLogicalDevice.getAllDeviceInterfaces() != null ){
                this.parentLogicalDevice.getAllDeviceInterfaces().remove( this );
            }
            this.parentLogicalDevice = parentLogicalDevice;
            if( updateCollection && parentLogicalDevice != null && !parentLogicalDevice.isDeleted() && parentLogicalDevice.getAllDeviceInterfaces() != null ){
                parentLogicalDevice.getAllDeviceInterfaces().add( this );
            }
        }else{
            if( parentLogicalDevice != null && updateCollection && this.parentLogicalDevice.getAllDeviceInterfaces() != null && !this.parentLogicalDevice.getAllDeviceInterfaces().contains( this ) ){
                this.parentLogicalDevice.getAllDeviceInterfaces().add( this );
            }
        } 
    }


    // Three outcomes are possible. A null field is replaced by a new empty InvArrayList. A list of
    // another type is returned through a wrapper that is created once and re-pointed whenever the
    // field holds a different list. While useWrapper is false, the field itself is returned.
    @Override
    public List<DeviceInterface> getSubInterfaces(){
        if( subInterfaces == null ){
            subInterfaces = new InvArrayList<DeviceInterface>( null, this, "DI_SUBINTERFACES_ORDER", "subInterfaces", DeviceInterface.class, DeviceInterfaceBaseDAO.class,  "parentInterface", false, true);
        }
        if( useWrapper && !( subInterfaces instanceof InvArrayList ) ){
            if( subInterfacesWrapper == null ){
                subInterfacesWrapper = new InvArrayList<DeviceInterface>( subInterfaces, this, "DI_SUBINTERFACES_ORDER", "subInterfaces", DeviceInterface.class, DeviceInterfaceBaseDAO.class,  "parentInterface", false, true);
            }else if( subInterfaces != subInterfacesWrapper.getProxy() ){
                subInterfacesWrapper.setProxy(subInterfaces);
            }
            return subInterfacesWrapper;
        }else{
            return subInterfaces;
        }
        
    }

    // Passing the very list that getSubInterfaces returns does nothing. Otherwise the current list
    // is cleared, and each new element gets this as its parent through setParentInterface, which
    // adds it here and removes it from its old parent. The loop walks a copy because the argument
    // may be an old parent's list that those removals change.
    @Override
    public void setSubInterfaces( List<DeviceInterface> subInterfaces ){
        List<DeviceInterface> current = getSubInterfaces();
        if (current != subInterfaces){
            if (current != null) {
                 current.clear();
            }
            if (subInterfaces != null) {
                 for (DeviceInterface element : new ArrayList<DeviceInterface>(subInterfaces)) {
                      ((DeviceInterfaceBaseDAO)element).setParentInterface(this);
                 }
            }
        }
 
    }


    @Override
    public DeviceInterface getParentInterface(){
        return parentInterface;
    }

    @Override
    public void setParentInterface( DeviceInterface parentInterface ){
        setParentInterface( parentInterface, true );
    }

    
    /**
     * Sets the parent DeviceInterface, optionally keeping the other side of the relationship in step.
     * @param newParentInterface The instance of DeviceInterface to be related. null means we want to remove the related DeviceInterface if any.
     * @param updateCollection If set to true, the collection on the DeviceInterface side will be updated. If you don't know what to choose, set this to true.
     */
    public void setParentInterface( DeviceInterface newParentInterface, boolean updateCollection ){
        // Same steps as setSignalTerminationPoint, with the parent's getSubInterfaces list as the
        // other side. With updateCollection true, a child moved between parents leaves the old
        // parent's list and is added to the new one.
        DeviceInterfaceBaseDAO parentInterface = ( DeviceInterfaceBaseDAO ) newParentInterface;
        if( parentInterface != this.parentInterface ){
            if( updateCollection && this.parentInterface != null && !this.parentInterface.isDeleted() && this.parentInterface.getSubInterfaces() != null ){
                this.parentInterface.getSubInterfaces().remove( this );
            }
            this.parentInterface = parentInterface;
            if( updateCollection && parentInterface != null && !parentInterface.isDeleted() && parentInterface.getSubInterfaces() != null ){
                parentInterface.getSubInterfaces().add( this );
            }
        }else{
            if( parentInterface != null && updateCollection && this.parentInterface.getSubInterfaces() != null && !this.parentInterface.getSubInterfaces().contains( this ) ){
                this.parentInterface.getSubInterfaces().add( this );
            }
        } 
    }


    // Same lazy-wrapper rules as getSubInterfaces, using InvHashSet and the back-reference
    // deviceInterface.
    @Override
    public Set<NetNodeDeviceInterfaceRel> getNetworkNodes(){
        if( networkNodes == null ){
            networkNodes = new InvHashSet<NetNodeDeviceInterfaceRel>( null, this, "networkNodes", DeviceInterface.class, NetNodeDeviceInterfaceRelBaseDAO.class,  "deviceInterface", false, true);
        }
        if( useWrapper && !( networkNodes instanceof InvHashSet ) ){
            if( networkNodesWrapper == null ){
                networkNodesWrapper = new InvHashSet<NetNodeDeviceInterfaceRel>( networkNodes, this, "networkNodes", DeviceInterface.class, NetNodeDeviceInterfaceRelBaseDAO.class,  "deviceInterface", false, true);
            }else if( networkNodes != networkNodesWrapper.getProxy() ){
                networkNodesWrapper.setProxy(networkNodes);
            }
            return networkNodesWrapper;
        }else{
            return networkNodes;
        }
        
    }

    // Same steps as setSubInterfaces: the current set is cleared, then each new relation row is
    // pointed at this through setDeviceInterface, iterating a copy of the argument.
    @Override
    public void setNetworkNodes( Set<NetNodeDeviceInterfaceRel> networkNodes ){
        Set<NetNodeDeviceInterfaceRel> current = getNetworkNodes();
        if (current != networkNodes) {
             if (current != null) {
                  current.clear();
             }
             if (networkNodes != null) {
                  for (NetNodeDeviceInterfaceRel element : new ArrayList<NetNodeDeviceInterfaceRel>(networkNodes)) {
                      ((NetNodeDeviceInterfaceRelBaseDAO)element).setDeviceInterface(this);
                  }
             }
        }
 
    }


    // Same lazy-wrapper rules as getSubInterfaces, using InvHashSet and the back-reference
    // deviceInterface.
    @Override
    public Set<PlaceDeviceInterfaceRel> getPlace(){
        if( place == null ){
            place = new InvHashSet<PlaceDeviceInterfaceRel>( null, this, "place", DeviceInterface.class, PlaceDeviceInterfaceRelBaseDAO.class,  "deviceInterface", false, true);
        }
        if( useWrapper && !( place instanceof InvHashSet ) ){
            if( placeWrapper == null ){
                placeWrapper = new InvHashSet<PlaceDeviceInterfaceRel>( place, this, "place", DeviceInterface.class, PlaceDeviceInterfaceRelBaseDAO.class,  "deviceInterface", false, true);
            }else if( place != placeWrapper.getProxy() ){
                placeWrapper.setProxy(place);
            }
            return placeWrapper;
        }else{
            return place;
        }
        
    }

    // Same steps as setSubInterfaces, linking each relation row through setDeviceInterface.
    @Override
    public void setPlace( Set<PlaceDeviceInterfaceRel> place ){
        Set<PlaceDeviceInterfaceRel> current = getPlace();
        if (current != place) {
             if (current != null) {
                  current.clear();
             }
             if (place != null) {
                  for (PlaceDeviceInterfaceRel element : new ArrayList<PlaceDeviceInterfaceRel>(place)) {
                      ((PlaceDeviceInterfaceRelBaseDAO)element).setDeviceInterface(this);
                  }
             }
        }
 
    }


    // Same lazy-wrapper rules as getSubInterfaces, with positions kept in DI_MAPPED_PP_ORDER and
    // the back-reference mappedDeviceInterface.
    @Override
    public List<PhysicalPort> getMappedPhysicalPorts(){
        if( mappedPhysicalPorts == null ){
            mappedPhysicalPorts = new InvArrayList<PhysicalPort>( null, this, "DI_MAPPED_PP_ORDER", "mappedPhysicalPorts", DeviceInterface.class, PhysicalPortBaseDAO.class,  "mappedDeviceInterface", false, false);
        }
        if( useWrapper && !( mappedPhysicalPorts instanceof InvArrayList ) ){
            if( mappedPhysicalPortsWrapper == null ){
                mappedPhysicalPortsWrapper = new InvArrayList<PhysicalPort>( mappedPhysicalPorts, this, "DI_MAPPED_PP_ORDER", "mappedPhysicalPorts", DeviceInterface.class, PhysicalPortBaseDAO.class,  "mappedDeviceInterface", false, false);
            }else if( mappedPhysicalPorts != mappedPhysicalPortsWrapper.getProxy() ){
                mappedPhysicalPortsWrapper.setProxy(mappedPhysicalPorts);
            }
            return mappedPhysicalPortsWrapper;
        }else{
            return mappedPhysicalPorts;
        }
        
    }

    // Same steps as setSubInterfaces, pointing each port at this through setMappedDeviceInterface.
    @Override
    public void setMappedPhysicalPorts( List<PhysicalPort> mappedPhysicalPorts ){
        List<PhysicalPort> current = getMappedPhysicalPorts();
        if (current != mappedPhysicalPorts){
            if (current != null) {
                 current.clear();
            }
            if (mappedPhysicalPorts != null) {
                 for (PhysicalPort element : new ArrayList<PhysicalPort>(mappedPhysicalPorts)) {
                      ((PhysicalPortBaseDAO)element).setMappedDeviceInterface(this);
                 }
            }
        }
 
    }


    // Same lazy-wrapper rules as getMappedPhysicalPorts, with positions kept in
    // DI_MAPPED_PC_ORDER.
    @Override
    public List<PhysicalConnector> getMappedPhysicalConnectors(){
        if( mappedPhysicalConnectors == null ){
            mappedPhysicalConnectors = new InvArrayList<PhysicalConnector>( null, this, "DI_MAPPED_PC_ORDER", "mappedPhysicalConnectors", DeviceInterface.class, PhysicalConnectorBaseDAO.class,  "mappedDeviceInterface", false, false);
        }
        if( useWrapper && !( mappedPhysicalConnectors instanceof InvArrayList ) ){
            if( mappedPhysicalConnectorsWrapper == null ){
                mappedPhysicalConnectorsWrapper = new InvArrayList<PhysicalConnector>( mappedPhysicalConnectors, this, "DI_MAPPED_PC_ORDER", "mappedPhysicalConnectors", DeviceInterface.class, PhysicalConnectorBaseDAO.class,  "mappedDeviceInterface", false, false);
            }else if( mappedPhysicalConnectors != mappedPhysicalConnectorsWrapper.getProxy() ){
                mappedPhysicalConnectorsWrapper.setProxy(mappedPhysicalConnectors);
            }
            return mappedPhysicalConnectorsWrapper;
        }else{
            return mappedPhysicalConnectors;
        }
        
    }

    // Same steps as setSubInterfaces, pointing each connector at this through
    // setMappedDeviceInterface.
    @Override
    public void setMappedPhysicalConnectors( List<PhysicalConnector> mappedPhysicalConnectors ){
        List<PhysicalConnector> current = getMappedPhysicalConnectors();
        if (current != mappedPhysicalConnectors){
            if (current != null) {
                 current.clear();
            }
            if (mappedPhysicalConnectors != null) {
                 for (PhysicalConnector element : new ArrayList<PhysicalConnector>(mappedPhysicalConnectors)) {
                      ((PhysicalConnectorBaseDAO)element).setMappedDeviceInterface(this);
                 }
            }
        }
 
    }


    @Override
    public PhysicalDevice getMappedPhysicalDevice(){
        return mappedPhysicalDevice;
    }

    @Override
    public void setMappedPhysicalDevice( PhysicalDevice mappedPhysicalDevice ){
        setMappedPhysicalDevice( mappedPhysicalDevice, true );
    }

    
    /**
     * Sets the mapped PhysicalDevice, optionally keeping the other side of the relationship in step.
     * @param newMappedPhysicalDevice The instance of PhysicalDevice to be related. null means we want to remove the related PhysicalDevice if any.
     * @param updateCollection If set to true, the collection on the PhysicalDevice side will be updated. If you don't know what to choose, set this to true.
     */
    public void setMappedPhysicalDevice( PhysicalDevice newMappedPhysicalDevice, boolean updateCollection ){
        // Same steps as setSignalTerminationPoint, with the device's getMappedDeviceInterfaces
        // collection as the other side.
        PhysicalDeviceBaseDAO mappedPhysicalDevice = ( PhysicalDeviceBaseDAO ) newMappedPhysicalDevice;
        if( mappedPhysicalDevice != this.mappedPhysicalDevice ){
            if( updateCollection && this.mappedPhysicalDevice != null && !this.mappedPhysicalDevice.isDeleted() && this.mappedPhysicalDevice.getMappedDeviceInterfaces() != null ){
                this.mappedPhysicalDevice.getMappedDeviceInterfaces().remove( this );
            }
            this.mappedPhysicalDevice = mappedPhysicalDevice;
            if( updateCollection && mappedPhysicalDevice != null && !mappedPhysicalDevice.isDeleted() && mappedPhysicalDevice.getMappedDeviceInterfaces() != null ){
                mappedPhysicalDevice.getMappedDeviceInterfaces().add( this );
            }
        }else{
            if( mappedPhysicalDevice != null && updateCollection && this.mappedPhysicalDevice.getMappedDeviceInterfaces() != null && !this.mappedPhysicalDevice.getMappedDeviceInterfaces().contains( this ) ){
                this.mappedPhysicalDevice.getMappedDeviceInterfaces().add( this );
            }
        } 
    }


    // Same lazy-wrapper rules as the other sets, except that the wrapper gets a null
    // back-reference name because the equipment side has no field pointing back here.
    @Override
    public Set<Equipment> getSupportingEquipment(){
        if( supportingEquipment == null ){
            supportingEquipment = new InvHashSet<Equipment>( null, this, "supportingEquipment", DeviceInterface.class, EquipmentBaseDAO.class,  null, false, false);
        }
        if( useWrapper && !( supportingEquipment instanceof InvHashSet ) ){
            if( supportingEquipmentWrapper == null ){
                supportingEquipmentWrapper = new InvHashSet<Equipment>( supportingEquipment, this, "supportingEquipment", DeviceInterface.class, EquipmentBaseDAO.class,  null, false, false);
            }else if( supportingEquipment != supportingEquipmentWrapper.getProxy() ){
                supportingEquipmentWrapper.setProxy(supportingEquipment);
            }
            return supportingEquipmentWrapper;
        }else{
            return supportingEquipment;
        }
        
    }

    @Override
    public void setSupportingEquipment( Set<Equipment> supportingEquipment ){
        // The set is stored as given, with no peer-side update, because this many-to-many has no
        // back-reference field. null is stored as null, and the next getSupportingEquipment call
        // replaces it with an empty set.
        this.supportingEquipment = supportingEquipment;
    }


    @Override
    public RateCode getRateCode() {
        return rateCode;
    } 

    @Override
    public void setRateCode( RateCode newRateCode ) {

        // Same persist-before-assign rule as setSpecification; null clears the reference without
        // touching the old rate code.
        RateCodeDAO rateCode = ( RateCodeDAO ) newRateCode;
        if( isTransactionActive() && ( rateCode != null && !rateCode.isDeleted() ) && isPersistent() && rateCode.isTransient()){
            getPersistenceManager().persist( rateCode );
        }

        this.rateCode = rateCode;
    }


    @Override
    public UnitOfMeasure getRateCodeNominalBitRateUoM() {
        return rateCodeNominalBitRateUoM;
    } 

    @Override
    public void setRateCodeNominalBitRateUoM( UnitOfMeasure newRateCodeNominalBitRateUoM ) {

        // Same persist-before-assign rule as setSpecification.
        UnitOfMeasureDAO rateCodeNominalBitRateUoM = ( UnitOfMeasureDAO ) newRateCodeNominalBitRateUoM;
        if( isTransactionActive() && ( rateCodeNominalBitRateUoM != null && !rateCodeNominalBitRateUoM.isDeleted() ) && isPersistent() && rateCodeNominalBitRateUoM.isTransient()){
            getPersistenceManager().persist( rateCodeNominalBitRateUoM );
        }

        this.rateCodeNominalBitRateUoM = rateCodeNominalBitRateUoM;
    }


    // Same lazy-wrapper rules as the other sets, with deviceInterfaces as the name of the peer's
    // collection.
    @Override
    public Set<InterConnection> getInterConnections(){
        if( interConnections == null ){
            interConnections = new InvHashSet<InterConnection>( null, this, "interConnections", DeviceInterface.class, InterConnectionDAO.class,  "deviceInterfaces", true, false);
        }
        if( useWrapper && !( interConnections instanceof InvHashSet ) ){
            if( interConnectionsWrapper == null ){
                interConnectionsWrapper = new InvHashSet<InterConnection>( interConnections, this, "interConnections", DeviceInterface.class, InterConnectionDAO.class,  "deviceInterfaces", true, false);
            }else if( interConnections != interConnectionsWrapper.getProxy() ){
                interConnectionsWrapper.setProxy(interConnections);
            }
            return interConnectionsWrapper;
        }else{
            return interConnections;
        }
        
    }

    @Override
    public void setInterConnections( Set<InterConnection> interConnections ){
        if( this.interConnections == null ){
            getInterConnections(); // This will force the instantiation of the Collection or the Map.
        }
        // Passing the same set object changes nothing. Otherwise each old peer loses this from its
        // deviceInterfaces, iterating a copy so that those removals cannot disturb the loop. The
        // new set is then stored as given, not copied, and each new peer gains this. For example,
        // old {X} and new {Y} leave X without this interface and Y with it.
        if ( interConnections != this.interConnections ){
            if( this.interConnections != null ){
                HashSet<InterConnection> target = new HashSet<InterConnection>( this.interConnections );
                for( InterConnection p : target ){
                    InterConnectionDAO pImpl = ( InterConnectionDAO ) p;
                    if ( ! pImpl.isDeleted() && pImpl.getDeviceInterfaces() != null) {
                        pImpl.getDeviceInterfaces().remove( this );
                    }
                }
            }
            this.interConnections = interConnections;
            if( interConnections != null ){
                for( InterConnection p : this.interConnections ){
                    InterConnectionDAO pImpl = ( InterConnectionDAO ) p;
                    if ( ! pImpl.isDeleted() && pImpl.getDeviceInterfaces() != null) {
                        pImpl.getDeviceInterfaces().add( this );
                    }
                }
            }
        }
    }


    @Override
    public DeviceInterfaceAssignment getCurrentAssignment() {
        return currentAssignment;
    } 

    @Override
    public void setCurrentAssignment( DeviceInterfaceAssignment newCurrentAssignment ) {

        // Same persist-before-assign rule as setSpecification.
        DeviceInterfaceAssignmentDAO currentAssignment = ( DeviceInterfaceAssignmentDAO ) newCurrentAssignment;
        if( isTransactionActive() && ( currentAssignment != null && !currentAssignment.isDeleted() ) && isPersistent() && currentAssignment.isTransient()){
            getPersistenceManager().persist( currentAssignment );
        }

        this.currentAssignment = currentAssignment;
    }


    // Same lazy-wrapper rules as the other sets, with the back-reference charOwner.
    @Override
    public Set<DeviceInterfaceCharacteristic> getCharacteristics(){
        if( characteristics == null ){
            characteristics = new InvHashSet<DeviceInterfaceCharacteristic>( null, this, "characteristics", DeviceInterface.class, DeviceInterfaceCharacteristicBaseDAO.class,  "charOwner", false, true);
        }
        if( useWrapper && !( characteristics instanceof InvHashSet ) ){
            if( characteristicsWrapper == null ){
                characteristicsWrapper = new InvHashSet<DeviceInterfaceCharacteristic>( characteristics, this, "characteristics", DeviceInterface.class, DeviceInterfaceCharacteristicBaseDAO.class,  "charOwner", false, true);
            }else if( characteristics != characteristicsWrapper.getProxy() ){
                characteristicsWrapper.setProxy(characteristics);
            }
            return characteristicsWrapper;
        }else{
            return characteristics;
        }
        
    }

    // Same steps as setSubInterfaces, linking each characteristic through setCharOwner. A map
    // already cached by getCharacteristicMap is not reset here.
    @Override
    public void setCharacteristics( Set<DeviceInterfaceCharacteristic> characteristics ){
        Set<DeviceInterfaceCharacteristic> current = getCharacteristics();
        if (current != characteristics) {
             if (current != null) {
                  current.clear();
             }
             if (characteristics != null) {
                  for (DeviceInterfaceCharacteristic element : new ArrayList<DeviceInterfaceCharacteristic>(characteristics)) {
                      ((DeviceInterfaceCharacteristicBaseDAO)element).setCharOwner(this);
                  }
             }
        }
 
    }


    // Same lazy-wrapper rules as getSubInterfaces, with positions kept in CONFIGURATIONS_ORDER and
    // the back-reference deviceInterface.
    @Override
    public List<DeviceInterfaceConfigurationVersion> getConfigurations(){
        if( configurations == null ){
            configurations = new InvArrayList<DeviceInterfaceConfigurationVersion>( null, this, "CONFIGURATIONS_ORDER", "configurations", DeviceInterface.class, DeviceInterfaceConfigurationVersionDAO.class,  "deviceInterface", false, true);
        }
        if( useWrapper && !( configurations instanceof InvArrayList ) ){
            if( configurationsWrapper == null ){
                configurationsWrapper = new InvArrayList<DeviceInterfaceConfigurationVersion>( configurations, this, "CONFIGURATIONS_ORDER", "configurations", DeviceInterface.class, DeviceInterfaceConfigurationVersionDAO.class,  "deviceInterface", false, true);
            }else if( configurations != configurationsWrapper.getProxy() ){
                configurationsWrapper.setProxy(configurations);
            }
            return configurationsWrapper;
        }else{
            return configurations;
        }
        
    }

    // Same steps as setSubInterfaces, linking each configuration version through
    // setDeviceInterface.
    @Override
    public void setConfigurations( List<DeviceInterfaceConfigurationVersion> configurations ){
        List<DeviceInterfaceConfigurationVersion> current = getConfigurations();
        if (current != configurations){
            if (current != null) {
                 current.clear();
            }
            if (configurations != null) {
                 for (DeviceInterfaceConfigurationVersion element : new ArrayList<DeviceInterfaceConfigurationVersion>(configurations)) {
                      ((DeviceInterfaceConfigurationVersionDAO)element).setDeviceInterface(this);
                 }
            }
        }
 
    }


    // Same lazy-wrapper rules as the other sets, with the back-reference roleEnabled.
    @Override
    public Set<DeviceInterfaceRole> getInvRoles(){
        if( invRoles == null ){
            invRoles = new InvHashSet<DeviceInterfaceRole>( null, this, "invRoles", DeviceInterface.class, DeviceInterfaceRoleDAO.class,  "roleEnabled", false, true);
        }
        if( useWrapper && !( invRoles instanceof InvHashSet ) ){
            if( invRolesWrapper == null ){
                invRolesWrapper = new InvHashSet<DeviceInterfaceRole>( invRoles, this, "invRoles", DeviceInterface.class, DeviceInterfaceRoleDAO.class,  "roleEnabled", false, true);
            }else if( invRoles != invRolesWrapper.getProxy() ){
                invRolesWrapper.setProxy(invRoles);
            }
            return invRolesWrapper;
        }else{
            return invRoles;
        }
        
    }

    // Same steps as setSubInterfaces, linking each role through setRoleEnabled.
    @Override
    public void setInvRoles( Set<DeviceInterfaceRole> invRoles ){
        Set<DeviceInterfaceRole> current = getInvRoles();
        if (current != invRoles) {
             if (current != null) {
                  current.clear();
             }
             if (invRoles != null) {
                  for (DeviceInterfaceRole element : new ArrayList<DeviceInterfaceRole>(invRoles)) {
                      ((DeviceInterfaceRoleDAO)element).setRoleEnabled(this);
                  }
             }
        }
 
    }

	// A zero entityId yields null without caching, so the oid appears only once a key is assigned.
	// After that the cached value is returned even if setEntityId later changes the key.
	@Override
    public String getOid(){
    	 if (oid != null) return oid;
         if (entityId == 0) {
             return null;
         }

         oid = getClass().getName() + "-" + entityId;
         return oid;
    }

    public long getEntityId(){
        return entityId;
    }

    public void setEntityId( long entityId ){
        this.entityId = entityId;
    }

    // Returns the key boxed as a Long, which is 0 while unassigned.
    public Object getPrimaryKey(){
            return entityId;
    }

    // Only a Long is accepted; an Integer or null leaves entityId unchanged.
    public void setPrimaryKey( Object pk ){
            if( pk != null && pk instanceof Long ){
                entityId = ( ( Long ) pk ).longValue();
            }
    }

    public String getEntityClass(){
        return entityClass;
    }

    public void setEntityClass( String entityClass ){
        this.entityClass = entityClass;
    }

    // Generated keys are positive, so 0 or a negative value means no usable key.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    
    // Runs after a row is loaded. A missing discriminator defaults to "DeviceInterfaceDAO",
    // wrappers are switched back on, and the instance stops counting as transient.
    @PostLoad public void postLoad(){
          if (getEntityClass() == null){
            setEntityClass( "DeviceInterfaceDAO" );
        }
        useWrapper = true;
        isTransient = false;
    }

    // Before removal, the to-one references and both many-to-many sets are cleared through their
    // setters, so this interface leaves the peer collections those setters maintain; owned
    // collections are left to the REMOVE cascade. The handler then receives event code "3", while
    // prePersist(DescriptorEvent) sends "1" and preUpdate(DescriptorEvent) sends "2".
    @PreRemove public void preRemove(){
        isTransient = false;
        
        setSpecification( null );
        setSignalTerminationPoint( null );
        setLogicalDevice( null );
        setParentLogicalDevice( null );
        setParentInterface( null );
        setMappedPhysicalDevice( null );
        setSupportingEquipment( null );
        setRateCode( null );
        setRateCodeNominalBitRateUoM( null );
        setInterConnections( null );
        setCurrentAssignment( null );
        InventoryJPAEventHandler.handleEvent(this, "3");
    }

    // JPA pre-persist callback that stamps the end date and audit dates before the first insert.
    // It is distinct from the prePersist(DescriptorEvent) overload further down.
    @PrePersist public void prePersist(){
        isTransient = false;
        populateAttributes();
    }

    // JPA pre-update callback that re-applies the same end-date and audit-date rules before each
    // update.
    @PreUpdate public void preUpdate(){
        isTransient = false;
         populateAttributes();   
    }


    // Fills the end date first, then the audit dates. The constructor, prePersist and preUpdate
    // all call this.
    protected void populateAttributes() {
        
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Does this persistent instance have the transient state, meaning that it was not registered with the persistence manager yet. 
     * @return 
     */
    public boolean isTransient(){
        // The flag decides when it is set. Otherwise a detached instance with version 0 also
        // counts as transient.
        if (isTransient) return true;
        if (isDetached() && entityVersion == 0) return true;
        return false;
    }

    /**
     * isPersistent means transient and detached states must return false. 
     * Any other state is considered persistent, including deleted state which may have been commited. 
     * In the context of protecting a managed instance from serialization, the boolean transient state may not be reliable as deletion occurs.
     * @return isPersistent boolean
     */
    public boolean isPersistent(){
        if (!isTransient() && !isDetached()) return true;
        return false;
    }

    /**
     * Is this persistent instance in a persistent instance but detached state.
     * @return 
     */
    public boolean isDetached(){
        if (isTransient) return false; //detached state does is not valid for transient instances.
        // For instances not flagged transient, JpaEntityHelper decides, using the manager returned
        // by getPersistenceManager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper( boolean useWrapper ){
           this.useWrapper = useWrapper;
    }

    // Descriptor-event counterpart of prePersist. It keeps wrappers off until postInsert, then
    // hands event code "1" to the handler.
    public void prePersist( DescriptorEvent event ){useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }

    // Before an insert, the discriminator is forced to "DeviceInterfaceDAO" and a null end date
    // becomes the max date. Values changed here are pushed into the row with
    // updateAttributeWithObject, because the row being inserted is already built from the fields
    // at this stage.
    public void aboutToInsert( DescriptorEvent event ){
        if( getEntityClass() == null ){
            setEntityClass( "DeviceInterfaceDAO" );
        }
        entityClass = "DeviceInterfaceDAO";
           
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // With a user environment, a missing creator is stamped with the current user name and a
        // new createdDate, which replaces the one set at construction; the modifier is always the
        // current user. Without an environment, neither user field changes.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
           if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
           }
           setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes now when it is null, or when the instance is neither new nor
        // clean; a new or clean instance keeps its existing value. For example, a loaded interface
        // with a changed name gets the current time, while an unchanged one keeps its old
        // timestamp.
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

        // Only non-null values are pushed, so a null field leaves whatever the row already holds
        // for that column.
        if( lastModifiedDate != null ){
            event.updateAttributeWithObject( "lastModifiedDate", lastModifiedDate );
        }
        if( createdUser != null ){
            event.updateAttributeWithObject( "createdUser", createdUser );
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
        // With no object state yet, the CREATE transition runs, and whatever objectState and
        // adminState hold afterwards is written into the row.
        if(objectState == null){
        	BusinessInteractionUtils.transition(this, null, Activity.CREATE);
        	event.updateAttributeWithObject("objectState", objectState);
        	event.updateAttributeWithObject("adminState", adminState);
        }
    }

    // Switches wrappers back on once the insert has been written.
    public void postInsert( DescriptorEvent event ){useWrapper = true;}

    // Hands event code "2" to the handler, then applies the same end-date, user and
    // lastModifiedDate rules as aboutToInsert. Nothing is pushed into an event row here, and
    // neither the discriminator nor the object state is touched.
    public void preUpdate( DescriptorEvent event ){
        InventoryJPAEventHandler.handleEvent(this, "2");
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

    // Wrappers stay off from here until postUpdate.
    public void aboutToUpdate( DescriptorEvent DescriptorEvent ){
       useWrapper = false;
    }

    public void postUpdate( DescriptorEvent event ){
       useWrapper = true;
    }

    // Wrappers stay off until postDelete.
    public void preDelete( DescriptorEvent event ){useWrapper = false;}

    // After a delete, the instance counts as transient again and wrappers are back on.
    public void postDelete( DescriptorEvent event ){useWrapper = true; isTransient = true;}

    // After a merge, build or refresh, the instance counts as managed and wrappers are on.
    public void postMerge( DescriptorEvent event ){useWrapper = true; isTransient = false;}

    public void postBuild( DescriptorEvent event ){useWrapper = true; isTransient = false;}

    public void postRefresh( DescriptorEvent event ){useWrapper = true; isTransient = false;}

    // Re-entry guard. While a description is being built, a nested toString on this instance
    // returns the short "[ Class oid=... ]" form instead.
    @Transient
    private boolean inToString = false;

    public String toString(){
          if( !inToString ){
              inToString = true;
              // Five flags are printed as T or F, in the order persistent, transactional,
              // detached, new, deleted. An instance that is only persistent prints
              // "!PTDND!=TFFFF". A deleted instance ends right after the flags with " DELETED ]".
              char p = isPersistent() ? 'T' : 'F';
              char t = isTransactional() ? 'T' : 'F';
              char d = isDetached() ? 'T' : 'F';
              char n = isNew() ? 'T' : 'F';
              char dd = isDeleted() ? 'T' : 'F';
              StringBuilder builder = new StringBuilder();
              builder.append( "[" );
              builder.append( " " );
              builder.append( getClass().getSimpleName() );
              builder.append( " " );
              builder.append( "oid=" ).append( getOid() );
              builder.append( " " );
              builder.append( "!PTDND!=" ).append( p ).append( t ).append( d ).append( n ).append( dd );
              if( isDeleted() ) {
                    builder.append(" DELETED ]");
                    inToString = false;
                    return builder.toString();
              }
              builder.append( " " );
              builder.append( "entityVersion=" ).append( getEntityVersion() );
              getToString( builder );
              builder.append( " ]" );
              inToString = false;
              return builder.toString();
          }
          inToString = false;
          return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    // Subclasses extend this to add their own fields. The modifier audit fields and the
    // relationships are not printed here.
    protected String getToString( StringBuilder builder ){
        builder.append( " " );
        builder.append( "id=" ).append( getId() );
        builder.append( " " );
        builder.append( "name=" ).append( getName() );
        builder.append( " " );
        builder.append( "description=" ).append( getDescription() );
        builder.append( " " );
        builder.append( "noSpec=" ).append( getNoSpec() );
        builder.append( " " );
        builder.append( "interfaceNumber=" ).append( getInterfaceNumber() );
        builder.append( " " );
        builder.append( "vendorInterfaceNumber=" ).append( getVendorInterfaceNumber() );
        builder.append( " " );
        builder.append( "customerInterfaceNumber=" ).append( getCustomerInterfaceNumber() );
        builder.append( " " );
        builder.append( "ifType=" ).append( getIfType() );
        builder.append( " " );
        builder.append( "maxSpeed=" ).append( getMaxSpeed() );
        builder.append( " " );
        builder.append( "minSpeed=" ).append( getMinSpeed() );
        builder.append( " " );
        builder.append( "nominalSpeed=" ).append( getNominalSpeed() );
        builder.append( " " );
        builder.append( "nativeEMSName=" ).append( getNativeEMSName() );
        builder.append( " " );
        builder.append( "nativeEMSServiceState=" ).append( getNativeEMSServiceState() );
        builder.append( " " );
        builder.append( "nativeEMSAdminServiceState=" ).append( getNativeEMSAdminServiceState() );
        builder.append( " " );
        builder.append( "physicalLocation=" ).append( getPhysicalLocation() );
        builder.append( " " );
        builder.append( "rateCodeNominalBitRate=" ).append( getRateCodeNominalBitRate() );
        builder.append( " " );
        builder.append( "createdDate=" ).append( getCreatedDate() );
        builder.append( " " );
        builder.append( "createdUser=" ).append( getCreatedUser() );
        builder.append( " " );
        builder.append( "partition=" ).append( getPartition() );
        builder.append( " " );
        builder.append( "owner=" ).append( getOwner() );
        builder.append( " " );
        builder.append( "permissions=" ).append( getPermissions() );
        builder.append( " " );
        builder.append( "startDate=" ).append( getStartDate() );
        builder.append( " " );
        builder.append( "endDate=" ).append( getEndDate() );
        builder.append( " " );
        builder.append( "adminState=" ).append( getAdminState() );
        builder.append( " " );
        builder.append( "objectState=" ).append( getObjectState() );
        builder.append( " " );
        builder.append( "activity=" ).append( getActivity() );

        return builder.toString();
    }


	
	// Returns true only when the specification is an EntityConsumerSpecification that allows
	// shared consumption. No specification, or a specification of another kind, gives false.
	@Override
	public boolean doesConsumerAllowSharedConsumption() {
		Specification mySpec = getSpecification();
		if(mySpec != null && mySpec instanceof EntityConsumerSpecification){
			return((EntityConsumerSpecification)mySpec).getConsumerAllowSharedConsumption();
		}
		return false;
	}

	
	// Orders the mapped list by descending version number, so 1, 3, 2 becomes 3, 2, 1;
	// Collections.sort is stable, so equal numbers keep their relative order. A null list is left
	// as is, and the field is sorted directly rather than through the wrapper.
	@Override
	public void sortConfigurations() {
		if(this.configurations == null)
			return;
		Comparator<DeviceInterfaceConfigurationVersion> comparator = new Comparator<DeviceInterfaceConfigurationVersion>() {
			@Override
			public int compare(DeviceInterfaceConfigurationVersion dicv1, DeviceInterfaceConfigurationVersion dicv2) {
				if(dicv1.getVersionNumber() > dicv2.getVersionNumber())
					return -1;
				else if(dicv1.getVersionNumber() < dicv2.getVersionNumber())
					return 1;
				return 0;
			}
		};
		Collections.sort(this.configurations, comparator);
	}
	
	// Builds "id - name" and drops a part when it is null. Id "eth1" with name "Uplink" gives
	// "eth1 - Uplink", a null id gives " - Uplink", a null name gives "eth1", and both null give
	// an empty string.
	@Override
	public String getDisplayInfo() {
        String label = "";
        if (this.getId() != null) label = label + this.getId();
        if (this.getName() != null) {
            label = label + " - ";
            label = label + this.getName();
        }
        return label;
    }
	
	/**
     * Sets the mapped PhysicalPort
     * @param physicalPort PhysicalPort which resides inside equipment. 
     * Use @link {@link #getMappedPhysicalPorts()} instead
     *
     */
	@Override
    @Deprecated
    public void setMappedPhysicalPort(PhysicalPort physicalPort){
    	List <PhysicalPort> current = this.getMappedPhysicalPorts();
    	 // A port is added when the list does not hold it yet. A null argument clears the mapped
    	 // interface on every port currently in the list.
    	 if( physicalPort != null &&
    			 current!= null &&
    			 !current.contains(physicalPort))
    	 {
    		 this.getMappedPhysicalPorts().add(physicalPort);
    	 }
    	 if (physicalPort == null && current!= null && current.size()>0) {
    		 // Iterates a copy because each setMappedDeviceInterface(null) call may change the
    		 // mapped port list while the loop runs.
    		 for (PhysicalPort pp : new ArrayList<PhysicalPort>(current)) {
    			 pp.setMappedDeviceInterface(null);
    		 }
    	 }
    }
    /**
     * Gets the mapped PhysicalPort.  
     * @return PhysicalPort which resides inside equipment. 
     */ 
	@Override
     @Deprecated
    public PhysicalPort getMappedPhysicalPort() {
    	 // Returns the first element of the mapped port list, or null when the list is empty; any
    	 // other mapped ports are ignored here.
    	 PhysicalPort physicalPort=null;
 		if (this.getMappedPhysicalPorts()!=null && this.getMappedPhysicalPorts().size()>0 ) {
 			physicalPort=this.getMappedPhysicalPorts().get(0);
 		}
 		
    	 return physicalPort;
    }
    /**
     * Gets the mapped Resources.  
     * @return List of mapped PhysicalPorts or PhysicalConnectors which reside inside equipment. 
     */ 
	@Override
    public List<ConsumableResource> getMappedResources() {
    	// Ports take priority. When at least one port is mapped, the result holds all ports and no
    	// connectors; otherwise it holds all connectors, or nothing. The list is a fresh
    	// ArrayList, so changing it does not change the mappings.
    	List<ConsumableResource> resList = new ArrayList<ConsumableResource>(); 
    	if(this.getMappedPhysicalPort() != null){
    		resList.addAll(this.getMappedPhysicalPorts());
    	} else if (this.getMappedPhysicalConnector() !=null){
    		resList.addAll(this.getMappedPhysicalConnectors());
    	}
    	return resList;		
    }
    
    /**
     * Sets the mapped PhysicalConnector
     * @param physicalConnector PhysicalConnector which resides inside equipment. 
     * Use @link {@link #getMappedPhysicalConnectors()} instead
     *
     */
	@Override
	@Deprecated
    public void setMappedPhysicalConnector(PhysicalConnector physicalConnector){
		List <PhysicalConnector> current = getMappedPhysicalConnectors();
    	 // Same rule as setMappedPhysicalPort: a connector is added when the list lacks it, and
    	 // null unmaps every current connector.
    	 if( physicalConnector != null &&
    			 current!= null &&
    			 !current.contains(physicalConnector))
    	 {
    		 getMappedPhysicalConnectors().add(physicalConnector);
    	 }
    	 if (physicalConnector == null && current!= null && current.size()>0) {
    		 // Iterates a copy for the same reason as setMappedPhysicalPort: each unmapping call
    		 // may change the list.
    		 for (PhysicalConnector pc : new ArrayList<PhysicalConnector>(current)) {
    			 pc.setMappedDeviceInterface(null);
    		 }
    	 }
    }
    /**
     * Gets the mapped PhysicalConnector.  
     * @return PhysicalConnector which resides inside equipment. 
     */ 
 	@Override
    @Deprecated
    public PhysicalConnector getMappedPhysicalConnector() {
    	// Returns the first mapped connector, or null when the list is empty.
    	PhysicalConnector physicalConnector=null;
  		if (getMappedPhysicalConnectors()!=null && getMappedPhysicalConnectors().size()>0 ) {
  			physicalConnector=getMappedPhysicalConnectors().get(0);
  		}
  		
    	 return physicalConnector;
    }
    
    /**
     * Returns InventoryState.class
     * @return InventoryState.class
     */
 	@Override
    public Class getAdminStateEnumType() {
        // The setAdminState(AdminStateEnum) overload casts its argument to this same type.
        return oracle.communications.inventory.api.entity.InventoryState.class;
    }

    // Answers true for every instance at this level, regardless of its state.
    public boolean getAdminStateRestricted() {
    	return true;
    }
    /** 
     * This method returns True if the entity instance is a sharable consumable else false
     * @return boolean
     */
    public boolean isConsumableEntitySharable() {
		// Same shape as doesConsumerAllowSharedConsumption, but checks for a
		// ConsumableEntitySpecification and its may-be-shared flag.
		Specification mySpec = getSpecification();
		if(mySpec != null && mySpec instanceof ConsumableEntitySpecification){
			return((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
		} else {
			return false; 
		}
	}
    /**
     * Retrieves a collection of NetworkTarget pojos
     * @return A collection of NetworkTarget pojos
     */
    public Collection<NetworkTarget> getNetworkTargets() {
    	// Delegates entirely to the shared resolver instance, passing this interface.
    	return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this); 
    }
	// Any AdminStateEnum that is not an InventoryState makes this cast throw ClassCastException.
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		setAdminState((InventoryState)adminState);
		
	}
	// Static accessors, so a change through setKeepHistory affects every instance at once.
	public static boolean isKeepHistory() {
		return keepHistory;
	}
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}
	public static void setVisibility(
			BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}
	
	// Same lazy-wrapper rules as the other sets, but with PomsHashSet and the back-reference
	// masterVersion.
	@Override
    public Set<DeviceInterfaceVersion> getVersions(){
        if( versions == null ){
            versions = new PomsHashSet( null, this, "versions", DeviceInterface.class, DeviceInterfaceVersionDAO.class,  "masterVersion", false, true);
        }
        if( useWrapper && !( versions instanceof PomsHashSet ) ){
            if( versionsWrapper == null ){
                versionsWrapper = new PomsHashSet( versions, this, "versions", DeviceInterface.class, DeviceInterfaceVersionDAO.class,  "masterVersion", false, true);
            }else if( versions != versionsWrapper.getProxy() ){
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }else{
            return versions;
        }
        
    }

    // Same steps as setSubInterfaces, linking each version through setMasterVersion; only a
    // HashSet is accepted as the argument.
    public void setVersions( HashSet<DeviceInterfaceVersion> versions ){
        Set<DeviceInterfaceVersion> current = getVersions();
        if (current != versions) {
             if (current != null) {
                  current.clear();
             }
             if (versions != null) {
                  for (DeviceInterfaceVersion element : new ArrayList<DeviceInterfaceVersion>(versions)) {
                      ((DeviceInterfaceVersionDAO)element).setMasterVersion(this);
                  }
             }
        }
 
    }
	// Returns a new, unsaved version; nothing here links it to this interface or adds it to
	// getVersions.
	@Override
	public DeviceInterfaceVersionDAO makeVersionObject() {
		DeviceInterfaceVersionDAO obj = new DeviceInterfaceVersionDAO();

		return obj;
	}
    
    public void clearRelationships() {
    
        clearRelationships( true );
    }
    
    // Nulls the same references that preRemove clears, but without raising the handler event.
    // Owned collections are left untouched.
    public void clearRelationships(boolean clearRelsForSuperClass) {
    
        setSpecification( null );
        setSignalTerminationPoint( null );
        setLogicalDevice( null );
        setParentLogicalDevice( null );
        setParentInterface( null );
        setMappedPhysicalDevice( null );
        setSupportingEquipment( null );
        setRateCode( null );
        setRateCodeNominalBitRateUoM( null );
        setInterConnections( null );
        setCurrentAssignment( null );

        
    }
    
    
	
	// Creates a new role through the inherited makeEntity; it is not added to invRoles.
	@Override
	public DeviceInterfaceRole makeInvRoleInstance() {
		return makeEntity(DeviceInterfaceRole.class);
	}
	public TimePeriod getValidFor() {
        // The period is built lazily from the current start and end dates. On every call the
        // listener is pointed back at this instance. A cached period is built again when those
        // dates have changed.
        if(this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) 
        	this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        else 
        	this.validFor.setListener(this);
		return this.validFor;
	}
	// Stores the period as given, makes this instance its listener, then copies its dates into
	// startDate and endDate. Null clears startDate and sets endDate to the max date.
	public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();			
	}
    /*
     * Copies the validFor period into startDate and endDate; a missing end date becomes the max date.
     */
	private void synchronizeDates(){
		java.util.Date maxDate = Utils.getMaxDate();
		// Each date is set only when it differs, which avoids redundant setter calls and their
		// range logging. With a period that has start S and no end, startDate becomes S and
		// endDate the max date.
		if(validFor == null){
			if (getStartDate() != null) setStartDate(null);
			if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
		} else {
			java.util.Date validForStartDate = validFor.getStartDate();
			java.util.Date validForEndDate = validFor.getEndDate();	
			if (validForStartDate == null){
				if (getStartDate() != null) setStartDate(null);
			} else if (!validForStartDate.equals(getStartDate())) setStartDate(validForStartDate);
			if (validForEndDate == null){
				if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
			} else if (!validForEndDate.equals(getEndDate())) setEndDate(validForEndDate);
		}
	}

    // An end date that is already set is kept; null becomes Utils.getMaxDate().
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Clearing these lets the next populateTrackable, aboutToInsert or preUpdate(DescriptorEvent)
    // stamp the creator and both dates afresh.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // Fills createdDate only when it is missing, and applies the same lastModifiedDate rule as
    // aboutToInsert. User names are left to the descriptor events.
    protected void populateTrackable() {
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
    
    // Anything that is not a DeviceInterfaceAssignment makes this cast throw ClassCastException.
    @Override
    public void setCurrentAssignment(Assignment currentAssignment) {
        setCurrentAssignment((DeviceInterfaceAssignment) currentAssignment);
    }

    // The type registry chooses the concrete class, which is created through its no-argument
    // constructor. Access and instantiation failures are rethrown as IllegalArgumentException
    // carrying the cause's message. The new characteristic is not added to this interface.
    @Override
    public DeviceInterfaceCharacteristic makeCharacteristicInstance(){
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(DeviceInterfaceCharacteristic.class);
        try{
            return (DeviceInterfaceCharacteristic)concrete.newInstance();
        } catch(final IllegalAccessException iae) {  
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch(final InstantiationException ie) {  
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
            
  
    }
	
    // Built once from getCharacteristics and reused afterwards. Call resetCharacteristicMap to
    // make the next call build a new map.
    @Override
	public Map<String, DeviceInterfaceCharacteristic> getCharacteristicMap() {
        if (characteristicMap != null) {
            return characteristicMap;
        }
	    Set<DeviceInterfaceCharacteristic> set = getCharacteristics();
	    characteristicMap = new PomsCharacteristicMap(DeviceInterfaceCharacteristic.class, set);
	    return characteristicMap;
    }
	
	// Drops only the cached map; the characteristics themselves are unchanged.
	@Override
	public void resetCharacteristicMap() {
	    characteristicMap = null;
	}

}
