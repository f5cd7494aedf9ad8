/*
 * Declares ConfigurationInputManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.common;

public interface ConfigurationInputManager {
}
