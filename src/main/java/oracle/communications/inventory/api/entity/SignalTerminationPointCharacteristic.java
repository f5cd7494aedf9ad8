package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This entity represents a characteristic of an atomic signal termination point. Characteristics specific to a service are captured by the {@link oracle.communications.inventory.api.entity.ServiceSpecificationCharacteristic} entity.
 * <p/>
 */
public interface SignalTerminationPointCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {

    /**
     * A characteristic is a name and string value pair with an optional label. charOwner links it
     * back to one SignalTerminationPoint.
     */
    static final EntityField _name = new EntityField(SignalTerminationPointCharacteristic.class, "name");
    /**
     * The value is always a String, whatever the characteristic specification describes. Numeric
     * or date values need converting by the caller.
     */
    static final EntityField _value = new EntityField(SignalTerminationPointCharacteristic.class, "value");
    static final EntityField _label = new EntityField(SignalTerminationPointCharacteristic.class, "label");
    /**
     * charOwner is the back reference to the owning signal. It should name the same signal whose
     * characteristic set contains this instance.
     */
    static final EntityField _charOwner = new EntityField(SignalTerminationPointCharacteristic.class, "charOwner");
    /**
     * The characteristic specification supplies the definition this value is read against.
     */
    static final EntityField _characteristicSpecification = new EntityField(SignalTerminationPointCharacteristic.class, "characteristicSpecification");

    /**
     * This is redeclared so clone is public through this interface.
     */
    @Override
    Object clone();

    @Override
    Class getEntityType();

    /**
     * This builds the persistence identifier, which is distinct from the characteristic name.
     */
    Identifier makeIdentifier();

    /**
     * Returns the characteristic name.
     *
     * @return the characteristic name.
     */
    @Override
    String getName();

    /**
     * Sets the characteristic name.
     *
     * @param name the characteristic name.
     */
    void setName(String name);

    /**
     * Returns the characteristic value.
     *
     * @return the characteristic value.
     */
    @Override
    String getValue();

    /**
     * Sets the characteristic value.
     *
     * @param value the characteristic value.
     */
    void setValue(String value);

    /**
     * Returns the label.
     *
     * @return the label.
     */
    @Override
    String getLabel();

    /**
     * Sets the label.
     */
    @Override
    void setLabel(String label);

    /**
     * Returns the charOwner.
     *
     * @return the charOwner.
     */
    SignalTerminationPoint getCharOwner();

    /**
     * Sets the charOwner.
     *
     * @param charOwner the charOwner.
     */
    void setCharOwner(SignalTerminationPoint charOwner);

    /**
     * Returns the characteristic specification.
     *
     * @return the characteristic specification.
     */
    @Override
    CharacteristicSpecification getCharacteristicSpecification();

    /**
     * Sets the characteristic specification.
     *
     * @param characteristicSpecification the characteristic specification.
     */
    @Override
    void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * T is chosen by the caller's assignment and is unchecked by the signature.
     */
    public <T> T getExtendedAttribute(String name);
    public Object setExtendedAttribute(String name, Object value);
}
