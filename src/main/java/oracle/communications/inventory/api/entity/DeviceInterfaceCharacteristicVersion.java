package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The configurations of a device interface characteristic.
 * 
 * 
 */
public interface DeviceInterfaceCharacteristicVersion extends Version {
}
