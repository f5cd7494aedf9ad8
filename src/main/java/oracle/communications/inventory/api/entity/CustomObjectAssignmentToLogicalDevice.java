package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Assignment of a custom object to a logical device.
 * 
 */
public interface CustomObjectAssignmentToLogicalDevice extends CustomObjectAssignment, AssignmentConfigurationItem,BusinessInteractionEnabled<CustomObjectAssignmentToLogicalDeviceVersion> {

    /**
     * EntityField for the LogicalDeviceConsumer property
     */
    public static final EntityField _logicalDeviceConsumer = new EntityField(CustomObjectAssignmentToLogicalDevice.class, "logicalDeviceConsumer");
    
    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomObjectAssignmentToLogicalDevice.class, "versions");

    /**
     * Get the entity logicalDeviceConsumer value.
     *
     * The logicalDevice consumer for this assignment.
     * 
     * @return the entity logicalDeviceConsumer
     * 
     */
    public LogicalDevice getLogicalDeviceConsumer();

    /**
     * Set the entity logicalDeviceConsumer value.
     *
     * The logicalDevice consumer for this assignment.
     * 
     * @param  logicalDeviceConsumer
     * 
     */
    public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumer);

    /**
     * Still takes Persistent although getConsumer below returns LogicalDevice, so the compiler
     * will not stop another entity kind from being passed here. setLogicalDeviceConsumer above
     * accepts only a LogicalDevice.
     */
    void setConsumer(Persistent consumer);

    /**
     * Narrows the inherited Persistent return to LogicalDevice, so callers that hold this type
     * need no cast. Callers that hold only CustomObjectAssignment still receive Persistent.
     */
    LogicalDevice getConsumer();

}
