/*
 * Declares the persistent contract for a link record joining a GeographicPlace to a LogicalDevice.
 * It also exposes each end generically as a Persistent from-entity and to-entity, each with a role
 * key. Alongside the typed ends it holds partition, owner and permission strings, an admin
 * InventoryState, an ObjectState, an Activity, a RelType, a Specification and keyed extended
 * attributes. BusinessInteractionEnabled ties it to PlaceLogicalDeviceRelVersion, and its
 * EntityField constants pair this interface with each property name.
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

public interface PlaceLogicalDeviceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceLogicalDeviceRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
 
	/**
	 * Each constant is implicitly static and final and is built once when the interface is
	 * initialized. The string names a property whose getter appears below, except versions, which
	 * has no accessor here.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "permissions");
 	public EntityField _adminState = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "adminState");
 	public EntityField _objectState = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "objectState");
 	public EntityField _activity = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "activity");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "geographicPlace");
 	public EntityField _logicalDevice = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "logicalDevice");
 	public EntityField _versions = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel.class, "versions");

	/**
	 * Redeclared so clone is callable through this interface, where Object's own clone is
	 * protected; the Object result must be cast back.
	 */
	Object clone();

	/**
	 * Raw Class, so the entity type it reports carries no compile-time type.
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

	LogicalDevice getLogicalDevice() ;

	void setLogicalDevice(LogicalDevice logicalDevice);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * Values go in as Object, and the getter above returns whatever T the call site expects, so a
	 * key stored as one type and read as another fails only where the result is used.
	 */
	Object setExtendedAttribute(String key, Object value);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * Generic Persistent ends, declared apart from the typed GeographicPlace and LogicalDevice
	 * accessors; this interface states no rule linking the two.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);

	/**
	 * Raw Class for the admin state's enum type, read alongside the boolean restricted flag below.
	 */
	Class getAdminStateEnumType() ;
	
	boolean getAdminStateRestricted() ;


}
