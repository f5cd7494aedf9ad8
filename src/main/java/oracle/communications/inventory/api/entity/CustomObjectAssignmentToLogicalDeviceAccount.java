package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * CustomObjectAssignmentToLogicalDeviceAccount interface.
 * 
 */
public interface CustomObjectAssignmentToLogicalDeviceAccount extends CustomObjectAssignment, AssignmentConfigurationItem,BusinessInteractionEnabled<CustomObjectAssignmentToLogicalDeviceAccountVersion> {

    /**
     * EntityField for the LogicalDeviceAccountConsumer property
     */
    public static final EntityField _logicalDeviceAccountConsumer = new EntityField(CustomObjectAssignmentToLogicalDeviceAccount.class, "logicalDeviceAccountConsumer");
    
    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomObjectAssignmentToLogicalDeviceAccount.class, "versions");

    /**
     * Get the entity logicalDeviceAccountConsumer value.
     *
     * A logicalDeviceAccount consumer for this assignment.
     * 
     * @return the entity logicalDeviceAccountConsumer
     * 
     */
    public LogicalDeviceAccount getLogicalDeviceAccountConsumer();

    /**
     * Set the entity logicalDeviceAccountConsumer value.
     *
     * A LogicalDeviceAccount consumer for this assignment.
     * 
     * @param logicalDeviceAccountConsumer
     * 
     */
    public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer);

    /**
     * Still takes Persistent although getConsumer below returns LogicalDeviceAccount, so the
     * compiler will not stop another entity kind from being passed here.
     * setLogicalDeviceAccountConsumer above accepts only a LogicalDeviceAccount.
     */
    void setConsumer(Persistent consumer);

    /**
     * Narrows the inherited Persistent return to LogicalDeviceAccount, so callers that hold this
     * type need no cast. Callers that hold only CustomObjectAssignment still receive Persistent
     * and must cast.
     */
    LogicalDeviceAccount getConsumer();

}
