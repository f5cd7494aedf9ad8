package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The PlacePhysicalDeviceRelVersion entity stores details about different versions of a PlacePhysicalDeviceRel entity.
 *
 * @see PlacePhysicalDeviceRel
 * @see Version
 */
public interface PlacePhysicalDeviceRelVersion extends Version
{
}
