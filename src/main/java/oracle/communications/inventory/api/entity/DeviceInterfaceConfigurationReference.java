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
 * This interface provides means to associate a DeviceInterface
 * with some logical grouping such as LogicalDevice,
 * Service, GeographicSite, Network or LogicalDeviceAccount.
 */
public interface DeviceInterfaceConfigurationReference extends Serializable
		,Persistent
		,TimeBound
		,Trackable
,AccessControlled
, ConfigurationReference
		, BusinessInteractionEnabled<DeviceInterfaceConfigurationReferenceVersion>
		,LifeCycleManaged

{

	/**
	 * The strings name the properties behind the accessors below. "referencedDeviceInterface" is
	 * the referenced side, and the five that follow are the possible referencing holders.
	 */
	static final EntityField _adminState = new EntityField(DeviceInterfaceConfigurationReference.class
			,"adminState");

	static final EntityField _objectState = new EntityField(DeviceInterfaceConfigurationReference.class
			,"objectState");

	static final EntityField _activity = new EntityField(DeviceInterfaceConfigurationReference.class
			,"activity");

	static final EntityField _partition = new EntityField(DeviceInterfaceConfigurationReference.class
			,"partition");

	static final EntityField _owner = new EntityField(DeviceInterfaceConfigurationReference.class
			,"owner");

	static final EntityField _permissions = new EntityField(DeviceInterfaceConfigurationReference.class
			,"permissions");

	/**
	 * This is the DeviceInterface being referenced. LogicalDevice, Service, GeographicSite,
	 * Network and LogicalDeviceAccount each have a separate field for the holder that makes the
	 * reference.
	 */
	static final EntityField _referencedDeviceInterface = new EntityField(DeviceInterfaceConfigurationReference.class
			,"referencedDeviceInterface");

	static final EntityField _logicalDevice = new EntityField(DeviceInterfaceConfigurationReference.class
			,"logicalDevice");

	static final EntityField _service = new EntityField(DeviceInterfaceConfigurationReference.class
			,"service");

	static final EntityField _geographicSite = new EntityField(DeviceInterfaceConfigurationReference.class
			,"geographicSite");

	static final EntityField _network = new EntityField(DeviceInterfaceConfigurationReference.class
			,"network");

	static final EntityField _logicalDeviceAccount = new EntityField(DeviceInterfaceConfigurationReference.class
			,"logicalDeviceAccount");

	static final EntityField _versions = new EntityField(DeviceInterfaceConfigurationReference.class
			,"versions");

	/**
	 * Returns a raw Class; typed use needs an unchecked cast.
	 */
	@Override
	public Class getEntityType() ;

	/**
	 * Make identifier for this object.
	 */
	public Identifier makeIdentifier() ;

	/**
	 * The DeviceInterface administrative state.
	 */
	@Override
	public ConfigurationReferenceState getAdminState() ;

	/**
	 * The DeviceInterface administrative state.
	 */
	@Override
	public void setAdminState(ConfigurationReferenceState adminState) ;

	/**
	 * Object state.
	 */
	@Override
	public ObjectState getObjectState() ;

	/**
	 * Object state.
	 */
	public void setObjectState(ObjectState objectState) ;

	/**
	 * DeviceInterfaceConfigurationReference Activity entries.
	 */
	@Override
	public oracle.communications.inventory.api.Activity getActivity() ;

	/**
	 * DeviceInterfaceConfigurationReference Activity entries.
	 */
	@Override
	public void setActivity(oracle.communications.inventory.api.Activity activity) ;

	/**
	 * The DeviceInterfaceConfigurationReference partition.
	 */
	public String getPartition() ;

	/**
	 * The DeviceInterfaceConfigurationReference partition.
	 */
	public void setPartition(String partition) ;

	/**
	 * The DeviceInterfaceConfigurationReference owner.
	 */
	public String getOwner() ;

	/**
	 * The DeviceInterfaceConfigurationReference owner.
	 */
	public void setOwner(String owner) ;

	/**
	 * The DeviceInterfaceConfigurationReference permissions.
	 */
	public String getPermissions() ;

	/**
	 * The DeviceInterfaceConfigurationReference permissions.
	 */
	public void setPermissions(String permissions) ;

	/**
	 * The DeviceInterface which is referenced.
	 */
	public DeviceInterface getReferencedDeviceInterface() ;

	/**
	 * The DeviceInterface which is referenced.
	 */
	public void setReferencedDeviceInterface(DeviceInterface referencedDeviceInterface) ;

	/**
	 * The reference based on LogicalDevice.
	 */
	public LogicalDevice getLogicalDevice() ;

	/**
	 * The reference based on LogicalDevice.
	 */
	public void setLogicalDevice(LogicalDevice logicalDevice) ;

	/**
	 * The reference based on Service.
	 */
	public Service getService() ;

	/**
	 * The reference based on Service.
	 */
	public void setService(Service service) ;

	/**
	 * The reference based on GeographicSite.
	 */
	public GeographicSite getGeographicSite() ;

	/**
	 * The reference based on GeographicSite.
	 */
	public void setGeographicSite(GeographicSite geographicSite) ;

	/**
	 * The reference based on Network.
	 */
	public Network getNetwork() ;

	/**
	 * The reference based on Network.
	 */
	public void setNetwork(Network network) ;

	/**
	 * The reference based on LogicalDeviceAccount.
	 */
	public LogicalDeviceAccount getLogicalDeviceAccount() ;

	/**
	 * The reference based on LogicalDeviceAccount.
	 */
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) ;

	/**
	 * Extended attributes.
	 */
	public <T> T getExtendedAttribute(String name) ;

	/**
	 * Extended attributes.
	 */
	public Object setExtendedAttribute(String name,Object value) ;

	/**
	 * Returns a raw Class; a typed enum Class needs an unchecked cast by the caller.
	 */
	public Class getAdminStateEnumType() ;

	public boolean getAdminStateRestricted() ;

	/**
	 * Takes the general Configurable type, which is wider than the five typed holder setters
	 * above.
	 */
	@Override
	public void setReferencedBy(Configurable referencedBy) ;

	/**
	 * Return the Configurable Object referenced by this ConfigItem.
	 */
	@Override
	public Configurable getReferencedBy() ;

}
