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
 * Relates a NetworkNode to a CustomNetworkAddress.
 */
public interface NetNodeCustomNetworkAddressRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, Cloneable, BusinessInteractionEnabled<NetNodeCustomNetworkAddressRelVersion> {

    // Accessor for Attribute: partition
    static final EntityField _partition = new EntityField(NetNodeCustomNetworkAddressRel.class, "partition");
    // Accessor for Attribute: owner
    static final EntityField _owner = new EntityField(NetNodeCustomNetworkAddressRel.class, "owner");
    // Accessor for Attribute: permissions
    static final EntityField _permissions = new EntityField(NetNodeCustomNetworkAddressRel.class, "permissions");
    // Accessor for Attribute: adminState
    static final EntityField _adminState = new EntityField(NetNodeCustomNetworkAddressRel.class, "adminState");
    // Accessor for Attribute: objectState
    static final EntityField _objectState = new EntityField(NetNodeCustomNetworkAddressRel.class, "objectState");
    // Accessor for Attribute: activity
    static final EntityField _activity = new EntityField(NetNodeCustomNetworkAddressRel.class, "activity");
    // Accessor for Association: networkNode
    static final EntityField _networkNode = new EntityField(NetNodeCustomNetworkAddressRel.class, "networkNode");
    // Accessor for Association: customNetworkAddress
    static final EntityField _customNetworkAddress = new EntityField(NetNodeCustomNetworkAddressRel.class, "customNetworkAddress");
    // Accessor for Association: versions
    static final EntityField _versions = new EntityField(NetNodeCustomNetworkAddressRel.class, "versions");

    /**
     * Redeclared public so that clone can be called through this interface. Object.clone is
     * protected, and the Cloneable marker alone does not change that. This interface, like the
     * other relationship types, carries typed networkNode and customNetworkAddress associations
     * next to the generic Involvement from/to pair. Nothing declared here keeps the two pairs in
     * step, so code that sets one pair must also set the other. Whether cloning copies deeply or
     * shallowly is up to the implementation.
     */
    Object clone();

    /**
     * Returns the entity type of this entity as a Java class instance.
     *
     * @return the entity type of this entity as a Java class instance
     */
    public Class getEntityType();

    /**
     * Creates and returns an Identifier instance using the object's current attribute values.
     *
     * @return an Identifier instance based on the object's current attribute values
     */
    public Identifier makeIdentifier();

    /**
     * Accesses the att: partition
     *
     * @return the getPartition return value
     */
    public String getPartition();

    /**
     * Accesses the att: partition.
     *
     * @param partition the new partition value
     */
    public void setPartition(String partition);

    /**
     * Accesses the att: owner
     *
     * @return the getOwner return value
     */
    public String getOwner();

    /**
     * Accesses the att: owner.
     *
     * @param owner the new owner value
     */
    public void setOwner(String owner);

    /**
     * Accesses the att: permissions
     *
     * @return the getPermissions return value
     */
    public String getPermissions();

    /**
     * Accesses the att: permissions.
     *
     * @param permissions the new permissions value
     */
    public void setPermissions(String permissions);

    /**
     * Accesses the att: adminState
     *
     * @return the getAdminState return value
     */
    public InventoryState getAdminState();

    /**
     * Accesses the att: adminState.
     *
     * @param adminState the new adminState value
     */
    public void setAdminState(InventoryState adminState);

    /**
     * Accesses the att: objectState
     *
     * @return the getObjectState return value
     */
    public ObjectState getObjectState();

    /**
     * Accesses the att: objectState.
     *
     * @param objectState the new objectState value
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Accesses the att: activity
     *
     * @return the getActivity return value
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Accesses the att: activity.
     *
     * @param activity the new activity value
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Accesses the assoc: networkNode
     *
     * @return the getNetworkNode return value
     */
    public NetworkNode getNetworkNode();

    /**
     * Accesses the assoc: networkNode.
     *
     * @param networkNode the new networkNode value
     */
    public void setNetworkNode(NetworkNode networkNode);

    /**
     * Accesses the assoc: customNetworkAddress
     *
     * @return the getCustomNetworkAddress return value
     */
    public CustomNetworkAddress getCustomNetworkAddress();

    /**
     * Accesses the assoc: customNetworkAddress.
     *
     * @param customNetworkAddress the new customNetworkAddress value
     */
    public void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress);

    /**
     * Retrieves the extended attribute with the specified name.
     *
     * @param attributeName the name of the extended attribute to be retrieved
     * @return the extended value for the specified name. A null value is returned if the specified name does not exist.
     */
    public <T> T getExtendedAttribute(String attributeName);

    /**
     * Sets the value of an extended attribute with the specified name.
     *
     * @param attributeName  the name of the attribute to set
     * @param attributeValue the value of the attribute to be set
     * @return the previous attribute value
     */
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    // Involvement methods
    public RelType getRelType();

    public void setRelType(RelType relType);

    /**
     * Uses the generic Specification type rather than a subtype for this relationship.
     */
    public Specification getSpecification();

    public void setSpecification(Specification specification);

    /**
     * The ends are typed only as Persistent, so any entity compiles here. getNetworkNode and
     * getCustomNetworkAddress above are the type-checked view of the same relationship.
     */
    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);

    /**
     * The role key is a plain string. This interface does not check it against the specification
     * or the related entities.
     */
    public String getFromEntityRoleKey();

    public void setFromEntityRoleKey(String fromRoleKey);

    public String getToEntityRoleKey();

    public void setToEntityRoleKey(String toRoleKey);

    /**
     * Gets the enum type of the adminState attribute.
     *
     * @return the enum type of the adminState attribute.
     */
    public Class getAdminStateEnumType();

    /**
     * Gets the flag indicating whether the enum type is restricted.
     *
     * @return the flag indicating whether the enum type is restricted.
     */
    public boolean getAdminStateRestricted();
}
