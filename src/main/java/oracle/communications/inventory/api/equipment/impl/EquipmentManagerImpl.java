/*
 * Implements EquipmentManager with an empty body, declaring no members of its own.
 */
package oracle.communications.inventory.api.equipment.impl;

import oracle.communications.inventory.api.equipment.EquipmentManager;

public class EquipmentManagerImpl implements EquipmentManager {
}
