package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Logical device and logical device relationship version
 */
public interface LogicalDeviceLogicalDeviceRelVersion extends Version {

}
