package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version type for PartyCustomObjectRel.
 *
 * @see Version 
 * @see PartyCustomObjectRel
 */
public interface PartyCustomObjectRelVersion extends Version {
   
}
