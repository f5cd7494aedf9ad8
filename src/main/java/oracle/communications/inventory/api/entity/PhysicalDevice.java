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
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.PhysicalMappingObject;
import oracle.communications.inventory.api.entity.common.PhysicalResource;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Device data model entity.</p>
 *
 */
public interface PhysicalDevice extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
                        TopologyObject, RoleEnabled<PhysicalDeviceRole>, RowLockEnabled,
                        NetworkTargetEnabled, LifeCycleManaged, NetworkNodeEnabled,
                        PhysicalMappingObject, PhysicalResource,
                        BusinessInteractionEnabled<PhysicalDeviceVersion>, CharacteristicExtensible<PhysicalDeviceCharacteristic>,
                        GroupEnabled, ConfigurationReferenceEnabled, Cloneable,
                        ConsumableResource {

  /**
   * The _id field on the entity
   */
  public static final EntityField _id=
          new EntityField(PhysicalDevice.class, "id");

  /**
   * The _name field on the entity
   */
  public static final EntityField _name=
          new EntityField(PhysicalDevice.class, "name");

  /**
   * The _description field on the entity
   */
  public static final EntityField _description=
          new EntityField(PhysicalDevice.class, "description");

  /**
   * The _noSpec field on the entity
   */
  public static final EntityField _noSpec=
          new EntityField(PhysicalDevice.class, "noSpec");

  /**
   * The _physicalAddress field on the entity
   */
  public static final EntityField _physicalAddress=
          new EntityField(PhysicalDevice.class, "physicalAddress");

  /**
   * The _physicalLocation field on the entity
   */
  public static final EntityField _physicalLocation=
          new EntityField(PhysicalDevice.class, "physicalLocation");

  /**
   * The _serialNumber field on the entity
   */
  public static final EntityField _serialNumber=
          new EntityField(PhysicalDevice.class, "serialNumber");

  /**
   * The _nativeEMSName field on the entity
   */
  public static final EntityField _nativeEMSName=
          new EntityField(PhysicalDevice.class, "nativeEMSName");

  /**
   * The _networkLocationCode field on the entity
   */
  public static final EntityField _networkLocationCode=
          new EntityField(PhysicalDevice.class, "networkLocationCode");

  /**
   * The _isRootElement field on the entity
   */
  public static final EntityField _isRootElement=
          new EntityField(PhysicalDevice.class, "isRootElement");

  /**
   * The _partition field on the entity
   */
  public static final EntityField _partition=
          new EntityField(PhysicalDevice.class, "partition");

  /**
   * The _owner field on the entity
   */
  public static final EntityField _owner=
          new EntityField(PhysicalDevice.class, "owner");

  /**
   * The _permissions field on the entity
   */
  public static final EntityField _permissions=
          new EntityField(PhysicalDevice.class, "permissions");


  /**
   * The _adminState field on the entity
   */
  public static final EntityField _adminState=
          new EntityField(PhysicalDevice.class, "adminState");

  /**
   * The _objectState field on the entity
   */
  public static final EntityField _objectState=
          new EntityField(PhysicalDevice.class, "objectState");

  /**
   * The _activity field on the entity
   */
  public static final EntityField _activity=
          new EntityField(PhysicalDevice.class, "activity");

  /**
   * The _specification field on the entity
   */
  public static final EntityField _specification=
          new EntityField(PhysicalDevice.class, "specification");


  /**
   * The _physicalPorts field on the entity
   */
  public static final EntityField _physicalPorts=
          new EntityField(PhysicalDevice.class, "physicalPorts");


  /**
   * The _physicalConnectors field on the entity
   */
  public static final EntityField _physicalConnectors=
          new EntityField(PhysicalDevice.class, "physicalConnectors");

  /**
   * The _childPhysicalDevices field on the entity
   */
  public static final EntityField _childPhysicalDevices=
          new EntityField(PhysicalDevice.class, "childPhysicalDevices");

  /**
   * The _parentPhysicalDevice field on the entity
   */
  public static final EntityField _parentPhysicalDevice=
          new EntityField(PhysicalDevice.class, "parentPhysicalDevice");

  /**
   * The _equipment field on the entity
   */
  public static final EntityField _equipment=
          new EntityField(PhysicalDevice.class, "equipment");

  /**
   * The _place field on the entity
   */
  public static final EntityField _place=
          new EntityField(PhysicalDevice.class, "place");

  /**
   * The _networkNodes field on the entity
   */
  public static final EntityField _networkNodes=
          new EntityField(PhysicalDevice.class, "networkNodes");

  /**
   * The _mappedLogicalDevice field on the entity
   */
  public static final EntityField _mappedLogicalDevice=
          new EntityField(PhysicalDevice.class, "mappedLogicalDevice");

  /**
   * The _mappedDeviceInterfaces field on the entity
   */
  public static final EntityField _mappedDeviceInterfaces=
          new EntityField(PhysicalDevice.class, "mappedDeviceInterfaces");

  /**
   * The _propertyLocation field on the entity
   */
  public static final EntityField _propertyLocation=
          new EntityField(PhysicalDevice.class, "propertyLocation");

  /**
   * The _currentAssignment field on the entity
   */
  public static final EntityField _currentAssignment=
          new EntityField(PhysicalDevice.class, "currentAssignment");

  /**
   * The _characteristics field on the entity
   */
  public static final EntityField _characteristics=
          new EntityField(PhysicalDevice.class, "characteristics");

  /**
   * The _groups field on the entity
   */
  public static final EntityField _groups=
          new EntityField(PhysicalDevice.class, "groups");



  /**
   * The _invRoles field on the entity
   */
  public static final EntityField _invRoles=
          new EntityField(PhysicalDevice.class, "invRoles");


  

  /**
   * The _versions field on the entity
   */
  public static final EntityField _versions=
          new EntityField(PhysicalDevice.class, "versions");



  /**
   * Redeclares clone as public. Object.clone is protected, so without this line clone could not be
   * called through the interface.
   */
  public Object clone();

  /**
   * Return the data model entity classes
   * @return
   */
  Class getEntityType();

  /**
   * Returns the platform persistence Identifier for this entity.
   */
  Identifier makeIdentifier();

  /**
   * <p>Gets the identifier of the entity.</p>
   */
  public String getId();
  /**
   * The id is a String property with its own setter and its own _id constant, like name and
   * description.
   */
  public void setId(String id);

  /**
   * <p>Gets the name of the entity.</p>
   */
  public String getName();
  public void setName(String name);

  /**
   * <p>Gets the description of the entity.</p>
   */
  public String getDescription();
  public void setDescription(String description);

  /**
   * noSpec is a primitive flag stored apart from specification. This interface does not tie the
   * two together.
   */
  public boolean getNoSpec();
  public void setNoSpec(boolean noSpec);

  public String getPhysicalAddress();
  public void setPhysicalAddress(String physicalAddress);

  public String getPhysicalLocation();
  public void setPhysicalLocation(String physicalLocation);

  public String getSerialNumber();
  public void setSerialNumber(String serialNumber);

  public String getNativeEMSName();
  public void setNativeEMSName(String nativeEMSName);

  public String getNetworkLocationCode();
  public void setNetworkLocationCode(String networkLocationCode);

  /**
   * The getter is named getIsRootElement, so the property name stays "isRootElement" to match
   * _isRootElement. A boolean getter named isRootElement would change the property name to
   * "rootElement".
   */
  public boolean getIsRootElement();
  public void setIsRootElement(boolean isRootElement);

  public String getPartition();
  public void setPartition(String partition);

  public String getOwner();
  public void setOwner(String owner);

  public String getPermissions();
  public void setPermissions(String permissions);
  /**
   * <p>Gets the current administrative state of the entity.</p>
   *
   */
  public InventoryState getAdminState();
  /**
   * The admin state here is an InventoryState. Each entity's admin state setter takes that
   * entity's own type.
   */
  public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState);

  /**
   * <p>Gets the current object state of the entity.</p>
   */
  public ObjectState getObjectState();
  public void setObjectState(oracle.communications.inventory.api.ObjectState objectState);

  /**
   * <p>Gets the activity in which the entity was last updated.</p>
   */
  public oracle.communications.inventory.api.Activity getActivity();
  public void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * Typed as PhysicalDeviceSpecification, so a specification of any other kind does not compile
   * here.
   */
  public PhysicalDeviceSpecification getSpecification();
  public void setSpecification(oracle.communications.inventory.api.entity.PhysicalDeviceSpecification specification);

  /**
   * Ports, connectors, child devices and equipment are Lists, which keep their order and do not
   * reject duplicates. Place, network nodes, mapped interfaces, characteristics, groups and roles
   * are Sets.
   */
  public List<PhysicalPort> getPhysicalPorts();
  public void setPhysicalPorts(java.util.List<oracle.communications.inventory.api.entity.PhysicalPort> physicalPorts);

  public List<PhysicalConnector> getPhysicalConnectors();
  public void setPhysicalConnectors(java.util.List<oracle.communications.inventory.api.entity.PhysicalConnector> physicalConnectors);

  /**
   * Parent and child links go through PhysicalDevicePhysicalDeviceRel objects, not direct
   * PhysicalDevice references. The child side is a List of rels, while the parent side is a single
   * rel.
   */
  public List<PhysicalDevicePhysicalDeviceRel> getChildPhysicalDevices();
  public void setChildPhysicalDevices(List<PhysicalDevicePhysicalDeviceRel> childPhysicalDevices);

  public PhysicalDevicePhysicalDeviceRel getParentPhysicalDevice();
  public void setParentPhysicalDevice(oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel parentPhysicalDevice);

  public List<PhysicalDeviceEquipmentRel> getEquipment();
  public void setEquipment(List<PhysicalDeviceEquipmentRel> equipment);

  /**
   * Returns a Set of PlacePhysicalDeviceRel despite the singular name.
   */
  public Set<PlacePhysicalDeviceRel> getPlace();
  public void setPlace(Set<PlacePhysicalDeviceRel> place);

  public Set<NetNodePhysicalDeviceRel> getNetworkNodes();
  public void setNetworkNodes(Set<NetNodePhysicalDeviceRel> networkNodes);

  /**
   * The mapped logical device is a single reference, while the mapped device interfaces are a Set.
   */
  public LogicalDevice getMappedLogicalDevice();
  public void setMappedLogicalDevice(oracle.communications.inventory.api.entity.LogicalDevice mappedLogicalDevice);

  public Set<DeviceInterface> getMappedDeviceInterfaces();
  public void setMappedDeviceInterfaces(Set<DeviceInterface> mappedDeviceInterfaces);

  public PropertyLocation getPropertyLocation();
  public void setPropertyLocation(oracle.communications.inventory.api.entity.PropertyLocation propertyLocation);

  /**
   * Holds one PhysicalDeviceAssignment, typed as the common assignment interface rather than one
   * of its target-specific subtypes.
   */
  public PhysicalDeviceAssignment getCurrentAssignment();
  public void setCurrentAssignment(oracle.communications.inventory.api.entity.PhysicalDeviceAssignment currentAssignment);

  /**
   * Typed with PhysicalDeviceCharacteristic, the same type this interface passes to
   * CharacteristicExtensible.
   */
  public Set<PhysicalDeviceCharacteristic> getCharacteristics();
  public void setCharacteristics(Set<PhysicalDeviceCharacteristic> characteristics);

  public Set<InvGroupRef> getGroups();
  public void setGroups(Set<InvGroupRef> groups);

  /**
   * Typed with PhysicalDeviceRole, the same type this interface passes to RoleEnabled.
   */
  public Set<PhysicalDeviceRole> getInvRoles();
  public void setInvRoles(Set<PhysicalDeviceRole> invRoles);

  <T> T getExtendedAttribute(String fieldName);
  /**
   * The generic getter lets the caller choose T, so a mismatched T fails with ClassCastException
   * at the caller's assignment.
   */
  Object setExtendedAttribute(String fieldName, Object attrgetExtendedAttrivalue);

  /**
   * Has no setter and no EntityField constant.
   */
  String getDisplayInfo();

  /**
   * Returns a raw Class, while getAdminState here is typed as InventoryState.
   */
  public Class getAdminStateEnumType();
  
  public boolean getAdminStateRestricted();
  

    /**
     * Has no setter and no EntityField constant, and returns the wider Collection type rather than
     * a List or a Set.
     */
    public Collection<NetworkTarget> getNetworkTargets();
  
  /**
   * A String-keyed map that sits alongside the characteristics Set. Unlike the Set, it has no
   * EntityField constant.
   */
  public Map<String, PhysicalDeviceCharacteristic> getCharacteristicMap();
    
  public  void resetCharacteristicMap();
  
  /**
   * Returns a PhysicalDeviceCharacteristic, the element type of getCharacteristics.
   */
  public PhysicalDeviceCharacteristic makeCharacteristicInstance();    
}
