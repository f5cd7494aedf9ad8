package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierAssignmentToPipe instance defines the assignment of a flow identifier to a pipe.
 */
public interface FlowIdentifierAssignmentToPipe extends FlowIdentifierAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<FlowIdentifierAssignmentToPipeVersion> {

    /**
     * The typed consumer field for pipes. setConsumer still takes Persistent because Java cannot
     * narrow a parameter type in an override; only the getter is narrowed.
     */
    public static final EntityField _pipeConsumer = new EntityField(FlowIdentifierAssignmentToPipe.class, "pipeConsumer");
    /**
     * Versions are of type FlowIdentifierAssignmentToPipeVersion, the BusinessInteractionEnabled
     * type argument.
     */
    public static final EntityField _versions = new EntityField(FlowIdentifierAssignmentToPipe.class, "versions");

    /**
     * Gets the consumer of the flow identifier.
     * @return The consumer of the flow identifier.
     */
    public Pipe getPipeConsumer();
    /**
     * Sets the consumer of the flow identifier.
     * @param pipe The consumer of the flow identifier.
     */
    public void setPipeConsumer(Pipe pipe);

    /**
     * @exclude
     */
    @Override
    void setConsumer(Persistent consumer);
    /**
     * @exclude
     */
    Pipe getConsumer();

}
