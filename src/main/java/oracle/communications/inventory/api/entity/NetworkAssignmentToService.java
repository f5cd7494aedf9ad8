package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of {@link NetworkAssignment} which is used to associate a {@link Service} consumer with a Network.
 */
public interface NetworkAssignmentToService
      extends NetworkAssignment,
              AssignmentConfigurationItem,
              BusinessInteractionEnabled<NetworkAssignmentToServiceVersion>
{
   /**
    * The string matches the property behind getServiceConsumer and setServiceConsumer, so the two
    * are renamed together.
    */
   public static final EntityField _serviceConsumer = new EntityField(
      NetworkAssignmentToService.class,
      "serviceConsumer");

   /**
    * No accessor for versions is declared here. The BusinessInteractionEnabled type argument ties
    * them to NetworkAssignmentToServiceVersion.
    */
   public static final EntityField _versions = new EntityField(
      NetworkAssignmentToService.class,
      "versions");

   /**
    * Returns the {@link Service} that is assigned to the consumer.
    *
    * @return Service that is assigned to the consumer.
    */
   public Service getServiceConsumer();


   /**
    * Sets the {@link Service} that is assigned to the consumer.
    *
    * @param service Service that is assigned to the consumer.
    */
   public void setServiceConsumer(Service service);

   /**
    * Sets the consumer of this assignment.
    *
    * @param consumer the consumer of this assignment.
    */
   public void setConsumer(Persistent consumer);


   /**
    * Returns the consumer of this assignment.
    *
    * @return consumer the consumer of this assignment.
    */
   public Service getConsumer();

}
