/*
 * Memberless Version subtype that parameterizes BusinessInteractionEnabled for equipment
 * characteristics.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface EquipmentCharacteristicVersion extends Version {
	
}
