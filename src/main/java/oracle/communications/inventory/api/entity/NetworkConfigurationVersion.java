package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of the common {@link InventoryConfigurationVersion} interface, representing a change record to a
 * Network. These changes are held in instances of the NetworkConfigurationItem entity.
 */
public interface NetworkConfigurationVersion
      extends BusinessInteraction,
              AccessControlled,
              InventoryConfigurationVersion,
              Cloneable
{
   /**
    * versionNumber is an int, while getVersionId below returns a String. They are distinct
    * accessors.
    */
   public static final EntityField _versionNumber = new EntityField(NetworkConfigurationVersion.class, "versionNumber");
   public static final EntityField _action = new EntityField(NetworkConfigurationVersion.class, "action");
   /**
    * The state is typed ConfigurationStatus, separate from the ConfigurationAction held in
    * _action.
    */
   public static final EntityField _configState = new EntityField(NetworkConfigurationVersion.class, "configState");
   public static final EntityField _partition = new EntityField(NetworkConfigurationVersion.class, "partition");
   public static final EntityField _owner = new EntityField(NetworkConfigurationVersion.class, "owner");
   public static final EntityField _permissions = new EntityField(NetworkConfigurationVersion.class, "permissions");
   public static final EntityField _network = new EntityField(NetworkConfigurationVersion.class, "network");
   /**
    * Typed as a List, so item order is kept. sortConfigItems below reorders it.
    */
   public static final EntityField _configItems = new EntityField(NetworkConfigurationVersion.class, "configItems");
   /**
    * Each version links to a single predecessor, so versions form a chain backwards.
    */
   public static final EntityField _previousConfiguration =
      new EntityField(NetworkConfigurationVersion.class, "previousConfiguration");


   /**
    * Redeclared public because Object.clone is protected. The result is an Object and must be
    * cast.
    */
   public Object clone();

   /**
    * Returns the version number of this configuration.
    *
    * @return int
    */
   public int getVersionNumber();

   /**
    * Sets the version number of this configuration.
    *
    * @param versionNumber the version number of this configuration.
    */
   public void setVersionNumber(int versionNumber);


   /**
    * Returns the {@link ConfigurationAction}, the reason for the creation of this {@link NetworkConfigurationVersion}.
    *
    * @return the {@link ConfigurationAction}, the reason for the creation of this {@link NetworkConfigurationVersion}.
    */
   public ConfigurationAction getAction();


   /**
    * Sets the {@link ConfigurationAction}, the reason for the creation of this {@link NetworkConfigurationVersion}.
    *
    * @param action the reason for the creation of this {@link NetworkConfigurationVersion}.
    */
   public void setAction(ConfigurationAction action);


   /**
    * Returns the configuration status.
    *
    * @return the configuration status.
    */
   public ConfigurationStatus getConfigState();


   /**
    * Sets the configuration status.
    *
    * @param status the configuration status.
    */
   public void setConfigState(ConfigurationStatus status);


   /**
    * @see AccessControlled#getPartition()
    */
   public String getPartition();


   /**
    * @see AccessControlled#setPartition(java.lang.String)
    */
   public void setPartition(String partition);


   /**
    * @see AccessControlled#getOwner()
    */
   public String getOwner();


   /**
    * @see AccessControlled#setOwner(java.lang.String)
    */
   public void setOwner(String owner);


   /**
    * @see AccessControlled#getPermissions()
    */
   public String getPermissions();


   /**
    * @see AccessControlled#setPermissions(java.lang.String)
    */
   public void setPermissions(String permissions);

   /**
    * Returns the Network owner for the {@link NetworkConfigurationItem} instances associated with this
    * {@link NetworkConfigurationVersion}.
    *
    * @return the Network.
    */
   public Network getNetwork();


   /**
    * Sets the Network for the {@link NetworkConfigurationItem} instances associated with this
    * {@link NetworkConfigurationVersion}.
    *
    * @param network the Network which is the owner for the {@link NetworkConfigurationItem} instances associated with
    * this {@link NetworkConfigurationVersion}.
    */
   public void setNetwork(Network network);


   /**
    * Returns the list of {@link NetworkConfigurationItem} instances associated with this {@link NetworkConfigurationVersion}.
    *
    * @return the list of {@link NetworkConfigurationItem} instances associated with this {@link NetworkConfigurationVersion}.
    */
   public List<NetworkConfigurationItem> getConfigItems();
   

   /**
    * Sets the list of {@link NetworkConfigurationItem} instances associated with this {@link NetworkConfigurationVersion}.
    *
    * @param items the list of {@link NetworkConfigurationItem} instances associated with this {@link NetworkConfigurationVersion}.
    */
   public void setConfigItems(List<NetworkConfigurationItem> items);
   

   /**
    * Returns the NetworkConfigurationVersion prior to the current one.
    *
    * @return the NetworkConfigurationVersion prior to the current one.
    */
   public NetworkConfigurationVersion getPreviousConfiguration();


   /**
    * Sets the NetworkConfigurationVersion prior to the current one.
    *
    * @param previousConfiguration the NetworkConfigurationVersion prior to the current one.
    */
   public void setPreviousConfiguration(NetworkConfigurationVersion previousConfiguration);


   /**
    * Returns a String describing this NetworkConfigurationVersion.
    *
    * @return a String describing this NetworkConfigurationVersion.
    *
    */
   public String getDisplayInfo();


   /**
    * Sorts the config items list.
    */
   public void sortConfigItems();
   
   public InventoryConfigurationItem getConfigItemTypeConfig();
   
   /**
    * Returns an InventoryConfigurationSpec, the same type NetworkConfigurationItem uses for its
    * own spec.
    */
   public InventoryConfigurationSpec getConfigSpec();
   
   public void setConfigSpec(InventoryConfigurationSpec configSpec);
   
   public String getVersionId();
   
   public void setVersionId(String versionId);
   
   public void setConfigurable(Configurable configurable);
   
   public Configurable getConfigurable();
   /**
    * Overload choice is made at compile time. A NetworkConfigurationVersion reference or a null
    * literal binds to the narrower setPreviousConfiguration above, and only an
    * InventoryConfigurationVersion-typed reference reaches this one.
    */
   public void setPreviousConfiguration(InventoryConfigurationVersion configurationVersion);
}
