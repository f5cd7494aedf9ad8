package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks an entity that controls capacity consumptions of type T.
 */
public interface CapacityConsumptionController<T> {
}
