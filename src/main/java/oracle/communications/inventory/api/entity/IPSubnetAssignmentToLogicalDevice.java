package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA Resource Assignment to LogicalDevice.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetAssignmentToLogicalDevice
    extends IPSubnetAssignment, BusinessInteractionEnabled<IPSubnetAssignmentToLogicalDeviceVersion>,
        AssignmentConfigurationItem {

    /**
     * Named by the string "logicalDeviceConsumer", matching the getter and setter below.
     * setConsumer's signature accepts any Persistent while getConsumer returns LogicalDevice, so
     * the parameter type alone does not limit the consumer to a device.
     */
    static final EntityField _logicalDeviceConsumer = new EntityField(IPSubnetAssignmentToLogicalDevice.class, "logicalDeviceConsumer");
    /**
     * Versions are typed IPSubnetAssignmentToLogicalDeviceVersion through the
     * BusinessInteractionEnabled type argument.
     */
    static final EntityField _versions = new EntityField(IPSubnetAssignmentToLogicalDevice.class, "versions");

    /**
     * Get the logical device consumer for the IP subnet.
     * 
     * @return reference to the LogicalDevice class
     */
    LogicalDevice getLogicalDeviceConsumer();

    /**
     * Set the logical device consumer (owner) for the IP subnet.
     * 
     * @param logicalDeviceConsumer reference to the LogicalDevice class
     */
    void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumer);

    /**
     * Set the consumer (owner) of the assignment.
     * 
     * @param consumer the consumer of the assignment
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Get the logical device consumer for the IP subnet.
     * 
     * @return reference to the LogicalDevice class
     */
    LogicalDevice getConsumer();
}
