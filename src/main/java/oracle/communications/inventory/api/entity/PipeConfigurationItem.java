/*
 * Declares one node of a pipe configuration. Items belong to a PipeConfigurationVersion and form a
 * tree through parent and child links, with a separate dependent parent/child pair beside it. Each
 * item may name an A end and a Z end (geographic location, network entity code, logical device and
 * device interface), a design-segment pipe, a network and an ordered list of flow identifiers, and
 * it also keeps plain-text display strings and interface IP addresses for each end.
 * Characteristics are exposed both as a Set and as a String-keyed Map, and an assignment or
 * reference is held both as an entity and as a class name plus numeric id.
 */
package oracle.communications.inventory.api.entity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Item of a pipe configuration. Like any other entity interface, it represents the fields selected for persistence
 * (and thus may be used in EntityFields).
 */
public interface PipeConfigurationItem extends BusinessInteractionItem, CharacteristicExtensible<PipeConfigurationItemCharacteristic>,
    InventoryConfigurationItem, Cloneable {
  /**
   * The strings mirror the accessor names, but not mechanically. For example, "aLocationDisplay"
   * pairs with getALocationDisplay: the string keeps a lower-case a where the accessor has an
   * upper-case A, so stripping "get" does not give the string.
   */
  public static final EntityField _name = new EntityField(PipeConfigurationItem.class, "name");
  public static final EntityField _value = new EntityField(PipeConfigurationItem.class, "value");
  public static final EntityField _configItemId = new EntityField(PipeConfigurationItem.class, "configItemId");
  public static final EntityField _label = new EntityField(PipeConfigurationItem.class, "label");
  public static final EntityField _configType = new EntityField(PipeConfigurationItem.class, "configType");
  public static final EntityField _configAction = new EntityField(PipeConfigurationItem.class, "configAction");
  /**
   * The A-end display strings here and the Z-end ones below are plain text that is stored
   * separately from the entity references declared further down.
   */
  public static final EntityField _aLocationDisplay = new EntityField(PipeConfigurationItem.class, "aLocationDisplay");
  public static final EntityField _aDeviceDisplay = new EntityField(PipeConfigurationItem.class, "aDeviceDisplay");
  public static final EntityField _aTerminationDisplay = new EntityField(PipeConfigurationItem.class, "aTerminationDisplay");
  public static final EntityField _designSegmentDisplay = new EntityField(PipeConfigurationItem.class, "designSegmentDisplay");
  public static final EntityField _networkDisplay = new EntityField(PipeConfigurationItem.class, "networkDisplay");
  public static final EntityField _zLocationDisplay = new EntityField(PipeConfigurationItem.class, "zLocationDisplay");
  public static final EntityField _zDeviceDisplay = new EntityField(PipeConfigurationItem.class, "zDeviceDisplay");
  public static final EntityField _zTerminationDisplay = new EntityField(PipeConfigurationItem.class, "zTerminationDisplay");
  /**
   * IP addresses are kept as Strings; this interface applies no address type or format check.
   */
  public static final EntityField _aInterfaceIPAddress = new EntityField(PipeConfigurationItem.class, "aInterfaceIPAddress");
  public static final EntityField _zInterfaceIPAddress = new EntityField(PipeConfigurationItem.class, "zInterfaceIPAddress");
  public static final EntityField _characteristics = new EntityField(PipeConfigurationItem.class, "characteristics");
  public static final EntityField _configuration = new EntityField(PipeConfigurationItem.class, "configuration");
  public static final EntityField _configSpec = new EntityField(PipeConfigurationItem.class, "configSpec");
  public static final EntityField _parentConfigItem = new EntityField(PipeConfigurationItem.class, "parentConfigItem");
  public static final EntityField _childConfigItems = new EntityField(PipeConfigurationItem.class, "childConfigItems");
  /**
   * The dependent child and parent are single items, separate from the parent/child tree above,
   * which allows many children.
   */
  public static final EntityField _depChildConfigItem = new EntityField(PipeConfigurationItem.class, "depChildConfigItem");
  public static final EntityField _depParentConfigItem = new EntityField(PipeConfigurationItem.class, "depParentConfigItem");
  /**
   * These entity-typed endpoints sit beside the display strings above. Nothing in this interface
   * keeps a reference and its text form in step.
   */
  public static final EntityField _aGeographicLocation = new EntityField(PipeConfigurationItem.class, "aGeographicLocation");
  public static final EntityField _aNetworkEntityCode = new EntityField(PipeConfigurationItem.class, "aNetworkEntityCode");
  public static final EntityField _aLogicalDevice = new EntityField(PipeConfigurationItem.class, "aLogicalDevice");
  public static final EntityField _aDeviceInterface = new EntityField(PipeConfigurationItem.class, "aDeviceInterface");
  public static final EntityField _designSegmentPipe = new EntityField(PipeConfigurationItem.class, "designSegmentPipe");
  public static final EntityField _network = new EntityField(PipeConfigurationItem.class, "network");
  public static final EntityField _zGeographicLocation = new EntityField(PipeConfigurationItem.class, "zGeographicLocation");
  public static final EntityField _zNetworkEntityCode = new EntityField(PipeConfigurationItem.class, "zNetworkEntityCode");
  public static final EntityField _zLogicalDevice = new EntityField(PipeConfigurationItem.class, "zLogicalDevice");
  public static final EntityField _zDeviceInterface = new EntityField(PipeConfigurationItem.class, "zDeviceInterface");
  /**
   * Flow identifiers are kept in a List, so their order is preserved and duplicates are allowed,
   * unlike the characteristics Set.
   */
  public static final EntityField _flowIdentifiers = new EntityField(PipeConfigurationItem.class, "flowIdentifiers");

  /**
   * The public redeclaration of the protected Object.clone lets callers copy an item through this
   * interface, and Cloneable keeps super.clone() from throwing.
   */
  @Override
  public Object clone();

  @Override
  public String getName();

  @Override
  public void setName(String name);

  @Override
  public String getValue();

  @Override
  public void setValue(String value);

  /**
   * The item id is a primitive long, so it is never null; an unset id reads as whatever number the
   * implementation holds.
   */
  @Override
  public long getConfigItemId();

  @Override
  public void setConfigItemId(long configItemId);

  @Override
  public String getLabel();

  @Override
  public void setLabel(String label);

  @Override
  public ConfigurationType getConfigType();

  @Override
  public void setConfigType(ConfigurationType configType);

  @Override
  public ConfigurationItemAction getConfigAction();

  @Override
  public void setConfigAction(ConfigurationItemAction configAction);

  public String getALocationDisplay();

  public void setALocationDisplay(String aLocationDisplay);

  public String getADeviceDisplay();

  public void setADeviceDisplay(String aDeviceDisplay);

  public String getATerminationDisplay();

  public void setATerminationDisplay(String aTerminationDisplay);

  public String getDesignSegmentDisplay();

  public void setDesignSegmentDisplay(String designSegmentDisplay);

  public String getNetworkDisplay();

  public void setNetworkDisplay(String networkDisplay);

  public String getZLocationDisplay();

  public void setZLocationDisplay(String zLocationDisplay);

  public String getZDeviceDisplay();

  public void setZDeviceDisplay(String zDeviceDisplay);

  public String getZTerminationDisplay();

  public void setZTerminationDisplay(String zTerminationDisplay);

  public String getAInterfaceIPAddress();

  public void setAInterfaceIPAddress(String aInterfaceIPAddress);

  public String getZInterfaceIPAddress();

  public void setZInterfaceIPAddress(String zInterfaceIPAddress);

  /**
   * Characteristics are a Set, so two values that are equal under equals collapse into one.
   */
  @Override
  public Set<PipeConfigurationItemCharacteristic> getCharacteristics();

  @Override
  public void setCharacteristics(Set<PipeConfigurationItemCharacteristic> characteristics);

  /**
   * A second setConfiguration at the end takes the wider InventoryConfigurationVersion. Java
   * overload resolution picks this narrower one whenever the argument's static type is
   * PipeConfigurationVersion.
   */
  public PipeConfigurationVersion getConfiguration();

  public void setConfiguration(PipeConfigurationVersion configuration);

  @Override
  public InventoryConfigurationSpec getConfigSpec();

  @Override
  public void setConfigSpec(InventoryConfigurationSpec configSpec);

  /**
   * The same overload pattern holds here and for the dependent pair: setParentConfigItem,
   * setDepChildConfigItem and setDepParentConfigItem each also exist taking
   * InventoryConfigurationItem, and the Pipe-typed version wins for a PipeConfigurationItem
   * argument.
   */
  public PipeConfigurationItem getParentConfigItem();

  public void setParentConfigItem(PipeConfigurationItem parentConfigItem);

  /**
   * Children are a List, which keeps insertion order and allows duplicates. Only the getter
   * overrides the common interface; the setter below is declared here alone.
   */
  @Override
  public List<PipeConfigurationItem> getChildConfigItems();

  public void setChildConfigItems(List<PipeConfigurationItem> childConfigItems);

  public PipeConfigurationItem getDepChildConfigItem();

  public void setDepChildConfigItem(PipeConfigurationItem depChildConfigItem);

  public PipeConfigurationItem getDepParentConfigItem();

  public void setDepParentConfigItem(PipeConfigurationItem depParentConfigItem);

  public GeographicLocation getAGeographicLocation();

  public void setAGeographicLocation(GeographicLocation aGeographicLocation);

  public NetworkEntityCode getANetworkEntityCode();

  public void setANetworkEntityCode(NetworkEntityCode aNetworkEntityCode);

  public LogicalDevice getALogicalDevice();

  public void setALogicalDevice(LogicalDevice aLogicalDevice);

  public DeviceInterface getADeviceInterface();

  public void setADeviceInterface(DeviceInterface aDeviceInterface);

  /**
   * A configuration item can point at another Pipe as a design segment, held separately from the
   * endpoint devices and interfaces.
   */
  public Pipe getDesignSegmentPipe();

  public void setDesignSegmentPipe(Pipe designSegmentPipe);

  public Network getNetwork();

  public void setNetwork(Network network);

  public GeographicLocation getZGeographicLocation();

  public void setZGeographicLocation(GeographicLocation zGeographicLocation);

  public NetworkEntityCode getZNetworkEntityCode();

  public void setZNetworkEntityCode(NetworkEntityCode zNetworkEntityCode);

  public LogicalDevice getZLogicalDevice();

  public void setZLogicalDevice(LogicalDevice zLogicalDevice);

  public DeviceInterface getZDeviceInterface();

  public void setZDeviceInterface(DeviceInterface zDeviceInterface);

  public List<FlowIdentifier> getFlowIdentifiers();

  public void setFlowIdentifiers(List<FlowIdentifier> flowIdentifiers);

  /**
   * There is a getSpecification but no _specification constant; the persisted specification
   * property listed above is _configSpec.
   */
  @Override
  public Specification getSpecification();

  @Override
  public void setConfiguration(InventoryConfigurationVersion configuration);

  /**
   * Both the assignment and the reference are untyped Persistent values. Their setters declare the
   * checked IllegalAccessException, so every caller must catch it or rethrow it.
   */
  @Override
  public Persistent getAssignment();

  @Override
  public void setAssignment(Persistent assignment) throws IllegalAccessException;

  @Override
  public Persistent getReference();

  @Override
  public void setReference(Persistent reference) throws IllegalAccessException;

  public boolean assignmentReferences(Persistent entity);

  /**
   * The assignment class name and the numeric assignmentRef are a second, non-entity form of the
   * assignment. The ref is a primitive long and can never be null.
   */
  @Override
  public String getAssignmentClass();

  @Override
  public void setAssignmentClass(String assignmentClass);

  @Override
  public long getAssignmentRef();

  @Override
  public void setAssignmentRef(long assignmentRef);

  @Override
  public void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

  /**
   * The name differs from setCharacteristics on purpose of the language: a method named
   * setCharacteristics taking Set<? extends CharValue> would have the same erasure, Set, as the
   * one above and would not compile.
   */
  @Override
  public void setEntityCharacteristics(Set<? extends CharValue> characteristics);

  @Override
  public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);

  @Override
  public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);

  /**
   * This map keys each ConsumableResource to its AssignmentState, and getReferencesMap keys each
   * ConfigurationReferenceEnabled to its ConfigurationReferenceState.
   */
  @Override
  public Map<ConsumableResource, AssignmentState> getAssignmentsMap();

  @Override
  public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();

  @Override
  public ConfigItemOptionType getConfigItemOptionType();

  /**
   * Characteristics are reachable both through the Set above and through this String-keyed Map.
   * resetCharacteristicMap, which takes no arguments and returns nothing, is declared next to it.
   */
  public Map<String, PipeConfigurationItemCharacteristic> getCharacteristicMap();

  public void resetCharacteristicMap();

  /**
   * This is a factory, so callers can obtain a characteristic to add without naming an
   * implementation class.
   */
  public PipeConfigurationItemCharacteristic makeCharacteristicInstance();

}
