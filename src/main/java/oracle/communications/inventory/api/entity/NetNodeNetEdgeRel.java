package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The NetworkNode Entity(Equipment) to NetworkEdge Entity relationship.
 *  
 */
public interface NetNodeNetEdgeRel extends Serializable, Persistent, TimeBound, 
Trackable, AccessControlled, BusinessInteractionEnabled<NetNodeNetEdgeRelVersion>, LifeCycleManaged, Involvement, Cloneable {

	/**
	 * The string must match the property behind getPartition and setPartition, so rename both
	 * together or this constant no longer names that property.
	 */
	public static final EntityField _partition = new EntityField(NetNodeNetEdgeRel.class, "partition");
	/**
	 * Interface fields are implicitly public, static and final, so each EntityField here is
	 * created once and shared by every implementation.
	 */
	public static final EntityField _owner = new EntityField(NetNodeNetEdgeRel.class, "owner");
	/**
	 * Names the permissions property, the String read by getPermissions and written by
	 * setPermissions.
	 */
	public static final EntityField _permissions = new EntityField(NetNodeNetEdgeRel.class, "permissions");
	/**
	 * The adminState property holds an InventoryState; getAdminStateEnumType and
	 * getAdminStateRestricted describe which values it is allowed to take.
	 */
	public static final EntityField _adminState = new EntityField(NetNodeNetEdgeRel.class, "adminState");
	/**
	 * Refers to the ObjectState property, kept apart from adminState with its own getter and
	 * setter.
	 */
	public static final EntityField _objectState = new EntityField(NetNodeNetEdgeRel.class, "objectState");
	/**
	 * Names the activity property, typed oracle.communications.inventory.api.Activity, which the
	 * accessors below write out in full.
	 */
	public static final EntityField _activity = new EntityField(NetNodeNetEdgeRel.class, "activity");

	/**
	 * The networkEdge end of this relationship, reached through getNetworkEdge and setNetworkEdge.
	 */
	public static final EntityField _networkEdge = new EntityField(NetNodeNetEdgeRel.class, "networkEdge");
	/**
	 * The networkNode end of this relationship, returned by getNetworkNode as a NetworkNode.
	 */
	public static final EntityField _networkNode = new EntityField(NetNodeNetEdgeRel.class, "networkNode");
    /**
     * Names the versions property; the version type for this relationship is
     * NetNodeNetEdgeRelVersion, the argument passed to BusinessInteractionEnabled.
     */
    public static final EntityField _versions = new EntityField(NetNodeNetEdgeRel.class, "versions");

	/**
	 * Get Persistent Interface Class.
	 * 
	 * @return Class
	 */
	public Class getEntityType();

	/**
	 * Override the clone method.
	 */
	public Object clone();

	/**
	 * Makes an identifier for this entity.
	 * 
	 * @return identifier
	 */
	public Identifier makeIdentifier();

	/**
	 * Get the partition for the Network Device
	 * 
	 * @return partition name
	 */
	public String getPartition();

	/**
	 * Set the partition for the Network Device
	 * 
	 * @param partition partition name
	 */
	public void setPartition(String partition);

	/**
	 * Get Owner of network device.
	 * 
	 * @return owner name
	 */
	public String getOwner();

	/**
	 * Set Owner of device
	 * 
	 * @param owner owner name
	 */
	public void setOwner(String owner);

	/**
	 * Get String value of Owner permissions.
	 * 
	 * @return permission name
	 */
	public String getPermissions();

	/**
	 * Set permission for the Owner
	 * 
	 * @param permissions owner permission name
	 */
	public void setPermissions(String permissions);

	/**
	 * Gets InventoryState
	 * @return
	 */
	public InventoryState getAdminState();

	/**
	 * Sets InventoryState
	 * @param is
	 */
	public void setAdminState(InventoryState is);

	/**
	 * Get the state of the network device
	 * 
	 * @return device state
	 */
	public ObjectState getObjectState();

	/**
	 * Set the state of the network device
	 * 
	 * @param objectState device state
	 */
	public void setObjectState(ObjectState objectState);

	/**
	 * Get the Activity group associated with the device
	 * 
	 * @return Activity
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * set the activity group for the Network device
	 * 
	 * @param a The Activity for this device
	 */
    public void setActivity(oracle.communications.inventory.api.Activity a);

    /**
     * Gets Parent Network Edge.
     * @return
     */
    public NetworkEdge getNetworkEdge();

    /**
     * Sets Network Edge.
     * @param networkEdge
     */
    public void setNetworkEdge(NetworkEdge networkEdge);

    /**
     * Gets Parent NetworkNode.
     * @return
     */
    public NetworkNode getNetworkNode();

    /**
     * Sets Parent NetworkNode.
     * @param networkNode
     */
    public void setNetworkNode(NetworkNode networkNode);

	/**
	 * Gets Extended Attribute.
	 * @param key  the extended attribute code
	 * @return extended attribute
	 */
	public <T> T getExtendedAttribute(String key);

	/**
	 * Sets Extended Attribute.
	 * @param key  the extended attribute code
	 * @param value the extended attribute value
	 * @return previous extended attribute value
	 */
	public Object setExtendedAttribute(String key, Object value);

	/**
	 * Gets RelType.
	 * @return
	 */
	public RelType getRelType();

	/**
	 * Sets RelType
	 * @param rt
	 */
	public void setRelType(RelType rt);

	/**
	 * Gets Specification.
	 * @return
	 */
	public Specification getSpecification();

	/**
	 * Sets Specification.
	 * @param spec
	 */
	public void setSpecification(Specification spec);

	/**
	 * Gets From Entity. This may return either NetworkNode based on its RelType.
	 * @return
	 */
	public Persistent getFromEntity();

	/**
	 * Sets From Entity.
	 * @param obj this can currently only be an Equipment
	 */
	public void setFromEntity(Persistent obj);

	/**
	 * Gets to Entity. This may return either Equipment based on its RelType.
	 * @return
	 */
	public Persistent getToEntity();

	/**
	 * Sets To Entity.
	 * @param obj this can currently only be an Equipment
	 */
	public void setToEntity(Persistent obj);

	/**
	 * Get from RelTypeRole Key.
	 * @return
	 */
	public String getFromEntityRoleKey();

	/**
	 * Sets from relTypeRole Key.
	 * @param fromKey
	 */
	public void setFromEntityRoleKey(String fromKey);

	/**
	 * Get to RelTypeRole Key.
	 * @return
	 */
	public String getToEntityRoleKey();

	/**
	 * Sets to relTypeRole Key.
	 * @param toKey
	 */
	public void setToEntityRoleKey(String toKey);
	
	/**
	 * Gets the administration state's enumeration type.
	 * @return the administration state's enumeration type.
	 */
	public Class getAdminStateEnumType();
	
	/**
	 * Returns true if the administration state value must be restricted to the particular enumeration.
	 * @return true if the administration state value must be restricted.
	 */
	public boolean getAdminStateRestricted();
}
