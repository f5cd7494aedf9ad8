package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Use this entity to record the condition which makes a parent entity unable to provide normal service. 
 *
 */
public interface GeoAddressRangeCondition extends GeoAddressRangeConsumer, Condition
{
  /** Entity field constant for entity field 'type'. */
  public static final EntityField _type = new EntityField(GeoAddressRangeCondition.class, "type");
  
  /** Entity field constant for entity field 'reason'. */
  public static final EntityField _reason = new EntityField(GeoAddressRangeCondition.class, "reason");

  /** Entity field constant for entity field 'description'. */
  public static final EntityField _description = new EntityField(GeoAddressRangeCondition.class, "description");

  /**
   * getter on entity field - 'type'
   *
   * @return type of condition
   * @see oracle.communications.inventory.api.entity.common.Condition#getType()
   */
  public ConditionType getType();
  /**
   * setter on entity field - 'type'
   *
   * @param type of condition
   * @see oracle.communications.inventory.api.entity.common.Condition#setType(ConditionType)
   */
  public void setType(ConditionType type);
  /**
   * getter on entity field - 'reason'
   *
   * @return reason affecting condition
   * @see oracle.communications.inventory.api.entity.common.Condition#getReason()
   */
  public String getReason();
  /**
   * setter on entity field - 'reason'
   *
   * @param reason affecting condition
   * @see oracle.communications.inventory.api.entity.common.Condition#setReason(String)
   */
  public void setReason(String  reason);
   /**
   * getter on entity field - 'description'
   *
   * @return description of condition
   * @see oracle.communications.inventory.api.entity.common.Condition#getDescription()
   */
  public String getDescription();
  /**
   * setter on entity field - 'description'
   *
   * @param description condition
   * @see oracle.communications.inventory.api.entity.common.Condition#setDescription(String)
   */
  public void setDescription(String  description);
}
