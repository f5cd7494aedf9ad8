/*
 * Declares no methods, so an implementing class needs no code.
 */
package oracle.communications.inventory.api.group;

public interface InventoryGroupManager {
}
