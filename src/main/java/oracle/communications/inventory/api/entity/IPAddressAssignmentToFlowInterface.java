package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;

/**
 * A narrowed type of IPAddressAssignment, specifically targeting FlowInterface instances as consumers.
 */
public interface IPAddressAssignmentToFlowInterface extends IPAddressAssignment, BusinessInteractionEnabled<IPAddressAssignmentToFlowInterfaceVersion> {
    /**
     *  Marker for IPAddressAssignmentToFlowInterface.flowInterfaceConsumer field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _flowInterfaceConsumer = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToFlowInterface.class, "flowInterfaceConsumer");

    /**
     *  Marker for IPAddressAssignmentToFlowInterface.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(IPAddressAssignmentToFlowInterface.class, "versions");

    /**
     * Gets the FlowInterface assignment consumer
     */
    public oracle.communications.inventory.api.entity.FlowInterface getFlowInterfaceConsumer();

    /**
     * Sets the FlowInterface assignment consumer
     */
    public void setFlowInterfaceConsumer(oracle.communications.inventory.api.entity.FlowInterface argValue);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.inventory.api.entity.FlowInterface getConsumer();


}
