/*
 * Declares the persistent contract for one configuration item within a device interface
 * configuration version. Static EntityField constants pair this interface with each persisted
 * property name, and the accessors below read and write those properties. Items nest through one
 * parent link and an ordered child list, and each item can also point to one item it depends on
 * and one that depends on it. Several setters appear twice: once typed to the device interface
 * classes, and once to the general InventoryConfigurationItem and InventoryConfigurationVersion
 * types that the supertypes require.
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

/**
 * An configuration item for a device interface.
 */

public interface DeviceInterfaceConfigurationItem extends BusinessInteractionItem
		,CharacteristicExtensible<DeviceInterfaceConfigurationItemCharacteristic>
, InventoryConfigurationItem
,Cloneable{

	/**
	 * Each string names the property served by the matching accessor pair below, for example
	 * "name" with getName and setName.
	 */
	static final EntityField _name = new EntityField(DeviceInterfaceConfigurationItem.class
			,"name");

	static final EntityField _value = new EntityField(DeviceInterfaceConfigurationItem.class
			,"value");

	static final EntityField _configItemId = new EntityField(DeviceInterfaceConfigurationItem.class
			,"configItemId");

	static final EntityField _label = new EntityField(DeviceInterfaceConfigurationItem.class
			,"label");

	static final EntityField _configType = new EntityField(DeviceInterfaceConfigurationItem.class
			,"configType");

	static final EntityField _configAction = new EntityField(DeviceInterfaceConfigurationItem.class
			,"configAction");

	/**
	 * Refers to the set returned by getCharacteristics, whose element type is fixed by the
	 * CharacteristicExtensible type argument.
	 */
	static final EntityField _characteristics = new EntityField(DeviceInterfaceConfigurationItem.class
			,"characteristics");

	static final EntityField _configuration = new EntityField(DeviceInterfaceConfigurationItem.class
			,"configuration");

	static final EntityField _configSpec = new EntityField(DeviceInterfaceConfigurationItem.class
			,"configSpec");

	/**
	 * Together with _childConfigItems, names the two sides of the item tree: a single parent
	 * reference and a list of children.
	 */
	static final EntityField _parentConfigItem = new EntityField(DeviceInterfaceConfigurationItem.class
			,"parentConfigItem");

	static final EntityField _childConfigItems = new EntityField(DeviceInterfaceConfigurationItem.class
			,"childConfigItems");

	/**
	 * Names the dependency links in each direction; getDepChildConfigItem and
	 * getDepParentConfigItem each return a single item, not a collection.
	 */
	static final EntityField _depChildConfigItem = new EntityField(DeviceInterfaceConfigurationItem.class
			,"depChildConfigItem");

	static final EntityField _depParentConfigItem = new EntityField(DeviceInterfaceConfigurationItem.class
			,"depParentConfigItem");

	/**
	 * Redeclared as public so a copy can be requested through this interface; Object.clone itself
	 * is protected.
	 */
	@Override
	public Object clone() ;

	/**
	 * The configuration item name.
	 */
	@Override
	public String getName() ;

	@Override
	public void setName(String name) ;

	/**
	 * Return the attribute value.
	 */
	@Override
	public String getValue() ;

	@Override
	public void setValue(String value) ;

	/**
	 * Returns the attribute ID.
	 */
	@Override
	public long getConfigItemId() ;

	/**
	 * Takes a primitive long, so the identifier can never be null and callers cannot use null to
	 * signal that it is absent.
	 */
	@Override
	public void setConfigItemId(long configItemId) ;

	/**
	 * Returns the label for this attribute value.
	 */
	@Override
	public String getLabel() ;

	@Override
	public void setLabel(String label) ;

	/**
	 * get config type.
	 */
	@Override
	public ConfigurationType getConfigType() ;

	@Override
	public void setConfigType(ConfigurationType configType) ;

	/**
	 * Returns the action taken on this attribute in the
	 * current configuration version.
	 */
	@Override
	public ConfigurationItemAction getConfigAction() ;

	@Override
	public void setConfigAction(ConfigurationItemAction configAction) ;

	/**
	 * Extendable characteristics set.
	 */
	@Override
	public Set<DeviceInterfaceConfigurationItemCharacteristic> getCharacteristics() ;

	@Override
	public void setCharacteristics(Set<DeviceInterfaceConfigurationItemCharacteristic> characteristics) ;

	/**
	 * Returns the parent configuration version.
	 */
	public DeviceInterfaceConfigurationVersion getConfiguration() ;

	/**
	 * Typed to the device interface version, unlike the overload further down that accepts any
	 * InventoryConfigurationVersion.
	 */
	public void setConfiguration(DeviceInterfaceConfigurationVersion configuration) ;

	/**
	 * Returns the device configuration attribute
	 * specification for the attribute.
	 */
	@Override
	public InventoryConfigurationSpec getConfigSpec() ;

	@Override
	public void setConfigSpec(InventoryConfigurationSpec configSpec) ;

	/**
	 * Returns the parent configuration attribute for this attribute.
	 */
	public DeviceInterfaceConfigurationItem getParentConfigItem() ;

	/**
	 * Accepts only a device interface item; an overload further down accepts the more general
	 * InventoryConfigurationItem.
	 */
	public void setParentConfigItem(DeviceInterfaceConfigurationItem parentConfigItem) ;

	/**
	 * Returns the list of configuration attributes
	 * for which this attribute is a parent.
	 */
	@Override
	public List<DeviceInterfaceConfigurationItem> getChildConfigItems() ;

	public void setChildConfigItems(List<DeviceInterfaceConfigurationItem> childConfigItems) ;

	/**
	 * The device configuration attribute which depends on this attribute.
	 */
	public DeviceInterfaceConfigurationItem getDepChildConfigItem() ;

	public void setDepChildConfigItem(DeviceInterfaceConfigurationItem depChildConfigItem) ;

	/**
	 * The device configuration attribute on which this attribute depends.
	 */
	public DeviceInterfaceConfigurationItem getDepParentConfigItem() ;

	public void setDepParentConfigItem(DeviceInterfaceConfigurationItem depParentConfigItem) ;

	@Override
	public Specification getSpecification() ;

	@Override
	public void setConfiguration(InventoryConfigurationVersion configuration) ;

	@Override
	public Persistent getAssignment() ;

	/**
	 * Declares the checked IllegalAccessException, so every caller must catch or rethrow it;
	 * setReference does the same.
	 */
	@Override
	public void setAssignment(Persistent assignment) throws IllegalAccessException ;

	@Override
	public Persistent getReference() ;

	@Override
	public void setReference(Persistent reference) throws IllegalAccessException ;

	public boolean assignmentReferences(Persistent assignment) ;

	@Override
	public String getAssignmentClass() ;

	@Override
	public void setAssignmentClass(String assignmentClass) ;

	@Override
	public long getAssignmentRef() ;

	@Override
	public void setAssignmentRef(long assignmentRef) ;

	/**
	 * These three overloads take the general InventoryConfigurationItem type, so a caller holding
	 * only that type can still set the links.
	 */
	@Override
	public void setParentConfigItem(InventoryConfigurationItem parentConfigItem) ;

	/**
	 * Accepts a wildcard set of any CharValue subtype, whereas setCharacteristics takes this
	 * item's exact characteristic type.
	 */
	@Override
	public void setEntityCharacteristics(Set<? extends CharValue> characteristics) ;

	@Override
	public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem) ;

	@Override
	public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem) ;

	/**
	 * Both maps key objects to a state value: AssignmentState for consumable resources and
	 * ConfigurationReferenceState for referenced objects.
	 */
	@Override
	public Map<ConsumableResource,AssignmentState> getAssignmentsMap() ;

	@Override
	public Map<ConfigurationReferenceEnabled,ConfigurationReferenceState> getReferencesMap() ;

	@Override
	public ConfigItemOptionType getConfigItemOptionType() ;

	/**
	 * Exposes the characteristics keyed by String, alongside the Set view returned by
	 * getCharacteristics.
	 */
	public Map<String,DeviceInterfaceConfigurationItemCharacteristic> getCharacteristicMap() ;

	public void resetCharacteristicMap() ;

	/**
	 * Makes a new characteristic instance for this item.
	 */
	public DeviceInterfaceConfigurationItemCharacteristic makeCharacteristicInstance() ;

}
