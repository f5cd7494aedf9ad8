/*
 * Declares a documented condition on a PhysicalConnector, made up of a ConditionType with a
 * free-text reason and description. It shares the PhysicalConnectorConsumer supertype with
 * PhysicalConnectorAssignment, so a connector's conditions and its assignments are both consumers
 * of that connector.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PhysicalConnectorCondition entity represents a condition or flaw that is
 * documented for a PhysicalConnector.
 */
public interface PhysicalConnectorCondition extends PhysicalConnectorConsumer, Condition {
    public static final EntityField _type =
            new EntityField(PhysicalConnectorCondition.class, "type");
    public static final EntityField _reason =
            new EntityField(PhysicalConnectorCondition.class, "reason");
    public static final EntityField _description =
            new EntityField(PhysicalConnectorCondition.class, "description");

    ConditionType getType();

    void setType(ConditionType type);

    String getReason();

    void setReason(String reason);

    String getDescription();

    void setDescription(String description);
}
