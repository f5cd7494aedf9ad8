/*
 * Implements ConnectivityManager, and so TransitionManager, adding no members of its own.
 */
package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.ConnectivityManager;

public class ConnectivityManagerImpl implements ConnectivityManager {
}
