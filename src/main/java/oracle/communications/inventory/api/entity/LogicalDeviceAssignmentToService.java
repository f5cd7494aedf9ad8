/*
 * Narrows the logical device assignment to a Service consumer, with versioning and
 * configuration-item behavior added.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAssignmentToService extends LogicalDeviceAssignment, BusinessInteractionEnabled<LogicalDeviceAssignmentToServiceVersion>, AssignmentConfigurationItem {

    public final static EntityField _serviceConsumer = new EntityField(LogicalDeviceAssignmentToService.class, "serviceConsumer");
    public final static EntityField _versions = new EntityField(LogicalDeviceAssignmentToService.class, "versions");

    /**
     * The typed pair uses Service. The inherited-style setConsumer still accepts any Persistent,
     * so a wrong type passed there is not caught by the compiler.
     */
    Service getServiceConsumer();

    void setServiceConsumer(Service s);

    void setConsumer(Persistent consumer);

    /**
     * A covariant override that returns Service, so callers get the concrete type without casting.
     */
    Service getConsumer();
}
