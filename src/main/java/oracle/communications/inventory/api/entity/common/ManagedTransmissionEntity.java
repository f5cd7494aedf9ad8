package oracle.communications.inventory.api.entity.common;

/**
 * Marks a managed transmission entity.
 */
public interface ManagedTransmissionEntity {
}
