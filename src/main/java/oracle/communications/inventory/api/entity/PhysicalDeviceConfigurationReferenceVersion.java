package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Declares no members. It is the type argument PhysicalDeviceConfigurationReference passes to
 * BusinessInteractionEnabled.
 */
public interface PhysicalDeviceConfigurationReferenceVersion extends Version
{
}
