package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version for the physical port characteristic business interaction version.
 * @see PhysicalPortCharacteristic
 */
public abstract interface PhysicalPortCharacteristicVersion
  extends Version
 {
}
