/*
 * Declares a role that extends InventoryRole with a roleEnabled link to the PhysicalDevice it
 * applies to, plus a public clone for copying through this type.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalDeviceRole extends InventoryRole, Cloneable
{
	public final static EntityField _roleEnabled = new EntityField(PhysicalDeviceRole.class, "roleEnabled");

	public Object clone();

	public PhysicalDevice getRoleEnabled();
	public void setRoleEnabled( PhysicalDevice roleEnabled );

}
