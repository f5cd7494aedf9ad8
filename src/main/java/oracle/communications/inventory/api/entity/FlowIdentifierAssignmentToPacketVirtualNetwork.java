package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierAssignmentToPacketVirtualNetwork instance defines the assignment of a flow identifier to a packet virtual network.
 */
public interface FlowIdentifierAssignmentToPacketVirtualNetwork extends FlowIdentifierAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> {

    /**
     * The typed consumer field. getConsumer below narrows its return type to PacketVirtualNetwork,
     * a covariant override of the Persistent declared in FlowIdentifierAssignment.
     */
    public static final EntityField _packetVirtualNetworkConsumer = new EntityField(FlowIdentifierAssignmentToPacketVirtualNetwork.class, "packetVirtualNetworkConsumer");
    /**
     * Versions are of type FlowIdentifierAssignmentToPacketVirtualNetworkVersion, the type
     * argument of BusinessInteractionEnabled.
     */
    public static final EntityField _versions = new EntityField(FlowIdentifierAssignmentToPacketVirtualNetwork.class, "versions");

    /**
     * Gets the consumer of the flow identifier.
     * @return The consumer of the flow identifier.
     */
    public PacketVirtualNetwork getPacketVirtualNetworkConsumer();
    /**
     * Sets the consumer of the flow identifier.
     * @param packetVirtualNetwork The consumer of the flow identifier.
     */
    public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetwork);

    /**
     * @exclude
     */
    @Override
    void setConsumer(Persistent consumer);
    /**
     * @exclude
     */
    PacketVirtualNetwork getConsumer();
}
