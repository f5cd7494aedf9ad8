/*
 * Defines a persisted, versioned characteristic value attached to a custom object: a name, value
 * and label tied to a CharacteristicSpecification, with admin and object state, activity tracking
 * and free-form extended attributes. The EntityField constants name each attribute, and the
 * accessor pairs read and write them. Several accessors override CharValue or other parent
 * contracts, so one implementation satisfies all of them through this single type.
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

public interface CustomObjectCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, LifeCycleManaged, BusinessInteractionEnabled<CustomObjectCharacteristicVersion>,Cloneable
 {

    /**
     * Each constant pairs this interface with an attribute name that matches an accessor property
     * below, for example "charOwner" for getCharOwner and setCharOwner.
     */
    EntityField _name = new EntityField(CustomObjectCharacteristic.class, "name");
    EntityField _value = new EntityField(CustomObjectCharacteristic.class, "value");
    EntityField _label = new EntityField(CustomObjectCharacteristic.class, "label");
    EntityField _adminState = new EntityField(CustomObjectCharacteristic.class, "adminState");
    EntityField _objectState = new EntityField(CustomObjectCharacteristic.class, "objectState");
    EntityField _activity = new EntityField(CustomObjectCharacteristic.class, "activity");
    EntityField _charOwner = new EntityField(CustomObjectCharacteristic.class, "charOwner");
    EntityField _characteristicSpecification = new EntityField(CustomObjectCharacteristic.class, "characteristicSpecification");
    EntityField _versions = new EntityField(CustomObjectCharacteristic.class, "versions");

    /**
     * Redeclared as public because Object.clone is protected, and extending Cloneable alone does
     * not let callers holding this interface call it.
     */
    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    @Override
    public String getName();

    public void setName(String value);

    @Override
    public String getValue();

    public void setValue(String value);

    @Override
    public String getLabel();

    @Override
    public void setLabel(String value);

    public InventoryState getAdminState();

    public void setAdminState(InventoryState value);

    @Override
    public ObjectState getObjectState();

    public void setObjectState(ObjectState value);

    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity value);

    /**
     * The owner is typed as CustomObject, so the characteristic's owner can only be set to a
     * custom object through this accessor.
     */
    public CustomObject getCharOwner();

    public void setCharOwner(CustomObject value);

    @Override
    public CharacteristicSpecification getCharacteristicSpecification();

    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification value);

    /**
     * The caller chooses T and it is erased at runtime, so a mismatched target type fails with
     * ClassCastException at the caller's assignment rather than inside this method.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
