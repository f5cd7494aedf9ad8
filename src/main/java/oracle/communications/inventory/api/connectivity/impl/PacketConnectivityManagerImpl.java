/*
 * Implements PacketConnectivityManager, and so TransitionManager, adding no own members.
 */
package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.PacketConnectivityManager;

public class PacketConnectivityManagerImpl implements PacketConnectivityManager {
}
