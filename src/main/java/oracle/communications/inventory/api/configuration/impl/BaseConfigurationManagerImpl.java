/*
 * Implements BaseConfigurationManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.configuration.impl;

import oracle.communications.inventory.api.configuration.BaseConfigurationManager;

public class BaseConfigurationManagerImpl implements BaseConfigurationManager {
}
