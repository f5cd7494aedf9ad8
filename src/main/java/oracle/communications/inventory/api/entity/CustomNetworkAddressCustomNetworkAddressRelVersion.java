package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * CustomNetworkAddressCustomNetworkAddressRelVersion
 * The CustomNetworkAddressCustomNetworkAddressRelVersion is used to hold information about what version value was created or deleted by a given BusinessInteraction.
 *         
 * 
 */
public interface CustomNetworkAddressCustomNetworkAddressRelVersion extends Version {

}
