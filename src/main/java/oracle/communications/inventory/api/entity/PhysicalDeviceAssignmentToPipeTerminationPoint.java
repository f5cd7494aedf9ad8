package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Device Assignment to Pipe Termination Point data model entity</p>
 *
 */
public interface PhysicalDeviceAssignmentToPipeTerminationPoint extends PhysicalDeviceAssignment, AssignmentConfigurationItem,
  BusinessInteractionEnabled<PhysicalDeviceAssignmentToPipeTerminationPointVersion> {

  /**
   * The _pipeTerminationPointConsumer field on the entity
   */
  static final public EntityField _pipeTerminationPointConsumer=
          new EntityField(PhysicalDeviceAssignmentToPipeTerminationPoint.class, "pipeTerminationPointConsumer");

  /**
   * The _versions field on the entity
   */
  static final public EntityField _versions=
          new EntityField(PhysicalDeviceAssignmentToPipeTerminationPoint.class, "versions");


  public PipeTerminationPoint getPipeTerminationPointConsumer();
  /**
   * Keeps its own pipeTerminationPointConsumer property and _pipeTerminationPointConsumer
   * constant, next to the inherited consumer accessors.
   */
  public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer);

  public void setConsumer(Persistent consumer);
  /**
   * Narrows the inherited getConsumer to PipeTerminationPoint. The setConsumer above still accepts
   * any Persistent, so an argument of another kind compiles and is not rejected by the type.
   */
  public PipeTerminationPoint getConsumer();
}
