package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.MultiplexedFacility;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TDMConnectivity;

/**
 * A container for Channels carried over a TDMFacility.
 *
 */
public interface TDMFacility
  extends MultiplexedConnectivity,
    MultiplexedFacility,
    TDMConnectivity,
    RowLockEnabled,
    BusinessInteractionEnabled<PipeVersion>, Cloneable {

}
