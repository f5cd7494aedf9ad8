package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/*
 * Version history of PhysicalConnectorCharacteristic.
 */
public interface PhysicalConnectorCharacteristicVersion extends Version {
}
