package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Represents a versioned LogicalDeviceAccountAssignmentToService.
 */
public interface LDAccountAssignmentToServiceVersion extends Version {
}
