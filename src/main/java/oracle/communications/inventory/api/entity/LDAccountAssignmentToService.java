package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents an assignment of a LogicalDeviceAccount to a service.
 */
public interface LDAccountAssignmentToService extends LDAccountAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<LDAccountAssignmentToServiceVersion> {

    /**
     * The EntityField that represents the serviceConsumer attribute.
     */
    public static final EntityField _serviceConsumer = new EntityField(LDAccountAssignmentToService.class, "serviceConsumer");

    /**
     * The EntityField that represents the versions attribute.
     */
    public static final EntityField _versions = new EntityField(LDAccountAssignmentToService.class, "versions");

    /**
     * Gets the service consumer for this consumable type.
     * @return The service consumer for the consumable.
     * @see LDAccountConsumer
     */
    public Service getServiceConsumer();

    /**
     * Sets the service consumer for this consumable type.
     * @param consumer The service consumer for the consumable.
     * @see LDAccountConsumer
     */
    public void setServiceConsumer(Service consumer);

    /**
     * Sets the consumer for this consumable type.
     * @param consumer The consumer for the consumable.
     * @see LDAccountConsumer
     */
    public void setConsumer(Persistent consumer);

    /**
     * Gets the consumer for this consumable type.
     * @return The consumer for the consumable.
     * @see LDAccountConsumer
     */
    public Service getConsumer();
}
