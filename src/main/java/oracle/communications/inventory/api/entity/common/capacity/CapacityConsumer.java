package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks an entity that consumes capacity, required as T.
 */
public interface CapacityConsumer<T> {
}
