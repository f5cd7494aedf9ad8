package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicLocationCondition.
 *
 */
public interface GeographicLocationCondition extends GeographicLocationConsumer, Condition {
	/**
	 * Database columns for the entity GeographicLocationCondition
	 */
	static final EntityField _type = new EntityField(GeographicLocationCondition.class, "type");
	/**
	 * reason and description are Strings bound to GeographicLocationCondition.class. The condition
	 * is classified by the ConditionType field above.
	 */
	static final EntityField _reason = new EntityField(GeographicLocationCondition.class, "reason");
	/**
	 * Unrelated to GeographicPlace._description despite the shared name, because the two constants
	 * name different declaring classes.
	 */
	static final EntityField _description = new EntityField(GeographicLocationCondition.class, "description");
	
	/**
	 * Returns the type of this object.
	 * @return ConditionType
	 */
	@Override
	public ConditionType getType();
	
	/**
	 * Sets type for this object.
	 * @param conditionType - ConditionType
	 */
	@Override
	public void setType(ConditionType conditionType);
	
	/**
	 * Returns the reason of this object.
	 * @return String
	 */
	@Override
	public String getReason();
	
	/**
	 * Sets reason for this object.
	 * @param reason - String
	 */
	@Override
	public void setReason(String reason);
	
	/**
	 * Returns the description of this object.
	 * @return String
	 */
	@Override
	public String getDescription();
	
	/**
	 * Sets description for this object.
	 * @param description - String
	 */
	@Override
	public void setDescription(String description);

	
}
