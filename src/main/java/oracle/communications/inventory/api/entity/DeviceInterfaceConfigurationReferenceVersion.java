/*
 * Gives device interface reference versions their own Version subtype, adding no members.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface DeviceInterfaceConfigurationReferenceVersion extends Version{
}
