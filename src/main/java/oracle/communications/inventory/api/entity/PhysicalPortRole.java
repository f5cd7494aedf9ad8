/*
 * Binds an inventory role to the physical port that carries it, through the roleEnabled
 * back-reference.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A physical port role.
 * @see oracle.communications.inventory.api.entity.common.RoleEnabled
 */
public abstract interface PhysicalPortRole
  extends InventoryRole, Cloneable
 {
  /**
   * Has no public modifier, but interface fields are implicitly public, static and final, so it is
   * as visible as the other constants.
   */
  static final EntityField _roleEnabled = new EntityField(PhysicalPortRole.class, "roleEnabled");

  @Override
  public abstract Object clone();

  public abstract PhysicalPort getRoleEnabled();

  public abstract void setRoleEnabled(PhysicalPort paramPhysicalPort);
}
