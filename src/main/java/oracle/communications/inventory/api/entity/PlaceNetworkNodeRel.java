/*
 * Declares the persistent contract for a link record joining a GeographicPlace to a NetworkNode.
 * It also exposes each end generically as a Persistent from-entity and to-entity, each with its
 * own role key. Besides partition, owner and permission strings, an admin InventoryState, an
 * ObjectState, an Activity, a RelType, a Specification and keyed extended attributes, it carries a
 * PropertyLocation that the other place links here do not. BusinessInteractionEnabled ties it to
 * PlaceNetworkNodeRelVersion.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PlaceNetworkNodeRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceNetworkNodeRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
 
	/**
	 * Implicitly static final constants, one per named property, built once when the interface is
	 * initialized. There is no constant for propertyLocation even though it has accessors, and
	 * versions has a constant but no accessor.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "permissions");
 	public EntityField _adminState = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "adminState");
 	public EntityField _objectState = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "objectState");
 	public EntityField _activity = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "activity");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "geographicPlace");
 	public EntityField _networkNode = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "networkNode");
 	public EntityField _versions = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkNodeRel.class, "versions");

	/**
	 * Makes clone public through this interface, where Object's own clone is protected; callers
	 * cast the Object result.
	 */
	Object clone();

	/**
	 * Returns a raw Class, so callers get no compile-time type for the entity.
	 */
	Class getEntityType();

	Identifier makeIdentifier();

	String getToEntityRoleKey() ;

	void setToEntityRoleKey(String toEntityRoleKey);

	String getFromEntityRoleKey() ;

	void setFromEntityRoleKey(String fromEntityRoleKey);

	String getPartition() ;

	void setPartition(String partition);

	String getOwner() ;

	void setOwner(String owner);

	String getPermissions() ;

	void setPermissions(String permissions);

	InventoryState getAdminState() ;

	void setAdminState(InventoryState adminState);

	ObjectState getObjectState() ;

	void setObjectState(ObjectState objectState);

	oracle.communications.inventory.api.Activity getActivity() ;

	void setActivity(oracle.communications.inventory.api.Activity activity);

	GeographicPlace getGeographicPlace() ;

	void setGeographicPlace(GeographicPlace geographicPlace);

	NetworkNode getNetworkNode() ;

	void setNetworkNode(NetworkNode networkNode);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * The value goes in as Object, while the getter returns the caller's expected T. A stored
	 * value of a different type fails only at its point of use.
	 */
	Object setExtendedAttribute(String key, Object value);

	/**
	 * PropertyLocation is declared on this link alone among these interfaces and has no
	 * EntityField constant above.
	 */
	PropertyLocation getPropertyLocation() ;

	void setPropertyLocation(PropertyLocation propertyLocation);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * From and to ends typed as Persistent, declared separately from the GeographicPlace and
	 * NetworkNode accessors.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);

	/**
	 * Raw Class for the admin state's enum type, paired with the restricted flag below.
	 */
	Class getAdminStateEnumType() ;
	
	boolean getAdminStateRestricted() ;


}
