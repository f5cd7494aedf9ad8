package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.InvRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a generic role with a set of characteristics that are used to relate and configure the given element type within Inventory.
 */
public interface InventoryRole extends Serializable,Persistent, TimeBound, Trackable, AccessControlled, CharacteristicExtensible<InvRoleCharacteristic>, Cloneable, InvRole<RoleEnabled>{
	/**
	 * The EntityField that represents the partition attribute.
	 */
	public static final EntityField _partition = new EntityField(InventoryRole.class, "partition");
	
	/**
	 * The EntityField that represents the owner attribute.
	 */
	public static final EntityField _owner = new EntityField(InventoryRole.class, "owner");
	
	/**
	 * The EntityField that represents the permissions attribute.
	 */
	public static final EntityField _permissions = new EntityField(InventoryRole.class, "permissions");
	
	/**
	 * The EntityField that represents the specification attribute.
	 */
	public static final EntityField _specification = new EntityField(InventoryRole.class, "specification");
	
	/**
	 * The EntityField that represents the characteristics attribute.
	 */
	public static final EntityField _characteristics = new EntityField(InventoryRole.class, "characteristics");
	
	/**
	 * Clones the object and returns the cloned object.
	 * @return a clone of this object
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
	 * Gets the name of the partition that owns this InventoryRole.
	 * @return The name of the partition that owns this InventoryRole.
	 */
	String getPartition();
	
	/**
	 * Sets the name of the partition that owns this InventoryRole.
	 * @param partition The name of the partition that owns this InventoryRole.
	 */
	void setPartition(String partition);
	 
	/**
	 * Gets the username of the owner of the InventoryRole.
	 * @return The username of the owner of the InventoryRole.
	 */
	String getOwner();
	
	/**
	 * Sets the username of the owner of this InventoryRole.
	 * @param owner  The username of the owner of this InventoryRole.
	 */
	void setOwner(String owner);
	
	/**
	 * Gets the permission string of this InventoryRole.
	 * @return The permission string of this InventoryRole.
	 * @see AccessControlled
	 */
	String getPermissions();
	
	/**
	 * Sets the permission string of this InventoryRole.
	 * @param  permissions The permission string of this InventoryRole.
	 * @see AccessControlled
	 */
	void setPermissions(String permissions);
	
	/**
	 * Returns the specification that defines this InventoryRole.
	 * @return The specification that defines this InventoryRole.
	 */
	InvRoleSpecification getSpecification();
	
	/**
	 * Sets the specification that defines this InventoryRole.
	 * @param specification The specification that defines this InventoryRole.
	 */
	void setSpecification(InvRoleSpecification specification);
	
	/**
	 * Retrieves the set of invRoleCharacteristics.
	 * @return The set of invRoleCharacteristics
	 */
	public Set<InvRoleCharacteristic> getCharacteristics();

	/**
	 * Sets an invRoleCharacteristic set.
	 * @param characteristics The invRoleCharacteristic set.
	 */
	public void setCharacteristics(Set<InvRoleCharacteristic> characteristics);
	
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
	
	/** Retrieves a map of invRoleCharacteristics for the entity
	 * @return A map of invRoleCharacteristic by name.
	 */
	public Map<String,InvRoleCharacteristic> getCharacteristicMap();
	
	/**
	 * Clears the map of characteristics.
	 */
	public void resetCharacteristicMap();
	
	/**
	 * Returns a invRoleCharacteristic instance.
	 * @return An instance of invRoleCharacteristic.
	 */
	public InvRoleCharacteristic makeCharacteristicInstance();
	
}
