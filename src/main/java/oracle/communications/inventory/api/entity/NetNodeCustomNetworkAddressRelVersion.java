/*
 * Version type for NetNodeCustomNetworkAddressRel; declares no members beyond Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetNodeCustomNetworkAddressRelVersion extends Version {

}
