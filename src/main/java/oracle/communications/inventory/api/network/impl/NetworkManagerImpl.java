/*
 * Implements NetworkManager, hence BaseConfigurationManager and TransitionManager, declaring no
 * members itself.
 */
package oracle.communications.inventory.api.network.impl;

import oracle.communications.inventory.api.network.NetworkManager;

public class NetworkManagerImpl implements NetworkManager {
}
