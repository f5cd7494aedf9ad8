package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Shallow snapshot of a {@link Service} and its components.
 * <p/>
 */
public interface ServiceConfigurationVersion extends BusinessInteraction, AccessControlled, InventoryConfigurationVersion, Cloneable {

  /**
   * Each constant pairs this interface with one property name, spelled as in its accessors:
   * "versionNumber" goes with getVersionNumber and setVersionNumber. Keep the string in step when
   * an accessor is renamed.
   */
  static final EntityField _versionNumber = new EntityField(ServiceConfigurationVersion.class, "versionNumber");
  /**
   * The action and config state are enum-typed. They are set separately, so an action and a state
   * may be changed independently of each other.
   */
  static final EntityField _action = new EntityField(ServiceConfigurationVersion.class, "action");
  static final EntityField _configState = new EntityField(ServiceConfigurationVersion.class, "configState");
  /**
   * Partition, owner and permissions are the plain strings behind AccessControlled. Their format
   * is not constrained here.
   */
  static final EntityField _partition = new EntityField(ServiceConfigurationVersion.class, "partition");
  static final EntityField _owner = new EntityField(ServiceConfigurationVersion.class, "owner");
  static final EntityField _permissions = new EntityField(ServiceConfigurationVersion.class, "permissions");
  /**
   * This is the Service as submitted for this operation, adjacencies included. It is separate from
   * the configItems that hold the per-entity state.
   */
  static final EntityField _service = new EntityField(ServiceConfigurationVersion.class, "service");
  /**
   * getConfigItems narrows the inherited return type to List<ServiceConfigurationItem>.
   * sortConfigItems orders that list parents before children, so code that walks it top-down
   * relies on sortConfigItems having run.
   */
  static final EntityField _configItems = new EntityField(ServiceConfigurationVersion.class, "configItems");
  /**
   * There are two setPreviousConfiguration overloads. An argument typed
   * ServiceConfigurationVersion selects the narrower one, and one typed only as
   * InventoryConfigurationVersion selects the inherited one. Both should store the same single
   * previous version.
   */
  static final EntityField _previousConfiguration = new EntityField(ServiceConfigurationVersion.class, "previousConfiguration");
  /**
   * Configuration inputs are kept as a list, so order and repeats are preserved as given.
   */
  static final EntityField _configurationInputs = new EntityField(ServiceConfigurationVersion.class, "configurationInputs");

  /**
   * Object.clone is protected. Redeclaring it here makes it public and callable through this
   * interface type without a cast to the implementation class.
   */
  @Override
  Object clone();

  /**
   * Returns  the version number.
   *
   */
  @Override
  public int getVersionNumber();

  /**
   * Sets the version number.
   *
   */
  @Override
  public void setVersionNumber(int versionNumber);

  /**
   * Returns the configuration action.
   *
   */
  @Override
  public ConfigurationAction getAction();

  /**
   * Sets the configuration action.
   *
   */
  @Override
  public void setAction(ConfigurationAction action);


  /**
   * Returns the state of the configuration
   */
  @Override
  ConfigurationStatus getConfigState();

  /**
   * Sets the state of the configuration
   *
   */
  @Override
  void setConfigState(ConfigurationStatus configState);

  /**
   * Returns the name of the partition to which this service version belongs.
   *
   */
  @Override
  public String getPartition();

  /**
   * Sets the name of the partition to which this service version belongs.
   *
   */
  @Override
  public void setPartition(String partition);

  /**
   * Returns the username of the user that owns this service version.
   *
   */
  @Override
  public String getOwner();

  /**
   * Sets the username of the user that owns this service version.
   *
   */
  @Override
  public void setOwner(String owner);

  /**
   * Returns the assigned permissions.
   *
   */
  @Override
  public String getPermissions();

  /**
   * Sets the assigned permissions.
   *
   */
  @Override
  public void setPermissions(String permissions);

  /**
   * Returns the Service with the adjacencies as submitted for this operation.
   *
   * @return The Service with the adjacencies as submitted for this operation.
   */
  public Service getService();

  /**
   * Sets the Service with the adjacencies as submitted for this operation.
   *
   */
  public void setService(Service service);

  /**
   * Returns the list of Configuration entities which represent the Entity state associated with this configuration version.
   *
   * @return the list of Configuration entities which represent the Entity state associated with this configuration version.
   */
  @Override
  List<ServiceConfigurationItem>  getConfigItems();

  /**
   * Sets the list of Configuration entities associated with this configuration version.
   *
   */
  void setConfigItems(List<ServiceConfigurationItem> items);


  /**
   * Gets the previous state of this object. Or more specifically, the previous configuration version. The configItems associated with the previous
   * configuration do not necessarily represent the state as of the previous configuration version.
   */
  ServiceConfigurationVersion getPreviousConfiguration();

  /**
   * Sets the previous state of this object. Or more specifically, the previous configuration version. The configItems associated with the previous
   * configuration do not necessarily represent the state as of the previous configuration version.
   */
  void setPreviousConfiguration(ServiceConfigurationVersion previousConfiguration);

  /**
   * Returns a list of service configuration inputs.
   *
   * @return configurationInputs
   */
  public List<ConfigurationInput>  getConfigurationInputs();

  /**
   * Sets a list of service configuration inputs.
   *
   * @param configurationInputs
   */
  public void setConfigurationInputs(List<ConfigurationInput> configurationInputs);

  /**
   * Implementations must provide the ability to see what the configuration is for.
   */
  @Override
  public String getDisplayInfo();

  /**
   * Sort the config items list - parents before children.
   */
  void sortConfigItems();

  /**
   * Returns the type of configuration item used by this configuration. This allows API clients to
   * determine at runtime which <code>InventoryEntityConfiguration</code> field configuration instances
   * should use.
   *
   * @return the type of configuration item used by this configuration.
   */
  @Override
  public InventoryConfigurationItem getConfigItemTypeConfig();

    /**
     * The spec is typed as the general InventoryConfigurationSpec rather than a service-specific
     * subtype. Callers needing more must cast.
     */
    @Override
    InventoryConfigurationSpec getConfigSpec();

    /**
     * This is the setter paired with getConfigSpec and takes the same general spec type.
     */
    @Override
    public void setConfigSpec(InventoryConfigurationSpec configSpec);

    /**
     * Returns the versionId value.
     */
    @Override
    String getVersionId();

    /**
     * Sets the versionId value.
     *
     * @param versionId
     */
    @Override
    void setVersionId(String versionId);

    /**
     * Returns the {@link oracle.communications.inventory.api.entity.common.Configurable} associated with this version
     *
     * @return configurable type
     */
    @Override
    Configurable getConfigurable();

    /**
     * Sets the {@link oracle.communications.inventory.api.entity.common.Configurable} associated with this version
     *
     */
    @Override
    public void setConfigurable(Configurable configurable);

  /**
   * Sets the previous state of this object. Or more specifically, the previous configuration version. The configItems associated with the
   * previous configuration do not necessarily represent the state as of the previous configuration version.
   * <p>
   * Only one previous configuration version may be associated with an configuration.
   * </p>
   * Note that versions are contained by entities but implementation specifics require a pointer back to its parent. Shortly after the original save of
   * the version, the system will alter the value of the associated entity to contain the version.
   *
   * @param previousConfiguration The previous configuration version
   * @see #getPreviousConfiguration()
   */
  @Override
  void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);
}
