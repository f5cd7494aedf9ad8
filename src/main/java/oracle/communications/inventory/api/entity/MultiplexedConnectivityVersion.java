/*
 * Version type for MultiplexedConnectivity, adding no members beyond NetworkConnectivityVersion.
 */
package oracle.communications.inventory.api.entity;

public interface MultiplexedConnectivityVersion extends NetworkConnectivityVersion {

}
