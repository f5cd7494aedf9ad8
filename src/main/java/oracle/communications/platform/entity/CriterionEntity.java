package oracle.communications.platform.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <code>CriterionEntity</code> is the DAO criterion entity interface.
 */
public interface CriterionEntity extends Serializable, Persistent, Trackable {

	/**
	 * Field name for the additional info.
	 */
	public static final EntityField _additionalInfo = new EntityField(
			CriterionEntity.class, "additionalInfo");

	/**
	 * Gets the entity type for this instance.
	 * 
	 * @return The entity type.
	 */
	public Class getEntityType();

	/**
	 * Creates an identifier for this instance.
	 * 
	 * @return An identifier for this instance.
	 */
	public Identifier makeIdentifier();

	/**
	 * @return Returns the additionalInfo.
	 */
	public Set<QueryAdditionalInfo> getAdditionalInfo();

	/**
	 * @param additionalInfo
	 *            The additionalInfo to set.
	 */
	public void setAdditionalInfo(Set<QueryAdditionalInfo> additionalInfo);

	/**
	 * Retrieves the extended attribute for the specified attribute name.
	 * 
	 * @param name
	 *            Name of the extended attribute to retrieve.
	 * @return Value of the extended attribute.
	 */
	public <T> T getExtendedAttribute(String name);

	/**
	 * Sets the extended attribute for the specified attribute name.
	 * 
	 * @param name
	 *            Name of the extended attribute.
	 * @param value
	 *            Value of the extended attribute.
	 * @return Old value of the extended attribute.
	 */
	public Object setExtendedAttribute(String name, Object value);
}
