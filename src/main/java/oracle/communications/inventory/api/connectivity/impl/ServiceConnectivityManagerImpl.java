/*
 * Implements ServiceConnectivityManager, and so TransitionManager, adding no members of its own.
 */
package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.ServiceConnectivityManager;

public class ServiceConnectivityManagerImpl implements ServiceConnectivityManager {
}
