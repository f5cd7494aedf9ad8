package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IP Address Condition is the IP address aspect of the abstract Condition interface. See the superinterface
 * {@link Condition} for details.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressCondition extends IPAddressConsumer, Condition {

	/**
	 * Extended field constant for field <code>type</code>.
	 */
	EntityField _type = new EntityField(IPAddressCondition.class, "type");

	/**
	 * Extended field constant for field <code>reason</code>.
	 */
	EntityField _reason = new EntityField(IPAddressCondition.class, "reason");

	/**
	 * Extended field constant for field <code>description</code>.
	 */
	EntityField _description = new EntityField(IPAddressCondition.class, "description");

	/**
	 * Gets the condition type.
	 *
	 * @see Condition#getType
	 * @return The {@link ConditionType} this condition implements.
	 */
	ConditionType getType();

    /**
     * Sets the condition type.
     *
     * @see Condition#setType
     * @param aType The ConditionType, such as RESERVED.
     */
	void setType(ConditionType aType);

    /**
     * Gets the reason for the condition. For example, a reserved condition may have a reason such as Underwater Testing.
     *
     * @see Condition#getReason
     * @return The reason for the condition.
     */
	String getReason();

    /**
     * Sets the reason for the condition.
     *
     * @see Condition#setReason
     * @param aReason The reason for the condition.
     */
	void setReason(String aReason);

    /**
     * Gets descriptive information about the condition.
     *
     * @see Condition#getDescription
     * @return Descriptive information about the condition.
     */
	String getDescription();

    /**
     * Sets descriptive information about the condition.
     *
     * @see Condition#setDescription
     * @param aDescription Descriptive information about the condition.
     */
	void setDescription(String aDescription);

}
