package oracle.communications.inventory.api.entity.common;

/**
 * Marks an entity shown in the topology.
 */
public interface TopologyObject {
}
