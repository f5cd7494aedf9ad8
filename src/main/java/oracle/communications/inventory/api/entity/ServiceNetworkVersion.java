package oracle.communications.inventory.api.entity;

/**
 * A representation of any service network versioned state(s).
 * <p/>
 */
public interface ServiceNetworkVersion extends VirtualNetworkVersion {
}
