/*
 * Implements ConfigurationInputManager, an empty interface, with a memberless class.
 */
package oracle.communications.inventory.api.common.impl;

import oracle.communications.inventory.api.common.ConfigurationInputManager;

public class ConfigurationInputManagerImpl implements ConfigurationInputManager {
}
