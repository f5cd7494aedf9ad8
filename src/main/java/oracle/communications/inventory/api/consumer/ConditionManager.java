/*
 * An interface with no methods, so implementing it requires nothing.
 */
package oracle.communications.inventory.api.consumer;

public interface ConditionManager {
}
