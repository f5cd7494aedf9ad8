package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>
 * The <code>LogicalDeviceCondition</code> interface represents a non-physical (configuration) or logical condition
 * relating to the operation of a <code>LogicalDevice</code>.
 * </p>
 *
 * @see Condition
 */
public interface LogicalDeviceCondition extends LogicalDeviceConsumer, Condition {

    /**
     * Persistence field for {@link LogicalDeviceCondition#getType()}
     *
     * @see EntityField
     */
    public final static EntityField _type = new EntityField(LogicalDeviceCondition.class, "type");

    /**
     * Persistence field for {@link LogicalDeviceCondition#getReason()}
     *
     * @see EntityField
     */
    public final static EntityField _reason = new EntityField(LogicalDeviceCondition.class, "reason");

    /**
     * Persistence field for {@link LogicalDeviceCondition#getDescription()}
     *
     * @see EntityField
     */
    public final static EntityField _description = new EntityField(LogicalDeviceCondition.class, "description");

    /** Get the <code>ConditionType</code> for the condition.
     * @return ConditionType
     */
    ConditionType getType();

    /** Set the <code>ConditionType</code> for the condition.
     * @param type ConditionType
     */
    void setType(ConditionType type);
    /** Get reason for condition.
     * @return  String the reason
     */
    String getReason();

    /**
     * <p>
     * Set the reason for the condition existing.
     * </p>
     *
     * @param reason the reason field
     */
    void setReason(String reason);

    /**
     * <p>
     * Support a free-format description of the condition.
     * </p>
     *
     * @return the description
     */
    String getDescription();

    /**
     * <p>
     * Sets the free-format description for the condition.
     * </p>
     *
     * @param description the description field
     */
    void setDescription(String description);

}
