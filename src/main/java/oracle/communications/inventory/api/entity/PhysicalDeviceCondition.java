/*
 * Declares a condition recorded against a physical device. It adds a ConditionType, a reason and a
 * description to everything PhysicalDeviceConsumer declares, including that interface's
 * AssignmentState admin state and physicalDevice link.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Condition;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalDeviceCondition extends PhysicalDeviceConsumer, Condition
{
	
	/**
	 * These constants are built with PhysicalDeviceCondition.class, while the inherited consumer
	 * constants keep their own class.
	 */
	public final static EntityField _type = new EntityField(PhysicalDeviceCondition.class, "type");
	public final static EntityField _reason = new EntityField(PhysicalDeviceCondition.class, "reason");
	public final static EntityField _description = new EntityField(PhysicalDeviceCondition.class, "description");

	public ConditionType getType();
	public void setType( ConditionType type );

	public String getReason();
	public void setReason( String reason );

	public String getDescription();
	public void setDescription( String description );
	

}
