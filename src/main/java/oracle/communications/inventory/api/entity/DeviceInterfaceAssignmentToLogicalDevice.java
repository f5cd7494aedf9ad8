package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An assignment to an logical device. When the logical device is disassociated,
 * any assignments by name are also disassociated. By name importantly means the
 * referenced attribute does not have to explicitly be included - may be
 * defaulted.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToLogicalDevice extends DeviceInterfaceAssignment, AssignmentConfigurationItem,
		BusinessInteractionEnabled<DeviceInterfaceAssignmentToLogicalDeviceVersion> {

	/**
	 * The consuming logical device
	 */
	public static final EntityField _logicalDeviceConsumer =
			new EntityField(DeviceInterfaceAssignmentToLogicalDevice.class, "logicalDeviceConsumer");

	/**
	 * Configuration versions
	 */
	public static final EntityField _versions = new EntityField(DeviceInterfaceAssignmentToLogicalDevice.class, "versions");

	/**
	 * @return LogicalDevice specified during construction
	 * @see LogicalDevice
	 */
	public LogicalDevice getLogicalDeviceConsumer();

	/**
	 * @param consumer
	 *          {@link LogicalDevice} set during instantiation.
	 * @see DeviceInterfaceAssignmentToLogicalDevice#getLogicalDeviceConsumer()
	 */
	public void setLogicalDeviceConsumer(LogicalDevice consumer);

	/**
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(Persistent)
	 * @param consumer
	 *          <code>Persistent</code>
	 * @see DeviceInterfaceAssignment#setConsumer(oracle.communications.platform.persistence.Persistent)
	 * @see DeviceInterfaceAssignmentToLogicalDevice#getConsumer()
	 */
	@Override
	public void setConsumer(Persistent consumer);

	/**
	 * @see DeviceInterfaceAssignmentToLogicalDevice#getLogicalDeviceConsumer()
	 * @return <code>LogicalDevice</code>
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public LogicalDevice getConsumer();
}
