package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA Resource Assignment to PacketVirtualNetwork.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetAssignmentToPacketVirtualNetwork
        extends IPSubnetAssignment, BusinessInteractionEnabled<IPSubnetAssignmentToPacketVirtualNetworkVersion>,
        AssignmentConfigurationItem {

    /**
     * Named by the string "packetVirtualNetworkConsumer", matching getPacketVirtualNetworkConsumer
     * and setPacketVirtualNetworkConsumer. setConsumer's signature accepts any Persistent while
     * getConsumer returns PacketVirtualNetwork, so the parameter type alone does not limit the
     * consumer.
     */
    static final EntityField _packetVirtualNetworkConsumer =
        new EntityField(IPSubnetAssignmentToPacketVirtualNetwork.class, "packetVirtualNetworkConsumer");
    /**
     * The same "versions" name as the other subnet assignment types, typed here by
     * IPSubnetAssignmentToPacketVirtualNetworkVersion.
     */
    static final EntityField _versions = new EntityField(IPSubnetAssignmentToPacketVirtualNetwork.class, "versions");

    /**
     * Get the packet virtual network consumer for the IP subnet.
     *
     * @return reference to the PacketVirtualNetwork class
     */
    PacketVirtualNetwork getPacketVirtualNetworkConsumer();

    /**
     * Set the packet virtual network consumer (owner) for the IP subnet.
     *
     * @param packetVirtualNetworkConsumer reference to the PacketVirtualNetwork class
     */
    void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetworkConsumer);

    /**
     * Set the consumer (owner) of the assignment.
     *
     * @param consumer the consumer of the assignment
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Get the packet virtual network consumer for the IP subnet.
     *
     * @return reference to the PacketVirtualNetwork class
     */
    PacketVirtualNetwork getConsumer();
}
