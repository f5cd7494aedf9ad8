package oracle.communications.inventory.api;

/**
 * Marks the row-lock entity of a row-lock enabled entity.
 */
public interface EntityRowLock {
}
