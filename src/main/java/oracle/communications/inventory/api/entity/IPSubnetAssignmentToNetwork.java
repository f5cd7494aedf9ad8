package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA Resource Assignment to Network.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetAssignmentToNetwork extends IPSubnetAssignment, AssignmentConfigurationItem,
        BusinessInteractionEnabled<IPSubnetAssignmentToNetworkVersion> {

    /**
     * Named by the string "networkConsumer", matching the getter and setter below. setConsumer's
     * signature accepts any Persistent while getConsumer returns Network, so the parameter type
     * alone does not limit the consumer.
     */
    static final EntityField _networkConsumer = new EntityField(IPSubnetAssignmentToNetwork.class, "networkConsumer");
    /**
     * Versions are typed IPSubnetAssignmentToNetworkVersion through BusinessInteractionEnabled.
     */
    static final EntityField _versions = new EntityField(IPSubnetAssignmentToNetwork.class, "versions");

    /**
     * Get the network consumer for the IP subnet.
     * 
     * @return reference to the Network class
     */
    Network getNetworkConsumer();

    /**
     * Set the network consumer (owner) for the IP subnet.
     * 
     * @param networkConsumer reference to the Network class
     */
    void setNetworkConsumer(Network networkConsumer);

    /**
     * Set the consumer (owner) of the assignment.
     *
     * @param consumer the consumer of the assignment
     */
    @Override
    void setConsumer(Persistent consumer);

    /**
     * Get the network consumer for the IP subnet.
     * 
     * @return reference to the Network class
     */
    Network getConsumer();
}
