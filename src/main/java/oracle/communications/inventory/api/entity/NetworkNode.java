/*
 * Declares the persistent contract for a network node: identity, name and description, an x and y
 * position, a node type, access-control fields, admin and object state, and membership in a
 * Network. Its links to places, edges, logical and physical devices, device interfaces, equipment,
 * ports, networks, parties, custom objects and custom network addresses go through relation
 * objects (types named ...Rel). Specification, network and activity are direct references. As on
 * NetworkEdge, each attribute pairs a static EntityField with get/set accessors. Characteristics
 * are reached through a typed set, a String-keyed map and a factory method, and roles through a
 * typed set.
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
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * 
 * This interface describes attributes of the NetworkNode entity.
 * 
 */
public interface NetworkNode extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, CharacteristicExtensible<NetworkNodeCharacteristic>, TopologyObject, BusinessInteractionEnabled<NetworkNodeVersion>, RootEntity, RoleEnabled<NetworkNodeRole>, LifeCycleManaged, Cloneable
{
	// Attribute meta-data fragments.
	EntityField _id = new EntityField(NetworkNode.class, "id");
	/**
	 * Each implicitly public static final constant pairs NetworkNode.class with an attribute name
	 * spelled exactly as the accessor property below, e.g. "netNodeNetwork" for getNetNodeNetwork.
	 */
	EntityField _name = new EntityField(NetworkNode.class, "name");
	EntityField _description = new EntityField(NetworkNode.class, "description");
	EntityField _noSpec = new EntityField(NetworkNode.class, "noSpec");
	EntityField _xpos = new EntityField(NetworkNode.class, "xpos");
	EntityField _ypos = new EntityField(NetworkNode.class, "ypos");
	EntityField _nodeType = new EntityField(NetworkNode.class, "nodeType");
	EntityField _partition = new EntityField(NetworkNode.class, "partition");
	EntityField _owner = new EntityField(NetworkNode.class, "owner");
	EntityField _permissions = new EntityField(NetworkNode.class, "permissions");
	EntityField _adminState = new EntityField(NetworkNode.class, "adminState");
	EntityField _objectState = new EntityField(NetworkNode.class, "objectState");
	EntityField _activity = new EntityField(NetworkNode.class, "activity");
	EntityField _specification = new EntityField(NetworkNode.class, "specification");
	EntityField _network = new EntityField(NetworkNode.class, "network");
	EntityField _place = new EntityField(NetworkNode.class, "place");
	EntityField _networkEdges = new EntityField(NetworkNode.class, "networkEdges");
	EntityField _logicalDevice = new EntityField(NetworkNode.class, "logicalDevice");
	EntityField _deviceInterface = new EntityField(NetworkNode.class, "deviceInterface");
	EntityField _physicalDevice = new EntityField(NetworkNode.class, "physicalDevice");
	EntityField _equipment = new EntityField(NetworkNode.class, "equipment");
	EntityField _physicalPort = new EntityField(NetworkNode.class, "physicalPort");
	EntityField _netNodeNetwork = new EntityField(NetworkNode.class, "netNodeNetwork");
	EntityField _party = new EntityField(NetworkNode.class, "party");
	EntityField _customObject = new EntityField(NetworkNode.class, "customObject");
	EntityField _customNetworkAddress = new EntityField(NetworkNode.class, "customNetworkAddress");
	EntityField _characteristics = new EntityField(NetworkNode.class, "characteristics");
	EntityField _invRoles = new EntityField(NetworkNode.class, "invRoles");
	EntityField _versions = new EntityField(NetworkNode.class, "versions");

	/**
	 * Redeclared so clone is public through the NetworkNode type, since Cloneable declares no
	 * method and Object.clone is protected.
	 */
	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	boolean getNoSpec();

	void setNoSpec(boolean noSpec);

	/**
	 * Primitive ints, so a node always has a position and it can never be null. No range is
	 * declared, so any int value, negative included, is accepted by the signature.
	 */
	int getXpos();

	void setXpos(int xpos);

	int getYpos();

	void setYpos(int ypos);

	NodeType getNodeType();

	void setNodeType(NodeType nodeType);

	String getPartition();

	void setPartition(String partition);

	String getOwner();

	void setOwner(String owner);

	String getPermissions();

	void setPermissions(String permissions);

	InventoryState getAdminState();

	void setAdminState(InventoryState adminState);

	ObjectState getObjectState();

	void setObjectState(ObjectState objectState);

	oracle.communications.inventory.api.Activity getActivity();

	void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * Both noSpec and specification are stored. The interface declares no check that a node with
	 * noSpec true has a null specification.
	 */
	NetworkNodeSpecification getSpecification();

	void setSpecification(NetworkNodeSpecification specification);

	/**
	 * A single direct Network reference, separate from the list of NetNodeNetworkRel relations
	 * returned by getNetNodeNetwork. The interface does not state that either contains the other.
	 */
	Network getNetwork();

	void setNetwork(Network network);

	/**
	 * place and networkEdges are Sets, so relations equal by equals are held once. The device,
	 * interface, equipment, port, network, party and custom lists that follow keep order and allow
	 * repeats.
	 */
	Set<PlaceNetworkNodeRel> getPlace();

	void setPlace(Set<PlaceNetworkNodeRel> place);

	/**
	 * Uses the same NetNodeNetEdgeRel type as NetworkEdge.getNetworkNodes, so a node-edge link is
	 * one relation type seen from either end.
	 */
	Set<NetNodeNetEdgeRel> getNetworkEdges();

	void setNetworkEdges(Set<NetNodeNetEdgeRel> networkEdges);

	List<NetNodeLogicalDeviceRel> getLogicalDevice();

	void setLogicalDevice(List<NetNodeLogicalDeviceRel> logicalDevice);

	List<NetNodeDeviceInterfaceRel> getDeviceInterface();

	void setDeviceInterface(List<NetNodeDeviceInterfaceRel> deviceInterface);

	List<NetNodePhysicalDeviceRel> getPhysicalDevice();

	void setPhysicalDevice(List<NetNodePhysicalDeviceRel> physicalDevice);

	List<NetNodeEquipmentRel> getEquipment();

	void setEquipment(List<NetNodeEquipmentRel> equipment);

	List<NetNodePhysicalPortRel> getPhysicalPort();

	void setPhysicalPort(List<NetNodePhysicalPortRel> physicalPort);

	List<NetNodeNetworkRel> getNetNodeNetwork();

	void setNetNodeNetwork(List<NetNodeNetworkRel> netNodeNetwork);

	List<PartyNetworkNodeRel> getParty();

	void setParty(List<PartyNetworkNodeRel> party);

	List<NetNodeCustomObjectRel> getCustomObject();

	void setCustomObject(List<NetNodeCustomObjectRel> customObject);

	List<NetNodeCustomNetworkAddressRel> getCustomNetworkAddress();

	void setCustomNetworkAddress(List<NetNodeCustomNetworkAddressRel> customNetworkAddress);

	Set<NetworkNodeCharacteristic> getCharacteristics();

	void setCharacteristics(Set<NetworkNodeCharacteristic> characteristics);

	Set<NetworkNodeRole> getInvRoles();

	void setInvRoles(Set<NetworkNodeRole> invRoles);

	<T> T getExtendedAttribute(String attrName);

	/**
	 * The matching getter's type parameter T is inferred from the caller's target type and erased
	 * at run time. A wrong type therefore fails only as a ClassCastException where the result is
	 * assigned. The setter returns Object rather than the node.
	 */
	Object setExtendedAttribute(String attributeName, Object attrValue);

	String getDisplayInfo();

	Class getAdminStateEnumType();

	boolean getAdminStateRestricted();

	/**
	 * Map used for building extended characteristics.
 	 * @return the <code>Map</code> of characteristics on this entity
	 */		
	public Map<String, NetworkNodeCharacteristic> getCharacteristicMap();

	/**
	 * Resets the characteristic map.
	 */
	void resetCharacteristicMap();
	
	/**
	 * Factory method for creating an instance of NetworkNodeCharacteristic or 
	 * a derivative for use with this network node. 
	 * Application specific implementations of NetworkNode should override 
	 * this method to return an application specific extensions of NetworkNodeCharacteristic or its derivative.
	 *
 	 * @return an instance of NetworkNodeCharacteristic
	 */
	public NetworkNodeCharacteristic makeCharacteristicInstance() ;
}
