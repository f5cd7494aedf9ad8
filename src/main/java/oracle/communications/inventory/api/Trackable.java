package oracle.communications.inventory.api;

/**
 * Marks an entity that records who created and last modified it, and when.
 */
public interface Trackable {
}
