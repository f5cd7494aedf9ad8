package oracle.communications.inventory.api.entity;

/** 
 *  public interface PacketConnectivityVersion extends NetworkConnectivityVersion
 */
public interface PacketConnectivityVersion extends NetworkConnectivityVersion {
}
