/*
 * Declares a persistent link from a configuration to a referenced PhysicalDevice. The link has its
 * own ConfigurationReferenceState admin state, object state, activity and access-control strings
 * for partition, owner and permissions. Besides the referenced device, it holds separate
 * properties for a LogicalDevice, Service, GeographicSite, Network and LogicalDeviceAccount, each
 * with its own EntityField constant and accessor pair. The other end is reached through
 * setReferencedBy and getReferencedBy, typed as the general Configurable. Versions go through
 * BusinessInteractionEnabled with PhysicalDeviceConfigurationReferenceVersion.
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

public interface PhysicalDeviceConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<PhysicalDeviceConfigurationReferenceVersion>
{
	/**
	 * Each string matches the property of one getter/setter pair below, except versions, which has
	 * no accessor here.
	 */
	public final static EntityField _adminState = new EntityField(PhysicalDeviceConfigurationReference.class, "adminState");
	public final static EntityField _objectState = new EntityField(PhysicalDeviceConfigurationReference.class, "objectState");
	public final static EntityField _activity = new EntityField(PhysicalDeviceConfigurationReference.class, "activity");
	public final static EntityField _partition = new EntityField(PhysicalDeviceConfigurationReference.class, "partition");
	public final static EntityField _owner = new EntityField(PhysicalDeviceConfigurationReference.class, "owner");
	public final static EntityField _permissions = new EntityField(PhysicalDeviceConfigurationReference.class, "permissions");
	public final static EntityField _referencedPhysicalDevice = new EntityField(PhysicalDeviceConfigurationReference.class, "referencedPhysicalDevice");
	public final static EntityField _logicalDevice = new EntityField(PhysicalDeviceConfigurationReference.class, "logicalDevice");
	public final static EntityField _service = new EntityField(PhysicalDeviceConfigurationReference.class, "service");
	public final static EntityField _geographicSite = new EntityField(PhysicalDeviceConfigurationReference.class, "geographicSite");
	public final static EntityField _network = new EntityField(PhysicalDeviceConfigurationReference.class, "network");
	public final static EntityField _logicalDeviceAccount = new EntityField(PhysicalDeviceConfigurationReference.class, "logicalDeviceAccount");
	public final static EntityField _versions = new EntityField(PhysicalDeviceConfigurationReference.class, "versions");

	public Class getEntityType(); 
	
	public Identifier makeIdentifier();

	/**
	 * Unlike the equipment, device and port relationship types, which use InventoryState, the
	 * admin state here is ConfigurationReferenceState, and the parameter is named state rather
	 * than adminState.
	 */
	public ConfigurationReferenceState getAdminState();
	public void setAdminState( ConfigurationReferenceState state );

	public ObjectState getObjectState();
	public void setObjectState( ObjectState objectState );

	public oracle.communications.inventory.api.Activity getActivity();
	public void setActivity( oracle.communications.inventory.api.Activity activity );

	public String getPartition();
	public void setPartition( String partition );

	public String getOwner();
	public void setOwner( String owner );

	public String getPermissions();
	public void setPermissions( String permissions );

	/**
	 * The target is typed PhysicalDevice, while the other end, set through setReferencedBy, takes
	 * any Configurable.
	 */
	public PhysicalDevice getReferencedPhysicalDevice();
	public void setReferencedPhysicalDevice( PhysicalDevice referencedPhysicalDevice );

	/**
	 * The logical device, service, site, network and account properties each have their own
	 * constant and accessor pair; these signatures place no rule on how many of them are set at
	 * once.
	 */
	public LogicalDevice getLogicalDevice();
	public void setLogicalDevice( LogicalDevice logicalDevice );

	public Service getService();
	public void setService( Service service );

	public GeographicSite getGeographicSite();
	public void setGeographicSite( GeographicSite geographicSite );

	public Network getNetwork();
	public void setNetwork( Network network );

	public LogicalDeviceAccount getLogicalDeviceAccount();
	public void setLogicalDeviceAccount( LogicalDeviceAccount logicalDeviceAccount );

	/**
	 * As on the other physical-device entities, the caller's target type picks T for the returned
	 * attribute.
	 */
	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();
	
	/**
	 * referencedBy takes the general Configurable type and, unlike every other accessor pair here,
	 * has no matching EntityField constant.
	 */
	public void setReferencedBy( Configurable configurable );
	public Configurable getReferencedBy();
}
