/*
 * Declares the persistent contract for a connector on a physical device. It covers identity and
 * naming fields, tenancy fields, lifecycle state, a connector-specific specification, links up to
 * Equipment and PhysicalDevice and across to a mapped DeviceInterface, a current assignment,
 * characteristics and roles. Several supertypes fix generic parameters that line up with members
 * below: RoleEnabled<PhysicalConnectorRole> with getInvRoles,
 * CharacteristicExtensible<PhysicalConnectorCharacteristic> with the characteristic set, map and
 * factory, and BusinessInteractionEnabled<PhysicalConnectorVersion> with the versions field. Each
 * EntityField constant pairs this class with a property name.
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
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.PhysicalMappingObject;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PhysicalConnector entity represents the connector on a physical device.
 */
public interface PhysicalConnector extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
        DeviceInterfaceMappable, RowLockEnabled, NetworkTargetEnabled, LifeCycleManaged, PhysicalMappingObject,
        RoleEnabled<PhysicalConnectorRole>, BusinessInteractionEnabled<PhysicalConnectorVersion>,
        ConfigurationReferenceEnabled, Cloneable, Mappable, ConsumableResource,
        CharacteristicExtensible<PhysicalConnectorCharacteristic> {
    /**
     * Every constant here names a property with a getter and setter in this interface, except
     * versions, which has none here.
     */
    public static final EntityField _id =
            new EntityField(PhysicalConnector.class, "id");
    public static final EntityField _name =
            new EntityField(PhysicalConnector.class, "name");
    public static final EntityField _description =
            new EntityField(PhysicalConnector.class, "description");
    /**
     * noSpec is a boolean whose getter is named getNoSpec rather than isNoSpec, and the property
     * string still reads noSpec.
     */
    public static final EntityField _noSpec =
            new EntityField(PhysicalConnector.class, "noSpec");
    public static final EntityField _nativeEMSName =
            new EntityField(PhysicalConnector.class, "nativeEMSName");
    public static final EntityField _physicalLocation =
            new EntityField(PhysicalConnector.class, "physicalLocation");
    public static final EntityField _serialNumber =
            new EntityField(PhysicalConnector.class, "serialNumber");
    public static final EntityField _partition =
            new EntityField(PhysicalConnector.class, "partition");
    public static final EntityField _owner =
            new EntityField(PhysicalConnector.class, "owner");
    public static final EntityField _permissions =
            new EntityField(PhysicalConnector.class, "permissions");
    public static final EntityField _adminState =
            new EntityField(PhysicalConnector.class, "adminState");
    public static final EntityField _objectState =
            new EntityField(PhysicalConnector.class, "objectState");
    public static final EntityField _activity =
            new EntityField(PhysicalConnector.class, "activity");
    /**
     * Here the specification is typed PhysicalConnectorSpecification, narrower than the plain
     * Specification used by the party relations.
     */
    public static final EntityField _specification =
            new EntityField(PhysicalConnector.class, "specification");
    public static final EntityField _equipment =
            new EntityField(PhysicalConnector.class, "equipment");
    public static final EntityField _physicalDevice =
            new EntityField(PhysicalConnector.class, "physicalDevice");
    public static final EntityField _mappedDeviceInterface =
            new EntityField(PhysicalConnector.class, "mappedDeviceInterface");
    /**
     * currentAssignment holds one PhysicalConnectorAssignment, and its concrete subtype, such as
     * the pipe-termination-point or service assignment, decides what its getConsumer returns.
     */
    public static final EntityField _currentAssignment =
            new EntityField(PhysicalConnector.class, "currentAssignment");
    public static final EntityField _characteristics =
            new EntityField(PhysicalConnector.class, "characteristics");
    public static final EntityField _invRoles =
            new EntityField(PhysicalConnector.class, "invRoles");
    public static final EntityField _versions =
            new EntityField(PhysicalConnector.class, "versions");

    /**
     * Create a clone of this object
     */
    Object clone();

    /**
     * Get EntityType
     */
    Class getEntityType();

    /**
     * Make an Identifier instance
     */
    Identifier makeIdentifier();

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    boolean getNoSpec();

    void setNoSpec(boolean noSpec);

    String getNativeEMSName();

    void setNativeEMSName(String nativeEMSName);

    String getPhysicalLocation();

    void setPhysicalLocation(String physicalLocation);

    String getSerialNumber();

    void setSerialNumber(String serialNumber);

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
     * setSpecification accepts only PhysicalConnectorSpecification, so a value held as a generic
     * Specification must be cast before it can be attached.
     */
    PhysicalConnectorSpecification getSpecification();

    void setSpecification(PhysicalConnectorSpecification specification);

    /**
     * Equipment and PhysicalDevice are separate references, and nothing in this interface requires
     * both to be set or to agree with each other.
     */
    Equipment getEquipment();

    void setEquipment(Equipment equipment);

    PhysicalDevice getPhysicalDevice();

    void setPhysicalDevice(PhysicalDevice physicalDevice);

    /**
     * This link is separate from getMappedResources, which returns ConsumableResource items, a
     * supertype this connector itself also has.
     */
    DeviceInterface getMappedDeviceInterface();

    void setMappedDeviceInterface(DeviceInterface mappedDeviceInterface);

    /**
     * The setter takes the base assignment type, so either the PipeTerminationPoint or the Service
     * assignment subtype can be stored here.
     */
    PhysicalConnectorAssignment getCurrentAssignment();

    void setCurrentAssignment(PhysicalConnectorAssignment currentAssignment);

    /**
     * Each element points back to its connector through getCharOwner, and this interface does not
     * make setting this Set update that back reference.
     */
    Set<PhysicalConnectorCharacteristic> getCharacteristics();

    void setCharacteristics(Set<PhysicalConnectorCharacteristic> characteristics);

    /**
     * The element type matches the RoleEnabled<PhysicalConnectorRole> supertype.
     */
    Set<PhysicalConnectorRole> getInvRoles();

    void setInvRoles(Set<PhysicalConnectorRole> invRoles);

    /**
     * Get the value of an extended attribute.
     *
     * @param name extended attribute name
     */
    <T> T getExtendedAttribute(String name);

    /**
     * Returns Object instead of void. The matching getter infers its type at the call site, so a
     * stored value of the wrong type surfaces as ClassCastException in the caller.
     */
    Object setExtendedAttribute(String name, Object value);

    String getDisplayInfo();

    List<ConsumableResource> getMappedResources();

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();

    /**
     * Read-only here: no setter for network targets is declared, only this
     * Collection<NetworkTarget>.
     */
    Collection<NetworkTarget> getNetworkTargets();

    /**
     * The map is keyed by String and holds the same element type as getCharacteristics, but this
     * interface does not state how the map is filled or how it stays in step with the Set.
     */
    Map<String, PhysicalConnectorCharacteristic> getCharacteristicMap();

    void resetCharacteristicMap();

    /**
     * Creates an instance of the element type fixed by
     * CharacteristicExtensible<PhysicalConnectorCharacteristic>; this interface does not state
     * whether the instance is added to this connector.
     */
    PhysicalConnectorCharacteristic makeCharacteristicInstance();
}
