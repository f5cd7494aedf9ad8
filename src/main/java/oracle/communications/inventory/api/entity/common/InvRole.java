package oracle.communications.inventory.api.entity.common;

/**
 * A role played by a role-enabled entity of type T.
 */
public interface InvRole<T> {

	public void setRoleEnabled(RoleEnabled roleEnabled);
}
