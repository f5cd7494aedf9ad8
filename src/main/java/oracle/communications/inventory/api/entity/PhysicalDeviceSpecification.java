/*
 * Declares the specification of a physical device. It adds one boolean, consumableMayBeShared,
 * with a getter and setter, to ResourceSpecification and ConsumableEntitySpecification.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalDeviceSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable
{

	public final static EntityField _consumableMayBeShared = new EntityField(PhysicalDeviceSpecification.class, "consumableMayBeShared");

	public boolean getConsumableMayBeShared();

	public void setConsumableMayBeShared( boolean consumableMayBeShared );

}
