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
 * a GeographicAddressCfgRef is the external source for configuration data. 
 *
 */
public interface GeographicAddressConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<GeographicAddressConfigurationReferenceVersion>, LifeCycleManaged
{
  /** Entity field constant for entity field 'adminState'. */
  public static final EntityField _adminState = new EntityField(GeographicAddressConfigurationReference.class,"adminState");
  
  /** Entity field constant for entity field 'objectState'. */
  public static final EntityField _objectState = new EntityField(GeographicAddressConfigurationReference.class,"objectState");
  
  /** Entity field constant for entity field 'activity'. */
  public static final EntityField _activity = new EntityField(GeographicAddressConfigurationReference.class,"activity");
  
  /** Entity field constant for entity field 'partition'. */
  public static final EntityField _partition = new EntityField(GeographicAddressConfigurationReference.class,"partition");
  
  /** Entity field constant for entity field 'owner'. */
  public static final EntityField _owner = new EntityField(GeographicAddressConfigurationReference.class,"owner");
  
  /** Entity field constant for entity field 'permissions'. */
  public static final EntityField _permissions = new EntityField(GeographicAddressConfigurationReference.class,"permissions");
  
  /** Entity field constant for entity field 'referencedGeographicAddress'. */
  public static final EntityField _referencedGeographicAddress = new EntityField(GeographicAddressConfigurationReference.class,"referencedGeographicAddress");
  
  /** Entity field constant for entity field 'logicalDevice'. */
  public static final EntityField _logicalDevice = new EntityField(GeographicAddressConfigurationReference.class,"logicalDevice");
  
  /** Entity field constant for entity field 'service'. */
  public static final EntityField _service = new EntityField(GeographicAddressConfigurationReference.class,"service");
  
  /** Entity field constant for entity field 'geographicSite'. */
  public static final EntityField _geographicSite = new EntityField(GeographicAddressConfigurationReference.class,"geographicSite");
  
  /** Entity field constant for entity field 'network'. */
  public static final EntityField _network = new EntityField(GeographicAddressConfigurationReference.class,"network");
  
  /** Entity field constant for entity field 'logicalDeviceAccount'. */
  public static final EntityField _logicalDeviceAccount = new EntityField(GeographicAddressConfigurationReference.class,"logicalDeviceAccount");

  /** Entity field constant for entity field 'versions'. */
  public static final EntityField _versions = new EntityField(GeographicAddressConfigurationReference.class,"versions");

  
  
  /**
   * 
   *
   *  @return type Class
   */
  public Class getEntityType();

  /**
   * Create an identifier for this entity.
   *
   * @return type Identifier
   */
  Identifier makeIdentifier();
  
  
  /**
   * getter on entity field - 'adminState'
   *
   * @return ConfigurationReferenceState  administrative state of the derived reference.
   */
  public ConfigurationReferenceState  getAdminState();
  /**
   * setter on entity field - 'adminState'
   *
   * @param adminState administrative state of the derived reference.
   */
  public void setAdminState(ConfigurationReferenceState adminState);
  
  
  /**
   * getter on entity field - 'objectState'
   *
   * @return objectState object state of the derived reference.
   * @see oracle.communications.inventory.api.LifeCycleManaged#getObjectState()
   */
  public ObjectState getObjectState();
  /**
   * setter on entity field - 'objectState'
   *
   * @param objectState
   */
  public void setObjectState(ObjectState objectState);
  /**
   * getter on entity field - 'activity'
   *
   * @return activity object state activity of the derived reference.
   * @see oracle.communications.inventory.api.LifeCycleManaged#getActivity()
   */
  public oracle.communications.inventory.api.Activity getActivity();
  /**
   * setter on entity field - 'activity'
   *
   * @param value activity object state activity of the derived reference.
   * @see oracle.communications.inventory.api.LifeCycleManaged#setActivity(Activity)
   */
  public void setActivity(oracle.communications.inventory.api.Activity value);

  
  /**
   * getter on entity field - 'partition'
   *
   * @return String partition category of the derived resource.
   */
  public String getPartition();
  /**
   * setter on entity field - 'partition'
   *
   * @param partition partition category of the derived resource.
   */
  public void setPartition(String partition);
  
  
  /**
   * getter on entity field - 'owner'
   *
   * @return String name of the party that owns this resource.
   */
  public String getOwner();
  /**
   * setter on entity field - 'owner'
   *
   * @param owner name of the party that owns this resource.
   */
  public void setOwner(String owner);
  
  
  /**
   * getter on entity field - 'permissions'
   *
   * @return String identifies the level of access this resource has.
   */
  public String getPermissions();
  /**
   * setter on entity field - 'permissions'
   *
   * @param permissions identifies the level of access this resource has.
   */
  public void setPermissions(String permissions);
  
  /**
   * getter on entity field - 'referencedGeographicAddress'
   *
   * @return GeographicAddress referenced via the GeographicAddressCfgRef.
   */
  public GeographicAddress getReferencedGeographicAddress();
  /**
   * setter on entity field - 'referencedGeographicAddress'
   *
   * @param referencedGeographicAddress GeographicAddress referenced via the GeographicAddressCfgRef.
   */
  public void setReferencedGeographicAddress(GeographicAddress referencedGeographicAddress);
  
  
  /**
   * getter on entity field - 'logicalDevice'
   * explicitly represents the 1:M association role 'logicalDevice'
   *
   * @return logicalDevice
   */
  public LogicalDevice getLogicalDevice();
  /**
   * setter on entity field - 'logicalDevice'
   * explicitly represents the 1:M association role 'logicalDevice'
   *
   * @param logicalDevice of type - oracle.communications.inventory.api.entity.LogicalDevice
   */
  public void setLogicalDevice(LogicalDevice logicalDevice);

  
  /**
   * getter on entity field - 'service'
   * explicitly represents the 1:M association role 'service'
   *
   * @return service
   */
  public Service getService();
  /**
   * setter on entity field - 'service'
   * explicitly represents the 1:M association role 'service'
   *
   * @param service of type - oracle.communications.inventory.api.entity.Service
   */
  public void setService(Service service);
  
  /**
   * getter on entity field - 'geographicSite'
   * explicitly represents the 1:M association role 'geographicSite'
   *
   * @return geographicSite of type - oracle.communications.inventory.api.entity.GeographicSite
   */
  public GeographicSite getGeographicSite();
  /**
   * setter on entity field - 'geographicSite'
   * explicitly represents the 1:M association role 'geographicSite'
   *
   * @param geoSite GeographicSite
   */
  public void setGeographicSite(GeographicSite geoSite);

  /**
   * getter on entity field - 'network'
   * explicitly represents the 1:M association role 'network'
   *
   * @return network of type - oracle.communications.inventory.api.entity.Network
   */
  public Network getNetwork();
  /**
   * setter on entity field - 'network'
   * explicitly represents the 1:M association role 'network'
   *
   * @param network Network
   */
  public void setNetwork(Network network);
  
  /**
   * getter on entity field - 'logicalDeviceAccount'
   * explicitly represents the 1:M association role 'logicalDeviceAccount'
   */
  public LogicalDeviceAccount getLogicalDeviceAccount();
  /**
   * setter on entity field - 'logicalDeviceAccount'
   * explicitly represents the 1:M association role 'logicalDeviceAccount'
   * 
   * @param logicalDeviceAccount LogicalDeviceAccount
   */
  public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);
  
  
  /**
   * This method is to get an object of provided key
   * @param key
   * @return T object
   */
  public <T> T getExtendedAttribute(String key);
  
  /**
   * This method is to set an object of provided key
   * @param key
   * @param value
   * @return Object
   */
  public Object setExtendedAttribute(String key, Object value);
  
  /**
   * 
   * @return Class
   */
  public Class getAdminStateEnumType();
  
  /***
   * 
   * @return boolean
   */
  public boolean getAdminStateRestricted();
  
  
  /**
   * This method sets the referencedBy
   * @param referencedBy
   */
  public void setReferencedBy(Configurable referencedBy);
  /**
   * This method gets the referencedBy
   * @return Configurable the referencedBy
   */
  public Configurable getReferencedBy();
}
