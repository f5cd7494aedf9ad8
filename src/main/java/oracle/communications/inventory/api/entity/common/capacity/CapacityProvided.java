package oracle.communications.inventory.api.entity.common.capacity;

/**
 * Marks capacity provided to consumptions of type T by a provider of type U.
 */
public interface CapacityProvided<T, U> {
}
