package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * CustomObjectAssignmentToLogicalDeviceAccountVersion
 * The CustomObjectAssignmentToLogicalDeviceAccountVersion is used to hold information about what version value was created or deleted by a given BusinessInteraction.
 *         
 * 
 */
public interface CustomObjectAssignmentToLogicalDeviceAccountVersion extends Version {

}
