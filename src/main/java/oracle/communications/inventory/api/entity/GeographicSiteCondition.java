package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;

/**
 * A persistent entity for managing the condition assigned to a geographicSite
 */
public interface GeographicSiteCondition extends GeographicSiteConsumer, Condition {
    /**
     * Marker for GeographicSiteCondition.type field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _type = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteCondition.class, "type");

    /**
     * Marker for GeographicSiteCondition.reason field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _reason = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteCondition.class, "reason");

    /**
     * Marker for GeographicSiteCondition.description field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _description = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteCondition.class, "description");

    /**
     * Gets the condition type
     */
    public ConditionType getType();
    
    /**
     * Sets the condition type to a user-provided value
     */
    public void setType(ConditionType type);


    /**
     * Gets the reason for the condition
     */
    public String getReason();
    
    /**
     * Sets the reason for the condition to a user-provided value
     */
    public void setReason(String reason);


    /**
     * Gets the description for this condition
     */
    public String getDescription();
    
    /**
     * Sets the description of this condition to a user-provided value
     */
    public void setDescription(String description);


}
