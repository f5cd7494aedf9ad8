/*
 * Persistent, time-bound, access-controlled equipment entity that combines descriptive strings and
 * flags with links into the physical and network hierarchy. Parent and child links go through
 * relationship objects such as EquipmentHolderEquipmentRel and EquipmentEquipmentRel rather than
 * direct Equipment references, so moving up or down the hierarchy means reading the relation
 * object first. Characteristics are EquipmentCharacteristic entities that point back to their
 * owner through getCharOwner; they can also be read as a String-keyed map. The extends list brings
 * in lifecycle, versioning, role, group and topology contracts, several of whose accessors are
 * re-declared here with @Override.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.Hardware;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.PhysicalMappingObject;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Equipment extends		
    Serializable, 
    Persistent, 
    TimeBound,
    Trackable,
    AccessControlled,
    Hardware,
    BusinessInteractionEnabled<EquipmentVersion>,
    TopologyObject,
    CharacteristicExtensible<EquipmentCharacteristic>, 
    RowLockEnabled,
    NetworkTargetEnabled, 
    LifeCycleManaged, 
    NetworkNodeEnabled, 
    PhysicalMappingObject,
    RoleEnabled<EquipmentRole>,
    GroupEnabled, 
    ConfigurationReferenceEnabled,
    Cloneable, 
    ConsumableResource {

	/**
	 * Each constant pairs Equipment.class with one property name. Every name except versions
	 * matches a getter and setter pair in this interface; _versions has no accessor declared in
	 * this interface.
	 */
	public static EntityField _id = new EntityField(Equipment.class, "id");
	public static EntityField _name = new EntityField(Equipment.class, "name");
	public static EntityField _description = new EntityField(Equipment.class, "description");
	public static EntityField _noSpec = new EntityField(Equipment.class, "noSpec");
	public static EntityField _type = new EntityField(Equipment.class, "type");
	public static EntityField _nativeEMSName = new EntityField(Equipment.class, "nativeEMSName");
	public static EntityField _physicalLocation = new EntityField(Equipment.class, "physicalLocation");
	public static EntityField _serialNumber = new EntityField(Equipment.class, "serialNumber");
	public static EntityField _networkLocationCode = new EntityField(Equipment.class, "networkLocationCode");
	public static EntityField _isRootElement = new EntityField(Equipment.class, "isRootElement");
	public static EntityField _partition = new EntityField(Equipment.class, "partition");
	public static EntityField _owner = new EntityField(Equipment.class, "owner");
	public static EntityField _permissions = new EntityField(Equipment.class, "permissions");
	public static EntityField _adminState = new EntityField(Equipment.class, "adminState");
	public static EntityField _objectState = new EntityField(Equipment.class, "objectState");
	public static EntityField _activity = new EntityField(Equipment.class, "activity");
	public static EntityField _specification = new EntityField(Equipment.class, "specification");
	public static EntityField _parentEquipmentHolders = new EntityField(Equipment.class, "parentEquipmentHolders");
	public static EntityField _physicalPorts = new EntityField(Equipment.class, "physicalPorts");
	public static EntityField _physicalConnectors = new EntityField(Equipment.class, "physicalConnectors");
	public static EntityField _equipmentHolders = new EntityField(Equipment.class, "equipmentHolders");
	public static EntityField _physicalDevice = new EntityField(Equipment.class, "physicalDevice");
	public static EntityField _childEquipment = new EntityField(Equipment.class, "childEquipment");
	public static EntityField _parentEquipment = new EntityField(Equipment.class, "parentEquipment");
	public static EntityField _networkNodes = new EntityField(Equipment.class, "networkNodes");
	public static EntityField _place = new EntityField(Equipment.class, "place");
	public static EntityField _supportedDeviceInterfaces = new EntityField(Equipment.class, "supportedDeviceInterfaces");
	public static EntityField _propertyLocation = new EntityField(Equipment.class, "propertyLocation");
	public static EntityField _currentAssignment = new EntityField(Equipment.class, "currentAssignment");
	public static EntityField _characteristics = new EntityField(Equipment.class, "characteristics");
	public static EntityField _groups = new EntityField(Equipment.class, "groups");
	public static EntityField _invRoles = new EntityField(Equipment.class, "invRoles");
	public static EntityField _versions = new EntityField(Equipment.class, "versions");

    /**
     * Cloneable alone leaves Object.clone protected, so this public re-declaration is what lets a
     * caller holding an Equipment invoke clone. The result is typed Object and needs a cast back
     * to Equipment.
     */
    public Object clone();

	@Override
	public Class getEntityType();

    public Identifier makeIdentifier();

	public String getId();

	public void setId(String value);
	
	public String getName();
	public void setName(String value);	
	
	public String getDescription();
	public void setDescription(String value);
	
	/**
	 * Primitive boolean, so there is no unset state: a caller always reads either true or false.
	 */
	public boolean getNoSpec();
	public void setNoSpec(boolean value);
	
	public String getType();
	public void setType(String value);
	
	public String getNativeEMSName();
	public void setNativeEMSName(String value);
	
	public String getPhysicalLocation();
	public void setPhysicalLocation(String value);
	
	public String getSerialNumber();
	public void setSerialNumber(String value);
	
	public String getNetworkLocationCode();
	public void setNetworkLocationCode(String value);
	
	public boolean getIsRootElement();
	public void setIsRootElement(boolean value);
	
	public String getPartition();
	public void setPartition(String value);
	
	public String getOwner();
	public void setOwner(String value);
	
	public String getPermissions();
	public void setPermissions(String value);
	
	/**
	 * Admin state is typed InventoryState, while getObjectState uses the separate ObjectState
	 * type, and each has its own setter.
	 */
	public InventoryState getAdminState();
	public void setAdminState(InventoryState value);
	
	@Override
	public ObjectState getObjectState();
	public void setObjectState(ObjectState value);
	
	@Override
	public oracle.communications.inventory.api.Activity getActivity();
	public void setActivity(oracle.communications.inventory.api.Activity value);
	
	public EquipmentSpecification getSpecification();
	public void setSpecification(EquipmentSpecification value);
	
	/**
	 * Parent holders are a Set of relation entities, so an equipment can sit under several holder
	 * relations and equal relation objects collapse into one entry. The ports, connectors and
	 * holders below are Lists, which keep insertion order and allow repeats.
	 */
	public Set<EquipmentHolderEquipmentRel> getParentEquipmentHolders();
	public void setParentEquipmentHolders(Set<EquipmentHolderEquipmentRel> value);
	
	public List<PhysicalPort> getPhysicalPorts();
	public void setPhysicalPorts(List<PhysicalPort> value);
	
	public List<PhysicalConnector> getPhysicalConnectors();
	public void setPhysicalConnectors(List<PhysicalConnector> value);
	
	public List<EquipmentHolder> getEquipmentHolders();
	public void setEquipmentHolders(List<EquipmentHolder> value);
	
	/**
	 * A single PhysicalDeviceEquipmentRel rather than a collection, so this property holds at most
	 * one physical device link.
	 */
	public PhysicalDeviceEquipmentRel getPhysicalDevice();
	public void setPhysicalDevice(PhysicalDeviceEquipmentRel value);
	
	/**
	 * Children are a List of relation objects, while getParentEquipment returns one relation. The
	 * hierarchy therefore allows many children but a single parent relation per equipment.
	 */
	public List<EquipmentEquipmentRel> getChildEquipment();
	public void setChildEquipment(List<EquipmentEquipmentRel> value);
	
	public EquipmentEquipmentRel getParentEquipment();
	public void setParentEquipment(EquipmentEquipmentRel value);
	
    @Override
	public Set<NetNodeEquipmentRel> getNetworkNodes();
	public void setNetworkNodes(Set<NetNodeEquipmentRel> value);
	
	/**
	 * Returns a Set despite its singular name, so callers iterate it instead of expecting one
	 * place.
	 */
	public Set<PlaceEquipmentRel> getPlace();
	public void setPlace(Set<PlaceEquipmentRel> value);
	
	public Set<DeviceInterface> getSupportedDeviceInterfaces();
	public void setSupportedDeviceInterfaces(Set<DeviceInterface> value);
	
	public PropertyLocation getPropertyLocation();
	public void setPropertyLocation(PropertyLocation value);
	
	/**
	 * Only one EquipmentAssignment is exposed as current. That type extends EquipmentConsumer and
	 * Assignment and reports its consumer as a Persistent.
	 */
	public EquipmentAssignment getCurrentAssignment();
	public void setCurrentAssignment(EquipmentAssignment value);
	
	@Override
	public Set<EquipmentCharacteristic> getCharacteristics();
	@Override
	public void setCharacteristics(Set<EquipmentCharacteristic> value);
	
    @Override
	public Set<InvGroupRef> getGroups();
	
    @Override
	public void setGroups(Set<InvGroupRef> value);

    @Override
	public Set<EquipmentRole> getInvRoles();
	
    @Override
	public void setInvRoles(Set<EquipmentRole> value);

    /**
     * T is inferred from the caller's assignment target. Because of generic erasure, a stored
     * value of another type fails with ClassCastException at the call site, not inside this
     * method.
     */
    public <T extends Object> T getExtendedAttribute(String name);
	
    public Object setExtendedAttribute(String name, Object value);
	
    public String getDisplayInfo();
	
    public Class getAdminStateEnumType();
	
    public boolean getAdminStateRestricted();

    /**
     * Typed as a plain Collection, so no ordering or uniqueness is promised to callers.
     */
    public Collection<NetworkTarget> getNetworkTargets();
	
    /**
     * Exposes the characteristics keyed by String. resetCharacteristicMap takes no arguments and
     * returns nothing, so its effect shows only through later reads of this map.
     */
    public Map<String, EquipmentCharacteristic> getCharacteristicMap();
	
    public void resetCharacteristicMap();
	
    /**
     * Returns an EquipmentCharacteristic, the element type fixed by
     * CharacteristicExtensible<EquipmentCharacteristic>, so the instance fits the Set passed to
     * setCharacteristics.
     */
    public EquipmentCharacteristic makeCharacteristicInstance();
}
