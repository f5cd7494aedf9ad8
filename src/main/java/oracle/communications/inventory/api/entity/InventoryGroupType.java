package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

 /**
 * Represents a InventoryGroupType -that is, a class/set of InventoryGroupSpecifications. Inventory groups that are part of the same 
 * {@link InventoryGroupType} share the same set of attributes. See {@link InventoryGroupSpecification}.
 * For a number use case scenarios see {@link InventoryGroup}
 */
public interface InventoryGroupType extends Serializable, Persistent, Trackable, AccessControlled, Cloneable{
	/**
	 * The EntityField that represents the name attribute.
	 */
	public static final EntityField _name = new EntityField(InventoryGroupType.class, "name");
	
	/**
	 * The EntityField that represents the description attribute.
	 */
	public static final EntityField _description = new EntityField(InventoryGroupType.class, "description");
	
	/**
	 * The EntityField that represents the partition attribute.
	 */
	public static final EntityField _partition = new EntityField(InventoryGroupType.class, "partition");
	
	/**
	 * The EntityField that represents the owner attribute.
	 */
	public static final EntityField _owner = new EntityField(InventoryGroupType.class, "owner");
	
	/**
	 * The EntityField that represents the permissions attribute.
	 */
	public static final EntityField _permissions = new EntityField(InventoryGroupType.class, "permissions");

	/**
	 * Clones the object and returns the cloned object.
	 * @return a clone of this object.
	 */
	Object clone();
	
	/**
	 * Gets the concrete entity type represented by this entity. This method is intended for internal use only.
	 * @return The entity type represented by this entity.
	 * @see oracle.communications.platform.persistence.Persistent

	 */
	Class getEntityType();
	
	/**
	 * Makes a 'binary identifier' for this entity. This is optionally used by a few methods in the Persistence API, namely
	 * PersistenceManager.find(Persistent). This method is only used internally, and may be removed in a future release.
	 * @return The identifier of this persistent.

	 */
	Identifier makeIdentifier();
	
	/**
	 * Gets the name of this InventoryGroupType.
	 * @return  The name of this InventoryGroupType.

	 */
	String getName();

	/**
	 * Sets the name of this InventoryGroupType.
	 * @param name The name of this InventoryGroupType.

	 */
	void setName(String name);

	/**
	 * Gets the description of this InventoryGroupType.
	 * @return The description of this InventoryGroupType.

	 */
	String getDescription();

	/**
	 * Sets the description of this InventoryGroupType.
	 * @param description The description of this InventoryGroupType.

	 */
	void setDescription(String description);

	/**
	 * Gets the name of the partition that owns this entity.
	 * @return The name of the partition that owns this entity.

	 */
	String getPartition();
	
	/**
	 * Sets the name of the partition that owns this entity.
	 * @param partition The name of the partition that owns this entity.

	 */
	void setPartition(String partition);
	 
	/**
	 * Gets the username of the owner of this entity.
	 * @return The username of the owner of this entity.

	 */
	String getOwner();
	
	/**
	 * Sets the username of the owner of this entity.
	 * @param owner The username of the owner of this entity.

	 */
	void setOwner(String owner);
	
	/**
	 * Gets the permission string of this entity.
	 * @see AccessControlled
	 * @return The permission string of this entity.

	 */
	String getPermissions();
	
	/**
	 * Sets the permission string of this entity.
	 * @see AccessControlled
	 * @param permissions The permission string of this entity.

	 */
	void setPermissions(String permissions);
	
	/**
	 * Retrieves the value of the named extended attribute from this entity.
	 * @param <T> The type of casting you want.
	 * @param name The name of the extended attribute.
	 * @see oracle.communications.platform.persistence.Persistent
	 * @return The extended attribute.

	 */
	<T> T getExtendedAttribute(String name);
	
	/**
	 * Sets the value of the named extension attribute. Any previous value of the attribute is returned.
	 * @param name The name of the attribute to set.
	 * @param attribute The new value of the attribute.
	 * @see oracle.communications.platform.persistence.Persistent
	 * @return Object The old value of the attribute.

	 */
	Object setExtendedAttribute(String name, Object attribute);

}
