package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Definition for the role.
 */

public interface DeviceInterfaceRole extends InventoryRole
,Cloneable{

	/**
	 * The property name string must stay "roleEnabled" to match getRoleEnabled and setRoleEnabled.
	 */
	static final EntityField _roleEnabled = new EntityField(DeviceInterfaceRole.class
			,"roleEnabled");

	/**
	 * Returns Object, so callers cast the copy back to DeviceInterfaceRole.
	 */
	@Override
	public Object clone() ;

	/**
	 * Reference to the entity enabled by this role.
	 */
	public DeviceInterface getRoleEnabled() ;

	public void setRoleEnabled(DeviceInterface roleEnabled) ;

}
