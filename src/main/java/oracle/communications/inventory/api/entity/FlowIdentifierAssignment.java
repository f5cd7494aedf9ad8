package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierAssignment instance defines the abstraction used to assign flow identifiers to consumers. The consumer of the flow identifier
 * can be a flow interface, service, packet virtual network or pipe.
 */
public interface FlowIdentifierAssignment extends FlowIdentifierConsumer, Assignment {

    /**
     * This is the only property added at this level. The consumer is typed here as a plain
     * Persistent, and each FlowIdentifierAssignmentTo subinterface narrows it to its own consumer
     * type.
     */
    public static final EntityField _stateExpiry = new EntityField(FlowIdentifierAssignment.class, "stateExpiry");

    @Override
    Date getStateExpiry();

    @Override
    void setStateExpiry(Date stateExpiry);

    /**
     * Sets the consumer of the flow identifier assignment.
     * @param consumer The consumer of the flow identifier assignment.
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Retrieves the consumer of the flow identifier assignment.
     * @return The consumer of the flow identifier assignment.
     */
    @Override
    Persistent getConsumer();

    /**
     * This returns a primitive boolean, so a pending disconnect has no unset state.
     */
    @Override
    boolean getPendingDisconnect();
}
