package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version type for PartyConfigurationReference.
 *
 * @see PartyConfigurationReference
 */
public interface PartyConfigurationReferenceVersion extends Version {
   
}
