/*
 * Declares the persistent contract for a link record between a GeographicPlace and a Party, with
 * generic Persistent from and to ends and a role key for each. It carries partition, owner and
 * permission strings, a RelType, a Specification and keyed extended attributes. It has no
 * lifecycle, business-interaction, admin-state or activity members, and unlike
 * PlaceInventoryGroupRel it has only the single-argument setToEntity.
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

public interface PlacePartyRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Involvement, Cloneable
{
 
	/**
	 * Implicitly static final constants, each pairing this interface's class with the name of one
	 * property whose accessors follow.
	 */
	public EntityField _toEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "toEntityRoleKey");
 	public EntityField _fromEntityRoleKey = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "fromEntityRoleKey");
 	public EntityField _partition = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "partition");
 	public EntityField _owner = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "owner");
 	public EntityField _permissions = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "permissions");
 	public EntityField _geographicPlace = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "geographicPlace");
 	public EntityField _party = new EntityField(oracle.communications.inventory.api.entity.PlacePartyRel.class, "party");

	/**
	 * Public clone through the interface, since Object.clone is protected; the Object result must
	 * be cast.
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

	Party getParty() ;

	void setParty(Party party);

	<T> T getExtendedAttribute(String key) ;

	/**
	 * Stored as Object and read back as the caller's T, so a type mismatch appears only where the
	 * value is used.
	 */
	Object setExtendedAttribute(String key, Object value);

	RelType getRelType() ;

	void setRelType(RelType relType);

	Specification getSpecification() ;

	void setSpecification(Specification specification);

	/**
	 * From and to ends are plain Persistent, declared separately from the typed GeographicPlace
	 * and Party accessors.
	 */
	Persistent getFromEntity() ;

	void setFromEntity(Persistent fromEntity);

	Persistent getToEntity() ;

	void setToEntity(Persistent toEntity);


}
