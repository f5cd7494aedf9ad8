package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;

/* public interface PacketNetworkAccessConnectivity extends PacketConnectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable
 * 
 *  The PacketNetworkAccessConnectivity interface represents the customer and internal packet technologies used to connect 
 *  from the customer site to the intermediate service provider access network.
 ***************************************************************************************************************************/
public interface PacketNetworkAccessConnectivity extends PacketConnectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable  {

}
