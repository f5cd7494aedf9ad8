package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Assignment of a custom object to a pipe termination point.
 * 
 */
public interface CustomObjectAssignmentToPipeTerminationPoint extends CustomObjectAssignment,AssignmentConfigurationItem, BusinessInteractionEnabled<CustomObjectAssignmentToPipeTerminationPointVersion> {

    /**
     * EntityField for the PipeTerminationPointConsumer property
     */
    public static final EntityField _pipeTerminationPointConsumer = new EntityField(CustomObjectAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");
    
    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomObjectAssignmentToPipeTerminationPoint.class, "versions");

    /**
     * Get the entity pipeTerminationPointConsumer value.
     *
     * The pipeTerminationPoint consumer for this assignment.
     * 
     * @return the entity pipeTerminationPointConsumer
     * 
     */
    public PipeTerminationPoint getPipeTerminationPointConsumer();

    /**
     * Set the entity pipeTerminationPointConsumer value.
     *
     * The pipeTerminationPoint consumer for this assignment.
     * 
     * @param  pipeTerminationPointConsumer
     * 
     */
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer);

    /**
     * Still takes Persistent although getConsumer below returns PipeTerminationPoint, so the
     * compiler will not stop another entity kind from being passed here.
     * setPipeTerminationPointConsumer above accepts only a PipeTerminationPoint.
     */
    void setConsumer(Persistent consumer);

    /**
     * Narrows the inherited Persistent return to PipeTerminationPoint, so callers that hold this
     * type need no cast. Callers that hold only CustomObjectAssignment still receive Persistent
     * and must cast.
     */
    PipeTerminationPoint getConsumer();

}
