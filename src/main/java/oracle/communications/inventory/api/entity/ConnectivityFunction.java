package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents the specific connectivity function.<br>
 * <br>
 * This interface is part of the Oracle Communications Service Inventory SDK.<br>
 * 
 * @see ConnectivityService
 */
public interface ConnectivityFunction extends Serializable, Persistent, Trackable, AccessControlled, Cloneable {

	/**
	 * Field that represents the name attribute.
	 */
	public static final EntityField _name = new EntityField(ConnectivityFunction.class, "name");

	/**
	 * Field that represents the description attribute.
	 */
	public static final EntityField _description = new EntityField(ConnectivityFunction.class, "description");

	/**
	 * Field that represents the category attribute.
	 */
	public static final EntityField _category = new EntityField(ConnectivityFunction.class, "category");

	/**
	 * Field that represents the partition attribute.
	 */
	public static final EntityField _partition = new EntityField(ConnectivityFunction.class, "partition");

	/**
	 * Field that represents the owner attribute.
	 */
	public static final EntityField _owner = new EntityField(ConnectivityFunction.class, "owner");

	/**
	 * Field that represents the permissions attribute.
	 */
	public static final EntityField _permissions = new EntityField(ConnectivityFunction.class, "permissions");

	/**
	 * Field that represents the rateCode attribute.
	 */
	public static final EntityField _rateCode = new EntityField(ConnectivityFunction.class, "rateCode");
	
	/**
	 * Clones this instance as a new ConnectivityFunction instance.
	 * 
	 * @return Returns the clone of this object.
	 */
	public Object clone();

	/**
	 * Returns the enterprise entity type.
	 * 
	 * @return Returns The enterprise entity type.
	 */
	public Class getEntityType();

	/**
	 * Creates an identifier for the ConnectivityFunction object.
	 * 
	 * @return Returns an identifier for the ConnectivityFunction object.
	 * @see Identifier
	 */
	public Identifier makeIdentifier();

	/**
	 * Returns the name of the connectivity function.
	 * 
	 * @return The name of the connectivity function.
	 */
	public String getName();

	/**
	 * Sets the name of the connectivity function.
	 * 
	 * @param name The name of the connectivity function.
	 */
	public void setName(String name);

	/**
	 * Returns the description that is applied to the connectivity function.
	 * 
	 * @return The description that is applied to the connectivity function.
	 */
	public String getDescription();

	/**
	 * Sets the description of the connectivity function.
	 * 
	 * @param description The description of the connectivity function.
	 */
	public void setDescription(String description);
	
	/**
	 * Returns the ConnectivityFunctionCategory of the connectivity function.
	 * 
	 * @return The ConnectivityFunctionCategory of the connectivity function.
	 */
	public ConnectivityFunctionCategory getCategory();

	/**
	 * Sets the ConnectivityFunctionCategory of the connectivity function.
	 * 
	 * @param category The ConnectivityFunctionCategory of the connectivity function.
	 */
	public void setCategory(ConnectivityFunctionCategory category);

	/**
	 * Returns the partition that is associated with the connectivity function.
	 * 
	 * @return The partition that is associated with the connectivity function.
	 */
	public String getPartition();

	/**
	 * Sets the partition associated with the connectivity function.
	 * 
	 * @param partition The partition associated with the connectivity function.
	 */
	public void setPartition(String partition);

	/**
	 * Returns the owner that is associated with the connectivity function.
	 * 
	 * @return The owner that is associated with the connectivity function.
	 */
	public String getOwner();

	/**
	 * Sets the owner of the connectivity function.
	 * 
	 * @param owner The owner of the connectivity function.
	 */
	public void setOwner(String owner);

	/**
	 * Returns the permissions that are associated with the connectivity function.
	 * 
	 * @return The permissions that are associated with the connectivity function.
	 * @see BitWisePermissions
	 */
	public String getPermissions();

	/**
	 * Sets the permissions that are associated with the connectivity function.
	 * 
	 * @param permissions The permissions that are associated with the connectivity function.
	 * @see BitWisePermissions
	 */
	public void setPermissions(String permissions);

	/**
	 * Returns the RateCode applied to the connectivity function.
	 * 
	 * @return The RateCode applied to the connectivity function.
	 */
	public RateCode getRateCode();

	/**
	 * Sets The RateCode applied to the connectivity function.
	 * 
	 * @param rateCode The RateCode applied to the connectivity function.
	 */
	public void setRateCode(RateCode rateCode);

	/**
	 * Returns the current value of the extended attribute associated with the ConnectivityFunction instance.
	 * 
	 * @param name The extended attribute key entry in the value map.
	 * @return The value of the extended attribute.
	 * 
	 * @throws IllegalArgumentException The extended attribute is not associated with the class.
	 */
	public <T> T getExtendedAttribute(String name);

	/**
	 * Sets the current value of the extended attribute associated with the ConnectivityFunction instance.
	 * Note that an IllegalArgumentException occurs if the extended attribute is not associated with the class.<br>
	 * 
	 * @param name The extended attribute key entry in the value map.
	 * @param value The new value for the extended attribute.
	 * 
	 * @return The new value of the extended attribute.
	 * 
	 * @throws IllegalArgumentException The extended attribute is not associated with the class.
	 */
	public Object setExtendedAttribute (String name, Object value);

}
