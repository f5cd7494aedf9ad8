package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks a consumption of capacity provided by T.
 */
public interface CapacityConsumption<T> {
}
