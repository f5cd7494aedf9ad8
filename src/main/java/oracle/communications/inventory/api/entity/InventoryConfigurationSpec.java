/*
 * Extends Specification with configuration settings: a ConfigurationType, activation and sharing
 * flags, a path, an option type and the set of InventoryConfigSpecOption entries that can be
 * chosen. Each EntityField constant names a property string and is typed to match its accessor
 * pair.
 */
package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.platform.persistence.impl.EntityField;

public interface InventoryConfigurationSpec extends Specification, Cloneable {

   /**
    * The configType represents an extension of the entity to clarify the mechanism for assigning the configuration to the target entity.
    */

   EntityField<InventoryConfigurationSpec, ConfigurationType> _configType = new EntityField<InventoryConfigurationSpec, ConfigurationType>(
         InventoryConfigurationSpec.class, "configType");
   /**
    * Typed Boolean, but getActivationParameter and setActivationParameter use primitive boolean,
    * so null cannot pass through them; the same holds for _sharedBySpecs.
    */
   EntityField<InventoryConfigurationSpec, Boolean> _activationParameter = new EntityField<InventoryConfigurationSpec, Boolean>(InventoryConfigurationSpec.class, "activationParameter");
   EntityField<InventoryConfigurationSpec, Boolean> _sharedBySpecs = new EntityField<InventoryConfigurationSpec, Boolean>(
         InventoryConfigurationSpec.class, "sharedBySpecs");
   EntityField<InventoryConfigurationSpec, String> _path = new EntityField<InventoryConfigurationSpec, String>(
         InventoryConfigurationSpec.class, "path");
   EntityField<InventoryConfigurationSpec, ConfigItemOptionType> _itemOptionType = new EntityField<InventoryConfigurationSpec, ConfigItemOptionType>(
         InventoryConfigurationSpec.class, "itemOptionType");
   /**
    * Holds a Set of options, matching getOptions and setOptions; each option in turn points to a
    * spec through its own configSpec field.
    */
   EntityField<InventoryConfigurationSpec, Set<InventoryConfigSpecOption>> _options = new EntityField<InventoryConfigurationSpec, Set<InventoryConfigSpecOption>>(
         InventoryConfigurationSpec.class, "options");

   // configType

   ConfigurationType getConfigType();

   void setConfigType(ConfigurationType configType);

   // activationParameter

   boolean getActivationParameter();

   void setActivationParameter(boolean value);

   // sharedBySpecs

   boolean getSharedBySpecs();

   void setSharedBySpecs(boolean value);

   // path

   String getPath();

   void setPath(String value);

   // itemOptionType

   ConfigItemOptionType getItemOptionType();

   void setItemOptionType(ConfigItemOptionType value);

   // options

   Set<InventoryConfigSpecOption> getOptions();

   void setOptions(Set<InventoryConfigSpecOption> options);
}
