package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A DiscreteCharSpecValue defines a discrete value that a characteristic may assume.
 */

public interface DiscreteCharSpecValue extends CharacteristicSpecValue
,Cloneable{

	/**
	 * The property name strings must match the accessors below, for example "defaultValue" for
	 * getDefaultValue.
	 */
	static final EntityField _value = new EntityField(DiscreteCharSpecValue.class
			,"value");

	static final EntityField _label = new EntityField(DiscreteCharSpecValue.class
			,"label");

	/**
	 * A primitive boolean, so this option is always either marked as the default or not.
	 */
	static final EntityField _defaultValue = new EntityField(DiscreteCharSpecValue.class
			,"defaultValue");

	/**
	 * A characteristic value.
	 */
	public String getValue() ;

	public void setValue(String value) ;

	/**
	 * The label of this discrete value (option).
	 */
	public String getLabel() ;

	public void setLabel(String label) ;

	/**
	 * Is the default value or not(true/false).
	 */
	public boolean getDefaultValue() ;

	public void setDefaultValue(boolean defaultValue) ;

}
