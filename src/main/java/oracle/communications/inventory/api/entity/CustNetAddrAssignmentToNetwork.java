package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a customer network address assignment to a network.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK and is not intended to be instantiated.
 * <br>
 * @see CustNetAddrInventory
 */
public interface CustNetAddrAssignmentToNetwork extends CustNetAddrAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustNetAddrAssignmentToNetworkVersion> {

	/**
	 * Field representing the object's networkConsumer relationship.
	 */
	public static final EntityField _networkConsumer = new EntityField(CustNetAddrAssignmentToNetwork.class, "networkConsumer");

	/**
	 * Field that represents the versions attribute for Business Interaction-enabled object.
	 */
	public static final EntityField _versions = new EntityField(CustNetAddrAssignmentToNetwork.class, "versions");

	/**
	 * Returns the network that is associated with this customer network address assignment instance. 
	 * 
	 * @return The network to which this customer network address assignment instance is consumed. 
	 */
	public Network getNetworkConsumer();

	/**
	 * Sets the network associated with this customer network address assignment instance.
	 * 
	 * @param networkConsumer  The network to which this customer network address assignment instance is consumed.
	 */
	public void setNetworkConsumer(Network networkConsumer);

	/**
	 * Sets the consumer object.
	 * 
	 * @param consumer  The consumer object to which this customer network address assignment instance is consumed.
	 */
	public void setConsumer(Persistent consumer);

	/**
	 * Returns the network that consumes this customer network address assignment.
	 * 
	 * @return The consuming network.
	 */
	public Network getConsumer();
	
}
