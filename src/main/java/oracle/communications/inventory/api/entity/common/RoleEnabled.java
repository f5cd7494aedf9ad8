package oracle.communications.inventory.api.entity.common;

import java.util.Set;

/**
 * An entity that can play roles of type T.
 */
public interface RoleEnabled<T> {

	public Set<T> getInvRoles();

	public void setInvRoles(Set<T> invRoles);

	public T makeInvRoleInstance();
}
