/*
 * Declares a persistent parent-child relationship between two PhysicalDevice objects. Besides both
 * ends, it holds an integer order within a group, access-control strings, an InventoryState admin
 * state, an object state and an activity. Its shape mirrors PhysicalDeviceEquipmentRel, except
 * that both ends are PhysicalDevice and only the parent and child property names tell them apart.
 * Versioning uses BusinessInteractionEnabled with PhysicalDevicePhysicalDeviceRelVersion, and
 * Cloneable with a public clone allows copies through this type.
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

public interface PhysicalDevicePhysicalDeviceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PhysicalDevicePhysicalDeviceRelVersion>, LifeCycleManaged, Cloneable
{
	
	/**
	 * Each string names a property with an accessor pair below, except versions, which has none
	 * here.
	 */
	public final static EntityField _orderInGroup = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "orderInGroup");
	public final static EntityField _partition = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "partition");
	public final static EntityField _owner = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "owner");
	public final static EntityField _permissions = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "permissions");
	public final static EntityField _adminState = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "adminState");
	public final static EntityField _objectState = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "objectState");
	public final static EntityField _activity = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "activity");
	public final static EntityField _parentPhysicalDevice = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "parentPhysicalDevice");
	public final static EntityField _childPhysicalDevice = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "childPhysicalDevice");
	public final static EntityField _versions = new EntityField(PhysicalDevicePhysicalDeviceRel.class, "versions");

	public Object clone();
	
	public Class getEntityType(); 
	
	public Identifier makeIdentifier();
	
	/**
	 * A primitive int, so it is never null, and the signature allows any int value.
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
	 * Parent and child share the PhysicalDevice type, so swapping the two setter calls still
	 * compiles but reverses the direction; the property name is the only thing that tells the ends
	 * apart.
	 */
	public PhysicalDevice getParentPhysicalDevice();
	public void setParentPhysicalDevice( PhysicalDevice parentPhysicalDevice );

	public PhysicalDevice getChildPhysicalDevice();
	public void setChildPhysicalDevice( PhysicalDevice childPhysicalDevice );

	/**
	 * The caller's target type fixes T; a mismatched stored value fails with ClassCastException at
	 * the call site.
	 */
	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();
}
