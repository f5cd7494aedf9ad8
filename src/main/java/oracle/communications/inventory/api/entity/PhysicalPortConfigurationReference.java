/*
 * Links one physical port into a configuration item as a persistent, versioned entry. The port
 * being referenced is held in referencedPhysicalPort. The configurable that contains the entry is
 * reachable both through the generic referencedBy accessor and through typed accessors for logical
 * device, service, geographic site, network and logical device account. The entry has its own
 * admin state, object state, activity, access-control strings and version history, so placing a
 * port in a configuration is tracked apart from the port's own life cycle.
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
 * A physical port configuration reference entry.
 * <p>
 * A PhysicalPortConfigurationReference contains one PhysicalPort reference
 * that is to be configured in a configuration item.
 * @see Configurable
 */
public abstract interface PhysicalPortConfigurationReference
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference,
    LifeCycleManaged, BusinessInteractionEnabled<PhysicalPortConfigurationReferenceVersion>
 {
  public static final EntityField _adminState = new EntityField(PhysicalPortConfigurationReference.class, "adminState");
  public static final EntityField _objectState = new EntityField(PhysicalPortConfigurationReference.class, "objectState");
  public static final EntityField _activity = new EntityField(PhysicalPortConfigurationReference.class, "activity");
  public static final EntityField _partition = new EntityField(PhysicalPortConfigurationReference.class, "partition");
  public static final EntityField _owner = new EntityField(PhysicalPortConfigurationReference.class, "owner");
  public static final EntityField _permissions = new EntityField(PhysicalPortConfigurationReference.class, "permissions");
  /**
   * referencedPhysicalPort is the port being configured. The fields after it name possible
   * containing configurables, not further ports.
   */
  public static final EntityField _referencedPhysicalPort = new EntityField(PhysicalPortConfigurationReference.class, "referencedPhysicalPort");
  /**
   * These five fields give a separate typed slot for each kind of configurable that can own the
   * entry.
   */
  public static final EntityField _logicalDevice = new EntityField(PhysicalPortConfigurationReference.class, "logicalDevice");
  public static final EntityField _service = new EntityField(PhysicalPortConfigurationReference.class, "service");
  public static final EntityField _geographicSite = new EntityField(PhysicalPortConfigurationReference.class, "geographicSite");
  public static final EntityField _network = new EntityField(PhysicalPortConfigurationReference.class, "network");
  public static final EntityField _logicalDeviceAccount = new EntityField(PhysicalPortConfigurationReference.class, "logicalDeviceAccount");
  /**
   * The versions history is typed by
   * BusinessInteractionEnabled<PhysicalPortConfigurationReferenceVersion>.
   */
  public static final EntityField _versions = new EntityField(PhysicalPortConfigurationReference.class, "versions");

  @Override
  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  /**
   * The admin state is a ConfigurationReferenceState, which differs from the InventoryState used
   * by PhysicalPort and the AssignmentState used by port consumers.
   */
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

  /**
   * Partition, owner and permissions are plain strings supporting the AccessControlled contract.
   */
  public abstract String getPartition();

  public abstract void setPartition(String paramString);

  public abstract String getOwner();

  public abstract void setOwner(String paramString);

  public abstract String getPermissions();

  public abstract void setPermissions(String paramString);

  /**
   * The port is held directly as a PhysicalPort, not through a relation entity.
   */
  public abstract PhysicalPort getReferencedPhysicalPort();

  public abstract void setReferencedPhysicalPort(PhysicalPort paramPhysicalPort);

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

  /**
   * The generic return type is inferred at the call site without a runtime check, so a wrong
   * target type surfaces as ClassCastException in the caller.
   */
  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  /**
   * Describes the enum type behind getAdminState and is paired with getAdminStateRestricted.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  /**
   * Generic owner accessor from ConfigurationReference, declared alongside the typed owner
   * accessors above.
   */
  @Override
  public abstract void setReferencedBy(Configurable paramConfigurable);

  @Override
  public abstract Configurable getReferencedBy();
}
