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
 * Common base for records that tie a consumer to a GeographicAddress; GeographicAddressAssignment
 * and GeographicAddressCondition extend it. Its admin state is AssignmentState, not the
 * ConfigurationReferenceState used by GeographicAddressConfigurationReference. The field constants
 * are keyed on this interface's class, so _adminState here and GeoAddressRangeConsumer._adminState
 * are different keys despite sharing a name. Subtypes that add fields key those on their own
 * class. Each constant's string matches the name of the getter and setter pair it belongs to; when
 * renaming an accessor, keep the string in step with it. getConsumer is not declared here: the
 * assignment subtypes add it, and GeographicAddressAssignmentToGeographicSite narrows its return
 * type to GeographicSite.
 */
public interface GeographicAddressConsumer extends Serializable, Persistent,
  TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged
{
  /** Entity field constant for entity field 'adminState'. */
  public static final EntityField _adminState = new EntityField(GeographicAddressConsumer.class,"adminState");
  
  /** Entity field constant for entity field 'objectState'. */
  public static final EntityField _objectState = new EntityField(GeographicAddressConsumer.class,"objectState");
  
  /** Entity field constant for entity field 'activity'. */
  public static final EntityField _activity = new EntityField(GeographicAddressConsumer.class,"activity");
  
  /** Entity field constant for entity field 'master'. */
  public static final EntityField _master = new EntityField(GeographicAddressConsumer.class,"master");
  
  /** Entity field constant for entity field 'partition'. */
  public static final EntityField _partition = new EntityField(GeographicAddressConsumer.class,"partition");
  
  /** Entity field constant for entity field 'owner'. */
  public static final EntityField _owner = new EntityField(GeographicAddressConsumer.class,"owner");
  
  /** Entity field constant for entity field 'permissions'. */
  public static final EntityField _permissions = new EntityField(GeographicAddressConsumer.class,"permissions");

  /** Entity field constant for entity field 'geographicAddress'. */
  public static final EntityField _geographicAddress = new EntityField(GeographicAddressConsumer.class,"geographicAddress");
  
    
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
   * @return AssignmentState enum state of the admin.
   */
  public AssignmentState getAdminState();
  /**
   * Setter on entity field - 'adminState'.
   *
   * @param adminState Entity admin state
   */
  public void setAdminState(AssignmentState  adminState);
  
  
  /**
   * Return consumer object state.
   *
   * @return ObjectState returns ObjectState entity state.
   * @see oracle.communications.inventory.api.LifeCycleManaged#getObjectState()
   */
  public ObjectState  getObjectState();
  /**
   * Setter on entity field - 'objectState'.
   *
   * @param objectState Inventory Entity state
   */
  public void  setObjectState(ObjectState objectState);
  
  
  /**
   * Return consumer activity state.
   *
   * @return Activity returns Entity activity states 
   * @see oracle.communications.inventory.api.LifeCycleManaged#getActivity()
   */
  public oracle.communications.inventory.api.Activity  getActivity();
  /**
   * Setter on entity field - 'activity'.
   *
   * @param value Inventory Entity activity
   * @see oracle.communications.inventory.api.LifeCycleManaged#setActivity(Activity)
   */
  public void  setActivity(oracle.communications.inventory.api.Activity  value);
  
  
  /**
   * Gets master - boolean
   *
   * @return master - entity master information
   * @see oracle.communications.inventory.api.entity.common.Consumer#getMaster()
   */
  public boolean getMaster();
  /**
   * Sets master - boolean
   *
   * @param isMaster  Entity is of master type.
   * @see oracle.communications.inventory.api.entity.common.Consumer#setMaster(boolean)
   */
  public void setMaster(boolean isMaster);
  
  /**
   * Getter on entity field - 'partition'.
   *
   * @return String returns the partition string to which this entity belongs.
   */
  public String getPartition(); 
  
  /**
   * Setter on entity field - 'partition'.
   *
   * @param partition Inventory Entity partition state
   */
  public void setPartition(String partition); 
  
  
  /**
   * Getter on entity field - 'owner'.
   *
   * @return String Inventory Entity owner
   */
  public String getOwner(); 
  
  /**
   * Setter on entity field - 'owner'.
   *
   * @param owner Inventory Entity owner
   */
  public void setOwner(String owner); 
  
  
  /**
   * Getter on entity field - 'permissions'. A numerical representation of the 
   * privilege level defines what a user can do with the data in a partition.
   * 
   * @return permissions  Inventory Entity access permission.
   */
  public String getPermissions(); 
  
  /**
   * Setter on entity field - 'permissions'.   *
   * @param permissions  Inventory Entity access permission.
   */
  public void setPermissions(String permissions); 
  
  /**
   * getter on entity field - 'geographicAddress'.
   *
   * @return geographicAddresse.
   */
  public GeographicAddress getGeographicAddress();
  /**
   * setter on entity field - 'geographicAddress'.
   *  Inventory geographicAddres consumer - eg: CFS, RFS, GeographicSite configuration.
   */
  public void setGeographicAddress(GeographicAddress geographicAddress);
  
  
  
  /**
   * Disambiguates null - if the extended attribute exists and value is null or the extended attribute doesn't exist.
   * @param attributeName
   * @return Object  When attribute exists - this is named extended attribute value, otherwise it returns null.
   */
  public <T> T getExtendedAttribute(String attributeName);
  
  /**
   * Allows association of map entries with a persistent object, where the map key (attribute name) is a string.
   * Supports open content, without the objects being aware of this additional data.
   *
   * Modifies the value of named extended attribute - returns the previous value.
   * @param attributeName
   * @param value name 
   * @return Object  to be placed into the map of extended attributes
   *     The name of the extended attribute must be listed in the specification of an entity in order to be used.
   */
  public Object setExtendedAttribute(String attributeName, Object value);
  
  /**
   * Class casting enumartion method for setting lifecycle administrative states.
   * @return Class of type - implementation class.
   */
  public Class getAdminStateEnumType();
  
  /**
   * This is method useful for setting the entity administrative state and it
   * varies for each entity.
   * @return boolean type, true - if entity administrative state has permission restrictions, 
   *                   false - there are no permission restrictions for the same.
   */
  public boolean getAdminStateRestricted();

 
}
