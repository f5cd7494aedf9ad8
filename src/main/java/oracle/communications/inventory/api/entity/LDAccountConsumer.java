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
 * The logical device account consumer entity
 */
public interface LDAccountConsumer extends Serializable, Persistent,TimeBound,Trackable, AccessControlled, Consumer, LifeCycleManaged{

	/**
	 * The consumer's admin state is typed AssignmentState, whereas LogicalDevice uses
	 * InventoryState for its own adminState. getAdminStateEnumType and getAdminStateRestricted
	 * below describe this property.
	 */
	static EntityField _adminState = new EntityField(LDAccountConsumer.class, "adminState");
	
	static EntityField _objectState = new EntityField(LDAccountConsumer.class, "objectState");
	
	static EntityField _activity = new EntityField(LDAccountConsumer.class, "activity");
	
	/**
	 * The property is a primitive boolean read through getMaster, not isMaster, so the field name
	 * is "master". Being primitive, it is never null.
	 */
	static EntityField _master = new EntityField(LDAccountConsumer.class, "master");
	
	/**
	 * The partition, owner and permissions properties back the accessors declared for
	 * AccessControlled. Each string matches its getter and setter below.
	 */
	static EntityField _partition = new EntityField(LDAccountConsumer.class, "partition");
	
	static EntityField _owner = new EntityField(LDAccountConsumer.class, "owner");
	
	static EntityField _permissions = new EntityField(LDAccountConsumer.class, "permissions");
	
	/**
	 * The string "ldAccount" matches getLdAccount and setLdAccount. LDAccountConfigurationVersion
	 * instead uses "lDAccount" for its logical device account property.
	 */
	static EntityField _ldAccount = new EntityField(LDAccountConsumer.class, "ldAccount");
	
	/**
	 * Get the entity type of this entity.
	 * 
	 * @return Class
	 */
	Class getEntityType();
	/**
	 * makeIdentifier is declared without documentation here. Its result type is Identifier.
	 */
	Identifier makeIdentifier();

	
	/**
	 * Returns the assignment state of the logical device account consumer
	 * @return {@link AssignmentState}
	 */
	public AssignmentState getAdminState();

	/**
	 * Sets the assignment for the logical device account consumer
	 * @param adminState
	 */

	public void setAdminState(AssignmentState adminState);

	/**
	 * Gets the object state of the logical device account consumer
	 * @return {@link ObjectState}
	 */
	public ObjectState getObjectState();

	/**
	 * Sets the object state of the logical device account consumer
	 * @param objectState
	 */
	public void setObjectState(ObjectState objectState);

	/**
	 * Returns the last activity that is on the logical device account consumer
	 * @return {@link oracle.communications.inventory.api.Activity}
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * Sets the activity for the logical device account consumer
	 * @param activity
	 */
	public void setActivity(oracle.communications.inventory.api.Activity activity);


	/**
	 * Checks if the logical device account consumer is a master or slave
	 * @return boolean
	 */
	public boolean getMaster();

	/**
	 * Sets if the logical device account consumer is master or slave
	 * @param master
	 */
	public void setMaster(boolean master);

	
	/**
	 * Gets the partition of the logical device account consumer
	 * @return {@link String}
	 */
	public String getPartition();

	/**
	 * Sets the partition for the logical device account consumer.
	 * @param partition
	 */
	public void setPartition(String partition);

	/**
	 * Gets the owner for the logical device account consumer
	 * @return {@link String}
	 */
	public String getOwner();

	/**
	 * Sets the owner for the logical device account consumer
	 * @param owner
	 */
	public void setOwner(String owner);

	/**
	 * Gets the permission for the logical device account consumer
	 * @return {@link String}
	 */
	public String getPermissions();

	/**
	 * Sets the permission for the logical device account consumer
	 * @param permissions
	 */
	public void setPermissions(String permissions);

	/**
	 * Gets the logical device account for this logical device consumer
	 * @return {@link LogicalDeviceAccount}
	 */

	public LogicalDeviceAccount getLdAccount();
	
	/**
	 * Sets the logical device account for the logical device consumer
	 * @param ldAccount
	 */
	public void setLdAccount(LogicalDeviceAccount ldAccount);

    /**
     * Returns the extended attribute value for the given name for the logical device account consumer
     * @param name
     * @param <T>
     * @return the extended attribute value of the given name
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets the value for the given extended attribute for logical device account consumer
     * @param name
     * @param value
     * @return Object
     */
    public Object setExtendedAttribute(String name, Object value);

    /**
     * Returns the adminState enum member.
     * 
     * @return Class type
     */
    public abstract Class getAdminStateEnumType();

    /**
     * Returns whether the adminState of the logical device account consumer is restricted.
     * @return boolean
     */
    public abstract boolean getAdminStateRestricted();

}
