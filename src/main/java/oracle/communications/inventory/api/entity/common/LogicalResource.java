package oracle.communications.inventory.api.entity.common;

/**
 * Marks a logical resource.
 */
public interface LogicalResource {
}
