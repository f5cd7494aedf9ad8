package oracle.communications.inventory.api.entity.common;

/**
 * Marks a multiplexed facility.
 */
public interface MultiplexedFacility {
}
