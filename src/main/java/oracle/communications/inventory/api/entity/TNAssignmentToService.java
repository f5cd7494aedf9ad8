package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Defines a relationship between a single telephone number identifier and a service.
 *
 */
public interface TNAssignmentToService
    extends TNAssignment, BusinessInteractionEnabled<TNAssignmentToServiceVersion>, AssignmentConfigurationItem
{
    /**
     * Meta information definition of properties "serviceConsumer".
     */
    public static final EntityField _serviceConsumer = new EntityField(TNAssignmentToService.class, "serviceConsumer");
    /**
     * Meta information definition of properties "versions".
     */
    public static final EntityField _versions = new EntityField(TNAssignmentToService.class, "versions");

    /**
     * Gets the TN Consumer, which is a Service instance.
     * @return a Service instance.
     * @serial
     */
    public Service getServiceConsumer();

    /**
     * Sets the TN Consumer, which is a service instance.
     * @param serviceConsumer the Service consumer.
     * @serial
     */
    public void setServiceConsumer(Service serviceConsumer);

    /**
     * Associates the assignment to a consumer instance.
     */
    public void setConsumer(Persistent consumer);
    
    /**
     * Gets the Service instance associated to an assignment.
     */
    public Service getConsumer();
}
