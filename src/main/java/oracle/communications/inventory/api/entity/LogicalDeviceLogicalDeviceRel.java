package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Relationship between a parent and a child logical device.
 */
public interface LogicalDeviceLogicalDeviceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<LogicalDeviceLogicalDeviceRelVersion>, LifeCycleManaged, Cloneable {

    /**
     * Property name strings, each matching an accessor pair below, such as "parentLogicalDevice"
     * with getParentLogicalDevice and setParentLogicalDevice. Rename both together.
     */
    public static final EntityField _partition = new EntityField(LogicalDeviceLogicalDeviceRel.class, "partition"); //$NON-NLS-1$
    public static final EntityField _owner = new EntityField(LogicalDeviceLogicalDeviceRel.class, "owner"); //$NON-NLS-1$
    public static final EntityField _permissions = new EntityField(LogicalDeviceLogicalDeviceRel.class, "permissions"); //$NON-NLS-1$
    /**
     * Here adminState is an InventoryState, and getAdminStateEnumType below returns a raw Class
     * with no compile-time link to it.
     */
    public static final EntityField _adminState = new EntityField(LogicalDeviceLogicalDeviceRel.class, "adminState"); //$NON-NLS-1$
    public static final EntityField _objectState = new EntityField(LogicalDeviceLogicalDeviceRel.class, "objectState"); //$NON-NLS-1$
    public static final EntityField _activity = new EntityField(LogicalDeviceLogicalDeviceRel.class, "activity"); //$NON-NLS-1$
    /**
     * Parent and child are both LogicalDevice, and both setters name their parameter
     * logicalDevice. Passing the devices in the wrong order therefore compiles without complaint.
     * Direction comes only from which setter is called.
     */
    public static final EntityField _parentLogicalDevice = new EntityField(LogicalDeviceLogicalDeviceRel.class, "parentLogicalDevice"); //$NON-NLS-1$
    public static final EntityField _childLogicalDevice = new EntityField(LogicalDeviceLogicalDeviceRel.class, "childLogicalDevice"); //$NON-NLS-1$

    /**
     * Versions are LogicalDeviceLogicalDeviceRelVersion, the type argument given to
     * BusinessInteractionEnabled.
     */
    public static final EntityField _versions = new EntityField(LogicalDeviceLogicalDeviceRel.class, "versions"); //$NON-NLS-1$

    /**
     * Declared public so clone can be called through this interface, because Object.clone is
     * protected and Cloneable alone does not expose it. The result is Object, so cast it.
     */
    public Object clone();

    /**
     * The return is a raw Class, so callers get no generic type check on it.
     */
    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Get the partition
     * @return partition
     */
    public String getPartition();

    /**
     * Set the partition
     * @param partition partition
     */
    public void setPartition(String partition);

    /**
     * Get the owner
     * @return owner
     */
    public String getOwner();

    /**
     * Set the owner
     * @param owner owner
     */
    public void setOwner(String owner);

    /**
     * Get the permissions
     * @return permissions
     */
    public String getPermissions();

    /**
     * Set the permissions
     * @param permissions permissions
     */
    public void setPermissions(String permissions);

    /**
     * Get the admin state
     * @return admin state
     */
    public InventoryState getAdminState();

    /**
     * Set the admin state
     * @param adminState admin state
     */
    public void setAdminState(InventoryState adminState);
    
    /**
     * Gets the object state
     * @return the object state for the logical device logical device relationship
     */
    @Override
    public ObjectState getObjectState();

    /**
     * Sets the object state for the logical device logical device relationship
     * @param objectState the object state for the logical device logical device relationship
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Get the activity associated with this logical device logical device relationship
     * @return the activity associated with this logical device logical device relationship
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Set the activity for this logical device logical device relationship
     * @param activity the activity for this logical device logical device relationship
     */
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Get parent's logical device
     * @return parent's logical device
     */
    public LogicalDevice getParentLogicalDevice();

    /**
     * Set parent's logical device
     * @param logicalDevice parent's logical device
     */
    public void setParentLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Get child's logical device
     * @return child's logical device
     */
    public LogicalDevice getChildLogicalDevice();

    /**
     * Set child's logical device
     * @param logicalDevice child's logical device
     */
    public void setChildLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Get an extended attribute
     * @param <T> the type of the attribute
     * @param name the name of the attribute to get
     * @return the extended attribute
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Set an extended attribute
     * @param name the name of the attribute
     * @param value the value of the attribute
     * @return return the old value of the attribute
     */
    public Object setExtendedAttribute(String name, Object value);
	
	/**
	 * Get the class of enum that defines the administrative state
	 * @return the class of enum that defines the administrative state
	 */
	public Class getAdminStateEnumType();
	
	/**
	 * Get restricted flag for administrative state value
	 * @return restricted flag for administrative state value
	 */
	public boolean getAdminStateRestricted();

}
