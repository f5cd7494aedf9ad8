package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a customer network address assignment to a LogicalDeviceAccount.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK and is not intended to be instantiated.
 * <br>
 * @see CustNetAddrInventory
 */
public interface CustNetAddrAssignmentToLogicalDeviceAccount extends CustNetAddrAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustNetAddrAssignmentToLogicalDeviceAccountVersion> {

	/**
	 * Field representing the object's logicalDeviceAccountConsumer relationship.
	 */
	public static final EntityField _logicalDeviceAccountConsumer = new EntityField(CustNetAddrAssignmentToLogicalDeviceAccount.class, "logicalDeviceAccountConsumer");

	/**
	 * Field representing the object's versions relationship.
	 */
	public static final EntityField _versions = new EntityField(CustNetAddrAssignmentToLogicalDeviceAccount.class, "versions");

	/**
	 * Returns the LogicalDeviceAccount that is associated with this customer network address assignment instance. 
	 * 
	 * @return The logicalDeviceAccount to which this customer network address assignment instance is consumed. 
	 */
	public LogicalDeviceAccount getLogicalDeviceAccountConsumer();

	/**
	 * Sets the logicalDeviceAccount associated with this customer network address assignment instance.
	 * 
	 * @param logicalDeviceAccountConsumer  The logicalDeviceAccount to which this customer network address assignment instance is consumed.
	 */
	public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer);
	
	/**
	 * Sets the consumer object.
	 * 
	 * @param consumer  The consumer object to which this customer network address assignment instance is consumed.
	 */
	public void setConsumer(Persistent consumer);

	/**
	 * Returns the logicalDeviceAccount that consumes this customer network address assignment.
	 * 
	 * @return The consuming logicalDeviceAccount.
	 */
	public LogicalDeviceAccount getConsumer();
	
}
