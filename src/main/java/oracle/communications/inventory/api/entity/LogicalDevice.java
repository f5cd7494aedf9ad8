package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.LogicalMappingObject;
import oracle.communications.inventory.api.entity.common.LogicalResource;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An instance of a device (physical or virtual).
 *
 * The specification relationship will hold the optional relationship to a corresponding InventorySpecification entry.
 *
 */
public interface LogicalDevice extends Serializable, Persistent,TimeBound,Trackable,AccessControlled, 
                                       LogicalResource, Configurable, RowLockEnabled, NetworkTargetEnabled,
	                                   NetworkNodeEnabled, LogicalMappingObject, LifeCycleManaged, ConfigurationReferenceEnabled, 
	                                   BusinessInteractionEnabled<LogicalDeviceVersion>, TopologyObject, NetworkTarget,
	                                   RoleEnabled<LogicalDeviceRole>, EntityConsumer, CharacteristicExtensible<LogicalDeviceCharacteristic>,
                                       GroupEnabled, ConsumableResource {

	/**
	 * The id property is a String, separate from whatever makeIdentifier builds.
	 */
	static EntityField _id = new EntityField(LogicalDevice.class, "id");
	
	static EntityField _name = new EntityField(LogicalDevice.class, "name");
	
	static EntityField _description = new EntityField(LogicalDevice.class, "description");
	
	/**
	 * The property name keeps the negated form "noSpec" to match getNoSpec and setNoSpec. Per the
	 * class documentation, the specification relationship itself is optional.
	 */
	static EntityField _noSpec = new EntityField(LogicalDevice.class, "noSpec");
	
	static EntityField _nativeEMSName = new EntityField(LogicalDevice.class, "nativeEMSName");
	
	static EntityField _nativeEMSServiceState = new EntityField(LogicalDevice.class, "nativeEMSServiceState");
	
	static EntityField _nativeEMSAdminServiceState = new EntityField(LogicalDevice.class, "nativeEMSAdminServiceState");
	
	static EntityField _physicalLocation = new EntityField(LogicalDevice.class, "physicalLocation");

	static EntityField _deviceIdentifier = new EntityField(LogicalDevice.class, "deviceIdentifier");

	/**
	 * Only a getter is declared in this interface for the network location entity code, which is a
	 * String. This is distinct from networkEntityCode, which holds a NetworkEntityCode reference.
	 */
	static EntityField _networkLocationEntityCode = new EntityField(LogicalDevice.class, "networkLocationEntityCode");

	/**
	 * The suffix is a primitive int, so it is never null.
	 */
	static EntityField _deviceIdentifierSuffixNbr = new EntityField(LogicalDevice.class, "deviceIdentifierSuffixNbr");
	
	/**
	 * The field name keeps the "is" prefix because the accessor is getIsRootElement. A string of
	 * "rootElement" would not match it.
	 */
	static EntityField _isRootElement = new EntityField(LogicalDevice.class, "isRootElement");
	
	static EntityField _partition = new EntityField(LogicalDevice.class, "partition");
	
	static EntityField _owner = new EntityField(LogicalDevice.class, "owner");
	
	static EntityField _permissions = new EntityField(LogicalDevice.class, "permissions");
	
	/**
	 * The admin state field is related to LogicalDevice Assignment.
	 */
	static EntityField _adminState = new EntityField(LogicalDevice.class, "adminState");
	
	/**
	 * adminState just above is typed InventoryState on this entity, while LDAccountConsumer uses
	 * AssignmentState.
	 */
	static EntityField _objectState = new EntityField(LogicalDevice.class, "objectState");
	
	static EntityField _activity = new EntityField(LogicalDevice.class, "activity");
	
	static EntityField _specification = new EntityField(LogicalDevice.class, "specification");
	
	/**
	 * deviceInterfaces is a List of interfaces created for this device. allDeviceInterfaces,
	 * below, is a Set of those linked to it. They are separate properties with different
	 * collection types.
	 */
	static EntityField _deviceInterfaces = new EntityField(LogicalDevice.class, "deviceInterfaces");

	static EntityField _allDeviceInterfaces = new EntityField(LogicalDevice.class, "allDeviceInterfaces");
	
	/**
	 * The hierarchy is held through LogicalDeviceLogicalDeviceRel objects: a List of children and
	 * a single parent relation, not direct LogicalDevice references.
	 */
	static EntityField _childLogicalDevices = new EntityField(LogicalDevice.class, "childLogicalDevices");
	
	static EntityField _parentLogicalDevice = new EntityField(LogicalDevice.class, "parentLogicalDevice");
	
	/**
	 * networkNodes holds NetNodeLogicalDeviceRel objects, and its getter overrides the one
	 * inherited from NetworkNodeEnabled.
	 */
	static EntityField _networkNodes = new EntityField(LogicalDevice.class, "networkNodes");

	/**
	 * mappedPhysicalDevices holds PhysicalDevice objects directly, unlike place and
	 * mediaResources, which hold relation objects.
	 */
	static EntityField _mappedPhysicalDevices = new EntityField(LogicalDevice.class, "mappedPhysicalDevices");
	
	/**
	 * Although the name is singular, place is a Set of PlaceLogicalDeviceRel.
	 */
	static EntityField _place = new EntityField(LogicalDevice.class, "place");

	/**
	 * Mapped Media Resources
	 */
	static EntityField _mediaResources = new EntityField(LogicalDevice.class, "mediaResources");

	static EntityField _propertyLocation = new EntityField(LogicalDevice.class, "propertyLocation");
	
	static EntityField _networkEntityCode = new EntityField(LogicalDevice.class, "networkEntityCode");
	
	/**
	 * currentAssignment is a single LogicalDeviceAssignment, not a collection.
	 */
	static EntityField _currentAssignment = new EntityField(LogicalDevice.class, "currentAssignment");
	
	/**
	 * configurations is an ordered List of LogicalDeviceConfigurationVersion, and
	 * sortConfigurations reorders it.
	 */
	static EntityField _configurations = new EntityField(LogicalDevice.class, "configurations");
	
	/**
	 * characteristics is a Set. getCharacteristicMap gives a String-keyed view of the same element
	 * type.
	 */
	static EntityField _characteristics = new EntityField(LogicalDevice.class, "characteristics");
	
	/**
	 * The explicit public modifier changes nothing, because every field in an interface is already
	 * public static final.
	 */
	public static EntityField _groups = new EntityField(LogicalDevice.class, "groups");
	
	public static EntityField _invRoles = new EntityField(LogicalDevice.class, "invRoles");
	
	/**
	 * versions pairs with BusinessInteractionEnabled of LogicalDeviceVersion. No versions accessor
	 * is declared in this interface itself.
	 */
	public static EntityField _versions = new EntityField(LogicalDevice.class, "versions");

    /**
     * This returns a raw Class with no type parameter.
     */
    Class getEntityType();
	Identifier makeIdentifier();

	/**
	 * The id is typed String.
	 */
	public String getId();
	
	public void setId(String id);
	
	public String getName();
	
	public void setName(String name);
	
	public String getDescription();
	
	public void setDescription(String description);
	
	/**
	 * indicates whether there is a corresponding InventorySpecification for this logical device
	 * @return
	 */
	public boolean getNoSpec();
	
	/**
	 * The setter takes a primitive boolean, so this flag cannot be cleared to null.
	 */
	public void setNoSpec(boolean noSpec);
	
	public String getNativeEMSName();
	
	public void setNativeEMSName(String nativeEMSName);
	
	public EMSServiceState getNativeEMSServiceState();
	
	public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState);
	
	public EMSServiceState getNativeEMSAdminServiceState();
	
	/**
	 * Sets EMS Admin Service State
	 * @param nativeEMSAdminServiceState
	 */
	public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState);
	
	/**
	 * Return physical location describing the device's location
	 * @return the physical location
	 */
	public String getPhysicalLocation();
	
	/**
	 * Set a physical location describing the device
	 * @param physicalLocation
	 */
	public void setPhysicalLocation(String physicalLocation);

	/**
	 * Return a unique device identifier for this logical device.
	 * @return
	 */
	public String getDeviceIdentifier();

	/**
	 * Sets a unique device identifier for this logical device.
	 * @param code
	 */
	public void setDeviceIdentifier(String code);

	/**
	 * Returns the network location entity code of this logical device.
	 *
	 * @return the device network location entity code
	 */
	public String getNetworkLocationEntityCode();

	/**
	 * Returns an integer value for a unique device identifier suffix.
	 * @return the device code suffix
	 */
	public int getDeviceIdentifierSuffixNbr();

	/**
	 * Sets the integer device identifier suffix for this logical device.
	 * @param suffix
	 */
	public void setDeviceIdentifierSuffixNbr(int suffix);

	/**
	 * Indicates whether this LogicalDevice is the root of the hierarchy.
	 *
	 * @return true, if it is the hierarchy's root
	 */
	public boolean getIsRootElement();
	
	/**
	 * Sets whether this LogicalDevice is the root of the hierarchy.
	 *
	 * @param isRootElement true, if it is the hierarchy's root
	 */
	public void setIsRootElement(boolean isRootElement);
	
	/**
	 * Partition / Zone Name as a String
	 * @return
	 */
	public String getPartition();
	
	/**
	 * Sets the partition of the entity.
	 * @param partition
	 */
	public void setPartition(String partition);
	
	/**
	 * Gets the owner of the Logical Device
	 * 
	 * @return the owner
	 */
	public String getOwner();
	
	/**
	 * Sets the owner of the Logical Device
	 * @param owner
	 */
	public void setOwner(String owner);
	
	/**
	 * Gets the permissions of the logical device
	 * @return the permissions
	 */
	public String getPermissions();
	
	/**
	 * Sets the permission of the Logical Device
	 * @param permission
	 */
	public void setPermissions(String permission);

	/**
	 * Gets the admin state of the Logical Device
	 * @return the adminState
	 */
	InventoryState getAdminState();
	
	/**
	 * Sets the admin state
	 * @param adminState the adminState to set
	 */
	public void setAdminState(InventoryState adminState);

	/**
	 * Gets the object state
	 * @return the objectState
	 */
	ObjectState getObjectState();
	
	/**
	 * Sets the object state
	 * @param objectState the objectState to set
	 */
	void setObjectState(ObjectState objectState);

	/**
	 * Gets the activity
	 * @return the activity
	 */
	public oracle.communications.inventory.api.Activity getActivity();
	
	/**
	 * Sets the activity
	 * @param activity the activity to set
	 */
	void setActivity(oracle.communications.inventory.api.Activity activity);
	
	/**
	 * The specification is typed LogicalDeviceSpecification.
	 */
	public LogicalDeviceSpecification getSpecification();
	
	public void setSpecification(LogicalDeviceSpecification specification);
	
	/**
	 * Gets the DeviceInterface objects created for this LogicalDevice.
	 * @return Collection of DeviceInterface
	 */
	public List<DeviceInterface> getDeviceInterfaces();
	
	/**
	 * Sets the the DeviceInterface objects for this LogicalDevice.
	 * @param deviceInterfaces
	 */
	public void setDeviceInterfaces(List<DeviceInterface> deviceInterfaces);
	
	/**
	 * Gets the DeviceInterface objects linked to this LogicalDevice.
	 * @return Collection of DeviceInterface
	 */
	public Set<DeviceInterface> getAllDeviceInterfaces();

	/**
	 * This replaces the Set of linked interfaces and does not change the List from
	 * getDeviceInterfaces.
	 */
	public void setAllDeviceInterfaces(Set<DeviceInterface> allDeviceInterfaces);


	/**
	 * The children are LogicalDeviceLogicalDeviceRel entries held in a List, so their order is
	 * kept.
	 */
	public List<LogicalDeviceLogicalDeviceRel> getChildLogicalDevices();
	
	public void setChildLogicalDevices(
			List<LogicalDeviceLogicalDeviceRel> childLogicalDevices);
	
	/**
	 * The parent is a single relation object, so a device has at most one parent relation here.
	 */
	public LogicalDeviceLogicalDeviceRel getParentLogicalDevice();
	
	public void setParentLogicalDevice(LogicalDeviceLogicalDeviceRel parentLogicalDevice);
	
	/**
	 * Gets the NetNodes associated to an Device
	 * 
	 * @return the networkNodes
	 */
	@Override
	public Set<NetNodeLogicalDeviceRel> getNetworkNodes();
	
	/**
	 * Sets the NetNodeLogicalDevices 
	 * 
	 * @param networkNodes the networkNodes to set
	 */
	public void setNetworkNodes(Set<NetNodeLogicalDeviceRel> networkNodes);
	
	/**
	 * Gets the List of PhysicalDevices associated to a logicalDevices
	 * 
	 * @return Collection of PhysicalDevice objects
	 */
	public List<PhysicalDevice> getMappedPhysicalDevices();

    /**
	 * @param mappedPhysicalDevices the mappedPhysicalDevices to set
	 */
	public void setMappedPhysicalDevices(
			List<PhysicalDevice> mappedPhysicalDevices);
	
	/**
	 * This returns a Set, so a device may be tied to several places despite the singular name.
	 */
	public Set<PlaceLogicalDeviceRel> getPlace();
	
	public void setPlace(Set<PlaceLogicalDeviceRel> place);

	/**
	 * Getter for MediaResourceLogicalDeviceRels.


	 * @return Collection of MediaResourceLogicalDeviceRel
	 */
	public Set<MediaResourceLogicalDeviceRel> getMediaResources();

	/**
	 * Setter for MediaResourceLogicalDeviceRels
	 * @param mediaResourceLogicalDeviceRels
	 */
	public void setMediaResources(Set<MediaResourceLogicalDeviceRel> mediaResourceLogicalDeviceRels);

	/**
	 * Getter for the property location.
	 */
	public PropertyLocation getPropertyLocation();

	/**
	 * The property location is typed PropertyLocation.
	 */
	public void setPropertyLocation(PropertyLocation propertyLocation);

	/**
	 * The network entity code is a NetworkEntityCode reference. The String code is returned by
	 * getNetworkLocationEntityCode instead.
	 */
	public NetworkEntityCode getNetworkEntityCode();
	
	/**
	 * Sets the reference to the Network Entity Code
	 * @param networkEntityCode
	 */
	public void setNetworkEntityCode(NetworkEntityCode networkEntityCode);
	
	/**
	 * This returns one LogicalDeviceAssignment, not a collection.
	 */
	public LogicalDeviceAssignment getCurrentAssignment();
	
	public void setCurrentAssignment(LogicalDeviceAssignment currentAssignment);
	
	/**
	 * Returns the list of configurations
	 * @return List of LogicalDeviceConfigurationVersion
	 */
	public List<LogicalDeviceConfigurationVersion> getConfigurations();
	
	/**
	 * Sets the configurations for this entity.
	 * @param configurations the configurations for this entity.
	 */
	public void setConfigurations(List<LogicalDeviceConfigurationVersion> configurations);
	
	/**
     * Returns a collection of configuration characteristic values applied to the LogicalDevice
     * @return Set of LogicalDeviceCharacteristic
     */
    public Set<LogicalDeviceCharacteristic> getCharacteristics();
    
	/**
     * Sets the configuration characteristic values for this logical device
     * @param characteristics
     */
    public void setCharacteristics(Set<LogicalDeviceCharacteristic> characteristics);

	/**
	 * Gets all groups for this entity.
	 *
	 * @return the groups.
	 */
	public Set<InvGroupRef> getGroups();

	/**
	 * Sets the groups for this entity.
	 *
	 * @param groups the InvGroupRefs to set as associated groups.
	 */
	public void setGroups(Set<InvGroupRef> groups);

	/**
	 * The element type LogicalDeviceRole matches the RoleEnabled type argument in this interface's
	 * extends list.
	 */
	public Set<LogicalDeviceRole> getInvRoles();
	  
	public void setInvRoles(Set<LogicalDeviceRole> invRoles);
	
    /**
     * Returns the extended attribute for given name
     * @param name
     * @param <T>
     * @return the extended attribute object of given name
     */
    public <T> T getExtendedAttribute(String name);

    /**
	 * Sets the value of the given extended attribute for this logical device.
	 * 
	 * @param name  the extended attribute name
	 * @param value the extended attribute value
	 * @return Object
	 */
	public Object setExtendedAttribute(String name, Object value);

	/**
	 * 
	 * @return display name of the object.
	 */
	public String getDisplayInfo();
	
	/**
	 * Sorts the config data groups based on the item orders.
	 */
	void sortConfigurations();
	
	/**
     * Returns the enum type of the adminState of this logical device 
     * @return adminState enum type
     */
    public Class getAdminStateEnumType();

    /**
     * Returns whether the adminState of this logical device is restricted.
     * @return boolean
     */
    public boolean getAdminStateRestricted();

	/**
	 * This overrides the inherited declaration with a Collection of NetworkTarget. LogicalDevice
	 * itself also extends NetworkTarget.
	 */
	@Override
	public Collection<NetworkTarget> getNetworkTargets();

	/**
	 * The map is keyed by String, and its values are the same LogicalDeviceCharacteristic type
	 * held by getCharacteristics. The interface does not fix which property supplies the key.
	 */
	public java.util.Map<String, LogicalDeviceCharacteristic> getCharacteristicMap();

	/**
	 * resetCharacteristicMap is declared beside getCharacteristicMap and has no documented
	 * contract in this interface.
	 */
	public void resetCharacteristicMap();

	/**
	 * This factory returns LogicalDeviceCharacteristic, the type argument of
	 * CharacteristicExtensible in this interface's extends list.
	 */
	public LogicalDeviceCharacteristic makeCharacteristicInstance();

}
