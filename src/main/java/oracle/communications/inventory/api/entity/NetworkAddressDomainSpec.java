/*
 * Extends Specification with one property, the network address kind, which its enum limits to
 * IP_SUBNET or FLOW_IDENTIFIER, or null.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface NetworkAddressDomainSpec extends Specification, Cloneable
{
  public static final EntityField _networkAddressType = new EntityField(NetworkAddressDomainSpec.class, "networkAddressType");
  
  public abstract NetworkAddressType getNetworkAddressType();
  
  public abstract void setNetworkAddressType(NetworkAddressType networkAddressType);
}
