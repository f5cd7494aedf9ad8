package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignment;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalDeviceRole;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PhysicalDeviceVersion;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PropertyLocation;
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
 * Every subclass shares the PhysicalDevice table, and the ENTITYCLASS discriminator tells the rows
 * apart. The composite indexes pair entityClass with lookup columns, and the function indexes
 * cover the uppercased values of the text columns.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceBase")
@Table(name="PhysicalDevice")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(
    compositeIndex = { 
     @CompositeIndex(columnNames={"entityId", "networkLocationCode", "entityClass"},unique="true",name="IDX_PD_EID_NLEC_CLS"),
		 @CompositeIndex(columnNames={"entityClass", "id", "entityId"},unique="true",name="IDX_PD_CLS_ID_EID"),
		 @CompositeIndex(columnNames={"entityClass", "name", "entityId"},unique="true",name="IDX_PD_CLS_NAME_EID"),
		 @CompositeIndex(columnNames={"entityClass", "adminState", "entityId"},unique="true",name="IDX_PD_CLS_AS_EID"),
		 @CompositeIndex(columnNames={"entityClass", "adminState", "id", "entityId"},unique="true",name="IDX_PD_CLS_AS_ID_EID"),
		 @CompositeIndex(columnNames={"entityClass", "objectState", "entityId"},unique="true",name="IDX_PD_CLS_OS_EID")
    }
)
@FunctionIndexList(
   functionIndex ={@FunctionIndex(name="IDX_PD_UP_NLEC",functions="UPPER(networkLocationCode)",unique="false"),
                   @FunctionIndex(name="IDX_PD_UPPER_ID",functions="UPPER(id)",unique="false"),
                   @FunctionIndex(name="IDX_PD_UPPER_NAME",functions="UPPER(name)",unique="false"),
                   @FunctionIndex(name="IDX_PD_UPPER_SERIALNUMBER",functions="UPPER(serialNumber)",unique="false"),
                   @FunctionIndex(name="IDX_PD_UPPER_PHYSICALADDRESS",functions="UPPER(physicalAddress)",unique="false"),
                   @FunctionIndex(name="IDX_PD_UPPER_PHYSICALLOCATION",functions="UPPER(physicalLocation)",unique="false")
                   }
)
public abstract class PhysicalDeviceBaseDAO extends PersistentImpl implements PhysicalDevice {

	// Cached identity string filled by getOid. Nothing in this class clears it, so once built it
	// keeps the entityId that was current at that first call, even if setEntityId runs later.
	@Transient
	protected String oid = null;

	/**
	 *  A map for storing arbitrary extra data, such as additional attributes
	 *  added by a modeler.
	 */
	@Transient
	protected Map<String,Object> extendedAttributes;

	// ============= IDENTITY FIELDS ===========
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PhyDeviceSeqGen")
	protected long entityId;
	// Discriminator value for the single-table hierarchy. postLoad fills it when it is null, and
	// aboutToInsert overwrites it on every insert that runs that method.
	protected String entityClass;

	// Optimistic-lock counter managed by JPA. isTransient also reads it: a detached instance whose
	// version is still 0 counts as never stored.
	@Version
	protected int entityVersion;
	// ============= END IDENTITY FIELDS ===========


	// ============= ATTRIBUTES ===============
    
	private String id;
    
	private String name;
    
	private String description;
    
	// Still copied by copyTo and copyPrimitiveTypesTo and printed by getToString, despite the
	// deprecation.
	@Deprecated
	private boolean noSpec;
	
	private String physicalAddress;
    
	private String physicalLocation;
    
	/* (intra-doc)
	     * @attribute 35
	     */
     @Column(length=35)
	private String serialNumber;
    
	private String nativeEMSName;
    
	/* (intra-doc)
	     * @attribute 50
	     */
     @Column(length=50)
	private String networkLocationCode;
    
	// Plain flag. No code here derives or checks it.
	private boolean isRootElement;
    
	// Filled by populateTrackable, aboutToInsert and preUpdate(DescriptorEvent). Those methods set
	// it to now unless a value already exists and the entity is new or not dirty.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition= "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;
	 
	// Overwritten with the current user name on each insert or update that finds a user
	// environment.
	private String lastModifiedUser;
    
	// Set to now when populateTrackable finds it empty. It is also reset to now together with
	// createdUser when an insert or update fills a missing creator.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition= "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;
	 
	private String createdUser;
    
	private String partition;
    
	private String owner;
    
	private String permissions;
    
	// Defaults to the moment the instance is built. setValidFor with a null period or a period
	// without a start date clears it to null.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition= "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new Date();
    
	// A null value never reaches storage through these hooks: populateTimeBound, aboutToInsert and
	// preUpdate(DescriptorEvent) each replace null with a maximum date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition= "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;
    
	// Stored by enum name in a 50-character column. On insert it is pushed to the row together
	// with objectState when objectState had to be initialised.
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;
    
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;
    
	// Starts as CREATE for every new instance, and copyTo carries it over unchanged.
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity=Activity.CREATE;

	// Static, so setKeepHistory changes the flag for every physical device in the JVM, not for one
	// instance.
	private static boolean keepHistory = true;
	
	// Static display level shared by all instances and changed through setVisibility.
	protected static BusinessInteractionItemVisibility visibility =  BusinessInteractionItemVisibility.SHOW; 

	// ============= END ATTRIBUTES ===========


	// ============= ENTITY ASSOCIATIONS ======

     
	/**
	 * The set of <code>PhysicalDeviceVersion</code> objects owned by this object.
	 */

	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalDeviceVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<PhysicalDeviceVersion> versions;
	
	// Built by getVersions only when the versions field holds a collection that is not already a
	// PomsHashSet. It is then repointed whenever the provider swaps the underlying set.
	@Transient
	private PomsHashSet<PhysicalDeviceVersion> versionsWrapper = null;
     
	/**
	 * The TimePeriod to constraint this entity.
	 */
	@Transient
	private TimePeriod validFor;

	// Lazily built by getCharacteristicMap and dropped only by resetCharacteristicMap. It is
	// excluded from both JPA mapping and Java serialization.
	@Transient
	private transient Map<String, PhysicalDeviceCharacteristic> characteristicMap = null;
	
	 	
	// Cascade covers merge and persist but not remove, so deleting a device leaves its
	// specification row in place.
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)	    
	@JoinColumn(name="SPECIFICATION")	 
	private PhysicalDeviceSpecificationDAO specification;
	
	// The device owns its ports. REMOVE cascade together with PrivateOwned deletes them with the
	// device, and PD_PHYSICALPORTS_ORDER keeps their list position.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalPortDAO.class, mappedBy="physicalDevice")
	@PrivateOwned
	@OrderColumn(name = "PD_PHYSICALPORTS_ORDER")
	private List<PhysicalPort> physicalPorts;
	
	// Cached wrapper returned by getPhysicalPorts when the field holds a plain provider list. Its
	// proxy is repointed whenever that list instance changes.
	@Transient
	private InvArrayList<PhysicalPort> physicalPortsWrapper = null;
	
	// Owned ordered connectors, mapped and wrapped the same way as the ports.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalConnectorDAO.class, mappedBy="physicalDevice")
	@PrivateOwned
	@OrderColumn(name = "PD_PHYSICALCONNECTORS_ORDER")
	private List<PhysicalConnector> physicalConnectors;
	
	@Transient
	private InvArrayList<PhysicalConnector> physicalConnectorsWrapper = null;
	
	// Relation objects in which this device is the parent. They are owned and ordered, so removing
	// the device removes these relation rows.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalDevicePhysicalDeviceRelDAO.class, mappedBy="parentPhysicalDevice")
	@PrivateOwned
	@OrderColumn(name = "PD_CHILDPHYSICALDEVICES_ORDER")
	private List<PhysicalDevicePhysicalDeviceRel> childPhysicalDevices;
	
	@Transient
	private InvArrayList<PhysicalDevicePhysicalDeviceRel> childPhysicalDevicesWrapper = null;
	
	// Inverse side of the relation's childPhysicalDevice, so the join column lives on the relation
	// row. A device has at most one parent relation.
	@OneToOne(mappedBy = "childPhysicalDevice", cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)	    
	private PhysicalDevicePhysicalDeviceRelBaseDAO parentPhysicalDevice;
	
	// Owned, ordered equipment relations.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalDeviceEquipmentRelDAO.class, mappedBy="physicalDevice")
	@PrivateOwned
	@OrderColumn(name = "PD_EQUIPMENT_ORDER")
	private List<PhysicalDeviceEquipmentRel> equipment;
	
	@Transient
	private InvArrayList<PhysicalDeviceEquipmentRel> equipmentWrapper = null;
	
	// Owned place relations kept in an unordered set, so no order column exists.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PlacePhysicalDeviceRelDAO.class, mappedBy="physicalDevice")
	@PrivateOwned
	private Set<PlacePhysicalDeviceRel> place;
	
	@Transient
	private InvHashSet<PlacePhysicalDeviceRel> placeWrapper = null;
	
	// Owned network node relations, handled like place.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=NetNodePhysicalDeviceRelDAO.class, mappedBy="physicalDevice")
	@PrivateOwned
	private Set<NetNodePhysicalDeviceRel> networkNodes;
	
	@Transient
	private InvHashSet<NetNodePhysicalDeviceRel> networkNodesWrapper = null;
	
 	
	// No cascade is declared, so the logical device must be stored on its own.
	// setMappedLogicalDevice keeps its mappedPhysicalDevices set in step.
	@ManyToOne(targetEntity=LogicalDeviceDAO.class, fetch=FetchType.LAZY)   
	@JoinColumn(name="MAPPEDLOGICALDEVICE")	 
	private LogicalDeviceBaseDAO mappedLogicalDevice;
	
	// Not PrivateOwned and no REMOVE cascade, so the interfaces are not deleted with the device.
	// The wrapper for this set is also built with its last flag false, unlike the others.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity=DeviceInterfaceDAO.class, mappedBy="mappedPhysicalDevice")
	private Set<DeviceInterface> mappedDeviceInterfaces;
	
	@Transient
	private InvHashSet<DeviceInterface> mappedDeviceInterfacesWrapper = null;
	
	// Persisted by the setter when transient and this device is managed. Remove is not cascaded.
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)	    
	@JoinColumn(name="PROPERTYLOCATION")	 
	private PropertyLocationDAO propertyLocation;
	
	// Same persistence handling as propertyLocation. The overload taking Assignment casts and
	// delegates here.
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)	    
	@JoinColumn(name="CURRENTASSIGNMENT")	 
	private PhysicalDeviceAssignmentDAO currentAssignment;
	
	// Owned characteristics keyed back through charOwner. getCharacteristicMap builds its lookup
	// map from this set.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalDeviceCharacteristicDAO.class, mappedBy="charOwner")
	@PrivateOwned
	private Set<PhysicalDeviceCharacteristic> characteristics;

	@Transient
	private InvHashSet<PhysicalDeviceCharacteristic> characteristicsWrapper = null;
	
	// Owned group references that are removed with the device.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=InvGroupRefDAO.class, mappedBy="physicalDevice")
	@PrivateOwned
	private Set<InvGroupRef> groups;
	
	@Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;
	
	// Owned role objects that point back through roleEnabled.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PhysicalDeviceRoleDAO.class, mappedBy="roleEnabled")
	@PrivateOwned
	private Set<PhysicalDeviceRole> invRoles;
	
	@Transient
	private InvHashSet<PhysicalDeviceRole> invRolesWrapper = null;


	// ============= END ENTITY ASSOCIATIONS


	/**
	 * @deprecated use isDirty(String)
	 */
	@Deprecated
	public boolean isPopulated(String attributeName) {
		// Kept only as an alias, so both names give the same answer.
		return isDirty(attributeName);
	}

	/**
	 * @param name the name of the attribute
	 * @return true if the value of the attribute is dirty; always false when the entity is detached.
	 */
	public boolean isDirty(String name){
		// If it is detached, then nothing is dirty
		if(this.isDetached()){
			// A detached instance has no tracked changes here, so every attribute reports clean.
			return false;
		} 
		// Delegates to the inherited two-argument check, passing this entity and the attribute
		// name.
		return isDirty(this, name);
	}

	// Intentionally empty, so calling it changes no state.
	@Deprecated
	public void unpopulate(String attributeName) {
	}
	// The parent constructor runs before populateAttributes sets up the defaults.
	public PhysicalDeviceBaseDAO() {
		super();
		// A fresh instance leaves here with endDate set to the maximum date and createdDate set to
		// now. lastModifiedDate is also set to now, because it was null, so populateTrackable
		// skips its isNew and isDirty checks.
		populateAttributes();
	}
	/**
	 * Compares objects as follows:<p>
	 * If both objects are <code>PhysicalDeviceBaseDAO</code> instances with oids,
	 * the oids are compared. Otherwise, for <code>PhysicalDeviceBaseDAO</code>
	 * instances, the superclass comparison is used; any other object is not equal.
	 * @param obj object to compare 
	 * @return a <code>boolean</code> indicating whether the input object equals this one
	 */
	public boolean equals(Object obj)    {
		// Only another PhysicalDeviceBaseDAO can be equal. The oid carries the runtime class name,
		// so two different subclasses with the same entityId compare unequal.
		if(obj instanceof PhysicalDeviceBaseDAO){
			// The cast to Persistent always succeeds here, because the class implements
			// PhysicalDevice and extends PersistentImpl.
			Persistent x = (Persistent)obj;
			// if both objects are persistent, then check using oids
			if(this.getOid()!=null && x.getOid()!=null) {
				// For example, "...PhysicalDeviceDAO-42" on both sides is equal, while "-42" and
				// "-43" are not.
				return  this.getOid().toString().equals(x.getOid().toString());	
			}
			// otherwise use the superclass comparison.
			return super.equals(obj);
		}
		// Anything else, including null, is unequal.
		return false;
	}
	/**
	 * Generates a hashcode for this <code>PhysicalDeviceBaseDAO</code> based upon its oid.
	 *
	 * @return an integer value for the hashcode of the object
	 */
	public int hashCode()  {
		// Every unsaved device, whose entityId is 0, hashes to 0. The hash changes once an id is
		// assigned and getOid builds the oid, so an instance placed in a hashed collection before
		// that moment sits in the 0 bucket.
		if(this.getOid()==null){
			return 0;
		} else {
			return this.getOid().hashCode();
		}
	}

    // The business identifier is built from the id attribute alone.
    private final static String[] keyFieldNames = {
        "id"        
    };

    public Identifier makeIdentifier() {
        // Wraps this entity and the single key name "id" in a BusinessIdentifierImpl.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }


	// Each concrete subclass supplies its own copy.
	public abstract Object clone();


	public void copyTo(final PhysicalDeviceBaseDAO obj){
        // Copies every attribute, not only dirty ones.
        copyTo(obj,false);
    }		

	public void copyTo(final PhysicalDeviceBaseDAO obj, boolean dirtyFieldOnly){
		// A null target is ignored without error.
		if (obj == null) return;

        // if dirtyFieldOnly true, only copy dirty field to target. And if this is not dirty, copy nothing.
        if (dirtyFieldOnly && (!this.isDirty())) return;
        // Stays null unless only dirty fields are copied. In that case it receives the names from
        // getDirtyAttributeNames.
        Set<String>dirtySet =null;
        // Key and value are both the attribute name. The map is only used to test membership with
        // get(...) != null.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

		// ================ COPY ONLY ATTRIBUTES ==========================

        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
		
        // Each guarded block copies one attribute when copying everything, or when that
        // attribute's name is in dirtyMap. With only name and endDate dirty, just those two
        // setters run. validFor, set just above, is cloned without any check and, through
        // setValidFor, rewrites the target's start and end dates before the startDate and endDate
        // blocks run.
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null))) {
		// The target's setId rejects values with leading or trailing whitespace, so copying such
		// an id would throw here.
		obj.setId(this.getId() != null ? this.getId() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
		obj.setName(this.getName() != null ? this.getName() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
		obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("noSpec") != null))) {
		obj.setNoSpec(this.getNoSpec());
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("physicalAddress") != null))) {
		obj.setPhysicalAddress(this.getPhysicalAddress() != null ? this.getPhysicalAddress() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("physicalLocation") != null))) {
		obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("serialNumber") != null))) {
		obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSName") != null))) {
		obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("networkLocationCode") != null))) {
		obj.setNetworkLocationCode(this.getNetworkLocationCode() != null ? this.getNetworkLocationCode() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isRootElement") != null))) {
		obj.setIsRootElement(this.getIsRootElement());
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
		// Dates are cloned so that the two entities never share one mutable Date instance.
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
		obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
		obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
		obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
		obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
		// Enum values are immutable, so sharing the reference needs no clone.
		obj.setAdminState(this.getAdminState());
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
		obj.setObjectState(this.getObjectState());
        }
		
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
		obj.setActivity(this.getActivity());
        }

		// Runs even in dirty-only mode. The target's extended attributes are emptied and replaced
		// by this entity's entries, and the values themselves are shared, not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
	
	// Unlike copyTo, this copies every attribute with no dirty filter, and it does not touch
	// validFor or the extended attributes.
	public void copyPrimitiveTypesTo(final PhysicalDevice obj) {
		if (obj == null) return;
        // The target must be a PhysicalDeviceBaseDAO. Any other PhysicalDevice implementation
        // fails with ClassCastException.
        PhysicalDeviceBaseDAO objx = (PhysicalDeviceBaseDAO)obj;
		objx.setId(this.getId() != null ? this.getId() : null);
		objx.setName(this.getName() != null ? this.getName() : null);
		objx.setDescription(this.getDescription() != null ? this.getDescription() : null);
		objx.setNoSpec(this.getNoSpec());
		objx.setPhysicalAddress(this.getPhysicalAddress() != null ? this.getPhysicalAddress() : null);
		objx.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
		objx.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
		objx.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
		objx.setNetworkLocationCode(this.getNetworkLocationCode() != null ? this.getNetworkLocationCode() : null);
		objx.setIsRootElement(this.getIsRootElement());
		objx.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
		objx.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		objx.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
		objx.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		objx.setPartition(this.getPartition() != null ? this.getPartition() : null);
		objx.setOwner(this.getOwner() != null ? this.getOwner() : null);
		objx.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		objx.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
		objx.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
		objx.setAdminState(this.getAdminState());
		objx.setObjectState(this.getObjectState());
		objx.setActivity(this.getActivity());
	}

     // Empty body, so no foreign-key links are copied.
     public void copyFKRelationsTo(final PhysicalDevice obj) {
		
	}


	// Reports the public interface rather than the concrete class.
	public Class getEntityType() {
		return PhysicalDevice.class;
	}

	// For example, "name" gives "FIELD_NAME_name".
	protected String getFieldName(String propertyName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(propertyName);
        return sb.toString();
	}
	/**
	 * Get the entity version from the entity_version column.
	 * for update concurrency control 
	 * @return int
	 */
	public int getEntityVersion() {
		// Value maintained by JPA through @Version.
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	// EntityObject makeTransient implementation

	public void makeTransient() {				
	}


    // Creates the map on first use and returns the live map, so callers' changes write straight
    // into this entity.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes;
    }


    // The cast is unchecked. A type mismatch surfaces as ClassCastException at the caller's
    // assignment, and a missing key yields null.
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null.
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);        
    }

	// ============= PUBLIC GETTERS & SETTERS ==

	
public String getId() {return id;}

// trim removes all characters up to and including the space, so a leading or trailing tab is
// rejected as well. " A1" throws, while "A1" and null are accepted.
public void setId(String inId) {
    if ((inId != null) && !(inId.equals(inId.trim()))) {
        final String error = "The id field cannot begin or end with a space";
        throw new IllegalArgumentException(error);
	}
id = inId;
}


public String getName() {return name;}

public void setName(String inName) {name = inName;}


public String getDescription() {return description;}

public void setDescription(String inDescription) {description = inDescription;}


public boolean getNoSpec() {return noSpec;}

public void setNoSpec(boolean inNoSpec) {noSpec = inNoSpec;}


public String getPhysicalAddress() {return physicalAddress;}

public void setPhysicalAddress(String inPhysicalAddress) {physicalAddress = inPhysicalAddress;}


public String getPhysicalLocation() {return physicalLocation;}

public void setPhysicalLocation(String inPhysicalLocation) {physicalLocation = inPhysicalLocation;}


public String getSerialNumber() {return serialNumber;}

public void setSerialNumber(String inSerialNumber) {serialNumber = inSerialNumber;}


public String getNativeEMSName() {return nativeEMSName;}

public void setNativeEMSName(String inNativeEMSName) {nativeEMSName = inNativeEMSName;}


public String getNetworkLocationCode() {return networkLocationCode;}

public void setNetworkLocationCode(String inNetworkLocationCode) {networkLocationCode = inNetworkLocationCode;}


public boolean getIsRootElement() {return isRootElement;}

public void setIsRootElement(boolean inIsRootElement) {isRootElement = inIsRootElement;}


public java.util.Date getLastModifiedDate() {return lastModifiedDate;}

// Values after the maximum or before the minimum date are only logged as fatal. The value is
// stored either way, so the log is the only sign of an out-of-range date.
public void setLastModifiedDate(java.util.Date inLastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((inLastModifiedDate != null) && inLastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        } 

        Date minDate = Utils.getMinDate();
        if ((inLastModifiedDate != null) && inLastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        } 

	lastModifiedDate = inLastModifiedDate;
}


public String getLastModifiedUser() {return lastModifiedUser;}

public void setLastModifiedUser(String inLastModifiedUser) {lastModifiedUser = inLastModifiedUser;}


public java.util.Date getCreatedDate() {return createdDate;}

// Same range logging as setLastModifiedDate, and the value is still stored.
public void setCreatedDate(java.util.Date inCreatedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((inCreatedDate != null) && inCreatedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        } 

        Date minDate = Utils.getMinDate();
        if ((inCreatedDate != null) && inCreatedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        } 

	createdDate = inCreatedDate;
}


public String getCreatedUser() {return createdUser;}

public void setCreatedUser(String inCreatedUser) {createdUser = inCreatedUser;}


public String getPartition() {return partition;}

public void setPartition(String inPartition) {partition = inPartition;}


public String getOwner() {return owner;}

public void setOwner(String inOwner) {owner = inOwner;}


public String getPermissions() {return permissions;}

public void setPermissions(String inPermissions) {permissions = inPermissions;}


public java.util.Date getStartDate() {return startDate;}

// Same range logging. synchronizeDates and copyTo also reach this setter.
public void setStartDate(java.util.Date inStartDate) {
        Date maxDate = Utils.getMaxDate();
        if ((inStartDate != null) && inStartDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        } 

        Date minDate = Utils.getMinDate();
        if ((inStartDate != null) && inStartDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        } 

	startDate = inStartDate;
}


public java.util.Date getEndDate() {return endDate;}

// Same range logging. The lifecycle hooks call this setter with a maximum date whenever endDate is
// null.
public void setEndDate(java.util.Date inEndDate) {
        Date maxDate = Utils.getMaxDate();
        if ((inEndDate != null) && inEndDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        } 

        Date minDate = Utils.getMinDate();
        if ((inEndDate != null) && inEndDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        } 

	endDate = inEndDate;
}


public InventoryState getAdminState() {return adminState;}

public void setAdminState(InventoryState inAdminState) {adminState = inAdminState;}


public ObjectState getObjectState() {return objectState;}

public void setObjectState(ObjectState inObjectState) {objectState = inObjectState;}


public Activity getActivity() {return activity;}

public void setActivity(Activity inActivity) {activity = inActivity;}


public PhysicalDeviceSpecification getSpecification() { 
return specification; 
}

// The cast means only PhysicalDeviceSpecificationDAO instances are accepted.
public void setSpecification(PhysicalDeviceSpecification specificationx) {
	PhysicalDeviceSpecificationDAO specification = (PhysicalDeviceSpecificationDAO)specificationx;
	// A new specification is persisted straight away only when this device is already managed
	// inside an active transaction. Otherwise the PERSIST cascade covers it when the device itself
	// is persisted.
	if(this.isTransactionActive() && 
			specification != null && 
			!specification.isDeleted() && 
			this.isPersistent() && 
			specification.isTransient()) {
		this.getPersistenceManager().persist(specification);
	}
this.specification = specification;
}


// Three cases follow. A null field gets an empty InvArrayList with no proxy. A plain provider list
// is returned wrapped while useWrapper is true. Otherwise the field is returned as it is.
public List<PhysicalPort> getPhysicalPorts() { 
    if(this.physicalPorts == null) {
        this.physicalPorts = new InvArrayList<PhysicalPort>(null, this, "PD_PHYSICALPORTS_ORDER", "physicalPorts", PhysicalDevice.class, PhysicalPortBaseDAO.class, "physicalDevice", false, true);
    }
    // While EclipseLink writes the row, useWrapper is false, so this branch is skipped and the raw
    // list is returned.
    if (this.useWrapper && !(this.physicalPorts instanceof InvArrayList)) {
        if (this.physicalPortsWrapper == null) { 
            this.physicalPortsWrapper = new InvArrayList<PhysicalPort>(this.physicalPorts, this, "PD_PHYSICALPORTS_ORDER", "physicalPorts", PhysicalDevice.class, PhysicalPortBaseDAO.class, "physicalDevice",false, true);    
        } else if (this.physicalPorts != this.physicalPortsWrapper.getProxy()) {
            this.physicalPortsWrapper.setProxy(this.physicalPorts);
        }
        return this.physicalPortsWrapper;
    }
    return this.physicalPorts; 
}

// Passing the list already in place does nothing. Passing null only clears. Any other list clears
// the current ports and then gives each new element this device as owner.
public void setPhysicalPorts(List<PhysicalPort> physicalPortsx) {
    List<PhysicalPort> physicalPorts = 
        physicalPortsx;
    List<PhysicalPort> current = this.getPhysicalPorts(); 
    if (current != physicalPorts) { 
		if(current != null) {
        	current.clear(); 
		}
        // Elements are not added here directly. Each is only given this device through
        // setPhysicalDevice, and iterating a copy keeps changes those calls make to the passed
        // list from disturbing the loop.
        for (Iterator iter = ((physicalPorts != null) ? new ArrayList(physicalPorts).iterator() : null); iter != null && iter.hasNext();) {
          PhysicalPortBaseDAO element = (PhysicalPortBaseDAO)iter.next();
          element.setPhysicalDevice(this);
        }
    }
}
        

// Same lazy creation and wrapping pattern as getPhysicalPorts, here for connectors.
public List<PhysicalConnector> getPhysicalConnectors() { 
    if(this.physicalConnectors == null) {
        this.physicalConnectors = new InvArrayList<PhysicalConnector>(null, this, "PD_PHYSICALCONNECTORS_ORDER", "physicalConnectors", PhysicalDevice.class, PhysicalConnectorBaseDAO.class, "physicalDevice", false, true);
    }
    if (this.useWrapper && !(this.physicalConnectors instanceof InvArrayList)) {
        if (this.physicalConnectorsWrapper == null) { 
            this.physicalConnectorsWrapper = new InvArrayList<PhysicalConnector>(this.physicalConnectors, this, "PD_PHYSICALCONNECTORS_ORDER", "physicalConnectors", PhysicalDevice.class, PhysicalConnectorBaseDAO.class, "physicalDevice",false, true);    
        } else if (this.physicalConnectors != this.physicalConnectorsWrapper.getProxy()) {
            this.physicalConnectorsWrapper.setProxy(this.physicalConnectors);
        }
        return this.physicalConnectorsWrapper;
    }
    return this.physicalConnectors; 
}

// Same clear-then-reassign pattern as setPhysicalPorts.
public void setPhysicalConnectors(List<PhysicalConnector> physicalConnectorsx) {
    List<PhysicalConnector> physicalConnectors = 
        physicalConnectorsx;
    List<PhysicalConnector> current = this.getPhysicalConnectors(); 
    if (current != physicalConnectors) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((physicalConnectors != null) ? new ArrayList(physicalConnectors).iterator() : null); iter != null && iter.hasNext();) {
          PhysicalConnectorBaseDAO element = (PhysicalConnectorBaseDAO)iter.next();
          element.setPhysicalDevice(this);
        }
    }
}
        

// Same pattern, with parentPhysicalDevice as the back-reference on each relation.
public List<PhysicalDevicePhysicalDeviceRel> getChildPhysicalDevices() { 
    if(this.childPhysicalDevices == null) {
        this.childPhysicalDevices = new InvArrayList<PhysicalDevicePhysicalDeviceRel>(null, this, "PD_CHILDPHYSICALDEVICES_ORDER", "childPhysicalDevices", PhysicalDevice.class, PhysicalDevicePhysicalDeviceRelBaseDAO.class, "parentPhysicalDevice", false, true);
    }
    if (this.useWrapper && !(this.childPhysicalDevices instanceof InvArrayList)) {
        if (this.childPhysicalDevicesWrapper == null) { 
            this.childPhysicalDevicesWrapper = new InvArrayList<PhysicalDevicePhysicalDeviceRel>(this.childPhysicalDevices, this, "PD_CHILDPHYSICALDEVICES_ORDER", "childPhysicalDevices", PhysicalDevice.class, PhysicalDevicePhysicalDeviceRelBaseDAO.class, "parentPhysicalDevice",false, true);    
        } else if (this.childPhysicalDevices != this.childPhysicalDevicesWrapper.getProxy()) {
            this.childPhysicalDevicesWrapper.setProxy(this.childPhysicalDevices);
        }
        return this.childPhysicalDevicesWrapper;
    }
    return this.childPhysicalDevices; 
}

// Each relation in the new list gets this device as its parent.
public void setChildPhysicalDevices(List<PhysicalDevicePhysicalDeviceRel> childPhysicalDevicesx) {
    List<PhysicalDevicePhysicalDeviceRel> childPhysicalDevices = 
        childPhysicalDevicesx;
    List<PhysicalDevicePhysicalDeviceRel> current = this.getChildPhysicalDevices(); 
    if (current != childPhysicalDevices) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((childPhysicalDevices != null) ? new ArrayList(childPhysicalDevices).iterator() : null); iter != null && iter.hasNext();) {
          PhysicalDevicePhysicalDeviceRelBaseDAO element = (PhysicalDevicePhysicalDeviceRelBaseDAO)iter.next();
          element.setParentPhysicalDevice(this);
        }
    }
}
        

public PhysicalDevicePhysicalDeviceRel getParentPhysicalDevice() { 
return parentPhysicalDevice; 
}

// Changes only this side and never calls back into the relation, so it cannot recurse.
public void setParentPhysicalDeviceOnly(PhysicalDevicePhysicalDeviceRel parentPhysicalDevicex) {
    parentPhysicalDevice = (PhysicalDevicePhysicalDeviceRelBaseDAO)parentPhysicalDevicex;
}

// Switches the parent relation on both sides. Nothing happens if the same relation is passed
// again.
public void setParentPhysicalDevice(PhysicalDevicePhysicalDeviceRel parentPhysicalDevicex) {
	PhysicalDevicePhysicalDeviceRelBaseDAO parentPhysicalDevice;
	parentPhysicalDevice = (PhysicalDevicePhysicalDeviceRelBaseDAO)parentPhysicalDevicex;
	PhysicalDevicePhysicalDeviceRel existingObj = getParentPhysicalDevice();
	if (parentPhysicalDevice != existingObj) {
	   // The field is cleared before the old relation is touched, so any call back into this
	   // entity during that step sees no parent.
	   this.parentPhysicalDevice = null;
		// A deleted old relation is left alone. A live one has its child side cleared without a
		// call back here.
		if(existingObj != null && !existingObj.isDeleted()) {
			((PhysicalDevicePhysicalDeviceRelBaseDAO)existingObj).setChildPhysicalDeviceOnly(null);
		}
		if(this.isTransactionActive() && 
				parentPhysicalDevice != null && 
				!parentPhysicalDevice.isDeleted() && 
				this.isPersistent() && 
                parentPhysicalDevice.isTransient()) {
			this.getPersistenceManager().persist(parentPhysicalDevice);
		}
		// The field is set before the relation is told. A call back into this setter with the same
		// relation then fails the inequality test and returns at once.
		this.parentPhysicalDevice = parentPhysicalDevice;
		if(parentPhysicalDevice != null && !parentPhysicalDevice.isDeleted()) {
	        parentPhysicalDevice.setChildPhysicalDevice(this);
		}
    }
}


// Same pattern as ports, for equipment relations.
public List<PhysicalDeviceEquipmentRel> getEquipment() { 
    if(this.equipment == null) {
        this.equipment = new InvArrayList<PhysicalDeviceEquipmentRel>(null, this, "PD_EQUIPMENT_ORDER", "equipment", PhysicalDevice.class, PhysicalDeviceEquipmentRelBaseDAO.class, "physicalDevice", false, true);
    }
    if (this.useWrapper && !(this.equipment instanceof InvArrayList)) {
        if (this.equipmentWrapper == null) { 
            this.equipmentWrapper = new InvArrayList<PhysicalDeviceEquipmentRel>(this.equipment, this, "PD_EQUIPMENT_ORDER", "equipment", PhysicalDevice.class, PhysicalDeviceEquipmentRelBaseDAO.class, "physicalDevice",false, true);    
        } else if (this.equipment != this.equipmentWrapper.getProxy()) {
            this.equipmentWrapper.setProxy(this.equipment);
        }
        return this.equipmentWrapper;
    }
    return this.equipment; 
}

// Each equipment relation is re-owned through setPhysicalDevice.
public void setEquipment(List<PhysicalDeviceEquipmentRel> equipmentx) {
    List<PhysicalDeviceEquipmentRel> equipment = 
        equipmentx;
    List<PhysicalDeviceEquipmentRel> current = this.getEquipment(); 
    if (current != equipment) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((equipment != null) ? new ArrayList(equipment).iterator() : null); iter != null && iter.hasNext();) {
          PhysicalDeviceEquipmentRelBaseDAO element = (PhysicalDeviceEquipmentRelBaseDAO)iter.next();
          element.setPhysicalDevice(this);
        }
    }
}
        

// Unordered version of the pattern, backed by InvHashSet.
public Set<PlacePhysicalDeviceRel> getPlace() { 
    if(this.place == null) {
        this.place = new InvHashSet<PlacePhysicalDeviceRel>(null, this, "place", PhysicalDevice.class, PlacePhysicalDeviceRelBaseDAO.class, "physicalDevice", false, true);
    }
    if (this.useWrapper && !(this.place instanceof InvHashSet)) {
        if (this.placeWrapper == null) { 
            this.placeWrapper = new InvHashSet<PlacePhysicalDeviceRel>(this.place, this, "place", PhysicalDevice.class, PlacePhysicalDeviceRelBaseDAO.class, "physicalDevice",false, true);    
        } else if (this.place != this.placeWrapper.getProxy()) {
            this.placeWrapper.setProxy(this.place);
        }
        return this.placeWrapper;
    }
    return this.place; 
}

// The new set is copied into an ArrayList for iteration, and each element is re-owned.
public void setPlace(Set<PlacePhysicalDeviceRel> placex) {
    Set<PlacePhysicalDeviceRel> place = 
        placex;
    Set<PlacePhysicalDeviceRel> current = this.getPlace(); 
    if (current != place) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((place != null) ? new ArrayList(place).iterator() : null); iter != null && iter.hasNext();) {
          PlacePhysicalDeviceRelBaseDAO element = (PlacePhysicalDeviceRelBaseDAO)iter.next();
          element.setPhysicalDevice(this);
        }
    }
}
        

// Same set pattern for network node relations.
public Set<NetNodePhysicalDeviceRel> getNetworkNodes() { 
    if(this.networkNodes == null) {
        this.networkNodes = new InvHashSet<NetNodePhysicalDeviceRel>(null, this, "networkNodes", PhysicalDevice.class, NetNodePhysicalDeviceRelBaseDAO.class, "physicalDevice", false, true);
    }
    if (this.useWrapper && !(this.networkNodes instanceof InvHashSet)) {
        if (this.networkNodesWrapper == null) { 
            this.networkNodesWrapper = new InvHashSet<NetNodePhysicalDeviceRel>(this.networkNodes, this, "networkNodes", PhysicalDevice.class, NetNodePhysicalDeviceRelBaseDAO.class, "physicalDevice",false, true);    
        } else if (this.networkNodes != this.networkNodesWrapper.getProxy()) {
            this.networkNodesWrapper.setProxy(this.networkNodes);
        }
        return this.networkNodesWrapper;
    }
    return this.networkNodes; 
}

// Each node relation is re-owned through setPhysicalDevice.
public void setNetworkNodes(Set<NetNodePhysicalDeviceRel> networkNodesx) {
    Set<NetNodePhysicalDeviceRel> networkNodes = 
        networkNodesx;
    Set<NetNodePhysicalDeviceRel> current = this.getNetworkNodes(); 
    if (current != networkNodes) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((networkNodes != null) ? new ArrayList(networkNodes).iterator() : null); iter != null && iter.hasNext();) {
          NetNodePhysicalDeviceRelBaseDAO element = (NetNodePhysicalDeviceRelBaseDAO)iter.next();
          element.setPhysicalDevice(this);
        }
    }
}
        

public LogicalDevice getMappedLogicalDevice() { 
return mappedLogicalDevice; 
}

// Defaults to keeping the logical device's mappedPhysicalDevices set in step.
public void setMappedLogicalDevice(LogicalDevice mappedLogicalDevicex) {
	setMappedLogicalDevice(mappedLogicalDevicex, true);
}

// Moving from A to B removes this device from A's set and adds it to B's. Reassigning A when A's
// set lacks this device adds it back. With updateCollection false, only the field changes.
public void setMappedLogicalDevice(LogicalDevice mappedLogicalDevicex, boolean updateCollection) {
    LogicalDeviceBaseDAO mappedLogicalDevice;
    mappedLogicalDevice = (LogicalDeviceBaseDAO)mappedLogicalDevicex;

    if (mappedLogicalDevice != this.mappedLogicalDevice) {
        // A deleted old logical device, or one whose set is null, is skipped.
        if (updateCollection && this.mappedLogicalDevice != null && !this.mappedLogicalDevice.isDeleted() && this.mappedLogicalDevice.getMappedPhysicalDevices() != null) {
            this.mappedLogicalDevice.getMappedPhysicalDevices().remove(this);
        }

        this.mappedLogicalDevice = mappedLogicalDevice;

        if (updateCollection && mappedLogicalDevice != null && !mappedLogicalDevice.isDeleted() && mappedLogicalDevice.getMappedPhysicalDevices() != null) {
            mappedLogicalDevice.getMappedPhysicalDevices().add(this);
        }
    } else if (mappedLogicalDevice != null && updateCollection && this.mappedLogicalDevice.getMappedPhysicalDevices() !=null && !this.mappedLogicalDevice.getMappedPhysicalDevices().contains(this)) {
        this.mappedLogicalDevice.getMappedPhysicalDevices().add(this);
    }
}


// The wrapper here is built with its last flag false, while the other relation sets pass true.
public Set<DeviceInterface> getMappedDeviceInterfaces() { 
    if(this.mappedDeviceInterfaces == null) {
        this.mappedDeviceInterfaces = new InvHashSet<DeviceInterface>(null, this, "mappedDeviceInterfaces", PhysicalDevice.class, DeviceInterfaceBaseDAO.class, "mappedPhysicalDevice", false, false);
    }
    if (this.useWrapper && !(this.mappedDeviceInterfaces instanceof InvHashSet)) {
        if (this.mappedDeviceInterfacesWrapper == null) { 
            this.mappedDeviceInterfacesWrapper = new InvHashSet<DeviceInterface>(this.mappedDeviceInterfaces, this, "mappedDeviceInterfaces", PhysicalDevice.class, DeviceInterfaceBaseDAO.class, "mappedPhysicalDevice",false, false);    
        } else if (this.mappedDeviceInterfaces != this.mappedDeviceInterfacesWrapper.getProxy()) {
            this.mappedDeviceInterfacesWrapper.setProxy(this.mappedDeviceInterfaces);
        }
        return this.mappedDeviceInterfacesWrapper;
    }
    return this.mappedDeviceInterfaces; 
}

// Each interface is pointed at this device through setMappedPhysicalDevice.
public void setMappedDeviceInterfaces(Set<DeviceInterface> mappedDeviceInterfacesx) {
    Set<DeviceInterface> mappedDeviceInterfaces = 
        mappedDeviceInterfacesx;
    Set<DeviceInterface> current = this.getMappedDeviceInterfaces(); 
    if (current != mappedDeviceInterfaces) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((mappedDeviceInterfaces != null) ? new ArrayList(mappedDeviceInterfaces).iterator() : null); iter != null && iter.hasNext();) {
          DeviceInterfaceBaseDAO element = (DeviceInterfaceBaseDAO)iter.next();
          element.setMappedPhysicalDevice(this);
        }
    }
}
        

public PropertyLocation getPropertyLocation() { 
return propertyLocation; 
}

// Same transient-persist rule as setSpecification.
public void setPropertyLocation(PropertyLocation propertyLocationx) {
	PropertyLocationDAO propertyLocation = (PropertyLocationDAO)propertyLocationx;
	if(this.isTransactionActive() && 
			propertyLocation != null && 
			!propertyLocation.isDeleted() && 
			this.isPersistent() && 
			propertyLocation.isTransient()) {
		this.getPersistenceManager().persist(propertyLocation);
	}
this.propertyLocation = propertyLocation;
}


public PhysicalDeviceAssignment getCurrentAssignment() { 
return currentAssignment; 
}

// Same transient-persist rule, for the current assignment.
public void setCurrentAssignment(PhysicalDeviceAssignment currentAssignmentx) {
	PhysicalDeviceAssignmentDAO currentAssignment = (PhysicalDeviceAssignmentDAO)currentAssignmentx;
	if(this.isTransactionActive() && 
			currentAssignment != null && 
			!currentAssignment.isDeleted() && 
			this.isPersistent() && 
			currentAssignment.isTransient()) {
		this.getPersistenceManager().persist(currentAssignment);
	}
this.currentAssignment = currentAssignment;
}


// The set that getCharacteristicMap indexes.
public Set<PhysicalDeviceCharacteristic> getCharacteristics() { 
    if(this.characteristics == null) {
        this.characteristics = new InvHashSet<PhysicalDeviceCharacteristic>(null, this, "characteristics", PhysicalDevice.class, PhysicalDeviceCharacteristicBaseDAO.class, "charOwner", false, true);
    }
    if (this.useWrapper && !(this.characteristics instanceof InvHashSet)) {
        if (this.characteristicsWrapper == null) { 
            this.characteristicsWrapper = new InvHashSet<PhysicalDeviceCharacteristic>(this.characteristics, this, "characteristics", PhysicalDevice.class, PhysicalDeviceCharacteristicBaseDAO.class, "charOwner",false, true);    
        } else if (this.characteristics != this.characteristicsWrapper.getProxy()) {
            this.characteristicsWrapper.setProxy(this.characteristics);
        }
        return this.characteristicsWrapper;
    }
    return this.characteristics; 
}


// characteristicMap is not reset here, so callers that replace the set may need
// resetCharacteristicMap.
public void setCharacteristics(Set<PhysicalDeviceCharacteristic> characteristicsx) {
    Set<PhysicalDeviceCharacteristic> characteristics = 
        characteristicsx;
    Set<PhysicalDeviceCharacteristic> current = this.getCharacteristics(); 
    if (current != characteristics) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((characteristics != null) ? new ArrayList(characteristics).iterator() : null); iter != null && iter.hasNext();) {
          PhysicalDeviceCharacteristicBaseDAO element = (PhysicalDeviceCharacteristicBaseDAO)iter.next();
          element.setCharOwner(this);
        }
    }
}
        

// Group references follow the same lazy set pattern.
public Set<InvGroupRef> getGroups() { 
    if(this.groups == null) {
        this.groups = new InvHashSet<InvGroupRef>(null, this, "groups", PhysicalDevice.class, InvGroupRefDAO.class, "physicalDevice", false, true);
    }
    if (this.useWrapper && !(this.groups instanceof InvHashSet)) {
        if (this.groupsWrapper == null) { 
            this.groupsWrapper = new InvHashSet<InvGroupRef>(this.groups, this, "groups", PhysicalDevice.class, InvGroupRefDAO.class, "physicalDevice",false, true);    
        } else if (this.groups != this.groupsWrapper.getProxy()) {
            this.groupsWrapper.setProxy(this.groups);
        }
        return this.groupsWrapper;
    }
    return this.groups; 
}

// Each group reference is re-owned through setPhysicalDevice.
public void setGroups(Set<InvGroupRef> groupsx) {
    Set<InvGroupRef> groups = 
        groupsx;
    Set<InvGroupRef> current = this.getGroups(); 
    if (current != groups) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((groups != null) ? new ArrayList(groups).iterator() : null); iter != null && iter.hasNext();) {
          InvGroupRefDAO element = (InvGroupRefDAO)iter.next();
          element.setPhysicalDevice(this);
        }
    }
}
        

// Roles follow the same lazy set pattern, pointing back through roleEnabled.
public Set<PhysicalDeviceRole> getInvRoles() { 
    if(this.invRoles == null) {
        this.invRoles = new InvHashSet<PhysicalDeviceRole>(null, this, "invRoles", PhysicalDevice.class, PhysicalDeviceRoleDAO.class, "roleEnabled", false, true);
    }
    if (this.useWrapper && !(this.invRoles instanceof InvHashSet)) {
        if (this.invRolesWrapper == null) { 
            this.invRolesWrapper = new InvHashSet<PhysicalDeviceRole>(this.invRoles, this, "invRoles", PhysicalDevice.class, PhysicalDeviceRoleDAO.class, "roleEnabled",false, true);    
        } else if (this.invRoles != this.invRolesWrapper.getProxy()) {
            this.invRolesWrapper.setProxy(this.invRoles);
        }
        return this.invRolesWrapper;
    }
    return this.invRoles; 
}

// Each role gets this device through setRoleEnabled.
public void setInvRoles(Set<PhysicalDeviceRole> invRolesx) {
    Set<PhysicalDeviceRole> invRoles = 
        invRolesx;
    Set<PhysicalDeviceRole> current = this.getInvRoles(); 
    if (current != invRoles) { 
		if(current != null) {
        	current.clear(); 
		}
        for (Iterator iter = ((invRoles != null) ? new ArrayList(invRoles).iterator() : null); iter != null && iter.hasNext();) {
          PhysicalDeviceRoleDAO element = (PhysicalDeviceRoleDAO)iter.next();
          element.setRoleEnabled(this);
        }
    }
}
        

      /**
    	 * persist and entityId are checked. We don't check entityVersion here. 
    	 */
    	public String getOid() {
    		// A cached oid wins even if entityId has changed since.
    		if (oid != null) {
    			return oid;
    		}
    		// entityId 0 means no identity has been generated yet, so no oid exists and equals
    		// falls back to the superclass.
    		if (entityId == 0) {
    			return null;
    		}
            // With entityId 42 the result is the runtime class's full name followed by "-42".
            StringBuilder temp = new StringBuilder(this.getClass().getName());
            temp.append("-");
            temp.append(entityId);
            oid = temp.toString();
            return oid;
    	}
		

      public long getEntityId(){
    	return entityId;
      }
      // Does not clear a cached oid.
      public void setEntityId(long id) {
    	this.entityId= id;
      }
      public Object getPrimaryKey(){
    	return Long.valueOf(entityId);
      }
      public void setPrimaryKey(Object key){
    	// Only Long keys are taken. An Integer 5 or a null key leaves entityId unchanged.
    	if(key!=null && key instanceof Long){
    		entityId= ((Long)key).longValue();
    	}
      }
      public String getEntityClass(){
    	return entityClass;
      }
      public void setEntityClass(String clazz) {
    	this.entityClass= clazz;
      }
	
		
	// Identity generation yields positive values, so 0 or a negative number means no stored id.
	public boolean isEntityIdValid() {
		// check with generation type IDENTITY
		return (entityId > 0);
	}


	// ========= PERSISTENCE RELATED HOOKS ======

	@PostLoad
	public void postLoad() 
	{       
		// Rows loaded without a discriminator value get "PhysicalDeviceDAO".
		if (getEntityClass() == null) {
			setEntityClass("PhysicalDeviceDAO");
		}		
		// A loaded instance is managed: wrappers are back on and it is no longer transient.
		this.useWrapper = true;
		this.isTransient = false;	
	}
	
	@PreRemove
	public void preRemove() 
	{    
		// Marked non-transient first, so isTransient, isDetached and isPersistent calls made by
		// the setters below treat the entity as stored.
		isTransient = false;	
		// Drops the five single-valued links. The parent and logical-device setters also update
		// the other side.
		setSpecification(null);
		setParentPhysicalDevice(null);
		setMappedLogicalDevice(null);
		setPropertyLocation(null);
		setCurrentAssignment(null);
		// Hands the entity to the shared JPA event handler with the code "3". The DescriptorEvent
		// hooks below pass "1" and "2".
		InventoryJPAEventHandler.handleEvent(this,"3");
	}

	@PrePersist
   public void prePersist()
   {			 
		isTransient = false;
        
	   // Fills endDate and the audit dates before the first write.
	   populateAttributes();
   }
	
	@PreUpdate
   public void preUpdate()
   {	
		isTransient = false;
       
       // Repeats the defaults so that an update never writes a null endDate.
       populateAttributes();
   } 
	
	// The time bound is filled before the trackable fields, so endDate is set before any dirty
	// check in populateTrackable runs.
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	// True for new instances. Load, persist, update, merge, build and refresh hooks set it false,
	// and postDelete sets it true again.
	@Transient
	protected boolean isTransient = true;
	
	public boolean isTransient() 
	{
		if(isTransient) {
			return true;
		}
		
		// A detached copy that never got a version, 0, is treated as never stored.
		if(this.isDetached() && entityVersion == 0) {
			return true;
		}
		
		return false;
	}
	
	// Decides whether collection getters return wrappers. The EclipseLink write hooks turn it off
	// so getters hand back the raw collections during writes.
	@Transient
	protected boolean useWrapper = true;
		
	public boolean isPersistent() 
	{		
		// Managed means neither transient nor detached.
		if(!this.isTransient() && !this.isDetached()) {
			return true;
		}
		
		return false;
	}
	
	public boolean isDetached() 
	{
		// A transient instance never asks the entity manager, so a new object always reports not
		// detached.
		if(isTransient) {
			return false;
		}
				
		EntityManager em = this.getPersistenceManager();
		
		return JpaEntityHelper.isDetached(em, this);
	}
   
	
	/*********************** EclipseLink ListenerManager methods *****************/
	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}
	
	// Turns wrappers off for the insert that follows, until postInsert, and notifies the shared
	// handler with code "1".
	public void prePersist(DescriptorEvent event) 
	{       
		this.useWrapper = false;		
		InventoryJPAEventHandler.handleEvent(this,"1");
	}
	
	@SuppressWarnings("deprecation")
	public void aboutToInsert(DescriptorEvent event) 
	{			
		// Sets a default discriminator when none is present.
		if(getEntityClass() == null) {
			setEntityClass("PhysicalDeviceDAO");
		}
		
		// Whatever the null check did, this assignment leaves entityClass as "PhysicalDeviceDAO"
		// for every insert that runs this method.
		entityClass = "PhysicalDeviceDAO";			

		// updateAttributeWithObject carries the filled endDate into the row EclipseLink is
		// building, not only into the object.
		if (this.getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		
		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
	
        // Without a user environment, the creator and modifier names stay as they are.
        if (userEnv != null) {
        	// Only a missing creator is filled, and createdDate is reset to now with it.
        	// lastModifiedUser is overwritten on every insert.
        	if (this.createdUser == null) {
        		this.createdUser = userEnv.getUserName();
        		this.setCreatedDate(new Date());
        	}
			this.setLastModifiedUser(userEnv.getUserName());
		}	
        
        // Now is kept unless a modification date exists and the entity is either new or not dirty,
        // in which case the existing date stays.
        Date newLastModifiedDate = new Date(); 
        if (this.getLastModifiedDate() != null) {
        	if (isNew()) {
        		newLastModifiedDate = null;
        	} else {
        		if (!this.isDirty()) {
            		newLastModifiedDate = null;
            	}
        	}
        }
        if (newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
        
		// Each audit value that is set is pushed into the insert row.
		if (lastModifiedDate != null)  event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
		if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
		if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

		// A new row with no object state runs the CREATE transition, and the resulting object and
		// admin states are pushed into the row.
		if (objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}

	}
	
	public void postInsert(DescriptorEvent event) 
	{ 		
		// Wrappers are restored once the insert is done.
		this.useWrapper = true;		
	}

	// Applies the same defaults as aboutToInsert with handler code "2", but it pushes no values
	// through the event.
	public void preUpdate(DescriptorEvent event) 
	{       
		InventoryJPAEventHandler.handleEvent(this,"2");		
		if (this.getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		
        if (userEnv != null) {
        	if (this.createdUser == null) {
        		this.createdUser = userEnv.getUserName();
        		this.setCreatedDate(new Date());
        	}
			this.setLastModifiedUser(userEnv.getUserName());
		}		
        
        Date newLastModifiedDate = new Date(); 
        if (this.getLastModifiedDate() != null) {
        	if (isNew()) {
        		newLastModifiedDate = null;
        	} else {
        		if (!this.isDirty()) {
            		newLastModifiedDate = null;
            	}
        	}
        }
        if (newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
        
	}
   
    public void aboutToUpdate(DescriptorEvent event) 
	{       
		// Wrappers stay off during the update write until postUpdate.
		this.useWrapper = false;
	}
	
    public void postUpdate(DescriptorEvent event) 
	{      
		this.useWrapper = true;
	}

	
	public void preDelete(DescriptorEvent event) 
	{       
		// Wrappers stay off during the delete write.
		this.useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) 
	{       
		this.useWrapper = true;
		// A deleted instance counts as transient again, so isPersistent reports false and
		// isDetached skips the entity manager.
		this.isTransient = true;
	}

	
	public void postMerge(DescriptorEvent event) 
	{       
		// A merged instance is managed: wrappers are on and it is not transient.
		this.useWrapper = true;		
		this.isTransient = false;
	}


	public void postBuild(DescriptorEvent event) 
	{       
		// Same reset after EclipseLink builds the object from a row.
		this.useWrapper = true;		
		this.isTransient = false;
	}

	
	public void postRefresh(DescriptorEvent event) 
	{              
		// Same reset after a refresh from the database.
		this.useWrapper = true;
		this.isTransient = false;
	}
	
	// Guards toString against re-entry. A nested call while one is already building text gets the
	// short form.
	@Transient
	private boolean inToString = false;
	
	public String toString()
	{
		// The five letters after "!PTDND!=" give persistent, transactional, detached, new and
		// deleted as T or F. For example, "FFFTF" is a new unsaved instance that is only new.
		if(!this.inToString) {
			this.inToString = true;
			char p = this.isPersistent()?'T':'F';
			char r = this.isTransactional()?'T':'F';
			char d = this.isDetached()?'T':'F';
			char n = this.isNew()?'T':'F';
			char e = this.isDeleted()?'T':'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" "); 
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(r);
			builder.append(d);
			builder.append(n);
			builder.append(e);
			// Deleted entities stop after the flags and the word DELETED, without attributes.
			if(this.isDeleted()) {
				builder.append(" DELETED ");
				builder.append("]");
				this.inToString = false;
				return builder.toString();				
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			// Subclasses can extend getToString to add fields. Its return value is ignored here,
			// because it appends to the same builder.
			this.getToString(builder);
			builder.append(" ]");
			this.inToString = false;
			
			return builder.toString();			
		} else {
			// The nested call resets the flag, so the outer call's finishing reset also finds it
			// false.
			this.inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}
	
	protected String getToString(StringBuilder builder)
	{

                // Lists all attributes except lastModifiedDate and lastModifiedUser.
                builder.append(" id="); 
                builder.append(this.getId()); 
                builder.append(" name="); 
                builder.append(this.getName()); 
                builder.append(" description="); 
                builder.append(this.getDescription()); 
                builder.append(" noSpec="); 
                builder.append(this.getNoSpec()); 
                builder.append(" physicalAddress="); 
                builder.append(this.getPhysicalAddress()); 
                builder.append(" physicalLocation="); 
                builder.append(this.getPhysicalLocation()); 
                builder.append(" serialNumber="); 
                builder.append(this.getSerialNumber()); 
                builder.append(" nativeEMSName="); 
                builder.append(this.getNativeEMSName()); 
                builder.append(" networkLocationCode="); 
                builder.append(this.getNetworkLocationCode()); 
                builder.append(" isRootElement="); 
                builder.append(this.getIsRootElement()); 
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

		return builder.toString();		
	}
	

	/**
	 * Get Display Info
     * @return String
	 */
	public String getDisplayInfo() {
		// id "R1" and name "Rack" give "R1 - Rack". A null id with that name gives " - Rack", and
		// both null give "".
		String label = "";
		if (this.getId() != null)
			label += this.getId();
		if (this.getName() != null) {
			label = label + " - " + this.getName();
		}
		return label;
	}
	
	public Class getAdminStateEnumType() {				
		return InventoryState.class;
	}

	// Always reports restricted admin states.
	public boolean getAdminStateRestricted() {
		return true;
	}

	// Sharable only when the specification is a ConsumableEntitySpecification that allows sharing.
	// A missing or different specification gives false.
	public boolean isConsumableEntitySharable() {
		Specification mySpec = getSpecification();
		if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
			return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
		} else
			return false;
	}
    // Delegates to the shared resolver instance, passing this device.
    public Collection<NetworkTarget> getNetworkTargets() {
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }
    // Any AdminStateEnum that is not an InventoryState fails with ClassCastException.
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((InventoryState)adminState);
    }

    public static boolean isKeepHistory() {
		return keepHistory;
	}

    // Affects every instance, because the flag is static.
    public static void setKeepHistory(boolean flag) {
		keepHistory  = flag;
	} 

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }


    // Same lazy creation and wrapping as the relation collections, but backed by PomsHashSet.
    public Set<PhysicalDeviceVersion> getVersions() {
    	   if (this.versions == null) {
    	       this.versions = new PomsHashSet<PhysicalDeviceVersion>(null, this, "versions", PhysicalDevice.class, PhysicalDeviceVersionDAO.class, "masterVersion", false, true);
    	   }
    	   if((useWrapper) && !(this.versions instanceof PomsHashSet)){
    		   if(this.versionsWrapper == null){
    			   this.versionsWrapper = new PomsHashSet<PhysicalDeviceVersion>(this.versions, this, "versions", PhysicalDevice.class, PhysicalDeviceVersionDAO.class, "masterVersion", false, true);    		
    		   }
    		   else if (this.versions != this.versionsWrapper.getProxy()){
    			   this.versionsWrapper.setProxy(this.versions);
    		   }
    		   return this.versionsWrapper;
    	   }
    	   return this.versions;
    }

    // Takes a HashSet. Each version is given this device as its master through setMasterVersion.
    public void setVersions(HashSet<PhysicalDeviceVersion> versionsx) {
        Set<PhysicalDeviceVersion> versions =
                versionsx;
        Set<PhysicalDeviceVersion> current = this.getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            for (Iterator iter = ((versions != null) ? new ArrayList(versions).iterator() : null); iter != null && iter.hasNext();) {
            	PhysicalDeviceVersionDAO element = (PhysicalDeviceVersionDAO) iter.next();
                element.setMasterVersion(this);
            }
        }
    }

    // Returns a new, unattached version object.
    public PhysicalDeviceVersionDAO makeVersionObject(){
    	return new PhysicalDeviceVersionDAO();
    }

    public void clearRelationships(){
      clearRelationships(true);
    }
    
    // Clears the five single-valued links through their setters, so the parent relation and
    // logical device sides are updated too. The collections are left as they are.
    public void clearRelationships(boolean clearRelsForSuperClass) {   
    	this.setSpecification(null);	
    	
    	this.setParentPhysicalDevice(null);    	    	

    	this.setMappedLogicalDevice(null);    	
    	
    	this.setPropertyLocation(null);
    	this.setCurrentAssignment(null);
    }

    
    public PhysicalDeviceRole makeInvRoleInstance() {
        // Delegates to the inherited entity factory for the role type.
        return makeEntity(PhysicalDeviceRole.class); 
    }

	public TimePeriod getValidFor() {
		// Rebuilt whenever the cached period no longer holds the current start and end dates. For
		// example, after setEndDate is called directly, a new TimePeriod is built.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else {
			// The cached period is re-registered with this entity as its listener.
			validFor.setListener(this);
		}
		return validFor;
	}

	public void setValidFor(TimePeriod timePeriod) {
		validFor = timePeriod;
		if (validFor != null) {
			timePeriod.setListener(this);
		}
	
		// The attributes follow the new period at once, not at the next write.
		synchronizeDates();
	}

	// keep the start and end dates in sync with the
	// validFor time period
	private void synchronizeDates() {
		// Maps a period onto the two date fields. A null period gives startDate null and endDate
		// max. For a period's dates, null start becomes null, null end becomes max, and other
		// values are copied.
		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			// Setters run only on a real change, which avoids repeated range logging.
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		}
		else {
			// sync the times
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if(validForStartDate == null) {
				if(getStartDate() != null) {
					setStartDate(null);
				}
			}
			else if(!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}
			if(validForEndDate == null) {
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			}
			else if(!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}


	// Only an empty endDate is filled, with the maximum date, and startDate is not touched.
	protected void populateTimeBound() {
		Date now = null;
		if (this.getEndDate() == null) {
			now = Utils.getMaxDate();
			setEndDate(now);
		}
	}

	// Clears the audit fields, which populateTrackable or the insert and update hooks fill again
	// on the next run.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	protected void populateTrackable() {
		Date now = null;
    	// The creation date is set once, and a later call keeps it.
    	if (this.getCreatedDate() == null) {
    		now = new Date();
    		setCreatedDate(now);
    	}
		
		// do not generate a last modified date if the entity is new, or if it not new but has not been modified yet
		Date newLastModifiedDate = new Date(); 
        // For a new entity or one without changes, an existing modification date is kept, and
        // otherwise it becomes now.
        if (this.getLastModifiedDate() != null) {
        	if (isNew()) {
        		newLastModifiedDate = null;
        	} else {
        		if (!this.isDirty()) {
            		newLastModifiedDate = null;
            	}
        	}
        }
        if (newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);				
	}

    @Override
    public void setCurrentAssignment(Assignment currentAssignment) {
        // Casts any Assignment to PhysicalDeviceAssignment, so another kind fails with
        // ClassCastException.
        setCurrentAssignment((PhysicalDeviceAssignment) currentAssignment);
    }

    public PhysicalDeviceCharacteristic makeCharacteristicInstance() {
        // The type registry chooses the concrete characteristic class.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().
                classFor(PhysicalDeviceCharacteristic.class);
        try {
            // Both reflective failures are turned into IllegalArgumentException with the same
            // message.
            return (PhysicalDeviceCharacteristic)concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    public Map<String, PhysicalDeviceCharacteristic> getCharacteristicMap() {
        // The map is built once from the characteristic set and reused until
        // resetCharacteristicMap.
        if (characteristicMap != null) {
            return characteristicMap;
        }

        Set<PhysicalDeviceCharacteristic> set = getCharacteristics();
        characteristicMap = new PomsCharacteristicMap(PhysicalDeviceCharacteristic.class, set);
        return characteristicMap;
    }
 
    public void resetCharacteristicMap() {
        // The next getCharacteristicMap rebuilds the map from the current set.
        characteristicMap = null;
    }
}
