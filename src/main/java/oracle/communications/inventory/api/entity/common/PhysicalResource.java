package oracle.communications.inventory.api.entity.common;

/**
 * Marks a physical resource.
 */
public interface PhysicalResource {
}
