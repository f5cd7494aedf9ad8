package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An object that represents a condition on a telephone number.
 *
 */
public interface TNCondition
    extends TNConsumer, Condition
{
    /**
     * Meta information definition of properties "type".
     */
    public static final EntityField _type = new EntityField(TNCondition.class, "type");
    /**
     * Meta information definition of properties "reason".
     */
    public static final EntityField _reason = new EntityField(TNCondition.class, "reason");
    /**
     * Meta information definition of properties "description".
     */
    public static final EntityField _description = new EntityField(TNCondition.class, "description");

    /**
     * Get the TN Condition type.
     * @return the ConditionType.
     */
    public ConditionType getType();

    /**
     * Sets the TN Condition type.
     * @param type the ConditionType.
     */
    public void setType(ConditionType type);

    /**
     * Get the TN Condition reason.
     * @return the reason string.
     */
    public String getReason();

    /**
     * Sets the TN Condition reason.
     * @param reason the reason string.
     */
    public void setReason(String reason);

    /**
     * Get the TN Condition description.
     * @return the description string.
     */
    public String getDescription();

    /**
     * Sets the TN Condition description.
     * @param description the description string.
     */
    public void setDescription(String description);
}
