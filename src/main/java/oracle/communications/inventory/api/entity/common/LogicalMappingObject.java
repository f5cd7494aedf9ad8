package oracle.communications.inventory.api.entity.common;

/**
 * Marks a logical entity that can be mapped to physical resources.
 */
public interface LogicalMappingObject {
}
