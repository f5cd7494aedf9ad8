/*
 * Narrows a physical port assignment to one whose consumer is a pipe termination point, and adds
 * configuration-item behaviour and its own version history.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * PhysicalPortAssignment consumer for a pipe termination point.
 * @see PipeTerminationPoint
 */
public abstract interface PhysicalPortAssignmentToPipeTerminationPoint
  extends PhysicalPortAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<PhysicalPortAssignmentToPipeTerminationPointVersion>
 {
  public static final EntityField _pipeTerminationPointConsumer = new EntityField(PhysicalPortAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");
  public static final EntityField _versions = new EntityField(PhysicalPortAssignmentToPipeTerminationPoint.class, "versions");

  /**
   * A typed accessor kept alongside the generic consumer accessors inherited from
   * PhysicalPortAssignment.
   */
  public abstract PipeTerminationPoint getPipeTerminationPointConsumer();

  public abstract void setPipeTerminationPointConsumer(PipeTerminationPoint paramPipeTerminationPoint);

  @Override
  public abstract void setConsumer(Persistent paramPersistent);

  /**
   * Overrides the Persistent-returning getConsumer with a covariant PipeTerminationPoint return,
   * so callers avoid a cast. The setter above still accepts any Persistent.
   */
  public abstract PipeTerminationPoint getConsumer();
}
