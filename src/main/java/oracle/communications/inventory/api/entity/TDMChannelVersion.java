package oracle.communications.inventory.api.entity;

/**
 * Versioned entity TDMChannel.
 * 
 *
 */
public interface TDMChannelVersion extends MultiplexedConnectivityVersion {

}
