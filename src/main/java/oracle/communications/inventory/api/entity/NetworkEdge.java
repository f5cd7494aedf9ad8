/*
 * Declares the persistent contract for a network edge: identity, name and description,
 * access-control fields, admin and object state, and membership in a Network. The edge links to
 * network nodes, pipes and custom objects through relation objects (types named ...Rel) rather
 * than direct references. Each attribute has a static EntityField constant naming it and a
 * matching get/set pair. Characteristics are reached three ways: the typed set from
 * getCharacteristics, the String-keyed map from getCharacteristicMap, and the factory
 * makeCharacteristicInstance. Roles follow the same typed-set pattern with NetworkEdgeRole.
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
 * This interface describes attributes of the NetworkEdge entity.
 * 
 */
public interface NetworkEdge extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, 
	TopologyObject, RootEntity, BusinessInteractionEnabled<NetworkEdgeVersion>, 
	CharacteristicExtensible<NetworkEdgeCharacteristic>, RoleEnabled<NetworkEdgeRole>, LifeCycleManaged, Cloneable
{
	// Attribute meta-data fragments.
	EntityField _id = new EntityField(NetworkEdge.class, "id");
	/**
	 * Interface fields are implicitly public static final, so each constant is built once when the
	 * interface is initialised and shared by every implementation. The string argument is spelled
	 * exactly as the accessor property below, e.g. "edgeAssocType" for
	 * getEdgeAssocType/setEdgeAssocType.
	 */
	EntityField _name = new EntityField(NetworkEdge.class, "name");
	EntityField _description = new EntityField(NetworkEdge.class, "description");
	EntityField _noSpec = new EntityField(NetworkEdge.class, "noSpec");
	EntityField _edgeAssocType = new EntityField(NetworkEdge.class, "edgeAssocType");
	EntityField _partition = new EntityField(NetworkEdge.class, "partition");
	EntityField _owner = new EntityField(NetworkEdge.class, "owner");
	EntityField _permissions = new EntityField(NetworkEdge.class, "permissions");
	EntityField _adminState = new EntityField(NetworkEdge.class, "adminState");
	EntityField _objectState = new EntityField(NetworkEdge.class, "objectState");
	EntityField _activity = new EntityField(NetworkEdge.class, "activity");
	EntityField _specification = new EntityField(NetworkEdge.class, "specification");
	EntityField _network = new EntityField(NetworkEdge.class, "network");
	EntityField _networkNodes = new EntityField(NetworkEdge.class, "networkNodes");
	EntityField _pipe = new EntityField(NetworkEdge.class, "pipe");
	EntityField _customObject = new EntityField(NetworkEdge.class, "customObject");
	EntityField _characteristics = new EntityField(NetworkEdge.class, "characteristics");
	EntityField _invRoles = new EntityField(NetworkEdge.class, "invRoles");
	EntityField _versions = new EntityField(NetworkEdge.class, "versions");

	/**
	 * Cloneable declares no method and Object.clone is protected, so redeclaring clone here lets
	 * callers holding only a NetworkEdge reference invoke it; the Object result must be cast back.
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

	/**
	 * A primitive boolean, so the flag always has a value and can never be null, unlike the
	 * object-typed attributes.
	 */
	boolean getNoSpec();

	void setNoSpec(boolean noSpec);

	EdgeAssocType getEdgeAssocType();

	void setEdgeAssocType(EdgeAssocType edgeAssocType);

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

	NetworkEdgeSpecification getSpecification();

	void setSpecification(NetworkEdgeSpecification specification);

	Network getNetwork();

	void setNetwork(Network network);

	/**
	 * NetworkNode.getNetworkEdges exposes the same NetNodeNetEdgeRel type, so a node-edge link is
	 * one relation type seen from either end. As a Set, it drops relations that are equal by
	 * equals.
	 */
	Set<NetNodeNetEdgeRel> getNetworkNodes();

	void setNetworkNodes(Set<NetNodeNetEdgeRel> networkNodes);

	/**
	 * Pipes and custom objects are held in Lists, which keep order and allow repeats, whereas
	 * node, characteristic and role links use Sets.
	 */
	List<NetEdgePipeRel> getPipe();

	void setPipe(List<NetEdgePipeRel> pipe);

	List<NetEdgeCustomObjectRel> getCustomObject();

	void setCustomObject(List<NetEdgeCustomObjectRel> customObject);

	Set<NetworkEdgeCharacteristic> getCharacteristics();

	void setCharacteristics(Set<NetworkEdgeCharacteristic> characteristics);

	Set<NetworkEdgeRole> getInvRoles();

	void setInvRoles(Set<NetworkEdgeRole> invRoles);

	<T> T getExtendedAttribute(String attrName);

	/**
	 * The matching getter's type parameter T is inferred from the caller's target type and erased
	 * at run time. A wrong type therefore surfaces only as a ClassCastException where the result
	 * is assigned.
	 */
	Object setExtendedAttribute(String attributeName, Object attrValue);

	String getDisplayInfo();

	Class getAdminStateEnumType();

	boolean getAdminStateRestricted();

	/**
	 * Map used for building extended characteristics.
 	 * @return the <code>Map</code> of characteristics on this entity
	 */		
	public Map<String, NetworkEdgeCharacteristic> getCharacteristicMap();

	/**
	 * Resets the characteristic map.
	 */
	void resetCharacteristicMap();
	
	/**
	 * Factory method for creating an instance of NetworkEdgeCharacteristic or 
	 * a derivative for use with this network edge. 
	 * Application specific implementations of NetworkEdge should override 
	 * this method to return an application specific extensions of NetworkEdgeCharacteristic or its derivative.
	 *
	 * @return an instance of NetworkEdgeCharacteristic
	 */
	public NetworkEdgeCharacteristic makeCharacteristicInstance() ;	
}
