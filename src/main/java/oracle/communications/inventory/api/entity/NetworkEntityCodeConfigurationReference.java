/*
 * Declares the persistent link that places a NetworkEntityCode into a configuration.
 * getReferencedNetworkEntityCode names the code, and getReferencedBy/setReferencedBy name the
 * Configurable that uses it. Typed references to a logical device, service, geographic site,
 * network and logical device account sit alongside. The link carries its own life-cycle data:
 * admin state typed as ConfigurationReferenceState, object state, activity, and versions through
 * NetworkEntityCodeConfigurationReferenceVersion. It also has the partition, owner and permissions
 * fields.
 */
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
 * 
 * This interface describes attributes of the NetworkEntityCodeConfigurationReference entity.
 * Relates a network location code to a configuration.
 * 
 */
public interface NetworkEntityCodeConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<NetworkEntityCodeConfigurationReferenceVersion>
{
	// Attribute meta-data fragments.
	EntityField _adminState = new EntityField(NetworkEntityCodeConfigurationReference.class, "adminState");
	EntityField _objectState = new EntityField(NetworkEntityCodeConfigurationReference.class, "objectState");
	EntityField _activity = new EntityField(NetworkEntityCodeConfigurationReference.class, "activity");
	EntityField _partition = new EntityField(NetworkEntityCodeConfigurationReference.class, "partition");
	EntityField _owner = new EntityField(NetworkEntityCodeConfigurationReference.class, "owner");
	EntityField _permissions = new EntityField(NetworkEntityCodeConfigurationReference.class, "permissions");
	EntityField _referencedNetworkEntityCode = new EntityField(NetworkEntityCodeConfigurationReference.class, "referencedNetworkEntityCode");
	EntityField _logicalDevice = new EntityField(NetworkEntityCodeConfigurationReference.class, "logicalDevice");
	EntityField _service = new EntityField(NetworkEntityCodeConfigurationReference.class, "service");
	EntityField _geographicSite = new EntityField(NetworkEntityCodeConfigurationReference.class, "geographicSite");
	EntityField _network = new EntityField(NetworkEntityCodeConfigurationReference.class, "network");
	EntityField _logicalDeviceAccount = new EntityField(NetworkEntityCodeConfigurationReference.class, "logicalDeviceAccount");
	EntityField _versions = new EntityField(NetworkEntityCodeConfigurationReference.class, "versions");

	/**
	 * No clone is declared and the interface does not extend Cloneable, unlike NetworkEntityCode,
	 * NetworkEdge and NetworkNode.
	 */
	Class getEntityType();

	Identifier makeIdentifier();

	/**
	 * Admin state is typed as ConfigurationReferenceState, not the InventoryState used by
	 * NetworkEdge and NetworkNode. The two kinds of entity are therefore not interchangeable on
	 * this attribute.
	 */
	ConfigurationReferenceState getAdminState();

	void setAdminState(ConfigurationReferenceState adminState);

	ObjectState getObjectState();

	void setObjectState(ObjectState objectState);

	oracle.communications.inventory.api.Activity getActivity();

	void setActivity(oracle.communications.inventory.api.Activity activity);

	String getPartition();

	void setPartition(String partition);

	String getOwner();

	void setOwner(String owner);

	String getPermissions();

	void setPermissions(String permissions);

	NetworkEntityCode getReferencedNetworkEntityCode();

	void setReferencedNetworkEntityCode(NetworkEntityCode referencedNetworkEntityCode);

	/**
	 * Five separate typed references follow, one per entity type. The interface declares no rule
	 * on how many may be set at once or how they relate to getReferencedBy.
	 */
	LogicalDevice getLogicalDevice();

	void setLogicalDevice(LogicalDevice logicalDevice);

	Service getService();

	void setService(Service service);

	GeographicSite getGeographicSite();

	void setGeographicSite(GeographicSite geographicSite);

	Network getNetwork();

	void setNetwork(Network network);

	LogicalDeviceAccount getLogicalDeviceAccount();

	void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

	<T> T getExtendedAttribute(String attrName);

	Object setExtendedAttribute(String attributeName, Object attrValue);

	Class getAdminStateEnumType();

	boolean getAdminStateRestricted();

	/**
	 * referencedBy has no EntityField constant, unlike every other attribute here. It takes the
	 * general Configurable type rather than one of the typed references above, and its setter is
	 * declared before its getter.
	 */
	void setReferencedBy(Configurable config);

	Configurable getReferencedBy();
}
