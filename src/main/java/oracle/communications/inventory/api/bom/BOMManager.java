/*
 * Declares BOMManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.bom;

public interface BOMManager {
}
