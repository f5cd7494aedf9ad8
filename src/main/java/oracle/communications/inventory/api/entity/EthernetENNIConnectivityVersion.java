/*
 * Version type for Ethernet ENNI connectivity, adding nothing to PacketNetworkConnectivityVersion.
 */
package oracle.communications.inventory.api.entity;

public interface EthernetENNIConnectivityVersion 
	extends PacketNetworkConnectivityVersion {

}
