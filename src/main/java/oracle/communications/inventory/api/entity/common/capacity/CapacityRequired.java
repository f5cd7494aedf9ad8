package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks capacity required by T.
 */
public interface CapacityRequired<T> {
}
