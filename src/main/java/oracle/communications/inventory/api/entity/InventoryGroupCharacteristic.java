/*
 * Declares one characteristic value held by an inventory group: name, value and label strings, the
 * owning InventoryGroup and the defining CharacteristicSpecification. It is the element type of
 * InventoryGroup's characteristics set and map, and its accessors match those of
 * InvRoleCharacteristic with the owner typed as InventoryGroup. Each EntityField constant names
 * one property and is typed to its getter and setter.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface InventoryGroupCharacteristic extends Serializable,
      Persistent, TimeBound, Trackable, CharValue, Cloneable {

   EntityField<InventoryGroupCharacteristic, String> _name = new EntityField<InventoryGroupCharacteristic, String>(
         InventoryGroupCharacteristic.class, "name");

   EntityField<InventoryGroupCharacteristic, String> _value = new EntityField<InventoryGroupCharacteristic, String>(
         InventoryGroupCharacteristic.class, "value");

   EntityField<InventoryGroupCharacteristic, String> _label = new EntityField<InventoryGroupCharacteristic, String>(
         InventoryGroupCharacteristic.class, "label");

   EntityField<InventoryGroupCharacteristic, InventoryGroup> _charOwner = new EntityField<InventoryGroupCharacteristic, InventoryGroup>(
         InventoryGroupCharacteristic.class, "charOwner");

   EntityField<InventoryGroupCharacteristic, CharacteristicSpecification> _characteristicSpecification = new EntityField<InventoryGroupCharacteristic, CharacteristicSpecification>(
         InventoryGroupCharacteristic.class, "characteristicSpecification");

   /**
    * Redeclared public because Object.clone is protected, so callers holding this interface can
    * copy an instance.
    */
   public Object clone();

   public Class getEntityType();

   public Identifier makeIdentifier();

   public abstract String getName();

   public abstract void setName(String value);

   public abstract String getValue();

   public abstract void setValue(String value);

   public abstract String getLabel();

   public abstract void setLabel(String value);

   /**
    * The owner is a single InventoryGroup reference, matching _charOwner.
    */
   public abstract InventoryGroup getCharOwner();

   public abstract void setCharOwner(InventoryGroup value);

   public abstract CharacteristicSpecification getCharacteristicSpecification();

   public abstract void setCharacteristicSpecification(
         CharacteristicSpecification value);

   /**
    * T is chosen by the caller and erased at run time, so a wrong type shows as a
    * ClassCastException at the call site.
    */
   public <T> T getExtendedAttribute(String entityFieldName);

   public Object setExtendedAttribute(String extendedAttributeName,
         Object extendedAttributeValue);

}
