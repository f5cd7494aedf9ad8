/*
 * Declares one item in a service configuration version: a name, value, label, numeric id, type and
 * action, its own characteristics, and a specification. Items form a tree through a single parent
 * and an ordered child list, and separately link to one dependency parent and one dependency
 * child. An item may point to an assignment or a reference. It exposes maps from consumable
 * resources to assignment states and from referenceable entities to reference states. Several
 * setters are overloaded with both service-specific and generic inventory types.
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

public abstract interface ServiceConfigurationItem extends BusinessInteractionItem, CharacteristicExtensible<ServiceConfigurationItemCharacteristic>, InventoryConfigurationItem, Cloneable
{
  public static final EntityField _name = new EntityField(ServiceConfigurationItem.class, "name");
  public static final EntityField _value = new EntityField(ServiceConfigurationItem.class, "value");
  public static final EntityField _configItemId = new EntityField(ServiceConfigurationItem.class, "configItemId");
  public static final EntityField _label = new EntityField(ServiceConfigurationItem.class, "label");
  public static final EntityField _configType = new EntityField(ServiceConfigurationItem.class, "configType");
  public static final EntityField _configAction = new EntityField(ServiceConfigurationItem.class, "configAction");
  public static final EntityField _characteristics = new EntityField(ServiceConfigurationItem.class, "characteristics");
  public static final EntityField _configuration = new EntityField(ServiceConfigurationItem.class, "configuration");
  public static final EntityField _configSpec = new EntityField(ServiceConfigurationItem.class, "configSpec");
  /**
   * Tree links and dependency links are separate properties: a child list plus one parent, versus
   * exactly one dependency parent and one dependency child.
   */
  public static final EntityField _parentConfigItem = new EntityField(ServiceConfigurationItem.class, "parentConfigItem");
  public static final EntityField _childConfigItems = new EntityField(ServiceConfigurationItem.class, "childConfigItems");
  public static final EntityField _depChildConfigItem = new EntityField(ServiceConfigurationItem.class, "depChildConfigItem");
  public static final EntityField _depParentConfigItem = new EntityField(ServiceConfigurationItem.class, "depParentConfigItem");

  public abstract Object clone();

  public abstract String getName();

  public abstract void setName(String name);

  public abstract String getValue();

  public abstract void setValue(String value);

  public abstract long getConfigItemId();

  public abstract void setConfigItemId(long configItemId);

  public abstract String getLabel();

  public abstract void setLabel(String label);

  public abstract ConfigurationType getConfigType();

  public abstract void setConfigType(ConfigurationType configType);

  public abstract ConfigurationItemAction getConfigAction();

  public abstract void setConfigAction(ConfigurationItemAction configAction);

  public abstract Set<ServiceConfigurationItemCharacteristic> getCharacteristics();

  public abstract void setCharacteristics(Set<ServiceConfigurationItemCharacteristic> characteristics);

  public abstract ServiceConfigurationVersion getConfiguration();

  public abstract void setConfiguration(ServiceConfigurationVersion configuration);

  public abstract InventoryConfigurationSpec getConfigSpec();

  public abstract void setConfigSpec(InventoryConfigurationSpec configSpec);

  public abstract ServiceConfigurationItem getParentConfigItem();

  public abstract void setParentConfigItem(ServiceConfigurationItem parentConfigItem);

  public abstract List<ServiceConfigurationItem> getChildConfigItems();

  public abstract void setChildConfigItems(List<ServiceConfigurationItem> childConfigItems);

  public abstract ServiceConfigurationItem getDepChildConfigItem();

  public abstract void setDepChildConfigItem(ServiceConfigurationItem depChildConfigItem);

  public abstract ServiceConfigurationItem getDepParentConfigItem();

  public abstract void setDepParentConfigItem(ServiceConfigurationItem depParentConfigItem);

  public abstract Specification getSpecification();

  /**
   * Java picks a setConfiguration overload by the argument's static type at compile time. A
   * reference typed InventoryConfigurationVersion always reaches this overload, whatever its
   * runtime class.
   */
  public abstract void setConfiguration(InventoryConfigurationVersion configuration);

  public abstract Persistent getAssignment();

  /**
   * IllegalAccessException is checked, so callers must catch or declare it; setReference below has
   * the same contract.
   */
  public abstract void setAssignment(Persistent assignment)
    throws IllegalAccessException;

  public abstract Persistent getReference();

  public abstract void setReference(Persistent reference)
    throws IllegalAccessException;

  public abstract boolean assignmentReferences(Persistent entity);

  public abstract String getAssignmentClass();

  public abstract void setAssignmentClass(String assignmentClass);

  public abstract long getAssignmentRef();

  public abstract void setAssignmentRef(long assignmentRef);

  /**
   * Because ServiceConfigurationItem extends InventoryConfigurationItem, a
   * ServiceConfigurationItem-typed argument picks the narrower overload above. Only an
   * InventoryConfigurationItem-typed one reaches this overload, and the same holds for the two
   * dependency setters below.
   */
  public abstract void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

  /**
   * The wildcard accepts a Set of any CharValue subtype, for example
   * Set<ServiceConfigurationItemCharacteristic> or Set<ServiceCharacteristic>, whereas
   * setCharacteristics takes only the former.
   */
  public abstract void setEntityCharacteristics(Set<? extends CharValue> characteristics);

  public abstract void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);

  public abstract void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);

  /**
   * Keys are interfaces, so any ConsumableResource, a Service among them, can map to an
   * AssignmentState.
   */
  public abstract Map<ConsumableResource, AssignmentState> getAssignmentsMap();

  /**
   * Keys are ConfigurationReferenceEnabled, which Service also implements. The values share the
   * ConfigurationReferenceState type used as ServiceConfigurationReference's admin state.
   */
  public abstract Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();

  public abstract ConfigItemOptionType getConfigItemOptionType();

  /**
   * A String-keyed view over the same characteristic type as getCharacteristics.
   * resetCharacteristicMap and makeCharacteristicInstance are bound to
   * ServiceConfigurationItemCharacteristic through CharacteristicExtensible.
   */
  public abstract Map<String, ServiceConfigurationItemCharacteristic> getCharacteristicMap();

  public abstract void resetCharacteristicMap();

  public abstract ServiceConfigurationItemCharacteristic makeCharacteristicInstance();
}
