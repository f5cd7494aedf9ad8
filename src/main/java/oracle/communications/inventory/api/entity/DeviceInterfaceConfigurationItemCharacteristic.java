package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A single characteristic value whose owner is a DeviceInterfaceConfigurationItem, reached through
 * charOwner. It is Serializable and Persistent, so it can be stored and passed as a value.
 */
public interface DeviceInterfaceConfigurationItemCharacteristic extends Serializable,Persistent
		, TimeBound, Trackable
, CharValue
,Cloneable{

	/**
	 * The property name strings must stay equal to the accessor names below, for example
	 * "charOwner" for getCharOwner.
	 */
	static final EntityField _name = new EntityField(DeviceInterfaceConfigurationItemCharacteristic.class
			,"name");

	static final EntityField _value = new EntityField(DeviceInterfaceConfigurationItemCharacteristic.class
			,"value");

	static final EntityField _label = new EntityField(DeviceInterfaceConfigurationItemCharacteristic.class
			,"label");

	static final EntityField _charOwner = new EntityField(DeviceInterfaceConfigurationItemCharacteristic.class
			,"charOwner");

	static final EntityField _characteristicSpecification = new EntityField(DeviceInterfaceConfigurationItemCharacteristic.class
			,"characteristicSpecification");

	/**
	 * Returns a copy of this instance.
	 */
	@Override
	public Object clone() ;

	/**
	 * Returns a raw Class, so using it as a typed Class needs an unchecked cast.
	 */
	@Override
	public Class getEntityType() ;

	/**
	 * Make identifier for this object.
	 */
	public Identifier makeIdentifier() ;

	/**
	 * Returns the DeviceInterfaceConfigurationItemCharacteristic's name.
	 */
	@Override
	public String getName() ;

	public void setName(String name) ;

	/**
	 * Returns the value of configuration item characteristic.
	 */
	@Override
	public String getValue() ;

	public void setValue(String value) ;

	/**
	 * Returns the label for this characteristic value.
	 */
	@Override
	public String getLabel() ;

	@Override
	public void setLabel(String label) ;

	/**
	 * Returns the owner of the configuration item current characteristic.
	 */
	public DeviceInterfaceConfigurationItem getCharOwner() ;

	/**
	 * Takes only a DeviceInterfaceConfigurationItem, so other configuration item types cannot own
	 * this characteristic.
	 */
	public void setCharOwner(DeviceInterfaceConfigurationItem charOwner) ;

	/**
	 * Returns the associated characteristic specification, if any.
	 */
	@Override
	public CharacteristicSpecification getCharacteristicSpecification() ;

	@Override
	public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification) ;

	/**
	 * Returns an extended attribute of the device interface
	 * configuration item characteristic.
	 */
	public <T> T getExtendedAttribute(String name) ;

	/**
	 * Create a new extended attribute for the device interface configuration item
	 * characteristic or change the value of an existing attribute.
	 */
	public Object setExtendedAttribute(String name,Object value) ;

}
