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
 * A container for information that describes the configuration.
 *
 * <p/>
 * <b>Note</b>: The following keys will be used to restrict administrative states of the LDAccountConfigurationItem object.
 * <ul>
 * <li><code>EnvironmentVariable.isAdminStateReadOnlyRestricted</code> (boolean)</li>
 * <li><code>EnvironmentVariable.readOnlyRestrictedStateList</code> (String)</li>
 * <li><code>EnvironmentVariable.maintenanceRestrictedStateList</code> (String)</li>
 * </ul>
 */
public interface LDAccountConfigurationItem extends BusinessInteractionItem, InventoryConfigurationItem, CharacteristicExtensible<LDAccountConfigurationItemCharacteristic>, Cloneable {

    /**
     * The EntityField that represents the name attribute.
     */
    public static final EntityField _name = new EntityField(LDAccountConfigurationItem.class, "name");

    /**
     * The EntityField that represents the value attribute.
     */
    public static final EntityField _value = new EntityField(LDAccountConfigurationItem.class, "value");

    /**
     * The EntityField that represents the configItemId attribute.
     */
    public static final EntityField _configItemId = new EntityField(LDAccountConfigurationItem.class, "configItemId");

    /**
     * The EntityField that represents the label attribute.
     */
    public static final EntityField _label = new EntityField(LDAccountConfigurationItem.class, "label");

    /**
     * The EntityField that represents the configType attribute.
     */
    public static final EntityField _configType = new EntityField(LDAccountConfigurationItem.class, "configType");

    /**
     * The EntityField that represents the configAction attribute.
     */
    public static final EntityField _configAction = new EntityField(LDAccountConfigurationItem.class, "configAction");

    /**
     * The EntityField that represents the characteristics attribute.
     */
    public static final EntityField _characteristics = new EntityField(LDAccountConfigurationItem.class, "characteristics");

    /**
     * The EntityField that represents the configuration attribute.
     */
    public static final EntityField _configuration = new EntityField(LDAccountConfigurationItem.class, "configuration");

    /**
     * The EntityField that represents the configSpec attribute.
     */
    public static final EntityField _configSpec = new EntityField(LDAccountConfigurationItem.class, "configSpec");

    /**
     * The EntityField that represents the parentConfigItem attribute.
     */
    public static final EntityField _parentConfigItem = new EntityField(LDAccountConfigurationItem.class, "parentConfigItem");

    /**
     * The EntityField that represents the childConfigItems attribute.
     */
    public static final EntityField _childConfigItems = new EntityField(LDAccountConfigurationItem.class, "childConfigItems");

    /**
     * The EntityField that represents the depChildConfigItem attribute.
     */
    public static final EntityField _depChildConfigItem = new EntityField(LDAccountConfigurationItem.class, "depChildConfigItem");

    /**
     * The EntityField that represents the depParentConfigItem attribute.
     */
    public static final EntityField _depParentConfigItem = new EntityField(LDAccountConfigurationItem.class, "depParentConfigItem");

    /**
     * Clones the object and returns the cloned object.
     * @return a clone of this object
     */
    public Object clone();

    /**
     * Gets the name of this object.
     * @return The name of this object.
     */
    public String getName();

    /**
     * Sets the name of this object.
     * @param name the name of this object.
     */

    public void setName(String name);

    /**
     * Gets the value of this object (the actual value of the object).
     * @return The value of this object.
     */

    public String getValue();

    /**
     * Sets the value of this object (the actual value of the object).
     * @param value The value of this object.
     */
    public void setValue(String value);

    /**
     * Gets the configuration item Id that associates objects in the configuration.
     * @return The configuration item Id.
     */
    public long getConfigItemId();

    /**
     * Sets the configuration item Id that associates objects in the configuration.
     * @param configItemId The configuration item Id.
     */
    public void setConfigItemId(long configItemId);

    /**
     * Gets the label that has been associated to this value of the object. The label is a value that may be associated to 0,1, or multiple values of an LDAccountConfigurationItem.
     * @return The label of this object.
     */
    public String getLabel();

    /**
     * Sets the label that has been associated to this value of the object. The label is a value that may be associated to 0,1, or multiple values of an LDAccountConfigurationItem.
     * @param label The label of this object.
     */

    public void setLabel(String label);

    /**
     * Gets the type of ConfigurationType for this object.
     * @return An enumerated type, one of UPDATE (default); CREATE and DELETE.A configuration action.
     */
    public ConfigurationType getConfigType();

    /**
     * Sets the type of ConfigurationType for this object which is CREATE, UPDATE or DELETE.
     * @param configType The type of ConfigurationType for this object which is CREATE, UPDATE or DELETE.
     */
    public void setConfigType(ConfigurationType configType);


    /**
     * The ConfigurationItemAction assoicated with this object.
     * @return One of ADD, ADD_SUB_CONTAINMENT, REMOVE, REMOVE_SUB_CONTAINMENT or REMOVE_PLACEHOLDER.
     */
    public ConfigurationItemAction getConfigAction();

    /**
     * Sets the ConfigurationItemAction assoicated with this object.
     * @param configAction One of ADD, ADD_SUB_CONTAINMENT, REMOVE, REMOVE_SUB_CONTAINMENT or REMOVE_PLACEHOLDER.
     */
    public void setConfigAction(ConfigurationItemAction configAction);


    /**
     * Returns the characteristics associated with this configuration item.
     * @return The characteristics associated with this configuration item.
     */
    public Set<LDAccountConfigurationItemCharacteristic> getCharacteristics();

    /**
     * Sets the characteristics associated with this configuration item.
     * @param characteristics The characteristics associated with this configuration item.
     */
    public void setCharacteristics(Set<LDAccountConfigurationItemCharacteristic> characteristics);


    /**
     * The LDAccountConfiguration that this item is associated with.
     * @return The LDAccountConfiguration that this item is associated with.
     * @see LDAccountConfigurationVersion
     */
    public LDAccountConfigurationVersion getConfiguration();

    /**
     * Sets the LDAccountConfiguration that this configuration item is associated with.
     * @param configuration The LDAccountConfiguration that this configuration item is associated with.
     * @see LDAccountConfigurationVersion
     */
    public void setConfiguration(LDAccountConfigurationVersion configuration);


    /**
     * The InventorConfigurationSpecification for the configuration item.
     * @return The inventorConfigurationSpecification for the configuration item.
     * @see InventoryConfigurationSpecification
     */
    public InventoryConfigurationSpec getConfigSpec();

    /**
     * Sets the InventoryConfigurationSpecification for the configuration item.
     * @param configSpec The inventorConfigurationSpecification for the configuration item.
     * @see InventoryConfigurationSpecification
     */
    public void setConfigSpec(InventoryConfigurationSpec configSpec);


    /**
     * The parent of the LDAccountConfigurationItem.
     * @return The parent of the LDAccountConfigurationItem.
     * @see LDAccountConfigurationItem
     */
    public LDAccountConfigurationItem getParentConfigItem();

    /**
     * Sets The parent of the LDAccountConfigurationItem.
     * @param parentConfigItem The parent of the LDAccountConfigurationItem.
     * @see LDAccountConfigurationItem
     */
    public void setParentConfigItem(LDAccountConfigurationItem parentConfigItem);


    /**
     * The children of the LDAccountConfigurationItem.
     * @return The children of the LDAccountConfigurationItem.
     * @see LDAccountConfigurationItem
     */
    public List<LDAccountConfigurationItem> getChildConfigItems();

    /**
     * Sets The children of the LDAccountConfigurationItem.
     * @param childConfigItems The children of the LDAccountConfigurationItem.
     * @see LDAccountConfigurationItem
     */

    public void setChildConfigItems(List<LDAccountConfigurationItem> childConfigItems);

    /**
     * The child LDAccountConfigurationItem item on which this LDAccountConfigurationItem item is dependent.
     * @return The child LDAccountConfigurationItem item on which this LDAccountConfigurationItem item is dependent.
     * @see LDAccountConfigurationItem
     */
    public LDAccountConfigurationItem getDepChildConfigItem();

    /**
     * Sets The child LDAccountConfigurationItem item on which this LDAccountConfigurationItem item is dependent.
     * @param depChildConfigItem The child LDAccountConfigurationItem item on which this LDAccountConfigurationItem item is dependent.
     * @see LDAccountConfigurationItem
     */
    public void setDepChildConfigItem(LDAccountConfigurationItem depChildConfigItem);

    /**
     * The parent LDAccountConfigurationItem item that is dependent on this LDAccountConfigurationItem item.
     * @return The parent LDAccountConfigurationItem item that is dependent on this LDAccountConfigurationItem item.
     * @see LDAccountConfigurationItem
     */
    public LDAccountConfigurationItem getDepParentConfigItem();

    /**
     * Sets The parent LDAccountConfigurationItem item that is dependent on this LDAccountConfigurationItem item.
     * @param depParentConfigItem The parent LDAccountConfigurationItem item that is dependent on this LDAccountConfigurationItem item.
     */
    public void setDepParentConfigItem(LDAccountConfigurationItem depParentConfigItem);

    /**
     * Gets the specification of this configuration item.
     * @return The specification of this configuration item.
     */
    public Specification getSpecification();

    /**
     * Sets the configuration version that this configuration item is associated with.
     * @param configuration The configuration version.
     */
    public void setConfiguration(InventoryConfigurationVersion configuration);

    /**
     * Gets the entity assigned to this configuration item.
     * @return The assigned entity.
     */
    public Persistent getAssignment();

    /**
     * Sets the entity assigned to this configuration item.
     * @param assignment The assigned entity.
     * @throws IllegalAccessException If the assignment cannot be set.
     */
    public void setAssignment(Persistent assignment) throws IllegalAccessException;

    /**
     * Gets the entity referenced by this configuration item.
     * @return The referenced entity.
     */
    public Persistent getReference();

    /**
     * Sets the entity referenced by this configuration item.
     * @param reference The referenced entity.
     * @throws IllegalAccessException If the reference cannot be set.
     */
    public void setReference(Persistent reference) throws IllegalAccessException;

    /**
     * Determines whether the assignment of this configuration item references the given entity.
     * @param entity The entity to check.
     * @return True if the assignment references the entity.
     */
    public boolean assignmentReferences(Persistent entity);

    /**
     * Gets the class name of the assigned entity.
     * @return The class name of the assigned entity.
     */
    public String getAssignmentClass();

    /**
     * Sets the class name of the assigned entity.
     * @param assignmentClass The class name of the assigned entity.
     */
    public void setAssignmentClass(String assignmentClass);

    /**
     * Gets the reference id of the assigned entity.
     * @return The reference id of the assigned entity.
     */
    public long getAssignmentRef();

    /**
     * Sets the reference id of the assigned entity.
     * @param assignmentRef The reference id of the assigned entity.
     */
    public void setAssignmentRef(long assignmentRef);

    /**
     * Sets the parent configuration item.
     * @param parentConfigItem The parent configuration item.
     */
    public void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

    /**
     * Sets the characteristics of this configuration item.
     * @param characteristics The characteristics.
     */
    public void setEntityCharacteristics(Set<? extends CharValue> characteristics);

    /**
     * Sets the child configuration item on which this item is dependent.
     * @param depChildConfigItem The dependent child configuration item.
     */
    public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem);

    /**
     * Sets the parent configuration item that is dependent on this item.
     * @param depParentConfigItem The dependent parent configuration item.
     */
    public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem);

    /**
     * Retrieves a map of the assigned resources and their assignment states.
     * @return A map of assignment states by resource.
     */
    public Map<ConsumableResource, AssignmentState> getAssignmentsMap();

    /**
     * Retrieves a map of the referenced entities and their reference states.
     * @return A map of reference states by entity.
     */
    public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();

    /**
     * Gets the option type of this configuration item.
     * @return The option type of this configuration item.
     */
    public ConfigItemOptionType getConfigItemOptionType();

    /**
     * Retrieves a map of the characteristics on which this object is dependent.
     * @return A map of characteristics on which this item is dependent.
     */
    public Map<String, LDAccountConfigurationItemCharacteristic> getCharacteristicMap();

    /**
     * Clears and rebuilds the map of LDAccountConfigurationItemCharacteristicS on which this item is dependent to avoid referential integrity errors.
     */
    public void resetCharacteristicMap();

    /**
     * Creates an instance of the LDAccountConfigurationItemCharacteristic
     * This new item (LDAccountConfigurationItemCharacteristic) is not persistent.
     * @return An instance of the LDAccountConfigurationItemCharacteristic
     */
    public LDAccountConfigurationItemCharacteristic makeCharacteristicInstance();
}
