package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;

/**
 * A narrowed type of IPAddressAssignment, specifically targeting LogicalDevice instances as consumers.
 */
public interface IPAddressAssignmentToLogicalDevice extends IPAddressAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<IPAddressAssignmentToLogicalDeviceVersion> {
    /**
     *  Marker for IPAddressAssignmentToLogicalDevice.logicalDeviceConsumer field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _logicalDeviceConsumer = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToLogicalDevice.class, "logicalDeviceConsumer");

    /**
     *  Marker for IPAddressAssignmentToLogicalDevice.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToLogicalDevice.class, "versions");

    /**
     * Gets the LogicalDevice assignment consumer
     */
    public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDeviceConsumer();

    /**
     * Sets the LogicalDevice assignment consumer
     */
    public void setLogicalDeviceConsumer(oracle.communications.inventory.api.entity.LogicalDevice argValue);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.inventory.api.entity.LogicalDevice getConsumer();


}
