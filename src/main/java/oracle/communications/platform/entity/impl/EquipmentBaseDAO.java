/*
 * Maps an equipment record onto the single Equipment table through JPA, using single-table
 * inheritance with the ENTITYCLASS discriminator column, and implements the Equipment interface
 * with scalar accessors, lazily built relationship collections, two-sided single-valued setters
 * and lifecycle hooks. Collection getters create an empty InvArrayList, InvHashSet or PomsHashSet
 * on first use. When the field holds some other collection and useWrapper is on, they return a
 * cached wrapper around it instead. The EclipseLink descriptor callbacks switch useWrapper off
 * around writes and back on afterwards. The JPA hooks and the constructor default the end date and
 * the audit dates, and aboutToInsert and preUpdate(DescriptorEvent) also stamp user names from the
 * current UserEnvironment. The isTransient flag, together with the entity-manager check in
 * isDetached, decides isTransient and isPersistent, and those in turn decide whether a one-ended
 * setter persists its new target immediately.
 */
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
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
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentAssignment;
import oracle.communications.inventory.api.entity.EquipmentCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentRole;
import oracle.communications.inventory.api.entity.EquipmentSpecification;
import oracle.communications.inventory.api.entity.EquipmentVersion;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PlaceEquipmentRel;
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
import oracle.communications.platform.annotations.ColumnIndex;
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
 * 
 * DAO class for EquipmentBase
 *
 */

@InstantiationCopyPolicy
@Entity(name = "EquipmentBase")
@Table(name="Equipment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn  (name="ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners (value={JpaEntityLifeCycleEventListener.class})
@CompositeIndexList (compositeIndex = {
  @CompositeIndex(columnNames = { "entityId", "networkLocationCode", "entityClass" }, name="IDX_EQ_EID_NLEC_CLS", unique="true"),
  @CompositeIndex(columnNames = { "entityClass", "id", "entityId" }, name="IDX_EQ_CLS_ID_EID", unique="true"),
  @CompositeIndex(columnNames = { "entityClass", "name", "entityId" }, name="IDX_EQ_CLS_NAME_EID", unique="true"),
  @CompositeIndex(columnNames = { "entityClass", "adminState", "entityId" }, name="IDX_EQ_CLS_AS_EID", unique="true"),
  @CompositeIndex(columnNames = { "entityClass", "adminState", "id", "entityId" }, name="IDX_EQ_CLS_AS_ID_EID", unique="true"),
  @CompositeIndex(columnNames = { "entityClass", "objectState", "entityId" }, name="IDX_EQ_CLS_OS_EID", unique="true")
})
@FunctionIndexList (functionIndex = { 
  @FunctionIndex(name = "IDX_EQ_UP_NLEC", unique="false", functions = "UPPER(networkLocationCode)"),
  @FunctionIndex(name = "IDX_EQ_UPPER_ID", unique="false", functions = "UPPER(id)"),
  @FunctionIndex(name = "IDX_EQ_UPPER_NAME", unique="false", functions = "UPPER(name)")
})
@SuppressWarnings({"unchecked","rawtypes"})
public abstract class EquipmentBaseDAO extends PersistentImpl implements Equipment {

	// Cached object id built by getOid from the runtime class name and entityId. It stays null
	// while entityId is 0 and is assigned nowhere else, so once built it does not follow later
	// changes to entityId.
	@Transient
	protected String oid = null;
	
	// Free-form name/value pairs held only in memory, never mapped to a column. The
	// extended-attribute accessors create the map on demand, and copyTo replaces the target's map
	// contents with these entries whether or not the dirty-only flag is set.
	@Transient
	protected Map<String, Object> extendedAttributes;

    // Database-generated key. The value 0 means no key has been assigned yet; in that case getOid
    // returns null, hashCode returns 0 and isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY,generator="EquipmentSeqGen")
    protected long entityId = 0l;

    // Value stored in the ENTITYCLASS discriminator column. postLoad and aboutToInsert set it to
    // "EquipmentDAO" when it is null.
    protected String entityClass = null;
    
    // Optimistic-lock counter maintained by JPA. isTransient also reports a detached object as
    // transient while this is still 0.
    @Version
    protected int entityVersion = 0;
	
	
	// Business key and the only field listed in keyFieldNames, so makeIdentifier builds its
	// identifier from this value alone. setId rejects values with leading or trailing characters
	// that String.trim would remove.
	@ColumnIndex(unique=false)
	private String id;	
			
	@ColumnIndex(unique=false)
	private String name;
	
	private String description;
	
	@Deprecated	
	private boolean noSpec;
	
	@Deprecated	
	private String type;
	
	private String nativeEMSName;
	
	private String physicalLocation;
	
	@Column(length = 35)	
	private String serialNumber;
	
	@Column(length = 50)	
	private String networkLocationCode;
		
	
	private boolean isRootElement;
	
	
	// Audit timestamp set by populateTrackable and by the insert and update callbacks, and stored
	// as a timestamp with local time zone.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	
	private String lastModifiedUser;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	
	private String createdUser;
	
	private String partition;
	
	private String owner;
	
	private String permissions;
	
	
	// Defaults to the moment the object is constructed. setValidFor overwrites it with the
	// period's start date through synchronizeDates.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
		
	// A null value is replaced with a maximum date before writes, by populateTimeBound,
	// aboutToInsert and preUpdate(DescriptorEvent). Stored rows therefore carry that maximum date
	// rather than null.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	
	
	
	// Stored by enum constant name in a column of at most 50 characters. When objectState is still
	// null at insert, aboutToInsert writes whatever value this holds after the CREATE transition
	// into the row.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;
	
	
	// A null value at insert time is what triggers the CREATE transition in aboutToInsert.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;
	
	
	// Starts as CREATE for every new object and is copied by copyTo and copyPrimitiveTypesTo like
	// the other scalar fields.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;
	
	// Static, so one flag is shared by every equipment object of this class. It changes only
	// through setKeepHistory.
	private static boolean keepHistory = true;
	
	/** The visibility. */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;
	
	
	// Owned version rows linked back through their masterVersion field. Removal cascades to them,
	// and getVersions wraps them in a PomsHashSet rather than an InvHashSet.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=EquipmentVersionDAO.class,mappedBy="masterVersion")
	@PrivateOwned
	protected Set<EquipmentVersion> versions;
	
	// Wrapper returned by getVersions while useWrapper is on. getVersions re-points it with
	// setProxy whenever the versions field has been replaced by another collection.
	@Transient
	private PomsHashSet<EquipmentVersion> versionsWrapper = null;
		
	// Cached TimePeriod over startDate and endDate. getValidFor replaces it whenever its dates no
	// longer match the two fields.
	@Transient
	private TimePeriod validFor;
	
	// String-keyed view over the characteristics, built once by getCharacteristicMap. It is kept
	// until resetCharacteristicMap sets it back to null, and it is excluded both from the table
	// and from Java serialization.
	@Transient
	private transient Map<String, EquipmentCharacteristic> characteristicMap = null;
	
	// Owning one-to-one stored in the SPECIFICATION column. Removal does not cascade to it, and
	// isConsumableEntitySharable reads it.
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)	
	@JoinColumn(name="SPECIFICATION")	
	private EquipmentSpecificationDAO specification;
	
	
	// Owned relation rows whose equipment field points back here. Because of @PrivateOwned,
	// EclipseLink deletes a row that is removed from this set, and removing this equipment
	// cascades to all of them.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=EquipmentHolderEquipmentRelDAO.class,mappedBy="equipment")
	@PrivateOwned	
	private Set<EquipmentHolderEquipmentRel> parentEquipmentHolders;
	
	// Wrapper handed out by getParentEquipmentHolders while useWrapper is on. It is created once
	// and re-pointed at the field's current collection with setProxy.
	@Transient
	private InvHashSet<EquipmentHolderEquipmentRel> parentEquipmentHoldersWrapper = null;
	
	
	// Owned ports kept in list order through the E_PHYSICALPORTS_ORDER column. getPhysicalPorts
	// passes the same column name to the InvArrayList it builds.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=PhysicalPortDAO.class,mappedBy="equipment")
	@PrivateOwned	
	@OrderColumn(name="E_PHYSICALPORTS_ORDER")
	private List<PhysicalPort> physicalPorts;
	
	// Wrapper for physicalPorts, managed the same way as parentEquipmentHoldersWrapper.
	@Transient
	private InvArrayList<PhysicalPort> physicalPortsWrapper = null;
	
	
	// Owned connectors ordered by E_PHYSICALCONNECTORS_ORDER and linked back through their
	// equipment field.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=PhysicalConnectorDAO.class,mappedBy="equipment")
	@PrivateOwned	
	@OrderColumn(name="E_PHYSICALCONNECTORS_ORDER")
	private List<PhysicalConnector> physicalConnectors;
	
	// Wrapper for physicalConnectors, re-pointed by getPhysicalConnectors when the field changes.
	@Transient
	private InvArrayList<PhysicalConnector> physicalConnectorsWrapper = null;
	
	
	// Owned holders ordered by E_EQUIPMENTHOLDERS_ORDER and linked back through their equipment
	// field.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=EquipmentHolderDAO.class,mappedBy="equipment")
	@PrivateOwned	
	@OrderColumn(name="E_EQUIPMENTHOLDERS_ORDER")
	private List<EquipmentHolder> equipmentHolders;
	
	// Wrapper for equipmentHolders, re-pointed by getEquipmentHolders when the field changes.
	@Transient
	private InvArrayList<EquipmentHolder> equipmentHoldersWrapper = null;
	
	
	// Inverse side of a one-to-one owned by the relation object's equipment field. Removal
	// cascades to it, and setPhysicalDevice keeps both ends in step.
	@OneToOne(mappedBy= "equipment",cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY)	
	@PrivateOwned
    private PhysicalDeviceEquipmentRelBaseDAO physicalDevice;
	

	// Relation rows whose parentEquipment field points here, kept in order by
	// E_CHILDEQUIPMENT_ORDER. getChildEquipment passes "parentEquipment" as the back-reference
	// name.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=EquipmentEquipmentRelDAO.class,mappedBy="parentEquipment")
	@PrivateOwned	
	@OrderColumn(name="E_CHILDEQUIPMENT_ORDER")
	private List<EquipmentEquipmentRel> childEquipment;
	
	// Wrapper for childEquipment, re-pointed by getChildEquipment when the field changes.
	@Transient
	private InvArrayList<EquipmentEquipmentRel> childEquipmentWrapper = null;
	
	
	// Inverse side of the relation row's childEquipment field. Unlike physicalDevice it is not
	// cascaded on remove, and preRemove clears it through setParentEquipment.
	@OneToOne(mappedBy= "childEquipment",cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)	
    private EquipmentEquipmentRelBaseDAO parentEquipment;
    
	
	// Owned network-node relation rows linked back through their equipment field.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=NetNodeEquipmentRelDAO.class,mappedBy="equipment")
	@PrivateOwned	
	private Set<NetNodeEquipmentRel> networkNodes;
	
	// Wrapper for networkNodes, re-pointed by getNetworkNodes when the field changes.
	@Transient
	private InvHashSet<NetNodeEquipmentRel> networkNodesWrapper = null;
	
	
	// Owned place relation rows linked back through their equipment field.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=PlaceEquipmentRelDAO.class,mappedBy="equipment")
	@PrivateOwned	
	private Set<PlaceEquipmentRel> place;
	
	// Wrapper for place, re-pointed by getPlace when the field changes.
	@Transient
	private InvHashSet<PlaceEquipmentRel> placeWrapper = null;
	
	
	// Many-to-many through the EQUIPMENT_DEVICEINTERFACE join table. The interfaces are not owned
	// and not cascaded on remove. It is the only collection here whose wrapper is built with a
	// null back-reference name.
	@ManyToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY,targetEntity=DeviceInterfaceDAO.class)
	@JoinTable(name="EQUIPMENT_DEVICEINTERFACE",joinColumns = @JoinColumn(name = "EQUIPMENT"), inverseJoinColumns = @JoinColumn(name = "DEVICEINTERFACE"))	
	private Set<DeviceInterface> supportedDeviceInterfaces;
	
	// Wrapper for supportedDeviceInterfaces, re-pointed by getSupportedDeviceInterfaces when the
	// field changes.
	@Transient
	private InvHashSet<DeviceInterface> supportedDeviceInterfacesWrapper = null;
	
	
	// Owning one-to-one stored in the PROPERTYLOCATION column. setPropertyLocation may persist a
	// transient location, and removal does not cascade to it.
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)	
	@JoinColumn(name="PROPERTYLOCATION")	
	private PropertyLocationDAO propertyLocation;
	

	
	// Owning one-to-one stored in the CURRENTASSIGNMENT column, with the same persist rule in its
	// setter as propertyLocation.
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)	
	@JoinColumn(name="CURRENTASSIGNMENT")	
	private EquipmentAssignmentDAO currentAssignment;
	
	// Owned characteristic rows linked back through their charOwner field. getCharacteristicMap
	// builds its map from this collection.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=EquipmentCharacteristicDAO.class,mappedBy="charOwner")
	@PrivateOwned	
	private Set<EquipmentCharacteristic> characteristics;
	
	// Wrapper for characteristics, re-pointed by getCharacteristics when the field changes.
	@Transient
	private InvHashSet<EquipmentCharacteristic> characteristicsWrapper = null;
	
	
	// Owned group reference rows linked back through their equipment field.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=InvGroupRefDAO.class,mappedBy="equipment")
	@PrivateOwned	
	private Set<InvGroupRef> groups;
	
	// Wrapper for groups, re-pointed by getGroups when the field changes.
	@Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;
	
	
	// Owned role rows linked back through their roleEnabled field.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=EquipmentRoleDAO.class,mappedBy="roleEnabled")
	@PrivateOwned	
	private Set<EquipmentRole> invRoles;
	
	// Wrapper for invRoles, re-pointed by getInvRoles when the field changes.
	@Transient
	private InvHashSet<EquipmentRole> invRolesWrapper = null;
	
	// True from construction until prePersist, preUpdate, preRemove, postLoad, postMerge,
	// postBuild or postRefresh clears it; postDelete sets it again. While it is true, isDetached
	// returns false without asking the entity manager.
	@Transient
	protected boolean isTransient = true;
	
	// When false, every collection getter returns the raw field instead of a wrapper. The
	// descriptor callbacks turn it off in prePersist(DescriptorEvent), aboutToUpdate and
	// preDelete, and back on in the matching post callbacks.
	@Transient
	protected boolean useWrapper = true;
	
	/**
     * Returns whether the specified field has been modified.
     *
     * @param fieldName
     *            name of the field.
     * @return true if the field is dirty.
     * @deprecated  use {@link #isDirty(String)} instead.
     */
	@Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
	public boolean isDirty(String fieldName) {
		// A detached object always reports every field as clean, without consulting the inherited
		// dirty tracking.
		if (isDetached())
			return false;
		return isDirty(this, fieldName);
	}
	
    
    /**
     * Does nothing.
     *
     * @param fieldName
     *            name of the field.
     */
    @Deprecated
    public void unpopulate(final String fieldName) {
    }
	
	/*
	 * Default constructor
	 */	
	public EquipmentBaseDAO() {
		super();
		// Runs populateAttributes during construction. A new object therefore starts with the
		// maximum end date and with createdDate and lastModifiedDate both set to the construction
		// time.
		populateAttributes();
	}
		
	@Override
	public boolean equals(final Object obj) {
		// Any two equipment objects with oids are compared by oid strings; otherwise the inherited
		// equals decides. Objects that are not EquipmentBaseDAO are never equal, even if they
		// implement Equipment. Because the oid includes the runtime class name, two objects that
		// both have entityId 42 but belong to different subclasses compare unequal.
		if (obj instanceof EquipmentBaseDAO) {
			final Persistent persistent = (Persistent) obj;

			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}
		
    @Override
    public int hashCode() {
        // Returns 0 until an entityId is assigned and the oid string's hash afterwards, so the
        // hash of a new object changes when it receives its key.
        return getOid() == null ? 0 : getOid().hashCode();
     }
	
    // Field names handed to BusinessIdentifierImpl. Only id takes part in the business identifier.
    private final static String[] keyFieldNames = new String[] {"id"};

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, EquipmentBaseDAO.keyFieldNames);
	}
	
	@Override
	public abstract Object clone();

	/**
	 * Copy the fields of the current object to another one of the same type (or a derived type). This method will not copy the primary key field.
	 * 
	 * @param obj - object to copy to.
	 */	
    public void copyTo(final EquipmentBaseDAO obj) {
    	// Full copy: every scalar field, validFor and the extended attributes.
    	copyTo(obj, false);
    }
    
	/**
	 * Copy the fields of the current object to another one of the same type (or a derived type). Only copy the fields that has been modified if the
	 * isDirtyFieldOnly flag is set.  This method will not copy the primary key field.
	 * 
	 * @param obj				object to copy to.
	 * @param isDirtyFieldOnly	A flag for copying modified fields
	 */	
    public void copyTo(final EquipmentBaseDAO obj, final boolean isDirtyFieldOnly) {
        // A null target is silently ignored.
        if (obj == null) {
        	return;
        }
        
        // In dirty-only mode a clean source copies nothing at all, not even validFor or the
        // extended attributes.
        if (isDirtyFieldOnly && !isDirty())
        {
        	return;
        }

		// Collects the names of the modified attributes into a map so that each guarded copy below
		// can test membership. A field is copied when the flag is off or its name is present.
		Set<String> existingSet = null;          
	    HashMap<String,String> dirtyFlagMap = new HashMap<String,String>();        	    
   	    if (isDirtyFieldOnly) {	    	
		    existingSet = getDirtyAttributeNames(this);
		    for (String s: existingSet) {
		    	dirtyFlagMap.put(s,s);    	 
		    }		    
		}

            // validFor is copied even in dirty-only mode. The target's setValidFor then rewrites
            // the target's startDate and endDate through synchronizeDates before the guarded date
            // copies below run. getValidFor never returns null, so a fresh clone is always passed.
            obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
        
        // Each guarded copy repeats this test. Strings and enums are shared because they are
        // immutable, while Date values are cloned so the two objects never share a mutable Date.
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("id") != null)) {	 obj.setId(this.getId() != null ? this.getId() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("name") != null)) {	 obj.setName(this.getName() != null ? this.getName() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("description") != null)) {	 obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("noSpec") != null)) {	 obj.setNoSpec(this.getNoSpec());
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("type") != null)) {	 obj.setType(this.getType() != null ? this.getType() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("nativeEMSName") != null)) {	 obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("physicalLocation") != null)) {	 obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("serialNumber") != null)) {	 obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("networkLocationCode") != null)) {	 obj.setNetworkLocationCode(this.getNetworkLocationCode() != null ? this.getNetworkLocationCode() : null);
}
           
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("isRootElement") != null)) {	 obj.setIsRootElement(this.getIsRootElement());
}
        
        // Dates go through the target's range-checking setters, so an out-of-range value is logged
        // again on the target.
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("lastModifiedDate") != null)) {	 obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("lastModifiedUser") != null)) {	 obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("createdDate") != null)) {	 obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("createdUser") != null)) {	 obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("partition") != null)) {	 obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("owner") != null)) {	 obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("permissions") != null)) {	 obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
}
          
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("startDate") != null)) {	 obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("endDate") != null)) {	 obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
}
        
        // Enum states are copied by reference.
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("adminState") != null)) {	 obj.setAdminState(this.getAdminState());
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("objectState") != null)) {	 obj.setObjectState(this.getObjectState());
}
        
        if ( (!isDirtyFieldOnly) || (isDirtyFieldOnly && dirtyFlagMap.get("activity") != null)) {	 obj.setActivity(this.getActivity());
}
        


        // The target's extended attributes are replaced, not merged: its map is emptied and
        // refilled from this one. The values themselves are shared between the two maps.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    
    // Unconditional copy of the scalar fields only. Unlike copyTo it leaves validFor and the
    // extended attributes alone.
    public void copyPrimitiveTypesTo(Equipment target) {
        if (target == null) {
        	return;
        }
    	// The target must be an EquipmentBaseDAO, or this cast throws ClassCastException.
    	EquipmentBaseDAO obj = (EquipmentBaseDAO) target;

            obj.setId(this.getId() != null ? this.getId() : null);
        
            obj.setName(this.getName() != null ? this.getName() : null);
        
            obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
        
            obj.setNoSpec(this.getNoSpec());
        
            obj.setType(this.getType() != null ? this.getType() : null);
        
            obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
        
            obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
        
            obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
        
            obj.setNetworkLocationCode(this.getNetworkLocationCode() != null ? this.getNetworkLocationCode() : null);
        
            obj.setIsRootElement(this.getIsRootElement());
        
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        
            obj.setAdminState(this.getAdminState());
        
            obj.setObjectState(this.getObjectState());
        
            obj.setActivity(this.getActivity());
        

    }

    public void copyFKRelationsTo(Equipment src) {
    }
	
    public Class getEntityType() {
    	// Reports the Equipment interface rather than the concrete runtime class.
    	return Equipment.class;
    }
			
	/*
	 * Builds the "FIELD_NAME_" key for the given field.
	 */
	protected String getFieldName(final String fieldName) {
        // For example, "name" gives "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
	}
	
	
	
    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
		
	
	
	public void makeTransient() {
	}
	

	
	/**
	 * Gets the value of extendedAttributes. *
	 * 
	 * @return the extendedAttributes
	 */
	@SuppressWarnings({  "rawtypes", "unchecked" })
	public Map getExtendedAttributes() {
		// Creates the map on first use, so the result is never null. It returns the live map, so a
		// caller's changes apply to this object directly.
		if(this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String,Object>();
		}
		return this.extendedAttributes;
	}

	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		// A missing name yields null. Because the cast to T is unchecked, a wrong type surfaces
		// only where the caller uses the value.
		if(this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String,Object>();
		}
		return (T) this.extendedAttributes.get(name);
	}

	public Object setExtendedAttribute(String name, Object value) {
		if(this.extendedAttributes == null) {
			this.extendedAttributes = new HashMap<String,Object>();
		}
		// Returns the previous value for the name, or null if there was none.
		return this.extendedAttributes.put(name, value);
	}
	
	public String getId() {
		return id;
	}
	
	/**
	 * @param id a String; must not begin or end with a space
	 */
	public void setId(final String id) {
		// For example, "A1 " and " A1" are rejected with IllegalArgumentException, while "A 1" and
		// null are accepted.
		if ((id != null) && (!id.equals(id.trim())))
		{
			final String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}
		this.id = id;
	}
		
	public String getName() {
		return name;
	}
	
	public void setName(final String name) {
		this.name = name;
	}
		
	public String getDescription() {
		return description;
	}
	
	public void setDescription(final String description) {
		this.description = description;
	}
		
	public boolean getNoSpec() {
        return noSpec;
	}
	
	public void setNoSpec(final boolean noSpec) {
        this.noSpec = noSpec;
	}
		
	public String getType() {
		return type;
	}
	
	public void setType(final String type) {
		this.type = type;
	}
		
	public String getNativeEMSName() {
		return nativeEMSName;
	}
	
	public void setNativeEMSName(final String nativeEMSName) {
		this.nativeEMSName = nativeEMSName;
	}
		
	public String getPhysicalLocation() {
		return physicalLocation;
	}
	
	public void setPhysicalLocation(final String physicalLocation) {
		this.physicalLocation = physicalLocation;
	}
		
	public String getSerialNumber() {
		return serialNumber;
	}
	
	public void setSerialNumber(final String serialNumber) {
		this.serialNumber = serialNumber;
	}
		
	public String getNetworkLocationCode() {
		return networkLocationCode;
	}
	
	public void setNetworkLocationCode(final String networkLocationCode) {
		this.networkLocationCode = networkLocationCode;
	}
		
	public boolean getIsRootElement() {
        return isRootElement;
	}
	
	public void setIsRootElement(final boolean isRootElement) {
        this.isRootElement = isRootElement;
	}
		
	public Date getLastModifiedDate() {
        return lastModifiedDate;
	}
	
	/**
	 * Sets the last modified date; logs a fatal message if it lies outside the supported date range.
	 * @param lastModifiedDate a Date
	 */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        // Out-of-range values are only logged at fatal level; the date is stored anyway. A null
        // date skips both checks.
        final Date maxDate = Utils.getMaxDate();
        if ( (lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {                                    
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( (lastModifiedDate != null) && lastModifiedDate.before(minDate)) {                                   
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
}
		
	/**
	 * The String that identifies the user who last modified this object.
	 * The field is set by the system. 
	 * @return String  user name
	 */
	public String getLastModifiedUser() {
        return lastModifiedUser;
	}
	
	/**
	 * Set the last modified user's user name.
	 * @param user
	 */
    public void setLastModifiedUser(final String user) {
        this.lastModifiedUser = user;
    }
    
	public Date getCreatedDate() {
        return createdDate;
	}
	
	/**
	 * Sets the created date; logs a fatal message if it lies outside the supported date range.
	 * @param createdDate a Date
	 */
    public void setCreatedDate(final Date createdDate) {
        // Same range rule as setLastModifiedDate: the date is logged if outside the supported
        // range but still stored.
        final Date maxDate = Utils.getMaxDate();
        if ( (createdDate != null) && createdDate.after(maxDate)) {                                    
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( (createdDate != null) && createdDate.before(minDate)) {                                   
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate});
        }
        this.createdDate = createdDate;
}
		
	/**
	 * The String that identifies the user who created this object.
	 * The field is set by the system. 
	 * @return String user name
	 */
	public String getCreatedUser() {
        return createdUser;
	}
	
	/**
	 * Set the created user's user name.
	 * @param user
	 */
    public void setCreatedUser(final String user) {
        this.createdUser = user;
    }
		
	public String getPartition() {
		return partition;
	}
	
	public void setPartition(final String partition) {
		this.partition = partition;
	}
		
	public String getOwner() {
		return owner;
	}
	
	public void setOwner(final String owner) {
		this.owner = owner;
	}
		
	public String getPermissions() {
		return permissions;
	}
	
	public void setPermissions(final String permissions) {
		this.permissions = permissions;
	}
		
	/**
	 * Returns the date from which the entity is valid.
	 * @return  Date  start date
	 */	
	public Date getStartDate() {
        return startDate;
	}
	
    /**
    * Assigns the date from which the entity is valid.
	* @param startDate date-time object
	*/
    public void setStartDate(final Date startDate) {
        // Same range rule: an out-of-range start date is logged but kept.
        final Date maxDate = Utils.getMaxDate();
        if ( (startDate != null) && startDate.after(maxDate)) {                                    
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( (startDate != null) && startDate.before(minDate)) {                                   
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate});
        }
        this.startDate = startDate;
}
		
	/**
	 * Returns the date until which the entity is valid.
	 * @return  Date  end date
	 */
	public Date getEndDate() {
        return endDate;
	}
	
    /**
    * Assigns the date until which the entity is valid.
	* @param endDate date-time object
	*/
    public void setEndDate(final Date endDate) {
        // Same range rule: an out-of-range end date is logged but kept.
        final Date maxDate = Utils.getMaxDate();
        if ( (endDate != null) && endDate.after(maxDate)) {                                    
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( (endDate != null) && endDate.before(minDate)) {                                   
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate});
        }
        this.endDate = endDate;
}
		
	public InventoryState getAdminState() {
		return adminState;
	}
	
	public void setAdminState(final InventoryState adminState) {
		this.adminState = adminState;
	}
		
	/**
	 * Gets the object state of the entity.
	 * @return ObjectState
	 */
    public ObjectState getObjectState() {
        return this.objectState;
    }


    /**
     * Sets the object state of the entity.
     *
     * @param objectState ObjectState
     */
    public void setObjectState(final ObjectState objectState) {
        this.objectState = objectState;
    }
		
	public Activity getActivity() {
		return activity;
	}
	
	public void setActivity(final Activity activity) {
		this.activity = activity;
	}
		
	 public EquipmentSpecification getSpecification() {
        return specification;
	}
	
    public void setSpecification(final EquipmentSpecification specification) {
        // Any Equipment specification that is not an EquipmentSpecificationDAO makes this cast
        // throw ClassCastException. A null specification passes through and clears the reference.
        final EquipmentSpecificationDAO spec = (EquipmentSpecificationDAO) specification;
        // Persists a new, undeleted specification at once, but only when this equipment is already
        // managed inside an active transaction. Otherwise only the reference is stored, and the
        // MERGE/PERSIST cascade applies later.
        if (isTransactionActive() && (spec != null) && !spec.isDeleted() && isPersistent() && spec.isTransient()){ 
        	getPersistenceManager().persist(spec);
        }
        this.specification = spec;
	}
		
	 @SuppressWarnings("unchecked") 
	public Set<EquipmentHolderEquipmentRel> getParentEquipmentHolders() {
        if (this.parentEquipmentHolders == null) {
            // The first call on a new object creates an empty InvHashSet with no backing
            // collection and stores it in the field itself.
            this.parentEquipmentHolders = new InvHashSet<EquipmentHolderEquipmentRel>(null, this, "parentEquipmentHolders", Equipment.class, EquipmentHolderEquipmentRelBaseDAO.class, "equipment", false, true);
        }
       
        // An InvHashSet already in the field is returned as is. Only some other collection, such
        // as one the persistence provider put there, gets wrapped.
        if (useWrapper && !(parentEquipmentHolders instanceof InvHashSet)) {        
           if (parentEquipmentHoldersWrapper == null) {
           	parentEquipmentHoldersWrapper = new InvHashSet<EquipmentHolderEquipmentRel>(parentEquipmentHolders,this,"parentEquipmentHolders",Equipment.class, EquipmentHolderEquipmentRelBaseDAO.class, "equipment", false, true);
         } else if (parentEquipmentHolders != parentEquipmentHoldersWrapper.getProxy()) {
              parentEquipmentHoldersWrapper.setProxy(parentEquipmentHolders);
          }
          
          return parentEquipmentHoldersWrapper;
       } else {
           return parentEquipmentHolders;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setParentEquipmentHolders(final Set<EquipmentHolderEquipmentRel> parentEquipmentHolders) {
    	 
         // Replaces the contents through the relation rows rather than by assigning the field. The
         // current set is cleared, then each given row is pointed at this equipment with
         // setEquipment. The given set object itself is never stored.
         Set<EquipmentHolderEquipmentRel> curparentEquipmentHolders = getParentEquipmentHolders();
         
         // Passing the collection already returned by the getter does nothing.
         if (curparentEquipmentHolders != parentEquipmentHolders) {
             if (curparentEquipmentHolders != null) {
                 curparentEquipmentHolders.clear();
             }
             
             if (parentEquipmentHolders != null) {
                 // Iterates over an ArrayList copy, so the setEquipment calls cannot disturb the
                 // iteration even if they change the given collection.
                 for (EquipmentHolderEquipmentRel curEle : new ArrayList<EquipmentHolderEquipmentRel>(parentEquipmentHolders)) {
                     ((EquipmentHolderEquipmentRelBaseDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public List<PhysicalPort> getPhysicalPorts() {
        if (this.physicalPorts == null) {
            // The first call builds an empty InvArrayList carrying the order column name, the
            // field name and the back-reference name "equipment".
            this.physicalPorts = new InvArrayList<PhysicalPort>(null, this, "E_PHYSICALPORTS_ORDER", "physicalPorts", Equipment.class, PhysicalPortBaseDAO.class, "equipment", false, true);
        }
       
        // Same wrap-or-return rule as getParentEquipmentHolders, applied to an InvArrayList.
        if (useWrapper && !(physicalPorts instanceof InvArrayList)) {        
           if (physicalPortsWrapper == null) {
           	physicalPortsWrapper = new InvArrayList<PhysicalPort>(physicalPorts,this,"E_PHYSICALPORTS_ORDER","physicalPorts",Equipment.class, PhysicalPortBaseDAO.class, "equipment", false, true);
         } else if (physicalPorts != physicalPortsWrapper.getProxy()) {
              physicalPortsWrapper.setProxy(physicalPorts);
          }
          
          return physicalPortsWrapper;
       } else {
           return physicalPorts;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setPhysicalPorts(final List<PhysicalPort> physicalPorts) {
    	 
         // Clears the current ports and re-parents each given port with setEquipment. The given
         // list is not stored, and its order is not applied here.
         List<PhysicalPort> curphysicalPorts = getPhysicalPorts();
         
         if (curphysicalPorts != physicalPorts) {
             if (curphysicalPorts != null) {
                 curphysicalPorts.clear();
             }
             
             if (physicalPorts != null) {
                 // Copying first keeps the loop independent of any change setEquipment makes to
                 // the given list.
                 for (PhysicalPort curEle : new ArrayList<PhysicalPort>(physicalPorts)) {
                     ((PhysicalPortBaseDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public List<PhysicalConnector> getPhysicalConnectors() {
        if (this.physicalConnectors == null) {
            // Lazily created with the connector order column, the same way as physicalPorts.
            this.physicalConnectors = new InvArrayList<PhysicalConnector>(null, this, "E_PHYSICALCONNECTORS_ORDER", "physicalConnectors", Equipment.class, PhysicalConnectorBaseDAO.class, "equipment", false, true);
        }
       
        if (useWrapper && !(physicalConnectors instanceof InvArrayList)) {        
           if (physicalConnectorsWrapper == null) {
           	physicalConnectorsWrapper = new InvArrayList<PhysicalConnector>(physicalConnectors,this,"E_PHYSICALCONNECTORS_ORDER","physicalConnectors",Equipment.class, PhysicalConnectorBaseDAO.class, "equipment", false, true);
         } else if (physicalConnectors != physicalConnectorsWrapper.getProxy()) {
              physicalConnectorsWrapper.setProxy(physicalConnectors);
          }
          
          return physicalConnectorsWrapper;
       } else {
           return physicalConnectors;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setPhysicalConnectors(final List<PhysicalConnector> physicalConnectors) {
    	 
         // Clears the current connectors, then re-parents the given ones; a call with the current
         // list does nothing.
         List<PhysicalConnector> curphysicalConnectors = getPhysicalConnectors();
         
         if (curphysicalConnectors != physicalConnectors) {
             if (curphysicalConnectors != null) {
                 curphysicalConnectors.clear();
             }
             
             if (physicalConnectors != null) {
                 for (PhysicalConnector curEle : new ArrayList<PhysicalConnector>(physicalConnectors)) {
                     ((PhysicalConnectorBaseDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public List<EquipmentHolder> getEquipmentHolders() {
        if (this.equipmentHolders == null) {
            // Lazily created with the holder order column and the back-reference "equipment".
            this.equipmentHolders = new InvArrayList<EquipmentHolder>(null, this, "E_EQUIPMENTHOLDERS_ORDER", "equipmentHolders", Equipment.class, EquipmentHolderBaseDAO.class, "equipment", false, true);
        }
       
        if (useWrapper && !(equipmentHolders instanceof InvArrayList)) {        
           if (equipmentHoldersWrapper == null) {
           	equipmentHoldersWrapper = new InvArrayList<EquipmentHolder>(equipmentHolders,this,"E_EQUIPMENTHOLDERS_ORDER","equipmentHolders",Equipment.class, EquipmentHolderBaseDAO.class, "equipment", false, true);
         } else if (equipmentHolders != equipmentHoldersWrapper.getProxy()) {
              equipmentHoldersWrapper.setProxy(equipmentHolders);
          }
          
          return equipmentHoldersWrapper;
       } else {
           return equipmentHolders;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setEquipmentHolders(final List<EquipmentHolder> equipmentHolders) {
    	 
         // Clears the current holders, then points each given holder at this equipment.
         List<EquipmentHolder> curequipmentHolders = getEquipmentHolders();
         
         if (curequipmentHolders != equipmentHolders) {
             if (curequipmentHolders != null) {
                 curequipmentHolders.clear();
             }
             
             if (equipmentHolders != null) {
                 for (EquipmentHolder curEle : new ArrayList<EquipmentHolder>(equipmentHolders)) {
                     ((EquipmentHolderBaseDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 public PhysicalDeviceEquipmentRel getPhysicalDevice() {
        return this.physicalDevice;
	}
	
	/**
	 * Sets the physical device without updating the other side of the relationship.
	 *
	 * @param physicalDevice the PhysicalDeviceEquipmentRel
	 */
	public void setPhysicalDeviceOnly(final PhysicalDeviceEquipmentRel physicalDevice) {
        // Sets only this end: nothing is persisted and the relation object is not updated.
        // setPhysicalDevice relies on the matching one-sided setter of the other class in the same
        // way.
        this.physicalDevice = (PhysicalDeviceEquipmentRelBaseDAO) physicalDevice;
    }
	
    public void setPhysicalDevice(final PhysicalDeviceEquipmentRel pDevice) {
    	// Any implementation that is not a PhysicalDeviceEquipmentRelBaseDAO makes this cast throw
    	// ClassCastException.
    	final PhysicalDeviceEquipmentRelBaseDAO physicalDevice = (PhysicalDeviceEquipmentRelBaseDAO) pDevice;
    	
        getPhysicalDevice();
        final PhysicalDeviceEquipmentRel existingObj = this.physicalDevice;
        // Two-sided update. For example, moving from relation A to B: the field is nulled, A's
        // equipment is cleared with its one-sided setter, B is persisted if it is new and this
        // equipment is managed, the field becomes B, and B.setEquipment(this) runs. Since the
        // field already holds B by then, a call back into this setter with B stops at the identity
        // check. Deleted objects are left untouched on either end.
        if (physicalDevice != existingObj) {
            /*Clear the physicalDevice first to avoid loop */
            this.physicalDevice = null;
            if (existingObj != null && ! existingObj.isDeleted()) {
                ((PhysicalDeviceEquipmentRelBaseDAO) existingObj).setEquipmentOnly(null);
            }
            
            if (isTransactionActive() && (physicalDevice != null) && !(physicalDevice.isDeleted()) && isPersistent() && physicalDevice.isTransient()) { 
                getPersistenceManager().persist(physicalDevice);
            }
            this.physicalDevice = physicalDevice;

            if (physicalDevice != null && ! physicalDevice.isDeleted()) {
                physicalDevice.setEquipment(this);
            }
        }
	}
		
	 @SuppressWarnings("unchecked") 
	public List<EquipmentEquipmentRel> getChildEquipment() {
        if (this.childEquipment == null) {
            this.childEquipment = new InvArrayList<EquipmentEquipmentRel>(null, this, "E_CHILDEQUIPMENT_ORDER", "childEquipment", Equipment.class, EquipmentEquipmentRelBaseDAO.class, "parentEquipment", false, true);
        }
       
        if (useWrapper && !(childEquipment instanceof InvArrayList)) {        
           if (childEquipmentWrapper == null) {
           	childEquipmentWrapper = new InvArrayList<EquipmentEquipmentRel>(childEquipment,this,"E_CHILDEQUIPMENT_ORDER","childEquipment",Equipment.class, EquipmentEquipmentRelBaseDAO.class, "parentEquipment", false, true);
         } else if (childEquipment != childEquipmentWrapper.getProxy()) {
              childEquipmentWrapper.setProxy(childEquipment);
          }
          
          return childEquipmentWrapper;
       } else {
           return childEquipment;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setChildEquipment(final List<EquipmentEquipmentRel> childEquipment) {
    	 
         List<EquipmentEquipmentRel> curchildEquipment = getChildEquipment();
         
         if (curchildEquipment != childEquipment) {
             if (curchildEquipment != null) {
                 curchildEquipment.clear();
             }
             
             if (childEquipment != null) {
                 for (EquipmentEquipmentRel curEle : new ArrayList<EquipmentEquipmentRel>(childEquipment)) {
                     ((EquipmentEquipmentRelBaseDAO)curEle).setParentEquipment(this);
                 }
             }
         }
	}
		
	 public EquipmentEquipmentRel getParentEquipment() {
        return this.parentEquipment;
	}
	
	/**
	 * Sets the parent equipment without updating the other side of the relationship.
	 *
	 * @param parentEquipment the EquipmentEquipmentRel
	 */
	public void setParentEquipmentOnly(final EquipmentEquipmentRel parentEquipment) {
        // Sets only this end, without persisting anything or updating the relation row.
        this.parentEquipment = (EquipmentEquipmentRelBaseDAO) parentEquipment;
    }
	
    public void setParentEquipment(final EquipmentEquipmentRel pEquipment) {
    	final EquipmentEquipmentRelBaseDAO parentEquipment = (EquipmentEquipmentRelBaseDAO) pEquipment;
    	
        getParentEquipment();
        final EquipmentEquipmentRel existingObj = this.parentEquipment;
        // Same two-sided scheme as setPhysicalDevice. The old row loses its child reference
        // through setChildEquipmentOnly, and the new row gets this object through
        // setChildEquipment after the field has been set.
        if (parentEquipment != existingObj) {
            /*Clear the parentEquipment first to avoid loop */
            this.parentEquipment = null;
            if (existingObj != null && ! existingObj.isDeleted()) {
                ((EquipmentEquipmentRelBaseDAO) existingObj).setChildEquipmentOnly(null);
            }
            
            if (isTransactionActive() && (parentEquipment != null) && !(parentEquipment.isDeleted()) && isPersistent() && parentEquipment.isTransient()) { 
                getPersistenceManager().persist(parentEquipment);
            }
            this.parentEquipment = parentEquipment;

            if (parentEquipment != null && ! parentEquipment.isDeleted()) {
                parentEquipment.setChildEquipment(this);
            }
        }
	}
		
	 @SuppressWarnings("unchecked") 
	public Set<NetNodeEquipmentRel> getNetworkNodes() {
        if (this.networkNodes == null) {
            // Lazily created with back-reference "equipment", like the other owned sets.
            this.networkNodes = new InvHashSet<NetNodeEquipmentRel>(null, this, "networkNodes", Equipment.class, NetNodeEquipmentRelBaseDAO.class, "equipment", false, true);
        }
       
        if (useWrapper && !(networkNodes instanceof InvHashSet)) {        
           if (networkNodesWrapper == null) {
           	networkNodesWrapper = new InvHashSet<NetNodeEquipmentRel>(networkNodes,this,"networkNodes",Equipment.class, NetNodeEquipmentRelBaseDAO.class, "equipment", false, true);
         } else if (networkNodes != networkNodesWrapper.getProxy()) {
              networkNodesWrapper.setProxy(networkNodes);
          }
          
          return networkNodesWrapper;
       } else {
           return networkNodes;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setNetworkNodes(final Set<NetNodeEquipmentRel> networkNodes) {
    	 
         // Clears the current node relations, then re-parents each given one.
         Set<NetNodeEquipmentRel> curnetworkNodes = getNetworkNodes();
         
         if (curnetworkNodes != networkNodes) {
             if (curnetworkNodes != null) {
                 curnetworkNodes.clear();
             }
             
             if (networkNodes != null) {
                 for (NetNodeEquipmentRel curEle : new ArrayList<NetNodeEquipmentRel>(networkNodes)) {
                     ((NetNodeEquipmentRelBaseDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public Set<PlaceEquipmentRel> getPlace() {
        if (this.place == null) {
            // Lazily created with back-reference "equipment".
            this.place = new InvHashSet<PlaceEquipmentRel>(null, this, "place", Equipment.class, PlaceEquipmentRelBaseDAO.class, "equipment", false, true);
        }
       
        if (useWrapper && !(place instanceof InvHashSet)) {        
           if (placeWrapper == null) {
           	placeWrapper = new InvHashSet<PlaceEquipmentRel>(place,this,"place",Equipment.class, PlaceEquipmentRelBaseDAO.class, "equipment", false, true);
         } else if (place != placeWrapper.getProxy()) {
              placeWrapper.setProxy(place);
          }
          
          return placeWrapper;
       } else {
           return place;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setPlace(final Set<PlaceEquipmentRel> place) {
    	 
         // Clears the current place relations, then re-parents each given one.
         Set<PlaceEquipmentRel> curplace = getPlace();
         
         if (curplace != place) {
             if (curplace != null) {
                 curplace.clear();
             }
             
             if (place != null) {
                 for (PlaceEquipmentRel curEle : new ArrayList<PlaceEquipmentRel>(place)) {
                     ((PlaceEquipmentRelBaseDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public Set<DeviceInterface> getSupportedDeviceInterfaces() {
        if (this.supportedDeviceInterfaces == null) {
            // Built with a null back-reference name and a final false argument, unlike the owned
            // collections.
            this.supportedDeviceInterfaces = new InvHashSet<DeviceInterface>(null, this, "supportedDeviceInterfaces", Equipment.class, DeviceInterfaceBaseDAO.class, null, false, false);
        }
       
        if (useWrapper && !(supportedDeviceInterfaces instanceof InvHashSet)) {        
           if (supportedDeviceInterfacesWrapper == null) {
           	supportedDeviceInterfacesWrapper = new InvHashSet<DeviceInterface>(supportedDeviceInterfaces,this,"supportedDeviceInterfaces",Equipment.class, DeviceInterfaceBaseDAO.class, null, false, false);
         } else if (supportedDeviceInterfaces != supportedDeviceInterfacesWrapper.getProxy()) {
              supportedDeviceInterfacesWrapper.setProxy(supportedDeviceInterfaces);
          }
          
          return supportedDeviceInterfacesWrapper;
       } else {
           return supportedDeviceInterfaces;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setSupportedDeviceInterfaces(final Set<DeviceInterface> supportedDeviceInterfaces) {
    	 
    	 // Unlike the other collection setters, this one assigns the field directly, without
    	 // clearing the old set or setting any back-references. A non-null argument must be a
    	 // HashSet, or the cast throws ClassCastException. After null, the getter builds a fresh
    	 // empty set on its next call.
    	 this.supportedDeviceInterfaces = (HashSet<DeviceInterface>) supportedDeviceInterfaces;
	}    
		
	public PropertyLocation getPropertyLocation() {
		return propertyLocation;
	}
	
    public void setPropertyLocation(final PropertyLocation location) {
        // Same persist rule as setSpecification: a new, undeleted location is persisted at once
        // only while this equipment is managed in an active transaction. Only this end is set.
        final PropertyLocationDAO propertyLocation = (PropertyLocationDAO)location;
        if (isTransactionActive() && (propertyLocation != null) && !(propertyLocation.isDeleted()) && isPersistent() && propertyLocation.isTransient()) { 
        	getPersistenceManager().persist(propertyLocation);
        }
        this.propertyLocation = propertyLocation;
	}
	    
    public EquipmentAssignment getCurrentAssignment() {
        return this.currentAssignment;
    }

    public void setCurrentAssignment(final EquipmentAssignment assignment) {
        // Same persist rule for the assignment; the cast requires an EquipmentAssignmentDAO.
        final EquipmentAssignmentDAO currentAssignment = (EquipmentAssignmentDAO) assignment;
        if (isTransactionActive() && (currentAssignment != null) && !(currentAssignment.isDeleted()) && isPersistent() && currentAssignment.isTransient()) { 
        	getPersistenceManager().persist(currentAssignment);
        }
        this.currentAssignment = currentAssignment;
    }

	 @SuppressWarnings("unchecked") 
	public Set<EquipmentCharacteristic> getCharacteristics() {
        if (this.characteristics == null) {
            // Lazily created with back-reference "charOwner". Changing this set does not reset
            // characteristicMap.
            this.characteristics = new InvHashSet<EquipmentCharacteristic>(null, this, "characteristics", Equipment.class, EquipmentCharacteristicBaseDAO.class, "charOwner", false, true);
        }
       
        if (useWrapper && !(characteristics instanceof InvHashSet)) {        
           if (characteristicsWrapper == null) {
           	characteristicsWrapper = new InvHashSet<EquipmentCharacteristic>(characteristics,this,"characteristics",Equipment.class, EquipmentCharacteristicBaseDAO.class, "charOwner", false, true);
         } else if (characteristics != characteristicsWrapper.getProxy()) {
              characteristicsWrapper.setProxy(characteristics);
          }
          
          return characteristicsWrapper;
       } else {
           return characteristics;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setCharacteristics(final Set<EquipmentCharacteristic> characteristics) {
    	 
         // Clears the current characteristics, then points each given one at this equipment with
         // setCharOwner.
         Set<EquipmentCharacteristic> curcharacteristics = getCharacteristics();
         
         if (curcharacteristics != characteristics) {
             if (curcharacteristics != null) {
                 curcharacteristics.clear();
             }
             
             if (characteristics != null) {
                 for (EquipmentCharacteristic curEle : new ArrayList<EquipmentCharacteristic>(characteristics)) {
                     ((EquipmentCharacteristicBaseDAO)curEle).setCharOwner(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public Set<InvGroupRef> getGroups() {
        if (this.groups == null) {
            // Lazily created with the InvGroupRefDAO class itself as the element class.
            this.groups = new InvHashSet<InvGroupRef>(null, this, "groups", Equipment.class, InvGroupRefDAO.class, "equipment", false, true);
        }
       
        if (useWrapper && !(groups instanceof InvHashSet)) {        
           if (groupsWrapper == null) {
           	groupsWrapper = new InvHashSet<InvGroupRef>(groups,this,"groups",Equipment.class, InvGroupRefDAO.class, "equipment", false, true);
         } else if (groups != groupsWrapper.getProxy()) {
              groupsWrapper.setProxy(groups);
          }
          
          return groupsWrapper;
       } else {
           return groups;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setGroups(final Set<InvGroupRef> groups) {
    	 
         // Clears the current group references, then re-parents each given one.
         Set<InvGroupRef> curgroups = getGroups();
         
         if (curgroups != groups) {
             if (curgroups != null) {
                 curgroups.clear();
             }
             
             if (groups != null) {
                 for (InvGroupRef curEle : new ArrayList<InvGroupRef>(groups)) {
                     ((InvGroupRefDAO)curEle).setEquipment(this);
                 }
             }
         }
	}
		
	 @SuppressWarnings("unchecked") 
	public Set<EquipmentRole> getInvRoles() {
        if (this.invRoles == null) {
            // Lazily created with back-reference "roleEnabled".
            this.invRoles = new InvHashSet<EquipmentRole>(null, this, "invRoles", Equipment.class, EquipmentRoleDAO.class, "roleEnabled", false, true);
        }
       
        if (useWrapper && !(invRoles instanceof InvHashSet)) {        
           if (invRolesWrapper == null) {
           	invRolesWrapper = new InvHashSet<EquipmentRole>(invRoles,this,"invRoles",Equipment.class, EquipmentRoleDAO.class, "roleEnabled", false, true);
         } else if (invRoles != invRolesWrapper.getProxy()) {
              invRolesWrapper.setProxy(invRoles);
          }
          
          return invRolesWrapper;
       } else {
           return invRoles;
       }
	}
	
	@SuppressWarnings("unchecked") 
    public void setInvRoles(final Set<EquipmentRole> invRoles) {
    	 
         // Clears the current roles, then points each given role at this equipment with
         // setRoleEnabled.
         Set<EquipmentRole> curinvRoles = getInvRoles();
         
         if (curinvRoles != invRoles) {
             if (curinvRoles != null) {
                 curinvRoles.clear();
             }
             
             if (invRoles != null) {
                 for (EquipmentRole curEle : new ArrayList<EquipmentRole>(invRoles)) {
                     ((EquipmentRoleDAO)curEle).setRoleEnabled(this);
                 }
             }
         }
	}
		


    
    /**
     * Returns "className-entityId", or null while the entity id is unset.
     */
    public String getOid() {
    	// Once built, the cached value is returned even if entityId changes later.
    	if (oid != null)
    		return oid;    	
        
    	if (entityId == 0l)
    		return null;
    	// For example, an object with entityId 42 gets its fully qualified class name followed by
    	// "-42".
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
        // Boxes entityId, so an unsaved object returns 0 rather than null.
        return Long.valueOf(this.entityId);
    }

   public void setPrimaryKey(Object pk) {
        // Any non-Long key, including an Integer or null, is ignored and leaves entityId
        // unchanged.
        if (pk != null && pk instanceof Long) {
        	this.entityId = ((Long)pk).longValue();
        } 
    }
   
    public String getEntityClass() {
    	return this.entityClass;
    }
    
    public void setEntityClass(final String entityClass) {
    	this.entityClass = entityClass;
    }
   
    public boolean isEntityIdValid() {
        // Only a positive id counts as valid, so both 0 and negative values fail.
        return (this.entityId > 0l);
    }
    
    @PostLoad
    public void postLoad() {
    	
    	// A loaded row with a null discriminator is labelled "EquipmentDAO".
    	if (getEntityClass() == null) {
    		setEntityClass("EquipmentDAO");    		
    	}
        
        // Loaded objects always hand out wrappers and are no longer transient.
        useWrapper = true;
        isTransient = false;
    }
    
    @PreRemove
    public void preRemove() {
    	// Cleared first, so the later state checks consult the entity manager instead of treating
    	// the object as new.
    	isTransient = false;
    	
        // Drops the six references that clearRelationships also drops, using the two-sided setters
        // for physicalDevice and parentEquipment so that those relation objects lose their pointer
        // to this equipment. Then this entity is passed to InventoryJPAEventHandler with the code
        // "3".
        setSpecification(null);
        setPhysicalDevice(null);
        setParentEquipment(null);
        setSupportedDeviceInterfaces(null);
         setPropertyLocation(null);
         setCurrentAssignment(null);
        		
        InventoryJPAEventHandler.handleEvent(this, "3");
    }    
    
    @PrePersist
    public void prePersist() {
    	// Marks the object as non-transient, then refreshes the end date and the audit dates
    	// before the first write.
    	isTransient = false;
    	populateAttributes();
    }       
    
    @PreUpdate
    public void preUpdate() {
    	// Same refresh as prePersist, run before every JPA update.
    	isTransient = false;
    	populateAttributes();
    }   
    
    protected void populateAttributes() {
    	// Defaults the end date before the audit dates are stamped.
    	populateTimeBound();
    	populateTrackable();
    }
    
	/**
	 * Is the entity transient?
	 * @return true/false
    */    
    public boolean isTransient() {
    	if (isTransient)
    		return true;
    	
    	// A detached object whose entityVersion is still 0 is also reported as transient.
    	if ( isDetached() && this.entityVersion == 0)
    		return true;
    	
    	return false;
    }
    
    /**
     * Is the entity persistent?
     * @return true/false.
     */
    public boolean isPersistent() {
    	// Requires the object to be neither transient nor detached. Because isTransient may itself
    	// call isDetached, this can consult the entity manager twice.
    	if ( !isTransient() && !isDetached())
    		return true;
    	
    	return false;
    }
    
    /**
     * Returns true if this object is in the detached state.
     *
     * @return true if this object is in the detached state.
     */
    public boolean isDetached() {
    	// A transient object is never reported as detached. Otherwise JpaEntityHelper decides,
    	// using the entity manager from getPersistenceManager.
    	if (isTransient)
    		return false;
    	
        final EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink callback method called before an entity's create is written to the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void prePersist(final DescriptorEvent event) {
        // Turns wrapping off until postInsert turns it back on, then passes this entity to
        // InventoryJPAEventHandler with the code "1".
        useWrapper = false;
         	InventoryJPAEventHandler.handleEvent(this, "1");
 
    }

    /**
     * EclipseLink callback method called before an entity is inserted into the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void aboutToInsert(final DescriptorEvent event) {
        final UserEnvironment env;

        // At this stage EclipseLink has already built the insert row, so each value changed below
        // is also pushed into the row with event.updateAttributeWithObject.
        if (getEntityClass() == null) {
                    	setEntityClass("EquipmentDAO");
                    }
        	entityClass = "EquipmentDAO";
        // A null end date becomes the maximum date, both on the object and in the row.
        if(getEndDate() == null){
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

        // With a user environment, createdUser and createdDate are filled only while createdUser
        // is still null, and lastModifiedUser always becomes the current user name. Without one,
        // the user fields keep their values.
        env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// lastModifiedDate becomes now unless it is already set and the object is new or not
		// dirty. For a fresh insert whose constructor already stamped it, the constructor's time
		// is kept.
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
		// Only non-null audit values are written into the row.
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

        // Only an object with no objectState yet goes through the CREATE transition. The
        // objectState and adminState it ends up with are then written into the row.
        if (objectState == null) {
        	BusinessInteractionUtils.transition(this, null, Activity.CREATE);			
        	event.updateAttributeWithObject("objectState", objectState);
        	event.updateAttributeWithObject("adminState", adminState);

        }
        
        
        return;
    }

    /**
     * EclipseLink callback method called after an entity is written to the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void postInsert(final DescriptorEvent event) {
        // Writes are finished, so getters hand out wrappers again.
        useWrapper = true;
    }

    /**
     * EclipseLink callback method called before an entity's update is written to the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void preUpdate(DescriptorEvent event) {
         	// Passes this entity to InventoryJPAEventHandler with the code "2" first, then applies
         	// the same end-date and audit stamping as aboutToInsert. Here only the fields are
         	// changed, and nothing is pushed into the row with updateAttributeWithObject.
         	InventoryJPAEventHandler.handleEvent(this, "2");
 

        final UserEnvironment env;

        if(getEndDate() == null){
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

        env = UserEnvironmentFactory.getUserEnvironment();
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

    /**
     * EclipseLink callback method called before an entity is updated in the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void aboutToUpdate(final DescriptorEvent event) {
        // Wrapping stays off until postUpdate.
        useWrapper = false;
    }

    /**
     * EclipseLink callback method called after an entity is updated in the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void postUpdate(final DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * EclipseLink callback method called before an entity is deleted from the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void preDelete(final DescriptorEvent event) {
        // Wrapping stays off until postDelete.
        useWrapper = false;
    }

    /**
     * EclipseLink callback method called after an entity is deleted from the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void postDelete(final DescriptorEvent descriptorEvent) {
    	useWrapper = true;
    	// A deleted object is treated as transient again, so isDetached returns false without
    	// asking the entity manager.
    	isTransient = true;
    }
  
    /**
     * EclipseLink callback method called after an entity's state is merged.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void postMerge(final DescriptorEvent event) {
        useWrapper = true;
    	// Merged, built and refreshed objects all end with wrapping on and the transient flag
    	// cleared.
    	isTransient = false;    
    }

    /**
     * EclipseLink callback method called after an entity's state is built from the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void postBuild(final DescriptorEvent event) {
        useWrapper = true;
    	isTransient = false;
    }

    /**
     * EclipseLink callback method called after an entity's state is refreshed from the database.
     *
     * @param event
     *            EclipseLink descriptor event.
     */
    public void postRefresh(final DescriptorEvent event) {
        useWrapper = true;
    	isTransient = false;    
    }
    
   // Re-entry guard for toString, in case a getter it calls prints this object again.
   @Transient
   private boolean inToString = false;
    
	@Override
	public String toString() {
		
		// A nested call made while the first call is still building its string gets only the class
		// name and the oid.
		if (!inToString ) {
			inToString = true;

			// The five letters follow the label's order: persistent, transactional, detached, new,
			// deleted. For example, "TFFTF" means persistent, not transactional, not detached, new
			// and not deleted.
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

			// A deleted object stops after the flags, without its version or fields.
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
		} 
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()+ " ]";
	}
	
	protected String getToString( StringBuilder builder ) {
		        // Appends the scalar fields in declaration order, leaving out lastModifiedDate and
		        // lastModifiedUser, and also returns the whole builder text.
		        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" noSpec=");
        builder.append(getNoSpec());
        builder.append(" type=");
        builder.append(getType());
        builder.append(" nativeEMSName=");
        builder.append(getNativeEMSName());
        builder.append(" physicalLocation=");
        builder.append(getPhysicalLocation());
        builder.append(" serialNumber=");
        builder.append(getSerialNumber());
        builder.append(" networkLocationCode=");
        builder.append(getNetworkLocationCode());
        builder.append(" isRootElement=");
        builder.append(getIsRootElement());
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
        
        return builder.toString();
	}
	
	/**
	 * Returns "id - name", leaving out the parts that are null.
	 * @return String
	 */
	@Override	
    public String getDisplayInfo()
    {
		// Examples: id "R1" and name "Rack" give "R1 - Rack"; a null id with name "Rack" gives " -
		// Rack"; a null name gives just the id; both null give an empty string.
		String label = "";
			
    		if (getId() != null)
	    	{
    			label += getId();
    		}

    		if (getName() != null)
    		{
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
		return true;
	}
	
	@Override
	public boolean isConsumableEntitySharable(){
		// Sharable only when the specification implements ConsumableEntitySpecification and its
		// getConsumableMayBeShared returns true. A null specification or any other type gives
		// false.
		Specification mySpec = this.getSpecification();
		
		if (mySpec != null && mySpec instanceof ConsumableEntitySpecification)
        {
			return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        }
		
		return false;
		
	}

	@Override
    public Collection<NetworkTarget> getNetworkTargets() {
        // Delegates to the shared resolver instance, passing this equipment.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }	
	
	@Override
	public void setAdminState(AdminStateEnum state) {
		// Any AdminStateEnum that is not an InventoryState makes this cast throw
		// ClassCastException.
		setAdminState((InventoryState) state);
		
	}
	
	
	public static boolean isKeepHistory(){
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag){
		// Static, so the change applies to every equipment object at once.
		EquipmentBaseDAO.keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		// Static, so the change applies to every equipment object at once.
		visibility = displayLevel;
	}
	
	@Override
	public Set<EquipmentVersion> getVersions()
	{
	    if (this.versions == null)
	    {
	    	// Built as a PomsHashSet with back-reference "masterVersion", unlike the InvHashSet
	    	// collections above.
	    	this.versions = new PomsHashSet<EquipmentVersion>(null, this, "versions", Equipment.class, EquipmentVersionDAO.class, "masterVersion", false, true);
	    }
	   
	    // Same wrap-or-return rule as the other collections, with a PomsHashSet as the wrapper.
	    if (useWrapper && !(versions instanceof PomsHashSet))
	    {        
	    	if (versionsWrapper == null)
	    	{
	    		versionsWrapper = new PomsHashSet<EquipmentVersion>(versions,this,"versions",Equipment.class, EquipmentVersionDAO.class, "masterVersion", false, true);
	    	} 
	    	else if (versions != versionsWrapper.getProxy())
	    	{
	    		versionsWrapper.setProxy(versions);
	    	}
	    	return versionsWrapper;
	    } 
	    else
	    {
	    	return versions;
	    }	    
	}
	
	public void setVersions(final HashSet<EquipmentVersion> versions)
	{
	    
	    // Clears the current versions, then points each given version at this equipment with
	    // setMasterVersion. The given set is not stored.
	    Set<EquipmentVersion> curversions = getVersions();
	    
	    if (curversions != versions)
	    {
            if (curversions != null)
            {
                curversions.clear();
            }
	        if (versions != null) 
	    	{
	    		for (final EquipmentVersion curEle : new ArrayList<EquipmentVersion>(versions)) 
	    		{
	    			((EquipmentVersionDAO)curEle).setMasterVersion(this);
	    		} 		
	    	}
	    }
    }
	
	@Override
	public EquipmentVersionDAO makeVersionObject()
	{
		// Each call returns a new, unattached version object.
		return new EquipmentVersionDAO();
	}
    
    /**
	 * Remove all the relationship objects from the current object.
	 */
	public void clearRelationships()
	{
	    clearRelationships(true);
	}

    /**
	 * Remove all the relationship objects from the current object.
	 * 
	 * @param clearRelsForSuperClass
	 *            not used here.
	 */
	public void clearRelationships( boolean clearRelsForSuperClass )
	{
		// Clears only the single-valued references and the device interface set, the same ones
		// preRemove clears. Owned collections such as ports and characteristics are untouched, and
		// the flag argument has no effect.
		setSpecification( null );
		setPhysicalDevice( null );
		setParentEquipment( null );
		setSupportedDeviceInterfaces( null );
		setPropertyLocation( null );
		setCurrentAssignment( null );
	}

	@Override
	public EquipmentRole makeInvRoleInstance() 
	{
		return makeEntity(EquipmentRole.class);
	}

	public TimePeriod getValidFor()
	{
		// Reuses the cached period only while hasDates confirms it still holds the current start
		// and end dates. Otherwise a new one is built over them with this object as listener.
		if(validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);			
		} else {
			// A reused period is re-registered with this object as listener, so either way the
			// result reports to this equipment.
			validFor.setListener(this);
		}
		return validFor;
	}
	
	public void setValidFor(final TimePeriod validFor)
	{
		// Stores the period, registers this object as its listener, then copies the period's dates
		// into startDate and endDate.
		this.validFor = validFor;
		if (validFor != null)
		{
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	/**
	 * synchronizeDates is used to sync up the validFor with the startDate/endDate.
	 */
	private void synchronizeDates()
	{
		final Date maxDate = Utils.getMaxDate();		
		// A null period clears startDate and resets any end date other than the maximum to the
		// maximum. An end date that is already null stays null.
		if (validFor == null)
		{
			if (this.getStartDate() != null)
			{
				this.setStartDate(null);
			}
		
			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
			{
				this.setEndDate(maxDate);				
			}
		}
		else
		{				
			// With a period, a null start clears startDate, a null end resets a set end date to
			// the maximum, and non-null dates are copied when they differ. For example, a period
			// with start S and no end, over fields start T and end E, leaves start S and the
			// maximum end date.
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
			
			if (validForEndDate == null )
			{
				if ( this.getEndDate() != null && !(this.getEndDate().equals(maxDate)))
				{			
					setEndDate(maxDate);
				}
			}
			else if ( !validForEndDate.equals(this.getEndDate()) )
			{			
				setEndDate(validForEndDate);
			}					
		}
	}
	
	/**
	 * Defaults the end date to the maximum date.
	 */
    protected void populateTimeBound() {
        // A null end date becomes the maximum date; any set end date is kept.
        if (getEndDate() == null) {   
            setEndDate(Utils.getMaxDate());
        }
    }
    
    // Clears all four audit fields directly, bypassing the range-checking setters. The next
    // populateTrackable gives both dates fresh values.
    public void resetTrackable() {
    	this.createdUser = null;
    	this.createdDate = null;
    	this.lastModifiedUser = null;
    	this.lastModifiedDate = null;
    }
    
    @SuppressWarnings("unused")
	protected void populateTrackable() {
		// The created date is filled only once, while it is still null.
		if (getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}
		// Same rule as the insert callback: lastModifiedDate is stamped now unless it is already
		// set and the object is new or not dirty.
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

	@Override
	public void setCurrentAssignment(final Assignment currentAssignment) {
		// Any Assignment that is not an EquipmentAssignment makes this cast throw
		// ClassCastException; otherwise it goes through the typed setter and its persist rule.
		setCurrentAssignment((EquipmentAssignment)currentAssignment);
	}

	@Override
	public EquipmentCharacteristic makeCharacteristicInstance() 
	{
		// Asks the type registry for the concrete class registered for EquipmentCharacteristic and
		// creates it with its no-argument constructor. Access and instantiation failures are
		// rethrown as IllegalArgumentException. The new characteristic is not added to this
		// equipment.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(EquipmentCharacteristic.class);
		try
		{
			return (EquipmentCharacteristic)concrete.newInstance();
		}
		catch (IllegalAccessException iae)
		{
			throw new IllegalArgumentException("Error making an entity from class " +
					"oracle.communications.inventory.api.entity.EquipmentCharacteristic" +
				", the class or its nullary constructor is not accessible: " + iae.getMessage());
		}
		catch (InstantiationException ie)
		{
			throw new IllegalArgumentException("Error making an entity from class " +
					"oracle.communications.inventory.api.entity.EquipmentCharacteristic" +
					", the class or its nullary constructor is not accessible: " + ie.getMessage());
		}
	}


	@Override
	public Map<String,EquipmentCharacteristic> getCharacteristicMap()
	{
	    // Built once from the live characteristic set, which is the wrapper when useWrapper is on.
	    // The cached map is returned until resetCharacteristicMap clears it.
	    if (characteristicMap != null)
	    {
	        return characteristicMap;
	    }
	    
	    Set<EquipmentCharacteristic> set = getCharacteristics();				
	    characteristicMap = new  PomsCharacteristicMap(EquipmentCharacteristic.class, set);
	    return characteristicMap;
	}

	@Override
	public void resetCharacteristicMap()
	{
		// The next getCharacteristicMap call rebuilds the map from the current characteristics.
		characteristicMap = null;
	}
	
	
}
