package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Versioned entity TNCharacteristic.
 * 
 *
 */
public interface TNCharacteristicVersion 
  extends Version { 

}
