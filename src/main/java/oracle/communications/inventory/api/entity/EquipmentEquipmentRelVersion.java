package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A <code>EquipmentEquipmentRelVersion</code> is an encapsulation of the state
 * of a versioned {@link EquipmentEquipmentRel} entity at specified time.
 *
 */
public interface EquipmentEquipmentRelVersion extends Version {
	// no special attributes or business methods
}
