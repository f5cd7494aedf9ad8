/*
 * Declares one name/value characteristic attached to a PhysicalConnector. It holds a display
 * label, lifecycle state and activity, a back reference to its owning connector, and the
 * CharacteristicSpecification that defines it. It implements CharValue, is the element type
 * PhysicalConnector uses for its characteristic set, map and factory, and carries its own version
 * type through BusinessInteractionEnabled.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Characteristic of a PhysicalConnector
 */
public interface PhysicalConnectorCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue,
        LifeCycleManaged, BusinessInteractionEnabled<PhysicalConnectorCharacteristicVersion>, Cloneable {
    /**
     * Both name and value are plain Strings, and this interface declares no conversion of the
     * value to any other type.
     */
    public static final EntityField _name =
            new EntityField(PhysicalConnectorCharacteristic.class, "name");
    public static final EntityField _value =
            new EntityField(PhysicalConnectorCharacteristic.class, "value");
    public static final EntityField _label =
            new EntityField(PhysicalConnectorCharacteristic.class, "label");
    public static final EntityField _adminState =
            new EntityField(PhysicalConnectorCharacteristic.class, "adminState");
    public static final EntityField _objectState =
            new EntityField(PhysicalConnectorCharacteristic.class, "objectState");
    public static final EntityField _activity =
            new EntityField(PhysicalConnectorCharacteristic.class, "activity");
    public static final EntityField _charOwner =
            new EntityField(PhysicalConnectorCharacteristic.class, "charOwner");
    public static final EntityField _characteristicSpecification =
            new EntityField(PhysicalConnectorCharacteristic.class, "characteristicSpecification");
    public static final EntityField _versions =
            new EntityField(PhysicalConnectorCharacteristic.class, "versions");

    /**
     * Create a clone of this object
     */
    Object clone();

    /**
     * Get EntityType
     */
    Class getEntityType();

    /**
     * Make an Identifier instance
     */
    Identifier makeIdentifier();

    String getName();

    void setName(String name);

    String getValue();

    void setValue(String value);

    /**
     * The explicit public is redundant in an interface, and final on the setter parameter below
     * binds neither callers nor implementing classes.
     */
    public String getLabel();

    public void setLabel(final String label);

    InventoryState getAdminState();

    void setAdminState(InventoryState adminState);

    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Nothing in this interface links setCharOwner to the owner's characteristic Set, so the two
     * sides of the link are separate setters in this contract.
     */
    PhysicalConnector getCharOwner();

    void setCharOwner(PhysicalConnector charOwner);

    CharacteristicSpecification getCharacteristicSpecification();

    void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * Get the value of an extended attribute.
     *
     * @param name extended attribute name
     */
    <T> T getExtendedAttribute(String name);

    Object setExtendedAttribute(String name, Object value);

    /**
     * Returns a raw Class that goes with the InventoryState admin state above, so callers get no
     * compile-time check on the type it names.
     */
    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();
}
