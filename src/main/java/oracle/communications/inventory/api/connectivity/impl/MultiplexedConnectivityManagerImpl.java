package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.ConnectivityManager;

/**
 * A connectivity manager: PersistenceHelper.makeConnectivityManager(Class) answers it for
 * multiplexed connectivity.
 */
public class MultiplexedConnectivityManagerImpl implements ConnectivityManager {
}
