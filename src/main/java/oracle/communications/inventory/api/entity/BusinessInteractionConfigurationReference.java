/*
 * Declares a persisted configuration reference that links a BusinessInteraction to inventory
 * entities: a logical device, service, geographic site, network or logical device account. It
 * carries its own admin state typed as ConfigurationReferenceState, along with object state,
 * activity, access-control fields and versions. setReferencedBy and getReferencedBy record a
 * Configurable against it.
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
 * Fixes BusinessInteractionEnabled's type parameter to
 * BusinessInteractionConfigurationReferenceVersion, which declares no members beyond those of
 * Version.
 */
public abstract interface BusinessInteractionConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<BusinessInteractionConfigurationReferenceVersion>
{
  public static final EntityField _adminState = new EntityField(BusinessInteractionConfigurationReference.class, "adminState");

  public static final EntityField _objectState = new EntityField(BusinessInteractionConfigurationReference.class, "objectState");

  public static final EntityField _activity = new EntityField(BusinessInteractionConfigurationReference.class, "activity");

  public static final EntityField _partition = new EntityField(BusinessInteractionConfigurationReference.class, "partition");

  public static final EntityField _owner = new EntityField(BusinessInteractionConfigurationReference.class, "owner");

  public static final EntityField _permissions = new EntityField(BusinessInteractionConfigurationReference.class, "permissions");

  public static final EntityField _referencedBusinessInteraction = new EntityField(BusinessInteractionConfigurationReference.class, "referencedBusinessInteraction");

  /**
   * Five separate target slots follow, one per entity kind, each with its own EntityField and
   * accessor pair. The interface states no rule about how many of them may be set at once.
   */
  public static final EntityField _logicalDevice = new EntityField(BusinessInteractionConfigurationReference.class, "logicalDevice");

  public static final EntityField _service = new EntityField(BusinessInteractionConfigurationReference.class, "service");

  public static final EntityField _geographicSite = new EntityField(BusinessInteractionConfigurationReference.class, "geographicSite");

  public static final EntityField _network = new EntityField(BusinessInteractionConfigurationReference.class, "network");

  public static final EntityField _logicalDeviceAccount = new EntityField(BusinessInteractionConfigurationReference.class, "logicalDeviceAccount");

  public static final EntityField _versions = new EntityField(BusinessInteractionConfigurationReference.class, "versions");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  @Override
  public abstract ConfigurationReferenceState getAdminState();

  @Override
  public abstract void setAdminState(ConfigurationReferenceState paramConfigurationReferenceState);

  @Override
  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState paramObjectState);

  @Override
  public abstract oracle.communications.inventory.api.Activity getActivity();

  @Override
  public abstract void setActivity(oracle.communications.inventory.api.Activity paramActivity);

  public abstract String getPartition();

  public abstract void setPartition(String paramString);

  public abstract String getOwner();

  public abstract void setOwner(String paramString);

  public abstract String getPermissions();

  public abstract void setPermissions(String paramString);

  public abstract BusinessInteraction getReferencedBusinessInteraction();

  public abstract void setReferencedBusinessInteraction(BusinessInteraction paramBusinessInteraction);

  public abstract LogicalDevice getLogicalDevice();

  public abstract void setLogicalDevice(LogicalDevice paramLogicalDevice);

  public abstract Service getService();

  public abstract void setService(Service paramService);

  public abstract GeographicSite getGeographicSite();

  public abstract void setGeographicSite(GeographicSite paramGeographicSite);

  public abstract Network getNetwork();

  public abstract void setNetwork(Network paramNetwork);

  public abstract LogicalDeviceAccount getLogicalDeviceAccount();

  public abstract void setLogicalDeviceAccount(LogicalDeviceAccount paramLogicalDeviceAccount);

  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  /**
   * Returns a raw Class. For this entity, setAdminState accepts ConfigurationReferenceState.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  public abstract void setReferencedBy(Configurable paramConfigurable);

  public abstract Configurable getReferencedBy();
}
