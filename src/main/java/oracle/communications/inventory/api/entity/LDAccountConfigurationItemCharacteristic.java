package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A logical device account configuration item characteristic interface
 */
public interface LDAccountConfigurationItemCharacteristic extends Serializable, Persistent,TimeBound,Trackable, CharValue, Cloneable
{

    /**
     * Interface fields are implicitly public static final, so these constants are created once,
     * when the interface is initialised. Each pairs this type with a property name that matches
     * its accessors below, such as "name" with getName and setName. Renaming an accessor means
     * updating its string too.
     */
    static EntityField _name =
            new EntityField(LDAccountConfigurationItemCharacteristic.class, "name");
    static EntityField _value =
            new EntityField(LDAccountConfigurationItemCharacteristic.class, "value");
    static EntityField _label =
            new EntityField(LDAccountConfigurationItemCharacteristic.class, "label");
    /**
     * The charOwner property refers back to the LDAccountConfigurationItem that holds this
     * characteristic.
     */
    static EntityField _charOwner =
            new EntityField(LDAccountConfigurationItemCharacteristic.class, "charOwner");
    static EntityField _characteristicSpecification =
            new EntityField(LDAccountConfigurationItemCharacteristic.class, "characteristicSpecification");


    /**
     * Object.clone is protected. Declaring clone here makes it public on this type, and Cloneable
     * is listed in extends. The result is typed Object, so callers must cast it.
     */
    Object clone();

	/**
	 * This returns a raw Class with no type parameter.
	 */
	Class getEntityType();
	Identifier makeIdentifier();

    /**
     * Returns the name of the characteristic
     * @return String
     */
	
    public String getName();

    /**
     * Sets the name of the characteristic
     * @param name
     */
    public void setName(String name);

    /**
     * Returns the value of the characteristic
     * @return String
     */
    public String getValue();

    /**
     * Sets the value for the characteristic
     * @param value
     */
    public void setValue(String value);

    /**
     * Returns the label for the characteristic
     * @return String
     */
    public String getLabel();

    /**
     * Sets the label for the characteristic.
     * @param label
     */
    public void setLabel(String label);

	
    /**
     * Returns the configuration item this characteristic is linked to
     * @return {@link LDAccountConfigurationItem}
     */
	public LDAccountConfigurationItem getCharOwner();

	/**
    * Sets the configuration item for the characteristic
    * @param charOwner
    */
    public void setCharOwner(LDAccountConfigurationItem charOwner);


    /**
     * Returns the characteristic spec linked to this characteristic
     * @return {@link CharacteristicSpecification}
     */
	public CharacteristicSpecification getCharacteristicSpecification();

	/**
     * Sets the characteristic spec to this characteristic.
     * @param characteristicSpecification
     */
    public void setCharacteristicSpecification(
            CharacteristicSpecification characteristicSpecification);

    /**
     * Returns the extended attribute value for the given name for the characteristic
     * @param name
     * @param <T>
     * @return the extended attribute value of the given name
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets the value for the given extended attribute for the characteristic
     * @param name 
     * @param value 
     * @return Object
     */
    public Object setExtendedAttribute(String name, Object value);

}
