/*
 * Implements NetworkAddressDomainManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.networkaddress.impl;

import oracle.communications.inventory.api.networkaddress.NetworkAddressDomainManager;

public class NetworkAddressDomainManagerImpl implements NetworkAddressDomainManager {
}
