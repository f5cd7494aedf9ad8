package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks the specification of a unit of capacity.
 */
public interface CapacityUnitSpecification {
}
