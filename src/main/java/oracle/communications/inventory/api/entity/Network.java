/*
 * Declares the persisted network entity, which holds identity and descriptive fields and topology,
 * ring and protection types. It also links to the network's nodes, edges, node relationships,
 * places, map profile, current assignment, configuration versions, characteristics and roles. It
 * combines shared contracts such as configurability, row locking, consumability, characteristic
 * extension and role enablement, and their type arguments fix the characteristic, role and version
 * types the matching accessors use. Callers go through getter and setter pairs, and the
 * EntityField constants give string-named keys for properties. Unlike the relationship and address
 * entities here, it neither extends Cloneable nor declares clone.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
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
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.Resource;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The type arguments line up with the accessors below: NetworkCharacteristic for characteristics,
 * the characteristic map and the factory method, NetworkRole for invRoles, and NetworkVersion as
 * the business-interaction version type.
 */
public abstract interface Network extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, TopologyObject, BusinessInteractionEnabled<NetworkVersion>, Configurable, Resource, RowLockEnabled, LifeCycleManaged, NetworkNodeEnabled, EntityConsumer, CharacteristicExtensible<NetworkCharacteristic>, ConfigurationReferenceEnabled, RoleEnabled<NetworkRole>, ConsumableResource
{
  /**
   * There is one constant per listed property, spelled as its accessor's property name, e.g.
   * "networkNetNodes" for getNetworkNetNodes. Members such as getDisplayInfo and
   * getCharacteristicMap have no constant.
   */
  public static final EntityField _id = new EntityField(Network.class, "id");
  public static final EntityField _name = new EntityField(Network.class, "name");
  public static final EntityField _description = new EntityField(Network.class, "description");
  /**
   * This primitive boolean is held apart from the specification reference further down, and the
   * two are set through separate setters.
   */
  public static final EntityField _noSpec = new EntityField(Network.class, "noSpec");
  public static final EntityField _enforceSameChannelAssignment = new EntityField(Network.class, "enforceSameChannelAssignment");
  public static final EntityField _networkTopology = new EntityField(Network.class, "networkTopology");
  public static final EntityField _ringType = new EntityField(Network.class, "ringType");
  public static final EntityField _protectionType = new EntityField(Network.class, "protectionType");
  public static final EntityField _nativeEMSName = new EntityField(Network.class, "nativeEMSName");
  public static final EntityField _physicalLocation = new EntityField(Network.class, "physicalLocation");
  public static final EntityField _isWorkspaceNetwork = new EntityField(Network.class, "isWorkspaceNetwork");
  public static final EntityField _partition = new EntityField(Network.class, "partition");
  public static final EntityField _owner = new EntityField(Network.class, "owner");
  public static final EntityField _permissions = new EntityField(Network.class, "permissions");
  public static final EntityField _adminState = new EntityField(Network.class, "adminState");
  public static final EntityField _objectState = new EntityField(Network.class, "objectState");
  public static final EntityField _activity = new EntityField(Network.class, "activity");
  public static final EntityField _specification = new EntityField(Network.class, "specification");
  public static final EntityField _networkNodes = new EntityField(Network.class, "networkNodes");
  public static final EntityField _networkEdges = new EntityField(Network.class, "networkEdges");
  public static final EntityField _networkNetNodes = new EntityField(Network.class, "networkNetNodes");
  public static final EntityField _place = new EntityField(Network.class, "place");
  public static final EntityField _mapProfile = new EntityField(Network.class, "mapProfile");
  public static final EntityField _currentAssignment = new EntityField(Network.class, "currentAssignment");
  public static final EntityField _configurations = new EntityField(Network.class, "configurations");
  public static final EntityField _characteristics = new EntityField(Network.class, "characteristics");
  public static final EntityField _invRoles = new EntityField(Network.class, "invRoles");
  public static final EntityField _versions = new EntityField(Network.class, "versions");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  /**
   * The id is a String here, unlike the long lockedEntityId of NetworkAddressBlockRowLock.
   */
  public abstract String getId();

  public abstract void setId(String id);

  public abstract String getName();

  public abstract void setName(String name);

  public abstract String getDescription();

  public abstract void setDescription(String description);

  public abstract boolean getNoSpec();

  public abstract void setNoSpec(boolean noSpec);

  public abstract boolean getEnforceSameChannelAssignment();

  public abstract void setEnforceSameChannelAssignment(boolean enforceSameChannelAssignment);

  public abstract NetworkTopology getNetworkTopology();

  public abstract void setNetworkTopology(NetworkTopology networkTopology);

  public abstract RingType getRingType();

  public abstract void setRingType(RingType ringType);

  public abstract ProtectionType getProtectionType();

  public abstract void setProtectionType(ProtectionType protectionType);

  public abstract String getNativeEMSName();

  public abstract void setNativeEMSName(String nativeEMSName);

  public abstract String getPhysicalLocation();

  public abstract void setPhysicalLocation(String physicalLocation);

  public abstract boolean getIsWorkspaceNetwork();

  public abstract void setIsWorkspaceNetwork(boolean isWorkspaceNetwork);

  public abstract String getPartition();

  public abstract void setPartition(String partition);

  public abstract String getOwner();

  public abstract void setOwner(String owner);

  public abstract String getPermissions();

  public abstract void setPermissions(String permissions);

  public abstract InventoryState getAdminState();

  public abstract void setAdminState(InventoryState adminState);

  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState objectState);

  public abstract oracle.communications.inventory.api.Activity getActivity();

  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * Returns the narrower NetworkSpecification type, so the setter accepts only network
   * specifications.
   */
  public abstract NetworkSpecification getSpecification();

  public abstract void setSpecification(NetworkSpecification specification);

  /**
   * Nodes and node relationships are held as Sets, so duplicates collapse by the elements'
   * equality. Edges are a List, whose order and duplicates are kept.
   */
  public abstract Set<NetworkNode> getNetworkNodes();

  public abstract void setNetworkNodes(Set<NetworkNode> networkNodes);

  public abstract List<NetworkEdge> getNetworkEdges();

  public abstract void setNetworkEdges(List<NetworkEdge> networkEdges);

  public abstract Set<NetNodeNetworkRel> getNetworkNetNodes();

  public abstract void setNetworkNetNodes(Set<NetNodeNetworkRel> networkNetNodes);

  /**
   * Returns a Set of PlaceNetworkRel links rather than a single value.
   */
  public abstract Set<PlaceNetworkRel> getPlace();

  public abstract void setPlace(Set<PlaceNetworkRel> place);

  public abstract MapProfile getMapProfile();

  public abstract void setMapProfile(MapProfile mapProfile);

  /**
   * Holds at most one NetworkAssignment reference at a time.
   */
  public abstract NetworkAssignment getCurrentAssignment();

  public abstract void setCurrentAssignment(NetworkAssignment currentAssignment);

  /**
   * Configurations are a List of NetworkConfigurationVersion, so their order is observable;
   * sortConfigurations below is the member offered for ordering them.
   */
  public abstract List<NetworkConfigurationVersion> getConfigurations();

  public abstract void setConfigurations(List<NetworkConfigurationVersion> configurations);

  /**
   * The characteristics Set and getCharacteristicMap expose the same NetworkCharacteristic type.
   * This interface does not state which property supplies the map's String key.
   */
  public abstract Set<NetworkCharacteristic> getCharacteristics();

  public abstract void setCharacteristics(Set<NetworkCharacteristic> characteristics);

  public abstract Set<NetworkRole> getInvRoles();

  public abstract void setInvRoles(Set<NetworkRole> invRoles);

  /**
   * T is inferred at the call site, so a wrong target type fails there with ClassCastException.
   */
  public abstract <T> T getExtendedAttribute(String name);

  public abstract Object setExtendedAttribute(String name, Object value);

  public abstract String getDisplayInfo();

  /**
   * Returns nothing, so any ordering it applies is visible only by reading getConfigurations
   * afterwards.
   */
  public abstract void sortConfigurations();

  /**
   * Raw Class return: callers receive no compile-time type for it and must cast to use it.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  /**
   * A String-keyed view alongside the characteristics Set; resetCharacteristicMap is declared as
   * its companion.
   */
  public abstract Map<String, NetworkCharacteristic> getCharacteristicMap();

  public abstract void resetCharacteristicMap();

  /**
   * Factory for the element type fixed by CharacteristicExtensible<NetworkCharacteristic>, so new
   * characteristics match what getCharacteristics holds.
   */
  public abstract NetworkCharacteristic makeCharacteristicInstance();
}
