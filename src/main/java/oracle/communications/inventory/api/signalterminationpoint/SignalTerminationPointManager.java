/*
 * Declares the SignalTerminationPointManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.signalterminationpoint;

public interface SignalTerminationPointManager {
}
