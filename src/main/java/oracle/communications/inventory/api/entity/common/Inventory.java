package oracle.communications.inventory.api.entity.common;

/**
 * Marks an inventory entity.
 */
public interface Inventory {
}
