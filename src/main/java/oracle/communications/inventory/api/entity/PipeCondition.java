/*
 * Declares a condition placed on a pipe: a PipeConsumer that also satisfies Condition and adds a
 * ConditionType, a reason and a description.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Condition placed on a pipe.
 */
public interface PipeCondition extends PipeConsumer, Condition {
  /**
   * These fields have no modifiers, but interface fields are implicitly public static final, so
   * they behave like the explicit constants in the sibling interfaces.
   */
  EntityField _type = new EntityField(PipeCondition.class, "type");
  EntityField _reason = new EntityField(PipeCondition.class, "reason");
  EntityField _description = new EntityField(PipeCondition.class, "description");

  @Override
  public ConditionType getType();

  @Override
  public void setType(ConditionType type);

  @Override
  public String getReason();

  @Override
  public void setReason(String reason);

  @Override
  public String getDescription();

  @Override
  public void setDescription(String description);
}
