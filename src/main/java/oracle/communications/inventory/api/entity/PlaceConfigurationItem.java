/*
 * Declares one node in a place's configuration tree. Each node is a named item with a string
 * value, a label, a type and an action, and it belongs to a PlaceConfigurationVersion and a
 * configuration spec. Nodes link to a parent, to an ordered list of children, and to one
 * dependency item in each direction. Characteristics are held as a Set and can also be read
 * through a String-keyed map, which has its own reset call. The item can also point at an assigned
 * entity and a referenced entity, both typed as Persistent. Several setters also take the wider
 * common-API types, so code written against InventoryConfigurationItem can call them.
 */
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

public abstract interface PlaceConfigurationItem
  extends BusinessInteractionItem, CharacteristicExtensible<PlaceConfigurationItemCharacteristic>, InventoryConfigurationItem, Cloneable
{
  /**
   * Each constant pairs this interface with a property name that matches an accessor pair without
   * its get/set prefix, for example "configItemId" with getConfigItemId and setConfigItemId, so
   * renaming an accessor means updating its string too.
   */
  public static final EntityField _name = new EntityField(PlaceConfigurationItem.class, "name");
  public static final EntityField _value = new EntityField(PlaceConfigurationItem.class, "value");
  public static final EntityField _configItemId = new EntityField(PlaceConfigurationItem.class, "configItemId");
  public static final EntityField _label = new EntityField(PlaceConfigurationItem.class, "label");
  public static final EntityField _configType = new EntityField(PlaceConfigurationItem.class, "configType");
  public static final EntityField _configAction = new EntityField(PlaceConfigurationItem.class, "configAction");
  public static final EntityField _characteristics = new EntityField(PlaceConfigurationItem.class, "characteristics");
  public static final EntityField _configuration = new EntityField(PlaceConfigurationItem.class, "configuration");
  public static final EntityField _configSpec = new EntityField(PlaceConfigurationItem.class, "configSpec");
  public static final EntityField _parentConfigItem = new EntityField(PlaceConfigurationItem.class, "parentConfigItem");
  public static final EntityField _childConfigItems = new EntityField(PlaceConfigurationItem.class, "childConfigItems");
  public static final EntityField _depChildConfigItem = new EntityField(PlaceConfigurationItem.class, "depChildConfigItem");
  public static final EntityField _depParentConfigItem = new EntityField(PlaceConfigurationItem.class, "depParentConfigItem");
  
  /**
   * Object.clone is protected, and extending Cloneable does not change that, so this public
   * redeclaration is what lets callers copy an item through this interface type.
   */
  public abstract Object clone();
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getValue();
  
  public abstract void setValue(String value);
  
  /**
   * The id is a primitive long, so this getter always yields a number and never null.
   */
  public abstract long getConfigItemId();
  
  public abstract void setConfigItemId(long configItemId);
  
  public abstract String getLabel();
  
  public abstract void setLabel(String label);
  
  public abstract ConfigurationType getConfigType();
  
  public abstract void setConfigType(ConfigurationType configType);
  
  public abstract ConfigurationItemAction getConfigAction();
  
  public abstract void setConfigAction(ConfigurationItemAction configAction);
  
  /**
   * This is a Set, so adding a characteristic that equals one already present leaves the set
   * unchanged.
   */
  public abstract Set<PlaceConfigurationItemCharacteristic> getCharacteristics();
  
  public abstract void setCharacteristics(Set<PlaceConfigurationItemCharacteristic> characteristics);
  
  public abstract PlaceConfigurationVersion getConfiguration();
  
  /**
   * This is the narrower overload of setConfiguration. Java picks it whenever the argument's
   * static type is PlaceConfigurationVersion, and also for a bare null literal, because
   * PlaceConfigurationVersion extends InventoryConfigurationVersion and is therefore more
   * specific.
   */
  public abstract void setConfiguration(PlaceConfigurationVersion configuration);
  
  public abstract InventoryConfigurationSpec getConfigSpec();
  
  public abstract void setConfigSpec(InventoryConfigurationSpec configSpec);
  
  /**
   * The parent is a single reference, while the child side below is a list, so one item can have
   * many children but only one parent.
   */
  public abstract PlaceConfigurationItem getParentConfigItem();
  
  /**
   * Passing a bare null picks this overload over the InventoryConfigurationItem one, since
   * PlaceConfigurationItem extends that type and is more specific.
   */
  public abstract void setParentConfigItem(PlaceConfigurationItem parentConfigItem);
  
  /**
   * Children come back as a List, so they keep an order and may repeat, unlike the characteristic
   * Set.
   */
  public abstract List<PlaceConfigurationItem> getChildConfigItems();
  
  public abstract void setChildConfigItems(List<PlaceConfigurationItem> childConfigItems);
  
  /**
   * The dependency links hold one item in each direction, not a collection.
   */
  public abstract PlaceConfigurationItem getDepChildConfigItem();
  
  /**
   * As with the parent setter, an argument typed as PlaceConfigurationItem, or a bare null, binds
   * here rather than to the InventoryConfigurationItem overload.
   */
  public abstract void setDepChildConfigItem(PlaceConfigurationItem depChildConfigItem);
  
  public abstract PlaceConfigurationItem getDepParentConfigItem();
  
  public abstract void setDepParentConfigItem(PlaceConfigurationItem depParentConfigItem);
  
  /**
   * This returns the general Specification type, while getConfigSpec above returns the narrower
   * InventoryConfigurationSpec.
   */
  public abstract Specification getSpecification();
  
  /**
   * This wider overload is reached only when the caller's argument is typed as the common
   * InventoryConfigurationVersion rather than PlaceConfigurationVersion.
   */
  public abstract void setConfiguration(InventoryConfigurationVersion configuration);
  
  public abstract Persistent getAssignment();
  
  /**
   * It declares the checked IllegalAccessException, so every caller must catch it or declare it.
   * getAssignment declares no exception.
   */
  public abstract void setAssignment(Persistent assignment)
    throws IllegalAccessException;
  
  public abstract Persistent getReference();
  
  /**
   * Like setAssignment, this throws the checked IllegalAccessException, so callers must handle it.
   */
  public abstract void setReference(Persistent reference)
    throws IllegalAccessException;
  
  public abstract boolean assignmentReferences(Persistent entity);
  
  public abstract String getAssignmentClass();
  
  public abstract void setAssignmentClass(String assignmentClass);
  
  public abstract long getAssignmentRef();
  
  public abstract void setAssignmentRef(long assignmentRef);
  
  /**
   * This overload and the two dependency overloads below accept the common item type. An argument
   * typed as PlaceConfigurationItem still binds to the narrower setters declared earlier.
   */
  public abstract void setParentConfigItem(InventoryConfigurationItem parentConfigItem);
  
  /**
   * The bounded wildcard accepts a Set of any CharValue subtype, such as
   * Set<PlaceConfigurationItemCharacteristic>. setCharacteristics, by contrast, accepts only that
   * exact Set type, because Java generics are invariant.
   */
  public abstract void setEntityCharacteristics(Set<? extends CharValue> characteristics);
  
  public abstract void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);
  
  public abstract void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);
  
  /**
   * A Map holds at most one AssignmentState per ConsumableResource key. getReferencesMap below
   * likewise holds one state per referenced entity.
   */
  public abstract Map<ConsumableResource, AssignmentState> getAssignmentsMap();
  
  public abstract Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();
  
  public abstract ConfigItemOptionType getConfigItemOptionType();
  
  /**
   * Keys are Strings, and a Map keeps one value per key, so two characteristics mapping to the
   * same key cannot both appear here.
   */
  public abstract Map<String, PlaceConfigurationItemCharacteristic> getCharacteristicMap();
  
  /**
   * It takes no argument and returns nothing, so it acts only on the item's own state.
   */
  public abstract void resetCharacteristicMap();
  
  /**
   * The return type is the characteristic interface this item's Set and map use, so callers get an
   * instance without naming an implementing class.
   */
  public abstract PlaceConfigurationItemCharacteristic makeCharacteristicInstance();
}
