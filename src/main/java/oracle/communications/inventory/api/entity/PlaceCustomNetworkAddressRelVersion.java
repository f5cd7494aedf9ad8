/*
 * Version type named by PlaceCustomNetworkAddressRel; adds no members to Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface PlaceCustomNetworkAddressRelVersion
  extends Version
{}
