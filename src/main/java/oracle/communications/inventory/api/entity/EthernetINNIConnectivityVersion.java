/*
 * Version type for Ethernet INNI connectivity, adding nothing to PacketNetworkConnectivityVersion.
 */
package oracle.communications.inventory.api.entity;

public interface EthernetINNIConnectivityVersion 
	extends PacketNetworkConnectivityVersion {

}
