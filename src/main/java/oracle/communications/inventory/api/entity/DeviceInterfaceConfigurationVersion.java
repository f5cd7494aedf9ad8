package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This class represents a configuration version of the <code>DeviceInterface</code> object.
 * <p>
 * The DeviceInterfaceConfigurationVersion is a <code>BusinessInteraction</code> object. This basically represents all
 * the relations constitute a usable DeviceInterface configuration.  The minimum subset of relations
 * sufficient to produce a useable DeviceInterface configuration consists of the current version
 * associated to one DeviceInterface, e.g.  <code>DeviceInterface -o {DeviceInterfaceConfigurationVersion, }</code>.
 * <p>
 * The DeviceInterfaceConfigurationVersion object contains <code>DeviceInterfaceConfigurationItem</code>  objects as
 * well as its assigned and depending <code>ResourceSpecification</code> objects.
 */
public interface DeviceInterfaceConfigurationVersion extends BusinessInteraction
		,AccessControlled
, InventoryConfigurationVersion
,Cloneable{

	/**
	 * The property name strings must match the accessors below, for example
	 * "previousConfiguration" for getPreviousConfiguration.
	 */
	static final EntityField _versionNumber = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"versionNumber");

	static final EntityField _action = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"action");

	static final EntityField _configState = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"configState");

	static final EntityField _partition = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"partition");

	static final EntityField _owner = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"owner");

	static final EntityField _permissions = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"permissions");

	static final EntityField _deviceInterface = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"deviceInterface");

	static final EntityField _configItems = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"configItems");

	static final EntityField _previousConfiguration = new EntityField(DeviceInterfaceConfigurationVersion.class
			,"previousConfiguration");

	/**
	 * Returns Object, so callers cast the copy back to DeviceInterfaceConfigurationVersion.
	 */
	@Override
	public Object clone() ;

	/**
	 * The <code>DeviceInterfaceConfigurationVersion</code> number (version number of the config item).
	 */
	@Override
	public int getVersionNumber() ;

	/**
	 * The int versionNumber is separate from the String versionId further down. Setting one does
	 * not set the other in this interface.
	 */
	@Override
	public void setVersionNumber(int versionNumber) ;

	/**
	 * The action taken on the resource represented by the associated
	 * configuration version in this configuration.
	 */
	@Override
	public ConfigurationAction getAction() ;

	@Override
	public void setAction(ConfigurationAction action) ;

	/**
	 * Config state.
	 * @see ConfigurationStatus
	 */
	@Override
	public ConfigurationStatus getConfigState() ;

	@Override
	public void setConfigState(ConfigurationStatus configState) ;

	/**
	 * Partition.
	 */
	@Override
	public String getPartition() ;

	@Override
	public void setPartition(String partition) ;

	/**
	 * The DeviceInterfaceConfigurationVersion owner.
	 */
	@Override
	public String getOwner() ;

	@Override
	public void setOwner(String owner) ;

	/**
	 * The DeviceInterfaceConfigurationVersion permissions.
	 */
	@Override
	public String getPermissions() ;

	@Override
	public void setPermissions(String permissions) ;

	/**
	 * Return associated DeviceInterface.
	 */
	public DeviceInterface getDeviceInterface() ;

	/**
	 * Typed to DeviceInterface, while setConfigurable below takes the general Configurable.
	 */
	public void setDeviceInterface(DeviceInterface deviceInterface) ;

	/**
	 * Returns the list of configuration item objects associated
	 * with this configuration version.
	 */
	@Override
	public List<DeviceInterfaceConfigurationItem> getConfigItems() ;

	public void setConfigItems(List<DeviceInterfaceConfigurationItem> configItems) ;

	/**
	 * Reference to previous version.
	 */
	public DeviceInterfaceConfigurationVersion getPreviousConfiguration() ;

	/**
	 * Overloaded by the InventoryConfigurationVersion form at the end. The argument's static type
	 * decides which runs, so a version held as the general type reaches that one.
	 */
	public void setPreviousConfiguration(DeviceInterfaceConfigurationVersion previousConfiguration) ;

	@Override
	public String getDisplayInfo() ;

	public void sortConfigItems() ;

	/**
	 * Returns the general InventoryConfigurationItem, not DeviceInterfaceConfigurationItem, so
	 * callers cast for typed use.
	 */
	@Override
	public InventoryConfigurationItem getConfigItemTypeConfig() ;

	@Override
	public InventoryConfigurationSpec getConfigSpec() ;

	@Override
	public void setConfigSpec(InventoryConfigurationSpec configSpec) ;

	/**
	 * A String identifier, kept separately from the int versionNumber.
	 */
	@Override
	public String getVersionId() ;

	@Override
	public void setVersionId(String versionId) ;

	/**
	 * Set the Configurable Object referenced by this ConfigItem.
	 */
	@Override
	public void setConfigurable(Configurable configurable) ;

	/**
	 * Return the Configurable Object referenced by this ConfigItem.
	 */
	@Override
	public Configurable getConfigurable() ;

	/**
	 * The general overload of setPreviousConfiguration; see the typed form above.
	 */
	@Override
	public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration) ;

}
