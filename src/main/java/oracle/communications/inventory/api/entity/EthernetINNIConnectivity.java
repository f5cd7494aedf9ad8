/*
 * Ethernet INNI connectivity: a PacketNetworkConnectivity that is row-lock enabled and cloneable,
 * with business interaction versions typed as PipeVersion.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;

public interface EthernetINNIConnectivity 
	extends PacketNetworkConnectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable {

	/* no additional data fields so far */
	
}
