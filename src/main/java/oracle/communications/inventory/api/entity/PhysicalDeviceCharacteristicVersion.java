/*
 * Marker version type, adding nothing to Version, passed to BusinessInteractionEnabled by
 * PhysicalDeviceCharacteristic.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface PhysicalDeviceCharacteristicVersion extends Version
{
}
