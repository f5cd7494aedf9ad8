/*
 * Role type for network edges: it is the element type of NetworkEdge.getInvRoles, and
 * getRoleEnabled links back to a NetworkEdge.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface NetworkEdgeRole extends InventoryRole, Cloneable
{
	EntityField _roleEnabled = new EntityField(NetworkEdgeRole.class, "roleEnabled");

	Object clone();

	NetworkEdge getRoleEnabled();

	void setRoleEnabled(NetworkEdge roleEnabled);
}
