package oracle.communications.inventory.api.entity.common;

/**
 * Marks an assignment that is an item of a configuration.
 */
public interface AssignmentConfigurationItem {
}
