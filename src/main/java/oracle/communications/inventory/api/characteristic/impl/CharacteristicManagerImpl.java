/*
 * Implements CharacteristicManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.characteristic.impl;

import oracle.communications.inventory.api.characteristic.CharacteristicManager;

public class CharacteristicManagerImpl implements CharacteristicManager {
}
