/*
 * Declares a persisted account entity tied to a single LogicalDevice. The entity's time-bounded,
 * tracked, access-controlled, lifecycle, grouping and versioned behavior comes from its
 * super-interfaces, and its own property accessors are declared here. Each static EntityField
 * pairs this interface with the string name of one property, and those names match the getter and
 * setter pairs below. Characteristics are exposed both as a Set and as a String-keyed map.
 * Configurations are an ordered List with their own sort.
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
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAccount extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Configurable, BusinessInteractionEnabled<LogicalDeviceAccountVersion>, RowLockEnabled, NetworkTargetEnabled, LifeCycleManaged, EntityConsumer, NetworkAddress, CharacteristicExtensible<LDAccountCharacteristic>, GroupEnabled, ConfigurationReferenceEnabled, ConsumableResource {

    /**
     * Persistence field descriptors. The string given to each constructor has to stay equal to the
     * property name behind its accessor pair. If a getter is renamed and its string here is not,
     * the two refer to different properties.
     */
    public final static EntityField _id = new EntityField(LogicalDeviceAccount.class, "id");
    public final static EntityField _name = new EntityField(LogicalDeviceAccount.class, "name");
    public final static EntityField _description = new EntityField(LogicalDeviceAccount.class, "description");
    /**
     * The accessors use a primitive boolean, so this flag always reads as true or false and never
     * as null.
     */
    public final static EntityField _noSpec = new EntityField(LogicalDeviceAccount.class, "noSpec");
    public final static EntityField _nativeEMSName = new EntityField(LogicalDeviceAccount.class, "nativeEMSName");
    /**
     * This field and the next one are both EMSServiceState values. They are two independent
     * properties of the same enum type, each with its own setter.
     */
    public final static EntityField _nativeEMSServiceState = new EntityField(LogicalDeviceAccount.class, "nativeEMSServiceState");
    public final static EntityField _nativeEMSAdminServiceState = new EntityField(LogicalDeviceAccount.class, "nativeEMSAdminServiceState");
    public final static EntityField _physicalLocation = new EntityField(LogicalDeviceAccount.class, "physicalLocation");
    public final static EntityField _partition = new EntityField(LogicalDeviceAccount.class, "partition");
    public final static EntityField _owner = new EntityField(LogicalDeviceAccount.class, "owner");
    public final static EntityField _permissions = new EntityField(LogicalDeviceAccount.class, "permissions");
    public final static EntityField _adminState = new EntityField(LogicalDeviceAccount.class, "adminState");
    public final static EntityField _objectState = new EntityField(LogicalDeviceAccount.class, "objectState");
    public final static EntityField _activity = new EntityField(LogicalDeviceAccount.class, "activity");
    public final static EntityField _specification = new EntityField(LogicalDeviceAccount.class, "specification");
    public final static EntityField _logicalDevice = new EntityField(LogicalDeviceAccount.class, "logicalDevice");
    /**
     * The field is named place, but getPlace returns a Set of PlaceLogicalDeviceAccountRel link
     * objects, not the places themselves.
     */
    public final static EntityField _place = new EntityField(LogicalDeviceAccount.class, "place");
    public final static EntityField _currentAssignment = new EntityField(LogicalDeviceAccount.class, "currentAssignment");
    public final static EntityField _characteristics = new EntityField(LogicalDeviceAccount.class, "characteristics");
    public final static EntityField _groups = new EntityField(LogicalDeviceAccount.class, "groups");
    public final static EntityField _configurations = new EntityField(LogicalDeviceAccount.class, "configurations");
    public final static EntityField _versions = new EntityField(LogicalDeviceAccount.class, "versions");

    /**
     * Returns a raw Class, so callers get no compile-time type argument and must cast anything
     * they derive from it.
     */
    Class getEntityType();

    Identifier makeIdentifier();

    String getId();

    void setId(String value);

    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    boolean getNoSpec();

    void setNoSpec(boolean value);

    String getNativeEMSName();

    void setNativeEMSName(String nativeEMSName);

    EMSServiceState getNativeEMSServiceState();

    void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState);

    EMSServiceState getNativeEMSAdminServiceState();

    void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState);

    String getPhysicalLocation();

    void setPhysicalLocation(String physicalLocation);

    String getPartition();

    void setPartition(String value);


    String getOwner();

    void setOwner(String value);
    
    String getPermissions();

    void setPermissions(String value);

    /**
     * The admin state is an InventoryState, while the object state below is an ObjectState. They
     * are separate properties of different types, so a value of one cannot be assigned to the
     * other.
     */
    InventoryState getAdminState();

    void setAdminState(InventoryState loc);

    ObjectState getObjectState();

    void setObjectState(ObjectState state);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity loc);

    LogicalDeviceAccountSpecification getSpecification();

    void setSpecification(LogicalDeviceAccountSpecification value);

    LogicalDevice getLogicalDevice();

    void setLogicalDevice(LogicalDevice value);

    Set<PlaceLogicalDeviceAccountRel> getPlace();

    void setPlace(Set<PlaceLogicalDeviceAccountRel> place);

    LDAccountAssignment getCurrentAssignment();

    void setCurrentAssignment(LDAccountAssignment value);

    /**
     * The setter takes a whole Set, and this interface declares no per-item add or remove for
     * characteristics.
     */
    Set<LDAccountCharacteristic> getCharacteristics();

    void setCharacteristics(Set<LDAccountCharacteristic> characteristics);

    Set<InvGroupRef> getGroups();

    void setGroups(Set<InvGroupRef> groups);

    /**
     * Configurations are the only collection here held as a List rather than a Set. Their order
     * therefore matters, and sortConfigurations rearranges it.
     */
    List<LDAccountConfigurationVersion> getConfigurations();

    void setConfigurations(List<LDAccountConfigurationVersion> value);

    <T extends Object> T getExtendedAttribute(String key);

    /**
     * getExtendedAttribute, just above, infers T from the caller's target type. Because of
     * erasure, asking for the wrong type fails with a ClassCastException at the caller's
     * assignment, not inside the getter. The setter takes and returns plain Object.
     */
    Object setExtendedAttribute(String key, Object value);

    /**
     * Return the display label for this LDA
     *
     * @return display label
     */
    String getDisplayInfo();

    /**
     * Sorts the configuration list.
     */
    void sortConfigurations();
    
    Class getAdminStateEnumType();
    
    boolean getAdminStateRestricted();
    
    /**
     * Declared as a Collection, so callers cannot assume any ordering or uniqueness from the type.
     */
    Collection<NetworkTarget> getNetworkTargets();
    
    /**
     * The map and the Set from getCharacteristics are separate accessors, and nothing in this
     * interface ties their contents together. resetCharacteristicMap is the only declared
     * operation on the map itself.
     */
    Map<String, LDAccountCharacteristic> getCharacteristicMap();

    void resetCharacteristicMap();

    /**
     * Returns an LDAccountCharacteristic, the same type the CharacteristicExtensible
     * super-interface is parameterized with.
     */
    public LDAccountCharacteristic makeCharacteristicInstance();
}
