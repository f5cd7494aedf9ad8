/*
 * Implements PipeConfigurationManager, so BaseConfigurationManager and TransitionManager, adding
 * nothing.
 */
package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.PipeConfigurationManager;

public class PipeConfigurationManagerImpl implements PipeConfigurationManager {
}
