package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierConsumer instance defines a marker abstraction for flow identifiers. The consumer of the flow identifier identifies
 * the type of entity to which the flow identifier is assigned (flow interface, service, pipe or packet virtual network).
 */
public interface FlowIdentifierConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

    /**
     * These constants are shared by FlowIdentifierAssignment, FlowIdentifierCondition and
     * FlowIdentifierReservation, which all extend this interface.
     */
    public static final EntityField _adminState = new EntityField(FlowIdentifierConsumer.class, "adminState");
    /**
     * The object state is kept separately from adminState, which here is an AssignmentState.
     */
    public static final EntityField _objectState = new EntityField(FlowIdentifierConsumer.class, "objectState");
    public static final EntityField _activity = new EntityField(FlowIdentifierConsumer.class, "activity");
    /**
     * master is stored as a primitive boolean, so it always reads true or false and never null.
     */
    public static final EntityField _master = new EntityField(FlowIdentifierConsumer.class, "master");
    public static final EntityField _partition = new EntityField(FlowIdentifierConsumer.class, "partition");
    public static final EntityField _owner = new EntityField(FlowIdentifierConsumer.class, "owner");
    public static final EntityField _permissions = new EntityField(FlowIdentifierConsumer.class, "permissions");
    /**
     * This names the flow identifier that the consumer holds. On FlowIdentifier, the matching link
     * is getCurrentAssignment.
     */
    public static final EntityField _flowIdentifier = new EntityField(FlowIdentifierConsumer.class, "flowIdentifier");

    /**
     * The return type is the raw Class, so the concrete consumer type is not checked at compile
     * time.
     */
    @Override
    public Class getEntityType();
    /**
     * Builds the persistence Identifier for this consumer record.
     */
    public Identifier makeIdentifier();

    /**
     * Gets the state of the flow identifier consumer.
     * @return The state of the flow identifier consumer.
     */
    public AssignmentState getAdminState();
    /**
     * Sets the state of the flow identifier consumer.
     * @param adminState The state of the flow identifier consumer.
     */
    public void setAdminState(AssignmentState adminState);

    @Override
    public ObjectState getObjectState();
    public void setObjectState(ObjectState objectState);

    /**
     * Activity is written with its full package name because no import for it appears in this
     * file.
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * The getter returns a primitive boolean, matching setMaster, so no unset value exists.
     */
    @Override
    public boolean getMaster();
    @Override
    public void setMaster(boolean master);

    /**
     * Gets the name of the partition to which this flow identifier consumer is assigned.
     * @return The name of the partition to which this flow identifier consumer is assigned.
     */
    public String getPartition();
    /**
     * Sets the name of the partition to which this flow identifier consumer is assigned.
     * @param partition The name of the partition to which this flow identifier consumer is assigned.
     */
    public void setPartition(String partition);

    /**
     * Gets the name of the owning organization of this flow identifier consumer.
     * @return The name of the owning organization of this flow identifier consumer.
     */
    public String getOwner();
    /**
     * Sets the name of the owning organization of this flow identifier consumer.
     * @param owner The name of the owning organization of this flow identifier consumer.
     */
    public void setOwner(String owner);

    /**
     * Gets the permissions assigned to this flow identifier consumer.
     * @return The permissions assigned to this flow identifier consumer.
     */
    public String getPermissions();
    /**
     * Sets the permissions assigned to this flow identifier consumer.
     * @param permissions The permissions assigned to this flow identifier consumer.
     */
    public void setPermissions(String permissions);

    /**
     * Gets the flow identifier assigned to the consumer.
     * @return The flow identifier assigned to the consumer.
     */
    public FlowIdentifier getFlowIdentifier();
    /**
     * Sets the flow identifier assigned to the consumer.
     * @param flowIdentifier The flow identifier assigned to the consumer.
     */
    public void setFlowIdentifier(FlowIdentifier flowIdentifier);

    /**
     * Retrieves the value of the extended attribute from the flow identifier consumer.
     * @param attributeName The name of the extended attribute.
     * @param <T> The type of the extended attribute.
     * @return The value of the extended attribute.
     */
    public <T> T getExtendedAttribute(String attributeName);

    /**
     * Specifies the extended attribute for the flow identifier consumer.
     * @param attributeName The name of the extended attribute.
     * @param attributeValue The value of the extended attribute.
     * @return If a value was previously set for this extended attribute, returns the previous value of the attribute, otherwise returns null.
     */
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    /**
     * The raw Class returned is the enum type of the admin state, which is AssignmentState per
     * getAdminState. The boolean below also comes back as a primitive.
     */
    public Class getAdminStateEnumType();
    public boolean getAdminStateRestricted();

}
