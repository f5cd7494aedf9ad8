package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA Resource Assignment to Service.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetAssignmentToService extends IPSubnetAssignment, AssignmentConfigurationItem,
        BusinessInteractionEnabled<IPSubnetAssignmentToServiceVersion> {

    /**
     * Named by the string "serviceConsumer", matching the getter and setter below. setConsumer's
     * signature accepts any Persistent while getConsumer returns Service, so the parameter type
     * alone does not limit the consumer.
     */
    static final EntityField _serviceConsumer = new EntityField(IPSubnetAssignmentToService.class, "serviceConsumer");
    /**
     * Versions are typed IPSubnetAssignmentToServiceVersion through BusinessInteractionEnabled.
     */
    static final EntityField _versions = new EntityField(IPSubnetAssignmentToService.class, "versions");

    /**
     * Get the service consumer for the IP subnet.
     * 
     * @return reference to the Service class
     */
    Service getServiceConsumer();

    /**
     * Set the service consumer (owner) for the IP subnet.
     * 
     * @param serviceConsumer reference to the Service class
     */
    void setServiceConsumer(Service serviceConsumer);

    /**
     * Set the consumer (owner) of the assignment.
     *
     * @param consumer the consumer of the assignment
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Get the service consumer for the IP subnet.
     * 
     * @return reference to the Service class
     */
    Service getConsumer();
}
