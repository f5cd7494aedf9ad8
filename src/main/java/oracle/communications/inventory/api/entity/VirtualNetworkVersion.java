package oracle.communications.inventory.api.entity;

/**
 * This interface extends NetworkVersion and is used to version a
 * Virtual Network.
 */
public interface VirtualNetworkVersion extends NetworkVersion {
}
