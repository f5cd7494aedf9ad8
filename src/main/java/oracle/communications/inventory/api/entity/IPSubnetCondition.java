/*
 * Joins the IP subnet consumer contract with the common Condition contract, so a condition on a
 * subnet carries consumer state plus a type, reason and description. Those three accessors are
 * re-declared here from Condition.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Constraints with time bounds for restricting a desired action.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetCondition extends IPSubnetConsumer, Condition {

    /**
     * Descriptors pairing this interface with the property names behind the accessors below.
     */
    static final EntityField _type = new EntityField(IPSubnetCondition.class, "type");
    static final EntityField _reason = new EntityField(IPSubnetCondition.class, "reason");
    static final EntityField _description = new EntityField(IPSubnetCondition.class, "description");
    
    @Override
    public ConditionType getType();
    
    @Override
    public void setType(final ConditionType type);
    
    /**
     * Reason and description are free text, typed as plain String.
     */
    @Override
    public String getReason();
    
    @Override
    public void setReason(final String reason);
    
    @Override
    public String getDescription();
    
    @Override
    public void setDescription(final String description);

}
