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
 * Involvement that relates a NetworkEdge to a Pipe. It has its own lifecycle state (adminState as
 * InventoryState, plus objectState and activity), ownership and permission fields, and a version
 * history through NetEdgePipeRelVersion. The typed networkEdge and pipe associations coexist with
 * the generic from/to pair required by Involvement. This declaration does not link the two pairs,
 * so each must be set explicitly.
 */
public interface NetEdgePipeRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, Cloneable, BusinessInteractionEnabled<NetEdgePipeRelVersion> {

    // Accessor for Attribute: partition
    static final EntityField _partition = new EntityField(
            NetEdgePipeRel.class, "partition");
    // Accessor for Attribute: owner
    static final EntityField _owner = new EntityField(
            NetEdgePipeRel.class, "owner");
    // Accessor for Attribute: permissions
    static final EntityField _permissions = new EntityField(
            NetEdgePipeRel.class, "permissions");
    // Accessor for Attribute: adminState
    static final EntityField _adminState = new EntityField(
            NetEdgePipeRel.class, "adminState");
    // Accessor for Attribute: objectState
    static final EntityField _objectState = new EntityField(
            NetEdgePipeRel.class, "objectState");
    // Accessor for Attribute: activity
    static final EntityField _activity = new EntityField(
            NetEdgePipeRel.class, "activity");
    // Accessor for Association: networkEdge
    static final EntityField _networkEdge = new EntityField(
            NetEdgePipeRel.class, "networkEdge");
    // Accessor for Association: pipe
    static final EntityField _pipe = new EntityField(
            NetEdgePipeRel.class, "pipe");
    // Accessor for Association: versions
    static final EntityField _versions = new EntityField(
            NetEdgePipeRel.class, "versions");

    /**
     * Public redeclaration of clone. Cloneable alone leaves Object.clone protected, and callers
     * holding a NetEdgePipeRel would not be able to call it. Deep or shallow copying is decided by
     * the implementation.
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
     * Accesses the assoc: pipe
     *
     * @return the getPipe return value
     */
    public Pipe getPipe();

    /**
     * Accesses the assoc: pipe.
     *
     * @param pipe the new pipe value
     */
    public void setPipe(Pipe pipe);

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
     * Typed as the generic Specification, not a subtype specific to this relationship.
     */
    public Specification getSpecification();

    public void setSpecification(Specification specification);

    /**
     * Both ends accept any Persistent, so type checking of the ends comes only from getNetworkEdge
     * and getPipe above.
     */
    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);

    /**
     * Role keys are free-form strings. Nothing in this interface validates them against the
     * specification.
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
