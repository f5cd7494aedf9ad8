package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An entity of type Role.
 * This is a placeholder for a role that an  Object instance may hold.
 */
public interface CustomObjectRole extends InventoryRole,Cloneable 
 {

    /**
     * Names the CustomObject that holds this role, matching getRoleEnabled and setRoleEnabled.
     */
    EntityField _roleEnabled = new EntityField(CustomObjectRole.class, "roleEnabled");

    public Object clone();

    public CustomObject getRoleEnabled();

    public void setRoleEnabled(CustomObject value);
}
