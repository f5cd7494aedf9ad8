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
 * Represents a reference to an InventoryGroup. A InventoryGroupConfigurationReference is a snapshot of the original InventoryGroupConfigurationAssignment.
 *
 */
public interface InventoryGroupConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<InventoryGroupConfigurationReferenceVersion> {
	/**
	 * The EntityField that represents the adminState attribute.
	 */
	public static final EntityField _adminState = new EntityField(InventoryGroupConfigurationReference.class, "adminState");
	
	/**
	 * The EntityField that represents the objectState attribute.
	 */
	public static final EntityField _objectState = new EntityField(InventoryGroupConfigurationReference.class, "objectState");

	/**
	 * The EntityField that represents the activity attribute.
	 */
	public static final EntityField _activity = new EntityField(InventoryGroupConfigurationReference.class, "activity");
	
	/**
	 * The EntityField that represents the partition attribute.
	 */
	public static final EntityField _partition = new EntityField(InventoryGroupConfigurationReference.class, "partition");
	
	/**
	 * The EntityField that represents the owner attribute.
	 */
	public static final EntityField _owner = new EntityField(InventoryGroupConfigurationReference.class, "owner");
	
	/**
	 * The EntityField that represents the permissions attribute.
	 */
	public static final EntityField _permissions = new EntityField(InventoryGroupConfigurationReference.class, "permissions");
	
	/**
	 * The EntityField that represents the referencedInventoryGroup attribute.
	 */
	public static final EntityField _referencedInventoryGroup = new EntityField(InventoryGroupConfigurationReference.class, "referencedInventoryGroup");

	/**
	 * The EntityField that represents the logicalDevice attribute.
	 */
	public static final EntityField _logicalDevice = new EntityField(InventoryGroupConfigurationReference.class, "logicalDevice");

	/**
	 * The EntityField that represents the service attribute.
	 */
	public static final EntityField _service = new EntityField(InventoryGroupConfigurationReference.class, "service");

	/**
	 * The EntityField that represents the geographicSite attribute.
	 */
	public static final EntityField _geographicSite = new EntityField(InventoryGroupConfigurationReference.class, "geographicSite");
	
	/**
	 * The EntityField that represents the network attribute.
	 */
	public static final EntityField _network = new EntityField(InventoryGroupConfigurationReference.class, "network");
	
	/**
	 * The EntityField that represents the logicalDeviceAccount attribute.
	 */
	public static final EntityField _logicalDeviceAccount = new EntityField(InventoryGroupConfigurationReference.class, "logicalDeviceAccount");

	/**
	 * The EntityField that represents the versions attribute.
	 */
	public static final EntityField _versions = new EntityField(InventoryGroupConfigurationReference.class, "versions");

	/**
	 * Gets the concrete entity type represented by this entity. This method is intended for internal use only.
	 * @return The entity type represented by this entity.
	 * @see oracle.communications.platform.persistence.Persistent
	 */
	Class getEntityType();
	
	/**
	 * Makes a 'binary identifier' for this entity. This is optionally used by a few methods in the Persistence API, namely
	 * PersistenceManager.find(Persistent). This method is only used internally, and may be removed in a future release.
	 * @return The identifier of this persistent.
	 */
	Identifier makeIdentifier();
	
	/**
	 * Gets the administrative state of this ConfigurationReferenceState.
	 * @return The administrative state of this ConfigurationReferenceState.
	 * @see oracle.communications.inventory.api.entity.common.ConfigurationReference
	 */
	ConfigurationReferenceState getAdminState();

	/**
	 * Sets the administrative state of this ConfigurationReferenceState.
	 * @param adminState The administrative state of this ConfigurationReferenceState.
	 * @see oracle.communications.inventory.api.entity.common.ConfigurationReference
	 */
	void setAdminState(ConfigurationReferenceState adminState);

	/**
	 * Gets the object state of this maintained object.
	 * @return The object state of this maintained object.
	 * @see LifeCycleManaged
	 */
	ObjectState getObjectState();
	
	/**
	 * Sets the object state of this maintained object.
	 * @param objectState The object state of this maintained object.
	 * @see LifeCycleManaged
	 */
	void setObjectState(ObjectState objectState);

	/**
	 * Gets the activity of this lifecycle managed object.
	 * @return The activity of this lifecycle managed object.
	 */	
	oracle.communications.inventory.api.Activity getActivity();

	/**
	 * Sets the activity of this lifecycle managed object.
	 * @param activity The activity of this lifecycle managed object.
	 */	
	void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * Gets the name of the partition that owns this InventoryGroupConfigurationReference.
	 * @return The name of the partition that owns this InventoryGroupConfigurationReference.
	 */
	String getPartition();
	
	/**
	 * Sets the name of the partition that owns this InventoryGroupConfigurationReference.
	 * @param partition The name of the partition that owns this InventoryGroupConfigurationReferencea.
	 */
	void setPartition(String partition);
	 
	/**
	 * Gets the username of the owner of the InventoryGroupConfigurationReference.
	 * @return The username of the owner of the InventoryGroupConfigurationReference.
	 */
	String getOwner();
	
	/**
	 * Sets the username of the owner of this InventoryGroupConfigurationReference.
	 * @param owner The username of the owner of this InventoryGroupConfigurationReference.
	 */
	void setOwner(String owner);
	
	/**
	 * Gets the permission string of this InventoryGroupConfigurationReference.
	 * @return The permission string of this InventoryGroupConfigurationReference.
	 * @see AccessControlled
	 */
	String getPermissions();
	
	/**
	 * Sets the permission string of this InventoryGroupConfigurationReference.
	 * @param permissions The permission string of this InventoryGroupConfigurationReference.
	 * @see AccessControlled
	 */
	void setPermissions(String permissions);
	
	/**
	 * Gets the pooled invGroup for this InventoryGroupConfigurationReference.
	 * @return The pooled invGroup
	 */
	InventoryGroup getReferencedInventoryGroup();
	
	/**
	 * Sets the pooled invGroup for the InventoryGroupConfigurationReference.
	 * @param referencedInventoryGroup The pooled invGroup
	 */	
	void setReferencedInventoryGroup(InventoryGroup referencedInventoryGroup);
	
	/**
	 * Gets the logicalDevice for this InventoryGroupConfigurationReference.
	 * @return The logicalDevice
	 */	
	LogicalDevice getLogicalDevice();
	
	/**
	 * Sets the logicalDevice for this InventoryGroupConfigurationReference.
	 * @param logicalDevice The logicalDevice
	 */
	void setLogicalDevice(LogicalDevice logicalDevice);

	/**
	 * Gets the service for this InventoryGroupConfigurationReference.
	 * @return The service
	 */	
	Service getService();
	
	/**
	 * Sets the service for this InventoryGroupConfigurationReference.
	 * @param service The service 
	 */
	void setService(Service service);

	/**
	 * Gets the geographicSite for this InventoryGroupConfigurationReference.
	 * @return The geographicSite
	 */	
	GeographicSite getGeographicSite();
	
	/**
	 * Sets the geographicSite for this InventoryGroupConfigurationReference.
	 * @param geographicSite The geographicSite 
	 */
	void setGeographicSite(GeographicSite geographicSite);
	
	/**
	 * Gets the network for this InventoryGroupConfigurationReference.
	 * @return The network 
	 */
	Network getNetwork();
	
	/**
	 * Sets the network for this InventoryGroupConfigurationReference.
	 * @param network The network
	 */
	void setNetwork(Network network);
	
	/**
	 * Gets the logicalDeviceAccount for this InventoryGroupConfigurationReference.
	 * @return The logicalDeviceAccount 
	 */
	LogicalDeviceAccount getLogicalDeviceAccount();
	
	/**
	 * Sets the logicalDeviceAccount for this InventoryGroupConfigurationReference.
	 * @param logicalDeviceAccount The logicalDeviceAccount
	 */
	void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);	
	
	/**
	 * Retrieves the value of the named extended attribute from this entity.
	 * @param <T> The type of casting you want.
	 * @param name The name of the extended attribute.
	 * @return The extended attribute.
	 * @see oracle.communications.platform.persistence.Persistent
	 */
	<T> T getExtendedAttribute(String name);
	
	/**
	 * Sets the value of the named extension attribute. Any previous value of the attribute is returned.
	 * @param name The name of the attribute to set.
	 * @param attribute The new value of the attribute.
	 * @return Object The old value of the attribute.
	 * @see oracle.communications.platform.persistence.Persistent
	 */
	Object setExtendedAttribute(String name, Object attribute);
		
	/**
	 * Gets the Java type of the enum class for this ConfigurationReferenceState.
	 * @return The Java type of the enum class for this ConfigurationReferenceState.
	 * @see oracle.communications.inventory.api.entity.common.ConfigurationReference
	 */
	Class getAdminStateEnumType();

	/**
	 * Determines if the isAdminStateReadOnlyRestricted flag is set in the environment variables 
	 * for this ConfigurationReferenceState.
	 * @return True if the isAdminStateReadOnlyRestricted flag is set in the environment variables, otherwise false.
	 * @see oracle.communications.inventory.api.entity.common.ConfigurationReference
	 */
	boolean getAdminStateRestricted();  
	
	/**
	 * Sets the referencedBy entity.
	 * @param referencedBy The referencedBy entity.
	 */
	public void setReferencedBy(Configurable referencedBy);
	
	/**
	 * Gets the referencedBy entity.
	 * @return The referencedBy entity.
	 */
	public Configurable getReferencedBy();
}
