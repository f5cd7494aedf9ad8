/*
 * Implements CustomNetworkAddressManager, a TransitionManager subtype, and declares no members of
 * its own.
 */
package oracle.communications.inventory.api.custom.impl;

import oracle.communications.inventory.api.custom.CustomNetworkAddressManager;

public class CustomNetworkAddressManagerImpl implements CustomNetworkAddressManager {
}
