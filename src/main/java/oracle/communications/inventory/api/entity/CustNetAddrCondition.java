/*
 * Describes a condition placed on a customer network address, acting as one of its consumers and
 * carrying a type, a reason and a free-text description.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The condition for a custom network address.
 *
 */
public interface CustNetAddrCondition extends CustNetAddrConsumer, Condition {
  /**
   * Each descriptor binds a property name to its value type: type to ConditionType, and reason and
   * description to String.
   */
  public static final EntityField _type = new EntityField<CustNetAddrCondition, ConditionType>(CustNetAddrCondition.class, "type");
  public static final EntityField _reason = new EntityField<CustNetAddrCondition, String>(CustNetAddrCondition.class, "reason");
  public static final EntityField _description = new EntityField<CustNetAddrCondition, String>(CustNetAddrCondition.class, "description");

  public ConditionType getType();
  public void setType(final ConditionType type);

  public String getReason();
  public void setReason(final String reason);

  public String getDescription();
  public void setDescription(final String description);
}
