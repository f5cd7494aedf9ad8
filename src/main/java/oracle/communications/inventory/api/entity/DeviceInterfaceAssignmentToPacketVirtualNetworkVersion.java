package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The configurations of an assignment to a packet virtual network.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToPacketVirtualNetworkVersion extends Version {

}
