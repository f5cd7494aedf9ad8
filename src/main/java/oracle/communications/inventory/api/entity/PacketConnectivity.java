package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;

/*  public interface PacketConnectivity extends NetworkConnectivity, BusinessInteractionEnabled<PipeVersion>, Cloneable
 *
 *  The PacketConnectivity interface represents the customer and internal packet technologies used to connect from the customer site to the intermediate service provider access network.
 */
public interface PacketConnectivity extends NetworkConnectivity, BusinessInteractionEnabled<PipeVersion>, Cloneable {

}
