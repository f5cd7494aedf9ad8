package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierCondition instance describes a particular condition for which a flow identifier consumer, such as a flow interface, service, packet virtual network or pipe, can be excluded from certain operations.
 */
public interface FlowIdentifierCondition extends FlowIdentifierConsumer, Condition {

    /**
     * Besides type, reason and description, a condition inherits the flow identifier, admin state
     * and other consumer fields by extending FlowIdentifierConsumer.
     */
    public static final EntityField _type = new EntityField(FlowIdentifierCondition.class, "type");
    public static final EntityField _reason = new EntityField(FlowIdentifierCondition.class, "reason");
    public static final EntityField _description = new EntityField(FlowIdentifierCondition.class, "description");

    // Inherited from Condition
    @Override
    public ConditionType getType();
    /**
     * The type is a ConditionType value, and it is declared by Condition as well as here.
     */
    @Override
    public void setType(ConditionType type);

    // Inherited from Condition
    @Override
    public String getReason();
    @Override
    public void setReason(String reason);

    // Inherited from Condition
    @Override
    public String getDescription();
    @Override
    public void setDescription(String description);
}
