package oracle.communications.inventory.api.configuration;

/**
 * The common type of the configuration managers that
 * PersistenceHelper.makeConfigurationManager(Class) answers.
 */
public interface BaseConfigurationManager {
}
