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
 * Involvement that relates a NetworkEdge to a CustomObject. It carries its own lifecycle state
 * (adminState as InventoryState, plus objectState and activity), ownership and permission fields,
 * and a version history through NetEdgeCustomObjectRelVersion. The typed networkEdge and
 * customObject associations sit alongside the generic from/to entity pair that Involvement
 * requires. Nothing in this declaration ties the two pairs together, so a change to one pair does
 * not by itself update the other.
 */
public interface NetEdgeCustomObjectRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, BusinessInteractionEnabled<NetEdgeCustomObjectRelVersion>, Cloneable {

    // Accessor for Attribute: partition
    static final EntityField _partition = new EntityField(NetEdgeCustomObjectRel.class, "partition");
    // Accessor for Attribute: owner
    static final EntityField _owner = new EntityField(NetEdgeCustomObjectRel.class, "owner");
    // Accessor for Attribute: permissions
    static final EntityField _permissions = new EntityField(NetEdgeCustomObjectRel.class, "permissions");
    // Accessor for Attribute: adminState
    static final EntityField _adminState = new EntityField(NetEdgeCustomObjectRel.class, "adminState");
    // Accessor for Attribute: objectState
    static final EntityField _objectState = new EntityField(NetEdgeCustomObjectRel.class, "objectState");
    // Accessor for Attribute: activity
    static final EntityField _activity = new EntityField(NetEdgeCustomObjectRel.class, "activity");
    // Accessor for Association: networkEdge
    static final EntityField _networkEdge = new EntityField(NetEdgeCustomObjectRel.class, "networkEdge");
    // Accessor for Association: customObject
    static final EntityField _customObject = new EntityField(NetEdgeCustomObjectRel.class, "customObject");
    // Accessor for Association: versions
    static final EntityField _versions = new EntityField(NetEdgeCustomObjectRel.class, "versions");

    /**
     * Redeclared public because Object.clone is protected. Implementing Cloneable alone would
     * leave clone unreachable through this interface type. The depth of the copy is up to the
     * implementation.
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
     * Accesses the assoc: networkEdge
     *
     * @return the getNetworkEdge return value
     */
    public NetworkEdge getNetworkEdge();

    /**
     * Accesses the assoc: networkEdge.
     *
     * @param networkEdge the new networkEdge value
     */
    public void setNetworkEdge(NetworkEdge networkEdge);

    /**
     * Accesses the assoc: customObject
     *
     * @return the getCustomObject return value
     */
    public CustomObject getCustomObject();

    /**
     * Accesses the assoc: customObject.
     *
     * @param customObject the new customObject value
     */
    public void setCustomObject(CustomObject customObject);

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
     * Returns the generic Specification type rather than a subtype specific to this relationship.
     */
    public Specification getSpecification();

    public void setSpecification(Specification specification);

    /**
     * The from and to ends are typed only as Persistent, so the compiler accepts any entity here.
     * The typed getNetworkEdge and getCustomObject above are the only type-checked view of the two
     * ends.
     */
    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);

    /**
     * Role keys are plain strings. This interface does not check them against the specification or
     * against the from/to entities.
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
