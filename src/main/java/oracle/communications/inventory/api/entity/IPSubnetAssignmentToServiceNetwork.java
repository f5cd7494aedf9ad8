package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA Resource Assignment to ServiceNetwork.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetAssignmentToServiceNetwork extends IPSubnetAssignment, AssignmentConfigurationItem,
        BusinessInteractionEnabled<IPSubnetAssignmentToServiceNetworkVersion> {

    /**
     * Named by the string "serviceNetworkConsumer", matching the getter and setter below.
     * setConsumer's signature accepts any Persistent while getConsumer returns ServiceNetwork, so
     * the parameter type alone does not limit the consumer.
     */
    static final EntityField _serviceNetworkConsumer =
        new EntityField(IPSubnetAssignmentToServiceNetwork.class, "serviceNetworkConsumer");
    /**
     * Versions are typed IPSubnetAssignmentToServiceNetworkVersion through
     * BusinessInteractionEnabled.
     */
    static final EntityField _versions = new EntityField(IPSubnetAssignmentToServiceNetwork.class, "versions");

    /**
     * Getter for field serviceNetworkConsumer.
     *
     * @return reference to the serviceNetwork class
     */
    ServiceNetwork getServiceNetworkConsumer();

    /**
     * Setter for field serviceNetworkConsumer
     *
     * @param serviceNetworkConsumer reference to the serviceNetwork class
     */
    void setServiceNetworkConsumer(ServiceNetwork serviceNetworkConsumer);

    /**
     * Set the consumer (owner) of the assignment.
     *
     * @param consumer the consumer of the assignment
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Get the serviceNetwork consumer for the IP subnet.
     *
     * @return reference to the serviceNetwork class
     */
    ServiceNetwork getConsumer();
}
