/*
 * Accessors for one item of a configuration version: its spec, label, name, value, type and
 * action, its parent, child and dependency links, and the entity it assigns or references. The
 * assigned entity is reachable either as an object or as a class name plus a numeric ref. Two maps
 * report the AssignmentState of each consumable resource and the ConfigurationReferenceState of
 * each referenced entity.
 */
package oracle.communications.inventory.api.entity.common;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigItemOptionType;
import oracle.communications.inventory.api.entity.ConfigurationItemAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Persistent;

/**
 * An item of a configuration version: it assigns or references one entity.
 */
public interface InventoryConfigurationItem {

	public InventoryConfigurationSpec getConfigSpec();

	public void setConfigSpec(InventoryConfigurationSpec configSpec);

	public String getLabel();

	public void setLabel(String label);

	public String getName();

	public void setName(String name);

	public String getValue();

	public void setValue(String value);

	public Specification getSpecification();

	public long getConfigItemId();

	public void setConfigItemId(long configItemId);

	public ConfigurationType getConfigType();

	public void setConfigType(ConfigurationType configType);

	public ConfigurationItemAction getConfigAction();

	public void setConfigAction(ConfigurationItemAction configAction);

	/**
	 * Returns a raw List, so callers must cast each child item.
	 */
	public List getChildConfigItems();

	public void setConfiguration(InventoryConfigurationVersion configuration);

	public Persistent getAssignment();

	/**
	 * setAssignment and setReference both declare IllegalAccessException, so their callers must
	 * handle it.
	 */
	public void setAssignment(Persistent assignment) throws IllegalAccessException;

	public Persistent getReference();

	public void setReference(Persistent reference) throws IllegalAccessException;

	public String getAssignmentClass();

	public void setAssignmentClass(String assignmentClass);

	/**
	 * A numeric ref that pairs with the class name from getAssignmentClass.
	 */
	public long getAssignmentRef();

	public void setAssignmentRef(long assignmentRef);

	public void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

	/**
	 * Accepts a set of any CharValue subtype.
	 */
	public void setEntityCharacteristics(Set<? extends CharValue> characteristics);

	public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);

	public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);

	/**
	 * Keyed by consumable resource and giving each resource's AssignmentState; getReferencesMap
	 * does the same for referenced entities and their ConfigurationReferenceState.
	 */
	public Map<ConsumableResource, AssignmentState> getAssignmentsMap();

	public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();

	public ConfigItemOptionType getConfigItemOptionType();
}
