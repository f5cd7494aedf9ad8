package oracle.communications.inventory.api.entity.common;

/**
 * Marks a location of a network entity.
 */
public interface NetworkEntityLocation {
}
