/*
 * Describes a condition placed on a media stream, with a ConditionType, a reason and a description
 * on top of the shared Condition and MediaStreamConsumer contracts. Each of the three properties
 * has a matching EntityField constant for queries.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

public interface MediaStreamCondition extends MediaStreamConsumer, Condition {

	// entity field constants

	public static final EntityField _type = new EntityField(MediaStreamCondition.class, "type");
	public static final EntityField _reason = new EntityField(MediaStreamCondition.class, "reason");
	public static final EntityField _description = new EntityField(MediaStreamCondition.class, "description");

	// access methods

	ConditionType getType();
	/**
	 * Condition type is held as a ConditionType enum, whereas the reason and description are free
	 * Strings.
	 */
	void setType(ConditionType type);

	String getReason();
	void setReason(String reason);

	String getDescription();
	void setDescription(String description);
}
