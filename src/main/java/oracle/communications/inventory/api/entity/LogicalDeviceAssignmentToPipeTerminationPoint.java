/*
 * Narrows the logical device assignment to a PipeTerminationPoint consumer. The assignment is also
 * versioned and usable as a configuration item.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAssignmentToPipeTerminationPoint extends LogicalDeviceAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<LogicalDeviceAssignmentToPipeTerminationPointVersion> {

    public final static EntityField _pipeTerminationPointConsumer = new EntityField(LogicalDeviceAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");
    public final static EntityField _versions = new EntityField(LogicalDeviceAssignmentToPipeTerminationPoint.class, "versions");

    /**
     * The typed pair takes and returns a PipeTerminationPoint. setConsumer keeps the broad
     * Persistent parameter from the base interface, so only the typed setter catches a wrong
     * consumer type at compile time.
     */
    PipeTerminationPoint getPipeTerminationPointConsumer();

    void setPipeTerminationPointConsumer(PipeTerminationPoint p);

    void setConsumer(Persistent consumer);

    /**
     * A covariant override returning PipeTerminationPoint, which must therefore be a Persistent.
     */
    PipeTerminationPoint getConsumer();
}
