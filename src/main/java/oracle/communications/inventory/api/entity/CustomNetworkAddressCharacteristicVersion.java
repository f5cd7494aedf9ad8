/*
 * Version type for custom network address characteristics, adding no members.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface CustomNetworkAddressCharacteristicVersion extends Version {

}
