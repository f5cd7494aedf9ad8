/*
 * Specializes the connector assignment for a PipeTerminationPoint consumer. It adds a typed
 * pipeTerminationPointConsumer property and its own version type.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PhysicalConnectorAssignmentToPipeTerminationPoint entity represents the
 * assignment of a PhysicalConnector to a PipeTerminationPoint.
 */
public interface PhysicalConnectorAssignmentToPipeTerminationPoint extends PhysicalConnectorAssignment,
        AssignmentConfigurationItem,
        BusinessInteractionEnabled<PhysicalConnectorAssignmentToPipeTerminationPointVersion> {
    public static final EntityField _pipeTerminationPointConsumer =
            new EntityField(PhysicalConnectorAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");
    public static final EntityField _versions =
            new EntityField(PhysicalConnectorAssignmentToPipeTerminationPoint.class, "versions");

    PipeTerminationPoint getPipeTerminationPointConsumer();

    void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer);

    /**
     * The parameter stays Persistent because a Java override cannot narrow a parameter type, and a
     * narrower one would overload instead. getConsumer below does narrow its return type
     * covariantly to PipeTerminationPoint.
     */
    void setConsumer(Persistent consumer);

    PipeTerminationPoint getConsumer();
}
