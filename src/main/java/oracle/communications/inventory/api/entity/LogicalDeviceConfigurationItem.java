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
 *The logical device configuration item
 */
public interface LogicalDeviceConfigurationItem extends BusinessInteractionItem, CharacteristicExtensible<LogicalDeviceConfigurationItemCharacteristic>, InventoryConfigurationItem, Cloneable {

    /**
     * Each constant pairs this interface with a property name string, and the string matches the
     * accessor pair declared below, for example "configItemId" with getConfigItemId and
     * setConfigItemId. The compiler does not check the string, so rename both together.
     */
    public static final EntityField _name = new EntityField(LogicalDeviceConfigurationItem.class, "name"); //$NON-NLS-1$
    public static final EntityField _value = new EntityField(LogicalDeviceConfigurationItem.class, "value"); //$NON-NLS-1$
    public static final EntityField _configItemId = new EntityField(LogicalDeviceConfigurationItem.class, "configItemId"); //$NON-NLS-1$
    public static final EntityField _label = new EntityField(LogicalDeviceConfigurationItem.class, "label"); //$NON-NLS-1$
    public static final EntityField _configType = new EntityField(LogicalDeviceConfigurationItem.class, "configType"); //$NON-NLS-1$
    public static final EntityField _configAction = new EntityField(LogicalDeviceConfigurationItem.class, "configAction"); //$NON-NLS-1$
    public static final EntityField _characteristics = new EntityField(LogicalDeviceConfigurationItem.class, "characteristics"); //$NON-NLS-1$
    public static final EntityField _configuration = new EntityField(LogicalDeviceConfigurationItem.class, "configuration"); //$NON-NLS-1$
    public static final EntityField _configSpec = new EntityField(LogicalDeviceConfigurationItem.class, "configSpec"); //$NON-NLS-1$
    public static final EntityField _parentConfigItem = new EntityField(LogicalDeviceConfigurationItem.class, "parentConfigItem"); //$NON-NLS-1$
    public static final EntityField _childConfigItems = new EntityField(LogicalDeviceConfigurationItem.class, "childConfigItems"); //$NON-NLS-1$
    public static final EntityField _depChildConfigItem = new EntityField(LogicalDeviceConfigurationItem.class, "depChildConfigItem"); //$NON-NLS-1$
    public static final EntityField _depParentConfigItem = new EntityField(LogicalDeviceConfigurationItem.class, "depParentConfigItem"); //$NON-NLS-1$

    /**
     * Declaring a public clone here lets callers invoke it through an interface reference, because
     * Object.clone is protected and Cloneable alone does not expose it. The result is Object, so
     * callers must cast it.
     */
    @Override
    Object clone();

    /**
     * Get the name
     * @return the name property
     */
    @Override
    String getName();

    /**
     * Set the name
     * @param name the new name property
     */
    @Override
    void setName(String name);

    /**
     * Get the value
     * @return the value property
     */
    @Override
    String getValue();

    /**
     * Sets the value
     * @param value the new value property
     */
    @Override
    void setValue(String value);

    /**
     * Get the configuration item id
     * @return the configItemId property
     */
    @Override
    long getConfigItemId();

    /**
     * Sets the configuration item id
     * @param configItemId the new configItemId value
     */
    @Override
    void setConfigItemId(long configItemId);

    /**
     * Get the label
     * @return the label property
     */
    @Override
    String getLabel();

    /**
     * Sets the label
     * @param label the new label value
     */
    @Override
    void setLabel(String label);

    /**
     * Gets the configuration item type
     * @return the configType property
     */
    @Override
    ConfigurationType getConfigType();

    /**
     * Sets the configuration item type
     * @param configType the new configType value
     */
    @Override
    void setConfigType(ConfigurationType configType);

    /**
     * Gets the configuration item action
     * @return the configAction property
     */
    @Override
    ConfigurationItemAction getConfigAction();

    /**
     * Sets the configuration item action
     * @param configAction the new configAction value
     */
    @Override
    void setConfigAction(ConfigurationItemAction configAction);

    /**
     * Gets the characteristic set
     * @return the set characteristics property
     */
    @Override
    Set<LogicalDeviceConfigurationItemCharacteristic> getCharacteristics();

    /**
     * Sets the configuration item characteristic set
     * @param characteristics the set of characteristics to associate with the configuration item
     */
    @Override
    void setCharacteristics(Set<LogicalDeviceConfigurationItemCharacteristic> characteristics);

    /**
     * Gets the configuration the configuration item belongs to
     * @return the configuration property
     */
    LogicalDeviceConfigurationVersion getConfiguration();

    /**
     * Sets the configuration the configuration item belongs to
     * @param configuration
     */
    void setConfiguration(LogicalDeviceConfigurationVersion configuration);

    /**
     * Gets the configuration item specification
     * @return the configuration spec property
     */
    @Override
    InventoryConfigurationSpec getConfigSpec();

    /**
     * Sets the configuration item specification
     * @param configSpec the new configSpec value
     */
    @Override
    void setConfigSpec(InventoryConfigurationSpec configSpec);

    /**
     * Gets the parent configuration item
     * @return the parent configuration item property
     */
    LogicalDeviceConfigurationItem getParentConfigItem();

    /**
     * Sets the parent configuration item
     * @param parentConfigItem the new parentConfigItem value
     */
    void setParentConfigItem(LogicalDeviceConfigurationItem parentConfigItem);

    /**
     * Gets the list of child configuration items
     * @return the child configuration items property
     */
    @Override
    List<LogicalDeviceConfigurationItem> getChildConfigItems();

    /**
     * Sets the child configuration item list
     * @param childConfigItems the new childConfigItems value
     */
    void setChildConfigItems(List<LogicalDeviceConfigurationItem> childConfigItems);

    /**
     * Gets the dependent child configuration item
     * @return the dep child configuration item property
     */
    LogicalDeviceConfigurationItem getDepChildConfigItem();

    /**
     * Sets the dependent child configuration item
     * @param depChildConfigItem the new depChildConfigItem value
     */
    void setDepChildConfigItem(LogicalDeviceConfigurationItem depChildConfigItem);

    /**
     * Gets the dependent parent configuration item
     * @return the dep parent configuration item property
     */
    LogicalDeviceConfigurationItem getDepParentConfigItem();

    /**
     * Sets the dependent parent configuration item
     * @param depParentConfigItem the new depParentConfigItem value
     */
    void setDepParentConfigItem(LogicalDeviceConfigurationItem depParentConfigItem);

    /**
     * Returns the general Specification type. This is separate from getConfigSpec, which returns
     * InventoryConfigurationSpec.
     */
    @Override
    Specification getSpecification();

    /**
     * This overloads setConfiguration(LogicalDeviceConfigurationVersion), and Java picks the
     * overload from the argument's static type. An argument typed InventoryConfigurationVersion
     * lands here. An argument typed LogicalDeviceConfigurationVersion, or a bare null, goes to the
     * narrower method.
     */
    @Override
    void setConfiguration(InventoryConfigurationVersion configuration);

    @Override
    Persistent getAssignment();

    /**
     * IllegalAccessException is checked, so every caller of setAssignment must catch or declare
     * it.
     */
    @Override
    void setAssignment(Persistent assignment) throws IllegalAccessException;

    @Override
    Persistent getReference();

    /**
     * Declares the same checked IllegalAccessException as setAssignment.
     */
    @Override
    void setReference(Persistent reference) throws IllegalAccessException;

    boolean assignmentReferences(Persistent entity);

    @Override
    String getAssignmentClass();

    @Override
    void setAssignmentClass(String assignmentClass);

    /**
     * The assignment reference is a primitive long, so unlike getAssignment it can never be null.
     */
    @Override
    long getAssignmentRef();

    @Override
    void setAssignmentRef(long assignmentRef);

    /**
     * Resolution works as for setConfiguration. An argument typed LogicalDeviceConfigurationItem,
     * or a bare null, resolves to setParentConfigItem(LogicalDeviceConfigurationItem). Only an
     * InventoryConfigurationItem-typed argument reaches this one.
     */
    @Override
    void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

    /**
     * The wildcard accepts a Set of any CharValue subtype. setCharacteristics accepts only
     * Set<LogicalDeviceConfigurationItemCharacteristic>.
     */
    @Override
    void setEntityCharacteristics(Set<? extends CharValue> entityCharacteristics);

    /**
     * The same static-type overload resolution as setParentConfigItem applies to both
     * dependent-item setters.
     */
    @Override
    void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);

    @Override
    void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);

    /**
     * Map keys are unique, so each ConsumableResource carries exactly one AssignmentState.
     */
    @Override
    Map<ConsumableResource, AssignmentState> getAssignmentsMap();

    /**
     * Map keys are unique, so each ConfigurationReferenceEnabled key carries exactly one
     * ConfigurationReferenceState.
     */
    @Override
    Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();

    @Override
    ConfigItemOptionType getConfigItemOptionType();

    /**
     * Keyed by String, so this map holds at most one characteristic per key. The Set from
     * getCharacteristics has no such key limit.
     */
    public Map<String, LogicalDeviceConfigurationItemCharacteristic> getCharacteristicMap();
    public void resetCharacteristicMap();

    /**
     * Typed factory for the characteristic element type named in CharacteristicExtensible above.
     */
    LogicalDeviceConfigurationItemCharacteristic makeCharacteristicInstance();
}
