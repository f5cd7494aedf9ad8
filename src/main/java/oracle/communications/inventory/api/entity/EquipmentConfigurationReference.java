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
 * An Equipment Configuration Reference is a set of equipment referenced by a Logical Device
 */

public interface EquipmentConfigurationReference extends Serializable, Persistent, TimeBound, Trackable,
		AccessControlled, ConfigurationReference, LifeCycleManaged,
		BusinessInteractionEnabled<EquipmentConfigurationReferenceVersion> {
	/**
	 * Each constant pairs EquipmentConfigurationReference.class with the name of a persisted
	 * property. Each name matches a getter and setter pair below, so "adminState" goes with
	 * getAdminState and setAdminState. Rename the string and the accessors together. Unlike the
	 * other equipment types, the admin state here is a ConfigurationReferenceState rather than an
	 * InventoryState or AssignmentState.
	 */
	public static final EntityField _adminState = new EntityField(EquipmentConfigurationReference.class, "adminState");
	/**
	 * Backs getObjectState, which may return null when no object state is defined.
	 */
	public static final EntityField _objectState = new EntityField(EquipmentConfigurationReference.class, "objectState");
	/**
	 * Backs the current business interaction reference; getActivity returns null when there is
	 * none.
	 */
	public static final EntityField _activity = new EntityField(EquipmentConfigurationReference.class, "activity");
	public static final EntityField _partition = new EntityField(EquipmentConfigurationReference.class, "partition");
	public static final EntityField _owner = new EntityField(EquipmentConfigurationReference.class, "owner");
	public static final EntityField _permissions = new EntityField(EquipmentConfigurationReference.class, "permissions");
	/**
	 * The Equipment that this reference points at. The logicalDevice, service, geographicSite,
	 * network and logicalDeviceAccount fields that follow record what the reference is associated
	 * with.
	 */
	public static final EntityField _referencedEquipment = new EntityField(EquipmentConfigurationReference.class,
			"referencedEquipment");
	/**
	 * The logical device side of the reference; the type comment describes the equipment as
	 * referenced by a Logical Device.
	 */
	public static final EntityField _logicalDevice = new EntityField(EquipmentConfigurationReference.class,
			"logicalDevice");
	public static final EntityField _service = new EntityField(EquipmentConfigurationReference.class, "service");
	public static final EntityField _geographicSite = new EntityField(EquipmentConfigurationReference.class,
			"geographicSite");
	public static final EntityField _network = new EntityField(EquipmentConfigurationReference.class, "network");
	public static final EntityField _logicalDeviceAccount = new EntityField(EquipmentConfigurationReference.class,
			"logicalDeviceAccount");
	/**
	 * Goes with the BusinessInteractionEnabled supertype. Its snapshots are
	 * EquipmentConfigurationReferenceVersion instances, which add nothing beyond Version.
	 */
	public static final EntityField _versions = new EntityField(EquipmentConfigurationReference.class, "versions");

	/**
	 * Return the EntityType
	 * 
	 * @return {@link Class} null if not supported.
	 */
	public Class getEntityType();

	/**
	 * Only the return type, a persistence Identifier, is fixed here; this contract states no rule
	 * on null or on whether each call builds a new one.
	 */
	public Identifier makeIdentifier();

	/**
	 * Get the administrative state of equipment configuration reference
	 * 
	 * @return {@link ConfigurationReferenceState} The administrative state
	 */
	public ConfigurationReferenceState getAdminState();

	/**
	 * Set the administrative state of the equipment configuration reference
	 * 
	 * @param adminState
	 *            The administrative state
	 */
	public void setAdminState(final ConfigurationReferenceState adminState);

	/**
	 * Get the object state of the equipment configuration reference
	 * 
	 * @return objectState The <code>objectState</code>, or <code>null</code> if
	 *         not defined.
	 */
	public ObjectState getObjectState();

	/**
	 * Set the object state of the equipment configuration reference
	 * 
	 * @param objectState
	 *            The object state
	 */
	public void setObjectState(final ObjectState objectState);

	/**
	 * Get the current business interaction reference that tracks the progress
	 * of business interactions made upon the equipment configuration reference
	 * 
	 * @return {@link Activity} The current business interaction reference, or
	 *         <code>null</code> if there is none.
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * Set the current business interaction refernce that tracks the progress of
	 * business interactions made upon the equipment configuration reference
	 * 
	 * @param activity
	 *            The business interaction reference
	 */
	public void setActivity(final oracle.communications.inventory.api.Activity activity);

	/**
	 * Get the partition name of the equipment configuration reference
	 * 
	 * @return partition The partition name
	 */
	public String getPartition();

	/**
	 * Set the partition name for the equipment configuration reference
	 * 
	 * @param partition
	 *            The partition name
	 */
	public void setPartition(final String partition);

	/**
	 * Get owner for the equipment configuration reference
	 * 
	 * @return owner The owner
	 */
	public String getOwner();

	/**
	 * Set owner name for the equipment configuration reference
	 * 
	 * @param owner
	 *            The owner name
	 */
	public void setOwner(final String owner);

	/**
	 * Get the permissions set on the equipment configuration reference
	 * 
	 * @return permissions The permissions
	 */
	public String getPermissions();

	/**
	 * Determine permissions on the equipment configuration reference
	 * 
	 * @param permissions
	 *            The permissions
	 */
	public void setPermissions(final String permissions);

	/**
	 * Get the referenced equipment in the equipment configuration reference
	 *
	 * @return referenced equipment
	 */
	public Equipment getReferencedEquipment();

	/**
	 * Set the referenced equipment in the equipment configuration reference
	 *
	 * @param referencedEquipment
	 *            to associate with the equipment configuration reference
	 */
	public void setReferencedEquipment(final Equipment referencedEquipment);

	/**
	 * Get the logical device that the equipment configuration reference
	 * associated with
	 * 
	 * @return The referenced logical device
	 */
	public LogicalDevice getLogicalDevice();

	/**
	 * Set the logical device to the equipment configuration reference
	 * 
	 * @param logicalDevice
	 *            The logical device
	 */
	public void setLogicalDevice(final LogicalDevice logicalDevice);

	/**
	 * Get the service that the equipment configuration reference associated
	 * with
	 * 
	 * @return The service
	 */
	public Service getService();

	/**
	 * Set the service to the equipment configuration reference
	 * 
	 * @param service
	 *            The service
	 */
	public void setService(final Service service);

	/**
	 * Get geographic site that the equipment configuration reference associated
	 * with
	 * 
	 * @return The geographic site
	 */
	public GeographicSite getGeographicSite();

	/**
	 * Set geographic site to the equipment configuration reference
	 * 
	 * @param geographicSite
	 *            The geographic site
	 */
	public void setGeographicSite(final GeographicSite geographicSite);

	/**
	 * Get the physical network that the equipment configuration reference
	 * associated with
	 * 
	 * @return network The physical network
	 */
	public Network getNetwork();

	/**
	 * Set the physical network to the equipment configuration reference
	 * 
	 * @param network
	 *            The physical network
	 */
	public void setNetwork(final Network network);

	/**
	 * Get the logical device account that this equipment configuration
	 * reference associated with
	 * 
	 * @return logicalDeviceAccount The logical device account
	 */
	public LogicalDeviceAccount getLogicalDeviceAccount();

	/**
	 * Set the logical device account to the equipment configuration reference
	 * 
	 * @param logicalDeviceAccount
	 *            The logical device account
	 */
	public void setLogicalDeviceAccount(final LogicalDeviceAccount logicalDeviceAccount);

	/**
	 * Get the extended attribute whose name matches <code>name</code>, if such
	 * an attribute exists.
	 *
	 * @param name
	 *            the name of the extended attribute to get
	 * @return the value of the extended attribute, or <code>null</code> if no
	 *         attribute by that name exists.
	 */
	public <T> T getExtendedAttribute(final String name);

	/**
	 * Set the extended attribute <code>property</code> to the value
	 * <code>value</code>. The object for the attribute must agree in type with
	 * similarly named attributes of prior instances of this type.
	 *
	 * @param name
	 *            the name of the extended attribute to set
	 * @param value
	 *            the <code>Object</code> new value
	 * @return the old value, or <code>null</code>
	 */
	public Object setExtendedAttribute(final String name, final Object value);

	/**
	 * Get AdminState Enum type.
	 * 
	 * @return AdminState Enum type.
	 */
	public Class getAdminStateEnumType();

	/**
	 * Get value of AdminStateRestricted.
	 * 
	 * @return The value of getAdminStateRestricted
	 */
	public boolean getAdminStateRestricted();

	/**
	 * Set reference object
	 * 
	 * @param referencedBy
	 *            A referenced Object
	 */
	public void setReferencedBy(Configurable referencedBy);

	/**
	 * Get Reference obejct
	 */
	public Configurable getReferencedBy();
}
