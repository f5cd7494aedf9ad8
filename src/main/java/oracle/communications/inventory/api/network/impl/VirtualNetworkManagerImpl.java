/*
 * Implements VirtualNetworkManager, and through it TransitionManager, declaring no members itself.
 */
package oracle.communications.inventory.api.network.impl;

import oracle.communications.inventory.api.network.VirtualNetworkManager;

public class VirtualNetworkManagerImpl implements VirtualNetworkManager {
}
