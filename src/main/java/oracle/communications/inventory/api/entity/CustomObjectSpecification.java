package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <b>Custom Object Specification</b>
 * <br/>Represents a kind, description, classification, and common characteristics of an {@link CustomObject Custom Object}.
 */
public interface CustomObjectSpecification extends Specification, ConsumableEntitySpecification,Cloneable 
 {

    /**
     * A primitive boolean, so never null; the accessors keep the get prefix to override
     * ConsumableEntitySpecification and cannot be renamed to is.
     */
    EntityField _consumableMayBeShared = new EntityField(CustomObjectSpecification.class, "consumableMayBeShared");

    @Override
    public boolean getConsumableMayBeShared();

    @Override
    public void setConsumableMayBeShared(boolean value);
}
