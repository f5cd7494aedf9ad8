/*
 * Declares GroomRehomeManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.connectivity;

public interface GroomRehomeManager {
}
