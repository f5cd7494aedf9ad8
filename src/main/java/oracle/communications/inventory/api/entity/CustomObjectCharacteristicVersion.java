package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version entity for the {@link CustomObjectCharacteristic} entity.
 */
public interface CustomObjectCharacteristicVersion extends Version {}
