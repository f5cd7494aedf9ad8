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
 * <p>Interface of the entity object that matches the Physical Connector Configuration Reference data model entity.</p>
 *
 */
public interface PhysicalConnectorConfigurationReference extends Serializable, Persistent, TimeBound, Trackable,
                AccessControlled, ConfigurationReference, BusinessInteractionEnabled<PhysicalConnectorConfigurationReferenceVersion>, LifeCycleManaged {

  
  /**
   * The _adminState field on the entity
   */
  public static final EntityField _adminState=
          new EntityField(PhysicalConnectorConfigurationReference.class, "adminState");

  /**
   * The _objectState field on the entity
   */
  public static final EntityField _objectState=
          new EntityField(PhysicalConnectorConfigurationReference.class, "objectState");

  /**
   * The _activity field on the entity
   */
  public static final EntityField _activity=
          new EntityField(PhysicalConnectorConfigurationReference.class, "activity");

  /**
   * The _partition field on the entity
   */
  public static final EntityField _partition=
          new EntityField(PhysicalConnectorConfigurationReference.class, "partition");

  /**
   * The _owner field on the entity
   */
  public static final EntityField _owner=
          new EntityField(PhysicalConnectorConfigurationReference.class, "owner");

  /**
   * The _permissions field on the entity
   */
  public static final EntityField _permissions=
          new EntityField(PhysicalConnectorConfigurationReference.class, "permissions");

  /**
   * The _referencedPhysicalConnector field on the entity
   */
  public static final EntityField _referencedPhysicalConnector=
          new EntityField(PhysicalConnectorConfigurationReference.class, "referencedPhysicalConnector");


  /**
   * The _logicalDevice field on the entity
   */
  public static final EntityField _logicalDevice=
          new EntityField(PhysicalConnectorConfigurationReference.class, "logicalDevice");


  /**
   * The _service field on the entity
   */
  public static final EntityField _service=
          new EntityField(PhysicalConnectorConfigurationReference.class, "service");


  /**
   * The _geographicSite field on the entity
   */
  public static final EntityField _geographicSite=
          new EntityField(PhysicalConnectorConfigurationReference.class, "geographicSite");


  /**
   * The _network field on the entity
   */
  public static final EntityField _network=
          new EntityField(PhysicalConnectorConfigurationReference.class, "network");


  /**
   * The _logicalDeviceAccount field on the entity
   */
  public static final EntityField _logicalDeviceAccount =
          new EntityField(PhysicalConnectorConfigurationReference.class, "logicalDeviceAccount");


  /**
   * The _versions field on the entity
   */
  public static final EntityField _versions=
          new EntityField(PhysicalConnectorConfigurationReference.class, "versions");  


  /**
   * Return the data model entity classes
   * @return
   */
  Class getEntityType();

  /**
   * Returns the platform persistence Identifier for this entity.
   */
  Identifier makeIdentifier();

  /**
   * <p>Gets the current administrative state of the entity.</p>
   *
   */
  public ConfigurationReferenceState getAdminState();
  /**
   * Takes the same ConfigurationReferenceState type that getAdminState returns. The admin state
   * type differs between entities: PhysicalConnectorConsumer uses AssignmentState and
   * PhysicalDevice uses InventoryState.
   */
  public void setAdminState(oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState);

  /**
   * <p>Gets the current object state of the entity.</p>
   */
  public ObjectState getObjectState();
  public void setObjectState(oracle.communications.inventory.api.ObjectState objectState);

  /**
   * <p>Gets the activity in which the entity was last updated.</p>
   */
  public oracle.communications.inventory.api.Activity getActivity();
  public void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * Partition, owner and permissions are plain strings, and this interface sets no format for
   * them.
   */
  public String getPartition();
  public void setPartition(String partition);

  public String getOwner();
  public void setOwner(String owner);

  public String getPermissions();
  public void setPermissions(String permissions);

  /*
   * <p>Get the PhysicalConnector that is referenced by the configuration entity</p>
   */
  public PhysicalConnector getReferencedPhysicalConnector();
  /**
   * Each EntityField string above matches the property name of an accessor pair here, for example
   * "referencedPhysicalConnector". Keep the string and the accessor names in step when renaming
   * either one.
   */
  public void setReferencedPhysicalConnector(oracle.communications.inventory.api.entity.PhysicalConnector referencedPhysicalConnector);
  /**
   * LogicalDevice, Service, GeographicSite, Network and LogicalDeviceAccount are separate
   * properties. Each has its own EntityField constant, and the interface does not make them
   * exclusive of one another.
   */
  public LogicalDevice getLogicalDevice();
  public void setLogicalDevice(oracle.communications.inventory.api.entity.LogicalDevice logicalDevice);
  public Service getService();
  public void setService(oracle.communications.inventory.api.entity.Service Service);
  public GeographicSite getGeographicSite();
  public void setGeographicSite(oracle.communications.inventory.api.entity.GeographicSite geographicSite);
  public Network getNetwork();
  public void setNetwork(oracle.communications.inventory.api.entity.Network network);

  public LogicalDeviceAccount getLogicalDeviceAccount();

  public void setLogicalDeviceAccount(oracle.communications.inventory.api.entity.LogicalDeviceAccount logicalDeviceAccount);

  <T> T getExtendedAttribute(String fieldName);
  /**
   * The getter is generic and the caller chooses T, so a wrong T fails with ClassCastException
   * where the result is assigned. The setter returns a plain Object.
   */
  Object setExtendedAttribute(String fieldName, Object attrgetExtendedAttrivalue);

  /**
   * Returns a raw Class, while getAdminState here is typed as ConfigurationReferenceState.
   */
  public Class getAdminStateEnumType();
  
  public boolean getAdminStateRestricted();
  
  /**
   * Unlike the other relations, referencedBy has no EntityField constant above, so it cannot be
   * named through one.
   */
  public void setReferencedBy(Configurable referencedBy);
  public Configurable getReferencedBy();
  
}
