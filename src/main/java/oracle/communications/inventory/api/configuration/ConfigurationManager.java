/*
 * Declares ConfigurationManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.configuration;

public interface ConfigurationManager {
}
