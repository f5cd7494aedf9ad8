/*
 * Implements IPv4AddressManager with an empty body, declaring no members of its own.
 */
package oracle.communications.inventory.api.ip.impl;

import oracle.communications.inventory.api.ip.IPv4AddressManager;

public class IPv4AddressManagerImpl implements IPv4AddressManager {
}
