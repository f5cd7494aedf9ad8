package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a customer network address assignment to a pipe termination point.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK and is not intended to be instantiated.
 * <br>
 * @see CustNetAddrInventory
 */
public interface CustNetAddrAssignmentToPipeTerminationPoint extends CustNetAddrAssignment, BusinessInteractionEnabled<CustNetAddrAssignmentToPipeTerminationPointVersion> {

	/**
	 * Field representing the object's pipeTerminationPointConsumer relationship.
	 */
	public static final EntityField _pipeTerminationPointConsumer = new EntityField(CustNetAddrAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");

	/**
	 * Field that represents the versions attribute for a Business Interaction-enabled object.
	 */
	public static final EntityField _versions = new EntityField(CustNetAddrAssignmentToPipeTerminationPoint.class, "versions");

	/**
	 * Returns the pipe termination point associated with this customer network address assignment instance. 
	 * 
	 * @return The pipe termination point to which this customer network address assignment instance is consumed. 
	 */
	public PipeTerminationPoint getPipeTerminationPointConsumer();

	/**
	 * Sets the pipe termination point associated with this customer network address assignment instance.
	 * 
	 * @param pipeTerminationPointConsumer  The pipe termination point to which this customer network address assignment instance is consumed.
	 */
	public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer);

	/**
	 * Sets the consumer object.
	 * 
	 * @param consumer  The consumer object to which this customer network address assignment instance is consumed.
	 */
	public void setConsumer(Persistent consumer);

	/**
	 * Returns the pipe termination point that consumes this customer network address assignment.
	 * 
	 * @return The consuming pipe termination point.
	 */
	public PipeTerminationPoint getConsumer();
	
}
