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
 * A consumer bound to an individual Logical Device.
 *
 */
public interface LogicalDeviceConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

    /**
     * Property name strings for the consumer, each matching an accessor pair below. adminState
     * here is an AssignmentState, not the ConfigurationReferenceState or InventoryState used by
     * the reference and relationship entities.
     */
    public static final EntityField _adminState = new EntityField(LogicalDeviceConsumer.class, "adminState"); //$NON-NLS-1$
    public static final EntityField _objectState = new EntityField(LogicalDeviceConsumer.class, "objectState"); //$NON-NLS-1$
    public static final EntityField _activity = new EntityField(LogicalDeviceConsumer.class, "activity"); //$NON-NLS-1$
    /**
     * master is a primitive boolean in its accessors, so it has no unset state distinct from
     * false.
     */
    public static final EntityField _master = new EntityField(LogicalDeviceConsumer.class, "master"); //$NON-NLS-1$
    public static final EntityField _partition = new EntityField(LogicalDeviceConsumer.class, "partition"); //$NON-NLS-1$
    public static final EntityField _owner = new EntityField(LogicalDeviceConsumer.class, "owner"); //$NON-NLS-1$
    public static final EntityField _permissions = new EntityField(LogicalDeviceConsumer.class, "permissions"); //$NON-NLS-1$
    /**
     * logicalDevice is the device this consumer is bound to. LogicalDeviceReservation extends this
     * interface and declares its own constants with its own class.
     */
    public static final EntityField _logicalDevice = new EntityField(LogicalDeviceConsumer.class, "logicalDevice"); //$NON-NLS-1$
	
	/**
	 * The return is a raw Class, so callers get no generic type check on it.
	 */
	@Override
	public Class getEntityType();
	
	public Identifier makeIdentifier();
	
	/**
     * get the administrative state for this consumer
     * @return the administrative state for this consumer
     */
    public AssignmentState getAdminState();

    /**
     * set the administrative state for this consumer
     * @param adminState the administrative state for this consumer
     */
    public void setAdminState(AssignmentState adminState);
    
    /**
     * Gets the object state
     * @return the object state for the consumer
     */
    @Override
    public ObjectState getObjectState();

    /**
     * Sets the object state for the consumer
     * @param objectState the object state for the consumer
     */
    public void setObjectState(ObjectState objectState);
    
    /**
     * Get the activity associated with this consumer
     * @return the activity associated with this consumer
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Set the activity for this consumer
     * @param activity the activity for this consumer
     */
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);
    
    /**
    * Get flag indicating whether this is the master consumer
    * @return true if this is the master consumer
    */
    @Override
    public boolean getMaster();

    /**
     * Set flag indicating whether this is the master consumer
     * @param master the master consumer flag
     */
    @Override
    public void setMaster(boolean master);
    
    /**
    * Get the partition to which this Consumer belongs
    * @return partition to which this Consumer belongs
    */
    public String getPartition();

    /**
     * Set the partition to which this Consumer belongs
     * @param partition the partition to which this Consumer belongs
     */
    public void setPartition(String partition);

    /**
     * Get the owner of this Consumer
     * @return owner of this Consumer
     */
    public String getOwner();

    /**
     * Set the owner of this Consumer
     * @param owner the owner of this Consumer
     */
    public void setOwner(String owner);

    /**
     * Get the permissions for this Consumer
     * @return permissions for this Consumer
     */
    public String getPermissions();

    /**
     * Set the permissions for this Consumer
     * @param permissions permissions for this Consumer
     */
    public void setPermissions(String permissions);
	
    /**
     * Get the logical device that consumes resources
     * @return the logical device to which this consumer is bound
     */
    public LogicalDevice getLogicalDevice();

    /**
     * Set the logical device that consumes resources
     * @param logicalDevice the logical device to which this consumer is bound
     */
    public void setLogicalDevice(LogicalDevice logicalDevice);
    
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
	 * get the class of enum that defines the administrative state for this
	 * consumer
	 * @return the class of enum that defines the administrative state for this
	 * consumer
	 */
	public Class getAdminStateEnumType();
	
	/**
	 * Get restricted flag for administrative state value
	 * @return restricted flag for administrative state value
	 */
	public boolean getAdminStateRestricted();
	
}
