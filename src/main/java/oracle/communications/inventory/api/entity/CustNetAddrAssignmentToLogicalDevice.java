package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a customer network address assignment to a logical device.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK and is not intended to be instantiated.
 * <br>
 * @see CustNetAddrInventory
 */
public interface CustNetAddrAssignmentToLogicalDevice extends CustNetAddrAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustNetAddrAssignmentToLogicalDeviceVersion> {

	/**
	 * Field representing the object's logicalDeviceConsumer relationship.
	 */
	public static final EntityField _logicalDeviceConsumer = new EntityField(CustNetAddrAssignmentToLogicalDevice.class, "logicalDeviceConsumer");

	/**
	 * Field that represents the versions attribute for Business Interaction-enabled object.
	 */
	public static final EntityField _versions = new EntityField(CustNetAddrAssignmentToLogicalDevice.class, "versions");

	/**
	 * Returns the logical device associated with this customer network address assignment instance. 
	 * 
	 * @return The logical device to which this customer network address assignment instance is consumed. 
	 */
	public LogicalDevice getLogicalDeviceConsumer();

	/**
	 * Sets the logical device associated with this customer network address assignment instance.
	 * 
	 * @param logicalDeviceConsumer  The logical device to which this customer network address assignment instance is consumed.
	 */
	public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumer);

	/**
	 * Sets the consumer object.
	 * 
	 * @param consumer  The consumer object to which this customer network address assignment instance is consumed.
	 */
	public void setConsumer(Persistent consumer);

	/**
	 * Returns the logical device that consumes this customer network address assignment.
	 * 
	 * @return The consuming logical device.
	 */
	public LogicalDevice getConsumer();
	
}
