package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Defines a relationship between a single telephone number and a consumer object.
 *
 */
public interface TNAssignment
    extends TNConsumer, Assignment
{
    /**
     * Meta information definition of properties "stateExpiry".
     */
    public static final EntityField _stateExpiry = new EntityField(TNAssignment.class, "stateExpiry");

    /**
     * Returns the stateExpiry date and time for an assignment.
     * @return a date object that represents the state expiry date and time.
     */
    public Date getStateExpiry();

    /**
     * Sets the stateExpiry date and time for an assignment.
     * @param stateExpiry the state expiry date and time for the assignment.
     */
    public void setStateExpiry(Date stateExpiry);
    
    /**
     * Associates the assignment to a consumer instance.
     */
    public void setConsumer(Persistent consumer);
    
    /**
     * Gets the consumer instance associated to an assignment.
     */
    public Persistent getConsumer();
    
    /**
     * Returns a boolean value that specifies whether the assignment consumer is marked for physical disconnection.
     * @return true if the TN assignment is marked for physical disconnection, otherwise false.
     */
    public boolean getPendingDisconnect();
}
