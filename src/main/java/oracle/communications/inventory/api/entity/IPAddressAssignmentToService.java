package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IPAddressAssignmentToService extends the IPAddressAssignment interface to a Service. When an IP address
 * is assigned to a Service Inventory software places a persistent reference to the Service.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressAssignmentToService extends IPAddressAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<IPAddressAssignmentToServiceVersion>
{


    /**
     * Extended field constant for field <code>serviceConsumer</code>.
     */
    EntityField _serviceConsumer = new EntityField(IPAddressAssignmentToService.class, "serviceConsumer");
    /**
     * Extended field constant for field <code>versions</code>.
     */
    EntityField _versions = new EntityField(IPAddressAssignmentToService.class, "versions");

    /**
       * Gets the IP address owner.
       *
       * @return The service that owns the IP address.
       */
      Service getServiceConsumer();

      /**
       * Sets the IP address owner.
       *
       * @param service The service that owns the IP address.
       */
      void setServiceConsumer(Service service);

       /**
       * Sets IP address consumer. You cannot set the IP address owner.
       *
       * @param consumer The IP address consumer.
       */
      void setConsumer(Persistent consumer);

     /**
       * Gets the IP address consumer.
       *
       * @return The IP address consumer.
       */
    @Override
    Service getConsumer();

}
