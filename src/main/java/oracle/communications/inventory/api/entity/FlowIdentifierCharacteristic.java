/*
 * Interface for a persistent name, value and label record that belongs to one flow identifier
 * through charOwner and is linked to a CharacteristicSpecification. It joins the CharValue
 * contract with persistence, time bounds and tracking, and it can be cloned. FlowIdentifier
 * returns a Set of this type from getCharacteristics, so the two types refer to each other.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierCharacteristic instance defines the characteristics of a flow identifier.
 */
public interface FlowIdentifierCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {

    /**
     * Each constant pairs this interface with one property name string, and the five names match
     * the accessor pairs below.
     */
    public static final EntityField _name = new EntityField(FlowIdentifierCharacteristic.class, "name");
    public static final EntityField _value = new EntityField(FlowIdentifierCharacteristic.class, "value");
    public static final EntityField _label = new EntityField(FlowIdentifierCharacteristic.class, "label");
    public static final EntityField _charOwner = new EntityField(FlowIdentifierCharacteristic.class, "charOwner");
    public static final EntityField _characteristicSpecification = new EntityField(FlowIdentifierCharacteristic.class, "characteristicSpecification");

    /**
     * Redeclared public so clone can be called through the interface, but it returns Object, so
     * callers must cast the copy.
     */
    @Override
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
     * Points back to the flow identifier that holds this characteristic.
     */
    public FlowIdentifier getCharOwner();

    public void setCharOwner(FlowIdentifier charOwner);

    @Override
    public CharacteristicSpecification getCharacteristicSpecification();
    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * The type T is chosen at the call site, so a value of another type fails only when the caller
     * assigns it.
     */
    public <T> T getExtendedAttribute(String attributeName);
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

}
