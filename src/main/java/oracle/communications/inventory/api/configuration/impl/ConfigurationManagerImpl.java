/*
 * Implements ConfigurationManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.configuration.impl;

import oracle.communications.inventory.api.configuration.ConfigurationManager;

public class ConfigurationManagerImpl implements ConfigurationManager {
}
