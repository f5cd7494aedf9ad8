/*
 * Declares CharacteristicManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.characteristic;

public interface CharacteristicManager {
}
