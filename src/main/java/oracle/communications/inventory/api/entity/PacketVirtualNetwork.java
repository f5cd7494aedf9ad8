package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;

/*  public interface PacketVirtualNetwork extends VirtualNetwork, BusinessInteractionEnabled<NetworkVersion>, RowLockEnabled, Cloneable
 *
 *  The PacketVirtualNetwork interface represents a Virtual Network that has a packet technology.
 *
 */
public interface PacketVirtualNetwork extends VirtualNetwork, BusinessInteractionEnabled<NetworkVersion>, RowLockEnabled, Cloneable {

}
