package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Specifies the interface of the MediaStreamSpecification entity.
 */
public interface MediaStreamSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {

    // Accessor for Attribute: consumableMayBeShared
    static final EntityField _consumableMayBeShared = new EntityField(MediaStreamSpecification.class, "consumableMayBeShared");

    /**
     * Accesses the att: consumableMayBeShared
     *
     * @return the getConsumableMayBeShared return value
     */
    public boolean getConsumableMayBeShared();

    /**
     * Accesses the att: consumableMayBeShared.
     *
     * @param consumableMayBeShared the new consumableMayBeShared value
     */
    public void setConsumableMayBeShared(boolean consumableMayBeShared);

}
