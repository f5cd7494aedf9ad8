/*
 * Declares the persistent contract for a link record between a GeographicPlace and an
 * InventoryGroup, with generic Persistent from and to ends and a role key for each. It carries
 * partition, owner and permission strings, a RelType, a Specification and keyed extended
 * attributes. Unlike the versioned place links, it extends neither LifeCycleManaged nor
 * BusinessInteractionEnabled and has no admin state, object state or activity.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PlaceInventoryGroupRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Involvement, Cloneable
{
 
	/**
	 * Each implicitly static final EntityField pairs this interface's class with the name of one
	 * property declared below, from toEntityRoleKey through inventoryGroup.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "permissions");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "geographicPlace");
 	public EntityField _inventoryGroup = new EntityField(oracle.communications.inventory.api.entity.PlaceInventoryGroupRel.class, "inventoryGroup");

	/**
	 * Redeclaring clone makes it public through this interface; callers still cast the Object
	 * result.
	 */
	Object clone();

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

	GeographicPlace getGeographicPlace() ;

	void setGeographicPlace(GeographicPlace geographicPlace);

	InventoryGroup getInventoryGroup() ;

	void setInventoryGroup(InventoryGroup inventoryGroup);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * Stored as Object but read back through a generic getter whose T comes from the call site, so
	 * a type mismatch surfaces only where the value is used.
	 */
	Object setExtendedAttribute(String key, Object value);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * Generic Persistent ends, declared apart from the typed GeographicPlace and InventoryGroup
	 * accessors.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);

	/**
	 * Overload that takes an extra boolean; which of the two setters a caller picks is left to the
	 * implementation's handling of that flag.
	 */
	void setToEntity(Persistent toEntity, boolean b);


}
