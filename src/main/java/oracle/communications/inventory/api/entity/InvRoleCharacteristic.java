/*
 * Declares one characteristic value attached to an inventory role: a name, value and label, the
 * InventoryRole that owns it and the CharacteristicSpecification that defines it. It is
 * persistent, time-bound, trackable and cloneable, and also a CharValue, so the same instance can
 * be handled through that shared contract. Each EntityField constant names one property as a
 * string and is typed to match the value of its getter and setter pair.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface InvRoleCharacteristic extends Serializable, Persistent,
      TimeBound, Trackable, CharValue, Cloneable {

   /**
    * Attribute to retrieve type {@code String}
    */
   EntityField<InvRoleCharacteristic, String> _name = new EntityField<InvRoleCharacteristic, String>(
         InvRoleCharacteristic.class, "name");

   /**
    * Attribute to retrieve type {@code String}
    */

   EntityField<InvRoleCharacteristic, String> _value = new EntityField<InvRoleCharacteristic, String>(
         InvRoleCharacteristic.class, "value");

   /**
    * Attribute to retrieve type {@code String}
    */

   EntityField<InvRoleCharacteristic, String> _label = new EntityField<InvRoleCharacteristic, String>(
         InvRoleCharacteristic.class, "label");

   /**
    * Attribute to retrieve type {@link InventoryRole}
    */

   EntityField<InvRoleCharacteristic, InventoryRole> _charOwner = new EntityField<InvRoleCharacteristic, InventoryRole>(
         InvRoleCharacteristic.class, "charOwner");

   /**
    * Attribute to retrieve type {@link CharacteristicSpecification}
    */

   EntityField<InvRoleCharacteristic, CharacteristicSpecification> _characteristicSpecification = new EntityField<InvRoleCharacteristic, CharacteristicSpecification>(
         InvRoleCharacteristic.class, "characteristicSpecification");

   /**
    * Return clone of this {@link InvRoleCharacteristic}
    * 
    * @return {@code Object}
    */
   public Object clone();

   /**
    * Gets the concrete class of this {@link InvRoleCharacteristic}
    * 
    * @return {@code Class}
    */
   public Class getEntityType();

   public Identifier makeIdentifier();

   /**
    * The abstract modifier is implicit for interface methods, so these declarations behave the
    * same as the other members.
    */
   public abstract String getName();

   public abstract void setName(String value);

   public abstract String getValue();

   public abstract void setValue(String value);

   public abstract String getLabel();

   public abstract void setLabel(String value);

   /**
    * The owner is typed InventoryRole, matching the _charOwner constant, so a characteristic links
    * to a single role through this pair.
    */
   public abstract InventoryRole getCharOwner();

   public abstract void setCharOwner(InventoryRole value);

   public abstract CharacteristicSpecification getCharacteristicSpecification();

   public abstract void setCharacteristicSpecification(
         CharacteristicSpecification value);

   /**
    * T comes from the caller's assignment and is erased at run time, so a value of another type
    * fails with a ClassCastException where the result is used rather than inside this method.
    */
   public <T> T getExtendedAttribute(String entityFieldName);

   public Object setExtendedAttribute(String extendedAttributeName,
         Object extendedAttributeValue);
}
