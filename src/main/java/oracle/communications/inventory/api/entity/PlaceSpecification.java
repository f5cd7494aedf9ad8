/*
 * Declares the specification type for geographic places. It combines the consumable and consumer
 * specification contracts with two sharing flags and a read-only list of configuration
 * specifications.
 */
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PlaceSpecification extends Specification, ConsumableEntitySpecification, EntityConsumerSpecification, Cloneable
{
    /**
     * Both flags are primitive booleans, so they have no null state. Each is backed by one of
     * these two EntityField constants.
     */
    public static final EntityField _consumableMayBeShared = new EntityField(PlaceSpecification.class, "consumableMayBeShared");
    public static final EntityField _consumerAllowSharedConsumption = new EntityField(PlaceSpecification.class, "consumerAllowSharedConsumption");

    public boolean getConsumableMayBeShared();

    public void setConsumableMayBeShared(boolean consumableMayBeShared);

    public boolean getConsumerAllowSharedConsumption();

    public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption);
    
    /**
     * Only a getter exists for this list, and no EntityField constant names it.
     */
    public List<InventoryConfigurationSpec> getConfigSpecTypeConfig();
}
