/*
 * Declares a persisted link from a configuration to a Pipe. It holds the referenced pipe plus a
 * logical device, service, geographic site, network and logical device account, and
 * setReferencedBy and getReferencedBy attach the Configurable that holds the reference. Its admin
 * state is a ConfigurationReferenceState rather than the InventoryState used by sibling pipe
 * entities. It also carries object state, an Activity, partition, owner and permission strings,
 * and versions typed as PipeConfigurationReferenceVersion.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Configuration reference to a pipe. Like any other entity interface, it represents the fields selected for
 * persistence (and thus may be used in EntityFields).
 */
public interface PipeConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
    ConfigurationReference, BusinessInteractionEnabled<PipeConfigurationReferenceVersion>, LifeCycleManaged {
  /**
   * The strings mirror the accessor names below, for example "referencedPipe" for
   * getReferencedPipe. _versions has no accessor here, and there is no constant for the
   * referencedBy link.
   */
  public static final EntityField _adminState = new EntityField(PipeConfigurationReference.class, "adminState");
  public static final EntityField _objectState = new EntityField(PipeConfigurationReference.class, "objectState");
  public static final EntityField _activity = new EntityField(PipeConfigurationReference.class, "activity");
  public static final EntityField _partition = new EntityField(PipeConfigurationReference.class, "partition");
  public static final EntityField _owner = new EntityField(PipeConfigurationReference.class, "owner");
  public static final EntityField _permissions = new EntityField(PipeConfigurationReference.class, "permissions");
  public static final EntityField _referencedPipe = new EntityField(PipeConfigurationReference.class, "referencedPipe");
  public static final EntityField _logicalDevice = new EntityField(PipeConfigurationReference.class, "logicalDevice");
  public static final EntityField _service = new EntityField(PipeConfigurationReference.class, "service");
  public static final EntityField _geographicSite = new EntityField(PipeConfigurationReference.class, "geographicSite");
  public static final EntityField _network = new EntityField(PipeConfigurationReference.class, "network");
  public static final EntityField _logicalDeviceAccount = new EntityField(PipeConfigurationReference.class, "logicalDeviceAccount");
  public static final EntityField _versions = new EntityField(PipeConfigurationReference.class, "versions");

  @Override
  public Class getEntityType();

  public Identifier makeIdentifier();

  /**
   * The admin state overrides ConfigurationReference, so its type is ConfigurationReferenceState,
   * not InventoryState.
   */
  @Override
  public ConfigurationReferenceState getAdminState();

  @Override
  public void setAdminState(ConfigurationReferenceState adminState);

  /**
   * The getter overrides an inherited declaration, while setObjectState below is declared only
   * here.
   */
  @Override
  public ObjectState getObjectState();

  public void setObjectState(ObjectState objectState);

  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  @Override
  public void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * Partition, owner and permissions are plain Strings, and this interface imposes no format on
   * them.
   */
  public String getPartition();

  public void setPartition(String partition);

  public String getOwner();

  public void setOwner(String owner);

  public String getPermissions();

  public void setPermissions(String permissions);

  /**
   * The referenced pipe is the target of the link. The entities declared after it each have their
   * own constant and accessor pair.
   */
  public Pipe getReferencedPipe();

  public void setReferencedPipe(Pipe referencedPipe);

  public LogicalDevice getLogicalDevice();

  public void setLogicalDevice(LogicalDevice logicalDevice);

  public Service getService();

  public void setService(Service service);

  public GeographicSite getGeographicSite();

  public void setGeographicSite(GeographicSite geographicSite);

  public Network getNetwork();

  public void setNetwork(Network network);

  public LogicalDeviceAccount getLogicalDeviceAccount();

  public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

  /**
   * T is chosen by the caller's assignment, so a mismatch surfaces as a ClassCastException where
   * the value is used.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name,
                                     Object value);

  /**
   * Returns a raw Class and, like getAdminStateRestricted, has no setter.
   */
  Class getAdminStateEnumType();

  boolean getAdminStateRestricted();

  /**
   * The holder is typed as the general Configurable, not as a pipe-specific type, and none of the
   * EntityField constants above names it.
   */
  @Override
  void setReferencedBy(Configurable referenceBy);

  @Override
  Configurable getReferencedBy();
}
