package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An assignment to an pipe termination point. When the service pipe termination
 * point is disassociated, any assignments by name are also disassociated. By
 * name importantly means the referenced attribute does not have to explicitly
 * be included - may be defaulted.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToPipeTerminationPoint extends DeviceInterfaceAssignment,
		AssignmentConfigurationItem, BusinessInteractionEnabled<DeviceInterfaceAssignmentToPipeTerminationPointVersion> {

	/**
	 * Field descriptor for the flag read and written by getIsVirtualTermination and
	 * setIsVirtualTermination. As with the other EntityField constants, the string is the property
	 * name without the get or set prefix, so it has to stay in step with those accessor names.
	 */
	public static final EntityField _isVirtualTermination = new EntityField(DeviceInterfaceAssignmentToPipeTerminationPoint.class,
																																				 "isVirtualTermination");
	/**
	 * The consuming pipe termination point
	 */
	public static final EntityField _pipeTerminationPointConsumer =
			new EntityField(DeviceInterfaceAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");

	/**
	 * Configuration versions
	 */
	public static final EntityField _versions = new EntityField(DeviceInterfaceAssignmentToPipeTerminationPoint.class, "versions");

	/**
	 * @return boolean specified during construction
	 * @see PipeTerminationPoint
	 */
	public boolean getIsVirtualTermination();
	
	/**
	 * Takes a primitive boolean, so the flag can never be null; it is always either true or false.
	 * getIsVirtualTermination describes the value as the one specified during construction.
	 */
	public void setIsVirtualTermination(boolean tf);
	
	/**
	 * @return PipeTerminationPoint specified during construction
	 * @see PipeTerminationPoint
	 */
	public PipeTerminationPoint getPipeTerminationPointConsumer();

	/**
	 * @param consumer
	 *          {@link PipeTerminationPoint} set during instantiation.
	 * @see DeviceInterfaceAssignmentToPipeTerminationPoint#getPipeTerminationPointConsumer()
	 */
	public void setPipeTerminationPointConsumer(PipeTerminationPoint consumer);

	/**
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(Persistent)
	 * @param consumer
	 *          <code>Persistent</code>
	 * @see DeviceInterfaceAssignment#setConsumer(oracle.communications.platform.persistence.Persistent)
	 * @see DeviceInterfaceAssignmentToPipeTerminationPoint#getConsumer()
	 */
	@Override
	public void setConsumer(Persistent consumer);

	/**
	 * @see DeviceInterfaceAssignmentToPipeTerminationPoint#getPipeTerminationPointConsumer()
	 * @return <code>PipeTerminationPoint</code>
	 * @see DeviceInterfaceExtendedConsumer#setConsumer(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public PipeTerminationPoint getConsumer();
}
