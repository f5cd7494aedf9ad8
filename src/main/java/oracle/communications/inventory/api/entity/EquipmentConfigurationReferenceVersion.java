package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A <code>EquipmentConfigurationReferenceVersion</code> is an encapsulation of
 * the state of a versioned {@link EquipmentConfigurationReference} entity at
 * specified time.
 *
 */
public interface EquipmentConfigurationReferenceVersion extends Version {
	// no special attributes or business methods
}
