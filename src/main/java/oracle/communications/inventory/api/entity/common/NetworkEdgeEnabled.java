package oracle.communications.inventory.api.entity.common;

/**
 * Marks an entity that can be a network edge.
 */
public interface NetworkEdgeEnabled {
}
