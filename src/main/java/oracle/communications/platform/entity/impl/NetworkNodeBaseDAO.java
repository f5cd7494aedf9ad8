/*
 * Maps a network node onto a single-table JPA entity with an ENTITYCLASS discriminator. It holds
 * the node's scalar attributes, its specification and network links, and lazily fetched, cascaded
 * relationship collections. Each collection getter returns either the provider's raw collection or
 * an InvHashSet, InvArrayList or PomsHashSet wrapper, and the shared useWrapper flag decides
 * which: the EclipseLink descriptor callbacks before insert, update and delete turn it off, and
 * the matching post callbacks turn it back on. Relationship setters keep the other side in step,
 * either by editing the network's node collection or by calling each element's inverse setter. The
 * JPA and descriptor callbacks fill the audit fields, default the end date to the maximum date and
 * update the isTransient flag, on which isTransient, isDetached and isPersistent all depend.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRel;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRel;
import oracle.communications.inventory.api.entity.NetNodeNetworkRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRel;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkNodeRole;
import oracle.communications.inventory.api.entity.NetworkNodeSpecification;
import oracle.communications.inventory.api.entity.NetworkNodeVersion;
import oracle.communications.inventory.api.entity.NodeType;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRel;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * All subclasses share the NetworkNode table and are told apart by the string in ENTITYCLASS,
 * which postLoad and aboutToInsert fill from the entityClass field; lifecycle events also reach
 * JpaEntityLifeCycleEventListener as well as the annotated callbacks below.
 */
@InstantiationCopyPolicy
@Entity(name="NetworkNodeBase")
@Table(name="NetworkNode")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners (JpaEntityLifeCycleEventListener.class)
public abstract class NetworkNodeBaseDAO extends PersistentImpl implements NetworkNode {

	// Cached object id, never persisted; getOid builds it once entityId is non-zero and afterwards
	// returns this value even if entityId is later changed through setEntityId or setPrimaryKey.
	@Transient
	protected String oid = null;

    // Free-form per-instance values that are not persisted; every accessor creates the map on
    // first use, so it is never observed as null, and copyTo replaces the target's map contents
    // with this one's.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Cached period over startDate and endDate; getValidFor rebuilds it whenever its dates no
    // longer match the fields, and setValidFor pushes its dates back into the fields.
    @Transient
    private TimePeriod validFor;

    // Cache built by getCharacteristicMap from the characteristics collection; setCharacteristics
    // does not clear it, so after replacing characteristics a caller needs resetCharacteristicMap
    // to see a fresh map.
    @Transient
    private transient Map<String, NetworkNodeCharacteristic> characteristicMap = null;

	// Database-assigned key; it stays 0 until the insert assigns it, and while it is 0 getOid
	// returns null, hashCode returns 0 and isEntityIdValid returns false.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="NetworkSeqGen")
	protected long entityId;

	// Discriminator value written to ENTITYCLASS; aboutToInsert always overwrites it with
	// "NetworkNodeDAO", and postLoad fills the same value only when a loaded row left it null.
	protected String entityClass;

	// Optimistic-lock version maintained by the provider; isTransient treats a detached instance
	// whose version is still 0 as never stored.
	@Version
	protected int entityVersion;

    // Business key named in keyFieldNames and used by makeIdentifier; setId refuses values with
    // leading or trailing whitespace.
    private String id;
    private String name;
    private String description;

	// Still copied by copyTo and copyPrimitiveTypesTo and printed by getToString, so removing it
	// means editing all three.
	@Deprecated
	private boolean noSpec;

    // Plain coordinates with no range checks; copied and printed along with the other scalar
    // attributes.
    private int xpos;
    private int ypos;

    @Enumerated(EnumType.STRING)
    @Column(nullable = true, length = 50)
    private NodeType nodeType;

    // All four timestamp fields use the same column definition; their setters log a fatal message
    // when a value falls outside Utils.getMinDate to Utils.getMaxDate but store the value anyway.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true, columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true, columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;
    private String owner;
    private String permissions;

    // Field initialisers run before the constructor body, so a new node starts with startDate set
    // to its construction time; setValidFor(null) is one way it becomes null again.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true, columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // Left null by callers means open-ended: populateTimeBound, aboutToInsert and the descriptor
    // preUpdate all replace null with a maximum date before the row is written.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true, columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(nullable = true, length = 50)
    private InventoryState adminState;

    // A null objectState at insert time makes aboutToInsert run the CREATE transition, after which
    // both objectState and adminState are written into the insert event.
    @Enumerated(EnumType.STRING)
    @Column(nullable = true, length = 50)
    private ObjectState objectState;

    // New instances start with CREATE; copyTo and copyPrimitiveTypesTo pass the enum value through
    // unchanged.
    @Enumerated(EnumType.STRING)
    @Column(nullable = true, length = 50)
    private Activity activity = Activity.CREATE;

    // Static, so one setKeepHistory call changes the value for every node in the same class
    // loader, not just one instance.
    private static boolean keepHistory = true;
    // Static and shared across all instances in the same class loader; changed only through
    // setVisibility.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Version rows point back through masterVersion; private ownership plus REMOVE cascade means
    // versions dropped from this set or belonging to a removed node are deleted too.
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetworkNodeVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<NetworkNodeVersion> versions;

	// Same wrapper pattern as the other collections but typed PomsHashSet; built by getVersions
	// only when the versions field holds some other Set implementation.
	@Transient
	private PomsHashSet<NetworkNodeVersion> versionsWrapper = null;

    // MERGE and PERSIST cascade but no REMOVE, so deleting the node leaves the specification row;
    // preRemove unlinks it first through setSpecification(null).
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="SPECIFICATION")
    private NetworkNodeSpecificationDAO specification;

    // No cascade: the network must be managed on its own, and setNetwork keeps the network's node
    // collection consistent with this field.
    @ManyToOne(targetEntity=NetworkDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="NETWORK")
    private NetworkBaseDAO network;

    // Relationship rows point back through networkNode; like the other owned collections below,
    // removing an element from the collection deletes the relationship row.
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=PlaceNetworkNodeRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
    private Set<PlaceNetworkNodeRel> place;

	// Created by getPlace only when the loaded place field is not already an InvHashSet; it
	// proxies that field and is re-pointed when the field is replaced, so one wrapper instance
	// survives reloads.
	@Transient
	private InvHashSet<PlaceNetworkNodeRel> placeWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeNetEdgeRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
    private Set<NetNodeNetEdgeRel> networkEdges;

	@Transient
	private InvHashSet<NetNodeNetEdgeRel> networkEdgesWrapper = null;

    // List relationships keep their order in the named order column; each matching getter passes
    // the same column name to InvArrayList, so the two must be renamed together.
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeLogicalDeviceRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_LOGICALDEVICE_ORDER")
    private List<NetNodeLogicalDeviceRel> logicalDevice;

	@Transient
	private InvArrayList<NetNodeLogicalDeviceRel> logicalDeviceWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeDeviceInterfaceRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_DEVICEINTERFACE_ORDER")
    private List<NetNodeDeviceInterfaceRel> deviceInterface;

	@Transient
	private InvArrayList<NetNodeDeviceInterfaceRel> deviceInterfaceWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodePhysicalDeviceRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_PHYSICALDEVICE_ORDER")
    private List<NetNodePhysicalDeviceRel> physicalDevice;

	@Transient
	private InvArrayList<NetNodePhysicalDeviceRel> physicalDeviceWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeEquipmentRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_EQUIPMENT_ORDER")
    private List<NetNodeEquipmentRel> equipment;

	@Transient
	private InvArrayList<NetNodeEquipmentRel> equipmentWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodePhysicalPortRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_PHYSICALPORT_ORDER")
    private List<NetNodePhysicalPortRel> physicalPort;

	@Transient
	private InvArrayList<NetNodePhysicalPortRel> physicalPortWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeNetworkRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_NETNODENETWORK_ORDER")
    private List<NetNodeNetworkRel> netNodeNetwork;

	@Transient
	private InvArrayList<NetNodeNetworkRel> netNodeNetworkWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=PartyNetworkNodeRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_PARTY_ORDER")
    private List<PartyNetworkNodeRel> party;

	@Transient
	private InvArrayList<PartyNetworkNodeRel> partyWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeCustomObjectRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_CUSTOMOBJECT_ORDER")
    private List<NetNodeCustomObjectRel> customObject;

	@Transient
	private InvArrayList<NetNodeCustomObjectRel> customObjectWrapper = null;

    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetNodeCustomNetworkAddressRelDAO.class, mappedBy="networkNode")
    @PrivateOwned
	@OrderColumn(name="NN_CUSTOMNETWORKADDRESS_ORDER")
    private List<NetNodeCustomNetworkAddressRel> customNetworkAddress;

	@Transient
	private InvArrayList<NetNodeCustomNetworkAddressRel> customNetworkAddressWrapper = null;

    // Characteristic rows point back through charOwner rather than networkNode, so
    // setCharacteristics calls setCharOwner on each element.
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetworkNodeCharacteristicDAO.class, mappedBy="charOwner")
    @PrivateOwned
    private Set<NetworkNodeCharacteristic> characteristics;

	@Transient
	private InvHashSet<NetworkNodeCharacteristic> characteristicsWrapper = null;

    // Role rows point back through roleEnabled; the element class given to the wrapper here is
    // NetworkNodeRoleDAO, not a base class.
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
	           fetch=FetchType.LAZY, 
	           targetEntity=NetworkNodeRoleDAO.class, mappedBy="roleEnabled")
    @PrivateOwned
    private Set<NetworkNodeRole> invRoles;

	@Transient
	private InvHashSet<NetworkNodeRole> invRolesWrapper = null;

	// True from construction until postLoad, postMerge, postBuild, postRefresh or any of the
	// pre-persist, pre-update and pre-remove callbacks clear it; postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;

	// When false, every collection getter returns the raw field instead of a wrapper; the
	// descriptor callbacks switch it off around inserts, updates and deletes.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * @deprecated Use isDirty(String fieldName) instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only for old callers; behaves exactly like isDirty.
		return this.isDirty(fieldName);
	}

	/** 
	 * This method have been developed to get the dirty attributes of business entities.
	 * @param fieldName
	 * @return boolean True when the attribute is dirty.
	 */
	public boolean isDirty(final String fieldName) { 
		// A detached node never reports changes, whatever was set on it, because change tracking
		// is only consulted through the attached path.
		if(this.isDetached()) {
			return false;
		}
		
    	// Delegates to the inherited two-argument isDirty with this entity and the attribute name,
    	// for example "name".
    	return isDirty(this, fieldName);
	}

	/**
	 * @deprecated This method does nothing.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
		// This is a nop for the NetworkNode entity
	}

	// Fills time-bound and audit fields at construction: with lastModifiedDate still null,
	// populateTrackable sets both createdDate and lastModifiedDate to now, and populateTimeBound
	// sets endDate to Utils.getMaxDate.
	public NetworkNodeBaseDAO() { 
		super();
        this.populateAttributes();
	}

	// Two nodes with non-null oids are equal when their oid strings match, which includes the
	// runtime class name; if either oid is null, the inherited equals decides, and any object that
	// is not a NetworkNodeBaseDAO is unequal.
	public boolean equals(final Object obj) {
		if ( obj instanceof NetworkNodeBaseDAO ) {
			Persistent persistent = (Persistent)obj ;
			if ( this.getOid() != null && persistent.getOid() != null ) {
				return this.getOid().toString().equals(persistent.getOid().toString()) ;
			} 
			else {
				return super.equals(obj);
			}
		} 
		else {
			return false ;
		}
	}

	// Returns 0 until entityId is assigned and the oid's hash afterwards, so the hash of a node
	// changes at the moment it first gets an id.
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	// Only the id attribute forms the business key.
	private static final String[] keyFieldNames = new String[] {"id"};

    // The identifier is built from this node and the id field named in keyFieldNames.
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, NetworkNodeBaseDAO.keyFieldNames);
    }

    public abstract Object clone() ;

    // Full copy: every scalar attribute, the validity period and the extended attributes.
    public void copyTo( NetworkNodeBaseDAO obj ) {
        this.copyTo(obj,false) ;
    }
    
    // Copies scalar attributes onto obj, each only if dirtyFieldOnly is false or that attribute's
    // name is in the dirty set. With dirtyFieldOnly true and only "name" dirty, obj gets the name,
    // plus the validity period and extended attributes, which are copied in every case. Nothing
    // happens for a null target, or when dirtyFieldOnly is true and this node has no changes.
    public void copyTo( NetworkNodeBaseDAO obj, boolean dirtyFieldOnly) {
        if( obj == null  ) return ; 
        if (dirtyFieldOnly && !this.isDirty()) return;

        Set dirtySet = null;
        // Used as a set of dirty attribute names; each copy guard looks the attribute name up
        // here.
        HashMap dirtyMap = new HashMap();
        if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (Iterator i = dirtySet.iterator(); i.hasNext() ;) {
                String dirtyAttribute = (String)i.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Always copied, even in dirty-only mode, and the target's setValidFor then overwrites its
        // own start and end dates from the cloned period.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null) ;
        // Date values are cloned so that source and target never share a mutable Date; strings and
        // enums are passed as they are.
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("id") != null) )  obj.setId(this.getId() != null ? (String)this.getId() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("name") != null) )  obj.setName(this.getName() != null ? (String)this.getName() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("description") != null) )  obj.setDescription(this.getDescription() != null ? (String)this.getDescription() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("noSpec") != null) ) obj.setNoSpec(this.getNoSpec());
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("xpos") != null) ) obj.setXpos(this.getXpos());
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("ypos") != null) ) obj.setYpos(this.getYpos());
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("nodeType") != null) )  obj.setNodeType(this.getNodeType()) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) )  obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) )  obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (String)this.getLastModifiedUser() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) )  obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) )  obj.setCreatedUser(this.getCreatedUser() != null ? (String)this.getCreatedUser() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("partition") != null) )  obj.setPartition(this.getPartition() != null ? (String)this.getPartition() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("owner") != null) )  obj.setOwner(this.getOwner() != null ? (String)this.getOwner() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("permissions") != null) )  obj.setPermissions(this.getPermissions() != null ? (String)this.getPermissions() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("startDate") != null) )  obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("endDate") != null) )  obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("adminState") != null) )  obj.setAdminState(this.getAdminState()) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("objectState") != null) )  obj.setObjectState(this.getObjectState()) ;
        if ( (!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("activity") != null) )  obj.setActivity(this.getActivity()) ;
        // Replaces rather than merges: keys only in the target are lost, and values are shared,
        // not copied.
        obj.getExtendedAttributes().clear() ;
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes()) ;
    }


    // Copies the same scalar attributes as the full copyTo but not the validity period or extended
    // attributes; a target that is not a NetworkNodeBaseDAO causes a ClassCastException, and a
    // null target is ignored.
    public void copyPrimitiveTypesTo( NetworkNode target ) {
        if( target == null  ) return ; 
        NetworkNodeBaseDAO obj = (NetworkNodeBaseDAO)target ;
        obj.setId(this.getId() != null ? (String)this.getId() : null) ;
        obj.setName(this.getName() != null ? (String)this.getName() : null) ;
        obj.setDescription(this.getDescription() != null ? (String)this.getDescription() : null) ;
        obj.setNoSpec(this.getNoSpec());
        obj.setXpos(this.getXpos());
        obj.setYpos(this.getYpos());
        obj.setNodeType(this.getNodeType()) ;
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null) ;
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (String)this.getLastModifiedUser() : null) ;
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null) ;
        obj.setCreatedUser(this.getCreatedUser() != null ? (String)this.getCreatedUser() : null) ;
        obj.setPartition(this.getPartition() != null ? (String)this.getPartition() : null) ;
        obj.setOwner(this.getOwner() != null ? (String)this.getOwner() : null) ;
        obj.setPermissions(this.getPermissions() != null ? (String)this.getPermissions() : null) ;
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null) ;
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null) ;
        obj.setAdminState(this.getAdminState()) ;
        obj.setObjectState(this.getObjectState()) ;
        obj.setActivity(this.getActivity()) ;
    }


    // Intentionally copies nothing, so single-valued links such as specification and network are
    // not carried over by any copy method here.
    @SuppressWarnings("unused")
    public void copyFKRelationsTo(NetworkNode target) { }

    @SuppressWarnings("rawtypes")
	@Override
	public Class getEntityType(){
		return NetworkNode.class;
	}

	// Prefixes the attribute name, so "name" becomes "FIELD_NAME_name".
	protected String getFieldName(final String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(final int entityVersion) {
		this.entityVersion = entityVersion;
	}

	// No-op; transient state is driven only by the isTransient flag and the lifecycle callbacks.
	public void makeTransient() { }

    @SuppressWarnings("rawtypes")
	public Map getExtendedAttributes() {
        if(this.extendedAttributes == null)  {
            this.extendedAttributes = new HashMap<String, Object>() ;
        }
        return this.extendedAttributes ;
    }

    // A missing key yields null; the unchecked cast means a wrong expected type fails only where
    // the caller assigns the result.
    public <T extends Object> T getExtendedAttribute(final String name) {
        if(this.extendedAttributes == null)  {
            this.extendedAttributes = new HashMap<String, Object>() ;
        }
		@SuppressWarnings("unchecked")
        T retVal = (T) this.extendedAttributes.get(name) ;
        return retVal ;
    }

    // Returns the value previously stored under the name, or null if there was none.
    public Object setExtendedAttribute(final String name, final Object value) {
        if(this.extendedAttributes == null)  {
            this.extendedAttributes = new HashMap<String, Object>() ;
        }
        return this.extendedAttributes.put(name, value) ;
    }

    public String getId() {
        return this.id;
    }

    // " A1" and "A1 " throw IllegalArgumentException, while "A1", null and the empty string are
    // accepted, since trimming leaves them unchanged.
    public void setId(final String id) {
		if (id != null && ! id.equals( id.trim() )){
			final String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException( error );
		}
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
		
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
		
        this.description = description;
    }

    public boolean getNoSpec() {
        return this.noSpec;
    }

    public void setNoSpec(final boolean noSpec) {
		
        this.noSpec = noSpec;
    }

    public int getXpos() {
        return this.xpos;
    }

    public void setXpos(final int xpos) {
		
        this.xpos = xpos;
    }

    public int getYpos() {
        return this.ypos;
    }

    public void setYpos(final int ypos) {
		
        this.ypos = ypos;
    }

    public NodeType getNodeType() {
        return this.nodeType;
    }

    public void setNodeType(final NodeType nodeType) {
		
        this.nodeType = nodeType;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    // Out-of-range values are only logged; the same log-then-store rule applies to createdDate,
    // startDate and endDate below.
    public void setLastModifiedDate(final Date lastModifiedDate) {
		
		Date maxDate = Utils.getMaxDate();
		if ( lastModifiedDate != null && lastModifiedDate.after(maxDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if ( lastModifiedDate != null && lastModifiedDate.before(minDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		}
		
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(final String lastModifiedUser) {
		
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    // Same bounds check as setLastModifiedDate; aboutToInsert and populateTrackable call this with
    // the current time.
    public void setCreatedDate(final Date createdDate) {
		
		Date maxDate = Utils.getMaxDate();
		if ( createdDate != null && createdDate.after(maxDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if ( createdDate != null && createdDate.before(minDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(final String createdUser) {
		
        this.createdUser = createdUser;
    }

    public String getPartition() {
        return this.partition;
    }

    public void setPartition(final String partition) {
		
        this.partition = partition;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(final String owner) {
		
        this.owner = owner;
    }

    public String getPermissions() {
        return this.permissions;
    }

    public void setPermissions(final String permissions) {
		
        this.permissions = permissions;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    // Also called by synchronizeDates when a validity period is set, so the bounds logging can
    // come from setValidFor.
    public void setStartDate(final Date startDate) {
		
		Date maxDate = Utils.getMaxDate();
		if ( startDate != null && startDate.after(maxDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if ( startDate != null && startDate.before(minDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
		}
		
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    // Receives the maximum date from populateTimeBound and the insert and update callbacks, as
    // well as from synchronizeDates.
    public void setEndDate(final Date endDate) {
		
		Date maxDate = Utils.getMaxDate();
		if ( endDate != null && endDate.after(maxDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if ( endDate != null && endDate.before(minDate) ){
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
		}
		
        this.endDate = endDate;
    }

    public InventoryState getAdminState() {
        return this.adminState;
    }

    public void setAdminState(final InventoryState adminState) {
		
        this.adminState = adminState;
    }

    public ObjectState getObjectState() {
        return this.objectState;
    }

    public void setObjectState(final ObjectState objectState) {
		
        this.objectState = objectState;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(final Activity activity) {
		
        this.activity = activity;
    }

    public NetworkNodeSpecification getSpecification() {
        return this.specification;
    }

    // A transient specification attached to a managed node inside an active transaction is
    // persisted immediately; in every other case it waits for the PERSIST cascade. A non-DAO
    // implementation causes a ClassCastException.
    public void setSpecification(final NetworkNodeSpecification specificationx) {
        NetworkNodeSpecificationDAO specification = (NetworkNodeSpecificationDAO)specificationx ;
		if (this.isTransactionActive() && specification != null && !specification.isDeleted() && this.isPersistent() && specification.isTransient() ) {
			this.getPersistenceManager().persist(specification);
		}
        this.specification = specification;
    }

    public Network getNetwork() {
        return this.network;
    }

    public void setNetwork(final Network networkx) {
        // Keeps the network's node collection in step by default.
        this.setNetwork(networkx, true);
    }
    // With updateCollection true, switching from network A to B removes this node from A's nodes
    // (unless A is deleted) and adds it to B's (unless B is deleted); with false only the field
    // changes. Passing null detaches the node from its old network.
    public void setNetwork(final Network networkx, final boolean updateCollection) {
        NetworkBaseDAO network = (NetworkBaseDAO)networkx ;
		if ( network != this.network ) {
			if (updateCollection) {
				if ( this.network != null ) {
					if (!this.network.isDeleted()) {
						if ( this.network.getNetworkNodes() != null ) {
							this.network.getNetworkNodes().remove(this) ;
						}
					}
				}
			}
			this.network = network ;
			if (updateCollection) {
				if ( network != null ) {
					if (!network.isDeleted()) {
						if ( network.getNetworkNodes() != null ) {
							network.getNetworkNodes().add(this) ;
						}
					}
				}
			}			
		} 
		else if ( network!=null ) {
			if (updateCollection) {
				if ( this.network.getNetworkNodes() != null && !this.network.getNetworkNodes().contains(this) ) {
					this.network.getNetworkNodes().add(this);
				}
			}
		}
    }

    // A null field is first replaced by an unbacked InvHashSet tied to this node and the inverse
    // attribute networkNode. That set is returned as it is, as is any field while wrappers are
    // off; a provider-supplied set is wrapped once, and the wrapper is re-pointed whenever the
    // field holds a different set.
    public Set<PlaceNetworkNodeRel> getPlace() {
	    if ( this.place == null ) {
			this.place = new InvHashSet<PlaceNetworkNodeRel>( null, this, "place", NetworkNode.class, PlaceNetworkNodeRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.place instanceof InvHashSet) ) {
			return this.place ;
		}
		if ( this.placeWrapper == null ) {
			this.placeWrapper = new InvHashSet<PlaceNetworkNodeRel>( this.place, this, "place", NetworkNode.class, PlaceNetworkNodeRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.place != this.placeWrapper.getProxy() ) {
			this.placeWrapper.setProxy( this.place ) ;
		}
		return this.placeWrapper ;
    }

	// Passing the collection already returned by getPlace is a no-op. Otherwise the current
	// contents are cleared and setNetworkNode(this) is called on each element of a snapshot of the
	// new set, so membership comes from each element's setter, not from an add here; null just
	// clears.
	public void setPlace(final Set<PlaceNetworkNodeRel> place) {
		Set<PlaceNetworkNodeRel> current = this.getPlace() ;
		if ( current != place ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( place != null ){
				for ( PlaceNetworkNodeRel element : new ArrayList<PlaceNetworkNodeRel>(place) ) {
					((PlaceNetworkNodeRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same lazy-create and wrap rules as getPlace, for edge relationships whose inverse attribute
    // is networkNode.
    public Set<NetNodeNetEdgeRel> getNetworkEdges() {
	    if ( this.networkEdges == null ) {
			this.networkEdges = new InvHashSet<NetNodeNetEdgeRel>( null, this, "networkEdges", NetworkNode.class, NetNodeNetEdgeRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.networkEdges instanceof InvHashSet) ) {
			return this.networkEdges ;
		}
		if ( this.networkEdgesWrapper == null ) {
			this.networkEdgesWrapper = new InvHashSet<NetNodeNetEdgeRel>( this.networkEdges, this, "networkEdges", NetworkNode.class, NetNodeNetEdgeRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.networkEdges != this.networkEdgesWrapper.getProxy() ) {
			this.networkEdgesWrapper.setProxy( this.networkEdges ) ;
		}
		return this.networkEdgesWrapper ;
    }

	// Same clear-then-relink rule as setPlace; elements join through setNetworkNode(this).
	public void setNetworkEdges(final Set<NetNodeNetEdgeRel> networkEdges) {
		Set<NetNodeNetEdgeRel> current = this.getNetworkEdges() ;
		if ( current != networkEdges ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( networkEdges != null ){
				for ( NetNodeNetEdgeRel element : new ArrayList<NetNodeNetEdgeRel>(networkEdges) ) {
					((NetNodeNetEdgeRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // List version of the getPlace pattern: InvArrayList also receives the NN_LOGICALDEVICE_ORDER
    // column name matching the order column on the field.
    public List<NetNodeLogicalDeviceRel> getLogicalDevice() {
	    if ( this.logicalDevice == null ) {
			this.logicalDevice = new InvArrayList<NetNodeLogicalDeviceRel>( null, this, "NN_LOGICALDEVICE_ORDER", "logicalDevice", NetworkNode.class, NetNodeLogicalDeviceRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.logicalDevice instanceof InvArrayList) ) {
			return this.logicalDevice ;
		}
		if ( this.logicalDeviceWrapper == null ) {
			this.logicalDeviceWrapper = new InvArrayList<NetNodeLogicalDeviceRel>( this.logicalDevice, this, "NN_LOGICALDEVICE_ORDER", "logicalDevice", NetworkNode.class, NetNodeLogicalDeviceRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.logicalDevice != this.logicalDeviceWrapper.getProxy() ) {
			this.logicalDeviceWrapper.setProxy( this.logicalDevice ) ;
		}
		return this.logicalDeviceWrapper ;
    }

	// Same clear-then-relink rule as setPlace; each element is relinked in the order the passed
	// list gives.
	public void setLogicalDevice(final List<NetNodeLogicalDeviceRel> logicalDevice) {
		List<NetNodeLogicalDeviceRel> current = this.getLogicalDevice() ;
		if ( current != logicalDevice ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( logicalDevice != null ){
				for ( NetNodeLogicalDeviceRel element : new ArrayList<NetNodeLogicalDeviceRel>(logicalDevice) ) {
					((NetNodeLogicalDeviceRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_DEVICEINTERFACE_ORDER column.
    public List<NetNodeDeviceInterfaceRel> getDeviceInterface() {
	    if ( this.deviceInterface == null ) {
			this.deviceInterface = new InvArrayList<NetNodeDeviceInterfaceRel>( null, this, "NN_DEVICEINTERFACE_ORDER", "deviceInterface", NetworkNode.class, NetNodeDeviceInterfaceRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.deviceInterface instanceof InvArrayList) ) {
			return this.deviceInterface ;
		}
		if ( this.deviceInterfaceWrapper == null ) {
			this.deviceInterfaceWrapper = new InvArrayList<NetNodeDeviceInterfaceRel>( this.deviceInterface, this, "NN_DEVICEINTERFACE_ORDER", "deviceInterface", NetworkNode.class, NetNodeDeviceInterfaceRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.deviceInterface != this.deviceInterfaceWrapper.getProxy() ) {
			this.deviceInterfaceWrapper.setProxy( this.deviceInterface ) ;
		}
		return this.deviceInterfaceWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setDeviceInterface(final List<NetNodeDeviceInterfaceRel> deviceInterface) {
		List<NetNodeDeviceInterfaceRel> current = this.getDeviceInterface() ;
		if ( current != deviceInterface ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( deviceInterface != null ){
				for ( NetNodeDeviceInterfaceRel element : new ArrayList<NetNodeDeviceInterfaceRel>(deviceInterface) ) {
					((NetNodeDeviceInterfaceRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_PHYSICALDEVICE_ORDER column.
    public List<NetNodePhysicalDeviceRel> getPhysicalDevice() {
	    if ( this.physicalDevice == null ) {
			this.physicalDevice = new InvArrayList<NetNodePhysicalDeviceRel>( null, this, "NN_PHYSICALDEVICE_ORDER", "physicalDevice", NetworkNode.class, NetNodePhysicalDeviceRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.physicalDevice instanceof InvArrayList) ) {
			return this.physicalDevice ;
		}
		if ( this.physicalDeviceWrapper == null ) {
			this.physicalDeviceWrapper = new InvArrayList<NetNodePhysicalDeviceRel>( this.physicalDevice, this, "NN_PHYSICALDEVICE_ORDER", "physicalDevice", NetworkNode.class, NetNodePhysicalDeviceRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.physicalDevice != this.physicalDeviceWrapper.getProxy() ) {
			this.physicalDeviceWrapper.setProxy( this.physicalDevice ) ;
		}
		return this.physicalDeviceWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setPhysicalDevice(final List<NetNodePhysicalDeviceRel> physicalDevice) {
		List<NetNodePhysicalDeviceRel> current = this.getPhysicalDevice() ;
		if ( current != physicalDevice ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( physicalDevice != null ){
				for ( NetNodePhysicalDeviceRel element : new ArrayList<NetNodePhysicalDeviceRel>(physicalDevice) ) {
					((NetNodePhysicalDeviceRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_EQUIPMENT_ORDER column.
    public List<NetNodeEquipmentRel> getEquipment() {
	    if ( this.equipment == null ) {
			this.equipment = new InvArrayList<NetNodeEquipmentRel>( null, this, "NN_EQUIPMENT_ORDER", "equipment", NetworkNode.class, NetNodeEquipmentRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.equipment instanceof InvArrayList) ) {
			return this.equipment ;
		}
		if ( this.equipmentWrapper == null ) {
			this.equipmentWrapper = new InvArrayList<NetNodeEquipmentRel>( this.equipment, this, "NN_EQUIPMENT_ORDER", "equipment", NetworkNode.class, NetNodeEquipmentRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.equipment != this.equipmentWrapper.getProxy() ) {
			this.equipmentWrapper.setProxy( this.equipment ) ;
		}
		return this.equipmentWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setEquipment(final List<NetNodeEquipmentRel> equipment) {
		List<NetNodeEquipmentRel> current = this.getEquipment() ;
		if ( current != equipment ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( equipment != null ){
				for ( NetNodeEquipmentRel element : new ArrayList<NetNodeEquipmentRel>(equipment) ) {
					((NetNodeEquipmentRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_PHYSICALPORT_ORDER column.
    public List<NetNodePhysicalPortRel> getPhysicalPort() {
	    if ( this.physicalPort == null ) {
			this.physicalPort = new InvArrayList<NetNodePhysicalPortRel>( null, this, "NN_PHYSICALPORT_ORDER", "physicalPort", NetworkNode.class, NetNodePhysicalPortRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.physicalPort instanceof InvArrayList) ) {
			return this.physicalPort ;
		}
		if ( this.physicalPortWrapper == null ) {
			this.physicalPortWrapper = new InvArrayList<NetNodePhysicalPortRel>( this.physicalPort, this, "NN_PHYSICALPORT_ORDER", "physicalPort", NetworkNode.class, NetNodePhysicalPortRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.physicalPort != this.physicalPortWrapper.getProxy() ) {
			this.physicalPortWrapper.setProxy( this.physicalPort ) ;
		}
		return this.physicalPortWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setPhysicalPort(final List<NetNodePhysicalPortRel> physicalPort) {
		List<NetNodePhysicalPortRel> current = this.getPhysicalPort() ;
		if ( current != physicalPort ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( physicalPort != null ){
				for ( NetNodePhysicalPortRel element : new ArrayList<NetNodePhysicalPortRel>(physicalPort) ) {
					((NetNodePhysicalPortRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_NETNODENETWORK_ORDER column.
    public List<NetNodeNetworkRel> getNetNodeNetwork() {
	    if ( this.netNodeNetwork == null ) {
			this.netNodeNetwork = new InvArrayList<NetNodeNetworkRel>( null, this, "NN_NETNODENETWORK_ORDER", "netNodeNetwork", NetworkNode.class, NetNodeNetworkRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.netNodeNetwork instanceof InvArrayList) ) {
			return this.netNodeNetwork ;
		}
		if ( this.netNodeNetworkWrapper == null ) {
			this.netNodeNetworkWrapper = new InvArrayList<NetNodeNetworkRel>( this.netNodeNetwork, this, "NN_NETNODENETWORK_ORDER", "netNodeNetwork", NetworkNode.class, NetNodeNetworkRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.netNodeNetwork != this.netNodeNetworkWrapper.getProxy() ) {
			this.netNodeNetworkWrapper.setProxy( this.netNodeNetwork ) ;
		}
		return this.netNodeNetworkWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setNetNodeNetwork(final List<NetNodeNetworkRel> netNodeNetwork) {
		List<NetNodeNetworkRel> current = this.getNetNodeNetwork() ;
		if ( current != netNodeNetwork ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( netNodeNetwork != null ){
				for ( NetNodeNetworkRel element : new ArrayList<NetNodeNetworkRel>(netNodeNetwork) ) {
					((NetNodeNetworkRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_PARTY_ORDER column.
    public List<PartyNetworkNodeRel> getParty() {
	    if ( this.party == null ) {
			this.party = new InvArrayList<PartyNetworkNodeRel>( null, this, "NN_PARTY_ORDER", "party", NetworkNode.class, PartyNetworkNodeRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.party instanceof InvArrayList) ) {
			return this.party ;
		}
		if ( this.partyWrapper == null ) {
			this.partyWrapper = new InvArrayList<PartyNetworkNodeRel>( this.party, this, "NN_PARTY_ORDER", "party", NetworkNode.class, PartyNetworkNodeRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.party != this.partyWrapper.getProxy() ) {
			this.partyWrapper.setProxy( this.party ) ;
		}
		return this.partyWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setParty(final List<PartyNetworkNodeRel> party) {
		List<PartyNetworkNodeRel> current = this.getParty() ;
		if ( current != party ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( party != null ){
				for ( PartyNetworkNodeRel element : new ArrayList<PartyNetworkNodeRel>(party) ) {
					((PartyNetworkNodeRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_CUSTOMOBJECT_ORDER column.
    public List<NetNodeCustomObjectRel> getCustomObject() {
	    if ( this.customObject == null ) {
			this.customObject = new InvArrayList<NetNodeCustomObjectRel>( null, this, "NN_CUSTOMOBJECT_ORDER", "customObject", NetworkNode.class, NetNodeCustomObjectRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.customObject instanceof InvArrayList) ) {
			return this.customObject ;
		}
		if ( this.customObjectWrapper == null ) {
			this.customObjectWrapper = new InvArrayList<NetNodeCustomObjectRel>( this.customObject, this, "NN_CUSTOMOBJECT_ORDER", "customObject", NetworkNode.class, NetNodeCustomObjectRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.customObject != this.customObjectWrapper.getProxy() ) {
			this.customObjectWrapper.setProxy( this.customObject ) ;
		}
		return this.customObjectWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setCustomObject(final List<NetNodeCustomObjectRel> customObject) {
		List<NetNodeCustomObjectRel> current = this.getCustomObject() ;
		if ( current != customObject ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( customObject != null ){
				for ( NetNodeCustomObjectRel element : new ArrayList<NetNodeCustomObjectRel>(customObject) ) {
					((NetNodeCustomObjectRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same pattern as getLogicalDevice, using the NN_CUSTOMNETWORKADDRESS_ORDER column.
    public List<NetNodeCustomNetworkAddressRel> getCustomNetworkAddress() {
	    if ( this.customNetworkAddress == null ) {
			this.customNetworkAddress = new InvArrayList<NetNodeCustomNetworkAddressRel>( null, this, "NN_CUSTOMNETWORKADDRESS_ORDER", "customNetworkAddress", NetworkNode.class, NetNodeCustomNetworkAddressRelBaseDAO.class, "networkNode", false, true );
		}
		if ( ! this.useWrapper || (this.customNetworkAddress instanceof InvArrayList) ) {
			return this.customNetworkAddress ;
		}
		if ( this.customNetworkAddressWrapper == null ) {
			this.customNetworkAddressWrapper = new InvArrayList<NetNodeCustomNetworkAddressRel>( this.customNetworkAddress, this, "NN_CUSTOMNETWORKADDRESS_ORDER", "customNetworkAddress", NetworkNode.class, NetNodeCustomNetworkAddressRelBaseDAO.class, "networkNode", false, true );			
        } else if ( this.customNetworkAddress != this.customNetworkAddressWrapper.getProxy() ) {
			this.customNetworkAddressWrapper.setProxy( this.customNetworkAddress ) ;
		}
		return this.customNetworkAddressWrapper ;
    }

	// Same clear-then-relink rule as setPlace.
	public void setCustomNetworkAddress(final List<NetNodeCustomNetworkAddressRel> customNetworkAddress) {
		List<NetNodeCustomNetworkAddressRel> current = this.getCustomNetworkAddress() ;
		if ( current != customNetworkAddress ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( customNetworkAddress != null ){
				for ( NetNodeCustomNetworkAddressRel element : new ArrayList<NetNodeCustomNetworkAddressRel>(customNetworkAddress) ) {
					((NetNodeCustomNetworkAddressRelBaseDAO)element).setNetworkNode(this) ;
				}
			}
			
        }
    }

    // Same set pattern as getPlace, with charOwner as the inverse attribute; getCharacteristicMap
    // builds its cache from what this returns.
    public Set<NetworkNodeCharacteristic> getCharacteristics() {
	    if ( this.characteristics == null ) {
			this.characteristics = new InvHashSet<NetworkNodeCharacteristic>( null, this, "characteristics", NetworkNode.class, NetworkNodeCharacteristicBaseDAO.class, "charOwner", false, true );
		}
		if ( ! this.useWrapper || (this.characteristics instanceof InvHashSet) ) {
			return this.characteristics ;
		}
		if ( this.characteristicsWrapper == null ) {
			this.characteristicsWrapper = new InvHashSet<NetworkNodeCharacteristic>( this.characteristics, this, "characteristics", NetworkNode.class, NetworkNodeCharacteristicBaseDAO.class, "charOwner", false, true );			
        } else if ( this.characteristics != this.characteristicsWrapper.getProxy() ) {
			this.characteristicsWrapper.setProxy( this.characteristics ) ;
		}
		return this.characteristicsWrapper ;
    }

	// Relinks through setCharOwner(this) after clearing; the cached characteristicMap is left as
	// it was.
	public void setCharacteristics(final Set<NetworkNodeCharacteristic> characteristics) {
		Set<NetworkNodeCharacteristic> current = this.getCharacteristics() ;
		if ( current != characteristics ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( characteristics != null ){
				for ( NetworkNodeCharacteristic element : new ArrayList<NetworkNodeCharacteristic>(characteristics) ) {
					((NetworkNodeCharacteristicBaseDAO)element).setCharOwner(this) ;
				}
			}
			
        }
    }

    // Same set pattern as getPlace, with roleEnabled as the inverse attribute and
    // NetworkNodeRoleDAO as the element class.
    public Set<NetworkNodeRole> getInvRoles() {
	    if ( this.invRoles == null ) {
			this.invRoles = new InvHashSet<NetworkNodeRole>( null, this, "invRoles", NetworkNode.class, NetworkNodeRoleDAO.class, "roleEnabled", false, true );
		}
		if ( ! this.useWrapper || (this.invRoles instanceof InvHashSet) ) {
			return this.invRoles ;
		}
		if ( this.invRolesWrapper == null ) {
			this.invRolesWrapper = new InvHashSet<NetworkNodeRole>( this.invRoles, this, "invRoles", NetworkNode.class, NetworkNodeRoleDAO.class, "roleEnabled", false, true );			
        } else if ( this.invRoles != this.invRolesWrapper.getProxy() ) {
			this.invRolesWrapper.setProxy( this.invRoles ) ;
		}
		return this.invRolesWrapper ;
    }

	// Relinks each role through setRoleEnabled(this) after clearing the current roles.
	public void setInvRoles(final Set<NetworkNodeRole> invRoles) {
		Set<NetworkNodeRole> current = this.getInvRoles() ;
		if ( current != invRoles ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( invRoles != null ){
				for ( NetworkNodeRole element : new ArrayList<NetworkNodeRole>(invRoles) ) {
					((NetworkNodeRoleDAO)element).setRoleEnabled(this) ;
				}
			}
			
        }
    }
	

	// Uses the runtime class, so a subclass NetworkNodeDAO in this package with entityId 42 yields
	// its fully qualified class name followed by "-42"; the result is cached in oid.
	public String getOid() {
		if (this.oid != null) {
			return this.oid;
		}
		if (this.entityId == 0) {
			return null;
		}
		// Cached from here on, so later getOid calls skip this string building.
		oid = this.getClass().getName() + '-' + entityId;
		return oid;
	}

	public long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(final long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	// Only a Long changes the key; null, an Integer 5 or a string are ignored without error. The
	// cached oid is not rebuilt.
	public void setPrimaryKey(final Object pk) {
		if (pk != null && pk instanceof Long) {
			this.entityId = (Long) pk;
		}
	}

	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(final String entityClass) {
		this.entityClass = entityClass;
	}

	// Negative and zero ids both count as unassigned.
	public boolean isEntityIdValid() {
		return this.entityId > 0;
	}
	
	// Persistence callback methods
	@PostLoad
	public void postLoad() {
		if ( this.getEntityClass() == null ) {
			this.setEntityClass("NetworkNodeDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		this.isTransient = false;
		this.setSpecification(null);
		this.setNetwork(null);
		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	@PrePersist
	public void prePersist() {
		this.isTransient = false;
        this.populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		this.isTransient = false;
        this.populateAttributes();
	}
	
	// End date is defaulted before the audit dates are filled.
	protected void populateAttributes() {
        this.populateTimeBound();
        this.populateTrackable();
	}

	// State methods
	public boolean isTransient() {
		// Returns true if this instance has never been persisted
		if (this.isTransient) {return true;}
		
		if ( this.isDetached() && this.entityVersion == 0 ) {
			// A detached entity that was never versioned is treated as transient
			return true;
		}
		
		return false;
	}
	
	// Persistent means neither transient nor detached; a node built with new and not yet stored is
	// never persistent.
	public boolean isPersistent() {
		// Returns true if this instance has been persisted
		if ( this.isTransient() || this.isDetached() ) {
			return false;
		}
		return true;
	}

	// A flagged transient node is never detached; otherwise JpaEntityHelper compares it against
	// the current persistence manager.
	public boolean isDetached() {
		if (this.isTransient) {return false;}
		
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	// Lets callers force raw collections or wrappers; the next descriptor callback may overwrite
	// the choice.
	public void setUseWrapper(final boolean useWrapper) {
		this.useWrapper = useWrapper;
	}


	// Raw collections are used while the provider writes the node; postInsert restores wrappers.
	// The handler receives the code this class uses for its persist callback.
	public void prePersist(DescriptorEvent event) { 
		this.useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this, "1");
	}
	
	// Fills values at the point where the insert row is built, and each one is also pushed through
	// event.updateAttributeWithObject so that the change reaches the row and not only the object.
	public void aboutToInsert( final DescriptorEvent event ) {
		if ( this.getEntityClass() == null ) {
			this.setEntityClass("NetworkNodeDAO");
		}
		// Always overwrites the discriminator, so a subclass instance is still inserted as
		// "NetworkNodeDAO".
		this.entityClass = "NetworkNodeDAO";
	
		if ( this.getEndDate() == null ){
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", this.endDate);
		}
		
		// Without a user environment the user fields are left as they are and only the dates below
		// change.
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if(env1 != null) {
			// Existing creation details are kept
            if(this.createdUser == null) {
                this.createdUser = env1.getUserName() ;
                this.setCreatedDate(new Date()) ;
            }
            this.setLastModifiedUser(env1.getUserName()) ;
		}
		
		// lastModifiedDate becomes now only if it is null, or if the node is not new and has
		// changes; a new node keeps the date the constructor gave it.
		Date newLastModifiedDate = new Date();
        if(this.getLastModifiedDate() != null) {
        	if(this.isNew()){
        		newLastModifiedDate = null;
        	}
        	else if (!this.isDirty()) {
        		newLastModifiedDate = null;
        	}
        }

        if ( newLastModifiedDate != null ){
        	this.setLastModifiedDate(newLastModifiedDate);
        }
        
        // Each audit value is written into the row only if it ended up non-null.
        if ( this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        
        if ( this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        
        if ( this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }

        if ( this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }

        // Runs the CREATE transition for nodes inserted without an object state and writes both
        // resulting states into the row.
        if(this.objectState == null){
           	BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            // Ensure AdminState is also updated
            event.updateAttributeWithObject("adminState", this.adminState);
        }

	}

	// Restores wrappers turned off by the descriptor prePersist.
	public void postInsert(DescriptorEvent event) { 
		this.useWrapper = true;
	}

	// Same audit and end-date defaulting as aboutToInsert, but values are only set on the object
	// and nothing is pushed into the event. The handler receives the code this class uses for its
	// update callback.
	public void preUpdate(DescriptorEvent event) { 
		InventoryJPAEventHandler.handleEvent(this, "2");
		
		if ( this.getEndDate() == null ){
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if(env1 != null) {
            if(this.createdUser == null) {
                this.createdUser = env1.getUserName() ;
                this.setCreatedDate(new Date()) ;
            }
            this.setLastModifiedUser(env1.getUserName()) ;
		}
		
		
		Date newLastModifiedDate = new Date();
        if(this.getLastModifiedDate() != null) {
        	if(this.isNew()){
        		newLastModifiedDate = null;
        	}
        	else if (!this.isDirty()) {
        		newLastModifiedDate = null;
        	}
        }
        
        
        if ( newLastModifiedDate != null ){
        	this.setLastModifiedDate(newLastModifiedDate);
        }
	}

	// Raw collections while the update row is being written; postUpdate restores wrappers.
	public void aboutToUpdate( final DescriptorEvent event ) {
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) { 
		this.useWrapper = true;
	}

	// Raw collections during delete; postDelete restores wrappers.
	public void preDelete(DescriptorEvent event) { 
		this.useWrapper = false;
	}

	// After deletion the node counts as transient again, so isTransient is true and isDetached
	// false.
	public void postDelete(DescriptorEvent event) { 
		this.useWrapper = true;
		this.isTransient = true;
	}

	// A merge result is treated as stored, with wrappers enabled.
	public void postMerge(DescriptorEvent event) { 
		this.useWrapper = true;
		this.isTransient = false;
	}

	
	// Instances built from database rows are marked as stored, with wrappers enabled.
	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	// Refreshed instances are marked as stored, with wrappers enabled.
	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}


	// Reentrancy guard: a nested toString call on the same node, for example through a related
	// object that prints this node back, gets the short form instead of recursing.
	@Transient
	private boolean inToString = false;
	public String toString() {
		
		if(!inToString){
			inToString = true;
			// Flags print in the order of the "!PTDND!" label: persistent, transactional,
			// detached, new, deleted, each as T or F, so "TFFFF" means persistent only.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
	
			builder.append("[");
			builder.append(" ");
			builder.append( this.getClass().getSimpleName() );
			builder.append(" oid=");
			builder.append(this.getOid());
	        builder.append(" !PTDND!=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        
	        // For a deleted node only the class, oid and flags are printed.
	        if(this.isDeleted()){
	        	builder.append(" DELETED ");
	        	builder.append("]");
	        	inToString = false;
	        	return builder.toString();
	        } 
	        
	        builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());

			// The attributes are appended to the same builder; the string returned by getToString
			// is not used here.
			getToString(builder);

			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			// The nested call clears the guard, and the outer call clears it again when it
			// finishes.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	// Appends scalar attributes for toString; the lastModified fields are not included.
	protected String getToString( StringBuilder builder){
 		builder.append(" id=");
        builder.append(this.getId());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" description=");
        builder.append(this.getDescription());
        builder.append(" noSpec=");
        builder.append(this.getNoSpec());
        builder.append(" xpos=");
        builder.append(this.getXpos());
        builder.append(" ypos=");
        builder.append(this.getYpos());
        builder.append(" nodeType=");
        builder.append(this.getNodeType());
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
	
	@Override
	public String getDisplayInfo() {
		String label = "" ;
		if (this.getId() != null) {
			label += this.getId();
		}
		if (this.getName() != null) {
			label += " - " ;
			label += this.getName();
		}
		return label;
    }


	// Admin states for this entity are InventoryState values.
	public Class getAdminStateEnumType() { return InventoryState.class; }

    public boolean getAdminStateRestricted() { return true; }

	// Any AdminStateEnum that is not an InventoryState causes a ClassCastException.
	@Override
	public void setAdminState(final AdminStateEnum adminState) {
		setAdminState((InventoryState)adminState);
	}
	
	// Static value shared by all nodes in this class loader.
	public static boolean isKeepHistory(){
		return keepHistory;
	}

	// Changes the flag for every node in this class loader, not just one instance.
	public static void setKeepHistory(boolean flag) {
		 keepHistory = flag;
	}
	
	public static BusinessInteractionItemVisibility getVisibility() {
		 return visibility;
	}
	
	// Static and shared in the same way as keepHistory.
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	// Same lazy-create and wrap rules as getPlace, using PomsHashSet and the inverse attribute
	// masterVersion.
	public Set<NetworkNodeVersion> getVersions() {
	    if ( this.versions == null ) {
			this.versions = new PomsHashSet<NetworkNodeVersion>( null, this, "versions", NetworkNode.class, NetworkNodeVersionDAO.class, "masterVersion", false, true );
		}
		if ( ! this.useWrapper || (this.versions instanceof PomsHashSet) ) {
			return this.versions ;
		}
		if ( this.versionsWrapper == null ) {
			this.versionsWrapper = new PomsHashSet<NetworkNodeVersion>( this.versions, this, "versions", NetworkNode.class, NetworkNodeVersionDAO.class, "masterVersion", false, true );			
        } else if ( this.versions != this.versionsWrapper.getProxy() ) {
			this.versionsWrapper.setProxy( this.versions ) ;
		}
		return this.versionsWrapper ;
    }

	// Takes a HashSet, not any Set; after clearing, each version is relinked through
	// setMasterVersion(this).
	public void setVersions(final HashSet<NetworkNodeVersion> versions) {
		Set<NetworkNodeVersion> current = this.getVersions() ;
		if ( current != versions ) {
			if ( current != null ){
				current.clear() ;
			}
			if ( versions != null ){
				for ( NetworkNodeVersion element : new ArrayList<NetworkNodeVersion>(versions) ) {
					((NetworkNodeVersionDAO)element).setMasterVersion(this) ;
				}
			}
			
        }
    }

	// Returns a fresh, unlinked version; the caller has to attach it to this node.
	public NetworkNodeVersionDAO makeVersionObject() {
    	return new NetworkNodeVersionDAO();
    }

	public void clearRelationships(){ this.clearRelationships(true); }

    // The flag is not used; only specification and network are unlinked, and all collections keep
    // their elements.
    public void clearRelationships(boolean clearRelsForSuperClass){
		this.setSpecification(null);
		this.setNetwork(null);
    }

    // Creates a role through the inherited makeEntity; it is not added to invRoles.
    public NetworkNodeRole makeInvRoleInstance() {
    	return makeEntity(NetworkNodeRole.class);
    }

    // Built from the current start and end dates. Until they change, later calls reuse the same
    // object and only register this entity as its listener again.
    public TimePeriod getValidFor() {
		// After setStartDate or setEndDate changes a field, hasDates fails and the next call
		// builds a new TimePeriod from the current fields.
		if ( this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate()) ) {
			this.validFor = new TimePeriod( this.getStartDate(), this.getEndDate(), this );
		} else {
			this.validFor.setListener( this );
		}

		return this.validFor;
	}

	// Registers this node as the period's listener, then copies the period's dates into startDate
	// and endDate; a null period clears startDate and resets a non-null endDate to the maximum
	// date.
	public void setValidFor( final TimePeriod value ) {
		this.validFor = value;
		if ( this.validFor != null ) {
			this.validFor.setListener( this );
		}
		this.synchronizeDates();
	}

	// With a period whose start is S and whose end is null, startDate becomes S and a non-null
	// endDate that is not the maximum becomes the maximum; a null endDate stays null. Setters run
	// only when a value actually differs.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();

		if (this.validFor == null) {
            if (this.getStartDate() != null) this.setStartDate(null);
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
				this.setEndDate( maxDate );
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();

            if (validForStartDate == null) {
                if (this.getStartDate() != null) this.setStartDate(null);
            } else {
                if(!validForStartDate.equals(this.getStartDate())) this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
    				this.setEndDate( maxDate );
                }
            } else {
                if (!validForEndDate.equals(this.getEndDate())) {
					this.setEndDate( validForEndDate );
				}
            }
        }
    }

    // Only fills a missing end date; a caller-supplied end date is never changed.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) this.setEndDate(Utils.getMaxDate());
    }

	/*
	 * Clears the creation and modification details.
	 */
	public void resetTrackable() {
	    // Assigns the fields directly, so no bounds logging happens; populateTrackable and the
	    // insert and update callbacks refill the dates, and the user fields are refilled when a
	    // user environment is present.
	    this.createdUser = null;
	    this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;	    
	}

	// createdDate is set only when missing. lastModifiedDate follows the callback rule: it becomes
	// now if it is null, or if the node is not new and has changes.
	protected void populateTrackable() {
        if(this.getCreatedDate() == null) this.setCreatedDate(new Date());
        Date newLastModifiedDate = new Date();
        if(this.getLastModifiedDate() != null) {
        	if(this.isNew())
        		newLastModifiedDate = null;
        	else if (!this.isDirty())
        		newLastModifiedDate = null;
        }
        if ( newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
    }

    // Looks up the concrete characteristic class in the type registry and instantiates it through
    // its no-argument constructor, wrapping access and instantiation failures in
    // IllegalArgumentException. The new characteristic is not added to characteristics.
    public NetworkNodeCharacteristic makeCharacteristicInstance() {
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(NetworkNodeCharacteristic.class);
        try {
            return (NetworkNodeCharacteristic)concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.NetworkNodeCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.NetworkNodeCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    // Built once from whatever getCharacteristics returns at that moment, which is the wrapper or
    // the raw set depending on useWrapper, and reused until resetCharacteristicMap.
    public Map<String, NetworkNodeCharacteristic> getCharacteristicMap() {
        if (this.characteristicMap != null) {
            return characteristicMap;
        }
        Set<NetworkNodeCharacteristic> set = this.getCharacteristics();
        this.characteristicMap = new PomsCharacteristicMap(NetworkNodeCharacteristic.class, set);
        return this.characteristicMap;
    }

    // Forces the next getCharacteristicMap call to rebuild the map from the current
    // characteristics.
    public void resetCharacteristicMap() {
        this.characteristicMap = null;
    }

}
