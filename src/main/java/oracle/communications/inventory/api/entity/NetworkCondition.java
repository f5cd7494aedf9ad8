package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of the common Condition interface representing conditions applied to Network.
 */
public interface NetworkCondition
      extends NetworkConsumer,
              Condition
{
   /**
    * These add to the fields inherited from NetworkConsumer, such as _adminState and _network,
    * which stay reachable through this interface. Each string matches the property of the accessor
    * pair below.
    */
   public static final EntityField _type = new EntityField(NetworkCondition.class, "type");
   public static final EntityField _reason = new EntityField(NetworkCondition.class, "reason");
   public static final EntityField _description = new EntityField(NetworkCondition.class, "description");


   /**
    * Returns the type of this condition.
    *
    * @return the type of this condition object.
    */
   public ConditionType getType();


   /**
    * Sets the type of the condition.
    *
    * @param type of the condition.
    */
   public void setType(ConditionType type);


   /**
    * Returns the reason of the condition.
    *
    * @return the reason of the condition.
    */
   public String getReason();


   /**
    * Sets the reason of the condition.
    *
    * @param reason of the condition.
    */
   public void setReason(String reason);


   /**
    * Returns the description of the condition.
    *
    * @return the description of the condition.
    */
   public String getDescription();


   /**
    * Sets the description of the condition.
    *
    * @param description of the condition.
    */
   public void setDescription(String description);
}
