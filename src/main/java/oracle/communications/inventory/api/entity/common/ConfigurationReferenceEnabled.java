package oracle.communications.inventory.api.entity.common;

/**
 * Marks an entity that a configuration can reference.
 */
public interface ConfigurationReferenceEnabled {
}
