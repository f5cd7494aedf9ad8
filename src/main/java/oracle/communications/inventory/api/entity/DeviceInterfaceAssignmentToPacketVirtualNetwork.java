package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An assignment to an packet virtual network. When the packet virtual network is
 * disassociated, any assignments by name are also disassociated. By name
 * importantly means the referenced attribute does not have to explicitly be
 * included - may be defaulted.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToPacketVirtualNetwork extends DeviceInterfaceAssignment,
		AssignmentConfigurationItem, BusinessInteractionEnabled<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> {

	/**
	 * The consuming packet virtual network
	 */
	public static final EntityField _packetVirtualNetworkConsumer =
			new EntityField(DeviceInterfaceAssignmentToPacketVirtualNetwork.class, "packetVirtualNetworkConsumer");

	/**
	 * Configuration versions
	 */
	public static final EntityField _versions = new EntityField(DeviceInterfaceAssignmentToPacketVirtualNetwork.class, "versions");

	/**
	 * @return PacketVirtualNetwork specified during construction
	 * @see PacketVirtualNetwork
	 */
	public PacketVirtualNetwork getPacketVirtualNetworkConsumer();

	/**
	 * @param consumer
	 *          {@link PacketVirtualNetwork} set during instantiation.
	 * @see DeviceInterfaceAssignmentToPacketVirtualNetwork#getPacketVirtualNetworkConsumer()
	 */
	public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork consumer);

	/**
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(Persistent)
	 * @param consumer
	 *          <code>Persistent</code>
	 * @see DeviceInterfaceAssignment#setConsumer(oracle.communications.platform.persistence.Persistent)
	 * @see DeviceInterfaceAssignmentToPacketVirtualNetwork#getConsumer()
	 */
	@Override
	public void setConsumer(Persistent consumer);

	/**
	 * @see DeviceInterfaceAssignmentToPacketVirtualNetwork#getPacketVirtualNetworkConsumer()
	 * @return <code>PacketVirtualNetwork</code>
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public PacketVirtualNetwork getConsumer();
}
