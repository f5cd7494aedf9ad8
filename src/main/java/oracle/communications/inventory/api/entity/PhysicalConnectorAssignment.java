/*
 * Declares the assignment record that consumes a PhysicalConnector. It adds a state expiry Date
 * and a generic Persistent consumer to the PhysicalConnectorConsumer and Assignment contracts, and
 * its subtypes narrow the consumer's type.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PhysicalConnectorAssignment entity represents the assignment of a
 * PhysicalConnector.
 */
public interface PhysicalConnectorAssignment extends PhysicalConnectorConsumer, Assignment {
    public static final EntityField _stateExpiry =
            new EntityField(PhysicalConnectorAssignment.class, "stateExpiry");

    Date getStateExpiry();

    void setStateExpiry(Date stateExpiry);

    void setConsumer(Persistent consumer);

    Persistent getConsumer();

    boolean getPendingDisconnect();
}
