/*
 * Declares a resource specification that is also a consumable entity specification. It adds one
 * boolean attribute, consumableMayBeShared, read and written through a getter/setter pair.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalPortSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable
{
   /**
    * Descriptor tying this interface to the consumableMayBeShared attribute name.
    */
   public static final EntityField _consumableMayBeShared =  new EntityField(PhysicalPortSpecification.class, "consumableMayBeShared");

   public boolean getConsumableMayBeShared();
   public void setConsumableMayBeShared(boolean bool);
}
