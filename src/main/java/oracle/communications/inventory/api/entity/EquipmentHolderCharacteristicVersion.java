package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A <code>EquipmentHolderCharacteristicVersion</code> is an encapsulation of the state of a versioned
 * {@link EquipmentHolderCharacteristic} entity at specified time.
 *
 */
public interface EquipmentHolderCharacteristicVersion extends Version {
  // no special attributes or business methods
}
