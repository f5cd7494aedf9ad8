/*
 * Equipment holder specification: a ResourceSpecification that is also a
 * ConsumableEntitySpecification. It adds one boolean, consumableMayBeShared, with its EntityField
 * constant and getter/setter pair.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentHolderSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable
{
	
	public static final EntityField _consumableMayBeShared = new EntityField(EquipmentHolderSpecification.class, "consumableMayBeShared");
    
    public boolean getConsumableMayBeShared();
    
    public void setConsumableMayBeShared(boolean consumableMayBeShared);
}
