package oracle.communications.inventory.api.entity.common;

/**
 * Marks a hardware entity.
 */
public interface Hardware {
}
