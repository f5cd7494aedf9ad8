/*
 * Declares a persistent relationship joining one PhysicalDevice to one Equipment. The relationship
 * carries an integer order within a group, access-control strings, an InventoryState admin state,
 * an object state and an activity. Each EntityField constant names a property exposed by an
 * accessor pair below, except versions; versioning goes through BusinessInteractionEnabled with
 * PhysicalDeviceEquipmentRelVersion. The interface is Cloneable and redeclares clone publicly, so
 * copies can be made through this type.
 */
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

public interface PhysicalDeviceEquipmentRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Cloneable, BusinessInteractionEnabled<PhysicalDeviceEquipmentRelVersion>
{
	public final static EntityField _orderInGroup = new EntityField(PhysicalDeviceEquipmentRel.class, "orderInGroup");
	public final static EntityField _partition = new EntityField(PhysicalDeviceEquipmentRel.class, "partition");
	public final static EntityField _owner = new EntityField(PhysicalDeviceEquipmentRel.class, "owner");
	public final static EntityField _permissions = new EntityField(PhysicalDeviceEquipmentRel.class, "permissions");
	public final static EntityField _adminState = new EntityField(PhysicalDeviceEquipmentRel.class, "adminState");
	public final static EntityField _objectState = new EntityField(PhysicalDeviceEquipmentRel.class, "objectState");
	public final static EntityField _activity = new EntityField(PhysicalDeviceEquipmentRel.class, "activity");
	public final static EntityField _physicalDevice = new EntityField(PhysicalDeviceEquipmentRel.class, "physicalDevice");
	public final static EntityField _equipment = new EntityField(PhysicalDeviceEquipmentRel.class, "equipment");
	/**
	 * versions has no getter or setter in this interface.
	 */
	public final static EntityField _versions = new EntityField(PhysicalDeviceEquipmentRel.class, "versions");

	/**
	 * The public redeclaration lifts the protected access of Object.clone; callers receive Object
	 * and must cast the copy.
	 */
	public Object clone();
	
	public Class getEntityType(); 
	
	public Identifier makeIdentifier();
	
	/**
	 * orderInGroup is a primitive int, so there is no null to mean unset, and this signature
	 * accepts any int, negatives included.
	 */
	public int getOrderInGroup();
	public void setOrderInGroup( int orderInGroup );

	public String getPartition();
	public void setPartition( String partition );

	public String getOwner();
	public void setOwner( String owner );

	public String getPermissions();
	public void setPermissions( String permissions );

	public InventoryState getAdminState();
	public void setAdminState( InventoryState adminState );

	public ObjectState getObjectState();
	public void setObjectState( ObjectState objectState );

	public oracle.communications.inventory.api.Activity getActivity();
	public void setActivity( oracle.communications.inventory.api.Activity activity );

	/**
	 * The two ends are separate single-valued properties, each typed to one entity, so one
	 * relationship object links one device to one equipment at a time.
	 */
	public PhysicalDevice getPhysicalDevice();
	public void setPhysicalDevice( PhysicalDevice physicalDevice );

	public Equipment getEquipment();
	public void setEquipment( Equipment equipment );

	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
	
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();
}
