package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * CustomNetworkAddressConfigurationReferenceVersion
 * The CustomNetworkAddressConfigurationReferenceVersion is used to hold information about what version value was created or deleted by a given BusinessInteraction.
 *         
 * 
 */
public interface CustomNetworkAddressConfigurationReferenceVersion extends Version {

}
