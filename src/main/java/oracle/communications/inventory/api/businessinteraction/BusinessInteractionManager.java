/*
 * Declares BusinessInteractionManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.businessinteraction;

public interface BusinessInteractionManager {
}
