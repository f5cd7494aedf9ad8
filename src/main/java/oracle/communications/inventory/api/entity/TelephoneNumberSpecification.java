/*
 * Adds one property, consumableMayBeShared, to ResourceSpecification and
 * ConsumableEntitySpecification. Both accessors carry @Override, so the compiler requires matching
 * declarations in a supertype.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TelephoneNumberSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {

    EntityField _consumableMayBeShared = new EntityField(TelephoneNumberSpecification.class, "consumableMayBeShared");

    @Override
    boolean getConsumableMayBeShared();

    @Override
    void setConsumableMayBeShared(boolean paramConsumableMayBeShared);
}
