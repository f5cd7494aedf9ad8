package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An assignment to an service. When the service is disassociated, any
 * assignments by name are also disassociated. By name importantly means the
 * referenced attribute does not have to explicitly be included - may be
 * defaulted.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToService extends DeviceInterfaceAssignment, AssignmentConfigurationItem,
		BusinessInteractionEnabled<DeviceInterfaceAssignmentToServiceVersion> {

	/**
	 * The consuming service
	 */
	public static final EntityField _serviceConsumer =
			new EntityField(DeviceInterfaceAssignmentToService.class, "serviceConsumer");

	/**
	 * Configuration versions
	 */
	public static final EntityField _versions = new EntityField(DeviceInterfaceAssignmentToService.class, "versions");

	/**
	 * An assignment to an service. When the service is disassociated, any
	 * assignments by name are also disassociated. By name importantly means the
	 * referenced attribute does not have to explicitly be included - may be
	 * defaulted.
	 * 
	 * @return Service
	 */
	public Service getServiceConsumer();

	/**
	 * @param serviceConsumer
	 *          <code>Service</code>
	 * @see Service
	 * @see DeviceInterfaceAssignmentToService#getServiceConsumer()
	 */
	public void setServiceConsumer(Service serviceConsumer);

	/**
	 * A device interface assignment to a service.
	 * 
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(Persistent)
	 * @param consumer
	 *          <code>Persistent</code>
	 * @see DeviceInterfaceAssignment#setConsumer(oracle.communications.platform.persistence.Persistent)
	 * @see DeviceInterfaceAssignmentToService#getConsumer()
	 */
	@Override
	public void setConsumer(Persistent consumer);

	/**
	 * This is the value 'assigned' to the consumer field.
	 * 
	 * @see DeviceInterfaceAssignmentToService#getServiceConsumer()
	 * @return <code>Service</code>
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public Service getConsumer();
}
