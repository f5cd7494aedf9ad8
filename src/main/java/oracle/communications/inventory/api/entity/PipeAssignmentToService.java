/*
 * Specializes a pipe assignment whose consumer is a service, versioned through
 * PipeAssignmentToServiceVersion. The service is exposed both by the serviceConsumer accessors and
 * by getConsumer.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PipeAssignmentToService extends PipeAssignment, BusinessInteractionEnabled<PipeAssignmentToServiceVersion>, AssignmentConfigurationItem
{
   public static final EntityField _serviceConsumer = new EntityField(PipeAssignmentToService.class, "serviceConsumer");
   public static final EntityField _versions = new EntityField(PipeAssignmentToService.class, "versions");
   
   public Service getServiceConsumer();
   
   public void setServiceConsumer(Service serviceConsumer);
   
   /**
    * Only the getter narrows the consumer to Service; this setter still takes any Persistent.
    */
   public void setConsumer(Persistent value);

   /**
    * Covariant override of the inherited Persistent getter.
    */
   public Service getConsumer();
}
