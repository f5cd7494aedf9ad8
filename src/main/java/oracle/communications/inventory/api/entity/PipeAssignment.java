/*
 * Describes a pipe assignment that combines the PipeConsumer and Assignment contracts. It adds a
 * state expiry date, a consumer typed only as Persistent, and a pending-disconnect flag.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PipeAssignment extends PipeConsumer, Assignment
{
    public static final EntityField _stateExpiry = new EntityField(PipeAssignment.class, "stateExpiry");

    public Date getStateExpiry();
    public void setStateExpiry(Date date);
    
    /**
     * Subtypes such as PipeAssignmentToPipe and PipeAssignmentToService override getConsumer with
     * a narrower return type.
     */
    void setConsumer(Persistent value);
    Persistent getConsumer();
    boolean getPendingDisconnect();
}
