package oracle.communications.inventory.api.entity.common;

/**
 * Marks a termination point.
 */
public interface TerminationPoint {
}
