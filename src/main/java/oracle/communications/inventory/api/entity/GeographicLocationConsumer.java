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
 * This interface is home to methods relevant to the entity GeographicLocationConsumer.
 *
 */
public interface GeographicLocationConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {
	/**
	 * Database columns for the entity GeographicLocationConsumer
	 */
	static final EntityField _adminState = new EntityField(GeographicLocationConsumer.class, "adminState");
	/**
	 * Subinterfaces such as GeographicLocationAssignment, GeographicLocationCondition and
	 * GeographicLocationReservation inherit these constants. So
	 * GeographicLocationReservation._objectState still names GeographicLocationConsumer.class, not
	 * the subtype.
	 */
	static final EntityField _objectState = new EntityField(GeographicLocationConsumer.class, "objectState");
	/**
	 * The activity accessors use the fully qualified oracle.communications.inventory.api.Activity
	 * type.
	 */
	static final EntityField _activity = new EntityField(GeographicLocationConsumer.class, "activity");
	/**
	 * master is a primitive boolean, so getMaster never returns null.
	 */
	static final EntityField _master = new EntityField(GeographicLocationConsumer.class, "master");
	/**
	 * partition, owner and permissions are String properties with plain getter and setter pairs
	 * below.
	 */
	static final EntityField _partition = new EntityField(GeographicLocationConsumer.class, "partition");
	static final EntityField _owner = new EntityField(GeographicLocationConsumer.class, "owner");
	static final EntityField _permissions = new EntityField(GeographicLocationConsumer.class, "permissions");
	/**
	 * Property name for getGeographicLocation and setGeographicLocation. Assignment subinterfaces
	 * add a separate typed consumer field, geographicSiteConsumer or serviceConsumer, next to this
	 * one.
	 */
	static final EntityField _geographicLocation = new EntityField(GeographicLocationConsumer.class, "geographicLocation");
	
	/** 
	* Returns the entity type of this persistent object.
	* @return The entity when this persistent was originally serialized.
	*/
	@Override
	public Class getEntityType();
	
	/**
	* Create an identifier based on this object's entity Identifier and this object's primary
	* key. Any reference to this object can be again found in the system by performing a
	* load using this Identifier.
	*
	* @return The Identifier for this object.
	*/
	public Identifier makeIdentifier();

	/**
	 * Returns the administrative state of this object.
	 * @return AssignmentState
	 */
	public AssignmentState getAdminState();
	
	/**
	 * Sets the administrative state for this object.
	 * @param adminState - AssignmentState
	 */
	public void setAdminState(AssignmentState adminState);
	
	/**
	 * Returns the objectState of this object.
	 * @return ObjectState
	 */
	@Override
	public ObjectState getObjectState();
	
	/**
	 * Sets objectState for this object.
	 * @param objectState - ObjectState
	 */
	public void setObjectState(ObjectState objectState);
	
	/**
	 * Returns the activity of this object.
	 * @return Activity
	 */
	@Override
	public oracle.communications.inventory.api.Activity getActivity();
	
	/**
	 * Sets activity for this object.
	 * @param activity - Activity
	 */
	@Override
	public void setActivity(oracle.communications.inventory.api.Activity activity);
	
	/**
	 * Returns the master flag of this object.
	 * @return boolean
	 */
	@Override
	public boolean getMaster();
	
	/**
	 * Sets master flag for this object.
	 * @param master - boolean
	 */
	@Override
	public void setMaster(boolean master);
	
	/**
	 * Returns the partition of this object.
	 * @return String
	 */
	public String getPartition();
	
	/**
	 * Sets partition for this object.
	 * @param partition - String
	 */
	public void setPartition(String partition);
	
	/**
	 * Returns the owner of this object.
	 * @return String
	 */
	public String getOwner();
	
	/**
	 * Sets owner for this object.
	 * @param owner - String
	 */
	public void setOwner(String owner);
	
	/**
	 * Returns the permissions of this object.
	 * @return String
	 */
	public String getPermissions();
	
	/**
	 * Sets permissions for this object.
	 * @param permissions - String
	 */
	public void setPermissions(String permissions);
	
	/**
	 * Returns the geographicLocation of this object.
	 * @return GeographicLocation
	 */
	public GeographicLocation getGeographicLocation();
	
	/**
	 * Sets geographicLocation for this object.
	 * @param geographicLocation - GeographicLocation
	 */
	public void setGeographicLocation(GeographicLocation geographicLocation);

	/**
	 * Get Extended Attribute of given reference.
	 * @param key - String
	 * @return T
	 */
	public <T> T getExtendedAttribute(String key);
	
	/**
	 * Set Extended Attribute for given reference.
	 * @param key - String
	 * @param value - Object
	 * @return Object
	 */
	public Object setExtendedAttribute(String key, Object value);
	
	/**
	 * Returns the class of this object.
	 * @return Class
	 */
	public Class getAdminStateEnumType();
	
	/**
	 * Returns the boolean value of adminStateRestricted of this object.
	 * @return boolean
	 */
	public boolean getAdminStateRestricted();
}
