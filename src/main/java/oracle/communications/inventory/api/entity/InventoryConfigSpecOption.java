/*
 * Describes one selectable option of a configuration specification, carrying an integer sequence,
 * a default flag and partition, owner and permissions strings. getConfigSpec refers to an
 * InventoryConfigurationSpec, the type whose getOptions returns a set of these options. Unlike its
 * neighbouring entities it extends neither Cloneable nor TimeBound and declares no clone method.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface InventoryConfigSpecOption extends Serializable, Persistent,
      Trackable, AccessControlled {

   EntityField<InventoryConfigSpecOption, Integer> _sequence = new EntityField<InventoryConfigSpecOption, Integer>(
         InventoryConfigSpecOption.class, "sequence");

   EntityField<InventoryConfigSpecOption, Boolean> _defaultOption = new EntityField<InventoryConfigSpecOption, Boolean>(
         InventoryConfigSpecOption.class, "defaultOption");

   EntityField<InventoryConfigSpecOption, String> _partition = new EntityField<InventoryConfigSpecOption, String>(
         InventoryConfigSpecOption.class, "partition");

   EntityField<InventoryConfigSpecOption, String> _owner = new EntityField<InventoryConfigSpecOption, String>(
         InventoryConfigSpecOption.class, "owner");

   EntityField<InventoryConfigSpecOption, String> _permissions = new EntityField<InventoryConfigSpecOption, String>(
         InventoryConfigSpecOption.class, "permissions");

   EntityField<InventoryConfigSpecOption, InventoryConfigurationSpec> _configSpec = new EntityField<InventoryConfigSpecOption, InventoryConfigurationSpec>(
         InventoryConfigSpecOption.class, "configSpec");

   Class getEntityType();

   public Identifier makeIdentifier();

   /**
    * The getter and setter take a primitive int while _sequence is typed Integer, so a null
    * sequence cannot be passed through setSequence.
    */
   int getSequence();

   void setSequence(int value);

   /**
    * Primitive boolean accessors mean the default flag can only be true or false here, even though
    * _defaultOption is typed Boolean.
    */
   boolean getDefaultOption();

   void setDefaultOption(boolean value);

   String getPartition();

   void setPartition(String value);

   String getOwner();

   void setOwner(String value);

   String getPermissions();

   void setPermissions(String value);

   InventoryConfigurationSpec getConfigSpec();

   void setConfigSpec(InventoryConfigurationSpec value);

   <T> T getExtendedAttribute(String entityFieldName);

   Object setExtendedAttribute(String extendedAttributeName,
         Object extendedAttributeValue);

   /**
    * Only a getter is declared, so the display name cannot be set through this interface.
    */
   String getDisplayName();
}
