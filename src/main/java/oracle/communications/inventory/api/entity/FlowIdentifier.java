package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifier instance describes a flow identifier such as a VLAN, VPI/VCI and subnetwork identifier. These are used to identify a packet
 * on a physical link.
 */
public interface FlowIdentifier extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, CharacteristicExtensible<FlowIdentifierCharacteristic>, RowLockEnabled, LifeCycleManaged, NetworkAddress, GroupEnabled, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {

    /**
     * Each constant names a property of this interface by the same spelling as its accessors
     * ("identifier" for getIdentifier, "currentAssignment" for getCurrentAssignment). If an
     * accessor is renamed, change its string to match.
     */
    public static final EntityField _id = new EntityField(FlowIdentifier.class, "id");
    public static final EntityField _name = new EntityField(FlowIdentifier.class, "name");
    /**
     * The identifier is a boxed Integer, so it can be null. The specification's minIdentifierValue
     * and maxIdentifierValue bounds are primitive ints and always hold a value.
     */
    public static final EntityField _identifier = new EntityField(FlowIdentifier.class, "identifier");
    public static final EntityField _description = new EntityField(FlowIdentifier.class, "description");
    public static final EntityField _partition = new EntityField(FlowIdentifier.class, "partition");
    public static final EntityField _owner = new EntityField(FlowIdentifier.class, "owner");
    public static final EntityField _permissions = new EntityField(FlowIdentifier.class, "permissions");
    public static final EntityField _adminState = new EntityField(FlowIdentifier.class, "adminState");
    public static final EntityField _objectState = new EntityField(FlowIdentifier.class, "objectState");
    public static final EntityField _activity = new EntityField(FlowIdentifier.class, "activity");
    /**
     * The specification carries the int bounds, stacking level, untagged flag and technology that
     * apply to this flow identifier's integer value.
     */
    public static final EntityField _specification = new EntityField(FlowIdentifier.class, "specification");
    public static final EntityField _domain = new EntityField(FlowIdentifier.class, "domain");
    /**
     * A flow identifier holds a single current assignment, not a collection. Its concrete type is
     * one of the FlowIdentifierAssignmentTo subinterfaces.
     */
    public static final EntityField _currentAssignment = new EntityField(FlowIdentifier.class, "currentAssignment");
    public static final EntityField _groups = new EntityField(FlowIdentifier.class, "groups");
    /**
     * The characteristics set holds FlowIdentifierCharacteristic, the type argument given to
     * CharacteristicExtensible. Each element points back here through getCharOwner.
     */
    public static final EntityField _characteristics = new EntityField(FlowIdentifier.class, "characteristics");

    /**
     * Object.clone is protected. This redeclares it as public so callers holding only the
     * interface type can clone, since the interface also extends Cloneable.
     */
    public Object clone();

    /**
     * The return type is the raw Class, so callers get no compile-time check of the entity type.
     */
    @Override
    public Class getEntityType();

    /**
     * Builds a persistence Identifier for this entity. It is separate from the String id returned
     * by getId.
     */
    public Identifier makeIdentifier();

    /**
     * The id is a String here, while FlowIdentifierRowLock refers to a locked entity by a long.
     */
    public String getId();
    public void setId(String id);

    /**
     * The name is free text and is kept apart from the numeric flow identifier value, which lives
     * only in identifier.
     */
    public String getName();
    public void setName(String name);

    /**
     * Gets the integer value of the flow identifier.
     * @return The integer value of the flow identifier.
     */
    public Integer getIdentifier();
    /**
     * Sets the integer value of the flow identifier.
     * @param identifier The integer value of the flow identifier.
     */
    public void setIdentifier(Integer identifier);

    public String getDescription();
    public void setDescription(String description);

    /**
     * Gets the name of the partition to which this flow identifier is assigned.
     * @return The name of the partition to which this flow identifier is assigned.
     */
    public String getPartition();
    /**
     * Sets the name of the partition to which this flow identifier is assigned. 
     * @param partition The name of the partition to which this flow identifier is assigned.
     */
    public void setPartition(String partition);

    /**
     * Gets the name of the owning organization of this flow identifier.
     * @return The name of the owning organization of this flow identifier.
     */
    public String getOwner();
    /**
     * Sets the name of the owning organization of this flow identifier.
     * @param owner The name of the owning organization of this flow identifier.
     */
    public void setOwner(String owner);

    /**
     * Gets the permissions assigned to this flow identifier.
     * @return The permissions assigned to this flow identifier.
     */
    public String getPermissions();
    /**
     * Sets the permissions assigned to this flow identifier.
     * @param permissions The permissions assigned to this flow identifier.
     */
    public void setPermissions(String permissions);

    /**
     * Gets the administrative state of the flow identifier.
     * @return The administrative state of the flow identifier.
     */
    public InventoryState getAdminState();
    /**
     * Sets the administrative state of the flow identifier. 
     * @param adminState The administrative state of the flow identifier.
     */
    public void setAdminState(InventoryState adminState);

    /**
     * The object state is an ObjectState. It is tracked separately from the administrative state,
     * which uses InventoryState.
     */
    @Override
    public ObjectState getObjectState();
    public void setObjectState(ObjectState objectState);

    /**
     * Activity is written with its full package name because this file has no import for it.
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Gets the specification of the flow identifier.
     * @return The specification of the flow identifier.
     */
    public FlowIdentifierSpecification getSpecification();
    /**
     * Sets the specification of the flow identifier.
     * @param specification The specification of the flow identifier.
     */
    public void setSpecification(FlowIdentifierSpecification specification);

    /**
     * Gets the flow identifier's domain.
     * @return The flow identifier's domain.
     */
    public NetworkAddressDomain getDomain();
    /**
     * Sets the flow identifier's domain.
     * @param domain The flow identifier's domain.
     */
    public void setDomain(NetworkAddressDomain domain);

    /**
     * Gets the resource assignment.
     * @return The resource assignment.
     */
    public FlowIdentifierAssignment getCurrentAssignment();
    /**
     * Sets the resource assignment.
     * @param currentAssignment The resource assignment.
     */
    public void setCurrentAssignment(FlowIdentifierAssignment currentAssignment);

    /**
     * Groups are held as InvGroupRef references in a Set, so a reference equal to one already
     * present is not added twice.
     */
    @Override
    public Set<InvGroupRef> getGroups();
    @Override
    public void setGroups(Set<InvGroupRef> groups);

    /**
     * Replacing this set does not by itself touch the map returned by getCharacteristicMap.
     * resetCharacteristicMap exists separately for that map.
     */
    @Override
    public Set<FlowIdentifierCharacteristic> getCharacteristics();
    @Override
    public void setCharacteristics(Set<FlowIdentifierCharacteristic> characteristics);

    /**
     * Retrieves the value of the extended attribute from the flow identifier.
     * @param attributeName The name of the extended attribute.
     * @param <T> The type of the extended attribute.
     * @return The value of the extended attribute.
     */
    public <T> T getExtendedAttribute(String attributeName);

    /**
     * Specifies the extended attribute for the flow identifier.
     * @param attributeName The name of the extended attribute.
     * @param attributeValue The value of the extended attribute.
     * @return If a value was previously set for this extended attribute, returns the previous value of the attribute, otherwise returns null.
     */
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    /**
     * @exclude
     */
    public String getDisplayInfo();

    /**
     * @exclude
     */
    public Class getAdminStateEnumType();

    /**
     * @exclude
     */
    public boolean getAdminStateRestricted();

    /**
     * @exclude
     */
    public Map<String, FlowIdentifierCharacteristic> getCharacteristicMap();
    /**
     * @exclude
     */
    public void resetCharacteristicMap();
    /**
     * @exclude
     */
    public FlowIdentifierCharacteristic makeCharacteristicInstance();
}
