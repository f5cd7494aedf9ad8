package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An <code>EquipmentHolderAssignmentToService</code> is an {@link EquipmentHolderAssignment} to a
 * {@link Service} consumer.
 *
 */
public interface EquipmentHolderAssignmentToService extends EquipmentHolderAssignment, AssignmentConfigurationItem,
    BusinessInteractionEnabled<EquipmentHolderAssignmentToServiceVersion>{

  /**
   * Holds the Service that this assignment targets. getConsumer narrows its return type to
   * Service, but setConsumer still takes any Persistent, so the compiler does not check the
   * Service type on set.
   */
  public static final EntityField _serviceConsumer = new EntityField(EquipmentHolderAssignmentToService.class,
      "serviceConsumer");

  /**
   * Only this subtype extends BusinessInteractionEnabled. The base EquipmentHolderAssignment
   * declares no versions field.
   */
  public static final EntityField _versions = new EntityField(EquipmentHolderAssignmentToService.class,
      "versions");

  /**
   * Return the service consumer as target of this assignment
   *
   * @return consumer The consumer of the equipment holder
   */
  public Service getServiceConsumer();

  /**
   * Set the service consumer as target of this assignment
   *
   */
  public void setServiceConsumer(final Service serviceConsumer);

  /**
   * Set a consumer to this assignment
   */
  @Override
  public void setConsumer(final Persistent consumer);

  /**
   * Return the service consumer
   *
   */
  @Override
  public Service getConsumer();

}
