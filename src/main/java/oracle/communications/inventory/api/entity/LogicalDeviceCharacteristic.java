/*
 * Declares a persisted, cloneable, versioned characteristic owned by a LogicalDevice. It holds a
 * name, a string value and a label, plus admin and object states, an activity and the
 * CharacteristicSpecification it follows. Each EntityField names one of these properties by the
 * same string as its accessor.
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

public interface LogicalDeviceCharacteristic extends Serializable, Persistent, TimeBound, Trackable,
        CharValue, BusinessInteractionEnabled<LogicalDeviceCharacteristicVersion>, LifeCycleManaged, Cloneable {

    public final static EntityField _name = new EntityField(LogicalDeviceCharacteristic.class, "name");
    /**
     * The value is typed String, so callers convert any non-text value themselves when reading or
     * writing it.
     */
    public final static EntityField _value = new EntityField(LogicalDeviceCharacteristic.class, "value");
    public final static EntityField _label = new EntityField(LogicalDeviceCharacteristic.class, "label");
    public final static EntityField _adminState = new EntityField(LogicalDeviceCharacteristic.class, "adminState");
    public final static EntityField _objectState = new EntityField(LogicalDeviceCharacteristic.class, "objectState");
    public final static EntityField _activity = new EntityField(LogicalDeviceCharacteristic.class, "activity");
    /**
     * The owner property is named charOwner and is typed LogicalDevice, so each characteristic
     * links to one device through a single-valued property.
     */
    public final static EntityField _charOwner = new EntityField(LogicalDeviceCharacteristic.class, "charOwner");
    public final static EntityField _characteristicSpecification = new EntityField(LogicalDeviceCharacteristic.class, "characteristicSpecification");
    public final static EntityField _versions = new EntityField(LogicalDeviceCharacteristic.class, "versions");

    /**
     * Redeclaring clone makes it callable through this interface. The result is Object and needs a
     * cast.
     */
    Object clone();

    Class getEntityType();

    Identifier makeIdentifier();

    String getName();

    void setName(String value);

    String getValue();

    void setValue(String value);

    String getLabel();

    void setLabel(String value);

    /**
     * The admin state is an InventoryState and is kept separate from the ObjectState below. Each
     * has its own setter.
     */
    InventoryState getAdminState();

    void setAdminState(InventoryState value);

    ObjectState getObjectState();

    void setObjectState(ObjectState value);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity value);

    LogicalDevice getCharOwner();

    void setCharOwner(LogicalDevice ld);

    CharacteristicSpecification getCharacteristicSpecification();

    void setCharacteristicSpecification(CharacteristicSpecification value);

    <T extends Object> T getExtendedAttribute(String key);

    /**
     * getExtendedAttribute, just above, infers its return type from the caller. A mismatched
     * expected type fails at the caller's assignment with a ClassCastException.
     */
    Object setExtendedAttribute(String key, Object value);

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();
}
