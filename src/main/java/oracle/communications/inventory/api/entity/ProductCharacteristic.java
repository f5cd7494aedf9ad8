/*
 * Declares one characteristic belonging to a Product, with name, value and label strings, the
 * owning Product held as charOwner, and a linked CharacteristicSpecification. Each EntityField
 * constant pairs ProductCharacteristic.class with one of those five property names.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ProductCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {
    public static final EntityField _name = new EntityField(ProductCharacteristic.class, "name");
    public static final EntityField _value = new EntityField(ProductCharacteristic.class, "value");
    public static final EntityField _label = new EntityField(ProductCharacteristic.class, "label");
    public static final EntityField _charOwner = new EntityField(ProductCharacteristic.class, "charOwner");
    public static final EntityField _characteristicSpecification = new EntityField(ProductCharacteristic.class, "characteristicSpecification");

    /**
     * Public redeclaration needed because Cloneable has no methods and Object.clone is protected.
     */
    Object clone();

    Class getEntityType();

    Identifier makeIdentifier();

    String getName();

    void setName(String name);

    String getValue();

    void setValue(String value);

    String getLabel();

    void setLabel(String label);

    /**
     * Typed as Product, matching Product's characteristic set and makeCharacteristicInstance, so
     * this characteristic type attaches only to products.
     */
    Product getCharOwner();

    void setCharOwner(Product product);

    CharacteristicSpecification getCharacteristicSpecification();

    void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    <T> T getExtendedAttribute(String name);

    Object setExtendedAttribute(String name, Object value);
}
