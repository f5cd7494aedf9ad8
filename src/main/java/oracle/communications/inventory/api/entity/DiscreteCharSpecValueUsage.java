package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Holds the same value, label and default flag as DiscreteCharSpecValue, but as a
 * CharacteristicSpecValueUsage.
 */
public interface DiscreteCharSpecValueUsage extends CharacteristicSpecValueUsage
,Cloneable{

	static final EntityField _value = new EntityField(DiscreteCharSpecValueUsage.class
			,"value");

	static final EntityField _label = new EntityField(DiscreteCharSpecValueUsage.class
			,"label");

	/**
	 * A primitive boolean, so the flag is never null.
	 */
	static final EntityField _defaultValue = new EntityField(DiscreteCharSpecValueUsage.class
			,"defaultValue");

	/**
	 * Returns the discrete characteristic value (option), if specified.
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
