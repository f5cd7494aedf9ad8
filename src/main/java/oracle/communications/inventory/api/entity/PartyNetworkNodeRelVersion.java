package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version type for PartyNetworkNodeRel.
 *
 * @see PartyNetworkNodeRel
 */
public interface PartyNetworkNodeRelVersion extends Version {
   
}
