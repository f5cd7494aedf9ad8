/*
 * Accessors that tie a mappable physical entity to its equipment, its physical device and the
 * device interface it is mapped to.
 */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.PhysicalDevice;

/**
 * A physical entity that can be mapped to a device interface.
 */
public interface DeviceInterfaceMappable {

	public Equipment getEquipment();

	public void setEquipment(Equipment equipment);

	public PhysicalDevice getPhysicalDevice();

	public void setPhysicalDevice(PhysicalDevice physicalDevice);

	/**
	 * The mapped device interface is held apart from the equipment and the physical device, and
	 * each of the three has its own setter.
	 */
	public DeviceInterface getMappedDeviceInterface();

	public void setMappedDeviceInterface(DeviceInterface mappedDeviceInterface);
}
