package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Declares no members. It is the type argument PhysicalDevicePhysicalDeviceRel passes to
 * BusinessInteractionEnabled.
 */
public interface PhysicalDevicePhysicalDeviceRelVersion extends Version
{
}
