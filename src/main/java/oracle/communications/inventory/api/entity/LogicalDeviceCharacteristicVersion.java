package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A marker type with no members. It serves as LogicalDeviceCharacteristic's version type argument.
 */
public interface LogicalDeviceCharacteristicVersion extends Version {

}
