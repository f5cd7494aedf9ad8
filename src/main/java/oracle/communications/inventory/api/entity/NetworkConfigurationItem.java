package oracle.communications.inventory.api.entity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of the common {@link InventoryConfigurationItem} interface, representing changes made to a {@link Network}, based on a
 * specific {@link Configuration} update.
 */
@SuppressWarnings("unchecked")
public interface NetworkConfigurationItem
      extends BusinessInteractionItem,
              CharacteristicExtensible<NetworkConfigurationItemCharacteristic>,
              InventoryConfigurationItem,
              Cloneable
{
   /**
    * Each string names the property of the matching accessor pair below. Renaming a property means
    * changing its string too.
    */
   public static final EntityField _name = new EntityField(NetworkConfigurationItem.class, "name");
   public static final EntityField _value = new EntityField(NetworkConfigurationItem.class, "value");
   public static final EntityField _configItemId = new EntityField(NetworkConfigurationItem.class, "configItemId");
   public static final EntityField _label = new EntityField(NetworkConfigurationItem.class, "label");
   public static final EntityField _configType = new EntityField(NetworkConfigurationItem.class, "configType");
   public static final EntityField _configAction = new EntityField(NetworkConfigurationItem.class, "configAction");
   /**
    * Typed as a Set, so the characteristics carry no order and no duplicates.
    */
   public static final EntityField _characteristics = new EntityField(NetworkConfigurationItem.class, "characteristics");

   /**
    * Binds to the NetworkConfigurationVersion instance of this configuration item.
    */
   public static final EntityField _configuration = new EntityField(NetworkConfigurationItem.class, "configuration");
   /**
    * Holds an InventoryConfigurationSpec, a narrower type than the Specification returned by
    * getSpecification below.
    */
   public static final EntityField _configSpec = new EntityField(NetworkConfigurationItem.class, "configSpec");

   /**
    * Binds to the parent NetworkConfigurationItem instance of this configuration item.
    */
   public static final EntityField _parentConfigItem = new EntityField(NetworkConfigurationItem.class, "parentConfigItem");
   /**
    * A List, so child items keep an order and may repeat. This differs from the Set used for
    * characteristics.
    */
   public static final EntityField _childConfigItems = new EntityField(NetworkConfigurationItem.class, "childConfigItems");

   /**
    * A single item, not a collection, unlike _childConfigItems. _depParentConfigItem is likewise a
    * single item.
    */
   public static final EntityField _depChildConfigItem = new EntityField(NetworkConfigurationItem.class, "depChildConfigItem");

   public static final EntityField _depParentConfigItem = new EntityField(NetworkConfigurationItem.class, "depParentConfigItem");


   /**
    * Redeclared public because Object.clone is protected. The result is an Object and must be
    * cast.
    */
   public Object clone();

   /**
    * Returns the name of this {@link NetworkConfigurationItem}.
    *
    * @return the name of this {@link NetworkConfigurationItem}.
    */
   public String getName();


   /**
    * Sets the name of this {@link NetworkConfigurationItem}.
    *
    * @param name the name of this {@link NetworkConfigurationItem}.
    */
   public void setName(String name);


   /**
    * Returns the value of this {@link NetworkConfigurationItem}.
    *
    * @return the value of this {@link NetworkConfigurationItem}.
    */
   public String getValue();


   /**
    * Sets the value of this {@link NetworkConfigurationItem}.
    *
    * @param value the value of this {@link NetworkConfigurationItem}.
    */
   public void setValue(String value);


   /**
    * Returns the identification of this {@link NetworkConfigurationItem} within the network configuration.
    *
    * @return the identification of this {@link NetworkConfigurationItem} within the network configuration.
    */
   public long getConfigItemId();


   /**
    * Sets the identification of this {@link NetworkConfigurationItem} within the network configuration.
    *
    * @param configItemId of this {@link NetworkConfigurationItem}.
    */
   public void setConfigItemId(long configItemId);


   /**
    * Returns the label of this {@link NetworkConfigurationItem}.
    *
    * @return the label of this {@link NetworkConfigurationItem}.
    */
   public String getLabel();


   /**
    * Sets the label of this {@link NetworkConfigurationItem}.
    *
    * @param label of this {@link NetworkConfigurationItem}.
    */
   public void setLabel(String label);


   /**
    * Returns the configuration type of this {@link NetworkConfigurationItem}.
    *
    * @return the configuration type of this {@link NetworkConfigurationItem}.
    */
   public ConfigurationType getConfigType();


   /**
    * Sets the configuration type of this {@link NetworkConfigurationItem}.
    *
    * @param type the configuration type of this {@link NetworkConfigurationItem}.
    */
   public void setConfigType(ConfigurationType type);


   /**
    * Returns the {@link ConfigurationItemAction}, the action to be taken on this {@link NetworkConfigurationItem}.
    *
    * @return the {@link ConfigurationItemAction}, the action to be taken on this {@link NetworkConfigurationItem}.
    */
   public ConfigurationItemAction getConfigAction();


   /**
    * Sets the {@link ConfigurationItemAction}, the action to be taken on this {@link NetworkConfigurationItem}.
    *
    * @param action the action to be taken on this {@link NetworkConfigurationItem}.
    */
   public void setConfigAction(ConfigurationItemAction action);


   /**
    * Retrieves a set of {@link NetworkConfigurationItemCharacteristic},characteristics related to a configuration item.
    *
    * @return a set of {@link NetworkConfigurationItemCharacteristic}, characteristics related to a configuration item.
    */
   public Set<NetworkConfigurationItemCharacteristic> getCharacteristics();


   /**
    * Sets a set of {@link NetworkConfigurationItemCharacteristic},characteristics related to a configuration item.
    *
    * @param characteristics a set of {@link NetworkConfigurationItemCharacteristic}, characteristics related to a
    * configuration item.
    */
   public void setCharacteristics(Set<NetworkConfigurationItemCharacteristic> characteristics);


   /**
    * Returns the NetworkConfigurationVersion instance containing this item.
    *
    * @return the NetworkConfigurationVersion instance containing this item.
    */
   public NetworkConfigurationVersion getConfiguration();


   /**
    * Sets the NetworkConfigurationVersion instance containing this item.
    *
    * @param config the NetworkConfigurationVersion instance containing this item.
    */
   public void setConfiguration(NetworkConfigurationVersion config);


   /**
    * Retrieves the {@link InventoryConfigurationSpec} associated with this configuration item.
    *
    * @return the {@link InventoryConfigurationSpec} .
    */
   public InventoryConfigurationSpec getConfigSpec();


   /**
    * Sets an {@link InventoryConfigurationSpec} to be associated with this configuration item.
    *
    * @param configSpec the {@link InventoryConfigurationSpec}.
    */
   public void setConfigSpec(InventoryConfigurationSpec configSpec);


   /**
    * Retrieves the parent {@link NetworkConfigurationItem} of this item.
    *
    * @return the parent {@link NetworkConfigurationItem} of this item.
    */
   public NetworkConfigurationItem getParentConfigItem();


   /**
    * Sets the parent {@link NetworkConfigurationItem} of this item.
    *
    * @param parentConfigItem the parent {@link NetworkConfigurationItem} of this item.
    */
   public void setParentConfigItem(NetworkConfigurationItem parentConfigItem);


   /**
    * Returns a list of configuration items.
    *
    * @return the list of configuration items .
    */
   public List<NetworkConfigurationItem> getChildConfigItems();


   /**
    * Sets a list of configuration items.
    *
    * @param items the list of configuration items.
    */
   public void setChildConfigItems(List<NetworkConfigurationItem> items);


   /**
    * Retrieves the dependent child {@link NetworkConfigurationItem} of this item.
    *
    * @return the dependent child {@link NetworkConfigurationItem} of this item.
    */
   public NetworkConfigurationItem getDepChildConfigItem();


   /**
    * Sets the dependent child {@link NetworkConfigurationItem} of this item.
    *
    * @param depChildConfigItem the dependent child {@link NetworkConfigurationItem} of this item.
    */
   public void setDepChildConfigItem(NetworkConfigurationItem depChildConfigItem);


   /**
    * Retrieves the dependent parent {@link NetworkConfigurationItem} of this item.
    *
    * @return the dependent parent {@link NetworkConfigurationItem} of this item.
    */
   public NetworkConfigurationItem getDepParentConfigItem();


   /**
    * Sets the dependent parent {@link NetworkConfigurationItem} of this item.
    *
    * @param depParentConfigItem the dependent parent {@link NetworkConfigurationItem} of this item.
    */
   public void setDepParentConfigItem(NetworkConfigurationItem depParentConfigItem);


   public Specification getSpecification();


   /**
    * Overload choice is made at compile time from the argument's declared type. A reference typed
    * as InventoryConfigurationVersion picks this one. A NetworkConfigurationVersion reference, or
    * a null literal, picks the narrower overload.
    */
   public void setConfiguration(oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion iConfigVersion);


   public Persistent getAssignment();


   /**
    * IllegalAccessException is checked, so every caller must catch or declare it. setReference
    * below does the same.
    */
   public void setAssignment(Persistent assn)
         throws IllegalAccessException;


   public Persistent getReference();


   public void setReference(Persistent ref)
         throws IllegalAccessException;


   public boolean assignmentReferences(Persistent refPer);
   
   /**
    * The assignment class is held as a String and the reference as a long, in accessors declared
    * apart from getAssignment.
    */
   public String getAssignmentClass();
   
   public void setAssignmentClass(String value);
   
   public long getAssignmentRef();
   
   public void setAssignmentRef(long value);

   /**
    * Same overload rule as setConfiguration. A null literal or a NetworkConfigurationItem
    * reference binds to the narrower setParentConfigItem.
    */
   public void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

   public void setEntityCharacteristics(Set<? extends CharValue> inventoryCharacteristics);


   /**
    * Same overload rule: only an argument declared as InventoryConfigurationItem reaches this
    * version.
    */
   public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);


   /**
    * Same overload rule: only an argument declared as InventoryConfigurationItem reaches this
    * version.
    */
   public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);


   /**
    * Keyed by resource, so each resource maps to at most one AssignmentState at a time.
    */
   public Map<ConsumableResource, AssignmentState> getAssignmentsMap();


   /**
    * Keyed by reference, so each reference maps to at most one ConfigurationReferenceState.
    */
   public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();


   public ConfigItemOptionType getConfigItemOptionType();


   /**
    * Keyed by String, so characteristics sharing a key cannot all appear here. getCharacteristics,
    * by contrast, returns a Set.
    */
   public Map<String, NetworkConfigurationItemCharacteristic> getCharacteristicMap();


   public void resetCharacteristicMap();


   /**
    * Typed to NetworkConfigurationItemCharacteristic, the element type this interface passes to
    * CharacteristicExtensible.
    */
   public NetworkConfigurationItemCharacteristic makeCharacteristicInstance();


}
