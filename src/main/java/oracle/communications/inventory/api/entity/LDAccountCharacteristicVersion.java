package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Represents a versioned LD Account Characteristic table
 *
 */
public interface LDAccountCharacteristicVersion extends Version {
}
