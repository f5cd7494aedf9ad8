/*
 * Declares the persistent contract for a link record joining a GeographicPlace to a Network. It
 * also exposes each end generically as a Persistent from-entity and to-entity, each with a role
 * key. It holds partition, owner and permission strings, an admin InventoryState with its enum
 * type and restricted flag, an ObjectState, an Activity, a RelType, a Specification and keyed
 * extended attributes. BusinessInteractionEnabled, listed after Involvement here, ties it to
 * PlaceNetworkRelVersion, and its EntityField constants name its properties.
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

public interface PlaceNetworkRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, BusinessInteractionEnabled<PlaceNetworkRelVersion>, Cloneable
{
 
	/**
	 * Each EntityField is implicitly static and final and pairs this interface's class with a
	 * property name. All match a getter below except versions, which has no accessor in this
	 * interface.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "permissions");
 	public EntityField _adminState = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "adminState");
 	public EntityField _objectState = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "objectState");
 	public EntityField _activity = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "activity");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "geographicPlace");
 	public EntityField _network = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "network");
 	public EntityField _versions = new EntityField(oracle.communications.inventory.api.entity.PlaceNetworkRel.class, "versions");

	/**
	 * Redeclared so clone is public through this interface; callers still cast the Object it
	 * returns.
	 */
	Object clone();

	/**
	 * Raw Class return, so the reported entity type carries no compile-time type.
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

	Network getNetwork() ;

	void setNetwork(Network network);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * The value is accepted as Object, and the getter returns whatever T its caller expects. A
	 * mismatch between the stored and requested types surfaces only where the value is used.
	 */
	Object setExtendedAttribute(String key, Object value);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * Generic Persistent ends, declared apart from the typed GeographicPlace and Network
	 * accessors.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);

	/**
	 * Raw Class for the admin state's enum type, read together with the boolean below.
	 */
	Class getAdminStateEnumType() ;
	
	boolean getAdminStateRestricted() ;


}
