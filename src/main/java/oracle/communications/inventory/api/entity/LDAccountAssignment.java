package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents an assignment of a LogicalDeviceAccount to something.
 */
public interface LDAccountAssignment extends LDAccountConsumer, Assignment {

    /**
     * The EntityField that represents the stateExpiry attribute.
     */
    public static final EntityField _stateExpiry = new EntityField(LDAccountAssignment.class, "stateExpiry");

    /**
     * Gets the time limit of the current administrative state of the LDAccountAssignment.
     * @return The time limit of the current administrative state of the LDAccountAssignment.
     */
    public Date getStateExpiry();

    /**
     * Sets the time limit of the current administrative state of the LDAccountAssignment.
     * @param stateExpiry The time limit of the current administrative state of the LDAccountAssignment.
     */
    public void setStateExpiry(Date stateExpiry);

    /**
     * Sets the consumer for this consumable type.
     * @param consumer The consumer for the consumable.
     */
    public void setConsumer(Persistent consumer);

    /**
     * Gets the consumer for this consumable type.
     * @return The consumer for the consumable.
     */
    public Persistent getConsumer();

    /**
     * Retrieves whether this LogicalDeviceAccountAssignment is in a pending disconnected state.
     * @return True if the LogicalDeviceAccountAssignment is in a pending disconnected state.
     */
    public boolean getPendingDisconnect();
}
