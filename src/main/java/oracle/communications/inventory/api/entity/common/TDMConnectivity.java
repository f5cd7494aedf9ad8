package oracle.communications.inventory.api.entity.common;

/**
 * Marks a TDM connectivity.
 */
public interface TDMConnectivity {
}
