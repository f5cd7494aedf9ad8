package oracle.communications.inventory.api.entity.common;

/**
 * Marks a network address.
 */
public interface NetworkAddress {
}
