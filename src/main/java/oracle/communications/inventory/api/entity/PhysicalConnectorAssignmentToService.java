/*
 * Specializes the connector assignment for a Service consumer, with a typed serviceConsumer
 * property and its own version type.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PhysicalConnectorAssignmentToService entity represents the assignment of a
 * PhysicalConnector to a Service.
 */
public interface PhysicalConnectorAssignmentToService extends PhysicalConnectorAssignment, AssignmentConfigurationItem,
        BusinessInteractionEnabled<PhysicalConnectorAssignmentToServiceVersion> {
    public static final EntityField _serviceConsumer =
            new EntityField(PhysicalConnectorAssignmentToService.class, "serviceConsumer");
    public static final EntityField _versions =
            new EntityField(PhysicalConnectorAssignmentToService.class, "versions");

    Service getServiceConsumer();

    void setServiceConsumer(Service serviceConsumer);

    void setConsumer(Persistent consumer);

    /**
     * Covariant override: callers holding this type get a Service from getConsumer without a cast,
     * while setConsumer still accepts any Persistent.
     */
    Service getConsumer();
}
