package oracle.communications.inventory.api.ip.impl;

import oracle.communications.inventory.api.ip.IPv6AddressManager;

/**
 * Implements IPv6AddressManager with an empty body, declaring no members of its own.
 */
public class IPv6AddressManagerImpl implements IPv6AddressManager {
}
