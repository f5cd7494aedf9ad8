package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a state of custom Object, when it cannot be installed, assigned, or operated.
 * A custom Object Condition also indicates the underlying reason for being unable to use a given object.
 */
public interface CustomObjectCondition extends CustomObjectConsumer,  Condition 
 {

    /**
     * Only type, reason and description are keyed here; admin state, owner and the other shared
     * fields use the CustomObjectConsumer constants, keyed on that interface.
     */
    EntityField _type = new EntityField(CustomObjectCondition.class, "type");
    EntityField _reason = new EntityField(CustomObjectCondition.class, "reason");
    EntityField _description = new EntityField(CustomObjectCondition.class, "description");

    public ConditionType getType();

    public void setType(ConditionType value);

    @Override
    public String getReason();

    @Override
    public void setReason(String value);

    @Override
    public String getDescription();

    @Override
    public void setDescription(String value);
}
