package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks an entity that provides capacity, as T.
 */
public interface CapacityProvider<T> {
}
