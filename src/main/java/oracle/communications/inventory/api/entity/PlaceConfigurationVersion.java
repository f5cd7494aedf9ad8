/*
 * Declares a numbered version of a geographic place's configuration. A version carries an action,
 * a configuration state, access fields (partition, owner, permissions), the GeographicPlace it
 * belongs to and an ordered list of PlaceConfigurationItem. Each version links to a previous
 * version of the same type, so versions form a backward chain. Items point back to their version
 * through PlaceConfigurationItem.getConfiguration. As with the item type, some setters are
 * overloaded with a wider common-API parameter.
 */
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface PlaceConfigurationVersion
  extends BusinessInteraction, AccessControlled, InventoryConfigurationVersion, Cloneable
{
  /**
   * Each string matches an accessor pair declared below, for example "previousConfiguration" with
   * getPreviousConfiguration.
   */
  public static final EntityField _versionNumber = new EntityField(PlaceConfigurationVersion.class, "versionNumber");
  public static final EntityField _action = new EntityField(PlaceConfigurationVersion.class, "action");
  public static final EntityField _configState = new EntityField(PlaceConfigurationVersion.class, "configState");
  public static final EntityField _partition = new EntityField(PlaceConfigurationVersion.class, "partition");
  public static final EntityField _owner = new EntityField(PlaceConfigurationVersion.class, "owner");
  public static final EntityField _permissions = new EntityField(PlaceConfigurationVersion.class, "permissions");
  public static final EntityField _place = new EntityField(PlaceConfigurationVersion.class, "place");
  public static final EntityField _configItems = new EntityField(PlaceConfigurationVersion.class, "configItems");
  public static final EntityField _previousConfiguration = new EntityField(PlaceConfigurationVersion.class, "previousConfiguration");
  
  /**
   * Object.clone is protected, so this public redeclaration is what makes cloning callable through
   * this interface.
   */
  public abstract Object clone();
  
  /**
   * The number is a primitive int and is never null. getVersionId below supplies a separate String
   * identifier.
   */
  public abstract int getVersionNumber();
  
  public abstract void setVersionNumber(int versionNumber);
  
  public abstract ConfigurationAction getAction();
  
  public abstract void setAction(ConfigurationAction action);
  
  public abstract ConfigurationStatus getConfigState();
  
  public abstract void setConfigState(ConfigurationStatus configState);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  public abstract GeographicPlace getPlace();
  
  public abstract void setPlace(GeographicPlace place);
  
  /**
   * A List keeps the items in order and may hold repeats. sortConfigItems is declared on this same
   * type.
   */
  public abstract List<PlaceConfigurationItem> getConfigItems();
  
  public abstract void setConfigItems(List<PlaceConfigurationItem> configItems);
  
  /**
   * The result has the same type, so calling this repeatedly walks back along the chain of
   * previous configurations.
   */
  public abstract PlaceConfigurationVersion getPreviousConfiguration();
  
  /**
   * This narrower overload wins for arguments typed as PlaceConfigurationVersion and for a bare
   * null, because it is more specific than the InventoryConfigurationVersion overload.
   */
  public abstract void setPreviousConfiguration(PlaceConfigurationVersion previousConfiguration);
  
  public abstract String getDisplayInfo();
  
  /**
   * It takes no argument and returns nothing, so any effect is on this version's own state.
   */
  public abstract void sortConfigItems();
  
  /**
   * It returns a single item typed with the common InventoryConfigurationItem interface, not the
   * place-specific one.
   */
  public abstract InventoryConfigurationItem getConfigItemTypeConfig();
  
  public abstract InventoryConfigurationSpec getConfigSpec();
  
  public abstract void setConfigSpec(InventoryConfigurationSpec configSpec);
  
  public abstract String getVersionId();
  
  public abstract void setVersionId(String versionId);
  
  public abstract void setConfigurable(Configurable configurable);
  
  public abstract Configurable getConfigurable();
  
  /**
   * This wider overload is chosen only when the caller's argument is typed as
   * InventoryConfigurationVersion.
   */
  public abstract void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);
}
