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
 * This is a consumer for a device interface resource.
 */

public interface DeviceInterfaceConsumer extends Serializable
		,Persistent
		,TimeBound
		,Trackable
,AccessControlled
,Consumer
		,LifeCycleManaged

{

	/**
	 * The property name strings must match the accessors below, for example "master" for
	 * getMaster.
	 */
	static final EntityField _adminState = new EntityField(DeviceInterfaceConsumer.class
			,"adminState");

	static final EntityField _objectState = new EntityField(DeviceInterfaceConsumer.class
			,"objectState");

	static final EntityField _activity = new EntityField(DeviceInterfaceConsumer.class
			,"activity");

	/**
	 * master is a plain boolean, so it is always either true or false and never unset.
	 */
	static final EntityField _master = new EntityField(DeviceInterfaceConsumer.class
			,"master");

	static final EntityField _partition = new EntityField(DeviceInterfaceConsumer.class
			,"partition");

	static final EntityField _owner = new EntityField(DeviceInterfaceConsumer.class
			,"owner");

	static final EntityField _permissions = new EntityField(DeviceInterfaceConsumer.class
			,"permissions");

	static final EntityField _deviceInterface = new EntityField(DeviceInterfaceConsumer.class
			,"deviceInterface");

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
	 * The Device Interface Consumer administrative state.
	 */
	public AssignmentState getAdminState() ;

	/**
	 * The Device Interface Consumer administrative state.
	 */
	public void setAdminState(AssignmentState adminState) ;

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
	 * Device Interface Consumer Activity entries.
	 */
	@Override
	public oracle.communications.inventory.api.Activity getActivity() ;

	/**
	 * Device Interface Consumer Activity entries.
	 */
	@Override
	public void setActivity(oracle.communications.inventory.api.Activity activity) ;

	/**
	 * Is it a master or a client consumer.
	 */
	@Override
	public boolean getMaster() ;

	/**
	 * Is it a master or a client consumer.
	 */
	@Override
	public void setMaster(boolean master) ;

	/**
	 * The Device Interface Consumer partition.
	 */
	public String getPartition() ;

	/**
	 * The Device Interface Consumer partition.
	 */
	public void setPartition(String partition) ;

	/**
	 * The Device Interface Consumer owner.
	 */
	public String getOwner() ;

	/**
	 * The Device Interface Consumer owner.
	 */
	public void setOwner(String owner) ;

	/**
	 * The Device Interface Consumer permissions.
	 */
	public String getPermissions() ;

	/**
	 * The Device Interface Consumer permissions.
	 */
	public void setPermissions(String permissions) ;

	/**
	 * The Device Interface.
	 */
	public DeviceInterface getDeviceInterface() ;

	/**
	 * The Device Interface.
	 */
	public void setDeviceInterface(DeviceInterface deviceInterface) ;

	/**
	 * Extended attributes.
	 */
	public <T> T getExtendedAttribute(String name) ;

	/**
	 * Extended attributes.
	 */
	public Object setExtendedAttribute(String name,Object value) ;

	/**
	 * Returns a raw Class; callers need an unchecked cast to get a typed enum Class.
	 */
	public Class getAdminStateEnumType() ;

	public boolean getAdminStateRestricted() ;

}
