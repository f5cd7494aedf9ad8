/*
 * Declares the persistent record joining one PhysicalJumper to one PhysicalPort. It carries its
 * own access-control strings, an InventoryState admin state, an object state and an activity.
 * PhysicalJumper exposes a Set of these records, while each record names its jumper through
 * physicalJumper and its port through physicalPort. Versions go through BusinessInteractionEnabled
 * with PhysicalJumperPhysicalPortRelVersion, and Cloneable with a public clone allows copies
 * through this interface.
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

public interface PhysicalJumperPhysicalPortRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PhysicalJumperPhysicalPortRelVersion>, LifeCycleManaged, Cloneable
{
	/**
	 * Each string names a property with an accessor pair below, except versions, which has none
	 * here; unlike the device relationships, there is no orderInGroup, so ports on a jumper carry
	 * no order property.
	 */
	public final static EntityField _partition = new EntityField(PhysicalJumperPhysicalPortRel.class, "partition");
	public final static EntityField _owner = new EntityField(PhysicalJumperPhysicalPortRel.class, "owner");
	public final static EntityField _permissions = new EntityField(PhysicalJumperPhysicalPortRel.class, "permissions");
	public final static EntityField _adminState = new EntityField(PhysicalJumperPhysicalPortRel.class, "adminState");
	public final static EntityField _objectState = new EntityField(PhysicalJumperPhysicalPortRel.class, "objectState");
	public final static EntityField _activity = new EntityField(PhysicalJumperPhysicalPortRel.class, "activity");
	public final static EntityField _physicalPort = new EntityField(PhysicalJumperPhysicalPortRel.class, "physicalPort");
	public final static EntityField _physicalJumper = new EntityField(PhysicalJumperPhysicalPortRel.class, "physicalJumper");
	public final static EntityField _versions = new EntityField(PhysicalJumperPhysicalPortRel.class, "versions");

	/**
	 * Callers get Object back and must cast the copy.
	 */
	public Object clone();
	
	public Class getEntityType();
	
	public Identifier makeIdentifier();
	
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

	public PhysicalPort getPhysicalPort();
	public void setPhysicalPort( PhysicalPort physicalPort );

	/**
	 * This end and the jumper's physicalPorts set are changed through separate setters, so code
	 * that links a port must set both for the two views to agree.
	 */
	public PhysicalJumper getPhysicalJumper();
	public void setPhysicalJumper( PhysicalJumper physicalJumper );

	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();
}
