/*
 * Specializes service assignment to a consumer that is itself a Service, versioned through
 * ServiceAssignmentToServiceVersion.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface ServiceAssignmentToService extends ServiceAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<ServiceAssignmentToServiceVersion>
{
  public static final EntityField _serviceConsumer = new EntityField(ServiceAssignmentToService.class, "serviceConsumer");
  public static final EntityField _versions = new EntityField(ServiceAssignmentToService.class, "versions");

  /**
   * serviceConsumer and the inherited consumer are separate properties that both read back as
   * Service.
   */
  public abstract Service getServiceConsumer();

  public abstract void setServiceConsumer(Service serviceConsumer);

  public abstract void setConsumer(Persistent consumer);

  /**
   * Narrows the Persistent return of ServiceAssignment.getConsumer to Service, while setConsumer
   * still takes any Persistent.
   */
  public abstract Service getConsumer();
}
