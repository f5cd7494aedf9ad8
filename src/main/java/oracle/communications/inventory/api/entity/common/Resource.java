package oracle.communications.inventory.api.entity.common;

/**
 * Marks a resource.
 */
public interface Resource {
}
