package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Represents an existing CustNetAddrAssignmentToLogicalDeviceAccount object changed through a ChangeOrder operation.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.  You can create, view and edit objects of the class using the SDK.
 * <br>
 * @see ChangeOrder
 */
public interface CustNetAddrAssignmentToLogicalDeviceAccountVersion extends Version{
}
