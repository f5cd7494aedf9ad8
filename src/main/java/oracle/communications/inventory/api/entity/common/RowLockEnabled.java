package oracle.communications.inventory.api.entity.common;

/**
 * Marks an entity locked through a row-lock entity.
 */
public interface RowLockEnabled {
}
