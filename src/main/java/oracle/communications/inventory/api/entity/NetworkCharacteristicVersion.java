package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version class for {@link NetworkCharacteristic}.
 */
public interface NetworkCharacteristicVersion
      extends Version
{
}
