package oracle.communications.inventory.api.entity;

/**
 *  public interface PacketNetworkAccessConnectivityVersion extends PacketConnectivityVersion
 */
public interface PacketNetworkAccessConnectivityVersion extends PacketConnectivityVersion {
}
