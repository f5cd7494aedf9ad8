/*
 * Records a condition placed on a physical port: a ConditionType plus free-text reason and
 * description. It sits on top of the port link, state and access fields inherited from
 * PhysicalPortConsumer, beside the assignment and reservation subtypes.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Superclass for a physical port condition consumer.
 * The type of the condition is stored in an enumerated type.
 * @see PhysicalPort
 */
public abstract interface PhysicalPortCondition
  extends PhysicalPortConsumer, Condition
 {
  /**
   * Each name mirrors an overridden accessor pair from Condition below.
   */
  public static final EntityField _type = new EntityField(PhysicalPortCondition.class, "type");
  public static final EntityField _reason = new EntityField(PhysicalPortCondition.class, "reason");
  public static final EntityField _description = new EntityField(PhysicalPortCondition.class, "description");

  /**
   * The condition type is stored as the ConditionType enumeration, not as free text.
   */
  @Override
  public abstract ConditionType getType();

  @Override
  public abstract void setType(ConditionType paramConditionType);

  @Override
  public abstract String getReason();

  @Override
  public abstract void setReason(String paramString);

  @Override
  public abstract String getDescription();

  @Override
  public abstract void setDescription(String paramString);
}
