/*
 * Role entity bound to equipment: an InventoryRole whose roleEnabled property holds the Equipment
 * that carries the role, with a public clone.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentRole extends InventoryRole, Cloneable 
{
	
	public static final EntityField _roleEnabled = new EntityField(EquipmentRole.class, "roleEnabled");
    
    public Object clone();
	
	public Equipment getRoleEnabled();
    
    public void setRoleEnabled(Equipment roleEnabled);
}
