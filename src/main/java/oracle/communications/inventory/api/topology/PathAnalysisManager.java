/*
 * Declares the PathAnalysisManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.topology;

public interface PathAnalysisManager {
}
