/*
 * An equipment assignment whose consumer is a PipeTerminationPoint. It also acts as an assignment
 * configuration item and has its own version type.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentAssignmentToPipeTerminationPoint extends EquipmentAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<EquipmentAssignmentToPipeTerminationPointVersion>{

    public static EntityField _pipeTerminationPointConsumer = new EntityField(EquipmentAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");
    public static EntityField _versions = new EntityField(EquipmentAssignmentToPipeTerminationPoint.class, "versions");
    
    /**
     * Typed accessor pair for the consumer; this setter accepts only a PipeTerminationPoint.
     */
    public PipeTerminationPoint getPipeTerminationPointConsumer();
    public void setPipeTerminationPointConsumer(PipeTerminationPoint value);

    @Override
    public void setConsumer(Persistent value);

    /**
     * A covariant return narrows getConsumer to PipeTerminationPoint. Java cannot narrow an
     * overridden parameter, so setConsumer still accepts any Persistent.
     */
    @Override
    public PipeTerminationPoint getConsumer();
    
}
