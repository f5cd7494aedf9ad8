package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a customer network address assignment.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK and is not intended to be instantiated.
 * <br>
 * <table border="1" cellspacing="0" cellpadding="3">
 * <tbody>
 * <tr bgcolor="#ccccff">
 * <th align="left"><font size="+1">Objects That Implement This Class</font></th>
 * </tr>
 * <tr bgcolor="white">
 * <td>
 * <ul>
 * <font size="-1">
 * <li>{@link oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSite}</li>
 * <li>{@link oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDevice}</li>
 * <li>{@link oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccount}</li>
 * <li>{@link oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetwork}</li>
 * <li>{@link oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPoint}</li>
 * </font>
 * </ul>
 * </tr>
 * </tbody>
 * </table>
 * 
 * @see CustNetAddrInventory
 */
public interface CustNetAddrAssignment extends CustNetAddrConsumer, Assignment{

	/**
	 * Field that represents the stateExpiry attribute.
	 */
	public static final EntityField _stateExpiry = new EntityField(CustNetAddrAssignment.class, "stateExpiry");
	/**
	 * Returns the date that the assignment to the consumer object expires.
	 * 
	 * @return The assigned expiration date.
	 */
	public Date getStateExpiry();

	/**
	 * Sets the date that the assignment to the consumer object expires.
	 * 
	 * @param stateExpiry  The assigned expiration date.
	 */
	public void setStateExpiry(Date stateExpiry);
	
	/**
	 * Sets the consumer object.
	 * 
	 * @param consumer  The reference to the consumer object.
	 */
	public void setConsumer(Persistent consumer);

	/**
	 * Returns the object that is assigned to the customer network address inventory item.
	 * 
	 * @return The object that is assigned to the customer network address inventory item.
	 */
	public Persistent getConsumer();
	
	/**
	 * Returns whether a disconnect of the assignment is pending.
	 * 
	 * @return True if a disconnect is pending.
	 */
	public boolean getPendingDisconnect();
}
