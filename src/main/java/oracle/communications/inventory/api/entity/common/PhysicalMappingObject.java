package oracle.communications.inventory.api.entity.common;

/**
 * Marks a physical entity that can be mapped to logical ones.
 */
public interface PhysicalMappingObject {
}
