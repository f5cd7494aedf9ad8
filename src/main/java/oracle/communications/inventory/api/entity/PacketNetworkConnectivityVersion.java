package oracle.communications.inventory.api.entity;

/**
 *  public interface PacketNetworkConnectivityVersion extends PacketConnectivityVersion
 */
public interface PacketNetworkConnectivityVersion extends PacketConnectivityVersion {
}
