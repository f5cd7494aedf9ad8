package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Logical device configuration reference version.
 */
public interface LogicalDeviceConfigurationReferenceVersion extends Version {

}
