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
 * a GeoAddressRangeConfigurationReference is the external source for configuration data. 
 */
public interface GeoAddressRangeConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<GeoAddressRangeConfigurationReferenceVersion>
{   
  /** Entity field constant for entity field 'adminState'. */
  public static final EntityField _adminState = new EntityField(GeoAddressRangeConfigurationReference.class,"adminState");
  
  /** Entity field constant for entity field 'objectState'. */
  public static final EntityField _objectState = new EntityField(GeoAddressRangeConfigurationReference.class,"objectState");
  
  /** Entity field constant for entity field 'activity'. */
  public static final EntityField _activity = new EntityField(GeoAddressRangeConfigurationReference.class,"activity");
  
  /** Entity field constant for entity field 'partition'. */
  public static final EntityField _partition = new EntityField(GeoAddressRangeConfigurationReference.class,"partition");
  
  /** Entity field constant for entity field 'owner'. */
  public static final EntityField _owner = new EntityField(GeoAddressRangeConfigurationReference.class,"owner");
  
  /** Entity field constant for entity field 'permissions'. */
  public static final EntityField _permissions = new EntityField(GeoAddressRangeConfigurationReference.class,"permissions");
  
  /** Entity field constant for entity field 'referencedGeoAddressRange'. */
  public static final EntityField _referencedGeoAddressRange = new EntityField(GeoAddressRangeConfigurationReference.class,"referencedGeoAddressRange");
  
  /** Entity field constant for entity field 'logicalDevice'. */
  public static final EntityField _logicalDevice = new EntityField(GeoAddressRangeConfigurationReference.class,"logicalDevice");
  
  /** Entity field constant for entity field 'service'. */
  public static final EntityField _service = new EntityField(GeoAddressRangeConfigurationReference.class,"service");
  
  /** Entity field constant for entity field 'geographicSite'. */
  public static final EntityField _geographicSite = new EntityField(GeoAddressRangeConfigurationReference.class,"geographicSite");
  
  /** Entity field constant for entity field 'network'. */
  public static final EntityField _network = new EntityField(GeoAddressRangeConfigurationReference.class,"network");
  
  /** Entity field constant for entity field 'logicalDeviceAccount'. */
  public static final EntityField _logicalDeviceAccount = new EntityField(GeoAddressRangeConfigurationReference.class,"logicalDeviceAccount");

  /**
   * 
   * Entity field constant for entity field 'versions'.
   */
  public static final EntityField _versions = new EntityField(GeoAddressRangeConfigurationReference.class, "versions");
  
  
  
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
   * @return administrative state of the derived reference.
   */
  public ConfigurationReferenceState getAdminState();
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
  public ObjectState  getObjectState();
  /**
   * setter on entity field - 'objectState'
   *
   * @param objectState object state of the derived reference.
   */
  public void  setObjectState(ObjectState objectState);
  /**
   * getter on entity field - 'activity'
   *
   * @return activity  activity state of the derived reference.
   * @see oracle.communications.inventory.api.LifeCycleManaged#getActivity()
   */
  public oracle.communications.inventory.api.Activity getActivity();
  /**
   * setter on entity field - 'activity'
   *
   * @param value activity  activity state of the derived reference.
   * @see oracle.communications.inventory.api.LifeCycleManaged#setActivity(Activity)
   */
  public void setActivity(oracle.communications.inventory.api.Activity value);


  /**
   * getter on entity field - 'partition'
   *
   * @return partition partition category of the derived resource.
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
   * @return owner name of the party that owns this resource.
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
   * @return permissions identifies the level of access this resource has.
   */
  public String getPermissions();
  /**
   * setter on entity field - 'permissions'
   *
   * @param permissions identifies the level of access this resource has.
   */
  public void setPermissions(String permissions);
  
  
  /**
   * getter on entity field - 'referencedGeoAddressRange'
   *
   * @return GeographicAddressRange referenced via the GeoAddressRangeConfigurationReference.
   */
  public GeographicAddressRange getReferencedGeoAddressRange();
  /**
   * setter on entity field - 'referencedGeoAddressRange'
   *
   * @param referencedGeoAddressRange GeographicAddressRange referenced via the GeoAddressRangeConfigurationReference.
   */
  public void setReferencedGeoAddressRange(GeographicAddressRange referencedGeoAddressRange);
  
  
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
   * @param logicalDevice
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
   * @param service .
   */
  public void setService(Service service);
  
  /**
   * getter on entity field - 'geographicSite'
   * explicitly represents the 1:M association role 'geographicSite'
   *
   * @return geographicSite
   */
  public GeographicSite getGeographicSite();
  /**
   * setter on entity field - 'geographicSite'
   * explicitly represents the 1:M association role 'geographicSite'
   *
   * @param geographicSite
   */
  public void setGeographicSite(GeographicSite geographicSite);

  /**
   * getter on entity field - 'network'
   * explicitly represents the 1:M association role 'network'
   */
  public Network getNetwork();
  /**
   * setter on entity field - 'network'
   * explicitly represents the 1:M association role 'network'
   *
   * @param network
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
   * @param logicalDeviceAccount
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
   */
  public Object setExtendedAttribute(String key, Object value);
  
  /**
   * This returns a raw Class, so nothing ties it at compile time to ConfigurationReferenceState,
   * the type that getAdminState returns here. The matching consumer interface,
   * GeoAddressRangeConsumer, uses AssignmentState for its admin state instead. Code that handles
   * both kinds through this method therefore cannot assume a single admin state enum. The compiler
   * does not check any cast of an admin state value made through the returned class, so keep it in
   * step with the types of getAdminState and setAdminState.
   */
  public Class getAdminStateEnumType();
  
  /**
   * This sits beside getAdminStateEnumType on each interface here that carries an admin state, and
   * as a primitive boolean it always answers true or false. Unlike adminState, it has no entity
   * field constant and no setter in this interface.
   */
  public boolean getAdminStateRestricted();
  
  
  /**
   * This method sets the referencedBy
   * @param referencedBy to set
   */
  public void setReferencedBy(Configurable referencedBy);
  /**
   * This method gets the referencedBy
   * @return Configurable the referencedBy
   */
  public Configurable getReferencedBy();
}
