package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version type for PartyCustomNetworkAddressRel.
 *
 * @see Version
 * @see PartyCustomNetworkAddressRel
 */
public interface PartyCustomNetworkAddressRelVersion extends Version {
   
}
