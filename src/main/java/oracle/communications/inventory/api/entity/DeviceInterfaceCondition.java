package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Sub class of {@link Condition} specific to a {@link DeviceInterface}
 * 
 *
 */
public interface DeviceInterfaceCondition extends DeviceInterfaceConsumer, Condition {

	/**
	 * The type of condition
	 */
	public static final EntityField _type = new EntityField(DeviceInterfaceCondition.class, "type");

	/**
	 * The reason for the condition
	 */
	public static final EntityField _reason = new EntityField(DeviceInterfaceCondition.class, "reason");

	/**
	 * The condition description
	 */
	public static final EntityField _description = new EntityField(DeviceInterfaceCondition.class, "description");

	/**
	 * The type of condition
	 * 
	 * @return ConditionType
	 */
	public ConditionType getType();

	/**
	 * The type of condition
	 * 
	 * @param conditionType
	 *            ConditionType
	 */
	public void setType(ConditionType conditionType);

	/**
	 * The reason for the condition
	 * 
	 * @return String
	 */
	public String getReason();

	/**
	 * The reason for the condition
	 * 
	 * @param reason
	 *            String
	 */
	public void setReason(String reason);

	/**
	 * The condition description
	 * 
	 * @return String
	 */
	public String getDescription();

	/**
	 * The condition description
	 * 
	 * @param description
	 *            String
	 */
	public void setDescription(String description);

}
