/*
 * Declares the persistent contract for a physical port: its own descriptive attributes, the
 * specification it was built from, the equipment or device it sits on, and the relation objects
 * that link it to network nodes, a jumper, a mapped device interface and its current assignment.
 * The super-interfaces add shared behaviour such as time bounds, tracking, access control, row
 * locking, life-cycle state and business-interaction versioning. Their generic arguments bind
 * characteristics, roles and versions to the port-specific types in this package. The EntityField
 * constants at the top name each stored attribute, next to the typed accessor pairs declared
 * below.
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
import oracle.communications.inventory.api.entity.common.DeviceInterfaceMappable;
import oracle.communications.inventory.api.entity.common.Mappable;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.PhysicalMappingObject;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A physical port.
 * @see PhysicalPortSpecification
 */
public abstract interface PhysicalPort
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, DeviceInterfaceMappable, RowLockEnabled
  , NetworkTargetEnabled, CharacteristicExtensible<PhysicalPortCharacteristic>, RoleEnabled<PhysicalPortRole>,
    LifeCycleManaged, NetworkNodeEnabled, PhysicalMappingObject, ConfigurationReferenceEnabled,
    BusinessInteractionEnabled<PhysicalPortVersion>, Cloneable, Mappable, ConsumableResource
 {
  /**
   * Each constant pairs this interface with an attribute name string that mirrors one
   * getter/setter pair below, for example "portNumber" with getPortNumber and setPortNumber. Keep
   * the string in step with its accessor when either one is renamed.
   */
  public static final EntityField _id = new EntityField(PhysicalPort.class, "id");
  public static final EntityField _name = new EntityField(PhysicalPort.class, "name");
  public static final EntityField _description = new EntityField(PhysicalPort.class, "description");
  public static final EntityField _noSpec = new EntityField(PhysicalPort.class, "noSpec");
  public static final EntityField _portNumber = new EntityField(PhysicalPort.class, "portNumber");
  public static final EntityField _vendorPortName = new EntityField(PhysicalPort.class, "vendorPortName");
  public static final EntityField _customerPortName = new EntityField(PhysicalPort.class, "customerPortName");
  public static final EntityField _physicalAddress = new EntityField(PhysicalPort.class, "physicalAddress");
  public static final EntityField _nativeEMSName = new EntityField(PhysicalPort.class, "nativeEMSName");
  public static final EntityField _physicalLocation = new EntityField(PhysicalPort.class, "physicalLocation");
  public static final EntityField _serialNumber = new EntityField(PhysicalPort.class, "serialNumber");
  public static final EntityField _partition = new EntityField(PhysicalPort.class, "partition");
  public static final EntityField _owner = new EntityField(PhysicalPort.class, "owner");
  public static final EntityField _permissions = new EntityField(PhysicalPort.class, "permissions");
  public static final EntityField _adminState = new EntityField(PhysicalPort.class, "adminState");
  public static final EntityField _objectState = new EntityField(PhysicalPort.class, "objectState");
  public static final EntityField _activity = new EntityField(PhysicalPort.class, "activity");
  public static final EntityField _specification = new EntityField(PhysicalPort.class, "specification");
  public static final EntityField _equipment = new EntityField(PhysicalPort.class, "equipment");
  public static final EntityField _physicalDevice = new EntityField(PhysicalPort.class, "physicalDevice");
  /**
   * networkNodes and physicalJumper name relation entities (NetNodePhysicalPortRel,
   * PhysicalJumperPhysicalPortRel), not the node or jumper objects themselves.
   */
  public static final EntityField _networkNodes = new EntityField(PhysicalPort.class, "networkNodes");
  public static final EntityField _mappedDeviceInterface = new EntityField(PhysicalPort.class, "mappedDeviceInterface");
  public static final EntityField _physicalJumper = new EntityField(PhysicalPort.class, "physicalJumper");
  public static final EntityField _currentAssignment = new EntityField(PhysicalPort.class, "currentAssignment");
  public static final EntityField _characteristics = new EntityField(PhysicalPort.class, "characteristics");
  public static final EntityField _invRoles = new EntityField(PhysicalPort.class, "invRoles");
  /**
   * versions holds the history typed by BusinessInteractionEnabled<PhysicalPortVersion>.
   */
  public static final EntityField _versions = new EntityField(PhysicalPort.class, "versions");

  /**
   * Cloneable declares no clone method of its own, so redeclaring clone as public here is what
   * lets callers clone a port through this interface type.
   */
  public abstract Object clone();

  @Override
  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract String getId();

  public abstract void setId(String paramString);

  public abstract String getName();

  public abstract void setName(String paramString);

  public abstract String getDescription();

  public abstract void setDescription(String paramString);

  /**
   * Returned as a primitive boolean, so it is never null.
   */
  public abstract boolean getNoSpec();

  public abstract void setNoSpec(boolean paramBoolean);

  /**
   * The port number is a primitive int, so callers never see null.
   */
  public abstract int getPortNumber();

  public abstract void setPortNumber(int paramInt);

  public abstract String getVendorPortName();

  public abstract void setVendorPortName(String paramString);

  public abstract String getCustomerPortName();

  public abstract void setCustomerPortName(String paramString);

  public abstract String getPhysicalAddress();

  public abstract void setPhysicalAddress(String paramString);

  public abstract String getNativeEMSName();

  public abstract void setNativeEMSName(String paramString);

  public abstract String getPhysicalLocation();

  public abstract void setPhysicalLocation(String paramString);

  public abstract String getSerialNumber();

  public abstract void setSerialNumber(String paramString);

  public abstract String getPartition();

  public abstract void setPartition(String paramString);

  public abstract String getOwner();

  public abstract void setOwner(String paramString);

  public abstract String getPermissions();

  public abstract void setPermissions(String paramString);

  /**
   * The admin state uses InventoryState, unlike consumers of the port, which use AssignmentState
   * for theirs.
   */
  public abstract InventoryState getAdminState();

  public abstract void setAdminState(InventoryState paramInventoryState);

  @Override
  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState paramObjectState);

  @Override
  public abstract oracle.communications.inventory.api.Activity getActivity();

  @Override
  public abstract void setActivity(oracle.communications.inventory.api.Activity paramActivity);

  public abstract PhysicalPortSpecification getSpecification();

  public abstract void setSpecification(PhysicalPortSpecification paramPhysicalPortSpecification);

  @Override
  public abstract Equipment getEquipment();

  @Override
  public abstract void setEquipment(Equipment paramEquipment);

  @Override
  public abstract PhysicalDevice getPhysicalDevice();

  @Override
  public abstract void setPhysicalDevice(PhysicalDevice paramPhysicalDevice);

  /**
   * The result is a set of relation objects, one per link, so callers reach each network node
   * through its NetNodePhysicalPortRel.
   */
  @Override
  public abstract Set<NetNodePhysicalPortRel> getNetworkNodes();

  public abstract void setNetworkNodes(Set<NetNodePhysicalPortRel> paramSet);

  @Override
  public abstract DeviceInterface getMappedDeviceInterface();

  @Override
  public abstract void setMappedDeviceInterface(DeviceInterface paramDeviceInterface);

  /**
   * A single relation object, not a set: the port exposes at most one jumper link through this
   * accessor, and the jumper is reached through the relation.
   */
  public abstract PhysicalJumperPhysicalPortRel getPhysicalJumper();

  public abstract void setPhysicalJumper(PhysicalJumperPhysicalPortRel paramPhysicalJumperPhysicalPortRel);

  /**
   * Only one assignment is exposed as current. Other holds on the port, such as conditions and
   * reservations, are modelled as separate PhysicalPortConsumer subtypes.
   */
  public abstract PhysicalPortAssignment getCurrentAssignment();

  public abstract void setCurrentAssignment(PhysicalPortAssignment paramPhysicalPortAssignment);

  @Override
  public abstract Set<PhysicalPortCharacteristic> getCharacteristics();

  @Override
  public abstract void setCharacteristics(Set<PhysicalPortCharacteristic> paramSet);

  @Override
  public abstract Set<PhysicalPortRole> getInvRoles();

  @Override
  public abstract void setInvRoles(Set<PhysicalPortRole> paramSet);

  /**
   * The type parameter is inferred at the call site, with no Class argument to check it. A caller
   * that assigns the result to the wrong type gets a ClassCastException where the value is used,
   * not here.
   */
  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  public abstract String getDisplayInfo();

  @Override
  public abstract List<ConsumableResource> getMappedResources();

  /**
   * getAdminStateEnumType and getAdminStateRestricted describe the admin state returned by
   * getAdminState.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  @Override
  public abstract Collection<NetworkTarget> getNetworkTargets();

  /**
   * The map holds the same element type as getCharacteristics, and resetCharacteristicMap is
   * declared alongside it.
   */
  public abstract Map<String, PhysicalPortCharacteristic> getCharacteristicMap();

  public abstract void resetCharacteristicMap();

  public abstract PhysicalPortCharacteristic makeCharacteristicInstance();
}
