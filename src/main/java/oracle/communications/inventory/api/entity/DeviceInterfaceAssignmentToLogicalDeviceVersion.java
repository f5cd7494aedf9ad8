package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The configurations of an assignment to a logical device.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToLogicalDeviceVersion extends Version {

}
