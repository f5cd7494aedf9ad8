package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks an entity that is a unit of capacity.
 */
public interface CapacityUnit {
}
