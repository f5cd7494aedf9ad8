/*
 * Declares the common base for records that consume a physical device. It holds the device link,
 * an AssignmentState admin state, an object state, an activity, a master flag and access-control
 * strings. PhysicalDeviceCondition and PhysicalDeviceReservation extend it, so its constants and
 * accessors become part of both, and a change here reaches them too. Unlike the relationship
 * types, it is neither BusinessInteractionEnabled nor Cloneable and declares no versions constant.
 */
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

public interface PhysicalDeviceConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged
{
	
	/**
	 * Each string matches a property with a getter/setter pair below; the extending interfaces add
	 * their own constants built with their own class.
	 */
	public final static EntityField _adminState = new EntityField(PhysicalDeviceConsumer.class, "adminState");
	public final static EntityField _objectState = new EntityField(PhysicalDeviceConsumer.class, "objectState");
	public final static EntityField _activity = new EntityField(PhysicalDeviceConsumer.class, "activity");
	public final static EntityField _master = new EntityField(PhysicalDeviceConsumer.class, "master");
	public final static EntityField _partition = new EntityField(PhysicalDeviceConsumer.class, "partition");
	public final static EntityField _owner = new EntityField(PhysicalDeviceConsumer.class, "owner");
	public final static EntityField _permissions = new EntityField(PhysicalDeviceConsumer.class, "permissions");
	public final static EntityField _physicalDevice = new EntityField(PhysicalDeviceConsumer.class, "physicalDevice");
	
	public Class getEntityType();
	
	public Identifier makeIdentifier();
	
	/**
	 * The admin state here is AssignmentState, unlike the InventoryState used by the relationship
	 * types shown alongside.
	 */
	public AssignmentState getAdminState();
	public void setAdminState( AssignmentState adminState );
	
	public ObjectState getObjectState();
	public void setObjectState( ObjectState objectState );
	
	public oracle.communications.inventory.api.Activity getActivity();
	public void setActivity( oracle.communications.inventory.api.Activity activity );
		
	/**
	 * master is a primitive boolean, so it always has a value and can never be null.
	 */
	public boolean getMaster();
	public void setMaster( boolean master );
	
	public String getPartition();
	public void setPartition( String partition );

	public String getOwner();
	public void setOwner( String owner );

	public String getPermissions();
	public void setPermissions( String permissions );
	
	/**
	 * The device end is single-valued, so one consumer record refers to exactly one PhysicalDevice
	 * at a time.
	 */
	public PhysicalDevice getPhysicalDevice();
	public void setPhysicalDevice(PhysicalDevice physicalDevice);
	
	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();
}
