package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
* The logical device configuration item characteristic.
*/
public interface LogicalDeviceConfigurationItemCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {

    /**
     * Property name strings for the characteristic. Each matches an accessor pair below, for
     * example "characteristicSpecification" with getCharacteristicSpecification and
     * setCharacteristicSpecification. Rename the string together with its accessors, since the
     * compiler does not check it.
     */
    public static final EntityField _name = new EntityField(LogicalDeviceConfigurationItemCharacteristic.class, "name"); //$NON-NLS-1$
    public static final EntityField _value = new EntityField(LogicalDeviceConfigurationItemCharacteristic.class, "value"); //$NON-NLS-1$
    public static final EntityField _label = new EntityField(LogicalDeviceConfigurationItemCharacteristic.class, "label"); //$NON-NLS-1$
    /**
     * charOwner points from the characteristic to its LogicalDeviceConfigurationItem. This is the
     * opposite direction to that item's characteristics field.
     */
    public static final EntityField _charOwner = new EntityField(LogicalDeviceConfigurationItemCharacteristic.class, "charOwner"); //$NON-NLS-1$
    public static final EntityField _characteristicSpecification = new EntityField(LogicalDeviceConfigurationItemCharacteristic.class, "characteristicSpecification"); //$NON-NLS-1$

    /**
     * Clone this logical device configuration item characteristic.
     * @return clone of this logical device configuration item characteristic
     */
    @Override
    public Object clone();

    /**
     * Get the entity type.
     * @return the entity type property.
     */
    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Get the logical device configuration item characteristic name.
     * @return the name.
     */
    @Override
    public String getName();

    /**
     * Sets the name.
     * @param name the name to set.
     */
    public void setName(String name);

    /**
     * Get the value.
     * @return the value.
     */
    @Override
    public String getValue();

    /**
     * Sets the value.
     * @param value the value to set.
     */
    public void setValue(String value);

    /**
     * Get the label.
     * @return the label.
     */
    @Override
    public String getLabel();

    /**
     * Sets the label.
     * @param label the label to set.
     */
    @Override
    public void setLabel(String label);

    /**
     * Get the configuration item this characteristic is associated with.
     * @return the char owner.
     */
    public LogicalDeviceConfigurationItem getCharOwner();

    /**
     * Sets the configuration item this characteristic is associated with.
     * @param charOwner the the char owner.
     */
    public void setCharOwner(LogicalDeviceConfigurationItem charOwner);

    /**
     * Get the characteristic specification that defines this characteristic.
     * @return the characteristicSpecification.
     */
    @Override
    public CharacteristicSpecification getCharacteristicSpecification();

    /**
     * Sets the characteristic specification that defines this characteristic.
     * @param characteristicSpecification the characteristicSpecification to set.
     */
    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * Get the extended attribute.
     * @param <T> the type of the attribute.
     * @param name the name of the attribute to get.
     * @return the extended attribute value.
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets the extended attribute.
     * @param name the name of the extended attribute.
     * @param value the value of the extended attribute.
     * @return the old extended attribute value.
     */
    public Object setExtendedAttribute(String name, Object value);
}
