package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Defines a relationship between a single telephone number and a LogicalDeviceAccount.
 *
 */
public interface TNAssignmentToLogicalDeviceAccount extends TNAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<TNAssignmentToLogicalDeviceAccountVersion> {
    /**
     * Meta information definition of properties "logicalDeviceAccountConsumer".
     */
    public static final EntityField _logicalDeviceAccountConsumer = new EntityField(TNAssignmentToLogicalDeviceAccount.class, "logicalDeviceAccountConsumer");

    /**
     * Meta information definition of properties "versions".
     */
    public static final EntityField _versions = new EntityField(TNAssignmentToLogicalDeviceAccount.class, "versions");

    
    /**
     * Gets the TN Consumer, which is a LogicalDeviceAccount instance.
     * @return a LogicalDeviceAccount instance.
     * @serial
     */
    public LogicalDeviceAccount getLogicalDeviceAccountConsumer();

    /**
     * Sets the TN Consumer, which is a LogicalDeviceAccount instance.
     * @param logicalDeviceAccountConsumer the LogicalDeviceAccount consumer.
     * @serial
     */
    public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer);
    
    /**
     * Associates the assignment to a consumer instance.
     */
    public void setConsumer(Persistent consumer);
    
    /**
     * Gets the LogicalDeviceAccount instance associated to an assignment.
     */
    public LogicalDeviceAccount getConsumer();

}
