/*
 * InventoryRole subtype whose roleEnabled property ties the role to a Pipe, with clone exposed
 * publicly.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface PipeRole extends InventoryRole, Cloneable {

  public static EntityField _roleEnabled = new EntityField(PipeRole.class,"roleEnabled");

  Object clone();

  public Pipe getRoleEnabled();

  public void setRoleEnabled(Pipe roleEnabled);
}
