package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Represents a versioned object for InventoryGroupConfigurationReference.
 *
 */
public interface InventoryGroupConfigurationReferenceVersion extends Version {
}
