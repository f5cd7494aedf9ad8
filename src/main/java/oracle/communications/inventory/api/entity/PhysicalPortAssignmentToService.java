/*
 * Narrows a physical port assignment to one whose consumer is a service, adding configuration-item
 * behaviour and its own version history.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * PhysicalPortAssignment consumer for a service.
 * @see oracle.communications.inventory.api.entity.Service
 */
public abstract interface PhysicalPortAssignmentToService
  extends PhysicalPortAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<PhysicalPortAssignmentToServiceVersion>
 {
  public static final EntityField _serviceConsumer = new EntityField(PhysicalPortAssignmentToService.class, "serviceConsumer");
  public static final EntityField _versions = new EntityField(PhysicalPortAssignmentToService.class, "versions");

  public abstract Service getServiceConsumer();

  public abstract void setServiceConsumer(Service paramService);

  @Override
  public abstract void setConsumer(Persistent paramPersistent);

  /**
   * Overrides the inherited Persistent-returning getConsumer with a covariant Service return, so
   * no cast is needed. setConsumer still takes any Persistent.
   */
  public abstract Service getConsumer();
}
