/*
 * Marker version type extending Version with no members of its own.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface PhysicalDeviceVersion extends Version
{
}
