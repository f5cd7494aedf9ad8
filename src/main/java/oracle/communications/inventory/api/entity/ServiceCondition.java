/*
 * Declares a condition on a service, with a ConditionType, a free-text reason and a description,
 * each named by an EntityField constant.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Shares the ServiceConsumer parent with ServiceAssignment, so both can be handled through that
 * common type.
 */
public abstract interface ServiceCondition extends ServiceConsumer, Condition
{
  public static final EntityField _type = new EntityField(ServiceCondition.class, "type");
  public static final EntityField _reason = new EntityField(ServiceCondition.class, "reason");
  public static final EntityField _description = new EntityField(ServiceCondition.class, "description");

  public abstract ConditionType getType();

  public abstract void setType(ConditionType type);

  public abstract String getReason();

  public abstract void setReason(String reason);

  public abstract String getDescription();

  public abstract void setDescription(String description);
}
