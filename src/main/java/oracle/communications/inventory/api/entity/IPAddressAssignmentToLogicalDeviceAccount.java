package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;

/**
 * A narrowed type of IPAddressAssignment, specifically targeting LogicalDeviceAccount instances as consumers.
 */
public interface IPAddressAssignmentToLogicalDeviceAccount extends IPAddressAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<IPAddressAssignmentToLogicalDeviceAccountVersion> {
    /**
     *  Marker for IPAddressAssignmentToLogicalDeviceAccount.logicalDeviceAccountConsumer field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _logicalDeviceAccountConsumer = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToLogicalDeviceAccount.class, "logicalDeviceAccountConsumer");

    /**
     *  Marker for IPAddressAssignmentToLogicalDeviceAccount.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToLogicalDeviceAccount.class, "versions");

    /**
     * Gets the LogicalDeviceAccount assignment consumer
     */
    public oracle.communications.inventory.api.entity.LogicalDeviceAccount getLogicalDeviceAccountConsumer();

    /**
     * Sets the LogicalDeviceAccount assignment consumer
     */
    public void setLogicalDeviceAccountConsumer(oracle.communications.inventory.api.entity.LogicalDeviceAccount argValue);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.inventory.api.entity.LogicalDeviceAccount getConsumer();


}
