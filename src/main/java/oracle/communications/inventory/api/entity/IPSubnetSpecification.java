package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface IPSubnetSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {

    /**
     * Stored as a primitive boolean, so it is never null.
     */
    static final EntityField _consumableMayBeShared =
        new EntityField(IPSubnetSpecification.class, "consumableMayBeShared");

    /**
     * Getter for the field consumableMayBeShared
     *
     * @return Setting whether this resource may be shared
     */
    @Override
    boolean getConsumableMayBeShared();

    /**
     * Setter for the field consumableMayBeShared
     *
     * @param consumableMayBeShared Setting whether this resource may be shared
     */
    @Override
    void setConsumableMayBeShared(boolean consumableMayBeShared);
}
