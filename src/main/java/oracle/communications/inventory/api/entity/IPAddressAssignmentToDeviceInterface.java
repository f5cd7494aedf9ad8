package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;

/**
 * A narrowed type of IPAddressAssignment, specifically targeting DeviceInterface instances as consumers.
 */
public interface IPAddressAssignmentToDeviceInterface extends IPAddressAssignment, BusinessInteractionEnabled<IPAddressAssignmentToDeviceInterfaceVersion> {
    /**
     *  Marker for IPAddressAssignmentToDeviceInterface.deviceInterfaceConsumer field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _deviceInterfaceConsumer = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToDeviceInterface.class, "deviceInterfaceConsumer");

    /**
     *  Marker for IPAddressAssignmentToDeviceInterface.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToDeviceInterface.class, "versions");

    /**
     * Gets the DeviceInterface assignment consumer
     */
    public oracle.communications.inventory.api.entity.DeviceInterface getDeviceInterfaceConsumer();

    /**
     * Sets the DeviceInterface assignment consumer
     */
    public void setDeviceInterfaceConsumer(oracle.communications.inventory.api.entity.DeviceInterface argValue);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.inventory.api.entity.DeviceInterface getConsumer();


}
