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
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignment;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.LogicalDeviceRole;
import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceVersion;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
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
 * All LogicalDevice subclasses share one table and are told apart by the ENTITYCLASS
 * discriminator. Every unique composite index contains entityId, the primary key, so each one is
 * unique by construction. They speed up lookups by class, state, name, id, device identifier or
 * entity code, but they do not stop two rows from sharing a name or id. The UPPER(...) function
 * indexes only serve queries that apply the same UPPER function to name, id, deviceIdentifier or
 * networkLocationEntityCode. Enum attributes are stored by constant name in 50-character columns,
 * so renaming a constant strands rows that hold the old name.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceBase")
@Table(name = "LogicalDevice")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name = "IDX_LD_CLS_AS_ID_EID", unique = "true", columnNames = {"entityClass", "adminState", "id", "entityId" }),
    @CompositeIndex(name = "IDX_LD_CLS_AS_EID", unique = "true", columnNames = {"entityClass", "adminState", "entityId" }),
    @CompositeIndex(name = "IDX_LD_CLS_NAME_EID", unique = "true", columnNames = {"entityClass", "name", "entityId" }),
    @CompositeIndex(name = "IDX_LD_CLS_ID_EID", unique = "true", columnNames = {"entityClass", "id", "entityId" }),
    @CompositeIndex(name = "IDX_LD_CLS_OS_EID", unique = "true", columnNames = {"entityClass", "objectState", "entityId" }),
    @CompositeIndex(name = "IDX_LD_EID_DI_CLS", unique = "true", columnNames = {"entityId", "deviceIdentifier", "entityClass" }),
    @CompositeIndex(name = "IDX_LD_EID_NLEC_CLS", unique = "true", columnNames = {"entityId", "networkLocationEntityCode", "entityClass" }),
}
)
@FunctionIndexList(functionIndex = {
    @FunctionIndex(name = "idx_ld_name_upper", unique = "false", functions = "UPPER(name)"),
    @FunctionIndex(name = "IDX_LD_UP_ID", unique = "false", functions = "UPPER(id)"),
    @FunctionIndex(name = "IDX_LD_UP_IDENTIFIER", unique = "false", functions = "UPPER(deviceIdentifier)"),
    @FunctionIndex(name = "IDX_LD_UP_NLEC", unique = "false", functions = "UPPER(networkLocationEntityCode)"),
}
)
public abstract class LogicalDeviceBaseDAO extends PersistentImpl 
  implements LogicalDevice {


    /*
     * Cached value for the oid property.
     */
    @Transient
    protected String oid = null;


    /*
     * Extended attributes for this class. 
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /*
     * Auto generated primary key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "LogicalDeviceSeqGen")
    protected long entityId;

    /*
     * Entity class for this instance.
     */
    protected String entityClass;

    /*
     * Version for optimistic locking.
     */
    @Version
    protected int entityVersion;

    //Attribute: id
    private String id;
    
    //Attribute: name
    private String name;
    
    //Attribute: description
    private String description;
    
    //Attribute: noSpec
    @Deprecated
    private boolean noSpec;
    
    //Attribute: nativeEMSName
    private String nativeEMSName;
    
    //Attribute: nativeEMSServiceState
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private EMSServiceState nativeEMSServiceState;
    
    //Attribute: nativeEMSAdminServiceState
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private EMSServiceState nativeEMSAdminServiceState;
    
    //Attribute: physicalLocation
    private String physicalLocation;
    
    //Attribute: deviceIdentifier
    @Column(length = 80)
    private String deviceIdentifier;
    
    //Attribute: networkLocationEntityCode
    @Column(length = 62)
    private String networkLocationEntityCode;
    
    //Attribute: deviceIdentifierSuffixNbr
    @Column(columnDefinition = "NUMBER(6,0)")
    private int deviceIdentifierSuffixNbr;
    
    //Attribute: isRootElement
    private boolean isRootElement;
    
    //Attribute: lastModifiedDate
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    //Attribute: lastModifiedUser
    private String lastModifiedUser;
    
    //Attribute: createdDate
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    //Attribute: createdUser
    private String createdUser;
    
    //Attribute: partition
    private String partition;
    
    //Attribute: owner
    private String owner;
    
    //Attribute: permissions
    private String permissions;
    
    //Attribute: startDate
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    
    //Attribute: endDate
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    
    //Attribute: adminState
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    
    //Attribute: objectState
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    
    //Attribute: activity
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;


    // This static flag is shared by every instance in the JVM, so changing it affects all logical
    // devices at once.
    private static boolean keepHistory = true;
    // A static value shared by every instance in the JVM. Subclasses can read it directly.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;

    @OneToMany(cascade= {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.LogicalDeviceVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected  Set<LogicalDeviceVersion> versions;
    // One wrapper is reused across getVersions calls. It is built only while useWrapper is on and
    // versions holds a set that is not already a PomsHashSet.
    @Transient
    private PomsHashSet<LogicalDeviceVersion> versionsWrapper = null;
    @Transient
    private TimePeriod validFor;
    // This field is skipped by both JPA and Java serialization, so a deserialized instance
    // rebuilds the map on first use.
    @Transient
    private transient Map<String, oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic> characteristicMap = null;
    
    //Relationship: specification
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="SPECIFICATION")
    private LogicalDeviceSpecificationDAO specification;
    
    //Relationship: deviceInterfaces
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=DeviceInterfaceDAO.class, mappedBy="logicalDevice" )
    @PrivateOwned
    @OrderColumn(name="LD_DEVICEINTERFACES_ORDER")
    private List<DeviceInterface> deviceInterfaces;
    @Transient
    private InvArrayList<DeviceInterface> deviceInterfacesWrapper  = null;

    // Relationship: allDeviceInterfaces (including those on EntityContainers)
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=DeviceInterfaceDAO.class, mappedBy="parentLogicalDevice" )
    @PrivateOwned
    private Set<DeviceInterface> allDeviceInterfaces;
    @Transient
    private InvHashSet<DeviceInterface> allDeviceInterfacesWrapper  = null;

    //Relationship: childLogicalDevices
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=LogicalDeviceLogicalDeviceRelDAO.class, mappedBy="parentLogicalDevice" )
    @PrivateOwned
    @OrderColumn(name="LD_CHILDLOGICALDEVICES_ORDER")
    private List<LogicalDeviceLogicalDeviceRel> childLogicalDevices;
    @Transient
    private InvArrayList<LogicalDeviceLogicalDeviceRel> childLogicalDevicesWrapper  = null;
    
    //Relationship: parentLogicalDevice
    @OneToOne(mappedBy="childLogicalDevice",cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    private LogicalDeviceLogicalDeviceRelBaseDAO parentLogicalDevice;
    
    //Relationship: networkNodes
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=NetNodeLogicalDeviceRelDAO.class, mappedBy="logicalDevice" )
    @PrivateOwned
    private Set<NetNodeLogicalDeviceRel> networkNodes;
    @Transient
    private InvHashSet<NetNodeLogicalDeviceRel> networkNodesWrapper  = null;
    
    //Relationship: mappedPhysicalDevices
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY, targetEntity=PhysicalDeviceDAO.class, mappedBy="mappedLogicalDevice" )
    @OrderColumn(name="LD_MAPPEDPHYSICALDEVICES_ORDER")
    private List<PhysicalDevice> mappedPhysicalDevices;
    @Transient
    private InvArrayList<PhysicalDevice> mappedPhysicalDevicesWrapper  = null;
    
    //Relationship: place
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=PlaceLogicalDeviceRelDAO.class, mappedBy="logicalDevice" )
    @PrivateOwned
    private Set<PlaceLogicalDeviceRel> place;
    @Transient
    private InvHashSet<PlaceLogicalDeviceRel> placeWrapper  = null;
    
    //Relationship: mediaResources
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=MediaResourceLogicalDeviceRelDAO.class, mappedBy="logicalDevice" )
    @PrivateOwned
    private Set<MediaResourceLogicalDeviceRel> mediaResources;
    @Transient
    private InvHashSet<MediaResourceLogicalDeviceRel> mediaResourcesWrapper  = null;
    
    //Relationship: propertyLocation
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="PROPERTYLOCATION")
    private PropertyLocationDAO propertyLocation;
    
    //Relationship: networkEntityCode
    @OneToOne(mappedBy="logicalDevice",cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    private NetworkEntityCodeDAO networkEntityCode;
    
    //Relationship: currentAssignment
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="CURRENTASSIGNMENT")
    private LogicalDeviceAssignmentDAO currentAssignment;
    
    //Relationship: configurations
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=LogicalDeviceConfigurationVersionDAO.class, mappedBy="logicalDevice" )
    @PrivateOwned
    @OrderColumn(name="CONFIGURATIONS_ORDER")
    private List<LogicalDeviceConfigurationVersion> configurations;
    @Transient
    private InvArrayList<LogicalDeviceConfigurationVersion> configurationsWrapper  = null;
    
    //Relationship: characteristics
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=LogicalDeviceCharacteristicDAO.class, mappedBy="charOwner" )
    @PrivateOwned
    private Set<LogicalDeviceCharacteristic> characteristics;
    @Transient
    private InvHashSet<LogicalDeviceCharacteristic> characteristicsWrapper  = null;
    
    //Relationship: groups
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=InvGroupRefDAO.class, mappedBy="logicalDevice" )
    @PrivateOwned
    private Set<InvGroupRef> groups;
    @Transient
    private InvHashSet<InvGroupRef> groupsWrapper  = null;
    
    //Relationship: invRoles
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=LogicalDeviceRoleDAO.class, mappedBy="roleEnabled" )
    @PrivateOwned
    private Set<LogicalDeviceRole> invRoles;
    @Transient
    private InvHashSet<LogicalDeviceRole> invRolesWrapper  = null;
    /*
     * 
     * Flag to indicate if entity object has been converted
     * transient
     */
    @Transient
    protected boolean isTransient = true;

    /*
     * 
     * Convenient flag to indicate if collection wrappers
     * should be used. If they are used, they in turn delegate
     * calls to the collection and set any appropriate flags.
     * 
     * If this flag is false, the code calls the apis directly,
     * basically the plain get/set. The benefit of this flag
     * is that it allows the callbacks to operate directly
     * on the entity, thus avoiding an extra stack.
     * 
     */
    @Transient
    protected boolean useWrapper = true;
  
    
    /**  
     * Determine if the named field is populated.
     * @deprecated use isDirty instead
     * @param fieldName - name of field
     * @return true if the provided field is populated and false otherwise
     */        
    @Deprecated
    public boolean isPopulated(String fieldName) {
    	return isDirty(fieldName);
    }
    
    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean.
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    
    /**  
     * Does nothing.
     * @deprecated no longer used
     * @param  fieldName - name of field
     */
    @Deprecated
	public void unpopulate(String fieldName) {
    }    
    
    /**
     * Default constructor for a LogicalDeviceDAO object.
     */
    
    public LogicalDeviceBaseDAO() {
        super();
        // This runs for every new instance, including ones the persistence layer builds before
        // filling them from a row. endDate becomes the maximum date, and createdDate and
        // lastModifiedDate become now, because lastModifiedDate is still null at this point.
        // startDate has already been set by its field initializer. A subclass override of
        // populateAttributes, populateTimeBound or populateTrackable is called before that
        // subclass's own field initializers have run.
        populateAttributes();
    }

    /**
     * Override of equals. Returns true if this object is 'equal' to the given
     * object. The objects are equal if it is a LogicalDevice and the oids are equal.
     *
     * @param obj - an object to compare to
     * @return true if the this object is 'equal' to the other object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LogicalDeviceBaseDAO) {
            Persistent persistent = (Persistent) obj;
            // Two devices are equal when both have an oid and the oids match. Since the oid
            // includes the runtime class name, instances of different subclasses never match.
            // While either side has no oid, comparison falls back to the inherited equals.
            return (getOid()!=null && persistent.getOid() != null)?getOid().toString().equals(persistent.getOid().toString()):super.equals(obj);
        }
        return false;
    }

    /**
     * Override of hashCode. Ensures that the hashValue for objects that are
     * equal are identical.
     *
     * @return the hash value
     */
    @Override
    public int hashCode() {
        // Unsaved instances (entityId 0) hash to 0. The hash changes once entityId is assigned and
        // getOid starts returning a value.
        return (getOid() == null) ? 0 : getOid().hashCode();
    }

    private static final String[] keyFieldNames = new String[]{
      "id"
      
    };

    @Override
    public Identifier makeIdentifier() {
        // Business identity is the id attribute alone; name and the other fields take no part.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Will copy all the primitive attributes of the logical device. 
     * @param obj LogicalDevice
     */
    public void copyTo(LogicalDeviceBaseDAO obj) {
    	copyTo(obj, false);
    }
    
    /**
     * will copy all the attributes of the logical device if
     * dirtyFieldOnly is marked as false.   If marked as true,
     * it will copy only dirty fields and ignore non-dirty fields.
     *  If the source object has no
     * primitive fields dirty, the target will NOT be modified. 
     * 
     * @param obj LogicalDevice
     * @param dirtyFieldOnly boolean
     */
    public void copyTo(LogicalDeviceBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if (obj != null) {
        	// In dirty-only mode, a source with no dirty fields leaves the target untouched,
        	// including validFor and extended attributes.
        	if (dirtyFieldOnly && !this.isDirty()) { 
        		return;
        	}
        	
        	Set<String> dirtySet = null;
        	HashMap<String,String> dirtyMap = new HashMap<String,String>();
        	
        	if (dirtyFieldOnly) {
        		// Only names returned by getDirtyAttributeNames and tested below are copied.
        		// entityId, entityVersion and relationships are never copied.
        		dirtySet = this.getDirtyAttributeNames(this);
        		for (String dirtyAttribute : dirtySet) {
        			dirtyMap.put(dirtyAttribute, dirtyAttribute);
        		}
        	}
        	
        	
            // validFor is copied in both modes and before the dates. setValidFor on the target
            // rewrites its startDate and endDate, and in full mode the explicit date copies below
            // then overwrite them. In dirty-only mode the target's dates come from the cloned
            // period unless startDate or endDate is itself dirty. getValidFor never returns null
            // here: it builds this instance's period if none exists yet.
            obj.setValidFor((this.getValidFor() != null ? this.getValidFor().clone() : null));
            
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null))) {
                obj.setId((this.getId() != null ? this.getId() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
                obj.setName((this.getName() != null ? this.getName() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
                obj.setDescription((this.getDescription() != null ? this.getDescription() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("noSpec") != null))) {
                obj.setNoSpec(this.getNoSpec());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSName") != null))) {
                obj.setNativeEMSName((this.getNativeEMSName() != null ? this.getNativeEMSName() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSServiceState") != null))) {
                obj.setNativeEMSServiceState(this.getNativeEMSServiceState());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSAdminServiceState") != null))) {
                obj.setNativeEMSAdminServiceState(this.getNativeEMSAdminServiceState());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("physicalLocation") != null))) {
                obj.setPhysicalLocation((this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("deviceIdentifier") != null))) {
                obj.setDeviceIdentifier((this.getDeviceIdentifier() != null ? this.getDeviceIdentifier() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("networkLocationEntityCode") != null))) {
                obj.setNetworkLocationEntityCode((this.getNetworkLocationEntityCode() != null ? this.getNetworkLocationEntityCode() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("deviceIdentifierSuffixNbr") != null))) {
                obj.setDeviceIdentifierSuffixNbr(this.getDeviceIdentifierSuffixNbr());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isRootElement") != null))) {
                obj.setIsRootElement(this.getIsRootElement());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
                // Dates are cloned so that source and target do not share a mutable Date. Strings
                // and enums are assigned directly.
                obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
                obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
                obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
                obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
                obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
                obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
                obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
                obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
                obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone() : null));
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
                obj.setAdminState(this.getAdminState());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
                obj.setObjectState(this.getObjectState());
            }
            
            if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
                obj.setActivity(this.getActivity());
            }
            

            // Extended attributes are replaced in both modes. The values themselves are shared,
            // not copied. Copying onto this same instance empties the map, because clear runs
            // before putAll reads it.
            obj.getExtendedAttributes().clear();
            obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
            
        }
    }

    
    public void copyPrimitiveTypesTo(LogicalDevice target) {
        if (target != null) {
        	
        	
            // The target must be a LogicalDeviceBaseDAO, or the cast throws ClassCastException.
            // Unlike copyTo, this copies every listed field whether dirty or not, and leaves
            // validFor and extended attributes alone.
            LogicalDeviceBaseDAO obj = (LogicalDeviceBaseDAO)target;
            
            
            
            obj.setId((this.getId() != null ? this.getId() : null));
            
            
            
            obj.setName((this.getName() != null ? this.getName() : null));
            
            
            
            obj.setDescription((this.getDescription() != null ? this.getDescription() : null));
            
            
            
            obj.setNoSpec(this.getNoSpec());
            
            
            
            obj.setNativeEMSName((this.getNativeEMSName() != null ? this.getNativeEMSName() : null));
            
            
            
            obj.setNativeEMSServiceState(this.getNativeEMSServiceState());
            
            
            
            obj.setNativeEMSAdminServiceState(this.getNativeEMSAdminServiceState());
            
            
            
            obj.setPhysicalLocation((this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null));
            
            
            
            obj.setDeviceIdentifier((this.getDeviceIdentifier() != null ? this.getDeviceIdentifier() : null));
            
            
            
            obj.setNetworkLocationEntityCode((this.getNetworkLocationEntityCode() != null ? this.getNetworkLocationEntityCode() : null));
            
            
            
            obj.setDeviceIdentifierSuffixNbr(this.getDeviceIdentifierSuffixNbr());
            
            
            
            obj.setIsRootElement(this.getIsRootElement());
            
            
            
            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));
            
            
            
            obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
            
            
            
            obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
            
            
            
            obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
            
            
            
            obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
            
            
            
            obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
            
            
            
            obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
            
            
            
            obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone() : null));
            
            
            
            obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone() : null));
            
            
            
            obj.setAdminState(this.getAdminState());
            
            
            
            obj.setObjectState(this.getObjectState());
            
            
            
            obj.setActivity(this.getActivity());
            
            
            
        }
    }
    
    public void copyFKRelationsTo(LogicalDevice target) {
    }
    
    public Class getEntityType() {
        // Returns the interface type, not the runtime DAO class.
        return LogicalDevice.class;
    }

    protected String getFieldName(String fieldName) {
        // Example: "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Get the optimistic locking for this entity.
     *
     * @return int version value
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Set the optimistic locking for this entity.
     *
     * @param entityVersion version value
     */
    public void setEntityVersion(int entityVersion) {
        // This is the @Version value used for optimistic locking. isTransient also reads it.
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }
    
    /**
     * Get the Map of extended (dynamic) attributes
     *
     * @return Map of extended attributes.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            // The map is created on first access, so this never returns null. It is @Transient and
            // is not stored with the entity.
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }
    
    /**
     * Get the value for the extended (dynamic) attribute
     *
     * @param name - name of the extended attribute.
     * @return value of the specified extended attribute
     */
    public <T extends Object> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller
        // assigns the result. Unknown names return null.
        return (T) extendedAttributes.get(name);
    }
    
    /**
     * Set the value for the extended (dynamic) attribute
     *
     * @param name -  Name of the extended attribute
     * @param value - New value of the extended attribute
     * @return old value or null if the value doesn't currently exist
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // A null value is stored as a mapping, not removed.
        return extendedAttributes.put(name, value);
    }

    /**
     * Externally unique alphanumeric identifier of the Logical Device.
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Externally unique alphanumeric identifier of the Logical Device.
     * @param id - the id to set
     */
    public void setId(String id) {
        // Rejects any leading or trailing character that String.trim removes, which covers tabs
        // and line breaks as well as spaces. " LD1" throws; "LD 1" and null are accepted.
        if ((id != null) && (!id.equals(id.trim()))) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id;

        
    }

    /**
     * Externally unique natural language name of the Logical Device.
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Externally unique natural language name of the Logical Device.
     * @param name - the name to set
     */
    public void setName(String name) {
        this.name = name;

        
    }

    /**
     * Natural language description of the instance.
     * @return description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Natural language description of the instance.
     * @param description - the description to set
     */
    public void setDescription(String description) {
        this.description = description;

        
    }

    /**
     * Specifies if the logical device was created automatically by EMS and Specification was not found.
     * @return noSpec
     */
    public boolean getNoSpec() {
        return this.noSpec;
    }

    /**
     * Specifies if the logical device was created automatically by EMS and Specification was not found.
     * @param noSpec - the noSpec to set
     */
    public void setNoSpec(boolean noSpec) {
        this.noSpec = noSpec;

        
    }

    /**
     * The name of the logical device as used in the EMS.
     * @return nativeEMSName
     */
    public String getNativeEMSName() {
        return this.nativeEMSName;
    }

    /**
     * The name of the logical device as used in the EMS.
     * @param nativeEMSName - the nativeEMSName to set
     */
    public void setNativeEMSName(String nativeEMSName) {
        this.nativeEMSName = nativeEMSName;

        
    }

    /**
     * The in-service state of the logical device as determined by the EMS. May be null.
     * @return nativeEMSServiceState
     */
    public EMSServiceState getNativeEMSServiceState() {
        return this.nativeEMSServiceState;
    }

    /**
     * The in-service state of the logical device as determined by the EMS. May be null.
     * @param nativeEMSServiceState - the nativeEMSServiceState to set
     */
    public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
        this.nativeEMSServiceState = nativeEMSServiceState;

        
    }

    /**
     * The Admin in-service state of the logical device as determined by the EMS. May be null.
     * @return nativeEMSAdminServiceState
     */
    public EMSServiceState getNativeEMSAdminServiceState() {
        return this.nativeEMSAdminServiceState;
    }

    /**
     * The Admin in-service state of the logical device as determined by the EMS. May be null.
     * @param nativeEMSAdminServiceState - the nativeEMSAdminServiceState to set
     */
    public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
        this.nativeEMSAdminServiceState = nativeEMSAdminServiceState;

        
    }

    /**
     * The physical location address where the logical device is deployed.
     * @return physicalLocation
     */
    public String getPhysicalLocation() {
        return this.physicalLocation;
    }

    /**
     * The physical location address where the logical device is deployed.
     * @param physicalLocation - the physicalLocation to set
     */
    public void setPhysicalLocation(String physicalLocation) {
        this.physicalLocation = physicalLocation;

        
    }

    /**
     * The device identifier for the logical device.
     * @return deviceIdentifier
     */
    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    /**
     * The device identifier for the logical device.
     * @param deviceIdentifier - the deviceIdentifier to set
     */
    public void setDeviceIdentifier(String deviceIdentifier) {
        // No length check is made here, though the column holds 80 characters.
        this.deviceIdentifier = deviceIdentifier;

        
    }

    /**
     * The network location entity code for the logical device.
     * @return networkLocationEntityCode
     */
    public String getNetworkLocationEntityCode() {
        return this.networkLocationEntityCode;
    }

    /**
     * The network location entity code for the logical device.
     * @param networkLocationEntityCode - the networkLocationEntityCode to set
     */
    public void setNetworkLocationEntityCode(String networkLocationEntityCode) {
        // No length check is made here, though the column holds 62 characters.
        this.networkLocationEntityCode = networkLocationEntityCode;

        
    }

    /**
     * The unique trailing increment number added to a device identifier.
     * @return deviceIdentifierSuffixNbr
     */
    public int getDeviceIdentifierSuffixNbr() {
        return this.deviceIdentifierSuffixNbr;
    }

    /**
     * The unique trailing increment number added to a device identifier.
     * @param deviceIdentifierSuffixNbr - the deviceIdentifierSuffixNbr to set
     */
    public void setDeviceIdentifierSuffixNbr(int deviceIdentifierSuffixNbr) {
        // The NUMBER(6,0) column holds whole numbers of up to six digits, for example 999999 or
        // -999999. This setter accepts any int without checking.
        this.deviceIdentifierSuffixNbr = deviceIdentifierSuffixNbr;

        
    }

    /**
     * Indicates whether this logical device is a root element.
     * @return isRootElement
     */
    public boolean getIsRootElement() {
        return this.isRootElement;
    }

    /**
     * Indicates whether this logical device is a root element.
     * @param isRootElement - the isRootElement to set
     */
    public void setIsRootElement(boolean isRootElement) {
        this.isRootElement = isRootElement;

        
    }

    /**
     * The date and time of the last modification of the logical device.
     * @return lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    /**
     * The date and time of the last modification of the logical device.
     * @param lastModifiedDate - the lastModifiedDate to set
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        
    	// Out-of-range dates are logged as fatal but still stored; nothing is thrown. A null value
    	// skips both checks.
    	Date maxDate = Utils.getMaxDate();
    	if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", 
    		    new Object[]{"lastModifiedDate", maxDate} );
    	}
    	Date minDate = Utils.getMinDate();
    	if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
    				new Object[]{"lastModifiedDate", minDate} );
    	}
        this.lastModifiedDate = lastModifiedDate;

        
    }

    /**
     * The system user who last modified this entity.
     * @return lastModifiedUser
     */
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    /**
     * The system user who last modified this entity.
     * @param lastModifiedUser - the lastModifiedUser to set
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;

        
    }

    /**
     * The date and time when the logical device was created.
     * @return createdDate
     */
    public Date getCreatedDate() {
        return this.createdDate;
    }

    /**
     * The date and time when the logical device was created.
     * @param createdDate - the createdDate to set
     */
    public void setCreatedDate(Date createdDate) {
        
    	// Same range logging as setLastModifiedDate: the value is stored even when outside the
    	// range.
    	Date maxDate = Utils.getMaxDate();
    	if (createdDate != null && createdDate.after(maxDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", 
    		    new Object[]{"createdDate", maxDate} );
    	}
    	Date minDate = Utils.getMinDate();
    	if (createdDate != null && createdDate.before(minDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
    				new Object[]{"createdDate", minDate} );
    	}
        this.createdDate = createdDate;

        
    }

    /**
     * The system user who created this entity.
     * @return createdUser
     */
    public String getCreatedUser() {
        return this.createdUser;
    }

    /**
     * The system user who created this entity.
     * @param createdUser - the createdUser to set
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;

        
    }

    /**
     * Group based partitioning value.
     * @return partition
     */
    public String getPartition() {
        return this.partition;
    }

    /**
     * Group based partitioning value.
     * @param partition - the partition to set
     */
    public void setPartition(String partition) {
        this.partition = partition;

        
    }

    /**
     * Primary group owner for the entity.
     * @return owner
     */
    public String getOwner() {
        return this.owner;
    }

    /**
     * Primary group owner for the entity.
     * @param owner - the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;

        
    }

    /**
     * Visibility/permissions control.
     * @return permissions
     */
    public String getPermissions() {
        return this.permissions;
    }

    /**
     * Visibility/permissions control.
     * @param permissions - the permissions to set
     */
    public void setPermissions(String permissions) {
        this.permissions = permissions;

        
    }

    /**
     * Date and time when this entity begins to be valid
     * @return startDate
     */
    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Date and time when this entity begins to be valid
     * @param startDate - the startDate to set
     */
    public void setStartDate(Date startDate) {
        
    	// Same range logging as setLastModifiedDate: the value is stored even when outside the
    	// range.
    	Date maxDate = Utils.getMaxDate();
    	if (startDate != null && startDate.after(maxDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", 
    		    new Object[]{"startDate", maxDate} );
    	}
    	Date minDate = Utils.getMinDate();
    	if (startDate != null && startDate.before(minDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
    				new Object[]{"startDate", minDate} );
    	}
        this.startDate = startDate;

        
    }

    /**
     * Date and time when this entity ceases to be valid
     * @return endDate
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Date and time when this entity ceases to be valid
     * @param endDate - the endDate to set
     */
    public void setEndDate(Date endDate) {
        
    	// Same range logging as setLastModifiedDate: the value is stored even when outside the
    	// range.
    	Date maxDate = Utils.getMaxDate();
    	if (endDate != null && endDate.after(maxDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", 
    		    new Object[]{"endDate", maxDate} );
    	}
    	Date minDate = Utils.getMinDate();
    	if (endDate != null && endDate.before(minDate)) {
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
    				new Object[]{"endDate", minDate} );
    	}
        this.endDate = endDate;

        
    }

    /**
     * Administrative state of the entity.
     * @return adminState
     */
    public InventoryState getAdminState() {
        return this.adminState;
    }

    /**
     * Administrative state of the entity.
     * @param adminState - the adminState to set
     */
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;

        
    }

    /**
     * The current object state of the entity.
     * @return objectState
     */
    public ObjectState getObjectState() {
        return this.objectState;
    }

    /**
     * The current object state of the entity.
     * @param objectState - the objectState to set
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;

        
    }

    /**
     * The activity being performed on the entity.
     * @return activity
     */
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * The activity being performed on the entity.
     * @param activity - the activity to set
     */
    public void setActivity(Activity activity) {
        this.activity = activity;

        
    }

    /**
     * The Logical Device Specification.
     * @return specification
     */
    public LogicalDeviceSpecification getSpecification() {
        return this.specification;
    }

    /**
     * The Logical Device Specification.
     * @param specificationValue - the specification to set
     */
    public void setSpecification(LogicalDeviceSpecification specificationValue) {
         // A value that is not a LogicalDeviceSpecificationDAO throws ClassCastException. Null
         // clears the reference.
         LogicalDeviceSpecificationDAO specification = (LogicalDeviceSpecificationDAO)specificationValue;
    // The related object is persisted at once only when all of these hold: a transaction is
    // active, this entity is already managed (not transient, not detached), and the specification
    // is new and not deleted. Otherwise it is just assigned, and the PERSIST cascade on the
    // mapping applies when this entity itself is persisted.
    if (this.isTransactionActive() && specification != null && !specification.isDeleted() && isPersistent() && specification.isTransient()) {
    	getPersistenceManager().persist(specification);
    }
    this.specification = specification;

        
    }

    /**
     * Collection of Device Interfaces associated with a Logical Device.
     * @return deviceInterfaces
     */
    public List<DeviceInterface> getDeviceInterfaces() {
         if (deviceInterfaces == null) {
        // A new device starts with an InvArrayList that has no backing list, so this getter never
        // returns null.
        deviceInterfaces = new InvArrayList(null, this, "LD_DEVICEINTERFACES_ORDER", "deviceInterfaces", LogicalDevice.class, DeviceInterfaceBaseDAO.class, "logicalDevice", false, true);
    }
    // The persistence layer may fill the field with its own list. In that case one cached wrapper
    // is returned, re-pointed with setProxy whenever the field holds a different list object.
    // While useWrapper is off (during insert, update and delete), the raw field is returned
    // instead.
    if (useWrapper && !(deviceInterfaces instanceof InvArrayList)) {
    	if (deviceInterfacesWrapper == null) {
    		deviceInterfacesWrapper = new InvArrayList(deviceInterfaces, this, "LD_DEVICEINTERFACES_ORDER", "deviceInterfaces", LogicalDevice.class, DeviceInterfaceBaseDAO.class, "logicalDevice", false, true);
    	} else if (deviceInterfaces != deviceInterfacesWrapper.getProxy()) {
    		deviceInterfacesWrapper.setProxy(deviceInterfaces);
    	}
    	return deviceInterfacesWrapper;     
    }
    return deviceInterfaces;
        
    }

    /**
     * Collection of Device Interfaces associated with a Logical Device.
     * @param deviceInterfaces - the deviceInterfaces to set
     */
    public void setDeviceInterfaces(List<DeviceInterface> deviceInterfaces) {
    //bi dir
    List<DeviceInterface> current = getDeviceInterfaces();
    // The check is by identity, so passing back the very list this getter returned does nothing.
    if (current != deviceInterfaces) {
        if (current != null) {
            // Old members are removed through the getter's collection, which is the wrapper when
            // one is in use. The new elements are not added here; each is only given this device
            // as its logicalDevice. A null argument just clears.
            current.clear();
        }
        if (deviceInterfaces != null) {
            // Each element must be a DeviceInterfaceBaseDAO, or the cast throws ClassCastException
            // after the current list has already been cleared.
            for (DeviceInterface element : new ArrayList<DeviceInterface>(deviceInterfaces)) {
                ((DeviceInterfaceBaseDAO)element).setLogicalDevice(this);
            }
        }
    }

        
    }


    /**
     * Collection of all Device Interfaces associated with a Logical Device.
     * @return allDeviceInterfaces
     */
    public Set<DeviceInterface> getAllDeviceInterfaces() {
         if (allDeviceInterfaces == null) {
        allDeviceInterfaces = new InvHashSet<>(null, this, "allDeviceInterfaces", LogicalDevice.class, DeviceInterfaceBaseDAO.class, "parentLogicalDevice", false, true);
    }
    if (useWrapper && !(allDeviceInterfaces instanceof InvHashSet)) {
    	if (allDeviceInterfacesWrapper == null) {
    		allDeviceInterfacesWrapper = new InvHashSet(allDeviceInterfaces, this, "allDeviceInterfaces", LogicalDevice.class, DeviceInterfaceBaseDAO.class, "parentLogicalDevice", false, true);
    	} else if (allDeviceInterfaces != allDeviceInterfacesWrapper.getProxy()) {
    		allDeviceInterfacesWrapper.setProxy(allDeviceInterfaces);
    	}
    	return allDeviceInterfacesWrapper;     
    }
    return allDeviceInterfaces;

    }

    /**
     * Collection of all Device Interfaces associated with a Logical Device.
     * @param allDeviceInterfaces - the allDeviceInterfaces to set
     */
    public void setAllDeviceInterfaces(Set<DeviceInterface> allDeviceInterfaces) {
    //bi dir
    // Same steps as setDeviceInterfaces. Elements get this device through setParentLogicalDevice,
    // the mappedBy side of allDeviceInterfaces.
    Set<DeviceInterface> current = getAllDeviceInterfaces();
    if (current != allDeviceInterfaces) {
        if (current != null) {
            current.clear();
        }
        if (allDeviceInterfaces != null) {
            for (DeviceInterface element : new ArrayList<DeviceInterface>(allDeviceInterfaces)) {
                ((DeviceInterfaceBaseDAO)element).setParentLogicalDevice(this);
            }
        }
    }
    }

    /**
     * Collection of all Logical Device to Logical Device Relationships.
     * @return childLogicalDevices
     */
    public List<LogicalDeviceLogicalDeviceRel> getChildLogicalDevices() {
         if (childLogicalDevices == null) {
        childLogicalDevices = new InvArrayList(null, this, "LD_CHILDLOGICALDEVICES_ORDER", "childLogicalDevices", LogicalDevice.class, LogicalDeviceLogicalDeviceRelBaseDAO.class, "parentLogicalDevice", false, true);
    }
    if (useWrapper && !(childLogicalDevices instanceof InvArrayList)) {
    	if (childLogicalDevicesWrapper == null) {
    		childLogicalDevicesWrapper = new InvArrayList(childLogicalDevices, this, "LD_CHILDLOGICALDEVICES_ORDER", "childLogicalDevices", LogicalDevice.class, LogicalDeviceLogicalDeviceRelBaseDAO.class, "parentLogicalDevice", false, true);
    	} else if (childLogicalDevices != childLogicalDevicesWrapper.getProxy()) {
    		childLogicalDevicesWrapper.setProxy(childLogicalDevices);
    	}
    	return childLogicalDevicesWrapper;     
    }
    return childLogicalDevices;
        
    }

    /**
     * Collection of all Logical Device to Logical Device Relationships.
     * @param childLogicalDevices - the childLogicalDevices to set
     */
    public void setChildLogicalDevices(List<LogicalDeviceLogicalDeviceRel> childLogicalDevices) {
    //bi dir
    List<LogicalDeviceLogicalDeviceRel> current = getChildLogicalDevices();
    if (current != childLogicalDevices) {
        if (current != null) {
            current.clear();
        }
        if (childLogicalDevices != null) {
            for (LogicalDeviceLogicalDeviceRel element : new ArrayList<LogicalDeviceLogicalDeviceRel>(childLogicalDevices)) {
                ((LogicalDeviceLogicalDeviceRelBaseDAO)element).setParentLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Representation of a Logical Device to Logical Device Relationship.
     * @return parentLogicalDevice
     */
    public LogicalDeviceLogicalDeviceRel getParentLogicalDevice() {
        return this.parentLogicalDevice;
    }

    /**
     * Representation of a Logical Device to Logical Device Relationship.
     * @param parentLogicalDevice - the parentLogicalDevice to set
     */
    // INTERNAL: allows for setting one side without the other
    public void setParentLogicalDeviceOnly(LogicalDeviceLogicalDeviceRel parentLogicalDevice) {
        this.parentLogicalDevice = (LogicalDeviceLogicalDeviceRelBaseDAO)parentLogicalDevice;
    }

    /**
     * Representation of a Logical Device to Logical Device Relationship.
     * @param parentLogicalDeviceValue - the parentLogicalDevice to set
     */
    public void setParentLogicalDevice(LogicalDeviceLogicalDeviceRel parentLogicalDeviceValue) {
    //bi dir
    LogicalDeviceLogicalDeviceRelBaseDAO parentLogicalDevice = (LogicalDeviceLogicalDeviceRelBaseDAO)parentLogicalDeviceValue;
    
    getParentLogicalDevice();
    LogicalDeviceLogicalDeviceRel existingObj = this.parentLogicalDevice;
    
    if (parentLogicalDevice != existingObj) {
        // Clearing this side first, and detaching the old partner through
        // setChildLogicalDeviceOnly, updates each side exactly once instead of bouncing between
        // the two setters.
        this.parentLogicalDevice = null;
        if (existingObj != null && ! existingObj.isDeleted()) {
            ((LogicalDeviceLogicalDeviceRelBaseDAO)existingObj).setChildLogicalDeviceOnly(null);
        }
        if (this.isTransactionActive() && parentLogicalDevice != null && !parentLogicalDevice.isDeleted() && isPersistent() && parentLogicalDevice.isTransient()) {
                getPersistenceManager().persist(parentLogicalDevice);
        }
        // The field is assigned before the new partner is told. If the partner calls back into
        // this setter with this same relationship, the identity check at the top ends the
        // exchange. Deleted partners are neither detached nor updated.
        this.parentLogicalDevice = parentLogicalDevice;
        
        if (parentLogicalDevice != null && ! parentLogicalDevice.isDeleted()) {
            parentLogicalDevice.setChildLogicalDevice(this);
        }
    }

        
    }


    /**
     * Association of a Logical Device to a Network Node.
     * @return networkNodes
     */
    public Set<NetNodeLogicalDeviceRel> getNetworkNodes() {
         if (networkNodes == null) {
        networkNodes = new InvHashSet<>(null, this, "networkNodes", LogicalDevice.class, NetNodeLogicalDeviceRelBaseDAO.class, "logicalDevice", false, true);
    }
    if (useWrapper && !(networkNodes instanceof InvHashSet)) {
    	if (networkNodesWrapper == null) {
    		networkNodesWrapper = new InvHashSet(networkNodes, this, "networkNodes", LogicalDevice.class, NetNodeLogicalDeviceRelBaseDAO.class, "logicalDevice", false, true);
    	} else if (networkNodes != networkNodesWrapper.getProxy()) {
    		networkNodesWrapper.setProxy(networkNodes);
    	}
    	return networkNodesWrapper;     
    }
    return networkNodes;
        
    }

    /**
     * Association of a Logical Device to a Network Node.
     * @param networkNodes - the networkNodes to set
     */
    public void setNetworkNodes(Set<NetNodeLogicalDeviceRel> networkNodes) {
    //bi dir
    Set<NetNodeLogicalDeviceRel> current = getNetworkNodes();
    if (current != networkNodes) {
        if (current != null) {
            current.clear();
        }
        if (networkNodes != null) {
            for (NetNodeLogicalDeviceRel element : new ArrayList<NetNodeLogicalDeviceRel>(networkNodes)) {
                ((NetNodeLogicalDeviceRelBaseDAO)element).setLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Collection of Physical Devices mapped to a Logical Device.
     * @return mappedPhysicalDevices
     */
    public List<PhysicalDevice> getMappedPhysicalDevices() {
         if (mappedPhysicalDevices == null) {
        // This is the only one-to-many here without REMOVE cascade and @PrivateOwned, and the only
        // collection built with false as the last flag.
        mappedPhysicalDevices = new InvArrayList(null, this, "LD_MAPPEDPHYSICALDEVICES_ORDER", "mappedPhysicalDevices", LogicalDevice.class, PhysicalDeviceBaseDAO.class, "mappedLogicalDevice", false, false);
    }
    if (useWrapper && !(mappedPhysicalDevices instanceof InvArrayList)) {
    	if (mappedPhysicalDevicesWrapper == null) {
    		mappedPhysicalDevicesWrapper = new InvArrayList(mappedPhysicalDevices, this, "LD_MAPPEDPHYSICALDEVICES_ORDER", "mappedPhysicalDevices", LogicalDevice.class, PhysicalDeviceBaseDAO.class, "mappedLogicalDevice", false, false);
    	} else if (mappedPhysicalDevices != mappedPhysicalDevicesWrapper.getProxy()) {
    		mappedPhysicalDevicesWrapper.setProxy(mappedPhysicalDevices);
    	}
    	return mappedPhysicalDevicesWrapper;     
    }
    return mappedPhysicalDevices;
        
    }

    /**
     * Collection of Physical Devices mapped to a Logical Device.
     * @param mappedPhysicalDevices - the mappedPhysicalDevices to set
     */
    public void setMappedPhysicalDevices(List<PhysicalDevice> mappedPhysicalDevices) {
    //bi dir
    List<PhysicalDevice> current = getMappedPhysicalDevices();
    if (current != mappedPhysicalDevices) {
        if (current != null) {
            current.clear();
        }
        if (mappedPhysicalDevices != null) {
            for (PhysicalDevice element : new ArrayList<PhysicalDevice>(mappedPhysicalDevices)) {
                ((PhysicalDeviceBaseDAO)element).setMappedLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Collection of Place assignments made to a Logical Device.
     * @return place
     */
    public Set<PlaceLogicalDeviceRel> getPlace() {
         if (place == null) {
        place = new InvHashSet<>(null, this, "place", LogicalDevice.class, PlaceLogicalDeviceRelBaseDAO.class, "logicalDevice", false, true);
    }
    if (useWrapper && !(place instanceof InvHashSet)) {
    	if (placeWrapper == null) {
    		placeWrapper = new InvHashSet(place, this, "place", LogicalDevice.class, PlaceLogicalDeviceRelBaseDAO.class, "logicalDevice", false, true);
    	} else if (place != placeWrapper.getProxy()) {
    		placeWrapper.setProxy(place);
    	}
    	return placeWrapper;     
    }
    return place;
        
    }

    /**
     * Collection of Place assignments made to a Logical Device.
     * @param place - the place to set
     */
    public void setPlace(Set<PlaceLogicalDeviceRel> place) {
    //bi dir
    Set<PlaceLogicalDeviceRel> current = getPlace();
    if (current != place) {
        if (current != null) {
            current.clear();
        }
        if (place != null) {
            for (PlaceLogicalDeviceRel element : new ArrayList<PlaceLogicalDeviceRel>(place)) {
                ((PlaceLogicalDeviceRelBaseDAO)element).setLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Associates a Logical Device to Media Resources.
     * @return mediaResources
     */
    public Set<MediaResourceLogicalDeviceRel> getMediaResources() {
         if (mediaResources == null) {
        mediaResources = new InvHashSet<>(null, this, "mediaResources", LogicalDevice.class, MediaResourceLogicalDeviceRelBaseDAO.class, "logicalDevice", false, true);
    }
    if (useWrapper && !(mediaResources instanceof InvHashSet)) {
    	if (mediaResourcesWrapper == null) {
    		mediaResourcesWrapper = new InvHashSet(mediaResources, this, "mediaResources", LogicalDevice.class, MediaResourceLogicalDeviceRelBaseDAO.class, "logicalDevice", false, true);
    	} else if (mediaResources != mediaResourcesWrapper.getProxy()) {
    		mediaResourcesWrapper.setProxy(mediaResources);
    	}
    	return mediaResourcesWrapper;     
    }
    return mediaResources;
        
    }

    /**
     * Associates a Logical Device to Media Resources.
     * @param mediaResources - the mediaResources to set
     */
    public void setMediaResources(Set<MediaResourceLogicalDeviceRel> mediaResources) {
    //bi dir
    Set<MediaResourceLogicalDeviceRel> current = getMediaResources();
    if (current != mediaResources) {
        if (current != null) {
            current.clear();
        }
        if (mediaResources != null) {
            for (MediaResourceLogicalDeviceRel element : new ArrayList<MediaResourceLogicalDeviceRel>(mediaResources)) {
                ((MediaResourceLogicalDeviceRelBaseDAO)element).setLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Association of a Logical Device to a geographic property location.
     * @return propertyLocation
     */
    public PropertyLocation getPropertyLocation() {
        return this.propertyLocation;
    }

    /**
     * Association of a Logical Device to a geographic property location.
     * @param propertyLocationValue - the propertyLocation to set
     */
    public void setPropertyLocation(PropertyLocation propertyLocationValue) {
         PropertyLocationDAO propertyLocation = (PropertyLocationDAO)propertyLocationValue;
    // Same conditions for an immediate persist as setSpecification.
    if (this.isTransactionActive() && propertyLocation != null && !propertyLocation.isDeleted() && isPersistent() && propertyLocation.isTransient()) {
    	getPersistenceManager().persist(propertyLocation);
    }
    this.propertyLocation = propertyLocation;

        
    }

    /**
     * The network entity code of the Logical Device.
     * @return networkEntityCode
     */
    public NetworkEntityCode getNetworkEntityCode() {
        return this.networkEntityCode;
    }

    /**
     * The network entity code of the Logical Device.
     * @param networkEntityCode - the networkEntityCode to set
     */
    // INTERNAL: allows for setting one side without the other
    public void setNetworkEntityCodeOnly(NetworkEntityCode networkEntityCode) {
        this.networkEntityCode = (NetworkEntityCodeDAO)networkEntityCode;
    }

    /**
     * The network entity code of the Logical Device.
     * @param networkEntityCodeValue - the networkEntityCode to set
     */
    public void setNetworkEntityCode(NetworkEntityCode networkEntityCodeValue) {
    //bi dir
    NetworkEntityCodeDAO networkEntityCode = (NetworkEntityCodeDAO)networkEntityCodeValue;
    
    // Same order as setParentLogicalDevice. The old code is detached with setLogicalDeviceOnly so
    // that it does not call back.
    getNetworkEntityCode();
    NetworkEntityCode existingObj = this.networkEntityCode;
    
    if (networkEntityCode != existingObj) {
        this.networkEntityCode = null;
        if (existingObj != null && ! existingObj.isDeleted()) {
            ((NetworkEntityCodeDAO)existingObj).setLogicalDeviceOnly(null);
        }
        if (this.isTransactionActive() && networkEntityCode != null && !networkEntityCode.isDeleted() && isPersistent() && networkEntityCode.isTransient()) {
                getPersistenceManager().persist(networkEntityCode);
        }
        this.networkEntityCode = networkEntityCode;
        
        if (networkEntityCode != null && ! networkEntityCode.isDeleted()) {
            networkEntityCode.setLogicalDevice(this);
        }
    }

        
    }


    /**
     * The current assignment of a Logical Device.
     * @return currentAssignment
     */
    public LogicalDeviceAssignment getCurrentAssignment() {
        return this.currentAssignment;
    }

    /**
     * The current assignment of a Logical Device.
     * @param currentAssignmentValue - the currentAssignment to set
     */
    public void setCurrentAssignment(LogicalDeviceAssignment currentAssignmentValue) {
         // Same conditions for an immediate persist as setSpecification. A non-DAO value throws
         // ClassCastException.
         LogicalDeviceAssignmentDAO currentAssignment = (LogicalDeviceAssignmentDAO)currentAssignmentValue;
    if (this.isTransactionActive() && currentAssignment != null && !currentAssignment.isDeleted() && isPersistent() && currentAssignment.isTransient()) {
    	getPersistenceManager().persist(currentAssignment);
    }
    this.currentAssignment = currentAssignment;

        
    }

    /**
     * Collection of Logical Device Configuration versions within the Logical Device.
     * @return configurations
     */
    public List<LogicalDeviceConfigurationVersion> getConfigurations() {
         if (configurations == null) {
        configurations = new InvArrayList(null, this, "CONFIGURATIONS_ORDER", "configurations", LogicalDevice.class, LogicalDeviceConfigurationVersionDAO.class, "logicalDevice", false, true);
    }
    if (useWrapper && !(configurations instanceof InvArrayList)) {
    	if (configurationsWrapper == null) {
    		configurationsWrapper = new InvArrayList(configurations, this, "CONFIGURATIONS_ORDER", "configurations", LogicalDevice.class, LogicalDeviceConfigurationVersionDAO.class, "logicalDevice", false, true);
    	} else if (configurations != configurationsWrapper.getProxy()) {
    		configurationsWrapper.setProxy(configurations);
    	}
    	return configurationsWrapper;     
    }
    return configurations;
        
    }

    /**
     * Collection of Logical Device Configuration versions within the Logical Device.
     * @param configurations - the configurations to set
     */
    public void setConfigurations(List<LogicalDeviceConfigurationVersion> configurations) {
    //bi dir
    List<LogicalDeviceConfigurationVersion> current = getConfigurations();
    if (current != configurations) {
        if (current != null) {
            current.clear();
        }
        if (configurations != null) {
            for (LogicalDeviceConfigurationVersion element : new ArrayList<LogicalDeviceConfigurationVersion>(configurations)) {
                ((LogicalDeviceConfigurationVersionDAO)element).setLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Collection of Logical Device Characteristic Values.
     * @return characteristics
     */
    public Set<LogicalDeviceCharacteristic> getCharacteristics() {
         if (characteristics == null) {
        characteristics = new InvHashSet<>(null, this, "characteristics", LogicalDevice.class, LogicalDeviceCharacteristicBaseDAO.class, "charOwner", false, true);
    }
    if (useWrapper && !(characteristics instanceof InvHashSet)) {
    	if (characteristicsWrapper == null) {
    		characteristicsWrapper = new InvHashSet(characteristics, this, "characteristics", LogicalDevice.class, LogicalDeviceCharacteristicBaseDAO.class, "charOwner", false, true);
    	} else if (characteristics != characteristicsWrapper.getProxy()) {
    		characteristicsWrapper.setProxy(characteristics);
    	}
    	return characteristicsWrapper;     
    }
    return characteristics;
        
    }

    /**
     * Collection of Logical Device Characteristic Values.
     * @param characteristics - the characteristics to set
     */
    public void setCharacteristics(Set<LogicalDeviceCharacteristic> characteristics) {
    //bi dir
    Set<LogicalDeviceCharacteristic> current = getCharacteristics();
    // Replacing characteristics here does not clear characteristicMap.
    if (current != characteristics) {
        if (current != null) {
            current.clear();
        }
        if (characteristics != null) {
            for (LogicalDeviceCharacteristic element : new ArrayList<LogicalDeviceCharacteristic>(characteristics)) {
                ((LogicalDeviceCharacteristicBaseDAO)element).setCharOwner(this);
            }
        }
    }

        
    }

    /**
     * Assigns a Group to the Logical Device.
     * @return groups
     */
    public Set<InvGroupRef> getGroups() {
         if (groups == null) {
        groups = new InvHashSet<>(null, this, "groups", LogicalDevice.class, InvGroupRefDAO.class, "logicalDevice", false, true);
    }
    if (useWrapper && !(groups instanceof InvHashSet)) {
    	if (groupsWrapper == null) {
    		groupsWrapper = new InvHashSet(groups, this, "groups", LogicalDevice.class, InvGroupRefDAO.class, "logicalDevice", false, true);
    	} else if (groups != groupsWrapper.getProxy()) {
    		groupsWrapper.setProxy(groups);
    	}
    	return groupsWrapper;     
    }
    return groups;
        
    }

    /**
     * Assigns a Group to the Logical Device.
     * @param groups - the groups to set
     */
    public void setGroups(Set<InvGroupRef> groups) {
    //bi dir
    Set<InvGroupRef> current = getGroups();
    if (current != groups) {
        if (current != null) {
            current.clear();
        }
        if (groups != null) {
            for (InvGroupRef element : new ArrayList<InvGroupRef>(groups)) {
                ((InvGroupRefDAO)element).setLogicalDevice(this);
            }
        }
    }

        
    }

    /**
     * Collection of roles assigned to a Logical Device.
     * @return invRoles
     */
    public Set<LogicalDeviceRole> getInvRoles() {
         if (invRoles == null) {
        invRoles = new InvHashSet<>(null, this, "invRoles", LogicalDevice.class, LogicalDeviceRoleDAO.class, "roleEnabled", false, true);
    }
    if (useWrapper && !(invRoles instanceof InvHashSet)) {
    	if (invRolesWrapper == null) {
    		invRolesWrapper = new InvHashSet(invRoles, this, "invRoles", LogicalDevice.class, LogicalDeviceRoleDAO.class, "roleEnabled", false, true);
    	} else if (invRoles != invRolesWrapper.getProxy()) {
    		invRolesWrapper.setProxy(invRoles);
    	}
    	return invRolesWrapper;     
    }
    return invRoles;
        
    }

    /**
     * Collection of roles assigned to a Logical Device.
     * @param invRoles - the invRoles to set
     */
    public void setInvRoles(Set<LogicalDeviceRole> invRoles) {
    //bi dir
    Set<LogicalDeviceRole> current = getInvRoles();
    if (current != invRoles) {
        if (current != null) {
            current.clear();
        }
        if (invRoles != null) {
            for (LogicalDeviceRole element : new ArrayList<LogicalDeviceRole>(invRoles)) {
                ((LogicalDeviceRoleDAO)element).setRoleEnabled(this);
            }
        }
    }

        
    }


    /**
     * Cached oid built from the class name and entity id.
     */
    public String getOid() {
        // The oid is cached on its first non-null result and never recomputed. A later setEntityId
        // or setPrimaryKey leaves it unchanged.
        if (oid != null) {
            return oid;
        }

        // Until the identity column has produced a key, entityId is 0 and no oid exists. Nothing
        // is cached in that case, so the next call tries again.
        if (entityId == 0) {
            return null;
        }

        // Example: an instance of class a.b.LogicalDeviceDAO with entityId 42 gets
        // "a.b.LogicalDeviceDAO-42". Because the runtime class name is used, subclasses get their
        // own prefix.
        oid = this.getClass().getName() + '-' + entityId;
        return oid;
    }

    /**
     * Get the auto generated primary key.
     *
     * @return entityId
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Set the entity id.
     *
     * @param entityId
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Retrieve the primary key.
     *
     * @return Object (Long)entityId
     */
    public Object getPrimaryKey() {
        // Never null. Before insert this returns 0L.
        return Long.valueOf(entityId);
    }

    /**
     * Set the primary key.
     *
     * @param pk - Object (Long)entityId
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. An Integer or String key is ignored without error, entityId
        // keeps its value, and any cached oid stays as it was.
        if (pk != null && pk instanceof Long) {
            entityId = ((Long) pk).longValue();
        }
    }

    /**
     * Entity class - for single table hierarchies.
     */
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Return true if the entity id is positive.
     */
    public boolean isEntityIdValid() {
        // False for 0, the value before insert, and for negative values.
        return (entityId > 0) ? true : false;
    }

    @PostLoad()
    public void postLoad() {
        // A null discriminator on a loaded instance is replaced with "LogicalDeviceDAO".
        if (this.getEntityClass() == null) {
            this.setEntityClass("LogicalDeviceDAO");
        }
        // Loaded instances always use wrappers and are no longer transient.
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove()
    public void preRemove() {
        // Clearing the flag makes isDetached and isPersistent consult the entity manager during
        // the setter calls below.
        isTransient = false;
        // The five single-valued references are dropped through their setters, so the far side of
        // parentLogicalDevice and networkEntityCode stops pointing here. Collections are left to
        // their REMOVE cascade and @PrivateOwned mappings.
        setSpecification(null);
        setParentLogicalDevice(null);
        setPropertyLocation(null);
        setNetworkEntityCode(null);
        setCurrentAssignment(null);
        // Each lifecycle hook hands handleEvent its own code: "3" here, "1" in prePersist(event)
        // and "2" in preUpdate(event).
        InventoryJPAEventHandler.handleEvent(this, "3");
    }

    @PrePersist()
    public void prePersist() {
        // This JPA hook fills in a missing endDate, createdDate and lastModifiedDate before the
        // row is written.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate()
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }
    
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Returns true if the entity is transient.
     *
     * @return boolean
     */
    public boolean isTransient() {
        // A detached instance whose version is still 0 is also reported as transient.
        if (isTransient) {
            return true;
        } else if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Return true if the entity is neither transient nor detached.
     *
     * @return boolean
     */
    public boolean isPersistent() {
        // A detached instance that was once stored is neither transient nor persistent.
        if (!isTransient() && !isDetached()) {
        	return true;
        }
        return false;
    }

    /*
     * 
     * Check whether the object is detached from the
     * entity manager. Transient instances are never
     * reported as detached.
     * 
     */
    public boolean isDetached() {
    	// This returns early while the flag is set. So isTransient's detached branch only runs
    	// after a load, persist, update, merge, build or refresh hook has cleared the flag.
    	if (isTransient) {
    		return false;
    	}
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    
    // This is the descriptor-level hook. It shares only its name with the JPA prePersist() above;
    // the two are reached through different mechanisms. Wrappers stay off until postInsert, so the
    // persistence layer sees the raw collections.
    public void prePersist(DescriptorEvent event) {
        // Disable all collection wrappers
        useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("LogicalDeviceDAO");
        }
        
        // The discriminator stored on insert is always "LogicalDeviceDAO", whatever the runtime
        // subclass and whatever value was set before.
        entityClass = "LogicalDeviceDAO";

        
// A missing end date becomes the maximum date, matching populateTimeBound.
if (this.getEndDate() == null) {setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate()); event.updateAttributeWithObject("endDate", endDate);}
        
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            //Only set the createdUser and createdDate when the first user persists it.
            if (createdUser == null) {
                // createdUser is assigned directly and createdDate is stamped now, replacing any
                // date set earlier by populateTrackable. Both happen only while createdUser is
                // still null and a user environment exists. Without an environment, neither user
                // field is set here.
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // Worked cases. If the existing lastModifiedDate is null, it is stamped now. If it is
        // non-null and isNew() is true, it is kept. If it is non-null and isDirty() is false, it
        // is kept. If it is non-null, not new and dirty, it is stamped now. preUpdate(event) and
        // populateTrackable apply the same rule.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;            
            } else if (!isDirty()) {
                newLastModifiedDate = null;            
            } 
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        if(lastModifiedDate != null){
        	// aboutToInsert runs after the insert row has been built, so a plain field change
        	// would reach the object but not the row. updateAttributeWithObject writes the value
        	// into both. Each audit field is pushed only when it is non-null.
        	event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null){
        	event.updateAttributeWithObject("createdUser", createdUser);
        } 
        if (createdDate != null){
        	event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null){
        	event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
        // Only an insert with no objectState goes through the CREATE transition. Afterwards both
        // objectState and adminState are pushed into the row, so whatever the transition assigned
        // is what gets inserted.
        if (objectState == null) {
            // Transition to create as though we went create/new.
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        // Re-enable all collection wrappers
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        // handleEvent runs before endDate and the audit fields are touched.
        InventoryJPAEventHandler.handleEvent(this, "2");

        
// A missing end date becomes the maximum date, as in aboutToInsert.
if (this.getEndDate() == null) {setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());}
        
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            //Only set the createdUser and createdDate when the first user persists it.
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;            
            } else if (!isDirty()) {
                newLastModifiedDate = null;            
            } 
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    // From here until postUpdate, and from preDelete until postDelete, the wrappers are off so the
    // persistence layer writes from the raw collections.
    public void aboutToUpdate(DescriptorEvent event) {
        // Disable all collection wrappers
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        // Re-enable all collection wrappers
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // Disable all collection wrappers
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        // Re-enable all collection wrappers
        useWrapper = true;
        // Set transient flag
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
            // A merged, built or refreshed instance is backed by the session again, so it is not
            // transient and uses wrappers.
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

    @Transient
    private boolean inToString = false;

    /**
     * Builds a string with the class name, oid, state flags
     * (persistent, transactional, detached, new, deleted) and attributes.
     *
     * @return string representation of this entity instance.
     */
    @Override
    public String toString() {


        // This guards against re-entry: a nested toString on the same instance while one is
        // running gets the short form. The flag belongs to the instance and is shared by all
        // threads.
        if (!inToString) {
            inToString = true;
            char persistentChar = this.isPersistent() ? 'T' : 'F';
            char transactionalChar = this.isTransactional() ? 'T' : 'F';
            char detachedChar = this.isDetached() ? 'T' : 'F';
            char newChar = this.isNew() ? 'T' : 'F';
            char deletedChar = this.isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The flag letters are, in order: persistent, transactional, detached, new, deleted.
            // For example, "TFFFF" means only isPersistent() was true.
            builder.append(" !PTDND!=").append(persistentChar).append(transactionalChar).append(detachedChar).append(newChar).append(deletedChar);
            // Deleted instances print only the header, with no attribute values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

    }

    // Omits lastModifiedDate and lastModifiedUser. The returned string is the whole builder,
    // including anything appended before this call.
    protected String getToString(StringBuilder builder) {
        
        
        builder.append(" id=").append(this.getId());
        
        builder.append(" name=").append(this.getName());
        
        builder.append(" description=").append(this.getDescription());
        
        builder.append(" noSpec=").append(this.getNoSpec());
        
        builder.append(" nativeEMSName=").append(this.getNativeEMSName());
        
        builder.append(" nativeEMSServiceState=").append(this.getNativeEMSServiceState());
        
        builder.append(" nativeEMSAdminServiceState=").append(this.getNativeEMSAdminServiceState());
        
        builder.append(" physicalLocation=").append(this.getPhysicalLocation());
        
        builder.append(" deviceIdentifier=").append(this.getDeviceIdentifier());
        
        builder.append(" networkLocationEntityCode=").append(this.getNetworkLocationEntityCode());
        
        builder.append(" deviceIdentifierSuffixNbr=").append(this.getDeviceIdentifierSuffixNbr());
        
        builder.append(" isRootElement=").append(this.getIsRootElement());
        
        builder.append(" createdDate=").append(this.getCreatedDate());
        
        builder.append(" createdUser=").append(this.getCreatedUser());
        
        builder.append(" partition=").append(this.getPartition());
        
        builder.append(" owner=").append(this.getOwner());
        
        builder.append(" permissions=").append(this.getPermissions());
        
        builder.append(" startDate=").append(this.getStartDate());
        
        builder.append(" endDate=").append(this.getEndDate());
        
        builder.append(" adminState=").append(this.getAdminState());
        
        builder.append(" objectState=").append(this.getObjectState());
        
        builder.append(" activity=").append(this.getActivity());
        
        return builder.toString();
    }

    @Override
    public boolean doesConsumerAllowSharedConsumption()
    {
        Specification mySpec = this.getSpecification();
        // False when there is no specification or it is not an EntityConsumerSpecification.
        if (mySpec != null && mySpec instanceof EntityConsumerSpecification) {
                return((EntityConsumerSpecification)mySpec).getConsumerAllowSharedConsumption();
        } 
        else {
                return false;
        }
    }

    @Override
    public String getDisplayInfo(){
	
        // Examples. Id "LD1" with name "Core" gives "LD1 - Core". Id "LD1" with an empty name and
        // deviceIdentifier "D7" gives "LD1 - D7". A null id with name "Core" gives " - Core". If
        // everything is null, the result is "".
        String label = "";
        if (this.getId() != null){
                label += this.getId();
        }
        if (this.getName() != null && !this.getName().isEmpty()){
                label += " - ";
                label += this.getName();
        }
        // The device identifier is shown only when the name is null or empty, so at most one " - "
        // suffix is added.
        if (this.getDeviceIdentifier() != null && (this.getName() == null || this.getName().isEmpty())){
                label += " - ";
                label += this.getDeviceIdentifier();
        }
        return label;
    }

    @Override
    public void sortConfigurations() {
        // Sorts the raw field, not the wrapper, and does nothing while the list has not been
        // created or loaded.
        if (configurations == null) {
                return;
        }
        
        Comparator<LogicalDeviceConfigurationVersion> comparator = new Comparator<LogicalDeviceConfigurationVersion>() {
                public int compare(LogicalDeviceConfigurationVersion ldcv1, LogicalDeviceConfigurationVersion ldcv2) {
                        // Highest version number first. Equal versions keep their relative order,
                        // because Collections.sort is stable. Example: 1, 3, 2 becomes 3, 2, 1.
                        if (ldcv1.getVersionNumber() > ldcv2.getVersionNumber()) {
                                return -1;
                        } else if (ldcv1.getVersionNumber() < ldcv2.getVersionNumber()) {
                                return 1;
                        } else {
                                return 0;
                        }
                }
        };
        
        Collections.sort(configurations, comparator);
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }
    
    @Override
    public boolean getAdminStateRestricted(){
        // Always true for logical devices.
        return true;
    }

    @Override
    public boolean isConsumableEntitySharable()
    {
        Specification mySpec = this.getSpecification();
        // False when there is no specification or it is not a ConsumableEntitySpecification.
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
                return((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        } 
        else {
                return false;
        }
    }

    @Override
    public Collection<NetworkTarget> getNetworkTargets() {
        // Delegates entirely to the shared resolver instance.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum that is not an InventoryState throws ClassCastException.
        this.setAdminState((InventoryState)adminState);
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

    public Set<LogicalDeviceVersion> getVersions()
    {
    	if( versions == null )
    	{
    		// Versions use PomsHashSet instead of InvHashSet. The same class serves as both the
    		// initial empty set and the wrapper type.
    		versions = new PomsHashSet<LogicalDeviceVersion>( null,
    				this,
    				"versions",
    				LogicalDevice.class,
    				LogicalDeviceVersionDAO.class,
    				"masterVersion",
    				false,
    				true );
    	}
        if (useWrapper && !(versions instanceof PomsHashSet))
        {
            if (versionsWrapper == null)
            {
                versionsWrapper = new PomsHashSet<LogicalDeviceVersion>( versions,
                    	this,
    					"versions",
    					LogicalDevice.class,
    					LogicalDeviceVersionDAO.class,
    					"masterVersion",
    					false,
    					true );
            }
            else if (versions != versionsWrapper.getProxy())
            {
                versionsWrapper.setProxy( versions );
            }
            return versionsWrapper;
        }
        return versions;
    }

	// Only a HashSet is accepted. The steps match setDeviceInterfaces, with setMasterVersion as
	// the back-reference.
	@SuppressWarnings( "unchecked" )
	public void setVersions( HashSet<LogicalDeviceVersion> versions )
	{
		Set<LogicalDeviceVersion> current = getVersions();
		if( current != versions )
		{
			if( current != null )
			{
				current.clear();
			}
			if( versions != null )
			{
				for( LogicalDeviceVersion v : new ArrayList<LogicalDeviceVersion>(versions) )
				{
					((LogicalDeviceVersionDAO)v).setMasterVersion( this );
				}
			}
		}
	}
	
	@Override
    public LogicalDeviceVersionDAO makeVersionObject() {
    	// Returns a fresh version object that is neither linked to this device nor added to
    	// versions.
    	return new LogicalDeviceVersionDAO();
    }
	
    public void clearRelationships() {
    	clearRelationships(true);
    }
    
    // Nulls the same five single-valued references as preRemove, through their setters, so the two
    // bidirectional partners are updated too. Collections are left untouched.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        
    
    	this.setSpecification(null);
    	this.setParentLogicalDevice(null);
    	this.setPropertyLocation(null);
    	this.setNetworkEntityCode(null);
    	this.setCurrentAssignment(null);
    }

    public LogicalDeviceRole makeInvRoleInstance() {
        return makeEntity(LogicalDeviceRole.class);
    }
    public TimePeriod getValidFor(){
        // Create and set a new validFor only if a caller asks for it
        if (validFor == null || !validFor.hasDates(getStartDate(),getEndDate())){
            // The period is built from the current start and end dates, and built again when they
            // have changed since. Every call re-registers this entity as the period's listener.
            validFor = new TimePeriod(getStartDate(),getEndDate(),this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor( TimePeriod validFor ){
        this.validFor = validFor;
        if (validFor != null){
            // Listen to changes on the new object
            validFor.setListener(this);
        }
        // Copies the new period's dates onto startDate and endDate, so the stored columns follow
        // the period.
        synchronizeDates();
    }

    // Worked cases. A null period gives startDate null and endDate at the maximum date. A period
    // (S, null) gives startDate S and endDate at the maximum date. A period (S, E) gives S and E.
    // A setter runs only when the value differs, so an unchanged date does not go through the
    // range logging again.
    private void synchronizeDates(){
        // Keep the start and end date of this entity
        // consistent with validFor
        Date maxDate = Utils.getMaxDate();
        // Clearing the period leaves an open start and the maximum end date. The end date never
        // ends up null here.
        if(validFor==null){
            if(getStartDate()!=null){
                setStartDate(null);
            }
            if(getEndDate()!=null&&!getEndDate().equals(maxDate)){
                setEndDate(maxDate);
            }                
        }else{
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if(validForStartDate==null){
                if(getStartDate()!=null){
                    setStartDate(null);
                }                    
            }else if(!validForStartDate.equals(getStartDate())){
                setStartDate(validForStartDate);
            }
            if(validForEndDate==null){
                if(getEndDate()!=null&&!getEndDate().equals(maxDate)){
                    setEndDate(maxDate);
                }                    
            }else if(!validForEndDate.equals(getEndDate())){
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound(){
        // Only a missing end date is filled in. An existing end date stays, even one outside the
        // logged range.
        if (getEndDate() == null){
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
      // Clears the audit fields directly, without range logging. populateTrackable and
      // aboutToInsert then stamp fresh values on the next persist or insert.
      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
    }

    protected void populateTrackable(){
        // createdDate is set once and kept on later updates. lastModifiedDate follows the same
        // cases as in aboutToInsert.
        if (getCreatedDate() == null){
            setCreatedDate(new java.util.Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();

        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;            
            } else if (!isDirty()) {
                newLastModifiedDate = null;            
            } 
        }

        if (newLastModifiedDate != null){
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    
   
        
    public void setCurrentAssignment(oracle.communications.inventory.api.entity.common.Assignment currentAssignment) {
        // A value that is not a LogicalDeviceAssignment throws ClassCastException here. The
        // overload it calls then casts again, to LogicalDeviceAssignmentDAO.
        setCurrentAssignment((LogicalDeviceAssignment)currentAssignment);

    }
    
        
    public LogicalDeviceCharacteristic makeCharacteristicInstance() {
        // The registry resolves the interface to its concrete class. Both reflection failures
        // become IllegalArgumentException with the same "not accessible" wording.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(LogicalDeviceCharacteristic.class);
        try {
            return (LogicalDeviceCharacteristic)concrete.newInstance();
        }
        catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        }
        catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }
	
    public Map<String,LogicalDeviceCharacteristic> getCharacteristicMap() {
        // The map is built on the first call and then returned as is until resetCharacteristicMap
        // clears it. It is built from the set getCharacteristics returns at that moment.
        if( characteristicMap != null ) return characteristicMap;
        Set<LogicalDeviceCharacteristic> set = getCharacteristics();
        characteristicMap = new PomsCharacteristicMap<LogicalDeviceCharacteristic>( oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic.class , set );
        return characteristicMap;
    }
    
        
    // The next getCharacteristicMap call rebuilds the map from the current characteristics.
    public void resetCharacteristicMap() { characteristicMap = null; }

}
