/*
 * Declares a versioned, life-cycle-managed configuration reference entity with admin and object
 * state, an activity, and partition, owner and permissions for access control. It has typed links
 * to a referenced service plus a logical device, service, geographic site, network or logical
 * device account. referencedBy exposes the configurable side through the generic Configurable
 * type. Versions are typed ServiceConfigurationReferenceVersion through
 * BusinessInteractionEnabled.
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

public abstract interface ServiceConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<ServiceConfigurationReferenceVersion>, LifeCycleManaged
{
  /**
   * adminState is typed ConfigurationReferenceState, the same type
   * ServiceConfigurationItem.getReferencesMap uses for its values.
   */
  public static final EntityField _adminState = new EntityField(ServiceConfigurationReference.class, "adminState");
  public static final EntityField _objectState = new EntityField(ServiceConfigurationReference.class, "objectState");
  public static final EntityField _activity = new EntityField(ServiceConfigurationReference.class, "activity");
  public static final EntityField _partition = new EntityField(ServiceConfigurationReference.class, "partition");
  public static final EntityField _owner = new EntityField(ServiceConfigurationReference.class, "owner");
  public static final EntityField _permissions = new EntityField(ServiceConfigurationReference.class, "permissions");
  /**
   * referencedService and service are both Service-typed yet separate properties, each with its
   * own getter, setter and EntityField name; do not treat them as aliases.
   */
  public static final EntityField _referencedService = new EntityField(ServiceConfigurationReference.class, "referencedService");
  public static final EntityField _logicalDevice = new EntityField(ServiceConfigurationReference.class, "logicalDevice");
  public static final EntityField _service = new EntityField(ServiceConfigurationReference.class, "service");
  public static final EntityField _geographicSite = new EntityField(ServiceConfigurationReference.class, "geographicSite");
  public static final EntityField _network = new EntityField(ServiceConfigurationReference.class, "network");
  public static final EntityField _logicalDeviceAccount = new EntityField(ServiceConfigurationReference.class, "logicalDeviceAccount");
  /**
   * _versions names a property with no accessor in this interface; its version type is fixed by
   * the BusinessInteractionEnabled argument above.
   */
  public static final EntityField _versions = new EntityField(ServiceConfigurationReference.class, "versions");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract ConfigurationReferenceState getAdminState();

  public abstract void setAdminState(ConfigurationReferenceState adminState);

  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState objectState);

  public abstract oracle.communications.inventory.api.Activity getActivity();

  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);

  public abstract String getPartition();

  public abstract void setPartition(String partition);

  public abstract String getOwner();

  public abstract void setOwner(String owner);

  public abstract String getPermissions();

  public abstract void setPermissions(String permissions);

  public abstract Service getReferencedService();

  public abstract void setReferencedService(Service referencedService);

  public abstract LogicalDevice getLogicalDevice();

  public abstract void setLogicalDevice(LogicalDevice logicalDevice);

  public abstract Service getService();

  public abstract void setService(Service service);

  public abstract GeographicSite getGeographicSite();

  public abstract void setGeographicSite(GeographicSite geographicSite);

  public abstract Network getNetwork();

  public abstract void setNetwork(Network network);

  public abstract LogicalDeviceAccount getLogicalDeviceAccount();

  public abstract void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

  /**
   * T follows the caller's assignment target and is not checked against what is stored.
   */
  public abstract <T> T getExtendedAttribute(String name);

  public abstract Object setExtendedAttribute(String name, Object value);

  /**
   * Declared beside getAdminState, which returns ConfigurationReferenceState. Service declares the
   * same pair with ServiceStatus.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  /**
   * Takes any Configurable, a type Service extends, rather than one of the typed links above.
   * These declarations alone do not tie referencedBy to logicalDevice, service, geographicSite,
   * network or logicalDeviceAccount.
   */
  public abstract void setReferencedBy(Configurable referencedBy);

  public abstract Configurable getReferencedBy();
}
