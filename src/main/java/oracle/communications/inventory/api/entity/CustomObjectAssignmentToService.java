/*
 * Describes the persisted assignment of a custom object to a service, joining the general
 * assignment, configuration-item and versioned business-interaction contracts. Its two EntityField
 * constants name the "serviceConsumer" and "versions" attributes.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CustomObjectAssignmentToService extends CustomObjectAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustomObjectAssignmentToServiceVersion>
 {

    EntityField _serviceConsumer = new EntityField(CustomObjectAssignmentToService.class, "serviceConsumer");
    EntityField _versions = new EntityField(CustomObjectAssignmentToService.class, "versions");

    public void setServiceConsumer(Service value);

    public Service getServiceConsumer();

    @Override
    public void setConsumer(Persistent value);

    /**
     * Narrows the inherited return type to Service, even though setConsumer still accepts any
     * Persistent.
     */
    public Service getConsumer();
}
