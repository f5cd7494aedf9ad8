package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierAssignmentToFlowInterface instance defines the assignment of a flow identifier to a flow interface.
 */
public interface FlowIdentifierAssignmentToFlowInterface extends FlowIdentifierAssignment, BusinessInteractionEnabled<FlowIdentifierAssignmentToFlowInterfaceVersion>, AssignmentConfigurationItem {

    /**
     * The typed consumer field for this assignment. getConsumer below returns the same kind of
     * object, a FlowInterface.
     */
    public static final EntityField _flowInterfaceConsumer = new EntityField(FlowIdentifierAssignmentToFlowInterface.class, "flowInterfaceConsumer");
    /**
     * Versions are of type FlowIdentifierAssignmentToFlowInterfaceVersion, matching the
     * BusinessInteractionEnabled type argument.
     */
    public static final EntityField _versions = new EntityField(FlowIdentifierAssignmentToFlowInterface.class, "versions");

    /**
     * Gets the consumer of the flow identifier.
     * @return The consumer of the flow identifier.
     */
    public FlowInterface getFlowInterfaceConsumer();
    /**
     * Sets the consumer of the flow identifier.
     * @param flowInterface The consumer of the flow identifier.
     */
    public void setFlowInterfaceConsumer(FlowInterface flowInterface);

    /**
     * @exclude
     */
    @Override
    void setConsumer(Persistent consumer);
    /**
     * @exclude
     */
    FlowInterface getConsumer();

}
