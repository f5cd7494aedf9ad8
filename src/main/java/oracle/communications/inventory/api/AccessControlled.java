package oracle.communications.inventory.api;

/**
 * Marks an entity whose access is controlled.
 */
public interface AccessControlled {
}
