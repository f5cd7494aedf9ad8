package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Device Assignment to Service data model entity.</p>
 *
 */
public interface PhysicalDeviceAssignmentToService extends PhysicalDeviceAssignment, AssignmentConfigurationItem,
    BusinessInteractionEnabled<PhysicalDeviceAssignmentToServiceVersion> {

  /**
   * The _serviceConsumer field on the entity
   */
  static final public EntityField _serviceConsumer=
          new EntityField(PhysicalDeviceAssignmentToService.class, "serviceConsumer");

  /**
   * The _versions field on the entity
   */
  static final public EntityField _versions=
          new EntityField(PhysicalDeviceAssignmentToService.class, "versions");


  public Service getServiceConsumer();
  /**
   * Keeps its own serviceConsumer property and _serviceConsumer constant, next to the inherited
   * consumer accessors.
   */
  public void setServiceConsumer(oracle.communications.inventory.api.entity.Service serviceConsumer);

  public void setConsumer(Persistent consumer);
  /**
   * Narrows the inherited getConsumer to Service. The setConsumer above still accepts any
   * Persistent, so a non-Service argument compiles and is not rejected by the type.
   */
  public Service getConsumer();
}
