package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IPSubnetAssignmentToFlowInterface extends the IP subnet assignment relationship to a flow interface.
 * When a subnet is assigned to a flow interface Inventory software places a persistent reference to the flow interface.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPSubnetAssignmentToFlowInterface extends IPSubnetAssignment, BusinessInteractionEnabled<IPSubnetAssignmentToFlowInterfaceVersion>{
    /**
   * Extended field constant for field <code>flowInterfaceConsumer</code>.
   */
    EntityField _flowInterfaceConsumer = new EntityField(IPSubnetAssignmentToFlowInterface.class, "flowInterfaceConsumer");
     /**
     * Extended field constant for field <code>versions</code>.
     */
    EntityField _versions = new EntityField(IPSubnetAssignmentToFlowInterface.class, "versions");

    /**
     * Gets the IP subnet owner.
     *
     * @return The flow interface that owns the IP subnet.
     */
    FlowInterface getFlowInterfaceConsumer();

    /**
     * Sets the IP subnet owner.
     *
     * @param aflowInterfaceConsumer The flow interface that owns the IP subnet.
     */
    void setFlowInterfaceConsumer(FlowInterface aflowInterfaceConsumer);

    /**
     * Sets IP subnet consumer. You cannot set the IP subnet owner.
     *
     * @param consumer The IP subnet consumer.
     */
    void setConsumer(Persistent consumer);

    /**
     * Gets the IP subnet consumer.
     *
     * @return The IP subnet consumer.
     */
    @Override
    FlowInterface getConsumer();

}
