/*
 * Read and write access to a condition's description, its ConditionType and a free-text reason,
 * each with a getter and a matching setter.
 */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.ConditionType;

/**
 * A condition put on a consumable resource.
 */
public interface Condition {

	public String getDescription();

	public void setDescription(String description);

	public ConditionType getType();

	public void setType(ConditionType type);

	public String getReason();

	public void setReason(String reason);
}
