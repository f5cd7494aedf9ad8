/*
 * Declares CapacityManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.capacity;

public interface CapacityManager {
}
