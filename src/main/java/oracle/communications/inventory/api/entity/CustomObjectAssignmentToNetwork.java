package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Assignment of a custom object to a network.
 * 
 */
public interface CustomObjectAssignmentToNetwork extends CustomObjectAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustomObjectAssignmentToNetworkVersion> {

    /**
     * EntityField for the NetworkConsumer property
     */
    public static final EntityField _networkConsumer = new EntityField(CustomObjectAssignmentToNetwork.class, "networkConsumer");
    
    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomObjectAssignmentToNetwork.class, "versions");

    /**
     * Get the entity networkConsumer value.
     *
     * A network consumer for this assignment.
     * 
     * @return the entity networkConsumer
     * 
     */
    public Network getNetworkConsumer();

    /**
     * Set the entity networkConsumer value.
     *
     * A network consumer for this assignment.
     * 
     * @param  networkConsumer
     * 
     */
    public void setNetworkConsumer(Network networkConsumer);

    /**
     * Still takes Persistent although getConsumer below returns Network, so the compiler will not
     * stop another entity kind from being passed here. setNetworkConsumer above accepts only a
     * Network.
     */
    void setConsumer(Persistent consumer);

    /**
     * Narrows the inherited Persistent return to Network, so callers that hold this type need no
     * cast. Callers that hold only CustomObjectAssignment still receive Persistent.
     */
    Network getConsumer();

}
