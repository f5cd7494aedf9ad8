package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierAssignmentToService instance defines the assignment of a flow identifier to a service.
 */
public interface FlowIdentifierAssignmentToService extends FlowIdentifierAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<FlowIdentifierAssignmentToServiceVersion> {

    /**
     * The typed consumer field for services. getConsumer returns Service, narrowing the inherited
     * Persistent, while setConsumer keeps the Persistent parameter.
     */
    public static final EntityField _serviceConsumer = new EntityField(FlowIdentifierAssignmentToService.class, "serviceConsumer");
    /**
     * Versions are of type FlowIdentifierAssignmentToServiceVersion, the
     * BusinessInteractionEnabled type argument.
     */
    public static final EntityField _versions = new EntityField(FlowIdentifierAssignmentToService.class, "versions");

    /**
     * Gets the consumer of the flow identifier.
     * @return The consumer of the flow identifier.
     */
    public Service getServiceConsumer();
    /**
     * Sets the consumer of the flow identifier.
     * @param service The consumer of the flow identifier.
     */
    public void setServiceConsumer(Service service);

    /**
     * @exclude
     */
    @Override
    void setConsumer(Persistent consumer);
    /**
     * @exclude
     */
    Service getConsumer();

}
