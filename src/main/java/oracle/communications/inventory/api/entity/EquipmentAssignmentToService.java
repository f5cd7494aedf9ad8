/*
 * An equipment assignment whose consumer is a Service, adding a typed serviceConsumer property and
 * its own version type to the base assignment contract.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentAssignmentToService extends EquipmentAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<EquipmentAssignmentToServiceVersion> {

    public static EntityField _serviceConsumer = new EntityField(EquipmentAssignmentToService.class, "serviceConsumer");
    public static EntityField _versions = new EntityField(EquipmentAssignmentToService.class, "versions");

    public Service getServiceConsumer();
    public void setServiceConsumer(Service value);

    @Override
    public void setConsumer(Persistent value);

    /**
     * Returns Service through a covariant override. setConsumer keeps the wider Persistent
     * parameter because Java has no narrowed override of a parameter type.
     */
    @Override
    public Service getConsumer();

}
