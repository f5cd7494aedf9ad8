package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 *
  * The <code>LogicalDeviceConfigurationVersion</code> interface represents a specific version of the associated
  * configuration.
 */
public interface LogicalDeviceConfigurationVersion extends BusinessInteraction, AccessControlled, InventoryConfigurationVersion, Cloneable {

    /**
     * Property name strings for the version. Each matches an accessor pair below, for example
     * "versionNumber" with getVersionNumber and setVersionNumber, so rename both together.
     */
    public static final EntityField _versionNumber = new EntityField(LogicalDeviceConfigurationVersion.class, "versionNumber"); //$NON-NLS-1$
    public static final EntityField _action = new EntityField(LogicalDeviceConfigurationVersion.class, "action"); //$NON-NLS-1$
    public static final EntityField _configState = new EntityField(LogicalDeviceConfigurationVersion.class, "configState"); //$NON-NLS-1$
    public static final EntityField _partition = new EntityField(LogicalDeviceConfigurationVersion.class, "partition"); //$NON-NLS-1$
    public static final EntityField _owner = new EntityField(LogicalDeviceConfigurationVersion.class, "owner"); //$NON-NLS-1$
    public static final EntityField _permissions = new EntityField(LogicalDeviceConfigurationVersion.class, "permissions"); //$NON-NLS-1$
    public static final EntityField _logicalDevice = new EntityField(LogicalDeviceConfigurationVersion.class, "logicalDevice"); //$NON-NLS-1$
    /**
     * configItems is a List, so item order is part of the stored state and is what sortConfigItems
     * acts on.
     */
    public static final EntityField _configItems = new EntityField(LogicalDeviceConfigurationVersion.class, "configItems"); //$NON-NLS-1$
    /**
     * previousConfiguration links each version to the one before it, giving a backward chain. Its
     * getter returns a previous version only if there is one, so a walk back must stop at null.
     */
    public static final EntityField _previousConfiguration = new EntityField(LogicalDeviceConfigurationVersion.class, "previousConfiguration"); //$NON-NLS-1$


    /**
     * Clones this LogicalDeviceConfigurationVersion object
     * @return Cloned LogicalDeviceConfigurationVersion
     */
    @Override
    public Object clone();

    /**
     * Gets the configuration version number
     * @return the versionNumber property
     */
    @Override
    public int getVersionNumber();

    /**
     * Sets the configuration version number
     * @param versionNumber the versionNumber to set
     */
    @Override
    public void setVersionNumber(int versionNumber);

    /**
     * Gets the action that created the version
     * @return the configuration action
     */
    @Override
    public ConfigurationAction getAction();

    /**
     * Sets the action that created the configuration
     * @param action the type of action, a valid {@link ConfigurationAction}
     */
    @Override
    public void setAction(ConfigurationAction action);

    /**
     * Gets the configuration status
     * @return the configuration state
     */
    @Override
    public ConfigurationStatus getConfigState();

    /**
     * Sets the configuration status
     * @param configState the status of the configuration
     */
    @Override
    public void setConfigState(ConfigurationStatus configState);

    /**
     * Gets the configuration partition
     * @return the current partition
     */
    @Override
    public String getPartition();

    /**
     * Sets the configuration partition
     * @param partition the partition the configuration belongs to
     */
    @Override
    public void setPartition(String partition);

    /**
     * Gets the configuration version owner
     * @return the owner property
     */
    @Override
    public String getOwner();

    /**
     * Sets the configuration version owner
     * @param owner the owner of the configuration
     */
    @Override
    public void setOwner(String owner);

    /**
     * Gets the configuration permissions
     * @return the current set of permissions
     */
    @Override
    public String getPermissions();

    /**
     * Sets the configuration permissions
     * @param permissions the permissions to be set for the configuration
     */
    @Override
    public void setPermissions(String permissions);

    /**
     * Gets the logical device the configuration version belongs to
     * @return logical device owner of the configuration version
     */
    public LogicalDevice getLogicalDevice();

    /**
     * Sets the logical device the configuration version belongs to
     * @param logicalDevice the logical device owner of the configuration version
     */
    public void setLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Gets the list of configuration items associated with the configuration
     * @return the configuration items list
     */
    @Override
    public List<LogicalDeviceConfigurationItem> getConfigItems();

    /**
     * Sets the configuration items
     * @param configItems the list of configuration items to associate with the configuration version
     */
    public void setConfigItems(List<LogicalDeviceConfigurationItem> configItems);

    /**
     * Gets the previous configuration version
     * @return the previous configuration version, if any
     */
    public LogicalDeviceConfigurationVersion getPreviousConfiguration();

    /**
     * Sets the previous configuration version
     * @param previousConfiguration the previous configuration version
     */
    public void setPreviousConfiguration(LogicalDeviceConfigurationVersion previousConfiguration);

    /**
     * Gets formatted configuration version information
     * @return a string containing formatted configuration version information
     */
    @Override
    public String getDisplayInfo();

    /**
     * Sort the configuration items
     */
    public void sortConfigItems();

    /**
     * Returns a single InventoryConfigurationItem, not a list.
     */
    @Override
    public InventoryConfigurationItem getConfigItemTypeConfig();

    @Override
    public InventoryConfigurationSpec getConfigSpec();

    @Override
    public void setConfigSpec(InventoryConfigurationSpec configSpec);

    /**
     * versionId is a String kept apart from the int versionNumber. Nothing in this interface
     * derives one from the other.
     */
    @Override
    public String getVersionId();

    @Override
    public void setVersionId(String versionId);

    /**
     * Takes the general Configurable, while setLogicalDevice takes LogicalDevice. The signatures
     * do not link the two setters.
     */
    @Override
    public void setConfigurable(Configurable configurable);

    @Override
    public Configurable getConfigurable();

    /**
     * This overloads setPreviousConfiguration(LogicalDeviceConfigurationVersion), and overloads
     * resolve by static type. A LogicalDeviceConfigurationVersion argument or a bare null goes to
     * the narrower method. Only an InventoryConfigurationVersion-typed argument reaches this one.
     */
    @Override
    public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);
}
