/*
 * Memberless Version subtype, the version type bound by IPSubnetAssignmentToPacketVirtualNetwork.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface IPSubnetAssignmentToPacketVirtualNetworkVersion extends Version {
}
