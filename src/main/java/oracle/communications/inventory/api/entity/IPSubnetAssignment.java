package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IPSubnetAssignment extensible entity provides relationship information for an IP subnet.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPSubnetAssignment extends IPSubnetConsumer, Assignment {
	/**
	  * Extended field constant for field <code>stateExpiry</code>.
	  */
	EntityField _stateExpiry = new EntityField(IPSubnetAssignment.class, "stateExpiry");

       /**
       * Gets the state expiry date.
       * @return The <code>IPSubnetAssignStateExpiry</code>  entity field.
        */
      Date getStateExpiry();

      /**
       * Sets the state expiry date.
	   * Valid value is a valid date.
       * @param stateExpiry The <code>IPSubnetAssignStateExpiry</code>  entity field.
       */
      void setStateExpiry(Date stateExpiry);

	/**
	 * Sets the IP subnet consumer.
	 *
	 * @see IPSubnetConsumer
	 *
	 * @param consumer The IP subnet consumer.
	 */
	void setConsumer(Persistent consumer);

	/**
	 * Gets the IP subnet consumer.
	 *
	 * @return Persistent The IP subnet consumer.
	 */
	Persistent getConsumer();

     /**
      * Indicates whether this assignment is in the process of disconnecting.
      */
     @Override
     boolean getPendingDisconnect();
}
