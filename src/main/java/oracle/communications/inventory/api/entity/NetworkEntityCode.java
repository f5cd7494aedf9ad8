/*
 * Declares a persistent network location code: name, description, the code string itself, and
 * access-control fields. It also holds direct references to a PropertyLocation and a
 * LogicalDevice. It takes part in configurations through ConfigurationReferenceEnabled.
 * NetworkEntityCodeConfigurationReference points back to it through
 * getReferencedNetworkEntityCode. Unlike NetworkEdge and NetworkNode, it declares no admin or
 * object state, activity or versions.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.NetworkEntityLocation;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * 
 * This interface describes attributes of the NetworkEntityCode entity.
 * Identifies a network location code that is available for a configuration.
 * 
 */
public interface NetworkEntityCode extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, TopologyObject, ConfigurationReferenceEnabled, Cloneable, NetworkEntityLocation
{
	// Attribute meta-data fragments.
	EntityField _name = new EntityField(NetworkEntityCode.class, "name");
	EntityField _description = new EntityField(NetworkEntityCode.class, "description");
	EntityField _networkLocationEntityCode = new EntityField(NetworkEntityCode.class, "networkLocationEntityCode");
	EntityField _partition = new EntityField(NetworkEntityCode.class, "partition");
	EntityField _owner = new EntityField(NetworkEntityCode.class, "owner");
	EntityField _permissions = new EntityField(NetworkEntityCode.class, "permissions");
	EntityField _propertyLocation = new EntityField(NetworkEntityCode.class, "propertyLocation");
	EntityField _logicalDevice = new EntityField(NetworkEntityCode.class, "logicalDevice");

	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	/**
	 * The code value is a plain String held apart from name; no format, length or uniqueness rule
	 * is declared here.
	 */
	String getNetworkLocationEntityCode();

	void setNetworkLocationEntityCode(String networkLocationEntityCode);

	String getPartition();

	void setPartition(String partition);

	String getOwner();

	void setOwner(String owner);

	String getPermissions();

	void setPermissions(String permissions);

	/**
	 * PropertyLocation and LogicalDevice are single direct references, not relation objects as on
	 * NetworkNode.
	 */
	PropertyLocation getPropertyLocation();

	void setPropertyLocation(PropertyLocation propertyLocation);

	LogicalDevice getLogicalDevice();

	void setLogicalDevice(LogicalDevice logicalDevice);

	<T> T getExtendedAttribute(String attrName);

	Object setExtendedAttribute(String attrName, Object attrValue);

	String getDisplayInfo();

	/**
	 * getSpecification has no matching setter and no EntityField constant. Through this interface
	 * the specification can be read but not assigned.
	 */
	Specification getSpecification();
}
