/*
 * Extends the resource specification with two boolean properties, one named from the consumable
 * side and one from the consumer side. Each has a matching EntityField and accessor pair.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAccountSpecification extends ResourceSpecification, ConsumableEntitySpecification, EntityConsumerSpecification, Cloneable {

    public final static EntityField _consumableMayBeShared = new EntityField(LogicalDeviceAccountSpecification.class, "consumableMayBeShared");
    public final static EntityField _consumerAllowSharedConsumption = new EntityField(LogicalDeviceAccountSpecification.class, "consumerAllowSharedConsumption");

    /**
     * Both flags are primitive booleans, so they always read as true or false and never as null.
     */
    boolean getConsumableMayBeShared();

    void setConsumableMayBeShared(boolean value);
    
    boolean getConsumerAllowSharedConsumption();

    void setConsumerAllowSharedConsumption(boolean value);
}
