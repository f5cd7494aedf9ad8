package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.MultiplexedChannel;
import oracle.communications.inventory.api.entity.common.TDMConnectivity;

/**
 * A container for a Channel carried over a TDMFacility.
 *
 */
public interface TDMChannel extends
  MultiplexedConnectivity,
  MultiplexedChannel,
  TDMConnectivity,
  BusinessInteractionEnabled<PipeVersion>, Cloneable {

}
