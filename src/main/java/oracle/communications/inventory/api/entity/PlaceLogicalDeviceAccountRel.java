/*
 * Declares the persistent contract for a link record joining a GeographicPlace to a
 * LogicalDeviceAccount. It also exposes each end generically as a Persistent from-entity and
 * to-entity, each with its own role key. It holds partition, owner and permission strings, an
 * admin InventoryState with its enum type and a restricted flag, an ObjectState, an Activity, a
 * RelType, a Specification and keyed extended attributes. Through BusinessInteractionEnabled it is
 * tied to PlaceLogicalDeviceAccountRelVersion, and its EntityField constants name its properties.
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

public interface PlaceLogicalDeviceAccountRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceLogicalDeviceAccountRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
 
	/**
	 * Interface fields are implicitly static and final, so these constants are created once per
	 * class load. Each pairs this interface's class with a property name that matches a getter
	 * below, apart from versions, which has no accessor in this interface.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "permissions");
 	public EntityField _adminState = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "adminState");
 	public EntityField _objectState = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "objectState");
 	public EntityField _activity = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "activity");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "geographicPlace");
 	public EntityField _logicalDeviceAccount = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "logicalDeviceAccount");
 	public EntityField _versions = new EntityField(oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel.class, "versions");

	/**
	 * Public clone through the interface, since Object.clone is protected; the Object result still
	 * needs a cast.
	 */
	Object clone();

	/**
	 * Raw Class return, so callers get no compile-time type for the reported entity.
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

	LogicalDeviceAccount getLogicalDeviceAccount() ;

	void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * The value is taken as Object, while the matching getter returns the T its caller assigns to.
	 * A value stored as one type and read as another fails at the point of use rather than at the
	 * call.
	 */
	Object setExtendedAttribute(String key, Object value);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * From and to ends typed only as Persistent, declared separately from the typed
	 * GeographicPlace and LogicalDeviceAccount accessors; no link between the two views is stated
	 * here.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);

	/**
	 * Raw Class for the admin state's enum type, paired with the restricted flag declared after
	 * it.
	 */
	Class getAdminStateEnumType() ;
	
	boolean getAdminStateRestricted() ;


}
