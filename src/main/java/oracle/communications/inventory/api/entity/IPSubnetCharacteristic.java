package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface extends the CharValue interface which provides the basic
 * elements of a characteristic.
 */
public interface IPSubnetCharacteristic
    extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {

    // Entity fields.

    static final EntityField _name = new EntityField(IPSubnetCharacteristic.class, "name");
    
    /**
     * The value is always held as a String, whatever kind of value the characteristic
     * specification describes.
     */
    static final EntityField _value = new EntityField(IPSubnetCharacteristic.class, "value");
    
    /**
     * The label is display text only, kept apart from the name returned by getName.
     */
    static final EntityField _label = new EntityField(IPSubnetCharacteristic.class, "label");

    /**
     * setCharOwner takes an IPSubnet, so a characteristic of this type can only be attached to a
     * subnet.
     */
    static final EntityField _charOwner = new EntityField(IPSubnetCharacteristic.class, "charOwner");
    
    static final EntityField _characteristicSpecification = new EntityField(IPSubnetCharacteristic.class, "characteristicSpecification");

    /**
     * Declared here so clone can be called through this interface type; Cloneable declares no
     * method. The result is typed Object, so callers must cast it back.
     */
    @Override
    Object clone();

    /**
     * Returns a raw Class with no type argument, so callers get no compile-time check on the
     * entity type.
     */
    @Override
    Class getEntityType();

    /**
     * Builds the persistence Identifier for this characteristic.
     */
    Identifier makeIdentifier();

    /**
     * Get the characteristic name.
     *
     * @return the name of the characteristics
     */
    @Override
    String getName();

    /**
     * Set the characteristic name.
     *
     * @param name the name of the characteristic
     */
    void setName(final String name);

    /**
     * The characteristic text value based on the characteristic specification.
     *
     * @return characteristic value
     */
    @Override
    String getValue();

    /**
     * Set the characteristic text value.
     *
     * @param value characteristic value
     */
    void setValue(final String value);

    /**
     * The text used as a ui label for the characteristic.
     *
     * @return the UI label as a String.
     */
    @Override
    String getLabel();

    /**
     * Set the UI label for the characteristic.
     *
     * @param label the UI label
     */
    @Override
    void setLabel(final String label);

    /**
     * getter for the owner
     *
     * @return the reference to the owner of this characteristic
     */
    public IPSubnet getCharOwner();

    /**
     * Setter for the characteristic owner
     *
     * @param charOwner the IP subnet that owns this characteristic
     */
    public void setCharOwner(final IPSubnet charOwner);

    /**
     * getter for the characteristic specification (CHS) reference.
     *
     * @return the reference to the characteristic specification for this characteristic
     */
    @Override
    public CharacteristicSpecification getCharacteristicSpecification();

    /**
     * Setter for the CHS reference.
     *
     * @param characteristicSpecification the CHS reference for this characteristic
     */
    @Override
    public void setCharacteristicSpecification(final CharacteristicSpecification characteristicSpecification);

    /**
     * Gets the value of an extended attribute.
     * <p>An extended attribute is an entity attribute that does not have a getter/setter method in the
     * definition of the entity.  Extended attributes are used to provide an easy way for customers to add
     * fields to entities.</p>
     * <p>Note that when providing extended attributes, a well-written application will test all of the
     * get* methods from the definition of the entity as well as any extended attributes.
     *
     * @param fieldName the name of the field.
     * @return the value of the extended field
     */
    <T> T getExtendedAttribute(final String fieldName);

    /**
     * Sets the value of an extended attribute.
     * <p>An extended attribute is an entity attribute that does not have a getter/setter method in the
     * definition of the entity.  Extended attributes are used to provide an easy way for customers to add
     * fields to entities.</p>
     * <p>Note that when providing extended attributes, a well-written application will test all of the
     * get* methods from the definition of the entity as well as any extended attributes.
     *
     * @param fieldName the name of the field.
     * @param value the value of the extended attribute.
     * @return the value of the extended attribute that was set
     */
    Object setExtendedAttribute(final String fieldName, final Object value);
}
