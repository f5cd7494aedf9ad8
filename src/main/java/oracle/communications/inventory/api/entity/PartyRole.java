package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PartyRole entity.
 *
 */
public interface PartyRole extends InventoryRole, Cloneable {
    public static final EntityField _roleEnabled =
            new EntityField(PartyRole.class, "roleEnabled");

    /**
     * Create a clone of this object
     */
    Object clone();

    /**
     * Narrows the role-enabled end to Party.
     */
    Party getRoleEnabled();

    void setRoleEnabled(Party roleEnabled);
}
