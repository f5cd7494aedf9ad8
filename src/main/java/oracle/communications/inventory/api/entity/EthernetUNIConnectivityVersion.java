/*
 * Version type for Ethernet UNI connectivity, adding nothing to
 * PacketNetworkAccessConnectivityVersion.
 */
package oracle.communications.inventory.api.entity;

public interface EthernetUNIConnectivityVersion 
	extends PacketNetworkAccessConnectivityVersion {

}
