/*
 * Implements IPNetworkManager with an empty body, declaring no members of its own.
 */
package oracle.communications.inventory.api.ip.impl;

import oracle.communications.inventory.api.ip.IPNetworkManager;

public class IPNetworkManagerImpl implements IPNetworkManager {
}
