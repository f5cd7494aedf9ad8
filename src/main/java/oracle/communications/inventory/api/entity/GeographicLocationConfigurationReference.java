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
 * This interface is home to methods relevant to the entity GeographicLocationConfigurationReference.
 *
 */
 
public interface GeographicLocationConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<GeographicLocationConfigurationReferenceVersion>, ConfigurationReference, LifeCycleManaged {
	
	/**
	 * Database columns for the entity GeographicLocationConfigurationReference
	 */
	static final EntityField _adminState = new EntityField(GeographicLocationConfigurationReference.class, "adminState");
	/**
	 * objectState is distinct from adminState: adminState is a ConfigurationReferenceState, while
	 * objectState is an ObjectState.
	 */
	static final EntityField _objectState = new EntityField(GeographicLocationConfigurationReference.class, "objectState");
	/**
	 * The activity accessors spell out oracle.communications.inventory.api.Activity in full. Keep
	 * that type when editing them.
	 */
	static final EntityField _activity = new EntityField(GeographicLocationConfigurationReference.class, "activity");
	/**
	 * partition, owner and permissions are String properties, read and written through the
	 * access-control accessors below.
	 */
	static final EntityField _partition = new EntityField(GeographicLocationConfigurationReference.class, "partition");
	static final EntityField _owner = new EntityField(GeographicLocationConfigurationReference.class, "owner");
	static final EntityField _permissions = new EntityField(GeographicLocationConfigurationReference.class, "permissions");
	/**
	 * Property name for getReferencedGeographicLocation. The setter's parameter is called
	 * referenceGeographicAddress, but its type is GeographicLocation.
	 */
	static final EntityField _referencedGeographicLocation = new EntityField(GeographicLocationConfigurationReference.class, "referencedGeographicLocation");
	/**
	 * logicalDevice, service, geographicSite, network and logicalDeviceAccount each have their own
	 * typed getter and setter pair below.
	 */
	static final EntityField _logicalDevice = new EntityField(GeographicLocationConfigurationReference.class, "logicalDevice");
	/**
	 * Matches getService and setService, which take a Service.
	 */
	static final EntityField _service = new EntityField(GeographicLocationConfigurationReference.class, "service");
	/**
	 * Matches getGeographicSite and setGeographicSite, which take a GeographicSite.
	 */
	static final EntityField _geographicSite = new EntityField(GeographicLocationConfigurationReference.class, "geographicSite");
	/**
	 * Matches getNetwork and setNetwork, which take a Network.
	 */
	static final EntityField _network = new EntityField(GeographicLocationConfigurationReference.class, "network");
	/**
	 * The setter's parameter is named device, but its type is LogicalDeviceAccount.
	 */
	static final EntityField _logicalDeviceAccount = new EntityField(GeographicLocationConfigurationReference.class, "logicalDeviceAccount");
	/**
	 * Bound to this class. The interface's version type is
	 * GeographicLocationConfigurationReferenceVersion, given as the BusinessInteractionEnabled
	 * type argument.
	 */
	static final EntityField _versions = new EntityField(GeographicLocationConfigurationReference.class, "versions");
	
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
	 * Returns the adminState of this object.
	 * @return ConfigurationReferenceState
	 */
	@Override
	public ConfigurationReferenceState getAdminState();
	
	/**
	 * Sets adminState for this object.
	 * @param adminState - ConfigurationReferenceState
	 */
	@Override
	public void setAdminState(ConfigurationReferenceState adminState);
	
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
	 * Returns the referencedGeographicLocation of this object.
	 * @return GeographicLocation
	 */
	public GeographicLocation getReferencedGeographicLocation();
	
	/**
	 * Sets referencedGeographicLocation for this object.
	 * @param referenceGeographicAddress - GeographicLocation
	 */
	public void setReferencedGeographicLocation(GeographicLocation referenceGeographicAddress);
	
	/**
	 * Returns the ld of this object.
	 * @return LogicalDevice
	 */
	public LogicalDevice getLogicalDevice();
	
	/**
	 * Sets ld for this object.
	 * @param ld - LogicalDevice
	 */
	public void setLogicalDevice(LogicalDevice ld);
	
	/**
	 * Returns the service of this object.
	 * @return Service
	 */
	public Service getService();
	
	/**
	 * Sets service for this object.
	 * @param service - Service
	 */
	public void setService(Service service);
	
	/**
	 * Returns the geographicSite of this object.
	 * @return GeographicSite
	 */
	public GeographicSite getGeographicSite();
	
	/**
	 * Sets geographicSite for this object.
	 * @param geographicSite - GeographicSite
	 */
	public void setGeographicSite(GeographicSite geographicSite);
	
	/**
	 * Returns the network of this object.
	 * @return Network
	 */
	public Network getNetwork();
	
	/**
	 * Sets network for this object.
	 * @param network - Network
	 */
	public void setNetwork(Network network);
	
	/**
	 * Returns the logicalDeviceAccount of this object.
	 * @return LogicalDeviceAccount
	 */
	public LogicalDeviceAccount getLogicalDeviceAccount();
	
	/**
	 * Sets logicalDeviceAccount for this object.
	 * @param device - LogicalDeviceAccount
	 */
	public void setLogicalDeviceAccount(LogicalDeviceAccount device);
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
	/**
	 * Sets referencedBy for this object.
	 * @param referencedBy - Configurable
	 */
	@Override
	public void setReferencedBy(Configurable referencedBy);
	/**
	 * Returns the referencedBy object for this object
	 * @return Configurable
	 */
	@Override
	public Configurable getReferencedBy();
}
