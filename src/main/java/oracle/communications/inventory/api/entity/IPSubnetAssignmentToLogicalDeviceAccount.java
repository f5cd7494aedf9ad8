package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA Resource Assignment to LogicalDeviceAccount.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetAssignmentToLogicalDeviceAccount
    extends IPSubnetAssignment, AssignmentConfigurationItem,
        BusinessInteractionEnabled<IPSubnetAssignmentToLogicalDeviceAccountVersion> {

    /**
     * Named by the string "logicalDeviceAccountConsumer", matching getLogicalDeviceAccountConsumer
     * and setLogicalDeviceAccountConsumer. setConsumer's signature accepts any Persistent while
     * getConsumer returns LogicalDeviceAccount, so the parameter type alone does not limit the
     * consumer to an account.
     */
    static final EntityField _logicalDeviceAccountConsumer =
        new EntityField(IPSubnetAssignmentToLogicalDeviceAccount.class, "logicalDeviceAccountConsumer");
    /**
     * The same "versions" name as the other subnet assignment types, typed here by
     * IPSubnetAssignmentToLogicalDeviceAccountVersion.
     */
    static final EntityField _versions = new EntityField(IPSubnetAssignmentToLogicalDeviceAccount.class, "versions");

    /**
     * Get the logical device account consumer for the IP subnet.
     * 
     * @return reference to the LogicalDeviceAccount class
     */
    LogicalDeviceAccount getLogicalDeviceAccountConsumer();

    /**
     * Set the logical device account consumer (owner) for the IP subnet.
     * 
     * @param logicalDeviceAccountConsumer reference to the LogicalDeviceAccount class
     */
    void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer);

    /**
     * Set the consumer (owner) of the assignment.
     *
     * @param consumer the consumer of the assignment
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Get the logical device account consumer for the IP subnet.
     * 
     * @return reference to the LogicalDeviceAccount class
     */
    LogicalDeviceAccount getConsumer();
}
