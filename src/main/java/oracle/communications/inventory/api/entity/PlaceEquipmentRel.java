/*
 * Declares the persistent contract for a link record that joins a GeographicPlace to an Equipment.
 * It also exposes each end generically as a Persistent from-entity and to-entity, each with its
 * own role key. Beyond the two typed ends it carries partition, owner and permission strings, an
 * admin InventoryState, an ObjectState, an Activity, a RelType, a Specification and keyed extended
 * attributes. BusinessInteractionEnabled binds it to PlaceEquipmentRelVersion, and its EntityField
 * constants pair this interface with the name of each property.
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

public interface PlaceEquipmentRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceEquipmentRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
 
	/**
	 * Interface fields are implicitly static and final, so each EntityField is built once when the
	 * interface is initialized. Every constant passes this interface's class and a property name
	 * that matches a getter after its get prefix, except versions, which has no accessor here.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "permissions");
 	public EntityField _adminState = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "adminState");
 	public EntityField _objectState = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "objectState");
 	public EntityField _activity = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "activity");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "geographicPlace");
 	public EntityField _equipment = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "equipment");
 	public EntityField _versions = new EntityField(oracle.communications.inventory.api.entity.PlaceEquipmentRel.class, "versions");

	/**
	 * Object.clone is protected, so redeclaring it here lets callers clone through this interface.
	 * The result is still typed Object and must be cast back.
	 */
	Object clone();

	/**
	 * Returns a raw Class, so callers get no compile-time type for the entity it reports.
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

	Equipment getEquipment() ;

	void setEquipment(Equipment equipment);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * The value goes in as Object, while the getter above returns whatever T the call site
	 * expects. A key read back as a different type than was stored fails only where the value is
	 * used, not at the call.
	 */
	Object setExtendedAttribute(String key, Object value);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * The from and to ends are typed only as Persistent and are declared separately from the typed
	 * GeographicPlace and Equipment accessors; nothing in this interface ties the two views
	 * together.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);

	/**
	 * Raw Class for the admin state's enum type, read together with the restricted flag below.
	 */
	Class getAdminStateEnumType() ;
	
	boolean getAdminStateRestricted() ;


}
