/*
 * Holds one characteristic of an Activity: a name, a string value and a label, the owning activity
 * (charOwner) and its CharacteristicSpecification. It is persistent, time-bound and trackable. It
 * redeclares clone so copies can be made through the interface.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ActivityCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {

    /**
     * The constants match the name, value, label, charOwner and characteristicSpecification
     * get/set pairs by bean property name.
     */
    public static final EntityField _name = new EntityField(ActivityCharacteristic.class, "name");
    public static final EntityField _value = new EntityField(ActivityCharacteristic.class, "value");
    public static final EntityField _label = new EntityField(ActivityCharacteristic.class, "label");
    public static final EntityField _charOwner = new EntityField(ActivityCharacteristic.class, "charOwner");
    public static final EntityField _characteristicSpecification = new EntityField(ActivityCharacteristic.class, "characteristicSpecification");

    /**
     * This is redeclared public because Object.clone is protected and Cloneable declares no
     * methods; it returns Object, so callers cast the result back to ActivityCharacteristic.
     */
    public Object clone();

    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    @Override
    public String getName();

    public void setName(String name);

    @Override
    public String getValue();

    public void setValue(String value);

    @Override
    public String getLabel();

    @Override
    public void setLabel(String label);

    /**
     * charOwner is the characteristic-to-activity link; Activity.getCharacteristics holds the
     * other direction, and nothing in these interfaces ties the two setters together.
     */
    public Activity getCharOwner();

    public void setCharOwner(Activity charOwner);

    @Override
    public CharacteristicSpecification getCharacteristicSpecification();

    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * The type parameter is chosen by the caller, so an attribute stored as a different type fails
     * with a ClassCastException at the caller's assignment.
     */
    public <T> T  getExtendedAttribute(String field);
    public Object setExtendedAttribute(String field, Object value);
}
