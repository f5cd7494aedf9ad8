package oracle.communications.inventory.api.entity;

/**
 *  public interface PacketVirtualNetworkVersion extends VirtualNetworkVersion
 *
 */
public interface PacketVirtualNetworkVersion extends VirtualNetworkVersion {
}
