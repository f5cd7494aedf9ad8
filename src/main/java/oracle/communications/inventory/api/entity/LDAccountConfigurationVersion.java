package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This entity contains logical device account configuration data
 */
public interface LDAccountConfigurationVersion extends BusinessInteraction, AccessControlled, InventoryConfigurationVersion, Cloneable {
	
	/**
	 * The version number is a primitive int, so it is never null.
	 */
	static EntityField _versionNumber = new EntityField(LDAccountConfigurationVersion.class, "versionNumber");
	static EntityField _action = new EntityField(LDAccountConfigurationVersion.class, "action");
	static EntityField _configState = new EntityField(LDAccountConfigurationVersion.class, "configState");
	static EntityField _partition = new EntityField(LDAccountConfigurationVersion.class, "partition");
	static EntityField _owner = new EntityField(LDAccountConfigurationVersion.class, "owner");
	static EntityField _permissions = new EntityField(LDAccountConfigurationVersion.class, "permissions");
    /**
     * The string "lDAccount" matches getLDAccount and setLDAccount. LDAccountConsumer spells its
     * property "ldAccount" to match getLdAccount. Each string follows its own type's accessor
     * names, so the two cannot be swapped.
     */
    static EntityField _lDAccount = new EntityField(LDAccountConfigurationVersion.class, "lDAccount");
	/**
	 * The config items are held in a List, so order is kept. sortConfigItems reorders them by item
	 * order.
	 */
	static EntityField _configItems = new EntityField(LDAccountConfigurationVersion.class, "configItems");
    /**
     * Two setPreviousConfiguration overloads exist, one taking LDAccountConfigurationVersion and
     * one taking InventoryConfigurationVersion. Java picks the more specific one when the
     * argument's static type allows it. A bare null therefore resolves to the
     * LDAccountConfigurationVersion overload, not the other one.
     */
    static EntityField _previousConfiguration = new EntityField(LDAccountConfigurationVersion.class, "previousConfiguration");

	/**
	 * Object.clone is protected, so redeclaring it here exposes clone publicly through this type.
	 * The return type is Object, so callers cast the copy.
	 */
	Object clone();
    /**
     * Returns this configuration version number
    * @return int
     */
    public int getVersionNumber();

	/**
	 * Sets the version number for the logical device account configuration
	 * @param versionNumber
	 */
	public void setVersionNumber(int versionNumber);
	
	/**
	 * The action of this configuration version
	 * @return {@link ConfigurationAction}
	 */
	ConfigurationAction getAction();

	/**
	 * Sets the action of this configuration version
	 * @param action
	 */
	void setAction(ConfigurationAction action);

	/**
	 * Returns the configuration state of this configuration version
	 * @return {@link ConfigurationStatus} 
	 */
	public ConfigurationStatus getConfigState();

    /**
     * Sets the configuration state of this configuration version
     * @param configState
     */
    public void setConfigState(ConfigurationStatus configState);

	/**
	 * The partition name of this configuration version
	 * @return {@link String}
	 */
	public String getPartition();
	/**
	 * Sets the partition name of this configuration version
	 * @param partition
	 */
	void setPartition(String partition);

	/**
	 * The owner of this configuration version
	 * @return {@link String}
	 */
	public String getOwner();

	/**
	 * Sets the owner on this configuration
	 * @param owner
	 */
	void setOwner(String owner);

	/**
	 * Returns the permissions of this configuration version
	 * @return {@link String}
	 */
	public String getPermissions();
	
	/**
	 * Sets the permissions on this configuration
	 * @param permissions
	 */
	public void setPermissions(String permissions);
	
	/**
	 * Returns the logical device account for this configuration version
	 * @return {@link LogicalDeviceAccount}
	 */
	public LogicalDeviceAccount getLDAccount();

	/**
	 * Sets the logical device account for this configuration version
	 * @param logicalDeviceAccount
	 */
	public void setLDAccount(LogicalDeviceAccount logicalDeviceAccount);
	
	/**
	 * Returns the configuration items of this configuration version
	 * @return {@link LDAccountConfigurationItem}
	 */
	public java.util.List<LDAccountConfigurationItem> getConfigItems();

	/**
	 * Sets the configuration items (collection of field data item groups belonging to this configuration version)
	 * @param configItems
	 */
	void setConfigItems(java.util.List<LDAccountConfigurationItem> configItems);
    /**
     * Returns the previous configuration version for this configuration
     * @return {@link LDAccountConfigurationVersion}
     */
	public LDAccountConfigurationVersion getPreviousConfiguration();

    /**
     * Sets the previous configuration for this configuration
     * @param previousConfiguration
     */
    public void setPreviousConfiguration(
            LDAccountConfigurationVersion previousConfiguration);

    /**
     * This is declared without documentation. No format for the returned text is fixed here.
     */
    public String getDisplayInfo();

    /**
	 * Sorts the config items based on the item orders.
	 */
	void sortConfigItems();
	
	/**
	 * Returns the configuration item that contains the type configuration for this version
	 * @return {@link InventoryConfigurationItem}
	 */
	public InventoryConfigurationItem getConfigItemTypeConfig();

    /**
     * The configuration spec for this configurations
     * @return {@link InventoryConfigurationSpec}
     */
    public InventoryConfigurationSpec getConfigSpec();

    /**
     * Sets the configuration spec for this configuration
     * @param configSpec
     */
    public void setConfigSpec(InventoryConfigurationSpec configSpec);

/**
	 * The version ID to help identify this instance from other versions.
	 *
	 * @return the unique version identifer for this instance.
	 */
	public String getVersionId();
	
	/**
	 * Set the version ID for this instance.
	 *
	 * @param versionId a user meaningful identifer.
	 */
	public void setVersionId(String versionId);
	
	/**
	 * Sets the VersionableInventoryConfiguration to which this version is related.
	 *
	 * @param configurable the Configurable entity.
	 */
	public void setConfigurable(Configurable configurable);
	
	/**
	 * Gets the VersionableInventoryConfiguration to which this version is related.
	 *
	 * @return the Configurable entity.
	 */
	public Configurable getConfigurable();

	/**
	 * Sets the previous configuration for this configuration
	 * @param previousConfiguration
	 */
	public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);
}
