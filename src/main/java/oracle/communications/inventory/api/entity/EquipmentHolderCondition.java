package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A <code>EquipmentHolderCondition</code> represents an issue associated with a consumers use of an
 * equipment holder.
 *
 */

public interface EquipmentHolderCondition extends EquipmentHolderConsumer, Condition {
	/**
	 * A condition records an issue with a consumer's use of an equipment holder. Its type is
	 * limited to the ConditionType values. These three constants name
	 * EquipmentHolderCondition.class, while inherited consumer constants such as _equipmentHolder
	 * name EquipmentHolderConsumer.class.
	 */
	public static final EntityField _type = new EntityField(EquipmentHolderCondition.class, "type");

	/**
	 * The detailed reason that triggered the condition, kept apart from the free-text description.
	 */
	public static final EntityField _reason = new EntityField(EquipmentHolderCondition.class, "reason");

	public static final EntityField _description = new EntityField(EquipmentHolderCondition.class, "description");

	/**
	 * Returns the type of condition associated with this object
	 *
	 * @return The type of condition defined in {@link ConditionType}
	 * @see ConditionType
	 */
	@Override
	public ConditionType getType();

	/**
	 * Set the type of condition associated with this object
	 *
	 * @param type
	 *            condition defined in {@link ConditionType}
	 * @see ConditionType
	 */
	@Override
	public void setType(final ConditionType type);

	/**
	 * Return the detailed reason of what triggered the condition
	 *
	 * @return reason The reason which triggers the condition
	 */
	@Override
	public String getReason();

	/**
	 * Set the reason of what triggered the condition
	 *
	 * @param reason
	 *            The reason which triggers the condition
	 */
	@Override
	public void setReason(final String reason);

	/**
	 * Returns a textual description of the condition
	 *
	 * @return description The description.
	 */
	@Override
	public String getDescription();

	/**
	 * Set the textual description of the condition.
	 *
	 * @param description
	 *            The equipment holder condition description.
	 */
	@Override
	public void setDescription(final String description);
}
