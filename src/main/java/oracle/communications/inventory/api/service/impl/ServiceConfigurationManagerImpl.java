/*
 * Implements ServiceConfigurationManager, hence BaseConfigurationManager and TransitionManager,
 * without members itself.
 */
package oracle.communications.inventory.api.service.impl;

import oracle.communications.inventory.api.service.ServiceConfigurationManager;

public class ServiceConfigurationManagerImpl implements ServiceConfigurationManager {
}
