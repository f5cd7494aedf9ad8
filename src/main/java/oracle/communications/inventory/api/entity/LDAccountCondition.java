package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a condition that applies to a resource.
 */
public interface LDAccountCondition extends LDAccountConsumer, Condition {

    /**
     * The EntityField that represents the type attribute.
     */
    public static final EntityField _type = new EntityField(LDAccountCondition.class, "type");

    /**
     * The EntityField that represents the reason attribute.
     */
    public static final EntityField _reason = new EntityField(LDAccountCondition.class, "reason");

    /**
     * The EntityField that represents the description attribute.
     */
    public static final EntityField _description = new EntityField(LDAccountCondition.class, "description");

    /**
     * Gets the type of the condtion.
     * @return The type of the condtion.
     */
    public ConditionType getType();

    /**
     * Sets the type of the condtion.
     * @param type The type of the condtion.
     */
    public void setType(ConditionType type);

    /**
     * Gets text describing the reason for the condition.
     * @return Text describing the reason for the condition.
     */
    public java.lang.String getReason();

    /**
     * Sets text describing the reason for the condition.
     * @param reason Text describing the reason for the condition.
     */
    public void setReason(java.lang.String reason);

    /**
     * Gets a description of the condition.
     * @return A description of the condition.
     */
    public java.lang.String getDescription();

    /**
     * Sets a description of the condition.
     * @param description A description of the condition.
     */
    public void setDescription(java.lang.String description);
}
