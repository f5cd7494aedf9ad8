/*
 * Declares the persistent entity that ties one Equipment to one EquipmentHolder. It also carries
 * an integer order within a group, partition, owner and permission strings, an administrative
 * InventoryState, an ObjectState and an Activity. Each stored property has a getter and setter
 * plus a static EntityField constant that names the property against this interface. Through its
 * super-interfaces the link is also time-bound, trackable, access-controlled and
 * lifecycle-managed. BusinessInteractionEnabled types its versions as
 * EquipmentHolderEquipmentRelVersion.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentHolderEquipmentRel extends Serializable, Persistent, TimeBound, Trackable,
		AccessControlled, LifeCycleManaged, BusinessInteractionEnabled<EquipmentHolderEquipmentRelVersion>, Cloneable
{
	
	/**
	 * Each constant below pairs this interface's class with a property name spelled as in its
	 * accessors, for example orderInGroup for getOrderInGroup and setOrderInGroup.
	 */
	public static final EntityField _orderInGroup = new EntityField(EquipmentHolderEquipmentRel.class, "orderInGroup");
	
	public static final EntityField _partition = new EntityField(EquipmentHolderEquipmentRel.class, "partition");
	
	public static final EntityField _owner = new EntityField(EquipmentHolderEquipmentRel.class, "owner");
	
	public static final EntityField _permissions = new EntityField(EquipmentHolderEquipmentRel.class, "permissions");
	
	public static final EntityField _adminState = new EntityField(EquipmentHolderEquipmentRel.class, "adminState");
	
	public static final EntityField _objectState = new EntityField(EquipmentHolderEquipmentRel.class, "objectState");
	
	public static final EntityField _activity = new EntityField(EquipmentHolderEquipmentRel.class, "activity");
	
	public static final EntityField _equipment = new EntityField(EquipmentHolderEquipmentRel.class, "equipment");
	
	public static final EntityField _equipmentHolder = new EntityField(EquipmentHolderEquipmentRel.class, "equipmentHolder");
	
	public static final EntityField _versions = new EntityField(EquipmentHolderEquipmentRel.class, "versions");
    
    public Object clone();
	
	public Class getEntityType();
    
    public oracle.communications.platform.persistence.Identifier makeIdentifier();

    
	public int getOrderInGroup();
    
    public void setOrderInGroup(int orderInGroup);
	
	public String getPartition();
    
    public void setPartition(String partition);
	
	public String getOwner();
    
    public void setOwner(String owner);
	
	public String getPermissions();
    
    public void setPermissions(String permissions);
	
	public InventoryState getAdminState();
    
    public void setAdminState(InventoryState adminState);
	
	public ObjectState getObjectState();
    
    public void setObjectState(ObjectState objectState);
	
	public oracle.communications.inventory.api.Activity getActivity();
    
    public void setActivity(oracle.communications.inventory.api.Activity activity);
	
	public Equipment getEquipment();
    
    public void setEquipment(Equipment equipment);
	
	public EquipmentHolder getEquipmentHolder();
    
    public void setEquipmentHolder(EquipmentHolder equipmentHolder);
	
	/**
	 * The result type is picked by the caller's assignment; because generics are erased, a wrong
	 * type surfaces as a ClassCastException at the call site rather than inside this method.
	 */
	public <T> T getExtendedAttribute(String name);
    
    public Object setExtendedAttribute(String name, Object value);
	
	public Class getAdminStateEnumType();

	public boolean getAdminStateRestricted();
}
