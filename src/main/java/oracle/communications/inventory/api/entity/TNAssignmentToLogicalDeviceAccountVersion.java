package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Versioned entity TNAssignmentToLogicalDeviceAccount.
 * 
 *
 */
public interface TNAssignmentToLogicalDeviceAccountVersion
  extends Version {

}
