/*
 * A condition recorded against equipment that combines EquipmentConsumer with Condition and
 * re-declares the inherited type, reason and description accessors.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentCondition extends EquipmentConsumer, Condition {

    public static EntityField _type = new EntityField(EquipmentCondition.class, "type");
    public static EntityField _reason = new EntityField(EquipmentCondition.class, "reason");
    public static EntityField _description = new EntityField(EquipmentCondition.class, "description");

    /**
     * The condition type is a ConditionType value, while reason and description are free-form
     * strings.
     */
    @Override
    public ConditionType getType();
    @Override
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
