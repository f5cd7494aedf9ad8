/*
 * Declares an InventoryRole taken on by a GeographicPlace, which is held in the roleEnabled
 * attribute. A public clone lets the role be copied through this interface.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Inventory role enabled by a GeographicPlace.
 *
 * @see GeographicPlace
 */
public interface PlaceRole extends InventoryRole, Cloneable
{
    public static final EntityField _roleEnabled = new EntityField(PlaceRole.class, "roleEnabled");

    public Object clone();

    public GeographicPlace getRoleEnabled();

    public void setRoleEnabled(GeographicPlace roleEnabled);
}
