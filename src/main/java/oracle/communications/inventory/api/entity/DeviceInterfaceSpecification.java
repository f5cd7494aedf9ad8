package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This is a device interface specification entity.
 */

public interface DeviceInterfaceSpecification extends ResourceSpecification
		,ConsumableEntitySpecification
		,Cloneable
{

	/**
	 * Each string must match its accessor's property name, for example "rateCode" for getRateCode.
	 */
	static final EntityField _consumableMayBeShared = new EntityField(DeviceInterfaceSpecification.class
			,"consumableMayBeShared");

	static final EntityField _rateCode = new EntityField(DeviceInterfaceSpecification.class
			,"rateCode");

	/**
	 * If true objects of the DeviceInterface using this specification
	 * may be shared by different consumers.
	 */
	@Override
	public boolean getConsumableMayBeShared() ;

	/**
	 * If true objects of the DeviceInterface using this specification
	 * may be shared by different consumers.
	 */
	@Override
	public void setConsumableMayBeShared(boolean consumableMayBeShared) ;

	/**
	 * Get the rate code.
	 */
	public RateCode getRateCode() ;

	/**
	 * Set the rate code.
	 */
	public void setRateCode(RateCode rateCode) ;

}
