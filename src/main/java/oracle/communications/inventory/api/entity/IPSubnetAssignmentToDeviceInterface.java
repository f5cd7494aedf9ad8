package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IPSubnetAssignmentToDeviceInterface extends the IP subnet assignment relationship to a device interface.
 * When a subnet is assigned to a device interface Inventory software places a persistent reference to the device interface.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPSubnetAssignmentToDeviceInterface extends IPSubnetAssignment, BusinessInteractionEnabled<IPSubnetAssignmentToDeviceInterfaceVersion>{
     /**
     * Extended field constant for field <code>deviceInterfaceConsumer</code>.
     */
    EntityField _deviceInterfaceConsumer = new EntityField(IPSubnetAssignmentToDeviceInterface.class, "deviceInterfaceConsumer");
     /**
     * Extended field constant for field <code>versions</code>.
     */
    EntityField _versions = new EntityField(IPSubnetAssignmentToDeviceInterface.class, "versions");

    /**
     * Gets the IP subnet owner.
     *
     * @return The device interface that owns the IP subnet.
     */
    DeviceInterface getDeviceInterfaceConsumer();

    /**
     * Sets the IP subnet owner.
     *
     * @param interfaceConsumer The device interface that owns the IP subnet.
     */
    void setDeviceInterfaceConsumer(DeviceInterface interfaceConsumer);

    /**
     * Sets IP subnet consumer. You cannot set the IP subnet owner.
     *
     * @param consumer The IP subnet consumer.
     */
    void setConsumer(Persistent consumer);

    /**
     * Gets the IP subnet consumer.
     *
     * @return The IP subnet consumer.
     */
    @Override
    DeviceInterface getConsumer();


}
