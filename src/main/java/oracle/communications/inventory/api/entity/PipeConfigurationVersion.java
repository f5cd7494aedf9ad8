/*
 * Describes one numbered configuration version of a Pipe. It points back to its Pipe, holds a list
 * of PipeConfigurationItem entries and links to the version before it. It also records data for
 * the A and Z ends (property location and network entity code) plus lists of originating and
 * terminating PipeTPPipeTPRel entries. The EntityField constants name each persistent property by
 * string. The generic Configurable, InventoryConfigurationSpec and InventoryConfigurationVersion
 * accessors let the version also be handled through the shared configuration types.
 */
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Configuration version for Pipe
 */
public interface PipeConfigurationVersion extends BusinessInteraction,
  AccessControlled, InventoryConfigurationVersion, Cloneable {

  /**
   * Interface fields are implicitly public, static and final, so each descriptor is built once
   * when the interface is initialised and cannot be reassigned. The string argument is the
   * property name spelled by the matching getter and setter, e.g. "versionNumber" for
   * getVersionNumber.
   */
  EntityField _versionNumber = new EntityField(PipeConfigurationVersion.class, "versionNumber");
  EntityField _action = new EntityField(PipeConfigurationVersion.class, "action");
  EntityField _configState = new EntityField(PipeConfigurationVersion.class, "configState");
  EntityField _connectivityIdentifier = new EntityField(PipeConfigurationVersion.class, "connectivityIdentifier");
  EntityField _isCancellable = new EntityField(PipeConfigurationVersion.class, "isCancellable");
  EntityField _partition = new EntityField(PipeConfigurationVersion.class, "partition");
  EntityField _owner = new EntityField(PipeConfigurationVersion.class, "owner");
  EntityField _permissions = new EntityField(PipeConfigurationVersion.class, "permissions");
  EntityField _pipe = new EntityField(PipeConfigurationVersion.class, "pipe");
  EntityField _configItems = new EntityField(PipeConfigurationVersion.class, "configItems");
  EntityField _previousConfiguration = new EntityField(PipeConfigurationVersion.class, "previousConfiguration");
  EntityField _aPropertyLocation = new EntityField(PipeConfigurationVersion.class, "aPropertyLocation");
  EntityField _zPropertyLocation = new EntityField(PipeConfigurationVersion.class, "zPropertyLocation");
  EntityField _aNetworkEntityCode = new EntityField(PipeConfigurationVersion.class, "aNetworkEntityCode");
  EntityField _zNetworkEntityCode = new EntityField(PipeConfigurationVersion.class, "zNetworkEntityCode");
  EntityField _originatingTPs = new EntityField(PipeConfigurationVersion.class, "originatingTPs");
  EntityField _terminatingTPs = new EntityField(PipeConfigurationVersion.class, "terminatingTPs");
  
  
  /**
   * Object.clone is protected and Cloneable declares no methods, so this public redeclaration is
   * what lets callers clone through a PipeConfigurationVersion reference.
   */
  public Object clone();

  /**
   * Primitive int, so a version number can never be null.
   */
  public int getVersionNumber();

  public void setVersionNumber(int versionNumber);

  public ConfigurationAction getAction();

  public void setAction(ConfigurationAction action);
  
  public ConfigurationStatus getConfigState();

  public void setConfigState(ConfigurationStatus configState);

  public String getConnectivityIdentifier();

  public void setConnectivityIdentifier(String connectivityIdentifier);
  
  /**
   * Primitive boolean, so through this accessor the flag is only true or false, with no unset
   * state.
   */
  public boolean getIsCancellable(); 

  public void setIsCancellable(boolean isCancellable);

  public String getPartition();

  public void setPartition(String partition);

  public String getOwner();

  public void setOwner(String owner);

  public String getPermissions();

  public void setPermissions(String permissions);

  public Pipe getPipe();

  public void setPipe(Pipe pipe);

  /**
   * A List, so items keep their positions and may repeat, unlike the Set-typed links elsewhere in
   * this package.
   */
  public List<PipeConfigurationItem> getConfigItems();

  public void setConfigItems(List<PipeConfigurationItem> configItems);
  
  public PipeConfigurationVersion getPreviousConfiguration();

  /**
   * This method is overloaded by the InventoryConfigurationVersion variant below. The compiler
   * picks by the argument's static type: a value typed as PipeConfigurationVersion binds here, and
   * one typed only as InventoryConfigurationVersion binds to the other.
   */
  public void setPreviousConfiguration(
      PipeConfigurationVersion previousConfiguration);

  public PropertyLocation getAPropertyLocation();

  public void setAPropertyLocation(PropertyLocation aPropertyLocation);
  
  public PropertyLocation getZPropertyLocation();

  public void setZPropertyLocation(PropertyLocation zpropertyLocation);
  
  public NetworkEntityCode getANetworkEntityCode();

  public void setANetworkEntityCode(NetworkEntityCode aNetworkEntityCode);
  
  public NetworkEntityCode getZNetworkEntityCode();

  public void setZNetworkEntityCode(NetworkEntityCode zNetworkEntityCode);
  
  public List<PipeTPPipeTPRel> getOriginatingTPs();


  public void setOriginatingTPs(List<PipeTPPipeTPRel> originatingTPs);
  
  public List<PipeTPPipeTPRel> getTerminatingTPs();

  public void setTerminatingTPs(List<PipeTPPipeTPRel> terminatingTPs);
  
  public String getDisplayInfo();
  
  public void sortConfigItems();
  
  @Override
  InventoryConfigurationItem getConfigItemTypeConfig();

  
  public InventoryConfigurationSpec getConfigSpec();

  
  public void setConfigSpec(InventoryConfigurationSpec configSpec);

  
  public String getVersionId();

  
  public void setVersionId(String versionId);


  
  /**
   * Accepts any Configurable despite the parameter name; only setPipe restricts the argument to
   * Pipe at compile time.
   */
  public void setConfigurable(Configurable pipe);

  public Configurable getConfigurable();
  
  public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);


}
