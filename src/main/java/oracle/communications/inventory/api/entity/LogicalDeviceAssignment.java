/*
 * Declares an assignment of a logical device to a consumer. It adds a state expiry date and a
 * pending-disconnect flag that only has a getter. Subinterfaces narrow the consumer's type.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAssignment extends LogicalDeviceConsumer, Assignment {

    public final static EntityField _stateExpiry = new EntityField(LogicalDeviceAssignment.class, "stateExpiry");

    Date getStateExpiry();

    void setStateExpiry(Date se);

    void setConsumer(Persistent consumer);

    /**
     * Returns a Persistent here. Each subinterface overrides it with a narrower return type.
     */
    Persistent getConsumer();

    boolean getPendingDisconnect();
}
