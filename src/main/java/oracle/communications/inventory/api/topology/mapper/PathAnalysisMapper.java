/*
 * Declares the PathAnalysisMapper type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.topology.mapper;

public interface PathAnalysisMapper {
}
