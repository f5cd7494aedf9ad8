package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Use a Consumer into the Inventory to conform to SID. A consumer can be a service 
 * interface-CFS or resource interface-RFS.
 */
public interface GeoAddressRangeConsumer extends Serializable, Persistent,
  TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged
{
  /** Entity field constant for entity field 'adminState'. */
  public static final EntityField _adminState = new EntityField(GeoAddressRangeConsumer.class,"adminState");
  
  /** Entity field constant for entity field 'objectState'. */
  public static final EntityField _objectState = new EntityField(GeoAddressRangeConsumer.class,"objectState");
  
  /** Entity field constant for entity field 'activity'. */
  public static final EntityField _activity = new EntityField(GeoAddressRangeConsumer.class,"activity");
  
  /** Entity field constant for entity field 'master'. */
  public static final EntityField _master = new EntityField(GeoAddressRangeConsumer.class,"master");
  
  /** Entity field constant for entity field 'partition'. */
  public static final EntityField _partition = new EntityField(GeoAddressRangeConsumer.class,"partition");
  
  /** Entity field constant for entity field 'owner'. */
  public static final EntityField _owner = new EntityField(GeoAddressRangeConsumer.class,"owner");
  
  /** Entity field constant for entity field 'permissions'. */
  public static final EntityField _permissions = new EntityField(GeoAddressRangeConsumer.class,"permissions");
  
  /** Entity field constant for entity field 'geographicAddressRange'. */
  public static final EntityField _geographicAddressRange = new EntityField(GeoAddressRangeConsumer.class,"geographicAddressRange");
    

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
   * A consumer can be a service interface-CFS or a resource interface-RFS, this
   * is to create an ordered triple relationship between a configurable consumer 
   * of rates and the rate based resource itself.
   * 
   *
   * @return AssignmentState  Consumer admin state.
   */
  public AssignmentState getAdminState();
  /**
   * setter on entity field - 'adminState'
   *
   * @param adminState 
   */
  public void setAdminState(AssignmentState  adminState);
  
  
  /**
   * getter on entity field - 'objectState'
   *
   * @return ObjectState  object state of geographic site properties.
   * @see oracle.communications.inventory.api.LifeCycleManaged#getObjectState()
   */
  public ObjectState  getObjectState();
  /**
   * setter on entity field - 'objectState'
   *
   * @param ObjectState  Consumer object state.
   */
  public void  setObjectState(ObjectState objectState);
  
  
  /**
   * getter on entity field - 'activity'
   *
   * @return Activity  activity of geographic site properties.
   * @see oracle.communications.inventory.api.LifeCycleManaged#getActivity()
   */
  public oracle.communications.inventory.api.Activity  getActivity();
  /**
   * setter on entity field - 'activity'
   *
   * @param value Consumer activity state.
   * @see oracle.communications.inventory.api.LifeCycleManaged#setActivity(Activity)
   */
  public void  setActivity(oracle.communications.inventory.api.Activity  value);
  
  
  /**
   * getter on entity field - 'master'
   *
   * @return Boolean  A True value indicates that this is a master consumer.
   *                      See the Consumer entity definition for further details.
   * @see oracle.communications.inventory.api.entity.common.Consumer#getMaster()
   */
  public boolean getMaster();
  /**
   * setter on entity field - 'master'
   *
   * @param isMaster A True value indicates that this is a master consumer.
   *                        See the Consumer entity definition for further details.
   * @see oracle.communications.inventory.api.entity.common.Consumer#setMaster(boolean)
   */
  public void setMaster(boolean isMaster);
  
  /**
   * getter on entity field - 'partition'
   *
   * @return String  Consumer partition name.
   */
  public String getPartition(); 
  
  /**
   * setter on entity field - 'partition'
   *
   * @param partition Consumer partition name.
   */
  public void setPartition(String partition); 
  
  
  /**
   * getter on entity field - 'owner'
   *
   * @return String  Consumer object owner.
   */
  public String getOwner(); 
  
  /**
   * setter on entity field - 'owner'
   *
   * @param owner Consumer object owner.
   */
  public void setOwner(String owner); 
  
  
  /**
   * getter on entity field - 'permissions'
   *
   * @return String  Consumer permission.
   */
  public String getPermissions(); 
  
  /**
   * setter on entity field - 'permissions'
   * 
   * 
   * @param permissions Consumer permission.
   */
  public void setPermissions(String permissions); 
  
  /**
   * getter on entity field - 'geographicAddressRange'
   *
   * @return geographicAddressRange
   */
  public GeographicAddressRange getGeographicAddressRange();
  /**
   * setter on entity field - 'geographicAddressRange'
   *
   * @param geographicAddressRange
   */
  public void setGeographicAddressRange(GeographicAddressRange geographicAddressRange);
  
  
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
   * Here the admin state is AssignmentState, not the ConfigurationReferenceState of
   * GeoAddressRangeConfigurationReference. This returns a raw Class, so the compiler does not
   * check that it agrees with getAdminState and setAdminState; keep them in step.
   * GeoAddressRangeAssignment, GeoAddressRangeCondition and GeoAddressRangeReservation inherit
   * this declaration, along with the same AssignmentState admin state.
   */
  public Class getAdminStateEnumType();
  
  /**
   * This is a primitive boolean with no entity field constant and no setter here, unlike
   * adminState. The assignment, condition and reservation subtypes inherit it unchanged.
   */
  public boolean getAdminStateRestricted();

 
}
